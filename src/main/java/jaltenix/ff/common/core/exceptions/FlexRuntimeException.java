package jaltenix.ff.common.core.exceptions;

/**
 * Unchecked exception carrying an optional message code next to its text, like
 * FlexCheckedException: getMessage puts the code in front, getPlainMessage gives the text alone.
 */
public class FlexRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String mCode;

	public FlexRuntimeException(String pMessage) {
		super(pMessage);
		mCode = null;
	}

	public FlexRuntimeException(Throwable pCause) {
		super(pCause);
		mCode = null;
	}

	public FlexRuntimeException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
		mCode = null;
	}

	public FlexRuntimeException(String pCode, String pMessage) {
		super(pMessage);
		mCode = pCode;
	}

	public FlexRuntimeException(String pCode, String pMessage, Throwable pCause) {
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
		return withCode(mCode, getPlainMessage());
	}

	/**
	 * "CODE: text", or the text alone when there is no code.
	 */
	static String withCode(String pCode, String pMessage) {
		if (pCode == null || pCode.isEmpty()) {
			return pMessage;
		}
		return pMessage == null ? pCode : pCode + ": " + pMessage;
	}
}
