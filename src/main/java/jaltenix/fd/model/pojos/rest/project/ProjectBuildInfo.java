/*
 * Pairs a single instance id with a workflow id for a build, both null until set;
 * ProjectDeployInfo holds a list of instances instead.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectBuildInfo extends BasePOJO {
	private static final long serialVersionUID = 3118537356616507405L;

	private Long mInstanceId;
	private Long mWorkflowId;

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setWorkflowId(Long pWorkflowId) {
		mWorkflowId = pWorkflowId;
	}

	public Long getWorkflowId() {
		return mWorkflowId;
	}
}
