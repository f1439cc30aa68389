package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScmCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
    Generated JDBC RowObject for table 'SCM_COMMIT'.
 */
@SuppressWarnings("unused")
public class ScmCommitGenDBRow extends FlexDBRow<ScmCommitDataObject, ScmCommitDBRow> {
    /**
     * Bumping this breaks reading of rows serialized by the current class shape; the table
     * definition itself is not part of the stream, since readObject re-attaches it.
     */
    private static final long serialVersionUID = 1L;

    /** Index offset constant for SCM_COMMIT_ID */
    public static final int SCMCOMMITID_INDEX = ScmCommitTableDef.AttributesEnum.ScmCommitId.attributeIndex();
    /** Attribute Name constant for SCM_COMMIT_ID */
    public static final String SCMCOMMITID_NAME = ScmCommitTableDef.AttributesEnum.ScmCommitId.name();
    /** Index offset constant for COMMITTER_EMAIL */
    public static final int COMMITTEREMAIL_INDEX = ScmCommitTableDef.AttributesEnum.CommitterEmail.attributeIndex();
    /** Attribute Name constant for COMMITTER_EMAIL */
    public static final String COMMITTEREMAIL_NAME = ScmCommitTableDef.AttributesEnum.CommitterEmail.name();
    /** Index offset constant for COMMIT_DATE */
    public static final int COMMITDATE_INDEX = ScmCommitTableDef.AttributesEnum.CommitDate.attributeIndex();
    /** Attribute Name constant for COMMIT_DATE */
    public static final String COMMITDATE_NAME = ScmCommitTableDef.AttributesEnum.CommitDate.name();
    /** Index offset constant for COMMIT_MESSAGE */
    public static final int COMMITMESSAGE_INDEX = ScmCommitTableDef.AttributesEnum.CommitMessage.attributeIndex();
    /** Attribute Name constant for COMMIT_MESSAGE */
    public static final String COMMITMESSAGE_NAME = ScmCommitTableDef.AttributesEnum.CommitMessage.name();
    /** Index offset constant for COMMIT_URL */
    public static final int COMMITURL_INDEX = ScmCommitTableDef.AttributesEnum.CommitUrl.attributeIndex();
    /** Attribute Name constant for COMMIT_URL */
    public static final String COMMITURL_NAME = ScmCommitTableDef.AttributesEnum.CommitUrl.name();
    /** Index offset constant for COMMIT_USER */
    public static final int COMMITUSER_INDEX = ScmCommitTableDef.AttributesEnum.CommitUser.attributeIndex();
    /** Attribute Name constant for COMMIT_USER */
    public static final String COMMITUSER_NAME = ScmCommitTableDef.AttributesEnum.CommitUser.name();
    /** Index offset constant for REPO_URL */
    public static final int REPOURL_INDEX = ScmCommitTableDef.AttributesEnum.RepoUrl.attributeIndex();
    /** Attribute Name constant for REPO_URL */
    public static final String REPOURL_NAME = ScmCommitTableDef.AttributesEnum.RepoUrl.name();
    /** Index offset constant for SCM_INSTANCE_ID */
    public static final int SCMINSTANCEID_INDEX = ScmCommitTableDef.AttributesEnum.ScmInstanceId.attributeIndex();
    /** Attribute Name constant for SCM_INSTANCE_ID */
    public static final String SCMINSTANCEID_NAME = ScmCommitTableDef.AttributesEnum.ScmInstanceId.name();
    /** Index offset constant for SCM_REVISION */
    public static final int SCMREVISION_INDEX = ScmCommitTableDef.AttributesEnum.ScmRevision.attributeIndex();
    /** Attribute Name constant for SCM_REVISION */
    public static final String SCMREVISION_NAME = ScmCommitTableDef.AttributesEnum.ScmRevision.name();
    /** Index offset constant for CREATED_ON */
    public static final int CREATEDON_INDEX = ScmCommitTableDef.AttributesEnum.CreatedOn.attributeIndex();
    /** Attribute Name constant for CREATED_ON */
    public static final String CREATEDON_NAME = ScmCommitTableDef.AttributesEnum.CreatedOn.name();
    /** Index offset constant for CREATED_BY */
    public static final int CREATEDBY_INDEX = ScmCommitTableDef.AttributesEnum.CreatedBy.attributeIndex();
    /** Attribute Name constant for CREATED_BY */
    public static final String CREATEDBY_NAME = ScmCommitTableDef.AttributesEnum.CreatedBy.name();
    /** Index offset constant for UPDATED_ON */
    public static final int UPDATEDON_INDEX = ScmCommitTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    /** Attribute Name constant for UPDATED_ON */
    public static final String UPDATEDON_NAME = ScmCommitTableDef.AttributesEnum.UpdatedOn.name();
    /** Index offset constant for UPDATED_BY */
    public static final int UPDATEDBY_INDEX = ScmCommitTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    /** Attribute Name constant for UPDATED_BY */
    public static final String UPDATEDBY_NAME = ScmCommitTableDef.AttributesEnum.UpdatedBy.name();
    /** Index offset constant for VERSION_NUMBER */
    public static final int VERSIONNUMBER_INDEX = ScmCommitTableDef.AttributesEnum.VersionNumber.attributeIndex();
    /** Attribute Name constant for VERSION_NUMBER */
    public static final String VERSIONNUMBER_NAME = ScmCommitTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Default Constructor for required {@link Serializable} support
     */
    protected ScmCommitGenDBRow() {
        // Every row built this way shares the one ScmCommitTableDef instance rather than holding
        // its own copy of the column structure.
        super(ScmCommitTableDef.singleton());
    }

