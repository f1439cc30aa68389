/*
 * Wraps WorkflowEngineAPI.updateExecutionCurrentStatus in InlineAPICallWithRetry; the context and
 * the deploy result list are supplied through setters and must be set before invocation, or null
 * is passed.
 */
package jaltenix.fd.services.workflow.execution.invokewithretry;

import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.model2.api.internal.InlineAPICallWithRetry;

import java.util.List;

public class UpdatePackageObjectCurrentStatusAction extends InlineAPICallWithRetry
{
	private WorkflowExecutionContext mExecutionContext = null;
	private List<DeployResult> mDeployResult = null;
	
	public UpdatePackageObjectCurrentStatusAction()
	{
		super(5);
	}

	public void setExecutionContext(WorkflowExecutionContext pExecutionContext)
	{
		this.mExecutionContext = pExecutionContext;
	}
	public void setDeployResult(List<DeployResult> pDeployResult)
	{
		this.mDeployResult = pDeployResult;
	}
	@Override
	protected void invokeAPI()
	{
		// A new API instance is created on each invocation and receives the fields as they stand
		// at that moment.
		WorkflowEngineAPI workflowEngineAPI = new WorkflowEngineAPI();
		workflowEngineAPI.updateExecutionCurrentStatus(this.mExecutionContext, this.mDeployResult);
	}

}
