/*
 * Wraps a single WorkflowEngineAPI.completeWorkflow call in InlineAPICallWithRetry, capturing
 * every argument at construction so each invocation reuses the same execution, state and context.
 */
package jaltenix.fd.services.workflow.execution.invokewithretry;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.model2.api.internal.InlineAPICallWithRetry;

public class CompleteWorkflowAction extends InlineAPICallWithRetry
{

  private WorkflowExecution mWFExecution = null;
  private boolean mIsDeployingSameProjectVersion = false;
  private WorkFlowState mWorkFlowState = null;
  private WorkflowExecutionContext mWorkflowExecutionContext;

  public CompleteWorkflowAction(WorkflowExecution pWFExecution, boolean pIsDeployingSameProjectVersion,
      WorkFlowState pWorkFlowState, WorkflowExecutionContext pExContext)
  {
    super(2);
    this.mWFExecution = pWFExecution;
    this.mIsDeployingSameProjectVersion = pIsDeployingSameProjectVersion;
    this.mWorkFlowState = pWorkFlowState;
    this.mWorkflowExecutionContext = pExContext;
  }

  @Override
  protected void invokeAPI()
  {
    // A new API instance is created on each invocation, so no API object is carried between
    // attempts.
    WorkflowEngineAPI workflowEngineAPI = new WorkflowEngineAPI();
    workflowEngineAPI.completeWorkflow(mWFExecution, mIsDeployingSameProjectVersion, mWorkFlowState,
        mWorkflowExecutionContext);
  }

}
