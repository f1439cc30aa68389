/*
 * Runs one continuous-integration pass for a release schedule as a Runnable and then hands the
 * schedule back to the schedule cache. The constructor copies the schedule's project triggers, and
 * run uses that copy throughout. First run clears each trigger's last-execution details, then asks
 * the release snapshot API to process the release, and finally saves whatever execution details
 * the triggers hold. For three specific API error codes, run also sets an override so the schedule
 * runs again five minutes later. Context setup at the start is undone in the finally block, so
 * every exit path cleans up.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.pojos.continuous.ReleaseCISchedule;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/////////////////////////////////////////////////
// Executor for release CI
/////////////////////////////////////////////////
public class ReleaseScheduledBuildWorker implements Runnable
{
    private static final String CLZ_NAM = ReleaseScheduledBuildWorker.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300000), added to the current time to build
     * the retry override.
     */
    private static final int FIVE_MINS = 5 * 60 * 1000;
    private ReleaseCISchedule mCISchedule;
    /**
     * Filled once from the schedule in the constructor. The clear, the snapshot API call and the
     * save all work on these same objects, so the save writes whatever was set on them between the
     * clear and the finally block.
     */
    private List<ProjectTriggerSchedule> mProjectTriggers = new ArrayList<>();

    public ReleaseScheduledBuildWorker(ReleaseCISchedule rSchedule)
    {
        mCISchedule = rSchedule;
        mProjectTriggers.addAll(rSchedule.getProjectTriggerSchedules());
    }

    @Override
    public void run()
    {
        String methodName = "run";
        LOG.logInfoEntering(methodName);
        LOG.logInfo(methodName, "Processing {0}", new Object[]{mCISchedule});

        // The run uses a fixed user name and marks the "fd.ci" context as a poller. The finally
        // block removes that context and the root context, so these settings do not outlive this
        // run.
        FlexContext.singleton().getUserProfile().setUserName("ReleaseCIPoller");
        NamedContext ciContext = FlexContext.singleton().getContext("fd.ci");
        ciContext.putString("poller", "true");

        try
        {
            // Clearing before processing means the save in the finally block only sees execution
            // details recorded during this run.
            clearLastExecInformation();
            FlexDeployContext.singleton().initiateInternalExecution();

            // With no triggers nothing is processed, but the finally block still runs and
            // resubmits the schedule.
            if (FlexCommonUtils.isNotEmpty(mProjectTriggers))
            {
                RelSnapshotDataObject newSnapshot = processCIForRelease();
                // A null snapshot means the API made none, which the log reports as no changes.
                if (newSnapshot == null)
                {
                    LOG.logInfo(methodName, "Snapshot not created for release {0} as there are no changes.", new Object[]{mCISchedule.getReleaseId()});
                }
                else
                {
                    LOG.logInfo(methodName, "Snapshot {1} created for release {0}.", new Object[]{mCISchedule.getReleaseId(), newSnapshot});
                }
            }
        }
        catch (FlexDeployAPIException apiEx)
        {
            LOG.logInfo(methodName, "Processing CI for Release failed", apiEx);

            String code = apiEx.getCode();
            // Only these three codes bring the next run forward to the current time plus five
            // minutes; any other API error is only logged.
            if ("FDML-20001".equals(code) || "FFLK-00001".equals(code) || "FDML-28500".equals(code))
            {
                LOG.logInfo(methodName, "Retrigger CI for Release in five minutes.");
                Date nextRun = new Date(System.currentTimeMillis() + ReleaseScheduledBuildWorker.FIVE_MINS);
                mCISchedule.setOverrideSchedule(nextRun);
            }
        }
        catch (Throwable t)
        {
            LOG.logSevere(methodName, "Failure in SCM Polling, ignore for now and this will execute on next interval.", t);
        }
        finally
        {
            // Runs on success and failure alike. It persists trigger results, then resubmits the
            // schedule with any retry override, then tears down the contexts. endInternalExecution
            // pairs with initiateInternalExecution above.
            saveLastExecInformation();
            CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);
            FlexContext.singleton().removeContext("fd.ci");
            FlexDeployContext.singleton().endInternalExecution();
            FlexContext.singleton().removeRootContext();
        }

        LOG.logInfoExiting(methodName);
    }

    private RelSnapshotDataObject processCIForRelease()
    {
        String methodName = "processCIForRelease";
        LOG.logFinestEntering(methodName);
        RelSnapshotDataObject newSnapshot = null;
      // All snapshot work is done by the API, using the schedule's release id and the copied
      // triggers.
      newSnapshot = new ReleaseSnapshotAPI().processCIForRelease(mCISchedule.getReleaseId(), mProjectTriggers);
      LOG.logFinestExiting(methodName, newSnapshot);
        return newSnapshot;
  }

    /**
     * Guards against a null list before resetting each trigger, so no stale execution details from
     * an earlier run get saved again.
     */
    private void clearLastExecInformation()
    {
        // Reset schedule triggers last exec info.
        if (mProjectTriggers != null)
        {
            for (ProjectTriggerSchedule trigger : mProjectTriggers)
            {
                trigger.clearLastExecInformation();
            }
        }
    }

    /**
     * Builds one update object for each trigger that has a last-execution timestamp and skips the
     * rest. The API is called only when at least one update remains. Any failure is logged as a
     * warning, so it cannot stop run's finally block from resubmitting the schedule.
     */
    private void saveLastExecInformation()
    {
        String methodName = "saveLastExecInformation";
        LOG.logFinestEntering(methodName);
        // Ignore errors, but try anyway
        try
        {
            List<ProjectTriggerDataObject> triggers = new ArrayList<>();
            for (ProjectTriggerSchedule trigger : mProjectTriggers)
            {
                ProjectTriggerDataObject pojo = new ProjectTriggerDataObject();
                // Only save if there is an execution date.
                Timestamp execOn = trigger.getLastExecOn();
                if (execOn != null)
                {
                    pojo.setProjectId(trigger.getProjectId());
                    pojo.setProjectTriggerId(trigger.getProjectTriggerId());
                    pojo.setLastExecMessage(trigger.getLastExecMessage());
                    pojo.setMessageSeverity(trigger.getMessageSeverity());
                    pojo.setLastExecOn(execOn);

                    triggers.add(pojo);
                }
            }
            if (triggers.size() > 0)
            {
                ProjectTriggerAPI api = new ProjectTriggerAPI();
                api.updateLastExecInfoOnProjectTriggers(triggers);
            }
        }
        catch (Throwable e)
        {
            LOG.logWarning(methodName, "Ignoring exception trying to save last execution information.", e);
        }
        LOG.logFinestExiting(methodName);
  }
}
