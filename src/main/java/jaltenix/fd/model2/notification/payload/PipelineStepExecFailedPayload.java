/*
 * Builds the notification payload sent when a pipeline stage step execution fails, and exposes the
 * step, stage execution, snapshot, environment, workflow requests, error message and status to
 * notification templates. Everything starts from the PipelineStageStepExecDataObject passed to the
 * constructor. The stage execution record, step, snapshot, environment and workflow request list
 * are each loaded on first use, through the current FlexDeployAPITransaction or EnvironmentCache,
 * and cached in fields. Loading the step also parses its XML step data into the matching JAXB step
 * class to read the on-error settings, and addRecipients relies on that having happened before it
 * passes them on. The snapshot and environment are reached through the stage execution record.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.release.ExecutionUnitStatus;
import jaltenix.fd.model.enums.release.ExecutionUnitTypes;
import jaltenix.fd.model.jaxb.releaseautomation.model.ApplyDeploymentStrategyStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.CustomScriptStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.DeployAllStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.DeployStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.ExecuteAllStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.ExecuteAllUtilityStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.ManualStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.NotificationStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.OnErrorType;
import jaltenix.fd.model.jaxb.releaseautomation.model.PreDeployAllStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.PreDeployStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.ScheduleStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.TestAllStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.TestStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.UtilityWorkflowStep;
import jaltenix.fd.model.jaxb.releaseautomation.model.WaitStep;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.jdbc.PipelineStageExecDBAccess;
import jaltenix.fd.model2.jdbc.PipelineStageStepDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifSnapshot;
import jaltenix.fd.model2.notification.pojos.NotifStep;
import jaltenix.fd.model2.notification.pojos.NotifWorkflowRequest;
import jaltenix.fd.model2.pojo.PipelineStageExecDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the manual step payload, this class extends BaseNotificationPayload directly and works
 * from a step execution record rather than a human task.
 */
public class PipelineStepExecFailedPayload extends BaseNotificationPayload
{
	private static final long	serialVersionUID	= -7081047648651799203L;
	private static final String				CLZ_NAM		= PipelineStepExecFailedPayload.class.getName();
	private static final FlexLogger			LOG 		= FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * The only input, fixed at construction; every lookup in the class starts from one of its ids.
	 */
	private final PipelineStageStepExecDataObject  mPipelineStageStepExecDataObject;
	/**
	 * Stage execution record, read once and shared by getSnapshot and getEnvironment as the source
	 * of the snapshot and environment ids.
	 */
	private PipelineStageExecDataObject  mStageExecDataObj;
	private NotifPipelineStageExecInfo  				mStageExecInfo;
	private NotifStep 									mStep;
	private NotifEnvironment							mEnvironment;
	private NotifSnapshot								mSnapshot;
	/**
	 * On-error settings of the failed step. It is set only as a side effect of getStep through
	 * createOnError, and stays null when the step has no XML data.
	 */
	private OnErrorType								mOnError;
	/**
	 * Built once, on the first call to getWorkflowRequestList, and returned as the same instance
	 * afterwards.
	 */
	private List<NotifWorkflowRequest>					mNotifWorkflowRequestList;
	private ExecutionUnitStatus							mStepExecutionStatus;

	public PipelineStepExecFailedPayload(PipelineStageStepExecDataObject pPipelineStageStepExecDataObject, String pAttributeGroupName, NotificationEventTypeEnum pNotificationEventTypeEnum)
	{
		super(pAttributeGroupName, pNotificationEventTypeEnum);
		mPipelineStageStepExecDataObject = pPipelineStageStepExecDataObject;
		
		// Same valueOf rule as elsewhere: the status string must name an ExecutionUnitStatus
		// constant exactly, or construction fails.
		mStepExecutionStatus = ExecutionUnitStatus.valueOf(mPipelineStageStepExecDataObject.getStepExecStatus());
	}

