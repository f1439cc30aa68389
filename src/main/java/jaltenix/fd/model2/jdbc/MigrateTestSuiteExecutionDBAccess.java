package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.TestDefQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.entities.TestDefinitionRunDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionResultDBRow;
import jaltenix.fd.model2.jdbc.entities.TestResultDBRow;
import jaltenix.fd.model2.jdbc.entities.TestRunDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSetQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSetRunDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.entities.TestRunTableDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Executes the Test Suite Execution DB Migration.
 */
public class MigrateTestSuiteExecutionDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = MigrateTestSuiteExecutionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private List<TestRunDBRow> mTestRunRows = new ArrayList<>();
    private List<TestSetRunDBRow> mTestSetRunRows = new ArrayList<>();
    private List<TestSetQualifierValueDBRow> mTestSetQualValueRows = new ArrayList<>();
    private List<TestDefinitionRunDBRow> mTestDefinitionRunRows = new ArrayList<>();
    private List<TestDefQualifierValueDBRow> mTestDefQualValueRows = new ArrayList<>();
    private List<TestResultDBRow> mTestResultRows = new ArrayList<>();
    private List<TestSuiteExecutionDBRow> mTestSuiteExecutionRows = new ArrayList<>();
    private List<TestExecutionDBRow> mTestExecutionRows = new ArrayList<>();
    private List<TestExecutionResultDBRow> mTestExecutionResultRows = new ArrayList<>();
    private Properties mTestDefinitionDetails = null;

    /**
     * Constructor.
     * @param pFlexDeployAPITransaction Current API Transaction
     */
    public MigrateTestSuiteExecutionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Get a set of Test Runs to migrate.
     * @param pRangeSize Limit each query to this many Test Run Ids.
     * @return Set of Test Run Ids to Migrate.
     * @throws java.sql.SQLException
     */
    public Set<Long> getTestRunsforTestSuiteExecutionMigration(int pRangeSize) throws SQLException {

        final String methodName = "getTestRunsforTestSuiteExecutionMigration";
        LOG.logInfoEntering(methodName, pRangeSize);

        Set<Long> testRunIds = new HashSet<Long>();
        
        // Only the first pRangeSize primary keys of TEST_RUN are read. Because each migrated Test
        // Run is deleted afterwards, calling this again returns the next group of unmigrated runs.
        List<FlexDBKey<TestRunDBRow>> keys = TestRunDBRow.getTableDef().selectAllPrimaryKeys(getTransaction(), null, pRangeSize);
        // The key value is cast to Long, so the TestRunId column has to map to a Long.
        keys.stream().forEach(key -> testRunIds.add((Long) key.getPrimaryKeyValue(TestRunTableDef.AttributesEnum.TestRunId.attributeIndex())));

        LOG.logInfoExiting(methodName);
        return testRunIds;
    }

    /**
     * Migrate a Set of Test Run Ids.
     * @param pTestRunIds Test Run Ids to Migrate.
     * @param pLogFile Log target file for warnings and alerts.
     * @throws java.sql.SQLException
     */
    public void migrateTestRun(Set<Long> pTestRunIds, MigrationLogFile pLogFile) throws SQLException {

        final String methodName = "migrateTestRun";
        LOG.logInfoEntering(methodName, pTestRunIds, pLogFile);

        // The definition details are loaded once per call and shared by every Test Run in the set,
        // since toTestExecutionDBRow reads them from the field.
        MigrateProjectTestConfigDBAccess configDbAccess = new MigrateProjectTestConfigDBAccess(getTransaction());
        mTestDefinitionDetails = configDbAccess.loadTestDefinitionDetails(pLogFile);

        for (Long testRunId : pTestRunIds) {
            migrateSingleTestRun(testRunId);
        }

        // Nothing is written while the Test Runs are walked; every insert and delete for the whole
        // set happens here, so one set's memory use grows with the number of Test Runs and all
        // their children.
        executeBatchInsertsAndDeletes();

        LOG.logInfoExiting(methodName);
    }

    /**
     * Migrate a Single Test Run Id.
     * @param pTestRunId Test Run Id to Migrate.
     * @throws java.sql.SQLException
     */
    private void migrateSingleTestRun(Long pTestRunId) throws SQLException {

        final String methodName = "migrateSingleTestRun";
        LOG.logInfoEntering(methodName, pTestRunId);

        // Loads the full row because it is needed both for the new suite execution and for its
        // later delete.
        TestRunDBRow testRunRow = TestRunDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTestRunId);
        mTestRunRows.add(testRunRow);

        TestSuiteExecutionDBRow testSuiteExecutionRow = toTestSuiteExecutionDBRow(testRunRow);
        mTestSuiteExecutionRows.add(testSuiteExecutionRow);

        // select the TestSetRuns for this TestRun.
        FlexDBQueryCriteria criteria = TestSetRunDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestSetRunDBRow.TESTRUNID_INDEX, testRunRow.getTestRunId());
        // A limit of -1 fetches every matching row with no cap.
        List<TestSetRunDBRow> testSetRunRows = TestSetRunDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
        migrateTestSetRuns(testSetRunRows, testSuiteExecutionRow.getTestSuiteExecutionId());

        LOG.logInfoExiting(methodName);
    }

    /**
     * Migrate the Test Set Run Rows for a single test suite execution.
     * @param pRows TestSetRuns to migrate
     * @param pTestSuiteExecutionId Test Suite Execution Id
     * @throws java.sql.SQLException
     */
    private void migrateTestSetRuns(List<TestSetRunDBRow> pRows, Long pTestSuiteExecutionId) throws SQLException {

        final String methodName = "migrateTestSetRuns";
        LOG.logFinerEntering(methodName, pRows, pTestSuiteExecutionId);

        // Set runs are queued for deletion here, and their qualifier values are collected per row
        // below, so both go out in the final batch.
        mTestSetRunRows.addAll(pRows);

        for (TestSetRunDBRow row : pRows) {

            FlexDBQueryCriteria criteria = TestDefinitionRunDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(TestDefinitionRunDBRow.TESTSETRUNID_INDEX, row.getTestSetRunId());
            List<TestDefinitionRunDBRow> testDefRunRows = TestDefinitionRunDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
            migrationTestDefinitionRuns(testDefRunRows, pTestSuiteExecutionId);

            deleteTestSetQualifierValues(row.getTestSetRunId());
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Migrate the Test Definition Run Rows for a single test suite execution.
     * @param pRows TestDefinitionRuns to migrate
     * @param pTestSuiteExecutionId Test Suite Execution Id
     * @throws java.sql.SQLException
     */
    private void migrationTestDefinitionRuns(List<TestDefinitionRunDBRow> pRows, Long pTestSuiteExecutionId) throws SQLException {

        final String methodName = "migrationTestDefinitionRuns";
        LOG.logFinerEntering(methodName, pRows, pTestSuiteExecutionId);

        mTestDefinitionRunRows.addAll(pRows);

        for (TestDefinitionRunDBRow row : pRows) {

            // Each definition run becomes one TEST_EXECUTION row, whose generated id links the
            // results that follow.
            TestExecutionDBRow testExecutionRow = toTestExecutionDBRow(row, pTestSuiteExecutionId);
            mTestExecutionRows.add(testExecutionRow);

            FlexDBQueryCriteria criteria = TestResultDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(TestResultDBRow.TESTDEFINITIONRUNID_INDEX, row.getTestDefinitionRunId());
            List<TestResultDBRow> testResultRows = TestResultDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
            // Results are tied to the new execution id, not the old definition run id.
            migrateTestResults(testResultRows, testExecutionRow.getTestExecutionId());

            deleteTestDefQualifierValues(row.getTestDefinitionRunId());
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Migrate the Test Result Rows for a single Test Execution.
     * @param pRows TestResults to migrate
     * @param pTestExecutionId Test Execution Id
     * @throws java.sql.SQLException
     */
    private void migrateTestResults(List<TestResultDBRow> pRows, Long pTestExecutionId) throws SQLException {

        final String methodName = "migrateTestResults";
        LOG.logFinerEntering(methodName, pRows, pTestExecutionId);

        mTestResultRows.addAll(pRows);

        for (TestResultDBRow row : pRows) {
            TestExecutionResultDBRow testExecutionResultRow = toTestExecutionResultDBRow(row, pTestExecutionId);
            mTestExecutionResultRows.add(testExecutionResultRow);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Copy the TestResult DB Row to a TestExecutionResultDBRow.
     * @param pOldRow TestResult row to migrate
     * @param pTestExecutionId Id of TestExecution
     * @return Migrated DB Row
     * @throws java.sql.SQLException
     */
    private TestExecutionResultDBRow toTestExecutionResultDBRow(TestResultDBRow pOldRow,
                                                                Long pTestExecutionId) throws SQLException {

        final String methodName = "toTestExecutionResultDBRow";
        LOG.logFinerEntering(methodName, pOldRow, pTestExecutionId);

        // Only the new parent id and the result fields are copied; the old TestResult id is not
        // carried over.
        TestExecutionResultDBRow newRow = TestExecutionResultDBRow.getTableDef().createNewRow(getTransaction());

        newRow.setTestExecutionId(pTestExecutionId);
        newRow.setAvgResponseTime(pOldRow.getAvgresptime());
        newRow.setDuration(pOldRow.getDuration());
        newRow.setExecutionCount(pOldRow.getExecutionCount());
        newRow.setMaxResponseTime(pOldRow.getMaxresptime());
        newRow.setMessage(pOldRow.getMessage());
        newRow.setMinResponseTime(pOldRow.getMinresptime());
        newRow.setOutputData(pOldRow.getOutputData());
        newRow.setStatus(pOldRow.getStatus());
        newRow.setTestCaseName(pOldRow.getTestCaseName());

        LOG.logFinerExiting(methodName, newRow);
        return newRow;
    }

    /**
     * Copy the TestDefinitionRun DB Row to a TestExecution DB Row.
     * @param pOldRow Test Definition Run row to migrate
     * @param pTestSuiteExecutionId Id of TestSuiteExecution
     * @return Migrated DB Row
     * @throws java.sql.SQLException
     */
    private TestExecutionDBRow toTestExecutionDBRow(TestDefinitionRunDBRow pOldRow,
                                                    Long pTestSuiteExecutionId) throws SQLException {

        final String methodName = "toTestExecutionDBRow";
        LOG.logFinerEntering(methodName, pOldRow, pTestSuiteExecutionId);

        TestExecutionDBRow newRow = TestExecutionDBRow.getTableDef().createNewRow(getTransaction());

        newRow.setStartTime(pOldRow.getStartTime());
        newRow.setEndTime(pOldRow.getEndTime());
        newRow.setStatus(pOldRow.getStatus());
        newRow.setEndpointId(pOldRow.getEndpointId());
        newRow.setTestSuiteExecutionId(pTestSuiteExecutionId);

        String defName = null;
        String workflowName = null;
        // The details are keyed by the Test Definition Id as a string and hold
        // "definition,workflow"; for "Deploy Check,Build" the test and suite names both become
        // "Deploy Check" and the workflow becomes "Build". A missing key or a missing second part
        // leaves those fields null.
        String defAndWorkflow = mTestDefinitionDetails.getProperty(pOldRow.getTestDefinitionId() + "");
        if (null != defAndWorkflow) {
            List<String> parts = FlexCommonUtils.splitByComma(defAndWorkflow);
            if (parts.size() >= 1) {
                defName = parts.get(0);
            }
            if (parts.size() >= 2) {
                workflowName = parts.get(1);
            }
        }

        newRow.setTestName(defName);
        // The suite name is given the definition name too, because the old data has no separate
        // suite name.
        newRow.setTestSuiteName(defName);
        newRow.setWorkflowName(workflowName);

        LOG.logFinerExiting(methodName, newRow);
        return newRow;
    }

    /**
     * Copy the TestRun DB Row to a TestSuiteExecution DB Row.
     * @param pOldRow Test Run row to migrate
     * @return Migrated DB Row
     * @throws java.sql.SQLException
     */
    private TestSuiteExecutionDBRow toTestSuiteExecutionDBRow(TestRunDBRow pOldRow) throws SQLException {

        final String methodName = "toTestSuiteExecutionDBRow";
        LOG.logFinerEntering(methodName, pOldRow);

        TestSuiteExecutionDBRow newRow = TestSuiteExecutionDBRow.getTableDef().createNewRow(getTransaction());

        // The new suite execution reuses the old TestRunId as its key, so TEST_EXECUTION rows
        // built later can point at it before anything is inserted; running the same Test Run twice
        // would insert a duplicate key.
        newRow.setTestSuiteExecutionId(pOldRow.getTestRunId());
        newRow.setEnvironmentId(pOldRow.getEnvironmentId());
        newRow.setInstanceId(pOldRow.getInstanceId());
        newRow.setProjectId(pOldRow.getProjectId());
        newRow.setStatus(pOldRow.getStatus());
        newRow.setWorkflowExecutionId(pOldRow.getWorkflowExecutionId());
        newRow.setStartTime(pOldRow.getStartTime());
        newRow.setEndTime(pOldRow.getEndTime());

        LOG.logFinerExiting(methodName, newRow);
        return newRow;
    }

    /**
     * Collect the TestSetQualifierValue rows for a single TestSetRun.
     * These records are going to be deleted.
     * @param pTestSetRunId Test Set Run to query for Qualifier Values
     * @throws java.sql.SQLException
     */
    private void deleteTestSetQualifierValues(Long pTestSetRunId) throws SQLException {

        final String methodName = "deleteTestSetQualifierValues";
        LOG.logFinerEntering(methodName, pTestSetRunId);

        FlexDBQueryCriteria criteria = TestSetQualifierValueDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestSetQualifierValueDBRow.TESTSETRUNID_INDEX, pTestSetRunId);
        // Qualifier values are only collected here; they are removed later with the batch deletes
        // in executeBatchInsertsAndDeletes.
        List<TestSetQualifierValueDBRow> row = TestSetQualifierValueDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);

        mTestSetQualValueRows.addAll(row);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Collect the TestDefQualifierValue rows for a single TestDefinitionRun.
     * These records are going to be deleted.
     * @param pTestDefRunId Test Definition Run to query for Qualifier Values
     * @throws java.sql.SQLException
     */
    private void deleteTestDefQualifierValues(Long pTestDefRunId) throws SQLException {

        final String methodName = "deleteTestDefQualifierValues";
        LOG.logFinerEntering(methodName, pTestDefRunId);

        FlexDBQueryCriteria criteria = TestDefQualifierValueDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestDefQualifierValueDBRow.TESTDEFINITIONRUNID_INDEX, pTestDefRunId);
        // These rows are only queued for the later batch delete, which removes them before their
        // TEST_DEF_RUN parents.
        List<TestDefQualifierValueDBRow> row = TestDefQualifierValueDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);

        mTestDefQualValueRows.addAll(row);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Execute Batch Inserts and Deletes.
     * @throws SQLException
     */
    private void executeBatchInsertsAndDeletes() throws SQLException {

        final String methodName = "executeBatchInsertsAndDeletes";
        // Each table is written in batches of at most 1000 rows; 2500 rows go out as 1000, 1000
        // and 500.
        final int batchSize = 1000;

        // Log row counts
        LOG.logInfo(methodName, "Inserting {0} rows into TEST_SUITE_EXECUTION", mTestSuiteExecutionRows.size());
        LOG.logInfo(methodName, "Inserting {0} rows into TEST_EXECUTION", mTestExecutionRows.size());
        LOG.logInfo(methodName, "Inserting {0} rows into TEST_EXECUTION_RESULT", mTestExecutionResultRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_RESULT", mTestResultRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_DEF_QAULIFER_VALUE", mTestDefQualValueRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_DEF_RUN", mTestDefinitionRunRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_SET_QUALIFIER_VALUE", mTestSetQualValueRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_SET_RUN", mTestSetRunRows.size());
        LOG.logInfo(methodName, "Deleting {0} rows from TEST_RUN", mTestRunRows.size());

        // Inserts
        batchInsert(mTestSuiteExecutionRows, batchSize);
        batchInsert(mTestExecutionRows, batchSize);
        batchInsert(mTestExecutionResultRows, batchSize);

        // Delete child rows before their parents.
        batchDelete(mTestResultRows, batchSize);
        batchDelete(mTestDefQualValueRows, batchSize);
        batchDelete(mTestDefinitionRunRows, batchSize);
        batchDelete(mTestSetQualValueRows, batchSize);
        batchDelete(mTestSetRunRows, batchSize);
        batchDelete(mTestRunRows, batchSize);

    }
}
