/*
 * Gives typed read access to one result row of ProjectWorkflowRequestDisplayQuery, whose values
 * sit in the inherited mValues array. Each pair of static constants takes a slot position from
 * attributeIndex() and a label from name() on the query's AttributesEnum, so positions and labels
 * follow that enum whenever it changes. The constructor sizes the array to the enum's constant
 * count, and each getter reads its slot through getAttributeValue and casts it to Long, String or
 * java.sql.Timestamp. No code here writes a slot, so whatever fills mValues must put each value at
 * the matching index with the matching type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row for {@link jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQuery}
 *
 */
public class ProjectWorkflowRequestDisplayQueryResultRow extends FlexDBQueryResultRow
{

    /**
     * These ints come from method calls, so they are not compile-time constants: they are set when
     * this class initializes, which in turn initializes the query's AttributesEnum, and other
     * classes read them at run time rather than inlining a number. Reordering the enum therefore
     * moves every index without any change to the code that uses these fields.
     */
    public static final int WORKFLOWREQUESTID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    /**
     * name() is the standard enum name, so this holds the identifier exactly as declared, here
     * "WorkflowRequestId" in its mixed case; renaming the enum constant changes this string and
     * any lookup that relies on it.
     */
    public static final String WORKFLOWREQUESTID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowRequestId.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final int PROJECTID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectId.name();
    public static final int PROJECTNAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectName.name();
    /**
     * PartialDeployments is typed as String, as are AllFilesRequested, ActiveInstance,
     * ActiveEnvironment, ArtifactsPurged and VersionActive below; their getters return the stored
     * text and leave any interpretation of it to the caller.
     */
    public static final int PARTIALDEPLOYMENTS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.PartialDeployments.attributeIndex();
    public static final String PARTIALDEPLOYMENTS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.PartialDeployments.name();
    public static final int REQUESTSTATUS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestStatus.attributeIndex();
    public static final String REQUESTSTATUS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestStatus.name();
    /**
     * RequestedOn is one of the timestamp attributes, with StartTime, EndTime, CreatedOn and
     * AbortedOn; their getters cast to java.sql.Timestamp, so values stored in these slots must be
     * of that type.
     */
    public static final int REQUESTEDON_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestedOn.attributeIndex();
    public static final String REQUESTEDON_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestedOn.name();
    public static final int REQUESTEDBY_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestedBy.attributeIndex();
    public static final String REQUESTEDBY_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RequestedBy.name();
    public static final int ENVIRONMENTNAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EnvironmentName.name();
    public static final int INSTANCENAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.InstanceName.attributeIndex();
    public static final String INSTANCENAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.InstanceName.name();
    public static final int ENVIRONMENTID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.InstanceId.name();
    public static final int EXECUTIONSTATUS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionStatus.name();
    public static final int PROJECTVERSIONNAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectVersionName.name();
    /**
     * ScmRevision is text, whereas ScmCommitId and ExecutionScmCommitId further down are Long
     * values, so code that moves a value between them needs a conversion.
     */
    public static final int SCMREVISION_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ScmRevision.name();
    public static final int PACKAGENAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.PackageName.name();
    public static final int PROJECTPACKAGEID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectPackageId.attributeIndex();
    public static final String PROJECTPACKAGEID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectPackageId.name();
    public static final int ALLFILESREQUESTED_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AllFilesRequested.name();
    public static final int STARTTIME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.StartTime.name();
    public static final int ENDTIME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.EndTime.name();
    public static final int CREATEDBY_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CreatedBy.name();
    /**
     * CreatedBy and CreatedOn are separate attributes from RequestedBy and RequestedOn above, each
     * pair in its own slots, and none of them is filled from another by this class.
     */
    public static final int CREATEDON_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CreatedOn.name();
    public static final int REVIEWSTATUS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ReviewStatus.attributeIndex();
    public static final String REVIEWSTATUS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ReviewStatus.name();
    public static final int ABORTEDON_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AbortedOn.attributeIndex();
    public static final String ABORTEDON_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AbortedOn.name();
    public static final int ABORTEDBY_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AbortedBy.attributeIndex();
    public static final String ABORTEDBY_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.AbortedBy.name();
    public static final int PROJECTVERSIONID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectVersionId.name();
    public static final int STREAMNAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.StreamName.attributeIndex();
    public static final String STREAMNAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.StreamName.name();
    public static final int PROJECTSTREAMID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ProjectStreamId.name();
    public static final int ACTIVEINSTANCE_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ActiveInstance.attributeIndex();
    public static final String ACTIVEINSTANCE_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ActiveInstance.name();
    public static final int ACTIVEENVIRONMENT_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ActiveEnvironment.attributeIndex();
    public static final String ACTIVEENVIRONMENT_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ActiveEnvironment.name();
    public static final int ARTIFACTSPURGED_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ArtifactsPurged.attributeIndex();
    public static final String ARTIFACTSPURGED_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ArtifactsPurged.name();
    public static final int VERSIONACTIVE_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.VersionActive.attributeIndex();
    public static final String VERSIONACTIVE_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.VersionActive.name();
    public static final int RELDEFINITIONID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelDefinitionId.name();
    public static final int RELNAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelName.name();
    public static final int DOCKERIMAGENAME_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.DockerImageName.attributeIndex();
    public static final String DOCKERIMAGENAME_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.DockerImageName.name();
    public static final int WORKFLOWID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowId.attributeIndex();
    public static final String WORKFLOWID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowId.name();
    public static final int WORKFLOWTYPE_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowType.name();
    public static final int RELSNAPSHOTID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelSnapshotId.attributeIndex();
    public static final String RELSNAPSHOTID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.RelSnapshotId.name();
    /**
     * WorkItemIds, ExecutionWorkItemIds and CmsTicketIds each occupy a single String slot even
     * though they name several ids; this class does no splitting, so callers get one string per
     * attribute.
     */
    public static final int WORKITEMIDS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkItemIds.attributeIndex();
    public static final String WORKITEMIDS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkItemIds.name();
    public static final int EXECUTIONWORKITEMIDS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionWorkItemIds.attributeIndex();
    public static final String EXECUTIONWORKITEMIDS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionWorkItemIds.name();
    public static final int SCMCOMMITID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ScmCommitId.attributeIndex();
    public static final String SCMCOMMITID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ScmCommitId.name();
    public static final int EXECUTIONSCMCOMMITID_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionScmCommitId.attributeIndex();
    public static final String EXECUTIONSCMCOMMITID_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.ExecutionScmCommitId.name();
    public static final int CMSTICKETIDS_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CmsTicketIds.attributeIndex();
    public static final String CMSTICKETIDS_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.CmsTicketIds.name();
    /**
     * As with every pair above, index and name come from the same enum constant, so the two values
     * cannot point at different attributes.
     */
    public static final int WORKFLOWVERSION_INDEX = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowVersion.attributeIndex();
    public static final String WORKFLOWVERSION_NAME = ProjectWorkflowRequestDisplayQuery.AttributesEnum.WorkflowVersion.name();

