/*
 * Reads and writes the properties stored for one environment and target group pairing, and
 * rewrites them for a target group after it changes. Each public method opens its own API
 * transaction and looks up the pairing row to get the environment id and target group id. It
 * checks permission on both ids, then hands the work to EnvironmentInstancePropertyDBAccess.
 * Writers hold a per-target-group property lock around the database work and commit before
 * releasing it, while readers take no lock. Exceptions inside a transaction block go to
 * handleException, so if that returns instead of throwing, the caller receives null.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.jdbc.EnvironmentInstanceDBAccess;
import jaltenix.fd.model2.jdbc.EnvironmentInstancePropertyDBAccess;
import jaltenix.fd.model2.jdbc.InstanceDBAccess;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.tracker.RecalculateProjectPropertiesTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.TargetPropertiesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQueryResultRow;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnvironmentInstancePropertyAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = EnvironmentInstancePropertyAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Replaces the properties of one pairing and returns the keys the DB layer gives back. Both
     * the environment and the target group must grant update before the lock is taken, so a caller
     * who is refused never holds it.
     */
    public List<PropertyKeyDataObject> updateEnvironmentInstanceProperties(Long pEnvironmentInstanceId,
            List<PropertyKeyDataObject> pPropertiesToUpdate) {

        final String methodName = "updateEnvironmentInstanceProperties";
        LOG.logFinestEntering(methodName, pEnvironmentInstanceId, pPropertiesToUpdate);
        List<PropertyKeyDataObject> updatedPropertyKeys = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            EnvironmentInstanceDBAccess envInstDbAccess = new EnvironmentInstanceDBAccess(transaction);
            EnvironmentInstanceDBRow envInst = envInstDbAccess
                    .getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate(pEnvironmentInstanceId);
            checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT,
                    envInst.getEnvironmentId());
            checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInst.getInstanceId());

            boolean locked = false;
            try {
                // The lock is keyed by the target group id, so writers for different environments
                // of the same target group block each other.
                new APILock(50, 200).lockTargetPropertiesOnline(envInst.getInstanceId());
                // The flag is set only once acquisition has returned, so the finally block never
                // releases a lock that this call failed to take.
                locked = true;
                EnvironmentInstancePropertyDBAccess dbAccess = new EnvironmentInstancePropertyDBAccess(transaction);
                updatedPropertyKeys = dbAccess.updateEnvironmentInstanceProperties(envInst.getEnvironmentId(),
                        envInst.getInstanceId(), pPropertiesToUpdate);
                // The commit happens inside the locked region, so the new values are saved before
                // another writer can take the lock.
                transaction.commit();
            } finally {
                if (locked) {
                    // The lock is released through a fresh APILock with the same target group id.
                    new APILock(50, 200).unlockTargetPropertiesOnline(envInst.getInstanceId());
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, updatedPropertyKeys);
        return updatedPropertyKeys;
    }

    /**
     * Follows the same read, check, lock, write and commit order as the full update above. The
     * only difference is that it calls the DB layer's patch operation instead of its update
     * operation.
     */
    public List<PropertyKeyDataObject> patchEnvironmentInstanceProperties(Long pEnvironmentInstanceId,
            List<PropertyKeyDataObject> pPropertiesToUpdate) {

        final String methodName = "patchEnvironmentInstanceProperties";
        LOG.logFinestEntering(methodName, pEnvironmentInstanceId, pPropertiesToUpdate);
        List<PropertyKeyDataObject> patchedPropertyKeys = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            EnvironmentInstanceDBAccess envInstDbAccess = new EnvironmentInstanceDBAccess(transaction);
            EnvironmentInstanceDBRow envInst = envInstDbAccess
                    .getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate(pEnvironmentInstanceId);
            checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT,
                    envInst.getEnvironmentId());
            checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInst.getInstanceId());

            boolean locked = false;
            try {
                new APILock(50, 200).lockTargetPropertiesOnline(envInst.getInstanceId());
                locked = true;
                EnvironmentInstancePropertyDBAccess dbAccess = new EnvironmentInstancePropertyDBAccess(transaction);
                patchedPropertyKeys = dbAccess.patchEnvironmentInstanceProperties(envInst.getEnvironmentId(),
                        envInst.getInstanceId(), pPropertiesToUpdate);
                transaction.commit();
            } finally {
                if (locked) {
                    new APILock(50, 200).unlockTargetPropertiesOnline(envInst.getInstanceId());
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, patchedPropertyKeys);
        return patchedPropertyKeys;
    }

    /**
     * Read-only lookup of the active properties of one pairing. Permission is checked three times:
     * first on the TARGET object for the passed id before any transaction opens, then on the
     * environment and the target group taken from the pairing row. No lock is taken and nothing is
     * committed.
     */
    public List<PropertyKeyDataObject> getEnvironmentInstancePropertiesByEnvironmentInstanceId(
            Long pEnvironmentInstanceId) {

        final String methodName = "getEnvironmentInstancePropertiesByEnvironmentAndInstanceId";
        LOG.logFinestEntering(methodName, pEnvironmentInstanceId);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET, pEnvironmentInstanceId);
        List<PropertyKeyDataObject> dataObjects = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            EnvironmentInstanceDBAccess envInstDbAccess = new EnvironmentInstanceDBAccess(transaction);
            EnvironmentInstanceDBRow envInst = envInstDbAccess
                    .getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate(pEnvironmentInstanceId);

            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT,
                    envInst.getEnvironmentId());
            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP,
                    envInst.getInstanceId());

            EnvironmentInstancePropertyDBAccess dbAccess = new EnvironmentInstancePropertyDBAccess(transaction);
            dataObjects = dbAccess.getActiveEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(
                    envInst.getEnvironmentId(), envInst.getInstanceId());
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, dataObjects);
        return dataObjects;
    }

    /**
     * Returns one page of active properties, narrowed by pFilter. The pairing row is loaded only
     * to run the environment and target group read checks. The page query itself is keyed on
     * pTargetId, so the same id must identify both the pairing and the target.
     */
    public PaginatedResponse<TargetPropertiesQueryExtResultRow> getActivePaginatedPropertiesByTargetId(Long pTargetId,
            String pFilter, FlexPageInput pPage) {

        final String methodName = "getActivePaginatedPropertiesByTargetId";
        LOG.logFinestEntering(methodName, pTargetId, pFilter, pPage);
        PaginatedResponse<TargetPropertiesQueryExtResultRow> paginatedRows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            EnvironmentInstanceDBAccess envInstDbAccess = new EnvironmentInstanceDBAccess(transaction);
            EnvironmentInstanceDBRow envInst = envInstDbAccess
                    .getEnvironmentInstanceDBRowByEnvironmentInstanceIdForUpdate(pTargetId);
            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT,
                    envInst.getEnvironmentId());
            checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP,
                    envInst.getInstanceId());

            EnvironmentInstancePropertyDBAccess dbAccess = new EnvironmentInstancePropertyDBAccess(transaction);
            paginatedRows = dbAccess.getActivePaginatedPropertiesByTargetId(pTargetId, pFilter, pPage);

        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, paginatedRows);
        return paginatedRows;
    }

    /**
     * Rewrites the stored property values in every environment that a target group belongs to.
     * Unlike the other writers, it takes the background lock before opening the transaction and
     * releases it only after the transaction has closed, and it runs no permission checks. If
     * taking the lock throws, the exception is not caught here and locked stays false, so no
     * unlock is attempted.
     */
    public void recalculateEnvironmentInstanceProperties(Long pInstance) {
        final String methodName = "recalculateEnvironmentInstanceProperties";
        LOG.logFinestEntering(methodName, pInstance);
        boolean locked = false;
        try {
            new APILock(50, 200).lockTargetPropertiesBackground(pInstance);
            locked = true;
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                InstanceDBRow instanceDBRow = new InstanceDBAccess(transaction).getInstanceDBRowById(pInstance);
                // A missing target group row is not treated as an error: a warning is logged and
                // nothing is committed.
                if (instanceDBRow != null) {
                    EnvironmentInstanceDBAccess envInstDbAccess = new EnvironmentInstanceDBAccess(transaction);
                    EnvironmentInstancePropertyDBAccess dbAccess = new EnvironmentInstancePropertyDBAccess(
                            transaction);

                    List<Long> environments = envInstDbAccess.getEnvironmentsForInstance(pInstance);
                    // For each environment, the current properties are read and written back
                    // through the update call with the extra true argument. A target group in
                    // three environments, for example, gets three read-and-write rounds, all in
                    // this one transaction.
                    for (Long environmentId : environments) {
                        List<PropertyKeyDataObject> properties = dbAccess
                                .getEnvironmentInstancePropertiesByEnvironmentIdAndInstanceId(environmentId,
                                        pInstance);
                        properties = dbAccess.updateEnvironmentInstanceProperties(environmentId, pInstance,
                                properties, true);

                        LOG.logFine(methodName,
                                "Recalculated properties {0} for environment {1} instance {2}.",
                                properties, environmentId, pInstance);
                    }
                    // On an isolated network target server, the project lookup and the tracker are
                    // skipped, so no project recalculation is queued there.
                    if (!FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
                        ProjectWorkflowInstanceMappingQuery query = new ProjectWorkflowInstanceMappingQuery();
                        FlexDBQueryCriteria criteria = query.createQueryCriteria();
                        criteria.andEqual(ProjectWorkflowInstanceMappingQueryResultRow.INSTANCEID_INDEX, pInstance);
                        List<ProjectWorkflowInstanceMappingQueryResultRow> rows = query.selectAll(transaction, -1);
                        if (rows != null) {
                            // The set removes duplicates, since several mapping rows can name the
                            // same project. If the query returns an empty list, the tracker is
                            // still added, with an empty set.
                            Set<Long> projectIds = new HashSet<>();
                            for (ProjectWorkflowInstanceMappingQueryResultRow row : rows) {
                                projectIds.add(row.getProjectId());
                            }
                            // Create and add a commit tracker for recalculating project properties after
                            // commit.
                            transaction.addCommitTracker(new RecalculateProjectPropertiesTracker(projectIds));
                        }
                    }
                    // One commit covers the rewrites for every environment processed above.
                    transaction.commit();
                } else {
                    LOG.logWarning(methodName, "Target Group not found for {0}, reconcile of property sets for "
                            + "environment can not continue. Possibly Target Group was deleted.", pInstance);
                }

            } catch (Exception ex) {
                // The outer finally still releases the background lock, whether handleException
                // returns or throws.
                handleException(ex);
            }
        } finally {
            if (locked) {
                new APILock(50, 200).unlockTargetPropertiesBackground(pInstance);
            }
        }
        LOG.logFinestExiting(methodName);

    }

}
