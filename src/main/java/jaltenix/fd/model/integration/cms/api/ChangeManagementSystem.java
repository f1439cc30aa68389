package jaltenix.fd.model.integration.cms.api;

import jaltenix.fd.model.integration.util.ApiException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the change management system integrations. An instance carries the name of its change
 * management system and the properties of the instance it talks to; subclasses read those
 * properties and implement ticket and incident creation, lookup and the approval checks.
 * Instances are made with the no-argument constructor and then configured through the setters.
 */
public abstract class ChangeManagementSystem
{
	/**
	 * Kinds of objects a change management system holds.
	 */
	public enum CMSObjectType
	{
		/** A change ticket (change request). */
		TICKET,
		/** An incident. */
		INCIDENT
	}

	/**
	 * Instance properties keyed by property name; set by setProperties.
	 */
	protected Map<String, Serializable> mProperties = new HashMap<>();

	private String mChangeManagementSystemName;

	public ChangeManagementSystem()
	{
		super();
	}

	/**
	 * Replaces the instance properties; a null map leaves the system with no properties.
	 */
	public void setProperties(Map<String, Serializable> pProperties)
	{
		mProperties = pProperties == null ? new HashMap<>() : pProperties;
	}

	/**
	 * @return the instance properties, never null
	 */
	public Map<String, Serializable> getProperties()
	{
		return mProperties;
	}

	/**
	 * @return the property's value as text, or null when it is not set
	 */
	public String getProperty(String pName)
	{
		Serializable value = mProperties.get(pName);
		return value == null ? null : value.toString();
	}

	/**
	 * @return true when the property is Boolean.TRUE or the text "true" (any case); false when it is
	 *         missing or anything else
	 */
	public boolean getBooleanProperty(String pName)
	{
		Serializable value = mProperties.get(pName);
		if (value instanceof Boolean)
		{
			return ((Boolean)value).booleanValue();
		}
		return value != null && Boolean.parseBoolean(value.toString().trim());
	}

	public String getChangeManagementSystemName()
	{
		return mChangeManagementSystemName;
	}

	public void setChangeManagementSystemName(String pChangeManagementSystemName)
	{
		mChangeManagementSystemName = pChangeManagementSystemName;
	}

	/**
	 * Creates a change ticket from the given fields.
	 */
	public abstract CMSObject createTicket(Map<String, Serializable> pTicketFields)
		throws ApiException;

	/**
	 * Creates an incident from the given fields.
	 */
	public abstract CMSObject createIncident(Map<String, Serializable> pIncidentFields)
		throws ApiException;

	/**
	 * @return the object with that number and type, or null when the system has none
	 */
	public abstract CMSObject findCMSObjectByType(String pNumber, CMSObjectType pType)
		throws ApiException;

	/**
	 * Finds a change ticket (CMSObjectType.TICKET) by its number.
	 */
	public CMSObject findTicketByType(String pTicketNumber)
		throws ApiException
	{
		return findCMSObjectByType(pTicketNumber, CMSObjectType.TICKET);
	}

	public abstract Boolean isTicketApproved(CMSObject pTicket, String pEnvironmentCode);

	public abstract Boolean isTicketRejected(CMSObject pTicket, String pEnvironmentCode);

	/**
	 * @return whether pending approvals are to be polled from this system
	 */
	public abstract Boolean isDoPolling();

	/**
	 * Verifies that the system is reachable with the current properties; throws when not.
	 */
	public abstract void checkConnection()
		throws ApiException;

	/**
	 * @return link to the object in the change management system; null here, for systems that
	 *         have no browser link
	 */
	public String getTicketURL(CMSObject pCMSObject)
		throws ApiException
	{
		return null;
	}

	/**
	 * @return extra attributes of the ticket for the given environment (e.g. "notes"); empty here,
	 *         for systems that give none
	 */
	public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode)
		throws ApiException
	{
		return new HashMap<>();
	}

	/**
	 * Shows the class and name only; the properties hold credentials and are left out.
	 */
	@Override
	public String toString()
	{
		return getClass().getName() + " (name=" + mChangeManagementSystemName + ")";
	}
}
