/*
 * Declares the ten columns a credential-detail query selects and ties each one to a typed row
 * object. AttributesEnum fixes the order of everything: each constant gives both the 1-based
 * position passed to its column object and the 0-based slot that CredentialDetailsQueryResultRow
 * reads. initStructure registers the columns with the framework base class, createRowInstance
 * supplies empty rows for it to fill, and getLogger hands it this class's logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.credential;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CredentialDetailsQuery extends FlexDBGeneratedQuery<CredentialDetailsQueryResultRow> {
  private static final String CLZ_NAM = CredentialDetailsQuery.class.getName();
  /**
   * The logger is created once per class and returned from getLogger, so the base class logs under
   * this class's name.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Reordering or inserting a constant shifts the column position and row slot of every later
   * constant at once. The select calls and the row getters stay aligned only because both are
   * derived from this enum.
   */
  public enum AttributesEnum {
    CredentialId, CredentialStoreId, CredentialName, CredentialScope, CredentialStoreInputDefId, InputValue, IsEncrypted, InputName, InputDatatype, DefaultValue;

    /**
     * The result is one-based: InputValue has ordinal 5, so columnIndex gives 6 while
     * attributeIndex gives 5.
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
    select(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialId.name()));
    select(new FlexLongDBColumn(AttributesEnum.CredentialStoreId.columnIndex(), "CREDENTIAL_STORE_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialStoreId.name()));
    select(new FlexStringDBColumn(AttributesEnum.CredentialName.columnIndex(), "CREDENTIAL_NAME", java.sql.Types.VARCHAR, AttributesEnum.CredentialName.name()));
    select(new FlexStringDBColumn(AttributesEnum.CredentialScope.columnIndex(), "CREDENTIAL_SCOPE", java.sql.Types.VARCHAR, AttributesEnum.CredentialScope.name()));
    select(new FlexLongDBColumn(AttributesEnum.CredentialStoreInputDefId.columnIndex(), "CREDENTIAL_STORE_INPUT_DEF_ID", java.sql.Types.NUMERIC, AttributesEnum.CredentialStoreInputDefId.name()));
    select(new FlexStringDBColumn(AttributesEnum.InputValue.columnIndex(), "INPUT_VALUE", java.sql.Types.VARCHAR, AttributesEnum.InputValue.name()));
    // IS_ENCRYPTED is declared as CHAR but read through a string column, so the row exposes it as
    // a String, not a boolean.
    select(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", java.sql.Types.CHAR, AttributesEnum.IsEncrypted.name()));
    select(new FlexStringDBColumn(AttributesEnum.InputName.columnIndex(), "INPUT_NAME", java.sql.Types.VARCHAR, AttributesEnum.InputName.name()));
    select(new FlexStringDBColumn(AttributesEnum.InputDatatype.columnIndex(), "INPUT_DATATYPE", java.sql.Types.VARCHAR, AttributesEnum.InputDatatype.name()));
    select(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", java.sql.Types.VARCHAR, AttributesEnum.DefaultValue.name()));
  }

  @Override
  public CredentialDetailsQueryResultRow createRowInstance() {
    return new CredentialDetailsQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
