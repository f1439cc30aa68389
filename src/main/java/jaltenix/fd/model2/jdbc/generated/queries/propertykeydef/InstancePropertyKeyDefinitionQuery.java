/*
 * Describes the thirty-one columns read for instance property key definitions and ties each to a
 * slot in an InstancePropertyKeyDefinitionQueryResultRow. AttributesEnum's declaration order
 * drives the layout: the ordinal plus one is the JDBC column position, and the bare ordinal is the
 * row array slot. initStructure passes one typed column definition per constant to select, in the
 * same order. It uses Long, Integer and String column classes over NUMERIC, CHAR and VARCHAR
 * codes. createRowInstance and getLogger supply the row type and this class's logger to the
 * generic base.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertykeydef;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/*
 * Query helper class for instance property key definitions.
 *
 */

public class InstancePropertyKeyDefinitionQuery extends FlexDBGeneratedQuery<InstancePropertyKeyDefinitionQueryResultRow> {

  /**
   * Class name used only to name the logger below.
   */
  private static final String CLZ_NAM = InstancePropertyKeyDefinitionQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  // List of attributes retrieved by the query.

  public enum AttributesEnum {
    /**
     * Insert or reorder constants with care: each position shifts the column index and row slot of
     * every constant after it.
     */
    InstanceId, InstanceIsActive, PropertySetId, PropertySetIsActive, PropertyDefinitionId, PropertyKeyName,
    Description, PropertyKeyDatatype, PropertyKeySubDatatype, IsEncrypted, PropertyKeyDefIsActive, PropertyScope, IsRequired,
    DisplayRows, DisplayColumns, ListData, MaxValue, MinValue, Validator1, Validator2, Validator3, Validator4,
    Validator5, DisplayName, DefaultValue, IsDefaultExpression, IsAllowsVariant, Length, IsMultiselect,
    IsCustom, SortNumber;
    // Returns index in result set and prepared statement.
    public int columnIndex() {
      // For example, InstanceId (ordinal 0) is column 1 and SortNumber (ordinal 30) is column 31.
      return 1 + ordinal();
    }
    // Returns index in array representing row values.
    public int attributeIndex() {
      // IsEncrypted has ordinal 9, so it is read from column 10 and stored at slot 9.
      return ordinal();
    }
  }

  /**
   * One select call per enum constant, in declaration order. The enum name is passed as the
   * attribute name, so attribute names always equal the constant names.
   */
  @Override
  protected void initStructure() {
    // Define definitions for all DB columns involved in the query.
    select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
    // Active and yes/no flags are CHAR columns held as String definitions, not as booleans.
    select(new FlexStringDBColumn( AttributesEnum.InstanceIsActive.columnIndex(), "INSTANCE_IS_ACTIVE", Types.CHAR, AttributesEnum.InstanceIsActive.name()));
    select(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID", Types.NUMERIC, AttributesEnum.PropertySetId.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertySetIsActive.columnIndex(), "PROPERTY_SET_IS_ACTIVE", Types.CHAR, AttributesEnum.PropertySetIsActive.name()));
    select(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID", Types.NUMERIC, AttributesEnum.PropertyDefinitionId.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME", Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
    select(new FlexStringDBColumn( AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeyDatatype.columnIndex(), "PROPERTY_KEY_DATATYPE", Types.VARCHAR, AttributesEnum.PropertyKeyDatatype.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeySubDatatype.columnIndex(), "PROPERTY_KEY_SUB_DATATYPE", Types.VARCHAR, AttributesEnum.PropertyKeySubDatatype.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, AttributesEnum.IsEncrypted.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeyDefIsActive.columnIndex(), "PROPERTY_KEY_DEF_IS_ACTIVE", Types.CHAR, AttributesEnum.PropertyKeyDefIsActive.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyScope.columnIndex(), "PROPERTY_SCOPE", Types.VARCHAR, AttributesEnum.PropertyScope.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED", Types.CHAR, AttributesEnum.IsRequired.name()));
    // Display sizes use FlexIntegerDBColumn while ids and bounds use FlexLongDBColumn. All of them
    // carry Types.NUMERIC, so only the column class tells Integer and Long apart here.
    select(new FlexIntegerDBColumn(AttributesEnum.DisplayRows.columnIndex(), "DISPLAY_ROWS", Types.NUMERIC, AttributesEnum.DisplayRows.name()));
    select(new FlexIntegerDBColumn(AttributesEnum.DisplayColumns.columnIndex(), "DISPLAY_COLUMNS", Types.NUMERIC, AttributesEnum.DisplayColumns.name()));
    select(new FlexStringDBColumn( AttributesEnum.ListData.columnIndex(), "LIST_DATA", Types.VARCHAR, AttributesEnum.ListData.name()));
    // MaxValue and MinValue are Long bounds, unlike the Integer display sizes just above.
    select(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE", Types.NUMERIC, AttributesEnum.MaxValue.name()));
    select(new FlexLongDBColumn(AttributesEnum.MinValue.columnIndex(), "MIN_VALUE", Types.NUMERIC, AttributesEnum.MinValue.name()));
    select(new FlexStringDBColumn( AttributesEnum.Validator1.columnIndex(), "VALIDATOR1", Types.VARCHAR, AttributesEnum.Validator1.name()));
    select(new FlexStringDBColumn( AttributesEnum.Validator2.columnIndex(), "VALIDATOR2", Types.VARCHAR, AttributesEnum.Validator2.name()));
    select(new FlexStringDBColumn( AttributesEnum.Validator3.columnIndex(), "VALIDATOR3", Types.VARCHAR, AttributesEnum.Validator3.name()));
    select(new FlexStringDBColumn( AttributesEnum.Validator4.columnIndex(), "VALIDATOR4", Types.VARCHAR, AttributesEnum.Validator4.name()));
    select(new FlexStringDBColumn( AttributesEnum.Validator5.columnIndex(), "VALIDATOR5", Types.VARCHAR, AttributesEnum.Validator5.name()));
    select(new FlexStringDBColumn( AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", Types.VARCHAR, AttributesEnum.DisplayName.name()));
    select(new FlexStringDBColumn( AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", Types.VARCHAR, AttributesEnum.DefaultValue.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsDefaultExpression.columnIndex(), "IS_DEFAULT_EXPRESSION", Types.CHAR, AttributesEnum.IsDefaultExpression.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsAllowsVariant.columnIndex(), "IS_ALLOWS_VARIANT", Types.CHAR, AttributesEnum.IsAllowsVariant.name()));
    // LENGTH is a Long column even though SortNumber and the display sizes are Integer; keep any
    // row getter's cast in step with the class chosen here.
    select(new FlexLongDBColumn(AttributesEnum.Length.columnIndex(), "LENGTH", Types.NUMERIC, AttributesEnum.Length.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsMultiselect.columnIndex(), "IS_MULTISELECT", Types.CHAR, AttributesEnum.IsMultiselect.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsCustom.columnIndex(), "IS_CUSTOM", Types.CHAR, AttributesEnum.IsCustom.name()));
    // SortNumber is the last constant, so its column index, 31, equals the total number of select
    // calls.
    select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", Types.NUMERIC, AttributesEnum.SortNumber.name()));
  }

  /**
   * A new row object is created on each call.
   */
  @Override
  public InstancePropertyKeyDefinitionQueryResultRow createRowInstance() {
    return new InstancePropertyKeyDefinitionQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

}
