package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;

/** <p>Title: ProjectObject Generated DB Row</p> */
public class ProjectObjectGenDBRow extends FlexDBRow<ProjectObjectDataObject, ProjectObjectDBRow> {

    /** <code>serialVersionUID</code> */
    private static final long serialVersionUID = 1L;

    /** index of the ProjectObjectId attribute */
    public static final int PROJECTOBJECTID_INDEX = ProjectObjectTableDef.AttributesEnum.ProjectObjectId.attributeIndex();

    /** name of the ProjectObjectId attribute (use this in case the attribute order index changes) */
    public static final String PROJECTOBJECTID_NAME = ProjectObjectTableDef.AttributesEnum.ProjectObjectId.name();

    /** index of the EvaluateCompleted attribute */
    public static final int EVALUATECOMPLETED_INDEX = ProjectObjectTableDef.AttributesEnum.EvaluateCompleted.attributeIndex();

    /** name of the EvaluateCompleted attribute (use this in case the attribute order index changes) */
    public static final String EVALUATECOMPLETED_NAME = ProjectObjectTableDef.AttributesEnum.EvaluateCompleted.name();

    /** index of the IsActive attribute */
    public static final int ISACTIVE_INDEX = ProjectObjectTableDef.AttributesEnum.IsActive.attributeIndex();

    /** name of the IsActive attribute (use this in case the attribute order index changes) */
    public static final String ISACTIVE_NAME = ProjectObjectTableDef.AttributesEnum.IsActive.name();

    /** index of the ObjectPath attribute */
    public static final int OBJECTPATH_INDEX = ProjectObjectTableDef.AttributesEnum.ObjectPath.attributeIndex();

    /** name of the ObjectPath attribute (use this in case the attribute order index changes) */
    public static final String OBJECTPATH_NAME = ProjectObjectTableDef.AttributesEnum.ObjectPath.name();

    /** index of the ObjectTypeId attribute */
    public static final int OBJECTTYPEID_INDEX = ProjectObjectTableDef.AttributesEnum.ObjectTypeId.attributeIndex();

    /** name of the ObjectTypeId attribute (use this in case the attribute order index changes) */
    public static final String OBJECTTYPEID_NAME = ProjectObjectTableDef.AttributesEnum.ObjectTypeId.name();

    /** index of the ProjectId attribute */
    public static final int PROJECTID_INDEX = ProjectObjectTableDef.AttributesEnum.ProjectId.attributeIndex();

    /** name of the ProjectId attribute (use this in case the attribute order index changes) */
    public static final String PROJECTID_NAME = ProjectObjectTableDef.AttributesEnum.ProjectId.name();

    /** index of the SequenceNumber attribute */
    public static final int SEQUENCENUMBER_INDEX = ProjectObjectTableDef.AttributesEnum.SequenceNumber.attributeIndex();

    /** name of the SequenceNumber attribute (use this in case the attribute order index changes) */
    public static final String SEQUENCENUMBER_NAME = ProjectObjectTableDef.AttributesEnum.SequenceNumber.name();

    /** index of the SubComponentName attribute */
    public static final int SUBCOMPONENTNAME_INDEX = ProjectObjectTableDef.AttributesEnum.SubComponentName.attributeIndex();

    /** name of the SubComponentName attribute (use this in case the attribute order index changes) */
    public static final String SUBCOMPONENTNAME_NAME = ProjectObjectTableDef.AttributesEnum.SubComponentName.name();

    /** index of the SubComponentType attribute */
    public static final int SUBCOMPONENTTYPE_INDEX = ProjectObjectTableDef.AttributesEnum.SubComponentType.attributeIndex();

    /** name of the SubComponentType attribute (use this in case the attribute order index changes) */
    public static final String SUBCOMPONENTTYPE_NAME = ProjectObjectTableDef.AttributesEnum.SubComponentType.name();

    /** index of the CreatedOn attribute */
    public static final int CREATEDON_INDEX = ProjectObjectTableDef.AttributesEnum.CreatedOn.attributeIndex();

    /** name of the CreatedOn attribute (use this in case the attribute order index changes) */
    public static final String CREATEDON_NAME = ProjectObjectTableDef.AttributesEnum.CreatedOn.name();

    /** index of the CreatedBy attribute */
    public static final int CREATEDBY_INDEX = ProjectObjectTableDef.AttributesEnum.CreatedBy.attributeIndex();

