package jaltenix.fd.model2.api;

import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.core.testing.TestRunStatus;
import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model.enums.ValueStreamMetricsTypeEnum;
import jaltenix.fd.model.enums.WorkflowExecutionStatus;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.CredentialDBAccess;
import jaltenix.fd.model2.pojo.MetricDataObject;
import jaltenix.fd.model2.pojo.ValueStreamMetricsArguments;
import jaltenix.fd.services.vsm.query.FluxQuery;
import jaltenix.fd.services.vsm.query.FluxQuery.FluxFilterAndOrEnum;
import jaltenix.fd.services.vsm.query.FluxQuery.FluxFilterOperatorEnum;
import jaltenix.fd.services.vsm.query.InfluxLineRecordsParser;
import jaltenix.fd.services.vsm.rest.VSMRESTClient;
import jaltenix.fd.services.vsm.util.InfluxDBConfiguration;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API class to handle all operations related to Value Stream Metrics.
 *
 * The following Value Stream metric types are supported:
 *   1. Workflow Execution Metrics
 *   2. Scan Results
 *   3. Test Results
 *   4. Lead Time for Commits
 *   5. Lead Time for Work Items
 */
public class ValueStreamMetricsAPI extends AbstractFlexDeployAPI
{
    /** Name of the class. */
    private static final String        CLZ_NAM = ValueStreamMetricsAPI.class.getName();
    /** Logger instance. */
    private static final FlexLogger    LOG     = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * These values are read from the shared configuration once per API instance, so later
     * configuration changes are not seen by an existing instance.
     */
    private String  mBucket = InfluxDBConfiguration.singleton().getInfluxDBBucket();
    private String  mUrl = InfluxDBConfiguration.singleton().getInfluxDBUrl();
    private String  mOrg = InfluxDBConfiguration.singleton().getInfluxDBOrg();
    
    /**
     * Method to get a new instance of {@linkplain jaltenix.fd.services.vsm.rest.VSMRESTClient}.
     * @return The {@linkplain jaltenix.fd.services.vsm.rest.VSMRESTClient} instance.
     */
    private VSMRESTClient getVSMRESTClient()
    {
        LOG.logFinerEntering("getVSMRESTClient");
        // If the credential lookup fails, handleException decides what happens. If it returns
        // normally, the client is built with an empty token.
        String adminToken = "";
        try (FlexDeployAPITransaction invocation = initiateTransaction("getVSMRESTClient")) {
			adminToken = new CredentialDBAccess(invocation).getCredentialValueByName("FD_INFLUXDB_ADMIN_TOKEN");
		} catch (Exception e) {
			super.handleException(e);
		}
        // A new client, with a fresh credential lookup, is created for each query. Nothing is
        // cached.
        VSMRESTClient client = new VSMRESTClient(this.mUrl, this.mBucket, this.mOrg, adminToken);
        LOG.logFinerExiting("getVSMRESTClient", client);
        return client;
    }
    
