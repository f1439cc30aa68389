/*
 * Defines a twelve-value result shape for a workflow execution query. AttributesEnum fixes the
 * order, initStructure binds each value to a column name, JDBC type and value class, and
 * createRowInstance supplies the row object. VSMWorkflowExecutionQueryResultRow computes its
 * indexes from this enum. The order here differs from the lead time query's enum, so positions
 * from one must not be used with the other.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class VSMWorkflowExecutionQuery extends FlexDBGeneratedQuery<VSMWorkflowExecutionQueryExtResultRow> {
  private static final String CLZ_NAM = VSMWorkflowExecutionQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(VSMWorkflowExecutionQuery.CLZ_NAM);

  /**
   * Ordinals give positions: WorkflowRequestId is ordinal 4 here, not 1 as in the lead time query.
   */
  public static enum AttributesEnum {
    WorkflowExecutionId, ProjectId, EnvironmentId, InstanceId, WorkflowRequestId, ExecutionStatus, StartTime, EndTime, WorkflowType, CreatedOn, UpdatedOn, RelDefinitionId;


    /**
     * One-based JDBC column number; StartTime, ordinal 6, reads column 7.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }


    public int attributeIndex() {
      return ordinal();
    }
  }

  /**
   * Column classes match the getter casts in the result row: Long for ids, String for status and
   * type, Timestamp for times.
   */
  @Override
  protected void initStructure() {
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, AttributesEnum.StartTime.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
  }

  @Override
  public VSMWorkflowExecutionQueryExtResultRow createRowInstance() {
    return new VSMWorkflowExecutionQueryExtResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return VSMWorkflowExecutionQuery.LOG;
  }
}
