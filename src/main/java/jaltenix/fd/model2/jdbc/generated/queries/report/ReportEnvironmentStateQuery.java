/*
 * Defines the result shape of the environment state report query: 56 columns, each bound to a
 * database column name, a JDBC type, a typed holder (long, string or timestamp) and an attribute
 * name. AttributesEnum is the single source of positions. Each constant's ordinal yields both its
 * 1-based result column and its 0-based attribute slot, and initStructure registers one column per
 * constant in exactly the enum's order. The remaining overrides give the framework a new
 * ReportEnvironmentStateQueryExtResultRow on each call and the class's static logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query for the environment state report.
 */
public class ReportEnvironmentStateQuery extends FlexDBGeneratedQuery<ReportEnvironmentStateQueryExtResultRow> {
   //---------- Class attributes
   private static final String CLZ_NAM = ReportEnvironmentStateQuery.class.getName();
   /**
    * One logger per class, named by the fully qualified class name, shared by every instance and
    * returned from getLogger.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   //---------- Nested Classes
	public static enum AttributesEnum {
		/**
		 * The constant order is the column order: inserting, removing or reordering a constant
		 * shifts the index of every constant after it, so the select calls in initStructure must
		 * be kept in step.
		 */
		WorkflowExecutionId, FolderId, ProjectId, ProjectName, ProjectVersionName, ScmRevision,
		AllFilesRequested, EnvironmentId, EnvironmentName, InstanceId, InstanceName, ExecutionStatus,
		ProjectWorkflowType, StartTime, EndTime, RequestedBy, RequestedOn, FlexField1, FlexField2,
		FlexField3, FlexField4, FlexField5, FlexField6, FlexField7, FlexField8, FlexField9, FlexField10,
		BuildFlexField1, BuildFlexField2, BuildFlexField3, BuildFlexField4, BuildFlexField5, BuildFlexField6,
		/**
		 * PackageName sits at ordinal 37 and PartialDeployments at 42. The criteria class in this
		 * package rewrites package name filters to also test the PARTIAL_DEPLOYMENTS flag, and,
		 * for a value containing "(All Files)", the ALL_FILES_REQUESTED flag.
		 */
		BuildFlexField7, BuildFlexField8, BuildFlexField9, BuildFlexField10, PackageName, ObjectPath, ObjectType, 
		SubComponentName, SubComponentType, PartialDeployments, FolderName, RelDefinitionId, RelName, 
		RelStatus, PipelineName, RelSnapshot, SnapshotSubmittedBy, WorkflowRequestId, PipelineStageExecId,
		/**
		 * 56 constants in all, from WorkflowExecutionId at ordinal 0 to CommitUser at ordinal 55.
		 */
		ExternalTicket, ProjectVersionId, StreamName, CommitUser;

