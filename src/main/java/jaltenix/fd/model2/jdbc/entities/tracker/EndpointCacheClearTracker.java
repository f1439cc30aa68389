package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.LicenseCache;

/**
 * {@link EndpointCacheClearTracker} for endpoint cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see LicenseCache
 */
public class EndpointCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears endpoint count in the license cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		LicenseCache.singleton().clearEndpointCount();
	}


	/**
	 * Every instance clears the same global count, so any two are duplicates and one per commit is
	 * enough.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof EndpointCacheClearTracker) {
			return (true);
		}

		return super.isDuplicate(pOtherTracker);
	}

}
