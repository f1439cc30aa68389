/*
 * Describes the request that started a workflow execution: its id, trigger type, flex field
 * values, input map, optional priority and two deployment flags. EventWorkflowExecution holds it
 * in its workflowRequest field.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;
import java.util.Map;

public class EventWorkflowRequest extends BasePOJO {
    @GroovyFieldDef(desc = "The id of this workflow request.")
    public Long workflowRequestId;
    
    /**
     * This and allFilesRequested are primitive booleans, so they default to false and can never be
     * null, unlike the Integer priority, which is null when unset.
     */
    @GroovyFieldDef(desc = "Whether or not this request is forcing deployment.")
    public boolean forceDeploy;
    
    @GroovyFieldDef(desc = "How this request was initiated. Possible values - POLL_SCM, MANUAL, REVERT, RELEASE, SCHEDULE, POST_BUILD, POST_REFRESH, WEBHOOK")
    public String triggerType;
    
    @GroovyFieldDef(desc = "The 10 possible flex fields for this request. The list position corresponds with the flex field number.")
    public List<String> flexFields;
    
    @GroovyFieldDef(desc = "The inputs of the workflow request.")
    public Map<String, String> inputs;
    
    @GroovyFieldDef(desc = "(Optional) The priority of the request.")
    public Integer priority;
    
    @GroovyFieldDef(desc = "Whether or not all files were requested. Only relevant for partial deployments")
    public boolean allFilesRequested;
    
}
