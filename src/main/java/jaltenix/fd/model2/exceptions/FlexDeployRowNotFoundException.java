/*
 * Reports a missing row under FDML-99011 with one parameter that joins type and id with '#'.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployRowNotFoundException extends FlexDeployAPIException {

	private static final long serialVersionUID = -2572913885961358784L;
	
	/*====================================================
	 * Constructors
	 *====================================================*/
	public FlexDeployRowNotFoundException(Long pId,
										  String pType) {
		// Type Project and id 42 give Project#42; a null id is concatenated as the text null.
		super("FDML-99011",pType + "#" + pId);
	}
	public FlexDeployRowNotFoundException(String pId,
										  String pType) {
		super("FDML-99011",pType + "#" + pId);
	}
}
