package jaltenix.ff.common.core.exceptions;

import javax.ws.rs.core.Response;

/**
 * A REST call answered with an error status; keeps the status (code and reason phrase) of the
 * response.
 */
public class FlexRestException extends FlexCheckedException {
	private static final long serialVersionUID = 1L;

	private final transient Response.StatusType mHttpResponse;

	public FlexRestException(String pMessage, Response.StatusType pHttpResponse) {
		super(pMessage);
		mHttpResponse = pHttpResponse;
	}

	/**
	 * Status of the failed response; null if the exception was deserialized.
	 */
	public Response.StatusType getHttpResponse() {
		return mHttpResponse;
	}
}
