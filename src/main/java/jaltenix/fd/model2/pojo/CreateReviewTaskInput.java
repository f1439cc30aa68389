/*
 * Extends the human-task ids with a review group name, a project id, and the ids of a workflow
 * execution and a workflow request. Its toString lists the inherited ids first, then these four
 * fields.
 */
package jaltenix.fd.model2.pojo;

public class CreateReviewTaskInput extends CreateHumanTaskInput {
    private static final long serialVersionUID = 5715307550889663030L;

    private String mReviewGroup;
    private Long mProjectId;
    private Long mWorkflowExecutionId;
    private Long mWorkflowRequestId;

    public void setReviewGroup(String pReviewGroup) {
        this.mReviewGroup = pReviewGroup;
    }

    public String getReviewGroup() {
        return mReviewGroup;
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
        this.mWorkflowExecutionId = pWorkflowExecutionId;
    }

    public Long getWorkflowExecutionId() {
        return mWorkflowExecutionId;
    }

    public void setWorkflowRequestId(Long pWorkflowRequestId) {
        this.mWorkflowRequestId = pWorkflowRequestId;
    }

    public Long getWorkflowRequestId() {
        return mWorkflowRequestId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());

        sb.append(" [");
        // The base ids come first, so the appended fields must each start with ", " to join the
        // list the base method leaves open.
        debugString(sb);
        // The output order is ProjectId, ReviewGroup, WorkflowExecutionId, WorkflowRequestId,
        // which differs from the field declaration order. With project 5 and group "qa" it reads
        // "..., ProjectId=5, ReviewGroup=qa, WorkflowExecutionId=null, WorkflowRequestId=null ]".
        sb.append(", ProjectId=");
        sb.append(mProjectId);
        sb.append(", ReviewGroup=");
        sb.append(mReviewGroup);
        sb.append(", WorkflowExecutionId=");
        sb.append(mWorkflowExecutionId);        
        sb.append(", WorkflowRequestId=");
        sb.append(mWorkflowRequestId);
        sb.append(" ]");
        return sb.toString();
    }
}
