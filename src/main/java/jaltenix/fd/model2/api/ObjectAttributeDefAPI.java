/*
 * Gives read access to object attribute definitions; each public method wraps a single
 * ObjectAttributeDefDBAccess query. Every method follows the same steps: open a transaction named
 * after the method, bind a new ObjectAttributeDefDBAccess to it, return the query result unchanged
 * and pass any exception to handleException. Try-with-resources closes the transaction before the
 * catch runs. Because each result variable starts as null, a caller gets null whenever
 * handleException returns normally after a failure. Calls share no state beyond the static logger.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ObjectAttributeDefDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ObjectAttributeDefAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = ObjectAttributeDefAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ObjectAttributeDefAPI() {

    }

    /**
     * The ID is passed through unchecked, so a null or unknown ID is handled entirely by
     * ObjectAttributeDefDBAccess.
     */
    public ObjectAttributeDefDataObject getObjectAttributeDef(Long pObjectAttrDefId) {
        String methodName = "getObjectAttributeDef";
        LOG.logInfoEntering(methodName, pObjectAttrDefId);
        ObjectAttributeDefDataObject result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            // A new DB access object is created on each call and tied to this call's transaction;
            // it is not kept after the try block closes that transaction.
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.getObjectAttributeDef(pObjectAttrDefId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * The attribute code goes to the query as given, with no trimming, case change or null check
     * here.
     */
    public List<ObjectAttributeDefDataObject> getObjectAttributeDefs(String pObjectAttributeCode) {
        String methodName = "getObjectAttributeDefs";
        LOG.logInfoEntering(methodName, pObjectAttributeCode);
        List<ObjectAttributeDefDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.getObjectAttributeDefs(pObjectAttributeCode);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Fetches definitions for many IDs in one query. The list is handed over as it is, so how an
     * empty or null list or duplicate IDs behave is decided by the DB access layer.
     */
    public List<ObjectAttributeDefDataObject> getObjectAttributeDefsIN(List<Long> pObjectAttrDefIds) {
        String methodName = "getObjectAttributeDefsIN";
        LOG.logInfoEntering(methodName, pObjectAttrDefIds);
        List<ObjectAttributeDefDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.getObjectAttributeDefsIN(pObjectAttrDefIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Runs a filtered, sorted and paged query. All three criteria objects go straight to the DB
     * access layer, which alone interprets them, including any null criteria.
     */
    public List<ObjectAttributeDefDataObject> getObjectAttributeDefsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
                                                                                            FlexPageInput pPageInput) {
        String methodName = "getObjectAttributeDefsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        List<ObjectAttributeDefDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.getObjectAttributeDefsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Delegates to the DB access query of the same name for the given project object; no filtering
     * happens in this layer.
     */
    public List<ObjectAttributeDefDataObject> getActiveVisibleObjectAttributeDefsForProjectObject(ProjectObjectDataObject pProjectObject) {
        String methodName = "getActiveVisibleObjectAttributeDefsForProjectObject";
        LOG.logInfoEntering(methodName, pProjectObject);
        List<ObjectAttributeDefDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.getActiveVisibleObjectAttributeDefsForProjectObject(pProjectObject);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Uses a data object as a search template. Which of its fields take part in the search is
     * decided by searchObjectAttributeDefs in the DB access layer.
     */
    public List<ObjectAttributeDefDataObject> searchObjectAttributeDefs(ObjectAttributeDefDataObject pSearchParams) {
        String methodName = "searchObjectAttributeDefs";
        LOG.logInfoEntering(methodName, pSearchParams);
        List<ObjectAttributeDefDataObject> result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ObjectAttributeDefDBAccess dbAccess = new ObjectAttributeDefDBAccess(transaction);
            result = dbAccess.searchObjectAttributeDefs(pSearchParams);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
}
