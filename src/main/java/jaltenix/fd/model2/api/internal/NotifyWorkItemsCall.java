package jaltenix.fd.model2.api.internal;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDataHolder;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;
import jaltenix.fd.model2.script.WorkItemCommentsScript;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Asynchronous call to notify Issue Tracking Systems.
 * 
 * @see AbstractAsyncAPICall
 */
public class NotifyWorkItemsCall extends AbstractAsyncAPICall<Object> {
	
	private static final String CLZ_NAM = NotifyWorkItemsCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private Long mEnvironmentId;
	private WorkItemCommentsScript mScriptDataHolder;
	private Map<Long, IssueTrackingSystemDataHolder> mIssueTrackingSystems;
	
	//============================================================================
	/** {@inheritDoc} 
	 * @see jaltenix.fd.model2.api.internal.AbstractAsyncAPICall#getUserProfile(jaltenix.ff.common.core.context.FlexContext) */
	@Override
	protected FlexUserProfile getUserProfile(FlexContext pContext) {
		final FlexUserProfile result = new FlexUserProfile();
		result.setUserName("workitemworker");
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public Object invokeMethod() throws Exception {
		final String methodName = "invokeMethod";
		try {
			notifyItsIssues();
		} catch (Exception ex) {
			LOG.logWarning(methodName, "Ignoring exception in " + methodName, ex);
		}
		return null;
	}
	
	//============================================================================

	/**
	 * Adds the configured comment and changes the status to the configured value
	 * for the work items of every issue tracking system.
	 */
	private void notifyItsIssues() {
		final String methodName = "notifyItsIssues";

		for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems.values()) {
			// notify all work items that belong to this ITS
			final Map<String, WorkItem> workItemNumbers = itsDetails.getWorkItemNumbers();

			// the workflow type decides between post deploy and post build settings
			boolean isDeployomentWorkflow = Project.ProjectWFTypeEnum.isDeployOrUtilityProjectWFType(mWorkflowType);

			final Collection<WorkItem> workItems = workItemNumbers.values();

			final ItsEnvConfigDataObject itsConfigForEnvironment = itsDetails.getItsEnvConfig(mEnvironmentId); 
			String changeStatusTo = isDeployomentWorkflow ? itsConfigForEnvironment.getPostDeployStatus() : itsConfigForEnvironment.getPostBuildStatus();

			String scriptCode = null;
			String comment = null;
			
			scriptCode = isDeployomentWorkflow ? itsConfigForEnvironment.getPostDeployComment() : itsConfigForEnvironment
					.getPostBuildComment();
			
			// determine what comment should exist (if any)

			if (FlexCommonUtils.isNotEmpty(scriptCode)) {
				WorkItemCommentsScript script = new WorkItemCommentsScript(scriptCode);
				script.setInputs(mScriptDataHolder);
				Object result = null;
				try {
					result = script.eval();
				} catch (Exception e) {
					// If exception is thrown while parsing the comment, likely comment does not have patterns 
					// and user intends to set the raw scriptcode as comment as-is.
					LOG.logInfo("notifyItsIssues",
							String.format("Could not evaluate comment pattern [%s]. Using raw scriptcode as if it were in quotes.",
									scriptCode), e);
					result = scriptCode;
				}
				comment = result != null? String.valueOf(result) : null;
			}

			if (FlexCommonUtils.isNotEmpty(comment) || FlexCommonUtils.isNotEmpty(changeStatusTo)) {
				int counter = 0;
				for (WorkItem workItem : workItems) {
					LOG.logFinest(methodName, "notify ticket {0}", new Object[] {workItem});
					// pause after every 25 tickets
					if (++counter >= 25) {
						counter = 0;
						try { 
							Thread.sleep(1000); 
						} catch (Exception ex) {
							LOG.logInfo(methodName, "Ignoring exception in sleep", ex);
						}
					}
					
					// add comment?
					if (FlexCommonUtils.isNotEmpty(comment)) {
						try {
							LOG.logFinest(methodName, "Add comment {0} for ticket {1}", new Object[] {comment, workItem.getNumber()});
							workItem.addComment(comment);
						} catch (Exception ex) {
							LOG.logInfo(methodName, "Failed to add comment [" + comment + "] on ticket [" +
									workItem.getNumber() + "]", ex);
						}
					}
					
					// change status?
					if (FlexCommonUtils.isNotEmpty(changeStatusTo)) {
						try {
							LOG.logFinest(methodName, "Change status to {0} for ticket {1}", new Object[] {changeStatusTo, workItem.getNumber()});
							workItem.changeStatus(changeStatusTo);
						} catch (Exception ex) {
							LOG.logInfo(methodName, "Failed to change status to [" + changeStatusTo + "] for ticket [" +
									workItem.getNumber() + "]", ex);
						}
					}
				}
			}
		}
	}

	//============================================================================
	/** Sets the environment id
	 * @param pEnvironmentId the mEnvironmentId to set */
	public void setEnvironmentId(Long pEnvironmentId) {
		this.mEnvironmentId = pEnvironmentId;
	}

	/** Gets the environment id
	 * @return the mEnvironmentId */
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	/** Holds workflowtype. */
	private Project.ProjectWFTypeEnum mWorkflowType;
	public void setWorkflowType(Project.ProjectWFTypeEnum pWorkflowType) {
		mWorkflowType = pWorkflowType;
	}
	public Project.ProjectWFTypeEnum getWorkflowType() {
		return mWorkflowType;
	}

	/** Set the details of change comment Pattern input data holder.
	 * @param pScriptDataHolder the mScriptDataHolder to set */
	public void setScriptDataHolder(WorkItemCommentsScript pScriptDataHolder) {
		this.mScriptDataHolder = pScriptDataHolder;
	}

	/** Getter for comment pattern input data holder
	 * @return the mScriptDataHolder */
	public WorkItemCommentsScript getScriptDataHolder() {
		return mScriptDataHolder;
	}

	/** Set the details of ITS.
	 * @param pIssueTrackingSystems the mIssueTrackingSystems to set */
	public void setIssueTrackingSystems(Map<Long, IssueTrackingSystemDataHolder> pIssueTrackingSystems) {
		this.mIssueTrackingSystems = pIssueTrackingSystems;
	}

	/** Getter for ITS details data holder
	 * @return the mIssueTrackingSystems */
	public Map<Long, IssueTrackingSystemDataHolder> getIssueTrackingSystems() {
		return mIssueTrackingSystems;
	}


}
