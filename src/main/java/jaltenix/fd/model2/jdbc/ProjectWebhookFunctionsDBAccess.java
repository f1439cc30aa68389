/*
 * Resolves a webhook's repository name to SCM instance ids by matching instance-level FDGIT_URL
 * property values. It then queries project SCM configurations and webhook triggers for those
 * instances to decide which projects, packages or build environment a webhook request should act
 * on. For Git instances given a list of modified files, candidates are narrowed in two ways: by
 * the project's sparse-checkout sub-folders, and for packages by their object paths. Every query
 * runs on the transaction handed to the constructor. The public finders share
 * getScmInstancesByRepositoryName and getProjectsWithChangesWithinSparseCheckoutFolder and keep no
 * state between calls.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectSCMConfigAndTriggersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectSCMConfigAndTriggersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectTriggerQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectTriggerQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ProjectPackageObjectsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ProjectPackageObjectsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.properties.PropertiesQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains utility methods to pull project/package data for the webhook HTTP requests.
 */
public class ProjectWebhookFunctionsDBAccess extends AbstractDBAccess {
	/**
	 * Class name used as the logger category; each method logs entry, exit and each project or
	 * package it adds.
	 */
	private static final String CLZ_NAM = ProjectWebhookFunctionsDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * All queries in this class, including those of the helper DB access objects it creates, run
	 * on this transaction.
	 */
	public ProjectWebhookFunctionsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	/**
	 * Returns the ids of projects with webhooks enabled on any SCM instance whose Git URL ends
	 * with the repository name. Stream and file filtering are not applied here. An empty set comes
	 * back when no instance matches.
	 */
	public Set<Long> findProjectsForNewBranch(String pRepositoryName) throws SQLException {
		String methodName = "findProjectsForNewBranch";
		LOG.logFinerEntering(methodName, new Object[] {pRepositoryName});
		Set<Long> projectIds = new HashSet<Long>();
		Set<Long> scmInstIds = null;
		
		// When no instance matches, the set is empty, so the loop below does nothing and an empty
		// set is returned after the log line.
		scmInstIds = getScmInstancesByRepositoryName(pRepositoryName);
		if(FlexCommonUtils.isEmpty(scmInstIds)) {
			LOG.logInfo(methodName, "No SCM instance ids found for {0}", new Object[]{pRepositoryName});
		}
		
		for(Long scmInstId: scmInstIds) {
			//Retrieve projects with webhooks enabled linked to the appropriate SCM instance
			ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery query = new ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery();
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			criteria.andEqual(ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow.INSTANCEID_INDEX, scmInstId);
			// The webhooks-enabled flag is stored as the string "Y", so only explicitly enabled
			// projects qualify.
			criteria.andEqual(ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow.WEBHOOKSENABLED_INDEX, "Y");
			// A limit of -1 is passed to fetch every matching row.
			List<ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow> rows = query.selectAll(getTransaction(), -1);
			for (ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow row: rows) {
				Long projectId = row.getProjectId();
				LOG.logFinest(methodName, "adding project with id {0} to list of projects", new Object[]{projectId});
				// A HashSet is used because one project can appear in several rows and should be
				// reported once.
				projectIds.add(projectId);
			}
		}
		
		LOG.logFinerExiting(methodName, projectIds);
		return projectIds;
	}
	
