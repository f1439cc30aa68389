/*
 * Reads and changes the property keys of a project, wrapping each database call in its own
 * transaction. Several reads check read access on the project, and the overridable-definitions
 * read checks configure access. The update and patch paths check configure access, then take an
 * online APILock on the project's properties around the write. They release it in a finally block
 * only if it was obtained. getPropertyKeyById checks access after the fetch, because the project
 * id is known only from the fetched row. recalculateProjectProperties takes the background lock
 * instead and makes no access check.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ProjectPropertyDBAccess;
import jaltenix.fd.model2.jdbc.PropertyKeyDefinitionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ProjectPropertyAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = ProjectPropertyAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectPropertyAPI() {
		super();
	}
	
	/**
	 * Fetches first and checks afterwards, because the project to check comes from the fetched
	 * key. A null result, whether the key was not found or a failure was handled without throwing,
	 * skips the check and is returned as null.
	 */
	public PropertyKeyDataObject getPropertyKeyById(Long pPropertyKeyId) {
		final String methodName = "getPropertyKeyById";
		LOG.logInfoEntering(methodName, pPropertyKeyId);
		PropertyKeyDataObject pojo = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
	    		pojo = dbAccess.getPropertyKeyById(pPropertyKeyId);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		if (pojo != null){
			checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pojo.getProjectId());
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Passes the query, ordering and page input straight to ProjectPropertyDBAccess inside an
	 * uncommitted transaction.
	 */
	public List<PropertyKeyDataObject> getPropertyKeysByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,  FlexPageInput pPageInput) { 
		final String methodName = "getPropertyKeysByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		List<PropertyKeyDataObject> pojoList = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
	    		pojoList = dbAccess.getPropertyKeysByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Looks up keys for a list of ids in one transaction. The result is whatever
	 * ProjectPropertyDBAccess returns for that list, or null if the lookup fails and
	 * handleException returns.
	 */
	public List<PropertyKeyDataObject> getPropertyKeysIN (List<Long> pPropertyKeyIds){
		final String methodName = "getPropertyKeysIN";
		LOG.logInfoEntering(methodName, pPropertyKeyIds);
		List<PropertyKeyDataObject> pojoList = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
	    		pojoList = dbAccess.getPropertyKeysIN(pPropertyKeyIds);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	public List<PropertyKeyDataObject> searchPropertyKeys(PropertyKeyDataObject pPropertyKeyDataObject) { 
		final String methodName = "seachPropertyKeys";
		LOG.logInfoEntering(methodName, pPropertyKeyDataObject);
		
		// The search object must be non-null and carry the project id, since the read check uses
		// it before any transaction opens.
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pPropertyKeyDataObject.getProjectId());
		
		List<PropertyKeyDataObject> pojoList = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
	    		pojoList = dbAccess.searchPropertyKeys(pPropertyKeyDataObject);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	public List<PropertyKeyDataObject> updatePropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pPropertyKeyDataObjects){
		final String methodName = "updatePropertyKey";
		LOG.logInfoEntering(methodName, pProjectId, pPropertyKeyDataObjects);
		
		// Configure rights on the project are checked before the lock is requested, so a call that
		// fails this check does not take the lock.
		checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		
		List<PropertyKeyDataObject> pojos = null;
		
		boolean locked = false;
		try {
			//Ensure only one person can change the properties at a time
			new APILock(30).lockProjectPropertiesOnline(pProjectId);
			// Set only after lockProjectPropertiesOnline returns. If acquiring the lock throws,
			// the finally block does not try to release a lock that was never taken.
			locked = true;
			
			try {
		    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
		    		pojos = dbAccess.updatePropertyKeys(pProjectId, pPropertyKeyDataObjects);	    		
		    		// The try-with-resources ends before the outer finally runs, so the lock is
		    		// released only after this change has been committed or abandoned and the
		    		// transaction closed.
		    		transaction.commit();
		    	}
			} catch (Exception e) {
				handleException(e);
			}
		} finally {
			if (locked){
				// Released through a new APILock instance, using the same project id that was
				// passed to the lock call.
				new APILock(30).unlockProjectPropertiesOnline(pProjectId);
			}
		}
		
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}
	
	/**
	 * Follows the same check, lock, commit and release order as updatePropertyKeys; only the
	 * ProjectPropertyDBAccess call differs.
	 */
	public List<PropertyKeyDataObject> patchPropertyKeys(Long pProjectId, List<PropertyKeyDataObject> pPropertyKeyDataObjects){
		final String methodName = "patchPropertyKeys";
		LOG.logInfoEntering(methodName, pProjectId, pPropertyKeyDataObjects);
		
		checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		
		List<PropertyKeyDataObject> pojos = null;
		
		boolean locked = false;
		try {
			//Ensure only one person can change the properties at a time
			new APILock(30).lockProjectPropertiesOnline(pProjectId);
			locked = true;
			
			try {
		    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
		    		pojos = dbAccess.patchPropertyKeys(pProjectId, pPropertyKeyDataObjects);	    		
		    		transaction.commit();
		    	}
			} catch (Exception e) {
				handleException(e);
			}
		} finally {
			if (locked){
				new APILock(30).unlockProjectPropertiesOnline(pProjectId);
			}
		}
		
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}
	
	public List<PropertyKeyDataObject> getProjectPropertiesByProjectId(Long pProjectId){
		final String methodName = "getProjectPropertiesByProjectId";
		LOG.logInfoEntering(methodName, pProjectId);
		
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		
		List<PropertyKeyDataObject> pojos = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
	    		pojos = dbAccess.getActiveProjectPropertiesByProjectid(pProjectId);
	    		// The commit runs only after the read returns normally. The result is whatever
	    		// getActiveProjectPropertiesByProjectid returned, or null on a handled failure.
	    		transaction.commit();
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}
		
	/**
	 * Unlike getProjectPropertiesByProjectId, this demands configure access, and it reads key
	 * definitions through PropertyKeyDefinitionDBAccess rather than ProjectPropertyDBAccess.
	 */
	public List<PropertyKeyDefinitionDataObject> getOverridableProjectPropertiesByProjectId(Long pProjectId){
		final String methodName = "getOverridableProjectPropertiesByProjectId";
		LOG.logInfoEntering(methodName, pProjectId);
		
		checkConfigureAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
		
		List<PropertyKeyDefinitionDataObject> pojos = null;
		try {
	    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	    		PropertyKeyDefinitionDBAccess dbAccess = new PropertyKeyDefinitionDBAccess(transaction);
	    		pojos = dbAccess.getOverridableProjectProperties(pProjectId);
	    	}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojos);
		return pojos;
	}
	
	/**
	 * Writes the project's active properties back through the three-argument updatePropertyKeys
	 * with true. It runs under the background lock rather than the online one, and no access check
	 * is made.
	 */
	public void recalculateProjectProperties(Long pProjectId) {
		final String methodName = "recalculateProjectProperties";
		LOG.logInfoEntering(methodName, pProjectId);
	
		boolean locked = false;
		try {
			//Ensure only one change to the properties runs at a time
			new APILock(30).lockProjectPropertiesBackground(pProjectId);
			locked = true;
			
			try {
		    	try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
		    		ProjectPropertyDBAccess dbAccess = new ProjectPropertyDBAccess(transaction);
		    		// Reading and writing share one transaction, so the rewrite uses exactly the
		    		// set just read, and both steps take effect together at commit.
		    		List<PropertyKeyDataObject> activeObjects = dbAccess.getActiveProjectPropertiesByProjectid(pProjectId);
		    		dbAccess.updatePropertyKeys(pProjectId, activeObjects, true);
		    		transaction.commit();
		    	}
			} catch (Exception e) {
				handleException(e);
			}
		} finally {
			if (locked){
				new APILock(30).unlockProjectPropertiesBackground(pProjectId);
			}
		}
		
		LOG.logInfoExiting(methodName);
	}

}
