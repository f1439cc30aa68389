/*
 * Base for validation failures, including the missing-input exception; it forwards code,
 * parameters and an optional cause unchanged to FlexDeployAPIException and adds no state or
 * behaviour.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployValidationException extends FlexDeployAPIException {
	private static final long serialVersionUID = -5785139192264773215L;
	/*====================================================
	 * Constructors
	 *====================================================*/
	public FlexDeployValidationException(Throwable pCause,
			                             String pCode,
			                             Object ... pParams) {
		super(pCause, pCode, pParams);
	}
	
	public FlexDeployValidationException(String pCode,
								         Object ... pParams) {
		super(pCode, pParams);
	}
}
