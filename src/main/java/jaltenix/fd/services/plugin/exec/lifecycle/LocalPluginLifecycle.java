/*
 * Runs each step of a plugin execution for an endpoint on the same machine as the server, so every
 * delivery and retrieval is a plain local file copy between the workflow's server directories
 * (from WorkflowExecutionContext) and the endpoint directories that EndPointPathHelper resolves
 * from the plan. initialize creates both sets of directories. The deliver methods copy server
 * content onto the endpoint, and most skip the copy when the target already holds files. The
 * retrieve methods copy results back and rename result files with a .processed suffix once copied.
 * installPlugin copies a plugin version only when it is missing and then prunes older versions.
 * purgeEndPoint deletes stale request folders, throttled through the inherited
 * sEndPointPurgeCache, and shared work is serialized by locking on interned strings.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.factories.PluginOperationExecutorFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.AgeFileFilter;

/**
 * A lifecycle instance for local plugin executions.
 */
public class LocalPluginLifecycle extends PluginExecutionLifecycle {

    // --- General Constants --- //

    private static final String CLZ_NAM = LocalPluginLifecycle.class.getName();
    /**
     * Logger named after the fully qualified class; each method passes its own name as the first
     * logging argument.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // --- Construction --- //

    /**
     * Construction.
     * @param pPlan Plugin's execution plan.
     */
    public LocalPluginLifecycle(PluginExecutionPlan pPlan) throws IOException, FlexCheckedException {
        // This class declares no instance fields; everything it works on comes from the plan held
        // by the base class and read back through getPlan().
        super(pPlan);
    }

    // --- General API --- //

    @Override
    public void abort(long pProjectId, long pOriginatingWorkflowExecutionId) throws FlexCheckedException {
        // Signals an abort by creating an empty marker file and returns without waiting. The path
        // is built straight from the endpoint base directory, e.g. base /opt/ep, project 7,
        // execution 42 gives /opt/ep/work/7/42/internal/signals/abort.
        EndPoint endpoint = getPlan().getEndPoint();
        File baseDir = new File(endpoint.getBaseDirectory());
        File workDir = new File(baseDir, "work");
        File projectDir = new File(workDir, Long.toString(pProjectId));
        File executionDir = new File(projectDir, Long.toString(pOriginatingWorkflowExecutionId));
        File internalDir = new File(executionDir, "internal");
        File signalsDir = new File(internalDir, "signals");
        File abortFile = new File(signalsDir, "abort");
        try {
            // The signals directory must exist first, because createNewFile does not create
            // parents and throws IOException when they are missing. If the marker already exists,
            // createNewFile just returns false, so a repeated abort is harmless.
            FlexFileUtils.ensureDirectory(signalsDir);
            abortFile.createNewFile();
        }
        catch (IOException e) {
            String msg = "Unable to send abort signal to " + endpoint.getName();
            // Only IOException is wrapped here; a failure from ensureDirectory or the path
            // building propagates as thrown.
            throw new FlexCheckedException("FDSV-01440", msg, e);
        }
    }

    /**
     * Override base behavior for deliver artifact to avoid delivery if artifacts
     * directory is not empty.
     */
    @Override
    protected void deliverArtifacts() throws FlexCheckedException {
        // Copies server artifacts onto the endpoint only when the plugin consumes artifacts, the
        // endpoint artifacts path is a directory, and that directory is empty. Any exception,
        // checked or runtime, is wrapped under FDSV-01425.
        try {
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();

            if (getPlan().getPluginContext().getConsumesArtifacts()) {
                String serverArtifactsDir = context.getArtifactsDirectory();
                String endPointArtifactsDir =
                    EndPointPathHelper.getNativeArtifactsDirectory(getPlan());
                File endPointArtifactsDirAsFile = new File(endPointArtifactsDir);
                // When the endpoint path is not a directory, nothing is copied and nothing is
                // logged.
                if (endPointArtifactsDirAsFile.isDirectory()) {
                    File[] files = endPointArtifactsDirAsFile.listFiles();
                    // Deliver artifacts only if the directory is empty
                    if (files.length <= 0) {
                        LOG.logInfo("deliverArtifacts",
                                    "Delivering artifacts to {0} on endpoint {1}.",
                                    new Object[] { endPointArtifactsDir, endPoint.getName() });
                        File serverArtifactsDirAsFile = new File(serverArtifactsDir);
                        FileUtils.copyDirectory(serverArtifactsDirAsFile,
                                                endPointArtifactsDirAsFile);
                    }
                    else {
                        LOG.logInfo("deliverArtifacts",
                                    "Artifact directory {0} is not empty, skipping delivery to endpoint {1}.",
                                    new Object[] { endPointArtifactsDir, endPoint.getName() });
                    }
                }
            }
        } catch (Exception e) {
            String endpointName = getPlan().getEndPoint().getName();
            throw new FlexCheckedException("FDSV-01425",
                                           "Unable to deliver artifacts to endpoint: " + endpointName, e);
        }
    }

