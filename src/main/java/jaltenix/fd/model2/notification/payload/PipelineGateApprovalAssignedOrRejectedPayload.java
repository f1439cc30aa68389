/*
 * Builds the notification payload for a pipeline gate approval task that has been assigned or
 * rejected, on top of BaseHumanTaskPayload, and exposes the gate, snapshot, environment, stage
 * execution info, notes and attachments to callers. It is built from a HumanTaskDataObject, whose
 * gate execution status string is parsed once in the constructor. Each related object is loaded on
 * first access and cached in a field: database reads go through the current
 * FlexDeployAPITransaction, and environments come from EnvironmentCache. addRecipients chooses
 * recipients by event type. A rejection goes to committers from the snapshot's change logs; any
 * other event goes to the task's group, but only if that group belongs to the gate's approval
 * role.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.release.ExecutionUnitStatus;
import jaltenix.fd.model.enums.release.PipelineAttachmentParentTypeEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.jdbc.PipelineStageGateDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifGate;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The approval task is created or rejected.
 */
public class PipelineGateApprovalAssignedOrRejectedPayload extends BaseHumanTaskPayload
{
    private static final long serialVersionUID = -9066009626251003666L;

    private static final String CLZ_NAM = PipelineGateApprovalAssignedOrRejectedPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** Versioned Data Object that powers this Suggestion Object */
    private final HumanTaskDataObject mDataObject;

    /**
     * Each wrapper stays null until its getter first succeeds and is then reused for the payload's
     * lifetime. If a load throws, the field stays null, so the next call tries again.
     */
    private NotifPipelineStageExecInfo mStageExecInfo;
    private NotifGate mGate;
    private NotifEnvironment mEnvironment;
    private NotifSnapshot mSnapshot;

    /**
     * Parsed once from the task row and read by the three status getters, which return it as a
     * display name, an enum or a constant name.
     */
    private ExecutionUnitStatus mGateExecutionStatus;
    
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
    public PipelineGateApprovalAssignedOrRejectedPayload(
            HumanTaskDataObject pDataObject,
            String pAttributeGroupName,
            NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        super(pDataObject, pAttributeGroupName, pNotificationEventTypeEnum);
        mDataObject = pDataObject;
        // valueOf needs the stored string to match an ExecutionUnitStatus constant name exactly.
        // An unknown value throws IllegalArgumentException and a null throws NullPointerException,
        // so construction fails rather than yielding a payload without a status.
        mGateExecutionStatus = ExecutionUnitStatus.valueOf(mDataObject.getGateExecutionStatus());
    }

