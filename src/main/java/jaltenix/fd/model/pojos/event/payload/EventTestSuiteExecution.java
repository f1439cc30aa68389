/*
 * Holds the result of one test suite execution for an event payload: its id, status, start and end
 * times, and the test executions under it as a list of EventTestExecution objects.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class EventTestSuiteExecution extends BasePOJO {

    @GroovyFieldDef(desc = "The unique test suite execution id of this test execution.")
    public Long testSuiteExecutionId;

    /**
     * Status is a plain String, so this class itself does not limit it to any set of values.
     */
    @GroovyFieldDef(desc = "The status of of the test suite execution. Possible values are PASSED and FAILED.")
    public String status;

    @GroovyFieldDef(desc = "The start time of the test suite execution.")
    public String startTime;

    @GroovyFieldDef(desc = "The end time of the test suite execution.")
    public String endTime;

    @GroovyFieldDef(desc = "A list of test executions for this test suite execution.")
    public List<EventTestExecution> testExecutions;
}
