package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Composite key of a work item: work item number, instance ID
 * and issue tracking system ID, held together in one object.
 */
public class WorkItemKey
    extends BasePOJO
{
    /**
     * Work item number, first part of the key and of the toString form.
     */
    private String mWorkItemNumber;

    private Long mInstanceId;

    private Long mIssueTrackingSystemId;

    /**
     * Create an empty key.
     */
    public WorkItemKey()
    {

    }

    /**
     * Hold on to our combo key.
     *
     * @param pCombinedKey a key that was generated from toString.
     */
    public WorkItemKey( final String pCombinedKey )
    {
        fromString( pCombinedKey );
    }

    /**
     * Create an object with all the necessary information.
     *
     * @param pWorkItemNumber work item key or number.
     *
     * @param pInstanceId instance of the issue tracking system.
     *
     * @param pIssueTrackingSystemId issue tracking system ID.
     */
    public WorkItemKey( final String pWorkItemNumber,
                        final Long pInstanceId,
                        final Long pIssueTrackingSystemId )
    {
        mWorkItemNumber = pWorkItemNumber;
        mInstanceId = pInstanceId;
        mIssueTrackingSystemId = pIssueTrackingSystemId;
    }

    public WorkItemKey( final WorkItemDataObject pData )
    {
        mWorkItemNumber = pData.getWorkItemNumber();
        mInstanceId = pData.getInstanceId();
        mIssueTrackingSystemId = pData.getIssueTrackingSystemId();
    }

    /**
     * Set the WI num.
     *
     * @param pWorkItemNumber work item key.
     */
    public void setWorkItemNumber( final String pWorkItemNumber )
    {
        mWorkItemNumber = pWorkItemNumber;
    }

    /**
     * Retrieve the WI num for this object.
     *
     * @return work item key.
     */
    public String getWorkItemNumber()
    {
        return mWorkItemNumber;
    }

    /**
     * Set the instance ID.
     *
     * @param pInstanceId ID connecting us to 3rd party instance.
     */
    public void setInstanceId( final Long pInstanceId )
    {
        mInstanceId = pInstanceId;
    }

    /**
     * Retrieve the instance ID.
     *
     * @return ID linking to the 3rd party instance.
     */
    public Long getInstanceId()
    {
        return mInstanceId;
    }

    /**
     * Set the issue tracking system ID.
     *
     * @param pIssueTrackingSystemId distinct issue tracking system ID.
     */
    public void setIssueTrackingSystemId( final Long pIssueTrackingSystemId )
    {
        mIssueTrackingSystemId = pIssueTrackingSystemId;
    }

    /**
     * Retrieve the issue tracking system ID.
     *
     * @return distinct issue tracking system ID.
     */
    public Long getIssueTrackingSystemId()
    {
        return mIssueTrackingSystemId;
    }

    @Override
    public boolean equals( final Object pObject )
    {
        // The cast assumes a WorkItemKey; only the work item number and instance ID are compared,
        // so the tracking system ID does not take part.
        final WorkItemKey other = (WorkItemKey) pObject;
        return other.getWorkItemNumber().equals( getWorkItemNumber() ) &&
               other.getInstanceId().equals( getInstanceId() );
    }

    /**
     * Combine the key values into one string.
     *
     * @return 3 values separated by pipe '|'.
     */
    @Override
    public String toString()
    {
        // Produces the form read back by fromString, e.g. "ABC-12|5|7"; null fields print as
        // "null".
        return String.format( "%s|%s|%s",
        mWorkItemNumber, mInstanceId, mIssueTrackingSystemId );
    }

    /**
     * Break out the composite key from pipe separated values.
     *
     * @param pStr our combined key value.
     */
    private void fromString( final String pStr )
    {
        // Expects exactly three pipe-separated parts; a work item number containing a pipe would
        // shift the parts, and non-numeric ID parts raise NumberFormatException.
        final String[] parts = pStr.split( "\\|" );

        mWorkItemNumber = parts[ 0 ];
        mInstanceId = Long.valueOf( parts[ 1 ] );
        mIssueTrackingSystemId = Long.valueOf( parts[ 2 ] );
    }

    @Override
    public int hashCode()
    {
        // Hashes all three fields, including the tracking system ID that equals ignores.
        return toString().hashCode();
    }
}
