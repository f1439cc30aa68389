/*
 * Exposes one task query result row as a read-only view: each task, workflow, pipeline, release,
 * project and override getter forwards to the wrapped TasksQueryExtResultRow. Values are therefore
 * read from the row at call time, not copied when the object is built. The one value the row does
 * not supply, the ticket number, lives in its own field and is filled by a caller through
 * setCmsTicketNumber after construction. Callers build it with the row constructor; the
 * no-argument form leaves the row null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.Timestamp;

public class TasksQueryResultPojo extends BasePOJO {

	/**
	 * Fixed so that serialized instances stay readable; changing it makes earlier serialized forms
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -9219760673198853960L;

	/**
	 * Source of every delegated getter. After the no-argument constructor it is null, and each of
	 * those getters then throws NullPointerException.
	 */
	private TasksQueryExtResultRow mRow;

	/**
	 * Kept apart from the row and null until setCmsTicketNumber is called.
	 */
	private String mCmsTicketNumber;

	/**
	 * Leaves both fields null, and no setter attaches a row later. On such an instance only the
	 * ticket number accessors can be called without a NullPointerException.
	 */
	public TasksQueryResultPojo() {
	}

	public TasksQueryResultPojo(final TasksQueryExtResultRow pRow) {
		// Stores the reference as given, so any later change to that row object shows through
		// every getter here.
		mRow = pRow;
	}

	public Long getTaskId() {
		return mRow.getTaskId();
	}

	public String getTaskStatus() {
		return mRow.getTaskStatus();
	}

	public String getTaskNotes() {
		return mRow.getTaskNotes();
	}

	public String getTaskType() {
		return mRow.getTaskType();
	}

	public Timestamp getScheduledTime() {
		return mRow.getScheduledTime();
	}

	public Long getWorkflowFolderId() {
		return mRow.getWorkflowFolderId();
	}

	public Long getProjectId() {
		return mRow.getProjectId();
	}

	public String getProjectName() {
		return mRow.getProjectName();
	}

	public String getWorkflowSubmitter() {
		return mRow.getWorkflowSubmitter();
	}

	public Timestamp getWorkflowSubmittedOn() {
		return mRow.getWorkflowSubmittedOn();
	}

	public String getEnvironmentName() {
		return mRow.getEnvironmentName();
	}

	public Long getEnvironmentId() {
		return mRow.getEnvironmentId();
	}

	public Long getWorkflowRequestId() {
		return mRow.getWorkflowRequestId();
	}

	public Timestamp getCreatedOn() {
		return mRow.getCreatedOn();
	}

	public String getProjectVersionName() {
		return mRow.getProjectVersionName();
	}

	public String getPackageName() {
		return mRow.getPackageName();
	}

	public String getGroupName() {
		return mRow.getGroupName();
	}

	public String getExternalId() {
		return mRow.getExternalId();
	}

	public Long getExternalSystemId() {
		return mRow.getExternalSystemId();
	}

	public String getExternalSystemType() {
		return mRow.getExternalSystemType();
	}

	public Long getPipelineStageGateExecId() {
		return mRow.getPipelineStageGateExecId();
	}

	public String getGateName() {
		return mRow.getGateName();
	}

	public String getStageName() {
		return mRow.getStageName();
	}

	public Long getPipelineStageStepExecId() {
		return mRow.getPipelineStageStepExecId();
	}

	public String getStepName() {
		return mRow.getStepName();
	}

	public String getRelSnapshot() {
		return mRow.getRelSnapshot();
	}

	public Long getRelSnapshotId() {
		return mRow.getRelSnapshotId();
	}

	public String getRelName() {
		return mRow.getRelName();
	}

	public String getPipelineName() {
		return mRow.getPipelineName();
	}

	public Long getPipelineDefinitionId() {
		return mRow.getPipelineDefinitionId();
	}

	public Long getRelDefinitionId() {
		return mRow.getRelDefinitionId();
	}

	public Long getPipelineStageExecId() {
		return mRow.getPipelineStageExecId();
	}

	public Long getGroupId() {
		return mRow.getGroupId();
	}

	public Timestamp getRequestedStartTime() {
		return mRow.getRequestedStartTime();
	}

	public String getAssignee() {
		return mRow.getAssignee();
	}

	public Long getWorkflowExecutionId() {
		return mRow.getWorkflowExecutionId();
	}

	/**
	 * The ticket id comes from the row, while the ticket number below comes from this object's own
	 * field.
	 */
	public Long getCmsTicketId() {
		return mRow.getCmsTicketId();
	}

	public Timestamp getActionOn() {
		return mRow.getActionOn();
	}

	public String getActionBy() {
		return mRow.getActionBy();
	}

	public Timestamp getOverrideOn() {
		return mRow.getOverrideOn();
	}

	public String getOverrideBy() {
		return mRow.getOverrideBy();
	}

	public String getOverrideFlag() {
		return mRow.getOverrideFlag();
	}

	public String getExecutionType() {
		return mRow.getExecutionType();
	}

	public String getTaskDescription() {
		return mRow.getTaskDescription();
	}

	/**
	 * The only mutator in the class; the value is not checked, so null or empty strings are stored
	 * as passed.
	 */
	public void setCmsTicketNumber(final String pCmsTicketNumber) {
		mCmsTicketNumber = pCmsTicketNumber;
	}

	public String getCmsTicketNumber() {
		return mCmsTicketNumber;
	}

}
