/*
 * Describes the FD.DEPLOY_APPROVAL table to the FlexDBTable framework through one shared instance.
 * AttributesEnum fixes the order of the seventeen attributes. initStructure builds one column
 * descriptor per constant, each pairing a JDBC column index with the database column name, SQL
 * type, two boolean flags, a size and the attribute name. The remaining overrides supply the
 * schema and table names, the logger, new DeployApprovalDBRow objects and the security object type
 * for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.DeployApprovalDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 *	Class that represents the DB table definition for the
 *	table FD.DEPLOY_APPROVAL. <u>The class is auto-generated</u>.
 *	<i>See DeployApprovalDBRow doc for details</i>
 *
 */
public
class DeployApprovalTableDef
	extends FlexDBTable<DeployApprovalDBRow>
{
	// fields

	private static final String		CLZ_NAM	=
		DeployApprovalTableDef.class.getName();

	/**
	 * The logger is named after this class and is handed to the base class through getLogger.
	 */
	private static final FlexLogger		LOG	=
		FlexLogger.getLogger( CLZ_NAM );

	/**
	 * Built eagerly when the class loads; because the constructor is private, this is the only
	 * instance created in the shown code.
	 */
	private static DeployApprovalTableDef		singleton	=
		new DeployApprovalTableDef();

	// constructor

	private
	DeployApprovalTableDef()
	{
		super();
	}

	/**
	 * Returns the same instance on every call.
	 */
	public static
	DeployApprovalTableDef
	singleton()
	{
		return( singleton );
	}

	// inner classes

	/**
	 *	The attributes enum.
	 *	<i>See DeployApprovalDBRow doc for details</i>.
	 */
	public static
	enum AttributesEnum
	{
		/**
		 * Declaration order is significant, because both index methods derive from ordinal.
		 * Inserting or moving a constant shifts the index of every later constant, so
		 * initStructure must stay in step.
		 */
		ApprovalId,
		AutoCreateTicket,
		DefaultGroupId,
		EnvironmentId,
		ExternalSystemId,
		ExternalSystemType,
		FolderId,
		InstanceId,
		IsActive,
		IsApplicableForRelease,
		IsExternal,
		WorkflowType,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		public
		int
		columnIndex()
		{
			// JDBC column indexes are 1-based. For example, ApprovalId (ordinal 0) maps to column
			// 1 and VersionNumber (ordinal 16) maps to column 17.
			return( 1 + ordinal() );
		}

		public
		int
		attributeIndex()
		{
			// The zero-based position, one less than columnIndex. For example, ApprovalId is 0.
			return( ordinal() );
		}
	}

	// methods

	@Override
	protected
	List<FlexDBColumn>
	initStructure()
	{
		// Columns are added in enum order, so list position i holds the attribute whose
		// attributeIndex is i.
		List<FlexDBColumn>	vColumns	=
			new ArrayList<FlexDBColumn>();

		// APPROVAL_ID is the only column whose first flag is true; both of its flags are set.
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.ApprovalId.columnIndex(),
				"APPROVAL_ID",
				Types.NUMERIC,
				true,
				true,
				20,
				AttributesEnum.ApprovalId.name() ) );
		// One-character CHAR columns such as this one are mapped as strings with size 1.
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.AutoCreateTicket.columnIndex(),
				"AUTO_CREATE_TICKET",
				Types.CHAR,
				false,
				false,
				1,
				AttributesEnum.AutoCreateTicket.name() ) );
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.DefaultGroupId.columnIndex(),
				"DEFAULT_GROUP_ID",
				Types.NUMERIC,
				false,
				false,
				20,
				AttributesEnum.DefaultGroupId.name() ) );
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.EnvironmentId.columnIndex(),
				"ENVIRONMENT_ID",
				Types.NUMERIC,
				false,
				true,
				20,
				AttributesEnum.EnvironmentId.name() ) );
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.ExternalSystemId.columnIndex(),
				"EXTERNAL_SYSTEM_ID",
				Types.NUMERIC,
				false,
				false,
				20,
				AttributesEnum.ExternalSystemId.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.ExternalSystemType.columnIndex(),
				"EXTERNAL_SYSTEM_TYPE",
				Types.VARCHAR,
				false,
				false,
				5,
				AttributesEnum.ExternalSystemType.name() ) );
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.FolderId.columnIndex(),
				"FOLDER_ID",
				Types.NUMERIC,
				false,
				true,
				20,
				AttributesEnum.FolderId.name() ) );
		vColumns.add(
			new FlexLongDBColumn(
				AttributesEnum.InstanceId.columnIndex(),
				"INSTANCE_ID",
				Types.NUMERIC,
				false,
				false,
				20,
				AttributesEnum.InstanceId.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.IsActive.columnIndex(),
				"IS_ACTIVE",
				Types.CHAR,
				false,
				true,
				1,
				AttributesEnum.IsActive.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.IsApplicableForRelease.columnIndex(),
				"IS_APPLICABLE_FOR_RELEASE",
				Types.CHAR,
				false,
				true,
				1,
				AttributesEnum.IsApplicableForRelease.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.IsExternal.columnIndex(),
				"IS_EXTERNAL",
				Types.CHAR,
				false,
				true,
				1,
				AttributesEnum.IsExternal.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.WorkflowType.columnIndex(),
				"WORKFLOW_TYPE",
				Types.VARCHAR,
				false,
				false,
				50,
				AttributesEnum.WorkflowType.name() ) );
		// Timestamp columns are declared with size 11.
		vColumns.add(
			new FlexTimestampDBColumn(
				AttributesEnum.CreatedOn.columnIndex(),
				"CREATED_ON",
				Types.TIMESTAMP,
				false,
				true,
				11,
				AttributesEnum.CreatedOn.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.CreatedBy.columnIndex(),
				"CREATED_BY",
				Types.VARCHAR,
				false,
				true,
				128,
				AttributesEnum.CreatedBy.name() ) );
		vColumns.add(
			new FlexTimestampDBColumn(
				AttributesEnum.UpdatedOn.columnIndex(),
				"UPDATED_ON",
				Types.TIMESTAMP,
				false,
				true,
				11,
				AttributesEnum.UpdatedOn.name() ) );
		vColumns.add(
			new FlexStringDBColumn(
				AttributesEnum.UpdatedBy.columnIndex(),
				"UPDATED_BY",
				Types.VARCHAR,
				false,
				true,
				128,
				AttributesEnum.UpdatedBy.name() ) );
		// VERSION_NUMBER uses an Integer mapping with size 8, while the other NUMERIC id columns
		// use Long with size 20.
		vColumns.add(
			new FlexIntegerDBColumn(
				AttributesEnum.VersionNumber.columnIndex(),
				"VERSION_NUMBER",
				Types.NUMERIC,
				false,
				false,
				8,
				AttributesEnum.VersionNumber.name() ) );

		// A new list is built on each call; when it is called is decided by the base class.
		return( vColumns );
	}

	@Override
	public
	String
	getSchemaName()
	{
		// Together with getTableName, this yields the qualified name FD.DEPLOY_APPROVAL.
		return( "FD" );
	}

	@Override
	public
	String
	getTableName()
	{
		return( "DEPLOY_APPROVAL" );
	}

	@Override
	protected
	FlexLogger
	getLogger()
	{
		return( LOG );
	}

	@Override
	public
	DeployApprovalDBRow
	createRowInstance()
	{
		// Each call returns a fresh row object for the framework to fill.
		return( new DeployApprovalDBRow() );
	}

	@Override
	public
	FlexDeploySecurityConstants.SecurityObjectType
	getSecurityObjectType()
	{
		// Ties this table to the APPROVAL security object type.
		return( FlexDeploySecurityConstants.SecurityObjectType.APPROVAL );
	}
}
