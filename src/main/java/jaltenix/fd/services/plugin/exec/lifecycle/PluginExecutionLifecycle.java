package jaltenix.fd.services.plugin.exec.lifecycle;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.integration.backuprepository.BackupRepositoryIntegration;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.filefilter.AgeFileFilter;

/**
 * Template for running one plugin operation on an end point: initialize, purge, install, deliver
 * files, execute, then retrieve files and disconnect. Subclasses choose per-step or all-at-once
 * transfer through transferAllFilesAsOneOperation(), and must override the matching
 * deliver/retrieve hooks.
 */
public abstract class PluginExecutionLifecycle {
	private static final String CLZ_NAM = PluginExecutionLifecycle.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/** Constants */
	protected static final int PURGE_RETENTION_DAYS = 1;
	/**
	 * Not read by the purge logic in this class; ServerPurgeTracker keeps its own two-hour
	 * interval.
	 */
	protected static final int PURGE_EXECUTION_HOURS = 2;
	
	/**
	 * Serializes deletion of the shared server work directory across all lifecycle instances in
	 * the JVM.
	 */
	protected static final Object SERVER_PURGE_LOCK = new Object();

	/** Purge dates keyed by end point. */
	protected static Map<Long, Date> sEndPointPurgeCache = new ConcurrentHashMap<>();
	
	/** The plan */
	private PluginExecutionPlan mPlan = null;
	
	public PluginExecutionLifecycle(PluginExecutionPlan pPlan) throws IOException, FlexCheckedException {
		setPlan(pPlan);
	}
	
	public void setPlan(PluginExecutionPlan pPlan) {
		this.mPlan = pPlan;
	}
	
	public PluginExecutionPlan getPlan() {
		return mPlan;
	}
	
	/**
	 * Executes the plugin operation.  This is the primary method of the lifecycle.
	 * @return The plugin result.
	 * @throws FlexCheckedException
	 */
	public PluginResult execute()
	throws FlexCheckedException {
		// The same transfer-mode decision is read again in the finally block, so an override
		// should return a stable value for the whole run.
		String methodName = "execute";
		LOG.logFinestEntering(methodName);
		EndPoint endPoint = getPlan().getEndPoint();
		PluginResult result = null;

		BackupRepositoryIntegration backupRepo = new BackupRepositoryIntegration();
		String backupRepoDir = backupRepo.getRepositoryDirectory();

		boolean pluginOperationInitiated = false;
		try {
			//
			// Initialize
			//
			initialize();
			
			//
			// Purge
			//
			cleanup();
			
			//
			// Install plugin
			//
			installPlugin();
			
			//
			// Deliver files
			//
			if(transferAllFilesAsOneOperation()) {
				// Deliver all files as one operation
				deliverAllFiles();
			} else {
				// Order is sources, artifacts, backups, transfers; backups go only when a backup
				// repository directory is configured.
				deliverProjectSources();
				deliverArtifacts();
				if(FlexCommonUtils.isNotEmpty(backupRepoDir)) {
					deliverBackups();
				}
				deliverTransfers();
			}

			// Set before the call so object results are still retrieved if executePluginOperation
			// throws partway through.
			pluginOperationInitiated = true;
			result = executePluginOperation();
			
			//
			// Retrieve files if not doing as one operation
			//
			if(!transferAllFilesAsOneOperation()) {
				// Reached only when the operation returned normally; a failure skips these
				// retrievals.
				retrieveArtifacts();
				retrieveTransfers();
				retrieveTestResults();
				retrieveScanResults();
			}
		} finally {
			//
			// Objects, backups and reports are retrieved even on failure.
			// Artifacts, transfers, test and scan results only on success.
			//
			try {
				// Nested finally blocks make sure disconnect runs even when a retrieval throws. An
				// exception from retrieval replaces any exception from the try above.
				if(transferAllFilesAsOneOperation()) {
					retrieveAllFiles();
				} else {
					// Retrieve object results if plugin operation was initiated.
					if(pluginOperationInitiated) {
						retrieveObjectResults();
					}
					
					// Retrieve backups files
					if(FlexCommonUtils.isNotEmpty(backupRepoDir)) {
						retrieveBackups();
					}
					
					// Retrieve report/log files
					retrieveReports();
				}
			} finally {
				try {
					// Disconnect no matter what
					disconnect();
				}
				catch(IOException fe) {
					// A disconnect failure is logged and not rethrown, so it does not hide the
					// result or the original exception.
					LOG.logSevere(methodName, "Failure to disconnect from endpoint: " +endPoint.getName(), fe);
				}
			}
		}
		
		LOG.logFinestExiting(methodName, result);
		
		return result;
	}
	
	/**
	 * Initializes the transfer lifecycle
	 */
	protected abstract void initialize()
	throws FlexCheckedException;
	
	/**
	 * Installs plugin
	 */
	protected abstract void installPlugin()
	throws FlexCheckedException;
	
	/**
	 * Transfers files to the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void deliverProjectSources()
	throws FlexCheckedException
	{
		// The base hooks throw only in the mode where they are required, which forces a subclass
		// to override them; in the other mode they do nothing.
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");
		}
	}
	
	/**
	 * Transfers artifacts to the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void deliverArtifacts()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}	
	}
	
	/**
	 * Transfers backups to the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void deliverBackups()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}

	protected void deliverTransfers()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}
	
	/**
	 * Transfers all of the files to the end point if {@link #transferAllFilesAsOneOperation()}
	 * returns <code>true</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void deliverAllFiles()
	throws FlexCheckedException {
		// Reversed check: this hook is required only in all-at-once mode.
		if(transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if retrieving and deliveryign files as one method.");
		}
	}
	
	/**
	 * Executes plugin operation.
	 * <p>
	 * This method is implemented by the derived sub class. 
	 */
	protected abstract PluginResult executePluginOperation()
	throws FlexCheckedException;
	
