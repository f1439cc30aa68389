/*
 * Checked workflow failure that adds the id of the failing step to the error code and detail kept
 * by FlexCheckedException.
 */
package jaltenix.fd.services.workflow.exception;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

public class FlexWorkflowException extends FlexCheckedException {
  private static final long serialVersionUID = -8831251963827502936L;

  public String getStepId() {
    return mStepId;
  }

  /**
   * Package-private, so code in this package can also set it after construction; getStepId reads
   * it.
   */
  String mStepId;

  public FlexWorkflowException(String pStepId, String pErrorCode, String pErrorDetail) {
      super(pErrorCode, pErrorDetail);
      mStepId = pStepId;
  }

  public FlexWorkflowException(String pStepId, String pErrorCode, String pErrorDetail, Throwable pThrowable) {
      super(pErrorCode, pErrorDetail, pThrowable);
      mStepId = pStepId;
  }
}
