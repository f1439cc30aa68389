package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ReleaseWorkflowRequestInput extends BasePOJO {
    /**
     * Fixed serialization id; changing it makes existing serialized instances unreadable.
     */
    private static final long serialVersionUID = -702218821054873763L;

    /**
     * All ids and the priority are wrapper types and start null; a caller must distinguish unset
     * values from real ones.
     */
    private Long mRelDefinitionId;
    private Long mPipelineStageExecId;
    private Long mStageStepExecId;
    private Long mRelSnapshotId;
    private Integer mDeployPriority;
    /**
     * Both flags default to false until explicitly set.
     */
    private boolean mNoInstanceMapped;
    private boolean mTestExist;

    /**
     * Set the release definition id.
     * @param pRelDefinitionId release definition id
     */
    public void setRelDefinitionId(Long pRelDefinitionId) {
        mRelDefinitionId = pRelDefinitionId;
    }
        
    /**
     * @return release definition id
     */
    public Long getRelDefinitionId() {
        return mRelDefinitionId;
    }

    /**
     * Set the stage step exec id.
     * @param pStageStepExecId  the stage step exec id
     */
    public void setStageStepExecId(Long pStageStepExecId) {
        mStageStepExecId = pStageStepExecId;
    }
    
    /**
     * @return the stage step exec id
     */
    public Long getStageStepExecId() {
        return mStageStepExecId;
    }
        
    /**
     * Set the release id.
     * @param pRelSnapshotId the release id
     */
    public void setRelSnapshotId(Long pRelSnapshotId) {
            // Stores the snapshot id as given; null is kept and means no snapshot is attached.
            mRelSnapshotId = pRelSnapshotId;
    }
        
    /**
     * @return the release id
     */
    public Long getRelSnapshotId() {
            return mRelSnapshotId;
    }
        
    /**
     * Set the deploy priority.
     * @param pDeployPriority deploy priority 
     */
    public void setDeployPriority(Integer pDeployPriority) {
        // Kept as Integer so an unset priority stays null instead of reading as zero.
        mDeployPriority = pDeployPriority;
    }

    /**
     * @return deploy priority
     */
    public Integer getDeployPriority() {
        return mDeployPriority;
    }

    /**
     * Set the pipeline stage exec id.
     * @param pPipelineStageExecId pipeline stage exec id
     */
    public void setPipelineStageExecId(Long pPipelineStageExecId) {
        mPipelineStageExecId = pPipelineStageExecId;
    }

    /**
     * @return pipeline stage exec id
     */
    public Long getPipelineStageExecId() {
        return mPipelineStageExecId;
    }

    /**
     * Set noInstanceMapped flag.
     * @param pNoInstanceMapped noInstanceMapped flag
     */
    public void setNoInstanceMapped(boolean pNoInstanceMapped) {
        mNoInstanceMapped = pNoInstanceMapped;
    }

    /**
     * @return mNoInstanceMapped flag
     */
    public boolean isNoInstanceMapped() {
        return mNoInstanceMapped;
    }

    /**
     * Set testExist flag.
     * @param pTestExist testExist flag
     */
    public void setTestExist(boolean pTestExist) {
        mTestExist = pTestExist;
    }

    /**
     * @return testExist flag
     */
    public boolean isTestExist() {
        return mTestExist;
    }
}
