/*
 * Binds workflow-level project details as named inputs for a script that computes an input's
 * initial value. Each setter writes one or two inputs, and getPredefinedScriptVariables lists the
 * six names the script can read.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.core.enums.ProjectClassificationEnum;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

public class WorkflowInputInitialValueEvaluationScript extends ExecuteScript {

    public WorkflowInputInitialValueEvaluationScript(Script pScript) {
        super(pScript);
    }

    public WorkflowInputInitialValueEvaluationScript(String pString) {
        super(pString);
    }

    public void setProjectName(String pProjectName) {
        super.setInput(WF_FD_PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    public void setApplicationName(String pApplicationName) {
        // The same name is bound as both the application variable and the folder variable, so a
        // script sees it under either name.
        super.setInput(WF_FD_APPLICATION_NAME_SCRIPT_VAR, pApplicationName);
        super.setInput(WF_FD_FOLDER_NAME_SCRIPT_VAR, pApplicationName);
    }

    @Override
    public void setProjectClassification(ProjectClassificationEnum pClassification) {
        super.setInput(WF_FD_PROJECT_CLASSIFICATION_SCRIPT_VAR, pClassification.name());
        // The partial-deploy flag is true only for PackageBased. A null classification throws
        // NullPointerException on name().
        super.setInput(WF_FD_IS_PARTIAL_DEPLOY_SCRIPT_VAR, pClassification == ProjectClassificationEnum.PackageBased);
    }

    public void setProjectType(String pProjectType) {
        super.setInput(WF_FD_PROJECT_TYPE_SCRIPT_VAR, pProjectType);
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        // These six names match the inputs that the setters in this class write.
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

        predefinedScriptVars.add(WF_FD_PROJECT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_APPLICATION_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_FOLDER_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_IS_PARTIAL_DEPLOY_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_PROJECT_CLASSIFICATION_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_PROJECT_TYPE_SCRIPT_VAR);

        return predefinedScriptVars;
    }

}
