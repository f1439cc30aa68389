/*
 * Pairs a Boolean flag with two payloads, a work item update and a work item execution row, so one
 * list can mix both kinds of activity; each field is set and read on its own.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemExecutionsQueryExtResultRow;

public class WorkItemActivityEntry {
	
	/**
	 * Boxed, so it stays null until set.
	 */
	private Boolean isExecution;
	private WorkItemUpdate mWorkItemUpdate;
	private WorkItemExecutionsQueryExtResultRow mWorkItemExecution;
	
	public void setIsExecution(Boolean pIsExecution) {
		isExecution = pIsExecution;
	}
	
	public Boolean getIsExecution() {
		return isExecution;
	}
	
	public void setWorkItemUpdate(WorkItemUpdate pWorkItemUpdate) {
		mWorkItemUpdate = pWorkItemUpdate;
	}
	
	public WorkItemUpdate getWorkItemUpdate() {
		return mWorkItemUpdate;
	}
	
	public void setWorkItemExecution(WorkItemExecutionsQueryExtResultRow pWorkItemExecution) {
		mWorkItemExecution = pWorkItemExecution;
	}
	
	public WorkItemExecutionsQueryExtResultRow getWorkItemExecution() {
		return mWorkItemExecution;
	}
}
