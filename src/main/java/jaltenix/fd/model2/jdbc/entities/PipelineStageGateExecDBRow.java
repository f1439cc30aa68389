/*
 * Maps a gate-execution row to and from its data object. toDataObject copies every column,
 * including the id, the parent ids and the audit columns, into a new
 * PipelineStageGateExecDataObject. fromDataObject copies back only the action, timing, error,
 * sequence, status and reply fields. The execution id, the stage-exec and gate ids and the audit
 * fields on the row are left as they are.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageGateExecGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;

/**
 * Class for interacting with the database table PIPELINE_STAGE_GATE_EXEC.
 */
public class PipelineStageGateExecDBRow extends PipelineStageGateExecGenDBRow {
	private static final long serialVersionUID = -2442141742367292747L;

	@Override
	public PipelineStageGateExecDataObject toDataObject() {
		PipelineStageGateExecDataObject dobj = new PipelineStageGateExecDataObject();
		dobj.setPipelineStageGateExecId(getPipelineStageGateExecId());
		dobj.setActionBy(getActionBy());
		dobj.setActionOn(getActionOn());
		dobj.setActionType(getActionType());
		dobj.setEndTime(getEndTime());
		dobj.setErrorMessage(getErrorMessage());
		dobj.setGateExecSequence(getGateExecSequence());
		dobj.setGateExecStatus(getGateExecStatus());
		dobj.setPipelineStageExecId(getPipelineStageExecId());
		dobj.setPipelineStageGateId(getPipelineStageGateId());
		dobj.setReplyIdentifier(getReplyIdentifier());
		dobj.setStartTime(getStartTime());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * A data object cannot move this execution to another stage execution or gate, because the
	 * foreign keys are not read from it here.
	 */
	@Override
	public void fromDataObject(PipelineStageGateExecDataObject dobj) {
		setActionBy(dobj.getActionBy());
		setActionOn(dobj.getActionOn());
		setActionType(dobj.getActionType());
		setEndTime(dobj.getEndTime());
		setErrorMessage(dobj.getErrorMessage());
		setGateExecSequence(dobj.getGateExecSequence());
		setGateExecStatus(dobj.getGateExecStatus());
		setReplyIdentifier(dobj.getReplyIdentifier());
		setStartTime(dobj.getStartTime());
		// A null version number in the object keeps the row's current version rather than clearing
		// it.
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
