package jaltenix.fd.services.plugin.exec.lifecycle.operation.http;

import jaltenix.fd.core.plugin.PluginExecutionInput;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRestException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;

import javax.ws.rs.client.Entity;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.json.JSONObject;

/**
 * Used to interact with https endpoints
 */
public class HttpsEndpointRESTClient {

	private static final String CLZ_NAM = HttpsEndpointRESTClient.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static final String TEST_CONNECTION_URL = "endpoint/testconnection";
	private static final String INITIALIZE_URL = "pluginexecution/%1$s/%2$s/initialize";
	private static final String PURGE_URL = "endpoint/purgeendpoint";
	private static final String PLUGIN_INFO_URL = "endpoint/plugin/%1$s/%2$s";
	private static final String PLUGIN_INSTALL_URL = "endpoint/plugin/%1$s/%2$s/install";
	private static final String DELIVER_FILES_URL = "pluginexecution/%1$s/%2$s/deliverfiles";
	private static final String SUBMIT_EXECUTION_URL = "pluginexecution/%1$s/%2$s/operation/execute";
	private static final String EXECUTION_STATUS_URL = "pluginexecution/%1$s/%2$s/operation/status";
	private static final String RETRIEVE_FILES_URL = "pluginexecution/%1$s/%2$s/operation/retrievefiles";
	private static final String ABORT_URL = "pluginexecution/%1$s/%2$s/operation/abort";

	private static final int CONNECT_TIMEOUT = 15000;
	
	// Username used to authenticate
	private String mUsername = null;
	
	// Password used to authenticate
	private String mPassword = null;

	// Hostname of the HTTPS Agent
	private String mHostname = null;
	
	// Port of the HTTPS Agent
	private Integer mPort = null;
	
	// Base directory on the HTTPS Agent (Remote Host) where files, executables, scripts, etc are located.
	private String mBaseDirectory = null;
	
	// Used to indicate java home on the remote host.
	private String mJavaHome = null;	
	
	// Indicates that hostname verification is disabled for this endpoint
	private Boolean mDisableHostnameVerification = null;
		
	/**
	 * Creates new instance.
	 * 
	 * @param pEndpoint endpoint
	 */
	public HttpsEndpointRESTClient(EndPoint pEndpoint) {
		mUsername = pEndpoint.getUserName();
		mPassword = pEndpoint.getPassword();		
		mHostname = pEndpoint.getHostAddress();
		mPort = pEndpoint.getPort();
		mBaseDirectory = pEndpoint.getBaseDirectory();
		mJavaHome = pEndpoint.getJavaHome();
		mDisableHostnameVerification = pEndpoint.getDisableHostnameVerification();
	}
	
	/**
	 * Sets the username
	 * 
	 * @param pUsername username to connect to the endpoint with.
	 */
	public void setUsername(String pUsername) {
		mUsername = pUsername;
	}

	/**
	 * Returns the username
	 * 
	 * @return returns the username.
	 */
	private String getUsername() {
		return mUsername;
	}

	/**
	 * Sets the password
	 * 
	 * @param pPassword password to connect to the endpoint with.
	 */
	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	/**
	 * Returns the password
	 * 
	 * @return returns the password.
	 */
	private String getPassword() {
		return mPassword;
	}

	/**
	 * Sets the hostname
	 * 
	 * @param pHostname hostname of the endpoint.
	 */
	public void setHostname(String pHostname) {
		mHostname = pHostname;
	}

	/**
	 * Returns the hostname
	 * 
	 * @return the hostname.
	 */
	public String getHostname() {
		return mHostname;
	}

	/**
	 * Sets the port
	 * 
	 * @param pPort port
	 */
	public void setPort(Integer pPort) {
		mPort = pPort;
	}

	/**
	 * Returns the port.
	 * 
	 * @return returns the port.
	 */
	public Integer getPort() {
		return mPort;
	}	
	
	/**
	 * Sets the base directory where files are located on the remote machine.
	 * 
	 * @param pBaseDirectory base directory
	 */
	public void setBaseDirectory(String pBaseDirectory) {
		mBaseDirectory = pBaseDirectory;
	}

	/**
	 * Returns the base directory where files are located on the remote machine.
	 * 
	 * @return returns the base directory where files are located on the remote machine.
	 */
	public String getBaseDirectory() {
		return mBaseDirectory;
	}	
	
	/**
	 * Sets the java home on the remote host.
	 *  
	 * @param pJavaHome path to java home on the remote host.
	 */
	public void setJavaHome(String pJavaHome) {
		mJavaHome = pJavaHome;
	}

	/**
	 * Returns the java home on this remote host.
	 * 
	 * @return java home
	 */
	public String getJavaHome() {
		return mJavaHome;
	}		