		//---------- Public methods
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * columnIndex adds one because JDBC result set columns are numbered from 1, while
		 * attributeIndex is the raw ordinal; for example EnvironmentId, ordinal 7, reads result
		 * column 8 and fills attribute slot 7.
		 */
		public int attributeIndex() { return ordinal(); }
	}

	//---------- Protected/Private methods
	/* (non-Javadoc)
	 * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#initStructure()
	 */
	@Override
	protected void initStructure() {
		// Each call pairs the constant's 1-based column index with the SQL column name and type.
		// The last argument is the constant's name, so renaming a constant also renames the
		// attribute. NUMERIC ids use FlexLongDBColumn.
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, AttributesEnum.FolderId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()));
		// ALL_FILES_REQUESTED is a CHAR flag read as a string; the criteria class compares it with
		// "Y".
		select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", Types.CHAR, AttributesEnum.AllFilesRequested.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.ProjectWorkflowType.name()));
		// START_TIME, END_TIME and REQUESTED_ON are the only timestamp columns, all three using
		// FlexTimestampDBColumn with Types.TIMESTAMP.
		select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, AttributesEnum.StartTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()));
		// REQUESTED_BY holds a user name that the extended row resolves to a user object through
		// the usersByName loader.
		select(new FlexStringDBColumn(AttributesEnum.RequestedBy.columnIndex(), "REQUESTED_BY", Types.VARCHAR, AttributesEnum.RequestedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.RequestedOn.columnIndex(), "REQUESTED_ON", Types.TIMESTAMP, AttributesEnum.RequestedOn.name()));
		// The SQL names here carry an underscore before the digit (FLEX_FIELD_1), whereas the
		// build flex fields below do not (BUILD_FLEX_FIELD1); each string must match the database
		// column exactly.
		select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", Types.VARCHAR, AttributesEnum.FlexField1.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", Types.VARCHAR, AttributesEnum.FlexField2.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", Types.VARCHAR, AttributesEnum.FlexField3.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", Types.VARCHAR, AttributesEnum.FlexField4.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", Types.VARCHAR, AttributesEnum.FlexField5.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", Types.VARCHAR, AttributesEnum.FlexField6.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", Types.VARCHAR, AttributesEnum.FlexField7.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", Types.VARCHAR, AttributesEnum.FlexField8.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", Types.VARCHAR, AttributesEnum.FlexField9.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", Types.VARCHAR, AttributesEnum.FlexField10.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField1.columnIndex(), "BUILD_FLEX_FIELD1", Types.VARCHAR, AttributesEnum.BuildFlexField1.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField2.columnIndex(), "BUILD_FLEX_FIELD2", Types.VARCHAR, AttributesEnum.BuildFlexField2.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField3.columnIndex(), "BUILD_FLEX_FIELD3", Types.VARCHAR, AttributesEnum.BuildFlexField3.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField4.columnIndex(), "BUILD_FLEX_FIELD4", Types.VARCHAR, AttributesEnum.BuildFlexField4.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField5.columnIndex(), "BUILD_FLEX_FIELD5", Types.VARCHAR, AttributesEnum.BuildFlexField5.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField6.columnIndex(), "BUILD_FLEX_FIELD6", Types.VARCHAR, AttributesEnum.BuildFlexField6.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField7.columnIndex(), "BUILD_FLEX_FIELD7", Types.VARCHAR, AttributesEnum.BuildFlexField7.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField8.columnIndex(), "BUILD_FLEX_FIELD8", Types.VARCHAR, AttributesEnum.BuildFlexField8.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField9.columnIndex(), "BUILD_FLEX_FIELD9", Types.VARCHAR, AttributesEnum.BuildFlexField9.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField10.columnIndex(), "BUILD_FLEX_FIELD10", Types.VARCHAR, AttributesEnum.BuildFlexField10.name()));
		// PACKAGE_NAME is the column the criteria class treats specially: equality and like
		// filters on it also require PARTIAL_DEPLOYMENTS to equal "Y".
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
		// PARTIAL_DEPLOYMENTS is a CHAR flag; blank and not-blank package filters in the criteria
		// class become tests of this flag for "N" and "Y".
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME", Types.VARCHAR, AttributesEnum.FolderName.name()));
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", Types.VARCHAR, AttributesEnum.RelStatus.name()));
		select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(), "PIPELINE_NAME", Types.VARCHAR, AttributesEnum.PipelineName.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
		// SNAPSHOT_SUBMITTED_BY, like COMMIT_USER, is a user name that the extended row resolves
		// only when non-empty.
		select(new FlexStringDBColumn(AttributesEnum.SnapshotSubmittedBy.columnIndex(), "SNAPSHOT_SUBMITTED_BY", Types.VARCHAR, AttributesEnum.SnapshotSubmittedBy.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExternalTicket.columnIndex(), "EXTERNAL_TICKET", Types.VARCHAR, AttributesEnum.ExternalTicket.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()));
		// Last of the 56 registrations; a new column needs both a new enum constant and a select
		// call in the matching position.
		select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, AttributesEnum.CommitUser.name()));
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#createRowInstance()
	 */
	@Override
	public ReportEnvironmentStateQueryExtResultRow createRowInstance() {
		// Returns the extended row subclass rather than the base row, so rows created here carry
		// the DataLoader-backed user and environment accessors.
		return new ReportEnvironmentStateQueryExtResultRow();
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#getLogger()
	 */
	@Override
	protected FlexLogger getLogger() {
		// Returns the shared static logger rather than creating one per call.
		return LOG;
	}
}
