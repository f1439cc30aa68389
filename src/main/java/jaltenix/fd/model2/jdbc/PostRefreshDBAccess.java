/*
 * Plans and drives a post-refresh run for one target group, after its refreshed-to environment was
 * overwritten from a refreshed-from environment. derivePostRefreshDetails turns the environment
 * discrepancies report for the two environments into a per-project plan. createPostRefresh
 * validates that plan and stores it as a JSON list in the request row, writing the target group id
 * into both instance columns. Later calls reload that JSON: partial-deploy projects get Sync_ and
 * Refresh_ packages built, SYNCSTATE requests are considered for all stored projects at once, and
 * DEPLOY requests go out one priority tier per call, with the last tier recorded in the row's
 * DeployPrioritySubmitted column. The partial-deploy sync and deploy steps find a project version
 * only through a completed build request with the matching package name, so the builds must finish
 * first.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.EnvironmentDiscrepanciesVersionsFilterEnum;
import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshDataObject;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshPackageObject;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshProjectDataObject;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployAlreadyDeployedException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PostRefreshRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.framework.impl.ReportEnvironmentDiscrepanciesQueryStatement;
import jaltenix.fd.model2.jdbc.generated.entities.PostRefreshRequestTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQuery;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentDiscrepanciesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentDiscrepanciesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestByProjectVersionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestByProjectVersionQueryResultRow;
import jaltenix.fd.model2.pojo.BuildFileInput;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDiscrepanciesArguments;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesDataObject;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesEnvironmentPojo;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The DB Access class for POST Refresh Engine and UI function.
 *
 */
public class PostRefreshDBAccess extends AbstractDBAccess {
	/**
	 * Class name used only to create the logger below.
	 */
	private static final String CLZ_NAM = PostRefreshDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Package name prefix for files as found in the refreshed-from environment; the full name is
	 * prefix plus request id, so request 42 gives "Sync_42". The same string is built again in
	 * syncOrDeployWorkflowRequestForPostRefresh to find the completed build, so both places must
	 * agree.
	 */
	private static final String FD_POST_REFRESH_PACKAGE_PREFIX_SYNC = "Sync_";
	/**
	 * Package name prefix for files as found in the refreshed-to environment, e.g. "Refresh_42"
	 * for request 42; it must match the name looked up for DEPLOY requests of partial-deploy
	 * projects.
	 */
	private static final String FD_POST_REFRESH_PACKAGE_PREFIX_REFRESH = "Refresh_";
	
	/**
	 * Active object type codes per project id, filled lazily by getActiveObjectTypesByProjectId
	 * and never cleared, so values stay as first read for the life of this instance; a new
	 * instance starts with an empty map.
	 */
	private Map<Long, Set<String>> mActiveObjectTypesByProject
		= new HashMap<Long, Set<String>>();
	
	/**
	 * Active project object ids per project id, filled lazily by getActiveProjectObjectIds and
	 * kept for the life of this instance in the same way as the object type map.
	 */
	private Map<Long, Set<Long>> mActiveObjectIdsByProject
		= new HashMap<Long, Set<Long>>();
	
	/**
	 * Every query and helper DB access object in this class runs on the transaction handed to the
	 * superclass here.
	 */
	public PostRefreshDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	/**
	 * Get POST Refresh details for the requested POST Refresh request id and project id.
	 * 
	 * @param pPostRefreshRequestId
	 * @param pProjectId
	 * @return POST Refresh details
	 * @throws SQLException
	 */
	public PostRefreshProjectDataObject getPostRefreshDetailsForProject(Long pPostRefreshRequestId, Long pProjectId) throws SQLException {
		// Reloads the whole stored request and scans its parsed project list linearly; returns
		// null when the request id has no row or when no stored project matches the project id.
		final String methodName = "getPostRefreshDetailsForProject";
		LOG.logFinerEntering(methodName);
		
		PostRefreshProjectDataObject postRefreshProjectDataObject = null;
		// This parses the request row's JSON project data, so a malformed document surfaces as the
		// unchecked exception thrown by toPostRefreshDataObject.
		PostRefreshDataObject postRefreshData = getPostRefreshRequestById(pPostRefreshRequestId);
		if (postRefreshData != null) {
			Iterator<PostRefreshProjectDataObject> iterator = postRefreshData.getPostRefreshProjects().iterator();
			while(iterator.hasNext()) {
				PostRefreshProjectDataObject projectData = iterator.next();
				// Long values are compared with equals, not ==, because == on boxed Long compares
				// references and would miss matches outside the small cached range; pProjectId
				// must be non-null whenever the list has entries.
				if (pProjectId.equals(projectData.getProjectId())) {
					postRefreshProjectDataObject = projectData;
					// Project ids are expected to be unique in the stored list, so the first match
					// is returned.
					break;
				}
			}
		}
		
        LOG.logFinerExiting(methodName, postRefreshProjectDataObject);
        return postRefreshProjectDataObject;
	}
	
