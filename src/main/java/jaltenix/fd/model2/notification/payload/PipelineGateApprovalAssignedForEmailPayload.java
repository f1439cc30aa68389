/*
 * Email-recipient variant of the pipeline gate approval payload: it looks up the gate and release
 * the same way as its parent but passes "E" rather than "U" to the shared recipient helper. It
 * reports no human task identity UUID.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PipelineGateApprovalAssignedForEmailPayload extends PipelineGateApprovalAssignedForUserPayload
{

    private static final long serialVersionUID = 2712712138538137396L;
    private static final String CLZ_NAM = PipelineGateApprovalAssignedForEmailPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public PipelineGateApprovalAssignedForEmailPayload(PipelineStageGateExecDataObject pDataObject,
            String pAttributeGroupName, NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        super(pDataObject, pAttributeGroupName, pNotificationEventTypeEnum);
    }

    @Override
    public void addRecipients()
    {
        final String methodName = "addRecipients";
        LOG.logFinestEntering(methodName);

        try
        {
            Long gateId = this.getDataObject().getPipelineStageGateId();
            Long releaseId = this.getStageExecution().getRelDefinitionId();
            // Only this flag differs from the parent's addRecipients; the gate id comes from the
            // gate execution record and the release id from the lazily loaded stage execution row.
            addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember(gateId, releaseId, "E");
        }
        catch (Exception e)
        {
            LOG.logWarning(methodName, String.format("Exception while adding recipients %s", this.getId()), e);
        }

        LOG.logFinestExiting(methodName);
    }

    /**
     * Overrides the parent's reply identifier with null, so no identity UUID is offered for email
     * recipients.
     */
    @Override
    public String getHumanTaskIdentityUuid()
    {
        // NOOP
        return null;
    }
}
