/*
 * Maps one piece of data belonging to a pipeline stage step to and from its data object. A new row
 * takes its id from ARA_CONFIGURATION_SEQ. fromDataObject copies only the sequence number and the
 * step data. The step-data attribute is excluded from trimming on set, so its text is kept as
 * given.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageStepDataGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageStepDataDataObject;

import java.sql.SQLException;

public class PipelineStageStepDataDBRow extends PipelineStageStepDataGenDBRow {

	private static final long serialVersionUID = 3310058096544729356L;
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		Long pipelineStageStepDataId = _nextSequenceNumber("ARA_CONFIGURATION_SEQ");
		this.setPipelineStageStepDataId(pipelineStageStepDataId);
	}
	
	@Override
	public PipelineStageStepDataDataObject toDataObject() {
		PipelineStageStepDataDataObject dobj = new PipelineStageStepDataDataObject();
		dobj.setPipelineStageStepDataId(getPipelineStageStepDataId());
		dobj.setPipelineStageStepId(getPipelineStageStepId());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setStepData(getStepData());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * The row id and the parent step id are not copied, so an existing row stays with its step. A
	 * null version keeps the current one.
	 */
	@Override
	public void fromDataObject(PipelineStageStepDataDataObject dobj) {
		setSequenceNumber(dobj.getSequenceNumber());
		setStepData(dobj.getStepData());
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// Returning false opts only the step-data attribute out of trim-on-set, so leading and
		// trailing whitespace in it survives. Every other attribute follows the superclass
		// decision.
		if (STEPDATA_NAME.equals(pAttributeName)) { return false; }
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
	}
}
