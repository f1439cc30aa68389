/*
 * Finds API tokens near expiration and sends one API_TOKEN_NEAR_EXPIRATION notification per token,
 * keyed by the token id. Each event is handed to NotificationAPI.notify in list order. An
 * exception for any token ends the loop and skips the rest.
 */
package jaltenix.fd.model2.notification.worker;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FdUserTokenAPI;
import jaltenix.fd.model2.api.NotificationAPI;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.TokenExpirationPayload;
import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;

import java.util.Arrays;
import java.util.List;

public class ApiTokenExpirationNotificationWorker
{
	/**
	 * Passed to getTokensNearExpiration, and that method decides what the three-day window means.
	 */
	private static final int WARNING_DAYS = 3;

	public void checkAndSendNotifications() throws Exception
	{
	    List<FdUserTokenDataObject> tokens = new FdUserTokenAPI().getTokensNearExpiration( WARNING_DAYS );
	    NotificationAPI api = new NotificationAPI();
	    for( final FdUserTokenDataObject token : tokens ) {
	    	// The owner is looked up before the event is built and is captured by the anonymous
	    	// class below.
	    	FdUserDataObject owner = UserDetailsCache.singleton().getUserDetails( token.getUserId() );
	    	NotificationEvent e = new NotificationEvent( NotificationEventTypeEnum.API_TOKEN_NEAR_EXPIRATION, token.getFdUserTokenId() ) {
				@Override
				public NotificationPayload getPayload() {
					// A new payload is built on each getPayload call, not when the event is
					// created.
					TokenExpirationPayload tokenPayload = new TokenExpirationPayload( token );
					// The token owner is the single recipient, addressed by email. The recipient
					// constructor trims the email, so a null email throws when the payload is
					// built.
					tokenPayload.setRecipients( Arrays.asList( new NotificationRecipient(owner.getFirstName(), owner.getLastName(), owner.getEmail() ) ) );
					return tokenPayload;
				}
	    	}; 
	    	api.notify(e);
	    }
	}
}
