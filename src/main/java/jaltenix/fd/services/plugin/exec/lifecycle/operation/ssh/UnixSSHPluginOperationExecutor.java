/*
 * Runs a plugin operation on a Unix endpoint over SSH. It ships a generated shell script and an
 * encrypted, serialized copy of the workflow context, runs the script, and reads back an
 * encrypted, serialized result or exception. executeOperation drives the steps in order:
 * generateProcessScript writes the script locally, serializeInput writes context.ser, both files
 * are uploaded to the endpoint's internal directory, the script is normalized and made executable,
 * and SSHPluginCommand runs it. The exit code picks which file to download, and deserializeOutput
 * either returns the PluginResult or raises the plugin's failure. The client and plan are fields
 * that the setters may replace between runs.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.utils.SerializationUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.PluginExecuteScript;
import jaltenix.fd.services.plugin.factories.PluginExecuteScriptFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class UnixSSHPluginOperationExecutor implements PluginOperationExecutor
{
  private static final String CLZ_NAM = UnixSSHPluginOperationExecutor.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private FlexSSHClient mClient;
  private PluginExecutionPlan mPlan;
  
  public UnixSSHPluginOperationExecutor(FlexSSHClient pClient, PluginExecutionPlan pPlan)
  {
    mClient = pClient;
    mPlan = pPlan;
  }

  /**
   * The factory picks a script generator from the endpoint's connection type and operating system.
   * The script is written under targetLocation, and its absolute local path is returned for
   * upload.
   */
  private String generateProcessScript(PluginExecutionPlan pPlan, File targetLocation) throws IOException
  {
    EndPoint endPoint = pPlan.getEndPoint();
    OperatingSystemType osType = endPoint.getOperatingSystemType();
    ConnectionType connType = endPoint.getConnectionType();
    PluginExecuteScript script = PluginExecuteScriptFactory.createScript(connType,osType);
    File scriptFile = script.generateScript(pPlan,targetLocation);
    return scriptFile.getAbsolutePath();
  }

  @Override
  public PluginResult executeOperation() throws FlexCheckedException
  {
    String methodName = "executeOperation";
    LOG.logFinestEntering(methodName);
    PluginResult result = null;

    String pluginName = mPlan.getPluginName();
    String pluginOperation = mPlan.getPluginOperation();
    WorkflowExecutionContext context = mPlan.getWorkflowExecutionContext();
    Long pluginExecutionId = context.getPluginExecutionId();
    EndPoint endPoint = mPlan.getEndPoint();

    // Local staging folder for this endpoint. context.ser is written here, and the result or
    // exception file is downloaded back here.
    File serverInternalDir = new File(context.getInternalDirectory() + File.separator + endPoint.getEndPointId());
    String endPointInternalDir = EndPointPathHelper.getInternalDirectory(mPlan);

    int returnCode = -1;
    String serFilePath = null;

    try
    {
      String script = generateProcessScript(mPlan,serverInternalDir);
      // upload generated script
      mClient.upload(script, endPointInternalDir);
      // serialize the plugin invocation data
      File serFile = new File(serverInternalDir,"context.ser");
      serFilePath = serFile.getAbsolutePath();
      // Must run before the upload below, which reads the file at serFilePath.
      serializeInput(mPlan,serverInternalDir);
      // upload context.ser file
      mClient.upload(serFilePath, endPointInternalDir);
      // strip carriage returns from temp.sh into execute.sh and make it executable
      String tempScript = endPointInternalDir + "/" + "temp.sh";
      String executeScript = endPointInternalDir + "/" + "execute.sh";
      // Removing carriage returns lets a script saved with CRLF line endings run under a Unix
      // shell.
      mClient.executeCommand("tr -d \"\\r\" < " + tempScript + " > " + executeScript);
      // Mode 754 gives the owner read, write and execute, the group read and execute, and others
      // read only.
      mClient.executeCommand("chmod 754 " + executeScript);

      SSHPluginCommand pluginCmd = new SSHPluginCommand(mClient);
      // The execute.sh path is the command itself, so with a run-as user it fills the ${{COMMAND}}
      // slot of the escalation template.
      returnCode = pluginCmd.execute(executeScript,mPlan);

      String msg = "{0}.{1} for plugin execution id {2} and endpoint {3} returned code {4}.";
      LOG.logInfo(methodName, msg,
                  new Object[]{pluginName, pluginOperation, pluginExecutionId, endPoint.getName(), String.valueOf(returnCode)});
    }
    catch (Exception e)
    {
      // Failures in script generation, serialization, uploads or the remote setup commands are
      // wrapped as FDSV-01205. SSHPluginCommand reports run errors as a code, not an exception.
      String msg = String.format("A failure occurred preparing plugin operation for execution on endpoint [%s]. ",endPoint.getName());
      throw new FlexCheckedException("FDSV-01205", msg, e);
    }
    // download and deserialize the plugin result or exception
    try
    {
      // Exit code 0 selects result.ser. Any other code selects exception.ser, including the -99
      // that a failed SSH run returns.
      if (returnCode == 0)
      {
        serFilePath = endPointInternalDir + "/" + "result.ser";
      }
      else
      {
        serFilePath = endPointInternalDir + "/" + "exception.ser";
      }
      mClient.download(serFilePath, serverInternalDir.getAbsolutePath());

      // For a non-zero code deserializeOutput always throws, so reaching the return below means
      // the plugin succeeded.
      result = deserializeOutput(context, serverInternalDir, returnCode);
    }
    catch (IOException e)
    {
      String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",endPoint.getName());
      msg += "Fault data could not be retrieved. See plugin execution logs of failed step or server logs for more details.";      
      String exceptionMsg = e.getMessage();
      boolean chainException = true;
      // The message is matched case-insensitively. When exception.ser is reported missing, the
      // IOException is logged as a warning and left out as the cause; any other IOException is
      // chained.
      if (exceptionMsg != null && exceptionMsg.toLowerCase().contains("exception.ser")
       && exceptionMsg.toLowerCase().contains("no such file or directory"))
      {
        chainException = false;
      }
      if (chainException)
      {
        throw new FlexCheckedException("FDSV-01205", msg, e);
      }
      else
      {
        LOG.logWarning(methodName, "Exception during plugin invocation", e);
        throw new FlexCheckedException("FDSV-01205", msg);
      }
    }
    catch (FlexCheckedException e)
    {
      String code = e.getCode();
      // Only code FDML-32001 is replaced, by FDSV-012221 with no cause attached. Every other
      // FlexCheckedException passes through unchanged, including one the plugin raised remotely.
      if ("FDML-32001".equals(code))
      {
        String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",endPoint.getName());
        msg += "Fault data could not be retrieved. See plugin execution logs of failed step or server logs for more details.";
        throw new FlexCheckedException("FDSV-012221", msg);
      }
      else
      {
        throw e;
      }
    }
    LOG.logFinestExiting(methodName, result);
    return result;
  }
  
  private void serializeInput(PluginExecutionPlan pPlan, File targetLocation) throws FlexCheckedException
  {
    SerializationUtil serializer = SerializationUtil.getInstance();
    WorkflowExecutionContext context = pPlan.getWorkflowExecutionContext();
    EndPoint endPoint = pPlan.getEndPoint();
    try
    {
      // The base directory and artifact lists are set on the object returned by clone, not on the
      // context reference held by the plan.
      WorkflowExecutionContext clonedContext = (WorkflowExecutionContext)context.clone();
      // override the base install dir with correct platform settings
      clonedContext.setBaseInstallDirectory(endPoint.getNativeBaseDirectory());
      clonedContext.setProducesArtifacts(pPlan.getPluginContext().getProducesArtifacts());
      clonedContext.setConsumesArtifacts(pPlan.getPluginContext().getConsumesArtifacts());
      // Written under the name "context" into targetLocation, the folder from which
      // executeOperation uploads context.ser.
      serializer.serializeEncrypted(clonedContext, "context", targetLocation.getAbsolutePath(), "password");
    }
    catch (CloneNotSupportedException e)
    {
      throw new FlexCheckedException("FDSV-01206", "Failuring serializing workflow execution context.",e);
    }
    catch (IOException ioe)
    {
      throw new FlexCheckedException("FDSV-01207","Failuring serializing workflow execution context.", ioe);
    }
  }

  /**
   * returnCode mirrors the choice in executeOperation: 0 reads the result file, and any other
   * value reads the exception file downloaded into targetLocation.
   */
  private PluginResult deserializeOutput(WorkflowExecutionContext pContext, File targetLocation, int returnCode) throws FlexCheckedException
  {
    SerializationUtil serializer = SerializationUtil.getInstance();
    PluginResult result = null;

    if (returnCode == 0)
    {
      // deserialize result
      try
      {
        result = (PluginResult) serializer.deserializeEncrypted("result", targetLocation.getAbsolutePath(), "password");
        return result;
      }
      catch (IOException ioe)
      {
        // Read failures get their own codes: FDSV-01208 for the result file here, and FDSV-01211
        // for the exception file below.
        throw new FlexCheckedException("FDSV-01208","Failuring deserializing result from plugin command ", ioe);
      }
    }
    else
    {
      // deserialize exception
      try
      {
        Serializable exception = serializer.deserializeEncrypted("exception", targetLocation.getAbsolutePath(), "password");
        if (exception != null)
        {
          // A FlexCheckedException from the plugin is rethrown as is, keeping its code. Any other
          // object is cast to Throwable and wrapped as FDSV-01209.
          if (exception instanceof FlexCheckedException)
          {
            throw (FlexCheckedException)exception;
          }
          else
          {
            throw new FlexCheckedException("FDSV-01209", "Unchecked exception raised by plugin command",(Throwable)exception);
          }
        }
        else
        {
          // should never get here
          throw new FlexCheckedException("FDSV-01210", "Unexpected error raised by plugin command");
        }
      }
      catch (IOException ioe)
      {
        throw new FlexCheckedException("FDSV-01211","Failuring deserializing exception from plugin command", ioe);
      }
    }
  }

  /**
   * The setters let one executor be reused with another client or plan. The change takes effect on
   * the next executeOperation call.
   */
  public void setClient(FlexSSHClient pClient)
  {
    mClient = pClient;
  }
  
  public FlexSSHClient getClient()
  {
    return mClient;
  }
  
  public void setPlan(PluginExecutionPlan pPlan)
  {
    mPlan = pPlan;
  }
  
  public PluginExecutionPlan getPlan()
  {
    return mPlan;
  }
}
