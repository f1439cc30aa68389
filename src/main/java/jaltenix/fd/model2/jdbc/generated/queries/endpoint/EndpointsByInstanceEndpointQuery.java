/*
 * Describes a 22-column query that returns endpoint connection settings together with an instance
 * id. Each AttributesEnum constant names one column. initStructure registers a typed column for
 * each constant in enum order, and EndpointsByInstanceEndpointQueryResultRow, created by
 * createRowInstance, holds the values at the matching 0-based slots. Four columns are NUMERIC and
 * built as long columns, three are CHAR and fifteen are VARCHAR, and all seven CHAR and VARCHAR
 * kinds are built as string columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *
 * A query object selecting endpoints by instance endpoint.
 *
 */
public class EndpointsByInstanceEndpointQuery extends FlexDBGeneratedQuery<EndpointsByInstanceEndpointQueryResultRow> {
    /**
     * The logger is keyed by this class's fully qualified name and handed out through getLogger.
     */
    private static final String CLZ_NAM = EndpointsByInstanceEndpointQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** Columns for the query result. */ 
    public static enum AttributesEnum {
        /**
         * Order matters here: a constant's position gives both its JDBC column (ordinal + 1) and
         * its row slot (ordinal), so EndpointId is column 1 and slot 0.
         */
        EndpointId,
        EndpointName,
        Description,
        ConnectionType,
        EndpointAddress,
        EndpointPort,
        UserName,
        PrivateKey,
        OsType,
        BaseDirectory,
        JavaPath,
        IsBaseDirectoryExpr,
        IsJavaPathExpr,
        PrivilegeEscalation,
        PrivilegeEscalationSyntax,
        RunAsUserName,
        PasswordCredentialId,
        PassphraseCredentialId,
        EndpointSourceScript,
        TransferProtocol,
        DisableHostnameVerification,
        /**
         * This is the last constant, at ordinal 21, so it is column 22 and slot 21; the row array
         * has 22 entries because it is sized from values().length.
         */
        InstanceId;

        /**
         * Adding 1 turns the 0-based ordinal into the 1-based position that JDBC uses for
         * result-set columns.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }
        /**
         * This indexes the row's value array, which is sized to the enum length, so every
         * constant's slot is in range.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        
        // Each select call takes the column index and the name from the same constant, so the
        // column object and the enum stay aligned as long as this pattern is kept.
        select(new FlexLongDBColumn(
            AttributesEnum.EndpointId.columnIndex(),
            "ENDPOINT_ID",
            java.sql.Types.NUMERIC, 
            AttributesEnum.EndpointId.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.EndpointName.columnIndex(),
            "ENDPOINT_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EndpointName.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.Description.columnIndex(),
            "DESCRIPTION",
            java.sql.Types.VARCHAR, 
            AttributesEnum.Description.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.ConnectionType.columnIndex(),
            "CONNECTION_TYPE",
            java.sql.Types.VARCHAR, 
            AttributesEnum.ConnectionType.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.EndpointAddress.columnIndex(),
            "ENDPOINT_ADDRESS",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EndpointAddress.name()
        ));
        
        // The port is declared VARCHAR and built as a string column, so getEndpointPort returns a
        // String rather than a number.
        select(new FlexStringDBColumn(
            AttributesEnum.EndpointPort.columnIndex(),
            "ENDPOINT_PORT",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EndpointPort.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.UserName.columnIndex(),
            "USER_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.UserName.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.PrivateKey.columnIndex(),
            "PRIVATE_KEY",
            java.sql.Types.VARCHAR, 
            AttributesEnum.PrivateKey.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.OsType.columnIndex(),
            "OS_TYPE",
            java.sql.Types.VARCHAR, 
            AttributesEnum.OsType.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.BaseDirectory.columnIndex(),
            "BASE_DIRECTORY",
            java.sql.Types.VARCHAR, 
            AttributesEnum.BaseDirectory.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.JavaPath.columnIndex(),
            "JAVA_PATH",
            java.sql.Types.VARCHAR, 
            AttributesEnum.JavaPath.name()
        ));
        
        // This is a CHAR flag read as a String. IS_JAVA_PATH_EXPR and
        // DISABLE_HOSTNAME_VERIFICATION work the same way, and their getters return the raw
        // character value rather than a boolean.
        select(new FlexStringDBColumn(
            AttributesEnum.IsBaseDirectoryExpr.columnIndex(),
            "IS_BASE_DIRECTORY_EXPR",
            java.sql.Types.CHAR, 
            AttributesEnum.IsBaseDirectoryExpr.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.IsJavaPathExpr.columnIndex(),
            "IS_JAVA_PATH_EXPR",
            java.sql.Types.CHAR, 
            AttributesEnum.IsJavaPathExpr.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.PrivilegeEscalation.columnIndex(),
            "PRIVILEGE_ESCALATION",
            java.sql.Types.VARCHAR, 
            AttributesEnum.PrivilegeEscalation.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.PrivilegeEscalationSyntax.columnIndex(),
            "PRIVILEGE_ESCALATION_SYNTAX",
            java.sql.Types.VARCHAR, 
            AttributesEnum.PrivilegeEscalationSyntax.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.RunAsUserName.columnIndex(),
            "RUN_AS_USER_NAME",
            java.sql.Types.VARCHAR, 
            AttributesEnum.RunAsUserName.name()
        ));
        
        // Credential references are NUMERIC and built as long columns, which matches the Long
        // casts in the row's getters; the passphrase id that follows uses the same rule.
        select(new FlexLongDBColumn(
            AttributesEnum.PasswordCredentialId.columnIndex(),
            "PASSWORD_CREDENTIAL_ID",
            java.sql.Types.NUMERIC, 
            AttributesEnum.PasswordCredentialId.name()
        ));
        
        select(new FlexLongDBColumn(
            AttributesEnum.PassphraseCredentialId.columnIndex(),
            "PASSPHRASE_CREDENTIAL_ID",
            java.sql.Types.NUMERIC, 
            AttributesEnum.PassphraseCredentialId.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.EndpointSourceScript.columnIndex(),
            "ENDPOINT_SOURCE_SCRIPT",
            java.sql.Types.VARCHAR, 
            AttributesEnum.EndpointSourceScript.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.TransferProtocol.columnIndex(),
            "TRANSFER_PROTOCOL",
            java.sql.Types.VARCHAR, 
            AttributesEnum.TransferProtocol.name()
        ));
        
        select(new FlexStringDBColumn(
            AttributesEnum.DisableHostnameVerification.columnIndex(),
            "DISABLE_HOSTNAME_VERIFICATION",
            java.sql.Types.CHAR, 
            AttributesEnum.DisableHostnameVerification.name()
        ));
        
        // The instance id comes last, at column 22, after all the endpoint columns, so
        // getInstanceId reads slot 21.
        select(new FlexLongDBColumn(
            AttributesEnum.InstanceId.columnIndex(),
            "INSTANCE_ID",
            java.sql.Types.NUMERIC, 
            AttributesEnum.InstanceId.name()
        ));
        
    }
    
    /**
     * Returns a new, empty row whose value array has one slot for each of the 22 constants.
     */
    @Override
    public EndpointsByInstanceEndpointQueryResultRow createRowInstance() {
        return new EndpointsByInstanceEndpointQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
