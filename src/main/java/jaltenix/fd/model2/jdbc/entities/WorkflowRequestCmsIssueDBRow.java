/*
 * Copies a CMS issue row into a new data object and copies selected fields back. toDataObject
 * copies every column, including the ids and audit fields. fromDataObject copies only the CMS id,
 * instance id and issue description, number and type. The row's own id, its workflow request id
 * and its audit columns are left as they are.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestCmsIssueGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowRequestCmsIssueDataObject;

public class WorkflowRequestCmsIssueDBRow extends WorkflowRequestCmsIssueGenDBRow {
	private static final long serialVersionUID = 6713871376372799492L;

	@Override
	public WorkflowRequestCmsIssueDataObject toDataObject() {
		WorkflowRequestCmsIssueDataObject dobj = new WorkflowRequestCmsIssueDataObject();
		dobj.setWorkflowRequestCmsIssueId(getWorkflowRequestCmsIssueId());
		dobj.setCmsId(getCmsId());
		dobj.setInstanceId(getInstanceId());
		dobj.setIssueDescription(getIssueDescription());
		dobj.setIssueNumber(getIssueNumber());
		dobj.setIssueType(getIssueType());
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowRequestCmsIssueDataObject dobj) {
		setCmsId(dobj.getCmsId());
		setInstanceId(dobj.getInstanceId());
		setIssueDescription(dobj.getIssueDescription());
		setIssueNumber(dobj.getIssueNumber());
		setIssueType(dobj.getIssueType());
		// A null version number in the incoming object leaves the row's current version unchanged,
		// so a caller that omits it does not clear the stored value.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
}
