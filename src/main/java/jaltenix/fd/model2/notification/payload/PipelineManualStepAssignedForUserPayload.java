/*
 * Builds the notification payload for a manual pipeline step assigned to the user members of its
 * pipeline role. It is driven by a PipelineStageStepExecDataObject rather than a human task row.
 * The base class is given null in place of a data object, so this class derives the id, reply
 * identifier and release id itself. Step, stage execution row, snapshot and environment are each
 * loaded on first use and cached. Snapshot and environment ids are read from the stage execution
 * row, which is fetched by the step execution's stage execution id. Notes and attachments share a
 * single lazy load keyed by the step id.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.release.ExecutionUnitStatus;
import jaltenix.fd.model.enums.release.PipelineAttachmentParentTypeEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.jdbc.PipelineStageStepDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.jdbc.generated.queries.pipeline.PipelineStageExecutionSnapshotQueryResultRow;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.notification.pojos.NotifStep;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Manual Step is created for User.
 */
public class PipelineManualStepAssignedForUserPayload extends BaseHumanTaskPayload
{
    private static final long serialVersionUID = -7081047648651799203L;

    private static final String CLZ_NAM = PipelineManualStepAssignedForUserPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** Versioned Data Object that powers this Suggestion Object */
    private final PipelineStageStepExecDataObject mDataObject;

    /**
     * Each of these fields stays null until its getter succeeds once, then it is reused. mRow
     * feeds getSnapshot, getEnvironment, addRecipients and getReleaseDefinitionId.
     */
    private NotifPipelineStageExecInfo mStageExecInfo;
    private NotifStep mStep;
    private NotifEnvironment mEnvironment;
    private NotifSnapshot mSnapshot;
    private PipelineStageExecutionSnapshotQueryResultRow mRow;
    
    private ExecutionUnitStatus mStepExecutionStatus;
    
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
    public PipelineManualStepAssignedForUserPayload(
            PipelineStageStepExecDataObject pDataObject,
            String pAttributeGroupName,
            NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        // Null is passed because this payload is not backed by a human task row. Members that
        // would come from that row are overridden here, such as getId, getHumanTaskIdentityUuid
        // and getReleaseDefinitionId.
        super(null, pAttributeGroupName, pNotificationEventTypeEnum);
        mDataObject = pDataObject;
        // The stored status must equal an ExecutionUnitStatus constant name. Any other value, or
        // null, makes valueOf throw, so the payload is never created.
        mStepExecutionStatus = ExecutionUnitStatus.valueOf(mDataObject.getStepExecStatus());
    }

    @Override
    public String getHumanTaskIdentityUuid()
    {
        if (mDataObject != null)
        {
            // Returns the step execution's reply identifier, which links a reply to this step
            // execution.
            return mDataObject.getReplyIdentifier();
        }
        return null;
    }

