/*
 * Project lookup, creation, patch, full update and search, each run as one pass through a
 * short-lived transaction. Each of the five operations logs entry, opens a
 * FlexDeployAPITransaction in try-with-resources, wraps it in a new ProjectLegacyDBAccess and
 * delegates to it, so no database state is kept between calls. The three writing operations commit
 * before the resource closes, and the two reads never commit. Any exception goes to the inherited
 * handleException. The local result stays null unless the delegate returned first.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectLegacyDBAccess;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ProjectLegacyAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = ProjectLegacyAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public ProjectLegacyAPI() {
		super();
	}
	
	/**
	 * The read check on the requested project id runs before any transaction is opened.
	 */
	public ProjectPojo getProjectPojoById(Long pId) {
		final String methodName = "getProjectPojoById";
		LOG.logInfoEntering(methodName, pId);
		// Stays null when the lookup fails and handleException returns without throwing, so
		// callers must allow a null result.
		ProjectPojo pojo = null;
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pId);
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectLegacyDBAccess dbAccess = new ProjectLegacyDBAccess(transaction);
	    		pojo = dbAccess.getProjectPojoById(pId);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	public ProjectPojo createProject(ProjectPojo pPojo) {
		final String methodName = "createProject";
		LOG.logInfoEntering(methodName, pPojo);
		ProjectPojo pojo = null;
		
		// The create check is made against the folder that the new project names, so pPojo must be
		// non-null; its folder id is read before any transaction exists.
		checkCreateProjectAccess(pPojo.getFolderId());
		
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectLegacyDBAccess dbAccess = new ProjectLegacyDBAccess(transaction);
	    		pojo = dbAccess.createProject(pPojo);
	    		// Commit is reached only when createProject returns normally; on an exception the
	    		// transaction closes without this commit and control passes to handleException.
	    		transaction.commit();
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	public ProjectPojo patchProject(ProjectPojo pPojo) {
		final String methodName = "patchProject";
		LOG.logInfoEntering(methodName, pPojo);
		ProjectPojo pojo = null;
		
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectLegacyDBAccess dbAccess = new ProjectLegacyDBAccess(transaction);
	    		pojo = dbAccess.patchProject(pPojo);
	    		transaction.commit();
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Follows the same commit-on-success shape as createProject and patchProject; only the
	 * ProjectLegacyDBAccess method that receives the pojo differs.
	 */
	public ProjectPojo updateProject(ProjectPojo pPojo) {
		final String methodName = "updateProject";
		LOG.logInfoEntering(methodName, pPojo);
		ProjectPojo pojo = null;
		
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectLegacyDBAccess dbAccess = new ProjectLegacyDBAccess(transaction);
	    		pojo = dbAccess.updateProject(pPojo);
	    		transaction.commit();
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public List<ProjectPojo> searchProjects(ProjectDataObject pPojo) { 
		final String methodName = "searchProjects";
		LOG.logInfoEntering(methodName, pPojo);
		List<ProjectPojo> result = null;
		
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectLegacyDBAccess dbAccess = new ProjectLegacyDBAccess(transaction);
	    		result = dbAccess.searchProjects(pPojo);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	
}
