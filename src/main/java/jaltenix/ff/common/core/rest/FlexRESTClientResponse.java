package jaltenix.ff.common.core.rest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Answer of a FlexRESTClient call. The body is read completely when the answer arrives, so it
 * stays readable, as often as needed, after the connection is gone; getResponse gives the status
 * and headers.
 */
public class FlexRESTClientResponse {
	private final Response mResponse;
	private final byte[] mBody;
	private final Charset mCharset;

	/**
	 * Reads the body of the received response and closes it.
	 */
	public FlexRESTClientResponse(Response pResponse) {
		try {
			mBody = pResponse.hasEntity() ? pResponse.readEntity(byte[].class) : new byte[0];
		} finally {
			pResponse.close();
		}
		MediaType type = pResponse.getMediaType();
		String charset = type == null ? null : type.getParameters().get(MediaType.CHARSET_PARAMETER);
		mCharset = charset != null && Charset.isSupported(charset) ? Charset.forName(charset) : StandardCharsets.UTF_8;
		mResponse = Response.status(pResponse.getStatusInfo()).replaceAll(pResponse.getHeaders()).entity(mBody).build();
	}

	/**
	 * The response status and headers; its entity is the body as bytes.
	 */
	public Response getResponse() {
		return mResponse;
	}

	/**
	 * HTTP status code.
	 */
	public int getResponseCode() {
		return mResponse.getStatus();
	}

	/**
	 * The body as text (charset of the content type, UTF-8 by default); empty when there is none.
	 */
	public String getResponseString() {
		return new String(mBody, mCharset);
	}

	/**
	 * The body as String, byte[] or InputStream.
	 */
	public <T> T getResponseObject(Class<T> pClass) {
		if (pClass == String.class) {
			return pClass.cast(getResponseString());
		}
		if (pClass == byte[].class) {
			return pClass.cast(mBody.clone());
		}
		if (pClass.isAssignableFrom(ByteArrayInputStream.class)) {
			return pClass.cast(new ByteArrayInputStream(mBody));
		}
		throw new IllegalArgumentException("The body cannot be read as " + pClass.getName());
	}

	@Override
	public String toString() {
		return "FlexRESTClientResponse[" + mResponse.getStatus() + " " + mResponse.getStatusInfo().getReasonPhrase() + "]";
	}
}
