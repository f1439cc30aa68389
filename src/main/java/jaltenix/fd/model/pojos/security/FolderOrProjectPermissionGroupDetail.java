/*
 * Holds one group's row of action permissions for a folder or project: the group ID and name, an
 * admin marker and a list of per-action details. Lookups scan the list linearly by action type.
 * The package-private processForAdminGroups is reached through the summary's method of the same
 * name.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class FolderOrProjectPermissionGroupDetail
	extends BasePOJO
{
	private static final long serialVersionUID = -3657603736312888001L;
	private String mGroupName;
	private Long mGroupID;
	private boolean mAdminGroup;
	private List<PermissionActionDetail> mDetails = new ArrayList<PermissionActionDetail>();

	public boolean isAdminGroup()
	{
		return this.mAdminGroup;
	}

	public Long getGroupID()
	{
		return this.mGroupID;
	}

	public void setGroupIDAndName(Long pGroupID, String pGroupName)
	{
		this.mGroupID = pGroupID;
		this.mGroupName = pGroupName;
	}

	public String getGroupName()
	{
		return this.mGroupName;
	}

	public void setDetails(List<PermissionActionDetail> pDetails)
	{
		this.mDetails = pDetails;
	}

	public List<PermissionActionDetail> getDetails()
	{
		return this.mDetails;
	}

	public PermissionActionDetail getActionDetail(String pActionType)
	{
		// Returns the first detail whose action type equals the argument, or null if none match.
		// Each stored detail needs a non-null action type, since equals is called on it.
		for (PermissionActionDetail actionDetail : this.mDetails)
		{
			if (actionDetail.getActionType().equals(pActionType))
			{
				return actionDetail;
			}
		}
		return null;
	}

	public boolean hasAnyPermission()
	{
		for (PermissionActionDetail permissionDetail : this.mDetails)
		{
			if (permissionDetail.isHasAccess()) // There must be one available!
				return true;
		}
		return false;
	}

	void processForAdminGroups(List<Long> pAdminGroups)
	{
		// Membership uses Long.equals. For example, group 5 with the list [3, 5] becomes an admin
		// group, and every one of its actions gets hasAccess set to false.
		if (pAdminGroups.contains(mGroupID))
		{
			this.mAdminGroup = true;
			for (PermissionActionDetail permissionDetail : this.mDetails)
			{
				permissionDetail.setHasAccess(false);
			}
		}
		else
		{
			this.mAdminGroup = false;
		}
	}
}
