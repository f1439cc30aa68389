/*
 * Migrates test suite executions in batches of test run ids, each call in its own transaction from
 * initiateTransaction. getTestRunsforTestSuiteExecutionMigration passes pRangeSize to the DB query
 * and returns a set of run ids. migrateTestSuiteExecutions hands such a set, with a migration log,
 * to the DB access and commits once for the whole set.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.MigrateTestSuiteExecutionDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Set;

public class MigrateTestSuiteExecutionAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = MigrateTestSuiteExecutionAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public void migrateTestSuiteExecutions(Set<Long> pTestRunIds, MigrationLogFile pLogFile) {
        final String methodName = "migrateTestSuiteExecutions";

        LOG.logFinestEntering(methodName);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateTestSuiteExecutionDBAccess dbAccess = new MigrateTestSuiteExecutionDBAccess(transaction);
            dbAccess.migrateTestRun(pTestRunIds, pLogFile);
            // The single commit is reached only if migrateTestRun returns for the whole id set.
            transaction.commit();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
    }

    public Set<Long> getTestRunsforTestSuiteExecutionMigration(int pRangeSize) {
        final String methodName = "getTestRunsforTestSuiteExecutionMigration";

        LOG.logFinestEntering(methodName, new Object[] { pRangeSize });
        // Unlike the project migration getters, this default is null, so if handleException
        // returns without throwing, the method returns null rather than an empty set.
        Set<Long> ids = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateTestSuiteExecutionDBAccess dbAccess = new MigrateTestSuiteExecutionDBAccess(transaction);
            ids = dbAccess.getTestRunsforTestSuiteExecutionMigration(pRangeSize);

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);

        return ids;
    }
}