    /**
     * Query the InfluxDB for metrics data based on Flux query generated via args passed in.
     * @param pArgs Metrics request arguments.
     * @return List of {@linkplain MetricDataObject}s.
     */
    public List<MetricDataObject> getMetricsData(ValueStreamMetricsArguments pArgs)
    {
        LOG.logInfoEntering("getMetricsData", new Object[] {pArgs});
        
        String queryResult = null;
        FluxQuery query = new FluxQuery();
        // A metric not listed here leaves the empty FluxQuery in place, and that query is then
        // sent as it stands.
        switch(pArgs.getMetric()) {
            case DEPLOYMENT_SUCCESS_RATE:
            case DEPLOYMENT_FREQUENCY:
            case DEPLOYMENT_DURATION:
            case EXECUTION_TOTAL_COUNT : query = getWorkflowExecutionMetricsQuery(pArgs); break;
            case SCAN_RESULTS: query = getScanResultMetricsQuery(pArgs); break;
            case TEST_RESULTS: query = getTestResultMetricsQuery(pArgs); break;
            case LEAD_TIME_FOR_CHANGES: query = getCommitLeadTimeMetricsQuery(pArgs); break;
            case LEAD_TIME_FOR_WORK_ITEMS: query = getWorkItemLeadTimeMetricsQuery(pArgs); break;
        }
        queryResult = queryInfluxDB(query);
        // The raw InfluxDB response text is turned into MetricDataObjects.
        List<MetricDataObject> recordObjs = new InfluxLineRecordsParser().processQueryResult(queryResult);
        LOG.logFinest("getMetricsData", "InfluxDB records: {0}", new Object[] {recordObjs});
        LOG.logInfoExiting("getMetricsData", recordObjs.size());
        return recordObjs;
    }
    
    
    /**
     * Method to query InfluxDB with Flux queries and get the query results back.
     * @param pQuery The Flux query to execute.
     * @return String representation of the query result.
     */
    private String queryInfluxDB(FluxQuery pQuery)
    {
        LOG.logFineEntering("queryInfluxDB");
        
        FlexRESTClientResponse response = null;
        String queryStr = pQuery.toString();
        // An empty query is only logged here. It is still sent to InfluxDB, and the error comes
        // back from there.
        if (FlexCommonUtils.isEmpty(queryStr))
        {
            LOG.logSevere("queryInfluxDB", "Flux query needs to be set in order for results to be retrieved.");
        }
        try {
            response = getVSMRESTClient().executeFluxQuery(queryStr);
        } catch (FlexCheckedException e) {
            // Checked REST failures are wrapped in an API exception, so callers never receive a
            // null response from this point.
            throw new FlexDeployAPIException(e, "FDML-36001");
        }
        LOG.logFineExiting("queryInfluxDB");
        return response.getResponseString();
    }
    
    /**
     * Set the additional filtering (filterAndOr) restrictions to Flux queries.
     * @param pFluxFilters Flux filters instance to add additional filter restrictions to.
     * @param pFiltersRestrictions An additional filters restriction map.
     */
    private void setAdditionalFilterRestrictions(List<String> pFluxFilters, Map<String, List>pFiltersRestrictions)
    {
        LOG.logFinestEntering("setAdditionalFilterRestrictions", new Object[] {pFluxFilters, pFiltersRestrictions});
    
        List<String> additionalFilters = new ArrayList<String>();
        // Each tag with a non-empty list becomes a single OR group, for example projectId = 1 or
        // projectId = 2. All the groups are then ANDed with the default filters by the caller.
        // Null or empty lists add no restriction.
        for (Map.Entry<String, List> entry : pFiltersRestrictions.entrySet()) {
            if (FlexCommonUtils.isEmpty(entry.getValue())) {
				continue;
			}
            LOG.logFinest("setAdditionalFilterRestrictions", "Adding additional filtering by {0}", new Object[] {entry.getKey()});
            // add various filter conditions for the tag
            for (Object val : entry.getValue()) {
				if (val instanceof String) {
					additionalFilters.add(FluxQuery.filterCondition(entry.getKey(), val, FluxFilterOperatorEnum.EQUALS));
					continue;
				}
				// Long values are compared as strings because InfluxDB tag values are always
				// strings.
				if (val instanceof Long) {
					additionalFilters.add(FluxQuery.filterCondition(entry.getKey(), String.valueOf(val), FluxFilterOperatorEnum.EQUALS));
					continue;
				}
				// Values of any other type, such as Integer, are silently skipped. If every value
				// in a list is skipped, the OR group is still added, but it has no conditions.
				if ((val instanceof ScanStatusEnum) || (val instanceof WorkflowExecutionStatus) || (val instanceof TestRunStatus)) {
					additionalFilters.add(FluxQuery.filterCondition(entry.getKey(), val.toString(), FluxFilterOperatorEnum.EQUALS));
				}
			}
            pFluxFilters.add(FluxQuery.filterAndOr(FluxFilterAndOrEnum.or, true, additionalFilters.toArray(new String[0])));
            // The buffer is reused across tags, so it must be cleared or the conditions from one
            // tag would leak into the next group.
            additionalFilters.clear();
        }
        LOG.logFinestExiting("setAdditionalFilterRestrictions");
    }
    
