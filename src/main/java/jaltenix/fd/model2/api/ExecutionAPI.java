/*
 * Read-only lookups of workflow executions: fetch one by id, page through results chosen by
 * caller-built query and order criteria, fetch several by a list of ids, or search using a sample
 * row. Each method opens its own transaction, delegates to ExecutionDBAccess and logs entry and
 * exit at info level. If handleException returns after a failure, the result is null. This layer
 * does no permission checks and no commits.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ExecutionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowRequestDisplayQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class ExecutionAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM=ExecutionAPI.class.getName();
    private static final FlexLogger LOG= FlexLogger.getLogger(CLZ_NAM);

    /**
     * pId is passed on without any check here, so a null or unknown id is dealt with by
     * ExecutionDBAccess.
     */
    public ProjectWorkflowRequestDisplayQueryExtResultRow getExecutionById(Long pId) {
        final String methodName= "getExecutionById";
        LOG.logInfoEntering(methodName, pId);
        ProjectWorkflowRequestDisplayQueryExtResultRow result=null;
        try (FlexDeployAPITransaction transaction= initiateTransaction(methodName)) {
            ExecutionDBAccess dbAccess= new ExecutionDBAccess(transaction);
            result= dbAccess.getExecutionById(pId);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Both criteria objects are passed through unchanged, so the caller decides the filtering and
     * ordering, and pPageInput picks which page comes back.
     */
    public PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> getExecutionsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) {
        final String methodName= "getExecutionsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName,pQueryCriteria,pOrderByCriteria,pPageInput);

        PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> results=null;
        try (FlexDeployAPITransaction transaction= initiateTransaction(methodName)) {

            ExecutionDBAccess dbAccess=new ExecutionDBAccess(transaction);
            results= dbAccess.getExecutionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, results);
        return results;
    }

    /**
     * The key list is passed on as given, and this method does not check whether it is empty or
     * null.
     */
    public List<ProjectWorkflowRequestDisplayQueryExtResultRow> getExecutionsIN(List<Long> pKeys) {
        final String methodName= "getExecutionsIN";
        LOG.logInfoEntering(methodName, pKeys);

        List<ProjectWorkflowRequestDisplayQueryExtResultRow> results=null;
        try (FlexDeployAPITransaction transaction= initiateTransaction(methodName)) {

            ExecutionDBAccess dbAccess=new ExecutionDBAccess(transaction);
            results= dbAccess.getExecutionsIN(pKeys);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, results);
        return results;
    }

    /**
     * pRow is passed straight through as the search input, and paging follows pFlexPageInput.
     */
    public PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> searchExecutions(
            ProjectWorkflowRequestDisplayQueryExtResultRow pRow,
            FlexPageInput pFlexPageInput) {
        final String methodName= "searchExecutions";
        LOG.logInfoEntering(methodName, pRow, pFlexPageInput);
        PaginatedResponse<ProjectWorkflowRequestDisplayQueryExtResultRow> results=null;
        try (FlexDeployAPITransaction transaction= initiateTransaction(methodName)) {

            ExecutionDBAccess dbAccess=new ExecutionDBAccess(transaction);
            results= dbAccess.searchExecutions(pRow, pFlexPageInput);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, results);
        return results;
    }

}
