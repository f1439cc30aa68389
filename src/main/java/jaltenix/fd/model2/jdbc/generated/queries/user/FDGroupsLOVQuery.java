/*
 * Describes a query selecting four columns, group id, name, description and active flag, mapped to
 * FDGroupsLOVQueryResultRow. Each enum constant drives both the 1-based JDBC column index passed
 * to its column object and the 0-based slot the row class reads. initStructure registers the
 * columns in enum order, createRowInstance gives the base query a fresh empty row, and getLogger
 * hands it this class's logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FDGroupsLOVQuery extends FlexDBGeneratedQuery<FDGroupsLOVQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = FDGroupsLOVQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * Adding a column means adding a constant here, a matching select call and a getter in the row
	 * class; the row array grows automatically through values().length.
	 */
	public enum AttributesEnum {
				GroupId (),
				GroupName (),
				Description (),
				IsActive (),
				; 

		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public FDGroupsLOVQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				select (new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, AttributesEnum.GroupId.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", Types.VARCHAR, AttributesEnum.GroupName.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name() ) );
				// IS_ACTIVE is declared as CHAR but read through the String column type, so
				// getIsActive returns a String.
				select (new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name() ) );
	}

    @Override
	public FDGroupsLOVQueryResultRow createRowInstance() {
    	return new FDGroupsLOVQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
