/*
 * Describes the result shape of a user report query: which columns are read, at which position,
 * with which JDBC type, and under which attribute name. The base query class calls initStructure
 * to register the columns, createRowInstance to get an empty row for each result, and getLogger
 * for its logging. AttributesEnum is the single source of positions. The enum order, the column
 * positions and the row's attribute slots therefore all move together when a constant is added or
 * reordered.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Typed with the extended row class, so every row this query builds carries the permission getters
 * that compute missing permission values from group memberships.
 */
public class ReportUsersQuery extends FlexDBGeneratedQuery<ReportUsersQueryExtResultRow> {

	private static final String CLZ_NAM = ReportUsersQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Lists the 27 attributes in the same order as the select calls in initStructure. ordinal()
	 * drives both index methods below, so inserting a constant shifts the positions of every
	 * constant after it.
	 */
	public enum AttributesEnum {
		UserId,
		UserName,
		FirstName,
		LastName,
		Email,
		IsActive,
		LocalGroups,
		ExternalGroups,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		LastLoginOn,
		LocalUser,
		ReadPermissions,
		UpdatePermissions,
		DeletePermissions,
		ExecutePermissions,
		UploadPermissions,
		ViewlogsPermissions,
		ViewcontentPermissions,
		DeployPermissions,
		CreatesnapshotPermissions,
		ConfigprojectlistPermissions,
		ConfigurepipelinePermissions,
		ManagelifecyclePermissions,
		GrantpermissionsPermissions;

		/**
		 * Returns the 1-based position that JDBC result sets expect; for example, Email has
		 * ordinal 4 and so reads column 5.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Returns the 0-based slot in the row's attribute storage, one less than columnIndex;
		 * Email maps to slot 4.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	/**
	 * Registers one column per enum constant, in enum order, with each constant used once. Each
	 * call passes the column position, the database column name, the java.sql.Types code and the
	 * constant's name as the attribute name.
	 */
	@Override
	protected void initStructure() {
		// USER_ID is the only value read as a long, from a NUMERIC column.
		select(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", java.sql.Types.NUMERIC, AttributesEnum.UserId.name()));
		select(new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(), "USER_NAME", java.sql.Types.VARCHAR, AttributesEnum.UserName.name()));
		select(new FlexStringDBColumn(AttributesEnum.FirstName.columnIndex(), "FIRST_NAME", java.sql.Types.VARCHAR, AttributesEnum.FirstName.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastName.columnIndex(), "LAST_NAME", java.sql.Types.VARCHAR, AttributesEnum.LastName.name()));
		select(new FlexStringDBColumn(AttributesEnum.Email.columnIndex(), "EMAIL", java.sql.Types.VARCHAR, AttributesEnum.Email.name()));
		// IS_ACTIVE is a CHAR column but is carried as a string, as is LOCAL_USER below.
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
		// LOCAL_GROUPS and EXTERNAL_GROUPS hold the group names that the row class splits on a
		// comma followed by a space to look up permissions.
		select(new FlexStringDBColumn(AttributesEnum.LocalGroups.columnIndex(), "LOCAL_GROUPS", java.sql.Types.VARCHAR, AttributesEnum.LocalGroups.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExternalGroups.columnIndex(), "EXTERNAL_GROUPS", java.sql.Types.VARCHAR, AttributesEnum.ExternalGroups.name()));
		// CREATED_ON, UPDATED_ON and LAST_LOGIN_ON are the only timestamp columns.
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, AttributesEnum.CreatedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, AttributesEnum.UpdatedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.LastLoginOn.columnIndex(), "LAST_LOGIN_ON", java.sql.Types.TIMESTAMP, AttributesEnum.LastLoginOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.LocalUser.columnIndex(), "LOCAL_USER", java.sql.Types.CHAR, AttributesEnum.LocalUser.name()));
		// The thirteen permission columns are read as strings. When a slot is null, the row's
		// getter computes the value from the group lists and stores it.
		select(new FlexStringDBColumn(AttributesEnum.ReadPermissions.columnIndex(), "READ_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ReadPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatePermissions.columnIndex(), "UPDATE_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.UpdatePermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.DeletePermissions.columnIndex(), "DELETE_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.DeletePermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExecutePermissions.columnIndex(), "EXECUTE_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ExecutePermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.UploadPermissions.columnIndex(), "UPLOAD_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.UploadPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ViewlogsPermissions.columnIndex(), "VIEWLOGS_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ViewlogsPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ViewcontentPermissions.columnIndex(), "VIEWCONTENT_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ViewcontentPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.DeployPermissions.columnIndex(), "DEPLOY_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.DeployPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatesnapshotPermissions.columnIndex(), "CREATESNAPSHOT_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.CreatesnapshotPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ConfigprojectlistPermissions.columnIndex(), "CONFIGPROJECTLIST_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ConfigprojectlistPermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ConfigurepipelinePermissions.columnIndex(), "CONFIGUREPIPELINE_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ConfigurepipelinePermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.ManagelifecyclePermissions.columnIndex(), "MANAGELIFECYCLE_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.ManagelifecyclePermissions.name()));
		select(new FlexStringDBColumn(AttributesEnum.GrantpermissionsPermissions.columnIndex(), "GRANTPERMISSIONS_PERMISSIONS", java.sql.Types.VARCHAR, AttributesEnum.GrantpermissionsPermissions.name()));
	}

	/**
	 * Returns the extended row so that result rows use the on-demand permission getters.
	 */
	@Override
	public ReportUsersQueryExtResultRow createRowInstance() {
		return new ReportUsersQueryExtResultRow();
	}
	/**
	 * Supplies the class-level logger to the base query.
	 */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
