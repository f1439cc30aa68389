/*
 * Holds one result row of CredentialDetailsQuery as an array of Serializable values, with one slot
 * per AttributesEnum constant, and exposes each slot through a typed getter. Each attribute has a
 * public index constant and a name constant derived from the enum, so callers can reach a value by
 * position or by attribute name. Each getter casts what getAttributeValue returns to Long or
 * String, matching the column type chosen in the query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CredentialDetailsQueryResultRow extends FlexDBQueryResultRow {
  public CredentialDetailsQueryResultRow() {
    // Sizing the array from values().length gives exactly ten slots, indexes 0 to 9, so every
    // attributeIndex below is in range. Adding an enum constant grows the array with no change
    // here.
    mValues = new Serializable[CredentialDetailsQuery.AttributesEnum.values().length];
  }

  /**
   * The index and name constants are static finals computed from the enum when the class loads, so
   * they follow its current order. CredentialId resolves to index 0 and name "CredentialId".
   */
  public final static int CREDENTIALID_INDEX = CredentialDetailsQuery.AttributesEnum.CredentialId.attributeIndex();
  public final static String CREDENTIALID_NAME = CredentialDetailsQuery.AttributesEnum.CredentialId.name();

  /**
   * A null value comes back as null, since casting null succeeds. A value of any other type fails
   * here with ClassCastException.
   */
  public Long getCredentialId() {
    return (Long) getAttributeValue(CREDENTIALID_INDEX);
  }

  public final static int CREDENTIALSTOREID_INDEX = CredentialDetailsQuery.AttributesEnum.CredentialStoreId.attributeIndex();
  public final static String CREDENTIALSTOREID_NAME = CredentialDetailsQuery.AttributesEnum.CredentialStoreId.name();

  public Long getCredentialStoreId() {
    return (Long) getAttributeValue(CREDENTIALSTOREID_INDEX);
  }

  public final static int CREDENTIALNAME_INDEX = CredentialDetailsQuery.AttributesEnum.CredentialName.attributeIndex();
  public final static String CREDENTIALNAME_NAME = CredentialDetailsQuery.AttributesEnum.CredentialName.name();

  public String getCredentialName() {
    return (String) getAttributeValue(CREDENTIALNAME_INDEX);
  }

  public final static int CREDENTIALSCOPE_INDEX = CredentialDetailsQuery.AttributesEnum.CredentialScope.attributeIndex();
  public final static String CREDENTIALSCOPE_NAME = CredentialDetailsQuery.AttributesEnum.CredentialScope.name();

  public String getCredentialScope() {
    return (String) getAttributeValue(CREDENTIALSCOPE_INDEX);
  }

  public final static int CREDENTIALSTOREINPUTDEFID_INDEX = CredentialDetailsQuery.AttributesEnum.CredentialStoreInputDefId.attributeIndex();
  public final static String CREDENTIALSTOREINPUTDEFID_NAME = CredentialDetailsQuery.AttributesEnum.CredentialStoreInputDefId.name();

  public Long getCredentialStoreInputDefId() {
    return (Long) getAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX);
  }

  public final static int INPUTVALUE_INDEX = CredentialDetailsQuery.AttributesEnum.InputValue.attributeIndex();
  public final static String INPUTVALUE_NAME = CredentialDetailsQuery.AttributesEnum.InputValue.name();

  public String getInputValue() {
    return (String) getAttributeValue(INPUTVALUE_INDEX);
  }

  public final static int ISENCRYPTED_INDEX = CredentialDetailsQuery.AttributesEnum.IsEncrypted.attributeIndex();
  public final static String ISENCRYPTED_NAME = CredentialDetailsQuery.AttributesEnum.IsEncrypted.name();

  /**
   * Returns the raw character value as a String; reading it as a flag is left to the caller.
   */
  public String getIsEncrypted() {
    return (String) getAttributeValue(ISENCRYPTED_INDEX);
  }

  public final static int INPUTNAME_INDEX = CredentialDetailsQuery.AttributesEnum.InputName.attributeIndex();
  public final static String INPUTNAME_NAME = CredentialDetailsQuery.AttributesEnum.InputName.name();

  public String getInputName() {
    return (String) getAttributeValue(INPUTNAME_INDEX);
  }

  public final static int INPUTDATATYPE_INDEX = CredentialDetailsQuery.AttributesEnum.InputDatatype.attributeIndex();
  public final static String INPUTDATATYPE_NAME = CredentialDetailsQuery.AttributesEnum.InputDatatype.name();

  public String getInputDatatype() {
    return (String) getAttributeValue(INPUTDATATYPE_INDEX);
  }

  public final static int DEFAULTVALUE_INDEX = CredentialDetailsQuery.AttributesEnum.DefaultValue.attributeIndex();
  public final static String DEFAULTVALUE_NAME = CredentialDetailsQuery.AttributesEnum.DefaultValue.name();

  public String getDefaultValue() {
    return (String) getAttributeValue(DEFAULTVALUE_INDEX);
  }
}
