/*
 * Contract for objects that supply a workflow execution context and bind plugin inputs late.
 * lateBindInputs takes a context, extra name-value parameters and input definitions, and returns a
 * context.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.util.List;
import java.util.Map;

public interface WorkflowContextTransformer  {
    
    public WorkflowExecutionContext lateBindInputs(WorkflowExecutionContext pContext, Map<String, String> pAdditionalParameters, List<Input> pInputParameters) throws FlexCheckedException;
    
    public WorkflowExecutionContext getWorkflowExecutionContext();
    
}
