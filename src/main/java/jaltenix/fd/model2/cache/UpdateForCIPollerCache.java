/*
 * Collects ids of projects that need a CI poller update in one shared list. addProject appends an
 * id once, ignoring repeats. getUpdatedProjects hands back everything collected since its last
 * call and starts a fresh empty list.
 */
package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class UpdateForCIPollerCache
{
    private static final String CLZ_NAM = UpdateForCIPollerCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static UpdateForCIPollerCache sSingleton = new UpdateForCIPollerCache();

    private List<Long> mUpdatedProjects = new ArrayList<Long>();

    private UpdateForCIPollerCache() {}

    public static UpdateForCIPollerCache singleton() { return sSingleton; }

    public synchronized void addProject(Long pProjectId)
    {
        String methodName = "addProject";

        if(mUpdatedProjects.contains(pProjectId))
        {
            LOG.logInfo(methodName, "Project {0} is already added for CI Poller Update List", pProjectId);
        }
        else
        {
            LOG.logInfo(methodName, "Adding Project {0} CI Poller Update List", pProjectId);

            mUpdatedProjects.add(pProjectId);
        }
    }

    public synchronized List<Long> getUpdatedProjects()
    {
        String methodName = "getUpdatedProjects";

        // The old list is handed over whole instead of copied; since the field now points to a new
        // list, later adds can't change what the caller got. Example: add 5, 7, 5, then get
        // returns [5, 7] and a second get returns [].
        List<Long> updatedProjects = mUpdatedProjects;

        mUpdatedProjects = new ArrayList<Long>();

        if(updatedProjects.size() > 0) LOG.logInfo(methodName, "Returning updated project id list {0}", updatedProjects);

        return updatedProjects;
    }
}