    @Override
    @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
    public void addRecipients()
    {
        String methodName = "addRecipients";
        LOG.logFinestEntering(methodName);
        // Any exception while resolving recipients is logged as a warning and not rethrown.
        // Recipients added before the failure remain added.
        try
        {
            // On rejection, recipients come from the change logs of the snapshot linked to the
            // task, with the task status name passed to addRecipientsByCommittersIfEligible. Note
            // that getSnapshot may query the database here.
            if (NotificationEventTypeEnum.PIPELINE_GATE_APPROVAL_REJECTED.equals(mNotificationEventTypeEnum))
            {
                addRecipientsByCommittersIfEligible(getChangeLogsFromSnapshot(getSnapshot()),
                        getStatusEnum().name());
            }
            else
            {
                Long gateId = getDataObject().getPipelineStageGateId();
                Long releaseId = getDataObject().getRelDefinitionId();
                Long groupId = getGroupId();
                // For every event other than rejection, the group is checked against the pipeline
                // role configured on this approval gate, within the task's release.
                Long pipelineRoleId = getApprovalGateRoleByGateId(gateId);
                // Only a group that is a member of that role is notified; otherwise nothing is
                // added and the three ids are logged at info level.
                if (isGroupMemberOfPipelineRole(releaseId, groupId, pipelineRoleId))
                {
                    addRecipientsByGroupId(groupId);
                }
                else
                {
                    LOG.logInfo(methodName,
                            "Group {0} is not part of pipeline gate {1} and release {2}, skipping notification",
                            new Object[] { groupId, gateId, releaseId });
                }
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

    @SuggestionMethodMeta(description = "Returns the execution info data provided in the linked pipeline stage.",
            params = {})
    public NotifPipelineStageExecInfo getPipelineStageExecInfo() throws SQLException
    {
        // Built from the stage execution id alone, with no database access in this method, and
        // then cached.
        if (mStageExecInfo == null)
        {
            mStageExecInfo = new NotifPipelineStageExecInfo(getDataObject().getPipelineStageExecId());
        }
        return mStageExecInfo;
    }

    @SuggestionMethodMeta(description = "Returns the pipeline gate linked to this task.",
            params = {})
    public NotifGate getGate() throws SQLException
    {
        // Requires a current API transaction, because the gate row is read through it on the first
        // call only.
        if (mGate == null)
        {
            PipelineStageGateDBAccess dbAccess 
                    = new PipelineStageGateDBAccess(FlexDeployAPITransaction.getCurrent());
            PipelineStageGateDataObject dataObject
                    = dbAccess.getPipelineStageGateById(getDataObject().getPipelineStageGateId());
            mGate = new NotifGate(dataObject);
        }
        return mGate;
    }
    
    @SuggestionMethodMeta(description = "Returns the snapshot data linked to this task's pipeline execution.",
            params = {})
    public NotifSnapshot getSnapshot() throws SQLException
    {
        if (mSnapshot == null)
        {
            // Unlike the manual step payload, the snapshot id comes straight from the human task
            // row rather than from a stage execution query.
            ReleaseSnapshotDBAccess dbAccess 
                = new ReleaseSnapshotDBAccess(FlexDeployAPITransaction.getCurrent());
            RelSnapshotDataObject snapshot
                = dbAccess.getSnapshotById(getDataObject().getRelSnapshotId());

            mSnapshot = new NotifSnapshot(snapshot);
        }
        return mSnapshot;        
    }    
    
    @SuggestionMethodMeta(description = "Returns the environment data for this task's linked pipeline stage execution.",
            params = {})
    public NotifEnvironment getEnvironment()
    {
        if (mEnvironment == null)
        {
            // Environments are read from the shared EnvironmentCache rather than the database,
            // which is why this getter declares no SQLException.
            EnvironmentDetails envDetails = EnvironmentCache.singleton()
                    .getEnvironment(getDataObject().getEnvironmentId());
            mEnvironment = new NotifEnvironment(envDetails);    
        }
        return mEnvironment;        
    }    
    
    private HumanTaskDataObject getDataObject()
    {
        return mDataObject;
    }    
    
    @Override
    @SuggestionMethodMeta(description = "Returns the list of all available email attachments for this task.",
            params = {})
    @SuppressWarnings("unchecked")
    public List<EmailAttachment> getAttachments() throws SQLException
    {
        String methodName = "getAttachments";
        LOG.logFinestEntering(methodName);
        List<EmailAttachment> attachments = super.getAttachments();
        // Notes and attachments are added only when the base class allows showing them. A null
        // mPipelineNotes marks that the shared load has not run yet, so whichever of
        // getAttachments or getNotes runs first loads both for the GATE parent and the other
        // reuses the result.
        if (isShowNotesAndSendAttachments())
        {
            if (mPipelineNotes == null)
            {
                populatePipelineAttachmentsAndNotes(getGate().getId(), PipelineAttachmentParentTypeEnum.GATE);
            }
            // Appends the gate's attachments to the list returned by the base class.
            attachments.addAll(mPipelineAttachments);
        }
        LOG.logFinestExiting(methodName, attachments);
        return attachments;
    }
    
    @SuggestionMethodMeta(description = "Returns the notes attached to this task's gate execution as a list of strings.",
            params = {})
    public List<String> getNotes() throws SQLException
    {
        String methodName = "getNotes";
        LOG.logFinestEntering(methodName);
        List<String> notes = new ArrayList<String>();
        // When notes are hidden, a new empty list is returned; otherwise the inherited notes list
        // itself is returned, not a copy.
        if (isShowNotesAndSendAttachments())
        {
            if (mPipelineNotes == null)
            {
                populatePipelineAttachmentsAndNotes(getGate().getId(), PipelineAttachmentParentTypeEnum.GATE);
            }
            notes = mPipelineNotes;
        }
        LOG.logFinestExiting(methodName, notes);
        return notes;
    }    
    
    public String getSnapshotCreatedByFullName() throws SQLException
    {
        // Passes the snapshot's created-by value through the base class lookup to obtain a full
        // name.
        return getUserFullName(getSnapshot().getCreatedBy());
    }

    public String getSnapshotCreatedByUserAndFullName() throws SQLException
    {
        return getSnapshot().getCreatedByUserAndFullName();
    }
    
    @SuggestionMethodMeta(description = "Returns the display name of this gate's execution status.",
            params = {})
    public String getGateExecutionStatus()
    {
        // getName gives the display form, while getGateExecutionStatusCode returns the constant
        // name from name().
        return mGateExecutionStatus.getName();
    }
    
    @SuggestionMethodMeta(description = "Returns the gate execution status enum of the task.",
            params = {})
    public ExecutionUnitStatus getGateExecutionStatusEnum()
    {
        return mGateExecutionStatus;
    }
        
    @SuggestionMethodMeta(description = "Returns the gate execution status type name of the task.",
            params = {})
    public String getGateExecutionStatusCode()
    {
        return mGateExecutionStatus.name();
    }

    @SuggestionMethodMeta(description = "Returns the notes entered by the approver who approves/rejects the approval task.",
            params = {})
    public String getTaskNotes()
    {
        // Read directly from the human task row, so it holds whatever the approver entered when
        // acting on the task.
        return getDataObject().getTaskNotes();
    }
}
