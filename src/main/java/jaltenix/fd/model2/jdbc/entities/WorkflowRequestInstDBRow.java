/*
 * Converts the link between a workflow request and an instance between row and data object. Before
 * insert, the row is checked against the instance cache, so only a known, active instance can be
 * linked.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestInstGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowRequestInstDataObject;

import java.sql.SQLException;

public class WorkflowRequestInstDBRow extends WorkflowRequestInstGenDBRow {
	
	private static final long serialVersionUID = 8493193796373031665L;

	@Override
	public WorkflowRequestInstDataObject toDataObject() {
		WorkflowRequestInstDataObject dobj = new WorkflowRequestInstDataObject();
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setInstanceId(getInstanceId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowRequestInstDataObject dobj) {
		// Ids are copied only for a new row, so an existing link cannot be repointed through a
		// data object.
		if (isNew()) {
			setWorkflowRequestId(dobj.getWorkflowRequestId());
			setInstanceId(dobj.getInstanceId());
		}
	}

	@Override
	public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeInsert(pTxn);
		// The base insert checks run first; the instance check then throws FDML-32021 and stops
		// the insert if it fails.
		beforeInsertValidateInstance();
	}
	
	private void beforeInsertValidateInstance() {
		// A null instance id skips the check; otherwise an instance missing from InstanceCache or
		// not active is rejected with its id in the message.
		if (getInstanceId() != null) {InstanceDetails inst = InstanceCache.singleton().getInstance(getInstanceId()); 
			if(inst == null || !inst.isActive()) {
				throw new FlexDeployValidationException("FDML-32021",getInstanceId());
			}
		}
	}

}
