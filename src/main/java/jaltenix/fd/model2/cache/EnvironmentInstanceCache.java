/*
 * Loads all environment-to-instance mapping rows once through a named cache API call and indexes
 * them three ways: instance ids per environment, environment ids per instance, and per environment
 * a map from instance id to target id. Each public lookup first calls ensureCache under the
 * singleton's lock, so the first lookup after construction or after clear triggers the load. clear
 * drops all three indexes together, so the next lookup rebuilds them from fresh rows.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvironmentInstanceCache
{
    private static final String CLZ_NAM = EnvironmentInstanceCache.class.getName ();
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

    /**
     * Eagerly created shared instance; the private constructor leaves singleton() as the only way
     * to reach it.
     */
    private static EnvironmentInstanceCache sSingleton = new EnvironmentInstanceCache ();

    /**
     * Null means not loaded; ensureCache tests only this field, relying on all three maps being
     * set together in ensureCache and nulled together in clear.
     */
    private Map<Long, List<Long>> mEnvironmentInstances = null;
    private Map<Long, List<Long>> mInstanceEnvironments = null;
    private Map<Long, Map<Long, Long>> mEnvironmentInstanceIdsMap = null;

    /** 
     * Main constructor, using default values 
     */
    private EnvironmentInstanceCache ()
    {
    }

    public static EnvironmentInstanceCache singleton ()
    {
        return (sSingleton);
    }

    /**
     * Not synchronized itself, but it is private and called only from the synchronized lookups, so
     * the build runs under the instance lock. All three maps come from the same row list, so they
     * agree with each other.
     */
    private void ensureCache()
    {
        if (mEnvironmentInstances == null)
        {
            final String methodName = "ensureCache";
            LOG.logInfo (methodName, "Building environment instance cache..");

            Map<Long, List<Long>> lEnvironmentInstances = new HashMap<Long, List<Long>> ();
            // One remote call feeds all three indexes, and instance ids are the rows' target group
            // ids. Example: rows (environment 5, group 7, target 70) and (5, 8, 80) yield
            // {5:[7,8]}, {7:[5], 8:[5]} and {5:{7:70, 8:80}}.
            List<TargetDataObject> lRows = (List<TargetDataObject>) AsyncAPICall.singleton().invokeCacheAPI("getAllEnvironmentInstanceMappings");
            for (TargetDataObject lRow : lRows)
            {
                List<Long> lInstanceIds = lEnvironmentInstances.get (lRow.getEnvironmentId ());
                if (lInstanceIds == null)
                {
                    lInstanceIds = new ArrayList<Long> ();
                    lEnvironmentInstances.put (lRow.getEnvironmentId (), lInstanceIds);
                }
                // A repeated environment and group pair is added again, so the list can hold
                // duplicates.
                lInstanceIds.add (lRow.getTargetGroupId ());
            }
            mEnvironmentInstances = lEnvironmentInstances;

            Map<Long, List<Long>> lInstanceEnvironments = new HashMap<Long, List<Long>> ();
            for (TargetDataObject lRow : lRows)
            {
                List<Long> lEnvironmentIds = lInstanceEnvironments.get (lRow.getTargetGroupId ());
                if (lEnvironmentIds == null)
                {
                    lEnvironmentIds = new ArrayList<Long> ();
                    lInstanceEnvironments.put (lRow.getTargetGroupId (), lEnvironmentIds);
                }
                lEnvironmentIds.add (lRow.getEnvironmentId ());
            }
            mInstanceEnvironments = lInstanceEnvironments;

            Map<Long, Map<Long, Long>> lEnvironmentInstanceIdsMap = new HashMap<Long, Map<Long, Long>> ();
            for (TargetDataObject lRow : lRows)
            {
                Map<Long, Long> lInstanceAndEnvInstanceIdMap = lEnvironmentInstanceIdsMap.get (lRow.getEnvironmentId ());
                if (lInstanceAndEnvInstanceIdMap == null)
                {
                    lInstanceAndEnvInstanceIdMap = new HashMap<Long, Long> ();
                    lEnvironmentInstanceIdsMap.put (lRow.getEnvironmentId (), lInstanceAndEnvInstanceIdMap);
                }
                // For a repeated environment and group pair, the later row's target id replaces
                // the earlier one.
                lInstanceAndEnvInstanceIdMap.put (lRow.getTargetGroupId(), lRow.getTargetId());
            }
            mEnvironmentInstanceIdsMap = lEnvironmentInstanceIdsMap;
        }
    }

    /**
     * clears the environment instance cache
     */
    public synchronized void clear ()
    {
        final String methodName = "clear";
        LOG.logFinestEntering (methodName);
        LOG.logInfo (methodName, "Clearing environment instance cache..");
        mEnvironmentInstances = null;
        mInstanceEnvironments = null;
        mEnvironmentInstanceIdsMap = null;
        LOG.logFinestExiting (methodName);
    }

    public synchronized List<Long> getMappedInstances (Long pEnvironmentId)
    {
        final String methodName = "getMappedInstances";
        LOG.logFinestEntering (methodName, new Object []{pEnvironmentId});
        // Returns a fresh copy, so callers may change it without touching the cache; an unknown
        // environment gives an empty list, never null.
        List<Long> lAll = new ArrayList<Long> ();
        ensureCache ();
        if (mEnvironmentInstances.containsKey (pEnvironmentId))
        {
            lAll.addAll (mEnvironmentInstances.get (pEnvironmentId));
        }
        LOG.logFinestExiting (methodName, lAll);
        return (lAll);
    }

    public synchronized List<Long> getMappedEnvironments (Long pInstanceId)
    {
        final String methodName = "getMappedEnvironments";
        LOG.logFinestEntering (methodName, new Object []{pInstanceId});
        // Same copy and empty-list rules as getMappedInstances, read from the reverse index.
        List<Long> lAll = new ArrayList<Long> ();
        ensureCache ();
        if (mInstanceEnvironments.containsKey (pInstanceId))
        {
            lAll.addAll (mInstanceEnvironments.get (pInstanceId));
        }
        LOG.logFinestExiting (methodName, lAll);
        return (lAll);
    }

    public synchronized Long getTargetId (Long pEnvironmentId, Long pInstanceId)
    {
        final String methodName = "getTargetId";
        LOG.logFinerEntering (methodName, new Object []{pEnvironmentId, pInstanceId});

        // Stays null when the environment is unknown or the instance is not mapped under it.
        Long lEnvInstId = null;
        ensureCache ();
        if (mEnvironmentInstanceIdsMap.containsKey (pEnvironmentId))
        {
            Map<Long, Long> lInstanceAndEnvInstIdsMap = mEnvironmentInstanceIdsMap.get (pEnvironmentId);
            lEnvInstId = lInstanceAndEnvInstIdsMap.get (pInstanceId);
        }

        LOG.logFinerExiting (methodName, lEnvInstId);
        return (lEnvInstId);
    }
}
