/*
 * Defines the result shape of a query that returns thirty endpoint attributes. These cover
 * connection details such as address, port, user names and credential fields; directory and Java
 * paths; group data; flag columns; and the ids and codes of the environment and instance. Each
 * AttributesEnum constant supplies both the one-based column position and the attribute name.
 * initStructure registers one column per constant through the inherited select method.
 * createRowInstance returns EndPointsByEnvInstQueryResultRow, the typed row for these values.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class EndPointsByEnvInstQuery extends FlexDBGeneratedQuery< EndPointsByEnvInstQueryResultRow > {


	//------------------------------------------------
	// class constants
	//------------------------------------------------

    private static final String CLZ_NAM = EndPointsByEnvInstQuery.class.getName();
    /**
     * A static logger is shared by all instances and returned by getLogger.
     */
    private static final FlexLogger LOG  = FlexLogger.getLogger( CLZ_NAM );
	
	
	//------------------------------------------------
	// enum to refer to attributes
	//------------------------------------------------
    
	public enum AttributesEnum {

		/**
		 * There are thirty constants, and their declaration order sets the positions, so
		 * EndpointId is column 1 and DisableHostnameVerification is column 30.
		 */
		EndpointId,
		EndpointName,
		EndpointAddress,
		EndpointPort,
		Description,
		ConnectionType,
		OsType,
		UserName,
		PrivilegeEscalation,
		PrivilegeEscalationSyntax,
		RunAsUserName,
		Password,
		Passphrase,
		PrivateKey,
		BaseDirectory,
		JavaPath,
		EndpointGroup,
		EndpointSubgroup,
		IsActive,
		IsBaseDirectoryExpr,
		IsJavaPathExpr,
		EnvironmentId,
		InstanceId,
		EnvironmentCode,
		InstanceCode,
		PasswordCredentialId,
		PassphraseCredentialId,
		EndpointSourceScript,
		TransferProtocol,
		DisableHostnameVerification
		;

		/**
		 * The column index is one more than the ordinal, so EnvironmentId, with ordinal 21, maps
		 * to column 22.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * The attribute index is the zero-based slot for the row's value array and equals the
		 * ordinal.
		 */
		public int attributeIndex() { return ordinal(); }
		
	}
	
	
	//------------------------------------------------
	// overrides
	//------------------------------------------------

	@Override
	protected void initStructure() {
		
		// add selected columns
		select( new FlexLongDBColumn( AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EndpointName.columnIndex(), "ENDPOINT_NAME", Types.VARCHAR, AttributesEnum.EndpointName.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EndpointAddress.columnIndex(), "ENDPOINT_ADDRESS", Types.VARCHAR, AttributesEnum.EndpointAddress.name() ) );
		// The port is read as a String because its column is declared VARCHAR, so callers receive
		// text rather than a number.
		select( new FlexStringDBColumn( AttributesEnum.EndpointPort.columnIndex(), "ENDPOINT_PORT", Types.VARCHAR, AttributesEnum.EndpointPort.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.ConnectionType.columnIndex(), "CONNECTION_TYPE", Types.VARCHAR, AttributesEnum.ConnectionType.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.OsType.columnIndex(), "OS_TYPE", Types.VARCHAR, AttributesEnum.OsType.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.UserName.columnIndex(), "USER_NAME", Types.VARCHAR, AttributesEnum.UserName.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.PrivilegeEscalation.columnIndex(), "PRIVILEGE_ESCALATION", Types.VARCHAR, AttributesEnum.PrivilegeEscalation.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.PrivilegeEscalationSyntax.columnIndex(), "PRIVILEGE_ESCALATION_SYNTAX", Types.VARCHAR, AttributesEnum.PrivilegeEscalationSyntax.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.RunAsUserName.columnIndex(), "RUN_AS_USER_NAME", Types.VARCHAR, AttributesEnum.RunAsUserName.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.Password.columnIndex(), "PASSWORD", Types.VARCHAR, AttributesEnum.Password.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.Passphrase.columnIndex(), "PASSPHRASE", Types.VARCHAR, AttributesEnum.Passphrase.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.PrivateKey.columnIndex(), "PRIVATE_KEY", Types.VARCHAR, AttributesEnum.PrivateKey.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.BaseDirectory.columnIndex(), "BASE_DIRECTORY", Types.VARCHAR, AttributesEnum.BaseDirectory.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.JavaPath.columnIndex(), "JAVA_PATH", Types.VARCHAR, AttributesEnum.JavaPath.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EndpointGroup.columnIndex(), "ENDPOINT_GROUP", Types.VARCHAR, AttributesEnum.EndpointGroup.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EndpointSubgroup.columnIndex(), "ENDPOINT_SUBGROUP", Types.VARCHAR, AttributesEnum.EndpointSubgroup.name() ) );
		// CHAR flag columns use the string column type, so IsActive and the two expression flags
		// below arrive as String values.
		select( new FlexStringDBColumn( AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.IsBaseDirectoryExpr.columnIndex(), "IS_BASE_DIRECTORY_EXPR", Types.CHAR, AttributesEnum.IsBaseDirectoryExpr.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.IsJavaPathExpr.columnIndex(), "IS_JAVA_PATH_EXPR", Types.CHAR, AttributesEnum.IsJavaPathExpr.name() ) );
		// The environment and instance ids are Long columns over NUMERIC data, and the environment
		// and instance codes that follow are VARCHAR strings.
		select( new FlexLongDBColumn( AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name() ) );
		select( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", Types.VARCHAR, AttributesEnum.EnvironmentCode.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR, AttributesEnum.InstanceCode.name() ) );
		// Credential ids are NUMERIC and read as Long, separate from the PASSWORD and PASSPHRASE
		// text columns above.
		select( new FlexLongDBColumn( AttributesEnum.PasswordCredentialId.columnIndex(), "PASSWORD_CREDENTIAL_ID", Types.NUMERIC, AttributesEnum.PasswordCredentialId.name() ) );
		select( new FlexLongDBColumn( AttributesEnum.PassphraseCredentialId.columnIndex(), "PASSPHRASE_CREDENTIAL_ID", Types.NUMERIC, AttributesEnum.PassphraseCredentialId.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.EndpointSourceScript.columnIndex(), "ENDPOINT_SOURCE_SCRIPT", Types.VARCHAR, AttributesEnum.EndpointSourceScript.name() ) );
		select( new FlexStringDBColumn( AttributesEnum.TransferProtocol.columnIndex(), "TRANSFER_PROTOCOL", Types.VARCHAR, AttributesEnum.TransferProtocol.name() ) );
		// Each select call takes its position from its own enum constant, so adding an attribute
		// means adding a constant and a matching select call.
		select( new FlexStringDBColumn( AttributesEnum.DisableHostnameVerification.columnIndex(), "DISABLE_HOSTNAME_VERIFICATION", Types.CHAR, AttributesEnum.DisableHostnameVerification.name() ) );
	}


	@Override
	public EndPointsByEnvInstQueryResultRow createRowInstance() {
		// Each call returns a new row object.
		return new EndPointsByEnvInstQueryResultRow();
	}


    /**
     * Returns the class-wide logger, which is created from this class's name.
     */
    @Override
    protected FlexLogger getLogger() { return LOG; }
	

}
