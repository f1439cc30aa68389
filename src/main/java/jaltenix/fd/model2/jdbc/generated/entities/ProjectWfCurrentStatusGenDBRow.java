package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWfCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectWfCurrentStatusDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Typed row for FD.PROJECT_WF_CURRENT_STATUS. Every accessor reads or writes a slot chosen by its
 * AttributesEnum ordinal, so this class and the table definition must change together.
 */
public class ProjectWfCurrentStatusGenDBRow extends FlexDBRow<ProjectWfCurrentStatusDataObject, ProjectWfCurrentStatusDBRow> {
    /**
     * Fixed at 1, so older serialized rows stay readable after a change to the fields. The
     * attribute layout must then stay compatible by hand.
     */
    private static final long serialVersionUID = 1L;

    // Field index and name for ProjectWfCurrentStatusDataObject::instanceId
    public static final int    INSTANCEID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.InstanceId.attributeIndex();
    /**
     * The names are the enum constant names, capitalised as declared (for example "InstanceId"),
     * not the camel-case field names in the comments above.
     */
    public static final String INSTANCEID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.InstanceId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::environmentId
    public static final int    ENVIRONMENTID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.EnvironmentId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::projectId
    public static final int    PROJECTID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.ProjectId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::containerId
    public static final int    CONTAINERID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.ContainerId.attributeIndex();
    public static final String CONTAINERID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.ContainerId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::folderRequestId
    public static final int    FOLDERREQUESTID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.FolderRequestId.attributeIndex();
    public static final String FOLDERREQUESTID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.FolderRequestId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::k8sContext
    public static final int    K8SCONTEXT_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sContext.attributeIndex();
    public static final String K8SCONTEXT_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sContext.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::k8sDeployment
    public static final int    K8SDEPLOYMENT_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sDeployment.attributeIndex();
    public static final String K8SDEPLOYMENT_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sDeployment.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::k8sService
    public static final int    K8SSERVICE_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sService.attributeIndex();
    public static final String K8SSERVICE_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.K8sService.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::lastSuccWfExId
    public static final int    LASTSUCCWFEXID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.LastSuccWfExId.attributeIndex();
    public static final String LASTSUCCWFEXID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.LastSuccWfExId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::workflowExecutionId
    public static final int    WORKFLOWEXECUTIONID_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.WorkflowExecutionId.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::createdOn
    public static final int    CREATEDON_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.CreatedOn.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::createdBy
    public static final int    CREATEDBY_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.CreatedBy.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::updatedOn
    public static final int    UPDATEDON_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.UpdatedOn.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::updatedBy
    public static final int    UPDATEDBY_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.UpdatedBy.name();
    
    // Field index and name for ProjectWfCurrentStatusDataObject::versionNumber
    public static final int    VERSIONNUMBER_INDEX = ProjectWfCurrentStatusTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = ProjectWfCurrentStatusTableDef.AttributesEnum.VersionNumber.name();


    /**
     * Binds the row to the shared table definition, so every row made this way uses one column
     * layout.
     */
    protected ProjectWfCurrentStatusGenDBRow() {
        this(ProjectWfCurrentStatusTableDef.singleton());
    }

    /**
     * Lets a subclass or the framework supply the definition. Accessors still index by this
     * table's enum, so the definition passed in must keep the same attribute order.
     */
    protected ProjectWfCurrentStatusGenDBRow(FlexDBTable<ProjectWfCurrentStatusDBRow> pDef) {
        super(pDef);
    }

    public static ProjectWfCurrentStatusTableDef getTableDef() {
        return ProjectWfCurrentStatusTableDef.singleton();
    }

    /**
     * Re-attaches the singleton definition after the stored fields are restored. Without this, a
     * deserialized row would have no table structure, or a copy of it, and attribute lookups would
     * fail.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(ProjectWfCurrentStatusTableDef.singleton());
    }
    
    /**
     * Get the "instanceId" value from this object.
     */
    public Long getInstanceId() {
        // The cast assumes the slot holds a Long or null. A value of another type stored through
        // the base class would fail here with ClassCastException.
        return (Long)getAttributeValue(INSTANCEID_INDEX);
    }

