/*
 * Maps one pipeline execution row to and from its data object. toDataObject copies every column
 * into a new object, including the key, snapshot id and audit fields. fromDataObject writes back
 * only the start and end times, execution status, pipeline version id and version, so the key,
 * snapshot id and audit columns keep the values the row already holds.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineExecGenDBRow;
import jaltenix.fd.model2.pojo.PipelineExecDataObject;

public class PipelineExecDBRow extends PipelineExecGenDBRow {
	private static final long serialVersionUID = -7775911446464586701L;
	 public PipelineExecDBRow(){
		super();
	}
	@Override
	public PipelineExecDataObject toDataObject(){
		PipelineExecDataObject dobj = new PipelineExecDataObject();
		dobj.setPipelineExecId(this.getPipelineExecId());
		dobj.setEndTime(this.getEndTime());
		dobj.setExecutionStatus(this.getExecutionStatus());
		dobj.setPipelineVersionId(this.getPipelineVersionId());
		dobj.setRelSnapshotId(this.getRelSnapshotId());
		dobj.setStartTime(this.getStartTime());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineExecDataObject dobj){
		this.setEndTime(dobj.getEndTime());
		this.setExecutionStatus(dobj.getExecutionStatus());
		this.setPipelineVersionId(dobj.getPipelineVersionId());
		this.setStartTime(dobj.getStartTime());

		// A null version on the data object leaves the row's current version, say 4, as it is
		// instead of passing null to the setter.
		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
