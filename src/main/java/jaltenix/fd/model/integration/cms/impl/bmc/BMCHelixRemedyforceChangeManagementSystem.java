/*
 * Connects the deployment tool's change-management abstraction to a BMC Helix Remedyforce org
 * through Salesforce REST calls. Before any object call it gets an OAuth2 password-grant access
 * token and caches it in the instance. Tickets and incidents are created by POSTing a JSON body to
 * a configured sObject path, then fetching the new record by id so the returned CMSObject holds
 * every field. Approval and rejection are decided by an optional configured script, or else by
 * reading flag fields from the ticket JSON. Connection checks, ticket URLs and additional-info
 * scripts reuse the same configured properties.
 */
package jaltenix.fd.model.integration.cms.impl.bmc;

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

import javax.json.JsonObject;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;

/**
 * Change management system integration for BMC Helix Remedyforce.
 */
public class BMCHelixRemedyforceChangeManagementSystem extends AbstractChangeManagementSystem {
    private static final String CLZ_NAM = BMCHelixRemedyforceChangeManagementSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Keys into the configured CMS properties, read through getProperty or getProperties; they are
     * property names, not values.
     */
    private static final String FDBMCHR_URL = "FDBMCHR_URL";
    private static final String FDBMCHR_CLIENT_ID = "FDBMCHR_CLIENT_ID";
    private static final String FDBMCHR_CLIENT_SECRET_ID = "FDBMCHR_CLIENT_SECRET_ID";
    private static final String FDBMCHR_USER_NAME = "FDBMCHR_USER_NAME";
    private static final String FDBMCHR_PASSWORD = "FDBMCHR_PASSWORD";
    /**
     * The OAuth2 token request always goes to this fixed login host plus the path below, not to
     * the configured instance URL.
     */
    private static final String BMC_SALESFORCE_HOST_NAME = "https://login.salesforce.com";
    private static final String BMC_SALESFORCE_OAUTH2_URL = "/services/oauth2/token";
    /**
     * Names a path template property; each caller swaps its {OBJECT_NAME} placeholder for an
     * sObject name such as the two below or "User".
     */
    private static final String FDBMCHR_SOBJECT_URL = "FDBMCHR_SOBJECT_URL";
    private static final String FDFS_TICKET_PATTERN = "/api/v2/tickets";
    private static final String FDBMCHR_DONT_POLL = "FDBMCHR_DONT_POLL";
    private static final String FDBMCHR_APPROVED_SCRIPT = "FDBMCHR_APPROVED_SCRIPT";
    private static final String FDBMCHR_REJECTED_SCRIPT = "FDBMCHR_REJECTED_SCRIPT";
    private static final String FDBMCHR_ADDITIONAL_INFO_SCRIPT = "FDBMCHR_ADDITIONAL_INFO_SCRIPT";
    private static final String FDBMCHR_INCIDENT_CATEGORY_ID = "FDBMCHR_INCIDENT_CATEGORY_ID";
    private static final String SOBJECT_CHANGE_REQUEST = "BMCServiceDesk__Change_Request__c";
    private static final String SOBJECT_INCIDENT = "BMCServiceDesk__Incident__c";
    private static final String STATUS_REJECTED = "Rejected";
    private RestService restService;
    /**
     * Cached bearer token, filled on the first getAccessToken call and reused for the life of this
     * instance.
     */
    private String mAccessToken;
    /**
     * Base URL for sObject calls; it is overwritten from the configured property on every
     * getDomainName call, including each getRestService call.
     */
    private String mBMCHelixUrl;

    /**
     * Besides returning a REST client for the configured domain, this calls getDomainName and so
     * resets mBMCHelixUrl from the configured property on each call.
     */
    private FlexRESTClient getRestService() {
        return RestService.getService(getDomainName(), null, null);
    }

    private String getUserName() {
        return getProperty(FDBMCHR_USER_NAME);
    }

    private String getUserPassword() {
        return getProperty(FDBMCHR_PASSWORD);
    }

