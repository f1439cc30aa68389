package jaltenix.ff.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.AbstractDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;
import jaltenix.ff.model2.pojo.LockRequestPOJO;

import java.sql.SQLException;

/**
 * Database access for resource locks.
 *
 * @see FlexDeployAPITransaction
 */
public class LockDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = LockDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor REQUIRES that we pass the {@link FlexDeployAPITransaction}
     * in.
     *
     * @param pFlexDeployAPITransaction
     *            the transaction to use for database work
     */
    public LockDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Delete a resource lock.
     *
     * @param pLockRow the lock row to delete
     * @throws SQLException if we have DB error
     */
    public void deleteResourceLockDBRow(final ResourceLockDBRow pLockRow) throws SQLException {
        final String methodName = "deleteResourceLockDBRow";
        LOG.logFinestEntering(methodName, pLockRow);
        pLockRow.delete(getTransaction());
        LOG.logFinestExiting(methodName);
    }

    /**
     * Write changed lock information.
     *
     * @param pLockRow the lock row to update
     * @throws SQLException if we have DB error
     */
    public void updateResourceLockDBRow(final ResourceLockDBRow pLockRow) throws SQLException {
        final String methodName = "updateResourceLockDBRow";
        LOG.logFinestEntering(methodName, pLockRow);
        pLockRow.update(getTransaction());
        LOG.logFinestExiting(methodName);
    }

    /**
     * Create a lock row from the request, insert it and return it.
     *
     * @return the inserted lock row
     */
    public ResourceLockDBRow createResourceLockDBRow(final LockRequestPOJO pLockRequest, final Long pTimeout)
            throws SQLException {
        final ResourceLockDBRow newLockRow = ResourceLockDBRow.getTableDef().createNewRow(getTransaction());
        newLockRow.setResourceType(pLockRequest.getResourceType());
        newLockRow.setResourceIdentity(pLockRequest.getResourceID());
        newLockRow.setLockOwnerId(pLockRequest.getLockOwnerID());
        newLockRow.setLockOwnerType(pLockRequest.getLockOwnerType());
        newLockRow.setNotes(pLockRequest.getNotes());
        newLockRow.setSourceClassName(pLockRequest.getSourceClass());
        newLockRow.setExpiryInSeconds(pTimeout);
        newLockRow.insert(getTransaction());
        return newLockRow;
    }

    /**
     * Check for an existing lock.
     *
     * @param pResourceID the resource id
     * @param pResourceType the resource type
     * @return the first matching lock row
     * @throws SQLException if we have DB error
     */
    public ResourceLockDBRow getResourceLockDBRowByResouceIDAndType(final String pResourceID, final String pResourceType)
            throws SQLException {
        final String methodName = "getResourceLockDBRowByResouceIDAndType";
        LOG.logFinestEntering(methodName, pResourceID, pResourceType);
        // The example row's type and identity are the match values. The first matching lock is
        // returned, or null when there is none.
        final ResourceLockDBRow where = new ResourceLockDBRow();
        where.setResourceType(pResourceType);
        where.setResourceIdentity(pResourceID);

        final ResourceLockDBRow row = ResourceLockDBRow.getTableDef().selectFirstByExample(getTransaction(), where);
        LOG.logFinestExiting(methodName, row);
        return row;
    }
}
