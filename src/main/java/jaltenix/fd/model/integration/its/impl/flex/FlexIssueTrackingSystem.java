/*
 * Adapts the IssueTrackingSystem contract to the Flx work item APIs, reading work items, comments,
 * history and attachments through GraphQL and writing comments and status changes through
 * AsyncAPICall. Each read builds a query string with the work item number and paging values placed
 * straight into its text, runs it with FlexGraphQL.execute and an empty variables map, then casts
 * the returned data to maps and lists of field values. Private converters wrap those values in
 * org.json objects and build WorkItemDetails, WorkItemComment, WorkItemUpdate and
 * WorkItemAttachment values from them. getRawWorkItem serves both populateWorkItem and
 * getWorkItem, and changeWorkItemStatusTo looks up status names through
 * getAvailableWorkItemStatuses. The class keeps no instance state.
 */
package jaltenix.fd.model.integration.its.impl.flex;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model.integration.its.api.WorkItemUser;
import jaltenix.fd.model.integration.its.util.ChangeLogParser;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model2.api.AttachmentAPI;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.graphql.FlexGraphQL;
import jaltenix.fd.model2.pojo.AttachmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.ExecutionResult;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.rowset.serial.SerialException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The only fields are static logging members, so one instance can serve any number of work items
 * and calls.
 */
public class FlexIssueTrackingSystem extends IssueTrackingSystem {
   /**
    * Fully qualified class name, used only as the logger name.
    */
   private static final String CLZ_NAM = FlexIssueTrackingSystem.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   @Override
   public void populateWorkItem(WorkItem pWorkItem) throws ApiException {
      String methodName = "populateWorkItem";
      // The title field, not the description field, becomes the WorkItem description, and the type
      // is copied unchanged; both are cast directly to String from the raw map.
      LOG.logInfoEntering(methodName, pWorkItem);
      
      //1. Get the raw work item
      var workItem = getRawWorkItem(pWorkItem.getNumber());
      
      //2. Set the description and type
      pWorkItem.setDescription((String)workItem.get("title"));
      pWorkItem.setType((String)workItem.get("type"));
      
      LOG.logInfoExiting(methodName, pWorkItem);
   }

   @Override
   public String getWorkItemURL(WorkItem pWorkItem) throws ApiException {
      // Returns null for every work item, because the shown code builds no external link.
      LOG.logWarning("getWorkItemURL", "Flex Issue Tracking has no external url");
      return null;
   }

   @Override
   public void addCommentToWorkItem(WorkItem pWorkItem, String pString) throws ApiException {
      String methodName = "addCommentToWorkItem";
      // The comment is sent through AsyncAPICall with only its text and the work item id set;
      // nothing is returned to the caller.
      LOG.logFinestEntering(methodName, pWorkItem, pString);
      
      FlxWorkItemCommentDataObject comment = new FlxWorkItemCommentDataObject();
      comment.setCommentText(pString);
      // The work item number must parse as a long, or Long.valueOf throws NumberFormatException
      // before any API call is made.
      comment.setFlxWorkItemId(Long.valueOf(pWorkItem.getNumber()));
      
      AsyncAPICall.singleton().invoke(FlxWorkItemAPI.class, "createFlxWorkItemComment", comment);
      LOG.logFinestExiting(methodName);
   }

   @Override
   public void changeWorkItemStatusTo(WorkItem pWorkItem, Serializable pStatus) throws ApiException {
      String methodName = "changeWorkItemStatusTo";
      // pStatus may be a status id (Long) or a status name (String); any other type, or a name
      // with no match, ends in the ApiException below.
      LOG.logFinestEntering(methodName, pWorkItem, pStatus);
      
      FlxWorkItemDataObject obj = new FlxWorkItemDataObject();
      // Only the id and status are set on this object, and it is sent as a patch rather than a
      // full replacement.
      obj.setFlxWorkItemId(Long.valueOf(pWorkItem.getNumber()));
      
      //Do we need to lookup the status id?
      Long statusId = null;
      if ( pStatus instanceof Long ) {
         statusId = (Long)pStatus;
      } else if ( pStatus instanceof String ) {
         // Names are compared case-insensitively against the active statuses, and the first match
         // wins; for example "in progress" matches a status named "In Progress".
         WorkItemStatus status = getAvailableWorkItemStatuses(pWorkItem).stream().filter(s -> s.getName().toLowerCase().equals(pStatus.toString().toLowerCase())).findFirst().orElse(null);
         if ( status != null ) {
            statusId = (Long)status.getKey();
         }
      }
      
      // statusId stays null when pStatus is neither a Long nor a matched name, and also when
      // pStatus is null, since instanceof is false for null.
      if ( statusId != null ) {
         obj.setStatus(statusId);
         AsyncAPICall.singleton().invoke(FlxWorkItemAPI.class, "patchFlxWorkItem", obj);
         LOG.logFinestExiting(methodName);
      } else {
         throw new ApiException(String.format("Couldn't find status for %s. Are you sure it is spelled correctly?", pStatus));
      }
   }

