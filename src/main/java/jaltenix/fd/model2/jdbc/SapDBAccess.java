/*
 * Keeps SAP change requests, their nested tasks and the objects each task touches in sync with
 * FlexDeploy tables, and reads them back for queries. Discovery and single-request refresh follow
 * the same path: load the project's build-environment properties, fetch change requests through
 * the SAP partial-deploy integration, register unknown object paths in the project object list,
 * save them, then upsert change-request, task and task-object rows and a matching project package.
 * Discovery also reads and writes a per-project text file holding the last refresh time, which
 * sets where the next SAP query starts. The query methods add optional LIKE filters and a project
 * read-permission filter over these tables and attach the latest project version id for each
 * change request number.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.integration.partial.sap.SAPPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.FdsapChangeRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.FdsapTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.FdsapTaskObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.LatestProjectVersionByProjectIdAndPackageNameQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.LatestProjectVersionByProjectIdAndPackageNameQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.sap.SapTaskObjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.sap.SapTaskObjectsQueryResultRow;
import jaltenix.fd.model2.pojo.FdsapChangeRequestDataObject;
import jaltenix.fd.model2.pojo.FdsapTaskDataObject;
import jaltenix.fd.model2.pojo.FdsapTaskObjectDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.SAPDetailsDataObject;
import jaltenix.fd.model2.pojo.SapChangeRequestArguments;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.jdbc.LockDBAccess;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;
import jaltenix.ffi.sap.pojo.ChangeObject;
import jaltenix.ffi.sap.pojo.ChangeRequest;
import jaltenix.ffi.sap.pojo.ChangeRequestTask;
import jaltenix.ffi.sap.pojo.FlexSAPRetrieveObject;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * 
 * SapDBAccess handles
 * 
 * - SAP Discover
 * - and its related operation.
 * 
 */
