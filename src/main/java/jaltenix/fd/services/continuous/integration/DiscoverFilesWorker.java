/*
 * Runs one scheduled file-discovery pass for a project trigger and records how it ended. run()
 * first cancels the pass when the trigger's environment is inactive or when this server is an
 * isolated-network target. Otherwise it loads the cached project summary and, for
 * partial-deployment projects, picks one source: a Salesforce pull-and-commit, an SCM discovery,
 * an SAP discovery or a backend discovery. Each branch sets a message and severity, and the
 * finally block writes them to the project trigger and resubmits the schedule, whether the pass
 * ran, was skipped or threw. The private helpers each read the trigger data kept by the base class
 * and call one API.
 */
package jaltenix.fd.services.continuous.integration;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.pojos.continuous.ProjectCISchedule;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.ProjectObjectAPI;
import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.api.SapAPI;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.SAPDetailsDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Used to Discover Files from SCM, SAP, Salesforce or the backend system on
 * a schedule.
 *
 */
public class DiscoverFilesWorker extends AbstractCIWorker 
	implements Runnable
{

	private static final String CLZ_NAM = DiscoverFilesWorker.class
			.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Schedule this worker was built for; finally hands it back to CISchedulesCache so the next
	 * cycle is queued.
	 */
	private ProjectCISchedule mCISchedule = null;

	/**
	 * The base class keeps the trigger schedule, and every getProjectTriggerSchedule() call below
	 * reads it.
	 */
	public DiscoverFilesWorker(ProjectCISchedule pCISchedule) {
		super(pCISchedule.getProjectTriggerSchedule());
		mCISchedule = pCISchedule;
	}

	@Override
	public void run() {
		final String METHOD_NAM = "run";
		LOG.logFinestEntering(METHOD_NAM);
		LOG.logInfo(METHOD_NAM, "Processing {0}", mCISchedule);
		// Work in this pass runs under the fixed user name CIDiscover; finally tears the root
		// context down again.
		FlexContext.singleton().getUserProfile().setUserName("CIDiscover");
		
		// Whichever branch runs, or the catch block, fills these two, and finally persists them.
		String lastExecMessage = null;
		MessageSeverityEnum messageSeverity = null;
		try {
			// Paired with endInternalExecution() in finally, so it ends even when discovery
			// throws.
			FlexDeployContext.singleton().initiateInternalExecution();
			// Don't do any actions on 'bad' environments
			ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
			// The environment and target-server checks both run; when both fail, the target-server
			// message overwrites the environment message.
			boolean populate = true;
			if (!isEnvironmentActive(triggerData.getEnvironmentId())) {
				populate = false;
				lastExecMessage = "Environment was not found or is inactive.";
				messageSeverity = MessageSeverityEnum.WARNING;
				LOG.logInfo(METHOD_NAM, "The environment {0} was not found or is inactive. CI Populate was cancelled for this exuection, but will be retried in the next populate cycle. {1}", 
					triggerData.getEnvironmentId(), mCISchedule);
			}
			
			// Don't allow population if target server
			if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
				populate = false;
				lastExecMessage = "Populate not allowed on Target Server.";
				messageSeverity = MessageSeverityEnum.WARNING;
				LOG.logInfo(METHOD_NAM, "Populate not allowed on Target Server.");
			}
			
			if (populate) {
				CachedProjectSummary project = ProjectCache.singleton()
						.getProjectSummary(triggerData.getProjectId());
				// Only the exact value "Y" enables discovery; any other value, including null,
				// takes the warning branch.
				if ("Y".equals(project.getPartialDeployments())) {
					String scmType = project.getScmType();
					// With an SCM configured, only a Salesforce project whose trigger has an
					// account code pulls from Salesforce; a Salesforce project with an empty
					// account code falls through to plain SCM discovery.
					if (!SCMTypeEnum.NONE.name().equals(scmType)) {
						if (ProjectTypeEnum.SALESFORCE.name().equals(project.getProjectType())  && FlexCommonUtils.isNotEmpty(triggerData.getAccountCode())) {
							// An inactive account is recorded as ERROR and Salesforce is never
							// called.
							boolean sfActive = InstanceCache.singleton().isActive(triggerData.getAccountCode());
							if (!sfActive) {
								lastExecMessage = String.format("It wasn't run because the cloud account [%s] was not active.", triggerData.getAccountCode());
								messageSeverity = MessageSeverityEnum.ERROR;
							} else {
								LOG.logInfo(METHOD_NAM, "Pull from Salesforce and Commit for project: {0}", 
										triggerData.getProjectName());
								pullFromSalesforceAndCommitFiles();
								lastExecMessage = "Pull from Salesforce completed.";
								messageSeverity = MessageSeverityEnum.INFO;
							}
						} else {
							LOG.logInfo(METHOD_NAM, "Discover files from SCM for project: {0}", 
									triggerData.getProjectName());
							int newFilesCount = discoverFromSCM();
							lastExecMessage = "Discover files from SCM completed. Found "
									+ newFilesCount + " new files.";
							messageSeverity = MessageSeverityEnum.INFO;
						}
					} else {
						// Without an SCM the source is SAP for SAP projects and the backend system
						// for every other project type.
						if (ProjectTypeEnum.SAP.name().equals(project.getProjectType())) {
							LOG.logInfo(METHOD_NAM, "Discover files from SAP for project: {0}",
									triggerData.getProjectName());
							int updatedFiles = discoverFromSAP();
							lastExecMessage = "Discover files from SAP completed. Updated "
									+ updatedFiles + " files.";
							messageSeverity = MessageSeverityEnum.INFO;
						} else {
							LOG.logInfo(METHOD_NAM, "Discover files from backend for project: {0}",
									triggerData.getProjectName());
							int newFilesCount = discoverFromBackend();
							lastExecMessage = "Discover files from Backend system completed. Found "
									+ newFilesCount + " new files.";
							messageSeverity = MessageSeverityEnum.INFO;
						}
					}
				} else {
					lastExecMessage = "Project is not partial deployments. Files discovery is not possible.";
					messageSeverity = MessageSeverityEnum.WARNING;
					LOG.logInfo(
							METHOD_NAM,
							"The project {0} is not partial deployments. CI Populate is not possible. {1}",
							triggerData.getProjectName(), mCISchedule);
				}
			}
		} catch (Throwable t) {
			// Catching Throwable keeps any failure, Errors included, from leaving run(); the
			// message is cut to 4000 characters for storage on the trigger.
			lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(t, 4000);
			messageSeverity = MessageSeverityEnum.ERROR;
			LOG.logWarning(METHOD_NAM,
					"Failure in CI Populate, ignore for now and this will execute on next interval.",
					t);
		} finally {
			// Order matters: the outcome is written, the schedule is resubmitted, and only then
			// are the internal execution and contexts cleared.
			updateLastExecInfoOnProjectTrigger(getProjectTriggerSchedule(), lastExecMessage, messageSeverity);
			// Resubmitting in finally keeps the schedule alive after a failed or skipped pass.
			CISchedulesCache.singleton().resubmitExistingSchedule(mCISchedule);
			
			// Clears the "fd.ci" named context so nothing set there outlives this pass on the
			// worker thread.
			FlexContext.singleton().removeContext("fd.ci");
			FlexDeployContext.singleton().endInternalExecution();
			
			FlexContext.singleton().removeRootContext();
		}
		LOG.logInfoExiting(METHOD_NAM);
	}

	/**
	 * Passes project, stream, package name and account code straight through; a
	 * FlexCheckedException from the API propagates to run(), which records it as ERROR.
	 */
	private void pullFromSalesforceAndCommitFiles() throws FlexCheckedException {
		final String METHOD_NAM = "pullFromSalesforceAndCommitFiles";
		LOG.logFinestEntering(METHOD_NAM);
		ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
		
		Long projectId = triggerData.getProjectId();
		String sfAccount = triggerData.getAccountCode();
		SalesforceAPI saleforceAPI = new SalesforceAPI();
		
		saleforceAPI.pullFromSalesforceAndCommit(projectId, triggerData.getProjectStreamId(), 
				triggerData.getPackageName(), sfAccount);
		LOG.logFinestExiting(METHOD_NAM);
	}
	
	/**
	 * A null result from the SAP API counts as zero updated files, so the message reads "Updated 0
	 * files."
	 */
	private int discoverFromSAP() {
		final String METHOD_NAM = "discoverFromSAP";
		LOG.logFinestEntering(METHOD_NAM);
		ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
		SapAPI api = new SapAPI();
		SAPDetailsDataObject result = api.discoverFromSAP(triggerData.getProjectId());
		LOG.logInfo(METHOD_NAM, "Discover files from SAP result {0} for project {1}",
				result, triggerData.getProjectName());
		int updatedFiles = 0;
		if (result != null) {
			updatedFiles = result.getTotalFilesUpdated();
		}
		LOG.logFinestExiting(METHOD_NAM, updatedFiles);
		return updatedFiles;
		
	}
	
	/**
	 * Discovers against the trigger's environment rather than a stream; inactivateMissingFiles is
	 * copied only when non-null, otherwise the input keeps its own default.
	 */
	private int discoverFromBackend() {
		final String METHOD_NAM = "discoverFromBackend";
		LOG.logFinestEntering(METHOD_NAM);
		ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
		ProjectObjectAPI api = new ProjectObjectAPI();
		DiscoverFilesInput input = new DiscoverFilesInput();
		if (triggerData.getInactivateMissingFiles() != null){
			input.setInactivateMissingFiles(triggerData.getInactivateMissingFiles());
		}	
		DiscoverFilesResponse response = api.discoverFromBackend(triggerData.getProjectId(), 
			triggerData.getEnvironmentId(), input);
		
		// A null response is reported as zero new files.
		int newFilesCount = 0;
		if (response != null) {
			newFilesCount = response.getNewFilesCount();
		}
		LOG.logInfo(METHOD_NAM,
				"Discover files from Backend found {0} new files for project {1} and stream {2}",
				newFilesCount,
				triggerData.getProjectName(),
				triggerData.getEnvironmentId());
		LOG.logFinestExiting(METHOD_NAM, newFilesCount);
		return newFilesCount;
	}

	/**
	 * Same input handling as discoverFromBackend but keyed by the project stream; a null response
	 * yields zero.
	 */
	private int discoverFromSCM() {
		final String METHOD_NAM = "discoverFromSCM";
		LOG.logFinestEntering(METHOD_NAM);
		ProjectTriggerSchedule triggerData = getProjectTriggerSchedule();
		ProjectObjectAPI api = new ProjectObjectAPI();
		DiscoverFilesInput input = new DiscoverFilesInput();
		if (triggerData.getInactivateMissingFiles() != null){
			input.setInactivateMissingFiles(triggerData.getInactivateMissingFiles());
		}	

		DiscoverFilesResponse response = api.discoverFromSCM(
			triggerData.getProjectId(), triggerData.getProjectStreamId(), input);
		
		int newFilesCount = 0;
		if (response != null) {
			newFilesCount = response.getNewFilesCount();
		}
		LOG.logInfo(METHOD_NAM,
				"Discover files from SCM found {0} new files for project {1} and stream {2}",
				newFilesCount,
				triggerData.getProjectName(),
				triggerData.getProjectStreamId());
		LOG.logFinestExiting(METHOD_NAM, newFilesCount);
		return newFilesCount;

	}

}
