/*
 * Workflow exception for a user-requested abort; the one-argument constructor puts the workflow id
 * in the step-id slot with a fixed error code.
 */
package jaltenix.fd.services.workflow.exception;

public class FlexAbortWorkflowException extends FlexWorkflowException {
    public FlexAbortWorkflowException(String pString, String pString1, String pString2, Throwable pThrowable) {
        super(pString, pString1, pString2, pThrowable);
    }
    
    public FlexAbortWorkflowException(String pWorkflowId) {
        super(pWorkflowId, "User Abort", "User requested the Workflow to be aborted");
    }
}
