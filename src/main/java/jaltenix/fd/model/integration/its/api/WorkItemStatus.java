package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;

/**
 * A status a work item can be moved to: the key the tracking system uses for it (a name or a
 * numeric id) and its display name.
 */
public class WorkItemStatus
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Serializable mKey;
	private final String mName;

	/**
	 * @param pKey key of the status in the tracking system
	 * @param pName display name
	 */
	public WorkItemStatus(Serializable pKey, String pName)
	{
		mKey = pKey;
		mName = pName;
	}

	public Serializable getKey()
	{
		return mKey;
	}

	public String getName()
	{
		return mName;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " (key=" + mKey + ", name=" + mName + ")";
	}
}
