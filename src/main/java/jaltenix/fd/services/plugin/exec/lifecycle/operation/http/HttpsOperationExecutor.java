/*
 * Runs a plugin operation on a remote HTTPS agent and waits for it to finish. It submits the
 * plan's input through HttpsEndpointRESTClient, then polls the agent's status until the agent
 * reports completion. Log lines from each poll are masked against the encrypted values in the
 * workflow context and added to the shared FlexLogBuffer, which is closed on the final poll. A
 * completed run flagged as an error becomes an exception, and an aborted run becomes
 * FlexAbortPluginException. Otherwise the outputs in the result JSON are turned into a
 * PluginResult.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.http;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.exceptions.FlexAbortPluginException;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.pojos.endpoint.EndPointLogMessage;
import jaltenix.fd.model.utils.SecureTextMasker;
import jaltenix.fd.services.plugin.exec.FlexLogBuffer;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Conducts the plugin operation for an http/s plugin.
 */
public class HttpsOperationExecutor implements PluginOperationExecutor {

	private static final String CLZ_NAM = HttpsOperationExecutor.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Time in milliseconds to wait before the first status poll and between polls, so the agent is
	 * polled about every three seconds.
	 */
	private static final long SLEEP_INTERVAL = 3000;
		
	private PluginExecutionPlan mPlan;
	
	/**
	 * Creates a new instance.
	 * 
	 * @param pPlan plugin execution plan.
	 */
	public HttpsOperationExecutor(PluginExecutionPlan pPlan) {
		mPlan = pPlan;
	}
	
