/*
 * Holds a group's global permissions in lookup form: an administrator flag, a deploy-to-all flag,
 * a list of named environments, and a map from each security action type to the object types
 * listed for it.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupGlobalPermissionsCacheEntry
	extends BasePOJO
{
	private static final long serialVersionUID = -4806108683075824918L;
	private boolean mAdministrator;
	private boolean mDeployAllEnvironments;
	/**
	 * Empty by default; setDeployEnvironments stores the given list reference itself.
	 */
	private List<String> mDeployEnvironments = new ArrayList<>();
	/**
	 * Starts as an empty HashMap, so looking up an action with no entry returns null rather than
	 * an empty list. setPermissions replaces the map with the caller's instance.
	 */
	private Map<FlexDeploySecurityConstants.SecurityActionType, List<FlexDeploySecurityConstants.SecurityObjectType>> mPermissions = new HashMap<>();

	public void setAdministrator(boolean pAdministrator)
	{
		this.mAdministrator = pAdministrator;
	}

	public boolean isAdministrator()
	{
		return this.mAdministrator;
	}

	public void setDeployAllEnvironments(boolean pDeployAllEnvironments)
	{
		this.mDeployAllEnvironments = pDeployAllEnvironments;
	}

	public boolean isDeployAllEnvironments()
	{
		return this.mDeployAllEnvironments;
	}

	public void setDeployEnvironments(List<String> pDeployEnvironments)
	{
		this.mDeployEnvironments = pDeployEnvironments;
	}

	public List<String> getDeployEnvironments()
	{
		return this.mDeployEnvironments;
	}

	public void setPermissions(Map<FlexDeploySecurityConstants.SecurityActionType, List<FlexDeploySecurityConstants.SecurityObjectType>> pPermissions)
	{
		this.mPermissions = pPermissions;
	}

	public Map<FlexDeploySecurityConstants.SecurityActionType, List<FlexDeploySecurityConstants.SecurityObjectType>> getPermissions()
	{
		return this.mPermissions;
	}

}
