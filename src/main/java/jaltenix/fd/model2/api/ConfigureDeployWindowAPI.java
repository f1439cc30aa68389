/*
 * Exposes deploy-window operations behind permission checks: lookups by folder, id, id list and
 * paged criteria; create, update, patch and delete; folder override toggles; and a one-time
 * migration. Most public methods follow one sequence: log entry, check read or create/update
 * access on the WINDOW security object, open a transaction with initiateTransaction, bind a new
 * ConfigureDeployWindowDBAccess to it, delegate, commit only when writing, then log exit. Any
 * exception goes to handleException, and if that returns normally the method returns null. Only
 * the static logger is shared across calls; each call builds its own transaction and DB access
 * object.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.ConfigureDeployWindowDBAccess;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.MigrateDeployWindowDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.fd.model2.pojo.FolderDeployWindowsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Each method is independent; callers need no setup call and no particular call order.
 */
public class ConfigureDeployWindowAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = ConfigureDeployWindowAPI.class.getName();
    /**
     * The logger is named after this class, so entry and exit records carry its name alongside the
     * method name.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FolderDeployWindowsDataObject getDeployWindowsForFolder(Long pFolderId) {
        final String methodName = "getDeployWindowsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);

        // The permission check runs before a transaction is opened, so it happens outside the try
        // block and its failure is not routed through handleException here.
        checkReadAccess(SecurityObjectType.WINDOW);

        // Stays null if the lookup throws and handleException returns instead of rethrowing.
        FolderDeployWindowsDataObject result = null;
        // Try-with-resources closes the transaction on both success and failure; read methods
        // never call commit.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            result = dbAccess.getDeployWindowsForFolder(pFolderId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployWindowDataObject getDeployWindowById(Long pId) {
        final String methodName = "getDeployWindowById";
        LOG.logInfoEntering(methodName, pId);

        checkReadAccess(SecurityObjectType.WINDOW);

        DeployWindowDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // The id is passed through unchanged; what happens for a null or unknown id is decided
            // by the DB access layer.
            result = dbAccess.getDeployWindowById(pId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployWindowDataObject createDeployWindow(DeployWindowDataObject pDeployWindowDataObject) {
        final String methodName = "createDeployWindow";
        LOG.logInfoEntering(methodName, pDeployWindowDataObject);

        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        DeployWindowDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            result = dbAccess.createDeployWindow(pDeployWindowDataObject);
            // Commit follows the DB call inside the try, so if createDeployWindow throws, commit
            // is skipped and the transaction is only closed.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployWindowDataObject updateDeployWindow(DeployWindowDataObject pDeployWindowDataObject) {
        final String methodName = "updateDeployWindow";
        LOG.logInfoEntering(methodName, pDeployWindowDataObject);

        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        DeployWindowDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // Same create/update permission and commit pattern as creation; the whole object is
            // handed to the DB layer as given.
            result = dbAccess.updateDeployWindow(pDeployWindowDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployWindowDataObject patchDeployWindow(DeployWindowDataObject pDeployWindowDataObject) {
        final String methodName = "patchDeployWindow";
        LOG.logInfoEntering(methodName, pDeployWindowDataObject);

        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        DeployWindowDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // Patch uses the same permission and transaction handling as update; only the DB
            // access method called differs.
            result = dbAccess.patchDeployWindow(pDeployWindowDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public void deleteDeployWindow(Long pDeployWindowId) {
        final String methodName = "deleteDeployWindow";
        LOG.logInfoEntering(methodName, pDeployWindowId);

        // Deletion is guarded by the create/update permission; there is no separate delete check.
        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            dbAccess.deleteDeployWindow(pDeployWindowId);
            // Nothing is returned, so a caller learns of failure only through whatever
            // handleException does.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    public List<DeployWindowDataObject> getDeployWindowsIN(List<Long> pDeployWindowIds) {
        final String methodName = "getDeployWindowsIN";
        LOG.logInfoEntering(methodName, pDeployWindowIds);

        checkReadAccess(SecurityObjectType.WINDOW);

        List<DeployWindowDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // The id list is forwarded as is; behaviour for an empty or null list belongs to
            // getDeployWindowsIN.
            pojoList = dbAccess.getDeployWindowsIN(pDeployWindowIds);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    public PaginatedResponse<DeployWindowDataObject> getDeployWindowsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) {
        final String methodName = "getDeployWindowsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        // Read permission is checked once for the whole query, not per returned window.
        checkReadAccess(SecurityObjectType.WINDOW);

        PaginatedResponse<DeployWindowDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // Query criteria, ordering and page input all reach the DB layer unchanged, and the
            // paged response is returned as built there.
            pojoList = dbAccess.getDeployWindowsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
                    pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    public FolderDeployWindowsDataObject overrideDeployWindowsForFolder(Long pFolderId) {
        final String methodName = "overrideDeployWindowsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);

        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        FolderDeployWindowsDataObject folderWindows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // Override and its removal both write and commit, returning the folder's window data
            // as produced by the DB layer after the change.
            folderWindows = dbAccess.overrideDeployWindowsForFolder(pFolderId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, folderWindows);
        return folderWindows;
    }

    public FolderDeployWindowsDataObject removeOverrideDeployWindowsForFolder(Long pFolderId) {
        final String methodName = "removeOverrideDeployWindowsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);

        checkCreateUpdateAccess(SecurityObjectType.WINDOW);

        FolderDeployWindowsDataObject folderWindows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployWindowDBAccess dbAccess = new ConfigureDeployWindowDBAccess(transaction);
            // Mirrors the override call but uses the removal method; it needs the same
            // create/update permission.
            folderWindows = dbAccess.removeOverrideDeployWindowsForFolder(pFolderId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, folderWindows);
        return folderWindows;
    }
    
    public void migrateDeployWindowConfigurations() {
        final String methodName = "migrateDeployWindowConfigurations";
        LOG.logInfoEntering(methodName);

        // No access check is made before this transaction, unlike every other public method here.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
            // A true result is taken to mean the tracker already existed, and migration is
            // skipped; the tracker is keyed by the two fixed literals shown.
            boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker("schedule-setup-6.0", "1");
            if (!alreadyLoaded) {                
                // The migration runs on the same transaction as the tracker check, so both are
                // covered by the single commit below.
                new MigrateDeployWindowDBAccess(transaction).migrateFolderScheduleConfigurations();
            }
            // Commit runs even when migration was skipped; if the migration throws, this line is
            // never reached.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);        
    }


}
