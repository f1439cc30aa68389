package jaltenix.fd.core.plugin;

import java.util.Objects;

/**
 * Key of the log of one plugin execution on one endpoint.
 */
public class PluginLogKey
{
	private final Long mEndPointId;

	private final Long mPluginExecutionId;

	public PluginLogKey(Long pEndPointId, Long pPluginExecutionId)
	{
		mEndPointId = pEndPointId;
		mPluginExecutionId = pPluginExecutionId;
	}

	public Long getEndPointId()
	{
		return mEndPointId;
	}

	public Long getPluginExecutionid()
	{
		return mPluginExecutionId;
	}

	/**
	 * The canonical string of this key, the same object for equal keys in this JVM, so it can be
	 * used as a lock.
	 */
	public String intern()
	{
		return toString().intern();
	}

	@Override
	public boolean equals(Object pOther)
	{
		if (this == pOther)
		{
			return true;
		}
		if (!(pOther instanceof PluginLogKey))
		{
			return false;
		}
		PluginLogKey other = (PluginLogKey) pOther;
		return Objects.equals(mEndPointId, other.mEndPointId) && Objects.equals(mPluginExecutionId, other.mPluginExecutionId);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(mEndPointId, mPluginExecutionId);
	}

	@Override
	public String toString()
	{
		return "PluginLogKey:" + mEndPointId + ":" + mPluginExecutionId;
	}
}
