/*
 * Describes a sixteen-column result set covering post-refresh request, project, folder, stream,
 * package, workflow request, execution and project version values, and produces typed rows for it.
 * initStructure registers one column object per AttributesEnum constant, using FlexLongDBColumn
 * for NUMERIC columns, FlexStringDBColumn for VARCHAR and CHAR columns and FlexTimestampDBColumn
 * for the two TIMESTAMP columns. createRowInstance hands out
 * ProjectsForPostRefreshRequestStatusQueryResultRow objects whose slots follow the same enum
 * order. The enum is the single source for column positions, slot indices and attribute names, so
 * it has to stay in step with the selected column list.
 */
package jaltenix.fd.model2.jdbc.generated.queries.postrefresh;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectsForPostRefreshRequestStatusQuery extends FlexDBGeneratedQuery<ProjectsForPostRefreshRequestStatusQueryResultRow>
{
	// Class Name
	private static final String CLZ_NAM = ProjectsForPostRefreshRequestStatusQuery.class.getName();

	// Logger
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Ordinal order sets positions: PostRefreshRequestId is column 1 and slot 0, StartTime
	 * (ordinal 12) is column 13 and slot 12, and ProjectVersionName (ordinal 15) is column 16 and
	 * slot 15.
	 */
	public enum AttributesEnum
	{
		PostRefreshRequestId,
		ProjectId,
		ProjectName,
		FolderId,
		PartialDeployments,
		StreamName,
		PackageName,
		WorkflowRequestId,
		RequestStatus,
		ProjectWorkflowType,
		WorkflowExecutionId,
		ExecutionStatus,
		StartTime,
		EndTime,
		ProjectVersionId,
		ProjectVersionName;

		/**
		 * Adds one to the ordinal for JDBC's 1-based column numbers, while attributeIndex keeps
		 * the 0-based value-array slot.
		 */
		public int columnIndex() { return 1+ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure() 
	{
		select(new FlexLongDBColumn(AttributesEnum.PostRefreshRequestId.columnIndex(), "POST_REFRESH_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.PostRefreshRequestId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectName.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", java.sql.Types.NUMERIC, AttributesEnum.FolderId.name()));
		// PARTIAL_DEPLOYMENTS has SQL type CHAR but is read through the string column class, so
		// the row exposes it as a String.
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", java.sql.Types.CHAR, AttributesEnum.PartialDeployments.name()));
		select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", java.sql.Types.VARCHAR, AttributesEnum.StreamName.name()));
		select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", java.sql.Types.VARCHAR, AttributesEnum.PackageName.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", java.sql.Types.VARCHAR, AttributesEnum.RequestStatus.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", java.sql.Types.VARCHAR, AttributesEnum.ProjectWorkflowType.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", java.sql.Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
		// The two time columns use the timestamp column class, and the row getters cast their
		// values to java.sql.Timestamp.
		select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.StartTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.EndTime.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
	}

	@Override
	public ProjectsForPostRefreshRequestStatusQueryResultRow createRowInstance() 
	{
		return new ProjectsForPostRefreshRequestStatusQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() 
	{
		return LOG;
	}
}
