package jaltenix.ff.common.core.exceptions;

/**
 * Checked exception carrying an optional message code (such as "FDML-99002") next to its text.
 * getMessage puts the code in front of the text; getPlainMessage gives the text alone.
 */
public class FlexCheckedException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String mCode;

	public FlexCheckedException() {
		super();
		mCode = null;
	}

	public FlexCheckedException(String pMessage) {
		super(pMessage);
		mCode = null;
	}

	public FlexCheckedException(Throwable pCause) {
		super(pCause);
		mCode = null;
	}

	public FlexCheckedException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
		mCode = null;
	}

	public FlexCheckedException(String pCode, String pMessage) {
		super(pMessage);
		mCode = pCode;
	}

	public FlexCheckedException(String pCode, String pMessage, Throwable pCause) {
		super(pMessage, pCause);
		mCode = pCode;
	}

	/**
	 * The message code, or null when none was given.
	 */
	public String getCode() {
		return mCode;
	}

	/**
	 * The message text without the code.
	 */
	public String getPlainMessage() {
		return super.getMessage();
	}

	@Override
	public String getMessage() {
		return FlexRuntimeException.withCode(mCode, getPlainMessage());
	}
}
