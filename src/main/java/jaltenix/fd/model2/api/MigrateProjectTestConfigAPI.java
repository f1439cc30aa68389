/*
 * Wraps MigrateProjectTestConfigDBAccess calls that move test configuration from project to branch
 * level, each call in its own transaction from initiateTransaction. Two read methods return sets
 * of project ids without committing. The per-project delete and migrate methods take a single id
 * and commit only after the database call returns. Failures go to handleException, and the migrate
 * method first writes the failure to the migration log.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.MigrateProjectTestConfigDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Interface for migrating the test configuration from project to branch.
 */
public class MigrateProjectTestConfigAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = MigrateProjectTestConfigAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Gets all project IDs for Project Test Configuration Migration.
     * 
     * @return the project IDs.
     */
    public Set<Long> getAllProjectsForTestConfigMigration() {
        final String methodName = "getAllProjectsForTestConfigMigration";

        LOG.logInfoEntering(methodName);

        // The set starts empty, so if handleException returns without throwing, callers get an
        // empty set instead of null.
        Set<Long> projects = new HashSet<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectTestConfigDBAccess dbAccess = new MigrateProjectTestConfigDBAccess(transaction);
            // This replaces the empty default with the DB access result, and it is a read, so no
            // commit is issued.
            projects = dbAccess.getAllProjectsForTestConfigMigration();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, projects);

        return projects;
    }

    /**
     * Gets all project IDs for Test Set deletion.
     * 
     * @return the project IDs.
     */
    public Set<Long> getAllProjectsForTestSetDelete() {
        final String methodName = "getAllProjectsForTestSetDelete";

        LOG.logInfoEntering(methodName);

        // The same empty-set default and no-commit read as getAllProjectsForTestConfigMigration.
        Set<Long> projects = new HashSet<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectTestConfigDBAccess dbAccess = new MigrateProjectTestConfigDBAccess(transaction);
            projects = dbAccess.getAllProjectsForTestSetDelete();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, projects);

        return projects;
    }

    /**
     * Deletes migrated project test configuration for a project.
     * 
     * @param pProjectId the project ID.
     */
    public void deleteMigratedProjectTestConfig(Long pProjectId) {
        final String methodName = "deleteMigratedProjectTestConfig";

        LOG.logInfoEntering(methodName, new Object[] { pProjectId });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectTestConfigDBAccess dbAccess = new MigrateProjectTestConfigDBAccess(transaction);
            dbAccess.deleteMigratedProjectTestConfig(pProjectId);
            // The commit is reached only after the delete call returns; an exception skips it and
            // goes to handleException.
            transaction.commit();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Migrates Project Test Configuration to Branch Level.
     * 
     * @param pProjectId the project ID.
     * @param pLogFile the log file.
     */
    public void migrateProjectTestConfig(Long pProjectId, MigrationLogFile pLogFile) {
        final String methodName = "migrateProjectTestConfig";

        LOG.logInfoEntering(methodName, new Object[] { pProjectId, pLogFile });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectTestConfigDBAccess dbAccess = new MigrateProjectTestConfigDBAccess(transaction);
            // The log file is handed to the DB access along with the project id, and the commit
            // follows only if that call returns.
            dbAccess.migrateProjectTestConfig(pProjectId, pLogFile);
            transaction.commit();

        } catch (Exception e) {
            // On failure the exception is written to pLogFile, followed by a separator line,
            // before handleException runs. This keeps the log entry even if handleException
            // throws.
            pLogFile.println(LOG, "Delete of migrated test configuration failed for project " + pProjectId, e);
            pLogFile.printSeparator();
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }
}
