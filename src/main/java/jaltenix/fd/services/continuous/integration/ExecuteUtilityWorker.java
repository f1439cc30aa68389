/*
 * Submits a scheduled utility workflow request for a project trigger when its environment is
 * active, and records the outcome. run() checks the environment, builds the request in
 * executeProject() and sends it through WorkflowRequestAPI. The finally block writes the message
 * and severity to the trigger, resubmits the schedule and releases the execution and root
 * contexts.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.continuous.CISchedule;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ExecuteUtilityWorker extends AbstractCIWorker 
	implements Runnable
{

	private static final String CLZ_NAM = ExecuteUtilityWorker.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Held as the general CISchedule type; it is only logged and resubmitted here.
	 */
	private CISchedule mCISchedule = null;

	public ExecuteUtilityWorker(ProjectCISchedule pCISchedule) {
		super(pCISchedule.getProjectTriggerSchedule());
		mCISchedule = pCISchedule;
	}

	@Override
	public void run() {
		final String METHOD_NAM = "run";
		LOG.logInfoEntering(METHOD_NAM);
		LOG.logInfo(METHOD_NAM, "Processing {0}", mCISchedule);
		// Requests made in this pass run under the fixed user name CIExecute.
		FlexContext.singleton().getUserProfile().setUserName("CIExecute");
		String lastExecMessage = null;
		MessageSeverityEnum messageSeverity = null;
		try {
			FlexDeployContext.singleton().initiateInternalExecution();
			// A missing or inactive environment gives a WARNING and sends no request; the schedule
			// is still resubmitted.
			if (isEnvironmentActive(getProjectTriggerSchedule().getEnvironmentId())) {
				executeProject();
				// Set once utilityWorkflowRequest returns without throwing; this records
				// submission, not completion of the workflow.
				lastExecMessage = "Utility execution request submitted.";
				messageSeverity = MessageSeverityEnum.INFO;
			} else {
				lastExecMessage = "Environment was not found or is inactive.";
				messageSeverity = MessageSeverityEnum.WARNING;
				LOG.logInfo(METHOD_NAM, "The environment {0} was not found or in inactive. The utility project will not be executed at this time. {1}", 
					getProjectTriggerSchedule().getEnvironmentId(), mCISchedule);
			}
		} catch (Throwable t) {
			// Any Throwable becomes an ERROR entry capped at 4000 characters.
			lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t, 4000);
			messageSeverity = MessageSeverityEnum.ERROR;
			LOG.logWarning(METHOD_NAM,
					"Failure in Scheduled Execute, ignore for now and this will execute on next interval.",
					t);
		} finally {
			updateLastExecInfoOnProjectTrigger(getProjectTriggerSchedule(), lastExecMessage, messageSeverity);
			CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);
			
			FlexDeployContext.singleton().endInternalExecution();
			FlexContext.singleton().removeRootContext();
		}
		LOG.logInfoExiting(METHOD_NAM);
	}

	/**
	 * Copies project, environment, inputs and flex fields from the trigger, and tags the request
	 * with trigger type SCHEDULE.
	 */
	private void executeProject() {
		final String METHOD_NAM = "executeProject";
		LOG.logFinestEntering(METHOD_NAM);
		LOG.logInfo(METHOD_NAM,
				"Executing utility project based on Schedule for {0}",
				mCISchedule);
		UtilityWorkflowRequestInput utilityPojo = new UtilityWorkflowRequestInput();
		utilityPojo.setProjectId(getProjectTriggerSchedule().getProjectId());
		utilityPojo.setEnvironmentId(getProjectTriggerSchedule().getEnvironmentId());
		utilityPojo.setInputs(getProjectTriggerSchedule().getInputs());
		utilityPojo.setFlexFields(getProjectTriggerSchedule().getFlexFields());
		utilityPojo.setTriggerType(TriggerTypeEnum.SCHEDULE.name());
		new WorkflowRequestAPI().utilityWorkflowRequest(utilityPojo);
		LOG.logInfo(METHOD_NAM, "Successfully submitted execute request for {0}",
				getProjectTriggerSchedule());
		LOG.logInfoExiting(METHOD_NAM);
	}

}
