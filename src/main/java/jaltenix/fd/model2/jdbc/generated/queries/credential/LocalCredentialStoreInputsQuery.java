/*
 * Describes a three-column result made of a credential store id, an input definition id and an
 * input name, each positioned by AttributesEnum. initStructure registers the columns in enum
 * order. createRowInstance hands the base class a new LocalCredentialStoreInputsQueryResultRow on
 * each call, and getLogger returns the class-wide logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class LocalCredentialStoreInputsQuery extends FlexDBGeneratedQuery<LocalCredentialStoreInputsQueryResultRow> {
  private static final String CLZ_NAM = LocalCredentialStoreInputsQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    CredentialStoreId, CredentialStoreInputDefId, InputName;

    /**
     * CredentialStoreId is column 1 and slot 0; InputName is column 3 and slot 2.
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
    select(new FlexLongDBColumn(AttributesEnum.CredentialStoreId.columnIndex(), "CREDENTIAL_STORE_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialStoreId.name()));
    select(new FlexLongDBColumn(AttributesEnum.CredentialStoreInputDefId.columnIndex(), "CREDENTIAL_STORE_INPUT_DEF_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialStoreInputDefId.name()));
    select(new FlexStringDBColumn(AttributesEnum.InputName.columnIndex(), "INPUT_NAME", java.sql.Types.VARCHAR, AttributesEnum.InputName.name()));
  }

  @Override
  public LocalCredentialStoreInputsQueryResultRow createRowInstance() {
    return new LocalCredentialStoreInputsQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
