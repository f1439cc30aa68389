/*
 * Exposes create, read, search, update, patch and delete operations for credential store provider
 * definitions, plus lookups of their input and property definitions, as a permission-checked layer
 * over the JDBC access classes. Each operation follows the same order: log entry, check read or
 * create/update permission on the credential store provider security object, open a transaction
 * from the inherited initiateTransaction in a try-with-resources block, build a fresh DB access
 * object bound to that transaction, call it, commit only for writes, then log exit and return.
 * Failures are passed to the inherited handleException, and the result variable's initial value is
 * returned if that call returns. No state is shared between calls beyond the static logger.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.CredentialStoreDBAccess;
import jaltenix.fd.model2.jdbc.CredentialStoreProviderDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreInputDefGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStorePropDefGenDBRow;
import jaltenix.fd.model2.pojo.CredentialStoreDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for authorized Interface
 * for core framework clients.
 * 
 * 
 */
public class CredentialStoreProviderAPI extends AbstractFlexDeployAPI {

	/** Logging **/
	/** The Constant CLZ_NAM. */
	private static final String CLZ_NAM = CredentialStoreProviderAPI.class.getName();
	
	/** The Constant log. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructor
	 */
	public CredentialStoreProviderAPI() {
		// No instance state is set up here; transaction creation, access checks and exception
		// handling all come from AbstractFlexDeployAPI.
		super();
	}

