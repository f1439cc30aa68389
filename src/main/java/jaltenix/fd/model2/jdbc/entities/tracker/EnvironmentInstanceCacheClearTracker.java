package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;

/**
 * {@link EnvironmentInstanceCacheClearTracker} for environment instance cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see EnvironmentInstanceCache
 */
public class EnvironmentInstanceCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears instance and environment instance caches
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		// Clears the instance cache as well as the environment instance cache.
		InstanceCache.singleton().clear();
		EnvironmentInstanceCache.singleton().clear();
	}


	/**
	 * Both caches are cleared in full, so a second tracker of this type would only repeat the
	 * work.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof EnvironmentInstanceCacheClearTracker) {
			return (true);
		}

		return super.isDuplicate(pOtherTracker);
	}

}
