/*
 * Gives typed access to one row of the environment-state report query, storing each column value
 * in an array slot whose position comes from ReportEnvironmentStateQuery.AttributesEnum. When the
 * class initializes, each index constant and name constant is read from that enum, so the enum
 * alone decides slot positions and attribute names. The constructor sets the inherited mValues
 * field to a Serializable array with one slot per enum constant. Filling those slots is left to
 * the base class and its callers. Each getter passes its index constant to getAttributeValue and
 * casts the result to Long, String or Timestamp, so the object stored in a slot must match the
 * getter's declared type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Query-specific result row.
 */
public class ReportEnvironmentStateQueryResultRow extends FlexDBQueryResultRow {

 // Index and name constants.
    public static final int  WORKFLOWEXECUTIONID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    /**
     * These index constants are set by calling attributeIndex() during class initialization, so
     * they are not compile-time constant expressions. Java therefore does not inline them into
     * other classes, and a recompiled enum takes effect without recompiling callers. It also means
     * they cannot be used as case labels in a switch statement.
     */
    public static final int  FOLDERID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FolderId.attributeIndex();
    public static final int  PROJECTID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final int  PROJECTNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ProjectName.attributeIndex();
    /**
     * The project attributes split by type: ProjectId and ProjectVersionId (further down) are read
     * as Long, while ProjectName and ProjectVersionName are read as String. Reading a name slot
     * through an Id index, or the reverse, fails at the getter's cast.
     */
    public static final int  PROJECTVERSIONNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ProjectVersionName.attributeIndex();

    /**
     * ScmRevision and AllFilesRequested are both read back as String, whatever kind of value the
     * query produces for them.
     */
    public static final int  SCMREVISION_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ScmRevision.attributeIndex();
    public static final int  ALLFILESREQUESTED_INDEX = ReportEnvironmentStateQuery.AttributesEnum.AllFilesRequested.attributeIndex();

    /**
     * The EnvironmentId/EnvironmentName and InstanceId/InstanceName pairs follow the same rule:
     * the Id slots must hold Long objects and the Name slots String objects, or the matching
     * getter throws ClassCastException.
     */
    public static final int  ENVIRONMENTID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final int  ENVIRONMENTNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final int  INSTANCEID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final int  INSTANCENAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.InstanceName.attributeIndex();
    public static final int  EXECUTIONSTATUS_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final int  PROJECTWORKFLOWTYPE_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ProjectWorkflowType.attributeIndex();
    /**
     * StartTime, EndTime and RequestedOn are the only attributes read as java.sql.Timestamp.
     */
    public static final int  STARTTIME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.StartTime.attributeIndex();
    public static final int  ENDTIME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.EndTime.attributeIndex();
    public static final int  REQUESTEDBY_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RequestedBy.attributeIndex();
    public static final int  REQUESTEDON_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RequestedOn.attributeIndex();
    /**
     * FlexField1 to FlexField10 are ten separate slots, each with its own enum constant. They are
     * distinct from the BuildFlexField slots below, so FLEXFIELD3_INDEX and BUILDFLEXFIELD3_INDEX
     * name different columns even though the suffix matches.
     */
    public static final int  FLEXFIELD1_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField1.attributeIndex();
    public static final int  FLEXFIELD2_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField2.attributeIndex();
    public static final int  FLEXFIELD3_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField3.attributeIndex();
    public static final int  FLEXFIELD4_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField4.attributeIndex();
    public static final int  FLEXFIELD5_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField5.attributeIndex();
    public static final int  FLEXFIELD6_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField6.attributeIndex();
    public static final int  FLEXFIELD7_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField7.attributeIndex();
    public static final int  FLEXFIELD8_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField8.attributeIndex();
    public static final int  FLEXFIELD9_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField9.attributeIndex();
    public static final int  FLEXFIELD10_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FlexField10.attributeIndex();
    /**
     * The BuildFlexField group repeats the FlexField pattern with its own ten enum constants. A
     * new column in either group needs a new enum constant, a new index constant, a new name
     * constant and a new getter here. Nothing in this class derives them automatically.
     */
    public static final int  BUILDFLEXFIELD1_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField1.attributeIndex();
    public static final int  BUILDFLEXFIELD2_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField2.attributeIndex();
    public static final int  BUILDFLEXFIELD3_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField3.attributeIndex();
    public static final int  BUILDFLEXFIELD4_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField4.attributeIndex();
    public static final int  BUILDFLEXFIELD5_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField5.attributeIndex();
    public static final int  BUILDFLEXFIELD6_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField6.attributeIndex();
    public static final int  BUILDFLEXFIELD7_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField7.attributeIndex();
    public static final int  BUILDFLEXFIELD8_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField8.attributeIndex();
    public static final int  BUILDFLEXFIELD9_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField9.attributeIndex();
    public static final int  BUILDFLEXFIELD10_INDEX = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField10.attributeIndex();

