package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

public class ReleaseGateCompletedTracker extends FlexDBRowCommitTracker {

    /**
     * Runs once the row change is committed, so the flag is never raised for a rolled-back
     * transaction.
     */
    public void afterCommit() {
        super.afterCommit();
        // Flag that a new gate was completed.
        ReleaseEventService.singleton().setGateCompleted();
    }
}
