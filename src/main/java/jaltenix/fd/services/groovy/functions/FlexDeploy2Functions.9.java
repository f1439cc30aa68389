package jaltenix.fd.services.groovy.functions;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.FlxWorkItemFieldAPI;
import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.api.FlxWorkItemTypeAPI;
import jaltenix.fd.model2.api.PropertyKeyDefinitionAPI;
import jaltenix.fd.model2.api.PropertyKeyGroupAPI;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import java.util.List;

/**
 * This class exposes FlexDeploy model APIs to Groovy scripts. Each function logs its entry and
 * exit, creates a fresh API object for each call, and passes its arguments straight through.
 * Single-row getters for users, work item statuses, types, fields and field groups turn a missing
 * row into a row-not-found error instead of returning null.
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  @Override
  @GroovyFunctionDef(desc = "Gets snapshot details by snapshot id.",
      params = {"pSnapshotId - Id of the snapshot."})
  public RelSnapshotDataObject getSnapshotDetails(Long pSnapshotId) {
    final String methodName = "getSnapshotDetails";

    LOG.logFinerEntering(methodName, pSnapshotId);

    // Unlike the user and work item lookups below, there is no null check here. Whatever the
    // snapshot API returns for an unknown id is passed straight back to the Groovy caller rather
    // than turned into a not-found exception.
    RelSnapshotDataObject releaseSnapshot = new ReleaseSnapshotAPI().getRelSnapshotById(pSnapshotId);

    LOG.logFinerExiting(methodName, releaseSnapshot);

    return releaseSnapshot;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Return true if an username (case-insensitive) is a FlexDeploy bot username.",
      params = {"pUsername - FlexDeploy username."})
  public boolean isBotUsername(String pUsername) {
    final String methodName = "isBotUsername";
    LOG.logFinerEntering(methodName, pUsername);

    boolean isBot = false;
    // Null and empty usernames skip the cache lookup entirely and are reported as not being a bot,
    // so callers get false rather than an error for blank input.
    if (FlexCommonUtils.isNotEmpty(pUsername)) {
      // The cached user record is dereferenced without a null check, so this relies on the cache
      // returning a record object for every non-empty name, known or not.
      FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUsername);
      // A bot is recognised here only by having no user id on the cached record. Any name that
      // resolves to a record without an id counts as a bot, whatever its case or spelling.
      if (user.getUserId() == null) {
        // The flag starts false and is only ever set to true on this one path, so every other
        // outcome returns false.
        isBot = true;
      }
    }
    LOG.logFinerExiting(methodName, isBot);
    return isBot;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns User information along with the user attributes and group detail for a given user Id.",
      params = {"pUserId - User id of the User to retrive."})
  public FdUserDataObject getUserById(Long pUserId) {
    final String methodName = "getUserById";
    LOG.logFinerEntering(methodName, pUserId);

    FdUserDataObject userDataObj = new UserAPI().getUserById(pUserId);

    // A missing user is turned into a row-not-found error instead of a null result, so scripts can
    // assume a non-null return and must handle the exception instead.
    if (userDataObj == null) {
      throw new FlexDeployRowNotFoundException(pUserId, "User");
    }

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create User with the provided data. " +
      "Returns the User details Returns the User details along with the user attributes " +
      "and group detail after creation.",
      params = {" pUserDataObj - Object containing the User details to create the User."})
  public FdUserDataObject createUser(FdUserDataObject pUserDataObj) {
    final String methodName = "createUser";
    LOG.logFinerEntering(methodName, pUserDataObj);

    // The returned object comes from the API after creation, so it carries the stored user with
    // its attributes and groups rather than the object that was passed in.
    FdUserDataObject userDataObj = new UserAPI().createUser(pUserDataObj);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Update User with the provided data. " +
          "This will only update fields that are passed in the dataObject. " +
          "Along with user detail user attributes and group can be updated.",
      params = {" pUserDataObject - Object containing the User details to update the User."})
  public FdUserDataObject patchUser(FdUserDataObject pUserDataObject) {
    final String methodName = "patchUser";
    LOG.logFinerEntering(methodName, pUserDataObject);

    // Only the fields set on the passed object are changed. Compare with the full update below,
    // which replaces the whole user.
    FdUserDataObject userDataObj = new UserAPI().patchUser(pUserDataObject);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Update User based on the User details. " +
          "Along with user detail user attributes and group can be updated.",
      params = {" pUserDataObject - Object containing the User details to update the User."})
  public FdUserDataObject updateUser(FdUserDataObject pUserDataObject) {
    final String methodName = "updateUser";
    LOG.logFinerEntering(methodName, pUserDataObject);

    // The whole user record is replaced from the passed object, including its attributes and
    // groups.
    FdUserDataObject userDataObj = new UserAPI().updateUser(pUserDataObject);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Find Users using criteria values provided. Results are limited by FlexPageInput.",
      params = {"pUserObject - FdUserDataObject filled with criteria values",
          "pLimit - Limit for the number of rows to be returned.",
          "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})
  public PaginatedResponse<FdUserDataObject> searchUsers(FdUserDataObject pUserObject, Integer pLimit, Integer pOffset) {
    final String methodName = "searchUsers";
    LOG.logFinerEntering(methodName, pUserObject, pLimit, pOffset);

    // Limit and offset are wrapped in a page input with its third flag set to true, the same as
    // every other search in this class. For example, a limit of 10 with an offset of 20 asks for
    // the third page of ten rows.
    PaginatedResponse<FdUserDataObject> result = new UserAPI().searchUsers(pUserObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item",
    params = {"pFlexWorkItemId - The id of the Flex Work Item"})
  public void deleteFlxWorkItem(Long pFlexWorkItemId) {
    final String methodName = "deleteFlxWorkItem";
    LOG.logFinerEntering(methodName, pFlexWorkItemId);

    // The delete is keyed by the work item id and returns nothing to the script.
    new FlxWorkItemAPI().deleteFlxWorkItem(pFlexWorkItemId);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds Flex Work Items using criteria",
    params = {"criteria - FlxWorkItemDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"
    })
  public PaginatedResponse<FlxWorkItemDataObject> searchFlxWorkItems(
      FlxWorkItemDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItems";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // The work item search uses the same paging as the user search, so the offset counts rows, not
    // pages, and 0 starts at the first row.
    PaginatedResponse<FlxWorkItemDataObject> result = new FlxWorkItemAPI().searchFlxWorkItems(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Status by Id",
    params = {"pFlexWorkItemStatusId - Id of Flex Work Item Status to find"})
  public FlxWorkItemStatusDataObject getFlxWorkItemStatusWithId(Long pFlexWorkItemStatusId) {
    final String methodName = "getFlxWorkItemStatusWithId";
    LOG.logFinerEntering(methodName, pFlexWorkItemStatusId);

    FlxWorkItemStatusDataObject dobj = new FlxWorkItemStatusAPI().getFlxWorkItemStatusById(pFlexWorkItemStatusId);
    // An unknown status id raises a row-not-found error naming the entity, rather than returning
    // null to the script.
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemStatusId, "Flex Work Item Status");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Status using criteria",
    params = {"criteria - FlxWorkItemStatusDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemStatusDataObject> searchFlxWorkItemStatuses(FlxWorkItemStatusDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemStatuses";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Paging follows the same row-offset rule as the other searches here.
    PaginatedResponse<FlxWorkItemStatusDataObject> result = new FlxWorkItemStatusAPI().searchFlxWorkItemStatuses(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Type by Code",
    params = {"pFlexWorkItemTypeCode - Code of Flex Work Item Type to find"})
  public FlxWorkItemTypeDataObject getFlxWorkItemTypeWithCode(String pFlexWorkItemTypeCode) {
    final String methodName = "getFlxWorkItemTypeWithCode";
    LOG.logFinerEntering(methodName, pFlexWorkItemTypeCode);

    // The lookup is keyed by the type code string passed in, and the same code is reported in the
    // not-found error below.
    FlxWorkItemTypeDataObject dobj = new FlxWorkItemTypeAPI().getFlxWorkItemTypeById(pFlexWorkItemTypeCode);
    // An unknown type code raises a row-not-found error, so a script never receives null from this
    // function.
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemTypeCode, "Flex Work Item Type");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Type using criteria",
    params = {"criteria - FlexWorkItemTypeDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemTypeDataObject> searchFlxWorkItemTypes(FlxWorkItemTypeDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemTypes";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Paging follows the same row-offset rule as the other searches here.
    PaginatedResponse<FlxWorkItemTypeDataObject> result = new FlxWorkItemTypeAPI().searchFlxWorkItemTypes(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Field by Id",
    params = {"pFlexWorkItemFieldId - Id of Flex Work Item Field to find"})
  public FlxWorkItemFieldDataObject getFlxWorkItemFieldWithId(Long pFlexWorkItemFieldId) {
    final String methodName = "getFlxWorkItemFieldWithId";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldId);

    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().getFlxWorkItemFieldById(pFlexWorkItemFieldId);
    // An unknown field id raises a row-not-found error rather than returning null.
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemFieldId, "Flex Work Item Field");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Field using criteria",
    params = {"criteria - FlexWorkItemFieldDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemFieldDataObject> searchFlxWorkItemFields(FlxWorkItemFieldDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemFields";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Paging follows the same row-offset rule as the other searches here.
    PaginatedResponse<FlxWorkItemFieldDataObject> result = new FlxWorkItemFieldAPI().searchFlxWorkItemFields(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Updates all Flex Work Item Fields within a group.  Anything in the passed list will be added/updated,"
        + " and anything not in this list that is in the group will be removed.",
    params = {"pPojos - List<FlxWorkItemFIeldDataObject> of Flex Work Item Fields to be saved", "pGroupCode - Code of the group being saved to"})
  public List<FlxWorkItemFieldDataObject> saveFlxWorkItemFields(List<FlxWorkItemFieldDataObject> pPojos, String pGroupCode) {
    final String methodName = "saveFlxWorkItemFields";
    LOG.logFinerEntering(methodName, pPojos, pGroupCode);

    // The group is replaced as a whole: fields in the list are added or updated, and fields
    // already in the group but left out of the list are removed. Passing an empty list therefore
    // clears the group.
    List<FlxWorkItemFieldDataObject> result = new FlxWorkItemFieldAPI().saveFlxWorkItemFields(pPojos, pGroupCode);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Patches a Flex Work Item Field with the provided data. "
          + "This will only update fields that are passed in the pojo.",
      params = {"pPojo - Object containing Flex Work Item Field details to update the Flex Work Item Field."})
  public FlxWorkItemFieldDataObject patchFlxWorkItemField(FlxWorkItemFieldDataObject pPojo) {
    final String methodName = "patchFlxWorkItemField";
    LOG.logFinerEntering(methodName, pPojo);

    // Only the fields set on the passed field object are changed.
    FlxWorkItemFieldDataObject pojo = new FlxWorkItemFieldAPI().patchFlxWorkItemField(pPojo);

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Field Group by Code",
    params = {"pFlexWorkItemFieldGroupCode - Code of Flex Work Item Field Group to find"})
  public PropertyKeyGroupDataObject getFlxWorkItemFieldGroupWithCode(String pFlexWorkItemFieldGroupCode) {
    final String methodName = "getFlxWorkItemFieldGroupWithCode";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldGroupCode);

    // Field groups are looked up through the property key group API by their code.
    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().getPropertyKeyGroupByCode(pFlexWorkItemFieldGroupCode);
    // An unknown group code raises a row-not-found error rather than returning null.
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemFieldGroupCode, "Flex Work Item Field Group");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds Flex Work Item Field Groups using criteria",
    params = {"criteria - PropertyKeyGroupDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<PropertyKeyGroupDataObject> searchFlxWorkItemFieldGroups(PropertyKeyGroupDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemFieldGroups";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Field groups are stored as property key groups, so the property key group API serves this
    // search. Paging follows the same rule as the other searches.
    PaginatedResponse<PropertyKeyGroupDataObject> result = new PropertyKeyGroupAPI().searchPropertyKeyGroups(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Creates a Flex Work Item Field Group with the provided data.  Returns the Flex Work Item Field Group after creation.",
    params = {"pDobj - the PropertyKeyDefinitionDataObject with the data to be added to the field group"})
  public PropertyKeyGroupDataObject createFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "createFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    // A new field group is created as a property key group, and the stored object returned by the
    // API is handed back to the script.
    PropertyKeyGroupDataObject result = new PropertyKeyGroupAPI().createPropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Updates Flex Work Item Field Group based on the work item details.",
    params = {"pDobj - Object containing Flex Work Item Field Group details to update the Flex Work Item Field Group."})
  public PropertyKeyGroupDataObject updateFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "updateFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    // A full update goes to the property key group API, unlike the patch below, which only changes
    // fields that are set.
    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().updatePropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Patches a Flex Work Item Field Group with the provided data.  Only modifies fields that are not null.  Returns the Flex Work Item Field Group after the patch.",
    params = {"pDobj - the data to use to patch the Flex Work Item Field Group with"})
  public PropertyKeyGroupDataObject patchFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "patchFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    // According to the function description, only the non-null fields of the passed object are
    // applied to the group.
    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().patchPropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item Field Group",
    params = {"pFlexWorkItemFieldGroupCode - The code of the Flex Work Item Field Group"})
  public void deleteFlxWorkItemFieldGroup(String pFlexWorkItemFieldGroupCode) {
    final String methodName = "deleteFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldGroupCode);

    // The delete is keyed by the group code, not by an id.
    new PropertyKeyGroupAPI().deletePropertyKeyGroup(pFlexWorkItemFieldGroupCode);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(
    desc = "Creates a Flex Work item Field with the provided data.  Returns the created Flex Work Item Field.",
    params = {"pDobj - an object containing the Flex Work Item Field information"})
  public FlxWorkItemFieldDataObject createFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) {
    final String methodName = "createFlxWorkItemField";
    LOG.logFinerEntering(methodName, pDobj);

    // The created field is returned from the API, so the script gets the stored version.
    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().createFlxWorkItemField(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Updates Flex Work Item Field based on the work item details.",
      params = {"pDobj - Object containing Flex Work Item Field details to update the Flex Work Item Field."})
  public FlxWorkItemFieldDataObject updateFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) {
    final String methodName = "updateFlxWorkItemField";
    LOG.logFinerEntering(methodName, pDobj);

    // A full update of the field, as opposed to the patch above.
    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().updateFlxWorkItemField(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item Field",
    params = {"pFlexWorkItemFieldId - The id of the Flex Work Item Field to delete"})
  public void deleteFlxWorkItemField(Long pFlexWorkItemFieldId) {
    final String methodName = "deleteFlxWorkItemField";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldId);

    // The delete is keyed by the numeric field id. It returns nothing, and any failure surfaces
    // only as an exception from the API.
    new FlxWorkItemFieldAPI().deleteFlxWorkItemField(pFlexWorkItemFieldId);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Creates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the created property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject createPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "createPropertyKeyDefinition";
    // Entry and exit are logged at info level here, unlike every other function in this class,
    // which logs at finer level. These messages therefore appear in normal logs.
    LOG.logInfoEntering(methodName, pPojo);

    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().createPropertyKeyDefinition(pPojo);

    LOG.logInfoExiting(methodName, propKey);
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Updates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the updated property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject updatePropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "updatePropertyKeyDefinition";
    LOG.logFinerEntering(methodName, pPojo);

    // A full update of the definition, as opposed to the patch below.
    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().updatePropertyKeyDefinition(pPojo);

    LOG.logFinerExiting(methodName, propKey);
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Partially updates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the patched property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject patchPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "patchPropertyKeyDefinition";
    LOG.logFinerEntering(methodName, pPojo);

    // This is a partial update, so only the provided fields of the definition are changed.
    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().patchPropertyKeyDefinition(pPojo);

    LOG.logFinerExiting(methodName, propKey);
    return propKey;
  }


}
