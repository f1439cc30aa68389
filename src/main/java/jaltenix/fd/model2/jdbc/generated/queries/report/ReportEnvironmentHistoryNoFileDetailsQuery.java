/*
 * Describes the result columns of a generated JDBC report query over environment
 * workflow-execution history, covering folder, project, package, release and flex-field data with
 * no per-file detail. Each constant of the nested AttributesEnum is paired, in the same order,
 * with one select call in initStructure. That call names the SQL column, its java.sql.Types code
 * and a Flex column class that matches the value kind. Because the enum ordinal fixes both the
 * result-set position and the attribute slot, the constant order and the select order must change
 * together. The overridden createRowInstance and getLogger hooks give FlexDBGeneratedQuery a fresh
 * ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow and this class's logger.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * The type argument ties every row this query yields to
 * ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow, the type that createRowInstance must
 * return.
 */
public class ReportEnvironmentHistoryNoFileDetailsQuery extends FlexDBGeneratedQuery<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow>
{
	/**
	 * Held only to name the logger below, so log output is tagged with this query's fully
	 * qualified class name.
	 */
	private static final String CLZ_NAM = ReportEnvironmentHistoryNoFileDetailsQuery.class.getName();
	/**
	 * Created once per class and shared by all instances, and getLogger hands back this same
	 * object.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The constant order is the column contract, because columnIndex and attributeIndex both come
	 * from the ordinal. Inserting or reordering a constant shifts every later index and must be
	 * matched in initStructure. There are 68 constants, so the ordinals run from 0
	 * (WorkflowExecutionId) to 67 (StreamName).
	 */
	public enum AttributesEnum
	{
		WorkflowExecutionId,
		ProjectId,
		FolderId,
		FolderName,
		FolderPath,
		ProjectName,
		ProjectVersionName,
		ScmRevision,
		PoScmRevision,
		WorkflowType,
		WorkflowId,
		WorkflowName,
		WorkflowVersion,
		EnvironmentName,
		EnvironmentId,
		InstanceName,
		InstanceId,
		ExecutionStatus,
		RequestedOn,
		RequestedBy,
		StartTime,
		EndTime,
		FlexField1,
		FlexField2,
		FlexField3,
		FlexField4,
		FlexField5,
		FlexField6,
		FlexField7,
		FlexField8,
		FlexField9,
		FlexField10,
		ProjectVersionId,
		BuildFlexField1,
		BuildFlexField2,
		BuildFlexField3,
		BuildFlexField4,
		BuildFlexField5,
		BuildFlexField6,
		BuildFlexField7,
		BuildFlexField8,
		BuildFlexField9,
		BuildFlexField10,
		PackageName,
		PackageCreatedBy,
		PackageCreatedOn,
		PackageUpdatedBy,
		PackageUpdatedOn,
		SequenceNumber,
		ObjectPath,
		PartialDeployments,
		AllFilesRequested,
		RelDefinitionId,
		RelSnapshotId,
		RelName,
		RelStatus,
		PipelineName,
		RelSnapshot,
		SnapshotSubmittedBy,
		StageExecId,
		WorkflowRequestId,
		Force,
		FolderRequestId,
		PkgStatus,
		WorkItemIds,
		CmsTicketIds,
		ApprovedByUsernames,
		StreamName;

		/**
		 * Adds one to the ordinal because JDBC result-set columns are numbered from 1. For
		 * example, ProjectId has ordinal 1, so it reads column 2, and StreamName reads column 68.
		 */
		public int columnIndex()
		{
			return 1 + this.ordinal();
		}

		/**
		 * Returns the zero-based position, the same ordinal without the offset, so attribute slot
		 * n always sits one below result-set column n+1.
		 */
		public int attributeIndex()
		{
			return this.ordinal();
		}
	}

