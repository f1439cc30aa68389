/*
 * Builds pipeline gate approval payloads from one of two sources chosen by the event's context: a
 * human task, or a pipeline stage gate execution. Previews always use the human task path, picking
 * the newest human task linked to a gate execution. Every branch passes the medium's user
 * attribute group and the event type into the payload.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.jdbc.PipelineStageGateExecDBAccess;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.PipelineGateApprovalAssignedForEmailPayload;
import jaltenix.fd.model2.notification.payload.PipelineGateApprovalAssignedForUserPayload;
import jaltenix.fd.model2.notification.payload.PipelineGateApprovalAssignedOrRejectedPayload;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * PipelineGateApprovalEventImpl
 */
public class PipelineGateApprovalEventImpl
		extends DefaultNotificationEventImpl
{
	private final static String	CLZ_NAM	= PipelineGateApprovalEventImpl.class.getName();
	private final static FlexLogger			LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineGateApprovalEventImpl(NotificationMedium pMedium)
	{
		super(pMedium);
	}

	/**
	 * Reads through the transaction from FlexDeployAPITransaction.getCurrent(), not a passed one.
	 * It keeps tasks whose gate execution id is not blank and orders them by task id descending,
	 * so the first row has the highest id; for example, tasks 12, 40 and 7 give 40. No match
	 * returns null.
	 */
	@Override
	protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException
	{
		Long id = null;
		HumanTaskDBAccess dbAccess = new HumanTaskDBAccess(FlexDeployAPITransaction.getCurrent());
		FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andIsNotBlank(HumanTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX);
		FlexDBOrderByCriteria orderByCriteria = HumanTaskDBRow.getTableDef().createOrderByCriteria();
		orderByCriteria.descending(HumanTaskDBRow.TASKID_INDEX);
		HumanTaskDataObject task = dbAccess.getFirstHumanTask(queryCriteria, orderByCriteria);
		if (task != null)
		{
			id = task.getTaskId();
		}
		return id;
	}

	/**
	 * This is fixed for every event type, so previews built by the base class always enter the
	 * human task branch of getPayload.
	 */
	@Override
	protected String getContext(NotificationEventTypeEnum pEventType)
	{
		return "HUMAN_TASK";
	}

	@Override
	public NotificationPayload getPayload(FlexDeployAPITransaction pTx, NotificationEvent pNotificationEvent) throws SQLException
	{
		final String methodName = "getPayload";
		LOG.logFinestEntering(methodName, new Object []  { pNotificationEvent });
		NotificationPayload gateObj = null;
		// Comparing from the constant side makes a null context fall through to the gate execution
		// branch instead of throwing.
		if ("HUMAN_TASK".equals(pNotificationEvent.getContext()))
		{
			HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(pTx);
			HumanTaskDataObject htDataObject = htDbAccess.getHumanTaskByTaskId(pNotificationEvent.getId());
			if (htDataObject != null)
			{
				// A task found without a pipeline stage gate id gives a null payload.
				if (htDataObject.getPipelineStageGateId() != null)
				{
					gateObj = new PipelineGateApprovalAssignedOrRejectedPayload(htDataObject, mMedium.getUserAttributeGroup(), pNotificationEvent.getNotificationEventTypeEnum());
				}
			}
		}
		else
		{
			PipelineStageGateExecDBAccess gateExecDbAccess = new PipelineStageGateExecDBAccess(pTx);
			PipelineStageGateExecDataObject gateExec = gateExecDbAccess.getPipelineStageGateExecById(pNotificationEvent.getId());
			if (gateExec != null)
			{
				// The PIPELINE_STAGE_GATE_EXEC context gets the for-user payload; any other
				// context, null included, gets the for-email payload.
				if ("PIPELINE_STAGE_GATE_EXEC".equals(pNotificationEvent.getContext()))
				{
					gateObj = new PipelineGateApprovalAssignedForUserPayload(gateExec, mMedium.getUserAttributeGroup(), pNotificationEvent.getNotificationEventTypeEnum());
				}
				else
				{
					gateObj = new PipelineGateApprovalAssignedForEmailPayload(gateExec, mMedium.getUserAttributeGroup(), pNotificationEvent.getNotificationEventTypeEnum());
				}
			}
		}
		LOG.logFinestExiting(methodName, gateObj);		
		return gateObj;
	}
}
