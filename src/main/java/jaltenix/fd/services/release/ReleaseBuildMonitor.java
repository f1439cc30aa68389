/*
 * Runnable that processes release build monitor rows one release at a time: it reads the distinct
 * release ids that have such rows and hands each id to ReleaseSnapshotAPI. It runs on a build
 * monitor trigger or on every 61st call, as an internal execution under the user name
 * RelBuildMonitor, and clears the contexts in finally.
 */
package jaltenix.fd.services.release;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ReleaseBuildMonitor implements Runnable {

    private static final String CLZ_NAM = ReleaseBuildMonitor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final int ITERATIONS_UNTIL_FIRE = 60;
    private volatile int mMonitorCounter = 0;

    public void run() {
        if (needToRun()) {
            FlexContext.singleton().getUserProfile().setUserName("RelBuildMonitor");
            try {
                FlexDeployContext.singleton().initiateInternalExecution();
                processBuildMonitorRows();
            } finally {
                FlexDeployContext.singleton().endInternalExecution();
                FlexContext.singleton().removeRootContext();
            }
        }
    }

    /**
     * The counter counts 60 skipped calls; on the next call it is at 60, so it is reset to 0 and
     * the method returns true. A set trigger returns true without changing the counter.
     */
    private boolean needToRun() {
        if (ReleaseEventService.singleton().isTriggerBuildMonitor()) {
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

    private void processBuildMonitorRows() {
        String methodName = "processBuildMonitorRows";
        LOG.logFinestEntering(methodName);
        try {
            List<Long> releaseIds = new ReleaseSnapshotAPI().getDistinctBuildMonitorReleases();
            LOG.logInfo(methodName, "Release Ids {0} found for build monitor rows.", new Object[]{releaseIds});
            for (Long releaseId : releaseIds) {
                try {
                    // A failing release is logged with its id and exception, and the loop moves
                    // on; an Error skips to the outer catch and ends the loop.
                    new ReleaseSnapshotAPI().processBuildMonitorRowsForRelease(releaseId);
                } catch (Exception e) {
                    LOG.logWarning(methodName, "Ignore build monitor processing for release " + releaseId, e);
                }
            }
        } catch (Throwable e) {
            LOG.logWarning(methodName, "Ignore", e);
        }
        LOG.logFinestExiting(methodName);
    }
}
