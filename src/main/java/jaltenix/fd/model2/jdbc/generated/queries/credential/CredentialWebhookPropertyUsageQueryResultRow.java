/*
 * Stores one row of CredentialWebhookPropertyUsageQuery in two Serializable slots and exposes them
 * as a String name and a Long credential id. The index and name constants are taken from the
 * query's enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CredentialWebhookPropertyUsageQueryResultRow extends FlexDBQueryResultRow {
  public CredentialWebhookPropertyUsageQueryResultRow() {
    mValues = new Serializable[CredentialWebhookPropertyUsageQuery.AttributesEnum.values().length];
  }

  /**
   * NAME_NAME holds the enum constant's name, "Name", not the database column label NAME.
   */
  public final static int NAME_INDEX = CredentialWebhookPropertyUsageQuery.AttributesEnum.Name.attributeIndex();
  public final static String NAME_NAME = CredentialWebhookPropertyUsageQuery.AttributesEnum.Name.name();

  public String getName() {
    return (String) getAttributeValue(NAME_INDEX);
  }

  public final static int CREDENTIALID_INDEX = CredentialWebhookPropertyUsageQuery.AttributesEnum.CredentialId.attributeIndex();
  public final static String CREDENTIALID_NAME = CredentialWebhookPropertyUsageQuery.AttributesEnum.CredentialId.name();

  public Long getCredentialId() {
    return (Long) getAttributeValue(CREDENTIALID_INDEX);
  }
}
