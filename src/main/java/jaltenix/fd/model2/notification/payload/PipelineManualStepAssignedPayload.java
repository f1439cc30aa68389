/*
 * Builds the notification payload for an assigned pipeline manual step task and exposes its step,
 * stage execution, environment, snapshot, status, notes and attachments to notification templates.
 * It wraps the HumanTaskDataObject passed to the inherited constructor. Each related object is
 * fetched on first request, through the current FlexDeployAPITransaction or EnvironmentCache, and
 * then kept in a field for later calls. addRecipients depends on getStep. getAttachments and
 * getNotes share the inherited note and attachment lists, which are filled once for the step when
 * notes and attachments are enabled.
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
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.notification.pojos.NotifStep;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseHumanTaskPayload, which holds the task in mHumanTaskDataObject and supplies the
 * recipient, note and attachment helpers called below.
 */
public class PipelineManualStepAssignedPayload extends BaseHumanTaskPayload
{
	private static final long	serialVersionUID	= 9105800663234161301L;

	private static final String				CLZ_NAM			= PipelineManualStepAssignedPayload.class.getName();
	private static final FlexLogger			LOG 			= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Lazily filled caches: each stays null until its getter is first called and is then reused,
	 * so later reads on the same payload do not see database changes made after the first read.
	 */
	private NotifPipelineStageExecInfo			mStageExecInfo;
	private NotifStep							mStep;
	private NotifEnvironment					mEnvironment;
	private NotifSnapshot						mSnapshot;
	/**
	 * Parsed once in the constructor and never reassigned, so all three status getters describe
	 * the status the task had when the payload was built.
	 */
	private ExecutionUnitStatus					mStepExecutionStatus;

	public PipelineManualStepAssignedPayload(HumanTaskDataObject pHumanTaskDataObject, String pAttributeGroupName, NotificationEventTypeEnum pNotificationEventTypeEnum)
	{	
		super(pHumanTaskDataObject, pAttributeGroupName, pNotificationEventTypeEnum);
		
		// Enum valueOf needs the stored status string to match a constant name exactly; a null or
		// unrecognised value throws here, so no payload is built.
		mStepExecutionStatus = ExecutionUnitStatus.valueOf(mHumanTaskDataObject.getStepExecutionStatus());
	}

	/**
	 * Adds the task's group as recipients when the group is a member of the step's pipeline role.
	 */
	@Override
	@SuggestionMethodMeta(internalPublic = true	
		, description = "Internal"
		, params = {}
	)
	public void addRecipients()
	{
		String methodName = "addRecipients";
		LOG.logFinestEntering(methodName);
		try
		{
			// Only the step's own role id is tested for null here; the role used for the
			// membership test comes from getManualStepRoleByStepId below. getStep may query the
			// database and throw SQLException, which the catch below turns into a warning.
			Long roleId = getStep().getPipelineRoleId();
			if( null != roleId )
			{
				Long groupId = getGroupId();
				Long stepId = getDataObject().getPipelineStageStepId();
				Long releaseId = getDataObject().getRelDefinitionId();
				Long pipelineRoleId = getManualStepRoleByStepId(stepId);

				// Recipients are added by group only when the task's group belongs to the manual
				// step role within this release; otherwise nothing is added and the skip is
				// logged.
				if(isGroupMemberOfPipelineRole(releaseId,groupId, pipelineRoleId))
				{
					addRecipientsByGroupId(groupId);
				}
				else {
					LOG.logInfo(methodName, "Group {0} is not part of pipeline step {1} and release {2}, skipping notification", new Object[] {groupId, stepId, releaseId});
				}
			}
			else
			{
				LOG.logInfo(methodName, "Role id {0} is null for step {1}, can't add recipients", new Object[] {roleId, getId()});
			}
		}
		catch( Exception e )
		{
			// Any failure, including a database error from getStep, is logged as a warning and
			// swallowed, so addRecipients returns normally with whatever recipients were added
			// before the failure.
			LOG.logWarning(methodName, String.format("Exception while getting recipients %s", getId()), e);
		}
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Returns the execution info data provided in the linked pipeline stage.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
			description = "Returns the execution info data provided in the linked pipeline stage.",
			params = {}
		)
	public NotifPipelineStageExecInfo getPipelineStageExecInfo() throws SQLException
	{
		if( mStageExecInfo == null)
		{
			// Built from the stage execution id alone; what it loads is decided inside
			// NotifPipelineStageExecInfo.
			mStageExecInfo = new NotifPipelineStageExecInfo(getDataObject().getPipelineStageExecId());
		}
		return mStageExecInfo;
	}

