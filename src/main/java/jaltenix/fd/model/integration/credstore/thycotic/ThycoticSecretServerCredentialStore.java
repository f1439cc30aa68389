/*
 * Fetches the password field of a secret from Thycotic Secret Server over its REST API. Instance
 * properties give the server host, account username, password, domain and an optional flag to
 * ignore SSL errors; the call's inputs give the secret ID. getSecret first obtains an OAuth2
 * access token in getAccessToken by posting a password-grant form, whose reply checkForErrors
 * parses and validates, then sends a GET with that bearer token and strips the quotes around the
 * returned value. REST client failures, non-200 responses and error payloads are all raised as
 * ApiException.
 */
package jaltenix.fd.model.integration.credstore.thycotic;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.io.Serializable;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;

import org.json.JSONObject;

/**
 * Provides the implementation to securely store sensitive data in a Thycotic Secret Server Store based Credential Store. 
 * Credentials can be stored securely in Thycotic Secret Server.      
 */
public class ThycoticSecretServerCredentialStore extends CredentialStore
    {
    private static final String CLZ_NAM = ThycoticSecretServerCredentialStore.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Input constants from the credential store instance properties
    // e.g. https://thycotic.example/SecretServer/api/v1/secrets/{secretId}/fields/password
    private static final String THYCOTIC_URL = "FDCS_THYCOTIC_URL";
    private static final String THYCOTIC_USERNAME = "FDCS_THYCOTIC_USERNAME";
    private static final String THYCOTIC_PASSWORD = "FDCS_THYCOTIC_PASSWORD";
    private static final String THYCOTIC_DOMAIN = "FDCS_THYCOTIC_DOMAIN";
    /**
     * Optional; when absent or null, certificate errors are not ignored, otherwise the stored
     * value must be a Boolean.
     */
    private static final String THYCOTIC_IGNORE_SSL_ERRORS = "FDCS_THYCOTIC_IGNORE_SSL_ERRORS";

    // value from the secret inputs
    private static final String THYCOTIC_SECRET_ID = "FDCS_THYCOTIC_SECRET_ID";

    /**
     * Get the credential from Thycotic Secret Server
     * 
     * @param pInputs the secret inputs
     * @return the secure password that was retrieved
     */
    @Override
    public String getSecret(Map<String, Serializable> pInputs) throws ApiException
        {
        String methodName = "getSecret";
        LOG.logFinestEntering(methodName);

        Map<String, Serializable> properties = getCSInstanceProperties();

        String userName = (String) properties.get(THYCOTIC_USERNAME);
        String password = (String) properties.get(THYCOTIC_PASSWORD);
        String secretServerUrl = (String) properties.get(THYCOTIC_URL);
        String domain = (String) properties.get(THYCOTIC_DOMAIN);
        // Both the key and a non-null value are required for the cast; for example a missing key
        // gives false and Boolean.TRUE gives true.
        boolean ignoreSslErrors = properties.containsKey(THYCOTIC_IGNORE_SSL_ERRORS)
            && properties.get(THYCOTIC_IGNORE_SSL_ERRORS) != null ? (Boolean) properties.get(THYCOTIC_IGNORE_SSL_ERRORS) : false;

        // Drops one trailing slash so the paths appended later do not double it, e.g.
        // "ss.example/" becomes "ss.example"; a null URL property throws NullPointerException
        // here.
        if (secretServerUrl.endsWith("/"))
            {
            secretServerUrl = secretServerUrl.substring(0, secretServerUrl.length() - 1);
            }

        // Step1: Let's request an access token
        String accessToken = getAccessToken(userName, password, domain, secretServerUrl, ignoreSslErrors);

        // Step2: Using the access token, let's get the secret using the Secret ID
        String secretId = (String) pInputs.get(THYCOTIC_SECRET_ID);

        FlexRESTClient restClient = new FlexRESTClient().url("https://" + secretServerUrl + "/SecretServer/api/v1/secrets/" + secretId
                + "/fields/password");

        restClient.addHeader("Authorization", "Bearer " + accessToken);

        // SSL errors are relaxed only when the flag is true; otherwise the client keeps its
        // default checking.
        if (ignoreSslErrors)
            {
            restClient.setIgnoreSSLErrors(true);
            }

        // The JVM's default hostname verifier is installed on the client, the same as for the
        // token request.
        restClient.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        FlexRESTClientResponse response;
        try
            {
            response = restClient.get();
            }
        catch (FlexCheckedException e)
            {
            throw new ApiException(e);
            }

        // Only 200 is accepted; unlike the token reply, this body is not parsed as JSON, so error
        // details in it are not reported.
        if (HttpsURLConnection.HTTP_OK != response.getResponseCode())
            {
            throw new ApiException("Get request failed with response code " + response.getResponseCode());
            }
        
        // The body is expected to be a quoted JSON string; dropping the first and last characters
        // turns "\"pa55\"" into pa55, and a body shorter than two characters makes substring
        // throw.
        String result = response.getResponseString();
        
        //Remove the quotes that's around the secret returned by Thycotic
        String secret = result.substring(1, result.length()-1);

        LOG.logFinestExiting(methodName);
        return secret;
        }

    private String getAccessToken(String pUserName, String pPassword, String pDomain, String pSecretServerUrl, boolean pIgnoreSslErrors)
            throws ApiException
        {
        String methodName = "getAccessToken";
        LOG.logFinestEntering(methodName, new Object[]
            { pUserName, FlexCommonUtils.isNotEmpty(pPassword) ? "*****": null, pDomain, pIgnoreSslErrors});

        String baseAuthURL = "https://" + pSecretServerUrl;
        String tokenPath = "/SecretServer/oauth2/token";
        LOG.logFine(methodName, "baseAuthURL: " + baseAuthURL);
        LOG.logFinest(methodName, "Attempting to retrieve access token from URL - {0}", new Object[]
            { baseAuthURL + tokenPath });

        FlexRESTClient restClient = new FlexRESTClient().url(baseAuthURL + tokenPath)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        if (pIgnoreSslErrors)
            {
            restClient.setIgnoreSSLErrors(true);
            }

        // Form body for the OAuth2 password grant: account username, password, grant_type=password
        // and the domain, sent URL-encoded by Entity.form.
        Form form = new Form("username", pUserName).param("password", pPassword).param("grant_type", "password").param("domain",
                pDomain);

        FlexRESTClientResponse response = null;

        try
            {
            response = restClient.post(Entity.form(form));
            }
        catch (FlexCheckedException e)
            {
            throw new ApiException(e);
            }

        // checkForErrors throws for any non-200 status, so the JSON here is always a successful
        // token reply.
        JSONObject json = checkForErrors(response);

        // org.json's getString throws JSONException when access_token is absent or not
        // convertible, which is not wrapped in ApiException.
        String accessToken = json.getString("access_token");

        LOG.logFinestExiting(methodName, FlexCommonUtils.isNotEmpty(accessToken) ? "*****" : null);
        return accessToken;
        }

    private JSONObject checkForErrors(FlexRESTClientResponse pResponse) throws ApiException
        {
        // The body is parsed before the status is checked so error replies can be reported from
        // their JSON; an unparsable body raises ApiException whatever the status.
        String responseString = pResponse.getResponseString();
        JSONObject json;

        try
            {
            json = FlexJsonUtils.getJSON(responseString);
            }
        catch (FlexCheckedException e)
            {
            throw new ApiException(e);
            }

        int responseCode = pResponse.getResponseCode();

        // Request to secret server failed
        if (200 != responseCode)
            {
            // Three reply shapes are told apart: "error" as a plain string, "error" as a nested
            // object carrying a code, or any other value, for which the raw body is reported.
            if (json.get("error") instanceof String)
                {
                throw new ApiException(String.format("Request to Thycotic Secret Server failed with [%s] error and code [%s] ",
                        json.get("error"), responseCode));
                }
            // if the error json has one layer with error
            else if (json.get("error") instanceof JSONObject)
                {
                // Switches to the nested object so the message reports its code field instead of
                // the whole error object.
                json = json.getJSONObject("error");
                throw new ApiException(String.format("Request to Thycotic Secret Server failed with [%s] error and code [%s]", json.get("code"),
                        responseCode));
                }
            else
                {
                // Neither a string nor an object was found under "error", so the full response
                // text is included for diagnosis.
                throw new ApiException(String.format("Request to Thycotic Secret Server failed with the code [%s] and error - %s", responseCode,
                        responseString));
                }
            }
        else
            {
            // A 200 reply is handed back already parsed, so callers read fields without parsing
            // again.
            return json;
            }

        }

    }
