package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.FlexDeployTaskMonitor;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for {@link FlexDeployTaskMonitor}
 *
 * @see FlexDBRowCommitTracker
 * @see FlexDeployTaskMonitor
 */
public class FlexDeployTaskMonitorTrigger extends FlexDBRowCommitTracker {

	/**
	 * Request id sent to the task monitor; also used as the duplicate key.
	 */
	private Long mRequestId;


	/**
	 * Creates a new instance of <code>FlexDeployTaskMonitorTrigger</code> for a given request id
	 */
	public FlexDeployTaskMonitorTrigger(Long pRequestId) {
		mRequestId = pRequestId;
	}


	/**
	 * Triggers the task monitor for the request id
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		FlexDeployTaskMonitor.singleton().triggerForRequestId(mRequestId);
	}


	/**
	 * Checks if another trigger notification is duplicate for the given request id
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof FlexDeployTaskMonitorTrigger) {
			FlexDeployTaskMonitorTrigger other = (FlexDeployTaskMonitorTrigger)pOtherTracker;
			// Trackers for the same request id are merged, so the monitor is triggered once per
			// request per commit; different ids each trigger it.
			if (FlexCommonUtils.areEqual(other.mRequestId, mRequestId)) {
				return (true);
			}
		}

		return super.isDuplicate(pOtherTracker);
	}

}
