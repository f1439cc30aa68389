package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * The is groovy script evaluator for the expression property.
 *
 */
public class PropertyExpressionValueEvaluationScript extends ExecuteScript {

    public PropertyExpressionValueEvaluationScript(Script pScript) {
        super(pScript);
    }

    public PropertyExpressionValueEvaluationScript(String pString) {
        super(pString);
    }

    /**
     * Evaluate the expression and return output
     * @return
     */
    public String evaluate() {
        // Throws ClassCastException when the expression yields a non-String value.
        return (String) super.eval();
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FD_PROJECT_NAME_SCRIPT_VAR}
     * @param pProjectName
     */
    public void setProjectName(String pProjectName) {
        super.setInput(WF_FD_PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FD_APPLICATION_NAME_SCRIPT_VAR}
     * @param pApplicationName
     */
    public void setApplicationName(String pApplicationName) {
        // The folder name variable receives the same value as the application name.
        super.setInput(WF_FD_APPLICATION_NAME_SCRIPT_VAR, pApplicationName);
        super.setInput(WF_FD_FOLDER_NAME_SCRIPT_VAR, pApplicationName); //set this for backward compatibility
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR}
     * @param pEnvironmentCode
     */
    public void setEnvironmentCode(String pEnvironmentCode) {
        super.setInput(WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR, pEnvironmentCode);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FD_INSTANCE_CODE_SCRIPT_VAR}
     * @param pInstanceCode
     */
    public void setInstanceCode(String pInstanceCode) {
        super.setInput(WF_FD_INSTANCE_CODE_SCRIPT_VAR, pInstanceCode);
        super.setInput(WF_FD_TARGET_GROUP_CODE_SCRIPT_VAR, pInstanceCode); // setting targetGroupCode for backward compatibility
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FD_PROJECT_VERSION_VAR}
     * @param pProjectVersion
     */
    public void setProjectVersion(String pProjectVersion) {
        super.setInput(WF_FD_PROJECT_VERSION_VAR, pProjectVersion);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FDBLD_BRANCH_NAME_VAR}
     * @param pBranchName
     */
    public void setBranchName(String pBranchName) {
        super.setInput(WF_FDBLD_BRANCH_NAME_VAR, pBranchName);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FDBLD_BRANCH_ATTRIBUTE1_VAR}
     * @param pBranchAttribute1
     */
    public void setBranchAttribute1(String pBranchAttribute1) {
        super.setInput(WF_FDBLD_BRANCH_ATTRIBUTE1_VAR, pBranchAttribute1);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FDBLD_BRANCH_ATTRIBUTE2_VAR}
     * @param pBranchAttribute2
     */
    public void setBranchAttribute2(String pBranchAttribute2) {
        super.setInput(WF_FDBLD_BRANCH_ATTRIBUTE2_VAR, pBranchAttribute2);
    }

    /**
     * Set the script variable value for {@link ExecuteScript#WF_FDBLD_BRANCH_ATTRIBUTE3_VAR}
     * @param pBranchAttribute3
     */
    public void setBranchAttribute3(String pBranchAttribute3) {
        super.setInput(WF_FDBLD_BRANCH_ATTRIBUTE3_VAR, pBranchAttribute3);
    }

    /* (non-Javadoc)
     * @see jaltenix.fd.model.script.ExecuteScript#getPredefinedScriptVariables()
     */
    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();
        predefinedScriptVars.add(WF_FD_PROJECT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_APPLICATION_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_FOLDER_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_ENVIRONMENT_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_INSTANCE_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_TARGET_GROUP_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(WF_FD_PROJECT_VERSION_VAR);
        predefinedScriptVars.add(WF_FDBLD_BRANCH_NAME_VAR);
        predefinedScriptVars.add(WF_FDBLD_BRANCH_ATTRIBUTE1_VAR);
        predefinedScriptVars.add(WF_FDBLD_BRANCH_ATTRIBUTE2_VAR);
        predefinedScriptVars.add(WF_FDBLD_BRANCH_ATTRIBUTE3_VAR);
        return predefinedScriptVars;
    }
}
