package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.PropertySetDBAccess;
import jaltenix.fd.model2.jdbc.UploadIntegrationPropertySetDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * PropertySet provides methods to read, save and upload property sets.
 */
public class PropertySetAPI extends AbstractFlexDeployAPI {
	/**
	 * Class name serves as the logger category, so log output from this API can be filtered by
	 * class.
	 */
	private static final String CLZ_NAM = PropertySetAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);
	
	/**
	 * Fetch PropertySet by its id
	 * @param pPropertySetId is a PropertySet id
	 * @return - Instance of PropertySetDataObject retrieved from table OR null 
	 */
	public PropertySetDataObject getPropertySet (Long  pPropertySetId)
	{
		final String methodName = "getPropertySet";
		LOG.logInfoEntering(methodName, pPropertySetId);
		
		// Stays null if the lookup throws and handleException returns normally, so callers must
		// handle a null result for both "not found" and "failed".
		PropertySetDataObject result = null;
		// Read-only methods never call commit. The transaction is opened only so the DB access
		// object has a connection, and try-with-resources closes it on every path.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			result = dbAccess.getPropertySet(pPropertySetId);
		} catch (Exception e) {
			handleException (e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	

	/**
	 * Fetch PaginatedResponse contains List of PropertySetDataObject using search parameters
	 * @param pSearchParams - the searchParams are of type PropertySetDataObject 
	 * @param pFlexPageInput - sort criteria
	 * @return - Instance of PaginatedResponse contains List of PropertySetDataObject retrieved from table OR null 
	 */
	public PaginatedResponse<PropertySetDataObject> searchPropertySets (PropertySetDataObject pSearchParams, FlexPageInput pFlexPageInput)
	{
		final String methodName = "searchPropertySets";
		LOG.logInfoEntering(methodName, pSearchParams, pFlexPageInput);
		
		// Null is returned when the search throws and handleException returns, so callers cannot
		// tell an empty page from a failure.
		PaginatedResponse<PropertySetDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			result = dbAccess.searchPropertySets(pSearchParams, pFlexPageInput);
		} catch (Exception e) {
			handleException (e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	
	/**
	 * Fetch List of PropertySetDataObject having keys as IN operator
	 * @param pKeys is a list of PropertySet Key on which search should perform to fetch
	 * @return - list of PropertySetDataObject from database.
	 */
	public List<PropertySetDataObject> getPropertySetsIN (List<Long> pKeys)
	{
		final String methodName = "getPropertySetsIN";
		LOG.logInfoEntering(methodName, pKeys);
		
		// Null, not an empty list, is returned when the query throws and handleException returns.
		List<PropertySetDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			result = dbAccess.getPropertySetsIN(pKeys);
		} catch (Exception e) {
			handleException (e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}	
	
	/**
	 * Get the list of PropertySetDataObject based on query and order dynamic criteria
	 * @param pQueryCriteria is search query criteria
	 * @param pOrderByCriteria is search order by criteria
	 * @param pPageInput is the paging input
	 * @return list of PropertySetDataObject retrieved from table
	 */
	public List<PropertySetDataObject> getPropertySetsByQueryAndOrderCriteria (FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
	{
		final String methodName = "getPropertySetsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		
		// Same contract as the other reads: null on a handled failure, otherwise whatever the DB
		// access layer returns.
		List<PropertySetDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			result = dbAccess.getPropertySetsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception e) {
			handleException (e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}		
	
	/**
	 * Fetch PropertySet using owner type and owner id
	 * @param pOwnerType is the owner type
	 * @param pOwnerId is the owner id
	 * @param pPropertySetName is the PropertySet name
	 * @return - Instance of PropertySetDataObject retrieved from table OR null 
	 */
	public PropertySetDataObject getPropertySetByOwner (String pOwnerType,  Long pOwnerId, String pPropertySetName)
	{
		final String methodName = "getPropertySetByOwner";
		LOG.logInfoEntering(methodName, pOwnerType, pOwnerId, pPropertySetName);
		
		// A null result can mean that no property set matches this owner type, owner id and name,
		// or that the lookup failed.
		PropertySetDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			result = dbAccess.getPropertySetByOwner(pOwnerType, pOwnerId, pPropertySetName);
		} catch (Exception e) {
			handleException (e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}	


	/**
	 * Save the propertyset
	 * @param pPropertySetId is the id of a property set
	 * @param pPropertyKeyDefs is the list of PropertyKeyDefinitionDataObjects
	 * @return the id of the saved property set
	 */
	public Long savePropertySet (Long pPropertySetId, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs)
	{
		final String methodName = "savePropertySet";
		LOG.logInfoEntering(methodName, pPropertySetId, pPropertyKeyDefs);
		
		// Null unless both the save and the commit succeed.
		Long propertySetId = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			// The id passed in and the id returned may differ, so callers should use the returned
			// id.
			propertySetId = dbAccess.savePropertySetById(pPropertySetId, pPropertyKeyDefs);
			// Commit happens only after the save returns, so a failing save never reaches commit.
			transaction.commit();
		} catch (Exception e) {
			handleException (e);
		}
		
		LOG.logInfoExiting(methodName, propertySetId);
		
		return propertySetId;
	}
	

	
	/**
	 * Delete duplicate PropertySets for IntegrationProviders. 
	 */
	
	public void deleteDuplicatePropertySetsForIntegrationProviders() {
		
		final String methodName = "deleteDuplicatePropertySetsForIntegrationProviders";
		LOG.logInfoEntering(methodName);
		
		// The whole duplicate cleanup runs in one transaction and is committed once, after the DB
		// access call finishes.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			dbAccess.deleteDuplicatePropertySetsForIntegrationProviders();
			transaction.commit();
		} catch (Exception e) {
			handleException (e);
		}

		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * Load Integration property set data from CSV files
	 * @param pCSVFile is the CSV file to load
	 */
	public void uploadPropertySetData(CSVFile pCSVFile) {
		final String methodName = "uploadPropertySetData";
		LOG.logInfoEntering(methodName, pCSVFile);
		
		// The entire CSV upload shares a single transaction. A failure partway through skips the
		// commit, so none of the rows from this file are committed by this call.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			UploadIntegrationPropertySetDBAccess dbaccess = new UploadIntegrationPropertySetDBAccess(transaction);
			dbaccess.uploadPropertySetData(pCSVFile);
	        transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Updates the Workflow PropertySet
	 * @param pPropertySet is the property set to be updated 
	 * @return the saved property set 
	 */
	public PropertySetDataObject updateWorkflowPropertySet (PropertySetDataObject pPropertySet) {
		final String methodName = "updateWorkflowPropertySet";
		LOG.logInfoEntering(methodName, pPropertySet);
		
		// The access check runs before any transaction is opened, so a caller without create or
		// update rights on workflows never touches the database.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW);
		
		PropertySetDataObject propertySet = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PropertySetDBAccess dbAccess = new PropertySetDBAccess (transaction);
			// The returned object, not the argument, is the saved state. It is null if the update
			// or the commit throws and handleException returns.
			propertySet = dbAccess.updatePropertySet (pPropertySet);
			transaction.commit();
		} catch (Exception e) {
			handleException (e);
		}

		LOG.logInfoExiting(methodName, propertySet);
		return propertySet;
	}
	
}
