/*
 * Populates Salesforce metadata for a project on a schedule and records the outcome on its
 * trigger. run() refuses on an isolated-network target server, then requires the cached project to
 * be both partial-deployment and Salesforce type. An inactive account code is recorded as an
 * error; otherwise it generates the package object and then analyzes dependencies. The finally
 * block writes the message and severity, resubmits the schedule and ends the internal execution
 * and root context. Unlike file discovery, no environment check is made.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class DiscoverMetadataWorker extends AbstractCIWorker 
	implements Runnable 
{

	private static final String CLZ_NAM = DiscoverMetadataWorker.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Handed back to CISchedulesCache in finally so the next run is queued.
	 */
	private ProjectCISchedule mCISchedule = null;

	public DiscoverMetadataWorker(ProjectCISchedule pCISchedule) {
		super(pCISchedule.getProjectTriggerSchedule());
		mCISchedule = pCISchedule;
	}

	@Override
	public void run() {
		final String METHOD_NAM = "run";
		LOG.logFinestEntering(METHOD_NAM);
		String lastExecMessage = null;
		MessageSeverityEnum messageSeverity = null;
		FlexContext.singleton().getUserProfile()
				.setUserName("CIDiscoverMetadata");
		
		try {
			FlexDeployContext.singleton().initiateInternalExecution();
			// Don't allow population if target server
			boolean populate = true;
			if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
				populate = false;
				lastExecMessage = "Populate Metadata not allowed on Target Server.";
				messageSeverity = MessageSeverityEnum.WARNING;
				LOG.logInfo(METHOD_NAM, "Populate Metadata not allowed on Target Server.");
			}
			
			if (populate) {
				CachedProjectSummary project = ProjectCache.singleton()
						.getProjectSummary(getProjectTriggerSchedule().getProjectId());
				String projectType = project.getProjectType();
				// Both conditions are needed; a partial non-Salesforce project or a Salesforce
				// project without "Y" gets the warning.
				if ("Y".equals(project.getPartialDeployments()) &&
						ProjectTypeEnum.SALESFORCE.name().equals(projectType)) {
					String accountCode = getProjectTriggerSchedule().getAccountCode();
					// An empty account code does not block the run; population proceeds and passes
					// that empty code to the API.
					if (FlexCommonUtils.isNotEmpty(accountCode) && !InstanceCache.singleton().isActive(accountCode)) {
						lastExecMessage = String.format("It wasn't run because the cloud account [%s] was not active.", accountCode);
						messageSeverity = MessageSeverityEnum.ERROR;
					} else {
						LOG.logInfo(METHOD_NAM, "Populating Salesforce Metadata: {0}", 
								getProjectTriggerSchedule().getProjectId());
						// Population runs before dependency analysis; if it throws, analysis is
						// skipped and the catch records the error.
						populateSalesforceMetadata();
						analyzeDependencies();
						lastExecMessage = String.format("Salesforce Metadata populated for project %s", getProjectTriggerSchedule().getProjectName());
						messageSeverity = MessageSeverityEnum.INFO;
					}
				} else {
					lastExecMessage = "The project is not a partial Salesforce project. Populate the Salesforce metadata is not allowed.";
					messageSeverity = MessageSeverityEnum.WARNING;
					LOG.logInfo(
							METHOD_NAM,
							"The project {0} is not a partial Salesforce project. Populate the Salesforce metadata is not possible. {1}",
							project.getProjectName(), mCISchedule);
				}
			}
		} catch (Throwable t) {
			// Catching Throwable turns any failure into an ERROR entry capped at 4000 characters
			// instead of letting it leave run().
			lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t, 4000);
			messageSeverity = MessageSeverityEnum.ERROR;
			LOG.logWarning(METHOD_NAM,
					"Failure in CI Populate, ignore for now and this will execute on next interval.",
					t);
		} finally {
			// Runs on every path, so the schedule is resubmitted and the contexts are released
			// even after a failure.
			updateLastExecInfoOnProjectTrigger(getProjectTriggerSchedule(), lastExecMessage, messageSeverity);
			CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);
			
			FlexDeployContext.singleton().endInternalExecution();
			FlexContext.singleton().removeRootContext();
		}
	}

	/**
	 * Only the account code and project id are supplied; every other argument of
	 * generatePackageObject is null or false.
	 */
	private void populateSalesforceMetadata() {
		final String METHOD_NAM = "populateSalesforceMetadata";
		LOG.logFinestEntering(METHOD_NAM);
		SalesforceAPI salesforceApi = new SalesforceAPI();
		ProjectTriggerSchedule projectTriggerData = getProjectTriggerSchedule();
		salesforceApi.generatePackageObject(projectTriggerData.getAccountCode(), projectTriggerData.getProjectId(),
				null, null, null, null, false, null);
		LOG.logFinestExiting(METHOD_NAM);
	}

	/**
	 * Uses the trigger's project, environment and account code, so it works on the metadata just
	 * populated for that account.
	 */
	private void analyzeDependencies() {
		final String METHOD_NAM = "analyzeDependencies";
		LOG.logFinestEntering(METHOD_NAM);
		SalesforceAPI salesforceApi = new SalesforceAPI();
		ProjectTriggerSchedule projectTriggerData = getProjectTriggerSchedule();
		salesforceApi.analyzeDependencies(projectTriggerData.getProjectId(), 
				projectTriggerData.getEnvironmentId(), projectTriggerData.getAccountCode());
		LOG.logFinestExiting(METHOD_NAM);
	}

}
