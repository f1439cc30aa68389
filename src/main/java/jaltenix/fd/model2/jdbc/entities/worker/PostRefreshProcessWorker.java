/*
 * Runs every five minutes as a background job that advances post-refresh requests through staged
 * statuses. The stages go PENDING, then BUILDING_SYNC_PACKAGE, BUILDING_REFRESH_PACKAGE,
 * EXECUTING_SYNC_STATE and SUBMITTED, which repeats while more priority projects remain, and end
 * in COMPLETED or FAILED. process handles the statuses in that order, and for each request in a
 * status executePostRefreshRequest decides the next step. Every step except the first waits until
 * PostRefreshWorkflowRequests reports that the workflow requests of the current stage have all
 * completed. A step submits new workflow requests through PostRefreshAPI and records them together
 * with the new status. Any error inside one request's step marks that request FAILED.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.PostRefreshAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class PostRefreshProcessWorker extends LongRunningAsyncAPICall
{
    //---------------------------------------------------------------------------------
    // Constants
    //---------------------------------------------------------------------------------
    private static final String CLZ_NAM = PostRefreshProcessWorker.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * 5 × 60 × 1000 = 300,000 ms, passed to the base class by the private constructor.
     */
    private static final long FIVE_MINUTES = 5L * 60L * 1000L;

    //---------------------------------------------------------------------------------
    // Singleton
    //---------------------------------------------------------------------------------
    private static PostRefreshProcessWorker sSingleton = new PostRefreshProcessWorker(FIVE_MINUTES);

    //---------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------
    private PostRefreshProcessWorker(long interval)
    {
        super(interval);
    }

    //---------------------------------------------------------------------------------
    // singleton()
    //---------------------------------------------------------------------------------
    public static PostRefreshProcessWorker singleton()
    {
        return(sSingleton);
    }

    //---------------------------------------------------------------------------------
    // invokeMethod0()
    //---------------------------------------------------------------------------------
    @Override
    protected void invokeMethod0()
    {
        process();
    }

    private void process()
    {
        final String methodName = "process";
        LOG.logInfoEntering(methodName);
        try
        {
            // Statuses are handled in pipeline order. An exception from one status's query skips
            // the remaining statuses for this pass.
            executePostRefreshRequestsByStatus(PostRefreshStatusEnum.PENDING);
            executePostRefreshRequestsByStatus(PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE);
            executePostRefreshRequestsByStatus(PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE);
            executePostRefreshRequestsByStatus(PostRefreshStatusEnum.EXECUTING_SYNC_STATE);
            executePostRefreshRequestsByStatus(PostRefreshStatusEnum.SUBMITTED);
        }
        catch (Throwable e)
        {
            // Failures inside a single request are caught in executePostRefreshRequest. Only
            // errors from fetching a status list, or from recording a failure, reach this catch.
            LOG.logWarning(methodName, "Ignoring exception in background thread", e);
        }
        LOG.logInfoExiting(methodName);
    }

    private void executePostRefreshRequestsByStatus(PostRefreshStatusEnum pCurrentStatus)
    {
        final String methodName = "executePostRefreshRequestsByStatus";
        LOG.logInfoEntering(methodName, pCurrentStatus);

        // The status is looked up by its enum name.
        List<PostRefreshRequestDataObject> postRefreshRequests = (new PostRefreshAPI()).getPostRefreshRequestsByStatus(pCurrentStatus.name());
        for (PostRefreshRequestDataObject postRefreshRequest : postRefreshRequests)
        {
            executePostRefreshRequest(postRefreshRequest, pCurrentStatus);
        }

        LOG.logInfoExiting(methodName);
    }

    private void executePostRefreshRequest(PostRefreshRequestDataObject pPostRefreshRequest, PostRefreshStatusEnum pCurrentStatus)
    {
        final String methodName = "executePostRefreshRequest";
        LOG.logInfoEntering(methodName, pPostRefreshRequest, pCurrentStatus);

        // If this is still null at the end, no status is written here: the request is either still
        // waiting or has already been marked FAILED.
        PostRefreshStatusEnum nextStatus = null;
        PostRefreshAPI postRefreshApi = new PostRefreshAPI();
        // Sets the user name on the context's user profile to "postrefresh" before any API call
        // for this request.
        FlexContext.singleton().getUserProfile().setUserName("postrefresh");
        // This flag affects only deploy failures. Build and sync-state failures always stop the
        // request.
        boolean stopOnFailure = pPostRefreshRequest.getStopOnError();

        try
        {
            List<WorkflowRequestDataObject> submittedWorkflowRequests = null;

            // PENDING needs no completion check, so the sync-package builds are submitted at once.
            if (PostRefreshStatusEnum.PENDING == pCurrentStatus)
            {
                LOG.logInfo(methodName, "Start Step {0} for {1}", PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE.stepIndex() + "-" + PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE, pPostRefreshRequest);
                submittedWorkflowRequests = postRefreshApi.submitBuildForSyncPackages(pPostRefreshRequest.getPostRefreshRequestId());
                nextStatus = PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE;
            }
            else
            {
                // Gathers the workflow requests that belong to the request's current stage, to
                // test whether they are done and whether any failed.
                PostRefreshWorkflowRequests tracker = new PostRefreshWorkflowRequests(pPostRefreshRequest, pCurrentStatus);
                if (tracker.areAllRequestsCompleted())
                {
                    // The request continues only with no build failure, no sync-state failure, and
                    // either no deploy failure or stopOnError false. For example, a deploy failure
                    // with stopOnError true goes to the else branch and FAILED.
                    if (!tracker.isBuildFailure()
                        && !tracker.isSyncStateFailure()
                        && (!tracker.isDeployFailure() || !stopOnFailure))
                    {
                        if (PostRefreshStatusEnum.BUILDING_SYNC_PACKAGE == pCurrentStatus)
                        {
                            LOG.logInfo(methodName, "Start Step {0} for {1}", PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE.stepIndex()
                                                                              + "-"
                                                                              + PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE, pPostRefreshRequest);
                            submittedWorkflowRequests = postRefreshApi.submitBuildForRefreshPackages(pPostRefreshRequest.getPostRefreshRequestId());
                            nextStatus = PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE;
                        }
                        else if (PostRefreshStatusEnum.BUILDING_REFRESH_PACKAGE == pCurrentStatus)
                        {
                            LOG.logInfo(methodName, "Start Step {0} for {1}", PostRefreshStatusEnum.EXECUTING_SYNC_STATE.stepIndex()
                                                                              + "-"
                                                                              + PostRefreshStatusEnum.EXECUTING_SYNC_STATE, pPostRefreshRequest);
                            submittedWorkflowRequests = postRefreshApi.submitSyncStateForRefreshToEnvironment(pPostRefreshRequest.getPostRefreshRequestId());
                            nextStatus = PostRefreshStatusEnum.EXECUTING_SYNC_STATE;
                        }
                        else if (PostRefreshStatusEnum.EXECUTING_SYNC_STATE == pCurrentStatus)
                        {
                            LOG.logInfo(methodName, "Start Step {0} for {1}", PostRefreshStatusEnum.SUBMITTED.stepIndex()
                                                                              + "-"
                                                                              + PostRefreshStatusEnum.SUBMITTED, pPostRefreshRequest);
                            submittedWorkflowRequests = postRefreshApi.submitDeployForRefreshToEnvironment(pPostRefreshRequest.getPostRefreshRequestId());
                            nextStatus = PostRefreshStatusEnum.SUBMITTED;
                        }
                        else if (PostRefreshStatusEnum.SUBMITTED == pCurrentStatus)
                        {
                            // Deployment goes in priority groups. While more groups remain, the
                            // next one is submitted and the status stays SUBMITTED, so the next
                            // pass waits for that batch.
                            boolean isMoreProjectsInPriorityForDeployment = postRefreshApi.isMoreProjectsInPriorityForDeployment(pPostRefreshRequest.getPostRefreshRequestId());
                            if (isMoreProjectsInPriorityForDeployment)
                            {
                                submittedWorkflowRequests = postRefreshApi.submitDeployForRefreshToEnvironment(pPostRefreshRequest.getPostRefreshRequestId());
                                nextStatus = PostRefreshStatusEnum.SUBMITTED;
                            }
                            else
                            {
                                // Once no groups remain, any failure still marks the request
                                // FAILED, including deploy failures that stopOnError false let
                                // through, and nextStatus stays null.
                                if (tracker.hasFailure())
                                {
                                    String errorMessage = String.format("One or more workflow requests failed for %s, post refresh request will not continue", tracker.getWorkflowType());
                                    postRefreshApi.updatePostRefreshStatus(pPostRefreshRequest.getPostRefreshRequestId(), PostRefreshStatusEnum.FAILED, errorMessage);
                                }
                                else
                                {
                                    nextStatus = PostRefreshStatusEnum.COMPLETED;
                                }
                            }
                        }
                    }
                    else
                    {
                        // Reached when the failure rule above rejects continuing, so the request
                        // is marked FAILED and no step is submitted.
                        String errorMessage = String.format("One or more workflow requests failed for %s, post refresh request will not continue", tracker.getWorkflowType());
                        postRefreshApi.updatePostRefreshStatus(pPostRefreshRequest.getPostRefreshRequestId(), PostRefreshStatusEnum.FAILED, errorMessage);
                    }
                }
                else
                {
                    // Nothing changes, and the request is checked again under the same status on a
                    // later pass.
                    LOG.logInfo(methodName, "Workflow requests are not yet complete for {0}", pPostRefreshRequest);
                }
            }

            if (nextStatus != null)
            {
                // COMPLETED is written directly with a null message, while every other next status
                // is recorded together with the requests that were just submitted.
                if (PostRefreshStatusEnum.COMPLETED == nextStatus)
                {
                    postRefreshApi.updatePostRefreshStatus(pPostRefreshRequest.getPostRefreshRequestId(), PostRefreshStatusEnum.COMPLETED, null);
                }
                else
                {
                    initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(submittedWorkflowRequests, pPostRefreshRequest.getPostRefreshRequestId(),
                                                                              nextStatus);
                }
            }
        }
        catch (Throwable ex)
        {
            // Any Throwable from a step is logged, and then the request is marked FAILED.
            LOG.logWarning(methodName, ex, "Failed while checking {0} request for post refrsh request {1}, ignoring.", pCurrentStatus,
                           pPostRefreshRequest.getPostRefreshRequestId());
            // extractErrorMessage is given a limit of 4000 for the message stored with the FAILED
            // status.
            String errorMessage = FlexDeployCommonUtils.extractErrorMessage(ex, 4000);
            postRefreshApi.updatePostRefreshStatus(pPostRefreshRequest.getPostRefreshRequestId(), PostRefreshStatusEnum.FAILED, errorMessage);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Passes the submitted workflow requests, the post-refresh request id and the new status to
     * PostRefreshAPI in one call. A SQLException thrown there ends in executePostRefreshRequest's
     * catch, which marks the request FAILED.
     */
    private void initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(List<WorkflowRequestDataObject> pWorkflowRequests, Long pPostRefreshRequestId, PostRefreshStatusEnum pStatus)
        throws SQLException
    {
        final String methodName = "initializeWorkflowRequestStatusAndUpdatePostRefreshStatus";
        LOG.logInfoEntering(methodName, pWorkflowRequests, pPostRefreshRequestId, pStatus);
        (new PostRefreshAPI()).initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(pWorkflowRequests, pPostRefreshRequestId, pStatus);
        LOG.logInfoExiting(methodName);
    }

}
