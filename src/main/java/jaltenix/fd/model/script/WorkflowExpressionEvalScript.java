/*
 * Evaluates a workflow expression script over a map of typed workflow variables and converts the
 * result to a requested data type. Each input is converted from its stored value to its declared
 * type before it is bound, and the script's result goes through the same conversion.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.pojos.workflow.VariableValue;

import groovy.lang.Script;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class WorkflowExpressionEvalScript extends ExecuteScript {

    public WorkflowExpressionEvalScript(Script pScript) {
        super(pScript);
    }

    public WorkflowExpressionEvalScript(String pString) {
        super(pString);
    }

    public Object convertType(@Nonnull DataTypeEnum pDataType, @Nullable Object pValue) {

        if (pValue == null) {
            // Null is converted as an empty string, so the result is whatever fromString yields
            // for "".
            pValue = "";
        }

        return jaltenix.fd.model.utils.DataTypeEnum.getInstance(pDataType.toString()).fromString(pValue.toString());

    }

    public Object evalWithInputMap(Map<String, VariableValue> pInputMap, Boolean pReturnDataIsEncrypted, DataTypeEnum pReturnType) {
        Object result = evalWithInputMap(pInputMap, null, pReturnDataIsEncrypted, pReturnType);
        return result;
    }

    public Object evalWithInputMap(Map<String, VariableValue> pInputMap, String pInstanceCodeToRemove, Boolean pReturnDataIsEncrypted, DataTypeEnum pReturnType) {

        if (pInputMap != null) {

            for (Map.Entry<String, VariableValue> variableValueEntry : pInputMap.entrySet()) {
                VariableValue variableValue = variableValueEntry.getValue();
                String variableName = variableValueEntry.getKey();
                // pReturnDataIsEncrypted must not be null, because it is unboxed here.
                if (!pReturnDataIsEncrypted && variableValue.isEncrypted()) { // skip encrypted values if not requested
                    continue;
                }

                Object result = convertType(variableValue.getDataType(), variableValue.getValue());
                setInput(variableName, result);
                if (pInstanceCodeToRemove != null && variableValue.isProperty() && pInstanceCodeToRemove.equals(variableValue.getInstanceCode())) { // additional need for properties evaluation
                    // Example: instance code "INST1" and variable "INST1.url" give substring(6),
                    // so the value is also bound as "url"; the +1 drops one separator character
                    // after the code.
                    String varName_wo_instance = variableName.substring(variableValue.getInstanceCode().length() + 1); // remove instance
                    setInput(varName_wo_instance, result);
                }
            }

        }

        Object result = eval();
        result = convertType(pReturnType, result);

        return result;

    }
}
