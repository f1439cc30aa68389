/*
 * After commit, publishes a WORKFLOW_COMPLETED webhook through AsyncAPICall. It passes only the
 * workflow execution id given at construction, not a prebuilt event object.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;

public class WorkflowExecutionCompletedTracker extends FlexDBRowCommitTracker {

	private Long mWorkflowExecutionId;

	public WorkflowExecutionCompletedTracker(Long pWorkflowExecutionId) {
		mWorkflowExecutionId = pWorkflowExecutionId;
	}

	@Override
	public void afterCommit() {
		super.afterCommit();

		// Send Webhook
		AsyncAPICall.singleton().publishOutgoingWebhook(mWorkflowExecutionId, EventTypeEnum.WORKFLOW_COMPLETED);
	}
}
