/*
 * Obtains ServiceNow OAuth access tokens using either the resource-owner password grant or a
 * signed JWT bearer assertion, depending on the auth type. The constructor reads connection
 * settings from a property map, fills in the fields for the chosen auth type, validates them, and
 * then calls the inherited getAccessToken. fetchAccessToken chooses the grant type, fetchToken
 * posts a URL-encoded form built by createFormParams to the instance's token endpoint, and the
 * returned access token is encrypted and given an absolute expiration. After a first password
 * grant, the returned refresh token is encrypted and upserted through AsyncAPICall, and the stored
 * result is cached in the inherited field. The authorization-link and redirect callbacks all
 * return null.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.fd.model.enums.AuthTypeEnum;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.sql.Timestamp;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;

import org.json.JSONObject;

public class ServiceNowOAuthProvider extends OAuthProvider {
	private static final String CLZ_NAM = ServiceNowOAuthProvider.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Filled with the SN_URL property, so a base URL without a trailing slash becomes that URL
	 * followed by "/oauth_token.do".
	 */
	private static final String SN_OAUTH_URL = "%s/oauth_token.do";
	private static final String DEFAULT_ALGORITHM = "RS256";
	private static final long SECS_FOR_A_DAY = 86400;

	private String mSNOWUrl;
	private String mSNUserName;
	private String mSNPassword;
	private JWTAssertionInput mJWTAssertionInput;
	/**
	 * Measured in seconds: 86400 * 100 = 8,640,000. Only the resource-owner path can override it,
	 * through SN_DEFAULT_REFRESH_TOKEN_LIFESPAN.
	 */
	private long mDefaultRefreshTokenExpiration = SECS_FOR_A_DAY * 100; // default of 100 days, in seconds

	public ServiceNowOAuthProvider(AuthTypeEnum pAuthType, String pClientId, String pClientSecret,
			Map<String, String> pAdditionalProps) {
		super(pAuthType, pClientId, pClientSecret);
		mSNOWUrl = pAdditionalProps.get("SN_URL");
		mSNUserName = pAdditionalProps.get("SN_USER_NAME");
		// Every auth type other than OAuthResourceOwner takes the JWT branch, including null and
		// unsupported types. validateRequiredInputs then rejects those types.
		if (AuthTypeEnum.OAuthResourceOwner.equals(mAuthType)) {
			initializeOAuthResource(pAdditionalProps);
		}else {
			initializeOAuthJWTResource(pAdditionalProps);
		}
		// Validation runs before the token request, so a bad configuration fails without a network
		// call. Constructing the provider therefore performs a token request.
		validateRequiredInputs();
		getAccessToken();
	}

	private void initializeOAuthResource(Map<String, String> pAdditionalProps) {
		String methodName = "initializeOAuthResource";
		LOG.logFinestEntering(methodName);
		mSNPassword = pAdditionalProps.get("SN_PASSWORD");
		String expirationValueStr = pAdditionalProps.get("SN_DEFAULT_REFRESH_TOKEN_LIFESPAN");
		
		try {
			if (FlexCommonUtils.isNotEmpty(expirationValueStr)) {
				// A value that does not parse is logged and leaves the 100-day default in place,
				// so construction does not fail on it.
				mDefaultRefreshTokenExpiration = Long.parseLong(expirationValueStr);	
			}
		} catch (NumberFormatException nfe) {
			LOG.logInfo("ServiceNowOAuthProvider", String.format("Invalid value for default refresh token expiration %s, setting default value %d", 
					expirationValueStr, mDefaultRefreshTokenExpiration));
		}
		LOG.logInfo(methodName, "{0} initialized using the following properties Auth {1}, SN_USER_NAME {2}, SN_PASSWORD [***], ClientId {3} Client Secret [***]", getProvider(), mAuthType, mSNUserName, getClientId());
		LOG.logFinestExiting(methodName);
	}
	private void initializeOAuthJWTResource(Map<String, String> pAdditionalProps) {
		String methodName = "initializeOAuthJWTResource";
		LOG.logFinestEntering(methodName);
		mJWTAssertionInput = new JWTAssertionInput();
		mJWTAssertionInput.setClientId(getClientId());
		mJWTAssertionInput.setClientSecret(getClientSecret());
		mJWTAssertionInput.setUsername(mSNUserName);
		mJWTAssertionInput.setKeyStorePath(pAdditionalProps.get("SN_KEYSTORE_PATH"));		
		mJWTAssertionInput.setKeyStorePass(pAdditionalProps.get("SN_KEYSTORE_PASS"));
		mJWTAssertionInput.setPrivateCertAlias(pAdditionalProps.get("SN_CERT_ALIAS"));
		mJWTAssertionInput.setPrivateCertPass(pAdditionalProps.get("SN_CERT_PASS"));
		mJWTAssertionInput.setAlgorithm(pAdditionalProps.get("SN_CERT_ALGORITHM"));	
		mJWTAssertionInput.setKeyId(pAdditionalProps.get("SN_JWT_VERIFIER_MAP_KEY_ID"));	
		// The JWT issuer is the OAuth client id.
		mJWTAssertionInput.setIssuer(mJWTAssertionInput.getClientId());
		
		// An empty SN_CERT_ALGORITHM falls back to RS256.
		if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getAlgorithm())){
			mJWTAssertionInput.setAlgorithm(DEFAULT_ALGORITHM);
		}
		
		LOG.logInfo(methodName, "{0} initialized using the following properties Auth {1}, SN_USER_NAME {2}, ClientId {3}, Client Secret [***], JWT info {4}", getProvider(), mAuthType, mSNUserName, getClientId(), mJWTAssertionInput.toString());
		LOG.logFinestExiting(methodName);
	} 

	@Override
	public OAuthProviderEnum getProvider() {
		return OAuthProviderEnum.SERVICENOW;
	}

	@Override
	public String getAuthorizationLink() {
		return null;
	}

	@Override
	public String getRedirectFromAuthorizeResponseParams(Map<String, String> pAuthorizeResponseParams) {
		return null;
	}

	@Override
	public Boolean verifyProviderFromAuthorizeResponseParams(Map<String, String> pAuthorizeResponseParams) {
		return null;
	}

	@Override
	protected FdOauthTokenDataObject fetchAccessToken(String pRefreshToken) throws FlexDeployFrameworkException {
		String methodName = "fetchAccessToken";
		LOG.logFinestEntering(methodName);
		FdOauthTokenDataObject pojo = null;
		JSONObject json = null;
		// The JWT path ignores pRefreshToken and signs a new assertion on every call.
		if (AuthTypeEnum.OAuthJWTAssertion.equals(mAuthType)){
			json = fetchToken("urn:ietf:params:oauth:grant-type:jwt-bearer", null);
		}else {
			// With no stored refresh token, the username and password are sent. Otherwise the
			// stored refresh token is exchanged.
			if (FlexCommonUtils.isEmpty(pRefreshToken)) {
				json = fetchToken("password", null);
			} else {
				json = fetchToken("refresh_token", pRefreshToken); 
			}
		}
		
		String accessToken = null;
		Integer expiresIn = null;
		if (json != null) {
			// fetchToken returns an empty object rather than null on a non-200 response. In that
			// case org.json getString throws JSONException because the key is absent.
			accessToken = json.getString("access_token");
			expiresIn = json.getInt("expires_in");
		}

		if (accessToken != null) {
			pojo = new FdOauthTokenDataObject();
			pojo.setFdOauthTokenContent(this.encryptToken(accessToken));
			pojo.setIsEncrypted(true);
			if (expiresIn != null) {
				// expires_in is in seconds. For example, 1800 adds 1,800,000 ms to the current
				// time.
				Long millis = System.currentTimeMillis() + (expiresIn * 1000);
				pojo.setExpiration(new Timestamp(millis));
			}
		}
		
		// A refresh token is stored only after a password grant. A refresh_token grant keeps the
		// one already stored.
		if (AuthTypeEnum.OAuthResourceOwner.equals(mAuthType) && FlexCommonUtils.isEmpty(pRefreshToken)) {
			updateRefreshToken(json.getString("refresh_token"));
		}
		LOG.logFinestExiting(methodName);
		return pojo;
	}

	private void updateRefreshToken(String pTokenContent) {
		String methodName = "updateRefreshToken";
		LOG.logFinestEntering(methodName);
		FdOauthTokenDataObject refreshToken = new FdOauthTokenDataObject();
		refreshToken.setFdOauthTokenProvider(this.getProvider().name());
		refreshToken.setTokenType(OAuthTokenTypeEnum.REFRESH_TOKEN);
		refreshToken.setFdOauthTokenContent(this.encryptToken(pTokenContent));
		refreshToken.setFdOauthClientId(getClientId());
		refreshToken.setIsEncrypted(true);
		
		// The 1000L literal keeps the multiplication in long. The default 8,640,000 s becomes
		// 8,640,000,000 ms ahead of now.
		Long millis = System.currentTimeMillis() + (mDefaultRefreshTokenExpiration * 1000L);
		refreshToken.setExpiration(new Timestamp(millis));
		// The token returned by the upsert call, not the local object, becomes the cached refresh
		// token.
		mCachedRefreshToken = (FdOauthTokenDataObject)AsyncAPICall.singleton().invokeFdOAuthAPI(
				"upsertToken", refreshToken);	
		
		LOG.logFinestExiting(methodName);
	}

	@Override
	protected FdOauthTokenDataObject fetchRefreshToken(Map<String, String> pAuthorizeResponseParams)
			throws FlexDeployFrameworkException {
		String methodName = "fetchRefreshToken";
		LOG.logFinestEntering(methodName);
		FdOauthTokenDataObject pojo = null;
		// The authorization code is sent as the refresh_token form parameter of a refresh_token
		// grant.
		String code = pAuthorizeResponseParams.get("code");
		JSONObject json = fetchToken("refresh_token", code);
		String refreshToken = null;
		if (json != null) {
			refreshToken = json.getString("refresh_token");
		}

		if (refreshToken != null) {
			pojo = new FdOauthTokenDataObject();
			// The content is stored as returned: it is not encrypted, and no expiration or
			// provider is set, unlike in updateRefreshToken.
			pojo.setFdOauthTokenContent(refreshToken);
		}
		LOG.logFinestExiting(methodName);
		return pojo;
	}

	private JSONObject fetchToken(String pGrantType, String pTokenOrCode) throws FlexDeployFrameworkException {
		String methodName = "fetchToken";
		LOG.logFinestEntering(methodName, pGrantType);
		// This empty object is returned when the response code is not 200.
		JSONObject json = new JSONObject();

		try {
			FlexRESTClient rest = new FlexRESTClient(getOAuthTokenUrl());
			Form form = createFormParams(pGrantType, pTokenOrCode); 
			rest.mediatype("application/x-www-form-urlencoded");
			rest.setValidateResponse(true);
			FlexRESTClientResponse response = rest.post(Entity.form(form));

			if (response.getResponseCode() == 200) {
				json = FlexJsonUtils.getJSON(response);
			} 
		} catch (FlexCheckedException e) {
			// Checked failures are wrapped here, including JWT generation errors raised while
			// building the form.
			throw new FlexDeployFrameworkException(e);
		}
		LOG.logFinestExiting(methodName);
		return json;
	}

	private String getOAuthTokenUrl() {
		String tokenUrl = String.format(SN_OAUTH_URL, mSNOWUrl);
		return tokenUrl;
	}

	@Override
	protected FdOauthTokenDataObject getRefreshTokenFromDB() {
		// Only resource-owner auth reuses a persisted refresh token. The JWT path always starts
		// from a new assertion.
		if (AuthTypeEnum.OAuthResourceOwner.equals(mAuthType)) {
			return super.getRefreshTokenFromDB();	
		}else {
			return null;
		}
	}

	private Form createFormParams(String pGrantType, String pTokenOrCode) throws FlexCheckedException {
		String methodName = "prepareFormParams";
		LOG.logFinestEntering(methodName, pGrantType);
		Form form = new Form();
		form.param("grant_type", pGrantType);
		// Client credentials are sent in the form body for every grant type.
		form.param("client_id", mClientId);
		form.param("client_secret", mClientSecret);
		// The auth type is checked before the grant type, so the JWT path always adds an
		// assertion, whatever grant is passed. Username/password and refresh_token parameters
		// apply only to resource-owner auth.
		if (AuthTypeEnum.OAuthJWTAssertion.equals(mAuthType)){
			OAuthJWTTokenGenerator jwt = new OAuthJWTTokenGenerator(mJWTAssertionInput);
			form.param("assertion", jwt.generateJWT());
		}else if ("password".equals(pGrantType)) {
			form.param("username", mSNUserName);
			form.param("password", mSNPassword);
		}else if ("refresh_token".equals(pGrantType)) {
			form.param("refresh_token", pTokenOrCode);
		}
		LOG.logFinestExiting(methodName);
		return form;
	}

	@Override
	protected void validateRequiredInputs() {
		String methodName = "validateRequiredInputs";
		LOG.logFinestEntering(methodName);
		// Base-class checks run first. The JWT branch below relies on mJWTAssertionInput having
		// been created in the constructor.
		super.validateRequiredInputs();
		if (mAuthType == null) {
			throw new FlexDeployMissingRequiredInputException("Auth type is required");
		}
		
		if (AuthTypeEnum.OAuthResourceOwner.equals(mAuthType)) {
			if (FlexCommonUtils.isEmpty(mSNPassword)) {
				throw new FlexDeployMissingRequiredInputException("Password is required");
			}
		}else if (AuthTypeEnum.OAuthJWTAssertion.equals(mAuthType)){
			if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getKeyStorePath())) {
				throw new FlexDeployMissingRequiredInputException("Keystore path is required");
			}
			if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getKeyStorePass())) {
				throw new FlexDeployMissingRequiredInputException("Keystore password is required");
			}
			if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getPrivateCertAlias())) {
				throw new FlexDeployMissingRequiredInputException("Private certificate alias name is required");
			}
			if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getPrivateCertPass())) {
				throw new FlexDeployMissingRequiredInputException("Private certificate passphrase is required");
			}
			if (FlexCommonUtils.isEmpty(mJWTAssertionInput.getKeyId())) {
				throw new FlexDeployMissingRequiredInputException("Jwt verifier map key id is required");
			}
		}else {
			// Reached for any auth type other than the two supported ones.
			throw new FlexDeployFrameworkException("Unsupported Auth type " + mAuthType);
		}
		LOG.logFinestExiting(methodName);
	}

	@Override
	protected String onRefreshTokenExpired() {
		// Returns null when the refresh token has expired; the base class decides what happens
		// next.
		return null;
	}
}
