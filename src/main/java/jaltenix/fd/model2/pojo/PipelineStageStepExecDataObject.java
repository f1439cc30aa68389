/*
 * Holds one step execution record as plain private fields, each with a public getter and setter.
 * Every setter stores its argument as given, with no checks, so any field may be null, and nothing
 * is computed or derived. Links to other records are kept as Long ids rather than object
 * references, and the four audit getters are marked read-only in the OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineStageStepExecDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; if instances are serialized, changing it makes earlier
	 * serialized copies fail to load with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1652326172295897746L;
	private Long mPipelineStageStepExecId;
	private String mReplyIdentifier;
	private String mActionBy;
	/**
	 * Timestamp fields hold the very reference passed to the setter, so a caller that later
	 * mutates that Timestamp also changes what the getter returns.
	 */
	private Timestamp mActionOn;
	private String mActionType;
	/**
	 * Boxed Integer so an unset priority stays null rather than defaulting to 0.
	 */
	private Integer mDeployPrioritySubmitted;
	private Timestamp mEndTime;
	private String mErrorMessage;
	private Long mPipelineStageExecId;
	private Long mPipelineStageStepId;
	private Timestamp mStartTime;
	/**
	 * The sequence is kept as a String, so when compared as text "10" sorts before "9"; convert it
	 * before relying on numeric order.
	 */
	private String mStepExecSequence;
	private String mStepExecStatus;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getPipelineStageStepExecId()
	{
		return mPipelineStageStepExecId;
	}
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId)
	{
		this.mPipelineStageStepExecId = pPipelineStageStepExecId;
	}
	public void setReplyIdentifier(String pReplyIdentifier)
	{
		this.mReplyIdentifier = pReplyIdentifier;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getReplyIdentifier()
	{
		return mReplyIdentifier;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getActionBy()
	{
		return mActionBy;
	}
	public void setActionBy(String pActionBy)
	{
		this.mActionBy = pActionBy;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getActionOn()
	{
		return mActionOn;
	}
	public void setActionOn(Timestamp pActionOn)
	{
		this.mActionOn = pActionOn;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getActionType()
	{
		return mActionType;
	}
	public void setActionType(String pActionType)
	{
		this.mActionType = pActionType;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Integer getDeployPrioritySubmitted()
	{
		return mDeployPrioritySubmitted;
	}
	public void setDeployPrioritySubmitted(Integer pDeployPrioritySubmitted)
	{
		this.mDeployPrioritySubmitted = pDeployPrioritySubmitted;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getEndTime()
	{
		return mEndTime;
	}
	public void setEndTime(Timestamp pEndTime)
	{
		this.mEndTime = pEndTime;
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
	public Long getPipelineStageExecId()
	{
		return mPipelineStageExecId;
	}
	public void setPipelineStageExecId(Long pPipelineStageExecId)
	{
		this.mPipelineStageExecId = pPipelineStageExecId;
	}
	public Long getPipelineStageStepId()
	{
		return mPipelineStageStepId;
	}
	public void setPipelineStageStepId(Long pPipelineStageStepId)
	{
		this.mPipelineStageStepId = pPipelineStageStepId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getStartTime()
	{
		return mStartTime;
	}
	public void setStartTime(Timestamp pStartTime)
	{
		this.mStartTime = pStartTime;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getStepExecSequence()
	{
		return mStepExecSequence;
	}
	public void setStepExecSequence(String pStepExecSequence)
	{
		this.mStepExecSequence = pStepExecSequence;
	}
	public String getStepExecStatus()
	{
		return mStepExecStatus;
	}
	public void setStepExecStatus(String pStepExecStatus)
	{
		this.mStepExecStatus = pStepExecStatus;
	}
	/**
	 * READ_ONLY tells OpenAPI clients that the value appears in responses but is not expected in
	 * requests; the public setter below still lets server code fill it, and the same holds for the
	 * other audit fields.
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
