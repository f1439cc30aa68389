package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.EnvironmentDBAccess;
import jaltenix.fd.model2.jdbc.InstanceDBAccess;
import jaltenix.fd.model2.jdbc.entities.worker.BlackoutWindowWorker;
import jaltenix.fd.model2.jdbc.generated.entities.BlackoutWindowGenDBRow;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row for one blackout window: either a one-time window with fixed start and end, or a CRON window
 * whose start and end are recomputed to the next occurrence.
 */
public class BlackoutWindowDBRow
    extends BlackoutWindowGenDBRow
{

    private static final long serialVersionUID = -891337746642667701L;

    private static final String CLZ_NAM = BlackoutWindowDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public BlackoutWindowDataObject toDataObject()
    {
        BlackoutWindowDataObject dobj = new BlackoutWindowDataObject();

        dobj.setBlackoutWindowId(getBlackoutWindowId());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setBlackoutWindowCron(getBlackoutWindowCron());
        dobj.setBlackoutWindowEnd(getBlackoutWindowEnd());
        dobj.setBlackoutWindowStart(getBlackoutWindowStart());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setMessage(getMessage());
        dobj.setTargetGroupId(getTargetGroupId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(BlackoutWindowDataObject dobj)
    {
        // Environment and target group are taken only on insert, so an existing window cannot be
        // moved to another scope.
        if (isNew())
        {
            setEnvironmentId(dobj.getEnvironmentId());
            setTargetGroupId(dobj.getTargetGroupId());
        }

        setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
        setBlackoutWindowCron(dobj.getBlackoutWindowCron());
        // Start and end are copied from the caller only for one-time windows; for a CRON window
        // they come from the expression below.
        if (FlexCommonUtils.isEmpty(getBlackoutWindowCron()))
        {
            setBlackoutWindowStart(dobj.getBlackoutWindowStart());
            setBlackoutWindowEnd(dobj.getBlackoutWindowEnd());
        }
        setMessage(dobj.getMessage());

        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber());

        // Runs only when the CRON text changed, so an unchanged expression keeps the stored next
        // window.
        if (isAttributeUpdated(BLACKOUTWINDOWCRON_INDEX))
            updateNextWindowForCron();

        // If isActive was just changed to 'Y' while the stored window is current, move the start (and if needed the end) forward
        if (isAttributeUpdated(ISACTIVE_INDEX) && "Y".equals(getIsActive()) && wasCurrentlyInWindow())
        {
            // Move the start date slightly into the future
            setBlackoutWindowStart(new Timestamp(System.currentTimeMillis() + 10));
            // After the +10 ms move, an end still at or before now would trip validateWindowRange,
            // so the end is pushed to +20 ms, after the new start.
            Timestamp start = getBlackoutWindowStart();
            Timestamp end = getBlackoutWindowEnd();

            // If the start is now after the end, move the end after the start
            if (start.after(end))
                setBlackoutWindowEnd(new Timestamp(System.currentTimeMillis() + 20));
        }
    }

    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        // Order matters: start and end must be non-null before validateWindowRange and
        // validateStartDateNotInPast dereference them.
        super._customValidate(pTxn);

        // Validate that the environment id and other FK exist
        // Validate that the start/end date are set
        // Validate that the start date is before the end date

        validateForeignKeys(pTxn);

        validateStartAndEndRequired();

        validateWindowRange();

        validateStartDateNotInPast();
    }

    /**
     * Validate that the referenced environment and target group exist
     *
     * @param pTxn
     *            the API transaction
     * @throws SQLException
     *             in the event of any database access exception.
     */
    private void validateForeignKeys(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        // A null id skips the check; only a non-null id that matches no row is rejected.
        if ((getEnvironmentId() != null) && (new EnvironmentDBAccess(pTxn).getEnvironmentDBRowById(getEnvironmentId()) == null))
            throw new FlexDeployValidationException("FDML-24517", getEnvironmentId());

        if ((getTargetGroupId() != null) && (new InstanceDBAccess(pTxn).getInstanceDBRowById(getTargetGroupId()) == null))
            throw new FlexDeployValidationException("FDML-24516", getTargetGroupId());
    }

    /**
     * Both the start and end date must be set
     */
    private void validateStartAndEndRequired()
    {
        Timestamp start = getBlackoutWindowStart();
        Timestamp end = getBlackoutWindowEnd();

        if ((start != null) && (end != null))
            return;

        throw new FlexDeployValidationException("FDML-37203");
    }

    /**
     * Validate that the start date is not after the end date
     */
    private void validateWindowRange()
    {
        Timestamp start = getBlackoutWindowStart();
        Timestamp end = getBlackoutWindowEnd();
        // Equal start and end pass; only a start strictly after the end is rejected.
        if (start.after(end))
            throw new FlexDeployValidationException("FDML-37200", start, end);
    }

    /**
     * Validate that the start date is not in the past if it is changed
     */
    private void validateStartDateNotInPast()
    {
        // Unchanged starts are not checked, so a window that has already begun can still be saved.
        if (!isAttributeUpdated(BLACKOUTWINDOWSTART_INDEX))
            return;

        Timestamp now = new Timestamp(System.currentTimeMillis());
        Timestamp start = getBlackoutWindowStart();

        if (start.before(now))
            throw new FlexDeployValidationException("FDML-37202", start);
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);

        // New rows are always active, whatever fromDataObject later sets.
        setBlackoutWindowId(_nextSequenceNumber("BLACKOUT_WINDOW_SEQ"));
        setIsActive("Y");
    }

    /** Set the start/end to the next occurrence of the CRON expression, if one is set */
    private void updateNextWindowForCron()
    {
        String cron = getBlackoutWindowCron();
        if (FlexCommonUtils.isNotEmpty(cron))
        {
            try
            {
                FlexCronExpression fce = new FlexCronExpression(cron);

                // Any parse or evaluation failure of the expression is rethrown as a framework
                // exception.
                setBlackoutWindowStart(new Timestamp(fce.getNextAvailableTime().getTime()));
                setBlackoutWindowEnd(new Timestamp(fce.getNextWindowEnd().getTime()));
            }
            catch (Exception e)
            {
                throw new FlexDeployFrameworkException(e);
            }
        }

    }

    @Override
    public void _afterCommit()
    {
        super._afterCommit();

        // If normal user action (not the built-in Monitor Worker thread) just did the insert/update/delete, then wake up the BW threads
        if (!"bw_monitor".equals(getCurrentUserName()))
            BlackoutWindowWorker.singleton().wakeup();
    }

    /** Record history for an ended window; one-time windows are then deleted, CRON windows roll forward to the next occurrence */
    public BlackoutWindowDataObject checkBlackoutWindow(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        String methodName = "checkBlackoutWindow";
        LOG.logFineEntering(methodName, new Object[] { pTxn });

        // Inactive windows are skipped and return null, the same as a deleted one-time window.
        if ("N".equals(getIsActive()))
        {
            LOG.logFineExiting(methodName);
            return null;
        }

        // Uses the stored end, not any pending in-memory change.
        boolean wasEnded = wasEnded();
        boolean isOneTimeBW = (FlexCommonUtils.isEmpty(getBlackoutWindowCron()));

        // Returns null after deleting an ended one-time window; otherwise returns the current or
        // rolled-forward times.
        if (isOneTimeBW && (wasEnded == true))
        {
            saveHistory(pTxn);
            delete(pTxn);
            LOG.logFineExiting(methodName);

            return null;
        }
        else if (isOneTimeBW && !wasEnded)
        {
            BlackoutWindowDataObject nextTimes = toDataObject();
            LOG.logFineExiting(methodName, nextTimes);

            return nextTimes;
        }
        else if (!isOneTimeBW && (wasEnded == true))
        {
            // Insert a new history record, which signifies the end of the BW
            saveHistory(pTxn);

            // Figure out the next CRON start/end and update the DB row
            updateNextWindowForCron();
            // History is written before the roll-forward so it records the ended occurrence's
            // start and end.
            update(pTxn);
            BlackoutWindowDataObject nextTimes = toDataObject();
            LOG.logFineExiting(methodName, nextTimes);

            return nextTimes;
        }
        else if (!isOneTimeBW && !wasEnded)
        {
            BlackoutWindowDataObject nextTimes = toDataObject();
            LOG.logFineExiting(methodName, nextTimes);

            return nextTimes;
        }

        LOG.logFineExiting(methodName);
        return null;
    }

    private void saveHistory(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        // A null end time means the window's own end is recorded.
        saveHistory(pTxn, null);
    }

    /** Add an entry to the history table to say that the BW was ended by the end time passing or by being ended half way */
    private void saveHistory(FlexDeployAPITransaction pTxn, Timestamp pEndTime)
        throws SQLException
    {
        final String methodName = "saveHistory";

        if (pEndTime == null)
            pEndTime = getBlackoutWindowEnd();

        LOG.logInfo(methodName, "Save history {0} with EndTime {1}", new Object[] { this, pEndTime });

        // The history row copies the window's audit fields; EndedBy is set at creation to the
        // current user.
        BwHistoryDBRow row = BwHistoryDBRow.getTableDef().createNewRow(pTxn);

        row.setBwInstanceEnd(pEndTime);
        row.setBwInstanceStart(getBlackoutWindowStart());
        row.setCreatedBy(getCreatedBy());
        row.setCreatedOn(getCreatedOn());
        row.setUpdatedBy(getUpdatedBy());
        row.setUpdatedOn(getUpdatedOn());
        row.setMessage(getMessage());
        row.setEnvironmentId(getEnvironmentId());
        row.setTargetGroupId(getTargetGroupId());

        row.insert(pTxn);
    }

    /** Is the stored end date before or equal to the current time */
    private boolean wasEnded()
    {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Reads the value as last loaded from the database, so pending edits to the end do not
        // count.
        Timestamp end = (Timestamp) getDbAttributeValue(BLACKOUTWINDOWEND_INDEX);

        if (end == null)
            throw new FlexDeployValidationException("FDML-37203");

        // An end exactly equal to now counts as ended.
        if (end.equals(now) || (end.before(now)))
            return true;

        return false;
    }

    /** Is the current end date before or equal to the current time */
    public boolean nowEnded()
    {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Unlike wasEnded, this reads the pending in-memory end.
        Timestamp end = getBlackoutWindowEnd();

        if (end == null)
            throw new FlexDeployValidationException("FDML-37203");

        if (end.equals(now) || (end.before(now)))
            return true;

        return false;
    }

    /** Is the stored start date before and stored end date after the current time */
    private boolean wasCurrentlyInWindow()
    {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        Timestamp start = (Timestamp) getDbAttributeValue(BLACKOUTWINDOWSTART_INDEX);

        if (start == null)
            throw new FlexDeployValidationException("FDML-37203");

        Timestamp end = (Timestamp) getDbAttributeValue(BLACKOUTWINDOWEND_INDEX);

        if (end == null)
            throw new FlexDeployValidationException("FDML-37203");

        // Both bounds are strict, so a window starting or ending exactly now is not current.
        if (start.before(now) && end.after(now))
            return true;

        return false;
    }

    /** If the row was manually deleted (half-way done), then record how much of the window was completed, assuming that we are not in BWW thread */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        super._beforeDelete(pTxn);

        // The monitor deletes ended windows after writing their own history, so only other users'
        // deletes of a running, active window record a partial window ending now.
        if (!"bw_monitor".equals(getCurrentUserName()))
        {
            // If the start date is before now and end is after now and the worker is not the caller
            if (wasCurrentlyInWindow() && "Y".equals(getDbAttributeValue(ISACTIVE_INDEX)))
                saveHistory(pTxn, new Timestamp(System.currentTimeMillis()));
        }
    }

    /** If the row was manually updated while in the window, then record the history, assuming that we are not in BWW thread */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        super._beforeUpdate(pTxn);

        if (!"bw_monitor".equals(getCurrentUserName()))
        {
            // Stored values decide: a one-time window whose stored end has passed cannot be edited
            // by a user.
            if (FlexCommonUtils.isEmpty(getBlackoutWindowCron()) && wasEnded())
                throw new FlexDeployValidationException("FDML-37201"); // Cannot update one-time windows that were ended in the past
            else if (wasCurrentlyInWindow())
            {
                // An update that moves the end to now or earlier records history with the new end;
                // deactivating a running window records history ending now.
                if (nowEnded() == true)
                {
                    // The window was ended by the update
                    saveHistory(pTxn);
                }
                else if (isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(getIsActive()))
                {
                    // The window was deactivated half way
                    saveHistory(pTxn, new Timestamp(System.currentTimeMillis()));
                }
            }

        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(getClass().getName());

        sb.append("(");
        sb.append(getMessage());
        sb.append(", ");
        sb.append("EnvironmentId");
        sb.append(getEnvironmentId());
        sb.append(", ");
        sb.append("TargetGroupId");
        sb.append(getTargetGroupId());
        sb.append(", ");
        sb.append(getBlackoutWindowStart());
        sb.append("->");
        sb.append(getBlackoutWindowEnd());
        sb.append(")");
        return sb.toString();
    }
}