    /**
     * Returns the cached token, or on first use performs a Salesforce username-password OAuth2
     * grant with the configured client id, secret, user and password, then stores the token and
     * the returned instance URL.
     */
    private String getAccessToken() throws ApiException, FlexCheckedException {
        final String methodName = "getAccessToken";

        LOG.logFinestEntering(methodName);
        if (FlexCommonUtils.isEmpty(mAccessToken)) {
            Form form = new Form();

            form.param("grant_type", "password");
            form.param("client_id", getProperty(FDBMCHR_CLIENT_ID));
            form.param("client_secret", getProperty(FDBMCHR_CLIENT_SECRET_ID));
            form.param("username", getUserName());
            form.param("password", getUserPassword());

            FlexRESTClient restClient = getRestService();

            // The form body is sent as application/x-www-form-urlencoded, which the token endpoint
            // expects for a password grant.
            FlexRESTClientResponse clientResponse = restClient.url(BMC_SALESFORCE_HOST_NAME).path(BMC_SALESFORCE_OAUTH2_URL)
                    .mediatype(MediaType.APPLICATION_FORM_URLENCODED_TYPE).post(Entity.form(form));

            // Fails here on a non-success HTTP status before the body is parsed, so bad
            // credentials never reach the JSON reads below.
            RestService.checkResponse(clientResponse);

            String responseString = clientResponse.getResponseString();

            JsonObject response = RestService.readJsonObject(responseString);

            // JsonObject.getString throws if "access_token" is absent, so a missing token usually
            // fails here rather than at the emptiness check further down.
            mAccessToken = response.getString("access_token");

            String instanceUrl = response.getString("instance_url");

            // Salesforce may return a different instance URL than the configured one; use the returned one
            if (!instanceUrl.equals(getDomainName())) {
                LOG.logInfo(methodName,
                        String.format("Instance URL from OAuth2 is different from what is configured in FlexDeploy, URL[%s] is changed to [%s]",
                                FDBMCHR_URL, instanceUrl));
                mBMCHelixUrl = instanceUrl;
            }

            // Guards against a token field that is present but blank; a blank token would
            // otherwise be cached and sent on every later call.
            if (mAccessToken == null || mAccessToken.trim().length() == 0) {
                throw new ApiException("Couldn't get acess token from BMC Helix Salesforce. Please check the  properties in the CMS config");
            }

            LOG.logInfo(methodName, "Access token obtained, instanceUrl=" + instanceUrl);
        }

        LOG.logFinestExiting(methodName);
        return mAccessToken;
    }

    /**
     * Reads the configured instance URL and also stores it in mBMCHelixUrl as a side effect.
     */
    private String getDomainName() {
        mBMCHelixUrl = getProperty(FDBMCHR_URL);
        return mBMCHelixUrl;
    }

