/*
 * Holds one WorkflowExecutionTasksQuery result row as an array of Serializable values indexed by
 * AttributesEnum ordinal. The INDEX and NAME constants are read from that enum, and the
 * constructor sizes the array to it. Each getter reads its slot through getAttributeValue and
 * casts it to the type of the column registered for that attribute in the query.
 * WorkflowExecutionTasksQueryExtResultRow builds derived fields on these getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * mValues is inherited from FlexDBQueryResultRow; this class only sizes it and reads it through
 * getAttributeValue.
 */
public class WorkflowExecutionTasksQueryResultRow extends FlexDBQueryResultRow {

  /**
   * INDEX constants are zero-based attributeIndex() values, not JDBC column numbers: TASKID_INDEX
   * is 0 while TASK_ID is selected as column 1. NAME constants equal the enum names, which
   * initStructure also passes as attribute names.
   */
  public static final int TASKID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.TaskId.attributeIndex();
  public static final String TASKID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.TaskId.name();
  public static final int TASKTYPE_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.TaskType.attributeIndex();
  public static final String TASKTYPE_NAME = WorkflowExecutionTasksQuery.AttributesEnum.TaskType.name();
  public static final int TASKSTATUS_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.attributeIndex();
  public static final String TASKSTATUS_NAME = WorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.name();
  public static final int ACTIONON_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.ActionOn.attributeIndex();
  public static final String ACTIONON_NAME = WorkflowExecutionTasksQuery.AttributesEnum.ActionOn.name();
  public static final int ACTIONBY_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.ActionBy.attributeIndex();
  public static final String ACTIONBY_NAME = WorkflowExecutionTasksQuery.AttributesEnum.ActionBy.name();
  public static final int SCHEDULEDTIME_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.attributeIndex();
  public static final String SCHEDULEDTIME_NAME = WorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.name();
  public static final int OVERRIDEFLAG_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.attributeIndex();
  public static final String OVERRIDEFLAG_NAME = WorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.name();
  public static final int EXTERNALID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.ExternalId.attributeIndex();
  public static final String EXTERNALID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.ExternalId.name();
  public static final int GROUPNAME_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.GroupName.attributeIndex();
  public static final String GROUPNAME_NAME = WorkflowExecutionTasksQuery.AttributesEnum.GroupName.name();
  public static final int GROUPID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.GroupId.attributeIndex();
  public static final String GROUPID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.GroupId.name();
  public static final int TASKNOTES_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.attributeIndex();
  public static final String TASKNOTES_NAME = WorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.name();
  public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.name();
  public static final int CREATEDON_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = WorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.name();
  public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
  public static final String WORKFLOWREQUESTID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.name();
  public static final int FOLDERREQUESTID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.FolderRequestId.attributeIndex();
  public static final String FOLDERREQUESTID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.FolderRequestId.name();
  public static final int PIPELINESTAGEGATEEXECID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
  public static final String PIPELINESTAGEGATEEXECID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.name();
  public static final int PIPELINESTAGESTEPEXECID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.attributeIndex();
  public static final String PIPELINESTAGESTEPEXECID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.name();
  public static final int CMSTICKETID_INDEX = WorkflowExecutionTasksQuery.AttributesEnum.CmsTicketId.attributeIndex();
  public static final String CMSTICKETID_NAME = WorkflowExecutionTasksQuery.AttributesEnum.CmsTicketId.name();

  /**
   * The array length is 18, one slot per AttributesEnum constant, so every INDEX from 0 to 17 is
   * in range. Adding a constant to the enum grows the array with it.
   */
  public WorkflowExecutionTasksQueryResultRow() {
    mValues = new Serializable[jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQuery.AttributesEnum.values().length];
  }

  /**
   * The Long cast pairs with the FlexLongDBColumn registered for TaskId. Keep each getter's cast
   * in step with its column class in initStructure.
   */
  public Long getTaskId() {
    return (Long) getAttributeValue(TASKID_INDEX);
  }

  /**
   * The Ext subclass reads this through super.getTaskType() when it builds the task description
   * label.
   */
  public String getTaskType() {
    return (String) getAttributeValue(TASKTYPE_INDEX);
  }

  public String getTaskStatus() {
    return (String) getAttributeValue(TASKSTATUS_INDEX);
  }

  /**
   * Timestamp getters pair with FlexTimestampDBColumn and return java.sql.Timestamp, not a
   * java.time type.
   */
  public java.sql.Timestamp getActionOn() {
    return (java.sql.Timestamp) getAttributeValue(ACTIONON_INDEX);
  }

  /**
   * The subclass uses this value as the usersByName loader key and skips loading when it is empty.
   */
  public String getActionBy() {
    return (String) getAttributeValue(ACTIONBY_INDEX);
  }

  public java.sql.Timestamp getScheduledTime() {
    return (java.sql.Timestamp) getAttributeValue(SCHEDULEDTIME_INDEX);
  }

  /**
   * OverrideFlag is a VARCHAR returned as a String; it is not turned into a boolean here.
   */
  public String getOverrideFlag() {
    return (String) getAttributeValue(OVERRIDEFLAG_INDEX);
  }

  public String getExternalId() {
    return (String) getAttributeValue(EXTERNALID_INDEX);
  }

  public String getGroupName() {
    return (String) getAttributeValue(GROUPNAME_INDEX);
  }

  public Long getGroupId() {
    return (Long) getAttributeValue(GROUPID_INDEX);
  }

  public String getTaskNotes() {
    return (String) getAttributeValue(TASKNOTES_INDEX);
  }

  public Long getWorkflowExecutionId() {
    return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
  }

  public java.sql.Timestamp getCreatedOn() {
    return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
  }

  /**
   * A selected column, separate from the BindWorkflowRequestId where parameter that the query is
   * filtered by.
   */
  public Long getWorkflowRequestId() {
    return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
  }

  public Long getFolderRequestId() {
    return (Long) getAttributeValue(FOLDERREQUESTID_INDEX);
  }

  /**
   * Together with getPipelineStageStepExecId, this decides getExecutionType and the gate or step
   * label in the subclass.
   */
  public Long getPipelineStageGateExecId() {
    return (Long) getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
  }

  public Long getPipelineStageStepExecId() {
    return (Long) getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
  }

  /**
   * A null value here means the subclass loads no ticket and gives an Approval task its
   * non-external label.
   */
  public Long getCmsTicketId() {
    return (Long) getAttributeValue(CMSTICKETID_INDEX);
  }
}
