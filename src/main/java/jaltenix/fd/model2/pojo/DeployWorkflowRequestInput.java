/*
 * Carries a request to run a deploy workflow. The constructor presets the workflow type to DEPLOY,
 * and the fields add what to deploy: project version, package, stream and target instances, plus
 * start times, a predeploy flag and change tickets. Shared request fields come from
 * WorkflowRequestBaseInput. toString writes a multi-line dump of both the shared and the
 * deploy-specific values for logging.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;

import java.util.Date;
import java.util.List;

public class DeployWorkflowRequestInput extends WorkflowRequestBaseInput {

    private static final long serialVersionUID = -2026380256005533959L;

    /**
     * Boxed Boolean, so "not set" (null) can be told apart from false. isPredeploy folds null into
     * false.
     */
    private Boolean mPredeploy;
    private Long mProjectVersionId;
    private String mPackageName;
    private Long mProjectStreamId;
    private List<Long> mInstanceIds;
    private Date mStartDateTime;
    private Date mPredeployStartDateTime;
    private List<String> mChangeTickets;

    public DeployWorkflowRequestInput() {
        // Every new instance starts as a DEPLOY request, with no need for callers to set the type.
        setProjectWorkflowType(Project.ProjectWFTypeEnum.DEPLOY);
    }

    public void setChangeTickets(List<String> pChangeTickets) {
        mChangeTickets = pChangeTickets;
    }

    public List<String> getChangeTickets() {
        return mChangeTickets;
    }

    public void setProjectVersionId(Long pProjectVersionId) {
        mProjectVersionId = pProjectVersionId;
    }

    public Long getProjectVersionId() {
        return mProjectVersionId;
    }

    public void setStartDateTime(Date pStartDateTime) {
        mStartDateTime = pStartDateTime;
    }

    public Date getStartDateTime() {
        return mStartDateTime;
    }

    public void setPredeployStartDateTime(Date pPredeployStartDateTime) {
        mPredeployStartDateTime = pPredeployStartDateTime;
    }

    public Date getPredeployStartDateTime() {
        return mPredeployStartDateTime;
    }

    public void setInstanceIds(List<Long> pInstanceIds) {
        mInstanceIds = pInstanceIds;
    }

    public List<Long> getInstanceIds() {
        return mInstanceIds;
    }

    public void setPredeploy(Boolean pPredeploy) {
        mPredeploy = pPredeploy;
    }

    public boolean isPredeploy() {
        // Null-safe check: a null flag reads as false, so setPredeploy(null) and
        // setPredeploy(false) both give false here.
        return mPredeploy != null && mPredeploy;
    }

    public void setPackageName(String pPackageName) {
        mPackageName = pPackageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setProjectStreamId(Long pProjectStreamId) {
        mProjectStreamId = pProjectStreamId;
    }

    public Long getProjectStreamId() {
        return mProjectStreamId;
    }


    @Override
    public String toString() {
        // Starts from the runtime class's simple name, so a subclass prints its own name.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("(");

        sb.append("\n  WorkflowType: " + getProjectWorkflowType());
        sb.append("\n  ProjectId: " + getProjectId());
        sb.append("\n  EnvironmentId: " + getEnvironmentId());
        sb.append("\n  TriggerType: " + getTriggerType());
        sb.append("\n  Force: " + isForce());
        sb.append("\n  ProjectStreamId: " + mProjectStreamId);
        sb.append("\n  ProjectVersionId: " + mProjectVersionId);
        sb.append("\n  PackageName: " + mPackageName);
        // Prints the raw field rather than isPredeploy(), so an unset flag shows as "null" and not
        // "false".
        sb.append("\n  Predeploy: " + mPredeploy);
        sb.append("\n  InstanceIds: " + mInstanceIds);
        sb.append("\n  StartDateTime: " + mStartDateTime);
        sb.append("\n  PredeployStartDateTime: " + mPredeployStartDateTime);
        sb.append("\n  ChangeTickets: " + mChangeTickets);

        sb.append("\n  WorkflowInputs: ");
        // When the inputs list is null, only the header is printed. Otherwise each entry goes on
        // its own indented line using its own toString.
        if (getInputs() != null) {
            for (CodeValueInputPOJO c : getInputs()) {
                sb.append("\n    " + c);
            }
        }

        sb.append("\n  Flexfields: ");
        // Same null guard and per-entry layout as the workflow inputs above.
        if (getFlexFields() != null) {
            for (CodeValueInputPOJO c : getFlexFields()) {
                sb.append("\n    " + c);
            }
        }

        sb.append(")");
        return sb.toString();
    }
}
