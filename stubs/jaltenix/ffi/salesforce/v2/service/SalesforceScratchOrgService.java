// Stand-in for the outside Salesforce client library: scratch orgs of a Dev Hub org (REST API).
package jaltenix.ffi.salesforce.v2.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceScratchOrgObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the active scratch orgs of the Dev Hub org (ActiveScratchOrg records) and asks it for a
 * new one (a ScratchOrgInfo record).
 */
public class SalesforceScratchOrgService {

	private static final String CLZ_NAM = SalesforceScratchOrgService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final FlexSalesforceAuthFieldsObject mAuth;
	private final SalesforceSession mSession;

	public SalesforceScratchOrgService(FlexSalesforceAuthFieldsObject pAuth) {
		mAuth = pAuth;
		mSession = new SalesforceSession(pAuth);
	}

	/** The active scratch orgs, newest first. */
	public List<FlexSalesforceScratchOrgObject> listScratchOrgs() throws FlexCheckedException {
		List<FlexSalesforceScratchOrgObject> orgs = new ArrayList<>();
		for (JSONObject row : mSession.query("SELECT Id, ScratchOrg, SignupUsername, OrgName, Edition, Status, ExpirationDate"
				+ " FROM ActiveScratchOrg ORDER BY CreatedDate DESC", false)) {
			String expiration = row.optString("ExpirationDate", null);
			Date expirationDate = expiration == null || expiration.isEmpty() ? null
					: Date.from(LocalDate.parse(expiration.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant());
			orgs.add(new FlexSalesforceScratchOrgObject(row.optString("ScratchOrg", null), row.optString("OrgName", null),
					row.optString("SignupUsername", null), row.optString("Edition", null), row.optString("Status", null), expirationDate));
		}
		return orgs;
	}

	/** Asks the Dev Hub for a scratch org of the edition, user name (optional) and duration in days. */
	public void createScratchOrg(String pEdition, String pOrgUserName, String pDurationDays) throws FlexCheckedException {
		String methodName = "createScratchOrg";
		LOG.logInfoEntering(methodName, pEdition, pOrgUserName, pDurationDays);
		JSONObject body = new JSONObject();
		body.put("Edition", pEdition);
		try {
			body.put("DurationDays", Integer.parseInt(pDurationDays));
		} catch (NumberFormatException e) {
			throw new FlexCheckedException("The scratch org duration " + pDurationDays + " is not a number of days.", e);
		}
		if (pOrgUserName != null && !pOrgUserName.isEmpty()) {
			body.put("Username", pOrgUserName);
		}
		if (mAuth != null && mAuth.getClientId() != null && !mAuth.getClientId().isEmpty()) {
			body.put("ConnectedAppConsumerKey", mAuth.getClientId());
		}
		JSONObject result = mSession.restPost("/sobjects/ScratchOrgInfo", body);
		if (!result.optBoolean("success", false)) {
			throw new FlexCheckedException("The Dev Hub did not create the scratch org: " + result);
		}
		LOG.logInfoExiting(methodName, result.optString("id"));
	}
}
