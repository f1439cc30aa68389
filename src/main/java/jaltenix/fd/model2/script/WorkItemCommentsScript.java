package jaltenix.fd.model2.script;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

public class WorkItemCommentsScript extends ExecuteScript {
    /**
     * Constructs a new comments script from the given script object.
     *
     * @param pScript
     */
    public WorkItemCommentsScript(Script pScript) {
        super(pScript);
    }

    /**
     * Constructs a new comments script from the given script string.
     *
     * @param pString
     */
    public WorkItemCommentsScript(String pString) {
        super(pString);
    }


    /**
     * Sets the environment code input variable value in this action script.
     *
     * @param pEnvironmentCode Environment code value.
     */
    public void setEnvironmentCode(String pEnvironmentCode) {
        super.setInput(ENVIRONMENT_CODE_SCRIPT_VAR, pEnvironmentCode);
    }

    /**
     * Sets the environment name input variable value in this action script.
     *
     * @param pEnvironmentName Environment name value.
     */
    public void setEnvironmentName(String pEnvironmentName) {
        super.setInput(ENVIRONMENT_NAME_SCRIPT_VAR, pEnvironmentName);
    }

    /**
     * Sets the instance code input variable value in this action script.
     *
     * @param pInstanceCode Instance code value.
     */
    public void setInstanceCode(String pInstanceCode) {
        // The same value goes under both the instance and target group names, so scripts written
        // against either name keep working.
        super.setInput(INSTANCE_CODE_SCRIPT_VAR, pInstanceCode);
        super.setInput(TARGET_GROUP_CODE_SCRIPT_VAR, pInstanceCode);

    }

    /**
     * Sets the instance name input variable value in this action script.
     *
     * @param pInstanceName Instance name value.
     */
    public void setInstanceName(String pInstanceName) {
        // Mirrors setInstanceCode: one name is stored under both the instance and target group
        // variables.
        super.setInput(INSTANCE_NAME_SCRIPT_VAR, pInstanceName);
        super.setInput(TARGET_GROUP_NAME_SCRIPT_VAR, pInstanceName);
    }

    /**
     * Sets the package name input variable value in this action script.
     *
     * @param pPackageName Package name value.
     */
    public void setPackageName(String pPackageName) {
        super.setInput(PACKAGE_NAME_SCRIPT_VAR, pPackageName);
    }

