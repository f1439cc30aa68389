/*
 * Connects the generic issue tracking interface to a Jira server over REST. Every request is built
 * from the configured base URL, user name and password, with paths formed by putting the ticket
 * key, project id and API version into fixed templates. The API version is read from the ticket
 * REST pattern property and controls both those templates and whether comment bodies are posted as
 * plain text or as a document tree. Reading methods map issue, comment, history, attachment and
 * search JSON into work item types, rewriting embedded media nodes to point at local download
 * paths. Status changes enter through changeWorkItemStatusTo, which posts a given transition id,
 * takes a direct transition to the named status, or, for classic projects, walks the workflow
 * graph breadth-first and chains several transitions.
 */
package jaltenix.fd.model.integration.its.impl.jira;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model.integration.its.api.WorkItemUser;
import jaltenix.fd.model.integration.its.impl.ITSWorkItemImpl;
import jaltenix.fd.model.integration.its.util.ChangeLogParser;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.RestService;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.json.JsonValue;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance fields: every setting is read from getProperties() on each call, so a changed
 * property takes effect on the next request without rebuilding the object.
 */
public class JiraIssueTrackingSystem extends IssueTrackingSystem {

    private static final String CLZ_NAM = JiraIssueTrackingSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Property keys looked up in getProperties(); the values hold the base URL, the browser ticket
     * pattern, the REST ticket pattern and the credentials.
     */
    private static final String JIRA_URL = "JIRA_URL";
    private static final String JIRA_TICKET_URL_PATTERN = "JIRA_TICKET_URL_PATTERN";
    private static final String JIRA_TICKET_REST_PATTERN = "JIRA_TICKET_REST_PATTERN";
    /**
     * Placeholder inside the ticket patterns and the transitions template, replaced by the work
     * item number, e.g. "rest/api/2/issue/{JIRA_ISSUE}" with ABC-12 becomes
     * "rest/api/2/issue/ABC-12".
     */
    private static final String JIRA_ISSUE = "{JIRA_ISSUE}";
    private static final String JIRA_USER_NAME = "JIRA_USER_NAME";
    private static final String JIRA_PASSWORD = "JIRA_PASSWORD";
    /**
     * Relative REST templates; {JIRA_VERSION} is always replaced by getJiraApiVersion() and any
     * other braces by the project, issue or attachment id before the path is appended to the base
     * URL.
     */
    private static final String JIRA_WORKFLOWSCHEME_API_PATTERN = "/rest/api/{JIRA_VERSION}/workflowscheme/project";
    private static final String JIRA_STATUS_API_PATTERN = "/rest/api/{JIRA_VERSION}/project/{projectID}/statuses";
    private static final String JIRA_WORKFLOW_API_PATTERN = "/rest/api/{JIRA_VERSION}/workflow/search";
    private static final String JIRA_PROJECT_BY_ID_PATTERN = "/rest/api/{JIRA_VERSION}/project/{projectID}";
    private static final String JIRA_ISSUE_TRANSITIONS_PATTERN = "/rest/api/{JIRA_VERSION}/issue/{JIRA_ISSUE}/transitions";
    private static final String JIRA_ATTACHMENTS_PATTERN = "/rest/api/{JIRA_VERSION}/attachment/content/{ATTACHMENT_ID}";
    private static final String JIRA_SEARCH_PATTERN = "/rest/api/{JIRA_VERSION}/search";
    /**
     * Fields requested by the bulk search; it leaves out description, so getWorkItemFromJson never
     * needs rendered fields for search results.
     */
    private static final List<String> WORK_ITEM_FIELDS_MULTIPLE = Arrays.asList("labels", "assignee", "status", "reporter", "summary");
    /**
     * Fields requested for a single issue, including description, which getWorkItem pairs with the
     * renderedFields expansion.
     */
    private static final List<String> WORK_ITEM_FIELDS = Arrays.asList("labels", "assignee", "status", "description", "reporter", "summary");
    /**
     * Caches the next-gen flag per relative project path, which includes the API version; it is
     * static and synchronized, so every instance and thread shares the same entries.
     */
    private static Map<String,Boolean> sNextGenProjectFlagCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Returns a new builder on each call so callers can append a path without affecting one
     * another; a missing JIRA_URL makes the StringBuilder constructor throw NullPointerException.
     */
    private StringBuilder getJiraURLBuilder() {
        StringBuilder urlBuilder = new StringBuilder((String) getProperties()
                .get(JIRA_URL));
        return urlBuilder;
    }

    /**
     * Replaces every occurrence of the issue placeholder in the named property; returns null when
     * the property is not set, which callers turn into an ApiException.
     */
    private String getPropertyForTicket(String propertyName, String pTicketNummber) {
        String origPropValue = (String) getProperties().get(propertyName);
        if (origPropValue != null) {
            return origPropValue.replace(JIRA_ISSUE, pTicketNummber);
        }
        return null;
    }

    /**
     * Builds an absolute URL from the base URL and a ticket pattern, inserting a slash when the
     * pattern lacks one: base X with pattern "browse/{JIRA_ISSUE}" and ticket ABC-12 gives
     * X/browse/ABC-12.
     */
    private String getURLProperty(String propertyName, String pTicketNummber) throws ApiException {
        String methodName = "getURLProperty";
        LOG.logFinestEntering(methodName);
        StringBuilder ticketURLBuilder = getJiraURLBuilder();
        String urlPropertyValue = getPropertyForTicket(propertyName, pTicketNummber);
        // A missing pattern property is reported as an unlocatable ticket, not as a configuration
        // error.
        if (urlPropertyValue == null) {
            throw new ApiException("Unable to locate ticket [" + pTicketNummber + "].");
        }
        if (!urlPropertyValue.startsWith("/")) {
            urlPropertyValue = "/" + urlPropertyValue;
        }
        String urlProperty = ticketURLBuilder.append(urlPropertyValue)
                .toString();
        LOG.logFinestExiting(methodName, urlProperty);
        return urlProperty;
    }

    private String getJiraURL() {
        return getJiraURLBuilder().toString();
    }

    private String getUserName() {
        return (String) getProperties().get(JIRA_USER_NAME);
    }

    private String getPassword() {
        return (String) getProperties().get(JIRA_PASSWORD);
    }

    /**
     * Builds a client rooted at the configured base URL with basic credentials; each call reads
     * the properties afresh, so no client is kept between requests.
     */
    private FlexRESTClient getRestService() throws ApiException {
        return RestService.getService(getJiraURL(), getUserName(), getPassword());
    }

    /**
     * Resolves the issue resource from the configured REST ticket pattern, not from a template, so
     * all issue reads, comments and transition posts follow whatever path the user configured.
     */
    private FlexRESTClient getWorkItemWebResource(String pWorkItemNumber) throws ApiException {
        String ticketPath = getPropertyForTicket(JIRA_TICKET_REST_PATTERN, pWorkItemNumber);
        if (ticketPath == null) {
            throw new ApiException("Unable to locate ticket [" + pWorkItemNumber + "].");
        }
        if (!ticketPath.startsWith("/")) {
            ticketPath = "/" + ticketPath;
        }
        return getRestService().path(ticketPath);
    }

