/*
 * Azure AD OIDC client that installs its own authenticator and can exchange a refresh token for a
 * new bearer access token. It posts a form to the tenant's v2.0 token endpoint and builds the
 * token from the JSON reply. It is called both by that authenticator after validate or refresh,
 * and directly with a profile.
 */
package jaltenix.fd.model2.sso;

import com.nimbusds.oauth2.sdk.token.BearerAccessToken;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;

import org.json.JSONObject;
import org.pac4j.oidc.client.AzureAdClient;
import org.pac4j.oidc.config.AzureAdOidcConfiguration;
import org.pac4j.oidc.profile.azuread.AzureAdProfile;

/**
 * OIDC client to authenticate against Azure Ad.
 *
 */
public class FlexAzureAdClient extends AzureAdClient {
    /** Holds the class name. */
    private static final String CLZ_NAM = FlexAzureAdClient.class.getName();

    /** Declare the logger instance */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Build an instance with a specific configuration.
     *
     * @param configuration configuration
     */
    public FlexAzureAdClient(AzureAdOidcConfiguration configuration) {
        super(configuration);
    }

    /**
     * Build an instance without configuration but defined later.
     *
     */
    public FlexAzureAdClient() {
    }

    @Override
    protected void clientInit() {
        // Passes this client in so the authenticator's cast back to FlexAzureAdClient works; it is
        // registered before the parent initialisation runs.
        this.defaultAuthenticator(new FlexAzureAdAuthenticator(getConfiguration(), this));
        super.clientInit();
    }

    public String getAccessTokenFromRefreshToken(AzureAdProfile pAzureAdProfile) {
        // Convenience overload: takes the refresh token from the profile and returns only the
        // token string.
        return getAccessTokenFromRefreshToken(pAzureAdProfile.getRefreshToken().getValue()).getValue();
    }

    public BearerAccessToken getAccessTokenFromRefreshToken(String pRefreshToken) {
        final String methodName = "getAccessTokenFromRefreshToken";
        LOG.logInfoEntering(methodName);
        final AzureAdOidcConfiguration azureConfig = (AzureAdOidcConfiguration)getConfiguration();
        // The configured tenant fills the single path segment of the v2.0 token URL.
        final String tokenUrl = String.format("https://login.microsoftonline.com/%s/oauth2/v2.0/token", azureConfig.getTenant());
        final FlexRESTClient rc = new FlexRESTClient(tokenUrl);
        final Form form = new Form();
        // Standard refresh_token grant, with client id and secret sent in the form body.
        form.param("grant_type", "refresh_token");
        form.param("client_id", azureConfig.getClientId());
        form.param("client_secret", azureConfig.getSecret());
        form.param("refresh_token", pRefreshToken);
        rc.mediatype("application/x-www-form-urlencoded");
        JSONObject json = new JSONObject();

        rc.setValidateResponse(true);
        // Get the response and validate that expected response code was received
        try {
            FlexRESTClientResponse response = rc.post(Entity.form(form));
            // Only a 200 reply fills json. Otherwise it stays empty, and the getString call on
            // return throws a JSONException.
            if(response.getResponseCode() == 200) {
                json = FlexJsonUtils.getJSON(response);
            }
        } catch (FlexCheckedException e) {
            throw new FlexDeployFrameworkException(e);
        }
        LOG.logInfoExiting(methodName);
        // expires_in is the lifetime in seconds; scope is left null.
        return new BearerAccessToken(json.getString("access_token"), json.getLong("expires_in"), null);
    }
}
