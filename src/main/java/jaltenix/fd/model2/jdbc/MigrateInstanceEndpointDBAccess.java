/*
 * Copies each test instance's environment-instance endpoints and their resource types into
 * instance-level endpoint rows, then removes the old rows. The environment instances of every test
 * instance are gathered first. Only the first environment instance met for a test instance has its
 * endpoints copied, while the endpoints and resource types of the others are only queued for
 * deletion. Inserts and deletes collect in the member lists during the loop and are written in one
 * pass at the end; the lists and the set of migrated instances are not cleared, so they hold
 * everything gathered since construction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.InstEndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.InstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.TestInstanceDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MigrateInstanceEndpointDBAccess.java:
 * Migrates the environment instance endpoints of test instances to instance endpoints.
 *
 */
public class MigrateInstanceEndpointDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = MigrateInstanceEndpointDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Rows queued for the final pass: the two instance-level lists are inserted and the three
     * environment-instance lists deleted.
     */
    private List<InstEndpointDBRow> mInstEndpointRows;
    private List<InstEndpointRscTypeDBRow> mInstEndpointRscTypeRows;
    private List<EnvironmentInstanceDBRow> mEnvInstRows;
    private List<EnvInstEndpointDBRow> mEnvInstEndpointRows;
    private List<EnvInstEndpointRscTypeDBRow> mEnvInstEndpointRscTypeRows;

    /**
     * Test instance ids whose endpoints were already copied; it is updated only after all
     * endpoints of an environment instance are handled, so every endpoint of that first
     * environment instance is copied.
     */
    private Set<Long> mMigratedInstances;

    public MigrateInstanceEndpointDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);

        mInstEndpointRows = new ArrayList<>();
        mInstEndpointRscTypeRows = new ArrayList<>();
        mEnvInstRows = new ArrayList<>();
        mEnvInstEndpointRows = new ArrayList<>();
        mEnvInstEndpointRscTypeRows = new ArrayList<>();
        mMigratedInstances = new HashSet<>();
    }

    /**
     * Migrates the ENV_INST_ENDPOINT and ENV_INST_ENDPOINT_RSC_TYPE tables
     * to INST_ENDPOINT and INST_ENDPOINT_RSC_TYPE tables.
     */
    public void migrateInstanceEndpoint(MigrationLogFile pLogFile) throws SQLException {
        final String methodName = "migrateInstanceEndpoint";
        LOG.logInfoEntering(methodName, new Object[] {pLogFile});

        // Get environment instances associated with test instances
        List<EnvironmentInstanceDBRow> envInstRows = getEnvInstancesForTestMigration();

        for (EnvironmentInstanceDBRow envInstRow : envInstRows) {
            LOG.logInfo(methodName, "Migrate endpoints and resource types for test instance {0}", 
                        new Object[] { envInstRow.getInstanceId() });
            // Each endpoint row is queued for deletion whether it was copied or skipped.
            List<EnvInstEndpointDBRow> envInstEndpointRows = envInstRow.getEnvInstEndpointDBRows();
            for (EnvInstEndpointDBRow row : envInstEndpointRows) {
                List<EnvInstEndpointRscTypeDBRow> resourceTypes = row.getEnvInstEndpointRscTypeDBRows();
                // Only the first environment instance of a test instance is migrated.
                if (!mMigratedInstances.contains(envInstRow.getInstanceId())) {
                    // The new endpoint keeps the old endpoint id but is tied to the test instance
                    // id rather than to the environment instance.
                    InstEndpointDBRow instEndpointRow = toInstEndpointDBRow(row, envInstRow.getInstanceId());
                    mInstEndpointRows.add(instEndpointRow);
                    // The resource type copies are linked through the id the new endpoint row
                    // holds right after createNewRow, before any insert has run.
                    migrateResourceTypes(resourceTypes, instEndpointRow.getInstEndpointId());
                }
                else {
                    LOG.logInfo(methodName, "Migration already done for {0}, so ignore additional endpoint and resource types", 
                                new Object[] { envInstRow.getInstanceId() });
                    // Resource types of a skipped endpoint are still queued for deletion so they
                    // go along with their endpoint row.
                    mEnvInstEndpointRscTypeRows.addAll(resourceTypes);
                }
                // Cached to be deleted.
                mEnvInstEndpointRows.add(row);
            }
            // Remember the instance and cache the environment instance to be deleted.
            mMigratedInstances.add(envInstRow.getInstanceId());
            // The environment instance row itself is queued for deletion after its endpoints are
            // handled, whether or not any were copied.
            mEnvInstRows.add(envInstRow);
        }

        executeBatchInsertsAndDeletes();

        LOG.logInfoExiting(methodName);
    }

    /**
     * Runs one query per test instance and concatenates the results, so row order follows the test
     * instance list and then each query's order; that order decides which environment instance
     * counts as first.
     */
    private List<EnvironmentInstanceDBRow> getEnvInstancesForTestMigration() throws SQLException {
        final String methodName = "getEnvInstancesForTestMigration";
        LOG.logInfoEntering(methodName);

        List<EnvironmentInstanceDBRow> envInstRows = new ArrayList<>();
        TestInstanceDBAccess dba = new TestInstanceDBAccess(getTransaction());
        List<TestInstanceDataObject> testInstances = dba.getAllTestInstances();
        for (TestInstanceDataObject inst : testInstances) {
            FlexDBQueryCriteria criteria = EnvironmentInstanceDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(EnvironmentInstanceDBRow.INSTANCEID_INDEX, inst.getInstanceId());
            List<EnvironmentInstanceDBRow> testEnvInstRows = 
                EnvironmentInstanceDBRow.getTableDef().selectAll(getTransaction(), criteria, -1);
            envInstRows.addAll(testEnvInstRows);
        }

        LOG.logInfoExiting(methodName, envInstRows);
        return envInstRows;
    }

    // Migrate the ENV_INST_ENDPOINT_RSC_TYPES
    // Also cache the ENV_INST_ENDPOINT_RSC_TYPES for deletion.
    // Also cache the INST_ENDPOINT_RSC_TYPES for insertion.
    private void migrateResourceTypes(List<EnvInstEndpointRscTypeDBRow> pRows, Long pInstEndpointId) 
        throws SQLException {

        final String methodName = "migrateResourceTypes";
        LOG.logInfoEntering(methodName, new Object[] { pRows, pInstEndpointId });

        // Every given resource type is queued for deletion before its copy is built.
        mEnvInstEndpointRscTypeRows.addAll(pRows);
        for (EnvInstEndpointRscTypeDBRow row : pRows) {
            InstEndpointRscTypeDBRow newRow = toInstEndpointRscTypeDBRow(row, pInstEndpointId);
            mInstEndpointRscTypeRows.add(newRow);
        }

        LOG.logInfoExiting(methodName);
    }

    private InstEndpointDBRow toInstEndpointDBRow(EnvInstEndpointDBRow pOldRow, Long pInstanceId)
        throws SQLException {

        final String methodName = "toInstEndpointDBRow";
        LOG.logInfoEntering(methodName, new Object[] { pOldRow, pInstanceId });

        // The row is only built here; batchInsert writes it later.
        InstEndpointDBRow newRow = InstEndpointDBRow.getTableDef().createNewRow(getTransaction());
        newRow.setEndpointId(pOldRow.getEndpointId());
        newRow.setInstanceId(pInstanceId);

        LOG.logInfoExiting(methodName, newRow);
        return newRow;
    }

    private InstEndpointRscTypeDBRow toInstEndpointRscTypeDBRow(EnvInstEndpointRscTypeDBRow pOldRow,
                                                                Long pInstanceEndpointId)
        throws SQLException {
        
        final String methodName = "toInstEndpointRscTypeDBRow";
        LOG.logInfoEntering(methodName, new Object[] { pOldRow, pInstanceEndpointId });

        InstEndpointRscTypeDBRow newRow = 
            InstEndpointRscTypeDBRow.getTableDef().createNewRow(getTransaction());
        newRow.setInstEndpointId(pInstanceEndpointId);
        newRow.setResourceTypeId(pOldRow.getResourceTypeId());

        LOG.logInfoExiting(methodName, newRow);
        return newRow;
    }

    /**
     * Writes in a fixed order: new endpoints before the resource types that point at them, then
     * deletes from resource types up through endpoints to environment instances, so a row that
     * refers to another is inserted after it and deleted before it; each list goes in batches of
     * 1000 rows.
     */
    private void executeBatchInsertsAndDeletes() throws SQLException {
        final String methodName = "executeBatchInsertsAndDeletes";
        final int batchSize = 1000;

        LOG.logInfo(methodName, "Inserting {0} rows into INST_ENDPOINT", new Object[] { mInstEndpointRows.size() });
        LOG.logInfo(methodName, "Inserting {0} rows into INST_ENDPOINT_RSC_TYPE", new Object[] { mInstEndpointRscTypeRows.size() });
        LOG.logInfo(methodName, "Deleting {0} rows from ENV_INST_ENDPOINT_RSC_TYPE", new Object[] { mEnvInstEndpointRscTypeRows.size() });    
        LOG.logInfo(methodName, "Deleting {0} rows from ENV_INST_ENDPOINT", new Object[] { mEnvInstEndpointRows.size() });
        LOG.logInfo(methodName, "Deleting {0} rows from ENV_INST", new Object[] { mEnvInstRows.size() });

        batchInsert(mInstEndpointRows, batchSize);
        batchInsert(mInstEndpointRscTypeRows, batchSize);
        batchDelete(mEnvInstEndpointRscTypeRows, batchSize);
        batchDelete(mEnvInstEndpointRows, batchSize);
        batchDelete(mEnvInstRows, batchSize);
    }
}
