package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.NotificationRoleNameEnum;
import jaltenix.fd.model.pojos.rest.administration.security.AttributeComboPojo;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model.security.FlexDeployUserLockedException;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserAttrDefDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserExtGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserFDUserAttributeQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserFDUserAttributeQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.LicensedCommittersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.LicensedCommittersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserNotificationRecipientGroupQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserNotificationRecipientGroupQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserRecipientGroupQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserRecipientGroupQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ConfirmPasswordInput;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;
import jaltenix.fd.model2.pojo.FdUserAttributeDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FdUserExtGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.fd.model2.pojo.LicensedUserPojo;
import jaltenix.fd.model2.pojo.UserAccountStatus;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authc.credential.DefaultPasswordService;

public class UserDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = UserDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public UserDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Manages user groups.
	 * Throws FlexDeployValidationException if the logged in user changes own group memberships.
	 * 
	 * @param pFdUserDBRow
	 * @param pFdUserDataObject
	 * @param pPatch indicates if patch operation
	 * @return true if user groups are added, updated or deleted.
	 * @throws SQLException 
	 */
	private boolean manageUserGroups(FdUserDBRow pFdUserDBRow, FdUserDataObject pFdUserDataObject, boolean pPatch) throws SQLException {
		// Group rows are matched to existing children by group ID, and that ID is required on
		// every entry. The self-change check runs only after the rows have been managed. The
		// exception is expected to undo those changes with the transaction.
		final String methodName = "manageUserGroups";
		LOG.logFinerEntering(methodName, pFdUserDBRow, pFdUserDataObject, pPatch);
		boolean isUpdated = false;

		ManageChildRows<FdUserDataObject, FdUserGroupDataObject, FdUserDBRow, FdUserGroupDBRow> util = new ManageChildRows<>(
				pFdUserDBRow.getFdUserGroupJoinDef());
		util.setParentRow(pFdUserDBRow);
		util.setChildExistCheckAttributeIndex(FdUserGroupDBRow.GROUPID_INDEX);
		util.setChildExistCheckAttributeName(FdUserGroupDBRow.GROUPID_NAME);
		util.setChildExistCheckAttributeRequired(true);
		util.manageChildRows(getTransaction(), pFdUserDataObject.getUserGroups(), pPatch);
		// The check runs only when something actually changed, so a user may still save their own
		// record if the group list is unchanged.
		if (util.isUpdated()) {
			isUpdated = true;
			// A user may not change their own group memberships
			Long loggedInUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
			if (pFdUserDBRow.getUserId().equals(loggedInUserId)) {
				throw new FlexDeployValidationException("FDML-25504");
			}
		}
		LOG.logFinerExiting(methodName, isUpdated);
		return isUpdated;
	}

	/**
	 * Manages user attributes.
	 * 
	 * @param pFdUserDBRow
	 * @param pFdUserDataObject
	 * @param pPatch indicates if patch operation
	 * @return true if user attributes are added, updated or deleted.
	 * @throws SQLException 
	 */
	private boolean manageUserAttributes(FdUserDBRow pFdUserDBRow, FdUserDataObject pFdUserDataObject, boolean pPatch) throws SQLException {
		// Attribute rows are matched by attribute definition ID. The input list is first expanded
		// with defaults by initializeUserAttributes.
		final String methodName = "manageUserAttributes";
		LOG.logFinerEntering(methodName, pFdUserDBRow, pFdUserDataObject, pPatch);
		initializeUserAttributes(pFdUserDataObject, pPatch);
		boolean isUpdated = false;

		ManageChildRows<FdUserDataObject, FdUserAttributeDataObject, FdUserDBRow, FdUserAttributeDBRow> util = new ManageChildRows<>(
				pFdUserDBRow.getFdUserAttributeJoinDef());
		util.setParentRow(pFdUserDBRow);
		util.setChildExistCheckAttributeIndex(FdUserAttributeDBRow.FDUSERATTRDEFID_INDEX);
		util.setChildExistCheckAttributeName(FdUserAttributeDBRow.FDUSERATTRDEFID_NAME);
		util.setChildExistCheckAttributeRequired(true);
		util.manageChildRows(getTransaction(), pFdUserDataObject.getUserAttributes(), pPatch);
		if (util.isUpdated()) {
			isUpdated = true;
		}
		LOG.logFinerExiting(methodName, isUpdated);
		return isUpdated;
	}
	
	/**
	 * Fills the attribute list so it covers every attribute definition, all of which are read with
	 * no row limit. On a full save, a definition with no entry in the input gets a new entry. On a
	 * patch, only the entries sent are kept. Any entry whose value is null takes the definition's
	 * default value. This must run before the child rows are managed so the defaults get stored.
	 */
	private void initializeUserAttributes(FdUserDataObject pPojo, boolean pPatch) throws SQLException {
		List<FdUserAttrDefDBRow> userAttrDefRows = FdUserAttrDefDBRow.getTableDef().selectAll(getTransaction(),-1);
		Map<Long, FdUserAttributeDataObject> userAttributesMap = new HashMap<Long, FdUserAttributeDataObject>();
		
		// Entries are keyed by attribute definition ID, so if two entries share an ID, the later
		// one replaces the earlier.
		if (FlexCommonUtils.isNotEmpty(pPojo.getUserAttributes())) {
			pPojo.getUserAttributes().stream().forEach(userAttribute -> {
				FdUserAttributeDataObject object = userAttributesMap.put(userAttribute.getFdUserAttrDefId(), userAttribute);
			});
		}
		
		for (FdUserAttrDefDBRow userAttrDefRow : userAttrDefRows) {
			FdUserAttributeDataObject userAttributeObj = userAttributesMap.get(userAttrDefRow.getFdUserAttrDefId());
			// A patch never adds attributes the caller did not send. This leaves existing stored
			// values alone instead of resetting them to defaults.
			if (userAttributeObj == null && !pPatch) {
				userAttributeObj = new FdUserAttributeDataObject();
				userAttributeObj.setFdUserAttrDefId(userAttrDefRow.getFdUserAttrDefId());
				userAttributesMap.put(userAttrDefRow.getFdUserAttrDefId(), userAttributeObj);
			}
			// A value that was sent explicitly is never overwritten by the default. Only a null
			// value falls back to it.
			if (userAttributeObj != null && userAttributeObj.getAttributeValue() == null) {
				userAttributeObj.setAttributeValue(userAttrDefRow.getDefaultValue());
			}
		}
		// The list is rebuilt from a HashMap, so the order of the caller's entries is not kept.
		pPojo.setUserAttributes(new ArrayList<FdUserAttributeDataObject>(userAttributesMap.values()));
	}

	/**
	 * Creates a new user with given input.
	 * Creates any user-groups and user-attributes as well provided as input.
	 * Throws FlexDeployMissingRequiredInputException or FlexDeployValidationException for invalid input.
	 * 
	 * @param pPojo
	 * @return object instance of type FdUserDataObject
	 * @throws SQLException
	 * @see #validate(FdUserDataObject, boolean)
	 */
	public FdUserDataObject createUser(FdUserDataObject pPojo) throws SQLException {
		final String methodName = "createUser";
		LOG.logFinerEntering(methodName, pPojo);
		// Validation comes first so an unknown group or attribute ID is rejected before any row is
		// inserted.
		validate(pPojo, false);
		
		FdUserDBRow row = FdUserDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		// The user row is inserted before any child rows, so the group and attribute rows have a
		// parent to point to.
		row.insert(getTransaction());
		
		// Add default role if provided with the newly created user
		String newUserRole = FlexDeploySettings.singleton().getNewUserRole();
		// The setting may come back as the text NOT_FOUND instead of empty. Both cases mean no
		// default role is added.
		if (FlexCommonUtils.isNotEmpty(newUserRole) && (!"NOT_FOUND".equals(newUserRole))) {
			// Only the part after the first colon is used as the group name. For example,
			// "x:Developers" becomes "Developers".
			if (newUserRole.contains(":")) {
				newUserRole = newUserRole.substring(newUserRole.indexOf(":") + 1);
			}
			LOG.logInfo(methodName, "Adding default role {0} for new user", newUserRole);
			//Find the active group by group name
			GroupDBAccess groupAccess = new GroupDBAccess(getTransaction());
			Long defaultGroupId = groupAccess.getActiveGroupIdByName(newUserRole);
			if (defaultGroupId != null) {
				FdUserGroupDataObject defaultGroupObj = new FdUserGroupDataObject();
				defaultGroupObj.setGroupId(defaultGroupId);
				List<FdUserGroupDataObject> groups = new ArrayList<FdUserGroupDataObject>();
				groups.add(defaultGroupObj);
				// The default group is put first in the list. It is left out if the caller already
				// listed that group, so the same membership is never added twice.
				if (FlexCommonUtils.isEmpty(pPojo.getUserGroups())) {
					pPojo.setUserGroups(groups);
				} else if (pPojo.getUserGroups().stream().noneMatch(userGroup -> FlexCommonUtils.areEqual(defaultGroupId, userGroup.getGroupId()))) {
					List<FdUserGroupDataObject> existingGroups =  pPojo.getUserGroups();
					groups.addAll(existingGroups);
					pPojo.setUserGroups(groups);
				}
			} else {
				// A missing or inactive default group does not fail the creation. The user is
				// created without it.
				LOG.logWarning(methodName, "Default group {0} not found. It may have been inactivated.", newUserRole);
			}
		}
		
		// Check and create any sub objects i.e. user groups and user attributes	
		manageUserGroups(row, pPojo, false);
		manageUserAttributes(row, pPojo, false);

		FdUserDataObject pojo = toUserDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Retrieves the user by given ID.
	 * Retrieves all associated sub objects as well and populates in the returned object.
	 * 
	 * @param pId
	 * @return Resultant object instance of type FdUserDataObject
	 * @throws SQLException
	 * @see #toUserDataObject(FdUserDBRow)
	 */
	public FdUserDataObject getUserById(Long pId) throws SQLException {
		final String methodName = "getUserById";
		// Returns null when no user has this ID.
		LOG.logFinerEntering(methodName, pId);

		FdUserDataObject pojo = null;
		FdUserDBRow row = getUserDBRowById(pId);
		if (row != null) {
			pojo = toUserDataObject(row);
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Retrieves the FdUserDBRow by given ID.
	 * 
	 * @param pId
	 * @return Resultant object instance of type FdUserDBRow
	 * @throws SQLException
	 */
	public FdUserDBRow getUserDBRowById(Long pId) throws SQLException {
		return FdUserDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
	}

	/**
	 * Retrieves the list of users that match query and order by criteria.
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return Resultant list of objects of type FdUserDataObject
	 * @throws SQLException
	 * @see FlexDBQueryCriteria
	 * @see FlexDBOrderByCriteria
	 * @see FlexPageInput
	 * @see PaginatedResponse
	 */
	public PaginatedResponse<FdUserDataObject> getUsersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {

		final String methodName = "getUsersByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		// A null page input is replaced with a default page instead of being passed on to the
		// select.
		if (pPageInput == null) {
			pPageInput = new FlexPageInput();
		}
		PaginatedResponse<FdUserDBRow> rowResponse = FdUserTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria,
				pOrderByCriteria, pPageInput);

		// Child rows are not read in a batch here. Each row loads its own groups and attributes
		// when converted.
		List<FdUserDataObject> pojoList = toUserDataObjects(rowResponse.getItems(), false);

		PaginatedResponse<FdUserDataObject> doResponse = new PaginatedResponse<FdUserDataObject>(rowResponse);
		doResponse.setItems(pojoList);

		LOG.logFinerExiting(methodName, doResponse);
		return doResponse;
	}

	/**
	 * Retrieves list of users for provided list of IDs.
	 * 
	 * @param pKeys List of primary keys
	 * @return List of users
	 * @throws SQLException
	 */
	public List<FdUserDataObject> getUsersIN(List<Long> pKeys) throws SQLException {
		final String methodName = "getUsersIN";
		LOG.logFinerEntering(methodName, pKeys);

		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(FdUserDBRow.USERID_INDEX, pKeys);
		List<FdUserDBRow> rows = FdUserDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FdUserDataObject> pojoList = toUserDataObjects(rows, false);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Retrieves list of user attribute definitions for provided list of IDs.
	 * 
	 * @param pDefIds List of attribute definition IDs
	 * @return List of user attribute definitions
	 * @throws SQLException
	 */
	public List<FdUserAttrDefDataObject> getUserAttributeDefsIN(List<Long> pDefIds) throws SQLException {
		final String methodName = "getUserAttributeDefsIN";
		LOG.logFinerEntering(methodName, pDefIds);

		FlexDBQueryCriteria criteria = FdUserAttrDefDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(FdUserAttrDefDBRow.FDUSERATTRDEFID_INDEX, pDefIds);
		List<FdUserAttrDefDBRow> rows = FdUserAttrDefDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FdUserAttrDefDataObject> pojoList = toAttrDefDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Retrieves list of users for provided list of usernames.
	 * 
	 * @param pUsernames List of usenames
	 * @return List of users
	 * @throws SQLException
	 */
	public List<FdUserDataObject> getUsersINUsernames(List<String> pUsernames) throws SQLException {
		final String methodName = "getUsersINUsernames";
		LOG.logFinerEntering(methodName, pUsernames);

		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(FdUserDBRow.USERNAME_INDEX, pUsernames);
		List<FdUserDBRow> rows = FdUserDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FdUserDataObject> pojoList = toUserDataObjects(rows, false);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Retrieves list of users for provided list of emails with ignoring case sensitivity.
	 * 
	 * @param pEmails List of emails
	 * @return List of users
	 * @throws SQLException
	 */
	public List<FdUserDataObject> getUsersINEmails(List<String> pEmails) throws SQLException {
		final String methodName = "getUsersINEmails";
		LOG.logFinerEntering(methodName, pEmails);

		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		// Emails are matched ignoring case. A null list would fail here before any query runs.
		criteria.andINIgnoreCase(FdUserDBRow.EMAIL_INDEX, pEmails.toArray(new String[pEmails.size()]));
		List<FdUserDBRow> rows = FdUserDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FdUserDataObject> pojoList = toUserDataObjects(rows, false);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Retrieves the list of users that match the search criteria by applying search criteria to input entity instance.
	 * All not-null fields at input entity instance are considered for search.
	 * 
	 * @param pPojo
	 * @param pFlexPageInput
	 * @return Resultant list of objects of type FdUserDataObject
	 * @throws SQLException
	 * @see PaginatedResponse
	 */
	public PaginatedResponse<FdUserDataObject> searchUsers(FdUserDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
		final String methodName = "searchUsers";
		LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);

		// Name and email fields use a case-insensitive LIKE, so any pattern characters the caller
		// includes take effect. ID, active flag and local flag must match exactly.
		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();

		if (pPojo.getUserId() != null) {
			criteria.andEqual(FdUserDBRow.USERID_INDEX, pPojo.getUserId());
		}
		if (pPojo.getUserName() != null) {
			criteria.andLikeIgnoreCase(FdUserDBRow.USERNAME_INDEX, pPojo.getUserName());
		}
		if (pPojo.getFirstName() != null) {
			criteria.andLikeIgnoreCase(FdUserDBRow.FIRSTNAME_INDEX, pPojo.getFirstName());
		}
		if (pPojo.getLastName() != null) {
			criteria.andLikeIgnoreCase(FdUserDBRow.LASTNAME_INDEX, pPojo.getLastName());
		}
		if (pPojo.getEmail() != null) {
			criteria.andLikeIgnoreCase(FdUserDBRow.EMAIL_INDEX, pPojo.getEmail());
		}
		if (pPojo.getIsActive() != null) {
			// Boolean flags are stored as Y/N text, so they are converted before the comparison.
			criteria.andEqual(FdUserDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
		}
		if (pPojo.getLocalUser() != null) {
			criteria.andEqual(FdUserDBRow.LOCALUSER_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getLocalUser()));
		}
		FlexDBOrderByCriteria orderBy = FdUserDBRow.getTableDef().createOrderByCriteria();
		// Ordering by user ID keeps the pages stable from one call to the next.
		orderBy.ascending(FdUserDBRow.USERID_INDEX);

		PaginatedResponse<FdUserDBRow> response = FdUserDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
		List<FdUserDataObject> pojoList = toUserDataObjects(response.getItems(), false);
		PaginatedResponse<FdUserDataObject> result = new PaginatedResponse<FdUserDataObject>(response);
		result.setItems(pojoList);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Updates user with provided input.
	 * Throws FlexDeployMissingRequiredInputException or FlexDeployValidationException for invalid input.
	 * Manages any user groups and user attributes provided as input.
	 * 
	 * @param pPojo
	 * @return Resultant object instance of type FdUserDataObject
	 * @throws SQLException
	 * @see #validate(FdUserDataObject, boolean)
	 * @see #toUserDataObject(FdUserDBRow)
	 */
	public FdUserDataObject updateUser(FdUserDataObject pPojo) throws SQLException {
		final String methodName = "updateUser";
		LOG.logFinerEntering(methodName, pPojo);
		// Validation is the same as for create, so a username is required even on update.
		validate(pPojo, false);

		// The row is locked for update so that changes to it, its groups and its attributes happen
		// as one unit. If no user has this ID, the row is null and the next line fails.
		FdUserDBRow row = FdUserDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getUserId());
		row.fromDataObject(pPojo);

		// Check and update any sub objects i.e. user groups and user attributes	
		boolean groupsUpdated = manageUserGroups(row, pPojo, false);
		boolean attributesUpdated = manageUserAttributes(row, pPojo, false);

		// The row is updated even when only child rows changed. The flag tells the update that
		// child rows were changed.
		row.update(getTransaction(), (groupsUpdated || attributesUpdated));

		FdUserDataObject pojo = toUserDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Patches user with provided input.
	 * Throws FlexDeployMissingRequiredInputException or FlexDeployValidationException for invalid input.
	 * Manages any user groups and user attributes provided as input.
	 * 
	 * @param pPojo
	 * @return Resultant object instance of type FdUserDataObject
	 * @throws SQLException
	 * @see #validate(FdUserDataObject, boolean)
	 * @see #toUserDataObject(FdUserDBRow)
	 */
	public FdUserDataObject patchUser(FdUserDataObject pPojo) throws SQLException {
		final String methodName = "patchUser";
		LOG.logFinerEntering(methodName, pPojo);
		validate(pPojo, true);

		FdUserDBRow row = FdUserDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getUserId());
		// A patch copies only the fields that were set, and leaves the other columns as they are.
		row.fromDataObjectPatch(pPojo);

		// Check and update any sub objects i.e. user groups and user attributes	
		boolean groupsUpdated = false;
		// A null list means the groups are left untouched. A non-null list, even an empty one, is
		// applied as the full set of groups, because the patch flag is false here.
		if (pPojo.getUserGroups() != null) {
			groupsUpdated = manageUserGroups(row, pPojo, false);
		}
		boolean attributesUpdated = false;
		// Attributes, unlike groups, are managed in patch mode, so attributes that are not listed
		// are kept.
		if (pPojo.getUserAttributes() != null) {
			attributesUpdated = manageUserAttributes(row, pPojo, true);
		}

		row.update(getTransaction(), (groupsUpdated || attributesUpdated));

		FdUserDataObject pojo = toUserDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Validates user input object.
	 * Throws FlexDeployMissingRequiredInputException for missing information.
	 * Throws FlexDeployValidationException for Invalid input.
	 * 
	 * @param pPojo
	 * @param pIsPatch Indicate if this validation is for Patch operation.  
	 * @throws SQLException
	 */
	private void validate(FdUserDataObject pPojo, boolean pIsPatch) throws SQLException {
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("User");
		}
		// A patch may leave out the username, because unset fields keep their stored values.
		if (!pIsPatch) {
			if (FlexCommonUtils.isEmpty(pPojo.getUserName())) {
				throw new FlexDeployMissingRequiredInputException("Username");
			}
		}
		// Check for valid user group ID's, if provided
		if (pPojo.getUserGroups() != null) {
			for (FdUserGroupDataObject userGroupObj: pPojo.getUserGroups()) {
				if (FdGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(), userGroupObj.getGroupId()) == null) {
					throw new FlexDeployValidationException("FDML-25500", userGroupObj.getGroupId());
				}
			}
		}
		// Check for valid user attribute ID's, if provided
		if (pPojo.getUserAttributes() != null) {
			for (FdUserAttributeDataObject userAttributeObj: pPojo.getUserAttributes()) {
				if (FdUserAttrDefDBRow.getTableDef().selectByPrimaryKey(getTransaction(), userAttributeObj.getFdUserAttrDefId()) == null) {
					throw new FlexDeployValidationException("FDML-25503", userAttributeObj.getFdUserAttrDefId());
				}
			}
		}
	}

	/**
	 * Converts row object to resultant object with sub objects populated.
	 * 
	 * @param pUserRow
	 * @return Resultant object instance of type FdUserDataObject.
	 * @throws SQLException
	 */
	private FdUserDataObject toUserDataObject(FdUserDBRow pUserRow) throws SQLException {
		final String methodName = "toUserDataObject";
		LOG.logFinerEntering(methodName, pUserRow);
		// The child collections are read from the row. For a row that was just managed, they
		// reflect the changes made in this transaction.
		FdUserDataObject pojo = pUserRow.toDataObject();
		List<FdUserGroupDataObject> userGroupObjects = new ArrayList<FdUserGroupDataObject>();
		for (FdUserGroupDBRow userGroupRow : pUserRow.getFdUserGroupDBRows()) {
			userGroupObjects.add(userGroupRow.toDataObject());
		}
		pojo.setUserGroups(userGroupObjects);

		List<FdUserAttributeDataObject> userAttributeObjects = new ArrayList<FdUserAttributeDataObject>();
		for (FdUserAttributeDBRow userAttributeRow : pUserRow.getFdUserAttributeDBRows()) {
			userAttributeObjects.add(userAttributeRow.toDataObject());
		}
		pojo.setUserAttributes(userAttributeObjects);

		List<FdUserExtGroupDataObject> extUserGroupObjects = new ArrayList<FdUserExtGroupDataObject>();
		for (FdUserExtGroupDBRow userGroupRow : pUserRow.getFdUserExtGroupDBRows()) {
			extUserGroupObjects.add(userGroupRow.toDataObject());
		}
		pojo.setExtUserGroups(extUserGroupObjects);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	private List<FdUserAttrDefDataObject> toAttrDefDataObjects(List<FdUserAttrDefDBRow> pRows) {
		final String methodName = "toAttrDefDataObjects";
		LOG.logFinerEntering(methodName, pRows);

		List<FdUserAttrDefDataObject> pojoList = new ArrayList<>();
		for (FdUserAttrDefDBRow row : pRows) {
			FdUserAttrDefDataObject attrDefObject = row.toDataObject();
			pojoList.add(attrDefObject);
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;

	}

	/**
	 * The child rows are read in batches only when pGetChildRows is true. Every caller in this
	 * class passes false. The flag is a Boolean, so passing null would throw on unboxing.
	 */
	private List<FdUserDataObject> toUserDataObjects(List<FdUserDBRow> pRows, Boolean pGetChildRows) throws SQLException {
		final String methodName = "toUserDataObjects";
		LOG.logFinerEntering(methodName, pRows);

		List<FdUserDataObject> pojoList = new ArrayList<>();

		// Read child rows
		if (pGetChildRows && (pRows != null) && FlexCommonUtils.isNotEmpty(pRows)) {
			//Use batching
			ReadJoinedDBRows<FdUserDBRow, FdUserGroupDBRow> util1 = new ReadJoinedDBRows<>(getTransaction(), pRows,
					pRows.get(0).getFdUserGroupJoinDef());
			util1.readChildRows();

			ReadJoinedDBRows<FdUserDBRow, FdUserAttributeDBRow> util2 = new ReadJoinedDBRows<>(getTransaction(), pRows,
					pRows.get(0).getFdUserAttributeJoinDef());
			util2.readChildRows();

			ReadJoinedDBRows<FdUserDBRow, FdUserExtGroupDBRow> util3 = new ReadJoinedDBRows<>(getTransaction(), pRows,
					pRows.get(0).getFdUserExtGroupJoinDef());
			util3.readChildRows();
		}
		// Then convert each row
		for (FdUserDBRow row : pRows) {
			FdUserDataObject userObject = toUserDataObject(row);
			pojoList.add(userObject);
		}
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Retrieves notification eligible recipient details.
	 * 
	 * @param pUserName
	 * @param pAttributeName
	 * @param pAttributeGroup
	 * @return The notification eligible recipient details.
	 * @throws SQLException 
	 */
	public FDUserFDUserAttributeQueryResultRow getNotificationEligibleRecipientDetails(String pUserName, String pAttributeName,
			String pAttributeGroup) throws SQLException {
		String methodName = "getNotificationEligibleRecipientDetails";
		LOG.logFinerEntering(methodName, pUserName, pAttributeName, pAttributeGroup);
		// Define query for custom query data
		FDUserFDUserAttributeQuery query = new FDUserFDUserAttributeQuery();
		// Create query criteria
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.USERNAME_INDEX, pUserName);
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRGROUP_INDEX, pAttributeGroup);
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRNAME_INDEX, pAttributeName);
		// Attribute value is compared as text
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ATTRIBUTEVALUE_INDEX, Boolean.TRUE.toString());
		// Only active users are returned.
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ISACTIVE_INDEX, "Y");
		// selectOne expects at most one matching row for this user, group and attribute name.
		FDUserFDUserAttributeQueryResultRow user = query.selectOne(getTransaction());
		LOG.logFinerExiting(methodName, user);
		return user;
	}
	
	/**
	 * Retrieves notification eligible recipient details.
	 * 
	 * @param pUserId
	 * @param pAttributeName
	 * @param pAttributeGroup
	 * @return The notification eligible recipient details.
	 * @throws SQLException 
	 */
	public FDUserFDUserAttributeQueryResultRow getNotificationEligibleRecipientDetails(Long pUserId, String pAttributeName, 
			String pAttributeGroup) throws SQLException {
		String methodName = "getNotificationEligibleRecipientDetails";
		LOG.logFinerEntering(methodName, pUserId, pAttributeName, pAttributeGroup);
		// Define query for custom query data
		FDUserFDUserAttributeQuery query = new FDUserFDUserAttributeQuery();
		// Create query criteria
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.USERID_INDEX, pUserId);
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRGROUP_INDEX, pAttributeGroup);
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRNAME_INDEX, pAttributeName);
		// Attribute value is compared as text
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ATTRIBUTEVALUE_INDEX, Boolean.TRUE.toString());
		queryCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ISACTIVE_INDEX, "Y");
		FDUserFDUserAttributeQueryResultRow user = query.selectOne(getTransaction());
		LOG.logFinerExiting(methodName, user);
		return user;
	}
	
	/**
	 * Retrieves notification eligible recipient details by usernames and emails.
	 * 
	 * @param pEmails
	 * @param pUsernames
	 * @param pAttributeGroupName
	 * @param pEvent
	 * @return
	 * @throws SQLException 
	 */
	public List<FDUserFDUserAttributeQueryResultRow> getNotificationEligibleRecipientDetailsByUsernamesAndEmails(List<String> pEmails, 
			List<String> pUsernames, String pAttributeGroupName, String pEvent) throws SQLException {
		String methodName = "getNotificationEligibleRecipientDetailsByUsernamesAndEmails";
		LOG.logFinerEntering(methodName, pEmails, pUsernames, pAttributeGroupName, pEvent);
		// Define query for custom query data
		FDUserFDUserAttributeQuery query = new FDUserFDUserAttributeQuery();
		// Recipients are keyed by username, so a user who matches both by username and by email
		// appears only once.
		Map<String, FDUserFDUserAttributeQueryResultRow> userMap = new HashMap<String, FDUserFDUserAttributeQueryResultRow>();
		List<FDUserFDUserAttributeQueryResultRow> userList = null;
		if (FlexCommonUtils.isNotEmpty(pUsernames)) {
			// Create query criteria
			FlexDBQueryCriteria usernameCriteria = query.createQueryCriteria();
			usernameCriteria.andIN(FDUserFDUserAttributeQueryResultRow.USERNAME_INDEX, pUsernames.toArray());
			usernameCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRGROUP_INDEX, pAttributeGroupName);
			// The attribute name is built from the submitter role and the event, for example
			// SUBMITTER_X for event X.
			usernameCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRNAME_INDEX, NotificationRoleNameEnum.SUBMITTER + "_" + pEvent);
			// Attribute value is compared as text
			usernameCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ATTRIBUTEVALUE_INDEX, Boolean.TRUE.toString());
			usernameCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ISACTIVE_INDEX, "Y");
			// Retrieve data
			List<FDUserFDUserAttributeQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
			for (FDUserFDUserAttributeQueryResultRow userRow : allRows) {
				userMap.put(userRow.getUserName(), userRow);
			}
		}
		// One query runs for each email. Users already found by username are skipped, not
		// replaced.
		if (FlexCommonUtils.isNotEmpty(pEmails)) {
			for (String email : pEmails) {
				// Create query criteria
				FlexDBQueryCriteria emailCriteria = query.createQueryCriteria();
				emailCriteria.andEqualIgnoreCase(FDUserFDUserAttributeQueryResultRow.EMAIL_INDEX, email);
				emailCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRGROUP_INDEX, pAttributeGroupName);
				emailCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.FDUSERATTRNAME_INDEX, NotificationRoleNameEnum.SUBMITTER + "_" + pEvent);
				// Attribute value is compared as text
				emailCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ATTRIBUTEVALUE_INDEX, Boolean.TRUE.toString());
				emailCriteria.andEqual(FDUserFDUserAttributeQueryResultRow.ISACTIVE_INDEX, "Y");
				// Retrieve data
				List<FDUserFDUserAttributeQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
				for (FDUserFDUserAttributeQueryResultRow userRow : allRows) {
					if (userMap.containsKey(userRow.getUserName())) {
						LOG.logFinest(methodName, "User {0} is already added to notification list. Skipping.", userRow.getUserName());
					} else {
						userMap.put(userRow.getUserName(), userRow);
					}
				}
			}
		}
		// The result comes from a HashMap, so the order is not defined.
		userList = new ArrayList<FDUserFDUserAttributeQueryResultRow>(userMap.values());
		LOG.logFinerExiting(methodName, userList);
		return userList;
	}
	
	/**
	 * Retrieves notification eligible recipient details.
	 * 
	 * @param pGroupName
	 * @param pAttributeName
	 * @param pAttributeGroup
	 * @return The notification eligible recipient details.
	 * @throws SQLException 
	 */
	public List<UserRecipientGroupQueryResultRow> getNotificationEligibleRecipientDetailsByGroupName(String pGroupName,
			String pAttributeName, String pAttributeGroup) throws SQLException {
		String methodName = "getNotificationEligibleRecipientDetailsByGroupName";
		LOG.logFinerEntering(methodName);
		// Define query for custom query data
		UserRecipientGroupQuery query = new UserRecipientGroupQuery();
		// Set query binds
		query.setBindGroupName(pGroupName);
		query.setBindUserAttributeName(pAttributeName);
		query.setBindUserAttributeGroup(pAttributeGroup);
		List<UserRecipientGroupQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, allRows);
		return allRows;
	}
	
	/**
	 * Retrieves notification eligible recipient details.
	 * 
	 * @param pGroupId
	 * @param pAttributeName
	 * @param pAttributeGroup
	 * @return The notification eligible recipient details.
	 * @throws SQLException 
	 */
	public List<UserNotificationRecipientGroupQueryResultRow> getNotificationEligibleRecipientDetailsByGroupId(Long pGroupId,
			String pAttributeName, String pAttributeGroup) throws SQLException {
		String methodName = "getNotificationEligibleRecipientDetailsByGroupId";
		LOG.logFinerEntering(methodName);
		// Define query for custom query data
		UserNotificationRecipientGroupQuery query = new UserNotificationRecipientGroupQuery();
		// Set query binds
		query.setBindGroupId(pGroupId);
		query.setBindUserAttributeName(pAttributeName);
		query.setBindUserAttributeGroup(pAttributeGroup);
		List<UserNotificationRecipientGroupQueryResultRow> allRows = query.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, allRows);
		return allRows;
	}
	
	/**
	 * Update login time stamp of the user.
	 * 
	 * @param pUserName
	 * @throws SQLException 
	 */
	public void updateLastLoginTime(String pUserName) throws SQLException {
		String methodName = "updateLastLoginTime";
		LOG.logFinerEntering(methodName, pUserName);
		
		FdUserDBRow row = getUserDBRowByName(pUserName);
		if (row != null) {
			// Nothing happens for an unknown username.
			row.setLastLoginOn(new Timestamp(System.currentTimeMillis()));
			row.update(getTransaction());
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	public FdUserDBRow getUserDBRowByName(String pUserName) throws SQLException {
		final String methodName = "getUserDBRowByName";
		LOG.logFinerEntering(methodName, pUserName);

		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(FdUserDBRow.USERNAME_INDEX, pUserName);
		// selectOne relies on usernames being unique.
		FdUserDBRow row = FdUserDBRow.getTableDef().selectOne(getTransaction(), criteria);
		
		LOG.logFinerExiting(methodName, row);
		return row;
	}
	
	/**
	 * Sync external groups information for the user.
	 * 
	 * @param pUserName
	 * @param pExtGroups
	 * @throws SQLException 
	 */
	public void syncExtGroups(String pUserName, List<String> pExtGroups) throws SQLException {
		String methodName = "syncExtGroups";
		LOG.logFinerEntering(methodName, pUserName, pExtGroups);
		
		// An unknown username does nothing. External group names that do not match any group are
		// dropped by getGroupIds.
		FdUserDBRow row = getUserDBRowByName(pUserName);
		if (row != null) {
			List<FdUserExtGroupDataObject> mappings = new ArrayList<FdUserExtGroupDataObject>();
			List<Long> groupIds = new GroupDBAccess(getTransaction()).getGroupIds(pExtGroups);
			for (Long groupId:groupIds) {
				FdUserExtGroupDataObject dobj = new FdUserExtGroupDataObject();
				dobj.setUserId(row.getUserId());
				dobj.setGroupId(groupId);
				mappings.add(dobj);
			}
			
			// The mapping list is applied as the full set, so external group rows not in it are
			// removed. An empty list clears them all.
			manageUserExtGroups(row, mappings);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	private boolean manageUserExtGroups(FdUserDBRow pFdUserDBRow, List<FdUserExtGroupDataObject> pExtGroupMappings) throws SQLException {
		final String methodName = "manageUserExtGroups";
		LOG.logFinerEntering(methodName, pFdUserDBRow, pExtGroupMappings);
		boolean isUpdated = false;

		ManageChildRows<FdUserDataObject, FdUserExtGroupDataObject, FdUserDBRow, FdUserExtGroupDBRow> util = new ManageChildRows<>(
				pFdUserDBRow.getFdUserExtGroupJoinDef());
		util.setParentRow(pFdUserDBRow);
		util.setChildExistCheckAttributeIndex(FdUserExtGroupDBRow.GROUPID_INDEX);
		util.setChildExistCheckAttributeName(FdUserExtGroupDBRow.GROUPID_NAME);
		util.setChildExistCheckAttributeRequired(true);
		util.manageChildRows(getTransaction(), pExtGroupMappings, false);
		if (util.isUpdated()) {
			isUpdated = true;
		}
		LOG.logFinerExiting(methodName, isUpdated);
		return isUpdated;
	}

	/**
	 * Confirm the given password of the user is correct.
	 * Throws FlexDeployUserLockedException if the user is locked.
	 * 
	 * @param pInput
	 * @param pRow
	 * @return true if the given password matches the stored password of the user,
	 *         otherwise false.
	 * @throws SQLException 
	 */
	public boolean checkCurrentUserPassword(ConfirmPasswordInput pInput, FdUserDBRow pRow) throws SQLException {
		String methodName = "checkCurrentUserPassword";
		LOG.logFinerEntering(methodName, pInput, pRow);
		boolean result = false;
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		String userName = up.getUserName();
		
		// The lock is decided from the failed-attempt count alone. A locked user is rejected
		// before the password is compared, so a locked account cannot be used to test guesses.
		UserAccountStatus usrAccStatus = new UserAccountStatus(pRow.getLoginFailedAttempts());
		if (usrAccStatus.isLocked()) {
			throw new FlexDeployUserLockedException(userName);
		}
		
		// This method does not change the failed-attempt count. Callers must record a failure
		// separately.
		DefaultPasswordService pws = new DefaultPasswordService();
		// The stored value is a hash made by the Shiro password service. The plain input is
		// checked against it, not compared as text.
		result = pws.passwordsMatch(pInput.getPassword(), pRow.getPassword());
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	
	/**
	 * Increase failed attempts by one, update last fail login time,
	 * and return total fail login attempts.
	 * 
	 * @param pUserName
	 * @return UserAccountStatus after increase failed attempts, or null if the user is not found.
	 * @throws SQLException 
	 */
	public UserAccountStatus increaseFailAttemptsAndReturnTotalFailedAttempts(String pUserName) throws SQLException {
		String methodName = "increaseFailAttemptsAndReturnTotalFailedAttempts";
		LOG.logFinerEntering(methodName, pUserName);

		FdUserDBRow row = getUserDBRowByName(pUserName);
		UserAccountStatus usrAccStatus = null;
		if(row != null) {
			// A null count is treated as zero, so the first failure stores 1.
			Integer newFailedAttempts = row.getLoginFailedAttempts();
			if(newFailedAttempts == null) {
				newFailedAttempts = 1;
			}else {
				newFailedAttempts = newFailedAttempts + 1;
			}
			
			row.setLoginFailedAttempts(newFailedAttempts);
			row.setLastLoginFailedOn(new Timestamp(System.currentTimeMillis()));
			row.update(getTransaction());
			// The returned status is based on the new count, so a caller can see whether this
			// failure locked the account.
			usrAccStatus = new UserAccountStatus(row.getLoginFailedAttempts());
		}

		LOG.logFinerExiting(methodName, usrAccStatus);
		return usrAccStatus;
	}
	
	/**
	 * Unlock the user.
	 * 
	 * @param pUserName
	 * @return FdUserDataObject after unlock the user.
	 * @throws SQLException 
	 */
	public FdUserDataObject unlockUser(String pUserName) throws SQLException {
		String methodName = "unlockUser";
		LOG.logFinerEntering(methodName, pUserName);

		Boolean unLockSuccess = false;

		FdUserDataObject userDO = null;
		FdUserDBRow row = getUserDBRowByName(pUserName);
		if(row != null) {
			// Clearing both fields to null returns the account to its never-failed state, which
			// the lock check reads as unlocked.
			row.setLoginFailedAttempts(null);
			row.setLastLoginFailedOn(null);
			int updatedRow = row.update(getTransaction());
			if(updatedRow == 1) {
				unLockSuccess = true;
			}
			// Returns only the user fields. Groups and attributes are not loaded.
			userDO = row.toDataObject();
		}
		
		LOG.logFinerExiting(methodName, userDO);
		return userDO;
	}
	
	/**
	 * Reset the fail attempts and last fail login time to null.
	 * 
	 * @param pUserName
	 * @throws SQLException 
	 */
	public void resetFailAttemptsAndLastFailedLoginTime(String pUserName) throws SQLException {
		String methodName = "resetFailAttemptsAndLastFailedLoginTime";
		LOG.logFinerEntering(methodName, pUserName);
		
		
		FdUserDBRow row = getUserDBRowByName(pUserName);
		if(row != null) {
			// The update is skipped when both fields are already null, so a normal login does not
			// write anything.
			if(row.getLoginFailedAttempts() != null || row.getLastLoginFailedOn() != null) {
				row.setLoginFailedAttempts(null);
				row.setLastLoginFailedOn(null);
				row.update(getTransaction());
			}
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Retrieves active users associated with given group ID.
	 * 
	 * @param pGroupId
	 * @return Resultant list of objects of type FDUser.
	 * @throws SQLException
	 * @see FlexDBQueryCriteria
	 */
	public List<FDUser> getMemberUsersOfGroup(Long pGroupId) throws SQLException {

		final String methodName = "getMemberUsersOfGroup";
		LOG.logFinerEntering(methodName, pGroupId);

		// Define query for custom group member query data
		GroupMembersQuery groupMemberQuery = new GroupMembersQuery();

		// Create query criteria
		FlexDBQueryCriteria groupMemberQueryCriteria = groupMemberQuery.createQueryCriteria();
		groupMemberQueryCriteria.andEqual(GroupMembersQueryResultRow.GROUPID_INDEX, pGroupId);
		// Only active users are included. Inactive members of the group are left out.
		groupMemberQueryCriteria.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");

		// Retrieve data
		List<GroupMembersQueryResultRow> groupMemberRows = groupMemberQuery.selectAll(getTransaction(),-1);

		// Transform
		List<FDUser> userList = mapUsersFromGroupMembers(groupMemberRows);

		LOG.logFinerExiting(methodName, userList);
		return userList;
	}

	/**
	 * Retrieves active users associated with group having given group name.
	 * 
	 * @param pGroupName
	 * @return Resultant list of objects of type FDUser.
	 * @throws SQLException
	 * @see FlexDBQueryCriteria
	 */
	public List<FDUser> getMemberUsersOfGroupByName(String pGroupName) throws SQLException {

		final String methodName = "getMemberUsersOfGroupByName";
		LOG.logFinerEntering(methodName, pGroupName);

		// Define query for custom group member query data
		GroupMembersQuery groupMemberQuery = new GroupMembersQuery();

		// Create query criteria
		FlexDBQueryCriteria groupMemberQueryCriteria = groupMemberQuery.createQueryCriteria();
		// Group names are matched ignoring case.
		groupMemberQueryCriteria.andEqualIgnoreCase(GroupMembersQueryResultRow.GROUPNAME_INDEX, pGroupName);
		groupMemberQueryCriteria.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");

		// Retrieve data
		List<GroupMembersQueryResultRow> groupMemberRows = groupMemberQuery.selectAll(getTransaction(),-1);

		// Transform
		List<FDUser> userList = mapUsersFromGroupMembers(groupMemberRows);

		LOG.logFinerExiting(methodName, userList);
		return userList;
	}

	/**
	 * Maps records retrieved using {@link #getMemberUsersOfGroupByName(String)}
	 * or {@link #getMemberUsersOfGroup(Long)} to FDUser.
	 * 
	 * @param pGroupMemberRows Rows of type GroupMembersQueryResultRow.
	 * @return Resultant list of objects of type FDUser.
	 * @throws SQLException
	 */
	private List<FDUser> mapUsersFromGroupMembers(List<GroupMembersQueryResultRow> pGroupMemberRows)
			throws SQLException {
		final String methodName = "mapUsersFromGroupMembers";
		LOG.logFinerEntering(methodName, pGroupMemberRows != null ? pGroupMemberRows.size() : 0);

		List<FDUser> userList = null;

		// Users are keyed by user ID, so a user who appears in several rows is kept once.
		Map<Long, FDUser> userMap = new HashMap<>();

		// Process user details
		for (GroupMembersQueryResultRow row : pGroupMemberRows) {
			FDUser user = new FDUser();
			user.setUserId(row.getUserId());
			user.setUserName(row.getUserName());
			user.setEmailAddress(row.getEmail());
			user.setFirstName(row.getFirstName());
			user.setLastName(row.getLastName());
			userMap.put(user.getUserId(), user);
		}

		// Define query for custom user attribute query data
		FDUserFDUserAttributeQuery fDUserAttributeQuery = new FDUserFDUserAttributeQuery();

		// Create query criteria
		FlexDBQueryCriteria fDUserAttributeQueryCriteria = fDUserAttributeQuery.createQueryCriteria();
		// One batched query loads the attributes for all members at once, instead of one query per
		// user.
		fDUserAttributeQueryCriteria.andIN(FDUserFDUserAttributeQueryResultRow.USERID_INDEX, userMap.keySet().toArray());

		// Retrieve data
		List<FDUserFDUserAttributeQueryResultRow> FDUserAttributeRows = fDUserAttributeQuery
				.selectAll(getTransaction(),-1);

		// Process user attribute details
		for (FDUserFDUserAttributeQueryResultRow row : FDUserAttributeRows) {
			Long userId = row.getUserId();
			FDUser user = userMap.get(userId);
			AttributeComboPojo attribute = new AttributeComboPojo();
			attribute.setAttributeGroup(row.getFdUserAttrGroup());
			attribute.setAttributeName(row.getFdUserAttrName());
			attribute.setAttributeValue(row.getAttributeValue());
			// The attributes of each user are gathered into that user's FDUser.
			user.getAttributes().add(attribute);
			userMap.put(user.getUserId(), user);
		}

		// The list comes from a HashMap, so the order is not defined.
		userList = new ArrayList<>(userMap.values());

		LOG.logFinerExiting(methodName, userList != null ? userList.size() : 0);
		return userList;
	}
	
	public List<LicensedUserPojo> getLicensedUsers() throws SQLException {
		final String methodName = "getLicensedUsers";
		LOG.logInfoEntering(methodName);
		List<LicensedUserPojo> licensedUsers = new ArrayList<LicensedUserPojo>();
		// Users are matched through the equality rules of LicensedUserPojo, so a committer equal
		// to an application user is merged into that user instead of being listed twice.
		Map<LicensedUserPojo, LicensedUserPojo> map = new HashMap<LicensedUserPojo,LicensedUserPojo>();
		// First get active application users
		FlexSelectPartialStatement<FdUserDBRow> stmt = new FlexSelectPartialStatement<FdUserDBRow>(getTransaction(), FdUserDBRow.getTableDef(), -1);
		stmt.select(FdUserDBRow.USERNAME_NAME);
		stmt.select(FdUserDBRow.EMAIL_NAME);
		stmt.select(FdUserDBRow.LASTLOGINON_NAME);
		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(FdUserDBRow.ISACTIVE_INDEX, "Y");
		stmt.setQueryCriteria(criteria);
		stmt.execute();
		List<FdUserDBRow> userRows = stmt.getRows();
		for (FdUserDBRow row:userRows) {
			LicensedUserPojo pojo = new LicensedUserPojo(row.getUserName(), row.getEmail(), row.getLastLoginOn(), "Application User");
			licensedUsers.add(pojo);
			map.put(pojo, pojo);
		}
		
		LicensedCommittersQuery query = new LicensedCommittersQuery();
		List<LicensedCommittersQueryResultRow> commiterRows = query.selectAll(getTransaction(), -1);
		for (LicensedCommittersQueryResultRow row : commiterRows) {
			LicensedUserPojo commtterPojo = new LicensedUserPojo(row.getCommitUser(), row.getCommitterEmail(), row.getLastCommit(), "Commit User");
			LicensedUserPojo existing = map.get(commtterPojo);
			if (existing != null) {
				// On a merge, the more recent of the two activity times is kept. A null time never
				// replaces a time that is already set.
				if (commtterPojo.getLastActivityOn() != null && (existing.getLastActivityOn() != null)
						&& commtterPojo.getLastActivityOn().after(existing.getLastActivityOn()))
					existing.setLastActivityOn(commtterPojo.getLastActivityOn());
				if (commtterPojo.getLastActivityOn() != null && existing.getLastActivityOn() == null)
					existing.setLastActivityOn(commtterPojo.getLastActivityOn());
			} else {
				licensedUsers.add(commtterPojo);
				map.put(commtterPojo, commtterPojo);
			}
		}
		// Sort licensedUsers by lastActivityOn, most recent first
		FlexCommonUtils.sort(licensedUsers, "getLastActivityOn");
		Collections.reverse(licensedUsers);
		LOG.logInfoExiting(methodName, licensedUsers);
		return licensedUsers;
	}
	
	/**
	 * Retrieves information of active groups associated with user.
	 * 
	 * @param pUserName
	 * @return List of objects of type GroupMembersQueryResultRow.
	 * @throws SQLException
	 */
	public List<GroupMembersQueryResultRow> getUserActiveGroups(String pUserName) throws SQLException {
		final String methodName = "getUserActiveGroups";
		LOG.logFinerEntering(methodName, pUserName);
		
		// Define query for custom group member query data
		GroupMembersQuery query = new GroupMembersQuery(); 
		
		// Create query criteria
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(GroupMembersQueryResultRow.USERNAME_INDEX, pUserName);
		queryCriteria.andEqual(GroupMembersQueryResultRow.ISACTIVE_INDEX, "Y");
		// Both the user and the group must be active.
		queryCriteria.andEqual(GroupMembersQueryResultRow.GROUPISACTIVE_INDEX, "Y");
		
		// Retrieve data
		List<GroupMembersQueryResultRow> rows = query.selectAll(getTransaction(), -1);
		
		LOG.logFinerExiting(methodName, rows);
		return rows;
	}
	
	public Long getUserIdByUserName(String pUserName) throws SQLException {
		final String methodName = "getUserIdByUserName";
		LOG.logFinerEntering(methodName, pUserName);
		
		Long userId = null;

		// At most one row is fetched, and only the ID column. Returns null when no user has this
		// name.
		FlexSelectPartialStatement<FdUserDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), FdUserTableDef.singleton(), 1);
		stmt.select(FdUserDBRow.USERID_NAME);
		stmt.andWhere(FdUserDBRow.USERNAME_NAME, pUserName);
		stmt.execute();
		List<FdUserDBRow> rows = stmt.getRows();
		if (FlexCommonUtils.isNotEmpty(rows)) {
			userId = rows.get(0).getUserId();
		}
		
		LOG.logFinerExiting(methodName, userId);
		return userId;
	}
	
	/**
	 * Retrieves subset of provided user IDs that are valid.
	 * 
	 * @param pUserIds
	 * @return List of IDs for valid users.
	 * @throws SQLException
	 */
	public List<Long> getValidUserIds(List<Long> pUserIds) throws SQLException {
		final String methodName ="getValidUserIds";
		LOG.logFinerEntering(methodName, pUserIds);
		List<Long> userIds = new ArrayList<Long>();
		FlexDBQueryCriteria criteria = FdUserDBRow.getTableDef().createQueryCriteria();
		// IDs that do not exist are dropped. The order of the result follows the query, not the
		// input.
		criteria.andIN(FdUserDBRow.USERID_INDEX, pUserIds);
		FlexSelectPartialStatement<FdUserDBRow> stmt = 
				new FlexSelectPartialStatement<FdUserDBRow>(getTransaction(), 
						FdUserTableDef.singleton(), -1);
		stmt.select(FdUserDBRow.USERID_NAME);
		stmt.setQueryCriteria(criteria);
		stmt.execute();
		List<FdUserDBRow> rows = stmt.getRows();
		for (FdUserDBRow row:rows) {
			userIds.add(row.getUserId());
		}
		LOG.logFinerExiting(methodName, userIds);
		return userIds;
	}
}
