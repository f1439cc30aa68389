package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.PipelineStageStepExecDBAccess;
import jaltenix.fd.model2.jdbc.entities.PipelineStageStepExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.PipelineStepExecFailedPayload;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;

import java.sql.SQLException;

/**
 * If an actual notification is being sent, retrieves the payload for a failed pipeline step execution.
 * If a preview notification is being sent, an arbitrary PipelineStageStepExec is returned.
 */
public class PipelineStepExecFailedEventImpl extends DefaultNotificationEventImpl
{

    public PipelineStepExecFailedEventImpl(final NotificationMedium pMedium)
    {
        super(pMedium);
    }

    /**
     * For use if a notification preview is requested. Looks for a {@link PipelineStageStepExecDataObject}.
     * @param pEventType
     * @return id of a arbitrary pipeline stage step exec, null if no rows in DB meet criteria
     * @throws SQLException
     */
    @Override
    protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException {
        Long id = null;

        PipelineStageStepExecDBAccess dbAccess = new PipelineStageStepExecDBAccess(FlexDeployAPITransaction.getCurrent());
        // No filter is applied, so any step execution qualifies for a preview, failed or not.
        FlexDBQueryCriteria queryCriteria = PipelineStageStepExecDBRow.getTableDef().createQueryCriteria();

        FlexDBOrderByCriteria orderByCriteria = PipelineStageStepExecDBRow.getTableDef().createOrderByCriteria();
        // Descending id order makes the newest step execution the preview subject.
        orderByCriteria.descending(PipelineStageStepExecDBRow.PIPELINESTAGESTEPEXECID_INDEX);

        PipelineStageStepExecDataObject stepExec = dbAccess.getFirstPipelineStageStepExec(queryCriteria, orderByCriteria);
        if (stepExec != null) {
            id = stepExec.getPipelineStageStepExecId();
        }

        return id;
    }

    @Override
    protected String getContext(NotificationEventTypeEnum pEventType) {
        // A null context sends the id straight to the step exec lookup in getPayload with no
        // context check.
        return null;
    }

    @Override
    public NotificationPayload getPayload(final FlexDeployAPITransaction pTransaction,
                                          final NotificationEvent pNotificationEvent) throws SQLException
    {
        NotificationPayload stepObj = null;
        PipelineStageStepExecDBAccess stepExecDbAccess = new PipelineStageStepExecDBAccess(pTransaction);
        // The event id is always read as a pipeline stage step exec id here, whatever the context.
        PipelineStageStepExecDataObject stepExec =  stepExecDbAccess.getPipelineStageStepExecById(pNotificationEvent.getId());
        if(stepExec != null) {
            stepObj = new PipelineStepExecFailedPayload(stepExec,mMedium.getUserAttributeGroup(),pNotificationEvent.getNotificationEventTypeEnum());
        }
        // Null when no step execution exists for the id.
        return stepObj;
    }
}
