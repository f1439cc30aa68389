/*
 * Event for a finished workflow execution, with the execution details in payload.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventWorkflowExecution;

public class WorkflowExecutionCompleteEvent extends FlexEvent {

    @GroovyFieldDef(desc = "The specific payload information for the workflow completed event")
    public EventWorkflowExecution payload;
}
