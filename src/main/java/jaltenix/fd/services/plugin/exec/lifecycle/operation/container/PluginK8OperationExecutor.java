/*
 * Runs the plugin operation in a Kubernetes pod through kubectl instead of a docker run. The
 * constructor fixes the pod name from the plugin execution id. getPodFile writes pod.json, which
 * describes one container that idles on tail -f /dev/null and carries each variable as a name and
 * value entry. generateCommand creates the pod from that file, waits for it to start and copies
 * the working folder in. It then executes the plugin target, copies the folder back, deletes the
 * pod and exits with the target's status. The script refers to pod.json by its bare name after cd
 * to FD_INTERNAL_DIR, so the pod file has to be written there.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.container;

import jaltenix.fd.core.FlexDeployVersion;
import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArrayBuilder;
import javax.json.JsonBuilderFactory;
import javax.json.JsonObject;

/**
 * Plugin operation executor that runs the operation in a Kubernetes pod
 */
public abstract class PluginK8OperationExecutor extends PluginDockerOperationExecutor {

	public static final String K8_API_VERSION = "v1";
	/**
	 * For example, execution id 42 gives the pod name flexpod-42.
	 */
	public static final String POD_NAME_PREFIX = "flexpod-";
	public static final String PODFILENAME = "pod.json";
	/**
	 * The start-up loop in generateCommand keeps waiting while the pod phase ends in either of
	 * these two values.
	 */
	public static final String CONTAINER_CREATING_STATUS = "ContainerCreating";
	public static final String CONTAINER_PENDING_STATUS = "Pending";
	/**
	 * Fixed in the constructor from the plan passed then; a later setPlan does not change it.
	 */
	protected String mPodName;

	public PluginK8OperationExecutor(PluginExecutionPlan pPluginExecutionPlan) {
		super(pPluginExecutionPlan);
		mPodName = POD_NAME_PREFIX + Long.toString(pPluginExecutionPlan.getWorkflowExecutionContext().getPluginExecutionId());
	}

	/**
	 * generates a script that contains all the information for the operation to
	 * be executed
	 *
	 * @param variables
	 * @return string containing script
	 */
	@Override
	protected String generateCommand(Map<String, String> variables) {
		// The preamble matches the Docker variant, ending with cd into the internal directory,
		// where pod.json is expected.
		StringBuilder commandBuilder = new StringBuilder();
		EndPoint endPoint = mPlan.getEndPoint();
		String variablesSettingScript = this.getVariablesSettingScript(variables);
		commandBuilder.append(variablesSettingScript);
		commandBuilder.append("\n");
		FlexDeployVersion fdVersion = new FlexDeployVersion();
		commandBuilder.append("echo \"FlexDeploy version: " + fdVersion.getFullVersion() + 
		  "  " + fdVersion.getBuildDateTime() + "\"");
		commandBuilder.append("\n");
		commandBuilder.append("echo \"FlexDeploy server: " + FlexCommonUtils.getServerType() + "\"");
	    commandBuilder.append("\n");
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
		commandBuilder.append("chmod 777 -R ${FD_WORKING_DIR}");
		commandBuilder.append("\n");
		commandBuilder.append("cd ${FD_INTERNAL_DIR}");
		commandBuilder.append("\n");

		// Creates the pod, then polls its phase every 2 seconds while it ends in ContainerCreating
		// or Pending. Any other phase, including Failed, ends the wait.
		commandBuilder.append("kubectl create -f ");
		commandBuilder.append(PODFILENAME);
		commandBuilder.append("\n");

		// wait for the pod to fully start
		commandBuilder.append(String.format("while [[ \"`kubectl get -o template pod/%s --template={{.status.phase}}`\" =~ (%s|%s)$ ]]; do echo \"waiting for pod to start\"; sleep 2; done",
				mPodName, CONTAINER_CREATING_STATUS, CONTAINER_PENDING_STATUS));
		commandBuilder.append("\n");

		// copy the folder to the pod
		commandBuilder.append(String.format("kubectl cp ${FD_WORKING_DIR} %s:%s", mPodName, WORKING_DIR_VOLUME));
		// The working folder is copied into the path the Docker variant would mount, and the
		// target then runs in the idle container through exec.
		commandBuilder.append("\n");

		// execute the command
		commandBuilder.append(String.format("kubectl exec -i %s -- %s", mPodName, mPlan.getPluginTarget()));
		// retvalue must be taken straight after exec, because the copy and delete commands that
		// follow would replace $?.
		commandBuilder.append("\n");

		// capture /store the return value
		commandBuilder.append("retvalue=$?");
		commandBuilder.append("\n");
		// copy the folder from the pod
		commandBuilder.append(String.format("kubectl cp %s:%s ${FD_WORKING_DIR}", mPodName, WORKING_DIR_VOLUME));
		// The folder is copied back before the pod is deleted, so files the operation wrote, such
		// as internal/result.dck, reach the endpoint.
		commandBuilder.append("\n");

		// delete the pod
		commandBuilder.append(String.format("kubectl delete pod %s", mPodName));
		// The script exits with the stored status, so its result is the plugin's and not the
		// cleanup's.
		commandBuilder.append("\n");

		// exit with the return value of the plugin operation
		commandBuilder.append("exit $retvalue");

		return commandBuilder.toString();
	}

