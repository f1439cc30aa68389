/*
 * Builds a query that selects a schedule task id (Long) and a cron expression (String), filtered
 * by one Long where parameter, and returns
 * CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow objects. The enum order fixes
 * both the select column positions and the row slots. initStructure registers the columns,
 * createRowInstance supplies empty rows, and the bind accessors read and write the where value by
 * name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * GENERATED QUERY CLASS
 **/
public class CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery extends FlexDBGeneratedQuery<CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow>
{
    private static final String CLZ_NAM = CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        ScheduleTaskId,
        CronExpression;

        /**
         * One-based select position: ScheduleTaskId (ordinal 0) is column 1, and CronExpression
         * (ordinal 1) is column 2.
         */
        public int columnIndex() { return 1 + ordinal(); }
        /**
         * Zero-based slot in the result row's value array, so reordering the constants moves both
         * indexes together.
         */
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ScheduleTaskId.columnIndex(), "SCHEDULE_TASK_ID", 2, AttributesEnum.ScheduleTaskId.name()));
        select(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", 12, AttributesEnum.CronExpression.name()));
// This name string must match the key used by getBindWorkflowRequestId and
// setBindWorkflowRequestId exactly.
staticWhere(new FlexLongDBColumn(1, "BindWorkflowRequestId"));
    }

    @Override
    public CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow createRowInstance()
    { return new CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow();}

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Bind Workflow Request ID
     */
    public Long getBindWorkflowRequestId() { return (Long) getWhereParamValue("BindWorkflowRequestId"); }

    /**
     * Bind Workflow Request ID
     */
    public void setBindWorkflowRequestId(Long pBindWorkflowRequestId) { setWhereParamValue("BindWorkflowRequestId", pBindWorkflowRequestId); }

    
}
