/*
 * Holds the status of one workflow request with its request, project and project version ids as a
 * serializable bean. Unlike WorkflowRequest, setStatus takes the enum directly, so no name parsing
 * or exception happens here, and null is accepted and leaves the status unset.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class WorkflowRequestStatus extends BasePOJO
{
	private static final long serialVersionUID = 2269713511547624258L;

	protected Long mWFRequestId;
	protected Long mProjectId ;
	protected Long mProjectVersionId ;
	protected RequestStatusEnum mStatus = null ;

	public void setWFRequestId(Long pWFRequestId)
	{
		mWFRequestId = pWFRequestId;
	}
	public Long getWFRequestId()
	{
		return mWFRequestId;
	}
	public void setProjectId(Long pProjectId)
	{
		mProjectId = pProjectId;
	}
	public Long getProjectId()
	{
		return mProjectId;
	}
	public void setStatus(RequestStatusEnum pStatus)
	{
		mStatus = pStatus;
	}
	public RequestStatusEnum getStatus()
	{
		return( mStatus );
	}
	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}
}
