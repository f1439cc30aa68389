/*
 * Keeps a short per-user, per-object-type list of recently accessed objects and reads it back.
 * createUserRecentlyAccessed validates the entry, filling in the access time and user id when they
 * are missing. It then loads the user's rows of that object type, newest first. It either moves an
 * existing entry's access time forward or inserts a new row, deleting one older row when ten or
 * more already exist. Every read method restricts its query to the id returned by
 * getCurrentUserId.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.UserRecentlyAccessedDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.UserRecentlyAccessedTableDef;
import jaltenix.fd.model2.pojo.UserRecentlyAccessedDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class UserRecentlyAccessedDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = UserRecentlyAccessedDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public UserRecentlyAccessedDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    public UserRecentlyAccessedDataObject createUserRecentlyAccessed (UserRecentlyAccessedDataObject pPojo) throws SQLException {
        String methodName = "createUserRecentlyAccessed";
        LOG.logFinerEntering(methodName, pPojo);
        
        // Must come before the query, because it fills the user id and access time that the query,
        // the comparison and the insert use.
        validate(pPojo);
        UserRecentlyAccessedDataObject pojo = null;
        UserRecentlyAccessedTableDef def = UserRecentlyAccessedTableDef.singleton();
        FlexDBQueryCriteria crit = def.createQueryCriteria();
        crit.andEqual(UserRecentlyAccessedDBRow.USERID_INDEX, pPojo.getUserId());
        crit.andEqual(UserRecentlyAccessedDBRow.OBJECTTYPE_INDEX, pPojo.getObjectType().name());
        FlexDBOrderByCriteria orderBy = def.createOrderByCriteria();
        // Sorting newest first makes index 9 below the tenth most recent entry.
        orderBy.descending(UserRecentlyAccessedDBRow.ACCESSEDON_INDEX);
        List<UserRecentlyAccessedDBRow> rows = def.selectAll(getTransaction(), crit, orderBy);
        List<UserRecentlyAccessedDataObject> pojoList = toPojoList(rows);
        
        // Membership is decided by the data object's equals. The loop then finds the row by object
        // id alone, and pojo stays null if no row has that object id.
        if (pojoList.contains(pPojo))
        {
            for(UserRecentlyAccessedDBRow row : rows)
            {
                if (row.getObjectId().equals(pPojo.getObjectId()))
                {
                    // The access time only moves forward. An older or equal time leaves the row
                    // unchanged, but the row is still returned.
                    if (pPojo.getAccessedOn().after(row.getAccessedOn()))
                    {
                        row.setAccessedOn(pPojo.getAccessedOn());
                        row.update(getTransaction());
                    }

                    pojo = row.toDataObject();
                    break;
                }
            }
        }
        else
        {
            // Example: with exactly ten rows, index 9 is the oldest and is deleted, so after the
            // insert the user again has ten rows of this type.
            if (rows.size() > 9)
            {
                UserRecentlyAccessedDBRow row = rows.get(9);
                row.delete(getTransaction());
            }
            
            // The new row is copied from the validated pojo, so the defaulted access time and user
            // id are stored.
            UserRecentlyAccessedDBRow row = UserRecentlyAccessedDBRow.getTableDef().createNewRow(getTransaction());
            row.fromDataObject(pPojo);
            
            row.setUserId(pPojo.getUserId());
        
            row.insert(getTransaction());
            pojo  = row.toDataObject();
        }
        
        
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    
    public List<UserRecentlyAccessedDataObject> getUserRecentlyAccessedByObjectType (FlexDeploySecurityConstants.SecurityObjectType pObjectType) throws SQLException {
        String methodName = "getUserRecentlyAccessedByObjectType";
        LOG.logFinerEntering(methodName, pObjectType);
        
        Long userId = getCurrentUserId();
        UserRecentlyAccessedTableDef def = UserRecentlyAccessedTableDef.singleton();
        FlexDBQueryCriteria crit = def.createQueryCriteria();
        crit.andEqual(UserRecentlyAccessedDBRow.USERID_INDEX, userId);
        crit.andEqual(UserRecentlyAccessedDBRow.OBJECTTYPE_INDEX, pObjectType.name());
        // No order criteria is passed here, so the result order is not the newest-first order used
        // when creating entries.
        List<UserRecentlyAccessedDBRow> rows = UserRecentlyAccessedDBRow.getTableDef().selectAll(getTransaction(), crit);
        List<UserRecentlyAccessedDataObject> pojoList = toPojoList(rows);
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
    
    public List<UserRecentlyAccessedDataObject> getAllUserRecentlyAccessed (FlexPageInput pPageInput) throws SQLException {
        String methodName = "getAllUserRecentlyAccessed";
        LOG.logFinerEntering(methodName, pPageInput);
        
        Long userId = getCurrentUserId();
        FlexDBQueryCriteria crit = UserRecentlyAccessedTableDef.singleton().createQueryCriteria();
        crit.andEqual(UserRecentlyAccessedDBRow.USERID_INDEX, userId);
        // Covers every object type of the current user and is paged by pPageInput.
        List<UserRecentlyAccessedDBRow> rows = UserRecentlyAccessedDBRow.getTableDef().selectAll(getTransaction(), crit, pPageInput);
        List<UserRecentlyAccessedDataObject> pojoList = toPojoList(rows);
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }
    
    
    public List<UserRecentlyAccessedDataObject> getUserRecentlyAccessedByQueryAndOrderCriteria (FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getUserRecentlyAccessedByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName);
        
        Long userId = getCurrentUserId();
        // A null criteria is replaced by a fresh one so the user filter can always be added; a
        // criteria supplied by the caller is modified in place.
        if (pQueryCriteria == null)
        {
            pQueryCriteria = UserRecentlyAccessedTableDef.singleton().createQueryCriteria();
        }
        pQueryCriteria.andEqual(UserRecentlyAccessedDBRow.USERID_INDEX, userId);
        List<UserRecentlyAccessedDBRow> rows = UserRecentlyAccessedTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        List<UserRecentlyAccessedDataObject> pojoList = toPojoList(rows);
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    
    /**
     * Mutates the pojo it checks, so callers see the defaulted fields afterwards; the type and id
     * checks throw before anything is filled in.
     */
    private void validate (UserRecentlyAccessedDataObject pPojo) {
        if (pPojo == null)
        {
            throw new FlexDeployMissingRequiredInputException("UserRecentlyAccessed");
        }
        
        if (pPojo.getObjectType() == null)
        {
            throw new FlexDeployMissingRequiredInputException("ObjectType");
        }
        
        if (pPojo.getObjectId() == null)
        {
            throw new FlexDeployMissingRequiredInputException("ObjectId");
        }
        
        if (pPojo.getAccessedOn() == null)
        {
            // A missing access time becomes the current system time in milliseconds.
            pPojo.setAccessedOn(new Timestamp(System.currentTimeMillis()));
        }
        
        Long currentUserId = getCurrentUserId();
        
        // A missing user id becomes the current user; a different user id throws FDML-26000.
        if (pPojo.getUserId() == null)
        {
            pPojo.setUserId(currentUserId);
        }
        else if (!pPojo.getUserId().equals(currentUserId))
        {
            throw new FlexDeployValidationException("FDML-26000");
        }
    }
}
