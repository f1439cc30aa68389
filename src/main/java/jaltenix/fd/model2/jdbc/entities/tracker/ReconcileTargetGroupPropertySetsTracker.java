/*
 * Wakes the target group property set reconcile call in afterCommit rather than doing the work
 * itself, and reports any other tracker of this class as a duplicate, because no instance holds
 * state.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;

/**
 * {@link FlexDBRowCommitTracker} for ReconcileTargetGroupPropertySetsCall
 *
 * @see FlexDBRowCommitTracker
 * @see ReconcileTargetGroupPropertySetsCall
 */
public class ReconcileTargetGroupPropertySetsTracker extends FlexDBRowCommitTracker {


	/**
	 * Reconcile target group property sets
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		ReconcileTargetGroupPropertySetsCall.singleton().wakeup();
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof ReconcileTargetGroupPropertySetsTracker) {
			return (true);
		}

		// Trackers of other types are judged by the superclass rule.
		return super.isDuplicate(pOtherTracker);
	}

}
