/*
 * Defines the column layout of a generated report query over scheduled tasks: an enum lists 46
 * attributes in result order, and initStructure hands one column descriptor per attribute to the
 * inherited select method. Each descriptor pairs a database column name with a JDBC type code and
 * the attribute's name. The enum ordinal ties these together: columnIndex gives a 1-based JDBC
 * column position and attributeIndex a 0-based one, so the enum order and the order of the select
 * calls must agree. Rows are created as the Ext result row subclass, which adds derived display
 * values on top of the raw columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Typed on the Ext row class, so createRowInstance must return that subclass rather than the plain
 * result row.
 */
public class ReportScheduledTasksQuery extends FlexDBGeneratedQuery<ReportScheduledTasksQueryExtResultRow>
{
	private static final String CLZ_NAM = ReportScheduledTasksQuery.class.getName();
	/**
	 * A single logger shared by every instance of this query, named after the fully qualified
	 * class name held in CLZ_NAM.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Supplies the inherited code with this class's logger instead of one named after the generic
	 * base class.
	 */
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
	
	/**
	 * Constant order is significant: both index methods below derive from ordinal(), so inserting,
	 * removing or reordering a constant shifts the column and attribute index of every constant
	 * after it. The last argument of each select call is the constant's name(), so renaming a
	 * constant also changes the attribute name passed to the framework.
	 */
	public static enum AttributesEnum
	{
		/** Attribute TaskId */
		TaskId,
		
		/** Attribute ScheduledTime */
		ScheduledTime,
		
		/** Attribute TaskStatus */
		TaskStatus,
		
		/** Attribute OverrideFlag */
		OverrideFlag,
		
		/** Attribute OverrideOn */
		OverrideOn,
		
		/** Attribute OverrideBy */
		OverrideBy,
		
		/** Attribute WorkflowFolderId */
		WorkflowFolderId,
		
		/** Attribute ProjectId */
		ProjectId,
		
		/** Attribute ProjectName */
		ProjectName,
		
		/** Attribute WorkflowSubmitter */
		WorkflowSubmitter,
		
		/** Attribute WorkflowSubmittedOn */
		WorkflowSubmittedOn,
		
		/** Attribute EnvironmentName */
		EnvironmentName,
		
		/** Attribute WorkflowRequestId */
		WorkflowRequestId,
		
		/** Attribute FlexField1 */
		FlexField1,
		
		/** Attribute FlexField2 */
		FlexField2,
		
		/** Attribute FlexField3 */
		FlexField3,
		
		/** Attribute FlexField4 */
		FlexField4,
		
		/** Attribute FlexField5 */
		FlexField5,
		
		/** Attribute FlexField6 */
		FlexField6,
		
		/** Attribute FlexField7 */
		FlexField7,
		
		/** Attribute FlexField8 */
		FlexField8,
		
		/** Attribute FlexField9 */
		FlexField9,
		
		/** Attribute FlexField10 */
		FlexField10,
		
		/** Attribute BuildFlexField1 */
		BuildFlexField1,
		
		/** Attribute BuildFlexField2 */
		BuildFlexField2,
		
		/** Attribute BuildFlexField3 */
		BuildFlexField3,
		
		/** Attribute BuildFlexField4 */
		BuildFlexField4,
		
		/** Attribute BuildFlexField5 */
		BuildFlexField5,
		
		/** Attribute BuildFlexField6 */
		BuildFlexField6,
		
		/** Attribute BuildFlexField7 */
		BuildFlexField7,
		
		/** Attribute BuildFlexField8 */
		BuildFlexField8,
		
		/** Attribute BuildFlexField9 */
		BuildFlexField9,
		
		/** Attribute BuildFlexField10 */
		BuildFlexField10,
		
		/** Attribute CreatedOn */
		CreatedOn,
		
		/** Attribute EnvironmentId */
		EnvironmentId,
		
		/** Attribute ProjectVersionName */
		ProjectVersionName,
		
		/** Attribute PackageName */
		PackageName,
		
		/** Attribute AllFilesRequested */
		AllFilesRequested,
		
		/** Attribute ReleaseSnapshot */
		RelSnapshot,
		
		/** Attribute ReleaseName */
		RelName,
		
		/** Attribute ReleaseDefinitionId */
		RelDefinitionId,
		
		/** Attribute GateName */
		GateName,
		
		/** Attribute PipelineStageGateExecId */
		PipelineStageGateExecId,
		
		/** Attribute PipelineStageExecId */
		PipelineStageExecId,
		
		/** Attribute TaskNotes */
		TaskNotes,
		
		/** Attribute DisplayName */
		DisplayName,
		
		/**
		 * Ends the constant list; the comma left after DisplayName before this semicolon is legal
		 * Java, so new constants can be appended above it without editing the previous line.
		 */
		;
		
