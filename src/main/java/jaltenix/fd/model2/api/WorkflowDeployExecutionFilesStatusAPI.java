/*
 * Serves paged per-file status rows for workflow deploy executions by delegating to
 * WorkflowDeployExecutionFilesStatusDBAccess. Each of its two methods logs entry, opens a
 * transaction, queries through an access object bound to that transaction, routes any exception to
 * the inherited handleException, logs exit and returns. Neither method runs a permission check or
 * commits, since both only read.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.WorkflowDeployExecutionFilesStatusDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

public class WorkflowDeployExecutionFilesStatusAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = WorkflowDeployExecutionFilesStatusAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Lists file status rows for one workflow execution id, one page at a time. The result stays
     * null unless the query returns, so a handled failure yields null.
     */
    public PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> getDeployExecutionFileStatusByWorkflowExecutionId(Long pWorkflowExecutionId,
        FlexPageInput pPageInput) {
        String methodName = "getDeployExecutionFileStatusByWorkflowExecutionId";
        LOG.logInfoEntering(methodName, new Object[] { pWorkflowExecutionId, pPageInput });
        PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> results = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDeployExecutionFilesStatusDBAccess dbAccess = new WorkflowDeployExecutionFilesStatusDBAccess(transaction);
            results = dbAccess.getDeployExecutionFileStatusByWorkflowExecutionId(pWorkflowExecutionId, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, results);
        return results;
    }

    /**
     * General form of the lookup above: filtering, ordering and paging are all supplied by the
     * caller and passed unchanged to the access layer.
     */
    public PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> getDeployExecutionFileStatusByQueryAndOrderCriteria(
        FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {

        String methodName = "getDeployExecutionFileStatusByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
        PaginatedResponse<PartialDeploymentFilesQueryExtResultRow> results = null;

        // The transaction is closed by try-with-resources even when the query throws.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkflowDeployExecutionFilesStatusDBAccess dbAccess = new WorkflowDeployExecutionFilesStatusDBAccess(transaction);
            results = dbAccess.getDeployExecutionFileStatusByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, results);
        return results;
    }

}
