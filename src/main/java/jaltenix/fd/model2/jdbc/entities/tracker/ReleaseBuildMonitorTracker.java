package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;

/**
* post-commit tracker for release builds
* 
* @see FlexDBRowCommitTracker
*/
public class ReleaseBuildMonitorTracker extends FlexDBRowCommitTracker 
{
	/**
	 * Stored by the constructor but not used by afterCommit.
	 */
	private Long mReleaseDefId;
	private Long mReleaseSnapshotId;
	
	/**
	 * Creates a new instance of <code>ReleaseBuildMonitorTracker</code>
	 */
	public ReleaseBuildMonitorTracker(Long pReleaseDefId, Long pReleaseSnapshotId) 
	{
		mReleaseDefId=pReleaseDefId;
		mReleaseSnapshotId=pReleaseSnapshotId;
	}
		
	/**
	 * Activates the release build or release snapshot build monitor
	 */
	@Override
	public void afterCommit() 
	{
		super.afterCommit();
		
		// The snapshot id decides which monitor is triggered: null triggers the release build
		// monitor, and any value triggers the snapshot monitor. mReleaseDefId is not read here.
		if (mReleaseSnapshotId == null)
			//Activate the release build monitor
			ReleaseEventService.singleton().setTriggerBuildMonitor();
		else			
			//Activate the release snapshot build monitor
			ReleaseEventService.singleton().setTriggerBuildSnapshotMonitor();
	}
}
