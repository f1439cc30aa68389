package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectRevisionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectObjectRevisionDataObject;

/** <p>Title: ProjectObjectRevision Generated DB Row</p> */
public class ProjectObjectRevisionGenDBRow extends FlexDBRow<ProjectObjectRevisionDataObject, ProjectObjectRevisionDBRow> {

    /** <code>serialVersionUID</code> */
    private static final long serialVersionUID = 1L;

    /** index of the ProjectObjectId attribute */
    public static final int PROJECTOBJECTID_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.ProjectObjectId.attributeIndex();

    /** name of the ProjectObjectId attribute (use this in case the attribute order index changes) */
    public static final String PROJECTOBJECTID_NAME = ProjectObjectRevisionTableDef.AttributesEnum.ProjectObjectId.name();

    /** index of the ScmRevision attribute */
    public static final int SCMREVISION_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.ScmRevision.attributeIndex();

    /** name of the ScmRevision attribute (use this in case the attribute order index changes) */
    public static final String SCMREVISION_NAME = ProjectObjectRevisionTableDef.AttributesEnum.ScmRevision.name();

    /** index of the InstanceId attribute */
    public static final int INSTANCEID_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.InstanceId.attributeIndex();

    /** name of the InstanceId attribute (use this in case the attribute order index changes) */
    public static final String INSTANCEID_NAME = ProjectObjectRevisionTableDef.AttributesEnum.InstanceId.name();

    /** index of the CommitMessage attribute */
    public static final int COMMITMESSAGE_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.CommitMessage.attributeIndex();

    /** name of the CommitMessage attribute (use this in case the attribute order index changes) */
    public static final String COMMITMESSAGE_NAME = ProjectObjectRevisionTableDef.AttributesEnum.CommitMessage.name();

    /** index of the CommitTime attribute */
    public static final int COMMITTIME_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.CommitTime.attributeIndex();

    /** name of the CommitTime attribute (use this in case the attribute order index changes) */
    public static final String COMMITTIME_NAME = ProjectObjectRevisionTableDef.AttributesEnum.CommitTime.name();

    /** index of the CommitUser attribute */
    public static final int COMMITUSER_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.CommitUser.attributeIndex();

    /** name of the CommitUser attribute (use this in case the attribute order index changes) */
    public static final String COMMITUSER_NAME = ProjectObjectRevisionTableDef.AttributesEnum.CommitUser.name();

    /** index of the CreatedOn attribute */
    public static final int CREATEDON_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.CreatedOn.attributeIndex();

    /** name of the CreatedOn attribute (use this in case the attribute order index changes) */
    public static final String CREATEDON_NAME = ProjectObjectRevisionTableDef.AttributesEnum.CreatedOn.name();

    /** index of the CreatedBy attribute */
    public static final int CREATEDBY_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.CreatedBy.attributeIndex();

    /** name of the CreatedBy attribute (use this in case the attribute order index changes) */
    public static final String CREATEDBY_NAME = ProjectObjectRevisionTableDef.AttributesEnum.CreatedBy.name();

    /** index of the VersionNumber attribute */
    public static final int VERSIONNUMBER_INDEX = ProjectObjectRevisionTableDef.AttributesEnum.VersionNumber.attributeIndex();

    /** name of the VersionNumber attribute (use this in case the attribute order index changes) */
    public static final String VERSIONNUMBER_NAME = ProjectObjectRevisionTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Constructs an instance of this class. Protected by design so only this class and its subclasses may create
     */
    protected ProjectObjectRevisionGenDBRow() {

        // Binds rows built this way to the shared ProjectObjectRevisionTableDef, whose attribute
        // order the *_INDEX constants above follow.
        super(ProjectObjectRevisionTableDef.singleton());
        // end constructor
    }

    /**
     * Constructs an instance of this class. Protected by design so only this class and its subclasses may create
     * 
     * @param pDef the table def to use.
     */
    protected ProjectObjectRevisionGenDBRow(FlexDBTable<ProjectObjectRevisionDBRow> pDef) {

        // The supplied def must keep the attribute order of
        // ProjectObjectRevisionTableDef.AttributesEnum, because the index constants are taken from
        // it.
        super(pDef);
        // end constructor
    }

    /**
     * <b>Returns</b> the TableDef associated with this DBRow. This is the typesafe version of the {@link FlexDBRow} def accessor method. Use
     * as appropriate if you are certain of your DBRow class.
     * 
     * @return the typesafe TableDef, the singleton instance of the TableDef corresponding to this DBRow.
     */
    public static ProjectObjectRevisionTableDef getTableDef() {

        // Static access to the same singleton def that the no-argument constructor uses.
        return ProjectObjectRevisionTableDef.singleton();
        // end getTableDef
    }

    /** Called by deserialization to reconnect the def to this instance */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {

        // Reads the serialized fields before the def is set, so the default read cannot replace
        // it.
        in.defaultReadObject();
        // Reconnects the shared singleton def after deserialization.
        this.setDef(ProjectObjectRevisionTableDef.singleton());

        // end readObject
    }

