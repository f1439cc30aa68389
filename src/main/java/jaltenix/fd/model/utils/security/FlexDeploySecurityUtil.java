package jaltenix.fd.model.utils.security;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.permission.WildcardPermission;
import org.apache.shiro.subject.Subject;

/**
 * Utility class for authorization-related functionality, which is used for Security permissions.
 */
public class FlexDeploySecurityUtil
{

    private static final String CLZ_NAM = FlexDeploySecurityUtil.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Each set lists object types for which the matching action is refused on an isolated network
     * target server; isPermitted checks membership with equals, so entries must match the exact
     * object type names passed in.
     */
    private static final Set<String> ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED = new HashSet<String>();
    private static final Set<String> ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED = new HashSet<String>();
    private static final Set<String> ISOLATEDNETWORK_TARGET_SERVER_CONFIGURE_NOTALLOWED = new HashSet<String>();
    private static final Set<String> ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED =
        new HashSet<String>();

    /**
     * The sets are filled once at class load and never modified afterwards, so concurrent reads
     * from isPermitted need no locking.
     */
    static
    {
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_WORKFLOW);
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_PROJECT);
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_INTEGRATION_PROVIDER);
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
        ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_FOLDER);

        ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT);
        ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_PROJECT);
        ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_TARGET_GROUP);
        ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_FOLDER);

        ISOLATEDNETWORK_TARGET_SERVER_CONFIGURE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_PROJECT);
        ISOLATEDNETWORK_TARGET_SERVER_CONFIGURE_NOTALLOWED.add(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_FOLDER);

        // Action names here are compared only when the object type is PROJECT or FOLDER; CREATE
        // appears both here and in the create set, so either path refuses it for those two types.
        ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.add(SecurityActionType.CONFIGURE.name());
        ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.add(SecurityActionType.CONFIGUREFILES.name());
        ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.add(SecurityActionType.INACTIVATEMISSINGFILES
            .name());
        ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.add(SecurityActionType.CONFIGURECOMMANDS.name());
        ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.add(SecurityActionType.CREATE.name());
    }

    private FlexDeploySecurityUtil()
    {
    }

    /**
     * Returns true if user is not permitted to read objects of the specified object type. <BR>
     * You can use this method if you are permitted to read all objects of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is not permitted
     */
    public static boolean isReadNotPermitted(SecurityObjectType pObjectType)
    {
        // A null object id asks about all objects of the type; with FlexShiroObjectPermission it
        // is granted only by a row stored without an object id.
        return !isPermitted(pObjectType.name(), SecurityActionType.READ.name(), null);
    }

    /**
     * Returns true if user is not permitted to read objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id, if known - may be null
     * @return true if user is not permitted
     */
    public static boolean isReadNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.READ.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to grant permissions for the specified object. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id, if known - may be null
     * @return true if user is not permitted
     */
    public static boolean isGrantPermissionsNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.GRANTPERMISSIONS.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to grant permissions for this object type - checks to see if user has permissions for all objects of this
     * object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is not permitted
     */
    public static boolean isGrantPermissionsNotPermitted(SecurityObjectType pObjectType)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.GRANTPERMISSIONS.name(), null);
    }

    /**
     * Returns true if user is not permitted to create an object of the specified object type. <BR>
     * You can use this method if you are permitted to create any object of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is not permitted
     */
    public static boolean isCreateNotPermitted(SecurityObjectType pObjectType)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.CREATE.name(), null);
    }

    /**
     * Returns true if user is not permitted to update objects of the specified object type. <BR>
     * You can use this method if you are permitted to update all objects of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is not permitted
     */
    public static boolean isUpdateNotPermitted(SecurityObjectType pObjectType)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.UPDATE.name(), null);
    }

    /**
     * Returns true if user is not permitted to create an object of the specified object type. <BR>
     *
     * @param pObjectType the object type for the new object to be created - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isCreateNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.CREATE.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to update objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isUpdateNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.UPDATE.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to delete an object of the specified object type. <BR>
     * You can use this method if you are permitted to delete any object of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is not permitted
     */
    public static boolean isDeleteNotPermitted(SecurityObjectType pObjectType)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.DELETE.name(), null);
    }

    /**
     * Returns true if user is not permitted to delete an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isDeleteNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.DELETE.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to read objects of the specified object type. <BR>
     * You can use this method if you are permitted to read all objects of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is permitted
     */
    public static boolean isReadPermitted(SecurityObjectType pObjectType)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.READ.name(), null);
    }

    /**
     * Returns true if user is permitted to read objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id, if known - may be null
     * @return true if user is permitted
     */
    public static boolean isReadPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.READ.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to update objects of the specified object type. <BR>
     * You can use this method if you are permitted to update all objects of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is permitted
     */
    public static boolean isUpdatePermitted(SecurityObjectType pObjectType)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.UPDATE.name(), null);
    }

    /**
     * Returns true if user is permitted to update objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isUpdatePermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.UPDATE.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to delete an object of the specified object type. <BR>
     * You can use this method if you are permitted to delete any object of a specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if user is permitted
     */
    public static boolean isDeletePermitted(SecurityObjectType pObjectType)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.DELETE.name(), null);
    }

    /**
     * Returns true if user is permitted to delete an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isDeletePermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.DELETE.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to view logs for an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isViewLogsPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.VIEWLOGS.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to view logs for an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isViewLogsNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.VIEWLOGS.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to comment for an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isCommentNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.COMMENT.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to configure objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isConfigurePermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.CONFIGURE.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to configure objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isConfigureNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.CONFIGURE.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to configure files objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isConfigureFilesPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.CONFIGUREFILES.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to configure files objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isConfigureFilesNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.CONFIGUREFILES.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to configure commands objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isConfigureCommandsPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.CONFIGURECOMMANDS.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to configure commands objects of the specified object type. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isConfigureCommandsNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.CONFIGURECOMMANDS.name(), pObjectId);
    }

    /**
     * Returns true if user is permitted to execute an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isExecutePermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.EXECUTE.name(), pObjectId);
    }

    /**
     * Returns true if user is not permitted to execute an object.
     *
     * @param pObjectType the object type - must be non-null.
     * @param pObjectId the object id - may be null
     * @return true if user is not permitted
     */
    public static boolean isExecuteNotPermitted(SecurityObjectType pObjectType, Long pObjectId)
    {
        return !isPermitted(pObjectType.name(), SecurityActionType.EXECUTE.name(), pObjectId);
    }

    /**
     * Returns whether the user has certain general permissions (not for a specific object). <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pActionType the action type - must be non-null
     * @return true if user is permitted
     */
    public static boolean isPermitted(SecurityObjectType pObjectType, SecurityActionType pActionType)
    {
        return isPermitted(pObjectType.name(), pActionType.name(), null);
    }

    /*
     * Allowed Graphql read queries
     */
    private static boolean isGraphqlReadAllowed(String pObjectType, String pActionType)
    {
        boolean isRead = SecurityActionType.READ.name().equals(pActionType);

        // Only READ actions during a GraphQL execution can bypass the Shiro check; every other
        // action falls through to the normal check.
        if (isRead && FlexDeployContext.singleton().isGraphqlExecution())
        {
            // let all the child queries go through
            if (!FlexDeployContext.singleton().isGraphqlRootQuery())
            {
                // Nested queries under a root query are let through unchecked, so the root query's
                // object type is the only gate for everything beneath it.
                return true;
            }
            else
            {
                // An object type name with no SecurityObjectType instance is not allowed here and
                // goes on to the normal Shiro check.
                SecurityObjectType objectType = SecurityObjectType.getInstance(pObjectType);
                if (objectType != null)
                {
                    return objectType.isGraphqlReadAllowed();
                }
            }
        }
        return false;
    }

    /**
     * Returns whether the user has certain permissions. <BR>
     *
     * @param pObjectType the object type - must be non-null.
     * @param pActionType the action type - must be non-null
     * @param pObjectId the object id - may be null
     * @return true if user is permitted
     */
    public static boolean isPermitted(String pObjectType, String pActionType, Long pObjectId)
    {
        String methodName = "isPermitted";
        LOG.logFinestEntering(methodName, new Object[] { pObjectType, pActionType, pObjectId });
        boolean result = false;

        // on an isolated network target server
        // some of the object & action types cannot be permitted
        if (!FlexDeployContext.singleton().isInternalExecution() && isIsolatedNetworkTargetServer())
        {
            // Checks run in this order and the first match refuses; any other combination falls
            // through to isPermittedCheck, so the isolated network rules can only deny, never
            // grant.
            if ((FlexDeploySecurityConstants.SEC_OBJECT_TYPE_PROJECT.equals(pObjectType) ||
                FlexDeploySecurityConstants.SEC_OBJECT_TYPE_FOLDER.equals(pObjectType)) &&
                ISOLATEDNETWORK_TARGET_SERVER_FOLDERPROJECT_ACTIONS_NOTALLOWED.contains(pActionType))
            {
                LOG.logFinestExiting(methodName, false);
                return false;
            }
            else if (SecurityActionType.UPDATE.name().equals(pActionType) &&
                ISOLATEDNETWORK_TARGET_SERVER_UPDATE_NOTALLOWED.contains(pObjectType))
            {
                LOG.logFinestExiting(methodName, false);
                return false;
            }
            else if (SecurityActionType.CREATE.name().equals(pActionType) &&
                ISOLATEDNETWORK_TARGET_SERVER_CREATE_NOTALLOWED.contains(pObjectType))
            {
                LOG.logFinestExiting(methodName, false);
                return false;
            }
            else if (SecurityActionType.CONFIGURE.name().equals(pActionType) &&
                ISOLATEDNETWORK_TARGET_SERVER_CONFIGURE_NOTALLOWED.contains(pObjectType))
            {
                LOG.logFinestExiting(methodName, false);
                return false;
            }
        }

        // Internal execution skips the isolated network block above but is still granted inside
        // isPermittedCheck.
        result = isPermittedCheck(pObjectType, pActionType, pObjectId);

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Same as isPermitted but without the isolated network refusals; internal execution, GraphQL
     * read and Shiro checks still apply.
     */
    public static boolean isPermittedIgnoreIsolatedNetworkCheck(String pObjectType, String pActionType, Long pObjectId)
    {
        String methodName = "isPermittedIgnoreIsolatedNetworkCheck";
        LOG.logFinestEntering(methodName, new Object[] { pObjectType, pActionType, pObjectId });
        boolean result = isPermittedCheck(pObjectType, pActionType, pObjectId);
        LOG.logFinestExiting(methodName, result);
        return result;
    }

    private static boolean isPermittedCheck(String pObjectType, String pActionType, Long pObjectId)
    {
        boolean result = false;

        // Internal execution is granted before any Shiro subject is looked up, so no logged-in
        // user is needed in that case.
        if (FlexDeployContext.singleton().isInternalExecution())
        {
            result = true;
        }
        else if (isGraphqlReadAllowed(pObjectType, pActionType))
        {
            result = true;
        }
        else
        {
            Subject currentUser = SecurityUtils.getSubject();
            Permission permission = null;

            // FlexShiroObjectPermission implies nothing by itself, so on these servers the grant
            // depends on the realm evaluating it, for example through
            // FlexDeployShiroConsolidatedPermissions.implies.
            if (FlexCommonUtils.isTomcat() || FlexCommonUtils.isWebLogic() || FlexCommonUtils.isGlassfish())
            {
                permission = new FlexShiroObjectPermission(pObjectType, pActionType, pObjectId);
            }
            else
            {
                // other servers use the colon-delimited wildcard format
                String permString = pObjectType + ":" + pActionType + ":" + pObjectId;
                permission = new WildcardPermission(permString);
            }
            result = currentUser.isPermitted(permission);
        }

        return result;
    }

    /**
     * Returns true if user is not part of the admin group.
     *
     * @return true if user is not part of the admin group, otherwise false.
     */
    public static boolean isNotAdminGroup()
    {
        return !isAdminGroup();
    }

    /**
     * Returns true if user is part of the admin group.
     *
     * @return true if user is part of the admin group, otherwise false.
     */
    public static boolean isAdminGroup()
    {
        // check if admin
        if (FlexContext.singleton().getUserProfile().getRoles() != null &&
            FlexContext.singleton().getUserProfile().getRoles().contains("FD Administrators"))
        {
            return true;
        }
        // check if user has permission for all object types
        return isPermitted("NONE", "NONE", null);
    }

    /**
     * Returns true if user has the general deploy permission on environments.
     *
     * @return true if user is permitted, otherwise false.
     */
    public static boolean isDeployerGroup()
    {
        // A null environment id means the user must hold deploy permission on all environments,
        // not just one.
        return isPermitted("ENVIRONMENT", "DEPLOY", null);
    }

    /**
     * Returns whether the user has permission to deploy to the specified environment.
     *
     * @param pEnvironmentId the environment to deploy to - may be null
     * @return true if the user is permitted
     */
    public static boolean hasDeploymentPermission(Long pEnvironmentId)
    {
        return isPermitted(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_ENVIRONMENT,
                FlexDeploySecurityConstants.SEC_ACTION_TYPE_DEPLOY, pEnvironmentId);
    }

    /**
     * Returns whether the user has permission to update releases.
     *
     * @return true if the user is permitted
     */
    public static boolean hasReleaseUpdatePermission()
    {
        return isPermitted(FlexDeploySecurityConstants.SEC_OBJECT_TYPE_RELEASE, FlexDeploySecurityConstants.SEC_ACTION_TYPE_UPDATE,
            null);
    }

    public static boolean isUserInGroup(String groupName)
    {
        FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
        // Role names are matched exactly through contains; a null role list means the user is in
        // no group.
        return userProfile.getRoles() != null && userProfile.getRoles().contains(groupName);
    }

    private static boolean isIsolatedNetworkTargetServer()
    {
        return FlexDeployServer.singleton().isIsolatedNetworkTargetServer();
    }

    /**
     * Returns whether the user is permitted to administrate objects of the specified object type.
     *
     * @param pObjectType the object type - must be non-null.
     * @return true if the user is permitted
     */
    public static boolean isAdministrationPermitted(SecurityObjectType pObjectType)
    {
        return isPermitted(pObjectType.name(), SecurityActionType.ADMINISTRATION.name(), null);
    }
}
