/*
 * Holds the single value of a CredentialStoreInputDefinitionQuery row in a one-slot Serializable
 * array. The value is read back as a Long through index 0, which is derived from the query's enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CredentialStoreInputDefinitionQueryResultRow extends FlexDBQueryResultRow {
  public CredentialStoreInputDefinitionQueryResultRow() {
    // One enum constant gives an array of length 1.
    mValues = new Serializable[CredentialStoreInputDefinitionQuery.AttributesEnum.values().length];
  }

  public final static int CREDENTIALSTOREINPUTDEFID_INDEX = CredentialStoreInputDefinitionQuery.AttributesEnum.CredentialStoreInputDefId.attributeIndex();
  public final static String CREDENTIALSTOREINPUTDEFID_NAME = CredentialStoreInputDefinitionQuery.AttributesEnum.CredentialStoreInputDefId.name();

  public Long getCredentialStoreInputDefId() {
    return (Long) getAttributeValue(CREDENTIALSTOREINPUTDEFID_INDEX);
  }
}
