package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query to get scm commits for Project Version
 */
public class ProjectVersionCommitsQuery extends
    FlexDBGeneratedQuery<ProjectVersionCommitsQueryExtResultRow> {

  private static final String CLZ_NAM = ProjectVersionCommitsQuery.class.getName();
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
     * ProjectVersionId has ordinal 0, column position 1; CommitMessage at ordinal 7 is position 8,
     * giving an 8-slot row.
     */
    ProjectVersionId,
    ScmCommitId,
    ScmRevision,
    ScmInstanceId,
    CommitUser,
    CommitterEmail,
    CommitDate,
    /**
     * Non-column attributes added later must go after CommitMessage so they do not shift column
     * positions.
     */
    CommitMessage;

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
      // The ordinal doubles as the index into the row's value array.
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
    // Call order must match enum order, since each column's position comes from its enum constant.
    select(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID",
        Types.NUMERIC, AttributesEnum.ScmCommitId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION",
        Types.VARCHAR, AttributesEnum.ScmRevision.name()));
    select(new FlexLongDBColumn(AttributesEnum.ScmInstanceId.columnIndex(), "SCM_INSTANCE_ID",
        Types.NUMERIC, AttributesEnum.ScmInstanceId.name()));
    select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER",
        Types.VARCHAR, AttributesEnum.CommitUser.name()));
    select(new FlexStringDBColumn(AttributesEnum.CommitterEmail.columnIndex(), "COMMITTER_EMAIL",
        Types.VARCHAR, AttributesEnum.CommitterEmail.name()));
    // Read as a Timestamp, so getCommitDate casts this slot to java.sql.Timestamp.
    select(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(), "COMMIT_DATE",
        Types.TIMESTAMP, AttributesEnum.CommitDate.name()));
    select(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(), "COMMIT_MESSAGE",
        Types.VARCHAR, AttributesEnum.CommitMessage.name()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProjectVersionCommitsQueryExtResultRow createRowInstance() {
    // Rows are built as the Ext subclass, so callers get the abbreviation and toString helpers
    // without a cast.
    return new ProjectVersionCommitsQueryExtResultRow();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected FlexLogger getLogger() {
    // Returns this query's own logger so messages carry this class name.
    return ProjectVersionCommitsQuery.LOG;
  }
}
