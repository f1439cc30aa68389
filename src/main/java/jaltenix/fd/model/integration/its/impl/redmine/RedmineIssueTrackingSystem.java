/*
 * Talks to a Redmine server over its JSON REST API to back the issue-tracking contract. Connection
 * details come from the inherited properties: a base URL, a per-ticket path pattern containing
 * {REDMINE_ISSUE}, a user name and a password. The private helpers turn these into a REST client
 * built from the base URL and a path for one ticket. Status reads, description and tracker
 * population, comments and status changes each send a GET or PUT to that ticket path and check the
 * response. Status names are resolved to numeric ids through /issue_statuses.json unless they are
 * already given as ids. Comments, history, attachments and detail queries return empty results or
 * null without any request.
 */
package jaltenix.fd.model.integration.its.impl.redmine;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model.integration.its.util.ChangeLogParser;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.RestService;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response.Status;

public class RedmineIssueTrackingSystem extends IssueTrackingSystem {

    private static final String CLZ_NAM = RedmineIssueTrackingSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final String FDREDMINE_URL = "FDREDMINE_URL";
    private static final String FDREDMINE_TICKET_URL_PATTERN = "FDREDMINE_TICKET_URL_PATTERN";
    /**
     * Placeholder replaced by the ticket number in the ticket URL pattern, e.g.
     * "/issues/{REDMINE_ISSUE}.json" with ticket 42 becomes "/issues/42.json".
     */
    private static final String FDREDMINE_ISSUE = "{REDMINE_ISSUE}"; 
    private static final String FDREDMINE_USER_NMAE = "FDREDMINE_USER_NMAE";
    private static final String FDREDMINE_PASSWORD = "FDREDMINE_PASSWORD";
    
    private StringBuilder getURLBuilder() {
        // Returns a fresh builder on each call, so callers may append to it; FDREDMINE_URL must be
        // set, because new StringBuilder(null) throws NullPointerException.
        StringBuilder urlBuilder = new StringBuilder((String)getProperties().get(FDREDMINE_URL));
        return urlBuilder;
    }

    private String getPropertyForTicket(String propertyName, String pTicketNummber) {
        String origPropValue = (String)getProperties().get(propertyName);
        if (origPropValue != null) {
            // Replaces every occurrence of the placeholder; a missing property yields null rather
            // than an error.
            return origPropValue.replace(FDREDMINE_ISSUE, pTicketNummber);
        }
        return null;
    }

    private String getURLProperty(String propertyName, String pTicketNummber) {
        String methodName = "getURLProperty";
        LOG.logFinestEntering(methodName);
        
        StringBuilder ticketURLBuilder = getURLBuilder();
        // Full ticket URL is the base URL followed by the expanded pattern, e.g. base B and ticket
        // 42 give "B/issues/42.json"; if the pattern property is missing, StringBuilder appends
        // the text "null".
        String urlProperty = ticketURLBuilder.append(getPropertyForTicket(propertyName, pTicketNummber)).toString();
        
        LOG.logFinestExiting(methodName, urlProperty);
        
        return urlProperty;
    }
    
    private String getHostNameURL() {
        return getURLBuilder().toString();
    }    
    
    private String getUserName() {
        return (String)getProperties().get(FDREDMINE_USER_NMAE);
    }
    
    private String getPassword() {
        return (String)getProperties().get(FDREDMINE_PASSWORD);
    }
    
    private FlexRESTClient getRestService() throws ApiException {
        return RestService.getService(getHostNameURL(), getUserName(), getPassword());
    }
    
    private FlexRESTClient getTicketWebResource(String pTicketNummber) throws ApiException {
        // getRestService is built from the base URL, so only the expanded pattern is added here as
        // the path.
        String ticketPath = getPropertyForTicket(FDREDMINE_TICKET_URL_PATTERN, pTicketNummber);
        return getRestService().path(ticketPath);
    }
    
    @Override
    public String getWorkItemStatus(WorkItem ticket) throws ApiException {
        String methodName = "getTicketStatus";
        LOG.logFinestEntering(methodName, ticket.getNumber());

        FlexRESTClientResponse response;
        try {
            // The FlexCheckedException from checkResponse is rewrapped so callers deal only with
            // ApiException.
            response = RestService.checkResponse(getTicketWebResource(ticket.getNumber()).get());
        } catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        // Expects a body like {"issue":{"status":{"name":...}}}; a missing issue or status object
        // leaves the result null instead of failing.
        JsonObject issueObject = (JsonObject)jsonObject.get("issue");
        String statusName = null;
        if (issueObject != null) {
            JsonObject status = issueObject.getJsonObject("status");
            if (status != null) {
                statusName = status.getString("name", null);
            }
        }
        LOG.logFinestExiting(methodName, statusName);
        return statusName;
    }

