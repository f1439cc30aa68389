/*
 * Public handle for one account provider's script, pairing its account type and provider name with
 * the script-backed implementation. Each operation logs entry and exit and delegates to the
 * implementation, passing its ApiException straight to the caller.
 */
package jaltenix.fd.model.integration.accountprovider;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class AccountProviderIntegration {
	private final static String CLZ_NAM = AccountProviderIntegration.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private String mAccountType;
	private String mProviderName;
	
	private AccountProviderIntegrationImpl mIntegrationImpl;
	
	/**
	 * Package-private, so only code in this package, such as the factory, can create instances.
	 */
	AccountProviderIntegration(String pAccountType, String pProviderName, AccountProviderIntegrationImpl pAPI) {
		mAccountType = pAccountType;
		mProviderName = pProviderName;
		mIntegrationImpl = pAPI;
	}
	
	/**
	 * Type "A" and provider "B" give "A-B"; this joins with a hyphen, unlike the factory's cache
	 * key, which uses a slash.
	 */
	public String getName() {
		return mAccountType + "-" + mProviderName;
	}
	
	public boolean isTestConnectionSupported() throws ApiException {
		String methodName = "isTestConnectionSupported";
		LOG.logFinestEntering("isTestConnectionSupported");
		
		boolean supported = mIntegrationImpl.isTestConnectionSupported();
		
		LOG.logFinestExiting("isTestConnectionSupported", supported);
		return supported;
	}
	
	public void testConnection(Map<String,Serializable> pProperties) throws ApiException {
		String methodName = "testConnection";
		LOG.logFinestEntering("testConnection");
		
		mIntegrationImpl.testConnection(pProperties);
		
		LOG.logFinestExiting("testConnection");
	}
	
	/**
	 * Returns without error when the script defines no validateConnection method, since the
	 * implementation only logs that case.
	 */
	public void validateConnection(Map<String,Serializable> pProperties) throws ApiException  {
		String methodName = "validateConnection";
		LOG.logFinestEntering("validateConnection");
		
		mIntegrationImpl.validateConnection(pProperties);
		
		LOG.logFinestExiting("validateConnection");
	}
}
