/*
 * Records one workflow request tied to a step execution, held as plain fields with direct getters
 * and setters and no checks, so any field may be left null. It links outward only through Long
 * ids: mPipelineStageStepExecId has the same name as the primary id of
 * PipelineStageStepExecDataObject, and the project, project version and workflow request are
 * referenced the same way. The four audit getters are marked read-only in the OpenAPI schema,
 * while their setters stay public.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageStepExecWfrqDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; it only needs to stay stable, and its sign does not matter.
	 */
	private static final long serialVersionUID = -1649941488511249608L;
	private Long mPipelineStageStepExeWfrqid;
	/**
	 * Boxed so that a missing priority is null rather than 0; it is a separate field from
	 * deployPrioritySubmitted on the step execution record.
	 */
	private Integer mDeployPriority;
	private String mErrorMessage;
	private Long mPipelineStageStepExecId;
	private Long mProjectId;
	private Long mProjectVersionId;
	/**
	 * Status is free text, and this class enforces no set of allowed values.
	 */
	private String mSubmitStatus;
	private Long mWorkflowRequestId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getPipelineStageStepExeWfrqid()
	{
		return mPipelineStageStepExeWfrqid;
	}
	public void setPipelineStageStepExeWfrqid(Long pPipelineStageStepExeWfrqid)
	{
		this.mPipelineStageStepExeWfrqid = pPipelineStageStepExeWfrqid;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Integer getDeployPriority()
	{
		return mDeployPriority;
	}
	public void setDeployPriority(Integer pDeployPriority)
	{
		this.mDeployPriority = pDeployPriority;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getErrorMessage()
	{
		return mErrorMessage;
	}
	public void setErrorMessage(String pErrorMessage)
	{
		this.mErrorMessage = pErrorMessage;
	}
	public Long getPipelineStageStepExecId()
	{
		return mPipelineStageStepExecId;
	}
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId)
	{
		this.mPipelineStageStepExecId = pPipelineStageStepExecId;
	}
	public Long getProjectId()
	{
		return mProjectId;
	}
	public void setProjectId(Long pProjectId)
	{
		this.mProjectId = pProjectId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}
	public void setProjectVersionId(Long pProjectVersionId)
	{
		this.mProjectVersionId = pProjectVersionId;
	}
	public String getSubmitStatus()
	{
		return mSubmitStatus;
	}
	public void setSubmitStatus(String pSubmitStatus)
	{
		this.mSubmitStatus = pSubmitStatus;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}
	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		this.mWorkflowRequestId = pWorkflowRequestId;
	}
	/**
	 * Read-only in the OpenAPI schema only: code can still call setCreatedOn, and the same holds
	 * for the other audit getters below.
	 */
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public String getCreatedBy()
	{
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.mUpdatedOn = pUpdatedOn;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public String getUpdatedBy()
	{
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy)
	{
		this.mUpdatedBy = pUpdatedBy;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mVersionNumber = pVersionNumber;
	}

}
