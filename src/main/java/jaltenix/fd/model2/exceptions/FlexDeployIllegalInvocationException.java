/*
 * A framework exception with no arguments; every instance carries the same fixed text under
 * FDML-99001 through FlexDeployFrameworkException's message constructor.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployIllegalInvocationException extends FlexDeployFrameworkException {

	private static final long serialVersionUID = 7095645290663179938L;
	
	/*====================================================
	 * Constructors
	 *====================================================*/
	public FlexDeployIllegalInvocationException() {
		super("IllegalInvocationException - please contact examplecorp support.");
	}
}
