/*
 * Pairs each test qualifier with a display name and with the text of a boolean expression. The
 * expression compares figures read from TestExecutionResults against QualifierValue. Nothing in
 * this enum evaluates the expression; it only stores the text.
 */
package jaltenix.fd.model.enums;

public enum TestQualifierEnum {
	/**
	 * The expression is the literal text true, so it has no dependence on results or on
	 * QualifierValue.
	 */
	NO_QUALIFIER("No Qualifier", "true"),
	PERCENTAGE_PASSED_GREATER_THAN("Percentage of Tests PASSED greater than", "TestExecutionResults.getPercentPassed()>QualifierValue"),
	PERCENTAGE_PASSED_GREATER_THAN_OR_EQUAL("Percentage of Tests PASSED greater than or equal to", "TestExecutionResults.getPercentPassed()>=QualifierValue"),
	/**
	 * The failed percentage is read from getPercentFailedOrError, so error results count toward it
	 * as well as failures.
	 */
	PERCENTAGE_FAILED_LESS_THAN("Percentage of Tests FAILED less than", "TestExecutionResults.getPercentFailedOrError()<QualifierValue"),
	PERCENTAGE_FAILED_LESS_THAN_OR_EQUAL("Percentage of Tests FAILED less than or equal to", "TestExecutionResults.getPercentFailedOrError()<=QualifierValue"),
	NUMBER_PASSED_GREATER_THAN("Number of Tests PASSED greater than", "TestExecutionResults.getPassedCount()>QualifierValue"),
	/**
	 * The count adds getFailedCount and getErrorCount before comparing. For example, 2 failed plus
	 * 1 error against a QualifierValue of 5 gives 3<5, which is true.
	 */
	NUMBER_FAILED_LESS_THAN("Number of Tests FAILED less than", "TestExecutionResults.getFailedCount()+TestExecutionResults.getErrorCount()<QualifierValue"),
	AVG_RESPONSE_TIME_LESS_THAN_OR_EQUAL("Average Response Time Less than or equal to", "TestExecutionResults.getMaxAvgResponseTime()<=QualifierValue"),
	;

	private final String mDisplayName;
	private final String mExpression;

	private TestQualifierEnum(String pDisplayName, String pExpression) {
		mDisplayName = pDisplayName;
		mExpression = pExpression;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public String getExpression() {
		return mExpression;
	}
}
