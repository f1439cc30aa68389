/*
 * Holds every property key definition in memory and serves it three ways: as a list sorted by key
 * name, by key name, and by definition id. The definitions are loaded once through AsyncAPICall's
 * getAllPropertyDefinitions call. Every public read is synchronized and first calls ensureCache,
 * which rebuilds all three views together whenever mCache is null. clear() sets mCache to null, so
 * the next read after it reloads everything.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyKeyDefinitionCache
{
    private static final String CLZ_NAM = PropertyKeyDefinitionCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static PropertyKeyDefinitionCache sSingleton = new PropertyKeyDefinitionCache();

    /**
     * mCache also serves as the built flag for all three fields; the two maps are only read after
     * ensureCache has seen it non-null.
     */
    private List<PropertyDefinitionPOJO> mCache = null;
    private Map<String, PropertyDefinitionPOJO> mMapCache = null;
    private Map<Long, PropertyDefinitionPOJO> mIdCache = null;

    private PropertyKeyDefinitionCache() {}

    public static PropertyKeyDefinitionCache singleton() { return sSingleton; }

    /**
     * Allow the caller to flush the cache
     */
    public synchronized void clear()
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);

        LOG.logInfo(methodName, "Clearing property keys cache..");

        mCache = null;

        LOG.logFinestExiting(methodName);
    }

    /**
     * Not synchronized itself; it relies on being called only from the synchronized public
     * methods. The new collections are assigned to the fields only after the loop and sort finish,
     * so if the API call or the loop throws, mCache stays null and the next read tries again.
     */
    private void ensureCache()
    {
        if(mCache == null)
        {
            String methodName = "ensureCache";

            LOG.logInfo(methodName, "Building property key definition cache..");

            Map<String, PropertyDefinitionPOJO> mapCache = new HashMap<String, PropertyDefinitionPOJO>();
            Map<Long, PropertyDefinitionPOJO> idCache = new HashMap<Long, PropertyDefinitionPOJO>();

            List<PropertyDefinitionPOJO> cache = (List<PropertyDefinitionPOJO>)AsyncAPICall.singleton().invokeCacheAPI("getAllPropertyDefinitions");

            for(PropertyDefinitionPOJO def : cache)
            {
                // If two definitions share a key name, the later one in the API result wins in the
                // name map, while both stay in the list.
                mapCache.put(def.getPropertyKeyName(), def);
                idCache.put(def.getPropertyKeyDefinitionId(), def);
            }

            LOG.logInfo(methodName, "Done Building property keys cache with count of {0}", cache.size());

            // Sorting happens after the maps are filled, so it only changes the list order; map
            // lookups don't depend on it.
            FlexCommonUtils.sort(cache, "getPropertyKeyName");

            mCache = cache;
            mMapCache = mapCache;
            mIdCache = idCache;
        }
    }

    /**
     * Get all key names registered in the system
     */
    public synchronized List<String> getPropertyKeyNames()
    {
        String methodName = "getPropertyKeyNames";

        LOG.logFinestEntering(methodName);

        List<String> all = new ArrayList<String>();

        ensureCache();

        for(PropertyDefinitionPOJO p : mCache)
        {
            // contains() drops repeated key names, so each name appears once, in the sorted order
            // of mCache; for example [A, B, B, C] gives [A, B, C].
            if(!all.contains(p.getPropertyKeyName())) all.add(p.getPropertyKeyName());
        }

        LOG.logFinestExiting(methodName, all);

        return all;
    }

    /**
     * Get all registered property key definitions
     */
    public synchronized List<PropertyDefinitionPOJO> getAllPropertyKeyDefinitions()
    {
        String methodName = "getAllPropertyKeyDefinitions";

        LOG.logFinestEntering(methodName);

        List<PropertyDefinitionPOJO> all = new ArrayList<PropertyDefinitionPOJO>();

        ensureCache();

        // A fresh list is returned, so callers can reorder or trim it without altering the cached
        // list, though the definition objects themselves are shared.
        all.addAll(mCache);

        LOG.logFinestExiting(methodName, all);

        return all;
    }

    /**
     * Gets the information about a specific property key definition by key name
     */
    public synchronized PropertyDefinitionPOJO getPropertyKeyDefinition(String pKeyName)
    {
        String methodName = "getPropertyKeyDefinition";

        LOG.logFinestEntering(methodName, pKeyName);

        PropertyDefinitionPOJO k = null;

        ensureCache();

        // Returns null for a name that no definition has.
        k = mMapCache.get(pKeyName);

        LOG.logFinestExiting(methodName, k);

        return k;
    }

    /**
     * Gets the information about a specific property key definition by definition id
     */
    public synchronized PropertyDefinitionPOJO getPropertyKeyDefinitionById(Long pKeyDefId)
    {
        String methodName = "getPropertyKeyDefinition";

        LOG.logFinestEntering(methodName, pKeyDefId);

        PropertyDefinitionPOJO k = null;

        ensureCache();

        k = mIdCache.get(pKeyDefId);

        LOG.logFinestExiting(methodName, k);

        return k;
    }
}
