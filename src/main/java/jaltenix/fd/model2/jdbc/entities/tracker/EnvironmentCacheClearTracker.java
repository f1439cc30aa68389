/*
 * Clears the whole environment cache and the license cache's environment count in afterCommit, and
 * reports any other tracker of this class as a duplicate, because these trackers hold no fields
 * that could differ.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.LicenseCache;

/**
 * {@link FlexDBRowCommitTracker} for environment cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see EnvironmentCache
 */
public class EnvironmentCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears environment cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		EnvironmentCache.singleton().clear();
		LicenseCache.singleton().clearEnvironmentCount();
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof EnvironmentCacheClearTracker) {
			return (true);
		}

		// Trackers of other types are judged by the superclass rule.
		return super.isDuplicate(pOtherTracker);
	}

}
