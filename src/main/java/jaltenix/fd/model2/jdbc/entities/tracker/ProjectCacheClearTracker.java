/*
 * Clears the license project count and then the whole project cache in afterCommit, and reports
 * any other tracker of this class as a duplicate, because none carries per-instance data.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.LicenseCache;
import jaltenix.fd.model2.cache.ProjectCache;

/**
 * {@link ProjectCacheClearTracker} for project cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see ProjectCache
 */
public class ProjectCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears project cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		LicenseCache.singleton().clearProjectCount();
		ProjectCache.singleton().clear();
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof ProjectCacheClearTracker) {
			return (true);
		}

		// Trackers of other types are judged by the superclass rule.
		return super.isDuplicate(pOtherTracker);
	}

}
