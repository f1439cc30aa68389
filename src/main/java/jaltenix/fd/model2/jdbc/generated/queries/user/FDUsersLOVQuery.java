/*
 * Declares a three-column query result, user id, user name and active flag, read as Long, String
 * and String, with rows of type FDUsersLOVQueryResultRow. The enum constants' ordinals set both
 * each column's 1-based JDBC index and its 0-based row slot. initStructure registers one column
 * object per constant, and createRowInstance gives the base query a new empty row.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FDUsersLOVQuery extends FlexDBGeneratedQuery<FDUsersLOVQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = FDUsersLOVQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * Unlike in FDUserFDUserAttributeQuery, UserId comes first here: it is column 1 and slot 0,
	 * followed by UserName at column 2 and IsActive at column 3.
	 */
	public enum AttributesEnum {
				UserId (),
				UserName (),
				IsActive (),
				; 

		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public FDUsersLOVQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				select (new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, AttributesEnum.UserId.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(), "USER_NAME", Types.VARCHAR, AttributesEnum.UserName.name() ) );
				// IS_ACTIVE is a CHAR column read through the string column type.
				select (new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name() ) );
	}

    @Override
	public FDUsersLOVQueryResultRow createRowInstance() {
    	return new FDUsersLOVQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
