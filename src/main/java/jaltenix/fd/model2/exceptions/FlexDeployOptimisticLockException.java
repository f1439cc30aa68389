/*
 * Takes no arguments; every instance carries code FDML-99999 and no message parameters.
 */
package jaltenix.fd.model2.exceptions;

public class FlexDeployOptimisticLockException extends FlexDeployAPIException {

	private static final long serialVersionUID = 5022103368760937007L;
	
	public FlexDeployOptimisticLockException() {
		super("FDML-99999");
	}
}
