/*
 * Each public method reads integration URL rows within its own short-lived transaction. It opens
 * the transaction with initiateTransaction, builds an IntegrationURLDBAccess on it, delegates the
 * lookup, and returns what that call gives back. Try-with-resources closes the transaction on
 * every path. If the delegated call throws and handleException then returns normally, the method
 * returns null, because the result variable is never assigned.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.IntegrationURLDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQueryExtResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * API definition class for Integration URL-related functionalities.
 *
 */

public class IntegrationURLAPI extends AbstractFlexDeployAPI {
    
    /**
     * The fully qualified class name names the logger, so log lines from this API can be filtered
     * by class.
     */
    private static final String CLZ_NAM = IntegrationURLAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Get an integration URL by its id.
     * @param pInstanceId
     * @return
     */
    public IntegrationURLQueryExtResultRow getIntegrationURL(Long pInstanceId) {
        
        // The same string labels the entry and exit log lines and names the transaction, keeping
        // them matched in the logs.
        String methodName = "getIntegrationURL";
        LOG.logInfoEntering(methodName, new Object[] {pInstanceId});
        // This stays null unless the query completes, and that null is what the caller receives on
        // a handled failure.
        IntegrationURLQueryExtResultRow result = null;
        
        // The transaction is scoped to this single call, and Java closes it before the catch block
        // runs, so handleException always sees it already closed.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            // The DB access wraps this transaction, so its query runs inside it rather than on a
            // connection of its own.
            IntegrationURLDBAccess dbAccess = new IntegrationURLDBAccess(transaction);
            result = dbAccess.getIntegrationURL(pInstanceId);
            
        } catch (Exception e) {
            // Any exception, checked or unchecked, goes to the shared handler. Whether the caller
            // sees an exception or a null result depends on that handler.
            handleException(e);
        }
        
        // The exit line is logged after the catch, so it also appears on a failure path when
        // handleException does not throw.
        LOG.logInfoExiting(methodName);
        return result;
    }
    
    /**
     * Get a list of integration URLs with joined properties, for the given instance group.
     * @param pInstanceGroupCode
     * @return
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLs(String pInstanceGroupCode) {
        
        String methodName = "getIntegrationURLs";
        LOG.logInfoEntering(methodName, new Object[] {pInstanceGroupCode});
        List<IntegrationURLQueryExtResultRow> result = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            IntegrationURLDBAccess dbAccess = new IntegrationURLDBAccess(transaction);
            // The list comes back exactly as the DB access returns it; nothing here filters, sorts
            // or copies it.
            result = dbAccess.getIntegrationURLs(pInstanceGroupCode);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(methodName);
        return result;
    }
    
    /**
     * Get a list of integration URLs with joined properties, for the given property name.
     * @param pPropertyName
     * @return
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsByPropertyName(String pPropertyName) {
        
        String methodName = "getIntegrationURLsByPropertyName";
        LOG.logInfoEntering(methodName, new Object[] {pPropertyName});
        List<IntegrationURLQueryExtResultRow> result = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            IntegrationURLDBAccess dbAccess = new IntegrationURLDBAccess(transaction);
            // The property name is passed through unchecked, so a null or empty name reaches the
            // DB access as is.
            result = dbAccess.getIntegrationURLsByPropertyName(pPropertyName);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(methodName);
        return result;
    }
    
    /**
     * Get a list of integration URLs with joined properties, for the given list of ids.
     * @param pInstanceIds
     * @return
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsIN(List<Long> pInstanceIds) {
        
        String methodName = "getIntegrationURLsIN";
        // The entire id list is logged on entry, so a very long list produces a correspondingly
        // long log line.
        LOG.logInfoEntering(methodName, new Object[] {pInstanceIds});
        List<IntegrationURLQueryExtResultRow> result = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            IntegrationURLDBAccess dbAccess = new IntegrationURLDBAccess(transaction);
            // The ids go through in one call; any splitting or empty-list handling is left to the
            // DB access.
            result = dbAccess.getIntegrationURLsIN(pInstanceIds);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(methodName);
        return result;
    }
    
    /**
     * Get a list of integration URLs matching the given query, order and page criteria.
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsByQueryAndOrderCriteria(
        FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        
        String methodName = "getIntegrationURLsByQueryAndOrderCriteria";
        // All three criteria objects are logged as they are, then handed to the DB access without
        // change.
        LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
        List<IntegrationURLQueryExtResultRow> result = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            IntegrationURLDBAccess dbAccess = new IntegrationURLDBAccess(transaction);
            // Query, order and page criteria are applied together in one call inside the same
            // transaction.
            result = dbAccess.getIntegrationURLsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(methodName);
        return result;
    }
}
