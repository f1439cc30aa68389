/*
 * Defines the FD.FD_USER_TOKEN table as one shared instance. AttributesEnum orders its thirteen
 * attributes, and initStructure builds one typed column object per constant with its database
 * name. The remaining overrides supply the schema, the table name, the logger and a new
 * FdUserTokenDBRow on each call. FdUserTokenGenDBRow takes its index and name constants from this
 * enum, so reordering constants renumbers both row attributes (ordinal) and database columns
 * (ordinal plus one).
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FdUserTokenTableDef extends FlexDBTable<FdUserTokenDBRow> {
	private static final String CLZ_NAM        = FdUserTokenTableDef.class.getName();
	private static final FlexLogger LOG        = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Initialized after LOG during class loading; singleton() and FdUserTokenGenDBRow both hand
	 * out this one instance.
	 */
	private static FdUserTokenTableDef singleton = new FdUserTokenTableDef();

	/**
	 * Private so the static field above is the only instance.
	 */
	private FdUserTokenTableDef() {
		super();
	}

	public static FdUserTokenTableDef singleton() {
		return singleton;
	}


	/**
	 * Attributes
	 */
	public static enum AttributesEnum {
		/**
		 * FdUserTokenId, ordinal 0, is attribute 0 and column 1. VersionNumber, ordinal 12, is
		 * attribute 12 and column 13.
		 */
		FdUserTokenId,
		IsActive,
		LastAccessedOn,
		LastAccessedOrigin,
		TokenExpirationDate,
		TokenHash,
		TokenName,
		UserId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		//Enum indexes are 0 based. Column indexes are 1 based.
		public int columnIndex() {
			return this.ordinal()+1;
		}

		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> pColList = new ArrayList<FlexDBColumn>();

		// Positions and attribute names come from the enum constants, so this list must follow the
		// enum order. The getters in FdUserTokenGenDBRow cast to the Java type of each column
		// class used here.
		pColList.add(new FlexLongDBColumn(AttributesEnum.FdUserTokenId.columnIndex(), "FD_USER_TOKEN_ID", 2, true, true, 20, AttributesEnum.FdUserTokenId.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.LastAccessedOn.columnIndex(), "LAST_ACCESSED_ON", 93, false, false, 11, AttributesEnum.LastAccessedOn.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.LastAccessedOrigin.columnIndex(), "LAST_ACCESSED_ORIGIN", 12, false, false, 4000, AttributesEnum.LastAccessedOrigin.name()));
		pColList.add(new FlexTimestampDBColumn(AttributesEnum.TokenExpirationDate.columnIndex(), "TOKEN_EXPIRATION_DATE", 93, false, false, 11, AttributesEnum.TokenExpirationDate.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.TokenHash.columnIndex(), "TOKEN_HASH", 12, false, true, 255, AttributesEnum.TokenHash.name()));
		pColList.add(new FlexStringDBColumn(AttributesEnum.TokenName.columnIndex(), "TOKEN_NAME", 12, false, true, 255, AttributesEnum.TokenName.name()));
		// USER_ID here is a Long like FD_USER's USER_ID, but it is built with false as its fourth
		// argument where that one passes true.
		pColList.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", 2, false, true, 20, AttributesEnum.UserId.name()));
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
		return "FD_USER_TOKEN";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public FdUserTokenDBRow createRowInstance() {
		// Returns a new row on each call. This class overrides neither getSecurityObjectType nor
		// getPublicFields.
		return new FdUserTokenDBRow();
	}
}
