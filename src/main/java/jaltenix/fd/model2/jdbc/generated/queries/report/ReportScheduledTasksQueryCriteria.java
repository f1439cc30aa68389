/*
 * Narrows a scheduled-task report query by task status. Equality on the status attribute accepts
 * three report-level values, each translated into stored status and override-flag conditions
 * joined with AND. Equality on any other attribute goes to the inherited behaviour unchanged.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

public class ReportScheduledTasksQueryCriteria extends FlexDBQueryCriteria
{
	@Override
	public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue)
	{
		if( pAttributeIndex == ReportScheduledTasksQueryResultRow.TASKSTATUS_INDEX )
		{
			// ON_SCHEDULE and OVERRIDE_BY_USER both require APPROVED and differ only by override
			// flag "N" or "Y". CANCELLED_BY_USER checks REJECTED alone. Any other status value
			// adds no condition.
			if( "ON_SCHEDULE".equals(pValue) )
			{
				operator( "AND" );
				equalInternal( ReportScheduledTasksQueryResultRow.TASKSTATUS_INDEX, TaskStatusEnum.APPROVED.name() );
				operator( "AND" );
				equalInternal( ReportScheduledTasksQueryResultRow.OVERRIDEFLAG_INDEX, "N" );
			}
			else if( "OVERRIDE_BY_USER".equals(pValue) )
			{
				operator( "AND" );
				equalInternal( ReportScheduledTasksQueryResultRow.TASKSTATUS_INDEX, TaskStatusEnum.APPROVED.name() );
				operator( "AND" );
				equalInternal( ReportScheduledTasksQueryResultRow.OVERRIDEFLAG_INDEX, "Y" );
			}
			else if( "CANCELLED_BY_USER".equals(pValue) )
			{
				operator( "AND" );
				equalInternal( ReportScheduledTasksQueryResultRow.TASKSTATUS_INDEX, TaskStatusEnum.REJECTED.name() );
			}
		}
		else
		{
			super.andEqual( pAttributeIndex, pValue );
		}

		return this;
	}
}
