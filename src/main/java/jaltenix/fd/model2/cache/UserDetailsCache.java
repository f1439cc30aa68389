/*
 * Caches user records in two separate TimedCaches created with a one hour period, one keyed by
 * lower-cased user name and one keyed by user id. On a miss, each lookup fetches the record
 * through AsyncAPICall's getUserDetailsByName or getUserDetailsById call and stores it. A name
 * lookup that finds no user stores a new FdUserDataObject holding only that name. The two caches
 * are filled and cleared separately, so a record can be present in one and not the other; the
 * methods hold no lock of their own.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class UserDetailsCache
{
    private static final String CLZ_NAM = UserDetailsCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static UserDetailsCache sSingleton = new UserDetailsCache();

    /**
     * 1000 * 60 * 60 = 3,600,000 ms.
     */
    private TimedCache<String, FdUserDataObject> mCache = new TimedCache<String, FdUserDataObject>(1000 * 60 * 60); // 1 hour
    private TimedCache<Long, FdUserDataObject> mByIdCache = new TimedCache<Long, FdUserDataObject>(1000 * 60 * 60); // 1 hour

    private UserDetailsCache() {}

    public static UserDetailsCache singleton() { return sSingleton; }

    public void clear(String pUserName)
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName, pUserName);

        LOG.logInfo(methodName, "Clearing user details cache for {0}", pUserName);

        if(pUserName != null)
        {
            // Keys are stored lower-cased, so the name must be lowered here too or "Alice" would
            // miss the "alice" entry. Only the by-name cache is cleared; the by-id entry for the
            // same user stays.
            pUserName = lowerCase(pUserName);
            mCache.remove(pUserName);
        }

        LOG.logFinestExiting(methodName);
    }

    public void clear(Long pUserId)
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName, pUserId);

        LOG.logInfo(methodName, "Clearing user details cache for {0}", pUserId);

        if(pUserId != null)
        {
            mByIdCache.remove(pUserId);
        }

        LOG.logFinestExiting(methodName);
    }

    public FdUserDataObject getUserDetails(String pUserName)
    {
        String methodName = "getUserDetails";

        LOG.logFinestEntering(methodName, pUserName);

        // Lower-casing makes lookups case-insensitive, so "Alice" and "ALICE" share one entry. A
        // null name stays null.
        pUserName = lowerCase(pUserName);

        FdUserDataObject userDetails = mCache.get(pUserName);

        if(userDetails == null)
        {
            LOG.logFine(methodName, "Did not find user details in cache, query it.");

            userDetails = findUserDetails(pUserName);

            // A user the API doesn't find is cached as an object with only the user name set.
            // Callers get a non-null result, and repeated misses don't query again while the entry
            // stays in the cache.
            if(userDetails == null)
            {
                userDetails = new FdUserDataObject();

                userDetails.setUserName(pUserName);
            }

            mCache.put(pUserName, userDetails);
        }

        LOG.logFinestExiting(methodName, userDetails);

        return userDetails;
    }

    public FdUserDataObject getUserDetails(Long pUserId)
    {
        String methodName = "getUserDetails";

        LOG.logFinestEntering(methodName, pUserId);

        FdUserDataObject userDetails = mByIdCache.get(pUserId);

        if(userDetails == null)
        {
            LOG.logFine(methodName, "Did not find user details in cache, query it.");

            userDetails = findUserDetails(pUserId);

            // Unlike the by-name lookup, whatever the API returns is stored as is, with no empty
            // object built for an unknown id.
            mByIdCache.put(pUserId, userDetails);
        }

        LOG.logFinestExiting(methodName, userDetails);

        return userDetails;
    }

    private FdUserDataObject findUserDetails(String pUserName)
    {
        FdUserDataObject user = (FdUserDataObject) AsyncAPICall.singleton().invokeCacheAPI("getUserDetailsByName", pUserName);

        return user;
    }

    private FdUserDataObject findUserDetails(Long pUserId)
    {
        FdUserDataObject user = (FdUserDataObject) AsyncAPICall.singleton().invokeCacheAPI("getUserDetailsById", pUserId);

        return user;
    }

    public String getUserFullNameFromUserName(String pUserName)
    {
        String methodName = "getUserFullNameFromUserName";

        LOG.logFinestEntering(methodName, pUserName);

        pUserName = lowerCase(pUserName);

        String fullName = null;

        // Shares mCache and the same miss handling with getUserDetails(String), so either method
        // fills the entry the other reads.
        FdUserDataObject userDetails = mCache.get(pUserName);

        if(userDetails == null)
        {
            LOG.logFine(methodName, "Did not find user details in cache, query it.");

            userDetails = findUserDetails(pUserName);

            if(userDetails == null)
            {
                userDetails = new FdUserDataObject();

                userDetails.setUserName(pUserName);
            }

            mCache.put(pUserName, userDetails);
        }

        // A name is built only when both first and last name are non-empty: "Ann" and "Lee" give
        // "Ann Lee", while a missing last name, or an unknown user, gives null.
        if((userDetails != null) && (!FlexCommonUtils.isEmpty(userDetails.getFirstName())) && (!FlexCommonUtils.isEmpty(userDetails.getLastName())))
        {
            fullName = userDetails.getFirstName() + " " + userDetails.getLastName();
        }

        LOG.logFinestExiting(methodName, fullName);

        return fullName;
    }

    private String lowerCase(String pUserName)
    {
        // Null passes through unchanged; toLowerCase uses the default locale.
        if(pUserName != null) return pUserName.toLowerCase();

        return pUserName;
    }
}
