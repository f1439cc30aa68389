package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query to get executions for a project utility
 */
public class ProjectUtilityExecutionsQuery extends
    FlexDBGeneratedQuery<ProjectUtilityExecutionsQueryResultRow> {

  private static final String CLZ_NAM = ProjectUtilityExecutionsQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Enum that defines all the attributes known to the result row
   *
   * <p>One must define all columns selected IN THE SELECT ONLY, in the order
   * in which they are selected.
   *
   * <p>The {@link #columnIndex()}, which starts at 1, is used as a position
   * argument.
   *
   * <p>The {@link #attributeIndex()}, which starts at 0, is used to get and
   * set attributes in the result row (indices 0 to count-1).
   *
   * <p>Attributes that are global to the query, such as temporary table names
   * or table alias names, may also be defined in this enum; however, such
   * "fake" attributes MUST be defined at the end, beyond the columns.
   */
  public enum AttributesEnum {

    /**
     * Enum order is the select order: WorkflowExecutionId is ordinal 0, so column position 1 and
     * attribute index 0; inserting or reordering a constant shifts every later position.
     */
    WorkflowExecutionId,
    ProjectVersionId,
    EnvironmentId,
    InstanceId,
    ExecutionStatus,
    EndTime,
    ProjectId,
    PackageName,
    /**
     * AllFilesRequested is last, ordinal 8, so the row array holds 9 slots; any non-column
     * attribute added later must come after it.
     */
    AllFilesRequested;

    /**
     * Zero-index is reserved as an invalid index
     */
    public int columnIndex() {
      // attribute ordinal + 1
      return 1 + this.ordinal();
    }

    /**
     * Get attribute index (used to set and get values
     */
    public int attributeIndex() {
      // The ordinal is the slot in the row's value array, which the result row sizes from
      // values().length.
      return this.ordinal();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void initStructure() {
    // see comments in AttributesEnum above

    select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),
        "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
    // Each select passes the enum's columnIndex, so the call order here and the enum order must
    // agree for positions to line up.
    select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID",
        Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
    select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID",
        Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",
        Types.NUMERIC, AttributesEnum.InstanceId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS",
        Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
    // Read as a Timestamp column, so the row getter casts this slot to java.sql.Timestamp.
    select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME",
        Types.TIMESTAMP, AttributesEnum.EndTime.name()));
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
        AttributesEnum.ProjectId.name()));
    select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME",
        Types.VARCHAR, AttributesEnum.PackageName.name()));
    // A CHAR column read as a string column; the row exposes it as a String, not a boolean.
    select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(),
        "ALL_FILES_REQUESTED", Types.CHAR, AttributesEnum.AllFilesRequested.name()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProjectUtilityExecutionsQueryResultRow createRowInstance() {
    // The query builds its rows through this factory, so the row type here must match the generic
    // parameter of the class.
    return new ProjectUtilityExecutionsQueryResultRow();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FlexLogger getLogger() {
    // Returns this class's own logger so messages are tagged with this query's class name.
    return ProjectUtilityExecutionsQuery.LOG;
  }
}
