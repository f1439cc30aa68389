/*
 * Runs one scheduled SCM polling pass for a project trigger and, when allowed, requests a build.
 * run() marks the "fd.ci" context as a poller run, then skips the build if the environment is
 * inactive or a build is already running. A running build moves this schedule's next run one
 * minute ahead. A build request that finds no SCM changes counts as an informational skip, not a
 * failure. The finally block records the outcome, resubmits the schedule and clears the contexts.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.exceptions.FlexDeployNoChangesForBuildException;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Date;

/**
 * Used to process polling requests on a schedule.  This will kick
 * off each time the polling interval has elapsed for each project CI 
 * with a SCM Polling Enabled.
 *
 */
public class PollingWorker extends AbstractCIWorker implements Runnable {

	private static final String CLZ_NAM = PollingWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Resubmitted in finally; its override date, when set below, controls the next run.
	 */
	private ProjectCISchedule mCISchedule = null;

	public PollingWorker(ProjectCISchedule pCISchedule) {
		super(pCISchedule.getProjectTriggerSchedule());
		mCISchedule = pCISchedule;
	}

	@Override
	public void run() {
		final String METHOD_NAM = "run";
		LOG.logInfoEntering(METHOD_NAM);
		LOG.logInfo(METHOD_NAM, "Processing {0}", mCISchedule);
		FlexContext.singleton().getUserProfile().setUserName("CIPoller");
		// Sets "poller" to "true" in the "fd.ci" named context; finally removes that context
		// again.
		NamedContext ciContext = FlexContext.singleton().getContext("fd.ci");
		ciContext.putString("poller", "true");
		String lastExecMessage = null;
		MessageSeverityEnum messageSeverity = null;
		try {
			FlexDeployContext.singleton().initiateInternalExecution();
			boolean doBuild = true;
			// This branch sets no message or severity, so they stay null unless the build-running
			// check sets them.
			if (!isEnvironmentActive(getProjectTriggerSchedule().getEnvironmentId())) {
				LOG.logInfo(METHOD_NAM, "The environment {0} was not found or in inactive. CI Polling was cancelled for this execution, but will be retried in the next polling cycle. {1}", 
					getProjectTriggerSchedule().getEnvironmentId(), mCISchedule);
				doBuild = false;
			}
			
			// Runs even when the environment check has already cancelled the build.
			if (isBuildRunning()) {
				LOG.logInfo(METHOD_NAM, "Build currently running for {0}, try again in 1 minute.", getProjectTriggerSchedule());
				// For example, at 12:00:00.000 the override is 12:01:00.000, which is 60000 ms
				// later; resubmitExistingSchedule in finally receives the schedule with this date
				// set.
				Date nextRun = new Date(System.currentTimeMillis() + 60000L);
				mCISchedule.setOverrideSchedule(nextRun);
				lastExecMessage = "Build currently running, will try again in 1 minute.";
				messageSeverity = MessageSeverityEnum.INFO;
				doBuild = false;
			}

			if (doBuild) {
				try {
					createBuildWorkflowRequest();
					lastExecMessage = "Build request submitted.";
					messageSeverity = MessageSeverityEnum.INFO;
				} catch (FlexDeployNoChangesForBuildException e) {
					LOG.logInfo(METHOD_NAM,
							"No SCM Changes detected, skip build.");
					lastExecMessage = "No changes detected, Build skipped.";
					messageSeverity = MessageSeverityEnum.INFO;
				}
			}
		} catch (Throwable t) {
			// Any other Throwable becomes an ERROR entry capped at 4000 characters and is logged
			// at severe level.
			lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t,
					4000);
			messageSeverity = MessageSeverityEnum.ERROR;
			LOG.logSevere(METHOD_NAM,
					"Failure in SCM Polling, ignore for now and this will execute on next interval.",
					t);
		} finally {
			// Runs on every path, so polling continues on the next interval even after a failure.
			updateLastExecInfoOnProjectTrigger(getProjectTriggerSchedule(),
					lastExecMessage, messageSeverity);
			CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);

			FlexContext.singleton().removeContext("fd.ci");
			FlexDeployContext.singleton().endInternalExecution();

			FlexContext.singleton().removeRootContext();
		}
		LOG.logInfoExiting(METHOD_NAM);
	}
}
