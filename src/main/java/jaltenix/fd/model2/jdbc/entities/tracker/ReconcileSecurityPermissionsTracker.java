/*
 * Wakes the security permission reconcile call in afterCommit instead of reconciling inline, and
 * treats any two trackers of this class as duplicates, because they hold no fields.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;

/**
 * {@link FlexDBRowCommitTracker} for ReconcileSecurityPermissionsCall
 *
 * @see FlexDBRowCommitTracker
 * @see ReconcileSecurityPermissionsCall
 */
public class ReconcileSecurityPermissionsTracker extends FlexDBRowCommitTracker {

	/**
	 * Reconcile security permissions
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		ReconcileSecurityPermissionsCall.singleton().wakeup();
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof ReconcileSecurityPermissionsTracker) {
			return (true);
		}

		// Trackers of other types are judged by the superclass rule.
		return super.isDuplicate(pOtherTracker);
	}

}