    /**
     * Every row gets its own array whose length follows the enum's constant count at run time, so
     * adding an enum constant enlarges new rows without a change here; all slots start as null,
     * the Java default for a new object array, until filled.
     */
    public ProjectWorkflowRequestDisplayQueryResultRow()
    {
        // mValues is an inherited field; assigning it in the constructor means a row never exists
        // without storage of the enum's size, and each new row gets a fresh array rather than one
        // shared with other rows.
        mValues = new Serializable[ProjectWorkflowRequestDisplayQuery.AttributesEnum.values().length];
    }

    /**
     * Each getter reads one slot by its index constant and casts the result; a stored value of
     * another type fails with ClassCastException at this cast, while a null value passes the cast
     * and comes back as null.
     */
    public java.lang.Long getWorkflowRequestId()
    {
        return (java.lang.Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public java.lang.Long getWorkflowExecutionId()
    {
        return (java.lang.Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    /**
     * Ids are Long wrappers rather than primitive long, so a null id reaches the caller, and
     * unboxing such a result into a long variable throws NullPointerException.
     */
    public java.lang.Long getProjectId()
    {
        return (java.lang.Long) getAttributeValue(PROJECTID_INDEX);
    }

    /**
     * Strings come back exactly as stored, with no trimming, default or null replacement applied
     * here.
     */
    public java.lang.String getProjectName()
    {
        return (java.lang.String) getAttributeValue(PROJECTNAME_INDEX);
    }

    public java.lang.String getPartialDeployments()
    {
        return (java.lang.String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    public java.lang.String getRequestStatus()
    {
        return (java.lang.String) getAttributeValue(REQUESTSTATUS_INDEX);
    }

    /**
     * The cast targets java.sql.Timestamp, not java.util.Date, so a plain Date in this slot fails
     * the cast even though Timestamp extends Date.
     */
    public java.sql.Timestamp getRequestedOn()
    {
        return (java.sql.Timestamp) getAttributeValue(REQUESTEDON_INDEX);
    }

    public java.lang.String getRequestedBy()
    {
        return (java.lang.String) getAttributeValue(REQUESTEDBY_INDEX);
    }

    public java.lang.String getEnvironmentName()
    {
        return (java.lang.String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    public java.lang.String getInstanceName()
    {
        return (java.lang.String) getAttributeValue(INSTANCENAME_INDEX);
    }

    public java.lang.Long getEnvironmentId()
    {
        return (java.lang.Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public java.lang.Long getInstanceId()
    {
        return (java.lang.Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public java.lang.String getExecutionStatus()
    {
        // ExecutionStatus is a separate String slot from RequestStatus and ReviewStatus, so a row
        // carries three status values, and none is derived from another here.
        return (java.lang.String) getAttributeValue(EXECUTIONSTATUS_INDEX);
    }

    public java.lang.String getProjectVersionName()
    {
        return (java.lang.String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    public java.lang.String getScmRevision()
    {
        return (java.lang.String) getAttributeValue(SCMREVISION_INDEX);
    }

    public java.lang.String getPackageName()
    {
        return (java.lang.String) getAttributeValue(PACKAGENAME_INDEX);
    }

    public java.lang.Long getProjectPackageId()
    {
        return (java.lang.Long) getAttributeValue(PROJECTPACKAGEID_INDEX);
    }

    public java.lang.String getAllFilesRequested()
    {
        return (java.lang.String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    /**
     * StartTime and EndTime are read independently; nothing here checks that both are present or
     * that the end follows the start, so a duration computed from them must handle null.
     */
    public java.sql.Timestamp getStartTime()
    {
        return (java.sql.Timestamp) getAttributeValue(STARTTIME_INDEX);
    }

    public java.sql.Timestamp getEndTime()
    {
        return (java.sql.Timestamp) getAttributeValue(ENDTIME_INDEX);
    }

    public java.lang.String getCreatedBy()
    {
        return (java.lang.String) getAttributeValue(CREATEDBY_INDEX);
    }

    public java.sql.Timestamp getCreatedOn()
    {
        return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public java.lang.String getReviewStatus()
    {
        return (java.lang.String) getAttributeValue(REVIEWSTATUS_INDEX);
    }

    public java.sql.Timestamp getAbortedOn()
    {
        return (java.sql.Timestamp) getAttributeValue(ABORTEDON_INDEX);
    }

    public java.lang.String getAbortedBy()
    {
        return (java.lang.String) getAttributeValue(ABORTEDBY_INDEX);
    }

    public java.lang.Long getProjectVersionId()
    {
        return (java.lang.Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public java.lang.String getStreamName()
    {
        return (java.lang.String) getAttributeValue(STREAMNAME_INDEX);
    }

    public java.lang.Long getProjectStreamId()
    {
        // ProjectStreamId is a Long id and StreamName its separate text slot; each getter reads
        // only its own slot.
        return (java.lang.Long) getAttributeValue(PROJECTSTREAMID_INDEX);
    }

    public java.lang.String getActiveInstance()
    {
        return (java.lang.String) getAttributeValue(ACTIVEINSTANCE_INDEX);
    }

    public java.lang.String getActiveEnvironment()
    {
        return (java.lang.String) getAttributeValue(ACTIVEENVIRONMENT_INDEX);
    }

    public java.lang.String getArtifactsPurged()
    {
        return (java.lang.String) getAttributeValue(ARTIFACTSPURGED_INDEX);
    }

    public java.lang.String getVersionActive()
    {
        return (java.lang.String) getAttributeValue(VERSIONACTIVE_INDEX);
    }

    /**
     * RelDefinitionId and RelSnapshotId are both Long ids in separate slots, and RelName is text;
     * none is looked up from another when read.
     */
    public java.lang.Long getRelDefinitionId()
    {
        return (java.lang.Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }

    public java.lang.String getRelName()
    {
        return (java.lang.String) getAttributeValue(RELNAME_INDEX);
    }

    public java.lang.String getDockerImageName()
    {
        return (java.lang.String) getAttributeValue(DOCKERIMAGENAME_INDEX);
    }

    /**
     * WorkflowId has its own slot, separate from WorkflowRequestId and WorkflowExecutionId, so
     * this class never derives one of these Long ids from another.
     */
    public java.lang.Long getWorkflowId()
    {
        return (java.lang.Long) getAttributeValue(WORKFLOWID_INDEX);
    }

    public java.lang.String getWorkflowType()
    {
        return (java.lang.String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }

    public java.lang.Long getRelSnapshotId()
    {
        return (java.lang.Long) getAttributeValue(RELSNAPSHOTID_INDEX);
    }

    public java.lang.String getWorkItemIds()
    {
        return (java.lang.String) getAttributeValue(WORKITEMIDS_INDEX);
    }

    public java.lang.String getExecutionWorkItemIds()
    {
        return (java.lang.String) getAttributeValue(EXECUTIONWORKITEMIDS_INDEX);
    }

    public java.lang.Long getScmCommitId()
    {
        return (java.lang.Long) getAttributeValue(SCMCOMMITID_INDEX);
    }

    public java.lang.Long getExecutionScmCommitId()
    {
        return (java.lang.Long) getAttributeValue(EXECUTIONSCMCOMMITID_INDEX);
    }

    public java.lang.String getCmsTicketIds()
    {
        return (java.lang.String) getAttributeValue(CMSTICKETIDS_INDEX);
    }

    /**
     * WorkflowVersion is read as a String, so comparing two versions with compareTo orders them by
     * text, where "10" sorts before "9".
     */
    public java.lang.String getWorkflowVersion()
    {
        return (java.lang.String) getAttributeValue(WORKFLOWVERSION_INDEX);
    }
}
