package jaltenix.fd.core.testing;

/**
 * Outcome of one test case as reported in a test results file.
 */
public enum TestResultStatus
{
	PASSED,
	FAILED,
	SKIPPED,
	ERROR
}
