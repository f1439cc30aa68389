/*
 * Runs an account provider's Groovy script through the FlexGroovyIntegrationImpl base, calling
 * methods on the object that getGroovyObject returns. validate checks that the script responds to
 * every name in AccountIntegrationMethod and reports all missing names in one ApiException. Before
 * each script call, setPropertiesAndVariables decorates the script with the caller's properties,
 * an FDRestUtils instance and a logger bound as "log". validateConnection is optional: it runs
 * only when the script defines it.
 */
package jaltenix.fd.model.integration.accountprovider;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.FDRestUtils;
import jaltenix.fd.model.integration.util.FlexGroovyIntegrationImpl;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.MetaMethod;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AccountProviderIntegrationImpl extends FlexGroovyIntegrationImpl {
	private final static String CLZ_NAM = AccountProviderIntegrationImpl.class.getName();
	/**
	 * Class name up to and including its last dot, i.e.
	 * "jaltenix.fd.model.integration.accountprovider.".
	 */
	private static final String PKG_NAM = CLZ_NAM.substring(0, CLZ_NAM.lastIndexOf(".") + 1);
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Methods every script must define; validation looks them up by name(), so each constant must
	 * match the Groovy method name exactly. validateConnection is not listed because it is
	 * optional.
	 */
	public enum AccountIntegrationMethod {
		isTestConnectionSupported,
		testConnection;
	}
	
	public AccountProviderIntegrationImpl(String pScript) {
		super(pScript);
	}
	
	/**
	 * Always returns true; a failed check surfaces only as the ApiException thrown by
	 * areAllMethodsImplemented.
	 */
	boolean validate() throws ApiException {
		boolean valid = true;
		areAllMethodsImplemented();
		return valid;
	}

	
	@SuppressWarnings("deprecation")
	private void areAllMethodsImplemented() throws ApiException {
		GroovyObject groovyObject = getGroovyObject();
		MetaClass metaClass = groovyObject.getMetaClass();
		StringBuilder validationMessage = new StringBuilder();
		
		AccountIntegrationMethod[] methodNames = AccountIntegrationMethod.values();
		for (AccountIntegrationMethod methodName:methodNames) {
			checkMethodExist(groovyObject, metaClass, validationMessage, methodName.name());
		}
		
		// A script lacking both methods produces the message
		// "isTestConnectionSupported;testConnection;" with code "MissingMethods".
		if (validationMessage.length() > 0) {
			throw new ApiException(validationMessage.toString(), "MissingMethods");
		}
	}
	
	@SuppressWarnings("deprecation")
	
	private void checkMethodExist(GroovyObject groovyObject, MetaClass metaClass, StringBuilder validationMessage, String pMethodName) {
		// respondsTo without argument types matches any method of that name, whatever its
		// parameters.
		List<MetaMethod> methodList = metaClass.respondsTo(groovyObject, pMethodName);
		if (FlexCommonUtils.isEmpty(methodList)) {
			validationMessage.append(pMethodName).append(";");
		} 
	}
	
	void setPropertiesAndVariables(Map<String,Serializable> pProperties) throws ApiException {
		String methodName = "setPropertiesAndVariables";
		LOG.logFinestEntering(methodName);
		
		// A null map, as passed by isTestConnectionSupported, skips the caller's properties, but
		// the helper variables below are still set.
		if (pProperties != null) {
			Set<String> propertyKeys = pProperties.keySet();
			for (String key:propertyKeys) {
				decorate(key, pProperties.get(key));
			}
		}
		
		decorate("fdrestutils", new FDRestUtils());
		
		String groovyClassName = PKG_NAM + "GroovyAPI";
		decorate("log", FlexLogger.getLogger(groovyClassName));
		
		LOG.logFinestExiting(methodName);
	}
	
	public boolean isTestConnectionSupported() throws ApiException {
		String methodName = "isTestConnectionSupported";
		LOG.logFinestEntering("isTestConnectionSupported");
		
		boolean supported = false;
		
		setPropertiesAndVariables(null);
		// Called with no arguments. The result is compared through toString, so either a Boolean
		// true or the string "true" counts as supported; null or any other value means
		// unsupported.
		Object result = getGroovyObject().invokeMethod(AccountIntegrationMethod.isTestConnectionSupported.name(), null);
		if (result != null) {
			if ("true".equals(result.toString())) {
				supported = true;
			}
		}
		
		LOG.logFinestExiting("isTestConnectionSupported", supported);
		return supported;
	}
	
	void testConnection(Map<String,Serializable> pProperties) throws ApiException  {
		String methodName = "testConnection";
		LOG.logFinestEntering("testConnection");
		
		setPropertiesAndVariables(pProperties);
		// The same properties map is both decorated onto the script and passed as the method's
		// argument.
		getGroovyObject().invokeMethod(AccountIntegrationMethod.testConnection.name(), pProperties);
		
		
		LOG.logFinestExiting("testConnection");
	}
	
	void validateConnection(Map<String,Serializable> pProperties) throws ApiException {
		String methodName = "validateConnection";
		LOG.logFinestEntering("validateConnection");
		
		final String validateConnectionMethodName = "validateConnection";
		GroovyObject groovyObject = getGroovyObject();
		MetaClass metaClass = groovyObject.getMetaClass();
		StringBuilder validationMessage = new StringBuilder();
		
		// A missing method is logged only at finest level and the call returns quietly without
		// running anything.
		checkMethodExist(groovyObject, metaClass, validationMessage, validateConnectionMethodName);
		if (validationMessage.length() > 0) {
			LOG.logFinestExiting(validateConnectionMethodName, "[" + validateConnectionMethodName + "] method does not exist for the script.");
		}
		else {
			setPropertiesAndVariables(pProperties);
			groovyObject.invokeMethod(validateConnectionMethodName, pProperties);
		}
				
		LOG.logFinestExiting("validateConnection");
	}

}
