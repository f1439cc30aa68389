/*
 * Declares the column layout of a query over workflow executions with their project, environment,
 * request and priority data, and builds WorkflowExecPriorityQueryResultRow objects to hold its
 * results. The nested enum is the single list of attributes. Its order yields both the 1-based
 * column position and the 0-based slot in the row. initStructure passes one column descriptor per
 * constant, carrying the position, column label, JDBC type and attribute name. The row class reads
 * its slots through the same enum, so the two classes stay aligned as long as they share it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecPriorityQuery extends FlexDBGeneratedQuery<WorkflowExecPriorityQueryResultRow> {

	private static final String CLZ_NAM = WorkflowExecPriorityQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Reordering or inserting constants shifts every later columnIndex and attributeIndex. A new
	 * attribute needs a constant here, a select call in initStructure, and matching constants and
	 * a getter in the row class.
	 */
	public enum AttributesEnum{
		ProjectId ,
		ProjectName,
		DeployPriority,
		PartialDeployments,
		ContainerProject,
		ProjectType,
		EnvironmentId,
		EnvironmentName,
		SortNumber,
		WorkflowExecutionId,
		ExecutionStatus,
		WorkflowType,
		InstanceId,
		WorkflowRequestId,
		ReqPriority,
		PipelineStageStepExecId,
		Lastupdate,
		RelSnapshotId,
		ProjectVersionId;
 
		/**
		 * JDBC columns count from 1 while row slots count from 0. ProjectId gives column 1 and
		 * slot 0, and ProjectVersionId, ordinal 18, gives column 19 and slot 18.
		 */
		public int columnIndex(){return 1 + ordinal();}
		public int attributeIndex(){return ordinal();}		
	}

	@Override
	protected void initStructure() {
		
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
		
		// This is an Integer descriptor over a NUMERIC column. The row's getDeployPriority casts
		// to Integer, so the two must change together.
		select(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(), "DEPLOY_PRIORITY", Types.NUMERIC, AttributesEnum.DeployPriority.name()));
		
		// CHAR columns are read through a String descriptor.
		select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ContainerProject.columnIndex(), "CONTAINER_PROJECT", Types.CHAR, AttributesEnum.ContainerProject.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(), "PROJECT_TYPE", Types.VARCHAR, AttributesEnum.ProjectType.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
		
		select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", Types.NUMERIC, AttributesEnum.SortNumber.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
		
		select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		
		select(new FlexIntegerDBColumn(AttributesEnum.ReqPriority.columnIndex(), "REQ_PRIORITY", Types.NUMERIC, AttributesEnum.ReqPriority.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageStepExecId.name()));
		
		// Lastupdate is the only timestamp attribute, matched by the Timestamp cast in
		// getLastupdate.
		select(new FlexTimestampDBColumn(AttributesEnum.Lastupdate.columnIndex(), "LASTUPDATE", Types.TIMESTAMP, AttributesEnum.Lastupdate.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()));
		
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		
	}

	@Override
	public WorkflowExecPriorityQueryResultRow createRowInstance() {
		
		// Returns a fresh, empty row on each call, sized by its constructor for all 19 attributes.
		return(new WorkflowExecPriorityQueryResultRow());
	}


	@Override
	protected FlexLogger getLogger() {
		// The logger is created once from the class name and shared by every instance.
		return(LOG);
	}

}
