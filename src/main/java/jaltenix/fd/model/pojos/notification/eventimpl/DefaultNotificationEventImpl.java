/*
 * Base for notification handlers that carry a delivery medium. Subclasses supply getPayload, a
 * fixed context per event type, and a lookup of an existing record id. getPreviewPayload uses
 * these to build a preview from real data when the event has no id, and every payload passes
 * isValid.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.INotificationEventType;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * DefaultNotificationEventImpl
 */
public abstract class DefaultNotificationEventImpl
		implements
			INotificationEventType
{
	private final static String			CLZ_NAM	= DefaultNotificationEventImpl.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Set by the constructor and read by subclasses when building payloads.
	 */
	protected NotificationMedium		mMedium;
	
	public DefaultNotificationEventImpl(NotificationMedium pMedium)
	{
		mMedium = pMedium;
	}
	

	@Override
	public NotificationPayload getPreviewPayload(FlexDeployAPITransaction pTx, NotificationEvent pNotificationEvent) throws SQLException
	{
		final String methodName = "getPreviewPayload";
		LOG.logInfoEntering(methodName);
		Long id = pNotificationEvent.getId();
		String context = getContext(pNotificationEvent.getNotificationEventTypeEnum());
		// With no id on the event, the subclass picks an existing record; if it finds none either,
		// a warning is logged and the preview is null.
		if (id == null)
		{
			id = findIdForPreview(pNotificationEvent.getNotificationEventTypeEnum());
		}
		if (id == null)
		{
			LOG.logWarning(methodName, "No data found for event {0}, returning null payload.", new Object [] { pNotificationEvent.getNotificationEventTypeEnum().name() });
			return null;
		}
		// The new event carries the chosen id and the subclass's context, which replaces any
		// context on the incoming event, so getPayload takes the branch the subclass picked for
		// previews.
		return getPayload(pTx, new NotificationEvent(pNotificationEvent.getNotificationEventTypeEnum(), id, context));
	}
	
	protected abstract String getContext(NotificationEventTypeEnum pEventType);
	
	protected abstract Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException;
	
	@Override
	public Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException
	{
		return true;
	}
	
}
