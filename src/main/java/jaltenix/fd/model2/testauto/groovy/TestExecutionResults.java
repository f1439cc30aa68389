package jaltenix.fd.model2.testauto.groovy;

import jaltenix.fd.core.testing.TestResultStatus;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * POJO containing various helper methods for evaluating pipeline test gates groovy expressions
 */
public class TestExecutionResults extends BasePOJO {
    private static final long serialVersionUID = 4132455451504596415L;
    private List<TestExecutionDataObject> mTestExecutions;

    /**
     * Constructor
     * @param pTestExecutions a list of test execution results
     */
    public TestExecutionResults(List<TestExecutionDataObject> pTestExecutions) {
        // The list is stored without copying. Every count below reads it live and throws if it is
        // null.
        this.mTestExecutions = pTestExecutions;
    }

    /**
     * Gets the highest average response time across all test execution results
     * @return the maximum average response time, 0 if none is set
     */
    public long getMaxAvgResponseTime() {
        long max = 0;
        // Null or non-positive average times are ignored, so the result is never below 0. Example:
        // times 120, null and 80 give 120.
        for (TestExecutionDataObject te : mTestExecutions) {
            for (TestExecutionResultDataObject testResult : te.getTestExecutionResults()) {
                if (testResult.getAvgResponseTime() != null && testResult.getAvgResponseTime() > max) {
                    max = testResult.getAvgResponseTime();
                }
            }
        }
        return max;
    }

    /**
     * Gets the total number of test cases in the module automated test execution
     * @return the test case count
     */
    public int getTestCaseCount() {
        // Counts execution records, not the individual results nested under each record.
        return mTestExecutions.size();
    }

    /**
     * Gets the number of passing test cases in the module automated test execution
     * @return the passed count
     */
    public int getPassedCount() {
        return getCountByStatus(TestResultStatus.PASSED);
    }

    /**
     * Gets the number of failed test cases in the module automated test execution
     * @return the failed count
     */
    public int getFailedCount() {
        return getCountByStatus(TestResultStatus.FAILED);
    }

    /**
     * Gets the number of skipped test cases in the module automated test execution
     * @return the skipped count
     */
    public int getSkippedCount() {
        return getCountByStatus(TestResultStatus.SKIPPED);
    }

    /**
     * Gets the number of errored test cases in the module automated test execution
     * @return the error count
     */
    public int getErrorCount() {
        return getCountByStatus(TestResultStatus.ERROR);
    }

    /**
     * Gets the percentage of passed test cases, rounded to the nearest integer.
     * @return the percent passed
     */
    public int getPercentPassed() {
        // Zero test cases give 100, while the other percentages give 0 for the same input, so a
        // pass gate is met when nothing ran.
        int percent = 0;
        
        if (getTestCaseCount() > 0) { //No divide by zero please
            // Multiplying by 100.0 forces floating-point division, so integer division cannot
            // truncate early. Example: 2 of 3 passed gives 66.67, which rounds to 67.
            percent = Math.round((float)((getPassedCount() * 100.0)/getTestCaseCount())); 
        } else {
            percent = 100; //No test cases counts as 100% success
        }
        return percent;
    }

    /**
     * Gets the percentage of failed test cases, rounded to the nearest integer.
     * @return the percent failed
     */
    public int getPercentFailed() {
        int percent = 0;
        
        if (getTestCaseCount() > 0) { //No divide by zero please
            percent = Math.round((float)((getFailedCount() * 100.0)/getTestCaseCount()));
        }
        return percent;
    }

    /**
     * Gets the percentage of skipped test cases, rounded to the nearest integer.
     * @return the percent skipped
     */
    public int getPercentSkipped() {
        int percent = 0;

        if (getTestCaseCount() > 0) { // No divide by zero please
            percent = Math.round((float) ((getSkippedCount() * 100.0) / getTestCaseCount()));
        }
        return percent;
    }

    /**
     * Gets the percentage of errored test cases, rounded to the nearest integer.
     * @return the percent errored
     */
    public int getPercentError() {
        int percent = 0;

        if (getTestCaseCount() > 0) { // No divide by zero please
            percent = Math.round((float) ((getErrorCount() * 100.0) / getTestCaseCount()));
        }
        return percent;
    }

    /**
     * Gets the percentage of failed + errored test cases, rounded to the nearest integer.
     * @return the percent failed + errored
     */
    public int getPercentFailedOrError() {
        int percent = 0;

        if (getTestCaseCount() > 0) { // No divide by zero please
            // The two counts are added before rounding, so the result can differ by one from
            // getPercentFailed() + getPercentError(). Example: 1 failed and 1 error out of 3 gives
            // 67, not 33 + 33 = 66.
            int count = getFailedCount() + getErrorCount();
            percent = Math.round((float) ((count * 100.0) / getTestCaseCount()));
        }
        return percent;
    }

    /**
     * Helper for searching the test execution result collection by status
     * @param pTestStatus the test execution result status
     * @return the number of occurrences of the search criteria against the collection
     */
    private int getCountByStatus(TestResultStatus pTestStatus) {
        int count = 0;
        for (TestExecutionDataObject result : mTestExecutions) {
            // The status is compared against the enum name as an exact, case-sensitive string. A
            // null status is never counted.
            if (pTestStatus.name().equals(result.getStatus())) {
                count++;
            }
        }
        return count;
    }
}
