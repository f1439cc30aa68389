/*
 * Reads, creates and updates workflow requests and their child rows, all through the transaction
 * handed to the constructor. Every create entry point first copies its typed input into a
 * WorkflowRequestCreatePojo. It then goes through createWorkflowRequest, which validates the pojo,
 * picks a type-specific creator from the project workflow type and lets that creator insert the
 * request. Readers turn request rows into data objects, optionally loading instance and input
 * child rows in bulk. The rest of the class covers scheduled builds for release snapshots,
 * cancellation of waiting requests, per-instance work items and SCM commits, and incidents raised
 * in an external change management system.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.enums.DeploymentStrategyEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.flexfield.ReadFlexFields;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequest;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequestStatus;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployNoChangesForBuildException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionReqDBRow;
import jaltenix.fd.model2.jdbc.entities.TaskRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.queries.instance.CMSInstancesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.PostRefreshRequestsWithWFRequestQuery;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.PostRefreshRequestsWithWFRequestQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.SnapshotsBuildsToSubmitQuery;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.SnapshotsBuildsToSubmitQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestCMSTicketsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestCMSTicketsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestStatusForStageStepExecQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestStatusForStageStepExecQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.BuildFileInput;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.TestWorkflowRequestInput;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInstDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInstanceScmCommitsPojo;
import jaltenix.fd.model2.pojo.WorkflowRequestInstanceWorkItemsPojo;
import jaltenix.fd.model2.pojo.WorkflowRequestScmCommitsPojo;
import jaltenix.fd.model2.pojo.WorkflowRequestTicketDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestWorkItemsPojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each helper access object this class creates is built on the same transaction from
 * getTransaction(), so its reads and writes join the caller's unit of work.
 */