	/**
	 * Derives POST Refresh details.
	 * 
	 * @param pTargetGroupId
	 * @param pRefreshedFromEnvironmentId
	 * @param pRefreshedToEnvironmentId
	 * @return POST Refresh DataObject with details.
	 * @throws SQLException
	 */
	public PostRefreshDataObject derivePostRefreshDetails(Long pTargetGroupId,
													Long pRefreshedFromEnvironmentId,
													Long pRefreshedToEnvironmentId)throws SQLException {
		
		// Runs a discrepancies query limited to the target group, keeps only rows whose versions
		// differ between the two environments, and groups them per project; nothing is persisted
		// here.
		final String methodName = "derivePostRefreshDetails";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId });
		
		// Validation runs before any report query, so bad or missing ids fail fast with a
		// validation exception.
		validateInputs(pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		// Planning is refused while another request for the same group and environment pair is
		// neither COMPLETED nor FAILED.
		validatePostRequestIsNotRunning(pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		
		PostRefreshDataObject postRefreshDataObject = new PostRefreshDataObject();
		postRefreshDataObject.setPostRefreshProjects(new ArrayList<PostRefreshProjectDataObject>());
		
		// The group is read from the instance cache by id; its name, not its id, is what filters
		// the report below.
		Instance targetGroup = InstanceCache.singleton().getInstanceById(pTargetGroupId);
		
		List<ReportEnvironmentDiscrepanciesDataObject> rows = new ArrayList<ReportEnvironmentDiscrepanciesDataObject>();
		// Environment codes rather than ids are what the discrepancies arguments and the later
		// per-row split use.
		Environment refreshFromEnv = EnvironmentCache.singleton().getEnvironmentByID(pRefreshedFromEnvironmentId);
		String refreshFromEnvCode = refreshFromEnv.getCode();
		
		Environment refreshToEnv = EnvironmentCache.singleton().getEnvironmentByID(pRefreshedToEnvironmentId);
		String refreshToEnvCode = refreshToEnv.getCode();
		
		FlexPageInput pageInput = new FlexPageInput();
		pageInput.setLimit(-1);
		
		
		EnvironmentDiscrepanciesArguments arguments = new EnvironmentDiscrepanciesArguments();
		List<String> environmentCodes = new ArrayList<String>();
		// The list holds the refreshed-to code first and the refreshed-from code second; rows are
		// later split by comparing to the refreshed-from code only.
		environmentCodes.add(refreshToEnvCode);
		environmentCodes.add(refreshFromEnvCode);
		arguments.setEnvironmentCodes(environmentCodes);
		// The DIFFERENT filter keeps only discrepancy rows whose versions are not the same across
		// the two listed environments.
		arguments.setVersionFilter(EnvironmentDiscrepanciesVersionsFilterEnum.DIFFERENT);
		
		ReportEnvironmentDiscrepanciesQuery query = new ReportEnvironmentDiscrepanciesQuery();
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		query.setQueryCriteria(queryCriteria);
		// Restricts report rows to the target group by instance name.
		queryCriteria.andEqual(ReportEnvironmentDiscrepanciesQueryResultRow.INSTANCENAME_INDEX, targetGroup.getName());
		ReportEnvironmentDiscrepanciesQueryStatement stmt = 
				new ReportEnvironmentDiscrepanciesQueryStatement(getTransaction(), query, pageInput, arguments, query.createOrderByCriteria());
		
		// The ids are copied onto the result before the query runs, so the returned object carries
		// the same ids that createPostRefresh will validate again.
		postRefreshDataObject.setRefreshedFromEnvironmentId(pRefreshedFromEnvironmentId);
		postRefreshDataObject.setTargetGroupId(pTargetGroupId);
		postRefreshDataObject.setRefreshedToEnvironmentId(pRefreshedToEnvironmentId);
		
		stmt.execute();
		rows = stmt.getRows();
		
		// Produces one entry per project that is mapped to the group and has at least one sync or
		// refresh package object left after pruning.
		Map<Long, PostRefreshProjectDataObject> projectDataMap = 
				parseEnvironmentDiscrepancyResults(rows, refreshFromEnvCode, pTargetGroupId);
		
		// The map values come out in hash order, so the sort that follows sets the stored order.
		postRefreshDataObject.getPostRefreshProjects().addAll(projectDataMap.values());
		
		// Sorting by priority puts the projects in the order the deploy tiers will later be
		// walked.
		FlexDeployCommonUtils.sort(postRefreshDataObject.getPostRefreshProjects(), "getPriority");
		
		LOG.logFinerExiting(methodName, postRefreshDataObject);
		return postRefreshDataObject;
	}
	
	/**
	 * This method validates whether POST Refresh request for given target group, refresh from and
	 * refresh to environments is running or not.
	 * 
	 * @param pTargetGroupId
	 * @param pRefreshedFromEnvironmentId
	 * @param pRefreshedToEnvironmentId
	 * @return true - POST Refresh request is running or false not.
	 * @throws SQLException
	 */
	public boolean isPostRefreshRequestRunning(Long pTargetGroupId,
			Long pRefreshedFromEnvironmentId,
			Long pRefreshedToEnvironmentId) throws SQLException {
		
		// Same three-id check as the planning path, but it reports the running state instead of
		// throwing when a request is active.
		final String methodName = "isPostRefreshRequestRunning";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId });
		
		boolean isRequestRunning = false;
		
		// Invalid or unknown ids throw here rather than returning false.
		validateInputs(pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		
		// A row counts as running when its status is anything other than COMPLETED or FAILED.
		PostRefreshRequestDBRow runningRequestRow = getRunningPostRefreshRequestDBRow(pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		if (runningRequestRow != null) {
			isRequestRunning = true;
		}
		
		LOG.logFinerExiting(methodName, isRequestRunning);
		return isRequestRunning;
	}
	
	/**
	 * This method validates inputs like target instance, refresh from and refresh to environment
	 * combination is valid or not.
	 * 
	 * @param pTargetGroupId
	 * @param pRefreshedFromEnvironmentId
	 * @param pRefreshedToEnvironmentId
	 * @throws SQLException
	 */
	private void validateInputs(Long pTargetGroupId,
								Long pRefreshedFromEnvironmentId,
								Long pRefreshedToEnvironmentId) throws SQLException {
		
		// Checks run cheapest first: null ids, then equality of the two environments, then
		// primary-key lookups, so no query is made for obviously bad input.
		final String methodName = "validateInputs";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId });
		
		// Each null id raises a missing-input exception named after the field.
		if (pTargetGroupId == null) {
			throw new FlexDeployMissingRequiredInputException("Target Group Id");
		}
		
		if (pRefreshedFromEnvironmentId == null) {
			throw new FlexDeployMissingRequiredInputException("Refresh From Environment Id");
		}
		
		if (pRefreshedToEnvironmentId == null) {
			throw new FlexDeployMissingRequiredInputException("Refresh To Environment Id");
		}
		
		// Refreshing an environment onto itself is rejected before any database access.
		if (pRefreshedFromEnvironmentId.equals(pRefreshedToEnvironmentId)) {
			throw new FlexDeployValidationException("FDML-37500", pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		}
		
		// The group must exist as an instance row; this only confirms existence, not whether it is
		// active.
		InstanceDBRow trgRow = getTargetGroupRow(pTargetGroupId);
		if (trgRow == null) {
			throw new FlexDeployValidationException("FDML-37501", pTargetGroupId);
		}
		
		// Both environments must exist; each is loaded by primary key.
		EnvironmentDBRow refreshFromEnvRow = getEnvironmentRow(pRefreshedFromEnvironmentId);
		if (refreshFromEnvRow == null) {
			throw new FlexDeployValidationException("FDML-37502", pRefreshedFromEnvironmentId);
		}
		
		EnvironmentDBRow refreshToEnvRow = getEnvironmentRow(pRefreshedToEnvironmentId);
		if (refreshToEnvRow == null) {
			throw new FlexDeployValidationException("FDML-37500", pRefreshedToEnvironmentId);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * This method validates whther POST Refresh request can be submitted when a previous POST Refresh request
	 * is running. 
	 * 
	 * @param pTargetGroupId
	 * @param pRefreshedFromEnvironmentId
	 * @param pRefreshedToEnvironmentId
	 * @throws SQLException
	 * @throws FlexDeployValidationException Throws this exception if any running POST Refresh is found for the current request.
	 */
	private void validatePostRequestIsNotRunning(Long pTargetGroupId, 
			Long pRefreshedFromEnvironmentId,
			Long pRefreshedToEnvironmentId) throws SQLException {
		
		// Throws when a non-finished request already exists for the same group and environment
		// pair, naming that request's id in the exception.
		final String methodName = "validatePostRequestIsNotRunning";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId });
		
		// Both callers run validateInputs first, so the group and environment rows looked up below
		// are known to exist.
		PostRefreshRequestDBRow runningRequestRow = getRunningPostRefreshRequestDBRow(pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		
		if (runningRequestRow != null) {
			// The rows are reloaded only to put readable instance and environment names into the
			// exception message.
			InstanceDBRow trgRow = getTargetGroupRow(pTargetGroupId);
			EnvironmentDBRow refreshFromEnvRow = getEnvironmentRow(pRefreshedFromEnvironmentId);
			EnvironmentDBRow refreshToEnvRow = getEnvironmentRow(pRefreshedToEnvironmentId);
			
			throw new FlexDeployValidationException("FDML-37504", trgRow.getInstanceName(), refreshFromEnvRow.getEnvironmentName(),
					refreshToEnvRow.getEnvironmentName(), runningRequestRow.getPostRefreshRequestId());
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method return the environment row for the given environment id.
	 * 
	 * @param pEnvironmentId
	 * @return
	 * @throws SQLException
	 */
	private EnvironmentDBRow getEnvironmentRow(Long pEnvironmentId) throws SQLException {
		// Primary-key select; returns null when no environment has that id, which validateInputs
		// turns into an exception.
		final String methodName = "getEnvironmentRow";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });
		
		EnvironmentDBRow envRow = EnvironmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pEnvironmentId);
		LOG.logFinerExiting(methodName, envRow);
		return envRow;
	}

	/**
	 * This method return the instance row for the given instance id.
	 * 
	 * @param pTargetGroupId
	 * @return
	 * @throws SQLException
	 */
	private InstanceDBRow getTargetGroupRow(Long pTargetGroupId) throws SQLException {
		
		final String methodName = "getTargetGroupRow";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });
		
		// Primary-key select on the instance table; null means no such target group.
		InstanceDBRow trgRow = InstanceDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTargetGroupId);
		LOG.logFinerExiting(methodName, trgRow);
		return trgRow;
	}

	/**
	 * This method returns any running POST Refresh request for the given targetgroupid, refresh from
	 * and refresh to environment ids.
	 * 
	 * @param pTargetGroupId
	 * @param pRefreshedFromEnvironmentId
	 * @param pRefreshedToEnvironmentId
	 * @return
	 * @throws SQLException
	 */
	private PostRefreshRequestDBRow getRunningPostRefreshRequestDBRow(Long pTargetGroupId,
											Long pRefreshedFromEnvironmentId,
											Long pRefreshedToEnvironmentId) throws SQLException {
		
		// Finds a request for the group and pair whose status is not final; the group id is
		// matched against both the source and target instance columns because requests are stored
		// with the same group in both.
		final String methodName = "getRunningPostRefreshRequestDBRow";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId });
		
		FlexDBQueryCriteria queryCriteria = PostRefreshRequestDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(PostRefreshRequestDBRow.SOURCEINSTANCEID_INDEX, pTargetGroupId);
		queryCriteria.andEqual(PostRefreshRequestDBRow.SOURCEENVIRONMENTID_INDEX, pRefreshedFromEnvironmentId);
		// toPostRefreshRequestDataObject writes the group id to the target instance column too, so
		// this equality holds for rows created by this class.
		queryCriteria.andEqual(PostRefreshRequestDBRow.TARGETINSTANCEID_INDEX, pTargetGroupId);
		queryCriteria.andEqual(PostRefreshRequestDBRow.TARGETENVIRONMENTID_INDEX, pRefreshedToEnvironmentId);
		
		// Only COMPLETED and FAILED count as finished; every other status, including any new one,
		// counts as running.
		List<String> statusValues = Arrays.asList(PostRefreshStatusEnum.COMPLETED.name(), PostRefreshStatusEnum.FAILED.name());
		queryCriteria.andNotIN(PostRefreshRequestDBRow.REQUESTSTATUS_INDEX, statusValues.toArray());
		// At most one running row is expected per group and environment pair, since planning and
		// creation refuse to start a second one.
		PostRefreshRequestDBRow runningRequestRow = PostRefreshRequestDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);
		LOG.logFinerExiting(methodName, runningRequestRow);
		return runningRequestRow;
	}
	
	/**
	 * This method returns project wide Object IDs which are active. This method is used
	 * to skip inactive project objects when deriving POST Refresh details.
	 * 
	 * @param pProjectId
	 * @return
	 * @throws SQLException
	 */
	private Set<Long> getActiveProjectObjectIds(Long pProjectId) throws SQLException {
		// Project object ids that are active, read once per project and then served from
		// mActiveObjectIdsByProject.
		final String methodName = "getActiveProjectObjectIds";
		LOG.logFinerEntering(methodName);
		// A missing key means the project was not read yet; an empty cached set is a valid answer
		// and is not reloaded.
		Set<Long> activeProjectObjectIds = mActiveObjectIdsByProject.get(pProjectId);
		if (activeProjectObjectIds == null) {
			
			List<ActiveProjectObjectQueryResultRow> poRows = 
					new ProjectObjectDBAccess(getTransaction()).getAllActiveProjectObjectsForProjectId(pProjectId);
			
		
			// Collecting to a set removes duplicate ids and gives constant-time contains checks in
			// the per-row loop.
			activeProjectObjectIds = poRows.stream().map(
				apoRow -> apoRow.getProjectObjectId()).collect(Collectors.toSet());
			
			mActiveObjectIdsByProject.put(pProjectId, activeProjectObjectIds);
		}
		
		LOG.logFinerExiting(methodName, activeProjectObjectIds);
		return activeProjectObjectIds;
	}
	
	/**
	 * This method returns project wide active object types. This method is used to
	 * filter invalid Object types(Object types disbaled in project wide) when deriving
	 * POST Refresh details.
	 * 
	 * @param pProjectId
	 * @return set of active oject types.
	 * @throws SQLException
	 */
	private Set<String> getActiveObjectTypesByProjectId(Long pProjectId) throws SQLException {
		
		// Object type codes with at least one active project object of an active type in the
		// project, read once per project and cached.
		final String methodName = "getActiveObjectTypesByProjectId";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId });
		
		// The cache is checked per call, so every discrepancy row of a project after the first
		// reuses the same set.
		Set<String> objectTypes = mActiveObjectTypesByProject.get(pProjectId);
		
		if (objectTypes == null) {
			objectTypes = new HashSet<String>();
			
			PackageFilesQuery query = new PackageFilesQuery();
			FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
			queryCriteria.andEqual(PackageFilesQueryResultRow.PROJECTID_INDEX, pProjectId);
			// Both the project object and its object type must be flagged Y; a type with only
			// inactive objects is therefore absent from the set.
			queryCriteria.andEqual(PackageFilesQueryResultRow.POACTIVE_INDEX, "Y");
			queryCriteria.andEqual(PackageFilesQueryResultRow.OTACTIVE_INDEX, "Y");
			
			// All matching rows are read, and only their type codes are kept, so many files of one
			// type collapse to a single code.
			List<PackageFilesQueryResultRow> response = query.selectAll(getTransaction(), -1);
			
			for(PackageFilesQueryResultRow row : response) {
				objectTypes.add(row.getObjectTypeCode());
			}

			// An empty set is cached too; for a partial-deploy project it means every file is
			// skipped as an inactive type.
			mActiveObjectTypesByProject.put(pProjectId, objectTypes);
		}
		
		LOG.logFinerExiting(methodName, objectTypes);
		return objectTypes;
	}
	
	/**
	 * This method parses the result of Environment Discrepanices and assembles into
	 * projectwise data which is later populated in POST Refresh.
	 * 
	 * @param pRows - Rows from Environment Discrepanices API.
	 * @param pRefreshFromEnvCode - Refresh from Environment code used to filter.
	 * @param pTargetGroupId
	 * @return Map of POST Refreh Project Data object.
	 * @throws SQLException
	 */
	private Map<Long, PostRefreshProjectDataObject> parseEnvironmentDiscrepancyResults(
			List<ReportEnvironmentDiscrepanciesDataObject> pRows,
			String pRefreshFromEnvCode,  Long pTargetGroupId) throws SQLException {
		
		// Walks report rows, each describing one file of one project across the two environments,
		// and builds per-project sync and refresh lists or version ids, then drops projects that
		// ended with both lists empty.
		final String methodName = "parseEnvironmentDiscrepancyResults";
		LOG.logFinerEntering(methodName, new Object[] { pRows, pRefreshFromEnvCode, pTargetGroupId });
		
		Map<Long, PostRefreshProjectDataObject> projectDataMap = 
				new HashMap<Long, PostRefreshProjectDataObject>();
		
		// Projects rejected by the target group check are remembered so the workflow query runs
		// once per project, not once per file row.
		Set<Long> skippedProjects = new HashSet<Long>();
		
		for(ReportEnvironmentDiscrepanciesDataObject envDicrepanciyDataObj : pRows) {
			Long projectId = envDicrepanciyDataObj.getProjectId();
			
			if(skippedProjects.contains(projectId)) {
				continue;
			}
		
			PostRefreshProjectDataObject refreshProjectDataObj = 
					projectDataMap.get(projectId);
			
			// The first row seen for a project creates its entry and decides its mode; later rows
			// of the same project only add files or versions.
			if (refreshProjectDataObj == null) {
				// Projects without an active deploy workflow on an active instance row for this
				// group are excluded from the whole run.
				boolean projectTargetGroupMapped = isProjecMappedWithTargetGroup(projectId, pTargetGroupId);
				
				if (projectTargetGroupMapped == false) {
					LOG.logWarning(methodName, 
							"Project {0} has not mapped target group {1}, please verify deploy workflow has the target group mapped and active", 
							new Object[] { projectId, pTargetGroupId });
					skippedProjects.add(projectId);
					continue;
				}
				
				refreshProjectDataObj = new PostRefreshProjectDataObject();
				
				// The project name must be set before populating the folder path, because the path
				// is built as folder path plus "/" plus this name.
				refreshProjectDataObj.setProjectId(projectId);
				refreshProjectDataObj.setProjectName(envDicrepanciyDataObj.getProjectName());
				
				/* Deploy priority/folder path are read from the project table rather than the cache.
				 */
				populateProjectDeployPriorityAndFolderPath(refreshProjectDataObj);
				
				LOG.logFiner(methodName, "Processing project {0} - {1}", new Object[] { projectId, envDicrepanciyDataObj.getProjectName() } );
				
				CachedProjectSummary projectSummary = ProjectCache.singleton().getProjectSummary(projectId);
				
				// Partial-deploy projects get two empty lists to fill; other projects keep no
				// lists and record whole-version ids instead.
				if ("Y".equals(projectSummary.getPartialDeployments())) {
					refreshProjectDataObj.setIsPartialDeploy(true);
					refreshProjectDataObj.setSyncPackageObjects(new ArrayList<PostRefreshPackageObject>());
					refreshProjectDataObj.setRefreshPackageObjects(new ArrayList<PostRefreshPackageObject>());
				}
				else {
					refreshProjectDataObj.setIsPartialDeploy(false);
				}
				
				projectDataMap.put(projectId, refreshProjectDataObj);
			}
			
			// Both active sets are cached per project, so these calls query the database only for
			// the first row of each project.
			Set<String> objectTypes = getActiveObjectTypesByProjectId(projectId);
			
			// These trackers are reset for each file row and record which environment entries
			// passed every filter; they drive the destructive entry below.
			ReportEnvironmentDiscrepanciesEnvironmentPojo projectFromEnvData = null;
			ReportEnvironmentDiscrepanciesEnvironmentPojo projectToEnvData = null;
			
			Set<Long> activeProjectObjectIds = getActiveProjectObjectIds(projectId);
			
			for(ReportEnvironmentDiscrepanciesEnvironmentPojo projectEnvData : envDicrepanciyDataObj.getEnvironments()) {
				// The mode was fixed when the project entry was created, so every row of a project
				// takes the same branch.
				if (refreshProjectDataObj.getIsPartialDeploy()) {
					// Entries whose package object id is 0 are ignored entirely, leaving the
					// trackers untouched for that environment.
					if (projectEnvData.getPackageObjectId() != 0) {
						
						// The type check uses the row's object type and the project-wide set;
						// files of a type not in the set are only logged.
						if (objectTypes.contains(envDicrepanciyDataObj.getObjectType())) {
							if (activeProjectObjectIds.contains(projectEnvData.getProjectObjectId())) {
								// Any environment code other than the refreshed-from one is
								// treated as the refreshed-to environment, since only those two
								// codes were requested.
								if (pRefreshFromEnvCode.equals(projectEnvData.getEnvironmentCode())) {
									projectFromEnvData = projectEnvData;
								}
								else {
									projectToEnvData = projectEnvData;
								}
								
								// Each kept entry carries the object, package object, version,
								// revision and hash as found in that environment.
								PostRefreshPackageObject pkgObj = new PostRefreshPackageObject();
								
								pkgObj.setProjectId(projectId);
								pkgObj.setFilePath(envDicrepanciyDataObj.getObjectPath());
								pkgObj.setProjectObjectId(projectEnvData.getProjectObjectId());
								pkgObj.setPackageObjectId(projectEnvData.getPackageObjectId());
								pkgObj.setProjectVersionId(projectEnvData.getProjectVersionId());
								pkgObj.setScmRevision(projectEnvData.getScmRevision());
								pkgObj.setHash(projectEnvData.getObjectHash());
								
								// Sequence numbers are one-based in insertion order per list: the
								// first sync entry gets 1, the second 2, while the refresh list
								// counts separately from 1.
								if (pRefreshFromEnvCode.equals(projectEnvData.getEnvironmentCode())) {
									pkgObj.setSequenceNumber(refreshProjectDataObj.getSyncPackageObjects().size() + 1);
									refreshProjectDataObj.getSyncPackageObjects().add(pkgObj);
								}
								else {
									pkgObj.setSequenceNumber(refreshProjectDataObj.getRefreshPackageObjects().size() + 1);
									refreshProjectDataObj.getRefreshPackageObjects().add(pkgObj);
								}
							}
							else {
								LOG.logInfo(methodName, 
										"Project Object File {0} is not active for object type {1} for project {2}, file {3} is not added to package", 
										new Object[] { projectEnvData.getProjectObjectId(),  
														 envDicrepanciyDataObj.getObjectType(), 
														 refreshProjectDataObj.getProjectName(),
														 envDicrepanciyDataObj.getObjectPath() } );
							}
						}
						else {
							LOG.logInfo(methodName, "Object type {0} is not active for project {1}, skipping file {3}", 
									new Object[] { envDicrepanciyDataObj.getObjectType(),
													 refreshProjectDataObj.getProjectName(),
													 envDicrepanciyDataObj.getObjectPath() });
						}
					}
				}
				else {
					// Entries with no version name are ignored; otherwise every row of the project
					// overwrites the same field, so the last row processed decides the version id
					// stored.
					if (FlexCommonUtils.isNotEmpty(projectEnvData.getProjectVersionName())) {
						// The refreshed-from entry supplies the version for SYNCSTATE and the
						// other entry supplies the version for DEPLOY.
						if (pRefreshFromEnvCode.equals(projectEnvData.getEnvironmentCode())) {
							refreshProjectDataObj.setSyncProjectVersionId(projectEnvData.getProjectVersionId());
						}
						else {
							refreshProjectDataObj.setRefreshProjectVersionId(projectEnvData.getProjectVersionId());
						}
					}
				}
			}
			
			// File exists only in the refreshed-to environment, so the sync package removes it
			if (projectFromEnvData == null && projectToEnvData != null && refreshProjectDataObj.getIsPartialDeploy()) {
				// The removal entry takes its object and package object ids from the refreshed-to
				// side and has no revision, version or hash; it is numbered after the sync entries
				// already present, e.g. 4 when three exist.
				PostRefreshPackageObject pkgObj = new PostRefreshPackageObject();
				
				pkgObj.setProjectId(projectId);
				pkgObj.setFilePath(envDicrepanciyDataObj.getObjectPath());
				pkgObj.setProjectObjectId(projectToEnvData.getProjectObjectId());
				pkgObj.setPackageObjectId(projectToEnvData.getPackageObjectId());
				pkgObj.setDestructive(Boolean.TRUE);
				pkgObj.setSequenceNumber(refreshProjectDataObj.getSyncPackageObjects().size() + 1);
				refreshProjectDataObj.getSyncPackageObjects().add(pkgObj);
			}
		}
		
		/*
		 * Remove projects which have no sync or refresh package objects 
		 */
		Iterator<Long> iterator = projectDataMap.keySet().iterator();
		// Removal goes through the iterator because removing from the map's key set while looping
		// over it directly would throw ConcurrentModificationException.
		while(iterator.hasNext()) {
			Long projectId = iterator.next();
			
			PostRefreshProjectDataObject refreshProjectDataObj = projectDataMap.get(projectId);
			// A project is kept only when at least one of its sync or refresh lists has an entry.
			if (FlexCommonUtils.isEmpty(refreshProjectDataObj.getSyncPackageObjects()) &&
					FlexCommonUtils.isEmpty(refreshProjectDataObj.getRefreshPackageObjects())) {
				LOG.logInfo(methodName, "Project {0}/{1} has no changes for post refresh, skipping ", new Object[] { projectId, refreshProjectDataObj.getProjectName() });
				iterator.remove();
			}
		}
		
		LOG.logFinerExiting(methodName);
		return projectDataMap;
	}
	
	/**
	 * This method checks whether the project has an active deploy workflow mapped with the
	 * target group(track) or not. If it is not mapped, POST Refresh will not process 
	 * the project found in discrepancy api.
	 * 
	 * @param pProjectId
	 * @param pTargetGroupId
	 * @return
	 * @throws SQLException
	 */
	private boolean isProjecMappedWithTargetGroup(Long pProjectId, Long pTargetGroupId) throws SQLException {
		
		// True when a single query row links the project to the group through an active DEPLOY
		// project workflow on an active instance row.
		final String methodName = "isProjecMappedWithTargetGroup";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId, pTargetGroupId });
		
		ProjectWorkflowDetailsQuery projectWfQuery = new ProjectWorkflowDetailsQuery();
		FlexDBQueryCriteria projectWFDetailsQuery = projectWfQuery.createQueryCriteria();
		projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
		// Both the instance flag and the project workflow flag must be Y; a mapping on an inactive
		// row does not count.
		projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.ISINSTACTIVE_INDEX, "Y");
		projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");
		projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, Project.ProjectWFTypeEnum.DEPLOY.name());
		projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.INSTANCEID_INDEX, pTargetGroupId);

		// This query runs on the transaction returned by FlexDeployAPITransaction.getCurrent()
		// rather than getTransaction().
		ProjectWorkflowDetailsQueryResultRow projectWorkflowRow = 
				projectWfQuery.selectOne(FlexDeployAPITransaction.getCurrent());
		
		boolean projectHasValidWorkflows = projectWorkflowRow != null ? true : false;
		
		LOG.logFinerExiting(methodName, projectHasValidWorkflows);
		return projectHasValidWorkflows;
	}
	
	/**
	 * Get List of POST Refresh Request by POST Refresh Status.
	 * 
	 * @param pStatus
	 * @return List of POST Refresh Request
	 * @throws SQLException
	 */
	public List<PostRefreshRequestDataObject> getPostRefreshRequestsByStatus(String pStatus) throws SQLException {
		
		// Returns every request whose status column equals pStatus exactly; statuses are stored as
		// enum names by updatePostRefreshStatus, so callers should pass a PostRefreshStatusEnum
		// name.
		final String methodName = "getPendingPostRefreshRequest";
		LOG.logFinerEntering(methodName, new Object[] { pStatus });
		
		List<PostRefreshRequestDataObject> posrRefreshRequests = new ArrayList<PostRefreshRequestDataObject>();
		
		FlexDBQueryCriteria queryCriteria = PostRefreshRequestDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(PostRefreshRequestDBRow.REQUESTSTATUS_INDEX, pStatus);
		
		// All matching rows are read without paging; an empty result yields an empty list, never
		// null.
		List<PostRefreshRequestDBRow> allRows = PostRefreshRequestDBRow.getTableDef().selectAll(getTransaction(), queryCriteria, -1);
		
		if (FlexCommonUtils.isNotEmpty(allRows)) {
			for(PostRefreshRequestDBRow row : allRows) {
				// Rows are converted with the row's own toDataObject, so the project JSON is not
				// parsed here.
				posrRefreshRequests.add(row.toDataObject());
			}
		}
		
		LOG.logFinerExiting(methodName, posrRefreshRequests);
		return posrRefreshRequests;
	}
	
	/**
	 * Get POST Refresh Request by the given id.
	 * 
	 * @param pPostRefreshRequestId
	 * @return POST Refresh Request POJO
	 * @throws SQLException
	 */
	public PostRefreshDataObject getPostRefreshRequestById(Long pPostRefreshRequestId) throws SQLException {
		// Returns null when no row has this id; otherwise the stored JSON project list is parsed
		// into the result.
		final String methodName = "getPostRefreshRequestById";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId });
		
		PostRefreshDataObject dataObj = null;
		PostRefreshRequestDBRow row 
			= PostRefreshRequestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPostRefreshRequestId);
		if (row != null) {
			dataObj = toPostRefreshDataObject(row);
		}
		
		LOG.logFinerExiting(methodName, dataObj);	
		return dataObj;
	}
	
	/**
	 * Build PostRefreshDataObject from given PostRefreshRequestDBRow row
	 * 
	 * @param pRow
	 * @return PostRefreshDataObject
	 */
	private PostRefreshDataObject toPostRefreshDataObject(PostRefreshRequestDBRow pRow) {
		// Maps the stored row to the plan shape: source environment becomes refreshed-from, source
		// instance becomes the target group, target environment becomes refreshed-to, and the JSON
		// column becomes the project list.
		final String methodName = "toPostRefreshDataObject";
		LOG.logFinerEntering(methodName);
		
		PostRefreshDataObject dataObj = new PostRefreshDataObject();
		try {
			dataObj = new PostRefreshDataObject();
			
			dataObj.setPostRefreshRequestId(pRow.getPostRefreshRequestId());
			dataObj.setRequestedStartTime(pRow.getRequestedStartTime());
			dataObj.setRefreshedFromEnvironmentId(pRow.getSourceEnvironmentId());
			// Only the source instance column is read, which is enough because both instance
			// columns hold the same group id.
			dataObj.setTargetGroupId(pRow.getSourceInstanceId());
			// The stored stop-on-error value is a Y/N string converted to a boolean here.
			dataObj.setStopOnError(FlexDeployCommonUtils.yesNoStringToBoolean(pRow.getStopOnError()));
			
			dataObj.setRefreshedToEnvironmentId(pRow.getTargetEnvironmentId());
			List<PostRefreshProjectDataObject> postRefreshProjects = 
					getPojoListFromJSONString(pRow.getProjectData(), PostRefreshProjectDataObject.class);
			dataObj.setPostRefreshProjects(postRefreshProjects);
		} catch (FlexCheckedException fce) {
			LOG.logInfo(methodName, fce, "Error while populating PostRefreshDataObject for {0}", new Object[] { pRow });
			throw new FlexDeployAPIException("MESSAGE_WRAPPER", fce.getPlainMessage());
		}
		LOG.logFinerExiting(methodName, dataObj);
		return dataObj;
	}
	
	/**
	 * Create a new POST Refresh request
	 * 
	 * @param pPostRefreshDataObject
	 * @return PostRefresh DataObject
	 * @throws SQLException
	 */
	public PostRefreshDataObject createPostRefresh(PostRefreshDataObject pPostRefreshDataObject) throws SQLException  {
		// Checks the same rules as planning again at save time, since the plan could be submitted
		// long after it was derived or by a different caller.
		final String methodName = "createPostRefresh";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshDataObject });
		PostRefreshDataObject dataObj = null;
		
		validateInputs(pPostRefreshDataObject.getTargetGroupId(),
				pPostRefreshDataObject.getRefreshedFromEnvironmentId(),
				pPostRefreshDataObject.getRefreshedToEnvironmentId());
		
		validatePostRequestIsNotRunning(pPostRefreshDataObject.getTargetGroupId(),
				pPostRefreshDataObject.getRefreshedFromEnvironmentId(),
				pPostRefreshDataObject.getRefreshedToEnvironmentId());
	
		// The project list supplied by the caller is stored as given; it is not re-derived from
		// the report.
		PostRefreshRequestDBRow row 
			= createAndInsert(PostRefreshRequestDBRow.getTableDef(), toPostRefreshRequestDataObject(pPostRefreshDataObject));
		// The result is rebuilt from the inserted row, so the caller sees the generated request id
		// and the data as stored.
		dataObj = toPostRefreshDataObject(row);
		
		LOG.logFinerExiting(methodName, dataObj);
		return dataObj;
	}
	
	/**
	 * Update POST Refresh request status
	 * 
	 * @param pPostRefreshRequestId
	 * @param pStatus
	 * @param pErrorMessage
	 * @throws SQLException 
	 */
	public void updatePostRefreshStatus(Long pPostRefreshRequestId, 
											PostRefreshStatusEnum pStatus, 
											String pErrorMessage) throws SQLException {
		// Reads the row with selectByPrimaryKeyForUpdate and then writes the enum name and error
		// message; the id must exist, as the row is used without a null check.
		final String methodName = "updatePostRefreshStatus()";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId, pStatus, pErrorMessage });
		
		PostRefreshRequestDBRow postRefreshRow = 
				PostRefreshRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPostRefreshRequestId);
		postRefreshRow.setRequestStatus(pStatus.name());
		// Passing null clears any earlier error message.
		postRefreshRow.setErrorMessage(pErrorMessage);
		postRefreshRow.update(getTransaction());
		
		LOG.logFinerExiting(methodName);
	}
	
	public void initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(List<WorkflowRequestDataObject> pWorkflowRequests,  Long pPostRefreshRequestId, 
			PostRefreshStatusEnum pStatus) throws SQLException {
		// Initializes each workflow request of the run, then sets the run's status with the error
		// message cleared.
		final String methodName = "initializeWorkflowRequestStatusAndUpdatePostRefreshStatus";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequests, pPostRefreshRequestId, pStatus });
		
		ProjectWorkflowApprovalScheduleDBAccess dbAccess = new ProjectWorkflowApprovalScheduleDBAccess(getTransaction());
		
	    for(WorkflowRequestDataObject workflowRequestDataObject : pWorkflowRequests) {
	    	// Each request is initialized through the approval and schedule DB access, in list
	    	// order.
	    	dbAccess.initializeWorkflowRequestStatus(workflowRequestDataObject.getWorkflowRequestId());	
	    }
	    
	    updatePostRefreshStatus(pPostRefreshRequestId, pStatus, null);
	    
	    LOG.logFinerExiting(methodName);
	}
	
	/**
	 * This method submits Build requests for the sync packages of partial deploy projects
	 * in the given POST Refresh. The sync package holds the files as found in the refreshed-from
	 * environment. If a project has no sync package objects, its Build request is skipped.
	 * 
	 * @param pPostRefreshRequestId
	 * @return list of builds submitted for given POST Refresh
	 * @throws SQLException
	 */
	public List<WorkflowRequestDataObject> submitBuildForSyncPackages(Long pPostRefreshRequestId) throws SQLException {

		// Only partial-deploy projects with sync entries get a build; other projects are skipped,
		// and no status is changed here.
		final String methodName = "submitBuildForSyncPackages";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId });
		
		List<WorkflowRequestDataObject> buildWorkflowRequests = new  ArrayList<WorkflowRequestDataObject>();
		PostRefreshDataObject dataObj = getPostRefreshRequestById(pPostRefreshRequestId);
		
		if (dataObj != null) {
			for (PostRefreshProjectDataObject prjDataObj : dataObj.getPostRefreshProjects()) {
				if (prjDataObj.getIsPartialDeploy()) {
					if (FlexCommonUtils.isNotEmpty(prjDataObj.getSyncPackageObjects())) {
						// The package is named Sync_ plus the request id and the refreshed-from
						// environment is passed as the sync environment, which the refresh builds
						// pass as null.
						WorkflowRequestDataObject buildWorkflowRequest = 
								submitBuildRequestInternal(pPostRefreshRequestId, prjDataObj.getProjectId(), FD_POST_REFRESH_PACKAGE_PREFIX_SYNC + pPostRefreshRequestId, 
										prjDataObj.getSyncPackageObjects(), dataObj.getRefreshedFromEnvironmentId());
						 buildWorkflowRequests.add(buildWorkflowRequest);
					}
					else {
						LOG.logInfo(methodName, "No object found for sync package, skipping build {0}", new Object[] { prjDataObj });
					}
				}
			}
		}
		
		LOG.logFinerExiting(methodName, buildWorkflowRequests);
		return buildWorkflowRequests;
	}
	
	/**
	 * This method submits Build requests for the refresh packages of partial deploy projects
	 * in the given POST Refresh. The refresh package holds the files as found in the refreshed-to
	 * environment. If a project has no refresh package objects, its Build request is skipped.
	 * 
	 * @param pPostRefreshRequestId
	 * @return list of builds submitted for given POST Refresh
	 * @throws SQLException
	 */
	public List<WorkflowRequestDataObject> submitBuildForRefreshPackages(Long pPostRefreshRequestId) throws SQLException {

		// Same as the sync builds but for the refresh lists, using the Refresh_ prefix and no sync
		// environment.
		final String methodName = "submitBuildForRefreshPackages";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId });
		
		List<WorkflowRequestDataObject> buildWorkflowRequests = new  ArrayList<WorkflowRequestDataObject>();
		PostRefreshDataObject dataObj = getPostRefreshRequestById(pPostRefreshRequestId);
		
		if (dataObj != null) {
			for (PostRefreshProjectDataObject prjDataObj : dataObj.getPostRefreshProjects()) {
				if (prjDataObj.getIsPartialDeploy()) {
					if (FlexCommonUtils.isNotEmpty(prjDataObj.getRefreshPackageObjects())) {
						WorkflowRequestDataObject buildWorkflowRequest = 
								submitBuildRequestInternal(pPostRefreshRequestId, prjDataObj.getProjectId(), FD_POST_REFRESH_PACKAGE_PREFIX_REFRESH + pPostRefreshRequestId, 
										prjDataObj.getRefreshPackageObjects(), null);
						buildWorkflowRequests.add(buildWorkflowRequest);
					}
					else {
						LOG.logInfo(methodName, "No object found for refresh package, skipping build {0}", new Object[] { prjDataObj });
					}
				}
			}
		}
		
		LOG.logFinerExiting(methodName, buildWorkflowRequests);
		return buildWorkflowRequests;
	}
	
	/**
	 * Internal method to create the POST Refresh package and submit a build request for it.
	 * The build request is skipped if the project has no build environment.
	 * 
	 * @param pPostRefreshRequestId
	 * @param pProjectId
	 * @param pPackageName
	 * @param pPackageObjects - package objects to include in the build.
	 * @param pSyncEnvironmentId
	 * @return WorkflowRequestDataObject which holds details about Build request.
	 * @throws SQLException
	 */
	private WorkflowRequestDataObject submitBuildRequestInternal(Long pPostRefreshRequestId, Long pProjectId, String pPackageName, 
			List<PostRefreshPackageObject> pPackageObjects, Long pSyncEnvironmentId) throws SQLException {

		// Creates the package and submits a forced build only when the project has at least one
		// build environment; otherwise it logs a warning and returns null.
		final String methodName = "submitBuildRequestInternal";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId, pProjectId, pPackageName, pPackageObjects, pSyncEnvironmentId });
		
		WorkflowRequestDataObject workflowRequest = null;
		
		ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
		WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(getTransaction());
		
		List<ProjectBuildEnvironmentsLOVQueryResultRow> projectBuildWfs = projectDBAccess.getProjectBuildEnvironments(pProjectId);
		
		if(FlexCommonUtils.isNotEmpty(projectBuildWfs)) {
			// When several build environments exist, the first row returned is used.
			Long environmentId = projectBuildWfs.get(0).getEnvironmentId();
			
			BuildWorkflowRequestInput buildRequest = new BuildWorkflowRequestInput();
			
			// The package is created before the build request so the request can refer to it by
			// name; it is not created when no build environment exists.
			createPostRefreshPackage(pProjectId, pPackageName, pPackageObjects);
			buildRequest.setPackageName(pPackageName);
			
			buildRequest.setProjectId(pProjectId);
			buildRequest.setEnvironmentId(environmentId);
			
			List<BuildFileInput> buildFileInputs = new ArrayList<BuildFileInput>();
			buildRequest.setBuildFileInputs(buildFileInputs);
			
			// Each package entry becomes a build file input with its project object, revision and
			// source package object; removal entries carry a null revision.
			for(PostRefreshPackageObject postRefreshProjectObject : pPackageObjects) {
				BuildFileInput fileInput = new BuildFileInput();
				fileInput.setProjectObjectId(postRefreshProjectObject.getProjectObjectId());
				fileInput.setSCMRevision(postRefreshProjectObject.getScmRevision());
				fileInput.setFromPackageObjectId(postRefreshProjectObject.getPackageObjectId());
				buildFileInputs.add(fileInput);
			}
			
			ProjectStreamDBRow streamRow = new ProjectStreamDBAccess(getTransaction())
											.getMainProjectStreamDBRow(pProjectId);
			// A main stream is set only when the project has one; without it the request leaves
			// the stream unset.
			if(streamRow != null) {
				buildRequest.setProjectStreamId(streamRow.getProjectStreamId());
			}
			
			// Force is set so the build is submitted even if an equivalent build already exists,
			// and the trigger type marks it as a post-refresh build.
			buildRequest.setForce(true);
			buildRequest.setTriggerType(TriggerTypeEnum.POST_REFRESH.name());
			
			// The post-refresh id is passed so the build request is grouped under this run and can
			// be found later by package name.
			workflowRequest = dbAccess.buildWorkflowRequestForPostRefresh(buildRequest, pPostRefreshRequestId, pSyncEnvironmentId);
			
			LOG.logInfo(methodName, "Build request {0} submitted for project {1} post refresh request {2}", 
					new Object[] { workflowRequest.getWorkflowRequestId(), pProjectId, pPostRefreshRequestId });
		}
		else {
			LOG.logWarning(methodName, "Project (0) build instance is not mapped to build environment, skipping post refresh", new Object[] { pProjectId });
		}
		
		LOG.logFinerExiting(methodName, workflowRequest);
		return workflowRequest;
	}
	
	/**
	 * This method submits SYNCSTATE requests to the refreshed-to environment.
	 * 
	 * @param pPostRefreshRequestId
	 * @return Workflow requests for SYNCSTATE operation which is submitted for given POST Refresh.
	 * @throws SQLException
	 */
	public List<WorkflowRequestDataObject> submitSyncStateForRefreshToEnvironment(Long pPostRefreshRequestId) throws SQLException {
		// SYNCSTATE requests are submitted for all stored projects in one call, without priority
		// tiers.
		final String methodName = "submitSyncStateForRefreshToEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId });

		List<WorkflowRequestDataObject> syncWorkflowRequests = 
				syncOrDeployWorkflowRequestForPostRefresh(pPostRefreshRequestId, Project.ProjectWFTypeEnum.SYNCSTATE);
		
		LOG.logFinerExiting(methodName, syncWorkflowRequests);
		return syncWorkflowRequests;
	}
	
	private List<PostRefreshProjectDataObject> getNextDeployPriorityProjects(PostRefreshRequestDBRow pRow, List<PostRefreshProjectDataObject> pPostRefreshProjects) {
		// Picks the next priority tier: after sorting, the first project whose priority is
		// strictly greater than the last submitted one fixes the tier, and every project with that
		// same priority is returned.
		final String methodName = "getPostRefreshProjectsByDeployPriority";
		LOG.logFinestEntering(methodName, new Object[] { pRow, pPostRefreshProjects });
		
		List<PostRefreshProjectDataObject> list = new ArrayList<PostRefreshProjectDataObject>();
		
		// The tier is read from the row, not the parsed plan; a new request stores 0, so only
		// projects with priority above 0 can ever be picked.
		Integer currentPriority = pRow.getDeployPrioritySubmitted();
		// The passed list is sorted in place; priorities and the stored tier must be non-null, as
		// the comparison below unboxes them.
		FlexCommonUtils.sort(pPostRefreshProjects, "getPriority");
		Integer nextPriority = null;
		
		for(PostRefreshProjectDataObject projectData : pPostRefreshProjects) {
			
			// Example: priorities 1, 1, 3, 5 with 1 already submitted set the tier to 3 and return
			// one project; with 5 submitted no tier is found and the list is empty.
			if (nextPriority == null && projectData.getPriority() > currentPriority) {
				nextPriority = projectData.getPriority();
			}
			
			if(nextPriority != null && projectData.getPriority().intValue() == nextPriority.intValue()) {
				list.add(projectData);
			}
		}
		
		LOG.logInfo(methodName, "Post refresh request {0} next priority {1}", new Object[] { pRow.getPostRefreshRequestId(), nextPriority });
		
		LOG.logFinestExiting(methodName, list);
		return list;
	}
	
	/**
	 * This method submits DEPLOY requests to the refreshed-to environment
	 * 
	 * @param pPostRefreshRequestId
	 * @return List of workflow requests submitted for deployment.
	 * @throws SQLException
	 */
	public List<WorkflowRequestDataObject> submitDeployForRefreshToEnvironment(Long pPostRefreshRequestId) throws SQLException {
		// Each call submits one priority tier and advances the stored tier, so callers repeat it
		// while isMoreProjectsInPriorityForDeployment returns true.
		final String methodName = "submitDeployForRefreshToEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pPostRefreshRequestId });
		
		List<WorkflowRequestDataObject> deployWorkflowRequests = 
				syncOrDeployWorkflowRequestForPostRefresh(pPostRefreshRequestId, Project.ProjectWFTypeEnum.DEPLOY);
		
		LOG.logFinerExiting(methodName, deployWorkflowRequests);
		return deployWorkflowRequests;
	}
	
	/**
	 * This method decides whether there are more projects with next priority can be submitted for deployment or not. 
	 * 
	 * @param pPostRefreshRequestId
	 * @return true - if there are more porjects to submit deploy request in the next priority or false if all projects are deployed.
	 * @throws SQLException
	 */
	public boolean isMoreProjectsInPriorityForDeployment(Long pPostRefreshRequestId) throws SQLException {
		// Runs the same tier selection as the deploy path on the stored plan but writes nothing,
		// so it can be asked before each deploy call.
		final String methodName = "isMoreProjectsInPriorityForDeployment";
		LOG.logFinerEntering(methodName);
		
		boolean isMoreProjectsInPriorityForDeployment = false;
		
		// The row is read with selectByPrimaryKeyForUpdate, as the deploy path does, before its
		// stored tier is inspected.
		PostRefreshRequestDBRow row 
				= PostRefreshRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPostRefreshRequestId);
		PostRefreshDataObject dataObj = toPostRefreshDataObject(row);
		List<PostRefreshProjectDataObject> postRefreshProjects = getNextDeployPriorityProjects(row, dataObj.getPostRefreshProjects());
		if (FlexCommonUtils.isNotEmpty(postRefreshProjects)) {
			isMoreProjectsInPriorityForDeployment = true;
		}
		
		LOG.logFinerExiting(methodName, isMoreProjectsInPriorityForDeployment);
		return isMoreProjectsInPriorityForDeployment;
	}
	
	/**
	 * Marks the POST Refresh request as failed, aborts its running executions and cancels its
	 * pending or scheduled workflow requests. Fails if any request is still initiated or ready.
	 * 
	 * @param pPostRefreshRequestId
	 * @throws SQLException
	 * @throws FlexCheckedException
	 * @throws IOException
	 */
	public void cancelPostRefreshRequest(Long pPostRefreshRequestId) throws SQLException, FlexCheckedException, IOException {
		// Works in a fixed order: mark the run FAILED, load non-final requests of the run, refuse
		// if any is INITIATED or READY, abort executions of SUBMITTED ones, then cancel
		// PENDING_APPROVAL and SCHEDULED ones.
		final String methodName = "cancelPostRefreshRequest";
		LOG.logFinerEntering(methodName);
		
		PostRefreshRequestDBRow row = PostRefreshRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPostRefreshRequestId);
		WorkflowRequestByProjectVersionQuery query = new WorkflowRequestByProjectVersionQuery();
		
		// The error message records the user from the current context as the one who cancelled.
		row.setRequestStatus(PostRefreshStatusEnum.FAILED.name());
		row.setErrorMessage("Cancelled by " + FlexContext.singleton().getUserProfile().getUserName());
	    row.update(getTransaction());
	    
		FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
		// Workflow requests belong to this run through their group request id, which holds the
		// post-refresh request id.
		queryCriteria.andEqual(WorkflowRequestByProjectVersionQueryResultRow.GROUPREQUESTID_INDEX, pPostRefreshRequestId);
		
		// COMPLETED, FAILED, ABORTED and REJECTED are treated as final; everything else is loaded
		// for handling.
		List<String> statusValues = Arrays.asList(RequestStatusEnum.COMPLETED.name(), 
											RequestStatusEnum.FAILED.name(), 
											RequestStatusEnum.ABORTED.name(), 
											RequestStatusEnum.REJECTED.name());
		
		queryCriteria.andNotIN(WorkflowRequestByProjectVersionQueryResultRow.REQUESTSTATUS_INDEX, statusValues.toArray());
		
		List<WorkflowRequestByProjectVersionQueryResultRow> allPendingRequest = query.selectAll(getTransaction(), -1);
		
		WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(getTransaction());
		WorkflowExecutionDBAccess executionDbAccess = new WorkflowExecutionDBAccess(getTransaction());
		
		// The check over every request completes before any abort or cancel runs, so a refusal
		// stops the method before it touches any workflow request.
		for (WorkflowRequestByProjectVersionQueryResultRow wfReqRow : allPendingRequest) {
			if (wfReqRow.getRequestStatus().equals(RequestStatusEnum.INITIATED.name())
					|| wfReqRow.getRequestStatus().equals(RequestStatusEnum.READY.name())) {
				throw new FlexDeployValidationException("FDML-37505", wfReqRow.getWorkflowRequestId(), wfReqRow.getRequestStatus());
			}
		}
		
		// Only SUBMITTED requests have their executions aborted; each execution of the request is
		// aborted one by one.
		for (WorkflowRequestByProjectVersionQueryResultRow wfReqRow : allPendingRequest) {
			if (wfReqRow.getRequestStatus().equals(RequestStatusEnum.SUBMITTED.name())) {
				List<WorkflowExecutionDataObject> executions = executionDbAccess.getWorkflowExecutionByWorkflowRequestId(wfReqRow.getWorkflowRequestId());
				
				for (WorkflowExecutionDataObject workflowExecutionDataObject : executions) {
					executionDbAccess.abortWorkflowExecution(workflowExecutionDataObject.getWorkflowExecutionId());
				}
			}
		}
	    
		// Waiting requests are cancelled rather than aborted; statuses not named in these three
		// passes are left as they are.
		for (WorkflowRequestByProjectVersionQueryResultRow wfReqRow : allPendingRequest) {
			
			if (wfReqRow.getRequestStatus().equals(RequestStatusEnum.PENDING_APPROVAL.name())
					|| wfReqRow.getRequestStatus().equals(RequestStatusEnum.SCHEDULED.name())) {
				
				dbAccess.cancelRequest(wfReqRow.getWorkflowRequestId());
			}
	    }	    
	    
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Common method to process and initialize Deploy/Sync workflow requests in POST REFRESH.
	 * 
	 * @param pPostRefreshRequestId
	 * @param pDeployOrSyncWorkflowType - Workflow type(Deploy/Sync)
	 * @return List of Workflow requests.
	 * @throws SQLException
	 */
	private List<WorkflowRequestDataObject> syncOrDeployWorkflowRequestForPostRefresh(Long pPostRefreshRequestId, 
			Project.ProjectWFTypeEnum pDeployOrSyncWorkflowType) throws SQLException {
		
		// Shared by SYNCSTATE and DEPLOY submission: chooses the projects, finds a version per
		// project, and submits one request per project to the refreshed-to environment.
		final String methodName = "syncOrDeployWorkflowRequestForPostRefresh";
		LOG.logFinestEntering(methodName);
		List<WorkflowRequestDataObject> syncOrDeployWorkflowRequests = new ArrayList<WorkflowRequestDataObject>();
		
		// The row is read with selectByPrimaryKeyForUpdate because the DEPLOY path writes the
		// submitted tier back to it.
		PostRefreshRequestDBRow row 
			= PostRefreshRequestDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPostRefreshRequestId);
		PostRefreshDataObject dataObj = toPostRefreshDataObject(row);
		List<PostRefreshProjectDataObject> postRefreshProjects = null;
		
		if (Project.ProjectWFTypeEnum.SYNCSTATE.equals(pDeployOrSyncWorkflowType)) {
			postRefreshProjects = dataObj.getPostRefreshProjects();
		}
		else {
			// DEPLOY works on one tier and records that tier before submitting, so a tier whose
			// projects are skipped or already deployed still counts as done.
			postRefreshProjects = getNextDeployPriorityProjects(row, dataObj.getPostRefreshProjects());
			if (FlexCommonUtils.isNotEmpty(postRefreshProjects)) {
				// Every project in the returned list shares one priority, so the first one gives
				// the tier.
				row.setDeployPrioritySubmitted(postRefreshProjects.get(0).getPriority());
				row.update(getTransaction());
			}
		}
			
		for (PostRefreshProjectDataObject prjDataObj : postRefreshProjects) {
			Long projectId = prjDataObj.getProjectId();
			Long projectVersionIdForRequest = null;
			String packageName = null;
			Long syncEnvironmentId = null;
			
			// Partial-deploy projects use the version produced by the completed build of this
			// run's package; with no completed build the version stays null and the project is
			// skipped.
			if (prjDataObj.getIsPartialDeploy()) {
				WorkflowRequestByProjectVersionQuery query = new WorkflowRequestByProjectVersionQuery();
				FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
				
				queryCriteria.andEqual(WorkflowRequestByProjectVersionQueryResultRow.GROUPREQUESTID_INDEX,
											pPostRefreshRequestId);
				queryCriteria.andEqual(WorkflowRequestByProjectVersionQueryResultRow.PROJECTID_INDEX, projectId);
				queryCriteria.andEqual(WorkflowRequestByProjectVersionQueryResultRow.REQUESTSTATUS_INDEX, 
										RequestStatusEnum.COMPLETED.name());
				
				// SYNCSTATE uses the Sync_ package built from refreshed-from files, and DEPLOY
				// uses the Refresh_ package built from refreshed-to files.
				if (Project.ProjectWFTypeEnum.SYNCSTATE.equals(pDeployOrSyncWorkflowType)) {
					packageName = FD_POST_REFRESH_PACKAGE_PREFIX_SYNC + pPostRefreshRequestId;
				}
				else {
					packageName = FD_POST_REFRESH_PACKAGE_PREFIX_REFRESH + pPostRefreshRequestId;
				}
				
				queryCriteria.andEqual(WorkflowRequestByProjectVersionQueryResultRow.PACKAGENAME_INDEX, packageName);
				
				WorkflowRequestByProjectVersionQueryResultRow workflowRequestForPostRefresh = query.selectOne(getTransaction());
				if (workflowRequestForPostRefresh != null) {
					projectVersionIdForRequest = workflowRequestForPostRefresh.getProjectVersionId();
				}
				
			} 
			else if (Project.ProjectWFTypeEnum.SYNCSTATE.equals(pDeployOrSyncWorkflowType)) {
				projectVersionIdForRequest = prjDataObj.getSyncProjectVersionId();
			}
			else {
				projectVersionIdForRequest = prjDataObj.getRefreshProjectVersionId();
			}		
				
			if (projectVersionIdForRequest != null) {
				DeployWorkflowRequestInput deployRequest = new DeployWorkflowRequestInput();
				
				deployRequest.setProjectId(projectId);
				deployRequest.setProjectVersionId(projectVersionIdForRequest);
				deployRequest.setPackageName(packageName);
				
				// Both SYNCSTATE and DEPLOY requests go to the refreshed-to environment.
				deployRequest.setEnvironmentId(dataObj.getRefreshedToEnvironmentId());
				
				// SYNCSTATE passes the refreshed-from environment as the sync source and ignores
				// the start time; DEPLOY schedules at the requested start time only while it is
				// still in the future, otherwise it leaves the start time unset.
				if (Project.ProjectWFTypeEnum.SYNCSTATE.equals(pDeployOrSyncWorkflowType)) {
					syncEnvironmentId = dataObj.getRefreshedFromEnvironmentId();
				}
				else if (dataObj.getRequestedStartTime() != null && !FlexDateTimeUtils.inPast(dataObj.getRequestedStartTime())) {
					deployRequest.setStartDateTime(dataObj.getRequestedStartTime());
				}
				
				List<Long> instanceIds = new ArrayList<Long>();
				// The request targets only the run's target group.
				instanceIds.add(dataObj.getTargetGroupId());
				deployRequest.setInstanceIds(instanceIds);
				
				deployRequest.setTriggerType(TriggerTypeEnum.POST_REFRESH.name());
				
				LOG.logInfo(methodName, 
						"Submitting workflow request {0} for project {1}, priority {2}, project version {3}, packagename {4}", 
						new Object[] { pDeployOrSyncWorkflowType, prjDataObj.getProjectName(), prjDataObj.getPriority(), deployRequest.getProjectVersionId(),
								deployRequest.getPackageName() });
				
				WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(getTransaction());
				
				try {
					// The post-refresh id and the sync source are passed along with the request so
					// it is grouped under this run.
					WorkflowRequestDataObject workflowRequestObject = dbAccess.deployWorkflowRequestForPostRefresh(deployRequest, 
							pPostRefreshRequestId, pDeployOrSyncWorkflowType, syncEnvironmentId);
					syncOrDeployWorkflowRequests.add(workflowRequestObject);
					
					LOG.logInfo(methodName, 
							"Workflow request for {0} for project {1} submitted for Post refresh {0}, environment {3}, workflow request id {4} ", 
							new Object[] { pDeployOrSyncWorkflowType, projectId, pPostRefreshRequestId, dataObj.getRefreshedToEnvironmentId(), workflowRequestObject.getWorkflowRequestId() });
				}
				catch(FlexDeployAlreadyDeployedException ade) {
					LOG.logWarning(methodName, ade, 
							"{0} Workflow request for project {1} already deployed to environment {3}, ignoring error ", 
							new Object[] { pDeployOrSyncWorkflowType, projectId, pPostRefreshRequestId, dataObj.getRefreshedToEnvironmentId() });
				}
			} 
			else {
				// A null version is logged with the environment that matters for the request type
				// and submits nothing.
				if (Project.ProjectWFTypeEnum.SYNCSTATE.equals(pDeployOrSyncWorkflowType)) {
					LOG.logWarning(methodName, 
							"Post refresh {0} for project {1} and workflow request type {2} is skipped, project was never deployed to refreshedFrom(Source) environment {0} or build request failed",
								new Object[] { pPostRefreshRequestId, prjDataObj.getProjectName(), pDeployOrSyncWorkflowType ,dataObj.getRefreshedFromEnvironmentId() });
				}
				else {
					LOG.logWarning(methodName, 
							"Post refresh {0} for project {1} and workflow request type {2} is skipped, project was never deployed to refreshedTo(Target) environment {0} or build request failed",
								new Object[] { pPostRefreshRequestId, prjDataObj.getProjectName(), pDeployOrSyncWorkflowType ,dataObj.getRefreshedToEnvironmentId() });
				}
			}
		}
		
		LOG.logFinestExiting(methodName, syncOrDeployWorkflowRequests);
		return syncOrDeployWorkflowRequests;
	}
	
	/**
	 * Creates a new Package for POST Refresh.
	 * @param pProjectId
	 * @param pPackageName
	 * @param pPackageObjects
	 * @throws SQLException
	 */
	private void createPostRefreshPackage(Long pProjectId, String pPackageName, 
			List<PostRefreshPackageObject> pPackageObjects) throws SQLException {

		// Builds a package holding one file per package entry and creates it for the current user;
		// the sequence numbers and destructive flags come from the plan unchanged.
		final String methodName = "createPostRefreshPackage";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId, pPackageName });
		
		//Assemble data to create a package.
		ProjectPackageDataObject projectPkgDataObj = new ProjectPackageDataObject();
		// The name must match what the build request and the later completed-build lookup use.
		projectPkgDataObj.setPackageName(pPackageName);
		projectPkgDataObj.setDescription("Post refresh package");
		projectPkgDataObj.setProjectId(pProjectId);
		projectPkgDataObj.setCreatedBy(FlexContext.singleton().getUserProfile().getUserName());
		
		List<ProjectPackageFileDataObject> packageFiles 
			= new ArrayList<ProjectPackageFileDataObject>();
		projectPkgDataObj.setPackageFiles(packageFiles);
		
		for (PostRefreshPackageObject postRefreshProjectObject : pPackageObjects) {
			// Each file keeps the plan's one-based sequence number, and removal entries keep their
			// destructive flag.
			ProjectPackageFileDataObject pack1 = new ProjectPackageFileDataObject();
			pack1.setSequenceNumber(postRefreshProjectObject.getSequenceNumber());
			pack1.setProjectObjectId(postRefreshProjectObject.getProjectObjectId());
			pack1.setDestructive(postRefreshProjectObject.getDestructive());
			packageFiles.add(pack1);
		}
		
		//Create the package.
		new ProjectPackageDBAccess(getTransaction()).createProjectPackage(projectPkgDataObj);
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Build the PostRefreshRequestDataObject from given PostRefreshDataObject
	 * 
	 * @param pPostRefreshDataObject
	 * @return PostRefreshRequestDataObject
	 */
	private PostRefreshRequestDataObject toPostRefreshRequestDataObject(PostRefreshDataObject pPostRefreshDataObject) {
		
		// Maps a plan to a request row: the target group goes into both source and target instance
		// columns, the tier starts at 0, and the project list is stored as pretty-printed JSON.
		final String methodName = "toPostRefreshRequestDataObject";
		LOG.logFinerEntering(methodName);
		
		PostRefreshRequestDataObject dataObj = new PostRefreshRequestDataObject();
		try {
			dataObj.setSourceEnvironmentId(pPostRefreshDataObject.getRefreshedFromEnvironmentId());
			dataObj.setSourceInstanceId(pPostRefreshDataObject.getTargetGroupId());
			dataObj.setTargetEnvironmentId(pPostRefreshDataObject.getRefreshedToEnvironmentId());
			dataObj.setTargetInstanceId(pPostRefreshDataObject.getTargetGroupId());
			
			// The start time is copied as epoch milliseconds into a Timestamp; a null start time
			// leaves the column unset.
			if (pPostRefreshDataObject.getRequestedStartTime() != null) {
				dataObj.setRequestedStartTime(new Timestamp(pPostRefreshDataObject.getRequestedStartTime().getTime()));
			}
			
			dataObj.setStopOnError(pPostRefreshDataObject.isStopOnError());
			// Starting at 0 means the first deploy call picks the lowest priority above 0.
			dataObj.setDeployPrioritySubmitted(0);
			
			dataObj.setProjectData(getJSONStringFromPojoList(pPostRefreshDataObject.getPostRefreshProjects()));
		} catch (Exception e) {
			LOG.logInfo(methodName, e, "Error while populating PostRefreshRequestDataObject for {0}", new Object[] { pPostRefreshDataObject });
			throw new FlexDeployAPIException("MESSAGE_WRAPPER", e.getMessage());
		}
		
		LOG.logFinerExiting(methodName, dataObj);
		return dataObj;
	}

	/**
	 * This method return POST Refresh requests based on given query criteria.
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return List of POST Refresh Request paginated response.
	 * @throws SQLException
	 */
	public PaginatedResponse<PostRefreshRequestDataObject> gePostRefreshRequestByQueryAndOrderCriteria(
				FlexDBQueryCriteria pQueryCriteria, 
				FlexDBOrderByCriteria pOrderByCriteria, 
				FlexPageInput pPageInput) throws SQLException {
		
		// Returns one page of requests, restricted to rows whose group and both environments are
		// readable by the current user.
		final String methodName = "gePostRefreshRequestByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName);
		
		// The readability filters are added to the caller's criteria object, so reusing it
		// afterwards keeps them.
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, PostRefreshRequestDBRow.SOURCEINSTANCEID_INDEX);
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, PostRefreshRequestDBRow.SOURCEENVIRONMENTID_INDEX);
		pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, PostRefreshRequestDBRow.TARGETENVIRONMENTID_INDEX);
		
		PaginatedResponse<PostRefreshRequestDBRow> allRows = PostRefreshRequestDBRow.getTableDef()
				.selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		
		List<PostRefreshRequestDataObject> posrRefreshRequests = toDataObjects(allRows.getItems());
		
		// Paging details are taken from the row page and only the items are replaced with
		// converted objects.
		PaginatedResponse<PostRefreshRequestDataObject> result = new PaginatedResponse<PostRefreshRequestDataObject>(allRows);
		result.setItems(posrRefreshRequests);
		LOG.logFinerExiting(methodName, result);
		return result;
	}
	
	/**
	 * This method returns environment pojo list for the given targetgroup id.
	 *   
	 * @param pTargetGroupId
	 * @return list of environments for the given target group id.
	 * @throws SQLException
	 */
	public List<EnvironmentDataObject> getTargetGroupEnvironments(Long pTargetGroupId)  throws SQLException {
		// Returns the group's environments sorted by their sort number, or an empty list when the
		// group has none.
		final String methodName = "getTargetGroupEnvironments";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });
		
		List<EnvironmentDataObject> pojoList = new ArrayList<EnvironmentDataObject>();
		
		EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(getTransaction());
		List<Long> environmentsForTargetGroup = dbAccess.getEnvironmentsForInstance(pTargetGroupId);
		if (FlexCommonUtils.isNotEmpty(environmentsForTargetGroup)) {
			// Environments are loaded in one IN query over the ids returned for the instance.
			pojoList = new EnvironmentDBAccess(getTransaction()).getEnvironmentsIN(environmentsForTargetGroup);
			
			FlexDeployCommonUtils.sort(pojoList, "getSortNumber");
		}
		
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	
	public PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow> getProjectsExecutionStatusByPostRefreshRequestId(
			FlexDBQueryCriteria pQueryCriteria, 
			FlexDBOrderByCriteria pOrderByCriteria, 
			FlexPageInput pPageInput) throws SQLException {
		
		// Null criteria or ordering leave the query's own defaults in place; no readability filter
		// is added here, unlike the request list query.
		final String methodName = "getProjectsExecutionStatusByPostRefreshRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		
		ProjectsForPostRefreshRequestStatusQuery query = new ProjectsForPostRefreshRequestStatusQuery();
		if (pQueryCriteria != null) {
			query.setQueryCriteria(pQueryCriteria);
		}
		
		if (pOrderByCriteria != null) {
			query.setOrderByCriteria(pOrderByCriteria);
		}
		
		PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow> paginatedRows 
						= query.selectAll2(getTransaction(), pPageInput);
		
		LOG.logFinerExiting(methodName, paginatedRows);
		return paginatedRows;
	}
	
	/**
	 * This method returns POST Refresh request details based on given POST Refresh Request
	 * id list.
	 * 
	 * @param pKeys - POST Refresh Request List
	 * @return list of POST Refresh Requests details for given ids.
	 * @throws SQLException
	 */
	public List<PostRefreshRequestDataObject> gePostRefreshRequestsIN(List<Long> pKeys) throws SQLException{
		
		// Loads requests whose ids are in the given list with a single IN query and converts them
		// without parsing their project JSON.
		final String methodName = "gePostRefreshRequestsIN";
		LOG.logFinerEntering(methodName, new Object[] { pKeys });
		FlexDBQueryCriteria crit = PostRefreshRequestDBRow.getTableDef().createQueryCriteria();
		crit.andIN(PostRefreshRequestDBRow.POSTREFRESHREQUESTID_INDEX, pKeys);
		
		List<PostRefreshRequestDBRow> rows = 
				PostRefreshRequestTableDef.singleton().selectAll(getTransaction(), crit);
		
		List<PostRefreshRequestDataObject> pojoList = toDataObjects(rows);
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * This method populates project deploy priority and folder path in project pojo
	 * 
	 * @param pRefreshProjectDataObj
	 * @throws SQLException
	 */
	private void populateProjectDeployPriorityAndFolderPath(PostRefreshProjectDataObject pRefreshProjectDataObj) throws SQLException {
		
		// Reads only the deploy priority and folder id columns for the project, then sets the
		// priority and a path made of folder path and project name.
		final String methodName = "populateProjectDeployPriorityAndFolderPath";
		LOG.logFinerEntering(methodName, new Object[] { pRefreshProjectDataObj });
		
		FlexSelectPartialStatement<ProjectDBRow> stmt
			= new FlexSelectPartialStatement<ProjectDBRow>(getTransaction(), ProjectTableDef.singleton(), -1);
		stmt.select(ProjectTableDef.AttributesEnum.DeployPriority.name());
		stmt.select(ProjectTableDef.AttributesEnum.FolderId.name());
		stmt.andWhere(ProjectTableDef.AttributesEnum.ProjectId.name(), pRefreshProjectDataObj.getProjectId());
		
		stmt.execute();
		
		// The filter is on the project id, so at most one row is expected; if several came back,
		// the last would win.
		for (ProjectDBRow row : stmt.getRows()) {
			pRefreshProjectDataObj.setPriority(row.getDeployPriority());
			
			Long folderId = row.getFolderId();
			String folderPath = FolderPathCache.singleton().getFolderPath(folderId);
			
			if (folderPath != null) {
				// Separators are normalized, so a folder path "Apps / Finance" with project
				// "Billing" becomes "Apps/Finance/Billing".
				folderPath = folderPath.replace(" / ", "/");
			}
			pRefreshProjectDataObj.setProjectPath(folderPath + "/" + pRefreshProjectDataObj.getProjectName());
		}
		
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Return a list of POJOs for given generic type from given JSON string
	 * 
	 * @param pJsonString
	 * @param pClass
	 * @return list of POJOs
	 * @throws FlexCheckedException
	 */
	private <T extends BasePOJO> List<T> getPojoListFromJSONString(String pJsonString, Class<T> pClass) throws FlexCheckedException {
		
		// Parses a JSON array into a typed list through a collection type built for pClass, so
		// elements come back as that class rather than as maps.
		String methodName = "getPojoListFromJSONString";
		LOG.logFinerEntering(methodName, new Object[] { pJsonString, pClass });
		
		List<T> obj = null;
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			JavaType type = mapper.getTypeFactory().constructCollectionType(List.class, pClass);
			// Every parse or mapping failure is wrapped in a checked exception.
			obj = mapper.readValue(pJsonString, type);
		} catch (org.codehaus.jackson.map.JsonMappingException e) {
			throw new FlexCheckedException(e);
		} catch (org.codehaus.jackson.JsonGenerationException e) {
			throw new FlexCheckedException(e);
		} catch (IOException e) {
			throw new FlexCheckedException(e);
		}
		
		// A JSON literal null parses to a null list, which is rejected here rather than returned.
		if (obj == null) {
			throw new FlexCheckedException("Unable to parse POJO from given json string.");
		}
		LOG.logFinerExiting(methodName, obj);
		return obj; 
	}

	/**
	 * Return a JSON string from given POJO
	 * 
	 * @param pObject
	 * @return JSON string
	 * @throws FlexCheckedException
	 */
	private <T extends BasePOJO> String getJSONStringFromPojo(T pObject) throws FlexCheckedException {
		
		// Serializes one object as pretty-printed JSON and confirms the text parses back as a JSON
		// object before returning it.
		String methodName = "getJSONStringFromPojo";
		LOG.logFinerEntering(methodName, new Object[] { pObject });
		
		String jsonStr = "";
		
		try {
			jsonStr = new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(pObject);
		} catch (org.codehaus.jackson.map.JsonMappingException e) {
			throw new FlexCheckedException(e);
		} catch (org.codehaus.jackson.JsonGenerationException e) {
			throw new FlexCheckedException(e);
		} catch (IOException e) {
			throw new FlexCheckedException(e);
		}
		
		JSONObject json = FlexJsonUtils.getJSON(jsonStr);
		if (json == null) {
			throw new FlexCheckedException("Unable to parse JSONObject from converted json string.");
		}
		LOG.logFinerExiting(methodName, jsonStr);
		return jsonStr; 
	}
	
	/**
	 * Return a JSONString from given POJO list
	 * 
	 * @param pObjects
	 * @return JSONString
	 * @throws FlexCheckedException
	 */
	private <T extends BasePOJO> String getJSONStringFromPojoList(List<T> pObjects) throws FlexCheckedException {
		
		// Serializes the list as pretty-printed JSON and parses the text back as a JSON array
		// before returning it.
		String methodName = "getJSONStringFromPojoList";
		LOG.logFinerEntering(methodName, new Object[] { pObjects });
		
		String jsonStr = "";
		
		try {
			jsonStr = new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(pObjects);
		} catch (org.codehaus.jackson.map.JsonMappingException e) {
			throw new FlexCheckedException(e);
		} catch (org.codehaus.jackson.JsonGenerationException e) {
			throw new FlexCheckedException(e);
		} catch (IOException e) {
			throw new FlexCheckedException(e);
		}
		
		// The org.json JSONArray constructor throws a runtime JSONException when the text is not
		// an array, e.g. for a null list serialized as null.
		JSONArray json = new JSONArray(jsonStr);
		if (json == null) {
			throw new FlexCheckedException("Unable to parse JSONArray from converted json string.");
		}
		LOG.logFinerExiting(methodName, jsonStr);
		return jsonStr; 
	}
}
