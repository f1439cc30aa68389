/*
 * Keeps a process-wide map from issue tracking system id to the IssueTrackingSystem loaded through
 * AsyncAPICall's "getIssueTrackingSystem" cache API, and fills it one id at a time on first
 * request. getIssueTrackingSystem calls ensureCache and then returns a new instance of the cached
 * object's class. That instance carries only the name and, for generic systems, the Groovy script
 * source, so callers never get the cached entry itself. clear replaces the whole map, and
 * clearIssueTrackingSystem drops one id so its next lookup reloads it.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.impl.generic.GenericIssueTrackingSystem;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

public class IssueTrackingSystemCache {

    // Standard logging to be defined in all App and data layer classes
    private static final String CLZ_NAM = IssueTrackingSystemCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    // Singleton implementation. This class should be accessed only via this method
    private static IssueTrackingSystemCache sSingleton = new IssueTrackingSystemCache();

    /**
     * Created lazily by ensureCache and null until the first lookup, which is why
     * clearIssueTrackingSystem checks for null before removing.
     */
    private Map<Long, IssueTrackingSystem> mCache = null;

    public static IssueTrackingSystemCache singleton() {
        return sSingleton;
    }

    private void ensureCache(Long pIssueTrackingSystemId) {
        String methodName = "ensureCache";
        LOG.logFinestEntering(methodName, pIssueTrackingSystemId);

        if (mCache == null) {
            mCache = new HashMap<>();
            LOG.logInfo(methodName, "Building ITS cache");
        }
        // An id whose stored value is null counts as missing, so a null result from the API is
        // queried again on the next call rather than remembered.
        if (mCache.get(pIssueTrackingSystemId) == null) {
            IssueTrackingSystem its = (IssueTrackingSystem)AsyncAPICall.singleton().invokeCacheAPI("getIssueTrackingSystem", pIssueTrackingSystemId);
            mCache.put(pIssueTrackingSystemId, its);
        }
        LOG.logFinestExiting(methodName);
    }

    public synchronized void clear() {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing ITS cache.");
        // Replaces the map rather than emptying it, so the next lookup of every id goes back to
        // the API.
        mCache = new HashMap<>();
        LOG.logFinestExiting(methodName);
    }

    public synchronized void clearIssueTrackingSystem(Long pIssueTrackingSystemId) {
        String methodName = "clearIssueTrackingSystem";
        LOG.logFinestEntering(methodName, pIssueTrackingSystemId);
        LOG.logInfo(methodName, "Removing ITS with Id {0} from  ITS cache.", pIssueTrackingSystemId);
        if (mCache != null) {
            mCache.remove(pIssueTrackingSystemId);
        }
        LOG.logFinestExiting(methodName);
    }

    public IssueTrackingSystem getIssueTrackingSystem(Long pIssueTrackingSystemId) {
        String methodName = "getIssueTrackingSystem";
        LOG.logFinestEntering(methodName, pIssueTrackingSystemId);
        ensureCache(pIssueTrackingSystemId);
        IssueTrackingSystem cachedIts = (IssueTrackingSystem)mCache.get(pIssueTrackingSystemId);
        IssueTrackingSystem clonedIts = null;
        try {
            // Make a cloned copy for this request.
            clonedIts = cachedIts.getClass().newInstance();
        } catch (Exception e) {
            throw new FlexDeployAPIException("FDML-33004");
        }
        // Only the name is copied onto the new instance; every other field keeps whatever the
        // class's no-argument constructor sets.
        clonedIts.setIssueTrackingSystemName( cachedIts.getIssueTrackingSystemName() );

        // Generic systems also need their Groovy script source. The cast of cachedIts holds
        // because newInstance was called on cachedIts's own runtime class, so both objects share
        // it.
        if ( clonedIts instanceof GenericIssueTrackingSystem) {
            GenericIssueTrackingSystem l_cachedGenericIts = (GenericIssueTrackingSystem) cachedIts;
            GenericIssueTrackingSystem l_clonedGenericIts = (GenericIssueTrackingSystem) clonedIts;
            l_clonedGenericIts.setGroovyScriptSource(l_cachedGenericIts.getGroovyScriptSource());
        }
        
        LOG.logFinestExiting(methodName, clonedIts);
        return clonedIts;
    }
}