		/**
		 * JDBC result set columns are numbered from 1, hence the offset. For example, TaskId
		 * (ordinal 0) maps to column 1, and DisplayName (ordinal 45, the last constant) maps to
		 * column 46.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}
		
		/**
		 * Zero-based position of the attribute, equal to the ordinal; it is always exactly one
		 * less than columnIndex for the same constant, e.g. TaskStatus gives attribute 2 and
		 * column 3.
		 */
		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * The select calls run in the same order as the enum constants, so the column index passed in
	 * each call rises by one from 1 to 46. Each call picks a column class that matches its type
	 * code: FlexLongDBColumn for code 2, FlexTimestampDBColumn for 93, and FlexStringDBColumn for
	 * both 12 and 1.
	 */
	@Override
	protected void initStructure()
	{
		// JDBC type codes: 2 = NUMERIC, 93 = TIMESTAMP, 12 = VARCHAR, 1 = CHAR
		select( new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()) );
		// Timestamp columns read through FlexTimestampDBColumn; the Ext row exposes
		// WorkflowSubmittedOn again through getSubmittedOn.
		select( new FlexTimestampDBColumn(AttributesEnum.ScheduledTime.columnIndex(), "SCHEDULED_TIME", 93, AttributesEnum.ScheduledTime.name()) );
		select( new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", 12, AttributesEnum.TaskStatus.name()) );
		// Single-character flag read as a string; the criteria class filters on it with the values
		// "N" and "Y".
		select( new FlexStringDBColumn(AttributesEnum.OverrideFlag.columnIndex(), "OVERRIDE_FLAG", 1, AttributesEnum.OverrideFlag.name()) );
		select( new FlexTimestampDBColumn(AttributesEnum.OverrideOn.columnIndex(), "OVERRIDE_ON", 93, AttributesEnum.OverrideOn.name()) );
		select( new FlexStringDBColumn(AttributesEnum.OverrideBy.columnIndex(), "OVERRIDE_BY", 12, AttributesEnum.OverrideBy.name()) );
		// The folder id is the key the Ext row uses to look up a folder path for its display name.
		select( new FlexLongDBColumn(AttributesEnum.WorkflowFolderId.columnIndex(), "WORKFLOW_FOLDER_ID", 2, AttributesEnum.WorkflowFolderId.name()) );
		select( new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()) );
		select( new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", 12, AttributesEnum.ProjectName.name()) );
		select( new FlexStringDBColumn(AttributesEnum.WorkflowSubmitter.columnIndex(), "WORKFLOW_SUBMITTER", 12, AttributesEnum.WorkflowSubmitter.name()) );
		select( new FlexTimestampDBColumn(AttributesEnum.WorkflowSubmittedOn.columnIndex(), "WORKFLOW_SUBMITTED_ON", 93, AttributesEnum.WorkflowSubmittedOn.name()) );
		select( new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", 12, AttributesEnum.EnvironmentName.name()) );
		select( new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()) );
		// The generic flex fields spell their column names with an underscore before the number
		// (FLEX_FIELD_1), while the build flex fields below do not (BUILD_FLEX_FIELD1); any new
		// entry must match the database spelling exactly.
		select( new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", 12, AttributesEnum.FlexField1.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", 12, AttributesEnum.FlexField2.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", 12, AttributesEnum.FlexField3.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", 12, AttributesEnum.FlexField4.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", 12, AttributesEnum.FlexField5.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", 12, AttributesEnum.FlexField6.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", 12, AttributesEnum.FlexField7.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", 12, AttributesEnum.FlexField8.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", 12, AttributesEnum.FlexField9.name()) );
		select( new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", 12, AttributesEnum.FlexField10.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField1.columnIndex(), "BUILD_FLEX_FIELD1", 12, AttributesEnum.BuildFlexField1.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField2.columnIndex(), "BUILD_FLEX_FIELD2", 12, AttributesEnum.BuildFlexField2.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField3.columnIndex(), "BUILD_FLEX_FIELD3", 12, AttributesEnum.BuildFlexField3.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField4.columnIndex(), "BUILD_FLEX_FIELD4", 12, AttributesEnum.BuildFlexField4.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField5.columnIndex(), "BUILD_FLEX_FIELD5", 12, AttributesEnum.BuildFlexField5.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField6.columnIndex(), "BUILD_FLEX_FIELD6", 12, AttributesEnum.BuildFlexField6.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField7.columnIndex(), "BUILD_FLEX_FIELD7", 12, AttributesEnum.BuildFlexField7.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField8.columnIndex(), "BUILD_FLEX_FIELD8", 12, AttributesEnum.BuildFlexField8.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField9.columnIndex(), "BUILD_FLEX_FIELD9", 12, AttributesEnum.BuildFlexField9.name()) );
		select( new FlexStringDBColumn(AttributesEnum.BuildFlexField10.columnIndex(), "BUILD_FLEX_FIELD10", 12, AttributesEnum.BuildFlexField10.name()) );
		// CreatedOn comes after the build flex fields, so its ordinal, and therefore its column
		// index 34, depends on all 33 constants declared before it.
		select( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()) );
		select( new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()) );
		select( new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", 12, AttributesEnum.ProjectVersionName.name()) );
		select( new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", 12, AttributesEnum.PackageName.name()) );
		// Another CHAR flag read as a string; the Ext row shows "(All Files)" as the package name
		// only when this holds "Y".
		select( new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", 1, AttributesEnum.AllFilesRequested.name()) );
		select( new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", 12, AttributesEnum.RelSnapshot.name()) );
		// A non-empty release name switches the Ext row's display name and version to the
		// release-based values.
		select( new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", 12, AttributesEnum.RelName.name()) );
		select( new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()) );
		select( new FlexStringDBColumn(AttributesEnum.GateName.columnIndex(), "GATE_NAME", 12, AttributesEnum.GateName.name()) );
		select( new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", 2, AttributesEnum.PipelineStageGateExecId.name()) );
		select( new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", 2, AttributesEnum.PipelineStageExecId.name()) );
		select( new FlexStringDBColumn(AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", 12, AttributesEnum.TaskNotes.name()) );
		// DisplayName is read from the database here, but the Ext row overrides its getter and
		// builds the value from other columns.
		select( new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", 12, AttributesEnum.DisplayName.name()) );
	}

	/**
	 * Each call builds a fresh, empty Ext row; whatever holds the reference fills it with column
	 * values.
	 */
	@Override
	public ReportScheduledTasksQueryExtResultRow createRowInstance()
	{
		return new ReportScheduledTasksQueryExtResultRow();
	}
}
