/*
 * Defines the FD.HUMAN_TASK table for the FlexDBTable framework through one shared instance. Its
 * nested enum lists 31 attributes, TaskId first, then the rest in alphabetical order, with the
 * created, updated and version fields last; each ordinal yields both the zero-based attribute
 * index and the one-based column index. initStructure emits one typed column per constant in that
 * same order, using Long columns for numeric identifiers, String for text, Timestamp for times and
 * Integer for the version. The remaining overrides report the schema and table names, the class
 * logger and a factory for HumanTaskDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class HumanTaskTableDef extends FlexDBTable<HumanTaskDBRow> {

	//Constants
	private static final String CLZ_NAM = HumanTaskTableDef.class.getName();
	/**
	 * Logger keyed by the class name, handed out through getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	//Singleton pattern
	private static HumanTaskTableDef singleton = new HumanTaskTableDef();
	/**
	 * Private so that the static field holds the only instance and singleton() always returns it.
	 */
	private HumanTaskTableDef() {}
	public static HumanTaskTableDef singleton() { return singleton; }
	
	//Attribute indexing support
	public static enum AttributesEnum {
		/**
		 * The 31 constants define column order; adding a column alphabetically in the middle would
		 * shift the index of every constant after it, including the audit and version fields.
		 */
		TaskId ,
		ActionBy ,
		ActionOn ,
		Assignee ,
		CmsTicketId ,
		EnvironmentId ,
		ExternalId ,
		ExternalSystemId ,
		ExternalSystemType ,
		FolderRequestId ,
		GateExecutionStatus ,
		GroupId ,
		PipelineStageExecId ,
		PipelineStageGateExecId ,
		PipelineStageGateId ,
		PipelineStageStepExecId ,
		PipelineStageStepId ,
		RelDefinitionId ,
		RelSnapshotId ,
		StageExecutionStatus ,
		StepExecutionStatus ,
		TaskNotes ,
		TaskStatus ,
		TaskType ,
		WorkflowExecutionId ,
		WorkflowRequestId ,
		CreatedOn ,
		CreatedBy ,
		UpdatedOn ,
		UpdatedBy ,
		/**
		 * Last constant: ordinal 30, so attribute index 30 and column index 31.
		 */
		VersionNumber;
		
		/**
		 * One-based column position, e.g. EnvironmentId has ordinal 5 and thus column 6.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * Zero-based attribute position, one less than columnIndex for every constant.
		 */
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are appended in enum order, so list position i holds the column whose
		// attributeIndex is i.
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
		
		// TASK_ID is the only column whose first boolean flag is true.
		cols.add(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TaskId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", Types.VARCHAR, false, false, 128, AttributesEnum.ActionBy.name()));
		cols.add(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", Types.TIMESTAMP, false, false, 11, AttributesEnum.ActionOn.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.Assignee.columnIndex(), "ASSIGNEE", Types.VARCHAR, false, false, 50, AttributesEnum.Assignee.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", Types.NUMERIC, false, false, 20, AttributesEnum.CmsTicketId.name()));
		// The second boolean flag is true only for TASK_ID, ENVIRONMENT_ID, GROUP_ID, TASK_STATUS,
		// TASK_TYPE and the four created and updated columns; every other column has it false.
		cols.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", Types.VARCHAR, false, false, 30, AttributesEnum.ExternalId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ExternalSystemId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", Types.VARCHAR, false, false, 5, AttributesEnum.ExternalSystemType.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FolderRequestId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.GateExecutionStatus.columnIndex(), "GATE_EXECUTION_STATUS", Types.VARCHAR, false, false, 50, AttributesEnum.GateExecutionStatus.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, false, true, 20, AttributesEnum.GroupId.name()));
		// The pipeline, release and workflow reference ids are all Long columns over NUMERIC with
		// the same size argument as the other id columns.
		cols.add(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageExecId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageGateExecId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.PipelineStageGateId.columnIndex(), "PIPELINE_STAGE_GATE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageGateId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageStepExecId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.PipelineStageStepId.columnIndex(), "PIPELINE_STAGE_STEP_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageStepId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelDefinitionId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelSnapshotId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.StageExecutionStatus.columnIndex(), "STAGE_EXECUTION_STATUS", Types.VARCHAR, false, false, 50, AttributesEnum.StageExecutionStatus.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.StepExecutionStatus.columnIndex(), "STEP_EXECUTION_STATUS", Types.VARCHAR, false, false, 50, AttributesEnum.StepExecutionStatus.name()));
		// TASK_NOTES has the largest size argument of any column in this table.
		cols.add(new FlexStringDBColumn(AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", Types.VARCHAR, false, false, 500, AttributesEnum.TaskNotes.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.TaskStatus.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.TaskType.columnIndex(), "TASK_TYPE", Types.VARCHAR, false, true, 20, AttributesEnum.TaskType.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.WorkflowExecutionId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, false, false, 20, AttributesEnum.WorkflowRequestId.name()));
		// The created and updated columns follow the same pattern as in the other table
		// definitions: Timestamp columns over TIMESTAMP and String columns over VARCHAR.
		cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// The version field is the only Integer column, and its second boolean flag is false.
		cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		// The list is built anew on each call; nothing is stored here.
		return cols ;
	}

	@Override
	public String getSchemaName() { return "FD" ; }

	/**
	 * Used together with getSchemaName to identify the physical table.
	 */
	@Override
	public String getTableName() { return "HUMAN_TASK"; }

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public HumanTaskDBRow createRowInstance() {
		// Each call yields a separate row object.
		return new HumanTaskDBRow();
	}
}
