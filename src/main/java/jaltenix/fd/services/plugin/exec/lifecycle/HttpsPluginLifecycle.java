/*
 * Carries out the plugin execution lifecycle against an HTTPS endpoint by implementing each step
 * as REST calls through HttpsEndpointRESTClient, with a new client built from the plan's endpoint
 * in each step. Outbound transfers (plugin install and file delivery) join a PipedOutputStream to
 * a PipedInputStream: a Runnable on the instance's thread pool zips directories into the output
 * end while the calling thread hands the input end to the client. Retrieved files are unzipped
 * into the working directory, and each results.xml is renamed per plugin execution and endpoint.
 * Locks on interned strings serialize work per plugin name, or per project and originating
 * workflow execution.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.http.HttpsEndpointRESTClient;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.http.HttpsOperationExecutor;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class HttpsPluginLifecycle extends PluginExecutionLifecycle {

	private static final String CLZ_NAM = HttpsPluginLifecycle.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Runs the zip producers so that the calling thread is free to read the other end of each pipe
	 * at the same time; the pool belongs to this lifecycle instance.
	 */
	private ExecutorService mService = new ThreadPoolExecutor(5, 25, 15, TimeUnit.MINUTES, 
			new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("HttpsPluginLifecyle", true));

	/**
	 * Producer for plugin installs: writes the local plugin version directory as a zip into the
	 * pipe, passing the version string to zipDirectory where DeliverFiles passes its folder names.
	 */
	private static class InstallPlugin implements Runnable {

		private static final String CLZ_NAM = InstallPlugin.class.getName();

		private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

		private OutputStream mOutputStream;
		
		private String mPluginVersion;
		
		private File mServerPluginVersionDirFile;

		public InstallPlugin(OutputStream pOutputStream, String pPluginVersion, File pServerPluginVersionDirFile) {

			LOG.logFinestEntering("init", new Object[]{pOutputStream, pPluginVersion, pServerPluginVersionDirFile});

			mOutputStream = pOutputStream;
			
			mPluginVersion = pPluginVersion;
			
			mServerPluginVersionDirFile = pServerPluginVersionDirFile;

		}
		
		@Override
		public void run() {
			final String methodName = "run";

			LOG.logFinestEntering(methodName);

			// Try-with-resources closes the ZipOutputStream, which also closes the wrapped pipe
			// output, so the reading side sees end of stream once the zip is complete.
			try(ZipOutputStream zos = new ZipOutputStream(mOutputStream);) {
				
				FlexFileUtils.zipDirectory(mPluginVersion, mServerPluginVersionDirFile, zos);
				
				// finish writes the zip's central directory; without it the endpoint would receive
				// an archive it cannot read.
				zos.finish();
				
				zos.flush();
				
			} catch (IOException ioe) {
				
				// Wrapped in an unchecked exception because Runnable.run cannot throw IOException.
				throw new FlexRuntimeException("Unable to zip plugin.", ioe);
				
			}			
			
			LOG.logFinestExiting(methodName);
			
		}

	}

	/**
	 * Producer for file delivery: zips the project sources, backups and transfer directories, and
	 * the artifacts directory only when the plugin consumes artifacts, into the pipe.
	 */
	private static class DeliverFiles implements Runnable {

		private static final String CLZ_NAM = DeliverFiles.class.getName();

		private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

		private OutputStream mOutputStream;
		
		private WorkflowExecutionContext mContext;
		
		private boolean mConsumesArtifacts;

		public DeliverFiles(OutputStream pOutputStream, WorkflowExecutionContext pContext, boolean pConsumesArtifacts) {

			LOG.logFinestEntering("init", new Object[]{pOutputStream, pContext});

			mOutputStream = pOutputStream;
			
			mContext = pContext;
			
			mConsumesArtifacts = pConsumesArtifacts;
			
		}
		@Override
		public void run() {
			final String methodName = "run";

			LOG.logFinestEntering(methodName);

			//
			// Identify the directories that we want to yield to the zip output stream.
			//
			File serverProjectSourcesDirAsFile = new File(mContext.getProjectSourcesDirectory());
			
			File serverBackupsDirAsFile = new File(mContext.getBackupsDirectory());
							
			File serverTransferDirAsFile = new File(mContext.getTransferDirectory());
							
			File serverArtifactsDirAsFile = new File(mContext.getArtifactsDirectory());

			//
			// Make sure the working directory exists.
			//
			File workingDirectory = new File(mContext.getWorkingDirectory());
			// The working directory is created here if absent; it is not itself added to the zip.
			FlexFileUtils.ensureDirectory(workingDirectory);
			
			//
			// Only one zip of the files per project and workflow execution at a time.
			//
			synchronized((mContext.getProject().getProjectId() + ":" + mContext.getOrginatingWorkflowExecutionId()).intern()) {

				// The lock key joins project id and originating workflow execution id, e.g.
				// project 12 and execution 34 give "12:34"; interning makes equal text the same
				// monitor, and retrieveAllFiles builds the same key, so delivery and retrieval for
				// one execution never overlap.
				try(ZipOutputStream zos = new ZipOutputStream(mOutputStream);) {
					
					// Each call adds one directory under its own folder name in the zip, in the
					// order written here.
					FlexFileUtils.zipDirectory("project-sources", serverProjectSourcesDirAsFile, zos);
					FlexFileUtils.zipDirectory("backups", serverBackupsDirAsFile, zos);
					FlexFileUtils.zipDirectory("transfer", serverTransferDirAsFile, zos);
					if (mConsumesArtifacts) {
						
						FlexFileUtils.zipDirectory("artifacts", serverArtifactsDirAsFile, zos);
						
					}
					
					// Writes the central directory so the stream is a complete zip before the try
					// closes the pipe.
					zos.finish();
					
				} catch (IOException ioe) {
					
					throw new FlexRuntimeException("Unable to zip up files for transfer.");
					
				}
				
				
			}
			
			LOG.logFinestExiting(methodName);

		}

	}

	// ================================================================================================================
	//
	// Constructor
	//
	// ================================================================================================================

	/**
	 * Delegates to the super's constructor.
	 */
	public HttpsPluginLifecycle(PluginExecutionPlan pPluginExecutionPlan) throws IOException, FlexCheckedException {

		// The plan passed here is what every step later reads through getPlan().
		super(pPluginExecutionPlan);

	}

	// ================================================================================================================
	//
	// Abstract Method(s) Implementation
	//
	// ================================================================================================================

	/**
	 * Initializes the endpoint for this project and workflow execution.
	 */
	@Override
	protected void initialize() throws FlexCheckedException {
		final String methodName = "initialize";

		LOG.logFinestEntering(methodName);

		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
		
		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
		
		// Tells the endpoint which project and originating workflow execution the following steps
		// belong to.
		client.initialize(context.getProject().getProjectId(), context.getOrginatingWorkflowExecutionId());
		
		LOG.logFinestExiting(methodName);

	}

	@Override
	protected void installPlugin() throws FlexCheckedException {
		final String methodName = "installPlugin";

		LOG.logFinestEntering(methodName);

		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();

		EndPoint endPoint = getPlan().getEndPoint();

		String pluginName = getPlan().getPluginName();

		String pluginVersion = getPlan().getPluginVersion();
		
		//
		// Serialize installations of plugins with the same name.
		//
		synchronized (pluginName.intern()) {

			// Runs inside the lock on the interned plugin name, so the installed check and any
			// upload for one plugin name happen as a single step and two executions cannot both
			// decide to upload it.
			HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());

			JSONObject jsonResponse = client.getPluginInfo(pluginName, pluginVersion);

			// getBoolean throws a JSONException when the endpoint omits "installed", while a
			// missing "hash" falls back to an empty string.
			boolean installed = jsonResponse.getBoolean("installed");

			String hash = jsonResponse.optString("hash", "");

			String serverPluginVersionDir = context.getInstallPluginsDirectory(pluginName, pluginVersion);

			File serverPluginVersionDirFile = new File(serverPluginVersionDir);

			// The local plugin version directory must exist, since it is both the source of the
			// hash and the content uploaded.
			if (!serverPluginVersionDirFile.exists() || !serverPluginVersionDirFile.isDirectory()) {

				throw new FlexCheckedException("Plugin with name [" + pluginName + "] and version [" + pluginVersion + "] does not exist on the local file system. Try and install it or a new version.");
				
			}

			// Skips the upload only when the endpoint reports the plugin installed and its hash
			// matches the local directory's hash; installed but with a different hash still
			// reinstalls.
			if (installed && hash.equals(FlexFileUtils.calculateDirectoryHash(serverPluginVersionDirFile))) {

				//
				// Established it is up to date. Note.
				//
				LOG.logInfo(methodName, "Plugin {0}-{1} on endpoint {2} is up to date.", pluginName, pluginVersion, endPoint.getName());

			} else {

				installPlugin(pluginName, pluginVersion, client, serverPluginVersionDirFile);

			}

		}

		LOG.logFinestExiting(methodName);

	}

	private void installPlugin(String pPluginName, String pPluginVersion, HttpsEndpointRESTClient pClient, File pServerPluginVersionDirFile) throws FlexCheckedException {
		final String methodName = "installPlugin";

		LOG.logFinestEntering(methodName, pPluginName, pPluginVersion, pClient, pServerPluginVersionDirFile);

		LOG.logInfo(methodName, "Installing {0}-{1} on endpoint {2}.", pPluginName, pPluginVersion, getPlan().getEndPoint().getName());

		// Connecting the output to the input lets InstallPlugin write on a pool thread while the
		// client reads here; a pipe has a small buffer, so the writer blocks until the reader
		// drains it and both sides must run at once.
		try(PipedInputStream in = new PipedInputStream();) {

			PipedOutputStream out = new PipedOutputStream(in);

			mService.submit(new InstallPlugin(out, pPluginVersion, pServerPluginVersionDirFile));

			// The client consumes the zip as it is produced; the input end is closed by the try
			// once this call returns.
			pClient.installPlugin(pPluginName, pPluginVersion, in);

		} catch (IOException e) {
			
			throw new FlexCheckedException("Unable to deliver plugin.", e);
			
		}

		LOG.logFinestExiting(methodName);

	}

	@Override
	protected void deliverAllFiles() throws FlexCheckedException {
		final String methodName = "deliverFiles";

		LOG.logFinestEntering(methodName);

		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();

		// Decides whether DeliverFiles also zips the artifacts directory.
		boolean consumesArtifacts = getPlan().getPluginContext().getConsumesArtifacts();
		
		try(PipedInputStream in = new PipedInputStream();) {

			PipedOutputStream out = new PipedOutputStream(in);

			// Submitted before the upload starts, so the zip is produced while uploadNeededFiles
			// reads it on this thread.
			mService.submit(new DeliverFiles(out, context, consumesArtifacts));

			HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
			
			client.uploadNeededFiles(context.getProject().getProjectId(), context.getOrginatingWorkflowExecutionId(), in);

		} catch (IOException e) {
			
			throw new FlexCheckedException("Unable to zip files to deliver.", e);
			
		}
		
		LOG.logFinestExiting(methodName);

	}

	@Override
	protected PluginResult executePluginOperation() throws FlexCheckedException {
		final String methodName = "executePluginOperation";

		LOG.logFinestEntering(methodName);
		
		// The operation itself is delegated to HttpsOperationExecutor, and its result is returned
		// unchanged.
		PluginResult result = new HttpsOperationExecutor(getPlan()).executeOperation();
		
		LOG.logFinestExiting(methodName, result);

		return result;

	}

	@Override
	protected void retrieveAllFiles() throws FlexCheckedException {
		final String methodName = "retrieveFiles";

		LOG.logFinestEntering(methodName);

		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();

		//
		// Established a new client connection for retrieving files.
		//
		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
		
		//
		// Only one retrieval of the files per project and workflow execution at a time.
		//
		synchronized ((context.getProject().getProjectId().toString() + ":" + context.getOrginatingWorkflowExecutionId().toString()).intern()) {

			// The producesArtifacts flag is passed to the endpoint along with the execution ids;
			// the returned zip stream is expanded into the working directory.
			InputStream stream = client.retrieveFiles(context.getProject().getProjectId(), context.getOrginatingWorkflowExecutionId(), getPlan().getPluginContext().getProducesArtifacts());
			
			FlexFileUtils.unZip(stream, new File(context.getWorkingDirectory()));

			//
			// Copy our results file to a unique stages results file in the processes results directories.
			//
			processObjectResults(context);
			
			processTestResults(context);
			
			processScanResults(context);
			
		}

		LOG.logFinestExiting(methodName);

	}

	/**
	 * Moves results.xml in the scan results directory to a name unique to this plugin execution
	 * and endpoint, e.g. plugin execution 7 on endpoint 3 gives 7_3.xml; copy then delete leaves
	 * no results.xml behind. Nothing happens when the file is absent.
	 */
	private void processScanResults(WorkflowExecutionContext context) {
		final String methodName = "processScanResults";

		LOG.logFinestEntering(methodName, context);
		
		File scanResultsFile = new File(context.getScanResultsDirectory(), "results.xml");
		
		if (scanResultsFile.exists()) {
			
			File newResultFile = new File(context.getScanResultsDirectory(), context.getPluginExecutionId() + "_" + getPlan().getEndPoint().getEndPointId() + ".xml");

			FlexFileUtils.copyFile(scanResultsFile, newResultFile);
			
			FlexFileUtils.deleteFile(scanResultsFile);
					
		}

		LOG.logFinestExiting(methodName);
		
	}

	/**
	 * Same renaming as processScanResults, applied to the test results directory.
	 */
	private void processTestResults(WorkflowExecutionContext context) {
		final String methodName = "processTestResults";

		LOG.logFinestEntering(methodName, context);
		
		File testResultsFile = new File(context.getTestResultsDirectory(), "results.xml");
		
		if (testResultsFile.exists()) {
			
			File newResultFile = new File(context.getTestResultsDirectory(), context.getPluginExecutionId() + "_" + getPlan().getEndPoint().getEndPointId() + ".xml");

			FlexFileUtils.copyFile(testResultsFile, newResultFile);
			
			FlexFileUtils.deleteFile(testResultsFile);
					
		}

		LOG.logFinestExiting(methodName);
		
	}

	/**
	 * Same renaming as processScanResults, applied to the object results directory.
	 */
	private void processObjectResults(WorkflowExecutionContext context) {
		final String methodName = "processObjectResults";

		LOG.logFinestEntering(methodName, context);
		
		File objectResultFile = new File(context.getObjectResultsDirectory(), "results.xml");
		
		if (objectResultFile.exists()) {
			
			File newResultFile = new File(context.getObjectResultsDirectory(), context.getPluginExecutionId() + "_" + getPlan().getEndPoint().getEndPointId() + ".xml");
			
			FlexFileUtils.copyFile(objectResultFile, newResultFile);
			
			FlexFileUtils.deleteFile(objectResultFile);
					
		}

		LOG.logFinestExiting(methodName);
		
	}

	@Override
	public void disconnect() throws IOException {

		//
		// No connection is kept open so nothing to do.
		//

	}

	/**
	 * Uses the ids passed in rather than those in the plan's workflow execution context.
	 */
	@Override
	public void abort(long pProjectId, long pOriginatingWorkflowExecutionId) throws FlexCheckedException {
		final String methodName = "abort";

		LOG.logFinestEntering(methodName, pProjectId, pOriginatingWorkflowExecutionId);

		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
				
		client.abortExecution(pProjectId, pOriginatingWorkflowExecutionId);

		LOG.logFinestExiting(methodName);

	}

	@Override
	public void testConnection() throws FlexCheckedException {
		final String methodName = "testConnection";

		LOG.logFinestEntering(methodName);

		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
				
		// Checks the endpoint with a fresh client; failures surface as the client's exceptions.
		client.testConnection();

		LOG.logFinestExiting(methodName);

	}

	@Override
	public void uploadPublicKey(String pPassword, String pPublicKey) throws FlexCheckedException {

		// Always fails, since this endpoint type takes no SSH keys.
		throw new FlexCheckedException("SSH keys not supported for HTTP endpoint");
		
	}
	
	@Override
	protected String getActivePluginZipErrorConstant() {
		
		return "FDSV-01429";
		
	}

	/**
	 * Returning true makes one zip carry all delivered files and one zip carry all retrieved
	 * files.
	 */
	@Override
	protected boolean transferAllFilesAsOneOperation() {

		//
		// All file transfers to and from an HTTPS endpoint are made as a single operation.
		//
		return true;
		
	}

	@Override
	protected void purgeEndPoint() throws FlexCheckedException {
		final String methodName = "purgeEndPoint";

		LOG.logFinestEntering(methodName);

		HttpsEndpointRESTClient client = new HttpsEndpointRESTClient(getPlan().getEndPoint());
				
		// Asks the endpoint to purge itself through a fresh client.
		client.purgeEndpoint();

		LOG.logFinestExiting(methodName);
		
	}	
		
}
