package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to track whether the last logged in date has been updated in the past 30 minutes for a given user.
 */
public class UserLastLoginCache {
    /**
     * Only one instance exists, so every caller shares the same per-user expiry map.
     */
    private static final String CLZ_NAM = UserLastLoginCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static UserLastLoginCache sSingleton = new UserLastLoginCache();
    /**
     * 1800 * 1000 ms is 30 minutes; the product fits in an int, so widening to long is only for
     * the later addition.
     */
    private static final long TIMEOUT = 1800 * 1000;

    /**
     * Maps user name to the epoch-millisecond time after which the last login should be written
     * again; guarded by the instance lock.
     */
    private Map<String, Long> mCache = new HashMap<>();

    public static UserLastLoginCache singleton() {
        return sSingleton;
    }

    /**
     * removes a username key from the cache Map
     *
     * @param pUserName user's user name to find in the cache Map and remove.
     */
    public synchronized void clear(String pUserName) {
        String methodName = "clear";
        LOG.logFinestEntering(methodName, pUserName);
        mCache.remove(pUserName);
        LOG.logFinestExiting(methodName);
    }

    /**
     * Whether the user's last logged-in date has been updated in the past 30 minutes.
     * If the cache has expired or not added yet, it will return false, and will add to the Map
     * with a new expiration of 30 minutes.
     *
     * @param pUserName user's user name to find in the cache Map and update the expiration time if not already updated in the past 30 mins.
     * @return boolean indicating if the user's last logged-in date has already been updated in the past 30 minutes.
     */
    public synchronized Boolean isUpdatedUserLastLogin(String pUserName) {
        String methodName = "isUpdatedUserLastLogin";
        LOG.logFinestEntering(methodName, pUserName);
        // A missing key and a key removed by clear both read as null, so either forces an update.
        Long expiredTime = mCache.get(pUserName);
        Boolean updated = false;
        if (expiredTime == null) {
            LOG.logFiner(methodName, "Last login time needs to be updated for user {0}. Adding to cache.", pUserName);
            // Claims the window before the caller writes the login date, so concurrent logins for
            // the same user only see false once per 30 minutes.
            mCache.put(pUserName, System.currentTimeMillis() + TIMEOUT);
        } else if (System.currentTimeMillis() > expiredTime) {
            LOG.logFiner(methodName, "Last login time needs to be updated for user {0}. Cache has expired.", pUserName);
            mCache.put(pUserName, System.currentTimeMillis() + TIMEOUT);
        } else {
            // Exactly at the expiry millisecond the entry is still treated as fresh, since the
            // test is strictly greater.
            updated = true;
        }
        LOG.logFinestExiting(methodName, updated);
        return updated;
    }

}
