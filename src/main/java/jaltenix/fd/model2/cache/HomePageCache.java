package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.exceptions.FlexDeployIllegalInvocationException;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Service to provide access to dashboard cache.
 * 
 */
public class HomePageCache {

    /** The Constant CLZ_NAM for logging. */
    private static final String CLZ_NAM = HomePageCache.class.getName();

    /** Our Logger object! */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static HomePageCache sSingleton = new HomePageCache();

    /**
     * Starts at 0 and is never assigned elsewhere in this class, because refresh always throws.
     */
    private Long mOverallSuccessRate = Long.valueOf(0);

    /**
     * Instantiates a new home page cache
     */
    private HomePageCache() {
    }

    /**
     * Returns the service instance.
     * 
     * @return service instance.
     */
    public static HomePageCache singleton() {
        return sSingleton;
    }

    /**
     * Gets the overall success rate
     * 
     * @return the overall success rate
     */
    public Long getOverallSuccessRate() {
        // Not synchronized; it returns the current reference held in the field.
        return mOverallSuccessRate;
    }

    /**
     * Not supported; always throws FlexDeployIllegalInvocationException.
     */
    public void refresh() {

        final String methodName = "refresh";
        LOG.logFinestEntering(methodName);

        throw new FlexDeployIllegalInvocationException();
    }
}
