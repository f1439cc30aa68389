/*
 * Reads one page of patch rows that match the given query and order criteria. A transaction is
 * opened for the call, handed to FlexDeployPatchesDBAccess, and closed by try-with-resources. Any
 * exception goes to handleException, and the method returns whatever result was assigned.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.FlexDeployPatchesDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.patch.FlexDeployPatchesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * API to support Application Deploy table Models calls
 */
public class FlexDeployPatchesAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = FlexDeployPatchesAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public PaginatedResponse<FlexDeployPatchesQueryExtResultRow> getFlexDeployPatchesByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getFlexDeployPatchesByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

        PaginatedResponse<FlexDeployPatchesQueryExtResultRow> pojoList = null;
        // The call only reads, so the transaction is closed without a commit.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlexDeployPatchesDBAccess dbAccess = new FlexDeployPatchesDBAccess(transaction);
            pojoList = dbAccess.getFlexDeployPatchesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
                    pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        // This is null when the query failed and handleException returned instead of throwing.
        return pojoList;
    }
}
