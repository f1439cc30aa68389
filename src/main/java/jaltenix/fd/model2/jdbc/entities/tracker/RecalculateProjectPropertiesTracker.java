package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.jdbc.entities.worker.RecalculateProjectPropertiesWorker;

import java.util.Set;

/**
 * Row commit tracker for project properties recalculation
 *
 */
public class RecalculateProjectPropertiesTracker extends FlexDBRowCommitTracker {

	/**
	 * Set of project ids to recalculate; null means nothing is marked.
	 */
	private Set<Long> mProjectIds = null;


	/**
	 * Creates a new instance of <code>RecalculateProjectPropertiesTracker</code>
	 */
	public RecalculateProjectPropertiesTracker(Set<Long> pProjectIds) {
		mProjectIds = pProjectIds;
	}


	/**
	 * Forwards recalculation event for processing
	 *
	 * @see jaltenix.fd.model2.api.FlexDBRowCommitTracker#afterCommit()
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();

		// A null set skips the recalculation; a non-null set is handed to the worker as is.
		if (mProjectIds != null) {
			RecalculateProjectPropertiesWorker.singleton().markForRecalculate(mProjectIds);
		}
	}

}
