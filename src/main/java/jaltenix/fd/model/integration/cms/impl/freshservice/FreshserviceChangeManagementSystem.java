/*
 * Connects change management to the Freshservice REST API: it creates change tickets and
 * incidents, fetches a change by number, decides approval and rejection, and checks connectivity.
 * Every request starts from getRestService, which builds a client on the FDFS_URL property with a
 * Basic Authorization header from the API key cached in mAPIKey, then appends a path under
 * /api/v2. Response bodies are parsed as JSON, and the object under the "change" or "incident" key
 * is wrapped into a CMSObject by createTicketFromJson. Approval, rejection and extra ticket info
 * use scripts from the properties when they are set; otherwise approval and rejection read numeric
 * codes from the stored JSON.
 */
package jaltenix.fd.model.integration.cms.impl.freshservice;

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

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.json.JsonObject;
import javax.json.JsonString;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.DatatypeConverter;

import static jaltenix.ff.common.core.utils.FlexCommonUtils.isEmpty;
import static jaltenix.ff.common.core.utils.FlexCommonUtils.isLong;
import static jaltenix.ff.common.core.utils.FlexCommonUtils.isNotEmpty;
import static java.lang.String.format;

public class FreshserviceChangeManagementSystem extends AbstractChangeManagementSystem {
    private static final String CLASS_NAME = FreshserviceChangeManagementSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLASS_NAME);

    private static final String FDFS_URL = "FDFS_URL";
    private static final String FDFS_API_KEY = "FDFS_API_KEY";
    private static final String FDFS_CHANGE_PATTERN = "/api/v2/changes";
    private static final String FDFS_TICKET_PATTERN = "/api/v2/tickets";
    private static final String FDDONT_POLL = "FDFS_DONT_POLL";
    private static final String FDFS_APPROVED_SCRIPT = "FDFS_APPROVED_SCRIPT";
    private static final String FDFS_REJECTED_SCRIPT = "FDFS_REJECTED_SCRIPT";
    private static final String FDFS_ADDITIONAL_INFO_SCRIPT = "FDFS_ADDITIONAL_INFO_SCRIPT";
    private static final String FDFS_REQUESTER_ID = "FDFS_REQUESTER_ID";
    /**
     * Not read or assigned by any method here; clients are built fresh through getRestService
     * instead.
     */
    private RestService restService;
    /**
     * Encoded Basic credential, filled lazily on first use and kept for the life of this instance,
     * so a later change to FDFS_API_KEY is not picked up.
     */
    private String mAPIKey;

    // Setup
    private String getAPIKey() {
        if (isEmpty(mAPIKey)) {
            // HTTP Basic auth expects "user:password" in Base64, so the key is sent as the user
            // with ":x" appended before encoding.
            String apiKeyValue = getProperty(FDFS_API_KEY)+":x";
            mAPIKey =  DatatypeConverter.printBase64Binary(apiKeyValue.getBytes(StandardCharsets.UTF_8));
        }
        return mAPIKey;
    }

    private FlexRESTClient getRestService() {
        // A new client is built on each call, so paths appended by one caller do not carry over to
        // the next request.
        return RestService.getService(getDomainName(), null, null).addHeader("Authorization", "Basic " + getAPIKey());
    }

    private String getDomainName(){
        return getProperty(FDFS_URL);
    }

   

    private FlexRESTClient getRequestWebResource(String pChangeNumber) throws ApiException {
        String urlPattern = FDFS_CHANGE_PATTERN;
        // A null or empty number gives the collection path /api/v2/changes, which createTicket
        // posts to; number 123 gives /api/v2/changes/123 for a single fetch.
        urlPattern += isEmpty(pChangeNumber) ? "" : "/" + pChangeNumber;
        return getRestService().path(urlPattern);
    }

    private FlexRESTClient getIncidentWebResource() throws ApiException {
        return getRestService().path(FDFS_TICKET_PATTERN);
    }

    private long getRequesterId() throws ApiException {
        String requestIdValue = getProperty(FDFS_REQUESTER_ID);
        // The value must be present and parse as a long; for example, "abc" or an empty property
        // throws here before any request is made.
        if (isEmpty(requestIdValue) || !isLong(requestIdValue)) {
            throw new ApiException("Requester id number is needed to create a Change Management Ticket. Request id is [" + requestIdValue + "].");
        }
        return Long.parseLong(requestIdValue);
    }

    // Create methods
    @Override
    public CMSObject createTicket(Map<String, Serializable> ticketFields) throws ApiException {
        String methodName = "createTicket";
        LOG.logInfoEntering(methodName, ticketFields);

        try {
            // buildJsonRequest comes from the base class; any failure from here to the result
            // mapping, including missing "id" or "description" fields, is caught below.
            JsonObject jsonRequest = buildJsonRequest(ticketFields);
            FlexRESTClient service = getRequestWebResource(null);
            // checkResponse is applied before the body is read, so an error status ends up in the
            // catch instead of being parsed as a change.
            FlexRESTClientResponse response = RestService.checkResponse(
                    service.mediatype(MediaType.APPLICATION_JSON_TYPE).post(jsonRequest.toString()));

            JsonObject jsonObject = extractResult(response, "change");
            CMSObject ticket = createTicketFromJson(jsonObject, ChangeManagementSystem.CMSObjectType.TICKET);

            LOG.logInfoExiting(methodName, ticket);
            return ticket;
        } catch (Exception e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, "Unable to create a Change Management Ticket due to the following reason: {0}", reason);

            LOG.logInfoExiting(methodName, null);

            // Every failure leaves as ApiException, with the message first mapped through
            // getMessageFromError.
            throw new ApiException("Unable to create a Change Management Ticket due to the following reason: [" + reason + "].");
        }
    }

    @Override
    public CMSObject createIncident(Map<String, Serializable> incidentFields) {
        String methodName = "createIncident";
        LOG.logInfoEntering(methodName, incidentFields);

        try {
            JsonObject jsonRequest = buildJsonRequest(incidentFields);

            FlexRESTClient service = getIncidentWebResource();
            FlexRESTClientResponse response = RestService.checkResponse(
                    service.mediatype(MediaType.APPLICATION_JSON_TYPE).post(jsonRequest.toString()));

            JsonObject jsonObject = extractResult(response, "incident");
            // This reuses the ticket mapper, so the "incident" object must also carry an integer
            // "id" and a string "description".
            CMSObject request = createTicketFromJson(jsonObject, ChangeManagementSystem.CMSObjectType.INCIDENT);

            LOG.logInfoExiting(methodName, request);
            return request;
        } catch (Exception e) {
            LOG.logSevere(methodName, "Unable to create an incident due to the following reason: {0}", e.getMessage());

            LOG.logInfoExiting(methodName, null);

            return null;
        }
    }

    // Extract data methods
    private JsonObject extractResult(FlexRESTClientResponse response, String type) {
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        // javax.json returns null when the key is absent, so a body without the expected wrapper
        // key yields null instead of an exception.
        return jsonObject.getJsonObject(type);
    }

    /**
     * cmsObjectNumber is only logged; the resource passed in already holds the number in its path.
     * The result is always read from the "change" key.
     */
    private JsonObject getCMSObject(FlexRESTClient service, String cmsObjectNumber) throws ApiException {
        String methodName = "getCMSObject";
        LOG.logFinestEntering(methodName, cmsObjectNumber);

        FlexRESTClientResponse response;

        try {
            response = RestService.checkResponse(service.get());
        } catch (FlexCheckedException e) {
            // Wrapping the checked REST failure lets findCMSObjectByType report it through its
            // ApiException branch.
            throw new ApiException(e);
        }

        JsonObject jsonObject = extractResult(response, "change");

        LOG.logFinestExiting(methodName, jsonObject);

        return jsonObject;
    }

    private String toString(Object jsonString) {
        // The value must be a JSON string or null; a JSON number or other type fails the cast with
        // ClassCastException.
        return jsonString != null ? ((JsonString) jsonString).getString() : null;
    }

    // Create Ticket
    private CMSObject createTicketFromJson(JsonObject jsonObject, ChangeManagementSystem.CMSObjectType pType) {
        String methodName = "createTicketFromJson";
        LOG.logFinestEntering(methodName, jsonObject);

        // javax.json getInt and getString throw when the key is missing or has the wrong type, so
        // both fields are required. The JSON value is kept as the object's data for later status
        // checks.
        CMSObject ticket = CMSObjectImpl.getInstance(String.valueOf(jsonObject.getInt("id")), pType, jsonObject, jsonObject.getString("description"));

        LOG.logFinestExiting(methodName, ticket);
        return ticket;
    }

    // Find methods
    @Override
    public CMSObject findCMSObjectByType(String pTicketNumber, ChangeManagementSystem.CMSObjectType pRequestType) throws ApiException {
        String methodName = "findTicketByType";
        LOG.logInfoEntering(methodName, pTicketNumber, pRequestType);


        try {
            // The URL always points at the changes collection, whatever pRequestType is; the type
            // only labels the returned object.
            JsonObject jsonObject = getCMSObject(getRequestWebResource(pTicketNumber), pTicketNumber);

            // A null here means the response had no "change" object; that is reported as not found
            // with a null return, not as an error.
            if (jsonObject == null) {
                LOG.logSevere("findRequest", "Unable to find a change management ticket {0}", pTicketNumber);
                LOG.logFinestExiting(methodName, null);

                return null;
            } else {
                CMSObject cmsObject = createTicketFromJson(jsonObject, pRequestType);

                LOG.logInfoExiting(methodName, cmsObject);
                return cmsObject;
            }
        } catch (ApiException e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, "Unable to find change management ticket {0} due to the following reason: {1}", pTicketNumber, reason, e);

            throw new ApiException("Unable to find change management ticket [" + pTicketNumber + "] due to the following reason:\n" + reason);
        } catch (Exception e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, format("Unable to find change management ticket %s due to the following reason: %s", pTicketNumber, reason));

            throw new ApiException("Unable to find change management ticket [" + pTicketNumber + "] due to an error.\n" + reason);
        }
    }

        // Approve / Reject
    private String getApprovedScript() {
        // The properties map is expected to hold a String here; a missing entry gives null, which
        // the callers treat as "no script".
        return (String) getProperties().get(FDFS_APPROVED_SCRIPT);
    }

    private String getRejectedScript() {
        return (String) getProperties().get(FDFS_REJECTED_SCRIPT);
    }

    private String getAdditionalInfoScript() {
        return (String) getProperties().get(FDFS_ADDITIONAL_INFO_SCRIPT);
    }

       @Override
    public Boolean isTicketApproved(CMSObject pTicket, String pEnvironmentCode) {
        String methodName = "isTicketApproved";
        LOG.logInfoEntering(methodName, pTicket, pEnvironmentCode);
        Boolean flag;
        try {
            if (pTicket != null) {
                String approvedScript = getApprovedScript();
                // A configured script takes precedence over the built-in status check.
                if (isNotEmpty(approvedScript)) {
                    // User-defined script.
                    flag = evaluateCMSApproveRejectScript(approvedScript, pTicket, pEnvironmentCode, true);
                } else {
                    // OOTB logic goes here.
                    String approvalString = toString(pTicket.getJson().get("approval_status"));
                    String statusString = toString(pTicket.getJson().get("status"));
                    // Both fields must be JSON strings holding integers. Approval "1" with status
                    // "4" gives true, and status "3" gives false. A cast or parse failure drops
                    // into the catch and returns false.
                    flag = isNotEmpty(approvalString) && isNotEmpty(statusString) && Integer.parseInt(approvalString) == 1 && Integer.parseInt(statusString) >= 4;
                }
                LOG.logInfoExiting(methodName, flag);
                return flag;
            } else {
                LOG.logInfoExiting(methodName, false);
                flag = false;
            }
        } catch (Exception e) {
            LOG.logInfoExiting(methodName, false);
            flag = false;
        }
        return flag;
    }

    @Override
    public Boolean isTicketRejected(CMSObject pTicket, String pEnvironmentCode) {
        String methodName = "isTicketRejected";
        LOG.logInfoEntering(methodName, pTicket, pEnvironmentCode);
        Boolean flag;
        try {
            if (pTicket != null) {
                String rejectedScript = getRejectedScript();
                if (isNotEmpty(rejectedScript)) {
                    // User-defined script
                    flag = evaluateCMSApproveRejectScript(rejectedScript, pTicket, pEnvironmentCode, false);
                } else {
                    // Logic OOTB goes here
                    String approvalString = toString(pTicket.getJson().get("approval_status"));
                    // Rejected only when approval_status is "2"; status is not consulted. Errors
                    // in parsing or in the script return false through the catch below.
                    flag = isNotEmpty(approvalString) && Integer.parseInt(approvalString) == 2;
                }
                LOG.logInfoExiting(methodName, flag);
                return flag;
            } else {
                LOG.logInfoExiting(methodName, false);
                return false;
            }
        } catch (Exception e) {
            LOG.logInfoExiting(methodName, false);
            return false;
        }
    }

    private String getMessageFromError(Exception e) {
        // Known message prefixes are swapped for readable explanations; any other message passes
        // through unchanged.
        String reason = e.getMessage();
        if (reason.startsWith("Unexpected char"))
            reason = "The CMS instance is not available.";
        if (reason.startsWith("Index: 0"))
            reason = "The Freshservice User permissions are insufficient, or the ticket does not exist in Freshservice. Please check the user permissions and the ticket number.";
        return reason;
    }


    @Override
    public Boolean isDoPolling() {
        // Polling stays on unless the FDFS_DONT_POLL property is true.
        return !getBooleanProperty(FDDONT_POLL);
    }

     @Override
    public void checkConnection() throws ApiException {
        String methodName = "checkConnection";

        LOG.logFinestEntering(methodName);
        try {
            // The configured requester id doubles as the agent to fetch; for example, id 42 probes
            // /api/v2/agents/42. A missing or non-numeric id throws ApiException before any
            // request is made.
            String agentUrl = "/api/v2/agents/"+getRequesterId();
            LOG.logInfo(methodName, "Checking Freshservice connection {0}", agentUrl);

            FlexRESTClient service = getRestService().path(agentUrl);

            FlexRESTClientResponse clientResponse = service.get();
            LOG.logInfo(methodName, "Successfully invoked test connection URL {0}", clientResponse);

            // An unauthorized response means the credentials are wrong
            int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();
            // The status is checked for 401 before checkResponse, so bad credentials give the
            // specific "Invalid credentials." message instead of a generic failure.
            if (statusCode==401)
                throw new ApiException("Invalid credentials.","");

            RestService.checkResponse(clientResponse);
            LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");

            // A 2xx reply is still rejected unless its body parses as JSON.
            RestService.readJsonObject(clientResponse.getResponseString());
            LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
        }
        catch (ApiException e) {
            LOG.logInfo(methodName, "ApiException in Test connection", e);
            throw e;
        }
        catch (Exception e) {
            LOG.logInfo(methodName, "Failed in Test connection", e);
            throw new ApiException("Connection failed. " + e.getMessage(),"");
        }
        LOG.logFinestExiting(methodName);
    }


    @Override
    public String getTicketURL(CMSObject pCMSObject) throws ApiException {
        String methodName = "getTicketURL";
        LOG.logFinestEntering(methodName, pCMSObject);

        StringBuilder tickerUrlBuilder = new StringBuilder();
        tickerUrlBuilder.append(getDomainName());
        // The link is the raw FDFS_URL value followed by /itil/changes/ and the number; with
        // number 17 it ends in /itil/changes/17. The domain is not trimmed here.
        tickerUrlBuilder.append("/itil/changes/").append(pCMSObject.getNumber());

        String url = tickerUrlBuilder.toString();
        LOG.logFinestExiting(methodName, url);

        return url;
    }

    @Override
    public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode) throws ApiException {
        String methodName = "getAdditionalTicketInfo";
        LOG.logFinestEntering(methodName, pTicket, pEnvironmentCode);
        // An empty map is returned when the ticket is null or no additional info script is
        // configured.
        Map<String, String> attributes = new HashMap<>();
        if (pTicket != null) {
            String additionalInfoScript = getAdditionalInfoScript();
            if (isNotEmpty(additionalInfoScript)) {
                if (isNotEmpty(getDomainName()))
                    additionalInfoScript = additionalInfoScript.replaceAll("\\{" + FDFS_URL + "\\}", getDomainName().trim());
                if (isNotEmpty(getAPIKey()))
                    additionalInfoScript = additionalInfoScript.replaceAll("\\{" + FDFS_API_KEY + "\\}", getAPIKey().trim());

                attributes = evaluateCMSAdditionalInfoScript(additionalInfoScript, pTicket, pEnvironmentCode);
            }
        }
        return attributes;
    }

}
