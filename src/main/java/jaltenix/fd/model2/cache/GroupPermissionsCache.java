package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.security.GroupGlobalPermissionsCacheEntry;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Cache for group global permissions data. Cache data for 15 minutes at this time
 *
 */
public class GroupPermissionsCache {

    /** The Constant CLZ_NAM for logging. */
    private static final String CLZ_NAM = GroupPermissionsCache.class.getName();

    /** Our Logger object! */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static GroupPermissionsCache sSingleton = new GroupPermissionsCache();
    /**
     * The TTL is in milliseconds: 15 * 60 * 1000 = 900000.
     */
    private static final long FIFTEEN_MINUTES = 15 * 60 * 1000;
    private TimedCache<String, GroupGlobalPermissionsCacheEntry> mCache = new TimedCache<String,
            GroupGlobalPermissionsCacheEntry>(FIFTEEN_MINUTES);

    private GroupPermissionsCache() {
    }

    public static GroupPermissionsCache singleton() {
        return sSingleton;
    }

    /**
     * Load global permisions data from the database.
     *
     * @param pGroupName
     *            the group name
     * @return the cache entry to be placed in the cache.
     */
    private GroupGlobalPermissionsCacheEntry _readFromDatabase(final String pGroupName) {
        final String methodName = "_readFromDatabase";
        LOG.logFinestEntering(methodName, new Object[] { pGroupName });
        GroupGlobalPermissionsCacheEntry cacheEntry = (GroupGlobalPermissionsCacheEntry) AsyncAPICall.singleton()
                .invokeCacheAPI("getGroupGlobalPermissions", pGroupName);

        LOG.logFinestExiting(methodName, cacheEntry);
        return cacheEntry;
    }

    /**
     * Returns the global permissions cache entry for the given group.
     * 
     * @param pGroupName
     *            the name of the group
     * @return null or the cache entry
     */
    synchronized public GroupGlobalPermissionsCacheEntry getGlobalPermissions(final String pGroupName) {

        // The name is the key. If the database returns null, that null is stored, and the next
        // call reads again because a null entry counts as a miss.
        GroupGlobalPermissionsCacheEntry cacheEntry = mCache.get(pGroupName);
        if (cacheEntry == null) {
            cacheEntry = this._readFromDatabase(pGroupName);

            // The lock is held while the database is read, so concurrent lookups for other groups
            // wait behind this one.
            mCache.put(pGroupName, cacheEntry);
        }

        return cacheEntry;
    }

    /**
     * Empties the timed cache, so each group reloads from the database on its next lookup.
     */
    synchronized public void clear() {
        final String methodName = "clear";
        LOG.logFiner(methodName, "Clear group permissions cache.");
        this.mCache.clear();
    }
}
