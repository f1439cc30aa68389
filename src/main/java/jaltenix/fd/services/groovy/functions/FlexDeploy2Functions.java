package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.integration.scm.git.FDGITLocalRepository;
import jaltenix.fd.model.integration.scm.git.FDGITLocalRepositoryFactory;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectLegacyAPI;
import jaltenix.fd.model2.api.ProjectObjectAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.ProjectPropertyAPI;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.pojos.LogPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groovy-facing functions for change log polling, project, property and package operations. Each
 * public method is exposed through its GroovyFunctionDef description.
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {
	
	private static final String CLZ_NAM = FlexDeploy2Functions.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Both user caches live as long as this instance; nothing shown here fills or clears them.
	 */
	private Map<String, List<FDUser>> mUsersByGroupNameCache = new HashMap<>();
	private Map<Long, List<FDUser>> mUsersByGroupIdCache = new HashMap<>();
	
	public FlexDeploy2Functions() {
		// The default instance is built in non-execute mode with a non-execute log.
		this(false, new LogFunctions(false));
	}
	
	public FlexDeploy2Functions(boolean isExecute, LogFunctions pFLOG) {
		super(isExecute, pFLOG);
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#findLocalChangeLogs(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Finds change logs for an ssh enabled local Git repository.",
		params = {"url - The url of the git repository", "branch - the branch to check for logs against",
		  "currentRevision - current revision of the repository", "fromRevision - optional from revision if you want logs between two revisions" }) 
	public PollingResult findLocalChangeLogs(String  pUrl,
											 String  pBranch,
											 String  pCurrentRevision,
											 String  pFromRevision)
							throws FlexCheckedException {
		// Delegates with no credentials and with target branch merges ignored by default.
		return findLocalChangeLogs(pUrl, pBranch, pCurrentRevision, pFromRevision, null, null, true);
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#findLocalChangeLogs(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Finds change logs for an ssh enabled local Git repository.",
		params = {"url - The url of the git repository", "branch - the branch to check for logs against",
		  "currentRevision - current revision of the repository", "fromRevision - optional from revision if you want logs between two revisions",
		  "ignoreTargetBranchMerge Exclude commits that were merged from the target branch into this branch" }) 
	public PollingResult findLocalChangeLogs(String  pUrl,
											 String  pBranch,
											 String  pCurrentRevision,
											 String  pFromRevision,
											 boolean pIgnoreTargetBranchMerge)
							throws FlexCheckedException {
		// Delegates with no credentials.
		return findLocalChangeLogs(pUrl, pBranch, pCurrentRevision, pFromRevision, null, null, pIgnoreTargetBranchMerge);
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#findLocalChangeLogs(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Finds change logs for a local Git repository.",
		params = {"url - The url of the git repository", "branch - the branch to check for logs against",
				  "currentRevision - current revision of the repository", "fromRevision - optional from revision if you want logs between two revisions",
				  "user - user credential", "password - password for the user" }) 
	public PollingResult findLocalChangeLogs(String  pUrl,
											 String  pBranch,
											 String  pCurrentRevision,
											 String  pFromRevision,
											 String  pUser,
											 String  pPassword)
							throws FlexCheckedException {
		// Delegates with target branch merges ignored by default.
		return findLocalChangeLogs(pUrl, pBranch, pCurrentRevision, pFromRevision, pUser, pPassword, true);
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#findLocalChangeLogs(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Finds change logs for an ssh enabled local Git repository.",
		params = {"url - The url of the git repository", "branch - the branch to check for logs against",
		  "currentRevision - current revision of the repository", "fromRevision - optional from revision if you want logs between two revisions",
		  "user - user credential", "password - password for the user",
		  "ignoreTargetBranchMerge Exclude commits that were merged from the target branch into this branch" }) 
	public PollingResult findLocalChangeLogs(String  pUrl,
											 String  pBranch,
											 String  pCurrentRevision,
											 String  pFromRevision,
											 String  pUser,
											 String  pPassword,
											 boolean pIgnoreTargetBranchMerge)
							throws FlexCheckedException {
		final String methodName = "findLocalChangeLogs";
		
		// The password is masked so it never reaches the log
		LOG.logInfoEntering(methodName, pUrl, pBranch, pCurrentRevision, pFromRevision, pUser,
				pPassword != null ? "********" : null);
		
		PollingResult result = new PollingResult();
		
		// The revision is set before any git work, so it is present on the result whether or not
		// changes are found.
		result.setRevision(pCurrentRevision); // Always set the current revision to the input
		result.setSecondaryRevision(pCurrentRevision);
		
		// Find integration instances with this repository
		String repoName = getGitRepoNameFromUrl(pUrl);
		mFLOG.logFinestInternal(methodName, 
								String.format("Searching for git repositories with name %s", repoName),
								LOG);
		// The ids of every SCM instance whose repository name matches the url are attached to the
		// result, even when no change is detected.
		Set<Long> scmInstanceIds = new ProjectBranchAPI().getScmInstancesByRepositoryName(repoName);
		result.setScmInstanceIds(scmInstanceIds);

		FDGITLocalRepository localGitRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(pUrl, pBranch, pUser, pPassword);
		// The local clone is refreshed before any log lookup, so the revisions are read against
		// the remote's current state.
		localGitRepository.refreshLocalRepository(pUser, pPassword);
		
		// Found a valid previous revision, so get logs between previous and current
		if (pFromRevision != null && !pFromRevision.startsWith("000000")) {
			result.setChangeDetected();
			mFLOG.logFinestInternal(methodName, "Found valid previous revision, getting change logs between revisions", LOG);
			localGitRepository.populateChangeLogs(result, null, pFromRevision, pCurrentRevision, pIgnoreTargetBranchMerge);
		} else {
			mFLOG.logInfoInternal(methodName, "Found invalid or null previous revision, likely this was a commit on a new branch", LOG);
			// Found a sha with all zeroes, so is probably a commit on a new branch. 
			// Get the first commit on this branch and do a 2 point compare
			String firstCommitOnNewBranch = localGitRepository.findFirstCommitOnBranch(pBranch, pUser, pPassword);
			// If the branch's first commit is the current revision, there is nothing to compare
			// against, so an empty log list is set and no change is flagged.
			if (!firstCommitOnNewBranch.equals(pCurrentRevision)) {
				result.setChangeDetected();
				localGitRepository.populateChangeLogs(result, null, firstCommitOnNewBranch, pCurrentRevision, pIgnoreTargetBranchMerge);
			} else {				
				List<LogPoint> emptyLogs = new ArrayList<>();
				result.setLogs(emptyLogs);
			}
		}
		
		// Each path above is expected to leave logs set; a null here means the revisions could not
		// be resolved in this repository, which is reported as a validation error rather than
		// returned.
		if (result.getLogs() == null) {
			throw new FlexDeployValidationException(
					"FDML-99998", 
					String.format("Couldnt find any valid change logs. Are you sure %s is a valid revision for this repository %s",
								  pCurrentRevision, pUrl));
		}
		
		LOG.logInfoExiting(methodName, result.getLogs().size());
		
		return result;
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#getProject(java.lang.Long)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Returns project information for a given projectId.",
		params = {"projectId - Project Id of the project to retrieve"})
	public ProjectPojo getProject(
		Long pProjectId)
		throws FlexDeployRowNotFoundException {
		final String methodName = "getProject";
		LOG.logInfoEntering(methodName, pProjectId);
		ProjectPojo pojo = new ProjectLegacyAPI().getProjectPojoById(pProjectId);
		// A missing project becomes a row-not-found error instead of a null return.
		if (pojo == null) {
			throw new FlexDeployRowNotFoundException(pProjectId, "Project");
		}
		LOG.logInfoExiting(methodName, pojo.getProjectName());
		return pojo;
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#createProject(jaltenix.fd.model.pojos.rest.project.ProjectPojo)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Creates and configures a project with the provided data. Returns the Id of the project after creation.",
		params = {"ProjectPojo - Object containing project configuration information."}) 
	public Long createProject(ProjectPojo pProjectPojo) {
		final String methodName = "createProject";
		LOG.logFinerEntering(methodName, pProjectPojo);
		
		ProjectPojo proj = new ProjectLegacyAPI().createProject(pProjectPojo);
		Long projectId = proj.getProjectId();
		
		LOG.logFinerExiting(methodName, projectId);
		
		return projectId;
	}
	
	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#updateProject(java.lang.Long, jaltenix.fd.model.pojos.rest.project.ProjectPojo)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Updates a project with the provided data.",
		params = {"ProjectId - Id of the project that is to be updated.","ProjectPojo - Object containing project configuration information."}) 
	public Long updateProject(Long pProjectId, ProjectPojo pProjectPojo) {
		final String methodName = "updateProject";
		LOG.logFinerEntering(methodName, pProjectId, pProjectPojo);
		
		// The project id argument overrides any id already in the pojo. A null pojo is still
		// passed to the API unchanged.
		if (pProjectPojo != null) {
			pProjectPojo.setProjectId(pProjectId);
		}
		new ProjectLegacyAPI().updateProject(pProjectPojo);
		
		LOG.logFinerExiting(methodName, pProjectId);
		
		return pProjectId;
	}
	
	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#patchProject(java.lang.Long, jaltenix.fd.model.pojos.rest.project.ProjectPojo)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Updates a project with the provided data. This will only update fields that are passed in the pojo. Returns the Id of the project after updating.",
		params = {"ProjectId - Id of the project that is to be updated.","ProjectPojo - Object containing project configuration information."}) 
	public Long patchProject(Long pProjectId, ProjectPojo pProjectPojo) {
		final String methodName = "patchProject";
		LOG.logFinerEntering(methodName, pProjectId, pProjectPojo);
		
		// As in updateProject, the argument id wins over the id inside the pojo.
		if (pProjectPojo != null) {
			pProjectPojo.setProjectId(pProjectId);
		}
		new ProjectLegacyAPI().patchProject(pProjectPojo);
		
		LOG.logFinerExiting(methodName, pProjectId);
		
		return pProjectId;
	}

	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#updateProjectProperties(java.lang.Long, java.util.List)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Updates a project's properties with the provided data. Use patchProjectProperties if only supplying few project properties in input list.",
		params = {"ProjectId - Id of the project that is to be updated.","PropertyPojos - List of property values to be updated on project."}) 
	public Long updateProjectProperties(Long pProjectId, List<PropertyValuePojo> pPropertyPojos) {
		final String methodName = "updateProjectProperties";
		LOG.logFinerEntering(methodName, pProjectId, pPropertyPojos);
		List<PropertyKeyDataObject> propertyObjectsList = new ArrayList<PropertyKeyDataObject>();
		PropertyKeyDefinitionCache propertyKeyCache = PropertyKeyDefinitionCache.singleton();
		// Every property name must resolve to a definition, otherwise FDML-00549 is thrown before
		// anything is written. The update therefore applies either all entries or none. A null
		// list throws here.
		for (PropertyValuePojo pojo: pPropertyPojos) {
			PropertyDefinitionPOJO propertyDefinitionPojo = propertyKeyCache.getPropertyKeyDefinition(pojo.getPropertyName());
			if (propertyDefinitionPojo != null) {
				PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
				propertyKey.setPropertyDefinitionId(propertyDefinitionPojo.getPropertyKeyDefinitionId());
				propertyKey.setPropertyValue(pojo.getPropertyValue());
				// Without override details the key carries no environment or instance id.
				if (pojo.getOverrideDetailsPojo() != null) {
					propertyKey.setEnvironmentId(pojo.getOverrideDetailsPojo().getEnvironmentId());
					propertyKey.setInstanceId(pojo.getOverrideDetailsPojo().getInstanceId());
				}
				propertyKey.setCredentialId(pojo.getCredentialId());
				propertyKey.setIsExpression(pojo.isIsExpression());
				propertyObjectsList.add(propertyKey);
			} else {
				throw new FlexDeployValidationException("FDML-00549",
						pojo.getPropertyName(),
						pProjectId);
			}
		}
		new ProjectPropertyAPI().updatePropertyKeys(pProjectId, propertyObjectsList);
		
		LOG.logFinerExiting(methodName, pProjectId);
		
		return pProjectId;
	}
	
	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#patchProjectProperties(java.lang.Long, java.util.List)
	 */
	@Override
	@GroovyFunctionDef(
		desc = "Updates a project's properties with the provided data. This will only update properties that are passed in the list.",
		params = {"ProjectId - Id of the project that is to be updated.","PropertyPojos - List of property values to be updated on project."}) 
	public Long patchProjectProperties(Long pProjectId, List<PropertyValuePojo> pPropertyPojos) {
		final String methodName = "patchProjectProperties";
		LOG.logFinerEntering(methodName, pProjectId, pPropertyPojos);
		List<PropertyKeyDataObject> propertyObjectsList = new ArrayList<PropertyKeyDataObject>();
		PropertyKeyDefinitionCache propertyKeyCache = PropertyKeyDefinitionCache.singleton();
		// Same validation as updateProjectProperties: one unknown name stops the whole patch
		// before any write.
		for (PropertyValuePojo pojo: pPropertyPojos) {
			PropertyDefinitionPOJO propertyDefinitionPojo = propertyKeyCache.getPropertyKeyDefinition(pojo.getPropertyName());
			if (propertyDefinitionPojo != null) {
				PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
				propertyKey.setPropertyDefinitionId(propertyDefinitionPojo.getPropertyKeyDefinitionId());
				propertyKey.setPropertyValue(pojo.getPropertyValue());
				if (pojo.getOverrideDetailsPojo() != null) {
					propertyKey.setEnvironmentId(pojo.getOverrideDetailsPojo().getEnvironmentId());
					propertyKey.setInstanceId(pojo.getOverrideDetailsPojo().getInstanceId());
				}
				propertyKey.setCredentialId(pojo.getCredentialId());
				propertyKey.setIsExpression(pojo.isIsExpression());
				propertyObjectsList.add(propertyKey);
			} else {
				throw new FlexDeployValidationException("FDML-00549",
						pojo.getPropertyName(),
						pProjectId);
			}
		}
		new ProjectPropertyAPI().patchPropertyKeys(pProjectId, propertyObjectsList);
		
		LOG.logFinerExiting(methodName, pProjectId);
		
		return pProjectId;
	}
	
	 /* (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#addFilesToPackage(java.lang.Long, java.lang.String, java.util.List)
	 */
	@Override
	@GroovyFunctionDef(
			desc = "Adds files to a given package.  The files should match the filepath found in the File Catalog on the project.",
			params = {"projectId - Parent project of the package", "packageName - Name of the package", "files - filepaths to add to the package"}) 
	public void addFilesToPackage(Long pProjectId,
									String pPackageName,
									List<String> pFiles)
							throws FlexDeployRowNotFoundException {
		 final String methodName = "addFilesToPackage";
		 LOG.logInfoEntering(methodName, pProjectId, pPackageName, pFiles);
		 
		 // Find the package
		 Long packageId = new ProjectPackageAPI().getProjectPackageIdByName(pProjectId, pPackageName);
		 // The package must already exist by name in the project; this method never creates one.
		 if (packageId == null) {
			 throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		 }
		 
		 ProjectPackageDataObject packageObject = new ProjectPackageDataObject();
		 packageObject.setPackageName(pPackageName);
		 packageObject.setProjectId(pProjectId);
		 packageObject.setProjectPackageId(packageId);
		 
		 List<ProjectPackageFileDataObject> fileObjects = new ArrayList<>();
		 
		 ProjectObjectCache projectObjectCache = ProjectObjectCache.singleton();
		 for (String file : pFiles) {
			 ProjectPackageFileDataObject fileDataObject = new ProjectPackageFileDataObject();
			 Long projectObjectId = projectObjectCache.getMatchingProjectObjectId(pProjectId, file);
			 // Paths not matching a project object in the catalog are silently skipped, so an
			 // input where nothing matches still patches the package with an empty file list.
			 if (projectObjectId != null) {
				 fileDataObject.setProjectObjectId(projectObjectId);
				 fileObjects.add(fileDataObject);
			 }
		 }
		 
		 packageObject.setPackageFiles(fileObjects);
		 
		 // A patch rather than a full update is used, so fields not set on packageObject are not
		 // overwritten.
		 new ProjectPackageAPI().patchProjectPackage(packageObject);
		 
		 LOG.logInfoExiting(methodName, pProjectId);
	 }
	 
	 /* (non-Javadoc)
	  * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#populateFiles(java.lang.Long, java.lang.Long)
	  */
	 @Override
	 @Deprecated
	 @GroovyFunctionDef(
				desc = "Discover files for a given project",
				params = {"projectId - The project to discover files for", "streamId - The stream to use when discovering"}) 
	public Integer populateFiles(Long pProjectId,
							Long pStreamId ) {
		 return discoverFiles(pProjectId, pStreamId);
	 }

	 /* (non-Javadoc)
	  * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#discoverFiles(java.lang.Long, java.lang.Long)
	  */
	 @Override
	 @GroovyFunctionDef(
				desc = "Discover files for a given project",
				params = {"projectId - The project to discover files for", "streamId - The stream to use when discovering"}) 
	public Integer discoverFiles(Long pProjectId,
							Long pStreamId) {
		 
		 final String methodName = "discoverFiles";
		 LOG.logInfoEntering(methodName);
		 
		 
		 // Stays 0 only if no attempt succeeds, and that case always ends in a throw.
		 Integer newFiles = 0;
		 boolean done = false;
		 int counter = 0;
		 
		 while (!done) {
			 try {
				 newFiles = discoverFiles0(pProjectId, pStreamId);
				 done = true;
			 } catch (FlexDeployAPIException apie) {
				 // Only code FFLK-00001 (the discover lock is held) is retried; any other API
				 // error is rethrown at once without waiting.
				 if ("FFLK-00001".equals(apie.getCode())) {
					 // The counter is pre-incremented, so the lock is tried at most six times with
					 // five 10 second waits between them, about 50 seconds of waiting, before the
					 // last lock failure is rethrown.
					 if (++counter < 6) {
						 mFLOG.logInfoInternal(methodName, 
								 String.format("Failed to get Discover Lock for Project %s, retry after 10 seconds", pProjectId),
								 LOG);
						 FlexCommonUtils.sleep(10000);
					 } else {
						 done = true;
						 // Setting done before the throw has no effect on the loop, since the
						 // throw leaves the method anyway.
						 throw apie;
					 }
				 } else {					 
					 done = true;
					 throw apie;
				 }
			 }
		 }
		 mFLOG.logInfoInternal(methodName, 
									String.format("Found %s new files after populating", newFiles),
									LOG);
		 
		 LOG.logInfoExiting(methodName, newFiles);
		 
		 return newFiles;
	 }
	 
	private Integer discoverFiles0(Long pProjectId,
			Long pStreamId) {
 
		Integer newFiles = null;
		DiscoverFilesInput input = new DiscoverFilesInput();
		// Files missing from SCM are not inactivated by discovery here
		input.setInactivateMissingFiles(false);
		DiscoverFilesResponse fileResponse = new ProjectObjectAPI().discoverFromSCM(pProjectId, pStreamId, input);
		// A null response counts as zero new files.
		newFiles = fileResponse != null ? fileResponse.getNewFilesCount() : 0;
		
		return newFiles;
	}
	
	/**
	 * 
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#updatePackageStatus(java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	@GroovyFunctionDef(
			desc = "Updates a given package status",
			params = {"projectId - Parent project of the package", "packageName - Name of the package",
				  "packageStatus - The updated package status [ACTIVE, COMPLETED, or INACTIVE]"}) 
	public void updatePackageStatus(Long pProjectId,
									String pPackageName,
									String pPackageStatus) {
		final String methodName = "updatePackageStatus";
		
		LOG.logInfoEntering(methodName, pProjectId, pPackageName, pPackageStatus);
		
		List<String> validPackageStatus = Arrays.asList("COMPLETED", "ACTIVE", "INACTIVE");
		// The check is case-sensitive, so "completed" is rejected. A null status is also rejected.
		if (!validPackageStatus.contains(pPackageStatus)) {
			throw new FlexDeployValidationException(
					"FDML-99998",
					String.format("Invalid package status found %s. Package status must be one of: %s",
							pPackageStatus, validPackageStatus));
		}
		
		ProjectPackageDataObject packageDef = new ProjectPackageAPI().getProjectPackageByName(pProjectId, pPackageName);
		if (packageDef == null) {
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}
		
		// If the status is already completed, avoid stepping back if possible.
		if ("COMPLETED".equals(packageDef.getPackageStatus())) {
			mFLOG.logInfoInternal(methodName, String.format("Skipping update to package %s as status is completed", pPackageName), LOG);
		} else {
			// A patch is only sent when the status actually changes. The success message is logged
			// either way.
			if (!packageDef.getPackageStatus().equals(pPackageStatus)) {
				packageDef.setPackageStatus(pPackageStatus);
				new ProjectPackageAPI().patchProjectPackage(packageDef);
			}
			
			mFLOG.logInfoInternal(methodName, 
					String.format("Successfully updated package status for %s to %s", pPackageName, pPackageStatus),
					LOG);
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#updatePackage(java.lang.Long, java.lang.String, java.lang.Long, jaltenix.fd.model.pojos.continuous.PollingResult)
	 */
	@Override
	@GroovyFunctionDef(
			desc = "Updates a given package relative to a Polling Result from the change log methods.",
			params = {
					"projectId - Parent project of the package", 
					"packageName - Name of the package", 
					"streamId - stream to use when populating files, if needed",
					"pollingresult - response from change log methods to use for updating"}) 
	public void updatePackage(Long pProjectId,
									  String pPackageName,
									  Long pStreamId,
									  PollingResult pPollingResult) {
		// Delegates without sorting package files.
		requestUpdatePackage(pProjectId, pPackageName, pStreamId, pPollingResult, false);
	}
	
	/**
	 * (non-Javadoc)
	 * @see jaltenix.fd.services.groovy.functions.IFlexDeployFunctions#updatePackage(java.lang.Long, java.lang.String, java.lang.Long, jaltenix.fd.model.pojos.continuous.PollingResult, boolean)
	 */
	@Override
	@GroovyFunctionDef(
			desc = "Updates a given package relative to a Polling Result from the change log methods.",
			params = {
					"projectId - Parent project of the package", 
					"packageName - Name of the package", 
					"streamId - stream to use when populating files, if needed",
					"pollingresult - response from change log methods to use for updating",
					"sortFiles - sort all package files based on project file sequence numbers"}) 
	public void updatePackage(Long pProjectId,
									  String pPackageName,
									  Long pStreamId,
									  PollingResult pPollingResult,
									  boolean pSortFiles) {
		requestUpdatePackage(pProjectId, pPackageName, pStreamId, pPollingResult, pSortFiles);
	}
	
}