    /**
     * PackageName, ObjectPath, ObjectType, SubComponentName, SubComponentType and
     * PartialDeployments are all read as String, including PartialDeployments, whose getter does
     * not turn the stored text into a number or flag.
     */
    public static final int  PACKAGENAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.PackageName.attributeIndex();
    public static final int  OBJECTPATH_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final int  OBJECTTYPE_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ObjectType.attributeIndex();
    public static final int  SUBCOMPONENTNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.SubComponentName.attributeIndex();
    public static final int  SUBCOMPONENTTYPE_INDEX = ReportEnvironmentStateQuery.AttributesEnum.SubComponentType.attributeIndex();
    public static final int  PARTIALDEPLOYMENTS_INDEX = ReportEnvironmentStateQuery.AttributesEnum.PartialDeployments.attributeIndex();

    /**
     * FolderName belongs with FolderId from the first group: each is looked up through its own
     * enum constant, so the two can sit anywhere in the value array, independent of each other.
     */
    public static final int  FOLDERNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.FolderName.attributeIndex();
    /**
     * Within the release group, only RelDefinitionId is read as Long. RelName, RelStatus,
     * PipelineName, RelSnapshot and SnapshotSubmittedBy are all String slots.
     */
    public static final int  RELDEFINITIONID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final int  RELNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RelName.attributeIndex();
    public static final int  RELSTATUS_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RelStatus.attributeIndex();
    public static final int  PIPELINENAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.PipelineName.attributeIndex();
    public static final int  RELSNAPSHOT_INDEX = ReportEnvironmentStateQuery.AttributesEnum.RelSnapshot.attributeIndex();
    public static final int  SNAPSHOTSUBMITTEDBY_INDEX = ReportEnvironmentStateQuery.AttributesEnum.SnapshotSubmittedBy.attributeIndex();

    /**
     * WorkflowRequestId, PipelineStageExecId and ProjectVersionId are read as Long.
     * ExternalTicket, StreamName and CommitUser are read as String.
     */
    public static final int  WORKFLOWREQUESTID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final int  PIPELINESTAGEEXECID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final int  EXTERNALTICKET_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ExternalTicket.attributeIndex();
    public static final int  PROJECTVERSIONID_INDEX = ReportEnvironmentStateQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final int  STREAMNAME_INDEX = ReportEnvironmentStateQuery.AttributesEnum.StreamName.attributeIndex();
    public static final int  COMMITUSER_INDEX = ReportEnvironmentStateQuery.AttributesEnum.CommitUser.attributeIndex();
    
    
    /**
     * Enum.name() returns the constant's declared identifier exactly as written. For example,
     * WORKFLOWEXECUTIONID_NAME holds "WorkflowExecutionId" and FLEXFIELD1_NAME holds "FlexField1".
     * Renaming an enum constant therefore changes these strings and breaks any lookup keyed on the
     * old text.
     */
    public static final String WORKFLOWEXECUTIONID_NAME = ReportEnvironmentStateQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final String FOLDERID_NAME = ReportEnvironmentStateQuery.AttributesEnum.FolderId.name();
    public static final String PROJECTID_NAME = ReportEnvironmentStateQuery.AttributesEnum.ProjectId.name();
    public static final String PROJECTNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.ProjectName.name();
    public static final String PROJECTVERSIONNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.ProjectVersionName.name();

