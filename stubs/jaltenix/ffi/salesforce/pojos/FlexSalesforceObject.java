// Stand-in for the outside Salesforce client library: one compared file or sub component.
package jaltenix.ffi.salesforce.pojos;

import jaltenix.ffi.salesforce.SalesforceConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One metadata file, or one sub component of a file (e.g. a field permission of a profile), as
 * found by a compare or a listing. The object path (e.g. "/classes/MyClass.cls") is relative to the
 * package root; the local file is the source (project) copy, the new file the one retrieved from
 * Salesforce. Two objects are equal when path, sub component type and sub component name match.
 */
public class FlexSalesforceObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mFileName;
	private String mObjectPath;
	private String mObjectType;
	private SalesforceConstants.SALESFORCE_TYPE_ENUM mObject;
	private SalesforceConstants.FILE_STATES_ENUM mFileState;
	private String mLocalFilePath;
	private String mNewFilePath;
	private String mLastModifiedByName;
	private Date mLastModifiedDate;
	private String mSubComponentName;
	private String mSubComponentType;
	private String mSubComponentContent;
	private boolean mDependentProfileSupport;
	private List<FlexSalesforceObject> mDependencies = new ArrayList<>();

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String pFileName) {
		mFileName = pFileName;
	}

	public String getObjectPath() {
		return mObjectPath;
	}

	public void setObjectPath(String pObjectPath) {
		mObjectPath = pObjectPath;
	}

	/** The type name as the caller gave it (Metadata API name or type code). */
	public String getObjectType() {
		return mObjectType;
	}

	public void setObjectType(String pObjectType) {
		mObjectType = pObjectType;
	}

	public SalesforceConstants.SALESFORCE_TYPE_ENUM getObject() {
		return mObject;
	}

	public void setObject(SalesforceConstants.SALESFORCE_TYPE_ENUM pObject) {
		mObject = pObject;
	}

	public SalesforceConstants.FILE_STATES_ENUM getFileState() {
		return mFileState;
	}

	public void setFileState(SalesforceConstants.FILE_STATES_ENUM pFileState) {
		mFileState = pFileState;
	}

	public String getLocalFilePath() {
		return mLocalFilePath;
	}

	public void setLocalFilePath(String pLocalFilePath) {
		mLocalFilePath = pLocalFilePath;
	}

	public String getNewFilePath() {
		return mNewFilePath;
	}

	public void setNewFilePath(String pNewFilePath) {
		mNewFilePath = pNewFilePath;
	}

	public String getLastModifiedByName() {
		return mLastModifiedByName;
	}

	public void setLastModifiedByName(String pLastModifiedByName) {
		mLastModifiedByName = pLastModifiedByName;
	}

	public Date getLastModifiedDate() {
		return mLastModifiedDate;
	}

	public void setLastModifiedDate(Date pLastModifiedDate) {
		mLastModifiedDate = pLastModifiedDate;
	}

	public String getSubComponentName() {
		return mSubComponentName;
	}

	public void setSubComponentName(String pSubComponentName) {
		mSubComponentName = pSubComponentName;
	}

	public String getSubComponentType() {
		return mSubComponentType;
	}

	public void setSubComponentType(String pSubComponentType) {
		mSubComponentType = pSubComponentType;
	}

	/** The XML of the sub component. */
	public String getSubComponentContent() {
		return mSubComponentContent;
	}

	public void setSubComponentContent(String pSubComponentContent) {
		mSubComponentContent = pSubComponentContent;
	}

	public boolean isDependentProfileSupport() {
		return mDependentProfileSupport;
	}

	public void setDependentProfileSupport(boolean pDependentProfileSupport) {
		mDependentProfileSupport = pDependentProfileSupport;
	}

	/** The components this one depends on, live list. */
	public List<FlexSalesforceObject> getDependencies() {
		return mDependencies;
	}

	public void setDependencies(List<FlexSalesforceObject> pDependencies) {
		mDependencies = pDependencies == null ? new ArrayList<>() : pDependencies;
	}

	@Override
	public boolean equals(Object pOther) {
		if (this == pOther) {
			return true;
		}
		if (!(pOther instanceof FlexSalesforceObject)) {
			return false;
		}
		FlexSalesforceObject other = (FlexSalesforceObject) pOther;
		return Objects.equals(mObjectPath, other.mObjectPath) && Objects.equals(mSubComponentType, other.mSubComponentType)
				&& Objects.equals(mSubComponentName, other.mSubComponentName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mObjectPath, mSubComponentType, mSubComponentName);
	}

	@Override
	public String toString() {
		return "FlexSalesforceObject[" + mObjectPath + (mSubComponentName == null ? "" : ", " + mSubComponentType + ":" + mSubComponentName)
				+ ", " + mFileState + "]";
	}
}
