/*
 * Contract for one kind of notification event: build a sample payload for previews, build the real
 * payload for an event within a transaction, and judge whether a payload is valid for that event.
 */
package jaltenix.fd.model.pojos.notification;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.notification.payload.NotificationPayload;

import java.sql.SQLException;

/**
 * INotificationEventType
 */
public interface INotificationEventType
{
	NotificationPayload getPreviewPayload(FlexDeployAPITransaction pTransaction, NotificationEvent pNotificationEvent) throws SQLException;

	NotificationPayload getPayload(FlexDeployAPITransaction pTransaction, NotificationEvent pNotificationEvent) throws SQLException;

	Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException;
}
