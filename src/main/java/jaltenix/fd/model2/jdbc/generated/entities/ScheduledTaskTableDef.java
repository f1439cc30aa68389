/*
 * Describes the FD schema's SCHEDULED_TASK table to the row framework it extends. AttributesEnum
 * fixes the attribute order, and each constant derives a 1-based column index and a 0-based
 * attribute index from its ordinal. initStructure builds the column list in that same order,
 * passing each constant's name alongside the database column name. One eagerly built instance is
 * shared through singleton(), and createRowInstance supplies empty ScheduledTaskDBRow objects.
 * Because every index comes from ordinal(), the enum order, the column list and any code holding
 * these indexes must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTaskTableDef extends FlexDBTable<ScheduledTaskDBRow>{

  /**
   * The logger is keyed by this class's fully qualified name and is what getLogger returns for the
   * shared instance.
   */
  private static final String CLZ_NAM = ScheduledTaskTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Static fields initialize in textual order, so CLZ_NAM and LOG are already assigned when this
   * instance is constructed during class loading.
   */
  private static ScheduledTaskTableDef singleton = new ScheduledTaskTableDef();

  /**
   * The private constructor leaves the static field as the only instance, so every caller of
   * singleton() shares one definition.
   */
  private ScheduledTaskTableDef() {}
	
  public static ScheduledTaskTableDef singleton() {
    return singleton;
  }
	
  /**
   * Declaration order is the contract here: both indexes come from ordinal(), so inserting,
   * removing or moving a constant renumbers every constant after it.
   */
  public static enum AttributesEnum
  {
    TaskId,
		CronExpression,
		EnvironmentId,
		FolderRequestId,
		GateExecutionStatus,
		OverrideBy,
		OverrideFlag,
		OverrideOn,
		PipelineStageExecId,
		PipelineStageGateExecId,
		PipelineStageGateId,
		PipelineStageStepExecId,
		PipelineStageStepId,
		RelDefinitionId,
		RelSnapshotId,
		ScheduledTime,
		StageExecutionStatus,
		StepExecutionStatus,
		TaskNotes,
		TaskStatus,
		TaskType,
		WindowId,
		WorkflowRequestId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
    /**
     * Adds one to the ordinal to give a 1-based index, so TaskId (ordinal 0) gives 1 and
     * VersionNumber (ordinal 27) gives 28.
     */
    public int columnIndex(){
      int idx = 1 + ordinal();
      return idx;
    }
    /**
     * Returns the ordinal unchanged as a 0-based slot, always one less than columnIndex for the
     * same constant, so TaskId is 0 and VersionNumber is 27.
     */
    public int attributeIndex(){
      return ordinal();
    }
  }
	
  @Override
  protected List<FlexDBColumn> initStructure()
  {
    // A new list is built on every call; it ends with 28 entries, one per enum constant, added in
    // declaration order so list position matches the ordinal.
    List<FlexDBColumn> cols = new ArrayList<>();
    // Each entry takes the constant's columnIndex, then the physical column name, then positional
    // settings read by the column class, and last the constant's name as the attribute name;
    // TaskId is the only entry in this list whose first boolean argument is true.
    cols.add(new FlexLongDBColumn      (    AttributesEnum.TaskId.columnIndex(),                       "TASK_ID",   2, true , true, 20, AttributesEnum.TaskId.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.CronExpression.columnIndex(),         "CRON_EXPRESSION",  12, false, false, 255, AttributesEnum.CronExpression.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.EnvironmentId.columnIndex(),               "ENVIRONMENT_ID",   2, false, true, 20, AttributesEnum.EnvironmentId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.FolderRequestId.columnIndex(),             "FOLDER_REQUEST_ID",   2, false, false, 20, AttributesEnum.FolderRequestId.name()));
		cols.add(new FlexStringDBColumn    (AttributesEnum.GateExecutionStatus.columnIndex(),     "GATE_EXECUTION_STATUS",  12, false, false, 50, AttributesEnum.GateExecutionStatus.name()));
		cols.add(new FlexStringDBColumn    (AttributesEnum.OverrideBy.columnIndex(),                  "OVERRIDE_BY",  12, false, false, 128, AttributesEnum.OverrideBy.name()));
		cols.add(new FlexStringDBColumn    (AttributesEnum.OverrideFlag.columnIndex(),                "OVERRIDE_FLAG",   1, false, true, 1, AttributesEnum.OverrideFlag.name()));
		cols.add(new FlexTimestampDBColumn (AttributesEnum.OverrideOn.columnIndex(),                  "OVERRIDE_ON",  93, false, false, 11, AttributesEnum.OverrideOn.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.PipelineStageExecId.columnIndex(),         "PIPELINE_STAGE_EXEC_ID",   2, false, false, 20, AttributesEnum.PipelineStageExecId.name()));
		cols.add(new FlexLongDBColumn      ( AttributesEnum.PipelineStageGateExecId.columnIndex(),    "PIPELINE_STAGE_GATE_EXEC_ID",   2, false, false, 20, AttributesEnum.PipelineStageGateExecId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.PipelineStageGateId.columnIndex(),         "PIPELINE_STAGE_GATE_ID",   2, false, false, 20, AttributesEnum.PipelineStageGateId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.PipelineStageStepExecId.columnIndex(),     "PIPELINE_STAGE_STEP_EXEC_ID",   2, false, false, 20, AttributesEnum.PipelineStageStepExecId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.PipelineStageStepId.columnIndex(),         "PIPELINE_STAGE_STEP_ID",   2, false, false, 20, AttributesEnum.PipelineStageStepId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.RelDefinitionId.columnIndex(),             "REL_DEFINITION_ID",   2, false, false, 20, AttributesEnum.RelDefinitionId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.RelSnapshotId.columnIndex(),               "REL_SNAPSHOT_ID",   2, false, false, 20, AttributesEnum.RelSnapshotId.name()));
		cols.add(new FlexTimestampDBColumn (AttributesEnum.ScheduledTime.columnIndex(),               "SCHEDULED_TIME",  93, false, true, 11, AttributesEnum.ScheduledTime.name()));
		cols.add(new FlexStringDBColumn    (AttributesEnum.StageExecutionStatus.columnIndex(),    "STAGE_EXECUTION_STATUS",  12, false, false, 50, AttributesEnum.StageExecutionStatus.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.StepExecutionStatus.columnIndex(),    "STEP_EXECUTION_STATUS",  12, false, false, 50, AttributesEnum.StepExecutionStatus.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.TaskNotes.columnIndex(),                  "TASK_NOTES",  12, false, false, 255, AttributesEnum.TaskNotes.name()));
		cols.add(new FlexStringDBColumn    (AttributesEnum.TaskStatus.columnIndex(),                  "TASK_STATUS",  12, false, true, 50, AttributesEnum.TaskStatus.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.TaskType.columnIndex(),                   "TASK_TYPE",  12, false, true, 20, AttributesEnum.TaskType.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.WindowId.columnIndex(),                    "WINDOW_ID",   2, false, false, 20, AttributesEnum.WindowId.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.WorkflowRequestId.columnIndex(),           "WORKFLOW_REQUEST_ID",   2, false, false, 20, AttributesEnum.WorkflowRequestId.name()));
		cols.add(new FlexTimestampDBColumn (AttributesEnum.CreatedOn.columnIndex(),                   "CREATED_ON",  93, false, true, 11, AttributesEnum.CreatedOn.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.CreatedBy.columnIndex(),                  "CREATED_BY",  12, false, true, 128, AttributesEnum.CreatedBy.name()));
		cols.add(new FlexTimestampDBColumn (AttributesEnum.UpdatedOn.columnIndex(),                   "UPDATED_ON",  93, false, true, 11, AttributesEnum.UpdatedOn.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.UpdatedBy.columnIndex(),                  "UPDATED_BY",  12, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is the only entry built with FlexIntegerDBColumn, while every other
		// numeric column in this list uses FlexLongDBColumn.
		cols.add(new FlexIntegerDBColumn   (AttributesEnum.VersionNumber.columnIndex(),               "VERSION_NUMBER",   2, false, false, 8, AttributesEnum.VersionNumber.name()));

    return cols;
  }

  /**
   * Fixed literal returned alongside the fixed table name from getTableName, so the definition
   * always points at the same FD table.
   */
  @Override
  public String getSchemaName()
  {
    return "FD";
  }
    
  @Override
  public String getTableName()
  {
    return "SCHEDULED_TASK";
  }
    
  @Override 
  protected FlexLogger getLogger()
  {
    return LOG;
  }
    
  /**
   * Returns a new, empty row on each call, of the same ScheduledTaskDBRow type this class passes
   * to FlexDBTable.
   */
  @Override
  public ScheduledTaskDBRow createRowInstance()
  {
    return new ScheduledTaskDBRow();
  }
}