	/**
	 * Create new CredentialStoreProvider
	 * 
	 * @param pPojo the pojo
	 * @return the created CredentialStoreProvider
	 */
	public CredentialStoreDefDataObject createCredentialStoreProvider(CredentialStoreDefDataObject pPojo) {
		// The same string labels the log entries and the transaction opened below, so it is the
		// name under which this operation is recorded.
		final String methodName = "createCredentialStoreProvider";

		LOG.logInfoEntering(methodName, new Object[] { pPojo });

		// Writes need create/update permission on the provider security object, checked before any
		// transaction is opened or any DB access object is built.
		checkCreateUpdateAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		// Stays null, and is returned as null, if the create call does not complete and
		// handleException returns rather than throwing.
		CredentialStoreDefDataObject pojo = null;

		// try-with-resources closes the transaction on every path, both after the commit and after
		// an exception.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// A new DB access object is built for each call and bound to this transaction, so its
			// statements run inside the commit boundary below.
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			pojo = dbAccess.createCredentialStoreProvider(pPojo);
			// The commit is the last step in the try, so if the create call throws, this method
			// never commits the partial work.
			transaction.commit();
		} catch (Exception ex) {
			// Every exception type, checked or unchecked, goes through the inherited handler
			// instead of propagating straight to the caller.
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * getCredentialStoreProviderById
	 * 
	 * Get CredentialStoreProvider by its Primary key.
	 * 
	 * @param pId the id
	 * @return CredentialStoreProvider
	 * 		  
	 */
	public CredentialStoreDefDataObject getCredentialStoreProviderById(Long pId ) {
		final String methodName = "getCredentialStoreProviderId";
		
		LOG.logInfoEntering(methodName, new Object[] { pId });
			
		// Reads need only read permission on the same security object that guards the writes.
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		CredentialStoreDefDataObject pojo = null;

		// The transaction is read-only in use: it is closed without an explicit commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// pId is passed through unchanged, so the DB access layer decides what a null or
			// unknown id yields.
			pojo = dbAccess.getCredentialStoreProviderById(pId);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * getCredentialStoreProvidersByQueryAndOrderCriteria
	 * 
	 * @param pQueryCriteria  the query criteria
	 * @param pOrderByCriteria  the order by criteria
	 * @param pPageInput  the page input
	 * @return  list of provider
	 * 
	 */
	public PaginatedResponse<CredentialStoreDefDataObject> getCredentialStoreProvidersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
							    FlexDBOrderByCriteria pOrderByCriteria,
							    FlexPageInput pPageInput ) {
		final String methodName = "getCredentialStoreProvidersByQueryAndOrderCriteria";
		
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria,pOrderByCriteria,pPageInput });
		
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		PaginatedResponse<CredentialStoreDefDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// Filtering, ordering and paging are all delegated in one call, with the criteria
			// objects forwarded exactly as given.
			pojoList = dbAccess.getCredentialStoreProvidersByQueryAndOrderCriteria(pQueryCriteria,pOrderByCriteria,pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Get all CredentialStoreProviders with a specified array of primary keys
	 * 
	 * @param pKeys the keys
	 * @return list of CredentialStoreProviders
	 * 		  
	 */
	public List<CredentialStoreDefDataObject> getCredentialStoreProvidersIN(List<Long> pKeys) {
		final String methodName = "getCredentialStoreProvidersIN";
		LOG.logInfoEntering(methodName, new Object[] {pKeys});
		
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		List<CredentialStoreDefDataObject> pojoList = null;
							
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// Looks up providers whose primary key is in pKeys; the DB access layer decides how
			// empty or duplicate keys are handled.
			pojoList = dbAccess.getCredentialStoreProvidersIN(pKeys);
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Search for CredentialStoreProviders that match POJO.
	 * 
	 * @param pPojo        the pojo
	 * @param pFlexPageInput optional paging criteria
	 * @return a paginated response of the matching CredentialStoreProviders
	 * 
	 */
	public PaginatedResponse<CredentialStoreDefDataObject> searchCredentialStoreProviders(

			CredentialStoreDefDataObject pPojo, FlexPageInput pFlexPageInput) {
		final String methodName = "seachCredentialStoreProviders";
		LOG.logInfoEntering(methodName, new Object[] { pPojo, pFlexPageInput });
		
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		PaginatedResponse<CredentialStoreDefDataObject> result = null;		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// Both arguments are forwarded unchanged; the DB access layer does the matching
			// against the fields set on pPojo.
			result = dbAccess.searchCredentialStoreProviders(pPojo, pFlexPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	
	/**
	 * Update CredentialStoreProvider.
	 * 
	 * @param pPojo the pojo
	 * @return the updated CredentialStoreProvider
	 * 		  
	 */
	public CredentialStoreDefDataObject updateCredentialStoreProvider(CredentialStoreDefDataObject pPojo) {
		final String methodName = "updateCredentialStoreProvider";
		
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
	
		checkCreateUpdateAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		CredentialStoreDefDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// A full update follows the same flow as the patch below and differs only in which DB
			// access method receives pPojo.
			pojo = dbAccess.updateCredentialStoreProvider(pPojo);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Patch CredentialStoreProvider.
	 * 
	 * @param pPojo the pojo
	 * @return the patched CredentialStoreProvider
	 * 		  
	 */
	public CredentialStoreDefDataObject patchCredentialStoreProvider(CredentialStoreDefDataObject pPojo) {
		final String methodName = "patchCredentialStoreProvider";
		
		LOG.logInfoEntering(methodName, new Object[] { pPojo });
	
		checkCreateUpdateAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		CredentialStoreDefDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			// Permission, transaction and commit handling are identical to the update; only the DB
			// access method that applies pPojo differs.
			pojo = dbAccess.patchCredentialStoreProvider(pPojo);
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}

		LOG.logInfoExiting(methodName, pojo);

		return pojo;
	}
	
	/**
	 * Delete CredentialStoreProvider referenced by its primary key
	 * 
	 * @param pCredentialStoreDefId the id
	 * 		  
	 */
	public void deleteCredentialStoreProvider(Long pCredentialStoreDefId ) {
		final String methodName = "deleteCredentialStoreProvider";

		LOG.logInfoEntering(methodName, new Object[] { pCredentialStoreDefId });
	
		// Deletion is guarded by the create/update permission, because this class has no separate
		// delete check.
		checkCreateUpdateAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(transaction);
			dbAccess.deleteCredentialStoreProvider(pCredentialStoreDefId);
			// The delete is committed only if the DB access call returns normally.
			transaction.commit();
		} catch (Exception ex) {
			handleException(ex);
		}

		// The exit is logged without a result because the method returns nothing.
		LOG.logInfoExiting(methodName);

	}

	
	/** getCredentialStoreInputDefsByQueryAndOrderCriteria
	 * @param pQueryCriteria query criteria
	 * @param pOrderByCriteria order by criteria
	 * @param pPageInput the page input
	 * @return the credential store input definitions
	 */
	public List<CredentialStoreInputDefDataObject> getCredentialStoreInputDefsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
		    FlexDBOrderByCriteria pOrderByCriteria,
		    FlexPageInput pPageInput ) {
		final String methodName = "getCredentialStoreInputDefssByQueryAndOrderCriteria";
		
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		
		// Input definitions are guarded by the provider permission rather than by a security
		// object of their own.
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		List<CredentialStoreInputDefDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Uses the generic CredentialStoreDBAccess instead of the provider access class; the
			// table definition argument selects which table and row type is queried.
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// Unlike the provider query, this returns a plain List, so no paging metadata reaches
			// the caller even when pPageInput limits the rows.
			result = dbAccess.getByQueryAndOrderCriteria(CredentialStoreInputDefGenDBRow.getTableDef(), 
			    pQueryCriteria,pOrderByCriteria,pPageInput);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName, result);			
		return result;
	}
	
	/** Get Inputs for the Set of Credential store defs
	 * @param keys the input definition ids
	 * @return the input definitions
	 */
	public List<CredentialStoreInputDefDataObject> getCredentialStoreInputDefsIN(List<Long> keys) {
		final String methodName = "getCredentialStoreInputDefsIN";

		LOG.logInfoEntering(methodName);

		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);

		// Starts as an empty list rather than null, so if the lookup fails and handleException
		// returns, callers get an empty list instead of null.
		List<CredentialStoreInputDefDataObject> result = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// keys are matched against the input definition id column selected by
			// CREDENTIALSTOREINPUTDEFID_INDEX in the input definition table.
			result = dbAccess.getIN(CredentialStoreInputDefGenDBRow.getTableDef(),
					CredentialStoreInputDefGenDBRow.CREDENTIALSTOREINPUTDEFID_INDEX,keys);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName);
		return result;
	}
	
	
	/** Get prop defs for supplied credstore defs
	 * @param keys the property definition ids
	 * @return the credential store property definitions
	 */
	public List<CredentialStorePropDefDataObject> getCredentialStorePropDefsIN(List<Long> keys) {
		final String methodName = "getCredentialStorePropDefsIN";

		LOG.logInfoEntering(methodName, new Object[] {keys});
		checkReadAccess(SecurityObjectType.CREDENTIALSTOREPROVIDER);
		
		// Also defaults to an empty list, so a failure that handleException absorbs yields an
		// empty result rather than null.
		List<CredentialStorePropDefDataObject> result = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// Uses the same generic IN lookup, pointed at the property definition table and its id
			// column through CREDENTIALSTOREPROPDEFID_INDEX.
			result = dbAccess.getIN(CredentialStorePropDefGenDBRow.getTableDef(),
					CredentialStorePropDefGenDBRow.CREDENTIALSTOREPROPDEFID_INDEX,keys);
		} catch (Exception ex) {
			handleException(ex);
		}
		LOG.logInfoExiting(methodName);
		return result;
		
		
	}
}