    public static final String SCMREVISION_NAME = ReportEnvironmentStateQuery.AttributesEnum.ScmRevision.name();
    public static final String ALLFILESREQUESTED_NAME = ReportEnvironmentStateQuery.AttributesEnum.AllFilesRequested.name();

    public static final String ENVIRONMENTID_NAME = ReportEnvironmentStateQuery.AttributesEnum.EnvironmentId.name();
    public static final String ENVIRONMENTNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.EnvironmentName.name();
    public static final String INSTANCEID_NAME = ReportEnvironmentStateQuery.AttributesEnum.InstanceId.name();
    public static final String INSTANCENAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.InstanceName.name();
    public static final String EXECUTIONSTATUS_NAME = ReportEnvironmentStateQuery.AttributesEnum.ExecutionStatus.name();
    public static final String PROJECTWORKFLOWTYPE_NAME = ReportEnvironmentStateQuery.AttributesEnum.ProjectWorkflowType.name();
    public static final String STARTTIME_NAME = ReportEnvironmentStateQuery.AttributesEnum.StartTime.name();
    public static final String ENDTIME_NAME = ReportEnvironmentStateQuery.AttributesEnum.EndTime.name();
    public static final String REQUESTEDBY_NAME = ReportEnvironmentStateQuery.AttributesEnum.RequestedBy.name();
    public static final String REQUESTEDON_NAME = ReportEnvironmentStateQuery.AttributesEnum.RequestedOn.name();
    /**
     * Name constants keep the mixed case of the enum identifiers, while the Java constant names
     * are upper case. FLEXFIELD10_NAME is "FlexField10", not "FLEXFIELD10", so code comparing
     * these names must match case exactly.
     */
    public static final String FLEXFIELD1_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField1.name();
    public static final String FLEXFIELD2_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField2.name();
    public static final String FLEXFIELD3_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField3.name();
    public static final String FLEXFIELD4_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField4.name();
    public static final String FLEXFIELD5_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField5.name();
    public static final String FLEXFIELD6_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField6.name();
    public static final String FLEXFIELD7_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField7.name();
    public static final String FLEXFIELD8_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField8.name();
    public static final String FLEXFIELD9_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField9.name();
    public static final String FLEXFIELD10_NAME = ReportEnvironmentStateQuery.AttributesEnum.FlexField10.name();
    public static final String BUILDFLEXFIELD1_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField1.name();
    public static final String BUILDFLEXFIELD2_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField2.name();
    public static final String BUILDFLEXFIELD3_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField3.name();
    public static final String BUILDFLEXFIELD4_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField4.name();
    public static final String BUILDFLEXFIELD5_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField5.name();
    public static final String BUILDFLEXFIELD6_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField6.name();
    public static final String BUILDFLEXFIELD7_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField7.name();
    public static final String BUILDFLEXFIELD8_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField8.name();
    public static final String BUILDFLEXFIELD9_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField9.name();
    public static final String BUILDFLEXFIELD10_NAME = ReportEnvironmentStateQuery.AttributesEnum.BuildFlexField10.name();

    /**
     * Like the index constants, the name constants are computed at class initialization rather
     * than written as literals. They therefore cannot be used where Java requires a constant
     * expression, such as an annotation value or a switch case label.
     */
    public static final String PACKAGENAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.PackageName.name();
    public static final String OBJECTPATH_NAME = ReportEnvironmentStateQuery.AttributesEnum.ObjectPath.name();
    public static final String OBJECTTYPE_NAME = ReportEnvironmentStateQuery.AttributesEnum.ObjectType.name();
    public static final String SUBCOMPONENTNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.SubComponentName.name();
    public static final String SUBCOMPONENTTYPE_NAME = ReportEnvironmentStateQuery.AttributesEnum.SubComponentType.name();
    public static final String PARTIALDEPLOYMENTS_NAME = ReportEnvironmentStateQuery.AttributesEnum.PartialDeployments.name();

