/*
 * Compiles a Groovy script string into a class, creates one instance of it per wrapper on first
 * use, and invokes methods or sets properties on that instance. Compiled classes are shared across
 * wrappers in a static map keyed by the full script text, unless the system property
 * jaltenix.fd.groovy.cachedisabled is "true". Input and output variables are kept in a
 * FlexGroovyBinding through setInput and getOutput.
 */
package jaltenix.fd.model.integration.util;

import jaltenix.fd.model.groovy.FlexGroovyBinding;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.groovy.runtime.HandleMetaClass;
import org.codehaus.groovy.runtime.InvokerHelper;

public class FlexGroovyIntegrationImpl {
    private static final String CLZ_NAM =
        FlexGroovyIntegrationImpl.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    protected static final String FD_REST_UTILS_VAR = "fdrestutils";
    protected static final String FD_LOG_VAR = "log";

    private static final String GROOVY_CACHE_DISABLED_KEY = "jaltenix.fd.groovy.cachedisabled";
    /**
     * Read once when the class loads, so changing the property later has no effect.
     * Boolean.parseBoolean yields true only for "true" in any letter case.
     */
    private static final boolean GROOVY_CACHE_DISABLED =
        Boolean.parseBoolean(System.getProperty(GROOVY_CACHE_DISABLED_KEY, "false"));

    /**
     * The key is the whole script text and entries are never removed, so the map grows by one
     * class for each distinct script compiled.
     */
    private static Map<String, Class> sCache = new ConcurrentHashMap<String, Class>();

    private FlexGroovyBinding mBinding = null;
    private String mScript = null;
    private Object mReturnValue = null;

    private GroovyObject mGroovyObject;

    public FlexGroovyIntegrationImpl(String pScript) {
        // The null script becomes the text "null", which keeps cache lookups working: a
        // ConcurrentHashMap rejects null keys.
        if (pScript == null) {mScript = "null";}
        else {mScript = pScript;}
        mBinding = new FlexGroovyBinding();
    }

    public String getScriptCode() {
        return mScript;
    }

    /**
     * The cache get and put are separate steps, so two threads missing on the same script both
     * compile it and the later put replaces the earlier class. Each compile uses a fresh
     * GroovyClassLoader whose parent is this class's loader.
     */
    private GroovyObject createGroovyObject() throws ApiException {

        Class groovyClazz = null;
        if(!GROOVY_CACHE_DISABLED) {
            groovyClazz = sCache.get(mScript);
        }
        boolean created = false;
        if(groovyClazz == null) {
            ClassLoader cl = FlexGroovyIntegrationImpl.class.getClassLoader();
            GroovyClassLoader loader = new GroovyClassLoader(cl);
            groovyClazz = loader.parseClass(mScript);
            created = true;
        }

        if(created && !GROOVY_CACHE_DISABLED) {
            sCache.put(mScript, groovyClazz);
        }

        try {
            GroovyObject groovyObj = (GroovyObject)groovyClazz.newInstance();
            return groovyObj;
        }catch (IllegalAccessException | InstantiationException e) {
            throw new ApiException(e.getMessage(),"Exception while creating groovy instance " );
        }
    }

    public Object invokeMethod(String pGroovyMethodName, Object pArgs) throws ApiException {
        final String methodName = "invokeMethod";
        LOG.logFinestEntering(methodName,new Object[] {pGroovyMethodName, pArgs});
        // The result is kept in mReturnValue, so getReturnValue reports the most recent
        // invocation, or null before the first one.
        mReturnValue = getGroovyObject().invokeMethod(pGroovyMethodName, pArgs);
        LOG.logFinestExiting(methodName, mReturnValue);
        return mReturnValue;
    }

    protected void decorate(String pPropertyName, Object pPropertyValue) throws ApiException {
        // getGroovyObject is called twice here, but after the first call both calls return the
        // same cached instance.
        HandleMetaClass hmc = new HandleMetaClass(InvokerHelper.getMetaClass(getGroovyObject()),
            getGroovyObject());
        hmc.setProperty(pPropertyName, pPropertyValue);
    }

    public Object getReturnValue() {
        return mReturnValue;
    }

    public void setInput(String pKey, Object pValue) {
        mBinding.setVariable(pKey, (Object)pValue);
    }

    public Object getOutput(String pKey) throws ApiException {
        // Returns null both for an unknown key and for a key bound to null.
        if (mBinding.hasVariable(pKey)) {
            final String methodName = "getOutput";
            Object value = mBinding.getVariable(pKey);
            LOG.logFine(methodName, "returning {0} for {1}", new Object[] {value, pKey});
            return value;
        } else {
            return null;
        }
    }

    protected GroovyObject getGroovyObject() throws ApiException {
        if (mGroovyObject == null) {
            mGroovyObject = createGroovyObject();
        }
        return mGroovyObject;
    }

}