	/**
	 * Finds instance ids whose FDGIT_URL property ends with the repository name, ignoring case. It
	 * tries first with a ".git" suffix, then without it. For example "my repo" is searched as
	 * "my%20repo.git" and, if nothing matches, as "my%20repo".
	 */
	public Set<Long> getScmInstancesByRepositoryName(String pRepoName) throws SQLException {
		String methodName = "getScmInstancesByRepositoryName";
		LOG.logFinerEntering(methodName, new Object[] {pRepoName});
		Set<Long> scmIds = new HashSet<Long>();
		// Mutates the parameter, so the retry below works on the encoded form as well.
		pRepoName = pRepoName.replace(" ", "%20");	// spaces are matched in their URL-encoded form
		// A name already ending in ".git", such as "app.git", is used as is, and the retry strips
		// it to "app".
		if (!pRepoName.endsWith(".git")) {
			pRepoName += ".git"; // try with the .git extension first, then without it
		}
		PropertiesQuery query = new PropertiesQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		// The OR of the small and large value columns is grouped in parentheses so that the AND
		// conditions below apply to both alternatives.
		criteria.andStartParentheses();
		criteria.orEndsWithIgnoreCase(PropertiesQueryResultRow.PROPERTYVALUESMALL_INDEX, pRepoName);
		criteria.orEndsWithIgnoreCase(PropertiesQueryResultRow.PROPERTYVALUELARGE_INDEX, pRepoName);
		criteria.endParentheses();
		// Instance id set with project and environment ids blank restricts the match to properties
		// defined on the SCM instance itself, not project or environment overrides.
		criteria.andIsNotBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
		criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
		criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
		criteria.andEqual(PropertiesQueryResultRow.PROPERTYKEYNAME_INDEX, "FDGIT_URL");
		List<PropertiesQueryExtResultRow> propertiesRows = query.selectAll(getTransaction(), -1);
		
		// The retry only happens when the ".git" form found nothing. Because the suffix is always
		// present at this point, removing four characters always removes exactly ".git".
		if (propertiesRows.isEmpty()) {
			pRepoName = pRepoName.substring(0, pRepoName.length() - 4);
			criteria = query.createQueryCriteria();
			criteria.andStartParentheses();
			criteria.orEndsWithIgnoreCase(PropertiesQueryResultRow.PROPERTYVALUESMALL_INDEX, pRepoName); // retrying without the .git extension
			criteria.orEndsWithIgnoreCase(PropertiesQueryResultRow.PROPERTYVALUELARGE_INDEX, pRepoName);
			criteria.endParentheses();
			criteria.andIsNotBlank(PropertiesQueryResultRow.INSTANCEID_INDEX);
			criteria.andIsBlank(PropertiesQueryResultRow.PROJECTID_INDEX);
			criteria.andIsBlank(PropertiesQueryResultRow.ENVIRONMENTID_INDEX);
			criteria.andEqual(PropertiesQueryResultRow.PROPERTYKEYNAME_INDEX, "FDGIT_URL");
			propertiesRows = query.selectAll(getTransaction(), -1);
		}
		
		// Several properties on one instance collapse to a single id in the set.
		for (PropertiesQueryResultRow row: propertiesRows) {
			scmIds.add(row.getInstanceId());
		}
		
		LOG.logFinerExiting(methodName, scmIds);
		return scmIds;
	}

