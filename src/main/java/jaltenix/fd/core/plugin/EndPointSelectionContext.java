package jaltenix.fd.core.plugin;

import jaltenix.fd.core.enums.EndPointSelectionEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * How a workflow step picks the endpoints a plugin may run on: all endpoints of the target, or
 * those offering a named resource.
 */
public class EndPointSelectionContext extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	private EndPointSelectionEnum mEndPointSelectionType;

	private String mResource;

	public EndPointSelectionContext()
	{
	}

	public EndPointSelectionContext(EndPointSelectionEnum pEndPointSelectionType)
	{
		mEndPointSelectionType = pEndPointSelectionType;
	}

	public EndPointSelectionEnum getEndPointSelectionType()
	{
		return mEndPointSelectionType;
	}

	public void setEndPointSeletionType(EndPointSelectionEnum pEndPointSelectionType)
	{
		mEndPointSelectionType = pEndPointSelectionType;
	}

	public String getResource()
	{
		return mResource;
	}

	public void setResource(String pResource)
	{
		mResource = pResource;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(type=" + mEndPointSelectionType + ", resource=" + mResource + ")";
	}
}
