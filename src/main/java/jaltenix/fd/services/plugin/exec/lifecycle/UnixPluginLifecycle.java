/*
 * Runs the endpoint side of a plugin over SSH on Unix-like hosts. It builds the server and
 * endpoint directory trees, pushes artifacts, project sources, transfers, backups and the plugin
 * itself to the endpoint, and pulls artifacts, result files, reports, transfers and backups back.
 * Each step gets an SSH client for the plan's endpoint and turns paths from EndPointPathHelper and
 * the plan's WorkflowExecutionContext into shell commands, uploads or downloads. initialize must
 * run before the deliver and retrieve steps, since it creates the endpoint directories they test
 * and copy into. Purges are throttled per endpoint through a shared date cache, and installs, key
 * uploads and purges lock on interned strings.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.schmizz.sshj.common.SSHException;

/**
 *
 * UnixPluginLifecycle
 * This is the class that plugins associated to Unix-like endpoints will interface with.
 */
public class UnixPluginLifecycle extends SSHPluginLifecycle
{
    /**
     * The logger is named after the fully qualified class name, so every method here logs under
     * this class.
     */
    private static final String CLZ_NAM = UnixPluginLifecycle.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor requires the plan as input.
     */
    public UnixPluginLifecycle( PluginExecutionPlan pPlan ) throws IOException, FlexCheckedException
    {
        // The plan goes to the superclass. Every method below reads the endpoint, execution
        // context and plugin details back through getPlan(), so the plan must be complete when it
        // is passed in.
        super( pPlan );
    }

    /**
     * Abort plugin.
     * @param pProjectId
     * @param pOriginatingWorkflowExecutionId
     * @throws FlexCheckedException
     */
    @Override
    public void abort( long pProjectId,
                       long pOriginatingWorkflowExecutionId ) throws FlexCheckedException
    {
        String methodName = "abort";
        LOG.logInfoEntering( methodName, new Object[]{pProjectId, pOriginatingWorkflowExecutionId});
        // The signal path is built from the endpoint's base directory as
        // base/work/<projectId>/<executionId>/internal/signals. For example, base /opt/x, project
        // 5 and execution 90 give /opt/x/work/5/90/internal/signals.
        EndPoint endpoint = getPlan().getEndPoint();
        String signalPath = endpoint.getBaseDirectory();
        signalPath += "/work";
        signalPath += "/" + pProjectId + "/"+ pOriginatingWorkflowExecutionId;
        signalPath += "/internal/signals";
        // The compound assignment also appends to signalPath, so when the commands below run, both
        // variables hold the same path ending in /abort.
        String abortFile = signalPath += "/abort";

        //create directory
        //touch file
        try
        {
            FlexSSHClient client = getSSHClient(endpoint);
            // mkdir -p succeeds whether or not the directories already exist, so calling abort
            // again for the same execution does not fail at this step.
            client.executeCommand( "mkdir -p " + signalPath, true, true, 20L );
            // touch creates the marker when it is absent and only updates its timestamp when it is
            // present, so an abort can be signalled more than once without error.
            client.executeCommand( "touch " + abortFile );
        }
        catch( IOException e )
        {
            // Any SSH I/O failure while signalling is rethrown as a checked exception that names
            // the endpoint and keeps the original as its cause.
            String msg = "Unable to send abort signal to " + endpoint.getName();
            throw new FlexCheckedException( "FDSV-01218", msg, e );
        }
        LOG.logInfoExiting( methodName );
    }

