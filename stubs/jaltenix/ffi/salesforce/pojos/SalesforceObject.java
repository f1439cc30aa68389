// Stand-in for the outside Salesforce client library: one metadata component listed from an org.
package jaltenix.ffi.salesforce.pojos;

import jaltenix.ffi.salesforce.SalesforceConstants;

import java.io.Serializable;

/**
 * One metadata component of an org: its full name, its type and its path in a retrieved package
 * (e.g. "/classes/MyClass.cls").
 */
public class SalesforceObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String mObjectName;
	private final SalesforceConstants.SALESFORCE_TYPE_ENUM mObjectType;
	private final String mObjectPath;

	public SalesforceObject(String pObjectName, SalesforceConstants.SALESFORCE_TYPE_ENUM pObjectType, String pObjectPath) {
		mObjectName = pObjectName;
		mObjectType = pObjectType;
		mObjectPath = pObjectPath;
	}

	public String getObjectName() {
		return mObjectName;
	}

	/** The type; its toString() is the project object type code. */
	public SalesforceConstants.SALESFORCE_TYPE_ENUM getObjectType() {
		return mObjectType;
	}

	public String getObjectPath() {
		return mObjectPath;
	}

	@Override
	public String toString() {
		return mObjectType + ":" + mObjectPath;
	}
}
