/*
 * Converts a plugin-log query row into a PluginLogPojo, and allows the conversion only for the row
 * whose SequenceNumber is 0.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

public class WorkflowExecutionPluginLogsQueryExtResultRow extends WorkflowExecutionPluginLogsQueryResultRow {
    public PluginLogPojo toPluginLogPojo() {
        // The literal 0 is boxed to Integer, so only a stored value of 0 passes; a row with
        // sequence 1, for instance, throws FlexRuntimeException. A null sequence number throws
        // NullPointerException before the comparison.
        if (!getSequenceNumber().equals(0)) {
            throw new FlexRuntimeException("Don't convert to pojo unless sequence number is 0. Otherwise you are missing some log info.");
        }
        PluginLogPojo pojo = new PluginLogPojo();
        pojo.setEndpointId(getEndpointId());
        pojo.setPluginExecutionId(getPluginExecutionId());
        pojo.setWorkflowExecutionId(getWorkflowExecutionId());
        pojo.setProjectId(getProjectId());
        pojo.setEnvironmentId(getEnvironmentId());
        pojo.setInstanceId(getInstanceId());
        pojo.setPluginExecutionStatus(getPluginExecutionStatus());
        pojo.setErrorData(getPluginExecutionErrorData());
        // Only this row's log text is appended to the pojo. WorkflowRequestId, WorkflowVersionId,
        // ExecutionStatus, PluginExecutionLogId and SequenceNumber are not copied into it.
        pojo.appendPluginExecutionLog(getPluginExecutionLog());

        return pojo;
    }
}