    @Override
    public void addRecipients()
    {
        String methodName = "addRecipients";
        LOG.logFinestEntering(methodName);
        try
        {
            // The first call to getStep reads the step row. Its pipeline role decides who is
            // notified, and the release id taken from the stage execution row scopes the member
            // lookup.
            Long roleId = getStep().getPipelineRoleId();
            if (roleId != null)
            {
                // "U" selects the user members of the pipeline role
                addRecipientsByPipelineRoleUserOrEmailMember(roleId,
                    getStageExecution().getRelDefinitionId(),
                    "U");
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
    
    @Override
    public Long getId()
    {
        // The payload id is the step execution id, which is also the id printed by the log
        // messages in addRecipients.
        return getDataObject().getPipelineStageStepExecId();
    }

    public NotifPipelineStageExecInfo getPipelineStageExecInfo() throws SQLException
    {
        if (mStageExecInfo == null)
        {
            mStageExecInfo = new NotifPipelineStageExecInfo(getDataObject().getPipelineStageExecId());
        }
        return mStageExecInfo;
    }

    public NotifStep getStep() throws SQLException
    {
        if (mStep == null)
        {
            // Needs a current API transaction, because the step definition row is read through it
            // on the first call.
            PipelineStageStepDBAccess dbAccess 
                    = new PipelineStageStepDBAccess(FlexDeployAPITransaction.getCurrent());
            PipelineStageStepDataObject dataObject
                    = dbAccess.getPipelineStageStepById(getDataObject().getPipelineStageStepId());
            mStep = new NotifStep(dataObject);
        }
        return mStep;
    }

    public NotifSnapshot getSnapshot() throws SQLException
    {
        if (mSnapshot == null)
        {
            ReleaseSnapshotDBAccess dbAccess 
                = new ReleaseSnapshotDBAccess(FlexDeployAPITransaction.getCurrent());
            // The snapshot id comes from the stage execution row, so the first call may also
            // trigger that query through getStageExecution.
            RelSnapshotDataObject snapshot
                = dbAccess.getSnapshotById(getStageExecution().getRelSnapshotId());

            mSnapshot = new NotifSnapshot(snapshot);
        }
        
        return mSnapshot;        
    }    
    
    public NotifEnvironment getEnvironment() throws SQLException
    {
        if (mEnvironment == null)
        {
            EnvironmentDetails envDetails = EnvironmentCache.singleton()
                    .getEnvironment(getStageExecution().getEnvironmentId());
            mEnvironment = new NotifEnvironment(envDetails);    
        }
        
        return mEnvironment;        
    }    
    
    private PipelineStageStepExecDataObject getDataObject()
    {
        return mDataObject;
    }    
    
    @Override
    @SuppressWarnings("unchecked")
    public List<EmailAttachment> getAttachments() throws SQLException
    {
        String methodName = "getAttachments";
        LOG.logFinestEntering(methodName);
        List<EmailAttachment> attachments = super.getAttachments();
        // Notes and attachments appear only when the base class allows them. A null mPipelineNotes
        // marks that the shared load has not yet run for the STEP parent, keyed by the step id.
        if (isShowNotesAndSendAttachments())
        {
            if (mPipelineNotes == null)
            {
                populatePipelineAttachmentsAndNotes(getStep().getId(), PipelineAttachmentParentTypeEnum.STEP);
            }
            attachments.addAll(mPipelineAttachments);
        }
        LOG.logFinestExiting(methodName, attachments);
        return attachments;
    }
    
    public List<String> getNotes() throws SQLException
    {
        String methodName = "getNotes";
        LOG.logFinestEntering(methodName);
        List<String> notes = new ArrayList<String>();
        // Returns a new empty list when notes are hidden, otherwise the inherited notes list
        // itself.
        if (isShowNotesAndSendAttachments())
        {
            if (mPipelineNotes == null)
            {
                populatePipelineAttachmentsAndNotes(getStep().getId(), PipelineAttachmentParentTypeEnum.STEP);
            }
            notes = mPipelineNotes;
        }
        LOG.logFinestExiting(methodName, notes);
        return notes;
    }    
    
    protected PipelineStageExecutionSnapshotQueryResultRow getStageExecution() throws SQLException
    {
        // Fetched once per payload by the base class query for the stage execution id, then shared
        // by every getter that needs release, snapshot or environment ids.
        if(mRow == null)
        {
            mRow = super.getPipelineStageExecutionSnapshotQueryResultRow(getDataObject().getPipelineStageExecId());    
        }
        return mRow;
    }
    
    public String getSnapshotCreatedByFullName() throws SQLException
    {
        return getUserFullName(getSnapshot().getCreatedBy());
    }

    public String getSnapshotCreatedByUserAndFullName() throws SQLException
    {
        return getSnapshot().getCreatedByUserAndFullName();
    }    
    
    @SuggestionMethodMeta(description = "Returns the display name of this step's execution status.",
            params = {})
    public String getStepExecutionStatus()
    {
        return mStepExecutionStatus.getName();
    }
    
    @SuggestionMethodMeta(description = "Returns the step execution status enum of the task.",
            params = {})
    public ExecutionUnitStatus getStepExecutionStatusEnum()
    {
        return mStepExecutionStatus;
    }
        
    @SuggestionMethodMeta(description = "Returns the step execution status type name of the task.",
            params = {})
    public String getStepExecutionStatusCode()
    {
        return mStepExecutionStatus.name();
    }
    
    @Override
    @SuggestionMethodMeta(description = "Returns the internal identifier of the release linked to this pipeline step request.",
            params = {})
    public Long getReleaseDefinitionId() throws SQLException
    {
        // The release id is taken from the cached stage execution row, because the base class was
        // given no data object to read it from.
        return getStageExecution().getRelDefinitionId();
    }
}
