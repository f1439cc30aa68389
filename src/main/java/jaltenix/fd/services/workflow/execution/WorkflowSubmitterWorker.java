/*
 * Runs the recurring cycle that turns ready workflow requests into queued executions and hands
 * them to the dispatcher. Each cycle runs as an internal execution under a fixed user name. On the
 * first cycle it fails every execution the service reports as running or queued. Every cycle then
 * queues executions and dispatches them, in that order. Failed cycles are counted, and the fifth
 * in a row triggers a pause before control returns.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatch;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.util.ArrayList;
import java.util.List;

public class WorkflowSubmitterWorker extends LongRunningAsyncAPICall {
	
	private static final String CLZ_NAM = WorkflowSubmitterWorker.class.getName(); 
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static WorkflowSubmitterWorker sSingleton = new WorkflowSubmitterWorker();
	/**
	 * Set after the first cycle whether or not the startup failing logged errors, so it runs once
	 * per instance.
	 */
	private boolean mStartupCompleted = false;
	/**
	 * Reset on any successful cycle; for example, four failures followed by a success start the
	 * count again from zero.
	 */
	private int mConsecutiveFailures = 0;
	
	private WorkflowSubmitterWorker(){
		super(300000L);// 5 minute
	}
	
	
	public static WorkflowSubmitterWorker singleton(){
		return sSingleton;
	}
	
	@Override
	protected void invokeMethod0(){
		String methodName = "invokeMethod0";
		LOG.logFinerEntering(methodName);
		FlexDeployContext.singleton().initiateInternalExecution();
		// set user
		FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
		userProfile.setUserName("FD_SUB_REQ");
		if(mStartupCompleted == false){
			// fail all executions
			failRunningWorkflowsOnStartup();
			mStartupCompleted = true;
		}
		try{
			queueAndDispatchExecutions();
			mConsecutiveFailures = 0;
		}catch(Throwable fce){
			mConsecutiveFailures++;
			LOG.logSevere(methodName, "Exception caught in run method while submitting workflow requests." , fce);
			if(mConsecutiveFailures >= 5) {
				mConsecutiveFailures = 0;
				pauseForConsecutiveFailures();
			}
		}
		LOG.logFinerExiting(methodName);
	}

	private void pauseForConsecutiveFailures()	{
		String methodName = "pauseForConsecutiveFailures";
		try{
			LOG.logWarning(methodName, "Sleep 5 minutes after consecutive failures");
			// Blocks this thread for the whole period, so no queueing or dispatching happens
			// meanwhile; an interrupt is only logged.
			Thread.sleep(300000);
		}
		catch(Throwable e)	{
			LOG.logSevere(methodName, "Exception caught on Thread.sleep", e);
		}
	}
	
	private void failRunningWorkflowsOnStartup(){
		String methodName = "failRunningWorkflowsOnStartup";
		LOG.logFinestEntering(methodName);		
		List<Long> workflowExecutionIds = new ArrayList<Long>();
		try {
			// If the lookup fails, the list stays empty and nothing is failed; a failure on one id
			// is logged and the loop moves on.
			workflowExecutionIds =  new WorkflowEngineAPI().getRunningOrQueuedWorkflows();		
		} catch (Exception ex) {
			LOG.logSevere(methodName, "Startup Error occurred while trying to get workflow executions to fail.", ex);
		}
		
		for (Long id : workflowExecutionIds) {
			try {
				new WorkflowEngineAPI().failRunningWorkflow(id);
			} catch (Throwable ex) {
				LOG.logSevere(methodName,
						"Startup Error occurred while failing workflow execution with id: {0}. Continuing failing workflows anyway.",
						new Object[]{id, ex});
			}
		}
		LOG.logFinestExiting(methodName);
	}
	
	private void queueAndDispatchExecutions() {
		String methodName = "queueAndDispatchExecutions";
		LOG.logFineEntering(methodName);
		
		// Queueing runs first so the snapshot loaded for dispatch in the same cycle includes the
		// newly queued executions.
		queueExecutionsForReadyRequests();
		dispatchExecutionsBasedOnPriority();

		LOG.logFineExiting(methodName);
	}

	private void queueExecutionsForReadyRequests() {
		String methodName = "queueExecutionsForReadyRequests";
		LOG.logFineEntering(methodName);
		
		new WorkflowEngineAPI().queueExecutionsForReadyRequests();
			
		LOG.logFineExiting(methodName);
	}
	
	
	
	private void dispatchExecutionsBasedOnPriority() {
		String methodName = "dispatchExecutionsBasedOnPriority";
		LOG.logFineEntering(methodName);
		
		// load the queued and running executions from service, grouped by environment
		WorkflowExecutionDispatch dispatch = new WorkflowEngineAPI().processQueuedAndRunningWorkflowExecutions();
		// dispatch it		
		WorkflowExecutionDispatcher.singleton().dispatch(dispatch);
		
		LOG.logFineExiting(methodName);
	}
}
