/*
 * Groups the template components used for one delivery medium, keyed by string.
 */
package jaltenix.fd.model.pojos.notification;

import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.HashMap;
import java.util.Map;

/**
 * NotificationTemplateForMedium
 */
public class NotificationTemplateForMedium
		extends BasePOJO
{
	private static final long								serialVersionUID	= 8318552885064143142L;

	private NotificationMediumEnum							mNotificationMediumEnum;
	/**
	 * Starts as an empty map, so getComponents returns null only after setComponents is given
	 * null.
	 */
	private Map<String, NotificationTemplateComponent>	mComponents			= new HashMap<String, NotificationTemplateComponent>();

	public void setNotificationMediumEnum(NotificationMediumEnum pNotificationMediumEnum)
	{
		mNotificationMediumEnum = pNotificationMediumEnum;
	}

	public NotificationMediumEnum getNotificationMediumEnum()
	{
		return mNotificationMediumEnum;
	}

	/**
	 * Stores the given map itself, and getComponents hands back that same map, so changes made on
	 * either side show up in this object.
	 */
	public void setComponents(Map<String, NotificationTemplateComponent> pComponents)
	{
		mComponents = pComponents;
	}

	public Map<String, NotificationTemplateComponent> getComponents()
	{
		return mComponents;
	}

}
