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
 * Previews and group checks apply to tasks raised by a workflow execution; payload building is
 * inherited.
 */
public class PredeployEventImpl extends HumanTaskEventImpl
{
    private final static String CLZ_NAM = PredeployEventImpl.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public PredeployEventImpl(final NotificationMedium pMedium) {
        super(pMedium);
    }

    /**
     * For use if a notification preview is requested. Looks for a {@link HumanTaskDataObject} with a WorkflowExecutionId.
     * @param pEventType
     * @return id of task with a workflow execution id filled, null if no rows in DB meet criteria
     * @throws SQLException
     */
    @Override
    protected Long findIdForPreview(NotificationEventTypeEnum pEventType) throws SQLException {
        Long id = null;

        HumanTaskDBAccess dbAccess = new HumanTaskDBAccess(FlexDeployAPITransaction.getCurrent());
        FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
        // Only tasks with a workflow execution id qualify, so the preview shows a task from a
        // workflow run.
        queryCriteria.andIsNotBlank(HumanTaskDBRow.WORKFLOWEXECUTIONID_INDEX);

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
        return null;
    }

    /**
     * Overrides isValid due to the behaviors below.
     * <p>If task is of type <b>NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_PENDING_REVIEW</b> and group of payload is inactive,
     * notification will not be published</p>
     */
    @Override
    public Boolean isValid(NotificationPayload pPayload, NotificationEvent pNotificationEvent) throws SQLException {
        final String methodName = "isValid";
        LOG.logFinestEntering(methodName, pPayload);
        // Defaults to valid, so payloads that are not human task payloads, and all other event
        // types, are always sent.
        boolean isValid = true;

        if(pPayload instanceof BaseHumanTaskPayload){
            BaseHumanTaskPayload task = (BaseHumanTaskPayload) pPayload;
            //Don't notify if task is pending review and associated group is inactive
            if(pNotificationEvent.getNotificationEventTypeEnum() == NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_PENDING_REVIEW ){
                GroupDBAccess groupDb = new GroupDBAccess(FlexDeployAPITransaction.getCurrent());
                // The group lookup uses the current thread's transaction, not one passed in, so it
                // needs an active current transaction.
                isValid = groupDb.isGroupActive(task.getGroupId());

                if(!isValid){
                    LOG.logInfo(methodName, "Group {0} is inactive, no notifications will be sent for request "
                                    + "{1}", task.getGroupId(), pPayload);
                }
            }
        }
        LOG.logFinestExiting(methodName, isValid);
        return isValid;
    }


}
