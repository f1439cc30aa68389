/*
 * Drops cached URLs for one integration instance id from both the Git SCM integration and the
 * integration instance URL cache in afterCommit. Two trackers of this class are duplicates only
 * when their instance ids are equal, so trackers for different instances never match each other.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.git.GITSCM2Integration;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * {@link FlexDBRowCommitTracker} for build and source instance cache flush
 *
 * @see FlexDBRowCommitTracker
 * @see IntegrationInstanceURLCache
 */
public class IntegrationInstanceURLCacheClearTracker extends FlexDBRowCommitTracker {


	/**
	 * Instance id whose URL entries are cleared and which isDuplicate compares.
	 */
	private Long mInstanceId;


	/**
	 * Creates a new instance of <code>IntegrationInstanceURLCacheClearTracker</code> for a given instance id
	 */
	public IntegrationInstanceURLCacheClearTracker(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}


	/**
	 * Clears instance URL cache
	 */
	@Override
	public void afterCommit() {
		super.afterCommit();
		// The factory result for GIT is cast to GITSCM2Integration, and the cast throws
		// ClassCastException if another type comes back.
		GITSCM2Integration git2i = (GITSCM2Integration)SCM2IntegrationFactory.getInstance(SCMTypeEnum.GIT);
		git2i.clearUrlCache(mInstanceId);
		IntegrationInstanceURLCache.singleton().clear(mInstanceId);
	}


	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		if (pOtherTracker instanceof IntegrationInstanceURLCacheClearTracker) {
			IntegrationInstanceURLCacheClearTracker other = (IntegrationInstanceURLCacheClearTracker)pOtherTracker;
			// Example: trackers for instance 7 and 7 are duplicates; trackers for 7 and 8 are not.
			return (FlexCommonUtils.areEqual(mInstanceId, other.mInstanceId));
		}

		return super.isDuplicate(pOtherTracker);
	}

}
