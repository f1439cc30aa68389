/*
 * Describes a parameterised query that reads one execution's scan summary: an execution ID plus
 * seven counts for status (success, running, failed) and severity (critical, high, medium, low).
 * initStructure registers the selected columns and a single bind parameter with the framework base
 * class. createRowInstance supplies the extended row type that the framework fills per result row.
 * Callers set the execution ID through the bind setter before the query runs.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecutionScanResultSummaryQuery extends FlexDBGeneratedQuery<WorkflowExecutionScanResultSummaryQueryExtResultRow> {

	private static final String CLZ_NAM = WorkflowExecutionScanResultSummaryQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Each constant's ordinal fixes two positions: columnIndex is 1-based, as JDBC column
	 * positions are, and attributeIndex is 0-based, for the row's value array. For example,
	 * SuccessCount has ordinal 1, so it maps to column 2 and slot 1. Reordering the constants
	 * moves both positions.
	 */
	public static enum AttributesEnum {
		WorkflowExecutionId,
		SuccessCount,
		RunningCount,
		FailedCount,
		CriticalCount,
		HighCount,
		MediumCount,
		LowCount;
		public int columnIndex() {
			return ordinal() + 1;
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		// The ID column uses a Long column type and the counts use Integer column types, which
		// matches the casts in the row getters, even though every SQL type here is NUMERIC.
		select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.SuccessCount.columnIndex(), "SUCCESS_COUNT", Types.NUMERIC, AttributesEnum.SuccessCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.RunningCount.columnIndex(), "RUNNING_COUNT", Types.NUMERIC, AttributesEnum.RunningCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.FailedCount.columnIndex(), "FAILED_COUNT", Types.NUMERIC, AttributesEnum.FailedCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.CriticalCount.columnIndex(), "CRITICAL_COUNT", Types.NUMERIC, AttributesEnum.CriticalCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.HighCount.columnIndex(), "HIGH_COUNT", Types.NUMERIC, AttributesEnum.HighCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.MediumCount.columnIndex(), "MEDIUM_COUNT", Types.NUMERIC, AttributesEnum.MediumCount.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.LowCount.columnIndex(), "LOW_COUNT", Types.NUMERIC, AttributesEnum.LowCount.name()));
		// Registers bind position 1 under the name "BindWorkflowExecutionId". The getter and
		// setter below look the parameter up by this exact string, so the names must stay
		// identical.
		staticWhere(
			new FlexLongDBColumn(
				1,
				"BindWorkflowExecutionId"
			)
		);
	}

	@Override
	public WorkflowExecutionScanResultSummaryQueryExtResultRow createRowInstance() {
		return new WorkflowExecutionScanResultSummaryQueryExtResultRow();
	}



	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	public Long getBindWorkflowExecutionId() {
		return (Long)getWhereParamValue("BindWorkflowExecutionId");
	}

	public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId) {
		setWhereParamValue("BindWorkflowExecutionId", pBindWorkflowExecutionId);
	}

}
