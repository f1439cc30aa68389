/*
 * Caches evaluated SCM details fetched through named cache API calls, in one store keyed by
 * project id for the main branch and one keyed by branch id. Each getter returns the cached entry
 * or, on a miss, fetches and stores it while holding the instance lock, so concurrent misses are
 * handled one at a time. The clear methods empty or trim the stores to force fresh fetches.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

public class EvaluatedProjectSCMDetailsCache
{
    private static final String CLZ_NAM = EvaluatedProjectSCMDetailsCache.class.getName ();
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

    private static EvaluatedProjectSCMDetailsCache sSingleton = new EvaluatedProjectSCMDetailsCache ();

    /**
     * 3,600,000 milliseconds, handed to both stores at construction.
     */
    private static final long ONE_HOUR = 1 * 60 * 60 * 1000;

    private TimedCache<Long, EvaluatedProjectSCMDetails> mMainBranchDetails = new TimedCache<Long, EvaluatedProjectSCMDetails> (ONE_HOUR);
    private TimedCache<Long, EvaluatedProjectSCMDetails> mBranchDetails = new TimedCache<Long, EvaluatedProjectSCMDetails> (ONE_HOUR);

    /** 
     * Main constructor, using default values 
     */
    private EvaluatedProjectSCMDetailsCache ()
    {
    }

    public static EvaluatedProjectSCMDetailsCache singleton ()
    {
        return (sSingleton);
    }

    public synchronized void clear ()
    {
        final String methodName = "clear";
        LOG.logFinestEntering (methodName);
        LOG.logInfo (methodName, "Clearing cache.");
        mMainBranchDetails.clear ();
        mBranchDetails.clear ();
        LOG.logFinestExiting (methodName);
    }

    /**
     * Only the main-branch entry can be removed by project id; the branch store is keyed by branch
     * id, so it is emptied entirely, which also drops other projects' branch entries.
     */
    public synchronized void clear (Long pProjectId)
    {
        final String methodName = "clear";
        LOG.logFinestEntering (methodName);
        LOG.logInfo (methodName, "Clearing cache for Project {0}", new Object []{pProjectId});
        mMainBranchDetails.remove (pProjectId);
        mBranchDetails.clear ();
        LOG.logFinestExiting (methodName);
    }

    public synchronized EvaluatedProjectSCMDetails getMainBranchEvaluatedProjectSCMDetails (Long pProjectId)
    {
        EvaluatedProjectSCMDetails lSCMDetails = mMainBranchDetails.get (pProjectId);
        if (lSCMDetails == null)
        {
            // A miss costs one remote call; its result is stored under the project id so later
            // calls reuse it until it is removed, cleared or dropped by the store.
            lSCMDetails = (EvaluatedProjectSCMDetails) AsyncAPICall.singleton().invokeCacheAPI("getMainBranchEvaluatedProjectSCMDetails", pProjectId);
            mMainBranchDetails.put (pProjectId, lSCMDetails);
        }
        return (lSCMDetails);
    }

    public synchronized EvaluatedProjectSCMDetails getBranchEvaluatedProjectSCMDetails (Long pBranchId)
    {
        EvaluatedProjectSCMDetails lSCMDetails = mBranchDetails.get (pBranchId);
        if (lSCMDetails == null)
        {
            lSCMDetails = (EvaluatedProjectSCMDetails) AsyncAPICall.singleton().invokeCacheAPI("getBranchEvaluatedProjectSCMDetails", pBranchId);
            mBranchDetails.put (pBranchId, lSCMDetails);
        }
        return (lSCMDetails);
    }
}
