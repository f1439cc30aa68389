/*
 * Pairs a workflow execution id with a work item id as one link record; both are boxed Longs that
 * may be null and are stored without checks.
 */
package jaltenix.fd.model2.pojo;

public class WorkflowExecutionWorkItemDataObject extends FlexDataObject
{
	/**
	 * Default Serial Version ID
	 */
	private static final long serialVersionUID = -6135290321384963343L;
	
	private Long mWorkflowExecutionId;
	private Long mWorkItemId;
	
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}
	
	public Long getWorkItemId()
	{
		return mWorkItemId;
	}
	public void setWorkItemId(Long pWorkItemId)
	{
		this.mWorkItemId = pWorkItemId;
	}

}
