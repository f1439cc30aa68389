/*
 * Public operations on work item field definitions, each run in its own transaction. Every method
 * opens a transaction with initiateTransaction in try-with-resources, builds a
 * FlxWorkItemFieldDBAccess on it and delegates the work. The save, patch, create, update and
 * delete methods call commit as the last step inside the try, so an exception from the data access
 * skips the commit; the read methods never commit. Exceptions go to handleException, and if that
 * returns instead of throwing, the method returns null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.FlxWorkItemFieldDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class FlxWorkItemFieldAPI extends AbstractFlexDeployAPI {
	
	private static final String CLZ_NAM = FlxWorkItemFieldAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
     * Given queryCriteria and OrderByCriteria return a page of {@linkplain FlxWorkItemFieldDataObject} objects
	 * 
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return PaginatedResponse<FlxWorkItemFieldDataObject>
     */
	public PaginatedResponse<FlxWorkItemFieldDataObject> getFlxWorkItemFieldsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		final String methodName = "getFlxWorkItemFieldsByQueryAndOrderCriteria";
	    LOG.logFinerEntering("getFlxWorkItemFieldsByQueryAndOrderCriteria", new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
	    // Stays null when the data access throws and handleException returns without rethrowing.
	    PaginatedResponse<FlxWorkItemFieldDataObject> pojos = null;
	    
		// The resource block closes the transaction on both the normal and the failing path,
		// before handleException runs.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
	        FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
	        // Query, order and page inputs are passed through unchanged; paging is done by the
	        // data access.
	        pojos = dbAccess.getFlxWorkItemFieldsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting("getFlxWorkItemFieldsByQueryAndOrderCriteria", pojos);
	    return pojos;
	}

	/**
	 * Return the FlxWorkItemFieldDataObject with the given id
	 * 
	 * @param pId
	 * @return FlxWorkItemFieldDataObject
	 */
	public FlxWorkItemFieldDataObject getFlxWorkItemFieldById(Long pId) {
		final String methodName = "getFlxWorkItemFieldById";
		LOG.logFinerEntering("getFlxWorkItemFieldById", new Object[] { pId });
		FlxWorkItemFieldDataObject pojo = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			// Whatever the data access returns for the id is returned, including null if it finds
			// no row.
			pojo = dbAccess.getFlxWorkItemFieldById(pId);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting("getFlxWorkItemFieldById", pojo);
		return pojo;
	}

	/**
	 * Get Flx work item fields given list of field ids
	 * @param pIds
	 */
	public List<FlxWorkItemFieldDataObject> getFlxWorkItemFieldsIN(List<Long> pIds) {
		final String methodName = "getFlxWorkItemFieldsIN";
		LOG.logFinerEntering("getFlxWorkItemFieldsIN", new Object[] {pIds });
		List<FlxWorkItemFieldDataObject> pojos = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			// The id list is passed through unchanged; an empty or null list is left to the data
			// access to handle.
			pojos = dbAccess.getFlxWorkItemFieldsIN(pIds);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting("getFlxWorkItemFieldsIN", pojos);
		return pojos;
	}

	
	/**
     * Save work item fields with input as list of FlxWorkItemFieldDataObjects
     * @param pPojos
     * @param pGroupCode
     */
	public List<FlxWorkItemFieldDataObject> saveFlxWorkItemFields (List<FlxWorkItemFieldDataObject> pPojos, String pGroupCode) {
		final String methodName = "saveFlxWorkItemFields";
		LOG.logFinerEntering("saveFlxWorkItemFields", new Object[] { pPojos, pGroupCode });
	    // The WORK_ITEM administration check runs before any transaction is opened, so if it
	    // throws, no database work starts. This is the only method in this class that makes the
	    // check.
	    checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
	    List<FlxWorkItemFieldDataObject> pojos = null;
	    
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			// The group code travels with the list so the data access saves all fields under that
			// group.
			pojos = dbAccess.saveFlxWorkItemFields(pPojos, pGroupCode);
			// Commit runs only after the save returns; if the save throws, the transaction closes
			// without committing.
			transaction.commit();
	    }
		catch (Exception e) {
			handleException(e);
	    }
		LOG.logInfoExiting("saveFlxWorkItemFields", pojos);
		return pojos;
	}

	/**
	 * Search the Flx Work Item Fields
	 * @param pPojo
	 * @param pFlexPageInput
	 */
	public PaginatedResponse<FlxWorkItemFieldDataObject> searchFlxWorkItemFields(FlxWorkItemFieldDataObject pPojo, FlexPageInput pFlexPageInput){
		final String methodName = "searchFlxWorkItemFields";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pFlexPageInput });
		PaginatedResponse<FlxWorkItemFieldDataObject> result = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			// Read only, so no commit; the example object supplies the search values.
			result = dbAccess.searchFlxWorkItemFields(pPojo, pFlexPageInput);
		}
		catch (Exception e) {
	    	handleException(e);
	    }
	    LOG.logInfoExiting(methodName, result);
		return result;
	}
	
	/**
	 * Patch a single Flx Work Item field
	 * @param pDobj
	 */
	public FlxWorkItemFieldDataObject patchFlxWorkItemField(FlxWorkItemFieldDataObject pDobj){
		final String methodName = "patchFlxWorkItemField";
		LOG.logInfoEntering(methodName, new Object[] { pDobj });
		FlxWorkItemFieldDataObject output = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			output = dbAccess.patchFlxWorkItemField(pDobj);
			// Commit follows the patch so the partial update persists; a failure in the patch
			// skips it.
			transaction.commit();
		}
		catch (Exception e) {
	    	handleException(e);
	    }
	    LOG.logInfoExiting(methodName,output);
		return output;
	}

	/**
	 * Create a new Flx Work Item field
	 * @param pDobj
	 */
	public FlxWorkItemFieldDataObject createFlxWorkItemField(FlxWorkItemFieldDataObject pDobj){
		final String methodName = "createFlxWorkItemField";
		LOG.logInfoEntering(methodName, new Object[] { pDobj });
		FlxWorkItemFieldDataObject output = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			output = dbAccess.createFlxWorkItemField(pDobj);
			// The created object returned by the data access is what the caller receives.
			transaction.commit();
		}
		catch (Exception e) {
	    	handleException(e);
	    }
	    // The exit log records the input object, while the method returns the object produced by
	    // the data access.
	    LOG.logInfoExiting(methodName,pDobj);
		return output;
	}
	
	/**
	 * Update a single Flx Work Item field (full payload)
	 * @param pDobj
	 */
	public FlxWorkItemFieldDataObject updateFlxWorkItemField(FlxWorkItemFieldDataObject pDobj){
		final String methodName = "updateFlxWorkItemField";
		LOG.logInfoEntering(methodName, new Object[] { pDobj });
		FlxWorkItemFieldDataObject output = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			output = dbAccess.updateFlxWorkItemField(pDobj);
			// Commit follows the full-payload update; a failure before it leaves nothing
			// committed.
			transaction.commit();
		}
		catch (Exception e) {
	    	handleException(e);
	    }
	    LOG.logInfoExiting(methodName,output);
		return output;
	}

	/**
	 * Delete a single Flx Work Item field
	 * @param pFlxWorkItemFieldId
	 */
	public void deleteFlxWorkItemField(Long pFlxWorkItemFieldId){
		final String methodName = "deleteFlxWorkItemField";
		LOG.logInfoEntering(methodName, new Object[] { pFlxWorkItemFieldId });
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlxWorkItemFieldDBAccess dbAccess = new FlxWorkItemFieldDBAccess(transaction);
			// Nothing is returned; success is shown only by the absence of an exception.
			dbAccess.deleteFlxWorkItemField(pFlxWorkItemFieldId);
			transaction.commit();
		}
		catch (Exception e) {
	    	handleException(e);
	    }
	    LOG.logInfoExiting(methodName);
	}

}
