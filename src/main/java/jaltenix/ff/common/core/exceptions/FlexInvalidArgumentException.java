package jaltenix.ff.common.core.exceptions;

/**
 * Unchecked exception for an argument a method cannot accept.
 */
public class FlexInvalidArgumentException extends FlexRuntimeException {
	private static final long serialVersionUID = 1L;

	public FlexInvalidArgumentException(String pMessage) {
		super(pMessage);
	}
}
