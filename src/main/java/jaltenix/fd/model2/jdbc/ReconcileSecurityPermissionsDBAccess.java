/*
 * Copies a folder's permissions onto a project or folder, driven by queued background actions. A
 * caller fetches pending actions with getAllSecurityPermissionBackgroundActions and passes each to
 * reconcileSecurityPermission. That method skips objects whose security is already overridden;
 * otherwise it loads the source folder's permission rows with their group children and turns them
 * into data objects. createOrUpdateFolderOrProjectPermissions then matches them by action type
 * against the target's existing rows: it updates matches, inserts the missing ones and deletes the
 * leftovers. The action row is deleted in every case.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdGroupPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.FdPermissionDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.FdGroupPermissionDataObject;
import jaltenix.fd.model2.pojo.FdPermissionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reconcile the Security Permissions of folders and projects with the permissions of a folder.
 */
public class ReconcileSecurityPermissionsDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = ReconcileSecurityPermissionsDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ReconcileSecurityPermissionsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns every queued background action whose action class is
     * ReconcileSecurityPermissionsCall, so each item can be handed to reconcileSecurityPermission.
     */
    public List<FdBgActionDataObject> getAllSecurityPermissionBackgroundActions() throws SQLException
    {
        final String methodName = "getAllSecurityPermissionBackgroundActions";
        LOG.logFinerEntering(methodName);
        final List<FdBgActionDataObject> result = new FdBgActionDBAccess(getTransaction())
                .getAllBackgroundActionsByActionClass(ReconcileSecurityPermissionsCall.class.getName());
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Runs one queued action: getObjectType and getObjectId name the target, and getField1 holds
     * the id of the folder whose permissions are copied. Runs within the caller's transaction.
     */
    public void reconcileSecurityPermission(FdBgActionDataObject pAction) throws SQLException
    {
        final String methodName = "reconcileSecurityPermission";
        LOG.logFinerEntering(methodName);
        boolean overridePresent = false;
        final String objectType = pAction.getObjectType();
        final Long objectId = pAction.getObjectId();
        // Only the PROJECT type reads the project table; any other object type is looked up as a
        // folder.
        if (objectType.equals(FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name()))
        {
            final ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), objectId);
            // A missing project or folder leaves overridePresent false, so permissions are still
            // written for that id.
            if (projectRow != null)
            {
                overridePresent = "Y".equals(projectRow.getSecurityOverridden());
            }
        }
        else
        {
            final FolderDBRow folderRow = FolderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), objectId);
            if (folderRow != null)
            {
                overridePresent = "Y".equals(folderRow.getSecurityOverridden());
            }
        }
        // Objects flagged "Y" keep their own permissions; only non-overridden objects inherit from
        // the folder.
        if (overridePresent)
        {
            LOG.logInfo(methodName, "Override already present for {0}, {1}, ignore background action", new Object[]{ objectType, objectId });
        }
        else
        {
            // Long.parseLong throws NumberFormatException when field1 is null or not numeric, so
            // the action is then left in place.
            final Long folderId = Long.parseLong(pAction.getField1());
            final List<FdPermissionDataObject> folderPermissions = getFolderPermissions(folderId);
            createOrUpdateFolderOrProjectPermissions(pAction.getObjectType(), pAction.getObjectId(), folderPermissions);
        }
        // The action is removed after both branches, including the skip, so it is processed once.
        new FdBgActionDBAccess(getTransaction()).deleteBackgroundAction(pAction);
        LOG.logFinerExiting(methodName);
    }

    /**
     * Converts one permission row and its already loaded group-permission child rows into a data
     * object that carries those children.
     */
    private FdPermissionDataObject toFdPermissionDataObject(FdPermissionDBRow pFdPermissionRow) throws SQLException
    {
        final String methodName = "toFdPermissionDataObject";
        LOG.logFinerEntering(methodName, new Object[] { pFdPermissionRow });
        final FdPermissionDataObject pojo = pFdPermissionRow.toDataObject();

        final List<FdGroupPermissionDataObject> children = new ArrayList<>();
        for (FdGroupPermissionDBRow r : pFdPermissionRow.getFdGroupPermissionDBRows())
        {
            children.add(r.toDataObject());
        }
        pojo.setFdGroupPermissions(children);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Loads the child rows for all rows in one batch before conversion, because
     * toFdPermissionDataObject only reads what is already attached to each row.
     */
    private List<FdPermissionDataObject> retrieveChildRowsDataForFdPermissionObjects(List<FdPermissionDBRow> pRows) throws SQLException
    {
        final String methodName = "retrieveChildRowsDataForFdPermissionObjects";
        LOG.logFinerEntering(methodName, new Object[] { pRows });
        readChildRows(pRows);

        List<FdPermissionDataObject> pojoList = new ArrayList<FdPermissionDataObject>();
        for (FdPermissionDBRow row : pRows)
        {
            FdPermissionDataObject userObject = toFdPermissionDataObject(row);
            pojoList.add(userObject);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Null or empty lists are skipped. The join definition comes from the first row and is used
     * for the whole list.
     */
    private void readChildRows(List<FdPermissionDBRow> pRows) throws SQLException
    {
        if ((pRows != null) && (FlexCommonUtils.isNotEmpty(pRows)))
        {
            final ReadJoinedDBRows<FdPermissionDBRow,FdGroupPermissionDBRow> readChildrenRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows, pRows.get(0).getFdGroupPermissionJoinDef());
            readChildrenRows.readChildRows();
        }
    }

    /**
     * Selects all permission rows owned by the FOLDER with the given id and returns them with
     * their group permissions.
     */
    private List<FdPermissionDataObject> getFolderPermissions(Long pFolderId) throws SQLException
    {
        final String methodName = "getFolderPermissions";
        LOG.logFinerEntering(methodName, new Object[] { pFolderId });
        final FlexDBQueryCriteria criteria = FdPermissionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, FlexDeploySecurityConstants.SecurityObjectType.FOLDER.name());
        criteria.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pFolderId);
        final List<FdPermissionDBRow> rows = FdPermissionDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
        final List<FdPermissionDataObject> result = retrieveChildRowsDataForFdPermissionObjects(rows);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Makes the target's permission rows match the input by action type. For example, existing
     * rows A and B with input A and C keep A and update its group mappings, insert C, and delete
     * B.
     */
    private void createOrUpdateFolderOrProjectPermissions(String pObjectType, Long pObjectId, List<FdPermissionDataObject> pInputPermissions)
            throws SQLException
    {
        final String methodName = "createOrUpdateFolderOrProjectPermissions";
        LOG.logFinerEntering(methodName, new Object[] { pObjectType, pObjectId, pInputPermissions });
        final FlexDBQueryCriteria criteria = FdPermissionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(FdPermissionDBRow.OBJECTTYPE_INDEX, pObjectType);
        criteria.andEqual(FdPermissionDBRow.OBJECTID_INDEX, pObjectId);
        final List<FdPermissionDBRow> existingPermissionRows =
                FdPermissionDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);

        // Group children are loaded so that manageGroupMappings can compare them with the input
        // groups.
        readChildRows(existingPermissionRows);

        // If two existing rows share an action type, the map keeps only the last one read.
        Map<String,FdPermissionDBRow> byActionType = new HashMap<>();
        existingPermissionRows.stream().forEach(r -> byActionType.put(r.getActionType(), r));

        for (FdPermissionDataObject inputPermission : pInputPermissions)
        {
            // The folder's permission objects are retargeted at the object being reconciled before
            // any insert.
            inputPermission.setObjectType(pObjectType);
            inputPermission.setObjectId(pObjectId);

            // remove takes the matched row out of the map, so only unmatched rows remain for
            // deletion.
            FdPermissionDBRow existing = byActionType.remove(inputPermission.getActionType());
            if (existing == null)
            {
                // doesn't exist, create it
                LOG.logFinest(methodName, "Creating permission for action type {0}",
                        new Object[] { inputPermission.getActionType() });
                existing = createAndInsert(FdPermissionDBRow.getTableDef(), inputPermission);
            }

            // Applies to both reused and newly inserted rows, so group mappings are always set
            // from the input.
            existing.manageGroupMappings(inputPermission.getFdGroupPermissions());
        }

        // delete rows which are in DB and have no matching input permission
        for (FdPermissionDBRow r : byActionType.values())
        {
            r.delete(getTransaction());
        }

        LOG.logFinerExiting(methodName);
    }
}
