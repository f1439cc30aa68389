/*
 * Shiro authentication token for API access. The user name is the principal, the token hash is the
 * credentials, and the origin is carried along so FlexJdbcRealm can record where the token was
 * last used.
 */
package jaltenix.fd.model.security;

import org.apache.shiro.authc.AuthenticationToken;

public class FlexAPIToken implements AuthenticationToken {

	private static final long serialVersionUID = 2999349033487520851L;
	private String mUsername;
	private String mTokenHash;
	private String mOrigin;

	public FlexAPIToken(String pUsername, String pTokenHash, String pOrigin) {
		mUsername = pUsername;
		mTokenHash = pTokenHash;
		mOrigin = pOrigin;
	}

	/**
	 * Leaves every field null.
	 */
	public FlexAPIToken(){
	}

	/**
	 * @return the mUsername
	 */
	public String getUsername() {
		return mUsername;
	}

	/**
	 * @return the mTokenHash
	 */
	public String getTokenHash() {
		return mTokenHash;
	}

	/**
	 * @return the mOrigin
	 */
	public String getOrigin() {
		return mOrigin;
	}

	@Override
	public Object getPrincipal() {
		return getUsername();
	}

	@Override
	public Object getCredentials() {
		return getTokenHash();
	}
}
