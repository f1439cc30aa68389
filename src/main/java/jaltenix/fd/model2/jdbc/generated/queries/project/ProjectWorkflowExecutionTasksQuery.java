/*
 * Describes a fixed query over workflow execution task records. It maps fifteen result columns, in
 * enum order, to typed column descriptors and declares six positional where parameters that use
 * two named bind values. The enum is the one source of order: its ordinals give both the 1-based
 * result column position and the 0-based slot in a result row, and the row class takes its index
 * constants from the same enum. Bind values are stored and read by name through the setters and
 * getters at the end.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class
ProjectWorkflowExecutionTasksQuery
	extends FlexDBGeneratedQuery<ProjectWorkflowExecutionTasksQueryResultRow>
{
	/**
	 * The class name is the logger key, so log lines from this query carry this class rather than
	 * the generic base.
	 */
	private static final String	CLZ_NAM = ProjectWorkflowExecutionTasksQuery.class.getName();
	private static final FlexLogger	LOG = FlexLogger.getLogger( CLZ_NAM);

	/**
	 * Constant order matters: reordering or inserting a constant shifts every later column
	 * position and row slot.
	 */
	public enum AttributesEnum {
		TaskId,	 
		TaskStatus,	 
		ActionOn,	 
		ActionBy,	 
		ScheduledTime,	 
		OverrideFlag,	 
		ExternalId,	 
		GroupName,	 
		GroupId,	 
		TaskNotes,	 
		WorkflowExecutionId,	 
		CreatedOn,	 
		WorkflowRequestId,	 
		PipelineStageGateExecId,	 
		PipelineStageStepExecId	 
;
			/**
			 * Result columns are 1-based as in JDBC, so TaskId (ordinal 0) reads column 1 and
			 * PipelineStageStepExecId (ordinal 14) reads column 15.
			 */
			public int columnIndex() {
				return 1+this.ordinal();
			}
			/**
			 * Row slots are 0-based, one less than columnIndex: TaskId is slot 0 and
			 * PipelineStageStepExecId is slot 14.
			 */
			public int attributeIndex() {
				return this.ordinal();
			}
	} // AttributesEnum

	@Override
	protected void
	initStructure()
	{
		// Each select pairs the enum position with the database column name, its java.sql.Types
		// code and the enum name as label. NUMERIC uses the Long descriptor, VARCHAR the String
		// one and TIMESTAMP the Timestamp one, which the row getters' casts rely on.
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskId.columnIndex()
			, "TASK_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskId.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.columnIndex()
			, "TASK_STATUS"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskStatus.name()));
		select(new FlexTimestampDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionOn.columnIndex()
			, "ACTION_ON"
			, Types.TIMESTAMP
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionOn.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionBy.columnIndex()
			, "ACTION_BY"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.ActionBy.name()));
		select(new FlexTimestampDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.columnIndex()
			, "SCHEDULED_TIME"
			, Types.TIMESTAMP
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.ScheduledTime.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.columnIndex()
			, "OVERRIDE_FLAG"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.OverrideFlag.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.ExternalId.columnIndex()
			, "EXTERNAL_ID"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.ExternalId.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupName.columnIndex()
			, "GROUP_NAME"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupName.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupId.columnIndex()
			, "GROUP_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.GroupId.name()));
		select(new FlexStringDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.columnIndex()
			, "TASK_NOTES"
			, Types.VARCHAR
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.TaskNotes.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.columnIndex()
			, "WORKFLOW_EXECUTION_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexTimestampDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.columnIndex()
			, "CREATED_ON"
			, Types.TIMESTAMP
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.CreatedOn.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.columnIndex()
			, "WORKFLOW_REQUEST_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.WorkflowRequestId.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.columnIndex()
			, "PIPELINE_STAGE_GATE_EXEC_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageGateExecId.name()));
		select(new FlexLongDBColumn(ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.columnIndex()
			, "PIPELINE_STAGE_STEP_EXEC_ID"
			, Types.NUMERIC
			, ProjectWorkflowExecutionTasksQuery.AttributesEnum.PipelineStageStepExecId.name()));
		// Positions 1 to 4 all carry the BindWorkflowRequestId name, so the single value stored
		// under that name is the one those four positions are keyed to.
		staticWhere(new FlexLongDBColumn(1
			, "BindWorkflowRequestId"));
		staticWhere(new FlexLongDBColumn(2
			, "BindWorkflowRequestId"));
		staticWhere(new FlexLongDBColumn(3
			, "BindWorkflowRequestId"));
		staticWhere(new FlexLongDBColumn(4
			, "BindWorkflowRequestId"));
		// Positions 5 and 6 share the BindWorkflowExecutionId name; renumbering them changes which
		// position each name feeds.
		staticWhere(new FlexLongDBColumn(5
			, "BindWorkflowExecutionId"));
		staticWhere(new FlexLongDBColumn(6
			, "BindWorkflowExecutionId"));
	}

	/**
	 * Returns a new, empty row sized to the enum on each call, so rows never share a value array.
	 */
	@Override
	public ProjectWorkflowExecutionTasksQueryResultRow
	createRowInstance()
	{
		return new ProjectWorkflowExecutionTasksQueryResultRow();
	}

	@Override
	protected FlexLogger
	getLogger()
	{
		return LOG;
	}

	/**
	 * The cast means a non-Long value stored under this name throws ClassCastException, while null
	 * passes through as null.
	 */
	public Long	getBindWorkflowRequestId() { return (Long)getWhereParamValue( "BindWorkflowRequestId"); }
	/**
	 * One value under the request-id name serves all four positions registered with it.
	 */
	public void	setBindWorkflowRequestId( Long pBindWorkflowRequestId) { setWhereParamValue( "BindWorkflowRequestId", pBindWorkflowRequestId); }
	public Long	getBindWorkflowExecutionId() { return (Long)getWhereParamValue( "BindWorkflowExecutionId"); }
	public void	setBindWorkflowExecutionId( Long pBindWorkflowExecutionId) { setWhereParamValue( "BindWorkflowExecutionId", pBindWorkflowExecutionId); }
}
