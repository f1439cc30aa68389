/*
 * Holds one test case's outcome: name, status, message, timing figures, execution count and
 * output. The timing and count fields are boxed Longs, so they may be null when not reported.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventTestExecutionResult extends BasePOJO {
    @GroovyFieldDef(desc = "The test case name of this test result.")
    public String testCaseName;
    @GroovyFieldDef(desc = "The status of this test result. Possible values are PASSED and FAILED.")
    public String status;
    @GroovyFieldDef(desc = "The test result response message.")
    public String message;
    /**
     * With three executions of 100, 200 and 300 ms, the min, max and average would be 100, 300 and
     * 200.
     */
    @GroovyFieldDef(desc = "The shortest response time of all executions.")
    public Long minResponseTime;
    @GroovyFieldDef(desc = "The longest response time of all executions.")
    public Long maxResponseTime;
    @GroovyFieldDef(desc = "The average response time of all executions.")
    public Long avgResponseTime;
    /**
     * Expressed in milliseconds, unlike the other timing fields, whose unit is not fixed here.
     */
    @GroovyFieldDef(desc = "The total duration in milliseconds of this test result.")
    public Long duration;
    @GroovyFieldDef(desc = "The number of executions for this test result.")
    public Long executionCount;
    @GroovyFieldDef(desc = "The test result output data.")
    public String outputData;
}