    /** name of the CreatedBy attribute (use this in case the attribute order index changes) */
    public static final String CREATEDBY_NAME = ProjectObjectTableDef.AttributesEnum.CreatedBy.name();

    /** index of the UpdatedOn attribute */
    public static final int UPDATEDON_INDEX = ProjectObjectTableDef.AttributesEnum.UpdatedOn.attributeIndex();

    /** name of the UpdatedOn attribute (use this in case the attribute order index changes) */
    public static final String UPDATEDON_NAME = ProjectObjectTableDef.AttributesEnum.UpdatedOn.name();

    /** index of the UpdatedBy attribute */
    public static final int UPDATEDBY_INDEX = ProjectObjectTableDef.AttributesEnum.UpdatedBy.attributeIndex();

    /** name of the UpdatedBy attribute (use this in case the attribute order index changes) */
    public static final String UPDATEDBY_NAME = ProjectObjectTableDef.AttributesEnum.UpdatedBy.name();

    /** index of the VersionNumber attribute */
    public static final int VERSIONNUMBER_INDEX = ProjectObjectTableDef.AttributesEnum.VersionNumber.attributeIndex();

    /** name of the VersionNumber attribute (use this in case the attribute order index changes) */
    public static final String VERSIONNUMBER_NAME = ProjectObjectTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Constructs an instance of this class. Protected by design so only this class and its subclasses may create
     */
    protected ProjectObjectGenDBRow() {

        // Binds every row built this way to the one shared ProjectObjectTableDef, so the *_INDEX
        // constants above match this row's attribute slots.
        super(ProjectObjectTableDef.singleton());
        // end constructor
    }

    /**
     * Constructs an instance of this class. Protected by design so only this class and its subclasses may create
     * 
     * @param pDef the table def to use.
     */
    protected ProjectObjectGenDBRow(FlexDBTable<ProjectObjectDBRow> pDef) {

        // Lets a caller supply another def; the *_INDEX constants still come from
        // ProjectObjectTableDef.AttributesEnum, so the def given must lay out attributes in that
        // same order.
        super(pDef);
        // end constructor
    }

    /**
     * <b>Returns</b> the TableDef associated with this DBRow. This is the typesafe version of the {@link FlexDBRow} def accessor method. Use
     * as appropriate if you are certain of your DBRow class.
     * 
     * @return the typesafe TableDef, the singleton instance of the TableDef corresponding to this DBRow.
     */
    public static ProjectObjectTableDef getTableDef() {

        // Static, so callers can reach the def without holding a row; it is the same instance the
        // no-argument constructor passes to super.
        return ProjectObjectTableDef.singleton();
        // end getTableDef
    }

    /** Called by deserialization to reconnect the def to this instance */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {

        // Restores the serialized fields first; the def is set afterwards so it is never
        // overwritten by the default read.
        in.defaultReadObject();
        // Reattaches the shared singleton def after deserialization, so a deserialized row points
        // at the same def as rows built in this JVM.
        this.setDef(ProjectObjectTableDef.singleton());

        // end readObject
    }

