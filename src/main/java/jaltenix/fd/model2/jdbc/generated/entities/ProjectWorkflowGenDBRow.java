package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row for the project workflow table. Its indexes come from
 * ProjectWorkflowTableDef.AttributesEnum, which is not the same enum as the current-status
 * table's, so the constants are not interchangeable between the two classes.
 */
public class ProjectWorkflowGenDBRow extends FlexDBRow<ProjectWorkflowDataObject, ProjectWorkflowDBRow> {
    /**
     * Fixed at 1. Changing the attribute order silently misreads previously serialized rows.
     */
    private static final long serialVersionUID = 1L;

    // Field index and name for ProjectWorkflowDataObject::projectWorkflowId
    public static final int    PROJECTWORKFLOWID_INDEX = ProjectWorkflowTableDef.AttributesEnum.ProjectWorkflowId.attributeIndex();
    /**
     * The names are the enum constant names, such as "ProjectWorkflowId", not the lower-camel
     * names in the comments.
     */
    public static final String PROJECTWORKFLOWID_NAME = ProjectWorkflowTableDef.AttributesEnum.ProjectWorkflowId.name();
    
    // Field index and name for ProjectWorkflowDataObject::isActive
    public static final int    ISACTIVE_INDEX = ProjectWorkflowTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = ProjectWorkflowTableDef.AttributesEnum.IsActive.name();
    
    // Field index and name for ProjectWorkflowDataObject::projectId
    public static final int    PROJECTID_INDEX = ProjectWorkflowTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectWorkflowTableDef.AttributesEnum.ProjectId.name();
    
    // Field index and name for ProjectWorkflowDataObject::projectWorkflowType
    public static final int    PROJECTWORKFLOWTYPE_INDEX = ProjectWorkflowTableDef.AttributesEnum.ProjectWorkflowType.attributeIndex();
    public static final String PROJECTWORKFLOWTYPE_NAME = ProjectWorkflowTableDef.AttributesEnum.ProjectWorkflowType.name();
    
    // Field index and name for ProjectWorkflowDataObject::workflowId
    public static final int    WORKFLOWID_INDEX = ProjectWorkflowTableDef.AttributesEnum.WorkflowId.attributeIndex();
    public static final String WORKFLOWID_NAME = ProjectWorkflowTableDef.AttributesEnum.WorkflowId.name();
    
    // Field index and name for ProjectWorkflowDataObject::createdOn
    public static final int    CREATEDON_INDEX = ProjectWorkflowTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectWorkflowTableDef.AttributesEnum.CreatedOn.name();
    
    // Field index and name for ProjectWorkflowDataObject::createdBy
    public static final int    CREATEDBY_INDEX = ProjectWorkflowTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectWorkflowTableDef.AttributesEnum.CreatedBy.name();
    
    // Field index and name for ProjectWorkflowDataObject::updatedOn
    public static final int    UPDATEDON_INDEX = ProjectWorkflowTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = ProjectWorkflowTableDef.AttributesEnum.UpdatedOn.name();
    
    // Field index and name for ProjectWorkflowDataObject::updatedBy
    public static final int    UPDATEDBY_INDEX = ProjectWorkflowTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = ProjectWorkflowTableDef.AttributesEnum.UpdatedBy.name();
    
    // Field index and name for ProjectWorkflowDataObject::versionNumber
    public static final int    VERSIONNUMBER_INDEX = ProjectWorkflowTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = ProjectWorkflowTableDef.AttributesEnum.VersionNumber.name();


    /**
     * Binds to the shared ProjectWorkflowTableDef instance.
     */
    protected ProjectWorkflowGenDBRow() {
        this(ProjectWorkflowTableDef.singleton());
    }

    /**
     * Any definition passed in must order its attributes like
     * ProjectWorkflowTableDef.AttributesEnum, because the accessors use those ordinals.
     */
    protected ProjectWorkflowGenDBRow(FlexDBTable<ProjectWorkflowDBRow> pDef) {
        super(pDef);
    }

    public static ProjectWorkflowTableDef getTableDef() {
        return ProjectWorkflowTableDef.singleton();
    }

    /**
     * The table definition is restored from the singleton after deserialization rather than read
     * from the stream. Without this step, the restored row has no usable definition.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(ProjectWorkflowTableDef.singleton());
    }
    
    /**
     * Get the "projectWorkflowId" value from this object.
     */
    public Long getProjectWorkflowId() {
        return (Long)getAttributeValue(PROJECTWORKFLOWID_INDEX);
    }

    /**
     * Set the "projectWorkflowId" value for this object.
     */
    public void setProjectWorkflowId(Long pProjectWorkflowId) {
        setAttributeValue(PROJECTWORKFLOWID_INDEX, pProjectWorkflowId);
    }
    
    /**
     * Get the "isActive" value from this object.
     */
    public String getIsActive() {
        // isActive is held as a String, not a Boolean. Callers compare its text, and this class
        // does no conversion.
        return (String)getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * Set the "isActive" value for this object.
     */
    public void setIsActive(String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }
    
    /**
     * Get the "projectId" value from this object.
     */
    public Long getProjectId() {
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }

    /**
     * Set the "projectId" value for this object.
     */
    public void setProjectId(Long pProjectId) {
        setAttributeValue(PROJECTID_INDEX, pProjectId);
    }
    
    /**
     * Get the "projectWorkflowType" value from this object.
     */
    public String getProjectWorkflowType() {
        // The workflow type is a free String here. No value set is enforced in this class.
        return (String)getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
    }

    /**
     * Set the "projectWorkflowType" value for this object.
     */
    public void setProjectWorkflowType(String pProjectWorkflowType) {
        setAttributeValue(PROJECTWORKFLOWTYPE_INDEX, pProjectWorkflowType);
    }
    
    /**
     * Get the "workflowId" value from this object.
     */
    public Long getWorkflowId() {
        return (Long)getAttributeValue(WORKFLOWID_INDEX);
    }

    /**
     * Set the "workflowId" value for this object.
     */
    public void setWorkflowId(Long pWorkflowId) {
        setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
    }
    
    /**
     * Get the "createdOn" value from this object.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    /**
     * Set the "createdOn" value for this object.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    
    /**
     * Get the "createdBy" value from this object.
     */
    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * Set the "createdBy" value for this object.
     */
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    
    /**
     * Get the "updatedOn" value from this object.
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Set the "updatedOn" value for this object.
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    
    /**
     * Get the "updatedBy" value from this object.
     */
    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    /**
     * Set the "updatedBy" value for this object.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    
    /**
     * Get the "versionNumber" value from this object.
     */
    public Integer getVersionNumber() {
        // Unboxing the result directly throws NullPointerException when no version has been set.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Set the "versionNumber" value for this object.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    
}
