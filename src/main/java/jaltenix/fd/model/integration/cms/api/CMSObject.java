package jaltenix.fd.model.integration.cms.api;

import javax.json.JsonObject;

/**
 * A ticket or incident of a change management system: its number, type, description and the JSON
 * the system returned for it.
 */
public interface CMSObject
{
	/**
	 * @return ticket number, e.g. "CHG0001234"
	 */
	String getNumber();

	/**
	 * @return name of the ChangeManagementSystem.CMSObjectType of the object
	 */
	String getTypeName();

	/**
	 * @return the object as the change management system returned it; may be null for objects
	 *         built from stored data
	 */
	JsonObject getJson();

	String getDescription();
}
