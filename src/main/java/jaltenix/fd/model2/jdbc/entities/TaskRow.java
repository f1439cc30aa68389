/*
 * Common view of a task row: flags that say which kind of task it is, plus the ids of the task and
 * its related workflow and pipeline records.
 */
package jaltenix.fd.model2.jdbc.entities;

public interface TaskRow
{
    public boolean isScheduledTask();

    public boolean isApprovalTask();
    
    public boolean isPipelineExecutionTask();
    
    public boolean isProjectExecutionTask();
    
    public boolean isManualStepTask();
    
    public boolean isPredeployReviewTask();
    
    Long getTaskId();

    Long getWorkflowRequestId();

    Long getWorkflowExecutionId();
    
    Long getPipelineStageGateExecId();
    
    Long getPipelineStageStepExecId();
}
