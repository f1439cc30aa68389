/*
 * Process-wide holder for one HashiCorp Vault AppRole login result and a retry counter that starts
 * at three. getAuthResponse logs in only when nothing is cached and otherwise returns the stored
 * response, so the URL and credentials passed on later calls are ignored until resetAuthResponse
 * clears it. Every public method is synchronized on the single instance, so a login and counter
 * updates from different threads do not interleave. The counter changes only through
 * decrementRetries, which lowers it by one with no lower bound, and resetRetries, which restores
 * it to three.
 */
package jaltenix.fd.model.integration.credstore.hashicorp;

import com.bettercloud.vault.SslConfig;
import com.bettercloud.vault.Vault;
import com.bettercloud.vault.VaultConfig;
import com.bettercloud.vault.VaultException;
import com.bettercloud.vault.response.AuthResponse;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

class HashicorpVaultTokenCache
    {
    private static final String CLZ_NAM = HashicorpVaultTokenCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final int MAX_RETRIES = 3;
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static HashicorpVaultTokenCache sSingleton = new HashicorpVaultTokenCache();

    private AuthResponse mAuthResponse;
    private Vault mVault;
    private int mRetries = MAX_RETRIES;

    private HashicorpVaultTokenCache()
        {
        }

    /**
     * Gets the token cache singleton
     */
    static HashicorpVaultTokenCache singleton()
        {
        return sSingleton;
        }

    public synchronized void resetAuthResponse()
        {
        // The next getAuthResponse call performs a new login with whatever arguments it receives.
        mAuthResponse = null;
        }

    public synchronized int getRetries()
        {
        return mRetries;
        }

    public synchronized void decrementRetries()
        {
        mRetries--;
        }

    public synchronized void resetRetries()
        {
        mRetries = MAX_RETRIES;
        }

    // Supports the app role auth method only; the response is cached until reset
    public synchronized AuthResponse getAuthResponse(String pURL, String pAppRolePath,
            String pRoleId, String pSecretId) throws FlexCheckedException
        {
        String methodName = "getAuthResponse";
        LOG.logFinestEntering(methodName, new Object[]
            { pURL });

        LOG.logFiner(methodName, "Acessing " + pURL);
        // Checked under the instance lock, so concurrent callers trigger at most one login while
        // nothing is cached.
        if (mAuthResponse == null)
            {
            LOG.logFinest(methodName, "Generating Auth Response");
            SslConfig sslConfig = new SslConfig().verify(true); 
            final VaultConfig vaultConfig = new VaultConfig().address(pURL).sslConfig(sslConfig); 
            Vault auth = new Vault(vaultConfig, 2); 
            try
                {
                // The field is assigned only when the login returns; if it throws, the cache stays
                // empty and the next call tries again.
                mAuthResponse = auth.auth().loginByAppRole(pAppRolePath, pRoleId,
                        pSecretId);
                }
            catch (VaultException e)
                {
                // The checked Vault exception is wrapped so callers deal with FlexCheckedException
                // only.
                throw new FlexCheckedException("Exception logging in ", e);
                }
            }
        else
            {
            LOG.logFinest(methodName, "Accessing Cached Auth Response");
            }

        return mAuthResponse;
        }

    }
