/*
 * Exposes read-only lookups of object types, each following the same pattern: log entry, open a
 * transaction, delegate to an ObjectTypeDBAccess built on that transaction, then log and return
 * the result. All but the id lookup first check read permission on the object-type security
 * object. The transaction is opened in try-with-resources, so it is closed before the catch block
 * runs, and any exception goes to the inherited handleException. No state is shared between calls;
 * each call creates its own transaction and data-access object.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.ObjectTypeDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ObjectTypeAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = ObjectTypeAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ObjectTypeDataObject getObjectType(Long pObjectTypeId) {
        String methodName = "getObjectType";
        LOG.logInfoEntering(methodName, new Object[] {pObjectTypeId});

        // The permission check comes before initiateTransaction, so it runs before any database
        // work this method does.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE);

        // Starts as null and is only replaced when the lookup returns, so if handleException
        // returns instead of throwing, the caller gets null.
        ObjectTypeDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            // The data-access object is bound to this transaction and must not be used after the
            // try block closes it.
            result = dbAccess.getObjectType(pObjectTypeId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

    /**
     * Looks up object types by code rather than by id, so it returns a list and not a single
     * object.
     */
    public List<ObjectTypeDataObject> getObjectTypes(String pObjectTypeCode) {
        String methodName = "getObjectTypes";
        LOG.logInfoEntering(methodName, new Object[] {pObjectTypeCode});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE);

        List<ObjectTypeDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            // The code is passed through as given; any matching or null handling happens inside
            // ObjectTypeDBAccess.
            result = dbAccess.getObjectTypes(pObjectTypeCode);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

    /**
     * Fetches object types for a batch of ids in one data-access call, rather than one call per
     * id.
     */
    public List<ObjectTypeDataObject> getObjectTypesIN(List<Long> pObjectTypeIds) {
        String methodName = "getObjectTypesIN";
        LOG.logFinestEntering(methodName, new Object[] {pObjectTypeIds});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE);

        List<ObjectTypeDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            result = dbAccess.getObjectTypesIN(pObjectTypeIds);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

    /**
     * Query, ordering and paging inputs are handed to the data-access layer unchanged; this method
     * adds only the permission check, the transaction and logging.
     */
    public List<ObjectTypeDataObject> getObjectTypesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                            FlexDBOrderByCriteria pOrderByCriteria,
                                                                            FlexPageInput pPageInput) {
        String methodName = "getObjectTypesByQueryAndOrderCriteria";
        LOG.logFinestEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE);

        List<ObjectTypeDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            result = dbAccess.getObjectTypesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

    /**
     * Returns only the matching ids, without loading full object-type rows.
     */
    public List<Long> getObjectTypeIdsByQueryCriteria(FlexDBQueryCriteria pQueryCriteria) {
        String methodName = "getObjectTypeIdsByQueryCriteria";
        LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pQueryCriteria});

        List<Long> ids = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            ids = dbAccess.getObjectTypeIdsByQueryCriteria(pQueryCriteria);
        } catch (Exception e) {
            handleException(e);
        }

        // The exit log records no result, unlike the other lookups, so the id list is not written
        // to the log.
        LOG.logInfoExiting(methodName);

        return ids;
    }

    /**
     * The data object is used as a search template and is passed straight to ObjectTypeDBAccess,
     * which decides which of its fields filter the search.
     */
    public List<ObjectTypeDataObject> searchObjectTypes(ObjectTypeDataObject pSearchParams) {
        String methodName = "searchObjectTypes";
        LOG.logFinestEntering(methodName, new Object[] {pSearchParams});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.OBJECTTYPE);

        List<ObjectTypeDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectTypeDBAccess dbAccess = new ObjectTypeDBAccess(transaction);
            result = dbAccess.searchObjectTypes(pSearchParams);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

}
