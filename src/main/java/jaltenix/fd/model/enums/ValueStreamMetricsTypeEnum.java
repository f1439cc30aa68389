/*
 * Names eight value stream metric kinds, covering deployments, lead times, execution counts, and
 * test and scan results.
 */
package jaltenix.fd.model.enums;

public enum ValueStreamMetricsTypeEnum {
	DEPLOYMENT_FREQUENCY,
	DEPLOYMENT_DURATION,
	LEAD_TIME_FOR_WORK_ITEMS,
	LEAD_TIME_FOR_CHANGES,
	DEPLOYMENT_SUCCESS_RATE,
	EXECUTION_TOTAL_COUNT,
	TEST_RESULTS,
	SCAN_RESULTS,
	;
}