	/**
	 * Tests an endpoint, that it works. Throws a checked exception if there is an error.
	 *  
	 * @throws FlexCheckedException thrown if there are any errors.
	 */
	public void testConnection() throws FlexCheckedException {
		String methodName = "testConnection";
		LOG.logFinestEntering(methodName);

		FlexRESTClient client = getClient();
		client.setValidateResponse(false);
		client.addQueryParameter("javaHome", getJavaHome());
		client.path(TEST_CONNECTION_URL);
		FlexRESTClientResponse response = 	client.post("");
		int responseCode = response.getResponseCode();
		
		if (responseCode == 400) {
			JSONObject obj = new JSONObject(response.getResponseString());
			String errorMessage = obj.optString("errorMessage");
			throw new FlexCheckedException("Response was 400 bad request. Error message: ["+ errorMessage + "]");
		} else if (responseCode == 401) {
			throw new FlexCheckedException("Response was 401 unauthorized. Please check username and password.");
		} else if (responseCode == 403) {
			throw new FlexCheckedException("Response was 403 forbidden. Please check your authentication is properly configured on the server.");
		} else if (responseCode == 500) {
			JSONObject obj = new JSONObject(response.getResponseString());
			String errorMessage = obj.optString("errorMessage");
			throw new FlexCheckedException("Response was 500 internal server error. Error message: ["+ errorMessage + "]");
		}  else if (responseCode != 200) {
			throw new FlexCheckedException("Response was ["+ responseCode + "]. Unkown error.");
		}			
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Initializes the processing on the endpoint.
	 * 
	 * @param pProjectId project id
	 * @param pWorkflowExecutionId workflow execution id
	 * @throws FlexCheckedException thrown if there are any errors.
	 */
	public void initialize(Long pProjectId, Long pWorkflowExecutionId) throws FlexCheckedException {
		String methodName = "initialize";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pWorkflowExecutionId });
		
		FlexRESTClient client = getClient();
		client.path(String.format(INITIALIZE_URL,  pProjectId, pWorkflowExecutionId));
		client.post("");
		
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Request the meta data about an already installed plugin.
	 * 
	 * @param pPluginName plugin name
	 * @param pPluginVersion plugin version
	 * @return JSONObject containing plugin information
	 * @throws FlexCheckedException throw if any errors occur.
	 * @throws FlexRestException thrown if any errors occur.
	 */
	public JSONObject getPluginInfo(String pPluginName, String pPluginVersion) throws FlexCheckedException, FlexRestException {
		String methodName = "getPluginInfo";
		LOG.logFinestEntering(methodName, new Object[] { pPluginName, pPluginVersion });

		FlexRESTClient client = getClient();
		client.path(String.format(PLUGIN_INFO_URL, pPluginName, pPluginVersion));
		FlexRESTClientResponse response = client.get();
		JSONObject object = new JSONObject(response.getResponseString());
		
		LOG.logFinestExiting(methodName, object);		
		return object;
	}	
	
	/**
	 * installs a plugin to the https end point.
	 * 
	 * @param pPluginName name of plugin.
	 * @param pPluginVersion version of plugin
	 * @param pPluginZip plugin install archive.
	 * @throws FlexCheckedException thrown if there is any problem during plugin installation.
	 */
	public void installPlugin(String pPluginName, String pPluginVersion, InputStream pPluginZip) throws FlexCheckedException {
		String methodName = "installPlugin";
		LOG.logFinestEntering(methodName, new Object[] { pPluginName, pPluginVersion, pPluginZip });
		
		FlexRESTClient client = getClient();
		client.path(String.format(PLUGIN_INSTALL_URL, pPluginName, pPluginVersion));		
		FormDataMultiPart formDataMultiPart = new FormDataMultiPart();
		StreamDataBodyPart streamPart = new StreamDataBodyPart("file", pPluginZip, "application/octet-stream");
		formDataMultiPart.bodyPart(streamPart);
		client.post(Entity.entity(formDataMultiPart, formDataMultiPart.getMediaType()));
		
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Uploads the files need to complete the execution on the https endpoint.
	 * 
	 * @param pProjectId project id
	 * @param pWorkflowExecutionId workflow execution id
	 * @param pZippedFiles input stream to the files that will be sent to the endpoint.
	 * @throws FlexCheckedException thrown if any errors occur.
	 */
	public void uploadNeededFiles(Long pProjectId, Long pWorkflowExecutionId, InputStream pZippedFiles) throws FlexCheckedException {
		String methodName = "uploadNeededFiles";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pWorkflowExecutionId, pZippedFiles });
		
