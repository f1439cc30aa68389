/*
 * Builds the notification payload for a pipeline manual-step assignment and, for previews, picks a
 * sample human task id. The event's context string chooses the lookup. "HUMAN_TASK" loads a human
 * task by the event id. Any other context loads a pipeline stage step exec by that id and picks a
 * per-user or an email payload. Every payload also gets the user attribute group of the medium
 * given to the constructor.
 */
package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.jdbc.PipelineStageStepExecDBAccess;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.PipelineManualStepAssignedForEmailPayload;
import jaltenix.fd.model2.notification.payload.PipelineManualStepAssignedForUserPayload;
import jaltenix.fd.model2.notification.payload.PipelineManualStepAssignedPayload;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;

import java.sql.SQLException;

/**
 * If an actual notification is being sent, retrieves the payload for a pipeline manual step assignment.
 * If a preview notification is being sent, an arbitrary HumanTask with a pipeline stage step exec id filled is returned.
 */
public class PipelineManualStepAssignedEventImpl extends DefaultNotificationEventImpl
{

    public PipelineManualStepAssignedEventImpl(final NotificationMedium pMedium)
    {
        super(pMedium);
    }

    /**
     * For use if a notification preview is requested. Looks for a {@link HumanTaskDataObject} with a PipelineStageStepExecId.
     * @param pEventType
     * @return id of task with a pipeline stage step exec id filled, null if no rows in DB meet criteria
     * @throws SQLException
     */
    @Override
    protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException {
        Long id = null;

        HumanTaskDBAccess dbAccess = new HumanTaskDBAccess(FlexDeployAPITransaction.getCurrent());
        FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
        // Only tasks with a non-blank pipeline stage step exec id qualify, so the preview always
        // shows a task tied to a pipeline step.
        queryCriteria.andIsNotBlank(HumanTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX);

        FlexDBOrderByCriteria orderByCriteria = HumanTaskDBRow.getTableDef().createOrderByCriteria();
        // Descending task id makes getFirstHumanTask return the newest matching task; of tasks 7
        // and 12, it picks 12.
        orderByCriteria.descending(HumanTaskDBRow.TASKID_INDEX);

        HumanTaskDataObject task = dbAccess.getFirstHumanTask(queryCriteria, orderByCriteria);
        if (task != null) {
            id = task.getTaskId();
        }

        return id;
    }

    @Override
    protected String getContext(NotificationEventTypeEnum pEventType) {
        // This is the same literal that getPayload tests for to take the human task branch.
        return "HUMAN_TASK";
    }

    @Override
    public NotificationPayload getPayload(final FlexDeployAPITransaction pTransaction,
                                          final NotificationEvent pNotificationEvent) throws SQLException
    {
        NotificationPayload stepObj = null;
        if("HUMAN_TASK".equals(pNotificationEvent.getContext())){
            HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(pTransaction);
            HumanTaskDataObject htDataObject =  htDbAccess.getHumanTaskByTaskId(pNotificationEvent.getId());
            // A task that is found but has no pipeline stage step id gives a null payload, the
            // same as a task that is not found.
            if(htDataObject != null && htDataObject.getPipelineStageStepId() != null) {
                stepObj = new PipelineManualStepAssignedPayload(htDataObject,mMedium.getUserAttributeGroup(),pNotificationEvent.getNotificationEventTypeEnum());
            }
        }else {
            // For any context other than "HUMAN_TASK", including null, the event id is read as a
            // pipeline stage step exec id.
            PipelineStageStepExecDBAccess stepExecDbAccess = new PipelineStageStepExecDBAccess(pTransaction);
            PipelineStageStepExecDataObject stepExec = stepExecDbAccess.getPipelineStageStepExecById(pNotificationEvent.getId());
            if (stepExec != null) {
                // A "PIPELINE_STAGE_STEP_EXEC" context gets the per-user payload; every other
                // context reaching this branch, null included, gets the email payload.
                if ("PIPELINE_STAGE_STEP_EXEC".equals(pNotificationEvent.getContext())) {
                    stepObj = new PipelineManualStepAssignedForUserPayload(stepExec,mMedium.getUserAttributeGroup(),pNotificationEvent.getNotificationEventTypeEnum());
                } else {
                    stepObj = new PipelineManualStepAssignedForEmailPayload(stepExec,mMedium.getUserAttributeGroup(),pNotificationEvent.getNotificationEventTypeEnum());
                }
            }
        }
        // Null when the record is missing or, in the human task branch, has no step id.
        return stepObj;
    }


}
