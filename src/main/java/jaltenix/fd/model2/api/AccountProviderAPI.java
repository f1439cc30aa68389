/*
 * Service-layer entry points for account provider records, each following one pattern: log entry,
 * check permission on the integration provider security object, open a named transaction, delegate
 * to a new AccountProviderDBAccess bound to that transaction, commit, then log exit. The
 * permission check runs before the transaction is opened, so the database is only touched once it
 * has returned. Any exception inside the try block goes to the inherited handleException; if that
 * call returns rather than throwing, the method falls through and returns null. The
 * try-with-resources block closes the transaction on every path, whether or not commit was
 * reached.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.AccountProviderDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.AccountProviderDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class AccountProviderAPI extends AbstractFlexDeployAPI{

    /**
     * Class name doubles as the logger key, so log output from these methods is grouped under this
     * class.
     */
    private static final String CLZ_NAM = AccountProviderAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
		
	public AccountProviderDataObject createAccountProvider(AccountProviderDataObject pPojo) {
		String methodName="createAccountProvider";
	    LOG.logInfoEntering("createAccountProvider", pPojo);
	    // Writes need create/update access, while the getters only check read access; the same
	    // write check also guards delete.
	    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    // Stays null unless the DB call succeeds, which is what the caller receives when
	    // handleException does not rethrow.
	    AccountProviderDataObject pojo = null;
	    // The method name given here labels the transaction; each method opens its own, so no
	    // state is shared between calls.
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojo = dbAccess.createAccountProvider(pPojo);
	    	// Reached only when the DB call returned normally; an exception skips the commit and
	    	// the resource block closes the transaction uncommitted.
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojo);
	    return pojo;

	}

	public AccountProviderDataObject updateAccountProvider(AccountProviderDataObject pPojo) {
		String methodName="updateAccountProvider";
	    LOG.logInfoEntering("updateAccountProvider", pPojo);
	    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    AccountProviderDataObject pojo = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojo = dbAccess.updateAccountProvider(pPojo);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojo);
	    return pojo;

	}

	/**
	 * Same flow as update, but routed to the DB layer's patch operation, so any difference between
	 * a full update and a partial patch lives there.
	 */
	public AccountProviderDataObject patchAccountProvider(AccountProviderDataObject pPojo) {
		String methodName="patchAccountProvider";
	    LOG.logInfoEntering("patchAccountProvider", pPojo);
	    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    AccountProviderDataObject pojo = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojo = dbAccess.patchAccountProvider(pPojo);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojo);
	    return pojo;

	}

	/**
	 * Read-only lookups still call commit, keeping every method on the same transaction lifecycle.
	 */
	public AccountProviderDataObject getAccountProviderById(Long pId) {
		String methodName="getAccountProviderById";
	    LOG.logInfoEntering("getAccountProviderById", pId);
	    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    AccountProviderDataObject pojo = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojo = dbAccess.getAccountProviderById(pId);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojo);
	    return pojo;
		
	}

	/**
	 * Fetches all providers whose keys appear in the given list in one DB call; the list is passed
	 * through unchanged.
	 */
	public List<AccountProviderDataObject> getAccountProvidersIN(List<Long> pKeys) {
		String methodName="getAccountProvidersIN";
	    LOG.logInfoEntering("getAccountProvidersIN", pKeys);
	    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    List<AccountProviderDataObject> pojos = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojos = dbAccess.getAccountProvidersIN(pKeys);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojos);
	    return pojos;
	}
	
	/**
	 * Query, ordering and page input are handed to the DB layer as given, and the result carries
	 * pagination data, not just a list.
	 */
	public PaginatedResponse<AccountProviderDataObject> getAccountProvidersByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
	            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
	    String methodName="getAccountProvidersByQueryAndOrderCriteria";
		// Entry is logged at finer level but exit at info level, unlike the other methods, which
		// log both at info.
		LOG.logFinerEntering("getAccountProvidersByQueryAndOrderCriteria", pQueryCriteria, pOrderByCriteria, pPageInput);
	    checkReadAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    PaginatedResponse<AccountProviderDataObject> pojos = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction("getAccountProvidersByQueryAndOrderCriteria")) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojos = dbAccess.getAccountProvidersByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting("getAccountProvidersByQueryAndOrderCriteria", pojos);
	    return pojos;
	}

	/**
	 * Saves the provider together with its property key definitions inside one transaction, so
	 * both are committed by the same commit call.
	 */
	public AccountProviderDataObject saveAccountProvider(AccountProviderDataObject pPojo, 
			                                        List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) {
		String methodName="saveAccountProvider";
	    LOG.logInfoEntering("saveAccountProvider", pPojo, pPropertyKeyDefs);
	    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    AccountProviderDataObject pojo = null;
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	pojo = dbAccess.saveAccountProvider(pPojo, pPropertyKeyDefs);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    LOG.logInfoExiting(methodName, pojo);
	    return pojo;

	}

	/**
	 * Returns nothing, so a caller cannot tell from the return value whether a row was removed.
	 */
	public void deleteAccountProvider(Long pId) {
		String methodName="deleteAccountProvider";
	    LOG.logInfoEntering("deleteAccountProvider", pId);
	    checkCreateUpdateAccess(SecurityObjectType.INTEGRATION_PROVIDER);
	    try (FlexDeployAPITransaction transaction = this.initiateTransaction(methodName)) {
	    	AccountProviderDBAccess dbAccess = new AccountProviderDBAccess(transaction);
	    	dbAccess.deleteAccoutProvider(pId);
	    	transaction.commit();
	    } catch (Exception e) {
			handleException(e);
		}
	    // Exit is logged even when handleException absorbed a failure.
	    LOG.logInfoExiting(methodName);
	}


	}
