/*
 * Gathers the per-group permission rows for one folder or project, identified by object type and
 * ID, plus a flag saying whether the permissions are overridden. populateFrom copies access values
 * from another summary into this one's matching groups and actions. sort orders the rows by group
 * name, and processForAdminGroups passes the admin group list down to each row.
 * getObjectTypeDisplayString turns the stored type into a label that keeps only its first letter
 * as is.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderOrProjectPermissionsSummary
	extends BasePOJO
{
	private static final long serialVersionUID = 3559780984639043962L;
	private boolean isOverridden = false;
	private String mObjectType;
	private Long mObjectID;
	private List<FolderOrProjectPermissionGroupDetail> mGroupDetails = new ArrayList<FolderOrProjectPermissionGroupDetail>();

	public void setIsOverridden(boolean pIsOverridden)
	{
		this.isOverridden = pIsOverridden;
	}

	public boolean isIsOverridden()
	{
		return this.isOverridden;
	}

	/**
	 * According to the current structure, this one is populated with the
	 * details of the inherited permissions. We assume that the structure
	 * has all the groups. At each row/column, if the "OTHER" has a setting,
	 * it is overridden at that level.
	 */
	public void populateFrom(FolderOrProjectPermissionsSummary pOther)
	{
		// Walks this summary's own groups and actions, so pOther only supplies values. An action
		// missing on the other side keeps its current access, and groups found only in pOther are
		// ignored.
		for (FolderOrProjectPermissionGroupDetail groupDetail : this.mGroupDetails)
		{
			Long groupID = groupDetail.getGroupID();
			@SuppressWarnings("null")
			FolderOrProjectPermissionGroupDetail otherGroupDetail = pOther.getGroupDetail(groupID);
			List<PermissionActionDetail> actionDetails = groupDetail.getDetails();
			for (PermissionActionDetail actionDetail : actionDetails)
			{
				PermissionActionDetail otherActionDetail = otherGroupDetail.getActionDetail(actionDetail.getActionType());
				if (otherActionDetail != null)
				{
					actionDetail.setHasAccess(otherActionDetail.isHasAccess());
				}
			}
		}
	}

	public void setGroupDetails(List<FolderOrProjectPermissionGroupDetail> pGroupDetails)
	{
		this.mGroupDetails = pGroupDetails;
	}

	public List<FolderOrProjectPermissionGroupDetail> getGroupDetails()
	{
		return this.mGroupDetails;
	}

	public FolderOrProjectPermissionGroupDetail getGroupDetail(Long pGroupID)
	{
		for (FolderOrProjectPermissionGroupDetail groupDetail : this.mGroupDetails)
		{
			// Linear scan using Long.equals on each row's ID, returning the first match or null.
			// Each row's group ID must be non-null.
			if (groupDetail.getGroupID().equals(pGroupID))
			{
				return groupDetail;
			}
		}
		return null;
	}

	public void setObjectType(String pObjectType)
	{
		this.mObjectType = pObjectType;
	}

	public String getObjectType()
	{
		return this.mObjectType;
	}

	public void setObjectID(Long pObjectID)
	{
		this.mObjectID = pObjectID;
	}

	public Long getObjectID()
	{
		return this.mObjectID;
	}

	public String getObjectTypeDisplayString()
	{
		StringBuilder sb = new StringBuilder(this.mObjectType.length());
		// Keeps character 0 unchanged and lower-cases the rest, so "PROJECT" becomes "Project".
		// mObjectType must be set, and an empty type gives an empty string.
		for (int i = 0; i < this.mObjectType.length(); ++i)
		{
			if (i == 0)
			{
				sb.append(this.mObjectType.charAt(i));
			}
			else
			{
				sb.append(Character.toLowerCase(this.mObjectType.charAt(i)));
			}
		}
		return sb.toString();
	}

	public void sort()
	{
		FlexCommonUtils.sort(this.mGroupDetails, "getGroupName");
	}

	public void processForAdminGroups(List<Long> pAdminGroups)
	{
		for (FolderOrProjectPermissionGroupDetail groupDetail : this.mGroupDetails)
		{
			groupDetail.processForAdminGroups(pAdminGroups);
		}

	}
}
