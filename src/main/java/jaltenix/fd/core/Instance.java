package jaltenix.fd.core;

import java.io.Serializable;

/**
 * A target group (instance) a workflow runs against, as carried in the workflow execution
 * context. The target group id is the instance id.
 */
public class Instance implements Serializable
{
	private static final long serialVersionUID = -3047128764315506690L;

	private final Long mInstanceID;
	private final String mCode;
	private final String mName;

	public Instance(Long pInstanceID, String pCode, String pName)
	{
		mInstanceID = pInstanceID;
		mCode = pCode;
		mName = pName;
	}

	public Long getInstanceID()
	{
		return mInstanceID;
	}

	public Long getTargetGroupId()
	{
		return mInstanceID;
	}

	public String getCode()
	{
		return mCode;
	}

	public String getName()
	{
		return mName;
	}

	@Override
	public String toString()
	{
		return "Instance[id=" + mInstanceID + ", code=" + mCode + ", name=" + mName + "]";
	}
}
