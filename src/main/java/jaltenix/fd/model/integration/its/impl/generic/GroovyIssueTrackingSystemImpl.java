/*
 * Wraps a Groovy script, handled by the FlexGroovyIntegrationImpl superclass, as an issue-tracking
 * backend whose operations are called by name. execute maps an ITS_METHOD_NAME constant to the
 * script method with the same name. setPropertiesAndVariables injects the configuration, a REST
 * helper and a logger into the script before use, and validate checks that the script defines
 * every method listed in the enum. A static default script, loaded lazily from the classpath, is
 * also available.
 */
package jaltenix.fd.model.integration.its.impl.generic;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.FDRestUtils;
import jaltenix.fd.model.integration.util.FlexGroovyIntegrationImpl;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.MetaMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;

public class GroovyIssueTrackingSystemImpl extends FlexGroovyIntegrationImpl {
    
    private static final String CLZ_NAM = GroovyIssueTrackingSystemImpl.class.getName();
    /**
     * Package prefix including the trailing dot, e.g. "a.b.C" gives "a.b."; it is used to build
     * the script's logger name.
     */
    private static final String PKG_NAM = CLZ_NAM.substring(0, CLZ_NAM.lastIndexOf(".") + 1);
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Cache for the default script text, shared by all instances and guarded by the synchronized
     * getter.
     */
    private static String sScriptCode;
    
    /**
     * Constant names must match the script's method names exactly, because execute and the
     * validation both use name() as the method name.
     */
    public enum ITS_METHOD_NAME {
        populateWorkItem, getWorkItemURL, addCommentToWorkItem, changeWorkItemStatusTo, getWorkItemStatus, checkConnection,
        parseWorkItemNumberFromChangeLogs, getWorkItemComments, getWorkItemHistory, getWorkItemAttachments, getWorkItem,
        getWorkItemAttachmentContent, getWorkItems, getAvailableWorkItemStatuses; 
    }

    public GroovyIssueTrackingSystemImpl(String pScript) {
        super(pScript);
    }

    public Object execute(ITS_METHOD_NAME pItsMethodName, Object pArgs)  throws ApiException {
        return super.invokeMethod(pItsMethodName.name(), pArgs);
    }
    
    public void setPropertiesAndVariables(Map<String, Serializable> pProperties) throws ApiException {
        String methodName = "setPropertiesAndVariables";
        LOG.logFinestEntering(methodName);
        
        // pProperties must not be null; each entry is exposed to the script under its own key
        // before the two fixed names below are added.
        Set<String> propertyKeys = pProperties.keySet();
        for (String key : propertyKeys) {
            decorate(key, pProperties.get(key));
        }
        decorate("fdrestutils", new FDRestUtils());        
        
        // The script logs under a name in this package ending in GroovyAPI rather than under this
        // class's logger.
        String groovyClassName = PKG_NAM + "GroovyAPI";
        decorate("log", FlexLogger.getLogger(groovyClassName));
        
        LOG.logFinestExiting(methodName);
    }

    /**
     * Returns true whenever it returns at all; missing methods are reported through the
     * ApiException thrown by areAllMethodsImplemented.
     */
    public boolean validate() throws ApiException {
        boolean valid = true;
        areAllMethodsImplemented();
        return valid;
    }
    
    private void areAllMethodsImplemented() throws ApiException {
        GroovyObject groovyObject = getGroovyObject();
        MetaClass metaClass = groovyObject.getMetaClass();

        StringBuilder validationMessage = new StringBuilder();
        // Every missing name is collected before failing, so one message lists them all, e.g.
        // "getWorkItem;checkConnection;".
        for (ITS_METHOD_NAME methodName : ITS_METHOD_NAME.values()) {
            checkMethodExist(groovyObject, metaClass, validationMessage, methodName.name());
        }
        if (validationMessage.length() > 0) {
            throw new ApiException(validationMessage.toString(), "MissingMethods");
        }
    }

    private void checkMethodExist(GroovyObject groovyObject, MetaClass metaClass, StringBuilder validationMessage, String pMethodName) {
        // respondsTo is given only a name here, so a method with any parameter list counts as
        // implemented.
        List<MetaMethod> methodList = metaClass.respondsTo(groovyObject, pMethodName);
        if(FlexCommonUtils.isEmpty(methodList)) {
            validationMessage.append(pMethodName).append(";");
        }   
    }

    public static synchronized String getDefaultGroovyScriptCode() {
        String methodName = "getDefaultGroovyScriptCode";
        // Read once from the classpath. If reading fails with IOException, the error is only
        // logged, null is returned and the next call tries again.
        if (sScriptCode == null) {
            String scriptpath = "/jaltenix/fd/model/integration/its/impl/generic/genericissuetrackingsystem.script";
            InputStream is = GroovyIssueTrackingSystemImpl.class.getResourceAsStream(scriptpath);
            if (is == null) {
                throw new FlexDeployFrameworkException("Failed to load " + scriptpath);
            }
            try {
                sScriptCode = IOUtils.toString(is, "UTF-8");
            } catch (IOException e) {
                LOG.logSevere(methodName, "Failed getting default groovy script", e);
            }
        }
        return sScriptCode;
    }
    
}
