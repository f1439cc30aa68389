/*
 * Represents a workflow request row and drives its lifecycle through framework hooks. On create it
 * assigns an id from a sequence, sets default flags and status, and preloads empty child lists.
 * Before insert it runs a chain of validations, and before commit it checks that a new request has
 * at least one instance row. Before each DML it registers commit trackers for READY, terminal and
 * changed statuses, and after commit it reports finished release steps. The instance and input
 * child lists are loaded lazily and are shared by the getters and validators.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.Project;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.enums.release.ReleaseStatusEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.flexfield.IFlexField;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.PostRefreshWorkflowRequestStatusTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseWorkflowRequestReadyStatusTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkflowRequestStatusTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowRequestGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every overridden hook and validator method here calls its super implementation first, so the
 * generated base behaviour runs before this class's checks and defaults.
 */
public class WorkflowRequestDBRow extends WorkflowRequestGenDBRow implements IFlexField {

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "_initializeCalledFromCreate";
		LOG.logFinerEntering(methodName);
		// The base initialisation runs before the defaults below, so these values replace anything
		// it set for the same columns.
		super._initializeCalledFromCreate(pTxn);
		// The id is drawn from EXECUTION_SEQ at creation time rather than at insert, so it is
		// known at once and can be logged.
		Long workflowRequestId = _nextSequenceNumber("EXECUTION_SEQ");
		LOG.logInfo(methodName, "Creating new wf request id {0}", workflowRequestId);
		setWorkflowRequestId(workflowRequestId);
		// These are defaults only. For a new row, fromDataObject overwrites force, exception and
		// all-files from the data object, and it sets the request status unconditionally.
		setForceDeploy("N");
		setRequestStatus(FlexDeployModelConstants.REQUEST_STATUS_INITIATED);

		setIsException("N");
		setAllFilesRequested("N");
		// Empty lists mark both children as already loaded, so the lazy getters never query for a
		// row that is not yet inserted. The commit check then fails unless the caller adds at
		// least one instance row.
		setWorkflowRequestInstDBRows(new ArrayList<WorkflowRequestInstDBRow>());
		setWorkflowRequestInputDBRows(new ArrayList<WorkflowRequestInputDBRow>());
		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeInsert(pTxn);
		// The validations run in this order, and the first failure throws
		// FlexDeployValidationException and stops the insert. The two build-only checks run last
		// and only for build workflow types.
		beforeInsertValidateStartDateTime();
		beforeInsertValidateUtilityOrTestWorkflowForUtilityProject();
		beforeInsertValidateWorkflowIdExistsAndIsActive();
		beforeInsertValidateEnvironment();
		beforeInsertValidateEnvironmentInstanceMapping();
		beforeInsertValidateDeployWorkflowNeedsProjectVersionId();
		beforeInsertValidateTestWorkflowNeedsProjectVersionId();

