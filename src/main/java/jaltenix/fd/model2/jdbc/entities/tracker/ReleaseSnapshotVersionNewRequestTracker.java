/*
 * After its transaction commits, raises the build-snapshot-submission flag in ReleaseEventService,
 * so the next read-and-clear of that flag returns true once.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

public class ReleaseSnapshotVersionNewRequestTracker extends FlexDBRowCommitTracker {

    public ReleaseSnapshotVersionNewRequestTracker(Long pSnapshotVersionId) {
        mSnapshotVersionId = pSnapshotVersionId;
    }
    private Long mSnapshotVersionId;

    public void afterCommit() {
        super.afterCommit();

        // Trigger the Build Snapshot Submission monitor to run
        ReleaseEventService.singleton().setTriggerBuildSnapshotSubmissionMonitor();
    }
}
