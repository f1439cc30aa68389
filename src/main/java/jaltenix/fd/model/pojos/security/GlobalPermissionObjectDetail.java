/*
 * Holds one object type's row of global action permissions. Its display label is set separately
 * rather than derived from the type. getDetailByAction scans the detail list and returns the first
 * entry whose action type equals the argument, or null when no entry matches.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class GlobalPermissionObjectDetail
	extends BasePOJO
{
	private static final long	serialVersionUID	= -3960405866703488994L;
	private String mObjectType;
	/**
	 * Initialised empty, so before setDetails is called the lookup loop runs zero times and
	 * returns null.
	 */
	private List<PermissionActionDetail> mDetails = new ArrayList<PermissionActionDetail>();
	private String mObjectTypeDisplayString;

	public void setDetails(List<PermissionActionDetail> pDetails)
	{
		this.mDetails = pDetails;
	}

	public List<PermissionActionDetail> getDetails()
	{
		return this.mDetails;
	}

	public void setObjectType(String pObjectType)
	{
		this.mObjectType = pObjectType;
	}

	public String getObjectType()
	{
		return this.mObjectType;
	}

	public void setObjectTypeDisplayString(String pObjectTypeDisplayString)
	{
		this.mObjectTypeDisplayString = pObjectTypeDisplayString;
	}

	public String getObjectTypeDisplayString()
	{
		return this.mObjectTypeDisplayString;
	}

	public PermissionActionDetail getDetailByAction(String actionType)
	{
		for (PermissionActionDetail detail : this.mDetails )
		{
			if (detail.getActionType().equals(actionType))
			{
				return detail;
			}
		}
		return null;
	}

}