    /**
     * Path for downloading raw attachment content; the id is converted with toString, so a null id
     * throws NullPointerException.
     */
    private FlexRESTClient getAttachmentResource(Serializable attachmentId) throws ApiException {
        String path = JIRA_ATTACHMENTS_PATTERN
                .replace("{ATTACHMENT_ID}", attachmentId.toString());
        path = path.replace("{JIRA_VERSION}", getJiraApiVersion());
        return getRestService().path(path);
    }

    private FlexRESTClient getSearchResource() throws ApiException {
        String path = JIRA_SEARCH_PATTERN;
        path = path.replace("{JIRA_VERSION}", getJiraApiVersion());
        return getRestService().path(path);
    }
    
    /**
     * Unlike transitionWorkItem, which posts under the configured ticket pattern, this reads
     * available transitions from the fixed template with the detected API version.
     */
    private FlexRESTClient getWorkItemTransitionsWebResource(String pWorkItemNumber) throws ApiException {
        String path = JIRA_ISSUE_TRANSITIONS_PATTERN
                .replace(JIRA_ISSUE, pWorkItemNumber);
        path = path.replace("{JIRA_VERSION}", getJiraApiVersion());
        return getRestService().path(path);
    }

    /**
     * Takes the version from the fourth segment of the REST ticket pattern:
     * "rest/api/3/issue/{JIRA_ISSUE}" becomes "/rest/api/3/issue/..." and splits into "", "rest",
     * "api", "3", so "3" is returned. The leading slash is added first so the index is the same
     * whether or not the property starts with one.
     */
    private String getJiraApiVersion() {
        String origPropValue = (String) getProperties().get(JIRA_TICKET_REST_PATTERN);
        if (FlexCommonUtils.isNotEmpty(origPropValue)) {
            if (!origPropValue.startsWith("/")) {
                origPropValue = "/" + origPropValue;
            }
            String[] splitBySlash = origPropValue.split("/");
            if (splitBySlash.length > 3 && FlexCommonUtils.isInteger(splitBySlash[3])) {
                return splitBySlash[3];
            }
        }
        // Falls back to version 2 when the pattern is empty, too short, or its fourth segment is
        // not an integer.
        return "2";
    }

