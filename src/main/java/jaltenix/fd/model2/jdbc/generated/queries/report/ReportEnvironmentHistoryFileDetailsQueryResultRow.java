/*
 * Holds one row of a query result as an inherited array of Serializable values, with one slot for
 * each constant of the query's AttributesEnum. The constructor sizes that array, and each typed
 * getter reads one slot through the inherited getAttributeValue and casts it to the Java type of
 * that column. The getter uses an index constant from the metadata block at the bottom of the
 * class. Each index constant has a NAME constant carrying the enum constant's declared identifier,
 * so a column can be found by position or by name. No method in this class writes a slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Result row for query ReportEnvironmentHistoryFileDetailsQuery.
 */

public class ReportEnvironmentHistoryFileDetailsQueryResultRow extends FlexDBQueryResultRow {

    /**
     * Public no-argument constructor, so a row can be built without arguments; it prepares storage
     * only and loads no values.
     */
    public ReportEnvironmentHistoryFileDetailsQueryResultRow() {
        // values() returns a new array holding every enum constant, so the row gets exactly one
        // slot per attribute: with N constants there are N slots, each null until something writes
        // it. Adding a constant to AttributesEnum grows the array with no change here, but typed
        // access still needs a new getter and a new INDEX and NAME pair.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    //-------------------------------------------------------------------------
    // PUBLIC METHODS
    //-------------------------------------------------------------------------

    /**
     * Gets attribute WorkflowExecutionId.
     *
     * @return attribute WorkflowExecutionId
     */
    public Long getWorkflowExecutionId() {
        // The cast is checked only at run time. A null slot casts to null without error. A value
        // of another type, an Integer for example, throws ClassCastException here and not where it
        // was stored. Every getter below behaves the same way.
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    /**
     * Gets attribute ProjectId.
     *
     * @return attribute ProjectId
     */
    public Long getProjectId() {
        // Returns a boxed Long, so a null slot comes back as null. Assigning the result to a
        // primitive long then throws NullPointerException when it is unboxed, so callers that may
        // see empty slots must test for null first.
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }

    /**
     * Gets attribute FolderId.
     *
     * @return attribute FolderId
     */
    public Long getFolderId() {
        // Same pattern as ProjectId: the index constant is resolved once at class initialization,
        // so this is a plain array read plus a cast on every call.
        return (Long)getAttributeValue(FOLDERID_INDEX);
    }

    /**
     * Gets attribute FolderName.
     *
     * @return attribute FolderName
     */
    public String getFolderName() {
        // A String cast rejects other CharSequence types such as StringBuilder. A null slot
        // returns null, so check it before calling methods on the result.
        return (String)getAttributeValue(FOLDERNAME_INDEX);
    }

    /**
     * Gets attribute FolderPath.
     *
     * @return attribute FolderPath
     */
    public String getFolderPath() {
        // Returned exactly as held in the slot, with no trimming or separator normalization. Two
        // paths that differ only in form therefore compare unequal with String.equals.
        return (String)getAttributeValue(FOLDERPATH_INDEX);
    }

    /**
     * Gets attribute ProjectName.
     *
     * @return attribute ProjectName
     */
    public String getProjectName() {
        return (String)getAttributeValue(PROJECTNAME_INDEX);
    }

    /**
     * Gets attribute ProjectVersionName.
     *
     * @return attribute ProjectVersionName
     */
    public String getProjectVersionName() {
        return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * Gets attribute ScmRevision.
     *
     * @return attribute ScmRevision
     */
    public String getScmRevision() {
        // Reads a slot separate from PoScmRevision below. Swapping the two index constants would
        // still compile, since both are int and both casts are String, but each getter would
        // return the other's data.
        return (String)getAttributeValue(SCMREVISION_INDEX);
    }

    /**
     * Gets attribute PoScmRevision.
     *
     * @return attribute PoScmRevision
     */
    public String getPoScmRevision() {
        return (String)getAttributeValue(POSCMREVISION_INDEX);
    }

    /**
     * Gets attribute WorkflowType.
     *
     * @return attribute WorkflowType
     */
    public String getWorkflowType() {
        return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
    }

    /**
     * Gets attribute WorkflowId.
     *
     * @return attribute WorkflowId
     */
    public Long getWorkflowId() {
        // WorkflowId is cast to Long while WorkflowVersion below is cast to String. Each getter's
        // cast must match the type the row holds in that slot, or the call fails at run time
        // rather than at compile time.
        return (Long)getAttributeValue(WORKFLOWID_INDEX);
    }

    /**
     * Gets attribute WorkflowName.
     *
     * @return attribute WorkflowName
     */
    public String getWorkflowName() {
        return (String)getAttributeValue(WORKFLOWNAME_INDEX);
    }

    /**
     * Gets attribute WorkflowVersion.
     *
     * @return attribute WorkflowVersion
     */
    public String getWorkflowVersion() {
        return (String)getAttributeValue(WORKFLOWVERSION_INDEX);
    }

    /**
     * Gets attribute EnvironmentName.
     *
     * @return attribute EnvironmentName
     */
    public String getEnvironmentName() {
        return (String)getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    /**
     * Gets attribute EnvironmentId.
     *
     * @return attribute EnvironmentId
     */
    public Long getEnvironmentId() {
        // EnvironmentId and EnvironmentName read separate slots, and nothing here checks that they
        // describe the same environment.
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }

    /**
     * Gets attribute InstanceName.
     *
     * @return attribute InstanceName
     */
    public String getInstanceName() {
        return (String)getAttributeValue(INSTANCENAME_INDEX);
    }

    /**
     * Gets attribute InstanceId.
     *
     * @return attribute InstanceId
     */
    public Long getInstanceId() {
        // InstanceId follows the same Long pattern as the other id getters, with null handling
        // left to the caller.
        return (Long)getAttributeValue(INSTANCEID_INDEX);
    }

    /**
     * Gets attribute ExecutionStatus.
     *
     * @return attribute ExecutionStatus
     */
    public String getExecutionStatus() {
        // Status comes back as raw text with no mapping to an enum, so callers compare strings and
        // must match their case exactly.
        return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
    }

    /**
     * Gets attribute RequestedOn.
     *
     * @return attribute RequestedOn
     */
    public Timestamp getRequestedOn() {
        // Cast to java.sql.Timestamp, not java.util.Date. A plain Date held in this slot would
        // fail the cast, although the returned Timestamp can be passed wherever a Date is
        // accepted.
        return (Timestamp)getAttributeValue(REQUESTEDON_INDEX);
    }

    /**
     * Gets attribute RequestedBy.
     *
     * @return attribute RequestedBy
     */
    public String getRequestedBy() {
        return (String)getAttributeValue(REQUESTEDBY_INDEX);
    }

    /**
     * Gets attribute StartTime.
     *
     * @return attribute StartTime
     */
    public Timestamp getStartTime() {
        // StartTime and EndTime are read independently. Nothing checks their order, and if either
        // slot holds null any duration arithmetic needs a null check first.
        return (Timestamp)getAttributeValue(STARTTIME_INDEX);
    }

    /**
     * Gets attribute EndTime.
     *
     * @return attribute EndTime
     */
    public Timestamp getEndTime() {
        return (Timestamp)getAttributeValue(ENDTIME_INDEX);
    }

    /**
     * Gets attribute FlexField1.
     *
     * @return attribute FlexField1
     */
    public String getFlexField1() {
        // The ten FlexField getters differ only in the index constant they read. Every one casts
        // to String, so the slot must hold text or the call throws ClassCastException.
        return (String)getAttributeValue(FLEXFIELD1_INDEX);
    }

    /**
     * Gets attribute FlexField2.
     *
     * @return attribute FlexField2
     */
    public String getFlexField2() {
        return (String)getAttributeValue(FLEXFIELD2_INDEX);
    }

    /**
     * Gets attribute FlexField3.
     *
     * @return attribute FlexField3
     */
    public String getFlexField3() {
        return (String)getAttributeValue(FLEXFIELD3_INDEX);
    }

    /**
     * Gets attribute FlexField4.
     *
     * @return attribute FlexField4
     */
    public String getFlexField4() {
        return (String)getAttributeValue(FLEXFIELD4_INDEX);
    }

    /**
     * Gets attribute FlexField5.
     *
     * @return attribute FlexField5
     */
    public String getFlexField5() {
        return (String)getAttributeValue(FLEXFIELD5_INDEX);
    }

    /**
     * Gets attribute FlexField6.
     *
     * @return attribute FlexField6
     */
    public String getFlexField6() {
        return (String)getAttributeValue(FLEXFIELD6_INDEX);
    }

    /**
     * Gets attribute FlexField7.
     *
     * @return attribute FlexField7
     */
    public String getFlexField7() {
        return (String)getAttributeValue(FLEXFIELD7_INDEX);
    }

    /**
     * Gets attribute FlexField8.
     *
     * @return attribute FlexField8
     */
    public String getFlexField8() {
        return (String)getAttributeValue(FLEXFIELD8_INDEX);
    }

    /**
     * Gets attribute FlexField9.
     *
     * @return attribute FlexField9
     */
    public String getFlexField9() {
        return (String)getAttributeValue(FLEXFIELD9_INDEX);
    }

    /**
     * Gets attribute FlexField10.
     *
     * @return attribute FlexField10
     */
    public String getFlexField10() {
        return (String)getAttributeValue(FLEXFIELD10_INDEX);
    }

    /**
     * Gets attribute ProjectVersionId.
     *
     * @return attribute ProjectVersionId
     */
    public Long getProjectVersionId() {
        // Placed after the flex fields, matching the order of the constants below. Getter position
        // has no effect, because each read goes through its own index constant.
        return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    /**
     * Gets attribute BuildFlexField1.
     *
     * @return attribute BuildFlexField1
     */
    public String getBuildFlexField1() {
        // A second series of ten, with indices of their own. BUILDFLEXFIELDn_INDEX and
        // FLEXFIELDn_INDEX are easy to confuse, and since both casts are String a mix-up compiles
        // and runs silently.
        return (String)getAttributeValue(BUILDFLEXFIELD1_INDEX);
    }

    /**
     * Gets attribute BuildFlexField2.
     *
     * @return attribute BuildFlexField2
     */
    public String getBuildFlexField2() {
        return (String)getAttributeValue(BUILDFLEXFIELD2_INDEX);
    }

    /**
     * Gets attribute BuildFlexField3.
     *
     * @return attribute BuildFlexField3
     */
    public String getBuildFlexField3() {
        return (String)getAttributeValue(BUILDFLEXFIELD3_INDEX);
    }

    /**
     * Gets attribute BuildFlexField4.
     *
     * @return attribute BuildFlexField4
     */
    public String getBuildFlexField4() {
        return (String)getAttributeValue(BUILDFLEXFIELD4_INDEX);
    }

    /**
     * Gets attribute BuildFlexField5.
     *
     * @return attribute BuildFlexField5
     */
    public String getBuildFlexField5() {
        return (String)getAttributeValue(BUILDFLEXFIELD5_INDEX);
    }

    /**
     * Gets attribute BuildFlexField6.
     *
     * @return attribute BuildFlexField6
     */
    public String getBuildFlexField6() {
        return (String)getAttributeValue(BUILDFLEXFIELD6_INDEX);
    }

    /**
     * Gets attribute BuildFlexField7.
     *
     * @return attribute BuildFlexField7
     */
    public String getBuildFlexField7() {
        return (String)getAttributeValue(BUILDFLEXFIELD7_INDEX);
    }

    /**
     * Gets attribute BuildFlexField8.
     *
     * @return attribute BuildFlexField8
     */
    public String getBuildFlexField8() {
        return (String)getAttributeValue(BUILDFLEXFIELD8_INDEX);
    }

    /**
     * Gets attribute BuildFlexField9.
     *
     * @return attribute BuildFlexField9
     */
    public String getBuildFlexField9() {
        return (String)getAttributeValue(BUILDFLEXFIELD9_INDEX);
    }

    /**
     * Gets attribute BuildFlexField10.
     *
     * @return attribute BuildFlexField10
     */
    public String getBuildFlexField10() {
        return (String)getAttributeValue(BUILDFLEXFIELD10_INDEX);
    }

    /**
     * Gets attribute PackageName.
     *
     * @return attribute PackageName
     */
    public String getPackageName() {
        return (String)getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * Gets attribute PackageCreatedBy.
     *
     * @return attribute PackageCreatedBy
     */
    public String getPackageCreatedBy() {
        return (String)getAttributeValue(PACKAGECREATEDBY_INDEX);
    }

    /**
     * Gets attribute PackageCreatedOn.
     *
     * @return attribute PackageCreatedOn
     */
    public Timestamp getPackageCreatedOn() {
        // Each package created or updated pair couples a String user slot with a Timestamp slot.
        // Because the casts differ, the two values cannot share one getter.
        return (Timestamp)getAttributeValue(PACKAGECREATEDON_INDEX);
    }

    /**
     * Gets attribute PackageUpdatedBy.
     *
     * @return attribute PackageUpdatedBy
     */
    public String getPackageUpdatedBy() {
        return (String)getAttributeValue(PACKAGEUPDATEDBY_INDEX);
    }

    /**
     * Gets attribute PackageUpdatedOn.
     *
     * @return attribute PackageUpdatedOn
     */
    public Timestamp getPackageUpdatedOn() {
        return (Timestamp)getAttributeValue(PACKAGEUPDATEDON_INDEX);
    }

    /**
     * Gets attribute SequenceNumber.
     *
     * @return attribute SequenceNumber
     */
    public Integer getSequenceNumber() {
        // The only getter that casts to Integer. A Long in this slot would throw
        // ClassCastException, so the value must be held as Integer; widening to long is left to
        // the caller.
        return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    /**
     * Gets attribute ObjectPath.
     *
     * @return attribute ObjectPath
     */
    public String getObjectPath() {
        return (String)getAttributeValue(OBJECTPATH_INDEX);
    }

    /**
     * Gets attribute ObjectType.
     *
     * @return attribute ObjectType
     */
    public String getObjectType() {
        return (String)getAttributeValue(OBJECTTYPE_INDEX);
    }

    /**
     * Gets attribute SubComponentName.
     *
     * @return attribute SubComponentName
     */
    public String getSubComponentName() {
        return (String)getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }

    /**
     * Gets attribute SubComponentType.
     *
     * @return attribute SubComponentType
     */
    public String getSubComponentType() {
        return (String)getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }

    /**
     * Gets attribute Destructive.
     *
     * @return attribute Destructive
     */
    public String getDestructive() {
        // Returned as a String, not a Boolean, like PartialDeployments, AllFilesRequested and
        // Force below. Any comparison or parsing of the text is done by callers.
        return (String)getAttributeValue(DESTRUCTIVE_INDEX);
    }

    /**
     * Gets attribute PartialDeployments.
     *
     * @return attribute PartialDeployments
     */
    public String getPartialDeployments() {
        return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    /**
     * Gets attribute AllFilesRequested.
     *
     * @return attribute AllFilesRequested
     */
    public String getAllFilesRequested() {
        return (String)getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    /**
     * Gets attribute RelDefinitionId.
     *
     * @return attribute RelDefinitionId
     */
    public Long getRelDefinitionId() {
        return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
    }

    /**
     * Gets attribute RelSnapshotId.
     *
     * @return attribute RelSnapshotId
     */
    public Long getRelSnapshotId() {
        // RelSnapshotId is a Long slot, while RelSnapshot further down is a String slot. The names
        // differ only by the Id suffix, so picking the wrong constant compiles but fails at the
        // cast.
        return (Long)getAttributeValue(RELSNAPSHOTID_INDEX);
    }

    /**
     * Gets attribute RelName.
     *
     * @return attribute RelName
     */
    public String getRelName() {
        return (String)getAttributeValue(RELNAME_INDEX);
    }

    /**
     * Gets attribute RelStatus.
     *
     * @return attribute RelStatus
     */
    public String getRelStatus() {
        return (String)getAttributeValue(RELSTATUS_INDEX);
    }

    /**
     * Gets attribute PipelineName.
     *
     * @return attribute PipelineName
     */
    public String getPipelineName() {
        return (String)getAttributeValue(PIPELINENAME_INDEX);
    }

    /**
     * Gets attribute RelSnapshot.
     *
     * @return attribute RelSnapshot
     */
    public String getRelSnapshot() {
        return (String)getAttributeValue(RELSNAPSHOT_INDEX);
    }

    /**
     * Gets attribute SnapshotSubmittedBy.
     *
     * @return attribute SnapshotSubmittedBy
     */
    public String getSnapshotSubmittedBy() {
        return (String)getAttributeValue(SNAPSHOTSUBMITTEDBY_INDEX);
    }

    /**
     * Gets attribute StageExecId.
     *
     * @return attribute StageExecId
     */
    public Long getStageExecId() {
        // Another Long id read from its own slot, subject to the same null unboxing rule as the id
        // getters above.
        return (Long)getAttributeValue(STAGEEXECID_INDEX);
    }

    /**
     * Gets attribute WorkflowRequestId.
     *
     * @return attribute WorkflowRequestId
     */
    public Long getWorkflowRequestId() {
        return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
     * Gets attribute Force.
     *
     * @return attribute Force
     */
    public String getForce() {
        return (String)getAttributeValue(FORCE_INDEX);
    }

    /**
     * Gets attribute FolderRequestId.
     *
     * @return attribute FolderRequestId
     */
    public Long getFolderRequestId() {
        // FolderRequestId and WorkflowRequestId above are separate Long slots with nothing linking
        // them here.
        return (Long)getAttributeValue(FOLDERREQUESTID_INDEX);
    }

    /**
     * Gets attribute PkgStatus.
     *
     * @return attribute PkgStatus
     */
    public String getPkgStatus() {
        return (String)getAttributeValue(PKGSTATUS_INDEX);
    }

    /**
     * Gets attribute WorkItemIds.
     *
     * @return attribute WorkItemIds
     */
    public String getWorkItemIds() {
        // Returns a single String; no splitting or parsing is done here.
        return (String)getAttributeValue(WORKITEMIDS_INDEX);
    }

    /**
     * Gets attribute CmsTicketIds.
     *
     * @return attribute CmsTicketIds
     */
    public String getCmsTicketIds() {
        return (String)getAttributeValue(CMSTICKETIDS_INDEX);
    }

    /**
     * Gets attribute ApprovedByUsernames.
     *
     * @return attribute ApprovedByUsernames
     */
    public String getApprovedByUsernames() {
        return (String)getAttributeValue(APPROVEDBYUSERNAMES_INDEX);
    }

    /**
     * Gets attribute StreamName.
     *
     * @return attribute StreamName
     */
    public String getStreamName() {
        return (String)getAttributeValue(STREAMNAME_INDEX);
    }

    /**
     * Gets attribute CommitUser.
     *
     * @return attribute CommitUser
     */
    public String getCommitUser() {
        // Last getter. A new attribute needs one like it, plus an INDEX and NAME pair below, to be
        // read with a type.
        return (String)getAttributeValue(COMMITUSER_INDEX);
    }

    //-------------------------------------------------------------------------
    // Query attribute metadata
    //-------------------------------------------------------------------------

    public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
    /**
     * The index constant paired with this name, declared just above, takes its value from
     * attributeIndex(), so each getter reads whatever slot the enum assigns rather than a number
     * fixed in this class. name() returns the constant's identifier exactly as declared, so this
     * field equals "WorkflowExecutionId".
     */
    public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
    /**
     * These static finals are set when the class is initialized, before any constructor runs. The
     * getters above therefore see their values even though the constants are declared later in the
     * file.
     */
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    /**
     * Each of these fields is set from a method call, so none is a compile-time constant. Other
     * classes read them at run time, which means a change to the enum takes effect without
     * recompiling those classes. For the same reason they cannot be used as switch case labels.
     */
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
    public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();
    public static final int FOLDERNAME_INDEX = AttributesEnum.FolderName.attributeIndex();
    public static final String FOLDERNAME_NAME = AttributesEnum.FolderName.name();
    public static final int FOLDERPATH_INDEX = AttributesEnum.FolderPath.attributeIndex();
    public static final String FOLDERPATH_NAME = AttributesEnum.FolderPath.name();
    public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
    public static final int PROJECTVERSIONNAME_INDEX = AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    public static final int SCMREVISION_INDEX = AttributesEnum.ScmRevision.attributeIndex();
    public static final String SCMREVISION_NAME = AttributesEnum.ScmRevision.name();
    public static final int POSCMREVISION_INDEX = AttributesEnum.PoScmRevision.attributeIndex();
    public static final String POSCMREVISION_NAME = AttributesEnum.PoScmRevision.name();
    public static final int WORKFLOWTYPE_INDEX = AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME = AttributesEnum.WorkflowType.name();
    public static final int WORKFLOWID_INDEX = AttributesEnum.WorkflowId.attributeIndex();
    public static final String WORKFLOWID_NAME = AttributesEnum.WorkflowId.name();
    public static final int WORKFLOWNAME_INDEX = AttributesEnum.WorkflowName.attributeIndex();
    public static final String WORKFLOWNAME_NAME = AttributesEnum.WorkflowName.name();
    public static final int WORKFLOWVERSION_INDEX = AttributesEnum.WorkflowVersion.attributeIndex();
    public static final String WORKFLOWVERSION_NAME = AttributesEnum.WorkflowVersion.name();
    public static final int ENVIRONMENTNAME_INDEX = AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = AttributesEnum.EnvironmentName.name();
    public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public static final int INSTANCENAME_INDEX = AttributesEnum.InstanceName.attributeIndex();
    public static final String INSTANCENAME_NAME = AttributesEnum.InstanceName.name();
    public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
    public static final int EXECUTIONSTATUS_INDEX = AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = AttributesEnum.ExecutionStatus.name();
    public static final int REQUESTEDON_INDEX = AttributesEnum.RequestedOn.attributeIndex();
    public static final String REQUESTEDON_NAME = AttributesEnum.RequestedOn.name();
    public static final int REQUESTEDBY_INDEX = AttributesEnum.RequestedBy.attributeIndex();
    public static final String REQUESTEDBY_NAME = AttributesEnum.RequestedBy.name();
    public static final int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = AttributesEnum.StartTime.name();
    public static final int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = AttributesEnum.EndTime.name();
    public static final int FLEXFIELD1_INDEX = AttributesEnum.FlexField1.attributeIndex();
    public static final String FLEXFIELD1_NAME = AttributesEnum.FlexField1.name();
    public static final int FLEXFIELD2_INDEX = AttributesEnum.FlexField2.attributeIndex();
    public static final String FLEXFIELD2_NAME = AttributesEnum.FlexField2.name();
    public static final int FLEXFIELD3_INDEX = AttributesEnum.FlexField3.attributeIndex();
    public static final String FLEXFIELD3_NAME = AttributesEnum.FlexField3.name();
    public static final int FLEXFIELD4_INDEX = AttributesEnum.FlexField4.attributeIndex();
    public static final String FLEXFIELD4_NAME = AttributesEnum.FlexField4.name();
    public static final int FLEXFIELD5_INDEX = AttributesEnum.FlexField5.attributeIndex();
    public static final String FLEXFIELD5_NAME = AttributesEnum.FlexField5.name();
    public static final int FLEXFIELD6_INDEX = AttributesEnum.FlexField6.attributeIndex();
    public static final String FLEXFIELD6_NAME = AttributesEnum.FlexField6.name();
    public static final int FLEXFIELD7_INDEX = AttributesEnum.FlexField7.attributeIndex();
    public static final String FLEXFIELD7_NAME = AttributesEnum.FlexField7.name();
    public static final int FLEXFIELD8_INDEX = AttributesEnum.FlexField8.attributeIndex();
    public static final String FLEXFIELD8_NAME = AttributesEnum.FlexField8.name();
    public static final int FLEXFIELD9_INDEX = AttributesEnum.FlexField9.attributeIndex();
    public static final String FLEXFIELD9_NAME = AttributesEnum.FlexField9.name();
    public static final int FLEXFIELD10_INDEX = AttributesEnum.FlexField10.attributeIndex();
    public static final String FLEXFIELD10_NAME = AttributesEnum.FlexField10.name();
    /**
     * ProjectVersionId sits after the flex fields here too. The order of these declarations does
     * not affect slot positions, which come only from attributeIndex().
     */
    public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    /**
     * Build flex constants are a separate group from FLEXFIELDn above, with their own indices and
     * their own names such as "BuildFlexField1".
     */
    public static final int BUILDFLEXFIELD1_INDEX = AttributesEnum.BuildFlexField1.attributeIndex();
    public static final String BUILDFLEXFIELD1_NAME = AttributesEnum.BuildFlexField1.name();
    public static final int BUILDFLEXFIELD2_INDEX = AttributesEnum.BuildFlexField2.attributeIndex();
    public static final String BUILDFLEXFIELD2_NAME = AttributesEnum.BuildFlexField2.name();
    public static final int BUILDFLEXFIELD3_INDEX = AttributesEnum.BuildFlexField3.attributeIndex();
    public static final String BUILDFLEXFIELD3_NAME = AttributesEnum.BuildFlexField3.name();
    public static final int BUILDFLEXFIELD4_INDEX = AttributesEnum.BuildFlexField4.attributeIndex();
    public static final String BUILDFLEXFIELD4_NAME = AttributesEnum.BuildFlexField4.name();
    public static final int BUILDFLEXFIELD5_INDEX = AttributesEnum.BuildFlexField5.attributeIndex();
    public static final String BUILDFLEXFIELD5_NAME = AttributesEnum.BuildFlexField5.name();
    public static final int BUILDFLEXFIELD6_INDEX = AttributesEnum.BuildFlexField6.attributeIndex();
    public static final String BUILDFLEXFIELD6_NAME = AttributesEnum.BuildFlexField6.name();
    public static final int BUILDFLEXFIELD7_INDEX = AttributesEnum.BuildFlexField7.attributeIndex();
    public static final String BUILDFLEXFIELD7_NAME = AttributesEnum.BuildFlexField7.name();
    public static final int BUILDFLEXFIELD8_INDEX = AttributesEnum.BuildFlexField8.attributeIndex();
    public static final String BUILDFLEXFIELD8_NAME = AttributesEnum.BuildFlexField8.name();
    public static final int BUILDFLEXFIELD9_INDEX = AttributesEnum.BuildFlexField9.attributeIndex();
    public static final String BUILDFLEXFIELD9_NAME = AttributesEnum.BuildFlexField9.name();
    public static final int BUILDFLEXFIELD10_INDEX = AttributesEnum.BuildFlexField10.attributeIndex();
    public static final String BUILDFLEXFIELD10_NAME = AttributesEnum.BuildFlexField10.name();
    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int PACKAGECREATEDBY_INDEX = AttributesEnum.PackageCreatedBy.attributeIndex();
    public static final String PACKAGECREATEDBY_NAME = AttributesEnum.PackageCreatedBy.name();
    public static final int PACKAGECREATEDON_INDEX = AttributesEnum.PackageCreatedOn.attributeIndex();
    public static final String PACKAGECREATEDON_NAME = AttributesEnum.PackageCreatedOn.name();
    public static final int PACKAGEUPDATEDBY_INDEX = AttributesEnum.PackageUpdatedBy.attributeIndex();
    public static final String PACKAGEUPDATEDBY_NAME = AttributesEnum.PackageUpdatedBy.name();
    public static final int PACKAGEUPDATEDON_INDEX = AttributesEnum.PackageUpdatedOn.attributeIndex();
    public static final String PACKAGEUPDATEDON_NAME = AttributesEnum.PackageUpdatedOn.name();
    /**
     * name() returns "SequenceNumber" here. A caller holding only a column name can match it
     * against these strings and then use the paired INDEX.
     */
    public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
    public static final int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
    public static final int OBJECTTYPE_INDEX = AttributesEnum.ObjectType.attributeIndex();
    public static final String OBJECTTYPE_NAME = AttributesEnum.ObjectType.name();
    public static final int SUBCOMPONENTNAME_INDEX = AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = AttributesEnum.SubComponentName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = AttributesEnum.SubComponentType.name();
    public static final int DESTRUCTIVE_INDEX = AttributesEnum.Destructive.attributeIndex();
    public static final String DESTRUCTIVE_NAME = AttributesEnum.Destructive.name();
    public static final int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
    public static final String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();
    public static final int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();
    public static final int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
    public static final int RELSNAPSHOTID_INDEX = AttributesEnum.RelSnapshotId.attributeIndex();
    public static final String RELSNAPSHOTID_NAME = AttributesEnum.RelSnapshotId.name();
    public static final int RELNAME_INDEX = AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = AttributesEnum.RelName.name();
    public static final int RELSTATUS_INDEX = AttributesEnum.RelStatus.attributeIndex();
    public static final String RELSTATUS_NAME = AttributesEnum.RelStatus.name();
    public static final int PIPELINENAME_INDEX = AttributesEnum.PipelineName.attributeIndex();
    public static final String PIPELINENAME_NAME = AttributesEnum.PipelineName.name();
    public static final int RELSNAPSHOT_INDEX = AttributesEnum.RelSnapshot.attributeIndex();
    public static final String RELSNAPSHOT_NAME = AttributesEnum.RelSnapshot.name();
    public static final int SNAPSHOTSUBMITTEDBY_INDEX = AttributesEnum.SnapshotSubmittedBy.attributeIndex();
    public static final String SNAPSHOTSUBMITTEDBY_NAME = AttributesEnum.SnapshotSubmittedBy.name();
    public static final int STAGEEXECID_INDEX = AttributesEnum.StageExecId.attributeIndex();
    public static final String STAGEEXECID_NAME = AttributesEnum.StageExecId.name();
    public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
    /**
     * Force is one of the String-typed attributes. The NAME constant holds its identifier, not its
     * value.
     */
    public static final int FORCE_INDEX = AttributesEnum.Force.attributeIndex();
    public static final String FORCE_NAME = AttributesEnum.Force.name();
    public static final int FOLDERREQUESTID_INDEX = AttributesEnum.FolderRequestId.attributeIndex();
    public static final String FOLDERREQUESTID_NAME = AttributesEnum.FolderRequestId.name();
    public static final int PKGSTATUS_INDEX = AttributesEnum.PkgStatus.attributeIndex();
    public static final String PKGSTATUS_NAME = AttributesEnum.PkgStatus.name();
    public static final int WORKITEMIDS_INDEX = AttributesEnum.WorkItemIds.attributeIndex();
    public static final String WORKITEMIDS_NAME = AttributesEnum.WorkItemIds.name();
    public static final int CMSTICKETIDS_INDEX = AttributesEnum.CmsTicketIds.attributeIndex();
    public static final String CMSTICKETIDS_NAME = AttributesEnum.CmsTicketIds.name();
    public static final int APPROVEDBYUSERNAMES_INDEX = AttributesEnum.ApprovedByUsernames.attributeIndex();
    public static final String APPROVEDBYUSERNAMES_NAME = AttributesEnum.ApprovedByUsernames.name();
    public static final int STREAMNAME_INDEX = AttributesEnum.StreamName.attributeIndex();
    public static final String STREAMNAME_NAME = AttributesEnum.StreamName.name();
    /**
     * Last index constant; it must correspond to the final getter above, which reads the slot
     * through it.
     */
    public static final int COMMITUSER_INDEX = AttributesEnum.CommitUser.attributeIndex();
    /**
     * The last NAME constant; every attribute read by a getter has both an INDEX and a NAME field
     * in this block.
     */
    public static final String COMMITUSER_NAME = AttributesEnum.CommitUser.name();
}
