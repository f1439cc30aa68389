/*
 * Describes the FD.PACKAGE_WORK_ITEM table to the FlexDBTable framework. One shared instance,
 * created when the class loads, supplies the schema and table names, a logger, new
 * PackageWorkItemDBRow objects and the ordered column list built in initStructure. AttributesEnum
 * sets the column order: each constant's ordinal yields both its attribute index and its column
 * index, and its name becomes the attribute name of the matching column.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PackageWorkItemTableDef extends FlexDBTable<PackageWorkItemDBRow> {
  private static final String CLZ_NAM = PackageWorkItemTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Built eagerly in the static initializer, so singleton() needs no locking and always returns
   * this one instance.
   */
  private static PackageWorkItemTableDef singleton = new PackageWorkItemTableDef();

  private PackageWorkItemTableDef() {
    // empty private constructor - Singleton
  }

  public static PackageWorkItemTableDef singleton() {
    return singleton;
  }

  /**
   * Constant order matters: inserting or reordering a constant shifts every index after it, so
   * initStructure and every user of these indexes must change with it.
   */
  public static enum AttributesEnum {
    PackageWorkItemId, ProjectPackageId, WorkItemId, CreatedOn, CreatedBy, VersionNumber;

    /**
     * One-based, as JDBC numbers columns; CreatedOn has ordinal 3 and gets column 4.
     */
    public int columnIndex() {
      return (1 + ordinal());
    }

    /**
     * Zero-based slot in the row; CreatedOn gets 3.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

    // The first flag is true only on this id column, and the second flag is false only on
    // VERSION_NUMBER; the size argument is 20 for the ids, 11 for CREATED_ON, 128 for CREATED_BY
    // and 8 for the version.
    columns.add(new FlexLongDBColumn(AttributesEnum.PackageWorkItemId.columnIndex(), "PACKAGE_WORK_ITEM_ID",
        java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.PackageWorkItemId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID",
        java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ProjectPackageId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID",
        java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkItemId.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP,
        false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR,
        false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
        java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PACKAGE_WORK_ITEM";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public PackageWorkItemDBRow createRowInstance() {
    return new PackageWorkItemDBRow();
  }

}