    /**
     * Tacket property are:
	 *	- description: string
	 *	- type: string
     */
    @Override
    public void populateWorkItem(WorkItem ticket) throws ApiException {
    	String methodName = "populateWorkItem";
    	LOG.logInfoEntering(methodName, ticket);
    	FlexRESTClientResponse response;
    	try {
    		response = RestService.checkResponse(getTicketWebResource(ticket.getNumber()).get());
    	} catch (FlexCheckedException e) {
    		throw new ApiException(e);
    	}
    	//TODO Verify we received a Redmine Object
    	JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
    	// Absent issue or tracker objects leave the ticket's fields untouched, while an issue
    	// without a description sets the description to null.
    	if (jsonObject != null) {
    		JsonObject issue = jsonObject.getJsonObject("issue");
    		if (issue != null){
    			ticket.setDescription(issue.getString("description", null));
    			JsonObject tracker = issue.getJsonObject("tracker");
    			if (tracker != null){
    				// The tracker's name serves as the work item type.
    				ticket.setType(tracker.getString("name", null));
    			}
    		}
    	}
    	LOG.logInfoExiting(methodName, ticket);

    }
    
    /**
     * Removes the .json from the WorkItem URL.
     */
    @Override
    public String getWorkItemURL(WorkItem ticket) throws ApiException {
        String methodName = "getWorkItemURL";
        LOG.logFinestEntering(methodName, ticket);
        String url = getURLProperty(FDREDMINE_TICKET_URL_PATTERN, ticket.getNumber());
        // Turns the API URL into a page URL by dropping every ".json", e.g. "B/issues/42.json"
        // becomes "B/issues/42".
        url = url.replace(".json", "");
        LOG.logFinestExiting(methodName, url);
        return url;
    }

    @Override
    public void addCommentToWorkItem(WorkItem ticket, String pComment) throws ApiException {
        String methodName = "addCommentToWorkItem";
        LOG.logFinestEntering(methodName, ticket.getNumber(), pComment);
        // The comment is sent as the notes field of an issue update, {"issue":{"notes":comment}};
        // a null comment makes the JSON builder throw NullPointerException.
        JsonObject commentJson = Json.createObjectBuilder().add("issue", Json.createObjectBuilder()
                .add("notes", pComment)).build();

        try {
            RestService.checkResponse(getTicketWebResource(ticket.getNumber())
                    .mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .put(commentJson.toString()));
        } catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        LOG.logFinestExiting(methodName);
    }

    private int getStatusIdFromName(String pStatus) throws ApiException {
        String methodName = "getStatusIdFromName";
        LOG.logFinestEntering(methodName, pStatus);
        // -1 means "not resolved yet" and is also the result when no id can be found.
        int status_id = -1;
        try {
            // Accepts an id-first form: "3##Resolved" and "3" both give 3. Any failure, including
            // a null status, leaves -1 and falls through to the name lookup.
            String statusNumber = pStatus.split("##")[0];
            status_id = Integer.parseInt(statusNumber);
        } catch (Exception e) {
        }
        if(status_id == -1) {
            try {
                // Fetches every status from the server and looks up the whole input string as a
                // name, e.g. "Resolved" maps to its server id.
                FlexRESTClientResponse response = RestService.checkResponse(getRestService().path("/issue_statuses.json").get());
                Map<String, Integer> statusMap = parseIssueStatuses(response.getResponseString());
                if(statusMap.containsKey(pStatus)) {
                    status_id = statusMap.get(pStatus);
                }
            } catch (ApiException apie) {
                   // Rethrown as is, ahead of the FlexCheckedException clause, so it is never
                   // wrapped again.
                   throw apie;
            } catch (FlexCheckedException e) {
                throw new ApiException(e);
            }
        }
        LOG.logFinestExiting(methodName, status_id);
        return status_id;
    }

    /**
     * Convert a JSON string WorkItem statuses to a map of statuses.
     */
    private Map<String, Integer> parseIssueStatuses(String pJson) {
        String methodName = "parseIssueStatuses";
        LOG.logFinestEntering(methodName, pJson);

        Map<String, Integer> map = new HashMap<>();
        JsonObject jsonObject = RestService.readJsonObject(pJson);

        // Expects {"issue_statuses":[{"id":1,"name":"New"},...]}; if the array is missing, ar is
        // null and the loop throws NullPointerException.
        JsonArray ar = jsonObject.getJsonArray("issue_statuses");
        for (int i=0;i<ar.size();i++){
            String name = ar.getJsonObject(i).getString("name", null);
            int id = ar.getJsonObject(i).getInt("id");

            // For duplicate names, the last id seen is kept.
            map.put(name, id);
        }

        LOG.logFinestExiting(methodName, map);
        return map;
    }

