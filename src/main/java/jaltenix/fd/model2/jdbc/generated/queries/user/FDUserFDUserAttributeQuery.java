/*
 * Declares the ten-column result of a query that pairs user fields (name, id, email, first and
 * last name, password and active flag) with one user attribute's value, group and name. Nine
 * columns are strings and USER_ID is a Long. Each enum constant's ordinal gives both its 1-based
 * JDBC column and its 0-based slot in FDUserFDUserAttributeQueryResultRow, so the query and the
 * row class stay in step only through this enum. initStructure registers the columns, and
 * createRowInstance supplies empty rows.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FDUserFDUserAttributeQuery extends FlexDBGeneratedQuery<FDUserFDUserAttributeQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = FDUserFDUserAttributeQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * Positions run from UserName at column 1, slot 0, to FdUserAttrName at column 10, slot 9.
	 * Inserting a constant shifts every later position in both classes.
	 */
	public static enum AttributesEnum {
				UserName (),
				UserId (),
				Email (),
				FirstName (),
				LastName (),
				Password (),
				IsActive (),
				AttributeValue (),
				FdUserAttrGroup (),
				FdUserAttrName (),
				; 


		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public FDUserFDUserAttributeQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				select (new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(), "USER_NAME", Types.VARCHAR, AttributesEnum.UserName.name() ) );
				// This is the only numeric column here; it is read through FlexLongDBColumn, which
				// is why the row's getUserId casts to Long.
				select (new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, AttributesEnum.UserId.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.Email.columnIndex(), "EMAIL", Types.VARCHAR, AttributesEnum.Email.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.FirstName.columnIndex(), "FIRST_NAME", Types.VARCHAR, AttributesEnum.FirstName.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.LastName.columnIndex(), "LAST_NAME", Types.VARCHAR, AttributesEnum.LastName.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.Password.columnIndex(), "PASSWORD", Types.VARCHAR, AttributesEnum.Password.name() ) );
				// This CHAR column is handled by the string column type, as elsewhere in this
				// package, so its value arrives as a String.
				select (new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.AttributeValue.columnIndex(), "ATTRIBUTE_VALUE", Types.VARCHAR, AttributesEnum.AttributeValue.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.FdUserAttrGroup.columnIndex(), "FD_USER_ATTR_GROUP", Types.VARCHAR, AttributesEnum.FdUserAttrGroup.name() ) );
				// FdUserAttrName is the last constant, giving column 10.
				select (new FlexStringDBColumn(AttributesEnum.FdUserAttrName.columnIndex(), "FD_USER_ATTR_NAME", Types.VARCHAR, AttributesEnum.FdUserAttrName.name() ) );
	}

    @Override
	public FDUserFDUserAttributeQueryResultRow createRowInstance() {
    	return new FDUserFDUserAttributeQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
