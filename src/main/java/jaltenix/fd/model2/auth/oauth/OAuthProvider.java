/*
 * Abstract base for OAuth providers that keeps one refresh token and one access token for a
 * provider and client id. The constructor loads the saved refresh token through AsyncAPICall.
 * onAuthorizeResponse lets a subclass exchange the authorize callback for a new refresh token,
 * which is stored through upsertToken and replaces the cached one. getAccessToken reuses the
 * cached access token until it expires; otherwise it asks the subclass for a new one, using the
 * refresh token from getRefreshToken. getRefreshToken falls back to the database and then to the
 * subclass's onRefreshTokenExpired. Stored contents may be encrypted and are decrypted with
 * PropertyEncryption before they are returned.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.fd.model.enums.AuthTypeEnum;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.util.Map;

public abstract class OAuthProvider {

	private static final String CLZ_NAM = OAuthProvider.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	protected AuthTypeEnum mAuthType;
	protected String mClientId;
	protected String mClientSecret;
	/**
	 * Null means no refresh token is known; isAuthorized and getId read this field.
	 */
	protected FdOauthTokenDataObject mCachedRefreshToken = null;
	/**
	 * Kept only in memory and cleared whenever a new refresh token is saved.
	 */
	protected FdOauthTokenDataObject mCachedAccessToken = null;

	protected OAuthProvider(String pClientId, String pClientSecret){
		this(null, pClientId, pClientSecret);
	}

	protected OAuthProvider(AuthTypeEnum pAuthType, String pClientId, String pClientSecret) {

		mAuthType = pAuthType;
		mClientId = pClientId;
		mClientSecret = pClientSecret;

		// Loads any stored refresh token for this provider and client id, so isAuthorized reflects
		// the saved state right after creation.
		mCachedRefreshToken = getRefreshTokenFromDB();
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

	/**
	 * True whenever a refresh token is cached, even one that has expired.
	 */
	public boolean isAuthorized() {

		return mCachedRefreshToken != null;
	}

	public abstract OAuthProviderEnum getProvider();

	public abstract String getAuthorizationLink();

	public abstract String getRedirectFromAuthorizeResponseParams(Map<String, String> pAuthorizeResponseParams);

	public abstract Boolean verifyProviderFromAuthorizeResponseParams(Map<String, String> pAuthorizeResponseParams);

	protected abstract FdOauthTokenDataObject fetchRefreshToken(Map<String, String> pAuthorizeResponseParams) throws FlexDeployFrameworkException;

	protected abstract FdOauthTokenDataObject fetchAccessToken(String pRefreshToken) throws FlexDeployFrameworkException;

	public void onAuthorizeResponse(Map<String, String> pAuthorizeResponseParams) throws FlexDeployFrameworkException {

		final String methodName = "onAuthorizeResponse";
		LOG.logInfoEntering(methodName, new Object[]{pAuthorizeResponseParams});

		FdOauthTokenDataObject refreshToken = fetchRefreshToken(pAuthorizeResponseParams);

		// A null result from fetchRefreshToken leaves both cached tokens unchanged.
		if(refreshToken != null) {
			updateSavedRefreshToken(refreshToken);

			//refresh token was changed. Access token needs to be re-fetched when it's needed
			mCachedAccessToken = null;
		}

		LOG.logInfoExiting(methodName);
	}

	protected void updateSavedRefreshToken(FdOauthTokenDataObject refreshToken) {

		// Stamps the provider name, token type and client id before the upsert, then caches the
		// object the upsert returns rather than the one passed in.
		refreshToken.setFdOauthTokenProvider(getProvider().name());
		refreshToken.setTokenType(OAuthTokenTypeEnum.REFRESH_TOKEN);
		refreshToken.setFdOauthClientId(getClientId());

		mCachedRefreshToken = (FdOauthTokenDataObject) AsyncAPICall.singleton().invokeFdOAuthAPI("upsertToken", refreshToken);
	}

	public String getRefreshToken() throws FlexDeployFrameworkException {

		final String methodName = "getRefreshToken";
		LOG.logInfoEntering(methodName);

		// An expired cached refresh token goes straight to the subclass handler without checking
		// the database.
		if(mCachedRefreshToken != null && isTokenExpired(mCachedRefreshToken)){
			return onRefreshTokenExpired();
		}

		Long tokenId = null;
		String refreshToken = null;

		// On a cache miss the database is tried once, and absence there is handled like expiry.
		if(mCachedRefreshToken == null) {

			mCachedRefreshToken = getRefreshTokenFromDB();

			if(mCachedRefreshToken == null) {
				return onRefreshTokenExpired();
			}
		}

		tokenId = mCachedRefreshToken.getFdOauthTokenId();
		refreshToken = mCachedRefreshToken.getFdOauthTokenContent();
		// Stored content may be encrypted, but callers always receive plain text.
		refreshToken = mCachedRefreshToken.getIsEncrypted() ? decryptToken(refreshToken) : refreshToken;

		LOG.logInfoExiting(methodName, tokenId);
		return refreshToken;
	}

	/**
	 * Called when no usable refresh token exists; getRefreshToken returns whatever this returns.
	 */
	protected abstract String onRefreshTokenExpired();

	public String getAccessToken() throws FlexDeployFrameworkException {

		final String methodName = "getAccessToken";
		LOG.logInfoEntering(methodName);

		//fetch from server if
		// - not cached
		// - access token is expired

		if(mCachedAccessToken == null || isTokenExpired(mCachedAccessToken)) {

			// Reached when no access token is cached or the cached one has expired.
			LOG.logInfo(methodName, "Fetching access token for {0}", new Object[]{getProvider()});
			//fetch token from server
			mCachedAccessToken = fetchAccessToken(getRefreshToken());
			mCachedAccessToken.setFdOauthTokenProvider(getProvider().name());
			mCachedAccessToken.setTokenType(OAuthTokenTypeEnum.ACCESS_TOKEN);
		}

		LOG.logInfoExiting(methodName, getProvider());
		// The encryption flag decides whether the content is decrypted before it is returned.
		return mCachedAccessToken.getIsEncrypted() ? decryptToken(mCachedAccessToken.getFdOauthTokenContent()) : mCachedAccessToken.getFdOauthTokenContent();
	}

	protected Boolean isTokenExpired(FdOauthTokenDataObject pToken) {

		// A token without an expiration never counts as expired; otherwise it expires once its
		// expiration is strictly before the current time.
		return pToken.getExpiration() != null &&
			   pToken.getExpiration().before(new Timestamp(System.currentTimeMillis()));
	}

	@Override
	public String toString() {

		return getProvider().name();
	}

	protected FdOauthTokenDataObject getRefreshTokenFromDB() {

		// Looks up by provider and client id; changing the client id afterwards does not reload
		// the cached token.
		return (FdOauthTokenDataObject) AsyncAPICall.singleton().invokeFdOAuthAPI("getRefreshToken", getProvider(), getClientId());
	}

	protected String encryptToken(String pTokenContent) {

		// A new PropertyEncryption is created for each call; decryptToken is the reverse
		// operation.
		PropertyEncryption encryption = new PropertyEncryption();
		return encryption.encrypt(pTokenContent);
	}

	protected String decryptToken(String pTokenContent) {

		PropertyEncryption encryption = new PropertyEncryption();
		return encryption.decrypt(pTokenContent);
	}

	Long getId() {

		// Package-private; returns null when no refresh token is cached.
		return mCachedRefreshToken != null ? mCachedRefreshToken.getFdOauthTokenId() : null;
	}

	protected void validateRequiredInputs() {

		final String methodName = "validateRequiredInputs";
		LOG.logFinestEntering(methodName);

		// The client id is checked before the secret, so only the first missing input is reported.
		if(FlexCommonUtils.isEmpty(getClientId())){
			throw new FlexDeployMissingRequiredInputException("Client Id");
		}
		if(FlexCommonUtils.isEmpty(getClientSecret())){
			throw new FlexDeployMissingRequiredInputException("Client Secret");
		}

		LOG.logFinestExiting(methodName);
	}
}
