/*
 * Keeps one process-wide map from change management system id to the system loaded through
 * AsyncAPICall, and hands out fresh copies of cached entries. getChangeManagementSystem, the only
 * reader, fills a missing id through ensureCache. It then builds a new instance of the cached
 * object's class, copying the name and, for the generic type, the Groovy script source. clear
 * drops every entry and clearChangeManagementSystem drops one, so the next read of that id loads
 * it again.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.generic.GenericChangeManagementSystem;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

public class ChangeManagementSystemCache {
    private final static String CLZ_NAM = ChangeManagementSystemCache.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    static private ChangeManagementSystemCache sSingleton = new ChangeManagementSystemCache();
    /**
     * Created lazily by ensureCache or replaced by clear; clearChangeManagementSystem tolerates it
     * still being null.
     */
    private Map<Long, ChangeManagementSystem> mCache = null;

    static public ChangeManagementSystemCache singleton() { return sSingleton; }

    /**
     * Not synchronized itself; it relies on being called from the synchronized
     * getChangeManagementSystem. An id whose load returned null is stored as null, so the get
     * check treats it as missing and the next call loads it again.
     */
    private void ensureCache(Long pChangeManagementSystemId)
    {
        final String methodName = "ensureCache";
        LOG.logFinestEntering(methodName, pChangeManagementSystemId);
        if (mCache == null)
        {
            mCache = new HashMap<Long, ChangeManagementSystem>();
            LOG.logInfo(methodName, "Building CMS cache");
        }

        if (mCache.get(pChangeManagementSystemId) == null)
        {
            ChangeManagementSystem cms = (ChangeManagementSystem)AsyncAPICall.singleton().invokeCacheAPI("getChangeManagementSystem", pChangeManagementSystemId);
            mCache.put(pChangeManagementSystemId, cms);
        }
        LOG.logFinestExiting(methodName);
    }

    public synchronized void clear()
    {
        final String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing CMS cache.");
        mCache = new HashMap<Long, ChangeManagementSystem>();
        LOG.logFinestExiting(methodName);
    }

    public synchronized void clearChangeManagementSystem(Long pChangeManagementSystemId)
    {
        final String methodName = "clearChangeManagementSystem";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Removing CMS with Id {0} from CMS cache", pChangeManagementSystemId);

        if (mCache != null)
        {
            mCache.remove(pChangeManagementSystemId);
        }

        LOG.logFinestExiting(methodName);
    }

    public synchronized ChangeManagementSystem getChangeManagementSystem(Long pChangeManagementSystemId)
    {
        final String methodName = "getChangeManagementSystem";
        LOG.logFinestEntering(methodName, pChangeManagementSystemId);
        ensureCache(pChangeManagementSystemId);
        ChangeManagementSystem cachedCms = mCache.get(pChangeManagementSystemId);

        // Clone into new instance
        //
        ChangeManagementSystem clonedCms = null;
        try
        {
            // The concrete class needs a no-argument constructor that reflection can reach; any
            // failure here becomes the FlexDeployAPIException below.
            clonedCms = (ChangeManagementSystem)cachedCms.getClass().newInstance();
        }
        catch (Exception e)
        {
            throw new FlexDeployAPIException("FDML-33504");
        }
        // Only the name, plus the script source for the generic type, is copied; any other state
        // on the cached object is not carried over to the returned instance.
        clonedCms.setChangeManagementSystemName(cachedCms.getChangeManagementSystemName());

        if (clonedCms instanceof GenericChangeManagementSystem)
        {
            GenericChangeManagementSystem cachedGenericCms = (GenericChangeManagementSystem)cachedCms;
            GenericChangeManagementSystem clonedGenericCms = (GenericChangeManagementSystem)clonedCms;
            clonedGenericCms.setGroovyScriptSource(cachedGenericCms.getGroovyScriptSource());
        }

        LOG.logFinestExiting(methodName, clonedCms);
        return clonedCms;
    }

}