    /**
     * Deliver artifacts to endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void deliverArtifacts() throws FlexCheckedException
    {
        String methodName = "deliverArtifacts";
        LOG.logFinestEntering( methodName );
        try
        {
            // This is the server (documents) based directory.

            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            // The endpoint is read up front. The consumes-artifacts check below decides whether
            // anything else in this method touches it.
            EndPoint endPoint = getPlan().getEndPoint();
            //Deliver artifacts if plugin consumes artifacts. Skip otherwise.
            if(getPlan().getPluginContext().getConsumesArtifacts())
            {
                // This is the server (documents) and endpoint (ssh/sftp) based directory.

                String serverArtifactsDir = context.getArtifactsDirectory();
                // Both endpoint paths come from the same helper calls that initialize uses to
                // create the directories, so they match the tree built there.
                String endPointWorkingDir = EndPointPathHelper.getBaseWorkingDirectory( getPlan() );
                String endPointArtifactsDir = EndPointPathHelper.getArtifactsDirectory( getPlan() );

                // The client is only obtained when the plugin consumes artifacts. Plugins that do
                // not consume artifacts skip the SSH round trip entirely.
                FlexSSHClient client = getSSHClient(endPoint);

                // A non-empty endpoint artifacts directory counts as already delivered. Another
                // plugin run against the same working directory therefore does not upload the same
                // files again.
                if( client.isDirectoryEmpty( endPointArtifactsDir ) )
                {
                    // The whole server artifacts directory is uploaded into the base working
                    // directory, not into endPointArtifactsDir. The artifacts path is only tested
                    // for emptiness and logged.
                    LOG.logInfo( methodName, "Delivering artifacts to {0} on endpoint {1}.", new Object[]{endPointArtifactsDir, endPoint.getName()} );
                    // Deliver the artifacts.
                    client.upload( serverArtifactsDir, endPointWorkingDir );
                }
                else
                {
                    // Skipping is logged at info level, not as a warning, because an already
                    // populated directory is an expected state.
                    LOG.logInfo( methodName, "Artifact directory {0} is non-empty, skipping delivery to endpoint {1}.", new Object[]{endPointArtifactsDir, endPoint.getName()} );
                }
            }
        }
        catch(Exception e)
        {
            // The catch takes Exception, so runtime exceptions are wrapped under the same code and
            // message as SSH failures.
            throw new FlexCheckedException( "FDSV-01204", "Unable to deliver artifacts to endpoint: " + getPlan().getEndPoint().getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Deliver project sources to endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void deliverProjectSources() throws FlexCheckedException
    {
        String methodName = "deliverProjectSources";
        LOG.logFinestEntering( methodName );
        try
        {
            // This is the server (documents) based directory.

            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            // This is the server (documents) and endpoint (ssh/sftp) based directory.

            String serverProjectSourcesDir = context.getProjectSourcesDirectory();
            // The server sources directory is checked locally with java.io.File. The endpoint is
            // contacted only when that path exists and is a directory.
            File serverProjectSourcesDirAsFile = new File(serverProjectSourcesDir);
            // The project sources go to the endpoint temp directory, which initialize creates and
            // opens to the standard permissions.
            String endPointTempDir = EndPointPathHelper.getTempDirectory(getPlan());

            if(serverProjectSourcesDirAsFile.exists() && serverProjectSourcesDirAsFile.isDirectory())
            {
                FlexSSHClient client = getSSHClient( endPoint );

                File[] sources = serverProjectSourcesDirAsFile.listFiles();
                // Delivery needs at least one local entry and an empty endpoint temp directory. If
                // the temp directory already holds content, nothing is uploaded and only the skip
                // is logged.
                if(sources.length > 0 && client.isDirectoryEmpty( endPointTempDir ))
                {
                    LOG.logInfo( methodName, "Delivering project sources to {0} on endpoint {1}.", new Object[]{endPointTempDir, endPoint.getName()} );
                    // Deliver project sources to temp directory
                    for(File source : sources)
                    {
                        // Each top-level entry is uploaded on its own into the temp directory. The
                        // entries land directly in it, not under a copy of the sources folder
                        // name.
                        client.upload( source.getAbsolutePath(), endPointTempDir );
                    }
                }
                else
                {
                    LOG.logInfo( methodName, "Skipping delivery of project sources to endpoint {0}.", new Object[]{endPoint.getName()} );
                }
            }
            else
            {
                // A missing or non-directory sources path is a normal case, logged at info level,
                // and the method returns without error.
                LOG.logInfo( methodName, "No project sources, skipping delivery to endpoint {0}.", new Object[]{endPoint.getName()} );

            }
        }
        catch(Exception e)
        {
            // As in the other deliveries, any exception in the try, checked or not, is wrapped
            // under one code with the endpoint name.
            throw new FlexCheckedException( "FDSV-01217", "Unable to deliver project sources to endpoint: " + getPlan().getEndPoint().getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Deliver transfers to endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void deliverTransfers() throws FlexCheckedException
    {
        String methodName = "deliverTransfers";
        LOG.logFinestEntering( methodName );
        try
        {
            // This is the server (documents) based directory.

            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            // This is the server (documents) and endpoint (ssh/sftp) based directory.

            String endPointWorkingDir = EndPointPathHelper.getBaseWorkingDirectory( getPlan() );
            String serverTransferDir = context.getTransferDirectory();
            String endPointTransferDir = EndPointPathHelper.getTranserDirectory( getPlan() );
            // list() gives the direct entries of the server transfer directory. There is no
            // emptiness check on the endpoint side, so transfers are uploaded every time the
            // server has any.
            String[] serverTransferFiles = new File(serverTransferDir).list();
            if(serverTransferFiles.length > 0)
            {
                // endPointTransferDir appears only in this log message. The upload below targets
                // the base working directory.
                LOG.logInfo( methodName, "Delivering transfers to {0} on endpoint {1}.", new Object[]{endPointTransferDir, endPoint.getName()} );
                // The client is fetched only after the server side is known to have transfers, so
                // an empty transfer directory costs no SSH work.
                FlexSSHClient client = getSSHClient( endPoint );
                // Deliver transfers to the working directory
                client.upload( serverTransferDir, endPointWorkingDir );
            }
        }
        catch(Exception e)
        {
            // All failures, including a server transfer directory that cannot be listed, are
            // reported under this one code.
            throw new FlexCheckedException( "FDSV-01219", "Unable to deliver transfers to endpoint: " + getPlan().getEndPoint().getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Initialization logic per plugin - needs to be executed anytime a plugin is executed for a given endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void initialize() throws FlexCheckedException
    {
        String methodName = "initialize";
        LOG.logFinestEntering( methodName );

        // The endpoint and its client are obtained before the try. An exception from getSSHClient
        // is therefore not wrapped below, and no permission reset runs for it.
        EndPoint endPoint = getPlan().getEndPoint();
        FlexSSHClient sshClient = getSSHClient( endPoint );

        // The standard permission value is used for every subdirectory chmod and for the scratch
        // directory.
        String subDir_permissions = EndPointPathHelper.getStandardPermissions();
        // Records whether the base directory is being given open permissions. The finally block
        // reads it to restore the standard permissions even when a later step throws.
        boolean permissionResetRequired = false;

        try
        {
            // Make sure that all of the subdirectories exist in the server's workflow execution context.
            // The contents of this directory make up the work to be done on the endpoints,
            // so any artifacts, transferring content, scan results, reports, test reports, as well
            // as any additional resources.
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            // The lock is held on the execution id object while the server-side folders are
            // created. Threads locking on that same object create the folders one at a time.
            synchronized(context.getWorkflowExecutionId())
            {

                Long endpointId = getPlan().getEndPoint().getEndPointId();
                // The internal directory gets one subfolder per endpoint id, for example
                // <internal>/7 for endpoint 7. The other folders are shared by all endpoints of
                // the execution.
                FlexFileUtils.ensureDirectory( new File( context.getInternalDirectory() + File.separator + endpointId ) );
                FlexFileUtils.ensureDirectory( new File( context.getArtifactsDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getTestResultsDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getScanResultsDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getObjectResultsDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getTransferDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getReportsDirectory() ) );
                FlexFileUtils.ensureDirectory( new File( context.getBackupsDirectory() ) );
            }

            // All endpoint directory setup is chained with && into one shell command. It costs a
            // single SSH execution, and the shell stops at the first mkdir or chmod that fails.
            StringBuilder sb = new StringBuilder("");

            sb.append("mkdir -p " + endPoint.getBaseDirectory());
            sb.append( " && " );
            // The value is chosen before the command runs. It is the open setting only for a
            // run-as user whose scratch directory is missing; otherwise it is the standard
            // setting.
            String baseDir_permissions = getBaseDirectoryPermission();
            sb.append("chmod " + baseDir_permissions + " " + endPoint.getBaseDirectory());
            // The flag is set while the command is still being built. If the chained command later
            // throws, the finally block still restores the base directory.
            if(baseDir_permissions.equals( EndPointPathHelper.getOpenPermissions() ))
            {
                permissionResetRequired = true;
            }
            sb.append( " && " );
            // Make sure that all of the subdirectories exist in the endpoint working directory.

            // Base working directory
            sb.append("mkdir -p " + EndPointPathHelper.getBaseWorkingDirectory( getPlan() ));
            sb.append( " && " );
            // The base working directory is chmod'ed right after creation and again in the chmod
            // list further down. Both use the standard subdirectory permissions.
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getBaseWorkingDirectory( getPlan() ));
            sb.append( " && " );

            // Internal directory
            sb.append("mkdir -p " + EndPointPathHelper.getInternalDirectory( getPlan() ));
            sb.append( " && " );

            // Temp directory
            sb.append("mkdir -p " + EndPointPathHelper.getTempDirectory( getPlan() ));
            sb.append( " && " );

            // Artifacts directory
            sb.append("mkdir -p " + EndPointPathHelper.getArtifactsDirectory( getPlan() ));
            sb.append( " && " );

            // Reports directory
            sb.append("mkdir -p " + EndPointPathHelper.getReportsDirectory( getPlan() ));
            sb.append( " && " );

            // Test Results directory
            sb.append("mkdir -p " + EndPointPathHelper.getTestResultsDirectory( getPlan() ));
            sb.append( " && " );

            // Scan Results directory
            sb.append("mkdir -p " + EndPointPathHelper.getScanResultsDirectory( getPlan() ));
            sb.append( " && " );

            // Object Results directory
            sb.append("mkdir -p " + EndPointPathHelper.getObjectResultsDirectory( getPlan() ));
            sb.append( " && " );

            // Transfers directory
            sb.append("mkdir -p " + EndPointPathHelper.getTranserDirectory( getPlan() ));
            sb.append( " && " );

            // Plugins directory
            sb.append("mkdir -p " + EndPointPathHelper.getBasePluginsDirectory( getPlan() ));
            sb.append( " && " );

            // The backups directory is created like the other subdirectories, so deliverBackups
            // and retrieveBackups find it present.
            sb.append("mkdir -p " + EndPointPathHelper.getBackupsDirectory( getPlan() ));
            sb.append( " && " );

            // Base working directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getBaseWorkingDirectory( getPlan() ));
            sb.append( " && " );
            // Internal directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getInternalDirectory( getPlan() ));
            sb.append( " && " );
            // Temp directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getTempDirectory( getPlan() ));
            sb.append( " && " );
            // Artifacts directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getArtifactsDirectory( getPlan() ));
            sb.append( " && " );
            // Reports directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getReportsDirectory( getPlan() ));
            sb.append( " && " );
            // Test Results directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getTestResultsDirectory( getPlan() ));
            sb.append( " && " );
            // Scan Results directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getScanResultsDirectory( getPlan() ));
            sb.append( " && " );
            // Object Results directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getObjectResultsDirectory( getPlan() ));
            sb.append( " && " );
            // Transfers directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getTranserDirectory( getPlan() ));
            sb.append( " && " );
            // Plugins directory
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getBasePluginsDirectory( getPlan() ));
            sb.append( " && " );
            // The final chmod has no trailing " && ", so the chained command does not end in a
            // dangling operator.
            sb.append("chmod " + subDir_permissions + " " + EndPointPathHelper.getBackupsDirectory( getPlan() ));

            // The whole chain runs through the client's default executeCommand. The scratch step
            // below uses executeCommandNoSudo instead.
            sshClient.executeCommand( sb.toString() );
            // The scratch directory is created through the no-sudo path while the base directory
            // still carries the open permissions. This happens only in the run-as case where
            // getBaseDirectoryPermission found the scratch directory missing.
            if(permissionResetRequired)
            {
                sb = new StringBuilder();
                String scratchDir = EndPointPathHelper.getScratchDirectory( getPlan() );
                sb.append("mkdir -p " + scratchDir );
                sb.append(" && " );
                sb.append("chmod " + subDir_permissions + " " + scratchDir );
                sshClient.executeCommandNoSudo( sb.toString() );
            }
        }
        catch( IOException e )
        {
            String msg = "Unable to initialize endpoint " + endPoint.getName();
            throw new FlexCheckedException( "FDSV-01202", msg, e );
        }
        finally
        {
            // This runs on both success and failure, so the open base directory permissions never
            // outlive this call. The reset method logs its own failures and does not throw.
            if(permissionResetRequired)
            {
                resetBaseDirectoryPermission();
            }
        }

        LOG.logFinestExiting( methodName );
    }

    /**
     * Determines the permissions for the base directory during initialization.
     * By default, the standard permissions are used. For those endpoints that are run in context
     * where the endpoint user differs from the ssh user and the scratch directory does not exist yet,
     * the open permissions are used.
     * @return permissions setting for base directory
     * @throws FlexCheckedException
     * @throws SSHException
     */
    private String getBaseDirectoryPermission() throws FlexCheckedException, SSHException
    {
        // Standard permissions are the default. They stay in place whenever no run-as user is
        // configured.
        String permissions = EndPointPathHelper.getStandardPermissions();
        EndPoint endpoint = getPlan().getEndPoint();

        // Only a non-empty run-as user name can lead to open permissions. With a run-as user, a
        // missing scratch directory gives open and an existing one gives standard; without a
        // run-as user the result is always standard.
        if( FlexCommonUtils.isNotEmpty( endpoint.getRunAsUserName() ))
        {
            // Check to see if scratch directory exists.
            String scratchDir = EndPointPathHelper.getScratchDirectory( getPlan() );
            // The existence check needs an SSH call, so callers pay one extra remote round trip in
            // the run-as case.
            FlexSSHClient client = getSSHClient( endpoint );
            if(client.pathExists( scratchDir ))
            {
                // If it does, then just use Standard Permissions.
                permissions = EndPointPathHelper.getStandardPermissions();
            }
            else
            {
                // If not, grant open permission, communicate and reset.
                permissions = EndPointPathHelper.getOpenPermissions();
            }
        }
        return permissions;
    }

