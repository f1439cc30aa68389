/*
 * Maps a plugin execution row to and from its data object. A new execution starts in the QUEUED
 * status. The endpoint and workflow execution ids are taken from the data object only while the
 * row is new. Status, progress, error data and abort fields can change on every update. Error data
 * is cut to fit its column before it is stored.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PluginExecutionGenDBRow;
import jaltenix.fd.model2.pojo.PluginExecutionDataObject;

import java.sql.SQLException;

/**
 * Class for interacting with PLUGIN_EXECUTION table.
 */
public class PluginExecutionDBRow extends PluginExecutionGenDBRow {
	private static final long serialVersionUID = 4461301310987777728L;

	@Override
	public PluginExecutionDataObject toDataObject() {
		PluginExecutionDataObject dobj = new PluginExecutionDataObject();
		dobj.setPluginExecutionId(getPluginExecutionId());
		dobj.setEndpointId(getEndpointId());
		dobj.setPercentProgress(getPercentProgress());
		dobj.setPluginExecutionErrorData(getPluginExecutionErrorData());
		dobj.setPluginExecutionStatus(getPluginExecutionStatus());
		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setAbortedOn(getAbortedOn());
		dobj.setAbortedBy(getAbortedBy());
		return dobj;
	}
	
	@Override
	public void fromDataObject(PluginExecutionDataObject dobj) {
		// Once the row exists, the endpoint and workflow execution ids are frozen, so an update
		// cannot move an execution to another endpoint or workflow execution.
		if (isNew()) {
			setEndpointId(dobj.getEndpointId());
			setWorkflowExecutionId(dobj.getWorkflowExecutionId());
		}
		setPluginExecutionStatus(dobj.getPluginExecutionStatus());
		setPercentProgress(dobj.getPercentProgress());
		// This goes through the overridden setter below, so long error text arriving from the data
		// object is cut too.
		setPluginExecutionErrorData(dobj.getPluginExecutionErrorData());
		setAbortedOn(dobj.getAbortedOn());
		setAbortedBy(dobj.getAbortedBy());
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
			throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// The initial status is set after the superclass set-up, so the superclass does not supply
		// it.
		setPluginExecutionStatus(PluginExecutionStatus.QUEUED.toString());
	}


	@Override
	public void setPluginExecutionErrorData(String message) {
		//trim long messages to fit the database field
		if (message != null && message.length() > 3900) {
			// For example, a 5000-character message keeps characters 0 to 3898, so 3899 characters
			// are stored. A message of exactly 3900 characters is not over the limit and is kept
			// whole. Null passes through unchanged.
			message = message.substring(0,3899);
		}
		super.setPluginExecutionErrorData(message);
	}
	
}
