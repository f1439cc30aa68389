/*
 * Holds activity filter settings; by default work item updates are shown, and the workflow types
 * shown are BUILD and DEPLOY.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Arrays;
import java.util.List;

public class WorkItemActivityFilters extends BasePOJO {

	private static final long serialVersionUID = 2375576118217892193L;
	private Boolean mShowWorkItemUpdates = true;
	/**
	 * Arrays.asList returns a fixed-size list, so adding to or removing from this default throws;
	 * swap in a new list through the setter instead.
	 */
	private List<String> mShowWorkflowTypes = Arrays.asList("BUILD", "DEPLOY");
	
	public void setShowWorkItemUpdates(Boolean pShowBuilds) {
		mShowWorkItemUpdates = pShowBuilds;
	}
	
	public Boolean getShowWorkItemUpdates() {
		return mShowWorkItemUpdates;
	}
	
	public void setShowWorkflowTypes(List<String> pShowWorkflowTypes) {
		mShowWorkflowTypes = pShowWorkflowTypes;
	}
	
	public List<String> getShowWorkflowTypes() {
		return mShowWorkflowTypes;
	}
	
}