	/**
	 * Returns the pipeline step linked to this task.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the pipeline step linked to this task.",
		params = {}
	)
	public NotifStep getStep() throws SQLException
	{
		if( mStep == null)
		{
			PipelineStageStepDBAccess dbAccess = new PipelineStageStepDBAccess( FlexDeployAPITransaction.getCurrent());
			// Looked up by the task's pipeline stage step id in the current API transaction; once
			// wrapped and cached, later calls, including the one from addRecipients, do not query
			// again.
			PipelineStageStepDataObject dataObject = dbAccess.getPipelineStageStepById(getDataObject().getPipelineStageStepId());
			mStep = new NotifStep(dataObject);
		}
		return mStep;
	}


	/**
	 * Returns the snapshot data linked to this task's pipeline execution.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the snapshot data linked to this task's pipeline execution.",
		params = {}
	)
	public NotifSnapshot getSnapshot() throws SQLException
	{
		if( mSnapshot == null)
		{
			ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess( FlexDeployAPITransaction.getCurrent());
			// The snapshot id comes straight from the task data object.
			RelSnapshotDataObject snapshot = dbAccess.getSnapshotById(getDataObject().getRelSnapshotId());
			mSnapshot = new NotifSnapshot(snapshot);
		}
		return mSnapshot;
	}

	@SuggestionMethodMeta(
		description = "Returns the environment data for this task's linked pipeline stage execution.",
		params = {}
	)
	public NotifEnvironment getEnvironment()
	{
		if( mEnvironment == null)
		{
			// Reads from the in-memory EnvironmentCache rather than the database, which is why
			// this getter declares no SQLException.
			EnvironmentDetails envDetails = EnvironmentCache.singleton().getEnvironment(getDataObject().getEnvironmentId());
			mEnvironment = new NotifEnvironment(envDetails);
		}
		return mEnvironment;
	}
	
	private HumanTaskDataObject getDataObject()
	{
		return mHumanTaskDataObject;
	}

	@Override
	@SuggestionMethodMeta(
		description = "Returns the list of all available email attachments for this task.",
		params = {}
	)
	public List<EmailAttachment> getAttachments() throws SQLException
	{
		String methodName = "getAttachments";
		LOG.logFinestEntering(methodName);
		// Base attachments come first; the pipeline step's attachments are appended to the same
		// list when the option is enabled.
		List<EmailAttachment> attachments = super.getAttachments();
		if(isShowNotesAndSendAttachments())
		{
			// A non-null mPipelineNotes marks that the inherited populate call has run; once it is
			// set, neither getAttachments nor getNotes loads the step's notes and attachments
			// again.
			if( mPipelineNotes == null)
			{
				populatePipelineAttachmentsAndNotes(getStep().getId(), PipelineAttachmentParentTypeEnum.STEP);
			}
			attachments.addAll(mPipelineAttachments);
		}
		LOG.logFinestExiting(methodName, attachments);
		return attachments;
	}

	@SuggestionMethodMeta(
			description = "Returns the notes attached to this task's step execution as a list of strings.",
			params = {}
		)
	public List<String> getNotes() throws SQLException
	{
		String methodName = "getNotes";
		LOG.logFinestEntering(methodName);
		List<String> notes = new ArrayList<>();
		if(isShowNotesAndSendAttachments())
		{
			if( mPipelineNotes == null)
			{
				populatePipelineAttachmentsAndNotes(getStep().getId(), PipelineAttachmentParentTypeEnum.STEP);
			}
			// Returns the inherited list itself rather than a copy; when the option is off, the
			// new empty list is returned instead.
			notes = mPipelineNotes;
		}
		LOG.logFinestExiting(methodName, notes);
		return notes;
	}

	/**
	 * Turns the snapshot creator's user name into a full name through the inherited
	 * getUserFullName.
	 */
	public String getSnapshotCreatedByFullName() throws SQLException
	{
		return getUserFullName(getSnapshot().getCreatedBy());
	}

	public String getSnapshotCreatedByUserAndFullName() throws SQLException
	{
		return getSnapshot().getCreatedByUserAndFullName();
	}

	@SuggestionMethodMeta(
		description = "Returns the display name of this step's execution status.",
		params = {}
	)
	public String getStepExecutionStatus()
	{
		// getName gives the status display name, while getStepExecutionStatusCode uses name(), the
		// enum constant's own name.
		return mStepExecutionStatus.getName();
	}

	@SuggestionMethodMeta(
		description = "Returns the step execution status enum of the task.",
		params = {}
	)
	public ExecutionUnitStatus getStepExecutionStatusEnum()
	{
		return mStepExecutionStatus;
	}

	@SuggestionMethodMeta(
		description = "Returns the step execution status type name of the task.",
		params = {}
	)
	public String getStepExecutionStatusCode()
	{
		return mStepExecutionStatus.name();
	}
}