public class WorkflowRequestDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = WorkflowRequestDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * The transaction is kept by AbstractDBAccess and reused by every method here and by the
	 * helper access objects they create.
	 */
	public WorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Unlike the list readers, which call toDataObject directly, this path goes through
	 * toWorkflowRequestDataObject, so the result also carries whatever instance and input child
	 * rows the row object holds. A missing id yields null, not an exception.
	 */
	public WorkflowRequestDataObject getWorkflowRequestById(Long pWFRequestId) throws SQLException {
		String methodName = "getWorkflowRequestById";
		LOG.logFinerEntering(methodName, new Object[] { pWFRequestId });

		WorkflowRequestDataObject wfRequest = null;

		// Shares the primary-key read with cancelRequest and the work-item and commit readers,
		// which treat a null row as not found.
		WorkflowRequestDBRow wfRequestRow = getWorkflowRequestDBRowById(pWFRequestId);

		if (wfRequestRow != null) {
			wfRequest = toWorkflowRequestDataObject(wfRequestRow);
		}
		LOG.logFinerExiting(methodName, wfRequest);
		return wfRequest;
	}

	/**
	 * Returns the raw row with no conversion; callers in this class check the result for null
	 * before using it.
	 */
	public WorkflowRequestDBRow getWorkflowRequestDBRowById(Long pWFRequestId) throws SQLException {
		WorkflowRequestDBRow wfRequestRow = WorkflowRequestDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pWFRequestId);
		return wfRequestRow;
	}

	/**
	 * Partial select that fetches only the project version column for the given request id instead
	 * of loading the whole row. It returns null both when no row matches and when the matched row
	 * has no project version.
	 */
	public Long getProjectVersionIdByRequestId(Long pWfRequestId) throws SQLException {
		String methodName = "getProjectVersionIdByRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pWfRequestId });

		Long projectVersionId = null;

		FlexSelectPartialStatement<WorkflowRequestDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
				WorkflowRequestDBRow.getTableDef(), 1);
		// Only this column is selected, so other getters on the returned row are not populated and
		// must not be relied on.
		stmt.select(WorkflowRequestDBRow.PROJECTVERSIONID_NAME);
		stmt.andWhere(WorkflowRequestDBRow.WORKFLOWREQUESTID_NAME, pWfRequestId);
		stmt.execute();

		List<WorkflowRequestDBRow> rows = stmt.getRows();

		// Only the first row is used; matching on the primary key column leaves at most one row.
		if (FlexCommonUtils.isNotEmpty(rows)) {
			projectVersionId = rows.get(0).getProjectVersionId();
		}

		LOG.logFinerExiting(methodName, projectVersionId);

		return projectVersionId;
	}

	/**
	 * Paged search over workflow requests that always adds a project read-permission filter, so
	 * the page holds only requests in projects the current user may read. A null criteria is
	 * replaced by an empty one, so the permission filter still applies.
	 */
	public PaginatedResponse<WorkflowRequestDataObject> getWorkflowRequestsByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getWorkflowRequestsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName);

		if (pQueryCriteria == null) {
			pQueryCriteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();
		}

		// The permission check is keyed on the project id column of the request table and is added
		// after any caller conditions.
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT,
				WorkflowRequestDBRow.PROJECTID_INDEX);

		PaginatedResponse<WorkflowRequestDBRow> rowsResponse = WorkflowRequestDBRow.getTableDef().selectAll2(
				getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<WorkflowRequestDataObject> pojoList = new ArrayList<>();
		// When the page holds exactly one row, it is converted with instance and input children
		// through toWorkflowRequestDataObject. A page of zero or several rows uses plain
		// toDataObject, so the lists carry no child data.
		if (rowsResponse.getItems().size() == 1) {
			pojoList.add(toWorkflowRequestDataObject(rowsResponse.getItems().get(0)));
		} else {
			pojoList = rowsResponse.getItems().stream().map(row -> row.toDataObject()).collect(Collectors.toList());
		}

		// The copy constructor brings over the page metadata of the row response; only the items
		// are swapped for the converted data objects.
		PaginatedResponse<WorkflowRequestDataObject> objectResponse = new PaginatedResponse<>(rowsResponse);
		objectResponse.setItems(pojoList);
		LOG.logFinerExiting(methodName, objectResponse);
		return objectResponse;
	}

	/**
	 * Lists every request tied to one pipeline stage step execution, converted without instance or
	 * input children.
	 */
	public List<WorkflowRequestDataObject> getWorkflowRequestsByPipelineStepExecId(Long pPipelineStepExecId)
			throws SQLException {
		String methodName = "getWorkflowRequestsByPipelineStepExecId";
		LOG.logFinerEntering(methodName, new Object[] { pPipelineStepExecId });
		List<WorkflowRequestDataObject> workflowRequestList = new ArrayList<>();

		FlexDBQueryCriteria queryCriteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(WorkflowRequestDBRow.PIPELINESTAGESTEPEXECID_INDEX, pPipelineStepExecId);

		List<WorkflowRequestDBRow> workflowRequestRows = WorkflowRequestDBRow.getTableDef().selectAll(getTransaction(),
				queryCriteria);

		for (WorkflowRequestDBRow workflowRequestDBRow : workflowRequestRows) {
			workflowRequestList.add(workflowRequestDBRow.toDataObject());
		}

		LOG.logFinerExiting(methodName, workflowRequestList);
		return workflowRequestList;
	}

	/**
	 * Returns the first request under the given filter and order, or null when nothing matches.
	 */
	public WorkflowRequestDataObject getFirstWorkflowRequest(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria) throws SQLException {
		String methodName = "getFirstWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria });
		WorkflowRequestDataObject worflowRequest = null;

		// This read uses FlexDeployAPITransaction.getCurrent() rather than getTransaction(), so it
		// runs on the thread's current API transaction. The single-row page input limits the read
		// to the first row of the ordered result.
		List<WorkflowRequestDBRow> workflowRequestRows = WorkflowRequestDBRow.getTableDef().selectAll(
				FlexDeployAPITransaction.getCurrent(), pQueryCriteria, pOrderByCriteria, new FlexPageInput(1, 0));

		if (!workflowRequestRows.isEmpty()) {
			worflowRequest = workflowRequestRows.get(0).toDataObject();
		}

		LOG.logFinerExiting(methodName, worflowRequest);
		return worflowRequest;
	}

	/**
	 * Loads the input rows stored for one request id; an id with no inputs gives an empty list,
	 * not null.
	 */
	public List<WorkflowRequestInputDataObject> getWorkflowRequestInputs(Long pWFRequestId) throws SQLException {
		String methodName = "getWorkflowRequestInputs";
		LOG.logFinerEntering(methodName, new Object[] { pWFRequestId });

		List<WorkflowRequestInputDataObject> dataObjectList = new ArrayList<>();
		FlexDBQueryCriteria queryCriteria = WorkflowRequestInputDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(WorkflowRequestInputDBRow.WORKFLOWREQUESTID_INDEX, pWFRequestId);
		List<WorkflowRequestInputDBRow> inputRowList = WorkflowRequestInputDBRow.getTableDef().selectAll(getTransaction(),
				queryCriteria);

		for (WorkflowRequestInputDBRow inputRow : inputRowList) {
			dataObjectList.add(inputRow.toDataObject());
		}

		LOG.logFinerExiting(methodName, dataObjectList);
		return dataObjectList;
	}

	/**
	 * createAndInsert from the base class builds the row from the data object and inserts it. The
	 * returned object is converted from the inserted row, so it reflects the values the row holds
	 * after the insert.
	 */
	public WorkflowRequestTicketDataObject createWorkflowRequestTicket(
			WorkflowRequestTicketDataObject pWorkflowRequestTicket) throws SQLException {
		String methodName = "createWorkflowRequestTicket";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestTicket });
		WorkflowRequestTicketDBRow row = createAndInsert(WorkflowRequestTicketDBRow.getTableDef(),
				pWorkflowRequestTicket);
		WorkflowRequestTicketDataObject pojo = row.toDataObject();
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Shared sink for every create entry point. Validation runs first so that a null pojo or a
	 * missing workflow type fails with a missing-input error before the type switch, which cannot
	 * branch on a null enum.
	 */
	protected WorkflowRequestDataObject createWorkflowRequest(WorkflowRequestCreatePojo pPojo) throws SQLException {
		String methodName = "createWorkflowRequest";
		LOG.logFinerEntering(methodName);
		validate(pPojo);

		// The chosen creator owns the rest of the insert logic, and its processRequest result is
		// returned unchanged.
		AbstractCreateWorkflowRequestDBAccess createWFRequestDbAccess = _dbAccessForWorkflowType(pPojo);
		WorkflowRequestDataObject wfRequestDataObject = createWFRequestDbAccess.processRequest();

		LOG.logFinerExiting(methodName, wfRequestDataObject);

		return wfRequestDataObject;
	}

	/**
	 * Submits a build request from user or polling input. pPollingResult may be null, as the
	 * snapshot and post-refresh paths pass it.
	 */
	public WorkflowRequestDataObject buildWorkflowRequest(BuildWorkflowRequestInput pPojo, PollingResult pPollingResult)
			throws SQLException {
		String methodName = "buildWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pPojo, pPollingResult });

		WorkflowRequestCreatePojo wfPojo = toBuildWorkflowRequestCreatePojo(pPojo, pPollingResult);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	/**
	 * Copies the build-specific fields onto a create pojo whose common fields come from the
	 * input's own constructor.
	 */
	private WorkflowRequestCreatePojo toBuildWorkflowRequestCreatePojo(BuildWorkflowRequestInput pPojo,
			PollingResult pPollingResult) {
		WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pPojo);
		wfPojo.setProjectStreamId(pPojo.getProjectStreamId());
		wfPojo.setRelDefinitionId(pPojo.getReleaseDefId());
		wfPojo.setPackageName(pPojo.getPackageName());
		wfPojo.setWorkItemNumbers(pPojo.getWorkItemNumbers());
		if (FlexCommonUtils.isNotEmpty(pPojo.getBuildFileInputs())) {
			// Build file inputs are keyed by project object id, so when two inputs name the same
			// object the later one replaces the earlier.
			for (BuildFileInput inp : pPojo.getBuildFileInputs()) {
				wfPojo.getBuildFileInputs().put(inp.getProjectObjectId(), inp);
			}
		}
		wfPojo.setPollingResult(pPollingResult);
		return wfPojo;
	}

	/**
	 * Submits a deploy or predeploy request; which type is used is settled in
	 * populateRequestForDeployWorkflow.
	 */
	public WorkflowRequestDataObject deployWorkflowRequest(DeployWorkflowRequestInput pPojo) throws SQLException {
		String methodName = "deployWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });

		WorkflowRequestCreatePojo wfPojo = populateRequestForDeployWorkflow(pPojo);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinestExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	/**
	 * Shared by the normal deploy path and the post-refresh path. The predeploy flag switches the
	 * workflow type to PREDEPLOY; otherwise the type set by the pojo constructor stays.
	 */
	private WorkflowRequestCreatePojo populateRequestForDeployWorkflow(DeployWorkflowRequestInput pPojo) {
		String methodName = "deployWorkflowRequest";
		LOG.logFinestEntering(methodName, new Object[] { pPojo });

		WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pPojo);
		if (pPojo.isPredeploy()) {
			wfPojo.setProjectWorkflowType(ProjectWFTypeEnum.PREDEPLOY);
		}

		wfPojo.setProjectVersionId(pPojo.getProjectVersionId());
		wfPojo.setPackageName(pPojo.getPackageName());
		wfPojo.setProjectStreamId(pPojo.getProjectStreamId());
		wfPojo.setInstanceIds(pPojo.getInstanceIds());
		wfPojo.setStartDateTime(pPojo.getStartDateTime());
		// The predeploy start time is copied here but not in
		// createDeployRequestPostPreDeployReview.
		wfPojo.setPredeployStartDateTime(pPojo.getPredeployStartDateTime());
		wfPojo.setChangeTickets(pPojo.getChangeTickets());

		LOG.logFinerExiting(methodName, wfPojo);

		return wfPojo;
	}

	/**
	 * Creates the deploy request that follows a reviewed predeploy run. It never sets PREDEPLOY,
	 * copies no predeploy start time, and links the predeploy execution id so the new request can
	 * refer back to it.
	 */
	public WorkflowRequestDataObject createDeployRequestPostPreDeployReview(DeployWorkflowRequestInput pPojo,
			Long pPreDeployWorkflowExecutionId) throws SQLException {
		String methodName = "createDeployRequestPostPreDeployReview";
		LOG.logFinerEntering(methodName, new Object[] { pPojo, pPreDeployWorkflowExecutionId });

		WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pPojo);
		wfPojo.setProjectVersionId(pPojo.getProjectVersionId());
		wfPojo.setPackageName(pPojo.getPackageName());
		wfPojo.setProjectStreamId(pPojo.getProjectStreamId());
		wfPojo.setInstanceIds(pPojo.getInstanceIds());
		wfPojo.setStartDateTime(pPojo.getStartDateTime());
		wfPojo.setChangeTickets(pPojo.getChangeTickets());
		// The predeploy execution id is the only field this path adds beyond the shared deploy
		// fields.
		wfPojo.setPreDeployWorkflowExecId(pPreDeployWorkflowExecutionId);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);

		return wfDataObject;
	}

	/**
	 * Submits a utility workflow request through the shared create path.
	 */
	public WorkflowRequestDataObject utilityWorkflowRequest(UtilityWorkflowRequestInput pPojo) throws SQLException {
		String methodName = "utilityWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });

		WorkflowRequestCreatePojo wfPojo = toUtilityWorkflowRequestCreatePojo(pPojo);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	protected WorkflowRequestCreatePojo toUtilityWorkflowRequestCreatePojo(UtilityWorkflowRequestInput pPojo) {
		WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pPojo);
		wfPojo.setStartDateTime(pPojo.getStartDateTime());
		wfPojo.setInstanceIds(pPojo.getInstanceIds());
		wfPojo.setChangeTickets(pPojo.getChangeTickets());
		// Utility requests always set the force-create flag; none of the other builders in this
		// class set it.
		wfPojo.setForceCreate(true);
		return wfPojo;
	}

	/**
	 * Submits a test workflow request through the shared create path.
	 */
	public WorkflowRequestDataObject testWorkflowRequest(TestWorkflowRequestInput pPojo) throws SQLException {
		String methodName = "testWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });

		WorkflowRequestCreatePojo wfPojo = toTestWorkflowRequestCreatePojo(pPojo);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);

		return wfDataObject;
	}

	protected WorkflowRequestCreatePojo toTestWorkflowRequestCreatePojo(TestWorkflowRequestInput pPojo) {
		WorkflowRequestCreatePojo wfPojo = new WorkflowRequestCreatePojo(pPojo);
		// A test targets at most one instance; it is wrapped in a one-element list. A null
		// instance id leaves the pojo's instance ids untouched.
		if (pPojo.getInstanceId() != null) {
			List<Long> instanceIds = new ArrayList<>();
			instanceIds.add(pPojo.getInstanceId());
			wfPojo.setInstanceIds(instanceIds);
		}
		return wfPojo;
	}

	/**
	 * Maps each supported workflow type to its creator class, each built on the current
	 * transaction and the same pojo.
	 */
	private AbstractCreateWorkflowRequestDBAccess _dbAccessForWorkflowType(WorkflowRequestCreatePojo pPojo) {
		String methodName = "_dbAccessForWorkflowType";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });

		AbstractCreateWorkflowRequestDBAccess createWFRequestDbAccess = null;

		switch (pPojo.getProjectWorkflowType()) {
		case BUILD:
			createWFRequestDbAccess = new CreateBuildWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;
		case DEPLOY:
			createWFRequestDbAccess = new CreateDeployWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;
		case PREDEPLOY:
			createWFRequestDbAccess = new CreatePreDeployWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;
		case UTILITY:
			createWFRequestDbAccess = new CreateUtilityWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;
		case TEST:
			createWFRequestDbAccess = new CreateTestWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;


		case SYNCSTATE:
			createWFRequestDbAccess = new CreateSyncStateWorkflowRequestDBAccess(getTransaction(), pPojo);
			break;
		// Any enum value not listed above ends in a framework exception naming the type, so adding
		// a workflow type needs a new case here.
		default:
			throw new FlexDeployFrameworkException(
					"Unknown workflow type " + pPojo.getProjectWorkflowType() + " for execution.");

		}

		LOG.logFinerExiting(methodName, createWFRequestDbAccess);

		return createWFRequestDbAccess;
	}

	/**
	 * Checks only that the pojo and its workflow type are present; all other checks are left to
	 * the type-specific creators.
	 */
	private void validate(WorkflowRequestCreatePojo pPojo) {
		String methodName = "validate";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("Workflow Request");
		}

		if (pPojo.getProjectWorkflowType() == null) {
			throw new FlexDeployMissingRequiredInputException("Project Workflow Type");
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Sets only the status column. The row is read through the for-update select before the change
	 * and written back on the same transaction.
	 */
	public void updateWorkflowRequestStatus(Long pWorkflowRequestId, RequestStatusEnum pRequestStatus)
			throws SQLException {
		String methodName = "updateWorkflowRequestStatus";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId, pRequestStatus });

		WorkflowRequestDBRow row = WorkflowRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
				pWorkflowRequestId);
		// The enum name is what is stored, matching the comparisons against RequestStatusEnum
		// names elsewhere in this class.
		row.setRequestStatus(pRequestStatus.name());

		row.update(getTransaction());

		LOG.logFinerExiting(methodName);

	}

	/**
	 * Like updateWorkflowRequestStatus, but it also overwrites the exception flag and returns the
	 * updated request as a data object.
	 */
	public WorkflowRequestDataObject updateWorkflowRequestStatusAndIsException(Long pWorkflowRequestId,
			RequestStatusEnum pRequestStatus, boolean pIsExceptionOverride) throws SQLException {
		String methodName = "updateWorkflowRequestStatusAndIsException";
		LOG.logInfoEntering(methodName,
				new Object[] { pWorkflowRequestId, pRequestStatus, pIsExceptionOverride });

		WorkflowRequestDBRow row = WorkflowRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
				pWorkflowRequestId);
		row.setRequestStatus(pRequestStatus.name());
		// The boolean is stored as the yes/no string form that populateWorkflowRequest later reads
		// back by comparing with "Y".
		row.setIsException(FlexDeployCommonUtils.booleanToYesNoString(pIsExceptionOverride));
		row.update(getTransaction());

		WorkflowRequestDataObject wfRequest = row.toDataObject();
		LOG.logInfoExiting(methodName, wfRequest);
		return wfRequest;
	}

	/**
	 * Builds the WorkflowRequest view in three steps: the base fields from the row, then flex
	 * fields chosen by pWFType, then all CMS ticket numbers linked to the request joined into one
	 * string.
	 */
	public WorkflowRequest getWorkflowRequestWithFlexFields(long pWFRequestId, ProjectWFTypeEnum pWFType)
			throws SQLException {
		String methodName = "getWorkflowRequestWithFlexFields";
		LOG.logFinerEntering(methodName, new Object[] { pWFRequestId, pWFType });

		WorkflowRequestDBRow rowRequest = WorkflowRequestDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pWFRequestId);
		WorkflowRequest workflowRequest = addFlexFieldsToWorkflowRequest(populateWorkflowRequest(rowRequest), pWFType,
				rowRequest);

		// Same ticket query as getAllTicketsForWorkflowRequest, but the numbers are flattened with
		// FlexCommonUtils.toString instead of being returned as a list.
		List<String> cmsIssues = new ArrayList<>();
		WorkflowRequestCMSTicketsQuery query = new WorkflowRequestCMSTicketsQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(WorkflowRequestCMSTicketsQueryResultRow.WORKFLOWREQUESTID_INDEX, pWFRequestId);
		List<WorkflowRequestCMSTicketsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
		rows.stream().forEach(row -> cmsIssues.add(row.getTicketNumber()));
		workflowRequest.setCMSIssues(FlexCommonUtils.toString(cmsIssues));

		LOG.logInfoExiting(methodName);
		return workflowRequest;
	}

	/**
	 * Copies request columns into the WorkflowRequest type and resolves the folder name through
	 * FolderPathCache.
	 */
	private WorkflowRequest populateWorkflowRequest(WorkflowRequestDBRow pWorkflowRequestRow) {
		String methodName = "populateWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestRow });
		WorkflowRequest wfRequest = new WorkflowRequest();
		wfRequest.setWFRequestId(pWorkflowRequestRow.getWorkflowRequestId());
		wfRequest.setFolderRequestId(pWorkflowRequestRow.getFolderRequestId());
		wfRequest.setFolderVersionId(pWorkflowRequestRow.getFolderVersionId());
		wfRequest.setFolderId(pWorkflowRequestRow.getFolderId());
		wfRequest.setFolderName(FolderPathCache.singleton().getFolderName(pWorkflowRequestRow.getFolderId()));
		wfRequest.setProjectId(pWorkflowRequestRow.getProjectId());
		wfRequest.setProjectVersionId(pWorkflowRequestRow.getProjectVersionId());
		wfRequest.setProjectWorkflowId(pWorkflowRequestRow.getProjectWorkflowId());
		wfRequest.setEnvironmentId(pWorkflowRequestRow.getEnvironmentId());
		wfRequest.setProjectStreamId(pWorkflowRequestRow.getProjectStreamId());
		wfRequest.setRequestedStartTime(pWorkflowRequestRow.getRequestedStartTime());
		wfRequest.setPredeployRequestedStartTime(pWorkflowRequestRow.getPredeployRequestedStartTime());
		wfRequest.setCreatedBy(pWorkflowRequestRow.getCreatedBy());
		wfRequest.setReleaseDefinitionId(pWorkflowRequestRow.getRelDefinitionId());
		wfRequest.setReleaseSnapshotId(pWorkflowRequestRow.getRelSnapshotId());

		// The override version is copied only when present, so a null column leaves the default on
		// the new WorkflowRequest.
		if (pWorkflowRequestRow.getWorkflowVersionOverride() != null) {
			wfRequest.setWFOverrideVersion(pWorkflowRequestRow.getWorkflowVersionOverride());
		}
		// Yes/no columns become booleans: "Y" is true and any other value is false. The
		// stop-on-package-error flag is copied only when the column is non-null.
		wfRequest.setForceDeploy(pWorkflowRequestRow.getForceDeploy().equals("Y"));
		wfRequest.setIsException(pWorkflowRequestRow.getIsException().equals("Y"));

		if (pWorkflowRequestRow.getStopOnPkgError() != null) {
			wfRequest.setStopOnPkgError(pWorkflowRequestRow.getStopOnPkgError().equals("Y"));
		}
		wfRequest.setGroupRequestId(pWorkflowRequestRow.getGroupRequestId());
		wfRequest.setStatus(pWorkflowRequestRow.getRequestStatus());
		wfRequest.setUpdatedBy(pWorkflowRequestRow.getUpdatedBy());
		wfRequest.setUpdateOn(pWorkflowRequestRow.getUpdatedOn());
		// Strategy details are copied only when a strategy is stored. valueOf needs the column to
		// hold an exact DeploymentStrategyEnum name.
		if (!FlexCommonUtils.isEmpty(pWorkflowRequestRow.getDeploymentStrategy())) {
			wfRequest.setDeploymentStrategy(DeploymentStrategyEnum.valueOf(pWorkflowRequestRow.getDeploymentStrategy()));
			wfRequest.setOldWeight(pWorkflowRequestRow.getOldWeight());
			wfRequest.setNewWeight(pWorkflowRequestRow.getNewWeight());
			wfRequest.setRouteRule(pWorkflowRequestRow.getRouteRule());
			wfRequest.setFinishDeployment("Y".equals(pWorkflowRequestRow.getFinishDeployment()));
		}
		wfRequest.setPipelineStageExecId(pWorkflowRequestRow.getPipelineStageExecId());
		wfRequest.setPipelineStageStepExecId(pWorkflowRequestRow.getPipelineStageStepExecId());
		wfRequest.setPreDeployWorkflowExecId(pWorkflowRequestRow.getPredeployWorkflowExecId());

		LOG.logFinerExiting(methodName, wfRequest);
		return wfRequest;

	}

	/**
	 * Reads flex field values from the row using the active metadata for the workflow type. BUILD
	 * uses build-request metadata; deploy, utility, test and predeploy types use deploy-request
	 * metadata.
	 */
	public WorkflowRequest addFlexFieldsToWorkflowRequest(WorkflowRequest workflowRequest, ProjectWFTypeEnum pWFType,
			WorkflowRequestDBRow rowRequest) {
		String methodName = "addFlexFieldsToWorkflowRequest";
		Map<String, PropertyValue> flexFieldValues = null;
		if (ProjectWFTypeEnum.BUILD.equals(pWFType)) {
			LOG.logFinest(methodName, "Get Build FlexFields metadata");
			flexFieldValues = new ReadFlexFields(
					FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata(), rowRequest).read();
		} else if (ProjectWFTypeEnum.isDeployOrUtilityProjectWFType(pWFType)
				|| ProjectWFTypeEnum.isTestProjectWFType(pWFType) || ProjectWFTypeEnum.isPreDeployProjectWFType(pWFType)) {
			LOG.logFinest(methodName, "Get Deploy FlexFields metadata");
			flexFieldValues = new ReadFlexFields(
					FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata(), rowRequest).read();
		}
		// Any type outside those checks leaves flexFieldValues null, and that null is still set on
		// the request.
		workflowRequest.setFlexFieldValues(flexFieldValues);
		return workflowRequest;
	}

	/**
	 * Converts the row, then copies each instance and input child row the row object holds. Those
	 * lists are filled only when the child rows were loaded.
	 */
	private WorkflowRequestDataObject toWorkflowRequestDataObject(WorkflowRequestDBRow pWorkflowRequestDBRow)
			throws SQLException {
		String methodName = "toWorkflowRequestDataObject";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestDBRow });
		WorkflowRequestDataObject pojo = pWorkflowRequestDBRow.toDataObject();

		List<WorkflowRequestInstDataObject> wfInstanceObjects = new ArrayList<>();
		for (WorkflowRequestInstDBRow wfRequestInstanceRow : pWorkflowRequestDBRow.getWorkflowRequestInstDBRows()) {
			wfInstanceObjects.add(wfRequestInstanceRow.toDataObject());
		}
		pojo.setInstances(wfInstanceObjects);
		List<WorkflowRequestInputDataObject> wfInputObjects = new ArrayList<>();
		for (WorkflowRequestInputDBRow wfRequestInputRow : pWorkflowRequestDBRow.getWorkflowRequestInputDBRows()) {
			wfInputObjects.add(wfRequestInputRow.toDataObject());
		}
		pojo.setInputs(wfInputObjects);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Bulk read by a list of request ids. Results are not reordered to match pKeys, ids with no
	 * row are skipped, and no child rows are attached.
	 */
	public List<WorkflowRequestDataObject> getWorkflowRequestsIN(List<Long> pKeys) throws SQLException {
		String methodName = "getWorkflowRequestsIN";
		LOG.logFinerEntering(methodName, new Object[] { pKeys });

		FlexDBQueryCriteria criteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(WorkflowRequestDBRow.WORKFLOWREQUESTID_INDEX, pKeys);
		List<WorkflowRequestDBRow> rows = WorkflowRequestDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<WorkflowRequestDataObject> pojoList = new ArrayList<>();
		for (WorkflowRequestDBRow dbRow : rows) {
			pojoList.add(dbRow.toDataObject());
		}
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Returns the task rows of the given workflow request; an empty list when no
	 * request id is given.
	 */
	public List<WorkflowRequestTasksQueryExtResultRow> getWorkflowRequestTasks(Long pWorkflowRequestId)
			throws SQLException {
		String methodName = "getWorkflowRequestTasks";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		List<WorkflowRequestTasksQueryExtResultRow> resultRows = new ArrayList<>();

		if (pWorkflowRequestId != null) {
			WorkflowRequestTasksQuery query = new WorkflowRequestTasksQuery();
			query.setBindWorkflowRequestId(pWorkflowRequestId);

			resultRows = query.selectAll(getTransaction(), -1);
		}

		LOG.logFinerExiting(methodName, resultRows);
		return resultRows;
	}

	/**
	 * Status summary for each request under one pipeline stage step execution, returning ids,
	 * project, version and status only.
	 */
	public List<WorkflowRequestStatus> getWorkflowRequestsByStepExecId(long pStepExecId) throws SQLException {
		String methodName = "getWorkflowRequestsByStepExecId";
		LOG.logFinerEntering(methodName, new Object[] { pStepExecId });
		List<WorkflowRequestStatus> results = new ArrayList<>();
		WorkflowRequestStatusForStageStepExecQuery query = new WorkflowRequestStatusForStageStepExecQuery();
		// The criteria is created from the query itself, so this equality condition applies to the
		// following selectAll.
		query.createQueryCriteria().andEqual(
				WorkflowRequestStatusForStageStepExecQueryResultRow.PIPELINESTAGESTEPEXECID_INDEX, pStepExecId);

		List<WorkflowRequestStatusForStageStepExecQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		for (WorkflowRequestStatusForStageStepExecQueryResultRow row : rows) {
			WorkflowRequestStatus pojo = new WorkflowRequestStatus();
			pojo.setWFRequestId(row.getWorkflowRequestId());
			pojo.setProjectId(row.getProjectId());
			pojo.setProjectVersionId(row.getProjectVersionId());
			// The stored status must be an exact RequestStatusEnum name; any other value makes
			// valueOf throw IllegalArgumentException.
			pojo.setStatus(RequestStatusEnum.valueOf(row.getRequestStatus()));
			results.add(pojo);
		}

		LOG.logFinerExiting(methodName, results);

		return results;
	}

	/**
	 * Cancels a request that has not started. A missing id raises row-not-found, and any status
	 * other than PENDING_APPROVAL or SCHEDULED raises validation error FDML-32017 carrying the
	 * current status.
	 */
	public void cancelRequest(Long pWorkflowRequestId) throws SQLException {
		String methodName = "cancelRequest";
		LOG.logInfoEntering(methodName, new Object[] { pWorkflowRequestId });

		WorkflowRequestDBRow workflowRequestRow = getWorkflowRequestDBRowById(pWorkflowRequestId);

		if (workflowRequestRow == null) {
			throw new FlexDeployRowNotFoundException(pWorkflowRequestId, "WorkflowRequest");
		}

		if (!workflowRequestRow.getRequestStatus().equals(RequestStatusEnum.PENDING_APPROVAL.name())
				&& !workflowRequestRow.getRequestStatus().equals(RequestStatusEnum.SCHEDULED.name())) {
			throw new FlexDeployValidationException("FDML-32017", workflowRequestRow.getRequestStatus());
		}

		LOG.logInfo(methodName, "Proceed with cancel of request, request status currently is {0}",
				workflowRequestRow.getRequestStatus());

		// A waiting approval task is rejected through the task access object on the same
		// transaction. Only when no pending task exists is the request itself set to REJECTED
		// here.
		TaskDBAccess dbAccess = new TaskDBAccess(getTransaction());

		TaskRow taskRow = dbAccess.getAnyPendingTaskRowForWorkflowRequest(pWorkflowRequestId);

		if (taskRow != null) {
			dbAccess.rejectProjectTask(taskRow, null);
		} else {
			updateWorkflowRequestStatus(pWorkflowRequestId, RequestStatusEnum.REJECTED);
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Lists the request's ticket rows that belong to one change management system id, filtering on
	 * both columns.
	 */
	public List<WorkflowRequestCMSTicketsQueryResultRow> getWorkflowRequestTicketsForCmsId(Long pWorkflowRequestId,
			Long pCmsId) throws SQLException {
		String methodName = "getWorkflowRequestTickets";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId, pCmsId });

		WorkflowRequestCMSTicketsQuery query = new WorkflowRequestCMSTicketsQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(WorkflowRequestCMSTicketsQueryResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
		criteria.andEqual(WorkflowRequestCMSTicketsQueryResultRow.CMSID_INDEX, pCmsId);

		List<WorkflowRequestCMSTicketsQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName, rows);

		return rows;
	}

	/**
	 * Returns the release snapshot builds waiting to be submitted. Each row is meant for
	 * buildWorkflowRequest(SnapshotsBuildsToSubmitQueryResultRow).
	 */
	public List<SnapshotsBuildsToSubmitQueryResultRow> getSnapshotsBuildsToSubmitQueryRows() throws SQLException {
		String methodName = "getSnapshotsBuildsToSubmitQueryRows";
		LOG.logFinerEntering(methodName);
		SnapshotsBuildsToSubmitQuery query = new SnapshotsBuildsToSubmitQuery();

		List<SnapshotsBuildsToSubmitQueryResultRow> resultRows = query.selectAll(getTransaction(), -1);

		LOG.logFinerExiting(methodName);
		return resultRows;
	}

	/**
	 * Turns one pending snapshot build row into a build request. Returns null when a build is
	 * already running or when the build had no SCM changes. In the running case nothing is
	 * written, so the row can be tried again on a later pass.
	 */
	public WorkflowRequestDataObject buildWorkflowRequest(
			SnapshotsBuildsToSubmitQueryResultRow pSnapshotsBuildsToSubmitRow) throws SQLException {
		String methodName = "buildWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pSnapshotsBuildsToSubmitRow });
		WorkflowRequestDataObject wfRequestData = null;

		LOG.logInfo(methodName, "Submit build request START for project {0} and package {1}",
				pSnapshotsBuildsToSubmitRow.getProjectId(), pSnapshotsBuildsToSubmitRow.getPackageName());

		Long relDefinitionId = pSnapshotsBuildsToSubmitRow.getRelDefinitionId();
		Long snapshotVersionId = pSnapshotsBuildsToSubmitRow.getRelSnapshotVersionId();
		Long projectId = pSnapshotsBuildsToSubmitRow.getProjectId();
		Long streamId = pSnapshotsBuildsToSubmitRow.getProjectStreamId();
		String packageName = pSnapshotsBuildsToSubmitRow.getPackageName();

		ProjectBuildRequestInput input = new ProjectBuildRequestInput();
		input.setProjectId(projectId);
		input.setProjectStreamId(streamId);
		input.setPackageName(packageName);

		// Project, stream and package together decide whether a build is already in progress; the
		// release ids take no part in this check.
		ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
		boolean isBuildRunning = projectDBAccess.isBuildRunning(input);

		if (isBuildRunning) {
			LOG.logInfo(methodName, "Build running for {0}, will submit later.", input);
		} else {
			// The snapshot version row is updated and its request row deleted further down. A
			// missing request row aborts with FDML-17500 before any write.
			RelSnapshotVersionDBRow snapshotVersionRow = getRelSnapshotVersionDBRowById(snapshotVersionId);
			RelSnapshotVersionReqDBRow snapshotVersionReqRow = getRelSnapshotVersionRequestDBRowById(snapshotVersionId);

			if (snapshotVersionReqRow == null) {
				LOG.logWarning(methodName, "No request data found for snapshot version id {0}", snapshotVersionId);
				throw new FlexDeployAPIException("FDML-17500", snapshotVersionId);
			}
			Long snapshotId = snapshotVersionRow.getRelSnapshotId();
			Long environmentId = snapshotVersionReqRow.getEnvironmentId();

			ProjectVersionDBAccess projectVersionDBAccess = new ProjectVersionDBAccess(getTransaction());
			// The latest existing version serves both to decide forcing and as the fallback
			// version when no build is submitted.
			LatestProjectVersionQueryResultRow latestVersionDetails = projectVersionDBAccess
					.findLatestProjectVersion(input, true);

			// Without an earlier project version the build has to be forced
			boolean isForce = (latestVersionDetails == null);

			// A stored force flag of "Y" forces the build even when an earlier version exists.
			// Example: a latest version of 42 with the flag "N" gives isForce false.
			if ("Y".equals(snapshotVersionReqRow.getForceBuild())) {
				isForce = true;
			}

			boolean buildSubmitted = false;

			BuildWorkflowRequestInput buildInput = prepareBuildWorkflowRequestInput(pSnapshotsBuildsToSubmitRow,
					environmentId, isForce);
			try {
				// No polling result is passed for scheduled builds. The snapshot id is set after
				// conversion because BuildWorkflowRequestInput does not carry it.
				WorkflowRequestCreatePojo wfPojo = toBuildWorkflowRequestCreatePojo(buildInput, null);
				wfPojo.setRelSnapshotId(snapshotId);
				wfRequestData = createWorkflowRequest(wfPojo);

				buildSubmitted = true;

				LOG.logInfo(methodName, "Successfully submitted build request with id {0}",
						wfRequestData.getWorkflowRequestId());
				LOG.logInfo(methodName, "Submit build request DONE for project {0} and package {1}",
						pSnapshotsBuildsToSubmitRow.getProjectId(), pSnapshotsBuildsToSubmitRow.getPackageName());
			} catch (FlexDeployNoChangesForBuildException e) {
				// A no-changes result is expected and logged at finer level; buildSubmitted stays
				// false, so the snapshot falls back to the existing version below.
				LOG.logFiner(methodName,
						"No SCM changes detected for release {0} execution on project {1}, stream {2}, package {3} skipping build request submission",
						relDefinitionId, projectId, streamId, packageName);
			}

			// A submitted build marks the snapshot version SUBMITTED. Otherwise the version row
			// takes the latest project version id, possibly null, and is marked EXISTING. Example:
			// with version 42 and no SCM changes, it stores 42 with status EXISTING.
			if (buildSubmitted) {
				snapshotVersionRow.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.SUBMITTED.name());
			} else { // Use the latest project version that was found
				LOG.logInfo(methodName, "Using project version {0} as latest build",
						(latestVersionDetails != null) ? latestVersionDetails.getProjectVersionId() : null);
				snapshotVersionRow
						.setProjectVersionId((latestVersionDetails != null) ? latestVersionDetails.getProjectVersionId()
								: null);
				snapshotVersionRow.setRelSnapshotVersionStatus(ReleaseSnapshotVersionStatusEnum.EXISTING.name());
			}

			// Both writes happen whether or not a build was submitted. Deleting the request row
			// stops the same snapshot version from coming back in the next query result.
			snapshotVersionRow.update(getTransaction());
			snapshotVersionReqRow.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName, wfRequestData);
		return wfRequestData;
	}

	/**
	 * Builds the scheduled-build input from the snapshot row and the environment taken from the
	 * snapshot request row, applying the force decision made by the caller.
	 */
	private BuildWorkflowRequestInput prepareBuildWorkflowRequestInput(
			SnapshotsBuildsToSubmitQueryResultRow pSnapshotsBuildsToSubmitRow, Long pEnvironmentId, boolean pForce)
			throws SQLException {
		String methodName = "prepareBuildWorkflowRequestInput";
		LOG.logFinerEntering(methodName, new Object[] { pSnapshotsBuildsToSubmitRow, pEnvironmentId, pForce });

		// The release's scheduled build trigger supplies workflow inputs and flex fields. Without
		// such a trigger those stay unset on the input.
		ProjectTriggerDBAccess projectTriggerDBAccess = new ProjectTriggerDBAccess(getTransaction());
		ProjectTriggerDataObject triggerData = projectTriggerDBAccess
				.getScheduledBuildProjectTriggerForRelease(pSnapshotsBuildsToSubmitRow);

		BuildWorkflowRequestInput buildPojo = new BuildWorkflowRequestInput();
		buildPojo.setProjectId(pSnapshotsBuildsToSubmitRow.getProjectId());
		buildPojo.setProjectStreamId(pSnapshotsBuildsToSubmitRow.getProjectStreamId());
		buildPojo.setEnvironmentId(pEnvironmentId);
		buildPojo.setReleaseDefId(pSnapshotsBuildsToSubmitRow.getRelDefinitionId());
		buildPojo.setPackageName(pSnapshotsBuildsToSubmitRow.getPackageName());
		buildPojo.setForce(pForce);

		if (triggerData != null) {
			buildPojo.setInputs(triggerData.getInputs());
			buildPojo.setFlexFields(triggerData.getFlexFields());
		}

		// The trigger type is SCHEDULE whether or not a trigger was found.
		buildPojo.setTriggerType(TriggerTypeEnum.SCHEDULE.name());
		LOG.logFinerExiting(methodName, buildPojo);
		return buildPojo;
	}

	/**
	 * Sets status and error message on a snapshot version read through the for-update select. A
	 * null message is stored as given.
	 */
	public void updateReleaseSnapshotVersionStatus(Long pSnapshotVersionId,
			ReleaseSnapshotVersionStatusEnum pReleaseSnapshotVersionStatus, String pErrorMessage) throws SQLException {
		String methodName = "updateReleaseSnapshotVersionStatus";
		LOG.logFinerEntering(methodName, new Object[] { pSnapshotVersionId, pReleaseSnapshotVersionStatus, pErrorMessage });
		RelSnapshotVersionDBRow snapshotVersionRow = RelSnapshotVersionDBRow.getTableDef()
				.selectByPrimaryKeyForUpdate(getTransaction(), pSnapshotVersionId);
		snapshotVersionRow.setRelSnapshotVersionStatus(pReleaseSnapshotVersionStatus.name());
		snapshotVersionRow.setErrorMessage(pErrorMessage);
		snapshotVersionRow.update(getTransaction());
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Primary-key read of the snapshot version row used by the scheduled-build path.
	 */
	private RelSnapshotVersionDBRow getRelSnapshotVersionDBRowById(Long pSnapshotVersionId) throws SQLException {
		String methodName = "getRelSnapshotVersionDBRowById";
		LOG.logFinerEntering(methodName, new Object[] { pSnapshotVersionId });
		RelSnapshotVersionDBRow row = RelSnapshotVersionDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
				pSnapshotVersionId);
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Finds the request row for a snapshot version by its foreign key, not its own key.
	 */
	private RelSnapshotVersionReqDBRow getRelSnapshotVersionRequestDBRowById(Long pSnapshotVersionId)
			throws SQLException {
		String methodName = "getRelSnapshotVersionRequestDBRowById";
		LOG.logFinerEntering(methodName, new Object[] { pSnapshotVersionId });

		FlexDBQueryCriteria criteria = RelSnapshotVersionReqDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(RelSnapshotVersionReqDBRow.RELSNAPSHOTVERSIONID_INDEX, pSnapshotVersionId);

		// selectOne expects at most one request row per snapshot version; null is returned when
		// none exists.
		RelSnapshotVersionReqDBRow row = RelSnapshotVersionReqDBRow.getTableDef().selectOne(getTransaction(), criteria);

		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Returns ticket numbers of every CMS ticket linked to the request, in the order the query
	 * gives them, or an empty list.
	 */
	public List<String> getAllTicketsForWorkflowRequest(Long pWorkflowRequestId) throws SQLException {
		String methodName = "getAllTicketsForWorkflowRequest";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		List<String> cmsTickets = new ArrayList<>();

		WorkflowRequestCMSTicketsQuery query = new WorkflowRequestCMSTicketsQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(WorkflowRequestCMSTicketsQueryResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
		List<WorkflowRequestCMSTicketsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
		rows.stream().forEach(row -> cmsTickets.add(row.getTicketNumber()));

		LOG.logFinerExiting(methodName, cmsTickets);
		return cmsTickets;
	}

	/**
	 * Groups the request's work items by instance. Only build, deploy and predeploy requests are
	 * handled; other types, or an unknown id, return a result holding only the request id and no
	 * instance entries.
	 */
	public WorkflowRequestWorkItemsPojo getWorkflowRequestWorkItems(Long pWorkflowRequestId) throws SQLException {
		String methodName = "getWorkflowRequestWorkItems";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		WorkflowRequestWorkItemsPojo result = new WorkflowRequestWorkItemsPojo();
		result.setWorkflowRequestId(pWorkflowRequestId);

		WorkflowRequestDBRow wfRequestRow = getWorkflowRequestDBRowById(pWorkflowRequestId);
		if (wfRequestRow != null) {
			boolean build = ProjectWFTypeEnum.isBuildProjectWFType(wfRequestRow.getWorkflowType());
			boolean deployOrPredeploy = ProjectWFTypeEnum.isDeployOrPreDeployProjectWFType(wfRequestRow.getWorkflowType());

			// The deploy-or-predeploy flag is also passed to the version work-item lookup below,
			// so that lookup can treat deploys differently from builds.
			if (build || deployOrPredeploy) {
				WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(getTransaction());
				List<WorkflowExecutionDBRow> executionRows = null;
				// Execution rows are read only for finished requests (COMPLETED, ABORTED or
				// FAILED). Work items then come from what each parent execution recorded.
				if (RequestStatusEnum.COMPLETED.name().equals(wfRequestRow.getRequestStatus())
						|| RequestStatusEnum.ABORTED.name().equals(wfRequestRow.getRequestStatus())
						|| RequestStatusEnum.FAILED.name().equals(wfRequestRow.getRequestStatus())) {
					executionRows = dbAccess.getParentWorkflowExecutionPartialDbRowsByRequestId(pWorkflowRequestId);
				}

				WorkItemDBAccess itsDbAccess = new WorkItemDBAccess(getTransaction());

				// Unfinished requests, and finished ones with no parent executions, fall back to
				// the request's instances. Each instance's items then come from the project
				// version for that project, environment and instance.
				if (FlexCommonUtils.isEmpty(executionRows)) {

					FlexDBQueryCriteria queryCriteria = WorkflowRequestInstDBRow.getTableDef().createQueryCriteria();
					queryCriteria.andEqual(WorkflowRequestInstDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
					List<WorkflowRequestInstDBRow> instances = WorkflowRequestInstDBRow.getTableDef()
							.selectAll(getTransaction(), queryCriteria);

					for (WorkflowRequestInstDBRow instDBRow : instances) {
						List<ProjectVersionWorkItemQueryResultRow> workItems = new ProjectVersionDBAccess(
								getTransaction()).getProjectVersionWorkItemsForWorkflowExecution(
								wfRequestRow.getProjectId(), wfRequestRow.getProjectVersionId(),
								wfRequestRow.getEnvironmentId(), instDBRow.getInstanceId(), deployOrPredeploy);

						List<Long> workItemIds = workItems.stream()
								.map(ProjectVersionWorkItemQueryResultRow::getWorkItemId).collect(Collectors.toList());

						WorkflowRequestInstanceWorkItemsPojo wfTargetGroupWorkItems = new WorkflowRequestInstanceWorkItemsPojo();
						wfTargetGroupWorkItems.setInstanceId(instDBRow.getInstanceId());
						// Instance names come from InstanceCache, so each instance id must resolve
						// to a cached instance.
						wfTargetGroupWorkItems.setInstanceName(
								InstanceCache.singleton().getInstanceById(instDBRow.getInstanceId()).getName());

						// The cached work-item lookup runs only for a non-empty id list. An
						// instance with no items still gets an entry, just without work items.
						if (FlexCommonUtils.isNotEmpty(workItemIds)) {
							wfTargetGroupWorkItems.setWorkItems(itsDbAccess.getCachedWorkItemsIN(workItemIds));
						}

						result.getWorkflowRequestInstanceWorkItems().add(wfTargetGroupWorkItems);
					}
				} else {
					// One entry per parent execution, carrying the execution id as well, so a
					// request run on several instances yields one group for each.
					for (WorkflowExecutionDBRow executionRow : executionRows) {
						List<Long> executionWorkItemIds = dbAccess
								.getWorkflowExecutionWorkItemIds(executionRow.getWorkflowExecutionId());

						WorkflowRequestInstanceWorkItemsPojo wfTargetGroupWorkItems = new WorkflowRequestInstanceWorkItemsPojo();
						wfTargetGroupWorkItems.setInstanceId(executionRow.getInstanceId());
						wfTargetGroupWorkItems.setInstanceName(
								InstanceCache.singleton().getInstanceById(executionRow.getInstanceId()).getName());
						wfTargetGroupWorkItems.setWorkflowExecutionId(executionRow.getWorkflowExecutionId());

						if (FlexCommonUtils.isNotEmpty(executionWorkItemIds)) {
							wfTargetGroupWorkItems.setWorkItems(itsDbAccess.getCachedWorkItemsIN(executionWorkItemIds));
						}
						result.getWorkflowRequestInstanceWorkItems().add(wfTargetGroupWorkItems);
					}
				}

			}
		} else {
			LOG.logFinest(methodName, "No workflow request found for {0}", pWorkflowRequestId);
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Same grouping as getWorkflowRequestWorkItems, but for SCM commits, with paging. pPageInput
	 * is dereferenced in the per-instance path, so it must be non-null there.
	 */
	public WorkflowRequestScmCommitsPojo getWorkflowRequestScmCommits(Long pWorkflowRequestId,
			FlexPageInput pPageInput) throws SQLException {
		String methodName = "getWorkflowRequestScmCommits";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		WorkflowRequestScmCommitsPojo result = new WorkflowRequestScmCommitsPojo();

		WorkflowRequestDBRow wfRequestRow = getWorkflowRequestDBRowById(pWorkflowRequestId);

		result.setWorkflowRequestId(pWorkflowRequestId);

		if (wfRequestRow != null) {
			boolean build = ProjectWFTypeEnum.isBuildProjectWFType(wfRequestRow.getWorkflowType());
			boolean deployOrPredeploy = ProjectWFTypeEnum.isDeployOrPreDeployProjectWFType(wfRequestRow.getWorkflowType());

			// Only build, deploy and predeploy requests get commit groups; the result otherwise
			// holds only the request id.
			if (build || deployOrPredeploy) {
				WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(getTransaction());
				List<WorkflowExecutionDBRow> executionRows = null;
				if (RequestStatusEnum.COMPLETED.name().equals(wfRequestRow.getRequestStatus())
						|| RequestStatusEnum.ABORTED.name().equals(wfRequestRow.getRequestStatus())
						|| RequestStatusEnum.FAILED.name().equals(wfRequestRow.getRequestStatus())) {
					executionRows = dbAccess.getParentWorkflowExecutionPartialDbRowsByRequestId(pWorkflowRequestId);
				}

				ScmCommitDBAccess scmDbAccess = new ScmCommitDBAccess(getTransaction());

				// In the per-instance path, all commit ids for the version and instance are read
				// first, then paginateList cuts the list in memory with the page's limit and
				// offset for each instance separately.
				if (FlexCommonUtils.isEmpty(executionRows)) {
					FlexDBQueryCriteria queryCriteria = WorkflowRequestInstDBRow.getTableDef().createQueryCriteria();
					queryCriteria.andEqual(WorkflowRequestInstDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
					List<WorkflowRequestInstDBRow> instances = WorkflowRequestInstDBRow.getTableDef()
							.selectAll(getTransaction(), queryCriteria);

					for (WorkflowRequestInstDBRow instDBRow : instances) {
						List<ProjectVersionCommitsQueryExtResultRow> commits = new ProjectVersionDBAccess(
								getTransaction()).getScmCommitsForWorkflowExecution(wfRequestRow.getProjectVersionId(),
								wfRequestRow.getEnvironmentId(), instDBRow.getInstanceId(), deployOrPredeploy);

						List<Long> commitIds = commits.stream()
								.map(ProjectVersionCommitsQueryResultRow::getScmCommitId)
								.collect(Collectors.toList());
						commitIds = paginateList(commitIds, pPageInput.getLimit(), pPageInput.getOffset());

						WorkflowRequestInstanceScmCommitsPojo wfInstanceCommit = new WorkflowRequestInstanceScmCommitsPojo();
						wfInstanceCommit.setInstanceId(instDBRow.getInstanceId());
						wfInstanceCommit.setInstanceName(
								InstanceCache.singleton().getInstanceById(instDBRow.getInstanceId()).getName());

						if (FlexCommonUtils.isNotEmpty(commitIds)) {
							wfInstanceCommit.setScmCommits(scmDbAccess.getCachedScmCommitObjectsIN(commitIds));
						}

						result.getWorkflowRequestInstanceScmCommits().add(wfInstanceCommit);
					}
				} else {
					for (WorkflowExecutionDBRow executionRow : executionRows) {
						// In the execution path, paging is handed to the execution query, so each
						// execution's page is chosen there.
						List<Long> scmCommitIds = dbAccess
								.getWorkflowExecutionScmCommitIds(executionRow.getWorkflowExecutionId(), pPageInput)
								.getItems();

						WorkflowRequestInstanceScmCommitsPojo wfInstanceCommit = new WorkflowRequestInstanceScmCommitsPojo();
						wfInstanceCommit.setInstanceId(executionRow.getInstanceId());
						wfInstanceCommit.setInstanceName(
								InstanceCache.singleton().getInstanceById(executionRow.getInstanceId()).getName());
						wfInstanceCommit.setWorkflowExecutionId(executionRow.getWorkflowExecutionId());

						// Commit objects are loaded only for a non-empty id page; an empty page
						// still adds an instance entry with no commits.
						if (FlexCommonUtils.isNotEmpty(scmCommitIds)) {
							wfInstanceCommit.setScmCommits(scmDbAccess.getCachedScmCommitObjectsIN(scmCommitIds));
						}
						result.getWorkflowRequestInstanceScmCommits().add(wfInstanceCommit);
					}
				}
			}
		} else {
			LOG.logFinest(methodName, "No workflow request found for {0}", pWorkflowRequestId);
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Reads every READY request with its instance child rows but not its inputs.
	 */
	public List<WorkflowRequestDBRow> getReadyWorkflowRequestDBRows() throws SQLException {
		String methodName = "getReadyWorkflowRequestDBRows";
		LOG.logFinerEntering(methodName);

		FlexDBQueryCriteria criteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(WorkflowRequestDBRow.REQUESTSTATUS_INDEX, RequestStatusEnum.READY.name());

		List<WorkflowRequestDBRow> rows = getWorkflowRequestDBRowsByQueryAndOrderCriteria(criteria, null, true, false);

		LOG.logFinerExiting(methodName, rows);

		return rows;
	}

	/**
	 * Selects rows by criteria and order, then loads child rows in one bulk pass per child type
	 * when asked. This avoids one query per request.
	 */
	public List<WorkflowRequestDBRow> getWorkflowRequestDBRowsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, boolean pReadInstances, boolean pReadInputs) throws SQLException {
		String methodName = "getWorkflowRByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pReadInstances, pReadInputs });

		List<WorkflowRequestDBRow> rows = WorkflowRequestDBRow.getTableDef().selectAll(getTransaction(), pQueryCriteria,
				pOrderByCriteria);

		// Instances and inputs are loaded separately, so callers pay only for the child rows they
		// ask for.
		if (pReadInstances) {
			readChildRowsForInstances(rows);
		}

		if (pReadInputs) {
			readChildRowsForInputs(rows);
		}

		LOG.logFinerExiting(methodName, rows);

		return rows;
	}

	private void readChildRowsForInstances(List<WorkflowRequestDBRow> pRows) throws SQLException {
		// Empty and null lists are skipped because the join definition is taken from the first
		// row. All rows share that join definition.
		if (pRows != null && pRows.size() > 0) {
			ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInstDBRow> readChildrenRows = new ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInstDBRow>(
					getTransaction(), pRows, pRows.get(0).geWorkflowRequestInstJoinDef());
			readChildrenRows.readChildRows();
		}
	}

	/**
	 * Mirror of readChildRowsForInstances for input child rows, under the same non-empty guard.
	 */
	private void readChildRowsForInputs(List<WorkflowRequestDBRow> pRows) throws SQLException {
		if (pRows != null && pRows.size() > 0) {
			ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInputDBRow> readChildrenRows = new ReadJoinedDBRows<WorkflowRequestDBRow, WorkflowRequestInputDBRow>(
					getTransaction(), pRows, pRows.get(0).geWorkflowRequestInputJoinDef());
			readChildrenRows.readChildRows();
		}
	}

	/**
	 * Build request raised by a post-refresh group. It records the group request id and the sync
	 * environment on top of the normal build fields, with no polling result.
	 */
	public WorkflowRequestDataObject buildWorkflowRequestForPostRefresh(BuildWorkflowRequestInput pPojo,
			Long pGroupRequestId, Long pSyncEnvironmentId) throws SQLException {
		String methodName = "buildWorkflowRequestForPostRefresh";
		LOG.logFinerEntering(methodName, new Object[] { pPojo, pGroupRequestId, pSyncEnvironmentId });

		WorkflowRequestCreatePojo wfPojo = toBuildWorkflowRequestCreatePojo(pPojo, null);
		wfPojo.setGroupRequestId(pGroupRequestId);
		wfPojo.setSyncEnvironmentId(pSyncEnvironmentId);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);
		return wfDataObject;
	}

	/**
	 * Deploy or sync request raised by a post-refresh group, built from the shared deploy mapping
	 * and then adjusted.
	 */
	public WorkflowRequestDataObject deployWorkflowRequestForPostRefresh(DeployWorkflowRequestInput pPojo,
			Long pGroupRequestId, ProjectWFTypeEnum pDeployOrSyncWorkflowType, Long pSyncEnvironmentId)
			throws SQLException {
		String methodName = "deployWorkflowRequestForPostRefresh";
		LOG.logFinerEntering(methodName,
				new Object[] { pPojo, pGroupRequestId, pDeployOrSyncWorkflowType, pSyncEnvironmentId });

		WorkflowRequestCreatePojo wfPojo = populateRequestForDeployWorkflow(pPojo);
		wfPojo.setGroupRequestId(pGroupRequestId);
		// Any change tickets copied by the shared mapping are dropped for post-refresh requests.
		wfPojo.setChangeTickets(null);
		// The given type replaces whatever the shared mapping chose, including PREDEPLOY from the
		// predeploy flag.
		wfPojo.setProjectWorkflowType(pDeployOrSyncWorkflowType);
		wfPojo.setSyncEnvironmentId(pSyncEnvironmentId);

		WorkflowRequestDataObject wfDataObject = createWorkflowRequest(wfPojo);

		LOG.logFinerExiting(methodName, wfDataObject);

		return wfDataObject;
	}

	/**
	 * Lists the requests of one post-refresh group that have the given workflow type, compared by
	 * enum name.
	 */
	public List<PostRefreshRequestsWithWFRequestQueryResultRow> getWorkflowRequestsByTypeForPostRefreshRequestId(
			Long pPostRefreshRequestId, ProjectWFTypeEnum pWorkflowType) throws SQLException {
		String methodName = "getWorkflowRequestsByTypeForPostRefreshRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId, pWorkflowType });

		PostRefreshRequestsWithWFRequestQuery query = new PostRefreshRequestsWithWFRequestQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		queryCriteria.andEqual(PostRefreshRequestsWithWFRequestQueryResultRow.GROUPREQUESTID_INDEX,
				pPostRefreshRequestId);
		queryCriteria.andEqual(PostRefreshRequestsWithWFRequestQueryResultRow.WORKFLOWTYPE_INDEX,
				pWorkflowType.name());
		List<PostRefreshRequestsWithWFRequestQueryResultRow> allPostRefreshRequestRows = query.selectAll(getTransaction(),
				-1);

		LOG.logFinerExiting(methodName, allPostRefreshRequestRows);
		return allPostRefreshRequestRows;
	}

	/**
	 * Creates an incident through the active deploy approvals for the request's folder,
	 * environment and workflow type. Returns null when there are no approvals or none uses an
	 * external change management system.
	 */
	public CMSObject createIncidentByWorkflowType(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields)
			throws SQLException {
		String methodName = "createIncidentByWorkflowType";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId, pIncidentFields });
		CMSObject cmsObject = null;

		WorkflowRequestDBRow wfRequestRow = getWorkflowRequestDBRowById(pWorkflowRequestId);

		// The request is read without a null check, so the id must exist before approvals can be
		// looked up by its folder, environment and type.
		FolderDeployApprovalsDataObject approvalsDataObject = new ConfigureDeployApprovalDBAccess(getTransaction())
				.getActiveDeployApprovalsForWorkflowRequest(wfRequestRow.getFolderId(),
						wfRequestRow.getEnvironmentId(), wfRequestRow.getWorkflowType());
		if (!FlexCommonUtils.isEmpty(approvalsDataObject.getApprovals())) {
			// the incident goes to the first approval backed by an external change management system
			for (DeployApprovalDataObject approvalDobj : approvalsDataObject.getApprovals()) {
				// Only approvals flagged as external change management systems can receive an
				// incident; the loop stops at the first incident attempt.
				if (approvalDobj.isExternalChangeManagementSystem()) {
					cmsObject = createCMSIncident(pWorkflowRequestId, pIncidentFields, approvalDobj.getExternalSystemId(),
							approvalDobj.getInstanceId());
					break;
				}
			}
		} else {
			// Logged only when no approvals exist; approvals that are all internal fall through
			// silently with a null result.
			LOG.logFinest(methodName, "No CMS setup for Project {0}", wfRequestRow.getProjectId());
		}

		LOG.logFinestExiting(methodName, cmsObject);
		return cmsObject;
	}

	/**
	 * Creates an incident in a change management instance chosen by code and name instead of by
	 * approvals. Returns null with a warning when no instance matches.
	 */
	public CMSObject createIncidentForWorklowRequest(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields,
			String pCMSInstanceCode, String pCMSInstanceName) throws SQLException {
		String methodName = "createIncidentForWorklowRequest";
		LOG.logFinerEntering(methodName,
				new Object[] { pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName });
		CMSObject cmsObject = null;
		CmsDBAccess dbAccess = new CmsDBAccess(getTransaction());
		// The third lookup argument is passed as null, so only code and name pick the instance.
		CMSInstancesQueryResultRow cmsInstanceRow = dbAccess.getCMSInstanceDetails(pCMSInstanceCode, pCMSInstanceName,
				null);

		if (cmsInstanceRow != null) {
			cmsObject = createCMSIncident(pWorkflowRequestId, pIncidentFields, cmsInstanceRow.getCmsId(),
					cmsInstanceRow.getInstanceId());
		} else {
			LOG.logWarning(methodName, "Requested ChangeManagementSystem instance {0} and name {1} is not found",
					pCMSInstanceCode, pCMSInstanceName);
		}

		LOG.logFinestExiting(methodName, cmsObject);
		return cmsObject;
	}

	/**
	 * Raises the incident in the external system, stores it as a CMS ticket, then links that
	 * ticket to the request. Returns null when the system cannot be resolved or incident creation
	 * throws ApiException.
	 */
	private CMSObject createCMSIncident(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields, Long pCmsId,
			Long pInstanceId) throws SQLException {
		String methodName = "createCMSIncident";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId, pIncidentFields, pCmsId, pInstanceId });

		CMSObject cmsObject = null;
		CmsDBAccess dbAccess = new CmsDBAccess(getTransaction());
		// A null system means no incident is attempted and the method returns null without
		// logging.
		ChangeManagementSystem cmsSystem = dbAccess.getChangeManagementSystem(pCmsId, pInstanceId);

		if (cmsSystem != null) {
			try {
				// The incident is created in the external system before anything is written here,
				// so a later local failure leaves the external incident in place.
				cmsObject = cmsSystem.createIncident(pIncidentFields);

				CmsTicketDataObject cmsTicketDataObj = new CmsTicketDataObject();
				String description = "";
				description = cmsObject.getDescription();
				// A missing or empty description is stored as the placeholder text instead of an
				// empty value.
				cmsTicketDataObj.setTicketDescription(
						FlexCommonUtils.isNotEmpty(description) ? description : "** no description **");
				cmsTicketDataObj.setTicketType(cmsObject.getTypeName());
				// A failure to build the ticket URL is turned into FlexDeployAPIException with
				// code FDML-32019 carrying the original message.
				try {
					cmsTicketDataObj.setTicketUrl(cmsSystem.getTicketURL(cmsObject));
				} catch (ApiException e) {
					throw new FlexDeployAPIException(e, "FDML-32019", e.getMessage());
				}
				cmsTicketDataObj.setTicketNumber(cmsObject.getNumber());
				cmsTicketDataObj.setInstanceId(pInstanceId);
				cmsTicketDataObj.setCmsId(pCmsId);

				// The CMS ticket is inserted first because the link row needs the id generated for
				// the new ticket.
				CmsTicketDataObject newCmsTicketDataObj = new CmsTicketDBAccess(getTransaction())
						.createCmsTicket(cmsTicketDataObj);

				WorkflowRequestTicketDataObject wfRequestTicketDataObj = new WorkflowRequestTicketDataObject();
				wfRequestTicketDataObj.setWorkflowRequestId(pWorkflowRequestId);
				wfRequestTicketDataObj.setCmsTicketId(newCmsTicketDataObj.getCmsTicketId());
				// Linking through createWorkflowRequestTicket puts the ticket in the results of
				// the request's ticket queries.
				createWorkflowRequestTicket(wfRequestTicketDataObj);
			} catch (ApiException e) {

				// Only logged: the exception does not propagate, and the caller sees a null result
				// when incident creation itself failed.
				LOG.logWarning(methodName, e, "Exception while creating incident for workflow request {0}",
						pWorkflowRequestId);
			}
		}

		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}
}
