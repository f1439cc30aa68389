/*
 * Assigns the value of a workflow expression to a named workflow variable and records the outcome
 * as an assign step state. executeStep first looks up the target variable for the current instance
 * code and rejects it if it is missing or constant. It then evaluates the "from" expression
 * through evalExpression in BaseWorkflow, using the target's encryption flag and data type, and
 * stores the result in the variable. The step state is handed to the engine in the finally block,
 * whether the step succeeds or fails.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.AssignStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

public class AssignStep extends Step {

    //--------------------------------------------
    //  Class Members
    //--------------------------------------------

    static final private String CLZ_NAM = AssignStep.class.getName();
    static final private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //--------------------------------------------
    //  Constructor
    //--------------------------------------------

    public AssignStep(WorkflowEngine pWorkflowEngine) {
        super(pWorkflowEngine);
    }

    @Override
    public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
        final String methodName = "executeStep";
        LOG.logInfoEntering(methodName, "Calling step : " + pStep.getName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
        StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
        try {
            // The assign state records the step name, source expression and target variable name
            // before anything is evaluated, so a failed step still reports what it tried to
            // assign.
            AssignStateType assignState = new AssignStateType();
            assignState.setName(pStep.getName());
            assignState.setFrom(pStep.getAssign().getFrom().getExpression());
            assignState.setTo(pStep.getAssign().getTo());
            stepState.setAssignState(assignState);
            VariableValue vvTo = this.mWorkflowEngine.getVariables().getVariable(pStep.getAssign().getTo(), pExContext.getInstance().getCode());
            if (vvTo == null) {
                // Both rejections are thrown inside the try. handleException returns a
                // FlexWorkflowException it receives unchanged, so whichever catch takes them
                // rethrows them with their own codes FDSV-00350 and FDSV-00351, after marking the
                // step FAILURE.
                throw handleException(pStep.getStepId(), "FDSV-00350", "To Variable not available " + pStep.getAssign().getTo(), null);
            } else if(vvTo.isConstant()) {
                throw handleException(pStep.getStepId(), "FDSV-00351", "To Variable is not assignable because it is a Constant " + pStep.getAssign().getTo(), null);
            }
            // The target's encryption flag and data type are passed as the expected return form of
            // the evaluation, and the returned object replaces the variable's value.
            vvTo.update(evalExpression(pStep.getAssign().getFrom().getExpression(), vvTo.isEncrypted(), vvTo.getDataType()));
            // The recorded result is the variable's printable value, not the raw evaluated object.
            assignState.setResult(vvTo.getPrintableValue());
            stepState.setStatus(StatusTypeEnum.SUCCESS);
            LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
            return stepState;
        } catch (FlexCheckedException fex) {
            stepState.setStatus(StatusTypeEnum.FAILURE);
            throw handleException(pStep.getStepId(), fex.getCode(), fex.getMessage(), fex);
        } catch (Exception ex) {
            stepState.setStatus(StatusTypeEnum.FAILURE);
            throw handleException(pStep.getStepId(), "FDSV-00352", "Unknown Error processing Assign Step", ex);
        } finally {
            // Runs on success and on both failure paths, so once the try is entered the engine
            // receives this state exactly once, with SUCCESS or FAILURE already set.
            this.mWorkflowEngine.addStepState(stepState);
        }
    }

    protected StatementTypeEnum getStatementTypeEnum() {
        return StatementTypeEnum.ASSIGN;
    }
}
