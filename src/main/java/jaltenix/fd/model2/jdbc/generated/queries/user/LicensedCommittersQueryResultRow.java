/*
 * Gives typed access to one LicensedCommittersQuery row. The constants copy each attribute's slot
 * and name from the query's enum, and the constructor sizes the value array to the three
 * constants. The getters read slots 0, 1 and 2, returning two Strings and a java.sql.Timestamp.
 */
package jaltenix.fd.model2.jdbc.generated.queries.user;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class LicensedCommittersQueryResultRow extends FlexDBQueryResultRow {


	public static final int COMMITUSER_INDEX = (LicensedCommittersQuery.AttributesEnum.CommitUser).attributeIndex();
	public static final String COMMITUSER_NAME = (LicensedCommittersQuery.AttributesEnum.CommitUser).name();
	
	public static final int COMMITTEREMAIL_INDEX = (LicensedCommittersQuery.AttributesEnum.CommitterEmail).attributeIndex();
	public static final String COMMITTEREMAIL_NAME = (LicensedCommittersQuery.AttributesEnum.CommitterEmail).name();
	
	/**
	 * LastCommit is the third constant, so it is slot 2.
	 */
	public static final int LASTCOMMIT_INDEX = (LicensedCommittersQuery.AttributesEnum.LastCommit).attributeIndex();
	public static final String LASTCOMMIT_NAME = (LicensedCommittersQuery.AttributesEnum.LastCommit).name();
	
	
	public LicensedCommittersQueryResultRow() {
		super();
		// The array has three elements, one per constant, so index 2 is the highest valid slot.
		mValues = new Serializable [LicensedCommittersQuery.AttributesEnum.values().length];
	}
	
	
	/*
	 * Getters
	 */
	public String getCommitUser() {
		return (String)(getAttributeValue(COMMITUSER_INDEX));
	}
	public String getCommitterEmail() {
		return (String)(getAttributeValue(COMMITTEREMAIL_INDEX));
	}
	public Timestamp getLastCommit() {
		// A null slot casts to null; any value that is not a Timestamp throws ClassCastException
		// here.
		return (Timestamp)(getAttributeValue(LASTCOMMIT_INDEX));
	}
	
	
}
