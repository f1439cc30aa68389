/*
 * Exposes dashboard operations: paged listing, lookup by id, create, patch, delete, permission
 * update, and a paged list of current activities. Each method opens a FlexDeployAPITransaction
 * through initiateTransaction, gives it to a new DashboardDBAccess, and sends any exception to
 * handleException. try-with-resources closes the transaction on every path. Only the four methods
 * that write call commit, always as the last step in the try. Entry and exit are logged for every
 * call.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.DashboardDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.dashboard.CurrentActivitiesQueryResultRow;
import jaltenix.fd.model2.pojo.DashboardDataObject;
import jaltenix.fd.model2.pojo.DashboardPermissionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DashboardAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = DashboardAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Passes the filter, sort and page criteria through unchanged to DashboardDBAccess and returns
     * its page of dashboards without committing, since nothing is written.
     */
    public PaginatedResponse<DashboardDataObject> getUserDashboards(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getUserDashboards";
        LOG.logInfoEntering(methodName);
        // If handleException returns instead of throwing, the caller gets this empty response
        // rather than null.
        PaginatedResponse<DashboardDataObject> response = new PaginatedResponse<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            response = dbaccess.getDashboardsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return response;
    }

    public DashboardDataObject getDashboardById(Long pDashboardId) {
        String methodName = "getDashboardById";
        LOG.logInfoEntering(methodName, pDashboardId);
        // This empty object is returned only when the lookup throws and handleException returns
        // normally; otherwise it is replaced by whatever getDashboardById yields.
        DashboardDataObject response = new DashboardDataObject();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            response = dbaccess.getDashboardById(pDashboardId,true);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, response);
        return response;
    }

    public DashboardDataObject createDashboard(DashboardDataObject pInput) {
        String methodName = "createDashboard";
        LOG.logInfoEntering(methodName);
        // Stays null when creation fails and handleException returns without throwing.
        DashboardDataObject createdDashboard = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            createdDashboard = dbaccess.createDashboard(pInput);
            // Commit comes after createDashboard returns, so an exception from the insert skips it
            // and the transaction closes without an explicit commit.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, createdDashboard);
        return createdDashboard;
    }

    public DashboardDataObject patchDashboard(DashboardDataObject pInput) {
        String methodName = "patchDashboard";
        LOG.logInfoEntering(methodName);
        DashboardDataObject patchedDashboard = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            patchedDashboard = dbaccess.patchDashboard(pInput);
            // The patch is applied first so the stored owner id can be compared with the current
            // user's internal id. Owners skip the access check; any other user goes through
            // checkUpdateAccess. Because commit follows in the same try, a throw from
            // checkUpdateAccess means commit is never reached. Long values are compared with
            // equals, so boxed ids with the same value match.
            if (!patchedDashboard.getOwnerId().equals(FlexContext.singleton().getUserProfile().getUserInternalId())) {
                checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.DASHBOARD, pInput.getDashboardId());
            }
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, patchedDashboard);
        return patchedDashboard;
    }

    public void deleteDashboard(Long pDashboardId) {
        String methodName = "deleteDashboard";
        LOG.logInfoEntering(methodName, pDashboardId);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            // No return value is read, so the caller learns of a failure only through
            // handleException.
            dbaccess.deleteDashboard(pDashboardId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    public DashboardDataObject updateDashboardPermissions(Long pDashboardId, DashboardPermissionDataObject pPermissions) {
        String methodName = "updateDashboardPermissions";
        LOG.logInfoEntering(methodName, pDashboardId, pPermissions);
        DashboardDataObject ddo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            dbaccess.setDashboardPermission(pDashboardId, pPermissions);
            // Reading the dashboard back inside the same transaction, before commit, returns it
            // with the permissions just set by setDashboardPermission.
            ddo = dbaccess.getDashboardById(pDashboardId,true);
            // TODO: Clear cache? Do we have to write dashboards to cache?
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,ddo);
        return ddo;
    }

    /**
     * Works like getUserDashboards, but returns rows from the current-activities query instead of
     * dashboards, also read-only and uncommitted.
     */
    public PaginatedResponse<CurrentActivitiesQueryResultRow> getCurrentActivities(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getCurrentActivities";
        LOG.logInfoEntering(methodName);
        PaginatedResponse<CurrentActivitiesQueryResultRow> response = new PaginatedResponse<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            DashboardDBAccess dbaccess = new DashboardDBAccess(transaction);
            response = dbaccess.getCurrentActivitiesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return response;
    }
}