    public static final String FOLDERNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.FolderName.name();
    public static final String RELDEFINITIONID_NAME = ReportEnvironmentStateQuery.AttributesEnum.RelDefinitionId.name();
    public static final String RELNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.RelName.name();
    public static final String RELSTATUS_NAME = ReportEnvironmentStateQuery.AttributesEnum.RelStatus.name();
    public static final String PIPELINENAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.PipelineName.name();
    public static final String RELSNAPSHOT_NAME = ReportEnvironmentStateQuery.AttributesEnum.RelSnapshot.name();
    public static final String SNAPSHOTSUBMITTEDBY_NAME = ReportEnvironmentStateQuery.AttributesEnum.SnapshotSubmittedBy.name();

    public static final String WORKFLOWREQUESTID_NAME = ReportEnvironmentStateQuery.AttributesEnum.WorkflowRequestId.name();
    public static final String PIPELINESTAGEEXECID_NAME = ReportEnvironmentStateQuery.AttributesEnum.PipelineStageExecId.name();
    public static final String EXTERNALTICKET_NAME = ReportEnvironmentStateQuery.AttributesEnum.ExternalTicket.name();
    public static final String PROJECTVERSIONID_NAME = ReportEnvironmentStateQuery.AttributesEnum.ProjectVersionId.name();
    public static final String STREAMNAME_NAME = ReportEnvironmentStateQuery.AttributesEnum.StreamName.name();
    public static final String COMMITUSER_NAME = ReportEnvironmentStateQuery.AttributesEnum.CommitUser.name();

    /**
     * Create a new query row object with one value slot per attribute.
     */
    public ReportEnvironmentStateQueryResultRow() {
        // The array length comes from AttributesEnum.values().length, so adding an enum constant
        // grows the row without editing this line. An index constant is only in bounds if its
        // attributeIndex() is below that count. Java array elements start as null, so every slot
        // reads as null until something stores a value into mValues.
        mValues = new Serializable[ReportEnvironmentStateQuery.AttributesEnum.values().length];
    }

    /**
     * Accessor method for the WorkflowExecutionId.
     */
    public Long getWorkflowExecutionId() {
        // Each getter follows this pattern. If getAttributeValue returns null, the cast passes it
        // through as null without error. If it returns an object of another type, such as an
        // Integer for this Long getter, the cast throws ClassCastException at this line, not where
        // the value was stored.
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }
    /**
     * Accessor method for the FolderId.
     */
    public Long getFolderId() {
        // The getter returns a boxed Long. A caller that unboxes it, as in long id =
        // row.getFolderId(), throws NullPointerException when the slot is null, so callers that
        // may see missing values should keep the Long.
        return (Long) getAttributeValue(FOLDERID_INDEX);
    }
    /**
     * Accessor method for the ProjectId.
     */
    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    
    /**
     * Accessor method for the ProjectName.
     */
    public String getProjectName() {
        return (String) getAttributeValue(PROJECTNAME_INDEX);
    }
    
