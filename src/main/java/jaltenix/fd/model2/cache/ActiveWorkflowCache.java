package jaltenix.fd.model2.cache;

import jaltenix.fd.model.jaxb.plugindef.Operation;
import jaltenix.fd.model.jaxb.workflow.model.ElseIfType;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.pojos.plugin.PluginOperation;
import jaltenix.fd.model.pojos.plugin.PluginXML;
import jaltenix.fd.model.pojos.workflow.WorkflowDetails;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.pojos.workflow.WorkflowSummaryAndXML;
import jaltenix.fd.model.utils.TimedCache;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.generated.queries.propertyset.PluginPropertySetsLOVQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Cache the active workflow summary and XML, the property keys used by each workflow and the
 * plugin operation details.  Entries expire after fifteen minutes and are reloaded on demand.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ActiveWorkflowCache
{
    private static final String CLZ_NAM = ActiveWorkflowCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static ActiveWorkflowCache sSingleton = new ActiveWorkflowCache();
    // 60 * 1000 * 15 = 900000 milliseconds, the expiry for all three timed caches.
    private static final long FIFTEEN_MINUTES = 60 * 1000 * 15;
    
    // Map<key=WorkflowID,Workflow>
    private TimedCache<Long, WorkflowSummaryAndXML> mCache = new TimedCache<Long, WorkflowSummaryAndXML>(FIFTEEN_MINUTES);
    
    // Map<key=WorkflowID,Set<PropertyKeyNames>>
    private TimedCache<Long, Set<String>> mWorkflowPropertyKeysCache = new TimedCache<Long, Set<String>>(FIFTEEN_MINUTES);
    
    // Map<key=PluginName,Map<key=OperationName,PluginOperation>>
    private TimedCache<String,Map<String,PluginOperation>> mPluginOperations = new TimedCache<String,Map<String,PluginOperation>>(FIFTEEN_MINUTES);
    
    /**
     * @return ActiveWorkflowCache instance
     */
    public static ActiveWorkflowCache singleton()
    {
        return sSingleton;
    }

    private ActiveWorkflowCache()
    {
        // Keep this simple, no init, the caches are populated on demand
    }

    /**
     * Clear the cache, on next access, it will be repopulated.
     */
    public synchronized void clear()
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);

        LOG.logInfo(methodName, "Clearing active workflow cache.");
        // The plugin operations cache is not cleared here; it is only replaced when a lookup
        // misses.
        mCache.clear();
        mWorkflowPropertyKeysCache.clear();

        LOG.logFinestExiting(methodName);
    }
    
    /**
     * Clear only WorkflowPropertyKeys cache, on next access, it will be repopulated.
     */
    public synchronized void clearWorkflowPropertyKeysCache()
    {
        String methodName = "clearWorkflowPropertyKeysCache";
        LOG.logFinestEntering(methodName);
        
        LOG.logInfo(methodName, "Clearing WorkflowPropertyKeysCache.");
        mWorkflowPropertyKeysCache.clear();
        LOG.logFinestExiting(methodName);
    }

    /**
     * @param pWorkflowId - workflow ID to clear
     */
    public synchronized void clear(long pWorkflowId)
    {
        String methodName = "clear";
        LOG.logFinestEntering(methodName, pWorkflowId);

        LOG.logInfo(methodName, "Clearing active workflow cache for {0}", pWorkflowId);

        // Only this workflow's own keys are removed; cached key sets of other workflows that
        // invoke it keep the keys merged from it until they expire.
        mCache.remove(pWorkflowId);
        mWorkflowPropertyKeysCache.remove(pWorkflowId);

        LOG.logFinestExiting(methodName);
    }

    /**
     * @param pWorkflowId - workflowID to check
     * @return WorkflowSummary - summary of the active workflow, or null if not found
     */
    public WorkflowSummary getActiveWorkflowSummary(long pWorkflowId)
    {
        String methodName = "getActiveWorkflowSummary";
        LOG.logFinestEntering(methodName, pWorkflowId);
        WorkflowSummary wfSummary = null;
        WorkflowSummaryAndXML wfSummaryAndXML = getActiveWorkflowSummaryAndXML(pWorkflowId);
        if(wfSummaryAndXML != null){
            wfSummary = wfSummaryAndXML.getWorkflowSummary();
        }
        LOG.logFinestExiting(methodName, wfSummary);
        return wfSummary;
    }

    /**
     * @param pWorkflowId - workflowID to check
     * @return WorkflowSummaryAndXML - from the cache, queried and cached if missing; null if not found
     */
    private WorkflowSummaryAndXML getActiveWorkflowSummaryAndXML(long pWorkflowId)
    {
        final String methodName = "getActiveWorkflowSummaryAndXML";
        
        WorkflowSummaryAndXML wfSummaryAndXML = mCache.get(pWorkflowId);
        if (wfSummaryAndXML == null)
        {
            LOG.logInfo(methodName, "Did not find workflow summary and XML in cache for {0}, query it.", pWorkflowId);

            // A workflow that is not found is not cached, so every later lookup for it queries
            // again.
            wfSummaryAndXML = queryActiveWorkflowVersion(pWorkflowId);
            if (wfSummaryAndXML != null)
            {
                LOG.logInfo(methodName, "Caching workflow summary and XML for {0}.", pWorkflowId);
                mCache.put(pWorkflowId, wfSummaryAndXML);
            }
            else
            {
                LOG.logWarning(methodName, "Workflow not found for {0}.", pWorkflowId);
            }
        }
        else
        {
            LOG.logFine(methodName, "Found workflow summary and XML in cache.");
        }
        return wfSummaryAndXML;
    }
    
    /**
     * @param pWorkflowId - workflowID to check
     * @return WorkflowSummaryAndXML - summary and XML of the active workflow version
     */
    private WorkflowSummaryAndXML queryActiveWorkflowVersion(Long pWorkflowId)
    {
        String methodName = "queryActiveWorkflowVersion";
        LOG.logFinestEntering(methodName,pWorkflowId);
        
        // Call the model api with method name retrieved as string and pWorkFlowId as parameters
        WorkflowSummaryAndXML wfSummaryAndXML = (WorkflowSummaryAndXML)AsyncAPICall.singleton().invokeCacheAPI("getActiveWorkflowSummaryAndXML", pWorkflowId);
        
        LOG.logFinestExiting(methodName, wfSummaryAndXML);
        return wfSummaryAndXML;
    }
    
    /**
     * @param pWorkFlowId - WorkflowId
     * @return NavigableSet<Map> - the workflow inputs (name, description, displayName), sorted by name
     */
    public NavigableSet<Map> getWorkFlowInputs(long pWorkFlowId)
    {
        
        // Inputs are ordered and made unique by name; two inputs with the same name keep only the
        // first, and a null name throws a NullPointerException.
        NavigableSet<Map> inputs = new TreeSet<Map>(new Comparator<Map>() {
            @Override
            public int compare(Map input1, Map input2)
            {
                String name1 = (String) input1.get("name");
                String name2 = (String) input2.get("name");
                return name1.compareTo(name2);
            }
        });
        
        WorkflowSummary summary = getActiveWorkflowSummary(pWorkFlowId);
        if (summary == null || summary.getInputs() == null)
        {
            return inputs;
        }
        
        List<VariableType> flowInputs = summary.getInputs();
        
        for (VariableType input : flowInputs)
        {
            Map map = new HashMap();
            map.put("name", input.getName());
            map.put("description", input.getDescription());
            map.put("displayName", input.getDisplayName());
            inputs.add(map);
        }

        return inputs;

    }

    /**
     * @param pWorkflowId - workflowID to check
     * @return String - XML of the active workflow, or null if not found
     */
    public String getActiveWorkflowXML(long pWorkflowId)
    {
        String methodName = "getActiveWorkflowXML";
        LOG.logFinestEntering(methodName, pWorkflowId);
        String wfXML = null;
        WorkflowSummaryAndXML wfSummaryAndXML = getActiveWorkflowSummaryAndXML(pWorkflowId);
        if(wfSummaryAndXML != null){
            wfXML = wfSummaryAndXML.getWorkflowXML();
        }
        LOG.logFinestExiting(methodName, wfXML);
        return wfXML;
    }
    
    /**
     * Retrieve Main Workflow's Plugin Operations.
     * @param pWorkFlowId    - WorkflowId
     * @return Set<PluginOperation> - List of Plugin Operations Used in Workflow.
     */
    public Set<PluginOperation> getPluginOperations(Long pWorkFlowId)
    {
        String methodName = "getPluginOperations";
        LOG.logFinestEntering(methodName, pWorkFlowId);
        Set<PluginOperation> pluginOperationsForWorkflow = new HashSet<PluginOperation>();
        WorkflowSummaryAndXML wfSummaryAndXML = getActiveWorkflowSummaryAndXML(pWorkFlowId);
        if (wfSummaryAndXML != null)
        {
            WorkFlow wfJAXB = wfSummaryAndXML.getWorkflowJAXBPOJO();
            if((wfJAXB != null) && (wfJAXB.getSteps() != null))
            {    
                List<StepType> allSteps = getAllSteps(wfJAXB);
                for(StepType stepType : allSteps)
                {
                    if(stepType.getInvokePlugin() != null)
                    {
                        String pluginName = stepType.getInvokePlugin().getPluginName();
                        String operationName = stepType.getInvokePlugin().getPluginOperation();
                        PluginOperation po = new PluginOperation();
                        po.setPluginName(pluginName);
                        po.setPluginOperationName(operationName);
                        // This relies on PluginOperation equality covering plugin and operation
                        // name so a repeated step is skipped.
                        if (!pluginOperationsForWorkflow.contains(po))
                        {
                            PluginOperation cachedPo = this.getCachedPluginOperation(pluginName,operationName);
                            // Operations with no cached property set are left out of the result
                            // instead of being added with null ids.
                            if (cachedPo != null)
                            {
                                po.setPropertySetId(cachedPo.getPropertySetId());
                                po.setPluginId(cachedPo.getPluginId());
                                pluginOperationsForWorkflow.add(po);
                            }
                            else
                            {
                                LOG.logWarning(methodName, "Property Set Id details not found for {0} and {1}", pluginName,operationName);
                            }
                        }
                        else
                        {
                            LOG.logFinest(methodName, "{0} and {1} was already found in this loop", pluginName,operationName);
                        }
                    }
                } 
            }             
        }
        LOG.logFinestExiting(methodName, pluginOperationsForWorkflow);
        return pluginOperationsForWorkflow;
    }

    /**
     * @param pWorkFlowId - workflow ID to check
     * @return Set of PropertyKeyNames that are appearing in the Workflow and its plugin operations
     */
    public Set<String> getPropertyKeyNamesForWorkflow(Long pWorkFlowId)
    {
        String methodName =  "getPropertyKeyNamesForWorkflow";
        LOG.logFinestEntering(methodName, pWorkFlowId);

        // Check if the cache has the data
        Set<String> wfKeys = mWorkflowPropertyKeysCache.get(pWorkFlowId);
        // An empty set is a valid cached result; only a missing entry triggers the rebuild.
        if (wfKeys == null)
        {
            // No cache, check if we have the XML, load if not already loaded
            WorkflowSummaryAndXML wfSummaryAndXML = getActiveWorkflowSummaryAndXML(pWorkFlowId);
            if (wfSummaryAndXML != null)
            {
                wfKeys = new HashSet<String>();
                // search for any key name in the XML
                String wfXML = wfSummaryAndXML.getWorkflowXML();
                // Keys are found by plain substring match on the XML, so a key whose name appears
                // inside longer text also counts as used.
                List<String> allPropertyKeyNames = PropertyKeyDefinitionCache.singleton().getPropertyKeyNames();
                for (String key:allPropertyKeyNames)
                {
                    // A workflow with no XML text throws a NullPointerException here.
                    if (wfXML.contains(key))
                    {
                        LOG.logFine(methodName, "Key {0} is used in Workflow, add it to result", key);
                        wfKeys.add(key);
                    }
                }               
                
                // get the plugin operation details and set of plugin operations from that get the property keys used therein
            	Set<String> pluginOperationKeys = findWorkflowPropertyKeyNamesForPluginOperations(wfSummaryAndXML);
            	wfKeys.addAll(pluginOperationKeys);
            	
                // get the property keys used by the workflows invoked by InvokeWorkflow steps
            	Set<String> invokeWorkflowKeys = findWorkflowPropertyKeyNamesForInvokeWorkflows(wfSummaryAndXML);
            	wfKeys.addAll(invokeWorkflowKeys);
            	
            	Set<String> wfPropertyKeys = findWorkflowPropertyKeyNamesForWorkflowPropertySet(pWorkFlowId);
            	// If the API call returns null, addAll throws a NullPointerException.
            	wfKeys.addAll(wfPropertyKeys);
            	
                // cache the result
                mWorkflowPropertyKeysCache.put(pWorkFlowId, wfKeys);
            }
        }
                
        // A workflow that is not found gets an empty set, which is not cached.
        if (wfKeys == null)
        {
            wfKeys = new HashSet<String>();
        }
        
        LOG.logFinestExiting(methodName, wfKeys);
        return wfKeys;
    }

    /**
     * Get Property Keys from the WorkflowPropertySets of this workflow.
     * @param pWorkFlowId - WorkflowId
     * @return Set<String> - Set<PropertyKeyNames>
     */
    private Set<String> findWorkflowPropertyKeyNamesForWorkflowPropertySet(Long pWorkFlowId)
    {
        //Call the ModelAPI caching method for getting the PropertyKeys
    	Set<String> wfKeys = (Set<String>)AsyncAPICall.singleton()
                .invokeCacheAPI("getWorkflowPropertyKeyNamesForWorkflowPropertySet", pWorkFlowId);
        
        return wfKeys;
    }
    
    /**
     * @param wfJAXB - The workflow
     * @return List<StepType> - the steps in the workflow, including sub steps within while and if steps.
     */
    private List<StepType> getAllSteps(WorkFlow wfJAXB)
    {
	List<StepType> allSteps = new ArrayList<StepType>();
	if ((wfJAXB != null) && (wfJAXB.getSteps() != null))
	{
	    for (StepType step : wfJAXB.getSteps().getStep())
	    {
		getAllSteps(step, allSteps);
	    }
	}

	return allSteps;
    }

    /**
     * @param pStep StepType to add
     * @param pAllSteps List<StepType> to append pStep and any sub steps to.
     */
    private void getAllSteps(StepType pStep, List<StepType> pAllSteps)
    {
	// The step is added before its sub steps, so the list is in depth-first document order.
	pAllSteps.add(pStep);

	List<StepType> subSteps = null;
	if ((pStep.getWhile() != null) && (pStep.getWhile().getSteps() != null))
	{
	    subSteps = pStep.getWhile().getSteps().getStep();
	}
	// A step that has both while and if keeps only the if branches, since this assignment replaces
	// the while sub steps.
	if (pStep.getIf() != null)
	{
	    subSteps = new ArrayList<StepType>();
	    if (pStep.getIf().getSteps() != null)
	    {
		subSteps.addAll(pStep.getIf().getSteps().getStep());
	    }

	    if (pStep.getIf().getElseIf() != null)
	    {
		for (ElseIfType elseIfType : pStep.getIf().getElseIf())
		{
		    if (elseIfType.getSteps() != null)
		    {
			subSteps.addAll(elseIfType.getSteps().getStep());
		    }
		}
	    }

	    if ((pStep.getIf().getElse() != null) && (pStep.getIf().getElse().getSteps() != null))
	    {
		subSteps.addAll(pStep.getIf().getElse().getSteps().getStep());
	    }
	}

	if ((subSteps != null) && (subSteps.size() > 0))
	{
	    for (StepType subStep : subSteps)
	    {
		getAllSteps(subStep, pAllSteps);
	    }
	}
    }

    /**
     * @param wfSummaryAndXML the XML to check for plugin operations
     * @return - Set<String> set of property keys used in the plugins.
     */
    private Set<String> findWorkflowPropertyKeyNamesForPluginOperations(WorkflowSummaryAndXML wfSummaryAndXML)
    {
        String methodName =  "findWorkflowPropertyKeyNamesForPluginOperations";
    	
    	Set<String> wfKeys = new HashSet<String>();
    	WorkFlow wfJAXB = wfSummaryAndXML.getWorkflowJAXBPOJO();
    	if((wfJAXB != null) && (wfJAXB.getSteps() != null))
    	{    
    	    List<StepType> allSteps = getAllSteps(wfJAXB);
    	    for(StepType stepType : allSteps)
    	    {
    		if(stepType.getInvokePlugin() != null)
    		{
    		    String pluginName = stepType.getInvokePlugin().getPluginName();
    		    String operationName = stepType.getInvokePlugin().getPluginOperation();
    		    LOG.logFine(methodName, "Find plugin operation based keys for {0} and {1}", pluginName,operationName);
    		    PluginXML pluginXML = PluginXMLCache.singleton().getActivePluginXML(pluginName);
    		    if (pluginXML != null)
    		    {
    			//If active plugin is found, get the Plugin operation, get the "propertyKeys" 
    		        Operation pluginOperation = pluginXML.getPluginOperation(operationName);
    			if (pluginOperation != null)
    			{
        		    if (pluginOperation.getPropertyKeys() != null)
        		    {
        			List<String> keys = pluginOperation.getPropertyKeys().getPropertyKey(); 
        			LOG.logFine(methodName, "Adding {0} to return Set.", keys);
        			wfKeys.addAll(keys);						
        		    }
    			}
    			else
    			{
    			    // The active plugin does not have this operation, no keys to add, just log it.
    			    LOG.logInfo(methodName, "{0} plugin does not have operation {1}", pluginName,operationName);
    			}
    		    }
    		    else
    		    {
    			// log a warning.
    			LOG.logWarning(methodName, "Plugin {0} is not loaded, ignoring.", pluginName);
    		    }
    		}
    	    } 
    	}
    	
    	return wfKeys;
    }

    
    /**
     * @param wfSummaryAndXML the XML to check for InvokeWorkflow steps
     * @return - Set<String> set of property keys used by the active workflows invoked by InvokeWorkflow steps.
     */
    private Set<String> findWorkflowPropertyKeyNamesForInvokeWorkflows(WorkflowSummaryAndXML wfSummaryAndXML)
    {
        String methodName =  "findWorkflowPropertyKeyNamesForInvokeWorkflows";
    	
    	Set<String> wfKeys = new HashSet<String>();
    	WorkFlow wfJAXB = wfSummaryAndXML.getWorkflowJAXBPOJO();
    	if((wfJAXB != null) && (wfJAXB.getSteps() != null))
    	{    
    	    List<StepType> allSteps = getAllSteps(wfJAXB);
    	    for(StepType stepType : allSteps)
    	    {
    		if(stepType.getInvokeWorkflow() != null)
    		{
    		    String workflowName = stepType.getInvokeWorkflow().getWorkflowName();
    		    LOG.logFine(methodName, "Find Invoke Workflow operation based keys for {0}", workflowName);
    		    
    		    WorkflowDetails wfDetails = WorkflowCache.singleton().getWorkflowDetailsByName(workflowName);
    		    // Only an active workflow found by name is followed; a missing or inactive one
    		    // adds no keys.
    		    Long workflowId = null;
    		    if (wfDetails != null && wfDetails.isActive()){
    		    	workflowId = wfDetails.getWorkflowId();
    		    }
    		    //If an active workflow is found, get the workflow property keys for it recursively
    		    if (workflowId != null){
    		    	Set<String> keys = getPropertyKeyNamesForWorkflow(workflowId);
    		    	LOG.logFine(methodName, "Adding {0} to return Set.", keys);
    		    	wfKeys.addAll(keys);						
    		    }
    		}
    	    } 
    	}
    	
    	return wfKeys;
    }

    /**
     * @param pPluginName - plugin name
     * @param pOperationName - operation name
     * @return PluginOperation - the cached plugin operation details
     */
    private PluginOperation getCachedPluginOperation(String pPluginName, String pOperationName)
    {
         PluginOperation cached = null;
         Map<String, PluginOperation> map = mPluginOperations.get(pPluginName); 
         // A missing plugin or operation triggers a full reload, so repeated lookups of something
         // that does not exist reload each time.
         if(map == null)
         {
             //Try to reload if null
             refreshPluginOperationsCache();
             map = mPluginOperations.get(pPluginName); 
         }
         
         if(map != null)
         {
             cached = map.get(pOperationName);
             if(cached == null)
             {
                 //Try to reload
                 refreshPluginOperationsCache();
                 map = mPluginOperations.get(pPluginName); 
                 if(map != null)
                 {
                     cached = map.get(pOperationName);
                 }
             }
         }
         return cached;
    }
    
    /**
     * Refresh the Plugin Operations Cache.
     */
    private void refreshPluginOperationsCache()
    {
        // The new cache is filled first and swapped in at the end, so readers never see a
        // half-built map.
        TimedCache<String,Map<String,PluginOperation>> cache = new TimedCache<String,Map<String,PluginOperation>>(FIFTEEN_MINUTES);
        List<PluginPropertySetsLOVQueryResultRow> pluginData = (List<PluginPropertySetsLOVQueryResultRow>)AsyncAPICall.singleton().invokeCacheAPI("getActivePluginPropertySetDetails");
        for (PluginPropertySetsLOVQueryResultRow r:pluginData)
        {
             String pluginName = r.getPluginName();
             Map<String,PluginOperation> ops = cache.get(pluginName); 
             if (ops == null)
             {
                 ops = new HashMap<String,PluginOperation>();
                 cache.put(pluginName, ops);
             }
             PluginOperation op = new PluginOperation();
             op.setPluginId(r.getPluginId());
             op.setPluginName(r.getPluginName()); 
             // The property set name is used as the operation name, which is the key
             // getCachedPluginOperation looks up.
             op.setPluginOperationName(r.getPropertySetName());
             op.setPropertySetId(r.getPropertySetId());
             // Rows with the same plugin and property set name overwrite each other; the last one
             // wins.
             ops.put(r.getPropertySetName(), op);
        }
        mPluginOperations = cache;
    }
    
}
