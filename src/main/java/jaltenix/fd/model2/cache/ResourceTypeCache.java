/*
 * Loads all resource types once through AsyncAPICall's getAllResourceTypes call and turns each
 * ResourceTypeDataObject row into a ResourceType. The list is kept until clear() sets it to null.
 * Both public reads are synchronized, call ensureCache first and return new lists: one with every
 * type, one filtered to active ones.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.plugin.ResourceType;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ResourceTypeCache
{
    private static final String CLZ_NAM = ResourceTypeCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static ResourceTypeCache sSingleton = new ResourceTypeCache();

    private List<ResourceType> mCache = null;

    private ResourceTypeCache() {}

    public static ResourceTypeCache singleton() { return sSingleton; }

    /**
     * Called only from synchronized methods, which keeps two threads from building at once. mCache
     * is set after the whole list is built, so a failing API call leaves it null and the next read
     * retries.
     */
    private void ensureCache()
    {
        if(mCache == null)
        {
            String methodName = "ensureCache";

            LOG.logInfo(methodName, "Building resource type cache..");

            List<ResourceType> cache = new ArrayList<ResourceType>();

            List<ResourceTypeDataObject> rows = (List<ResourceTypeDataObject>) AsyncAPICall.singleton().invokeCacheAPI("getAllResourceTypes");

            for(ResourceTypeDataObject row : rows)
            {
                ResourceType r = new ResourceType();

                r.setId(row.getResourceTypeId());
                r.setName(row.getResourceTypeName());
                r.setDescription(row.getDescription());
                // The row's boolean flag is stored as "Y" or "N", the form ResourceType's
                // setActive takes.
                r.setActive(row.getIsActive() ? "Y" : "N");

                cache.add(r);
            }

            mCache = cache;
        }
    }

    /**
     * Allow the caller to flush the cache
     */
    public synchronized void clear()
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);

        LOG.logInfo(methodName, "Clearing resource type cache..");

        mCache = null;

        LOG.logFinestExiting(methodName);
    }

    /**
     * Get all resource types, active or not
     */
    public synchronized List<ResourceType> getAllResourceTypes()
    {
        String methodName = "getAllResourceTypes";

        LOG.logFinestEntering(methodName);

        List<ResourceType> all = new ArrayList<ResourceType>();

        ensureCache();

        // Copying into a new list keeps callers from changing the cached list.
        all.addAll(mCache);

        LOG.logFinestExiting(methodName, all);

        return all;
    }

    /**
     * Get all active resource types
     */
    public synchronized List<ResourceType> getAllActiveResourceTypes()
    {
        String methodName = "getAllActiveResourceTypes";

        LOG.logFinestEntering(methodName);

        List<ResourceType> all = new ArrayList<ResourceType>();

        ensureCache();

        // Keeps the cached order; an empty result means no type is active.
        for(ResourceType r : mCache)
        {
            if(r.isActive())
            {
                all.add(r);
            }
        }

        LOG.logFinestExiting(methodName, all);

        return all;
    }
}
