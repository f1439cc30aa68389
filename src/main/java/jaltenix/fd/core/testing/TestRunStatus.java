package jaltenix.fd.core.testing;

/**
 * Status of a test suite execution or of one test execution within it.
 */
public enum TestRunStatus
{
	RUNNING,
	PASSED,
	FAILED
}
