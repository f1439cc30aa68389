package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to track whether the last accessed on date is already updated for a given token hash
 * that were verified successfully using token lookup.
 */
public class UserLastTokenAccessCache {
    private static final String CLZ_NAM = UserLastTokenAccessCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static UserLastTokenAccessCache sSingleton = new UserLastTokenAccessCache();
    /**
     * 300 * 1000 ms is 5 minutes per token hash.
     */
    private static final long TIMEOUT = 300 * 1000;

    /**
     * Keyed by token hash, not user, so one user with several tokens gets one entry per token;
     * entries are never evicted except by clear.
     */
    private Map<String, Long> mCache = new HashMap<>();

    public static UserLastTokenAccessCache singleton() {
        return sSingleton;
    }

    /**
     * removes a token hash key from the cache Map
     *
     * @param pToken user's token to find in the cache Map and remove.
     */
    public synchronized void clear(String pToken) {
        String methodName = "clear";
        // The token is masked in logs; only whether it was null is recorded.
        LOG.logFinestEntering(methodName, pToken != null ? "*****" : null);
        mCache.remove(pToken);
        LOG.logFinestExiting(methodName);
    }

    /**
     * Whether the token hash's last accessed on date is already updated in the past 5 minutes.
     * If the cache has expired or not added yet, it will return false, and will add to the Map
     * with a new expiration of 5 minutes.
     *
     * @param pTokenHash user's token hash to find in the cache Map and update the expiration time if not already updated in the past 5 mins.
     * @return boolean indicating if the last accessed on date is already updated for the given token hash in the past 5 minutes.
     */
    public synchronized Boolean isUpdatedTokenLastAccessedOn(String pTokenHash) {
        String methodName = "isUpdatedTokenLastAccessedOn";
        LOG.logFinestEntering(methodName, pTokenHash != null ? "*****" : null);
        Long expiredTime = mCache.get(pTokenHash);
        Boolean updated = false;
        if (expiredTime == null) {
            LOG.logFiner(methodName, "Last accessed time needs to be updated for token {0}. Adding to cache.", (pTokenHash != null ? "*****" : null));
            // Storing now + 5 minutes means a token used at 10:00:00 and again at 10:04:59 returns
            // true the second time and false at 10:05:01.
            mCache.put(pTokenHash, System.currentTimeMillis() + TIMEOUT);
        } else if (System.currentTimeMillis() > expiredTime) {
            LOG.logFiner(methodName, "Last accessed time needs to be updated for token {0}. Cache has expired.", (pTokenHash != null ? "*****" : null));
            mCache.put(pTokenHash, System.currentTimeMillis() + TIMEOUT);
        } else {
            // true tells the caller the last accessed date was already written within the window
            // and can be skipped.
            updated = true;
        }
        LOG.logFinestExiting(methodName, updated);
        return updated;
    }

}
