/*
 * Holds every workflow as a list of WorkflowDetails, built on first use from the
 * getAllWorkflowDetails cache API and ordered through FlexCommonUtils.sort on getWorkflowName.
 * Each public lookup calls ensureCache first and then reads mCache, and clear() sets it to null so
 * the next lookup reloads from the API. Lookups by id or by name return clones, while the two list
 * methods return new lists holding the cached instances themselves. The public methods that read
 * mCache are synchronized, and ensureCache and getWorkflowNameForChangeHistory reach mCache only
 * through them.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkflowCache {
    private static final String CLZ_NAM = WorkflowCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static WorkflowCache sSingleton = new WorkflowCache();
    private List<WorkflowDetails> mCache;

    private WorkflowCache() {
        mCache = null;
    }

    public static WorkflowCache singleton() {
        return sSingleton;
    }

    /**
     * Must run while holding this instance's lock; every caller shown is a synchronized method.
     */
    private void ensureCache() {
        if (mCache == null) {
            String methodName = "ensureCache";

            LOG.logInfo(methodName, "Building Workflow  cache..");
            List<WorkflowDetails> cache = new ArrayList<>();
            LOG.logInfo(methodName, "Building Workflow  cache");
            // Each API row is copied field by field into a new WorkflowDetails, rather than
            // keeping the row objects in the cache.
            List<WorkflowDataObject> rows = (List<WorkflowDataObject>) AsyncAPICall.singleton().invokeCacheAPI("getAllWorkflowDetails");
            for (WorkflowDataObject row : rows) {
                WorkflowDetails d = new WorkflowDetails();
                d.setWorkflowId(row.getWorkflowId());
                d.setWorkflowName(row.getWorkflowName());
                d.setActive(row.getIsActive());
                d.setWorkflowType(row.getWorkflowType());
                d.setGroup(row.getWorkflowGroup());
                d.setSubGroup(row.getWorkflowSubgroup());
                cache.add(d);

            }
            LOG.logInfo(methodName, "Done Building Workflow  cache with count of {0}", cache.size());
            FlexCommonUtils.sort(cache, "getWorkflowName");
            // The list is published only once it is complete and sorted; if the API call throws,
            // mCache stays null and the next lookup tries again.
            mCache = cache;
        }
    }

    public synchronized void clear() {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName,"Clearing workflow cache..");
        mCache = null;
        LOG.logFinestExiting(methodName);
    }

    /**
     * Method to return all Workflows in the system
     *
     * @return List<WorkflowDetails>
     */
     public synchronized List<WorkflowDetails> getAllWorkflows() {
        String methodName = "getAllWorkflows";
         LOG.logFinestEntering(methodName);
        List<WorkflowDetails> all = new ArrayList<>();
         ensureCache();
         // The returned list is a fresh copy, so callers can add or remove entries without
         // touching the cache, but its elements are the cached objects.
         all.addAll(mCache);
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Method to return all active Workflows.
     * 
     * @return List<WorkflowDetails>
     */
    public synchronized List<WorkflowDetails> getActiveWorkflows() {
    	String methodName = "getActiveWorkflows";
		LOG.logFinestEntering(methodName);
        List<WorkflowDetails> all = new ArrayList<>();
        
        ensureCache();
        // Inactive workflows stay in the cache and are filtered out here on each call.
        for (WorkflowDetails e : mCache) {
        	if (e.isActive()) {
        		all.add(e);
        	}
        }
        
        LOG.logFinestExiting(methodName, all);
        return all;
    }
    

    /**
     * Method to return workflow by given id - included deactivated workflows
     *
     * @param pWorkflowID id of the workflow.
     * @return WorkflowDetails
     */
     public synchronized WorkflowDetails getWorkflowDetailsByID(Long pWorkflowID) {
        String methodName = "getWorkflowDetailsByID";
         LOG.logFinestEntering(methodName, pWorkflowID);
        WorkflowDetails workflowDetails = null;
         ensureCache();
        // Linear scan; the first match is cloned so the caller gets its own copy instead of the
        // cached entry.
        for (WorkflowDetails wfDetails : mCache) {
            if (wfDetails.getWorkflowId() == pWorkflowID) {
                workflowDetails = clone(wfDetails);
                break;
            }
        }
        LOG.logFinestExiting(methodName, workflowDetails);
        return workflowDetails;
    }

    
    /**
     * Get a workflow by name.
     * @param pWorkflowName - workflow name
     * @return instace with given name OR null
     */
     public synchronized WorkflowDetails getWorkflowDetailsByName(String pWorkflowName) {
        String methodName = "getWorkflow";
        LOG.logFinestEntering(methodName, pWorkflowName);
        WorkflowDetails wf = null;
        ensureCache();

        // Name matching uses String.equals, so it is exact and case-sensitive; the first match in
        // sorted order wins.
        for (WorkflowDetails wfDetails : mCache) {
            if (wfDetails.getWorkflowName().equals(pWorkflowName)) {
                wf = clone(wfDetails);
                break;
            }
        }

        LOG.logFinestExiting(methodName, wf);
        return wf;
    }

    

    private WorkflowDetails clone(WorkflowDetails pWFDetails) {
        String methodName = "clone";
        WorkflowDetails clone = null;
        try {
            // If cloning throws CloneNotSupportedException this returns null, so a by-id or
            // by-name lookup that did find a match still returns null.
            clone = (WorkflowDetails) pWFDetails.clone();
        } catch (CloneNotSupportedException e) {
            LOG.logFinest(methodName, "Clone failed.", e);
        }
        return clone;
    }

    /**
     * Method to get the workflow name for the given workflow id.
     *
     * @param pWorkflowId the workflow id
     * @return the workflow name
     */
    public String getWorkflowNameForChangeHistory(Long pWorkflowId) {
        //
        // Defaults to the given id, so something is listed even if no
        // workflow with that id is found.
        //
        String name = "";
        // Example: id 42 with no matching workflow yields "42", a match yields its workflow name,
        // and a null id yields an empty string.
        if (pWorkflowId != null) {
            name = pWorkflowId + "";
            WorkflowDetails wf = getWorkflowDetailsByID(pWorkflowId);
            if (wf != null) {
                name = wf.getWorkflowName();
            }
        }
        return name;
    }
}
