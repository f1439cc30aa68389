package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model2.api.CredentialAPI;
import jaltenix.fd.model2.api.EndpointAPI;
import jaltenix.fd.model2.api.EnvironmentAPI;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.FolderAPI;
import jaltenix.fd.model2.api.GroupMembersAPI;
import jaltenix.fd.model2.api.InstanceAPI;
import jaltenix.fd.model2.api.PropertyKeyDefinitionAPI;
import jaltenix.fd.model2.api.PropertySetAPI;
import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import java.util.ArrayList;
import java.util.List;

/**
 * Groovy-callable operations for property keys, property sets, credentials,
 * environments, endpoints, target groups, group memberships, folders and
 * work items.
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {

  /** The Constant LOG. */
  private static final FlexLogger LOG = FlexLogger.getLogger(FlexDeploy2Functions.CLZ_NAM);

  @Override
  @GroovyFunctionDef(desc = "Retrieves a property key definition by its ID. " + "Returns the PropertyKeyDefinitionDataObject representing the retrieved "
          + "property key definition.", params = "Long - ID of the property key definition to retrieve.")
  public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(Long pPropertyKeyDefinitionId) {
    // Local vars
    String methodName = "getPropertyKeyDefinition";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertyKeyDefinitionId });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    PropertyKeyDefinitionDataObject propKey = propKeyAPI.getPropertyKeyDefinition(pPropertyKeyDefinitionId);

    // A missing key definition is turned into FlexDeployRowNotFoundException, so callers never
    // receive null from this method.
    if (propKey == null) {
      throw new FlexDeployRowNotFoundException(pPropertyKeyDefinitionId, "PropertyKeyDefinition");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, propKey);

    // Return value
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Searches for property key definitions based on the "
          + "provided search parameters and pagination input. Returns a "
          + "PaginatedResponse containing the list of property key definitions " + "matching the search criteria.", params = {
                  "PropertyKeyDefinitionDataObject - Object containing the search " + "parameters for property key definitions.",
                  "pLimit - Limit for the number of rows to be returned.",
                  "pOffset - offset number from which the limit starts."
                          + "pass 0 to start at begining of query result." })
  public PaginatedResponse<PropertyKeyDefinitionDataObject> searchPropertyKeyDefinitions(PropertyKeyDefinitionDataObject pSearchParams,
          Integer pLimit, Integer pOffset) {
    // Local vars
    String methodName = "searchPropertyKeyDefinitions";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pLimit, pOffset });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    // The third FlexPageInput argument is passed as true, the same value every search in this
    // class uses; pLimit and pOffset are passed through unchanged, with offset 0 meaning the first
    // row.
    PaginatedResponse<PropertyKeyDefinitionDataObject> result = propKeyAPI.searchPropertyKeyDefinitions(pSearchParams,
            new FlexPageInput(pLimit, pOffset, true));

    // Log exit.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Retrieves a property key definition by its name. " + "Returns the PropertyKeyDefinitionDataObject representing the retrieved "
          + "property key definition.", params = "String - Name of the property key definition to retrieve.")
  public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(String pKeyName) {
    // Local vars
    String methodName = "getPropertyKeyDefinition";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pKeyName });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    PropertyKeyDefinitionDataObject propKey = propKeyAPI.getPropertyKeyDefinitionByName(pKeyName);

    // Lookup by name follows the same rule as lookup by id: no match throws
    // FlexDeployRowNotFoundException rather than returning null.
    if (propKey == null) {
      throw new FlexDeployRowNotFoundException(pKeyName, "PropertyKeyDefinition");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, propKey);

    // Return Value
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Updates an existing Workflow Property Set with the "
          + "information passed through a JSON object. Returns the "
          + "PropertySetDataObject representing the updated property set.", params = "pPropertySet - Object containing property set information.")
  public PropertySetDataObject updateWorkflowPropertySet(PropertySetDataObject pPropertySet) {
    String methodName = "updateWorkflowPropertySet";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertySet });

    PropertySetAPI psAPI = new PropertySetAPI();
    // The API result is returned as is, with no null check, unlike the get methods.
    PropertySetDataObject propSet = psAPI.updateWorkflowPropertySet(pPropertySet);

    // Log exit.
    LOG.logFinerExiting(methodName, propSet);

    return propSet;
  }

  @Override
  @GroovyFunctionDef(desc = "Searches for property sets based on the provided "
          + "search parameters and pagination input. Returns a " + "PaginatedResponse containing the list of property sets "
          + "matching the search criteria.", params = { "PropertySetDataObject - Object containing the search "
                  + "parameters for property sets.", "pLimit - Limit for the number of rows to be returned.",
                  "pOffset - offset number from which the limit starts."
                          + "pass 0 to start at begining of query result." })
  public PaginatedResponse<PropertySetDataObject> searchPropertySets(PropertySetDataObject pSearchParams, Integer pLimit, Integer pOffset) {
    String methodName = "searchPropertySets";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pLimit, pOffset });

    PropertySetAPI psAPI = new PropertySetAPI();
    // Paging is built the same way as in the other searches; an empty match comes back as whatever
    // PaginatedResponse the API returns, with no null check here.
    PaginatedResponse<PropertySetDataObject> result = psAPI.searchPropertySets(pSearchParams, new FlexPageInput(pLimit, pOffset, true));

    // Log exit.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Retrieves a property set by its ID. Returns the "
          + "PropertySetDataObject representing the retrieved property set.", params = "Long - ID of the property set to retrieve.")
  public PropertySetDataObject getPropertySet(Long pPropertySetId) {
    String methodName = "getPropertySet";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertySetId });

    PropertySetAPI psAPI = new PropertySetAPI();
    PropertySetDataObject propSet = psAPI.getPropertySet(pPropertySetId);

    // A missing property set throws FlexDeployRowNotFoundException instead of returning null.
    if (propSet == null) {
      throw new FlexDeployRowNotFoundException(pPropertySetId, "PropertySet");
    }

    // Log exit.
    LOG.logFinerExiting(methodName, propSet);
    return propSet;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns Credential information for a given Credential Id.", params = "pCredentialId - Credential id of the Credential to retrive.")
  public CredentialDataObject getCredentialById(Long pCredentialId) {
    // Local vars
    String methodName = "getCredentialById";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialId });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.getCredentialById(pCredentialId);

    // A missing credential id throws FlexDeployRowNotFoundException labelled "Credential", so
    // callers never see null.
    if (credDataObj == null) {
      throw new FlexDeployRowNotFoundException(pCredentialId, "Credential");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create Credential with the provided data. Returns the Credential details after creation.", params = " pCredentialDataObject - Object containing the Credential details to create the Credential.")
  public CredentialDataObject createCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "createCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.createCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Credential with the provided data. This will only update fields that are passed in the dataObject.", params = "pCredentialDataObject - Object containing the Credential details to update the Credential.")
  public CredentialDataObject patchCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "patchCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    // Patch and update both go through CredentialAPI; per the function description, patch changes
    // only the fields that are set on the passed object.
    CredentialDataObject credDataObj = credAPI.patchCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Credential with the provided data.", params = "pCredentialDataObject - Object containing the Credential details to update the Credential.")
  public CredentialDataObject updateCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "updateCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    // Full update of the credential; no null check is made on the returned object.
    CredentialDataObject credDataObj = credAPI.updateCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Find Credentials using criteria values provided. Results are limited by pLimit and pOffset.", params = {
          "pCriteriaObject - CredentialDataObject filled with criteria values.", "pLimit - Limit for the number of rows to be returned.",
          "pOffset - offset number from which the limit starts." + " Pass 0 to start at begining of query result" })
  public PaginatedResponse<CredentialDataObject> searchCredentials(CredentialDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
    // Local vars
    String methodName = "searchCredentials";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pLimit, pOffset });

    CredentialAPI credAPI = new CredentialAPI();
    // Credential search passes the criteria object and paging straight through; no not-found check
    // is made, unlike the single-credential getters.
    PaginatedResponse<CredentialDataObject> result = credAPI.searchCredentials(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    // Log exit
    LOG.logFinerExiting(methodName, result);

    // return value
    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns Credential information for a given Credential name.", params = "pCredentialName - Credential id of the Credential to retrive.")
  public CredentialDataObject getCredentialByName(String pCredentialName) {
    // Local vars
    String methodName = "getCredentialByName";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialName });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.getCredentialByName(pCredentialName);

    // Name lookup uses the same not-found rule as id lookup, with the name as the reported key.
    if (credDataObj == null) {
      throw new FlexDeployRowNotFoundException(pCredentialName, "Credential");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create Environment with the provided data. Returns the Environment details after creation.", params = "pEnvDataObject - Object containing the Environment details to create the Environment.")
  public EnvironmentDataObject createEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "createEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    EnvironmentDataObject envDataObj = envAPI.createEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Environment with the provided data. This will only update fields that are passed in the dataObject.", params = "pEnvDataObject - Object containing the Environment details to update the Environment.")
  public EnvironmentDataObject patchEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "patchEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    // Per the function description, patch changes only the fields that are set, as opposed to
    // updateEnvironment below.
    EnvironmentDataObject envDataObj = envAPI.patchEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Environment based on the Environment details.", params = "pEnvDataObject - Object containing the Environment details to update the Environment.")
  public EnvironmentDataObject updateEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "updateEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    EnvironmentDataObject envDataObj = envAPI.updateEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes an Environment.", params = "pEnvironmentId - the id of the Environment.")
  public void deleteEnvironment(Long pEnvironmentId) {
    // Local vars
    String methodName = "deleteEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    // Deletion result is not checked here; any failure surfaces only as an exception from the API.
    envAPI.deleteEnvironment(pEnvironmentId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes an Endpoint.", params = "pEndpointId - The id of the Endpoint.")
  public void deleteEndpoint(Long pEndpointId) {
    // Local vars
    String methodName = "deleteEndpoint";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEndpointId });

    EndpointAPI endAPI = new EndpointAPI();
    // Endpoint deletion passes the id straight to the API with no existence check here.
    endAPI.deleteEndpoint(pEndpointId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a Credential.", params = "pCredentialId - The id of the Credential.")
  public void deleteCredential(Long pCredentialId) {
    // Local vars
    String methodName = "deleteCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialId });

    CredentialAPI credAPI = new CredentialAPI();
    // Deletion goes through the id-based credential call.
    credAPI.deleteCredentialById(pCredentialId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Create TargetGroup with the provided data. Returns the TargetGroup details after creation.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to create the TargetGroup.")
  public TargetGroupDataObject createTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {

    String methodName = "createTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    // Target groups are handled through InstanceAPI, so create, patch, update and delete all map
    // to its instance methods.
    InstanceAPI targetGroupAPI = new InstanceAPI();
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.createInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update TargetGroup with the provided data. This will only update fields that are passed in the dataObject.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup.")
  public TargetGroupDataObject patchTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {
    String methodName = "patchTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    // Per the function description, patch changes only the fields that are set, while
    // updateTargetGroup below uses updateInstance.
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.patchInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update TargetGroup based on the TargetGroup details.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup.")
  public TargetGroupDataObject updateTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {
    String methodName = "updateTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.updateInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a TargetGroup.", params = "pTargetGroupId - The id of the TargetGroup.")
  public void deleteTargetGroup(Long pTargetGroupId) {
    // Local vars
    String methodName = "deleteTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    // The target group id is passed to deleteInstance with no existence check here.
    targetGroupAPI.deleteInstance(pTargetGroupId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", params = {
          " pGroupId - Id of the Group that has to be assigned to the user.", "pUserId - Id of the User to which Group has be assigned." })
  public void assignGroupToUser(Long pGroupId, Long pUserId) throws FlexDeployRowNotFoundException {
    // Local vars
    String methodName = "assignGroupToUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupId, pUserId });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // The id-based overload wraps the single user id in a list because the group-members API takes
    // a batch of user ids for one group.
    List<Long> userIds = new ArrayList<>();
    userIds.add(pUserId);

    ugAPI.createGroupMembers(pGroupId, userIds);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", params = {
          " pGroupId - Id of the Group that has to be unassigned from the user.",
          "pUserId - Id of the User from which Group has be unassigned." })
  public void unassignGroupFromUser(Long pGroupId, Long pUserId) throws FlexDeployRowNotFoundException {
    String methodName = "unassignGroupFromUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupId, pUserId });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // Removal by ids uses a single-member delete, unlike the list-based add above.
    ugAPI.deleteGroupMember(pGroupId, pUserId);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", params = {
          " pGroupName - Name of the Group that has to be assigned to the user.",
          "pUserName - Name of the User to which Group has be assigned." })
  public void assignGroupToUser(String pGroupName, String pUserName) throws FlexDeployValidationException {
    String methodName = "assignGroupToUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupName, pUserName });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // The name-based overload uses the single-member call and declares
    // FlexDeployValidationException instead of FlexDeployRowNotFoundException, unlike the id-based
    // overload.
    ugAPI.createGroupMember(pGroupName, pUserName);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", params = {
          " pGroupName - Name of the Group that has to be unassigned from the user.",
          "pUserName - Name of the User from which Group has be unassigned." })
  public void unassignGroupFromUser(String pGroupName, String pUserName) throws FlexDeployValidationException {
    // Local vars
    String methodName = "unassignGroupFromUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupName, pUserName });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // Removal by names may raise FlexDeployValidationException, as declared on the method.
    ugAPI.deleteGroupMember(pGroupName, pUserName);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Create Folder with the provided data. Returns the Folder details after creation.", params = " pFolderDataObject - Object containing the Folder details to update the Folder.")
  public FolderDataObject createFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "createFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    FolderDataObject folderDataObj = folderAPI.createFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Folder with the provided data. This will only update fields that are passed in the dataObject.", params = "pFolderDataObject - Object containing the Folder details to update the Endpoint.")
  public FolderDataObject patchFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "patchFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    // Per the function description, patch changes only the fields that are set on the passed
    // folder object.
    FolderDataObject folderDataObj = folderAPI.patchFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Folder based on the Folder details.", params = "pFolderDataObject - Object containing the Folder details to update the Folder.")
  public FolderDataObject updateFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "updateFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    FolderDataObject folderDataObj = folderAPI.updateFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a Folder.", params = "pFolderId - the id of the Folder.")
  public void deleteFolder(Long pFolderId) {
    // Local vars
    String methodName = "deleteFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderId });

    FolderAPI folderAPI = new FolderAPI();
    // The folder id is passed straight to the API; any failure surfaces only as an exception from
    // it.
    folderAPI.deleteFolder(pFolderId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Update a work item comment with the provided data", params = {
          "pWorkItemCommentId - work item comment id.", "pComment - work item comment" })
  public FlxWorkItemCommentDataObject patchWorkItemComment(String pWorkItemCommentId, String pComment) {

    // Local vars
    String methodName = "patchWorkItemComment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pWorkItemCommentId, pComment });

    // The id must pass the work-item number check before Long.parseLong below, so a non-numeric id
    // is rejected by that check rather than surfacing as a NumberFormatException.
    validateWorkItemNumber(pWorkItemCommentId);

    // Only the comment text and id are set on a fresh object, so the patch call receives no other
    // fields from the caller.
    FlxWorkItemCommentDataObject commentDataObject = new FlxWorkItemCommentDataObject();
    commentDataObject.setCommentText(pComment);
    commentDataObject.setFlxWorkItemCommentId(Long.parseLong(pWorkItemCommentId));

    // Call the API to patch the given work item comment.
    FlxWorkItemAPI flxWorkItemAPI = new FlxWorkItemAPI();
    // The returned object is whatever the API gives back after the patch and is returned without a
    // null check.
    FlxWorkItemCommentDataObject pojo = flxWorkItemAPI.patchFlxWorkItemComment(commentDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Gets the status of a work item.
   * 
   * @param pWorkItem Work item data object.
   * @return status of the work item.
   */
  @Override
  @GroovyFunctionDef(desc = "Gets Work Item status", params = { "pWorkItem - work item object" })
  public String getWorkItemStatus(WorkItemDataObject pWorkItem) {
    // Local vars
    String methodName = "getWorkItemStatus";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pWorkItem });

    // The empty string is always overwritten when the method returns normally; it is only the
    // value in scope if the validation above throws.
    String status = "";

    // A missing work item id is rejected here with FDML-99998 before any lookup; a null pWorkItem
    // itself fails on this line with a NullPointerException.
    if (pWorkItem.getWorkItemId() == null) {
      throw new FlexDeployValidationException("FDML-99998", "Work Item Id is required.");
    }

    WorkItemAPI wia = new WorkItemAPI();
    status = wia.getWorkItemStatus(pWorkItem.getWorkItemId());

    // Log Exit
    LOG.logFinerExiting(methodName, status);

    return status;
  }

}
