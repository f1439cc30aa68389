/*
 * Runs an if / else-if / else block of workflow steps. executeStep evaluates the if condition,
 * then each else-if condition in order until one is true, and falls back to the else branch when
 * none is. The chosen branch's steps are passed to the engine's processMultipleSteps. On each
 * normal path the step state, with its IfStateType attached, is added to the engine once, before
 * any nested steps run. Conditions go through processCondition, so a condition that yields null
 * fails the whole step.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.ElseIfType;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.jaxb.workflow.state.ElseIfStateType;
import jaltenix.fd.model.jaxb.workflow.state.ElseStateType;
import jaltenix.fd.model.jaxb.workflow.state.IfStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Iterator;
import java.util.List;

public class IfStep extends Step {

    //--------------------------------------------
    //  Class Members
    //--------------------------------------------

    static final private String CLZ_NAM = IfStep.class.getName();
    static final private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    //--------------------------------------------
    //  Constructor
    //--------------------------------------------

    public IfStep(WorkflowEngine pWorkflowEngine) {
        super(pWorkflowEngine);
    }

    @Override
    public StepStateType executeStep(StepType pStep, WorkflowExecutionContext pExContext) throws FlexWorkflowException {
        final String methodName = "executeStep";
        LOG.logInfoEntering(methodName, "Calling step : " + pStep.getName() + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
        StepStateType stepState = createStepState(pStep, getStatementTypeEnum());
        try {
            IfStateType ifState = new IfStateType();
            ifState.setName(pStep.getName());
            stepState.setStatus(StatusTypeEnum.RUNNING);
            ifState.setCondition(pStep.getIf().getCondition().getExpression());
            // Result starts as "False" and is overwritten only when the if condition holds.
            ifState.setResult("False");
            if (processCondition(pStep.getIf().getCondition().getExpression(), pStep)) {
                ifState.setResult("True");
                stepState.setIfState(ifState);
                this.mWorkflowEngine.addStepState(stepState);
                // Any exception from the nested steps reaches the catch below and fails this step
                // too. SUCCESS is set only after they return.
                this.mWorkflowEngine.processMultipleSteps(pStep.getIf().getSteps(), pExContext);
            } else {
                // Else-if states are appended to the if state's own list, so the recorded state
                // shows each else-if that was evaluated and its outcome.
                List<ElseIfStateType> elseifList = ifState.getElseIfState();
                boolean processedElseif = false;
                Iterator<ElseIfType> iterator = null;
                if (pStep.getIf().getElseIf() != null) {
                    iterator = pStep.getIf().getElseIf().iterator();
                    // Stops at the first true else-if; later else-ifs are neither evaluated nor
                    // recorded. Example: with else-ifs A (false), B (true) and C, the list holds A
                    // "False" then B "True", and C is skipped.
                    while (iterator.hasNext() && processedElseif == false) {
                        ElseIfType elseif = iterator.next();
                        ElseIfStateType elseIfState = new ElseIfStateType();
                        elseIfState.setName(pStep.getName());
                        elseIfState.setCondition(elseif.getCondition().getExpression());
                        elseIfState.setResult("False");
                        if (processCondition(elseif.getCondition().getExpression(), pStep)) {
                            elseIfState.setResult("True");
                            stepState.setIfState(ifState);
                            // As in the if branch, the state is added to the engine before this
                            // branch's steps run.
                            this.mWorkflowEngine.addStepState(stepState);
                            elseifList.add(elseIfState);
                            this.mWorkflowEngine.processMultipleSteps(elseif.getSteps(), pExContext ) ;
                            processedElseif = true;
                        } else {
                            elseifList.add(elseIfState);
                        }
                    }
                }

                // Reached when the if condition was false and no else-if matched, including when
                // there are no else-ifs at all.
                if (!processedElseif) {
                    if (pStep.getIf().getElse() != null) {
                        ElseStateType elseState = new ElseStateType();
                        elseState.setName(pStep.getName());
                        ifState.setElseState(elseState);
                        stepState.setIfState(ifState);
                        this.mWorkflowEngine.addStepState(stepState);
                        this.mWorkflowEngine.processMultipleSteps(pStep.getIf().getElse().getSteps(), pExContext);
                    } else {
                        // With no else branch the state is still recorded, so the evaluated
                        // conditions appear even though no steps ran.
                        stepState.setIfState(ifState);
                        this.mWorkflowEngine.addStepState(stepState);
                    }
                }
            }

            stepState.setStatus(StatusTypeEnum.SUCCESS);
            LOG.logInfoExiting(methodName, stepState + " WorkflowExecution ID:" + pExContext.getWorkflowExecutionId());
            return stepState;
        } catch (Exception ex) {
            stepState.setStatus(StatusTypeEnum.FAILURE);
            throw handleException(pStep.getStepId(), "FDSV-00400", "Unknown Error processing IF Step", ex);
        }
    }

    protected StatementTypeEnum getStatementTypeEnum() {
        return StatementTypeEnum.IF;
    }
}
