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

import net.schmizz.sshj.xfer.scp.SCPException;

/**
 * The windows implementation of a plugin operation executor.
 */
public class WindowsSSHPluginOperationExecutor implements PluginOperationExecutor
{

    // Logging vars
    private static final String CLASS_NAME = WindowsSSHPluginOperationExecutor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLASS_NAME);

    // The ssh client prepared for this operation
    private FlexSSHClient mClient;

    // The plan prepared for this operation
    private PluginExecutionPlan mPlan;


    /**
     * Constructor
     *
     * @param pClient
     *        The client used for this operation. Must be connected to the endpoint and have a valid session.
     * @param pPlan
     *        The executuion plan for this operation
     */
    public WindowsSSHPluginOperationExecutor(FlexSSHClient pClient, PluginExecutionPlan pPlan)
    {
        mClient = pClient;
        mPlan = pPlan;
    }

    /**
     * Generates the process script and returns the absolute path of it.
     *
     * @param pPlan
     *        The execution plan describing what to do for plugin execution
     * @param pTargetLocation
     *        Location to store serialized context
     * @return The absolute path of the script to execute the plugin
     * @throws IOException
     *         if the script could not be generated
     */
    private String generateProcessScript(PluginExecutionPlan pPlan, File pTargetLocation) throws IOException
    {
        EndPoint endPoint = pPlan.getEndPoint();
        OperatingSystemType osType = endPoint.getOperatingSystemType();
        ConnectionType connType = endPoint.getConnectionType();

        PluginExecuteScript script = PluginExecuteScriptFactory.createScript(connType, osType);
        File scriptFile = script.generateScript(pPlan, pTargetLocation);

        return scriptFile.getAbsolutePath();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PluginResult executeOperation() throws FlexCheckedException
    {
        final String methodName = "executeOperation";
        LOG.logFinestEntering(methodName);

        PluginResult result = null;
        String pluginName = mPlan.getPluginName();
        String pluginOperation = mPlan.getPluginOperation();
        WorkflowExecutionContext context = mPlan.getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();
        EndPoint endPoint = mPlan.getEndPoint();

        // the location on the file system the plugin will be serialized to
        File serverInternalDir =
                new File(context.getInternalDirectory() + File.separator + endPoint.getEndPointId());

        // the location on the endpoint the plugin will be serialized to
        String endPointInternalDir = EndPointPathHelper.getInternalDirectory(mPlan);
        int returnCode = -1;

        String remoteSerFilePath = null;
        try
        {
            // generate the plugin script
            String script = generateProcessScript(mPlan, serverInternalDir);

            // Copy to remote location
            mClient.upload(script, endPointInternalDir);

            // Serialize the workflow execution context required for plugins and transfer
            File serFile = new File(serverInternalDir, "context.ser");
            remoteSerFilePath = serFile.getAbsolutePath();
            serializeInput(mPlan, serverInternalDir);
            mClient.upload(remoteSerFilePath, endPointInternalDir);

            // execute the plugin command
            String executeScript = EndPointPathHelper.appendPath(mPlan, endPointInternalDir, "execute");
            executeScript = EndPointPathHelper.appendScriptExtension(mPlan, executeScript);

            if (endPoint.getConnectionType().equals(ConnectionType.SSH_CYGWIN))
            {
                // Strip carriage returns from the uploaded script and make it executable
                String tempScript = EndPointPathHelper.appendPath(mPlan, endPointInternalDir, "temp");
                tempScript = EndPointPathHelper.appendScriptExtension(mPlan, tempScript);
                mClient.executeCommand("tr -d \"\\r\" < " + tempScript + " > " + executeScript);
                mClient.executeCommand("chmod 754 " + executeScript);
            }

            SSHPluginCommand pluginCmd = new SSHPluginCommand(mClient);
            returnCode = pluginCmd.execute(executeScript, mPlan);

            String msg = "{0}.{1} for plugin execution id {2} and endpoint {3} returned code {4}.";
            LOG.logInfo("executePluginOperation", msg, new Object[] {pluginName, pluginOperation, pluginExecutionId,
                    endPoint.getName(), String.valueOf(returnCode)});
        }
        catch (Exception e)
        {
            String msg =
                    String.format("A failure occurred preparing plugin operation for " + "execution on endpoint [%s]. ",
                            endPoint.getName());
            throw new FlexCheckedException("FDSV-01205", msg, e);
        }

        try
        {
            // Transfer the result.ser in case of success, exception.ser in case of failure and deserialize
            String serFileToDownload = null;
            if (returnCode == 0)
            {
                serFileToDownload = "result.ser";
            }
            else
            {
                serFileToDownload = "exception.ser";
            }

            remoteSerFilePath = EndPointPathHelper.appendPath(mPlan, endPointInternalDir, serFileToDownload);
            mClient.download(remoteSerFilePath, serverInternalDir.getAbsolutePath() + File.separator + serFileToDownload);

            result = deserializeOutput(context, serverInternalDir, returnCode);
        }
        catch (IOException e)
        {
            String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",
                            endPoint.getName());
            msg = msg + "Fault data could not be retrieved. See plugin execution logs of failed step or server logs for more details.";

            String exceptionMsg = e.getMessage();
            boolean chainException = true;
            if (exceptionMsg != null)
            {
                exceptionMsg = exceptionMsg.toLowerCase();
                if (exceptionMsg.contains("exception.ser") && exceptionMsg.contains("no such file or directory"))
                {
                    chainException = false;
                }
                else if (exceptionMsg.contains("could not parse message") && (e instanceof SCPException))
                {
                    // Do not chain SCP parse failures, but log a note
                    chainException = false;
                }
            }
            if (chainException)
            {
                // Chain the exception and present to the user
                throw new FlexCheckedException("FDSV-01205", msg, e);
            }
            else
            {
                LOG.logWarning(methodName, "Exception during plugin invocation", e);
                // The built message is good enough here
                throw new FlexCheckedException("FDSV-01205", msg);
            }
        }
        catch (FlexCheckedException e)
        {
            // Something happened deserializing the data
            String code = e.getCode();
            if("FDML-32001".equals(code))
            {
                // The fault data could not be read
                String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",
                                endPoint.getName());
                msg = msg + "Fault data could not be retrieved. See plugin execution logs of failed step or server logs for more details.";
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

    /**
     * Serialize the workflow execution context to a file
     *
     * @param pPlan
     *        The execution plan
     * @param pTargetLocation
     *        Location to serialize data too
     * @throws FlexCheckedException
     *         if the data could not be serialized
     */
    private void serializeInput(PluginExecutionPlan pPlan, File pTargetLocation) throws FlexCheckedException
    {
        SerializationUtil serializer = SerializationUtil.getInstance();

        WorkflowExecutionContext context = pPlan.getWorkflowExecutionContext();
        EndPoint endPoint = pPlan.getEndPoint();
        try
        {

            // clone the context
            WorkflowExecutionContext clonedContext = (WorkflowExecutionContext) context.clone();

            // update the enpdoint in the cloned context to be this endpoint instead of the one that
            // plugin operation was invoked on.
            clonedContext.setBaseInstallDirectory(endPoint.getNativeBaseDirectory());

            // set artifact and property locations to be the endpoint specific location
            clonedContext.setProducesArtifacts(pPlan.getPluginContext().getProducesArtifacts());
            clonedContext.setConsumesArtifacts(pPlan.getPluginContext().getConsumesArtifacts());

            serializer.serializeEncrypted(clonedContext, "context",
                    pTargetLocation.getAbsolutePath(), "password");
        }
        catch (CloneNotSupportedException e)
        {
            throw new FlexCheckedException("FDSV-01206", "Failuring serializing workflow execution context.", e);
        }
        catch (IOException ioe)
        {
            throw new FlexCheckedException("FDSV-01207", "Failuring serializing workflow execution context.", ioe);
        }
    }

    /**
     * Deserialize the result context.
     *
     * @param pContext
     *        The workflow execution context
     * @param pTarget
     *        The location of the serialized data
     * @param pReturnCode
     *        The return code (0 = success, something else is failure)
     * @return The result context
     * @throws FlexCheckedException
     *         if the data could not be extracted
     */
    private PluginResult deserializeOutput(WorkflowExecutionContext pContext, File pTarget, int pReturnCode)
            throws FlexCheckedException
    {
        SerializationUtil serializer = SerializationUtil.getInstance();
        // deserialize the result on success, the exception on failure
        if (pReturnCode == 0)
        {
            try
            {
                PluginResult result =
                        (PluginResult) serializer.deserializeEncrypted("result",
                                pTarget.getAbsolutePath(), "password");
                return result;
            }
            catch (IOException ioe)
            {
                throw new FlexCheckedException("FDSV-01208", "Failuring deserializing result from plugin command ", ioe);
            }
        }
        else
        {
            try
            {
                Serializable exception =
                        (Serializable) serializer.deserializeEncrypted("exception",
                                pTarget.getAbsolutePath(), "password");

                if (exception != null)
                {
                    if (exception instanceof FlexCheckedException)
                    {
                        throw (FlexCheckedException) exception;
                    }
                    throw new FlexCheckedException("FDSV-01209", "Unchecked exception raised by plugin command",
                            (Throwable) exception);
                }
                else
                {
                    throw new FlexCheckedException("FDSV-01210", "Unexpected error raised by plugin command");
                }
            }
            catch (IOException ioe)
            {
                throw new FlexCheckedException("FDSV-01211", "Failuring deserializing exception from plugin command",
                        ioe);
            }
        }
    }

    /**
     * @param pClient
     *        the client to set
     */
    public void setClient(FlexSSHClient pClient)
    {
        mClient = pClient;
    }

    /**
     * @return the client
     */
    public FlexSSHClient getClient()
    {
        return mClient;
    }

    /**
     * @param pPlan
     *        the plan to set
     */
    public void setPlan(PluginExecutionPlan pPlan)
    {
        mPlan = pPlan;
    }

    /**
     * @return the plan
     */
    public PluginExecutionPlan getPlan()
    {
        return mPlan;
    }
}