    @Override
    public CMSObject createTicket(Map<String, Serializable> pTicketFields) throws ApiException {
        final String methodName = "createTicket";

        LOG.logInfoEntering(methodName, new Object[] { pTicketFields });
        CMSObject ticket = null;
        try {
            // replaceAll treats the pattern as a regex, so the braces are escaped; for example
            // "/sobjects/{OBJECT_NAME}" becomes "/sobjects/BMCServiceDesk__Change_Request__c".
            String changeRequestURI = getProperty(FDBMCHR_SOBJECT_URL).replaceAll("\\{OBJECT_NAME\\}", SOBJECT_CHANGE_REQUEST);
            JsonObject jsonRequest = buildJsonRequest(pTicketFields);

            FlexRESTClient restClient = getRestService();

            // getRestService runs first and resets mBMCHelixUrl, so url(mBMCHelixUrl) reads the
            // configured URL; getAccessToken is only evaluated afterwards as the oauth argument.
            FlexRESTClientResponse clientResponse =
                    restClient.url(mBMCHelixUrl).path(changeRequestURI).mediatype(MediaType.APPLICATION_JSON_TYPE).oauth(getAccessToken())
                            .post(jsonRequest.toString());

            RestService.checkResponse(clientResponse);

            String responseString = clientResponse.getResponseString();
            LOG.logFinest(methodName, "response from CR creation =" + responseString);

            JsonObject response = RestService.readJsonObject(responseString);

            // Only the new record id is taken from the create response; the record is then fetched
            // by that id so the CMSObject is built from the full field set.
            String changeId = response.getString("id");

            LOG.logInfo(methodName, "created change request unique id=" + changeId);

            restClient = getRestService();

            clientResponse = restClient.url(mBMCHelixUrl).path(changeRequestURI + "/" + changeId).mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .oauth(getAccessToken()).get();

            responseString = clientResponse.getResponseString();

            response = RestService.readJsonObject(responseString);

            LOG.logInfo(methodName, "change request=" + response);

            // The fetched record supplies the ticket number from "Name" and the description from
            // the change description field.
            ticket = createTicketForChange(response);

            LOG.logInfoExiting(methodName, ticket);
            return ticket;

        } catch (Exception e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, "Unable to create a Change Management Ticket due to the following reason: {0}", new Object[] { reason });
            LOG.logInfoExiting(methodName, null);
            throw new ApiException("Unable to create a Change Management Ticket due to the following reason: [" + reason + "].");
        }
    }

    /**
     * Wraps a change request record as a TICKET, using "Name" as its number; getString throws if
     * either field is missing or not a string.
     */
    private CMSObject createTicketForChange(JsonObject pResponse) {
        return CMSObjectImpl.getInstance(pResponse.getString("Name"), ChangeManagementSystem.CMSObjectType.TICKET, pResponse, pResponse.getString("BMCServiceDesk__Change_Description__c"));
    }

    @Override
    public CMSObject createIncident(Map<String, Serializable> pIncidentFields) {
        final String methodName = "createIncident";

        LOG.logInfoEntering(methodName, new Object[] { pIncidentFields });
        CMSObject incident = null;
        try {
            String incidentURI = getProperty(FDBMCHR_SOBJECT_URL).replaceAll("\\{OBJECT_NAME\\}", SOBJECT_INCIDENT);
            JsonObject jsonRequest = buildJsonRequest(pIncidentFields);

            FlexRESTClient restClient = getRestService();

            FlexRESTClientResponse clientResponse = restClient.url(mBMCHelixUrl).path(incidentURI).mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .oauth(getAccessToken()).post(jsonRequest.toString());

            RestService.checkResponse(clientResponse);

            String responseString = clientResponse.getResponseString();

            LOG.logFinest(methodName, "response from incident creation =" + responseString);

            JsonObject response = RestService.readJsonObject(responseString);

            String incidentId = response.getString("id");

            LOG.logInfo(methodName, "created incident unique id=" + incidentId);

            restClient = getRestService();

            clientResponse = restClient.url(mBMCHelixUrl).path(incidentURI + "/" + incidentId).mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .oauth(getAccessToken()).get();

            responseString = clientResponse.getResponseString();

            response = RestService.readJsonObject(responseString);

            LOG.logFinest(methodName, "incident details=" + response);

            incident = createRequestForIncident(response);

        } catch (Exception e) {
            LOG.logSevere(methodName, "Unable to create an incident due to the following reason: {0}", new Object[] { e.getMessage() });
        }
        LOG.logInfoExiting(methodName, incident);
        return incident;
    }

    /**
     * Wraps an incident record as an INCIDENT, using "Name" as its number and the short
     * description field as its text.
     */
    private CMSObject createRequestForIncident(JsonObject pResponse) {
        return CMSObjectImpl.getInstance(pResponse.getString("Name"), ChangeManagementSystem.CMSObjectType.INCIDENT, pResponse, pResponse.getString("BMCServiceDesk__shortDescription__c"));
    }

    @Override
    public CMSObject findCMSObjectByType(String pTicketNumber, ChangeManagementSystem.CMSObjectType pType) throws ApiException {
        final String methodName = "findTicketByType";

        LOG.logInfoEntering(methodName, new Object[] { pTicketNumber, pType });

        CMSObject ticket = null;
        try {
            FlexRESTClient restClient = getRestService();
            String changeRequestURI = getProperty(FDBMCHR_SOBJECT_URL).replaceAll("\\{OBJECT_NAME\\}", SOBJECT_CHANGE_REQUEST);
            changeRequestURI += "/Name/" + pTicketNumber;

            FlexRESTClientResponse clientResponse = restClient.url(mBMCHelixUrl).path(changeRequestURI).oauth(getAccessToken()).get();

            RestService.checkResponse(clientResponse);

            JsonObject response = RestService.readJsonObject(clientResponse.getResponseString());

            LOG.logFinest(methodName, " change request=" + response);

            ticket = createTicketForChange(response);

        } catch (ApiException e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, "Unable to find change management ticket {0} due to the following reason: {1}", new Object[] { pTicketNumber, reason, e });
            throw new ApiException("Unable to find change management ticket [" + pTicketNumber + "] due to the following reason:\n" + reason);
        } catch (Exception e) {
            String reason = getMessageFromError(e);
            LOG.logSevere(methodName, String.format("Unable to find change management ticket %s due to the following reason: %s", pTicketNumber, reason));
            throw new ApiException("Unable to find change management ticket [" + pTicketNumber + "] due to an error.\n" + reason);
        }

        LOG.logFinestExiting(methodName, ticket);
        return ticket;
    }

    /**
     * Reads the raw property map, so the result is null when no script is configured; callers
     * treat null or empty as "no script".
     */
    private String getApprovedScript() {
        return (String) getProperties().get(FDBMCHR_APPROVED_SCRIPT);
    }

    private String getRejectedScript() {
        return (String) getProperties().get(FDBMCHR_REJECTED_SCRIPT);
    }

    private String getAdditionalNotesScript() {
        return (String) getProperties().get(FDBMCHR_ADDITIONAL_INFO_SCRIPT);
    }

    /**
     * With a script configured, the script decides; without one, the ticket JSON flags decide, and
     * any exception such as a missing field yields false.
     */
    @Override
    public Boolean isTicketApproved(CMSObject pTicket, String pEnvironmentCode) {
        final String methodName = "isTicketApproved";
        LOG.logInfoEntering(methodName, new Object[] { pTicket, pEnvironmentCode });
        try {
            if (pTicket != null) {
                String approvedScript = getApprovedScript();
                Boolean flag = false;
                if (FlexCommonUtils.isNotEmpty(approvedScript)) {
                    flag = evaluateCMSApproveRejectScript(approvedScript, pTicket, pEnvironmentCode, true);
                } else {
                    // JsonObject.getString throws when a field is absent or not a string, and the
                    // catch below turns that into false.
                    String approvalString = pTicket.getJson().getString("BMCServiceDesk__Approved__c");
                    String activeString = pTicket.getJson().getString("BMCServiceDesk__Inactive__c");

                    // Boolean.valueOf is true only for "true" ignoring case, so "TRUE" and "true"
                    // give true, while "false" or null gives false and leaves flag false.
                    if (Boolean.valueOf(approvalString) && Boolean.valueOf(activeString))
                        flag = true;
                }
                LOG.logInfoExiting(methodName, flag);
                return flag;
            }
            LOG.logInfoExiting(methodName, false);
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Mirrors isTicketApproved: a configured rejection script wins, otherwise three ticket fields
     * are examined, and any exception returns false.
     */
    @Override
    public Boolean isTicketRejected(CMSObject pTicket, String pEnvironmentCode) {
        final String methodName = "isTicketRejected";
        LOG.logInfoEntering(methodName, new Object[] { pTicket, pEnvironmentCode });
        try {
            if (pTicket != null) {
                String rejectedScript = getRejectedScript();
                Boolean flag = false;
                if (FlexCommonUtils.isNotEmpty(rejectedScript)) {
                    flag = evaluateCMSApproveRejectScript(rejectedScript, pTicket, pEnvironmentCode, false);
                } else {
                    String approvalString = pTicket.getJson().getString("BMCServiceDesk__Approved__c");
                    String activeString = pTicket.getJson().getString("BMCServiceDesk__Inactive__c");
                    String statusString = pTicket.getJson().getString("BMCServiceDesk__ClosureCategory__c");

                    // Parsed as notEmpty(approval) && ((closure is "Rejected" && approval is not
                    // true) || inactive is not true); for example approval "false", closure
                    // "rejected", inactive "true" gives true, while approval "" gives false
                    // whatever the other fields hold.
                    if (FlexCommonUtils.isNotEmpty(approvalString) && (STATUS_REJECTED.equalsIgnoreCase(statusString) && !Boolean.valueOf(approvalString) || !Boolean.valueOf(activeString))) {
                        flag = true;
                    }
                }
                LOG.logInfoExiting(methodName, flag);
                return flag;
            }
            LOG.logInfoExiting(methodName, false);
            return false;
        } catch (Exception e) {
            LOG.logInfoExiting(methodName, false);
            return false;
        }
    }

    /**
     * Turns two known low-level messages into readable reasons: a JSON parse error starting
     * "Unexpected char" (the body was not JSON) and an "Index: 0" error (no first element); other
     * messages pass through unchanged.
     */
    private String getMessageFromError(Exception e) {
        String reason = e.getMessage();

        if (reason.startsWith("Unexpected char")) {
            reason = "The CMS instance is not available.";
        }

        if (reason.startsWith("Index: 0")) {
            reason = "The BMC Helix Remedyforce User permissions are insufficient, " + "or the ticket does not exist in BMC Helix Remedyforce. Please check the user permissions and the ticket number.";
        }

        return reason;
    }

    @Override
    public Boolean isDoPolling() {
        // Polling is on unless the "don't poll" boolean property is set to true.
        return !(getBooleanProperty(FDBMCHR_DONT_POLL));
    }

    @Override
    public void checkConnection() throws ApiException {
        final String methodName = "checkConnection";

        LOG.logFinestEntering(methodName);
        try {
            String aboutMeURI = getProperty(FDBMCHR_SOBJECT_URL).replaceAll("\\{OBJECT_NAME\\}", "User");

            LOG.logInfo(methodName, "Checking BMC Helix Remedyforce connection {0}", new Object[] { aboutMeURI });
            FlexRESTClient restClient = getRestService();

            FlexRESTClientResponse clientResponse = restClient.url(mBMCHelixUrl).path(aboutMeURI).oauth(getAccessToken()).get();

            LOG.logInfo(methodName, "Successfully invoked test connection URL {0}", new Object[] { clientResponse });

            // A 401 is checked before checkResponse so that bad credentials get the specific
            // "Invalid credentials." message instead of the generic status error.
            int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();

            if (statusCode == 401) {
                throw new ApiException("Invalid credentials.", "");

            }

            RestService.checkResponse(clientResponse);

            LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
            // The parsed object is discarded; the call only proves the body is valid JSON and
            // throws if it is not.
            RestService.readJsonObject(clientResponse.getResponseString());

            LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
        } catch (ApiException e) {
            LOG.logInfo(methodName, "ApiException in Test connection", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName, "Failed in Test connection", e);
            throw new ApiException("Connection failed. " + e.getMessage(), "");
        }

        LOG.logFinestExiting(methodName);

    }

    @Override
    public String getTicketURL(CMSObject pCMSObject) throws ApiException {
        final String methodName = "getTicketURL";
        LOG.logFinestEntering(methodName, new Object[] { pCMSObject });

        StringBuilder tickerUrlBuilder = new StringBuilder();
        tickerUrlBuilder.append(getDomainName());
        String changeRequestURI = getProperty(FDBMCHR_SOBJECT_URL).replaceAll("\\{OBJECT_NAME\\}", SOBJECT_CHANGE_REQUEST);
        changeRequestURI += "/Name/" + pCMSObject.getNumber();
        tickerUrlBuilder.append(changeRequestURI);

        String url = tickerUrlBuilder.toString();

        LOG.logFinestExiting(methodName, url);
        return url;
    }

    @Override
    public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode) throws ApiException {
        final String methodName = "getAdditionalTicketInfo";
        LOG.logFinestEntering(methodName, new Object[] { pTicket, pEnvironmentCode });

        Map<String, String> attributes = new HashMap<>();

        if (pTicket != null) {
            String additionalNotesScript = getAdditionalNotesScript();

            if (FlexCommonUtils.isNotEmpty(additionalNotesScript)) {
                // Each placeholder is replaced only when its property is non-empty, so an unset
                // value leaves its {…} token in the script text as written.
                if (FlexCommonUtils.isNotEmpty(getDomainName()))
                    additionalNotesScript = additionalNotesScript.replaceAll("\\{FDBMCHR_URL\\}", Matcher.quoteReplacement(getDomainName().trim()));

                if (FlexCommonUtils.isNotEmpty(getUserName()))
                    additionalNotesScript = additionalNotesScript.replaceAll("\\{FDBMCHR_USER_NAME\\}", Matcher.quoteReplacement(getUserName().trim()));

                if (FlexCommonUtils.isNotEmpty(getUserPassword()))
                    additionalNotesScript = additionalNotesScript.replaceAll("\\{FDBMCHR_PASSWORD\\}", Matcher.quoteReplacement(getUserPassword().trim()));

                // The script runs after all three substitutions, so it sees the trimmed URL, user
                // name and password in place of the tokens.
                attributes = evaluateCMSAdditionalInfoScript(additionalNotesScript, pTicket, pEnvironmentCode);
            }
        }

        return attributes;
    }

}
