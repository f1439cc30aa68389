package jaltenix.fd.services.endpoint;

import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.pojos.endpoint.EndPointThreadpoolKey;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class will be used to cache an endpoint threadpool
 * It creates an EndPointThreadpoolKey from given the endpoint id / plugin name.  The threadpool is answered
 * if one exists.  If it doesn't then a new one is created based on the number of concurrent
 * threads established for the plugin.  These threadpools can also be shutdown / cleaned up
 * via a call from the service layer
 *
 */
public class EndPointThreadpoolCache {

    // Constants
    private static final String CLZ_NAM = EndPointThreadpoolCache.class
            .getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Members
    private static EndPointThreadpoolCache sSingleton;
    /**
     * A plain HashMap, so every access must hold this instance's lock; getThreadpool does so via
     * synchronized.
     */
    private Map<EndPointThreadpoolKey, ExecutorService> mCache;

    static {
        // Created eagerly at class load, so singleton() never returns null.
        sSingleton = new EndPointThreadpoolCache();
    }

    /**
     * Constructor
     */
    protected EndPointThreadpoolCache() {
        mCache = new HashMap<EndPointThreadpoolKey, ExecutorService>();
    }

    /**
     * Returns the instance.
     * 
     * @return EndPointThreadpoolCache singleton
     */
    public static EndPointThreadpoolCache singleton() {
        return sSingleton;
    }

    /**
     * 
     * Returns the threadpool for the given plan.  If one doesn't exist for the
     * given end point / plugin name then one is created based on that number of
     * concurrent threads allowed.
     * 
     * @param pPlan
     * @return ExecutorService - threadpool 
     */
    public synchronized ExecutorService getThreadpool(
            PluginExecutionPlan pPlan) {
        EndPoint endpoint = pPlan.getEndPoint();
        String endpointName = endpoint.getName();
        String pluginName = pPlan.getPluginName();
        EndPointThreadpoolKey key = new EndPointThreadpoolKey(
                endpoint.getEndPointId(), pluginName);
        // The key compares by endpoint id and plugin name, so the endpoint display name plays no
        // part in reuse.
        ExecutorService threadpool = mCache.get(key);

        if (threadpool == null) {

            // Create thread pool
            int numThreads = pPlan.getPluginConcurrentThreads();
            LOG.logInfo("getThreadpool",
                    "Creating pool of {0} threads for plugin {1} on endpoint {2}",
                    new Object[] { numThreads, pluginName, endpointName });

            // Daemon threads so an unshut pool does not keep the JVM alive; newFixedThreadPool
            // throws IllegalArgumentException for a count of zero or less, so callers must only
            // reach here with a positive count.
            threadpool = Executors.newFixedThreadPool(numThreads,
                    new FlexThreadFactory("Plugin-" + pluginName + "-" +
                            endpoint.getEndPointId(), true /* set as daemon */));
            mCache.put(key, threadpool);
        }

        return threadpool;
    }

    /**
     * Shuts down all cached threadpools
     */
    public static synchronized void shutdown() {
        LOG.logInfo("shutdown", "Initiating shudown of threadpool.");
        if (sSingleton != null && sSingleton.mCache != null) {
            for (Iterator<ExecutorService> iter = 
                sSingleton.mCache.values().iterator(); iter.hasNext();)
            {
                ExecutorService executor = iter.next();
                // Only stops new submissions; running plugins finish, and shut-down pools stay in
                // the cache, so later submissions to them are rejected.
                executor.shutdown();
            }
        }
    }
}
