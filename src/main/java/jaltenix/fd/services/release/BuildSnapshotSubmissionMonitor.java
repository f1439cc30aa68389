/*
 * Runnable that finds snapshot builds waiting to be submitted and builds a workflow request for
 * each, gated by a trigger-or-counter check. The work runs as an internal execution under the user
 * name BuildSubmitMonitor, and the contexts are cleared in finally whether or not it fails.
 */
package jaltenix.fd.services.release;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.SnapshotsBuildsToSubmitQueryResultRow;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class BuildSnapshotSubmissionMonitor implements Runnable {

    private static final String CLZ_NAM = BuildSnapshotSubmissionMonitor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final int ITERATIONS_UNTIL_FIRE = 60;
    private volatile int mMonitorCounter = 0;

    public void run() {
        String methodName = "run";
        if (needToRun()) {
            FlexDeployContext.singleton().initiateInternalExecution();
            FlexContext.singleton().getUserProfile().setUserName("BuildSubmitMonitor");
            try {
                // If this query fails, control goes to the outer catch and the run ends with no
                // rows processed.
                List<SnapshotsBuildsToSubmitQueryResultRow> snapshotBuildsToSubmitRows = new WorkflowRequestAPI().getSnapshotsBuildsToSubmitQueryRows();
                for (SnapshotsBuildsToSubmitQueryResultRow row : snapshotBuildsToSubmitRows) {
                    try {
                        // Each row gets its own try, so an error on one row, even an Error, is
                        // logged with the row and the loop moves on to the next.
                        new WorkflowRequestAPI().buildWorkflowRequest(row);
                    } catch (Throwable t) {
                        LOG.logSevere(methodName, "Ignore error during snapshot build submissions for " + row, t);
                    }
                }
            } catch (Throwable t) {
                LOG.logSevere(methodName, "Failure monitoring Release Automation Snapshot Build Submissions", t);
            } finally {
                FlexDeployContext.singleton().endInternalExecution();
                FlexContext.singleton().removeRootContext();
            }
        }
    }

    /**
     * Fires when ReleaseEventService reports a submission trigger, or otherwise on every 61st
     * call: the counter counts 60 skipped calls before it reaches the threshold and is reset.
     */
    private boolean needToRun() {
        if (ReleaseEventService.singleton().isTriggerBuildSnapshotSubmissionMonitor()) {
            return true;
        } else {
            if (mMonitorCounter >= ITERATIONS_UNTIL_FIRE) {
                mMonitorCounter = 0;
                return true;
            } else {
                mMonitorCounter++;
                return false;
            }
        }
    }
}
