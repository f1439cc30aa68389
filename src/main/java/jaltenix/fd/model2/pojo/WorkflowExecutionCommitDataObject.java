package jaltenix.fd.model2.pojo;

/**
 * Objects to relate SCM Commit data to Workflow Execution entries.
 */
public class WorkflowExecutionCommitDataObject
    extends FlexDataObject
{
    /** Serial version. */
    private static final long serialVersionUID = 611935066423205541L;

    /** The ID of the Workflow Execution. */
    private Long mWorkflowExecutionId;

    /**
     * ID of the SCM commit linked to the workflow execution.
     */
    private Long mScmCommitId;

    /**
     * The pair of execution ID and commit ID forms the link; neither is checked for null here.
     */
    public Long getWorkflowExecutionId()
    {
        return mWorkflowExecutionId;
    }

    public void setWorkflowExecutionId( final Long pWorkflowExecutionId )
    {
        mWorkflowExecutionId = pWorkflowExecutionId;
    }

    public Long getScmCommitId()
    {
        return mScmCommitId;
    }

    public void setScmCommitId( final Long pScmCommitId )
    {
        mScmCommitId = pScmCommitId;
    }
}
