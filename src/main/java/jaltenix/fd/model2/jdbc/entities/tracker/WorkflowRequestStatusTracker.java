/*
 * Turns a workflow request's status into a notification event once the surrounding database commit
 * has finished. The request id and status are captured when the tracker is built. afterCommit
 * compares the status with five status constants and publishes at most one event, with failed and
 * aborted sharing one event type. Every event goes out through publishNotificationEvent, which
 * hands it to the AsyncAPICall singleton.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;

public class WorkflowRequestStatusTracker extends FlexDBRowCommitTracker
{
    private Long   mWorkflowRequestId;
    private String mWorkflowRequestStatus;

    /**
     * Stores the id and the status exactly as given, and both are read only later, in afterCommit.
     */
    public WorkflowRequestStatusTracker(Long pWorkflowRequestId, String pWorkflowRquestStatus)
    {
        mWorkflowRequestId = pWorkflowRequestId;
        mWorkflowRequestStatus = pWorkflowRquestStatus;
    }

    @Override
    public void afterCommit()
    {
        // The base tracker's after-commit handling runs before any event is published.
        super.afterCommit();
        // The constant is the receiver of equals, so a null status matches no branch and publishes
        // nothing instead of throwing. The same holds for a status outside these five constants.
        if (FlexDeployModelConstants.REQUEST_STATUS_READY.equals(mWorkflowRequestStatus))
        {
            NotificationEvent event =
                new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_READY,
                                      mWorkflowRequestId);
            publishNotificationEvent(event);
        }
        else if (FlexDeployModelConstants.REQUEST_STATUS_COMPLETED.equals(mWorkflowRequestStatus))
        {
            NotificationEvent event =
                new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_COMPLETED,
                                      mWorkflowRequestId);
            publishNotificationEvent(event);
        }
        else if (FlexDeployModelConstants.REQUEST_STATUS_FAILED.equals(mWorkflowRequestStatus) ||
                 FlexDeployModelConstants.REQUEST_STATUS_ABORTED.equals(mWorkflowRequestStatus))
        {
            NotificationEvent event =
                new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_FAILED,
                                      mWorkflowRequestId);
            publishNotificationEvent(event);
        }
        else if (FlexDeployModelConstants.REQUEST_STATUS_REJECTED.equals(mWorkflowRequestStatus))
        {
            NotificationEvent event =
                new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_REJECTED,
                                      mWorkflowRequestId);
            publishNotificationEvent(event);
        }
        else if (FlexDeployModelConstants.REQUEST_STATUS_SCHEDULED.equals(mWorkflowRequestStatus))
        {
            NotificationEvent event =
                new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_SCHEDULED,
                                      mWorkflowRequestId);
            publishNotificationEvent(event);
        }
    }

    /**
     * This protected hook is the single point where events leave the tracker, so a subclass can
     * redirect publishing by overriding it.
     */
    protected void publishNotificationEvent(NotificationEvent pEvent)
    {
        AsyncAPICall.singleton().publishNotificationEvent(pEvent);
    }
}
