/*
 * Connects the change management abstraction to a Jira service desk over its REST API. The base
 * URL, user name and API token come from this system's properties. Ticket and incident creation
 * build a JSON body with the inherited buildJsonRequest, POST it to the configured or default
 * issue path, and wrap the returned key together with the request JSON in a CMSObject. Lookup puts
 * the number into the GET path pattern and wraps the fetched issue JSON. Approval and rejection
 * are decided by a configured script when one is set, otherwise by matching the issue's status
 * name against fixed lists, and any error during either check gives false.
 */
package jaltenix.fd.model.integration.cms.impl.jiraitsm;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.AbstractChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.CMSObjectImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.RestService;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.json.JsonObject;
import javax.ws.rs.core.MediaType;

/**
 * Declares no instance fields besides static constants, so every call reads its configuration
 * again through getProperty or getProperties.
 */
public class JiraITSMChangeManagementSystem extends AbstractChangeManagementSystem {

	private static final String CLZ_NAM = JiraITSMChangeManagementSystem.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Keys of the configuration properties; the URL, user name and token together build every REST
	 * client through getRestService.
	 */
	private static final String FDJIRAITSM_URL = "FDJIRAITSM_URL";
	private static final String FDJIRAITSM_TICKET_URL_PATTERN = "FDJIRAITSM_TICKET_URL_PATTERN";
	private static final String FDJIRAITSM_TICKET_REST_GET_PATTERN = "FDJIRAITSM_TICKET_REST_GET_PATTERN";
	private static final String FDJIRAITSM_TICKET_REST_POST_PATTERN = "FDJIRAITSM_TICKET_REST_POST_PATTERN";
	private static final String FDJIRAITSM_USER_NAME = "FDJIRAITSM_USER_NAME";
	private static final String FDJIRAITSM_API_TOKEN = "FDJIRAITSM_API_TOKEN";

	/**
	 * {JIRA_CHANGE_NUMBER} is replaced by the issue number in findCMSObjectByType, and the digit
	 * in this path is the version checkConnection falls back to when no pattern is configured.
	 */
	private static final String API_DEFAULT_GET_PATTERN = "/rest/api/2/issue/{JIRA_CHANGE_NUMBER}";
	private static final String API_DEFAULT_POST_PATTERN = "/rest/api/2/issue";

	/**
	 * Keys of optional scripts; when a script property is empty, the fixed status-name lists or an
	 * empty map are used instead.
	 */
	private static final String APPROVED_SCRIPT = "FDJIRAITSM_APPROVED_SCRIPT";
	private static final String REJECTED_SCRIPT = "FDJIRAITSM_REJECTED_SCRIPT";
	private static final String ADDITIONAL_INFO_SCRIPT = "FDJIRAITSM_ADDITIONAL_INFO_SCRIPT";
	/**
	 * Boolean property read by isDoPolling, which returns its negation.
	 */
	private static final String DONT_POLL = "FDJIRAITSM_DONT_POLL";

	/**
	 * @return the getProperty("FDJIRAITSM_URL")
	 */
	private String getJiraBaseURL() {
		return getProperty(FDJIRAITSM_URL);
	}

	/**
	 * @return the getProperty("FDJIRAITSM_USER_NAME")
	 */
	private String getUserName() {
		return getProperty(FDJIRAITSM_USER_NAME);
	}

	/**
	 * @return the getProperty("FDJIRAITSM_API_TOKEN")
	 */
	private String getApiToken() {
		return getProperty(FDJIRAITSM_API_TOKEN);
	}

	private FlexRESTClient getRestService() {
		// The client is obtained from RestService on each call from the three connection
		// properties; callers then add a request path with path().
		return RestService.getService(getJiraBaseURL(), getUserName(), getApiToken());
	}
	/**
	 * @return the getProperty("FDJIRAITSM_TICKET_REST_GET_PATTERN")
	 */
	private String getTicketRESTPattern() {
		String pattern = getProperty(FDJIRAITSM_TICKET_REST_GET_PATTERN);
		// A blank or missing pattern falls back to the version 2 issue path, so both lookup and
		// checkConnection work without this property.
		if (FlexCommonUtils.isEmpty(pattern)) {
			pattern = API_DEFAULT_GET_PATTERN;
		}	
		return pattern;
	}

