// Stand-in for the outside OIC client library's integration item.
package jaltenix.ffi.oic.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * One integration as the OIC REST API describes it: id (CODE|VERSION), status (e.g. ACTIVATED),
 * last update time and user.
 */
public class ItemResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String mId;
	private final String mStatus;
	private final Date mLastUpdated;
	private final String mLastUpdatedBy;

	public ItemResponse(String pId, String pStatus, Date pLastUpdated, String pLastUpdatedBy) {
		mId = pId;
		mStatus = pStatus;
		mLastUpdated = pLastUpdated;
		mLastUpdatedBy = pLastUpdatedBy;
	}

	public String getId() {
		return mId;
	}

	public String getStatus() {
		return mStatus;
	}

	public Date getLastUpdated() {
		return mLastUpdated;
	}

	public String getLastUpdatedBy() {
		return mLastUpdatedBy;
	}

	@Override
	public String toString() {
		return mId + " [" + mStatus + "] " + mLastUpdated;
	}
}
