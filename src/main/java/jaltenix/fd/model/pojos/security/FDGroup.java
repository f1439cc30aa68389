/*
 * Holds one security group's ID, name and description as a serializable bean. Identity rests only
 * on the group ID, so two instances with equal IDs but different names count as equal in sets and
 * maps.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class FDGroup
	extends BasePOJO
{
	private static final long serialVersionUID = -6319071335266852169L;
	private Long mGroupId;
	private String mName;
	private String mDescription;

	public void setGroupId(Long pGroupId)
	{
		this.mGroupId = pGroupId;
	}

	public Long getGroupId()
	{
		return this.mGroupId;
	}

	public void setName(String pName)
	{
		this.mName = pName;
	}

	public String getName()
	{
		return this.mName;
	}

	public void setDescription(String pDescription)
	{
		this.mDescription = pDescription;
	}

	public String getDescription()
	{
		return this.mDescription;
	}

	/**
	 * Simple equals that just does "this's key == other's key"
	 */
	@Override
	public boolean equals(Object pObject)
	{
		if (pObject instanceof FDGroup)
		{
			FDGroup other = (FDGroup) pObject;
			// Both equals and hashCode dereference mGroupId, so the ID must be set before an
			// instance is compared or placed in a hash-based collection.
			return this.mGroupId.equals(other.mGroupId);
		}
		else return false;
	}

	/**
	 * Simple implementation that returns the key's hashCode()
	 */
	@Override
	public int hashCode()
	{
		return this.mGroupId.hashCode();
	}
}
