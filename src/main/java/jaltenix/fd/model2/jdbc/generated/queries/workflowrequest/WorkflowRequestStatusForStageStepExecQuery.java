/*
 * Describes a five-column query for the status of a workflow request and its project, project
 * version and pipeline stage step execution identifiers. Each AttributesEnum member gives one
 * column both a 1-based select position and a 0-based row slot, so the two cannot drift apart.
 * initStructure registers the columns, and createRowInstance supplies the matching typed row for
 * results.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowRequestStatusForStageStepExecQuery
  extends FlexDBGeneratedQuery<WorkflowRequestStatusForStageStepExecQueryResultRow>
{
  /**
   * The class name is used as the logger name, so log output from this query can be filtered by
   * the class.
   */
  private static final String CLZ_NAM = WorkflowRequestStatusForStageStepExecQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Member order defines the column order: WorkflowRequestId has ordinal 0, so its column position
   * is 1 and its row slot is 0.
   */
  public enum AttributesEnum
  {
    WorkflowRequestId, 
    RequestStatus, 
    ProjectId, 
    ProjectVersionId, 
    PipelineStageStepExecId;
    
    /**
     * The select position is one more than the ordinal; for example, ProjectId has ordinal 2, so
     * its column position is 3.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }
    
    /**
     * The row slot is the plain ordinal; for example, PipelineStageStepExecId has ordinal 4, so it
     * fills mValues[4] in the result row.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }
  
  /**
   * Registers one column for each enum member, taking its position and label from that member, so
   * a new member needs a matching select call here.
   */
  @Override
  protected void initStructure()
  {
    select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()));
    
    select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", 12, AttributesEnum.RequestStatus.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", 2, AttributesEnum.ProjectVersionId.name()));
    
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", 2, AttributesEnum.PipelineStageStepExecId.name()));
  }
  
  /**
   * Each call returns a new row, so rows from one run don't share a value array.
   */
  @Override
  public WorkflowRequestStatusForStageStepExecQueryResultRow createRowInstance()
  {
    return new WorkflowRequestStatusForStageStepExecQueryResultRow();
  }
  
  @Override
  protected FlexLogger getLogger()
  {
    return LOG;
  }
}
