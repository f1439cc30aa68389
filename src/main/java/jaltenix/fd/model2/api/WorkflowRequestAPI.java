/*
 * Exposes workflow-request operations to callers, each wrapping one or more database-access calls
 * in its own FlexDeployAPITransaction. The four submit methods (deploy, build, utility, test)
 * follow one path: an access check for non-admins, creation of the request, a blackout check, and
 * a commit, all in one transaction. After that, initializeWorkflowRequestStatus runs in a second
 * transaction to set the initial status and wake the submitter worker when the request is READY.
 * Post-build triggers and snapshot builds drive the same creation path but catch failures
 * themselves and record them on the trigger or the snapshot version. Read methods open a
 * transaction and never commit it.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequest;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.BlackoutWindowDBAccess;
import jaltenix.fd.model2.jdbc.ConfigureDeployApprovalDBAccess;
import jaltenix.fd.model2.jdbc.ConfigureDeployWindowDBAccess;
import jaltenix.fd.model2.jdbc.ProjectTriggerDBAccess;
import jaltenix.fd.model2.jdbc.ProjectWorkflowApprovalScheduleDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.PostRefreshRequestsWithWFRequestQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.SnapshotsBuildsToSubmitQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestTasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;
import jaltenix.fd.model2.pojo.BuildWorkflowRequestInput;
import jaltenix.fd.model2.pojo.DeployWorkflowRequestInput;
import jaltenix.fd.model2.pojo.FolderDeployApprovalsDataObject;
import jaltenix.fd.model2.pojo.FolderDeployWindowsDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.TestWorkflowRequestInput;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.fd.model2.pojo.WorkflowRequestBaseInput;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInstDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestScmCommitsPojo;
import jaltenix.fd.model2.pojo.WorkflowRequestWorkItemsPojo;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the shared logger, so one instance can serve any number of calls; every
 * method opens its own transaction rather than sharing one.
 */
