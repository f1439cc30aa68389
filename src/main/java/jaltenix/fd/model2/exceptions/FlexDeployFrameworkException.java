/*
 * Wraps either a plain message or a cause under the fixed code FDML-99001.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployFrameworkException extends FlexDeployAPIException {

	private static final long serialVersionUID = -4443648823590301829L;
	
	/*====================================================
	 * Constructors
	 *====================================================*/
	public FlexDeployFrameworkException(String pMessage) {
		super("FDML-99001", pMessage);
	}
	public FlexDeployFrameworkException(Throwable pCause) {
		// Passes no parameters, whereas the message constructor supplies its text as the sole
		// parameter.
		super(pCause,"FDML-99001");
	}
}