    /**
     * Sets the project name input variable value in this action script.
     *
     * @param pProjectName Project name value.
     */
    public void setProjectName(String pProjectName) {
        super.setInput(PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }

    /**
     * Sets the project version input variable value in this action script.
     *
     * @param pProjectVersion Project version value.
     */
    public void setProjectVersion(String pProjectVersion) {
        super.setInput(PROJECT_VERSION_VAR, pProjectVersion);
    }

    /**
     * Sets the FD release link input variable value in this action script.
     *
     * @param pReleaseLink FD release link value.
     */
    public void setReleaseLink(String pReleaseLink) {
        super.setInput(FD_RELEASE_LINK_SCRIPT_VAR, pReleaseLink);
    }

    /**
     * Sets the FD release name input variable value in this action script.
     *
     * @param pReleaseName FD release name value.
     */
    public void setReleaseName(String pReleaseName) {
        super.setInput(FD_RELEASE_NAME_SCRIPT_VAR, pReleaseName);
    }

    /**
     * Sets the FD release id input variable value in this action script.
     *
     * @param pReleaseId FD release Id value.
     */
    public void setReleaseId(Long pReleaseId) {
        super.setInput(FD_RELEASE_ID_SCRIPT_VAR, pReleaseId);
    }


    /**
     * Sets the FD release Snapshot ID input variable value in this action script.
     *
     * @param pSnapshotId FD release Snapshot Id value.
     */
    public void setSnapshotId(Long pSnapshotId) {
        super.setInput(FD_RELEASE_SNAPSHOT_ID_SCRIPT_VAR, pSnapshotId);
    }

    /**
     * Sets the FD release Snapshot name input variable value in this action script.
     *
     * @param pSnapshotName FD release Snapshot name value.
     */
    public void setSnapshotName(String pSnapshotName) {
        super.setInput(FD_RELEASE_SNAPSHOT_SCRIPT_VAR, pSnapshotName);
    }

    /**
     * Stream and branch names are set to the same value so scripts that use either variable see
     * it.
     */
    public void setStreamName(String pStreamName) {
        super.setInput(STREAM_NAME_VAR, pStreamName);
        super.setInput(BRANCH_NAME_VAR, pStreamName);
    }

    /**
     * Sets the FlexDeploy Server Base URL input variable value in this action script.
     *
     * @param pServerBaseUrl FlexDeploy Server Base URL value.
     */
    public void setServerBaseUrl(String pServerBaseUrl) {
        super.setInput(FD_SERVER_BASE_URL_SCRIPT_VAR, pServerBaseUrl);
    }

    /**
     * Sets the requestor name of the workflow executing the comment script.
     *
     * @param pRequestor
     */
    public void setWorkflowRequestor(String pRequestor) {

        super.setInput(WORKFLOW_REQUESTOR_SCRIPT_VAR, pRequestor);
    }

    /**
     * Sets the requestor name of the snapshot.
     *
     * @param pRequestor
     */
    public void setSnapshotRequestor(String pRequestor) {

        super.setInput(SNAPSHOT_REQUESTOR_SCRIPT_VAR, pRequestor);
    }

    /**
     * Adds the topology, REST, email and FlexDeploy function variables before
     * executing the groovy script.
     *
     * @return Returns the result value from groovy script execution.
     */
    @Override
    public Object eval() {
        // The function variables are added on every eval, just before running the script, so they
        // are in place even if no setter was called.
        addTopologyFunctionsVariable();
        addRestFunctionsVariable();
        addEmailFunctionsVariable();
        addFlexDeployFunctionsVariable();
        // Runs only after all four function variables are bound; moving this up would run the
        // script without them.
        return super.eval();
    }

    /**
     * Lists the variables a comments script can expect, including the function variables added in
     * eval. The release id entry appears twice, so callers get a list with that duplicate.
     */
    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<>();

        predefinedScriptVars.add(ENVIRONMENT_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(ENVIRONMENT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(INSTANCE_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(TARGET_GROUP_CODE_SCRIPT_VAR);
        predefinedScriptVars.add(INSTANCE_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(TARGET_GROUP_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(PACKAGE_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(PROJECT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(PROJECT_VERSION_VAR);
        predefinedScriptVars.add(STREAM_NAME_VAR);
        predefinedScriptVars.add(BRANCH_NAME_VAR);
        predefinedScriptVars.add(WORKFLOW_REQUESTOR_SCRIPT_VAR);
        predefinedScriptVars.add(SNAPSHOT_REQUESTOR_SCRIPT_VAR);
        predefinedScriptVars.add(REST_FUNCTION_VAR);
        predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
        predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
        predefinedScriptVars.add(ENVIRONMENT_TOPOLOGY_FUNCTIONS_VAR);
        predefinedScriptVars.add(FD_RELEASE_LINK_SCRIPT_VAR);
        predefinedScriptVars.add(FD_RELEASE_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(FD_RELEASE_ID_SCRIPT_VAR);
        predefinedScriptVars.add(FD_RELEASE_ID_SCRIPT_VAR);
        predefinedScriptVars.add(FD_RELEASE_SNAPSHOT_ID_SCRIPT_VAR);
        predefinedScriptVars.add(FD_RELEASE_SNAPSHOT_SCRIPT_VAR);
        predefinedScriptVars.add(FD_SERVER_BASE_URL_SCRIPT_VAR);
        return predefinedScriptVars;
    }
}
