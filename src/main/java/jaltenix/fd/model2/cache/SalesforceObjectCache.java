/*
 * Caches, for up to three minutes at a time, the list of Salesforce object names and each object's
 * column data, both fetched through AsyncAPICall. Every public method is synchronized and first
 * runs ensureCache. That step clears both caches once the reset time has passed, then reloads the
 * object list if it is empty. Column data is loaded per object on first request and shared by
 * getColumns and getExternalIdColumn.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.pojos.SalesforceObjectColumnData;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesforceObjectCache
{
    private static final String CLZ_NAM = SalesforceObjectCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static SalesforceObjectCache sSalesforceObjectCache = new SalesforceObjectCache();

    /**
     * 3 * 60 * 1000 = 180,000 ms.
     */
    private static final int CACHE_RESET_TIME = 3 * 60 * 1000; // 3 minutes  (millis)

    /**
     * Null until the first clearCache; ensureCache treats null as expired, so the first call
     * clears and sets the first deadline.
     */
    private Date mTimeToResetAt = null;
    private List<String> mSalesforceObjects = null;
    private Map<String, SalesforceObjectColumnData> mSalesforceObjectColumns = new HashMap<String, SalesforceObjectColumnData>();

    private SalesforceObjectCache() {}

    public static SalesforceObjectCache singleton() { return sSalesforceObjectCache; }

    /**
     * Example: a first call at time T clears, sets the deadline to T + 180,000 ms and loads the
     * list. A call at T + 100,000 reuses it, and one at T + 200,000 clears the list and all column
     * data and loads again. Called only from synchronized methods; clearCache's lock is reentrant,
     * so calling it here doesn't block.
     */
    private void ensureCache(Long pProjectId)
    {
        Date now = new Date(System.currentTimeMillis());

        if(mTimeToResetAt == null || mTimeToResetAt.before(now))
        {
            clearCache();
        }

        if(mSalesforceObjects == null)
        {
            // Wrapped as unmodifiable because the same list object is handed to every caller of
            // getObjectTypes.
            mSalesforceObjects = Collections.unmodifiableList(AsyncAPICall.singleton().getSalesforceObjectsForData(pProjectId));
        }
    }

    public synchronized void clearCache()
    {
        String methodName = "clearCache";

        LOG.logFinestEntering("clearCache");

        mSalesforceObjects = null;
        mSalesforceObjectColumns = new HashMap<String, SalesforceObjectColumnData>();

        // Each clear, whether called directly or by ensureCache, starts a new three minute window
        // from now.
        mTimeToResetAt = new Date(System.currentTimeMillis() + CACHE_RESET_TIME);

        LOG.logFinestExiting("clearCache");
    }

    public synchronized List<String> getObjectTypes(Long pProjectId)
    {
        String methodName = "getObjectTypes";

        LOG.logFinestEntering("getObjectTypes", pProjectId);

        ensureCache(pProjectId);

        LOG.logFinestExiting("getObjectTypes", mSalesforceObjects);

        return mSalesforceObjects;
    }

    public synchronized List<String> getColumns(String pObjectName, Long pProjectId)
    {
        String methodName = "getColumns";

        LOG.logFinestEntering("getColumns", pObjectName, pProjectId);

        ensureCache(pProjectId);

        SalesforceObjectColumnData columnInfo = mSalesforceObjectColumns.get(pObjectName);

        // A miss fetches the column data for this object and project and keeps it under the object
        // name until the next clear.
        if(columnInfo == null)
        {
            columnInfo = AsyncAPICall.singleton().getSalesforceObjectColumnInfo(pObjectName, pProjectId);

            mSalesforceObjectColumns.put(pObjectName, columnInfo);
        }

        List<String> columns = columnInfo.getColumns();

        LOG.logFinestExiting("getColumns", columns);

        return columns;
    }

    public synchronized String getExternalIdColumn(String pObjectName, Long pProjectId)
    {
        String methodName = "getExternalIdColumn";

        LOG.logFinestEntering("getExternalIdColumn", pObjectName, pProjectId);

        ensureCache(pProjectId);

        SalesforceObjectColumnData columnInfo = mSalesforceObjectColumns.get(pObjectName);

        if(columnInfo == null)
        {
            columnInfo = AsyncAPICall.singleton().getSalesforceObjectColumnInfo(pObjectName, pProjectId);

            mSalesforceObjectColumns.put(pObjectName, columnInfo);
        }

        String externalIdColumn = columnInfo.getExternalIdColumn();

        LOG.logFinestExiting("getExternalIdColumn", externalIdColumn);

        return externalIdColumn;
    }
}
