/*
 * Wraps create, read, search, update, patch and delete of project test configurations around
 * ProjectTestDBAccess, with project-level security checks. Each call opens its own
 * FlexDeployAPITransaction, builds a DAO on it, and commits only in the methods that write.
 * Exceptions from the DAO or the commit go to the inherited handleException. When that handler
 * returns normally, the method returns null. Access checks use the PROJECT object type and a
 * project id, taken either from the input or from the row the DAO returns.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.ProjectTestDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Model 2 API for project test
 *
 */
public class ProjectTestAPI extends AbstractFlexDeployAPI {

	/**
	 * Full class name, used only to name the logger below.
	 */
	private static final String CLZ_NAM = ProjectTestAPI.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	
	
	/**
	 * Create a ProjectTestConfigDataObject
	 */
	public ProjectTestConfigDataObject createProjectTestConfig(ProjectTestConfigDataObject pPojo) {

		String methodName = "createProjectTestConfig";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		
		// The configure check runs before any transaction opens, against the project id carried by
		// the incoming object.
		checkConfigureAccess( SecurityObjectType.PROJECT, pPojo.getProjectId() );
		
		ProjectTestConfigDataObject pojo = null;

		// Try-with-resources closes the transaction on every exit path, including after an
		// exception. Closing it does not commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojo = dbAccess.createProjectTestConfig(pPojo);
			// Commit is reached only if the DAO call returned. If the DAO throws, commit is
			// skipped and the catch block takes over.
			transaction.commit();
		}
		catch (Exception ex) {
			// If handleException returns instead of throwing, pojo is still null here and the
			// method returns null.
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * get ProjectTestConfigDataObject by Id
	 */
	public ProjectTestConfigDataObject getProjectTestConfigById(Long pId) {

		String methodName = "getProjectTestConfigById";
		LOG.logInfoEntering(methodName, new Object[] { pId });
		ProjectTestConfigDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojo = dbAccess.getProjectTestConfigById(pId);
		}
		catch (Exception ex) {
			handleException(ex);
		}
		// The project id is only known once the row is loaded, so the read check runs after the
		// transaction has closed. A missing row skips the check and returns null.
		if( pojo != null )
			checkReadAccess(SecurityObjectType.PROJECT, pojo.getProjectId());
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * get ProjectTestConfigDataObject by projectId
	 */
	public ProjectTestConfigDataObject getProjectTestConfigByProjectId(Long pProjectId) {

		String methodName = "getProjectTestConfigByProjectId";
		LOG.logInfoEntering(methodName, new Object[] { pProjectId });

		// Here the project id is an argument, so the read check can run before the lookup, unlike
		// getProjectTestConfigById.
		checkReadAccess( SecurityObjectType.PROJECT, pProjectId );
		
		ProjectTestConfigDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojo = dbAccess.getProjectTestConfigByProjectId(pProjectId);
		}
		catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * get all ProjectTestConfigDataObject based on query and order criteria.
	 */
	public PaginatedResponse<ProjectTestConfigDataObject> getProjectTestConfigsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {

		String methodName = "getProjectTestConfigsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		PaginatedResponse<ProjectTestConfigDataObject> response = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			PaginatedResponse<ProjectTestConfigDataObject> allTestConfigs = dbAccess.getProjectTestConfigsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
					pPageInput);
			// Builds a new PaginatedResponse from the DAO's result instead of returning the DAO's
			// object itself.
			response = new PaginatedResponse<ProjectTestConfigDataObject>(allTestConfigs);
		}
		catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, response);
		return response;
	}

	/**
	 * get all ProjectTestConfigDataObject based on IN list of primary key.
	 */
	public List<ProjectTestConfigDataObject> getProjectTestConfigsIN(List<Long> pKeys) {

		String methodName = "getProjectTestConfigsIN";
		LOG.logInfoEntering(methodName, new Object[] { pKeys });
		List<ProjectTestConfigDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojoList = dbAccess.getProjectTestConfigsIN(pKeys);
		}
		catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * performs search on all searchable fields
	 * 
	 * @return {@link PaginatedResponse} of {@link ProjectTestConfigDataObject}
	 */
	public PaginatedResponse<ProjectTestConfigDataObject> searchProjectTestConfigs(ProjectTestConfigDataObject pPojo, FlexPageInput pFlexPageInput) {
		// Passed to the logger and to initiateTransaction as this call's name.
		String methodName = "seachProjectTestConfigs";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pFlexPageInput });
		PaginatedResponse<ProjectTestConfigDataObject> response = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			// call the DAO
			PaginatedResponse<ProjectTestConfigDataObject> allTestConfigs = dbAccess.searchProjectTestConfigs(pPojo, pFlexPageInput);
			// Same wrapping as in getProjectTestConfigsByQueryAndOrderCriteria. No access check is
			// made on the results here.
			response = new PaginatedResponse<ProjectTestConfigDataObject>(allTestConfigs);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, response);
		return response;
	}	
	
	/**
	 * Update a ProjectTestConfigDataObject
	 */
	public ProjectTestConfigDataObject updateProjectTestConfig(ProjectTestConfigDataObject pPojo) {

		String methodName = "updateProjectTestConfig";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		ProjectTestConfigDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojo = dbAccess.updateProjectTestConfig(pPojo);
			// The check uses the project id from the object the DAO returns after the write.
			// Because it runs before commit, a failing check leaves the update uncommitted. A null
			// result skips the check and still commits.
			if( pojo != null )
				checkConfigureAccess( SecurityObjectType.PROJECT, pojo.getProjectId() );
			transaction.commit();
		}
		catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Patch(partial update) a ProjectTestConfigDataObject
	 */
	public ProjectTestConfigDataObject patchProjectTestConfig(ProjectTestConfigDataObject pPojo) {

		String methodName = "patchProjectTestConfig";
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
		ProjectTestConfigDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			//call the DAO
			pojo = dbAccess.patchProjectTestConfig(pPojo);
			// Same order as the update: the DAO writes, the check uses the returned object's
			// project id, and commit comes only after the check passes.
			if( pojo != null )
				checkConfigureAccess( SecurityObjectType.PROJECT, pojo.getProjectId() );
			transaction.commit();
		}
		catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * delete a ProjectTestConfigDataObject
	 */
	public void deleteProjectTestConfig(Long pId) {

		String methodName = "deleteProjectTestConfig";
		LOG.logInfoEntering(methodName, new Object[] { pId });
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			//DAO layer instance
			ProjectTestDBAccess dbAccess = new ProjectTestDBAccess(transaction);
			// Loads the row inside the same transaction to learn its project for the configure
			// check. If no row exists, the check is skipped and the delete is still issued for
			// pId.
			ProjectTestConfigDataObject pojo = dbAccess.getProjectTestConfigById(pId);
			if( pojo != null )
				checkConfigureAccess( SecurityObjectType.PROJECT, pojo.getProjectId() );
			//call the DAO
			dbAccess.deleteProjectTestConfig(pId);
			// Both the lookup and the delete share this one commit. If the check or the delete
			// throws, neither is committed.
			transaction.commit();
		}
		catch (Exception ex) {
			handleException(ex);
		}
		// Nothing is returned, so only the exit itself is logged.
		LOG.logInfoExiting(methodName);
	}
}
