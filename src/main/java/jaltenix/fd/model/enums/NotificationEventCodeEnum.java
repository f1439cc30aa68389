/*
 * Lists workflow request outcomes used for notifications, each with a short title and a one-line
 * description.
 */
package jaltenix.fd.model.enums;

public enum NotificationEventCodeEnum
{
    COMPLETED("Request Completed", "Workflow request has completed"),
    FAILED("Request Failed", "Workflow request has failed"),
    /**
     * PENDING_APPROVAL, SCHEDULED and READY share their names with ApprovalStatusEnum constants.
     */
    PENDING_APPROVAL("Request Approval Pending", "Workflow request is waiting for approval"),
    /**
     * READY is titled Request Deploying, so its label describes the start of deployment.
     */
    READY("Request Deploying", "Workflow request has started deployment"),
    REJECTED("Request Approval Rejected", "Workflow request has been rejected"),
    SCHEDULED("Request Scheduled", "Workflow request has been scheduled to deploy");

    private final String mDisplayName;
    private final String mDescription;
    NotificationEventCodeEnum(String pDisplayName, String pDescription)
    {
        this.mDisplayName = pDisplayName;
        this.mDescription = pDescription;
    }

    public String getDisplayName()
    {
        return mDisplayName;
    }

    public String getDescription()
    {
        return mDescription;
    }

}
