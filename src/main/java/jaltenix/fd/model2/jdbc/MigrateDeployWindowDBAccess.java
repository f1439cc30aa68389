/*
 * Migrates folder deploy windows so that each folder keeps only active windows, or none at all. It
 * loads every deploy window with its child rows and every folder, then groups the windows by
 * folder id. Folders whose windows are all inactive lose all of them, and their window overridden
 * flag is set to "N". In the remaining folders, each inactive window takes the cron expression and
 * a copy of the approval groups from the first matching active window found by walking up the
 * parent folder chain. An inactive window with no such match is deleted, and folders that keep
 * windows are flagged "Y". The parent search only sees folders left after the first pass, so
 * ancestors whose windows were all deleted are skipped.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.DeployWindowDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.pojo.DeployWindowApprovalGroupDataObject;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on the inherited window update, delete and child-row loading calls, all run in the
 * transaction given to the constructor.
 */
public class        MigrateDeployWindowDBAccess extends  ConfigureDeployWindowDBAccess {

    private static final String CLZ_NAM = MigrateDeployWindowDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public MigrateDeployWindowDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction){
        super(pFlexDeployAPITransaction);
    }

    /**
     * The Code selects all Deploy Windows, groups them by folder and migrates the
     * inactive windows of each folder to the settings of the matching active window
     * of the nearest ancestor folder.
     *
     * @throws SQLException
     */
    public void migrateFolderScheduleConfigurations() throws  SQLException {
        final String methodName = "migrateFolderScheduleConfigurations";
        LOG.logFinerEntering("migrateFolderScheduleConfigurations");

        //Select all deploy Windows
        List<DeployWindowDBRow> allDeployWindows = DeployWindowDBRow.getTableDef().selectAll( getTransaction(), -1 );
        // The approval groups later copied from a parent window come from these data objects, so
        // child rows must be loaded before grouping.
        List<DeployWindowDataObject> deployWindoDataObjects = retrieveChildRowsDataForDeployWindowObjects(allDeployWindows);


        // Group the deploy windows by folder id.
        Map<Long, List<DeployWindowDataObject>> deployWindowMap = toFolderIdKeyMap(deployWindoDataObjects);
        List<FolderDBRow> allFolders = FolderDBRow.getTableDef().selectAll( getTransaction(), -1 );
        // Keyed by folder primary key; it is used both to climb the parent chain and to find the
        // folder row whose flag is changed.
        Map<Long, FolderDBRow> allFoldersMap = toLongPrimaryKeyMap(allFolders);

        //Delete the windows of folders that have no active window at all
        //and reset the window overridden flag of those folders.
        Map<Long, List<DeployWindowDataObject>> updatedDeployWindowMap =
                deleteInactiveWindowsIfNoActiveWindowsForFolder( deployWindowMap, allFoldersMap );

        // Map would now contain only folders having at least one active window.

        //For each inactive window, copy the cron expression and approval groups from the active window
        //with the same environment id and workflow type at the nearest parent folder, or delete it if none exists.
        //Update the folder overriden flag to Y.
        for ( Map.Entry<Long, List<DeployWindowDataObject>> updatedDeployWindowEntry : updatedDeployWindowMap.entrySet() ) {
            // The flag update below runs once per window, so a folder holding several windows has
            // its row written several times within the transaction.
            FolderDBRow floderDBRow = allFoldersMap.get( updatedDeployWindowEntry.getKey() );
            for (DeployWindowDataObject deployWindowDataObject: updatedDeployWindowEntry.getValue() ) {
                if ( ! deployWindowDataObject.getIsActive() ) {
                    Long parentFolderId = floderDBRow.getParentFolderId();
                    DeployWindowDataObject parentDeployWindowDataObject = null;
                    // Climbs one folder level per pass until a match is found or the root is
                    // passed. Example: for child C under B under A, if B has no remaining windows
                    // or none matches, the search moves to A, then stops when A's parent id is
                    // null.
                    while ( parentDeployWindowDataObject == null && parentFolderId != null ){
                        List<DeployWindowDataObject> parentWindows = updatedDeployWindowMap.get( parentFolderId );

                        // Folders whose windows were all inactive were left out of the filtered
                        // map, so the lookup returns null for them and the search moves on to the
                        // next ancestor.
                        if ( isNotEmpty( parentWindows ) ) {
                            parentDeployWindowDataObject = findParentDeployWindowDataObject(parentWindows, deployWindowDataObject);
                        }
                        if ( parentDeployWindowDataObject == null ){
                            FolderDBRow parentFolder = allFoldersMap.get( parentFolderId );
                            parentFolderId = parentFolder.getParentFolderId();
                        }
                    }
                    // A matched window becomes active with the ancestor's schedule instead of
                    // being deleted.
                    if ( parentDeployWindowDataObject != null ) {
                        deployWindowDataObject.setIsActive( true );
                        deployWindowDataObject.setCronExpression( parentDeployWindowDataObject.getCronExpression() );
                        // New approval group objects carry the child's window id rather than the
                        // parent's, so the child never shares or repoints the parent's group rows.
                        List<DeployWindowApprovalGroupDataObject> windowApprovalGroups = new ArrayList<>();
                        //Creating copy of approval groups.
                        for (DeployWindowApprovalGroupDataObject w : parentDeployWindowDataObject.getDeployWindowApprovalGroups()) {
                            DeployWindowApprovalGroupDataObject copyApprovalGroup = new DeployWindowApprovalGroupDataObject();
                            copyApprovalGroup.setGroupId( w.getGroupId() );
                            copyApprovalGroup.setWindowId( deployWindowDataObject.getWindowId() );
                            windowApprovalGroups.add( copyApprovalGroup );
                        }
                        deployWindowDataObject.setDeployWindowApprovalGroups( windowApprovalGroups );
                        // The inherited update receives the child window with its new active
                        // state, cron expression and approval group list.
                        updateDeployWindow( deployWindowDataObject );

                        LOG.logFine(methodName, "Child Folder Id {0} ", updatedDeployWindowEntry.getKey());
                        LOG.logFine(methodName, "Parent folder Id {0} ",parentDeployWindowDataObject.getFolderId());
                        updateWindowOverriddenFlagOnFolder( floderDBRow, "Y");
                    } else {
                        // No ancestor up to the root has an active window with the same
                        // environment id and workflow type, so the inactive window is removed.
                        deleteDeployWindow( deployWindowDataObject.getWindowId() );
                    }
                } else {
                    // An already active window needs no change; only its folder is marked as
                    // overriding.
                    updateWindowOverriddenFlagOnFolder( floderDBRow, "Y");
                }
            }
        }

        LOG.logFinerExiting( "migrateFolderScheduleConfigurations");
    }

    /**
     * Returns the first active window in list order whose environment id and workflow type equal
     * the child's, or null when none does. The candidate's environment id and workflow type must
     * be non-null, because equals is called on them.
     */
    private DeployWindowDataObject findParentDeployWindowDataObject (List<DeployWindowDataObject> pParentWindowDobjs,
                                                                     DeployWindowDataObject pChildWindowDobj) {
        final String methodName = "findParentDeployWindowDataObject";
        LOG.logFinerEntering( "findParentDeployWindowDataObject", pParentWindowDobjs, pChildWindowDobj);

        DeployWindowDataObject parentDeployWindowDataObject = null;

        for ( DeployWindowDataObject dobj: pParentWindowDobjs ) {
            if ( dobj.getIsActive() ) {
                if ( dobj.getEnvironmentId().equals( pChildWindowDobj.getEnvironmentId() ) &&
                        dobj.getWorkflowType().equals( pChildWindowDobj.getWorkflowType() ) ) {
                    parentDeployWindowDataObject = dobj;
                    break;
                }
            }
        }
        LOG.logFinerExiting( "findParentDeployWindowDataObject", parentDeployWindowDataObject);
        return parentDeployWindowDataObject;
    }

    /**
     * Groups windows by folder id while keeping input order within each list. Example: w1(folder
     * 10), w2(folder 20), w3(folder 10) gives {10:[w1,w3], 20:[w2]}.
     */
    private Map<Long, List<DeployWindowDataObject>> toFolderIdKeyMap(List<DeployWindowDataObject> pDeployWindowDataObjects)
            throws SQLException {
        final String methodName = "toFolderIdKeyMap";
        LOG.logFinerEntering("toFolderIdKeyMap", pDeployWindowDataObjects);
        Map<Long, List<DeployWindowDataObject>> map = new HashMap<>();
        for ( DeployWindowDataObject deployWindowDataObject: pDeployWindowDataObjects ) {
                // For an unseen folder, getOrDefault hands back a fresh empty list, which is
                // stored once. For a seen folder, the stored non-empty list is returned and
                // extended in place.
                List<DeployWindowDataObject> list = map.getOrDefault(deployWindowDataObject.getFolderId(), new ArrayList<>());
                if ( isEmpty( list) ) {
                    map.put(deployWindowDataObject.getFolderId(), list);
                }
                list.add(deployWindowDataObject);

        }
        LOG.logFinerExiting("toFolderIdKeyMap", map);
        return map;
    }

    /**
     * Returns a new map with only the folders that have at least one active window, and keeps
     * their inactive windows for the later pass. Example: [inactive, active] is kept whole, while
     * [inactive, inactive] is deleted entirely and its folder flagged "N".
     */
    private Map<Long, List<DeployWindowDataObject>> deleteInactiveWindowsIfNoActiveWindowsForFolder(Map<Long, List<DeployWindowDataObject>> pMap, Map<Long, FolderDBRow> pAllFoldersMap)
            throws SQLException {
        final String methodName = "toFolderIdKeyMap";
        LOG.logFinerEntering("toFolderIdKeyMap", pMap);
        Map<Long, List<DeployWindowDataObject>> updateMap = new HashMap<>();
        for ( Map.Entry<Long, List<DeployWindowDataObject>> entry: pMap.entrySet() ) {
            boolean isActiveRecord = false;
            for ( DeployWindowDataObject dobj: entry.getValue() ){
                if ( dobj.getIsActive() ) {
                    isActiveRecord = true;
                    break;
                }
            }

            if ( ! isActiveRecord ){
                deleteDeployWindows( entry.getValue() );
                // The folder lookup may yield null; the flag method then does nothing.
                updateWindowOverriddenFlagOnFolder( pAllFoldersMap.get( entry.getKey() ), "N");
            } else {
                LOG.logFine( methodName, "Updated folder Id {0}", entry.getKey());
                updateMap.put( entry.getKey(), entry.getValue() );
            }
        }
        LOG.logFinerExiting("toFolderIdKeyMap", updateMap);
        return updateMap;
    }

    /**
     * This will set the window overridden flag of the folder, if a folder is given.
     * @param pFolderRow the folder to update, may be null
     * @param pWindowOverridden the new flag value
     * @throws SQLException
     */
    private void updateWindowOverriddenFlagOnFolder(  FolderDBRow pFolderRow, String pWindowOverridden ) throws  SQLException {
        final String methodName = "updateWindowOverriddenFlagOnFolders";
        LOG.logFinerEntering(methodName);

        // Only a non-null folder is changed; a null row is skipped without error.
        if ( pFolderRow != null ){
            LOG.logInfo(methodName, "Mark window overridden for folder {0} to {1}", pFolderRow, pWindowOverridden);
            pFolderRow.setWindowOverridden( pWindowOverridden );
            // The row is written in the current transaction, so the change commits or rolls back
            // together with the window changes.
            pFolderRow.update( getTransaction() );
        }
        LOG.logFinerExiting(methodName);
    }
    /**
     * This method will delete all the deploy window for a list.
     * @param pDeployWindowDataObjects the deploy windows to delete
     * @throws SQLException
     */
    private void deleteDeployWindows(List<DeployWindowDataObject> pDeployWindowDataObjects) throws SQLException {
        final String methodName = "deleteDeployWindows";
        LOG.logFinerEntering(methodName, pDeployWindowDataObjects );
        // Each window is deleted with its own inherited delete call, in list order.
        for ( DeployWindowDataObject dobj: pDeployWindowDataObjects ){
            deleteDeployWindow( dobj.getWindowId() );

        }
        LOG.logFinerExiting(methodName);
    }
}
