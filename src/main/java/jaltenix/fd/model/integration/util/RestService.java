/*
 * Builds configured REST clients and checks their responses. Each getService overload creates a
 * client for a URL with response validation off and attaches one kind of credential. The
 * credential is basic auth or a named cookie, an OAuth access token fetched through a provider
 * chosen by auth type, or a bearer token. After a connection test, testConnectionCheckReturnCodes
 * vets the status and testConnectionCheckResponseString vets the body. checkResponse does only the
 * success-family check, and readJsonObject and readJsonArray parse body strings.
 */
package jaltenix.fd.model.integration.util;

import jaltenix.fd.model.enums.AuthTypeEnum;
import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.fd.model2.auth.oauth.OAuthProviderEnum;
import jaltenix.fd.model2.auth.oauth.OAuthProviderFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import java.io.StringReader;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.ws.rs.core.Response;

public class RestService
{
	private static final String CLZ_NAM = RestService.class.getName(); 
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Only static members are offered, so instances are not created.
	 */
	private RestService() {super();}
	
	public static FlexRESTClient getService(String serviceURL, String userName, String userPassword) 
	{
		final String methodName = "getService";
		FlexRESTClient service = new FlexRESTClient().url(serviceURL);
		// Validation stays off here, unlike the token request in OCIAuth, so status handling is
		// left to the caller, for example through checkResponse.
		service.setValidateResponse(false);

		LOG.logFinest(methodName, "Getting service using URL {0} and username {1}", serviceURL, userName);
		// Credentials are attached only when both values are non-null; otherwise the client is
		// returned without authentication.
		if( userName != null && userPassword != null )
		{
			if( userName.startsWith("httpcookie:") )
			{
				// The "httpcookie:" prefix is 11 characters, so a user name "httpcookie: SID"
				// gives the cookie name "SID" after trim. The password is sent as the cookie
				// value.
				String cookieName = userName.substring(11).trim();
				String cookieValue = userPassword;
				LOG.logInfo(methodName, "Adding cookie {0}", cookieName);
				service.cookie(cookieName, cookieValue);
			}
			else
			{
				LOG.logInfo(methodName, "Adding basic auth {0}", userName);
				service.basicauth(userName, userPassword);
			}
		}

		return service;
	}
	
	public static FlexRESTClient getService(OAuthProviderEnum pOAuthProvider, AuthTypeEnum pAuthType, String serviceURL, String userName, String userPassword, Map<String,String> pAdditionalProps) 
	{
		final String methodName = "getService";
		FlexRESTClient service = new FlexRESTClient().url(serviceURL);
		service.setValidateResponse(false);

		LOG.logInfo(methodName, "Setting service authentication using URL {0}, username {1} and  AuthType {2}", serviceURL, userName, pAuthType);
		
		// Both OAuth types go through setOAuth, which passes the type on to the provider factory.
		// Any other type returns the client without credentials.
		switch(pAuthType)
		{
		   case BasicAuth:
			  setBasicAuthentication(service, userName, userPassword);
			  break;
		   case OAuthResourceOwner:
		      setOAuth(pOAuthProvider, service, pAdditionalProps, pAuthType);
		      break;
		   case OAuthJWTAssertion:
		      setOAuth(pOAuthProvider, service, pAdditionalProps, pAuthType);
		       break;
		   default:
		      break;
		}
		
		return service;
	}
	/**
	 * Follows the same rule as the three-argument getService: a cookie when the user name has the
	 * "httpcookie:" prefix, basic auth otherwise, and nothing when either value is null.
	 */
	private static void setBasicAuthentication(FlexRESTClient pService, String userName, String userPassword) 
	{
		final String methodName = "setBasicAuthentication";
		LOG.logFinestEntering(methodName);
		
		if( userName != null && userPassword != null )
		{
			if( userName.startsWith("httpcookie:") )
			{
				String cookieName = userName.substring(11).trim();
				String cookieValue = userPassword;
				LOG.logInfo(methodName, "Adding cookie {0}", cookieName);
				pService.cookie(cookieName, cookieValue);
			}
			else
			{
				LOG.logInfo(methodName, "Adding basic auth {0}", userName);
				pService.basicauth(userName, userPassword);
			}
		}
		
		LOG.logFinestExiting(methodName);
	}
	private static void setOAuth(OAuthProviderEnum pOAuthProvider, FlexRESTClient pService, Map<String,String> pAdditionalProps, AuthTypeEnum pAuthType) 
	{
		final String methodName = "setOAuth";
		LOG.logFinestEntering(methodName);

		String accessToken = "";
		try {
			// The client id and secret come from the SN_CLIENT_ID and SN_CLIENT_SECRET entries of
			// the extra properties. The whole map is also handed over for any further provider
			// settings.
			OAuthProvider authProvider = OAuthProviderFactory.singleton().getOAuthProvider(pOAuthProvider, pAdditionalProps.get("SN_CLIENT_ID"), pAdditionalProps.get("SN_CLIENT_SECRET"), pAdditionalProps, pAuthType);
			accessToken = authProvider.getAccessToken();
			pService.oauth(accessToken);
		} catch(FlexCheckedException e) {
			// Rethrowing unchecked lets getService keep a signature without checked exceptions.
			throw new FlexRuntimeException("Exception while fetching access token for " + pOAuthProvider, e);
		}
		
		LOG.logFinestExiting(methodName);
	}
	
