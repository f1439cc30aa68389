/*
 * Maps the link between a workflow execution and a work item to a data object holding just those
 * two ids.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionWorkItemGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowExecutionWorkItemDataObject;

public class WorkflowExecutionWorkItemDBRow extends WorkflowExecutionWorkItemGenDBRow {

	private static final long serialVersionUID = 7734683185777612980L;

	/**
	 * Constructor
	 */
	public WorkflowExecutionWorkItemDBRow() {
		super();
	}

	@Override
	public WorkflowExecutionWorkItemDataObject toDataObject() {
		WorkflowExecutionWorkItemDataObject dobj = new WorkflowExecutionWorkItemDataObject();

		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		dobj.setWorkItemId(getWorkItemId());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowExecutionWorkItemDataObject dobj) {
		// Both ids are set only while the row is new, so an existing link never changes either
		// end.
		if (isNew()) {
			setWorkflowExecutionId(dobj.getWorkflowExecutionId());
			setWorkItemId(dobj.getWorkItemId());
		}
	}
}
