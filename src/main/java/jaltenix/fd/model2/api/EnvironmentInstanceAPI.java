/*
 * Exposes environment-instance (target) operations as API calls that share one shape: log entry,
 * check ENVIRONMENT and TARGET_GROUP access, open a FlexDeployAPITransaction in
 * try-with-resources, and hand the data work to an EnvironmentInstanceDBAccess built on that same
 * transaction. Writes commit before the block closes, and reads close without a commit. Any
 * exception inside the try goes to the base class's handleException; if that returns normally, the
 * method returns null. Writes that touch target properties also take an APILock keyed by the
 * instance id, and release it in a finally only when it was acquired.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.rest.topology.EnvironmentInstancePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.EnvironmentInstanceDBAccess;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TargetDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Holds no instance state; the only fields are static logging ones, so each call works only
 * through the transaction it opens itself.
 */
public class EnvironmentInstanceAPI extends AbstractFlexDeployAPI {
    // Class fields
    private static final String CLZ_NAM = EnvironmentInstanceAPI.class.getName();
    /**
     * Logger named by CLZ_NAM; each method logs entry with its arguments and logs exit, with its
     * result where it has one.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public void recalculateProperties(Long pInstanceId) {
        final String methodName = "recalculateProperties";
        LOG.logInfoEntering(methodName, pInstanceId);
        // The access check runs before the transaction opens and outside the try, so an exception
        // it raises is not routed through handleException.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET);
        try {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    public TargetDataObject createEnvironmentInstance(TargetDataObject pPojo) {
        final String methodName = "createEnvironmentInstance";
        LOG.logInfoEntering(methodName, pPojo);

        // Both checks use the ids carried by the incoming object and sit outside the try, so an
        // exception from either leaves the method directly and no transaction is ever opened.
        checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
        checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());
        TargetDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                // The DB access object shares this transaction, so its writes become part of the
                // commit on the next step.
                pojo = dbAccess.createEnvironmentInstance(pPojo);

                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public TargetDataObject patchEnvironmentInstance(TargetDataObject pPojo) {
        final String methodName = "patchEnvironmentInstance";
        LOG.logInfoEntering(methodName, pPojo);
        TargetDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // When either id is missing from the input, both checks use the stored row
                // instead; e.g. an input with environmentId 5 and targetGroupId null is checked
                // against the row's own ids, and the 5 plays no part in the access decision.
                if (pPojo.getEnvironmentId() == null || pPojo.getTargetGroupId() == null) {
                    // Loaded inside the transaction so the checks see the stored ids; the row's
                    // instance id is the value used for the TARGET_GROUP check.
                    EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(transaction, pPojo.getTargetId());
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, envInstRow.getEnvironmentId());
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInstRow.getInstanceId());
                } else {
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());
                }

                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                // Runs only after both checks have returned, and under the same transaction that
                // loaded the row.
                pojo = dbAccess.patchEnvironmentInstance(pPojo);

                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public TargetDataObject patchTargetAndProperties(TargetDataObject pPojo, List<PropertyKeyDataObject> pProperties) {
        final String methodName = "patchTargetAndProperties";
        LOG.logInfoEntering(methodName, pPojo, pProperties);
        TargetDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // Defaults to the input's target group id; e.g. with targetGroupId 7 and
                // environmentId null, the stored row is loaded and instanceId becomes the row's
                // instance id, so the lock below is keyed by the stored value rather than 7.
                Long instanceId = pPojo.getTargetGroupId();
                if (pPojo.getEnvironmentId() == null || pPojo.getTargetGroupId() == null) {
                    EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(transaction, pPojo.getTargetId());
                    instanceId = envInstRow.getInstanceId();
                    // These checks use the IgnoreIsolatedNetworkCheck variants, unlike the other
                    // write methods here.
                    checkUpdateAccessIgnoreIsolatedNetworkCheck(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, envInstRow.getEnvironmentId());
                    checkUpdateAccessIgnoreIsolatedNetworkCheck(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInstRow.getInstanceId());
                } else {
                    checkUpdateAccessIgnoreIsolatedNetworkCheck(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
                    checkUpdateAccessIgnoreIsolatedNetworkCheck(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());
                }
                // Set only after lockTargetPropertiesOnline returns, so a failed acquisition skips
                // the unlock in finally.
                boolean locked = false;
                try {
                    // The lock is taken after the access checks and inside the open transaction;
                    // an exception from it reaches the outer catch and handleException.
                    new APILock(50, 200L).lockTargetPropertiesOnline(instanceId);
                    locked = true;
                    EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                    pojo = dbAccess.patchTargetAndProperties(pPojo, pProperties);

                    // The commit happens while the lock is still held, because the finally
                    // releases it before try-with-resources closes the transaction.
                    transaction.commit();
                } finally {
                    if (locked) {
                        // A fresh APILock with the same settings performs the release, using the
                        // same instanceId that was locked.
                        new APILock(50, 200L).unlockTargetPropertiesOnline(instanceId);
                    }
                }
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public TargetDataObject updateEnvironmentInstance(TargetDataObject pPojo) {
        final String methodName = "updateEnvironmentInstance";
        LOG.logInfoEntering(methodName, pPojo);

        // Like create, the checks use the caller's ids and run outside the try, before any
        // transaction exists.
        checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
        checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getTargetGroupId());

        TargetDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                pojo = dbAccess.updateEnvironmentInstance(pPojo);

                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public void deleteEnvironmentInstance(Long pId) {
        final String methodName = "deleteEnvironmentInstance";
        LOG.logInfoEntering(methodName, pId);

        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // Only a primary key is supplied, so the ids for both access checks come from the
                // stored row.
                EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKeyForUpdate(transaction, pId);
                checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, envInstRow.getEnvironmentId());
                checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInstRow.getInstanceId());

                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                // Deletes by the same key used to load the row, and only after both checks have
                // returned.
                dbAccess.deleteEnvironmentInstance(pId);

                transaction.commit();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Get multiple environmentInstance rows by primaryKeys
     */
    public List<TargetDataObject> getEnvironmentInstancesIN(List<Long> pKeys) {
        final String methodName = "getEnvironmentInstancesIN";
        LOG.logInfoEntering(methodName, pKeys);
        List<TargetDataObject> envInsts = null;
        try {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                // Read-only: the transaction is closed without a commit.
                envInsts = dbAccess.getEnvironmentInstancesIN(pKeys);
            }
        } catch (Exception e) {
            handleException(e);
        }

