/*
 * Manages per-resource lock rows keyed by resource id and resource type. It offers an
 * owner-checked lock and unlock plus a forced admin unlock. Each public method opens its own
 * transaction through initiateTransaction and reads the existing row through LockDBAccess. From
 * that row it decides whether to create, update, delete or reject, and it commits only on the
 * paths that write. Every exception, including the owner-mismatch exceptions raised here, goes to
 * handleException inside the same method.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.LockDBAccess;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

import java.sql.Timestamp;

/**
 * API definition for getting and deleting locks
 */
public class LockAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = LockAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Forces removal of a Lock for a specific Resource, ignoring the Owner.
     * 
     * @param pResourceID the id of the resource that is locked.
     * @param pResourceType the type id of the resource that is locked.
     */
    public void adminUnlock(String pResourceID, String pResourceType) {
        final String methodName = "adminUnlock";

        LOG.logInfoEntering(methodName, new Object[] { pResourceID, pResourceType });

        // The try-with-resources closes the transaction on every exit path, both after the commit
        // and after an exception.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            LockDBAccess dbAccess = new LockDBAccess(transaction);
            // The lookup uses only the id and type, with no owner filter, which is what makes this
            // unlock forced: the row is removed whoever holds it.
            ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(pResourceID, pResourceType);

            // A missing row is not an error here, and the method still reaches the commit below
            // with nothing written.
            if (lockRow == null) {
                LOG.logFiner(methodName, "No lock present for Resource ( {0} - {1} ), no delete needed", new Object[] { pResourceID, pResourceType });

            } else {

                dbAccess.deleteResourceLockDBRow(lockRow);
            }

            // The commit sits after both branches, so it runs whether or not a row was deleted.
            transaction.commit();

            LOG.logFiner(methodName, "Successfully deleted Lock for Resource ( {0} - {1} )", new Object[] { pResourceID, pResourceType });

        } catch (Exception e) {
            // Failures from the lookup, the delete or the commit land here, and handleException
            // decides what the caller sees.
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Tries to create a lock for a specific Resource being unlocked. If a lock already exists for the Resource checks if the Owner matches the current Owner.
     * If a lock exists, for a different Owner an Exception is thrown. An expired lock is taken over by the requesting Owner.
     * 
     * @param pLockRequest the lock request data.
     * @param pTimeout expiration for this lock.
     */
    public void lock(LockRequestPOJO pLockRequest, Long pTimeout) {
        final String methodName = "lock";

        LOG.logFinerEntering(methodName, new Object[] { pLockRequest, pTimeout });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            LockDBAccess dbAccess = new LockDBAccess(transaction);
            String resourceID = pLockRequest.getResourceID();
            String resourceType = pLockRequest.getResourceType();
            // The branches below depend on this single row for the id and type pair: create it,
            // take it over, reject the request or refresh it.
            ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(resourceID, resourceType);

            if (lockRow == null) {

                LOG.logFiner(methodName, "No Lock present for Resource ( {0} - {1} )", new Object[] { resourceID, resourceType });

                // With no lock present, the requester becomes the owner, with pTimeout stored as
                // the row's expiry, and this branch commits at once.
                lockRow = dbAccess.createResourceLockDBRow(pLockRequest, pTimeout);
                transaction.commit();

                LOG.logFiner(methodName, "Successfully committed Lock for {0}", new Object[] { pLockRequest });

            } else {

                LOG.logFiner(methodName, "Existing Lock row found for Resource ( {0} - {1} )", new Object[] { resourceID, resourceType });

                // A null expiry date is never treated as expired, so that row falls through to the
                // owner check. The comparison is strict: with an expiry at time T and the clock at
                // T plus 1 ms, the row is taken over, but at exactly T before() is false and the
                // owner is checked instead.
                if ((lockRow.getLockExpiryDate() != null) && lockRow.getLockExpiryDate().before(new Timestamp(System.currentTimeMillis()))) {

                    LOG.logInfo(methodName, "Try and take over expired lock for {0} - {1}", new Object[] { resourceID, resourceType });

                    // A takeover copies owner id, owner type, source class and notes from the
                    // request onto the existing row and updates it in place, instead of deleting
                    // and re-creating it.
                    lockRow.setLockOwnerId(pLockRequest.getLockOwnerID());
                    lockRow.setLockOwnerType(pLockRequest.getLockOwnerType());
                    lockRow.setSourceClassName(pLockRequest.getSourceClass());
                    lockRow.setNotes(pLockRequest.getNotes());
                    lockRow.setExpiryInSeconds(pTimeout);
                    dbAccess.updateResourceLockDBRow(lockRow);
                    transaction.commit();

                    LOG.logInfo(methodName, "Success while taking over expired lock for {0} - {1}", new Object[] { resourceID, resourceType });

                    LOG.logFiner(methodName, "Successfully committed Lock for {0}", new Object[] { pLockRequest });

                } else if (!lockRow.matchesOwner(pLockRequest)) {

                    // A live lock held by a different owner is rejected, and the error carries the
                    // current owner id and type. The type is turned into text by concatenation, so
                    // a null type appears as null. The catch below receives this throw, and no
                    // commit happens on this branch.
                    throw new FlexDeployAPIException("FFLK-00001", resourceID, resourceType, lockRow.getLockOwnerId(), lockRow.getLockOwnerType() + "");

                } else {

                    // When the same owner locks again, only the expiry is reset from pTimeout, and
                    // owner, source class and notes stay as they were.
                    lockRow.setExpiryInSeconds(pTimeout);
                    dbAccess.updateResourceLockDBRow(lockRow);
                    transaction.commit();

                    LOG.logFiner(methodName, "Lock for Resource ( {0} - {1} ) is Already ownded by Owner ( {2} - {3} )", new Object[] { resourceID, resourceType, lockRow.getLockOwnerId(), lockRow.getLockOwnerType() + "" });
                }
            }

        } catch (Exception e) {
            // This also receives the FFLK-00001 exception thrown above, so a lock conflict reaches
            // callers in whatever form handleException produces.
            handleException(e);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Unlocks a current lock if one belongs to the requested Owner.
     * 
     * @param pLockRequest the lock request data.
     */
    public void unlock(LockRequestPOJO pLockRequest) {
        final String methodName = "unlock";

        LOG.logFinerEntering(methodName, new Object[] { pLockRequest });

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            LockDBAccess dbAccess = new LockDBAccess(transaction);
            String resourceID = pLockRequest.getResourceID();
            String resourceType = pLockRequest.getResourceType();
            // Unlike adminUnlock, this path checks the owner before deleting.
            ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(resourceID, resourceType);

            if (lockRow == null) {

                // Unlocking a resource that has no lock does nothing, and no commit is issued.
                LOG.logFiner(methodName, "No Lock present for Resource ( {0} - {1} ), no delete needed", new Object[] { resourceID, resourceType });

            } else if (!lockRow.matchesOwner(pLockRequest)) {

                // Another owner's lock is refused whether or not it has expired, because unlock
                // has no expiry check. In this class, such a row is cleared only by adminUnlock or
                // by a takeover in lock.
                throw new FlexDeployAPIException("FFLK-00002", resourceID, resourceType, lockRow.getLockOwnerId(), lockRow.getLockOwnerType() + "");

            } else {

                LOG.logFiner(methodName, "Lock for Resource ( {0} - {1} ) is ownded by Owner ( {2} - {3} ), proceed with unlock", new Object[] { resourceID, resourceType, lockRow.getLockOwnerId(), lockRow.getLockOwnerType() + "" });

                // The delete and its commit happen only in the branch where the owner matches.
                dbAccess.deleteResourceLockDBRow(lockRow);
                transaction.commit();

                LOG.logFiner(methodName, "Successfully deleted Lock for Resource ( {0} - {1} )", new Object[] { resourceID, resourceType });
            }

        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinerExiting(methodName);
    }
}
