/*
 * Memoizes integration URLs per instance ID, fetching each one through the
 * getIntegrationInstanceURL cache API until clear(id) drops its entry. The synchronized private
 * get and put guard the HashMap. getURL combines them with the fetch and hands callers null in
 * place of an empty URL.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegrationInstanceURLCache {

    private static final String CLZ_NAM = IntegrationInstanceURLCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static IntegrationInstanceURLCache sSingleton = new IntegrationInstanceURLCache();

    private Map<Long, String> mURLCache = new HashMap<Long, String>();

    private IntegrationInstanceURLCache() {}

    public static IntegrationInstanceURLCache singleton() {
        return sSingleton;
    }

    private synchronized String get(Long pInstanceId) {
        return mURLCache.get(pInstanceId);
    }

    private synchronized void put(Long pInstanceId, String pURL) {
        mURLCache.put(pInstanceId, pURL);
    }

    /**
     * Only this ID's entry is removed, so the next getURL for it calls the API again while other
     * IDs keep their cached URLs.
     */
    public synchronized void clear(Long pInstanceId) {
        String methodName = "clear";
        LOG.logInfo(methodName, "Clear for {0}", new Object[] {pInstanceId});
        mURLCache.remove(pInstanceId);
    }

    /**
     * Obtains the URL registered for the integration. A missing URL is cached as an empty
     * string, and null is returned when no URL is registered.
     */
    public String getURL(Long pInstanceId) {
        String url = get(pInstanceId);
        if (url == null) {
            url =
                (String) AsyncAPICall.singleton().invokeCacheAPI("getIntegrationInstanceURL",
                    pInstanceId);
            if (url == null) {
                url = "";
            }
            // Storing "" instead of null lets the null check above tell a known missing URL from
            // an uncached ID, so a missing URL is not fetched again on every call.
            put(pInstanceId, url);
        }
        if (FlexCommonUtils.isEmpty(url)) {
            url = null;
        }
        return url;
    }
}
