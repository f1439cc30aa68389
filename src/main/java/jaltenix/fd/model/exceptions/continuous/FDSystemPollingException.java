/*
 * Checked exception for failures while polling the system; it can be built fresh or rebuilt from
 * another checked exception of the base type.
 */
package jaltenix.fd.model.exceptions.continuous;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

public class FDSystemPollingException
  extends FlexCheckedException {
  public FDSystemPollingException(FlexCheckedException fce) {
    // Copies the code, plain message and cause of fce, so fce itself is not kept as this
    // exception's cause.
    super(fce.getCode(), fce.getPlainMessage(), fce.getCause());
  }

  public FDSystemPollingException(String code, String message, Throwable t) {
    super(code, message, t);
  }

  public FDSystemPollingException() {
    super();
  }

  private static final long serialVersionUID = -7499839767332414000L;
}
