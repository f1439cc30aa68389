/*
 * Connects the issue tracking abstraction to the Azure DevOps work item REST service. Each public
 * operation turns a WorkItem into URLs via AzureBoardsWorkItemKey, sends one or more requests
 * through a newly built FlexRESTClient, and maps the JSON replies into WorkItemDetails, comments,
 * updates, attachments or statuses. The instance URL, API version and personal access token are
 * read from the inherited properties map on every call, so no connection state is kept between
 * calls. Most request failures are funnelled through handleException, which always throws an
 * ApiException; getWorkItems instead logs and skips a failing project batch. Finding the statuses
 * a work item may take needs a chain of four requests run in order.
 */
package jaltenix.fd.model.integration.its.impl.azure;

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
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRestException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.InputStream;
import java.io.Serializable;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonValue;
import javax.net.ssl.SSLContext;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

public class AzureBoardsIssueTrackingSystem extends IssueTrackingSystem {
    private static final String CLZ_NAM = AzureBoardsIssueTrackingSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Keys into the inherited properties map. The getters below cast their values to String, so
     * each value must be stored as a String or be absent, which gives null.
     */
    private static final String FDAZUREBOARDS_INSTANCE_URL = "FDAZUREBOARDS_INSTANCE_URL";
    private static final String FDAZUREBOARDS_API_VERSION = "FDAZUREBOARDS_API_VERSION";
    private static final String FDAZUREBOARDS_PERSONAL_ACCESS_TOKEN = "FDAZUREBOARDS_PERSONAL_ACCESS_TOKEN";

    /**
     * Path pieces appended to the instance URL. getWorkItemURL swaps
     * WORKITEMS_REST_API_PATH_SEGMENT for WORKITEMS_PATH_SEGMENT to turn an API URL into the
     * browser edit page.
     */
    private static final String PROJECTS_PATH_SEGMENT = "/_apis/projects/";
    private static final String PROPERTIES_PATH_SEGMENT = "/properties";
    private static final String WORKITEMS_PATH_SEGMENT = "/_workitems/edit/";
    private static final String WORKITEMS_REST_API_PATH_SEGMENT = "/_apis/wit/workitems/";
    private static final String PROCESSDEFINIIONS_PATH_SEGMENT = "/_apis/work/processdefinitions/";
    private static final String WORKITEMTYPES_PATH_SEGMENT = "/workitemtypes";

    /**
     * Field reference names inside the fields object of a work item reply. They also serve as the
     * requested field lists and, for the state, as the JSON Patch path.
     */
    private static final String FIELDS_KEY = "fields";
    private static final String TITLE_KEY = "System.Title";
    private static final String STATE_KEY = "System.State";
    private static final String WORKITEM_TYPE_KEY = "System.WorkItemType";
    private static final String DESCRIPTION_KEY = "System.Description";
    private static final String ASSIGNED_TO_KEY = "System.AssignedTo";
    private static final String PROJECT_KEY = "System.TeamProject";
    private static final String LABELS_KEY = "System.Tags";
    private static final String PROCESS_TEMPLATE_TYPE = "System.ProcessTemplateType";

    /**
     * Comma-joined field lists sent as the fields query parameter or in the batch body, so the
     * service returns only these fields. QUERY_FIELDS_STRING serves the lightweight lookups;
     * DETAIL_QUERY_FIELDS_STRING adds assignee and tags for full details.
     */
    private static final String QUERY_FIELDS_STRING = String.format("%s,%s,%s,%s,%s", STATE_KEY, WORKITEM_TYPE_KEY, DESCRIPTION_KEY, TITLE_KEY, PROJECT_KEY);
    private static final String DETAIL_QUERY_FIELDS_STRING = String.format("%s,%s,%s,%s,%s,%s", TITLE_KEY, ASSIGNED_TO_KEY, STATE_KEY, DESCRIPTION_KEY, LABELS_KEY, PROJECT_KEY);

    /**
     * Bookkeeping fields that change on every revision. getWorkItemHistory drops them so that an
     * update lists only the fields a user actually changed.
     */
    private static final List<String> IGNORED_FIELD_UPDATES = Arrays.asList("System.Rev", "System.AuthorizedDate", "System.RevisedDate",
                                                                            "System.ChangedDate", "System.Watermark");

