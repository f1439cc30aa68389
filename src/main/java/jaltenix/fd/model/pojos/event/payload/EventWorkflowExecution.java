/*
 * Gathers what an event reports about one workflow execution: its status, id, start and end times
 * and output map; the workflow, project, version, package, stream and branch it used; and the
 * instance, environment, release and snapshot it ran against. It links to the EventWorkflowRequest
 * that started it and to lists of work item numbers, change tickets and EventTestSuiteExecution
 * results, each of which lists its own EventTestExecution objects. Like EventWorkItemPayload it
 * extends CrudPayload.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;

import java.util.List;
import java.util.Map;

public class EventWorkflowExecution extends CrudPayload{
    
    /**
     * Kept as a plain String, so this class does not restrict it to particular values.
     */
    @GroovyFieldDef(desc = "Result/status of this workflow execution. Possible values SUCCESS or FAILURE")
    public String executionStatus;
    
    @GroovyFieldDef(desc = "Id of the workflow execution.")
    public Long workflowExecutionId;
    
    /**
     * Start and end times are Strings, so their format is set by the code that fills them, not
     * here.
     */
    @GroovyFieldDef(desc = "The start time of the workflow execution.")
    public String startTime;
    
    @GroovyFieldDef(desc = "The end time of the workflow execution.")
    public String endTime;
    
    @GroovyFieldDef(desc = "The outputs of the workflow execution.")
    public Map<String, String> outputs;
    
    @GroovyFieldDef(desc = "Workflow information for the execution.")
    public EventWorkflow workflow;
    
    @GroovyFieldDef(desc = "Corresponding project tied to the workflow execution.")
    public EventProject project;
    
    /**
     * Version, package and stream details are flat fields on this class, next to the nested
     * project object rather than inside it.
     */
    @GroovyFieldDef(desc = "Resulting project version id from this workflow execution.")
    public Long projectVersionId;

    @GroovyFieldDef(desc = "The name of the project version. E.G. 1.0.3")
    public String projectVersionName;

    @GroovyFieldDef(desc = "The package name for the built or deployed project version.")
    public String packageName;

    @GroovyFieldDef(desc = "The package description for the built or deployed project version.")
    public String packageDescription;

    @GroovyFieldDef(desc = "The id the project stream used for this workflow execution.")
    public Long projectStreamId;

    @GroovyFieldDef(desc = "The name the project stream used for this workflow execution.")
    public String projectStreamName;

    @GroovyFieldDef(desc = "Corresponding instance tied to the workflow execution.")
    public EventInstance instance;
    
    @GroovyFieldDef(desc = "Corresponding environment tied to the workflow execution.")
    public EventEnvironment environment;
    
    @GroovyFieldDef(desc = "The optional release associated with this workflow execution.")
    public EventRelease release;
    
    @GroovyFieldDef(desc = "The optional snapshot this workflow execution is from.")
    public EventSnapshot snapshot;
    
    @GroovyFieldDef(desc = "Workflow Request for the execution.")
    public EventWorkflowRequest workflowRequest;

    /**
     * These two lists are independent fields; nothing in this class copies one into the other or
     * keeps them in step.
     */
    @GroovyFieldDef(desc = "Deprecated - Use workItemNumbers")
    public List<String> issueNumbers;

    @GroovyFieldDef(desc = "Work Item numbers for the project version")
    public List<String> workItemNumbers;
    
    @GroovyFieldDef(desc = "Change Management tickets for the workflow request")
    public List<String> cmsTickets;
    
    /**
     * Each entry carries its own testExecutions list, so test results sit two levels below this
     * object.
     */
    @GroovyFieldDef(desc = "List of test suite executions if applicable")
    public List<EventTestSuiteExecution> testSuiteExec;

    @GroovyFieldDef(desc = "The id the project branch used for this workflow execution.")
    public Long branchId;
}
