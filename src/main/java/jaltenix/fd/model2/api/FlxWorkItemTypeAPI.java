/*
 * Serves as the service layer for work item types, running each database operation in its own
 * transaction. Every public method follows one pattern: log the entry, open a transaction through
 * the inherited initiateTransaction, build a FlxWorkItemTypeDBAccess on it, call the matching DB
 * method, then log the exit value. Create, update, patch and delete first call
 * checkAdministrationAccess for the WORK_ITEM object type, and they commit before the try block
 * closes the transaction. The lookups never commit. Any exception goes to the inherited
 * handleException, and calls share no state except the static logger.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.FlxWorkItemTypeDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemTypeAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = FlxWorkItemTypeAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FlxWorkItemTypeAPI() {
        super();
    }

    /**
     * The access check runs before any transaction is opened. The object returned is the one the
     * DB layer produced, not pPojo itself.
     */
    public FlxWorkItemTypeDataObject createFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) {
        String methodName = "createFlxWorkItemType";
        LOG.logInfoEntering(methodName, pPojo);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        // Stays null and is returned as null if the DB call throws and handleException returns
        // without throwing.
        FlxWorkItemTypeDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojo = dbAccess.createFlxWorkItemType(pPojo);
            // Reached only after createFlxWorkItemType returns. If it throws, commit is skipped
            // and try-with-resources closes the transaction without committing it.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Read-only: there is no access check and no commit, and the transaction is only closed after
     * the lookup.
     */
    public FlxWorkItemTypeDataObject getFlxWorkItemTypeById(String pCode) {
        String methodName = "getFlxWorkItemTypeById";
        LOG.logInfoEntering(methodName, pCode);
        FlxWorkItemTypeDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojo = dbAccess.getFlxWorkItemTypeById(pCode);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Query, ordering and page input are passed through unchanged, so filtering, sorting and
     * paging are all done in the DB layer.
     */
    public List<FlxWorkItemTypeDataObject> getFlxWorkItemTypesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) {
        String methodName = "getFlxWorkItemTypesByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        List<FlxWorkItemTypeDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojoList = dbAccess.getFlxWorkItemTypesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * The key list goes to the DB layer as given. How a null or empty list behaves is decided
     * there, not here.
     */
    public List<FlxWorkItemTypeDataObject> getFlxWorkItemTypesIN(List<String> keys) {
        String methodName = "getFlxWorkItemTypesIN";
        LOG.logInfoEntering(methodName, keys);
        List<FlxWorkItemTypeDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojoList = dbAccess.getFlxWorkItemTypesIN(keys);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Same guarded and committed flow as create. The caller gets back the object the DB layer
     * returns after the update.
     */
    public FlxWorkItemTypeDataObject updateFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) {
        String methodName = "updateFlxWorkItemType";
        LOG.logInfoEntering(methodName, pPojo);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        FlxWorkItemTypeDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojo = dbAccess.updateFlxWorkItemType(pPojo);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Identical in structure to updateFlxWorkItemType; only the DB method called differs.
     */
    public FlxWorkItemTypeDataObject patchFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) {
        String methodName = "patchFlxWorkItemType";
        LOG.logInfoEntering(methodName, pPojo);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        FlxWorkItemTypeDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            pojo = dbAccess.patchFlxWorkItemType(pPojo);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Nothing is returned, so the caller can tell a failure apart only through whatever
     * handleException does with the exception.
     */
    public void deleteFlxWorkItemType(String pId) {
        String methodName = "deleteFlxWorkItemType";
        LOG.logInfoEntering(methodName, pId);
        checkAdministrationAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            dbAccess.deleteFlxWorkItemType(pId);
            // Commit follows the delete, so a delete that throws leaves this transaction
            // uncommitted.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * The whole CSV upload runs inside one transaction, with a single commit after the DB call
     * returns.
     */
    public void autoUploadWorkItemTypes(CSVFile pCSVFile) {
        String methodName = "autoUploadWorkItemTypes";
        LOG.logInfoEntering(methodName, pCSVFile);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            dbAccess.autoUploadWorkItemTypes(pCSVFile);
            transaction.commit();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName);
    }

    public List<FlxWorkItemTypeDataObject> getActiveFlxWorkItemTypes() {
        String methodName = "getActiveFlxWorkItemTypes";
        LOG.logInfoEntering(methodName);
        // Starts as an empty list rather than null. If the DB call throws and handleException
        // returns, the caller gets an empty list, unlike the other list methods, which return
        // null.
        List<FlxWorkItemTypeDataObject> types = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            types = dbAccess.getActiveFlxWorkItemTypes();
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName, types);
        return types;
    }

    /**
     * Returns the DB layer's PaginatedResponse as is, or null if the search throws and
     * handleException returns.
     */
    public PaginatedResponse<FlxWorkItemTypeDataObject> searchFlxWorkItemTypes(FlxWorkItemTypeDataObject pPojo,
            FlexPageInput pFlexPageInput) {
        String methodName = "searchFlxWorkItemTypes";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
        PaginatedResponse<FlxWorkItemTypeDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlxWorkItemTypeDBAccess dbAccess = new FlxWorkItemTypeDBAccess(transaction);
            // The example object and the page input both go to the DB layer together. Any paging
            // totals in the response come from there.
            result = dbAccess.searchFlxWorkItemTypes(pPojo, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
}
