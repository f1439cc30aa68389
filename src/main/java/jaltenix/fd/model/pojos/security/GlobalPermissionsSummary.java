/*
 * Holds a group's global permission picture: whether it is an admin group, whether it is a
 * deployer group, the environments it may deploy to as a single string, and one detail row per
 * object type.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class GlobalPermissionsSummary
	extends BasePOJO
{
	private static final long	serialVersionUID	= -3478221894497605736L;
	private boolean	mAdminGroup;
	private boolean mDeployerGroup;
	private String	mDeployableEnvironments;
	private List	<GlobalPermissionObjectDetail>	mObjectDetails	= new ArrayList	<GlobalPermissionObjectDetail>();

	public void setAdminGroup(boolean pAdminGroup)
	{
		this.mAdminGroup = pAdminGroup;
	}

	public boolean isAdminGroup()
	{
		return this.mAdminGroup;
	}

	public void setDeployerGroup(boolean pDeployerGroup)
	{
		this.mDeployerGroup = pDeployerGroup;
		// Turning the deployer flag on also clears mDeployableEnvironments, while turning it off
		// leaves the stored value untouched. Environments set before setDeployerGroup(true) are
		// therefore wiped, so set them after it.
		if (pDeployerGroup == true)
			this.mDeployableEnvironments = "";
	}

	public boolean isDeployerGroup()
	{
		return this.mDeployerGroup;
	}

	public void setObjectDetails(List<GlobalPermissionObjectDetail> pObjectDetails)
	{
		this.mObjectDetails = pObjectDetails;
	}

	public List<GlobalPermissionObjectDetail> getObjectDetails()
	{
		return this.mObjectDetails;
	}

	public void setDeployableEnvironments(String pDeployableEnvironments)
	{
		this.mDeployableEnvironments = pDeployableEnvironments;
	}

	public String getDeployableEnvironments()
	{
		return this.mDeployableEnvironments;
	}

}
