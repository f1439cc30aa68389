/*
 * Holds one row of the completed scheduled task query. The constructor sizes the inherited value
 * array to the query's enum, giving two slots, and each getter casts the value at its slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * GENERATED QUERY CLASS
 **/
public class CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Index and name come from the query's enum, so slot 0 and "ScheduleTaskId" stay in step with
     * the select order.
     */
    public static final int SCHEDULETASKID_INDEX = CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.AttributesEnum.ScheduleTaskId.attributeIndex();
    public static final String SCHEDULETASKID_NAME = CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.AttributesEnum.ScheduleTaskId.name();

    public static final int CRONEXPRESSION_INDEX = CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.AttributesEnum.CronExpression.attributeIndex();
    public static final String CRONEXPRESSION_NAME = CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.AttributesEnum.CronExpression.name();

    public CompletedScheduledTaskForLastApprovalTaskByWFRequestQueryResultRow()
    {
        // The length equals the number of enum constants, so every attributeIndex has a slot.
        mValues = new Serializable[CompletedScheduledTaskForLastApprovalTaskByWFRequestQuery.AttributesEnum.values().length];
    }

    /**
     * Schedule Task ID
     */
    public Long getScheduleTaskId()
    {
        // Throws ClassCastException if slot 0 holds anything other than a Long.
        return (Long) getAttributeValue(SCHEDULETASKID_INDEX);
    }

    /**
     * Cron (Schedule) Expression
     */
    public String getCronExpression()
    {
        return (String) getAttributeValue(CRONEXPRESSION_INDEX);
    }

    
}
