/*
 * Gathers the variables a containerised plugin operation needs and turns them into a shell script,
 * a Docker env file and, afterwards, workflow outputs. getVariables builds one map that feeds both
 * getVariablesSettingScript (through generateCommand) and getDockerVariablesSetting. The script
 * exports the values, prints diagnostics, changes into FD_INTERNAL_DIR and runs docker with the
 * working directory mounted. Docker reads env.list by its bare name after that cd, so the env file
 * has to be written into the internal directory. readResults then turns the result file the
 * operation leaves behind into outputs, and every builder reads the shared plan field.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.container;

import jaltenix.fd.core.FlexDeployVersion;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.utils.ContextPropertyUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.externalprocess.EnvironmentKeyValue;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class PluginDockerOperationExecutor {

	public static final String EXPORT = "export";
	public static final String SPACE = " ";
	/**
	 * The docker run line refers to this name with no path, so it has to match the file that
	 * getDockerVariablesSetting writes.
	 */
	public static final String ENVFILENAME = "env.list";
	/**
	 * The operation is told to write this file as internal/result.dck through FD_RESULT_FILE_NAME,
	 * and readResults looks for the same name in the location it is given.
	 */
	public static final String RESULT_FILE_NAME = "result.dck";
	/**
	 * Mount point of FD_WORKING_DIR inside the container; the Kubernetes subclass copies the
	 * folder to the same path.
	 */
	public static final String WORKING_DIR_VOLUME = "/fd_working_dir";

	/**
	 * Every builder reads this plan, so replacing it through setPlan changes what later calls
	 * produce.
	 */
	protected PluginExecutionPlan mPlan;

	public PluginDockerOperationExecutor(PluginExecutionPlan plan) {
		mPlan = plan;

	}

	/**
	 * returns a map of the variables that should be set for the operation to
	 * execute
	 * 
	 * @return map of environments variables name and values
	 */
	protected Map<String, String> getVariables() {
		// Later puts replace earlier keys, so precedence rises down the method: instance
		// properties, then project properties, then inputs, then the FD_ names. For example, a
		// project property with the same key as an instance property wins.
		Map<String, String> vars = new HashMap<String, String>();
		WorkflowExecutionContext context = mPlan.getWorkflowExecutionContext();
		ContextPropertyUtil util = new ContextPropertyUtil(context);
		List<EnvironmentKeyValue> properties = util.getCurrentInstanceProperties(false);
		EndPoint endPoint = mPlan.getEndPoint();
		for (EnvironmentKeyValue keyval : properties) {
			vars.put(keyval.getKey(), keyval.getValue());
		}
		properties = util.getProjectProperties(false);
		for (EnvironmentKeyValue keyval : properties) {
			vars.put(keyval.getKey(), keyval.getValue());
		}

		// secure property placeholders with prefix of "_"
		properties = util.getAllInstanceProperties();
		for (EnvironmentKeyValue keyval : properties) {
			// For example, a key PASS is stored as _PASS, so it sits beside any unprefixed PASS
			// rather than replacing it.
			vars.put("_" + keyval.getKey(), keyval.getValue());
		}

		Map<String, PropertyValue> inputs = context.getInputMap();
		for (String inputKey : inputs.keySet()) {
			// Inputs whose value is null are skipped, so they neither appear nor override a
			// property of the same name.
			if (inputs.get(inputKey).getValue() != null) {
				vars.put(inputKey, inputs.get(inputKey).getValue().toString());
			}
		}
		// These fixed names are put last, so they win over any property or input with the same
		// key.
		vars.put("FD_BASE_WORKING_DIR", EndPointPathHelper.getRootWorkingDirectory(mPlan));
		vars.put("FD_WORKING_DIR", EndPointPathHelper.getBaseWorkingDirectory(mPlan));
		vars.put("FD_ARTIFACTS_DIR", EndPointPathHelper.getArtifactsDirectory(mPlan));
		vars.put("FD_TEMP_DIR", EndPointPathHelper.getTempDirectory(mPlan));
		vars.put("FD_INTERNAL_DIR", EndPointPathHelper.getInternalDirectory(mPlan));
		vars.put("FD_REPORTS_DIR", EndPointPathHelper.getReportsDirectory(mPlan));
		vars.put("FD_TEST_RESULTS_DIR", EndPointPathHelper.getTestResultsDirectory(mPlan));
		vars.put("FD_OBJECT_RESULTS_DIR", EndPointPathHelper.getObjectResultsDirectory(mPlan));
		vars.put("FD_TRANSFER_DIR", EndPointPathHelper.getTranserDirectory(mPlan));
		vars.put("FD_BACKUPS_DIR", EndPointPathHelper.getBackupsDirectory(mPlan));
		vars.put("FD_ENVIRONMENT_CODE", context.getEnvironment().getCode());
		vars.put("FD_ENVIRONMENT_NAME", context.getEnvironment().getName());
		vars.put("FD_INSTANCE_CODE", context.getInstance().getCode());
		// The target group entries repeat the instance code and name under a second variable name.
		vars.put("FD_TARGET_GROUP_CODE", context.getInstance().getCode());
		vars.put("FD_INSTANCE_NAME", context.getInstance().getName());
		vars.put("FD_TARGET_GROUP_NAME", context.getInstance().getName());
		vars.put("FD_PROJECT_NAME", context.getProject().getName());
		vars.put("FD_PLUGIN_INSTALL_DIR", EndPointPathHelper.getPluginDirectory(mPlan));
		vars.put("FD_ENDPOINT_NAME", endPoint.getName());
		vars.put("FD_ENDPOINT_ADDRESS", endPoint.getHostAddress());
		vars.put("FD_ENDPOINT_RESOURCE_TYPES", mPlan.getEndpointResourceTypes());
		vars.put("FD_PLUGIN", mPlan.getPluginName());
		vars.put("FD_PLUGIN_NAME", mPlan.getPluginName());
		vars.put("FD_PLUGIN_OPERATION", mPlan.getPluginOperation());
		vars.put("FD_PLUGIN_VERSION", mPlan.getPluginVersion());
		// The path is relative to the working directory and matches the name readResults looks for
		// under internal.
		vars.put("FD_RESULT_FILE_NAME", "internal/" + RESULT_FILE_NAME);

		return vars;
	}

	public void setPlan(PluginExecutionPlan pPlan) {
		this.mPlan = pPlan;
	}

	public PluginExecutionPlan getPlan() {
		return this.mPlan;
	}

	/**
	 * Generates a script that can be executed to set all the needed environment
	 * variables
	 * 
	 * @param vars
	 * @return script to set environment variables
	 */
	protected String getVariablesSettingScript(Map<String, String> vars) {
		StringBuilder variablesSettingScript = new StringBuilder();
		// Each entry becomes a line such as export KEY='value'. HashMap sets no order for the
		// lines, and a null value is written as the text null by String.valueOf.
		for (String key : vars.keySet()) {
			variablesSettingScript.append(EXPORT + SPACE + key + "=");
			variablesSettingScript.append(quoteForShell(String.valueOf(vars.get(key))));
			variablesSettingScript.append("\n");
		}
		return variablesSettingScript.toString();
	}

	/**
	 * Wraps the value in single quotes so the shell takes it literally
	 * 
	 * @param value
	 * @return single-quoted value
	 */
	private static String quoteForShell(String value) {
		// Inside single quotes the shell expands nothing, so each embedded quote closes the
		// quoting, adds an escaped quote and reopens it. For example, it's becomes 'it'\''s'.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/**
	 * Generates the env file for docker listing the names of the variables to
	 * pass into the container
	 * 
	 * @param vars
	 * @return the generated env file
	 * @throws IOException
	 */
	protected File getDockerVariablesSetting(Map<String, String> vars, File targetLocation) throws IOException {
		File envFile = null;
		String envFileName = ENVFILENAME;
		// Any existing env.list in the target location is overwritten.
		envFile = new File(targetLocation, envFileName);
		try (FileOutputStream fw = new FileOutputStream(envFile);
				OutputStreamWriter writer = new OutputStreamWriter(fw, StandardCharsets.UTF_8);
				BufferedWriter bwriter = new BufferedWriter(writer);) {
			// Only names are written, one per line. For a line holding just a name, Docker takes
			// the value from the environment of the docker command, which the exported variables
			// supply, so no value is stored in this file.
			for (String key : vars.keySet()) {
				bwriter.write(key);
				bwriter.newLine();
			}

			bwriter.flush();
		}
		return envFile;
	}

	/**
	 * generates a script that contains all the information for the operation to
	 * be executed
	 * 
	 * @param variables
	 * @return string containing script
	 */
	protected String generateCommand(Map<String, String> variables) throws IOException {
		StringBuilder commandBuilder = new StringBuilder();
		EndPoint endPoint = mPlan.getEndPoint();
		String variablesSettingScript = this.getVariablesSettingScript(variables);
		// The exports come first so that the later ${FD_...} references in echo, chmod and cd
		// resolve.
		commandBuilder.append(variablesSettingScript);
		commandBuilder.append("\n");
		FlexDeployVersion fdVersion = new FlexDeployVersion();
		commandBuilder.append("echo \"FlexDeploy version: " + fdVersion.getFullVersion() + 
		    "  " + fdVersion.getBuildDateTime() + "\"");
        commandBuilder.append("\n");		
        commandBuilder.append("echo \"FlexDeploy server: " + FlexCommonUtils.getServerType() + "\"");
        commandBuilder.append("\n");
		// The operating system is printed only for endpoints that are not LOCALHOST.
		commandBuilder.append("echo \"FlexDeploy EndPoint type: " + endPoint.getConnectionType().name() + 
            (!endPoint.getConnectionType().equals(ConnectionType.LOCALHOST) ? ", os: " + endPoint.getOperatingSystemType().name() : "") + "\"");
		commandBuilder.append("\n");
		commandBuilder.append("echo \"FlexDeploy plugin operation: ${FD_PLUGIN}.${FD_PLUGIN_OPERATION} - version: ${FD_PLUGIN_VERSION}\"");
		commandBuilder.append("\n");
		commandBuilder.append("echo \"Working folder: ${FD_WORKING_DIR}\"");
		commandBuilder.append("\n");
		commandBuilder.append("echo \"Image name: " + mPlan.getImageName() + "\"");
		commandBuilder.append("\n");
		commandBuilder.append("echo");
		commandBuilder.append("\n");
		commandBuilder.append("env");
		commandBuilder.append("\n");
		commandBuilder.append("echo");
		commandBuilder.append("\n");
		// Opens up permissions on the working folder so that the process in the container can read
		// and write the mounted files whatever user it runs as.
		commandBuilder.append("chmod 777 -R ${FD_WORKING_DIR}");
		commandBuilder.append("\n");
		// Needed before docker run, because the env file is named relative to this directory.
		commandBuilder.append("cd ${FD_INTERNAL_DIR}");
		commandBuilder.append("\n");

		// --rm removes the container once it exits, and the container is named after the plugin
		// execution id.
		commandBuilder.append("docker run --rm --env-file ");
		commandBuilder.append(ENVFILENAME);
		commandBuilder.append(" --name ");
		commandBuilder.append(mPlan.getWorkflowExecutionContext().getPluginExecutionId());
		commandBuilder.append(" -v ${FD_WORKING_DIR}:");
		commandBuilder.append(WORKING_DIR_VOLUME);
		commandBuilder.append(" ");
		// The image tag is the plugin version, so image foo and version 1.2 give foo:1.2.
		commandBuilder.append(mPlan.getImageName());
		commandBuilder.append(":");
		commandBuilder.append(mPlan.getPluginVersion());
		commandBuilder.append(" ");
		// The plugin target is the command run inside the container.
		commandBuilder.append(mPlan.getPluginTarget());
		commandBuilder.append("\n");
		return commandBuilder.toString();
	}

	/**
	 * Generate default return result
	 * 
	 * @param context
	 * @return the plugin result for the context
	 */
	protected PluginResult createOutput(WorkflowExecutionContext context) {
		PluginResult result = PluginResult.createPluginResult(context);

		return result;
	}

	/**
	 * Looks for the result file in the given location and, if it exists, sets
	 * each of its properties as a String output on the context
	 * 
	 * @param location
	 * @param context
	 */
	protected void readResults(String location, WorkflowExecutionContext context) throws FileNotFoundException, IOException{
		InputStream input = null;

		Properties props = new Properties();
		File file = new File(new StringBuilder().append(location).append("/").append(RESULT_FILE_NAME).toString());
	   	// If there is no result file, no outputs are set and no error is raised.
	   	if (file.exists()) {
	   		//read in the properties file
		   	try {
	            input = new FileInputStream(file);
	            // load it into properties
	            props.load(input);
	            // Every property is set as a String output, whatever its text looks like.
	            for(String key: props.stringPropertyNames()){
		     		   context.setOutput(key, props.getProperty(key), PropertyValue.PropertyTypeEnum.String);
		   	   }
	        }
	        finally {
	            // The stream is closed even when loading or setting an output throws.
	            if ( input != null ) {
	                input.close();
	            }
	        }
	   	}
	}

	/**
	 * Validate the endpoint - rejects endpoints running Windows
	 */
	protected void validateEndPoint(EndPoint pEndPoint) throws FlexCheckedException {
		// Only WINDOWS is rejected; any other operating system type passes, including a null one.
		if (OperatingSystemType.WINDOWS.equals(pEndPoint.getOperatingSystemType())) {
			String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ", pEndPoint.getName());
			msg = msg + "Windows is not supported as a Docker host";
			throw new FlexCheckedException("FDSV-01205", msg);
		}
	}
}
