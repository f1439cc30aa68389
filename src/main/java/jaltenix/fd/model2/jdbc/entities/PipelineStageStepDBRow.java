/*
 * Maps a pipeline stage step row to and from its data object, and holds the step's child step-data
 * rows. On create, the row takes a new id from ARA_CONFIGURATION_SEQ and starts with an empty
 * child list. For an existing row the child list is loaded lazily. The first call to
 * getPipelineStageStepDataDBRows builds a join on the step id and has ReadJoinedDBRows read the
 * children in the current transaction. The field is returned as it stands from then on.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageStepGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PipelineStageStepDBRow extends PipelineStageStepGenDBRow {

	private static final long serialVersionUID = 8865340744492701705L;
	/*-------------------------------------------------------------------------
	 * Member Variables
	 *-------------------------------------------------------------------------*/
	private List<PipelineStageStepDataDBRow> mPipelineStageStepDataDBRows = null;


	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);

		// This is the same sequence that PipelineStageStepDataDBRow uses for its own ids.
		Long pipelineStageStepId = _nextSequenceNumber("ARA_CONFIGURATION_SEQ");
		this.setPipelineStageStepId(pipelineStageStepId);
		// An empty list, not null, marks the children as already known, so a later
		// getPipelineStageStepDataDBRows call on this new step skips the database read.
		this.setPipelineStageStepDataDBRows(new ArrayList<>());
	}
	
	@Override
	public PipelineStageStepDataObject toDataObject() {
		PipelineStageStepDataObject dobj = new PipelineStageStepDataObject();
		dobj.setPipelineStageStepId(getPipelineStageStepId());
		dobj.setCronExpression(getCronExpression());
		dobj.setDescription(getDescription());
		dobj.setEstimatedDurationSecs(getEstimatedDurationSecs());
		dobj.setName(getName());
		dobj.setParentStepNumber(getParentStepNumber());
		dobj.setPipelineRoleId(getPipelineRoleId());
		dobj.setPipelineStageId(getPipelineStageId());
		dobj.setSchdOverridePipelineRoleId(getSchdOverridePipelineRoleId());
		dobj.setStepNumber(getStepNumber());
		dobj.setStepSequence(getStepSequence());
		dobj.setStepType(getStepType());
		dobj.setWaitDurationSecs(getWaitDurationSecs());
		dobj.setWaitTillDate(getWaitTillDate());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Copies only the editable columns. The step id, the parent pipelineStageId and the audit
	 * columns are not taken from the object, so a step cannot be moved to another stage through
	 * this method.
	 */
	@Override
	public void fromDataObject(PipelineStageStepDataObject dobj) {
		setCronExpression(dobj.getCronExpression());
		setDescription(dobj.getDescription());
		setEstimatedDurationSecs(dobj.getEstimatedDurationSecs());
		setName(dobj.getName());
		setParentStepNumber(dobj.getParentStepNumber());
		setPipelineRoleId(dobj.getPipelineRoleId());
		
		setSchdOverridePipelineRoleId(dobj.getSchdOverridePipelineRoleId());
		setStepNumber(dobj.getStepNumber());
		setStepSequence(dobj.getStepSequence());
		setStepType(dobj.getStepType());
		setWaitDurationSecs(dobj.getWaitDurationSecs());
		setWaitTillDate(dobj.getWaitTillDate());
		// A null version in the object keeps the row's current version.
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Presets the child list. Passing null makes the next getter call read the children from the
	 * database again.
	 */
	public void setPipelineStageStepDataDBRows(List<PipelineStageStepDataDBRow> pPipelineStageStepDataDBRows) {mPipelineStageStepDataDBRows = pPipelineStageStepDataDBRows;}
	
	/**
	 * Links this row's step id to the step id on the step-data rows. The name
	 * PipelineStageStepDataDBRows matches this class's child-list setter, and a new definition is
	 * built on each call.
	 */
	public FlexRowJoinDef<PipelineStageStepDBRow, PipelineStageStepDataDBRow> getPipelineStageStepDataJoinDef(){
		return new FlexRowJoinDef<PipelineStageStepDBRow, PipelineStageStepDataDBRow>("PipelineStageStepDataDBRows")
				.parent(getDef(), PIPELINESTAGESTEPID_INDEX)
				.child(PipelineStageStepDataDBRow.getTableDef(), PipelineStageStepDataDBRow.PIPELINESTAGESTEPID_INDEX);
	}

	/**
	 * Throws SQLException only when the lazy read is needed. Once the field is non-null, each call
	 * returns that same list.
	 */
	public List<PipelineStageStepDataDBRow> getPipelineStageStepDataDBRows() throws SQLException {
		if (mPipelineStageStepDataDBRows == null) {
			ReadJoinedDBRows<PipelineStageStepDBRow, PipelineStageStepDataDBRow> util = 
					new ReadJoinedDBRows<PipelineStageStepDBRow, PipelineStageStepDataDBRow>(
							FlexDeployAPITransaction.getCurrent(), this,
							getPipelineStageStepDataJoinDef());
			// The field is not assigned in this method, which returns whatever it holds after
			// readChildRows finishes.
			util.readChildRows();
		}
		return mPipelineStageStepDataDBRows;
	}
	
	
	
}
