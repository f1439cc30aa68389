/*
 * Defines the FD.WORKFLOW_EXECUTION table as one shared instance, with 25 attributes. The order of
 * AttributesEnum fixes each attribute's slot index and its one-based column position.
 * initStructure turns each constant into a column object whose Java type comes from the column
 * class chosen: Long, String, Timestamp or Integer. createRowInstance yields the row type that
 * stores values by those slot indexes. The private constructor and static singleton() make the
 * definition the only instance callers can reach.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionTableDef extends FlexDBTable<WorkflowExecutionDBRow> {
	private static final String CLZ_NAM = WorkflowExecutionTableDef.class.getName();
	/**
	 * Declared before singleton so the logger exists by the time the constructor runs during
	 * static initialization.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Assigned once when the class initializes; singleton() just returns it, so every caller
	 * shares this instance.
	 */
	private static WorkflowExecutionTableDef singleton = new WorkflowExecutionTableDef();

	private WorkflowExecutionTableDef() {
		super();
	}

	public static WorkflowExecutionTableDef singleton() {
		return singleton;
	}

	/**
	 * Twenty-five constants, one per column added in initStructure; the order is significant,
	 * since WorkflowExecutionId is column 1 and slot 0, and CreatedOn (ordinal 20) is column 21
	 * and slot 20.
	 */
	public enum AttributesEnum {
		WorkflowExecutionId,
		AbortedBy,
		AbortedOn,
		DockerImageName,
		EndTime,
		EnvironmentId,
		ExecutionStatus,
		InstanceId,
		ParentWorkflowExecutionId,
		PredeployWorkflowExecId,
		ProjectId,
		ProjectVersionId,
		ProjectWorkflowId,
		ReviewStatus,
		StartTime,
		SyncEnvironmentId,
		WorkflowId,
		WorkflowRequestId,
		WorkflowType,
		WorkflowVersionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Always one more than attributeIndex, so VersionNumber (ordinal 24) maps to column 25.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}

	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
	
// The key column is the only one built with the first flag true; its NUMERIC/20 setting matches
// every other id column here.
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowExecutionId.name()));
// The second flag is false for AbortedBy, AbortedOn, DockerImageName, EndTime,
// ParentWorkflowExecutionId, PredeployWorkflowExecId, ReviewStatus, StartTime, SyncEnvironmentId
// and VersionNumber, and true for all other columns.
cols.add(new FlexStringDBColumn(AttributesEnum.AbortedBy.columnIndex(), "ABORTED_BY", java.sql.Types.VARCHAR, false, false, 128, AttributesEnum.AbortedBy.name()));
// Timestamp columns are declared with size 11 throughout, paired with FlexTimestampDBColumn.
cols.add(new FlexTimestampDBColumn(AttributesEnum.AbortedOn.columnIndex(), "ABORTED_ON", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.AbortedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.DockerImageName.columnIndex(), "DOCKER_IMAGE_NAME", java.sql.Types.VARCHAR, false, false, 100, AttributesEnum.DockerImageName.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.ExecutionStatus.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.ParentWorkflowExecutionId.columnIndex(), "PARENT_WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.ParentWorkflowExecutionId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.PredeployWorkflowExecId.columnIndex(), "PREDEPLOY_WORKFLOW_EXEC_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.PredeployWorkflowExecId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ProjectVersionId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ProjectWorkflowId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.ReviewStatus.columnIndex(), "REVIEW_STATUS", java.sql.Types.VARCHAR, false, false, 50, AttributesEnum.ReviewStatus.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.StartTime.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.SyncEnvironmentId.columnIndex(), "SYNC_ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.SyncEnvironmentId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowRequestId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.WorkflowType.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowVersionId.columnIndex(), "WORKFLOW_VERSION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowVersionId.name()));
// These last five columns use the same names, types, flags and sizes as the closing five of
// WORKFLOW_EXECUTION_REPORT and WORKFLOW_EXECUTION_RPT_DATA.
cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
// NUMERIC with size 8 goes through FlexIntegerDBColumn, unlike the NUMERIC/20 ids, so this value
// is an Integer in Java.
cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return cols;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		// Combined with the "FD" schema name above, this identifies the table the columns
		// describe.
		return "WORKFLOW_EXECUTION";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public WorkflowExecutionDBRow createRowInstance() {
		// Returns a new empty row each time; rows are never pooled or shared by this method.
		return new WorkflowExecutionDBRow();
	}
}
