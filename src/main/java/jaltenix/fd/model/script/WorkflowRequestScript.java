/*
 * Runs scripts for workflow requests, with a fixed set of request values bound as script inputs.
 * Callers get a WorkflowRequestEvaluator from getEvaluator, fill it through its chained setters
 * and updateInput, then call evaluate. Each evaluate call builds a new WorkflowRequestScript,
 * passes every stored value to setInput and returns the result of eval.
 * getPredefinedScriptVariables publishes names from the same enum, so the variables offered to
 * script authors are the keys evaluate binds. The evaluator keeps its values between calls, so one
 * instance can evaluate several scripts with the same bindings.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.enums.WorkflowRequestVariableEnum;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Script type whose inputs are the workflow request variables; the script text goes straight to
 * ExecuteScript.
 */
public class WorkflowRequestScript extends ExecuteScript {

	// CONSTRUCTOR
	public WorkflowRequestScript(String pScript) {
		super(pScript);
	}

	// PUBLIC METHODS
	public static WorkflowRequestEvaluator getEvaluator() {
		// Returns a new, empty evaluator on each call, so values set on one evaluator never show
		// up in another.
		return new WorkflowRequestEvaluator();
	}

	/**
	 * Holds values until evaluate is called; each setter returns this so calls chain, as in
	 * getEvaluator().setProjectName("p").setStreamName("s").evaluate(script). A field left unset
	 * is passed to the script as null.
	 */
	public static class WorkflowRequestEvaluator implements ScriptEvaluator {
		// ATTRIBUTES
		private String mProjectName;
		private String mStreamName;
		private String mVersionName;
		private String mEnvironmentCode;
		private String mEnvironmentName;
		private String mInstanceCode;
		private String mInstanceName;
		private String mWorkflowRequestor;
		private String mPackageName;
		private Long mRelDefinitionId;
		/**
		 * Holds the value given to setSnapshotId; it is bound under SNAPSHOT_ID.
		 */
		private Long mSnapsnotId;
		private String mServerBaseURL;
		private String mReleaseLink;
		private String mReleaseName;
		private String mSnapshotName;
		/**
		 * Extra inputs from updateInput and the object setters at the end of this class; putting a
		 * key again replaces its earlier value.
		 */
		private Map<String,Serializable> mAdditionalVariables = new HashMap<String, Serializable>();

		// CONSTRUCTOR
		public WorkflowRequestEvaluator() { }

		// PUBLIC METHODS
		public WorkflowRequestEvaluator setProjectName(String pProjectName) {
			mProjectName = pProjectName;
			return this;
		}

		public WorkflowRequestEvaluator setStreamName(String pStreamName) {
			mStreamName = pStreamName;
			return this;
		}

		public WorkflowRequestEvaluator setVersionName(String pVersionName) {
			mVersionName = pVersionName;
			return this;
		}

		public WorkflowRequestEvaluator setEnvironmentCode(String pEnvironmentCode) {
			mEnvironmentCode = pEnvironmentCode;
			return this;
		}

		public WorkflowRequestEvaluator setEnvironmentName(String pEnvironmentName) {
			mEnvironmentName = pEnvironmentName;
			return this;
		}

		public WorkflowRequestEvaluator setInstanceCode(String pInstanceCode) {
			mInstanceCode = pInstanceCode;
			return this;
		}

		public WorkflowRequestEvaluator setInstanceName(String pInstanceName) {
			mInstanceName = pInstanceName;
			return this;
		}

		public WorkflowRequestEvaluator setWorkflowRequestor(String pWorkflowRequestor) {
			mWorkflowRequestor = pWorkflowRequestor;
			return this;
		}

		public WorkflowRequestEvaluator setPackageName(String pPackageName) {
			mPackageName = pPackageName;
			return this;
		}

		public WorkflowRequestEvaluator setRelDefinitionId(Long pRelDefinitionId) {
			mRelDefinitionId = pRelDefinitionId;
			return this;
		}

		public WorkflowRequestEvaluator setSnapshotId(Long pSnapshotId) {
			mSnapsnotId = pSnapshotId;
			return this;
		}

		public WorkflowRequestEvaluator setServerBaseURL(String pServerBaseURL) {
			mServerBaseURL = pServerBaseURL;
			return this;
		}

