/*
 * Carries out the per-endpoint steps of a plugin run against a Windows machine reached over SSH.
 * It builds cmd.exe and PowerShell command lines and hands them, along with uploads and downloads,
 * to the client obtained from the superclass. Setup creates matching directory trees on the server
 * and on the endpoint. The deliver methods then upload sources, artifacts, transfers, backups and
 * the plugin itself, and the retrieve methods download results, artifacts, reports, transfers and
 * backups. Connection testing, public key installation, abort signalling and periodic purging of
 * old work and old plugin versions use the same client. Most failures are wrapped in a checked
 * exception that carries a fixed error code.
 */
package jaltenix.fd.services.plugin.exec.lifecycle;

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
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.schmizz.sshj.common.SSHException;

//---------------------------------------------------------------------------------------------------------------------
public class WindowsPluginLifecycle
             extends SSHPluginLifecycle
{
  //- PRIVATE CLASS CONSTANTS -----------------------------------------------------------------------------------------

  private static final String CLZ_NAM = WindowsPluginLifecycle.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  //- PUBLIC CONSTRUCTORS ---------------------------------------------------------------------------------------------

  /**
   * Constructor.
   *
   * @param pPlan The plugin execution plan.
   *
   * @throws IOException If an error occurred initializing plugin.
   */
  public WindowsPluginLifecycle(PluginExecutionPlan pPlan)
  throws IOException, FlexCheckedException
  {
    // This class adds no state of its own; the plan is held by the superclass and read back
    // through getPlan() in every step below.
    super(pPlan);
  }

  //- PUBLIC INSTANCE METHODS -----------------------------------------------------------------------------------------

  @Override
  public void abort(long pProjectId, long pOriginatingWorkflowExecutionId)
  throws FlexCheckedException
  {
    String methodName = "abort";
    LOG.logInfoEntering(methodName, pProjectId, pOriginatingWorkflowExecutionId);

    //.........................................................................
    // Write out the abort file to signal to plugins that it's time to abort
    //.........................................................................
    EndPoint endpoint = getPlan().getEndPoint();
    // The signal path is built from the endpoint base directory plus the project and originating
    // execution ids. For example, base D:\fd with project 12 and execution 345 gives
    // D:\fd\work\12\345\internal\signals\abort.
    String signalPath = endpoint.getBaseDirectory();

    signalPath += "\\work";
    signalPath += "\\" + pProjectId;
    signalPath += "\\" + pOriginatingWorkflowExecutionId;
    signalPath += "\\internal\\signals";
    String abortFile = signalPath += "\\abort";

    try
    {
      FlexSSHClient client = this.getSSHClient(endpoint);

      // The abort signal is created as a directory with mkdir. The if not exist guard makes a
      // repeated abort for the same execution a no-op instead of a mkdir error.
      client.executeCommand("if not exist " + abortFile + " (mkdir " + abortFile + ")");
    }
    catch(IOException e)
    {
      String msg = "Unable to send abort signal to " + endpoint.getName();
      // I/O failures from connecting or from running the command are reported under one code that
      // names the endpoint.
      throw new FlexCheckedException("FDSV-01218", msg, e);
    }

    LOG.logInfoExiting(methodName);
  }

  //-----------------------------------------------------------------------------------------------
  @Override
  protected void deliverArtifacts()
  throws FlexCheckedException
  {
    String methodName = "deliverArtifacts";
    LOG.logFinestEntering(methodName);

    try
    {
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
      EndPoint endPoint = this.getPlan().getEndPoint();

      // Delivery happens only when the plugin context says the plugin consumes artifacts;
      // otherwise the method returns without connecting.
      if(this.getPlan().getPluginContext().getConsumesArtifacts())
      {
        String serverArtifactsDir = context.getArtifactsDirectory();
        // The endpoint location comes from the path helper keyed by the plan, so it is the same
        // artifacts directory that initialize creates.
        String endPointArtifactsDir = EndPointPathHelper.getArtifactsDirectory(this.getPlan());
        FlexSSHClient client = this.getSSHClient(endPoint);

        // The artifacts are only delivered if the endpoint artifacts directory is empty.
        if(client.isDirectoryEmpty(endPointArtifactsDir))
        {
          LOG.logInfo(methodName, "Delivering artifacts to {0} on endpoint {1}.", endPointArtifactsDir, endPoint.getName());
          // The whole server artifacts directory is uploaded. Because of the emptiness check
          // above, artifacts already present on the endpoint for this execution are not
          // overwritten.
          client.upload(serverArtifactsDir, endPointArtifactsDir);
        }
        else
        {
          LOG.logInfo(methodName, "Artifact directory {0} is non-empty, skipping delivery to endpoint {1}.", endPointArtifactsDir, endPoint.getName());
        }
      }
    }
    catch(Exception e)
    {
      // Any exception, including those from path building or connecting, is wrapped under one
      // error code that names the endpoint.
      throw new FlexCheckedException("FDSV-01204", "Unable to deliver artifacts to endpoint: " + this.getPlan().getEndPoint().getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // deliverArtifacts

  //-----------------------------------------------------------------------------------------------
  @Override
  protected void deliverProjectSources()
  throws FlexCheckedException
  {
    String methodName = "deliverProjectSources";
    LOG.logFinestEntering(methodName);

    try
    {
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
      EndPoint endPoint = this.getPlan().getEndPoint();
      String serverProjectSourcesDir = context.getProjectSourcesDirectory();
      File serverProjectSourcesDirAsFile = new File(serverProjectSourcesDir);
      // The endpoint temp directory is the target for project sources; initialize creates it in
      // its second command batch.
      String endPointTempDir = EndPointPathHelper.getTempDirectory(this.getPlan());

      // A server sources location that is missing or is not a directory means there is nothing to
      // send. This is logged, not treated as an error.
      if(serverProjectSourcesDirAsFile.exists() && serverProjectSourcesDirAsFile.isDirectory())
      {
        FlexSSHClient client = this.getSSHClient(endPoint);
        File[] sources = serverProjectSourcesDirAsFile.listFiles();

        // Both conditions must hold. An empty server directory skips the remote check entirely. A
        // non-empty endpoint temp directory is taken to mean sources were already delivered, so
        // they are not uploaded again.
        if(sources.length > 0 && client.isDirectoryEmpty(endPointTempDir))
        {
          LOG.logInfo(methodName, "Delivering project sources to {0} on endpoint {1}.", endPointTempDir, endPoint.getName());
          client.upload(serverProjectSourcesDir, endPointTempDir);
        }
        else
        {
          LOG.logInfo(methodName, "Skipping delivery of project sources to endpoint {0}.", endPoint.getName());
        }
      }
      else
      {
        LOG.logInfo(methodName, "No project sources, skipping delivery to endpoint {0}.", endPoint.getName());
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01217", "Unable to deliver project sources to endpoint: " + this.getPlan().getEndPoint().getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // deliverProjectSources

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Delivers transfers to the endpoint machine.
   *
   * @throws FlexCheckedException If an error occurred delivering transfers.
   */
  @Override
  protected void deliverTransfers()
  throws FlexCheckedException
  {
    String methodName = "deliverTransfers";
    LOG.logFinestEntering(methodName);

    try
    {
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
      EndPoint endPoint = this.getPlan().getEndPoint();
      String serverTransferDir = context.getTransferDirectory();
      // Unlike artifacts and backups, transfers are uploaded whenever the server directory has any
      // entry, with no check of the endpoint side.
      String endPointTransferDir = EndPointPathHelper.getTranserDirectory(this.getPlan());

      File dir = new File(serverTransferDir);

      // list() counts files and subdirectories alike, so a directory holding only an empty
      // subfolder still triggers an upload.
      if (dir.list().length > 0)
      {
        LOG.logInfo(methodName, "Delivering transfers to {0} on endpoint {1}.", endPointTransferDir, endPoint.getName());
        this.getSSHClient(endPoint).upload(serverTransferDir, endPointTransferDir);
      }

    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01219", "Unable to deliver transfers to endpoint: " + this.getPlan().getEndPoint().getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // deliverTransfers

  //---------------------------------------------------------------------------------------------------------------------
  /*
   * Create necessary directory structure on the endpoint.
   *
   * @throws FlexCheckedException If an error occurred creating endpoint directories.
   */
  @Override
  protected void initialize()
  throws FlexCheckedException
  {
    String methodName = "initialize";
    LOG.logFinestEntering(methodName);

    try
    {
      FlexSSHClient client = this.getSSHClient(this.getPlan().getEndPoint());
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();

      // Server-side directory creation is serialized on the monitor of the execution id object
      // returned by the context. Threads that share that object therefore do not create the same
      // tree at the same time.
      synchronized(context.getWorkflowExecutionId())
      {
        //-------------------------------------------------------------------------------------------
        // Ensure the server-side directories for this execution exist
        //-------------------------------------------------------------------------------------------
        Long endpointId = this.getPlan().getEndPoint().getEndPointId();
        // The server internal directory gets one subfolder per endpoint id, so endpoint 7 gives
        // <internal>/7. Several endpoints of one execution thus keep separate internal state.
        FlexFileUtils.ensureDirectory(new File(context.getInternalDirectory() + File.separator + endpointId));

        FlexFileUtils.ensureDirectory(new File(context.getArtifactsDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getTestResultsDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getScanResultsDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getObjectResultsDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getTransferDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getReportsDirectory()));
        FlexFileUtils.ensureDirectory(new File(context.getBackupsDirectory()));
      }

      // Endpoint directories are created in four batched commands. Within a batch, the ' & '
      // separator makes cmd run every part even if an earlier one fails. Each part is guarded by
      // if not exist, so a rerun on an existing tree does nothing.
      StringBuilder sb = new StringBuilder("");
      String path = this.getPlan().getEndPoint().getBaseDirectory();
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getBaseWorkingDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      // The first batch creates the base and base working directories, before the later batches
      // create the directories that hang off the working area.
      client.executeCommand(sb.toString());

      sb = new StringBuilder("");
      path = EndPointPathHelper.getInternalDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getTempDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getArtifactsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      // The second batch covers the internal, temp and artifacts directories that the deliver
      // methods later upload into.
      client.executeCommand(sb.toString());

      sb = new StringBuilder("");
      path = EndPointPathHelper.getReportsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getTestResultsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getScanResultsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getObjectResultsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      client.executeCommand(sb.toString());

      sb = new StringBuilder("");
      path = EndPointPathHelper.getTranserDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getBasePluginsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      sb.append(" & ");
      path = EndPointPathHelper.getBackupsDirectory(this.getPlan());
      sb.append("if not exist " + path + " mkdir " + path);
      // The last batch also creates the plugins directory that installPlugin and purgeEndPoint
      // work in.
      client.executeCommand(sb.toString());
    }
    catch(IOException e)
    {
      String msg = "Unable to initialize endpoint " + this.getPlan().getEndPoint().getName();
      // Only I/O failures are caught here and wrapped under a code that names the endpoint.
      throw new FlexCheckedException("FDSV-01202", msg, e);
    }

    LOG.logFinestExiting(methodName);
  }  // initialize

  //---------------------------------------------------------------------------------------------------------------------
  @Override
  protected void installPlugin()
  throws FlexCheckedException
  {
    String methodName = "installPlugin";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String pluginName = this.getPlan().getPluginName();
    String pluginVersion = this.getPlan().getPluginVersion();
    String serverPluginDir = context.getInstallPluginsDirectory(pluginName, pluginVersion);
    // The endpoint layout is <plugins>\<name>\<version>; for example, name demo and version 1.2
    // give <plugins>\demo\1.2. Purging later keeps only the two newest version folders under each
    // name.
    String endPointPluginDir = EndPointPathHelper.getBasePluginsDirectory(this.getPlan()) + "\\" + pluginName;
    String endPointPluginVersionDir = endPointPluginDir + "\\" + pluginVersion;

    // Locking on the interned plugin name serializes installs of that plugin name, across all of
    // its versions and endpoints, within this JVM. Concurrent executions therefore cannot check
    // and upload the same plugin at the same moment.
    synchronized(pluginName.intern())
    {
      try
      {
        FlexSSHClient client = this.getSSHClient(endPoint);
        boolean installPlugin = false;
        boolean missingFile = false;

        // If the endpoint version does not exist, then install the plugin version
        installPlugin = !client.pathExists(endPointPluginVersionDir);

        //-----------------------------------------------------------------------------------
        // If the plugin is already installed on the endpoint, then verify that the plugin.xml
        // file and all lib files are present.
        //-----------------------------------------------------------------------------------
        if(!installPlugin)
        {
          // An existing version folder is accepted only after checking that plugin.xml and each
          // jar found in the server copy's lib folder are present on the endpoint.
          List<String> pluginFiles = new ArrayList<String>();

          pluginFiles.add(endPointPluginVersionDir + "/plugin.xml");

          // The expected lib file names are read from the server's installed copy, so the check
          // follows whatever that copy contains.
          String[] libraryJarFileNames = FlexFileUtils.list(new File(serverPluginDir + "/lib"));

          for(String libFile : libraryJarFileNames)
          {
            pluginFiles.add(endPointPluginVersionDir + "/lib/" + libFile);
          }

          // Exits with -1 as soon as one of the files is missing
          String allPluginFiles = String.join(" ",pluginFiles);
          // The cmd for loop checks each path in turn and exits -1 at the first missing one. For
          // example, lib files a.jar and b.jar give for %i in (<ver>/plugin.xml <ver>/lib/a.jar
          // <ver>/lib/b.jar) do if not exist "%i" exit -1, followed by exit 0 when all of them
          // exist.
          String cmd = "for %i in ("        +
                       allPluginFiles      +
                       ") do if not exist \"%i\" exit -1\n" +
                       "exit 0" ;

          // Only a return code of exactly -1 marks a missing file. The third argument is true only
          // when the endpoint has a run-as user name configured.
          missingFile = client.executeCommand(cmd,false,FlexCommonUtils.isNotEmpty(endPoint.getRunAsUserName())) == -1;
        }

        //-----------------------------------------------------------------------------------
        // If the plugin version directory does not exist or a file is missing, the existing
        // version directory is deleted and the plugin is uploaded again.
        //-----------------------------------------------------------------------------------
        if (installPlugin || missingFile)
        {
          if(missingFile)
          {
            LOG.logWarning(methodName, "Plugin {0}-{1} on endpoint {2} is missing a file, plugin version will be deleted and installed again.", pluginName, pluginVersion, endPoint.getName());
            // A partial install is removed with rmdir /s /q before the reupload, so stale or
            // half-copied files do not remain beside the new ones.
            client.executeCommand("rmdir /s /q "+endPointPluginVersionDir,true,false);
          }

          LOG.logInfo(methodName, "Installing {0}-{1} on endpoint {2}.", pluginName, pluginVersion, endPoint.getName());
          // The version folder is created before the upload so the upload has a target, whether
          // the folder was just deleted or never existed.
          client.executeCommandNoSudo("if not exist "+endPointPluginVersionDir+" mkdir "+endPointPluginVersionDir);
          client.upload(serverPluginDir, endPointPluginVersionDir);
        }
        else
        {
          LOG.logInfo(methodName, "Plugin {0}-{1} on endpoint {2} is up to date.", pluginName, pluginVersion, endPoint.getName());
        }
      }
      catch(IOException e)
      {
        String msg = "Unable to install plugin " + pluginName + ", version " + pluginVersion;
        msg += " on endpoint " + endPoint.getName();
        throw new FlexCheckedException("FDSV-01203", msg, e);
      }
    }

    LOG.logFinestExiting(methodName);
  }  // installPlugin

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads artifacts from the endpoint to the server.
   *
   * @throws FlexCheckedException If an error occurred retrieving artifacts.
   */
  @Override
  protected void retrieveArtifacts()
  throws FlexCheckedException
  {
    String methodName = "retrieveArtifacts";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String serverArtifactsDir = context.getArtifactsDirectory();
    String endpointArtifactsDir = EndPointPathHelper.getArtifactsDirectory(this.getPlan());

    try
    {
      // Retrieval runs only for plugins whose context says they produce artifacts.
      if(this.getPlan().getPluginContext().getProducesArtifacts())
      {
        FlexSSHClient client = this.getSSHClient(endPoint);

        if (client.isDirectoryEmpty(endpointArtifactsDir))
        {
          // An empty endpoint artifacts directory is only a warning; the step still completes
          // normally.
          LOG.logWarning(methodName, "Artifacts directory {0} on endpoint {1} is empty.", endpointArtifactsDir, endPoint.getName());
        }
        else
        {
          // Appending \* makes the download name the directory's entries rather than the directory
          // itself.
          endpointArtifactsDir += "\\*";
          LOG.logInfo(methodName, "Retrieving artifacts from {0} on endpoint {1}", endpointArtifactsDir, endPoint.getName());
          client.download(endpointArtifactsDir, serverArtifactsDir);
        }
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01212", "Unable to retrieve artifacts from endpoint: " + endPoint.getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // retrieveArtifacts

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads the object results file from the endpoint to the server. The file contains the
   * XML output from the execution of a plugin on a single endpoint.
   *
   * @throws FlexCheckedException If an error occurred downloading object results.
   */
  @Override
  protected void retrieveObjectResults()
  throws FlexCheckedException
  {
    String methodName = "retrieveObjectResults";
    LOG.logFinestEntering(methodName);

    try
    {
      FlexSSHClient client = this.getSSHClient(this.getPlan().getEndPoint());
      String endpointObjectResultsDir = EndPointPathHelper.getObjectResultsDirectory(this.getPlan());
      // The object output is looked for as results.xml in the endpoint object results directory.
      // If it is absent there is nothing to fetch, and the method returns normally.
      String endpointResultsFilePath = endpointObjectResultsDir + "\\results.xml";

      // If the results file exists, download it to the server
      if (client.pathExists(endpointResultsFilePath))
      {
        WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();
        EndPoint endPoint = this.getPlan().getEndPoint();
        String serverObjectResultsDir = context.getObjectResultsDirectory();
        // Server file names combine the plugin execution id and the endpoint id, so results from
        // several endpoints do not overwrite each other. For example, execution 42 on endpoint 7
        // gives 42_7.xml.
        String serverResultsFilePath =
            serverObjectResultsDir + File.separator + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";

        LOG.logInfo(methodName, "Downloading Object Results from {0} on endpoint {1} to {2}", endpointObjectResultsDir, endPoint.getName(), serverResultsFilePath);

        client.download(endpointResultsFilePath, serverResultsFilePath);
        // After the download, the endpoint file is renamed to results.xml.processed, with /Y
        // overwriting any earlier one. A later call then finds no results.xml and does not
        // download it again.
        client.executeCommand("move /Y " + endpointResultsFilePath + " " + endpointResultsFilePath + ".processed");
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01216", "Failure downloading object results from endpoint to server", e);
    }

    LOG.logFinestExiting(methodName);
  }

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads the test results file from the endpoint to the server.
   *
   * @throws FlexCheckedException If an error occurred downloading test results.
   */
  @Override
  protected void retrieveTestResults()
  throws FlexCheckedException
  {
    String methodName = "retrieveTestResults";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    Long pluginExecutionId = context.getPluginExecutionId();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String serverTestResultsDir = context.getTestResultsDirectory();
    String endpointTestResultsDir = EndPointPathHelper.getTestResultsDirectory(this.getPlan());

    try
    {
      FlexSSHClient client = this.getSSHClient(endPoint);
      String endpointResultsFilePath = endpointTestResultsDir + "\\results.xml";

      // If the results file exists, download it to the server
      if (client.pathExists(endpointResultsFilePath))
      {
        String serverResultsFilePath = serverTestResultsDir + File.separator + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";

        LOG.logInfo(methodName, "Downloading Test Results from {0} on endpoint {1} to {2}", endpointTestResultsDir, endPoint.getName(), serverResultsFilePath);

        client.download(endpointResultsFilePath, serverResultsFilePath);
        // Unlike object results, the processed name carries the plugin execution id, as in
        // results.xml_42.processed. Processed files from different executions that share this
        // directory therefore stay side by side.
        client.executeCommand("move /Y " + endpointResultsFilePath + " " + endpointResultsFilePath + "_" + pluginExecutionId + ".processed");
      }
    }
    catch(Exception e)
    {
      // Any failure in the existence check, the download or the rename is reported under this
      // single code.
      throw new FlexCheckedException("FDSV-01215", "There were files in the test-results folder, but no results.xml file was found.", e);
    }

    LOG.logFinestExiting(methodName);
  }

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads the scan results file from the endpoint to the server.
   *
   * @throws FlexCheckedException If an error occurred downloading scan results.
   */
  @Override
  protected void retrieveScanResults()
  throws FlexCheckedException
  {
    String methodName = "retrieveScanResults";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    Long pluginExecutionId = context.getPluginExecutionId();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String serverScanResultsDir = context.getScanResultsDirectory();
    String endpointScanResultsDir = EndPointPathHelper.getScanResultsDirectory(this.getPlan());

    try
    {
      FlexSSHClient client = this.getSSHClient(endPoint);
      String endpointResultsFilePath = endpointScanResultsDir + "\\results.xml";

      // If the results file exists, download it to the server
      if (client.pathExists(endpointResultsFilePath))
      {
        String serverResultsFilePath = serverScanResultsDir + File.separator + pluginExecutionId + "_" + endPoint.getEndPointId() + ".xml";

        LOG.logInfo(methodName, "Downloading Scan Results from {0} on endpoint {1} to {2}", endpointScanResultsDir, endPoint.getName(), serverResultsFilePath);

        client.download(endpointResultsFilePath, serverResultsFilePath);
        // This uses the same download-then-rename sequence as test results, so a results.xml that
        // has already been fetched is not picked up again.
        client.executeCommand("move /Y " + endpointResultsFilePath + " " + endpointResultsFilePath + "_" + pluginExecutionId + ".processed");
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01265", "Error downloading scan-results/results.xml file.", e);
    }

    LOG.logFinestExiting(methodName);
  }

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads the transfer directory from the endpoint machine.
   *
   * @throws FlexCheckedException If an error occurred retrieving transfer directory.
   */
  @Override
  protected void retrieveTransfers()
  throws FlexCheckedException
  {
    String methodName = "retrieveTransfers";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String serverTransferDir = context.getTransferDirectory();
    String endpointTransferDir = EndPointPathHelper.getTranserDirectory(this.getPlan());

    try
    {
      FlexSSHClient client = this.getSSHClient(endPoint);

      // An empty transfers directory is normal and is logged only at finest level, unlike empty
      // artifacts or backups directories, which are warnings.
      if (client.isDirectoryEmpty(endpointTransferDir))
      {
        LOG.logFinest(methodName, "Transfers directory {0} on endpoint {1} is empty.", endpointTransferDir, endPoint.getName());
      }
      else
      {
        endpointTransferDir += "\\*";
        LOG.logInfo(methodName, "Retrieving transfers from {0} on endpoint {1}", endpointTransferDir, endPoint.getName());
        client.download(endpointTransferDir, serverTransferDir);
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01220", "Unable to retrieve transfers from endpoint: " + endPoint.getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // retrieveTransfers

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Tests an endpoint connection
   *
   * @throws FlexCheckedException If an error occurred connecting to the endpoint.
   */
   @Override
   public void testConnection()
   throws FlexCheckedException
   {
     String methodName = "testConnection";

     EndPoint endpoint = this.getPlan().getEndPoint();
     // The checks run in order and stop at the first failure: the SSH connection, creating the
     // base directory, writing into it, then java when a Java home is set. Each failure has its
     // own error code.
     LOG.logInfo(methodName, "Testing {0} connection for endpoint {1}", endpoint.getConnectionType(), endpoint.getName());

     try
     {
       FlexSSHClient client = this.getSSHClient(endpoint);
       boolean success = client.testConnection();

       if(!success)
       {
         String msg = "Unable to connect to endpoint " + endpoint.getName();
         throw new FlexCheckedException("FDSV-01253", msg);
       }

       // Creating the base directory doubles as a permission check. The if not exist guard avoids
       // a failure when the directory is already there.
       String command = "if not exist " + endpoint.getBaseDirectory() + " mkdir " + endpoint.getBaseDirectory();
       LOG.logInfo(methodName, "Check if we can create base directory {0}", command);

       int rc = client.executeCommand(command, false, true);

       LOG.logInfo(methodName,"Return code {0}",rc);

       // A return code of 0 is the only success; any other value is treated as a failure to create
       // the base directory.
       success = rc == 0;

       // If we couldn't create the directory, we probably don't have permissions
       if (!success)
       {
         LOG.logInfo(methodName,"mkdir failed with return code of {0}",rc);
         LOG.logInfo(methodName,"command::{0}",command);
         LOG.logInfo(methodName,"ssh username is {0}",endpoint.getUserName());

         String msg = "Unable to create " + endpoint.getBaseDirectory() + " on endpoint " + endpoint.getName();
         throw new FlexCheckedException("FDSV-01254", msg);
       }
       // If we could create it, then try writing a file in to the directory, to be sure we can
       else
       {
         // Being able to create the directory does not prove it is writable, so a separate write
         // test follows.
         success = client.testBaseDirectory();
         if (!success)
         {
           String msg = "Unable to write to " + endpoint.getBaseDirectory() + " on endpoint " + endpoint.getName();
           throw new FlexCheckedException("FDSV-01252", msg);
         }
       }

       // The java check is skipped when no Java home is configured for the endpoint.
       if (!FlexCommonUtils.isEmpty(endpoint.getJavaHome()))
       {
         success = client.testJavaHome();
         if (!success)
         {
           String msg = "Unable to execute java in '" + endpoint.getJavaHome() + "\\" + "bin' on endpoint " + endpoint.getName();
           throw new FlexCheckedException("FDSV-01258", msg);
         }
       }
     }
     catch(IOException ioe)
     {
       String msg = "Unable to connect to endpoint " + endpoint.getName();
       // I/O errors raised by any of the checks are reported as a connection failure under one
       // code.
       throw new FlexCheckedException("FDSV-01259", msg, ioe);
     }
   }  // testConnection()

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Uploads endpoint public key to endpoint .ssh directory.
   *
   * @param pPassword Password used to connect to endpoint.
   * @param pPublicKey Path to the public key.
   *
   * @throws FlexCheckedException If an error occurred uploading the public key.
   */
  @Override
  public void uploadPublicKey(String pPassword, String pPublicKey)
  throws FlexCheckedException
  {
    EndPoint endpoint = this.getPlan().getEndPoint();
    String methodName = "uploadPublicKey";
    // The password is logged only as *** (or null when absent), never in clear text.
    LOG.logFinestEntering("uploadPublicKey", pPassword != null?"***": null, pPublicKey);

    //.................................................................
    // Check that the public key file exists
    //.................................................................
    File publicKeyFile = new File(pPublicKey);

    // The key file is checked on the server before any connection is made, so a bad path fails
    // without touching the endpoint.
    if(!publicKeyFile.exists())
    {
      throw new FlexCheckedException("FDSV-01257", "Public Key file " + pPublicKey + " does not exist");
    }

    // Locking on the interned endpoint name stops two key uploads for the same endpoint name in
    // this JVM from editing authorized_keys at the same time.
    synchronized(endpoint.getName().intern())
    {
      try
      {
        FlexSSHClient client = this.getSSHClient(endpoint);
        String publicKeyName = publicKeyFile.getName();

        String securityPath = endpoint.getBaseDirectory() + "\\security";
        String securityPublicKey = securityPath + "\\" + publicKeyName;

        client.executeCommand("if not exist " + securityPath + " mkdir " + securityPath, true, false);
        // The key is first copied into <base>\security on the endpoint, so the cmd commands below
        // can read it from a local path.
        client.uploadPublicKey(pPublicKey, securityPath);

        boolean authKeysExist = client.pathExists("%USERPROFILE%\\.ssh\\authorized_keys");

        if(authKeysExist)
        {
          LOG.logFinest(methodName, "%USERPROFILE%\\.ssh\\authorized_keys file exists");

          // A copy named authorized_keys.bkup is made before the file is searched or changed.
          client.executeCommand("copy %USERPROFILE%\\.ssh\\authorized_keys %USERPROFILE%\\.ssh\\authorized_keys.bkup" , false,false);

          // Look for the key in the authorized_keys file
          int rc = client.executeCommand("findstr /g:" + securityPublicKey + " %USERPROFILE%\\.ssh\\authorized_keys" ,false,false);

          if(rc != 0)
          {
            LOG.logInfo(methodName, "%USERPROFILE%\\.ssh\\authorized_keys does not contain public key for endpoint {0}", endpoint.getName());

            // This searches for the fixed marker word that earlier uploads append; rc 0 means at
            // least one marked entry already exists.
            rc = client.executeCommand("findstr \"FlexDeploy\" \"%USERPROFILE%\\.ssh\\authorized_keys\"", false, false);

            // The marker line is tagged with this server's own IP address, so the filter below
            // removes only entries written from this server.
            String localMachine = InetAddress.getLocalHost().getHostAddress();

            if(rc == 0)
            {
              LOG.logInfo(methodName, "%USERPROFILE%\\.ssh\\authorized_keys file contains old public key entry for {0}, removing", "FlexDeploy");
              String tempAuthKeys = securityPath + "\\authorized_keys.tmp";

              // findstr /v writes every line that lacks the marker tagged with this address to a
              // temp file in the security folder. type > then writes that content back over
              // authorized_keys.
              client.executeCommand("findstr /v \"FlexDeploy@" + localMachine + "\" \"%USERPROFILE%\\.ssh\\authorized_keys\" > " + tempAuthKeys, false, false);
              client.executeCommand("type "+ tempAuthKeys + " > %USERPROFILE%\\.ssh\\authorized_keys", true, false);
            }

            LOG.logInfo(methodName, "Appending public key to existing authorized_keys file");

            client.executeCommand("type " + securityPublicKey + " >> %USERPROFILE%\\.ssh\\authorized_keys", true, false);
            // The key is appended, followed by a marker line tagged with this server's address,
            // which the filter above matches on later uploads.
            client.executeCommand("echo  FlexDeploy@" + localMachine + " >> %USERPROFILE%\\.ssh\\authorized_keys", true, false);
          }
        }
        else
        {
          LOG.logInfo(methodName, "Creating new authorized_keys file with public key for endpoint {0}", endpoint.getHostAddress());

          // The .ssh folder may not exist before the first key, so it is created before the file
          // is written with > (create or overwrite).
          client.executeCommand("if not exist %USERPROFILE%\\.ssh mkdir %USERPROFILE%\\.ssh");
          client.executeCommand("type " + securityPublicKey + " > %USERPROFILE%\\.ssh\\authorized_keys", true, false);
          client.executeCommand("echo \" FlexDeploy\" >> %USERPROFILE%\\.ssh\\authorized_keys", true, false);
        }
      }
      catch(IOException ioe)
      {
        String msg = "Failure uploading public ssh key to endpoint " + endpoint.getHostAddress();
        throw new FlexCheckedException("FDSV-01256", msg, ioe);
      }
    }

    LOG.logFinestExiting("uploadPublicKey");
  }  // uploadPublicKey

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the error code used for active plugin zip failures.
   */
  @Override
  protected String getActivePluginZipErrorConstant()
  {
    return "FDSV-01213";
  }

  //-----------------------------------------------------------------------------------------------
  /**
   * Purges the windows end point on a regular basis.
   *
   * @throws FlexCheckedException If an error occurred purging the Windows end point.
   */
  @Override
  protected void purgeEndPoint()
  throws FlexCheckedException
  {
    LOG.logFinestEntering("purgeEndPoint");
    EndPoint endpoint = this.getPlan().getEndPoint();
    String endpointName = endpoint.getName();
    Long endpointId = endpoint.getEndPointId();
    String endPointWorkDir = EndPointPathHelper.getRootWorkingDirectory(this.getPlan());

    LOG.logFinest("purgeEndPoint", "Purge endpoint {0}", endpointName);

    // Purging is serialized per endpoint id through the interned id string, so concurrent
    // executions on one endpoint check and update the purge timestamp one at a time.
    synchronized(endpointId.toString().intern())
    {
      Date calDate = null;
      // The cache holds the time of the last purge for each endpoint id. No entry means the
      // endpoint has not been purged by this cache yet, so the purge runs at once.
      Date purgeDate = sEndPointPurgeCache.get(endpointId);

      if(purgeDate != null)
      {
        // Every two hours purge the base directory on the endpoint machine.
        calDate = new Date(System.currentTimeMillis() - (2 * 60 * 60 * 1000));
      }

      // The cutoff calDate is now minus 7,200,000 ms (2 hours). With a last purge 90 minutes ago,
      // the cutoff is before it, so nothing runs; with one 130 minutes ago, the cutoff is after it
      // and the purge runs. The || short-circuit keeps calDate from being read when it is null.
      if(purgeDate == null || calDate.after(purgeDate))
      {
        LOG.logInfo("purgeEndPoint", "Purging endpoint {0} base working directory {1}", endpointName, endPointWorkDir);

        try
        {
          FlexSSHClient client = this.getSSHClient(endpoint);
          StringBuffer purgeCommand = new StringBuffer();

          // This builds a PowerShell pipeline that lists the items two levels below the root
          // working directory (<root>\*\*). It removes, recursively and by force, those whose
          // LastWriteTime is more than one day old.
          purgeCommand.append("powershell -Command \"Get-ChildItem ");
          purgeCommand.append(endPointWorkDir);
          purgeCommand.append("\\*\\* | where-object {$_.LastWriteTime -lt (Get-Date).adddays(-");
          purgeCommand.append(1);
          purgeCommand.append(")}|Remove-item -recurse -Force\"");

          LOG.logFine("purgeEndPoint", "Purge command {0}", purgeCommand);
          client.executeCommand(purgeCommand.toString());
        }
        catch(IOException e)
        {
          String msg = "Unable to purge endpoint working directory for endpoint " + endpointName;
          // Failures of the working-directory purge are only logged as warnings, so the calling
          // step continues.
          LOG.logWarning("purgeEndPoint", msg, e);
        }
        catch(FlexCheckedException fce)
        {
          String msg = "Unable to purge endpoint working directory for endpoint " +
                       this.getPlan().getEndPoint().getHostAddress();
          LOG.logWarning("purgeEndPoint", msg, fce);
        }

        // Old plugin versions are cleaned even when the working-directory purge failed.
        String pluginsFolder = EndPointPathHelper.getBasePluginsDirectory(this.getPlan());
        this.cleanAllBut2NewestVersionsOfEachPlugin(pluginsFolder);

        // The timestamp is recorded whether or not the purge commands succeeded, so a failed purge
        // is next tried only after another two hours.
        sEndPointPurgeCache.put(endpointId,new Date());
      }
    }

    LOG.logFinestExiting("purgeEndPoint");
  }  // purgeEndPoint

  //-----------------------------------------------------------------------------------------------
	/**
	 * This method cleans the endpoint plugin store folder of older plugin version previously delivered
	 * on the endpoint.
   *
   * @param pPluginsFolder version folders to be cleaned.
   *
   * @throws FlexCheckedException If an error occured purging the plugin versions.
	 */
  private void cleanAllBut2NewestVersionsOfEachPlugin(String pPluginsFolder)
  throws FlexCheckedException
  {
    String methodName = "cleanAllBut2NewestVersionsOfEachPlugin";
    LOG.logInfoEntering(methodName, pPluginsFolder);

    // For each plugin folder G, dir lists its subfolders (/a:d) by creation time (/t:c), newest
    // first (/o:-d), names only (/b). skip=2 passes over the two newest and rd /s /q deletes the
    // rest. For example, versions created as 1.0, 1.1 and 1.2 list as 1.2, 1.1, 1.0, and only 1.0
    // is removed.
    String command = "cd " + pPluginsFolder +
                     " && FOR /D %G in (\"*\") DO ( for /f \"skip=2 delims=\" %a in ( 'dir \"%~nxG\\*\" /t:c /a:d /o:-d /b') do (rd /s /q \"%~nxG\\%a\"))";

    try
    {
      // cd and the loop are joined with && so the loop runs only after changing into the plugins
      // folder succeeds.
      this.getSSHClient(this.getPlan().getEndPoint()).executeCommand(command, false, true);
    }
    catch(SSHException e)
    {
      // An SSH failure here is logged at severe level and does not fail the purge.
      LOG.logSevere(methodName, "Unable to purge old plugin versions in [" + pPluginsFolder + "] on the endpoint.", e);
    }

    LOG.logInfoExiting(methodName);
  }

  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Downloads the reports directory from the endpoint machine.
   *
   * @throws FlexCheckedException If an error occurred retrieving reports.
   */
  @Override
  protected void retrieveReports()
  throws FlexCheckedException
  {
    String methodName = "retrieveReports";
    LOG.logFinestEntering(methodName);

    try
    {
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
      EndPoint endPoint = this.getPlan().getEndPoint();
      String serverReportsDir = context.getReportsDirectory();
      String endPointReportsDir = EndPointPathHelper.getReportsDirectory(this.getPlan());
      FlexSSHClient client = this.getSSHClient(endPoint);

      // An empty endpoint reports directory is normal and is logged only at finest level.
      if (client.isDirectoryEmpty(endPointReportsDir))
      {
        LOG.logFinest(methodName, "Reports directory {0} on endpoint {1} is empty.", endPointReportsDir, endPoint.getName());
      }
      else
      {
        endPointReportsDir += "\\*";
        LOG.logInfo(methodName, "Retrieving reports from {0} on endpoint {1}.", endPointReportsDir, endPoint.getName());
        client.download(endPointReportsDir, serverReportsDir);
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01443", "Unable to retrieve reports from endpoint: " + this.getPlan().getEndPoint().getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // retrieveReports

  //-----------------------------------------------------------------------------------------------
  /**
   * Deliver backups to the endpoint machine.
   *
   * @throws FlexCheckedException If an error occurred delivering backups.
   */
  @Override
  protected void deliverBackups()
  throws FlexCheckedException
  {
    String methodName = "deliverBackups";
    LOG.logFinestEntering(methodName);

    try
    {
      WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
      EndPoint endPoint = this.getPlan().getEndPoint();
      String serverBackupsDir = context.getBackupsDirectory();
      String endPointBackupsDir = EndPointPathHelper.getBackupsDirectory(this.getPlan());
      FlexSSHClient client = this.getSSHClient(endPoint);

      File serverBackupsDirAsFile = new File(serverBackupsDir);

      // Delivery needs a server backups directory with at least one entry. isDirectory is tested
      // first, so listFiles is called only on a directory.
      if(serverBackupsDirAsFile.isDirectory() && serverBackupsDirAsFile.listFiles().length > 0)
      {
        // The backups are only delivered if the endpoint backups directory is empty.
        if(client.isDirectoryEmpty(endPointBackupsDir))
        {
          LOG.logInfo(methodName, "Delivering backup to {0} on endpoint {1}.", endPointBackupsDir, endPoint.getName());
          client.upload(serverBackupsDir, endPointBackupsDir);
        }
        else
        {
          LOG.logInfo(methodName, "Backup directory {0} is non-empty, skipping delivery to endpoint {1}.", endPointBackupsDir, endPoint.getName());
        }
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01222", "Unable to deliver backups to endpoint: " + this.getPlan().getEndPoint().getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }  // deliverBackups

  //-----------------------------------------------------------------------------------------------
  /**
   * Downloads archived backup from the endpoint to the server.
   *
   * @throws FlexCheckedException If an error occurred downloading backups.
   */
  @Override
  protected void retrieveBackups()
  throws FlexCheckedException
  {
    String methodName = "retrieveBackups";
    LOG.logFinestEntering(methodName);

    WorkflowExecutionContext context = this.getPlan().getWorkflowExecutionContext();
    EndPoint endPoint = this.getPlan().getEndPoint();
    String serverBackupsDir = context.getBackupsDirectory();
    String endpointBackupsDir = EndPointPathHelper.getBackupsDirectory(this.getPlan());
    File serverBackupsDirAsFile = new File(serverBackupsDir);

    try
    {
      // Retrieval is skipped when the server backups directory does not exist; initialize creates
      // it for each execution.
      if(serverBackupsDirAsFile.isDirectory())
      {
        FlexSSHClient client = this.getSSHClient(endPoint);

        if (client.isDirectoryEmpty(endpointBackupsDir))
        {
          // An empty endpoint backups directory is reported as a warning, not as an error.
          LOG.logWarning(methodName, "Backup directory {0} on endpoint {1} is empty.", endpointBackupsDir, endPoint.getName());
        }
        else
        {
          endpointBackupsDir += "\\*";
          LOG.logInfo(methodName, "Retrieving backups from {0} on endpoint {1}", endpointBackupsDir, endPoint.getName());
          client.download(endpointBackupsDir, serverBackupsDir);
        }
      }
    }
    catch(Exception e)
    {
      throw new FlexCheckedException("FDSV-01223", "Unable to retrieve artifacts from endpoint: " + endPoint.getName(), e);
    }

    LOG.logFinestExiting(methodName);
  }
}
