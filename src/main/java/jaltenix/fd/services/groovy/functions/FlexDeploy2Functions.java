/*
 * Collects the operations that Groovy scripts can call, each marked with a GroovyFunctionDef
 * description: projects, packages, streams and branches, builds, deploys, utility runs,
 * integration instances, users and groups, work items, environments, credentials, folders and
 * more. Most methods follow one pattern: log entry, call a freshly constructed API object or a
 * singleton cache, turn a null lookup into FlexDeployRowNotFoundException, log exit. The build,
 * deploy and utility paths load the project with findProjectWithId, check its workflow and active
 * flag, resolve an environment through EnvironmentCache, choose instances, and then submit through
 * WorkflowRequestAPI. Change-driven package work starts with findLocalChangeLogs producing a
 * PollingResult, which diffPackage merges into a package after optionally running file discovery.
 * Apart from the static logging constants, the only fields declared here are the two group-member
 * maps.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.Instance;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.scm.git.FDGITLocalRepository;
import jaltenix.fd.model.integration.scm.git.FDGITLocalRepositoryFactory;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.fd.model.pojos.project.ProjectPackagePojo;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.rest.project.PackageFilePojo;
import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.pojos.rest.project.ProjectStreamPojo;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.EnvironmentPojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.CMSInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.SCMInstancePojo;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowrequest.BuildOptions;
import jaltenix.fd.model.pojos.workflowrequest.DeployOptions;
import jaltenix.fd.model.pojos.workflowrequest.ExecuteOptions;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.CmsAPI;
import jaltenix.fd.model2.api.CmsTicketAPI;
import jaltenix.fd.model2.api.CredentialAPI;
import jaltenix.fd.model2.api.EndpointAPI;
import jaltenix.fd.model2.api.EnvironmentAPI;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.FlxWorkItemFieldAPI;
import jaltenix.fd.model2.api.FlxWorkItemFieldDataAPI;
import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.api.FlxWorkItemTypeAPI;
import jaltenix.fd.model2.api.FolderAPI;
import jaltenix.fd.model2.api.GroupAPI;
import jaltenix.fd.model2.api.GroupMembersAPI;
import jaltenix.fd.model2.api.InstanceAPI;
import jaltenix.fd.model2.api.IntegrationInstanceAPI;
import jaltenix.fd.model2.api.IssueTrackingSystemAPI;
import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectLegacyAPI;
import jaltenix.fd.model2.api.ProjectObjectAPI;
import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.ProjectPropertyAPI;
import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.api.PropertyKeyDefinitionAPI;
import jaltenix.fd.model2.api.PropertyKeyGroupAPI;
import jaltenix.fd.model2.api.PropertySetAPI;
import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.api.ScanResultAPI;
import jaltenix.fd.model2.api.TaskAPI;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.api.WorkflowExecutionReportAPI;
import jaltenix.fd.model2.api.WorkflowExecutionVariableAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.fd.model2.pojo.ScanResultPojo;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.TargetGroupDataObject;
import jaltenix.fd.model2.pojo.TaskQueryArguments;
import jaltenix.fd.model2.pojo.TasksQueryResultPojo;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportFile;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexNotFoundException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {
	
	/**
	 * Class name used only to name the logger. LOG carries the class-level entry and exit traces,
	 * while the inherited mFLOG carries the info and finest messages written inside the methods.
	 */
	private static final String CLZ_NAM = FlexDeploy2Functions.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Per-instance caches of group members (by group name and by group id) that are never evicted or invalidated.
	 * Membership changes made after the first lookup of a group are not seen by this instance. HashMap is not
	 * synchronized, so the instance should not be shared across threads.
	 */
	private Map<String, List<FDUser>> mUsersByGroupNameCache = new HashMap<>();
	/**
	 * A group whose member lookup returned null is still stored, but a later get returns null and
	 * is treated as a miss, so that group is fetched from the API again on every call.
	 */
	private Map<Long, List<FDUser>> mUsersByGroupIdCache = new HashMap<>();
	
	/**
	 * Defaults to isExecute false and a LogFunctions built with false. Callers that need other
	 * settings use the two-argument constructor.
	 */
	public FlexDeploy2Functions() {
		this(false, new LogFunctions(false));
	}
	
	/**
	 * Both arguments go straight to BaseFunctions. Nothing else needs setting here because the two
	 * group-member maps are created with each instance.
	 */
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
		// Convenience overload: no user or password, and commits merged from the target branch are
		// excluded (true). All other handling is in the seven-argument form.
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
		// No credentials are passed. The caller decides whether commits merged from the target
		// branch are left out of the logs.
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
		// Credentials are supplied and commits merged from the target branch are excluded by
		// default, as in the four-argument overload.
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
		
		// The result carries the SCM instance ids for the repository, the revision fields and the
		// change logs. The change-detected flag is set only in the two branches below that
		// actually populate logs; the single-commit branch leaves it unset.
		PollingResult result = new PollingResult();
		
		result.setRevision(pCurrentRevision); // Always set the current revision to the input
		result.setSecondaryRevision(pCurrentRevision);
		
		// Find integration instances with this repository
		String repoName = getGitRepoNameFromUrl(pUrl);
		mFLOG.logFinestInternal(methodName, 
								String.format("Searching for git repositories with name %s", repoName),
								LOG);
		Set<Long> scmInstanceIds = new ProjectBranchAPI().getScmInstancesByRepositoryName(repoName);
		result.setScmInstanceIds(scmInstanceIds);

		// The factory hands back a local repository for this URL, branch and credentials. It is
		// refreshed before any revision lookup, so the commit searches below run against refreshed
		// state rather than whatever the repository held before.
		FDGITLocalRepository localGitRepository = FDGITLocalRepositoryFactory.singleton().getLocalRepository(pUrl, pBranch, pUser, pPassword);
		localGitRepository.refreshLocalRepository(pUser, pPassword);
		
		// Found a valid previous revision, so get logs between previous and current
		if (pFromRevision != null && !pFromRevision.startsWith("000000")) {
			// Any non-null from-revision that does not start with six zeros counts as a real
			// earlier commit. The change flag is set and the logs cover the range from that
			// revision to the current one.
			result.setChangeDetected();
			mFLOG.logFinestInternal(methodName, "Found valid previous revision, getting change logs between revisions", LOG);
			localGitRepository.populateChangeLogs(result, null, pFromRevision, pCurrentRevision, pIgnoreTargetBranchMerge);
		} else {
			mFLOG.logInfoInternal(methodName, "Found invalid or null previous revision, likely this was a commit on a new branch", LOG);
			// Found a sha with all zeroes, so is probably a commit on a new branch. 
			// Get the first commit on this branch and do a 2 point compare
			String firstCommitOnNewBranch = localGitRepository.findFirstCommitOnBranch(pBranch, pUser, pPassword);
			// When the branch's first commit is the current revision there is nothing between
			// them, so an empty list is set rather than leaving logs null. That keeps the null
			// check below from throwing for a branch whose only commit is the current one.
			if (!firstCommitOnNewBranch.equals(pCurrentRevision)) {
				result.setChangeDetected();
				localGitRepository.populateChangeLogs(result, null, firstCommitOnNewBranch, pCurrentRevision, pIgnoreTargetBranchMerge);
			} else {				
				List<LogPoint> emptyLogs = new ArrayList<>();
				result.setLogs(emptyLogs);
			}
		}
		
		// Logs can still be null here only if populateChangeLogs left them unset. That case is
		// reported as a revision this repository does not know.
		if (result.getLogs() == null) {
			throw new FlexDeployValidationException(
					"FDML-99998", 
					String.format("Couldnt find any valid change logs. Are you sure %s is a valid revision for this repository %s",
								  pCurrentRevision, pUrl));
		}
		
		// The exit trace records the number of log points, not the log contents.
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
		// The legacy API returns the older ProjectPojo shape. A missing project surfaces as
		// FlexDeployRowNotFoundException, so callers never receive null.
		ProjectPojo pojo = new ProjectLegacyAPI().getProjectPojoById(pProjectId);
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
		
		// Only the id of the created project is returned. The rest of the pojo that the legacy API
		// hands back is discarded.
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
		
		// The id argument overwrites any project id already in the pojo, so the argument always
		// decides which project is written. A null pojo skips the stamping and is passed on to the
		// API as it is.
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
		
		// Same id stamping as updateProject. The two differ only in calling patchProject rather
		// than updateProject on the legacy API.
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
		// Each property is resolved by name through the definition cache and turned into a
		// PropertyKeyDataObject. The whole list is built before any write, so one unknown name
		// throws and this method sends nothing to the API.
		List<PropertyKeyDataObject> propertyObjectsList = new ArrayList<PropertyKeyDataObject>();
		PropertyKeyDefinitionCache propertyKeyCache = PropertyKeyDefinitionCache.singleton();
		for (PropertyValuePojo pojo: pPropertyPojos) {
			PropertyDefinitionPOJO propertyDefinitionPojo = propertyKeyCache.getPropertyKeyDefinition(pojo.getPropertyName());
			if (propertyDefinitionPojo != null) {
				PropertyKeyDataObject propertyKey = new PropertyKeyDataObject();
				propertyKey.setPropertyDefinitionId(propertyDefinitionPojo.getPropertyKeyDefinitionId());
				propertyKey.setPropertyValue(pojo.getPropertyValue());
				// Override details are optional. Without them the key's environment and instance
				// ids stay unset; with them both are copied even when one of them is null.
				if (pojo.getOverrideDetailsPojo() != null) {
					propertyKey.setEnvironmentId(pojo.getOverrideDetailsPojo().getEnvironmentId());
					propertyKey.setInstanceId(pojo.getOverrideDetailsPojo().getInstanceId());
				}
				propertyKey.setCredentialId(pojo.getCredentialId());
				propertyKey.setIsExpression(pojo.isIsExpression());
				propertyObjectsList.add(propertyKey);
			} else {
				// An unknown property name aborts the call, with the property name and the project
				// id as message arguments.
				throw new FlexDeployValidationException("FDML-00549",
						pojo.getPropertyName(),
						pProjectId);
			}
		}
		// All converted keys go to the API in one call. patchProjectProperties builds an identical
		// list and differs only in calling patchPropertyKeys instead.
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
		// Same conversion as updateProjectProperties, including failing before any write when a
		// name is not a known property definition.
		List<PropertyKeyDataObject> propertyObjectsList = new ArrayList<PropertyKeyDataObject>();
		PropertyKeyDefinitionCache propertyKeyCache = PropertyKeyDefinitionCache.singleton();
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
		// Unlike updateProjectProperties, this hands the list to patchPropertyKeys.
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
		 // The package is found by name within the project. Only its id is needed, because a new
		 // sparse object is built for the patch below.
		 if (packageId == null) {
			 throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		 }
		 
		 // The patch object carries only name, project, package id and the file list. Other
		 // package attributes are neither read nor resent.
		 ProjectPackageDataObject packageObject = new ProjectPackageDataObject();
		 packageObject.setPackageName(pPackageName);
		 packageObject.setProjectId(pProjectId);
		 packageObject.setProjectPackageId(packageId);
		 
		 List<ProjectPackageFileDataObject> fileObjects = new ArrayList<>();
		 
		 ProjectObjectCache projectObjectCache = ProjectObjectCache.singleton();
		 // Paths with no matching project object are skipped silently, and duplicate paths are not
		 // filtered. createPackage, by contrast, throws on an unknown path and drops duplicates.
		 for (String file : pFiles) {
			 ProjectPackageFileDataObject fileDataObject = new ProjectPackageFileDataObject();
			 Long projectObjectId = projectObjectCache.getMatchingProjectObjectId(pProjectId, file);
			 if (projectObjectId != null) {
				 fileDataObject.setProjectObjectId(projectObjectId);
				 fileObjects.add(fileDataObject);
			 }
		 }
		 
		 packageObject.setPackageFiles(fileObjects);
		 
		 // Files are sent without sequence numbers set in this method.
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
		 // Deprecated alias with the same arguments; it forwards straight to discoverFiles,
		 // including its lock retry loop.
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
		 
		 
		 // Retry loop for the discover lock. An API error with code FFLK-00001 is retried after a
		 // 10-second sleep while the counter stays below 6. So there are at most six attempts with
		 // five sleeps, about 50 seconds of waiting. The sixth such failure, or any other API
		 // error code, is rethrown.
		 Integer newFiles = 0;
		 boolean done = false;
		 int counter = 0;
		 
		 while (!done) {
			 try {
				 newFiles = discoverFiles0(pProjectId, pStreamId);
				 done = true;
			 } catch (FlexDeployAPIException apie) {
				 // Only this error code is retried; the log message below describes it as a
				 // failure to get the discover lock for the project.
				 if ("FFLK-00001".equals(apie.getCode())) {
					 if (++counter < 6) {
						 mFLOG.logInfoInternal(methodName, 
								 String.format("Failed to get Discover Lock for Project %s, retry after 10 seconds", pProjectId),
								 LOG);
						 // The sleep blocks the calling thread. Callers such as diffPackage, and
						 // through it updatePackage and createPackage, can therefore stall for up
						 // to the retry total.
						 FlexCommonUtils.sleep(10000);
					 } else {
						 done = true;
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
	 
	/**
	 * Single discovery attempt used by discoverFiles' retry loop. It returns the number of new
	 * files, or 0 when the API gives no response.
	 */
	private Integer discoverFiles0(Long pProjectId,
			Long pStreamId) {
 
		Integer newFiles = null;
		DiscoverFilesInput input = new DiscoverFilesInput();
		// Files missing from SCM are not inactivated by discovery here
		input.setInactivateMissingFiles(false);
		// The input sets only the flag above. Project and stream choose what is discovered.
		DiscoverFilesResponse fileResponse = new ProjectObjectAPI().discoverFromSCM(pProjectId, pStreamId, input);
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
		
		// Status names are matched case-sensitively against these three values, so for example
		// active is rejected before any package lookup is made.
		List<String> validPackageStatus = Arrays.asList("COMPLETED", "ACTIVE", "INACTIVE");
		if (!validPackageStatus.contains(pPackageStatus)) {
			throw new FlexDeployValidationException(
					"FDML-99998",
					String.format("Invalid package status found %s. Package status must be one of: %s",
							pPackageStatus, validPackageStatus));
		}
		
		// The package must exist. Its current status then decides whether anything is written.
		ProjectPackageDataObject packageDef = new ProjectPackageAPI().getProjectPackageByName(pProjectId, pPackageName);
		if (packageDef == null) {
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}
		
		// If the status is already completed, avoid stepping back if possible.
		if ("COMPLETED".equals(packageDef.getPackageStatus())) {
			// A COMPLETED package is never changed by this method, whatever status is requested.
			mFLOG.logInfoInternal(methodName, String.format("Skipping update to package %s as status is completed", pPackageName), LOG);
		} else {
			// A patch is sent only when the status actually changes. An unchanged status still
			// logs success without any API call.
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
		// Delegates with sorting off, so the file order and sequence numbers come from diffPackage
		// alone.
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
		// With pSortFiles true, files are reordered by their project-wide sequence numbers after
		// the diff; see requestUpdatePackage.
		requestUpdatePackage(pProjectId, pPackageName, pStreamId, pPollingResult, pSortFiles);
	}
	


	/*================================================================================
	 * Package
	 *================================================================================*/

	private void requestUpdatePackage(Long pProjectId, String pPackageName, Long pStreamId, PollingResult pPollingResult, boolean pSortFiles){
		// Shared body of both updatePackage overloads. It loads the project (throwing if absent),
		// insists on a GIT project, and loads the named package. Unless the package is COMPLETED,
		// it merges the polling result in through diffPackage and writes the package back with
		// updateProjectPackage.
		String methodName="requestUpdatePackage";
		LOG.logInfoEntering(methodName, pProjectId, pPackageName, pStreamId, pSortFiles);

		ProjectDataObject project = findProjectWithId(pProjectId);

		// Only GIT projects are accepted. Any other SCM type fails validation before the package
		// is even read.
		if(!project.getScmType().equals(SCMTypeEnum.GIT)){
			throw new FlexDeployValidationException("FDML-99998", String.format(
					"This function only supports SCM Type GIT.  Found %s", project.getScmType()));
		}

		mFLOG.logFinestInternal(methodName, String.format("Found project %s from id %s",project.getProjectName(), pProjectId), LOG);

		// The package must exist under this project; a missing one is reported by name.
		ProjectPackageDataObject packageDef = new ProjectPackageAPI().getProjectPackageByName(
				pProjectId, pPackageName);
		if(packageDef==null){
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}

		mFLOG.logInfoInternal(methodName, String.format("Found package %s in project %s",pPackageName, project.getProjectName()), LOG);

		if("COMPLETED".equals(packageDef.getPackageStatus())){
			mFLOG.logInfoInternal(methodName, String.format("Skipping update to package %s as status is completed",
					pPackageName), LOG);
			//Completed packages are left unchanged.
		}else{

			// diffPackage mutates packageDef and returns that same object, already renumbered 1..n
			// in its own sequence order. The optional block below replaces that order.
			ProjectPackageDataObject diff = diffPackage(packageDef, pPollingResult, pStreamId);
			if(pSortFiles){
				// Example: files whose overall project sequence numbers are 40, 7 and 19 are
				// sorted to 7, 19, 40 and then renumbered 1, 2, 3. The package then follows the
				// project's file order rather than the order in which changes arrived.
				Map<Long, ProjectObjectAndId> cache = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);

				for(ProjectPackageFileDataObject file : diff.getPackageFiles()){
					// Each package file takes the overall sequence number of its project object
					// from the cache, keyed by project object id.
					file.setSequenceNumber(cache.get(file.getProjectObjectId()).getOverallSequenceNumber());
				}

				FlexDeployCommonUtils.sort(diff.getPackageFiles(), "getSequenceNumber");

				// After sorting, numbering restarts at 1 so that no project-wide numbers or gaps
				// remain on the package.
				int i=1;
				for(ProjectPackageFileDataObject file : diff.getPackageFiles()){
					file.setSequenceNumber(i);
					i++;
				}
			}
			// Written with the full update call rather than a patch, sending the diffed file list
			// together with the package fields loaded above.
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

		// filesAdded holds the project object ids already taken. A path listed twice, or two paths
		// resolving to the same object, produces one package file. List.contains makes each check
		// linear in the number of files added so far.
		List<Long> filesAdded = new ArrayList<Long>();
		List<ProjectPackageFileDataObject> fileObjects = new ArrayList<ProjectPackageFileDataObject>();
		ProjectObjectCache projectObjectCache=ProjectObjectCache.singleton();
		for(String file : pFiles){
			ProjectPackageFileDataObject fileDataObject = new ProjectPackageFileDataObject();

			// The cache maps the path to a project object id, or gives null when the file catalog
			// has no match.
			Long projectObjectId=projectObjectCache.getMatchingProjectObjectId(pProjectId, file);
			
			if(projectObjectId!=null){
				if(filesAdded.contains(projectObjectId)){
					LOG.logInfo(methodName, "Ignore duplicate file {0}", new Object[]{file});
				}else{
					filesAdded.add(projectObjectId);
					fileDataObject.setProjectObjectId(projectObjectId);
					fileObjects.add(fileDataObject);
				}
			}else{
				// Unlike addFilesToPackage, an unmatched path aborts creation before anything is
				// written. FDML-13003, the file path and the project id are passed as message
				// arguments.
				throw new FlexDeployValidationException("FDML-99998", 
						"FDML-13003", file, pProjectId);
			}
		}

		// Files are attached in input order, with no sequence numbers set here.
		packageObject.setPackageFiles(fileObjects);
		// Only the id of the created package is returned.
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
		// A DYNAMIC package is created with include and exclude paths instead of an explicit file
		// list; no files are attached here.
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
		
		// Starting from an empty package makes diffPackage treat every non-delete change that maps
		// to a project object as an addition. Delete changes find nothing to remove and are
		// ignored.
		ProjectPackageDataObject emptyPackage = new ProjectPackageDataObject();
		emptyPackage.setProjectId(pProjectId);

		// diffPackage may run file discovery first when the logs contain an Add or Replaced
		// change. This call can therefore go through the discover-lock retry path and its sleeps.
		ProjectPackageDataObject diff = diffPackage(emptyPackage, pPollingResult, pStreamId);
		
		// Name and description are set after the diff, because diffPackage returns the object it
		// was given, which so far carries only the project id and files.
		diff.setPackageName(pPackageName);
		diff.setDescription(pDescription);
		diff.setProjectId(pProjectId);
		
		// The diffed files arrive already numbered 1..n from diffPackage.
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
		// Deletion is by project id and package name. No existence check is made here, so a
		// missing package is left to the API to report.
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
		// projectPackage supplies the project id and package name. Its package id is not used on
		// the build path.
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
		// Build options may choose the environment and add tickets, flexfields and workflow inputs
		// to the request.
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
		// The polling result travels with the request to buildWorkflowRequest unchanged.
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
		// Both a polling result and options are passed; each is used as described in requestBuild.
		return requestBuild(pStreamId, projectPackage.getProjectId(), projectPackage.getPackageName(), pPollingResult,pBuildOptions);
	}

	@Override
	@GroovyFunctionDef(desc="Build a FlexDeploy Project. Returns the workflow request Id",
	params={
			"streamId - The stream to build, see findStreamId",
			"projectId - projectId of the project to build"
	})
	public Long buildProject(Long pStreamId, Long pProjectId){
		// Whole-project builds pass an empty package name, and the webhook-trigger environment
		// lookup receives that same empty name.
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
		// Same as the two-argument form, with options available to choose the environment and add
		// request data.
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
		// The polling result goes to the build request; there are no options, so the environment
		// is found by the fallback search.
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
		// Most complete whole-project form; the package name is still empty.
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
		// A null options object and an options object with an empty code both lead to the
		// environment search below.
		String environmentCode=pBuildOptions==null?null:pBuildOptions.getEnvironmentCode();

		// findProjectWithId throws for an unknown id, so the checks below always have a project to
		// read.
		ProjectDataObject projectDataObject = findProjectWithId(pProjectId);

		mFLOG.logInfoInternal(methodName, String.format("Found project %s for build request",
				projectDataObject.getProjectName()), LOG);

		// Utility projects are rejected before the workflow check, so they get this message rather
		// than the missing-workflow one.
		if(ProjectTypeEnum.UTILITY.equals(projectDataObject.getProjectType())){
			throw new FlexDeployValidationException("FDML-99998", 
					"Build method is not available for UTILITY projects.");
		}

		// The project must have a build workflow and be active. Both checks run before the stream
		// is read.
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
		// The stream is looked up within the project, so a stream id that belongs to another
		// project counts as not found.
		if(streamDataObject==null){
			throw new FlexDeployRowNotFoundException(pStreamId, "Stream");	
		}

		if(FlexCommonUtils.isEmpty(environmentCode)){
			// Project, stream and package name together select the environment of a configured
			// webhook trigger. An id found here is turned into a code, so that it passes the same
			// validation as a code given in options.
			Long envId=new ProjectBranchAPI().getEnvironmentIdForWebhookTrigger(pProjectId, pStreamId, pPackageName);
			if(envId!=null){
				environmentCode = EnvironmentCache.singleton().getEnvironment(envId).getCode();
			}else{
				LOG.logInfo(methodName, "No webhook trigger found, using first active build environment for project");
				List<ProjectBuildEnvironmentsLOVQueryResultRow> buildEnvs=new ProjectAPI().getProjectBuildEnvironments(pProjectId);
				// Falls back to the first row of the project's build environments. Which one that
				// is depends on the row order of that query.
				if(buildEnvs.size()>0){
					environmentCode = buildEnvs.get(0).getEnvironmentCode();
				}
			}

			// Neither a trigger nor any build environment gave a code, so the request cannot
			// proceed.
			if(FlexCommonUtils.isEmpty(environmentCode)){
				throw new FlexDeployValidationException("FDML-99998", 
						"Couldn't find valid environment to use for build request. "
								+ "Ensure an active build environment is available for the project.");	
			}
		}

		// Whatever its source, the code must name an existing environment, and that environment
		// must be flagged as a build environment.
		Environment environment = EnvironmentCache.singleton().getEnvironmentByCode(environmentCode);
		if(environment==null){
			throw new FlexDeployRowNotFoundException(environmentCode, "Environment");	
		}
		// The details come from the cache by the environment's id; only the build-environment flag
		// is read from them.
		EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(environment.getEnvironmentID());
		if(!environmentDetails.isBuildEnvironment()){
			throw new FlexDeployValidationException("FDML-99998", 
					"Environment "+environmentCode+" is not a build environment.");
		}

		// Every instance on the project's BUILD workflows must be mapped to the chosen
		// environment, and one unmapped instance fails the request. Example: workflow instances
		// [5, 8] against mapped instances [5, 9] fail on 8.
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
		// Builds are always forced, tagged with trigger type WEBHOOK and sent with no workflow
		// version override, whatever the options hold.
		wfRequestInput.setForce(true);
		wfRequestInput.setProjectStreamId(pStreamId);
		wfRequestInput.setPackageName(pPackageName);
		wfRequestInput.setWorkflowVersionOverrideId(null);
		wfRequestInput.setTriggerType("WEBHOOK");
		// Options add only tickets, flexfields and workflow inputs here; their environment code
		// was used above.
		if(pBuildOptions!=null){
			wfRequestInput.setWorkItemNumbers(pBuildOptions.getTickets());
			wfRequestInput.setFlexFields(pBuildOptions.getFlexfields());
			wfRequestInput.setInputs(pBuildOptions.getWorkflowInputs());
		}
		// The polling result is passed to the API as a separate argument rather than set on the
		// input object.
		WorkflowRequestDataObject workflowRequestObject = new  WorkflowRequestAPI().buildWorkflowRequest(wfRequestInput, pPollingResult);

		// Only the new workflow request id is returned to the script.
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
		// Package deploys first require a partial-deployment project and a non-empty package name.
		// requestDeploy then repeats a narrower package check.
		validatePartialProjectAndPackageName(pProjectId, pPackageName);
		return requestDeploy(pProjectId, pPackageName, pEnvironmentCode, pDeployOptions);
	}

	private void validatePartialProjectAndPackageName(Long pProjectId, String pPackageName) {
		// Reads the cached project summary. A missing summary, a project whose partial-deployments
		// flag is N, or an empty package name each fail validation. Any flag value other than N,
		// including null, passes the flag check.
		CachedProjectSummary projectDetails = ProjectCache.singleton().getProjectSummary(pProjectId);

		if (projectDetails == null) {
			throw new FlexDeployValidationException("FDML-99998", 
					"Project " + pProjectId + " is not valid.");
		}
		
		if ("N".equals(projectDetails.getPartialDeployments())) {
			throw new FlexDeployValidationException("FDML-99998", 
					"Project " + pProjectId + " is not partial deployment project.");
		}
		
		// Checked last, so an empty package name on a non-partial project reports the project
		// problem first.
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
		// A whole-project deploy passes a null package name, so requestDeploy's partial-deployment
		// check does not apply.
		return requestDeploy(pProjectId, null, pEnvironmentCode, pDeployOptions);
	}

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
			// A package name on a project whose partial flag is N fails here, before any workflow
			// or environment check.
			throw new FlexDeployValidationException("FDML-99998", "Packages are only available for Partial Deployment projects.");
		}

		// check for utility project
		if (ProjectTypeEnum.UTILITY.equals(projectDataObject.getProjectType())) {
			throw new FlexDeployValidationException("FDML-99998", "Deploy method is not available for UTILITY projects.");
		}

		// ensure the workflow exists.
		final ProjectWorkflowDataObject wfObject = projectDataObject.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY);
		// Checks run in this order: package against the partial flag, utility type, deploy
		// workflow, active flag, then environment. The first one that fails decides the message.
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

		// The environment is looked up before the empty-code check, so an empty code fails as
		// required rather than as not found.
		List<Long> instancesForExecution = new ArrayList<Long>();

		if (FlexCommonUtils.isEmpty(pEnvironmentCode))
			throw new FlexDeployValidationException("FDML-99998", "Environment Code is required.");
		if (environment == null)
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");

		// Deploys need an active environment; unlike builds, no build-environment flag is checked.
		EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(environment.getEnvironmentID());
		if (!environmentDetails.isActive())
			throw new FlexDeployValidationException("FDML-99998",
					"Environment " + pEnvironmentCode + " is not active. Ensure an active environment is available for the project");

		// Instance ids from the options are used only when the list is non-empty. An empty or
		// absent list means every deploy workflow instance mapped to the environment.
		List<Long> requestedInstanceIds = new ArrayList<Long>();
		if ((pDeployOptions != null) && (FlexCommonUtils.isNotEmpty(pDeployOptions.getInstanceIds())))
			requestedInstanceIds = pDeployOptions.getInstanceIds();

		// getInstanceIdsForExecution intersects either the requested ids or the deploy workflow's
		// instance ids with the environment's mapped instances, and throws when nothing is left.
		instancesForExecution = getInstanceIdsForExecution(environmentDetails.getEnvironmentID(), wfObject.getProjectWorkflowInstanceIds(), requestedInstanceIds);

		mFLOG.logInfoInternal(methodName, String.format("Requesting deploy for environment %s for project %s", pEnvironmentCode, projectDataObject.getProjectName()), LOG);

		DeployWorkflowRequestInput wfRequestInput = new DeployWorkflowRequestInput();
		wfRequestInput.setInstanceIds(instancesForExecution);
		wfRequestInput.setEnvironmentId(environment.getEnvironmentID());
		wfRequestInput.setPackageName(pPackageName);
		wfRequestInput.setProjectId(pProjectId);
		wfRequestInput.setWorkflowVersionOverrideId(null);
		wfRequestInput.setTriggerType("WEBHOOK");

		// Unlike builds and utility runs, force is not set to true here. When options exist it
		// comes from them, along with inputs, flexfields, stream, version, change tickets, start
		// times and the predeploy flag.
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

		// The request uses ids already validated above; only the new workflow request id is
		// returned.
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
		// Returns projects for the repository without regard to changed files. The two-argument
		// overload narrows the set by files.
		return new ProjectAPI().findProjectsForNewBranch(pRepositoryName);
	}

	@Override
	@GroovyFunctionDef(desc = "Finds relevant FlexDeploy Projects for a new branch event. Only projects whose sources use the "
			+ "files found in the polling result will be returned.", params = { "repositoryName - Repository Name for the change.  This should be of the format owner/repo",
					"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })
	public Set<Long> findProjectsForNewBranch(final String pRepositoryName, final PollingResult pPollingResult) {
		LOG.logInfo("findProjectsForNewBranch", "Getting projects from polling result");
		// The polling result is first flattened to changed file paths; a null result gives an
		// empty list.
		return new ProjectBranchAPI().findProjectsForNewBranchAndChange(pRepositoryName, getChangedFilesFromPolling(pPollingResult));
	}

	@Override
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"pollingResult - A polling result object for changes.  Commonly the response from getChangeLogs methods" })

	public Set<Long> findProjectsForChange(final String pRepositoryName, final String pStreamName, final PollingResult pPollingResult) {
		LOG.logInfo("findProjectsForChange", "Getting projects from polling result");
		// Flattening keeps duplicates and log order, then the list overload does the lookup.
		return findProjectsForChange(pRepositoryName, pStreamName, getChangedFilesFromPolling(pPollingResult));
	}

	@Override
	@GroovyFunctionDef(desc = "Find a list of projects impacted by a given git push event.", params = {
			"repositoryName - Repository Name for the change.  This should be of the format owner/repo", "streamName - The stream name for which this push occurred",
			"changedFiles - A list of filepaths that were modified, deleted or added" })
	public Set<Long> findProjectsForChange(final String pRepositoryName, final String pStreamName, final List<String> pChangedFiles) {
		final String methodName = "findProjectsForChange";
		LOG.logInfoEntering(methodName);

		// Repository name, stream name and file paths go to the API as given, with no
		// normalisation here.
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

		// Each package found is reduced to project id, package name and package id. The pojos are
		// collected into a HashSet, so duplicates collapse only as far as ProjectPackagePojo
		// equality allows.
		final Set<ProjectPackageDataObject> packageChanges = new ProjectPackageAPI().findPackagesForChange(pRepositoryName, pStreamName, pChangedFiles);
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
		// Exact name match, fetched as a one-row page at offset 0 with no ordering. When several
		// projects share a name, only the first row returned is used.
		criteria.andEqual(ProjectDBRow.PROJECTNAME_INDEX, pProjectName);
		PaginatedResponse<ProjectDataObject> response = new ProjectAPI().getProjectsByQueryAndOrderCriteria(criteria, null, new FlexPageInput(Integer.valueOf(1), Integer.valueOf(0)));

		// Both a null response and an empty page leave the id null, which is reported as not found
		// below.
		if ((response != null) && (FlexCommonUtils.isNotEmpty(response.getItems())))
			projectId = response.getItems().get(0).getProjectId();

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

		// Used by requestBuild, requestDeploy, requestExecute and requestUpdatePackage, which
		// therefore never handle a null project themselves.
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

		// The API list is returned as is, with no not-found check.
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

		// Limit and offset go into a FlexPageInput with its third flag set true, the same
		// construction every search method here uses.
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

		// The branch is looked up by name within the project. An absent branch is still logged as
		// found with a null id just below, and only then throws.
		final ProjectStreamDataObject streamObject = new ProjectBranchAPI().getProjectBranchByName(pProjectId, pBranchName);

		if (streamObject != null) {
			branchId = streamObject.getProjectBranchId();
		}

		mFLOG.logInfoInternal(methodName, String.format("Found branch %s for project %s", branchId, pProjectId), LOG);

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

		// A branch created this way is always active and carries the supplied version syntax.
		// Other fields are left for the API to default.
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

		// Fields are copied from the stream pojo: stream name becomes branch name, version syntax
		// script becomes version syntax, and sequence number becomes the next sequence number.
		// isActive is taken from the pojo rather than forced true.
		ProjectStreamDataObject streamObject = new ProjectStreamDataObject();
		streamObject.setProjectId(pProjectId);
		streamObject.setAttribute1(pBranch.getAttribute1());
		streamObject.setAttribute2(pBranch.getAttribute2());
		streamObject.setAttribute3(pBranch.getAttribute3());
		streamObject.setIsActive(pBranch.getIsActive());
		streamObject.setDescription(pBranch.getDescription());
		streamObject.setVersionSyntax(pBranch.getVersionSyntaxScript());
		streamObject.setBranchName(pBranch.getStreamName());
		streamObject.setNextSequenceNumber(pBranch.getSequenceNumber());
		// Only the id of the created branch is returned.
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

		// Every character outside A-Z, a-z and 0-9 is removed. Example: feature/ABC-12 becomes
		// featureABC12 and yields the Groovy expression "1.0.featureABC12." + SequenceNumber as
		// the version syntax.
		String cleanedStreamName = pBranchName.replaceAll("[^a-zA-Z0-9]", "");
		String versionSyntax = String.format("\"1.0.%s.\" + SequenceNumber", cleanedStreamName);

		mFLOG.logInfoInternal(methodName, String.format("Creating stream %s with version syntax %s", pBranchName, versionSyntax), LOG);

		LOG.logInfoExiting(methodName);

		// The exit trace is written before delegating, so it appears in the log ahead of the
		// actual creation.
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
		// The existing branch is loaded so that its ids stay. Then every copied field takes the
		// pojo's value, nulls included, before a full update is sent.
		if (streamObject == null)
			throw new FlexDeployRowNotFoundException(pBranchId, "Branch");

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

		// The caller's object is changed: its branch and project ids are overwritten with the
		// arguments before the patch.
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
		// The name is resolved through findStreamId, which throws if no branch matches. The patch
		// object carries only the active flag.
		Long branchId = findStreamId(pProjectId, pBranchName);

		ProjectStreamDataObject streamPojo = new ProjectStreamDataObject();
		streamPojo.setIsActive(false);

		// patchStream routes to patchBranch, which stamps the project and branch ids onto this
		// sparse object.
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
		// Mirror of inactivateBranch with the flag set true; a missing branch name throws before
		// any patch.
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

		// Uses the inherited lookup by code and type. The exit trace reads the result's instance
		// id.
		IntegrationInstancePojo pojo = findIntegrationInstanceByCode(pIntegrationInstanceCode, pType);

		LOG.logFinerExiting(methodName, pojo.getInstanceId());
		return pojo;
	}


	@Override
	@GroovyFunctionDef(desc = "Creates and configures an SCM Instance with the provided data.", 
			params = { "SCMInstanceName - The unique name of the SCM instance.", 
					   "Description - The description of the SCM instance.", 
					   "IsActive - Whether or not the SCM instance is active.", 
					   "InstanceCode - The code of the SCM instance.", 
					   "Properties - A list of objects containing the required property values for the specified "
					   + "SCM type. The objects must contain propertyName field as well as either propertyValue "
					   + "if the value is not encrypted or credentialId if the value is encrypted.", 
					   "SCMType - The SCM type of the instance. Must be a valid source control management system. "
					   + "Possible values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long createSCMInstance(String pSCMInstanceName, String pDescription, Boolean pIsActive, String pInstanceCode, 
			List<PropertyValuePojo> pProperties, String pSCMType) {
		final String methodName = "createSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstanceName, pDescription, pIsActive, pInstanceCode, pProperties, pSCMType);

		final SCMInstancePojo scmInstance = new SCMInstancePojo();
		scmInstance.setInstanceName(pSCMInstanceName);
		scmInstance.setDescription(pDescription);
		scmInstance.setIsActive(pIsActive);
		scmInstance.setInstanceCode(pInstanceCode);
		scmInstance.setProperties(pProperties);
		scmInstance.setScmType(pSCMType);

		// The separate arguments are packed into an SCMInstancePojo so that both creation routes
		// share the pojo overload.
		final Long scmInstId = createSCMInstance(scmInstance);

		LOG.logFinerExiting(methodName, scmInstId);
		return scmInstId;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates and configures an SCM instance with the given data.", 
			params = { "SCMInstancePojo - Object containing all of the required data for the SCM instance." })
	public Long createSCMInstance(SCMInstancePojo pSCMInstancePojo) {
		final String methodName = "createSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstancePojo);

		// The pojo is split into the instance row and its property keys, and the API creates both
		// in one call.
		final IntegrationInstanceDataObject integrationInstdataObject = pSCMInstancePojo.toIntegrationInstanceDataObject();
		final List<PropertyKeyDataObject> propertyKeyObjectList = pSCMInstancePojo.toIntegrationInstanceProperties();

		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
			.createIntegrationInstanceAndProperties(
					integrationInstdataObject, 
					propertyKeyObjectList);

		final Long scmInstanceId = pojo.getInstanceId();

		LOG.logFinerExiting(methodName, scmInstanceId);
		return scmInstanceId;
	}

	@Override
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after "
			+ "updating. If a value is left null the attribute will not be updated.", 
			params = { "SCMInstanceId - The Id of the instance to be updated.", 
					   "SCMInstanceName - The unique name of the SCM instance.", 
					   "Description - The description of the SCM instance.", 
					   "IsActive - Whether or not the SCM instance is active.", 
					   "InstanceCode - The code of the SCM instance.", 
					   "Properties - A list of objects containing the required property values for the specified SCM type."
					   + " The objects must contain propertyName field as well as either propertyValue if the value is not "
					   + "encrypted or credentialId if the value is encrypted.", 
					   "SCMType - The SCM type of the instance. Must be a valid source control management system. Possible"
			           + " values are SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, or NONE." })
	public Long updateSCMInstance(Long pSCMInstanceId, String pSCMInstanceName, String pDescription, Boolean pIsActive, 
			String pInstanceCode, List<PropertyValuePojo> pProperties, String pSCMType) {
		final String methodName = "updateSCMInstance";
		LOG.logFinerEntering(methodName);

		final SCMInstancePojo scmInstance = new SCMInstancePojo();
		scmInstance.setInstanceId(pSCMInstanceId);
		scmInstance.setInstanceName(pSCMInstanceName);
		scmInstance.setDescription(pDescription);
		scmInstance.setIsActive(pIsActive);
		scmInstance.setInstanceCode(pInstanceCode);
		scmInstance.setProperties(pProperties);
		scmInstance.setScmType(pSCMType);

		// The id is set on the pojo here and again on the converted data object in the overload it
		// calls.
		final Long scmInstId = updateSCMInstance(pSCMInstanceId, scmInstance);

		LOG.logFinerExiting(methodName, scmInstId);
		return scmInstId;
	}

	@Override
	@GroovyFunctionDef(desc = "Updates an SCM instance with the given data. Returns the Id of the SCM instance after "
			+ "updating. If a value is left null the attribute will not be updated.", 
			params = { "SCMInstanceId - The Id of the instance to be updated.", 
					   "SCMInstancePojo - Object containing all of the required data for the SCM instance." })
	public Long updateSCMInstance(Long pSCMInstanceId, SCMInstancePojo pSCMInstancePojo) {
		final String methodName = "updateSCMInstance";
		LOG.logFinerEntering(methodName, pSCMInstanceId, pSCMInstancePojo);

		final IntegrationInstanceDataObject integrationInstdataObject = pSCMInstancePojo.toIntegrationInstanceDataObject();
		// The argument id overwrites whatever id the pojo's conversion produced. Instance and
		// properties are then patched together.
		integrationInstdataObject.setInstanceId(pSCMInstanceId);
		final List<PropertyKeyDataObject> propertyKeyObjectList = pSCMInstancePojo.toIntegrationInstanceProperties();

		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI()
			.patchIntegrationInstanceAndProperties(
					integrationInstdataObject, 
					propertyKeyObjectList);

		final Long scmInstanceId = pojo.getInstanceId();

		LOG.logFinerExiting(methodName, scmInstanceId);
		return scmInstanceId;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets an integration instance object from Id", 
			params = { "integrationInstanceId - Id for the integration instace.", 
					   "type - Type of the integration instance. {SCM, TEST, ITS, CMS, CLOUD, ARTIFACTREPO, CISERVER, SCANTOOL, MESSAGING, OTHERTOOLS}." })
	public IntegrationInstancePojo getIntegrationInstance(Long pIntegrationInstanceId, String pType) {
		final String methodName = "getIntegrationInstance";
		LOG.logFinerEntering(methodName, pIntegrationInstanceId, pType);

		final IntegrationInstancePojo pojo = new IntegrationInstanceAPI().getIntegrationInstancePojoById(pIntegrationInstanceId, pType);
		// The not-found check runs before the properties reach decryptIntegrationInstance, so that
		// inherited step is only called with a pojo that exists.
		if (pojo == null) {
			throw new FlexDeployRowNotFoundException(pIntegrationInstanceId, "IntegrationInstance");
		}

		// decrypt possible encrypted properties associated with the integration instance 
		decryptIntegrationInstance(pojo.getProperties());

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Code", 
			params = { "cmsInstanceCode - Code for the CMS instance." })
	public CMSInstancePojo findCMSInstance(String pCMSInstanceCode) {
		final String methodName = "findCMSInstance";
		LOG.logFinestEntering(methodName, pCMSInstanceCode);

		CMSInstancePojo cmsInstancePojo;
		// Lookup by code. The same not-found and property steps follow as in getCMSInstance by id.
		cmsInstancePojo = new CmsAPI().getCMSInstanceByCode(pCMSInstanceCode);
		if (cmsInstancePojo == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceCode, "CMSInstance");
		}

		// decrypt possible encrypted properties associated with the CMS instance 
		decryptIntegrationInstance(cmsInstancePojo.getProperties());

		LOG.logFinestExiting(methodName, cmsInstancePojo);
		return cmsInstancePojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance object from Id", 
			params = { "cmsInstanceId - Id for the CMS instance." })
	public CMSInstancePojo getCMSInstance(Long pCMSInstanceId) {
		final String methodName = "getCMSInstance";
		LOG.logFinestEntering(methodName, pCMSInstanceId);

		// Lookup by id, mirroring findCMSInstance by code.
		final CMSInstancePojo cmsInstance = new CmsAPI().getCMSInstanceById(pCMSInstanceId);
		if (cmsInstance == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceId, "CMSInstance");
		}

		// decrypt possible encrypted properties associated with the CMS instance 
		decryptIntegrationInstance(cmsInstance.getProperties());

		LOG.logFinestExiting(methodName, cmsInstance);
		return cmsInstance;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance code", 
			params = { "code - Instance code to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceCode(String pInstanceCode) {
		final String methodName = "getChangeManagementSystemByInstanceCode";
		LOG.logFinerEntering(methodName, pInstanceCode);

		ChangeManagementSystem cmsImpl = null;
		// Returns the system implementation rather than the instance pojo; no property step is
		// applied on this path.
		cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceCode(pInstanceCode);
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceCode, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Find a CMS instance implementation from the instance name.", 
			params = { "name - Instance name to search for" })
	public ChangeManagementSystem getChangeManagementSystemByInstanceName(String pInstanceName) {
		final String methodName = "getChangeManagementSystemByInstanceName";
		LOG.logFinerEntering(methodName, pInstanceName);

		ChangeManagementSystem cmsImpl = null;
		// Same as the code lookup, but matched by instance name.
		cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceName(pInstanceName);
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceName, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the instance code or name. Pass the workflow request id and "
			+ "Incident fields in key/value pair.", 
			params = { "workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY", 
					   "incidentFields - Map of key/value incidents fields that will used as payload to create an Incident", 
					   "code - Instance code to search for", 
					   "name - Instance name to search for" })
	public CMSObject createIncidentForWorklowRequest(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields, 
			String pCMSInstanceCode, String pCMSInstanceName) {
		final String methodName = "createIncidentForWorklowRequest";
		LOG.logFinerEntering(methodName, pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);

		// Both instance code and name are passed on; which one selects the system is decided by
		// the API.
		final CMSObject cmsObject = new WorkflowRequestAPI().createIncidentForWorklowRequest(pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);

		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Creates an Incident for the workflow request using the project's external approval system. Pass "
			+ "the workflow request id and Incident fields in key/value pair.", 
			params = { "workflowRequestId - Id of the workflow request like BUILD or DEPLOY or UTILITY", 
			           "incidentFields - Map of key/value incidents fields that will used as payload to create an Incident" })
	public CMSObject createIncidentByWorkflowType(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields) {
		final String methodName = "createIncidentByWorkflowType";
		LOG.logFinerEntering(methodName, pWorkflowRequestId, pIncidentFields);

		// The caller names no instance here; only the request id and the field map are passed.
		final CMSObject cmsObject = new WorkflowRequestAPI().createIncidentByWorkflowType(pWorkflowRequestId, pIncidentFields);

		LOG.logFinerExiting(methodName, cmsObject);
		return cmsObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a CMS instance implementation from an instance id", 
			params = { "cmsInstanceId - Id for the CMS instance." })
	public ChangeManagementSystem getChangeManagementSystemByInstanceId(Long pCMSInstanceId) {
		final String methodName = "getChangeManagementSystemByInstanceId";
		LOG.logFinerEntering(methodName, pCMSInstanceId);

		// Implementation lookup by instance id; a missing instance throws as in the code and name
		// variants.
		final ChangeManagementSystem cmsImpl = new CmsAPI().getChangeManagementSystemByInstanceId(pCMSInstanceId);
		if (cmsImpl == null) {
			throw new FlexDeployRowNotFoundException(pCMSInstanceId, "CMSInstance");
		}

		LOG.logFinerExiting(methodName, cmsImpl);
		return cmsImpl;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Id.", 
			params = { "groupId - Id for the FlexDeploy security group." })
	public List<FDUser> getUsersFromGroupId(Long pGroupId) {
		final String methodName = "getUsersFromGroupId";
		LOG.logFinerEntering(methodName, pGroupId);

		// After the first call the list is served from this instance's id map. As noted on the
		// fields, a null from the API reads as a miss and is fetched again.
		List<FDUser> users = mUsersByGroupIdCache.get(pGroupId); // check in cache first
		if (users == null) {
			users = new UserAPI().getMemberUsersOfGroup(pGroupId);
			mUsersByGroupIdCache.put(pGroupId, users);
		}

		LOG.logFinerExiting(methodName, users);
		return users;
	}

	@Override
	@GroovyFunctionDef(desc = "Downloads the logs for the workflow execution with the specified Id to the specified path. "
			+ "Logs will be saved in a folder named after the workflow execution Id within the desination path.", 
			params = { "workflowExecutionId - Id of the workflow execution", 
					   "destinationPath - The path where the log files folder will be saved." })
	public void downloadLogs(Long pWorkflowExecutionId, String pDestinationPath) {
		final String methodName = "downloadLogs";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		// An empty destination is rejected before any log is fetched.
		if (FlexCommonUtils.isEmpty(pDestinationPath)) {
			throw new FlexDeployValidationException("FDML-99998", "Destination path cannot be empty"); //$NON-NLS-1$
		}
		
		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);
		// Layout example: destination /tmp/logs, execution 55, endpoint 3 and plugin execution 910
		// give /tmp/logs/55/3/PluginLogs_910_3.txt. Each endpoint gets its own folder beneath the
		// execution folder.
		final String path = pDestinationPath + File.separator + pWorkflowExecutionId;

		for (final PluginLogPojo log : pluginLogs) {
			final String logPath = log.getEndpointId().toString() + File.separator + "PluginLogs_" + log.getPluginExecutionId().toString() + "_" + log.getEndpointId().toString() + ".txt"; //$NON-NLS-1$
			final File target = new File(path, logPath);
			// The parent folder is ensured for every log, so endpoint folders are created on
			// demand in any order.
			FlexFileUtils.ensureDirectory(target.getParentFile());

			final byte[] bytes = getLogData(log);
			FlexFileUtils.writeBytesToFile(target, bytes);			
		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", 
			params = { "workflowExecutionId - Id of the workflow execution" })
	public Map<Long, InputStream> getPluginLogInputStreams(Long pWorkflowExecutionId) {
		// Defaults to every log rather than only failed ones.
		return getPluginLogInputStreams(pWorkflowExecutionId, false);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the plugin logs from the specified workflow execution with the given Id as input streams.", 
			params = { "workflowExecutionId - Id of the workflow execution", 
					   "onlyError - Return only the errored plugin log stream, otherwise all will be returned" })
	public Map<Long, InputStream> getPluginLogInputStreams(Long pWorkflowExecutionId, Boolean pOnlyError) {
		final String methodName = "getPluginLogInputStreams";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);

		final Map<Long, InputStream> inputStreams = new HashMap<>();

		for (final PluginLogPojo log : pluginLogs) {
			// With pOnlyError false every log is included; with true, only logs whose status is
			// FAILED. Keys are plugin execution ids, so a repeated id keeps the last log. Each
			// stream is an in-memory copy of the log text.
			if ("FAILED".equals(log.getPluginExecutionStatus()) || !pOnlyError) {
				final byte[] bytes = getLogData(log);
				final InputStream stream = new ByteArrayInputStream(bytes);
				inputStreams.put(log.getPluginExecutionId(), stream);
			}
		}

		LOG.logFinerExiting(methodName);
		return inputStreams;
	}
	
	/**
	 * Gets the UTF-8 encoded bytes from the specified log.
	 * @param pLog Log
	 * @return The UTF-8 encoded bytes for the specified log
	 */
	private byte[] getLogData(PluginLogPojo pLog) {
		// use UTF-8 as the character set
		return pLog.getPluginExecutionLog().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	@GroovyFunctionDef(desc = "Gets a project package by project id and package name", 
			params = { "projectId - Id for the project.", 
					   "packageName - Name of the package." })
	public PackageDetailsResponsePojo getPackage(Long pProjectId, String pPackageName) {
		final String methodName = "getPackage";
		LOG.logFinerEntering(methodName, pProjectId, pPackageName);

		// The package must exist. Its attributes are copied field by field into the response pojo.
		final ProjectPackageDataObject packageDataObject = new ProjectPackageAPI().getProjectPackageByName(pProjectId, pPackageName);
		if (packageDataObject == null) {
			throw new FlexDeployRowNotFoundException(pPackageName, "Package");
		}

		final PackageDetailsResponsePojo pojo = new PackageDetailsResponsePojo();
		pojo.setDescription(packageDataObject.getDescription());
		pojo.setName(packageDataObject.getPackageName());
		pojo.setProjectPackageId(packageDataObject.getProjectPackageId());
		pojo.setPackagePath(packageDataObject.getPackagePath());
		pojo.setPackageType(packageDataObject.getPackageType());
		pojo.setPackageStatus(packageDataObject.getPackageStatus());
		// get remaining package data
		pojo.setIncludePath(packageDataObject.getIncludePath());
		pojo.setExcludePath(packageDataObject.getExcludePath());
		pojo.setTestLevel(packageDataObject.getTestLevel());
		pojo.setTests(packageDataObject.getTests());
		pojo.setVersionSyntax(packageDataObject.getVersionSyntax());

		final List<PackageFilePojo> packageFiles = new ArrayList<>();

		// File details come from the project object cache keyed by object id. The sequence number
		// reported is the project object's own, not the package file's.
		Map<Long, ProjectObjectAndId> objectDetails = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
		final ProjectObjectMetadataCache objectMetadataCache = ProjectObjectMetadataCache.singleton();
		for (final ProjectPackageFileDataObject packageFileObject : packageDataObject.getPackageFiles()) {
			final PackageFilePojo filePojo = new PackageFilePojo();

			final ProjectObjectAndId objectData = objectDetails.get(packageFileObject.getProjectObjectId());
			// The object type id is turned into a type code through the metadata cache.
			final ObjectTypeDataObject objectTypeObject = objectMetadataCache.getObjectType(objectData.getObjectTypeId());

			filePojo.setFilePath(objectData.getObjectPath());
			filePojo.setObjectType(objectTypeObject.getObjectTypeCode());
			filePojo.setSequenceNumber(objectData.getSequenceNumber());

			packageFiles.add(filePojo);
		}

		pojo.setFiles(packageFiles);

		LOG.logInfoExiting(methodName, pojo.getName());
		return pojo;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the logs for the workflow execution with the specified Id.", 
			params = { "workflowExecutionId - Id of the workflow execution" })
	public Collection<PluginLogPojo> getPluginLogs(Long pWorkflowExecutionId) {
		final String methodName = "getPluginLogs";
		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		final Collection<PluginLogPojo> pluginLogs = new WorkflowExecutionAPI().getPluginLogsByWorkflowExecutionId(pWorkflowExecutionId);

		LOG.logFinerExiting(methodName, pluginLogs);
		return pluginLogs;
	}

	@Override
	@GroovyFunctionDef(desc = "Returns the FlexDeploy Server base url configured in System Settings", params = {})
	public String getFlexDeployBaseUrl() {
		// Delegates to the inherited server base URL.
		return getServerBaseUrl();
	}

	@Override
	public String getGroovyKey() {
		// Fixed key string for this function set; it does not vary per instance.
		return "FLEXDEPLOY";
	}

	/**
	 * Returns the paths of the files changed in the logs of the given polling result.
	 * 
	 * @param pPollingResult Polling result to read the logs from
	 * @return list of changed file paths, empty if there is no polling result
	 */
	private List<String> getChangedFilesFromPolling(PollingResult pPollingResult) {
		final String methodName = "getChangedFilesFromPolling";
		LOG.logFinerEntering(methodName, pPollingResult);

		// Paths are gathered log by log in change order, with duplicates kept. Callers pass the
		// list on unchanged.
		List<String> files = new ArrayList<>();
		if (pPollingResult == null) {
			return files;
		}

		if (pPollingResult.getLogs() != null) {
			for (final LogPoint log : pPollingResult.getLogs()) {
				for (final LogChange change : log.getLogChanges()) {
					files.add(change.getChangeFile());
				}
			}
		}

		LOG.logFinerExiting(methodName, files);
		return files;
	}

    /**
     * Merges a polling result into a package definition and returns the same object. Paths are
     * mapped to project object ids; Delete removes files the package has; any other action adds
     * files not yet present. The result is sorted by sequence number and renumbered from 1. It may
     * run file discovery first, and it reads result.getLogs() directly, so the polling result must
     * carry a log list.
     */
    private ProjectPackageDataObject diffPackage(ProjectPackageDataObject currentPackageDef,
            PollingResult                result,
            Long                         streamId)
    {
        String METHOD_NAME = "diffPackage";
        LOG.logFineEntering(METHOD_NAME);

        // Discovery runs at most once per call. hasPopulated is set on the first Add or Replaced
        // change, the break leaves the inner loop, and the flag stops later log points from
        // triggering it again. This loop completes before the mapping loop, so paths are matched
        // only after discovery has run.
        boolean hasPopulated = false;
        for (LogPoint lp : result.getLogs())
        {
            for (LogChange lc : lp.getLogChanges())
            {
                if ((lc.getActionType() == ChangeActionTypeEnum.Add || lc.getActionType() == ChangeActionTypeEnum.Replaced)
                        && !hasPopulated)
                {
                    mFLOG.logInfoInternal(METHOD_NAME, String.format("Add detected.  Populating files for project %d",
                            currentPackageDef.getProjectId()), LOG);
                    // Goes through discoverFiles, so lock contention adds the retry sleeps to this
                    // call.
                    int numFiles = discoverFiles(currentPackageDef.getProjectId(), streamId);
                    mFLOG.logInfoInternal(METHOD_NAME, String.format("Found %s new files when populating", numFiles), LOG);
                    hasPopulated = true;
                    break;
                }
            }
        }

        // Existing files are indexed by project object id, so adds and deletes below work on
        // objects rather than paths.
        Map<Long, ProjectPackageFileDataObject> currentFilesMap = new HashMap<Long, ProjectPackageFileDataObject>();
        if (currentPackageDef.getPackageFiles() != null)
        {
            for (ProjectPackageFileDataObject fileObject : currentPackageDef.getPackageFiles())
            {
                currentFilesMap.put(fileObject.getProjectObjectId(), fileObject);
            }
        }

        for (LogPoint lp : result.getLogs())
        {
            for (LogChange lc : lp.getLogChanges())
            {
                String changedFile         = lc.getChangeFile();
                // Paths that map to no project object are ignored entirely, whatever the action
                // type.
                Long   changedFileObjectId = ProjectObjectCache.singleton().getMatchingProjectObjectId(
                        currentPackageDef.getProjectId(), changedFile);

                if (changedFileObjectId != null)
                {

                    ProjectPackageFileDataObject fileInPackage = currentFilesMap.get(changedFileObjectId);
                    // A Delete removes the file only if the package has it; deleting an absent
                    // file does nothing.
                    if (lc.getActionType() == ChangeActionTypeEnum.Delete)
                    {
                        if (fileInPackage != null)
                        {
                            mFLOG.logInfoInternal(METHOD_NAME, String.format("Removing file %s from package.", changedFile), LOG);
                            currentFilesMap.remove(changedFileObjectId);
                        }
                    }
                    else
                    {

                        // Any action other than Delete, such as Add, Modify or Replaced, adds the
                        // file only when the package lacks it.
                        if (fileInPackage != null)
                        {
                            mFLOG.logInfoInternal(METHOD_NAME,
                                    String.format("File %s already found in package, skipping.", lc.getChangeFile()), LOG);
                        }
                        else
                        {
                            mFLOG.logInfoInternal(METHOD_NAME, String.format("file %s not found in package, adding.",
                                    lc.getChangeFile()), LOG);
                            ProjectPackageFileDataObject newAdd = new ProjectPackageFileDataObject();
                            newAdd.setProjectObjectId(changedFileObjectId);
                            // New files get one more than the largest sequence in the original
                            // package list. That list does not change as files are added, so
                            // several adds in one call share a number. Example: existing 1, 2, 3
                            // plus two adds that both get 4; the renumbering below turns the five
                            // files into 1 to 5.
                            newAdd.setSequenceNumber(getBiggestSequenceNum(currentPackageDef.getPackageFiles()) + 1);
                            mFLOG.logInfoInternal(METHOD_NAME,
                                    String.format("Adding file %s to package", lc.getChangeFile()), LOG);
                            currentFilesMap.put(changedFileObjectId, newAdd);
                        }
                    }
                }
            }
        }
        // The HashMap order is replaced by a sort on sequence number. The files are then
        // renumbered 1..n with no gaps, so 2, 5, 9 becomes 1, 2, 3.
        List<ProjectPackageFileDataObject> currentPackageFiles = new ArrayList<>(currentFilesMap.values());
        FlexCommonUtils.sort(currentPackageFiles, "getSequenceNumber");
        int seqNum = 0;
        for (ProjectPackageFileDataObject currentFile : currentPackageFiles)
        {
            seqNum++;
            currentFile.setSequenceNumber(seqNum);
        }

        // The caller's package object is mutated and returned; no copy is made.
        currentPackageDef.setPackageFiles(currentPackageFiles);
        return currentPackageDef;
    }

    private String getGitRepoNameFromUrl(String pUrl) throws FlexDeployValidationException
    {
        String METHOD_NAME = "getGitRepoNameFromUrl";
        LOG.logFinerEntering(METHOD_NAME, pUrl);

        String[] parts = pUrl.split("/");
        if (parts.length < 4)
        {
            throw new FlexDeployValidationException("FDML-99998", String.format("Invalid git url found: %s", pUrl));
        }

        String name = String.format("%s/%s", parts[parts.length - 2], parts[parts.length - 1]);
        LOG.logFinerExiting(METHOD_NAME, name);
        return name;
    }

    /**
     * Nothing to release; the group-member maps are not cleared here.
     */
    @Override
    public void cleanup()
    {
    }

    @Override
    @GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project for a single environment on all associated instances. Returns a workflow request Id",
            params = {"projectId - projectId of the utility project to execute", "environmentCode - Environment code to execute in"})
    public Long executeUtility(Long pProjectId, String pEnvironmentCode)
    {
        // No options: every utility workflow instance mapped to the environment is used, and no
        // flexfields or inputs are sent.
        return requestExecute(pProjectId, pEnvironmentCode, null);
    }

    @Override
    @GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project with specified ExecuteOptions. Returns the workflow request Id",
            params = {"projectId - projectId of the utility project to execute", "environmentCode - Environment code to execute in",
                    "ExecuteOptions - List of options to customize instance codes, workflow inputs, and flexfields"})
    public Long executeUtility(Long pProjectId, String pEnvironmentCode, ExecuteOptions pExecuteOptions)
    {
        // Options can name instances by code and add flexfields and workflow inputs.
        return requestExecute(pProjectId, pEnvironmentCode, pExecuteOptions);
    }

    /**
     * Shared body of both executeUtility overloads. Checks run in the same order as requestDeploy:
     * project, utility workflow, active flag, environment existence and activity, then instance
     * selection. Instance codes from the options are turned into ids first.
     */
    private Long requestExecute(Long pProjectId,
            String pEnvironmentCode, ExecuteOptions pExecuteOptions)
    {
        // Log entries use executeUtility as the method name, matching the public entry point.
        String METHOD_NAME = "executeUtility";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pEnvironmentCode);

        Long workflowRequestId = null;


        ProjectDataObject projectDataObject = findProjectWithId(pProjectId);
        mFLOG.logInfoInternal(METHOD_NAME,
                String.format("Found project %s for execute request", projectDataObject.getProjectName()), LOG);

        // A project without a utility workflow fails here. No separate project-type check is made.
        ProjectWorkflowDataObject wfObject = projectDataObject
                .getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);

        if (wfObject == null)
        {
            throw new FlexDeployValidationException("FDML-99998",
                    "No utility workflow or instance(s) defined for project " + projectDataObject.getProjectName());
        }

        if (!projectDataObject.getIsActive())
        {
            throw new FlexDeployValidationException("FDML-99998", "Project [" + projectDataObject.getProjectName()
                    + "] with id [" + projectDataObject.getProjectId().toString() + "] is not active.");
        }

        // As in requestDeploy, the code is looked up before the emptiness check.
        Environment environment = EnvironmentCache.singleton().getEnvironmentByCode(
                pEnvironmentCode);

        if (FlexCommonUtils.isEmpty(pEnvironmentCode))
        {
            throw new FlexDeployValidationException("FDML-99998", "Environment Code is required.");
        }
        if (environment == null)
        {
            throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
        }
        // Utility runs need an active environment; the build-environment flag is not checked.
        EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(
                environment.getEnvironmentID());

        if (!environmentDetails.isActive())
        {
            throw new FlexDeployValidationException("FDML-99998", "Environment " +
                    pEnvironmentCode
                    +
                    " is not active. Ensure an active environment is available for the project");
        }

        List<Long> requestedInstanceIds = new ArrayList<Long>();
        // Instance codes are converted through the instance cache in the given order. An empty
        // list falls back to the workflow's instances.
        if (pExecuteOptions != null && FlexCommonUtils.isNotEmpty(pExecuteOptions.getInstanceCodes()))
        {
            requestedInstanceIds = getInstanceIdsByCodes(pExecuteOptions.getInstanceCodes());
        }

        // Requested ids, when present, are intersected with the environment mapping; otherwise the
        // utility workflow's instances are.
        List<Long> instancesForExecution = getInstanceIdsForExecution(environmentDetails.getEnvironmentID(),
                wfObject.getProjectWorkflowInstanceIds(),
                requestedInstanceIds);
        

            mFLOG.logInfoInternal(METHOD_NAME, String.format("Requesting execute for environment %s for project %s",
                    pEnvironmentCode, projectDataObject.getProjectName()), LOG);

            UtilityWorkflowRequestInput wfRequestInput = new UtilityWorkflowRequestInput();
            wfRequestInput.setEnvironmentId(environment.getEnvironmentID());
            wfRequestInput.setProjectId(pProjectId);
            // Utility runs are always forced, tagged WEBHOOK and sent with no workflow version
            // override.
            wfRequestInput.setForce(true);
            wfRequestInput.setWorkflowVersionOverrideId(null);
            wfRequestInput.setInstanceIds(instancesForExecution);
            wfRequestInput.setTriggerType("WEBHOOK");
            // Options add only flexfields and workflow inputs; their instance codes were used
            // above.
            if (pExecuteOptions != null)
            {
                wfRequestInput.setFlexFields(pExecuteOptions.getFlexfields());
                wfRequestInput.setInputs(pExecuteOptions.getWorkflowInputs());
            }

            WorkflowRequestDataObject workflowRequestObject = new WorkflowRequestAPI()
                    .utilityWorkflowRequest(wfRequestInput);
            workflowRequestId = workflowRequestObject.getWorkflowRequestId();

        mFLOG.logInfoInternal(METHOD_NAME, String.format("Successfully submitted execution request for project %s",
                projectDataObject.getProjectName()), LOG);
        LOG.logInfoExiting(METHOD_NAME);
        return workflowRequestId;
    }

    /**
     * Picks the instances for a deploy or utility request. Without requested ids, it keeps the
     * workflow's instances that are mapped to the environment. With requested ids, it keeps the
     * requested ones that are mapped, without checking them against the workflow. Order follows
     * the source list. Example: workflow [10, 11], mapped [11, 12]: no request gives [11], request
     * [12, 13] gives [12], request [13] throws.
     */
    private List<Long> getInstanceIdsForExecution(Long pEnvironmentId, List<Long> pProjectInstanceIds, List<Long> pRequestedInstanceIds)
    {
        // The environment details are read only for the code shown in error messages.
        EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);
        List<Long> instancesForExecution = new ArrayList<Long>();
        List<Long> instancesMappedToEnvironment = getMappedInstanceIds(pEnvironmentId);

        // A null or empty request list both select the workflow-instance branch.
        if (FlexCommonUtils.isEmpty(pRequestedInstanceIds))
        {
            for (Long instanceId : pProjectInstanceIds)
            {
                if (instancesMappedToEnvironment.contains(instanceId))
                {
                    instancesForExecution.add(instanceId);
                }
            }

            if (instancesForExecution.isEmpty())
            {
                throw new FlexDeployValidationException("FDML-99998",
                        "Environment " + environmentDetails.getCode()
                                + " must be associated to atleast one instance configured on the project");
            }
        }
        else
        {
            // Requested ids not on the project workflow are still kept if mapped to the
            // environment.
            for (Long instanceId : pRequestedInstanceIds)
            {
                if (instancesMappedToEnvironment.contains(instanceId))
                {
                    instancesForExecution.add(instanceId);
                }
            }

            if (instancesForExecution.isEmpty())
            {
                throw new FlexDeployValidationException("FDML-99998", "Environment "
                        +
                        environmentDetails.getCode()
                        + " is not associated to any of the requested instances: " + pRequestedInstanceIds);
            }
        }

        if (instancesForExecution.isEmpty())
        {
            throw new FlexDeployValidationException("FDML-99998",
                    "No matching Instances found for Environment " + environmentDetails.getCode() +
                    ".");
        }
        return instancesForExecution;
    }

    /**
     * Reads the environment's mapped instance ids from the singleton cache; both build validation
     * and instance selection use it.
     */
    private List<Long> getMappedInstanceIds(Long pEnvironmentId)
    {
        List<Long> instanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(pEnvironmentId);
        return instanceIds;
    }

    /**
     * Codes become ids in the same order, each resolved through the instance cache.
     */
    private List<Long> getInstanceIdsByCodes(List<String> pInstanceCodes)
    {
        List<Long> instanceIds = new ArrayList<Long>();
        InstanceCache instanceCache = InstanceCache.singleton();
        for (String instanceCode : pInstanceCodes)
        {
            Instance inst = instanceCache.getInstanceByCode(instanceCode);
            instanceIds.add(inst.getInstanceID());
        }
        return instanceIds;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a folder id by name", params = "folderName - Name of folder to find")
    public Long findFolderId(String pFolderName)
    {
        String METHOD_NAME = "findFolderId";
        LOG.logInfoEntering(METHOD_NAME, pFolderName);
        Long folderId = null;
        // Same approach as findProjectId: exact name, first row of a one-row page, and not-found
        // when nothing comes back.
        FlexDBQueryCriteria criteria = FolderTableDef.singleton().createQueryCriteria();
        criteria.andEqual(FolderDBRow.FOLDERNAME_INDEX, pFolderName);

        PaginatedResponse<FolderDataObject> response = new FolderAPI().getFoldersByQueryAndOrderCriteria(criteria,
                null, new FlexPageInput(1, 0));
        if (response != null && FlexCommonUtils.isNotEmpty(response.getItems()))
        {
            folderId = response.getItems().get(0).getFolderId();

        }
        if (folderId == null)
        {
            throw new FlexDeployRowNotFoundException(pFolderName, "Folder");
        }
        LOG.logInfoExiting(METHOD_NAME, folderId);
        return folderId;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folder by Id", params = "folderId - Id of Folder to find")
    public FolderDataObject findFolderWithId(Long pFolderId)
    {
        String METHOD_NAME = "findFolderWithId";
        LOG.logFinerEntering(METHOD_NAME, pFolderId);
        // The API result is returned as is, with no not-found check here.
        FolderDataObject result = new FolderAPI().getFolder(pFolderId);
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folders by name", params = "projectName - Name of Folder to find")
    public List<FolderDataObject> findFoldersWithName(String pFolderName)
    {
        String METHOD_NAME = "findFoldersWithName";
        LOG.logFinerEntering(METHOD_NAME, pFolderName);
        // An example object with only the name set serves as the search criteria.
        FolderDataObject example = new FolderDataObject();
        example.setFolderName(pFolderName);
        // A limit of Integer.MAX_VALUE fetches every match in one page from offset 0.
        PaginatedResponse<FolderDataObject> response = searchFolders(example, Integer.MAX_VALUE, 0);
        List<FolderDataObject> result = new ArrayList<FolderDataObject>();
        // A null response leaves the empty list; otherwise the page's items are returned.
        if (response != null)
        {
            result = response.getItems();
        }
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folders using criteria", params = {"criteria - FolderDataObject filled with criteria values",
                                                                         "pLimit - number of rows to return", "pOffset - pass 0 to start at begining of query result"})
    public PaginatedResponse<FolderDataObject> searchFolders(FolderDataObject pCriteriaObject, Integer pLimit, Integer pOffset)
    {
        String METHOD_NAME = "searchFolders";
        LOG.logFinerEntering(METHOD_NAME, pCriteriaObject, pOffset);
        // Folder search with the shared page construction; criteria fields select the folders.
        PaginatedResponse<FolderDataObject> result = new FolderAPI().searchFolders(
                pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Branches using criteria", params = {"criteria - ProjectStreamDataObject filled with criteria values",
                                                                        "pLimit - number of rows to return", "pOffset - pass 0 to start at begining of query result"})
    public PaginatedResponse<ProjectStreamDataObject> searchBranches(ProjectStreamDataObject pCriteriaObject, Integer pLimit,
                                                                     Integer pOffset)
    {
        String METHOD_NAME = "searchBranches";
        LOG.logFinerEntering(METHOD_NAME, pCriteriaObject, pOffset);
        // Branches are searched through the branch API with the shared page construction.
        PaginatedResponse<ProjectStreamDataObject> result = new ProjectBranchAPI().searchProjectBranches(
                pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    /**
     * Largest sequence number in the list, or 0 for a null or empty list, so the first file added
     * to an empty package gets 1 in diffPackage.
     */
    private int getBiggestSequenceNum(List<ProjectPackageFileDataObject> pPackageFiles)
    {
        int max = 0;
        if (pPackageFiles != null)
        {
            for (ProjectPackageFileDataObject pojo : pPackageFiles)
            {
                if (pojo.getSequenceNumber() > max)
                {
                    max = pojo.getSequenceNumber();
                }
            }
        }
        return max;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns user information for a given username.", params = {"username - Username of the user to retrieve."})
    public FdUserDataObject getUser(String pUsername)
    {
        String METHOD_NAME = "getUser";
        LOG.logFinerEntering(METHOD_NAME, pUsername);

        // The cached details are read directly. An entry without a user id means the user is
        // unknown, and the method then returns null.
        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUsername);

        if (user.getUserId() == null)
        {
            user = null;
        }

        LOG.logFinerExiting(METHOD_NAME, user);
        return user;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance."})
    public Long getCurrentlyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    {
        String METHOD_NAME = "getCurrentlyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);

        // Full-project lookup. The package overload validates partial deployment first and calls
        // the partial-project variant.
        Long versionId = new ProjectVersionAPI().getCurrentlyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance.",
                                                                                            "packageName - Name of the package."})
    public Long getCurrentlyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId,
                                                          String pPackageName)
    {
        String METHOD_NAME = "getCurrentlyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);
        // Partial-project checks run before the query, so a full-deployment project or an empty
        // package name fails validation instead of returning no version.
        validatePartialProjectAndPackageName(pProjectId, pPackageName);

        Long versionId = new ProjectVersionAPI().getCurrentlyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance."})
    public Long getPreviouslyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    {
        String METHOD_NAME = "getPreviouslyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);

        // Previous-version counterpart of the full-project lookup, with the same three arguments.
        Long versionId = new ProjectVersionAPI().getPreviouslyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance.",
                                                                                            "packageName - Name of the package."})
    public Long getPreviouslyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId,
                                                          String pPackageName)
    {
        String METHOD_NAME = "getPreviouslyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);
        // Same partial-project validation as getCurrentlyDeployedVersionId before the
        // previous-version query.
        validatePartialProjectAndPackageName(pProjectId, pPackageName);

        Long versionId = new ProjectVersionAPI().getPreviouslyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    

    @Override
    @GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {"projectId - Project id to create the stream on",
                                                                                    "stream - Stream java object to create"})
    public Long createStream(Long pProjectId, ProjectStreamPojo pStream)
    {
        String METHOD_NAME = "createStream";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pStream);

        // Streams and branches are the same records; this alias delegates to createBranch with the
        // pojo.
        Long streamId = this.createBranch(pProjectId, pStream);

        LOG.logInfoExiting(METHOD_NAME, streamId);
        return streamId;
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {"projectId - Project id to create the stream on",
                                                                                    "streamName - Stream Name to create"})
    public Long createStream(Long pProjectId, String pStreamName)
    {
        String METHOD_NAME = "createStream";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pStreamName);

        // Delegates to the name-only createBranch, which derives the version syntax from the
        // stream name.
        Long streamId = this.createBranch(pProjectId, pStreamName);

        LOG.logInfoExiting(METHOD_NAME, streamId);
        return streamId;
    }


	/**
	 * Creates a stream on a FlexDeploy Project.
	 *
	 * @param pProjectId      - Project id to create the stream on
	 * @param pStreamName     - Stream Name to create
	 * @param pVersionSyntax- Groovy script version syntax
	 * @return - Stream id that was created
	 */
	@Override
	@GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamName - Stream Name to create",
			"versionSyntax - Groovy script version syntax" })
	public Long createStream(final Long pProjectId, final String pStreamName, final String pVersionSyntax) {
		// Log entry
		final String methodName = "createStream";
		// Alias for the three-argument createBranch, so the stream is created active with the
		// given syntax.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Create stream
		final Long streamId = this.createBranch(pProjectId, pStreamName, pVersionSyntax);

		// Log exit
		LOG.logInfoExiting(methodName, streamId);

		// Return stream Id
		return streamId;
	}

	/**
	 * Find a stream id on a project
	 *
	 * @param pProjectId  - Project id where the stream is present
	 * @param pStreamName - Stream name to find
	 * @return - Stream id that was found
	 */
	@Override
	@GroovyFunctionDef(desc = "Find a stream id on a project", params = { "projectId - Project id where the stream is present",
			"streamName - Stream name to find" })
	public Long findStreamId(final Long pProjectId, final String pStreamName) {
		// Log entry
		final String methodName = "findStreamId";
		// findBranchId throws when no branch matches, so the id returned here is never null.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Find stream id
		final Long streamId = this.findBranchId(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName, streamId);

		// Return stream id
		return streamId;
	}

	/**
	 * Inactivates a stream on a FlexDeploy Project
	 *
	 * @param pProjectId  - Project id for which the stream belongs
	 * @param pStreamName - Stream Name to inactivate
	 */
	@Override
	@GroovyFunctionDef(desc = "Inactivates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to inactivate" })
	public void inactivateStream(final Long pProjectId, final String pStreamName) {
		// Log entry
		final String methodName = "inactivateStream";
		// Delegates by name, so the lookup failure of findStreamId applies here too.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Inactivate the stream by name
		this.inactivateBranch(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Activates a stream on a FlexDeploy Project
	 *
	 * @param pProjectId  - Project id for which the stream belongs
	 * @param pStreamName - Stream Name to activate
	 */
	@Override
	@GroovyFunctionDef(desc = "Activates a stream on a FlexDeploy Project", params = {
			"projectId - Project id for which the stream belongs", "streamName - Stream Name to activate" })
	public void activateStream(final Long pProjectId, final String pStreamName) throws FlexCheckedException {
		// Log entry
		final String methodName = "activateStream";
		// Activation by name; the branch is patched with only the active flag set.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStreamName });

		// Activate by branch name
		this.activateBranch(pProjectId, pStreamName);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Patch a stream on a FlexDeploy Project
	 *
	 * @param pProjectId - Project id to create the stream on
	 * @param pStreamId  - Id of the stream to update
	 * @param pStream    - Stream java object to update
	 */
	@Override
	@GroovyFunctionDef(desc = "Patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamId - Id of the stream to update",
			"stream - Stream java object to update" })
	public void patchStream(final Long pProjectId, final Long pStreamId, final ProjectStreamDataObject pStream) {
		// Log entry
		final String methodName = "patchStream";
		// patchBranch overwrites the ids on pStream with the arguments before patching.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStream });

		// Update the stream
		this.patchBranch(pProjectId, pStreamId, pStream);

		// Log exit
		LOG.logInfoExiting(methodName);
	}
	/**
	 * Update or patch a stream on a FlexDeploy Project
	 *
	 * @param pProjectId - Project id to create the stream on
	 * @param pStreamId  - Id of the stream to update
	 * @param pStream    - Stream java object to update
	 */
	@Override
	@GroovyFunctionDef(desc = "Update or patch a stream on a FlexDeploy Project", params = {
			"projectId - Project id to create the stream on", "streamId - Id of the stream to update",
			"stream - Stream java object to update" })
	public void updateStream(final Long pProjectId, final Long pStreamId, final ProjectStreamPojo pStream) {
		// Log entry
		final String methodName = "updateStream";
		// updateBranch loads the existing branch first, so a bad id throws before any field is
		// copied.
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pStream });

		// Update the stream
		this.updateBranch(pProjectId, pStreamId, pStream);

		// Log exit
		LOG.logInfoExiting(methodName);
	}
	/**
	 * Update scan result to a FlexDeploy  project
	 *
	 * @param pProjectId  optional project id
	 * @param pScanId scan result Id
	 * @param pScanResultPojo scanResult pojo to update
	 * @param pIsStatusSuccess whether the scan status is success
	 */
	@Override
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"projectId - Optional Project id to update the scan result", "scanId - Id of the scan result to update",
			"scanResultPojo - ScanResult java object to update", "IsStatusSuccess - is scan status success or not"})
	public void updateScanResult(final Long pProjectId, final String pScanId,final ScanResultPojo pScanResultPojo, final boolean pIsStatusSuccess) {
		// Log entry
		final String methodName = "updateScanResult";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId, pScanId, pScanResultPojo });


		// Only the four severity counts are copied from the pojo. The end time is set to now, and
		// the status to SUCCESS or FAILED from the flag.
		ScanResultDataObject scanResultDataObject = new ScanResultDataObject();
		scanResultDataObject.setCriticalCount(pScanResultPojo.getCriticalCount());
		scanResultDataObject.setHighCount(pScanResultPojo.getHighCount());
		scanResultDataObject.setMediumCount(pScanResultPojo.getMediumCount());
		scanResultDataObject.setLowCount(pScanResultPojo.getLowCount());
		scanResultDataObject.setEndTime(new Timestamp(Calendar.getInstance().getTimeInMillis()));
		scanResultDataObject.setScanStatus(pIsStatusSuccess ? jaltenix.fd.model.enums.ScanStatusEnum.SUCCESS.name(): ScanStatusEnum.FAILED.name());
	    // Project id and scan id are passed together; the row they identify receives the counts,
	    // time and status built here.
	    new ScanResultAPI().updateScanResultByProjectIdAndScanId(pProjectId, pScanId,scanResultDataObject);

		// Log exit
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Gets the scan result from SonarQube
	 *
	 * @param pBaseUrl  base url for SonarQube
	 * @param pProjectKey project key to find the scan result
	 * @return scan result pojo
	 */
	@Override
	@GroovyFunctionDef(desc = "Update scan result on a FlexDeploy Project", params = {
			"baseUrl - base url for sonar qube", "projectKey - projecy key to find scan result"})
	public ScanResultPojo getScanResultForSonarqube(final String pBaseUrl, final String pProjectKey) throws FlexCheckedException {
		// Log entry
		final String methodName = "getScanResultForSonarqube";
		LOG.logInfoEntering(methodName, new Object[] { pBaseUrl, pProjectKey });

		// Base URL and project key go to the scan API unchanged, and its pojo is returned as is.
		ScanResultPojo pojo = new ScanResultAPI().getScanResultForSonarqube(pBaseUrl, pProjectKey);

		// Log exit
		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}
	/**
	 * Gets a ITS instance implementation from an instance code
	 *
	 * @param pInstanceCode - Code of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance code", params = { "itsInstanceCode - Code of the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceCode(final String pInstanceCode) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceCode";
		LOG.logFinerEntering(methodName, new Object[] { pInstanceCode });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceCode(pInstanceCode);

		// Check if instance was NOT found
		if (itsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceCode, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	/**
	 * Gets a ITS instance implementation from an instance name
	 *
	 * @param pInstanceName - Name of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance name", params = { "itsInstanceName - Name of the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceName(final String pInstanceName) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceName";
		LOG.logFinerEntering(methodName, new Object[] { pInstanceName });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceName(pInstanceName);

		// Check if instance was NOT found
		if (itsImpl == null) {
			throw new FlexDeployRowNotFoundException(pInstanceName, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	/**
	 * Gets a ITS instance implementation from an instance id
	 *
	 * @param pITSInstanceId - id of the ITS instance.
	 * @return IssueTrackingSystem object.
	 */
	@Override
	@GroovyFunctionDef(desc = "Gets a ITS instance implementation from an instance id", params = { "itsInstanceId - Id for the ITS instance." })
	public IssueTrackingSystem getIssueTrackingSystemByInstanceId(final Long pITSInstanceId) {
		// Log entry
		final String methodName = "getIssueTrackingSystemByInstanceId";
		LOG.logFinerEntering(methodName, new Object[] { pITSInstanceId });

		// Find instance
		final IssueTrackingSystem itsImpl = new IssueTrackingSystemAPI().getIssueTrackingSystemByInstanceId(pITSInstanceId);

		// Check if instance was NOT found
		if (itsImpl == null) {
			throw new FlexDeployRowNotFoundException(pITSInstanceId, "ITSInstance");
		}

		// Log exit
		LOG.logFinerExiting(methodName, itsImpl);

		// Return ITS instance
		return itsImpl;
	}

	
	/**
	 * Returns the internal id of a specific File for a project.
	 *
	 * @return The id as found in the project object cache.
	 */

	@Override
	@GroovyFunctionDef(desc = "Return internal id of specific File for a project.", params = {
			"projectId - The project where File is present",
			"file - file with path as represented on File Catalog" })
	public Long getMatchingProjectObjectId(Long pProjectId, String pFile) {
		// Log entry
		final String methodName = "getMatchingProjectObjectId";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pFile });

		// Returns null when no file matches. This is the same lookup that addFilesToPackage,
		// createPackage and diffPackage use to turn paths into object ids.
		final Long projectObjectId = ProjectObjectCache.singleton().getMatchingProjectObjectId(pProjectId, pFile);

		// Log exit
		LOG.logFinestExiting(methodName, projectObjectId);

		return projectObjectId;
	}
	
	
	@Override
	@GroovyFunctionDef(desc = "Find Packages using criteria", params = {
			"criteria - ProjectPackageDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<ProjectPackageDataObject> searchProjectPackages(ProjectPackageDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchProjectPackages";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// Package search with the shared page construction; criteria fields narrow the packages.
		final PaginatedResponse<ProjectPackageDataObject> result = new ProjectPackageAPI().searchProjectPackages(pCriteriaObject,new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}

	@Override
	@GroovyFunctionDef(desc = "Find Environments using criteria", params = {
			"criteria - EnvironmentDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<EnvironmentDataObject> searchEnvironments(EnvironmentDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchEnvironments";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// Environment search with the shared page construction.
		final PaginatedResponse<EnvironmentDataObject> result = new EnvironmentAPI().searchEnvironments(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}

	@Override
	@GroovyFunctionDef(desc = "Find TargetGroups using criteria", params = {
			"criteria - TargetGroupDataObject filled with criteria values",
			"pLimit - number of rows to return",
			"pOffset - pass 0 to start at begining of query result" })
	public PaginatedResponse<TargetGroupDataObject> searchTargetGroups(TargetGroupDataObject pCriteriaObject, final Integer pLimit, final Integer pOffset) {
		final String methodName = "searchTargetGroups";
		LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pOffset });

		// Target groups are served by InstanceAPI, which backs every target group method in this
		// class.
		final PaginatedResponse<TargetGroupDataObject> result = new InstanceAPI().searchInstances(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

		// Log exit
		LOG.logFinerExiting(methodName, result);

		return result;

	}
	
	/**
	 * Returns Environment information for a given environmentId
	 * @param pEnvironmentId - Environment id of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentId", params = {"pEnvironmentId - Environment id of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentById(final Long pEnvironmentId) {

		final String methodName = "getEnvironmentById";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });

		// Reads through EnvironmentAPI rather than EnvironmentCache, unlike the build and deploy
		// paths.
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentById(pEnvironmentId);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentId, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}
	
	/**
	 * Returns Environment information for a given environmentCode
	 * @param pEnvironmentCode - Environment code of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentCode", params = {"pEnvironmentCode - Environment code of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentByCode(final String pEnvironmentCode) {

		final String methodName = "getEnvironmentByCode";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentCode });

		// Lookup by code through EnvironmentAPI; not found throws.
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByCode(pEnvironmentCode);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}
	
	/**
	 * Returns Environment information for a given environmentName
	 * @param pEnvironmentName - Environment name of the Environment to retrive
	 * @return Environment Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Returns Environment information for a given environmentName", params = {"pEnvironmentName - Environment name of the Environment to retrive"} )
	public EnvironmentDataObject getEnvironmentByName(final String pEnvironmentName) {

		final String methodName = "getEnvironmentByName";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentName });

		// Lookup by name through EnvironmentAPI; not found throws.
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByName(pEnvironmentName);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentName, "Environment");
		}

		// Log exit
		LOG.logFinerExiting(methodName, envDataObj);
		return envDataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupId
	 * 
	 * @param pTargetGroupId - TargetGroup id of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupId", params = {"pTargetGroupId - TargetGroup id of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupById(final Long pTargetGroupId) {

		final String methodName = "getTargetGroupById";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });

		// Target group by id through InstanceAPI.getInstanceById.
		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceById(pTargetGroupId);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupId, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupCode
	 * 
	 * @param pTargetGroupCode - TargetGroup code of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupCode", params = {"pTargetGroupCode - TargetGroup code of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupByCode(final String pTargetGroupCode) {

		final String methodName = "getTargetGroupByCode";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupCode });

		// Target group by code through InstanceAPI; not found throws.
		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceByCode(pTargetGroupCode);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupCode, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	/**
	 * Return TargetGroup information for a given pTargetGroupName
	 * 
	 * @param pTargetGroupName - TargetGroup name of the TargetGroup to retrive
	 * @return TargetGroup Data JavaData Object
	 */
	@Override
	@GroovyFunctionDef(desc = "Return TargetGroup information for a given pTargetGroupName", params = {"pTargetGroupName - TargetGroup name of the TargetGroup to retrive"} )
	public TargetGroupDataObject getTargetGroupByName(final String pTargetGroupName) {

		final String methodName = "getTargetGroupByName ";
		LOG.logFinerEntering(methodName, new Object[] { pTargetGroupName });

		// Target group by name; the trailing space in methodName shows up in the traces.
		final TargetGroupDataObject targetGroupdataObj = new InstanceAPI().getInstanceByName(pTargetGroupName);
		if (targetGroupdataObj == null) {
			throw new FlexDeployRowNotFoundException(pTargetGroupName, "TargetGroup");
		}

		// Log exit
		LOG.logFinerExiting(methodName, targetGroupdataObj);
		return targetGroupdataObj;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets the environment with the specified enviornment code.", params = 
	{ "environmentCode - Code of the enviornment." })
	public List<EnvironmentPojo> findEnvironment(final String pEnvironmentCode) {
		final String methodName = "findEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentCode });
		// Returns a one-element list wrapping the converted pojo. A missing code throws rather
		// than giving an empty list.
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentByCode(pEnvironmentCode);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
		}
		final EnvironmentPojo environment = envDataObj.toEnvironmentPojo();
		final List<EnvironmentPojo> envPojoList = new ArrayList<>();
		envPojoList.add(environment);
		LOG.logFinerExiting(methodName, envPojoList);
		return envPojoList; 
	}
	
	@Override
	@GroovyFunctionDef(desc = "Gets the environment with the specified Id.", params = 
	{ "environmentId - Id of the enviornment." })
	public EnvironmentPojo getEnvironment(final  Long pEnvironmentId) {
		final String methodName = "getEnvironment";
		LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });
		final EnvironmentDataObject envDataObj = new EnvironmentAPI().getEnvironmentById(pEnvironmentId);
		if (envDataObj == null) {
			throw new FlexDeployRowNotFoundException(pEnvironmentId, "Environment");
		}
		// Converted to the older EnvironmentPojo shape before return.
		final EnvironmentPojo environment = envDataObj.toEnvironmentPojo();
		LOG.logFinerExiting(methodName, environment);
		return environment;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets associated Commit details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated commit details" })
	public List<ScmCommitDataObject> getWorkflowExecutionCommits(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionCommits";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// Commit list for the execution is returned as the API gives it, with no not-found check.
		final List<ScmCommitDataObject> scmCommitDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionScmCommits(pWorkflowExecutionId);

		// Log exit
		LOG.logFinerExiting(methodName, scmCommitDataObjects);
		return scmCommitDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets associated WorkItem details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workitem details" })
	public List<WorkItemDataObject> getWorkflowExecutionWorkItems(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionWorkItems";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// Work items for the execution, returned without a not-found check.
		final List<WorkItemDataObject> workItemsDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionWorkItems(pWorkflowExecutionId);

		// Log exit
		LOG.logFinerExiting(methodName, workItemsDataObjects);
		return workItemsDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets workflow execution details by workflow request id.", params = {"pWorkflowRequestId - Workflow Request Id to retrieve associated workflow execution details" })
	public List<WorkflowExecutionDataObject> getWorkflowExecutionByWorkflowRequestId(final Long pWorkflowRequestId) {
		// Log entry
		final String methodName = "getWorkflowExecutionByWorkflowRequestId";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowRequestId });

		// All executions for the request are returned as a list, unchecked.
		final List<WorkflowExecutionDataObject> workflowExecutionDataObjects = new WorkflowExecutionAPI().getWorkflowExecutionByWorkflowRequestId(pWorkflowRequestId);

		// Log exit
		LOG.logFinerExiting(methodName, workflowExecutionDataObjects);
		return workflowExecutionDataObjects;
	}

	@Override
	@GroovyFunctionDef(desc = "Get workflow execution details for workflow execution id", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution details" })
	public WorkflowExecutionDataObject getWorkflowExecutionById(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionById";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// A single execution by id; a missing one throws.
		final WorkflowExecutionDataObject workflowExecutionDataObject = new WorkflowExecutionAPI().getWorkflowExecutionById(pWorkflowExecutionId);
		if (workflowExecutionDataObject == null) {
			throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecution");
		}

		// Log exit
		LOG.logFinerExiting(methodName, workflowExecutionDataObject);
		return workflowExecutionDataObject;
	}

	@Override
	@GroovyFunctionDef(desc = "Gets workflow execution output details for workflow execution id.", params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution output details" })
	public List<CodeValueInputPOJO> getWorkflowExecutionOutputs(final Long pWorkflowExecutionId) {
		// Log entry
		final String methodName = "getWorkflowExecutionOutputs";
		LOG.logFinerEntering(methodName, new Object[] { pWorkflowExecutionId });

		// Find workflow execution variables
		final WorkflowExecutionVariables workflowExecutionVariables = new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
		// Empty request inputs are treated as a missing execution. The outputs then come from the
		// same variables object.
		if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs())) {
			throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");
		}
		final List<CodeValueInputPOJO> executionOutputs = workflowExecutionVariables.getOutputs();
		// Log exit
		LOG.logFinerExiting(methodName, executionOutputs);
		return executionOutputs;
	
	}



    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution input details for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution input details"
            })
    public List<CodeValueInputPOJO> getWorkflowExecutionInputs(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionInputs";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        // The returned workflow inputs are a separate list from the request inputs used for the
        // existence check.
        List<CodeValueInputPOJO> executionInputs = workflowExecutionVariables.getWorkflowInputs();
        LOG.logFinerExiting(methodName, executionInputs);
        return executionInputs;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution flexfields details for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution flexfields details"
            })
    public List<CodeValueInputPOJO> getWorkflowExecutionFlexfields(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionFlexfields";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        // Pattern.matches needs the whole code to match. FlexField3 and FlexField12 are kept;
        // FlexField, MyFlexField3 and flexfield3 are dropped.
        List<CodeValueInputPOJO> executionFlexfields = workflowExecutionVariables.getRequestInputs().stream()
                                                         .filter(input -> Pattern.matches("FlexField\\d+", input.getCode()))
                                                         .collect(Collectors.toList());
        LOG.logFinerExiting(methodName, executionFlexfields);
        return executionFlexfields;
    }


    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution variables for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution variables"
            })
    public WorkflowExecutionVariables getWorkflowExecutionVariables(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionVariables";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        // Returns the whole variables object after the same empty-inputs check.
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        LOG.logFinerExiting(methodName, workflowExecutionVariables);
        return workflowExecutionVariables;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets active build flexfields metadata."
            , params = {
            })
    public List<FlexFieldMetadataDataObject> getActiveBuildFlexfieldMetadata() {
        String methodName = "getActiveBuildFlexfieldMetadata";
        LOG.logFinerEntering(methodName);

        // Build request flexfield metadata comes from the singleton cache, active entries only.
        List<FlexFieldMetadataDataObject> buildFlexfieldMetadata =
            FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata();
        LOG.logFinerExiting(methodName, buildFlexfieldMetadata);
        return buildFlexfieldMetadata;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets active deploy or utility flexfields metadata."
            , params = {
            })
    public List<FlexFieldMetadataDataObject> getActiveDeployUtilityFlexfieldMetadata() {
        String methodName = "getActiveDeployUtilityFlexfieldMetadata";
        LOG.logFinerEntering(methodName);

        // Deploy request metadata, which per its name covers utility runs as well.
        List<FlexFieldMetadataDataObject> deployUtilityFlexfieldMetadata =
            FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
        LOG.logFinerExiting(methodName, deployUtilityFlexfieldMetadata);
        return deployUtilityFlexfieldMetadata;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets project version data object by project version id and project Id."
            , params = {"pProjectVersionId - Project version Id to get the project version data object"
                     , "pProjectId - Project Id to get the project version data object"
            })
    public ProjectVersionDataObject getProjectVersionById(Long pProjectVersionId, Long pProjectId) {
        final String methodName = "getProjectVersionById";
        LOG.logFinerEntering(methodName, pProjectVersionId, pProjectId);
        // Looked up by version id within the project; not found throws.
        ProjectVersionDataObject projectVersionDataObject = new ProjectVersionAPI().getProjectVersionById(pProjectVersionId, pProjectId);
        if (projectVersionDataObject == null) {
            throw new FlexDeployRowNotFoundException(pProjectVersionId, "ProjectVersion");
        }
        LOG.logFinerExiting(methodName, projectVersionDataObject);
        return projectVersionDataObject;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Project Versions using criteria values provided. Results are limited by pLimit and pOffset."
            , params = {"pParameters - Parameters for the search criteria"
                     , "pLimit - Limit for the number of rows to be returned."
                     , "pOffset-offset number from which the limit starts.pass 0 to start at begining of query result."
            })
    public PaginatedResponse<ProjectVersionDataObject> searchProjectVersions(ProjectVersionDataObject pParameters, Integer pLimit, Integer pOffset) {
        final String methodName = "searchProjectVersions";
        LOG.logFinerEntering(methodName, pParameters, pLimit, pOffset);
        // Project version search with the shared page construction.
        FlexPageInput pageInput = new FlexPageInput(pLimit, pOffset, true);
        PaginatedResponse<ProjectVersionDataObject> paginatedProjectVersionDataObject = new ProjectVersionAPI().searchProjectVersions(pParameters, pageInput);
        LOG.logFinerExiting(methodName, paginatedProjectVersionDataObject);
        return paginatedProjectVersionDataObject;
    }

    private List<TasksQueryResultPojo> getTasksPojoListByCriteria(FlexDBQueryCriteria pQueryCriteria) {
        final String methodName = "getTasksPojoListByCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria);
        // All matching rows are fetched in one page of Integer.MAX_VALUE rows from offset 0, with
        // default TaskQueryArguments and no ordering.
        PaginatedResponse<TasksQueryExtResultRow> resultRows = new TaskAPI().getTasksByQueryAndOrderCriteria(pQueryCriteria
                , null
                , new FlexPageInput(Integer.MAX_VALUE, 0)
                , new TaskQueryArguments());

        List<TasksQueryResultPojo> pojoList = new ArrayList();
        // Ticket ids are gathered first, so one batch call fetches every ticket number rather than
        // one lookup per row.
        List<Long> cmsTicketIds = new ArrayList();
        for (TasksQueryExtResultRow resultRow : resultRows.getItems()) {
            cmsTicketIds.add(resultRow.getCmsTicketId());
        }
        Map<Long, String> ticketNumbers = getCmsTicketNumbers(cmsTicketIds);
        for (TasksQueryExtResultRow resultRow : resultRows.getItems()) {
            TasksQueryResultPojo pojo = new TasksQueryResultPojo(resultRow);
            // Rows whose ticket id is not in the map get a null ticket number.
            pojo.setCmsTicketNumber(ticketNumbers.get(resultRow.getCmsTicketId()));
            pojoList.add(pojo);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id."
        , params = {"pPipelineStageExecId - pipeline stage execution id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getPipelineStageGateTasks(Long pPipelineStageExecId) {
        final String methodName = "getPipelineStageGateTasks";
        LOG.logFinerEntering(methodName, pPipelineStageExecId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        // Rows for this stage execution that carry a gate execution id. The approved variant adds
        // a status filter on top.
        criteria.andEqual(TasksQueryExtResultRow.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
        criteria.andIsNotBlank(TasksQueryExtResultRow.PIPELINESTAGEGATEEXECID_INDEX);
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }


    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id."
        , params = {"pPipelineStageExecId - pipeline stage execution id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getApprovedPipelineStageGateTasks(Long pPipelineStageExecId) {
        final String methodName = "getApprovedPipelineStageGateTasks";
        LOG.logFinerEntering(methodName, pPipelineStageExecId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(TasksQueryExtResultRow.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
        criteria.andIsNotBlank(TasksQueryExtResultRow.PIPELINESTAGEGATEEXECID_INDEX);
        // Same gate criteria plus task status APPROVED, matched by enum name.
        criteria.andEqual(TasksQueryExtResultRow.TASKSTATUS_INDEX, TaskStatusEnum.APPROVED.name());
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on workflow request id."
        , params = {"pWorkflowRequestId - Workflow Request id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getWorkflowRequestTasks(Long pWorkflowRequestId) {
        final String methodName = "getWorkflowRequestTasks";
        LOG.logFinerEntering(methodName, pWorkflowRequestId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        // Tasks are filtered only by workflow request id.
        criteria.andEqual(TasksQueryExtResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    private Map<Long, String> getCmsTicketNumbers(List<Long> pCmsTicketIds) {
        final String methodName = "getCmsTicketNumbers";
        LOG.logFinerEntering(methodName, pCmsTicketIds);
        Map<Long, String> cmsTicketNumbers = new HashMap();
        // An empty id list makes no API call and returns an empty map.
        if (FlexCommonUtils.isNotEmpty(pCmsTicketIds)) {
            List<CmsTicketDataObject> cmsTickets = new CmsTicketAPI().getCmsTicketsIN(pCmsTicketIds);
            for (CmsTicketDataObject ticketObject : cmsTickets) {
                cmsTicketNumbers.put(ticketObject.getCmsTicketId(), ticketObject.getTicketNumber());
            }
        }
        LOG.logFinerExiting(methodName, cmsTicketNumbers);
        return cmsTicketNumbers;
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a project trigger with the provided data.Returns the project trigger details after creation."
            , params = {"pPojo - Object containing Project trigger details to create the project trigger."
                     })
    public ProjectTriggerDataObject createProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "createProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        // Created trigger comes back from the API and is returned unchanged.
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().createProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns the project trigger information based on Project Trigger id."
            , params = {"pProjectTriggerId - Project Trigger Id to retrieve the project trigger details."
            })
    public ProjectTriggerDataObject getProjectTriggerById(Long pProjectTriggerId)
        throws FlexDeployRowNotFoundException {
        final String methodName = "getProjectTriggerById";
        LOG.logFinerEntering(methodName, pProjectTriggerId);
        // A missing trigger throws rather than returning null.
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().getProjectTriggerById(pProjectTriggerId);
        if (pojo == null) {
            throw new FlexDeployRowNotFoundException(pProjectTriggerId, "ProjectTrigger");
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Project Triggers using criteria values provided."
            , params = {"pCriteriaObject - ProjectTriggerDataObject filled with criteria values."
                     , "pLimit - Limit for the number of rows to be returned."
                     , "pOffset - offset number from which the limit starts.pass 0 to start at begining of query result."
            })
    public PaginatedResponse<ProjectTriggerDataObject> searchProjectTriggers(ProjectTriggerDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
        final String methodName = "searchProjectTriggers";
        LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);
        FlexPageInput pageInput = new FlexPageInput(pLimit, pOffset, true);
        // Trigger search with the shared page construction.
        PaginatedResponse<ProjectTriggerDataObject> pojo = new ProjectTriggerAPI().searchProjectTriggers(pCriteriaObject, pageInput);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates Project Trigger based on the project trigger details."
            , params = {"pPojo - Object containing project trigger details to update the project trigger."
                     })
    public ProjectTriggerDataObject updateProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "updateProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        // Full update; patchProjectTrigger is the partial counterpart.
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().updateProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a project trigger with the provided data. This will only update fields that are passed in the pojo."
            , params = {"pPojo - Object containing Project trigger details to update the project trigger."
                     })
    public ProjectTriggerDataObject patchProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "patchProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().patchProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Deletes the project trigger based on Project Trigger id."
            , params = {"pProjectTriggerId - Project trigger Id to delete the respective project trigger."
            })
    public void deleteProjectTrigger(Long pProjectTriggerId) {
        String methodName = "deleteProjectTrigger";
        LOG.logFinerEntering(methodName, pProjectTriggerId);
        // Deletion by id; no existence check here.
        new ProjectTriggerAPI().deleteProjectTrigger(pProjectTriggerId);
        LOG.logFinerExiting(methodName, pProjectTriggerId);
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a work item with the provided data.Returns the work item details after creation."
            , params = {"pPojo - Object containing work item details to create the work item."
                     })
    public FlxWorkItemDataObject createWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "createWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        // Creates the work item from the given pojo and returns what the API gives back.
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().createFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates work item based on the work item details."
            , params = {"pPojo - Object containing work item details to update the work item."
                     })
    public FlxWorkItemDataObject updateWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "updateWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        // Full update of the work item; patchWorkItem is the partial form.
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().updateFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Patches a work item with the provided data. This will only update fields that are passed in the pojo."
            , params = {"pPojo - Object containing work item details to update the work item."
                     })
    public FlxWorkItemDataObject patchWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "patchWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets work item based on work item number."
            , params = {"pWorkItemNumber - work item number to get the work item details."
                     })
    public FlxWorkItemDataObject findWorkItemByNumber(String pWorkItemNumber) {
        String methodName = "findWorkItemByNumber";
        LOG.logFinerEntering(methodName, pWorkItemNumber);
        // The number is checked as a parseable long before being parsed again for the lookup.
        validateWorkItemNumber(pWorkItemNumber);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().getFlxWorkItemByNumber(Long.parseLong(pWorkItemNumber));
        if (pojo == null) {
            throw new FlexDeployRowNotFoundException(pWorkItemNumber, "FlxWorkItem");
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a Work item status."
            , params = {"pWorkItemNumber - work item number.", "pStatusName - work item status name."
                     })
    public FlxWorkItemDataObject updateWorkItemStatus(String pWorkItemNumber, String pStatusName) {
        String methodName = "updateWorkItemStatus";
        LOG.logFinerEntering(methodName, pWorkItemNumber, pStatusName);
        validateWorkItemNumber(pWorkItemNumber);
        // The status is changed by name; the number is passed on as a string after validation.
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().updateWorkItemStatus(pWorkItemNumber, pStatusName);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a work item Type."
            , params = {"pWorkItemNumber - work item number.", "pTypeCode - work item type code."
                     })
    public FlxWorkItemDataObject updateWorkItemType(String pWorkItemNumber, String pTypeCode) {
        String methodName = "updateWorkItemType";
        LOG.logFinerEntering(methodName, pWorkItemNumber, pTypeCode);
        validateWorkItemNumber(pWorkItemNumber);
        // A patch object carrying only the id, taken from the work item number, and the type code.
        FlxWorkItemDataObject flxWorkItemDataObject = new FlxWorkItemDataObject();
        flxWorkItemDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        flxWorkItemDataObject.setType(pTypeCode);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(flxWorkItemDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }



    
    

    @Override
    @GroovyFunctionDef(desc = "Updates a work item Assignee.",
        params= {
            "pWorkItemNumber - work item number.",
            "pUserName - user name."})
    public FlxWorkItemDataObject updateWorkItemAssignee(String pWorkItemNumber, String pUserName) {
        final String methodName = "updateWorkItemAssignee";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pUserName});

        validateWorkItemNumber(pWorkItemNumber);

        //Get user details for the pUserName
        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUserName);
        // An unknown user name is detected by a missing user id and fails before any patch.
        if (user.getUserId() == null) {
            throw new FlexDeployRowNotFoundException(pUserName, "User");
        }

        FlxWorkItemDataObject flxWorkItemDataObject = new FlxWorkItemDataObject();
        flxWorkItemDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        // The assignee is stored as the user's id, not the name.
        flxWorkItemDataObject.setAssignee(user.getUserId());

        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(flxWorkItemDataObject);

        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets the work item types.",
        params= {})
    public List<FlxWorkItemTypeDataObject> getWorkItemTypes() {
        final String methodName = "getWorkItemTypes";
        LOG.logFinerEntering(methodName);

        // Only active types are returned; the exit trace logs a count, treating null as 0.
        List<FlxWorkItemTypeDataObject> types = new FlxWorkItemTypeAPI().getActiveFlxWorkItemTypes();

        LOG.logFinerExiting(methodName, types != null ? types.size() : 0);

        return types;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets the work item statuses.",
        params= {})
    public List<FlxWorkItemStatusDataObject> getWorkItemStatuses() {
        final String methodName = "getWorkItemStatuses";
        LOG.logFinerEntering(methodName);

        // Only active statuses; counted the same way in the trace.
        List<FlxWorkItemStatusDataObject> statuses = new FlxWorkItemStatusAPI().getActiveFlxWorkItemStatuses();

        LOG.logFinerExiting(methodName, statuses != null ? statuses.size() : 0);

        return statuses;
    }

    @Override
    @GroovyFunctionDef(desc = "Adds a work item comment with the provided data",
        params= {
            "pWorkItemNumber - work item number.",
            "pComment - comment"})
    public FlxWorkItemCommentDataObject addWorkItemComment(String pWorkItemNumber, String pComment) {
        final String methodName = "addWorkItemComment";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pComment});

        validateWorkItemNumber(pWorkItemNumber);

        FlxWorkItemCommentDataObject commentDataObject = new FlxWorkItemCommentDataObject();
        commentDataObject.setCommentText(pComment);
        commentDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        // Text and work item id are set; the created comment is returned.
        FlxWorkItemCommentDataObject pojo = new FlxWorkItemAPI().createFlxWorkItemComment(commentDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with successful execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForSuccessfulExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForSuccessfulExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        // Success filter. The all and failed variants pass null and Failure to the same API.
        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, WorkflowExecutionStatusEnum.Success);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with all execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForAllExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForAllExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, null);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with failed execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForFailedExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForFailedExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, WorkflowExecutionStatusEnum.Failure);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with snapshort versions.",
        params= {"pSnapshotId - Id of the snapshort."})
    public List<WorkItemDataObject> getWorkItemsForSnapshotVersions(Long pSnapshotId) {
        final String methodName = "getWorkItemsForSnapshotVersions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId});

        // Work items come from the snapshot's versions rather than from executions.
        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForSnapshotVersions(pSnapshotId);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Saves work item field data on given work item number, field name and value.",
        params= {
            "pWorkItemNumber - work item number.",
            "pFieldName - field name.",
            "pValue - field value."})
    public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldData(String pWorkItemNumber, String pFieldName, Serializable pValue) {
        final String methodName = "saveWorkItemFieldData";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pFieldName, pValue});

        validateWorkItemNumber(pWorkItemNumber);

        // The field is addressed by name; the value is passed through as Serializable.
        List<FlxWorkItemFieldDataDataObject> result = new FlxWorkItemFieldDataAPI().saveWorkItemFieldDataByName(Long.parseLong(pWorkItemNumber), pFieldName, pValue);
        
        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns list of Field details for work item number.",
        params= {
            "pWorkItemNumber - work item number."})
    public List<FlxWorkItemFieldDataDataObject> getWorkItemFieldData(String pWorkItemNumber) {
        final String methodName = "getWorkItemFieldData";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber});

        validateWorkItemNumber(pWorkItemNumber);

        // Returns the field data list for the parsed work item number.
        List<FlxWorkItemFieldDataDataObject> result = new FlxWorkItemFieldDataAPI().getWorkItemFieldData(Long.parseLong(pWorkItemNumber));

        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    /**
     * Rejects null or empty input and anything Long.parseLong cannot parse: 12 passes, -5 and +5
     * pass, 12a and " 12" fail. Callers parse the number again after this check.
     */
    private void validateWorkItemNumber(String pWorkItemNumber) {
        if (FlexCommonUtils.isEmpty(pWorkItemNumber)) {
            throw new FlexDeployValidationException("FDML-99998", "Work Item Number is required.");
        }
        try {
            Long.parseLong(pWorkItemNumber);
        } catch (Exception e) {
            throw new FlexDeployValidationException("FDML-99998", "Invalid Work Item Number " + pWorkItemNumber);
        }
    }

    @Override
    @GroovyFunctionDef(desc = "Parse Rich Text to retrieve raw text.",
        params= {
            "pWorkItemText - work item Rich Text."})
	public String parseWorkItemRichText(String pWorkItemRichText) {
        final String methodName = "parseWorkItemRichText";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemRichText});

        // Empty or null text gives an empty string; a parse failure returns the original text.
        String rawText = "";
        if (FlexCommonUtils.isNotEmpty(pWorkItemRichText)) {
            try {
                rawText = new WorkItemTextParser(pWorkItemRichText).getText();
            } catch (FlexCheckedException fe) {
                // just return the rich text
                rawText = pWorkItemRichText;
            }
        }

        LOG.logFinerExiting(methodName, rawText);
        return rawText;
	}
	
    @Override
    @GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Name.",
        params= {
            "groupName - Name for the FlexDeploy security group."})
    public List<FDUser> getUsersFromGroupName(String pGroupName) {
        final String methodName = "getUsersFromGroupName";
        LOG.logFinerEntering(methodName, new Object[]{pGroupName});
        
        // Name map, separate from the id map, so looking up one group both by name and by id
        // queries the API once for each.
        List<FDUser> users = mUsersByGroupNameCache.get(pGroupName);
        if (users == null) {
            users = new UserAPI().getMemberUsersOfGroupByName(pGroupName);
            mUsersByGroupNameCache.put(pGroupName, users);
        }    
        LOG.logFinerExiting(methodName, users);
        return users;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.",
        params= {
            "workflowExecutionId - Workflow Execution ID."})
    public List<WorkflowExecutionReportDataObject> getReportsByWorkflowExecutionId(Long pWorkflowExecutionId) {
        final String methodName = "getReportsByWorkflowExecutionId";
        LOG.logFinestEntering("getReportsByWorkflowExecutionId", new Object[]{pWorkflowExecutionId});

        // Report list for the execution, returned unchecked.
        List<WorkflowExecutionReportDataObject> reports = new WorkflowExecutionReportAPI().getWorkflowReportsByWorkflowExecutionId(pWorkflowExecutionId);

        LOG.logFinestExiting("getReportsByWorkflowExecutionId", reports);
        return reports;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.",
        params= {
            "workflowExecutionReportId - Workflow Execution Report ID."})
    public InputStream getReportDataByWorkflowExecutionReportId(Long pWorkflowExecutionReportId) {
        final String methodName = "getReportDataByWorkflowExecutionReportId";
        LOG.logFinestEntering("getReportDataByWorkflowExecutionReportId", new Object[]{pWorkflowExecutionReportId});

        WorkflowExecutionReportFile report = new WorkflowExecutionReportAPI().getWorkflowExecutionReportDataById(pWorkflowExecutionReportId);
        // The report bytes are wrapped in an in-memory stream, so there is no file handle to
        // close.
        InputStream is = new ByteArrayInputStream(report.getFileBytes());

        LOG.logFinestExiting("getReportDataByWorkflowExecutionReportId", is);
        return is;
    }


    @Override
    @GroovyFunctionDef(desc = "Returns the project branch details for given branchId and projectId",
        params= {
            "pBranchId - Branch Id to get the project stream/branch data object",
            "pProjectId - Project Id to get the project branch data object"}
    )
    public ProjectStreamDataObject getProjectBranchById(Long pBranchId, Long pProjectId) throws FlexDeployRowNotFoundException{
        String methodName = "getProjectBranchById";
        LOG.logInfoEntering(methodName, new Object[]{pBranchId, pProjectId});

        // Branch scoped to the project; not found throws.
        ProjectStreamDataObject pojo = new ProjectBranchAPI().getProjectBranchById(pBranchId, pProjectId);
        if  (pojo == null){
            throw new FlexDeployRowNotFoundException(pBranchId, "Branch");
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }



    @Override
    @GroovyFunctionDef(desc = "Returns Endpoint information for a given endpointId",
            params= {"pEndpointId - Endpoint id of the Endpoint to retrive"})
    public EndpointDataObject getEndpointById(Long pEndpointId) {
        String methodName = "getEndpointById";
        LOG.logFinerEntering (methodName, new Object[]{pEndpointId});

        // Endpoint by id; not found throws.
        EndpointDataObject endpointDataObj = new EndpointAPI().getEndpointById(pEndpointId);
        if (endpointDataObj == null) {
            throw new FlexDeployRowNotFoundException(pEndpointId, "Endpoint");
        }
        LOG.logFinerExiting(methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns Endpoint information for a given pEndpointName",
            params= {"pEndpointName - Endpoint name of the Endpoint to retrive"})
    public EndpointDataObject getEndpointByName(String pEndpointName) {
        String methodName = "getEndpointByName";
        LOG.logFinerEntering (methodName, new Object[]{pEndpointName});

        // Endpoint by name; not found throws.
        EndpointDataObject endpointDataObj = new EndpointAPI().getEndpointByName (pEndpointName);
        if (endpointDataObj == null) {
            throw new FlexDeployRowNotFoundException (pEndpointName, "Endpoint");
        }
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }


    @Override
    @GroovyFunctionDef(desc = "Create Endpoint with the provided data. Returns the Endpoint details after createion.", params = {" pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject createEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "createEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        // Creates and returns the endpoint the API hands back.
        EndpointDataObject endpointDataObj = new EndpointAPI().createEndpoint(pEndpointDataObject);
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Endpoint based on the Endpoint details.", params = {" pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject updateEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "updateEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        EndpointDataObject endpointDataObj = new EndpointAPI().updateEndpoint(pEndpointDataObject);
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Endpoint with the provided data. This will only update fields that are passed in the dataObject.",
            params= {"pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject patchEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "patchEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        EndpointDataObject endpointDataObj = new EndpointAPI().patchEndpoint(pEndpointDataObject);
        LOG.logFinerExiting(methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Endpoints using criteria values provided.",
            params= {"pCriteriaObject - EndpointDataObject filled with criteria values.",
                    "pLimit - Limit for the number of rows to be returned.",
                    "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result"})
    public PaginatedResponse<EndpointDataObject> searchEndpoints(EndpointDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
        String methodName = "searchEndpoints";

        LOG.logFinerEntering(methodName, new Object[]{pCriteriaObject, pLimit, pOffset});

        // Endpoint search with the shared page construction.
        PaginatedResponse<EndpointDataObject> result = new EndpointAPI().searchEndpoints(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

        LOG.logFinerExiting(methodName, result);
        return result;
    }


    @Override
    @GroovyFunctionDef(desc = "Returns Group information for a given pGroupId", params = {"pGroupId - Group id of the Group to retrive"})
    public FdGroupDataObject getGroupById(Long pGroupId) {
        String methodName = "getGroupById";
        LOG.logFinerEntering(methodName, new Object[]{pGroupId});

        // Group by id; not found throws.
        FdGroupDataObject groupDataObj = new GroupAPI().getGroupById(pGroupId);
        if (groupDataObj == null) {
            throw new FlexDeployRowNotFoundException(pGroupId, "Group");
        }
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns Group information for a given pGroupName", params = {"pGroupName - Group name of the Group to retrive"})
    public FdGroupDataObject getGroupByName(String pGroupName) {
        String methodName = "getGroupByName";
        LOG.logFinerEntering(methodName, new Object[]{pGroupName});

        // Group by name; not found throws.
        FdGroupDataObject groupDataObj = new GroupAPI().getGroupByName(pGroupName);
        if (groupDataObj == null) {
            throw new FlexDeployRowNotFoundException(pGroupName, "Group");
        }
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Create Group with the provided data. Returns the Group details after creation.", params = {" pGroupDataObject - Object containing the Group details to create the Group."})
    public FdGroupDataObject createGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "createGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});

        FdGroupDataObject groupDataObj = new GroupAPI().createGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Group with the provided data. This will only update fields that are passed in the dataObject.",
            params= {" pGroupDataObject - Object containing the Group details to update the Group."})
    public FdGroupDataObject patchGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "patchGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});
        FdGroupDataObject groupDataObj = new GroupAPI().patchGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Group based on the Group details.", params = {" pGroupDataObject - Object containing the Group details to update the Group."})
    public FdGroupDataObject updateGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "updateGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});
        FdGroupDataObject groupDataObj = new GroupAPI().updateGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Groups using criteria values provided. Results are limited by FlexPageInput.",
            params= {"pGroupObject - FdGroupDataObject filled with criteria values",
                    "pLimit - Limit for the number of rows to be returned.",
                    "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})
    public PaginatedResponse<FdGroupDataObject> searchGroups(FdGroupDataObject pGroupObject, Integer pLimit, Integer pOffset) {
        String methodName = "searchGroups";

        LOG.logFinerEntering(methodName, new Object[]{pGroupObject, pLimit, pOffset});

        // Group search with the shared page construction.
        PaginatedResponse<FdGroupDataObject> result = new GroupAPI().searchGroups(pGroupObject, new FlexPageInput(pLimit, pOffset, true));

        LOG.logFinerExiting(methodName, result);
        return result;

    }



  @Override
  @GroovyFunctionDef(desc = "Gets snapshot details by snapshot id.",
      params = {"pSnapshotId - Id of the snapshot."})
  public RelSnapshotDataObject getSnapshotDetails(Long pSnapshotId) {
    final String methodName = "getSnapshotDetails";

    LOG.logFinerEntering(methodName, pSnapshotId);

    // Snapshot returned as is, without a not-found check.
    RelSnapshotDataObject releaseSnapshot = new ReleaseSnapshotAPI().getRelSnapshotById(pSnapshotId);

    LOG.logFinerExiting(methodName, releaseSnapshot);

    return releaseSnapshot;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Return true if an username (case-insensitive) is a FlexDeploy bot username.",
      params = {"pUsername - FlexDeploy username."})
  public boolean isBotUsername(String pUsername) {
    final String methodName = "isBotUsername";
    LOG.logFinerEntering(methodName, pUsername);

    // An empty name is never reported as a bot. A non-empty name counts as one exactly when the
    // cached user details have no user id.
    boolean isBot = false;
    if (FlexCommonUtils.isNotEmpty(pUsername)) {
      FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUsername);
      if (user.getUserId() == null) {
        isBot = true;
      }
    }
    LOG.logFinerExiting(methodName, isBot);
    return isBot;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns User information along with the user attributes and group detail for a given user Id.",
      params = {"pUserId - User id of the User to retrive."})
  public FdUserDataObject getUserById(Long pUserId) {
    final String methodName = "getUserById";
    LOG.logFinerEntering(methodName, pUserId);

    // User by id; not found throws.
    FdUserDataObject userDataObj = new UserAPI().getUserById(pUserId);

    if (userDataObj == null) {
      throw new FlexDeployRowNotFoundException(pUserId, "User");
    }

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create User with the provided data. " +
      "Returns the User details Returns the User details along with the user attributes " +
      "and group detail after creation.",
      params = {" pUserDataObj - Object containing the User details to create the User."})
  public FdUserDataObject createUser(FdUserDataObject pUserDataObj) {
    final String methodName = "createUser";
    LOG.logFinerEntering(methodName, pUserDataObj);

    FdUserDataObject userDataObj = new UserAPI().createUser(pUserDataObj);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Update User with the provided data. " +
          "This will only update fields that are passed in the dataObject. " +
          "Along with user detail user attributes and group can be updated.",
      params = {" pUserDataObject - Object containing the User details to update the User."})
  public FdUserDataObject patchUser(FdUserDataObject pUserDataObject) {
    final String methodName = "patchUser";
    LOG.logFinerEntering(methodName, pUserDataObject);

    FdUserDataObject userDataObj = new UserAPI().patchUser(pUserDataObject);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Update User based on the User details. " +
          "Along with user detail user attributes and group can be updated.",
      params = {" pUserDataObject - Object containing the User details to update the User."})
  public FdUserDataObject updateUser(FdUserDataObject pUserDataObject) {
    final String methodName = "updateUser";
    LOG.logFinerEntering(methodName, pUserDataObject);

    FdUserDataObject userDataObj = new UserAPI().updateUser(pUserDataObject);

    LOG.logFinerExiting(methodName, userDataObj);

    return userDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Find Users using criteria values provided. Results are limited by FlexPageInput.",
      params = {"pUserObject - FdUserDataObject filled with criteria values",
          "pLimit - Limit for the number of rows to be returned.",
          "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})
  public PaginatedResponse<FdUserDataObject> searchUsers(FdUserDataObject pUserObject, Integer pLimit, Integer pOffset) {
    final String methodName = "searchUsers";
    LOG.logFinerEntering(methodName, pUserObject, pLimit, pOffset);

    // User search with the shared page construction.
    PaginatedResponse<FdUserDataObject> result = new UserAPI().searchUsers(pUserObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item",
    params = {"pFlexWorkItemId - The id of the Flex Work Item"})
  public void deleteFlxWorkItem(Long pFlexWorkItemId) {
    final String methodName = "deleteFlxWorkItem";
    LOG.logFinerEntering(methodName, pFlexWorkItemId);

    // Deletion by id through the work item API.
    new FlxWorkItemAPI().deleteFlxWorkItem(pFlexWorkItemId);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds Flex Work Items using criteria",
    params = {"criteria - FlxWorkItemDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"
    })
  public PaginatedResponse<FlxWorkItemDataObject> searchFlxWorkItems(
      FlxWorkItemDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItems";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Work item search with the shared page construction.
    PaginatedResponse<FlxWorkItemDataObject> result = new FlxWorkItemAPI().searchFlxWorkItems(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Status by Id",
    params = {"pFlexWorkItemStatusId - Id of Flex Work Item Status to find"})
  public FlxWorkItemStatusDataObject getFlxWorkItemStatusWithId(Long pFlexWorkItemStatusId) {
    final String methodName = "getFlxWorkItemStatusWithId";
    LOG.logFinerEntering(methodName, pFlexWorkItemStatusId);

    // Status by id; not found throws.
    FlxWorkItemStatusDataObject dobj = new FlxWorkItemStatusAPI().getFlxWorkItemStatusById(pFlexWorkItemStatusId);
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemStatusId, "Flex Work Item Status");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Status using criteria",
    params = {"criteria - FlxWorkItemStatusDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemStatusDataObject> searchFlxWorkItemStatuses(FlxWorkItemStatusDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemStatuses";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    PaginatedResponse<FlxWorkItemStatusDataObject> result = new FlxWorkItemStatusAPI().searchFlxWorkItemStatuses(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Type by Code",
    params = {"pFlexWorkItemTypeCode - Code of Flex Work Item Type to find"})
  public FlxWorkItemTypeDataObject getFlxWorkItemTypeWithCode(String pFlexWorkItemTypeCode) {
    final String methodName = "getFlxWorkItemTypeWithCode";
    LOG.logFinerEntering(methodName, pFlexWorkItemTypeCode);

    // The type code is what the by-id lookup receives.
    FlxWorkItemTypeDataObject dobj = new FlxWorkItemTypeAPI().getFlxWorkItemTypeById(pFlexWorkItemTypeCode);
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemTypeCode, "Flex Work Item Type");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Type using criteria",
    params = {"criteria - FlexWorkItemTypeDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemTypeDataObject> searchFlxWorkItemTypes(FlxWorkItemTypeDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemTypes";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Type search with the shared page construction.
    PaginatedResponse<FlxWorkItemTypeDataObject> result = new FlxWorkItemTypeAPI().searchFlxWorkItemTypes(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Field by Id",
    params = {"pFlexWorkItemFieldId - Id of Flex Work Item Field to find"})
  public FlxWorkItemFieldDataObject getFlxWorkItemFieldWithId(Long pFlexWorkItemFieldId) {
    final String methodName = "getFlxWorkItemFieldWithId";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldId);

    // Field by id; not found throws.
    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().getFlxWorkItemFieldById(pFlexWorkItemFieldId);
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemFieldId, "Flex Work Item Field");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds a Flex Work Item Field using criteria",
    params = {"criteria - FlexWorkItemFieldDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<FlxWorkItemFieldDataObject> searchFlxWorkItemFields(FlxWorkItemFieldDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemFields";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    PaginatedResponse<FlxWorkItemFieldDataObject> result = new FlxWorkItemFieldAPI().searchFlxWorkItemFields(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Updates all Flex Work Item Fields within a group.  Anything in the passed list will be added/updated,"
        + " and anything not in this list that is in the group will be removed.",
    params = {"pPojos - List<FlxWorkItemFIeldDataObject> of Flex Work Item Fields to be saved", "pGroupCode - Code of the group being saved to"})
  public List<FlxWorkItemFieldDataObject> saveFlxWorkItemFields(List<FlxWorkItemFieldDataObject> pPojos, String pGroupCode) {
    final String methodName = "saveFlxWorkItemFields";
    LOG.logFinerEntering(methodName, pPojos, pGroupCode);

    // The list and group code go to the API in one call, which returns the saved fields.
    List<FlxWorkItemFieldDataObject> result = new FlxWorkItemFieldAPI().saveFlxWorkItemFields(pPojos, pGroupCode);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Patches a Flex Work Item Field with the provided data. "
          + "This will only update fields that are passed in the pojo.",
      params = {"pPojo - Object containing Flex Work Item Field details to update the Flex Work Item Field."})
  public FlxWorkItemFieldDataObject patchFlxWorkItemField(FlxWorkItemFieldDataObject pPojo) {
    final String methodName = "patchFlxWorkItemField";
    LOG.logFinerEntering(methodName, pPojo);

    FlxWorkItemFieldDataObject pojo = new FlxWorkItemFieldAPI().patchFlxWorkItemField(pPojo);

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Find a Flex Work Item Field Group by Code",
    params = {"pFlexWorkItemFieldGroupCode - Code of Flex Work Item Field Group to find"})
  public PropertyKeyGroupDataObject getFlxWorkItemFieldGroupWithCode(String pFlexWorkItemFieldGroupCode) {
    final String methodName = "getFlxWorkItemFieldGroupWithCode";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldGroupCode);

    // Work item field groups are property key groups, so PropertyKeyGroupAPI backs every
    // field-group method here.
    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().getPropertyKeyGroupByCode(pFlexWorkItemFieldGroupCode);
    if (dobj == null) {
      throw new FlexDeployRowNotFoundException(pFlexWorkItemFieldGroupCode, "Flex Work Item Field Group");
    }

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Finds Flex Work Item Field Groups using criteria",
    params = {"criteria - PropertyKeyGroupDataObject filled with criteria values",
        "pLimit - number of rows to return",
        "pOffset - pass 0 to start at begining of query result"})
  public PaginatedResponse<PropertyKeyGroupDataObject> searchFlxWorkItemFieldGroups(PropertyKeyGroupDataObject pCriteriaObject,
      Integer pLimit, Integer pOffset) {
    final String methodName = "searchFlxWorkItemFieldGroups";
    LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);

    // Field group search with the shared page construction.
    PaginatedResponse<PropertyKeyGroupDataObject> result = new PropertyKeyGroupAPI().searchPropertyKeyGroups(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Creates a Flex Work Item Field Group with the provided data.  Returns the Flex Work Item Field Group after creation.",
    params = {"pDobj - the PropertyKeyDefinitionDataObject with the data to be added to the field group"})
  public PropertyKeyGroupDataObject createFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "createFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    PropertyKeyGroupDataObject result = new PropertyKeyGroupAPI().createPropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Updates Flex Work Item Field Group based on the work item details.",
    params = {"pDobj - Object containing Flex Work Item Field Group details to update the Flex Work Item Field Group."})
  public PropertyKeyGroupDataObject updateFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "updateFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().updatePropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Patches a Flex Work Item Field Group with the provided data.  Only modifies fields that are not null.  Returns the Flex Work Item Field Group after the patch.",
    params = {"pDobj - the data to use to patch the Flex Work Item Field Group with"})
  public PropertyKeyGroupDataObject patchFlxWorkItemFieldGroup(PropertyKeyGroupDataObject pDobj) {
    final String methodName = "patchFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pDobj);

    PropertyKeyGroupDataObject dobj = new PropertyKeyGroupAPI().patchPropertyKeyGroup(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item Field Group",
    params = {"pFlexWorkItemFieldGroupCode - The code of the Flex Work Item Field Group"})
  public void deleteFlxWorkItemFieldGroup(String pFlexWorkItemFieldGroupCode) {
    final String methodName = "deleteFlxWorkItemFieldGroup";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldGroupCode);

    // Deletion by group code.
    new PropertyKeyGroupAPI().deletePropertyKeyGroup(pFlexWorkItemFieldGroupCode);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(
    desc = "Creates a Flex Work item Field with the provided data.  Returns the created Flex Work Item Field.",
    params = {"pDobj - an object containing the Flex Work Item Field information"})
  public FlxWorkItemFieldDataObject createFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) {
    final String methodName = "createFlxWorkItemField";
    LOG.logFinerEntering(methodName, pDobj);

    // Field created from the given object; the API's result is returned.
    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().createFlxWorkItemField(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
      desc = "Updates Flex Work Item Field based on the work item details.",
      params = {"pDobj - Object containing Flex Work Item Field details to update the Flex Work Item Field."})
  public FlxWorkItemFieldDataObject updateFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) {
    final String methodName = "updateFlxWorkItemField";
    LOG.logFinerEntering(methodName, pDobj);

    FlxWorkItemFieldDataObject dobj = new FlxWorkItemFieldAPI().updateFlxWorkItemField(pDobj);

    LOG.logFinerExiting(methodName, dobj);
    return dobj;
  }

  @Override
  @GroovyFunctionDef(
    desc = "Deletes a Flex Work Item Field",
    params = {"pFlexWorkItemFieldId - The id of the Flex Work Item Field to delete"})
  public void deleteFlxWorkItemField(Long pFlexWorkItemFieldId) {
    final String methodName = "deleteFlxWorkItemField";
    LOG.logFinerEntering(methodName, pFlexWorkItemFieldId);

    // Field deletion by id.
    new FlxWorkItemFieldAPI().deleteFlxWorkItemField(pFlexWorkItemFieldId);

    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Creates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the created property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject createPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "createPropertyKeyDefinition";
    LOG.logInfoEntering(methodName, pPojo);

    // Create logs at info level, unlike the finer-level traces of the other property key
    // definition methods.
    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().createPropertyKeyDefinition(pPojo);

    LOG.logInfoExiting(methodName, propKey);
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Updates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the updated property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject updatePropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "updatePropertyKeyDefinition";
    LOG.logFinerEntering(methodName, pPojo);

    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().updatePropertyKeyDefinition(pPojo);

    LOG.logFinerExiting(methodName, propKey);
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Partially updates a property key definition with the provided data. "
      + "Returns the PropertyKeyDefinitionDataObject representing the patched property key definition.",
      params = {"PropertyKeyDefinitionDataObject - Object containing property key definition information."})
  public PropertyKeyDefinitionDataObject patchPropertyKeyDefinition(PropertyKeyDefinitionDataObject pPojo) {
    final String methodName = "patchPropertyKeyDefinition";
    LOG.logFinerEntering(methodName, pPojo);

    PropertyKeyDefinitionDataObject propKey = new PropertyKeyDefinitionAPI().patchPropertyKeyDefinition(pPojo);

    LOG.logFinerExiting(methodName, propKey);
    return propKey;
  }




  @Override
  @GroovyFunctionDef(desc = "Retrieves a property key definition by its ID. " + "Returns the PropertyKeyDefinitionDataObject representing the retrieved "
          + "property key definition.", params = "Long - ID of the property key definition to retrieve.")
  public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(Long pPropertyKeyDefinitionId) {
    // Local vars
    String methodName = "getPropertyKeyDefinition";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertyKeyDefinitionId });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    // Definition by id; not found throws.
    PropertyKeyDefinitionDataObject propKey = propKeyAPI.getPropertyKeyDefinition(pPropertyKeyDefinitionId);

    if (propKey == null) {
      throw new FlexDeployRowNotFoundException(pPropertyKeyDefinitionId, "PropertyKeyDefinition");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, propKey);

    // Return value
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Searches for property key definitions based on the "
          + "provided search parameters and pagination input. Returns a "
          + "PaginatedResponse containing the list of property key definitions " + "matching the search criteria.", params = {
                  "PropertyKeyDefinitionDataObject - Object containing the search " + "parameters for property key definitions.",
                  "pLimit - Limit for the number of rows to be returned.",
                  "pOffset - offset number from which the limit starts."
                          + "pass 0 to start at begining of query result." })
  public PaginatedResponse<PropertyKeyDefinitionDataObject> searchPropertyKeyDefinitions(PropertyKeyDefinitionDataObject pSearchParams,
          Integer pLimit, Integer pOffset) {
    // Local vars
    String methodName = "searchPropertyKeyDefinitions";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pLimit, pOffset });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    // Definition search with the shared page construction.
    PaginatedResponse<PropertyKeyDefinitionDataObject> result = propKeyAPI.searchPropertyKeyDefinitions(pSearchParams,
            new FlexPageInput(pLimit, pOffset, true));

    // Log exit.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Retrieves a property key definition by its name. " + "Returns the PropertyKeyDefinitionDataObject representing the retrieved "
          + "property key definition.", params = "String - Name of the property key definition to retrieve.")
  public PropertyKeyDefinitionDataObject getPropertyKeyDefinition(String pKeyName) {
    // Local vars
    String methodName = "getPropertyKeyDefinition";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pKeyName });

    PropertyKeyDefinitionAPI propKeyAPI = new PropertyKeyDefinitionAPI();
    // Definition by name; not found throws.
    PropertyKeyDefinitionDataObject propKey = propKeyAPI.getPropertyKeyDefinitionByName(pKeyName);

    if (propKey == null) {
      throw new FlexDeployRowNotFoundException(pKeyName, "PropertyKeyDefinition");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, propKey);

    // Return Value
    return propKey;
  }

  @Override
  @GroovyFunctionDef(desc = "Updates an existing Workflow Property Set with the "
          + "information passed through a JSON object. Returns the "
          + "PropertySetDataObject representing the updated property set.", params = "pPropertySet - Object containing property set information.")
  public PropertySetDataObject updateWorkflowPropertySet(PropertySetDataObject pPropertySet) {
    String methodName = "updateWorkflowPropertySet";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertySet });

    PropertySetAPI psAPI = new PropertySetAPI();
    // Only workflow property sets are updated through this method.
    PropertySetDataObject propSet = psAPI.updateWorkflowPropertySet(pPropertySet);

    // Log exit.
    LOG.logFinerExiting(methodName, propSet);

    return propSet;
  }

  @Override
  @GroovyFunctionDef(desc = "Searches for property sets based on the provided "
          + "search parameters and pagination input. Returns a " + "PaginatedResponse containing the list of property sets "
          + "matching the search criteria.", params = { "PropertySetDataObject - Object containing the search "
                  + "parameters for property sets.", "pLimit - Limit for the number of rows to be returned.",
                  "pOffset - offset number from which the limit starts."
                          + "pass 0 to start at begining of query result." })
  public PaginatedResponse<PropertySetDataObject> searchPropertySets(PropertySetDataObject pSearchParams, Integer pLimit, Integer pOffset) {
    String methodName = "searchPropertySets";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pLimit, pOffset });

    PropertySetAPI psAPI = new PropertySetAPI();
    // Property set search with the shared page construction.
    PaginatedResponse<PropertySetDataObject> result = psAPI.searchPropertySets(pSearchParams, new FlexPageInput(pLimit, pOffset, true));

    // Log exit.
    LOG.logFinerExiting(methodName, result);

    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Retrieves a property set by its ID. Returns the "
          + "PropertySetDataObject representing the retrieved property set.", params = "Long - ID of the property set to retrieve.")
  public PropertySetDataObject getPropertySet(Long pPropertySetId) {
    String methodName = "getPropertySet";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pPropertySetId });

    PropertySetAPI psAPI = new PropertySetAPI();
    // Property set by id; not found throws.
    PropertySetDataObject propSet = psAPI.getPropertySet(pPropertySetId);

    if (propSet == null) {
      throw new FlexDeployRowNotFoundException(pPropertySetId, "PropertySet");
    }

    // Log exit.
    LOG.logFinerExiting(methodName, propSet);
    return propSet;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns Credential information for a given Credential Id.", params = "pCredentialId - Credential id of the Credential to retrive.")
  public CredentialDataObject getCredentialById(Long pCredentialId) {
    // Local vars
    String methodName = "getCredentialById";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialId });

    CredentialAPI credAPI = new CredentialAPI();
    // Credential by id; not found throws.
    CredentialDataObject credDataObj = credAPI.getCredentialById(pCredentialId);

    if (credDataObj == null) {
      throw new FlexDeployRowNotFoundException(pCredentialId, "Credential");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create Credential with the provided data. Returns the Credential details after creation.", params = " pCredentialDataObject - Object containing the Credential details to create the Credential.")
  public CredentialDataObject createCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "createCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.createCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Credential with the provided data. This will only update fields that are passed in the dataObject.", params = "pCredentialDataObject - Object containing the Credential details to update the Credential.")
  public CredentialDataObject patchCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "patchCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.patchCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Credential with the provided data.", params = "pCredentialDataObject - Object containing the Credential details to update the Credential.")
  public CredentialDataObject updateCredential(CredentialDataObject pCredentialDataObject) {
    // Local vars
    String methodName = "updateCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialDataObject });

    CredentialAPI credAPI = new CredentialAPI();
    CredentialDataObject credDataObj = credAPI.updateCredential(pCredentialDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Find Credentials using criteria values provided. Results are limited by pLimit and pOffset.", params = {
          "pCriteriaObject - CredentialDataObject filled with criteria values.", "pLimit - Limit for the number of rows to be returned.",
          "pOffset - offset number from which the limit starts." + " Pass 0 to start at begining of query result" })
  public PaginatedResponse<CredentialDataObject> searchCredentials(CredentialDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
    // Local vars
    String methodName = "searchCredentials";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCriteriaObject, pLimit, pOffset });

    CredentialAPI credAPI = new CredentialAPI();
    // Credential search with the shared page construction.
    PaginatedResponse<CredentialDataObject> result = credAPI.searchCredentials(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

    // Log exit
    LOG.logFinerExiting(methodName, result);

    // return value
    return result;
  }

  @Override
  @GroovyFunctionDef(desc = "Returns Credential information for a given Credential name.", params = "pCredentialName - Credential id of the Credential to retrive.")
  public CredentialDataObject getCredentialByName(String pCredentialName) {
    // Local vars
    String methodName = "getCredentialByName";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialName });

    CredentialAPI credAPI = new CredentialAPI();
    // Credential by name; not found throws.
    CredentialDataObject credDataObj = credAPI.getCredentialByName(pCredentialName);

    if (credDataObj == null) {
      throw new FlexDeployRowNotFoundException(pCredentialName, "Credential");
    }

    // Log Exit
    LOG.logFinerExiting(methodName, credDataObj);

    // Return value
    return credDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Create Environment with the provided data. Returns the Environment details after creation.", params = "pEnvDataObject - Object containing the Environment details to create the Environment.")
  public EnvironmentDataObject createEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "createEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    // The created environment comes back from the API.
    EnvironmentDataObject envDataObj = envAPI.createEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Environment with the provided data. This will only update fields that are passed in the dataObject.", params = "pEnvDataObject - Object containing the Environment details to update the Environment.")
  public EnvironmentDataObject patchEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "patchEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    EnvironmentDataObject envDataObj = envAPI.patchEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Environment based on the Environment details.", params = "pEnvDataObject - Object containing the Environment details to update the Environment.")
  public EnvironmentDataObject updateEnvironment(EnvironmentDataObject pEnvDataObject) {
    // Local vars
    String methodName = "updateEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvDataObject });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    EnvironmentDataObject envDataObj = envAPI.updateEnvironment(pEnvDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, envDataObj);

    // Return value
    return envDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes an Environment.", params = "pEnvironmentId - the id of the Environment.")
  public void deleteEnvironment(Long pEnvironmentId) {
    // Local vars
    String methodName = "deleteEnvironment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEnvironmentId });

    EnvironmentAPI envAPI = new EnvironmentAPI();
    // Deletion by environment id.
    envAPI.deleteEnvironment(pEnvironmentId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes an Endpoint.", params = "pEndpointId - The id of the Endpoint.")
  public void deleteEndpoint(Long pEndpointId) {
    // Local vars
    String methodName = "deleteEndpoint";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pEndpointId });

    EndpointAPI endAPI = new EndpointAPI();
    // Deletion by endpoint id.
    endAPI.deleteEndpoint(pEndpointId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a Credential.", params = "pCredentialId - The id of the Credential.")
  public void deleteCredential(Long pCredentialId) {
    // Local vars
    String methodName = "deleteCredential";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pCredentialId });

    CredentialAPI credAPI = new CredentialAPI();
    // Deletion by credential id.
    credAPI.deleteCredentialById(pCredentialId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Create TargetGroup with the provided data. Returns the TargetGroup details after creation.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to create the TargetGroup.")
  public TargetGroupDataObject createTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {

    String methodName = "createTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    // Target groups are created through the instance API.
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.createInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update TargetGroup with the provided data. This will only update fields that are passed in the dataObject.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup.")
  public TargetGroupDataObject patchTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {
    String methodName = "patchTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.patchInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update TargetGroup based on the TargetGroup details.", params = " pTargetGroupDataObj - Object containing the TargetGroup details to update the TargetGroup.")
  public TargetGroupDataObject updateTargetGroup(TargetGroupDataObject pTargetGroupDataObj) {
    String methodName = "updateTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupDataObj });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    TargetGroupDataObject targetGroupdataObj = targetGroupAPI.updateInstance(pTargetGroupDataObj);

    // Log Exit
    LOG.logFinerExiting(methodName, targetGroupdataObj);

    return targetGroupdataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a TargetGroup.", params = "pTargetGroupId - The id of the TargetGroup.")
  public void deleteTargetGroup(Long pTargetGroupId) {
    // Local vars
    String methodName = "deleteTargetGroup";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pTargetGroupId });

    InstanceAPI targetGroupAPI = new InstanceAPI();
    targetGroupAPI.deleteInstance(pTargetGroupId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", params = {
          " pGroupId - Id of the Group that has to be assigned to the user.", "pUserId - Id of the User to which Group has be assigned." })
  public void assignGroupToUser(Long pGroupId, Long pUserId) throws FlexDeployRowNotFoundException {
    // Local vars
    String methodName = "assignGroupToUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupId, pUserId });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // The single user is wrapped in a list because the id-based API adds members as a list.
    List<Long> userIds = new ArrayList<>();
    userIds.add(pUserId);

    ugAPI.createGroupMembers(pGroupId, userIds);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", params = {
          " pGroupId - Id of the Group that has to be unassigned from the user.",
          "pUserId - Id of the User from which Group has be unassigned." })
  public void unassignGroupFromUser(Long pGroupId, Long pUserId) throws FlexDeployRowNotFoundException {
    String methodName = "unassignGroupFromUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupId, pUserId });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // Removes one membership by group and user id.
    ugAPI.deleteGroupMember(pGroupId, pUserId);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Assigns Group to User with the provided data.", params = {
          " pGroupName - Name of the Group that has to be assigned to the user.",
          "pUserName - Name of the User to which Group has be assigned." })
  public void assignGroupToUser(String pGroupName, String pUserName) throws FlexDeployValidationException {
    String methodName = "assignGroupToUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupName, pUserName });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // The name-based overload adds one member by group and user name directly.
    ugAPI.createGroupMember(pGroupName, pUserName);

    // Log Exit
    LOG.logFinerExiting(methodName);

  }

  @Override
  @GroovyFunctionDef(desc = "Unassigns Group from User with the provided data.", params = {
          " pGroupName - Name of the Group that has to be unassigned from the user.",
          "pUserName - Name of the User from which Group has be unassigned." })
  public void unassignGroupFromUser(String pGroupName, String pUserName) throws FlexDeployValidationException {
    // Local vars
    String methodName = "unassignGroupFromUser";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pGroupName, pUserName });

    GroupMembersAPI ugAPI = new GroupMembersAPI();
    // Removes one membership by group and user name.
    ugAPI.deleteGroupMember(pGroupName, pUserName);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Create Folder with the provided data. Returns the Folder details after creation.", params = " pFolderDataObject - Object containing the Folder details to update the Folder.")
  public FolderDataObject createFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "createFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    // The created folder comes back from the API.
    FolderDataObject folderDataObj = folderAPI.createFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Folder with the provided data. This will only update fields that are passed in the dataObject.", params = "pFolderDataObject - Object containing the Folder details to update the Endpoint.")
  public FolderDataObject patchFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "patchFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    FolderDataObject folderDataObj = folderAPI.patchFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Update Folder based on the Folder details.", params = "pFolderDataObject - Object containing the Folder details to update the Folder.")
  public FolderDataObject updateFolder(FolderDataObject pFolderDataObject) {
    // Local vars
    String methodName = "updateFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderDataObject });

    FolderAPI folderAPI = new FolderAPI();
    FolderDataObject folderDataObj = folderAPI.updateFolder(pFolderDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, folderDataObj);

    // Return value
    return folderDataObj;
  }

  @Override
  @GroovyFunctionDef(desc = "Deletes a Folder.", params = "pFolderId - the id of the Folder.")
  public void deleteFolder(Long pFolderId) {
    // Local vars
    String methodName = "deleteFolder";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pFolderId });

    FolderAPI folderAPI = new FolderAPI();
    // Deletion by folder id.
    folderAPI.deleteFolder(pFolderId);

    // Log Exit
    LOG.logFinerExiting(methodName);
  }

  @Override
  @GroovyFunctionDef(desc = "Update a work item comment with the provided data", params = {
          "pWorkItemCommentId - work item comment id.", "pComment - work item comment" })
  public FlxWorkItemCommentDataObject patchWorkItemComment(String pWorkItemCommentId, String pComment) {

    // Local vars
    String methodName = "patchWorkItemComment";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pWorkItemCommentId, pComment });

    // The comment id goes through the work item number check, so it must be a parseable long.
    validateWorkItemNumber(pWorkItemCommentId);

    FlxWorkItemCommentDataObject commentDataObject = new FlxWorkItemCommentDataObject();
    commentDataObject.setCommentText(pComment);
    // A sparse comment object with id and text is sent as a patch.
    commentDataObject.setFlxWorkItemCommentId(Long.parseLong(pWorkItemCommentId));

    // Call the API to patch the given work item comment.
    FlxWorkItemAPI flxWorkItemAPI = new FlxWorkItemAPI();
    FlxWorkItemCommentDataObject pojo = flxWorkItemAPI.patchFlxWorkItemComment(commentDataObject);

    // Log Exit
    LOG.logFinerExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Gets the status of a work item.
   * 
   * @param pWorkItem Work item data object.
   * @return status of the work item.
   */
  @Override
  @GroovyFunctionDef(desc = "Gets Work Item status", params = { "pWorkItem - work item object" })
  public String getWorkItemStatus(WorkItemDataObject pWorkItem) {
    // Local vars
    String methodName = "getWorkItemStatus";

    // Log Entry
    LOG.logFinerEntering(methodName, new Object[] { pWorkItem });

    String status = "";

    // A work item without an id is rejected before the API is called.
    if (pWorkItem.getWorkItemId() == null) {
      throw new FlexDeployValidationException("FDML-99998", "Work Item Id is required.");
    }

    WorkItemAPI wia = new WorkItemAPI();
    // The status comes from WorkItemAPI by id and replaces the initial empty string.
    status = wia.getWorkItemStatus(pWorkItem.getWorkItemId());

    // Log Exit
    LOG.logFinerExiting(methodName, status);

    return status;
  }

}
