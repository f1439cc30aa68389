/*
 * Holds one row returned by ProjectVersionCommitsQuery; the query's createRowInstance builds the
 * subclass ProjectVersionCommitsQueryExtResultRow, which inherits everything here. Index constants
 * equal the enum ordinals, so values live in slots 0 to 7 of the inherited mValues array, while
 * the query binds the same attributes at positions 1 to 8. Getters cast a slot to the Java type of
 * the column class the query uses: Long for numeric ids, String for text, and Timestamp for the
 * commit date.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * <pre>
 *   Query to get scm commits for Project Version
 * </pre>
 */
public class ProjectVersionCommitsQueryResultRow extends FlexDBQueryResultRow {

  /**
   * ProjectVersionId is ordinal 0, so it is slot 0 here and column 1 in the query; CommitMessage,
   * ordinal 7, is slot 7 and column 8.
   */
  public static final int PROJECTVERSIONID_INDEX = ProjectVersionCommitsQuery.AttributesEnum.ProjectVersionId
      .attributeIndex();
  public static final String PROJECTVERSIONID_NAME = ProjectVersionCommitsQuery.AttributesEnum.ProjectVersionId
      .name();

  public static final int SCMCOMMITID_INDEX = ProjectVersionCommitsQuery.AttributesEnum.ScmCommitId
      .attributeIndex();
  public static final String SCMCOMMITID_NAME = ProjectVersionCommitsQuery.AttributesEnum.ScmCommitId
      .name();

  public static final int SCMREVISION_INDEX = ProjectVersionCommitsQuery.AttributesEnum.ScmRevision
      .attributeIndex();
  public static final String SCMREVISION_NAME = ProjectVersionCommitsQuery.AttributesEnum.ScmRevision
      .name();

  public static final int SCMINSTANCEID_INDEX = ProjectVersionCommitsQuery.AttributesEnum.ScmInstanceId
      .attributeIndex();
  public static final String SCMINSTANCEID_NAME = ProjectVersionCommitsQuery.AttributesEnum.ScmInstanceId
      .name();

  public static final int COMMITUSER_INDEX = ProjectVersionCommitsQuery.AttributesEnum.CommitUser
      .attributeIndex();
  public static final String COMMITUSER_NAME = ProjectVersionCommitsQuery.AttributesEnum.CommitUser
      .name();

  public static final int COMMITTEREMAIL_INDEX = ProjectVersionCommitsQuery.AttributesEnum.CommitterEmail
      .attributeIndex();
  public static final String COMMITTEREMAIL_NAME = ProjectVersionCommitsQuery.AttributesEnum.CommitterEmail
      .name();

  public static final int COMMITDATE_INDEX = ProjectVersionCommitsQuery.AttributesEnum.CommitDate
      .attributeIndex();
  public static final String COMMITDATE_NAME = ProjectVersionCommitsQuery.AttributesEnum.CommitDate
      .name();

  public static final int COMMITMESSAGE_INDEX = ProjectVersionCommitsQuery.AttributesEnum.CommitMessage
      .attributeIndex();
  public static final String COMMITMESSAGE_NAME = ProjectVersionCommitsQuery.AttributesEnum.CommitMessage
      .name();

  public ProjectVersionCommitsQueryResultRow() {
    // One slot per enum constant, eight in all, so every INDEX constant above is a valid array
    // position.
    mValues = new Serializable[ProjectVersionCommitsQuery.AttributesEnum.values().length];
  }

  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public Long getScmCommitId() {
    return (Long) getAttributeValue(SCMCOMMITID_INDEX);
  }

  public String getScmRevision() {
    // ProjectVersionCommitsQueryExtResultRow reads this value to build its abbreviated revision
    // and its toString.
    return (String) getAttributeValue(SCMREVISION_INDEX);
  }

  public Long getScmInstanceId() {
    return (Long) getAttributeValue(SCMINSTANCEID_INDEX);
  }

  public String getCommitUser() {
    return (String) getAttributeValue(COMMITUSER_INDEX);
  }

  public String getCommitterEmail() {
    return (String) getAttributeValue(COMMITTEREMAIL_INDEX);
  }

  public Timestamp getCommitDate() {
    // COMMIT_DATE is selected through FlexTimestampDBColumn, which matches the Timestamp this cast
    // expects.
    return (Timestamp) getAttributeValue(COMMITDATE_INDEX);
  }

  public String getCommitMessage() {
    return (String) getAttributeValue(COMMITMESSAGE_INDEX);
  }
}