    /**
     * Set the "instanceId" value for this object.
     */
    public void setInstanceId(Long pInstanceId) {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }
    
    /**
     * Get the "environmentId" value from this object.
     */
    public Long getEnvironmentId() {
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }

    /**
     * Set the "environmentId" value for this object.
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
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
     * Get the "containerId" value from this object.
     */
    public String getContainerId() {
        // CONTAINER_ID is declared as VARCHAR of length 255, and the column is not the key.
        return (String)getAttributeValue(CONTAINERID_INDEX);
    }

    /**
     * Set the "containerId" value for this object.
     */
    public void setContainerId(String pContainerId) {
        setAttributeValue(CONTAINERID_INDEX, pContainerId);
    }
    
    /**
     * Get the "folderRequestId" value from this object.
     */
    public Long getFolderRequestId() {
        return (Long)getAttributeValue(FOLDERREQUESTID_INDEX);
    }

    /**
     * Set the "folderRequestId" value for this object.
     */
    public void setFolderRequestId(Long pFolderRequestId) {
        setAttributeValue(FOLDERREQUESTID_INDEX, pFolderRequestId);
    }
    
    /**
     * Get the "k8sContext" value from this object.
     */
    public String getK8sContext() {
        // K8S_CONTEXT and K8S_DEPLOYMENT are declared with length 128, and K8S_SERVICE with length
        // 255.
        return (String)getAttributeValue(K8SCONTEXT_INDEX);
    }

    /**
     * Set the "k8sContext" value for this object.
     */
    public void setK8sContext(String pK8sContext) {
        setAttributeValue(K8SCONTEXT_INDEX, pK8sContext);
    }
    
    /**
     * Get the "k8sDeployment" value from this object.
     */
    public String getK8sDeployment() {
        return (String)getAttributeValue(K8SDEPLOYMENT_INDEX);
    }

    /**
     * Set the "k8sDeployment" value for this object.
     */
    public void setK8sDeployment(String pK8sDeployment) {
        setAttributeValue(K8SDEPLOYMENT_INDEX, pK8sDeployment);
    }
    
    /**
     * Get the "k8sService" value from this object.
     */
    public String getK8sService() {
        return (String)getAttributeValue(K8SSERVICE_INDEX);
    }

    /**
     * Set the "k8sService" value for this object.
     */
    public void setK8sService(String pK8sService) {
        setAttributeValue(K8SSERVICE_INDEX, pK8sService);
    }
    
    /**
     * Get the "lastSuccWfExId" value from this object.
     */
    public Long getLastSuccWfExId() {
        // LAST_SUCC_WF_EX_ID and WORKFLOW_EXECUTION_ID are non-key columns that carry the same
        // true flag as the key columns in their fifth constructor argument.
        return (Long)getAttributeValue(LASTSUCCWFEXID_INDEX);
    }

    /**
     * Set the "lastSuccWfExId" value for this object.
     */
    public void setLastSuccWfExId(Long pLastSuccWfExId) {
        setAttributeValue(LASTSUCCWFEXID_INDEX, pLastSuccWfExId);
    }
    
    /**
     * Get the "workflowExecutionId" value from this object.
     */
    public Long getWorkflowExecutionId() {
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    /**
     * Set the "workflowExecutionId" value for this object.
     */
    public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
        setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
    }
    
    /**
     * Get the "createdOn" value from this object.
     */
    public Timestamp getCreatedOn() {
        // Audit timestamps are declared as TIMESTAMP with size 11 in the column definition.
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
        // VERSION_NUMBER is a NUMERIC(8) column mapped to Integer, so its values fit within
        // Integer range.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Set the "versionNumber" value for this object.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
    
}
