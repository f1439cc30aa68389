/*
 * Holds one result row of the scan summary query, with the values stored in an inherited array
 * indexed by the query's AttributesEnum ordinals. The static INDEX and NAME constants are derived
 * from that enum, so they follow any reordering of it. Each getter reads its slot and casts it to
 * the type that the query's matching column class declares.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScanResultSummaryQuery.AttributesEnum;

import java.io.Serializable;

public class WorkflowExecutionScanResultSummaryQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Each INDEX equals the enum ordinal, so WORKFLOWEXECUTIONID_INDEX is 0 and LOWCOUNT_INDEX is
	 * 7. Each NAME is the constant's name, which is also the attribute name passed to the column
	 * in the query.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
	public static final int SUCCESSCOUNT_INDEX = AttributesEnum.SuccessCount.attributeIndex();
	public static final String SUCCESSCOUNT_NAME = AttributesEnum.SuccessCount.name();
	public static final int RUNNINGCOUNT_INDEX = AttributesEnum.RunningCount.attributeIndex();
	public static final String RUNNINGCOUNT_NAME = AttributesEnum.RunningCount.name();
	public static final int FAILEDCOUNT_INDEX = AttributesEnum.FailedCount.attributeIndex();
	public static final String FAILEDCOUNT_NAME = AttributesEnum.FailedCount.name();
	public static final int CRITICALCOUNT_INDEX = AttributesEnum.CriticalCount.attributeIndex();
	public static final String CRITICALCOUNT_NAME = AttributesEnum.CriticalCount.name();
	public static final int HIGHCOUNT_INDEX = AttributesEnum.HighCount.attributeIndex();
	public static final String HIGHCOUNT_NAME = AttributesEnum.HighCount.name();
	public static final int MEDIUMCOUNT_INDEX = AttributesEnum.MediumCount.attributeIndex();
	public static final String MEDIUMCOUNT_NAME = AttributesEnum.MediumCount.name();
	public static final int LOWCOUNT_INDEX = AttributesEnum.LowCount.attributeIndex();
	public static final String LOWCOUNT_NAME = AttributesEnum.LowCount.name();

	/**
	 * Sizes the inherited value array to one slot per enum constant, eight here, so every INDEX
	 * constant above is a valid position.
	 */
	public WorkflowExecutionScanResultSummaryQueryResultRow() {
		mValues = new Serializable[AttributesEnum.values().length];
	}

	/**
	 * The Long cast relies on the query declaring this column as a FlexLongDBColumn.
	 */
	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	/**
	 * The counts are Integer, not int, so a slot that holds no value comes back as null, and
	 * callers such as getScanStatus check for null before comparing.
	 */
	public Integer getSuccessCount() {
		return (Integer)getAttributeValue(SUCCESSCOUNT_INDEX);
	}

	public Integer getRunningCount() {
		return (Integer)getAttributeValue(RUNNINGCOUNT_INDEX);
	}

	public Integer getFailedCount() {
		return (Integer)getAttributeValue(FAILEDCOUNT_INDEX);
	}

	public Integer getCriticalCount() {
		return (Integer)getAttributeValue(CRITICALCOUNT_INDEX);
	}

	public Integer getHighCount() {
		return (Integer)getAttributeValue(HIGHCOUNT_INDEX);
	}

	public Integer getMediumCount() {
		return (Integer)getAttributeValue(MEDIUMCOUNT_INDEX);
	}

	public Integer getLowCount() {
		return (Integer)getAttributeValue(LOWCOUNT_INDEX);
	}
}
