/*
 * Returns a page of change-history records for one secured object, identified by its security
 * object type and its id. The id is typed Serializable, so keys of different types can be passed.
 * The lookup runs in its own transaction through FdChangeHistoryDBAccess, and no read-access check
 * is made at this layer.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.FdChangeHistoryDBAccess;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;

public class FdChangeHistoryAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM=FdChangeHistoryAPI.class.getName();
    private static final FlexLogger LOG= FlexLogger.getLogger(CLZ_NAM);

    /**
     * If the query fails and handleException returns, the caller gets null rather than an empty
     * page.
     */
    public PaginatedResponse<FdChangeHistoryDataObject> getChangeHistoryForObject(
            FlexDeploySecurityConstants.SecurityObjectType pObjectType,
            Serializable pObjectId,
            FlexPageInput pPageInput) {
        final String methodName= "getChangeHistoryForObject";
        LOG.logInfoEntering(methodName, pObjectType, pObjectId, pPageInput);

        PaginatedResponse<FdChangeHistoryDataObject> result= null;
        try(FlexDeployAPITransaction transaction= initiateTransaction(methodName)) {
            FdChangeHistoryDBAccess dbAccess=new FdChangeHistoryDBAccess(transaction);
            result=dbAccess.getChangeHistoryForObject(pObjectType, pObjectId, pPageInput);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
}
