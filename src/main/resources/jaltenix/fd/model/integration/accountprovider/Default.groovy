import jaltenix.fd.model.integration.util.ApiException

/*
 * Fallback for account providers that have no script of their own: test connection is not
 * supported, so isTestConnectionSupported answers false and testConnection refuses the request.
 */

def isTestConnectionSupported()
{
	return false
}

def testConnection(Map pProperties)
{
	log.logInfo("testConnection", "Test connection is not available for this account provider")
	throw new ApiException("Test connection capability is not available for this account provider.", "NotSupported")
}
