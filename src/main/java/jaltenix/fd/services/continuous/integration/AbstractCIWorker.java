/*
 * Shared steps for a scheduled CI worker bound to one ProjectTriggerSchedule. It checks that the
 * target environment is cached and active, asks whether a build is already running for the
 * project, stream and package, submits a build workflow request tagged as a schedule trigger, and
 * saves the outcome message on the trigger. Subclasses call these from their own run logic. Only
 * the last-exec update swallows its own failures; the others let exceptions reach the caller.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A base class for CI worker types.
 */
public class AbstractCIWorker {
	private static final String CLZ_NAM = AbstractCIWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Milliseconds in a minute; BuildWorker adds this to System.currentTimeMillis for a one-minute
	 * retry.
	 */
	protected static final int ONE_MIN = 60000;

	private ProjectTriggerSchedule mProjectTriggerSchedule;

	/**
	 * Package-private, so subclasses must sit in this package.
	 */
	AbstractCIWorker(ProjectTriggerSchedule pProjectTriggerData) {
		mProjectTriggerSchedule = pProjectTriggerData;
	}

	protected ProjectTriggerSchedule getProjectTriggerSchedule() {
		return mProjectTriggerSchedule;
	}

	protected boolean isEnvironmentActive(long pEnvironmentId) {
		EnvironmentDetails envDetails = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);
		// An id missing from EnvironmentCache counts as inactive rather than failing.
		return ((envDetails != null) && envDetails.isActive());
	}

	protected boolean isBuildRunning() {
		String methodName = "isBuildRunning";
		LOG.logFinestEntering(methodName);

		ProjectBuildRequestInput input = new ProjectBuildRequestInput();
		input.setProjectId(getProjectTriggerSchedule().getProjectId());
		input.setProjectStreamId(getProjectTriggerSchedule().getProjectStreamId());
		input.setPackageName(getProjectTriggerSchedule().getPackageName());

		boolean running = new ProjectAPI().isBuildRunning(input);

		LOG.logFinestExiting(methodName, Boolean.valueOf(running));
		return running;

	}

	protected void createBuildWorkflowRequest() {
		String methodName = "createBuildWorkflowRequest";
		LOG.logFinestEntering(methodName);

		BuildWorkflowRequestInput buildPojo = new BuildWorkflowRequestInput();
		ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
		buildPojo.setProjectId(triggerData.getProjectId());
		buildPojo.setProjectStreamId(triggerData.getProjectStreamId());
		buildPojo.setEnvironmentId(triggerData.getEnvironmentId());
		// An empty package name is left unset on the request rather than copied.
		if (FlexCommonUtils.isNotEmpty(triggerData.getPackageName())) {
			buildPojo.setPackageName(triggerData.getPackageName());
		}
		buildPojo.setInputs(triggerData.getInputs());
		buildPojo.setFlexFields(triggerData.getFlexFields());

		// Marks the request as started by the schedule trigger.
		buildPojo.setTriggerType(TriggerTypeEnum.SCHEDULE.name());

		// Exceptions from the API reach the caller; BuildWorker catches
		// FlexDeployNoChangesForBuildException from here to record a skipped build.
		new WorkflowRequestAPI().buildWorkflowRequest(buildPojo);

		// Logged only when the submit returned without throwing.
		LOG.logInfo(methodName, "Successfully submitted build request for {0}",
				new Object[] { getProjectTriggerSchedule() });
		LOG.logFinestExiting(methodName);
	}

	protected void updateLastExecInfoOnProjectTrigger(ProjectTriggerSchedule pProjectTriggerSchedule,
			String pLastExecMessage, MessageSeverityEnum pMessageSeverity) {
		final String methodName = "updateLastExecInfoOnProjectTrigger";
		LOG.logFinestEntering(methodName, new Object[] { pLastExecMessage, pMessageSeverity });
		try {
			// Uses the passed schedule, not the one held by this worker.
			ProjectTriggerDataObject pojo = new ProjectTriggerDataObject();
			pojo.setProjectId(pProjectTriggerSchedule.getProjectId());
			pojo.setProjectTriggerId(pProjectTriggerSchedule.getProjectTriggerId());
			pojo.setLastExecMessage(pLastExecMessage);
			pojo.setLastExecOn(new Timestamp(System.currentTimeMillis()));
			pojo.setMessageSeverity(pMessageSeverity);
			// The API takes a list, so this one trigger is wrapped in a single-element list.
			List<ProjectTriggerDataObject> triggers = new ArrayList<ProjectTriggerDataObject>();
			triggers.add(pojo);

			ProjectTriggerAPI api = new ProjectTriggerAPI();
			api.updateLastExecInfoOnProjectTriggers(triggers);
		} catch (Throwable e) {
			LOG.logWarning(methodName,
					"Ignoring exception trying to save last execution message " + pLastExecMessage, e);
		}
		LOG.logFinestExiting(methodName);
	}
}
