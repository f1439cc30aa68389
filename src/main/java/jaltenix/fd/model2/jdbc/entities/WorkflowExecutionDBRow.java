/*
 * Maps a workflow execution table row to and from its data object. It also holds the execution's
 * data value as an ordered list of child chunk rows, which are read lazily through a join
 * definition and rewritten from a single string. Status changes are logged and checked against a
 * list of values. For executions without a parent, status changes also trigger work during
 * persistence: _beforeDML queues a completion tracker on the transaction once the status is
 * Failure, Success or Aborted, and _beforeUpdate records VSM measurements when a stored status
 * that is not completed moves to one of those.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.VSMMeasurementStateDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkflowExecutionCompletedTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionGenDBRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionDBRow extends WorkflowExecutionGenDBRow {

	private static final String CLZ_NAM = WorkflowExecutionDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final long serialVersionUID = 6224042837249732664L;

	/**
	 * Chunk rows for this execution; null means not yet read, and getWorkflowExecutionDataDBRows
	 * loads them on first use.
	 */
	private List<WorkflowExecutionDataDBRow> mWorkflowExecutionDataDBRows;

	/**
	 * Constructor
	 */
	public WorkflowExecutionDBRow() {
		super();
	}

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// A newly created execution starts as Queued, and the empty list set next means a new row
		// never queries for chunk rows that cannot exist yet.
		setExecutionStatus("Queued");

		setWorkflowExecutionDataDBRows(new ArrayList<WorkflowExecutionDataDBRow>());
	}

	@Override
	public void setExecutionStatus(String pExecutionStatus) {
		String methodName = "setExecutionStatus";
		// Compares against the value getDbAttributeValue returns rather than the last value set,
		// so stored Running set to Success logs a line, while Success set to Success logs nothing.
		Object currentValue = getDbAttributeValue(EXECUTIONSTATUS_INDEX);
		if (FlexCommonUtils.areNotEqual(currentValue, pExecutionStatus)) {
			LOG.logInfo(methodName, "Execution Status changed from {0} to {1} for {2}", currentValue, pExecutionStatus,
					getWorkflowExecutionId());
		}
		super.setExecutionStatus(pExecutionStatus);
	}

	@Override
	public WorkflowExecutionDataObject toDataObject() {
		WorkflowExecutionDataObject dobj = new WorkflowExecutionDataObject();

		dobj.setWorkflowExecutionId(getWorkflowExecutionId());
		dobj.setDockerImageName(getDockerImageName());
		dobj.setEndTime(getEndTime());
		dobj.setEnvironmentId(getEnvironmentId());
		dobj.setExecutionStatus(getExecutionStatus());
		dobj.setInstanceId(getInstanceId());
		dobj.setParentWorkflowExecutionId(getParentWorkflowExecutionId());
		dobj.setPredeployWorkflowExecId(getPredeployWorkflowExecId());
		dobj.setProjectId(getProjectId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setProjectWorkflowId(getProjectWorkflowId());
		dobj.setStartTime(getStartTime());
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		dobj.setWorkflowVersionId(getWorkflowVersionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setWorkflowId(getWorkflowId());
		dobj.setWorkflowType(getWorkflowType());
		dobj.setReviewStatus(getReviewStatus());
		dobj.setAbortedOn(getAbortedOn());
		dobj.setAbortedBy(getAbortedBy());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowExecutionDataObject dobj) {
		// Workflow id, type and request id are copied only while the row is new, so an existing
		// execution keeps the ones it was created with.
		if (isNew()) {
			setWorkflowId(dobj.getWorkflowId());
			setWorkflowType(dobj.getWorkflowType());
			setWorkflowRequestId(dobj.getWorkflowRequestId());
		}
		setDockerImageName(dobj.getDockerImageName());
		setEndTime(dobj.getEndTime());
		setEnvironmentId(dobj.getEnvironmentId());
		setExecutionStatus(dobj.getExecutionStatus());
		setInstanceId(dobj.getInstanceId());
		setParentWorkflowExecutionId(dobj.getParentWorkflowExecutionId());
		setPredeployWorkflowExecId(dobj.getPredeployWorkflowExecId());
		setProjectId(dobj.getProjectId());
		setProjectVersionId(dobj.getProjectVersionId());
		setProjectWorkflowId(dobj.getProjectWorkflowId());
		setStartTime(dobj.getStartTime());
		setWorkflowVersionId(dobj.getWorkflowVersionId());
		setReviewStatus(dobj.getReviewStatus());
		setAbortedOn(dobj.getAbortedOn());
		setAbortedBy(dobj.getAbortedBy());
		// A null version number in the data object leaves the row's own version unchanged instead
		// of clearing it.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Joins this row's execution id to the execution id column of the chunk table; the join name
	 * matches the property the chunk list is held under.
	 */
	public FlexRowJoinDef<WorkflowExecutionDBRow, WorkflowExecutionDataDBRow> getWorkflowExecutionDataJoinDef() {
		return new FlexRowJoinDef<WorkflowExecutionDBRow, WorkflowExecutionDataDBRow>("WorkflowExecutionDataDBRows")
				.parent(getDef(), WORKFLOWEXECUTIONID_INDEX).child(WorkflowExecutionDataDBRow.getTableDef(),
						WorkflowExecutionDataDBRow.WORKFLOWEXECUTIONID_INDEX);
	}

	public void setWorkflowExecutionDataDBRows(List<WorkflowExecutionDataDBRow> pWorkflowExecutionDataDBRow) {
		mWorkflowExecutionDataDBRows = pWorkflowExecutionDataDBRow;
	}

	public List<WorkflowExecutionDataDBRow> getWorkflowExecutionDataDBRows() throws SQLException {
		// The field is returned after readChildRows without being assigned here, so the loaded
		// rows reach it through that call on the current transaction.
		if (mWorkflowExecutionDataDBRows == null) {
			ReadJoinedDBRows<WorkflowExecutionDBRow, WorkflowExecutionDataDBRow> util = new ReadJoinedDBRows<>(
					FlexDeployAPITransaction.getCurrent(), this, getWorkflowExecutionDataJoinDef());
			util.readChildRows();
		}
		return mWorkflowExecutionDataDBRows;
	}

	public boolean manageWorkflowExecutionDataDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
			throws SQLException {
		String methodName = "manageWorkflowExecutionDataDBRows";
		LOG.logFinerEntering(methodName);
		ManageChunkedRowsFromWholeValue<WorkflowExecutionDataDBRow> util = new ManageChunkedRowsFromWholeValue<>();
		util.setParentRow(this);
		// Existing chunks are passed in, which may trigger the lazy read, so the helper can
		// compare them with the new whole value and report whether anything changed.
		util.setExistingChunkedRows(getWorkflowExecutionDataDBRows());
		util.setJoinDef(getWorkflowExecutionDataJoinDef());
		boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
		// Only a row already stored whose data changed has its valid flag cleared; a new row is
		// left as it is.
		if (!isNew() && valueChanged) {
			setValid(false);
		}
		LOG.logFinerExiting(methodName, valueChanged);
		return valueChanged;
	}

	/**
	 * Joins the chunk rows back into one string, the inverse of manageWorkflowExecutionDataDBRows.
	 */
	public String getWorkflowExecutionData() throws SQLException {
		GetWholeValueFromChunkedRows<WorkflowExecutionDataDBRow> util = new GetWholeValueFromChunkedRows<>();
		util.setChunkedRows(getWorkflowExecutionDataDBRows());
		return util.toWholeValue();
	}

	@Override
	@SuppressWarnings("java:S3776")
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {

		String methodName = "_beforeDML";
		LOG.logFinerEntering(methodName);
		super._beforeDML(pDMLType, pTxn);

		// Child executions, which carry a parent id, never queue the tracker; only a top-level
		// execution whose status attribute was updated in this change is considered.
		if (isAttributeUpdated(EXECUTIONSTATUS_INDEX) && getParentWorkflowExecutionId() == null) {
			String status = getExecutionStatus();
			if (FlexCommonUtils.isNotEmpty(status)
					&& (status.equals(WorkflowExecutionStatusEnum.Failure.name())
							|| status.equals(WorkflowExecutionStatusEnum.Success.name())
							|| status.equals(WorkflowExecutionStatusEnum.Aborted.name()))) {

				// add tracker on commit to process the execution completed
				WorkflowExecutionCompletedTracker tracker = new WorkflowExecutionCompletedTracker(
						getWorkflowExecutionId());
				// The tracker is registered on the transaction, so completion is handled at
				// commit: a root execution set to Aborted gets one tracker, while Queued or an
				// empty status adds none.
				pTxn.addCommitTracker(tracker);

			}
		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<WorkflowExecutionDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);

		// The status must be a value from the FD list WORKFLOW_EXECUTION_STATUS.
		pAllValidators.add(_lovValidator(EXECUTIONSTATUS_INDEX, "FD", "WORKFLOW_EXECUTION_STATUS"));
	}

	@Override
	@SuppressWarnings("java:S3776")
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeUpdate";
		super._beforeUpdate(pTxn);

		if (isAttributeUpdated(EXECUTIONSTATUS_INDEX) && getParentWorkflowExecutionId() == null) {
			// This is the stored value before the update; if it is already Failure, Success or
			// Aborted nothing below runs, so moving Success to Failure creates no second set of
			// measurements.
			String currentStatus = (String) getDbAttributeValue(EXECUTIONSTATUS_INDEX);
			if (!isExecutionCompleted(currentStatus)) {
				// Status changed because it is currently not completed
				String status = getExecutionStatus();
				LOG.logInfo(methodName, "Execution Status changed from {0} to {1} for {2}", currentStatus, status,
						getWorkflowExecutionId());
				// For example, Running to Success creates four measurements on a deploy workflow
				// type, and on any other type only two, TESTRESULTS and WORKFLOWEXECUTION.
				if (isExecutionCompleted(status)) {
					VSMMeasurementStateDBAccess dbAccess = new VSMMeasurementStateDBAccess(pTxn);
					String workflowType = getWorkflowType();
					if (Project.ProjectWFTypeEnum.isDeployProjectWFType(workflowType)) {
						// Only deploy workflow type generates Commit Lead Time and Work Item Lead Time.
						dbAccess.createMeasurement(InfluxDBMeasurementEnum.COMMITLEADTIME.getMeasurementName(),
								getWorkflowExecutionId());
						dbAccess.createMeasurement(InfluxDBMeasurementEnum.WORKITEMLEADTIME.getMeasurementName(),
								getWorkflowExecutionId());

					}
					dbAccess.createMeasurement(InfluxDBMeasurementEnum.TESTRESULTS.getMeasurementName(),
							getWorkflowExecutionId());
					// Create a Measurement for Workflow Execution only at the end of workflow
					// execution
					dbAccess.createMeasurement(InfluxDBMeasurementEnum.WORKFLOWEXECUTION.getMeasurementName(),
							getWorkflowExecutionId());
				}
			}
		}
	}

	/**
	 * Case-sensitive match on the three enum names; null or empty gives false.
	 */
	private boolean isExecutionCompleted(String status) {
		return FlexCommonUtils.isNotEmpty(status)
				&& (status.equals(WorkflowExecutionStatusEnum.Failure.name())
						|| status.equals(WorkflowExecutionStatusEnum.Success.name())
						|| status.equals(WorkflowExecutionStatusEnum.Aborted.name()));
	}
}
