/*
 * Sends the manual-step-assigned notification to the email members of the step's pipeline role. It
 * reuses everything the user variant loads: step, stage execution, snapshot, environment, notes
 * and attachments. Only two overrides differ from the parent: no reply identifier is exposed, and
 * addRecipients asks for email members instead of user members.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * The Manual Step is assigned for Email members.
 */
public class PipelineManualStepAssignedForEmailPayload extends PipelineManualStepAssignedForUserPayload
{
    private static final long serialVersionUID = -4116490117785169492L;

    private static final String CLZ_NAM = PipelineManualStepAssignedForEmailPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Construct with parameters
     *
     * @param pDataObject
     *            - Versioned Data Object that power that this suggestion object 
     * @param pAttributeGroupName
     *            name of attribute group
     * @param pNotificationEventTypeEnum
     *            Notification event type
     */
    public PipelineManualStepAssignedForEmailPayload(
            PipelineStageStepExecDataObject pDataObject,
            String pAttributeGroupName,
            NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        super(pDataObject, pAttributeGroupName, pNotificationEventTypeEnum);
    }

    @Override
    public String getHumanTaskIdentityUuid()
    {
        // Null means no reply identifier is attached to these messages, whereas the user variant
        // returns the step execution's reply identifier.
        return null;
    }

    @Override
    public void addRecipients()
    {
        String methodName = "addRecipients";
        LOG.logFinestEntering(methodName);
        try
        {
            Long roleId = getStep().getPipelineRoleId();
            // A step with no pipeline role has no one to notify, so the step execution id is
            // logged instead. Lookup failures are logged as warnings and never propagate.
            if (roleId != null)
            {
                // "E" selects the email members of the pipeline role
                addRecipientsByPipelineRoleUserOrEmailMember(roleId,
                    getStageExecution().getRelDefinitionId(),
                    "E");
            }
            else
            {
                LOG.logInfo(methodName,
                    "Role id {0} is null for step {1}, can't add recipients",
                    new Object[] { roleId, getId() });
            }
        }
        catch (Exception e)
        {
            LOG.logWarning(methodName,
                    String.format("Exception while getting recipients %s", getId()),
                    e);
        }
        LOG.logFinestExiting(methodName);
    }
}
