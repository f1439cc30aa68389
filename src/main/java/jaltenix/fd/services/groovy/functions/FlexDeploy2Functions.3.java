package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.project.ProjectPackagePojo;
import jaltenix.fd.model.pojos.rest.project.ProjectStreamPojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.pojos.workflowrequest.DeployOptions;
import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexNotFoundException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * FlexDeploy functions for use in FlexDeploy
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * This method validates the project, its deploy workflow, the environment and the package
	 * rules, then submits a deploy workflow request and returns the id of the new request. Each
	 * failed check throws before anything is submitted.
	 */
	private Long requestDeploy(Long pProjectId, String pPackageName, String pEnvironmentCode, DeployOptions pDeployOptions) {
		final String methodName = "requestDeploy";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pPackageName, pEnvironmentCode, pDeployOptions });

		Long workflowRequestId = null;

		// find the project
		final ProjectDataObject projectDataObject = findProjectWithId(pProjectId);

		mFLOG.logInfoInternal(methodName, String.format("Found project %s for deploy request", projectDataObject.getProjectName()), LOG);

		// get project details
		CachedProjectSummary projectDetails = ProjectCache.singleton().getProjectSummary(pProjectId);

		// check package
		if ((FlexCommonUtils.isNotEmpty(pPackageName)) && ("N".equals(projectDetails.getPartialDeployments()))) {
			throw new FlexDeployValidationException("FDML-99998", "Packages are only available for Partial Deployment projects.");
		}

		// check for utility project
		if (ProjectTypeEnum.UTILITY.equals(projectDataObject.getProjectType())) {
			throw new FlexDeployValidationException("FDML-99998", "Deploy method is not available for UTILITY projects.");
		}

		// ensure the workflow exists.
		final ProjectWorkflowDataObject wfObject = projectDataObject.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY);
		if (wfObject == null) {
			throw new FlexDeployValidationException("FDML-99998", "No deploy workflow or instance defined for project " + projectDataObject.getProjectName());
		}

		// throw an exception if the project isn't active
		if (!projectDataObject.getIsActive()) {
			throw new FlexDeployValidationException("FDML-99998", "Project [" + projectDataObject.getProjectName() + "] with id [" + projectDataObject.getProjectId().toString()
					+ "] is not active.");
		}

		// get environment by code
		Environment environment = EnvironmentCache.singleton().getEnvironmentByCode(pEnvironmentCode);

		List<Long> instancesForExecution = new ArrayList<Long>();

		// The empty-code check follows the cache lookup above, so getEnvironmentByCode is called
		// even with an empty or null code. It must not throw on such input, or this validation
		// message is never reached.
		if (FlexCommonUtils.isEmpty(pEnvironmentCode))
			throw new FlexDeployValidationException("FDML-99998", "Environment Code is required.");
		if (environment == null)
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");

		// The active check is read from the EnvironmentDetails entry in the cache, not from the
		// Environment found by code. Both lookups must agree on the environment id.
		EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(environment.getEnvironmentID());
		if (!environmentDetails.isActive())
			throw new FlexDeployValidationException("FDML-99998",
					"Environment " + pEnvironmentCode + " is not active. Ensure an active environment is available for the project");

		List<Long> requestedInstanceIds = new ArrayList<Long>();
		// An empty instance list from the caller is treated the same as no options, so the empty
		// list passed on lets getInstanceIdsForExecution choose instances from the workflow's
		// instance ids.
		if ((pDeployOptions != null) && (FlexCommonUtils.isNotEmpty(pDeployOptions.getInstanceIds())))
			requestedInstanceIds = pDeployOptions.getInstanceIds();

		instancesForExecution = getInstanceIdsForExecution(environmentDetails.getEnvironmentID(), wfObject.getProjectWorkflowInstanceIds(), requestedInstanceIds);

		mFLOG.logInfoInternal(methodName, String.format("Requesting deploy for environment %s for project %s", pEnvironmentCode, projectDataObject.getProjectName()), LOG);

		DeployWorkflowRequestInput wfRequestInput = new DeployWorkflowRequestInput();
		wfRequestInput.setInstanceIds(instancesForExecution);
		wfRequestInput.setEnvironmentId(environment.getEnvironmentID());
		wfRequestInput.setPackageName(pPackageName);
		wfRequestInput.setProjectId(pProjectId);
		wfRequestInput.setWorkflowVersionOverrideId(null);
		// Every request submitted through this path is tagged as triggered by a webhook, whatever
		// the caller is.
		wfRequestInput.setTriggerType("WEBHOOK");

		// When no options are given, force, inputs, flexfields, stream, version, tickets and
		// schedule are all left at the input object's defaults. Predeploy stays unset as well.
		if (pDeployOptions != null) {
			wfRequestInput.setForce(pDeployOptions.isForce());
			wfRequestInput.setInputs(pDeployOptions.getWorkflowInputs());
			wfRequestInput.setFlexFields(pDeployOptions.getFlexfields());
			wfRequestInput.setProjectStreamId(pDeployOptions.getProjectStreamId());
			wfRequestInput.setProjectVersionId(pDeployOptions.getProjectVersionId());
			wfRequestInput.setChangeTickets(pDeployOptions.getChangeTickets());
			wfRequestInput.setStartDateTime(pDeployOptions.getStartDateTime());
			wfRequestInput.setPredeploy(pDeployOptions.isPredeploy());
			wfRequestInput.setPredeployStartDateTime(pDeployOptions.getPredeployStartDateTime());
		}

		WorkflowRequestDataObject workflowRequestObject = new WorkflowRequestAPI().deployWorkflowRequest(wfRequestInput);

		workflowRequestId = workflowRequestObject.getWorkflowRequestId();

		mFLOG.logInfoInternal(methodName, String.format("Successfully submitted deploy request for project %s", projectDataObject.getProjectName()), LOG);

		LOG.logInfoExiting(methodName);
		return workflowRequestId;
	}

	@Override
	@GroovyFunctionDef(desc = "Finds relevant FlexDeploy Projects for a new branch event. All webhook enabled projects using this repository will be returned.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo" })
	public Set<Long> findProjectsForNewBranch(final String pRepositoryName) {
		LOG.logInfo("findProjectsForNewBranch", "Getting projects from polling result");
		return new ProjectAPI().findProjectsForNewBranch(pRepositoryName);
	}

	@Override
	@GroovyFunctionDef(desc = "Finds relevant FlexDeploy Projects for a new branch event. Only projects whose sources use the "
			+ "files found in the polling result will be returned.", params = { "repositoryName - Repository Name for the change.  This should be of the format owner/repo",
					"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<Long> findProjectsForNewBranch(final String pRepositoryName, final PollingResult pPollingResult) {
		LOG.logInfo("findProjectsForNewBranch", "Getting projects from polling result");
		// Only the changed file paths from the polling result are used, which limits the result to
		// projects whose sources touch those files.
		return new ProjectBranchAPI().findProjectsForNewBranchAndChange(pRepositoryName, getChangedFilesFromPolling(pPollingResult));
	}

	@Override
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })

	public Set<Long> findProjectsForChange(final String pRepositoryName, final String pStreamName, final PollingResult pPollingResult) {
		LOG.logInfo("findProjectsForChange", "Getting projects from polling result");
		return findProjectsForChange(pRepositoryName, pStreamName, getChangedFilesFromPolling(pPollingResult));
	}

	@Override
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"changedFiles - A list of filepaths that were modified, deleted or added" })
	public Set<Long> findProjectsForChange(final String pRepositoryName, final String pStreamName, final List<String> pChangedFiles) {
		final String methodName = "findProjectsForChange";
		LOG.logInfoEntering(methodName);

		final Set<Long> projectIds = new ProjectAPI().findProjectsForChange(pRepositoryName, pStreamName, pChangedFiles);

		LOG.logInfoExiting(methodName);

		return projectIds;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a unique set of packages impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<ProjectPackagePojo> findPackagesForChange(final String pRepositoryName, final String pStreamName, final PollingResult pPollingResult) {
		LOG.logInfo("findPackagesForChange", "Getting packages from polling result");
		return findPackagesForChange(pRepositoryName, pStreamName, getChangedFilesFromPolling(pPollingResult));
	}

	@Override
	@GroovyFunctionDef(desc = "Find a unique set of packages impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"changedFiles - A list of filepaths that were modified, deleted or added" })
	public Set<ProjectPackagePojo> findPackagesForChange(final String pRepositoryName, final String pStreamName, final List<String> pChangedFiles) {
		final String methodName = "findPackagesForChange";
		LOG.logInfoEntering(methodName);

		final Set<ProjectPackageDataObject> packageChanges = new ProjectPackageAPI().findPackagesForChange(pRepositoryName, pStreamName, pChangedFiles);
		// Each data object is turned into a pojo holding project id, package name and package id.
		// The HashSet removes pojos that are equal under ProjectPackagePojo's equals.
		final Iterator<ProjectPackageDataObject> iterator = packageChanges.iterator();
		final Set<ProjectPackagePojo> packages = new HashSet<ProjectPackagePojo>();
		while (iterator.hasNext()) {
			final ProjectPackageDataObject packageObject = iterator.next();
			final ProjectPackagePojo packagePojo = new ProjectPackagePojo(packageObject.getProjectId(), packageObject.getPackageName(), packageObject.getProjectPackageId());
			packages.add(packagePojo);
		}

		LOG.logInfoExiting(methodName, packages);

		return packages;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a project id by name", params = "projectName - Name of project to find")
	public Long findProjectId(String pProjectName) {
		final String methodName = "findProjectId";
		LOG.logInfoEntering(methodName, new Object[] { pProjectName });

		Long projectId = null;

		// look up the first project with this name
		FlexDBQueryCriteria criteria = ProjectTableDef.singleton().createQueryCriteria();
		criteria.andEqual(ProjectDBRow.PROJECTNAME_INDEX, pProjectName);
		// The page holds one row at offset 0 with no ordering, so when several projects share a
		// name the id returned is whichever row the query yields first.
		PaginatedResponse<ProjectDataObject> response = new ProjectAPI().getProjectsByQueryAndOrderCriteria(criteria, null, new FlexPageInput(Integer.valueOf(1), Integer.valueOf(0)));

		if ((response != null) && (FlexCommonUtils.isNotEmpty(response.getItems())))
			projectId = response.getItems().get(0).getProjectId();

		// A name that matches nothing throws instead of returning null, so callers never see a
		// null id.
		if (projectId == null) {
			throw new FlexDeployRowNotFoundException(pProjectName, "Project");
		}

		LOG.logInfoExiting(methodName);
		return projectId;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a Project by Id", params = { "projectId - Id of Project to find" })
	public ProjectDataObject findProjectWithId(Long pProjectId) {

		final String methodName = "findProjectWithId";
		LOG.logFinerEntering(methodName, new Object[] { pProjectId });

		final ProjectDataObject result = new ProjectAPI().getProjectById(pProjectId);
		if (result == null) {
			throw new FlexDeployRowNotFoundException(pProjectId, "Project");
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a projects by name", params = { "projectName - Name of project to find" })
	public List<ProjectDataObject> findProjectsWithName(String pProjectName) {

		final String methodName = "findProjectsWithName";
		LOG.logFinerEntering(methodName, new Object[] { pProjectName });

		// Unlike findProjectId, this returns whatever the API gives for an unknown name and does
		// not throw.
		final List<ProjectDataObject> result = new ProjectAPI().getProjectsByName(pProjectName);

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a Projects using criteria", params = { "criteria - ProjectDataObject filled with criteria values", "pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectDataObject> searchProjects(ProjectDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {

		final String methodName = "searchProjects";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// The third argument of FlexPageInput is true here, while findProjectId omits it. Limit
		// and offset are passed as given, without checks.
		PaginatedResponse<ProjectDataObject> result = new ProjectAPI().searchProjects(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a branch id on a project", params = { "projectId - Project id where the branch is present", "branchName - Branch name to find" })
	public Long findBranchId(final Long pProjectId, final String pBranchName) {
		final String methodName = "findBranchId";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranchName });

		Long branchId = null;

		final ProjectStreamDataObject streamObject = new ProjectBranchAPI().getProjectBranchByName(pProjectId, pBranchName);

		if (streamObject != null) {
			branchId = streamObject.getProjectBranchId();
		}

		mFLOG.logInfoInternal(methodName, String.format("Found branch %s for project %s", branchId, pProjectId), LOG);

		// The branch id is logged before this check, so a missing branch is first logged as "Found
		// branch null".
		if (branchId == null)
			throw new FlexDeployRowNotFoundException(pBranchName, "Branch");

		LOG.logInfoExiting(methodName);
		return branchId;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = { "projectId - Project id to create the branch on", "branchName - Branch Name to create",
			"versionSyntax - Groovy script version syntax" })
	public Long createBranch(final Long pProjectId, final String pBranchName, final String pVersionSyntax) {
		final String methodName = "createBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranchName });

		ProjectStreamDataObject streamObject = new ProjectStreamDataObject();
		streamObject.setBranchName(pBranchName);
		streamObject.setVersionSyntax(pVersionSyntax);
		streamObject.setProjectId(pProjectId);
		streamObject.setIsActive(true);

		Long branchId = new ProjectBranchAPI().createProjectBranch(streamObject).getProjectBranchId();

		LOG.logInfoExiting(methodName);

		return branchId;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = { "projectId - Project id to create the branch on",
			"branch - Stream java object to create" })
	public Long createBranch(final Long pProjectId, final ProjectStreamPojo pBranch) {
		final String methodName = "createBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranch });

		Long branchId = null;

		ProjectStreamDataObject streamObject = new ProjectStreamDataObject();
		streamObject.setProjectId(pProjectId);
		// pBranch is dereferenced without a check, so a null branch object causes a
		// NullPointerException before anything is created.
		streamObject.setAttribute1(pBranch.getAttribute1());
		streamObject.setAttribute2(pBranch.getAttribute2());
		streamObject.setAttribute3(pBranch.getAttribute3());
		streamObject.setIsActive(pBranch.getIsActive());
		streamObject.setDescription(pBranch.getDescription());
		streamObject.setVersionSyntax(pBranch.getVersionSyntaxScript());
		streamObject.setBranchName(pBranch.getStreamName());
		streamObject.setNextSequenceNumber(pBranch.getSequenceNumber());
		ProjectStreamDataObject created = new ProjectBranchAPI().createProjectBranch(streamObject);

		branchId = created.getProjectBranchId();

		LOG.logInfoExiting(methodName);

		return branchId;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates a branch on a FlexDeploy Project", params = { "projectId - Project id to create the branch on", "branchName - Branch Name to create" })
	public Long createBranch(final Long pProjectId, final String pBranchName) {
		final String methodName = "createBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranchName });

		// Every character outside ASCII letters and digits is stripped from the branch name, so
		// "feature/ABC-12" becomes "featureABC12" and the generated syntax is "1.0.featureABC12."
		// + SequenceNumber. Two branch names that differ only in punctuation end up with the same
		// version prefix.
		String cleanedStreamName = pBranchName.replaceAll("[^a-zA-Z0-9]", "");
		// The result is a Groovy expression, not a literal version. The quotes are kept so the
		// script concatenates the fixed prefix with the SequenceNumber variable when it runs.
		String versionSyntax = String.format("\"1.0.%s.\" + SequenceNumber", cleanedStreamName);

		mFLOG.logInfoInternal(methodName, String.format("Creating stream %s with version syntax %s", pBranchName, versionSyntax), LOG);

		LOG.logInfoExiting(methodName);

		// The exiting log is written before the actual creation call, so a failure inside
		// createBranch(Long, String, String) is logged after this method has already reported that
		// it exited.
		return createBranch(pProjectId, pBranchName, versionSyntax);
	}

	@Override
	@GroovyFunctionDef(desc = "Update or patch a branch on a FlexDeploy Project", params = { "projectId - Project id to create the branch on",
			"branchId - Id of the branch to update", "branch - Stream java object to update" })
	public void updateBranch(final Long pProjectId, final Long pBranchId, final ProjectStreamPojo pBranch) {
		final String methodName = "updateBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranch });

		// get the branch
		ProjectStreamDataObject streamObject = new ProjectBranchAPI().getProjectBranchById(pBranchId, pProjectId);
		if (streamObject == null)
			throw new FlexDeployRowNotFoundException(pBranchId, "Branch");

		// Every field is copied from the pojo, including nulls, so this is a full overwrite rather
		// than a partial update. Use patchBranch to change single fields.
		streamObject.setAttribute1(pBranch.getAttribute1());
		streamObject.setAttribute2(pBranch.getAttribute2());
		streamObject.setAttribute3(pBranch.getAttribute3());
		streamObject.setIsActive(pBranch.getIsActive());
		streamObject.setDescription(pBranch.getDescription());
		streamObject.setVersionSyntax(pBranch.getVersionSyntaxScript());
		streamObject.setBranchName(pBranch.getStreamName());
		streamObject.setNextSequenceNumber(pBranch.getSequenceNumber());
		new ProjectBranchAPI().updateProjectBranch(streamObject);

		LOG.logInfoExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Patch a branch on a FlexDeploy Project", params = { "projectId - Project id to create the branch on", "branchId - Id of the branch to update",
			"branch - Stream java object to update" })
	public void patchBranch(final Long pProjectId, final Long pBranchId, final ProjectStreamDataObject pBranch) {
		final String methodName = "patchBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranch });

		// The caller's object is modified in place. Its branch id and project id are overwritten
		// with the arguments before the patch is applied.
		pBranch.setProjectBranchId(pBranchId);
		pBranch.setProjectId(pProjectId);

		new ProjectBranchAPI().patchProjectBranch(pBranch);

		LOG.logInfoExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Inactivates a branch on a FlexDeploy Project", params = { "projectId - Project id for which the branch belongs",
			"branchName - Branch Name to inactivate" })
	public void inactivateBranch(final Long pProjectId, final String pBranchName) {
		final String methodName = "inactivateBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranchName });
		Long branchId = findStreamId(pProjectId, pBranchName);

		// A fresh object carries only the active flag, so the patch is expected to change nothing
		// else on the branch.
		ProjectStreamDataObject streamPojo = new ProjectStreamDataObject();
		streamPojo.setIsActive(false);

		patchStream(pProjectId, branchId, streamPojo);

		mFLOG.logInfoInternal(methodName, String.format("Successfully inactivated branch %s for project %s", pBranchName, pProjectId), LOG);
		LOG.logInfoExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Activates a branch on a FlexDeploy Project", params = { "projectId - Project id for which the branch belongs",
			"branchName - Branch Name to activate" })
	public void activateBranch(final Long pProjectId, final String pBranchName) throws FlexCheckedException {
		final String methodName = "activateBranch";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pBranchName });
		Long branchId = findStreamId(pProjectId, pBranchName);

		ProjectStreamDataObject streamPojo = new ProjectStreamDataObject();
		streamPojo.setIsActive(true);

		patchStream(pProjectId, branchId, streamPojo);

		mFLOG.logInfoInternal(methodName, String.format("Successfully activated branch %s for project %s", pBranchName, pProjectId), LOG);
		LOG.logInfoExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets an integration instance object from code", params = { "integrationInstanceCode - Code for the integration instace.",
			"type - Type of the integration instance. {SCM, TEST, ITS, CMS, CLOUD, ARTIFACTREPO, CISERVER, SCANTOOL, MESSAGING, OTHERTOOLS}." })
	public IntegrationInstancePojo findIntegrationInstance(String pIntegrationInstanceCode, String pType) throws FlexNotFoundException {
		final String methodName = "findIntegrationInstance";
		LOG.logFinerEntering(methodName, new Object[] { pIntegrationInstanceCode });

		IntegrationInstancePojo pojo = findIntegrationInstanceByCode(pIntegrationInstanceCode, pType);

		// Only the instance id is logged, and pojo is dereferenced directly, so a null result here
		// would throw a NullPointerException.
		LOG.logFinerExiting(methodName, pojo.getInstanceId());
		return pojo;
	}
}