		FlexRESTClient client = getClient();
		client.path(String.format(DELIVER_FILES_URL, pProjectId, pWorkflowExecutionId));
		FormDataMultiPart formDataMultiPart = new FormDataMultiPart();
		StreamDataBodyPart streamPart = new StreamDataBodyPart("file", pZippedFiles, "application/octet-stream");
		formDataMultiPart.bodyPart(streamPart);
		client.post(Entity.entity(formDataMultiPart, formDataMultiPart.getMediaType()));
		
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Asks the target endpoint to purge its state.
	 * 
	 * @throws FlexCheckedException thrown if any problems occur during purge
	 */
	public void purgeEndpoint() throws FlexCheckedException {
		String methodName = "purgeEndpoint";
		LOG.logFinestEntering(methodName);
		
		FlexRESTClient client = getClient();
		client.path(PURGE_URL);
		client.post("");
		
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Submits a request to the https agent to execute a plugin.
	 * 
	 * @param pInput plugin execution input.
	 * @throws FlexCheckedException thrown if any errors occur.
	 */
	public void submitPluginExecution(PluginExecutionInput pInput) throws FlexCheckedException {
		String methodName = "submitPluginExecution";
		LOG.logFinestEntering(methodName, new Object[] { pInput });
		
		WorkflowExecutionContext context = pInput.getWorkflowExecutionContext();
		
		FlexRESTClient client = getClient();
		client.path(String.format(SUBMIT_EXECUTION_URL, context.getProject().getProjectId(), context.getOrginatingWorkflowExecutionId()));
		FormDataMultiPart formDataMultiPart = null;
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);) {
			oos.writeObject(pInput);
			oos.flush();
			formDataMultiPart = new FormDataMultiPart();
			StreamDataBodyPart streamDataMultiPart = new StreamDataBodyPart("pluginExecutionInput", new ByteArrayInputStream(baos.toByteArray()), "application/octet-stream");
			formDataMultiPart.bodyPart(streamDataMultiPart);
		} catch (IOException ioe) {
			throw new FlexCheckedException("unable to serialize plugin execution input.", ioe);
		}
		client.post(Entity.entity(formDataMultiPart, formDataMultiPart.getMediaType()));
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Retrieves the status of a plugin execution.
	 * 
	 * @param pProjectId project id
	 * @param pWorkflowExecutionId workflow execution id
	 * @param pPluginExecutionId plugin execution id
	 * @return JSONObject containing information about the status of a plugin execution.
	 * @throws FlexCheckedException thrown if any errors occur.
	 */
	public JSONObject getPluginExecutionStatus(Long pProjectId, Long pWorkflowExecutionId, Long pPluginExecutionId) throws FlexCheckedException { 
		String methodName = "getPluginExecutionStatus";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pWorkflowExecutionId, pPluginExecutionId });
		
		FlexRESTClient client = getClient();
		client.path(String.format(EXECUTION_STATUS_URL, pProjectId, pWorkflowExecutionId));
		client.addQueryParameter("pluginExecutionId", pPluginExecutionId);
		FlexRESTClientResponse response = client.get();
		JSONObject result = new JSONObject(response.getResponseString());
		
		LOG.logFinestExiting(methodName, result);
		return result;
	}
	
	/**
	 * Retrieves files from the https agent.
	 * 
	 * @param pProjectId project id
	 * @param pWorkflowExecutionId workflow execution id
	 * @param pRetrieveArtifacts true to retrieve artifacts, false not to.
	 * @return input stream of the files.
	 * @throws FlexCheckedException thrown if any errors occur.
	 */
	public InputStream retrieveFiles(Long pProjectId, Long pWorkflowExecutionId, boolean pRetrieveArtifacts) throws FlexCheckedException {
		String methodName = "retrieveFiles";
		LOG.logFinestEntering(methodName, new Object[] { pProjectId, pWorkflowExecutionId, pRetrieveArtifacts });
		
		FlexRESTClient client = getClient();
		client.path(String.format(RETRIEVE_FILES_URL, pProjectId, pWorkflowExecutionId));
		client.addQueryParameter("retrieveArtifacts", pRetrieveArtifacts);
		FlexRESTClientResponse response = client.get();		
		InputStream is = (InputStream) response.getResponseObject(InputStream.class);
		
		LOG.logFinestExiting(methodName, is);
		
		return is;		
	}
	
	/**
	 * Asks the https agent to abort a plugin execution.
	 * 
	 * @param pProjectId project id
	 * @param pWorkflowExecutionId workflow execution id
	 * @throws FlexCheckedException thrown if any errors occur.
	 */
	public void abortExecution(Long pProjectId, Long pWorkflowExecutionId) throws FlexCheckedException {
		FlexRESTClient client = getClient();
		client.path(String.format(ABORT_URL, pProjectId, pWorkflowExecutionId));		
		client.post("");
	}	
	
	/**
	 *  Returns a preconfigured client to be used to make the request to the endpoint.
	 *  
	 * @return returns a preconfigured client to be used to make the request to the endpoint
	 */
	private FlexRESTClient getClient() {
		String methodName = "getClient";
		LOG.logFinestEntering(methodName);
		FlexRESTClient client = new FlexRESTClient("https://" + getHostname() + ":" + getPort() + "/flexdeployhttpsagent/v1/");
		client.basicauth(getUsername(), getPassword());
		client.setValidateResponse(true);
		client.addQueryParameter("baseDirectory", getBaseDirectory());
		client.setConnectTimeout(CONNECT_TIMEOUT);		
		
		if (Boolean.TRUE.equals(mDisableHostnameVerification) ) {
			LOG.logFine(methodName, "Disable Hostname Verification is enabled is for endpoint {0}", new Object[] { getHostname() });
			client.hostnameVerifier(new AllowAllHostnameVerifier());
		}

		LOG.logFinestExiting(methodName, client);
		return client;
	}
}
