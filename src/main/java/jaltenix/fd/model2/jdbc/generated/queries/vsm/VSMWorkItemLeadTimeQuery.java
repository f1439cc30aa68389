/*
 * Defines a sixteen-value result shape for a query. AttributesEnum fixes the order of the values.
 * initStructure gives each value a database column name, a JDBC type and a value class.
 * createRowInstance supplies the object that receives each row. VSMWorkItemLeadTimeQueryResultRow
 * derives its index constants and getters from the same enum, so query and row stay aligned only
 * while both read this one enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class VSMWorkItemLeadTimeQuery extends FlexDBGeneratedQuery<VSMWorkItemLeadTimeQueryExtResultRow> {
  private static final String CLZ_NAM = VSMWorkItemLeadTimeQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(VSMWorkItemLeadTimeQuery.CLZ_NAM);

  /**
   * Declaration order is the one source of positions: each constant's ordinal drives both indexes
   * below, and the result row's constants are computed from them, so inserting or reordering a
   * constant shifts every later column and slot together.
   */
  public static enum AttributesEnum {
    WorkflowExecutionId, WorkflowRequestId, ProjectId, EnvironmentId, InstanceId, ExecutionStatus, EndTime, UpdatedOn, WorkflowType, CreatedOn, WorkItemId, Type, WorkItemCreatedOn, IssueTrackingSystemId, Name, RelDefinitionId;


    /**
     * JDBC numbers result set columns from 1, so the position is the ordinal plus one; Type,
     * ordinal 11, reads column 12.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }


    /**
     * Zero-based slot in the row's value array, equal to the ordinal; Type lands in slot 11 of 16.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  /**
   * Each column gets the enum's position, the SQL column name, a java.sql.Types code and the enum
   * name as attribute name; the column class (Long, String or Timestamp) matches the cast in the
   * row getter of the same name.
   */
  @Override
  protected void initStructure() {
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID", Types.NUMERIC, AttributesEnum.WorkItemId.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, AttributesEnum.Type.name()));
    this.select(new FlexTimestampDBColumn(AttributesEnum.WorkItemCreatedOn.columnIndex(), "WORK_ITEM_CREATED_ON", Types.TIMESTAMP, AttributesEnum.WorkItemCreatedOn.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.IssueTrackingSystemId.columnIndex(), "ISSUE_TRACKING_SYSTEM_ID", Types.NUMERIC, AttributesEnum.IssueTrackingSystemId.name()));
    this.select(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", Types.VARCHAR, AttributesEnum.Name.name()));
    this.select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
  }

  /**
   * Returns the Ext subclass, so every row built here carries its toString.
   */
  @Override
  public VSMWorkItemLeadTimeQueryExtResultRow createRowInstance() {
    return new VSMWorkItemLeadTimeQueryExtResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return VSMWorkItemLeadTimeQuery.LOG;
  }
}
