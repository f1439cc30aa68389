/*
 * Collects the deployment context a Groovy expression can read when it computes a field value:
 * environment, instance, project, package, version, release, stream and workflow requestor. Each
 * setter hands its argument to the inherited setInput under a fixed variable descriptor. Some
 * setters write one value under two descriptors, so a script can use either name.
 * getPredefinedScriptVariables lists the thirteen descriptors that these setters fill.
 */
package jaltenix.fd.model2.script;

import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ExecuteScriptVariableMeta;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

public class CmsFieldMetadata2ValueEvaluationScript extends ExecuteScript {

    /**
     * Accepts a Groovy Script object that already exists; the constructor below takes source text
     * instead, and both pass their argument straight to ExecuteScript.
     */
    public CmsFieldMetadata2ValueEvaluationScript(Script pScript) {
        super(pScript);
    }

    public CmsFieldMetadata2ValueEvaluationScript(String pScript) {
        super(pScript);
    }

    public void setEnvironmentCode(String pEnvironmentCode) {
        super.setInput(ENVIRONMENT_CODE_SCRIPT_VAR,pEnvironmentCode);
    }

    public void setEnvironmentName(String pEnvironmentName) {
        super.setInput(ENVIRONMENT_NAME_SCRIPT_VAR,pEnvironmentName);
    }

    /**
     * The one code is stored as both the instance code and the target group code, so scripts
     * reading either variable see the same text.
     */
    public void setInstanceCode(String pInstanceCode) {
        super.setInput(INSTANCE_CODE_SCRIPT_VAR,pInstanceCode);
        super.setInput(TARGET_GROUP_CODE_SCRIPT_VAR,pInstanceCode);
    }

    public void setInstanceName(String pInstanceName) {
        super.setInput(INSTANCE_NAME_SCRIPT_VAR,pInstanceName);
        super.setInput(TARGET_GROUP_NAME_SCRIPT_VAR,pInstanceName);
    }

    public void setProjectName(String pProjectName) {
    	super.setInput(PROJECT_NAME_SCRIPT_VAR,pProjectName);
    }

    public void setPackageName(String pPackageName) {
    	super.setInput(PACKAGE_NAME_SCRIPT_VAR,pPackageName);
    }

    public void setProjectVersion(String pProjectVersion) {
    	super.setInput(PROJECT_VERSION_VAR	,pProjectVersion);
    }

	public void setReleaseName(String pReleaseName) {
    	super.setInput(FD_RELEASE_NAME_SCRIPT_VAR, pReleaseName);
	}
	
    /**
     * The stream name is also published as the branch name; a value of "main" reaches a script
     * under both variables.
     */
    public void setStreamName(String pStreamName) {
    	super.setInput(STREAM_NAME_VAR, pStreamName);
    	super.setInput(BRANCH_NAME_VAR, pStreamName);
    }

    public void setWorkflowRequestor(String pRequestor) {
    	super.setInput(WORKFLOW_REQUESTOR_SCRIPT_VAR, pRequestor);
    }
    
	/**
	 * Builds a new list on every call, so a caller can change it without affecting later calls.
	 * Entries follow the add order, which puts each instance variable just before its target-group
	 * twin.
	 */
	@Override
	public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
		List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();
		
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
		predefinedScriptVars.add(FD_RELEASE_NAME_SCRIPT_VAR);
		
		return predefinedScriptVars;
	}

}
