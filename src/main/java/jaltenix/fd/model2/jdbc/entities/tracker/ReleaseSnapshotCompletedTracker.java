package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

public class ReleaseSnapshotCompletedTracker extends FlexDBRowCommitTracker {

    /**
     * Raises the release monitor flag, not a snapshot flag. The release monitor re-runs when a
     * snapshot completes.
     */
    public void afterCommit() {
        super.afterCommit();
        // Inform the ReleaseMonitor that a new snapshot was completed and it
        // should re-run.
        ReleaseEventService.singleton().setTriggerReleaseMonitor();
    }
}
