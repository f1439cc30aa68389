/*
 * Runs the Microsoft OAuth flow against the US government cloud login and mail hosts. It reuses
 * the parent's client credentials, tenant id, state string, state parsing and token handling, and
 * changes only the provider enum, the authorization URL and the token request. The parent's
 * fetchAccessToken and fetchRefreshToken both call fetchToken, so overriding it here sends the
 * code exchange and every refresh to the .us login host with the office365.us scopes.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.net.URLEncoder;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;

import org.json.JSONObject;

public class MicrosoftGccOAuthProvider extends MicrosoftOAuthProvider {

	public MicrosoftGccOAuthProvider(String pClientId, String pClientSecret, String pTenantId) {
		super(pClientId, pClientSecret, pTenantId);
	}
	
	@Override
	public OAuthProviderEnum getProvider()
	{
		return OAuthProviderEnum.MICROSOFT_GCC;
	}

	@Override
	public String getAuthorizationLink()
	{
		// The inherited getState still records the provider as microsoft, so the inherited
		// verifyProviderFromAuthorizeResponseParams also accepts callbacks started from this link.
		return String.format(
				"https://login.microsoftonline.us/%s/oauth2/v2.0/authorize?client_id=%s&response_type=code&redirect_uri=%s&response_mode=query&scope=https://outlook.office365.us/IMAP.AccessAsUser.All https://outlook.office365.us/SMTP.Send&state=%s",
				getTenantId(), mClientId,
				URLEncoder.encode(FlexDeployEMailSettings.singleton().getOAuthCallbackUrl()), URLEncoder.encode(getState()));
	}
	
	@Override
	protected JSONObject fetchToken(String pGrantType, String pTokenOrCode) throws FlexDeployFrameworkException
	{
		String redirectURI = FlexDeployEMailSettings.singleton().getOAuthCallbackUrl();
		String tokenUrl = String.format("https://login.microsoftonline.us/%s/oauth2/v2.0/token", getTenantId());
		FlexRESTClient rest = new FlexRESTClient(tokenUrl);
		
		Form form = new Form();
		form.param("grant_type", pGrantType);
		form.param("client_id", mClientId);
		form.param("client_secret", mClientSecret);
		form.param("scope", "https://outlook.office365.us/IMAP.AccessAsUser.All https://outlook.office365.us/SMTP.Send offline_access");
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
			// Any reply other than 200 leaves json as the empty object created above, so callers
			// receive an object with no keys rather than null.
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
}
