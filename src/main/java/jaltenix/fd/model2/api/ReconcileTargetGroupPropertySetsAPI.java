package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ReconcileTargetGroupPropertySetsDBAccess;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 *
 * APIs for reconciliation tasks upon updates to workflow
 */
public class ReconcileTargetGroupPropertySetsAPI extends AbstractFlexDeployAPI {

    //=========================================================================
    // private constants
    //=========================================================================
    private final static String CLZ_NAM = ReconcileTargetGroupPropertySetsAPI.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    //=========================================================================
    // Target Group Workflow Updates
    //=========================================================================

    /**
     * Get all workflow updates to target groups
     * @return list of all background actions for target groups workflow updates
     */
    public List<FdBgActionDataObject> getAllTargetGroupWorkflowUpdatesBackgroundActions() {
        final String methodName = "getAllTargetGroupWorkflowUpdatesBackgroundActions";
        LOG.logInfoEntering(methodName);
        // null is returned if the query fails and handleException does not rethrow.
        List<FdBgActionDataObject> list = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReconcileTargetGroupPropertySetsDBAccess dbaccess = new ReconcileTargetGroupPropertySetsDBAccess(transaction);
            list = dbaccess.getAllTargetGroupWorkflowUpdatesBackgroundActions();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, list);
        return list;
    }

    /**
     * Pushes an update to target group property sets.
     *
     *
     * @param pAction background actions that indicate what should be done.
     */
    public void reconcileTargetGroupPropertySets(FdBgActionDataObject pAction) {
        final String methodName = "reconcileTargetGroupPropertySets";
        LOG.logInfoEntering(methodName, new Object[]{pAction});
        // No lock is taken here, unlike the security reconcile, so concurrent calls for
        // overlapping target groups are not serialized by this method.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReconcileTargetGroupPropertySetsDBAccess dbAccess = new ReconcileTargetGroupPropertySetsDBAccess(transaction);
            dbAccess.reconcileTargetGroupPropertySets(pAction);
            // The reconcile commits as one unit; an exception leaves every property set of that
            // action unchanged.
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName);
    }


    /**
     * Pushes a workflow activation and property set change.
     *
     *
     * @param pWorkflowId workflow ID to push activation / property set
     * changes to
     */
    public void pushWorkflowActivationAndPropertySetChange(Long pWorkflowId) {
        final String methodName = "pushWorkflowActivationAndPropertySetChange";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowId});
        // pWorkflowId is not checked here; a null ID is passed on to the data layer as-is.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReconcileTargetGroupPropertySetsDBAccess dbAccess = new ReconcileTargetGroupPropertySetsDBAccess(transaction);
            dbAccess.pushWorkflowActivationAndPropertySetChange(pWorkflowId);
            // The activation and the property set change are committed together, so neither is
            // kept without the other.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

}