	/**
	 * Adds the recipients for this step execution based on its release and the step's on-error settings.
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
			// loads the step and its on-error settings
			getStep();
			
			// Runs after getStep because mOnError is filled only there; passed any earlier, it
			// would still be null. The release id is reached through the stage execution's
			// snapshot, so this line may run two queries on first use.
			addRecipientsForPiplelineStepExecution(getSnapshot().getRelease().getId(), mOnError);
		}
		catch( Exception e )
		{
			// A failure anywhere in the chain, including an unknown step type from createOnError,
			// is logged with the step execution id and swallowed; recipients are added only if
			// every lookup before the call succeeds.
			LOG.logWarning(methodName, String.format("Exception while getting recipients for pipeline step execution id %s", getDataObject().getPipelineStageStepExecId()), e);
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Returns the pipeline step linked to this execution.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the pipeline step linked to this execution.",
		params = {}
	)
	public NotifStep getStep() throws SQLException
	{
		if( mStep == null)
		{
			PipelineStageStepDBAccess dbAccess = new PipelineStageStepDBAccess( FlexDeployAPITransaction.getCurrent());
			PipelineStageStepDataObject dataObject = dbAccess.getPipelineStageStepById(getDataObject().getPipelineStageStepId());
			// valueOf throws if the stored step type is not an ExecutionUnitTypes constant name;
			// mStep then stays null, so the next call queries again.
			ExecutionUnitTypes executionUnitType = ExecutionUnitTypes.valueOf(dataObject.getStepType());
			// Must run before mStep is assigned: if parsing throws, nothing is cached and the
			// lookup is retried on the next call.
			createOnError(executionUnitType, dataObject.getStepData());
			mStep = new NotifStep(dataObject);
		}
		return mStep;
	}

	private PipelineStageExecDataObject getPipelineStageExecDataObject() throws SQLException
	{
		if (mStageExecDataObj == null)
		{
			PipelineStageExecDBAccess stageExecDb = new PipelineStageExecDBAccess(FlexDeployAPITransaction.getCurrent());
			// Looked up by the step execution's stage execution id and cached, so the snapshot and
			// environment lookups share one query.
			mStageExecDataObj = stageExecDb.getPipelineStageExecById(getDataObject().getPipelineStageExecId());
		}
		return mStageExecDataObj;
	}
	
	
	/**
	 * Returns the snapshot data linked to this request's pipeline execution.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the snapshot data linked to this request's pipeline execution.",
		params = {}
	)
	public NotifSnapshot getSnapshot() throws SQLException
	{
		if( mSnapshot == null)
		{
			ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess( FlexDeployAPITransaction.getCurrent());
			// The snapshot id is taken from the stage execution record, not from the step
			// execution.
			RelSnapshotDataObject snapshot = dbAccess.getSnapshotById(getPipelineStageExecDataObject().getRelSnapshotId());
			mSnapshot = new NotifSnapshot(snapshot);
		}
		return mSnapshot;
	}

	/**
	 * Returns the environment data for this request's linked pipeline stage execution.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the environment data for this request's linked pipeline stage execution.",
		params = {}
	)
	public NotifEnvironment getEnvironment() throws SQLException
	{
		if( mEnvironment == null)
		{
			// The environment id also comes from the stage execution record; only that lookup can
			// throw SQLException, since the environment itself is read from EnvironmentCache.
			EnvironmentDetails envDetails = EnvironmentCache.singleton().getEnvironment(getPipelineStageExecDataObject().getEnvironmentId());
			mEnvironment = new NotifEnvironment(envDetails);
		}
		return mEnvironment;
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
			// Built from the stage execution id alone, independently of the cached stage execution
			// record above.
			mStageExecInfo = new NotifPipelineStageExecInfo(getDataObject().getPipelineStageExecId());
		}
		return mStageExecInfo;
	}

	private PipelineStageStepExecDataObject getDataObject()
	{
		return mPipelineStageStepExecDataObject;
	}

	@Override
	@SuggestionMethodMeta(
		description = "Returns the list of all available email attachments for this request.",
		params = {}
	)
	public List<EmailAttachment> getAttachments() throws SQLException
	{
		// Adds no step-specific attachments; it returns exactly what the base payload provides.
		return super.getAttachments();
	}
	
	/**
	 * Parses the step's XML data into the JAXB class for its step type and keeps that object's
	 * on-error settings in mOnError. For example, a STAGE_WAIT_STEP with non-empty XML is read as
	 * a WaitStep and its getOnError() is stored. Empty or null XML leaves mOnError untouched. Any
	 * non-empty type without a branch below throws FlexRuntimeException.
	 */
	private void createOnError(ExecutionUnitTypes pType, String pExecutionUnitXML)
	{
		String methodName = "createOnError";
		LOG.logFinestEntering(methodName);
		DeployStep deployStepData;
		DeployAllStep deployAllStepData;
		ApplyDeploymentStrategyStep applyDeploymentStrategyStepData;
		ExecuteAllStep executeAllStepData;
		ManualStep manualStepData;
		NotificationStep notificationStepData;
		ScheduleStep scheduleStepData;
		TestAllStep testAllStepData;
		TestStep testStepData;
		UtilityWorkflowStep utilityWorkflowStepData;
		WaitStep waitStepData;
		ExecuteAllUtilityStep executeAllUtilityStepData;
		CustomScriptStep customScriptStep;
		PreDeployStep preDeployStepData;
		PreDeployAllStep preDeployAllStepData;

		// When the step data is empty, parsing is skipped entirely, so no exception is raised even
		// for a type that has no branch.
		if(FlexCommonUtils.isNotEmpty(pExecutionUnitXML))
		{
			if(ExecutionUnitTypes.STAGE_DEPLOY_STEP.equals(pType))
			{
				deployStepData  = JAXBUtils.toPojo(DeployStep.class, pExecutionUnitXML);
				mOnError = deployStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_DEPLOY_ALL_STEP.equals(pType))
			{
				deployAllStepData  = JAXBUtils.toPojo(DeployAllStep.class, pExecutionUnitXML);
				mOnError = deployAllStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_APPLY_DEPLOYMENT_STEP.equals(pType))
			{
				applyDeploymentStrategyStepData = JAXBUtils.toPojo(ApplyDeploymentStrategyStep.class, pExecutionUnitXML);
				mOnError = applyDeploymentStrategyStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_EXECUTE_ALL_STEP.equals(pType))
			{
				executeAllStepData = JAXBUtils.toPojo(ExecuteAllStep.class, pExecutionUnitXML);
				mOnError = executeAllStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_MANUAL_STEP.equals(pType))
			{
				manualStepData = JAXBUtils.toPojo(ManualStep.class, pExecutionUnitXML);
				mOnError = manualStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_NOTIFICATION_STEP.equals(pType))
			{
				notificationStepData  = JAXBUtils.toPojo(NotificationStep.class, pExecutionUnitXML);
				mOnError = notificationStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_SCHEDULED_STEP.equals(pType))
			{
				scheduleStepData  = JAXBUtils.toPojo(ScheduleStep.class, pExecutionUnitXML);
				mOnError = scheduleStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_TEST_ALL_STEP.equals(pType))
			{
				testAllStepData = JAXBUtils.toPojo(TestAllStep.class, pExecutionUnitXML);
				mOnError = testAllStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_TEST_STEP.equals(pType))
			{
				testStepData = JAXBUtils.toPojo(TestStep.class, pExecutionUnitXML);
				mOnError = testStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_UTILITY_WF_STEP.equals(pType))
			{
				utilityWorkflowStepData = JAXBUtils.toPojo(UtilityWorkflowStep.class, pExecutionUnitXML);
				mOnError = utilityWorkflowStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_WAIT_STEP.equals(pType))
			{
				waitStepData = JAXBUtils.toPojo(WaitStep.class, pExecutionUnitXML);
				mOnError = waitStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_EXEC_ALL_UTILITY_STEP.equals(pType))
			{
				executeAllUtilityStepData = JAXBUtils.toPojo(ExecuteAllUtilityStep.class, pExecutionUnitXML);
				mOnError = executeAllUtilityStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_CUSTOM_SCRIPT_STEP.equals(pType))
			{
				customScriptStep = JAXBUtils.toPojo(CustomScriptStep.class, pExecutionUnitXML);
				mOnError = customScriptStep.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_PRE_DEPLOY_STEP.equals(pType))
			{
				preDeployStepData = JAXBUtils.toPojo(PreDeployStep.class, pExecutionUnitXML);
				mOnError = preDeployStepData.getOnError();
			}
			else if(ExecutionUnitTypes.STAGE_PRE_DEPLOY_ALL_STEP.equals(pType))
			{
				preDeployAllStepData = JAXBUtils.toPojo(PreDeployAllStep.class, pExecutionUnitXML);
				mOnError = preDeployAllStepData.getOnError();
			}
			else
			{
				// Reached for any step type not listed above; the exception propagates out of
				// getStep before mStep is set.
				throw new FlexRuntimeException(methodName,
						String.format("An unknown [%s] ExecutionUnitTypes was passed in, and unhandled. ", pType));
			}
		}
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Returns any error message from this pipeline step execution.
	 * 
	 * @return
	 */
	@SuggestionMethodMeta(
		description = "Returns any error message from this pipeline step execution.",
		params = {}
	)
	public String getErrorMessage()
	{
		// Passed through unchanged from the step execution record.
		return getDataObject().getErrorMessage();
	}
	
	/**
	 * Returns the list of workflow execution requests that are part of this step execution.
	 * 
	 * @return
	 * @throws SQLException
	 */
	@SuggestionMethodMeta(
		description = "Returns the list of workflow execution requests that are part of this step execution.",
		params = {}
	)
	public List<NotifWorkflowRequest> getWorkflowRequestList() throws SQLException 
	{
		// The null check makes the query run once; later calls return the same list instance, so a
		// caller that changes it changes what later calls see.
		if( mNotifWorkflowRequestList == null )
		{
			mNotifWorkflowRequestList = new ArrayList<>();
			WorkflowRequestDBAccess wfDbAccess = new WorkflowRequestDBAccess(FlexDeployAPITransaction.getCurrent());
			// Queried by this step execution's id, and each row is wrapped as a
			// NotifWorkflowRequest in the order the lookup returns them.
			List<WorkflowRequestDataObject> workflowRequestList =  wfDbAccess.getWorkflowRequestsByPipelineStepExecId(getDataObject().getPipelineStageStepExecId());
			for(WorkflowRequestDataObject workflowRequestDataObject: workflowRequestList)
			{
				mNotifWorkflowRequestList.add(new NotifWorkflowRequest(workflowRequestDataObject));
			}
		}
		return mNotifWorkflowRequestList;
	}
	
    /**
     * Returns the name of the user who created the snapshot linked to this step execution.
     * 
     * @return
     * @throws SQLException
     */
	@SuggestionMethodMeta(
		description = "Returns the name of the user who created the snapshot linked to this step execution.",
		params = {}
	)
	public String getSnapshotCreatedBy() throws SQLException
	{
		// Returns the snapshot's raw creator value, whereas getSnapshotCreatedByFullName passes it
		// through the inherited getUserFullName.
		return getSnapshot().getCreatedBy();
	}

    /**
     * Returns the full name of the user who created the snapshot linked to this step execution ("[First Name] [Last Name]").
     * 
     * @return
     */
	@SuggestionMethodMeta(
		description = "Returns the full name of the user who created the snapshot linked to this step execution (\"[First Name] [Last Name]\").",
		params = {}
	)
	public String getSnapshotCreatedByFullName() throws SQLException
	{
		return getUserFullName(getSnapshot().getCreatedBy());
	}

	public String getSnapshotCreatedByUserAndFullName() throws SQLException
	{
		return getSnapshot().getCreatedByUserAndFullName();
	}

	@Override
	@SuggestionMethodMeta(
		description = "Returns the internal identifer of the pipeline stage step execution.",
		params = {}
	)
	public Long getId()
	{
		// Uses the step execution id as this payload's id; the warning in addRecipients logs the
		// same value.
		return getDataObject().getPipelineStageStepExecId();
	}

	@SuggestionMethodMeta(
		description = "Returns the display name of this step's execution status.",
		params = {}
	)
	public String getStepExecutionStatus()
	{
		// getName gives the status display name, while getStepExecutionStatusCode uses the enum
		// constant's own name.
		return mStepExecutionStatus.getName();
	}

	@SuggestionMethodMeta(
		description = "Returns the step execution status enum of the step.",
		params = {}
	)
	public ExecutionUnitStatus getStepExecutionStatusEnum()
	{
		return mStepExecutionStatus;
	}

	@SuggestionMethodMeta(
		description = "Returns the execution status type name of the step.",
		params = {}
	)
	public String getStepExecutionStatusCode()
	{
		return mStepExecutionStatus.name();
	}
	
}
