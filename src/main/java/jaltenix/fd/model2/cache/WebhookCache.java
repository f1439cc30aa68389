package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.webhook.WebhookFunction;
import jaltenix.fd.model.pojos.webhook.WebhookProvider;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebhookCache - Used to cache methods where Webhook metadata is read frequently.
 * Cleared entries are automatically rebuilt when needed.
 */
public class WebhookCache {
    private static final String CLZ_NAM = WebhookCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    private static final WebhookCache sSingleton = new WebhookCache();
    /**
     * A key mapped to null counts as cleared, so the next read reloads that provider's functions.
     */
    private Map<Long, List<WebhookFunction>> mWebhookFunctionCache = new HashMap<>();
    /**
     * null means the provider list must be reloaded on next access.
     */
    private List<WebhookProvider> mWebhookProviderCache;

    public static WebhookCache singleton() {
        return sSingleton;
    }

    /**
     * Clear Function Cache for the Provider ID.
     *
     * @param pProviderId - provider id
     */
    public synchronized void clearProviderFunctions(Long pProviderId) {
        String methodName = "clearProviderFunctions";
        LOG.logInfo(methodName, "Clear function cache for {0}", pProviderId);
        // Puts null rather than removing, which has the same effect on getWebhookFunctions since
        // get returns null either way.
        mWebhookFunctionCache.put(pProviderId, null);
    }

    public synchronized void clearProviders() {
        String methodName = "clearProviders";
        LOG.logInfo(methodName, "Clear Webhook Providers Cache.");
        mWebhookProviderCache = null;
    }

    /**
     * Get WebhookFunctions cached for the Webhook (for pURI segment if it is being passed in). If the ProviderId is not found, invoke AsyncAPICall to getWebhookFunctions.
     *
     * @param pProviderId - provider id
     * @return List<WebhookFunction> - List of Webhook Functions
     */
    public synchronized List<WebhookFunction> getWebhookFunctions(Long pProviderId, String pURI) {
        List<WebhookFunction> functions = mWebhookFunctionCache.get(pProviderId);

        if (functions == null) {
            // The load runs while holding the instance lock, so other callers wait for it instead
            // of loading twice.
            functions = (List<WebhookFunction>) AsyncAPICall.singleton().invokeCacheAPI("getWebhookFunctions", pProviderId);
            mWebhookFunctionCache.put(pProviderId, functions);
        }

        List<WebhookFunction> filteredByURI = null;
        if (pURI != null) {
            filteredByURI = new ArrayList<>();
            for (WebhookFunction function : functions) {
                // URI match ignores case on both sides; a function whose URI is null would throw
                // here.
                if (function.getURI().toLowerCase().equals(pURI.toLowerCase())) {
                    filteredByURI.add(function);
                }
            }
        } else {
            // A copy is returned so callers cannot change the cached list.
            filteredByURI = new ArrayList<>(functions);
        }

        return filteredByURI;
    }

    public synchronized List<WebhookProvider> getWebhookProviders() {
        if (mWebhookProviderCache == null) {
            mWebhookProviderCache = (List<WebhookProvider>) AsyncAPICall.singleton().invokeCacheAPI("getWebhookProviders");
        }
        // Copy for the same reason as the function list.
        return new ArrayList<>(mWebhookProviderCache);
    }

}
