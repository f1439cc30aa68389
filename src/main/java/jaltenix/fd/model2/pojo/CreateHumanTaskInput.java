/*
 * Holds eight nullable Long ids that place a human task within its environment, release
 * definition, snapshot, stage execution, gate, gate execution, step and step execution. toString
 * wraps the debugString output in the runtime class's simple name and brackets. Subclasses call
 * the protected debugString from their own toString to list these ids first, then append their own
 * fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class CreateHumanTaskInput extends BasePOJO {
    private static final long serialVersionUID = 6916050983485368966L;

    private Long mEnvironmentId;
    private Long mReleaseDefinitionId;
    private Long mSnapshotId;
    private Long mStageExecutionId;
    private Long mGateId;
    private Long mGateExecutionId;
    private Long mStepId;
    private Long mStepExecutionId;

    public void setEnvironmentId(Long pEnvironmentId) {
        this.mEnvironmentId = pEnvironmentId;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    public void setReleaseDefinitionId(Long pReleaseDefinitionId) {
        this.mReleaseDefinitionId = pReleaseDefinitionId;
    }

    public Long getReleaseDefinitionId() {
        return mReleaseDefinitionId;
    }

    public void setSnapshotId(Long pSnapshotId) {
        this.mSnapshotId = pSnapshotId;
    }

    public Long getSnapshotId() {
        return mSnapshotId;
    }

    public void setStageExecutionId(Long pStageExecutionId) {
        this.mStageExecutionId = pStageExecutionId;
    }

    public Long getStageExecutionId() {
        return mStageExecutionId;
    }

    public void setGateId(Long pGateId) {
        this.mGateId = pGateId;
    }

    public Long getGateId() {
        return mGateId;
    }

    public void setGateExecutionId(Long pGateExecutionId) {
        this.mGateExecutionId = pGateExecutionId;
    }

    public Long getGateExecutionId() {
        return mGateExecutionId;
    }

    public void setStepId(Long pStepId) {
        this.mStepId = pStepId;
    }

    public Long getStepId() {
        return mStepId;
    }

    public void setStepExecutionId(Long pStepExecutionId) {
        this.mStepExecutionId = pStepExecutionId;
    }

    public Long getStepExecutionId() {
        return mStepExecutionId;
    }

    @Override
    public String toString() {
        // Uses the runtime simple name, so the prefix names the subclass when a subclass relies on
        // this method.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());

        sb.append(" [");
        debugString(sb);
        // The closing bracket has a leading space. With all ids null the result is
        // "CreateHumanTaskInput [EnvironmentId=null, ReleaseDefinitionId=null, ...,
        // StepExecutionId=null ]".
        sb.append(" ]");
        return sb.toString();
    }

    /**
     * Appends the eight id pairs in a fixed order with no brackets and no leading or trailing
     * separator. Callers must open the bracket first and start any extra field with ", ". Null ids
     * print as "null".
     */
    protected void debugString(StringBuilder pSB) {
        pSB.append("EnvironmentId=");
        pSB.append(mEnvironmentId);
        pSB.append(", ReleaseDefinitionId=");
        pSB.append(mReleaseDefinitionId);
        pSB.append(", SnapshotId=");
        pSB.append(mSnapshotId);
        pSB.append(", StageExecutionId=");
        pSB.append(mStageExecutionId);
        pSB.append(", GateId=");
        pSB.append(mGateId);
        pSB.append(", GateExecutionId=");
        pSB.append(mGateExecutionId);
        pSB.append(", StepId=");
        pSB.append(mStepId);
        pSB.append(", StepExecutionId=");
        pSB.append(mStepExecutionId);
    }
}