	/**
	 * @return the approvedScript
	 */
	private String getApprovedScript() {
		return (String) getProperties().get(APPROVED_SCRIPT);
	}

	/**
	 * evaluates approved script
	 *
	 * @param ticket
	 * @return true if approve_script returns true otherwise returns false
	 */
	private boolean getApprovedScriptValue(CMSObject ticket, String environmentCode) {
		// Only reached from isTicketApproved after the script was found non-empty; the ticket and
		// environment code are handed to the inherited evaluator.
		return evaluateCMSApproveRejectScript(getApprovedScript(), ticket, environmentCode, true);
	}

	/**
	 * @return the rejectedScript
	 */
	private String getRejectedScript() {
		return (String) getProperties().get(REJECTED_SCRIPT);
	}

	/**
	 * @return the additionalInfoScript
	 */
	private String getAdditionalInfoScript() {
		return (String) getProperties().get(ADDITIONAL_INFO_SCRIPT);
	}

	/**
	 * evaluates rejected script
	 *
	 * @param ticket
	 * @return true if rejected_script returns true otherwise returns false
	 */
	private boolean getRejectedScriptValue(CMSObject ticket, String environmentCode) {
		return evaluateCMSApproveRejectScript(getRejectedScript(), ticket, environmentCode, true);
	}

	@Override
	public CMSObject createTicket(Map<String, Serializable> pTicketFields) throws ApiException {
		// construct a call to create a ticket and return the created ticket
		final String methodName = "createTicket";
		LOG.logInfoEntering(methodName, new Object[]{pTicketFields});

		CMSObject ticket = null;
		// The built request must contain a fields object with a summary string, because that
		// summary, not anything from the response, supplies the last argument to
		// CMSObjectImpl.getInstance below.
		JsonObject jsonRequest = buildJsonRequest(pTicketFields);

		// Create ticket
		FlexRESTClientResponse response = null;
		// checkResponse is applied to the POST result; a FlexCheckedException is logged and
		// rethrown as ApiException, so nothing below runs on failure.
		try {
			// the JSON is posted as a string
			response = RestService.checkResponse(
					getTicketWebResource().mediatype(MediaType.APPLICATION_JSON_TYPE).post(jsonRequest.toString()));
		} catch (FlexCheckedException e) {
			LOG.logSevere(methodName, "Unable to create a Jira ITSM Ticket due to the following reason: {0}", e.getCause());
			throw new ApiException(e);
		}
		JsonObject jsonResponse = extractResult(response);
		// Only the key is read from the response; the JSON stored in the object is the request
		// body, so fields Jira fills in itself are absent until the issue is fetched again through
		// findCMSObjectByType.
		ticket = CMSObjectImpl.getInstance(
				String.valueOf(jsonResponse.getString("key")), //$NON-NLS-1$
				ChangeManagementSystem.CMSObjectType.TICKET,
				jsonRequest,
				jsonRequest.getJsonObject("fields").getString("summary"));
		LOG.logInfoExiting(methodName, ticket);
		return ticket;
	}

	@Override
	public CMSObject createIncident(Map<String, Serializable> pIncidentFields) throws ApiException {
		// construct a call to create an incident and return the created incident
		final String methodName = "createIncident";
		LOG.logInfoEntering(methodName, new Object[]{pIncidentFields});

		CMSObject incident = null;
		// Same flow as createTicket, differing only in the object type passed to getInstance and
		// in the log text.
		JsonObject jsonRequest = buildJsonRequest(pIncidentFields);

		// Create incident
		FlexRESTClientResponse response = null;
		try {
			// the JSON is posted as a string
			response = RestService.checkResponse(
					getTicketWebResource().mediatype(MediaType.APPLICATION_JSON_TYPE).post(jsonRequest.toString()));
		} catch (FlexCheckedException e) {
			LOG.logSevere(methodName, "Unable to create a Jira ITSM incident due to the following reason: {0}", e.getCause());
			throw new ApiException(e);
		}
		JsonObject jsonResponse = extractResult(response);
		incident = CMSObjectImpl.getInstance(
				String.valueOf(jsonResponse.getString("key")), //$NON-NLS-1$
				ChangeManagementSystem.CMSObjectType.INCIDENT,
				jsonRequest,
				jsonRequest.getJsonObject("fields").getString("summary"));
		LOG.logInfoExiting(methodName, incident);
		return incident;
	}