   @Override
   public String getWorkItemStatus(WorkItem pWorkItem) throws ApiException {
      String methodName = "getWorkItemStatus";
      LOG.logFinestEntering(methodName, pWorkItem);
      
      // The status is taken from a full GraphQL fetch of the work item, so an unknown number
      // raises the ApiException from getWorkItem.
      WorkItemDetails wiDetails = getWorkItem(pWorkItem);
      String status = wiDetails.getStatus();
      LOG.logFinestExiting(methodName, status);
      return status;
   }

   /**
    * Does nothing and never throws, so a connection check always succeeds for this system.
    */
   @Override
   public void checkConnection() throws ApiException {}

   @Override
   public Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogMessages, List<String> pTicketPatternList)
      throws ApiException {
      String methodName = "parseWorkItemNumberFromChangeLogs";
      LOG.logFinestEntering(methodName, pChangeLogMessages, pTicketPatternList);
      
      // Parsing is delegated entirely to the shared ChangeLogParser; the result is passed back
      // unchanged.
      Collection<String> ticketNumbers = ChangeLogParser.getParser().parse(pChangeLogMessages, pTicketPatternList);
      LOG.logFinestExiting(methodName, ticketNumbers);
      return ticketNumbers;
   }

   @Override
   public WorkItemDetails getWorkItem(WorkItem pWorkItem) throws ApiException {
      String methodName = "getWorkItem";
      LOG.logFinestEntering("getWorkItem", pWorkItem);
      WorkItemDetails wiDetails = null;
      
      Map<String, Serializable> workItem = getRawWorkItem(pWorkItem.getNumber());
      // getRawWorkItem returns null when the flxWorkItemById entry is missing from the result,
      // which this branch reports as an unknown ticket.
      if ( workItem != null ) {
         wiDetails = convertWorkItemDetailsFromGraphqlMap(workItem);
         LOG.logFinestExiting("getWorkItem", wiDetails);
         return wiDetails;
      } else {
         throw new ApiException("Unable to locate ticket ["+ pWorkItem.getNumber() +"].");
      }
   }

   @Override
   public Collection<WorkItemComment> getWorkItemComments(WorkItem pWorkItem, int pOffset, int pLimit) throws ApiException {
      String methodName = "getWorkItemComments";
      LOG.logFinestEntering("getWorkItemComments", pWorkItem, pOffset, pLimit);
      // The work item number, limit and offset are placed into the query text directly; for
      // example number 7, limit 20 and offset 40 yield page: { limit: 20, offset: 40 } for work
      // item 7.
      String query = "query GetFlxWorkItemComments {\n" +
         "    flxWorkItemComments(flxWorkItemId: " + pWorkItem.getNumber() + ", page: { limit: " + pLimit + ", offset: " + pOffset + "}) {\n" + 
         "      items {" + 
         "       flxWorkItemCommentId\n" +
         "       flxWorkItemId\n" +
         "       commentText\n" +
         "       createdByUser {\n" +
         "          userId\n" +
         "          userName\n" +
         "          email\n" +
         "       }\n" +
         "       createdOn\n" +
         "       updatedByUser {\n" +
         "          userId\n" +
         "          userName\n" +
         "          email\n" +
         "       }\n" +
         "       updatedOn\n" +
         "      }" +
         "    }\n" +
         "}";
      ExecutionResult result = FlexGraphQL.execute(query, new JSONObject().toMap());
      Map<String, Map<String, Serializable>> d = result.getData();
      // The comments sit under flxWorkItemComments.items; the list is handed to the converter as
      // returned.
      List<Map<String, Serializable>> comments = (List<Map<String, Serializable>>)d.get("flxWorkItemComments").get("items");
      
      List<WorkItemComment> wiComments = convertWorkItemCommentsFromGraphql(comments);
      
      LOG.logFinestExiting("getWorkItemComments", wiComments);
      return wiComments;
   }

   @Override
   public Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pWorkItem, int pOffset, int pLimit) throws ApiException {
      // Paging works as in getWorkItemComments: offset and limit go straight into the query text.
      String methodName = "getWorkItemHistory";
      LOG.logFinestEntering(methodName, pWorkItem, pOffset, pLimit);
      
      // The objectType WORK_ITEM with the work item number selects the change history of this one
      // item.
      String query = "{\n" + 
         "    changeHistoryForObject(objectType: WORK_ITEM, objectId: "+ pWorkItem.getNumber() +", page: { limit: " + pLimit + ", offset: " + pOffset + "}) {" +
         "        items {\n" +
         "            changeId\n" +
         "            oldValue\n" +
         "            newValue\n" +
         "            attributeName\n" +
         "            changeBy\n" +
         "            changeByUser {\n" +
         "                userId\n" +
         "                userName\n" +
         "                email\n" +
         "            }\n" +
         "            changeOn\n" +
         "        }\n" +
         "    }\n" +
         "}";
      ExecutionResult result = FlexGraphQL.execute(query, new JSONObject().toMap());
      Map<String, Map<String, Serializable>> d = result.getData();
      List<Map<String, Serializable>> historyItems = (List<Map<String, Serializable>>)d.get("changeHistoryForObject").get("items");
      
      // Each history row becomes its own WorkItemUpdate holding exactly one field change.
      List<WorkItemUpdate> wiHistory = convertWorkItemHistoryFromGraphql(historyItems);
      return wiHistory;
   }

   @Override
   public Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pWorkItem) throws ApiException {
      String methodName = "getWorkItemAttachments";
      LOG.logFinestEntering(methodName, pWorkItem);
      
      // Unlike comments and history, attachments are not paged, and the list sits directly under
      // flxWorkItemAttachments without an items wrapper.
      String query = "{\n" + 
         "    flxWorkItemAttachments(flxWorkItemId: " + pWorkItem.getNumber() + ") {\n" +
         "        attachmentId\n" +
         "        attachment {\n" +
         "            filename\n" +
         "            mediatype\n" +
         "            byteSize\n" +
         "        }\n" +
         "        createdByUser {\n" +
         "            userId\n" +
         "            userName\n" +
         "            email\n" +
         "        }\n" +
         "        createdOn\n" +
         "    }\n" + 
         "}";
      
      ExecutionResult result = FlexGraphQL.execute(query, new JSONObject().toMap());
      Map<String, Map<String, Serializable>> d = result.getData();
      List<Map<String, Serializable>> attachments = (List<Map<String, Serializable>>)d.get("flxWorkItemAttachments");
      
      List<WorkItemAttachment> wiAttachments = convertWorkItemAttachmentsFromGraphql(attachments);
      LOG.logFinestExiting(methodName, wiAttachments);
      return wiAttachments;
   }

   @Override
   public InputStream getWorkItemAttachmentContent(WorkItem pWorkItem, Serializable pAttachmentId) throws ApiException {
      String methodName = "getWorkItemAttachmentContent";
      // pWorkItem is only logged; the content is looked up by pAttachmentId alone.
      LOG.logFinestEntering(methodName, pWorkItem, pAttachmentId);
      
      InputStream responseStream = null;
      // The attachment is fetched through AttachmentAPI.getAttachmentContent via AsyncAPICall and
      // cast to AttachmentDataObject.
      AttachmentDataObject attachment = (AttachmentDataObject)AsyncAPICall.singleton().invoke(AttachmentAPI.class, "getAttachmentContent", pAttachmentId);
      try {
         responseStream = attachment.getContent().getBinaryStream();
      } catch (SerialException e) {
         // SerialException from reading the binary stream is wrapped so callers see only
         // ApiException.
         throw new ApiException(e);
      }
      LOG.logFinestExiting(methodName);
      return responseStream;
   }

   @Override
   public List<WorkItemDetails> getWorkItems(List<WorkItem> pList) throws ApiException {
      String methodName = "getWorkItems";
      LOG.logFinestEntering(methodName, pList);
      // Only the numbers of the incoming work items are used; they are joined below into the value
      // of the filter.
      List<String> ids = pList.stream().map(wi -> wi.getNumber()).collect(Collectors.toList());
      String query = "query GetFlxWorkItems($where: [WhereInput!]) {\n" + 
         "    flxWorkItems(where: $where) {\n" +
         "        items {\n" +
         "            flxWorkItemId\n" +
         "            description\n" +
         "            assignee\n" +
         "            assigneeUser {\n" +
         "                userId\n" +
         "                userName\n" +
         "                email\n" +
         "            }\n" +
         "            title\n" +
         "            tagAssignments {\n" +
         "                tag {\n" +
         "                    tagKey\n" +
         "                }\n" +
         "            }\n" +
         "            type\n" +
         "            statusObject {\n" +
         "                name\n" +
         "            }\n" +
         "        }\n" +
         "    }\n" + 
         "}";
      // The numbers are joined by FlexCommonUtils.toString with a comma separator, and that string
      // becomes the value of a single eq condition on flxWorkItemId.
      String variables = "{\n" + 
         "    \"where\": [{\n" + 
         "        \"field\": \"flxWorkItemId\",\n" + 
         "        \"type\": \"eq\",\n" + 
         "        \"value\": \""+ FlexCommonUtils.toString(ids, ",", false) +"\"\n" + 
         "    }]\n" + 
         "}";
      // Unlike the other queries, this one passes its filter as a GraphQL variable, parsed from
      // the JSON text into a map.
      ExecutionResult result = FlexGraphQL.execute(query, new JSONObject(variables).toMap());
      Map<String, Map<String, Object>> d = result.getData();
      List<Map<String, Serializable>> items = (List<Map<String, Serializable>>)d.get("flxWorkItems").get("items");
      // Results keep the order returned by the query and are converted one by one; there is no
      // check that every requested number came back.
      List<WorkItemDetails> details = items.stream().map(dataObject -> convertWorkItemDetailsFromGraphqlMap(dataObject)).collect(Collectors.toList());
      LOG.logFinestExiting(methodName, details);
      return details;
   }
   
   /**
    * Shared by populateWorkItem and getWorkItem; returns the raw field map of one work item, or
    * null when the data has no flxWorkItemById entry.
    */
   private Map<String, Serializable> getRawWorkItem(final String pNumber) {
      // pNumber is inserted into the query text unquoted as the id argument.
      String query = "query GetFlxWorkItemById {\n" + 
         "    flxWorkItemById(id: " + pNumber + ") {\n" +
         "       flxWorkItemId\n" +
         "       title\n" +
         "       description\n" +
         "       assignee\n" +
         "       assigneeUser {\n" +
         "          userId\n" +
         "          userName\n" +
         "          email\n" +
         "       }\n" +
         "       title\n" +
         "       tagAssignments {\n" +
         "           tag {\n" +
         "               tagKey\n" +
         "           }\n" +
         "       }\n" +
         "       type\n" +
         "       statusObject {\n" +
         "           name\n" +
         "       }\n" +
         "    }\n" + 
         "}";
      ExecutionResult result = FlexGraphQL.execute(query, new JSONObject().toMap());
      Map<String, Map<String, Serializable>> d = result.getData();
      Map<String, Serializable> workItem = d.get("flxWorkItemById");
      return workItem;
   }
   
   /**
    * Given a list of maps representing attachment objects from graphql,
    * translates them into a list of WorkItemAttachments.
    * 
    * @param pInput Cannot be null
    * @return Will not be null, but always a list
    */
   private List<WorkItemAttachment> convertWorkItemAttachmentsFromGraphql(List<Map<String, Serializable>> pInput) {
      // Wrapping the list in a JSONArray turns each map element into a JSONObject, so the cast in
      // the loop holds for map input.
      JSONArray jsonAttachments = new JSONArray(pInput);
      List<WorkItemAttachment> attachments = new ArrayList<>();
      
      for ( Object obj : jsonAttachments ) {
         JSONObject jsonAttachment = (JSONObject)obj;
         // attachmentId, createdOn and createdByUser are required: getLong and getJSONObject throw
         // JSONException when the key is absent.
         Long attachmentId = jsonAttachment.getLong("attachmentId");
         WorkItemAttachment attachment = new WorkItemAttachment();
         attachment.setCreatedBy(toWorkItemUser(jsonAttachment.getJSONObject("createdByUser")));
         // createdOn is read as a number of milliseconds since the epoch and wrapped in a Date.
         attachment.setCreatedOn(new Date(jsonAttachment.getLong("createdOn")));
         attachment.setId(attachmentId);
         // The attachment sub-object must exist, but its fields are optional: a missing byteSize
         // gives 0, and a missing mediatype or filename gives an empty string.
         attachment.setSize(jsonAttachment.getJSONObject("attachment").optLong("byteSize"));
         attachment.setMimeType(jsonAttachment.getJSONObject("attachment").optString("mediatype"));
         attachment.setName(jsonAttachment.getJSONObject("attachment").optString("filename"));
         // The download path is built from the attachment id, so id 42 yields a path ending in
         // download/42?inline=true.
         attachment.setDownloadUrl(String.format("/flexdeploy/rest/v2/attachment/download/%s?inline=true", attachmentId));
         attachments.add(attachment);
      }
      return attachments;
   }
   
   /**
    * Given a list of maps representing comment objects from graphql,
    * translates them into a list of WorkItemComments.
    * 
    * @param pInput Cannot be null
    * @return Will not be null, but always a list
    */
   private List<WorkItemComment> convertWorkItemCommentsFromGraphql(List<Map<String, Serializable>> pInput) {
      JSONArray jsonComments = new JSONArray(pInput);
      List<WorkItemComment> comments = new ArrayList<>();
      
      // An empty input list yields an empty result list.
      for ( Object obj : jsonComments ) {
         JSONObject jsonComment = (JSONObject)obj;
         WorkItemComment comment = new WorkItemComment();
         // Both users, both timestamps, the comment id and the text are required; getJSONObject,
         // getLong and getString throw JSONException when one is absent.
         comment.setCreatedBy(toWorkItemUser(jsonComment.getJSONObject("createdByUser")));
         comment.setUpdatedBy(toWorkItemUser(jsonComment.getJSONObject("updatedByUser")));
         
         // Timestamps are read as milliseconds since the epoch.
         comment.setCreatedOn(new Date(jsonComment.getLong("createdOn")));
         comment.setUpdatedOn(new Date(jsonComment.getLong("updatedOn")));
         
         comment.setId(jsonComment.getLong("flxWorkItemCommentId"));
         comment.setMessage(jsonComment.getString("commentText"));
         comments.add(comment);
      }
      return comments;
   }
   
   /**
    * Given a list of maps representing history objects from graphql,
    * translates them into a list of WorkItemUpdates.
    * 
    * @param pInput Cannot be null
    * @return Will not be null, but always a list
    */
   private List<WorkItemUpdate> convertWorkItemHistoryFromGraphql(List<Map<String, Serializable>> pInput) {
      JSONArray jsonUpdates = new JSONArray(pInput);
      List<WorkItemUpdate> updates = new ArrayList<>();
      // An empty input list yields an empty result list.
      for ( Object obj : jsonUpdates ) {
         JSONObject jsonUpdate = (JSONObject)obj;
         WorkItemUpdate update = new WorkItemUpdate();
         // changeId, changeByUser and changeOn are required; a missing key makes getLong or
         // getJSONObject throw JSONException.
         update.setId(jsonUpdate.getLong("changeId"));
         update.setUpdatedBy(toWorkItemUser(jsonUpdate.getJSONObject("changeByUser")));
         update.setUpdatedOn(new Date(jsonUpdate.getLong("changeOn")));
         
         // attributeName falls back to an empty string, and the old and new values fall back to
         // null through opt, so a change without them still converts.
         WorkItemUpdate.FieldUpdate fieldUpdate = new WorkItemUpdate.FieldUpdate();
         fieldUpdate.setField(jsonUpdate.optString("attributeName"));
         fieldUpdate.setNewValue((Serializable)jsonUpdate.opt("newValue"));
         fieldUpdate.setOldValue((Serializable)jsonUpdate.opt("oldValue"));
         // Arrays.asList gives a fixed-size list, so callers cannot add or remove field updates on
         // it.
         update.setUpdates(Arrays.asList(fieldUpdate));
         updates.add(update);
      }
      return updates;
   }

   /**
    * Given a map representing the work item in graphql,
    * translates it into a WorkItemDetail.
    * 
    * @param pInput Cannot be null
    * @return Will never be null
    */
   private WorkItemDetails convertWorkItemDetailsFromGraphqlMap(Map<String, Serializable> pInput) {
      // The map is wrapped in a JSONObject so its typed getters can be used; missing required keys
      // throw JSONException.
      JSONObject jo = new JSONObject(pInput);
      WorkItemDetails wiD = new WorkItemDetails();
      wiD.setId(jo.getLong("flxWorkItemId"));
      // The same id is stored twice, as a number for the id and as its string form for the key;
      // for example 15 gives id 15 and key "15".
      wiD.setKey(jo.get("flxWorkItemId").toString());
      // statusObject and its name are required, so a work item without a status cannot be
      // converted.
      wiD.setStatus(jo.getJSONObject("statusObject").getString("name"));
      wiD.setTitle(jo.getString("title"));
      // The description is optional and stays null when absent, rather than becoming an empty
      // string.
      wiD.setDescription(jo.optString("description", null));
      // optJSONObject yields null for a missing assignee, and toWorkItemUser turns that into a
      // null assignee.
      WorkItemUser assignee = toWorkItemUser(jo.optJSONObject("assigneeUser"));
      wiD.setAssignee(assignee);
      List<String> labels = new ArrayList<>();
      // tagAssignments is required; each entry adds its tag key to the labels in the given order,
      // and an empty array gives an empty label list.
      for (Object ta : jo.getJSONArray("tagAssignments")) {
         JSONObject tagAssgn = (JSONObject)ta;
         labels.add(tagAssgn.getJSONObject("tag").getString("tagKey"));
      }
      wiD.setLabels(labels);
      return wiD;
   }
   
   /**
    * Shared by every converter to map a GraphQL user object to a WorkItemUser.
    */
   private WorkItemUser toWorkItemUser(JSONObject pJsonUser) {
      // A null input returns null, which lets optional users such as the assignee pass through.
      if ( pJsonUser == null ) {
         return null;
      }
      WorkItemUser wiUser = new WorkItemUser();
      // email, userId and userName are all required; getString and getLong throw JSONException
      // when one is missing.
      wiUser.setEmail(pJsonUser.getString("email"));
      wiUser.setId(pJsonUser.getLong("userId"));
      wiUser.setUsername(pJsonUser.getString("userName"));
      return wiUser;
   }

   @Override
   public List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pWorkItem) throws ApiException {
      String methodName = "getAvailableWorkItemStatuses";
      LOG.logFinestEntering(methodName, pWorkItem);
      
      // The unchecked cast relies on getActiveFlxWorkItemStatuses returning a list of
      // FlxWorkItemStatusDataObject.
      @SuppressWarnings("unchecked")
      final List<FlxWorkItemStatusDataObject> statusObjects = 
         (List<FlxWorkItemStatusDataObject>)AsyncAPICall.singleton().invoke(FlxWorkItemStatusAPI.class, "getActiveFlxWorkItemStatuses");
      
      // The list does not depend on pWorkItem, which is only logged; each active status keeps its
      // id as the key and its name, in the order returned.
      final List<WorkItemStatus> statuses = statusObjects.stream()
         .map(status -> new WorkItemStatus(status.getStatusId(), status.getName())).collect(Collectors.toList());
      LOG.logFinestExiting(methodName, statuses);
      return statuses;
   }
   
}