    /**
     * Reset base directory permission to the standard permissions.
     */
    private void resetBaseDirectoryPermission()
    {
        String methodName = "resetBaseDirectoryPermission";
        EndPoint endpoint = getPlan().getEndPoint();
        try
        {
            FlexSSHClient client = getSSHClient( endpoint );
            // The chmod targets the base directory taken straight from the endpoint, the same path
            // that initialize and testConnection change.
            client.executeCommand( "chmod  " + EndPointPathHelper.getStandardPermissions() + " " + endpoint.getBaseDirectory() );
        }
        catch( SSHException | FlexCheckedException e )
        {
            // Failures are logged as severe and swallowed. This method runs from finally blocks,
            // where a thrown exception would replace the one already in flight.
            String msg = String.format( "Failure resetting permssions for enpoint [%s] base directory [%s]", endpoint.getName(), endpoint.getBaseDirectory() );
            LOG.logSevere( methodName, msg, e );
        }

    }

    /**
     * Automatically install the plugin using the plugin and phase information.
     * @throws FlexCheckedException
     */
    @Override
    protected void installPlugin() throws FlexCheckedException
    {
        String methodName = "installPlugin";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();

        //Construct the paths
        String pluginName = getPlan().getPluginName();
        String pluginVersion = getPlan().getPluginVersion();
        // The server copy of the plugin is looked up by name and version. The endpoint layout is
        // <plugins>/<name>/<version>; for example, name deploy and version 2.1 give
        // <plugins>/deploy/2.1, while the upload target stays <plugins>/deploy.
        String serverPluginDir = context.getInstallPluginsDirectory(pluginName, pluginVersion);
        String endPointPluginDir = EndPointPathHelper.getBasePluginsDirectory( getPlan() ) + "/" + pluginName;
        String endPointPluginVersionDir = endPointPluginDir + "/" + pluginVersion;

        // Interning makes every caller with the same plugin name lock the same String object. Two
        // runs in this JVM therefore cannot check, delete or upload that plugin at the same time,
        // even for different versions or endpoints.
        synchronized( pluginName.intern() )
        {
            try
            {
                FlexSSHClient client = getSSHClient( endPoint );
                // First determine if the install is needed.
                boolean installPlugin = false;
                boolean missingFile = false;

                // A missing version directory means a fresh install, and the per-file check below
                // is skipped.
                installPlugin = !client.pathExists( endPointPluginVersionDir );
                if(installPlugin == false)
                {
                    List<String> pluginFiles = new ArrayList<>();
                    pluginFiles.add(endPointPluginVersionDir + "/plugin.xml");

                    // The expected file list is built from the server copy: plugin.xml plus every
                    // file name in the server plugin's lib folder, each mapped to the same
                    // relative place under the endpoint version directory.
                    String[] libraryJarFileNames = FlexFileUtils.list( new File( serverPluginDir + "/lib" ) );
                    for(String libFile : libraryJarFileNames)
                    {
                        pluginFiles.add( endPointPluginVersionDir + "/lib/" + libFile);
                    }

                    // All expected paths are joined with spaces and passed in one pathExists call.
                    // missingFile is the negation of that result.
                    missingFile = !client.pathExists( String.join( " ", pluginFiles ) );
                }

                if(installPlugin || missingFile)
                {
                    if(missingFile)
                    {
                        // Delete the endPointPluginVersionDir from the endpoint.
                        LOG.logWarning( methodName, "Plugin {0}-{1} on endpoint {2} is missing files, plugin version will be deleted and installed again.",
                            new Object[]{pluginName, pluginVersion, endPoint.getName()} );
                        // A partly present version is removed before reinstalling, so leftover
                        // files are not mixed with the fresh upload. The last flag is true only
                        // when a run-as user is set.
                        client.executeCommand( "rm -Rf " + endPointPluginVersionDir, true, FlexCommonUtils.isNotEmpty(endPoint.getRunAsUserName()) );
                    }
                    LOG.logInfo( methodName, "Installing {0}-{1} on endpoint {2}.", new Object[]{pluginName, pluginVersion, endPoint.getName()} );
                    // The plugin name directory is created first through the no-sudo path only
                    // when there is no run-as user.
                    if(FlexCommonUtils.isEmpty(endPoint.getRunAsUserName()))
                    {
                        client.executeCommandNoSudo( "mkdir -p " + endPointPluginDir);
                    }
                    // The server directory for this name and version is uploaded into the plugin
                    // name directory, the parent of endPointPluginVersionDir.
                    client.upload( serverPluginDir, endPointPluginDir );
                }
                else
                {
                    // When neither the version directory nor any expected file is missing, nothing
                    // is uploaded and only the up-to-date state is logged.
                    LOG.logInfo( methodName, "Plugin {0}-{1} on endpoint {2} is up to date.",
                        new Object[]{pluginName, pluginVersion, endPoint.getName()} );
                }
            }
            catch( IOException e )
            {
                String msg = "Unable to install plugin " + pluginName + ", version " + pluginVersion;
                msg += " on endpoint " + endPoint.getName();
                throw new FlexCheckedException( "FDSV-01203", msg, e );
            }
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Retrieve artifacts from endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void retrieveArtifacts() throws FlexCheckedException
    {
        String methodName = "retrieveArtifacts";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverArtifactsDir = context.getArtifactsDirectory();
        String endpointArtifactsDir = EndPointPathHelper.getArtifactsDirectory( getPlan() );
        try
        {
            //Retrieve artifacts if plugin produces artifacts. Skip otherwise.
            if(getPlan().getPluginContext().getProducesArtifacts())
            {
                // The client is fetched only for plugins that produce artifacts. Other plugins
                // return without any SSH work.
                FlexSSHClient client = getSSHClient( endPoint );

                // Test to see if artifacts exist on endpoint.
                if( client.isDirectoryEmpty( endpointArtifactsDir ) )
                {
                    // An empty directory for an artifact-producing plugin is logged as a warning,
                    // not raised as an error, so the run continues.
                    LOG.logWarning( methodName, "Artifacts directory {0} on endpoint {1} is empty.", new Object[]{endpointArtifactsDir, endPoint.getName()} );
                }
                else
                {
                    LOG.logInfo( methodName, "Retrieving artifacts from {0} on endpoint {1}", new Object[]{endpointArtifactsDir, endPoint.getName()} );
                    // Endpoint artifacts are downloaded into the server artifacts directory, the
                    // same directory deliverArtifacts uploads from.
                    client.download( endpointArtifactsDir, serverArtifactsDir );
                }
            }
        }
        catch( Exception e )
        {
            // Any exception, including a failed download, is wrapped under one code that names the
            // endpoint.
            throw new FlexCheckedException( "FDSV-01212", "Unable to retrieve artifacts from endpoint: " + endPoint.getName(), e );
        }

        LOG.logFinestExiting( methodName );
    }

    /**
     * Copies results.xml from the endpoint object-results directory to the server under a name
     * unique to the execution and endpoint, then renames it on the endpoint. When the file is
     * absent, the method returns without change.
     */
    @Override
    protected void retrieveObjectResults() throws FlexCheckedException
    {
        String methodName = "retrieveObjectResults";
        LOG.logFinestEntering( methodName );
        try
        {
            FlexSSHClient client = getSSHClient( getPlan().getEndPoint() );
            String endpointObjectResultsDir = EndPointPathHelper.getObjectResultsDirectory( getPlan() );
            String endpointResultsFilePath = endpointObjectResultsDir + "/results.xml";

            // Test to see if object-results exist on endpoint.
            if( client.pathExists( endpointResultsFilePath ) )
            {

                // object-results/results.xml must be read in and written to the server under object-results/<plugin-execution-id>_<endpoint-id>.xml
                WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
                Long pluginExecutionId = context.getPluginExecutionId();

                EndPoint endPoint = getPlan().getEndPoint();
                String serverObjectResultsDir = context.getObjectResultsDirectory();
                // For example, plugin execution 42 on endpoint 7 gives <server object
                // results>/42_7.xml, so results from several endpoints of one execution sit side
                // by side.
                String serverResultsFilePath = serverObjectResultsDir + "/" + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";;

                LOG.logInfo( methodName, "Downloading Object Results from {0} on endpoint {1} to {2}",
                    new Object[]{ endpointObjectResultsDir, endPoint.getName(), serverResultsFilePath } );
                client.download( endpointResultsFilePath, serverResultsFilePath );
                // The rename keeps a later call from finding results.xml again. Unlike test and
                // scan results, the processed name here carries no execution id.
                client.executeCommand( "mv " + endpointResultsFilePath + " " + endpointResultsFilePath + ".processed");
            }
        }
        catch( Exception e )
        {
            // Every failure in the try, whether from the existence check, the download or the
            // rename, is reported under this single code.
            throw new FlexCheckedException( "FDSV-01216", "Failure downloading object results from endpoint to server", e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Retrieve test results from endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void retrieveTestResults() throws FlexCheckedException
    {
        String methodName = "retrieveTestResults";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        // The execution id is read up front. It is used both in the server file name and in the
        // endpoint's processed name.
        Long pluginExecutionId = context.getPluginExecutionId();

        EndPoint endPoint = getPlan().getEndPoint();
        String serverTestResultsDir = context.getTestResultsDirectory();
        String endpointTestResultsDir = EndPointPathHelper.getTestResultsDirectory( getPlan() );

        try
        {
            FlexSSHClient client = getSSHClient( endPoint );
            String endpointResultsFilePath = endpointTestResultsDir + "/results.xml";

            // Test to see if test-results exist on endpoint.
            if( client.pathExists( endpointResultsFilePath ) )
            {
                // test-results/results.xml must be read in and written to the server under test-results/<plugin-execution-id>_<endpoint-id>.xml
                String serverResultsFilePath = serverTestResultsDir + "/" + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";
                LOG.logInfo( methodName, "Downloading Test Results from {0} on endpoint {1} to {2}", new Object[]{endpointTestResultsDir, endPoint.getName(), serverResultsFilePath} );
                // The download targets a file path, not a directory, so the server copy gets the
                // <executionId>_<endpointId>.xml name rather than results.xml.
                client.download( endpointResultsFilePath, serverResultsFilePath );
                // For example, execution 42 renames results.xml to results.xml_42.processed, so
                // processed files from earlier executions stay next to it without being
                // overwritten.
                client.executeCommand( "mv " + endpointResultsFilePath + " " + endpointResultsFilePath + "_" + pluginExecutionId + ".processed" );
            }
        }
        catch( Exception e )
        {
            // Every failure in the try, including SSH errors and failed downloads, is reported
            // with this message text and code.
            throw new FlexCheckedException( "FDSV-01215", "There were files in the test-results folder, but no results.xml file was found.", e );
        }

        LOG.logFinestExiting( methodName );
    }

    /**
     * Same flow as retrieveTestResults, applied to the scan-results directory and with its own
     * error code.
     */
    @Override
    protected void retrieveScanResults() throws FlexCheckedException
    {
        String methodName = "retrieveScanResults";
        LOG.logFinestEntering( methodName );

        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();

        EndPoint endPoint = getPlan().getEndPoint();
        String serverScanResultsDir = context.getScanResultsDirectory();
        String endpointScanResultsDir = EndPointPathHelper.getScanResultsDirectory( getPlan() );

        try
        {
            FlexSSHClient client = getSSHClient( endPoint );
            String endpointResultsFilePath = endpointScanResultsDir + "/results.xml";

            // Test to see if scan-results exist on endpoint.
            if( client.pathExists( endpointResultsFilePath ) )
            {
                // scan-results/results.xml must be read in and written to the server under scan-results/<plugin-execution-id>_<endpoint-id>.xml
                String serverResultsFilePath = serverScanResultsDir + "/" + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";
                LOG.logInfo( methodName, "Downloading Scan Results from {0} on endpoint {1} to {2}", new Object[]{endpointScanResultsDir, endPoint.getName(), serverResultsFilePath} );
                // The server copy is named <executionId>_<endpointId>.xml in the server
                // scan-results directory.
                client.download( endpointResultsFilePath, serverResultsFilePath );
                // The rename follows the same results.xml_<executionId>.processed pattern, so the
                // next call's existence check no longer finds this file.
                client.executeCommand( "mv " + endpointResultsFilePath + " " + endpointResultsFilePath + "_" + pluginExecutionId + ".processed" );
            }
        }
        catch( Exception e )
        {
            throw new FlexCheckedException( "FDSV-01265", "Error downloading scan-results/results.xml file.", e );
        }

        LOG.logFinestExiting( methodName );
    }

    /**
     * Retrieve transfers from endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void retrieveTransfers() throws FlexCheckedException
    {
        String methodName = "retrieveTransfers";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverTransferDir = context.getTransferDirectory();
        String endpointTransferDir = EndPointPathHelper.getTranserDirectory( getPlan() );
        try
        {
            FlexSSHClient client = getSSHClient( endPoint );
            // Test to see if transfer directory on endpoint has transfers to retrieve.
            if( client.isDirectoryEmpty( endpointTransferDir ) )
            {
                // An empty transfer directory is normal and is logged only at finest level, unlike
                // an empty artifacts directory, which gets a warning.
                LOG.logFinest( methodName, "Transfers directory {0} on endpoint {1} is empty.", new Object[]{endpointTransferDir, endPoint.getName()} );
            }
            else
            {
                LOG.logInfo( methodName, "Retrieving transfers from {0} on endpoint {1}", new Object[]{endpointTransferDir, endPoint.getName()} );
                // The whole endpoint transfer directory is downloaded into the server transfer
                // directory, which is the one deliverTransfers uploads from.
                client.download( endpointTransferDir, serverTransferDir );
            }
        }
        catch( Exception e )
        {
            // Any exception is wrapped under one code with the endpoint name.
            throw new FlexCheckedException( "FDSV-01220", "Unable to retrieve transfers from endpoint: " + endPoint.getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Test connection to endpoint.
     * @throws FlexCheckedException
     */
    @Override
    public void testConnection() throws FlexCheckedException {
        // The checks run in a fixed order: escalation tool, connection, base directory creation,
        // permissions, write test, Java. The first one that fails throws its own code, and the
        // later ones are not attempted.
        String methodName = "testConnection";

        EndPoint endpoint = getPlan().getEndPoint();
        FlexSSHClient client = getSSHClient(endpoint);

        boolean permissionResetRequired = false;

        LOG.logInfo( methodName, "Testing {0} connection for endpoint {1}", new Object[]{ endpoint.getConnectionType(), endpoint.getName() } );

        try
        {
            // The pbrun install check runs only when the endpoint's privilege escalation is pbrun,
            // and it runs before the basic connection test.
            if(PrivilegeEscalationType.pbrun.equals( endpoint.getPrivilegeEscalation() ))
            {
                boolean valid = client.checkPbrunInstall();
                if(!valid)
                {
                    throw new FlexCheckedException("FDSV-01267", "No pbrun install found on endpoint [" + endpoint.getHostAddress() + "]");
                }
            }

            // Test connection
            boolean success = client.testConnection();
            // A false result from the client is turned into a checked exception here. The client
            // does not report it by throwing.
            if(!success)
            {
                String msg = "Unable to connect to endpoint " + endpoint.getName();
                throw new FlexCheckedException("FDSV-01253", msg );
            }

            String command = "mkdir -p " + endpoint.getBaseDirectory();
            LOG.logInfo( methodName, "Check if we can create base directory {0}", new Object[]{command} );
            // This overload returns the command's return code instead of failing on it. Only 0
            // counts as success.
            int rc = client.executeCommand(command, false, true);
            LOG.logInfo( methodName, "Return code {0}", new Object[]{rc} );
            success = ( rc == 0 );
            if(!success)
            {
                // On failure, the command and the SSH user name are logged to help diagnose why
                // the directory could not be created.
                LOG.logInfo( methodName, "mkdir -p failed with return code of {0}", new Object[]{rc} );
                LOG.logInfo( methodName, "command::{0}", new Object[]{command} );
                LOG.logInfo( methodName, "ssh username is {0}", new Object[]{endpoint.getUserName()} );
                String msg = "Unable to create " + endpoint.getBaseDirectory() + " on endpoint " + endpoint.getName();
                throw new FlexCheckedException( "FDSV-01254", msg );
            }

            // If the base directory gets the open permissions, create the scratch directory and reset the permissions afterwards.
            String permission = getBaseDirectoryPermission();
            // The chosen permission is applied before the write test, so the test sees the same
            // permissions that initialize sets.
            client.executeCommand( "chmod " + permission + " " + endpoint.getBaseDirectory(), true, true );
            // The open setting only occurs for a run-as user with no scratch directory. The
            // scratch directory is then created through the no-sudo path while the base directory
            // is open, and the flag makes the finally block restore the permissions.
            if(permission.equals( EndPointPathHelper.getOpenPermissions() ))
            {
                client.executeCommandNoSudo( "mkdir -p " + EndPointPathHelper.getScratchDirectory( getPlan() ));
                permissionResetRequired = true;
            }

            // Test writing to base directory
            success = client.testBaseDirectory();
            if(!success)
            {
                String msg = "Unable to write to " + endpoint.getBaseDirectory() + " on endpoint " + endpoint.getName();
                throw new FlexCheckedException("FDSV-01252", msg );
            }

            // The Java check runs only when the endpoint has a Java home configured.
            if( !FlexCommonUtils.isEmpty(endpoint.getJavaHome()) )
            {
                success = client.testJavaHome();
                if(!success)
                {
                    // The separator follows the endpoint's operating system type, a backslash for
                    // Windows, so the message shows the native Java home path in its own form.
                    String slash = "/";
                    if(endpoint.getOperatingSystemType().equals(OperatingSystemType.WINDOWS))
                    {
                        slash = "\\";
                    }
                    String msg = "Unable to execute java in '" + endpoint.getNativeJavaHome() + slash + "bin' on endpoint " + endpoint.getName();
                    throw new FlexCheckedException("FDSV-01258", msg);
                }
            }
        }
        catch (IOException ioe)
        {
            String msg = "Unable to connect to endpoint " + endpoint.getName();
            // An IOException from any step becomes a connection failure under this code, with the
            // original as its cause.
            throw new FlexCheckedException("FDSV-01259", msg, ioe);
        }
        finally
        {
            // Runs whether the checks passed or threw, so the base directory does not stay open
            // after a test.
            if (permissionResetRequired)
            {
                resetBaseDirectoryPermission();
            }
        }
    }

    /**
     * Method used to upload public key to endpoint for SSH Pem Password scenarios.
     * @param pPassword
     * @param pPublicKey
     * @throws FlexCheckedException
     */
    @Override
    public void uploadPublicKey(String pPassword, String pPublicKey) throws FlexCheckedException {
        final String methodName = "uploadPublicKey";
        // The password is never logged. The log shows *** when it is non-null and null otherwise.
        LOG.logFinestEntering( methodName, new Object[]{pPassword != null ? "***" : null, pPublicKey} );

        EndPoint endpoint = getPlan().getEndPoint();

        File publicKeyFile = new File(pPublicKey);
        // The local key file is checked before any SSH connection is made.
        if(!publicKeyFile.exists())
        {
            throw new FlexCheckedException("FDSV-01257", "Public Key file " + pPublicKey + " does not exist");
        }

        // The lock is per interned endpoint name. Concurrent key uploads for the same endpoint
        // name cannot interleave their multi-step edits of authorized_keys.
        synchronized( endpoint.getName().intern() )
        {
            try
            {
                FlexSSHClient client = getSSHClient(endpoint);

                // public key file name
                String publicKeyName = publicKeyFile.getName();

                // Create the security directory on the endpoint
                String securityPath = endpoint.getBaseDirectory() + "/security";
                // The key is uploaded to <base>/security/<key file name>. That copy is then the
                // source for the grep and cat commands below.
                String securityPublicKey = securityPath + "/" + publicKeyName;
                client.executeCommand( "mkdir -p " + securityPath, true, false );

                // Upload the public key to the security endpoint's directory
                client.uploadPublicKey(pPublicKey, securityPath);

                // check if authorized_keys exists
                boolean authKeysExist = client.pathExists( "~/.ssh/authorized_keys" );

                if(authKeysExist)
                {
                    LOG.logFinest("uploadPublicKey", "~/.ssh/authorized_keys file exists");

                    // A backup copy is taken before any edit. It is overwritten on each call that
                    // finds an existing authorized_keys.
                    client.executeCommand("cp ~/.ssh/authorized_keys ~/.ssh/authorized_keys.bkup", false, false);

                    // check authorized_keys file for occurrence of public key
                    int rc = client.executeCommand( "grep -f " + securityPublicKey + " ~/.ssh/authorized_keys", false, false );
                    // grep -f treats each line of the uploaded key file as a pattern. A return
                    // code of 0 means authorized_keys already matches the key, and nothing more is
                    // changed.
                    if( rc != 0 )
                    {
                        LOG.logInfo( methodName, "~/.ssh/authorized_keys does not contain public key for endpoint {0}", new Object[]{endpoint.getName()} );

                        // check for old public key
                        rc = client.executeCommand( "grep FlexDeploy ~/.ssh/authorized_keys", false, false );
                        // A return code of 0 here means authorized_keys already holds a line with
                        // the marker word appended by an earlier call.
                        if( rc == 0 )
                        {
                            LOG.logInfo( methodName, "~/.ssh/authorized_keys file contains old public key entry for {0}, removing", new Object[]{ "FlexDeploy"} );
                            String tempAuthKeys = securityPath + "/authorized_keys.tmp";
                            // Lines without the marker word go to a temporary file in the security
                            // directory. They are then written back with cat and a redirect, which
                            // rewrites authorized_keys in place instead of replacing the file.
                            client.executeCommand("grep -v FlexDeploy ~/.ssh/authorized_keys > " + tempAuthKeys, false, false);
                            client.executeCommand( "cat "  + tempAuthKeys + " > ~/.ssh/authorized_keys", true, false);
                            // Permissions are set again after the rewrite, so the file keeps the
                            // same 700 mode as a newly created one.
                            client.executeCommand( "chmod 700 ~/.ssh/authorized_keys", true, false );
                        }

                        LOG.logInfo( methodName, "Appending public key to existing authorized_keys file" );
                        // The key is appended, then the marker word goes on a separate line. That
                        // line is what the marker grep finds on a later call.
                        client.executeCommand( "cat "  + securityPublicKey + " >> ~/.ssh/authorized_keys", true, false);
                        client.executeCommand( "echo \" FlexDeploy\" >> ~/.ssh/authorized_keys", true, false);
                    }
                }
                else
                {
                    LOG.logInfo( methodName, "Creating new authorized_keys file with public key for endpoint {0}", new Object[]{endpoint.getHostAddress()} );
                    // When there is no authorized_keys yet, .ssh is created and restricted first.
                    // The key and the marker line are then written to a new file, and its mode is
                    // set last.
                    client.executeCommand( "mkdir -p ~/.ssh" );
                    client.executeCommand( "chmod 700 ~/.ssh", true, false);
                    client.executeCommand( "cat "  + securityPublicKey + " > ~/.ssh/authorized_keys", true, false);
                    client.executeCommand( "echo \" FlexDeploy\" >> ~/.ssh/authorized_keys", true, false);
                    client.executeCommand( "chmod 700 ~/.ssh/authorized_keys", true, false);
                }
            }
            catch( IOException ioe )
            {
                String msg = "Failure uploading public ssh key to endpoint " + endpoint.getHostAddress();
                throw new FlexCheckedException( "FDSV-01256", msg, ioe );
            }
        }
        LOG.logFinestExiting( "uploadPublicKey" );
    }

    @Override
    protected String getActivePluginZipErrorConstant()
    {
        // Supplies the message code this lifecycle reports for the active plugin zip case.
        return "FDSV-01213";
    }

    @Override
    protected void purgeEndPoint() throws FlexCheckedException
    {
        String methodName = "purgeEndPoint";

        LOG.logFinestEntering( methodName );
        EndPoint endpoint = getPlan().getEndPoint();
        String endpointName = endpoint.getName();
        Long endpointId = endpoint.getEndPointId();
        // The root working directory and the root scratch working directory are the two trees that
        // the find commands below prune.
        String endPointWorkDir = EndPointPathHelper.getRootWorkingDirectory( getPlan() );
        String endpointScratchWorkDir = EndPointPathHelper.getRootScratchWorkingDirectory( getPlan() );

        LOG.logFinest(methodName, "Purge endpoint {0}", new Object[]{endpointName});

        // The lock is on the interned endpoint id string, so only one thread per endpoint id
        // checks and updates the purge cache at a time.
        synchronized( endpointId.toString().intern() )
        {
            //check to see if the purge logic should be executed.
            Date calDate = null;
            // The cache maps endpoint id to the time of the last purge. No entry means no purge
            // has been recorded, and one runs now.
            Date purgeDate = sEndPointPurgeCache.get( endpointId );
            if(purgeDate != null)
            {
                // 2*60*60*1000 is 7,200,000 ms, or two hours. For example, with a last purge at
                // 10:00, a call at 11:30 gives 09:30, which is not after 10:00, so it skips; a
                // call at 12:30 gives 10:30 and purges. calDate stays null when there is no entry,
                // and the || below short-circuits before it is used.
                calDate = new Date( System.currentTimeMillis() - 2*60*60*1000);
            }

            // If purgeDate is null or enough time has elapsed
            if(purgeDate == null || calDate.after( purgeDate ))
            {
                //execute purge.
                //set date in the sEndPointPurgeCache

                LOG.logInfo( methodName, "Purging endpoint {0} base working directory {1}", new Object[]{endpointName, endPointWorkDir} );
                // Get all work directories older than 24 hours (1440 mins)
                // Pass on command
                int mmin = 1440;
                // A non-empty run-as user switches to the form that also purges the scratch tree.
                String runAsUser = endpoint.getRunAsUserName();

                String purgeCommand = null;
                String purgeScratchCommand = null;

                if(FlexCommonUtils.isNotEmpty( runAsUser ))
                {
                    purgeCommand = "cd " + endPointWorkDir + ";";
                    purgeCommand += "find " + endPointWorkDir + "/*/* -prune -type d";
                    purgeCommand += " -mmin +" + mmin +" -exec rm -Rf {} \\;";
                    purgeScratchCommand = "cd " + endpointScratchWorkDir + ";";
                    purgeScratchCommand = "find " + endpointScratchWorkDir + "/*/* -prune -type d";
                    purgeScratchCommand += " -mmin +" + mmin +" -exec rm -Rf {} \\;";
                }
                else
                {
                    // Need to quote this to allow nested quotes.
                    purgeCommand = "bash -c \"find " + endPointWorkDir + "/*/* -prune -type d";
                    // Without a run-as user, the find is wrapped in bash -c with escaped quotes.
                    // No scratch command is built, so purgeScratchCommand stays null.
                    purgeCommand += " -mmin +" + mmin +" -exec rm -Rf {} \\;\"";
                }

                try
                {
                    FlexSSHClient client = getSSHClient(endpoint);
                    LOG.logFine( methodName, "Purge command {0}", new Object[]{purgeCommand} );
                    client.executeCommand ( purgeCommand );
                    LOG.logFine( methodName, "Purge scratch command {0}", new Object[]{purgeScratchCommand} );
                    // The scratch purge runs only in the run-as case, and through the no-sudo
                    // path.
                    if(purgeScratchCommand != null)
                    {
                        client.executeCommandNoSudo( purgeScratchCommand );
                    }
                }
                catch( IOException e )
                {
                    String msg = "Unable to purge endpoint working directory for endpoint " + endpointName;
                    // Purge failures are only logged. The plugin cleanup and the cache update
                    // still run, so the endpoint is not retried for another two hours.
                    LOG.logWarning( methodName, msg, e );
                    // Skip purge, but log warning..continue processing.
                }
                catch(FlexCheckedException fce)
                {
                    String msg = "Unable to purge endpoint working directory for endpoint " + getPlan().getEndPoint().getHostAddress();
                    LOG.logWarning( methodName, msg, fce );
                    // Skip purge, but log warning..continue processing.
                }
                // Delete all but newest 2 versions of each plugin

                String pluginsFolder = EndPointPathHelper.getBasePluginsDirectory( getPlan() );
                // Plugin version cleanup runs whether or not the working directory purge
                // succeeded.
                cleanAllBut2NewestVersionsOfEachPlugin(pluginsFolder);

                // Update purge cache.
                sEndPointPurgeCache.put( endpointId , new Date() );
            }
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Deletes older versions of every plugin on the endpoint with one shell loop, keeping the two
     * most recently modified version directories per plugin.
     */
    private void cleanAllBut2NewestVersionsOfEachPlugin(String pPluginsFolder) throws FlexCheckedException
    {
        String methodName = "cleanAllBut2NewestVersionsOfEachPlugin";

        LOG.logInfoEntering( "cleanAllBut2NewestVersionsOfEachPlugin", new Object[]{pPluginsFolder});

        // For each plugin directory, ls -dt lists its version directories newest first by
        // modification time, and tail -n +3 passes the third onward to rm -rf. For example,
        // versions modified in the order 1.0, 1.1, 1.2 keep 1.2 and 1.1 and remove 1.0; a plugin
        // with two or fewer versions loses nothing.
        String commandToCleanUnixAndCygwinPath = "for i in `ls -d " + pPluginsFolder + "/*/`; do rm -rf `ls -dt ${i}*/ | tail -n +3` ; done";

        try
        {
            // An SSHException is logged as severe and not rethrown, so purgeEndPoint still goes on
            // to update its cache.
            getSSHClient( getPlan().getEndPoint() ).executeCommand( commandToCleanUnixAndCygwinPath, false, true );
        }
        catch( SSHException e )
        {
            LOG.logSevere( "cleanAllBut2NewestVersionsOfEachPlugin", "Unable to purge old plugin versions in [" + pPluginsFolder + "] on the endpoint.", e );
        }

        LOG.logInfoExiting("cleanAllBut2NewestVersionsOfEachPlugin");
    }

    /**
     * Same flow as retrieveTransfers, applied to the reports directory: an empty endpoint
     * directory is logged, and otherwise the whole directory is downloaded.
     */
    @Override
    protected void retrieveReports() throws FlexCheckedException
    {
        String methodName = "retrieveReports";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverReportsDir = context.getReportsDirectory();
        String endpointReportsDir = EndPointPathHelper.getReportsDirectory( getPlan() );
        try
        {
            FlexSSHClient client = getSSHClient( endPoint );
            // Test to see if reports directory on endpoint has reports to retrieve.
            if( client.isDirectoryEmpty( endpointReportsDir ) )
            {
                // An empty reports directory is normal and is logged only at finest level.
                LOG.logFinest( methodName, "Reports directory {0} on endpoint {1} is empty.", new Object[]{endpointReportsDir, endPoint.getName()} );
            }
            else
            {
                LOG.logInfo( methodName, "Retrieving reports from {0} on endpoint {1}", new Object[]{endpointReportsDir, endPoint.getName()} );
                // The whole endpoint reports directory is downloaded into the server reports
                // directory.
                client.download( endpointReportsDir, serverReportsDir );
            }
        }
        catch( Exception e )
        {
            throw new FlexCheckedException( "FDSV-01443", "Unable to retrieve reports from endpoint: " + endPoint.getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Deliver backups to endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void deliverBackups() throws FlexCheckedException
    {
        String methodName = "deliverBackups";
        LOG.logFinestEntering( methodName );
        try
        {
            // This is the server (documents) based directory.
            WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
            EndPoint endPoint = getPlan().getEndPoint();
            // This is the server (documents) and endpoint (ssh/sftp) based directory.
            String serverBackupsDir = context.getBackupsDirectory();
            // Unlike artifacts and transfers, backups go straight into the endpoint backups
            // directory, not into the base working directory.
            String endPointBackupsDir = EndPointPathHelper.getBackupsDirectory( getPlan() );

            FlexSSHClient client = getSSHClient(endPoint);

            File serverBackupsDirAsFile = new File(serverBackupsDir);
            // Delivery is considered only when the server backups path is a directory with at
            // least one entry. The isDirectory test comes first, so listFiles is only called on a
            // directory.
            if(serverBackupsDirAsFile.isDirectory() && serverBackupsDirAsFile.listFiles().length > 0)
            {
                // A non-empty endpoint backups directory counts as already delivered, and the
                // upload is skipped.
                if( client.isDirectoryEmpty( endPointBackupsDir ) )
                {
                    LOG.logInfo( methodName, "Delivering backups to {0} on endpoint {1}.", new Object[]{endPointBackupsDir, endPoint.getName()} );
                    // Deliver the backups.
                    client.upload(serverBackupsDir, endPointBackupsDir);
                }
                else
                {
                    LOG.logInfo( methodName, "Backups directory {0} is non-empty, skipping delivery to endpoint {1}.", new Object[]{endPointBackupsDir, endPoint.getName()} );
                }
            }
        }
        catch(Exception e)
        {
            throw new FlexCheckedException( "FDSV-01265", "Unable to deliver backups to endpoint: " + getPlan().getEndPoint().getName(), e );
        }
        LOG.logFinestExiting( methodName );
    }

    /**
     * Retrieve backups from endpoint.
     * @throws FlexCheckedException
     */
    @Override
    protected void retrieveBackups() throws FlexCheckedException
    {
        String methodName = "retrieveBackups";
        LOG.logFinestEntering( methodName );
        WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
        EndPoint endPoint = getPlan().getEndPoint();
        String serverBackupsDir = context.getBackupsDirectory();
        String endpointBackupsDir = EndPointPathHelper.getBackupsDirectory( getPlan() );
        File serverBackupsDirAsFile = new File(serverBackupsDir);
        try
        {
            // Retrieval runs only when the server backups directory exists. If it does not, the
            // method returns without contacting the endpoint.
            if(serverBackupsDirAsFile.isDirectory())
            {
                FlexSSHClient client = getSSHClient( endPoint );

                // Test to see if backups exist on endpoint.
                if( client.isDirectoryEmpty( endpointBackupsDir ) )
                {
                    // An empty endpoint backups directory is logged as a warning, not thrown, so
                    // the run continues.
                    LOG.logWarning( methodName, "Backups directory {0} on endpoint {1} is empty.", new Object[]{endpointBackupsDir, endPoint.getName()} );
                }
                else
                {
                    LOG.logInfo( methodName, "Retrieving artifacts from {0} on endpoint {1}", new Object[]{endpointBackupsDir, endPoint.getName()} );
                    // Endpoint backups are downloaded into the server backups directory, the same
                    // directory deliverBackups uploads from.
                    client.download( endpointBackupsDir, serverBackupsDir );
                }
            }
        }
        catch( Exception e )
        {
            // Any exception, including one from getting the client or downloading, is wrapped
            // under one code with the endpoint name.
            throw new FlexCheckedException( "FDSV-01266", "Unable to retrieve backups from endpoint: " + endPoint.getName(), e );
        }

        LOG.logFinestExiting( methodName );
    }
}
