// Stand-in for the outside Salesforce client library: one member of a metadata type listed from an org.
package jaltenix.ffi.salesforce.pojos;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One member of a metadata type as listed by the org (or read from a package.xml, then without
 * the last-modified details).
 */
public class FlexMetadataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String mObjectType;
	private final String mObjectMember;
	private final String mLastModifiedByName;
	private final Calendar mLastModifiedDate;

	public FlexMetadataInfo(String pObjectType, String pObjectMember, String pLastModifiedByName, Calendar pLastModifiedDate) {
		mObjectType = pObjectType;
		mObjectMember = pObjectMember;
		mLastModifiedByName = pLastModifiedByName;
		mLastModifiedDate = pLastModifiedDate;
	}

	/** The Metadata API type name, e.g. "ApexClass". */
	public String getObjectType() {
		return mObjectType;
	}

	/** The member's full name, e.g. "MyClass". */
	public String getObjectMember() {
		return mObjectMember;
	}

	public String getLastModifiedByName() {
		return mLastModifiedByName;
	}

	public Calendar getLastModifiedDate() {
		return mLastModifiedDate;
	}

	@Override
	public String toString() {
		return mObjectType + ":" + mObjectMember;
	}
}