	/**
	 * Finds the packages that need to be deployed for the change. To match, it checks to see if a
	 * webhook trigger exists that has a stream name that matches the pStream for an active project
	 * linked to the SCM instance. For Git instances with modified files, it then verifies that the package
	 * has a change by looking at the objects in the package to see if a modified file matches an object.
	 */
	public Set<ProjectPackageDataObject> findPackagesForChange(String pRepositoryName, String pStream, List<String> pFiles) throws SQLException {
		String methodName = "findPackagesForChange";
		// The stream is required because matching is done against the stream name on a webhook
		// trigger.
		LOG.logFinerEntering(methodName, new Object[] {pRepositoryName, pStream, pFiles});
		Set<ProjectPackageDataObject> projectPackages = new HashSet<ProjectPackageDataObject>();

		if(FlexCommonUtils.isEmpty(pStream)) {
			LOG.logInfo(methodName, "No stream was passed. A package must have a webhook trigger configured for stream on the CI tab " +
					"in order to be found by this function.");
			LOG.logFinerExiting(methodName, projectPackages);
			return projectPackages;
		}

		Set<Long> scmInstIds = null;

		// Instances are looked up only after the stream check, so an empty stream costs no
		// queries.
		scmInstIds = getScmInstancesByRepositoryName(pRepositoryName);
		if(FlexCommonUtils.isEmpty(scmInstIds)) {
			LOG.logInfo(methodName, "No SCM instance ids found for {0}", new Object[]{pRepositoryName});
		}

		for(Long scmInstId: scmInstIds) {
			//Retrieve packages with webhook triggers linked to the appropriate SCM instance
			Map<Long, Set<String>> projectPackagesMap = new HashMap<Long, Set<String>>();
			// A fresh map per instance collects project id to package names for Git instances that
			// need file-level checks.
			ProjectSCMConfigAndTriggersQuery query = new ProjectSCMConfigAndTriggersQuery();
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.INSTANCEID_INDEX, scmInstId);
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.PROJECTACTIVE_INDEX, "Y");
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.TRIGGERTYPE_INDEX, "WEBHOOK");
			// Only package triggers with partial deployments on and all-files-requested off are
			// considered, since those are the packages whose objects can be compared to the
			// changed files.
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.ALLFILESREQUESTED_INDEX, "N");
			criteria.andIsNotBlank(ProjectSCMConfigAndTriggersQueryResultRow.PACKAGENAME_INDEX);
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.STREAMNAME_INDEX, pStream);
			List<ProjectSCMConfigAndTriggersQueryResultRow> scmConfigAndTriggerRows = query.selectAll(getTransaction(), -1);

			Iterator<ProjectSCMConfigAndTriggersQueryResultRow> configTrigger = scmConfigAndTriggerRows.iterator();

			// One package DB access object is reused for every trigger row of this instance.
			ProjectPackageDBAccess packageDbAccess = new ProjectPackageDBAccess(getTransaction());
			while(configTrigger.hasNext()) {
				ProjectSCMConfigAndTriggersQueryResultRow row = configTrigger.next();
				Long projectId = row.getProjectId();
				String packageName = row.getPackageName();
				ProjectPackageDataObject projectPackage = null;
				// The full package row is loaded only for the non-Git or no-files path; the Git
				// path rebuilds its data objects from the package objects query below.
				ProjectPackageDBRow packageRow = packageDbAccess.getProjectPackageDBRowByName(projectId, packageName);
				if(packageRow != null) {
					projectPackage = packageRow.toDataObject();
				}
				// The SCM type is read from the cached instance details rather than from the query
				// row.
				InstanceDetails instance = InstanceCache.singleton().getInstance(scmInstId);
				if((FlexDeployModelConstants.SCM_TYPE_GIT.equals(instance.getSubGroup()))
						&& !FlexCommonUtils.isEmpty(pFiles)) {
					if(projectPackagesMap.containsKey(projectId)) {
						projectPackagesMap.get(projectId).add(packageName);
					} else {
						Set<String> packageSet = new HashSet<String>();
						packageSet.add(packageName);
						projectPackagesMap.put(projectId, packageSet);
					}

				} else {
					// Without a Git instance or a list of changed files, there is nothing to
					// compare against, so every matching package trigger is accepted.
					LOG.logFinest(methodName, "adding package {0} in project {1} to list of packages", new Object[]{packageName, projectId});
					projectPackages.add(projectPackage);
				}
			}

			// Projects collected for file checks are first filtered by sparse-checkout folders on
			// the requested stream.
			Set<Long> potentialProjects = projectPackagesMap.keySet();
			Set<Long> projects= getProjectsWithChangesWithinSparseCheckoutFolder(potentialProjects,pFiles, pStream, scmInstId);

			for (Long projectId: projects) {
				ProjectPackageObjectsQuery projectPackageObjectQuery = new ProjectPackageObjectsQuery();
				FlexDBQueryCriteria projectPackageObjectCriteria = projectPackageObjectQuery.createQueryCriteria();
				projectPackageObjectCriteria.andEqual(ProjectPackageObjectsQueryResultRow.PROJECTID_INDEX, projectId);
				// Only the packages whose triggers matched for this project are read, via an IN
				// list of their names.
				projectPackageObjectCriteria.andIN(ProjectPackageObjectsQueryResultRow.PACKAGENAME_INDEX, projectPackagesMap.get(projectId).toArray());

				List<ProjectPackageObjectsQueryResultRow> packageObjectRowList = projectPackageObjectQuery.selectAll(getTransaction(), -1);
				Iterator<ProjectPackageObjectsQueryResultRow> iterator = packageObjectRowList.iterator();

				while(iterator.hasNext()) {
					ProjectPackageObjectsQueryResultRow row = iterator.next();

					// A package is added as soon as one modified file hits one of its objects; the
					// break skips the remaining files for that object row.
					for(String modifiedFile: pFiles) {
						// Stored object paths start with a slash while modified file paths are
						// compared without one, so the first character is dropped: "/src/a"
						// becomes "src/a".
						String objectPathWithoutSlash = row.getObjectPath().substring(1);
						// A file matches if it ends with the object path ("module/src/a" for
						// object "src/a") or sits under it as a folder ("src/a/b.sql" contains
						// "src/a/").
						if(modifiedFile.endsWith(objectPathWithoutSlash) || modifiedFile.contains(
							objectPathWithoutSlash + "/")) {
							LOG.logFinest(methodName, "adding package {0} in project {1} to list of packages", new Object[]{row.getPackageName(), projectId});
							ProjectPackageDataObject packageDataObject = new ProjectPackageDataObject();
							packageDataObject.setPackageName(row.getPackageName());
							packageDataObject.setProjectPackageId(row.getProjectPackageId());
							packageDataObject.setProjectId(row.getProjectId());
							projectPackages.add(packageDataObject);
							break;
						}
					}
				}
			}
		}


		LOG.logFinerExiting(methodName, projectPackages);
		return projectPackages;
	}

	/**
	 * Keeps the candidate projects that either have no sparse-checkout sub-folders for the given
	 * stream, or have a modified file inside one of them. Only sources on the given SCM instance
	 * are examined. With no candidates it returns an empty set without querying.
	 */
	private Set<Long> getProjectsWithChangesWithinSparseCheckoutFolder(Set<Long> pPotentialProjects, List<String> pFiles,
		String pStream, Long pScmInstId) throws SQLException {
		String methodName = "getProjectsWithChangesWithinSparseCheckoutFolder";
		LOG.logFinerEntering(methodName, new Object[] {pPotentialProjects, pFiles, pStream, pScmInstId});
		Set<Long> projectsToReturn = new HashSet<Long>();

		// Guards against an empty IN list and against the helper below reading the first row of an
		// empty list.
		if(!pPotentialProjects.isEmpty()) {
			FlexDBQueryCriteria criteria = ProjectDBRow.getTableDef().createQueryCriteria();
			criteria.andIN(ProjectDBRow.PROJECTID_INDEX, pPotentialProjects.toArray());
			List<ProjectDBRow> projectList = ProjectDBRow.getTableDef().selectAll(getTransaction(), criteria);

			// Loads the source config child rows onto each project row in one pass, so
			// getProjectSourceConfigDBRows below returns populated lists.
			retrieveChildRowsForProjectSourceConfigs(projectList);

			Iterator<ProjectDBRow> project = projectList.iterator();
			while(project.hasNext()) {
				ProjectDBRow projectRow = project.next();
				Long projectId = projectRow.getProjectId();

				List<ProjectSourceConfigDBRow> scmSources = projectRow.getProjectSourceConfigDBRows();

				// A null or empty stream, as passed by findProjectsForNewBranchAndChange, makes
				// the sub-folders be evaluated against the project's main stream.
				ProjectStreamDBRow streamRow;
				if(FlexCommonUtils.isNotEmpty(pStream)) {
					streamRow = getProjectStream(projectId, pStream);
				} else {
					streamRow = getProjectMainStream(projectId);
				}

				// The label lets a match jump straight to the next source once the project has
				// been added.
				sources:
				for (ProjectSourceConfigDBRow source : scmSources) {
					if (FlexCommonUtils.areEqual(source.getInstanceId(), pScmInstId)) {
						//Get the sub-folders
						SCM2Integration integration = SCM2IntegrationFactory.getInstance(SCMTypeEnum.GIT);
						// Sub-folders are evaluated with the source, project and stream rows, so
						// their values can depend on the chosen stream.
						List<String> subFolders = integration.getEvaluatedSubFolders(source, projectRow, streamRow);
						// No sub-folders means the whole repository is checked out, so any change
						// is relevant.
						if(FlexCommonUtils.isEmpty(subFolders)) {
							LOG.logFinest(methodName, "adding project with id {0} to list of projects", new Object[]{projectId});
							projectsToReturn.add(projectId);
						} else {
							//Check if modified files are contained in the sub-folders
							LOG.logFinest(methodName, "checking sparse checkout folder for {0}", new Object[] {projectId});
							for (String file : pFiles) {
								for (String subFolder : subFolders) {
									// A trailing slash is added before the prefix test so folder
									// "db" matches "db/x.sql" but not "dbx/y.sql".
									if (file.startsWith(subFolder.endsWith("/") ? subFolder
										: subFolder.concat("/"))) {
										LOG.logFinest(methodName, "adding project with id {0} to list of projects", new Object[]{projectId});
										projectsToReturn.add(projectId);
										continue sources;
									}
								}
							}
						}
					}
				}
			}
		}
		LOG.logFinerExiting(methodName, projectsToReturn);
		return projectsToReturn;
	}

	/**
	 * Retrieves the environment id for the webhook trigger based on the projectId, projectStreamId, and the pPackageName (if provided).
	 * If no match is found, then null will be returned to designate there is no environment to use.
	 */
	public Long getEnvironmentIdForWebhookTrigger(Long pProjectId, Long pStreamId, String pPackageName) throws SQLException {
		// The environment comes from the last row the trigger query returns; with no rows it stays
		// null.
		String methodName = "getEnvironmentIdForWebhookTrigger";
		LOG.logFinerEntering(methodName, new Object[] {pStreamId, pPackageName});
		Long buildEnvId = null;

		ProjectTriggerQuery query = new ProjectTriggerQuery();
		FlexDBQueryCriteria criteria = query.createQueryCriteria();
		criteria.andEqual(ProjectTriggerQueryResultRow.TRIGGERTYPE_INDEX, "WEBHOOK");
		criteria.andEqual(ProjectTriggerQueryResultRow.PROJECTID_INDEX, pProjectId);
		criteria.andEqual(ProjectTriggerQueryResultRow.PROJECTSTREAMID_INDEX, pStreamId);

		// An empty package name selects the project-level trigger, which has a blank package name,
		// rather than any package trigger.
		if(FlexCommonUtils.isEmpty(pPackageName)) {
			criteria.andIsBlank(ProjectTriggerQueryResultRow.PACKAGENAME_INDEX);
		} else {
			criteria.andEqual(ProjectTriggerQueryResultRow.PACKAGENAME_INDEX, pPackageName);
		}

		List<ProjectTriggerQueryResultRow> rows = query.selectAll(getTransaction(), -1);

		for(ProjectTriggerQueryResultRow row: rows) {
			buildEnvId = row.getEnvironmentId();
		}

		LOG.logFinerExiting(methodName, buildEnvId);
		return buildEnvId;
	}

	/**
	 * This function retrieves projects that have webhooks enabled and are linked to the SCM instance associated to the pRepositoryName.
	 * For Git instances with modified files (pFiles), getProjectsWithChangesWithinSparseCheckoutFolder is called in order to only retrieve
	 * projects that have no sparse-checkout sub-folders configured for the main stream, or where at least one of the modified files
	 * is within one of those sub-folders.
	 */
	public Set<Long> findProjectsForNewBranchAndChange(String pRepositoryName, List<String> pFiles) throws SQLException {
		// Unlike findProjectsForNewBranch, Git instances with modified files are narrowed by
		// sparse-checkout folders on the main stream.
		String methodName = "findProjectsForNewBranchAndChange";
		LOG.logFinerEntering(methodName, new Object[]{pRepositoryName, pFiles});
		Set<Long> projectIds = new HashSet<Long>();
		Set<Long> scmInstIds = null;
		scmInstIds = getScmInstancesByRepositoryName(pRepositoryName);
		if (FlexCommonUtils.isEmpty(scmInstIds)) {
			LOG.logInfo(methodName, "No SCM instance ids found for {0}", new Object[]{pRepositoryName});
		}

		for (Long scmInstId : scmInstIds) {
			// A fresh set per instance keeps candidates from one instance from being checked
			// against another instance's sources.
			Set<Long> potentialProjects = new HashSet<Long>();
			//Retrieve projects with webhooks enabled linked to the appropriate SCM instance
			ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery query = new ActiveProjectSCMConfigWithWebhooksEnabledFlagQuery();
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			criteria.andEqual(ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow.INSTANCEID_INDEX, scmInstId);
			criteria.andEqual(ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow.WEBHOOKSENABLED_INDEX, "Y");
			List<ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow> rows = query.selectAll(getTransaction(), -1);

			for (ActiveProjectSCMConfigWithWebhooksEnabledFlagQueryResultRow row : rows) {
				Long projectId = row.getProjectId();
				InstanceDetails instance = InstanceCache.singleton().getInstance(scmInstId);
				// Non-Git instances or an empty file list accept every webhook-enabled project
				// directly.
				if (!FlexCommonUtils.isEmpty(pFiles)
					&& FlexDeployModelConstants.SCM_TYPE_GIT.equals(instance.getSubGroup())) {
					if (FlexCommonUtils.isNotEmpty(pFiles)) {
						potentialProjects.add(projectId);
					}
				} else {
					LOG.logFinest(methodName, "adding project with id {0} to list of projects", new Object[]{projectId});
					projectIds.add(projectId);
				}
			}
			// A null stream is passed so the helper evaluates sub-folders on each project's main
			// stream; an empty candidate set returns an empty set.
			Set<Long> projectsToAdd = getProjectsWithChangesWithinSparseCheckoutFolder(potentialProjects, pFiles, null, scmInstId);
			LOG.logFinest(methodName, "adding the following projects to list of projects {0}", new Object[] {projectsToAdd});
			projectIds.addAll(projectsToAdd);
		}
		LOG.logFinerExiting(methodName, projectIds);
		return projectIds;
	}

	/**
	 * Returns projects with a project-level webhook trigger on the named stream. For Git instances
	 * with modified files, projects are narrowed by sparse-checkout folders on that stream. Empty
	 * stream returns an empty set without querying.
	 */
	public Set<Long> findProjectsForChange(String pRepositoryName, String pStream, List<String> pFiles) throws SQLException {
		String methodName = "findProjectsForChange";
		LOG.logFinerEntering(methodName, new Object[] {pRepositoryName, pStream, pFiles});
		Set<Long> projectIds = new HashSet<Long>();
		if(FlexCommonUtils.isEmpty(pStream)) {
			LOG.logInfo(methodName, "No stream was passed. A project must have a webhook trigger configured for stream on the CI tab " +
					"in order to be found by this function.");
			LOG.logFinerExiting(methodName, projectIds);
			return projectIds;
		}
		Set<Long> scmInstIds = getScmInstancesByRepositoryName(pRepositoryName);
		if (FlexCommonUtils.isEmpty(scmInstIds)) {
			LOG.logInfo(methodName, "No SCM instance ids found for {0}", new Object[]{pRepositoryName});
		}
		for (Long scmInstId : scmInstIds) {
			Set<Long> potentialProjects = new HashSet<Long>();
			ProjectSCMConfigAndTriggersQuery query = new ProjectSCMConfigAndTriggersQuery();
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.INSTANCEID_INDEX, scmInstId);
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.PROJECTACTIVE_INDEX, "Y");
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.TRIGGERTYPE_INDEX, "WEBHOOK");
			criteria.andEqual(ProjectSCMConfigAndTriggersQueryResultRow.STREAMNAME_INDEX, pStream);
			// A blank package name limits this to project-level triggers; package triggers are
			// handled by findPackagesForChange.
			criteria.andIsBlank(ProjectSCMConfigAndTriggersQueryResultRow.PACKAGENAME_INDEX);

			List<ProjectSCMConfigAndTriggersQueryResultRow> scmConfigAndTriggerRows = query.selectAll(getTransaction(), -1);

			Iterator<ProjectSCMConfigAndTriggersQueryResultRow> configTrigger = scmConfigAndTriggerRows.iterator();

			while(configTrigger.hasNext()) {
				ProjectSCMConfigAndTriggersQueryResultRow row = configTrigger.next();
				Long projectId = row.getProjectId();
				InstanceDetails instance = InstanceCache.singleton().getInstance(scmInstId);
				if((FlexDeployModelConstants.SCM_TYPE_GIT.equals(instance.getSubGroup()))
						&& !FlexCommonUtils.isEmpty(pFiles)) {
					// A Git project is a candidate when partial deployments are off, or when both
					// partial deployments and all-files-requested are on. Partial deployments on
					// with all-files-requested off is left to the package-level path.
					if(FlexDeployCommonUtils.yesNoStringToBoolean(row.getAllFilesRequested())
							&& FlexDeployCommonUtils.yesNoStringToBoolean(row.getPartialDeployments())) {
						potentialProjects.add(projectId);
					} else if (!FlexDeployCommonUtils.yesNoStringToBoolean(row.getPartialDeployments())) {
						potentialProjects.add(projectId);
					}
				} else {
					LOG.logFinest(methodName, "adding project with id {0} to list of projects", new Object[]{projectId});
					projectIds.add(projectId);
				}
			}
			// Candidates are filtered against the sub-folders of the named stream, then merged
			// with the directly accepted projects.
			Set<Long> projectsToAdd = getProjectsWithChangesWithinSparseCheckoutFolder(potentialProjects, pFiles, pStream, scmInstId);
			LOG.logFinest(methodName, "adding the following projects to list of projects {0}", new Object[] {projectsToAdd});
			projectIds.addAll(projectsToAdd);
		}
		LOG.logFinerExiting(methodName, projectIds);
		return projectIds;
	}

	/**
	 * Looks up the project's stream row by name; the result feeds sub-folder evaluation.
	 */
	private ProjectStreamDBRow getProjectStream(Long pProjectId, String pStreamName) throws SQLException {
		return new ProjectStreamDBAccess(getTransaction()).getProjectStreamDBRowByName(pProjectId, pStreamName);
	}

	/**
	 * Used when no stream name is supplied, so sub-folders are taken from the main stream.
	 */
	private ProjectStreamDBRow getProjectMainStream(Long pProjectId) throws SQLException {
		return new ProjectStreamDBAccess(getTransaction()).getMainProjectStreamDBRow(pProjectId);
	}

	/**
	 * Fills the source config children of every given project row, using the join definition taken
	 * from the first row.
	 */
	private void retrieveChildRowsForProjectSourceConfigs (List<ProjectDBRow> pProjectRows) throws SQLException {
		ReadJoinedDBRows<ProjectDBRow, ProjectSourceConfigDBRow> readSourceConfigRows = new ReadJoinedDBRows<>(getTransaction(), pProjectRows, pProjectRows.get(0).getProjectSourceConfigJoinDef());
		readSourceConfigRows.readChildRows();
	}


}
