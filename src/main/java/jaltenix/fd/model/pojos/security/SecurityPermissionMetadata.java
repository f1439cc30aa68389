/*
 * Describes one securable object type: its key, display name, the action types it offers and
 * whether object-level permission is supported. The three-argument constructor delegates with that
 * flag set to false, and getActionType looks up an action by key in the stored list.
 */
package jaltenix.fd.model.pojos.security;

import java.util.Collections;
import java.util.List;

public class SecurityPermissionMetadata
{
	private String mObjectType;
	private String mObjectTypeDisplayName;
	private List<SecurityActionTypeMetadata> mActionTypes;
	private boolean	mObjectLevelPermissionSupported	= false;

	public SecurityPermissionMetadata(String objectType,
			List<SecurityActionTypeMetadata> actionTypes,
			String objectTypeDisplayName)
	{
		this(objectType, actionTypes, objectTypeDisplayName, false);
	}

	public SecurityPermissionMetadata(String objectType,
			List<SecurityActionTypeMetadata> actionTypes,
			String objectTypeDisplayName, boolean pObjectLevelPermissionSupported)
	{
		mObjectType = objectType;
		if (actionTypes != null)
		{
			// Wraps the caller's list in a read-only view, so callers of getActionTypes cannot add
			// or remove entries. Changes the caller makes to its own list still show through. A
			// null argument leaves mActionTypes null.
			mActionTypes = Collections.unmodifiableList(actionTypes);
		}
		mObjectTypeDisplayName = objectTypeDisplayName;
		mObjectLevelPermissionSupported = pObjectLevelPermissionSupported;
	}

	public String getObjectType()
	{
		return mObjectType;
	}

	public String getObjectTypeDisplayName()
	{
		return mObjectTypeDisplayName;
	}

	public List<SecurityActionTypeMetadata> getActionTypes()
	{
		return mActionTypes;
	}

	public SecurityActionTypeMetadata getActionType(String pActionType)
	{
		for (SecurityActionTypeMetadata actionType : mActionTypes)
		{
			if (actionType.getActionType().equals(pActionType))
			{
				return actionType;
			}
		}
		return null;
	}

	public boolean isObjectLevelPermissionSupported()
	{
		return mObjectLevelPermissionSupported;
	}
}