	/**
	 * Validate the endpoint - rejects endpoints running Windows
	 */
	@Override
	protected void validateEndPoint(EndPoint pEndPoint) throws FlexCheckedException {
		// Only WINDOWS is rejected; the error code is the same as in the Docker variant.
		if (OperatingSystemType.WINDOWS.equals(pEndPoint.getOperatingSystemType())) {
			String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ", pEndPoint.getName());
			msg = msg + "Windows is not supported as a Kubernetes host";
			throw new FlexCheckedException("FDSV-01205", msg);
		}
	}

	/**
	 * Generates the json file to describe the pod to kubectl
	 *
	 * @param pEnvironment
	 * @return the generated pod file
	 * @throws IOException
	 */
	protected File getPodFile(Map<String, String> pEnvironment, File pTargetLocation) throws IOException {
		PrintWriter out = null;
		String finalJsonString = this.getPodJson(pEnvironment);
		// Any existing pod.json in the target location is overwritten. PrintWriter on a File
		// encodes with the platform default charset.
		File podFile = new File(pTargetLocation, PODFILENAME);
		try {
			out = new PrintWriter(podFile);
			out.print(finalJsonString);
		}
		finally {
			// The writer is closed even if printing throws.
			if (out != null) {
				out.close();
			}
		}
		return podFile;
	}

	/**
	 * Generates the content of the pod file
	 *
	 * @param pEnvironment
	 * @return pod description as json
	 */
	private String getPodJson(Map<String, String> pEnvironment) {
		JsonBuilderFactory factory = Json.createBuilderFactory(null);
		// The container is named by the execution id and runs tail -f /dev/null, which keeps it
		// alive so that later kubectl exec calls have a running container.
		JsonObject root = factory.createObjectBuilder()
				.add("apiVersion", K8_API_VERSION)
				.add("kind", "Pod")
				.add("metadata", factory.createObjectBuilder()
						.add("name", mPodName))
				.add("spec", factory.createObjectBuilder()
						.add("containers", factory.createArrayBuilder()
								.add(factory.createObjectBuilder()
										.add("name", Long.toString(mPlan.getWorkflowExecutionContext().getPluginExecutionId()))
										.add("image", String.format("%s:%s", mPlan.getImageName(), mPlan.getPluginVersion()))
										.add("command", factory.createArrayBuilder()
												.add("tail")
										)
										.add("args", factory.createArrayBuilder()
												.add("-f")
												.add("/dev/null")
										)
								.add("env", getEnvironmentJSON(pEnvironment))
								)
						)
				).build();
		return root.toString();
	}

	/**
	 * generates the list of environment variable names and values
	 * @param pEnvironment
	 * @return json array builder with one name/value object per variable
	 */
	private JsonArrayBuilder getEnvironmentJSON(Map<String, String> pEnvironment) {
		JsonBuilderFactory factory = Json.createBuilderFactory(null);
		JsonArrayBuilder builder = factory.createArrayBuilder();
		// Unlike the Docker env file, the values themselves are written into the pod description.
		// javax.json's add throws NullPointerException for a null value, so a null entry in the
		// map stops the build.
		for(String key: pEnvironment.keySet()){
		    builder.add(factory.createObjectBuilder()
		        .add("name", key)
		        .add("value", pEnvironment.get(key)));
		}
		return builder;
	}
}
