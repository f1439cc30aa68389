package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.GroupDetailsCache;
import jaltenix.fd.model2.jdbc.entities.tracker.SecurityPermissionsCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FdGroupGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom DB-Row implementation for the FdGroup entity.
 */
public class FdGroupDBRow extends FdGroupGenDBRow {

    private static final long serialVersionUID = 6980667034333755243L;
    
    private static final String CLZ_NAM = FdGroupDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Lists to hold all the mapped group permissions.
    private List<FdGroupPermissionDBRow> mFdGroupPermissionsDBRows;

    /**
     * Create a DataObject that exposes this table accessor's values.
     *
     * @return The DataObject created and set from the table accessor.
     */
    @Override
    public FdGroupDataObject toDataObject() {
        FdGroupDataObject dobj = new FdGroupDataObject();
        dobj.setGroupId(getGroupId());
        dobj.setDescription(getDescription());
        dobj.setGroupName(getGroupName());
        // A null IsActive on the row becomes a null Boolean rather than false.
        dobj.setIsActive(toBooleanObject(getIsActive()));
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
    public void fromDataObject(FdGroupDataObject dobj) {
        setDescription(dobj.getDescription());
        setGroupName(dobj.getGroupName());
        // A null IsActive from the caller is stored as "Y", so a full update without the flag
        // reactivates the group.
        setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
        // The version is copied only when supplied, so a caller without one keeps the row's
        // current version for the concurrency check.
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Row method for initial creation of the database row.  Used mainly to set primary key execute sequence (if applicable).
     *
     * @param pTxn The database transaction
     * @throws SQLException If a database exception occurs
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, pTxn);
        
        super._initializeCalledFromCreate(pTxn);
        // The group id comes from the shared CONFIGURATION_SEQ sequence, which permission ids also
        // draw from.
        this.setGroupId(_nextSequenceNumber("CONFIGURATION_SEQ"));
        this.setIsActive("Y");
        // A new row starts with an empty, already-loaded permission list, so the getter never
        // queries for children of a row that is not yet stored.
        this.setFdGroupPermissionsDBRows(new ArrayList<>());
        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Hook method to define additional validators that will be executed when a table accessor is inserted or updated.
     *
     * @param pAllValidators A list of all of the validators defined for the entity.
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<FdGroupDBRow>> pAllValidators) {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, pAllValidators);
        
        super._defineAdditionalValidators(pAllValidators);
        // Group names may hold only letters, numbers, underscore, space, dot and dash; the check
        // runs on both insert and update.
        pAllValidators.add(_allowedCharValidator(FdGroupGenDBRow.GROUPNAME_INDEX, "Letters,Numbers,Underscore,Space,Dot,Dash"));
        // IsActive must be a yes/no flag; line 82 sets "Y" as the default for new groups.
        pAllValidators.add(_yesNoValidator(FdGroupGenDBRow.ISACTIVE_INDEX));
        
