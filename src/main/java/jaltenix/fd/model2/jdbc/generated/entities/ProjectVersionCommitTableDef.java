/*
 * Describes FD.PROJECT_VERSION_COMMIT to the FlexDBTable framework through one shared instance,
 * built like the trigger table definition but with five attributes. ProjectVersionCommitGenDBRow
 * takes its index constants from this enum's attributeIndex, so the enum order governs both the
 * column list and the slot where a row keeps each value.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectVersionCommitTableDef extends FlexDBTable<ProjectVersionCommitDBRow> {
  private static final String CLZ_NAM = ProjectVersionCommitTableDef.class.getName();
  // Logger to be used to log any information or errors etc
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  // As the name suggests this ensures singleton pattern is followed.
  private static ProjectVersionCommitTableDef singleton = new ProjectVersionCommitTableDef();

  // Private constructor
  private ProjectVersionCommitTableDef() {}

  // Return singleton instance..
  public static ProjectVersionCommitTableDef singleton() {
    // ProjectVersionCommitGenDBRow uses this shared instance in its default constructor and
    // attaches it again in readObject after deserialization.
    return singleton;
  }

  public enum AttributesEnum {
    ProjectVersionId, ScmCommitId, CreatedOn, CreatedBy, VersionNumber;

    public int columnIndex() {
      // CreatedOn, the third constant, gets columnIndex 3 and attributeIndex 2, the slot that
      // CREATEDON_INDEX in ProjectVersionCommitGenDBRow reads.
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  // Create Column Structure so that the super class can process it
  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> _columns = new ArrayList<FlexDBColumn>();
    // ProjectVersionId and ScmCommitId both pass true for the first boolean flag, where the
    // trigger table sets it on its id column alone.
    _columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", 2, true, true, 20, AttributesEnum.ProjectVersionId.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", 2, true, true, 20, AttributesEnum.ScmCommitId.name()));
    _columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
    // VersionNumber is the only column here passing false as the second boolean flag.
    _columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
    return _columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PROJECT_VERSION_COMMIT";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  /**
   * Returns a new row on each call; rows are never shared between callers.
   */
  @Override
  public ProjectVersionCommitDBRow createRowInstance() {
    // Create a row instance as requested
    return new ProjectVersionCommitDBRow();
  }

}
