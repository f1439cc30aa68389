package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.CopyProjectDBAccess;
import jaltenix.fd.model2.jdbc.ProjectDBAccess;
import jaltenix.fd.model2.jdbc.ProjectSCMDBAccess;
import jaltenix.fd.model2.jdbc.ProjectWebhookFunctionsDBAccess;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.common.CopyProjectInput;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Object API for the Project Object Type
 */
public class ProjectAPI extends AbstractFlexDeployAPI {

	private static final String	CLZ_NAM	= ProjectAPI.class.getName();
	private static final FlexLogger	LOG	= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Returns true if the project exists, false if not
	 *
	 * @param pProjectId - the ID of the project
	 *
	 * @return boolean
	 */
	public boolean isValidProject(Long pProjectId) {
		String methodName = "isValidProject";
		LOG.logInfoEntering(methodName, new Object[]{pProjectId});

		// Boxed Boolean auto-unboxes on return; it starts false, so a lookup that fails inside the
		// try and is absorbed by handleException reports the project as not existing.
		Boolean valid = false;

		try {
			// Each call opens its own transaction, closed by try-with-resources; read-only methods
			// never commit, so any write made inside them is not kept.
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				ProjectDBRow row = dbAccess.getProjectRowById(pProjectId);
				if (row != null) {
					valid = true;
				}
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, valid);

		return valid;
	}

	/**
	 * Obtains a Project by ID.
	 * 
	 * @param pId - the project ID
	 * @return a ProjectDataObject
	 */
	public ProjectDataObject getProjectById(Long pId) {
		String methodName = "getProjectById";
		LOG.logInfoEntering(methodName, new Object[]{pId});

		// The read-access check runs before the transaction opens, so a denied caller never
		// reaches the database. Unlike getProjectsByName and getProjectsIN, this lookup by ID is
		// guarded.
		checkReadAccess(SecurityObjectType.PROJECT, pId);

		ProjectDataObject pojo = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				pojo = dbAccess.getProjectById(pId);
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Obtains Project's by name.  NOTE: Name is not a unique constraint, so this
	 * could return multiple results.
	 * 
	 * @param pName - the Project name to search for
	 * @return List of ProjectDataObject with matching name
	 */
	public List<ProjectDataObject> getProjectsByName(String pName) {
		// The logged method name is singular, unlike the Java method name.
		String methodName = "getProjectByName";
		LOG.logInfoEntering(methodName, new Object[]{pName});

		List<ProjectDataObject> permittedProjects = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				// No read-access check is made here, so the list is returned exactly as the
				// database layer builds it.
				permittedProjects = dbAccess.getProjectsByName(pName);
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, permittedProjects);

		return permittedProjects;
	}

	/**
	 * Returns a Paginated set of Project's that match the query and order by criteria
	 * 
	 * @param pQueryCriteria - the query condition for the query
	 * @param pOrderByCriteria - the order by criteria
	 * @param pPageInput - the pagination/paging input
	 * @return A paginated response of List of ProjectDataObject (paginated by input criteria)
	 */
	public PaginatedResponse<ProjectDataObject> getProjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getProjectsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

