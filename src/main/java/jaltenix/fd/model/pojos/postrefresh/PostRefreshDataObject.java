/*
 * Carries one post-refresh request: the request id, the target group, the environments refreshed
 * from and to, a requested start time, a stop-on-error flag and the per-project entries. The
 * project list holds PostRefreshProjectDataObject items, which in turn hold
 * PostRefreshPackageObject lists, so the request forms a three-level tree. Setters store the
 * references they are given, so a caller's list stays shared with this object.
 */
package jaltenix.fd.model.pojos.postrefresh;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;
import java.util.List;

public class PostRefreshDataObject extends BasePOJO
{
	private static final long serialVersionUID = -3348836729135246770L;

	@Override
	public String toString()
	{
		// Prints only the ids and the stop flag; the requested start time and the project list are
		// not included.
		return getClass().getSimpleName() + " " +
			"(Id=" + mPostRefreshRequestId + ", TargetGroupId=" + mTargetGroupId + 
			", RefreshedFromEnvironmentId=" + mRefreshedFromEnvironmentId +  
			", RefreshedToEnvironmentId=" + mRefreshedToEnvironmentId + 
			", StopOnError=" + mStopOnError + ")";
	}

	public PostRefreshDataObject()
	{
	
	}
	
	public void setPostRefreshRequestId(Long pGroupId){
		mPostRefreshRequestId = pGroupId;
	}
	
	public Long getPostRefreshRequestId(){
		return mPostRefreshRequestId;
	}
	
	public void setRefreshedToEnvironmentId(Long pTargetEnvironmentId){
		mRefreshedToEnvironmentId = pTargetEnvironmentId;
	}
	
	public Long getRefreshedToEnvironmentId(){
		return mRefreshedToEnvironmentId;
	}
	
	public void setRefreshedFromEnvironmentId(Long pSourceEnvironmentId){
		mRefreshedFromEnvironmentId = pSourceEnvironmentId;
	}
	
	public Long getRefreshedFromEnvironmentId(){
		return mRefreshedFromEnvironmentId;
	}
	
	public void setTargetGroupId(Long pSourceInstanceId){
		mTargetGroupId = pSourceInstanceId;
	}
	
	public Long getTargetGroupId(){
		return mTargetGroupId;
	}
	
	public void setPostRefreshProjects(List<PostRefreshProjectDataObject> pPostRefreshProjects){
		mPostRefreshProjects = pPostRefreshProjects;
	}
	
	public List<PostRefreshProjectDataObject> getPostRefreshProjects(){
		return mPostRefreshProjects;
	}
	
	public void setRequestedStartTime(Date pRequestedStartTime){
		mRequestedStartTime = pRequestedStartTime;
	}
	
	public Date getRequestedStartTime(){
		return mRequestedStartTime;
	}
	
	public void setStopOnError(boolean pStopOnError){
		mStopOnError = pStopOnError;
	}
	
	public boolean isStopOnError(){
		return mStopOnError;
	}
	
	private Long mPostRefreshRequestId;
	private Long mRefreshedToEnvironmentId;
	private Long mRefreshedFromEnvironmentId;
	
	private Long mTargetGroupId;
	private Date mRequestedStartTime;
	/**
	 * A primitive, so it reads false until set and cannot represent an unset state.
	 */
	private boolean mStopOnError;
	
	private List<PostRefreshProjectDataObject> mPostRefreshProjects;
}
