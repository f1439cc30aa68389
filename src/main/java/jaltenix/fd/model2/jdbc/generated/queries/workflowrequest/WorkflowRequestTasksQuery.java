/*
 * Lists the tasks of one workflow request: fifteen columns, including task type and status,
 * timestamps, the acting user, group, notes and links to gate, step and workflow executions.
 * Select positions and row slots both derive from AttributesEnum ordinals. One named bind
 * parameter, BindWorkflowRequestId, feeds four where positions, so a single setter call filters
 * every part of the query. Rows are created as the extended row type, which adds derived and
 * GraphQL-loaded fields on top of the plain columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * The row type parameter is the extended row, not the plain generated one, so results carry the
 * derived getters as well.
 */
public class WorkflowRequestTasksQuery
  extends FlexDBGeneratedQuery<WorkflowRequestTasksQueryExtResultRow>
{
  private static final String CLZ_NAM = WorkflowRequestTasksQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Fifteen members give positions 1 to 15 and slots 0 to 14 in this order; WorkflowExecutionId,
   * the last member, is at position 15 and slot 14.
   */
  public enum AttributesEnum
  {
    WorkflowRequestId, 
    TaskId, 
    TaskType, 
    TaskStatus, 
    ActionOn, 
    ActionBy, 
    ScheduledTime, 
    OverrideFlag, 
    ExternalId, 
    GroupName, 
    CmsTicketId, 
    TaskNotes, 
    PipelineStageGateExecId, 
    PipelineStageStepExecId, 
    WorkflowExecutionId;
    
    /**
     * For example, ScheduledTime has ordinal 6, so its column position is 7 while its row slot is
     * 6.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }
    
    public int attributeIndex() {
      return ordinal();
    }
  }
  
  /**
   * Column registration follows enum order, and the where bindings come last, using their own
   * positions 1 to 4, which are separate from the select positions.
   */
  @Override
  protected void initStructure()
  {
    select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.TaskType.columnIndex(), "TASK_TYPE", 12, AttributesEnum.TaskType.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", 12, AttributesEnum.TaskStatus.name()));
    
    // ActionOn and ScheduledTime are the only Timestamp columns; the rest are Long or String.
    select(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", 93, AttributesEnum.ActionOn.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", 12, AttributesEnum.ActionBy.name()));
    
    select(new FlexTimestampDBColumn(AttributesEnum.ScheduledTime.columnIndex(), "SCHEDULED_TIME", 93, AttributesEnum.ScheduledTime.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.OverrideFlag.columnIndex(), "OVERRIDE_FLAG", 12, AttributesEnum.OverrideFlag.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", 12, AttributesEnum.ExternalId.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", 12, AttributesEnum.GroupName.name()));
    
    // CmsTicketId is a Long that the extended row uses to decide whether an external ticket exists
    // and to load it.
    select(new FlexLongDBColumn(AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", 2, AttributesEnum.CmsTicketId.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", 12, AttributesEnum.TaskNotes.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", 2, AttributesEnum.PipelineStageGateExecId.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", 2, AttributesEnum.PipelineStageStepExecId.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, AttributesEnum.WorkflowExecutionId.name()));
    
    // The same request id is bound to each of the four where-clause positions
    staticWhere(new FlexLongDBColumn(1, "BindWorkflowRequestId"));
    
    staticWhere(new FlexLongDBColumn(2, "BindWorkflowRequestId"));
    
    staticWhere(new FlexLongDBColumn(3, "BindWorkflowRequestId"));
    
    staticWhere(new FlexLongDBColumn(4, "BindWorkflowRequestId"));
  }
  
  /**
   * Returning the extended row means that every result row from this query exposes
   * getExecutionType, getTaskDescription and the loader-backed getters.
   */
  @Override
  public WorkflowRequestTasksQueryExtResultRow createRowInstance()
  {
    return new WorkflowRequestTasksQueryExtResultRow();
  }
  
  @Override
  protected FlexLogger getLogger()
  {
    return LOG;
  }
  
  /**
   * Returns whatever value was last set under the bind name, or null if no value has been set yet.
   */
  public Long getBindWorkflowRequestId()
  {
    return (Long)getWhereParamValue("BindWorkflowRequestId");
  }
  
  /**
   * A null argument is stored as the bind value.
   */
  public void setBindWorkflowRequestId(Long pBindWorkflowRequestId)
  {
    setWhereParamValue("BindWorkflowRequestId", pBindWorkflowRequestId);
  }
}