    /**
     * Each getter reads the properties map at call time, so a changed configuration takes effect
     * on the next request without rebuilding this object.
     */
    private String getPersonalAccessToken() {
        return (String)getProperties().get(FDAZUREBOARDS_PERSONAL_ACCESS_TOKEN);
    }

    private String getApiVersion() {
        return (String)getProperties().get(FDAZUREBOARDS_API_VERSION);
    }

    private String getAzureDevOpsInstanceURL() {
        return (String)getProperties().get(FDAZUREBOARDS_INSTANCE_URL);
    }

    /**
     * Builds a new client for every request, authenticated with HTTP Basic using an empty user
     * name and the personal access token as password, so the encoded text is a colon followed by
     * the token. The api-version query parameter is added here, so every request built from this
     * client carries it alongside any parameters added later.
     */
    private FlexRESTClient getRestService() throws ApiException {
        // Adds a custom SSL context to be able to explicity require TLSv1.2 support
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key and trust managers make the context fall back to the JVM defaults; only the
            // protocol version is pinned.
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            throw new ApiException(e);
        } catch (KeyManagementException e) {
            throw new ApiException(e);
        }

        FlexRESTClient restClient = new FlexRESTClient()
                .addHeader("Authorization", "Basic " + new String(Base64.encodeBase64((":" + getPersonalAccessToken()).getBytes())))
                .addQueryParameter("api-version", getApiVersion());

