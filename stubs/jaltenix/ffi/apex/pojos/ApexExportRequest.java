// Stand-in for the outside APEX client library's export request.
package jaltenix.ffi.apex.pojos;

import java.io.Serializable;

/**
 * What to export: the application (by id, or by name within the workspace) and the export
 * options. Supporting objects is Y, N or I (install on import).
 */
public class ApexExportRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long mApplicationId;
	private String mApplicationName;
	private String mWorkspaceName;
	private boolean mSplit;
	private boolean mWithDate;
	private String mWithSupportingObjects;
	private boolean mWithPublicReports;
	private boolean mWithNoSubscriptions;
	private boolean mWithComments;
	private boolean mWithTranslations;

	public Long getApplicationId() {
		return mApplicationId;
	}

	public void setApplicationId(Long pApplicationId) {
		mApplicationId = pApplicationId;
	}

	public String getApplicationName() {
		return mApplicationName;
	}

	public void setApplicationName(String pApplicationName) {
		mApplicationName = pApplicationName;
	}

	public String getWorkspaceName() {
		return mWorkspaceName;
	}

	public void setWorkspaceName(String pWorkspaceName) {
		mWorkspaceName = pWorkspaceName;
	}

	public boolean isSplit() {
		return mSplit;
	}

	public void setSplit(boolean pSplit) {
		mSplit = pSplit;
	}

	public boolean isWithDate() {
		return mWithDate;
	}

	public void setWithDate(boolean pWithDate) {
		mWithDate = pWithDate;
	}

	public String getWithSupportingObjects() {
		return mWithSupportingObjects;
	}

	public void setWithSupportingObjects(String pWithSupportingObjects) {
		mWithSupportingObjects = pWithSupportingObjects;
	}

	public boolean isWithPublicReports() {
		return mWithPublicReports;
	}

	public void setWithPublicReports(boolean pWithPublicReports) {
		mWithPublicReports = pWithPublicReports;
	}

	public boolean isWithNoSubscriptions() {
		return mWithNoSubscriptions;
	}

	public void setWithNoSubscriptions(boolean pWithNoSubscriptions) {
		mWithNoSubscriptions = pWithNoSubscriptions;
	}

	public boolean isWithComments() {
		return mWithComments;
	}

	public void setWithComments(boolean pWithComments) {
		mWithComments = pWithComments;
	}

	public boolean isWithTranslations() {
		return mWithTranslations;
	}

	public void setWithTranslations(boolean pWithTranslations) {
		mWithTranslations = pWithTranslations;
	}

	@Override
	public String toString() {
		return "ApexExportRequest[" + mWorkspaceName + ":" + mApplicationId + ":" + mApplicationName + "]";
	}
}
