/*
 * Exposes read access to workflows and their versions, plus two one-time data migrations, as a
 * thin service layer over JDBC access classes. Each method follows the same sequence: log entry,
 * run any permission check, open a transaction, build a DB access object bound to that
 * transaction, delegate, pass any exception to the inherited handleException, log exit and return.
 * Read methods never commit, while the migration methods consult a data-load tracker first so
 * their work runs only when that tracker call returns false.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.MigrateWorkflowPropertySetDBAccess;
import jaltenix.fd.model2.jdbc.MigrateWorkflowVersionDataDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowVersionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.fd.model2.pojo.WorkflowVersionPojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;
import java.util.Map;

public class WorkflowAPI extends AbstractFlexDeployAPI {

    /**
     * The class name keys the logger, so log lines from this API are grouped under it.
     */
    private static final String CLZ_NAM = WorkflowAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Together with the hash below, this forms the key the data-load tracker is checked against in
     * migrateWorkflowVersionForUpdatedPluginOperationNames.
     */
    private static final String WORKFLOW_VERSION_PLUGIN_MIGRATION_NAME = "workflow-version-plugin-setup-" + "6.0";
    private static final String WORKFLOW_VERSION_PLUGIN_MIGRATION_HASH = "1";

    /**
     * Looks up one workflow by its numeric id. The result starts as null and is replaced only if
     * the delegate call returns, so if handleException returns normally the caller receives null.
     */
    public WorkflowDataObject getWorkflow(Long pWorkflowId) {
        String methodName = "getWorkflow";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowId});
        // The WORKFLOW read check runs before any transaction is opened, so a denied caller never
        // reaches the database.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        WorkflowDataObject result = null;
        // Try-with-resources closes the transaction on both normal and exceptional exit, and no
        // commit is issued because this path only reads.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflow(pWorkflowId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Name-based overload of the id lookup, with the same permission check, transaction handling
     * and null-on-handled-failure behaviour.
     */
    public WorkflowDataObject getWorkflow(String pWorkflowName) {
        String methodName = "getWorkflow";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowName});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        WorkflowDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflow(pWorkflowName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Fetches the workflows whose ids appear in pKeys, in one delegate call, so the whole list is
     * retrieved inside a single transaction.
     */
    public List<WorkflowDataObject> getWorkflowsIN(List<Long> pKeys) {
        String methodName = "getWorkflowsIN";
        LOG.logInfoEntering(methodName, new Object[]{pKeys});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        List<WorkflowDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflowsIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Passes filter, ordering and paging objects through unchanged, so paging and sorting rules
     * live entirely in the access layer.
     */
    public PaginatedResponse<WorkflowDataObject> getWorkflowsByQueryAndOrderCriteria(
        FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput
    ) {
        String methodName = "getWorkflowsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        PaginatedResponse<WorkflowDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflowsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Uses a populated WorkflowDataObject as the search template, with paging applied by the
     * access layer.
     */
    public PaginatedResponse<WorkflowDataObject> searchWorkflows(
        WorkflowDataObject pSearchParams, FlexPageInput pFlexPageInput
    ) {
        String methodName = "searchWorkflows";
        LOG.logInfoEntering(methodName, new Object[]{pSearchParams, pFlexPageInput});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        PaginatedResponse<WorkflowDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.searchWorkflows(pSearchParams, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Returns the detail view for one workflow version, looked up by the version's id rather than
     * the workflow's id.
     */
    public WorkflowVersionPojo getWorkflowDetailsByVersionId(Long pWorkflowVersionId) {
        String methodName = "getWorkflowDetailsByVersionId";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowVersionId});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        WorkflowVersionPojo result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflowDetailsByVersionId(pWorkflowVersionId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Delegates to getWorkflowByNameAndVersionName on the access class, whose name differs from
     * this method's, and it still returns version details.
     */
    public WorkflowVersionPojo getWorkflowDetailsByNameAndVersionName(
        String pWorkflowName, String pWorkflowVersionName
    ) {
        String methodName = "getWorkflowDetailsByNameAndVersionName";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowName, pWorkflowVersionName});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        WorkflowVersionPojo result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDBAccess dbAccess = new WorkflowDBAccess(transaction);
            result = dbAccess.getWorkflowByNameAndVersionName(pWorkflowName, pWorkflowVersionName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Unlike the other lookups, this one uses WorkflowVersionDBAccess and needs both the owning
     * workflow id and the version name to resolve a single version id.
     */
    public Long getWorkflowVersionIdByWorkflowVersionName(Long pWorkflowId, String pWorkflowVersionName) {
        String methodName = "getWorkflowVersionIdByWorkflowVersionName";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowId, pWorkflowVersionName});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
        Long workflowVersionId = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowVersionDBAccess dbAccess = new WorkflowVersionDBAccess(transaction);
            workflowVersionId = dbAccess.getWorkflowVersionIdByWorkflowVersionName(pWorkflowId, pWorkflowVersionName);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, workflowVersionId);
        return workflowVersionId;
    }

    /**
     * Has no read-access check, unlike the lookup methods. It rewrites stored workflow versions
     * using pOperationNamesMap, guarded by the tracker keyed on the name and hash constants above.
     */
    public void migrateWorkflowVersionForUpdatedPluginOperationNames(Map<String, String> pOperationNamesMap) {
        String methodName = "migrateWorkflowVersionForUpdatedPluginOperationNames";
        LOG.logInfoEntering(methodName);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // When the tracker call returns true, the migration is skipped; when it returns false,
            // the migration runs in the same transaction as the tracker call.
            if (!(new DataLoadTrackDBAccess(transaction).checkAndCreateDataLoadCompleteTracker(WORKFLOW_VERSION_PLUGIN_MIGRATION_NAME, WORKFLOW_VERSION_PLUGIN_MIGRATION_HASH))) {
                MigrateWorkflowVersionDataDBAccess dbAccess = new MigrateWorkflowVersionDataDBAccess(transaction);
                dbAccess.migrateWorkflowVersionForUpdatedPluginOperationNames(pOperationNamesMap);
            }
            // Commit happens whether or not the migration branch ran, so any tracker record
            // created on the false path is persisted together with the migrated data.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * One-time data load that creates missing workflow property sets.
     */
    public void createMissingWorkflowPropertySet() {
        String methodName = "createMissingWorkflowPropertySet";
        LOG.logInfoEntering(methodName);
        try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // This tracker key is given inline, not held in constants like the other migration's
            // key.
            if (!(new DataLoadTrackDBAccess(transaction).checkAndCreateDataLoadCompleteTracker("missingworkflowpropertyset-6.5", "1"))) {
                MigrateWorkflowPropertySetDBAccess dbAccess = new MigrateWorkflowPropertySetDBAccess(transaction);
                dbAccess.createMissingWorkflowPropertySet();
                // The commit sits inside the branch, so when the tracker call returns true nothing
                // is committed by this method.
                transaction.commit();
            }
        } catch(Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }
}
