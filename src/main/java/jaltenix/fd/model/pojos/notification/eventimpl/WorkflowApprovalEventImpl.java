package jaltenix.fd.model.pojos.notification.eventimpl;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.payload.BaseHumanTaskPayload;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * If an actual notification is being sent, retrieves the payload for {@link NotificationEventTypeEnum#WORKFLOW_REQUEST_PENDING_APPROVAL}
 * If a preview notification is being sent, an arbitrary HumanTask with a workflow request id filled is returned.
 */
public class WorkflowApprovalEventImpl extends HumanTaskEventImpl
{
    private final static String CLZ_NAM = WorkflowApprovalEventImpl.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkflowApprovalEventImpl(final NotificationMedium pMedium) {
        super(pMedium);
    }

    /**
     * For use if a notification preview is requested. Looks for a {@link HumanTaskDataObject} with a WorkflowRequestId.
     * @param pEventType
     * @return id of task with a workflow request id filled, null if no rows in DB meet criteria
     * @throws SQLException
     */
    @Override
    protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException {
        Long id = null;

        HumanTaskDBAccess dbAccess = new HumanTaskDBAccess(FlexDeployAPITransaction.getCurrent());
        FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
        // Only tasks tied to a workflow request qualify, so a preview shows an approval-style
        // task.
        queryCriteria.andIsNotBlank(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX);

        FlexDBOrderByCriteria orderByCriteria = HumanTaskDBRow.getTableDef().createOrderByCriteria();
        // Descending task id returns the newest qualifying task.
        orderByCriteria.descending(HumanTaskDBRow.TASKID_INDEX);

        HumanTaskDataObject task = dbAccess.getFirstHumanTask(queryCriteria, orderByCriteria);
        if (task != null) {
            id = task.getTaskId();
        }

        return id;
    }

    @Override
    protected String getContext(NotificationEventTypeEnum pEventType) {
        // A null context means the event id is read as a human task id by the inherited payload
        // lookup.
        return null;
    }

    /**
     * Overrides isValid due to the behaviors below.
     * <p>If task is of type <b>NotificationEventTypeEnum.WORKFLOW_REQUEST_PENDING_APPROVAL</b> and group of payload is inactive,
     * notification will not be published</p>
     */
    @Override
    public Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException {
        final String methodName = "isValid";
        LOG.logFinestEntering(methodName, pPayload);
        // Defaults to valid, so non human task payloads and other event types are never blocked
        // here.
        boolean isValid = true;

        if(pPayload instanceof BaseHumanTaskPayload){
            BaseHumanTaskPayload task = (BaseHumanTaskPayload) pPayload;
            //Don't notify if task is pending approval and associated group is inactive
            if(pNotificationEvent.getNotificationEventTypeEnum() == NotificationEventTypeEnum.WORKFLOW_REQUEST_PENDING_APPROVAL){
                GroupDBAccess groupDb = new GroupDBAccess(FlexDeployAPITransaction.getCurrent());
                // The check uses the current thread's transaction, not the one used to build the
                // payload.
                isValid = groupDb.isGroupActive(task.getGroupId());

                if(!isValid){
                    // The skipped notification is logged at info level so it can be traced without
                    // finest logging.
                    LOG.logInfo(methodName, "Group {0} is inactive, no notifications will be sent for request "
                                    + "{1}", task.getGroupId(), pPayload);
                }
            }
        }
        LOG.logFinestExiting(methodName, isValid);
        return isValid;
    }


}
