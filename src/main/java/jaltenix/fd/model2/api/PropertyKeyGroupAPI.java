/*
 * Exposes lookup, search, create, update, patch and delete operations on property key groups by
 * opening a FlexDeployAPITransaction per call, passing it to a new PropertyKeyGroupDBAccess, and
 * sending every exception to the inherited handleException. The four writing methods commit after
 * the DB call returns normally; the lookups and searches never commit. The transaction is a
 * try-with-resources resource, so it is closed on every path. Inputs go to the DB layer as
 * received, with no checks of their own in this class.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.PropertyKeyGroupDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class PropertyKeyGroupAPI extends AbstractFlexDeployAPI {

    /**
     * The class name is used only to create the logger below; most methods here trace at finer
     * level, while searchPropertyKeyGroups and patchPropertyKeyGroup trace at info.
     */
    private static final String CLZ_NAM = PropertyKeyGroupAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Fetch property key groups, including inactive ones if requested
     *
     * @return
     */
    public List<PropertyKeyGroupDataObject> getPropertyKeyGroups(Boolean pReturnInactive) {
        LOG.logFinerEntering("getPropertyKeyGroups", pReturnInactive);

        List<PropertyKeyGroupDataObject> result = null;

        // pReturnInactive goes unchanged to the DB layer, so how a null Boolean is treated is
        // decided there, not here.
        try (FlexDeployAPITransaction transaction = initiateTransaction("getPropertyKeyGroups")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            result = dbAccess.getPropertyKeyGroups(pReturnInactive);
        } catch (Exception e) {
            // If handleException returns rather than throwing, result stays null and null is
            // returned.
            handleException(e);
        }

        LOG.logInfoExiting("getPropertyKeyGroups", result);
        return result;
    }

    /**
     * Fetch all property key groups by query and order criteria
     *
     * @return
     */
    public PaginatedResponse<PropertyKeyGroupDataObject> getPropertyKeyGroupsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {

        LOG.logFinerEntering("getPropertyKeyGroupsByQueryAndOrderCriteria", pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<PropertyKeyGroupDataObject> result = null;

        // This returns a paginated response built by the DB layer from the paging input, where
        // getPropertyKeyGroups returns a plain list.
        try (FlexDeployAPITransaction transaction = initiateTransaction("getPropertyKeyGroupsByQueryAndOrderCriteria")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            result = dbAccess.getPropertyKeyGroupsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting("getPropertyKeyGroupsByQueryAndOrderCriteria", result);

        return result;
    }

    /**
     * Returns the property key group for the given code
     *
     * @param pCode
     * @return
     */
    public PropertyKeyGroupDataObject getPropertyKeyGroupByCode(String pCode) {
        LOG.logFinerEntering("getPropertyKeyGroupById", pCode);

        PropertyKeyGroupDataObject result = null;
        // The transaction and both log entries use the name getPropertyKeyGroupById although the
        // lookup is by code, so log searches for this call must use that name.
        try (FlexDeployAPITransaction transaction = initiateTransaction("getPropertyKeyGroupById")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            result = dbAccess.getPropertyKeyGroupByCode(pCode);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting("getPropertyKeyGroupById", result);
        return result;
    }

    /**
     * Creates the property key group
     *
     * @param pPojo
     * @return
     */
    public PropertyKeyGroupDataObject createPropertyKeyGroup(PropertyKeyGroupDataObject pPojo) {

        LOG.logFinerEntering("createPropertyKeyGroup", pPojo);

        PropertyKeyGroupDataObject result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction("createPropertyKeyGroup")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            result = dbAccess.createPropertyKeyGroup(pPojo);
            // The commit follows the insert only when it returns normally; an exception from
            // createPropertyKeyGroup skips it and goes to handleException.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting("createPropertyKeyGroup", result);
        return result;

    }

    /**
     * Updates the property key group
     *
     * @param pPojo
     * @return
     */
    public PropertyKeyGroupDataObject updatePropertyKeyGroup(PropertyKeyGroupDataObject pPojo) {

        LOG.logFinerEntering("updatePropertyKeyGroup", pPojo);

        PropertyKeyGroupDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction("updatePropertyKeyGroup")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            result = dbAccess.updatePropertyKeyGroup(pPojo);
            // Same write-then-commit order as create, so an update that throws is not committed by
            // this method.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting("updatePropertyKeyGroup", result);
        return result;
    }

    /**
     * Deletes the property key group
     *
     * @param pCode
     * @return
     */
    public String deletePropertyKeyGroup(String pCode) {
        LOG.logFinerEntering("deletePropertyKeyGroup", pCode);

        String result = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction("deletePropertyKeyGroup")) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            // The String from the DB layer's delete is returned to the caller as is; the commit
            // after it is reached only if the delete returns normally.
            result = dbAccess.deletePropertyKeyGroup(pCode);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting("deletePropertyKeyGroup", result);
        return result;

    }

    /**
     * API to search property key groups with FlexPageInput
     *
     * @param pPojo
     * @param pFlexPageInput
     * @return
     */
    public PaginatedResponse<PropertyKeyGroupDataObject> searchPropertyKeyGroups(PropertyKeyGroupDataObject pPojo, FlexPageInput pFlexPageInput) {
        String methodName = "searchPropertyKeyGroups";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);

        PaginatedResponse<PropertyKeyGroupDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            // The example object and page input are passed through as given, and the call only
            // reads, so no commit is made.
            result = dbAccess.searchPropertyKeyGroups(pPojo, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * API to patch a property key group
     * 
     * @param pDobj
     * @return
     */
    public PropertyKeyGroupDataObject patchPropertyKeyGroup(PropertyKeyGroupDataObject pDobj) {
        String methodName = "patchPropertyKeyGroup";
        LOG.logInfoEntering(methodName, pDobj);

        PropertyKeyGroupDataObject output = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            PropertyKeyGroupDBAccess dbAccess = new PropertyKeyGroupDBAccess(transaction);
            // The patch is committed like the other writes; which fields a patch leaves unchanged
            // is decided by the DB layer's patchPropertyKeyGroup.
            output = dbAccess.patchPropertyKeyGroup(pDobj);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, output);
        return output;
    }

}
