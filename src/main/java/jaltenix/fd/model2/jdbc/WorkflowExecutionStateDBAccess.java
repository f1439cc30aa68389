/*
 * Loads a workflow execution's stored state document, unmarshals it into a WorkFlowState with
 * JAXBUtils, and masks secret-looking step variable values before returning it. getWorkflowOutputs
 * reuses that state, reads the workflow's declared output types for its active version from
 * ActiveWorkflowCache, and converts each output string to its declared type. A value falls back to
 * its plain string when no type is known or conversion fails. Masking applies to step plugin
 * inputs and outputs only, not to the workflow-level outputs.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.jaxb.workflow.state.ErrorInfoType;
import jaltenix.fd.model.jaxb.workflow.state.OutputState;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.VarValueType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowExecutionStateDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = WorkflowExecutionStateDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkflowExecutionStateDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Mutates the given values in place. A value is masked when its name, compared in upper case,
     * contains PASS, KEY, SECRET or TOKEN, or contains ACCOUNT but not CODE. For example,
     * "dbPassword" and "serviceAccount" are masked, while "accountCode" is not. Entries with an
     * empty name or value are left unchanged.
     */
    private void maskSecureValues(List<VarValueType> pVariableValues) {
        if (pVariableValues != null)
            for (VarValueType varValue : pVariableValues) {
                if (FlexCommonUtils.isNotEmpty(varValue.getValue()) && FlexCommonUtils.isNotEmpty(varValue.getName())) {
                    String name = varValue.getName().toUpperCase();
                    if (name.contains("PASS") || name.contains("KEY") || name.contains("SECRET") || name.contains("TOKEN")) {
                        LOG.logFinest("maskSecureValues", "Masking value for {0}", varValue.getName());
                        varValue.setValue("***************");
                    } else if (name.contains("ACCOUNT") && !name.contains("CODE")) {
                        LOG.logFinest("maskSecureValues", "Masking value for {0}", varValue.getName());
                        varValue.setValue("***************");
                    }
                }
            }
    }

    /**
     * Fetch current/final workflow state from DB, with secure plugin input/output values masked
     *
     * @param pWorkflowExecutionId
     * @return Workflow State JAXB
     * @throws SQLException
     */
    public WorkFlowState getStateFromWorkflowExecutionId(Long pWorkflowExecutionId)
            throws SQLException {
        String methodName = "getStateFromWorkflowExecutionId";

        LOG.logFinerEntering(methodName, pWorkflowExecutionId);

        WorkFlowState pojo = null;

        // Returns null when no execution row exists.
        WorkflowExecutionDBRow executionRow = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWorkflowExecutionId);

        if (executionRow != null) {
            String executionData = executionRow.getWorkflowExecutionData();
            pojo = JAXBUtils.toPojo(WorkFlowState.class, executionData);
            // Masking and the error-info handling below both run only when the state has step
            // states, so a state without steps keeps its stack trace.
            if (pojo != null && pojo.getStepsState() != null && pojo.getStepsState().getStepState() != null) {
                for (StepStateType step : pojo.getStepsState().getStepState()) {
                    if (step.getInvokePluginState() != null) {
                        if (step.getInvokePluginState().getInputState() != null)
                            maskSecureValues(step.getInvokePluginState().getInputState().getVarValue());
                        if (step.getInvokePluginState().getOutputState() != null)
                            maskSecureValues(step.getInvokePluginState().getOutputState().getVarValue());
                    }
                }
                ErrorInfoType errorInfo = pojo.getErrorInfo();
                // for FDSV-00454 errors only the error message is kept, the stack trace is removed
                if (errorInfo != null && FlexCommonUtils.isNotEmpty(errorInfo.getErrorDetail()) && errorInfo.getErrorDetail().contains("FDSV-00454"))
                    errorInfo.setStackTrace("");
            }
        }

        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

    /**
     * Returns an empty map when the execution does not exist or has no outputs. Duplicate output
     * names keep the last value.
     */
    public Map<String, Serializable> getWorkflowOutputs(Long pWorkflowExecutionId)
            throws SQLException {
        String methodName = "getWorkflowOutputs";

        LOG.logFinerEntering(methodName);

        Map<String, Serializable> outputs = new HashMap<String, Serializable>();

        WorkFlowState state = getStateFromWorkflowExecutionId(pWorkflowExecutionId);

        if (state != null) {
            // The row is read again because the workflow id is needed for the output type lookup.
            WorkflowExecutionDBRow executionRow = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWorkflowExecutionId);

            OutputState outputState = state.getOutputState();
            if (outputState != null && FlexCommonUtils.isNotEmpty(outputState.getVarValue())) {
                Map<String, DataTypeEnum> outputTypes = getWorkflowOutputTypesForActiveVersion(executionRow.getWorkflowId());

                for (VarValueType vt : outputState.getVarValue()) {
                    Serializable outputValue = convertWorkflowOutputValue(vt, outputTypes);
                    outputs.put(vt.getName(), outputValue);
                }
            }
        }

        LOG.logFinerExiting(methodName, outputs);

        return outputs;
    }

    /**
     * Returns an empty map for a null or non-positive id or a workflow missing from the cache. The
     * cache is queried before that id check. A declared type name not present in DataTypeEnum
     * makes valueOf throw IllegalArgumentException.
     */
    private Map<String, DataTypeEnum> getWorkflowOutputTypesForActiveVersion(Long pWorkflowId) {
        String methodName = "getWorkflowOutputTypesForActiveVersion";

        LOG.logFinerEntering(methodName);

        WorkflowSummary summary = ActiveWorkflowCache.singleton().getActiveWorkflowSummary(pWorkflowId);
        //do nothing if it's an unknown workflow ID or if the workflow summary was not found in the cache
        Map<String, DataTypeEnum> wfOutputTypes = new HashMap<String, DataTypeEnum>();

        if (pWorkflowId != null && pWorkflowId > 0 && summary != null)
            for (VariableType var : summary.getOutputs()) {
                wfOutputTypes.put(var.getName(), DataTypeEnum.valueOf(var.getType().value()));
            }

        LOG.logFinerExiting(methodName, wfOutputTypes);

        return wfOutputTypes;
    }

    /**
     * A null or empty value gives null. A value with no declared type stays a String. A declared
     * type converts it through fromString, for example an output "count" with value "42" becomes
     * type.fromString("42"). Any exception from that conversion is swallowed and the original
     * string is returned.
     */
    private Serializable convertWorkflowOutputValue(VarValueType pValueType, Map<String, DataTypeEnum> pWfOutputTypes) {
        String methodName = "convertWorkflowOutputValue";

        LOG.logFinerEntering(methodName, pValueType, pWfOutputTypes);

        Serializable converted = null;

        String stringValue = pValueType.getValue();
        if (FlexCommonUtils.isNotEmpty(stringValue)) {
            converted = stringValue;
        }

        try {
            if (FlexCommonUtils.isNotEmpty(stringValue) && pWfOutputTypes != null) {
                DataTypeEnum type = pWfOutputTypes.get(pValueType.getName());
                if (type != null) {
                    converted = type.fromString(stringValue);
                }
            }
        } catch (Exception ex) {
            // do nothing, return the converted as is (string value)
        }

        LOG.logFinerExiting(methodName, converted);

        return converted;
    }
}
