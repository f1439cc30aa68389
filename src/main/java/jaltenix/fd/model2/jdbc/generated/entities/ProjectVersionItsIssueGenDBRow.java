/*
 * Gives typed access to one row held in the generic FlexDBRow and described by
 * ProjectVersionItsIssueTableDef. Each column has an index constant and a name constant taken from
 * ProjectVersionItsIssueTableDef.AttributesEnum; getters cast what getAttributeValue returns at
 * that index, and setters hand the value to setAttributeValue. The table definition singleton
 * backs the no-argument constructor and getTableDef, and readObject restores it after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionItsIssueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectVersionItsIssueDataObject;

import java.sql.Timestamp;

/**
 * Typed on ProjectVersionItsIssueDataObject and ProjectVersionItsIssueDBRow, which is the row type
 * that the second constructor's table definition is declared over.
 */
public class ProjectVersionItsIssueGenDBRow extends FlexDBRow<ProjectVersionItsIssueDataObject, ProjectVersionItsIssueDBRow> {
    /**
     * Rows serialized under a different value fail to deserialize, so this stays 1L unless old
     * streams may be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Indexes are computed from attributeIndex() when the class is initialised and are not
     * compile-time constants, so callers see the table definition's current values without being
     * recompiled.
     */
    public static final int PROJECTVERSIONITSISSUEID_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.ProjectVersionItsIssueId.attributeIndex();
    public static final String PROJECTVERSIONITSISSUEID_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.ProjectVersionItsIssueId.name();
    public static final int INSTANCEID_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.InstanceId.name();
    /**
     * The entry is spelled Issuetrackingsystemid, so ISSUETRACKINGSYSTEMID_NAME and the accessor
     * names below use that spelling.
     */
    public static final int ISSUETRACKINGSYSTEMID_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.Issuetrackingsystemid.attributeIndex();
    public static final String ISSUETRACKINGSYSTEMID_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.Issuetrackingsystemid.name();
    public static final int ISSUEDESCRIPTION_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.IssueDescription.attributeIndex();
    public static final String ISSUEDESCRIPTION_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.IssueDescription.name();
    public static final int ISSUENUMBER_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.IssueNumber.attributeIndex();
    public static final String ISSUENUMBER_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.IssueNumber.name();
    public static final int ISSUETYPE_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.IssueType.attributeIndex();
    public static final String ISSUETYPE_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.IssueType.name();
    /**
     * This index comes from ProjectVersionItsIssueTableDef, not ProjectVersionTableDef, so it need
     * not equal ProjectVersionGenDBRow.PROJECTVERSIONID_INDEX; using one class's constant on the
     * other's row would address the wrong slot.
     */
    public static final int PROJECTVERSIONID_INDEX    = ProjectVersionItsIssueTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME  = ProjectVersionItsIssueTableDef.AttributesEnum.ProjectVersionId.name();
    
    public static final int CREATEDON_INDEX = ProjectVersionItsIssueTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectVersionItsIssueTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = ProjectVersionItsIssueTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectVersionItsIssueTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = ProjectVersionItsIssueTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = ProjectVersionItsIssueTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = ProjectVersionItsIssueTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = ProjectVersionItsIssueTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = ProjectVersionItsIssueTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = ProjectVersionItsIssueTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Builds an empty row on the shared ProjectVersionItsIssueTableDef singleton.
     */
    protected ProjectVersionItsIssueGenDBRow() {
        super(ProjectVersionItsIssueTableDef.singleton());
    }

    /**
     * A definition passed here is replaced by the singleton when the row is deserialized.
     */
    protected ProjectVersionItsIssueGenDBRow(FlexDBTable<ProjectVersionItsIssueDBRow> pDef) {
        super(pDef);
    }    
    
    /**
     * Get the ProjectVersionItsIssueTableDef object that describes the dbrow
     * @return the ProjectVersionItsIssueTableDef object that describes the dbrow.
     */
    public static ProjectVersionItsIssueTableDef getTableDef() {
        // Returns the same singleton that the no-argument constructor and readObject use, with no
        // row needed.
        return ProjectVersionItsIssueTableDef.singleton();
    }    

    /**
     * This method is used to "reset" the table definition whenever this object is
     * recreated after serialization & de-serialization.
     * 
     * Due to the design of the FlexDBTableDef objects and their usage of
     * a singleton static instance, the FlexDBRow de-serialized object would have it's
     * DBTableDef Object as null.
     * @param in
     * @throws java.io.IOException
     * @throws java.lang.ClassNotFoundException
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        // Default action
        in.defaultReadObject();

        // Set the static instance of the singleton object as the dbDef object.
        this.setDef(ProjectVersionItsIssueTableDef.singleton());

    }
    
    
    public Long getProjectVersionItsIssueId() {
        // Each getter casts the slot's value: null stays null, and a value of another type throws
        // ClassCastException at read time.
        return (Long) getAttributeValue(PROJECTVERSIONITSISSUEID_INDEX);    
    }
    
    public void setProjectVersionItsIssueId(Long pProjectVersionItsIssueId) {
        // Each setter stores its value without checking it in this class.
        setAttributeValue(PROJECTVERSIONITSISSUEID_INDEX, pProjectVersionItsIssueId);    
    }
    
    public Long getInstanceId() {
        // InstanceId and Issuetrackingsystemid are read as Long, while IssueNumber below is a
        // String, so issue numbers are kept as text.
        return (Long) getAttributeValue(INSTANCEID_INDEX);    
    }
    
    public void setInstanceId(Long pInstanceId) {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);    
    }
    
    public Long getIssuetrackingsystemid() {
        return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);    
    }
    
    public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
        setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid);    
    }
    
    public String getIssueDescription() {
        return (String) getAttributeValue(ISSUEDESCRIPTION_INDEX);    
    }
    
    public void setIssueDescription(String pIssueDescription) {
        setAttributeValue(ISSUEDESCRIPTION_INDEX, pIssueDescription);    
    }
    
    public String getIssueNumber() {
        return (String) getAttributeValue(ISSUENUMBER_INDEX);    
    }
    
    public void setIssueNumber(String pIssueNumber) {
        setAttributeValue(ISSUENUMBER_INDEX, pIssueNumber);    
    }
    
    public String getIssueType() {
        // IssueType is held as free text; this class does not restrict it to a set of values.
        return (String) getAttributeValue(ISSUETYPE_INDEX);    
    }
    
    public void setIssueType(String pIssueType) {
        setAttributeValue(ISSUETYPE_INDEX, pIssueType);    
    }
    
    public Long getProjectVersionId() {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);    
    }
    
    public void setProjectVersionId(Long pProjectVersionId) {
        setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);    
    }
    
    
    /*
     * Auditory Attributes
     */
    public Timestamp getCreatedOn() {
        // The audit columns work like the others; the cast is to java.sql.Timestamp, so a plain
        // java.util.Date in this slot fails.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);    
    }
    
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);    
    }
    
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);    
    }
    
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);    
    }
    
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);    
    }
    
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);    
    }
    
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);    
    }
    
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);    
    }
    
    public Integer getVersionNumber() {
        // VersionNumber is the only Integer column in this row; the id columns are all Long.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);    
    }
    
    public void setVersionNumber(Integer pVersionNumber) {
        // Only stores the value; nothing here raises or checks the version number.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);    
    }    
}
