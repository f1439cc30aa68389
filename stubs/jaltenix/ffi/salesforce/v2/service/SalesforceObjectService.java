// Stand-in for the outside Salesforce client library: sObjects and their fields (REST API describe).
package jaltenix.ffi.salesforce.v2.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.SalesforceObjectColumnData;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Names the org's sObjects and describes their fields through the REST API, for data files.
 */
public class SalesforceObjectService {

	private final SalesforceSession mSession;

	public SalesforceObjectService(FlexSalesforceAuthFieldsObject pAuth) {
		mSession = new SalesforceSession(pAuth);
	}

	/** The names of the org's sObjects, sorted. */
	public List<String> getListOfObjects() throws FlexCheckedException {
		JSONArray sobjects = mSession.restGet("/sobjects").optJSONArray("sobjects");
		List<String> names = new ArrayList<>();
		for (int i = 0; sobjects != null && i < sobjects.length(); i++) {
			names.add(sobjects.getJSONObject(i).getString("name"));
		}
		Collections.sort(names);
		return names;
	}

	/** The field names of the sObject in describe order, and its first external id field. */
	public SalesforceObjectColumnData getColumnInfo(String pObjectName) throws FlexCheckedException {
		JSONObject describe = mSession.restGet("/sobjects/" + URLEncoder.encode(pObjectName, StandardCharsets.UTF_8) + "/describe");
		JSONArray fields = describe.optJSONArray("fields");
		List<String> columns = new ArrayList<>();
		String externalId = null;
		for (int i = 0; fields != null && i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);
			columns.add(field.getString("name"));
			if (externalId == null && field.optBoolean("externalId")) {
				externalId = field.getString("name");
			}
		}
		return new SalesforceObjectColumnData(columns, externalId);
	}
}
