package jaltenix.ff.common.core.exceptions;

/**
 * An external process ended with a failure. Keeps its return code and what it wrote to its error
 * stream; the message ends with that error text so callers can match on it.
 */
public class FlexExternalProcessFailedException extends FlexRuntimeException {
	private static final long serialVersionUID = 1L;

	private final int mReturnCode;
	private final String mErrors;

	public FlexExternalProcessFailedException(String pMessage, int pReturnCode, String pErrors) {
		super(pErrors == null || pErrors.isEmpty() ? pMessage : pMessage + " - " + pErrors);
		mReturnCode = pReturnCode;
		mErrors = pErrors;
	}

	public int getReturnCode() {
		return mReturnCode;
	}

	/**
	 * Error output of the process, possibly empty.
	 */
	public String getErrors() {
		return mErrors;
	}
}
