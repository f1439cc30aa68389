package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.WhileStateType;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * This class is derived from Step which handles logic for processing steps containing 'While' tags as part
 * of a Workflow Definition.
 */
public class WhileStep  extends Step {
	private static final String CLZ_NAM = WhileStep.class.getName();        
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Constructor which defines an instance of the workflow engine. This is needed to make available
	 * access to the API.
	 * @param pWorkflowEngine
	 * Instance of the workflow engine.
	 */
	public WhileStep(WorkflowEngine pWorkflowEngine) {
		super(pWorkflowEngine);
	}

	/**
	 * Method will process a while step. As long as the condition evaluates to true, the step state
	 * is recorded and the nested steps are processed.
	 */
	@Override
	public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
		String methodName = "executeStep";
		LOG.logInfoEntering(methodName, new Object[] {"Calling step : " + pStep.getName()
				+" WorkflowExecution ID:" +pExContext.getWorkflowExecutionId()});
		
		boolean gotToProcessMultiStep = false;
		StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
		stepState.setStatus(StatusTypeEnum.RUNNING);

		try {
			
			WhileStateType whileState = new WhileStateType();
			whileState.setCondition(pStep.getWhile().getCondition().getExpression());
			// The condition is checked again before every pass. MAX_ITERATIONS is not consulted
			// here, so the body steps must eventually make it false.
			while(processCondition(pStep.getWhile().getCondition().getExpression(), pStep)){
				
				whileState.setResult(TRUE);
				//save state for each loop iteration
				stepState.setWhileState(whileState);
				//update workflow state
				mWorkflowEngine.addStepState(stepState);
				// SUCCESS is set before the body runs, so a failure inside the nested steps leaves
				// this step marked SUCCESS.
				stepState.setStatus(StatusTypeEnum.SUCCESS);
				gotToProcessMultiStep = true;
				mWorkflowEngine.processMultipleSteps(pStep.getWhile().getSteps(), pExContext);
				whileState = new WhileStateType();
				whileState.setCondition(pStep.getWhile().getCondition().getExpression());
			}
			// This FALSE goes on the fresh whileState, which is never attached to stepState. The
			// stored state keeps the last TRUE result, and if the loop never runs the step status
			// stays RUNNING.
			whileState.setResult(FALSE);	
			LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" +pExContext.getWorkflowExecutionId());
			return stepState;
		} catch (Exception ex) {
			// The status is changed only if the failure came before any body ran, meaning it came
			// from the condition. After that, the status set by the nested steps' error handling
			// stands.
			if(!gotToProcessMultiStep){
				if(FlexAbortWorkflowException.class.isInstance(ex)){
					stepState.setStatus(StatusTypeEnum.ABORTED);
				}else{
					stepState.setStatus(StatusTypeEnum.FAILURE);
				}
			}
			throw handleException(pStep.getStepId(), "FDSV-00700", "Unknown Error processing While Step", ex);
		}
	}

	/**
	 * Method will return an instance of the while statementType.
	 * @return
	 * Statement type of the step state for a WhileStep.
	 */
	@Override
	protected StatementTypeEnum getStatementTypeEnum() {
		return StatementTypeEnum.WHILE;
	}
}
