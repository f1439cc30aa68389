package jaltenix.fd.model2.notification;

import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.NotificationAPI;
import jaltenix.fd.model2.api.internal.AbstractAsyncAPICall;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Processes a notification event asynchronously.
 * Since this has no user context, it needs to set its own user-based context.
 */
public class NotificationEventWorker extends AbstractAsyncAPICall<Object>{

	private static final String CLZ_NAM = NotificationEventWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private NotificationEvent mNotificationEvent;
	
	public NotificationEventWorker(NotificationEvent pNotificationEvent) {
		mNotificationEvent = pNotificationEvent;
	}
	
	@Override
	public Object invokeMethod() throws Exception {
		// The logged method name is "run" even though the method is invokeMethod.
		String methodName = "run";
		LOG.logFinestEntering(methodName);
		
		// I have no user context, but I need one.
		FlexContext.singleton().getUserProfile().setUserName("notificationevent");
		
		try {
			LOG.logInfo(methodName, "Notification Event {0} for id {1} fired.", new Object[] {mNotificationEvent.getNotificationEventTypeEnum(),mNotificationEvent.getId() });

			NotificationAPI notificationApi = new NotificationAPI();
			notificationApi.notify(mNotificationEvent);
		} finally {
			FlexContext.singleton().removeRootContext();
		}
		
		LOG.logFinestExiting(methodName);
		
		return null;
	}	
}
