/*
 * Payload for a token-expiration notification that carries the token record for templates.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model2.pojo.FdUserTokenDataObject;

public class TokenExpirationPayload extends SimpleNotificationPayload {

	private FdUserTokenDataObject mToken;
	
	public TokenExpirationPayload(FdUserTokenDataObject pToken) {
		// The payload id is the token's id; a null token throws here.
		super(pToken.getFdUserTokenId());
		mToken = pToken;
	} /* END Constructor */

	public FdUserTokenDataObject getTokenInfo() {
		return mToken;
	} /* END getTokenInfo() Function */
	
} /* END Class TokenExpirationPayload */
