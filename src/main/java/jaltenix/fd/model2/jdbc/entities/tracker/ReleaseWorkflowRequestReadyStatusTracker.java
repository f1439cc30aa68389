/*
 * After commit, wakes the shared WorkflowSubmitterWorker. Its afterCommit override does not call
 * the base afterCommit first.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;

/**
 * Will wakeup the WorkflowSubmitterWorker after commit.
 *
 */
public class ReleaseWorkflowRequestReadyStatusTracker extends FlexDBRowCommitTracker {

    @Override
    public void afterCommit() {
        WorkflowSubmitterWorker.singleton().wakeup();
    }
}
