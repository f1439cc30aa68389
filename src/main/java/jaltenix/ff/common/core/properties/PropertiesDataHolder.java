package jaltenix.ff.common.core.properties;

import java.util.Map;

/**
 * The data of one load of a named property set: its name and its key/value pairs (null when the
 * load failed).
 */
public class PropertiesDataHolder {
	private String mName;
	private Map<String, String> mData;

	public String getName() {
		return mName;
	}

	public void setName(String pName) {
		mName = pName;
	}

	/**
	 * The loaded pairs, or null when nothing could be loaded.
	 */
	public Map<String, String> getData() {
		return mData;
	}

	public void setData(Map<String, String> pData) {
		mData = pData;
	}

}
