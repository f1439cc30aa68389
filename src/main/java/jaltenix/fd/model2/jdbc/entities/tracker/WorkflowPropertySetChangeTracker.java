/*
 * After commit, asks AsyncAPICall to push the activation and property-set change for one workflow
 * id, without running the base afterCommit first. Two of these trackers for the same workflow id
 * count as duplicates; otherwise the base check decides.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkflowPropertySetChangeTracker extends FlexDBRowCommitTracker {

	private Long mWorkflowId = null;

	public WorkflowPropertySetChangeTracker(Long pWorkflowId) {
		mWorkflowId = pWorkflowId;
	}

	public void afterCommit() {
		AsyncAPICall.singleton().pushWorkflowActivationAndPropertySetChange(mWorkflowId);
	}

	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof WorkflowPropertySetChangeTracker) {
			WorkflowPropertySetChangeTracker other = (WorkflowPropertySetChangeTracker) pOtherTracker;
			// Example: ids 5 and 5 return true; ids 5 and 6 fall through to super.isDuplicate.
			if (FlexCommonUtils.areEqual(other.mWorkflowId, mWorkflowId)) {
				return true;
			}
		}
		return super.isDuplicate(pOtherTracker);
	}
}
