/*
 * Describes the FD.PROJECT_STREAM table to the FlexDBTable framework: the schema and table names,
 * the sixteen columns with their SQL types and sizes, the logger and the factory for empty rows.
 * One instance is created while the class initialises, and singleton() hands it out. The nested
 * AttributesEnum fixes the column order. Both the row accessors and initStructure take their
 * positions from it, which keeps attribute slots and JDBC column numbers in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

////////////////////////////////////////////////
//////////// PROGENERATED CLASS ////////////////
///////////// DO NOT MODIFY!!!!! ///////////////
////////////////////////////////////////////////
public class ProjectStreamTableDef extends FlexDBTable<ProjectStreamDBRow> {
  private static final String CLZ_NAM   = ProjectStreamTableDef.class.getName ();
  private static final FlexLogger LOG   = FlexLogger.getLogger (CLZ_NAM);
  /**
   * Declared after LOG, and static fields initialise in source order, so LOG is already set when
   * this constructor runs.
   */
  private static ProjectStreamTableDef singleton = new ProjectStreamTableDef ();

  /**
   * Private, so the static singleton is the only instance.
   */
  private ProjectStreamTableDef () {
    super ();
  }

  public static ProjectStreamTableDef singleton() {
    return singleton;
  }

  public static enum AttributesEnum {
    ProjectStreamId,
    Attribute1,
    Attribute2,
    Attribute3,
    Description,
    IsActive,
    LastDiscoveredOn,
    MainStreamFlag,
    ProjectId,
    StreamName,
    VersionSyntax,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * JDBC column numbers start at 1 while attribute slots start at 0. ProjectStreamId gives
     * column 1 and slot 0, and VersionNumber gives column 16 and slot 15.
     */
    public int columnIndex() {
      return 1 + this.ordinal();
    }

    public int attributeIndex() {
      return this.ordinal();
    }
  }

  /**
   * Builds the column list in enum order. Each entry pairs the column number from columnIndex with
   * the database column name, its java.sql.Types code, two flags, a size and the attribute name.
   * The first flag is true only for PROJECT_STREAM_ID.
   */
  @Override
  protected List<FlexDBColumn> initStructure () {
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn> ();

    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectStreamId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Attribute1.columnIndex(), "ATTRIBUTE1", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute1.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Attribute2.columnIndex(), "ATTRIBUTE2", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute2.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Attribute3.columnIndex(), "ATTRIBUTE3", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute3.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
    // All three timestamp columns are given size 11, while the string columns range from the
    // one-character flags up to 4000.
    columns.add(new FlexTimestampDBColumn(AttributesEnum.LastDiscoveredOn.columnIndex(), "LAST_DISCOVERED_ON", Types.TIMESTAMP, false, false, 11, AttributesEnum.LastDiscoveredOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.MainStreamFlag.columnIndex(), "MAIN_STREAM_FLAG", Types.CHAR, false, true, 1, AttributesEnum.MainStreamFlag.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.StreamName.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.VersionSyntax.columnIndex(), "VERSION_SYNTAX", Types.VARCHAR, false, true, 4000, AttributesEnum.VersionSyntax.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

    return columns;
  }

  @Override
  public String getSchemaName () {
    return "FD";
  }

  @Override
  public String getTableName () {
    return "PROJECT_STREAM";
  }

  @Override
  protected FlexLogger getLogger () {
    return LOG;
  }

  /**
   * Supplies the concrete row type the framework fills, the same class named as the second type
   * argument of ProjectStreamGenDBRow.
   */
  @Override
  public ProjectStreamDBRow createRowInstance() {
    return new ProjectStreamDBRow();
  }

}
