/*
 * Represents one work item tied to an issue tracking system and hands reads and updates of its
 * remote state to that system. Instances are only built through the static factories. The
 * populating factory asks the system to fill the object in, and on failure writes an error text
 * into the description instead of throwing. URL lookup, comments, status changes and status lookup
 * each delegate to the held system and log failures rather than propagating them. Callers
 * therefore see null or a silent no-op on errors. Number, description and type are plain mutable
 * fields kept locally.
 */
package jaltenix.fd.model.integration.its.impl;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * A work item whose details are read from and written to an issue tracking system.
 */
public class ITSWorkItemImpl implements WorkItem
{
    private static final String CLZ_NAM = ITSWorkItemImpl.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private String mWorkItemNumber;
    private String mDescription;
    private String mWorkItemType;
    /**
     * Set at construction and passed this object on every remote call; if it is null, those calls
     * fail inside their try blocks and the failure is only logged.
     */
    private final IssueTrackingSystem mIssueTrackingSystem;

    /**
     * Constructor
     *
     * @param pIssueNumber
     *            work item number
     * @param pDescription
     *            work item description
     * @param pIssueTrackingSystem
     *            issue tracking system the work item belongs to
     */
    private ITSWorkItemImpl( final String pIssueNumber,
                           final String pDescription,
                           final IssueTrackingSystem pIssueTrackingSystem )
    {
        super();
        mWorkItemNumber = pIssueNumber;
        mDescription = pDescription;
        mIssueTrackingSystem = pIssueTrackingSystem;
    }

    /**
     * Will create a WorkItem pojo
     * No linkage to the ticket type, status, description and URL
     * @param pWorkItemNumber
     * @param pIssueTrackingSystem
     * @return
     */
    public static ITSWorkItemImpl createWorkItemPojo( final String pWorkItemNumber,
                                                      final IssueTrackingSystem pIssueTrackingSystem )
    {
        // Description starts null, and type stays null until setType is called; this is the same
        // as the three-argument overload with a null description.
        return (new ITSWorkItemImpl( pWorkItemNumber,
                                     null,
                                     pIssueTrackingSystem ) );
    }

    /**
     * Will create an WorkItem pojo
     * No linkage to the ticket type, status, and URL
     * @param pWorkItemNumber
     * @param pDescription
     * @param pIssueTrackingSystem
     * @return
     */
    public static ITSWorkItemImpl createWorkItemPojo( final String pWorkItemNumber,
                                                      final String pDescription,
                                                      final IssueTrackingSystem pIssueTrackingSystem )
    {
        return (new ITSWorkItemImpl( pWorkItemNumber, pDescription, pIssueTrackingSystem ) );
    }

    /**
     * Will Create a WorkItemPojo and then go get the status, description and url
     *
     * @param pWorkItemNumber work item number
     * @param pIssueTrackingSystem issue tracking system
     * @return
     */
    public static ITSWorkItemImpl createWorkItemPojoAndPopulateDetails( final String pWorkItemNumber,
                                                                       final IssueTrackingSystem pIssueTrackingSystem )
    {
        final String methodName = "createWorkItemPojoAndPopulateDetails";
        LOG.logFinestEntering(methodName, new Object[] {pWorkItemNumber, pIssueTrackingSystem});

        // The description is passed as null so the system's populateWorkItem call can fill it in;
        // if that call fails, the catch blocks overwrite it with an error text.
        ITSWorkItemImpl workItem = createWorkItemPojo( pWorkItemNumber, null, pIssueTrackingSystem );

        try
        {
            // Every exception from here is caught below, including a NullPointerException when
            // pIssueTrackingSystem is null, so this method always returns a work item and never
            // throws.
            pIssueTrackingSystem.populateWorkItem( workItem );
        }
        catch( final ApiException pE )
        {
            LOG.logWarning( methodName,
                            "Unable to populate work item {0} due "
                            + "to the following reason: {1} "
                            + "with the following Exception: ",
                            new Object[] { pWorkItemNumber, pE.getMessage(), pE } );
            // The failure reason is stored as the description so anything displaying the item
            // shows why linking failed; the number and the system reference are kept unchanged.
            workItem.setDescription( "Unable to link the work item. Please verify the connection settings. Exception - " + pE.getMessage() );
        }
        catch( final Exception pE )
        {
            LOG.logWarning( methodName,
                            "Unable to populate work item {0} due to "
                            + "the following reason: {1} "
                            + "with the following Exception: ",
                            new Object[] { pWorkItemNumber, pE.getMessage(), pE } );

            workItem.setDescription( "Unable to link the work item. Please verify the connection settings. Exception - " + pE.getMessage() );
        }

        LOG.logFinestExiting(methodName, workItem);
        return workItem;
    }

    /**
     * @return work item number
     */
    @Override
    public String getNumber()
    {
        return mWorkItemNumber;
    }

    /**
     * The number identifies the remote item, so changing it redirects later getURL, addComment,
     * changeStatus and getStatus calls, which all pass this object to the system.
     */
    public void setWorkItemNumber( final String pWorkItemNumber )
    {
        mWorkItemNumber = pWorkItemNumber;
    }

