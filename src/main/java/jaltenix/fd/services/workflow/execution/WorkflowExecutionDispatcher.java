/*
 * Decides which queued workflow executions start, given a snapshot grouped by environment. Each
 * dispatch pass re-reads the per-project limits from settings. It then runs every item through the
 * priority, project-limit, duplicate-running and thread-count checks, and items flagged for abort
 * skip those checks. An accepted item is marked Running, wrapped in a worker, recorded under the
 * worker's internal id and handed to the async pool. When the worker finishes it calls completed,
 * which drops the record and wakes the submitter. Both dispatch and completed lock the single
 * instance, so the worker map only changes under that lock.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatch;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatchByEnvironment;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatchItem;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model2.api.WorkflowEngineAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WorkflowExecutionDispatcher {
	private static final String CLZ_NAM = WorkflowExecutionDispatcher.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * The one shared instance: workers report completion through it and the submitter dispatches
	 * through it.
	 */
	private static WorkflowExecutionDispatcher sSingleton = new WorkflowExecutionDispatcher();
	
	/**
	 * Holds the executions in progress, keyed by worker internal id. An entry is added in
	 * submitWorkflowExecution and removed in completed, so its size drives both the thread-count
	 * check and the per-project counts.
	 */
	private volatile Map<Long, WorkflowExecutionWorker> mWorkers;
	/**
	 * Maps project id to the maximum number of concurrent executions; projects with no entry have
	 * no limit.
	 */
	private Map<Long, Integer> mProjectExecutionLimits;
	private WorkflowExecutionDispatcher(){
		mWorkers = new HashMap<Long, WorkflowExecutionWorker>();
		mProjectExecutionLimits = new HashMap<Long, Integer>();
	}
	
	public static WorkflowExecutionDispatcher singleton(){
		return sSingleton;
	}
	
	private synchronized boolean canAcceptWorker(){
		// The thread setting is read on every call, so a changed value applies at the next check.
		// For example, with 4 threads and 4 workers recorded, 4 < 4 is false and the item is
		// skipped.
		return mWorkers.size() < maxAllowed();
	}
	
	private int maxAllowed(){
		return FlexDeploySettings.singleton().getWorkflowExecutionThreads();
	}
	
	public synchronized void completed(WorkflowExecutionWorker pWorker){
		// must be synchronized
		String methodName = "completed";
		LOG.logFiner(methodName, "Remove from internal state {0}", pWorker.getWorkflowExecution());
		// Removes by the same internal id used when the worker was put in the map. Without this
		// removal the slot never frees, and dispatch would eventually skip every item for lack of
		// threads.
		mWorkers.remove(pWorker.getInternalId());
		// Signals the submitter once a slot has been freed.
		WorkflowSubmitterWorker.singleton().wakeup();
	}
	
	public synchronized void dispatch(WorkflowExecutionDispatch pDispatch){
		// must be synchronized
		String methodName = "dispatch";
		LOG.logFinerEntering(methodName);
		// project limits is not performance sensitive, but good olr locking will do
		parseProjectExecutionLimits();
		for(WorkflowExecutionDispatchByEnvironment byEnv : pDispatch.getList()){
			// the dispatcher will submit only executions of max priority for given environment
			int allowedDeployPriority = byEnv.getAllowedDeployPriorityForDispatch();
			for(WorkflowExecutionDispatchItem item : byEnv.getDispatchItems()){
				boolean submit = true;
				// 0. Workflows flagged for abort are always submitted, skipping the other checks
				if(CurrentExecutionWorkflows.INSTANCE.shouldWFAbort(item.getWorkflowExecutionId())){
					submit = true;
				}else{
					// 1. queue Execution Priority check
					if(submit){
						if(allowedDeployPriority != item.getDeployPriority()){
							submit = false;
							LOG.logInfo(methodName, "!!SKIP submit of queued execution {0} for environment {1} as there are other Running executions with lower priority.", item, byEnv.getEnvironmentName());
						}
					}
					
					// 1.2 check project execution limits
					if(submit){
						// Counts only recorded workers, but submitWorkflowExecution records a
						// worker at once, so items accepted earlier in this same pass count. With
						// limit 2 and one running, the first item is accepted and the next sees 2
						// and is skipped.
						if(isMaxAllowedExecutionsReachedForProject(item.getProject().getProjectId())){
							submit = false;
							LOG.logInfo(methodName, "!!SKIP submit of queued execution {0} for environment {1} as maximum allowed executions reached for Project.", item, byEnv.getEnvironmentName());
						}
						
					}
					
					// 2. Duplicate Item Check
					if(submit){
						// A non-null result is the running execution that matches this item, and
						// the item stays queued.
						WorkflowExecutionDispatchItem other = byEnv.checkDuplicateRunningExecution(item);
						if(other != null){
							submit = false;
							LOG.logInfo(methodName, "!!SKIP submit of queued execution {0} for environment {1} as matching execution {2} found to be running.", item, byEnv.getEnvironmentName(), other);
						}
					}
					// 3. Thread Count - must be the last item
					if(submit){
						// Each accepted item adds to mWorkers, so items later in the same pass see
						// the reduced capacity.
						if(canAcceptWorker() == false){
							submit = false;
							LOG.logWarning(methodName, "!!SKIP submit of queued execution {0} for environment {1} as there are no free threads in workflow execution pool.", item, byEnv.getEnvironmentName());
						}
					}
					
				}
				if(submit){
					submitWorkflowExecution(item);
				}
			}
		}
		
		// log periodically
		if(mWorkers.size() > 0){
			LOG.logInfo(methodName, "Current workflow executions - {0}", mWorkers.size());
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Returns true as soon as the count of recorded workers for the project reaches the limit. For
	 * example, with limit 2 and two matching workers, the second match gives 2 >= 2 and returns
	 * true; a project without an entry returns false.
	 */
	private boolean isMaxAllowedExecutionsReachedForProject(Long pProjectId){
		String methodName = "isMaxAllowedExecutionsReachedForProject";
		LOG.logFinerEntering(methodName);
		boolean reached = false;
		if(mProjectExecutionLimits.containsKey(pProjectId)){
			int count = 0;
			int limit = mProjectExecutionLimits.get(pProjectId);
			LOG.logFiner(methodName, "Project {0} has execution limit {1}.", pProjectId, limit);
			for(WorkflowExecutionWorker worker : mWorkers.values()){
				if(FlexCommonUtils.areEqual(pProjectId, worker.getProjectId())){
					count++;
					if(count >= limit){
						reached = true;
						LOG.logWarning(methodName, "Current executions {0} for project {1}, limit {2} reached.", count, pProjectId, limit);
						// reached
						break;
					}
				}
			}
		}else{
			LOG.logFiner(methodName, "No limit set for project {0}.", pProjectId);
		}
		return reached;
	}
	
	/**
	 * Reads one entry per newline-separated line in the form projectId=limit, skipping lines that
	 * start with #. A bad line is dropped on its own, and a repeated project id keeps the later
	 * value.
	 */
	private void parseProjectExecutionLimits(){
		String methodName = "parseProjectExecutionLimits";
		// ignore lines starting with #
		// ${ProjectId}=${limit}
		mProjectExecutionLimits = new HashMap<Long, Integer>();
		try{
			String config = FlexDeploySettings.singleton().getProjectExecutionLimit();
			LOG.logFiner(methodName, "Project execution limit configuration {0}", config);
			if(FlexCommonUtils.isNotEmpty(config)){
				List<String> configList = FlexCommonUtils.toList(config, "\n");
				for(String line : configList){
					if(FlexCommonUtils.isNotEmpty(line)){
						if(!line.startsWith("#")){
							try{
								// split drops trailing empty strings, so "12=" gives one part and
								// "12=3=4" gives three; both fail the length check and are
								// skipped, while " 12 = 3 " is trimmed to 12 -> 3.
								String[] configProperty = line.split("=");
								if(configProperty.length == 2){
									String left = configProperty[0].trim(); 
									String right = configProperty[1].trim();
									Long projectId = Long.parseLong(left);
									Integer limit = Integer.parseInt(right);
									mProjectExecutionLimits.put(projectId, limit);
								}
							}catch(Exception e){
								LOG.logFine(methodName, e, "Ignoring exception for line {0}, some limits will be applied", line);
								// ignore exception skip line
							}
						}
					}
				}
			}
		}catch(Exception e){
			// ignore exception
			mProjectExecutionLimits = new HashMap<Long, Integer>();	
			LOG.logWarning(methodName, "Ignoring exception while reading Project Execution Limits, execution limits will not be applied", e);
		}
		LOG.logFiner(methodName, "Parsed project execution limits {0}", mProjectExecutionLimits);
	}
	
	/**
	 * The status is set to Running first, and the worker is built from the execution that call
	 * returns.
	 */
	private void submitWorkflowExecution(WorkflowExecutionDispatchItem pDispatchItem){
		LOG.logInfoEntering("submitWorkflowExecution", " WorkflowExecution ID:"+pDispatchItem.getWorkflowExecutionId());
		// update workflow execution to status RUNNING
		WorkflowExecution wfExecution = new WorkflowEngineAPI().updateWorkflowExecutionStatus(pDispatchItem.getWorkflowExecutionId(), WorkflowExecutionStatusEnum.Running);
		// submit the workflow to execution engine
		WorkflowExecutionWorker worker = new WorkflowExecutionWorker(wfExecution, pDispatchItem.getProjectWorkflowType(), pDispatchItem.getProject());
		
		// add to worker internal state
		LOG.logFiner("submitWorkflowExecution","Add to internal state {0}", worker.getWorkflowExecution());
		// The worker is recorded before it is handed to the pool, so the entry exists by the time
		// the worker can call completed; completed also waits for the dispatch lock.
		mWorkers.put(worker.getInternalId(), worker);
		
		// submit worker to thread pool
		AsyncAPICall.singleton().submitWorkflowExecution(worker);
		LOG.logInfoExiting("submitWorkflowExecution");
	}
}
