/*
 * Extends the human-task ids with a pipeline role id and a stage execution status string. Its
 * toString reuses the inherited debugString, then appends these two fields before closing the
 * bracket.
 */
package jaltenix.fd.model2.pojo;

public class CreatePipelineTaskInput extends CreateHumanTaskInput {
    private static final long serialVersionUID = -5293152412477660386L;

    private Long mPipelineRoleId;
    private String mStageExecutionStatus;

    public void setPipelineRoleId(Long pPipelineRoleId) {
        this.mPipelineRoleId = pPipelineRoleId;
    }

    public Long getPipelineRoleId() {
        return mPipelineRoleId;
    }

    public void setStageExecutionStatus(String pStageExecutionStatus) {
        this.mStageExecutionStatus = pStageExecutionStatus;
    }

    public String getStageExecutionStatus() {
        return mStageExecutionStatus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());

        sb.append(" [");
        debugString(sb);
        // Starts with ", " because debugString ends with no separator. With role id 7 and no
        // status, the result ends "StepExecutionId=..., PipelineRoleId=7,
        // StageExecutionStatus=null ]".
        sb.append(", PipelineRoleId=");
        sb.append(mPipelineRoleId);
        sb.append(", StageExecutionStatus=");
        sb.append(mStageExecutionStatus);
        sb.append(" ]");
        return sb.toString();
    }

}
