/*
 * One piece of a notification template, tagged by a component kind and holding template text.
 * evaluateTemplate renders that text through the shared template engine against a given context
 * and returns the trimmed result.
 */
package jaltenix.fd.model.pojos.notification;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model2.notification.FlexVelocityContext;
import jaltenix.fd.model2.notification.FlexVelocityEngine;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.StringWriter;

/**
 * NotificationTemplateComponent
 */
public class NotificationTemplateComponent
		extends BasePOJO
{
	private static final long			serialVersionUID	= -6881729226633989954L;
	
	private NotificationComponentEnum	mComponentEnum;
	private String						mTemplateString;

	private final static String			CLZ_NAM				= NotificationTemplateComponent.class.getName();
	private final static FlexLogger		LOG					= FlexLogger.getLogger(CLZ_NAM);

	public void setComponentEnum(NotificationComponentEnum pComponentEnum)
	{
		mComponentEnum = pComponentEnum;
	}

	public NotificationComponentEnum getComponentEnum()
	{
		return mComponentEnum;
	}

	public void setTemplateString(String pTemplateString)
	{
		mTemplateString = pTemplateString;
	}

	public String getTemplateString()
	{
		return mTemplateString;
	}
	
	/**
	 * Both the component kind and the event type must be set, because their names form the
	 * template name; a null in either throws NullPointerException.
	 */
	public String evaluateTemplate(FlexVelocityContext pContext, NotificationEventTypeEnum pEventTypeEnum)
	{
		String methodName = "evaluateTemplate";
		LOG.logFinestEntering(methodName, new Object [] { pContext, pEventTypeEnum });
		String componentValue = null;
		StringWriter sw = new StringWriter();
		// This is passed as the template's name in the engine call; for example, event type
		// WORK_ITEM_MENTION yields a name starting with WORK_ITEM_MENTION_ and ending with the
		// component's name.
		String name = pEventTypeEnum.name() + "_" + getComponentEnum().name();
		FlexVelocityEngine.singleton().getExecutionInstance().evaluate(pContext, sw, name, getTemplateString());
		componentValue = sw.toString();
		// The exit log shows the untrimmed output; only the returned value is trimmed.
		LOG.logFinestExiting(methodName, componentValue);
		return FlexCommonUtils.trim(componentValue);
	}
}