    /**
     * Create a Flux query based on arguments, to query InfluxDB for Work-item Lead Time Metrics data. This will 
     * return a query wrapped in an new instance of {@linkplain FluxQuery} that can return work item 
     * lead time metrics.
     * @param pArgs Metrics request arguments.
     * @return Flux query instance to query work item lead time metrics.
     */
    private FluxQuery getWorkItemLeadTimeMetricsQuery(ValueStreamMetricsArguments pArgs)
    {
        LOG.logFinerEntering("getWorkItemLeadTimeMetricsQuery");

        FluxQuery query = new FluxQuery()
                            .from(mBucket)
                            .range(pArgs.getRangeStart(), pArgs.getRangeEnd());
        
        // set default filters
        List<String> fluxFilters = new ArrayList<String>();
        fluxFilters.add(FluxQuery.filterCondition("_measurement", InfluxDBMeasurementEnum.WORKITEMLEADTIME.getMeasurementName(), FluxFilterOperatorEnum.EQUALS));
        // Only positive lead times are kept, so zero and negative durations are left out of the
        // mean.
        fluxFilters.add(FluxQuery.filterCondition("_value", 0, FluxFilterOperatorEnum.GREATER_THAN));
        
        // add additional filtering to the query
        Map<String,List> restrictions = new HashMap<String,List>();
        restrictions.put("environmentId", pArgs.getEnvironmentIds());
        restrictions.put("instanceId", pArgs.getInstanceIds());
        restrictions.put("projectId", pArgs.getProjectIds());
        // Work items are filtered by the itsIssueId tag, and their types by issueType.
        restrictions.put("itsIssueId", pArgs.getWorkItemIds());
        restrictions.put("issueType", pArgs.getWorkItemTypes());
        restrictions.put("itsType", pArgs.getItsTypes());
        restrictions.put("releaseDefinitionId", pArgs.getReleaseDefinitionIds());
        setAdditionalFilterRestrictions(fluxFilters, restrictions);
        
        // add filtering logic to the queries
        query.filter(FluxQuery.filterAnd(fluxFilters.toArray(new String[0])));
        query.keep(new String[] { "_value","_time","_field" });
        query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
        query.mean();
        
        LOG.logFinerExiting("getWorkItemLeadTimeMetricsQuery");
        return query;
    }
    
  /**
    * Create a Flux query based on arguments, to query InfluxDB for Code Commits Lead Time Metrics data. This will 
    * return a query wrapped in an new instance of {@linkplain FluxQuery} that can return commit lead time 
    * metrics.
    * @param pArgs Metrics request arguments.
    * @return Flux query instance to query commit lead time metrics.
    */
    private FluxQuery getCommitLeadTimeMetricsQuery(ValueStreamMetricsArguments pArgs)
    {
        LOG.logFinerEntering("getCommitLeadTimeMetricsQuery");

        FluxQuery query = new FluxQuery()
                           .from(mBucket)
                           .range(pArgs.getRangeStart(), pArgs.getRangeEnd());

        // set default filters
        List<String> fluxFilters = new ArrayList<String>();
        fluxFilters.add(FluxQuery.filterCondition("_measurement", InfluxDBMeasurementEnum.COMMITLEADTIME.getMeasurementName(), FluxFilterOperatorEnum.EQUALS));
        // Only the duration field is averaged. Other fields of this measurement are excluded.
        fluxFilters.add(FluxQuery.filterCondition("_field", "duration", FluxFilterOperatorEnum.EQUALS));
        fluxFilters.add(FluxQuery.filterCondition("_value", 0, FluxFilterOperatorEnum.GREATER_THAN));
        
        // add additional filtering to the query
        Map<String,List> restrictions = new HashMap<String,List>();
        restrictions.put("environmentId", pArgs.getEnvironmentIds());
        restrictions.put("instanceId", pArgs.getInstanceIds());
        restrictions.put("projectId", pArgs.getProjectIds());
        restrictions.put("commitUser", pArgs.getCommitUsers());
        restrictions.put("executionStatus", pArgs.getExecutionStatuses());
        setAdditionalFilterRestrictions(fluxFilters, restrictions);     

        query.filter(FluxQuery.filterAnd(fluxFilters.toArray(new String[0])));
        query.keep(new String[] { "_value","_time","_field" });
        query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
        query.mean();
        
        LOG.logFinerExiting("getCommitLeadTimeMetricsQuery");
        return query;
    }
    
