/*
 * Immutable holder for one test execution inside a suite run: test name, description, status text
 * and the per-case results, all set in the constructor. NotifTestSuiteExecution holds a list of
 * these, and each one holds a list of NotifTestExecutionResult, forming a suite, test and case
 * tree.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class NotifTestExecution extends BasePOJO
{
    private static final long serialVersionUID = 2977830072991738874L;
    
    private final String mTestName;
    private final String mTestDescription;
    private final String mStatus;
    /**
     * The results list reference is kept as given, not copied, so later changes made by the caller
     * or through the getter show up in this object.
     */
    private final List<NotifTestExecutionResult> mTestExecutionResults;
    
    public NotifTestExecution(String pTestName, 
                              String pTestDescription, 
                              String pStatus, 
                              List<NotifTestExecutionResult> pNotifTestExecutionResults)
    {
        mTestName               = pTestName;
        mTestDescription        = pTestDescription;
        mStatus                 = pStatus;
        mTestExecutionResults   = pNotifTestExecutionResults;
    }

    @SuggestionMethodMeta
    (
        description = "Returns the name of the test for this execution.",
        params      = { }
    )
    public String getTestName() 
    {
        return mTestName;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the description of the test for this execution.",
        params      = { }
    )
    public String getTestDescription() 
    {
        return mTestDescription;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the status of the test execution.",
        params      = { }
    )
    public String getStatus() 
    {
        // Unlike the suite and case classes, this one offers only the raw status text, with no
        // enum or is-methods.
        return mStatus;
    }
    
    @SuggestionMethodMeta
    (
        description = "Returns the list of individual test case results for this test execution.",
        params      = { }
    )
    public List<NotifTestExecutionResult> getTestExecutionResults() 
    {
        return mTestExecutionResults;
    }
}
