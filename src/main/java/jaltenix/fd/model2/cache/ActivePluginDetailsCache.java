package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.plugin.PluginDetails;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache the active plugin details.
 */
public class ActivePluginDetailsCache
{
    private static final String CLZ_NAM = ActivePluginDetailsCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static ActivePluginDetailsCache sSingleton = new ActivePluginDetailsCache();
    //
    // Map<String,PluginDetails> - key is plugin name
    //
    private Map<String,PluginDetails> mCache;

    /**
     * Every caller shares this one instance, so clearing it affects all users of the plugin
     * details.
     */
    public static ActivePluginDetailsCache singleton()
    {
        return sSingleton;
    }

    private ActivePluginDetailsCache()
    {
        // Keep this simple, no init, just set cache to null, will be populated on demand
        mCache = null;
    }
    
    /**
     * Ensure the cache is built.
     */
    private void ensureCache()
    {
        String methodName = "ensureCache";

        // A null map means not yet built or cleared; an empty map from a query with no rows stays
        // cached and is not queried again.
        if (mCache == null)
        {
            Map<String,PluginDetails> cache = new HashMap<String,PluginDetails>();
            LOG.logInfo(methodName, "Building Plugin details cache..");

            // Call the model api with method name retrieved as string
            List<PluginDetails> rows = (List<PluginDetails>)AsyncAPICall.singleton().invokeCacheAPI("getActivePluginDetails");
            for (PluginDetails d:rows)
            {
                // Rows with the same plugin name overwrite each other, so the last row returned
                // wins.
                cache.put(d.getPluginName(), d);
            }
            // The map is published only after it is fully filled, so a failed query leaves the
            // cache null and the next call retries.
            mCache = cache;
        }
    }
   
    /**
     * Clear the cache, on next access, it will be repopulated.
     */
    public synchronized void clear()
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing plugin details cache..");
        mCache = null;
        LOG.logFinestExiting(methodName);
    }
    
    /**
     * @param pPluginName String
     * @return - PluginDetails from cache
     */
    public synchronized PluginDetails getPluginDetails(String pPluginName)
    {
        String methodName = "getPluginDetails";
        LOG.logFinestEntering(methodName);
        ensureCache();

        // Returns null for an unknown or inactive plugin name.
        PluginDetails d = mCache.get(pPluginName);
        LOG.logFinestExiting(methodName, d);
        return d;
    }
    
    /**
     * @return List<PluginDetails> - list of all active plugins
     */
    public synchronized List<PluginDetails> getAllPluginDetails()
    {
        String methodName = "getPluginDetails";
        LOG.logFinestEntering(methodName);
        
        // A new list is returned each call, so callers can change it without touching the cache.
        List<PluginDetails> list = new ArrayList<PluginDetails>();
        ensureCache();
        list.addAll(mCache.values()); 
        
        LOG.logFinestExiting(methodName, list);
        return list;
    }
}
