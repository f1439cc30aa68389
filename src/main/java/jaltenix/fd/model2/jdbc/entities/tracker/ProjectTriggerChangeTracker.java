/*
 * Adds its project id to the CI poller update cache in afterCommit. Two trackers of this class are
 * duplicates only for equal project ids, and other tracker types fall back to the superclass rule.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.UpdateForCIPollerCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for project trigger
 *
 * @see FlexDBRowCommitTracker
 * @see UpdateForCIPollerCache
 */
public class ProjectTriggerChangeTracker extends FlexDBRowCommitTracker {

	/**
	 * Project id passed to UpdateForCIPollerCache.addProject and compared in isDuplicate.
	 */
	private Long mProjectId;


	/**
	 * Creates a new instance of <code>ProjectTriggerChangeTracker</code>
	 */
	public ProjectTriggerChangeTracker(Long pProjectId) {
		mProjectId = pProjectId;
	}


	@Override
	public void afterCommit() {
		super.afterCommit();
		UpdateForCIPollerCache.singleton().addProject(mProjectId);
	}


	public Long getProjectId() {
		return mProjectId;
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof ProjectTriggerChangeTracker) {
			ProjectTriggerChangeTracker other = (ProjectTriggerChangeTracker)pOtherTracker;
			// Example: trackers for project 12 and 12 are duplicates; trackers for 12 and 13 are
			// not.
			return (FlexCommonUtils.areEqual(mProjectId, other.getProjectId()));
		}

		return super.isDuplicate(pOtherTracker);
	}

}
