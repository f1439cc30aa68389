/*
 * Runs another stored workflow as a single step of the current one and maps data into and out of
 * it. executeStep looks the callee up by name and override version and builds a child variable map
 * from the parent's global variables. It also builds an input list by merging the callee's
 * declared inputs with the step's supplied values, then runs the callee synchronously on a fresh
 * child engine. The step state is added and the parent state saved before the child starts, so the
 * step is visible as RUNNING. After a child run with no error info, declared outputs are copied
 * from the child variable map into existing parent variables and recorded in the step's output
 * state.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.InputValueType;
import jaltenix.fd.model.jaxb.workflow.model.OutputValueType;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.model.VariableScopeEnum;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.fd.model.jaxb.workflow.state.InvokeWorkflowStateType;
import jaltenix.fd.model.jaxb.workflow.state.OutputState;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.TestResult;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.pojos.workflowexecution.WFInput;
import jaltenix.fd.model2.api.WorkflowAPI;
import jaltenix.fd.model2.pojo.WorkflowVersionPojo;
import jaltenix.fd.services.workflow.exception.FlexAbortWorkflowException;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.VariableMap;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.MissingPropertyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvokeWorkflowStep extends Step {

	private static final String CLZ_NAM = InvokeWorkflowStep.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Set only by executeTestStep and never cleared, so once a test run has supplied it, every
	 * later executeStep on this instance also writes its running step state into it.
	 */
	protected TestResult mTestResultState = null;

	/**
	 * Arguments Constructor.
	 *
	 * @param pWorkflowEngine
	 */
	public InvokeWorkflowStep(final WorkflowEngine pWorkflowEngine) {
		super(pWorkflowEngine);
	}

	/**
	 * Test entry point: it stores the result holder before delegating and discards the returned
	 * step state, so callers read progress through pTestResultState.
	 */
	public void executeTestStep(StepType pStep, WorkflowExecutionContext pExContext, TestResult pTestResultState) throws FlexWorkflowException {
		this.mTestResultState = pTestResultState;
		executeStep(pStep, pExContext);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
		final String methodName = "executeStep";
		LOG.logInfoEntering(methodName, new Object[] { "Calling step : " + pStep.getName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId() });
		StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
		// The start time is taken before the try so the finally block can record a duration on
		// both the success and failure paths.
		long startTime = System.currentTimeMillis();

		try {
			// populate state
			final InvokeWorkflowStateType subProcCallState = new InvokeWorkflowStateType();
			subProcCallState.setName(pStep.getName());
			subProcCallState.setWorkflowName(pStep.getInvokeWorkflow().getWorkflowName());
			stepState.setInvokeWorkflowState(subProcCallState);

			final WorkflowAPI workflowAPI = new WorkflowAPI();
			// Looks up the callee by workflow name and the step's override version; the returned
			// pojo supplies both the active flag and the WorkFlow definition used below.
			final WorkflowVersionPojo wfReturn = workflowAPI.getWorkflowDetailsByNameAndVersionName(pStep.getInvokeWorkflow().getWorkflowName(),
					pStep.getInvokeWorkflow().getOverrideVersion());
			// An inactive callee fails the step before any child variables, inputs or engine are
			// built.
			if (!wfReturn.isActive()) {
				throw this.handleException("None", "FDSV-00111",
						"SubWorkflow is not active : " + wfReturn.getWorkflowName() + "  Please ensure that the workflow is active.", null);
			}
			final WorkFlow workflow = wfReturn.getWorkflowCode();

			// Create child variables (with just global variables from parent)
			final VariableMap childVariableMap = new VariableMap();
			// Only variables scoped GLOBAL are carried into the child, under the same name; other
			// scopes are skipped, and each kept one is wrapped in a new VariableValue rather than
			// reusing the parent's entry.
			Iterator iter = mWorkflowEngine.getVariables().getIterator();
			while (iter.hasNext()) {
				Map.Entry mapEntry = (Map.Entry) iter.next();

				VariableValue vvOld = (VariableValue) mapEntry.getValue();
				if (vvOld.getVariableScope() != VariableScopeEnum.GLOBAL) {
					continue;
				}
				VariableValue vv = new VariableValue(vvOld.getValue(), vvOld.isConstant(), vvOld.isEncrypted(), vvOld.getVariableType(), vvOld.getInstanceCode(), false,
						vvOld.getVariableScope(), vvOld.getDataType());
				childVariableMap.addVariable((String) mapEntry.getKey(), vv);
			}

			// Create inputs for child workflow!
			final List<WFInput> wfInputList = new ArrayList<WFInput>();
			final Map<String, InputValueType> suppliedInputs = new HashMap<String, InputValueType>();
			// Convert supplied inputs from step model to a map!
			if (pStep.getInvokeWorkflow().getInputValues() != null) {
				final Iterator<InputValueType> inputsFromParent = pStep.getInvokeWorkflow().getInputValues().getInputValue().iterator();
				while (inputsFromParent.hasNext()) {
					final InputValueType inpValue = inputsFromParent.next();
					// Keyed by the callee-side name, so if two supplied inputs share a
					// nameInCallee, the later one in the list wins.
					suppliedInputs.put(inpValue.getNameInCallee(), inpValue);
				}
			}
			final Map<String, VariableType> workflowDefinitionInputs = new HashMap<String, VariableType>();
			if (workflow.getInputs() != null) {
				final Iterator<VariableType> defInputsIt = workflow.getInputs().getVariable().iterator();
				while (defInputsIt.hasNext()) {
					final VariableType variable = defInputsIt.next();
					workflowDefinitionInputs.put(variable.getName(), variable);
				}
			}
			// Finally, iterate through workflow inputs in workflow definition and merge in supplied inputs!
			for (Map.Entry<String, VariableType> inputDefEntry : workflowDefinitionInputs.entrySet()) {
				final String inputName = inputDefEntry.getKey();
				final VariableType inputDef = inputDefEntry.getValue();
				// A missing encrypted flag counts as not encrypted; the flag is used both when
				// evaluating the expression and on the WFInput.
				Boolean isEncrypted = inputDef.isEncrypted();
				if (isEncrypted == null) {
					isEncrypted = false;
				}
				// Retrieve the corresponding value from supplied inputs!
				final InputValueType suppliedInput = suppliedInputs.get(inputName);
				String valueAsExpression = null;
				String valueOnSubCall = null;
				// Value precedence: a supplied input is always treated as an expression. Without
				// one, the declared initial value is evaluated only when isInitialValueExpression
				// is explicitly true, and is otherwise passed through unevaluated, null included.
				if (suppliedInput != null) {
					valueAsExpression = suppliedInput.getValue().getExpression();
				} else {
					if (inputDef.isInitialValueExpression() != null && inputDef.isInitialValueExpression()) {
						valueAsExpression = inputDef.getInitialValue();
					} else {
						// In subworkflow call, send it as passed in
						valueOnSubCall = inputDef.getInitialValue();
					}
				}
				// When isNotEmpty rejects the expression, evaluation is skipped and valueOnSubCall
				// keeps what was set above, which is null on the supplied-input path.
				if (FlexCommonUtils.isNotEmpty(valueAsExpression)) {
					try {
						valueOnSubCall = (String) evalExpression(valueAsExpression, isEncrypted, DataTypeEnum.STRING);
					} catch (MissingPropertyException mpe) {
						throw new FlexWorkflowException(pStep.getStepId(), "FDSV-00506",
								"Error invoking step [" + pStep.getName() + "]. The variable [" + valueAsExpression + "] being passed in to [" + inputName
										+ "] is not defined. Either create variable [" + valueAsExpression + "] or change what you are passing in.",
								mpe);
					}
				}
				// At this point, value is either a constant or expression (and evaluated value)
				final WFInput wfInput = new WFInput(inputName, valueOnSubCall, isEncrypted);
				wfInputList.add(wfInput);
			}

			// now create subworkflow state!
			WorkFlowState subWFState = new WorkFlowState();
			// The child engine gets its own WorkFlowState. initializeSubWF receives the parent
			// context and execution plus the child variables and inputs, and the parent's
			// unfiltered package object list is handed over right after.
			final WorkflowEngine childWFEngine = new WorkflowEngine(subWFState);
			final WorkflowExecutionContext subExcontext = childWFEngine.initializeSubWF(wfReturn, childVariableMap, pExContext, mWorkflowEngine.getWFExecution(),
					wfInputList);
			childWFEngine.setUnfilteredPackageObjectList(mWorkflowEngine.getUnfilteredPackageObjectList());
			// Read from subWFState only after initializeSubWF has run, linking this step state to
			// the child execution.
			stepState.getInvokeWorkflowState().setWorkflowExecutionId(subWFState.getWorkflowExecutionId());

			// Call execute subworkflow
			stepState.setStatus(StatusTypeEnum.RUNNING);
			if (mTestResultState != null) {
				mTestResultState.setStepState(stepState);
			}
			// Registering and saving the parent state before the blocking child run persists this
			// step as RUNNING, with the child's execution id, while the child executes.
			mWorkflowEngine.addStepState(stepState);
			mWorkflowEngine.saveWorkflowState(mWorkflowEngine.getWFState(), mWorkflowEngine.getWFExecution());

			// Replaces subWFState with the state returned by the child run; its error info decides
			// between abort and failure.
			subWFState = childWFEngine.executeSubWF(workflow, subExcontext);

			if (subWFState.getErrorInfo() != null) {
				// Only the exact error code "User Abort" becomes an abort; any other error info
				// fails the step with FDSV-00103, carrying the child name, execution id and error
				// detail.
				if ("User Abort".equals(subWFState.getErrorInfo().getErrorCode())) {
					throw new FlexAbortWorkflowException(pStep.getStepId());
				} else {
					throw this.handleException("None", "FDSV-00103", "SubWorkflow FAILED Please check logs:" + subWFState.getName() + " : "
							+ subWFState.getWorkflowExecutionId() + " : " + subWFState.getErrorInfo().getErrorDetail(), null);
				}
			}

			// Add outputs to state!
			final OutputState outputValuesState = new OutputState();
			final List<OutputValueType> outputsDefinition = pStep.getInvokeWorkflow().getOutputValues().getOutputValue();
			// Each declared output needs its nameInCallee in the child variable map and its
			// nameInCaller already defined in the parent. A missing name on either side fails the
			// step, and outputs handled before that failure have already been written to the
			// parent.
			for (int i = 0; i < outputsDefinition.size(); i++) {
				final OutputValueType outputDefinition = outputsDefinition.get(i);
				VariableValue value = null;
				// Get output value from child variable map
				if (!childVariableMap.containsKey(outputDefinition.getNameInCallee())) {
					throw this.handleException(pStep.getStepId(), "FDSV-00500",
							"Output variable [" + outputDefinition.getNameInCallee() + "] not found in child workflow [" + pStep.getInvokeWorkflow().getWorkflowName()
									+ "].",
							null);
				}
				// Both this lookup and the parent lookup below pass the instance code from the
				// parent context.
				value = childVariableMap.getVariable(outputDefinition.getNameInCallee(), pExContext.getInstance().getCode());
				// Validate the nameInCaller is correctly defined in the caller workflow
				if (!mWorkflowEngine.getVariables().containsKey(outputDefinition.getNameInCaller())) {
					throw this.handleException(pStep.getStepId(), "FDSV-00501", "Output variable [" + outputDefinition.getNameInCaller() + "] not found for step ["
							+ pStep.getName() + "] when returning data from child workflow [" + pStep.getInvokeWorkflow().getWorkflowName()
							+ "]. Unable to assign the value of [" + outputDefinition.getNameInCallee()
							+ "] properly. Verify that the invoke workflow step is defined properly and that variable [" + outputDefinition.getNameInCaller()
							+ "] has been created in the parent workflow.",
							null);
				}
				final VariableValue localValue = mWorkflowEngine.getVariables().getVariable(outputDefinition.getNameInCaller(),
						pExContext.getInstance().getCode());
				// Save the output result into the caller's variable
				localValue.update(value.getValue());
				final VarValueType outputState = new VarValueType();
				outputState.setName(outputDefinition.getNameInCaller());
				// Record the output value under the caller's variable name
				if (value.getValue() == null) {
					outputState.setValue(null);
				} else {
					outputState.setValue(value.getValue().toString());
				}
				outputValuesState.getVarValue().add(outputState);
				stepState.getInvokeWorkflowState();
			}
			// Partial deploy results from the child are appended to the parent's list only on this
			// success path, after every output has been mapped.
			mWorkflowEngine.getPartialDeployResultList().addAll(childWFEngine.getPartialDeployResultList());

			stepState.getInvokeWorkflowState().setOutputState(outputValuesState);
			stepState.setStatus(StatusTypeEnum.SUCCESS);
			LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
			return stepState;
		}

		// catch FlexAbortWorkflowException first!
		catch (final FlexAbortWorkflowException abortEx) {
			// An abort keeps its own ABORTED status and exception, so the caller can tell it apart
			// from a failure.
			stepState.setStatus(StatusTypeEnum.ABORTED);
			throw abortEx;
		} catch (final FlexWorkflowException fwe) {
			stepState.setStatus(StatusTypeEnum.FAILURE);
			throw fwe;
		} catch (final Exception ex) {
			stepState.setStatus(StatusTypeEnum.FAILURE);
			throw this.handleException(pStep.getStepId(), "FDSV-00503", "Unknown Error processing subprocess call", ex);
		} finally {
			if (stepState != null) {
				// The duration is recorded whether the step returned or threw.
				final long endTime = System.currentTimeMillis();
				stepState.setDurationInMillis(endTime - startTime);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected StatementTypeEnum getStatementTypeEnum() {
		return StatementTypeEnum.INVOKE_WORKFLOW;
	}

}
