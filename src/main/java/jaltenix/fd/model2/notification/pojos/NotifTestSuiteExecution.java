/*
 * Top level of the test result tree for notifications: the instance a suite ran on, its status
 * text and its list of NotifTestExecution entries, each of which carries its own case results. All
 * three values are set once in the constructor. Status checks convert the text to TestRunStatus
 * through valueOf on every call and compare the result with RUNNING, PASSED or FAILED.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class NotifTestSuiteExecution extends BasePOJO
{
    private static final long serialVersionUID = -8259758244945894218L;

    private final String                         mInstanceName;
    private final String                         mStatus;
    /**
     * Stored as the caller's list reference, not a copy, and returned the same way by
     * getTestExecutions.
     */
    private final List<NotifTestExecution>       mTestExecutions;

    public NotifTestSuiteExecution(String                         pInstanceName,
                                   String                         pStatus,
                                   List<NotifTestExecution>       pTestExecutions)
    {
        mInstanceName                 = pInstanceName;
        mStatus                       = pStatus;
        mTestExecutions               = pTestExecutions;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the name of the instance the test suite was executed on.",
        params      = { }
    )
    public String getInstanceName() 
    {
        return mInstanceName;
    }

    @SuggestionMethodMeta
    (
        description = "Returns the status of the test suite execution.",
        params      = { }
    )
    public TestRunStatus getStatusEnum() 
    {
        // Any status text that valueOf does not accept makes this method and all three is-methods
        // fail, rather than reading as a status that is not running.
        return TestRunStatus.valueOf(getStatus());
    }

    @SuggestionMethodMeta
    (
        description = "Returns the status name of the test suite execution.",
        params      = { }
    )
    public String getStatus() 
    {
        return mStatus;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the list of test executions within this test suite.",
        params      = { }
    )
    public List<NotifTestExecution> getTestExecutions() 
    {
        return mTestExecutions;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns whether the test suite execution status is RUNNING.",
        params      = { }
    )
    public boolean isRunning() 
    {
        return TestRunStatus.RUNNING.equals(getStatusEnum());
    }

    @SuggestionMethodMeta
    (
        description = "Returns whether the test suite execution status is PASSED.",
        params      = { }
    )
    public boolean isPassed() 
    {
        return TestRunStatus.PASSED.equals(getStatusEnum());
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns whether the test suite execution status is FAILED.",
        params      = { }
    )
    public boolean isFailed() 
    {
        // The suite status is checked on its own; it is not derived from the statuses of the
        // executions it contains.
        return TestRunStatus.FAILED.equals(getStatusEnum());
    }    
}
