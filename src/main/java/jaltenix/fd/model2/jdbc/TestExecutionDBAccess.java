/*
 * Reads and writes test execution rows and their test execution result child rows in the caller's
 * FlexDeployAPITransaction, converting between TestExecutionDBRow and TestExecutionDataObject.
 * Every list read goes through retrieveChildRowsDataForTestExecutionObjects, which bulk-loads the
 * result rows for the whole batch before toTestExecutionDataObject copies each row's results onto
 * its data object. Writes check the input for null, build or patch the row, and hand the object's
 * result list to manageTestExecutionResults, which syncs the child rows through ManageChildRows.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TestExecutionDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = TestExecutionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public TestExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns null when no row has the given primary key. Otherwise the row is converted, and its
     * results are read through the row's own getTestExecutionResultDBRows rather than the batch
     * loader used by the list methods.
     */
    public TestExecutionDataObject getTestExecutionById(Long pTestExecutionId) throws SQLException {
        final String methodName = "getTestExecutionById";
        LOG.logFinerEntering(methodName, pTestExecutionId);
        TestExecutionDataObject result = null;
        TestExecutionDBRow row = TestExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTestExecutionId);
        if (row != null) {
            result = toTestExecutionDataObject(row);
        }

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    public List<TestExecutionDataObject> getTestExecutions(Long pTestSuiteExecutionId) throws SQLException {
        final String methodName = "getTestExecutions";
        LOG.logFinerEntering(methodName, pTestSuiteExecutionId);

        FlexDBQueryCriteria criteria = TestExecutionDBRow.getTableDef().createQueryCriteria();
        // Restricts the read to executions of one test suite execution. A suite with no executions
        // gives an empty list, because a null or empty row list converts to an empty result.
        criteria.andEqual(TestExecutionDBRow.TESTSUITEEXECUTIONID_INDEX, pTestSuiteExecutionId);

        FlexDBOrderByCriteria orderByCriteria = TestExecutionDBRow.getTableDef().createOrderByCriteria();
        orderByCriteria.ascending(TestExecutionDBRow.TESTEXECUTIONID_INDEX);

        List<TestExecutionDBRow> rows = TestExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TestExecutionDataObject> pojoList = retrieveChildRowsDataForTestExecutionObjects(rows);

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Inserts a new execution under the given suite execution, then creates its result rows from
     * the object's result list with patch mode off.
     */
    public TestExecutionDataObject createTestExecution(TestExecutionDataObject pTestExecutionDataObject, Long pTestSuiteExecutionId) throws SQLException {
        final String methodName = "createTestExecution";
        LOG.logFinerEntering(methodName, pTestExecutionDataObject, pTestSuiteExecutionId);

        validate(pTestExecutionDataObject);

        TestExecutionDBRow row = TestExecutionDBRow.getTableDef().createNewRow(getTransaction());

        row.fromDataObject(pTestExecutionDataObject);

        // Set after fromDataObject, so the argument overrides anything fromDataObject wrote to
        // that column.
        row.setTestSuiteExecutionId(pTestSuiteExecutionId);

        // The parent row is inserted before its results are managed, so the child rows are written
        // against a row that already exists in the transaction.
        row.insert(getTransaction());

        manageTestExecutionResults(row, pTestExecutionDataObject, false);

        // Converts the saved row rather than the input, so the caller sees the row's values after
        // the insert and child handling.
        TestExecutionDataObject result = toTestExecutionDataObject(row);

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Reads the existing row with selectByPrimaryKeyForUpdate and applies only the fields the
     * patch object carries.
     */
    public TestExecutionDataObject patchTestExecution(TestExecutionDataObject pTestExecutionDataObject) throws SQLException {
        final String methodName = "patchTestExecution";
        LOG.logFinerEntering(methodName, pTestExecutionDataObject);

        validate(pTestExecutionDataObject);

        TestExecutionDBRow row = TestExecutionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pTestExecutionDataObject.getTestExecutionId());

        row.fromDataObjectPatch(pTestExecutionDataObject);
        boolean testExeResultsUpdated = false;
        // A null result list leaves the children untouched. A non-null list, even an empty one,
        // goes to ManageChildRows in patch mode, and whether that changed anything is passed on to
        // update.
        if(pTestExecutionDataObject.getTestExecutionResults()!=null) {
             testExeResultsUpdated = manageTestExecutionResults(row, pTestExecutionDataObject, true);
        }
        row.update(getTransaction(), testExeResultsUpdated);

        TestExecutionDataObject result = toTestExecutionDataObject(row);

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * When the ordering is null or empty, pages are sorted by start time and then by test suite
     * name, both ascending.
     */
    public PaginatedResponse<TestExecutionDataObject> getTestExecutionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getTestExecutionsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        if (pOrderByCriteria==null || pOrderByCriteria.isEmpty()) {
            pOrderByCriteria=TestExecutionDBRow.getTableDef().createOrderByCriteria();
            pOrderByCriteria.ascending(TestExecutionDBRow.STARTTIME_INDEX);
            pOrderByCriteria.ascending(TestExecutionDBRow.TESTSUITENAME_INDEX);
        }
        PaginatedResponse<TestExecutionDBRow> rowResponse = TestExecutionDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        // The response is built from the row page, and its items are then replaced by converted
        // data objects with their results loaded.
        PaginatedResponse<TestExecutionDataObject> testExecutionResponse = new PaginatedResponse<>(rowResponse);
        testExecutionResponse.setItems(retrieveChildRowsDataForTestExecutionObjects(rowResponse.getItems()));
        LOG.logFinerExiting(methodName, testExecutionResponse);
        return testExecutionResponse;
    }

    /**
     * Fetches executions whose ids are in the given list, with their results. No ordering is
     * applied.
     */
    public List<TestExecutionDataObject> getTestExecutionsIN(List<Long> pTestExecutionIds) throws SQLException {
        final String methodName = "getTestExecutionsIN";
        LOG.logFinerEntering(methodName, pTestExecutionIds);

        FlexDBQueryCriteria criteria = TestExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(TestExecutionDBRow.TESTEXECUTIONID_INDEX, pTestExecutionIds);

        List<TestExecutionDBRow> rows = TestExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TestExecutionDataObject> pojoList = retrieveChildRowsDataForTestExecutionObjects(rows);

        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Rejects only a null object, with FlexDeployMissingRequiredInputException; no field is
     * checked here.
     */
    private void validate(TestExecutionDataObject pPojo) throws SQLException {
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("TestExecution");
        }
    }

    /**
     * Points ManageChildRows at this parent row's result join and matches incoming results to
     * existing children by test execution result id, with that id flagged as not required. Returns
     * whether the helper reports any child change. pPatch is passed through: false on create, true
     * on patch.
     */
    private boolean manageTestExecutionResults(TestExecutionDBRow pTestExecutionDBRow, TestExecutionDataObject pTestExecutionDataObject, boolean pPatch) throws SQLException {
        final String methodName= "manageTestExecutionResults";
        LOG.logFinerEntering(methodName, pTestExecutionDBRow, pTestExecutionDataObject, pPatch);
        boolean isUpdated=false;
        ManageChildRows util = new ManageChildRows<>(pTestExecutionDBRow.getTestExecutionResultJoinDef());
        util.setParentRow(pTestExecutionDBRow);
        util.setChildExistCheckAttributeIndex(TestExecutionResultDBRow.TESTEXECUTIONRESULTID_INDEX);
        util.setChildExistCheckAttributeName(TestExecutionResultDBRow.TESTEXECUTIONRESULTID_NAME);
        util.setChildExistCheckAttributeRequired(false);
        util.manageChildRows(getTransaction(), pTestExecutionDataObject.getTestExecutionResults(), pPatch);
        if (util.isUpdated()) {
            isUpdated=true;
        }
        LOG.logFinerExiting(methodName,isUpdated);
        return isUpdated;
    }

    /**
     * Converts the row, then sets the object's result list to a fresh list built from the row's
     * child rows, so the returned object always has a non-null, possibly empty, result list.
     */
    private TestExecutionDataObject toTestExecutionDataObject(TestExecutionDBRow pTestExecutionRow) throws SQLException {
        final String methodName = "toTestExecutionDataObject";
        LOG.logFinerEntering(methodName, pTestExecutionRow);
        TestExecutionDataObject pojo = pTestExecutionRow.toDataObject();
        List<TestExecutionResultDataObject> testExecutionResultObjects = new ArrayList<>();
        for (TestExecutionResultDBRow testExecutionResultRow : pTestExecutionRow.getTestExecutionResultDBRows()) {
            testExecutionResultObjects.add(testExecutionResultRow.toDataObject());
        }
        pojo.setTestExecutionResults(testExecutionResultObjects);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Maps the rows in their given order; null or empty input gives an empty list, never null.
     */
    private List<TestExecutionDataObject> toTestExecutionDataObjects(List<TestExecutionDBRow> pTestExecutionRows) throws SQLException {
        final String methodName = "toTestExecutionDataObjects";
        LOG.logFinerEntering(methodName, pTestExecutionRows);
        List<TestExecutionDataObject> pojoList = new ArrayList<>();
        if (FlexCommonUtils.isNotEmpty(pTestExecutionRows)) {
            for (TestExecutionDBRow row : pTestExecutionRows) {
                TestExecutionDataObject pojo = toTestExecutionDataObject(row);
                pojoList.add(pojo);
            }
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    private List<TestExecutionDataObject> retrieveChildRowsDataForTestExecutionObjects(List<TestExecutionDBRow> pTestExecutionRows) throws SQLException {
        final String methodName = "retrieveChildRowsDataForTestExecutionObjects";
        LOG.logFinerEntering(methodName, pTestExecutionRows);
        List<TestExecutionDataObject> pojoList = null;

        // load the result child rows of all executions in one pass
        if(pTestExecutionRows!=null && FlexCommonUtils.isNotEmpty(pTestExecutionRows)){
            // The join definition is taken from the first row and used for the whole batch. The
            // guard above keeps get(0) from running on an empty list.
            ReadJoinedDBRows<TestExecutionDBRow, TestExecutionResultDBRow> readChildrenRows = new ReadJoinedDBRows<>(getTransaction(), pTestExecutionRows, pTestExecutionRows.get(0).getTestExecutionResultJoinDef());
            readChildrenRows.readChildRows();
        }
       // Runs even when the input is null or empty, in which case it yields an empty list.
       pojoList = toTestExecutionDataObjects(pTestExecutionRows);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
}
