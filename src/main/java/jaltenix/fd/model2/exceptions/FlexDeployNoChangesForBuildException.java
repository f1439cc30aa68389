/*
 * Signals that a build has no changes, forwarding code, parameters and optional cause unchanged to
 * FlexDeployAPIException, and answers false from logOnInit.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployNoChangesForBuildException extends FlexDeployAPIException {
	private static final long serialVersionUID = -2854028985379044904L;
	public FlexDeployNoChangesForBuildException(Throwable pCause,
	   							   				String pCode,
	   							   				Object ... pParams) {
		super(pCause, pCode, pParams);
	}
	
	public FlexDeployNoChangesForBuildException(String pCode,
										 	    Object ... pParams) {
		super(pCode, pParams);
	}

	/*====================================================
	 * Handle Exception
	 **====================================================*/
	protected boolean logOnInit() {
		// Fixed for every instance, regardless of code or parameters.
		return false;
	}
}
