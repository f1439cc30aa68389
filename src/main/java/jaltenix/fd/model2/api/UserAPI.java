package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model.security.FlexDeployUserLockedException;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.UserDBAccess;
import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ConfirmPasswordInput;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.LicensedUserPojo;
import jaltenix.fd.model2.pojo.UserAccountStatus;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides APIs which handles CRUD operations on FdUser database entities.
 * 
 */
public class UserAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = UserAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * This method is used for creating User.
     *
     * @param pPojo
     *            User pojo data to be inserted in database.
     *
     * @return Created User pojo with generated id.
     */
    public FdUserDataObject createUser(final FdUserDataObject pPojo) {
	final String METHOD_NAM = "createUser";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pPojo });

	if (!FlexDeployContext.singleton().isInternalExecution()) {
	    // Perform access check.
	    if (Boolean.FALSE.equals(pPojo.getLocalUser())) { // external user
		FlexUserProfile up = FlexContext.singleton().getUserProfile();

		if (FlexDeploySecurityUtil.isUpdateNotPermitted(SecurityObjectType.USER)
			&& !pPojo.getUserName().equals(up.getUserName())) {
		    throw new FlexDeployValidationException("FDML-06528");
		}
	    } else { // local user
		checkCreateUpdateAccess(SecurityObjectType.USER);
	    }
	}

	FdUserDataObject pojo = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojo = dbAccess.createUser(pPojo);
	    transaction.commit();
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojo);
	return pojo;
    }

    /**
     * This method is used for getting User by key.
     *
     * @param pId
     *            User key.
     *
     * @return User pojo data.
     */
    public FdUserDataObject getUserById(final Long pId) {
	final String METHOD_NAM = "getUserById";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pId });

	// Perform access check.
	Long currentUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
	if (FlexDeployContext.singleton().isInternalExecution() || !currentUserId.equals(pId)) {
	    checkReadAccess(SecurityObjectType.USER);
	}

	FdUserDataObject pojo = null;
	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojo = dbAccess.getUserById(pId);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojo);
	return pojo;
    }

    /**
     * This method is used for getting user attribute definitions by IN clause.
     *
     * @param attrDefIds
     *            List of attribute definition keys.
     *
     * @return List of found attribute definitions.
     */
    public List<FdUserAttrDefDataObject> getUsersAttributeDefsIN(List<Long> attrDefIds) {
	String methodName = "getUsersAttributeDefsIN";
	LOG.logInfoEntering(methodName, attrDefIds);
	// Result.
	List<FdUserAttrDefDataObject> pojoList = null;
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getUserAttributeDefsIN(attrDefIds);
	} catch (Exception e) {
	    handleException(e);
	}
	LOG.logInfoExiting(methodName, pojoList);
	return pojoList;
    }

    /**
     * This method is used for getting User by query and order criteria.
     *
     * @param pQueryCriteria
     *            query criteria.
     * @param pOrderByCriteria
     *            order criteria.
     * @param pPageInput
     *            page input data.
     *
     * @return paginated result set.
     */
    public PaginatedResponse<FdUserDataObject> getUsersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
	    FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
	final String METHOD_NAM = "getUsersByQueryAndOrderCriteria";

	LOG.logInfoEntering(METHOD_NAM, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

	// Perform access check.
	this.checkReadAccess(SecurityObjectType.USER);

	PaginatedResponse<FdUserDataObject> response = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    response = dbAccess.getUsersByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, response);
	return response;
    }

    /**
     * This method is used for getting Users by keys.
     *
     * @param keys
     *            User keys.
     * @return List of Users.
     */
    public List<FdUserDataObject> getUsersIN(List<Long> keys) {
	final String METHOD_NAM = "getUsersIN";
	LOG.logInfoEntering(METHOD_NAM, keys);

	// Perform access check.
	this.checkReadAccess(SecurityObjectType.USER);

	// Result.
	List<FdUserDataObject> pojoList = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getUsersIN(keys);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, (pojoList != null) ? pojoList.size() : null);
	return pojoList;
    }

    /**
     * This method is used for getting Users by usernames.
     *
     * @param pUsernames
     *            Usernames.
     * @return List of Users.
     */
    public List<FdUserDataObject> getUsersINUsernames(List<String> pUsernames) {
	final String METHOD_NAM = "getUsersINUsernames";
	LOG.logInfoEntering(METHOD_NAM, pUsernames);

	// Perform access check.
	this.checkReadAccess(SecurityObjectType.USER);

	// Result.
	List<FdUserDataObject> pojoList = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getUsersINUsernames(pUsernames);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, (pojoList != null) ? pojoList.size() : null);
	return pojoList;
    }

    /**
     * This method is used for getting Users by emails.
     *
     * @param pEmails
     *            List<String>
     * @return List<FdUserDataObject>
     */
    public List<FdUserDataObject> getUsersINEmails(List<String> pEmails) {
	final String METHOD_NAM = "getUsersINEmails";

	LOG.logInfoEntering(METHOD_NAM, pEmails);

	// Perform access check.
	this.checkReadAccess(SecurityObjectType.USER);

	// Result.
	List<FdUserDataObject> pojoList = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getUsersINEmails(pEmails);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojoList);
	return pojoList;
    }

    /**
     * This method is used for searching user.
     *
     * @param pPojo
     *            User Data pojo.
     * @param pFlexPageInput
     *            Flex page input.
     *
     * @return Paginated response with user pojo data.
     */

    public PaginatedResponse<FdUserDataObject> searchUsers(FdUserDataObject pPojo, FlexPageInput pFlexPageInput) {
	String METHOD_NAM = "seachUsers";
	LOG.logInfoEntering(METHOD_NAM, pPojo, pFlexPageInput);

	// perform access check
	checkReadAccess(SecurityObjectType.USER);

	PaginatedResponse<FdUserDataObject> apiResult = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    apiResult = dbAccess.searchUsers(pPojo, pFlexPageInput);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, apiResult);
	return apiResult;
    }

    /**
     * This method is used for updating User.
     *
     * @param pPojo
     *            User pojo data.
     *
     * @return Updated User.
     */
    public FdUserDataObject updateUser(final FdUserDataObject pPojo) {
	final String METHOD_NAM = "updateUser";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pPojo });

	FdUserDataObject pojo = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojo = dbAccess.updateUser(pPojo);

	    // Perform access check.
	    Long currentUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
	    if (FlexDeployContext.singleton().isInternalExecution() || !currentUserId.equals(pojo.getUserId())) {
		checkCreateUpdateAccess(SecurityObjectType.USER);
	    }

	    transaction.commit();
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojo);
	return pojo;
    }

    /**
     * This method is used for patching User.
     *
     * @param pPojo
     *            User pojo data.
     *
     * @return Updated User.
     */
    public FdUserDataObject patchUser(final FdUserDataObject pPojo) {
	final String METHOD_NAM = "patchUser";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pPojo });

	FdUserDataObject pojo = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojo = dbAccess.patchUser(pPojo);

	    // Perform access check.
	    Long currentUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
	    if (FlexDeployContext.singleton().isInternalExecution() || !currentUserId.equals(pojo.getUserId())) {
		checkCreateUpdateAccess(SecurityObjectType.USER);
	    }

	    transaction.commit();
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojo);
	return pojo;
    }

    /**
     * This method is used for updating user last login time.
     *
     * @param pUserName
     *            User name.
     */
    public void updateLastLoginTime(final String pUserName) {
	final String METHOD_NAM = "updateLastLoginTime";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pUserName });

	if (FlexCommonUtils.isNotEmpty(pUserName)) {
	    try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
		UserDBAccess dbAccess = new UserDBAccess(transaction);
		dbAccess.updateLastLoginTime(pUserName);

		transaction.commit();
	    } catch (Exception e) {
		handleException(e);
	    }
	}

	LOG.logInfoExiting(METHOD_NAM);
    }

    /**
     * This method is used for syncing ext groups for user.
     *
     * @param pUserName
     *            User name.
     * @param pExtGroups
     *            External groups list.
     */
    public void syncExtGroups(final String pUserName, ArrayList<String> pExtGroups) {
	final String METHOD_NAM = "syncExtGroups";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pUserName, pExtGroups });

	if (FlexCommonUtils.isNotEmpty(pUserName)) {
	    try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
		UserDBAccess dbAccess = new UserDBAccess(transaction);

		if (pExtGroups == null) {
		    pExtGroups = new ArrayList<>();
		}
		dbAccess.syncExtGroups(pUserName, pExtGroups);

		transaction.commit();
	    } catch (Exception e) {
		handleException(e);
	    }
	}

	LOG.logInfoExiting(METHOD_NAM);
    }

    /**
     * This method is used for checking if current user's password given in input
     * parameter is correct or not.
     *
     * @param pInput
     *            ConfirmPasswordInput
     *
     * @return true or false.
     */
    public boolean checkCurrentUserPassword(final ConfirmPasswordInput pInput) {
	final String METHOD_NAM = "checkCurrentUserPassword";
	LOG.logFinestEntering(METHOD_NAM, new Object[] { pInput });

	// Checking if the given password is correct or not.
	boolean result = false;
	FlexUserProfile up = FlexContext.singleton().getUserProfile();
	String userName = up.getUserName();
	FdUserDBRow row = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    row = dbAccess.getUserDBRowByName(userName);
	    result = dbAccess.checkCurrentUserPassword(pInput, row);
	} catch (Exception e) {
	    handleException(e);
	}

	if (result) {
	    // Resetting failed attempts to null.
	    if (row.getLoginFailedAttempts() != null) {
		resetFailAttemptsAndLastFailedLoginTime(userName);
	    }
	} else {
	    // If the given password is wrong then increase the failed attempts.
	    UserAccountStatus usrAccStatus = increaseFailAttemptsAndReturnTotalFailedAttempts(userName);

	    if (usrAccStatus.isLocked()) {
		// Trigger the user locked exception immediately.
		throw new FlexDeployUserLockedException(userName);
	    }
	}

	LOG.logFinestExiting(METHOD_NAM, result);
	return result;
    }

    /**
     * This method is used for increasing fail attempts if user entered wrong
     * password.
     *
     * @param pUserName
     *            User name.
     *
     * @return User account status.
     */
    public UserAccountStatus increaseFailAttemptsAndReturnTotalFailedAttempts(final String pUserName) {
	final String METHOD_NAM = "increaseFailAttemptsAndReturnTotalFailedAttempts";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pUserName });

	UserAccountStatus usrAccStatus = null;

	if (FlexCommonUtils.isNotEmpty(pUserName)) {
	    try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
		UserDBAccess dbAccess = new UserDBAccess(transaction);
		usrAccStatus = dbAccess.increaseFailAttemptsAndReturnTotalFailedAttempts(pUserName);

		transaction.commit();
	    } catch (Exception e) {
		handleException(e);
	    }
	}

	LOG.logInfoExiting(METHOD_NAM, usrAccStatus);
	return usrAccStatus;
    }

    /**
     * This method is used for unlocking a user account.
     *
     * @param pUserName
     *            User name.
     *
     * @return unlocked user.
     */
    public FdUserDataObject unlockUser(final String pUserName) {
	final String METHOD_NAM = "unlockUser";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pUserName });

	// Perform access check.
	checkCreateUpdateAccess(SecurityObjectType.USER);

	FdUserDataObject userDO = null;

	if (FlexCommonUtils.isNotEmpty(pUserName)) {
	    try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
		UserDBAccess dbAccess = new UserDBAccess(transaction);
		userDO = dbAccess.unlockUser(pUserName);

		transaction.commit();
	    } catch (Exception e) {
		handleException(e);
	    }
	}

	LOG.logInfoExiting(METHOD_NAM, userDO);
	return userDO;
    }

    /**
     * This method is used for resetting failed logins and last failed login time.
     *
     * @param pUserName
     *            User name.
     */
    public void resetFailAttemptsAndLastFailedLoginTime(String pUserName) {
	final String METHOD_NAM = "resetFailAttemptsAndLastFailedLoginTime";
	LOG.logInfoEntering(METHOD_NAM, new Object[] { pUserName });

	if (FlexCommonUtils.isNotEmpty(pUserName)) {
	    try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
		UserDBAccess dbAccess = new UserDBAccess(transaction);
		dbAccess.resetFailAttemptsAndLastFailedLoginTime(pUserName);

		transaction.commit();
	    } catch (Exception e) {
		handleException(e);
	    }
	}

	LOG.logInfoExiting(METHOD_NAM);
    }

    /**
     * This method is used for getting member users of group.
     *
     * @param pGroupId
     *            Group id.
     *
     * @return member users.
     */
    public List<FDUser> getMemberUsersOfGroup(Long pGroupId) {
	final String METHOD_NAM = "getMemberUsersOfGroup";
	LOG.logInfoEntering(METHOD_NAM, pGroupId);

	// Result.
	List<FDUser> pojoList = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getMemberUsersOfGroup(pGroupId);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojoList);
	return pojoList;
    }

    /**
     * This method is used for getting member users of group by name.
     *
     * @param pGroupName
     *            Group Name.
     *
     * @return member users.
     */
    public List<FDUser> getMemberUsersOfGroupByName(String pGroupName) {
	final String METHOD_NAM = "getMemberUsersOfGroupByName";
	LOG.logInfoEntering(METHOD_NAM, pGroupName);

	// Result.
	List<FDUser> pojoList = null;

	try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getMemberUsersOfGroupByName(pGroupName);
	} catch (Exception e) {
	    handleException(e);
	}

	LOG.logInfoExiting(METHOD_NAM, pojoList);
	return pojoList;
    }

    /**
     * This method reads all the licensed users of the system.
     *
     * @return licensed users.
     */
    public List<LicensedUserPojo> getLicensedUsers() {
	final String methodName = "getLicensedUsers";
	LOG.logInfoEntering(methodName);
	List<LicensedUserPojo> pojoList = null;
	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    UserDBAccess dbAccess = new UserDBAccess(transaction);
	    pojoList = dbAccess.getLicensedUsers();
	} catch (Exception e) {
	    handleException(e);
	}
	LOG.logInfo(methodName, "Count of licensed users {0}", pojoList.size());
	LOG.logInfoExiting(methodName, pojoList);

	return pojoList;
    }
}
