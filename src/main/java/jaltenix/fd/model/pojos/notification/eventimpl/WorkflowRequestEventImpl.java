package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.ProjectWorkflowRequestPayload;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * If an actual notification is being sent, retrieves the payload for
 * {@link NotificationEventTypeEnum#WORKFLOW_REQUEST_COMPLETED} or
 * {@link NotificationEventTypeEnum#WORKFLOW_REQUEST_FAILED}
 * <p>If a preview notification is being sent, an arbitrary WorkflowRequest with a status of COMPLETED or FAILED will be
 * returned if appropriate.</p>
 */
public class WorkflowRequestEventImpl extends DefaultNotificationEventImpl
{
    private final static String CLZ_NAM = WorkflowRequestEventImpl.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkflowRequestEventImpl(final NotificationMedium pMedium)
    {
        super(pMedium);
    }

    /**
     * For use if a notification preview is requested. Depending on the event type, looks for a workflow request with
     * a status of COMPLETED or FAILED
     *
     * @return id of workflow request that corresponds to pEventType, null if no rows in DB meet criteria
     * @throws SQLException
     */
    @Override
    protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException
    {
        Long id = null;

        WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(FlexDeployAPITransaction.getCurrent());
        FlexDBQueryCriteria queryCriteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();
        // Descending request id puts the newest matching request first.
        FlexDBOrderByCriteria orderByCriteria = WorkflowRequestDBRow.getTableDef().createOrderByCriteria();
        orderByCriteria.descending(WorkflowRequestDBRow.WORKFLOWREQUESTID_INDEX);

        // Only the failed and completed event types add a status filter; any other type matches a
        // request in any status.
        if (NotificationEventTypeEnum.WORKFLOW_REQUEST_FAILED.equals(pEventType)) {
            // The status column is compared with the enum name, so the stored value must equal the
            // constant name exactly.
            queryCriteria.andEqual(WorkflowRequestDBRow.REQUESTSTATUS_INDEX, RequestStatusEnum.FAILED.name());
        } else if (NotificationEventTypeEnum.WORKFLOW_REQUEST_COMPLETED.equals(pEventType)) {
            queryCriteria.andEqual(WorkflowRequestDBRow.REQUESTSTATUS_INDEX, RequestStatusEnum.COMPLETED.name());
        }

        WorkflowRequestDataObject request = dbAccess.getFirstWorkflowRequest(queryCriteria, orderByCriteria);
        if (request != null) {
            id = request.getWorkflowRequestId();
        }
        return id;
    }

    @Override
    protected String getContext(NotificationEventTypeEnum pEventType)
    {
        // A null context means the event id is always read as a workflow request id.
        return null;
    }

    @Override
    public NotificationPayload getPayload(final FlexDeployAPITransaction pTransaction, final NotificationEvent pNotificationEvent)
            throws SQLException
    {
        final String methodName = "getPayload";
        LOG.logFinestEntering(methodName, pNotificationEvent.getId());

        NotificationPayload wfRequest = null;
        WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(pTransaction);
        // The event id is read as a workflow request id in every case.
        WorkflowRequestDataObject wfDataObject = wfDbAccess.getWorkflowRequestById(pNotificationEvent.getId());

        if (wfDataObject != null) {
            wfRequest = new ProjectWorkflowRequestPayload(wfDataObject, mMedium.getUserAttributeGroup(),
                    pNotificationEvent.getNotificationEventTypeEnum());
        } else {
            // A missing request is logged and null returned, so the event sends no notification
            // instead of failing.
            LOG.logInfo(methodName, "Workflow request not found for id {0}", pNotificationEvent.getId());
        }
        LOG.logFinestExiting(methodName, wfRequest);
        // Null when no workflow request exists for the id.
        return wfRequest;
    }
}
