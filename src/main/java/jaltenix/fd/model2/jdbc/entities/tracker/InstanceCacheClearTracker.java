/*
 * Clears the whole instance cache and the license instance count in afterCommit; isDuplicate
 * reports any other tracker of this class as a duplicate, because no instance carries its own
 * data.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.LicenseCache;

/**
 * {@link InstanceCacheClearTracker} for instance cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see InstanceCache
 */
public class InstanceCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears instance cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		InstanceCache.singleton().clear();
		LicenseCache.singleton().clearInstanceCount();
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof InstanceCacheClearTracker) {
			return (true);
		}

		// Trackers of other types are judged by the superclass rule.
		return super.isDuplicate(pOtherTracker);
	}

}
