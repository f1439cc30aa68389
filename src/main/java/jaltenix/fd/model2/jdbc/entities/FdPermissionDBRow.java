package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdPermissionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdGroupPermissionDataObject;
import jaltenix.fd.model2.pojo.FdPermissionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom DB-Row implementation for the FdPermissions entity.
 */
public class FdPermissionDBRow extends FdPermissionGenDBRow {

    private static final long serialVersionUID = 3726069282929750257L;

    private static final String CLZ_NAM = FdPermissionDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Lists to hold all the mapped permission groups.
    private List<FdGroupPermissionDBRow> mFdGroupPermissionDBRows = null;

    /**
     * Create a DataObject that exposes this table accessor's values.
     *
     * @return The DataObject created and set from the table accessor.
     */
    @Override
    public FdPermissionDataObject toDataObject() {
        FdPermissionDataObject dobj = new FdPermissionDataObject();
        dobj.setPermissionId(getPermissionId());
        dobj.setActionType(getActionType());
        dobj.setObjectId(getObjectId());
        dobj.setObjectType(getObjectType());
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
    public void fromDataObject(FdPermissionDataObject dobj) {
        // A permission's action, object id and object type are fixed once created; updates only
        // carry the version number.
        if (this.isNew()) {
            this.setActionType(dobj.getActionType());
            this.setObjectId(dobj.getObjectId());
            this.setObjectType(dobj.getObjectType());
        }
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Used to set this table accessor from the passed DataObject. Overwrites only the passed in values.
     *
     * @param dobj The data object from which to set this table accessor.
     */
    @Override
    public void fromDataObjectPatch(FdPermissionDataObject dobj) {
        // no-op.
    }

    /**
     * Row method for initial creation of the database row. Used mainly to set
     * primary key execute sequence (if applicable).
     *
     * @param pTxn The database transaction
     * @throws SQLException If a database exception occurs
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
            throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // Shares CONFIGURATION_SEQ with group ids.
        this.setPermissionId(_nextSequenceNumber("CONFIGURATION_SEQ"));
        // A new row starts with an empty, loaded mapping list, so no read is made for a row that
        // is not yet stored.
        this.setFdGroupPermissionDBRows(new ArrayList<FdGroupPermissionDBRow>());
    }

    /**
     * Set the list of mapped FdGroupPermissionDBRows.
     *
     * @param pFdGroupPermissionDBRows The list of mapped rows (may be null)
     */
    public void setFdGroupPermissionDBRows(List<FdGroupPermissionDBRow> pFdGroupPermissionDBRows) {
        mFdGroupPermissionDBRows = pFdGroupPermissionDBRows;
    }

    /**
     * Retrieve the list of mapped FdGroupPermissionDBRows, reading them if not yet loaded.
     *
     * @return The list of FdGroupPermissionDBRows
     * @throws java.sql.SQLException A database exception occurred.
     */
    public List<FdGroupPermissionDBRow> getFdGroupPermissionDBRows()
            throws SQLException {
        // Null means not loaded; the first call reads mappings through the current transaction,
        // and later calls reuse the list.
        if (mFdGroupPermissionDBRows == null) {
            ReadJoinedDBRows<FdPermissionDBRow, FdGroupPermissionDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getFdGroupPermissionJoinDef());
            util.readChildRows();
        }
        return mFdGroupPermissionDBRows;
    }

    /**
     * Define the FlexRowJoinDef for joins with the FdGroupPermissionDBRows
     * table(s). The FlexDeployRowJoinUtils are preferred to make joins. But can
     * define joins manually if needed.
     *
     * @return The manually defined FdGroupPermissionDBRows table join.
     */
    public FlexRowJoinDef<FdPermissionDBRow, FdGroupPermissionDBRow> getFdGroupPermissionJoinDef() {
        // Joins parent PERMISSIONID to child PERMISSIONID; the name must match this class's list
        // property.
        return new FlexRowJoinDef<FdPermissionDBRow, FdGroupPermissionDBRow>(
                "FdGroupPermissionDBRows")
                .parent(getDef(), PERMISSIONID_INDEX)
                .child(FdGroupPermissionDBRow.getTableDef(),
                FdGroupPermissionDBRow.PERMISSIONID_INDEX);
    }

    /**
     * Helper method to retrieve a List of all Group Id's permission is mapped
     * to.
     *
     * @return List of mapped Group Id's
     * @throws java.sql.SQLException A database exception occurred.
     */
    public List<Long> getMappedGroupIds() throws SQLException {
        // Returns ids in mapping order; an empty list when the permission has no groups.
        List<Long> groupIds = new ArrayList<Long>();

        List<FdGroupPermissionDBRow> mappings = getFdGroupPermissionDBRows();
        for (FdGroupPermissionDBRow mapping : mappings) {
            groupIds.add(mapping.getGroupId());
        }
        return groupIds;
    }

    /**
     * Update the mapped group permissions associated to this permission row.
     *
     * @param pGroupIds A List of new group Id's to associate.
     * @return True if edits were actually made, false if no work was done.
     * @throws java.sql.SQLException A database exception occurred.
     */
    public boolean managePermissionGroupMappings(List<Long> pGroupIds) throws SQLException {
        String methodName = "managePermissionGroupMappings";
        LOG.logFinestEntering(methodName, pGroupIds);
        List<FdGroupPermissionDataObject> groupPermissionObjects = new ArrayList<>();
        // A null list is treated as empty, so every existing mapping is managed against no groups.
        if (pGroupIds != null) {
            for (Long groupId : pGroupIds) {
                FdGroupPermissionDataObject groupPermissionObject = new FdGroupPermissionDataObject();
                groupPermissionObject.setGroupId(groupId);
                // Every mapping uses this row's permission id, so only the group ids differ.
                groupPermissionObject.setPermissionId(this.getPermissionId());
                groupPermissionObjects.add(groupPermissionObject);
            }
        }

        boolean updated = this.manageGroupMappings(groupPermissionObjects);
        LOG.logFinestExiting(methodName, updated);
        return updated;
    }

    /**
     * Updates the mapped group permission List with the passed dataObject
     * updates.
     *
     * @param pGroupPermissions The group permission mappings to apply.
     * @return True if update made edits, false if no work was done.
     * @throws java.sql.SQLException A database exception occurred.
     */
    public boolean manageGroupMappings(List<FdGroupPermissionDataObject> pGroupPermissions) throws SQLException {
        String methodName = "manageGroupMappings";
        LOG.logFinerEntering(methodName, pGroupPermissions);

        ManageChildRows<FdPermissionDataObject, FdGroupPermissionDataObject, FdPermissionDBRow, FdGroupPermissionDBRow> util = new ManageChildRows<>(getFdGroupPermissionJoinDef());
        util.setParentRow(this);

        // Existing children are matched by group id, which must be present on every passed
        // mapping.
        util.setChildExistCheckAttributeIndex(FdGroupPermissionDBRow.GROUPID_INDEX);
        util.setChildExistCheckAttributeName(FdGroupPermissionDBRow.GROUPID_NAME);
        util.setChildExistCheckAttributeRequired(true);

        // The final false is passed through to ManageChildRows unchanged; its effect is decided
        // there.
        boolean updated = util.manageChildRows(FlexDeployAPITransaction.getCurrent(), pGroupPermissions, false);
        LOG.logFinerExiting(methodName, updated);
        return updated;
    }

    /**
     * Row method to execute any custom logic needed when deleting a 
     * FdPermission.
     *
     * @param pTxn An open database transaction
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDelete(pTxn);
        
        // clean up orphaned mapping rows
        this.cascadeDelete(pTxn);
    }

    /**
     * Helper method to delete mapping rows associated to the deleted Permissions.
     *
     * @param pTxn An open database transaction
     * @throws SQLException a database exception occurred.
     */
    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "cascadeDelete";
        LOG.logFinerEntering(methodName);
        
        // Setup Delete to delete all FdGroupPermission rows of this permission.
        FlexDeleteStatement<FdGroupPermissionDBRow> statement = 
                new FlexDeleteStatement<>(pTxn, FdGroupPermissionDBRow.getTableDef());
        // The delete is limited to this permission's id and runs as one statement, so no per-row
        // history hooks fire for these mappings.
        statement.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME, this.getPermissionId());
        statement.execute();
        
        LOG.logFinerExiting(methodName);
    }
    
    public boolean isAdminPermission() {
        // Admin means type "*", an empty action and a null object id; all three must hold.
        if("*".equals(getObjectType()) &&
                FlexCommonUtils.isEmpty(getActionType()) &&
                getObjectId() == null) {
            return true;
        }
        return false;
    }

}
