/*
 * Groups DbPropertiesDataObject entries under one name, with plain accessors and no checks.
 */
package jaltenix.ff.model2.pojo;

import jaltenix.fd.model2.pojo.FlexDataObject;

import java.util.ArrayList;
import java.util.List;

public class DbProperties extends FlexDataObject {

	private static final long serialVersionUID = -6195683835766182448L;

	private String mDbPropertiesName;
	/**
	 * Starts as an empty list, so getProperties is non-null until setProperties(null); the setter
	 * keeps the caller's list itself, not a copy.
	 */
	private List<DbPropertiesDataObject> mProperties = new ArrayList<DbPropertiesDataObject>();

	public void setDbPropertiesName(String pDbPropertiesName) {
		mDbPropertiesName = pDbPropertiesName;
	}

	public String getDbPropertiesName() {
		return mDbPropertiesName;
	}

	public void setProperties(List<DbPropertiesDataObject> pProperties) {
		mProperties = pProperties;
	}

	public List<DbPropertiesDataObject> getProperties() {
		return mProperties;
	}
	
}
