// Stand-in for the outside SAP client library's transport object: one object entry of a task.
package jaltenix.ffi.sap.pojo;

import java.io.Serializable;

/**
 * One object (program, table, class...) recorded in a change request task.
 */
public class ChangeObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mObjectName;

	public ChangeObject(String pObjectName) {
		mObjectName = pObjectName;
	}

	public String getObjectName() {
		return mObjectName;
	}

	@Override
	public String toString() {
		return mObjectName;
	}
}
