/*
 * Declares the column layout of a query that returns a project id, its WEBHOOKS_ENABLED flag and
 * an instance id for each row, and supplies the row bean that holds those values. The order of the
 * enum constants fixes both indexes: initStructure hands select one column per constant, and the
 * row class reads its values by the same ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *  Finds SCM integrations for active projects together with their WEBHOOKS_ENABLED flag
 */
public class ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery extends FlexDBGeneratedQuery<ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow>
{
	private static final String CLZ_NAM = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum
	{
		ProjectId, WebhooksEnabled, InstanceId;
		
		/**
		 * This is a 1-based column position. For example, InstanceId has ordinal 2, so it gets
		 * column 3.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		
		/**
		 * This is the 0-based slot in the row's value array. For example, InstanceId maps to slot
		 * 2.
		 */
		public int attributeIndex() { return ordinal(); }
		
	}
	
    protected void initStructure() 
    {
    	select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
    	// The flag column is declared CHAR but handled as a String column, so the row getter
    	// returns text.
    	select(new FlexStringDBColumn(AttributesEnum.WebhooksEnabled.columnIndex(), "WEBHOOKS_ENABLED", java.sql.Types.CHAR, AttributesEnum.WebhooksEnabled.name()));
    	select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));    	
	}
 
	public ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow createRowInstance()
	{
		return new ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow();
	}
	
	protected FlexLogger getLogger() { return LOG; }
}
