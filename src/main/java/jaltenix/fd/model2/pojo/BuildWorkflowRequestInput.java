/*
 * Carries the parameters of a build workflow request: project stream id, release definition id,
 * package name, work item numbers and build file inputs, on top of what WorkflowRequestBaseInput
 * holds (project, environment, trigger type, force flag, inputs and flex fields). The constructor
 * fixes the workflow type to BUILD, so callers only fill the build-specific fields through the
 * setters. toString gathers base and build fields into one multi-line description.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;

import java.util.List;

/**
 * Input used to trigger a build workflow request.
 */
public class BuildWorkflowRequestInput extends WorkflowRequestBaseInput {
    private static final long serialVersionUID = -3193398394764611910L;
    private Long            mProjectStreamId;
    private Long            mReleaseDefId;
    private String          mPackageName;
    private List<BuildFileInput> mBuildFileInputs;
    private List<String>    mWorkItemNumbers;

    /**
     * The base constructor runs first, then the workflow type is set to BUILD, so every new
     * instance reports BUILD before any setter is called.
     */
    public BuildWorkflowRequestInput() {
        super();
        this.setProjectWorkflowType(Project.ProjectWFTypeEnum.BUILD);
    }

    public void setWorkItemNumbers(List<String> pWorkItemNumbers) {
        mWorkItemNumbers = pWorkItemNumbers;
    }

    public List<String> getWorkItemNumbers() {
        return mWorkItemNumbers;
    }

    public void setProjectStreamId(Long pProjectStreamId) {
        mProjectStreamId = pProjectStreamId;
    }

    public Long getProjectStreamId() {
        return mProjectStreamId;
    }

    public void setReleaseDefId(Long pReleaseDefId) {
        mReleaseDefId = pReleaseDefId;
    }

    public Long getReleaseDefId() {
        return mReleaseDefId;
    }

    public void setPackageName(String pPackageName) {
        mPackageName = pPackageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here and
     * in toString.
     */
    public void setBuildFileInputs(List<BuildFileInput> pBuildFileInputs) {
        mBuildFileInputs = pBuildFileInputs;
    }

    public List<BuildFileInput> getBuildFileInputs() {
        return mBuildFileInputs;
    }

    @Override
    public String toString() {
        // Starts from the runtime class's simple name, so a subclass prints its own name rather
        // than this one.
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("\n  WorkflowType: " + this.getProjectWorkflowType());
        sb.append("\n  ProjectId: " + this.getProjectId());
        sb.append("\n  EnvironmentId: " + this.getEnvironmentId());
        sb.append("\n  TriggerType: " + this.getTriggerType());
        sb.append("\n  Force: " + this.isForce());
        sb.append("\n  ProjectStreamId: " + mProjectStreamId);
        sb.append("\n  ReleaseDefId: " + mReleaseDefId);
        sb.append("\n  PackageName: " + mPackageName);
        sb.append("\n  WorkItemNumbers: " + mWorkItemNumbers);
        sb.append("\n  BuildFileInputs: ");
        // A null list prints only the label. An empty list prints only the label too. Each element
        // goes on its own line, indented four spaces, through its own toString.
        if (mBuildFileInputs != null) {
            for (BuildFileInput c : mBuildFileInputs) {
                sb.append("\n    " + c);
            }
        }

        sb.append("\n  WorkflowInputs: ");
        // Base-class inputs and flex fields are walked the same way, and the loop is skipped when
        // the getter returns null.
        if (this.getInputs() != null) {
            for (CodeValueInputPOJO c : this.getInputs()) {
                sb.append("\n    " + c);
            }
        }

        sb.append("\n  Flexfields: ");
        if (this.getFlexFields() != null) {
            for (CodeValueInputPOJO c : this.getFlexFields()) {
                sb.append("\n    " + c);
            }
        }

        sb.append(")");
        return sb.toString();
    }
}
