/*
 * Exposes a human task's fields to notification templates, with each getter reading from the
 * HumanTaskDataObject given at construction. Each getter returns null when that object is null, so
 * a subclass that passes null (as the pipeline gate payload does) gets null from every getter it
 * does not override. The SuggestionMethodMeta annotations attach a description to each getter.
 * getChangeLogsFromSnapshot gathers SCM commits for every project version in a snapshot, querying
 * through the current API transaction.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.notification.pojos.NotifScmCommit;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.notification.pojos.NotifSnapshotVersion;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseHumanTaskPayload extends BaseNotificationPayload implements NotificationPayload
{
    private static final long serialVersionUID = -5382141834402699112L;
    private static final String CLZ_NAM = BaseHumanTaskPayload.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * May be null; every getter below checks it before reading, and subclasses can read it
     * directly because it is protected.
     */
    protected final HumanTaskDataObject mHumanTaskDataObject;

    public BaseHumanTaskPayload(HumanTaskDataObject pHumanTaskDataObject, String pAttributeGroupName,
            NotificationEventTypeEnum pNotificationEventTypeEnum)
    {
        super(pAttributeGroupName, pNotificationEventTypeEnum);
        mHumanTaskDataObject = pHumanTaskDataObject;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the group assigned to the task.", params = {})
    public Long getGroupId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getGroupId();
        return null;
    }

    @SuggestionMethodMeta(description = "Returns the name of the user who performed the last action on the task. Null if no action performed.", params = {})
    public String getActionBy()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getActionBy();
        return null;
    }

    /**
     * Passes the action-by user name, which is null when no action has happened, to the inherited
     * getUserFullName, so the result depends on how that helper treats null.
     */
    @SuggestionMethodMeta(description = "Returns the full name of the user who performed the last action on the task. Null if no action performed (\"[First Name] [Last Name]\").", params = {})
    public String getActionByFullName()
    {
        if (mHumanTaskDataObject != null)
            return getUserFullName(mHumanTaskDataObject.getActionBy());
        return null;
    }

    @SuggestionMethodMeta(description = "Returns the timestamp of when the last action was performed on the task. Null if no action performed.", params = {})
    public Timestamp getActionOn()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getActionOn();
        return null;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException if the stored status string is not exactly a
     * TaskStatusEnum constant name, and NullPointerException if it is null.
     */
    @SuggestionMethodMeta(description = "Returns the status enum of the task.", params = {})
    public TaskStatusEnum getStatusEnum()
    {
        if (mHumanTaskDataObject != null)
            return TaskStatusEnum.valueOf(mHumanTaskDataObject.getTaskStatus());
        return null;
    }

    /**
     * Goes through getStatusEnum, so when parsing succeeds this equals the raw string from
     * getStatus (name() returns the string valueOf accepted), and when parsing fails it throws the
     * same exceptions.
     */
    @SuggestionMethodMeta(description = "Returns the status type name of the task.", params = {})
    public String getStatusCode()
    {
        if (mHumanTaskDataObject != null)
            return getStatusEnum().name();
        return null;
    }

    /**
     * Returns the stored string unparsed, so unlike getStatusEnum and getStatusCode it never
     * throws on an unknown value.
     */
    @SuggestionMethodMeta(description = "Returns the display name of this task's status.", params = {})
    public String getStatus()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getTaskStatus();
        return null;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the linked pipeline gate execution. Null if task is not for a pipeline gate.", params = {})
    public Long getPipelineStageGateExecId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getPipelineStageGateExecId();
        return null;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the linked pipeline step execution. Null if task is not for a pipeline step.", params = {})
    public Long getPipelineStageStepExecId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getPipelineStageStepExecId();
        return null;
    }

    /**
     * Supplies the payload id required by NotificationPayload from the task id.
     */
    @Override
    @SuggestionMethodMeta(description = "Returns the internal identifier of the task.", params = {})
    public Long getId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getTaskId();
        return null;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the external system linked to an external approval gate. Null if task is not for an external approval gate.", params = {})
    public Long getExternalSystemId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getExternalSystemId();
        return null;
    }

    /**
     * The ticket number is read from the object's external id field.
     */
    @SuggestionMethodMeta(description = "Returns the CMS ticket number linked to an external approval task. Null if task is not for an external approval gate, or if no ticket is assigned.", params = {})
    public String getExternalTicket()
    {

        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getExternalId();
        return null;

    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the linked workflow request. Null if task is not for a workflow request.", params = {})
    public Long getWorkflowRequestId()
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getWorkflowRequestId();
        return null;
    }

    @Override
    @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
    public String getHumanTaskIdentityUuid()
    {
        // Two-level null check: the task may exist without an identity object, and then no UUID is
        // available.
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getHumanTaskIdentityDataObject() != null
                    ? mHumanTaskDataObject.getHumanTaskIdentityDataObject().getTaskIdentifier()
                    : null;
        return null;
    }

    /**
     * Declares SQLException although it only reads a field, which allows overrides such as the
     * pipeline gate payload to query the database instead.
     */
    @SuggestionMethodMeta(description = "Returns the internal identifier of the release linked to this task. Null if task is not part of a release execution.", params = {})
    public Long getReleaseDefinitionId() throws SQLException
    {
        if (mHumanTaskDataObject != null)
            return mHumanTaskDataObject.getRelDefinitionId();
        return null;
    }

    /**
     * Requires a non-null snapshot with non-null versions and a current FlexDeployAPITransaction.
     * Results are concatenated in the order of the snapshot's versions and are not deduplicated,
     * so a commit reached from two versions appears twice; a snapshot with no versions gives an
     * empty list.
     */
    protected List<NotifScmCommit> getChangeLogsFromSnapshot(NotifSnapshot pNotifSnapshot) throws SQLException
    {
        final String methodName = "getChangeLogsFromSnapshot";
        LOG.logFinestEntering(methodName, pNotifSnapshot);
        // One DB access object is created up front and reused for every version in the loop.
        ProjectVersionDBAccess prjVerDbAccess = new ProjectVersionDBAccess(FlexDeployAPITransaction.getCurrent());
        List<NotifScmCommit> snapshotProjectLogChanges = new ArrayList<>();

        for (NotifSnapshotVersion snapshotVer : pNotifSnapshot.getSnapshotVersions())
        {
            // For each version, fetches the change logs back to the previous active version of
            // that project version's id and converts them with the inherited toNotifScmCommits.
            List<NotifScmCommit> projectLogChanges =
                    toNotifScmCommits(prjVerDbAccess.getChangeLogsTillPreviousActiveVersion(snapshotVer.getProjectVersion().getId()));
            snapshotProjectLogChanges.addAll(projectLogChanges);
        }

        LOG.logFinestExiting(methodName, snapshotProjectLogChanges);
        return snapshotProjectLogChanges;
    }
}
