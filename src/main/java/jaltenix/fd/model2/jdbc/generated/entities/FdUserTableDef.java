/*
 * Defines the FD.FD_USER table as one shared instance. AttributesEnum fixes the order of its
 * sixteen attributes. initStructure turns each constant into a typed column object that carries
 * its database column name. The other overrides supply the schema, the table name, the logger, a
 * new FdUserDBRow on each call, the USER security object type and the subset of column names
 * reported as public. Attributes are looked up by enum ordinal and columns by ordinal plus one, so
 * the enum order, the column list and any constants derived from the enum must stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FdUserTableDef extends FlexDBTable<FdUserDBRow> {
	private static final String CLZ_NAM        = FdUserTableDef.class.getName();
	private static final FlexLogger LOG        = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialization after LOG, so the logger already exists when the
	 * constructor runs, and every call to singleton() returns this one instance.
	 */
	private static FdUserTableDef singleton = new FdUserTableDef();

	/**
	 * Private so the static field above is the only instance.
	 */
	private FdUserTableDef() {
		super();
	}

	public static FdUserTableDef singleton() {
		return singleton;
	}


	/**
	 * Attributes
	 */
	public static enum AttributesEnum {
		/**
		 * Declaration order is the data layout: UserId, ordinal 0, is attribute 0 and column 1.
		 * Inserting or reordering a constant renumbers every later attribute and column.
		 */
		UserId,
		Email,
		FirstName,
		IsActive,
		LastLoginFailedOn,
		LastLoginOn,
		LastName,
		LocalUser,
		LoginFailedAttempts,
		Password,
		UserName,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		//Enum indexes are 0 based. Column indexes are 1 based.
		public int columnIndex() {
			// Example: Email has ordinal 1, so it is column 2 here and attribute 1 from
			// attributeIndex().
			return this.ordinal()+1;
		}

		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> pColList = new ArrayList<FlexDBColumn>();

		// Each column takes its position from its enum constant and its attribute name from the
		// constant's name. The enum name and the quoted database name are the two keys that link
		// an attribute to FD_USER.
		pColList.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", 2, true, true, 20, AttributesEnum.UserId.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.Email.columnIndex(), "EMAIL", 12, false, true, 255, AttributesEnum.Email.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.FirstName.columnIndex(), "FIRST_NAME", 12, false, true, 255, AttributesEnum.FirstName.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.LastLoginFailedOn.columnIndex(), "LAST_LOGIN_FAILED_ON", 93, false, false, 11, AttributesEnum.LastLoginFailedOn.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.LastLoginOn.columnIndex(), "LAST_LOGIN_ON", 93, false, false, 11, AttributesEnum.LastLoginOn.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.LastName.columnIndex(), "LAST_NAME", 12, false, true, 255, AttributesEnum.LastName.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.LocalUser.columnIndex(), "LOCAL_USER", 1, false, true, 1, AttributesEnum.LocalUser.name()));
		pColList.add(new FlexIntegerDBColumn(AttributesEnum.LoginFailedAttempts.columnIndex(), "LOGIN_FAILED_ATTEMPTS", 2, false, false, 8, AttributesEnum.LoginFailedAttempts.name()));
		// PASSWORD is built like the other string columns but is left out of getPublicFields.
		pColList.add(new FlexStringDBColumn(AttributesEnum.Password.columnIndex(), "PASSWORD", 12, false, true, 255, AttributesEnum.Password.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(), "USER_NAME", 12, false, true, 128, AttributesEnum.UserName.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		pColList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
		return pColList;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "FD_USER";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public FdUserDBRow createRowInstance() {
		// Returns a new row on each call; no row is cached by the definition.
		return new FdUserDBRow();
	}

	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		// Only this table definition overrides the security type; FdUserTokenTableDef has no such
		// override.
		return FlexDeploySecurityConstants.SecurityObjectType.USER;
	}

	@Override
	public List<String> getPublicFields() {
		// Lists database column names, not enum names, so each string must match a name used in
		// initStructure. Ten of the sixteen columns appear. PASSWORD, LOCAL_USER, LAST_LOGIN_ON,
		// LAST_LOGIN_FAILED_ON, LOGIN_FAILED_ATTEMPTS and VERSION_NUMBER are left out.
		// Arrays.asList gives a new fixed-size list, so callers that add to it get
		// UnsupportedOperationException.
		return Arrays.asList(new String[] {"USER_ID", "EMAIL", "FIRST_NAME", "LAST_NAME", "USER_NAME",
				"IS_ACTIVE", "CREATED_BY", "CREATED_ON", "UPDATED_ON", "UPDATED_BY"});
	}
}
