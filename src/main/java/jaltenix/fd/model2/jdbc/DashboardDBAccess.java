package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.DashboardDBRow;
import jaltenix.fd.model2.jdbc.entities.FdGroupPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CurrentActivitiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CurrentActivitiesQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DashboardDataObject;
import jaltenix.fd.model2.pojo.DashboardPermissionDataObject;
import jaltenix.fd.model2.pojo.FdGroupPermissionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Database access class for Dashboards
 */
public class DashboardDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = DashboardDBAccess.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Constructor
   * 
   */
  public DashboardDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Retrieve a dashboard by ID
   * 
   * @param pDashboardId
   * @param pWithPermissions
   * @return
   * @throws SQLException
   */
  public DashboardDataObject getDashboardById(Long pDashboardId, boolean pWithPermissions) throws SQLException {
    String methodName = "getDashboardById";

    LOG.logFinerEntering(methodName, new Object []{pDashboardId});
    
    DashboardDataObject obj = null;
    DashboardDBRow row = DashboardDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pDashboardId);
    if (row != null) {
      if (pWithPermissions) {
        obj = toDataObject(row);
      }
      else {
        obj = row.toDataObject();
      }
    }
    
    LOG.logFinerExiting(methodName, obj);
    return obj;
  }

  /**
   * Delete a dashboard by ID
   * 
   * @param pDashboardId
   * @throws SQLException
   */
  public void deleteDashboard(Long pDashboardId) throws SQLException {
    String methodName = "deleteDashboard";

    LOG.logFinerEntering(methodName, new Object []{pDashboardId});

    DashboardDBRow row = DashboardDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pDashboardId);
    if (row != null) {
      row.delete(getTransaction());
    }
    
    LOG.logFinerExiting(methodName);
  }

  /************************************************************************
   * Retrieve a collection of dashboards by query criteria
   ************************************************************************/
  public PaginatedResponse<DashboardDataObject> getDashboardsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
      FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
    String methodName = "getDashboardsByQueryAndOrderCriteria";

    LOG.logFinerEntering(methodName, new Object []{pQueryCriteria, pOrderByCriteria, pPageInput});

    // Construct defaults if inputs were null
    if (pPageInput == null) {
      pPageInput = new FlexPageInput();
    }
    
    if (pQueryCriteria == null) {
      pQueryCriteria = DashboardDBRow.getTableDef().createQueryCriteria();
    }

    if (pOrderByCriteria == null) {
      pOrderByCriteria = DashboardDBRow.getTableDef().createOrderByCriteria();
    }

    // Utilize this to allow the user to see things based on security rules
    // They can see global dashboards, dashboards they own, and non-global
    // dashboards they have permissions to view.
    // NOTE: The global or owned conditions MUST come first
    pQueryCriteria.andEqual(DashboardDBRow.ISGLOBAL_INDEX, "Y");
    pQueryCriteria.orEqual(DashboardDBRow.OWNERID_INDEX, getCurrentUserId());
    pQueryCriteria.orHasPermission(SecurityActionType.READ, SecurityObjectType.DASHBOARD, DashboardDBRow.DASHBOARDID_INDEX);
    
    // Get page of database rows
    PaginatedResponse<DashboardDBRow> rows = 
      DashboardDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

    // Convert rows to list of data objects
    List<DashboardDataObject> pojoList = toDashboardDataObjects(rows.getItems());
    
    // Construct output page. This will just be a matter of replacing the items list with the POJO list
    PaginatedResponse<DashboardDataObject> response = new PaginatedResponse<DashboardDataObject>(rows);
    response.setItems(pojoList);
    
    LOG.logFinerExiting(methodName, response);
    return response;
  }

  /************************************************************************
   * Convert a collection of Dashboard DB Rows to DashboardDataObjects with permissions
   * 
   * @param rows
   * @return
   * @throws SQLException
   ************************************************************************/
  protected List<DashboardDataObject> toDashboardDataObjects(List<DashboardDBRow> rows) throws SQLException {
    String methodName = "toDashboardDataObjects";
    
    LOG.logFinerEntering(methodName, new Object[] {rows});

    List<DashboardDataObject> pojoList = new ArrayList<DashboardDataObject>();

    if (rows.size() > 0) {
      // Read the dashboard permissions
      ReadJoinedDBRows<DashboardDBRow, FdPermissionDBRow> readPermissions = 
          new ReadJoinedDBRows<DashboardDBRow, FdPermissionDBRow>(
              getTransaction(), rows, rows.get(0).getDashboardPermissionsJoinDef());
      readPermissions.readChildRows();

      // Gather all permission rows
      List<FdPermissionDBRow> allPermRows = new ArrayList<FdPermissionDBRow>();
      for (DashboardDBRow row : rows) {
        allPermRows.addAll(row.getDashboardPermissionDBRows());
      }

      // Read group permissions
      if (allPermRows.size() > 0) {
        new ReadJoinedDBRows<FdPermissionDBRow, FdGroupPermissionDBRow>(getTransaction(), allPermRows,
            allPermRows.get(0).getFdGroupPermissionJoinDef()).readChildRows();
      }

      // Build the dashboards
      for (DashboardDBRow row : rows) {
        pojoList.add(toDataObject(row));
      }
    }
    
    LOG.logFinerExiting(methodName, pojoList);
    
    return pojoList;
  }

  protected DashboardDataObject toDataObject(DashboardDBRow pRow) throws SQLException {
    DashboardDataObject ddo = pRow.toDataObject();
    
    // Map permissions to list of IDs
    List<Long> readGroups = new ArrayList<Long>();
    List<Long> editGroups = new ArrayList<Long>();
    for (FdPermissionDBRow row : pRow.getDashboardPermissionDBRows()) {
      if (row.getActionType().equals(SecurityActionType.READ.name()) ) {
        readGroups.addAll(row.getFdGroupPermissionDBRows().stream().map(gRow -> gRow.getGroupId()).collect(Collectors.toList()));
      }
      else {
        editGroups.addAll(row.getFdGroupPermissionDBRows().stream().map(gRow -> gRow.getGroupId()).collect(Collectors.toList()));
      }
    }
    ddo.setReadGroups(readGroups);
    ddo.setEditGroups(editGroups);
    
    return ddo;
  }
  
  /************************************************************************
   * Patch a dashboard
   ************************************************************************/
  public DashboardDataObject patchDashboard(DashboardDataObject pInput) throws SQLException {
    String methodName = "patchDashboard";

    LOG.logFinerEntering(methodName, new Object[] {pInput});

    // Load database row from initial data
    DashboardDBRow row = DashboardDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pInput.getDashboardId());

    // Perform update of data only
    if (pInput.getLayoutData() != null) {
      row.setLayoutData(pInput.getLayoutData());
    }
    if (pInput.getName() != null) {
      row.setName(pInput.getName());
    }
    if (pInput.getDescription() != null) {
      row.setDescription(pInput.getDescription());
    }
    if (pInput.getIsGlobal() != null) {
      row.setIsGlobal((pInput.getIsGlobal().booleanValue() ? "Y" : "N"));
    }

    // Update the database row
    row.update(getTransaction());
    
    // Put data changes into output object and return
    DashboardDataObject result = toDataObject(row);

    LOG.logFinerExiting(methodName, result);
    
    return result;
  }

  /************************************************************************
   * Create a new dashboard
   ************************************************************************/
  public DashboardDataObject createDashboard(DashboardDataObject pInput) throws SQLException {
    String methodName = "createDashboard";

    LOG.logFinerEntering(methodName, new Object[] {pInput});

    DashboardDBRow row = DashboardDBRow.getTableDef().createNewRow(getTransaction());
    
    // Set the owner ID to the current user, overwriting anything that may have been set
    pInput.setOwnerId(getCurrentUserId());

    // Copy data into database row
    row.fromDataObject(pInput);
    
    // Insert the new row
    row.insert(getTransaction());
    
    // Return the created object
    DashboardDataObject result = toDataObject(row);

    LOG.logFinerExiting(methodName, result);
    
    return result;
  }

  /************************************************************************
   * Get the permission rows for a dashboard, creating them if they are not found
   * 
   * @param pDashboardId
   * @return
   * @throws SQLException
   ************************************************************************/
  private List<FdPermissionDBRow> getPermissionRows(Long pDashboardId) throws SQLException {
    // Find any permission rows that may have been set for the dashboard
    FlexDBQueryCriteria crit = FdPermissionDBRow.getTableDef().createQueryCriteria();
    crit.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pDashboardId);
    crit.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, SecurityObjectType.DASHBOARD.name());
    List<FdPermissionDBRow> rows = FdPermissionDBRow.getTableDef().selectAll(getTransaction(), crit, -1);
    
    // Insert any missing permission rows if needed based on the returned permission rows
    // Gather up the found rows by action type
    List<String> foundRows = rows.stream().map(row -> row.getActionType()).collect(Collectors.toList());
    
    // If the read or update rows were not found, then insert them
    if (!foundRows.contains(SecurityActionType.READ.name())) {
      rows.add(createPermRow(pDashboardId, SecurityActionType.READ));
    }
    if (!foundRows.contains(SecurityActionType.UPDATE.name())) {
      rows.add(createPermRow(pDashboardId, SecurityActionType.UPDATE));
    }
    
    return rows;
  }

  /************************************************************************
   * Create a new permission row
   * 
   * @param pDashboardId
   * @param pType
   * @return
   * @throws SQLException
   ************************************************************************/
  private FdPermissionDBRow createPermRow(Long pDashboardId, SecurityActionType pType) throws SQLException {
    FdPermissionDBRow permRow = FdPermissionDBRow.getTableDef().createNewRow(getTransaction());
    permRow.setActionType(pType.name());
    permRow.setObjectId(pDashboardId);
    permRow.setObjectType(SecurityObjectType.DASHBOARD.name());
    permRow.insert(getTransaction());
    
    return permRow;
  }
  
  /************************************************************************
   * Utility to set the permissions on a permission row
   * 
   * @param permRow
   * @param pGroupIds
   * @throws SQLException
   ************************************************************************/
  private void setPermissions(FdPermissionDBRow permRow, List<Long> pGroupIds) throws SQLException {

    List<FdGroupPermissionDataObject> groupPermissionObjects = new ArrayList<>();
    for (Long groupId : pGroupIds) {
      FdGroupPermissionDataObject groupPermissionObject = new FdGroupPermissionDataObject();
      groupPermissionObject.setGroupId(groupId);
      groupPermissionObject.setPermissionId(permRow.getPermissionId());
      groupPermissionObjects.add(groupPermissionObject);
    }
    
    // Set the group permissions to the permission row
    // NOTE: This will return true or false depending on whether or not any changes were set to the 
    // permission. If changes were made and the row already exists, then no change date or by 
    // will be updated on this row (surprisingly). This is done because the call to 
    // manageGroupMappings has set the modifiedDate/ModifiedBy on the FdGroupPermissionDBRow,
    // which will (likely) be updated.
    //
    // Anyway, call forceUpdate on the parent record to update its update date/by values
    boolean updated = permRow.manageGroupMappings(groupPermissionObjects);
    
    if (!permRow.isNew() && updated) {
      permRow.forceUpdate(getTransaction());
    }
  }
  
  /************************************************************************
   * Update the dashboard permissions
   * 
   * @param pDashboardId
   * @param pPermissions
   * @throws SQLException
   ************************************************************************/
  public void setDashboardPermission(Long pDashboardId, DashboardPermissionDataObject pPermissions) throws SQLException {
    String methodName = "setDashboardPermission";
    
    LOG.logFinerEntering(methodName, new Object[] {pDashboardId, pPermissions});
    
    Long currentUserId = getCurrentUserId();
    
    // Load the dashboard
    DashboardDataObject ddo = getDashboardById(pDashboardId, false);
    
    // Validate
    if (ddo == null) {
      throw new FlexDeployRowNotFoundException(pDashboardId, "DASHBOARD");
    }
    
    // Ensure that only the owner can change something
    if (ddo.getOwnerId() == null || !ddo.getOwnerId().equals(currentUserId)) {
      throw new FlexDeployValidationException("FDML-36501", pDashboardId);
    }

    // Get any permission rows that may exist for the dashboard, creating the permissions rows if needed
    List<FdPermissionDBRow> permRows = getPermissionRows(pDashboardId);
    
    // Now marshall through the permissions and set them as appropriate
    for (FdPermissionDBRow permRow : permRows) {
      
      // Set the group permissions to the permission row
      if (permRow.getActionType().equals(SecurityActionType.READ.name()) ) {
        setPermissions(permRow, pPermissions.getReadGroups());
      }
      
      if (permRow.getActionType().equals(SecurityActionType.UPDATE.name()) ) {
        setPermissions(permRow, pPermissions.getUpdateGroups());
      }
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  /************************************************************************
   * Retrieve a collection of current activities by query criteria
   ************************************************************************/
  public PaginatedResponse<CurrentActivitiesQueryResultRow> getCurrentActivitiesByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
      throws SQLException {
    String methodName = "getCurrentActivitiesByQueryAndOrderCriteria";

    LOG.logFinerEntering(methodName, new Object []{pQueryCriteria, pOrderByCriteria, pPageInput});
    
    CurrentActivitiesQuery query = new CurrentActivitiesQuery();

    // Construct defaults if inputs were null
    if (pPageInput == null) {
      pPageInput = new FlexPageInput();
    }
    
    if (pQueryCriteria == null) {
      pQueryCriteria = query.createQueryCriteria();
    }
    query.setQueryCriteria(pQueryCriteria);

    if (pOrderByCriteria == null) {
      pOrderByCriteria = query.createOrderByCriteria();
    }
    query.setOrderByCriteria(pOrderByCriteria);

    // Execute the query
    PaginatedResponse<CurrentActivitiesQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);
    
    LOG.logFinerExiting(methodName, rows);
    return rows;
  }
}
