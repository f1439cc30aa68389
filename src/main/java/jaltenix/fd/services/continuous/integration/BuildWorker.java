/*
 * Runnable that makes one scheduled CI build attempt for a project trigger. It marks the thread's
 * context as a CI poller and skips the build when the environment is inactive or a build is
 * already running; otherwise it submits a build request. Then, in a finally block, it tries to
 * record a last-exec message, resubmits its schedule and clears the context it set up.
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

public class BuildWorker extends AbstractCIWorker implements Runnable {
	private static final String CLZ_NAM = BuildWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private ProjectCISchedule mCISchedule = null;

	public BuildWorker(ProjectCISchedule pCISchedule) {
		super(pCISchedule.getProjectTriggerSchedule());
		mCISchedule = pCISchedule;
	}

	@Override
	public void run() {
		final String methodName = "run";
		LOG.logInfoEntering(methodName);
		LOG.logInfo(methodName, "Processing {0}", new Object[] { mCISchedule });

		// Runs as the CIBuild user with the fd.ci poller flag set to true; fd.ci is removed again
		// in finally.
		FlexContext.singleton().getUserProfile().setUserName("CIBuild");
		NamedContext ciContext = FlexContext.singleton().getContext("fd.ci");
		ciContext.putString("poller", "true");

		String lastExecMessage = null;
		MessageSeverityEnum messageSeverity = null;
		try {
			FlexDeployContext.singleton().initiateInternalExecution();

			boolean doBuild = true;

			// An inactive environment only blocks the build; with no build running, the message
			// and severity stay null and are saved as null.
			if (!isEnvironmentActive(getProjectTriggerSchedule().getEnvironmentId())) {
				doBuild = false;
				LOG.logInfo(methodName,
						"The environment {0} was not found or is inactive. The project will not be built at this time. {1}",
						new Object[] { getProjectTriggerSchedule().getEnvironmentId(), mCISchedule });
			}

			if (isBuildRunning()) {
				LOG.logInfo(methodName, "Build currently running for {0}, try again in 1 minute.",
						new Object[] { getProjectTriggerSchedule() });

				// Sets an override schedule one minute from now, for a retry.
				Date nextRun = new Date(System.currentTimeMillis() + ONE_MIN);
				mCISchedule.setOverrideSchedule(nextRun);

				lastExecMessage = "Build currently running, will try again in 1 minute.";
				messageSeverity = MessageSeverityEnum.INFO;

				doBuild = false;
			}

			if (doBuild) {
				try {
					this.createBuildWorkflowRequest();
					lastExecMessage = "Build request submitted.";
					messageSeverity = MessageSeverityEnum.INFO;
				} catch (FlexDeployNoChangesForBuildException e) {
					LOG.logInfo(methodName, "There are no SCM Changes - {0} ",
							new Object[] { getProjectTriggerSchedule() });
					lastExecMessage = "No changes detected, Build skipped.";
					messageSeverity = MessageSeverityEnum.INFO;
				}
			}

		} catch (Throwable t) {
			// Do not re-throw throwable as we do not want to stop this thread...
			lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t, 4000);
			messageSeverity = MessageSeverityEnum.ERROR;
			LOG.logSevere(methodName,
					"Failure in Scheduled Build, ignore for now and this will execute on next interval.", t);
		} finally {
			// This runs on success, skip and failure alike, so every attempt tries to save an
			// outcome and resubmits its schedule; the update call swallows its own errors, so the
			// cleanup below still runs.
			updateLastExecInfoOnProjectTrigger(getProjectTriggerSchedule(), lastExecMessage, messageSeverity);
			CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);

			FlexContext.singleton().removeContext("fd.ci");

			FlexDeployContext.singleton().endInternalExecution();
			FlexContext.singleton().removeRootContext();
		}

		LOG.logInfoExiting(methodName);
	}
}
