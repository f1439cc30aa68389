package jaltenix.ff.common.core.pojos;

import java.io.Serializable;

/**
 * Common superclass of the plain data objects; makes them serializable.
 */
public abstract class BasePOJO implements Serializable {
	private static final long serialVersionUID = 1L;

	protected BasePOJO() {
		super();
	}
}
