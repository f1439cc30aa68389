/*
 * Base for notification channels. Each instance gets its own Velocity context when it is built,
 * and initialize stores the payload in it under "payload" so templates can reference it.
 * Subclasses keep the template components and event type and render them against that context when
 * sending, testing or previewing.
 */
package jaltenix.fd.model2.notification.medium;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.notification.FlexVelocityContext;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public abstract class NotificationMedium {
	private static final String CLZ_NAM = NotificationMedium.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final String REQUEST_CONTEXT_KEY = "payload";
	
	protected FlexVelocityContext mContext;
	protected NotificationTemplateForMedium  mNotificationTemplateMediumComponents;
	protected NotificationEventTypeEnum      mNotificationEventTypeEnum;
	
	public NotificationMedium(NotificationTemplateForMedium pTemplateMedium, NotificationEventTypeEnum pEventType) {
		mContext = new FlexVelocityContext();
		mNotificationTemplateMediumComponents = pTemplateMedium;
		mNotificationEventTypeEnum = pEventType;
	}
	
	/**
	 * Returns the transaction current at the time of the call; none is stored on the medium.
	 */
	protected FlexDeployAPITransaction getTransaction() {
		return FlexDeployAPITransaction.getCurrent();
	}
	
	public void initialize(NotificationPayload pPayload) {
		String methodName = "initialize";
		LOG.logFinestEntering(methodName);
		
		// A null payload leaves the context without a payload entry, so templates that reference
		// it render against nothing.
		if(pPayload != null) {
			mContext.put(REQUEST_CONTEXT_KEY, pPayload);
		}
	}
	
	public abstract boolean isValid(NotificationPayload pPayload) throws SQLException;
	
	public abstract void send(NotificationPayload pPayload) throws SQLException;
	
	public abstract String sendTest(NotificationPayload pPayload, List<NotificationRecipient> pRecipients) throws SQLException;
	
	public abstract String preview(NotificationPayload pPayload, String pText) throws SQLException;
	
	public abstract String getUserAttributeGroup();
}
