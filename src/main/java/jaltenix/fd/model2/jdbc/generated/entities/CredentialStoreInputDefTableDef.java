/*
 * Describes the CREDENTIAL_STORE_INPUT_DEF table in schema FD for the row framework. One shared
 * instance holds the column list, and rows made through createRowInstance read and write values by
 * the positions fixed in AttributesEnum. The enum order is the single source of position:
 * attributeIndex gives the zero-based slot that the row class's accessor constants use,
 * columnIndex gives the one-based number handed to each column, and initStructure adds the columns
 * in that same order. Renaming or reordering an enum constant therefore shifts the row slots and
 * the column numbers together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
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

/**
 * Table definition for: CREDENTIAL_STORE_INPUT_DEF
 */

public class CredentialStoreInputDefTableDef
    extends FlexDBTable<CredentialStoreInputDefDBRow>
{
  private static final String CLZ_NAM = CredentialStoreInputDefTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created during class initialization after LOG, so the logger field is already assigned when
   * the private constructor runs. The row class's no-argument constructor and its readObject both
   * use this instance.
   */
  private static CredentialStoreInputDefTableDef singleton = new CredentialStoreInputDefTableDef();

  /**
   * Private, so the only instance is the one held in singleton.
   */
  private CredentialStoreInputDefTableDef()
  {
    super();
  }

  public static CredentialStoreInputDefTableDef singleton()
  {
    return singleton;
  }

  /**
   * The declaration order here defines every index. A new column must be added here and at the
   * matching position in initStructure.
   */
  public enum AttributesEnum
  {
    CredentialStoreInputDefId, CredentialStoreDefId, DefaultValue, Description, DisplayColumns, DisplayName,
    DisplayRows, InputDatatype, InputName, IsActive, IsEncrypted, IsMultiselect, IsRequired, Length, ListData,
    MaxValue, MinValue, SortNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

    /**
     * One-based, as JDBC numbers columns. For example, DefaultValue has ordinal 2, so its column
     * index is 3.
     */
    public int columnIndex()
    {
      return 1 + ordinal();
    }

    /**
     * Zero-based slot in the row's value storage. DefaultValue yields 2, which is
     * DEFAULTVALUE_INDEX in the row class.
     */
    public int attributeIndex()
    {
      return ordinal();
    }
  }

  /**
   * Builds each column from its enum constant, passing the column index, the database column name,
   * an SQL type code, two flags, a size and the attribute name. The adds follow the enum order, so
   * list position and attributeIndex agree.
   */
  @Override
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> columns = new ArrayList<>();
    // Of all the columns added here, the first flag is true only on this id column. The integer 2
    // passed as the type for the Long columns is the value of Types.NUMERIC.
    columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreInputDefId.columnIndex(), "CREDENTIAL_STORE_INPUT_DEF_ID",
                                     2, true, true, 20,
                                     AttributesEnum.CredentialStoreInputDefId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreDefId.columnIndex(), "CREDENTIAL_STORE_DEF_ID",
                                     2, false, true, 20, AttributesEnum.CredentialStoreDefId
                                                                       .name()));
    // The size is 4000 here and for LIST_DATA, while the other VARCHAR columns use sizes from 50
    // to 500.
    columns.add(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE",
                                       Types.VARCHAR, false, false, 4000, AttributesEnum.DefaultValue.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION",
                                       Types.VARCHAR, false, false, 500, AttributesEnum.Description.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.DisplayColumns.columnIndex(), "DISPLAY_COLUMNS",
                                        Types.NUMERIC, false, false, 8,
                                        AttributesEnum.DisplayColumns.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME",
                                       Types.VARCHAR, false, false, 255,
                                       AttributesEnum.DisplayName.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.DisplayRows.columnIndex(), "DISPLAY_ROWS",
                                        Types.NUMERIC, false, false, 8,
                                        AttributesEnum.DisplayRows.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.InputDatatype.columnIndex(), "INPUT_DATATYPE",
                                       Types.VARCHAR, false, true, 50,
                                       AttributesEnum.InputDatatype.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.InputName.columnIndex(), "INPUT_NAME",
                                       Types.VARCHAR, false, true, 255, AttributesEnum.InputName.name()));
    // The four flag columns are CHAR with size 1 and mapped to Strings, so rows hold them as
    // one-character strings rather than booleans.
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE",
                                       Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED",
                                       Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsMultiselect.columnIndex(), "IS_MULTISELECT",
                                       Types.CHAR, false, true, 1,
                                       AttributesEnum.IsMultiselect.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED",
                                       Types.CHAR, false, true, 1, AttributesEnum.IsRequired.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.Length.columnIndex(), "LENGTH",
                                     2, false, false, 20, AttributesEnum.Length.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.ListData.columnIndex(), "LIST_DATA",
                                       Types.VARCHAR, false, false, 4000, AttributesEnum.ListData.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE",
                                     2, false, false, 20, AttributesEnum.MaxValue.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.MinValue.columnIndex(), "MIN_VALUE",
                                     2, false, false, 20, AttributesEnum.MinValue.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER",
                                        Types.NUMERIC, false, false, 8,
                                        AttributesEnum.SortNumber.name()));
    // Both timestamp columns use size 11.
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
                                          Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
                                       Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
                                          Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",
                                       Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    // Unlike CREATED_ON through UPDATED_BY above it, VERSION_NUMBER has its second flag false.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
                                        Types.NUMERIC, false, false, 8,
                                        AttributesEnum.VersionNumber.name()));
    return columns;
  }

  @Override
  public String getSchemaName()
  {
    // Fixed schema name; it is not read from configuration.
    return "FD";
  }

  @Override
  public String getTableName()
  {
    return "CREDENTIAL_STORE_INPUT_DEF";
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;
  }

  @Override
  public CredentialStoreInputDefDBRow createRowInstance()
  {
    // Returns the concrete row subclass, so framework code that builds rows for this table gets
    // CredentialStoreInputDefDBRow objects whose typed accessors match the columns above.
    return new CredentialStoreInputDefDBRow();
  }
}
