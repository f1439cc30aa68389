// Stand-in for the outside SAP client library's retrieval result.
package jaltenix.ffi.sap.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The change requests found by a date-based retrieval, and the server time of that retrieval
 * (the start time of the next one).
 */
public class FlexSAPRetrieveObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private final List<ChangeRequest> mChangeRequests;
	private final Date mDiscoverDate;

	public FlexSAPRetrieveObject(List<ChangeRequest> pChangeRequests, Date pDiscoverDate) {
		mChangeRequests = pChangeRequests;
		mDiscoverDate = pDiscoverDate;
	}

	public List<ChangeRequest> getChangeRequests() {
		return mChangeRequests;
	}

	public Date getDiscoverDate() {
		return mDiscoverDate;
	}
}
