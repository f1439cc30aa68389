/*
 * Holds one row of the tasks query result as an array of Serializable values, with one slot for
 * each constant of TasksQuery.AttributesEnum and a typed getter for each attribute. The public
 * index and name constants are read from that enum when the class initializes, so slot positions
 * come from each constant's attributeIndex() and are not hard-coded here. Every getter reads
 * through the inherited getAttributeValue with its index constant and casts the result to Long,
 * String or Timestamp. The class only sizes and reads the slots and never writes them, so values
 * must be stored through the superclass before the getters return anything useful.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Each attribute appears three times: an index constant, a name constant and a getter. Adding a
 * column means adding all three and an enum constant in TasksQuery, or the getter has no slot to
 * read.
 */
public class TasksQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Index constants are fixed once, when the class initializes, so they always agree with the
	 * enum's attributeIndex() values as compiled. Getters use these constants and never call the
	 * enum again.
	 */
	static final public int TASKID_INDEX = TasksQuery.AttributesEnum.TaskId.attributeIndex();
	/**
	 * Enum.name() returns the constant's identifier exactly as declared, so this holds "TaskId".
	 * Renaming the enum constant changes the string, and any lookup by name must change with it.
	 */
	static final public String TASKID_NAME = TasksQuery.AttributesEnum.TaskId.name();
	static final public int TASKSTATUS_INDEX = TasksQuery.AttributesEnum.TaskStatus.attributeIndex();
	static final public String TASKSTATUS_NAME = TasksQuery.AttributesEnum.TaskStatus.name();
	static final public int TASKNOTES_INDEX = TasksQuery.AttributesEnum.TaskNotes.attributeIndex();
	static final public String TASKNOTES_NAME = TasksQuery.AttributesEnum.TaskNotes.name();
	static final public int TASKTYPE_INDEX = TasksQuery.AttributesEnum.TaskType.attributeIndex();
	static final public String TASKTYPE_NAME = TasksQuery.AttributesEnum.TaskType.name();
	static final public int SCHEDULEDTIME_INDEX = TasksQuery.AttributesEnum.ScheduledTime.attributeIndex();
	static final public String SCHEDULEDTIME_NAME = TasksQuery.AttributesEnum.ScheduledTime.name();
	static final public int WORKFLOWFOLDERID_INDEX = TasksQuery.AttributesEnum.WorkflowFolderId.attributeIndex();
	static final public String WORKFLOWFOLDERID_NAME = TasksQuery.AttributesEnum.WorkflowFolderId.name();
	static final public int PROJECTID_INDEX = TasksQuery.AttributesEnum.ProjectId.attributeIndex();
	static final public String PROJECTID_NAME = TasksQuery.AttributesEnum.ProjectId.name();
	static final public int PROJECTNAME_INDEX = TasksQuery.AttributesEnum.ProjectName.attributeIndex();
	static final public String PROJECTNAME_NAME = TasksQuery.AttributesEnum.ProjectName.name();
	static final public int WORKFLOWSUBMITTER_INDEX = TasksQuery.AttributesEnum.WorkflowSubmitter.attributeIndex();
	static final public String WORKFLOWSUBMITTER_NAME = TasksQuery.AttributesEnum.WorkflowSubmitter.name();
	/**
	 * Timestamp attributes such as this one pair with the Timestamp getters below; the constant
	 * itself carries no type, only the slot position.
	 */
	static final public int WORKFLOWSUBMITTEDON_INDEX = TasksQuery.AttributesEnum.WorkflowSubmittedOn.attributeIndex();
	static final public String WORKFLOWSUBMITTEDON_NAME = TasksQuery.AttributesEnum.WorkflowSubmittedOn.name();
	static final public int ENVIRONMENTNAME_INDEX = TasksQuery.AttributesEnum.EnvironmentName.attributeIndex();
	static final public String ENVIRONMENTNAME_NAME = TasksQuery.AttributesEnum.EnvironmentName.name();
	static final public int ENVIRONMENTID_INDEX = TasksQuery.AttributesEnum.EnvironmentId.attributeIndex();
	static final public String ENVIRONMENTID_NAME = TasksQuery.AttributesEnum.EnvironmentId.name();
	static final public int WORKFLOWREQUESTID_INDEX = TasksQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	static final public String WORKFLOWREQUESTID_NAME = TasksQuery.AttributesEnum.WorkflowRequestId.name();
	static final public int CREATEDON_INDEX = TasksQuery.AttributesEnum.CreatedOn.attributeIndex();
	static final public String CREATEDON_NAME = TasksQuery.AttributesEnum.CreatedOn.name();
	static final public int PROJECTVERSIONNAME_INDEX = TasksQuery.AttributesEnum.ProjectVersionName.attributeIndex();
	static final public String PROJECTVERSIONNAME_NAME = TasksQuery.AttributesEnum.ProjectVersionName.name();
	static final public int PACKAGENAME_INDEX = TasksQuery.AttributesEnum.PackageName.attributeIndex();
	static final public String PACKAGENAME_NAME = TasksQuery.AttributesEnum.PackageName.name();
	static final public int GROUPNAME_INDEX = TasksQuery.AttributesEnum.GroupName.attributeIndex();
	static final public String GROUPNAME_NAME = TasksQuery.AttributesEnum.GroupName.name();
	static final public int EXTERNALID_INDEX = TasksQuery.AttributesEnum.ExternalId.attributeIndex();
	static final public String EXTERNALID_NAME = TasksQuery.AttributesEnum.ExternalId.name();
	static final public int EXTERNALSYSTEMID_INDEX = TasksQuery.AttributesEnum.ExternalSystemId.attributeIndex();
	static final public String EXTERNALSYSTEMID_NAME = TasksQuery.AttributesEnum.ExternalSystemId.name();
	static final public int EXTERNALSYSTEMTYPE_INDEX = TasksQuery.AttributesEnum.ExternalSystemType.attributeIndex();
	static final public String EXTERNALSYSTEMTYPE_NAME = TasksQuery.AttributesEnum.ExternalSystemType.name();
	/**
	 * The pipeline, stage, gate and step identifiers from here on follow the same index and name
	 * pattern as the task and workflow fields above.
	 */
	static final public int PIPELINESTAGEGATEEXECID_INDEX = TasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
	static final public String PIPELINESTAGEGATEEXECID_NAME = TasksQuery.AttributesEnum.PipelineStageGateExecId.name();
	static final public int GATENAME_INDEX = TasksQuery.AttributesEnum.GateName.attributeIndex();
	static final public String GATENAME_NAME = TasksQuery.AttributesEnum.GateName.name();
	static final public int STAGENAME_INDEX = TasksQuery.AttributesEnum.StageName.attributeIndex();
	static final public String STAGENAME_NAME = TasksQuery.AttributesEnum.StageName.name();
	static final public int PIPELINESTAGESTEPEXECID_INDEX = TasksQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	static final public String PIPELINESTAGESTEPEXECID_NAME = TasksQuery.AttributesEnum.PipelineStageStepExecId.name();
	static final public int STEPNAME_INDEX = TasksQuery.AttributesEnum.StepName.attributeIndex();
	static final public String STEPNAME_NAME = TasksQuery.AttributesEnum.StepName.name();
	static final public int RELSNAPSHOT_INDEX = TasksQuery.AttributesEnum.RelSnapshot.attributeIndex();
	static final public String RELSNAPSHOT_NAME = TasksQuery.AttributesEnum.RelSnapshot.name();
	static final public int RELSNAPSHOTID_INDEX = TasksQuery.AttributesEnum.RelSnapshotId.attributeIndex();
	static final public String RELSNAPSHOTID_NAME = TasksQuery.AttributesEnum.RelSnapshotId.name();
	static final public int RELNAME_INDEX = TasksQuery.AttributesEnum.RelName.attributeIndex();
	static final public String RELNAME_NAME = TasksQuery.AttributesEnum.RelName.name();
	static final public int PIPELINENAME_INDEX = TasksQuery.AttributesEnum.PipelineName.attributeIndex();
	static final public String PIPELINENAME_NAME = TasksQuery.AttributesEnum.PipelineName.name();
	static final public int PIPELINEDEFINITIONID_INDEX = TasksQuery.AttributesEnum.PipelineDefinitionId.attributeIndex();
	static final public String PIPELINEDEFINITIONID_NAME = TasksQuery.AttributesEnum.PipelineDefinitionId.name();
	static final public int RELDEFINITIONID_INDEX = TasksQuery.AttributesEnum.RelDefinitionId.attributeIndex();
	static final public String RELDEFINITIONID_NAME = TasksQuery.AttributesEnum.RelDefinitionId.name();
	static final public int PIPELINESTAGEEXECID_INDEX = TasksQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
	static final public String PIPELINESTAGEEXECID_NAME = TasksQuery.AttributesEnum.PipelineStageExecId.name();
	static final public int GROUPID_INDEX = TasksQuery.AttributesEnum.GroupId.attributeIndex();
	static final public String GROUPID_NAME = TasksQuery.AttributesEnum.GroupId.name();
	static final public int REQUESTEDSTARTTIME_INDEX = TasksQuery.AttributesEnum.RequestedStartTime.attributeIndex();
	static final public String REQUESTEDSTARTTIME_NAME = TasksQuery.AttributesEnum.RequestedStartTime.name();
	static final public int ASSIGNEE_INDEX = TasksQuery.AttributesEnum.Assignee.attributeIndex();
	static final public String ASSIGNEE_NAME = TasksQuery.AttributesEnum.Assignee.name();
	static final public int WORKFLOWEXECUTIONID_INDEX = TasksQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	static final public String WORKFLOWEXECUTIONID_NAME = TasksQuery.AttributesEnum.WorkflowExecutionId.name();
	/**
	 * As with every constant here, the value is whatever attributeIndex() returns for CmsTicketId,
	 * so two constants share a slot only if the enum gives them the same index.
	 */
	static final public int CMSTICKETID_INDEX = TasksQuery.AttributesEnum.CmsTicketId.attributeIndex();
	static final public String CMSTICKETID_NAME = TasksQuery.AttributesEnum.CmsTicketId.name();
	static final public int ACTIONON_INDEX = TasksQuery.AttributesEnum.ActionOn.attributeIndex();
	static final public String ACTIONON_NAME = TasksQuery.AttributesEnum.ActionOn.name();
	static final public int ACTIONBY_INDEX = TasksQuery.AttributesEnum.ActionBy.attributeIndex();
	static final public String ACTIONBY_NAME = TasksQuery.AttributesEnum.ActionBy.name();
	static final public int OVERRIDEON_INDEX = TasksQuery.AttributesEnum.OverrideOn.attributeIndex();
	static final public String OVERRIDEON_NAME = TasksQuery.AttributesEnum.OverrideOn.name();
	static final public int OVERRIDEBY_INDEX = TasksQuery.AttributesEnum.OverrideBy.attributeIndex();
	static final public String OVERRIDEBY_NAME = TasksQuery.AttributesEnum.OverrideBy.name();
	/**
	 * OverrideFlag is the last pair, and together with the others it makes 42 index and name
	 * pairs. The array built in the constructor is sized by the enum's constant count and not by
	 * this list.
	 */
	static final public int OVERRIDEFLAG_INDEX = TasksQuery.AttributesEnum.OverrideFlag.attributeIndex();
	static final public String OVERRIDEFLAG_NAME = TasksQuery.AttributesEnum.OverrideFlag.name();

	/**
	 * Builds an empty row whose array length equals the number of AttributesEnum constants. Every
	 * slot starts as null until a value is stored.
	 */
	public TasksQueryResultRow() {
		// The superclass constructor runs first, and mValues is assigned after it. Any array the
		// superclass set up is replaced by one sized for this query.
		super();
		// Sizing by values().length keeps the array in step with the enum, so a new enum constant
		// grows the row without editing this line.
		mValues = new Serializable[TasksQuery.AttributesEnum.values().length];
	}

	/**
	 * Casting a null slot yields null, so an unset or SQL NULL task id comes back as null and not
	 * 0. A slot holding a type other than Long makes the cast throw ClassCastException.
	 */
	public Long getTaskId() {
		return (Long) getAttributeValue(TASKID_INDEX);
	}
	public String getTaskStatus() {
		return (String) getAttributeValue(TASKSTATUS_INDEX);
	}
	public String getTaskNotes() {
		return (String) getAttributeValue(TASKNOTES_INDEX);
	}
	public String getTaskType() {
		return (String) getAttributeValue(TASKTYPE_INDEX);
	}
	/**
	 * The cast is to java.sql.Timestamp, so a value stored as a plain java.util.Date and not a
	 * Timestamp would fail here with ClassCastException.
	 */
	public Timestamp getScheduledTime() {
		return (Timestamp) getAttributeValue(SCHEDULEDTIME_INDEX);
	}
	public Long getWorkflowFolderId() {
		return (Long) getAttributeValue(WORKFLOWFOLDERID_INDEX);
	}
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public String getProjectName() {
		return (String) getAttributeValue(PROJECTNAME_INDEX);
	}
	public String getWorkflowSubmitter() {
		return (String) getAttributeValue(WORKFLOWSUBMITTER_INDEX);
	}
	/**
	 * Returns the submission time exactly as stored. No time zone conversion or copying happens in
	 * this class.
	 */
	public Timestamp getWorkflowSubmittedOn() {
		return (Timestamp) getAttributeValue(WORKFLOWSUBMITTEDON_INDEX);
	}
	public String getEnvironmentName() {
		return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
	}
	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}
	public Long getWorkflowRequestId() {
		return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	public String getProjectVersionName() {
		return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}
	public String getPackageName() {
		return (String) getAttributeValue(PACKAGENAME_INDEX);
	}
	public String getGroupName() {
		return (String) getAttributeValue(GROUPNAME_INDEX);
	}
	/**
	 * ExternalId is read as a String while ExternalSystemId below is a Long. Each getter's cast
	 * must match the type actually placed in that slot.
	 */
	public String getExternalId() {
		return (String) getAttributeValue(EXTERNALID_INDEX);
	}
	public Long getExternalSystemId() {
		return (Long) getAttributeValue(EXTERNALSYSTEMID_INDEX);
	}
	public String getExternalSystemType() {
		return (String) getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
	}
	public Long getPipelineStageGateExecId() {
		return (Long) getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
	}
	public String getGateName() {
		return (String) getAttributeValue(GATENAME_INDEX);
	}
	/**
	 * Like the other name getters, this returns the stored text unchanged, or null when the slot
	 * was never filled.
	 */
	public String getStageName() {
		return (String) getAttributeValue(STAGENAME_INDEX);
	}
	public Long getPipelineStageStepExecId() {
		return (Long) getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}
	public String getStepName() {
		return (String) getAttributeValue(STEPNAME_INDEX);
	}
	/**
	 * RelSnapshot is a String and RelSnapshotId a Long. They are separate slots with separate
	 * index constants, and neither getter derives one value from the other.
	 */
	public String getRelSnapshot() {
		return (String) getAttributeValue(RELSNAPSHOT_INDEX);
	}
	public Long getRelSnapshotId() {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
	}
	public String getRelName() {
		return (String) getAttributeValue(RELNAME_INDEX);
	}
	public String getPipelineName() {
		return (String) getAttributeValue(PIPELINENAME_INDEX);
	}
	public Long getPipelineDefinitionId() {
		return (Long) getAttributeValue(PIPELINEDEFINITIONID_INDEX);
	}
	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}
	public Long getPipelineStageExecId() {
		return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
	}
	/**
	 * GroupId is a Long, while GroupName above is a separate String slot. Reading one never fills
	 * or checks the other.
	 */
	public Long getGroupId() {
		return (Long) getAttributeValue(GROUPID_INDEX);
	}
	/**
	 * Returns null when no requested start time was stored, so callers comparing times must handle
	 * null before calling Timestamp methods.
	 */
	public Timestamp getRequestedStartTime() {
		return (Timestamp) getAttributeValue(REQUESTEDSTARTTIME_INDEX);
	}
	public String getAssignee() {
		return (String) getAttributeValue(ASSIGNEE_INDEX);
	}
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	/**
	 * Read as a Long like the other numeric identifiers. A value stored as Integer or BigDecimal
	 * would not pass this cast.
	 */
	public Long getCmsTicketId() {
		return (Long) getAttributeValue(CMSTICKETID_INDEX);
	}
	public Timestamp getActionOn() {
		return (Timestamp) getAttributeValue(ACTIONON_INDEX);
	}
	public String getActionBy() {
		return (String) getAttributeValue(ACTIONBY_INDEX);
	}
	/**
	 * OverrideOn and OverrideBy sit in their own slots with no link to OverrideFlag enforced here.
	 * A row can hold any mix of them set or null.
	 */
	public Timestamp getOverrideOn() {
		return (Timestamp) getAttributeValue(OVERRIDEON_INDEX);
	}
	public String getOverrideBy() {
		return (String) getAttributeValue(OVERRIDEBY_INDEX);
	}
	/**
	 * The flag comes back as a String and not a Boolean. Any meaning of its value is left to the
	 * caller to read from the text, and null means the slot was not set.
	 */
	public String getOverrideFlag() {
		return (String) getAttributeValue(OVERRIDEFLAG_INDEX);
	}

}
