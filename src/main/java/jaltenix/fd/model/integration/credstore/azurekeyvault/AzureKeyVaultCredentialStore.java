/*
 * Fetches one secret from Azure Key Vault in two HTTPS calls. getSecret first calls
 * getAccessToken, which posts client credentials from the store's instance properties to the Azure
 * login endpoint for the tenant and gets back an OAuth access token. It then sends a GET to the
 * vault's secrets endpoint with that token as a Bearer header. Both responses pass through
 * checkForErrors, which parses the body as JSON and turns any status other than 200 into an
 * ApiException. Every call requests a new token, and only the secret name comes from the per-call
 * inputs.
 */
package jaltenix.fd.model.integration.credstore.azurekeyvault;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;

import org.json.JSONObject;

public class AzureKeyVaultCredentialStore extends CredentialStore {

    private static final String CLZ_NAM = AzureKeyVaultCredentialStore.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Each key is looked up in the instance property map, except AZURE_SECRET_NAME, which is read
     * from the caller's inputs.
     */
    private static final String AZURE_VAULT_URL = "FDCS_AZURE_VAULT_URL";

    private static final String AZURE_TENANT_ID = "FDCS_AZURE_TENANT_ID";

    private static final String AZURE_CLIENT_ID = "FDCS_AZURE_CLIENT_ID";

    private static final String AZURE_CLIENT_SECRET = "FDCS_AZURE_CLIENT_SECRET";

    private static final String AZURE_RESOURCE = "FDCS_AZURE_RESOURCE";

    private static final String AZURE_GRANT_TYPE = "FDCS_AZURE_GRANT_TYPE";

    private static final String AZURE_API_VERSION = "FDCS_AZURE_API_VERSION";

    private static final String AZURE_SECRET_NAME = "FDCS_AZURE_SECRET_NAME";

    @Override
    public String getSecret(Map<String, Serializable> pInputs)
        throws ApiException {
        String methodName = "getSecret";
        LOG.logFinestEntering(methodName);

        Map<String, Serializable> properties = getCSInstanceProperties();

        String tenantId = (String)properties.get(AZURE_TENANT_ID);
        String clientId = (String)properties.get(AZURE_CLIENT_ID);
        String clientSecret = (String)properties.get(AZURE_CLIENT_SECRET);
        String resource = (String)properties.get(AZURE_RESOURCE);
        String grantType = (String)properties.get(AZURE_GRANT_TYPE);
        // The token is fetched before the vault request is built because the Authorization header
        // needs it; if the token call fails, the ApiException leaves the method and the vault is
        // never contacted.
        String accessToken = getAccessToken(tenantId, clientId, clientSecret,
                                            resource, grantType);
        String vaultUrl = (String)properties.get(AZURE_VAULT_URL);
        if (vaultUrl.endsWith("/")) {
            vaultUrl = vaultUrl.substring(0, vaultUrl.length() - 1);
        }
        String apiVersion = (String)properties.get(AZURE_API_VERSION);
        String secretName = (String)pInputs.get(AZURE_SECRET_NAME);
        FlexRESTClient restClient =
            new FlexRESTClient().url(vaultUrl + "/secrets/" + secretName);
        // Key Vault REST calls carry the API version as the api-version query parameter.
        restClient.addQueryParameter("api-version", apiVersion);
        restClient.addHeader("Authorization", "Bearer " + accessToken);
        restClient.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        FlexRESTClientResponse response;
        try {
            response = restClient.get();
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        // checkForErrors throws on any non-200 status, so past this point the body is a successful
        // secret response; its "value" field holds the secret text, and getString throws an
        // unchecked JSONException if that field is missing.
        JSONObject json = checkForErrors(response);

        LOG.logFinestExiting(methodName);
        return json.getString("value");
    }

    private String getAccessToken(String pTenenatId, String pClientId,
                                  String pClientSecret, String pResource,
                                  String pGrantType) throws ApiException {
        String methodName = "getAccessToken";

        // The client secret is logged as "*****" when non-empty and as null otherwise, so the real
        // value never reaches the log.
        LOG.logFinestEntering(methodName, new Object[] {
                              pTenenatId, pClientId,
                              ! FlexCommonUtils.isEmpty(pClientSecret) ? "*****" : null,
                              pResource, pGrantType });

        LOG.logFinest(methodName,
                      "Attempting to retrieve Access Token for given Tenant ID - {0} and Client ID - {1}",
                      new Object[] { pTenenatId, pClientId });

        String baseAuthURL = "https://login.microsoftonline.com/";
        String tokenPath = "/oauth2/token";

        FlexRESTClient restClient =
            new FlexRESTClient().url(baseAuthURL + pTenenatId + tokenPath).
            hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        // The four fields are sent as a form-encoded body through Entity.form; the secret goes in
        // the body, not the URL.
        Form form = new Form("client_id", pClientId).
            param("client_secret", pClientSecret).
            param("resource", pResource).
            param("grant_type", pGrantType);

        FlexRESTClientResponse response;
        try {
            response = restClient.post(Entity.form(form));
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JSONObject json = checkForErrors(response);
        // The token is read from the "access_token" field of the parsed body; getString throws if
        // that field is absent.
        String accessToken = json.getString("access_token");

        // Like the client secret on entry, the returned token is masked as "*****" in the exit
        // log.
        LOG.logFinestExiting(methodName, ! FlexCommonUtils.isEmpty(accessToken) ?
                             "*****" : null);
        return accessToken;
    }

    /**
     * Parses the body before it checks the status, so error bodies can be read for detail; a body
     * that is not valid JSON raises ApiException from the parse step whatever the status was. The
     * token endpoint reports "error" as a string with "error_description", and the vault reports
     * "error" as an object holding "code" and "message". The two branches build their message from
     * these two shapes.
     */
    private JSONObject checkForErrors(FlexRESTClientResponse pResponse)
        throws ApiException {
        String responseString = pResponse.getResponseString();
        JSONObject json;
        try {
            json = FlexJsonUtils.getJSON(responseString);
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }

        int responseCode = pResponse.getResponseCode();
        if (HttpURLConnection.HTTP_OK != responseCode) {
            if (json.opt("error") instanceof String) {
                throw new ApiException(String.format("Request to Azure Key Vault failed with [%s] " +
                                              "error, code [%s] and message [%s]",
                                              json.get("error"),
                                              responseCode,
                                              json.opt("error_description")));
            } else if (json.opt("error") instanceof JSONObject) {
                // The nested error object replaces json so that code and message are read from
                // inside it.
                json = json.getJSONObject("error");
                throw new ApiException(String.format("Request to Azure Key Vault failed " +
                                              "with [%s] error, code [%s] and message " +
                                              "[%s]", json.opt("code"), responseCode,
                                              json.opt("message")));
            }

            // Used when "error" is missing or is some other type; the raw body is put into the
            // message instead.
            throw new ApiException(String.format("Request to Azure Key Vault failed " +
                                          "with the code [%s] and error - %s",
                                          responseCode, responseString));
        }
        // Returned only for a 200 response, so callers can read fields from it directly.
        return json;
    }
}
