/*
 * Reads and writes flex field metadata records, with each operation guarded by a FLEXFIELDS
 * permission check. Read methods require read access, and the three write methods require
 * create/update access. After the check passes, each method opens a transaction, runs one
 * FlexFieldMetadataDBAccess call on it, commits only for writes, and lets try-with-resources close
 * it. Exceptions from the transaction block go to handleException, and the method returns the
 * assigned result or null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.FlexFieldMetadataDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * API to support Application Flex field metadata table models calls
 */
public class FlexFieldMetadataAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = FlexFieldMetadataAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FlexFieldMetadataDataObject getFlexFieldById(Long pFlexFieldMetadataId) {
        final String methodName = "getFlexFieldById";
        LOG.logInfoEntering(methodName, new Object[] {pFlexFieldMetadataId});

        // The check sits outside the try, so a denial reaches the caller directly instead of going
        // through handleException, and no transaction is opened.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        FlexFieldMetadataDataObject pojo = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            pojo = dbAccess.getFlexFieldById(pFlexFieldMetadataId);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public PaginatedResponse<FlexFieldMetadataDataObject> getFlexFieldsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getFlexFieldsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        PaginatedResponse<FlexFieldMetadataDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            // The page input is passed through unchanged, so paging limits are applied by the data
            // access layer.
            result = dbAccess.getFlexFieldsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public List<FlexFieldMetadataDataObject> getFlexFieldsByIN(List<Long> pFlexFields) {
        final String methodName = "getFlexFieldsByIN";
        LOG.logInfoEntering(methodName, new Object[] {pFlexFields});

        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        List<FlexFieldMetadataDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            // The id list is passed as is, with no null or empty check at this level.
            pojoList = dbAccess.getFlexFieldsByIN(pFlexFields);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    public FlexFieldMetadataDataObject updateFlexField(FlexFieldMetadataDataObject pPojo) {
        final String methodName = "updateFlexField";
        LOG.logInfoEntering(methodName, new Object[] {pPojo});

        // Writing needs create/update permission on flex fields, which is stricter than the read
        // checks above.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        FlexFieldMetadataDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            pojo = dbAccess.updateFlexField(pPojo);
            // The commit runs only after the update returns; if the update throws, the commit is
            // skipped and the transaction is closed uncommitted.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public List<FlexFieldMetadataDataObject> updateFlexFields(List<FlexFieldMetadataDataObject> pPojos) {
        final String methodName = "updateFlexFields";
        LOG.logInfoEntering(methodName, new Object[] {pPojos});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        List<FlexFieldMetadataDataObject> pojos = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            pojos = dbAccess.updateFlexFields(pPojos);
            // The whole list is written in one transaction and committed once, so a failure on any
            // element skips the commit for the entire batch.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojos);
        return pojos;
    }

    public FlexFieldMetadataDataObject patchFlexField(FlexFieldMetadataDataObject pPojo) {
        final String methodName = "patchFlexField";
        LOG.logInfoEntering(methodName, new Object[] {pPojo});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS);

        FlexFieldMetadataDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FlexFieldMetadataDBAccess dbAccess = new FlexFieldMetadataDBAccess(transaction);
            pojo = dbAccess.patchFlexField(pPojo);
            // This is the same commit-after-success pattern as updateFlexField, differing only in
            // which data access call does the write.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        // This is null when the patch failed and handleException returned instead of throwing.
        return pojo;
    }

}
