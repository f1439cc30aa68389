/*
 * Holds the object ids a group may act on for one object type and action type, or a flag that
 * allows every id.
 */
package jaltenix.fd.model.utils.security;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class PermittedObjectIds implements Serializable
{
	private static final long serialVersionUID = -6395923773538571065L;
	private Map<Long, Long> mObjectIds = new HashMap<Long, Long>();
	private boolean mAllPermitted;
	
	public PermittedObjectIds()
	{
	}

	public boolean isPermitted(Long pObjectId)
	{
		if (mAllPermitted)
		{
			return true;
		}
		// Null is never stored as a key, so without the flag a null id is denied.
		return mObjectIds.containsKey(pObjectId);
	}

	public void addPermittedObjectId(Long pObjectId)
	{
		if (pObjectId != null)
		{
			mObjectIds.put(pObjectId, pObjectId);
		}
		else
		{
			mAllPermitted = true;
		}
	}
	
}
