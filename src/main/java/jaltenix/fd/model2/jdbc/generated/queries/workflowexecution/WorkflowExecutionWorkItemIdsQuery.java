/*
 * Defines a three-column query of work item id, workflow execution id and creation time, with no
 * where parameters and no bind accessors. initStructure only registers select columns, and
 * createRowInstance supplies WorkflowExecutionWorkItemIdsQueryResultRow for the values.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowExecutionWorkItemIdsQuery extends FlexDBGeneratedQuery<WorkflowExecutionWorkItemIdsQueryResultRow> {

  private static final String CLZ_NAM = WorkflowExecutionWorkItemIdsQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  /**
   * From the constant order, column numbers run 1 to 3 and attribute slots run 0 to 2.
   */
  public static enum AttributesEnum {
    WorkItemId,
    WorkflowExecutionId,
    CreatedOn;

    public int columnIndex() {
      return ordinal() + 1;
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  /**
   * Unlike the tasks and test summary queries, no staticWhere call follows the selects, so this
   * query takes no bind values.
   */
  @Override
  protected void initStructure() {
        
    select(new FlexLongDBColumn(WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID", java.sql.Types.NUMERIC, WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkItemId.name()));
    select(new FlexLongDBColumn(WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, WorkflowExecutionWorkItemIdsQuery.AttributesEnum.WorkflowExecutionId.name()));
    select(new FlexTimestampDBColumn(WorkflowExecutionWorkItemIdsQuery.AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, WorkflowExecutionWorkItemIdsQuery.AttributesEnum.CreatedOn.name()));
  }

  @Override
  public WorkflowExecutionWorkItemIdsQueryResultRow createRowInstance() {
    return new WorkflowExecutionWorkItemIdsQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
