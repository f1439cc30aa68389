/*
 * Describes a four-column result that pairs an endpoint's id and name with two credential ids, one
 * for a password and one for a passphrase. AttributesEnum fixes each column's 1-based position and
 * 0-based row slot. initStructure registers the columns with the base class, and createRowInstance
 * supplies the CredentialEndpointUsageQueryResultRow objects that the base class fills.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CredentialEndpointUsageQuery extends FlexDBGeneratedQuery<CredentialEndpointUsageQueryResultRow> {
  private static final String CLZ_NAM = CredentialEndpointUsageQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    EndpointId, EndpointName, PasswordCredentialId, PassphraseCredentialId;

    /**
     * EndpointId is ordinal 0, so it is column 1 and slot 0. PassphraseCredentialId is column 4
     * and slot 3.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected void initStructure() {
    select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", java.sql.Types.NUMERIC, AttributesEnum.EndpointId.name()));
    select(new FlexStringDBColumn(AttributesEnum.EndpointName.columnIndex(), "ENDPOINT_NAME", java.sql.Types.VARCHAR, AttributesEnum.EndpointName.name()));
    // The two credential ids are separate attributes, so one endpoint row can refer to two
    // different credentials.
    select(new FlexLongDBColumn(AttributesEnum.PasswordCredentialId.columnIndex(), "PASSWORD_CREDENTIAL_ID", java.sql.Types.NUMERIC, AttributesEnum.PasswordCredentialId.name()));
    select(new FlexLongDBColumn(AttributesEnum.PassphraseCredentialId.columnIndex(), "PASSPHRASE_CREDENTIAL_ID", java.sql.Types.NUMERIC, AttributesEnum.PassphraseCredentialId.name()));
  }

  @Override
  public CredentialEndpointUsageQueryResultRow createRowInstance() {
    return new CredentialEndpointUsageQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
