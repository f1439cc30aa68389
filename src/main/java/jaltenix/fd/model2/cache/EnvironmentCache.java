/*
 * Holds the full list of environment details, fetched in one AsyncAPICall and sorted, and answers
 * filtered views of it. Every public reader is synchronized and calls ensureCache first, which
 * reloads the list when it is null or older than ten minutes. Readers that return lists build a
 * new list per call. getEnvironment returns the cached element itself, while the by-ID and by-code
 * lookups wrap the matched entry in a new Environment. clear only nulls the list, so the next read
 * rebuilds it.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.core.Environment;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentCache {
    private final static String CLZ_NAM = EnvironmentCache.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    static private EnvironmentCache sSingleton = new EnvironmentCache();
    /**
     * Kept in the order produced by the sort in ensureCache, and every filtered result preserves
     * that order.
     */
    private List<EnvironmentDetails> mCache = null;
    /**
     * Deadline in epoch milliseconds, 10 * 60 * 1000 = 600,000 ms after now. The first deadline
     * starts at construction, but the first build sets a fresh one anyway.
     */
    private long mExpiresOn = System.currentTimeMillis() + 10 * 60 * 1000;

    private EnvironmentCache() {};
    static public EnvironmentCache singleton() { return sSingleton; }

    private void ensureCache()
    {
        // Strictly greater: built at time t, a call at exactly t + 600,000 ms still uses the list,
        // and one a millisecond later reloads it.
        boolean expired = System.currentTimeMillis() > mExpiresOn;

        if (expired)
        {
            mCache = null;
        }

        if (mCache == null)
        {
            final String methodName = "ensureCache";
            LOG.logInfo(methodName, "Building Environment cache..");
            List<EnvironmentDetails> cache = (List<EnvironmentDetails>)AsyncAPICall.singleton().invokeCacheAPI("getAllEnvironmentDetails");
            LOG.logInfo(methodName, "Done Building Environment cache with count of {0}", cache.size());
            // Sorting happens once per build, by passing the getSortNumber accessor name to
            // FlexCommonUtils.sort, so readers never sort.
            FlexCommonUtils.sort(cache, "getSortNumber");
            // The deadline is reset only after the fetch returns, so the ten minutes count from
            // when the data arrived.
            mExpiresOn = System.currentTimeMillis() + 10 * 60 * 1000;
            mCache = cache;
        }
    }

    public synchronized void clear()
    {
        final String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName,"Clearing environment cache..");
        // The expiry deadline is left as is; the rebuild triggered by the null sets a new one.
        mCache = null;
        LOG.logFinestExiting(methodName);
    }

    public synchronized List<EnvironmentDetails> getAllEnvironments()
    {
        final String methodName = "getAllEnvironments";
        LOG.logFinestEntering(methodName);

        List<EnvironmentDetails> all = new ArrayList<EnvironmentDetails>();
        ensureCache();
        // Shallow copy: callers may reshape the returned list freely, but its elements are the
        // cached objects.
        all.addAll(mCache);
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<EnvironmentDetails> getActiveEnvironments()
    {
        final String methodName = "getActiveEnvironments";
        LOG.logFinestEntering(methodName);

        List<EnvironmentDetails> all = new ArrayList<EnvironmentDetails>();
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            if (e.isActive())
                all.add(e);
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<EnvironmentDetails> getBuildEnvironments()
    {
        final String methodName = "getBuildEnvironments";
        LOG.logFinestEntering(methodName);

        List<EnvironmentDetails> all = new ArrayList<EnvironmentDetails>();
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            if (e.isBuildEnvironment())
                all.add(e);
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Returns all active environments with deploy permission
     * @return List of environments
     */
    public synchronized List<EnvironmentDetails> getActiveWithDeployPermission()
    {
        final String methodName = "getActiveWithDeployPermission";
        LOG.logFinestEntering(methodName);

        List<EnvironmentDetails> all = new ArrayList<EnvironmentDetails>();
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            // Permission is checked at call time for each active environment and is not part of
            // the cached data.
            if (e.isActive() && FlexDeploySecurityUtil.hasDeploymentPermission(e.getEnvironmentID()))
                all.add(e);
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Returns all active build environments
     * @return List of environments
     */
    public synchronized List<EnvironmentDetails> getActiveBuildEnvironments()
    {
        final String methodName = "getBuildEnvironments";
        LOG.logFinestEntering(methodName);

        List<EnvironmentDetails> all = new ArrayList<EnvironmentDetails>();
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            // Both flags must hold, so this is the intersection of getActiveEnvironments and
            // getBuildEnvironments.
            if (e.isActive() && e.isBuildEnvironment())
                all.add(e);
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized EnvironmentDetails getEnvironment(Long pEnvironmentID)
    {
        final String methodName = "getEnvironment";
        LOG.logFinestEntering(methodName, pEnvironmentID);

        EnvironmentDetails env = null;
        ensureCache();
        for (EnvironmentDetails envDetails: mCache)
        {
            // The first match in sorted order wins, and no match returns null. Unlike the
            // Environment lookups, this returns the cached object itself.
            if (envDetails.getEnvironmentID().equals(pEnvironmentID))
            {
                env = envDetails;
                break;
            }
        }
        LOG.logFinestExiting(methodName, env);
        return env;
    }


    public synchronized Environment getEnvironmentByID(Long pEnvironmentID)
    {
        final String methodName = "getEnvironmentByID";
        LOG.logFinestEntering(methodName, pEnvironmentID);

        Environment env = null;
        ensureCache();
        for (EnvironmentDetails envDetails: mCache)
        {
            if (envDetails.getEnvironmentID().equals(pEnvironmentID))
            {
                // A new Environment is built on each call from only the id, code and name.
                env = new Environment(envDetails.getEnvironmentID(), envDetails.getCode(), envDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, env);
        return env;
    }

    public synchronized Environment getEnvironmentByCode(String pEnvCode)
    {
        final String methodName = "getEnvironment";
        LOG.logFinestEntering(methodName, pEnvCode);

        Environment env = null;
        ensureCache();
        for (EnvironmentDetails envDetails: mCache)
        {
            // Exact, case-sensitive String.equals, so a null code matches nothing.
            if (envDetails.getCode().equals(pEnvCode))
            {
                env = new Environment(envDetails.getEnvironmentID(), envDetails.getCode(), envDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, env);
        return env;
    }

    public synchronized List<String> getActiveEnvironmentCodes()
    {
        final String methodName = "getActiveEnvironmentCodes";
        LOG.logFinestEntering(methodName);

        List<String> all = new ArrayList<String>();
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            if (e.isActive())
                all.add(e.getCode());
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized String getActiveEnvironmentCodesString(String pSeparator)
    {
        final String methodName = "getActiveEnvironmentCodesString";
        LOG.logFinestEntering(methodName);

        String strValue = "";
        StringBuilder value = null;
        ensureCache();
        for (EnvironmentDetails e: mCache)
        {
            if (e.isActive())
            {
                // The separator goes only between codes. Example: active DEV, QA and PROD with a
                // comma separator give DEV,QA,PROD, while no active environment leaves the builder
                // null and an empty string is returned.
                if (value == null)
                {
                    value = new StringBuilder();
                    value.append(e.getCode());
                }
                else
                {
                    value.append(pSeparator);
                    value.append(e.getCode());
                }
            }
        }
        if (value != null)
        {
            strValue = value.toString();
        }
        LOG.logFinestExiting(methodName, strValue);
        return strValue;
    }
}
