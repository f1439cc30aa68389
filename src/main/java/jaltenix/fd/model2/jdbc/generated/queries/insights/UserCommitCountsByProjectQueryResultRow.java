package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row class for query : UserCommitCountsByProjectQuery
 */
public class UserCommitCountsByProjectQueryResultRow extends FlexDBQueryResultRow {
  /** --------- Attribute Index for attribute CommitUser : START --------- */
  public static final int COMMITUSER_INDEX = UserCommitCountsByProjectQuery.AttributesEnum.CommitUser.attributeIndex();
  /** --------- Attribute Index for attribute CommitUser : END --------- */

  /** --------- Attribute Name for attribute CommitUser : START --------- */
  public static final String COMMITUSER_NAME = UserCommitCountsByProjectQuery.AttributesEnum.CommitUser.name();
  /** --------- Attribute Name for attribute CommitUser : END --------- */

  /** --------- Attribute Index for attribute Commits : START --------- */
  public static final int COMMITS_INDEX = UserCommitCountsByProjectQuery.AttributesEnum.Commits.attributeIndex();
  /** --------- Attribute Index for attribute Commits : END --------- */

  /** --------- Attribute Name for attribute Commits : START --------- */
  public static final String COMMITS_NAME = UserCommitCountsByProjectQuery.AttributesEnum.Commits.name();
  /** --------- Attribute Name for attribute Commits : END --------- */
 
  public UserCommitCountsByProjectQueryResultRow(){
    // Two slots, matching CommitUser at index 0 and Commits at index 1.
    mValues = new Serializable[UserCommitCountsByProjectQuery.AttributesEnum.values().length];
  }

  /**
   * Returns null if the column was SQL NULL or has not been populated.
   */
  public String getCommitUser(){
    return (java.lang.String)getAttributeValue(COMMITUSER_INDEX);
  }
  /**
   * Returns an Integer because Commits is mapped to FlexIntegerDBColumn. A null result is
   * possible, so avoid auto-unboxing without a check.
   */
  public Integer getCommits(){
      return (java.lang.Integer)getAttributeValue(COMMITS_INDEX);
  }
}
