/*
 * Carries the test data id of a notification test. toString prints just that id, or "null" when it
 * is unset.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotificationTestResponse extends BasePOJO
{
	private static final long serialVersionUID = 3303575566469219626L;
	
	private Long mTestDataId;
	
	public void setTestDataId( Long pTestDataId )
	{
		mTestDataId = pTestDataId;
	}
	
	public Long getTestDataId()
	{
		return mTestDataId;
	}

	@Override
	public String toString() {
		return String.format( "%s", mTestDataId );
	}
}
