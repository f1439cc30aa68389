/*
 * A validation exception under code FDML-99504 whose one parameter is the name of the missing
 * input, passed through unchanged.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployMissingRequiredInputException extends FlexDeployValidationException {
	private static final long serialVersionUID = -6625061695775420915L;
	/*====================================================
	 * Constructor
	 *====================================================*/
	public FlexDeployMissingRequiredInputException(String pInputName) {
		super("FDML-99504", pInputName);
	}
}
