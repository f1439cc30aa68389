/*
 * Lists the events that can trigger a notification: workflow requests, approval and review tasks,
 * pipeline steps and gates, token expiry and work item mentions. getInstance parses a constant
 * name case-sensitively and returns null on no match.
 */
package jaltenix.fd.model.enums;

public enum NotificationEventTypeEnum
{
    WORKFLOW_REQUEST_PENDING_APPROVAL,
    WORKFLOW_REQUEST_SCHEDULED,
    WORKFLOW_REQUEST_REJECTED,
    WORKFLOW_REQUEST_READY,
    WORKFLOW_REQUEST_COMPLETED,
    WORKFLOW_REQUEST_FAILED,
    WORKFLOW_APPROVAL_ASSIGNED,
    WORKFLOW_PREDEPLOY_REVIEW_ASSIGNED,
    WORKFLOW_PREDEPLOY_PENDING_REVIEW,
    WORKFLOW_PREDEPLOY_REVIEW_REJECTED,
    PIPELINE_STEP_EXEC_FAILED,
    PIPELINE_GATE_APPROVAL_ASSIGNED,
    PIPELINE_GATE_APPROVAL_REJECTED,
    PIPELINE_MANUAL_STEP_ASSIGNED,
    API_TOKEN_NEAR_EXPIRATION,
    WORK_ITEM_MENTION;

    public static NotificationEventTypeEnum getInstance(String pEventType) {
        for (NotificationEventTypeEnum t : NotificationEventTypeEnum.values()) {
            if (t.name().equals(pEventType)) {
                return t;
            }
        }
        return null;
    }
}