    /**
     * Accessor method for the ProjectVersionName.
     */
    public String getProjectVersionName() {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * Accessor method for the ScmRevision.
     */
    public String getScmRevision() {
        return (String) getAttributeValue(SCMREVISION_INDEX);
    }

    /**
     * Accessor method for the AllFilesRequested.
     */
    public String getAllFilesRequested() {
        // AllFilesRequested is declared String rather than Boolean, so callers receive the stored
        // text and must interpret it themselves.
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    /**
     * Accessor method for the EnvironmentId.
     */
    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    
    /**
     * Accessor method for the EnvironmentName.
     */
    public String getEnvironmentName() {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    /**
     * Accessor method for the InstanceId.
     */
    public Long getInstanceId() {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    /**
     * Accessor method for the InstanceName.
     */
    public String getInstanceName() {
        return (String) getAttributeValue(INSTANCENAME_INDEX);
    }

    /**
     * Accessor method for the ExecutionStatus.
     */
    public String getExecutionStatus() {
        // ExecutionStatus and ProjectWorkflowType are plain String values, and this class does not
        // check them against any fixed set of allowed values.
        return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
    }

    /**
     * Accessor method for the ProjectWorkflowType.
     */
    public String getProjectWorkflowType() {
        return (String) getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
    }
    /**
     * Accessor method for the StartTime.
     */
    public Timestamp getStartTime() {
        // Timestamp extends java.util.Date, not the other way round. A slot holding a plain
        // java.util.Date therefore fails this cast, while a Timestamp slot read as Date elsewhere
        // would succeed.
        return (Timestamp) getAttributeValue(STARTTIME_INDEX);
    }
    /**
     * Accessor method for the EndTime.
     */
    public Timestamp getEndTime() {
        return (Timestamp) getAttributeValue(ENDTIME_INDEX);
    }
    /**
     * Accessor method for the RequestedBy.
     */
    public String getRequestedBy() {
        return (String) getAttributeValue(REQUESTEDBY_INDEX);
    }
    /**
     * Accessor method for the RequestedOn.
     */
    public Timestamp getRequestedOn() {
        // RequestedOn is the third Timestamp slot. Like StartTime and EndTime, it returns whatever
        // Timestamp instance getAttributeValue hands back, with no conversion or time-zone
        // adjustment in this class.
        return (Timestamp) getAttributeValue(REQUESTEDON_INDEX);
    }
    
    /**
     * Accessor method for the FlexField1.
     */
    public String getFlexField1() {
        // The ten FlexField getters differ only in the index constant they pass. Copying one to
        // add another requires changing that constant, or the new getter silently returns an
        // existing column's value.
        return (String) getAttributeValue(FLEXFIELD1_INDEX);
    }

    /**
     * Accessor method for the FlexField2.
     */
    public String getFlexField2() {
        return (String) getAttributeValue(FLEXFIELD2_INDEX);
    }

    /**
     * Accessor method for the FlexField3.
     */
    public String getFlexField3() {
        return (String) getAttributeValue(FLEXFIELD3_INDEX);
    }

    /**
     * Accessor method for the FlexField4.
     */
    public String getFlexField4() {
        return (String) getAttributeValue(FLEXFIELD4_INDEX);
    }

    /**
     * Accessor method for the FlexField5.
     */
    public String getFlexField5() {
        return (String) getAttributeValue(FLEXFIELD5_INDEX);
    }

    /**
     * Accessor method for the FlexField6.
     */
    public String getFlexField6() {
        return (String) getAttributeValue(FLEXFIELD6_INDEX);
    }

    /**
     * Accessor method for the FlexField7.
     */
    public String getFlexField7() {
        return (String) getAttributeValue(FLEXFIELD7_INDEX);
    }

    /**
     * Accessor method for the FlexField8.
     */
    public String getFlexField8() {
        return (String) getAttributeValue(FLEXFIELD8_INDEX);
    }

    /**
     * Accessor method for the FlexField9.
     */
    public String getFlexField9() {
        return (String) getAttributeValue(FLEXFIELD9_INDEX);
    }

    /**
     * Accessor method for the FlexField10.
     */
    public String getFlexField10() {
        return (String) getAttributeValue(FLEXFIELD10_INDEX);
    }
    /**
     * Accessor method for the BuildFlexField1.
     */
    public String getBuildFlexField1() {
        // The BuildFlexField getters read the build-specific slots. Swapping BUILDFLEXFIELD1_INDEX
        // with FLEXFIELD1_INDEX here would compile and return a value of the right type from the
        // wrong column.
        return (String) getAttributeValue(BUILDFLEXFIELD1_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField2.
     */
    public String getBuildFlexField2() {
        return (String) getAttributeValue(BUILDFLEXFIELD2_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField3.
     */
    public String getBuildFlexField3() {
        return (String) getAttributeValue(BUILDFLEXFIELD3_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField4.
     */
    public String getBuildFlexField4() {
        return (String) getAttributeValue(BUILDFLEXFIELD4_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField5.
     */
    public String getBuildFlexField5() {
        return (String) getAttributeValue(BUILDFLEXFIELD5_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField6.
     */
    public String getBuildFlexField6() {
        return (String) getAttributeValue(BUILDFLEXFIELD6_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField7.
     */
    public String getBuildFlexField7() {
        return (String) getAttributeValue(BUILDFLEXFIELD7_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField8.
     */
    public String getBuildFlexField8() {
        return (String) getAttributeValue(BUILDFLEXFIELD8_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField9.
     */
    public String getBuildFlexField9() {
        return (String) getAttributeValue(BUILDFLEXFIELD9_INDEX);
    }

    /**
     * Accessor method for the BuildFlexField10.
     */
    public String getBuildFlexField10() {
        return (String) getAttributeValue(BUILDFLEXFIELD10_INDEX);
    }

    /**
     * Accessor method for the string PackageName.
     */
    public String getPackageName() {
        // From here on the String getters read the package, object and subcomponent slots. Their
        // index constants come from the same enum as the others, so their order in the array
        // follows attributeIndex(), not their order in this file.
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * Accessor method for the string ObjectPath.
     */
    public String getObjectPath() {
        return (String) getAttributeValue(OBJECTPATH_INDEX);
    }
    /**
     * Accessor method for the string ObjectType.
     */
    public String getObjectType() {
        return (String) getAttributeValue(OBJECTTYPE_INDEX);
    }

    /**
     * Accessor method for the string SubComponentName.
     */
    public String getSubComponentName() {
        return (String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }

    /**
     * Accessor method for the string SubComponentType.
     */
    public String getSubComponentType() {
        return (String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }

    /**
     * Accessor method for the string PartialDeployments.
     */
    public String getPartialDeployments() {
        // PartialDeployments is returned as the stored String with no parsing.
        return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    /**
     * Accessor method for the string FolderName.
     */
    public String getFolderName() {
        return (String) getAttributeValue(FOLDERNAME_INDEX);
    }

    /**
     * Accessor method for the RelDefinitionId.
     */
    public Long getRelDefinitionId() {
        // RelDefinitionId is the only Long slot in the release group, and the same unboxing rule
        // applies as for the other Long getters.
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }
    
    /**
     * Accessor method for the RelName.
     */
    public String getRelName() {
        return (String) getAttributeValue(RELNAME_INDEX);
    }

    /**
     * Accessor method for the RelStatus.
     */
    public String getRelStatus() {
        return (String) getAttributeValue(RELSTATUS_INDEX);
    }

    /**
     * Accessor method for the PipelineName.
     */
    public String getPipelineName() {
        return (String) getAttributeValue(PIPELINENAME_INDEX);
    }

    /**
     * Accessor method for the RelSnapshot.
     */
    public String getRelSnapshot() {
        return (String) getAttributeValue(RELSNAPSHOT_INDEX);
    }

    /**
     * Accessor method for the SnapshotSubmittedBy.
     */
    public String getSnapshotSubmittedBy() {
        return (String) getAttributeValue(SNAPSHOTSUBMITTEDBY_INDEX);
    }
    /**
     * Accessor method for the WorkflowRequestId.
     */
    public Long getWorkflowRequestId() {
        // WorkflowRequestId and PipelineStageExecId are separate Long slots from
        // WorkflowExecutionId. A row can carry all three, and each getter reads only its own
        // index.
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
     * Accessor method for the PipelineStageExecId.
     */
    public Long getPipelineStageExecId() {
        return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }
    
    /**
     * Accessor method for the ExternalTicket.
     */
    public String getExternalTicket() {
        // ExternalTicket is read as String with no parsing or validation in this class.
        return (String) getAttributeValue(EXTERNALTICKET_INDEX);
    }
    /**
     * Accessor method for the ProjectVersionId.
     */
    public Long getProjectVersionId() {
        // ProjectVersionId is read as Long, while ProjectVersionName is a separate String slot.
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }
    
    /**
     * Accessor method for the StreamName.
     */
    public String getStreamName() {
        return (String) getAttributeValue(STREAMNAME_INDEX);
    }
    
    /**
     * Accessor method for the CommitUser.
     */
    public String getCommitUser() {
        // Like every other getter here, CommitUser's getter adds no defaulting or trimming.
        return (String) getAttributeValue(COMMITUSER_INDEX);
    }
}
