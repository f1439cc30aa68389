/*
 * Keeps one OAuthProvider for each provider type and client id in a process-wide singleton cache.
 * The first getOAuthProvider call for a key builds the matching subclass. Later calls reuse that
 * instance and refresh its client id, secret and tenant from the arguments each time. The callback
 * lookup scans the cached providers for one that recognises an authorize response, and
 * removeOAuthProvider drops an entry. Every method that touches the plain HashMap is synchronized
 * on the singleton.
 */
package jaltenix.fd.model2.auth.oauth;

import jaltenix.fd.model.enums.AuthTypeEnum;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

public class OAuthProviderFactory {

	private static final String CLZ_NAM = OAuthProviderFactory.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Keyed by getOAuthProviderCacheKey and accessed only from synchronized methods.
	 */
	private Map<String, OAuthProvider> mOAuthProviderCache = new HashMap<>();

	private static final OAuthProviderFactory sSingleton = new OAuthProviderFactory();

	private OAuthProviderFactory(){
	}

	public static OAuthProviderFactory singleton(){
		return sSingleton;
	}

	private String getOAuthProviderCacheKey(OAuthProviderEnum pProvider, String pClientId) {

		// For MICROSOFT and client id abc the key is "MICROSOFT-abc"; the secret is not part of
		// the key.
		return pProvider.name() + "-" + pClientId;
	}

	public synchronized OAuthProvider getOAuthProvider(OAuthProviderEnum pProvider, String pClientId, String pClientSecret, Map<String, String> pAdditionalProps, AuthTypeEnum pAuthType) throws FlexCheckedException {

		final String methodName = "getOAuthProvider";
		LOG.logFinestEntering(methodName, new Object[]{pProvider, pClientId});

		String authProviderCacheKey = getOAuthProviderCacheKey(pProvider, pClientId);

		OAuthProvider provider = mOAuthProviderCache.get(authProviderCacheKey);
		if(provider == null){

			// For the Microsoft cases pAdditionalProps must be non-null, because get is called on
			// it both here and in updateOAuthProps.
			provider = createOAuthProvider(pProvider, pClientId, pClientSecret, pAdditionalProps, pAuthType);
			mOAuthProviderCache.put(authProviderCacheKey, provider);
		}

		// Runs for new and cached providers alike, so a changed secret or tenant takes effect
		// without rebuilding the provider, and its cached tokens are kept.
		updateOAuthProps(provider, pClientId, pClientSecret, pAdditionalProps);

		LOG.logFinestExiting(methodName, provider);
		return provider;
	}

	public synchronized OAuthProvider getOAuthProvider(Map<String, String> pAuthorizeResponseParams) {

		final String methodName = "getOAuthProvider";
		LOG.logFinestEntering(methodName, new Object[]{pAuthorizeResponseParams});

		OAuthProvider validProvider = null;
		// The first provider whose check accepts the params wins; HashMap iteration order is
		// unspecified, so if several match, the choice among them is not fixed.
		for(OAuthProvider provider : mOAuthProviderCache.values()) {
			if(provider.verifyProviderFromAuthorizeResponseParams(pAuthorizeResponseParams)) {
				validProvider = provider;
				break;
			}
		}
		// When nothing matches, the method logs and returns null rather than throwing.
		if(validProvider == null) {
			LOG.logSevere(methodName, "No valid oauth provider for params {0}", new Object[]{pAuthorizeResponseParams});
		}

		LOG.logFinestExiting(methodName, validProvider);
		return validProvider;
	}

	private OAuthProvider createOAuthProvider(OAuthProviderEnum pProvider, String pClientId, String pClientSecret, Map<String, String> pAdditionalProps, AuthTypeEnum pAuthType) throws FlexCheckedException{

		OAuthProvider provider;

		// Microsoft providers take only the tenant id from the extra properties, while ServiceNow
		// receives the whole map and the auth type.
		switch(pProvider){
			case MICROSOFT:
				provider = new MicrosoftOAuthProvider(pClientId, pClientSecret, pAdditionalProps.get("MICROSOFT_TENANT_ID"));
				break;
			case MICROSOFT_GCC:
				provider = new MicrosoftGccOAuthProvider(pClientId, pClientSecret, pAdditionalProps.get("MICROSOFT_TENANT_ID"));
				break;
			case SERVICENOW:
				provider = new ServiceNowOAuthProvider(pAuthType, pClientId, pClientSecret, pAdditionalProps);
				break;
			default:
				throw new FlexCheckedException("OAuth provider " + pProvider + " not supported.");
		}

		return provider;
	}

	private void updateOAuthProps(OAuthProvider pProvider, String pClientId, String pClientSecret, Map<String, String> pAdditionalProps) {

		pProvider.setClientId(pClientId);
		pProvider.setClientSecret(pClientSecret);

		// Only the Microsoft providers have a tenant id to refresh.
		switch(pProvider.getProvider()){
			case MICROSOFT:
				((MicrosoftOAuthProvider)pProvider).setTenantId(pAdditionalProps.get("MICROSOFT_TENANT_ID"));
			break;
			case MICROSOFT_GCC:
				((MicrosoftGccOAuthProvider)pProvider).setTenantId(pAdditionalProps.get("MICROSOFT_TENANT_ID"));
			default:
		}
	}

	public synchronized void removeOAuthProvider(OAuthProviderEnum pProvider, String pClientId) {

		final String methodName = "removeOAuthProvider";
		LOG.logFinestEntering(methodName, new Object[]{pProvider, pClientId});

		String authProviderCacheKey = getOAuthProviderCacheKey(pProvider, pClientId);
		// Removing the entry discards its in-memory tokens; a later get creates a new provider
		// that reloads the refresh token from the database.
		OAuthProvider authProvider = mOAuthProviderCache.remove(authProviderCacheKey);
		if(authProvider != null){
			LOG.logInfo(methodName, "Cache cleared for OAuth provider {0} and client id {1}", new Object[]{authProvider, pClientId});
		}
		else{
			LOG.logInfo(methodName, "No cache found for OAuth provider {0} and client id {1}", new Object[]{pProvider, pClientId});
		}

		LOG.logFinestExiting(methodName);
	}
}
