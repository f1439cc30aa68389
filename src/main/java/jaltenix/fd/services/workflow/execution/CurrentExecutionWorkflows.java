/*
 * Tracks running workflow executions by execution id so that an abort request can be recorded and
 * later polled. The single shared INSTANCE holds a ConcurrentHashMap of WorkflowExecutionData. An
 * id must be added by addWorkflowExecution before abortWFExecution or shouldWFAbort take any
 * notice of it, and removeWorkflowExecution drops it again.
 */
package jaltenix.fd.services.workflow.execution;

import jaltenix.fd.model.pojos.workflow.WorkflowExecutionData;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CurrentExecutionWorkflows {
    private static final String CLZ_NAM = CurrentExecutionWorkflows.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);
    
    private volatile Map<Long, WorkflowExecutionData> wfExecutionMap = new ConcurrentHashMap<Long, WorkflowExecutionData>();
    
    public static final CurrentExecutionWorkflows INSTANCE = new CurrentExecutionWorkflows();
    
    
    private CurrentExecutionWorkflows() {
        
    }
    
    /**
     * If the id is already present, its data is replaced with a fresh WorkflowExecutionData, so
     * any abort mark on the old entry is lost.
     */
    public void addWorkflowExecution(Long pWorkflowExecutionId) {
        final String methodName = "addWorkflowExecution";
        LOG.logInfo(methodName, "Adding {0}", new Object[] {pWorkflowExecutionId});
        WorkflowExecutionData wfExecData = new WorkflowExecutionData();
        wfExecutionMap.put(pWorkflowExecutionId, wfExecData);
    }
    
    public void removeWorkflowExecution(Long pWorkflowExecutionId) {
        final String methodName = "removeWorkflowExecution";
        LOG.logInfo(methodName, "Removing {0}", new Object[] {pWorkflowExecutionId});
        wfExecutionMap.remove(pWorkflowExecutionId);
    }
    
    /**
     * Ids not in the map are ignored without logging. For a known id the flag is set before the
     * submitter worker is woken, so the mark is already in place when the worker runs.
     */
    public void abortWFExecution(Long pWorkflowExecutionId) {
        final String methodName = "abortWFExecution";
        
        WorkflowExecutionData data = wfExecutionMap.get(pWorkflowExecutionId);
        if(data != null) {
            LOG.logInfo(methodName, "Marking for abort {0}", new Object[] {pWorkflowExecutionId});
            data.setAbort(true);
            WorkflowSubmitterWorker.singleton().wakeup();
        }
        
    }
    
    /**
     * Returns false for ids never added or already removed.
     */
    public boolean shouldWFAbort(Long pWorkflowExecutionId) {
        
        WorkflowExecutionData data = wfExecutionMap.get(pWorkflowExecutionId);
        if(data == null) {
            return false;
        }
        
        return data.getAbort();
    }

}
