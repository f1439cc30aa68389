/*
 * Names the five execution statuses that a WorkflowExecution stores in its status field.
 */
package jaltenix.fd.model.pojos.workflowexecution;

public enum WorkflowExecutionStatusEnum
{
    Queued,
    Running,
    Success,
    Aborted,
    Failure
}
