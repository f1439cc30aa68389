/*
 * Adds a readable toString to the scan result row, printing selected attributes as name=value
 * pairs between the simple class name and brackets.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

public class VSMScanResultsQueryExtResultRow
extends VSMScanResultsQueryResultRow
{
	private static final String	SIMPLE_NAME
		= VSMScanResultsQueryExtResultRow
			.class
			.getSimpleName();
	/**
	 * Prints the ids other than workflowRequestId, the status, type and sub type, the four counts,
	 * workflowExecutionId and scanResultId. The four times are not printed, and a null getter
	 * result appears as null through StringBuilder.append.
	 */
	@Override
	public String
	toString()
	{
		final StringBuilder b = new StringBuilder();
		b
		.append(SIMPLE_NAME)
		.append("[")
		.append("environmentId=")
		.append(this.getEnvironmentId())
		.append(",")
		.append("instanceId=")
		.append("=")
		.append(this.getInstanceId())
		.append(",")
		.append("projectId=")
		.append("=")
		.append(this.getProjectId())
		.append(",")
		.append("releaseDefinitionId=")
		.append(this.getRelDefinitionId())
		.append(",")
		.append("scanStatus=")
		.append(this.getScanStatus())
		.append(",")
		.append("subType=")
		.append(this.getSubType())
		.append(",")
		.append("type=")
		.append(this.getType())
		.append(",")
		.append("criticalCount=")
		.append(this.getCriticalCount())
		.append(",")
		.append("highCount=")
		.append(this.getHighCount())
		.append(",")
		.append("mediumCount=")
		.append(this.getMediumCount())
		.append(",")
		.append("lowCount=")
		.append(this.getLowCount())
		.append(",")
		.append("workflowExecutionId=")
		.append(this.getWorkflowExecutionId())
		.append(",")
		.append("scanResultId=")
		.append(this.getScanResultId())
		.append("]");

		return b.toString();
	}
}
