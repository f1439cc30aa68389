/*
 * Hands out one shared factory that looks up an issue tracking system by id in the system cache,
 * attaches the caller's property map to it and returns it.
 */
package jaltenix.fd.model.integration.its;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model2.cache.IssueTrackingSystemCache;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class IssueTrackingSystem2Factory {

    private static final String CLZ_NAM = IssueTrackingSystem2Factory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly when the class loads, so every caller of singleton gets this same instance
     * without locking.
     */
    private static final IssueTrackingSystem2Factory sSingleton = new IssueTrackingSystem2Factory();

    private IssueTrackingSystem2Factory() {

    }

    public static IssueTrackingSystem2Factory singleton() {
        return sSingleton;
    }

    public IssueTrackingSystem getIssueTrackingSystem(final Long pIssueTrackingSystemId,
        final Map<String, Serializable> pProperties ) {
        final String methodName = "getIssueTrackingSystem";
        LOG.logFinestEntering(methodName, new Object[] {pIssueTrackingSystemId});

        IssueTrackingSystem clonedIts = null;
        // The cache result is dereferenced straight away, so the cache must return a system for
        // this id; setProperties is applied to that returned object before it is handed back.
        clonedIts = IssueTrackingSystemCache.singleton().getIssueTrackingSystem(pIssueTrackingSystemId);
        clonedIts.setProperties(pProperties);

        LOG.logFinestExiting(methodName, clonedIts);
        return clonedIts;
    }
}