	@Override
	public CMSObject findCMSObjectByType(String pCMSObjectNumber, ChangeManagementSystem.CMSObjectType pCMSObjectType) throws ApiException {
		final String methodName = "findCMSObjectByType";
		LOG.logInfoEntering(methodName, new Object[]{pCMSObjectNumber, pCMSObjectType});

		CMSObject ticket = null;
		try {
			JsonObject jsonObject = null;
			// Example: the default pattern with number ABC-12 gives /rest/api/2/issue/ABC-12.
			String requestPath = getTicketRESTPattern().replaceAll("\\{JIRA_CHANGE_NUMBER\\}", pCMSObjectNumber);
			jsonObject = getCMSObject(getCMSObjectWebResource(requestPath));
			// A null parse result is logged and the method returns null instead of throwing.
			if (jsonObject == null) {
				LOG.logSevere(methodName,"Unable to find a ticket or incident for number {0}", new Object[]{pCMSObjectNumber});
			} else {
				ticket = CMSObjectImpl.getInstance(
						String.valueOf(jsonObject.getString("key")), //$NON-NLS-1$
						pCMSObjectType, jsonObject ,
						jsonObject.getJsonObject("fields").getString("summary"));
			}
		} catch (ApiException e) {
			// An ApiException is rewrapped with its error reason in the message; any other
			// failure, such as a missing key or fields entry in the JSON, is wrapped with its
			// cause.
			LOG.logSevere(methodName,"Unable to find change management ticket {0}. Exception message: {1}", new Object[]{pCMSObjectNumber,
					e.getMessage()});
			throw new ApiException("Unable to find change management ticket [" + pCMSObjectNumber + "]. Error reason:\n"
					+ e.getErrorReason());
		} catch (Exception e) {
			LOG.logSevere(methodName,"Unable to find change management ticket {0}. Exception message: {1}", new Object[]{pCMSObjectNumber,
					e.getMessage()});
			throw new ApiException(
					"Unable to find change management ticket [" + pCMSObjectNumber + "]. due to an error.\n" + e.getCause());
		}

		LOG.logInfoExiting(methodName, ticket);
		return ticket;
	}

	@Override
	public String getTicketURL(CMSObject pCMSObject) throws ApiException {
		final String methodName = "getTicketURL";
		LOG.logFinestEntering(methodName, new Object[]{pCMSObject});

		// Construct ticket + params
		StringBuilder tickerUrlBuilder = new StringBuilder();
		tickerUrlBuilder.append(getJiraBaseURL());
		// Unlike the REST patterns this property has no fallback; example: base URL B, pattern
		// /browse/{JIRA_CHANGE_NUMBER} and number ABC-12 yield B/browse/ABC-12.
		String ticketPattern = getProperty(FDJIRAITSM_TICKET_URL_PATTERN)
				.replaceAll("\\{JIRA_CHANGE_NUMBER\\}", pCMSObject.getNumber());
		tickerUrlBuilder.append(ticketPattern);

		String url = tickerUrlBuilder.toString();
		LOG.logFinestExiting(methodName, url);
		return url;
	}

