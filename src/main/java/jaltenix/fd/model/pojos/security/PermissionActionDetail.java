/*
 * Holds one action's access cell: its action type, a display label and whether access is granted,
 * which starts false. The group and object detail classes match on the action type by calling
 * equals on it, so it must be set before the detail is added to their lists.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class PermissionActionDetail
	extends BasePOJO
{
	private static final long serialVersionUID = 116588773729177331L;
	private String mActionType;
	private boolean mHasAccess = false; // Default to false
	private String mActionTypeDisplayString;

	public void setActionType(String pActionType)
	{
		this.mActionType = pActionType;
	}

	public String getActionType()
	{
		return this.mActionType;
	}

	public void setActionTypeDisplayString(String pActionTypeDisplayString)
	{
		this.mActionTypeDisplayString = pActionTypeDisplayString;
	}

	public String getActionTypeDisplayString()
	{
		return this.mActionTypeDisplayString;
	}

	public void setHasAccess(boolean pHasAccess)
	{
		this.mHasAccess = pHasAccess;
	}

	public boolean isHasAccess()
	{
		return this.mHasAccess;
	}
}
