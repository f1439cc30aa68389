/*
 * Describes the FD.OBJECT_ATTRIBUTE_DEF table to the FlexDBTable framework. A nested enum fixes
 * the order of its 32 attributes, and initStructure turns each constant into a typed column object
 * carrying the SQL column name, JDBC type, two flags, a size and the attribute name. Each constant
 * yields both a 1-based column index and a 0-based attribute index, so one ordering drives column
 * positions and row slot positions alike. One eagerly built instance is shared through
 * singleton(), and createRowInstance supplies new ObjectAttributeDefDBRow objects for it.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ObjectAttributeDefTableDef extends FlexDBTable<ObjectAttributeDefDBRow> {

  private static final String CLZ_NAM = ObjectAttributeDefTableDef.class.getName();
  /**
   * The logger comes from the class's fully qualified name and is handed to the framework through
   * getLogger.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

  /**
   * Constant order is the only source of positions: both index methods derive from ordinal(), so
   * inserting or moving a constant shifts every later column and attribute index.
   */
  public enum AttributesEnum {
    ObjectAttrDefId,
    AttributeDisplayName,
    Datatype,
    DefaultsScript,
    Description,
    DisplayColumns,
    DisplayOrder,
    DisplayRows,
    HasDependents,
    IsActive,
    IsDependent,
    IsEncrypted,
    IsExpression,
    IsMultiselect,
    IsReadonly,
    IsRequired,
    IsVisible,
    Length,
    ListData,
    MaxValue,
    MinValue,
    ObjectAttributeCode,
    ObjectTypeId,
    OverrideDefaultsScript,
    OverrideListData,
    OverrideValidatorScript,
    ValidatorScript,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * Gives a 1-based position, matching JDBC's 1-based column numbering: ObjectAttrDefId (ordinal
     * 0) becomes column 1 and VersionNumber (ordinal 31) becomes column 32.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    /**
     * Zero-based slot for the value inside a row; IsActive, for example, has ordinal 9, so it is
     * attribute 9 and column 10.
     */
    public int attributeIndex() {
      return ordinal();
    }

  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are appended in enum order, so each column's list position equals its attributeIndex
    // and its first argument equals that position plus one.
    List<FlexDBColumn> items = new ArrayList<>();
    // The first flag is true only for this id column; the id columns here and OBJECT_TYPE_ID both
    // use Long columns of size 20.
    items.add( new FlexLongDBColumn( AttributesEnum.ObjectAttrDefId.columnIndex(),  "OBJECT_ATTR_DEF_ID",Types.NUMERIC, true , true  , 20, AttributesEnum.ObjectAttrDefId.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.AttributeDisplayName.columnIndex(),  "ATTRIBUTE_DISPLAY_NAME",Types.VARCHAR, false , true  , 255, AttributesEnum.AttributeDisplayName.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.Datatype.columnIndex(),  "DATATYPE",Types.VARCHAR, false , true  , 50, AttributesEnum.Datatype.name() ) );
    // DEFAULTS_SCRIPT, LIST_DATA and VALIDATOR_SCRIPT are the only CLOB columns in this table,
    // each declared with size 4000 and built as FlexClobDBColumn rather than as a string column.
    items.add( new FlexClobDBColumn( AttributesEnum.DefaultsScript.columnIndex(),  "DEFAULTS_SCRIPT",Types.CLOB, false , false  , 4000, AttributesEnum.DefaultsScript.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.Description.columnIndex(),  "DESCRIPTION",Types.VARCHAR, false , false  , 255, AttributesEnum.Description.name() ) );
    items.add( new FlexIntegerDBColumn( AttributesEnum.DisplayColumns.columnIndex(),  "DISPLAY_COLUMNS",Types.NUMERIC, false , false  , 8, AttributesEnum.DisplayColumns.name() ) );
    items.add( new FlexIntegerDBColumn( AttributesEnum.DisplayOrder.columnIndex(),  "DISPLAY_ORDER",Types.NUMERIC, false , true  , 8, AttributesEnum.DisplayOrder.name() ) );
    items.add( new FlexIntegerDBColumn( AttributesEnum.DisplayRows.columnIndex(),  "DISPLAY_ROWS",Types.NUMERIC, false , false  , 8, AttributesEnum.DisplayRows.name() ) );
    // Flag columns such as this one are CHAR of size 1 held as Strings, not booleans, so callers
    // read and write one-character text values.
    items.add( new FlexStringDBColumn( AttributesEnum.HasDependents.columnIndex(),  "HAS_DEPENDENTS",Types.CHAR, false , true  , 1, AttributesEnum.HasDependents.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsActive.columnIndex(),  "IS_ACTIVE",Types.CHAR, false , true  , 1, AttributesEnum.IsActive.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsDependent.columnIndex(),  "IS_DEPENDENT",Types.CHAR, false , true  , 1, AttributesEnum.IsDependent.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsEncrypted.columnIndex(),  "IS_ENCRYPTED",Types.CHAR, false , true  , 1, AttributesEnum.IsEncrypted.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsExpression.columnIndex(),  "IS_EXPRESSION",Types.CHAR, false , true  , 1, AttributesEnum.IsExpression.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsMultiselect.columnIndex(),  "IS_MULTISELECT",Types.CHAR, false , true  , 1, AttributesEnum.IsMultiselect.name() ) );
    // IS_READONLY passes false as its second flag, unlike the other IS_ flags before and after it.
    items.add( new FlexStringDBColumn( AttributesEnum.IsReadonly.columnIndex(),  "IS_READONLY",Types.CHAR, false , false  , 1, AttributesEnum.IsReadonly.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsRequired.columnIndex(),  "IS_REQUIRED",Types.CHAR, false , true  , 1, AttributesEnum.IsRequired.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.IsVisible.columnIndex(),  "IS_VISIBLE",Types.CHAR, false , true  , 1, AttributesEnum.IsVisible.name() ) );
    items.add( new FlexLongDBColumn( AttributesEnum.Length.columnIndex(),  "LENGTH",Types.NUMERIC, false , false  , 20, AttributesEnum.Length.name() ) );
    items.add( new FlexClobDBColumn( AttributesEnum.ListData.columnIndex(),  "LIST_DATA",Types.CLOB, false , false  , 4000, AttributesEnum.ListData.name() ) );
    items.add( new FlexLongDBColumn( AttributesEnum.MaxValue.columnIndex(),  "MAX_VALUE",Types.NUMERIC, false , false  , 20, AttributesEnum.MaxValue.name() ) );
    items.add( new FlexLongDBColumn( AttributesEnum.MinValue.columnIndex(),  "MIN_VALUE",Types.NUMERIC, false , false  , 20, AttributesEnum.MinValue.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.ObjectAttributeCode.columnIndex(),  "OBJECT_ATTRIBUTE_CODE",Types.VARCHAR, false , true  , 50, AttributesEnum.ObjectAttributeCode.name() ) );
    items.add( new FlexLongDBColumn( AttributesEnum.ObjectTypeId.columnIndex(),  "OBJECT_TYPE_ID",Types.NUMERIC, false , true  , 20, AttributesEnum.ObjectTypeId.name() ) );
    // The three OVERRIDE_ flags are also one-character CHAR strings, and each passes false as the
    // second flag.
    items.add( new FlexStringDBColumn( AttributesEnum.OverrideDefaultsScript.columnIndex(),  "OVERRIDE_DEFAULTS_SCRIPT",Types.CHAR, false , false  , 1, AttributesEnum.OverrideDefaultsScript.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.OverrideListData.columnIndex(),  "OVERRIDE_LIST_DATA",Types.CHAR, false , false  , 1, AttributesEnum.OverrideListData.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.OverrideValidatorScript.columnIndex(),  "OVERRIDE_VALIDATOR_SCRIPT",Types.CHAR, false , false  , 1, AttributesEnum.OverrideValidatorScript.name() ) );
    items.add( new FlexClobDBColumn( AttributesEnum.ValidatorScript.columnIndex(),  "VALIDATOR_SCRIPT",Types.CLOB, false , false  , 4000, AttributesEnum.ValidatorScript.name() ) );
    // Audit timestamps use size 11 and the CREATED_BY and UPDATED_BY strings use size 128, the
    // same values ObjectTypeTableDef uses.
    items.add( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(),  "CREATED_ON",Types.TIMESTAMP, false , true  , 11, AttributesEnum.CreatedOn.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(),  "CREATED_BY",Types.VARCHAR, false , true  , 128, AttributesEnum.CreatedBy.name() ) );
    items.add( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(),  "UPDATED_ON",Types.TIMESTAMP, false , true  , 11, AttributesEnum.UpdatedOn.name() ) );
    items.add( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(),  "UPDATED_BY",Types.VARCHAR, false , true  , 128, AttributesEnum.UpdatedBy.name() ) );
    // Last entry, matching the last enum constant, so the list ends with 32 columns, one per
    // constant.
    items.add( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),  "VERSION_NUMBER",Types.NUMERIC, false , false  , 8, AttributesEnum.VersionNumber.name() ) );
    return items;
  }

  @Override
  public String getSchemaName() {
    // Schema and table name are literals, so this definition always addresses
    // FD.OBJECT_ATTRIBUTE_DEF.
    return "FD";
  }

  @Override
  public String getTableName() {
    return "OBJECT_ATTRIBUTE_DEF";
  }

  /**
   * A private constructor leaves the static singleton as the only instance.
   */
  private ObjectAttributeDefTableDef() {
  }

  /**
   * LOG is declared above this field, so it is already assigned when this instance is built during
   * class initialization; any call to getLogger during that construction would see null if the
   * order were swapped.
   */
  private static ObjectAttributeDefTableDef singleton = new ObjectAttributeDefTableDef();

  public static ObjectAttributeDefTableDef singleton() {
    return singleton;
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public ObjectAttributeDefDBRow createRowInstance() {
    // Each call returns a new, separate row object; no instances are cached or reused here.
    return new ObjectAttributeDefDBRow();
  }

}
