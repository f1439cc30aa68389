/*
 * Describes the columns of a tasks result set to the framework's generated-query base class, and
 * names the row type and logger that base class should use. initStructure registers 42 columns
 * through select. Each column is built from an AttributesEnum constant's column index, the
 * database column name, a java.sql.Types code and the constant's name as its attribute name. The
 * columns are selected in the same order as the enum constants, so each column's position and its
 * 1-based index agree. Rows are created as TasksQueryExtResultRow, so callers see that subclass's
 * derived task type, description and status.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class TasksQuery extends FlexDBGeneratedQuery<TasksQueryExtResultRow> {

  /**
   * The logger is obtained under this class's fully qualified name, and getLogger hands it back.
   */
  private static final String CLZ_NAM = TasksQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Returns the extended row rather than TasksQueryResultRow, so each row built here carries the
   * overridden getTaskType and getTaskStatus and the added getters. A fresh instance is created on
   * every call.
   */
  @Override
  public TasksQueryExtResultRow createRowInstance() {
    return new TasksQueryExtResultRow();
  }

  /**
   * Each column pairs a wrapper class with a JDBC type: NUMERIC ids use FlexLongDBColumn, VARCHAR
   * text uses FlexStringDBColumn and TIMESTAMP values use FlexTimestampDBColumn. Adding a column
   * needs both a new enum constant and a select call at the matching position, because the index
   * comes from the constant's ordinal.
   */
  @Override
  protected void initStructure() {
    // TaskId has ordinal 0, so it is passed column index 1 and the attribute name "TaskId".
    select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", Types.NUMERIC, AttributesEnum.TaskId.name()));
    select(new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", Types.VARCHAR, AttributesEnum.TaskStatus.name()));
    select(new FlexStringDBColumn(AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", Types.VARCHAR, AttributesEnum.TaskNotes.name()));
    select(new FlexStringDBColumn(AttributesEnum.TaskType.columnIndex(), "TASK_TYPE", Types.VARCHAR, AttributesEnum.TaskType.name()));
    // SCHEDULED_TIME is the first timestamp column, at index 5 (ordinal 4).
    select(new FlexTimestampDBColumn(AttributesEnum.ScheduledTime.columnIndex(), "SCHEDULED_TIME", Types.TIMESTAMP, AttributesEnum.ScheduledTime.name()));
    select(new FlexLongDBColumn(AttributesEnum.WorkflowFolderId.columnIndex(), "WORKFLOW_FOLDER_ID", Types.NUMERIC, AttributesEnum.WorkflowFolderId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
    select(new FlexStringDBColumn(AttributesEnum.WorkflowSubmitter.columnIndex(), "WORKFLOW_SUBMITTER", Types.VARCHAR, AttributesEnum.WorkflowSubmitter.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.WorkflowSubmittedOn.columnIndex(), "WORKFLOW_SUBMITTED_ON", Types.TIMESTAMP, AttributesEnum.WorkflowSubmittedOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
    select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
    select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
    select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", Types.VARCHAR, AttributesEnum.GroupName.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", Types.VARCHAR, AttributesEnum.ExternalId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", Types.NUMERIC, AttributesEnum.ExternalSystemId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", Types.VARCHAR, AttributesEnum.ExternalSystemType.name()));
    // PIPELINE_STAGE_GATE_EXEC_ID and PIPELINE_STAGE_STEP_EXEC_ID, selected a few columns below,
    // are the ids that TasksQueryExtResultRow tests for null to tell pipeline tasks from project
    // tasks.
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageGateExecId.name()));
    select(new FlexStringDBColumn(AttributesEnum.GateName.columnIndex(), "GATE_NAME", Types.VARCHAR, AttributesEnum.GateName.name()));
    select(new FlexStringDBColumn(AttributesEnum.StageName.columnIndex(), "STAGE_NAME", Types.VARCHAR, AttributesEnum.StageName.name()));
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageStepExecId.name()));
    select(new FlexStringDBColumn(AttributesEnum.StepName.columnIndex(), "STEP_NAME", Types.VARCHAR, AttributesEnum.StepName.name()));
    select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
    select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
    select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()));
    select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(), "PIPELINE_NAME", Types.VARCHAR, AttributesEnum.PipelineName.name()));
    select(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", Types.NUMERIC, AttributesEnum.PipelineDefinitionId.name()));
    select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
    select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, AttributesEnum.GroupId.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.RequestedStartTime.columnIndex(), "REQUESTED_START_TIME", Types.TIMESTAMP, AttributesEnum.RequestedStartTime.name()));
    select(new FlexStringDBColumn(AttributesEnum.Assignee.columnIndex(), "ASSIGNEE", Types.VARCHAR, AttributesEnum.Assignee.name()));
    select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
    // CMS_TICKET_ID feeds both the external-approval check and the ticket lookup in the extended
    // row.
    select(new FlexLongDBColumn(AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", Types.NUMERIC, AttributesEnum.CmsTicketId.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", Types.TIMESTAMP, AttributesEnum.ActionOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", Types.VARCHAR, AttributesEnum.ActionBy.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.OverrideOn.columnIndex(), "OVERRIDE_ON", Types.TIMESTAMP, AttributesEnum.OverrideOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.OverrideBy.columnIndex(), "OVERRIDE_BY", Types.VARCHAR, AttributesEnum.OverrideBy.name()));
    // OverrideFlag is the last constant, ordinal 41, so it is column 42. The extended row compares
    // this flag to "Y" when it decides a scheduled task's status.
    select(new FlexStringDBColumn(AttributesEnum.OverrideFlag.columnIndex(), "OVERRIDE_FLAG", Types.VARCHAR, AttributesEnum.OverrideFlag.name()));
  }

  /**
   * Returns the shared static logger, so every instance of this query logs through the same
   * object.
   */
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  /**
   * Both indexes derive from ordinal(), so inserting, removing or reordering constants renumbers
   * every later column and attribute. The select calls above must keep the same order as the
   * constants.
   */
  public enum AttributesEnum {
    TaskId, TaskStatus, TaskNotes, TaskType, ScheduledTime,
    WorkflowFolderId, ProjectId, ProjectName, WorkflowSubmitter, WorkflowSubmittedOn,
    EnvironmentName, EnvironmentId, WorkflowRequestId, CreatedOn, ProjectVersionName,
    PackageName, GroupName, ExternalId, ExternalSystemId, ExternalSystemType,
    PipelineStageGateExecId, GateName, StageName, PipelineStageStepExecId, StepName,
    RelSnapshot, RelSnapshotId, RelName, PipelineName, PipelineDefinitionId,
    RelDefinitionId, PipelineStageExecId, GroupId, RequestedStartTime, Assignee,
    WorkflowExecutionId, CmsTicketId, ActionOn, ActionBy, OverrideOn,
    OverrideBy, OverrideFlag;

    /**
     * Example: WorkflowFolderId has ordinal 5, which gives column 6.
     */
    public int columnIndex() {
      // column numbers are 1-based!
      return 1 + ordinal();
    }

    /**
     * Always one less than columnIndex: WorkflowFolderId gives attribute 5, its position among the
     * enum's values.
     */
    public int attributeIndex() {
      // attribute numbers are 0-based!
      return ordinal();
    }
  }

}
