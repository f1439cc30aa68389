/*
 * Runs a plugin operation on the local machine by exchanging encrypted serialized files with a
 * generated script. executeOperation picks a script generator from the endpoint's connection and
 * operating-system types, then writes the script and an encrypted clone of the workflow context
 * into a server-side staging directory. Both files are copied to the endpoint's native internal
 * directory, and the script runs there through LocalPluginCommand, after a chmod on UNIX
 * endpoints. An exit code of 0 means result.ser is read back as the returned PluginResult. Any
 * other code means exception.ser is read back and turned into a thrown FlexCheckedException. The
 * plan lives in mPlan and can be replaced with setPlan between calls.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.local;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.utils.SerializationUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.PluginExecuteScript;
import jaltenix.fd.services.plugin.factories.PluginExecuteScriptFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.apache.commons.io.FileUtils;

public class LocalPluginOperationExecutor implements PluginOperationExecutor
{
    private static final String CLZ_NAM = LocalPluginOperationExecutor.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Plan read by each executeOperation call; setPlan replaces it for later calls.
     */
    private PluginExecutionPlan mPlan;

    public LocalPluginOperationExecutor(PluginExecutionPlan plan)
    {
        mPlan = plan;
    }

    @Override
    public PluginResult executeOperation() throws FlexCheckedException
    {
        PluginResult result = null;

        String pluginName = mPlan.getPluginName();
        String pluginOperation = mPlan.getPluginOperation();

        WorkflowExecutionContext context = mPlan.getWorkflowExecutionContext();
        Long pluginExecutionId = context.getPluginExecutionId();

        EndPoint endPoint = mPlan.getEndPoint();
        // Staging directory on the server side, such as /work/int/42 for internal directory
        // /work/int and endpoint id 42.
        File serverInternalDir =
            new File(context.getInternalDirectory() + File.separator + endPoint.getEndPointId());
        // Native internal directory of the endpoint; the script and context.ser are copied here
        // and the result files are read from here.
        String endPointInternalDir = EndPointPathHelper.getNativeInternalDirectory(mPlan);

        File endPointInternalDirAsFile = new File(endPointInternalDir);

        try
        {
            OperatingSystemType osType = endPoint.getOperatingSystemType();
            ConnectionType connType = endPoint.getConnectionType();

            // The generator is chosen by connection type and operating-system type together.
            PluginExecuteScript script = PluginExecuteScriptFactory.createScript(connType, osType);

            // The script is written into the staging directory first and then copied below.
            File pluginScript = script.generateScript(mPlan, serverInternalDir);

            // Copy execution script to endpoint's internal directory
            FileUtils.copyFileToDirectory(pluginScript, endPointInternalDirAsFile);

            // Copied only after serializeInput has run, so it has to name the file the serializer
            // writes for the base name context.
            File serFile = new File(serverInternalDir, "context.ser");

            // Serialize context to server's internal directory
            serializeInput(mPlan, serverInternalDir);

            // Copy serialized context to endpoint's internal directory
            FileUtils.copyFileToDirectory(serFile, endPointInternalDirAsFile);

            File executeScript = new File(endPointInternalDirAsFile, pluginScript.getName());

            // Only UNIX endpoints get chmod; other systems run the script directly.
            if (endPoint.getOperatingSystemType().equals(OperatingSystemType.UNIX))
            {
                LocalPluginCommand pluginCmd = new LocalPluginCommand();
                pluginCmd.execute("chmod 754 " + executeScript.getAbsolutePath(), mPlan);
            }

            LocalPluginCommand pluginCmd = new LocalPluginCommand();
            // The exit code chooses which serialized file is fetched back.
            int returnCode = pluginCmd.execute(executeScript.getAbsolutePath(), mPlan);

            String msg = "{0}.{1} for plugin execution id {2} and endpoint {3} returned code {4}.";

            LOG.logInfo("executePluginOperation", msg,
                new Object[] {pluginName, pluginOperation, pluginExecutionId, endPoint.getName(),
                    String.valueOf(returnCode)});


            String serFilePath = null;

            // Code 0 selects result.ser; any other value, such as 1 or the -99 from a failed
            // launch, selects exception.ser.
            if (returnCode == 0)
            {
                serFilePath = new StringBuilder().append(endPointInternalDir)
                    .append(File.separator).append("result").append(".ser").toString();
            }
            else
            {
                serFilePath = new StringBuilder().append(endPointInternalDir)
                    .append(File.separator).append("exception").append(".ser").toString();
            }

            // If the chosen file was not written, the copy throws an IOException, which ends up in
            // the catch below.
            FileUtils.copyFileToDirectory(new File(serFilePath), serverInternalDir);

            // For a non-zero code this call throws rather than returns, so the return below is
            // reached only on success.
            result = deserializeOutput(context, serverInternalDir, returnCode);

            return result;
        }
        catch (IOException e)
        {
            // Only IOException is mapped here; FlexCheckedExceptions from serializeInput or
            // deserializeOutput propagate unchanged.
            String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",
                endPoint.getName());

            msg += "Fault data could not be retrieved. See plugin execution logs of failed step or server logs for more details.";

            throw new FlexCheckedException("FDSV-01430", msg);
        }
    }

    public void setPlan(PluginExecutionPlan pPlan)
    {
        mPlan = pPlan;
    }

    public PluginExecutionPlan getPlan()
    {
        return mPlan;
    }

    /**
     * Serializes a clone of the plan's context, adjusted for the endpoint, into targetLocation
     * under the base name context.
     */
    private void serializeInput(PluginExecutionPlan plan, File targetLocation)
        throws FlexCheckedException
    {
        SerializationUtil serializer = SerializationUtil.getInstance();

        WorkflowExecutionContext context = plan.getWorkflowExecutionContext();

        EndPoint endPoint = plan.getEndPoint();

        try
        {
            WorkflowExecutionContext clonedContext = (WorkflowExecutionContext)context.clone();

            // The three setters act on the clone rather than on the context object held by the
            // plan.
            clonedContext.setBaseInstallDirectory(endPoint.getNativeBaseDirectory());
            clonedContext.setProducesArtifacts(plan.getPluginContext().getProducesArtifacts());
            clonedContext.setConsumesArtifacts(plan.getPluginContext().getConsumesArtifacts());

            // Written encrypted, so deserializeOutput must read it back through the matching
            // encrypted call.
            serializer.serializeEncrypted(clonedContext, "context",
                targetLocation.getAbsolutePath(), "password");
        }
        catch (CloneNotSupportedException e)
        {
            // The two failure causes get distinct error codes.
            throw new FlexCheckedException("FDSV-01431",
                "Failuring serializing workflow execution context.", e);
        }
        catch (IOException ioe)
        {
            throw new FlexCheckedException("FDSV-01432",
                "Failuring serializing workflow execution context.", ioe);
        }
    }

    /**
     * Reads back the plugin command's outcome from targetLocation. It returns a PluginResult only
     * when returnCode is 0; every other code ends in a thrown FlexCheckedException.
     */
    private PluginResult deserializeOutput(WorkflowExecutionContext context, File targetLocation,
        int returnCode) throws FlexCheckedException
    {
        SerializationUtil serializer = SerializationUtil.getInstance();

        if (returnCode == 0)
        {
            try
            {
                PluginResult result = (PluginResult)serializer.deserializeEncrypted("result",
                    targetLocation.getAbsolutePath(), "password");

                return result;
            }
            catch (IOException ioe)
            {
                throw new FlexCheckedException("FDSV-01433",
                    "Failuring deserializing result from plugin command ", ioe);
            }
        }
        else
        {
            try
            {
                // The base name exception must match the exception.ser copied into targetLocation
                // by executeOperation.
                Serializable exception = serializer.deserializeEncrypted("exception",
                    targetLocation.getAbsolutePath(), "password");

                // A deserialized FlexCheckedException is rethrown as it is. Any other object
                // becomes the cause of a new exception, and null gives a generic error.
                if (exception != null)
                {
                    if (exception instanceof FlexCheckedException)
                    {
                        throw (FlexCheckedException)exception;
                    }
                    else
                    {
                        throw new FlexCheckedException("FDSV-01434",
                            "Unchecked exception raised by plugin command",
                            (Throwable)exception);
                    }
                }
                else
                {
                    throw new FlexCheckedException("FDSV-01435",
                        "Unexpected error raised by plugin command");
                }
            }
            catch (IOException ioe)
            {
                // Only IOException is caught, so the FlexCheckedExceptions thrown deliberately in
                // the try pass straight through.
                throw new FlexCheckedException("FDSV-01436",
                    "Failuring deserializing exception from plugin command", ioe);
            }
        }
    }
}
