/*
 * Workflow exception for user-level failures; both constructors pass step id, error code, detail
 * and optional cause unchanged to FlexWorkflowException.
 */
package jaltenix.fd.services.workflow.exception;

public class FlexUserWorkflowException extends FlexWorkflowException{

  private static final long serialVersionUID = 3205199816565454185L;

  public FlexUserWorkflowException(String pString, String pString1, String pString2, Throwable pThrowable) {
      super(pString, pString1, pString2, pThrowable);
  }
  
  public FlexUserWorkflowException(String pStepId, String pErrorCode, String pErrorDetail) {
      super(pStepId, pErrorCode, pErrorDetail);
  }
}
