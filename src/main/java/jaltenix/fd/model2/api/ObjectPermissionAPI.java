/*
 * Reports which security actions are held on a set of objects of one type. When hasAdminAccess is
 * true, every action defined for the type in FlexDeploySecurityConstants is returned for each
 * requested ID, without touching the database. Otherwise the actions stored in the database are
 * read through ObjectPermissionDBAccess and grouped into one response per object.
 */
package jaltenix.fd.model2.api;

import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.FOLDER_OR_PROJECT_PERMISSION_MAP;
import static jaltenix.fd.model.utils.FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_LIST;

import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.ObjectPermissionDBAccess;
import jaltenix.fd.model2.jdbc.generated.queries.permissions.ObjectPermissionQueryResultRow;
import jaltenix.fd.model2.pojo.ObjectPermissionKey;
import jaltenix.fd.model2.pojo.ObjectPermissionResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ObjectPermissionAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = ObjectPermissionAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ObjectPermissionAPI() {

    }

    /**
     * Get a list of Permissions based on an object type and a list of eligible IDs. If you are an admin, all permissions defined for the object type are
     * returned for each ID, otherwise only the permissions stored for the objects are returned.
     *
     * @param pObjectType The type of object.
     * @param pIds The list of IDs under which to get permissions.
     * @return List ObjectPermissionResponse A list of Permissions.
     */
    public List<ObjectPermissionResponse> getObjectPermissionsIN(SecurityObjectType pObjectType, List<Long> pIds) {
        String methodName = "getObjectPermissionsIN";
        LOG.logInfoEntering(methodName, pObjectType, pIds);
        List<ObjectPermissionResponse> perms = new ArrayList<>();

        // The admin path opens no transaction and yields one response per input ID, in input order
        // with duplicates kept, all listing the same actions.
        if (hasAdminAccess()) {
            List<ObjectPermissionResponse> adminPerms = new ArrayList<>();
            List<SecurityActionType> actions = getPermissions(pObjectType);
            pIds.forEach(id -> adminPerms.add(new ObjectPermissionResponse(new ObjectPermissionKey(pObjectType, id), actions)));
            perms = adminPerms;
        } else {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ObjectPermissionDBAccess dbAccess = new ObjectPermissionDBAccess(transaction);
                List<ObjectPermissionQueryResultRow> rows = dbAccess.getObjectPermissions(pObjectType, pIds);
                // Objects with no stored rows get no entry here, unlike the admin path, where
                // every requested ID appears.
                perms = convertRowsToPermissionObjects(rows);
            } catch (Exception e) {
                handleException(e);
            }

        }
        LOG.logInfoExiting(methodName);
        return perms;
    }

    /**
     * The folder-or-project map is tried first by enum name, then the first global entry whose
     * object type matches. If neither has an entry, an empty metadata object gives an empty list,
     * and each admin response then holds no actions. Each action name must match a
     * SecurityActionType constant, or valueOf throws.
     */
    private List<SecurityActionType> getPermissions(SecurityObjectType pObjectType) {
        String methodName = "getPermissions";
        LOG.logFineEntering(methodName, pObjectType);
        SecurityPermissionMetadata objectPermissions = FOLDER_OR_PROJECT_PERMISSION_MAP.get(pObjectType.name());
        if (objectPermissions == null) {
            objectPermissions = GLOBAL_PERMISSIONS_LIST.stream().filter(perm -> perm.getObjectType()
                    .equals(pObjectType.name())).findFirst().orElse(new SecurityPermissionMetadata(null, Collections.emptyList(), null));

        }

        List<SecurityActionType> permissions = objectPermissions.getActionTypes().stream()
                .map(perm -> SecurityActionType.valueOf(perm.getActionType())).collect(Collectors.toList());
        LOG.logFineExiting(methodName, permissions);
        return permissions;
    }

    /**
     * Groups rows by object ID, so rows for objects 5, 5 and 7 become two responses: object 5
     * holds both of its rows' actions and object 7 holds one. Each object's type is taken from its
     * first row.
     */
    private List<ObjectPermissionResponse> convertRowsToPermissionObjects(List<ObjectPermissionQueryResultRow> pRows) {
        Map<Long, ObjectPermissionResponse> permMap = new HashMap();
        pRows.forEach(row -> {
            ObjectPermissionResponse objPerm = permMap.get(row.getObjectId());
            if (objPerm == null) {
                objPerm = new ObjectPermissionResponse();
                objPerm.setId(new ObjectPermissionKey(SecurityObjectType.valueOf(row.getObjectType()), row.getObjectId()));
                permMap.put(row.getObjectId(), objPerm);
            }
            objPerm.addPermission(SecurityActionType.valueOf(row.getActionType()));
        });
        // The list follows HashMap iteration order, not the order of the rows or of the requested
        // IDs.
        return permMap.values().stream().collect(Collectors.toCollection(ArrayList::new));
    }
}
