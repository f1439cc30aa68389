/*
 * Records one workflow execution. It holds its own id and the ids that link it to a request,
 * folder, project, stream, project version, project workflow, workflow version, environment,
 * instance, parent execution, pre-deploy execution, sub-workflow and sync environment. It also
 * keeps a status, a free-text state, start and end times, a creator and a sub-workflow type. Every
 * field is a reference type and starts null, so an unset id reads as null rather than zero. The
 * class only stores values: its getters and setters do no checking, and nothing here moves the
 * status from one value to another.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.Timestamp;

public class WorkflowExecution extends BasePOJO
{

    /**
     * Pins the serialized form. Adding or removing fields changes that form, so objects already
     * stored or sent may no longer read back unless this number is handled deliberately.
     */
    private static final long                serialVersionUID             = -8777882290939011850L;

    protected Long                        mWorkflowExecutionID         = null;
    protected Long                        mWorkflowRequestID         = null;    
    protected Long                        mFolderID                   = null;
    protected Long                        mProjectID                   = null;    
    protected Long                        mProjectStreamID             = null;
    protected Long                        mProjectVersionID            = null;
    
    protected Long                        mProjectWorkflowID           = null;
    protected Long                        mWorkflowVersionID           = null;

    protected Long                        mEnvironmentID                   = null;
    protected Long                        mInstanceID                  = null;

    /**
     * Stored as given. Nothing here checks that it differs from this execution's own id or that it
     * points to an existing execution.
     */
    protected Long                        mParentWorkflowExecutionId   = null;

    /**
     * Holds one of the WorkflowExecutionStatusEnum constants, or null until set. It is kept apart
     * from mWorkflowState, and no code here keeps the two in step.
     */
    protected WorkflowExecutionStatusEnum mExecutionStatus             = null;
    /**
     * Free text with no fixed set of values enforced here. It is also one of the fields that
     * toString leaves out.
     */
    protected String                      mWorkflowState                  = null;    
    /**
     * The setters store the Timestamp reference itself and the getters return it. Because
     * Timestamp is mutable, a caller that changes the object it passed in or got back changes this
     * record too.
     */
    protected Timestamp                   mStartTime                   = null;
    protected Timestamp                   mEndTime                     = null;
    protected String                      mCreatedBy                   = null;

    /**
     * Has no explicit initializer, unlike the fields above, but Java still starts it at null.
     */
    protected Long                      mPreDeployWorkflowExecId;
    
    protected Long                        mSubWorkflowId;

    protected String                      mSubWorkflowType;
    
    /**
     * Private, unlike the protected fields, so subclasses can reach it only through its getter and
     * setter.
     */
    private Long                          mSyncEnvironmentId;
    
    /**
     * Prints the simple runtime class name, then a parenthesized list of name=value pairs, for
     * example "WorkflowExecution(mWorkflowExecutionID=7, mWorkflowRequestID=null, ...)". It leaves
     * out the workflow version id, state, start and end times, sub-workflow id and type, and sync
     * environment id, so executions that differ only in those print the same.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("mWorkflowExecutionID=").append(mWorkflowExecutionID);
        sb.append(", mWorkflowRequestID=").append(mWorkflowRequestID);
        sb.append(", mFolderID=").append(mFolderID);
        sb.append(", mProjectID=").append(mProjectID);
        sb.append(", mProjectStreamID=").append(mProjectStreamID);
        sb.append(", mProjectVersionID=").append(mProjectVersionID);        
        sb.append(", mProjectWorkflowID=").append(mProjectWorkflowID);
        sb.append(", mEnvironmentID=").append(mEnvironmentID);
        sb.append(", mInstanceID=").append(mInstanceID);
        sb.append(", mParentWorkflowExecutionId=").append(mParentWorkflowExecutionId);
        sb.append(", mExecutionStatus=").append(mExecutionStatus);
        sb.append(", mCreatedBy=").append(mCreatedBy);
        sb.append(", mPreDeployWorkflowExecId=").append(mPreDeployWorkflowExecId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Leaves every field null, so callers fill in the ids and status through setters.
     */
    public WorkflowExecution()
    {
    }

    /**
     * @param pWorkflowState the mWorkflowState to set
     */
    public void setWorkflowState(String pWorkflowState)
    {
        mWorkflowState = pWorkflowState;
    }

    /**
     * @return the mWorkflowState
     */
    public String getWorkflowState()
    {
        return mWorkflowState;
    }
    
    /**
     * @param pWorkflowExecutionID the mWorkflowExecutionID to set
     */
    public void setWorkflowExecutionID(Long pWorkflowExecutionID)
    {
        mWorkflowExecutionID = pWorkflowExecutionID;
    }

    public Long getWorkflowExecutionID()
    {
        return mWorkflowExecutionID;
    }

    /**
     * @param pWorkflowRequestID the mWorkflowRequestID to set
     */
    public void setWorkflowRequestID(Long pWorkflowRequestID)
    {
        mWorkflowRequestID = pWorkflowRequestID;
    }

    /**
     * @return the mWorkflowRequestID
     */
    public Long getWorkflowRequestID()
    {
        return mWorkflowRequestID;
    }

    /**
     * @param pFolderID the mFolderID to set
     */
    public void setFolderId(Long pFolderID)
    {
        mFolderID = pFolderID;
    }

    /**
     * @return the mFolderId
     */
    public Long getFolderId()
    {
        return mFolderID;
    }

    /**
     * @param pProjectID the mProjectID to set
     */
    public void setProjectID(Long pProjectID)
    {
        mProjectID = pProjectID;
    }

    /**
     * @return the mProjectID
     */
    public Long getProjectID()
    {
        return mProjectID;
    }

    /**
     * @param pProjectStreamID the mProjectStreamID to set
     */
    public void setProjectStreamID(Long pProjectStreamID)
    {
        mProjectStreamID = pProjectStreamID;
    }

    /**
     * @return the mProjectStreamID
     */
    public Long getProjectStreamID()
    {
        return mProjectStreamID;
    }

    /**
     * @param pProjectVersionID the mProjectVersionID to set
     */
    public void setProjectVersionID(Long pProjectVersionID)
    {
        mProjectVersionID = pProjectVersionID;
    }

    /**
     * @return the mProjectVersionID
     */
    public Long getProjectVersionID()
    {
        return mProjectVersionID;
    }

    /**
     * @param pProjectWorkflowID the mProjectWorkflowID to set
     */
    public void setProjectWorkflowID(Long pProjectWorkflowID)
    {
        mProjectWorkflowID = pProjectWorkflowID;
    }

    /**
     * @return the mProjectWorkflowID
     */
    public Long getProjectWorkflowID()
    {
        return mProjectWorkflowID;
    }

    public void setWorkflowVersionID(Long pWorkflowVersionID)
    {
        mWorkflowVersionID = pWorkflowVersionID;
    }

    public Long getWorkflowVersionID()
    {
        return mWorkflowVersionID;
    }

    /**
     * Like the other setters, it accepts null, which clears the link to a parent execution.
     */
    public void setParentWorkflowExecutionId(Long pParentWorkflowExecutionId)
    {
        mParentWorkflowExecutionId = pParentWorkflowExecutionId;
    }

    public Long getParentWorkflowExecutionId()
    {
        return mParentWorkflowExecutionId;
    }

    /**
     * @param pEnvironmentID the mEnvironmentID to set
     */
    public void setEnvironmentID(Long pEnvironmentID)
    {
        this.mEnvironmentID = pEnvironmentID;
    }

    /**
     * @return the mEnvironmentID
     */
    public Long getEnvironmentID()
    {
        return mEnvironmentID;
    }

    /**
     * @param pInstanceID the mInstanceID to set
     */
    public void setInstanceID(Long pInstanceID)
    {
        mInstanceID = pInstanceID;
    }

    /**
     * @return the mInstanceID
     */
    public Long getInstanceID()
    {
        return mInstanceID;
    }

    /**
     * @param pExecutionStatus the mExecutionStatus to set
     */
    public void setExecutionStatus(WorkflowExecutionStatusEnum pExecutionStatus)
    {
        mExecutionStatus = pExecutionStatus;
    }

    /**
     * @return the mExecutionStatus
     */
    public WorkflowExecutionStatusEnum getExecutionStatus()
    {
        return mExecutionStatus;
    }

    /**
     * @param pStartTime the mStartTime to set
     */
    public void setStartTime(Timestamp pStartTime)
    {
        mStartTime = pStartTime;
    }

    /**
     * @return the mStartTime
     */
    public Timestamp getStartTime()
    {
        return mStartTime;
    }

    /**
     * @param pEndTime the mEndTime to set
     */
    public void setEndTime(Timestamp pEndTime)
    {
        mEndTime = pEndTime;
    }

    /**
     * @return the mEndTime
     */
    public Timestamp getEndTime()
    {
        return mEndTime;
    }

    /**
     * @param pCreatedBy the createdBy to set
     */
    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    /**
     * @return the createdBy
     */
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    /**
     * @param pPreDeployWorkflowExecId the mPreDeployWorkflowExecId to set
     */
    public void setPreDeployWorkflowExecId(Long pPreDeployWorkflowExecId)
    {
        this.mPreDeployWorkflowExecId = pPreDeployWorkflowExecId;
    }

    /**
     * @return the mPreDeployWorkflowExecId
     */
    public Long getPreDeployWorkflowExecId()
    {
        return mPreDeployWorkflowExecId;
    }
    
    public void setSubWorkflowId(Long pSubWorkflowId)
    {
        this.mSubWorkflowId = pSubWorkflowId;
    }

    /**
     * @return the mSubWorkflowId
     */
    public Long getSubWorkflowId()
    {
        return mSubWorkflowId;
    }
    
    public void setSubWorkflowType(String pSubWorkflowType)
    {
        this.mSubWorkflowType = pSubWorkflowType;
    }

    /**
     * @return the mSubWorkflowType
     */
    public String getSubWorkflowType()
    {
        return mSubWorkflowType;
    }
    
    /**
     * @param pSyncEnvironmentId the mSyncEnvironmentId to set
     */
    public void setSyncEnvironmentId(Long pSyncEnvironmentId)
    {
        this.mSyncEnvironmentId = pSyncEnvironmentId;
    }

    /**
     * @return the mSyncEnvironmentId
     */
    public Long getSyncEnvironmentId()
    {
        return mSyncEnvironmentId;
    }    
}
