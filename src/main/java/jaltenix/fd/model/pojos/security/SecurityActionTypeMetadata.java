/*
 * Describes one security action type: its key, display name, optional description and whether
 * object-level permission is supported. Unlike the beans above, it does not extend BasePOJO. The
 * four constructors cover the combinations of description and object-level flag, and only that
 * flag can change after construction.
 */
package jaltenix.fd.model.pojos.security;

public class SecurityActionTypeMetadata
{
	private String mActionType;
	private String mActionDisplayName;
	private String mDescription;
	/**
	 * Stays false unless a constructor that takes the boolean, or the setter, says otherwise.
	 * mDescription stays null with the two constructors that lack it.
	 */
	private boolean	mObjectLevelPermissionSupported	= false;

	public SecurityActionTypeMetadata(String pAction, String pDisplayName)
	{
		mActionType = pAction;
		mActionDisplayName = pDisplayName;
	}

	public SecurityActionTypeMetadata(String pAction, String pDisplayName,
			String pDescription)
	{
		mActionType = pAction;
		mActionDisplayName = pDisplayName;
		mDescription = pDescription;
	}

	public SecurityActionTypeMetadata(String pAction, String pDisplayName, boolean pObjectLevelPermissionSupported)
	{
		mActionType = pAction;
		mActionDisplayName = pDisplayName;
		mObjectLevelPermissionSupported = pObjectLevelPermissionSupported;
	}

	public SecurityActionTypeMetadata(String pAction, String pDisplayName,
			String pDescription, boolean pObjectLevelPermissionSupported)
	{
		mActionType = pAction;
		mActionDisplayName = pDisplayName;
		mDescription = pDescription;
		mObjectLevelPermissionSupported = pObjectLevelPermissionSupported;
	}

	public String getActionType()
	{
		return mActionType;
	}

	public String getActionDisplayName()
	{
		return mActionDisplayName;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setObjectLevelPermissionSupported(boolean pObjectLevelPermissionSupported)
	{
		mObjectLevelPermissionSupported = pObjectLevelPermissionSupported;
	}

	public boolean isObjectLevelPermissionSupported()
	{
		return mObjectLevelPermissionSupported;
	}
}
