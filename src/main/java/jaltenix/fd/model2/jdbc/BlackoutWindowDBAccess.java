/*
 * Reads and writes blackout window rows through the BlackoutWindowDBRow table definition,
 * converting each row to and from BlackoutWindowDataObject. Every call runs on the transaction
 * handed to the constructor. Create, update and patch first reject a null object. Patch merges the
 * supplied non-null fields onto the stored window and passes the result to update, which deletes a
 * window that has no cron and has ended instead of saving it. Lookups cover id, active flag, id
 * lists, caller-built criteria, paged search by example, and the windows in force right now for an
 * environment and target group.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.BlackoutWindowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.CurrentBlackouts;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class  BlackoutWindowDBAccess extends AbstractDBAccess
{
    //////////////////////////////////////////////////////////////////////////////
    // Variable Declarations
    //////////////////////////////////////////////////////////////////////////////
    private static final String         CLZ_NAM = BlackoutWindowDBAccess.class.getName();
    /**
     * Logger named after this class. Most methods trace entry and exit at finer level,
     * checkBlackoutWindow uses fine level, and getCurrentBlackouts logs nothing.
     */
    private static final FlexLogger     LOG = FlexLogger.getLogger(CLZ_NAM);
    //////////////////////////////////////////////////////////////////////////////
    // Constructor & Initialization
    //////////////////////////////////////////////////////////////////////////////
    public BlackoutWindowDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        // The transaction goes to AbstractDBAccess, and the methods below pass getTransaction() to
        // every table and row call.
        super(pFlexDeployAPITransaction);
    }
    
    //////////////////////////////////////////////////////////////////////////////
    // Public Methods
    //////////////////////////////////////////////////////////////////////////////
    public BlackoutWindowDataObject createBlackoutWindow(BlackoutWindowDataObject bw) throws SQLException
    {
        final String methodName = "createBlackoutWindow";
        LOG.logFinerEntering(methodName, new Object[] { bw } );
        
        // VALIDATE INPUTS
        validate(bw);
        
        // CREATE BW
        BlackoutWindowDBRow newCredentialDBRow = BlackoutWindowDBRow.getTableDef().createNewRow(getTransaction());
        // The caller's fields are copied onto the new row before the insert. The returned object
        // is rebuilt from the inserted row instead of handing back bw itself.
        newCredentialDBRow.fromDataObject(bw);
        newCredentialDBRow.insert(getTransaction());
        
        // RETURN BW
        BlackoutWindowDataObject result = newCredentialDBRow.toDataObject();
        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    public BlackoutWindowDataObject updateBlackoutWindow(BlackoutWindowDataObject bw) throws SQLException
    {
        final String methodName = "updateBlackoutWindow";
        LOG.logFinerEntering(methodName, new Object[] { bw } );
        
        // VALIDATE INPUTS
        validate(bw);
        
        // UPDATE BW
        BlackoutWindowDataObject result = null;
        // fromDataObject copies bw onto the fetched row before the cron and end check below, so
        // that check sees the new values rather than the stored ones.
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), bw.getBlackoutWindowId());
        row.fromDataObject(bw);
        
        // A window with an empty cron whose row reports nowEnded() is removed rather than saved,
        // and the method then returns null. For example, an update that gives a window with no
        // cron an end nowEnded() treats as passed deletes it. A window with a cron, or one not yet
        // ended, is updated and returned.
        if (FlexCommonUtils.isEmpty(row.getBlackoutWindowCron()) && row.nowEnded())
        {
            // DELETE THE RECORD INSTEAD OF UPDATING IT
            row.delete(getTransaction());
        }
        else
        {
            row.update(getTransaction());
            result = row.toDataObject();
        }
        
        // RETURN BW
        LOG.logFinerExiting(methodName, result);
        // A null result here means the window was just deleted, not that it was missing.
        return result;
    }
    
    public BlackoutWindowDataObject patchBlackoutWindow(BlackoutWindowDataObject bw) throws SQLException
    {
        final String methodName = "patchBlackoutWindow";
        LOG.logFinerEntering(methodName, new Object[] { bw } );
        
        // VALIDATE INPUTS
        validate(bw);
        
        // GET CURRENT BW
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), bw.getBlackoutWindowId());
        
        // UPDATE WITH NEW SETTINGS
        BlackoutWindowDataObject current = row.toDataObject();
        // Only fields that are non-null in bw overwrite the stored ones, so null means "leave
        // unchanged" and a patch cannot clear a field. Fields not listed here, such as the target
        // group, keep their stored values. Example: a bw with only a message set keeps the stored
        // cron, start, end and active flag.
        if ( bw.getIsActive() != null)              { current.setIsActive(bw.getIsActive()); }
        if ( bw.getBlackoutWindowCron()  != null)   { current.setBlackoutWindowCron(bw.getBlackoutWindowCron()); }
        if ( bw.getBlackoutWindowStart() != null)   { current.setBlackoutWindowStart(bw.getBlackoutWindowStart()); }
        if ( bw.getBlackoutWindowEnd() != null)     { current.setBlackoutWindowEnd(bw.getBlackoutWindowEnd()); }
        if ( bw.getMessage() != null)               { current.setMessage(bw.getMessage()); }
        if ( bw.getVersionNumber() != null)         { current.setVersionNumber(bw.getVersionNumber()); }
        
        // SAVE BW BACK OUT
        BlackoutWindowDataObject result = updateBlackoutWindow(current);
        
        // RETURN BW
        LOG.logFinerExiting(methodName, result);
        // updateBlackoutWindow selects the row again and applies its delete rule, so a patch that
        // leaves a window with no cron in the ended state also returns null.
        return result;
    }
    
    private void validate(BlackoutWindowDataObject bw)
    {
        // This is the only check made. No field is validated, so a null id reaches the primary key
        // select as is.
        if ( bw == null )
        {
            throw new FlexDeployMissingRequiredInputException("BlackoutWindow");
        }
    }

    
    public BlackoutWindowDataObject getBlackOutWindowById(Long pId) throws SQLException
    {
        final String methodName = "getBlackOutWindowById";
        LOG.logFinerEntering(methodName, new Object[] { pId });
        
        BlackoutWindowDataObject pojo = null;
        // A missing id gives null rather than an exception.
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null)
        {
            pojo = row.toDataObject();
        }
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    public List<BlackoutWindowDataObject> getActiveBlackOutWindows() throws SQLException
    {
        final String methodName = "getActiveBlackOutWindows";
        LOG.logFinerEntering(methodName);

        FlexDBQueryCriteria c = BlackoutWindowDBRow.getTableDef().createQueryCriteria();
        // The active flag is stored as the string Y, so only rows holding exactly that value are
        // returned.
        c.andEqual(BlackoutWindowDBRow.ISACTIVE_INDEX, "Y");
        List<BlackoutWindowDBRow> rows = BlackoutWindowDBRow.getTableDef().selectAll(getTransaction(), c);
        List<BlackoutWindowDataObject> objects =  toPojoList(rows);
        
        LOG.logFinerExiting(methodName, objects);
        return objects;
    }
    
    public PaginatedResponse<BlackoutWindowDataObject> getBlackoutWindowsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "getBlackoutWindowsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
        
        // Criteria, ordering and paging all come from the caller. The paged row response seeds a
        // response of data objects, and its items are then replaced by the converted rows.
        PaginatedResponse<BlackoutWindowDBRow> rows = BlackoutWindowDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<BlackoutWindowDataObject> results = new PaginatedResponse<BlackoutWindowDataObject>(rows);
        results.setItems(toPojoList(rows.getItems()));

        LOG.logFinerExiting(methodName, results);
        return results;
    }
    
    public PaginatedResponse<BlackoutWindowDataObject> searchBlackoutWindows(BlackoutWindowDataObject pPojo, FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "searchBlackoutWindows";
        LOG.logFinerEntering(methodName, new Object[] { pPojo, pPageInput });

        
        // CREATE THE QUERY
        FlexDBQueryCriteria criteria = BlackoutWindowDBRow.getTableDef().createQueryCriteria();
        // Each non-null field of pPojo adds an AND condition, so an all-null example returns every
        // window, page by page. The message must equal the stored one ignoring case, and the
        // active flag is turned into the yes/no string the column holds.
        if ( pPojo.getBlackoutWindowId() != null )      { criteria.andEqual(BlackoutWindowDBRow.BLACKOUTWINDOWID_INDEX,  pPojo.getBlackoutWindowId()); }
        if ( pPojo.getCreatedBy() != null )             { criteria.andEqual(BlackoutWindowDBRow.CREATEDBY_INDEX,        pPojo.getCreatedBy()); }
        if ( FlexCommonUtils.isNotEmpty(pPojo.getMessage()) )      { criteria.andEqualIgnoreCase(BlackoutWindowDBRow.MESSAGE_INDEX,          pPojo.getMessage()); }
        if ( pPojo.getIsActive() != null )              { criteria.andEqual(BlackoutWindowDBRow.ISACTIVE_INDEX,         FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive())); }
        
        // CREATE ORDER BY
        FlexDBOrderByCriteria orderBy = BlackoutWindowDBRow.getTableDef().createOrderByCriteria();
        // Ordering by id gives the pages a fixed order.
        orderBy.ascending(BlackoutWindowDBRow.BLACKOUTWINDOWID_INDEX);

        // QUERY THE DB
        PaginatedResponse<BlackoutWindowDBRow> rows = BlackoutWindowDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);

        PaginatedResponse<BlackoutWindowDataObject> results = new PaginatedResponse<BlackoutWindowDataObject>(rows);
        results.setItems(toPojoList(rows.getItems()));

        LOG.logFinerExiting(methodName, results);
        return results;
    }
    
    public BlackoutWindowDataObject checkBlackoutWindow(BlackoutWindowDataObject bw) throws SQLException
    {
        final String methodName = "checkBlackoutWindow";
        LOG.logFineEntering(methodName, new Object[] { bw });
        
        // CURRENT BW
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), bw.getBlackoutWindowId());
        // The row is fetched with the for-update select, and the row's own checkBlackoutWindow
        // does the work. Its returned object is passed back unchanged.
        BlackoutWindowDataObject nextTimes = row.checkBlackoutWindow(getTransaction());

        LOG.logFineExiting(methodName, nextTimes);
        return nextTimes;
    }
    
    public BlackoutWindowDataObject getCurrentBlackoutForTarget(Long environmentId, Long targetGroupId) throws SQLException
    {
        final String methodName = "getCurrentBlackoutForTarget";
        LOG.logFinerEntering(methodName, new Object[] { environmentId, targetGroupId });
        
        BlackoutWindowDataObject bo = null;
        
        // The current time comes from this JVM's clock, not the database's, and is compared
        // against the stored window bounds.
        Timestamp now = new Timestamp(System.currentTimeMillis());

        // BUILD QUERY
        FlexDBQueryCriteria criteria = BlackoutWindowDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(BlackoutWindowDBRow.ISACTIVE_INDEX, "Y");
        // Both bounds are inclusive: a window from 10:00 to 11:00 matches at exactly 10:00 and at
        // exactly 11:00.
        criteria.andOnOrBefore(BlackoutWindowDBRow.BLACKOUTWINDOWSTART_INDEX, now);
        criteria.andOnOrAfter( BlackoutWindowDBRow.BLACKOUTWINDOWEND_INDEX, now);
        criteria.andEqual(BlackoutWindowDBRow.ENVIRONMENTID_INDEX, environmentId);
        // The OR group matches windows for this target group and also windows with no target
        // group, which cover the whole environment.
        criteria.andStartParentheses();
        criteria.orEqual(BlackoutWindowDBRow.TARGETGROUPID_INDEX, targetGroupId);
        criteria.orIsBlank(BlackoutWindowDBRow.TARGETGROUPID_INDEX);
        criteria.endParentheses();
        
        // QUERY
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectOne(getTransaction(), criteria);
        // When a window matches, the log message depends on whether the found window names a
        // target group or covers the whole environment.
        if ( row != null )
        {
            bo = row.toDataObject();
            if ( bo.getTargetGroupId() != null )
            {
                LOG.logInfo(methodName, "Environment {0} is blacked out for target group {1} was denied.", new Object[] {environmentId, targetGroupId});
            }
            else
            {
                LOG.logInfo(methodName, "Environment {0} is blacked out and was denied.", new Object[] {environmentId});
            }
        }
        
        LOG.logFinestExiting(methodName, bo);
        return bo;
    }
    
    public CurrentBlackouts getCurrentBlackouts(Long environmentId, Long targetGroupId) throws SQLException
    {
        CurrentBlackouts cb = new CurrentBlackouts();
        
        Timestamp now = new Timestamp(System.currentTimeMillis());

        // BUILD QUERY
        FlexDBQueryCriteria criteria = BlackoutWindowDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(BlackoutWindowDBRow.ISACTIVE_INDEX, "Y");
        criteria.andOnOrBefore(BlackoutWindowDBRow.BLACKOUTWINDOWSTART_INDEX, now);
        criteria.andOnOrAfter( BlackoutWindowDBRow.BLACKOUTWINDOWEND_INDEX, now);
        // A null environmentId skips both the environment and target group filters, so every
        // active window in force now is returned. With an environment but no target group, only
        // environment-wide windows match. With both, group-specific and environment-wide windows
        // match as in getCurrentBlackoutForTarget, but every match is collected.
        if (environmentId != null)
        {
            criteria.andEqual(BlackoutWindowDBRow.ENVIRONMENTID_INDEX, environmentId);
            if (targetGroupId == null)
            {
                criteria.andIsBlank(BlackoutWindowDBRow.TARGETGROUPID_INDEX);
            }
            else
            {
                criteria.andStartParentheses();
                criteria.orEqual(BlackoutWindowDBRow.TARGETGROUPID_INDEX, targetGroupId);
                criteria.orIsBlank(BlackoutWindowDBRow.TARGETGROUPID_INDEX);
                criteria.endParentheses();
            }
        }
        
        // QUERY
        List<BlackoutWindowDBRow> rows = BlackoutWindowDBRow.getTableDef().selectAll(getTransaction(), criteria);
        for ( BlackoutWindowDBRow row : rows )
        {
            cb.add(row.toDataObject());
        }
        
        return cb;
    }

    public void deleteBlackoutWindow(Long pBwId) throws SQLException
    {
        final String methodName = "deleteBlackoutWindow";
        LOG.logFinerEntering(methodName, new Object[] { pBwId });

        // DELETE BLACKOUT WINDOW
        BlackoutWindowDBRow row = BlackoutWindowDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pBwId);
        // Deleting an id that has no row does nothing.
        if ( row != null )
        {
            row.delete(getTransaction());
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    public List<BlackoutWindowDataObject> getBlackoutWindowsIN(List<Long> pKeys) throws SQLException
    {
        final String methodName = "getBlackoutWindowsIN";
        LOG.logFinerEntering(methodName, new Object[] { pKeys });
        
        FlexDBQueryCriteria criteria = BlackoutWindowDBRow.getTableDef().createQueryCriteria();
        // Returns the windows whose ids appear in pKeys; ids with no row are simply absent from
        // the list.
        criteria.andIN(BlackoutWindowDBRow.BLACKOUTWINDOWID_INDEX, pKeys);
        List<BlackoutWindowDBRow> rows = BlackoutWindowDBRow.getTableDef().selectAll(getTransaction(), criteria);
        
        List<BlackoutWindowDataObject> pojoList = toDataObjects(rows);
        
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

}
