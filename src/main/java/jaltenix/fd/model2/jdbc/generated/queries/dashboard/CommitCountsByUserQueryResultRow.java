/*
 * Holds one CommitCountsByUserQuery result row, returning the commit user as a String and the
 * commit count as an Integer from slots numbered by the query's AttributesEnum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class CommitCountsByUserQueryResultRow extends FlexDBQueryResultRow {

	public static final int COMMITUSER_INDEX = CommitCountsByUserQuery.AttributesEnum.CommitUser.attributeIndex();
	public static final String COMMITUSER_NAME = CommitCountsByUserQuery.AttributesEnum.CommitUser.name();

	public static final int COMMITS_INDEX = CommitCountsByUserQuery.AttributesEnum.Commits.attributeIndex();
	public static final String COMMITS_NAME = CommitCountsByUserQuery.AttributesEnum.Commits.name();

	public CommitCountsByUserQueryResultRow() {
		// Two slots: COMMITUSER_INDEX is 0 and COMMITS_INDEX is 1.
		mValues = new Serializable[CommitCountsByUserQuery.AttributesEnum.values().length];
	}

	public String getCommitUser() {
		return (String) getAttributeValue(COMMITUSER_INDEX);
	}

	public Integer getCommits() {
		return (Integer) getAttributeValue(COMMITS_INDEX);
	}

}
