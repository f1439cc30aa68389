/*
 * Reads the workflow state stored for a workflow execution id through
 * WorkflowExecutionStateDBAccess, inside one transaction opened by the inherited
 * initiateTransaction and closed by try-with-resources. Since only a read is made, no commit is
 * issued.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model2.jdbc.WorkflowExecutionStateDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * State API class
 * 
 */
public class WorkflowExecutionStateAPI extends AbstractFlexDeployAPI {

    /** Class Name */
    private static final String CLZ_NAM = WorkflowExecutionStateAPI.class.getName();

    /** The logger instance */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Get state from workflow execution ID
     * @param pWorkflowExecutionId Workflow execution ID
     * @return State
     *
     */
    public WorkFlowState getStateFromWorkflowExecutionId(final Long pWorkflowExecutionId) {
        String methodName = "getStateFromWorkflowExecutionId"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        // Remains null when the read throws and handleException returns normally.
        WorkFlowState pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionStateDBAccess dbAccess = new WorkflowExecutionStateDBAccess(transaction);
            pojo = dbAccess.getStateFromWorkflowExecutionId(pWorkflowExecutionId);
            
        } catch (Exception exception) {
            // Any exception from opening the transaction or reading the state ends up here.
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }
}
