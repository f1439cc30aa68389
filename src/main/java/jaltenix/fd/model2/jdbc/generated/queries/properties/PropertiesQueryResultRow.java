/*
 * Typed, read-only view over one row of the PROPERTIES query. Every index constant is taken from
 * PropertiesQuery.AttributesEnum.attributeIndex, so each getter reads the array slot that matches
 * its column's ordinal. The constructor sizes the inherited mValues array to the enum's length.
 * Getters cast the stored Serializable to Long for the NUMERIC id columns and to String for the
 * CHAR, VARCHAR and CLOB columns. PropertiesQueryExtResultRow builds its combined property value
 * on top of these getters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.properties;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/*
 * Query result row representing resulting list row attributes.
 *
 */

public class PropertiesQueryResultRow extends FlexDBQueryResultRow{

  /**
   * Each attribute has a slot and name pair. The names equal the enum constant names, which
   * initStructure also passes as attribute names, so the two stay identical without separate
   * upkeep.
   */
  public static final int KEYPROPERTYKEYID_INDEX = PropertiesQuery.AttributesEnum.KeyPropertyKeyId.attributeIndex();
  public static final String KEYPROPERTYKEYID_NAME = PropertiesQuery.AttributesEnum.KeyPropertyKeyId.name();
  public static final int ENVIRONMENTID_INDEX = PropertiesQuery.AttributesEnum.EnvironmentId.attributeIndex();
  public static final String ENVIRONMENTID_NAME = PropertiesQuery.AttributesEnum.EnvironmentId.name();
  public static final int INSTANCEID_INDEX = PropertiesQuery.AttributesEnum.InstanceId.attributeIndex();
  public static final String INSTANCEID_NAME = PropertiesQuery.AttributesEnum.InstanceId.name();
  public static final int PROJECTID_INDEX = PropertiesQuery.AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = PropertiesQuery.AttributesEnum.ProjectId.name();
  public static final int ISENCRYPTED_INDEX = PropertiesQuery.AttributesEnum.IsEncrypted.attributeIndex();
  public static final String ISENCRYPTED_NAME = PropertiesQuery.AttributesEnum.IsEncrypted.name();
  public static final int CREDENTIALID_INDEX = PropertiesQuery.AttributesEnum.CredentialId.attributeIndex();
  public static final String CREDENTIALID_NAME = PropertiesQuery.AttributesEnum.CredentialId.name();
  public static final int ISEXPRESSION_INDEX = PropertiesQuery.AttributesEnum.IsExpression.attributeIndex();
  public static final String ISEXPRESSION_NAME = PropertiesQuery.AttributesEnum.IsExpression.name();
  public static final int PROPERTYVALUESMALL_INDEX = PropertiesQuery.AttributesEnum.PropertyValueSmall.attributeIndex();
  public static final String PROPERTYVALUESMALL_NAME = PropertiesQuery.AttributesEnum.PropertyValueSmall.name();
  public static final int PROPERTYVALUELARGE_INDEX = PropertiesQuery.AttributesEnum.PropertyValueLarge.attributeIndex();
  public static final String PROPERTYVALUELARGE_NAME = PropertiesQuery.AttributesEnum.PropertyValueLarge.name();
  public static final int DEFISENCRYPTED_INDEX = PropertiesQuery.AttributesEnum.DefIsEncrypted.attributeIndex();
  public static final String DEFISENCRYPTED_NAME = PropertiesQuery.AttributesEnum.DefIsEncrypted.name();
  public static final int PROPERTYKEYDATATYPE_INDEX = PropertiesQuery.AttributesEnum.PropertyKeyDatatype.attributeIndex();
  public static final String PROPERTYKEYDATATYPE_NAME = PropertiesQuery.AttributesEnum.PropertyKeyDatatype.name();
  public static final int PROPERTYKEYNAME_INDEX = PropertiesQuery.AttributesEnum.PropertyKeyName.attributeIndex();
  public static final String PROPERTYKEYNAME_NAME = PropertiesQuery.AttributesEnum.PropertyKeyName.name();
  public static final int DEFAULTVALUE_INDEX = PropertiesQuery.AttributesEnum.DefaultValue.attributeIndex();
  public static final String DEFAULTVALUE_NAME = PropertiesQuery.AttributesEnum.DefaultValue.name();
  public static final int ISDEFAULTEXPRESSION_INDEX = PropertiesQuery.AttributesEnum.IsDefaultExpression.attributeIndex();
  public static final String ISDEFAULTEXPRESSION_NAME = PropertiesQuery.AttributesEnum.IsDefaultExpression.name();
  public static final int INSTANCECODE_INDEX = PropertiesQuery.AttributesEnum.InstanceCode.attributeIndex();
  public static final String INSTANCECODE_NAME = PropertiesQuery.AttributesEnum.InstanceCode.name();

  /**
   * Sizing from values().length keeps one slot per attribute: with fifteen constants the array has
   * indexes 0 to 14, exactly the attributeIndex values the getters use.
   */
  public PropertiesQueryResultRow() {
    mValues = new Serializable[PropertiesQuery.AttributesEnum.values().length];
  }

  /**
   * Casting null gives null, so an empty slot returns null; a value of any other type in this slot
   * throws ClassCastException.
   */
  public Long getKeyPropertyKeyId() {
    return (Long)getAttributeValue(KEYPROPERTYKEYID_INDEX);
  }

  public Long getEnvironmentId() {
    return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
  }

  public Long getInstanceId() {
    return (Long)getAttributeValue(INSTANCEID_INDEX);
  }

  public Long getProjectId() {
    return (Long)getAttributeValue(PROJECTID_INDEX);
  }

  /**
   * CHAR flag columns come back as raw strings; nothing here converts them to boolean.
   */
  public String getIsEncrypted() {
    return (String)getAttributeValue(ISENCRYPTED_INDEX);
  }

  public Long getCredentialId() {
    return (Long)getAttributeValue(CREDENTIALID_INDEX);
  }

  public String getIsExpression() {
    return (String)getAttributeValue(ISEXPRESSION_INDEX);
  }

  /**
   * The extended row tests this value first and uses it whenever it is non-empty.
   */
  public String getPropertyValueSmall() {
    return (String)getAttributeValue(PROPERTYVALUESMALL_INDEX);
  }

  /**
   * Read from the CLOB column but exposed as String; the extended row falls back to it only when
   * the small value is empty.
   */
  public String getPropertyValueLarge() {
    return (String)getAttributeValue(PROPERTYVALUELARGE_INDEX);
  }

  public String getDefIsEncrypted() {
    return (String)getAttributeValue(DEFISENCRYPTED_INDEX);
  }

  public String getPropertyKeyDatatype() {
    return (String)getAttributeValue(PROPERTYKEYDATATYPE_INDEX);
  }

  public String getPropertyKeyName() {
    return (String)getAttributeValue(PROPERTYKEYNAME_INDEX);
  }

  public String getDefaultValue() {
    return (String)getAttributeValue(DEFAULTVALUE_INDEX);
  }

  public String getIsDefaultExpression() {
    return (String)getAttributeValue(ISDEFAULTEXPRESSION_INDEX);
  }

  /**
   * InstanceCode is the last constant, ordinal 14, so it reads the final slot of the array.
   */
  public String getInstanceCode() {
    return (String)getAttributeValue(INSTANCECODE_INDEX);
  }

}
