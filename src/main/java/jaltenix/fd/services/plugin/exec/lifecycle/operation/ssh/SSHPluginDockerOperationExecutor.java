/*
 * Runs a plugin operation as a container on an endpoint reached by SSH, reusing the inherited
 * executor for variables, file generation, command text and result handling. A variables file is
 * written to a local per-endpoint folder and uploaded to the endpoint's internal directory. The
 * generated command then runs through SSHPluginCommand, and result.dck is downloaded back to the
 * local folder and read. Preparation failures, read failures and non-zero exit codes all surface
 * as FlexCheckedException with code FDSV-01205.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.container.PluginDockerOperationExecutor;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class SSHPluginDockerOperationExecutor extends PluginDockerOperationExecutor implements PluginOperationExecutor
{
  private static final String CLZ_NAM = SSHPluginDockerOperationExecutor.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * One client serves the upload, the command run and the download, so all three reach the same
   * endpoint.
   */
  private FlexSSHClient mClient;

  public SSHPluginDockerOperationExecutor(FlexSSHClient pClient, PluginExecutionPlan pPlan)
  {
    super(pPlan);
    mClient = pClient;
  }

  @Override
  public PluginResult executeOperation() throws FlexCheckedException
  {
    String methodName = "executeOperation";
    LOG.logFinestEntering(methodName);
    PluginResult result = null;

    String pluginName = getPlan().getPluginName();
    String pluginOperation = getPlan().getPluginOperation();
    WorkflowExecutionContext context = getPlan().getWorkflowExecutionContext();
    Long pluginExecutionId = context.getPluginExecutionId();
    EndPoint endPoint = getPlan().getEndPoint();

    // Local staging folder: the context's internal directory plus the endpoint id. The remote
    // counterpart comes from EndPointPathHelper.
    File serverInternalDir = new File(context.getInternalDirectory() + File.separator + endPoint.getEndPointId());
    String endPointInternalDir = EndPointPathHelper.getInternalDirectory(getPlan());

    int returnCode = -1;
    String serFilePath = null;

    // Validate endpoint has/can support docker
    Map<String,String> variables = getVariables();
    // Called outside the try, so a validation failure propagates as thrown instead of being
    // wrapped as FDSV-01205.
    validateEndPoint(endPoint);

    try
    {
      // generate docker variables file
      String enfFilePath = getDockerVariablesSetting(variables, serverInternalDir).getAbsolutePath();
      // upload file to internal dir
      mClient.upload(enfFilePath, endPointInternalDir);

      String command = generateCommand(variables);

      // execute command and get return code
      SSHPluginCommand pluginCmd = new SSHPluginCommand(mClient);
      // SSHPluginCommand absorbs its own errors, so a failed run shows up here as a non-zero code
      // and is handled in the next block.
      returnCode = pluginCmd.execute(command,getPlan());
      String msg = "{0}.{1} for plugin execution id {2} and endpoint {3} returned code {4}.";
      LOG.logInfo("executePluginOperation", msg,
                  new Object[]{pluginName, pluginOperation, pluginExecutionId, endPoint.getName(), String.valueOf(returnCode)});
    }
    catch (Exception e)
    {
      // Any exception from file generation, the upload, command building or the run is wrapped
      // here, with the endpoint name added to the message.
      String msg = String.format("A failure occurred preparing plugin operation for execution on endpoint [%s]. ",endPoint.getName());
      throw new FlexCheckedException("FDSV-01205", msg, e);
    }
    try
    {
      // This exception is not an IOException, so it leaves the method directly instead of going
      // through the catch below.
      if (returnCode != 0)
      {
        String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",endPoint.getName());
        // plugin command returned non zero
        throw new FlexCheckedException("FDSV-01205", msg);
      }

      // download the plugin result file and read the results
      serFilePath = endPointInternalDir + "/" + "result.dck";
      try
      {
        mClient.download(serFilePath, serverInternalDir.getAbsolutePath());
      }
      catch(IOException e)
      {
        // A failed download is only logged. readResults still runs on whatever the local folder
        // holds, and its own IOException decides the outcome.
        String msg = "Could not download {0} result file from endpoint {1}";
        LOG.logInfo("executePluginOperation", msg, new Object[] {serFilePath, endPoint.getName()});
      }
      readResults(serverInternalDir.getAbsolutePath(),context);
    }
    catch (IOException e)
    {
      // Reached only through an IOException from readResults, because the download's IOException
      // is caught above.
      String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",endPoint.getName());
      msg += "Fault data could not be retrieved. See plugin execution logs of failed step for more details.";
      throw new FlexCheckedException("FDSV-01205", msg, e);
    }

    // Built from the context after readResults has run on it.
    result = createOutput(context);

    LOG.logFinestExiting(methodName, result);
    return result;
  }
}
