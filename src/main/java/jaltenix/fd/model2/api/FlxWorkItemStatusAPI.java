/*
 * Exposes work item status operations (create, lookup, criteria query, update, patch, delete, CSV
 * upload, sort reordering and search) as thin wrappers over FlxWorkItemStatusDBAccess. Each method
 * opens its own transaction with initiateTransaction, builds a fresh DBAccess bound to that
 * transaction, delegates exactly one call, and logs its arguments on entry and its result on exit.
 * The create, update, patch, delete and sort-patch methods first call checkAdministrationAccess
 * for the WORK_ITEM object type. Only methods that change data call commit. Exceptions raised
 * inside the transaction go to handleException. Calls share no state apart from the static logger.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.FlxWorkItemStatusDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusPatchSortDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemStatusAPI extends AbstractFlexDeployAPI {

	/**
	 * Package Class/Method Names
	 */
	private static final String CLZ_NAM = FlxWorkItemStatusAPI.class.getName();

    /**
     * The logger is created under the class name, so every entry and exit line from these methods
     * is reported under this class.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor
     */
    public FlxWorkItemStatusAPI() {
        super();
    }

    public FlxWorkItemStatusDataObject createFlxWorkItemStatus(FlxWorkItemStatusDataObject pPojo) {
        final String METH_NAM = "createFlxWorkItemStatus";
        LOG.logInfoEntering(METH_NAM, pPojo);
        // The access check runs before the try block, so an exception it raises propagates
        // directly without passing through handleException, and no transaction is opened for a
        // caller who fails it.
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        FlxWorkItemStatusDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            pojo = dbAccess.createFlxWorkItemStatus(pPojo);
            // Commit is reached only when the DBAccess call returns normally; if that call throws,
            // the try-with-resources still closes the transaction, but commit is skipped.
            transaction.commit();
        } catch (Exception ex) {
            // If handleException returns instead of throwing, pojo is still null here and the
            // method returns null to the caller.
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojo);
        return (pojo);
    }

    public FlxWorkItemStatusDataObject getFlxWorkItemStatusById(Long pId) {
        final String METH_NAM = "getFlxWorkItemStatusById";
        LOG.logInfoEntering(METH_NAM, pId);
        FlxWorkItemStatusDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // Read methods never call commit; the transaction exists only to supply the connection
            // context that DBAccess needs.
            pojo = dbAccess.getFlxWorkItemStatusById(pId);
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojo);
        return (pojo);
    }

    public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatusesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String METH_NAM = "getFlxWorkItemStatusesByQueryAndOrderCriteria";
        LOG.logInfoEntering(METH_NAM, pQueryCriteria, pOrderByCriteria, pPageInput);
        List<FlxWorkItemStatusDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // The query, order-by and page arguments are passed through unchanged, so any null
            // handling or validation of them is left entirely to the DBAccess layer.
            pojoList = dbAccess.getFlxWorkItemStatusesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojoList);
        return (pojoList);
    }

    public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatusesIN(List<Long> keys) {
        final String METH_NAM = "getFlxWorkItemStatusesIN";
        LOG.logInfoEntering(METH_NAM, keys);
        List<FlxWorkItemStatusDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // The key list is handed over as given; what an empty or null list yields is decided
            // by DBAccess, and on a handled exception this method returns null.
            pojoList = dbAccess.getFlxWorkItemStatusesIN(keys);
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojoList);
        return (pojoList);
    }

    public FlxWorkItemStatusDataObject updateFlxWorkItemStatus(FlxWorkItemStatusDataObject pPojo) {
        final String METH_NAM = "updateFlxWorkItemStatus";
        LOG.logInfoEntering(METH_NAM, pPojo);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        FlxWorkItemStatusDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // Update and patch share the same access check, transaction and commit sequence and
            // differ only in which DBAccess method they call.
            pojo = dbAccess.updateFlxWorkItemStatus(pPojo);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojo);
        return (pojo);
    }

    public FlxWorkItemStatusDataObject patchFlxWorkItemStatus(FlxWorkItemStatusDataObject pPojo) {
        final String METH_NAM = "patchFlxWorkItemStatus";
        LOG.logInfoEntering(METH_NAM, pPojo);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        FlxWorkItemStatusDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            pojo = dbAccess.patchFlxWorkItemStatus(pPojo);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojo);
        return (pojo);
    }

    public void deleteFlxWorkItemStatus(Long pId) {
        final String METH_NAM = "deleteFlxWorkItemStatus";
        LOG.logInfoEntering(METH_NAM, pId);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // Nothing is returned, so a caller learns of a failed delete only through whatever
            // handleException does with the exception.
            dbAccess.deleteFlxWorkItemStatus(pId);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM);
    }

    public void autoUploadWorkItemStatuses(CSVFile pCSVFile) {
        final String METH_NAM = "autoUploadWorkItemStatuses";
        LOG.logInfoEntering(METH_NAM, pCSVFile);
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // The whole CSV file is processed inside one transaction and committed once, after
            // DBAccess has finished with every row, rather than being committed row by row.
            dbAccess.autoUploadWorkItemStatuses(pCSVFile);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM);
    }

    public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatuses() {
        final String METH_NAM = "getFlxWorkItemStatuses";
        LOG.logInfoEntering(METH_NAM);
        // The list starts out empty rather than null, so if the DBAccess call throws and
        // handleException returns, the caller receives an empty list; a null returned by DBAccess
        // itself still replaces it.
        List<FlxWorkItemStatusDataObject> statuses = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            statuses = dbAccess.getFlxWorkItemStatuses();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, statuses);
        return statuses;
    }

    public List<FlxWorkItemStatusDataObject> patchFlxWorkItemStatusSort(List<FlxWorkItemStatusPatchSortDataObject> pPojos) {
        final String METH_NAM = "patchFlxWorkItemStatusSort";
        LOG.logInfoEntering(METH_NAM, pPojos);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        List<FlxWorkItemStatusDataObject> pojos = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // All sort entries in pPojos are applied inside one transaction with a single commit
            // at the end, and the returned list is whatever DBAccess reports after the reordering.
            pojos = dbAccess.patchFlxWorkItemStatusSort(pPojos);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, pojos);
        return (pojos);
    }
    
    public List<FlxWorkItemStatusDataObject> getActiveFlxWorkItemStatuses() {
        final String METH_NAM = "getActiveFlxWorkItemStatuses";
        LOG.logInfoEntering(METH_NAM);
        // Like getFlxWorkItemStatuses, this method defaults to an empty list, so a handled failure
        // yields an empty result instead of null; which statuses count as active is decided in
        // DBAccess.
        List<FlxWorkItemStatusDataObject> statuses = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            statuses = dbAccess.getActiveFlxWorkItemStatuses();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, statuses);
        return statuses;
    }

	public PaginatedResponse<FlxWorkItemStatusDataObject> searchFlxWorkItemStatuses(
			FlxWorkItemStatusDataObject pPojo, FlexPageInput pFlexPageInput) {
		
        final String METH_NAM = "searchFlxWorkItemStatuses";
        LOG.logInfoEntering(METH_NAM, pPojo, pFlexPageInput);
        // Unlike the two list readers above, this result starts out null, so a handled failure
        // returns null rather than an empty page.
        PaginatedResponse<FlxWorkItemStatusDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(METH_NAM)) {
            FlxWorkItemStatusDBAccess dbAccess = new FlxWorkItemStatusDBAccess(transaction);
            // The pPojo argument is used as a search example and is paired with the page input,
            // and DBAccess builds the PaginatedResponse from both; this method adds no filtering
            // of its own.
            result = dbAccess.searchFlxWorkItemStatuses(pPojo, pFlexPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(METH_NAM, result);
        return (result);
	}

}
