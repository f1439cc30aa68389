package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This class is auto generated.<br>
 * <br>
 * The queries class name needs to end with Query and the result row class with QueryResultRow <br>
 * <br>
 * This is a query with static where bindings<br>
 * <br>
 */
public class ProjectCommitsQuery extends FlexDBGeneratedQuery<ProjectCommitsQueryResultRow>
{
    /** Class name */
    private static final String CLZ_NAM = ProjectCommitsQuery.class.getName();

    /** Logger */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * the supported attributes map
     */
    public enum AttributesEnum
    {
        /**
         * Attributes index is 0 based, simply increasing by 1 for the next one
         * The column index is attribute index + 1 because column indexes for JDBC start from 1
         */
        ScmRevision,
        /**
         * The enum order sets the column positions: ScmRevision is column 1 and VersionNumber is
         * column 14.
         */
        ScmCommitId,
        ScmInstanceId,
        CommitUser,
        CommitterEmail,
        CommitDate,
        CommitMessage,
        RepoUrl,
        CommitUrl,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        /**
         * VersionNumber is the last constant, ordinal 13, so it reads JDBC column 14 and sits in
         * value slot 13.
         */
        VersionNumber;

        /**
         * @return the column Index to be injected into the get column statement
         */
        public int columnIndex()
        {
            // Adding 1 to the ordinal turns it into a 1-based JDBC column, so CommitDate with
            // ordinal 5 reads column 6.
            return 1 + ordinal();
        }

        /**
         * @return the attribute index, which is exactly this attributes enum ordinal
         */
        public int attributeIndex()
        {
            // The ordinal is used directly as the index into the row's value array.
            return ordinal();
        }
    }

    /**
     * Table columns to SELECT and the static bind variables for the WHERE clause is defined by this method
     */
    @Override
    protected void initStructure()
    {
        // Create the select column definition and add the same to the select list
        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.ScmRevision.columnIndex(),
            // SQL column name
            "SCM_REVISION",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.ScmRevision.name()
        ));

        // SCM_COMMIT_ID is a NUMERIC column read as a Long, which is why getScmCommitId casts to
        // Long.
        select(new FlexLongDBColumn
        (
            // Index
            AttributesEnum.ScmCommitId.columnIndex(),
            // SQL column name
            "SCM_COMMIT_ID",
            // Data type
            Types.NUMERIC,
            // Tag is the attribute name
            AttributesEnum.ScmCommitId.name()
        ));

        select(new FlexLongDBColumn
        (
            // Index
            AttributesEnum.ScmInstanceId.columnIndex(),
            // SQL column name
            "SCM_INSTANCE_ID",
            // Data type
            Types.NUMERIC,
            // Tag is the attribute name
            AttributesEnum.ScmInstanceId.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.CommitUser.columnIndex(),
            // SQL column name
            "COMMIT_USER",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.CommitUser.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.CommitterEmail.columnIndex(),
            // SQL column name
            "COMMITTER_EMAIL",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.CommitterEmail.name()
        ));

        select(new FlexTimestampDBColumn
        (
            // Index
            AttributesEnum.CommitDate.columnIndex(),
            // SQL column name
            "COMMIT_DATE",
            // Data type
            Types.TIMESTAMP,
            // Tag is the attribute name
            AttributesEnum.CommitDate.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.CommitMessage.columnIndex(),
            // SQL column name
            "COMMIT_MESSAGE",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.CommitMessage.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.RepoUrl.columnIndex(),
            // SQL column name
            "REPO_URL",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.RepoUrl.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.CommitUrl.columnIndex(),
            // SQL column name
            "COMMIT_URL",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.CommitUrl.name()
        ));

        select(new FlexTimestampDBColumn
        (
            // Index
            AttributesEnum.CreatedOn.columnIndex(),
            // SQL column name
            "CREATED_ON",
            // Data type
            Types.TIMESTAMP,
            // Tag is the attribute name
            AttributesEnum.CreatedOn.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.CreatedBy.columnIndex(),
            // SQL column name
            "CREATED_BY",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.CreatedBy.name()
        ));

        select(new FlexTimestampDBColumn
        (
            // Index
            AttributesEnum.UpdatedOn.columnIndex(),
            // SQL column name
            "UPDATED_ON",
            // Data type
            Types.TIMESTAMP,
            // Tag is the attribute name
            AttributesEnum.UpdatedOn.name()
        ));

        select(new FlexStringDBColumn
        (
            // Index
            AttributesEnum.UpdatedBy.columnIndex(),
            // SQL column name
            "UPDATED_BY",
            // Data type
            Types.VARCHAR,
            // Tag is the attribute name
            AttributesEnum.UpdatedBy.name()
        ));

        // VERSION_NUMBER is NUMERIC but read as an Integer, so the getter must cast to Integer and
        // not to Long.
        select(new FlexIntegerDBColumn
        (
            // Index
            AttributesEnum.VersionNumber.columnIndex(),
            // SQL column name
            "VERSION_NUMBER",
            // Data type
            Types.NUMERIC,
            // Tag is the attribute name
            AttributesEnum.VersionNumber.name()
        ));

        // Static where columns

        staticWhere(new FlexLongDBColumn
        (
            // Index
            1,
            // Name of the WHERE bind column
            "BindProjectId"
        ));
    }

    /**
     * Supplies an empty row for the framework to fill, one per result record.
     */
    @Override
    public ProjectCommitsQueryResultRow createRowInstance()
    {
        return new ProjectCommitsQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Returns the value cast to Long, matching the FlexLongDBColumn bind declared at index 1.
     */
    public Long getBindProjectId()
    {
        return (Long) getWhereParamValue("BindProjectId");
    }

    /**
     * The name must stay identical to the staticWhere name BindProjectId so the value reaches bind
     * position 1.
     */
    public void setBindProjectId(final Long pBindProjectId)
    {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
