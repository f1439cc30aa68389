/*
 * Maps a pipeline stage step execution row to and from its data object. toDataObject copies every
 * column, including deploy priority submitted and the reply identifier. fromDataObject takes back
 * the status, timing, action, error, sequence and reply fields. It never takes the execution id,
 * the stage-exec id or the step id, so an execution stays bound to its stage execution and step.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageStepExecGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;

/**
 * Class for interacting with the pipeline stage step execution table.
 */
public class PipelineStageStepExecDBRow extends PipelineStageStepExecGenDBRow {
	private static final long serialVersionUID = 8700311657023119174L;

	/**
	 * Audit columns are copied out here but are not read back in fromDataObject.
	 */
	@Override
	public PipelineStageStepExecDataObject toDataObject() {
		PipelineStageStepExecDataObject dobj = new PipelineStageStepExecDataObject();
		dobj.setPipelineStageStepExecId(getPipelineStageStepExecId());
		dobj.setActionBy(getActionBy());
		dobj.setActionOn(getActionOn());
		dobj.setActionType(getActionType());
		dobj.setDeployPrioritySubmitted(getDeployPrioritySubmitted());
		dobj.setEndTime(getEndTime());
		dobj.setErrorMessage(getErrorMessage());
		dobj.setPipelineStageExecId(getPipelineStageExecId());
		dobj.setPipelineStageStepId(getPipelineStageStepId());
		dobj.setStartTime(getStartTime());
		dobj.setStepExecSequence(getStepExecSequence());
		dobj.setStepExecStatus(getStepExecStatus());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setReplyIdentifier(getReplyIdentifier());
		return dobj;
	}
	
	/**
	 * Each listed field is overwritten even when the object holds null, so a caller changing one
	 * field must pass an object with the others filled in.
	 */
	@Override
	public void fromDataObject(PipelineStageStepExecDataObject dobj) {
		setActionBy(dobj.getActionBy());
		setActionOn(dobj.getActionOn());
		setActionType(dobj.getActionType());
		setDeployPrioritySubmitted(dobj.getDeployPrioritySubmitted());
		setEndTime(dobj.getEndTime());
		setErrorMessage(dobj.getErrorMessage());
		setStartTime(dobj.getStartTime());
		setStepExecSequence(dobj.getStepExecSequence());
		setStepExecStatus(dobj.getStepExecStatus());
		setReplyIdentifier(dobj.getReplyIdentifier());
		// Only the version is skipped when null, which keeps the row's current version.
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
}
