/*
 * Maps a row that links a pipeline step execution to a workflow request for a project and project
 * version, to and from its data object. toDataObject copies all columns. fromDataObject copies
 * back the deploy priority, error message, project ids, submit status and workflow request id. It
 * leaves the row id and the step exec id as they are on the row.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageStepExecWfrqGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageStepExecWfrqDataObject;

public class PipelineStageStepExecWfrqDBRow extends PipelineStageStepExecWfrqGenDBRow {

	private static final long serialVersionUID = -1069126061044014786L;

	@Override
	public PipelineStageStepExecWfrqDataObject toDataObject() {
		PipelineStageStepExecWfrqDataObject dobj = new PipelineStageStepExecWfrqDataObject();
		dobj.setPipelineStageStepExeWfrqid(getPipelineStageStepExeWfrqid());
		dobj.setDeployPriority(getDeployPriority());
		dobj.setErrorMessage(getErrorMessage());
		dobj.setPipelineStageStepExecId(getPipelineStageStepExecId());
		dobj.setProjectId(getProjectId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setSubmitStatus(getSubmitStatus());
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Null values in the object clear the matching columns. The only exception is the version,
	 * which is kept when null. The audit columns are never read from the object.
	 */
	@Override
	public void fromDataObject(PipelineStageStepExecWfrqDataObject dobj) {
		setDeployPriority(dobj.getDeployPriority());
		setErrorMessage(dobj.getErrorMessage());
		setProjectId(dobj.getProjectId());
		setProjectVersionId(dobj.getProjectVersionId());
		setSubmitStatus(dobj.getSubmitStatus());
		setWorkflowRequestId(dobj.getWorkflowRequestId());
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
}
