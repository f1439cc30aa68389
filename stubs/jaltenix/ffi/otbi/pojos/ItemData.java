// Stand-in for the outside OTBI web catalog client library's item: one catalog object.
package jaltenix.ffi.otbi.pojos;

import java.io.Serializable;

/**
 * One web catalog item: its object path and its object type code (FOLDER for folders).
 */
public class ItemData implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mObjectPath;
	private final String mObjectType;

	public ItemData(String pObjectPath, String pObjectType) {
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
