/*
 * Describes an eighteen-column query over workflow execution tasks for the FlexDBGeneratedQuery
 * framework, filtered through a workflow request id and a workflow execution id. AttributesEnum
 * fixes the column order and yields both the JDBC column number and the row slot for each
 * attribute. initStructure registers every select column and then six where parameters under two
 * names. createRowInstance supplies the WorkflowExecutionTasksQueryExtResultRow that result values
 * are stored in. Callers supply the two filter values by name through the bind accessors.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowExecutionTasksQuery extends FlexDBGeneratedQuery<WorkflowExecutionTasksQueryExtResultRow> {

  private static final String CLZ_NAM = WorkflowExecutionTasksQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  /**
   * The constant order is the one source of both indexes. TaskId is ordinal 0, so it is column 1
   * and slot 0. CmsTicketId is ordinal 17, so it is column 18 and slot 17. Inserting or moving a
   * constant shifts every later index, both here and in the INDEX constants of
   * WorkflowExecutionTasksQueryResultRow, which are read from this enum.
   */
  public static enum AttributesEnum {
    TaskId,
    TaskType,
    TaskStatus,
    ActionOn,
    ActionBy,
    ScheduledTime,
    OverrideFlag,
    ExternalId,
    GroupName,
    GroupId,
    TaskNotes,
    WorkflowExecutionId,
    CreatedOn,
    WorkflowRequestId,
    FolderRequestId,
    PipelineStageGateExecId,
    PipelineStageStepExecId,
    CmsTicketId;

    /**
     * JDBC result set columns are numbered from 1, so the ordinal is offset by one.
     */
    public int columnIndex() {
      return ordinal() + 1;
    }

    /**
     * Zero-based slot in the row's value array, which the row sizes to values().length.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected void initStructure() {
        
    // Each column takes its constant's columnIndex() and name(), so the attribute name always
    // equals the enum name. The column class pairs with the cast in the matching row getter:
    // FlexLongDBColumn with Long, FlexStringDBColumn with String, and FlexTimestampDBColumn with
    // java.sql.Timestamp. Change both together.
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.TaskId.columnIndex(), "TASK_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.TaskId.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.TaskType.columnIndex(), "TASK_TYPE", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.TaskType.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.name()));
    select(new FlexTimestampDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", java.sql.Types.TIMESTAMP, WorkflowExecutionTasksQuery.AttributesEnum.ActionOn.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.ActionBy.name()));
    select(new FlexTimestampDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.columnIndex(), "SCHEDULED_TIME", java.sql.Types.TIMESTAMP, WorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.columnIndex(), "OVERRIDE_FLAG", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.ExternalId.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.GroupName.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.GroupId.columnIndex(), "GROUP_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.GroupId.name()));
    select(new FlexStringDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", java.sql.Types.VARCHAR, WorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.name()));
    // WorkflowExecutionId is also selected as a column, separate from the BindWorkflowExecutionId
    // where parameter registered below.
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.name()));
    select(new FlexTimestampDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, WorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.FolderRequestId.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.name()));
    select(new FlexLongDBColumn(WorkflowExecutionTasksQuery.AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", java.sql.Types.NUMERIC, WorkflowExecutionTasksQuery.AttributesEnum.CmsTicketId.name()));
        
    // Six where parameters, at positions 1 to 6, share only two names: four are
    // BindWorkflowRequestId and two are BindWorkflowExecutionId. The accessors below take a name
    // and no position, and each returns a single value per name.
    staticWhere(new FlexLongDBColumn(1, "BindWorkflowRequestId"));
    staticWhere(new FlexLongDBColumn(2, "BindWorkflowRequestId"));
    staticWhere(new FlexLongDBColumn(3, "BindWorkflowRequestId"));
    staticWhere(new FlexLongDBColumn(4, "BindWorkflowRequestId"));
    staticWhere(new FlexLongDBColumn(5, "BindWorkflowExecutionId"));
    staticWhere(new FlexLongDBColumn(6, "BindWorkflowExecutionId"));
  }

  /**
   * Rows are the Ext subclass, so each one also carries getExecutionType, getTaskDescription and
   * the loader-backed getters.
   */
  @Override
  public WorkflowExecutionTasksQueryExtResultRow createRowInstance() {
    return new WorkflowExecutionTasksQueryExtResultRow();
  }

  /**
   * Gives the base class the logger created under this class's name.
   */
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  /**
   * The cast to Long matches the Long that the setter stores under the same name.
   */
  public Long getBindWorkflowRequestId() {
    return (Long) getWhereParamValue("BindWorkflowRequestId");
  }

  public void setBindWorkflowRequestId(Long pBindWorkflowRequestId) {
    setWhereParamValue("BindWorkflowRequestId", pBindWorkflowRequestId);
  }

  /**
   * The string literal must match the name used in initStructure exactly, because it is the only
   * link between the accessor and those positions.
   */
  public Long getBindWorkflowExecutionId() {
    return (Long) getWhereParamValue("BindWorkflowExecutionId");
  }

  public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId) {
    setWhereParamValue("BindWorkflowExecutionId", pBindWorkflowExecutionId);
  }

}
