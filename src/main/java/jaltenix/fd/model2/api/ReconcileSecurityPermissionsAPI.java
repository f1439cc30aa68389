/*
 * Lists pending security-permission background actions and applies one at a time through
 * ReconcileSecurityPermissionsDBAccess. Each apply runs inside a global
 * folder-security-permissions lock held for at most five minutes and inside its own committed
 * transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ReconcileSecurityPermissionsDBAccess;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 *
 * API to reconcile folder security permissions
 */
public class ReconcileSecurityPermissionsAPI extends AbstractFlexDeployAPI {

    //=========================================================================
    // private constants
    //=========================================================================
    private final static String CLZ_NAM = ReconcileSecurityPermissionsAPI.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //=========================================================================
    // Reconcile Security Permissions API
    //=========================================================================


    /**
     * API for reconcile security permission background actions.
     *
     *
     * @return list of reconcile security permission background actions
     */
    public List<FdBgActionDataObject> getAllSecurityPermissionBackgroundActions() {
        final String methodName = "getAllSecurityPermissionBackgroundActions";
        // The read uses its own transaction and never commits; a handled exception leaves list
        // null.
        LOG.logInfoEntering(methodName);
        List<FdBgActionDataObject> list = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReconcileSecurityPermissionsDBAccess dbaccess = new ReconcileSecurityPermissionsDBAccess(transaction);
            list = dbaccess.getAllSecurityPermissionBackgroundActions();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, list);
        return list;
    }


    /**
     * API for reconciling security permission on a background action.
     *
     * @param pAction reconcile actions to merge
     */
    public void reconcileSecurityPermission(FdBgActionDataObject pAction) {
        final String methodName = "reconcileSecurityPermission";
        LOG.logInfoEntering(methodName, new Object[]{pAction});
        // Stays false until the lock is acquired, so a failed lock attempt never triggers an
        // unlock.
        boolean locked = false;
        try {
            APILock apiLock = new APILock(100);
            // One global lock rather than a per-action key, so two reconciliations never run at
            // the same time.
            apiLock.lockFolderSecurityPermissionsBackground(APILock.FIVE_MINS);
            locked = true;
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ReconcileSecurityPermissionsDBAccess dbaccess = new ReconcileSecurityPermissionsDBAccess(transaction);
                dbaccess.reconcileSecurityPermission(pAction);
                // Commit only after the action has been fully applied.
                transaction.commit();
            } catch (Exception e) {
                // Exceptions are handled inside the locked region so the finally block still
                // releases the lock.
                handleException(e);
            }
        } finally {
            if(locked) {
                // A new APILock is built here because the one used to lock was scoped to the try
                // block; the unlock does not depend on that instance.
                APILock apiLock = new APILock(20);
                apiLock.unlockFolderSecurityPermissionsBackground();
            }
        }
        LOG.logInfoExiting(methodName);
    }

}
