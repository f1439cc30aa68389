/*
 * Abstract base for OAuth input settings, holding a username, audience scope, client id and client
 * secret. The constructor is protected, so instances come only from subclasses such as
 * JWTAssertionInput.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.ff.common.core.pojos.BasePOJO;

public abstract class OAuthInput extends BasePOJO {

	private static final long serialVersionUID = 134921965612815638L;
	
	private String mUsername;
	private String mAudienceScope;
	private String mClientId;
	private String mClientSecret;
	
	protected OAuthInput()
	{
		
	}
	
	public void setUsername(String pUsername) {
		mUsername = pUsername;
	}
	
	public String getUsername() {
		return mUsername;
	}
	
	public void setAudienceScope(String pAudienceScope) {
		mAudienceScope = pAudienceScope;
	}
	
	public String getAudienceScope() {
		return mAudienceScope;
	}
	
	public void setClientId(String pClientId) {
		mClientId = pClientId;
	}
	
	public String getClientId() {
		return mClientId;
	}
	
	public void setClientSecret(String pClientSecret) {
		mClientSecret = pClientSecret;
	}
	
	public String getClientSecret() {
		return mClientSecret;
	}
	
	@Override
	public String toString() {
		// The client secret is left out of this text, so logging the object does not print it.
		return String.format("user: %s, clientId: %s, audience: %s", getUsername(), getClientId(), getAudienceScope());
	}
}
