/*
 * Reads one secret from a HashiCorp Vault server through the bettercloud Vault driver. Instance
 * properties supply the server address, the AppRole login path and credentials, and the KV engine
 * version, while each call's inputs name the secret path and the key to return. getSecret first
 * calls getAuthToken for a client token, then builds a second Vault client that carries that token
 * and reads the path. Vault failures from either the login or the read surface as ApiException.
 */
package jaltenix.fd.model.integration.credstore.hashicorp;

import com.bettercloud.vault.SslConfig;
import com.bettercloud.vault.Vault;
import com.bettercloud.vault.VaultConfig;
import com.bettercloud.vault.VaultException;
import com.bettercloud.vault.response.AuthResponse;
import com.bettercloud.vault.response.LogicalResponse;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class HashicorpVaultCredentialStore extends CredentialStore
    {
    private static final String CLZ_NAM = HashicorpVaultCredentialStore.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Input constants from the credential store instance properties
    private static final String HASHI_VAULT_URL = "FDCS_HASHI_VAULT_URL";
    private static final String HASHI_VAULT_ROLE_ID = "FDCS_HASHI_VAULT_ROLE_ID";
    private static final String HASHI_VAULT_SECRET_ID = "FDCS_HASI_VAULT_SECRET_ID";
    private static final String HASHI_VAULT_APP_ROLE_PATH = "FDCS_HASHI_VAULT_APP_ROLE_PATH";
    /**
     * Read as an Integer and handed to the Vault constructor for the read; a value stored under
     * this key with another type makes the cast in getSecret throw ClassCastException.
     */
    private static final String HASHI_VAULT_ENGINE_VERSION = "FDCS_HASHI_VAULT_ENGINE_VERSION";

    // Input constants from the secret inputs
    private static final String HASHI_VAULT_SECRET_PATH = "FDCS_HASHI_VAULT_SECRET_PATH";
    /**
     * Key within the data map read at the secret path; its value is what getSecret returns.
     */
    private static final String HASHI_VAULT_KEY_NAME = "FDCS_HASHI_VAULT_KEY_NAME";

    @Override
    public String getSecret(Map<String, Serializable> pInputs) throws ApiException
        {
        String methodName = "getSecret";
        LOG.logFinestEntering(methodName);
        // Every property is cast to String or Integer as read, so a value of a different type
        // fails here rather than later in the Vault calls.
        Map<String, Serializable> properties = getCSInstanceProperties();

        String vaultURL = (String) properties.get(HASHI_VAULT_URL);
        String roleId = (String) properties.get(HASHI_VAULT_ROLE_ID);
        String secretId = (String) properties.get(HASHI_VAULT_SECRET_ID);
        String appRolePath = (String) properties.get(HASHI_VAULT_APP_ROLE_PATH);
        Integer engineVersion = (Integer) properties.get(HASHI_VAULT_ENGINE_VERSION);

        String secret = null;
        try
            {
            // A fresh AppRole login is made on each getSecret call; no token is kept between calls
            // in this class.
            String authToken = getAuthToken(vaultURL, appRolePath, roleId, secretId);
            String secretPath = (String) pInputs.get(HASHI_VAULT_SECRET_PATH);
            String keyName = (String) pInputs.get(HASHI_VAULT_KEY_NAME);

            // verify(true) makes the driver check the server certificate on both the login and the
            // read clients.
            SslConfig sslConfig = new SslConfig().verify(true);
            // Setting the token on the config is what authenticates the read; the login client in
            // getAuthToken has no token.
            final VaultConfig vaultConfig = new VaultConfig().address(vaultURL).token(
                    authToken).sslConfig(sslConfig);
            Vault vault = new Vault(vaultConfig, engineVersion);
            LogicalResponse readResponse = vault.logical().read(secretPath);
            // getData yields the secret's fields as strings; if keyName is not among them the map
            // lookup gives null and that null is returned as the secret.
            secret = readResponse.getData().get(keyName);
            }
        catch (VaultException e)
            {
            // The Vault message is kept in the text and the cause is chained, so the HTTP detail
            // from the driver stays visible to callers.
            throw new ApiException("Vault read failed - " + e.getMessage(), e);
            }
        LOG.logFinestExiting(methodName);
        return secret;
        }

    /**
     * Uses the app role auth method to get a auth token
     * The CSI should contain the app role path, role id and secret id 
     * 
     * @return the client token of the app role login
     * @throws VaultException if the login fails
     */
    private String getAuthToken(String pURL, String pAppRolePath, String pRoleId,
            String pSecretId) throws VaultException
        {
        String methodName = "getAuthToken";
        // The secret id is replaced by asterisks before logging, and a null one stays null so its
        // absence still shows.
        LOG.logFinestEntering(methodName, new Object[]
            { pURL, pAppRolePath, pRoleId, pSecretId != null ? "*****" : null });

        LOG.logFiner(methodName, "Acessing " + pURL);
        String authToken = null;
        SslConfig sslConfig = new SslConfig().verify(true); 
        final VaultConfig vaultConfig = new VaultConfig().address(pURL).sslConfig(sslConfig); 
        // The login client is fixed to engine version 2, independent of the configured version
        // used for the later read.
        Vault auth = new Vault(vaultConfig, 2); 
        AuthResponse authResponse = auth.auth().loginByAppRole(pAppRolePath, pRoleId,
                pSecretId);
        // Only the client token is kept from the login response; lease and renewal data are
        // discarded.
        authToken = authResponse.getAuthClientToken();

        // The token is masked in the exit log, showing only whether one was returned.
        LOG.logFinestExiting(methodName, authToken != null ? "*****" : null);
        return authToken;
        }
    }