    /**
     * Override base behavior for deliver project source to avoid delivery if
     * the endpoint temp directory is not empty.
     */
    @Override
    protected void deliverProjectSources() throws FlexCheckedException {
        // Copies project sources into the endpoint temp directory only when the server sources
        // directory exists, has at least one entry, and the temp directory has none. For example,
        // 3 sources and 0 temp files means the copy happens; 3 sources and 1 temp file means it is
        // skipped and logged.
        try {
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            String serverProjectSourcesDir = context.getProjectSourcesDirectory();
            File serverProjectSourcesDirAsFile = new File(serverProjectSourcesDir);
            String endPointTempDir =  EndPointPathHelper.getNativeTempDirectory(getPlan());
            File endPointTempDirAsFile = new File(endPointTempDir);
            if (serverProjectSourcesDirAsFile.exists() && serverProjectSourcesDirAsFile.isDirectory()) {
                File[] sources = serverProjectSourcesDirAsFile.listFiles();
                File[] tempFiles = endPointTempDirAsFile.listFiles();
                if (sources.length > 0 && tempFiles.length <= 0) {
                    LOG.logInfo("deliverProjectSources",
                                "Delivering project sources to {0} on endpoint {1}.",
                                new Object[] { endPointTempDir, endPoint.getName() });
                    FlexFileUtils.copyDirectory(serverProjectSourcesDirAsFile, endPointTempDirAsFile);
                }
                else {
                    LOG.logInfo("deliverProjectSources",
                                "Skipping delivery of project sources to endpoint {0}.",
                                new Object[] { endPoint.getName() });
                }
            }
            else {
                LOG.logInfo("deliverProjectSources",
                            "No project sources, skipping delivery to endpoint {0}.",
                            new Object[] { endPoint.getName() });
            }
        }
        catch(Exception e) {
            throw new FlexCheckedException("FDSV-01438",
                                           "Unable to deliver project sources to endpoint: " + getPlan().getEndPoint().getName(),
                                           e);
        }
    }

    /**
     * Copies the server transfer directory to the endpoint whenever it has entries. Unlike
     * artifacts, the endpoint side is not checked for emptiness, so files are merged in and
     * same-named files are overwritten by commons-io copyDirectory. An empty or missing server
     * directory does nothing.
     */
    @Override
    protected void deliverTransfers() throws FlexCheckedException {
        try {
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            String serverTransferDir = context.getTransferDirectory();
            String endPointTransferDir = EndPointPathHelper.getNativeTransferDirectory(getPlan());
            File serverTransferDirAsFile = new File(serverTransferDir);
            if (serverTransferDirAsFile.isDirectory()) {
                File[] transferFiles = serverTransferDirAsFile.listFiles();
                if (transferFiles.length > 0) {
                    LOG.logInfo("deliverTransfers",
                                "Delivering transfers to {0} on endpoint {1}.",
                                new Object[] { endPointTransferDir, endPoint.getName() });
                    FileUtils.copyDirectory(serverTransferDirAsFile, new File(endPointTransferDir));
                }
            }
        }
        catch (Exception e) {
            String endpointName = getPlan().getEndPoint().getName();
            throw new FlexCheckedException("FDSV-01441", "Unable to deliver transfers to endpoint: " + endpointName, e);
        }

    }

    @Override
    public void disconnect() throws IOException {
        // Localhost has no connection to disconnect from.
    }

