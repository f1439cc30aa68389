/*
 * Maps one chunk of a workflow execution report's content, keyed by the report id, to and from its
 * data object. chunkedRowDef names the report id as the parent key and the report data column as
 * the chunk value for the generic chunk helpers.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionRptDataGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowExecutionRptDataDataObject;

import java.sql.SQLException;

public class WorkflowExecutionRptDataDBRow extends WorkflowExecutionRptDataGenDBRow {

	private static final long serialVersionUID = -1162468459009930490L;

	/**
	 * Constructor
	 */
	public WorkflowExecutionRptDataDBRow() {
		super();
	}

	@Override
	public WorkflowExecutionRptDataDataObject toDataObject() {
		WorkflowExecutionRptDataDataObject dobj = new WorkflowExecutionRptDataDataObject();

		dobj.setWorkflowExecRptDataId(getWorkflowExecRptDataId());
		dobj.setSequenceNumber(getSequenceNumber());
		dobj.setWorkflowExecReportData(getWorkflowExecReportData());
		dobj.setWorkflowExecReportId(getWorkflowExecReportId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowExecutionRptDataDataObject dobj) {
		// The report id is not copied, so the link to the parent report stays as the row holds it.
		setSequenceNumber(dobj.getSequenceNumber());
		setWorkflowExecReportData(dobj.getWorkflowExecReportData());
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	@Override
	public FlexChunkedRowDef chunkedRowDef() {
		return new FlexChunkedRowDef().parentKey(WORKFLOWEXECREPORTID_INDEX)
				.chunkedValue(WORKFLOWEXECREPORTDATA_INDEX);
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Ids come from the same WORKFLOW_EXEC_SEQ_NAME sequence used for execution data chunks
		// and reports.
		setWorkflowExecRptDataId(_nextSequenceNumber("WORKFLOW_EXEC_SEQ_NAME"));
	}

	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// Report data is exempt from trimming so that whitespace at chunk boundaries is kept and
		// the joined content matches the original.
		if (WORKFLOWEXECREPORTDATA_NAME.equals(pAttributeName)) {
			return false;
		}
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
	}

}
