// Stand-in for the outside CX Commerce client library's object: one grabbed design object.
package jaltenix.ffi.cxcommerce.pojos;

import java.io.Serializable;

/**
 * One object of the local grab: its path below the repository root (/widget/Header,
 * /global/app.js) and its object type (WIDGET, THEME, ...).
 */
public class FlexCxCommerceObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mObjectPath;
	private final String mObjectType;

	public FlexCxCommerceObject(String pObjectPath, String pObjectType) {
		mObjectPath = pObjectPath;
		mObjectType = pObjectType;
	}

	public String getObjectPath() {
		return mObjectPath;
	}

	public String getObjectType() {
		return mObjectType;
	}

	@Override
	public String toString() {
		return mObjectType + " " + mObjectPath;
	}
}
