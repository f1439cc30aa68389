/*
 * Holds two boolean flags, hasMore and error, for a VSM measurements push response. Both default
 * to false until set, and toString reports both.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class PushVSMMeasurementsResponse extends BasePOJO
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier compatible.
	 */
	private static final long serialVersionUID = 3770038524723601385L;
	private boolean mHasMore;
	private boolean mError;
	
	public void setHasMore(boolean pHasMore)
	{
		mHasMore = pHasMore;
	}
	
	public boolean isHasMore()
	{
		return mHasMore;
	}
	
	public void setError(boolean pError)
	{
		mError = pError;
	}
	
	public boolean isError()
	{
		return mError;
	}

	/**
	 * The runtime class's simple name is used, so a subclass prints its own name. For example,
	 * with hasMore true and error false the output is "PushVSMMeasurementsResponse(HasMore: true,
	 * Error: false)".
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("HasMore: " + mHasMore);
		sb.append(", Error: " + mError);
		sb.append(")");

		return sb.toString();
	}
}
