/*
 * Names two aggregation functions; the constant names are lowercase, so name() yields "mean" and
 * "sum".
 */
package jaltenix.fd.model.enums;

public enum ValueStreamMetricsAggregatorFunctionEnum {
	mean,
	sum,
}
