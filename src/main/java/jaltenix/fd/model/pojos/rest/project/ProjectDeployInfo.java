/*
 * Pairs a workflow id with a list of instance ids for a deployment. The list is stored as passed,
 * so later changes the caller makes to it show through the getter.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class ProjectDeployInfo extends BasePOJO {
	private static final long serialVersionUID = 5073330180734488869L;

	private List<Long> mInstanceIds;
	private Long mWorkflowId;

	public void setInstanceIds(List<Long> pInstanceId) {
		mInstanceIds = pInstanceId;
	}

	public List<Long> getInstanceIds() {
		return mInstanceIds;
	}

	public void setWorkflowId(Long pWorkflowId) {
		mWorkflowId = pWorkflowId;
	}

	public Long getWorkflowId() {
		return mWorkflowId;
	}
}