	private PluginExecutionPlan getPlan() {
		return mPlan;
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public PluginResult executeOperation() throws FlexCheckedException {
		String methodName = "executeOperation";
		LOG.logFinestEntering(methodName);
		
		// Each call builds a new REST client from the plan's endpoint. Submission has to happen
		// first, because the status polls below ask about the execution it started.
		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
		client.submitPluginExecution(getPlan().toInput());
				
		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
		
		boolean executionComplete = false;
		PluginResult result = null;
		// Secure values are collected once, before polling starts, so every batch of logs is
		// masked against the same list.
		SecureTextMasker secureTextMasker = new SecureTextMasker(findSecureValues(getPlan().getWorkflowExecutionContext()));
		// The first status request is sent one interval after submission, not straight away.
		sleep();
		do {
			JSONObject statusResult = client.getPluginExecutionStatus(context.getProject().getProjectId(), context.getWorkflowExecutionId(), context.getPluginExecutionId());
			
			// process logs ... encrypted values need to be masked before they go out.
			JSONArray logs = statusResult.getJSONArray("logs");
			
			// This flag is read before the logs are saved so that the poll bringing the final
			// lines also closes the buffer.
			executionComplete = statusResult.getBoolean("executionComplete");			
			
			saveLogs(logs, secureTextMasker, executionComplete);			
			
			if (executionComplete) {
				boolean errorOccurred = statusResult.getBoolean("errorOccurred");				
				if (errorOccurred) {
					// throwException always throws, so a failed run never reaches result parsing.
					throwException(statusResult);					
				}
				
				// the result of the execution	
				JSONObject resultObject = statusResult.optJSONObject("result");
				// If a completed status has no result object, result stays null and the method
				// returns null.
				if (resultObject != null) {
					JSONObject resultMap = resultObject.getJSONObject("outputs"); 										
					result = convertJsonToPluginResult(resultMap);
				}								
			} else {
				// Only polls that are not complete sleep, so the loop exits straight after the
				// completing poll.
				sleep();
			}
		} while(!executionComplete);			
	
		return result;
	}
	
	private void throwException(JSONObject pStatusResult) throws FlexCheckedException {
		String errorMessage = pStatusResult.optString("exceptionMessage");
		// A missing aborted flag counts as false, so only an explicit true gives an abort
		// exception.
		boolean aborted = pStatusResult.optBoolean("aborted", false);
		
		if (aborted) {
			throw new FlexAbortPluginException(new FlexCheckedException(errorMessage));
		}
		
		throw new FlexCheckedException("Error occured while executing plugin. [" + errorMessage + "]");		
	}
	
	private void sleep() {
		String methodName = "sleep";
		LOG.logFinestEntering(methodName);		
		
		try {
			// If the thread is interrupted, the wait ends early and polling simply goes on.
			Thread.sleep(SLEEP_INTERVAL);			
		} catch (InterruptedException ie) {
			LOG.logSevere(methodName, "Thread interrupted while waiting to get plugin execution status. {0}", ie);
		}
		LOG.logFinestExiting(methodName);				
	}
	
	private void saveLogs(JSONArray pLogs, SecureTextMasker pTextMasker, boolean pExecutionComplete) {
		for (int i = 0; i < pLogs.length(); i++) {
			String line = pLogs.getString(i);
			// Masking happens before the message is built, so the buffer only receives masked
			// text.
			line = pTextMasker.mask(line);
			EndPointLogMessage logMessage = new EndPointLogMessage();
			logMessage.setPluginExecutionPlan(getPlan());
			logMessage.setMessage(line + "\n");
			LOG.logFinest("saveLogs", "adding {0} for {1}", new Object[] { line, getPlan().getWorkflowExecutionContext().getPluginExecutionId() });
    		FlexLogBuffer.getInstance().addMessage(logMessage);			
		}
		
		if (pExecutionComplete) {
			// The shared singleton buffer is closed only after the last batch of lines has been
			// added.
			FlexLogBuffer.getInstance().close();
		}
	}
	
	private List<String> findSecureValues(WorkflowExecutionContext pContext) {
		List<String> secureValues = new ArrayList<String>();
		
		// Values come from three sources in order: the global property map, then each instance's
		// property map, then the input map.
		Iterator<PropertyValue> propertiesIt = pContext.getProperties().getPropertyMap().values().iterator();
		populateSecurePropertyValues(propertiesIt, secureValues);
		Iterator<Map<String, PropertyValue>> it = pContext.getProperties().getInstancePropertyMap().values().iterator();
		
		// instance related
		while (it.hasNext()) {
			Map<String, PropertyValue> map = it.next();
			populateSecurePropertyValues(map.values().iterator(), secureValues);
		}
		
		// input related
		populateSecurePropertyValues(pContext.getInputMap().values().iterator(), secureValues);		
		
		return secureValues;
	}
	
	private void populateSecurePropertyValues(Iterator<PropertyValue> pPropertyValueIterator, List<String> secureValues) {						
		while (pPropertyValueIterator.hasNext()) {
			
			PropertyValue p = pPropertyValueIterator.next();
			// Only encrypted properties with non-null values are kept, compared as String.valueOf
			// text. The duplicate check gives the masker each string once.
			if (p.isIsEncrypted()) {
				Object value = p.getValue();
				if (value != null) {
					String strValue = String.valueOf(value);
					
					// apps is stored as encrypted but is not masked in logs.
					if (!"apps".equals(strValue)) {						
						// only add each value once.
						if (!secureValues.contains(strValue)) {
							secureValues.add(strValue);
						}
					}	
				}				
			} 			
		}
	}
	
	private PluginResult convertJsonToPluginResult(JSONObject pJson) {
		PluginResult result = PluginResult.createPluginResult(getPlan().getWorkflowExecutionContext());		
		Map<String, PropertyValue> results = new HashMap<String, PropertyValue>();
		
		for (String key : pJson.keySet()) {
			JSONObject jsonPropertyValue = pJson.getJSONObject(key);
			// Each output entry must have value, dataType, isEncrypted and expression, or the JSON
			// getters throw. dataType must also match a PropertyTypeEnum constant name exactly, or
			// valueOf throws IllegalArgumentException.
			PropertyValue propertyValue = new PropertyValue(jsonPropertyValue.get("value"), PropertyValue.PropertyTypeEnum.valueOf(jsonPropertyValue.getString("dataType")),
					Boolean.valueOf(jsonPropertyValue.getBoolean("isEncrypted")), Boolean.valueOf(jsonPropertyValue.getBoolean("expression")));
			results.put(key, propertyValue);
		}
		
		result.setOutputs(results);		
		return result;	
	}
}