		PaginatedResponse<ProjectDataObject> response = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				response = dbAccess.getProjectsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
			}
		}
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName);

		return response;
	}

	/**
	 * Copies a project based on the copy input request
	 *
	 * @param pPojo - the copy request input
	 *
	 * @return newly created ProjectDataObject
	 */
	public ProjectDataObject copyProject(CopyProjectInput pPojo) {
		String methodName = "copyProject";
		LOG.logInfoEntering(methodName, new Object[]{pPojo});

		// Creation rights are checked against the target folder of the copy, not the source
		// project, so a caller needs create access where the new project will live.
		checkCreateProjectAccess(pPojo.getTargetFolderId());

		ProjectDataObject	pojo = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				CopyProjectDBAccess dbAccess = new CopyProjectDBAccess(transaction);

				pojo = dbAccess.copyProject(pPojo);

				// Commit is the last step inside the try block; if copyProject throws, control
				// skips the commit and the transaction closes without it, so a partial copy is not
				// kept.
				transaction.commit();
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Updates a project
	 * 
	 * @param pPojo - the updated project details
	 * @return ProjectDataObject
	 */
	public ProjectDataObject updateProject(ProjectDataObject pPojo) {
		String methodName = "updateProject";
		LOG.logInfoEntering(methodName, new Object[]{pPojo});

		// Configure access is checked on the ID carried inside the POJO, so the update applies to
		// whichever project that ID names.
		checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());

		ProjectDataObject	pojo = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				pojo = dbAccess.updateProject(pPojo);

				// Without this commit the update is discarded when the transaction closes.
				transaction.commit();
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Patch updates a Project.
	 *
	 * @param pPojo - the updated Project POJO
	 *
	 * @return ProjectDataObject
	 */
	public ProjectDataObject patchProject(ProjectDataObject pPojo) {
		String methodName = "patchProject";
		LOG.logInfoEntering(methodName, new Object[]{pPojo});

		// Same access rule as updateProject; patchProject differs only in the database method it
		// calls.
		checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());

		ProjectDataObject	pojo = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				pojo = dbAccess.patchProject(pPojo);

				// Commit only after patchProject returns, so a failed patch leaves the stored
				// project as it was.
				transaction.commit();
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Deletes a project
	 * 
	 * @param pId - the project id
	 */
	public void deleteProject(Long pId) {
		String methodName = "deleteProject";
		LOG.logInfoEntering(methodName, new Object[]{pId});

		// Deleting a project needs configure access on that project, the same rule as update and
		// patch.
		checkConfigureAccess(SecurityObjectType.PROJECT, pId);

		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				dbAccess.deleteProject(pId);

				// Commit only if deleteProject returned normally; on an exception the delete is
				// not kept.
				transaction.commit();
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Returns all Projects' whose ID is in the list provided
	 * 
	 * @param pKeys - the list of Project ID's to search for
	 * @return List of ProjectDataObject
	 */
	public List<ProjectDataObject> getProjectsIN(List<Long> pKeys) {
		String methodName = "getProjectsIN";
		LOG.logInfoEntering(methodName, new Object[]{pKeys});

		List<ProjectDataObject> permittedProjects = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				permittedProjects = dbAccess.getProjectsIN(pKeys);
			}
		} 
		catch (Exception e) { handleException(e); }

		// Only the size is logged, not the whole list, and null is logged when the lookup failed
		// or returned nothing.
		LOG.logInfoExiting(methodName, (permittedProjects != null ? permittedProjects.size() : null));

		return permittedProjects;
	}

	/**
	 * Returns a Paginated set of Project's that match the input which may have blanks
	 * 
	 * @param pPojo - the list of search parameters
	 * @param pFlexPageInput - the pagination/paging input
	 * @return A Paginated response of List of ProjectDataObject (paginated by input criteria)
	 */
	public PaginatedResponse<ProjectDataObject> searchProjects(ProjectDataObject pPojo, FlexPageInput pFlexPageInput) {
		String methodName = "searchProjects";
		LOG.logInfoEntering(methodName, new Object[]{pPojo, pFlexPageInput});

		PaginatedResponse<ProjectDataObject> result = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				PaginatedResponse<ProjectDataObject> allProjects = dbAccess.searchProjects(pPojo, pFlexPageInput);
				// The page is wrapped in a new PaginatedResponse built from the one the database
				// layer returned, and that wrapper is what the caller gets.
				result = new PaginatedResponse<ProjectDataObject>(allProjects);
			}
		} 
		catch (Exception e) { handleException(e); }
			
		LOG.logInfoExiting(methodName, result);

		return result;
	}

	/**
	 * Creates a Project given the input.
	 * 
	 * @param pPojo - the new project definition
	 * @return the ProjectDataObject with updates
	 */
	public ProjectDataObject createProject(ProjectDataObject pPojo) {
		String methodName = "createProject";
		LOG.logInfoEntering(methodName, new Object[]{pPojo});

		// Creation is checked against the folder named in the new project definition, before any
		// database work.
		checkCreateProjectAccess(pPojo.getFolderId());

		ProjectDataObject	pojo = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				pojo = dbAccess.createProject(pPojo);

				// The created project, with whatever the database layer filled in, is returned
				// only after this commit.
				transaction.commit();
			}
		} 
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

