/*
 * Maps a notification event's type to a fresh handler that builds its payloads. Callers reach the
 * one shared instance through singleton() and call getNotificationEventImpl for each event. Most
 * handlers receive the delivery medium, while the token-expiry and work-item-mention handlers are
 * built without it.
 */
package jaltenix.fd.model.pojos.notification;

import jaltenix.fd.model.pojos.notification.eventimpl.APITokenExpirationEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.PipelineGateApprovalEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.PipelineManualStepAssignedEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.PipelineStepExecFailedEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.PredeployEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.WorkItemMentionEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.WorkflowApprovalEventImpl;
import jaltenix.fd.model.pojos.notification.eventimpl.WorkflowRequestEventImpl;
import jaltenix.fd.model2.notification.medium.NotificationMedium;

/**
 * NotificationEventImplFactory
 */
public class NotificationEventImplFactory
{
	public static NotificationEventImplFactory singleton()
	{
		return sSingleton;
	}
	
	private NotificationEventImplFactory()
	{
		
	}
	
	/**
	 * Returns a new handler on every call, and nothing is cached. Several types share one handler
	 * class; for example, all five WORKFLOW_REQUEST_* types go to WorkflowRequestEventImpl. Any
	 * type not listed here leaves the result null, and a null type makes the switch throw
	 * NullPointerException.
	 */
	public INotificationEventType getNotificationEventImpl(NotificationEvent pEvent, NotificationMedium pMedium)
	{
		INotificationEventType retVal = null;
		switch(pEvent.getNotificationEventTypeEnum())
		{
			case API_TOKEN_NEAR_EXPIRATION:
				retVal = new APITokenExpirationEventImpl();
				break;
			case WORK_ITEM_MENTION:
				retVal = new WorkItemMentionEventImpl();
				break;
			case WORKFLOW_REQUEST_SCHEDULED:
			case WORKFLOW_REQUEST_REJECTED:
			case WORKFLOW_REQUEST_READY:
			case WORKFLOW_REQUEST_COMPLETED:
			case WORKFLOW_REQUEST_FAILED:
				retVal = new WorkflowRequestEventImpl(pMedium);
				break;
			case PIPELINE_STEP_EXEC_FAILED:
				retVal = new PipelineStepExecFailedEventImpl(pMedium);
				break;
			case PIPELINE_MANUAL_STEP_ASSIGNED:
				retVal = new PipelineManualStepAssignedEventImpl(pMedium);
				break;
			case PIPELINE_GATE_APPROVAL_ASSIGNED: 
			case PIPELINE_GATE_APPROVAL_REJECTED: 
				retVal = new PipelineGateApprovalEventImpl(pMedium);
				break;
			case WORKFLOW_APPROVAL_ASSIGNED: 
			case WORKFLOW_REQUEST_PENDING_APPROVAL: 
				retVal = new WorkflowApprovalEventImpl(pMedium);
				break;
			case WORKFLOW_PREDEPLOY_REVIEW_ASSIGNED: 
			case WORKFLOW_PREDEPLOY_PENDING_REVIEW: 
			case WORKFLOW_PREDEPLOY_REVIEW_REJECTED: 
				retVal = new PredeployEventImpl(pMedium);
				break;
		}
		return retVal;
	}
	/**
	 * Created once when the class loads; the private constructor keeps it the only instance.
	 */
	private static final NotificationEventImplFactory sSingleton = new NotificationEventImplFactory();

}