public class WorkflowRequestAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = WorkflowRequestAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * 	Creates, Executes & Submits a Deploy Request. Also checks if the request is Request is in Blackout Window or not.
	 * 
	 * 	@param pPojo input parameters for deploy workflow request.
	 * 	@return WorkflowRequestDataObject the created request object.
	 * 	@throws FlexDeployAPIException
	 * 	@throws FlexDeploySecurityViolationException
	 */
	public WorkflowRequestDataObject deployWorkflowRequest(DeployWorkflowRequestInput pPojo){
		String methodName = "deployWorkflowRequest";
		LOG.logInfoEntering(methodName, pPojo);
		
		// Admins skip both the project execute check and the environment deployment check.
		if(!hasAdminAccess()) {
			checkAccess(pPojo);
		}
		
		WorkflowRequestDataObject wfRequestDataObject = null;
		
		// Creation and the blackout check share this transaction, so a blackout rejection is
		// thrown before commit and the new request is not committed.
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			wfRequestDataObject = dbAccess.deployWorkflowRequest(pPojo);
			checkRequestForBlackout(transaction, wfRequestDataObject);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		// Runs only after the creating transaction has committed, because it opens a separate
		// transaction that reads the request back by id. A null data object, or one tied to a
		// release snapshot, makes this return null.
		WorkflowRequestDataObject wfRequest = initializeWorkflowRequestStatus(wfRequestDataObject);
		LOG.logInfoExiting(methodName, wfRequest);
		return wfRequest;
	}
	
	/**
	 * Plain build submission with no polling data; it delegates to the two-argument overload with
	 * a null PollingResult.
	 */
	public WorkflowRequestDataObject buildWorkflowRequest(BuildWorkflowRequestInput pPojo) {
		String methodName = "buildWorkflowRequest";
		LOG.logInfoEntering(methodName, pPojo);
		WorkflowRequestDataObject wfRequestDataObject = buildWorkflowRequest(pPojo, null);
		LOG.logInfoExiting(methodName, wfRequestDataObject);
		return wfRequestDataObject;
	}
	
	/**
	 * Same create, blackout-check and commit sequence as deployWorkflowRequest; the optional
	 * PollingResult is passed unchanged to the database layer.
	 */
	public WorkflowRequestDataObject buildWorkflowRequest(BuildWorkflowRequestInput pPojo, PollingResult pPollingResult){
		String methodName = "buildWorkflowRequest";
		LOG.logInfoEntering(methodName, pPojo, pPollingResult);
		
		// Build requests get only the project execute check in checkAccess, because the
		// environment check there applies just to DEPLOY and UTILITY workflow types.
		if(!hasAdminAccess()) {
			checkAccess(pPojo);
		}
		
		WorkflowRequestDataObject wfRequestDataObject = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			
			wfRequestDataObject = dbAccess.buildWorkflowRequest(pPojo, pPollingResult);
			checkRequestForBlackout(transaction, wfRequestDataObject);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		// Status initialisation and the worker wakeup happen outside the creating transaction, as
		// in deployWorkflowRequest.
		WorkflowRequestDataObject wfRequest = initializeWorkflowRequestStatus(wfRequestDataObject);
		LOG.logInfoExiting(methodName, wfRequest);
		return wfRequest;
	}
	
	public WorkflowRequestDataObject utilityWorkflowRequest(UtilityWorkflowRequestInput pPojo){
		String methodName = "utilityWorkflowRequest";
		LOG.logInfoEntering(methodName, pPojo);
		
		// Utility workflows are one of the two types that also require deployment access on the
		// request's environment.
		if(!hasAdminAccess()) {
			checkAccess(pPojo);
		}
		
		WorkflowRequestDataObject wfRequestDataObject = null;
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			
			wfRequestDataObject = dbAccess.utilityWorkflowRequest(pPojo);
			checkRequestForBlackout(transaction, wfRequestDataObject);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		WorkflowRequestDataObject wfRequest = initializeWorkflowRequestStatus(wfRequestDataObject);
		LOG.logInfoExiting(methodName, wfRequest);
		return wfRequest;
	}
	
	public WorkflowRequestDataObject testWorkflowRequest(TestWorkflowRequestInput pPojo){
		String methodName = "testWorkflowRequest";
		LOG.logInfoEntering(methodName, pPojo);
		
		// For test requests checkAccess adds the environment check only if the input's workflow
		// type is DEPLOY or UTILITY.
		if(!hasAdminAccess()) {
			checkAccess(pPojo);
		}
		
		WorkflowRequestDataObject wfRequestDataObject = null;
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			
			wfRequestDataObject = dbAccess.testWorkflowRequest(pPojo);
			checkRequestForBlackout(transaction, wfRequestDataObject);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		WorkflowRequestDataObject wfRequest = initializeWorkflowRequestStatus(wfRequestDataObject);
		LOG.logInfoExiting(methodName, wfRequest);
		return wfRequest;
	}
	
	/**
	 * Called only for non-admin users. Execute access on the project is always required;
	 * deployment access on the environment is added only when the input's workflow type is DEPLOY
	 * or UTILITY.
	 */
	private void checkAccess(WorkflowRequestBaseInput pPojo) {
		checkExecuteAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pPojo.getProjectId());
		
		if(Project.ProjectWFTypeEnum.DEPLOY.equals(pPojo.getProjectWorkflowType()) 
				|| Project.ProjectWFTypeEnum.UTILITY.equals(pPojo.getProjectWorkflowType()))
			checkDeploymentAccess(pPojo.getEnvironmentId());
	}
	
	/**
	 * Looks up the request first and checks read access on its project afterwards, because the
	 * project id is only known from the loaded row.
	 */
	public WorkflowRequestDataObject getWorkflowRequestById(Long pId){
		String methodName = "getWorkflowRequestById";
		LOG.logInfoEntering(methodName, pId);
		
		WorkflowRequestDataObject pojo = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			
			pojo = dbAccess.getWorkflowRequestById(pId);
			
			// A missing request skips the access check and returns null rather than raising a
			// security error.
			if(pojo != null) {
				checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pojo.getProjectId());
			}
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
	
	
	
	/**
	 * Passes the criteria and page input straight to the database layer; unlike
	 * getWorkflowRequestById, no project read-access check is applied to the returned rows.
	 */
	public PaginatedResponse<WorkflowRequestDataObject> getWorkflowRequestsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput){
		String methodName = "getWorkflowRequestsByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		PaginatedResponse<WorkflowRequestDataObject> result = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			
			result = dbAccess.getWorkflowRequestsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	
	/**
	 * Submits one deploy request per POST_BUILD trigger configured for the project, stream and
	 * version. Each trigger is processed on its own, so one failed submission does not stop the
	 * rest.
	 */
	public void triggerPostBuildDeployRequest(Long pProjectId, Long pProjectStreamId, Long pProjectVersionId) {
		String methodName = "triggerPostBuildDeployRequest";
		LOG.logInfoEntering(methodName, pProjectId, pProjectStreamId, pProjectVersionId);
		List<ProjectTriggerDataObject> postBuildTriggers = null;
		
		// The triggers are read in their own transaction, which is closed before any deploy is
		// submitted; each deploy then runs its own transactions through deployWorkflowRequest.
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			ProjectTriggerDBAccess dbAccess = new ProjectTriggerDBAccess(transaction);
			postBuildTriggers = dbAccess.getPostBuildTriggers(pProjectId, pProjectStreamId, pProjectVersionId);
		}catch(Exception e) {
			handleException(e);
		}
		
		if(FlexCommonUtils.isEmpty(postBuildTriggers)) {
			LOG.logInfo(methodName, "No POST_BUILD trigger for Project {0} and Stream {1}", pProjectId, pProjectStreamId);
		} else {
			for(ProjectTriggerDataObject postBuildTrigger : postBuildTriggers) {
				String lastExecMessage = null;
				MessageSeverityEnum messageSeverity = null;
				DeployWorkflowRequestInput deployRequest = null;
				// The environment comes from EnvironmentCache rather than from the database, so it
				// reflects the cached active flag.
				EnvironmentDetails environment = EnvironmentCache.singleton().getEnvironment(postBuildTrigger.getEnvironmentId());
				// A trigger whose environment is inactive gets no deploy request, and its
				// last-execution info is left unchanged because deployRequest stays null.
				if(environment.isActive()) {
					deployRequest = new DeployWorkflowRequestInput();
					deployRequest.setProjectId(pProjectId);
					deployRequest.setEnvironmentId(postBuildTrigger.getEnvironmentId());
					deployRequest.setProjectStreamId(pProjectStreamId);
					// The trigger type is stored by enum name, so the request records POST_BUILD
					// as its origin.
					deployRequest.setTriggerType(TriggerTypeEnum.POST_BUILD.name());
					deployRequest.setProjectVersionId(pProjectVersionId);
					deployRequest.setPackageName(postBuildTrigger.getPackageName());
					deployRequest.setInputs(postBuildTrigger.getInputs());
					deployRequest.setFlexFields(postBuildTrigger.getFlexFields());
				} else {
					LOG.logInfo(methodName, "Environment {0} is not active in Post Build trigger {1}.", environment.getName(), postBuildTrigger.getProjectTriggerId());
				}
				
				if(deployRequest != null) {
					try {
						// Goes through the public deployWorkflowRequest, so the same access check,
						// blackout check and status initialisation apply as for a manual deploy.
						deployWorkflowRequest(deployRequest);
						lastExecMessage = "Deploy request submitted.";
						messageSeverity = MessageSeverityEnum.INFO;
					} catch(Exception e) {
						// The error text is capped at 4000 characters before it is saved as the
						// trigger's last-execution message.
						lastExecMessage = FlexDeployCommonUtils.extractErrorMessage(e, 4000);
						messageSeverity = MessageSeverityEnum.ERROR;
					} finally {
						// messageSeverity stays null only if something other than an Exception
						// escapes deployWorkflowRequest; in that case no last-execution info is
						// written.
						if(messageSeverity != null) {
							updateLastExecInfoOnPostBuildDeployTrigger(postBuildTrigger, lastExecMessage, messageSeverity);
						}
					}
				}
			}
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * 	This method updates the last execution information on the POST_BUILD trigger that triggered the deploy action.
	 *
	 * 	@param pProjectTriggerSchedule
	 * 	@param pLastExecMessage
	 * 	@param pMessageSeverity
	 */
	private void updateLastExecInfoOnPostBuildDeployTrigger(ProjectTriggerDataObject pProjectTriggerSchedule, String pLastExecMessage, MessageSeverityEnum pMessageSeverity) {
		String methodName = "updateLastExecInfoOnPostBuildDeployTrigger";
		LOG.logFinerEntering(methodName, pProjectTriggerSchedule, pLastExecMessage, pMessageSeverity);
		
		try {
			// A fresh object holding only the project id, trigger id, message, current timestamp
			// and severity is sent, so no other trigger field is passed to the update.
			ProjectTriggerDataObject pojo = new ProjectTriggerDataObject();
			pojo.setProjectId(pProjectTriggerSchedule.getProjectId());
			pojo.setProjectTriggerId(pProjectTriggerSchedule.getProjectTriggerId());
			pojo.setLastExecMessage(pLastExecMessage);
			pojo.setLastExecOn(new Timestamp(System.currentTimeMillis()));
			pojo.setMessageSeverity(pMessageSeverity);
			
			List<ProjectTriggerDataObject> triggers = new ArrayList<ProjectTriggerDataObject>();
			triggers.add(pojo);
			
			// The update goes through ProjectTriggerAPI, which manages its own transaction,
			// separate from the deploy that was just submitted.
			ProjectTriggerAPI api = new ProjectTriggerAPI();
			api.updateLastExecInfoOnProjectTriggers(triggers);
		} catch(Throwable e) {
			LOG.logWarning(methodName, String.format("Ignoring exception trying to save last execution message %s for project %s", pLastExecMessage, pProjectTriggerSchedule.getProjectId()), e);
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Fetches every request whose id is in pKeys in one database call, with no access check.
	 */
	public List<WorkflowRequestDataObject> getWorkflowRequestsIN(List<Long> pKeys){
		String methodName = "getWorkflowRequestsIN";
		LOG.logInfoEntering(methodName, pKeys);
		List<WorkflowRequestDataObject> pojoList = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			pojoList = dbAccess.getWorkflowRequestsIN(pKeys);
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}
	
		/**
		 * Returns the task rows of one request, read without committing and without an access
		 * check.
		 */
		public List<WorkflowRequestTasksQueryExtResultRow> getWorkflowRequestTasks(Long pWorkflowRequestId){
			String methodName = "getWorkflowRequestTasks";
			LOG.logInfoEntering(methodName, pWorkflowRequestId);
			
			List<WorkflowRequestTasksQueryExtResultRow> resultRows = null;
			
			try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
				WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
				resultRows = dbAccess.getWorkflowRequestTasks(pWorkflowRequestId);
			}catch(Exception e) {
				handleException(e);	
			}
			LOG.logInfoExiting(methodName, resultRows);
			return resultRows;
		}
		
		/**
		 * The access check and the cancel share one transaction, so a rejected caller reaches
		 * neither the cancel nor the commit.
		 */
		public void cancelRequest(Long pWorkflowRequestId) {
			String methodName = "cancelRequest";
			LOG.logInfoEntering(methodName, pWorkflowRequestId);
			
			try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
				checkCancelRequestAccess(transaction, pWorkflowRequestId);
				WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
				dbAccess.cancelRequest(pWorkflowRequestId);
				transaction.commit();
			} catch(Exception e) {
				handleException(e);
			}
			
			LOG.logInfoExiting(methodName);
		}
		
		/**
		 * Admins may cancel any request; any other user may cancel only requests whose createdBy
		 * equals their own user name, otherwise FDML-98515 is thrown.
		 */
		private void checkCancelRequestAccess(FlexDeployAPITransaction pTxn, Long pWorkflowRequestId) throws SQLException {
			if(!hasAdminAccess()) {
				WorkflowRequestDBRow row = new WorkflowRequestDBAccess(pTxn).getWorkflowRequestDBRowById(pWorkflowRequestId);
				
				// The comparison uses String.equals and is case-sensitive, so a user name that
				// differs only in case from createdBy is rejected.
				if(!FlexContext.singleton().getUserProfile().getUserName().equals(row.getCreatedBy())) {
					throw new FlexDeploySecurityViolationException("FDML-98515");
				}
			}
		}
		
	/**
	 * Public and called after each submit method commits. It returns null unless the request
	 * exists and has no release snapshot id; otherwise it reloads the request with its initialised
	 * status.
	 */
	public WorkflowRequestDataObject initializeWorkflowRequestStatus(WorkflowRequestDataObject pWfDataObject) {
		String methodName = "initializeWorkflowRequestStatus";
		LOG.logFinestEntering(methodName, pWfDataObject);
		
		WorkflowRequestDataObject wfRequest = null;
		
		// Requests tied to a release snapshot are left alone here, so for them this method returns
		// null.
		if(pWfDataObject != null && pWfDataObject.getRelSnapshotId() == null) {
			try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
				ProjectWorkflowApprovalScheduleDBAccess dbAccess = new ProjectWorkflowApprovalScheduleDBAccess(transaction);
				wfRequest = dbAccess.initializeWorkflowRequestStatus(pWfDataObject.getWorkflowRequestId());
				//carry over the instances and inputs of the submitted request
				wfRequest.setInstances(pWfDataObject.getInstances());
				wfRequest.setInputs(pWfDataObject.getInputs());
				// Commits before waking the worker, so the worker finds the committed status when
				// it runs.
				transaction.commit();
				
				// Only a READY status wakes WorkflowSubmitterWorker; for any other status the
				// request waits for a later event.
				if(RequestStatusEnum.READY.name().equals(wfRequest.getRequestStatus())) {
					WorkflowSubmitterWorker.singleton().wakeup();
					LOG.logInfo(methodName, "Request Triggered for Request Id {0}", pWfDataObject.getWorkflowRequestId());
				}
			}catch(Exception e) {
				handleException(e);
			}
			LOG.logFine(methodName, "Workflow request Id submitted: {0}", pWfDataObject.getWorkflowRequestId());
		}
		LOG.logFinestExiting(methodName, wfRequest);
		return wfRequest;
	}
	
	/**
	 * Lists the snapshot builds that are waiting to be submitted, reading without committing.
	 */
	public List<SnapshotsBuildsToSubmitQueryResultRow> getSnapshotsBuildsToSubmitQueryRows() {
		String methodName = "getSnapshotsBuildsToSubmitQueryRows";
		LOG.logInfoEntering(methodName);
		List<SnapshotsBuildsToSubmitQueryResultRow> result = null;
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			result = dbAccess.getSnapshotsBuildsToSubmitQueryRows();
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
		return result;
	}
	
	/**
	 * Submits a build for one snapshot row. It differs from the other build overloads: there is no
	 * access check, no status initialisation, and failures are recorded on the snapshot version
	 * instead of being passed to handleException.
	 */
	public WorkflowRequestDataObject buildWorkflowRequest(SnapshotsBuildsToSubmitQueryResultRow pSnapshotsBuildsToSubmitRow) {
		String methodName = "buildWorkflowRequest";
		LOG.logInfoEntering(methodName, pSnapshotsBuildsToSubmitRow);
		WorkflowRequestDataObject result = null;
		String errorMessage = null;
		// Creation and the blackout check share this transaction, so a blackout rejection also
		// skips the commit.
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			result = dbAccess.buildWorkflowRequest(pSnapshotsBuildsToSubmitRow);
			checkRequestForBlackout(transaction, result);
			transaction.commit();
		}catch(Exception e) {
			LOG.logInfo(methodName, "Failed to submit build request, mark snapshot as FAILED.", e);
			// The message is capped at 500 characters before it is stored on the snapshot version.
			errorMessage = FlexDeployCommonUtils.extractErrorMessage(e, 500);
		}
		if(errorMessage != null) {
			// Marks the snapshot version FAILED in a separate transaction, since the creating one
			// has already been closed without a commit.
			updateReleaseSnapshotVersionStatus(pSnapshotsBuildsToSubmitRow.getRelSnapshotVersionId(), ReleaseSnapshotVersionStatusEnum.FAILED, errorMessage);
		}
		// Depends only on result and not on errorMessage. If the blackout check threw after the
		// request was created, result is non-null, so the snapshot monitor is not triggered even
		// though the version was marked FAILED.
		if(result == null) {
			LOG.logInfo(methodName, "No requests submitted, snapshot is ready for processing.");
			ReleaseEventService.singleton().setTriggerSnapshotMonitor();
		}
		LOG.logInfoExiting(methodName);
		return result;
	}
	
	/**
	 * Sets the status and error message of a release snapshot version in its own committed
	 * transaction.
	 */
	public void updateReleaseSnapshotVersionStatus(Long pSnapshotVersionId, ReleaseSnapshotVersionStatusEnum pReleaseSnapshotVersionStatus, String pErrorMessage) {
		String methodName = "updateReleaseSnapshotVersionStatus";
		LOG.logInfoEntering(methodName, pSnapshotVersionId, pReleaseSnapshotVersionStatus, pErrorMessage);
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			dbAccess.updateReleaseSnapshotVersionStatus(pSnapshotVersionId, pReleaseSnapshotVersionStatus, pErrorMessage);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
		return;
	}
	
	// --------- Flex Fields ------------
	/**
	 *	Get Workflow Request with Flex Fields.
	 * 
	 *  @param pWFRequestId
	 *  @param pWFType the workflow type
	 *  @return WorkflowRequest
	 */
	public WorkflowRequest getWorkflowRequestWithFlexFields(long pWFRequestId, Project.ProjectWFTypeEnum pWFType) {
		// Loads the request in the form that carries its flex fields; the workflow type is passed
		// on to the database layer unchanged.
		String methodName = "getWorkflowRequestWithFlexFields";
		LOG.logFinestEntering(methodName, pWFRequestId, pWFType);
		WorkflowRequest wfRequest = null;
		 
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			wfRequest = dbAccess.getWorkflowRequestWithFlexFields(pWFRequestId, pWFType);
		}catch(Exception e) {
			handleException(e);
		}
		 LOG.logFinestExiting(methodName, wfRequest);
		 return wfRequest;
	 }
	
	/**
	 * 	Get the work items of a Workflow Request.
	 * 
	 * 	@param pWorkflowRequestId the id of the Workflow Request to fetch.
	 * 	@return the details for request.
	 */
	public WorkflowRequestWorkItemsPojo getWorkflowRequestWorkItems(Long pWorkflowRequestId) {
		// Returns the work items linked to the request, read without committing.
		String methodName = "getWorkflowRequestWorkItems";
		LOG.logFinestEntering(methodName, pWorkflowRequestId);
		WorkflowRequestWorkItemsPojo result = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			result = dbAccess.getWorkflowRequestWorkItems(pWorkflowRequestId);
			
		}catch(Exception e) {
			handleException(e);
		}
		
		LOG.logFinestExiting(methodName, result);
		return result;
	}
	
	/**
	 * 	Get SCM Commits for a Workflow Request.
	 * 
	 * 	@param pWorkflowRequestId the id of the Workflow request to fetch commits
	 * 	@param pPage the paginated request input data
	 * 	@return the list of paginated commits.
	 */
	public WorkflowRequestScmCommitsPojo getWorkflowRequestScmCommits(Long pWorkflowRequestId, FlexPageInput pPage) {
		// Passes the page input through, so only the requested page of commits is loaded.
		String methodName = "getWorkflowRequestScmCommits";
		LOG.logFinestEntering(methodName, pWorkflowRequestId, pPage);
		WorkflowRequestScmCommitsPojo result = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			result = dbAccess.getWorkflowRequestScmCommits(pWorkflowRequestId, pPage);
			
		}catch(Exception e) {
			handleException(e);
		}
		
		LOG.logFinestExiting(methodName, result);
		return result;
	}
	
	/**
	 * Creates the incident through the named CMS instance and commits. Any exception goes to
	 * handleException, in which case the commit is skipped and the result stays null.
	 */
	public CMSObject createIncidentForWorklowRequest(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields, String pCMSInstanceCode, String pCMSInstanceName) {
		String methodName = "createIncidentForWorklowRequest";
		LOG.logInfoEntering(methodName, pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);
		CMSObject cmsObject = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			cmsObject = dbAccess.createIncidentForWorklowRequest(pWorkflowRequestId, pIncidentFields, pCMSInstanceCode, pCMSInstanceName);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, cmsObject);
		return cmsObject;
	}
	
	/**
	 * Same as createIncidentForWorklowRequest, except that no CMS instance is passed; the database
	 * layer works out which one to use from the request.
	 */
	public CMSObject createIncidentByWorkflowType(Long pWorkflowRequestId, Map<String, Serializable> pIncidentFields) {
		String methodName = "createIncidentByWorkflowType";
		LOG.logInfoEntering(methodName, pWorkflowRequestId, pIncidentFields);
		CMSObject cmsObject = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);
			cmsObject = dbAccess.createIncidentByWorkflowType(pWorkflowRequestId, pIncidentFields);
			transaction.commit();
		}catch(Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, cmsObject);
		return cmsObject;
	}
	
	/**
	 * @param pPostRefreshRequestId - the post refresh request to look up.
	 * @param pWorkflowType - Specific type of workflow request is checked.
	 */
	public List<PostRefreshRequestsWithWFRequestQueryResultRow> getWorkflowRequestsByTypeForPostRefreshRequestId(Long pPostRefreshRequestId, Project.ProjectWFTypeEnum pWorkflowType){
		String methodName = "getWorkflowRequestsByTypeForPostRefreshRequestId";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId, pWorkflowType);
		List<PostRefreshRequestsWithWFRequestQueryResultRow> allPostRefreshRequestRows = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
		WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(transaction);	
		allPostRefreshRequestRows = dbAccess.getWorkflowRequestsByTypeForPostRefreshRequestId(pPostRefreshRequestId, pWorkflowType);
		}catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, allPostRefreshRequestRows);
		return allPostRefreshRequestRows;
	}
	
    /**
     * Rejects the request when one of its targets is in a blackout window, unless the folder has
     * active deploy approvals, or deploy windows and no requested start time.
     */
    private void checkRequestForBlackout(
        FlexDeployAPITransaction pTransaction,
        WorkflowRequestDataObject pWorkflowRequest
    ) throws SQLException {
        // A null request, for example after a failed creation that did not throw, passes without
        // any check.
        if (pWorkflowRequest == null) {
            return;
        }

        Long folderId = pWorkflowRequest.getFolderId();
        Date startTime = pWorkflowRequest.getRequestedStartTime();
        Long environmentId = pWorkflowRequest.getEnvironmentId();
        String wfType = pWorkflowRequest.getWorkflowType();

        // Requests with no environment or no instance list are never blocked, because the check
        // works per target of an environment.
        if (environmentId != null && pWorkflowRequest.getInstances() != null) {
            for (WorkflowRequestInstDataObject requestTargetGroup : pWorkflowRequest.getInstances()) {
                Long targetGroupId = requestTargetGroup.getInstanceId();
                // Looks up the current blackout for each target separately, so any one target in
                // blackout is enough to reject the whole request.
                BlackoutWindowDataObject bo = new BlackoutWindowDBAccess(pTransaction).getCurrentBlackoutForTarget(environmentId, targetGroupId);
    
                if (bo != null) {
                    // Without a folder there is no approval or deploy-window exception, so an
                    // active blackout always rejects the request.
                    if (folderId != null) {
                        ConfigureDeployApprovalDBAccess approvalDbAccess = new ConfigureDeployApprovalDBAccess(pTransaction);
    
                        // The approval and window lookups use only the folder, environment and
                        // workflow type, so every blacked-out target gets the same answer from
                        // them.
                        FolderDeployApprovalsDataObject approvalsDataObject =
                            approvalDbAccess.getActiveDeployApprovalsForWorkflowRequest(folderId, environmentId, wfType);
    
                        ConfigureDeployWindowDBAccess windowDbAccess = new ConfigureDeployWindowDBAccess(pTransaction);
    
                        FolderDeployWindowsDataObject windowsDataObject =
                            windowDbAccess.getDeployWindowsForWorkflowRequestRow(folderId, environmentId, wfType);
    
                        // Example: with a blackout active and no approvals but deploy windows
                        // configured, a request with no start time passes, while the same request
                        // with a start time is rejected. Active approvals always let the request
                        // pass.
                        if ((approvalsDataObject == null) && ((windowsDataObject == null) || (startTime != null))) {
                            throw new FlexDeployAPIException("FDML-32027", environmentId, targetGroupId, bo.getMessage());
                        }
                    } else {
                        // Uses the same error code and arguments as the folder case, so callers
                        // see one kind of blackout error whichever branch throws.
                        throw new FlexDeployAPIException("FDML-32027", environmentId, targetGroupId, bo.getMessage());
                    }
                }
            }
        }
    }
}
