/*
 * Turns the counts in a summary row into one status string.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

public class WorkflowExecutionScanResultSummaryQueryExtResultRow extends WorkflowExecutionScanResultSummaryQueryResultRow {

	/**
	 * The checks run in order: running, then failed, then success. For example, running 2 and
	 * failed 1 gives RUNNING, and all null or zero gives null.
	 */
	public String getScanStatus() {
		if (getRunningCount() != null && getRunningCount() > 0) {
			return "RUNNING";
		}
		if (getFailedCount() != null && getFailedCount() > 0) {
			return "FAILED";
		}
		if (getSuccessCount() != null && getSuccessCount() > 0) {
			return "SUCCESS";
		}
		return null;
	}
}
