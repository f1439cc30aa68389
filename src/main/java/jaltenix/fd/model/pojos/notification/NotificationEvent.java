package jaltenix.fd.model.pojos.notification;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * NotificationEvent 
 */
public class NotificationEvent
		extends
			BasePOJO
{
	private static final long serialVersionUID = 1194671972437903892L;
	
	/**
	 * Common constructor
	 */
	public NotificationEvent(
			NotificationEventTypeEnum pNotificationEventTypeEnum,
			Long pId)
	{
		// Id may be null; preview code then looks up a sample id instead.
		mId = pId;	
		mNotificationEventTypeEnum = pNotificationEventTypeEnum;
	}
	
	/**
	 * Constructor with explicit context
	 */
	public NotificationEvent(
			NotificationEventTypeEnum pNotificationEventTypeEnum,
			Long pId,
			String pContext)
	{
		this(pNotificationEventTypeEnum, pId);
		// Context picks which record kind the id refers to; it stays null with the two-argument
		// constructor.
		mContext = pContext;
	}

	/**
	 * Get the notification event type enum
	 */
	public NotificationEventTypeEnum getNotificationEventTypeEnum()
	{
		return mNotificationEventTypeEnum;
	}
	
	/**
	 * Get the Id for the notification event (individual notification event id)
	 */
	public Long getId()
	{
		return mId;
	}

	/**
	 * Get the context for the notification event (individual notification event context)
	 */
	public String getContext()
	{
		return mContext;
	}
	
	/**
	 * Return the payload for this notification event
	 */
	public NotificationPayload getPayload()
	{
		return mPayload;
	}
	
	/**
	 * Set the payload for this notification event
	 */
	public void setPayload(NotificationPayload pPayload)
	{
		mPayload = pPayload;
	}
	
	@Override
	public String toString()
	{
		// Identity hash rather than hashCode keeps instances apart in logs even when they hold
		// equal fields.
		return getClass().getName() + "@" + System.identityHashCode(this) + " (" + mId + ":" + mNotificationEventTypeEnum + ":" + mContext + ")";
	}
	
	private NotificationEventTypeEnum mNotificationEventTypeEnum;
	private Long mId;
	private String mContext;
	/**
	 * Transient: the payload is not serialized and is null after deserialization, so it must be
	 * set again.
	 */
	private transient NotificationPayload mPayload;
}
