/*
 * Binds workflow and project details, the value under test and an error message as script inputs
 * for validating a workflow input value. Callers set the inputs through the setters or
 * setInputValues, run the script, and then read the message back from the script's output.
 * getClientValidationErrorMessage supplies a fixed text when the script leaves no message.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkflowInputValueValidationScript extends ExecuteScript {

    public WorkflowInputValueValidationScript(Script pScript) {
        super(pScript);
    }

    public WorkflowInputValueValidationScript(String pString) {
        super(pString);
    }

    public void setProjectName(String pProjectName) {
        super.setInput(WF_FD_PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    public void setApplicationName(String pApplicationName) {
        super.setInput(WF_FD_APPLICATION_NAME_SCRIPT_VAR, pApplicationName);
        // The application name is bound under both the application variable and the folder
        // variable.
        super.setInput(WF_FD_FOLDER_NAME_SCRIPT_VAR, pApplicationName);
    }

    public void setEnvironmentCode(String pEnvironmentCode) {
        super.setInput(WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR, pEnvironmentCode);
    }

    public void setInstanceCodes(String pInstanceCodes) {
        super.setInput(WF_FD_INSTANCE_CODES_SCRIPT_VAR, pInstanceCodes);
        // One string serves as both the instance codes and the target group codes.
        super.setInput(WF_FD_TARGET_GROUP_CODES_SCRIPT_VAR, pInstanceCodes);
    }

    @Override
    public void setProjectClassification(ProjectClassificationEnum pClassification) {
        super.setInput(WF_FD_PROJECT_CLASSIFICATION_SCRIPT_VAR, pClassification.name());
        // The flag is true only for PackageBased, and a null classification throws
        // NullPointerException.
        super.setInput(WF_FD_IS_PARTIAL_DEPLOY_SCRIPT_VAR, pClassification == ProjectClassificationEnum.PackageBased);
    }

    public void setProjectType(String pProjectType) {
        super.setInput(WF_FD_PROJECT_TYPE_SCRIPT_VAR, pProjectType);
    }

    public void setValue(Object pValue) {
        super.setInput(VALUE_VAR, pValue);
    }

    public void setValidationErrorMessage(String pMessage) {
        super.setInput(VALIDATION_ERROR_MESSAGE_VAR, pMessage);
    }

    public String getValidationErrorMessage() {
        // Reads the variable back by name after the script ran. A non-String value there throws
        // ClassCastException.
        return (String) super.getOutput(VALIDATION_ERROR_MESSAGE_VAR.getName());
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        // Eleven names, covering every input that the setters in this class write.
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

        predefinedScriptVars.add(WF_FD_PROJECT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_APPLICATION_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_FOLDER_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_IS_PARTIAL_DEPLOY_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_PROJECT_CLASSIFICATION_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_PROJECT_TYPE_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_INSTANCE_CODES_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_TARGET_GROUP_CODES_SCRIPT_VAR);
        predefinedScriptVars.add(VALUE_VAR);
        predefinedScriptVars.add(VALIDATION_ERROR_MESSAGE_VAR);

        return predefinedScriptVars;
    }

    public String getClientValidationErrorMessage() {
        String errorMessage = getValidationErrorMessage();

        // A message that isEmpty judges empty is replaced by the fixed text.
        if (FlexCommonUtils.isEmpty(errorMessage)) {
            errorMessage = "Validation Groovy Script Failure";
        }

        return errorMessage;
    }

    /**
     * Each entry is bound under its own key, in map iteration order, and a null map binds nothing.
     */
    public void setInputValues(Map<String, Serializable> pInputValues) {

        if (pInputValues != null) {
            for (Map.Entry<String, Serializable> kv : pInputValues.entrySet()) {
                super.setInput(kv.getKey(), kv.getValue());
            }
        }
    }
}
