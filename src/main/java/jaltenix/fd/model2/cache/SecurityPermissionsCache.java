/*
 * Caches each group's consolidated permissions by group name in a TimedCache created with a
 * fifteen minute period. On a miss, getGroupPermissions reads the group's permission rows through
 * AsyncAPICall's getGroupPermissions call, wraps them in FlexDeployShiroConsolidatedPermissions
 * and stores the result. clear() empties the whole cache, so every group is read again.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model.utils.security.FlexDeployShiroConsolidatedPermissions;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.generated.queries.security.FlexDeployGroupPermissionsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class SecurityPermissionsCache
{
    private static final String CLZ_NAM = SecurityPermissionsCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static SecurityPermissionsCache sSingleton = new SecurityPermissionsCache();

    /**
     * 1000 * 60 * 15 = 900,000 ms.
     */
    private static final long FIFTEEN_MINUTES = 1000 * 60 * 15;

    private TimedCache<String, FlexDeployShiroConsolidatedPermissions> mCache = new TimedCache<String, FlexDeployShiroConsolidatedPermissions>(FIFTEEN_MINUTES);

    private SecurityPermissionsCache() {}

    public static SecurityPermissionsCache singleton() { return sSingleton; }

    /**
     * Builds a new permissions object from the rows each time it is called and never touches the
     * cache itself; storing is left to getGroupPermissions.
     */
    private FlexDeployShiroConsolidatedPermissions _readFromDatabase(String pGroupName)
    {
        String methodName = "_readFromDatabase";

        LOG.logFinestEntering(methodName, pGroupName);

        List<FlexDeployGroupPermissionsQueryResultRow> rows = (List<FlexDeployGroupPermissionsQueryResultRow>) AsyncAPICall.singleton().invokeCacheAPI("getGroupPermissions", pGroupName);

        FlexDeployShiroConsolidatedPermissions cacheEntry = new FlexDeployShiroConsolidatedPermissions(pGroupName, rows);

        LOG.logFinestExiting(methodName, cacheEntry);

        return cacheEntry;
    }

    /**
     * Synchronized so that the check, load and put run as one step: two threads asking for the
     * same uncached group cause one read, not two.
     */
    public synchronized FlexDeployShiroConsolidatedPermissions getGroupPermissions(String pGroupName)
    {
        FlexDeployShiroConsolidatedPermissions cacheEntry = mCache.get(pGroupName);

        if(cacheEntry == null)
        {
            cacheEntry = _readFromDatabase(pGroupName);

            mCache.put(pGroupName, cacheEntry);
        }

        return cacheEntry;
    }

    /**
     * Clears all cached group permissions so they are read again on next use
     */
    public synchronized void clear()
    {
        String methodName = "clear";

        LOG.logFiner(methodName, "Clear security permissions cache.");

        mCache.clear();
    }
}
