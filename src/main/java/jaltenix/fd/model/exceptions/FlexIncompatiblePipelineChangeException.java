/*
 * Checked exception built from a message alone, signalling that a pipeline change cannot be
 * applied; it adds no fields beyond its base class.
 */
package jaltenix.fd.model.exceptions;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

public class FlexIncompatiblePipelineChangeException
  extends FlexCheckedException {
  public FlexIncompatiblePipelineChangeException(String message) {
    super(message);
  }

  private static final long serialVersionUID = 5429226082804588908L;
}
