/*
 * Describes a two-column result that pairs a name string with a credential id, with AttributesEnum
 * fixing each column's 1-based position and 0-based row slot. initStructure registers the columns
 * for the base class, createRowInstance supplies CredentialWebhookPropertyUsageQueryResultRow
 * objects, and getLogger supplies this class's logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CredentialWebhookPropertyUsageQuery extends FlexDBGeneratedQuery<CredentialWebhookPropertyUsageQueryResultRow> {
  private static final String CLZ_NAM = CredentialWebhookPropertyUsageQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    Name, CredentialId;

    /**
     * Name is column 1 and slot 0; CredentialId is column 2 and slot 1.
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
    select(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", java.sql.Types.VARCHAR, AttributesEnum.Name.name()));
    select(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialId.name()));
  }

  @Override
  public CredentialWebhookPropertyUsageQueryResultRow createRowInstance() {
    return new CredentialWebhookPropertyUsageQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