    /**
     * Protected constructor to share a table definition instance
     */
    protected ScmCommitGenDBRow(final FlexDBTable<ScmCommitDBRow> pDef) {
        // Lets a caller hand in a definition instance to share; the type only requires a
        // FlexDBTable of ScmCommitDBRow, so any such table is accepted.
        super(pDef);
    }

    /**
     * Static accessor, so callers can reach column metadata without first having a row.
     */
    public static ScmCommitTableDef getTableDef() {
        return ScmCommitTableDef.singleton();
    }

    // Restores the shared table definition after deserialization
    @SuppressWarnings("RedundantThrows")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default field reading must run first; the shared definition is set afterwards so the
        // deserialized row points at the live singleton, not at whatever definition the stream
        // carried.
        in.defaultReadObject();
        // Without this the row would keep the definition restored from the stream (or none), and
        // lookups by attribute index would no longer match the singleton used elsewhere.
        setDef(ScmCommitTableDef.singleton());
    }

    /**
     * Retrieve Attribute data value for column SCM_COMMIT_ID
     */
    public Long getScmCommitId() {
        // Index comes from the enum ordinal, so ScmCommitId is slot 0; the cast assumes the stored
        // value is a Long or null, and any other type throws ClassCastException.
        return (Long) getAttributeValue(SCMCOMMITID_INDEX);
    }

    /**
     * Set Attribute data value for column SCM_COMMIT_ID
     */
    public void setScmCommitId(final Long pScmCommitId) {
        setAttributeValue(SCMCOMMITID_INDEX, pScmCommitId);
    }
    /**
     * Retrieve Attribute data value for column COMMITTER_EMAIL
     */
    public String getCommitterEmail() {
        return (String) getAttributeValue(COMMITTEREMAIL_INDEX);
    }

    /**
     * Set Attribute data value for column COMMITTER_EMAIL
     */
    public void setCommitterEmail(final String pCommitterEmail) {
        setAttributeValue(COMMITTEREMAIL_INDEX, pCommitterEmail);
    }
    /**
     * Retrieve Attribute data value for column COMMIT_DATE
     */
    public Timestamp getCommitDate() {
        // Timestamp cast: the slot must hold a java.sql.Timestamp, matching the
        // FlexTimestampDBColumn declared for COMMIT_DATE.
        return (Timestamp) getAttributeValue(COMMITDATE_INDEX);
    }

    /**
     * Set Attribute data value for column COMMIT_DATE
     */
    public void setCommitDate(final Timestamp pCommitDate) {
        setAttributeValue(COMMITDATE_INDEX, pCommitDate);
    }
    /**
     * Retrieve Attribute data value for column COMMIT_MESSAGE
     */
    public String getCommitMessage() {
        return (String) getAttributeValue(COMMITMESSAGE_INDEX);
    }

    /**
     * Set Attribute data value for column COMMIT_MESSAGE
     */
    public void setCommitMessage(final String pCommitMessage) {
        setAttributeValue(COMMITMESSAGE_INDEX, pCommitMessage);
    }
    /**
     * Retrieve Attribute data value for column COMMIT_URL
     */
    public String getCommitUrl() {
        return (String) getAttributeValue(COMMITURL_INDEX);
    }

    /**
     * Set Attribute data value for column COMMIT_URL
     */
    public void setCommitUrl(final String pCommitUrl) {
        setAttributeValue(COMMITURL_INDEX, pCommitUrl);
    }
    /**
     * Retrieve Attribute data value for column COMMIT_USER
     */
    public String getCommitUser() {
        return (String) getAttributeValue(COMMITUSER_INDEX);
    }

    /**
     * Set Attribute data value for column COMMIT_USER
     */
    public void setCommitUser(final String pCommitUser) {
        setAttributeValue(COMMITUSER_INDEX, pCommitUser);
    }
    /**
     * Retrieve Attribute data value for column REPO_URL
     */
    public String getRepoUrl() {
        return (String) getAttributeValue(REPOURL_INDEX);
    }

    /**
     * Set Attribute data value for column REPO_URL
     */
    public void setRepoUrl(final String pRepoUrl) {
        setAttributeValue(REPOURL_INDEX, pRepoUrl);
    }
    /**
     * Retrieve Attribute data value for column SCM_INSTANCE_ID
     */
    public Long getScmInstanceId() {
        // SCM_INSTANCE_ID is declared as a Long column of width 20, so values are read back as
        // Long, not Integer.
        return (Long) getAttributeValue(SCMINSTANCEID_INDEX);
    }

    /**
     * Set Attribute data value for column SCM_INSTANCE_ID
     */
    public void setScmInstanceId(final Long pScmInstanceId) {
        setAttributeValue(SCMINSTANCEID_INDEX, pScmInstanceId);
    }
    /**
     * Retrieve Attribute data value for column SCM_REVISION
     */
    public String getScmRevision() {
        return (String) getAttributeValue(SCMREVISION_INDEX);
    }

    /**
     * Set Attribute data value for column SCM_REVISION
     */
    public void setScmRevision(final String pScmRevision) {
        setAttributeValue(SCMREVISION_INDEX, pScmRevision);
    }
    /**
     * Retrieve Attribute data value for column CREATED_ON
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    /**
     * Set Attribute data value for column CREATED_ON
     */
    public void setCreatedOn(final Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    /**
     * Retrieve Attribute data value for column CREATED_BY
     */
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * Set Attribute data value for column CREATED_BY
     */
    public void setCreatedBy(final String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    /**
     * Retrieve Attribute data value for column UPDATED_ON
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Set Attribute data value for column UPDATED_ON
     */
    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    /**
     * Retrieve Attribute data value for column UPDATED_BY
     */
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    /**
     * Set Attribute data value for column UPDATED_BY
     */
    public void setUpdatedBy(final String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    /**
     * Retrieve Attribute data value for column VERSION_NUMBER
     */
    public Integer getVersionNumber() {
        // VERSION_NUMBER is the only Integer attribute (width 8 in the table definition); storing
        // a Long here would fail at this cast.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Set Attribute data value for column VERSION_NUMBER
     */
    public void setVersionNumber(final Integer pVersionNumber) {
        // Writes into slot 13, the last ordinal of AttributesEnum; reordering the enum would
        // silently shift every index constant in this class.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
