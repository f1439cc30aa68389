/*
 * Declares a two-column query result, user name and token hash, both VARCHAR and read as strings,
 * for rows of type FDUserByUserTokenQueryResultRow. The enum's ordinals fix the column and slot
 * positions. initStructure registers the columns, and createRowInstance supplies the empty row
 * object.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FDUserByUserTokenQuery extends FlexDBGeneratedQuery<FDUserByUserTokenQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = FDUserByUserTokenQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * UserName is column 1 and slot 0; TokenHash is column 2 and slot 1.
	 */
	public static enum AttributesEnum {
				UserName (),
				TokenHash (),
				; 


		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public FDUserByUserTokenQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				// The third argument is the java.sql.Types code recorded for the column; both
				// columns here are VARCHAR.
				select (new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(), "USER_NAME", Types.VARCHAR, AttributesEnum.UserName.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.TokenHash.columnIndex(), "TOKEN_HASH", Types.VARCHAR, AttributesEnum.TokenHash.name() ) );
	}

    @Override
	public FDUserByUserTokenQueryResultRow createRowInstance() {
    	return new FDUserByUserTokenQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
