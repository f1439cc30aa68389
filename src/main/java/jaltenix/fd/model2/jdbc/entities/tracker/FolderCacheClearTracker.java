package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.FolderPathCache;

/**
 * {@link FolderCacheClearTracker} for folder cache clear
 *
 * @see FlexDBRowCommitTracker
 * @see FolderPathCache
 */
public class FolderCacheClearTracker extends FlexDBRowCommitTracker {

	/**
	 * Clears folder cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		FolderPathCache.singleton().clear();
	}


	/**
	 * The folder path cache is cleared in full, so one tracker per commit is enough.
	 */
	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof FolderCacheClearTracker) {
			return (true);
		}

		return super.isDuplicate(pOtherTracker);
	}

}
