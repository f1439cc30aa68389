/*
 * Carries a workflow execution context together with a step, its input state and the plugin-step
 * handler, so inputs can be bound later through lateBindInputs. The call passes the given context,
 * the late-binding properties and the plugin input definitions to the handler along with the
 * stored step and input state. Only instances built with the four-argument constructor hold the
 * step data that this call forwards.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.plugindef.Input;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.InputState;
import jaltenix.fd.services.workflow.execution.steps.InvokePluginStep;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;
import java.util.Map;

public class WorkflowExecutionInfo extends BasePOJO implements WorkflowContextTransformer{

	private static final long serialVersionUID = -5372961574612686257L;
	private WorkflowExecutionContext mWorkflowExecutionContext;
	private StepType mStep;
	private InputState mInputState; 
	private InvokePluginStep mInvokePluginStep;
	
	public WorkflowExecutionInfo(WorkflowExecutionContext pWorkflowExecutionContext, StepType pStep, InputState pInputState, InvokePluginStep pInvokePluginStep){
		mWorkflowExecutionContext = pWorkflowExecutionContext;
		mStep = pStep;
		mInputState = pInputState;
		mInvokePluginStep = pInvokePluginStep;
	}
	
	public WorkflowExecutionInfo(WorkflowExecutionContext pWorkflowExecutionContext){
		mWorkflowExecutionContext = pWorkflowExecutionContext;
	}
	
	public void setWorkflowExecutionContext(WorkflowExecutionContext pWorkflowExecutionContext){
		mWorkflowExecutionContext = pWorkflowExecutionContext;
	}
	
	@Override
	public WorkflowExecutionContext getWorkflowExecutionContext() {
		return mWorkflowExecutionContext;
	}

	@Override
	public WorkflowExecutionContext lateBindInputs(WorkflowExecutionContext pContext,
			Map<String, String> pLateBindingProperties, List<Input> pPluginInputDefinitions)
			throws FlexCheckedException {
		// late bind the values
		mInvokePluginStep.addInputToWorkflowContext(pContext, pLateBindingProperties, mStep, mInputState, pPluginInputDefinitions);
		// Returns the argument, not the stored mWorkflowExecutionContext; the two are the same
		// object only when the caller passes the stored one.
		return pContext;
	}

}