    @Override
    public void changeWorkItemStatusTo(WorkItem ticket, Serializable status) throws ApiException {
        String methodName = "changeWorkItemStatusTo";
        LOG.logFinestEntering(methodName, ticket.getNumber(), status);

        JsonObjectBuilder addStatus = Json.createObjectBuilder().add("notes", "Status updated to " + status);
        // The id is resolved before the PUT, so a failed lookup stops before anything changes on
        // the server, and an unknown name is sent as status_id -1. The status must be a String or
        // the cast throws ClassCastException.
        addStatus = addStatus.add("status_id", getStatusIdFromName((String)status));

        // Body is {"issue":{"notes":"Status updated to X","status_id":id}}, so the status change
        // and its note travel in one PUT.
        JsonObject statusJson = Json.createObjectBuilder().add("issue", addStatus).build();

        try {
            RestService.checkResponse(getTicketWebResource(ticket.getNumber())
                    .mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .put(statusJson.toString()));
        } catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        LOG.logFinestExiting(methodName);

    }

    @Override
    public void checkConnection() throws ApiException {
        String methodName = "checkConnection";
        LOG.logFineEntering(methodName);
        try {
            // The current-user endpoint answers only for the configured credentials, so it tests
            // reachability and authentication together.
            String aboutUrl = "/users/current.json";
            LOG.logInfo(methodName, "Checking Redmine connection for user {0} with path {1}", getUserName(), getHostNameURL() + aboutUrl);

            FlexRESTClientResponse clientResponse = getRestService().path(aboutUrl).get();
		LOG.logInfo(methodName, "Successfully invoked test connection URL {0}", clientResponse);
            int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();
            // 401 is checked before checkResponse so that bad credentials get their own message.
            if (statusCode == Status.UNAUTHORIZED.getStatusCode()) {
                throw new ApiException("Invalid credentials.", "");
            } else {
                //Make sure status is valid then
                RestService.checkResponse(clientResponse);
                LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
                //Now validate read JSON string without error
		RestService.readJsonObject(clientResponse.getResponseString());
                LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
            }
        } catch (ApiException e) {
            LOG.logInfo(methodName, "ApiException in Test connection", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName, "Failed in Test connection", e);
            throw new ApiException("Connection failed. " + e.getMessage(), "");
        }
        LOG.logFineExiting(methodName);
    }

    @Override
    public Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogMessages, List<String> pTicketPatternList) throws ApiException {
        String methodName = "parseWorkItemNumberFromChangeLogs";
        LOG.logFinestEntering(methodName,pChangeLogMessages, pTicketPatternList);
        Collection<String> ticketNumberList = new ArrayList<>();
        // Parsed entries still carry their pattern prefix, which is stripped below.
        Collection<String> parsedTicketNumbers = ChangeLogParser.getParser().parse(pChangeLogMessages, pTicketPatternList);
        // If either list is empty, the result is an empty list.
        if (FlexCommonUtils.isNotEmpty(parsedTicketNumbers) && FlexCommonUtils.isNotEmpty(pTicketPatternList)) {
            for (String parsedTicketWithPattern : parsedTicketNumbers) {
                for (String pattern: pTicketPatternList) {
                    // Example: pattern "T-" and parsed "T-123" give "123". A string that starts
                    // with several patterns adds one number per matching pattern, and duplicates
                    // are kept.
                    if (parsedTicketWithPattern.startsWith(pattern)){
                        String ticketNumber = parsedTicketWithPattern.substring(pattern.length(), parsedTicketWithPattern.length());
                        ticketNumberList.add(ticketNumber);
                    }
                }
            }
        }
        LOG.logFinestExiting(methodName);
        return ticketNumberList;
    }

    @Override
    public Collection<WorkItemComment> getWorkItemComments(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        // No request is made; an empty immutable set is returned, as in the next two methods.
        return Collections.emptySet();
    }

    @Override
    public Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        return Collections.emptySet();
    }

    @Override
    public Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pTicket) throws ApiException {
        return Collections.emptySet();
    }

    @Override
    public WorkItemDetails getWorkItem(WorkItem pTicket) throws ApiException {
        // Returns null without contacting the server, so callers must handle a null result.
        return null;
    }

    @Override
    public InputStream getWorkItemAttachmentContent(WorkItem pTicket, Serializable pSerializable) throws ApiException {
        // Returns null without any request, whatever the attachment argument.
        return null;
    }

    @Override
    public List<WorkItemDetails> getWorkItems(List<WorkItem> pList) throws ApiException {
        // Returns an empty immutable list without a request, the same as
        // getAvailableWorkItemStatuses below.
        return Collections.emptyList();
    }

    @Override
    public List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pWorkItem) throws ApiException {
        return Collections.emptyList();
    }

}
