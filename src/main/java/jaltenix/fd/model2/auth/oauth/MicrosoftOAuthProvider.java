/*
 * Runs the Microsoft identity authorization-code flow for mail access. getAuthorizationLink sends
 * the user to the authorize endpoint with a state string, and the callback parameters are then
 * checked against that state and yield the post-login redirect. fetchRefreshToken exchanges the
 * returned code for a refresh token, and fetchAccessToken later trades that refresh token for an
 * access token. Every token call goes through fetchToken, which a subclass can override to change
 * the endpoint. The state is a HashMap printed with toString and read back by parseState, so the
 * two must keep the same format.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;

import org.json.JSONObject;

public class MicrosoftOAuthProvider extends OAuthProvider {
	
	private static final String CLZ_NAM = MicrosoftOAuthProvider.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private String mTenantId;
	private static final String QUERY_PARAM_STATE = "state";
	private static final String STATE_REDIRECT_KEY = "redirectTo";
	private static final String STATE_PROVIDER_KEY = "provider";
	private static final String STATE_PROVIDER_MS = "microsoft";
	private static final String STATE_CLIENT_ID = "clientId";
	private static final String AUTH_SUCCESS_REDIRECT_TO = "/flexdeploy/next/#/system-settings/email";
	
	public MicrosoftOAuthProvider(final String pClientId, final String pClientSecret, final String pTenantId) {
		super(pClientId, pClientSecret);
		mTenantId = pTenantId;
	}
	
	public void setTenantId(final String pTenantId) {
		mTenantId = pTenantId;
	}
	public String getTenantId() {
		return mTenantId;
	}
	
	@Override
	public OAuthProviderEnum getProvider()
	{
		return OAuthProviderEnum.MICROSOFT;
	}

	@Override
	public String getAuthorizationLink()
	{
		return String.format(
				"https://login.microsoftonline.com/%s/oauth2/v2.0/authorize?client_id=%s&response_type=code&redirect_uri=%s&response_mode=query&scope=https://outlook.office.com/IMAP.AccessAsUser.All https://outlook.office.com/SMTP.Send&state=%s",
				mTenantId, mClientId,
				URLEncoder.encode(FlexDeployEMailSettings.singleton().getOAuthCallbackUrl()), URLEncoder.encode(getState()));
	}
	
	@Override
	public String getRedirectFromAuthorizeResponseParams(final Map<String, String> pAuthorizeResponseParams)
	{
		// When parseState gets an empty state string it returns an empty map, and the redirect
		// then comes back null.
		Map<String, String> state = parseState(pAuthorizeResponseParams.get(QUERY_PARAM_STATE));
		return state.get(STATE_REDIRECT_KEY);
	}
	
	@Override
	public Boolean verifyProviderFromAuthorizeResponseParams(final Map<String, String> pAuthorizeResponseParams)
	{
		Map<String, String> state = parseState(pAuthorizeResponseParams.get(QUERY_PARAM_STATE));
		// The null checks come first so the equals calls after them never run on a missing value.
		// The callback passes only if the state names microsoft as the provider and carries this
		// instance's client id.
		if (state.get(STATE_PROVIDER_KEY) == null ||
				state.get(STATE_CLIENT_ID) == null ||
				!state.get(STATE_PROVIDER_KEY).equals(STATE_PROVIDER_MS) ||
				!state.get(STATE_CLIENT_ID).equals(mClientId))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	protected FdOauthTokenDataObject fetchAccessToken(final String pRefreshToken) throws FlexDeployFrameworkException
	{
		String methodName = "fetchAccessToken";
		LOG.logFinestEntering(methodName);
		
		FdOauthTokenDataObject pojo = null;
		JSONObject json = fetchToken("refresh_token", pRefreshToken);
		String accessToken = json.getString("access_token");
		String updatedRefreshToken = json.getString("refresh_token");
		FdOauthTokenDataObject refreshPojo = new FdOauthTokenDataObject();
		refreshPojo.setFdOauthTokenContent(updatedRefreshToken);
		// The refresh token returned in this reply goes to updateSavedRefreshToken straight away,
		// before the access-token object is built.
		updateSavedRefreshToken(refreshPojo);
		Integer expiresIn = json.getInt("expires_in");
		
		if (accessToken != null)
		{
			pojo = new FdOauthTokenDataObject();
			pojo.setFdOauthTokenContent(accessToken);
			if (expiresIn != null)
			{
				// expires_in is in seconds and becomes an absolute time: for example, 3600 gives
				// the current time plus 3,600,000 milliseconds.
				Long millis = System.currentTimeMillis() + (expiresIn.intValue() * 1000);
				pojo.setExpiration(new Timestamp(millis));
			}
		}
		
		LOG.logFinestExiting(methodName);
		return pojo;
	}
	
	@Override
	protected FdOauthTokenDataObject fetchRefreshToken(final Map<String, String> pAuthorizeResponseParams) throws FlexDeployFrameworkException
	{
		String methodName = "fetchRefreshToken";
		LOG.logFinestEntering(methodName);
		
		FdOauthTokenDataObject pojo = null;
		String code = pAuthorizeResponseParams.get("code");
		JSONObject json = fetchToken("authorization_code", code);
		String refreshToken = null;
		if (json != null)
			refreshToken = json.getString("refresh_token");
		
		if (refreshToken != null)
		{
			pojo = new FdOauthTokenDataObject();
			pojo.setFdOauthTokenContent(refreshToken);
		}
		
		LOG.logFinestExiting(methodName);
		return pojo;
	}
	
	/**
	 * Posts a form-encoded request to the tenant's v2.0 token endpoint. grant_type decides whether
	 * pTokenOrCode is sent as code or as refresh_token, and any other grant type sends neither. A
	 * 200 reply is parsed into the returned JSONObject, while other codes return an empty one. A
	 * FlexCheckedException from the client is rethrown wrapped in FlexDeployFrameworkException.
	 */
	protected JSONObject fetchToken(final String pGrantType, final String pTokenOrCode) throws FlexDeployFrameworkException
	{
		String redirectURI = FlexDeployEMailSettings.singleton().getOAuthCallbackUrl();
		String tokenUrl = String.format("https://login.microsoftonline.com/%s/oauth2/v2.0/token", mTenantId);
		FlexRESTClient rest = new FlexRESTClient(tokenUrl);
		
		Form form = new Form();
		form.param("grant_type", pGrantType);
		form.param("client_id", mClientId);
		form.param("client_secret", mClientSecret);
		form.param("scope", "https://outlook.office.com/IMAP.AccessAsUser.All https://outlook.office.com/SMTP.Send offline_access");
		form.param("redirect_uri", redirectURI);
		
		if ("authorization_code".equals(pGrantType))
		{
			form.param("code", pTokenOrCode);
		}
		else if ("refresh_token".equals(pGrantType))
		{
			form.param("refresh_token", pTokenOrCode);
		}
		
		rest.mediatype(MediaType.APPLICATION_FORM_URLENCODED);
		JSONObject json = new JSONObject();
		
		rest.setValidateResponse(true);
		try
		{
			FlexRESTClientResponse response = rest.post(Entity.form(form));
			if (response.getResponseCode() == 200) 
			{
				json = FlexJsonUtils.getJSON(response);
			}
		}
		catch (FlexCheckedException e)
		{
			throw new FlexDeployFrameworkException(e);
		}
		
		return json;
	}
	
	protected String getState()
	{
		Map<String, String> stateMap = new HashMap<String, String>();
		stateMap.put(STATE_PROVIDER_KEY, STATE_PROVIDER_MS);
		stateMap.put(STATE_REDIRECT_KEY, AUTH_SUCCESS_REDIRECT_TO);
		stateMap.put(STATE_CLIENT_ID, mClientId);
		// HashMap.toString yields a form like {key=value, key=value} with no fixed entry order,
		// and parseState depends on exactly that shape.
		return stateMap.toString();
	}
	
	/**
	 * Reverses getState. It drops the first and last characters (the braces), splits on commas,
	 * then splits each entry on the equals sign and trims both sides. For example, {a=b, c=d}
	 * gives a mapped to b and c mapped to d, and an empty state gives an empty map.
	 */
	private Map<String, String> parseState(final String pStateString)
	{
		Map<String, String> state = new HashMap<String, String>();
		if (FlexCommonUtils.isEmpty(pStateString))
		{
			return state;
		}
		String noBrackets = pStateString.substring(1, pStateString.length() - 1);
		String[] entries = noBrackets.split(",");
		for (String entry : entries)
		{
			String[] parts = entry.split("=");
			state.put(parts[0].trim(), parts[1].trim());
		}
		return state;
	}

	@Override
	protected String onRefreshTokenExpired()
	{
		// Always throws instead of returning, so a missing or expired refresh token ends the call
		// with a message asking for the provider to be reauthorized. FlexDeployFrameworkException
		// compiles here without a throws clause, so it is unchecked.
		throw new FlexDeployFrameworkException(String.format(
				"OAuth refresh token has expired or not found. Please reauthorize provider %s", getProvider().getDisplayName()));
	}
	
}
