/*
 * Turns a committed task status change into outgoing notifications. Callers build it with a task
 * id, then set a status and whichever context ids apply. afterCommit publishes a TASK_CREATED
 * webhook for a PENDING status, then picks one notification branch by the first non-null id,
 * checked in this order: workflow execution, workflow request, pipeline gate execution, pipeline
 * step execution. Every event sent carries the task id, and all publishing goes through
 * AsyncAPICall.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;

public class TaskStatusTracker extends FlexDBRowCommitTracker {

    private Long mTaskId;
    private NotificationEvent mNotificationTaskEvent;

    public TaskStatusTracker(Long pTaskId) {
        mTaskId = pTaskId;
    }
    private Long mWorkflowRequestId;
    private Long mWorkflowExecutionId;
    private Long mFolderRequestId;
    private Long mPipelineStageGateExecId;
    private Long mPipelineStageStepExecId;
    private Long mGroupId;
    private String mStatus;

    /**
     * Precondition: setStatus must be called before commit. Every path starts by calling
     * getStatus().equals(...), so a null status throws NullPointerException before anything is
     * published.
     */
    public void afterCommit() {

        // Webhook
        if (getStatus().equals(TaskStatusEnum.PENDING.name())) {
            // This check is independent of the branches below. A PENDING task tied to a workflow
            // execution therefore gets this webhook plus two notifications.
            AsyncAPICall.singleton().publishOutgoingWebhook(getTaskId(), EventTypeEnum.TASK_CREATED);
        }
        
        // Only the first non-null context id counts. Example: status PENDING, execution id 7,
        // request id 9 gives the TASK_CREATED webhook, then WORKFLOW_PREDEPLOY_REVIEW_ASSIGNED and
        // WORKFLOW_PREDEPLOY_PENDING_REVIEW; the request id is ignored.
        if (this.getWorkflowExecutionId() != null) {
            // For an execution-linked task, PENDING sends the assignment and pending-review pair.
            // Any other status string takes the else branch and is reported as
            // WORKFLOW_PREDEPLOY_REVIEW_REJECTED.
            if (this.getStatus().equals(TaskStatusEnum.PENDING.name())) {
                NotificationEvent event = new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_REVIEW_ASSIGNED, this.getTaskId());
                publishNotificationEvent(event);
                
                event = new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_PENDING_REVIEW, this.getTaskId());
                publishNotificationEvent(event);
            }
            else {
                NotificationEvent event = new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_PREDEPLOY_REVIEW_REJECTED, this.getTaskId());
                publishNotificationEvent(event);
            }
        }
        else if (this.getWorkflowRequestId() != null) {
            // A workflow-request task sends the assignment and pending-approval pair whatever its
            // status. Both events are published in this order.
            NotificationEvent event = new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_APPROVAL_ASSIGNED, this.getTaskId());
            publishNotificationEvent(event);
            
            event = new NotificationEvent(NotificationEventTypeEnum.WORKFLOW_REQUEST_PENDING_APPROVAL, this.getTaskId());
            publishNotificationEvent(event);
        }
        else if (this.getPipelineStageGateExecId() != null) {
            NotificationEvent event = null;
            // A gate task reports REJECTED as a rejection and every other status as an assignment.
            // Both events carry the HUMAN_TASK argument.
            if (this.getStatus().equals(TaskStatusEnum.REJECTED.name()))
                event = new NotificationEvent(NotificationEventTypeEnum.PIPELINE_GATE_APPROVAL_REJECTED, this.getTaskId(), "HUMAN_TASK");
            else
                event = new NotificationEvent(NotificationEventTypeEnum.PIPELINE_GATE_APPROVAL_ASSIGNED, this.getTaskId(), "HUMAN_TASK");
            publishNotificationEvent(event);
        }
        else if (this.getPipelineStageStepExecId() != null) {
            NotificationEvent event = null;
            // A step task sends one assignment notification regardless of status. When none of the
            // four ids is set, no notification is sent at all.
            event = new NotificationEvent(NotificationEventTypeEnum.PIPELINE_MANUAL_STEP_ASSIGNED, this.getTaskId(), "HUMAN_TASK");
            publishNotificationEvent(event);
        }
    }
    
    public Long getTaskId() {
        return mTaskId;
    }
    
    public NotificationEvent getNotificationTaskEvent() {
        return this.mNotificationTaskEvent;
    }
    
    /**
     * @param pWorkflowRequestId the workflowRequestId to set
     */
    public void setWorkflowRequestId(Long pWorkflowRequestId) {
        this.mWorkflowRequestId = pWorkflowRequestId;
    }

    /**
     * @return the workflowRequestId
     */
    public Long getWorkflowRequestId() {
        return mWorkflowRequestId;
    }

    /**
     * @param pWorkflowExecutionId the workflowExecutionId to set
     */
    public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
        this.mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * @return the workflowExecutionId
     */
    public Long getWorkflowExecutionId() {
        return mWorkflowExecutionId;
    }

    /**
     * @param pFolderRequestId the folderRequestId to set
     */
    public void setFolderRequestId(Long pFolderRequestId) {
        this.mFolderRequestId = pFolderRequestId;
    }

    /**
     * @return the folderRequestId
     */
    public Long getFolderRequestId() {
        return mFolderRequestId;
    }

    /**
     * @param pPipelineStageGateExecId the pipelineStageGateExecId to set
     */
    public void setPipelineStageGateExecId(Long pPipelineStageGateExecId) {
        this.mPipelineStageGateExecId = pPipelineStageGateExecId;
    }

    /**
     * @return the pipelineStageGateExecId
     */
    public Long getPipelineStageGateExecId() {
        return mPipelineStageGateExecId;
    }

    /**
     * @param pPipelineStageStepExecId the pipelineStageStepExecId to set
     */
    public void setPipelineStageStepExecId(Long pPipelineStageStepExecId) {
        this.mPipelineStageStepExecId = pPipelineStageStepExecId;
    }

    /**
     * @return the pipelineStageStepExecId
     */
    public Long getPipelineStageStepExecId() {
        return mPipelineStageStepExecId;
    }

    /**
     * @param pGroupId the groupId to set
     */
    public void setGroupId(Long pGroupId) {
        this.mGroupId = pGroupId;
    }

    /**
     * @return the groupId
     */
    public Long getGroupId() {
        return mGroupId;
    }

    /**
     * @param pStatus the status to set
     */
    public void setStatus(String pStatus) {
        this.mStatus = pStatus;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return mStatus;
    }
    
    /**
     * Every notification from afterCommit goes through this protected hook. A subclass can
     * override it to capture or redirect events without touching the branch logic.
     */
    protected void publishNotificationEvent(NotificationEvent pEvent) {
        AsyncAPICall.singleton().publishNotificationEvent(pEvent);
    }
    
}
