/*
 * Adds a readable toString to the test result row, printing selected attributes as name=value
 * pairs between the simple class name and brackets.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

public class VSMTestResultsQueryExtResultRow
extends VSMTestResultsQueryResultRow
{
	private static final String	SIMPLE_NAME
		= VSMTestResultsQueryExtResultRow
			.class
			.getSimpleName();
	/**
	 * The test and suite execution ids and the end and update times are not printed; null
	 * attributes appear as null through StringBuilder.append.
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
		.append("status=")
		.append(this.getStatus())
		.append(",")
		.append("testCaseName=")
		.append(this.getTestCaseName())
		.append(",")
		.append("testingToolName=")
		.append(this.getToolName())
		.append(",")
		.append("testSuiteName=")
		.append(this.getTestSuiteName())
		.append(",")
		.append("duration=")
		.append(this.getDuration())
		.append(",")
		.append("workflowExecutionId=")
		.append(this.getWorkflowExecutionId())
		.append("]");

		return b.toString();
	}
}