	public static FlexRESTClient getService(String serviceURL, String bearerToken) 
	{
		final String methodName = "getService";
		FlexRESTClient service = new FlexRESTClient().url(serviceURL);
		service.setValidateResponse(false);

		// Only a mask is logged, so the token itself stays out of the log.
		LOG.logFinest(methodName, "Getting service using URL {0} and bearer token {1}", serviceURL, bearerToken == null ? null : "*****");
		if( bearerToken != null )
		{
			service.bearerToken(bearerToken);
		}

		return service;
	}
 
	public static void testConnectionCheckReturnCodes(FlexRESTClientResponse response) throws ApiException
	{
		final String methodName = "testConnectionCheckReturnCodes";
		LOG.logFinestEntering(methodName, response);
		
		int statusCode = response.getResponse().getStatusInfo().getStatusCode();
		// The 401, 403 and 404 cases get specific messages before the general family check. Other
		// failures, such as a 500, fall through and are reported with their reason phrase.
		if( statusCode == 401 ) 
		{
			throw new ApiException("Invalid credentials.", "");
		}
		else if( statusCode == 403 )
		{
			throw new ApiException("Forbidden (403), check API Permissions.", "");
		}
		else if( statusCode == 404 )
		{
			throw new ApiException("Invalid URL.", "");
		}
		if( response.getResponse().getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) 
		{
			throw new ApiException(response.getResponse().getStatusInfo().getReasonPhrase());
		}
		LOG.logFinestExiting(methodName);
	}

	// Validates that the response content is JSON rather than an HTML page
	public static void testConnectionCheckResponseString(FlexRESTClientResponse response) throws ApiException
	{
		final String methodName = "testConnectionCheckResponseString";
		LOG.logFinestEntering(methodName, response);

		String responseAsString = response.getResponseString();

		LOG.logInfo(methodName,"Test connection response code looks valid, check content of response");
		
		if( responseAsString != null )
		{		
			// Trimming first keeps leading whitespace from hiding an HTML page that came back with
			// a success status.
			responseAsString = responseAsString.trim();
			if( responseAsString.startsWith("<!DOCTYPE html>") || responseAsString.startsWith("<html>") )
			{
				throw new ApiException("Check URL - Invalid response received.", "");
			}
		}
		
		// this will throw an exception if it is not a JSON object
		readJsonObject(responseAsString);		
		
		LOG.logInfo(methodName,"Validated that JSON data was received from test connction URL invocation.");
		
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Unlike testConnectionCheckReturnCodes, this gives no special messages per status. It returns
	 * the same response, so the check can wrap a call inline.
	 */
	public static FlexRESTClientResponse checkResponse(FlexRESTClientResponse response) throws ApiException
	{
		final String methodName = "checkResponse";
		LOG.logFinestEntering(methodName, response);
		if( response.getResponse().getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) 
		{
			throw new ApiException(response.getResponse().getStatusInfo().getReasonPhrase());
		}
		LOG.logFinestExiting(methodName, response);
		return response;
	}

	
	
	/**
	 * The whole string must be one JSON object. Malformed text or a different top-level value
	 * fails with an unchecked javax.json exception, not an ApiException.
	 */
	public static JsonObject readJsonObject(String source) {
		final String methodName = "readJsonObject";
		LOG.logFinestEntering(methodName, source);
		JsonReader jsonReader = Json.createReader(new StringReader(source));
		JsonObject object;
		try
		{
			object = jsonReader.readObject();
		}
		finally
		{
			// The reader is closed even when parsing throws.
			if (jsonReader != null) jsonReader.close();
		}
		
		LOG.logFinestExiting(methodName);
		return object;
	}
	
	/**
	 * Works like readJsonObject but requires a top-level JSON array.
	 */
	public static JsonArray readJsonArray(String source) {
		final String methodName = "readJsonArray";
		LOG.logFinestEntering(methodName, source);
		JsonReader jsonReader = Json.createReader(new StringReader(source));
		JsonArray object;
		try
		{
			object = jsonReader.readArray();
		}
		finally
		{
			if (jsonReader != null) jsonReader.close();
		}
		
		LOG.logFinestExiting(methodName);
		return object;
	}
}
