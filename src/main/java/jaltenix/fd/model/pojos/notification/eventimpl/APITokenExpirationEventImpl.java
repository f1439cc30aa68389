/*
 * Handles token-near-expiration notifications. Its preview builds a sample token owned by the
 * current user that expires three days from now, and every payload passes validation.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.pojos.notification.INotificationEventType;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.TokenExpirationPayload;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;
import jaltenix.ff.common.core.context.FlexContext;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * APITokenExpirationEventImpl 
 */
public class APITokenExpirationEventImpl
		implements
			INotificationEventType
{
	@Override
	public NotificationPayload getPreviewPayload(FlexDeployAPITransaction pTx, NotificationEvent pNotificationEvent) throws SQLException
	{
		// Offsets from now are in milliseconds and computed in int arithmetic, which fits: five
		// days is 1000*60*60*24*5 = 432,000,000, well under Integer.MAX_VALUE. Each line reads the
		// clock separately, so the three values can differ by a few milliseconds beyond the stated
		// offsets.
		Timestamp fiveDaysAgo = new Timestamp(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 5));
		Timestamp threeDaysAgo = new Timestamp(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 3));
		Timestamp threeDaysFromNow = new Timestamp(System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 3));
		FdUserTokenDataObject obj = new FdUserTokenDataObject();
		obj.setCreatedBy("preview user");
		obj.setUpdatedBy("preview user");
		obj.setCreatedOn(fiveDaysAgo);
		obj.setUpdatedOn(fiveDaysAgo);
		obj.setFdUserTokenId(555L);
		obj.setIsActive(true);
		obj.setLastAccessedOn(threeDaysAgo);
		obj.setTokenExpirationDate(threeDaysFromNow);
		obj.setTokenName("Preview Token Name");
		// The owner comes from the user profile in the current FlexContext, so the sample token
		// belongs to whoever is asking for the preview.
		obj.setUserId(FlexContext.singleton().getUserProfile().getUserInternalId());
		return new TokenExpirationPayload(obj);
	}

	@Override
	public NotificationPayload getPayload(FlexDeployAPITransaction pTx, NotificationEvent pNotificationEvent) throws SQLException
	{
		return null;
	}

	@Override
	public Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException
	{
		return true;
	}

}