    /**
     * Returns only the relative path; the caller attaches it to a REST client.
     */
    private String getStatusWebResource(String pProjectId) {
        String methodName = "getStatusWebResource";
        LOG.logFinestEntering(methodName, pProjectId);
        String statusPath = JIRA_STATUS_API_PATTERN.replace("{projectID}", pProjectId);
        String result = statusPath.replace("{JIRA_VERSION}", getJiraApiVersion());
        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Fetches the whole issue and keeps the four values the status change needs: issueTypeId,
     * projectId, statusId and statusName. Any missing fields, issuetype, project or status object
     * makes the chained getJsonObject calls fail with an exception instead of returning a partial
     * map.
     */
    private Map<String, String> getWorkItemData(String pWorkItemNumber) throws ApiException {
        String methodName = "getWorkItemData";
        LOG.logFinestEntering(methodName, pWorkItemNumber);
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getWorkItemWebResource(pWorkItemNumber).get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        JsonObject fields = (JsonObject) jsonObject.get("fields");
        String issueTypeId = fields.getJsonObject("issuetype").getString("id");
        String projectId = fields.getJsonObject("project").getString("id");
        String statusId = fields.getJsonObject("status").getString("id");
        String statusName = fields.getJsonObject("status").getString("name");
        Map<String, String> ids = new HashMap<>();
        ids.put("issueTypeId", issueTypeId);
        ids.put("projectId", projectId);
        ids.put("statusId", statusId);
        ids.put("statusName", statusName);
        LOG.logFinestExiting(methodName, ids);
        return ids;

    }

    /**
     * Finds the workflow that applies to one issue type in a project from the first workflow
     * scheme returned for that project.
     */
    private String getJiraWorkflowNameByProjectId(String pProjectId, String pIssueTypeId) throws ApiException {
        String methodName = "getJiraWorkflowNameByProjectId";
        LOG.logFinestEntering(methodName, pProjectId, pIssueTypeId);
        String workflowname = "";
        String jiraWorkflowSchemeWebResource = JIRA_WORKFLOWSCHEME_API_PATTERN.replace("{JIRA_VERSION}", getJiraApiVersion());
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getRestService().path(jiraWorkflowSchemeWebResource)
                    .addQueryParameter("projectId", pProjectId)
                    .get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        JsonObject workflowSchemeJson = jsonObject.getJsonArray("values")
                .getJsonObject(0)
                .getJsonObject("workflowScheme");
        JsonObject issueTypeMappings = workflowSchemeJson.getJsonObject("issueTypeMappings");
        // An issue type with its own mapping uses that workflow; any other type falls back to the
        // scheme's defaultWorkflow.
        if (issueTypeMappings.containsKey(pIssueTypeId)) {
            workflowname = issueTypeMappings.getString(pIssueTypeId);
        }
        else {
            workflowname = workflowSchemeJson.getString("defaultWorkflow");
        }

        LOG.logFinestExiting(methodName, workflowname);
        return workflowname;
    }

    /**
     * Builds a map from upper-cased status name to status id for one issue type of a project.
     * Upper-casing lets callers look up a user-supplied status in any case once they upper-case it
     * too, and a duplicate name keeps the id seen last.
     */
    private Map<String, String> getStatusToStatusIdMapping(String pProjectId, String pIssueTypeId) throws ApiException {
        String methodName = "getStatusToStatusIdMapping";
        LOG.logFinestEntering(methodName, pProjectId, pIssueTypeId);
        Map<String, String> statusToStatusIdMap = new HashMap<>();
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getRestService().path(getStatusWebResource(pProjectId)).get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        // The statuses response is a top-level array with one entry per issue type, so org.json's
        // JSONArray is used here, while the object-based reads elsewhere go through
        // RestService.readJsonObject.
        JSONArray statusInfo = new JSONArray(response.getResponseString());
        for (int i = 0; i < statusInfo.length(); i++) {
            JSONObject object = statusInfo.getJSONObject(i);
            // The id compared here is the issue type id, not a status id; entries for other issue
            // types are skipped.
            if (object.getString("id").equals(pIssueTypeId)) {
                JSONArray statusArray = object.getJSONArray("statuses");
                for (int j = 0; j < statusArray.length(); j++) {
                    JSONObject statusObject = statusArray.getJSONObject(j);
                    statusToStatusIdMap.put(statusObject.getString("name")
                            .toUpperCase(), statusObject.getString("id"));
                }
            }
        }
        LOG.logFinestExiting(methodName, statusToStatusIdMap);
        return statusToStatusIdMap;
    }

    /**
     * Builds an adjacency list for the workflow: each status id maps to pairs of target status id
     * and the transition id that reaches it. Every status from the mapping is seeded with an empty
     * list so that global transitions and status lookups find a list to add to.
     */
    private Map<String, List<Pair<String, String>>> getJiraWorkflowTransitions(String pWorkflowName, Map<String, String> pStatusToStatusIdMap) throws ApiException {
        String methodName = "getJiraWorkflowTransitions";
        LOG.logFinestEntering(methodName, pWorkflowName, pStatusToStatusIdMap);
        Map<String, List<Pair<String, String>>> transitions = new HashMap<>();
        for (String statusId : pStatusToStatusIdMap.values()) {
            transitions.put(statusId, new ArrayList<>());
        }
        String jiraWorkflowPattern = JIRA_WORKFLOW_API_PATTERN.replace("{JIRA_VERSION}", getJiraApiVersion());
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getRestService().path(jiraWorkflowPattern)
                    .addQueryParameter("workflowName", pWorkflowName)
                    .addQueryParameter("expand", "transitions")
                    .get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        JsonArray jsonTransitionArray = jsonObject.getJsonArray("values")
                .getJsonObject(0)
                .getJsonArray("transitions");
        for (int i = 0; i < jsonTransitionArray.size(); i++) {
            JsonObject transitionObject = jsonTransitionArray.getJsonObject(i);
            // Initial transitions only create issues and never start from an existing status, so
            // they are left out of the graph.
            if (!transitionObject.getString("type")
                    .equals("initial")) {
                // A global transition can be taken from any status, so it is added to the list of
                // every status in the mapping; e.g. global transition 31 to status 10001 appears
                // under every status.
                if (transitionObject.getString("type")
                        .equals("global")) {
                    for (String statusId : pStatusToStatusIdMap.values()) {
                        String to = transitionObject.getString("to");
                        String transId = transitionObject.getString("id");
                        List<Pair<String, String>> array = transitions.get(statusId);
                        array.add(Pair.of(to, transId));
                        transitions.put(statusId, array);
                    }
                }
                else {
                    // An ordinary transition is added once for each status listed in its from
                    // array.
                    JsonArray from = transitionObject.getJsonArray("from");
                    String to = transitionObject.getString("to");
                    String transId = transitionObject.getString("id");
                    for (int j = 0; j < from.size(); j++) {
                        String frm = from.getString(j);
                        List<Pair<String, String>> array = transitions.get(frm);
                        array.add(Pair.of(to, transId));
                        transitions.put(frm, array);
                    }
                }
            }
        }
        LOG.logFinestExiting(methodName, transitions);
        return transitions;
    }
    
    /**
     * Breadth-first search from the current status to the destination that returns the shortest
     * list of transition ids to post in order. path records, for each reached status, the status
     * it came from and the transition used; steps holds the hop count, with -1 marking a status
     * not reached yet.
     */
    private List<String> getTransitionOrder(String pSourceStatusId, String pDestinationStatusId, Map<String, List<Pair<String, String>>> pTransitions) {
        
        String methodName = "getTransitionOrder";
        LOG.logFinestEntering(methodName, pSourceStatusId, pDestinationStatusId, pTransitions);
        
        Queue<Pair<String,String>> q = new LinkedList<>();
        Map<String, Pair<String, String>> path = new HashMap<>();
        Map<String, Integer> steps = new HashMap<>();

        for(String status: pTransitions.keySet()) {
            path.put(status, null);
            steps.put(status, -1);
        }
        
        // The source is queued with a placeholder transition id and given the predecessor "-1",
        // which marks where the path walk at the end stops.
        q.add(Pair.of(pSourceStatusId, "0"));
        steps.put(pSourceStatusId, 0);
        path.put(pSourceStatusId, Pair.of("-1", "0"));

        boolean breakOuterloop = false;
        int counter = 0;
        while( !q.isEmpty() ) {
            // Caps the search at 500 dequeued statuses; after that the method logs a warning and
            // builds the order from whatever the path map holds.
            if (counter > 500) {
                LOG.logWarning(methodName, "Unable to determine all transitions, giving up after 500 transitions");
                break;
            }
            Pair<String,String> node = q.poll();
            if (node == null) {
                break;
            }
            for(Pair<String,String> adjNode: pTransitions.get(node.getKey())) {
                // Only the first discovery of a status sets its predecessor, which is what keeps
                // the resulting chain shortest.
                if(steps.get(adjNode.getKey()).intValue() == -1){
                    steps.put(adjNode.getKey(), steps.get(node.getKey()) + 1);
                    path.put(adjNode.getKey(), Pair.of(node.getKey(), adjNode.getValue()));
                    q.add(adjNode);
                }
                // The destination check comes after recording the neighbour, so the destination's
                // path entry exists before the search stops.
                if(adjNode.getKey().equals(pDestinationStatusId)) {
                    breakOuterloop = true;
                    break;
                }
            }
            
            if (breakOuterloop) {
                break;
            }
            counter++;
        }
        
        List<String> transitionOrder = new ArrayList<>();

        //Order the path
        for(Pair<String, String> pair = path.get(pDestinationStatusId); !pair.getKey().equals("-1"); pair = path.get(pair.getKey())) {
            transitionOrder.add(pair.getValue());
        }
        
        Collections.reverse(transitionOrder);
        LOG.logFinestExiting(methodName, transitionOrder);
        return transitionOrder;
    }

    /**
     * Requests only the status field and returns the status name, not its id.
     */
    @Override
    public String getWorkItemStatus(WorkItem workItem) throws ApiException {

        String methodName = "getWorkItemStatus";
        LOG.logFinestEntering(methodName, workItem.getNumber());

        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getWorkItemWebResource(workItem.getNumber())
                    .addQueryParameter("fields", "status")
                    .get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        JsonObject statusObject = ((JsonObject) jsonObject
                .get("fields"))
                .getJsonObject("status");
        String statusName = statusObject.getString("name");

        LOG.logFinestExiting(methodName, statusName);
        return statusName;
    }

    /**
     * Copies the issue summary into the work item description and the issue type name into its
     * type.
     */
    private void setWorkItemSummaryAndType(WorkItem pWorkItem) throws ApiException {
        String methodName = "setWorkItemSummaryAndType";
        LOG.logFinestEntering(methodName, pWorkItem);
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getWorkItemWebResource(pWorkItem.getNumber())
                    .addQueryParameter("fields", "summary,issuetype")
                    .get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        String key = jsonObject.getString("key", "");
        // A response with no key, or a key that differs from the requested number other than in
        // case, is rejected as not found.
        if (!pWorkItem.getNumber()
                .equalsIgnoreCase(key)) {
            throw new ApiException("Not Found " + pWorkItem.getNumber());
        }
        String ticketSummary = ((JsonObject) jsonObject
                .get("fields"))
                .getString("summary");
        pWorkItem.setDescription(ticketSummary);
        JsonObject statusObject = ((JsonObject) jsonObject
                .get("fields"))
                .getJsonObject("issuetype");
        String typeName = statusObject.getString("name");
        pWorkItem.setType(typeName);
        LOG.logFinestExiting(methodName);
    }

    /**
     * Loads summary and type, then normalises the number's case; since setWorkItemSummaryAndType
     * already checked the key ignoring case, "abc-12" becomes "ABC-12" only after Jira has
     * confirmed the issue.
     */
    @Override
    public void populateWorkItem(WorkItem pWorkItem) throws ApiException {
        String methodName = "populateWorkItem";
        LOG.logInfoEntering(methodName, pWorkItem);
        setWorkItemSummaryAndType(pWorkItem);
        // Adjust work item case
        if (pWorkItem.getNumber() != null && pWorkItem instanceof ITSWorkItemImpl) {
            String currentWorkItemNumber = pWorkItem.getNumber();
            String adjustedWorkItemNumber = pWorkItem.getNumber()
                    .toUpperCase();
            if (!adjustedWorkItemNumber.equals(currentWorkItemNumber)) {
                LOG.logInfo(methodName, "Adjusted work item number to {0}", adjustedWorkItemNumber);
                ((ITSWorkItemImpl)pWorkItem).setWorkItemNumber(adjustedWorkItemNumber);
            }
        }
        LOG.logInfoExiting(methodName, pWorkItem);
    }

    /**
     * Builds the browser link from the ticket URL pattern, not the REST pattern; an unset pattern
     * raises ApiException.
     */
    @Override
    public String getWorkItemURL(WorkItem pWorkItem) throws ApiException {
        String methodName = "getWorkItemURL";
        LOG.logFinestEntering(methodName, pWorkItem);
        String url = getURLProperty(JIRA_TICKET_URL_PATTERN, pWorkItem.getNumber());
        LOG.logFinestExiting(methodName, url);
        return url;
    }

    /**
     * Builds the comment request body in the format the detected API version expects.
     */
    private String buildCommentJson(String comment) {
        JSONObject commentJson = new JSONObject();
        // With API version 3 the body must be a document tree; a comment "ok" becomes a doc node
        // holding one paragraph holding one text node "ok". String.valueOf turns a null comment
        // into the text "null".
        if ("3".equals(getJiraApiVersion())) {
            // Atlassian document format: doc -> paragraph -> text
            JSONObject text = new JSONObject().put("text", String.valueOf(comment)).put("type", "text");
            JSONObject paragraph = new JSONObject().put("content", new JSONArray().put(text)).put("type", "paragraph");
            JSONObject doc = new JSONObject().put("content", new JSONArray().put(paragraph)).put("type", "doc").put("version", 1);
            commentJson.put("body", doc);
        } else {
            commentJson.put("body", comment);
        }
        return commentJson.toString();
    }

    /**
     * Posts the comment to the comment sub-path of the issue resource; an error status is reported
     * by RestService.checkResponse after the post returns.
     */
    @Override
    public void addCommentToWorkItem(WorkItem pWorkItem, String comment) throws ApiException {
        String methodName = "addCommentToWorkItem";
        LOG.logFinestEntering(methodName, pWorkItem.getNumber(), comment);

        FlexRESTClientResponse response = null;
        try {
            response = getWorkItemWebResource(pWorkItem.getNumber()).path("comment")
                    .mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .post(buildCommentJson(comment));
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }

        RestService.checkResponse(response);

        LOG.logFinestExiting(methodName);
    }

    /**
     * Produces a transition request body of the form {"transition":{"id":"31"}} for the given
     * transition id.
     */
    private String buildStatusJson(String status) {
        JsonObject commentJson = Json.createObjectBuilder()
                .add("transition", Json.createObjectBuilder()
                        .add("id", status))
                .build();
        return commentJson.toString();
    }

    /**
     * Decides whether the project uses the next-gen style, calling Jira only on a cache miss. A
     * failed lookup throws before anything is cached, so the next call tries again.
     */
    private boolean isNextGenProject(String pProjectId) throws ApiException {
        String methodName = "isNextGenProject";
        LOG.logFinestEntering(methodName, pProjectId);
        Boolean nextGenProject;
        String projectPath = JIRA_PROJECT_BY_ID_PATTERN.replace("{projectID}", pProjectId);
        projectPath = projectPath.replace("{JIRA_VERSION}", getJiraApiVersion());

        nextGenProject = sNextGenProjectFlagCache.get(projectPath);
        if (nextGenProject == null) {
            FlexRESTClientResponse response;
            try {
                response = RestService.checkResponse(getRestService().path(projectPath).get());
                JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
                // Newer responses carry a style value, where only "next-gen" counts; when style is
                // absent or empty, the simplified flag decides, defaulting to false.
                String style = jsonObject.getString("style", "");
                if (FlexCommonUtils.isNotEmpty(style)) {
                    nextGenProject = "next-gen".equals(style);
                } else {
                    nextGenProject = jsonObject.getBoolean("simplified", false);
                }
                sNextGenProjectFlagCache.put(projectPath, nextGenProject);
            } catch (FlexCheckedException e) {
                throw new ApiException(e);
            }
        }
        LOG.logFinestExiting(methodName, nextGenProject);
        return nextGenProject.booleanValue();
    }

    /**
     * True when the text before the first "=" is an integer, so both "31" and "31=Done" are
     * treated as transition ids, while "Done" is treated as a status name.
     */
    private boolean isTransitionIdSpecifiedForStatus(String pStatus) {
        String[] statusParts = pStatus.split("=");
        return FlexCommonUtils.isInteger(statusParts[0]);
    }

    /**
     * Posts only the numeric part before "="; any text after it is ignored.
     */
    private void changeWorkItemStatusUsingTransitionId(WorkItem pWorkItem, String pStatus) throws ApiException, FlexCheckedException {
        String methodName = "changeWorkItemStatusUsingTransitionId";
        LOG.logFinestEntering(methodName, pWorkItem, pStatus);
        String[] statusParts = pStatus.split("=");
        if (FlexCommonUtils.isInteger(statusParts[0])) {
            String transitionId = statusParts[0];
            LOG.logInfo(methodName, "Change status for ticket {0} using transition id {1}", pWorkItem.getNumber(), transitionId);
            transitionWorkItem(pWorkItem, transitionId);
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Changes status on a classic project, first trying a transition offered directly from the
     * current status. Only when none leads to the named status does it read the workflow and chain
     * several transitions found by getTransitionOrder.
     */
    private void changeWorkItemStatusForClassicProject(WorkItem pWorkItem, String pStatus, Map<String, String> pWorkItemData) throws ApiException, FlexCheckedException {
        String methodName = "changeWorkItemStatusForClassicProject";
        LOG.logFinestEntering(methodName, pWorkItem, pStatus, pWorkItemData);
        List<String> transitionOrder = new ArrayList<>();
        String transitionId = deriveTransitionIdUsingWorkItemTransitions(pWorkItem, pStatus);
        if (transitionId != null) {
            transitionOrder.add(transitionId);
        }
        else {
            // Upper-cased to match the keys built by getStatusToStatusIdMapping.
            pStatus = pStatus.toUpperCase();
            String workflowName = getJiraWorkflowNameByProjectId(pWorkItemData.get("projectId"), pWorkItemData.get("issueTypeId"));
            Map<String, String> statusToStatusIdMap = getStatusToStatusIdMapping(pWorkItemData.get("projectId"), pWorkItemData.get("issueTypeId"));
            String currentStatusId = pWorkItemData.get("statusId");
            String destinationStatusId = statusToStatusIdMap.get(pStatus);
            // Compares ids, not names; an unknown status yields a null destination id, so this
            // test fails and the next branch reports the status as missing.
            if (currentStatusId.equals(destinationStatusId)) {
                LOG.logInfo("Current status and changeTo status are same {0}, status transition is not needed.", pStatus);
            }
            else if (!statusToStatusIdMap.containsKey(pStatus)) {
                LOG.logInfo(methodName, "Status {0} not found in workflow {1}", pStatus, workflowName);
                // Reports the status and workflow name so the user can see which workflow lacks
                // it.
                throw new FlexDeployAPIException("FDML-33008", pStatus, workflowName);
            }
            else {
                Map<String, List<Pair<String, String>>> transitions = getJiraWorkflowTransitions(workflowName, statusToStatusIdMap);
                transitionOrder = getTransitionOrder(currentStatusId, destinationStatusId, transitions);
            }
        }
        // Posts each transition in order; if one fails, the exception stops the loop and the issue
        // stays in whatever status the earlier posts reached.
        for (String trId : transitionOrder) {
            LOG.logInfo(methodName, "Change of status to {0} requested for ticket {1}, transition id is {2}", pStatus, pWorkItem.getNumber(), trId);
            transitionWorkItem(pWorkItem, trId);
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Next-gen projects get no workflow walk: only a transition offered directly from the current
     * status is used, and its absence is an error.
     */
    private void changeWorkItemStatusForNextGenProject(WorkItem pWorkItem, String pStatus, Map<String, String> pWorkItemData)
            throws ApiException, FlexCheckedException {
        String methodName = "changeWorkItemStatusForNextGenProject";
        LOG.logFinestEntering(methodName, pWorkItem, pStatus, pWorkItemData);
        String transitionId = deriveTransitionIdUsingWorkItemTransitions(pWorkItem, pStatus);
        if (transitionId == null) {
            throw new ApiException("Unable to determine transition for " + pWorkItem.getNumber() + " to " + pStatus);
        }
        LOG.logInfo(methodName, "Change of status to {0} requested for ticket {1}, transition id is {2}",
                pStatus, pWorkItem.getNumber(), transitionId);
        transitionWorkItem(pWorkItem, transitionId);
        LOG.logFinestExiting(methodName);
    }

    /**
     * Scans the transitions offered for the issue and returns the id of one whose target status
     * name matches, ignoring case, or null if none does. The loop does not stop at a match, so
     * when several transitions lead to the same status the last one listed wins.
     */
    private String deriveTransitionIdUsingWorkItemTransitions(WorkItem pWorkItem, String pStatus)
            throws ApiException {
        String methodName = "deriveTransitionIdUsingWorkItemTransitions";
        LOG.logFinestEntering(methodName, pWorkItem, pStatus);
        String transitionId = null;
        JsonArray transitions = getTransitionsForWorkItem(pWorkItem);
        for (int i = 0; i < transitions.size(); i++) {
            JsonObject transition = transitions.getJsonObject(i);
            String id = transition.getString("id");
            String status = transition.getJsonObject("to")
                    .getString("name");
            if (pStatus.equalsIgnoreCase(status)) {
                transitionId = id;
            }
        }
        LOG.logFinestExiting(methodName, transitionId);
        return transitionId;
    }

    /**
     * Reads the transitions currently offered for the issue from the fixed transitions template.
     */
    private JsonArray getTransitionsForWorkItem(WorkItem pWorkItem)
            throws ApiException {
        String methodName = "getTransitionsForWorkItem";
        LOG.logFinestEntering(methodName, pWorkItem);
        String transitionId = null;
        FlexRESTClientResponse response;
        try {
            response = RestService.checkResponse(getWorkItemTransitionsWebResource(pWorkItem.getNumber()).get());
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        JsonArray transitions = jsonObject.getJsonArray("transitions");
        LOG.logFinestExiting(methodName, transitions);
        return transitions;
    }

    /**
     * Entry point for status changes; the status must be a String, and any other type fails the
     * cast with ClassCastException. A numeric transition id is posted without reading the issue. A
     * status name is first compared with the current status ignoring case, and only then is the
     * project style looked up to pick the next-gen or classic path.
     */
    @Override
    public void changeWorkItemStatusTo(WorkItem pWorkItem, Serializable pStatus) throws ApiException {
        String methodName = "changeWorkItemStatusTo";
        LOG.logFinestEntering(methodName, pWorkItem, pStatus);
        String status = (String) pStatus;
        try {
            if (isTransitionIdSpecifiedForStatus(status)) {
                changeWorkItemStatusUsingTransitionId(pWorkItem, status);
            } else {
                Map<String, String> ticketData = getWorkItemData(pWorkItem.getNumber());
                String currentStatus = ticketData.get("statusName");
                if (status.equalsIgnoreCase(currentStatus)) {
                    LOG.logFinest(methodName, "Work Item {0} is already in status {1}", pWorkItem.getNumber(), status);
                } else {
                    boolean nextGenProject = isNextGenProject(ticketData.get("projectId"));
                    if (nextGenProject) {
                        changeWorkItemStatusForNextGenProject(pWorkItem, status, ticketData);
                    } else {
                        changeWorkItemStatusForClassicProject(pWorkItem, status, ticketData);
                    }
                }
            }
        } catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Posts a single transition to the transitions sub-path of the configured issue resource and
     * fails through checkResponse on an error status.
     */
    private void transitionWorkItem(WorkItem pWorkItem, String pTransitionId) throws ApiException, FlexCheckedException {
        String methodName = "transitionWorkItem";
        LOG.logFinestEntering(methodName, pWorkItem, pTransitionId);
        FlexRESTClientResponse response = getWorkItemWebResource(pWorkItem.getNumber()).path("transitions")
                .mediatype(MediaType.APPLICATION_JSON_TYPE)
                .post(buildStatusJson(pTransitionId));
        RestService.checkResponse(response);
        LOG.logFinestExiting(methodName);
    }

    /**
     * Tests the configured URL and credentials against the myself endpoint, which is always
     * requested with API version 2 whatever version is configured.
     */
    @Override
    public void checkConnection() throws ApiException {
        String methodName = "checkConnection";
        LOG.logFineEntering(methodName);
        try {
            LOG.logInfo(methodName, "Checking Jira connection for user {0} with path {1}", getUserName(), getJiraURL()
                    + "/rest/api/2/myself");
            FlexRESTClientResponse clientResponse = getRestService().path("/rest/api/2/myself").get();
            LOG.logInfo(methodName, "Successfully invoked test connection URL {0}", clientResponse);
            int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();
            // The statuses 401, 403 and 404 are turned into specific messages before the general
            // response check, which would otherwise report them generically.
            if (statusCode == 401) {
                throw new ApiException("Invalid credentials.", "");
            }
            if (statusCode == 403) {
                throw new ApiException("Forbidden (403), check API Permissions.", "");
            }
            if (statusCode == 404) {
                throw new ApiException("Invalid URL.", "");
            }
            RestService.checkResponse(clientResponse);
            String responseAsString = clientResponse.getResponseString();
            LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
            // A successful status can still come with an HTML page instead of the API, so a body
            // starting with an HTML marker is rejected as a wrong URL.
            if (responseAsString != null) {
                responseAsString = responseAsString.trim();
                if (responseAsString.startsWith("<!DOCTYPE html>")
                        || responseAsString.startsWith("<html>")) {
                    throw new ApiException("Check URL - Invalid response received.", "");
                }
            }
            // Parsing the body as a JSON object is the last check; a non-JSON body fails here and
            // is wrapped by the generic handler below.
            RestService.readJsonObject(responseAsString);
            LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
        }
        catch (ApiException e) {
            LOG.logInfo(methodName, "ApiException in Test connection", e);
            throw e;
        }
        catch (Exception e) {
            String message = e.getMessage();
            // An unresolvable host name is replaced by a shorter hint to check the URL or server.
            if (message != null && message.contains("java.net.UnknownHostException")) {
                message = "UnknownHostException, Please check URL or server may be down.";
            }
            LOG.logInfo(methodName, "Failed in Test connection", e);
            throw new ApiException("Connection failed. " + message, "");
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Delegates to the shared change log parser; nothing here is specific to Jira.
     */
    @Override
    public Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogMessages, List<String> pTicketPatternList) throws ApiException {
        String methodName = "parseWorkItemNumberFromChangeLogs";
        LOG.logFinestEntering(methodName, pChangeLogMessages, pTicketPatternList);
        Collection<String> ticketNumbers = ChangeLogParser.getParser().parse(pChangeLogMessages, pTicketPatternList);
        LOG.logFinestExiting(methodName, ticketNumbers);
        return ticketNumbers;
    }

    /**
     * Fetches one page of comments, newest first, using the offset as startAt and the limit as
     * maxResults. The renderedBody expansion is needed because document-tree bodies are matched
     * against their rendered HTML to find attachment ids.
     */
    @Override
    public Collection<WorkItemComment> getWorkItemComments(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        Collection<WorkItemComment> wiComments = new ArrayList<>();
        try {
            FlexRESTClientResponse response = RestService.checkResponse(getWorkItemWebResource(pTicket.getNumber())
                    .path("comment")
                    .addQueryParameter("maxResults", pLimit)
                    .addQueryParameter("orderBy", "-created")
                    .addQueryParameter("startAt", pOffset)
                    .addQueryParameter("expand", "renderedBody")
                    .get());
            JsonArray jsonComments = (JsonArray) RestService.readJsonObject(response.getResponseString())
                    .get("comments");
            for (JsonValue jv : jsonComments) {
                JsonObject comment = ((JsonObject) jv);
                WorkItemComment wiComment = new WorkItemComment();
                wiComment.setCreatedOn(formatDate(comment.getString("created")));
                wiComment.setUpdatedOn(formatDate(comment.getString("updated")));
                wiComment.setId(comment.getString("id"));
                Object commentBody = comment.get("body");
                // Version 3 returns the body as a document object, which is rewritten to point at
                // local attachment paths; version 2 returns a plain string that is used as is. A
                // body of any other JSON type leaves the message unset.
                if (commentBody instanceof JsonObject) {
                    wiComment.setMessage(getCommentMessage(new JSONObject(commentBody.toString()), comment.getString("renderedBody"), pTicket.getInternalId()));
                }
                else if (commentBody instanceof JsonString) {
                    wiComment.setMessage(((JsonString) commentBody).getString());
                }
                wiComment.setCreatedBy(getWorkItemUser(comment.getJsonObject("author")));
                wiComment.setUpdatedBy(getWorkItemUser(comment.getJsonObject("updateAuthor")));
                wiComments.add(wiComment);
            }
            return wiComments;
        }
        catch (Exception e) {
            throw new ApiException(e);
        }
    }

    /**
     * Pairs each media node of a document-tree body with the next attachment reference in the
     * rendered HTML, in document order, and writes the attachment id, name, thumbnail URL and
     * local download path into the node's attrs. Returns the modified document as a JSON string.
     */
    private String getCommentMessage(JSONObject pComment, String pRenderedHTML, Long pWorkItemId) {
        // Which pattern applies depends on whether the rendered HTML links to the version 3
        // attachment content path.
        if (pRenderedHTML.contains("/rest/api/3/attachment/content")) {
            Pattern attachmentPattern = Pattern.compile("attachment\\/content\\/[0-9]*");
            // Matches a whole image or link element that contains an attachment content path; its
            // matches are consumed one per media node.
            Pattern elementPattern = Pattern.compile("(\\<img.*(attachment\\/content\\/[0-9]*).*\\/>)|(\\<a.*(attachment\\/content\\/[0-9]*).*<\\/a>)");
            Pattern attachmentNamePattern = Pattern.compile("data-attachment-name=\\\\\"[a-zA-Z0-9_\\-.]*\\\\\"");
            Matcher elementMatcher = elementPattern.matcher(pRenderedHTML);
            JSONArray contentList = pComment.getJSONArray("content");
            for (Object jv : contentList) {
                JSONObject contentItem = (JSONObject) jv;
                String type = contentItem.getString("type");
                // Media containers are found by a type containing "media"; only their child nodes
                // of type "media" are rewritten.
                if (type.contains("media")) {
                    JSONArray mediaContent = contentItem.getJSONArray("content");
                    for (Object jv2 : mediaContent) {
                        JSONObject mediaContentItem = (JSONObject)jv2;
                        String mediaType = mediaContentItem.getString("type");
                        if ("media".equals(mediaType)) {
                            elementMatcher.find();
                            String element = elementMatcher.group(0);
                            Matcher attachmentIdMatcher = attachmentPattern.matcher(element);
                            attachmentIdMatcher.find();
                            String attachmentId = attachmentIdMatcher.group(0).replace("attachment/content/", "");
                            String attachmentName = null;
                            // A link element carries the file name in its data-attachment-name
                            // attribute; an image element has none, so its name is built from the
                            // id plus ".png".
                            if (element.startsWith("<a")) {
                                Matcher attachmentNameMatcher = attachmentNamePattern.matcher(element);
                                attachmentNameMatcher.find();
                                String[] match = attachmentNameMatcher.group(0).split("\\\"");
                                 attachmentName = match[1];
                            } else if (element.startsWith("<img")) {
                                attachmentName = attachmentId + ".png";
                            }
                            mediaContentItem.getJSONObject("attrs").put("id", attachmentId);
                            mediaContentItem.getJSONObject("attrs").put("name", attachmentName);
                            mediaContentItem.getJSONObject("attrs").put("thumbnail", getThumbnailUrl(attachmentId));
                            // The download path is local and keyed by the work item's internal id,
                            // so the file is fetched through getWorkItemAttachmentContent instead
                            // of directly from Jira.
                            mediaContentItem.getJSONObject("attrs").put("download", String.format("/flexdeploy/rest/v2/workitem/%s/attachments/%s", pWorkItemId, attachmentId));
                        }
                    }
                }
            }
        } else {
            // Pattern for secure/attachment/<id>/<name> references in the rendered HTML, used when
            // the version 3 content path is absent.
            Pattern attachmentPattern = Pattern.compile("secure\\/attachment\\/[0-9]*\\/[A-Za-z0-9_.-]*");
            Matcher attachmentMatcher = attachmentPattern.matcher(pRenderedHTML);
            JSONArray contentList = pComment.getJSONArray("content");
            for (Object jv : contentList) {
                JSONObject contentItem = (JSONObject) jv;
                String type = contentItem.getString("type");
                if (type.contains("media")) {
                    JSONArray mediaContent = contentItem.getJSONArray("content");
                    for (Object jv2 : mediaContent) {
                        JSONObject mediaContentItem = (JSONObject)jv2;
                        String mediaType = mediaContentItem.getString("type");
                        if ("media".equals(mediaType)) {
                            attachmentMatcher.find();
                            if (attachmentMatcher.groupCount() == 0) {
                                continue;
                            }
                            String[] attachmentParts = attachmentMatcher.group(0).replace("secure/attachment/", "").split("/");
                            String attachmentId = attachmentParts[0];
                            String attachmentName = attachmentParts[1];
                            mediaContentItem.getJSONObject("attrs").put("id", attachmentId);
                            mediaContentItem.getJSONObject("attrs").put("name", attachmentName);
                            mediaContentItem.getJSONObject("attrs").put("thumbnail", getThumbnailUrl(attachmentId));
                            mediaContentItem.getJSONObject("attrs").put("download", String.format("/flexdeploy/rest/v2/workitem/%s/attachments/%s", pWorkItemId, attachmentId));
                        }
                    }
                }
            }
        }
        return pComment.toString();
    }

    /**
     * Absolute thumbnail URL on the Jira server using the detected API version, unlike the
     * download path, which is local.
     */
    private String getThumbnailUrl(Serializable attachmentId) {
        return String.format("%s/rest/api/%s/attachment/thumbnail/%s", getJiraURL(),
                getJiraApiVersion(), attachmentId);
    }

    /**
     * Parses Jira timestamps with a numeric offset, such as a trailing +0000. A fresh formatter is
     * created per call, since SimpleDateFormat keeps parse state and must not be shared between
     * threads.
     */
    private Date formatDate(String pDateString) {
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
            return formatter.parse(pDateString);
        }
        catch (ParseException e) {
            // An unparseable timestamp becomes the current time instead of failing the whole
            // comment or history read.
            return new Date();
        }
    }

    /**
     * Maps a Jira user object, returning an empty user for null and leaving any missing field
     * null; displayName goes into username.
     */
    private WorkItemUser getWorkItemUser(JsonObject pJson) {
        if (pJson == null) {
            return new WorkItemUser();
        }
        WorkItemUser user = new WorkItemUser();
        user.setId(pJson.getString("accountId", null));
        user.setEmail(pJson.getString("emailAddress", null));
        user.setUsername(pJson.getString("displayName", null));
        return user;
    }

    /**
     * Fetches the whole changelog in one request and pages it locally, returning updates from
     * offset up to offset plus limit. With 5 histories, offset 3 and limit 10, only indexes 3 and
     * 4 are returned; an offset past the end returns an empty list.
     */
    @Override
    public Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        Collection<WorkItemUpdate> wiHistory = new ArrayList<>();
        try {
            FlexRESTClientResponse response = RestService.checkResponse(getWorkItemWebResource(pTicket.getNumber())
                    .addQueryParameter("expand", "changelog")
                    .addQueryParameter("fields", "changelog")
                    .get());
            JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
            JsonArray values = jsonObject.getJsonObject("changelog")
                    .getJsonArray("histories");
            for (int i = pOffset; i < Math.min(values.size(), pOffset + pLimit); i++) {
                JsonObject jsonUpdate = values.getJsonObject(i);
                String id = jsonUpdate.getString("id");
                WorkItemUpdate update = new WorkItemUpdate();
                WorkItemUser actionBy = getWorkItemUser(jsonUpdate.getJsonObject("author"));
                Date actionOn = formatDate(jsonUpdate.getString("created"));
                update.setId(id);
                update.setUpdatedBy(actionBy);
                update.setUpdatedOn(actionOn);
                JsonArray jsonUpdateItems = jsonUpdate.getJsonArray("items");
                List<WorkItemUpdate.FieldUpdate> items = new ArrayList<>();
                // Each history entry can change several fields; their display values, fromString
                // and toString, are copied, not the raw ids.
                for (JsonValue jvi : jsonUpdateItems) {
                    WorkItemUpdate.FieldUpdate wiUpdateItem = new WorkItemUpdate.FieldUpdate();
                    JsonObject updateItemJson = (JsonObject) jvi;
                    wiUpdateItem.setNewValue(updateItemJson.getString("toString", null));
                    wiUpdateItem.setOldValue(updateItemJson.getString("fromString", null));
                    wiUpdateItem.setField(updateItemJson.getString("field"));
                    items.add(wiUpdateItem);
                }
                update.setUpdates(items);
                wiHistory.add(update);
            }
            return wiHistory;
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Lists the issue's attachments from the attachment field, with local download paths keyed by
     * the internal id.
     */
    @Override
    public Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pTicket) throws ApiException {
        Collection<WorkItemAttachment> wiAttachments = new ArrayList<>();
        try {
            FlexRESTClientResponse response = RestService.checkResponse(getWorkItemWebResource(pTicket.getNumber())
                    .addQueryParameter("fields", "attachment")
                    .get());
            JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
            JsonArray attachments = jsonObject.getJsonObject("fields")
                    .getJsonArray("attachment");
            // Unlike formatDate, a creation time that fails to parse here aborts the whole call
            // with ApiException.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
            for (JsonValue jv : attachments) {
                JsonObject attachment = (JsonObject) jv;
                WorkItemAttachment wiAttachment = new WorkItemAttachment();
                wiAttachment.setCreatedBy(getWorkItemUser(attachment.getJsonObject("author")));
                wiAttachment.setCreatedOn(formatter.parse(attachment.getString("created")));
                wiAttachment.setId(attachment.getString("id"));
                wiAttachment.setName(attachment.getString("filename"));
                wiAttachment.setMimeType(attachment.getString("mimeType"));
                wiAttachment.setDownloadUrl(String.format("/flexdeploy/rest/v2/workitem/%s/attachments/%s", pTicket.getInternalId(), attachment.getString("id")));
                // Uses the thumbnail link from Jira when present, otherwise builds one from the
                // attachment id.
                wiAttachment.setThumbnailUrl(attachment.getString("thumbnail", getThumbnailUrl(attachment.getString("id"))));
                wiAttachment.setSize((long) attachment.getInt("size"));
                wiAttachments.add(wiAttachment);
            }
            return wiAttachments;
        }
        catch (FlexCheckedException | ParseException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Reads one issue with its detail fields, expanding renderedFields so a document-tree
     * description can have its attachment references rewritten.
     */
    @Override
    public WorkItemDetails getWorkItem(WorkItem pTicket) throws ApiException {
        WorkItemDetails wi = new WorkItemDetails();
        try {
            FlexRESTClientResponse response = RestService.checkResponse(getWorkItemWebResource(pTicket.getNumber())
                    .addQueryParameter("fields", FlexCommonUtils.toString(WORK_ITEM_FIELDS, ",", false))
                    .addQueryParameter("expand", "renderedFields")
                    .get()
            );
            JsonObject jsonResponse = RestService.readJsonObject(response.getResponseString());
            wi = getWorkItemFromJson(jsonResponse, pTicket.getInternalId());
            return wi;
        } catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Maps issue JSON to WorkItemDetails; the internal id is only used for download paths inside a
     * document-tree description.
     */
    private WorkItemDetails getWorkItemFromJson(JsonObject pJson, Long pInternalId) {
        WorkItemDetails wi = new WorkItemDetails();
        JsonObject fields = pJson.getJsonObject("fields");
        wi.setKey(pJson.getString("key"));
        wi.setId(pJson.getString("id"));
        JsonArray jsonLabels = fields.getJsonArray("labels");
        List<String> labels = new ArrayList<>();
        // Each label's JSON text includes its quotes, so they are stripped: "\"backend\"" becomes
        // backend.
        jsonLabels.forEach(jl -> labels.add(jl.toString().replace("\"", "")));
        wi.setLabels(labels);
        wi.setTitle(fields.getString("summary", null));
        // An unassigned issue has a JSON null assignee and leaves the assignee unset.
        if (!fields.isNull("assignee")) {
            wi.setAssignee(getWorkItemUser(fields.getJsonObject("assignee")));
        }
        // An absent description key, as in search results, gives null. A string means version 2
        // text and an object means a version 3 document tree. A JSON null description matches
        // neither type and leaves the description unset.
        Object desc = fields.get("description");
        if (desc == null) {
            wi.setDescription(null);
        }
        else if (desc instanceof JsonString) {
            wi.setDescription(fields.getString("description", null));
        }
        else if (desc instanceof JsonObject) {
            JsonObject renderedFields = pJson.getJsonObject("renderedFields");
            wi.setDescription(getCommentMessage(new JSONObject(desc.toString()),renderedFields.getString("description"), pInternalId));
        }
        wi.setStatus(fields.getJsonObject("status").getString("name"));
        return wi;
    }

    /**
     * Streams raw attachment content from Jira; the caller owns the returned stream and must close
     * it.
     */
    @Override
    public InputStream getWorkItemAttachmentContent(WorkItem pTicket, Serializable pAttachmentId)
            throws ApiException {
        try {
            FlexRESTClient rc = getAttachmentResource(pAttachmentId);
            FlexRESTClientResponse response = rc.get();
            InputStream stream = (InputStream) response.getResponseObject(InputStream.class);
            return stream;
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Fetches several issues in one search request built from their numbers, so the result follows
     * Jira's order, not the input order, and numbers that match no issue are simply absent.
     */
    @Override
    public List<WorkItemDetails> getWorkItems(List<WorkItem> pList) throws ApiException {
        List<WorkItemDetails> wiDetails = new ArrayList<>();
        List<String> issueNumbers = pList.stream()
                .map(wi -> wi.getNumber())
                .collect(Collectors.toList());
        try {
            FlexRESTClient rc = getSearchResource();
            JSONObject json = new JSONObject();
            // The numbers are joined by FlexCommonUtils.toString into an IN clause, e.g. issueKey
            // IN (ABC-1, ABC-2).
            String jql = String.format("issueKey IN (%s)", FlexCommonUtils.toString(issueNumbers));
            json.put("fields", WORK_ITEM_FIELDS_MULTIPLE);
            json.put("jql", jql);
            json.put("validateQuery", "false");
            FlexRESTClientResponse response = RestService.checkResponse(rc.post(json.toString()));
            JsonObject jsonResponse = RestService.readJsonObject(response.getResponseString());
            JsonArray issues = jsonResponse.getJsonArray("issues");
            // A response without an issues array yields an empty list instead of an error.
            if (issues != null) {
                for (JsonValue jv: issues) {
                    // Description is not among the search fields, so no attachment rewriting
                    // happens and the null internal id is never used.
                    wiDetails.add(getWorkItemFromJson((JsonObject) jv, null));
                }
            }
            return wiDetails;
        }
        catch (FlexCheckedException e) {
            throw new ApiException(e);
        }
    }

    /**
     * Lists the transitions offered from the current status as selectable statuses, using each
     * transition's own name for both value and label, not its target status name. Transitions
     * without a name are skipped.
     */
    @Override
    public List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pWorkItem) throws ApiException {
        String methodName = "getAvailableWorkItemStatuses";
        LOG.logFinestEntering(methodName, pWorkItem);
        List<WorkItemStatus> statuses = new ArrayList<>();
        JsonArray transitions = getTransitionsForWorkItem(pWorkItem);
        for (JsonValue jv: transitions) {
            JsonObject transition = (JsonObject) jv;
            String statusName = transition.getString("name", null);
            if (statusName != null) {
                statuses.add(new WorkItemStatus(statusName, statusName));
            }
        }
        return statuses;
    }
}
