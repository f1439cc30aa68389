/*
 * Reads and writes test suite execution rows in the caller's FlexDeployAPITransaction, converting
 * each TestSuiteExecutionDBRow to a TestSuiteExecutionDataObject with toDataObject and attaching
 * no child rows. Lookups go by primary key, by workflow execution id, by a list of ids, or by
 * caller-supplied query, order and page criteria. Creation and patching reject a null input before
 * touching the table. Two reporting methods run the generated TestCaseResultCountQuery and
 * TestCaseResultMessagesQuery: they bind a project id and a created-after value, and fill in
 * default page, filter and order objects when the caller passes null.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TestSuiteExecutionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultCountQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultCountQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultMessagesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.insights.TestCaseResultMessagesQueryResultRow;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TestSuiteExecutionDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = TestSuiteExecutionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public TestSuiteExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * pTestSuiteExecutionDataObject holds the primary key value. Returns null when no row matches.
     */
    public TestSuiteExecutionDataObject getTestSuiteExecutionById(Long pTestSuiteExecutionDataObject) throws SQLException {
        final String methodName = "getTestSuiteExecutionById";
        LOG.logFinerEntering(methodName, pTestSuiteExecutionDataObject);
        TestSuiteExecutionDataObject result = null;
        TestSuiteExecutionDBRow row = getTestSuiteExecutionDBRowById(pTestSuiteExecutionDataObject);
        if(row!=null){
            result = row.toDataObject();
        }
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Returns every suite execution of one workflow execution, or an empty list when none match. A
     * null row list from selectAll also becomes an empty list.
     */
    public List<TestSuiteExecutionDataObject> getTestSuiteExecutionsByWorkflowExecutionId(Long pWorkflowExecutionId) throws SQLException {
        final String methodName = "getTestSuiteExecutionsByWorkflowExecutionId";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        List<TestSuiteExecutionDataObject> pojoList=new ArrayList<>();
        FlexDBQueryCriteria criteria = TestSuiteExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestSuiteExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        List<TestSuiteExecutionDBRow> rows = TestSuiteExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        if (rows != null) {
            for (TestSuiteExecutionDBRow row : rows) {
                pojoList.add(row.toDataObject());
            }
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Builds a new row from the data object and inserts it. Unlike a test execution, no parent id
     * is set here, so only what fromDataObject copies is stored.
     */
    public TestSuiteExecutionDataObject createTestSuiteExecution(TestSuiteExecutionDataObject pPojo) throws SQLException {
        final String methodName = "createTestSuiteExecution";
        LOG.logFinerEntering(methodName, pPojo);

        validate(pPojo);

        TestSuiteExecutionDBRow row = TestSuiteExecutionDBRow.getTableDef().createNewRow(getTransaction());

        row.fromDataObject(pPojo);

        row.insert(getTransaction());
        // Returns the inserted row converted back, not the input object.
        TestSuiteExecutionDataObject pojo = row.toDataObject();
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    private TestSuiteExecutionDBRow getTestSuiteExecutionDBRowById(Long pTestSuiteExecutionId) throws SQLException {
        TestSuiteExecutionDBRow row = TestSuiteExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTestSuiteExecutionId);
        return row;
    }

    /**
     * Returns the raw row rather than a data object. It uses selectOne with the same workflow
     * execution filter that getTestSuiteExecutionsByWorkflowExecutionId uses with selectAll.
     */
    public TestSuiteExecutionDBRow getTestSuiteExecutionDBRowByWorkflowExecutionId(Long pWorkflowExecutionId) throws SQLException {
        FlexDBQueryCriteria criteria = TestSuiteExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestSuiteExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
        TestSuiteExecutionDBRow row = TestSuiteExecutionDBRow.getTableDef().selectOne(getTransaction(), criteria);
        return row;
    }

    /**
     * Reads the row with selectByPrimaryKeyForUpdate, applies only the fields the patch object
     * carries, and writes it back with update, which takes no child-change flag here.
     */
    public TestSuiteExecutionDataObject patchTestSuiteExecution(TestSuiteExecutionDataObject pTestSuiteExecutionDataObject) throws SQLException {
        final String methodName = "patchTestSuiteExecution";
        LOG.logFinerEntering(methodName, pTestSuiteExecutionDataObject);

        validate(pTestSuiteExecutionDataObject);

        TestSuiteExecutionDBRow row = TestSuiteExecutionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pTestSuiteExecutionDataObject.getTestSuiteExecutionId());

        row.fromDataObjectPatch(pTestSuiteExecutionDataObject);

        row.update(getTransaction());

        TestSuiteExecutionDataObject result = row.toDataObject();

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Rejects only a null object, with FlexDeployMissingRequiredInputException; no field is
     * checked here.
     */
    private void validate(TestSuiteExecutionDataObject pPojo) throws SQLException {
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("TestSuiteExecution");
        }
    }

    /**
     * Looks up suite executions whose ids are in the list. No ordering is applied.
     */
    public List<TestSuiteExecutionDataObject> getTestSuiteExecutionsIN(List<Long> pTestSuiteExecutionIds) throws SQLException {
        final String methodName = "getTestSuiteExecutionsIN";
        LOG.logFinerEntering(methodName, pTestSuiteExecutionIds);

        FlexDBQueryCriteria criteria = TestSuiteExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(TestSuiteExecutionDBRow.TESTSUITEEXECUTIONID_INDEX, pTestSuiteExecutionIds);
        List<TestSuiteExecutionDBRow> rows = TestSuiteExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TestSuiteExecutionDataObject> pojoList=new ArrayList<>();
        for(TestSuiteExecutionDBRow testSuiteExecutionRow:rows){
            pojoList.add(testSuiteExecutionRow.toDataObject());
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Passes the caller's criteria straight through with no default ordering, unlike the test
     * execution variant. The page metadata comes from the row response, and the items are replaced
     * by converted data objects.
     */
    public PaginatedResponse<TestSuiteExecutionDataObject> getTestSuiteExecutionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getTestSuiteExecutionsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<TestSuiteExecutionDBRow> rows = TestSuiteExecutionTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<TestSuiteExecutionDataObject> response = new PaginatedResponse<>(rows);
        List<TestSuiteExecutionDataObject> pojoList = new ArrayList<>();
        for (TestSuiteExecutionDBRow row : rows.getItems()) {
            pojoList.add(row.toDataObject());
        }
        response.setItems(pojoList);
        // Only the converted item list is logged, not the full response.
        LOG.logFinerExiting(methodName, pojoList);
        return response;
    }

    /**
     * Returns a page of test case result counts for one project through the generated
     * TestCaseResultCountQuery.
     */
    public PaginatedResponse<TestCaseResultCountQueryResultRow> getTestCaseResultCounts(Long pProjectId, Integer pCreatedAfter, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getTestCaseResultCounts";
        LOG.logFinerEntering(methodName, pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);


        TestCaseResultCountQuery query = new TestCaseResultCountQuery();

        // The project id and created-after value are bound directly on the query, and the optional
        // filter criteria are set on top of them.
        query.setBindCreatedAfter(pCreatedAfter);
        query.setBindProjectId(pProjectId);
        // A missing page input becomes a default FlexPageInput. Missing filter or order criteria
        // are created by the query itself, so all three are non-null when selectAll2 runs.
        if (pPageInput==null) {
            pPageInput= new FlexPageInput();
        }
        if(pQueryCriteria== null){
            pQueryCriteria=query.createQueryCriteria();
        }
        query.setQueryCriteria(pQueryCriteria);
        if(pOrderByCriteria==null){
            pOrderByCriteria=query.createOrderByCriteria();
        }
        query.setOrderByCriteria(pOrderByCriteria);
        PaginatedResponse<TestCaseResultCountQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    /**
     * Follows the same flow as getTestCaseResultCounts, but runs TestCaseResultMessagesQuery to
     * page through result messages instead of counts.
     */
    public PaginatedResponse<TestCaseResultMessagesQueryResultRow> getTestCaseResultMessages(Long pProjectId, Integer pCreatedAfter, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getTestCaseResultMessages";
        LOG.logFinerEntering(methodName, pProjectId, pCreatedAfter, pQueryCriteria, pOrderByCriteria, pPageInput);


        TestCaseResultMessagesQuery query = new TestCaseResultMessagesQuery();

        query.setBindCreatedAfter(pCreatedAfter);
        query.setBindProjectId(pProjectId);
        // Null page, filter and order inputs are replaced with defaults exactly as in the count
        // method.
        if (pPageInput==null) {
            pPageInput= new FlexPageInput();
        }
        if(pQueryCriteria== null){
            pQueryCriteria=query.createQueryCriteria();
        }
        query.setQueryCriteria(pQueryCriteria);
        if(pOrderByCriteria==null){
            pOrderByCriteria=query.createOrderByCriteria();
        }
        query.setOrderByCriteria(pOrderByCriteria);
        PaginatedResponse<TestCaseResultMessagesQueryResultRow> rows = query.selectAll2(getTransaction(), pPageInput);
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }
}
