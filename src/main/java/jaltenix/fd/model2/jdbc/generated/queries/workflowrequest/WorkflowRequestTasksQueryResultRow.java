/*
 * Holds one result row of the workflow request tasks query as an array of Serializable values,
 * with one slot per constant of that query's AttributesEnum. Each attribute gets a pair of
 * constants: a slot index taken from the enum's attributeIndex() and a name taken from the enum
 * constant's name(). Each typed getter reads its slot through the inherited getAttributeValue and
 * casts it to the Java type that attribute is expected to carry. Getters can be called in any
 * order, and none of them changes the row.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

/* Generated */ 
public class WorkflowRequestTasksQueryResultRow extends FlexDBQueryResultRow { 

	/**
	 * Sizes the value array to the number of enum constants, so each attribute index resolved
	 * below has a slot. If a constant is added to the enum, the array grows with it without any
	 * change here.
	 */
	public WorkflowRequestTasksQueryResultRow() { 
		mValues = new Serializable[AttributesEnum.values().length]; 
	}
	/**
	 * Index and name constants are resolved once, when the class is initialised, directly from the
	 * enum. Code that uses them stays correct when the enum's order changes, but not when a
	 * constant is renamed.
	 */
	public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();

	public static final int TASKID_INDEX = AttributesEnum.TaskId.attributeIndex();
	public static final String TASKID_NAME = AttributesEnum.TaskId.name();

	public static final int TASKTYPE_INDEX = AttributesEnum.TaskType.attributeIndex();
	public static final String TASKTYPE_NAME = AttributesEnum.TaskType.name();

	public static final int TASKSTATUS_INDEX = AttributesEnum.TaskStatus.attributeIndex();
	public static final String TASKSTATUS_NAME = AttributesEnum.TaskStatus.name();

	public static final int ACTIONON_INDEX = AttributesEnum.ActionOn.attributeIndex();
	public static final String ACTIONON_NAME = AttributesEnum.ActionOn.name();

	public static final int ACTIONBY_INDEX = AttributesEnum.ActionBy.attributeIndex();
	public static final String ACTIONBY_NAME = AttributesEnum.ActionBy.name();

	public static final int SCHEDULEDTIME_INDEX = AttributesEnum.ScheduledTime.attributeIndex();
	public static final String SCHEDULEDTIME_NAME = AttributesEnum.ScheduledTime.name();

	public static final int OVERRIDEFLAG_INDEX = AttributesEnum.OverrideFlag.attributeIndex();
	public static final String OVERRIDEFLAG_NAME = AttributesEnum.OverrideFlag.name();

	public static final int EXTERNALID_INDEX = AttributesEnum.ExternalId.attributeIndex();
	public static final String EXTERNALID_NAME = AttributesEnum.ExternalId.name();

	public static final int GROUPNAME_INDEX = AttributesEnum.GroupName.attributeIndex();
	public static final String GROUPNAME_NAME = AttributesEnum.GroupName.name();

	public static final int CMSTICKETID_INDEX = AttributesEnum.CmsTicketId.attributeIndex();
	public static final String CMSTICKETID_NAME = AttributesEnum.CmsTicketId.name();

	public static final int TASKNOTES_INDEX = AttributesEnum.TaskNotes.attributeIndex();
	public static final String TASKNOTES_NAME = AttributesEnum.TaskNotes.name();

	public static final int PIPELINESTAGEGATEEXECID_INDEX = AttributesEnum.PipelineStageGateExecId.attributeIndex();
	public static final String PIPELINESTAGEGATEEXECID_NAME = AttributesEnum.PipelineStageGateExecId.name();

	public static final int PIPELINESTAGESTEPEXECID_INDEX = AttributesEnum.PipelineStageStepExecId.attributeIndex();
	public static final String PIPELINESTAGESTEPEXECID_NAME = AttributesEnum.PipelineStageStepExecId.name();

	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();


 	/**
 	 * Each getter casts whatever object is stored in its slot. If the slot holds a value of
 	 * another type, such as an Integer where a Long is expected, the cast throws
 	 * ClassCastException rather than converting the value.
 	 */
 	public Long getWorkflowRequestId() {
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public Long getTaskId() {
		return (Long)getAttributeValue(TASKID_INDEX);
	}

	/**
	 * TaskType, TaskStatus, ActionBy, OverrideFlag, ExternalId, GroupName and TaskNotes are all
	 * read back as String, so any parsing of a flag or status value is left to the caller.
	 */
	public String getTaskType() {
		return (String)getAttributeValue(TASKTYPE_INDEX);
	}

	public String getTaskStatus() {
		return (String)getAttributeValue(TASKSTATUS_INDEX);
	}

	/**
	 * ActionOn and ScheduledTime come back as java.sql.Timestamp, the JDBC type, so they keep
	 * sub-millisecond precision and are not converted to any other date type.
	 */
	public Timestamp getActionOn() {
		return (Timestamp)getAttributeValue(ACTIONON_INDEX);
	}

	public String getActionBy() {
		return (String)getAttributeValue(ACTIONBY_INDEX);
	}

	public Timestamp getScheduledTime() {
		return (Timestamp)getAttributeValue(SCHEDULEDTIME_INDEX);
	}

	public String getOverrideFlag() {
		return (String)getAttributeValue(OVERRIDEFLAG_INDEX);
	}

	public String getExternalId() {
		return (String)getAttributeValue(EXTERNALID_INDEX);
	}

	public String getGroupName() {
		return (String)getAttributeValue(GROUPNAME_INDEX);
	}

	/**
	 * The ticket, pipeline gate, pipeline step and workflow execution identifiers are all read as
	 * Long, the same type used for the request and task ids above.
	 */
	public Long getCmsTicketId() {
		return (Long)getAttributeValue(CMSTICKETID_INDEX);
	}

	public String getTaskNotes() {
		return (String)getAttributeValue(TASKNOTES_INDEX);
	}

	public Long getPipelineStageGateExecId() {
		return (Long)getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
	}

	public Long getPipelineStageStepExecId() {
		return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

}
