/*
 * Copies purge package-version key data between a database row and its data object in both
 * directions. toDataObject builds a new PurgePkgVersionKeyDataObject from the row's getters.
 * fromDataObject writes a data object's values back into the row through the inherited setters.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgePkgVersionKeyGenDBRow;
import jaltenix.fd.model2.pojo.PurgePkgVersionKeyDataObject;

public class PurgePkgVersionKeyDBRow extends PurgePkgVersionKeyGenDBRow {

	private static final long serialVersionUID = 6665799893495048410L;

	@Override
	public PurgePkgVersionKeyDataObject toDataObject() {
		// Every column is copied one-to-one, identifiers and statuses alike; the result carries no
		// audit or version fields, because the row exposes none.
		PurgePkgVersionKeyDataObject dobj = new PurgePkgVersionKeyDataObject();
		dobj.setExecutionStatus(getExecutionStatus());
		dobj.setHash(getHash());
		dobj.setPackageObjectExecutionId(getPackageObjectExecutionId());
		dobj.setPackageObjectId(getPackageObjectId());
		dobj.setPluginExecutionId(getPluginExecutionId());
		dobj.setPluginExecutionStatus(getPluginExecutionStatus());
		dobj.setPoeExecutionStatus(getPoeExecutionStatus());
		dobj.setPredeployWorkflowExecId(getPredeployWorkflowExecId());
		dobj.setProjectObjectId(getProjectObjectId());
		dobj.setProjectStreamId(getProjectStreamId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		return dobj;
	}

	@Override
	public void fromDataObject(PurgePkgVersionKeyDataObject dobj) {
		// Unlike the release rows in this package, nothing is skipped here: the ids and the
		// sequence number are overwritten too, so a data object with a null field clears that
		// column in the row.
		setExecutionStatus(dobj.getExecutionStatus());
		setHash(dobj.getHash());
		setPackageObjectExecutionId(dobj.getPackageObjectExecutionId());
		setPackageObjectId(dobj.getPackageObjectId());
		setPluginExecutionId(dobj.getPluginExecutionId());
		setPluginExecutionStatus(dobj.getPluginExecutionStatus());
		setPoeExecutionStatus(dobj.getPoeExecutionStatus());
		setPredeployWorkflowExecId(dobj.getPredeployWorkflowExecId());
		setProjectObjectId(dobj.getProjectObjectId());
		setProjectStreamId(dobj.getProjectStreamId());
		setProjectVersionId(dobj.getProjectVersionId());
		setSequenceNumber(dobj.getSequenceNumber());
		setWorkflowExecutionId(dobj.getWorkflowExecutionId());
	}

}
