package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.jdbc.MigrateProjectSourceConfigDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Interface for migrating the project source configuration from project to branch.
 */
public class MigrateProjectSourceConfigAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = MigrateProjectSourceConfigAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Migrates Project Source Configuration to Branch Level.
     * 
     * @param pProjectId the project ID.
     * @param pLogFile the log file.
     */
    public void migrateProjectSourceConfig(Long pProjectId, MigrationLogFile pLogFile) {
        final String methodName = "migrateProjectSourceConfig";

        LOG.logInfoEntering(methodName, new Object[] { pProjectId, pLogFile });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectSourceConfigDBAccess dbAccess = new MigrateProjectSourceConfigDBAccess(transaction);
            dbAccess.migrateProjectSourceConfig(pProjectId, pLogFile);
            transaction.commit();

        } catch (Exception e) {
            // Errors are written to the migration log and swallowed instead of passed to
            // handleException, so a caller looping over projects keeps going; the failed project's
            // changes are not committed.
            pLogFile.println(LOG, "Ignoring exception in migration, so next project can be processed.", e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Gets all project IDs for Project Source Configuration Migration.
     * 
     * @return the project IDs.
     */
    public Set<Long> getAllProjectsForSourceConfigMigration() {
        final String methodName = "getAllProjectsForSourceConfigMigration";

        LOG.logInfoEntering(methodName);

        // Starts as an empty set so the value logged and returned is never null when the query
        // itself returns a set.
        Set<Long> projects = new HashSet<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectSourceConfigDBAccess dbAccess = new MigrateProjectSourceConfigDBAccess(transaction);
            // No commit: this only reads.
            projects = dbAccess.getAllProjectsForSourceConfigMigration();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, projects);

        return projects;
    }

    /**
     * Gets all Projects with no branch.
     * 
     * @return the project IDs.
     */
    public Set<Long> getAllProjectsWithNoBranch() {
        final String methodName = "getAllProjectsWithNoBranch";

        LOG.logInfoEntering(methodName);

        // Starts as an empty set so the value logged and returned is never null when the query
        // itself returns a set.
        Set<Long> projects = new HashSet<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectSourceConfigDBAccess dbAccess = new MigrateProjectSourceConfigDBAccess(transaction);
            projects = dbAccess.getAllProjectsWithNoBranch();

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, projects);

        return projects;
    }

    /**
     * Creates the main branch for a project where it is missing.
     * 
     * @param pProjectId the project id.
     * @param pLogFile the log file.
     */
    public void createMissingMainBranchForProject(Long pProjectId, MigrationLogFile pLogFile) {
        final String methodName = "createMissingMainBranchForProject";

        LOG.logInfoEntering(methodName, new Object[] { pProjectId, pLogFile });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            MigrateProjectSourceConfigDBAccess dbAccess = new MigrateProjectSourceConfigDBAccess(transaction);
            // Runs and commits in its own transaction, so each project's branch creation succeeds
            // or fails independently.
            dbAccess.createMissingMainBranchForProject(pProjectId, pLogFile);
            transaction.commit();

        } catch (Exception e) {
            // As with migration, failures are logged and swallowed so the next project can still
            // get its main branch.
            pLogFile.println(LOG, "Ignoring exception, so next project can be processed.", e);
        }

        LOG.logInfoExiting(methodName);
    }
}