	/**
	 * Registers all 68 columns in enum order, with one select per constant. The column class
	 * follows the JDBC type: NUMERIC identifiers use FlexLongDBColumn, VARCHAR and CHAR text uses
	 * FlexStringDBColumn, and TIMESTAMP uses FlexTimestampDBColumn. Each call passes the
	 * constant's name() as the attribute name, so renaming a constant also renames the attribute.
	 */
	@Override
	protected void initStructure()
	{
		// The first entry is ordinal 0, which maps to result-set column 1 and attribute slot 0.
		// The SQL names in quotes must match the column labels the query returns exactly.
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),"WORKFLOW_EXECUTION_ID",Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(),"FOLDER_ID",Types.NUMERIC, AttributesEnum.FolderId.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(),"FOLDER_NAME",Types.VARCHAR, AttributesEnum.FolderName.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderPath.columnIndex(),"FOLDER_PATH",Types.VARCHAR, AttributesEnum.FolderPath.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(),"PROJECT_NAME",Types.VARCHAR, AttributesEnum.ProjectName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(),"PROJECT_VERSION_NAME",Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(),"SCM_REVISION",Types.VARCHAR, AttributesEnum.ScmRevision.name()));
		select(new FlexStringDBColumn(AttributesEnum.PoScmRevision.columnIndex(),"PO_SCM_REVISION",Types.VARCHAR, AttributesEnum.PoScmRevision.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(),"WORKFLOW_TYPE",Types.VARCHAR, AttributesEnum.WorkflowType.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(),"WORKFLOW_ID",Types.NUMERIC, AttributesEnum.WorkflowId.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(),"WORKFLOW_NAME",Types.VARCHAR, AttributesEnum.WorkflowName.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(),"WORKFLOW_VERSION",Types.VARCHAR, AttributesEnum.WorkflowVersion.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(),"ENVIRONMENT_NAME",Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(),"ENVIRONMENT_ID",Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(),"INSTANCE_NAME",Types.VARCHAR, AttributesEnum.InstanceName.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),"INSTANCE_ID",Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(),"EXECUTION_STATUS",Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
		// REQUESTED_ON, START_TIME and END_TIME are read as timestamps, so the row exposes them as
		// time values rather than strings.
		select(new FlexTimestampDBColumn(AttributesEnum.RequestedOn.columnIndex(),"REQUESTED_ON",Types.TIMESTAMP, AttributesEnum.RequestedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.RequestedBy.columnIndex(),"REQUESTED_BY",Types.VARCHAR, AttributesEnum.RequestedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(),"START_TIME",Types.TIMESTAMP, AttributesEnum.StartTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(),"END_TIME",Types.TIMESTAMP, AttributesEnum.EndTime.name()));
		// The ten FLEX_FIELD_n columns carry an underscore before the digit, and all are read as
		// VARCHAR text.
		select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(),"FLEX_FIELD_1",Types.VARCHAR, AttributesEnum.FlexField1.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(),"FLEX_FIELD_2",Types.VARCHAR, AttributesEnum.FlexField2.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(),"FLEX_FIELD_3",Types.VARCHAR, AttributesEnum.FlexField3.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(),"FLEX_FIELD_4",Types.VARCHAR, AttributesEnum.FlexField4.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(),"FLEX_FIELD_5",Types.VARCHAR, AttributesEnum.FlexField5.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(),"FLEX_FIELD_6",Types.VARCHAR, AttributesEnum.FlexField6.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(),"FLEX_FIELD_7",Types.VARCHAR, AttributesEnum.FlexField7.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(),"FLEX_FIELD_8",Types.VARCHAR, AttributesEnum.FlexField8.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(),"FLEX_FIELD_9",Types.VARCHAR, AttributesEnum.FlexField9.name()));
		select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(),"FLEX_FIELD_10",Types.VARCHAR, AttributesEnum.FlexField10.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),"PROJECT_VERSION_ID",Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		// The BUILD_FLEX_FIELDn labels have no underscore before the digit, unlike FLEX_FIELD_n
		// above. Each string must stay exactly as the database names the column.
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField1.columnIndex(),"BUILD_FLEX_FIELD1",Types.VARCHAR, AttributesEnum.BuildFlexField1.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField2.columnIndex(),"BUILD_FLEX_FIELD2",Types.VARCHAR, AttributesEnum.BuildFlexField2.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField3.columnIndex(),"BUILD_FLEX_FIELD3",Types.VARCHAR, AttributesEnum.BuildFlexField3.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField4.columnIndex(),"BUILD_FLEX_FIELD4",Types.VARCHAR, AttributesEnum.BuildFlexField4.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField5.columnIndex(),"BUILD_FLEX_FIELD5",Types.VARCHAR, AttributesEnum.BuildFlexField5.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField6.columnIndex(),"BUILD_FLEX_FIELD6",Types.VARCHAR, AttributesEnum.BuildFlexField6.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField7.columnIndex(),"BUILD_FLEX_FIELD7",Types.VARCHAR, AttributesEnum.BuildFlexField7.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField8.columnIndex(),"BUILD_FLEX_FIELD8",Types.VARCHAR, AttributesEnum.BuildFlexField8.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField9.columnIndex(),"BUILD_FLEX_FIELD9",Types.VARCHAR, AttributesEnum.BuildFlexField9.name()));
		select(new FlexStringDBColumn(AttributesEnum.BuildFlexField10.columnIndex(),"BUILD_FLEX_FIELD10",Types.VARCHAR, AttributesEnum.BuildFlexField10.name()));
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(),"PACKAGE_NAME",Types.VARCHAR, AttributesEnum.PackageName.name()));
		select(new FlexStringDBColumn(AttributesEnum.PackageCreatedBy.columnIndex(),"PACKAGE_CREATED_BY",Types.VARCHAR, AttributesEnum.PackageCreatedBy.name()));
		// PACKAGE_CREATED_ON and PACKAGE_UPDATED_ON are timestamp columns, while their matching
		// _BY columns hold user names as text.
		select(new FlexTimestampDBColumn(AttributesEnum.PackageCreatedOn.columnIndex(),"PACKAGE_CREATED_ON",Types.TIMESTAMP, AttributesEnum.PackageCreatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.PackageUpdatedBy.columnIndex(),"PACKAGE_UPDATED_BY",Types.VARCHAR, AttributesEnum.PackageUpdatedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.PackageUpdatedOn.columnIndex(),"PACKAGE_UPDATED_ON",Types.TIMESTAMP, AttributesEnum.PackageUpdatedOn.name()));
		// SEQUENCE_NUMBER is declared VARCHAR and read through FlexStringDBColumn, so the row
		// returns it as a string and not as a number.
		select(new FlexStringDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER",Types.VARCHAR, AttributesEnum.SequenceNumber.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(),"OBJECT_PATH",Types.VARCHAR, AttributesEnum.ObjectPath.name()));
		// PARTIAL_DEPLOYMENTS and ALL_FILES_REQUESTED are CHAR columns, which are still read
		// through FlexStringDBColumn, so any flag value reaches the row as a string.
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(),"PARTIAL_DEPLOYMENTS",Types.CHAR, AttributesEnum.PartialDeployments.name()));
		select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(),"ALL_FILES_REQUESTED",Types.CHAR, AttributesEnum.AllFilesRequested.name()));
		// The release identifiers REL_DEFINITION_ID and REL_SNAPSHOT_ID are NUMERIC and read as
		// longs, while the release name, status and snapshot follow as text.
		select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(),"REL_DEFINITION_ID",Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(),"REL_SNAPSHOT_ID",Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(),"REL_NAME",Types.VARCHAR, AttributesEnum.RelName.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(),"REL_STATUS",Types.VARCHAR, AttributesEnum.RelStatus.name()));
		select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(),"PIPELINE_NAME",Types.VARCHAR, AttributesEnum.PipelineName.name()));
		select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(),"REL_SNAPSHOT",Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
		select(new FlexStringDBColumn(AttributesEnum.SnapshotSubmittedBy.columnIndex(),"SNAPSHOT_SUBMITTED_BY",Types.VARCHAR, AttributesEnum.SnapshotSubmittedBy.name()));
		select(new FlexLongDBColumn(AttributesEnum.StageExecId.columnIndex(),"STAGE_EXEC_ID",Types.NUMERIC, AttributesEnum.StageExecId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(),"WORKFLOW_REQUEST_ID",Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		// FORCE is another CHAR column read as a string. Its position must match its slot between
		// WorkflowRequestId and FolderRequestId in the enum.
		select(new FlexStringDBColumn(AttributesEnum.Force.columnIndex(),"FORCE",Types.CHAR, AttributesEnum.Force.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(),"FOLDER_REQUEST_ID",Types.NUMERIC, AttributesEnum.FolderRequestId.name()));
		select(new FlexStringDBColumn(AttributesEnum.PkgStatus.columnIndex(),"PKG_STATUS",Types.VARCHAR, AttributesEnum.PkgStatus.name()));
		// WORK_ITEM_IDS, CMS_TICKET_IDS and APPROVED_BY_USERNAMES are single VARCHAR columns. Any
		// list they hold arrives as one unparsed string.
		select(new FlexStringDBColumn(AttributesEnum.WorkItemIds.columnIndex(),"WORK_ITEM_IDS",Types.VARCHAR, AttributesEnum.WorkItemIds.name()));
		select(new FlexStringDBColumn(AttributesEnum.CmsTicketIds.columnIndex(),"CMS_TICKET_IDS",Types.VARCHAR, AttributesEnum.CmsTicketIds.name()));
		select(new FlexStringDBColumn(AttributesEnum.ApprovedByUsernames.columnIndex(),"APPROVED_BY_USERNAMES",Types.VARCHAR, AttributesEnum.ApprovedByUsernames.name()));
		// This is the last column, ordinal 67, which maps to result-set column 68. A new column is
		// added by appending a constant after StreamName and a select after this line, which keeps
		// every earlier index unchanged.
		select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(),"STREAM_NAME",Types.VARCHAR, AttributesEnum.StreamName.name()));
	}

	/**
	 * Builds a new, empty row object on every call, so rows produced for different records share
	 * no state.
	 */
	@Override
	public ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow createRowInstance()
	{
		return new ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow();
	}

	/**
	 * Returns the static LOG created at class load, so every instance of this query logs under the
	 * class name held in CLZ_NAM.
	 */
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
