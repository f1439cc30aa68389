/*
 * Exposes deploy approval setup as API calls: reading approvals by folder, by id, by query or by
 * id list, plus create, update, patch, delete, folder override and a one-time folder approval
 * migration. Each method logs entry and then checks read or create/update access for the approval
 * security object. It then opens a transaction in try-with-resources and delegates to a DB access
 * object built on that transaction. Writing methods commit as their last step inside the try;
 * readers never commit. Exceptions go to handleException, after which the method logs exit and
 * returns its result variable, which is still null if the call failed and handleException does not
 * rethrow.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ConfigureDeployApprovalDBAccess;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.MigrateDeployApprovalDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ConfigureDeployApprovalAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = ConfigureDeployApprovalAPI.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Name and hash are passed together to checkAndCreateDataLoadCompleteTracker, so changing
     * either value changes which tracker record that call looks up for the folder approval
     * migration.
     */
    private static final String FOLDER_APPROVAL_MIGRATION_NAME = "approval-setup-6.0";
    private static final String FOLDER_APPROVAL_MIGRATION_HASH = "1";

    public FolderDeployApprovalsDataObject getDeployApprovalsForFolder(Long pFolderId) {
        String methodName = "getDeployApprovalsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        // The access check sits outside the try block, so any exception it raises bypasses
        // handleException and no transaction is opened for it.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        FolderDeployApprovalsDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            // Read-only path: there is no commit, and the transaction is simply closed when the
            // try block ends.
            result = dbAccess.getDeployApprovalsForFolder(pFolderId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployApprovalDataObject getDeployApprovalById(Long pDeployApprovalId) {
        String methodName = "getDeployApprovalById";
        LOG.logInfoEntering(methodName, pDeployApprovalId);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        DeployApprovalDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            result = dbAccess.getDeployApprovalById(pDeployApprovalId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Like the other writing methods, this requires create/update access rather than read access.
     */
    public DeployApprovalDataObject createDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) {
        String methodName = "createDeployApproval";
        LOG.logInfoEntering(methodName, pDeployApprovalDataObject);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        DeployApprovalDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            result = dbAccess.createDeployApproval(pDeployApprovalDataObject);
            // Commit is the last statement in the try, so if createDeployApproval throws, the
            // commit is skipped and the transaction closes without it.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployApprovalDataObject updateDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) {
        String methodName = "updateDeployApproval";
        LOG.logInfoEntering(methodName, pDeployApprovalDataObject);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        DeployApprovalDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            // Update and patch each delegate to their own DB access method; the handling here is
            // otherwise identical, with the same permission and commit step.
            result = dbAccess.updateDeployApproval(pDeployApprovalDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public DeployApprovalDataObject patchDeployApproval(DeployApprovalDataObject pDeployApprovalDataObject) {
        String methodName = "patchDeployApproval";
        LOG.logInfoEntering(methodName, pDeployApprovalDataObject);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        DeployApprovalDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            result = dbAccess.patchDeployApproval(pDeployApprovalDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Deletion is guarded by the create/update permission; no separate delete check is made.
     */
    public void deleteDeployApproval(Long pDeployApprovalId) {
        String methodName = "deleteDeployApproval";
        LOG.logInfoEntering(methodName, pDeployApprovalId);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            dbAccess.deleteDeployApproval(pDeployApprovalId);
            // Without this commit the delete would not be made durable before the transaction
            // closes.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        // Nothing is returned, so only the method name is logged on exit.
        LOG.logInfoExiting(methodName);
    }

    /**
     * The query criteria, ordering and page input are passed through unchanged; filtering, sorting
     * and paging all happen in the DB access layer, which also builds the paginated response.
     */
    public PaginatedResponse<DeployApprovalDataObject> getDeployApprovalsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getDeployApprovalsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        PaginatedResponse<DeployApprovalDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            pojoList = dbAccess.getDeployApprovalsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Fetches the approvals whose ids are in the given list in a single DB access call, rather
     * than one call per id.
     */
    public List<DeployApprovalDataObject> getDeployApprovalsIN(List<Long> pDeployApprovalIds) {
        String methodName = "getDeployApprovalsIN";
        LOG.logInfoEntering(methodName, pDeployApprovalIds);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        List<DeployApprovalDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            pojoList = dbAccess.getDeployApprovalsIN(pDeployApprovalIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Changes the folder's approval setup via the DB layer and commits it. The returned object is
     * the folder's approvals as the DB access call reports them after the change.
     */
    public FolderDeployApprovalsDataObject overrideDeployApprovalsForFolder(Long pFolderId) {
        String methodName = "overrideDeployApprovalsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        FolderDeployApprovalsDataObject folderApprovals = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            folderApprovals = dbAccess.overrideDeployApprovalsForFolder(pFolderId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, folderApprovals);
        return folderApprovals;
    }

    /**
     * Counterpart of overrideDeployApprovalsForFolder, with the same permission check and commit
     * step.
     */
    public FolderDeployApprovalsDataObject removeOverrideDeployApprovalsForFolder(Long pFolderId) {
        String methodName = "removeOverrideDeployApprovalsForFolder";
        LOG.logInfoEntering(methodName, pFolderId);
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.APPROVAL);
        FolderDeployApprovalsDataObject folderApprovals = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ConfigureDeployApprovalDBAccess dbAccess = new ConfigureDeployApprovalDBAccess(transaction);
            folderApprovals = dbAccess.removeOverrideDeployApprovalsForFolder(pFolderId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, folderApprovals);
        return folderApprovals;
    }

    /**
     * Unlike every other method here, this one makes no access check, and it logs entry and exit
     * at finest level rather than info.
     */
    public void migrateFolderApprovals() {
        final String methodName = "migrateFolderApprovals";
        LOG.logFinestEntering(methodName);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DataLoadTrackDBAccess dataLoadAccess = new DataLoadTrackDBAccess(transaction);
            // The tracker check/creation and the migration share one transaction. If the call
            // reports no existing record, the migration runs. Once this is committed, a later call
            // that finds the record skips the migration.
            boolean dataLoadExists = dataLoadAccess.checkAndCreateDataLoadCompleteTracker(FOLDER_APPROVAL_MIGRATION_NAME, FOLDER_APPROVAL_MIGRATION_HASH);
            if (!dataLoadExists) {
                MigrateDeployApprovalDBAccess dbAccess = new MigrateDeployApprovalDBAccess(transaction);
                dbAccess.migrateFolderApprovals();
            }
            // The commit runs on both branches, so when no migration is needed it still commits
            // whatever checkAndCreateDataLoadCompleteTracker did.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName);
    }
}
