/*
 * Passes each stream id of one project to AsyncAPICall.processStreamInactivation in afterCommit,
 * one call per id in list order.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;

import java.util.List;

public class ProjectStreamInactivationTracker extends FlexDBRowCommitTracker {

	private Long mProjectId;
	private List<Long> mStreamIds;

	/**
	 * Creates a new instance of <code>ProjectStreamInactivationTracker</code>
	 */
	public ProjectStreamInactivationTracker(Long pProjectId, List<Long> pStreamId) {
		mProjectId = pProjectId;
		mStreamIds = pStreamId;
	}


	@Override
	public void afterCommit() {
		super.afterCommit();
		// A null list throws NullPointerException here, and an empty list makes no calls.
		for (Long streamId : mStreamIds)
		{
			AsyncAPICall.singleton().processStreamInactivation(mProjectId, streamId);
		}
	}

}
