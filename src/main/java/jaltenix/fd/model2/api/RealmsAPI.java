/*
 * Exposes realm lookups, LDAP connection tests, external group refresh and realm create, update,
 * patch, reorder and delete as API calls over RealmsDBAccess. Each method logs entry, opens a
 * transaction through initiateTransaction inside try-with-resources, builds a RealmsDBAccess bound
 * to that transaction, delegates, and logs exit. Most methods first check REALM read or
 * create/update permission. Only the write paths call commit. Any exception goes to
 * handleException. The class keeps no instance state; the logger is the only shared field, and
 * refreshExternalGroups adds a per-realm online lock around its transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.RealmsDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;
import jaltenix.fd.model2.pojo.LDAPRealmDataObject;
import jaltenix.fd.model2.pojo.StatusMessagePojo;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Collection;
import java.util.List;

/**
 *
 * API for Realms
 */
public class RealmsAPI extends AbstractFlexDeployAPI {

    //=========================================================================
    // Private Constants
    //=========================================================================
    private final static String CLZ_NAM = RealmsAPI.class.getName();
    /**
     * Static logger named after this class and shared by every instance; all entry and exit
     * tracing below goes through it.
     */
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //=========================================================================
    // Realms API
    //=========================================================================

    /**
     * API for querying a realm by realm ID.
     *
     * @param pRealmId realm ID
     * @return realm matching pRealmId
     */
    public FdRealmDataObject getRealm(Long pRealmId) {
        // The same methodName string serves as the log label and as the transaction name passed to
        // initiateTransaction.
        final String methodName = "getRealm";
        LOG.logInfoEntering(methodName, new Object[]{pRealmId});
        // The permission check runs before any transaction is opened, so a caller without REALM
        // read access never reaches the database.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        FdRealmDataObject result = null;
        // Try-with-resources closes the transaction on both the normal and the exception path;
        // this is a read, so commit is never called.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            result = dbAccess.getRealm(pRealmId);
        }
        catch (Exception e) {
            // If handleException returns instead of throwing, result is still null, and that null
            // is what gets logged and returned.
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * API for querying a realm by realm name.
     *
     * @param pRealmName realm name
     * @return realm matching pRealmName
     */
    public FdRealmDataObject getRealm(String pRealmName) {
        final String methodName = "getRealm";
        LOG.logInfoEntering(methodName, new Object[]{pRealmName});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        FdRealmDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // This overload looks the realm up by name rather than by ID; the flow is the same as
            // the ID overload above.
            result = dbAccess.getRealm(pRealmName);
        }
        catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }




    /**
     * API for querying all realms
     *
     * @return all realms
     */
    public List<FdRealmDataObject> getAllRealms() {
        final String methodName = "getAllRealms";
        LOG.logInfoEntering(methodName);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        List<FdRealmDataObject> rows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // The list comes straight from RealmsDBAccess; it stays null only when an exception
            // was handled without being rethrown.
            rows = dbAccess.getAllRealms();
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return rows;
    }

    /**
     * API for querying realms IN realm id's
     *
     * @return realms requested
     */
    public List<FdRealmDataObject> getRealmsIN(List<Long> pRealms) {
        final String methodName = "getRealmsIN";
        // Only the method name is logged here, not the requested ID list.
        LOG.logInfoEntering(methodName);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        List<FdRealmDataObject> rows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // pRealms is passed through unchanged, so RealmsDBAccess decides what a null or empty
            // ID list returns.
            rows = dbAccess.getRealmsIN(pRealms);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return rows;
    }





