/*
 * Stores one row of CredentialPropertyUsageQuery as three Serializable slots and returns them
 * through typed getters. The index and name constants are derived from the query's enum, so slot
 * numbers follow the enum order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CredentialPropertyUsageQueryResultRow extends FlexDBQueryResultRow {
  public CredentialPropertyUsageQueryResultRow() {
    // Three enum constants give an array of length 3, and every index constant falls in that
    // range.
    mValues = new Serializable[CredentialPropertyUsageQuery.AttributesEnum.values().length];
  }

  public final static int PROPERTYKEYID_INDEX = CredentialPropertyUsageQuery.AttributesEnum.PropertyKeyId.attributeIndex();
  public final static String PROPERTYKEYID_NAME = CredentialPropertyUsageQuery.AttributesEnum.PropertyKeyId.name();

  public Long getPropertyKeyId() {
    return (Long) getAttributeValue(PROPERTYKEYID_INDEX);
  }

  public final static int PROPERTYKEYNAME_INDEX = CredentialPropertyUsageQuery.AttributesEnum.PropertyKeyName.attributeIndex();
  public final static String PROPERTYKEYNAME_NAME = CredentialPropertyUsageQuery.AttributesEnum.PropertyKeyName.name();

  public String getPropertyKeyName() {
    return (String) getAttributeValue(PROPERTYKEYNAME_INDEX);
  }

  /**
   * These CREDENTIALID constants belong to this row class. Here the index is 2, while
   * CredentialDetailsQueryResultRow declares a same-named constant whose value is 0.
   */
  public final static int CREDENTIALID_INDEX = CredentialPropertyUsageQuery.AttributesEnum.CredentialId.attributeIndex();
  public final static String CREDENTIALID_NAME = CredentialPropertyUsageQuery.AttributesEnum.CredentialId.name();

  public Long getCredentialId() {
    return (Long) getAttributeValue(CREDENTIALID_INDEX);
  }
}