   /**
    * Create a Flux query based on arguments, to query InfluxDB for Test Result Metrics data. This will 
    * return a query wrapped in an new instance of {@linkplain FluxQuery} that can return test results for 
    * specified parameters.
    * @param pArgs Metrics request arguments.
    * @return Flux query instance to query test results for.
    */  
    private FluxQuery getTestResultMetricsQuery(ValueStreamMetricsArguments pArgs)
    {
        LOG.logFinerEntering("getTestResultMetricsQuery");
        
        FluxQuery query = new FluxQuery()
                .from(mBucket)
                .range(pArgs.getRangeStart(), pArgs.getRangeEnd());
        
        // set default filters
        List<String> fluxFilters = new ArrayList<String>();
        fluxFilters.add(FluxQuery.filterCondition("_measurement", InfluxDBMeasurementEnum.TESTRESULTS.getMeasurementName(), FluxFilterOperatorEnum.EQUALS));
        
        // add additional Filtering to fluxFilters filter logic.
        Map<String,List> restrictions = new HashMap<String,List>();
        restrictions.put("environmentId", pArgs.getEnvironmentIds());
        restrictions.put("instanceId", pArgs.getInstanceIds());
        restrictions.put("projectId", pArgs.getProjectIds());
        restrictions.put("testSuiteName", pArgs.getTestSuiteNames());
        restrictions.put("testCaseName", pArgs.getTestCaseNames());
        restrictions.put("status", pArgs.getTestExecutionStatuses());
        restrictions.put("testingToolName", pArgs.getTestingToolNames());
        setAdditionalFilterRestrictions(fluxFilters, restrictions);

        // add filtering logic to the queries
        query.filter(FluxQuery.filterAnd(fluxFilters.toArray(new String[0])));
        query.keep(new String[] {"_value","_time","_field"});
        query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
        // Test results are counted per window, not averaged. Every row that matches the filters
        // adds one to the count.
        query.count();
        
        LOG.logFinerExiting("getTestResultMetricsQuery");
        return query;
    }

    /**
    * Create a Flux query based on arguments, to query InfluxDB for Scan Results Metrics data. This will 
    * return a query wrapped in an new instance of {@linkplain FluxQuery} that can return scan results for 
    * specified parameters.
    * @param pArgs Metrics request arguments.
    * @return Flux query instance to query scan results for.
    */
    private FluxQuery getScanResultMetricsQuery(ValueStreamMetricsArguments pArgs)
    {   
        LOG.logFinerEntering("getScanResultMetricsQuery");
        
        FluxQuery query = new FluxQuery()
                          .from(mBucket)
                          .range(pArgs.getRangeStart(), pArgs.getRangeEnd());
        
        // set default filters
        List<String> fluxFilters = new ArrayList<String>();
        fluxFilters.add(FluxQuery.filterCondition("_measurement", InfluxDBMeasurementEnum.SCANRESULTS.getMeasurementName(), FluxFilterOperatorEnum.EQUALS));
        // Zero counts are dropped, so the mean covers only windows with findings.
        fluxFilters.add(FluxQuery.filterCondition("_value", 0, FluxFilterOperatorEnum.GREATER_THAN));
        // Only the four severity counts are kept, and each stays a separate _field, so every
        // severity is aggregated on its own.
        fluxFilters.add(FluxQuery.filterAndOr(FluxFilterAndOrEnum.or, true,
        		new String[] {
        			FluxQuery.filterCondition("_field", "criticalCount", FluxFilterOperatorEnum.EQUALS),
        			FluxQuery.filterCondition("_field", "highCount", FluxFilterOperatorEnum.EQUALS),
        			FluxQuery.filterCondition("_field", "mediumCount", FluxFilterOperatorEnum.EQUALS),
        			FluxQuery.filterCondition("_field", "lowCount", FluxFilterOperatorEnum.EQUALS)
        		}));
        
        // add filtering logic to the fluxFilters
        Map<String,List> restrictions = new HashMap<String,List>();
        restrictions.put("environmentId", pArgs.getEnvironmentIds());
        restrictions.put("instanceId", pArgs.getInstanceIds());
        restrictions.put("projectId", pArgs.getProjectIds());
        restrictions.put("scanStatus", pArgs.getScanStatuses());
        restrictions.put("subType", pArgs.getScanSubTypes());
        restrictions.put("type", pArgs.getScanTypes());
        restrictions.put("releaseDefinitionId", pArgs.getReleaseDefinitionIds());
        setAdditionalFilterRestrictions(fluxFilters, restrictions);
        
        // add filtering logic to the queries
        query.filter(FluxQuery.filterAnd(fluxFilters.toArray(new String[0])));
        query.keep(new String[] {"_value", "_time", "_field"});
        query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
        // Any aggregator other than mean falls back to sum.
        switch(pArgs.getAggregatorFunction()) {
        	case mean: query.mean(); break;
        	case sum: 
        	default: query.sum(); break; 
        }

        LOG.logFinerExiting("getScanResultMetricsQuery");
        return query;
    }
    
