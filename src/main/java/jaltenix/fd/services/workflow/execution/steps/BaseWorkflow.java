/*
 * Shared base for workflow step handlers: it holds the engine, turns exceptions into
 * FlexWorkflowException and evaluates expressions against the engine's current variables.
 * evalExpression and processCondition both go through evaluateWorkflowExpressionScript. That
 * method builds a new script for each call and feeds it the engine's variable map and deploy
 * instance code.
 */
package jaltenix.fd.services.workflow.execution.steps;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.model.StepType;
import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model.script.WorkflowExpressionEvalScript;
import jaltenix.fd.services.workflow.exception.FlexWorkflowException;
import jaltenix.fd.services.workflow.execution.WorkflowEngine;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Iterator;
import java.util.Map;

public abstract class BaseWorkflow {

    //--------------------------------------------
    //  Class Members
    //--------------------------------------------

    static final private String CLZ_NAM = Step.class.getName();
    static final private FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Engine supplied at construction; the step classes use it for variable lookup, recording step
     * states and running nested steps.
     */
    protected WorkflowEngine mWorkflowEngine;

    public BaseWorkflow(WorkflowEngine pWorkflowEngine) {
        this.mWorkflowEngine = pWorkflowEngine;
    }

    /**
     * Returns rather than throws, so callers write throw handleException(...). An existing
     * FlexWorkflowException passes through as is, keeping its original step id and code instead of
     * being wrapped again. Any other throwable, or null, becomes the cause of a new exception
     * built from the given id, code and detail.
     */
    protected FlexWorkflowException handleException(String pStepId, String pErrorCode,
                                                    String pErrorDetail, Throwable pException) {
        FlexWorkflowException wfExc;
        if (FlexWorkflowException.class.isInstance(pException)) {
            wfExc = (FlexWorkflowException) pException;
        } else {
            wfExc = new FlexWorkflowException(pStepId, pErrorCode, pErrorDetail, pException);
        }
        return wfExc;
    }


    protected Object evalExpression(String pExpression, Boolean pReturnDataIsEncrypted, DataTypeEnum pReturnType) throws FlexWorkflowException {
        // Expressions evaluated this way get no extra inputs beyond the engine's variables.
        Object result = evaluateWorkflowExpressionScript(pExpression, null, pReturnDataIsEncrypted, pReturnType);
        return result;
    }

    /**
     * Each additional property value is converted as a STRING and set as a named script input
     * before evaluation. With null properties only the variable map and instance code are used.
     */
    protected Object evaluateWorkflowExpressionScript(String pExpression, Map<String, String> pAdditionalProperties, Boolean pReturnDataIsEncrypted, DataTypeEnum pReturnType) throws FlexWorkflowException {
        WorkflowExpressionEvalScript executeScript = new WorkflowExpressionEvalScript(pExpression);
        Map<String, VariableValue> variableMap = this.mWorkflowEngine.getVariables().getVariableMap();
        String instanceCode = this.mWorkflowEngine.getVariables().getDeployInstanceCode();
        if (pAdditionalProperties != null) {
            Iterator<Map.Entry<String, String>> iterator = pAdditionalProperties.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> valueEntry = iterator.next();
                String propertyName = valueEntry.getKey();
                Object result = executeScript.convertType(DataTypeEnum.STRING, valueEntry.getValue());
                executeScript.setInput(propertyName, result);
            }
        }

        Object result = executeScript.evalWithInputMap(variableMap, instanceCode, pReturnDataIsEncrypted, pReturnType);
        return result;
    }

    protected boolean processCondition(String pCondition, StepType pStep) throws FlexWorkflowException {

        final String methodName = "processCondition";
        LOG.logFinestEntering(methodName, pCondition, pStep);

        boolean retval = false;
        // Conditions are never evaluated as encrypted and are always asked for as BOOLEAN.
        Boolean result = (Boolean) this.evalExpression(pCondition, false, DataTypeEnum.BOOLEAN);
        // A null result is rejected with FDSV-00605 rather than being read as false, since
        // assigning it to the primitive retval would fail on unboxing.
        if (result == null) {
            throw new FlexWorkflowException(pStep.getStepId(), "FDSV-00605",
                    "Error evaluating condition.  Condition evaluated to null, verify variables are properly set: " + pCondition);
        }

        retval = result;

        LOG.logFinestExiting(methodName, retval);

        return retval;
    }
}