//////////////////////////////////////////// SUPPORT FUNCTIONS FOR WORKFLOW ENGINE ////////////////////////////////////////////
	/**
	 * Returns an ProjectSCMConfiguration object for the Project ID - this pulls back all information needed for a step function
	 * to perform an SCM operation
	 * 
	 * @param pProjectId - the project ID
	 * @return the ProjectSCMConfiguration for the project
	 */
	public ProjectSCMConfiguration getProjectSCMConfiguration(Long pProjectId) {
		String methodName = "getProjectSCMConfiguration";
		// Workflow-engine support methods log at finest level, not info, since they are called
		// while steps run.
		LOG.logFinestEntering(methodName, new Object[]{pProjectId});
		ProjectSCMConfiguration	projectSCMConfiguration	=	null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				projectSCMConfiguration = dbAccess.getProjectSCMConfiguration(pProjectId);
			}
		}
		catch (Exception ex) { handleException(ex); }
		LOG.logFinestExiting(methodName, projectSCMConfiguration);
		return projectSCMConfiguration;
	}
	/**
	 * Returns the IDs of the projects using the given SCM instance
	 * 
	 * @param pSCMInstanceId - the SCM instance ID
	 * @return List of project IDs
	 */
	public List<Long> getProjectsUsingSCMInstance(Long pSCMInstanceId) {
		// The logged method name differs from the Java method name, so log searches must use this
		// string.
		String methodName = "getProjectsMatchingSCMConfiguration";
		LOG.logFinestEntering(methodName, new Object[]{pSCMInstanceId});
		List<Long>	projectIds = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				projectIds = dbAccess.getProjectsUsingSCMInstance(pSCMInstanceId);				
			}
		}
		catch (Exception ex) { handleException(ex); }
		LOG.logFinestExiting(methodName, projectIds);
		return projectIds;
	}
	
///////////////////////////////// WATCHES and STATUSES for PROJECTS /////////////////////////////////

	/**
	 * Returns a list of Projects Latest Workflow Executions by query and order criteria, if non-null, using the page input for pagination
	 * 
	 * @param pQueryCriteria - the DB query criteria
	 * @param pOrderByCriteria - the order by criteria
	 * @param pPageInput - the page input struct
	 * @return List of ProjectLatestWorkflowExecutionQueryResultRow (paged)
	 */
	public List<ProjectLatestWorkflowExecutionQueryResultRow> getProjectStatusByQueryAndOrderCriteria(
		FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput
	) {
		String methodName = "getProjectStatusByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

		// This check uses the project type without an ID, so it is a type-wide read check rather
		// than one per project.
		checkReadAccess(SecurityObjectType.PROJECT);

		List<ProjectLatestWorkflowExecutionQueryResultRow> rows = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				rows = dbAccess.getProjectStatusByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
			}
		}
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, rows);

		return rows;
	}

	/**
	 * Returns a list of Projects Latest Workflow Executions whose ID is in the list provided
	 * 
	 * @param pExecutionIds - the list of execution IDs to query
	 * @return List of ProjectLatestWorkflowExecutionQueryResultRow
	 */
	public List<ProjectLatestWorkflowExecutionQueryResultRow> getProjectStatusesIN(List<Long> pExecutionIds) {
		String methodName = "getProjectStatusesIN";
		LOG.logInfoEntering(methodName, new Object[]{pExecutionIds});

		// The list starts empty, but a successful query replaces it with whatever the database
		// layer returns. The empty list remains only when the query throws and handleException
		// returns normally.
		List<ProjectLatestWorkflowExecutionQueryResultRow> rows = new ArrayList<ProjectLatestWorkflowExecutionQueryResultRow>();
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				rows = dbAccess.getProjectStatusesIN(pExecutionIds);
			}
		}
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, rows);

		return rows;
	}

	
	/**
	 * Returns a list of execution Ids for a given project ID
	 * 
	 * @param pProjectId project ID
	 * @return List of workflow execution IDs
	 */
	public List<Long> getProjectStatusExecutionIdsForProject(Long pProjectId) {
		String methodName = "getProjectStatusExecutionIdsForProject";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId });
		// As in getProjectStatusesIN, the empty list is only what is left if the query fails and
		// handleException returns normally.
		List<Long> workflowExecutionIds = new ArrayList<Long>();
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				workflowExecutionIds = dbAccess.getProjectStatusExecutionIdsForProject(pProjectId);
			}
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, workflowExecutionIds);

		return workflowExecutionIds;
	}

