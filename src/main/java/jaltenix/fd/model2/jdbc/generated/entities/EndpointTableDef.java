/*
 * Describes the FD.ENDPOINT database table as an eagerly created shared definition that the
 * generic FlexDBTable base works from. AttributesEnum fixes the column order, and both index
 * helpers derive from each constant's ordinal. initStructure turns that order into column
 * descriptors, and the remaining overrides supply the schema and table names, the logger, a row
 * factory, the security object type and the list of publicly exposed columns. Any change to the
 * enum's order shifts the indexes that the descriptors and row accessors rely on.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EndpointTableDef
  extends  FlexDBTable<EndpointDBRow>
{
  private static final String CLZ_NAM = EndpointTableDef.class.getName();
  private static final FlexLogger LOG =
    FlexLogger.getLogger(CLZ_NAM);

  /**
   * Built once during class initialization. The private constructor below stops other code from
   * making more instances, so callers share this one through singleton().
   */
  private static EndpointTableDef singleton =
    new EndpointTableDef();

  private EndpointTableDef()
  {
    super();
  }

  public static EndpointTableDef singleton()
  {
    return singleton;
  }

  /**
   * Lists the 31 columns in their fixed order, so EndpointId has ordinal 0 and VersionNumber has
   * ordinal 30. Inserting or reordering a constant renumbers every constant after it, in both
   * indexes below.
   */
  public static enum AttributesEnum
  {
    EndpointId,
    BaseDirectory,
    ConnectionType,
    Description,
    DisableHostnameVerification,
    EndpointAddress,
    EndpointGroup,
    EndpointName,
    EndpointPort,
    EndpointSourceScript,
    EndpointSubgroup,
    IsActive,
    IsBaseDirectoryExpr,
    IsJavaPathExpr,
    JavaPath,
    OsType,
    Passphrase,
    PassphraseCredentialId,
    Password,
    PasswordCredentialId,
    PrivateKey,
    PrivilegeEscalation,
    PrivilegeEscalationSyntax,
    RunAsUserName,
    TransferProtocol,
    UserName,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * Returns a 1-based position, matching the 1-based column numbering JDBC uses. For example,
     * EndpointId gives 1 and UserName, at ordinal 25, gives 26.
     */
    public int columnIndex()
    {
      return (1+ordinal());
    }

    /**
     * Returns the 0-based slot, always one less than columnIndex. For example, UpdatedBy gives 29
     * here and 30 from columnIndex.
     */
    public int attributeIndex()
    {
      return (ordinal());
    }
  }

  /**
   * Builds a new list on every call and adds the 31 descriptors in enum order, so a descriptor's
   * list position equals its attribute's attributeIndex. Each entry pairs the enum's columnIndex
   * and name with the database column name, a java.sql.Types code and a width-style integer. The
   * first boolean is true only for ENDPOINT_ID.
   */
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
    // Declared as NUMERIC with width 20 but handled by the Long column type, like the two
    // credential id columns further down.
    cols.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(),
        "ENDPOINT_ID",
        Types.NUMERIC,
        true,
        true,
        20,
        AttributesEnum.EndpointId.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.BaseDirectory.columnIndex(),
        "BASE_DIRECTORY",
        Types.VARCHAR,
        false,
        true,
        4000,
        AttributesEnum.BaseDirectory.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.ConnectionType.columnIndex(),
        "CONNECTION_TYPE",
        Types.VARCHAR,
        false,
        true,
        50,
        AttributesEnum.ConnectionType.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),
        "DESCRIPTION",
        Types.VARCHAR,
        false,
        false,
        255,
        AttributesEnum.Description.name()));
    // Single-character CHAR flags such as this one use the string column type, so their values
    // come back as one-character Strings rather than Booleans.
    cols.add(new FlexStringDBColumn(AttributesEnum.DisableHostnameVerification.columnIndex(),
        "DISABLE_HOSTNAME_VERIFICATION",
        Types.CHAR,
        false,
        false,
        1,
        AttributesEnum.DisableHostnameVerification.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointAddress.columnIndex(),
        "ENDPOINT_ADDRESS",
        Types.VARCHAR,
        false,
        true,
        255,
        AttributesEnum.EndpointAddress.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointGroup.columnIndex(),
        "ENDPOINT_GROUP",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.EndpointGroup.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointName.columnIndex(),
        "ENDPOINT_NAME",
        Types.VARCHAR,
        false,
        true,
        50,
        AttributesEnum.EndpointName.name()));
    // The port is stored as VARCHAR text of up to 255 characters, not as a numeric column.
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointPort.columnIndex(),
        "ENDPOINT_PORT",
        Types.VARCHAR,
        false,
        false,
        255,
        AttributesEnum.EndpointPort.name()));
    // This script column, BASE_DIRECTORY and PRIVILEGE_ESCALATION_SYNTAX are the widest, at 4000.
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointSourceScript.columnIndex(),
        "ENDPOINT_SOURCE_SCRIPT",
        Types.VARCHAR,
        false,
        false,
        4000,
        AttributesEnum.EndpointSourceScript.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.EndpointSubgroup.columnIndex(),
        "ENDPOINT_SUBGROUP",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.EndpointSubgroup.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),
        "IS_ACTIVE",
        Types.CHAR,
        false,
        true,
        1,
        AttributesEnum.IsActive.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.IsBaseDirectoryExpr.columnIndex(),
        "IS_BASE_DIRECTORY_EXPR",
        Types.CHAR,
        false,
        true,
        1,
        AttributesEnum.IsBaseDirectoryExpr.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.IsJavaPathExpr.columnIndex(),
        "IS_JAVA_PATH_EXPR",
        Types.CHAR,
        false,
        true,
        1,
        AttributesEnum.IsJavaPathExpr.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.JavaPath.columnIndex(),
        "JAVA_PATH",
        Types.VARCHAR,
        false,
        false,
        255,
        AttributesEnum.JavaPath.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.OsType.columnIndex(),
        "OS_TYPE",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.OsType.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.Passphrase.columnIndex(),
        "PASSPHRASE",
        Types.VARCHAR,
        false,
        false,
        255,
        AttributesEnum.Passphrase.name()));
    // The credential reference is a NUMERIC value mapped to Long, kept next to the separate
    // PASSPHRASE text column; PASSWORD and PASSWORD_CREDENTIAL_ID follow the same pairing.
    cols.add(new FlexLongDBColumn(AttributesEnum.PassphraseCredentialId.columnIndex(),
        "PASSPHRASE_CREDENTIAL_ID",
        Types.NUMERIC,
        false,
        false,
        20,
        AttributesEnum.PassphraseCredentialId.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.Password.columnIndex(),
        "PASSWORD",
        Types.VARCHAR,
        false,
        false,
        255,
        AttributesEnum.Password.name()));
    cols.add(new FlexLongDBColumn(AttributesEnum.PasswordCredentialId.columnIndex(),
        "PASSWORD_CREDENTIAL_ID",
        Types.NUMERIC,
        false,
        false,
        20,
        AttributesEnum.PasswordCredentialId.name()));
    // PRIVATE_KEY is declared with width 256, one more than the other 255-wide text columns.
    cols.add(new FlexStringDBColumn(AttributesEnum.PrivateKey.columnIndex(),
        "PRIVATE_KEY",
        Types.VARCHAR,
        false,
        false,
        256,
        AttributesEnum.PrivateKey.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.PrivilegeEscalation.columnIndex(),
        "PRIVILEGE_ESCALATION",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.PrivilegeEscalation.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.PrivilegeEscalationSyntax.columnIndex(),
        "PRIVILEGE_ESCALATION_SYNTAX",
        Types.VARCHAR,
        false,
        false,
        4000,
        AttributesEnum.PrivilegeEscalationSyntax.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.RunAsUserName.columnIndex(),
        "RUN_AS_USER_NAME",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.RunAsUserName.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.TransferProtocol.columnIndex(),
        "TRANSFER_PROTOCOL",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.TransferProtocol.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(),
        "USER_NAME",
        Types.VARCHAR,
        false,
        false,
        50,
        AttributesEnum.UserName.name()));
    // Both audit timestamps use Types.TIMESTAMP with width 11, while the audit user columns are
    // 128-wide VARCHAR.
    cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
        "CREATED_ON",
        Types.TIMESTAMP,
        false,
        true,
        11,
        AttributesEnum.CreatedOn.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
        "CREATED_BY",
        Types.VARCHAR,
        false,
        true,
        128,
        AttributesEnum.CreatedBy.name()));
    cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
        "UPDATED_ON",
        Types.TIMESTAMP,
        false,
        true,
        11,
        AttributesEnum.UpdatedOn.name()));
    cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
        "UPDATED_BY",
        Types.VARCHAR,
        false,
        true,
        128,
        AttributesEnum.UpdatedBy.name()));
    // VERSION_NUMBER is the only column in this table mapped to the Integer column type, with
    // width 8. It must stay last to match its ordinal of 30.
    cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
        "VERSION_NUMBER",
        Types.NUMERIC,
        false,
        false,
        8,
        AttributesEnum.VersionNumber.name()));
    return cols;
  }

  /**
   * The schema and table names are fixed literals, and together with initStructure they describe
   * this one table.
   */
  public String getSchemaName()
  {
    return ("FD");
  }

  public String getTableName()
  {
    return ("ENDPOINT");
  }

  protected FlexLogger getLogger()
  {
    return (LOG);
  }

  /**
   * Lets the generic base produce a new, empty row of the concrete EndpointDBRow type for this
   * table.
   */
  public EndpointDBRow createRowInstance()
  {
    return (new EndpointDBRow());
  }

  public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
  {
    return (FlexDeploySecurityConstants.SecurityObjectType.ENDPOINT);
  }

  /**
   * @return the column names that may be exposed publicly
   */
  public List<String> getPublicFields()
  {
    // Holds database column names, not enum constant names. Arrays.asList wraps a new array on
    // each call, so the returned list is fixed-size, and calling add or remove on it throws
    // UnsupportedOperationException.
    return Arrays.asList(new String[]
    {"ENDPOINT_ID", "ENDPOINT_NAME", "DESCRIPTION", "IS_ACTIVE", "CREATED_BY", "CREATED_ON", "UPDATED_ON", "UPDATED_BY"});
  }
}
