/*
 * Maps a link row between one group id and one permission id to and from its data object and hooks
 * into the row lifecycle. fromDataObject sets the two ids only while the row is new, and the patch
 * method changes nothing. Before any DML the row registers a SecurityPermissionsCacheClearTracker
 * on the transaction. After a successful insert or delete, and only when the context asks for
 * permission changes to be tracked, it reads the group's name, builds a readable permission label
 * and records an added or removed change-history entry.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.security.SecurityActionTypeMetadata;
import jaltenix.fd.model.pojos.security.SecurityPermissionMetadata;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.entities.tracker.SecurityPermissionsCacheClearTracker;
import jaltenix.fd.model2.jdbc.generated.entities.FdGroupPermissionGenDBRow;
import jaltenix.fd.model2.pojo.FdGroupPermissionDataObject;

import java.sql.SQLException;

/**
 * Custom DB-Row implementation for the FdGroupPermission entity.
 */
public class FdGroupPermissionDBRow extends FdGroupPermissionGenDBRow {

    private static final long serialVersionUID = 835360871730869225L;

    /**
     * Create a DataObject that exposes this table accessor's values.
     *
     * @return The DataObject created and set from the table accessor.
     */
    @Override
    public FdGroupPermissionDataObject toDataObject() {
        FdGroupPermissionDataObject dobj = new FdGroupPermissionDataObject();
        dobj.setGroupId(getGroupId());
        dobj.setPermissionId(getPermissionId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    /**
     * Used to set this table accessor from the passed DataObject.
     *
     * @param dobj The data object from which to set this table accessor.
     */
    @Override
    public void fromDataObject(FdGroupPermissionDataObject dobj) {
        // The two ids are the link itself, so they are copied only for a new row; on an existing
        // row this call leaves every field unchanged, including the version number that the other
        // rows copy.
        if (this.isNew()) {
            this.setPermissionId(dobj.getPermissionId());
            this.setGroupId(dobj.getGroupId());
        }
    }

    /**
     * Used to set this table accessor from the passed DataObject. Overwrites only the passed in values.
     *
     * @param dobj The data object from which to set this table accessor.
     */
    @Override
    public void fromDataObjectPatch(FdGroupPermissionDataObject dobj) {
        // no-op.
    }

    /**
     * If security entities are changed or modified we also need to clean the FlexDeploySecurity cache
     *
     * @param pDMLType Type of data modification being done.
     * @param pTxn     Database transaction
     * @throws SQLException SQL exception
     */
    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDML(pDMLType, pTxn);
        // This runs for inserts, updates and deletes alike, so any change to a link queues the
        // security cache clear on the transaction.
        pTxn.addCommitTracker(new SecurityPermissionsCacheClearTracker());
    }

    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        super._afterInsert(pTxn, pSuccess);
        
        // Both conditions must hold. On a failed insert, or with tracking turned off, no lookups
        // are made and no history is written.
        if(pSuccess && FlexDeployContext.singleton().shouldTrackPermissionChanges()) {
            // add change history to record new permissions being granted
            FdGroupDBRow groupRow = FdGroupDBRow.getTableDef().selectByPrimaryKey(pTxn, getGroupId());
            String groupName = null;
            // If the group is not found, groupName stays null and the entry is still recorded
            // against the bare group id.
            if(groupRow != null) {
                groupName = groupRow.getGroupName();
            }

            String permissionName = getPermissionDisplayName(pTxn, getPermissionId());

            // The permission label goes in as the new value with no old value, which marks a
            // grant.
            new CreateChangeHistory(pTxn)
                .added()
                .changeFor(FlexDeploySecurityConstants.SecurityObjectType.GROUP, getGroupId(), groupName)
                .attribute(ChangeHistoryAttributeNameEnum.PERMISSION)
                .newValue(permissionName)
                .recordHistory();
        }
    }

    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        super._afterDelete(pTxn, pSuccess);
        