    /**
     * Hands the actual run to the local executor obtained from the factory singleton and returns
     * its result unchanged. Exceptions from the executor propagate without wrapping.
     */
    @Override
    protected PluginResult executePluginOperation() throws FlexCheckedException {
        String methodName = "executePluginOperation";
        LOG.logFinestEntering(methodName);
        PluginResult result = null;
        PluginOperationExecutor operationExecutor =
            PluginOperationExecutorFactory.getInstance().getLocalPluginOperationExecutor(getPlan());
        result = operationExecutor.executeOperation();
        LOG.logFinestExiting(methodName);
        return result;
    }

    /**
     * Creates every directory the later steps read or write, first on the server side and then on
     * the endpoint side.
     */
    @Override
    protected void initialize() throws FlexCheckedException {
        // Create directories on the server
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();

        // Locking on the interned working-directory string gives one monitor per distinct path
        // value in this JVM. Lifecycles that share a workflow working directory create the server
        // directories one at a time, while different paths do not block each other. The internal
        // directory is per endpoint, e.g. internal dir /w/internal with endpoint 5 gives
        // /w/internal/5.
        synchronized (context.getWorkingDirectory().intern()) {
            Long endpointId = getPlan().getEndPoint().getEndPointId();
            FlexFileUtils.ensureDirectory(new File(context.getInternalDirectory() + File.separator +
                                                   endpointId));
            FlexFileUtils.ensureDirectory(new File(context.getArtifactsDirectory()));
            FlexFileUtils.ensureDirectory(new File(context.getTestResultsDirectory()));
            FlexFileUtils.ensureDirectory(new File(context.getScanResultsDirectory()));
            FlexFileUtils.ensureDirectory(new File(context.getObjectResultsDirectory()));
            FlexFileUtils.ensureDirectory(new File(context.getTransferDirectory()));
            FlexFileUtils.ensureDirectory(new File(context.getBackupsDirectory()));
        }

        // Create directories on the endpoint
        // Create the endpoint internal directory if necessary
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeInternalDirectory(getPlan())));

        // Create the endpoint temp directory if necessary
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeTempDirectory(getPlan())));

        // Create the endpoint artifact directory if necessary
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeArtifactsDirectory(getPlan())));
        // These endpoint directories are created outside the lock so the deliver and retrieve
        // methods find them in place. ensureDirectory on an existing directory leaves it as it is,
        // so initialize can run repeatedly.
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeReportsDirectory(getPlan())));
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeTestResultsDirectory(getPlan())));
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeScanResultsDirectory(getPlan())));
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeObjectResultsDirectory(getPlan())));
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeTransferDirectory(getPlan())));
        FlexFileUtils.ensureDirectory(new File(EndPointPathHelper.getNativeBackupsDirectory(getPlan())));
    } // End of initialize

    /**
     * The endpoint's <plugins>/<name>/<version> directory existing counts as installed, so a
     * partial or stale copy under that name is never refreshed here.
     */
    @Override
    protected void installPlugin() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();

        String pluginName = getPlan().getPluginName();
        String pluginVersion = getPlan().getPluginVersion();

        String serverPluginDir = context.getInstallPluginsDirectory(pluginName, pluginVersion);
        File endPointPluginDir =
            new File(EndPointPathHelper.getNativeBasePluginsDirectory(getPlan()), pluginName);
        File endPointPluginVersionDir = new File(endPointPluginDir, pluginVersion);
        // The lock on the interned plugin name serializes installs of any version of the same
        // plugin within this JVM. This keeps two executions from copying at once and keeps pruning
        // from running during another copy.
        synchronized (pluginName.intern()) {
            if (endPointPluginVersionDir.exists()) {
                LOG.logInfo("installPlugin",
                            "Plugin {0}-{1} on endpoint {2} is up to date.",
                            new Object[] { pluginName, pluginVersion, endPoint.getName() });
            }
            else {
                LOG.logInfo("installPlugin",
                            "Installing {0}-{1} on endpoint {2}.",
                            new Object[] { pluginName, pluginVersion, endPoint.getName() });
                try {
                    File serverPluginDirFile = new File(serverPluginDir);
                    // Passing false for preserveFileDate gives the copied tree current
                    // modification times. That makes the new version among the most recent when
                    // removeOldPluginVersions sorts by last-modified.
                    FileUtils.copyDirectory(serverPluginDirFile,
                                            new File(endPointPluginDir, serverPluginDirFile.getName()),
                                            false);
                }
                catch(IOException e) {
                    throw new FlexCheckedException("FDSV-01439",
                                                   "Unable to install plugin on endpoint directory",
                                                   e);
                }
                // Pruning runs only after a fresh install and still inside the lock, so an
                // up-to-date plugin never triggers deletion.
                removeOldPluginVersions(endPointPluginDir);
            } // End plugin is not installed
        }
    }

    /**
     * Copies endpoint artifacts back to the server only when the plugin produces artifacts. An
     * empty directory logs a warning rather than failing, and the copy merges into the server
     * directory.
     */
    @Override
    protected void retrieveArtifacts() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverArtifactsDir = context.getArtifactsDirectory();
        String endpointArtifactsDir = EndPointPathHelper.getNativeArtifactsDirectory(getPlan());
        try {
            if (getPlan().getPluginContext().getProducesArtifacts()) {
                File endpointArtifactsDirAsFile = new File(endpointArtifactsDir);
                if (endpointArtifactsDirAsFile.isDirectory()) {
                    File[] files = endpointArtifactsDirAsFile.listFiles();
                    if (files.length <= 0) {
                        LOG.logWarning("retrieveArtifacts",
                                       "Artifacts directory {0} on endpoint {1} is empty.",
                                       new Object[] { endpointArtifactsDir, endPoint.getName() });
                    }
                    else {
                        LOG.logInfo("retrieveArtifacts",
                                    "Retrieving artifacts from {0} on endpoint {1}",
                                    new Object[] { endpointArtifactsDir, endPoint.getName() });
                        File serverArtifactsDirAsFile = new File(serverArtifactsDir);
                        FileUtils.copyDirectory(endpointArtifactsDirAsFile, serverArtifactsDirAsFile);
                    }
                }
            }
        }
        catch (Exception e) {
            throw new FlexCheckedException("FDSV-01426",
                                           "Unable to retrieve artifacts from endpoint: " + endPoint.getName(),
                                           e);
        }
    }

    /**
     * Copies the endpoint's results.xml to the server under a name unique per execution and
     * endpoint, e.g. execution 301 on endpoint 5 gives <objectResults>/301_5.xml. The file on the
     * endpoint is then renamed to results.xml.processed, so the next retrieval does not copy it
     * again.
     */
    @Override
    protected void retrieveObjectResults() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverObjectResultsDir = context.getObjectResultsDirectory();
        String endpointObjectResultsDir = EndPointPathHelper.getNativeObjectResultsDirectory(getPlan());
        try {
            File endpointObjectResultsDirAsFile = new File(endpointObjectResultsDir);
            if (endpointObjectResultsDirAsFile.isDirectory()) {
                String endpointResultsFilePath =
                    endpointObjectResultsDir + "/results.xml";
                File endpointResultsFile = new File(endpointResultsFilePath);
                if (endpointResultsFile.exists()) {
                    String serverResultsFilePath =
                        serverObjectResultsDir + "/" +
                        pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";
                    LOG.logInfo("retrieveObjectResults", "Downloading Object Results from {0} on endpoint {1} to {2}",
                                                         new Object[] { endpointObjectResultsDir, endPoint.getName(), serverResultsFilePath });
                    // The copy comes first, so a failed copy throws before the rename and
                    // results.xml stays where it is. Any earlier results.xml.processed is deleted
                    // before the rename so the new one can take its name; only the latest
                    // processed file is kept.
                    FlexFileUtils.copyFile(endpointResultsFile, new File(serverResultsFilePath));
                    FlexFileUtils.deleteFileSafely(new File(endpointResultsFilePath + ".processed"));
                    FlexFileUtils.rename(endpointResultsFile, new File(endpointResultsFile + ".processed"));
                }
            }
        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01444", "Unable to copy object-results from endpoint directory", e);
        }
    } // End of retrieveObjectResults


    /**
     * Follows the same copy-then-rename flow as object results, but the processed name carries the
     * execution id, e.g. results.xml_301.processed. One processed file therefore stays per
     * execution rather than only the latest.
     */
    @Override
    protected void retrieveTestResults() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverTestResultsDir = context.getTestResultsDirectory();
        String endpointTestResultsDir = EndPointPathHelper.getNativeTestResultsDirectory(getPlan());
        try {
            File endpointTestResultsDirAsFile = new File(endpointTestResultsDir);
            if (endpointTestResultsDirAsFile.isDirectory()) {
                String endpointResultsFilePath =
                    endpointTestResultsDir + "/results.xml";
                File endpointResultsFile = new File(endpointResultsFilePath);
                if (endpointResultsFile.exists()) {
                    String serverResultsFilePath =
                        serverTestResultsDir + "/" +
                        pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";
                    LOG.logInfo("retrieveTestResults", "Downloading Test Results from {0} on endpoint {1} to {2}",
                                                       new Object[] { endpointTestResultsDir, endPoint.getName(), serverResultsFilePath });
                    FlexFileUtils.copyFile(new File(endpointResultsFilePath), new File(serverResultsFilePath));
                    FlexFileUtils.deleteFileSafely(new File(endpointResultsFilePath + "_" + pluginExecutionId + ".processed"));
                    FlexFileUtils.rename(new File(endpointResultsFilePath), new File(endpointResultsFilePath + "_" + pluginExecutionId + ".processed"));
                }
            }
        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01427", "Unable to copy scan-results from endpoint directory", e);
        }
    } // End of retrieveTestResults

    /**
     * Applies the test-results flow to the scan results directory: copy to
     * <pluginExecutionId>_<endpointId>.xml on the server, then rename the endpoint file to
     * results.xml_<pluginExecutionId>.processed.
     */
    @Override
    protected void retrieveScanResults() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverScanResultsDir = context.getScanResultsDirectory();
        String endpointScanResultsDir = EndPointPathHelper.getNativeScanResultsDirectory(getPlan());
        try {
            File endpointScanResultsDirAsFile = new File(endpointScanResultsDir);
            if (endpointScanResultsDirAsFile.isDirectory()) {
                String endpointResultsFilePath =
                    endpointScanResultsDir + "/results.xml";
                File endpointResultsFile = new File(endpointResultsFilePath);
                if (endpointResultsFile.exists()) {
                    String serverResultsFilePath =
                        serverScanResultsDir + "/" +
                        pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";
                    LOG.logInfo("retrieveScanResults", "Downloading Scan Results from {0} on endpoint {1} to {2}",
                                                         new Object[] { endpointScanResultsDir, endPoint.getName(), serverResultsFilePath });
                    FlexFileUtils.copyFile(new File(endpointResultsFilePath), new File(serverResultsFilePath));
                    FlexFileUtils.deleteFileSafely(new File(endpointResultsFilePath + "_" + pluginExecutionId + ".processed"));
                    FlexFileUtils.rename(new File(endpointResultsFilePath), new File(endpointResultsFilePath + "_" + pluginExecutionId + ".processed"));
                }
            }            
        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01445", "Unable to copy scan-results from endpoint directory", e);
        }
    }
    
    
    /**
     * Copies the endpoint transfer directory back to the server whenever it has entries, with no
     * plugin-context check. An empty directory is logged only at finest level.
     */
    @Override
    protected void retrieveTransfers() throws FlexCheckedException {
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String endpointTransferDir = EndPointPathHelper.getNativeTransferDirectory(getPlan());
        try {
            File endpointTransferDirAsFile = new File(endpointTransferDir);
            if (endpointTransferDirAsFile.isDirectory()) {
                File[] transferFiles = endpointTransferDirAsFile.listFiles();
                if (transferFiles.length <= 0) {
                    LOG.logFinest("retrieveTransfers",
                                  "Transfer directory {0} on endpoint {1} is empty.",
                                  new Object[] { endpointTransferDir, endPoint.getName() });
                }
                else {
                    FileUtils.copyDirectory(endpointTransferDirAsFile, new File(context.getTransferDirectory()));
                }
            }
        }
        catch (Exception e) {
            throw new FlexCheckedException("FDSV-01426",
                                           "Unable to retrieve artifacts from endpoint: " + endPoint.getName(),
                                           e);
        }
    }

    /**
     * Fills in the local defaults on the in-memory endpoint and then verifies it. The user name is
     * the JVM's user.name, and the OS type is the server host's OS, since a local endpoint is that
     * host.
     */
    @Override
    public void testConnection() throws FlexCheckedException {
        String methodName = "testConnection";
        EndPoint endpoint = getPlan().getEndPoint();
        LOG.logInfo(methodName, "Testing {0} connection for endpoint {1}",
                    new Object[] { endpoint.getConnectionType(), endpoint.getName() });

        // Fill in default values
        endpoint.setUserName(System.getProperty("user.name"));
        if (FlexCommonUtils.isWindows()) {
            endpoint.setOperatingSystemType(OperatingSystemType.WINDOWS);
        }
        else {
        	endpoint.setOperatingSystemType(OperatingSystemType.UNIX);
        }

        // Verify base directory
        File baseDirectory = new File(endpoint.getBaseDirectory());
        LOG.logFinest(methodName, "Verify base directory {0}", new Object[] { endpoint.getBaseDirectory() });
        FlexFileUtils.ensureDirectory(baseDirectory);
        // Checked again after ensureDirectory, so the test fails if the directory still does not
        // exist or the server process cannot read or write it.
        if (! baseDirectory.exists() || ! baseDirectory.canRead() || ! baseDirectory.canWrite()) {
            String msg = "Unable to write to '" + baseDirectory + "' on endpoint " + endpoint.getName();
            throw new FlexCheckedException("FDSV-01261", msg);
        }

        // Verify the Java executable exists and can be executed.
        String javaPath = getLocalJavaExecutable();
        File javaExecutable = new File(javaPath);
        if (! javaExecutable.exists() || ! javaExecutable.canRead() || ! javaExecutable.canExecute()) {
            // The message names the bin directory under the native Java home, not the full
            // executable path checked above.
            String msg = "Unable to execute java in '" + endpoint.getNativeJavaHome() + File.separator + "bin' on endpoint " + endpoint.getName();
            throw new FlexCheckedException("FDSV-01258", msg);
        }
    }

    /**
     * A local endpoint has no remote login, so this always throws whatever the arguments.
     */
    @Override
    public void uploadPublicKey(String pPassword, String pPublicKey) throws FlexCheckedException {
        throw new FlexCheckedException("SSH keys not supported for localhost endpoint");
    }

    /**
     * Local executions report the active-plugin-zip failure under this fixed code.
     */
    @Override
    protected String getActivePluginZipErrorConstant() {
        return "FDSV-01429";
    }

    /**
     * Deletes request folders older than one day under each project folder of the endpoint's root
     * working directory. It does this at most once per two hours per endpoint, measured from the
     * last successful deletion.
     */
    @Override
    protected void purgeEndPoint() throws FlexCheckedException {
        String methodName = "purgeEndPoint";
        LOG.logFinestEntering("purgeEndPoint");

        EndPoint endpoint = getPlan().getEndPoint();
        String endpointName = endpoint.getName();
        Long endpointId = endpoint.getEndPointId();

        String endPointWorkDir = EndPointPathHelper.getNativeRootWorkingDirectory(getPlan());

        LOG.logFinest("purgeEndPoint", "Purge endpoint {0}", new Object[] { endpointName });
        // Locking on the interned endpoint id string stops two lifecycles for the same endpoint
        // from purging at once and keeps their cache reads and writes in step.
        synchronized (endpointId.toString().intern()) {
            Date purgeDate = sEndPointPurgeCache.get(endpointId); // Date of last purge for this endpoint (or null if no purge has occurred)
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // The purge is due when no purge is recorded or the last one is before now minus two
            // hours. For example, at 14:00 the threshold is 12:00, so a last purge at 11:30 purges
            // again and one at 12:30 skips.
            cal.add(Calendar.HOUR_OF_DAY, -2); // Purge at most every 2 hours
            Date frequenceyDate = cal.getTime();

            // Request-id directories older than 1 day are purged
            cal = Calendar.getInstance();
            cal.setTime(new Date());
            // With this cutoff, AgeFileFilter accepts entries last modified at or before now minus
            // one day, so anything touched within the last 24 hours is kept.
            cal.add(Calendar.DAY_OF_YEAR, -1);
            Date cutoffDate = cal.getTime();

            // Only purge the endpoint if necessary.  Check if the cache has expired or is empty
            if (purgeDate == null || frequenceyDate.after(purgeDate)) {

                // Purge the workspace directory for each project on this endpoint
                LOG.logInfo("purgeEndPoint", "Purging endpoint {0} base working directory {1}", new Object[] { endpointName, endPointWorkDir });
                File endPointWorkDirAsFile = new File(endPointWorkDir);
    
                // Get the project directories
                File[] projectFolders = endPointWorkDirAsFile.listFiles();
                if (projectFolders != null) {
                    for (File proj : projectFolders) {
                        if (proj.isDirectory()) {
    
                            // Get the request-id directories on this project, which are older than 1 day
                            File[] requestIdFolders = proj.listFiles((java.io.FileFilter) new AgeFileFilter(cutoffDate));
    
                            // Delete these folders (and ensure the endpoint purge cache is updated whenever at least one was deleted)
                            if (requestIdFolders != null) {
                                // Logged for every project folder, including when zero entries
                                // matched.
                                LOG.logFine("purgeEndPoint", "Purging {0} files/folders from {1}, which are older than {2} days",
                                            new Object[] { requestIdFolders.length, proj.getAbsolutePath(), 1 });
                                for (File req : requestIdFolders) {
                                    try {
                                        FlexFileUtils.delete(req);
                                        // The cache is stamped only after a successful delete. If
                                        // nothing was old or every delete failed, the next call
                                        // within two hours scans again.
                                        sEndPointPurgeCache.put(endpointId, new Date());
                                    } catch (Exception e) {
                                        // A failed delete is logged and the loop moves on to the
                                        // remaining folders.
                                        LOG.logWarning("purgeEndPoint", "Unable to purge server working directory " + req.getAbsolutePath(), e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LOG.logFinestExiting("purgeEndPoint");
    }

    /**
     * Builds <native Java home>/bin/java, adding .exe when the server host is Windows. For
     * example, /usr/lib/jvm/x gives /usr/lib/jvm/x/bin/java, and C:\jdk gives C:\jdk\bin\java.exe.
     */
    private String getLocalJavaExecutable() {
        EndPoint endpoint = getPlan().getEndPoint();
        String javaExecutable =
              endpoint.getNativeJavaHome() + File.separator + "bin"
            + File.separator + "java";
        if (FlexCommonUtils.isWindows()) {
            javaExecutable += ".exe";
        }

        return javaExecutable;
    }

    /**
     * Keeps the two most recently modified entries under the plugin directory and deletes the
     * rest, ordered by modification time rather than by version number. For example, 1.0 (oldest),
     * 1.1 and a just-installed 1.2 sort as 1.2, 1.1, 1.0, so only 1.0 is removed. Any plain file
     * in that directory counts as an entry.
     */
    private void removeOldPluginVersions(File endPointPluginDir) {
        final String methodName = "removeOldPluginVersions";
        File[] pluginVersions = endPointPluginDir.listFiles();
        // Keep the two most recently modified versions
        if (pluginVersions.length > 2) {
            // LASTMODIFIED_REVERSE sorts newest first, so indices 0 and 1 are the two kept
            // entries.
            Arrays.sort(pluginVersions, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int count = 2; count < pluginVersions.length; count++) {
                try {
                    LOG.logInfo(methodName, "Deleting old version of plugin {0}", new Object[] {pluginVersions[count]});
                    FlexFileUtils.delete(pluginVersions[count]);
                } catch (Exception e) {
                    // The exception travels inside the parameter array, and one failed delete does
                    // not stop the rest.
                    LOG.logWarning(methodName, "Unable to purge localhost plugin version {0} ", new Object[] {pluginVersions[count], e});
                }
            }
        }
    }

    /**
     * Copies the endpoint reports directory to the server when it has entries, merging into any
     * existing reports. An empty directory is logged at finest level.
     */
    @Override
    protected void retrieveReports() throws FlexCheckedException {
        final String methodName = "retrieveReports";
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverReportsDir = context.getReportsDirectory();
        String endpointReportsDir = EndPointPathHelper.getNativeReportsDirectory(getPlan());
        try {
            File endpointReportsDirAsFile = new File(endpointReportsDir);
            if (endpointReportsDirAsFile.isDirectory()) {
                File[] files = endpointReportsDirAsFile.listFiles();
                if (files.length <= 0) {
                    LOG.logFinest(methodName, "Reports directory {0} on endpoint {1} is empty.",
                                  new Object[] { endpointReportsDir, endPoint.getName() });
                }
                else {
                    LOG.logInfo(methodName, "Retrieving reports from {0} on endpoint {1}",
                                new Object[] { endpointReportsDir, endPoint.getName() });
                    File serverReportsDirAsFile = new File(serverReportsDir);
                    FileUtils.copyDirectory(endpointReportsDirAsFile, serverReportsDirAsFile);
                }
            }
        }
        catch (Exception e) {
            throw new FlexCheckedException("FDSV-01443", "Unable to retrieve reports from endpoint: " + endPoint.getName(), e);
        }
    }

    /**
     * Delivery depends on the server backups path being a directory and the endpoint backups
     * directory having no entries. Existing backups on the endpoint are left untouched, and an
     * empty server directory still results in a copy call.
     */
    @Override
    protected void deliverBackups() throws FlexCheckedException {
        final String methodName = "deliverBackups";
        try {
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            String serverBackupsDir = context.getBackupsDirectory();
            String endPointBackupsDir = EndPointPathHelper.getNativeBackupsDirectory(getPlan());
            File endPointBackupsDirAsFile = new File(endPointBackupsDir);
            File serverBackupsDirAsFile = new File(serverBackupsDir);
            if (serverBackupsDirAsFile.isDirectory()) {
                File[] files = endPointBackupsDirAsFile.listFiles();
                if (files.length <= 0) {
                    LOG.logInfo(methodName, "Delivering backups to {0} on endpoint {1}.",
                                new Object[] { endPointBackupsDir, endPoint.getName() });
                    FileUtils.copyDirectory(serverBackupsDirAsFile, endPointBackupsDirAsFile);
                }
                else {
                    LOG.logInfo(methodName, "Backup directory {0} is not empty, skipping delivery to endpoint {1}.",
                                new Object[] { endPointBackupsDir, endPoint.getName() });
                }
            }
        }
        catch (Exception e) {
            String endpointName = getPlan().getEndPoint().getName();
            throw new FlexCheckedException("FDSV-01445", "Unable to deliver backups to endpoint: " + endpointName, e);
        }
    }


    /**
     * Copies endpoint backups to the server only when both directories exist and the endpoint side
     * has entries. The copy merges into the server directory and overwrites same-named files.
     */
    @Override
    protected void retrieveBackups() throws FlexCheckedException {
        final String methodName = "retrieveBackups";
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverBackupsDir = context.getBackupsDirectory();
        String endpointBackupsDir = EndPointPathHelper.getNativeBackupsDirectory(getPlan());
        try {
            File endpointBackupsDirAsFile = new File(endpointBackupsDir);
            File serverBackupsDirAsFile = new File(serverBackupsDir);
            if (endpointBackupsDirAsFile.isDirectory() && serverBackupsDirAsFile.isDirectory()) {
                File[] files = endpointBackupsDirAsFile.listFiles();
                if (files.length <= 0) {
                    LOG.logInfo(methodName, "Backups directory {0} on endpoint {1} is empty.", new Object[] { endpointBackupsDir, endPoint.getName() });
                } else {
                    LOG.logInfo(methodName, "Retrieving backups from {0} on endpoint {1} to {2}", new Object[] { endpointBackupsDir, endPoint.getName(), serverBackupsDir });
                    FileUtils.copyDirectory(endpointBackupsDirAsFile, serverBackupsDirAsFile);
                }
            }
        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01444", "Unable to retrieve backups from endpoint: " + endPoint.getName(), e);
        }
    }

} // End of LocalPluginLifecycle
