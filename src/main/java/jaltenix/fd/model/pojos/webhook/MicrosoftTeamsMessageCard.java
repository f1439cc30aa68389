/*
 * Builds a Teams MessageCard JSON object from a title, an activity title, and facts and actions
 * arrays that callers fill through the getters; toJSONObject nests the activity title and facts in
 * a single section.
 */
package jaltenix.fd.model.pojos.webhook;

import jaltenix.ff.common.core.pojos.BasePOJO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * JAVA BEAN
 *
 * Models a Microsoft Teams message card
 *
 */
public class MicrosoftTeamsMessageCard extends BasePOJO {

	private String mTitle;

	private String mActivityTitle;

	/**
	 * Returned as is by getFacts, so entries callers add appear in the next toJSONObject call.
	 */
	private final transient JSONArray mFacts;

	private final transient JSONArray mActions;


	public MicrosoftTeamsMessageCard() {
		mFacts = new JSONArray();
		mActions = new JSONArray();
	}


	public void setTitle(final String pTitle) {
		mTitle = pTitle;
	}

	public void setActivityTitle(final String pActivityTitle) {
		mActivityTitle = pActivityTitle;
	}


	public JSONArray getFacts() {
		return mFacts;
	}

	public JSONArray getActions() {
		return mActions;
	}


	public JSONObject toJSONObject() {
		JSONObject message = new JSONObject();
		message.put("@type", "MessageCard");
		message.put("@context", "http://schema.org/extensions");
		// With org.json, putting a null value drops the key, so an unset title omits summary.
		message.put("summary", mTitle);

		JSONArray sections = new JSONArray();

		JSONObject section = new JSONObject();
		sections.put(section);

		section.put("activityTitle", mActivityTitle);
		section.put("facts", mFacts);
		message.put("sections", sections);
		message.put("potentialAction", mActions);

		return message;
	}

}
