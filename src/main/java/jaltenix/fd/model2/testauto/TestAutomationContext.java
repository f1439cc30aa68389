package jaltenix.fd.model2.testauto;

import java.util.ArrayList;
import java.util.List;

/**
 * Data POJO used for passing information for processing test automation filters
 */
public class TestAutomationContext {
    private Long mProjectId;
    private Long mProjectVersionId;
    private Long mOrginatingWorkflowExecutionId;
    private String mEnvironmentCode;
    private String mTargetGroupCode;
    private String mBranchName;
    private String mPackageName;
    /**
     * Starts as an empty list so callers can iterate and add without a null check. The setter
     * below keeps it non-null.
     */
    private List<String> mPackageObjectPaths = new ArrayList<>();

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
     * Sets the parent workflow execution id
     * @param pOrginatingWorkflowExecutionId the parent workflow execution id
     */
    public void setOrginatingWorkflowExecutionId(Long pOrginatingWorkflowExecutionId) {
        this.mOrginatingWorkflowExecutionId = pOrginatingWorkflowExecutionId;
    }

    /**
     * Gets the parent workflow execution id
     * @return the parent workflow execution id
     */
    public Long getOrginatingWorkflowExecutionId() {
        return mOrginatingWorkflowExecutionId;
    }

    /**
     * Sets the target environment code
     * @param pEnvironmentCode Target environment
     */
    public void setEnvironmentCode(String pEnvironmentCode) {
        this.mEnvironmentCode = pEnvironmentCode;
    }

    /**
     * Gets the target environment code
     * @return the target environment code
     */
    public String getEnvironmentCode() {
        return mEnvironmentCode;
    }

    /**
     * Sets the target group code
     * @param pTargetGroupCode Target group
     */
    public void setTargetGroupCode(String pTargetGroupCode) {
        this.mTargetGroupCode = pTargetGroupCode;
    }

    /**
     * Gets the target group code
     * @return the target group code
     */
    public String getTargetGroupCode() {
        return mTargetGroupCode;
    }

    /**
     * Sets the branch name
     * @param pBranchName Branch name
     */
    public void setBranchName(String pBranchName) {
        this.mBranchName = pBranchName;
    }

    /**
     * Gets the branch name
     * @return the branch name
     */
    public String getBranchName() {
        return mBranchName;
    }

    /**
     * Sets the package name
     * @param pPackageName Package name
     */
    public void setPackageName(String pPackageName) {
        this.mPackageName = pPackageName;
    }

    /**
     * Gets the package name
     * @return the package name
     */
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Sets the package object paths
     * @param pPackageObjectPaths Package object paths
     */
    public void setPackageObjectPaths(List<String> pPackageObjectPaths) {
        // A null argument is replaced by a fresh empty list, so getPackageObjectPaths never
        // returns null. A non-null list is stored as given, not copied, so later changes by the
        // caller show through here.
        if (pPackageObjectPaths == null) {
            mPackageObjectPaths = new ArrayList<>();
        } else {
            mPackageObjectPaths = pPackageObjectPaths;
        }
    }

    /**
     * Gets the package object paths
     * @return the package object paths
     */
    public List<String> getPackageObjectPaths() {
        // Returns the live list, not a copy. Changes made by the caller change this context.
        return mPackageObjectPaths;
    }

    /**
     * Adds a single package object path
     * @param pPath A package object path
     */
    public void addPackageObjectPath(String pPath) {
        // This guard only matters if the field could be null; the initializer and the setter
        // already keep it non-null.
        if (mPackageObjectPaths == null) {
            mPackageObjectPaths = new ArrayList<>();
        }
        // Duplicates and null paths are added as given, with no checks.
        mPackageObjectPaths.add(pPath);
    }
}
