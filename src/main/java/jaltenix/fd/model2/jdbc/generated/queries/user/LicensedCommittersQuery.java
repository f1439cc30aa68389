/*
 * Declares a query result of commit user, committer email and last commit time, mapped to
 * LicensedCommittersQueryResultRow. The two VARCHAR columns use the string column type, and the
 * TIMESTAMP column uses the timestamp column type. Enum ordinals give each column's 1-based JDBC
 * index and 0-based row slot. initStructure registers the columns, and createRowInstance returns
 * an empty row for the base query to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class LicensedCommittersQuery extends FlexDBGeneratedQuery<LicensedCommittersQueryResultRow> {

	/*
	 * Class loggers
	 */
	private final static String CLZ_NAM = LicensedCommittersQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * CommitUser is column 1 and slot 0; LastCommit is column 3 and slot 2.
	 */
	public enum AttributesEnum {
				CommitUser (),
				CommitterEmail (),
				LastCommit (),
				; 

		public int columnIndex() { return ordinal()+1; }
		public int attributeIndex() { return ordinal(); }
	}

    /*
     * Default constructor
     */
    public LicensedCommittersQuery() {
	}
    
    
    /*
     * Implementation of abstract methods
     */
    
    @Override
    protected void initStructure() {
				select (new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, AttributesEnum.CommitUser.name() ) );
				select (new FlexStringDBColumn(AttributesEnum.CommitterEmail.columnIndex(), "COMMITTER_EMAIL", Types.VARCHAR, AttributesEnum.CommitterEmail.name() ) );
				// Types.TIMESTAMP pairs with FlexTimestampDBColumn, and the row getter casts this
				// slot to java.sql.Timestamp.
				select (new FlexTimestampDBColumn(AttributesEnum.LastCommit.columnIndex(), "LAST_COMMIT", Types.TIMESTAMP, AttributesEnum.LastCommit.name() ) );
	}

    @Override
	public LicensedCommittersQueryResultRow createRowInstance() {
    	return new LicensedCommittersQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}


}
