// Stand-in for the outside SAP client library's change request (transport request).
package jaltenix.ffi.sap.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A change request with its tasks. Dates are yyyy-MM-dd, times HH:mm:ss text; customizing
 * requests are flagged, everything else is a workbench request.
 */
public class ChangeRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mNumber;
	private final String mName;
	private final String mStatus;
	private final String mUserName;
	private final String mCreateDate;
	private final String mCreateTime;
	private final boolean mCustomizingChange;
	private final List<ChangeRequestTask> mTasks = new ArrayList<>();

	public ChangeRequest(String pNumber, String pName, String pStatus, String pUserName, String pCreateDate, String pCreateTime, boolean pCustomizingChange) {
		mNumber = pNumber;
		mName = pName;
		mStatus = pStatus;
		mUserName = pUserName;
		mCreateDate = pCreateDate;
		mCreateTime = pCreateTime;
		mCustomizingChange = pCustomizingChange;
	}

	public String getNumber() {
		return mNumber;
	}

	public String getName() {
		return mName;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getCreateDate() {
		return mCreateDate;
	}

	public String getCreateTime() {
		return mCreateTime;
	}

	public boolean isCustomizingChange() {
		return mCustomizingChange;
	}

	/**
	 * The top-level tasks; the list is live and filled by the retrieval service.
	 */
	public List<ChangeRequestTask> getTasks() {
		return mTasks;
	}

	@Override
	public String toString() {
		return "ChangeRequest " + mNumber + " [" + mStatus + "] " + mName;
	}
}
