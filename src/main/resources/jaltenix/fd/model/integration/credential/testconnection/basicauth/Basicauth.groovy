import jaltenix.fd.model.integration.util.ApiException
import jaltenix.fd.model.integration.util.RestService
import jaltenix.ff.common.core.rest.FlexRESTClientResponse

/*
 * Test connection of a basic auth credential. Inputs: HTTP_URL and USERNAME (test values of the
 * credential) and CREDENTIAL (the password resolved from the credential store). Sends a GET to the
 * URL with basic authentication and accepts any 2xx answer; anything else is thrown as
 * ApiException with the status.
 */

def testConnection(Map pProperties)
{
	String methodName = "testConnection"
	String url = pProperties?.get("HTTP_URL")
	String user = pProperties?.get("USERNAME")
	String password = pProperties?.get("CREDENTIAL")
	if (!url)
	{
		throw new ApiException("HTTP URL is required to test the connection.", "MissingInput")
	}
	log.logInfo(methodName, "Testing basic auth connection to {0} as {1}", url, user)

	FlexRESTClientResponse response
	try
	{
		response = RestService.getService(url, user, password ?: "").get()
	}
	catch (Exception e)
	{
		log.logInfo(methodName, e, "Connection to {0} failed", url)
		throw new ApiException("Connection failed. " + e.getMessage(), e)
	}

	int status = response.getResponseCode()
	log.logInfo(methodName, "GET {0} returned {1}", url, status)
	if (status == 401)
	{
		throw new ApiException("Invalid credentials (401).", "")
	}
	if (status == 403)
	{
		throw new ApiException("Forbidden (403), check the user's permissions.", "")
	}
	if (status < 200 || status >= 300)
	{
		throw new ApiException("Connection failed with HTTP status " + status + " " +
			response.getResponse().getStatusInfo().getReasonPhrase() + ".", "")
	}
	return "Connection successful."
}
