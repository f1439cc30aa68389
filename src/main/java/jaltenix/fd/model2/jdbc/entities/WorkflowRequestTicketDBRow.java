/*
 * Converts the link between a workflow request and a CMS ticket id between row and data object;
 * the two ids are set only on a new row.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestTicketGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowRequestTicketDataObject;

public class WorkflowRequestTicketDBRow extends WorkflowRequestTicketGenDBRow {

	@Override
	public WorkflowRequestTicketDataObject toDataObject() {
		WorkflowRequestTicketDataObject dobj = new WorkflowRequestTicketDataObject();
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setCmsTicketId(getCmsTicketId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowRequestTicketDataObject dobj) {
		if (isNew()) {
			setWorkflowRequestId(dobj.getWorkflowRequestId());
			setCmsTicketId(dobj.getCmsTicketId());
		}
		// Unlike the ids, the version number is copied for new and existing rows alike, but only
		// when supplied, so a null keeps the row's current value.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
