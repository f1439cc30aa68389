/*
 * Builds AccountProviderIntegration objects backed by Groovy script text read from classpath
 * resources. getAccountProviderIntegration gets the script text from getScriptCode, which caches
 * it under an account type and provider name key. It wraps that text in a new
 * AccountProviderIntegrationImpl on every call, but checks the script's required methods only the
 * first time a key is requested. One shared instance is exposed, and the public method is
 * synchronized so the unsynchronized HashMap cache is only touched by one thread at a time.
 */
package jaltenix.fd.model.integration.accountprovider;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model.enums.AccountTypeEnum;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountProviderFactory {
	private final static String CLZ_NAM = AccountProviderFactory.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Only instance, since the constructor is private; callers may use this field or singleton().
	 */
	public static final AccountProviderFactory sSingleton = new AccountProviderFactory();
	
	
	/**
	 * Maps "accountType/providerName" to the joined script text; it is read and written only
	 * through getScriptCode, which runs inside the synchronized public method.
	 */
	private Map<String,String> mAccountProviderCache = new HashMap<String,String>();
	
	private AccountProviderFactory() {}
	
	public static AccountProviderFactory singleton() {
		return sSingleton;
	}
	
	
	private final static String BASE_PACKAGE = "/jaltenix/fd/model/integration/accountprovider/";
	
	//Default Account Provider
	private final static String DEFAULT_SCRIPT = BASE_PACKAGE + "Default.groovy";
	
	
	public synchronized AccountProviderIntegration getAccountProviderIntegration(String pAccountType, String pProviderName) throws FlexCheckedException, ApiException {
		String methodName = "getAccountProviderIntegration";
		LOG.logFinestEntering(methodName, pAccountType, pProviderName);
		
		String key = keyName(pAccountType, pProviderName);
		// Must be read before getScriptCode runs, because that call puts the key into the cache;
		// checking afterwards would always report it as cached and skip validation.
		boolean cached = mAccountProviderCache.containsKey(key);
		
		AccountProviderIntegrationImpl api = new AccountProviderIntegrationImpl(getScriptCode(pAccountType, pProviderName));
		if (!cached) {
			//If the API was in the cache, then it was already validated previously.
			api.validate();
		}
		
		AccountProviderIntegration integration = new AccountProviderIntegration(pAccountType, pProviderName, api);
		
		LOG.logFinestExiting(methodName, integration);
		return integration;
	}
	
	
	private String getScriptCode(String pAccountType, String pProviderName) {
		String methodName = "getScriptCode";
		
		String scriptCode = null;
		
		String key = keyName(pAccountType, pProviderName);
		scriptCode = mAccountProviderCache.get(key);
		
		if (scriptCode == null) {
			// AccountTypeEnum.valueOf throws IllegalArgumentException when pAccountType is not an
			// exact constant name. For provider "Sample" in a type whose package name is "pkg",
			// the path is "/jaltenix/fd/model/integration/accountprovider/pkg/Sample.groovy".
			String groovyPackagePath = BASE_PACKAGE + AccountTypeEnum.valueOf(pAccountType).getPackageName() + "/" + pProviderName + ".groovy";
			InputStream is = AccountProviderIntegration.class.getResourceAsStream(groovyPackagePath);
			// A missing provider script falls back to Default.groovy, and that fallback text is
			// cached under the provider's own key, so later calls never look for the provider
			// resource again.
			if (is == null) {
				LOG.logInfo(methodName, "Account provider integration script code not configured for {0} - {1}, Test connection capability not available", pAccountType, pProviderName);
				is = AccountProviderIntegration.class.getResourceAsStream(DEFAULT_SCRIPT);
			}
			else {
				LOG.logInfo(methodName, "Account provider integration script code read for {0} - {1}", pAccountType, pProviderName);
			}
			List<String> data =  FlexFileUtils.read(is);
			// Lines are joined with the platform line separator so the cached text is one complete
			// script.
			scriptCode = FlexCommonUtils.toString(data, FlexDeployConstants.LINE_SEPARATOR);
			mAccountProviderCache.put(key, scriptCode);
		}
		return scriptCode;
		
	}

	/**
	 * Type "A" and provider "B" give the key "A/B".
	 */
	private String keyName(String pAccountType, String pProviderName) {
		return pAccountType + "/" + pProviderName;
	}
}
