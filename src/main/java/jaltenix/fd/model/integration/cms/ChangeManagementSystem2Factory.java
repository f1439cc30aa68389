/*
 * Hands out a change management system by id. The shared singleton looks the system up in
 * ChangeManagementSystemCache, applies the caller's properties to it, and returns it, logging
 * entry and exit at finest level.
 */
package jaltenix.fd.model.integration.cms;

import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model2.cache.ChangeManagementSystemCache;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.Map;

public class ChangeManagementSystem2Factory {

	private static final String	CLZ_NAM			= ChangeManagementSystem2Factory.class.getName();
	private static final FlexLogger	LOG				= FlexLogger.getLogger(CLZ_NAM);

	private static final ChangeManagementSystem2Factory sSingleton = new ChangeManagementSystem2Factory();

	/**
	 * singleton accessor
	 */
	public static ChangeManagementSystem2Factory singleton() {
		return sSingleton;
	}
	
	public ChangeManagementSystem getChangeManagementSystem(Long pChangeManagementSystemId, Map<String, Serializable> pProperties) {
		String methodName = "getChangeManagementSystem";
		LOG.logFinestEntering(methodName, new Object[]{pChangeManagementSystemId});

		ChangeManagementSystem clonedCms = null;
		
		// The cache lookup result is used directly, so a null result would make the next line
		// throw NullPointerException.
		clonedCms = ChangeManagementSystemCache.singleton().getChangeManagementSystem(pChangeManagementSystemId);
		clonedCms.setProperties(pProperties);
		
		LOG.logFinestExiting(methodName, clonedCms);
		return clonedCms;
	}
}
