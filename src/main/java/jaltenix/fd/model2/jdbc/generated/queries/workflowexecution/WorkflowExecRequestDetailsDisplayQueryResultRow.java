/*
 * Holds one row of the workflow execution request details display query as a typed view over an
 * inherited value array. The constructor sizes that array from the number of attributes in
 * WorkflowExecRequestDetailsDisplayQuery.AttributesEnum. Each getter reads one slot through an
 * index constant taken from the same enum and casts it to that column's Java type: Long for ids,
 * Timestamp for the creation time, and String for the rest. The index and name constants are read
 * from the enum when the class is initialized, so the row follows the query's attribute order as
 * long as the enum and this class change together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

//! The result row.
/*!
 * ****************************************************************************
 *
 * WARNING
 *
 * This is a generated code. If you modify it be careful not to overwrite it.
 *
 * ****************************************************************************
 */
public class WorkflowExecRequestDetailsDisplayQueryResultRow extends FlexDBQueryResultRow {

    /**
     * Each INDEX/NAME pair binds one attribute to its slot and its name. The values are taken from
     * the query enum rather than written as literals, so reordering the enum moves the indexes
     * here with it. Each NAME equals the enum constant's own name, so PROJECTID_NAME is
     * "ProjectId".
     */
    public static final int PROJECTID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectId.name();
    public static final int ENVIRONMENTNAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentName.name();
    public static final int ENVIRONMENTCODE_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentCode.attributeIndex();
    public static final String ENVIRONMENTCODE_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentCode.name();
    public static final int INSTANCENAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceName.attributeIndex();
    public static final String INSTANCENAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceName.name();
    public static final int INSTANCECODE_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceCode.attributeIndex();
    public static final String INSTANCECODE_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceCode.name();
    public static final int PROJECTWORKFLOWTYPE_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectWorkflowType.attributeIndex();
    public static final String PROJECTWORKFLOWTYPE_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectWorkflowType.name();
    public static final int PROJECTVERSIONID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectVersionId.name();
    public static final int PROJECTVERSIONNAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ProjectVersionName.name();
    public static final int PACKAGENAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.PackageName.name();
    public static final int CREATEDON_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.CreatedBy.name();
    public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.WorkflowRequestId.name();
    /**
     * ArtifactsPurged, PartialDeployments and AllFilesRequested have String getters below, so
     * callers get the stored text itself rather than a Boolean.
     */
    public static final int ARTIFACTSPURGED_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ArtifactsPurged.attributeIndex();
    public static final String ARTIFACTSPURGED_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ArtifactsPurged.name();
    public static final int PARTIALDEPLOYMENTS_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.PartialDeployments.attributeIndex();
    public static final String PARTIALDEPLOYMENTS_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.PartialDeployments.name();
    public static final int SCMTYPE_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ScmType.attributeIndex();
    public static final String SCMTYPE_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.ScmType.name();
    public static final int STREAMNAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.StreamName.attributeIndex();
    public static final String STREAMNAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.StreamName.name();
    /**
     * WrStreamName has its own slot, separate from StreamName, and the two are read independently.
     */
    public static final int WRSTREAMNAME_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.WrStreamName.attributeIndex();
    public static final String WRSTREAMNAME_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.WrStreamName.name();
    public static final int ENVIRONMENTID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.InstanceId.name();
    public static final int REQUESTSTATUS_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.RequestStatus.attributeIndex();
    public static final String REQUESTSTATUS_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.RequestStatus.name();
    public static final int FOLDERID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.FolderId.attributeIndex();
    public static final String FOLDERID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.FolderId.name();
    /**
     * FolderRequestId is a different slot from FolderId, and both are read back as Long.
     */
    public static final int FOLDERREQUESTID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.FolderRequestId.attributeIndex();
    public static final String FOLDERREQUESTID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.FolderRequestId.name();
    public static final int ALLFILESREQUESTED_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.AllFilesRequested.name();
    public static final int RELDEFINITIONID_INDEX = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.RelDefinitionId.name();

    /**
     * Creates one Serializable slot per attribute declared in the query enum. An attribute added
     * to the enum gets a slot here automatically, but it has no typed getter until one is written
     * below.
     */
    public WorkflowExecRequestDetailsDisplayQueryResultRow() {
        // mValues is inherited from FlexDBQueryResultRow, and each new slot starts as null until
        // the row is filled.
        mValues = new Serializable[WorkflowExecRequestDetailsDisplayQuery.AttributesEnum.values().length];
    }

    // <editor-fold defaultstate="collapsed" desc="Result Attributes">
    public Long getProjectId() {
        // The cast is checked only at run time. If the slot holds anything other than a Long it
        // throws ClassCastException, while a null value passes through as null. The same applies
        // to every getter below with its own type.
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getEnvironmentName() {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    public String getEnvironmentCode() {
        return (String) getAttributeValue(ENVIRONMENTCODE_INDEX);
    }

    public String getInstanceName() {
        return (String) getAttributeValue(INSTANCENAME_INDEX);
    }

    public String getInstanceCode() {
        return (String) getAttributeValue(INSTANCECODE_INDEX);
    }

    public String getProjectWorkflowType() {
        return (String) getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
    }

    public Long getProjectVersionId() {
        // ProjectVersionId is read as Long, while the matching ProjectVersionName below is a
        // separate String slot.
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public String getProjectVersionName() {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * This is the only attribute read as java.sql.Timestamp, and it carries both the date and the
     * time of day.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public Long getWorkflowRequestId() {
        // WorkflowRequestId uses a slot separate from the folder and release definition ids
        // further down, so a row can carry all of them at once.
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public String getArtifactsPurged() {
        return (String) getAttributeValue(ARTIFACTSPURGED_INDEX);
    }

    public String getPartialDeployments() {
        return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    public String getScmType() {
        return (String) getAttributeValue(SCMTYPE_INDEX);
    }

    public String getStreamName() {
        return (String) getAttributeValue(STREAMNAME_INDEX);
    }

    public String getWrStreamName() {
        return (String) getAttributeValue(WRSTREAMNAME_INDEX);
    }

    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public Long getInstanceId() {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public String getRequestStatus() {
        // RequestStatus is returned as raw text, and any interpretation of its value is left to
        // the caller.
        return (String) getAttributeValue(REQUESTSTATUS_INDEX);
    }

    public Long getFolderId() {
        return (Long) getAttributeValue(FOLDERID_INDEX);
    }

    public Long getFolderRequestId() {
        return (Long) getAttributeValue(FOLDERREQUESTID_INDEX);
    }

    public String getAllFilesRequested() {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    public Long getRelDefinitionId() {
        // Like every getter here, this one relies on its index constant falling inside the array
        // sized by the constructor. Both the constant and the array size come from the same query
        // enum.
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }
    // </editor-fold>

}
