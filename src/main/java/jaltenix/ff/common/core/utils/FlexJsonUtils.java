package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers on org.json: parsing a response body or text into a JSONObject and reading a key
 * that may be missing.
 */
public final class FlexJsonUtils {

	private FlexJsonUtils() {
	}

	/** The response body as a JSON object; an empty body gives null. */
	public static JSONObject getJSON(FlexRESTClientResponse pResponse) throws FlexCheckedException {
		return pResponse == null ? null : getJSON(pResponse.getResponseString());
	}

	/** The text as a JSON object; null or blank text gives null, text that is no JSON object fails. */
	public static JSONObject getJSON(String pJson) throws FlexCheckedException {
		if (pJson == null || pJson.trim().isEmpty()) {
			return null;
		}
		try {
			return new JSONObject(pJson);
		} catch (JSONException e) {
			throw new FlexCheckedException("Response is not a JSON object: " + abbreviate(pJson), e);
		}
	}

	/** The value of the key, or null when the object is null or lacks the key (or holds JSON null). */
	public static Object getSafeJsonKey(JSONObject pJson, String pKey) {
		if (pJson == null || pKey == null) {
			return null;
		}
		Object value = pJson.opt(pKey);
		return JSONObject.NULL.equals(value) ? null : value;
	}

	private static String abbreviate(String pText) {
		return pText.length() > 200 ? pText.substring(0, 200) + "..." : pText;
	}
}
