/*
 * Checked exception for failures while polling a project; it can be built fresh or rebuilt from
 * another checked exception of the base type.
 */
package jaltenix.fd.model.exceptions.continuous;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

public class FDProjectPollingException
  extends FlexCheckedException {
  public FDProjectPollingException(FlexCheckedException fce) {
    // Copies the code, plain message and cause of fce, so fce itself is not kept as this
    // exception's cause.
    super(fce.getCode(), fce.getPlainMessage(), fce.getCause());
  }

  public FDProjectPollingException(String code, String message, Throwable t) {
    super(code, message, t);
  }

  public FDProjectPollingException() {
    super();
  }

  private static final long serialVersionUID = -8068837531245455188L;
}
