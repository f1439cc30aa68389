// Stand-in for the outside Salesforce client library: one active scratch org of a Dev Hub.
package jaltenix.ffi.salesforce.pojos;

import java.io.Serializable;
import java.util.Date;

/**
 * One active scratch org as listed by the Dev Hub org (an ActiveScratchOrg record).
 */
public class FlexSalesforceScratchOrgObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String mOrgId;
	private final String mOrgName;
	private final String mUserName;
	private final String mEdition;
	private final String mStatus;
	private final Date mExpirationDate;

	public FlexSalesforceScratchOrgObject(String pOrgId, String pOrgName, String pUserName, String pEdition, String pStatus,
			Date pExpirationDate) {
		mOrgId = pOrgId;
		mOrgName = pOrgName;
		mUserName = pUserName;
		mEdition = pEdition;
		mStatus = pStatus;
		mExpirationDate = pExpirationDate;
	}

	public String getOrgId() {
		return mOrgId;
	}

	public String getOrgName() {
		return mOrgName;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getEdition() {
		return mEdition;
	}

	public String getStatus() {
		return mStatus;
	}

	public Date getExpirationDate() {
		return mExpirationDate;
	}
}
