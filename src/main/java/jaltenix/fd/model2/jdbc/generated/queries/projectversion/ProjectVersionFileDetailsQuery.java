package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query to get list of file details for given project version.
 */
public class ProjectVersionFileDetailsQuery extends
    FlexDBGeneratedQuery<ProjectVersionFileDetailsQueryExtResultRow> {

  private static final String CLZ_NAM = ProjectVersionFileDetailsQuery.class.getName();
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
     * ProjectVersionId has ordinal 0, column position 1; Destructive at ordinal 17 is position 18,
     * giving an 18-slot row.
     */
    ProjectVersionId,
    ProjectId,
    ProjectStreamId,
    ProjectObjectId,
    ObjectPath,
    /**
     * SequenceNumber is read through an Integer column, while the ids use Long columns.
     */
    SequenceNumber,
    ScmRevision,
    TypeDisplayName,
    ObjectTypeCode,
    PackageName,
    CreatedOn,
    CommitUser,
    CommitTime,
    CommitMessage,
    InstanceId,
    SubComponentName,
    SubComponentType,
    /**
     * Destructive is the last column; any non-column attribute must follow it so column positions
     * stay unchanged.
     */
    Destructive;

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
      // The ordinal is the slot in the row's value array.
      return this.ordinal();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void initStructure() {
    // see comments in AttributesEnum above

    select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID",
        Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
    // Each call's position comes from its enum constant, so calls must follow enum order.
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
        AttributesEnum.ProjectId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID",
        Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID",
        Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH",
        Types.VARCHAR, AttributesEnum.ObjectPath.name()));
    // A NUMERIC column read as Integer, so the row getter for this slot must cast to Integer, not
    // Long.
    select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER",
        Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
    select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION",
        Types.VARCHAR, AttributesEnum.ScmRevision.name()));
    select(new FlexStringDBColumn(AttributesEnum.TypeDisplayName.columnIndex(), "TYPE_DISPLAY_NAME",
        Types.VARCHAR, AttributesEnum.TypeDisplayName.name()));
    select(new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE",
        Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
    select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME",
        Types.VARCHAR, AttributesEnum.PackageName.name()));
    // CreatedOn and CommitTime are Timestamp columns; their getters cast to java.sql.Timestamp.
    select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
        Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER",
        Types.VARCHAR, AttributesEnum.CommitUser.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.CommitTime.columnIndex(), "COMMIT_TIME",
        Types.TIMESTAMP, AttributesEnum.CommitTime.name()));
    select(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(), "COMMIT_MESSAGE",
        Types.VARCHAR, AttributesEnum.CommitMessage.name()));
    // InstanceId is the SCM instance used by the Ext row to look up the repository URL and SCM
    // type.
    select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID",
        Types.NUMERIC, AttributesEnum.InstanceId.name()));
    select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(),
        "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
    select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(),
        "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
    // A CHAR column exposed as a String without interpretation.
    select(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE",
        Types.CHAR, AttributesEnum.Destructive.name()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProjectVersionFileDetailsQueryExtResultRow createRowInstance() {
    // Builds the Ext subclass so GraphQL can resolve the committer user and revision URL fields.
    return new ProjectVersionFileDetailsQueryExtResultRow();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FlexLogger getLogger() {
    // Returns this query's own logger so messages carry this class name.
    return ProjectVersionFileDetailsQuery.LOG;
  }
}
