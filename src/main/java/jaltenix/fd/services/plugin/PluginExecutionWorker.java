package jaltenix.fd.services.plugin;

import jaltenix.fd.core.exceptions.FlexAbortPluginException;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.jaxb.plugindef.Operation;
import jaltenix.fd.model.jaxb.plugindef.PluginDefinition;
import jaltenix.fd.model.plugin.FlexPluginResult;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.services.endpoint.EndPointService;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * "Worker" class that executes a single plugin operation.
 * 
 * It is constructed with the PluginExecutionPlan that includes all the
 * necessary info to execute a plugin operation on a target endpoint, and
 * the PluginDefinition of the Plugin that is to be executed.
 * 
 * The call() method executes the plugin operation synchronously and
 * returns the result of the execution. It also publishes the result.
 */

public class PluginExecutionWorker 
	implements Callable <FlexPluginResult> 
{
	//logging support
	final static private String CLZ_NAM = PluginExecutionWorker.class.getName();
	final static private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private PluginExecutionPlan mPluginExecutionPlan;
	private PluginDefinition mPluginDefinition;
	
	public PluginExecutionWorker(
			PluginExecutionPlan pPlan,
			PluginDefinition pPluginDefinition
			)
	{
		setPluginExecutionPlan(pPlan);
		setPluginDefinition(pPluginDefinition);
	}
	
	public void setPluginExecutionPlan(PluginExecutionPlan pPluginExecutionPlan) {
		this.mPluginExecutionPlan = pPluginExecutionPlan;
	}
	public PluginExecutionPlan getPluginExecutionPlan() {
		return mPluginExecutionPlan;
	}

	public void setPluginDefinition(PluginDefinition pPluginDefinition) {
		this.mPluginDefinition = pPluginDefinition;
	}
	public PluginDefinition getPluginDefinition() {
		return mPluginDefinition;
	}

	
	
 	/**
	 * Executes a plugin operation synchronously when called by a dispatching 
	 * (executor) thread.
	 * 
	 * A running status is published before the execution, and a successful
	 * status is published and returned once the plugin executes.
	 * 
	 * If the plugin fails to execute, a failed or aborted result is
	 * published and returned instead.
	 * 
	 * @exception FlexCheckedException if a failed result could not be handled.
	 */
	 public FlexPluginResult call()
		throws Exception
		{
			String methodName="call";
			long start=System.currentTimeMillis();
			LOG.logInfoEntering(methodName);

			//
			//set username as FDeploy
			//
			FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
			// The user profile comes from the FlexContext singleton, so this name applies to
			// everything run on this thread until removeRootContext() in the finally block.
			userProfile.setUserName("FDeploy");			
			
			PluginExecutionPlan plan = getPluginExecutionPlan();
			WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
			EndPoint endPoint = plan.getEndPoint();
			String pluginName = plan.getPluginName();
			String pluginOperation = plan.getPluginOperation();
			
			try {
				
				// Paired with endInternalExecution() in the finally block, so the
				// internal-execution mark is cleared on success, failure and unexpected throwables
				// alike.
				FlexDeployContext.singleton().initiateInternalExecution();
				//Generate 'running' publish event before
				//the actual execution of the plugin operation.
				FlexPluginResult result = new FlexPluginResult(PluginExecutionStatus.RUNNING);
				// The RUNNING result is published before validate(), so even an input validation
				// failure is first recorded as running and then replaced by FAILED through
				// handleException.
				result.setExecutionId(context.getWorkflowExecutionId());
				result.setPluginExecutionId(context.getPluginExecutionId());
				result.setEndPoint(endPoint);
				PluginResultService rservice = new PluginResultService();
				rservice.publishResult(result);
				
				//throws FlexCheckedException
				validate();
				
				//Actually execute the plugin operation
				LOG.logInfo(methodName,"executing plugin operation {0}.{1} on endpoint {2} for workflow execution id {3}",
						new Object[] {pluginName, pluginOperation, endPoint.getName(), context.getWorkflowExecutionId()});
				// EndPointService runs the plan as a whole; validate() only checks it beforehand
				// and does not change the inputs that are passed on.
				EndPointService service = new EndPointService();
				//throws FlexCheckedException
				PluginResult pluginResult = service.execute(getPluginExecutionPlan());

				//set the result of the plugin execution into FlexPluginResult
				result.setOutputs(pluginResult.getOutputs());
				
				// The status logged here is still RUNNING, because SUCCESSFUL is set only after
				// this log line.
				LOG.logInfo(methodName,
					"plugin operation {0}.{1} on endpoint {2} for workflow execution id {3} " +
					"completed with status {4}",				
					new Object[] {pluginName, pluginOperation, endPoint.getName(), 
					context.getWorkflowExecutionId(), result.getExecutionStatus()});

				//Update FlexPluginResult & persist
				//Encapsulates the result of a single execution of a Plugin on some target
				result.setExecutionId(context.getWorkflowExecutionId());
				result.setEndPoint(endPoint);
				result.setPluginExecutionId(context.getPluginExecutionId());
				// The same result object that was published as RUNNING is reused, so the second
				// publish updates that record rather than adding a new one.
				result.setExecutionStatus(PluginExecutionStatus.SUCCESSFUL);
				//throws FlexCheckedException
				rservice.publishResult(result);
				
				LOG.logInfoExiting(methodName, result);
				//return SUCCESS
				return result;
			
			}
			catch(FlexCheckedException fce){
				// A failure to publish the SUCCESSFUL result also ends up here, so an operation
				// that did run can still be reported as FAILED.
				FlexPluginResult result = handleException(fce);
				LOG.logInfoExiting(methodName, result);
				return result;
			}
			catch (Throwable t) {
				// Runtime errors, including a missing operation definition in validate(), are
				// wrapped with code FDSV-01000 so that they go through the same FAILED handling.
				FlexCheckedException exception = new FlexCheckedException("FDSV-01000","Unexpected exception while executing "+pluginName+"."+pluginOperation, t);
				FlexPluginResult result = handleException(exception);
				LOG.logInfoExiting(methodName, result);
				return result;					
			}
			finally{
				 long end=System.currentTimeMillis();
				 // endPoint and context are read before the try block, so this timing log works on
				 // every exit path as long as the plan itself supplied them.
				 LOG.logInfo(
					 methodName,
					 "Time spent in plugin operation {0}.{1} on endpoint {2} for workflow execution id {3} is {4} milliseconds.",
					 new Object[] {pluginName, pluginOperation, endPoint.getName(), context.getWorkflowExecutionId(),
					 (end-start) + ""}
					);
				 //Remove the root context from the thread local.
				 //This is so that the context do not leak between workflow executions.
				FlexContext.singleton().removeRootContext();
				// Runs after removeRootContext(); each call() opens and closes exactly one
				// internal execution.
				FlexDeployContext.singleton().endInternalExecution();
			}
		}
	
	 
		//
		//Validate the input to the plugin operation.
		//
		//Looks up the definition of the current operation in
		//	getPluginDefinition() and validates the caller's input map
		//	against the input definitions of that operation.
		private void
		validate()
		throws FlexCheckedException
		{
				WorkflowExecutionContext context = getPluginExecutionPlan().getWorkflowExecutionContext();
				String operationName = getPluginExecutionPlan().getPluginOperation();
				// retrieve the inputs definition for the current operation 
				Operation operationDef = null;
				// Operations are matched by exact, case-sensitive name, and the first match wins.
				List<Operation> pluginOperations = getPluginDefinition().getOperations().getOperation();
				for (Operation op : pluginOperations) {
					if (op.getName().equals(operationName)){
						operationDef = op;
						break;
					}
				}
				// operationDef stays null when no operation matches the plan's name, and the call
				// then throws here; call() reports this as FDSV-01000.
				PluginInputValidator validator = new PluginInputValidator(operationDef.getInputs());
				validator.validate(context.getInputMap());				
		}
		
		

	
	/**
	 * Builds the result (failed or aborted) of a failed execution
	 * and publishes it.
	 * 
	 * Publishing is retried every minute until it succeeds or
	 * the retry limit is reached.
	 */
	protected FlexPluginResult handleException(FlexCheckedException fce)
	throws FlexCheckedException
	{
		String methodName = "handleException";
		LOG.logInfoEntering(methodName, new Object[] {fce.getMessage()});
		
		LOG.logWarning("handleException", "Plugin operation {0}.{1} failed on endpoint {2} for workflow execution id {3}",
				new Object[] {
				mPluginExecutionPlan.getPluginName(),
				mPluginExecutionPlan.getPluginOperation(),
				mPluginExecutionPlan.getEndPoint().getName(),
				mPluginExecutionPlan.getWorkflowExecutionContext().getWorkflowExecutionId()
				});
		
		//Update FlexPluginResult and persist via PluginResultService
		PluginExecutionPlan plan = getPluginExecutionPlan();
		WorkflowExecutionContext context = plan.getWorkflowExecutionContext();

		FlexPluginResult result=null;
		// FlexAbortPluginException maps to ABORTED; every other checked exception, including
		// wrapped unexpected ones, maps to FAILED.
		if((Object) fce instanceof FlexAbortPluginException) {
			result = new FlexPluginResult(PluginExecutionStatus.ABORTED);
		}
		else {
			result = new FlexPluginResult(PluginExecutionStatus.FAILED);
		}
		result.setExecutionId(context.getWorkflowExecutionId());	
		result.setPluginExecutionId(context.getPluginExecutionId());
		result.setEndPoint(plan.getEndPoint());
		StringWriter stringWriter = new StringWriter();
		// The full stack trace, with its causes, becomes the error message stored in the result.
		fce.printStackTrace(new PrintWriter(stringWriter));
		result.setErrorMessage(stringWriter.getBuffer().toString());
		
		//retry code per above
		boolean done=persistResult(result);
		// With one-minute sleeps, the loop stops once retryCount exceeds 1440, that is 1441
		// retries after the first attempt, or a little over 24 hours of blocking this worker
		// thread.
		int retryCount=0;
		while(!done) {
			retryCount++;
			//retry again in 1 minute
			FlexCommonUtils.sleep(60*1000);
			LOG.logInfo(methodName,"Retry saving plugin result "+retryCount);
			done=persistResult(result);
			
			//retry for 24hr then give up.
			if(retryCount > (24*60)) {
				// Ending the loop this way returns the result without throwing, even though it was
				// never persisted.
				done=true;
				LOG.logSevere(methodName,"Give up on saving plugin result after "+retryCount+" retries.");
			}
		}
		
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	

	private boolean
	persistResult(FlexPluginResult result) 
	{
		String methodName="persistResult";
		PluginResultService service = new PluginResultService();
		
		try {
			service.publishResult(result);
			return true;
		}
		catch(Throwable e) {
			LOG.logSevere(methodName,"Failed to persist plugin result for plugin execution id " +
					result.getPluginExecutionId() + " with exception " + e);
			return false;
		}

			
	}
}