	@Override
	public Boolean isTicketApproved(CMSObject pCMSObject, String pEnvironmentCode) {
		final String methodName = "isTicketApproved";
		LOG.logInfoEntering(methodName, new Object[]{pCMSObject, pEnvironmentCode});

		try {
			if (pCMSObject != null) {
				String approvedScript = getApprovedScript();
				Boolean flag;
				// A configured script takes precedence and the status is not examined at all.
				if (FlexCommonUtils.isNotEmpty(approvedScript)) {
					flag = getApprovedScriptValue(pCMSObject, pEnvironmentCode);
				} else {
					// Reads fields.status.name from the JSON held by the CMSObject; a missing
					// fields or status object throws, and the catch below turns that into false.
					JsonObject fields = (JsonObject)pCMSObject.getJson().get("fields");

					JsonObject statusObject = (JsonObject)fields.get("status");
					String statusName = statusObject.getString("name"); //$NON-NLS-1$

					// Only these three exact, case-sensitive status names count as approved.
					flag = FlexCommonUtils.isNotEmpty(statusName) && ("Awaiting implementation".equals(statusName) || "Completed".equals(statusName) || "Implementing".equals(statusName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				LOG.logInfoExiting(methodName, flag);
				return flag;
			} else {
				LOG.logInfoExiting(methodName, Boolean.valueOf(false));
				return false;
			}
		} catch (Exception e) {
			// Any exception, from the script or from JSON access, is reported as not approved
			// instead of being propagated.
			LOG.logInfoExiting(methodName, Boolean.valueOf(false));
			return false;
		}
	}

	@Override
	public Boolean isTicketRejected(CMSObject pCMSObject, String pEnvironmentCode) {
		final String methodName = "isTicketRejected";
		LOG.logInfoEntering(methodName, new Object[]{pCMSObject, pEnvironmentCode});

		try {
			if (pCMSObject != null) {
				String rejectedScript = getRejectedScript();
				Boolean flag;
				if (FlexCommonUtils.isNotEmpty(rejectedScript)) {
					flag = getRejectedScriptValue(pCMSObject, pEnvironmentCode);

				} else {
					JsonObject fields = (JsonObject)pCMSObject.getJson().get("fields");

					JsonObject statusObject = (JsonObject)fields.get("status");
					String statusName = statusObject.getString("name"); //$NON-NLS-1$

					// Declined, Canceled and Failed count as rejected; a status in neither list
					// leaves the ticket both unapproved and unrejected.
					flag = FlexCommonUtils.isNotEmpty(statusName) && ("Declined".equals(statusName) || "Canceled".equals(statusName) || "Failed".equals(statusName)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				LOG.logInfoExiting(methodName, flag);
				return flag;
			} else {
				LOG.logInfoExiting(methodName, Boolean.valueOf(false));
				return false;
			}
		} catch (Exception e) {
			LOG.logInfoExiting(methodName, Boolean.valueOf(false));
			return false;
		}
	}

	@Override
	public Boolean isDoPolling() {
		// Polling stays on unless the DONT_POLL property reads as true.
		return !getBooleanProperty(DONT_POLL);
	}
	
	@Override
	public void checkConnection() throws ApiException {
		final String methodName = "checkConnection";
		LOG.logFinestEntering(methodName);
		//Jira Rest API endpoint is /rest/api/(int version)
		//Pull version from the configured GET ticket REST path
		//If not found default to version 2
		try {
			Integer version = 2;
			// The first run of digits in the GET pattern is taken as the API version; example:
			// /rest/api/3/issue/{JIRA_CHANGE_NUMBER} gives 3, and a pattern with no digits keeps
			// 2.
			Pattern p = Pattern.compile("\\d+");
			Matcher m = p.matcher(getTicketRESTPattern());
			if (m.find()) {
				version = Integer.parseInt(m.group(0));
			}
			LOG.logInfo(methodName, "Checking Jira ITSM connection for user {0} with path {1}", new Object[]{getUserName(), getJiraBaseURL() + "/rest/api/" + version + "/myself"});
			// The myself endpoint of the chosen version is requested to test the configured
			// credentials.
			FlexRESTClientResponse clientResponse = getRestService().path("/rest/api/" + version + "/myself").get();
			LOG.logInfo(methodName, "Successfully invoked test connection {0}", new Object[]{clientResponse});
			int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();
			// 401 is tested before checkResponse so that bad credentials get their own message.
			if (statusCode == 401) {
				throw new ApiException("Invalid credentials.","");
			}
			RestService.checkResponse(clientResponse);
			LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
			// Parsing the body confirms the endpoint returned JSON, not merely a success status.
			RestService.readJsonObject(clientResponse.getResponseString());
			LOG.logInfo(methodName, "Validated that JSON data was received from test connection URL invocation.");
		} catch(ApiException e) {
			LOG.logInfo(methodName, "ApiException in Test connection", e);
			// ApiExceptions, including the credentials one, pass through unchanged; anything else
			// becomes a generic connection failure carrying its message.
			throw e;
		} catch (Exception e) {
			LOG.logInfo(methodName, "Failed in Test connection", e);
			throw new ApiException("Connection failed. " + e.getMessage(), "");
		}
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Returns the REST client for the given request path
	 *
	 * @return the REST client pointing at the request path
	 * @throws ApiException
	 */
	private FlexRESTClient getCMSObjectWebResource(String pRequestPath) throws ApiException {
		// Adds the request path to a client from getRestService; used by findCMSObjectByType with
		// the substituted GET pattern.
		return getRestService().path(pRequestPath);
	}

	/**
	 * Sends a GET request and parses the JSON response
	 *
	 * @param webResource
	 * @return the resulting JSON object
	 * @throws ApiException
	 */
	private JsonObject getCMSObject(FlexRESTClient webResource) throws ApiException {
		final String methodName = "getCMSObject";
		LOG.logFinestEntering(methodName, new Object[]{webResource});

		FlexRESTClientResponse response;

		try {
			// A failed request or response surfaces as FlexCheckedException and is rethrown as
			// ApiException without logging.
			response = RestService.checkResponse(webResource.get());
		} catch (FlexCheckedException e) {
			throw new ApiException(e);
		}

		JsonObject jsonObject = extractResult(response);
		LOG.logFinestExiting(methodName, jsonObject);
		return jsonObject;
	}

	/**
	 * Parses the JSON response
	 *
	 * @param response ClientResponse
	 * @return the resulting JSON object
	 * @throws ApiException
	 */
	private JsonObject extractResult(FlexRESTClientResponse response) throws ApiException {
		// The response body is read as a string and parsed into a JSON object by RestService.
		JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
		return jsonObject;
	}

	/**
	 * Returns the web resource used to create a ticket
	 *
	 * @return the getProperty("FDJIRAITSM_TICKET_REST_POST_PATTERN")
	 */
	private FlexRESTClient getTicketWebResource() throws ApiException {
		String requestPath = getProperty(FDJIRAITSM_TICKET_REST_POST_PATTERN);
		if (FlexCommonUtils.isEmpty(requestPath)) {
			// Falls back to the version 2 create path when the POST pattern property is blank.
			requestPath = API_DEFAULT_POST_PATTERN;
		}
		return getRestService().path(requestPath);
	}

	@Override
	public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode) throws ApiException{
		final String methodName = "getAdditionalTicketInfo";
		LOG.logFinestEntering(methodName, new Object[]{pTicket, pEnvironmentCode});
		// Starts empty, so a null ticket or a blank script gives an empty map rather than null.
		Map<String, String> attributes = new HashMap<String, String>();
		if (pTicket != null) {
			String additionalInfoScript = getAdditionalInfoScript();
			if (FlexCommonUtils.isNotEmpty(additionalInfoScript)) {
				// Placeholders are replaced with the trimmed connection properties before
				// evaluation; a placeholder whose property is blank stays in the script text.
				if (FlexCommonUtils.isNotEmpty(getJiraBaseURL())) {
					additionalInfoScript = additionalInfoScript.replaceAll("\\{FDJIRAITSM_URL\\}", getJiraBaseURL().trim());
				}
				if (FlexCommonUtils.isNotEmpty(getUserName())) {
					additionalInfoScript = additionalInfoScript.replaceAll("\\{FDJIRAITSM_USER_NAME\\}", getUserName().trim());
				}
				if (FlexCommonUtils.isNotEmpty(getApiToken())) {
					additionalInfoScript = additionalInfoScript.replaceAll("\\{FDJIRAITSM_API_TOKEN\\}", getApiToken().trim());
				}
				// The map returned by the inherited evaluator replaces the empty one.
				attributes = evaluateCMSAdditionalInfoScript(additionalInfoScript, pTicket, pEnvironmentCode);
			}
		}
		return attributes;
	}
}
