/*
 * Describes a twenty-two-column result set of per-object deployment records and supplies rows to
 * hold them. The records cover the object path, SCM revision, execution times and status, endpoint
 * and commit details. The nested enum fixes positions: columnIndex gives each constant's 1-based
 * JDBC column and attributeIndex its 0-based slot in a row's value array. initStructure passes one
 * column object per constant to select, in enum order. createRowInstance returns the extended row
 * type, whose typed getters read the slots back by the same ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PartialDeploymentFilesQuery extends FlexDBGeneratedQuery<PartialDeploymentFilesQueryExtResultRow>
{
  //~ Static fields/initializers ....................................................................................

  private static final String CLZ_NAM = PartialDeploymentFilesQuery.class.getName();
  /**
   * One logger per class, keyed by the class name and handed out by getLogger.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  //~ Enums .........................................................................................................

  public enum AttributesEnum
  {
    /**
     * Constant order carries meaning: inserting or moving a constant shifts both the column
     * position and the value slot of every later constant, so the select calls and the row's index
     * constants shift with it.
     */
    ProjectObjectId,
    ProjectId,
    PackageName,
    ProjectStreamId,
    ObjectTypeCode,
    TypeDisplayName,
    ObjectPath,
    SubComponentType,
    SubComponentName,
    Destructive,
    /**
     * Example: SequenceNumber is the eleventh constant, ordinal 10, so it is read from column 11
     * and stored in slot 10.
     */
    SequenceNumber,
    ScmRevision,
    StartTime,
    EndTime,
    ExecutionStatus,
    EndpointName,
    EndpointPort,
    WorkflowExecutionId,
    CommitUser,
    CommitTime,
    CommitMessage,
    /**
     * InstanceId is last, at ordinal 21, so a row needs 22 slots, which is what values().length
     * gives the row constructor.
     */
    InstanceId;

    public int columnIndex()
    {
      // JDBC result-set columns count from 1, hence the offset from the 0-based ordinal.
      return 1 + ordinal();
    }

    public int attributeIndex()
    {
      // Zero-based so it can index the row's value array directly.
      return ordinal();
    }
  }

  //~ Methods .......................................................................................................

  @Override
  protected void initStructure()
  {
    // Each column gets its enum position, the database column name, its java.sql.Types code and
    // the enum name as attribute name; ProjectObjectId takes position 1.
    select(new FlexLongDBColumn(
      AttributesEnum.ProjectObjectId.columnIndex(),
      "PROJECT_OBJECT_ID",
      Types.NUMERIC,
      AttributesEnum.ProjectObjectId.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.ProjectId.columnIndex(),
      "PROJECT_ID",
      Types.NUMERIC,
      AttributesEnum.ProjectId.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.PackageName.columnIndex(),
      "PACKAGE_NAME",
      Types.VARCHAR,
      AttributesEnum.PackageName.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.ProjectStreamId.columnIndex(),
      "PROJECT_STREAM_ID",
      Types.NUMERIC,
      AttributesEnum.ProjectStreamId.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.ObjectTypeCode.columnIndex(),
      "OBJECT_TYPE_CODE",
      Types.VARCHAR,
      AttributesEnum.ObjectTypeCode.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.TypeDisplayName.columnIndex(),
      "TYPE_DISPLAY_NAME",
      Types.VARCHAR,
      AttributesEnum.TypeDisplayName.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.ObjectPath.columnIndex(),
      "OBJECT_PATH",
      Types.VARCHAR,
      AttributesEnum.ObjectPath.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.SubComponentType.columnIndex(),
      "SUB_COMPONENT_TYPE",
      Types.VARCHAR,
      AttributesEnum.SubComponentType.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.SubComponentName.columnIndex(),
      "SUB_COMPONENT_NAME",
      Types.VARCHAR,
      AttributesEnum.SubComponentName.name()));

    // DESTRUCTIVE is a CHAR column held as a String, matching the cast in getDestructive.
    select(new FlexStringDBColumn(
      AttributesEnum.Destructive.columnIndex(),
      "DESTRUCTIVE",
      Types.CHAR,
      AttributesEnum.Destructive.name()));

    // The only integer column class here; the row getter casts this value to Integer, so this
    // class and that cast must change together.
    select(new FlexIntegerDBColumn(
      AttributesEnum.SequenceNumber.columnIndex(),
      "SEQUENCE_NUMBER",
      Types.NUMERIC,
      AttributesEnum.SequenceNumber.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.ScmRevision.columnIndex(),
      "SCM_REVISION",
      Types.VARCHAR,
      AttributesEnum.ScmRevision.name()));

    // START_TIME, END_TIME and COMMIT_TIME use timestamp columns and are read back as
    // java.sql.Timestamp by the row getters.
    select(new FlexTimestampDBColumn(
      AttributesEnum.StartTime.columnIndex(),
      "START_TIME",
      Types.TIMESTAMP,
      AttributesEnum.StartTime.name()));

    select(new FlexTimestampDBColumn(
      AttributesEnum.EndTime.columnIndex(),
      "END_TIME",
      Types.TIMESTAMP,
      AttributesEnum.EndTime.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.ExecutionStatus.columnIndex(),
      "EXECUTION_STATUS",
      Types.VARCHAR,
      AttributesEnum.ExecutionStatus.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.EndpointName.columnIndex(),
      "ENDPOINT_NAME",
      Types.VARCHAR,
      AttributesEnum.EndpointName.name()));

    // ENDPOINT_PORT is declared VARCHAR and read as a String, not as a number.
    select(new FlexStringDBColumn(
      AttributesEnum.EndpointPort.columnIndex(),
      "ENDPOINT_PORT",
      Types.VARCHAR,
      AttributesEnum.EndpointPort.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.WorkflowExecutionId.columnIndex(),
      "WORKFLOW_EXECUTION_ID",
      Types.NUMERIC,
      AttributesEnum.WorkflowExecutionId.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.CommitUser.columnIndex(),
      "COMMIT_USER",
      Types.VARCHAR,
      AttributesEnum.CommitUser.name()));

    select(new FlexTimestampDBColumn(
      AttributesEnum.CommitTime.columnIndex(),
      "COMMIT_TIME",
      Types.TIMESTAMP,
      AttributesEnum.CommitTime.name()));

    select(new FlexStringDBColumn(
      AttributesEnum.CommitMessage.columnIndex(),
      "COMMIT_MESSAGE",
      Types.VARCHAR,
      AttributesEnum.CommitMessage.name()));

    // INSTANCE_ID is the key for the cache lookups in the extended row's getScmRevisionUrl.
    select(new FlexLongDBColumn(
      AttributesEnum.InstanceId.columnIndex(),
      "INSTANCE_ID",
      Types.NUMERIC,
      AttributesEnum.InstanceId.name()));
  }

  // implements method createRowInstance {@inheritDoc}
  @Override
  public PartialDeploymentFilesQueryExtResultRow createRowInstance()
  {
    // Returning the extended type puts getCommitedByUser and getScmRevisionUrl on every row built
    // here, next to the plain typed getters.
    return new PartialDeploymentFilesQueryExtResultRow();
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;

  }
}
