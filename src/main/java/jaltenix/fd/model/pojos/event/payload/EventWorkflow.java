/*
 * Identifies the workflow behind an execution by id, name, type and version id;
 * EventWorkflowExecution holds one in its workflow field.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkflow extends BasePOJO {
    @GroovyFieldDef(desc = "The id of the workflow.")
    public Long workflowId;
    
    @GroovyFieldDef(desc = "The name of the workflow.")
    public String workflowName;
    
    @GroovyFieldDef(desc = "The type of the workflow. E.G BUILD, DEPLOY, UTILITY etc.")
    public String workflowType;
    
    @GroovyFieldDef(desc = "The id of the workflow version.")
    public Long workflowVersionId;
    
    /**
     * Leaves every field null, for code that sets the public fields one by one afterwards.
     */
    public EventWorkflow(){}

    /**
     * Copies the four arguments straight into the fields with no checks, so null arguments stay
     * null.
     */
    public EventWorkflow(Long workflowId, String workflowName, String workflowType, Long workflowVersionId) {
        this.workflowId = workflowId;
        this.workflowName = workflowName;
        this.workflowType = workflowType;
        this.workflowVersionId = workflowVersionId;
    }
}
