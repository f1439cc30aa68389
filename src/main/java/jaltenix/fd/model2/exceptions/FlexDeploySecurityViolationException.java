/*
 * Forwards the caller's code and parameters unchanged to FlexDeployAPIException; it offers no
 * constructor that takes a cause.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeploySecurityViolationException extends FlexDeployAPIException {

	private static final long serialVersionUID = -8676622655403013430L;
	
	/*====================================================
	 * Constructor
	 *====================================================*/
	public FlexDeploySecurityViolationException(String pCode,
											    Object ... pParams) {
		super(pCode, pParams);
	}
}
