/*
 * Summarizes one test run by a testing tool: the test name, overall status, tool name and a list
 * of per-case results. Status is a plain string, and the result list may be null or empty.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class EventTestExecution extends BasePOJO {
    @GroovyFieldDef(desc = "The name of this test.")
    public String name;
    @GroovyFieldDef(desc = "The status of this test. Possible values are PASSED and FAILED.")
    public String status;
    @GroovyFieldDef(desc = "The name of the testing tool. For example 'Postman API Tests'.")
    public String toolName;
    /**
     * Each entry holds one test case's outcome and its timing figures.
     */
    @GroovyFieldDef(desc = "The list of test results for this test execution.")
    public List<EventTestExecutionResult> testResults;
}