        LOG.logFinerExiting(methodName);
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
        // A tracker is registered on every insert, update or delete, so the security permission
        // cache is cleared once the transaction commits.
        pTxn.addCommitTracker(new SecurityPermissionsCacheClearTracker());
    }

    /**
     * Copy attribute values from another row.
     *
     * @param pSource The source group row to copy.
     */
    public void copyFromSource(FdGroupDBRow pSource) {
        // The group id and audit columns are not copied, so the target keeps its own identity.
        this.setGroupName(pSource.getGroupName());
        this.setDescription(pSource.getDescription());
        // The raw Y/N string is copied as is, without going through the Boolean conversion.
        this.setIsActive(pSource.getIsActive());
    }

    /**
     * Used to set this table accessor from the passed DataObject. Overwrites only the passed in values.
     *
     * @param dobj The data object from which to set this table accessor.
     */
    @Override
    public void fromDataObjectPatch(FdGroupDataObject dobj) {
        // Null means "not passed", so a patch can never clear the name, flag or description.
        if (dobj.getGroupName() != null) {
            this.setGroupName(dobj.getGroupName());
        }
        if (dobj.getIsActive() != null) {
            // The Boolean is turned into the Y/N string the column holds.
            this.setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
        }
        if (dobj.getDescription() != null) {
            this.setDescription(dobj.getDescription());
        }
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Define the FlexRowJoinDef for joins with the FdGroupPermissionDBRows table(s).
     * The FlexDeployRowJoinUtils are preferred to make joins.  But can define joins
     * manually if needed.
     *
     * @return The manually defined FdGroupPermissionDBRows table join.
     */
    public FlexRowJoinDef<FdGroupDBRow, FdGroupPermissionDBRow> getFdGroupPermissionsJoinDef() {
        // Joins parent GROUPID to child GROUPID; the name string must match the list property read
        // and written by ReadJoinedDBRows.
        return new FlexRowJoinDef<FdGroupDBRow, FdGroupPermissionDBRow>("FdGroupPermissionsDBRows")
                .parent(getDef(), GROUPID_INDEX)
                .child(FdGroupPermissionDBRow.getTableDef(), FdGroupPermissionDBRow.GROUPID_INDEX);
    }

    /**
     * Set the mapped FdGroupPermissionsDBRows table rows list (if needed).
     *
     * @param pFdGroupPermissionsDBRows The list of FdGroupPermissionsDBRows table rows to set.
     */
    public void setFdGroupPermissionsDBRows(List<FdGroupPermissionDBRow> pFdGroupPermissionsDBRows) {
        mFdGroupPermissionsDBRows = pFdGroupPermissionsDBRows;
    }

    /**
     * Retrieve the mapped FdGroupPermissionsDBRows table rows list (if needed).
     *
     * @return The list of FdGroupPermissionsDBRows table rows retrieved.
     * @throws java.sql.SQLException If a database exception occurs
     */
    public List<FdGroupPermissionDBRow> getFdGroupPermissionsDBRows() throws SQLException {
        // Null means "not yet loaded": the first call reads children through the current
        // transaction, and ReadJoinedDBRows is relied on to fill the field; an empty list is kept
        // and never re-read.
        if (mFdGroupPermissionsDBRows == null) {
            // Uses the thread's current transaction, not one passed in, so it must be called
            // inside an active transaction.
            ReadJoinedDBRows<FdGroupDBRow, FdGroupPermissionDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getFdGroupPermissionsJoinDef());
            util.readChildRows();
        }
        return mFdGroupPermissionsDBRows;
    }

    /**
     * Helper method to create a GroupPermission mapping row through the
     * group side for the passed permission Id.
     *
     * @param pPermissionId permissionId to create mapping row for.
     * @throws java.sql.SQLException a database exception occurred.
     */
    public void createGroupPermissionMappingRow(Long pPermissionId) throws SQLException {
        String methodName = "createGroupPermissionMappingRow";
        LOG.logFinestEntering(methodName, pPermissionId);
        
        // Create the new GroupPermission row to associate the permission Id to this group.
        FdGroupPermissionDBRow grpPermissionRow = FdGroupPermissionDBRow.getTableDef().createNewRow(FlexDeployAPITransaction.getCurrent());
        grpPermissionRow.setPermissionId(pPermissionId);
        grpPermissionRow.setGroupId(getGroupId());
        // The mapping row is inserted immediately, before it is added to the cached list.
        grpPermissionRow.insert(FlexDeployAPITransaction.getCurrent());

        // Add the new row to the mapped rows list of this group.
        this.getFdGroupPermissionsDBRows().add(grpPermissionRow);
        
        LOG.logFinestExiting(methodName);
    }

    /**
     * History is recorded only when the insert succeeded, using the id and name the row now holds.
     */
    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        super._afterInsert(pTxn, pSuccess);
        
        if(pSuccess) {
            // create a change history entry for group creation
            new CreateChangeHistory(pTxn)
                .created()
                .changeFor(FlexDeploySecurityConstants.SecurityObjectType.GROUP, getGroupId(), getGroupName())
                .recordHistory();
        }
    }

    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeUpdate(pTxn);
        // Only a name change is recorded; description or active-flag changes leave no history
        // entry.
        if (isAttributeUpdated(GROUPNAME_INDEX)) {
            
            // get security object's old name and new name
            String nameDbValue = (String) getDbAttributeValue(GROUPNAME_INDEX);
            
            // create a change history entry to record security object name change
            new CreateChangeHistory(pTxn)
                .updated()
                .changeFor(FlexDeploySecurityConstants.SecurityObjectType.GROUP, getGroupId(), nameDbValue)
                .attribute(ChangeHistoryAttributeNameEnum.NAME)
                .oldValue(nameDbValue)
                .newValue(getGroupName())
                .recordHistory();
        }
    }

    @Override
    public void _afterCommit() {
        String methodName = "_afterCommit";
        LOG.logFinerEntering(methodName);

        // Runs only after the commit, so the cache is never cleared for changes that roll back.
        super._afterCommit();
        // clear local cache of group details on change
        GroupDetailsCache.singleton().clear();
        
        LOG.logFinerExiting(methodName);
    }

}