///////////////////////////////// STEP COMPILE METHODS //////////////////////////////////////////////////////

	/**
	 * Returns the SCM information for a project build request
	 * 
	 * @param pProjectBuildRequest - the project build request
	 * @param pEvaluateSCMConfigs - whether to evaluate the SCM configurations
	 * @param pReadPreviousRevisionData - whether to read the previous revision data
	 * @param pReadChangeLogs - whether to read the change logs
	 * @return the ProjectSCMInfo
	 */
	public ProjectSCMInfo getProjectSCMInfo(ProjectBuildRequestInput	pProjectBuildRequest, boolean	pEvaluateSCMConfigs,
		boolean	pReadPreviousRevisionData, boolean	pReadChangeLogs
	) {
		String methodName = "getProjectSCMInfo";
		LOG.logFinestEntering(methodName, new Object[] { pProjectBuildRequest, pEvaluateSCMConfigs, pReadPreviousRevisionData,
			pReadChangeLogs
		});
		ProjectSCMInfo	projectSCMInfo	=	null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectSCMDBAccess dbAccess = new ProjectSCMDBAccess(transaction);
				// The three flags are passed straight through to the database layer; this method
				// applies none of them itself.
				projectSCMInfo	=	dbAccess.getProjectSCMInfo(pProjectBuildRequest, pEvaluateSCMConfigs, pReadPreviousRevisionData,
					pReadChangeLogs
				);
			}
		}
		catch (Exception ex) { handleException(ex); }

		LOG.logFinestExiting(methodName, projectSCMInfo );
		return	projectSCMInfo;
	}
	/**
	 * @param pInput - the project build execution request
	 * @return true/false if running or not
	 */
	public boolean isBuildRunning(ProjectBuildRequestInput pInput) {
		String	methodName	=	"isBuildRunning";
		LOG.logFinestEntering(methodName,	new Object[] {pInput});
		// The value is still false if the check throws and handleException returns normally, so a
		// failed check reads as "not running".
		boolean	running	=	false;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);
				running	=	dbAccess.isBuildRunning(pInput);
			}
		}
		catch (Exception ex) { handleException(ex); }

		LOG.logFinestExiting(methodName, running);
		return	running;
	}

	/**
	 * Webhook Functions for New Branch Webhooks
	 * 
	 * Finds all Projects whose webhooks match the repository name and trigger event of find new branch
	 * 
	 * @param pRepositoryName - the repository name
	 * @return the Set of project ID's matching the search criteria
	 */
	public Set<Long> findProjectsForNewBranch(String pRepositoryName) {
		String methodName = "findProjectsForNewBranch";
		LOG.logInfoEntering(methodName, new Object[]{pRepositoryName});

		// The variable is named for SCM instances, but the method's contract says the set holds
		// project IDs.
		Set<Long>	scmInstIds	= null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectWebhookFunctionsDBAccess dbAccess = new ProjectWebhookFunctionsDBAccess(transaction);
				
				// The result is a Set, so a project that matches through several webhooks appears
				// once.
				scmInstIds = dbAccess.findProjectsForNewBranch(pRepositoryName);
			}
		}
		catch (Exception e) { handleException(e); }

		LOG.logInfoExiting(methodName, scmInstIds);

		return scmInstIds;
	}

	/**
	 * Finds all organization build environments related to a project
	 * @param pProjectId a project ID
	 * @return the List ProjectBuildEnvironmentsLOVQueryResultRow
	 */
	public List<ProjectBuildEnvironmentsLOVQueryResultRow> getProjectBuildEnvironments ( Long pProjectId ) {
		String methodName = "getProjectBuildEnvironments";
		LOG.logInfoEntering(methodName, new Object[]{pProjectId});

		List<ProjectBuildEnvironmentsLOVQueryResultRow> result = null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectDBAccess dbAccess = new ProjectDBAccess(transaction);

				result = dbAccess.getProjectBuildEnvironments(pProjectId);
			}
		}
		catch (Exception e) { handleException(e); }
		
		// Entry is logged at info level but exit at finest, so at info level only the entry shows.
		LOG.logFinestExiting(methodName, result);

		return result;
	}

	/**
	 * Find all Projects for an existing change request
	 * 
	 * @param pRepositoryName - the repository
	 * @param pStream - the Branch
	 * @param pFiles - the list of files
	 * @return the set of ProjectIds matching
	 */
	public Set<Long> findProjectsForChange(String pRepositoryName, String pStream, List<String> pFiles) {
		String methodName = "findProjectsForChange";
		LOG.logInfoEntering(methodName, new Object[]{pRepositoryName, pStream, pFiles});

		Set<Long>	result	=	null;
		try {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				ProjectWebhookFunctionsDBAccess dbAccess = new ProjectWebhookFunctionsDBAccess(transaction);
				
				// The branch and changed files are passed to the database layer, which decides
				// which projects match.
				result = dbAccess.findProjectsForChange(pRepositoryName, pStream, pFiles);
			}
		}
		catch (Exception e) { handleException(e); }

		// The result set is not logged on exit, unlike findProjectsForNewBranch.
		LOG.logInfoExiting(methodName);

		return result;
	}
}
