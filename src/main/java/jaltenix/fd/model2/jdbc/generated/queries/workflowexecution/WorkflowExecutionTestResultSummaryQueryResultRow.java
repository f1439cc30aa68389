/*
 * Stores one WorkflowExecutionTestResultSummaryQuery row in a four-slot Serializable array. Each
 * slot is exposed through a typed getter whose cast matches the column class the query registers
 * for it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowExecutionTestResultSummaryQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Indexes are zero-based slots 0 to 3, read from the enum, so they move with it if its constants
   * are reordered.
   */
  public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.WorkflowExecutionId.name();
  public static final int SUCCESSCOUNT_INDEX = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.SuccessCount.attributeIndex();
  public static final String SUCCESSCOUNT_NAME = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.SuccessCount.name();
  public static final int FAILEDCOUNT_INDEX = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.FailedCount.attributeIndex();
  public static final String FAILEDCOUNT_NAME = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.FailedCount.name();
  public static final int ERRORCOUNT_INDEX = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.ErrorCount.attributeIndex();
  public static final String ERRORCOUNT_NAME = WorkflowExecutionTestResultSummaryQuery.AttributesEnum.ErrorCount.name();

  /**
   * The array length equals the enum size, four, which keeps every INDEX constant in range.
   */
  public WorkflowExecutionTestResultSummaryQueryResultRow() {
    mValues = new Serializable[jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTestResultSummaryQuery.AttributesEnum.values().length];
  }

  public Long getWorkflowExecutionId() {
    return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
  }

  /**
   * Returns Integer, not Long, because the counts are registered with FlexIntegerDBColumn.
   */
  public Integer getSuccessCount() {
    return (Integer) getAttributeValue(SUCCESSCOUNT_INDEX);
  }

  public Integer getFailedCount() {
    return (Integer) getAttributeValue(FAILEDCOUNT_INDEX);
  }

  public Integer getErrorCount() {
    return (Integer) getAttributeValue(ERRORCOUNT_INDEX);
  }
}
