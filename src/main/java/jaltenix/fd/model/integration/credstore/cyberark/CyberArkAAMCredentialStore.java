/*
 * Gets a secret from a credential web service over mutual TLS. getSecret builds the Accounts
 * endpoint URL from the configured base URL, app ID and query. It creates a TLSv1.2 SSLContext
 * whose key managers come from a client certificate PEM file and, when one is configured, whose
 * trust managers come from a server certificate PEM file. It then sends a GET with that context
 * and passes the body to parseResponse, which returns the "Content" field of the JSON object.
 * Connection settings come from instance properties, and the app ID and query come from the
 * per-call inputs.
 */
package jaltenix.fd.model.integration.credstore.cyberark;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.Serializable;
import java.io.StringReader;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class CyberArkAAMCredentialStore extends CredentialStore {

    private static final String CLZ_NAM = CyberArkAAMCredentialStore.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final String CYBERARK_URL = "FDCS_CYBERARK_URL";

    private static final String CYBERARK_CLIENT_CERT_PATH = "FDCS_CYBERARK_CLIENT_CERT_PATH";

    private static final String CYBERARK_CLIENT_CERT_PASSWORD = "FDCS_CYBERARK_CLIENT_CERT_PASSWORD";

    private static final String CYBERARK_SERVER_CERT_PATH = "FDCS_CYBERARK_SERVER_CERT_PATH";

    private static final String CYBERARK_APP_ID = "FDCS_CYBERARK_APP_ID";

    private static final String CYBERARK_QUERY = "FDCS_CYBERARK_QUERY";

    @Override
    public String getSecret(Map<String, Serializable> pInputs) throws ApiException {
        String methodName = "getSecret";
        LOG.logFinestEntering(methodName);
        String secret = null;
        Map<String, Serializable> properties = getCSInstanceProperties();

        String cyberArkURL = (String)properties.get(CYBERARK_URL);
        String clientCertificatePath = (String)properties.get(CYBERARK_CLIENT_CERT_PATH);
        String clientCertificatePassword = (String)properties.get(CYBERARK_CLIENT_CERT_PASSWORD);
        String serverCertificatePath = (String)properties.get(CYBERARK_SERVER_CERT_PATH);

        // A missing password becomes empty, so the PEM parse and toCharArray below always get a
        // non-null value.
        if(clientCertificatePassword == null) {
            clientCertificatePassword = "";
        }
        
        String secretAppId = (String)pInputs.get(CYBERARK_APP_ID);
        String secretQuery = (String)pInputs.get(CYBERARK_QUERY);

        String mainUrl = cyberArkURL;
        if(!(mainUrl.toUpperCase().endsWith("API/ACCOUNTS") ||  mainUrl.toUpperCase().endsWith("API/ACCOUNTS/"))) {
            mainUrl =  mainUrl + "/AIMWebservice/api/Accounts";
        }
        else {
            LOG.logFinest(methodName, "URL {0} configured for webservice, will not append to it", new Object[] { mainUrl });
        }
        // App ID and query are joined into the query string as given, e.g. base +
        // "?AppID=app1&Query=q".
        String url = mainUrl + "?AppID=" + secretAppId + "&Query=" + secretQuery;

        LOG.logFinest(methodName, "Using URL {0}", new Object[] { url });

        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLSv1.2");
            // A null trust manager array makes SSLContext.init use the JVM's default trust
            // managers, so the server certificate path is optional.
            TrustManager[] trustManagers = null;
            if (FlexCommonUtils.isNotEmpty(serverCertificatePath)) {
                KeyStore trustStore = new FlexPEMFile(new File(serverCertificatePath), null).parse();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(trustStore);
                trustManagers = tmf.getTrustManagers();
            }
            KeyManager[] keyManagers = null;
            // The client certificate is always required; the same password unlocks the PEM file
            // and, at init below, the key entries.
            KeyStore keyStore = new FlexPEMFile(new File(clientCertificatePath), clientCertificatePassword).parse();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, clientCertificatePassword.toCharArray());
            keyManagers = kmf.getKeyManagers();
            context.init(keyManagers, trustManagers, new SecureRandom());
        }
        catch (FlexCheckedException fe){
            throw new ApiException(fe);
        }
        catch (Exception e) {
            throw new ApiException("Failed to initialize SSLContext - " + e.getMessage(), e);
        }

        // The client uses the mutual-TLS context built above together with the JVM's default
        // hostname verifier.
        FlexRESTClient service = new FlexRESTClient().hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).sslContext(context);

        String response = null;
        try {
            // Only the response body is used; an empty or null body leads to the "No response"
            // ApiException below.
            response = service.url(url).get().getResponseString();
        }
        catch(FlexCheckedException fe) {
            throw new ApiException(fe);
        }
        if (FlexCommonUtils.isNotEmpty(response)) {
            secret = parseResponse(response);
            LOG.logFinestExiting(methodName);
            return secret;
        }
        else {
            throw new ApiException("No response from API call");
        }
    }

    /**
     * Returns the string in the top-level "Content" field. A malformed body or a missing or
     * non-string "Content" field throws unchecked javax.json exceptions, which leave getSecret
     * without being wrapped.
     */
    private String parseResponse(String response) {
        String methodName = "parseResponse";
        LOG.logFinestEntering(methodName);

        String content = null;
        JsonReader jsonReader = Json.createReader(new StringReader(response));
        try {
            JsonObject object = jsonReader.readObject();
            content = object.getString("Content");
        }
        finally {
            // The reader is closed in finally, so it is released even when the parse or the field
            // lookup throws.
            if(jsonReader != null) {
                jsonReader.close();
            }
        }

        LOG.logFinestExiting(methodName);
        return content;
    }
}
