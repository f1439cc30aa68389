// Stand-in for the outside SAP client library's change request task.
package jaltenix.ffi.sap.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A task of a change request with its objects and child tasks. Dates are yyyy-MM-dd, times
 * HH:mm:ss text.
 */
public class ChangeRequestTask implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mNumber;
	private final String mName;
	private final String mStatus;
	private final String mUserName;
	private final String mCreateDate;
	private final String mCreateTime;
	private final List<ChangeObject> mObjects = new ArrayList<>();
	private final List<ChangeRequestTask> mChildTasks = new ArrayList<>();

	public ChangeRequestTask(String pNumber, String pName, String pStatus, String pUserName, String pCreateDate, String pCreateTime) {
		mNumber = pNumber;
		mName = pName;
		mStatus = pStatus;
		mUserName = pUserName;
		mCreateDate = pCreateDate;
		mCreateTime = pCreateTime;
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

	/**
	 * The task's objects; the list is live and filled by the retrieval service.
	 */
	public List<ChangeObject> getObjects() {
		return mObjects;
	}

	/**
	 * Tasks nested under this one; the list is live and filled by the retrieval service.
	 */
	public List<ChangeRequestTask> getChildTasks() {
		return mChildTasks;
	}

	@Override
	public String toString() {
		return "Task " + mNumber + " [" + mStatus + "] " + mName;
	}
}
