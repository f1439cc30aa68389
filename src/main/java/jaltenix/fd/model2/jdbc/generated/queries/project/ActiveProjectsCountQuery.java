/*
 * Defines a single-column query whose only result is an active project count, together with the
 * row bean that holds it. Because there is one enum constant, there is one selected column at
 * position 1 and one value slot at index 0.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *  SQL Get count of active Projects
 */
public class ActiveProjectsCountQuery extends FlexDBGeneratedQuery<ActiveProjectsCountQueryResultRow>
{
	private static final String CLZ_NAM = ActiveProjectsCountQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum
	{
		ActiveProjectCount;
		
		public int columnIndex() { return 1 + ordinal(); }
		
		public int attributeIndex() { return ordinal(); }
		
	}
	
    protected void initStructure() 
    {
    	// The count is declared NUMERIC but is mapped through an Integer column, so the row getter
    	// returns Integer.
    	select(new FlexIntegerDBColumn(AttributesEnum.ActiveProjectCount.columnIndex(), "ACTIVE_PROJECT_COUNT", java.sql.Types.NUMERIC, AttributesEnum.ActiveProjectCount.name()));    	
	}
 
	public ActiveProjectsCountQueryResultRow createRowInstance()
	{
		return new ActiveProjectsCountQueryResultRow();
	}
	
	protected FlexLogger getLogger() { return LOG; }
}
