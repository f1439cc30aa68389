/*
 * Maps a dashboard table row to and from its data object and guards its deletion. A new row gets a
 * sequence id, custom and non-global flags and an empty permission list. Only the owner may delete
 * a dashboard, and deletion then removes its permission rows. A dashboard's permissions are the
 * rows whose object type is DASHBOARD and whose object id equals the dashboard id, and both the
 * lazy join read and the delete statements use that rule.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.DashboardGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DashboardDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DashboardDBRow extends DashboardGenDBRow {
    
    private static final long serialVersionUID = 1L;
   
    /**
     * Cached permission rows. Null means not loaded yet, so the getter reads them through the
     * join. An empty list means there are none and skips the read.
     */
    private List<FdPermissionDBRow> mDashboardPermissions = null;
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        setDashboardId(_nextSequenceNumber("DASHBOARD_SEQ"));
        setIsCustom("Y");
        setIsGlobal("N");
        // A fresh row has no stored permissions, so the empty list keeps the getter from querying
        // children of a row that is not yet saved.
        setDashboardPermissionDBRows(new ArrayList<FdPermissionDBRow>());
    }    
    
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        // The owner check runs before any delete work. A null owner, or an owner other than the
        // current user, aborts with a validation error.
        if(getOwnerId() == null || !getOwnerId().equals(getCurrentUserId())){
            throw new FlexDeployValidationException("FDML-36502", getDashboardId());
        }    
        super._beforeDelete(pTxn);
        deleteDashboardPermissions(pTxn);
    }
    
    private void deleteDashboardPermissions(FlexDeployAPITransaction pTxn) throws SQLException{
        // Group permission rows go first because their filter finds permission ids through a
        // subquery on FD_PERMISSION. If the permission rows were deleted first, that subquery
        // would match nothing and the group rows would be left behind.
        FlexDeleteStatement<FdGroupPermissionDBRow> groupPermissionStatement
            = new FlexDeleteStatement<FdGroupPermissionDBRow>(pTxn, FdGroupPermissionDBRow.getTableDef());
        groupPermissionStatement.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME
            , "PERMISSION_ID IN (SELECT FP.PERMISSION_ID FROM "
            + "FD.FD_PERMISSION FP WHERE FP.OBJECT_TYPE='DASHBOARD' AND FP.OBJECT_ID=?)"
            , getDashboardId());
        groupPermissionStatement.execute();
        
        FlexDeleteStatement<FdPermissionDBRow> permissionStatement
            = new FlexDeleteStatement<FdPermissionDBRow>(pTxn, FdPermissionDBRow.getTableDef());
        // Both conditions are needed, because an object id alone could match permission rows of
        // another object type with the same numeric id.
        permissionStatement.andWhere(FdPermissionDBRow.OBJECTTYPE_NAME, "DASHBOARD");
        permissionStatement.andWhere(FdPermissionDBRow.OBJECTID_NAME, getDashboardId());
        permissionStatement.execute();
    }
    
     @Override
    public DashboardDataObject toDataObject(){
        DashboardDataObject dobj = new DashboardDataObject();
	dobj.setDashboardId(getDashboardId());
	dobj.setDescription(getDescription());
	dobj.setIsCustom(toBoolean(getIsCustom()));
	dobj.setIsGlobal(toBoolean(getIsGlobal()));
	dobj.setLayoutData(getLayoutData());
	dobj.setName(getName());
	dobj.setOwnerId(getOwnerId());
	dobj.setCreatedOn(getCreatedOn());
	dobj.setCreatedBy(getCreatedBy());
	dobj.setUpdatedOn(getUpdatedOn());
	dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
	return dobj;
    }
    
    @Override
    public void fromDataObject(DashboardDataObject dobj){
	setDescription(dobj.getDescription());
	setIsCustom(fromBoolean(true)); //Dashboards saved through here are always custom.
	setLayoutData(dobj.getLayoutData());
	setName(dobj.getName());
        setOwnerId(dobj.getOwnerId());
        // A null isGlobal or version keeps the stored value. Owner, name, description and layout
        // are overwritten even when null.
        if(dobj.getIsGlobal() != null) {
            setIsGlobal(fromBoolean(dobj.getIsGlobal()));
        }
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    public void setDashboardPermissionDBRows(List<FdPermissionDBRow> pRows){
        mDashboardPermissions = pRows;
    }
    
    /**
     * The field is returned as it stands after readChildRows, so that call is what must fill it
     * for a row that has not been loaded.
     */
    public List<FdPermissionDBRow> getDashboardPermissionDBRows() throws SQLException{
        if(mDashboardPermissions == null){
            ReadJoinedDBRows<DashboardDBRow, FdPermissionDBRow> util = new ReadJoinedDBRows<DashboardDBRow, FdPermissionDBRow>(
                FlexDeployAPITransaction.getCurrent(), this, getDashboardPermissionsJoinDef());
            util.readChildRows();
        }
        return mDashboardPermissions;
    }
    
    public FlexRowJoinDef<DashboardDBRow, FdPermissionDBRow>
         getDashboardPermissionsJoinDef(){
            // The join name matches this row's permission property. The extra join on object type
            // limits children to DASHBOARD permissions, mirroring the delete filter.
            return new FlexRowJoinDef<DashboardDBRow, FdPermissionDBRow>("DashboardPermissionDBRows")
                    .parent(getDef(),DASHBOARDID_INDEX)
                    .child(FdPermissionDBRow.getTableDef()
                    ,FdPermissionDBRow.OBJECTID_INDEX)
                    .additionalJoin(FdPermissionDBRow.OBJECTTYPE_INDEX, 
                    FlexDeploySecurityConstants.SecurityObjectType.DASHBOARD.name());
    }
    
}
