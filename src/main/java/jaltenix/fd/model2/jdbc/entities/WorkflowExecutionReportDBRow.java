/*
 * Maps a workflow execution report row, with its file name, content type and category fields, to
 * and from its data object, and stores the report content as chunk rows joined on the report id. A
 * new report gets an id from a sequence and an empty chunk list. For a stored report, the chunks
 * are read lazily on first access. They are rewritten from one string by
 * manageWorkflowExecutionRptDataDBRows and rebuilt into one string by getWorkflowExecutionRptData.
 * The file name passes through a truncate behavior whenever it is set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionReportGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionReportDBRow extends WorkflowExecutionReportGenDBRow {

	private static final long serialVersionUID = 7962519733703527851L;

	/**
	 * Null until initialized or read; getWorkflowExecutionRptDataDBRows fills it on demand.
	 */
	private List<WorkflowExecutionRptDataDBRow> mWorkflowExecutionRptDataDBRows;

	/**
	 * Constructor
	 */
	public WorkflowExecutionReportDBRow() {
		super();
	}

	@Override
	public WorkflowExecutionReportDataObject toDataObject() {
		WorkflowExecutionReportDataObject dobj = new WorkflowExecutionReportDataObject();

		dobj.setWorkflowExecReportId(getWorkflowExecReportId());
		dobj.setContentType(getContentType());
		dobj.setFileName(getFileName());
		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setCategory(getCategory());
		dobj.setType(getType());
		dobj.setSubType(getSubType());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowExecutionReportDataObject dobj) {
		// Neither the report id nor the execution id is copied, so both stay as the row already
		// holds them; only descriptive fields are taken.
		setCategory(dobj.getCategory());
		setType(dobj.getType());
		setSubType(dobj.getSubType());
		setContentType(dobj.getContentType());
		setFileName(dobj.getFileName());
		// A null version number leaves the row's version untouched.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setWorkflowExecReportId(_nextSequenceNumber("WORKFLOW_EXEC_SEQ_NAME"));
		// An empty list on a new report avoids a read for chunks that cannot exist yet.
		setWorkflowExecutionRptDataDBRows(new ArrayList<WorkflowExecutionRptDataDBRow>());
	}

	public void setWorkflowExecutionRptDataDBRows(List<WorkflowExecutionRptDataDBRow> pWorkflowExecutionRptDataDBRows) {
		mWorkflowExecutionRptDataDBRows = pWorkflowExecutionRptDataDBRows;
	}

	/**
	 * @return list of WorkflowExecutionRptDataDBRow
	 * @throws SQLException
	 */
	public List<WorkflowExecutionRptDataDBRow> getWorkflowExecutionRptDataDBRows() throws SQLException {
		if (mWorkflowExecutionRptDataDBRows == null) {
			ReadJoinedDBRows<WorkflowExecutionReportDBRow, WorkflowExecutionRptDataDBRow> util = new ReadJoinedDBRows<>(
					FlexDeployAPITransaction.getCurrent(), this, getWorkflowExecutionRptDataJoinDef());
			// The field is returned after readChildRows without being assigned here, so the loaded
			// rows reach it through that call.
			util.readChildRows();
		}
		return mWorkflowExecutionRptDataDBRows;
	}

	/**
	 * @return joinDef for getWorkflowExecutionRptDataDBRows
	 */
	public FlexRowJoinDef<WorkflowExecutionReportDBRow, WorkflowExecutionRptDataDBRow> getWorkflowExecutionRptDataJoinDef() {
		// Links this row's report id to the report id column of the chunk table; the join name
		// matches the property holding the list.
		return new FlexRowJoinDef<WorkflowExecutionReportDBRow, WorkflowExecutionRptDataDBRow>(
				"WorkflowExecutionRptDataDBRows").parent(getDef(), WORKFLOWEXECREPORTID_INDEX)
						.child(WorkflowExecutionRptDataDBRow.getTableDef(),
								WorkflowExecutionRptDataDBRow.WORKFLOWEXECREPORTID_INDEX);
	}

	public void manageWorkflowExecutionRptDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
			throws SQLException {
		ManageChunkedRowsFromWholeValue<WorkflowExecutionRptDataDBRow> util = new ManageChunkedRowsFromWholeValue<>();
		util.setParentRow(this);
		// Loading the existing chunks first lets the helper compare them with the new value.
		util.setExistingChunkedRows(getWorkflowExecutionRptDataDBRows());
		util.setJoinDef(getWorkflowExecutionRptDataJoinDef());
		boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
		// Only a stored report whose content changed has its valid flag cleared; unlike the
		// execution counterpart, whether anything changed is not returned.
		if (!isNew() && valueChanged) {
			setValid(false);
		}
	}

	public String getWorkflowExecutionRptData() throws SQLException {
		GetWholeValueFromChunkedRows<WorkflowExecutionRptDataDBRow> util = new GetWholeValueFromChunkedRows<>();
		util.setChunkedRows(getWorkflowExecutionRptDataDBRows());
		return util.toWholeValue();
	}

	@Override
	protected void _defineRowAttributeSetBehaviors(
			List<FlexRowAttributeSetBehavior<WorkflowExecutionReportDBRow>> pRowAttributeSetBehaviors) {
		super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

		// The file name is passed through the truncate behavior each time it is set.
		pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(FILENAME_INDEX));
	}

}