    /**
     * API for querying Realms Based on query and order criteria.
     *
     * @param pQueryCriteria query criteria
     * @param pOrderByCriteria order by criteria
     * @param pPageInput page input criteria
     * @return list of FdRealmDataObject matching query and order by
     * criteria
     */
    public List<FdRealmDataObject> getRealmsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                    FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getRealmsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        List<FdRealmDataObject> rows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // Filtering, sorting and paging are all applied by RealmsDBAccess; the three criteria
            // objects are forwarded exactly as received and logged on entry.
            rows = dbAccess.getRealmsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return rows;
    }

    /**
     * API for testing a realm configuration for a connection.
     *
     * @param pRealmDataObject realm to test
     * @return status of the connection test
     */
    public StatusMessagePojo testConnection(LDAPRealmDataObject pRealmDataObject) {
        final String methodName = "testConnection";
        LOG.logInfoEntering(methodName, new Object[]{pRealmDataObject});
        // Testing a connection needs only read access, and this transaction is never committed.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        StatusMessagePojo result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            result = dbAccess.testConnection(pRealmDataObject);
        }
        catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }





    /**
     * API for refreshing the external groups based on a realm definition.
     *
     * @param pRealmDataObject realm to refresh groups on
     */
    public List<FdRealmGroupDataObject> refreshExternalGroups(LDAPRealmDataObject pRealmDataObject) {
        final String methodName = "refreshExternalGroups";
        LOG.logInfoEntering(methodName, new Object[]{pRealmDataObject});
        // Read access is what gates this method, although the refresh below commits its changes.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        List<FdRealmGroupDataObject> groups = null;
        boolean locked = false;
        // The lock object is created outside the try so the finally block can release the same
        // lock.
        APILock apiLock = new APILock(20, 100L);
        try {
            // The lock key is the fixed name plus the realm ID as a string, so realm 42 locks "42"
            // and a null ID locks "null". Refreshes of different realms do not block each other.
            // If lockOnline throws, locked is still false and the finally block skips the unlock.
            apiLock.lockOnline("Realm-GroupRefresh", pRealmDataObject.getRealmId()+"", APILock.THIRTY_MINS);
            // locked is set only after lockOnline returns, so unlockOnline runs only for a lock
            // this call actually acquired.
            locked = true;
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
                groups = dbAccess.refreshExternalGroups(pRealmDataObject);
                // Commit happens only after the refresh returns its groups; an exception thrown
                // first skips the commit.
                transaction.commit();
            } catch (Exception e) {
                // Exceptions from the refresh are handled inside the locked region, so control
                // still reaches the finally block that releases the lock.
                handleException(e);
            }
        }finally {
            if(locked) {
                apiLock.unlockOnline("Realm-GroupRefresh", pRealmDataObject.getRealmId()+"");
            }
        }
        LOG.logInfoExiting(methodName, groups);
        return groups;
    }

    /**
     * API for saving an updated realm configuration in the correct order.
     *
     * @param pRealms realm to update order for
     */
    public void reorderRealms(List<FdRealmDataObject> pRealms) {
        final String methodName = "reorderRealms";
        LOG.logInfoEntering(methodName);
        // Reordering changes stored data, so it requires create/update access rather than read
        // access.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // The order rules live in RealmsDBAccess; running the reorder inside one transaction
            // with a single commit keeps the whole list's new order together.
            dbAccess.reorderRealms(pRealms);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * API for saving an insert of a realm.
     *
     * @param pBaseRealmDataObject realm to create
     * @return created realm
     */
    public FdRealmDataObject createRealm(FdRealmDataObject pBaseRealmDataObject) {
        final String methodName = "createRealm";
        LOG.logInfoEntering(methodName, new Object[]{pBaseRealmDataObject});
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        FdRealmDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            result = dbAccess.createRealm(pBaseRealmDataObject);
            // Commit runs only if createRealm returned without throwing.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * API for saving an update to a realm.
     *
     * @param pBaseRealmDataObject realm to update
     * @return updated realm
     */
    public FdRealmDataObject updateRealm(FdRealmDataObject pBaseRealmDataObject) {
        final String methodName = "updateRealm";
        LOG.logInfoEntering(methodName, new Object[]{pBaseRealmDataObject});
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        FdRealmDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // Full update of the realm; patchRealm below is the attribute-level variant, and both
            // commit only on success.
            result = dbAccess.updateRealm(pBaseRealmDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    /**
     * API for patching a realm definition on an attribute basis.
     *
     * @param pBaseRealmDataObject realm to patch
     * @return patched realm
     */
    public FdRealmDataObject patchRealm(FdRealmDataObject pBaseRealmDataObject) {
        final String methodName = "patchRealm";
        LOG.logInfoEntering(methodName, new Object[]{pBaseRealmDataObject});
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        FdRealmDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // How individual attributes are merged is decided by RealmsDBAccess.patchRealm.
            result = dbAccess.patchRealm(pBaseRealmDataObject);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    public void deleteRealm(Long pRealmId) {
        final String methodName = "deleteRealm";
        LOG.logInfoEntering(methodName, new Object[]{pRealmId});
        // Deletion is gated by the same create/update permission as the other write paths; no
        // separate delete check is made.
        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REALM);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            dbAccess.deleteRealm(pRealmId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }


    /**
     * API for updating an external realm group.
     *
     * @param pRealmId realm to update external group on
     * @param groupNames group names to put under pRealmId
     */
    public void updateRealmGroups(Long pRealmId, Collection<String> groupNames) {
        final String methodName = "updateRealmGroups";
        // Traced at finest level rather than info, and only the group names are logged, not
        // pRealmId.
        LOG.logFinestEntering(methodName, new Object[]{groupNames});

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            // Runs without a permission check; RealmsDBAccess.updateRealmGroups does the work.
            dbAccess.updateRealmGroups(pRealmId, groupNames);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName);
    }



    //=========================================================================
    // import utilities
    //=========================================================================

    /**
     * API for ensuring the flexdeploy local realm is present.
     *
     */
    public void ensureFlexDeployLocalRealm() {
        final String methodName = "ensureFlexDeployLocalRealm";
        LOG.logInfoEntering(methodName);
        // This import utility makes no permission check, unlike the realm CRUD methods; it runs
        // the local-realm check in its own committed transaction.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            dbAccess.ensureFlexDeployLocalRealm();
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * API for migrating to single sign on.
     *
     */
    public void migrateToSingleSignOn() {
        final String methodName = "migrateToSingleSignOn";
        LOG.logInfoEntering(methodName);
        // Like ensureFlexDeployLocalRealm, no permission check is made; the migration commits only
        // if migrateToSingleSignOn returns normally.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            RealmsDBAccess dbAccess = new RealmsDBAccess(transaction);
            dbAccess.migrateToSingleSignOn();
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

}
