/*
 * Maps one chunk of a workflow execution's data value, keyed to its parent execution, to and from
 * its data object. The chunk definition tells the generic chunk helpers which columns hold the
 * parent key and the piece of the value.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionDataGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataDataObject;

import java.sql.SQLException;

public class WorkflowExecutionDataDBRow extends WorkflowExecutionDataGenDBRow {

	private static final long serialVersionUID = 7909985717373441180L;

	/**
	 * Constructor
	 */
	public WorkflowExecutionDataDBRow() {
		super();
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// New chunk ids come from the WORKFLOW_EXEC_SEQ_NAME sequence, the same one the report
		// rows in these files use.
		setWorkflowExecutionDataId(_nextSequenceNumber("WORKFLOW_EXEC_SEQ_NAME"));
	}

	@Override
	public WorkflowExecutionDataDataObject toDataObject() {
		WorkflowExecutionDataDataObject dobj = new WorkflowExecutionDataDataObject();

		dobj.setWorkflowExecutionDataId(getWorkflowExecutionDataId());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setWorkflowExecutionData(getWorkflowExecutionData());
		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowExecutionDataDataObject dobj) {
		if (isNew()) {
			// The parent execution id is taken only while the row is new, so an existing chunk
			// stays under its execution.
			setWorkflowExecutionId(dobj.getWorkflowExecutionId());
		}
		setSequenceNumber(dobj.getSequenceNumber());
		setWorkflowExecutionData(dobj.getWorkflowExecutionData());
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	@Override
	public FlexChunkedRowDef chunkedRowDef() {
		return new FlexChunkedRowDef().parentKey(WORKFLOWEXECUTIONID_INDEX).chunkedValue(WORKFLOWEXECUTIONDATA_INDEX);
	}

	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// The chunk text is not trimmed, so whitespace at a chunk's edges survives and the
		// rejoined value equals the one that was split.
		if (WORKFLOWEXECUTIONDATA_NAME.equals(pAttributeName)) {
			return false;
		}
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
	}
}