public class SapDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = SapDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Holds the latest SAP create date or time seen since this instance was made;
	 * setSapRefreshDate only moves it forward, so it keeps the maximum of all change-request and
	 * task create times passed in.
	 */
	private Date mSapRefreshDate;
	/**
	 * Parses SAP create date and time strings joined by a space in year-month-day order; this
	 * differs from the month-day-year pattern used for the refresh file, and the two must not be
	 * swapped.
	 */
	private final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Written to the task table's parent type column: tasks hanging directly off a change request
	 * use PARENT_TYPE_CHANGE_REQUEST, child tasks use PARENT_TYPE_TASK, and every lookup and
	 * delete of tasks filters on both parent id and this type.
	 */
	private static final String PARENT_TYPE_CHANGE_REQUEST = "ChangeRequest";
	private static final String PARENT_TYPE_TASK = "Task";

	public SapDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Loads one change request by primary key and returns null when no row exists, so callers must
	 * handle a missing id; the result also carries the latest project version id for its change
	 * request number.
	 */
	public FdsapChangeRequestDataObject getSapChangeRequestById(Long pChangeRequestId) throws SQLException
	{
		String methodName = "getSapChangeRequestById";
		LOG.logFinerEntering(methodName, new Object[] { pChangeRequestId });

		FdsapChangeRequestDataObject changeRequest = null;

		// Primary-key lookup only: unlike the list queries, no project read-permission filter is
		// added here.
		FdsapChangeRequestDBRow changeRequestDBRow = FdsapChangeRequestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pChangeRequestId);
		if (changeRequestDBRow != null) {
			changeRequest = toFdsapChangeRequestDataObject(changeRequestDBRow);
		}

		LOG.logFinerExiting(methodName, changeRequest);
		return changeRequest;
	}

	/**
	 * Returns a paginated list of sap change requests based on the input
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @param pSapChangeRequestArguments
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<FdsapChangeRequestDataObject> getSapChangeRequestsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput, SapChangeRequestArguments pSapChangeRequestArguments) throws SQLException {
		String methodName = "getSapChangeRequestsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput, pSapChangeRequestArguments });
		// A null criteria is replaced with a fresh one so the EXISTS and read-permission filters
		// below always have something to attach to.
		if (pQueryCriteria == null) {
			pQueryCriteria = FdsapChangeRequestDBRow.getTableDef().createQueryCriteria();
		}

		if (pSapChangeRequestArguments != null) {
			// The EXISTS clause is left with one open parenthesis; each filter appends an AND
			// condition with one bind marker, and the closing parenthesis is added below only when
			// at least one filter was used.
			String existQuery = "EXISTS(SELECT 1 FROM FD.FDSAP_TASK TASK WHERE (CHANGE_REQUEST_ID = TASK.PARENT_ID)";
			List<FlexDBColumn> columns = new ArrayList<>();
			List<Serializable> values = new ArrayList<>();
			// Each filter adds its column and value in the same order as its ? marker in the SQL,
			// so the lists line up by position with the markers; reordering these blocks without
			// moving the SQL text together would bind values to the wrong markers.
			if (isNotEmpty(pSapChangeRequestArguments.getTaskNumber())) {
				columns.add(FdsapTaskDBRow.getTableDef().getColumns().get(FdsapTaskDBRow.TASKNUMBER_INDEX));
				values.add(pSapChangeRequestArguments.getTaskNumber());
				existQuery += " AND ( (UPPER(TASK.TASK_NUMBER) LIKE UPPER('%' || ? || '%') ) )";
			}
			if (isNotEmpty(pSapChangeRequestArguments.getStatus())) {
				columns.add(FdsapTaskDBRow.getTableDef().getColumns().get(FdsapTaskDBRow.STATUS_INDEX));
				values.add(pSapChangeRequestArguments.getStatus());
				existQuery += " AND ( (UPPER(TASK.STATUS) LIKE UPPER( '%' || ? || '%') ) )";
			}
			// The file path filter nests a second EXISTS that joins task objects to project
			// objects, so a change request matches when one of its tasks touches an object whose
			// path contains the text, compared case-insensitively.
			if (isNotEmpty(pSapChangeRequestArguments.getFilePath())) {
				columns.add(ProjectObjectDBRow.getTableDef().getColumns().get(ProjectObjectDBRow.OBJECTPATH_INDEX));
				values.add(pSapChangeRequestArguments.getFilePath());
				// Example: for file path "abc", this leaves the SQL as EXISTS(... WHERE
				// (CHANGE_REQUEST_ID = TASK.PARENT_ID)AND EXISTS(... LIKE UPPER('%' || ? || '%') )
				// )) once the closing parenthesis below is added, with "abc" bound to the ?.
				existQuery += "AND EXISTS(SELECT 1 FROM FD.FDSAP_TASK_OBJECT O,FD.PROJECT_OBJECT PO WHERE TASK.TASK_ID = O.TASK_ID AND O.PROJECT_OBJECT_ID = PO.PROJECT_OBJECT_ID  AND ( (UPPER(po.OBJECT_PATH) LIKE UPPER( '%' || ? || '%') ) ))";
			}
			// With all three arguments empty, no EXISTS clause is added at all, so an arguments
			// object with nothing set behaves like passing null.
			if (isNotEmpty(columns)) {
				existQuery += ")";
				pQueryCriteria.andGeneric(existQuery, columns, values);
			}
		}

		// Limits results to change requests whose project id passes the PROJECT read-permission
		// check for the current transaction.
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, FdsapChangeRequestDBRow.PROJECTID_INDEX);

		PaginatedResponse<FdsapChangeRequestDBRow> changeRequestDBRows = FdsapChangeRequestDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<FdsapChangeRequestDataObject> changeRequests = toFdsapChangeRequestDataObjects(changeRequestDBRows.getItems());

		// The paged response is built from the database-row response to keep its paging data, and
		// only its items are swapped for the converted data objects.
		PaginatedResponse<FdsapChangeRequestDataObject> objectResponse = new PaginatedResponse<>(changeRequestDBRows);
		objectResponse.setItems(changeRequests);

		LOG.logFinerExiting(methodName, objectResponse);
		return objectResponse;
	}

	/**
	 * Returns all sap change requests for the input change request ids.
	 * 
	 * 
	 * @param pChangeRequests
	 * @return
	 * @throws SQLException
	 */
	public List<FdsapChangeRequestDataObject> getSapChangeRequestsIN(List<Long> pChangeRequests) throws SQLException {
		String methodName = "getSapChangeRequestsIN";
		LOG.logFinerEntering(methodName, new Object[] { pChangeRequests });

		// Returns no change request the caller cannot read, even when its id is in the input list.
		FlexDBQueryCriteria criteria = FdsapChangeRequestDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(FdsapChangeRequestDBRow.CHANGEREQUESTID_INDEX, pChangeRequests);
		criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, FdsapChangeRequestDBRow.PROJECTID_INDEX);

		List<FdsapChangeRequestDBRow> changeRequestDBRows = FdsapChangeRequestDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FdsapChangeRequestDataObject> changeRequests = toFdsapChangeRequestDataObjects(changeRequestDBRows);

		LOG.logFinerExiting(methodName, changeRequests);
		return changeRequests;
	}

	/**
	 * Converts one row and runs a latest-version query for its single change request number; a
	 * number with no version row leaves the version id null.
	 */
	private FdsapChangeRequestDataObject toFdsapChangeRequestDataObject(FdsapChangeRequestDBRow pFdsapChangeRequestRow) throws SQLException {
		String methodName = "toFdsapChangeRequestDataObject";
		LOG.logFinerEntering(methodName, new Object[] { pFdsapChangeRequestRow });

		FdsapChangeRequestDataObject changeRequestDataObject = pFdsapChangeRequestRow.toDataObject();
		Map<String, Long> versionIdMap = getLatestProjectVersionIds(changeRequestDataObject.getProjectId(), Arrays.asList(changeRequestDataObject.getChangeRequestNumber()));
		changeRequestDataObject.setLatestProjectVersionId(versionIdMap.get(changeRequestDataObject.getChangeRequestNumber()));

		LOG.logFinerExiting(methodName, changeRequestDataObject);
		return changeRequestDataObject;
	}

	/**
	 * Each row is first converted through toFdsapChangeRequestDataObject, which issues one version
	 * query per row; a second batched query then sets the version id again for all objects at
	 * once.
	 */
	private List<FdsapChangeRequestDataObject> toFdsapChangeRequestDataObjects(List<FdsapChangeRequestDBRow> pChangeRequestDBRows) throws SQLException {
		String methodName = "toFdsapChangeRequestDataObjects";
		LOG.logFinerEntering(methodName, new Object[] { pChangeRequestDBRows });

		List<FdsapChangeRequestDataObject> changeRequestDataObjects = new ArrayList<>();
		List<String> packageNames = new ArrayList<>();
		// Overwritten on every row, so the batched lookup below is filtered by the project id of
		// the last row; an object whose number is not in that result gets a null version id.
		Long projectId = null;
		for (FdsapChangeRequestDBRow row : pChangeRequestDBRows) {
			FdsapChangeRequestDataObject changeRequestDataObject = toFdsapChangeRequestDataObject(row);
			changeRequestDataObjects.add(changeRequestDataObject);
			packageNames.add(changeRequestDataObject.getChangeRequestNumber());
			projectId = changeRequestDataObject.getProjectId();
		}
		// On an empty input list no batch query runs and an empty list is returned.
		if (FlexCommonUtils.isNotEmpty(packageNames)) {
			Map<String, Long> versionIdMap = getLatestProjectVersionIds(projectId, packageNames);

			for (FdsapChangeRequestDataObject dataObject : changeRequestDataObjects) {
				dataObject.setLatestProjectVersionId(versionIdMap.get(dataObject.getChangeRequestNumber()));
			}
		}
		LOG.logFinerExiting(methodName, changeRequestDataObjects);
		return changeRequestDataObjects;
	}

	/**
	 * Discover the change requests from SAP.
	 * 1. Query SAP PD for all change requests last updated during the specified time period.
	 * 2. For each change request, check if the change request exist in PD.
	 * 3. If it exists, check if the tasks exist for the change request.
	 * 4. If a task exists, for each object associated to the task, check if the project object exists.
	 * 5. If an object exist, check if the task object exists.
	 * 6. If the task object does not exist, create in PD.
	 *
	 * @param pProjectId
	 * @return SAPDetailsDataObject
	 * @throws SQLException
	 */
	public SAPDetailsDataObject discoverFromSAP(Long pProjectId) throws SQLException {
		String methodName = "discoverFromSAP";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId });

		SAPDetailsDataObject sapDetailsDataObject = new SAPDetailsDataObject();
		// A null date means no refresh file exists for the project or it was empty.
		Date lastRefreshDateTime = getLastSAPRefreshDateTime(pProjectId);
		// Without an earlier refresh time, the current date is used and passed to addYears with -1
		// in the default time zone as the starting point for the SAP query.
		if (lastRefreshDateTime == null) {
			lastRefreshDateTime = FlexDateTimeUtils.currentUtilDate();
			FlexDateTimeUtils.addYears(lastRefreshDateTime, -1, TimeZone.getDefault());
		}
		LOG.logInfo(methodName, "Using refresh from time {0}", new Object[] { lastRefreshDateTime });
		FlexSAPRetrieveObject flexSAPRetrieveObject = null;
		boolean updateRefreshDateTime = true;
		// Null when the project has no active build workflow or no build environment; then no SAP
		// call is made and an empty result with no error message is returned.
		Map<String, Serializable> envProperties = getProjectBuildEnvironmentProperties(pProjectId);
		if (envProperties != null) {
			SAPPartialDeployIntegration pdIntegration = new SAPPartialDeployIntegration();
			try {
				// On a FlexCheckedException the retrieve object stays null, so nothing is written
				// to the database and the refresh file keeps its old time; the message is passed
				// back to the caller in the result.
				flexSAPRetrieveObject = pdIntegration.getChangeRequests(lastRefreshDateTime, envProperties);
			} catch (FlexCheckedException fce) {
				// Keep the refresh datetime at its old value
				updateRefreshDateTime = false;
				LOG.logInfo(methodName, String.format("Not able to get SAP ChangeRequest, error [%s]", fce.getPlainMessage()));
				sapDetailsDataObject.setErrorMessage(fce.getPlainMessage());
			}
			if (flexSAPRetrieveObject != null) {
				// Reports the number of change requests returned by SAP, not a count of files.
				sapDetailsDataObject.setTotalFilesUpdated(flexSAPRetrieveObject.getChangeRequests().size());

				ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
				ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);

				EvaluateProjectObjectDBAccess evaluateProjectObjectDBAccess = new EvaluateProjectObjectDBAccess(getTransaction());
				// This order matters: the object list is loaded first, unknown SAP object paths
				// are added to it, and it is saved before task objects are created, because
				// createOrUpdateTasks reads each path's project object id from this list without a
				// null check.
				ProjectObjectsList projectObjectsList = evaluateProjectObjectDBAccess.getProjectObjectsListForDiscover(projectDBRow, null, envProperties);
				prepareProjectObjectList(flexSAPRetrieveObject.getChangeRequests(), projectObjectsList);
				evaluateProjectObjectDBAccess.saveProjectFiles(projectObjectsList);

				// Upserts change requests, tasks, task objects and packages from the same list
				// that prepareProjectObjectList just walked.
				updateSAPChanageRequest(flexSAPRetrieveObject.getChangeRequests(), pProjectId, projectObjectsList);

				// The refresh file is written only after the database work above has completed
				// without throwing, and only when SAP supplied a discover date.
				if (updateRefreshDateTime && flexSAPRetrieveObject.getDiscoverDate() != null) {
					LOG.logInfo(methodName, "Update last refresh time in local file {0}", new Object[] { flexSAPRetrieveObject.getDiscoverDate() });
					writeRefreshDateTimeToFile(flexSAPRetrieveObject.getDiscoverDate(), pProjectId);
				}
			}
		}
		LOG.logFinerExiting(methodName, sapDetailsDataObject);
		return sapDetailsDataObject;
	}



	/**
	 * Re-reads a single change request from SAP by number and runs the same object, task and
	 * package sync as discovery, without touching the refresh file. Returns true only when SAP
	 * returned at least one change request for the number.
	 */
	public Boolean refreshSAPChangeRequest(Long pProjectId, String pChangeRequestNumber) throws SQLException {
		String methodName = "refreshSAPChangeRequest";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId, pChangeRequestNumber });

		Boolean isRefreshData = false;

		List<ChangeRequest> changeRequestList = null;
		Map<String, Serializable> envProperties = getProjectBuildEnvironmentProperties(pProjectId);
		// With no build-environment properties the SAP list stays null and the method returns
		// false rather than failing.
		if (envProperties != null) {
			SAPPartialDeployIntegration pdIntegration = new SAPPartialDeployIntegration();
			try {
				List<String> numberList = new ArrayList<>();
				numberList.add(pChangeRequestNumber);
				changeRequestList = pdIntegration.getChangeRequest(numberList, envProperties);
			} catch (FlexCheckedException fce) {
				LOG.logWarning(methodName, String.format("Not able to get SAP ChangeRequest, error [%s]", fce.getPlainMessage()));
				// Unlike discovery, a failed SAP call here is thrown to the caller as FDML-32500
				// with the project id, change request number and message.
				throw new FlexDeployAPIException("FDML-32500", pProjectId, pChangeRequestNumber, fce.getPlainMessage());
			}
		}

		if (FlexCommonUtils.isNotEmpty(changeRequestList)) {
			ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
			ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);

			EvaluateProjectObjectDBAccess evaluateProjectObjectDBAccess = new EvaluateProjectObjectDBAccess(getTransaction());
			ProjectObjectsList projectObjectsList = evaluateProjectObjectDBAccess.getProjectObjectsListForDiscover(projectDBRow, null, envProperties);
			// Same order as in discoverFromSAP: unknown paths must be added and saved before task
			// objects look up their project object ids.
			prepareProjectObjectList(changeRequestList, projectObjectsList);
			evaluateProjectObjectDBAccess.saveProjectFiles(projectObjectsList);
			updateSAPChanageRequest(changeRequestList, pProjectId, projectObjectsList);
			isRefreshData = Boolean.TRUE;
		}
		LOG.logFinerExiting(methodName);
		return isRefreshData;
	}

	/*
	 * Read the date/time of last refresh from a file
	 */
	private Date getLastSAPRefreshDateTime(Long pProjectId) {
		String methodName = "getLastSAPRefreshDateTime";
		LOG.logFinerEntering(methodName);

		// Returns null when the file or its directory is missing or the file is empty; the pattern
		// here must match the one used by writeRefreshDateTimeToFile.
		Date lastRefresh = null;
		File sapFile = getRefreshDateTimeFile(pProjectId);
		if (sapFile != null) {
			String refreshDateTime = FlexFileUtils.readFileAsString(sapFile);
			if (FlexCommonUtils.isNotEmpty(refreshDateTime)) {
				lastRefresh = FlexDateTimeUtils.stringToDate(refreshDateTime, "MM-dd-yyyy HH:mm:ss", TimeZone.getDefault());
			}
		}
		LOG.logFinerExiting(methodName, lastRefresh);
		return lastRefresh;
	}

	private File getRefreshDateTimeFile(Long pProjectId) {
		String methodName = "getRefreshDateTimeFile";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId });

		File refreshFile = null;
		File sapDir = getSAPBaseDirectory();
		// The file is returned only when both the directory and the file already exist; callers
		// treat null as no previous refresh.
		if (sapDir.exists() && sapDir.isDirectory()) {
			refreshFile = new File(sapDir, getRefreshDateTimeFileName(pProjectId));
			if (refreshFile.exists() == false) {
				refreshFile = null;
			}
		}

		LOG.logFinerExiting(methodName, refreshFile);
		return refreshFile;
	}

	private String getRefreshDateTimeFileName(Long pProjectId)
	{
		// Example: project id 42 gives the file name 42.txt inside the SAP base directory.
		return pProjectId.toString() + ".txt";
	}

	private File getSAPBaseDirectory() {
		String methodName = "getSAPBaseDirectory";
		LOG.logFinerEntering(methodName);

		// The directory is taken from the jaltenix.fd.install.root system property; every
		// project's refresh file lives in the fdsap folder under it.
		String baseInstallDir = System.getProperty("jaltenix.fd.install.root");
		// If the property is not set, the parent is null and java.io.File treats the child alone
		// as the path, giving a relative fdsap directory.
		File sapDir = new File(baseInstallDir, "fdsap");
		LOG.logFinerExiting(methodName, sapDir);
		return sapDir;
	}

	/**
	 * Resolves the property map used to reach SAP: it needs an active build workflow for the
	 * project and a build environment from the project's build-environment list, and returns null
	 * when either query finds nothing.
	 */
	private Map<String, Serializable> getProjectBuildEnvironmentProperties(Long pProjectId) throws SQLException {
		String methodName = "getProjectBuildEnvironmentProperties";
		LOG.logFinerEntering(methodName);

		Map<String, Serializable> properties = null;

		ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();
		FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
		// Three equality filters: this project, build workflow type, and the workflow marked
		// active with "Y".
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD);
		criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");


		ProjectWorkflowDetailsQueryResultRow projectWorkflowDetailResultRow = projectWorkflowDetailQuery.selectOne(getTransaction());
		if (projectWorkflowDetailResultRow != null) {
			// selectOne takes a single build environment, and its id, together with the workflow's
			// instance id and the project id, selects the property values.
			ProjectBuildEnvironmentsLOVQuery q = new ProjectBuildEnvironmentsLOVQuery();
			q.setBindProjectId(pProjectId);

			ProjectBuildEnvironmentsLOVQueryResultRow row = q.selectOne(getTransaction());
			if (row != null) {
				PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
				properties = propertiesDBAccess.getPropertiesByEnvironmentInstanceProject(row.getEnvironmentId(), projectWorkflowDetailResultRow.getInstanceId(), pProjectId);
			}
		}
		LOG.logFineExiting(methodName, properties);
		return properties;
	}

	/**
	 * For each change request: upsert its row, reconcile its task tree, and create or update a
	 * package named after the change request number whose files are the objects newly linked to
	 * tasks in this run.
	 */
	private void updateSAPChanageRequest(List<ChangeRequest> pChangeRequestList, Long pProjectId, ProjectObjectsList pProjectObjectsList) throws SQLException {
		String methodName = "updateSAPChanageRequest";
		LOG.logFinerEntering(methodName);

		// A null or empty list is a no-op.
		if (FlexCommonUtils.isNotEmpty(pChangeRequestList)) {
			for (ChangeRequest changeRequest : pChangeRequestList) {
				String lCRNumber = changeRequest.getNumber();
				// Shared by the whole task tree of one change request, so projectObjectIds keeps
				// an object from being added to packageFiles twice when several tasks touch it.
				List<ProjectPackageFileDataObject> packageFiles = new ArrayList<>();
				Set<Long> projectObjectIds = new HashSet<>();
				// Null when SAP gives no create date or it fails to parse; the change request row
				// then gets null timestamps when new, and keeps its updated time when existing.
				Date createDateTime = getDateTime(changeRequest.getCreateDate(), changeRequest.getCreateTime());
				setSapRefreshDate(createDateTime);
				FdsapChangeRequestDBRow changeRequestRow = createOrUpdateChangeRequest(pProjectId, changeRequest, createDateTime);

				ProjectPackageDataObject projectPackageDataObject = new ProjectPackageDataObject();
				projectPackageDataObject.setPackageName(lCRNumber);
				projectPackageDataObject.setDescription(changeRequestRow.getDescription());

				List<ChangeRequestTask> changeRequestTasks = changeRequest.getTasks();

				if (FlexCommonUtils.isNotEmpty(changeRequestTasks)) {
					// Top-level tasks are stored with the change request id as parent id and
					// PARENT_TYPE_CHANGE_REQUEST; nested tasks are handled recursively inside
					// createOrUpdateTasks.
					createOrUpdateTasks(pProjectObjectsList, changeRequestRow.getChangeRequestId(), packageFiles, projectObjectIds, changeRequestTasks, PARENT_TYPE_CHANGE_REQUEST);
				} else {
					// When SAP returns no tasks, every stored task directly under this change
					// request is deleted.
					removeTaskByParentType(changeRequestRow.getChangeRequestId(), PARENT_TYPE_CHANGE_REQUEST);
				}

				// packageFiles only collects objects for which a new task-object row was created
				// in this run, so a rerun with no new links leaves the package untouched.
				if (FlexCommonUtils.isNotEmpty(packageFiles)) {
					projectPackageDataObject.setPackageFiles(packageFiles);
					projectPackageDataObject.setProjectId(pProjectId);

					// The package description comes from the saved change request row, not
					// directly from SAP.
					createOrUpdatePackage(projectPackageDataObject);
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Looks up the change request by number within the project; inserts a new row when missing,
	 * otherwise updates name, status, users and type in place and keeps the created time.
	 */
	private FdsapChangeRequestDBRow createOrUpdateChangeRequest(Long pProjectId, ChangeRequest pChangeRequest, Date pCreateDateTime) throws SQLException {
		String methodName = "createOrUpdateChangeRequest";
		LOG.logFinerEntering("createOrUpdateChangeRequest", new Object[] { pProjectId, pChangeRequest, pChangeRequest });

		FdsapChangeRequestDBRow changeRequestRow = getSapChangeRequestByChangeRequestNumberAndProjectId(pChangeRequest.getNumber(), pProjectId);
		Timestamp crTimestamp = getTimeStamp(pCreateDateTime);

		// A new row gets both created and updated time set to the SAP create timestamp.
		if (changeRequestRow == null) {
			FdsapChangeRequestDataObject changeRequestDataObject = new FdsapChangeRequestDataObject();
			changeRequestDataObject.setChangeRequestNumber(pChangeRequest.getNumber());
			changeRequestDataObject.setProjectId(pProjectId);
			changeRequestDataObject.setChangeRequestName(pChangeRequest.getName());
			changeRequestDataObject.setStatus(pChangeRequest.getStatus());
			changeRequestDataObject.setCreatedDateTime(crTimestamp);
			changeRequestDataObject.setUpdatedDateTime(crTimestamp);
			// An empty SAP user name leaves users unset on insert and unchanged on update; it is
			// only logged.
			if (FlexCommonUtils.isNotEmpty(pChangeRequest.getUserName())) {
				changeRequestDataObject.setUsers(pChangeRequest.getUserName());
			} else {
				LOG.logInfo("updateChangeRequest", "User name is coming black for {0}", new Object[] { pChangeRequest.getNumber() });
			}

			// Change type is derived from the customizing flag: true gives "Customizing Change",
			// false gives "Workbench Change".
			changeRequestDataObject.setType(pChangeRequest.isCustomizingChange() ? "Customizing Change" : "Workbench Change");
			changeRequestRow = createAndInsert(FdsapChangeRequestDBRow.getTableDef(), changeRequestDataObject);

		} else {
			// The updated time is changed only when SAP supplied a parsable create date, so a
			// missing date never clears the stored value.
			if (crTimestamp != null) {
				changeRequestRow.setUpdatedDateTime(crTimestamp);
			}
			changeRequestRow.setChangeRequestName(pChangeRequest.getName());
			changeRequestRow.setStatus(pChangeRequest.getStatus());
			if (FlexCommonUtils.isNotEmpty(pChangeRequest.getUserName())) {
				changeRequestRow.setUsers(pChangeRequest.getUserName());
			} else {
				LOG.logInfo("updateChangeRequest", "User name is coming black for {0}", new Object[] { pChangeRequest.getNumber() });
			}

			changeRequestRow.setType(pChangeRequest.isCustomizingChange() ? "Customizing Change" : "Workbench Change");

			changeRequestRow.update(getTransaction());
		}
		LOG.logFinerExiting("createOrUpdateChangeRequest", changeRequestRow);
		return changeRequestRow;
	}

	private FdsapChangeRequestDBRow getSapChangeRequestByChangeRequestNumberAndProjectId(String pChangeRequestNumber, Long pProjectId) throws SQLException {
		String methodName = "getSapChangeRequestByChangeRequestNumberAndProjectId";
		LOG.logFinerEntering("getSapChangeRequestByChangeRequestNumberAndProjectId", new Object[] { pChangeRequestNumber, pProjectId });

		FlexDBQueryCriteria tFlexDBQueryCriteria = FdsapChangeRequestDBRow.getTableDef().createQueryCriteria();
		// Change request numbers are matched per project, so the same number in two projects gives
		// two separate rows.
		tFlexDBQueryCriteria.andEqual(FdsapChangeRequestDBRow.CHANGEREQUESTNUMBER_INDEX, pChangeRequestNumber);
		tFlexDBQueryCriteria.andEqual(FdsapChangeRequestDBRow.PROJECTID_INDEX, pProjectId);

		// selectOne is used, so this expects at most one row for a number and project pair.
		FdsapChangeRequestDBRow row = FdsapChangeRequestDBRow.getTableDef().selectOne(getTransaction(), tFlexDBQueryCriteria);
		LOG.logFinerExiting("getSapChangeRequestByChangeRequestNumberAndProjectId", row);
		return row;
	}


	/**
	 * Finds the package by project id and name; creates it as USER_MANAGED when absent, otherwise
	 * replaces its description and file list with this run's values and forces the type to
	 * USER_MANAGED.
	 */
	private void createOrUpdatePackage(ProjectPackageDataObject pProjectPackageDataObject) throws SQLException {
		String methodName = "createOrUpdatePackage";
		LOG.logFinerEntering("createOrUpdatePackage", new Object[] { pProjectPackageDataObject });

		ProjectPackageDBAccess packageDBACcess = new ProjectPackageDBAccess(getTransaction());
		ProjectPackageDataObject dataObject = packageDBACcess.getProjectPackageByName(pProjectPackageDataObject.getProjectId(), pProjectPackageDataObject.getPackageName());
		if (dataObject == null) {
			pProjectPackageDataObject.setPackageType("USER_MANAGED");
			dataObject = packageDBACcess.createProjectPackage(pProjectPackageDataObject);
		} else {
			dataObject.setDescription(pProjectPackageDataObject.getDescription());
			// The existing package's file list is replaced by this run's list, which holds only
			// newly linked objects.
			dataObject.setPackageFiles(pProjectPackageDataObject.getPackageFiles());
			dataObject.setPackageType("USER_MANAGED");
			packageDBACcess.updateProjectPackage(dataObject);
		}
		LOG.logFinerExiting("createOrUpdatePackage");
	}

	/**
	 * Reconciles stored tasks under one parent against the SAP task list by task number: matched
	 * rows are updated, new ones inserted, and rows left unmatched are deleted at the end. It
	 * recurses into child tasks with the task id as parent id and PARENT_TYPE_TASK, and fills
	 * packageFiles and projectObjectIds for the caller.
	 */
	private void createOrUpdateTasks(ProjectObjectsList pProjectObjectsList, Long pParentId, List<ProjectPackageFileDataObject> packageFiles, Set<Long> projectObjectIds, List<ChangeRequestTask> changeRequestTasks, String pParentType)
			throws SQLException {
		String methodName = "createOrUpdateTasks";
		LOG.logFinerEntering(methodName, new Object[] { pParentId, changeRequestTasks, pParentType });

		// Keyed by task number; each match is removed from the map, so whatever remains after the
		// loop is a stored task SAP no longer lists.
		Map<String, FdsapTaskDBRow> existingTaskRows = findAllTasksByChangeRequestId(pParentId, pParentType);
		for (ChangeRequestTask task : changeRequestTasks) {
			FdsapTaskDBRow taskRow = existingTaskRows.remove(task.getNumber());

			// Stays empty for a newly created task, so the stale-object delete below removes
			// nothing for it.
			Map<Long, FdsapTaskObjectDBRow> taskObjectDBRowMap = new HashMap<>();
			Date createDateTime = getDateTime(task.getCreateDate(), task.getCreateTime());
			setSapRefreshDate(createDateTime);
			Timestamp taskTimestamp = getTimeStamp(createDateTime);

			// A new task gets both created and updated time from SAP; an existing one has its
			// updated time overwritten, set to null when SAP gave no usable date, and its name,
			// status, users and parent refreshed.
			if (taskRow == null) {
				taskRow = createTask(task, taskTimestamp, pParentId, pParentType);
			} else {
				taskRow.setUpdatedDateTime(taskTimestamp);
				updateChangeRequestTask(task, pParentId, pParentType, taskRow);
				taskRow.update(getTransaction());

				// Existing links of this task, keyed by project object id, so each SAP object can
				// be matched and removed from the map as it is seen.
				taskObjectDBRowMap = findAllTaskObjects(taskRow.getTaskId());
			}

			if (task.getObjects() != null) {

				for (ChangeObject changeObject : task.getObjects()) {
					String path = changeObject.getObjectName();
					LOG.logFine(methodName, "Processing object with name {0}", new Object[] { path });

					// The path is expected in the list because prepareProjectObjectList added
					// every unknown SAP path before the save; a missing path would fail on
					// getProjectObjectId.
					ProjectObjectPath projectObjectPath = pProjectObjectsList.getProjectObjectPath(path);
					FdsapTaskObjectDBRow taskObjectRow = taskObjectDBRowMap.remove(projectObjectPath.getProjectObjectId());

					// Only objects not already linked to this task get a new task-object row and,
					// once per change request tree, a package file entry.
					if (taskObjectRow == null) {
						createTaskObject(projectObjectPath.getProjectObjectId(), taskRow.getTaskId());

						Long projectObjectId = projectObjectPath.getProjectObjectId();
						if (!projectObjectIds.contains(projectObjectId)) {
							ProjectPackageFileDataObject file = new ProjectPackageFileDataObject();
							file.setProjectObjectId(projectObjectId);
							packageFiles.add(file);
							projectObjectIds.add(projectObjectId);
						}
					}
				}
			}

			// Links still in the map were not in the SAP object list for this task and are
			// deleted.
			for (FdsapTaskObjectDBRow taskObjectRow : taskObjectDBRowMap.values()) {
				taskObjectRow.delete(getTransaction());
			}

			// Child tasks are reconciled with this task as parent; with none, any stored children
			// of this task are deleted.
			List<ChangeRequestTask> childChangeRequestTasks = task.getChildTasks();
			if (FlexCommonUtils.isNotEmpty(childChangeRequestTasks)) {

				createOrUpdateTasks(pProjectObjectsList, taskRow.getTaskId(), packageFiles, projectObjectIds, childChangeRequestTasks, PARENT_TYPE_TASK);
			} else {
				// Deletes only rows whose parent id and type match this task; it does not walk
				// further down by itself.
				removeTaskByParentType(taskRow.getTaskId(), PARENT_TYPE_TASK);
			}
		}

		// Delete all remaining task Rows in the loop if not in SAP
		for (FdsapTaskDBRow row : existingTaskRows.values()) {
			row.delete(getTransaction());
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Returns a map of the stored tasks under one parent and parent type, keyed by task number;
	 * when two rows share a number the later one replaces the earlier in the map, so the earlier
	 * is neither updated nor deleted by the caller.
	 */
	private Map<String, FdsapTaskDBRow> findAllTasksByChangeRequestId(Long pParentId, String pParentType) throws SQLException {
		String methodName = "findAllTasksByChangeRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pParentId, pParentType });

		FlexDBQueryCriteria criteria = FdsapTaskDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(FdsapTaskDBRow.PARENTID_INDEX, pParentId);
		criteria.andEqual(FdsapTaskDBRow.PARENTTYPE_INDEX, pParentType);
		List<FdsapTaskDBRow> taskDBRows = FdsapTaskDBRow.getTableDef().selectAll(getTransaction(), criteria);

		Map<String, FdsapTaskDBRow> taskRowMap = new HashMap<>();
		taskDBRows.stream().forEach(row -> {
			FdsapTaskDBRow row1 = taskRowMap.put(row.getTaskNumber(), row);
		});

		LOG.logFinerExiting(methodName, taskRowMap);
		return taskRowMap;
	}

	/**
	 * Returns a map of the task-object rows of one task, keyed by project object id; a duplicate
	 * id keeps the last row read.
	 */
	private Map<Long, FdsapTaskObjectDBRow> findAllTaskObjects(Long pTaskId) throws SQLException {
		String methodName = "findAllTaskObjects";
		LOG.logFinerEntering(methodName, new Object[] { pTaskId });

		Map<Long, FdsapTaskObjectDBRow> map = new HashMap<>();
		FlexDBQueryCriteria criteria = FdsapTaskObjectDBRow.getTableDef().createQueryCriteria();

		criteria.andEqual(FdsapTaskObjectDBRow.TASKID_INDEX, pTaskId);
		List<FdsapTaskObjectDBRow> taskObjectDBRows = FdsapTaskObjectDBRow.getTableDef().selectAll(getTransaction(), criteria);

		if (isNotEmpty(taskObjectDBRows)) {
			taskObjectDBRows.stream().forEach(dbRow -> {
				FdsapTaskObjectDBRow row = map.put(dbRow.getProjectObjectId(), dbRow);
			});
		}

		LOG.logFinerExiting(methodName, map);
		return map;
	}

	/**
	 * Copies SAP name, status and user onto an existing task row and re-points it at the given
	 * parent; the caller must still call update to persist it.
	 */
	private void updateChangeRequestTask(ChangeRequestTask pCRT, Long pParentId, String pParentType, FdsapTaskDBRow pTaskDBRow)
	{
		pTaskDBRow.setTaskName(pCRT.getName());
		pTaskDBRow.setStatus(pCRT.getStatus());
		pTaskDBRow.setUsers(pCRT.getUserName());
		pTaskDBRow.setParentType(pParentType);
		pTaskDBRow.setParentId(pParentId);
	}

	/**
	 * Joins the SAP date and time strings and parses them with DATE_TIME_FORMAT. An empty date
	 * returns null whatever the time; an empty time is taken as " 00:00:00", so a date alone
	 * parses as midnight; a parse failure is logged and returns null.
	 */
	private Date getDateTime(String pDate, String pTime) {
		Date date = null;
		try {
			if (FlexCommonUtils.isNotEmpty(pDate)) {
				String pDateTime;
				pDateTime= pDate;
				if (FlexCommonUtils.isNotEmpty(pTime)) {
					pDateTime = pDateTime + " " + pTime;
				} else {
					pDateTime = pDateTime + " 00:00:00";
				}
				date = DATE_TIME_FORMAT.parse(pDateTime);
			}
		} catch (ParseException e) {
			LOG.logInfo("getTimeStamp", String.format("Parsing error for date %s, time %s", pDate, pTime), e);
		}
		return date;
	}

	private void setSapRefreshDate(Date pSapRefreshDate)
	{
		// Keeps the later of the stored and new values and ignores null; for example 10:00 stored
		// and 09:00 passed in leaves 10:00.
		if (pSapRefreshDate != null && (mSapRefreshDate == null || mSapRefreshDate.before(pSapRefreshDate)))
		{
			mSapRefreshDate = pSapRefreshDate;
		}
	}

	private Timestamp getTimeStamp(Date pDate)
	{
		// Converts to a SQL timestamp with the same millisecond value, keeping null as null.
		return pDate == null ? null : new Timestamp(pDate.getTime());
	}

	/**
	 * Inserts a new task row whose created and updated times both equal the given timestamp and
	 * whose parent id and type place it in the tree.
	 */
	private FdsapTaskDBRow createTask(ChangeRequestTask pCRT, Timestamp taskTimestamp, Long pParentId, String pParentType) throws SQLException {
		String methodName = "createTask";
		LOG.logFinerEntering(methodName);

		FdsapTaskDataObject taskDataObject = new FdsapTaskDataObject();
		taskDataObject.setTaskNumber(pCRT.getNumber());
		taskDataObject.setTaskNumber(pCRT.getNumber());
		taskDataObject.setCreatedDateTime(taskTimestamp);
		taskDataObject.setUpdatedDateTime(taskTimestamp);
		taskDataObject.setTaskName(pCRT.getName());
		taskDataObject.setStatus(pCRT.getStatus());
		taskDataObject.setUsers(pCRT.getUserName());
		taskDataObject.setParentType(pParentType);
		taskDataObject.setParentId(pParentId);
		FdsapTaskDBRow row = createAndInsert(FdsapTaskDBRow.getTableDef(), taskDataObject);

		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Inserts one link row between a task and a project object and returns it; the caller does not
	 * use the returned row.
	 */
	private FdsapTaskObjectDBRow createTaskObject(Long pProjectObjectId, Long pTaskId) throws SQLException {
		String methodName = "createTaskObject";
		LOG.logFinerEntering(methodName);

		FdsapTaskObjectDataObject taskObjectDataObject = new FdsapTaskObjectDataObject();
		taskObjectDataObject.setTaskId(pTaskId);
		taskObjectDataObject.setProjectObjectId(pProjectObjectId);
		FdsapTaskObjectDBRow row = createAndInsert(FdsapTaskObjectDBRow.getTableDef(), taskObjectDataObject);

		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Deletes every task row with the given parent id and parent type in one statement, for when
	 * SAP lists no tasks under that parent.
	 */
	private void removeTaskByParentType(Long pParentId, String pParentType) throws SQLException {
		String methodName = "removeTaskByParentType";
		LOG.logFinerEntering(methodName);

		FlexDeleteStatement<FdsapTaskDBRow> delStmt = new FlexDeleteStatement<>(getTransaction(), FdsapTaskDBRow.getTableDef());
		delStmt.andWhere(FdsapTaskDBRow.PARENTID_NAME, pParentId);
		delStmt.andWhere(FdsapTaskDBRow.PARENTTYPE_NAME, pParentType);
		delStmt.execute();

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Writes the SAP discover date as a single line in month-day-year time form, creating the
	 * directory and file when needed.
	 */
	private void writeRefreshDateTimeToFile(Date pLastRefresh, Long pProjectId) {
		String methodName = "writeRefreshDateTimeToFile";
		LOG.logFinerEntering(methodName);

		try {
			File sapDir = getSAPBaseDirectory();
			// The mkdirs result is not checked; a failure shows up as an IOException below.
			if (!sapDir.exists()) sapDir.mkdirs();

			File refreshFile = new File(sapDir, getRefreshDateTimeFileName(pProjectId));
			if (refreshFile.exists() == false) {
				refreshFile.createNewFile();
			}

			List<String> data = new ArrayList<>(1);
			// The pattern and default time zone must match getLastSAPRefreshDateTime, or the next
			// discover cannot parse the file.
			data.add(FlexDateTimeUtils.dateToString(pLastRefresh, "MM-dd-yyyy HH:mm:ss", TimeZone.getDefault()));
			FlexFileUtils.write(refreshFile, data);
		} catch (IOException ioe) {
			// A write failure is only logged, so the next discover starts again from the older
			// refresh time or the one-year fallback.
			LOG.logInfo("writeRefreshDateTimeToFile", "Exception while writing SAP refresh datetime to file", ioe);
		}
		LOG.logFinerExiting(methodName);
	}


	/**
	 * Walks every task of every change request so each SAP object path has an entry in the project
	 * object list before it is saved.
	 */
	private void prepareProjectObjectList(List<ChangeRequest> pChangeRequestList, ProjectObjectsList pProjectObjectsList)
	{
		String methodName = "prepareProjectObjectList";
		LOG.logFinerEntering(methodName);
		if (FlexCommonUtils.isNotEmpty(pChangeRequestList)) {
			for (ChangeRequest changeRequest : pChangeRequestList) {
				List<ChangeRequestTask> changeRequestTasks = changeRequest.getTasks();
				// Change requests without tasks add no paths.
				if (FlexCommonUtils.isNotEmpty(changeRequestTasks))
				{
					prepareProjectObjectListForTaskObject(pProjectObjectsList, changeRequestTasks);
				}
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Adds each object path not yet in the list as an OTHER object and recurses into child tasks,
	 * so nested tasks' objects are registered too.
	 */
	private void prepareProjectObjectListForTaskObject(ProjectObjectsList pProjectObjectsList, List<ChangeRequestTask> pChangeRequestTasks)
	{
		String methodName = "prepareProjectObjectListForTaskObject";
		LOG.logFinerEntering(methodName);
		for (ChangeRequestTask task : pChangeRequestTasks)
		{
			if (FlexCommonUtils.isNotEmpty(task.getObjects()))
			{
				for (ChangeObject changeObject : task.getObjects()) {
					String path = changeObject.getObjectName();
					LOG.logFine(methodName, "Processing object with name {0}", new Object[] { path });

					ProjectObjectPath projectObjectPath = pProjectObjectsList.getProjectObjectPath(path);
					// Paths already in the list are left as they are; only new ones are created.
					if (projectObjectPath == null)
					{
						ProjectObjectPath newProjectObjectPath = pProjectObjectsList.createProjectObjectPath("OTHER", path);
						ProjectObjectMetadata projectMetadata = pProjectObjectsList.getDefinition();
						ProjectObjectTypeMetadata objectMetadata = projectMetadata.getByObjectTypeCode("OTHER");
						// Attributes come from the OTHER type's active attribute definitions,
						// filled in by getAttributeValue.
						Map<String, Serializable> attributes = getAttributeValues(objectMetadata.getActiveAttributeDefinitions(), changeObject);
						newProjectObjectPath.initializeAttributes(attributes);
						LOG.logFine(methodName, "Added {0}", new Object[] { newProjectObjectPath });
					}

				}
			}

			List<ChangeRequestTask> childTasks = task.getChildTasks();
			if (FlexCommonUtils.isNotEmpty(childTasks))
			{
				prepareProjectObjectListForTaskObject(pProjectObjectsList, childTasks);
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Builds one value per attribute definition, keyed by its attribute code; a code repeated in
	 * the list keeps its last value.
	 */
	private Map<String, Serializable> getAttributeValues(List<ProjectObjectAttributeDefinition> pAttributeDefs, ChangeObject pChangeObject)
	{
		String methodName = "getAttributeValues";
		LOG.logFinerEntering(methodName, new Object[] { pAttributeDefs, pChangeObject });
		Map<String, Serializable> attributes = new HashMap<>();
		for (ProjectObjectAttributeDefinition attributeDef : pAttributeDefs)
		{
			Serializable result = getAttributeValue(attributeDef, pChangeObject);
			attributes.put(attributeDef.getObjectAttributeCode(), result);
		}
		LOG.logFinerExiting(methodName, attributes);
		return attributes;
	}

	private Serializable getAttributeValue(ProjectObjectAttributeDefinition pAttributeDef, ChangeObject pChangeObject)
	{
		String methodName = "getAttributeValue";
		LOG.logFinerEntering(methodName, new Object[] { pAttributeDef, pChangeObject });
		String attributeCode = pAttributeDef.getObjectAttributeCode();
		String result = null;
		// SOURCE is always set to "SAP", and every other attribute gets the SAP object name.
		// Example: definitions SOURCE and one other code give a map with SOURCE to "SAP" and the
		// other code to the object name.
		if (attributeCode.equals("SOURCE"))
		{
			result = "SAP";
		}
		else
		{
			result = pChangeObject.getObjectName();
		}
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Builds an equality filter on the parent id column of the task-objects query and runs it
	 * through selectAll with -1, returning the rows as one unpaged list.
	 */
	public List<SapTaskObjectsQueryResultRow> getSapTaskObjects(Long pChangeRequestId) throws SQLException {
		String methodName = "getSapTaskObjects";
		LOG.logFinerEntering(methodName, new Object[] { pChangeRequestId });
		SapTaskObjectsQuery sapTaskObjectsQuery = new SapTaskObjectsQuery();
		FlexDBQueryCriteria criteria = sapTaskObjectsQuery.createQueryCriteria();
		criteria.andEqual(SapTaskObjectsQueryResultRow.PARENTID_INDEX, pChangeRequestId);
		List<SapTaskObjectsQueryResultRow> sapTaskObjectsQueryResultRows = sapTaskObjectsQuery.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, sapTaskObjectsQueryResultRows);
		return sapTaskObjectsQueryResultRows;
	}

	/**
	 * Returns a paginated list of SAPTaskObjectsQueryResultRow based on the input
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @param pSapChangeRequestArguments
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<SapTaskObjectsQueryResultRow> getSapTaskObjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput, SapChangeRequestArguments pSapChangeRequestArguments) throws SQLException {
		String methodName = "getSapTaskObjectsByQueryAndOrderCriteria";
		LOG.logFinerEntering("getSapTaskObjectsByQueryAndOrderCriteria", new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		// Only status and file path are applied as case-insensitive LIKE filters; the task number
		// argument is not read here.
		if (pSapChangeRequestArguments != null) {
			if (isNotEmpty(pSapChangeRequestArguments.getStatus())) {
				// No default criteria is created here, so pQueryCriteria must be non-null whenever
				// a status or file path filter is given.
				pQueryCriteria.andLikeIgnoreCase(SapTaskObjectsQueryResultRow.STATUS_INDEX, pSapChangeRequestArguments.getStatus());
			}
			if (isNotEmpty(pSapChangeRequestArguments.getFilePath())) {
				pQueryCriteria.andLikeIgnoreCase(SapTaskObjectsQueryResultRow.OBJECTPATH_INDEX, pSapChangeRequestArguments.getFilePath());
			}
		}

		// Criteria and order are set on the query object before selectAll2 runs it with the page
		// input.
		SapTaskObjectsQuery sapTaskObjectsQuery = new SapTaskObjectsQuery();
		sapTaskObjectsQuery.setQueryCriteria(pQueryCriteria);
		sapTaskObjectsQuery.setOrderByCriteria(pOrderByCriteria);

		PaginatedResponse<SapTaskObjectsQueryResultRow> sapTaskObjectsQueryResultRows = sapTaskObjectsQuery.selectAll2(getTransaction(), pPageInput);
		LOG.logFinerExiting("getSapTaskObjectsByQueryAndOrderCriteria", sapTaskObjectsQueryResultRows);
		return sapTaskObjectsQueryResultRows;
	}

	/**
	 * Returns a non paginated list of SAPTaskObjectsQueryResultRow based on the input
	 * 
	 * @param pChangeRequestIds
	 * @return
	 * @throws SQLException
	 */
	public List<SapTaskObjectsQueryResultRow> getSapTaskObjectsIN(List<Long> pChangeRequestIds) throws SQLException {
		// Returns task-object rows for several change requests at once as one unpaged list.
		String methodName = "getSapTaskObjectsIN";
		LOG.logFinerEntering(methodName, new Object[] { pChangeRequestIds });
		SapTaskObjectsQuery sapTaskObjectsQuery = new SapTaskObjectsQuery();

		FlexDBQueryCriteria criteria = sapTaskObjectsQuery.createQueryCriteria();
		// An IN filter on the parent id column, one value per change request id.
		criteria.andIN(SapTaskObjectsQueryResultRow.PARENTID_INDEX, pChangeRequestIds);
		List<SapTaskObjectsQueryResultRow> sapTaskObjectsQueryResultRows = sapTaskObjectsQuery.selectAll(getTransaction(), -1);
		LOG.logFinerExiting(methodName, sapTaskObjectsQueryResultRows);
		return sapTaskObjectsQueryResultRows;
	}

	/*
	 * Gets the latest project version id for each given change request number (package name)
	 */
	private Map<String, Long> getLatestProjectVersionIds(Long pProjectId, List<String> pPackageNames) throws SQLException {
		// Maps each change request number, used as a package name, to its latest project version
		// id within one project; names with no version row are absent, and a repeated name keeps
		// the last row read.
		String methodName = "getLatestProjectVersionIds";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId, pPackageNames });
		Map<String, Long> versionIdMap = new HashMap<>();
		LatestProjectVersionByProjectIdAndPackageNameQuery query = new LatestProjectVersionByProjectIdAndPackageNameQuery();

		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andIN(LatestProjectVersionByProjectIdAndPackageNameQueryResultRow.PACKAGENAME_INDEX, pPackageNames);
		criteria.andEqual(LatestProjectVersionByProjectIdAndPackageNameQueryResultRow.PROJECTID_INDEX, pProjectId);
		List<LatestProjectVersionByProjectIdAndPackageNameQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		// Rows from the query are put one by one, so a later row for the same package name
		// replaces an earlier one.
		for(LatestProjectVersionByProjectIdAndPackageNameQueryResultRow row : rows) {
			versionIdMap.put(row.getPackageName(), row.getProjectVersionId());
		}
		LOG.logFinerExiting(methodName, versionIdMap);
		return versionIdMap;
	}

	/**
	 * Reports whether a resource lock of type "Sap-Discover" exists for the project, which is how
	 * a running discovery is detected.
	 */
	public boolean getIsCurrentlyDiscovering(Long pProjectId) throws SQLException {
		String methodName = "getIsCurrentlyDiscovering";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId });
		boolean currentlyDiscovering = false;
		LockDBAccess dbAccess = new LockDBAccess(getTransaction());
		// The project id is turned into a string as the lock's resource id, so project 42 is
		// looked up as "42".
		ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(pProjectId+"", "Sap-Discover");
		if (lockRow != null) {
			currentlyDiscovering = true;
		}
		LOG.logFinerExiting(methodName, Boolean.valueOf(currentlyDiscovering));
		return currentlyDiscovering;
	}

}
