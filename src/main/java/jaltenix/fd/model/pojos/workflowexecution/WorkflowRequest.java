/*
 * Carries one workflow request as a mutable bean of nullable fields: ids of the request, folder,
 * project and its version, workflow, environment, stream, group, release and pipeline stage, plus
 * deployment flags, strategy, weights, route rule, flex field values, status and audit data. The
 * setters store values without checks, except setStatus, which parses a name into
 * RequestStatusEnum. The getters return the stored references, so the flex field map is shared
 * with whoever set it. No call order is required, and any field that is not set stays null.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.enums.DeploymentStrategyEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.Timestamp;
import java.util.Map;

public class WorkflowRequest extends BasePOJO
{
	/**
	 * Fixes the version id of the serialized form; changing it makes Java serialization reject
	 * instances serialized under the old value.
	 */
	private static final long serialVersionUID = 9187418074819779524L;
	
	public static final long NO_OVERRIDE = 0L;
	
    /**
     * Every field below uses a wrapper or reference type, so null means "not set" rather than zero
     * or false.
     */
    protected Long mWFRequestId ;
    protected Long mFolderRequestId ;
    protected Long mProjectId ;
    protected Long mProjectVersionId ;
    protected Long mFolderId ;
    protected String mFolderName ;
    protected Long mProjectWorkflowId;
    protected Long mEnvironmentId;
    protected Long mFolderVersionId;
    protected Long mProjectStreamId;
    protected Boolean mForceDeploy ;
    protected Boolean mIsException ;
    protected Boolean mStopOnPkgError ;
    protected Long mGroupRequestId;
    protected Long mWFOverrideVersion;
    protected Timestamp mRequestedStartTime;
    protected String CreatedBy ;
	/**
	 * Maps each flex field name to its value; setFlexFieldValues stores the caller's map by
	 * reference and does not copy it.
	 */
	protected Map<String,PropertyValue> mFlexFieldValues;
    /**
     * The explicit null initialisers here and on the release ids only restate the default; the
     * status stays null until setStatus succeeds.
     */
    protected RequestStatusEnum mStatus = null ;
    protected String UpdatedBy ;
    protected Timestamp UpdateOn ;
    protected Long mReleaseDefinitionId = null ;
    protected Long mReleaseSnapshotId = null ;
    protected String mCMSIssues ;
    protected DeploymentStrategyEnum mDeploymentStrategy;
    protected String mOldWeight;
    protected String mNewWeight;
    protected String mRouteRule;
    protected Boolean mFinishDeployment;
    protected Long mPipelineStageExecId ;
    protected Long mPipelineStageStepExecId ;
    protected Long mPreDeployWorkflowExecId ;
    protected Timestamp mPredeployRequestedStartTime ;

    public void setCMSIssues(String pCMSIssues)
    {
    	mCMSIssues = pCMSIssues;
    }
    public String getCMSIssues()
    {
    	return mCMSIssues;
    }
    
    @Override
	public String toString()
	{
		// Prints only identifier fields and leaves out the folder name, flags, status and audit
		// data; a null id prints as the text null, e.g. WorkflowRequest(mWFRequestId=5,
		// mFolderRequestId=null, ...). getSimpleName reports the runtime class, so a subclass
		// prints its own name.
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("mWFRequestId=").append(mWFRequestId);
		sb.append(", mFolderRequestId=").append(mFolderRequestId);
		sb.append(", mProjectId=").append(mProjectId);
		sb.append(", mProjectVersionId=").append(mProjectVersionId);
		sb.append(", mFolderId=").append(mFolderId);
		sb.append(", mProjectWorkflowId=").append(mProjectWorkflowId);
		sb.append(", mEnvironmentId=").append(mEnvironmentId);
		sb.append(", mFolderVersionId=").append(mFolderVersionId);
		sb.append(", mProjectStreamId=").append(mProjectStreamId);
		sb.append(", mReleaseDefinitionId=").append(mReleaseDefinitionId);
		sb.append(", mReleaseSnapshotId=").append(mReleaseSnapshotId);
		sb.append(")");
		return sb.toString();
	}
	public void setProjectWorkflowId(Long pProjectWorkflowId)
	{
		mProjectWorkflowId = pProjectWorkflowId;
	}
	public Long getProjectWorkflowId()
	{
		return mProjectWorkflowId;
	}
	public void setProjectStreamId(Long pProjectStreamId)
	{
		mProjectStreamId = pProjectStreamId;
	}
	public Long getProjectStreamId()
	{
		return mProjectStreamId;
	}
	public void setWFOverrideVersion(Long pWFOverrideVersion)
	{
		mWFOverrideVersion = pWFOverrideVersion;
	}
	public Long getWFOverrideVersion()
	{
		return mWFOverrideVersion;
	}
	public void setWFRequestId(Long pWFRequestId)
	{
		mWFRequestId = pWFRequestId;
	}
	public Long getWFRequestId()
	{
		return mWFRequestId;
	}
	public void setFolderId(Long pFolderId)
	{
		mFolderId = pFolderId;
	}
	public Long getFolderId()
	{
		return mFolderId;
	}
	public void setFolderName(String pFolderName)
	{
		mFolderName = pFolderName;
	}
	public String getFolderName()
	{
		return mFolderName;
	}
	public void setForceDeploy(Boolean pForceDeploy)
	{
		mForceDeploy = pForceDeploy;
	}
	public Boolean getForceDeploy()
	{
		return mForceDeploy;
	}

	public void setProjectId(Long pProjectId)
	{
		mProjectId = pProjectId;
	}
	public Long getProjectId()
	{
		return mProjectId;
	}
	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}
	public void setFolderVersionId(Long pFolderVersionId)
	{
		mFolderVersionId = pFolderVersionId;
	}

	public Long getFolderVersionId()
	{
		return mFolderVersionId;
	}
	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	public void setFolderRequestId(Long pFolderRequestId)
	{
		mFolderRequestId = pFolderRequestId;
	}
	public Long getFolderRequestId()
	{
		return mFolderRequestId;
	}

	public void setIsException(Boolean pIsException)
	{
		mIsException = pIsException;
	}
	/**
	 * Returns the wrapper, so a caller that unboxes it to boolean gets a NullPointerException when
	 * the flag was never set.
	 */
	public Boolean isException()
	{
		return mIsException;
	}
	public void setStopOnPkgError(Boolean pStopOnPkgError)
	{
		mStopOnPkgError = pStopOnPkgError;
	}
	public Boolean getStopOnPkgError()
	{
		return mStopOnPkgError;
	}

	public void setGroupRequestId(Long pGroupRequestId)
	{
		mGroupRequestId = pGroupRequestId;
	}
	public Long getGroupRequestId()
	{
		return mGroupRequestId;
	}

	public void setRequestedStartTime(Timestamp pRequestedStartTime)
	{
		mRequestedStartTime = pRequestedStartTime;
	}
	public Timestamp getRequestedStartTime()
	{
		return mRequestedStartTime;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		CreatedBy = pCreatedBy;
	}
	public String getCreatedBy()
	{
		return CreatedBy;
	}
	/**
	 * Keeps the caller's map itself, so later changes to that map show through getFlexFieldValues.
	 */
	public void setFlexFieldValues(Map<String, PropertyValue> pFlexFieldValues)
	{
		this.mFlexFieldValues = pFlexFieldValues;
	}
	public Map<String, PropertyValue> getFlexFieldValues()
	{
		return this.mFlexFieldValues;
	}
	/**
	 * Parses the name with RequestStatusEnum.valueOf, so the text must match a constant exactly,
	 * including case. An unknown name throws IllegalArgumentException and null throws
	 * NullPointerException; in both cases the previous status is kept.
	 */
	public void setStatus(String pStatus)
	{
		mStatus = RequestStatusEnum.valueOf(pStatus);
	}
	/**
	 * Typed getter paired with a String setter, whereas WorkflowRequestStatus takes the enum
	 * directly in its setter.
	 */
	public RequestStatusEnum getStatus()
	{
		return( mStatus );
	}
	public void setUpdatedBy(String pUpdatedBy)
	{
		UpdatedBy = pUpdatedBy;
	}
	public String getUpdatedBy()
	{
		return UpdatedBy;
	}
	public void setUpdateOn(Timestamp pUpdateOn)
	{
		UpdateOn = pUpdateOn;
	}
	public Timestamp getUpdateOn()
	{
		return UpdateOn;
	}

	public void setReleaseDefinitionId(Long pReleaseDefinitionId)
	{
		mReleaseDefinitionId = pReleaseDefinitionId ;
	}
	public Long getReleaseDefinitionId()
	{
		return mReleaseDefinitionId ;
	}
	public void setReleaseSnapshotId(Long pReleaseSnapshotId)
	{
		mReleaseSnapshotId = pReleaseSnapshotId ;
	}
	public Long getReleaseSnapshotId()
	{
		return mReleaseSnapshotId ;
	}
	public void setDeploymentStrategy(DeploymentStrategyEnum pDeploymentStrategy)
	{
		mDeploymentStrategy = pDeploymentStrategy ;
	}
	public DeploymentStrategyEnum getDeploymentStrategy()
	{
		return mDeploymentStrategy ;
	}
	/**
	 * The old and new weights are kept as plain text; nothing here parses or range-checks them.
	 */
	public void setOldWeight(String pOldWeight)
	{
		mOldWeight = pOldWeight ;
	}
	public String getOldWeight()
	{
		return mOldWeight ;
	}
	public void setNewWeight(String pNewWeight)
	{
		mNewWeight = pNewWeight ;
	}
	public String getNewWeight()
	{
		return mNewWeight ;
	}
	public void setRouteRule(String pRouteRule)
	{
		mRouteRule = pRouteRule ;
	}
	public String getRouteRule()
	{
		return mRouteRule ;
	}
	public void setFinishDeployment(Boolean pFinishDeployment)
	{
		mFinishDeployment = pFinishDeployment;
	}
	public Boolean getFinishDeployment()
	{
		return mFinishDeployment;
	}
	public void setPipelineStageExecId(Long pPipelineStageExecId)
	{
		mPipelineStageExecId = pPipelineStageExecId ;
	}
	public Long getPipelineStageExecId()
	{
		return mPipelineStageExecId;
	}
	public void setPipelineStageStepExecId(Long pPipelineStageStepExecId)
	{
		mPipelineStageStepExecId = pPipelineStageStepExecId ;
	}
	public Long getPipelineStageStepExecId()
	{
		return mPipelineStageStepExecId;
	}
	public void setPreDeployWorkflowExecId(Long pPreDeployWorkflowExecId)
	{
		mPreDeployWorkflowExecId = pPreDeployWorkflowExecId ;
	}
	public Long getPreDeployWorkflowExecId()
	{
		return mPreDeployWorkflowExecId;
	}
	public void setPredeployRequestedStartTime(Timestamp pPredeployStartTime)
	{
		mPredeployRequestedStartTime = pPredeployStartTime;
	}
	public Timestamp getPredeployRequestedStartTime()
	{
		return mPredeployRequestedStartTime;
	}
}
