/*
 * Describes a query of 24 selected columns and two where parameters, all registered by
 * initStructure. Each select entry takes its one-based column position from
 * AttributesEnum.columnIndex and its attribute name from the enum constant. The enum order
 * therefore fixes both the column positions and, through attributeIndex, the slots of the result
 * row. Both where entries are named BindRelSnapshotId, and getBindRelSnapshotId and
 * setBindRelSnapshotId reach them only through that name. Rows come from createRowInstance as
 * ScanResultsForSnapshotQueryExtResultRow, whose base class reads values by the same enum slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.scanresult;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Typed by ScanResultsForSnapshotQueryExtResultRow, which matches the instance createRowInstance
 * returns.
 */
public class ScanResultsForSnapshotQuery extends FlexDBGeneratedQuery<ScanResultsForSnapshotQueryExtResultRow> {
	private static final String CLZ_NAM = ScanResultsForSnapshotQuery.class.getName();
	/**
	 * One logger for the class, handed to the base class through getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The constant order is the contract between this query and
	 * ScanResultsForSnapshotQueryResultRow. Inserting or moving a constant shifts the select
	 * column positions and the row slots together, and the row array grows with values().length.
	 */
	public enum AttributesEnum {
		WorkflowRequestId,
		WorkflowType,
		ProjectVersionId,
		PipelineStageStepExecId,
		WorkflowExecutionId,
		ScanResultId,
		ProjectId,
		EnvironmentId,
		InstanceId,
		Type,
		SubType,
		ExtScanId,
		ExtScanUrl,
		ScanStatus,
		CriticalCount,
		HighCount,
		MediumCount,
		LowCount,
		StartTime,
		EndTime,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy;
		
		/**
		 * One-based position for select entries: WorkflowRequestId (ordinal 0) gives 1, and
		 * UpdatedBy (ordinal 23) gives 24.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * Zero-based slot in the row's value array, always one less than columnIndex;
		 * CriticalCount is slot 14 and column 15.
		 */
		public int attributeIndex() { return ordinal(); }
	}
	
	/**
	 * Select entries are added in enum order. The column class chosen here and the cast in the
	 * matching row getter must agree. For example, CriticalCount is declared Types.NUMERIC but
	 * registered as FlexIntegerDBColumn, which pairs with the Integer cast in getCriticalCount.
	 * Changing one without the other risks a ClassCastException in that getter.
	 */
	@Override
	protected void initStructure() {
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageStepExecId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ScanResultId.columnIndex(), "SCAN_RESULT_ID", Types.NUMERIC, AttributesEnum.ScanResultId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, AttributesEnum.Type.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubType.columnIndex(), "SUB_TYPE", Types.VARCHAR, AttributesEnum.SubType.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExtScanId.columnIndex(), "EXT_SCAN_ID", Types.VARCHAR, AttributesEnum.ExtScanId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExtScanUrl.columnIndex(), "EXT_SCAN_URL", Types.VARCHAR, AttributesEnum.ExtScanUrl.name()));
		select(new FlexStringDBColumn(AttributesEnum.ScanStatus.columnIndex(), "SCAN_STATUS", Types.VARCHAR, AttributesEnum.ScanStatus.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.CriticalCount.columnIndex(), "CRITICAL_COUNT", Types.NUMERIC, AttributesEnum.CriticalCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.HighCount.columnIndex(), "HIGH_COUNT", Types.NUMERIC, AttributesEnum.HighCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.MediumCount.columnIndex(), "MEDIUM_COUNT", Types.NUMERIC, AttributesEnum.MediumCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LowCount.columnIndex(), "LOW_COUNT", Types.NUMERIC, AttributesEnum.LowCount.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, AttributesEnum.StartTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, AttributesEnum.UpdatedBy.name()));
		
		// the snapshot id is bound at both parameter positions
		staticWhere(new FlexLongDBColumn(1, "BindRelSnapshotId"));
		// The second entry reuses the same name at position 2, so the name-keyed accessors below
		// address both entries by one key. These two-argument constructors give no column label or
		// attribute name.
		staticWhere(new FlexLongDBColumn(2, "BindRelSnapshotId"));
	}

	/*****************************************/
	/** CLASS SPECIFIC PRIMITIVE INTERACTIONS */
	/*****************************************/
	
	@Override
	public ScanResultsForSnapshotQueryExtResultRow createRowInstance() {
		// A fresh row on each call; its constructor sizes the value array to the 24 enum
		// constants.
		return new ScanResultsForSnapshotQueryExtResultRow();
	}
	
	/**
	 * Returns the class-wide LOG, so messages logged through the base class carry this query's
	 * class name.
	 */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * lookup parameter in staticWhere() or optionalWhere() with name='BindRelSnapshotId'
	 * @return the value currently set for the parameter
	 * @preconditions calling initStructure() must prepare/add/register all where conditions with this param name
	 */
	public Long getBindRelSnapshotId() {
		// Casts to Long, matching the FlexLongDBColumn used for both where entries.
		return (Long)getWhereParamValue("BindRelSnapshotId");
	}

	/**
	 * lookup parameter in staticWhere() or optionalWhere() with name='BindRelSnapshotId' and set value param
	 * @preconditions calling initStructure() must prepare/add/register all where conditions with this param name
	 */
	public void setBindRelSnapshotId(Long pBindRelSnapshotId) {
		// Takes a Long so the stored value matches the FlexLongDBColumn type of the where entries.
		setWhereParamValue("BindRelSnapshotId", pBindRelSnapshotId);
	}
}
