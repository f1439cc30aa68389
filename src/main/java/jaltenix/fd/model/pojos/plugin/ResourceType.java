/*
 * Plain serializable bean for a resource type, holding an id, name, description and an active flag
 * kept as text, which isActive turns into a boolean.
 */
package jaltenix.fd.model.pojos.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ResourceType extends BasePOJO
{
	private static final long serialVersionUID = -7418430139698855008L;
	
	private Long mId;
	private String mName;
	private String mDescription;
	private String mActive;
	
	public ResourceType()
	{
		
	}
	
	public void setId(Long pId)
	{
		mId = pId;	
	}
	
	public Long getId()
	{
		return mId;
	}
	
	public void setName(String pName)
	{
		mName = pName;	
	}
	
	public String getName()
	{
		return mName;
	}
	
	public void setDescription(String pDescription)
	{
		mDescription = pDescription;	
	}
	
	public String getDescription()
	{
		return mDescription;
	}
	
	public void setActive(String pActive)
	{
		mActive = pActive;	
	}
	
	public String getActive()
	{
		return mActive;
	}
	
	public boolean isActive()
	{
		// True only for the exact string Y; null, lowercase y or any other value reads as
		// inactive.
		return "Y".equals(mActive);
	}
}
