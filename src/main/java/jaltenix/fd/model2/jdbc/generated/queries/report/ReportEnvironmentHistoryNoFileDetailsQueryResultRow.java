/*
 * Gives typed, read-only access to one result row of the environment history query that leaves out
 * file details. Each column has a pair of public constants, an index and a name, both taken from
 * the query's AttributesEnum. The constructor allocates the inherited mValues array with one slot
 * per enum constant. Each getter reads its slot through the inherited getAttributeValue by index
 * and casts the result to that column's Java type: Long, String or java.sql.Timestamp. Apart from
 * allocating the array, nothing here stores values into it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryNoFileDetailsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Accessor class for ReportEnvironmentHistoryNoFileDetailsQuery query result rows.
 */
public class ReportEnvironmentHistoryNoFileDetailsQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Index constants come from AttributesEnum.attributeIndex() and are not hard-coded, so
	 * reordering or inserting enum constants moves every getter along with them. Because each is
	 * set by a method call, none is a compile-time constant. Other classes read the field at run
	 * time instead of inlining its value, and first use of this class starts AttributesEnum's
	 * class initialization.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	/**
	 * Enum.name() returns the constant's declared identifier exactly, so this holds
	 * "WorkflowExecutionId" in mixed case, not the upper-case field name. Every _NAME constant
	 * below follows the same rule. Renaming an enum constant changes the string seen by any code
	 * that matches columns by name.
	 */
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
	/**
	 * Identifier columns such as ProjectId, FolderId, WorkflowId, EnvironmentId and InstanceId are
	 * read back as boxed Long by their getters, while the descriptive columns next to them are
	 * read as String.
	 */
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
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
	/**
	 * Both revision columns are typed String by their getters. A revision that looks numeric is
	 * still compared as text, not as a number.
	 */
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
	/**
	 * Environment and instance each come as a name and id pair. The name is read as String and the
	 * id as Long, so a caller can key on the id and display the name.
	 */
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
	/**
	 * RequestedOn, StartTime and EndTime are read as java.sql.Timestamp, so the slot must hold
	 * that exact class or a subclass of it.
	 */
	public static final int REQUESTEDON_INDEX = AttributesEnum.RequestedOn.attributeIndex();
	public static final String REQUESTEDON_NAME = AttributesEnum.RequestedOn.name();
	public static final int REQUESTEDBY_INDEX = AttributesEnum.RequestedBy.attributeIndex();
	public static final String REQUESTEDBY_NAME = AttributesEnum.RequestedBy.name();
	public static final int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = AttributesEnum.StartTime.name();
	public static final int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = AttributesEnum.EndTime.name();
	/**
	 * There are ten general flex field slots, FlexField1 through FlexField10, each with its own
	 * constant pair and a String getter. Adding an eleventh needs a new enum constant, a new
	 * constant pair here and a new getter.
	 */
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
	 * ProjectVersionId sits between the two flex field groups in this list. Its place here does
	 * not affect its slot, which comes only from attributeIndex().
	 */
	public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
	/**
	 * The BuildFlexField1 to BuildFlexField10 columns are separate from FlexField1 to FlexField10,
	 * with their own enum constants and indexes. Reading one group never returns values from the
	 * other.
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
	/**
	 * Package columns mix two types. The names of the package and its users are read as String,
	 * and the created and updated moments are read as Timestamp.
	 */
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
	 * SequenceNumber is read as String, so ordering rows by it with String.compareTo is lexical.
	 * For example, "10" sorts before "9" because '1' is less than '9'.
	 */
	public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
	public static final int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
	public static final String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
	/**
	 * PartialDeployments and AllFilesRequested are read as String and not Boolean, so the caller
	 * decides how to interpret the text.
	 */
	public static final int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
	public static final String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();
	public static final int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();
	public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();
	/**
	 * The release columns mix ids read as Long (RelDefinitionId, RelSnapshotId) with names and
	 * statuses read as String. RelSnapshot is a String column, separate from the Long
	 * RelSnapshotId.
	 */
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
	 * Force is read as String, like the other flag-like columns above, so callers compare its text
	 * rather than test a boolean.
	 */
	public static final int FORCE_INDEX = AttributesEnum.Force.attributeIndex();
	public static final String FORCE_NAME = AttributesEnum.Force.name();
	public static final int FOLDERREQUESTID_INDEX = AttributesEnum.FolderRequestId.attributeIndex();
	public static final String FOLDERREQUESTID_NAME = AttributesEnum.FolderRequestId.name();
	public static final int PKGSTATUS_INDEX = AttributesEnum.PkgStatus.attributeIndex();
	public static final String PKGSTATUS_NAME = AttributesEnum.PkgStatus.name();
	/**
	 * WorkItemIds, CmsTicketIds and ApprovedByUsernames each arrive as a single String per row.
	 * Splitting that text into separate items is left to the caller.
	 */
	public static final int WORKITEMIDS_INDEX = AttributesEnum.WorkItemIds.attributeIndex();
	public static final String WORKITEMIDS_NAME = AttributesEnum.WorkItemIds.name();
	public static final int CMSTICKETIDS_INDEX = AttributesEnum.CmsTicketIds.attributeIndex();
	public static final String CMSTICKETIDS_NAME = AttributesEnum.CmsTicketIds.name();
	public static final int APPROVEDBYUSERNAMES_INDEX = AttributesEnum.ApprovedByUsernames.attributeIndex();
	public static final String APPROVEDBYUSERNAMES_NAME = AttributesEnum.ApprovedByUsernames.name();
	public static final int STREAMNAME_INDEX = AttributesEnum.StreamName.attributeIndex();
	public static final String STREAMNAME_NAME = AttributesEnum.StreamName.name();
	
	/**
	 * Creates an empty row. The array length comes from AttributesEnum.values().length, so adding
	 * an enum constant grows every new row automatically. The matching constant pair and getter
	 * still have to be added by hand.
	 */
	public ReportEnvironmentHistoryNoFileDetailsQueryResultRow() {
		// values() returns a new array on each call and only its length is used. Each row gets its
		// own mValues array, so rows never share slots, and Java sets every element to null until
		// something fills it.
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * Every getter follows this pattern: fetch the slot by its index constant, then cast. Casting
	 * null never throws, so an empty slot comes back as null. The caller must check for null
	 * before unboxing to long, or a NullPointerException follows. If the slot holds another type,
	 * such as an Integer, this cast throws ClassCastException.
	 */
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);			
	}
	
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);			
	}
	
	public Long getFolderId() {
		return (Long) getAttributeValue(FOLDERID_INDEX);			
	}
	
	public String getFolderName() {
		return (String) getAttributeValue(FOLDERNAME_INDEX);			
	}
	
	public String getFolderPath() {
		return (String) getAttributeValue(FOLDERPATH_INDEX);			
	}
	
	public String getProjectName() {
		return (String) getAttributeValue(PROJECTNAME_INDEX);			
	}
	
	public String getProjectVersionName() {
		return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);			
	}
	
	public String getScmRevision() {
		return (String) getAttributeValue(SCMREVISION_INDEX);			
	}
	
	public String getPoScmRevision() {
		return (String) getAttributeValue(POSCMREVISION_INDEX);			
	}
	
	public String getWorkflowType() {
		return (String) getAttributeValue(WORKFLOWTYPE_INDEX);			
	}
	
	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);			
	}
	
	public String getWorkflowName() {
		return (String) getAttributeValue(WORKFLOWNAME_INDEX);			
	}
	
	public String getWorkflowVersion() {
		return (String) getAttributeValue(WORKFLOWVERSION_INDEX);			
	}
	
	public String getEnvironmentName() {
		return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);			
	}
	
	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);			
	}
	
	public String getInstanceName() {
		return (String) getAttributeValue(INSTANCENAME_INDEX);			
	}
	
	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);			
	}
	
	public String getExecutionStatus() {
		return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);			
	}
	
	/**
	 * The cast requires a java.sql.Timestamp in the slot. A plain java.util.Date or a java.time
	 * value there would fail with ClassCastException at this line.
	 */
	public Timestamp getRequestedOn() {
		return (Timestamp) getAttributeValue(REQUESTEDON_INDEX);			
	}
	
	public String getRequestedBy() {
		return (String) getAttributeValue(REQUESTEDBY_INDEX);			
	}
	
	public Timestamp getStartTime() {
		return (Timestamp) getAttributeValue(STARTTIME_INDEX);			
	}
	
	public Timestamp getEndTime() {
		return (Timestamp) getAttributeValue(ENDTIME_INDEX);			
	}
	
	public String getFlexField1() {
		return (String) getAttributeValue(FLEXFIELD1_INDEX);			
	}
	
	public String getFlexField2() {
		return (String) getAttributeValue(FLEXFIELD2_INDEX);			
	}
	
	public String getFlexField3() {
		return (String) getAttributeValue(FLEXFIELD3_INDEX);			
	}
	
	public String getFlexField4() {
		return (String) getAttributeValue(FLEXFIELD4_INDEX);			
	}
	
	public String getFlexField5() {
		return (String) getAttributeValue(FLEXFIELD5_INDEX);			
	}
	
	public String getFlexField6() {
		return (String) getAttributeValue(FLEXFIELD6_INDEX);			
	}
	
	public String getFlexField7() {
		return (String) getAttributeValue(FLEXFIELD7_INDEX);			
	}
	
	public String getFlexField8() {
		return (String) getAttributeValue(FLEXFIELD8_INDEX);			
	}
	
	public String getFlexField9() {
		return (String) getAttributeValue(FLEXFIELD9_INDEX);			
	}
	
	public String getFlexField10() {
		return (String) getAttributeValue(FLEXFIELD10_INDEX);			
	}
	
	/**
	 * ProjectVersionId is read as Long, while ProjectVersionName above is a String column, so the
	 * id and the label come from different slots.
	 */
	public Long getProjectVersionId() {
		return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);			
	}
	
	public String getBuildFlexField1() {
		return (String) getAttributeValue(BUILDFLEXFIELD1_INDEX);			
	}
	
	public String getBuildFlexField2() {
		return (String) getAttributeValue(BUILDFLEXFIELD2_INDEX);			
	}
	
	public String getBuildFlexField3() {
		return (String) getAttributeValue(BUILDFLEXFIELD3_INDEX);			
	}
	
	public String getBuildFlexField4() {
		return (String) getAttributeValue(BUILDFLEXFIELD4_INDEX);			
	}
	
	public String getBuildFlexField5() {
		return (String) getAttributeValue(BUILDFLEXFIELD5_INDEX);			
	}
	
	public String getBuildFlexField6() {
		return (String) getAttributeValue(BUILDFLEXFIELD6_INDEX);			
	}
	
	public String getBuildFlexField7() {
		return (String) getAttributeValue(BUILDFLEXFIELD7_INDEX);			
	}
	
	public String getBuildFlexField8() {
		return (String) getAttributeValue(BUILDFLEXFIELD8_INDEX);			
	}
	
	public String getBuildFlexField9() {
		return (String) getAttributeValue(BUILDFLEXFIELD9_INDEX);			
	}
	
	public String getBuildFlexField10() {
		return (String) getAttributeValue(BUILDFLEXFIELD10_INDEX);			
	}
	
	public String getPackageName() {
		return (String) getAttributeValue(PACKAGENAME_INDEX);			
	}
	
	public String getPackageCreatedBy() {
		return (String) getAttributeValue(PACKAGECREATEDBY_INDEX);			
	}
	
	public Timestamp getPackageCreatedOn() {
		return (Timestamp) getAttributeValue(PACKAGECREATEDON_INDEX);			
	}
	
	public String getPackageUpdatedBy() {
		return (String) getAttributeValue(PACKAGEUPDATEDBY_INDEX);			
	}
	
	public Timestamp getPackageUpdatedOn() {
		return (Timestamp) getAttributeValue(PACKAGEUPDATEDON_INDEX);			
	}
	
	/**
	 * The result is text. Callers wanting numeric order must parse it, for example with
	 * Long.parseLong, which throws NumberFormatException on non-digit text.
	 */
	public String getSequenceNumber() {
		return (String) getAttributeValue(SEQUENCENUMBER_INDEX);			
	}
	
	public String getObjectPath() {
		return (String) getAttributeValue(OBJECTPATH_INDEX);			
	}
	
	public String getPartialDeployments() {
		return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);			
	}
	
	public String getAllFilesRequested() {
		return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);			
	}
	
	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);			
	}
	
	public Long getRelSnapshotId() {
		return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);			
	}
	
	public String getRelName() {
		return (String) getAttributeValue(RELNAME_INDEX);			
	}
	
	public String getRelStatus() {
		return (String) getAttributeValue(RELSTATUS_INDEX);			
	}
	
	public String getPipelineName() {
		return (String) getAttributeValue(PIPELINENAME_INDEX);			
	}
	
	public String getRelSnapshot() {
		return (String) getAttributeValue(RELSNAPSHOT_INDEX);			
	}
	
	public String getSnapshotSubmittedBy() {
		return (String) getAttributeValue(SNAPSHOTSUBMITTEDBY_INDEX);			
	}
	
	public Long getStageExecId() {
		return (Long) getAttributeValue(STAGEEXECID_INDEX);			
	}
	
	public Long getWorkflowRequestId() {
		return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);			
	}
	
	/**
	 * Returns the flag as stored text. The caller decides what counts as set, for example by
	 * comparing the returned string with equals.
	 */
	public String getForce() {
		return (String) getAttributeValue(FORCE_INDEX);			
	}
	
	/**
	 * FolderRequestId is read as Long, unlike the FolderName and FolderPath columns, which are
	 * read as String.
	 */
	public Long getFolderRequestId() {
		return (Long) getAttributeValue(FOLDERREQUESTID_INDEX);			
	}
	
	public String getPkgStatus() {
		return (String) getAttributeValue(PKGSTATUS_INDEX);			
	}
	
	public String getWorkItemIds() {
		return (String) getAttributeValue(WORKITEMIDS_INDEX);			
	}
	
	public String getCmsTicketIds() {
		return (String) getAttributeValue(CMSTICKETIDS_INDEX);			
	}
	
	public String getApprovedByUsernames() {
		return (String) getAttributeValue(APPROVEDBYUSERNAMES_INDEX);			
	}
	
	/**
	 * This is the last getter. Each of the 68 index constants above is read by exactly one getter
	 * in this class, and none of the _NAME constants is read here.
	 */
	public String getStreamName() {
		return (String) getAttributeValue(STREAMNAME_INDEX);			
	}
	
}
