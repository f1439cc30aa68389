/*
 * Authentication info returned for a matched API token; it adds the token's name and expiry to
 * Shiro's principal and credentials. FlexJdbcRealm fills both from the token row and checks the
 * expiry in assertCredentialsMatch.
 */
package jaltenix.fd.model.security;

import java.sql.Timestamp;

import org.apache.shiro.authc.SimpleAuthenticationInfo;

public class FlexAPITokenAuthenticationInfo extends SimpleAuthenticationInfo {
	private static final long serialVersionUID = -64479917080443284L;
	private String mTokenName;
	private Timestamp mTokenExpiry;

	public FlexAPITokenAuthenticationInfo() {
	}
	public FlexAPITokenAuthenticationInfo(Object principal, Object hashedCredentials, String realmName) {
		super(principal, hashedCredentials, realmName);
	}
	public void setTokenName(String pTokenName) {
		mTokenName = pTokenName;
	}
	public String getTokenName() {
		return mTokenName;
	}

	/**
	 * @param pTokenExpiry the mTokenExpiry to set
	 */
	public void setTokenExpiry(Timestamp pTokenExpiry) {
		// A null expiry is read by the realm as a token that never expires.
		mTokenExpiry = pTokenExpiry;
	}
	/**
	 * @return the mTokenExpiry
	 */
	public Timestamp getTokenExpiry() {
		return mTokenExpiry;
	}
}
