/*
 * Runs a script against one work-item field and reads the outcome from that field object, not from
 * the script's return value. setField builds the field from a name, data type and value. eval
 * binds the shared environment and the field, then runs the script. getResult and the state
 * getters read the field afterwards, so setField must come before eval and the getters after it.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model2.pojo.common.FieldDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkItemFieldDefinitionScript extends WorkItemFieldBaseScript {
    private static final String CLZ_NAM = WorkItemFieldDefinitionScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private FieldDataObject mField;

    public WorkItemFieldDefinitionScript(String pString) {
        super(pString);
    }

    public WorkItemFieldDefinitionScript(Script pScript) {
        super(pScript);
    }

    @Override
    public Object eval() {
        String methodName = "eval";
        LOG.logFinestEntering(methodName);

        setupGroovyEnvironment();
        addFieldStateVaraiable();
        // The value super.eval returns is discarded; eval returns the field's value as it stands
        // after the script ran.
        super.eval();
        return getResult();
    }

    public void addFieldStateVaraiable() {
        super.setInput(FIELD_VAR.getName(), mField);
    }

    public Boolean getIsRequired() {
        return getField().state.required;
    }

    public Boolean getIsHidden() {
        return getField().state.hidden;
    }

    public Boolean getIsDisabled() {
        return getField().state.disabled;
    }

    public Long getMaxValue() {
        return getField().state.maxValue;
    }

    public Long getMinValue() {
        return getField().state.minValue;
    }

    public Long getMaxLength() {
        return getField().state.maxLength;
    }

    private FieldDataObject getField() {
        return mField;
    }

    public Serializable getResult() {
        return getField().value;
    }

    /**
     * Replaces any earlier field with a new object, and only name, datatype and value are set
     * here.
     */
    public void setField(String pFieldName, String pDataType, Serializable pFieldValue) {
        mField = new FieldDataObject();
        mField.name = pFieldName;
        mField.datatype = pDataType;
        mField.value = pFieldValue;
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

        predefinedScriptVars.add(FORM_VAR);
        predefinedScriptVars.add(FIELD_VAR);
        predefinedScriptVars.add(CURRENT_USER_VAR);

        predefinedScriptVars.add(REST_FUNCTION_VAR);
        predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
        predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
        predefinedScriptVars.add(TOPOLOGY_FUNCTIONS_VAR);

        return predefinedScriptVars;
    }
}
