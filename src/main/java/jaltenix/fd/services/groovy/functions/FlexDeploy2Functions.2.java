package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.project.ProjectPackagePojo;
import jaltenix.fd.model.pojos.workflowrequest.BuildOptions;
import jaltenix.fd.model.pojos.workflowrequest.DeployOptions;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {

	private static final FlexLogger LOG = FlexLogger.getLogger(FlexDeploy2Functions.CLZ_NAM);

	/*================================================================================
	 * Package
	 *================================================================================*/

	private void requestUpdatePackage(Long pProjectId, String pPackageName, Long pStreamId, PollingResult pPollingResult, boolean pSortFiles){
		String methodName="requestUpdatePackage";
		LOG.logInfoEntering(methodName, pProjectId, pPackageName, pStreamId, pSortFiles);

		ProjectDataObject project = findProjectWithId(pProjectId);

		// Only GIT projects reach the diff step; any other SCM type stops the update before the
		// package is looked up.
		if(!project.getScmType().equals(SCMTypeEnum.GIT)){
			throw new FlexDeployValidationException("FDML-99998", String.format(
					"This function only supports SCM Type GIT.  Found %s", project.getScmType()));
		}

		mFLOG.logFinestInternal(methodName, String.format("Found project %s from id %s",project.getProjectName(), pProjectId), LOG);

		ProjectPackageDataObject packageDef = new ProjectPackageAPI().getProjectPackageByName(
				pProjectId, pPackageName);
		if(packageDef==null){
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}

		mFLOG.logInfoInternal(methodName, String.format("Found package %s in project %s",pPackageName, project.getProjectName()), LOG);

		// Completed packages are only logged and left unchanged, yet the success message below is
		// still written.
		if("COMPLETED".equals(packageDef.getPackageStatus())){
			mFLOG.logInfoInternal(methodName, String.format("Skipping update to package %s as status is completed",
					pPackageName), LOG);
			//Completed packages are left unchanged.
		}else{

			// The diff is built from the package's current definition plus the polling result for
			// the given stream. That diff, not packageDef, is what gets saved.
			ProjectPackageDataObject diff = diffPackage(packageDef, pPollingResult, pStreamId);
			if(pSortFiles){
				Map<Long, ProjectObjectAndId> cache = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);

				for(ProjectPackageFileDataObject file : diff.getPackageFiles()){
					// Looks up each file's project object in the cache so the package follows the
					// project's overall object order; a file whose project object is missing from
					// the cache makes this line fail with a NullPointerException.
					file.setSequenceNumber(cache.get(file.getProjectObjectId()).getOverallSequenceNumber());
				}

				FlexDeployCommonUtils.sort(diff.getPackageFiles(), "getSequenceNumber");

				// Renumbers the sorted files 1..n so the stored sequence is dense. For example,
				// overall sequence numbers 40, 7, 12 sort to 7, 12, 40 and are saved as 1, 2, 3.
				int i=1;
				for(ProjectPackageFileDataObject file : diff.getPackageFiles()){
					file.setSequenceNumber(i);
					i++;
				}
			}
			new ProjectPackageAPI().updateProjectPackage(diff);
		}

		mFLOG.logInfoInternal(methodName, String.format("Successfully updated package %s", pPackageName), LOG);

		LOG.logInfoExiting(methodName);
	}
 
	@Override
	@GroovyFunctionDef(desc="Creates a package for a given project",
	params={
			"projectId - project to create package for",
			"packageName - Name to give the package",
			"description - Description of the package",
			"files - filepaths to add to the package"
	})
	public Long createPackage(Long pProjectId, String pPackageName,
			String pDescription, List<String> pFiles) {

		String methodName="createPackage";
		LOG.logInfoEntering(methodName,pProjectId, pPackageName,
				pDescription, pFiles);
		Long packageId=null;
		ProjectPackageDataObject packageObject = new ProjectPackageDataObject();
		packageObject.setPackageName(pPackageName);
		packageObject.setDescription(pDescription);
		packageObject.setProjectId(pProjectId);

		List<Long> filesAdded = new ArrayList<Long>();
		List<ProjectPackageFileDataObject> fileObjects = new ArrayList<ProjectPackageFileDataObject>();
		ProjectObjectCache projectObjectCache=ProjectObjectCache.singleton();
		// A null file list fails here; an empty list creates a package with no files.
		for(String file : pFiles){
			ProjectPackageFileDataObject fileDataObject = new ProjectPackageFileDataObject();

			Long projectObjectId=projectObjectCache.getMatchingProjectObjectId(pProjectId, file);
			
			if(projectObjectId!=null){
				// A later path that maps to a project object already added is logged and skipped,
				// so each object appears once. The first occurrence keeps its position in the
				// list.
				if(filesAdded.contains(projectObjectId)){
					LOG.logInfo(methodName, "Ignore duplicate file {0}", new Object[]{file});
				}else{
					filesAdded.add(projectObjectId);
					fileDataObject.setProjectObjectId(projectObjectId);
					fileObjects.add(fileDataObject);
				}
			}else{
				// One unmatched path stops the whole call, so no package is created for a partly
				// valid file list.
				throw new FlexDeployValidationException("FDML-99998", 
						"FDML-13003", file, pProjectId);
			}
		}

		packageObject.setPackageFiles(fileObjects);
		ProjectPackageDataObject pojo = new ProjectPackageAPI().createProjectPackage(packageObject);

		packageId = pojo.getProjectPackageId();

		LOG.logInfoExiting(methodName, packageId);
		return packageId;
	}

	@Override
	@GroovyFunctionDef(desc="Creates a dynamic package for a given project",
	params={
			"projectId - project to create package for",
			"packageName - Name to give the package",
			"description - Description of the package",
			"includePath - include file path to the project",
			"excludePath - exclude file path to the project"
	})
	public Long createDynamicPackage(Long pProjectId, String pPackageName,
			String pDescription, String pIncludePath, String pExcludePath) {
		
		String methodName="createDynamicPackage";
		LOG.logInfoEntering(methodName,pProjectId, pPackageName,
				pDescription, pIncludePath, pExcludePath);
		Long packageId=null;
		ProjectPackageDataObject packageObject = new ProjectPackageDataObject();
		packageObject.setProjectId(pProjectId);
		packageObject.setPackageName(pPackageName);
		packageObject.setDescription(pDescription);
		// A dynamic package gets its content from the include and exclude paths rather than from a
		// file list.
		packageObject.setPackageType("DYNAMIC");
		packageObject.setIncludePath(pIncludePath);
		packageObject.setExcludePath(pExcludePath);

		ProjectPackageDataObject pojo = new ProjectPackageAPI().createProjectPackage(packageObject);

		packageId = pojo.getProjectPackageId();

		LOG.logInfoExiting(methodName, packageId);
		return packageId;
	}
	
	@Override
	@GroovyFunctionDef(desc="Creates a package relative to a Polling Result.",
			params={
			"projectId - Parent project of the package",
			"packageName - Name of the package",
			"description - Description of the package",
			"streamId - stream to use when populating files from PollingResult",
			"pollingresult - response from change log methods to use for package creation"
	})
	public Long createPackage(Long pProjectId, String pPackageName,
			String pDescription, Long pStreamId, PollingResult pPollingResult) {
		String methodName="createPackage";
		LOG.logInfoEntering("createPackage", pProjectId, pPackageName,
				pDescription, pStreamId);
		Long packageId=null;
		
		// The polling result is diffed against an empty package that carries only the project id,
		// so every change it reports becomes a file of the new package.
		ProjectPackageDataObject emptyPackage = new ProjectPackageDataObject();
		emptyPackage.setProjectId(pProjectId);

		ProjectPackageDataObject diff = diffPackage(emptyPackage, pPollingResult, pStreamId);
		
		// Name and description are set after the diff so they are present on the object that is
		// created.
		diff.setPackageName(pPackageName);
		diff.setDescription(pDescription);
		diff.setProjectId(pProjectId);
		
		ProjectPackageDataObject pojo = new ProjectPackageAPI().createProjectPackage(diff);

		packageId = pojo.getProjectPackageId();

		LOG.logInfoExiting("createPackage", packageId);
		return packageId;
	}

	@Override
	@GroovyFunctionDef(desc="Deletes a project package",
	params={
			"projectId - project package is in",
			"packageName - Name of package to delete"
	})
	public void deletePackage(Long pProjectId, String pPackageName) {
		String methodName = "deletePackage";
		LOG.logInfoEntering(methodName, pProjectId, pPackageName);
		new ProjectPackageAPI().deleteProjectPackage(pProjectId, pPackageName);
		LOG.logInfoExiting(methodName);
	}

	/*================================================================================
	 * Build
	 *================================================================================*/
	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Package. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId"
	})
	public Long buildPackage(Long pStreamId, ProjectPackagePojo projectPackage){
		// A null projectPackage fails here with a NullPointerException before requestBuild runs.
		return requestBuild(pStreamId, projectPackage.getProjectId(), projectPackage.getPackageName(), null,null);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Package. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"buildOptions - Additional options to build with"
	})
	public Long buildPackage(Long pStreamId, ProjectPackagePojo projectPackage, BuildOptions pBuildOptions){
		return requestBuild(pStreamId, projectPackage.getProjectId(), projectPackage.getPackageName(), null,pBuildOptions);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Package. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"pollingResult - PollingResult object to pass to build"
	})
	public Long buildPackage(Long pStreamId, ProjectPackagePojo projectPackage, PollingResult pPollingResult){
		return requestBuild(pStreamId, projectPackage.getProjectId(), projectPackage.getPackageName(), pPollingResult,null);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Package. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectPackage - Pojo containing projectId, packageName, packageId",
			"pollingResult - PollingResult object to pass to build",
			"buildOptions - Additional options to build with"
	})
	public Long buildPackage(Long pStreamId, ProjectPackagePojo projectPackage, PollingResult pPollingResult, BuildOptions pBuildOptions){
		return requestBuild(pStreamId, projectPackage.getProjectId(), projectPackage.getPackageName(), pPollingResult,pBuildOptions);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Project. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build"
	})
	public Long buildProject(Long pStreamId, Long pProjectId){
		// Project builds pass an empty package name, not null. This name is also used in the
		// webhook trigger lookup and is set on the request.
		return requestBuild(pStreamId, pProjectId, "", null, null);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Project. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build",
			"buildOptions - Additional options to build with"
	})
	public Long buildProject(Long pStreamId, Long pProjectId, BuildOptions pBuildOptions){
		return requestBuild(pStreamId, pProjectId, "", null, pBuildOptions);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Project. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build",
			"pollingResult - PollingResult object to pass to build"
	})
	public Long buildProject(Long pStreamId, Long pProjectId, PollingResult pPollingResult){
		return requestBuild(pStreamId, pProjectId, "", pPollingResult,null);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Project. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build",
			"pollingResult - PollingResult object to pass to build",
			"buildOptions - Additional options to build with"
	})
	public Long buildProject(Long pStreamId, Long pProjectId, PollingResult pPollingResult, BuildOptions pBuildOptions){
		return requestBuild(pStreamId, pProjectId, "", pPollingResult, pBuildOptions);
	}

	/**
	 * Validates the project, stream and build environment, then submits a build workflow request.
	 * Without an environment in the build options, the webhook trigger environment is used,
	 * else the first active build environment of the project.
	 */
	private Long requestBuild(Long pStreamId, Long pProjectId, String pPackageName, PollingResult pPollingResult,BuildOptions pBuildOptions) {
		String methodName = "requestBuild";
		LOG.logInfoEntering(methodName, pStreamId,pProjectId,pPackageName);

		Long workflowRequestId=null;
		// An environment code in the build options skips the webhook and first-environment lookup
		// below entirely.
		String environmentCode=pBuildOptions==null?null:pBuildOptions.getEnvironmentCode();

		ProjectDataObject projectDataObject = findProjectWithId(pProjectId);

		mFLOG.logInfoInternal(methodName, String.format("Found project %s for build request",
				projectDataObject.getProjectName()), LOG);

		if(ProjectTypeEnum.UTILITY.equals(projectDataObject.getProjectType())){
			throw new FlexDeployValidationException("FDML-99998", 
					"Build method is not available for UTILITY projects.");
		}

		ProjectWorkflowDataObject wfObject = projectDataObject.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD);

		if(wfObject==null){
			throw new FlexDeployValidationException("FDML-99998", 
					"No build workflow or instance defined for project "+projectDataObject.getProjectName());	
		}
		if(!projectDataObject.getIsActive()){
			throw new FlexDeployValidationException("FDML-99998", 
					"Project ["+projectDataObject.getProjectName()+"] with id ["+
					projectDataObject.getProjectId().toString()+"] is not active.");		
		}
		
		//Validate stream
		ProjectStreamDataObject streamDataObject = new ProjectBranchAPI().getProjectBranchById(pStreamId, pProjectId);
		if(streamDataObject==null){
			throw new FlexDeployRowNotFoundException(pStreamId, "Stream");	
		}

		if(FlexCommonUtils.isEmpty(environmentCode)){
			// The package name takes part in the lookup, so package builds and project builds may
			// resolve to different trigger environments.
			Long envId=new ProjectBranchAPI().getEnvironmentIdForWebhookTrigger(pProjectId, pStreamId, pPackageName);
			if(envId!=null){
				environmentCode = EnvironmentCache.singleton().getEnvironment(envId).getCode();
			}else{
				LOG.logInfo(methodName, "No webhook trigger found, using first active build environment for project");
				List<ProjectBuildEnvironmentsLOVQueryResultRow> buildEnvs=new ProjectAPI().getProjectBuildEnvironments(pProjectId);
				// The first row returned is used, so the choice depends on the order of
				// getProjectBuildEnvironments.
				if(buildEnvs.size()>0){
					environmentCode = buildEnvs.get(0).getEnvironmentCode();
				}
			}

			// Reached when neither the trigger nor the build environment list gives a code.
			if(FlexCommonUtils.isEmpty(environmentCode)){
				throw new FlexDeployValidationException("FDML-99998", 
						"Couldn't find valid environment to use for build request. "
								+ "Ensure an active build environment is available for the project.");	
			}
		}

		// A code from the build options is only checked here. An unknown code throws
		// row-not-found, and a non-build environment is rejected just below.
		Environment environment = EnvironmentCache.singleton().getEnvironmentByCode(environmentCode);
		if(environment==null){
			throw new FlexDeployRowNotFoundException(environmentCode, "Environment");	
		}
		EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(environment.getEnvironmentID());
		if(!environmentDetails.isBuildEnvironment()){
			throw new FlexDeployValidationException("FDML-99998", 
					"Environment "+environmentCode+" is not a build environment.");
		}

		// Every instance of every BUILD workflow must be mapped to the chosen environment. A
		// single unmapped instance rejects the request.
		List<Long> mappedInstanceIds = getMappedInstanceIds(environment.getEnvironmentID());
		//Ensure each project build instance is included in mappedInstanceIds
		if(projectDataObject.getProjectWorkflows()!=null){
			for(ProjectWorkflowDataObject wfDataObject : projectDataObject.getProjectWorkflows()){
				if("BUILD".equals(wfDataObject.getProjectWorkflowType())){
					for(Long instanceId : wfDataObject.getProjectWorkflowInstanceIds()){
						if(!mappedInstanceIds.contains(instanceId)){
							throw new FlexDeployValidationException("FDML-99998", 
									"Environment "+environmentCode+" is not associated to build instance "+instanceId);
						}
					}
				}
			}
		}

		mFLOG.logInfoInternal(methodName, String.format("Requesting build for environment %s for project %s",
				environmentCode, projectDataObject.getProjectName()), LOG);

		BuildWorkflowRequestInput wfRequestInput = new  BuildWorkflowRequestInput();
		wfRequestInput.setProjectId(pProjectId);
		wfRequestInput.setEnvironmentId(environment.getEnvironmentID());
		// Force is always true, and the trigger type is always WEBHOOK, whichever entry point was
		// called.
		wfRequestInput.setForce(true);
		wfRequestInput.setProjectStreamId(pStreamId);
		wfRequestInput.setPackageName(pPackageName);
		wfRequestInput.setWorkflowVersionOverrideId(null);
		wfRequestInput.setTriggerType("WEBHOOK");
		// Without build options the request carries no work items, flex fields or workflow inputs.
		if(pBuildOptions!=null){
			wfRequestInput.setWorkItemNumbers(pBuildOptions.getTickets());
			wfRequestInput.setFlexFields(pBuildOptions.getFlexfields());
			wfRequestInput.setInputs(pBuildOptions.getWorkflowInputs());
		}
		WorkflowRequestDataObject workflowRequestObject = new  WorkflowRequestAPI().buildWorkflowRequest(wfRequestInput, pPollingResult);

		workflowRequestId = workflowRequestObject.getWorkflowRequestId();
		mFLOG.logInfoInternal(methodName, String.format("Succesfully submitted build request for project %s",
				projectDataObject.getProjectName()), LOG);
		LOG.logInfoExiting(methodName);
		return workflowRequestId;
	}

	/*================================================================================
	 * Deploy
	 *================================================================================*/

	@Override
	@GroovyFunctionDef(desc="Deploy a FlexDeploy Package. Returns the workflow request Id",
			params="deployOptions - Additional options to deploy with")
	public Long deployPackage(Long pProjectId, String pPackageName, String pEnvironmentCode, DeployOptions pDeployOptions) {
		// Package deploys are checked first: the project must be in the cache, must not have
		// partial deployments set to "N", and must get a non-empty package name.
		validatePartialProjectAndPackageName(pProjectId, pPackageName);
		return requestDeploy(pProjectId, pPackageName, pEnvironmentCode, pDeployOptions);
	}

	private void validatePartialProjectAndPackageName(Long pProjectId, String pPackageName) {
		CachedProjectSummary projectDetails = ProjectCache.singleton().getProjectSummary(pProjectId);

		if (projectDetails == null) {
			throw new FlexDeployValidationException("FDML-99998", 
					"Project " + pProjectId + " is not valid.");
		}
		
		// Only an explicit "N" is rejected; any other value, including null, passes.
		if ("N".equals(projectDetails.getPartialDeployments())) {
			throw new FlexDeployValidationException("FDML-99998", 
					"Project " + pProjectId + " is not partial deployment project.");
		}
		
		if(FlexCommonUtils.isEmpty(pPackageName)) {
			throw new FlexDeployValidationException("FDML-99998", 
					"Package name is required");
		}
	}
	
	@Override
	@GroovyFunctionDef(desc="Deploy a FlexDeploy Package. Returns the workflow request Id",
			params={
					"projectId - The id of the Project you wish to deploy",
					"environmentCode - The Environment Code of the environment to which the project will be deployed",
					"deployOptions - Additional options to deploy with"})
	public Long deployProject(Long pProjectId, String pEnvironmentCode, DeployOptions pDeployOptions) {
		// A project deploy passes a null package name and skips the partial-deployment checks.
		return requestDeploy(pProjectId, null, pEnvironmentCode, pDeployOptions);
	}
}
