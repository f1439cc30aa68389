package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.WaitStateType;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.CurrentExecutionWorkflows;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Subclass of Step, implemented to process the wait step which
 * pauses the execution of a workflow for a number of milliseconds.
 */
public class WaitStep extends Step {
	
	private static final String CLZ_NAM = WaitStep.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Constructor which defines an instance of the workflow engine. This is needed to make available
	 * access to the API.
	 * @param pWorkflowEngine
	 * Instance of the workflow engine.
	 */
	public WaitStep(WorkflowEngine pWorkflowEngine) {
		super(pWorkflowEngine);
	}

	/**
	 * Method will execute this step. It evaluates the wait time expression, then sleeps in intervals
	 * while periodically saving the workflow state and checking whether the workflow should abort.
	 */
	@Override
	public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
		String methodName = "executeStep";
		LOG.logInfoEntering(methodName, new Object[] {"Calling step : " + pStep.getName()
				+" WorkflowExecution ID:" +pExContext.getWorkflowExecutionId()});
	
		StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
		stepState.setStatus(StatusTypeEnum.RUNNING);
		
		try {
			Double resultDouble = null;
			Long result;
			try{
				// The expression must evaluate to something whose toString parses as a double. A
				// null result gives a NullPointerException, which is reported as FDSV-00651.
				Object tempResult = evalExpression(	pStep.getWait().getMilliseconds().getExpression(), false, DataTypeEnum.INTEGER); 
				resultDouble = Double.parseDouble(tempResult.toString());
			}catch(Exception ex){
				stepState.setStatus(StatusTypeEnum.FAILURE);
				throw handleException(pStep.getStepId(), "FDSV-00651", 
					"Error processing Expression in Wait Step" + 
						pStep.getWait().getMilliseconds().getExpression(), ex);
			}
			// The value is rounded to the nearest millisecond, for example 1500.6 becomes 1501.
			// Zero or a negative value skips the loop and succeeds at once.
			result = Math.round(resultDouble);		
			long timeToWait = result;
			long sleepInterval = 1000; 
			stepState.setStatus(StatusTypeEnum.RUNNING);
			WaitStateType waitState = new WaitStateType();
			waitState.setMilliseconds(result.toString());
			stepState.setWaitState(waitState);
			stepState.setStatus(StatusTypeEnum.RUNNING);
			// The step state is registered and saved before sleeping, so the wait time is stored
			// even if the process stops mid-wait.
			mWorkflowEngine.addStepState(stepState);
			//update workflow state
			mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());
			int count = 0;
			while(timeToWait >0 ){
				if(timeToWait  > sleepInterval){
					// The sleep is done in 1-second slices, so an abort is noticed within about a
					// second. For example, 2500 ms sleeps 1000, 1000, then 500.
					Thread.sleep(sleepInterval);
					timeToWait = timeToWait - sleepInterval;
				}else{
					Thread.sleep(timeToWait);
					timeToWait  = 0;
				}
				// save the workflow state once every 10 intervals
				if(count%10 == 5){
					mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());					
				}
				
				// The abort flag is checked after each slice, including the last, so an abort
				// raised during the final slice still fails the step.
				if(CurrentExecutionWorkflows.INSTANCE.shouldWFAbort(pExContext.getOrginatingWorkflowExecutionId())){
					FlexAbortWorkflowException abortWorkflowException = new FlexAbortWorkflowException(pStep.getStepId());
					throw abortWorkflowException;
				}
				count++;
			}
			stepState.setStatus(StatusTypeEnum.SUCCESS);
			LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" +pExContext.getWorkflowExecutionId());
			return stepState;
		} catch (Exception ex) {
			// The ABORTED status is kept apart from FAILURE, but both are rethrown through
			// handleException.
			if(FlexAbortWorkflowException.class.isInstance(ex)){
				stepState.setStatus(StatusTypeEnum.ABORTED);
			}else{
				stepState.setStatus(StatusTypeEnum.FAILURE);
			}
			
			throw handleException(pStep.getStepId(), "FDSV-00650", "Unknown Error processing Wait Step", ex);
		}
	}

	/**
	 * Method will return WAIT statementType for the step state.
	 * @return
	 * Return StatementType.WAIT always
	 */
	@Override
	protected StatementTypeEnum getStatementTypeEnum() {
		return StatementTypeEnum.WAIT;
	}
}
