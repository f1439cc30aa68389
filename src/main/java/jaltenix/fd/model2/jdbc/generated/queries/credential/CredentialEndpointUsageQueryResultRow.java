/*
 * Carries one row of CredentialEndpointUsageQuery in a four-slot Serializable array and exposes
 * each slot through a typed getter. The public index and name constants come from the query's
 * AttributesEnum, so positions here follow the enum's order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CredentialEndpointUsageQueryResultRow extends FlexDBQueryResultRow {
  public CredentialEndpointUsageQueryResultRow() {
    // The array length comes from the enum, giving slots 0 to 3, which covers every index constant
    // below.
    mValues = new Serializable[CredentialEndpointUsageQuery.AttributesEnum.values().length];
  }

  public final static int ENDPOINTID_INDEX = CredentialEndpointUsageQuery.AttributesEnum.EndpointId.attributeIndex();
  public final static String ENDPOINTID_NAME = CredentialEndpointUsageQuery.AttributesEnum.EndpointId.name();

  public Long getEndpointId() {
    return (Long) getAttributeValue(ENDPOINTID_INDEX);
  }

  public final static int ENDPOINTNAME_INDEX = CredentialEndpointUsageQuery.AttributesEnum.EndpointName.attributeIndex();
  public final static String ENDPOINTNAME_NAME = CredentialEndpointUsageQuery.AttributesEnum.EndpointName.name();

  public String getEndpointName() {
    return (String) getAttributeValue(ENDPOINTNAME_INDEX);
  }

  public final static int PASSWORDCREDENTIALID_INDEX = CredentialEndpointUsageQuery.AttributesEnum.PasswordCredentialId.attributeIndex();
  public final static String PASSWORDCREDENTIALID_NAME = CredentialEndpointUsageQuery.AttributesEnum.PasswordCredentialId.name();

  /**
   * Each getter casts what getAttributeValue returns. A null value comes back as null, and a value
   * of another type throws ClassCastException.
   */
  public Long getPasswordCredentialId() {
    return (Long) getAttributeValue(PASSWORDCREDENTIALID_INDEX);
  }

  public final static int PASSPHRASECREDENTIALID_INDEX = CredentialEndpointUsageQuery.AttributesEnum.PassphraseCredentialId.attributeIndex();
  public final static String PASSPHRASECREDENTIALID_NAME = CredentialEndpointUsageQuery.AttributesEnum.PassphraseCredentialId.name();

  public Long getPassphraseCredentialId() {
    return (Long) getAttributeValue(PASSPHRASECREDENTIALID_INDEX);
  }
}