    /** <b>Returns</b> the value of the ProjectObjectId attribute. */
    public Long getProjectObjectId() {

        // PROJECT_OBJECT_ID is one of three columns declared with the primary-key flag in this
        // table def.
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
        // end getProjectObjectId
    }

    /** <b>Overwrites</b> the ProjectObjectId attribute with an new value. */
    public void setProjectObjectId(Long pProjectObjectId) {

        setAttributeValue( //
                PROJECTOBJECTID_INDEX, //
                pProjectObjectId);

        // end setProjectObjectId
    }

    /** <b>Returns</b> the value of the ScmRevision attribute. */
    public String getScmRevision() {

        // SCM_REVISION is part of the key together with PROJECT_OBJECT_ID and INSTANCE_ID, and
        // holds up to 100 characters.
        return (String) getAttributeValue(SCMREVISION_INDEX);
        // end getScmRevision
    }

    /** <b>Overwrites</b> the ScmRevision attribute with an new value. */
    public void setScmRevision(String pScmRevision) {

        setAttributeValue( //
                SCMREVISION_INDEX, //
                pScmRevision);

        // end setScmRevision
    }

    /** <b>Returns</b> the value of the InstanceId attribute. */
    public Long getInstanceId() {

        // INSTANCE_ID is the third key column; it is a Long, matching its FlexLongDBColumn.
        return (Long) getAttributeValue(INSTANCEID_INDEX);
        // end getInstanceId
    }

    /** <b>Overwrites</b> the InstanceId attribute with an new value. */
    public void setInstanceId(Long pInstanceId) {

        setAttributeValue( //
                INSTANCEID_INDEX, //
                pInstanceId);

        // end setInstanceId
    }

    /** <b>Returns</b> the value of the CommitMessage attribute. */
    public String getCommitMessage() {

        // COMMIT_MESSAGE is a VARCHAR of length 4000, declared with the second flag false.
        return (String) getAttributeValue(COMMITMESSAGE_INDEX);
        // end getCommitMessage
    }

    /** <b>Overwrites</b> the CommitMessage attribute with an new value. */
    public void setCommitMessage(String pCommitMessage) {

        setAttributeValue( //
                COMMITMESSAGE_INDEX, //
                pCommitMessage);

        // end setCommitMessage
    }

    /** <b>Returns</b> the value of the CommitTime attribute. */
    public java.sql.Timestamp getCommitTime() {

        // The cast holds only for a java.sql.Timestamp or null, as the FlexTimestampDBColumn backs
        // this slot.
        return (java.sql.Timestamp) getAttributeValue(COMMITTIME_INDEX);
        // end getCommitTime
    }

    /** <b>Overwrites</b> the CommitTime attribute with an new value. */
    public void setCommitTime(java.sql.Timestamp pCommitTime) {

        setAttributeValue( //
                COMMITTIME_INDEX, //
                pCommitTime);

        // end setCommitTime
    }

    /** <b>Returns</b> the value of the CommitUser attribute. */
    public String getCommitUser() {

        return (String) getAttributeValue(COMMITUSER_INDEX);
        // end getCommitUser
    }

    /** <b>Overwrites</b> the CommitUser attribute with an new value. */
    public void setCommitUser(String pCommitUser) {

        setAttributeValue( //
                COMMITUSER_INDEX, //
                pCommitUser);

        // end setCommitUser
    }

    /** <b>Returns</b> the value of the CreatedOn attribute. */
    public java.sql.Timestamp getCreatedOn() {

        return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
        // end getCreatedOn
    }

    /** <b>Overwrites</b> the CreatedOn attribute with an new value. */
    public void setCreatedOn(java.sql.Timestamp pCreatedOn) {

        setAttributeValue( //
                CREATEDON_INDEX, //
                pCreatedOn);

        // end setCreatedOn
    }

    /** <b>Returns</b> the value of the CreatedBy attribute. */
    public String getCreatedBy() {

        return (String) getAttributeValue(CREATEDBY_INDEX);
        // end getCreatedBy
    }

    /** <b>Overwrites</b> the CreatedBy attribute with an new value. */
    public void setCreatedBy(String pCreatedBy) {

        setAttributeValue( //
                CREATEDBY_INDEX, //
                pCreatedBy);

        // end setCreatedBy
    }

    /** <b>Returns</b> the value of the VersionNumber attribute. */
    public Integer getVersionNumber() {

        // VERSION_NUMBER is read as Integer, matching its FlexIntegerDBColumn.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
        // end getVersionNumber
    }

    /** <b>Overwrites</b> the VersionNumber attribute with an new value. */
    public void setVersionNumber(Integer pVersionNumber) {

        setAttributeValue( //
                VERSIONNUMBER_INDEX, //
                pVersionNumber);

        // end setVersionNumber
    }
}
