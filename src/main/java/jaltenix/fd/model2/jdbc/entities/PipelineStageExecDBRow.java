/*
 * Maps a stage execution row to and from its data object. toDataObject copies all columns,
 * including the definition, execution and snapshot ids. fromDataObject copies back the action
 * details, timing, environment and status, so those can be updated on a loaded row while its key,
 * parent ids and audit fields stay unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageExecGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageExecDataObject;

public class PipelineStageExecDBRow extends PipelineStageExecGenDBRow {
	private static final long serialVersionUID = 891660356976911740L;
	 public PipelineStageExecDBRow(){
		super();
	}
	@Override
	public PipelineStageExecDataObject toDataObject(){
		PipelineStageExecDataObject dobj = new PipelineStageExecDataObject();
		dobj.setPipelineStageExecId(this.getPipelineStageExecId());
		dobj.setActionBy(this.getActionBy());
		dobj.setActionOn(this.getActionOn());
		dobj.setActionType(this.getActionType());
		dobj.setEndTime(this.getEndTime());
		dobj.setEnvironmentId(this.getEnvironmentId());
		dobj.setExecutionStatus(this.getExecutionStatus());
		dobj.setPipelineDefinitionId(this.getPipelineDefinitionId());
		dobj.setPipelineExecId(this.getPipelineExecId());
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
	public void fromDataObject(PipelineStageExecDataObject dobj){
		// The action by, action on and action type values are written as a group, nulls included,
		// each time a data object is applied.
		this.setActionBy(dobj.getActionBy());
		this.setActionOn(dobj.getActionOn());
		this.setActionType(dobj.getActionType());
		this.setEndTime(dobj.getEndTime());
		this.setEnvironmentId(dobj.getEnvironmentId());
		this.setExecutionStatus(dobj.getExecutionStatus());
		this.setStartTime(dobj.getStartTime());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
