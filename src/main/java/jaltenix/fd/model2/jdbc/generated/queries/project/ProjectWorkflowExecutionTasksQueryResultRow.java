/*
 * Holds one result record of the workflow execution tasks query as an array of fifteen
 * Serializable values, one slot per AttributesEnum constant. Every INDEX constant is the enum
 * ordinal and every NAME constant is the enum name, so the row's layout follows the enum without
 * keeping its own copy of the order. Each typed getter reads its slot by index and casts it to the
 * Java type that matches the column descriptor the query registered for that attribute.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class
ProjectWorkflowExecutionTasksQueryResultRow
	extends FlexDBQueryResultRow
{
	/**
	 * INDEX values are array slots, not result column positions: TASKID_INDEX is 0, while the
	 * query reads TaskId from column 1.
	 */
	public static final int	TASKID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskId.attributeIndex();
	/**
	 * NAME values equal the enum constant names, which are also the labels the query gives each
	 * column descriptor, for example "TaskId".
	 */
	public static final String	TASKID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskId.name();
	public static final int	TASKSTATUS_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.attributeIndex();
	public static final String	TASKSTATUS_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.name();
	public static final int	ACTIONON_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionOn.attributeIndex();
	public static final String	ACTIONON_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionOn.name();
	public static final int	ACTIONBY_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionBy.attributeIndex();
	public static final String	ACTIONBY_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionBy.name();
	public static final int	SCHEDULEDTIME_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.attributeIndex();
	public static final String	SCHEDULEDTIME_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.name();
	public static final int	OVERRIDEFLAG_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.attributeIndex();
	public static final String	OVERRIDEFLAG_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.name();
	public static final int	EXTERNALID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ExternalId.attributeIndex();
	public static final String	EXTERNALID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.ExternalId.name();
	public static final int	GROUPNAME_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupName.attributeIndex();
	public static final String	GROUPNAME_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupName.name();
	public static final int	GROUPID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupId.attributeIndex();
	public static final String	GROUPID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupId.name();
	public static final int	TASKNOTES_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.attributeIndex();
	public static final String	TASKNOTES_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.name();
	public static final int	WORKFLOWEXECUTIONID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String	WORKFLOWEXECUTIONID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int	CREATEDON_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.attributeIndex();
	public static final String	CREATEDON_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.name();
	public static final int	WORKFLOWREQUESTID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String	WORKFLOWREQUESTID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.name();
	public static final int	PIPELINESTAGEGATEEXECID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
	public static final String	PIPELINESTAGEGATEEXECID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.name();
	public static final int	PIPELINESTAGESTEPEXECID_INDEX = ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
	public static final String	PIPELINESTAGESTEPEXECID_NAME = ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.name();

	public
	ProjectWorkflowExecutionTasksQueryResultRow()
	{
		// Sizes the inherited value array to the enum's constant count, fifteen here, so every
		// INDEX constant from 0 to 14 is in range. All slots start null until they are filled.
		mValues = new Serializable[ProjectWorkflowExecutionTasksQuery.AttributesEnum.values().length];
	}

	/**
	 * The Long cast matches the NUMERIC column the query maps with a Long descriptor. A null slot
	 * returns null, and a value of any other type throws ClassCastException.
	 */
	public Long	getTaskId() { return (Long)getAttributeValue( TASKID_INDEX); }
	public String	getTaskStatus() { return (String)getAttributeValue( TASKSTATUS_INDEX); }
	/**
	 * ActionOn, ScheduledTime and CreatedOn are Timestamp slots, matching their TIMESTAMP
	 * descriptors.
	 */
	public Timestamp	getActionOn() { return (Timestamp)getAttributeValue( ACTIONON_INDEX); }
	public String	getActionBy() { return (String)getAttributeValue( ACTIONBY_INDEX); }
	public Timestamp	getScheduledTime() { return (Timestamp)getAttributeValue( SCHEDULEDTIME_INDEX); }
	/**
	 * OverrideFlag is a VARCHAR read as a String, and the row does not interpret its contents.
	 */
	public String	getOverrideFlag() { return (String)getAttributeValue( OVERRIDEFLAG_INDEX); }
	public String	getExternalId() { return (String)getAttributeValue( EXTERNALID_INDEX); }
	public String	getGroupName() { return (String)getAttributeValue( GROUPNAME_INDEX); }
	public Long	getGroupId() { return (Long)getAttributeValue( GROUPID_INDEX); }
	public String	getTaskNotes() { return (String)getAttributeValue( TASKNOTES_INDEX); }
	public Long	getWorkflowExecutionId() { return (Long)getAttributeValue( WORKFLOWEXECUTIONID_INDEX); }
	public Timestamp	getCreatedOn() { return (Timestamp)getAttributeValue( CREATEDON_INDEX); }
	public Long	getWorkflowRequestId() { return (Long)getAttributeValue( WORKFLOWREQUESTID_INDEX); }
	public Long	getPipelineStageGateExecId() { return (Long)getAttributeValue( PIPELINESTAGEGATEEXECID_INDEX); }
	/**
	 * This is the last slot, index 14. A constant added to the enum after it grows the array
	 * through the constructor, but it still needs its own getter.
	 */
	public Long	getPipelineStageStepExecId() { return (Long)getAttributeValue( PIPELINESTAGESTEPEXECID_INDEX); }
}
