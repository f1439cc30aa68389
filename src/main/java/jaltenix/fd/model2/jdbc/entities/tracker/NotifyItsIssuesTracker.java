/*
 * Carries an environment id, a workflow type, a work item comments script and a map of issue
 * tracking systems keyed by Long, and passes itself to AsyncAPICall.notifyIssuesAsync in
 * afterCommit. There are no constructor arguments, so the four values come only through the
 * setters, and any value not set is still null when the tracker is handed on.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDataHolder;
import jaltenix.fd.model2.script.WorkItemCommentsScript;

import java.util.Map;

/**
 * {@link FlexDBRowCommitTracker} for {@link AsyncAPICall}
 *
 * @see FlexDBRowCommitTracker
 * @see AsyncAPICall
 */
public class NotifyItsIssuesTracker extends FlexDBRowCommitTracker {

	private Long mEnvironmentId;
	private Project.ProjectWFTypeEnum mWorkflowType;

	private WorkItemCommentsScript mScriptDataHolder;
    /**
     * The setter stores the caller's map by reference, so later changes the caller makes to that
     * map show through here.
     */
    private Map<Long, IssueTrackingSystemDataHolder> mIssueTrackingSystems;


	/**
	 * Notifies issue trackers
	 */
	@Override
	public void afterCommit() {
		// No isDuplicate override exists, so duplicate checks follow the superclass rule.
		super.afterCommit();
		// The tracker object itself is passed rather than its field values.
		AsyncAPICall.singleton().notifyIssuesAsync(this);
	}

	/**
	 * Populate further the data set info
	 */
	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	public void setWorkflowType(Project.ProjectWFTypeEnum pWorkflowType) {
		mWorkflowType = pWorkflowType;
	}
	public Project.ProjectWFTypeEnum getWorkflowType() {
		return mWorkflowType;
	}

	public void setScriptDataHolder(WorkItemCommentsScript pScriptDataHolder) {
		mScriptDataHolder = pScriptDataHolder;
	}
	public WorkItemCommentsScript getScriptDataHolder() {
		return mScriptDataHolder;
	}

	public void setIssueTrackingSystems(Map<Long, IssueTrackingSystemDataHolder> pIssueTrackingSystems) {
		mIssueTrackingSystems = pIssueTrackingSystems;
	}
	public Map<Long, IssueTrackingSystemDataHolder> getIssueTrackingSystems() {
		return mIssueTrackingSystems;
	}

}
