/*
 * Holds what the dispatcher needs about one workflow execution: its status text, ids, environment,
 * instance, project and workflow type, and its request and project priorities. getDeployPriority
 * works out the effective priority used for sorting and dispatch, and the three match methods let
 * WorkflowExecutionDispatchByEnvironment compare a new item with running ones.
 */
package jaltenix.fd.model.pojos.workflowexecution.dispatch;

import jaltenix.fd.core.Project;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkflowExecutionDispatchItem extends BasePOJO
{
	private static final long serialVersionUID = -7397884036208318064L;
	/**
	 * The environment group compares this text with the name of WorkflowExecutionStatusEnum.Queued
	 * to decide between the queued and running lists.
	 */
	private String mExecutionStatus ;
	private Long mWorkflowExecutionId;
	private Long mWorkflowRequestId;
	private Integer mRequestPriority = null;  // null means that a requestPriority is not set for this request, so use the project priority
	private Project.ProjectWFTypeEnum mProjectWorkflowType;
	private Long mPipelineStageStepExecId;
	private Long mEnvironmentId;
	private String mEnvironmentName;
	private Long mInstanceId;
	private Long mProjectVersionId;
	private Project mProject;
	/**
	 * Used only when mRequestPriority is null.
	 */
	private Integer mProjectPriority = null;
	
	@Override
	public String toString()
	{
		// The leading spaces indent each item under its environment heading in the dispatch's
		// toString output.
		StringBuilder sb = new StringBuilder("     WorkflowExecutionDispatchItem - ");
		sb.append(getDeployPriority());
		sb.append(" - ");
		sb.append("WorkflowRequestId=").append(mWorkflowRequestId);
		sb.append(", WorkflowExecutionId=").append(mWorkflowExecutionId);
		sb.append(", WorkflowType=").append(mProjectWorkflowType);
		sb.append(", Project=").append(mProject);
		return sb.toString();
	}

	/**
	 * Returns the request priority if set, otherwise the project priority if set, otherwise the default priority 1.
	 */
	public int getDeployPriority()
	{
		// e.g. a null request with project 3 gives 3, request 2 with project 3 gives 2, and both
		// null gives 1; only null is skipped, so a set value of 0 or below is returned unchanged.
		if (mRequestPriority != null)
		{
			return mRequestPriority;
		}
		if (mProjectPriority != null)
		{
			return mProjectPriority;
		}
		return 1;
	}
	public void setExecutionStatus(String pExecutionStatus)
	{
		mExecutionStatus = pExecutionStatus;
	}
	public String getExecutionStatus()
	{
		return mExecutionStatus;
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		mWorkflowExecutionId = pWorkflowExecutionId;
	}
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		mWorkflowRequestId = pWorkflowRequestId;
	}
	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}
	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}
	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}
	public void setEnvironmentName(String pEnvironmentName)
	{
		mEnvironmentName = pEnvironmentName;
	}
	public String getEnvironmentName()
	{
		return mEnvironmentName;
	}
	public void setInstanceId(Long pInstanceId)
	{
		mInstanceId = pInstanceId;
	}
	public Long getInstanceId()
	{
		return mInstanceId;
	}
	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}
	public void setProject(Project pProject)
	{
		mProject = pProject;
	}
	public Project getProject()
	{
		return mProject;
	}
	public void setProjectPriority(Integer pProjectPriority)
	{
		mProjectPriority = pProjectPriority;
	}
	public Integer getProjectPriority()
	{
		return mProjectPriority;
	}
	public void setRequestPriority(Integer pRequestPriority)
	{
		mRequestPriority = pRequestPriority;
	}
	public Integer getRequestPriority()
	{
		return mRequestPriority;
	}
	public void setProjectWorkflowType(Project.ProjectWFTypeEnum pProjectWorkflowType)
	{
		mProjectWorkflowType = pProjectWorkflowType;
	}
	public Project.ProjectWFTypeEnum getProjectWorkflowType()
	{
		return mProjectWorkflowType;
	}

	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId)
	{
		this.mPipelineStageStepExecId = pPipelineStageStepExecId;
	}
	public Long getPipelineStageStepExecId()
	{
		return this.mPipelineStageStepExecId;
	}
	public boolean isDeployWorkflowExecution()
	{
		// Compares enum identity, so a null workflow type gives false rather than an exception.
		return Project.ProjectWFTypeEnum.DEPLOY == getProjectWorkflowType();
	}
	public boolean projectIdMatches(WorkflowExecutionDispatchItem pItem)
	{
		// Calls getProject on both items, so each must have a project set; the id comparison
		// itself goes through FlexCommonUtils.areEqual.
		return FlexCommonUtils.areEqual(getProject().getProjectId(), pItem.getProject().getProjectId());
	}
	public boolean projectVersionIdMatches(WorkflowExecutionDispatchItem pItem)
	{
		// Compares this item's own project version id, not one taken from its Project.
		return FlexCommonUtils.areEqual(getProjectVersionId(), pItem.getProjectVersionId());
	}
	public boolean instanceIdMatches(WorkflowExecutionDispatchItem pItem)
	{
		return FlexCommonUtils.areEqual(getInstanceId(), pItem.getInstanceId());
	}
}