    /**
     * Create a Flux query based on arguments, to query InfluxDB for Workflow Execution data. This will 
     * return a query wrapped in an new instance of {@linkplain FluxQuery} that can return workflow execution 
     * metrics data for supported metric types: 'Total Deployments','DeploymentFrequency', 'DeploymentDuration', 
     * 'DeploySuccessRate' are some of the metrics.
     * @param pArgs Metrics request arguments.
     * @return Flux query instance to query workflow execution data with.
     */
    private FluxQuery getWorkflowExecutionMetricsQuery(ValueStreamMetricsArguments pArgs)
    {
    	LOG.logFinerEntering("getWorkflowExecutionMetricsQuery");
    	FluxQuery query = new FluxQuery()
				          .from(mBucket)
				          .range(pArgs.getRangeStart(), pArgs.getRangeEnd());
    
		List<String> fluxFilters = new ArrayList<String>();
		fluxFilters.add(FluxQuery.filterCondition("_measurement", InfluxDBMeasurementEnum.WORKFLOWEXECUTION.getMeasurementName(), FluxFilterOperatorEnum.EQUALS));
		fluxFilters.add(FluxQuery.filterCondition("_value", 0, FluxFilterOperatorEnum.GREATER_THAN));
		List<String> additionalFilters = new ArrayList<String>();
		
		// The check matches every metric whose enum name starts with "DEPLOYMENT", which limits
		// them to deploy workflows. Adding a new enum constant with that prefix also brings in
		// this filter.
		if (pArgs.getMetric().name().startsWith("DEPLOYMENT")) {
		    fluxFilters.add(FluxQuery.filterCondition("workflowType", ProjectWFTypeEnum.DEPLOY.toString(), FluxFilterOperatorEnum.EQUALS));
		} else if (ValueStreamMetricsTypeEnum.EXECUTION_TOTAL_COUNT.equals(pArgs.getMetric()) && !FlexCommonUtils.isEmpty(pArgs.getWorkflowTypes())) {
			for (String wfType : pArgs.getWorkflowTypes()) {
				additionalFilters.add(FluxQuery.filterCondition("workflowType", wfType, FluxFilterOperatorEnum.EQUALS));
			}
			fluxFilters.add(FluxQuery.filterAndOr(FluxFilterAndOrEnum.or, true, additionalFilters.toArray(new String[0])));
			additionalFilters.clear();
		}
		
		// This filter must stay a plain AND condition with exactly this text, because the
		// success-rate branch finds it and removes it by string match to build the all-deployments
		// table.
		if (ValueStreamMetricsTypeEnum.DEPLOYMENT_SUCCESS_RATE.equals(pArgs.getMetric())) {
		    fluxFilters.add(FluxQuery.filterCondition("executionStatus", WorkflowExecutionStatus.Success.name(), FluxFilterOperatorEnum.EQUALS));
		}
		
		// add additional Filtering to fluxFilters filter logic.
		Map<String,List> restrictions = new HashMap<String,List>();
		restrictions.put("environmentId", pArgs.getEnvironmentIds());
		restrictions.put("instanceId", pArgs.getInstanceIds());
		restrictions.put("projectId", pArgs.getProjectIds());
		restrictions.put("executionStatus", pArgs.getExecutionStatuses());
		restrictions.put("releaseDefinitionId", pArgs.getReleaseDefinitionIds());
		setAdditionalFilterRestrictions(fluxFilters, restrictions);

		// add filtering logic to the queries
		query.filter(FluxQuery.filterAnd(fluxFilters.toArray(new String[0])));
		query.keep(new String[] { "_value", "_time", "_field" });
		switch(pArgs.getMetric()) {
    		case EXECUTION_TOTAL_COUNT: 
    			// The window is counted with createEmpty forced to false, so isWindowCreateEmpty
    			// is ignored here. The cumulative sum then turns the per-window counts into a
    			// running total; for example, counts 2, 0, 3 become 2, 2, 5.
    			query.aggregateWindow(false, pArgs.getWindowInterval(), "count");
    			query.cumulativeSum();
    			break;
    		case DEPLOYMENT_SUCCESS_RATE:
    		case DEPLOYMENT_FREQUENCY: 
    			query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
		        query.count();
		        if (ValueStreamMetricsTypeEnum.DEPLOYMENT_SUCCESS_RATE.equals(pArgs.getMetric())) {
    		        // define deployFreq (all deployments) and successFreq (successful ones) and join them to compute the rate
		            String queryStr = query.toString();
    		        // Drops everything before the first "from" so that only the pipeline text is
    		        // reused below; any preamble that FluxQuery.toString() puts ahead of "from" is
    		        // left out of both table definitions.
    		        queryStr =  queryStr.substring(queryStr.indexOf("from"));
    		        // deployFreq is built by cutting the success-status condition out of the text,
    		        // and its match depends on the exact " and\n " separator that filterAnd emits.
    		        // If that format changes, deployFreq still carries the status filter and the
    		        // rate is always 1.0. successFreq keeps the query as it stands, with the
    		        // filter.
    		        queryStr =  "\ndeployFreq = " + queryStr.replace(" and\n " + FluxQuery.filterCondition("executionStatus", WorkflowExecutionStatus.Success.name(), FluxFilterOperatorEnum.EQUALS), "") + "\n" +
    		                   "successFreq = " + queryStr + "\n";
    		            
    	            Map<String,String> tables = new HashMap<String,String>();
    	            tables.put("t1", "successFreq");  // successful deployments table
    	            tables.put("t2", "deployFreq");   // all deployments table
    	            
    	            Map<String,String> map = new HashMap<String,String>();
    	            map.put("result", "r.result");
    	            map.put("_field", "r._field_t1");
    	            map.put("_start", "r._start");
    	            map.put("_stop", "r._stop");
    	            // The rate is successful over all deployments per window, computed as floats
    	            // so integer division cannot truncate it to 0. For example, 3 successes out of
    	            // 4 deployments gives 0.75. A window that has no match in both tables is
    	            // dropped by the join and yields no row.
    	            map.put("_value", "(float(v: r._value_t1) / float(v: r._value_t2))");
    	            
    	            // Starts a new FluxQuery from the two-table script, so the join and map below
    	            // are appended after both definitions rather than onto the single pipeline
    	            // built earlier.
    	            query = new FluxQuery(queryStr);
		            // Joining on _start and _stop pairs up the windows from both tables. This only
		            // works because both were windowed with the same interval and range, and the
		            // join adds the _t1 and _t2 suffixes that the map expressions use.
		            query.join(tables, "_start", "_stop");
		            query.map(map);
		        }
                break;
		    case DEPLOYMENT_DURATION:
                query.window(pArgs.isWindowCreateEmpty(), pArgs.getWindowInterval());
		        // Both branches return at once, so DEPLOYMENT_DURATION never reaches the shared
		        // exit below. Any aggregator other than mean falls back to sum.
		        switch(pArgs.getAggregatorFunction()) {
		        	case mean: 
		        		query.mean(); 
		        		LOG.logFinerExiting("getWorkflowExecutionMetricsQuery");
		        		return query;
		        	case sum: 
		        	default: 
		        		query.sum(); 
		        		LOG.logFinerExiting("getWorkflowExecutionMetricsQuery");
		        		return query; 
		        }
		    // These metrics are routed to their own query builders by getMetricsData and need no
		    // aggregation here. If one of them reached this point, the query would be returned
		    // unaggregated.
		    case SCAN_RESULTS:
		    case TEST_RESULTS:
		    case LEAD_TIME_FOR_CHANGES:
		    case LEAD_TIME_FOR_WORK_ITEMS:	
		}
    		
    	LOG.logFinerExiting("getWorkflowExecutionMetricsQuery");
		return query;
    }
}
