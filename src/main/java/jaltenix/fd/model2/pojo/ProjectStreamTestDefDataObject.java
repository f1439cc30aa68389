/*
 * Links a test definition to a project stream under its own row id, with an optional workflow id.
 * All four ids are nullable Longs, and only the workflow getter carries query metadata.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

/**
 * This represents an association of a test definition to a Project Stream.
 */
public class ProjectStreamTestDefDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 8641498314766866178L;
	
	private Long mProjectStreamTestDefId;

	private Long mProjectStreamId;
	
	private Long mTestDefinitionId;
	
	/**
	 * This is the only id marked nullable for queries, so a link may exist without a workflow.
	 */
	private Long mWorkflowId;

	public Long getProjectStreamTestDefId() {
		return mProjectStreamTestDefId;
	}

	public void setProjectStreamTestDefId(Long pProjectStreamTestDefId) {
		mProjectStreamTestDefId = pProjectStreamTestDefId;
	}



	public Long getProjectStreamId() {
		return mProjectStreamId;
	}



	public void setProjectStreamId(Long pProjectStreamId) {
		mProjectStreamId = pProjectStreamId;
	}



	public Long getTestDefinitionId() {
		return mTestDefinitionId;
	}



	public void setTestDefinitionId(Long pTestDefinitionId) {
		mTestDefinitionId = pTestDefinitionId;
	}


	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowId() {
		return mWorkflowId;
	}

	public void setWorkflowId(Long pWorkflowId) {
		mWorkflowId = pWorkflowId;
	}
}
