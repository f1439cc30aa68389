/*
 * Notification payload for a pipeline gate approval assigned to users, built from a gate execution
 * record instead of a human task, so it passes null to the base class and overrides the getters
 * that matter. Related data (stage execution row, gate, snapshot, environment, stage execution
 * info) is loaded on the first call to each getter and cached in fields, using the current API
 * transaction or EnvironmentCache. Notes and gate attachments are loaded together the first time
 * either is needed, and only when isShowNotesAndSendAttachments is true. The gate execution status
 * is parsed once, in the constructor.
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
import jaltenix.fd.model2.jdbc.generated.queries.pipeline.PipelineStageExecutionSnapshotQueryResultRow;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifGate;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PipelineGateApprovalAssignedForUserPayload extends BaseHumanTaskPayload
{

    private static final long serialVersionUID = -6789535246444045678L;
    private static final String CLZ_NAM = PipelineGateApprovalAssignedForUserPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Must be non-null: the constructor dereferences it immediately.
     */
    private final PipelineStageGateExecDataObject mDataObject;
    /**
     * These fields are lazy caches, each null until its getter first succeeds; if a load throws,
     * the field stays null and the next call retries.
     */
    private NotifPipelineStageExecInfo mStageExecInfo;
    private NotifGate mGate;
    private NotifEnvironment mEnvironment;
    private NotifSnapshot mSnapshot;
    private PipelineStageExecutionSnapshotQueryResultRow mRow;
    private ExecutionUnitStatus mGateExecutionStatus;

    public PipelineGateApprovalAssignedForUserPayload(PipelineStageGateExecDataObject pDataObject,
            String pAttributeGroupName, NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        // A null human task makes inherited getters such as getGroupId and getStatus return null.
        super(null, pAttributeGroupName, pNotificationEventTypeEnum);
        mDataObject = pDataObject;
        // valueOf throws IllegalArgumentException if the stored status is not an
        // ExecutionUnitStatus constant name, so construction fails for such a record.
        mGateExecutionStatus = ExecutionUnitStatus.valueOf(mDataObject.getGateExecStatus());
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
            // "U" here versus "E" in the email subclass is the only difference between the two
            // recipient lookups.
            addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember(gateId, releaseId, "U");
        }
        catch (Exception e)
        {
            LOG.logWarning(methodName, String.format("Exception while adding recipients %s", this.getId()), e);
        }

        LOG.logFinestExiting(methodName);
    }

    @Override
    public String getHumanTaskIdentityUuid()
    {
        // The gate execution's reply identifier replaces the base class's task-identity lookup,
        // which would return null here.
        if (mDataObject != null)
            return mDataObject.getReplyIdentifier();
        return null;
    }

    @Override
    public Long getId()
    {
        // The id is the gate execution id, not a task id, because no human task object is held.
        return getDataObject().getPipelineStageGateExecId();
    }

    public NotifPipelineStageExecInfo getPipelineStageExecInfo() throws SQLException
    {
        if (mStageExecInfo == null)
        {
            mStageExecInfo = new NotifPipelineStageExecInfo(getDataObject().getPipelineStageExecId());
        }
        return mStageExecInfo;
    }

    public NotifGate getGate() throws SQLException
    {
        if (mGate == null)
        {
            PipelineStageGateDBAccess dbAccess = new PipelineStageGateDBAccess(FlexDeployAPITransaction.getCurrent());
            PipelineStageGateDataObject dataObject =
                    dbAccess.getPipelineStageGateById(getDataObject().getPipelineStageGateId());
            mGate = new NotifGate(dataObject);
        }
        return mGate;
    }

    /**
     * Needs the stage execution row for the snapshot id, so the first call can run two queries.
     */
    public NotifSnapshot getSnapshot() throws SQLException
    {
        if (mSnapshot == null)
        {
            ReleaseSnapshotDBAccess dbAccess =
                    new ReleaseSnapshotDBAccess(FlexDeployAPITransaction.getCurrent());
            RelSnapshotDataObject snapshot = dbAccess.getSnapshotById(getStageExecution().getRelSnapshotId());
            mSnapshot = new NotifSnapshot(snapshot);
        }
        return mSnapshot;
    }

    public NotifEnvironment getEnvironment() throws SQLException
    {
        if (mEnvironment == null)
        {
            // The environment comes from EnvironmentCache, keyed by the stage execution row's
            // environment id.
            EnvironmentDetails envDetails =
                    EnvironmentCache.singleton().getEnvironment(getStageExecution().getEnvironmentId());
            mEnvironment = new NotifEnvironment(envDetails);
        }
        return mEnvironment;
    }

    protected PipelineStageGateExecDataObject getDataObject()
    {
        return mDataObject;
    }

    @Override
    public List<EmailAttachment> getAttachments() throws SQLException
    {
        final String methodName = "getAttachments";

        LOG.logFinestEntering(methodName);

        // Starts from the base class's attachments and appends the gate's pipeline attachments to
        // that same list.
        List<EmailAttachment> attachments = super.getAttachments();
        if (isShowNotesAndSendAttachments())
        {
            // A null mPipelineNotes is the not-yet-loaded marker; getNotes checks the same field,
            // so whichever runs first loads data for both, keyed on the gate id and GATE type.
            if (mPipelineNotes == null)
            {

                populatePipelineAttachmentsAndNotes(this.getGate().getId(),
                        PipelineAttachmentParentTypeEnum.GATE);
            }

            // Add pipeline attachments
            attachments.addAll(mPipelineAttachments);

        }

        LOG.logFinestExiting(methodName, attachments);

        return attachments;

    }

    public List<String> getNotes() throws SQLException
    {
        final String methodName = "getNotes";

        LOG.logFinestEntering(methodName);
        // When notes are disabled, a new empty list is returned rather than null.
        List<String> notes = new ArrayList<>();
        if (isShowNotesAndSendAttachments())
        {
            if (mPipelineNotes == null)
            {
                populatePipelineAttachmentsAndNotes(this.getGate().getId(),
                        PipelineAttachmentParentTypeEnum.GATE);
            }
            // Hands back the shared field list itself, so callers see the same instance on every
            // call.
            notes = mPipelineNotes;
        }
        LOG.logFinestExiting(methodName, notes);

        return notes;
    }

    protected PipelineStageExecutionSnapshotQueryResultRow getStageExecution() throws SQLException
    {
        if (mRow == null)
        {
            // Fetched once through the inherited query by stage execution id, then reused by
            // getSnapshot, getEnvironment, addRecipients and getReleaseDefinitionId.
            mRow = super.getPipelineStageExecutionSnapshotQueryResultRow(getDataObject().getPipelineStageExecId());
        }
        return mRow;
    }

    /**
     * Resolves the snapshot creator's user name to a full name with the inherited helper, loading
     * the snapshot first if needed.
     */
    public String getSnapshotCreatedByFullName() throws SQLException
    {
        return getUserFullName(getSnapshot().getCreatedBy());
    }

    public String getSnapshotCreatedByUserAndFullName() throws SQLException
    {
        return getSnapshot().getCreatedByUserAndFullName();
    }

    /**
     * getName gives the display name, while getGateExecutionStatusCode returns the constant's
     * name().
     */
    @SuggestionMethodMeta(description = "Returns the display name of this gate's execution status.", params = {})
    public String getGateExecutionStatus()
    {
        return mGateExecutionStatus.getName();
    }

    @SuggestionMethodMeta(description = "Returns the gate execution status enum of the task.", params = {})
    public ExecutionUnitStatus getGateExecutionStatusEnum()
    {
        return mGateExecutionStatus;
    }

    @SuggestionMethodMeta(description = "Returns the gate execution status type name of the task.", params = {})
    public String getGateExecutionStatusCode()
    {
        return mGateExecutionStatus.name();
    }

    /**
     * Replaces the base version, which reads the null human task, with the stage execution row's
     * release id; the first call may query.
     */
    @Override
    @SuggestionMethodMeta(description = "Returns the internal identifier of the release linked to this pipeline gate request.", params = {})
    public Long getReleaseDefinitionId() throws SQLException
    {
        return getStageExecution().getRelDefinitionId();
    }

    /**
     * Always null in this class; approver notes are not read from the gate execution record.
     */
    @SuggestionMethodMeta(description = "Returns the notes entered by the approver who approves/rejects the approval task.", params = {})
    public String getTaskNotes()
    {
        return null;
    }
}
