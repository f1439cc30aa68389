package jaltenix.fd.core.exceptions;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

/**
 * Signals that a plugin execution was aborted rather than failed. It wraps the exception that
 * reported the abort and takes over its code and message, so callers that only know
 * FlexCheckedException still see the original text.
 */
public class FlexAbortPluginException extends FlexCheckedException
{
	private static final long serialVersionUID = 3417085823651904467L;

	public FlexAbortPluginException(Throwable pCause)
	{
		super(codeOf(pCause), messageOf(pCause), pCause);
	}

	private static String codeOf(Throwable pCause)
	{
		return pCause instanceof FlexCheckedException ? ((FlexCheckedException) pCause).getCode() : null;
	}

	private static String messageOf(Throwable pCause)
	{
		if (pCause == null)
			return "Plugin execution aborted";
		if (pCause instanceof FlexCheckedException)
			return ((FlexCheckedException) pCause).getPlainMessage();
		return pCause.getMessage();
	}
}
