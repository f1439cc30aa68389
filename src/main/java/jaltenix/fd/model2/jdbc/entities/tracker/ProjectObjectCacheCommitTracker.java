package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for {@link ProjectObjectCache} clear
 *
 * @see FlexDBRowCommitTracker
 * @see ProjectObjectCache
 */
public class ProjectObjectCacheCommitTracker extends FlexDBRowCommitTracker {

	/**
	 * Id of the project whose object cache entry is cleared; also the duplicate key.
	 */
	private Long mProjectId;


	/**
	 * Creates a new instance of <code>ProjectObjectCacheCommitTracker</code> using given project id
	 */
	public ProjectObjectCacheCommitTracker(Long pProjectId) {
		mProjectId = pProjectId;
	}


	/**
	 * Returns project id
	 */
	public Long getProjectId() {
		return mProjectId;
	}


	/**
	 * Clears project object cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();

		ProjectObjectCache.singleton().clear(getProjectId());
	}


	/**
	 * Merged per project id; each distinct project gets its own clear.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof ProjectObjectCacheCommitTracker) {
			ProjectObjectCacheCommitTracker other = (ProjectObjectCacheCommitTracker)pOtherTracker;
			return (FlexCommonUtils.areEqual(mProjectId, other.getProjectId()));
		}

		return super.isDuplicate(pOtherTracker);
	}

}
