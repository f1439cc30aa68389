package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.TestSuiteExecutionDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultMessagesQueryResultRow;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class TestSuiteExecutionAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = TestSuiteExecutionAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public TestSuiteExecutionAPI() {

    }


    /**
     * Get test suite execution by its id
     *
     * @param pTestSuiteExecutionId test suite execution id
     * @return test suite execution
     */
    public TestSuiteExecutionDataObject getTestSuiteExecutionById(Long pTestSuiteExecutionId) {
        String methodName = "getTestSuiteExecutionById";
        LOG.logInfoEntering(methodName, pTestSuiteExecutionId);

        TestSuiteExecutionDataObject result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                result = dbAccess.getTestSuiteExecutionById(pTestSuiteExecutionId);
            }
        } catch(Exception e) {
            handleException(e);
        }

        // Check whether user has project level read access
        if (result != null) {
            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, result.getProjectId());
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Get test suite executions by workflow execution id
     *
     * @param pWorkflowExecutionId workflow execution id
     * @return test suite executions
     */
    public List<TestSuiteExecutionDataObject> getTestSuiteExecutionsByWorkflowExecutionId(Long pWorkflowExecutionId) {
        String methodName = "getTestSuiteExecutionsByWorkflowExecutionId";
        LOG.logInfoEntering(methodName, pWorkflowExecutionId);

        List<TestSuiteExecutionDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                pojoList = dbAccess.getTestSuiteExecutionsByWorkflowExecutionId(pWorkflowExecutionId);
            }
        } catch(Exception e) {
            handleException(e);
        }

        // Check whether user has project level read access
        if (pojoList != null) {
            for (TestSuiteExecutionDataObject data : pojoList) {
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, data.getProjectId());
            }
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Create a new test suite execution
     *
     * @param pTestSuiteExecutionDataObject test suite execution POJO which contains data of test suite execution
     *                                      which to be created
     * @return newly created test suite execution
     */
    public TestSuiteExecutionDataObject createTestSuiteExecution(TestSuiteExecutionDataObject pTestSuiteExecutionDataObject) {
        String methodName = "createTestSuiteExecution";
        LOG.logInfoEntering(methodName, pTestSuiteExecutionDataObject);

        TestSuiteExecutionDataObject result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                result = dbAccess.createTestSuiteExecution(pTestSuiteExecutionDataObject);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Patch test suite execution
     *
     * @param pTestSuiteExecutionDataObject test suite execution POJO which contains data of test suite execution
     *                                      which to be updated
     * @return updated test suite execution
     */
    public TestSuiteExecutionDataObject patchTestSuiteExecution(TestSuiteExecutionDataObject pTestSuiteExecutionDataObject) {
        String methodName = "patchTestSuiteExecution";
        LOG.logInfoEntering(methodName, pTestSuiteExecutionDataObject);

        TestSuiteExecutionDataObject result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                result = dbAccess.patchTestSuiteExecution(pTestSuiteExecutionDataObject);
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Get test suite executions by ids
     *
     * @param pTestSuiteExecutionIds list of test suite execution ids
     * @return list of test suite executions
     */
    public List<TestSuiteExecutionDataObject> getTestSuiteExecutionsIN(List<Long> pTestSuiteExecutionIds) {
        String methodName = "getTestSuiteExecutionsIN";
        LOG.logInfoEntering(methodName, pTestSuiteExecutionIds);

        List<TestSuiteExecutionDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                pojoList = dbAccess.getTestSuiteExecutionsIN(pTestSuiteExecutionIds);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Get test suite executions by query and order criteria
     *
     * @param pQueryCriteria query criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput page input for pagination
     * @return paged response of list of test suite executions
     */
    public PaginatedResponse<TestSuiteExecutionDataObject> getTestSuiteExecutionsByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getTestSuiteExecutionsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<TestSuiteExecutionDataObject> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                pojoList = dbAccess.getTestSuiteExecutionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }


    /**
     * Get All Test Case Result Counts
     *
     * @param pProjectId Filter By Project
     * @param pCreatedAfter Filter the start of when the first test suite execution should be created
     * @param pQueryCriteria query criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput page input for pagination
     * @return paged response of test case result counts
     */
    public PaginatedResponse<TestCaseResultCountQueryResultRow> getTestCaseResultCounts(
            Long pProjectId, Integer pCreatedAfter, FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getTestCaseResultCounts";
        LOG.logInfoEntering(methodName, pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<TestCaseResultCountQueryResultRow> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                pojoList = dbAccess.getTestCaseResultCounts(pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }


    /**
     * Get Test Case Result Messages
     *
     * @param pProjectId Filter By Project
     * @param pCreatedAfter Filter the start of when the first test suite execution should be created
     * @param pQueryCriteria query criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput page input for pagination
     * @return paged response of test case result messages
     */
    public PaginatedResponse<TestCaseResultMessagesQueryResultRow> getTestCaseResultMessages(
            Long pProjectId, Integer pCreatedAfter, FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getTestCaseResultMessages";
        LOG.logInfoEntering(methodName, pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<TestCaseResultMessagesQueryResultRow> pojoList = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                TestSuiteExecutionDBAccess dbAccess = new TestSuiteExecutionDBAccess(transaction);
                pojoList = dbAccess.getTestCaseResultMessages(pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        } catch(Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }
}
