/*
 * Marks whether a stored token is a refresh token or an access token.
 */
package jaltenix.fd.model2.auth.oauth;

public enum OAuthTokenTypeEnum {
	REFRESH_TOKEN,
	ACCESS_TOKEN
}
