package jaltenix.ff.common.core.exceptions;

/**
 * Unchecked exception for programming or reflection failures inside the application.
 */
public class FlexInternalException extends FlexRuntimeException {
	private static final long serialVersionUID = 1L;

	public FlexInternalException(String pMessage) {
		super(pMessage);
	}

	public FlexInternalException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
