/*
 * Holds one row returned by ProjectCommitsQuery as fourteen values, one per constant of the
 * query's AttributesEnum, from the SCM revision through the version number. The constructor sizes
 * the inherited value array from that enum. Each getter reads its slot by the 0-based ordinal and
 * casts it to the Java type that matches the column class the query selects with. The INDEX
 * constants, the array length and the query's column indexes all derive from the same enum, so
 * adding or reordering a constant there changes all three at once.
 */
package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The query result row object that has the data by the query results
 * <p>
 * Class name is QueryName + ResultRow
 */
public class ProjectCommitsQueryResultRow extends FlexDBQueryResultRow
{
	// Get the attribute index for attribute

	public static final int SCMREVISION_INDEX = ProjectCommitsQuery.AttributesEnum.ScmRevision.attributeIndex();
	/**
	 * Each NAME constant is the enum constant's name, the same string the query uses as that
	 * column's tag, and each INDEX constant is its ordinal. For example, SCMREVISION_INDEX is 0,
	 * matching SCM_REVISION at JDBC column 1.
	 */
	public static final String SCMREVISION_NAME = ProjectCommitsQuery.AttributesEnum.ScmRevision.name();
	public static final int SCMCOMMITID_INDEX = ProjectCommitsQuery.AttributesEnum.ScmCommitId.attributeIndex();
	public static final String SCMCOMMITID_NAME = ProjectCommitsQuery.AttributesEnum.ScmCommitId.name();
	public static final int SCMINSTANCEID_INDEX = ProjectCommitsQuery.AttributesEnum.ScmInstanceId.attributeIndex();
	public static final String SCMINSTANCEID_NAME = ProjectCommitsQuery.AttributesEnum.ScmInstanceId.name();
	public static final int COMMITUSER_INDEX = ProjectCommitsQuery.AttributesEnum.CommitUser.attributeIndex();
	public static final String COMMITUSER_NAME = ProjectCommitsQuery.AttributesEnum.CommitUser.name();
	public static final int COMMITTEREMAIL_INDEX = ProjectCommitsQuery.AttributesEnum.CommitterEmail.attributeIndex();
	public static final String COMMITTEREMAIL_NAME = ProjectCommitsQuery.AttributesEnum.CommitterEmail.name();
	public static final int COMMITDATE_INDEX = ProjectCommitsQuery.AttributesEnum.CommitDate.attributeIndex();
	public static final String COMMITDATE_NAME = ProjectCommitsQuery.AttributesEnum.CommitDate.name();
	public static final int COMMITMESSAGE_INDEX = ProjectCommitsQuery.AttributesEnum.CommitMessage.attributeIndex();
	public static final String COMMITMESSAGE_NAME = ProjectCommitsQuery.AttributesEnum.CommitMessage.name();
	public static final int REPOURL_INDEX = ProjectCommitsQuery.AttributesEnum.RepoUrl.attributeIndex();
	public static final String REPOURL_NAME = ProjectCommitsQuery.AttributesEnum.RepoUrl.name();
	public static final int COMMITURL_INDEX = ProjectCommitsQuery.AttributesEnum.CommitUrl.attributeIndex();
	public static final String COMMITURL_NAME = ProjectCommitsQuery.AttributesEnum.CommitUrl.name();
	public static final int CREATEDON_INDEX = ProjectCommitsQuery.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ProjectCommitsQuery.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ProjectCommitsQuery.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ProjectCommitsQuery.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ProjectCommitsQuery.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ProjectCommitsQuery.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ProjectCommitsQuery.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ProjectCommitsQuery.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = ProjectCommitsQuery.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ProjectCommitsQuery.AttributesEnum.VersionNumber.name();


    /**
     * Default Constructor
     */
    public ProjectCommitsQueryResultRow()
    {
        // The array has length 14, so the highest index, VERSIONNUMBER_INDEX = 13, is the last
        // valid slot.
        mValues = new Serializable[ProjectCommitsQuery.AttributesEnum.values().length];
    }

        public String getScmRevision()
        {
            return (String) getAttributeValue(SCMREVISION_INDEX);
        }

        public Long getScmCommitId()
        {
            // SCM_COMMIT_ID is declared NUMERIC but selected through a FlexLongDBColumn, so its
            // slot is read back as a Long. SCM_INSTANCE_ID just below follows the same pattern.
            return (Long) getAttributeValue(SCMCOMMITID_INDEX);
        }

        public Long getScmInstanceId()
        {
            return (Long) getAttributeValue(SCMINSTANCEID_INDEX);
        }

        public String getCommitUser()
        {
            return (String) getAttributeValue(COMMITUSER_INDEX);
        }

        public String getCommitterEmail()
        {
            return (String) getAttributeValue(COMMITTEREMAIL_INDEX);
        }

        public Timestamp getCommitDate()
        {
            // COMMIT_DATE, CREATED_ON and UPDATED_ON are the three Timestamp columns. COMMIT_DATE
            // sits at slot 5 and JDBC column 6.
            return (Timestamp) getAttributeValue(COMMITDATE_INDEX);
        }

        public String getCommitMessage()
        {
            return (String) getAttributeValue(COMMITMESSAGE_INDEX);
        }

        public String getRepoUrl()
        {
            // REPO_URL and COMMIT_URL come from VARCHAR columns and are returned as plain Strings.
            // Nothing here parses or checks them, so callers get the text as stored.
            return (String) getAttributeValue(REPOURL_INDEX);
        }

        public String getCommitUrl()
        {
            return (String) getAttributeValue(COMMITURL_INDEX);
        }

        public Timestamp getCreatedOn()
        {
            return (Timestamp) getAttributeValue(CREATEDON_INDEX);
        }

        public String getCreatedBy()
        {
            return (String) getAttributeValue(CREATEDBY_INDEX);
        }

        public Timestamp getUpdatedOn()
        {
            return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
        }

        public String getUpdatedBy()
        {
            return (String) getAttributeValue(UPDATEDBY_INDEX);
        }

        public Integer getVersionNumber()
        {
            // VERSION_NUMBER is NUMERIC like the id columns, but the query selects it with a
            // FlexIntegerDBColumn, so this getter casts to Integer rather than Long. It reads slot
            // 13, which is column 14.
            return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
        }


}
