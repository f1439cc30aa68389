/*
 * Describes the FD.FD_USER_ATTR_DEF table through one eagerly built singleton. It lists the 18
 * columns with their database names, java.sql.Types codes, sizes and attribute names, reports the
 * schema and table name, and creates new rows. AttributesEnum alone fixes the ordering: its
 * ordinal is the 0-based attribute slot used by FdUserAttrDefGenDBRow's index constants. The
 * ordinal plus one is the column index given to each column descriptor.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserAttrDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FdUserAttrDefTableDef extends FlexDBTable<FdUserAttrDefDBRow> {

  private static final String CLZ_NAM = FdUserAttrDefTableDef.class.getName();

  /**
   * Declared after CLZ_NAM because static fields initialize in textual order and LOG is built from
   * it.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created during class initialization, after LOG, so the logger is already set while the
   * instance is constructed. The field is not final, but nothing in this class reassigns it.
   */
  private static FdUserAttrDefTableDef singleton = new FdUserAttrDefTableDef();

  /**
   * Private, so the singleton is the only instance this class creates.
   */
  private FdUserAttrDefTableDef() {
    // Intentionally blank
  }

  public static FdUserAttrDefTableDef singleton() {
    return singleton;
  }

  /**
   * Constant order is the column order, so adding or moving a constant shifts every later index,
   * both here and in the row class constants.
   */
  public enum AttributesEnum {
    FdUserAttrDefId, DefaultValue, FdUserAttrDatatype, FdUserAttrGroup, FdUserAttrName, FdUserAttrSubtype, FdUserAttrValidations, FdUserAttrValErrMsg, IsActive, IsEncrypted, IsVisible, UiAttrHint, UiAttrName, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

    /**
     * 1-based, as JDBC column positions are; for example IsActive, ordinal 8, is column 9.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    /**
     * 0-based slot used by the row accessors; for IsActive this is 8.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are added in enum order, so list position k holds the column whose attributeIndex()
    // is k; position 8, for example, is IS_ACTIVE.
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    // Arguments are column index, database column name, java.sql.Types code, two flags, size and
    // attribute name. The first flag is true only for this id column, and the column class sets
    // the Java type the row getter casts to, Long here.
    columns.add(new FlexLongDBColumn(AttributesEnum.FdUserAttrDefId.columnIndex(), "FD_USER_ATTR_DEF_ID",
        java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.FdUserAttrDefId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE",
        java.sql.Types.VARCHAR, false, false, 1024, AttributesEnum.DefaultValue.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FdUserAttrDatatype.columnIndex(), "FD_USER_ATTR_DATATYPE",
        java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.FdUserAttrDatatype.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FdUserAttrGroup.columnIndex(), "FD_USER_ATTR_GROUP",
        java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.FdUserAttrGroup.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FdUserAttrName.columnIndex(), "FD_USER_ATTR_NAME",
        java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.FdUserAttrName.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FdUserAttrSubtype.columnIndex(), "FD_USER_ATTR_SUBTYPE",
        java.sql.Types.VARCHAR, false, false, 50, AttributesEnum.FdUserAttrSubtype.name()));
    columns
        .add(new FlexStringDBColumn(AttributesEnum.FdUserAttrValidations.columnIndex(), "FD_USER_ATTR_VALIDATIONS",
            java.sql.Types.VARCHAR, false, false, 2000, AttributesEnum.FdUserAttrValidations.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FdUserAttrValErrMsg.columnIndex(), "FD_USER_ATTR_VAL_ERR_MSG",
        java.sql.Types.VARCHAR, false, false, 1024, AttributesEnum.FdUserAttrValErrMsg.name()));
    // The three IS_ columns are CHAR of size 1 but use FlexStringDBColumn, so rows carry them as
    // Strings.
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, false,
        true, 1, AttributesEnum.IsActive.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", java.sql.Types.CHAR,
        false, true, 1, AttributesEnum.IsEncrypted.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsVisible.columnIndex(), "IS_VISIBLE", java.sql.Types.CHAR, false,
        true, 1, AttributesEnum.IsVisible.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UiAttrHint.columnIndex(), "UI_ATTR_HINT", java.sql.Types.VARCHAR,
        false, true, 255, AttributesEnum.UiAttrHint.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UiAttrName.columnIndex(), "UI_ATTR_NAME", java.sql.Types.VARCHAR,
        false, true, 255, AttributesEnum.UiAttrName.name()));
    // Both timestamp columns use size 11 and FlexTimestampDBColumn, matching the row's
    // java.sql.Timestamp accessors.
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP,
        false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR,
        false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP,
        false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR,
        false, true, 128, AttributesEnum.UpdatedBy.name()));
    // The only Integer column. It is one of five columns whose second flag is false; the others
    // are DEFAULT_VALUE, FD_USER_ATTR_SUBTYPE, FD_USER_ATTR_VALIDATIONS and
    // FD_USER_ATTR_VAL_ERR_MSG.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
        java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

    return columns;
  }

  @Override
  public String getSchemaName() {
    // The schema name is returned separately from the table name below.
    return "FD";
  }

  @Override
  public String getTableName() {
    return "FD_USER_ATTR_DEF";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public FdUserAttrDefDBRow createRowInstance() {
    return new FdUserAttrDefDBRow();
  }
}