        // Logs only the list size, or null when the call failed and envInsts was never assigned.
        LOG.logInfoExiting(methodName, envInsts != null ? envInsts.size() : null);
        return envInsts;
    }

    public TargetDataObject getEnvironmentInstanceById(Long pId) {
        final String methodName = "getEnvironmentInstanceById";
        LOG.logInfoEntering(methodName, pId);
        TargetDataObject pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // The row is read first only to find its environment and instance ids for the read
                // checks; the returned object is built separately by the DB access below.
                EnvironmentInstanceDBRow envInstRow = EnvironmentInstanceDBRow.getTableDef().selectByPrimaryKey(transaction, pId);
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, envInstRow.getEnvironmentId());
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, envInstRow.getInstanceId());

                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                pojo = dbAccess.getEnvironmentInstanceById(pId);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public EnvironmentInstancePojo getEnvironmentInstancePojoByEnvironmentAndInstanceId(Long pEnvironmentId, Long pInstanceId) {
        final String methodName = "getEnvironmentInstancePojoByEnvironmentAndInstanceId";
        LOG.logInfoEntering(methodName, pEnvironmentId, pInstanceId);
        EnvironmentInstancePojo pojo = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // Checks use the caller's ids directly, since those same ids are the lookup keys.
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pEnvironmentId);
                checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pInstanceId);

                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                pojo = dbAccess.getEnvironmentInstancePojoByEnvironmentAndInstanceId(pEnvironmentId, pInstanceId);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public EnvironmentInstancePojo updateEnvironmentInstancePojo(EnvironmentInstancePojo pPojo) {
        final String methodName = "updateEnvironmentInstancePojo";
        LOG.logInfoEntering(methodName, pPojo);
        EnvironmentInstancePojo pojo = null;

        boolean locked = false;
        try {
            // Unlike patchTargetAndProperties, the lock is taken before the transaction opens and
            // is held until after it closes. An exception here is outside the inner catch, so it
            // leaves without handleException, and locked stays false so no unlock runs.
            new APILock(50, 200L).lockTargetPropertiesOnline(pPojo.getInstanceId());
            locked = true;
            try {
                try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                    // If a check throws, the transaction closes without a commit and the outer
                    // finally still releases the lock.
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getInstanceId());

                    EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                    pojo = dbAccess.updateEnvironmentInstancePojo(pPojo);

                    transaction.commit();
                }
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
            if (locked) {
                // The release runs even when handleException rethrows, because it sits in the
                // outer finally.
                new APILock(50, 200L).unlockTargetPropertiesOnline(pPojo.getInstanceId());
            }
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    public EnvironmentInstancePojo patchEnvironmentInstancePojo(EnvironmentInstancePojo pPojo) {
        final String methodName = "patchEnvironmentInstancePojo";
        LOG.logInfoEntering(methodName, pPojo);
        EnvironmentInstancePojo pojo = null;

        boolean locked = false;
        try {
            // Same lock order as updateEnvironmentInstancePojo: lock, then transaction and checks,
            // with release in the outer finally; only the DB call differs.
            new APILock(50, 200L).lockTargetPropertiesOnline(pPojo.getInstanceId());
            locked = true;
            try {
                try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, pPojo.getEnvironmentId());
                    checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP, pPojo.getInstanceId());

                    EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                    pojo = dbAccess.patchEnvironmentInstancePojo(pPojo);

                    transaction.commit();
                }
            } catch (Exception e) {
                // Exceptions from the checks, the DB call or the commit all end here, and the lock
                // is still held at this point.
                handleException(e);
            }
        } finally {
            if (locked) {
                new APILock(50, 200L).unlockTargetPropertiesOnline(pPojo.getInstanceId());
            }
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Search environmentInstance objects based on criteria pojo and pageInput
     */
    public PaginatedResponse<TargetDataObject> searchEnvironmentInstances(TargetDataObject pPojo, FlexPageInput pFlexPageInput) {
        final String methodName = "searchEnvironmentInstances";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);

        PaginatedResponse<TargetDataObject> result = null;
        try {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                EnvironmentInstanceDBAccess dbAccess = new EnvironmentInstanceDBAccess(transaction);
                // Criteria and page input are both passed through unchanged; read-only, so there
                // is no commit.
                result = dbAccess.searchEnvironmentInstances(pPojo, pFlexPageInput);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }
}
