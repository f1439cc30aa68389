/*
 * Declares a dashboard query that returns a wide row for each workflow execution. Each row holds
 * ids, start time and status for the current run, the same kind of details for a last execution,
 * project, workflow, environment, instance and folder names and codes, several integer duration
 * and elapsed-time columns, and a success ratio. initStructure registers one typed column per
 * AttributesEnum constant, in enum order. createRowInstance supplies
 * CurrentActivitiesQueryResultRow for the framework to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CurrentActivitiesQuery extends FlexDBGeneratedQuery<CurrentActivitiesQueryResultRow> {

	/**
	 * The class name keys the logger, so log output from this query is filed under it.
	 */
	private static final String CLZ_NAM = CurrentActivitiesQuery.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The 38 constants fix column order: WorkflowExecutionId is column 1 and attribute 0, while
	 * Successratio is column 38 and attribute 37. Inserting a constant in the middle shifts every
	 * later index, so the select calls must stay in the same order.
	 */
	public static enum AttributesEnum {

		WorkflowExecutionId, 
		ProjectId, 
		ProjectWorkflowId, 
		StartTime, 
		ExecutionStatus, 
		ProjectVersionId, 
		EnvironmentId, 
		InstanceId, 
		LastExecId, 
		LastExecStartTime, 
		LastExecEndTime, 
		LastExecStatus, 
		LastExecEnvironmentId, 
		LastExecInstanceId, 
		ProjectName, 
		WorkflowId, 
		WorkflowType, 
		WorkflowName, 
		DurationHours, 
		DurationMinutes, 
		EnvInstId, 
		EnvironmentName, 
		InstanceName, 
		EnvironmentCode, 
		InstanceCode, 
		LastHourDuration, 
		LastMinuteDuration, 
		LastHourAgo, 
		LastMinuteAgo, 
		LastExecStateId, 
		LastEnvironmentName, 
		LastInstanceName, 
		LastEnvironmentCode, 
		LastInstanceCode, 
		ProjectVersion, 
		FolderName, 
		FolderId, 
		Successratio;

		public int columnIndex() {
			// One-based, so the first constant maps to column 1.
			return 1 + ordinal();
		}

		public int attributeIndex() {
			// Zero-based, one less than columnIndex for the same constant.
			return ordinal();
		}

	};

	@Override
	protected void initStructure() {

		// The third argument follows the column class: 2 for Long and Integer columns, 12 for
		// string columns and 93 for timestamp columns.
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", 2, AttributesEnum.ProjectWorkflowId.name()));
		// Timestamp columns take a different class and type code from the id columns around them.
		select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", 93, AttributesEnum.StartTime.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", 12, AttributesEnum.ExecutionStatus.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", 2, AttributesEnum.ProjectVersionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));
		// The LastExec columns repeat the current-run pattern of id, start time, end time, status,
		// environment id and instance id.
		select(new FlexLongDBColumn(AttributesEnum.LastExecId.columnIndex(), "LAST_EXEC_ID", 2, AttributesEnum.LastExecId.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.LastExecStartTime.columnIndex(), "LAST_EXEC_START_TIME", 93, AttributesEnum.LastExecStartTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.LastExecEndTime.columnIndex(), "LAST_EXEC_END_TIME", 93, AttributesEnum.LastExecEndTime.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastExecStatus.columnIndex(), "LAST_EXEC_STATUS", 12, AttributesEnum.LastExecStatus.name()));
		select(new FlexLongDBColumn(AttributesEnum.LastExecEnvironmentId.columnIndex(), "LAST_EXEC_ENVIRONMENT_ID", 2, AttributesEnum.LastExecEnvironmentId.name()));
		select(new FlexLongDBColumn(AttributesEnum.LastExecInstanceId.columnIndex(), "LAST_EXEC_INSTANCE_ID", 2, AttributesEnum.LastExecInstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", 12, AttributesEnum.ProjectName.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, AttributesEnum.WorkflowId.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", 12, AttributesEnum.WorkflowType.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(), "WORKFLOW_NAME", 12, AttributesEnum.WorkflowName.name()));
		// Durations and elapsed values are read as Integer columns, not as timestamps.
		select(new FlexIntegerDBColumn(AttributesEnum.DurationHours.columnIndex(), "DURATION_HOURS", 2, AttributesEnum.DurationHours.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.DurationMinutes.columnIndex(), "DURATION_MINUTES", 2, AttributesEnum.DurationMinutes.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvInstId.columnIndex(), "ENV_INST_ID", 2, AttributesEnum.EnvInstId.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", 12, AttributesEnum.EnvironmentName.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", 12, AttributesEnum.InstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", 12, AttributesEnum.EnvironmentCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", 12, AttributesEnum.InstanceCode.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LastHourDuration.columnIndex(), "LAST_HOUR_DURATION", 2, AttributesEnum.LastHourDuration.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LastMinuteDuration.columnIndex(), "LAST_MINUTE_DURATION", 2, AttributesEnum.LastMinuteDuration.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LastHourAgo.columnIndex(), "LAST_HOUR_AGO", 2, AttributesEnum.LastHourAgo.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LastMinuteAgo.columnIndex(), "LAST_MINUTE_AGO", 2, AttributesEnum.LastMinuteAgo.name()));
		// Despite the Id in its name, LastExecStateId is selected as a string column, so its value
		// comes back as text rather than a Long.
		select(new FlexStringDBColumn(AttributesEnum.LastExecStateId.columnIndex(), "LAST_EXEC_STATE_ID", 12, AttributesEnum.LastExecStateId.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastEnvironmentName.columnIndex(), "LAST_ENVIRONMENT_NAME", 12, AttributesEnum.LastEnvironmentName.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastInstanceName.columnIndex(), "LAST_INSTANCE_NAME", 12, AttributesEnum.LastInstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastEnvironmentCode.columnIndex(), "LAST_ENVIRONMENT_CODE", 12, AttributesEnum.LastEnvironmentCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.LastInstanceCode.columnIndex(), "LAST_INSTANCE_CODE", 12, AttributesEnum.LastInstanceCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectVersion.columnIndex(), "PROJECT_VERSION", 12, AttributesEnum.ProjectVersion.name()));
		select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME", 12, AttributesEnum.FolderName.name()));
		// FolderId comes after FolderName here, unlike the ordering in BuildDeployStatisticsQuery,
		// so each query's own enum decides the order.
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, AttributesEnum.FolderId.name()));
		// Successratio is registered as an Integer column, so its value comes back as a whole
		// number.
		select(new FlexIntegerDBColumn(AttributesEnum.Successratio.columnIndex(), "SUCCESSRATIO", 2, AttributesEnum.Successratio.name()));

	}

	@Override
	public CurrentActivitiesQueryResultRow createRowInstance() {
		// A new row per call for the framework to fill with this query's columns.
		return new CurrentActivitiesQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() {
		// Returns the shared static logger, so every instance of this query logs under the same
		// name.
		return LOG;
	}

}
