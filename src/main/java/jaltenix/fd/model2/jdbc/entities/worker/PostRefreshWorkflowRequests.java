/*
 * Works out, once and at construction, how far the post refresh request has got. It only considers
 * the workflow requests whose type matches the request's current post refresh status. The
 * constructor stores the request and status, then runs process: it maps the status to a workflow
 * type, loads the matching rows through WorkflowRequestAPI, and counts which rows are finished and
 * whether any failed. Every query method only reads those fields, so an instance answers for the
 * moment it was built.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.PostRefreshRequestsWithWFRequestQueryResultRow;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Manage workflow requests of the type matching the current post refresh status, NOT necessarily all workflow
 * requests for this post refresh request.
 */
class PostRefreshWorkflowRequests
{
	private static final String CLZ_NAM = PostRefreshWorkflowRequests.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


	private PostRefreshRequestDataObject mPostRefreshRequest;
	private PostRefreshStatusEnum mCurrentStatus;
	/**
	 * Stays null until deriveWorkflowType runs, and stays null for any status other than the four
	 * it maps; that value is still passed to the query.
	 */
	private Project.ProjectWFTypeEnum mWorkflowType = null;
	private List<PostRefreshRequestsWithWFRequestQueryResultRow> mExecutingRequestRows = null;
	/**
	 * Set by ABORTED or FAILED rows only; once true it is never reset.
	 */
	private boolean mHasFailure = false;
	/**
	 * Counts rows in a final state, failed or not; compared with the row count by
	 * areAllRequestsCompleted.
	 */
	private int mCompletedRequestCount = 0;

	public PostRefreshWorkflowRequests(PostRefreshRequestDataObject pPostRefreshRequest,
									   PostRefreshStatusEnum pCurrentStatus)
	{
		mPostRefreshRequest = pPostRefreshRequest;
		mCurrentStatus = pCurrentStatus;
		// Processing inside the constructor means every getter is valid as soon as the object
		// exists, with no separate call needed.
		process();
	}

	private void process()
	{
		final String methodName = "process";
		// The type must be derived first because it is the filter argument of the query below.
		deriveWorkflowType();

		mExecutingRequestRows =
				new WorkflowRequestAPI().getWorkflowRequestsByTypeForPostRefreshRequestId(
						mPostRefreshRequest.getPostRefreshRequestId(), mWorkflowType);
		LOG.logInfo(methodName, "Total workflow requests {0}", mExecutingRequestRows.size());
		for (PostRefreshRequestsWithWFRequestQueryResultRow row : mExecutingRequestRows)
		{
			String workflowRequestStatus = row.getRequestStatus();
			// Statuses are matched by comparing the enum name with the row's status string;
			// ABORTED and FAILED count as both finished and a failure.
			if (RequestStatusEnum.ABORTED.name().equals(workflowRequestStatus)
					|| RequestStatusEnum.FAILED.name().equals(workflowRequestStatus))
			{
				LOG.logInfo(methodName, "Consider failure for WorkflowRequestId {0} as Status is {1}",
						row.getWorkflowRequestId(), workflowRequestStatus);
				mHasFailure = true;
				mCompletedRequestCount++;
			}
			else if (RequestStatusEnum.COMPLETED.name().equals(workflowRequestStatus)
					|| RequestStatusEnum.REJECTED.name().equals(workflowRequestStatus))
			{
				// COMPLETED and REJECTED count as finished without setting the failure flag.
				LOG.logInfo(methodName, "Consider Completed for WorkflowRequestId {0} as Status is {1}",
						row.getWorkflowRequestId(), workflowRequestStatus);
				mCompletedRequestCount++;
			}
			else if (RequestStatusEnum.PENDING_APPROVAL.name().equals(workflowRequestStatus)
					|| RequestStatusEnum.SCHEDULED.name().equals(workflowRequestStatus))
			{
				// Waiting, submitted and unrecognised statuses are only logged and not counted, so
				// any such row keeps areAllRequestsCompleted false.
				LOG.logInfo(methodName, "WorkflowRequestId {0} is waiting for execution, Status is {1}",
						row.getWorkflowRequestId(), workflowRequestStatus);
			}
			else if (RequestStatusEnum.SUBMITTED.name().equals(workflowRequestStatus))
			{
				LOG.logInfo(methodName, "WorkflowRequestId {0} is currently executing, Status is {1}",
						row.getWorkflowRequestId(), workflowRequestStatus);
			}
			else
			{
				LOG.logInfo(methodName, "WorkflowRequestId {0} with Status {1}",
						row.getWorkflowRequestId(), workflowRequestStatus);
			}
		}
		LOG.logInfo(methodName, "Completed workflow requests {0}", mCompletedRequestCount);
	}

	public boolean areAllRequestsCompleted()
	{
        // Example: rows FAILED, COMPLETED and SUBMITTED give a count of 2 against a size of 3, so
        // this is false while hasFailure is true; with no matching rows, 0 equals 0 and this is
        // true.
        return (mCompletedRequestCount == mExecutingRequestRows.size());
	}

	public boolean hasFailure()
	{
        return mHasFailure;
	}

	public boolean isBuild()
	{
        return (Project.ProjectWFTypeEnum.BUILD == mWorkflowType);
	}

	public boolean isBuildFailure()
	{
        // Combines the type check with the shared flag; a FAILED row while BUILDING_SYNC_PACKAGE
        // makes this true and isDeployFailure false.
        return (isBuild() && hasFailure());
	}

	public boolean isDeploy()
	{
        return (Project.ProjectWFTypeEnum.DEPLOY == mWorkflowType);
	}

	public boolean isDeployFailure()
	{
        return (isDeploy() && hasFailure());
	}

	public boolean isSyncState()
	{
		return (Project.ProjectWFTypeEnum.SYNCSTATE == mWorkflowType);
	}

	public boolean isSyncStateFailure()
	{
		return (isSyncState() && hasFailure());
	}

	private void deriveWorkflowType()
	{
		// Both building statuses map to BUILD, EXECUTING_SYNC_STATE to SYNCSTATE and SUBMITTED to
		// DEPLOY.
		if (PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE == mCurrentStatus)
		{
			mWorkflowType = Project.ProjectWFTypeEnum.BUILD;
		}
		else if (PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE == mCurrentStatus)
		{
			mWorkflowType = Project.ProjectWFTypeEnum.BUILD;
		}
		else if (PostRefreshStatusEnum.EXECUTING_SYNC_STATE == mCurrentStatus)
		{
			mWorkflowType = Project.ProjectWFTypeEnum.SYNCSTATE;
		}
		else if (PostRefreshStatusEnum.SUBMITTED == mCurrentStatus)
		{
			mWorkflowType = Project.ProjectWFTypeEnum.DEPLOY;
		}
	}

    public Project.ProjectWFTypeEnum getWorkflowType()
    {
        return mWorkflowType;
    }
}
