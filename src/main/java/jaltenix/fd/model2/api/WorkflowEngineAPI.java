/*
 * Exposes workflow-engine persistence operations, each run in its own database transaction. Every
 * public method follows the same pattern: it opens a FlexDeployAPITransaction through
 * initiateTransaction, builds a new WorkflowEngineDBAccess, PartialDeployDBAccess or
 * WorkflowExecutionDBAccess over it, and delegates the work. The write methods then commit, and
 * every method sends any exception to handleException. Only saveWorkflowState makes concurrent
 * callers wait, on a lock shared by a parent execution and its children. completeWorkflow has a
 * second step after its transaction closes: it hands the returned request object to
 * WorkflowRequestAPI to set up request status.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.revision.ProjectObjectRevision;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.release.ReleaseBuildMonitor;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatch;
import jaltenix.fd.model2.jdbc.PartialDeployDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowEngineDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.pojo.WorkflowEngineInitialReadDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state, since each method makes its own transaction and data-access object, so
 * one instance can serve repeated calls.
 */
public class WorkflowEngineAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = WorkflowEngineAPI.class.getName();

	/**
	 * One logger shared by every instance, named after this class.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Loads the engine's starting data for the given execution in one committed transaction.
	 * result stays null if the delegate throws and handleException returns instead of rethrowing.
	 */
	public WorkflowEngineInitialReadDataObject initialize(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution) {
		String methodName = "initialize";
		LOG.logInfoEntering(methodName, new Object[]{exContext, pWorkflowExecution});

		WorkflowEngineInitialReadDataObject result = null;

		// try-with-resources closes the transaction on every path, including when an exception
		// skips the commit.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			result = dbAccess.initialize(exContext, pWorkflowExecution);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;

	}

	/**
	 * Persists a workflow state while holding a lock tied to the execution tree, so saves for one
	 * parent and its children run one after another inside this JVM.
	 */
	public long saveWorkflowState(WorkFlowState pWFState, WorkflowExecution pWFExecution) {
		String methodName = "saveWorkflowState";
		LOG.logFinestEntering(methodName);

		Long executionId = null;

		// Falls back to 1 when there is no execution or it has no id, so all such calls share a
		// single lock.
		Long lockId = 1l;
		if (pWFExecution != null && pWFExecution.getWorkflowExecutionID() != null) {
			lockId = pWFExecution.getWorkflowExecutionID();
			// A child execution locks on its parent's id. For example, child 42 of parent 7 and
			// parent 7 itself both lock on "7", which keeps their saves from interleaving.
			if (pWFExecution.getParentWorkflowExecutionId() != null) {
				lockId = pWFExecution.getParentWorkflowExecutionId();
			}
		}

		// Saves one state at a time, either of a parent or a child workflow execution.
		String lockObject = Long.toString(lockId).intern();
		// intern() returns one canonical String for equal text, so separate calls with the same id
		// synchronize on the same monitor even though each builds its own string.
		synchronized (lockObject) {
			// The transaction opens and commits inside the synchronized block, so the next save
			// under the same lock starts only after this one's changes are committed.
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
				executionId = dbAccess.saveWorkflowState(pWFState, pWFExecution);
				transaction.commit();
			} catch (Exception e) {
				handleException(e);
			}
		}

		LOG.logFinestExiting(methodName, executionId);
		return executionId;
	}

	/**
	 * Passes the snapshot, project, partial-deploy flag, package name and target status to the
	 * data layer, then commits the change in one transaction.
	 */
	public void updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(Long pSnapshotId, Long pProjectId, boolean pIsPartialDeploy, String pPackageName, ReleaseSnapshotVersionStatusEnum pReleaseSnapshotVersionStatus) {

		String methodName = "updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted";
		LOG.logFinestEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			dbAccess.updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(pSnapshotId, pProjectId, pIsPartialDeploy, pPackageName, pReleaseSnapshotVersionStatus);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);

	}

	/**
	 * Stores the given build monitor through the data layer and commits.
	 */
	public void createBuildMonitor(ReleaseBuildMonitor pReleaseBuildMonitor) {

		String methodName = "createBuildMonitor";
		LOG.logFinestEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			dbAccess.createBuildMonitor(pReleaseBuildMonitor);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);

	}

	/**
	 * Loads the package objects for a project version, passing the property map to the data layer
	 * with the version id. No commit is issued. The method returns null if an exception is handled
	 * without rethrow.
	 */
	public List<PackageObject> getPackageObjectsForProjectVersion(Long pProjectVersionId, Map<String, VariableValue> pProjectAndCurrentInstanceProperties) {
		String methodName = "getPackageObjectsForProjectVersion";
		LOG.logFinestEntering(methodName);
		List<PackageObject> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			result = dbAccess.getPackageObjectsForProjectVersion(pProjectVersionId, pProjectAndCurrentInstanceProperties);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, result);
		return result;

	}

	/**
	 * Like getPackageObjectsForProjectVersion, but also gives the data layer the instance,
	 * environment and project ids to scope the lookup to a deployment. No commit is issued.
	 */
	public List<PackageObject> getPackageObjectsForDeployment(Long pProjectVersionId, Map<String, VariableValue> pProjectAndCurrentInstanceProperties, Long pInstanceId, Long pEnvironmentId, Long pProjectId) {
		String methodName = "getPackageObjectsForDeployment";
		LOG.logFinestEntering(methodName);
		List<PackageObject> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			result = dbAccess.getPackageObjectsForDeployment(pProjectVersionId, pProjectAndCurrentInstanceProperties, pInstanceId, pEnvironmentId, pProjectId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logFinestExiting(methodName, result);
		return result;
	}

	/**
	 * Passes the whole list to the data layer in one transaction and commits once after every
	 * object has been handed over.
	 */
	public void updatePackageObjects(List<PackageObject> pPackageObjects) {

		String methodName = "updatePackageObjects";
		LOG.logFinestEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.updatePackageObjects(pPackageObjects);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);

	}

	/**
	 * Deletes the given package objects in one transaction, committing once after the data layer
	 * returns.
	 */
	public void deletePackageObjects(List<PackageObject> pPackageObjects) {

		String methodName = "deletePackageObjects";
		LOG.logFinestEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.deletePackageObjects(pPackageObjects);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);

	}

	/**
	 * Returns the map the data layer builds for the given package object ids, or null if an
	 * exception is handled without rethrow. No commit is issued.
	 */
	public Map<Long, Long> getVersionIdsForPackageObjectIds(List<Long> pPackageObjectIds) {
		String methodName = "getVersionIdsForPackageObjectIds";
		LOG.logFinestEntering(methodName);
		Map<Long, Long> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			result = dbAccess.getVersionIdsForPackageObjectIds(pPackageObjectIds);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, result);
		return result;

	}

	/**
	 * Hands the version id, evaluated source-control details and revision list to the data layer
	 * in one transaction.
	 */
	public void updateProjectObjectRevisions(Long pProjectVersionId, EvaluatedProjectSCMDetails pEvaluatedSCMDetails, List<ProjectObjectRevision> pProjectObjectRevisions) {

		String methodName = "updateProjectObjectRevisions";
		LOG.logFinestEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.updateProjectObjectRevisions(pProjectVersionId, pEvaluatedSCMDetails, pProjectObjectRevisions);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName);

	}

	/**
	 * Defaults to false, so a handled exception reads to the caller the same as "not failed".
	 */
	public boolean hasWFRequestFailedForPackageDeploymentRequest(long pGroupRequestId) {
		String methodName = "hasWFRequestFailedForPackageDeploymentRequest";
		LOG.logFinestEntering(methodName);
		boolean result = false;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			result = dbAccess.hasWFRequestFailedForPackageDeploymentRequest(pGroupRequestId);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinestExiting(methodName, result);
		return result;

	}

	/**
	 * Finishes the execution in one transaction. It then, outside that transaction, starts request
	 * status handling for any request object the data layer returned.
	 */
	public Long completeWorkflow(WorkflowExecution pWFExecution,
	                             boolean pIsDeployingSameProjectVersion, WorkFlowState pWorkFlowState, WorkflowExecutionContext pExContext) {

		String methodName = "completeWorkflow";
		LOG.logInfoEntering(methodName, new Object[]{pWFExecution, pIsDeployingSameProjectVersion, pWorkFlowState});
		Long result = null;

		WorkflowRequestDataObject wfRequestObj = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			wfRequestObj = dbAccess.completeWorkflow(pWFExecution, pIsDeployingSameProjectVersion, pWorkFlowState, pExContext);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		// This runs only after the completion transaction has committed and closed. If the data
		// layer returned null, or an exception was handled before assignment, wfRequestObj is null
		// and no request status is set up.
		if (wfRequestObj != null) {
			// WorkflowRequestAPI opens its own transaction, so request-status initialization
			// commits separately from the workflow completion above.
			WorkflowRequestAPI workflowRequestAPI = new WorkflowRequestAPI();
			workflowRequestAPI.initializeWorkflowRequestStatus(wfRequestObj);
		}

		LOG.logInfoExiting(methodName, result);

		return result;
	}

	/**
	 * Updates package object attributes from the build manifest.
	 */
	public void updatePackageFromBuildManifest(List<PackageObject> pPackageObjects) {

		// Logs the full package list at info level on entry, then commits the manifest-driven
		// updates in one transaction.
		String methodName = "updatePackageFromBuildManifest";
		LOG.logInfoEntering(methodName, new Object[]{pPackageObjects});

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.updatePackageFromBuildManifest(pPackageObjects);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);

	}

	/**
	 * Records one deploy result against a plugin execution and endpoint, and commits.
	 */
	public void createExecutionResults(Long pPluginExecutionId, Long pEndpointId, DeployResult pDeployResult) {

		String methodName = "createExecutionResults";
		LOG.logInfoEntering(methodName, new Object[]{pPluginExecutionId, pEndpointId, pDeployResult});

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.createExecutionResults(pPluginExecutionId, pEndpointId, pDeployResult);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Passes the execution context and the list of deploy results to the data layer together, so
	 * the status update is committed once for the whole list.
	 */
	public void updateExecutionCurrentStatus(WorkflowExecutionContext pContext, List<DeployResult> pResults) {

		String methodName = "updateExecutionCurrentStatus";
		LOG.logInfoEntering(methodName, new Object[]{pContext, pResults});

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PartialDeployDBAccess dbAccess = new PartialDeployDBAccess(transaction);
			dbAccess.updateExecutionCurrentStatus(pContext, pResults);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);

	}

	/**
	 * Takes no input. The data layer finds and queues every eligible request, and the whole batch
	 * commits as a single transaction.
	 */
	public void queueExecutionsForReadyRequests() {
		String methodName = "queueExecutionsForReadyRequests";
		LOG.logInfoEntering(methodName);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			dbAccess.queueExecutionsForReadyRequests();
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Delegates to WorkflowExecutionDBAccess rather than the engine data layer, and returns the
	 * execution it reports after the status change. The result is null if an exception is handled
	 * without rethrow.
	 */
	public WorkflowExecution updateWorkflowExecutionStatus(long pWorkflowExecutionId, WorkflowExecutionStatusEnum pWorkflowExecutionStatus) {
		String methodName = "updateWorkflowExecutionStatus";
		LOG.logInfoEntering(methodName, new Object[]{pWorkflowExecutionId, pWorkflowExecutionStatus});
		WorkflowExecution wfExecution = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
			wfExecution = dbAccess.updateWorkflowExecutionStatus(pWorkflowExecutionId, pWorkflowExecutionStatus);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, wfExecution);
		return wfExecution;
	}

	/**
	 * Lets the data layer process queued and running executions, then commits before returning the
	 * dispatch object it produced.
	 */
	public WorkflowExecutionDispatch processQueuedAndRunningWorkflowExecutions(){
		String methodName = "processQueuedAndRunningWorkflowExecutions";
		LOG.logInfoEntering(methodName);
		WorkflowExecutionDispatch dispatchList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			dispatchList = dbAccess.processQueuedAndRunningWorkflowExecutions();
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, dispatchList);
		return dispatchList;
	}

	public List<Long> getRunningOrQueuedWorkflows() {
		String methodName = "getRunningOrQueuedWorkflows";
		LOG.logInfoEntering(methodName);
		// Starts as an empty list, so a caller gets an empty list rather than null if the lookup
		// throws and handleException returns.
		List<Long> workflowExecutionIds = new ArrayList<>();

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			workflowExecutionIds = dbAccess.getRunningOrQueuedWorkflows();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, workflowExecutionIds);
		return workflowExecutionIds;
	}

	/**
	 * Marks one running execution as failed through the data layer and commits.
	 */
	public void failRunningWorkflow(Long pWorkflowExecutionId) {
		String methodName = "failRunningWorkflow";
		LOG.logInfoEntering(methodName, new Object[]{pWorkflowExecutionId});

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			WorkflowEngineDBAccess dbAccess = new WorkflowEngineDBAccess(transaction);
			dbAccess.failRunningWorkflow(pWorkflowExecutionId);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}

}
