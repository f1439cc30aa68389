package jaltenix.ff.common.core.exceptions;

/**
 * A looked-up object does not exist.
 */
public class FlexNotFoundException extends FlexCheckedException {
	private static final long serialVersionUID = 1L;

	public FlexNotFoundException(String pMessage) {
		super(pMessage);
	}
}
