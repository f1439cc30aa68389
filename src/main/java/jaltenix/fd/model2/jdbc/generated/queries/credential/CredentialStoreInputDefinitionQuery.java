/*
 * Describes a query that returns one column, a credential store input definition id, filtered by a
 * single bound credential store id. initStructure registers both the selected column and a static
 * where parameter. The getter and setter below read and write that parameter by its name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CredentialStoreInputDefinitionQuery extends FlexDBGeneratedQuery<CredentialStoreInputDefinitionQueryResultRow> {
  private static final String CLZ_NAM = CredentialStoreInputDefinitionQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    CredentialStoreInputDefId;

    public int columnIndex() {
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected void initStructure() {
    select(new FlexLongDBColumn(AttributesEnum.CredentialStoreInputDefId.columnIndex(), "CREDENTIAL_STORE_INPUT_DEF_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialStoreInputDefId.name()));
    // The parameter name string is the key used by getWhereParamValue and setWhereParamValue
    // below, so all three must be spelled the same. Its 1 is written directly rather than taken
    // from the enum, because the parameter has no AttributesEnum constant.
    staticWhere(new FlexLongDBColumn(1, "BindCredentialStoreId"));
  }

  @Override
  public CredentialStoreInputDefinitionQueryResultRow createRowInstance() {
    return new CredentialStoreInputDefinitionQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  public Long getBindCredentialStoreId() {
    // Casts the stored parameter value to Long; a null value comes back as null.
    return (Long) getWhereParamValue("BindCredentialStoreId");
  }

  public void setBindCredentialStoreId(Long pBindCredentialStoreId) {
    setWhereParamValue("BindCredentialStoreId", pBindCredentialStoreId);
  }
}
