package jaltenix.fd.core.plugin;

import jaltenix.fd.core.enums.EndPointExecutionEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * How a plugin runs over the selected endpoints: on all of them (at most the throttle
 * percentage at once) or on any one.
 */
public class EndPointExecutionContext extends BasePOJO
{
	private static final long serialVersionUID = 1L;

	private EndPointExecutionEnum mEndPointExecutionType;

	/** Share of the endpoints that run at the same time, in percent; all by default. */
	private int mThrottlePercentage = 100;

	public EndPointExecutionContext(EndPointExecutionEnum pEndPointExecutionType)
	{
		mEndPointExecutionType = pEndPointExecutionType;
	}

	public EndPointExecutionEnum getEndPointExecutionType()
	{
		return mEndPointExecutionType;
	}

	public int getThrottlePercentage()
	{
		return mThrottlePercentage;
	}

	public void setThrottlePercentage(int pThrottlePercentage)
	{
		mThrottlePercentage = pThrottlePercentage;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(type=" + mEndPointExecutionType + ", throttle=" + mThrottlePercentage + ")";
	}
}
