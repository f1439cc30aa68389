/*
 * Turns a modelled fault into a workflow error, so executeStep never returns normally. It builds a
 * FlexUserWorkflowException from the step's fault name and detail and records the same name,
 * detail and step id as error info in the step state, then throws. The catch marks the state
 * FAILURE and rethrows through handleException as FDSV-00550, and the finally block adds the state
 * to the engine on every path.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.ErrorInfoType;
import jaltenix.fd.model.jaxb.workflow.state.RaiseFaultStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.services.workflow.exception.FlexUserWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

public class RaiseFaultStep extends Step {

	private static final String CLZ_NAM = RaiseFaultStep.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Arguments Constructor.
	 * 
	 * @param pWorkflowEngine
	 */
	public RaiseFaultStep(final WorkflowEngine pWorkflowEngine) {
		super(pWorkflowEngine);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext)
			throws FlexWorkflowException {
		final String methodName = "executeStep";
		LOG.logInfoEntering(methodName,
				new Object[] { "Calling step : " + pStep.getName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId() });

		final StepStateType stepState = createStepState(pStep, getStatementTypeEnum());

		try {

			final FlexUserWorkflowException userWorkflowException = new FlexUserWorkflowException(pStep.getStepId(),
					pStep.getRaiseFault().getFaultName(), pStep.getRaiseFault().getFaultDetail());

			final RaiseFaultStateType raiseFaultStateType = new RaiseFaultStateType();
			final ErrorInfoType errorInfoType = new ErrorInfoType();
			errorInfoType.setErrorCode(pStep.getRaiseFault().getFaultName());
			errorInfoType.setErrorDetail(pStep.getRaiseFault().getFaultDetail());
			errorInfoType.setStepId(pStep.getStepId());
			raiseFaultStateType.setErrorInfo(errorInfoType);
			stepState.setRaiseFaultState(raiseFaultStateType);
			// This SUCCESS is overwritten with FAILURE by the catch once the user exception is
			// thrown just below.
			stepState.setStatus(StatusTypeEnum.SUCCESS);

			throw userWorkflowException;
		} catch (Exception ex) {
			// Only the deliberate user fault sets FAILURE here; an exception raised earlier, for
			// example while reading the raise-fault model, leaves the status as createStepState
			// set it.
			if (FlexUserWorkflowException.class.isInstance(ex)) {
				stepState.setStatus(StatusTypeEnum.FAILURE);
			}
			throw handleException(pStep.getStepId(), "FDSV-00550", "Unknown Error processing Raise Fault Step", ex);
		} finally {
			// The state is added in finally so the fault is recorded in the engine even though the
			// method always throws.
			mWorkflowEngine.addStepState(stepState);
		}
	}

	@Override
	protected StatementTypeEnum getStatementTypeEnum() {
		return StatementTypeEnum.RAISE_FAULT;
	}
}
