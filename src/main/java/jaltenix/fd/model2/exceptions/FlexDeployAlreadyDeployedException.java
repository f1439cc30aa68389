/*
 * Signals an already-deployed condition as a FlexDeployAPIException, passing code, parameters and
 * optional cause straight through, and answers false from logOnInit.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployAlreadyDeployedException extends FlexDeployAPIException {
	private static final long serialVersionUID = -4502741166159693425L;
	
	public FlexDeployAlreadyDeployedException(Throwable pCause,
	   							   			  String pCode,
	   							   			  Object ... pParams) {
		super(pCause, pCode, pParams);
	}
	
	public FlexDeployAlreadyDeployedException(String pCode,
										 	  Object ... pParams) {
		super(pCode, pParams);
	}

	/*====================================================
	 * Handle Exception
	 **====================================================*/
	protected boolean logOnInit() {
		// A constant answer: every instance reports false, whatever its code.
		return false;
	}
}
