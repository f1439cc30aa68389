/*
 * Runnable that asks ReleaseSnapshotAPI to monitor snapshot builds when a ReleaseEventService
 * trigger is set or enough calls have been skipped, running as an internal execution under a fixed
 * user name.
 */
package jaltenix.fd.services.release;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

public class BuildSnapshotMonitor implements Runnable {

    private static final String CLZ_NAM = BuildSnapshotMonitor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final int ITERATIONS_UNTIL_FIRE = 60;
    private volatile int mMonitorCounter = 0;

    public void run() {
        if (needToRun()) {
            FlexContext.singleton().getUserProfile().setUserName("BuildSnapshotMonitor");
            try {
                FlexDeployContext.singleton().initiateInternalExecution();
                try {
                    new ReleaseSnapshotAPI().monitorSnapshotBuilds();
                } catch (Exception e) {
                    // Exceptions are logged and swallowed so run does not throw them; finally
                    // still clears both contexts.
                    LOG.logWarning("run", "Ignore", e);
                }
            } finally {
                FlexDeployContext.singleton().endInternalExecution();
                FlexContext.singleton().removeRootContext();
            }
        }
    }

    /**
     * Without a trigger, 60 calls return false while the counter climbs to 60; the 61st call
     * resets it and returns true. A trigger returns true without touching the counter.
     */
    private boolean needToRun() {
        if (ReleaseEventService.singleton().isTriggerBuildSnapshotMonitor()) {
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