		if (Project.ProjectWFTypeEnum.isBuildProjectWFType(getWorkflowType())) {
			beforeInsertValidateIsolatedNetworkForBuildWorkflow();
			beforeInsertValidateReleaseStatusStartedForBuildWorkflow();
		}
	}

	@Override
	public void _beforeCommit() throws SQLException {
		super._beforeCommit();
		// Only new requests must carry instance rows; commits of existing requests skip this
		// check.
		if (isNew()) {
			beforeCommitValidateAtleastOneInstanceExistCheck();
		}
	}

	@Override
	public WorkflowRequestDataObject toDataObject() {
		WorkflowRequestDataObject dobj = new WorkflowRequestDataObject();
		dobj.setWorkflowRequestId(getWorkflowRequestId());
		// Y/N flag columns become Booleans through toBoolean here, and fromDataObject converts
		// them back with fromBoolean.
		dobj.setAllFilesRequested(toBoolean(getAllFilesRequested()));
		dobj.setDeploymentStrategy(getDeploymentStrategy());
		dobj.setEnvironmentId(getEnvironmentId());
		dobj.setFinishDeployment(getFinishDeployment());
		dobj.setFlexField1(getFlexField1());
		dobj.setFlexField10(getFlexField10());
		dobj.setFlexField2(getFlexField2());
		dobj.setFlexField3(getFlexField3());
		dobj.setFlexField4(getFlexField4());
		dobj.setFlexField5(getFlexField5());
		dobj.setFlexField6(getFlexField6());
		dobj.setFlexField7(getFlexField7());
		dobj.setFlexField8(getFlexField8());
		dobj.setFlexField9(getFlexField9());
		dobj.setFolderId(getFolderId());
		dobj.setForce(toBoolean(getForceDeploy()));
		dobj.setGroupRequestId(getGroupRequestId());
		dobj.setIsException(toBoolean(getIsException()));
		dobj.setNewWeight(getNewWeight());
		dobj.setOldWeight(getOldWeight());
		dobj.setPipelineStageExecId(getPipelineStageExecId());
		dobj.setPipelineStageStepExecId(getPipelineStageStepExecId());
		dobj.setPredeployRequestedStartTime(getPredeployRequestedStartTime());
		dobj.setPredeployWorkflowExecId(getPredeployWorkflowExecId());
		dobj.setPriority(getPriority());
		dobj.setProjectId(getProjectId());
		dobj.setProjectStreamId(getProjectStreamId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setProjectWorkflowId(getProjectWorkflowId());
		dobj.setRelDefinitionId(getRelDefinitionId());
		dobj.setRelSnapshotId(getRelSnapshotId());
		dobj.setRequestedStartTime(getRequestedStartTime());
		dobj.setRequestStatus(getRequestStatus());
		dobj.setRouteRule(getRouteRule());
		dobj.setStopOnPkgError(toBoolean(getStopOnPkgError()));
		dobj.setTriggerType(getTriggerType());
		dobj.setWorkflowVersionOverride(getWorkflowVersionOverride());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setWorkflowId(getWorkflowId());
		dobj.setWorkflowType(getWorkflowType());
		return dobj;
	}

	@Override
	public void fromDataObject(WorkflowRequestDataObject dobj) {

		if (isNew()) {
			// These properties are settable only on create.
			// They are not settable via Update.
			setAllFilesRequested(fromBoolean(dobj.getAllFilesRequested()));
			setEnvironmentId(dobj.getEnvironmentId());
			setForceDeploy(fromBoolean(dobj.getForce()));
			setWorkflowId(dobj.getWorkflowId());
			setWorkflowType(dobj.getWorkflowType());
			setFolderId(dobj.getFolderId());
			setFlexField1(dobj.getFlexField1());
			setFlexField10(dobj.getFlexField10());
			setFlexField2(dobj.getFlexField2());
			setFlexField3(dobj.getFlexField3());
			setFlexField4(dobj.getFlexField4());
			setFlexField5(dobj.getFlexField5());
			setFlexField6(dobj.getFlexField6());
			setFlexField7(dobj.getFlexField7());
			setFlexField8(dobj.getFlexField8());
			setFlexField9(dobj.getFlexField9());
			setGroupRequestId(dobj.getGroupRequestId());
			setIsException(fromBoolean(dobj.getIsException()));
			setPriority(dobj.getPriority());
			setProjectId(dobj.getProjectId());
			setProjectStreamId(dobj.getProjectStreamId());
			setProjectVersionId(dobj.getProjectVersionId());
			setProjectWorkflowId(dobj.getProjectWorkflowId());
			setRelDefinitionId(dobj.getRelDefinitionId());
			setRelSnapshotId(dobj.getRelSnapshotId());
			setPredeployRequestedStartTime(dobj.getPredeployRequestedStartTime());
			setRequestedStartTime(dobj.getRequestedStartTime());
			setStopOnPkgError(fromBoolean(dobj.getStopOnPkgError()));
			// A null or empty trigger type is stored as "MANUAL"; any other value is copied as
			// given.
			if (FlexCommonUtils.isEmpty(dobj.getTriggerType())) {
				setTriggerType(TriggerTypeEnum.MANUAL.name());
			} else {
				setTriggerType(dobj.getTriggerType());
			}
			setWorkflowVersionOverride(dobj.getWorkflowVersionOverride());
			setDeploymentStrategy(dobj.getDeploymentStrategy());
			setFinishDeployment(dobj.getFinishDeployment());
			setNewWeight(dobj.getNewWeight());
			setOldWeight(dobj.getOldWeight());
			setPipelineStageExecId(dobj.getPipelineStageExecId());
			setPipelineStageStepExecId(dobj.getPipelineStageStepExecId());
			setRouteRule(dobj.getRouteRule());
			// A null predeploy exec id in the data object leaves any value already on the row in
			// place.
			if (dobj.getPredeployWorkflowExecId() != null)
				setPredeployWorkflowExecId(dobj.getPredeployWorkflowExecId());
		}

		// The status is copied for both new and existing rows, so on update it and the version
		// number are the only fields this method changes. A null status is copied as null.
		setRequestStatus(dobj.getRequestStatus());
		// A null version number keeps the row's current version.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * A null value means the instance children are not loaded yet; create sets it to an empty
	 * list.
	 */
	private List<WorkflowRequestInstDBRow> mWorkflowRequestInstDBRows;

	public void setWorkflowRequestInstDBRows(List<WorkflowRequestInstDBRow> pWorkflowRequestInstDBRows) {
		mWorkflowRequestInstDBRows = pWorkflowRequestInstDBRows;
	}

	/**
	 * Loads the children only on first access, through the current FlexDeployAPITransaction. The
	 * field is returned after readChildRows without being assigned here, so the loaded list
	 * reaches it through setWorkflowRequestInstDBRows.
	 */
	public List<WorkflowRequestInstDBRow> getWorkflowRequestInstDBRows() throws SQLException {
		if (mWorkflowRequestInstDBRows == null) {
			ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInstDBRow> util = new ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInstDBRow>(
					FlexDeployAPITransaction.getCurrent(), this, geWorkflowRequestInstJoinDef());
			util.readChildRows();
		}
		return mWorkflowRequestInstDBRows;
	}

	/**
	 * Joins this row's WORKFLOWREQUESTID column to the child table's WORKFLOWREQUESTID column. The
	 * join name matches the property that the setter fills.
	 */
	public FlexRowJoinDef<WorkflowRequestDBRow, WorkflowRequestInstDBRow> geWorkflowRequestInstJoinDef() {
		return new FlexRowJoinDef<WorkflowRequestDBRow, WorkflowRequestInstDBRow>("WorkflowRequestInstDBRows")
				.parent(getDef(), WORKFLOWREQUESTID_INDEX).child(WorkflowRequestInstDBRow.getTableDef(),
						WorkflowRequestInstDBRow.WORKFLOWREQUESTID_INDEX);
	}

	/**
	 * A null value means the input children are not loaded yet; create sets it to an empty list.
	 */
	private List<WorkflowRequestInputDBRow> mWorkflowRequestInputDBRows;

	public void setWorkflowRequestInputDBRows(List<WorkflowRequestInputDBRow> pWorkflowRequestInputDBRows) {
		mWorkflowRequestInputDBRows = pWorkflowRequestInputDBRows;
	}

	/**
	 * Lazily loads the input children in the same way as the instance getter: it loads once, then
	 * returns the field filled through the setter.
	 */
	public List<WorkflowRequestInputDBRow> getWorkflowRequestInputDBRows() throws SQLException {
		if (mWorkflowRequestInputDBRows == null) {
			ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInputDBRow> util = new ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInputDBRow>(
					FlexDeployAPITransaction.getCurrent(), this, geWorkflowRequestInputJoinDef());
			util.readChildRows();
		}
		return mWorkflowRequestInputDBRows;
	}

	/**
	 * Joins on WORKFLOWREQUESTID in both the parent table and the input child table.
	 */
	public FlexRowJoinDef<WorkflowRequestDBRow, WorkflowRequestInputDBRow> geWorkflowRequestInputJoinDef() {
		return new FlexRowJoinDef<WorkflowRequestDBRow, WorkflowRequestInputDBRow>("WorkflowRequestInputDBRows")
				.parent(getDef(), WORKFLOWREQUESTID_INDEX).child(WorkflowRequestInputDBRow.getTableDef(),
						WorkflowRequestInputDBRow.WORKFLOWREQUESTID_INDEX);
	}

	/**
	 * Rejects build workflows when this server is flagged as an isolated-network target.
	 * _beforeInsert calls this only for build types, so the type check here repeats that guard.
	 */
	private void beforeInsertValidateIsolatedNetworkForBuildWorkflow() {
		if (Project.ProjectWFTypeEnum.isBuildProjectWFType(getWorkflowType())
				&& FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
			throw new FlexDeployValidationException("MESSAGE_SYSTEM_ERROR",
					"Build execution is not allowed on target server.");

		}
	}

	// requestedDateTime and Predeploy Requested DateTime should be in future
	private void beforeInsertValidateStartDateTime() {
		Timestamp requestedStartTime = getRequestedStartTime();
		// A null requested time skips the past-time check. Only a given time that is already past
		// fails, with FDML-32000.
		if (requestedStartTime != null && FlexDateTimeUtils.inPast(requestedStartTime)) {
			throw new FlexDeployValidationException("FDML-32000");
		}
		// For predeploy workflow types, the predeploy time must also not be in the past. When both
		// times are present, a negative minute difference from FlexDateTimeUtils.diff(predeploy,
		// requested) is rejected with FDML-32002.
		if (Project.ProjectWFTypeEnum.isPreDeployProjectWFType(getWorkflowType())) {
			Timestamp predeployRequestedStartTime = getPredeployRequestedStartTime();
			if (predeployRequestedStartTime != null && FlexDateTimeUtils.inPast(predeployRequestedStartTime)) {
				throw new FlexDeployValidationException("FDML-32001");
			}
			if (requestedStartTime != null && predeployRequestedStartTime != null) {
				long difference = FlexDateTimeUtils.diff(predeployRequestedStartTime, requestedStartTime,
						TimeUnit.MINUTES);
				if (difference < 0) {
					throw new FlexDeployValidationException("FDML-32002");
				}
			}
		}
	}

	/**
	 * Deploy workflow types must name a project version; a null id fails with FDML-00122.
	 */
	private void beforeInsertValidateDeployWorkflowNeedsProjectVersionId() {
		if (Project.ProjectWFTypeEnum.isDeployProjectWFType(getWorkflowType()) && getProjectVersionId() == null) {
			throw new FlexDeployValidationException("FDML-00122");
		}
	}

	/**
	 * Reads the workflow in the current transaction. A missing row fails with FDML-24534, and a
	 * row whose IsActive flag is not yes fails with FDML-00179; both messages carry the workflow
	 * id.
	 */
	private void beforeInsertValidateWorkflowIdExistsAndIsActive() throws SQLException {
		WorkflowDBAccess wfDbAccess = new WorkflowDBAccess(FlexDeployAPITransaction.getCurrent());
		WorkflowDBRow row = wfDbAccess.getWorkflowRow(getWorkflowId());
		if (row == null) {
			throw new FlexDeployValidationException("FDML-24534", getWorkflowId());
		}
		if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsActive())) {
			throw new FlexDeployValidationException("FDML-00179", getWorkflowId());
		}
	}

	/**
	 * The environment comes from EnvironmentCache. A missing or inactive environment fails with
	 * FDML-32007. An active non-build environment fails with FDML-32008 only when the workflow is
	 * a build type.
	 */
	private void beforeInsertValidateEnvironment() {
		EnvironmentDetails environment = EnvironmentCache.singleton().getEnvironment(this.getEnvironmentId());
		if (environment != null && environment.isActive()) {
			// Only Build Environments allowed for Build Workflows
			if (Project.ProjectWFTypeEnum.isBuildProjectWFType(getWorkflowType()) && !environment.isBuildEnvironment()) {
				throw new FlexDeployValidationException("FDML-32008", getEnvironmentId());
			}
		} else {
			throw new FlexDeployValidationException("FDML-32007", getEnvironmentId());
		}
	}

	/**
	 * Test workflow types must name a project version; a null id fails with FDML-32014.
	 */
	private void beforeInsertValidateTestWorkflowNeedsProjectVersionId() {
		final String methodName = "beforeInsertValidateTestWorkflowNeedsProjectVersionId";
		LOG.logFinerEntering(methodName);
		if (Project.ProjectWFTypeEnum.isTestProjectWFType(getWorkflowType()) && getProjectVersionId() == null) {
			throw new FlexDeployValidationException("FDML-32014");
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * For projects whose type is the utility project type, only utility or test workflows may run.
	 * Any other workflow type fails with FDML-32005, which carries that type.
	 */
	private void beforeInsertValidateUtilityOrTestWorkflowForUtilityProject() {
		CachedProjectSummary cachedProjectSummary = ProjectCache.singleton()
				.getProjectSummary(this.getProjectId());
		if (FlexDeployModelConstants.UTILITY_PROJECT_TYPE.equals(cachedProjectSummary.getProjectType())
				&& (!Project.ProjectWFTypeEnum.isUtilityProjectWFType(getWorkflowType()))
				&& (!Project.ProjectWFTypeEnum.isTestProjectWFType(getWorkflowType()))) {
			throw new FlexDeployValidationException("FDML-32005", getWorkflowType());
		}
	}

	/**
	 * Reads the field directly rather than the lazy getter. A null or empty list fails with
	 * FDML-00118, which carries the project id.
	 */
	private void beforeCommitValidateAtleastOneInstanceExistCheck() {
		if (FlexCommonUtils.isEmpty(mWorkflowRequestInstDBRows)) {
			throw new FlexDeployValidationException("FDML-00118", this.getProjectId());
		}
	}

	/**
	 * Every instance row with a non-null instance id must be mapped to the request's environment.
	 * For example, if the environment maps instances 10 and 11, a row for instance 12 fails with
	 * FDML-32012, which names the environment, the instance and the workflow type. Rows with a
	 * null instance id are skipped, and an empty list skips the check, leaving that case to the
	 * commit check.
	 */
	private void beforeInsertValidateEnvironmentInstanceMapping() {
		if (FlexCommonUtils.isNotEmpty(mWorkflowRequestInstDBRows)) {
			List<Long> mappedInstances = EnvironmentInstanceCache.singleton()
					.getMappedInstances(getEnvironmentId());
			Environment environment = EnvironmentCache.singleton().getEnvironmentByID(getEnvironmentId());
			for (WorkflowRequestInstDBRow wfInstDBRow : mWorkflowRequestInstDBRows) {
				if (wfInstDBRow.getInstanceId() != null
						&& !mappedInstances.contains(wfInstDBRow.getInstanceId())) {
					String instanceName = InstanceCache.singleton().getInstanceById(wfInstDBRow.getInstanceId())
							.getName();
					throw new FlexDeployValidationException("FDML-32012", environment.getName(), instanceName,
							this.getWorkflowType());
				}
			}
		}
	}

	/**
	 * Applies only to build requests tied to a release definition. The release must exist
	 * (FDML-09011) and be in STARTED status (FDML-09012); requests without a release id pass.
	 */
	private void beforeInsertValidateReleaseStatusStartedForBuildWorkflow() throws SQLException {
		if (getRelDefinitionId() != null) {
			ReleaseDBAccess releaseDbAccess = new ReleaseDBAccess(FlexDeployAPITransaction.getCurrent());
			RelDefinitionDBRow releaseRow = releaseDbAccess.getReleaseRowById(getRelDefinitionId());
			if (releaseRow == null) {
				throw new FlexDeployValidationException("FDML-09011", getRelDefinitionId());
			}
			if (!ReleaseStatusEnum.STARTED.name().equals(releaseRow.getRelStatus())) {
				throw new FlexDeployValidationException("FDML-09012");
			}
		}
	}

	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeDML";
		LOG.logFinerEntering(methodName);
		super._beforeDML(pDMLType, pTxn);
		// A request inserted already READY registers a release tracker if it belongs to a release,
		// and a post-refresh tracker if it has a group request id; either, both or neither may
		// apply.
		if (isNew() && FlexDeployModelConstants.REQUEST_STATUS_READY.equals(getRequestStatus())) {
			if (getRelDefinitionId() != null) {
				LOG.logFine(methodName, "Workflow Request READY for PipelineStageStepExecId {0}",
						getPipelineStageStepExecId());
				pTxn.addCommitTracker(new ReleaseWorkflowRequestReadyStatusTracker());
			}

			if (getGroupRequestId() != null) {
				LOG.logFine(methodName, "Workflow Request READY for Post Refresh Request Id {0}", getGroupRequestId());
				pTxn.addCommitTracker(new PostRefreshWorkflowRequestStatusTracker(getGroupRequestId(), getRequestStatus()));
			}
		}
		// This tests the current status, not whether it changed. Any DML on a grouped row that is
		// COMPLETED, FAILED or REJECTED registers another post-refresh tracker. READY is not in
		// this set, so a new READY grouped row gets only the tracker from the block above.
		if (getGroupRequestId() != null) {
			if (FlexDeployModelConstants.REQUEST_STATUS_COMPLETED.equals(getRequestStatus())
					|| FlexDeployModelConstants.REQUEST_STATUS_FAILED.equals(getRequestStatus())
					|| FlexDeployModelConstants.REQUEST_STATUS_REJECTED.equals(getRequestStatus())) {
				LOG.logFine(methodName, "Workflow Request status is {0} for Post Refresh Request Id {1}", getRequestStatus(), getGroupRequestId());
				pTxn.addCommitTracker(new PostRefreshWorkflowRequestStatusTracker(getGroupRequestId(), getRequestStatus()));	
			}
		}
		// Runs on every DML, after the READY and terminal checks, so a single DML can register
		// several trackers.
		trackStatusChange(pTxn);
		LOG.logFinerExiting(methodName);
	}

	// Registers a commit tracker when the request status has changed
	private void trackStatusChange(FlexDeployAPITransaction pTxn) {
		// Registers a tracker carrying the request id and new status only when the status column
		// was modified in this DML; other updates add nothing.
		if (isAttributeUpdated(REQUESTSTATUS_INDEX)) {
			WorkflowRequestStatusTracker tracker = new WorkflowRequestStatusTracker(getWorkflowRequestId(),
					getRequestStatus());
			pTxn.addCommitTracker(tracker);
		}
	}

	@Override
	public void _afterCommit() {
		String methodName = "_afterCommit";
		LOG.logFinerEntering(methodName);
		super._afterCommit();
		// After commit, a release-linked request in COMPLETED or FAILED status marks its step
		// completed. REJECTED does not trigger this, unlike the group tracker in _beforeDML.
		if (getRelDefinitionId() != null) {
			String status = getRequestStatus();
			if (FlexDeployModelConstants.REQUEST_STATUS_COMPLETED.equals(status)
					|| FlexDeployModelConstants.REQUEST_STATUS_FAILED.equals(status)) {
				LOG.logFine(methodName, "Workflow request status {0} for PipelineStageStepExecId {1}", status,
						getPipelineStageStepExecId());
				ReleaseEventService.singleton().setStepCompleted();
			}

		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<WorkflowRequestDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		// Adds a _lovValidator on the request status column with "FD" and "REQUEST_STATUS", after
		// the validators defined by the base class.
		pAllValidators.add(_lovValidator(REQUESTSTATUS_INDEX, "FD", "REQUEST_STATUS"));
	}

	private static final String CLZ_NAM = WorkflowRequestDBRow.class.getName();
	/**
	 * The logger is named after this class; the static fields are initialised when the class
	 * loads, before any hook uses LOG.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static final long serialVersionUID = -1181445290288336080L;
}