        // This mirrors the insert hook. The same group and permission lookups are made, but the
        // label is stored as the old value of a removed entry.
        if(pSuccess && FlexDeployContext.singleton().shouldTrackPermissionChanges()) {
            // add change history to record removed permissions
            FdGroupDBRow groupRow = FdGroupDBRow.getTableDef().selectByPrimaryKey(pTxn, getGroupId());
            String groupName = null;
            if(groupRow != null) {
                groupName = groupRow.getGroupName();
            }

            String permissionName = getPermissionDisplayName(pTxn, getPermissionId());

            new CreateChangeHistory(pTxn)
                .removed()
                .changeFor(FlexDeploySecurityConstants.SecurityObjectType.GROUP, getGroupId(), groupName)
                .attribute(ChangeHistoryAttributeNameEnum.PERMISSION)
                .oldValue(permissionName)
                .recordHistory();
        }
    }

    /**
     * Builds a label of the form "type label, action name, object name" from the permission row,
     * using the caches to turn object ids into names. It returns "Admin" for the admin permission.
     * If no permission row exists, it returns the id as text, so 17 gives "17" and a null id gives
     * "null".
     */
    private String getPermissionDisplayName(FlexDeployAPITransaction pTxn, Long pId) throws SQLException {
        FdPermissionDBRow p = FdPermissionDBRow.getTableDef().selectByPrimaryKey(pTxn, pId);
        if(p != null) {
            if(p.isAdminPermission()) {
                return "Admin";
            }

            String objectName = "";
            // A null or negative object id means the permission covers every object of its type,
            // so the label ends in "All". Otherwise the numeric id is kept as the fallback name;
            // for example, object id 42 stays "42" when the cache has no entry for it or the type
            // is none of the four handled below.
            if(p.getObjectId() != null && p.getObjectId() >= 0) {
                objectName = p.getObjectId() + "";

                // resolve the object name for the permission's object type
                if(FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name().equals(p.getObjectType())) {
                    CachedProjectSummary project = ProjectCache.singleton().getProjectSummary(p.getObjectId());
                    if(project != null) {
                        objectName = project.getProjectName();
                    }
                } else if(FlexDeploySecurityConstants.SecurityObjectType.FOLDER.name().equals(p.getObjectType())) {
                    String folderName = FolderPathCache.singleton().getFolderName(p.getObjectId());
                    if(folderName != null) {
                        objectName = folderName;
                    }
                } else if(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT.name().equals(p.getObjectType())) {
                    EnvironmentDetails env = EnvironmentCache.singleton().getEnvironment(p.getObjectId());
                    if(env != null) {
                        objectName = env.getName();
                    }
                } else if(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name().equals(p.getObjectType())) {
                    InstanceDetails inst = InstanceCache.singleton().getInstance(p.getObjectId());
                    if(inst != null) {
                        objectName = inst.getName();
                    }
                }
            } else {
                objectName = "All";
            }

            // getInstance can return null for an unknown type, and then the raw object type string
            // is printed instead of a label.
            FlexDeploySecurityConstants.SecurityObjectType ot = FlexDeploySecurityConstants.SecurityObjectType.getInstance(p.getObjectType());
            SecurityActionTypeMetadata at = null;

            // The folder/project map is checked first and the global map only when it has no entry
            // for this object type. A type found in neither leaves the action lookup null, and
            // then the raw action type is printed.
            SecurityPermissionMetadata permMetadata = FlexDeploySecurityConstants.FOLDER_OR_PROJECT_PERMISSION_MAP.get(p.getObjectType());
            if(permMetadata == null) {
                permMetadata = FlexDeploySecurityConstants.GLOBAL_PERMISSIONS_MAP.get(p.getObjectType());
            }

            if(permMetadata != null) {
                at = permMetadata.getActionType(p.getActionType());
            }
            // For a PROJECT permission on project 42 whose cached name is "Billing", the result is
            // the PROJECT label, the action's display name, then "Billing", joined by ", ".
            return (ot != null ? ot.getLabel() : p.getObjectType()) + ", " + 
                    (at != null ? at.getActionDisplayName() : p.getActionType()) + ", " + objectName;

        }
        return "" + pId;
    }
}
