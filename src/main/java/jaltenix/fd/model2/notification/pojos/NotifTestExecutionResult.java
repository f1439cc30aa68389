/*
 * Holds the name and status text of one test case within a test execution. Each time getStatusEnum
 * runs, the status text is turned into a TestRunStatus through valueOf, and each of the three
 * is-methods compares that converted value to one constant.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifTestExecutionResult extends BasePOJO
{
    private static final long serialVersionUID = 8435273811158312785L;
    
    private final String mTestCaseName;
    private final String mStatus;
    
    public NotifTestExecutionResult(String pTestCaseName, String pStatus)
    {
        mTestCaseName   = pTestCaseName;
        mStatus         = pStatus;
    }

    @SuggestionMethodMeta
    (
        description = "Returns the case name for this execution.",
        params      = { }
    )
    public String getTestCaseName() 
    {
        return mTestCaseName;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the status of the test case execution.",
        params      = { }
    )
    public TestRunStatus getStatusEnum() 
    {
        // The status text must match a constant name exactly; text that valueOf does not accept
        // makes this method and every is-method fail instead of returning false.
        return TestRunStatus.valueOf( getStatus() );        
    }

    @SuggestionMethodMeta
    (
        description = "Returns the status name of the test case execution.",
        params      = { }
    )
    public String getStatus() 
    {
        return mStatus;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns whether the test case execution status is RUNNING.",
        params      = { }
    )
    public boolean isRunning() 
    {
        // Calling equals on the constant keeps the check from dereferencing the converted value; a
        // status such as PASSED gives false here and true only in isPassed.
        return TestRunStatus.RUNNING.equals( getStatusEnum() );
    }

    @SuggestionMethodMeta
    (
        description = "Returns whether the test case execution status is PASSED.",
        params      = { }
    )
    public boolean isPassed() 
    {
        return TestRunStatus.PASSED.equals( getStatusEnum() );
    }

    @SuggestionMethodMeta
    (
        description = "Returns whether the test definition execution status is FAILED.",
        params      = { }
    )
    public boolean isFailed() 
    {
        return TestRunStatus.FAILED.equals( getStatusEnum() );
    }    
}
