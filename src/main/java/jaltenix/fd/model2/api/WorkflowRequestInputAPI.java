/*
 * Loads the inputs recorded for a workflow request id through WorkflowRequestInputDBAccess, inside
 * one transaction that try-with-resources closes without a commit, since only a read is made.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.WorkflowRequestInputDBAccess;
import jaltenix.fd.model2.pojo.WorkflowRequestInputs;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowRequestInputAPI extends AbstractFlexDeployAPI {

    /**
     * Class Name
     */
    private static final String CLZ_NAM = WorkflowRequestInputAPI.class.getName();

    /**
     * The logger instance
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkflowRequestInputs getWorkflowRequestInputs(Long pWorkflowRequestId) {
        String methodName = "getWorkflowRequestInputs";

        LOG.logInfoEntering(methodName, pWorkflowRequestId);

        WorkflowRequestInputs pojo = null;
        // Each call opens its own transaction, so separate lookups do not share one.
        try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            final WorkflowRequestInputDBAccess dbAccess = new WorkflowRequestInputDBAccess(transaction);
            pojo = dbAccess.getWorkflowRequestInputs(pWorkflowRequestId);

        } catch (Exception exception) {

            // Failures are passed to handleException; pojo stays null if that returns normally.
            handleException(exception);
        }
        LOG.logInfoExiting(methodName, pojo);

        return pojo;
    }
}
