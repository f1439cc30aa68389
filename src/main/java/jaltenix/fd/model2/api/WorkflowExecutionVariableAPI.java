package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.WorkflowExecutionVariableDBAccess;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Variable API class
 * 
 */
public class WorkflowExecutionVariableAPI extends AbstractFlexDeployAPI {

    /** Class Name */
    private static final String CLZ_NAM = WorkflowExecutionVariableAPI.class.getName();

    /** The logger instance */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Get variables from workflow execution ID. This API must be invoked
     * inside API layer only, this method doesn't have any security check
     * @param pWorkflowExecutionId Workflow execution ID
     * @return WorkflowExecutionVariables
     *
     */
    public WorkflowExecutionVariables getVariablesFromWorkflowExecutionId(final Long pWorkflowExecutionId) {

        String methodName = "getVariablesFromWorkflowExecutionId"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        WorkflowExecutionVariables pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionVariableDBAccess dbAccess = new WorkflowExecutionVariableDBAccess(transaction);
            pojo = dbAccess.getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);

        } catch (Exception exception) {

            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }
    
}
