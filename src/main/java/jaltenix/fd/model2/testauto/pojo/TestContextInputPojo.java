package jaltenix.fd.model2.testauto.pojo;

/**
 * Holds the id-based inputs for a test context, unlike the code- and name-based fields of
 * TestAutomationContext.
 */
public class TestContextInputPojo {
    private Long mProjectId;
    private Long mProjectVersionId;
    private Long mBranchId;
    private Long mEnvironmentId;
    private Long mTargetGroupId;
    private Long mOrginatingWorkflowExecutionId;
    private String mPackageName;
    private String mTestName;

    /**
     * Sets the parent project id
     * @param pProjectId Parent project id
     */
    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }

    /**
     * Gets the parent project id
     * @return the parent project id
     */
    public Long getProjectId() {
        return mProjectId;
    }

    /**
     * Sets the parent project version id
     * @param pProjectVersionId the parent project version id
     */
    public void setProjectVersionId(Long pProjectVersionId) {
        this.mProjectVersionId = pProjectVersionId;
    }

    /**
     * Gets the parent project version id
     * @return the parent project version id
     */
    public Long getProjectVersionId() {
        return mProjectVersionId;
    }
    
    /**
     * @param pEnvironmentId the mEnvironmentId to set
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        this.mEnvironmentId = pEnvironmentId;
    }

    /**
     * @return the mEnvironmentId
     */
    public Long getEnvironmentId() {
        return mEnvironmentId;
    }
    
    /**
     * @param pTargetGroupId the mTargetGroupId to set
     */
    public void setTargetGroupId(Long pTargetGroupId) {
        this.mTargetGroupId = pTargetGroupId;
    }

    /**
     * @return the mTargetGroupId
     */
    public Long getTargetGroupId() {
        return mTargetGroupId;
    }

    /**
     * @param pBranchId the mBranchId to set
     */
    public void setBranchId(Long pBranchId) {
        this.mBranchId = pBranchId;
    }

    /**
     * @return the mBranchId
     */
    public Long getBranchId() {
        return mBranchId;
    }

    /**
     * @param pPackageName the mPackageName to set
     */
    public void setPackageName(String pPackageName) {
        this.mPackageName = pPackageName;
    }

    /**
     * @return the mPackageName
     */
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * @param pTestName the mTestName to set
     */
    public void setTestName(String pTestName) {
        this.mTestName = pTestName;
    }

    /**
     * @return the mTestName
     */
    public String getTestName() {
        return mTestName;
    }

    /**
     * Sets the parent workflow execution id
     *
     * @param pOrginatingWorkflowExecutionId the parent workflow execution id
     */
    public void setOrginatingWorkflowExecutionId(Long pOrginatingWorkflowExecutionId) {
        this.mOrginatingWorkflowExecutionId = pOrginatingWorkflowExecutionId;
    }

    /**
     * Gets the parent workflow execution id
     *
     * @return the parent workflow execution id
     */
    public Long getOrginatingWorkflowExecutionId() {
        return mOrginatingWorkflowExecutionId;
    }

    @Override
    public String toString() {
        // The prefix uses the identity hash rather than hashCode(), so it tells instances apart
        // even if equals and hashCode are overridden.
        String str = getClass().getName() + "@" + System.identityHashCode(this) + "-";
        // %d and %s both print "null" for null fields, so toString is safe to call on a partly
        // filled object.
        str = str + String.format(
                "mProjectId: %d, mProjectVersionId: %d, mBranchId: %d, mEnvironmentId: %d, mTargetGroupId: %d, "
                        + "mOrginatingWorkflowExecutionId: %d, mPackageName: %s, mTestName: %s",
                getProjectId(), getProjectVersionId(), getBranchId(), getEnvironmentId(), getTargetGroupId(),
                getOrginatingWorkflowExecutionId(), getPackageName(), getTestName());
        return str;
    }
}