    @Override
    public Long getInternalId()
    {
        // No internal id is tracked for these items, so this always returns null.
        return null;
    }

    /**
     * @return description
     */
    @Override
    public String getDescription()
    {
        return mDescription;
    }

    @Override
    public void setDescription( final String pString )
    {
        // Only the local field changes; nothing is sent to the tracking system.
        mDescription = pString;
    }

    @Override
    public String getType()
    {
        return mWorkItemType;
    }

    @Override
    public void setType( final String pString )
    {
        mWorkItemType = pString;
    }

    @Override
    public String getURL()
    {
        final String methodName = "getURL";
        String workItemUrl = null;
        try
        {
            // The URL is asked of the system on every call and not stored; on any exception
            // workItemUrl stays null and the failure is only logged.
            workItemUrl = mIssueTrackingSystem.getWorkItemURL(this);
        }
        catch( final ApiException pE )
        {
            LOG.logWarning( methodName, "Unable to get the work item {0} URL due to the following reason: {1} " +
                                        "with the following exception: {2}",
                             new Object[]{getNumber(), pE.getErrorReason(), pE.getMessage(), pE} );
        }
        catch( final Exception pE )
        {
            LOG.logWarning( methodName, "Unable to get the work item {0} URL due to the following reason: {1} " +
                                        "with the following exception: {2}",
                             new Object[]{getNumber(), pE.getMessage(), pE} );
        }

        return workItemUrl;
    }

    @Override
    public void addComment( final String pComment )
    {
        final String methodName = "addComment";
        LOG.logFinestEntering(methodName, new Object[] {pComment});

        // Null or empty comments are ignored without contacting the system; for example,
        // addComment("") returns at once and logs nothing beyond the entry trace.
        if (pComment != null && !pComment.isEmpty()) {
            try {
                LOG.logInfo( methodName, "Adding comment to work item {0} as {1}",
                                    new Object[]{ getNumber(), pComment});

                mIssueTrackingSystem.addCommentToWorkItem(this, pComment);

            } catch (ApiException pE) {
                LOG.logWarning(methodName, "Unable to add comment to work item {0} due to the following reason: {1} "
                                + "with the following exception: {2}",
                            new Object[] {getNumber(), pE.getErrorReason(), pE.getMessage(), pE});
            } catch (Exception pE) {
                LOG.logWarning(methodName, "Unable to add comment to work item {0} due to the following reason: {1}",
                        new Object[] {getNumber(), pE.getMessage(), pE});
            }
        }
    }

    @Override
    public void changeStatus( final String pStatus )
    {
        final String methodName = "changeStatus";
        LOG.logFinestEntering(methodName, new Object[] {pStatus});

        // As with comments, a null or empty status skips the remote call entirely and the method
        // just logs its exit.
        if (pStatus != null && !pStatus.isEmpty()) {
            try {
                LOG.logInfo(methodName, "Updating status of work item {0} to {1}", new Object[] {getNumber(), pStatus});

                // Failures are logged with the exception attached and then swallowed, so the
                // caller cannot tell from this method whether the status actually changed.
                mIssueTrackingSystem.changeWorkItemStatusTo(this, pStatus);
            } catch (ApiException pE) {
                LOG.logWarning(methodName, String.format("Unable to change status of the work item %s due to the "
                        + "following reason: %s with the following exception: %s",
                    getNumber(), pE.getErrorReason(), pE.getMessage()), pE);
            } catch (Exception pE) {
                LOG.logWarning(methodName, String.format("Unable to change status of the work item %s due to the "
                                + "following reason: %s", getNumber(), pE.getMessage()), pE);
            }
        }

        LOG.logFinestExiting(methodName);
    }

    /**
     * Return the status of the work item
     *
     * @return status of work item, or null if it could not be retrieved
     */
    public String getStatus() {
        final String methodName = "getStatus";

        try {
            LOG.logInfo(methodName, "Getting status for work item {0}", new Object[] {getNumber()});

            // Any exception yields null, and a null status from the system is also returned as
            // null, so a null result does not tell failure apart from an absent status.
            return mIssueTrackingSystem.getWorkItemStatus(this);
        } catch (Exception pE) {
            LOG.logWarning(methodName, "Unable to get status for work item {0} due to the following reason: {1}: ",
                new Object[] {getNumber(), pE.getMessage()});
        }
        return null;
    }

    @Override
    public String toString()
    {
        // The text lists the number, description and type only; the tracking system reference is
        // left out.
        final StringBuilder sb = new StringBuilder( "" );
        sb.append( this.getClass().getSimpleName() );
        sb.append( "(" );
        sb.append( " workItemNumber=" );
        sb.append( mWorkItemNumber );
        sb.append( ", description=" );
        sb.append( mDescription );
        sb.append( ", ticketType=" );
        sb.append( mWorkItemType );
        sb.append( ")" );
        return sb.toString();
    }

}
