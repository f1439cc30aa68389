/*
 * Holds one result row of the SCM webhook query in a three-slot array, one slot per enum constant.
 * Typed getters read those slots by the enum's 0-based attribute index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 *  Auto generated data bean storing the result of executing ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery
 */
public class ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * These index and name constants are computed from the enum when the class is initialised, so
	 * reordering the enum moves them too. ProjectId resolves to index 0.
	 */
	public static final int PROJECTID_INDEX = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.ProjectId.attributeIndex();
	public final static String PROJECTID_NAME = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.ProjectId.name();
	public static final int WEBHOOKSENABLED_INDEX = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.WebhooksEnabled.attributeIndex();
	public final static String WEBHOOKSENABLED_NAME = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.WebhooksEnabled.name();
	public static final int INSTANCEID_INDEX = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.InstanceId.attributeIndex();
	public final static String INSTANCEID_NAME = ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.InstanceId.name();
	
	public ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow()
	{
		// Sizing the array from values().length keeps one slot per declared attribute, which is
		// three here.
		mValues = new Serializable[ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery.AttributesEnum.values().length];
	}

	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	
	public String getWebhooksEnabled()
	{
		// The value is cast to String to match the CHAR column. If the slot holds a value of any
		// other type, the cast throws ClassCastException.
		return (String)getAttributeValue(WEBHOOKSENABLED_INDEX);
	}
	
	public Long getInstanceId()
	{
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}
	
}