	/**
	 * Retrieves artifacts from the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void retrieveArtifacts()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}	
	}
	
	/**
	 * Retrieves backups from the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void retrieveBackups()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}
	
	protected void retrieveTransfers()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}
	
	protected void retrieveTestResults()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}
	
	protected void retrieveScanResults()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");			
		}
	}
	
	/**
	 * Retrieves objects from the end point if {@link #transferAllFilesAsOneOperation()} returns <code>false</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */	
	protected void retrieveObjectResults()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");
		}
	}
	
	/**
	 * Retrieves all files from the end point if {@link #transferAllFilesAsOneOperation()} returns
	 * <code>true</code>.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */
	protected void retrieveAllFiles()
	throws FlexCheckedException
	{
		if(transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if retrieving and deliveryign files as one method.");
		}
	}

	/**
	 * Disconnects from the endpoint.
	 */
	public abstract void disconnect()
	throws IOException;
	
	public abstract void abort(long pTargetInstanceId, long pExecutionId)
	throws FlexCheckedException;
	
	public abstract void testConnection()
	throws FlexCheckedException;
	
	public abstract void uploadPublicKey(String pPublicKey, String pChallenge)
	throws FlexCheckedException;
	
	protected abstract String getActivePluginZipErrorConstant();
	
	/**
	 * Purges endpoint target
	 */
	protected abstract void purgeEndPoint()
	throws FlexCheckedException;
	
	/**
	 * Retrieves report and logs from the endpoint.
	 * <p>
	 * This method is implemented by deriving sub classes.
	 */	
	protected void retrieveReports()
	throws FlexCheckedException {
		if(!transferAllFilesAsOneOperation()) {
			throw new FlexCheckedException("You must override this method if not retrieving and delivering files as one method.");
		}
	}
	
	/**
	 * Returns <code>true</code> if all files to be transferred in one operation.
	 * @return <code>true</code> if all files to be transferred in one operation.
	 */
	protected boolean transferAllFilesAsOneOperation() {
		// Defaults to per-step transfer, so subclasses must override the individual
		// deliver/retrieve hooks unless they override this too.
		return false;
	}
	
	/**
	 * Purges the server working directory and the end point, ignoring any errors.
	 */
	protected void cleanup()
	throws FlexCheckedException
	{
		// Both purges are best effort; any exception, including a runtime one, is logged at finest
		// and execution continues.
		String methodName = "cleanup";
		LOG.logFinestEntering(methodName);

		// Purge server workspace
		try {
			purgeServer();
		}
		catch(Exception e) {
			LOG.logFinest(methodName, "Ignore purge server working directory error "+e);
		}
		
		// Purge target
		try {
			purgeEndPoint();
		}
		catch(Exception e) {
			LOG.logFinest(methodName, "Ignore purgeEndpoint error "+e);
		}
		

		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Purges the server workspace folder when the purge interval has elapsed.
	 */
	private void purgeServer() throws FlexCheckedException {
		LOG.logFinestEntering("purgeServer");
		WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
		String baseInstallDir = context.getBaseInstallDirectory();
		// The tracker lets at most one caller per interval through, so most executions skip the
		// directory scan entirely.
		if(ServerPurgeTracker.singleton().isPurgeTime()){
			synchronized(SERVER_PURGE_LOCK) {
				// Server workspace directory
				purgeServerWorkDir(baseInstallDir);
			}
		}
		LOG.logFinestExiting("purgeServer");
	}
	
	/**
	 * Deletes request folders under work/<project> whose last-modified time is at or before now
	 * minus PURGE_RETENTION_DAYS. For example, at noon with 1 day retention, anything last
	 * modified at or before noon yesterday is removed.
	 */
	private void purgeServerWorkDir(String baseInstallDir) {
		String methodName = "purgeServerWorkDir";
		// <<base server install dir>>/work
		File workDir = new File(baseInstallDir, "work");
			
		LOG.logInfo(methodName, "Purging server base working directory {0}", workDir.getAbsolutePath());
		
		Calendar cal = Calendar.getInstance();
		// Current date
		cal.setTime(new Date());
		
		// Minus purge days
		cal.add(Calendar.DATE, PURGE_RETENTION_DAYS*-1);
		
		Date cutoffDate = cal.getTime();
		
		// Go through the directories since each one is Project and filter all request id that are
		// older than the days.
		
		// Directory of PROJ
		File[] projectFolders = workDir.listFiles();
		// listFiles returns null when the work directory is missing or unreadable; nothing is
		// purged in that case.
		if(projectFolders != null) {
			for(File proj : projectFolders) {
				if(proj.isDirectory()) {
					File[] requestIdFolders = proj.listFiles((java.io.FileFilter) new AgeFileFilter(cutoffDate));
					if(requestIdFolders != null) {
						LOG.logFine(methodName, "Purging {0} files/folders from {1}, which are older than {2} days", requestIdFolders.length, proj.getAbsolutePath(), PURGE_RETENTION_DAYS);
						for(File req : requestIdFolders) {
							try {
								FlexFileUtils.delete(req);
							}
							catch(Exception e) {
								// A failure on one folder is logged and the loop goes on with the
								// rest.
								LOG.logWarning(methodName, "Unable to purge server working directory "+req.getAbsolutePath(), e);
							}
						}
					}
				}
			}
		}
	}
}
