/*
 * Builds payloads for workflow human tasks by loading the task named by the event id within the
 * given transaction. Tasks tied to a workflow request become approval payloads, and those tied to
 * a workflow execution become review payloads; both carry the medium's user attribute group and
 * the event type. Subclasses still supply the preview context and id lookup.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.ProjectApprovalTaskPayload;
import jaltenix.fd.model2.notification.payload.ProjectReviewTaskPayload;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * HumanTaskEventImpl
 */
public abstract class HumanTaskEventImpl
		extends
			DefaultNotificationEventImpl
{
	private final static String			CLZ_NAM	= HumanTaskEventImpl.class.getName();
	private final static FlexLogger		LOG		= FlexLogger.getLogger(CLZ_NAM);

	public HumanTaskEventImpl(NotificationMedium pMedium)
	{
		super(pMedium);
	}
	
	@Override
	public NotificationPayload getPayload(FlexDeployAPITransaction pTx, NotificationEvent pNotificationEvent) throws SQLException
	{
		final String methodName = "getPayload";
		LOG.logFinestEntering(methodName, new Object []  { pNotificationEvent });
		NotificationPayload task = null;
		HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(pTx);
		HumanTaskDataObject htDataObject = htDbAccess.getHumanTaskByTaskId(pNotificationEvent.getId());
		if (htDataObject != null)
		{
			// A workflow request id wins over an execution id when both are set. A task with
			// neither yields null, as does a task that is not found, which is logged at info
			// level.
			if (htDataObject.getWorkflowRequestId() != null)
			{
				task = new ProjectApprovalTaskPayload(htDataObject, mMedium.getUserAttributeGroup(), pNotificationEvent.getNotificationEventTypeEnum());
			}
			else if (htDataObject.getWorkflowExecutionId() != null)
			{
				task = new ProjectReviewTaskPayload(htDataObject, mMedium.getUserAttributeGroup(), pNotificationEvent.getNotificationEventTypeEnum());		
			}
		}
		else
		{
			LOG.logInfo(methodName, "Task not found for id {0}", new Object [] { pNotificationEvent.getId() });
		}
		LOG.logFinestExiting(methodName, task);		
		return task;
	}
}
