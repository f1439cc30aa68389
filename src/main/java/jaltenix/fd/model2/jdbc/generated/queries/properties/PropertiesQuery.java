/*
 * Describes the fifteen columns of the PROPERTIES query and how each one maps into a result row.
 * The AttributesEnum constants set the order: each ordinal gives both the 1-based JDBC column
 * position and the 0-based slot in a row's value array. initStructure passes one typed column
 * definition per constant to select, in that same order. createRowInstance supplies
 * PropertiesQueryExtResultRow objects, whose getPropertyValue combines the small and large value
 * columns, and getLogger hands the base class this class's logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.properties;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/*
 * Query helper class for PROPERTIES query.
 *
 */

public class PropertiesQuery extends FlexDBGeneratedQuery<PropertiesQueryExtResultRow> {

  /**
   * Fully qualified class name, used only to name the logger below.
   */
  private static final String CLZ_NAM = PropertiesQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  // List of attributes retrieved by the query.

  public enum AttributesEnum {
    /**
     * Declaration order is the contract: inserting or reordering a constant shifts the column
     * index and row slot of every later constant. The index constants in PropertiesQueryResultRow
     * follow automatically because they read attributeIndex.
     */
    KeyPropertyKeyId, EnvironmentId, InstanceId, ProjectId, IsEncrypted, CredentialId, IsExpression, PropertyValueSmall, PropertyValueLarge, DefIsEncrypted, PropertyKeyDatatype, PropertyKeyName, DefaultValue, IsDefaultExpression, InstanceCode;
    // Returns index in result set and prepared statement.
    public int columnIndex() {
      // JDBC positions start at 1, so KeyPropertyKeyId (ordinal 0) is column 1 and InstanceCode
      // (ordinal 14) is column 15.
      return 1 + ordinal();
    }
    // Returns index in array representing row values.
    public int attributeIndex() {
      // IsEncrypted, ordinal 4, is read from column 5 but kept in slot 4 of the row array.
      return ordinal();
    }
  }

  /**
   * Each call pairs a Java column class with a java.sql.Types code and a database column name. The
   * enum name is passed as the attribute name, so it equals the matching *_NAME constant in the
   * row class.
   */
  @Override
  protected void initStructure() {
    // Define definitions for all DB columns involved in the query.
    select(new FlexLongDBColumn(AttributesEnum.KeyPropertyKeyId.columnIndex(), "KEY_PROPERTY_KEY_ID", Types.NUMERIC, AttributesEnum.KeyPropertyKeyId.name()));
    select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
    select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, AttributesEnum.IsEncrypted.name()));
    select(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", Types.NUMERIC, AttributesEnum.CredentialId.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsExpression.columnIndex(), "IS_EXPRESSION", Types.CHAR, AttributesEnum.IsExpression.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyValueSmall.columnIndex(), "PROPERTY_VALUE_SMALL", Types.VARCHAR, AttributesEnum.PropertyValueSmall.name()));
    // The large value is declared as a CLOB column, yet getPropertyValueLarge casts the stored
    // value to String; anything else stored in that slot makes the getter throw
    // ClassCastException.
    select(new FlexClobDBColumn(AttributesEnum.PropertyValueLarge.columnIndex(), "PROPERTY_VALUE_LARGE", Types.CLOB, AttributesEnum.PropertyValueLarge.name()));
    select(new FlexStringDBColumn( AttributesEnum.DefIsEncrypted.columnIndex(), "DEF_IS_ENCRYPTED", Types.CHAR, AttributesEnum.DefIsEncrypted.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeyDatatype.columnIndex(), "PROPERTY_KEY_DATATYPE", Types.VARCHAR, AttributesEnum.PropertyKeyDatatype.name()));
    select(new FlexStringDBColumn( AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME", Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
    select(new FlexStringDBColumn( AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", Types.VARCHAR, AttributesEnum.DefaultValue.name()));
    select(new FlexStringDBColumn( AttributesEnum.IsDefaultExpression.columnIndex(), "IS_DEFAULT_EXPRESSION", Types.CHAR, AttributesEnum.IsDefaultExpression.name()));
    select(new FlexStringDBColumn( AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR, AttributesEnum.InstanceCode.name()));
  }

  /**
   * Returning the extended subclass gives callers getPropertyValue. It prefers the small value
   * when it is non-empty, otherwise uses the large one, and maps the placeholder strings to null.
   */
  @Override
  public PropertiesQueryExtResultRow createRowInstance() {
    return new PropertiesQueryExtResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

}
