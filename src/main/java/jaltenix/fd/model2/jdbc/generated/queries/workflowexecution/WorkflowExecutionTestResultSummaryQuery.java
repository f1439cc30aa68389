/*
 * Defines a four-column query that returns success, failed and error counts for a workflow
 * execution, filtered through a single BindWorkflowExecutionId where parameter. initStructure
 * registers the columns in AttributesEnum order. createRowInstance supplies
 * WorkflowExecutionTestResultSummaryQueryResultRow to hold the values.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowExecutionTestResultSummaryQuery extends FlexDBGeneratedQuery<WorkflowExecutionTestResultSummaryQueryResultRow> {

  private static final String CLZ_NAM = WorkflowExecutionTestResultSummaryQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  /**
   * The ordinal gives the zero-based row slot, and the ordinal plus one gives the JDBC column. For
   * example, ErrorCount is slot 3 and column 4.
   */
  public static enum AttributesEnum {
    WorkflowExecutionId,
    SuccessCount,
    FailedCount,
    ErrorCount;

    public int columnIndex() {
      return ordinal() + 1;
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected void initStructure() {
        
    // The counts are NUMERIC in SQL but use FlexIntegerDBColumn, which matches the Integer casts
    // in the row getters. The id uses FlexLongDBColumn and Long.
    select(new FlexLongDBColumn(WorkflowExecutionTestResultSummaryQuery.AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, WorkflowExecutionTestResultSummaryQuery.AttributesEnum.WorkflowExecutionId.name()));
    select(new FlexIntegerDBColumn(WorkflowExecutionTestResultSummaryQuery.AttributesEnum.SuccessCount.columnIndex(), "SUCCESS_COUNT", java.sql.Types.NUMERIC, WorkflowExecutionTestResultSummaryQuery.AttributesEnum.SuccessCount.name()));
    select(new FlexIntegerDBColumn(WorkflowExecutionTestResultSummaryQuery.AttributesEnum.FailedCount.columnIndex(), "FAILED_COUNT", java.sql.Types.NUMERIC, WorkflowExecutionTestResultSummaryQuery.AttributesEnum.FailedCount.name()));
    select(new FlexIntegerDBColumn(WorkflowExecutionTestResultSummaryQuery.AttributesEnum.ErrorCount.columnIndex(), "ERROR_COUNT", java.sql.Types.NUMERIC, WorkflowExecutionTestResultSummaryQuery.AttributesEnum.ErrorCount.name()));
        
    // Position 1 is the only where parameter; the accessors below reach it through the same name
    // string.
    staticWhere(new FlexLongDBColumn(1, "BindWorkflowExecutionId"));
  }

  @Override
  public WorkflowExecutionTestResultSummaryQueryResultRow createRowInstance() {
    return new WorkflowExecutionTestResultSummaryQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  public Long getBindWorkflowExecutionId() {
    return (Long) getWhereParamValue("BindWorkflowExecutionId");
  }

  public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId) {
    setWhereParamValue("BindWorkflowExecutionId", pBindWorkflowExecutionId);
  }

}
