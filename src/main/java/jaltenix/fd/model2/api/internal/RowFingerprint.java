/*
 * Turns a Serializable value into a text string and back again. Writing applies Java
 * serialization, then GZIP compression, then MIME Base64 encoding, and reading undoes these steps
 * in reverse. Both directions wrap any failure in a FlexDeployAPIException with the same code.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import java.util.Base64;

public class RowFingerprint {

	private RowFingerprint() {
		/* utility class */	
	}
	
	public static String createFingerprint(final Serializable pData) {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    	final GZIPOutputStream gzip = new GZIPOutputStream(bos);
	    	final ObjectOutputStream oos = new ObjectOutputStream(gzip);
	    	oos.writeObject(pData);
			// Closing the streams first flushes the object data and writes the GZIP trailer.
			// Calling toByteArray before that would yield a truncated stream that fromFingerPrint
			// could not read.
			oos.close();
	    	gzip.close();
			bos.close();
	        final byte[] data = bos.toByteArray();
	        // The MIME encoder breaks output into lines of 76 characters, and the MIME decoder in
	        // fromFingerPrint ignores those line breaks.
	        return Base64.getMimeEncoder().encodeToString(data);
		} catch(Exception ex) {
			throw new FlexDeployAPIException(ex, "FDML-99001");
		}
	}
	
	@SuppressWarnings("resource")
	public static Serializable fromFingerPrint(final String pBase64EncodedString) {
		try {
			final byte[] bytes = Base64.getMimeDecoder().decode(pBase64EncodedString);
	    	final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
	    	final GZIPInputStream gis = new GZIPInputStream(bis);
	    	final ObjectInputStream ois = new ObjectInputStream(gis);
	    	// Callers get back a Serializable and must cast it to the concrete type they stored.
	    	return (Serializable)ois.readObject();
		} catch(Exception ex) {
			throw new FlexDeployAPIException(ex, "FDML-99001");
		}
	}
	
}