    /** <b>Returns</b> the value of the ProjectObjectId attribute. */
    public Long getProjectObjectId() {

        // The cast holds only if the slot holds a Long or null; this slot is backed by a
        // FlexLongDBColumn in ProjectObjectTableDef.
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

    /** <b>Returns</b> the value of the EvaluateCompleted attribute. */
    public String getEvaluateCompleted() {

        // EVALUATE_COMPLETED is a one-character CHAR column, so values set here are expected to
        // fit in one character.
        return (String) getAttributeValue(EVALUATECOMPLETED_INDEX);
        // end getEvaluateCompleted
    }

    /** <b>Overwrites</b> the EvaluateCompleted attribute with an new value. */
    public void setEvaluateCompleted(String pEvaluateCompleted) {

        setAttributeValue( //
                EVALUATECOMPLETED_INDEX, //
                pEvaluateCompleted);

        // end setEvaluateCompleted
    }

    /** <b>Returns</b> the value of the IsActive attribute. */
    public String getIsActive() {

        // IS_ACTIVE is a one-character CHAR column; the value is kept as a String, not as a
        // boolean.
        return (String) getAttributeValue(ISACTIVE_INDEX);
        // end getIsActive
    }

    /** <b>Overwrites</b> the IsActive attribute with an new value. */
    public void setIsActive(String pIsActive) {

        setAttributeValue( //
                ISACTIVE_INDEX, //
                pIsActive);

        // end setIsActive
    }

    /** <b>Returns</b> the value of the ObjectPath attribute. */
    public String getObjectPath() {

        // OBJECT_PATH is declared as VARCHAR of length 4000.
        return (String) getAttributeValue(OBJECTPATH_INDEX);
        // end getObjectPath
    }

    /** <b>Overwrites</b> the ObjectPath attribute with an new value. */
    public void setObjectPath(String pObjectPath) {

        setAttributeValue( //
                OBJECTPATH_INDEX, //
                pObjectPath);

        // end setObjectPath
    }

    /** <b>Returns</b> the value of the ObjectTypeId attribute. */
    public Long getObjectTypeId() {

        return (Long) getAttributeValue(OBJECTTYPEID_INDEX);
        // end getObjectTypeId
    }

    /** <b>Overwrites</b> the ObjectTypeId attribute with an new value. */
    public void setObjectTypeId(Long pObjectTypeId) {

        setAttributeValue( //
                OBJECTTYPEID_INDEX, //
                pObjectTypeId);

        // end setObjectTypeId
    }

    /** <b>Returns</b> the value of the ProjectId attribute. */
    public Long getProjectId() {

        return (Long) getAttributeValue(PROJECTID_INDEX);
        // end getProjectId
    }

    /** <b>Overwrites</b> the ProjectId attribute with an new value. */
    public void setProjectId(Long pProjectId) {

        setAttributeValue( //
                PROJECTID_INDEX, //
                pProjectId);

        // end setProjectId
    }

    /** <b>Returns</b> the value of the SequenceNumber attribute. */
    public Integer getSequenceNumber() {

        // Backed by a FlexIntegerDBColumn of length 5, so the value is read back as Integer, not
        // Long.
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
        // end getSequenceNumber
    }

    /** <b>Overwrites</b> the SequenceNumber attribute with an new value. */
    public void setSequenceNumber(Integer pSequenceNumber) {

        setAttributeValue( //
                SEQUENCENUMBER_INDEX, //
                pSequenceNumber);

        // end setSequenceNumber
    }

    /** <b>Returns</b> the value of the SubComponentName attribute. */
    public String getSubComponentName() {

        // SUB_COMPONENT_NAME is declared with nullable false in the column def, unlike most
        // columns of this table.
        return (String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
        // end getSubComponentName
    }

    /** <b>Overwrites</b> the SubComponentName attribute with an new value. */
    public void setSubComponentName(String pSubComponentName) {

        setAttributeValue( //
                SUBCOMPONENTNAME_INDEX, //
                pSubComponentName);

        // end setSubComponentName
    }

    /** <b>Returns</b> the value of the SubComponentType attribute. */
    public String getSubComponentType() {

        // SUB_COMPONENT_TYPE is likewise declared with nullable false and length 255.
        return (String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
        // end getSubComponentType
    }

    /** <b>Overwrites</b> the SubComponentType attribute with an new value. */
    public void setSubComponentType(String pSubComponentType) {

        setAttributeValue( //
                SUBCOMPONENTTYPE_INDEX, //
                pSubComponentType);

        // end setSubComponentType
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

    /** <b>Returns</b> the value of the UpdatedOn attribute. */
    public java.sql.Timestamp getUpdatedOn() {

        return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
        // end getUpdatedOn
    }

    /** <b>Overwrites</b> the UpdatedOn attribute with an new value. */
    public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {

        setAttributeValue( //
                UPDATEDON_INDEX, //
                pUpdatedOn);

        // end setUpdatedOn
    }

    /** <b>Returns</b> the value of the UpdatedBy attribute. */
    public String getUpdatedBy() {

        return (String) getAttributeValue(UPDATEDBY_INDEX);
        // end getUpdatedBy
    }

    /** <b>Overwrites</b> the UpdatedBy attribute with an new value. */
    public void setUpdatedBy(String pUpdatedBy) {

        setAttributeValue( //
                UPDATEDBY_INDEX, //
                pUpdatedBy);

        // end setUpdatedBy
    }

    /** <b>Returns</b> the value of the VersionNumber attribute. */
    public Integer getVersionNumber() {

        // VERSION_NUMBER is an Integer column of length 8, declared with nullable false.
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