		public WorkflowRequestEvaluator setReleaseLink(String pReleaseLink) {
			mReleaseLink = pReleaseLink;
			return this;
		}

		public WorkflowRequestEvaluator setReleaseName(String pReleaseName) {
			mReleaseName = pReleaseName;
			return this;
		}

		public WorkflowRequestEvaluator setSnapshotName(String pSnapshotName) {
			mSnapshotName = pSnapshotName;
			return this;
		}

		// PUBLIC METHODS
		@Override
		public Object evaluate(String pScript) {
			// A new script object on each call keeps the inputs of one evaluation from carrying
			// into the next.
			WorkflowRequestScript workflowRequestScript = new WorkflowRequestScript(pScript);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.PROJECT_NAME.getStringValue(), mProjectName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.STREAM_NAME.getStringValue(), mStreamName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.VERSION_NAME.getStringValue(), mVersionName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.ENVIRONMENT_CODE.getStringValue(), mEnvironmentCode);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.ENVIRONMENT_NAME.getStringValue(), mEnvironmentName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.INSTANCE_CODE.getStringValue(), mInstanceCode);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.INSTANCE_NAME.getStringValue(), mInstanceName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.WORKFLOW_REQUESTOR.getStringValue(), mWorkflowRequestor);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.PACKAGE_NAME.getStringValue(), mPackageName);
			// The two ids are bound as Long objects, or as null when they were never set.
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.REL_DEFINITION_ID.getStringValue(), mRelDefinitionId);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.SNAPSHOT_ID.getStringValue(), mSnapsnotId);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.SERVER_BASE_URL.getStringValue(), mServerBaseURL);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.RELEASE_LINK.getStringValue(), mReleaseLink);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.RELEASE_NAME.getStringValue(), mReleaseName);
			workflowRequestScript.setInput(WorkflowRequestVariableEnum.SNAPSHOT_NAME.getStringValue(), mSnapshotName);

			// Extra variables are set after the fifteen named ones, so a key equal to a predefined
			// name reaches setInput second.
			for(Map.Entry<String, Serializable> kv : mAdditionalVariables.entrySet()){
				workflowRequestScript.setInput(kv.getKey(),	kv.getValue());
			}

			// Whatever eval returns is handed back unchanged.
			return workflowRequestScript.eval();
		}

		@Override
		public String validateScript(String pScript) {
			// Validation uses a bare script with no inputs, so it depends on nothing set on this
			// evaluator; it returns the message that validate recorded.
			WorkflowRequestScript workflowRequestScript = new WorkflowRequestScript(pScript);
			workflowRequestScript.validate();
			return workflowRequestScript.getScriptValidationErrorMessage();
		}

		@Override
		public void updateInput(String pKey, Serializable pValue) {
			// The object setters below all store their values through this method.
			mAdditionalVariables.put(pKey,pValue);
		}
//FLEXDEPLOY VARIABLES
		public void setProject(ProjectDataObject pProject) {
			// Binds the whole project object, not just its name, under the name from
			// PROJECT_ROW_VAR; it reaches the script through mAdditionalVariables when evaluate
			// runs.
			updateInput(PROJECT_ROW_VAR.getName(), pProject);
		}

		public void setStream(ProjectStreamDataObject pStream) {
			updateInput(STREAM_ROW_VAR.getName(), pStream);
		}

		public void setProjectVersion(ProjectVersionDataObject pVersion) {
			updateInput(VERSION_ROW_VAR.getName(), pVersion);
		}

		public void setRelease(RelDefinitionDataObject pRelease) {
			updateInput(FD_CORE_RELEASE_SCRIPT_VAR.getName(), pRelease);
		}

		public void setSnapshot(RelSnapshotDataObject pSnapshot) {
			updateInput(FD_PIPELINE_EXEC_SNAPSHOT_SCRIPT_VAR.getName(), pSnapshot);
		}
	}

	@Override
	public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
		// Adds one metadata entry per enum constant, in the order values() returns them, so a new
		// constant is listed here without further changes.
		List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();
		for (WorkflowRequestVariableEnum keyWord : WorkflowRequestVariableEnum.values()) {
			predefinedScriptVars.add(new ExecuteScriptVariableMeta(keyWord.getStringValue()));
		}

		return predefinedScriptVars;
	}
}
