/*
 * Describes a three-column result that links a property key, by id and by name, to a credential
 * id. The enum sets column positions 1 to 3 and row slots 0 to 2. initStructure registers the
 * columns in that order, and createRowInstance gives the base class empty
 * CredentialPropertyUsageQueryResultRow objects to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CredentialPropertyUsageQuery extends FlexDBGeneratedQuery<CredentialPropertyUsageQueryResultRow> {
  private static final String CLZ_NAM = CredentialPropertyUsageQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    PropertyKeyId, PropertyKeyName, CredentialId;

    public int columnIndex() {
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected void initStructure() {
    select(new FlexLongDBColumn(AttributesEnum.PropertyKeyId.columnIndex(), "PROPERTY_KEY_ID", java.sql.Types.NUMERIC, AttributesEnum.PropertyKeyId.name()));
    select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME", java.sql.Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
    // CredentialId is the last constant, so it takes column 3 and slot 2; moving it within the
    // enum moves both.
    select(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialId.name()));
  }

  @Override
  public CredentialPropertyUsageQueryResultRow createRowInstance() {
    return new CredentialPropertyUsageQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
