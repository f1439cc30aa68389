/*
 * Runnable that moves pending release snapshots to an end state: it reads the snapshots ready to
 * complete and completes each, then reads those ready to fail and fails each. It runs only on a
 * ReleaseEventService trigger or on every 61st call, as an internal execution under its own user
 * name, with the contexts cleared in finally.
 */
package jaltenix.fd.services.release;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToCompleteSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToFailSnapshotsQueryResultRow;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class PendingSnapshotsMonitor implements Runnable {

    private static final String CLZ_NAM = PendingSnapshotsMonitor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final int ITERATIONS_UNTIL_FIRE = 60;
    private volatile int mMonitorCounter = 0;

    public void run() {
        if (needToRun()) {
            FlexDeployContext.singleton().initiateInternalExecution();
            FlexContext.singleton().getUserProfile().setUserName("PendingSnapshotsMonitor");
            try {
                // Both steps catch Throwable inside themselves, so an error while completing does
                // not keep failSnapshots from running.
                completeSnapshots();
                failSnapshots();
            } finally {
                FlexDeployContext.singleton().endInternalExecution();
                FlexContext.singleton().removeRootContext();
            }
        }
    }
    /**
     * Each row is completed through its own ReleaseSnapshotAPI instance and its own try. A bad
     * snapshot is logged by its snapshot and release ids, without the exception, and the remaining
     * rows still complete.
     */
    private void completeSnapshots() {
        String methodName = "completeSnapshots";
        LOG.logFinestEntering(methodName);
        try {
            List<ReadyToCompleteSnapshotsQueryResultRow> rows = new ReleaseSnapshotAPI().getReadyToCompleteSnapshots();
            for (ReadyToCompleteSnapshotsQueryResultRow row : rows) {
                try {
                    new ReleaseSnapshotAPI().completeSnapshot(row);
                } catch (Exception e) {
                    LOG.logWarning(methodName, "Ignore exception in completeSnapshot for snapshot {0} and release {1}", new Object[]{row.getRelSnapshotId(), row.getRelDefinitionId()});
                }
            }
        } catch (Throwable e) {
            // Reached when reading the rows fails or a row throws an Error; any rows not yet
            // handled are then skipped.
            LOG.logWarning(methodName, "Ignore exception", e);
        }
        LOG.logFinestExiting(methodName);
    }

    private void failSnapshots() {
        String methodName = "failSnapshots";
        LOG.logFinestEntering(methodName);
        try {
            // Same per-row handling as completeSnapshots, applied to snapshots the query reports
            // as ready to fail.
            List<ReadyToFailSnapshotsQueryResultRow> rows = new ReleaseSnapshotAPI().getReadyToFailSnapshots();
            for (ReadyToFailSnapshotsQueryResultRow row : rows) {
                try {
                    new ReleaseSnapshotAPI().failSnapshot(row);
                } catch (Exception e) {
                    LOG.logWarning(methodName, "Ignore exception in failSnapshot for snapshot {0} and release {1}", new Object[]{row.getRelSnapshotId(), row.getRelDefinitionId()});
                }
            }
        } catch (Throwable e) {
            LOG.logWarning(methodName, "Ignore exception", e);
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * A trigger returns true at once; otherwise 60 calls return false while the counter rises to
     * 60, and the next call resets it and returns true.
     */
    private boolean needToRun() {
        if (ReleaseEventService.singleton().isTriggerSnapshotMonitor()) {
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
