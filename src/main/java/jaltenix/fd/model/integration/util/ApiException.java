package jaltenix.fd.model.integration.util;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

/**
 * Failure of a call to an outside system (issue tracking, change management, credential store,
 * REST service). Carries the message and, where the caller gives one, a short error reason such as
 * "MissingMethods".
 */
public class ApiException
	extends FlexCheckedException
{
	private static final long serialVersionUID = 1L;

	private final String mErrorReason;

	/**
	 * @param pMessage message
	 */
	public ApiException(String pMessage)
	{
		super(pMessage);
		mErrorReason = null;
	}

	/**
	 * @param pMessage message
	 * @param pErrorReason short reason of the failure
	 */
	public ApiException(String pMessage, String pErrorReason)
	{
		super(pMessage);
		mErrorReason = pErrorReason;
	}

	/**
	 * @param pMessage message
	 * @param pCause cause
	 */
	public ApiException(String pMessage, Throwable pCause)
	{
		super(pMessage, pCause);
		mErrorReason = reasonOf(pCause);
	}

	/**
	 * Wraps a failure; the message is the cause's class name and message, as Throwable(cause) makes
	 * it.
	 *
	 * @param pCause cause
	 */
	public ApiException(Throwable pCause)
	{
		super(pCause == null ? null : pCause.toString(), pCause);
		mErrorReason = reasonOf(pCause);
	}

	/**
	 * A wrapped ApiException hands on its reason.
	 */
	private static String reasonOf(Throwable pCause)
	{
		return pCause instanceof ApiException ? ((ApiException)pCause).getErrorReason() : null;
	}

	/**
	 * @return the short error reason, or null when none was given
	 */
	public String getErrorReason()
	{
		return mErrorReason;
	}
}
