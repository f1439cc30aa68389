/*
 * After its transaction commits, raises the snapshot-monitor flag in ReleaseEventService, so the
 * next read-and-clear of that flag returns true.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

public class ReleaseSnapshotVersionDoneTracker extends FlexDBRowCommitTracker {

    public ReleaseSnapshotVersionDoneTracker(Long pSnapshotVersionId) {
        mSnapshotVersionId = pSnapshotVersionId;
    }
    private Long mSnapshotVersionId;

    public void afterCommit() {
        super.afterCommit();

        // Trigger the Snapshot Monitor to run
        ReleaseEventService.singleton().setTriggerSnapshotMonitor();
    }
}
