package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.jdbc.entities.worker.PostRefreshProcessWorker;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for post refresh workflow request status change
 *
 * @see FlexDBRowCommitTracker
 * @see PostRefreshProcessWorker
 */
public class PostRefreshWorkflowRequestStatusTracker extends FlexDBRowCommitTracker {

	private Long mPostRefreshRequestId;
	private String mRequestStatus;


	/**
	 * Creates a new instance of <code>PostRefreshWorkflowRequestStatusTracker</code>
	 */
	public PostRefreshWorkflowRequestStatusTracker(Long pPostRefreshRequestId, String pRequestStatus) {
		mPostRefreshRequestId = pPostRefreshRequestId;
		mRequestStatus = pRequestStatus;
	}


	/**
	 * Wakes up the worker responsible for the request status
	 */
	@Override
	public void afterCommit() {
		// Wakeup workflow submitter worker if the status is READY
		if (FlexDeployModelConstants.REQUEST_STATUS_READY.equals(mRequestStatus)) {
			WorkflowSubmitterWorker.singleton().wakeup();
		} else {
			PostRefreshProcessWorker.singleton().wakeup();
		}
	}


	/**
	 * Duplicates are matched on request id alone, ignoring status, so if two statuses are recorded
	 * for one request in a commit, only one worker may be woken.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof PostRefreshWorkflowRequestStatusTracker) {
			PostRefreshWorkflowRequestStatusTracker other = (PostRefreshWorkflowRequestStatusTracker)pOtherTracker;
			return (FlexCommonUtils.areEqual(mPostRefreshRequestId, other.mPostRefreshRequestId));
		}

		return super.isDuplicate(pOtherTracker);
	}

}