        // Turns on response validation in the client and attaches the TLS context before the
        // caller adds its URL, parameters and HTTP method.
        return restClient.setValidateResponse(true).sslContext(sslContext);
    }

    /**
     * Fetches one work item with only the given fields. It is shared by populateWorkItem,
     * getWorkItemStatus, getWorkItem and getAvailableWorkItemStatuses. It catches nothing itself,
     * so those callers wrap it and route failures to handleException.
     */
    private JsonObject getWorkItemDetails(WorkItem pTicket, String pQueryFields) throws ApiException, FlexCheckedException {
        String methodName = "getWorkItemDetails";
        LOG.logFinestEntering(methodName, new Object[] {pTicket});

        FlexRESTClientResponse response = getRestService()
                .url(getWorkItemAPIURL(pTicket))
                .addQueryParameter("fields", pQueryFields)
                .get();
        RestService.checkResponse(response);
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        LOG.logFinestExiting(methodName, jsonObject);
        return jsonObject;
    }

    @Override
    public void populateWorkItem(WorkItem pTicket) throws ApiException {
        String methodName = "populateWorkItem";
        LOG.logInfoEntering(methodName, new Object[]  { pTicket });

        JsonObject fieldsJson = null;
        try {
            // Any failure here leaves through handleException, which always throws, so the code
            // below runs only after a successful request.
            fieldsJson = getWorkItemDetails(pTicket, QUERY_FIELDS_STRING).getJsonObject(FIELDS_KEY);
        } catch (Exception e) {
            handleException(e);
        }

        // The fields object can be absent from the reply; in that case the work item is left
        // unchanged.
        if(fieldsJson != null) {
            pTicket.setType(fieldsJson.getString(WORKITEM_TYPE_KEY, null));

            if(fieldsJson.containsKey(TITLE_KEY)) {
                // The Azure title, not the description field, becomes the work item's description.
                pTicket.setDescription(fieldsJson.getString(TITLE_KEY));
            }

            if(fieldsJson.containsKey(PROJECT_KEY)
                    && pTicket instanceof ITSWorkItemImpl) {
                String projectName = fieldsJson.getString(PROJECT_KEY);

                if(FlexCommonUtils.isNotEmpty(projectName)) {

                    AzureBoardsWorkItemKey wiKey = new AzureBoardsWorkItemKey().parse(pTicket);

                    String currentWorkItemNumber = pTicket.getNumber();
                    // Example: project name 'Web' and work item id 42 give 'Web-42'. The number is
                    // rewritten only when it differs from this text.
                    String adjustedWorkItemNumber = projectName+"-"+wiKey.getWorkItemId();

                    if(!adjustedWorkItemNumber.equals(currentWorkItemNumber)) {
                        LOG.logInfo(methodName, "Adjusted work item number to {0}", new Object[]{adjustedWorkItemNumber});
                        ((ITSWorkItemImpl)pTicket).setWorkItemNumber(adjustedWorkItemNumber);
                    }
                }
            }
        }

        LOG.logInfoExiting(methodName, pTicket);
    }

    /**
     * Builds the project-scoped API root. For example, project 'Web' gives '<instance>/Web/_apis'.
     * It is used for attachment downloads and batch requests.
     */
    private String getAPIBase(WorkItem pTicket) throws ApiException {
        AzureBoardsWorkItemKey wiKey = new AzureBoardsWorkItemKey().parse(pTicket);

        String apiPath = wiKey.getProjectName() + "/_apis";

        // cleanup string
        if (!apiPath.startsWith("/")) {
            apiPath = "/" + apiPath;
        }

        apiPath = getAzureDevOpsInstanceURL() + apiPath;
        return apiPath;
    }

    /**
     * Builds the REST URL of one work item. For example, project 'Web' and id 42 give
     * '<instance>/Web/_apis/wit/workitems/42'. Comments and updates are reached by appending a
     * sub-path to this URL.
     */
    private String getWorkItemAPIURL(WorkItem pTicket) throws ApiException {
        AzureBoardsWorkItemKey wiKey = new AzureBoardsWorkItemKey().parse(pTicket);

        String ticketPath = wiKey.getProjectName() + WORKITEMS_REST_API_PATH_SEGMENT + wiKey.getWorkItemId();

        // cleanup string
        if(!ticketPath.startsWith("/")) {
            ticketPath = "/" + ticketPath;
        }

        ticketPath = getAzureDevOpsInstanceURL() + ticketPath;
        return ticketPath;
    }

    @Override
    public String getWorkItemURL(WorkItem pTicket) throws ApiException {
        String methodName = "getWorkItemURL";
        LOG.logFinestEntering(methodName, new Object[]  { pTicket });

        // Swaps the REST segment for the edit segment, so '<instance>/Web/_apis/wit/workitems/42'
        // becomes '<instance>/Web/_workitems/edit/42'.
        String ticketPath = getWorkItemAPIURL(pTicket).replace(WORKITEMS_REST_API_PATH_SEGMENT, WORKITEMS_PATH_SEGMENT);

        LOG.logFinestExiting(methodName, ticketPath);
        return ticketPath;
    }

    @Override
    public void addCommentToWorkItem(WorkItem pTicket, String pComment) throws ApiException {
        String methodName = "addCommentToWorkItem";
        LOG.logFinestEntering(methodName , new Object[]  { pTicket , pComment  });

        // The body is a single JSON object with a text member; the JSON builder escapes quotes and
        // control characters in the comment.
        String commentJsonString = Json.createObjectBuilder()
                .add("text", pComment)
                .build()
                .toString();

        FlexRESTClientResponse response = null;
        try {
            response = getRestService()
                    .url(getWorkItemAPIURL(pTicket)+"/comments")
                    .mediatype(MediaType.APPLICATION_JSON_TYPE)
                    .post(commentJsonString);
        } catch (Exception e) {
            handleException(e);
        }
        // response is never null here, because handleException always throws when the request
        // fails.
        RestService.checkResponse(response);
        LOG.logFinestExiting(methodName);
    }

    @Override
    public void changeWorkItemStatusTo(WorkItem pTicket, Serializable pStatus) throws ApiException {
        String methodName = "changeWorkItemStatusTo";
        LOG.logFinestEntering(methodName, new Object[] {pTicket, pStatus});
        // Sends a JSON Patch array with one 'add' operation on /fields/System.State; 'add' on an
        // existing member replaces its value. pStatus must be a String, and the cast runs before
        // the try block, so another type surfaces as a ClassCastException rather than an
        // ApiException.
        String changeStatusJsonString = Json.createArrayBuilder()
                .add(Json.createObjectBuilder()
                        .add("op", "add")
                        .add("path", "/fields/"+STATE_KEY)
                        .add("value", (String)pStatus))
                .build()
                .toString();

        FlexRESTClientResponse response = null;
        try {
            response = getRestService()
                    .url(getWorkItemAPIURL(pTicket))
                    .patch(Entity.entity(changeStatusJsonString, "application/json-patch+json"));
        } catch (Exception e) {
            handleException(e);
        }
        RestService.checkResponse(response);

        LOG.logFinestExiting(methodName);
    }

    @Override
    public String getWorkItemStatus(WorkItem pTicket) throws ApiException {
        String methodName = "getWorkItemStatus";
        LOG.logFinestEntering(methodName, new Object[] { pTicket.getNumber() });
        JsonObject fieldsJson = null;
        try {
            fieldsJson = getWorkItemDetails(pTicket, QUERY_FIELDS_STRING).getJsonObject(FIELDS_KEY);
        } catch (Exception e) {
            handleException(e);
        }

        String statusName = fieldsJson.getString(STATE_KEY, null);
        LOG.logFinestExiting(methodName, statusName);
        return statusName;
    }

    @Override
    public void checkConnection() throws ApiException {
        String methodName = "checkConnection";
        LOG.logFineEntering(methodName);
        try {
            LOG.logInfo(methodName, "Checking Azure DevOps connection with path {0}", new Object[]{getAzureDevOpsInstanceURL()+PROJECTS_PATH_SEGMENT});
            FlexRESTClientResponse clientResponse = getRestService()
                    .url(getAzureDevOpsInstanceURL()+PROJECTS_PATH_SEGMENT)
                    .get();
            LOG.logInfo(methodName, "Successfully invoked test connection URL {0}", new Object[] {clientResponse});

            // Report an unauthorized response as invalid credentials
            int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();
            // 401 is checked before checkResponse, so a bad token gives the short 'Invalid
            // credentials.' message instead of a generic status error.
            if(statusCode == 401) {
                throw new ApiException("Invalid credentials.", "");
            }

            RestService.checkResponse(clientResponse);

            // Test parsing the response just so we get a good error if it can't be parsed
            LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
            // The parsed result is discarded; only a parse failure matters here.
            RestService.readJsonObject(clientResponse.getResponseString());
            LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
        }  catch (ApiException e) {
            LOG.logSevere(methodName, "ApiException in Test connection", e);
            throw e;
        } catch (FlexRestException e) {
            LOG.logSevere(methodName, "FlexRestException in Test connection", e);
            throw new ApiException(String.format("%s - %s", e.getHttpResponse().getStatusCode(), e.getHttpResponse().getReasonPhrase()), "");
        } catch(Exception e) {
            LOG.logSevere(methodName, "Failed in Test connection", e);
            throw new ApiException("Connection failed. " + e.getMessage(), "");
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Every branch throws, so callers can treat code after their catch block as reached only on
     * success. An ApiException passes through unchanged. A 401 from FlexRestException becomes
     * 'Invalid credentials.', and other HTTP failures become 'API call failed with <code> -
     * <reason>'. Anything else is wrapped with its own message.
     */
    private void handleException(Exception exception) throws ApiException {
        if(exception instanceof ApiException) {
            throw ((ApiException)exception);
        } else if(exception instanceof FlexRestException) {
            FlexRestException e = (FlexRestException)exception;
            if(e.getHttpResponse().getStatusCode() == 401) {
                throw new ApiException("Invalid credentials.", e);
            } else {
                throw new ApiException(String.format("API call failed with %s - %s", e.getHttpResponse().getStatusCode(), e.getHttpResponse().getReasonPhrase()), e);
            }
        } else {
            throw new ApiException(exception.getMessage(), exception);
        }
    }

    @Override
    public Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogMessages,
                                                                List<String> pTicketPatternList) throws ApiException {
        String methodName = "parseWorkItemNumberFromChangeLogs";
        LOG.logFinestEntering(methodName, new Object[] {pChangeLogMessages, pTicketPatternList});
            // Pattern matching is shared with other trackers through ChangeLogParser; no request
            // is sent to Azure here.
            Collection<String> parsedTicketNumbers = ChangeLogParser.getParser().parse(pChangeLogMessages, pTicketPatternList);
        LOG.logFinestExiting(methodName, parsedTicketNumbers);
        return parsedTicketNumbers;
    }

    @Override
    public Collection<WorkItemComment> getWorkItemComments(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        String methodName = "getWorkItemComments";
        LOG.logFinestEntering(methodName, new Object[] {pTicket, pOffset, pLimit});
        Collection<WorkItemComment> wiComments = new ArrayList<WorkItemComment>();

        JsonObject jsonResponse = null;
        try {
            FlexRESTClientResponse response = getRestService()
                    .url(getWorkItemAPIURL(pTicket)+"/comments")
                    .addQueryParameter("$top", pLimit)
                    .addQueryParameter("$skip", pOffset)
                    .addQueryParameter("order", "desc")
                    .get();
            RestService.checkResponse(response);
            jsonResponse = RestService.readJsonObject(response.getResponseString());
        } catch (Exception e) {
            handleException(e);
        }

        JsonArray jsonComments = jsonResponse.getJsonArray("comments");
        for(JsonValue jv : jsonComments) {
            JsonObject comment = (JsonObject)jv;
            WorkItemComment wiComment = new WorkItemComment();
            // Dates that don't match the parse pattern come back as the current time; see
            // formatDate.
            wiComment.setCreatedOn(formatDate(comment.getString("createdDate")));
            wiComment.setUpdatedOn(formatDate(comment.getString("modifiedDate")));
            wiComment.setId(comment.getInt("id"));
            wiComment.setMessage(comment.getString("text"));
            // A missing createdBy or modifiedBy object yields an empty WorkItemUser rather than
            // null.
            wiComment.setCreatedBy(getWorkItemUser(comment.getJsonObject("createdBy")));
            wiComment.setUpdatedBy(getWorkItemUser(comment.getJsonObject("modifiedBy")));

            wiComments.add(wiComment);
        }
        return wiComments;
    }

    @Override
    public Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
        String methodName = "getWorkItemHistory";
        LOG.logFinestEntering(methodName, new Object[] {pTicket, pOffset, pLimit});
        Collection<WorkItemUpdate> wiHistory = new ArrayList<WorkItemUpdate>();

        JsonObject jsonResponse = null;
        try {
            FlexRESTClientResponse response = getRestService()
                    .url(getWorkItemAPIURL(pTicket)+"/updates")
                    .addQueryParameter("$top", 200)
                    .addQueryParameter("$skip", 0)
                    .get();
            RestService.checkResponse(response);
            jsonResponse = RestService.readJsonObject(response.getResponseString());
        } catch (Exception e) {
            handleException(e);
        }

        JsonArray values = jsonResponse.getJsonArray("value");

        // Example: with 30 updates, offset 20 and limit 25 give indexes 20 to 29. An offset of 30
        // or more gives an empty list.
        for(int i = pOffset; i < Math.min(values.size(), pOffset + pLimit); i++) {
            JsonObject jsonUpdate = values.getJsonObject(i);
            WorkItemUpdate wiUpdate = new WorkItemUpdate();

            wiUpdate.setId(jsonUpdate.getInt("id"));
            wiUpdate.setUpdatedBy(getWorkItemUser(jsonUpdate.getJsonObject("revisedBy")));
            wiUpdate.setUpdatedOn(formatDate(jsonUpdate.getString("revisedDate")));

            JsonObject updateFields = jsonUpdate.getJsonObject("fields");

            List<WorkItemUpdate.FieldUpdate> items = new ArrayList<WorkItemUpdate.FieldUpdate>();

            if(updateFields != null) {
                for (Map.Entry<String, JsonValue> e : updateFields.entrySet()) {
                    if(IGNORED_FIELD_UPDATES.contains(e.getKey())) {
                        continue;
                    }
                    WorkItemUpdate.FieldUpdate fieldUpdate = new WorkItemUpdate.FieldUpdate();
                    // Keeps only the part after the last dot, so 'System.State' becomes 'State'. A
                    // name without a dot stays whole because lastIndexOf returns -1 and the
                    // substring starts at 0.
                    String key = e.getKey().substring(e.getKey().lastIndexOf(".") + 1);
                    fieldUpdate.setField(key);

                    // Each field change is an object holding oldValue, newValue or both; a missing
                    // side becomes null.
                    JsonObject value = (JsonObject) e.getValue();
                    JsonValue oldValue = (JsonValue) value.getOrDefault("oldValue", null);
                    JsonValue newValue = (JsonValue) value.getOrDefault("newValue", null);

                    // toString gives JSON text, so every quote character is stripped. The JSON
                    // string "Active" becomes Active, while numbers keep their form and objects
                    // lose all their quotes.
                    fieldUpdate.setNewValue(newValue != null ? newValue.toString().replace("\"","") : null);
                    fieldUpdate.setOldValue(oldValue != null ? oldValue.toString().replace("\"","") : null);

                    items.add(fieldUpdate);
                }
            }
            wiUpdate.setUpdates(items);
            wiHistory.add(wiUpdate);
        }
        LOG.logFinestExiting(methodName);
        return wiHistory;
    }

    @Override
    public Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pTicket) throws ApiException {
        String methodName = "getWorkItemAttachments";
        LOG.logFinestEntering(methodName, new Object[]  { pTicket.getNumber() });
        Collection<WorkItemAttachment> wiAttachments = new ArrayList<WorkItemAttachment>();

        try {
            FlexRESTClientResponse response = getRestService()
                    .url(getWorkItemAPIURL(pTicket))
                    .addQueryParameter("$expand", "Relations")
                    .get();
            JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
            JsonArray jsonAttachments = jsonObject.getJsonArray("relations");
            if(jsonAttachments != null) {
                for(JsonValue jv : jsonAttachments) {
                    JsonObject jsonAttachment = (JsonObject)jv;
                    WorkItemAttachment attachment = new WorkItemAttachment();
                    // The attachment id is the last path segment of the relation URL, so
                    // '.../attachments/abc' gives 'abc'. getWorkItemAttachmentContent later uses
                    // this id to fetch the content.
                    String id = jsonAttachment.getString("url").substring(jsonAttachment.getString("url").lastIndexOf("/")+1);
                    attachment.setId(id);
                    JsonObject jsonAttachmentAttrs = jsonAttachment.getJsonObject("attributes");

                    if(jsonAttachmentAttrs != null) {
                        attachment.setName(jsonAttachmentAttrs.getString("name", null));
                        if(jsonAttachmentAttrs.containsKey("resourceCreatedDate")) {
                            attachment.setCreatedOn(formatDate(jsonAttachmentAttrs.getString("resourceCreatedDate")));
                        }
                        if (jsonAttachmentAttrs.containsKey("resourceSize")) {
                            // The size is read as an int and widened to long, so a reported size
                            // must fit in an int.
                            attachment.setSize((long) jsonAttachmentAttrs.getInt("resourceSize"));
                        }
                    }

                    // The download goes through this application's own REST route, keyed by the
                    // internal work item id and the attachment id, rather than the Azure URL.
                    attachment.setDownloadUrl(
                            String.format("/flexdeploy/rest/v2/workitem/%s/attachments/%s", pTicket.getInternalId(), id));

                    wiAttachments.add(attachment);
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, wiAttachments);
        return wiAttachments;
    }

    @Override
    public WorkItemDetails getWorkItem(WorkItem pTicket) throws ApiException {
        String methodName = "getWorkItem";
        LOG.logFinestEntering(methodName, new Object[]  { pTicket.getNumber() });
        WorkItemDetails wiDetails = new WorkItemDetails();
        try {

            JsonObject response = getWorkItemDetails(pTicket, DETAIL_QUERY_FIELDS_STRING);
            wiDetails = getWorkItemDetailsFromJson(response);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, wiDetails);
        return wiDetails;
    }

    /**
     * Shared mapper for single and batch replies; it requires an integer id and a fields object.
     * Example: id 42 in project 'Web' gives the key 'Web-42'.
     */
    private WorkItemDetails getWorkItemDetailsFromJson(JsonObject pJson) {

        WorkItemDetails wiDetails = new WorkItemDetails();

        wiDetails.setId(pJson.getInt("id"));

        JsonObject fieldsJson = pJson.getJsonObject(FIELDS_KEY);

        wiDetails.setAssignee(getWorkItemUser(fieldsJson.getJsonObject(ASSIGNED_TO_KEY)));
        wiDetails.setTitle(fieldsJson.getString(TITLE_KEY, null));
        wiDetails.setStatus(fieldsJson.getString(STATE_KEY, null));
        wiDetails.setDescription(fieldsJson.getString(DESCRIPTION_KEY, null));
        wiDetails.setKey(fieldsJson.getString(PROJECT_KEY, null) + "-" + wiDetails.getId().toString());

        List<String> labels = new ArrayList<String>();
        if(fieldsJson.containsKey(LABELS_KEY)) {
            // Tags are semicolon-delimited
            labels = Arrays.asList(fieldsJson.getString(LABELS_KEY).split(";"));
        }
        wiDetails.setLabels(labels);

        return wiDetails;
    }

    /**
     * A null JSON object yields an empty user, so callers can set the result without null checks.
     * uniqueName is stored as the email and displayName as the user name.
     */
    private WorkItemUser getWorkItemUser(JsonObject pJson) {
        if(pJson == null) {
            return new WorkItemUser();
        }
        WorkItemUser user = new WorkItemUser();
        user.setId(pJson.getString("id", null));
        user.setEmail(pJson.getString("uniqueName", null));
        user.setUsername(pJson.getString("displayName", null));
        return user;
    }

    /**
     * Parses timestamps with millisecond precision in the JVM's default time zone. Text after the
     * milliseconds, such as a zone suffix, is ignored because parse stops once the pattern is
     * matched. A timestamp without the millisecond part, or any unparseable text, yields the
     * current time instead of an error. A new formatter is made per call because SimpleDateFormat
     * holds mutable state.
     */
    private Date formatDate(String pDateString) {
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            return formatter.parse(pDateString);
        } catch(ParseException e) {
            return new Date();
        }
    }

    @Override
    public InputStream getWorkItemAttachmentContent(WorkItem pTicket, Serializable pId) throws ApiException {
        InputStream stream = null;
        try {
            FlexRESTClient rc = getRestService()
                    .url(getAPIBase(pTicket)+"/wit/attachments/"+pId);

            FlexRESTClientResponse response = rc.get();
            stream = (InputStream)response.getResponseObject(InputStream.class);
        } catch (Exception e) {
            handleException(e);
        }

        return stream;
    }

    @Override
    public List<WorkItemDetails> getWorkItems(List<WorkItem> pList) throws ApiException {
        String methodName = "getWorkItems";
        LOG.logFinestEntering("getWorkItems", new Object[] {pList.size()});
        List<WorkItemDetails> wiDetails = new ArrayList<WorkItemDetails>();

        // batch requests by project
        Map<String, List<WorkItem>> itemsByProject = new HashMap<>();
        for(WorkItem wi : pList) {
            AzureBoardsWorkItemKey key = new AzureBoardsWorkItemKey().parse(wi);
            List<WorkItem> workItems = itemsByProject.get(key.getProjectName());
            if(workItems == null) {
                workItems = new ArrayList<>();
                itemsByProject.put(key.getProjectName(), workItems);
            }
            workItems.add(wi);
        }

        JsonArray itemsJson;
        // HashMap iteration order is unspecified, so the results are not in input order.
        for(Map.Entry<String, List<WorkItem>> entry : itemsByProject.entrySet()) {
            itemsJson = null;
            try {
                // Every item in a group shares the project, so the first item is enough to build
                // the project URL.
                WorkItem firstWI = entry.getValue().get(0);
                String wiBatchUrl = String.format("%s/wit/workitemsbatch", getAPIBase(firstWI));
                String jsonBody = getBatchWorkItemPostBody(entry.getValue());
                FlexRESTClient rc = getRestService()
                                        .url(wiBatchUrl)
                                        .mediatype(MediaType.APPLICATION_JSON_TYPE);
                FlexRESTClientResponse response = RestService.checkResponse(rc.post(jsonBody));
                JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
                itemsJson = jsonObject.getJsonArray("value");
                for(JsonValue jv : itemsJson) {
                    JsonObject jo = (JsonObject)jv;
                    wiDetails.add(getWorkItemDetailsFromJson(jo));
                }
            } catch (Exception e) {
                // A failing batch is logged and skipped rather than thrown, so the returned list
                // can be shorter than the input while other projects still contribute their items.
                LOG.logInfo("getWorkItems", e, "Failed to get details for {0}, ignoring exception.", new Object[] {entry.getValue()});
            }
        }

        LOG.logFinestExiting("getWorkItems", wiDetails);
        return wiDetails;
    }

    /**
     * Builds the batch body from the numeric ids, the same detail field list as getWorkItem, and
     * errorPolicy 'Omit', which asks the service to leave out items it cannot return instead of
     * failing the whole batch. Long.valueOf throws NumberFormatException on a non-numeric id,
     * which getWorkItems catches and logs.
     */
    private String getBatchWorkItemPostBody(List<WorkItem> pList) throws ApiException {
        JSONObject json = new JSONObject();
        List<Long> ids = new ArrayList<>();
        for(WorkItem wi : pList) {
            Long id = Long.valueOf(new AzureBoardsWorkItemKey().parse(wi).getWorkItemId());
            ids.add(id);
        }
        json.put("ids", ids);
        json.put("fields", FlexCommonUtils.toList(DETAIL_QUERY_FIELDS_STRING));
        json.put("errorPolicy", "Omit");
        return json.toString();
    }

    @Override
    public List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pWorkItem) throws ApiException {
        String methodName = "getAvailableWorkItemStatuses";
        LOG.logFinestEntering(methodName, new Object[] {pWorkItem});
        List<WorkItemStatus> availableStatuses = new ArrayList<WorkItemStatus>();
        try {
            JsonObject fieldsJson = getWorkItemDetails(pWorkItem, WORKITEM_TYPE_KEY).getJsonObject(FIELDS_KEY);
            String currentType = fieldsJson.getString(WORKITEM_TYPE_KEY, null);

            JsonObject projectJosn = getProjectDetails(pWorkItem);
            String projectId = projectJosn.getString("id", null);
            String processId = getProcessIdByProjectId(pWorkItem, projectId);

            List<String> statuses = getStatuesByTypeName(pWorkItem, processId, currentType);

            for(String statusName : statuses) {
                availableStatuses.add(new WorkItemStatus(statusName, statusName));
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, availableStatuses);

        return availableStatuses;
    }

    /**
     * Looks up the project by name to obtain its id, which the properties endpoint needs.
     */
    private JsonObject getProjectDetails(WorkItem pTicket) throws ApiException, FlexCheckedException {
        String methodName = "getProjectDetails";
        LOG.logFinestEntering(methodName, new Object[] {pTicket});
        AzureBoardsWorkItemKey wiKey = new AzureBoardsWorkItemKey().parse(pTicket);
        String path = PROJECTS_PATH_SEGMENT + wiKey.getProjectName();

        FlexRESTClientResponse response = getRestService()
                .url(getAzureDevOpsInstanceURL() +path)
                .get();
        RestService.checkResponse(response);
        JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
        LOG.logFinestExiting(methodName, jsonObject);
        return jsonObject;
    }

    /**
     * Scans the project properties for System.ProcessTemplateType and returns its value, or null
     * when that property is absent.
     */
    private String getProcessIdByProjectId(WorkItem pTicket, String projectId) throws ApiException, FlexCheckedException {
        String methodName = "getProcessIdByProjectId";
        LOG.logFinestEntering(methodName, new Object[] {pTicket, projectId});

        String apiURL = PROJECTS_PATH_SEGMENT + projectId + PROPERTIES_PATH_SEGMENT;
        FlexRESTClientResponse response = getRestService()
                                            .url(getAzureDevOpsInstanceURL() + apiURL)
                                            .get();
        RestService.checkResponse(response);

        JsonObject json = RestService.readJsonObject(response.getResponseString());

        JsonArray valueArray = json.getJsonArray("value");

        String processId = null;
        for (JsonValue jsonValue : valueArray) {
            JsonObject jsonObj = (JsonObject) jsonValue;
            String name = jsonObj.getString("name");
            if (PROCESS_TEMPLATE_TYPE.equals(name)) {
                processId = jsonObj.getString("value");
                break;
            }
        }
        LOG.logFinestExiting(methodName, processId);
        return processId;
    }

    /**
     * Lists the process's work item types with states expanded. It returns the state names of the
     * first type whose name equals currentType exactly, case included, in the order the service
     * gives them; no match gives an empty list.
     */
    private List<String> getStatuesByTypeName(WorkItem pTicket, String processId, String currentType) throws ApiException, FlexCheckedException {
        String methodName = "getStatuesByTypeName";
        LOG.logFinestEntering(methodName, new Object[] {pTicket, processId, currentType});

        String apiURL = PROCESSDEFINIIONS_PATH_SEGMENT + processId + WORKITEMTYPES_PATH_SEGMENT;
        FlexRESTClientResponse response = getRestService()
                                            .url(getAzureDevOpsInstanceURL()+apiURL)
                                            .addQueryParameter("$expand", "states")
                                            .get();

        RestService.checkResponse(response);
        JsonObject json = RestService.readJsonObject(response.getResponseString());

        JsonArray valueArray = json.getJsonArray("value");

        List<String> stateNames = new ArrayList<String>();

        for (JsonValue jsonValue : valueArray) {
            JsonObject processObject = (JsonObject) jsonValue;
            String name = processObject.getString("name");
            if (name.equals(currentType)) {
                JsonArray statesArray = processObject.getJsonArray("states");
                // A matching type without a states array is skipped, and the scan continues to
                // later types with the same name.
                if (statesArray == null) {
                    continue;
                }
                // Get all of the states for this work item type
                for (JsonValue jsonState : statesArray) {
                    JsonObject stateObject = (JsonObject) jsonState;
                    String stateName = stateObject.getString("name");
                    stateNames.add(stateName);
                }
                // Return the states of the first matching type
                break;
            }
        }
        LOG.logFinestExiting(methodName, stateNames);
        return stateNames;
    }
}
