/*
 * Holds one row of the approval-tasks report as typed values. Each attribute has an INDEX constant
 * and a NAME constant read from ReportApprovalTasksQuery.AttributesEnum. A matching getter fetches
 * the slot at that INDEX through the inherited getAttributeValue and casts it to Long, String or
 * Timestamp. The constructor sizes the inherited mValues array to the number of enum constants, so
 * both the array and the index constants follow that enum. Nothing in this class writes a slot;
 * the getters only read them.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The getters pass static index constants rather than literal positions, so each getter stays tied
 * to its enum constant even if the enum's order changes.
 */
public class ReportApprovalTasksQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Each INDEX/NAME pair is computed once, when this class initializes, from the enum constant
	 * with the same name. NAME is that constant's Enum.name(), here "TaskId", so it matches the
	 * identifier exactly, including case. Renaming or reordering enum constants changes these
	 * values with no edit to this file.
	 */
	public final static int TASKID_INDEX = ReportApprovalTasksQuery.AttributesEnum.TaskId.attributeIndex();
	public final static String TASKID_NAME = ReportApprovalTasksQuery.AttributesEnum.TaskId.name();

	public final static int TASKSTATUS_INDEX = ReportApprovalTasksQuery.AttributesEnum.TaskStatus.attributeIndex();
	public final static String TASKSTATUS_NAME = ReportApprovalTasksQuery.AttributesEnum.TaskStatus.name();

	public final static int WORKFLOWFOLDERID_INDEX = ReportApprovalTasksQuery.AttributesEnum.WorkflowFolderId.attributeIndex();
	public final static String WORKFLOWFOLDERID_NAME = ReportApprovalTasksQuery.AttributesEnum.WorkflowFolderId.name();

	public final static int PROJECTID_INDEX = ReportApprovalTasksQuery.AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = ReportApprovalTasksQuery.AttributesEnum.ProjectId.name();

	/**
	 * Project is exposed as both an id (Long) and a name (String) in separate slots, and nothing
	 * here checks that the two agree.
	 */
	public final static int PROJECTNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.ProjectName.attributeIndex();
	public final static String PROJECTNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.ProjectName.name();

	public final static int WORKFLOWSUBMITTER_INDEX = ReportApprovalTasksQuery.AttributesEnum.WorkflowSubmitter.attributeIndex();
	public final static String WORKFLOWSUBMITTER_NAME = ReportApprovalTasksQuery.AttributesEnum.WorkflowSubmitter.name();

	public final static int WORKFLOWSUBMITTEDON_INDEX = ReportApprovalTasksQuery.AttributesEnum.WorkflowSubmittedOn.attributeIndex();
	public final static String WORKFLOWSUBMITTEDON_NAME = ReportApprovalTasksQuery.AttributesEnum.WorkflowSubmittedOn.name();

	/**
	 * EnvironmentName here and EnvironmentId further down are separate attributes, and neither is
	 * derived from the other.
	 */
	public final static int ENVIRONMENTNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.EnvironmentName.attributeIndex();
	public final static String ENVIRONMENTNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.EnvironmentName.name();

	public final static int GROUPNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.GroupName.attributeIndex();
	public final static String GROUPNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.GroupName.name();

	public final static int WORKFLOWREQUESTID_INDEX = ReportApprovalTasksQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public final static String WORKFLOWREQUESTID_NAME = ReportApprovalTasksQuery.AttributesEnum.WorkflowRequestId.name();

	/**
	 * FlexField1 through FlexField10 are ten separate string attributes, each with its own enum
	 * constant. There is no array or loop over them, so a new numbered field needs its own
	 * constant pair and its own getter.
	 */
	public final static int FLEXFIELD1_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField1.attributeIndex();
	public final static String FLEXFIELD1_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField1.name();

	public final static int FLEXFIELD2_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField2.attributeIndex();
	public final static String FLEXFIELD2_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField2.name();

	public final static int FLEXFIELD3_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField3.attributeIndex();
	public final static String FLEXFIELD3_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField3.name();

	public final static int FLEXFIELD4_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField4.attributeIndex();
	public final static String FLEXFIELD4_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField4.name();

	public final static int FLEXFIELD5_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField5.attributeIndex();
	public final static String FLEXFIELD5_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField5.name();

	public final static int FLEXFIELD6_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField6.attributeIndex();
	public final static String FLEXFIELD6_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField6.name();

	public final static int FLEXFIELD7_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField7.attributeIndex();
	public final static String FLEXFIELD7_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField7.name();

	public final static int FLEXFIELD8_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField8.attributeIndex();
	public final static String FLEXFIELD8_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField8.name();

	public final static int FLEXFIELD9_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField9.attributeIndex();
	public final static String FLEXFIELD9_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField9.name();

	public final static int FLEXFIELD10_INDEX = ReportApprovalTasksQuery.AttributesEnum.FlexField10.attributeIndex();
	public final static String FLEXFIELD10_NAME = ReportApprovalTasksQuery.AttributesEnum.FlexField10.name();

	/**
	 * BuildFlexField1 through BuildFlexField10 follow the same pattern as the FlexField block: ten
	 * distinct enum constants, each with its own pair and getter.
	 */
	public final static int BUILDFLEXFIELD1_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField1.attributeIndex();
	public final static String BUILDFLEXFIELD1_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField1.name();

	public final static int BUILDFLEXFIELD2_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField2.attributeIndex();
	public final static String BUILDFLEXFIELD2_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField2.name();

	public final static int BUILDFLEXFIELD3_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField3.attributeIndex();
	public final static String BUILDFLEXFIELD3_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField3.name();

	public final static int BUILDFLEXFIELD4_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField4.attributeIndex();
	public final static String BUILDFLEXFIELD4_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField4.name();

	public final static int BUILDFLEXFIELD5_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField5.attributeIndex();
	public final static String BUILDFLEXFIELD5_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField5.name();

	public final static int BUILDFLEXFIELD6_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField6.attributeIndex();
	public final static String BUILDFLEXFIELD6_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField6.name();

	public final static int BUILDFLEXFIELD7_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField7.attributeIndex();
	public final static String BUILDFLEXFIELD7_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField7.name();

	public final static int BUILDFLEXFIELD8_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField8.attributeIndex();
	public final static String BUILDFLEXFIELD8_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField8.name();

	public final static int BUILDFLEXFIELD9_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField9.attributeIndex();
	public final static String BUILDFLEXFIELD9_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField9.name();

	public final static int BUILDFLEXFIELD10_INDEX = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField10.attributeIndex();
	public final static String BUILDFLEXFIELD10_NAME = ReportApprovalTasksQuery.AttributesEnum.BuildFlexField10.name();

	/**
	 * PackageName, the action fields and CreatedOn are declared after the flex-field blocks.
	 * Constant order in this file has no effect on the values, which come only from the enum.
	 */
	public final static int PACKAGENAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.PackageName.attributeIndex();
	public final static String PACKAGENAME_NAME = ReportApprovalTasksQuery.AttributesEnum.PackageName.name();

	/**
	 * ActionOn and CreatedOn are read back as java.sql.Timestamp, like WorkflowSubmittedOn, while
	 * ActionBy is a plain String.
	 */
	public final static int ACTIONON_INDEX = ReportApprovalTasksQuery.AttributesEnum.ActionOn.attributeIndex();
	public final static String ACTIONON_NAME = ReportApprovalTasksQuery.AttributesEnum.ActionOn.name();

	public final static int ACTIONBY_INDEX = ReportApprovalTasksQuery.AttributesEnum.ActionBy.attributeIndex();
	public final static String ACTIONBY_NAME = ReportApprovalTasksQuery.AttributesEnum.ActionBy.name();

	public final static int CREATEDON_INDEX = ReportApprovalTasksQuery.AttributesEnum.CreatedOn.attributeIndex();
	public final static String CREATEDON_NAME = ReportApprovalTasksQuery.AttributesEnum.CreatedOn.name();

	public final static int ENVIRONMENTID_INDEX = ReportApprovalTasksQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public final static String ENVIRONMENTID_NAME = ReportApprovalTasksQuery.AttributesEnum.EnvironmentId.name();

	public final static int PROJECTVERSIONNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.ProjectVersionName.attributeIndex();
	public final static String PROJECTVERSIONNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.ProjectVersionName.name();

	public final static int ALLFILESREQUESTED_INDEX = ReportApprovalTasksQuery.AttributesEnum.AllFilesRequested.attributeIndex();
	public final static String ALLFILESREQUESTED_NAME = ReportApprovalTasksQuery.AttributesEnum.AllFilesRequested.name();

	/**
	 * ExternalId, ExternalSystemId, ExternalSystemType and ExternalSystemName are four separate
	 * slots, typed String, Long, String and String by their getters.
	 */
	public final static int EXTERNALID_INDEX = ReportApprovalTasksQuery.AttributesEnum.ExternalId.attributeIndex();
	public final static String EXTERNALID_NAME = ReportApprovalTasksQuery.AttributesEnum.ExternalId.name();

	public final static int EXTERNALSYSTEMID_INDEX = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemId.attributeIndex();
	public final static String EXTERNALSYSTEMID_NAME = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemId.name();

	public final static int EXTERNALSYSTEMTYPE_INDEX = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemType.attributeIndex();
	public final static String EXTERNALSYSTEMTYPE_NAME = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemType.name();

	public final static int TASKNOTES_INDEX = ReportApprovalTasksQuery.AttributesEnum.TaskNotes.attributeIndex();
	public final static String TASKNOTES_NAME = ReportApprovalTasksQuery.AttributesEnum.TaskNotes.name();

	public final static int EXTERNALSYSTEMNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemName.attributeIndex();
	public final static String EXTERNALSYSTEMNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.ExternalSystemName.name();

	/**
	 * The Rel attributes are RelSnapshot, RelDefinitionId, RelName and RelStatus; of these, only
	 * RelDefinitionId is read as a Long.
	 */
	public final static int RELSNAPSHOT_INDEX = ReportApprovalTasksQuery.AttributesEnum.RelSnapshot.attributeIndex();
	public final static String RELSNAPSHOT_NAME = ReportApprovalTasksQuery.AttributesEnum.RelSnapshot.name();

	public final static int RELDEFINITIONID_INDEX = ReportApprovalTasksQuery.AttributesEnum.RelDefinitionId.attributeIndex();
	public final static String RELDEFINITIONID_NAME = ReportApprovalTasksQuery.AttributesEnum.RelDefinitionId.name();

	public final static int RELNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.RelName.attributeIndex();
	public final static String RELNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.RelName.name();

	public final static int RELSTATUS_INDEX = ReportApprovalTasksQuery.AttributesEnum.RelStatus.attributeIndex();
	public final static String RELSTATUS_NAME = ReportApprovalTasksQuery.AttributesEnum.RelStatus.name();

	/**
	 * PipelineName and GateName are strings, while the two execution ids declared after them are
	 * read as Long.
	 */
	public final static int PIPELINENAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.PipelineName.attributeIndex();
	public final static String PIPELINENAME_NAME = ReportApprovalTasksQuery.AttributesEnum.PipelineName.name();

	public final static int GATENAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.GateName.attributeIndex();
	public final static String GATENAME_NAME = ReportApprovalTasksQuery.AttributesEnum.GateName.name();

	public final static int PIPELINESTAGEGATEEXECID_INDEX = ReportApprovalTasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
	public final static String PIPELINESTAGEGATEEXECID_NAME = ReportApprovalTasksQuery.AttributesEnum.PipelineStageGateExecId.name();

	public final static int PIPELINESTAGEEXECID_INDEX = ReportApprovalTasksQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
	public final static String PIPELINESTAGEEXECID_NAME = ReportApprovalTasksQuery.AttributesEnum.PipelineStageExecId.name();

	/**
	 * DisplayName is the last pair declared here. The constructor takes its array length from
	 * values().length, not from counting these pairs, so an enum constant without a pair here
	 * still gets a slot.
	 */
	public final static int DISPLAYNAME_INDEX = ReportApprovalTasksQuery.AttributesEnum.DisplayName.attributeIndex();
	public final static String DISPLAYNAME_NAME = ReportApprovalTasksQuery.AttributesEnum.DisplayName.name();

	/**
	 * mValues gets one Serializable slot per constant in ReportApprovalTasksQuery.AttributesEnum.
	 * Java initializes a new object array to nulls, so each slot is null until a value is stored
	 * in it.
	 */
	public ReportApprovalTasksQueryResultRow() {
		this.mValues = new Serializable[ReportApprovalTasksQuery.AttributesEnum.values().length];
	}

	/**
	 * The cast is unchecked at compile time. If the slot holds a value of another type, such as an
	 * Integer or BigDecimal, the cast throws ClassCastException at run time, while a null returned
	 * by getAttributeValue passes through the cast as null.
	 */
	public Long getTaskId() {
		return (Long) getAttributeValue(TASKID_INDEX);
	}

	/**
	 * String getters like this one return whatever string was stored, without trimming or
	 * converting it.
	 */
	public String getTaskStatus() {
		return (String) getAttributeValue(TASKSTATUS_INDEX);
	}

	public Long getWorkflowFolderId() {
		return (Long) getAttributeValue(WORKFLOWFOLDERID_INDEX);
	}

	/**
	 * Reads a boxed Long in the same way as getTaskId, with the same null and cast behaviour.
	 */
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public String getProjectName() {
		return (String) getAttributeValue(PROJECTNAME_INDEX);
	}

	public String getWorkflowSubmitter() {
		return (String) getAttributeValue(WORKFLOWSUBMITTER_INDEX);
	}

	/**
	 * Returns java.sql.Timestamp, which keeps sub-millisecond nanos; callers that need java.time
	 * values must convert it themselves.
	 */
	public Timestamp getWorkflowSubmittedOn() {
		return (Timestamp) getAttributeValue(WORKFLOWSUBMITTEDON_INDEX);
	}

	public String getEnvironmentName() {
		return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
	}

	public String getGroupName() {
		return (String) getAttributeValue(GROUPNAME_INDEX);
	}

	/**
	 * Id getters such as this one return the boxed Long, so unboxing a null result into a long
	 * throws NullPointerException.
	 */
	public Long getWorkflowRequestId() {
		return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	/**
	 * Each numbered flex getter reads its own fixed index; no method takes the field number as an
	 * argument.
	 */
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
	 * The build flex getters mirror the flex getters one for one, each returning the stored String
	 * unchanged.
	 */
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

	public Timestamp getActionOn() {
		return (Timestamp) getAttributeValue(ACTIONON_INDEX);
	}

	public String getActionBy() {
		return (String) getAttributeValue(ACTIONBY_INDEX);
	}

	/**
	 * CreatedOn is a separate slot from WorkflowSubmittedOn and ActionOn. The three timestamps are
	 * returned independently, with no ordering enforced between them.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public String getProjectVersionName() {
		return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}

	/**
	 * AllFilesRequested is typed as String, not Boolean, so its value is returned unconverted and
	 * any meaning is left to the caller.
	 */
	public String getAllFilesRequested() {
		return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
	}

	public String getExternalId() {
		return (String) getAttributeValue(EXTERNALID_INDEX);
	}

	/**
	 * ExternalSystemId is a Long while ExternalId above is a String, so the two casts target
	 * different types.
	 */
	public Long getExternalSystemId() {
		return (Long) getAttributeValue(EXTERNALSYSTEMID_INDEX);
	}

	public String getExternalSystemType() {
		return (String) getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
	}

	/**
	 * TaskNotes is returned as a single String, unchanged, like the other text getters.
	 */
	public String getTaskNotes() {
		return (String) getAttributeValue(TASKNOTES_INDEX);
	}

	public String getExternalSystemName() {
		return (String) getAttributeValue(EXTERNALSYSTEMNAME_INDEX);
	}

	/**
	 * RelSnapshot comes back as a String, unlike the Long RelDefinitionId below it.
	 */
	public String getRelSnapshot() {
		return (String) getAttributeValue(RELSNAPSHOT_INDEX);
	}

	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public String getRelName() {
		return (String) getAttributeValue(RELNAME_INDEX);
	}

	public String getRelStatus() {
		return (String) getAttributeValue(RELSTATUS_INDEX);
	}

	/**
	 * Pipeline and gate names are plain strings read from their own slots.
	 */
	public String getPipelineName() {
		return (String) getAttributeValue(PIPELINENAME_INDEX);
	}

	public String getGateName() {
		return (String) getAttributeValue(GATENAME_INDEX);
	}

	/**
	 * The two pipeline execution ids are both Long. Like every getter, each reads its own fixed
	 * slot and does not depend on the other.
	 */
	public Long getPipelineStageGateExecId() {
		return (Long) getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
	}

	public Long getPipelineStageExecId() {
		return (Long) getAttributeValue(PIPELINESTAGEEXECID_INDEX);
	}

	/**
	 * This is the last getter. There is one getter per INDEX constant declared above, in the same
	 * order.
	 */
	public String getDisplayName() {
		return (String) getAttributeValue(DISPLAYNAME_INDEX);
	}
}
