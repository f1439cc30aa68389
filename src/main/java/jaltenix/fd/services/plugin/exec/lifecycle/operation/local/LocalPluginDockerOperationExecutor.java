/*
 * Runs a container-style plugin operation on a local endpoint through a generated shell script.
 * The inherited Docker executor supplies the variables, the command text, result reading and
 * output creation. executeOperation writes a variables file and execute.sh into a server-side
 * staging directory for the endpoint, then copies both to the endpoint's internal directory. It
 * makes the copied script executable and runs it with LocalPluginCommand. On exit code 0 it copies
 * result.dck back, if present, and reads it into the workflow context before createOutput builds
 * the returned result; any other code raises FlexCheckedException.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.local;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.container.PluginDockerOperationExecutor;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class LocalPluginDockerOperationExecutor extends PluginDockerOperationExecutor
    implements PluginOperationExecutor
{

    private static final String CLZ_NAM = LocalPluginDockerOperationExecutor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    public LocalPluginDockerOperationExecutor(PluginExecutionPlan plan)
    {
        super(plan);
    }

    /**
     * Writes the script text as UTF-8 to execute.sh under targetLocation, replacing any existing
     * file, and returns that file.
     */
    public File generateScriptFile(PluginExecutionPlan plan, String script, File targetLocation)
        throws IOException
    {
        String scriptName = "execute.sh";

        // The fixed name means each call overwrites the previous script in that directory.
        File scriptFile = new File(targetLocation, scriptName);

        try (FileOutputStream fw = new FileOutputStream(scriptFile);
             OutputStreamWriter writer = new OutputStreamWriter(fw, StandardCharsets.UTF_8);
             BufferedWriter bwriter = new BufferedWriter(writer))
            {
                bwriter.write(script);

                bwriter.flush();
            }

        return scriptFile;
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
        // Server-side staging directory, built from the context's internal directory and the
        // endpoint id; for example, /work/int and id 42 give /work/int/42.
        File serverInternalDir = new File(context.getInternalDirectory() + File.separator + endPoint.getEndPointId());
        // Endpoint-side directory; the script runs from here and result.dck is looked up here.
        String endPointInternalDir = EndPointPathHelper.getInternalDirectory(getPlan());

        File endPointInternalDirAsFile = new File(endPointInternalDir);
        int returnCode = -1;
        String serFilePath = null;
        Map<String, String> variables = getVariables();

        // Called outside the try, so anything it throws is not wrapped by the catch below.
        validateEndPoint(endPoint);

        try
        {

            // Write the docker variables to a file and copy it to the endpoint's internal directory
            File enfFile = getDockerVariablesSetting(variables ,serverInternalDir);
            FileUtils.copyFileToDirectory(enfFile, endPointInternalDirAsFile);



            // Must run after getVariables, because the same variables map drives both the
            // variables file and the command text.
            String command = generateCommand(variables);


            // The script is generated in the staging directory first; the copy made in the
            // endpoint directory is the one that runs.
            File pluginScript = generateScriptFile(getPlan(), command, serverInternalDir);

            FileUtils.copyFileToDirectory(pluginScript, endPointInternalDirAsFile);



            File executeScript = new File(endPointInternalDirAsFile, pluginScript.getName());


            LocalPluginCommand pluginCmd = new LocalPluginCommand();
            // The chmod exit code is not checked; only the script's own return code decides
            // success.
            pluginCmd.execute("chmod 754 " + executeScript.getAbsolutePath(), getPlan());

            // A launch failure inside LocalPluginCommand comes back as -99, which the check below
            // treats as a failed operation.
            returnCode =  pluginCmd.execute(executeScript.getAbsolutePath(), getPlan());


            String msg = "{0}.{1} for plugin execution id {2} and endpoint {3} returned code {4}.";

            LOG.logInfo("executePluginOperation", msg,
                new Object[] {pluginName, pluginOperation, pluginExecutionId, endPoint.getName(),
                    String.valueOf(returnCode)});

        }
        catch (Exception e)
        {

            // Any exception from preparation or launch is wrapped with the endpoint name,
            // including a FlexCheckedException raised inside the try.
            String msg = String.format("A failure occurred preparing plugin operation for execution on endpoint [%s]. ",
                endPoint.getName());

            throw new FlexCheckedException("FDSV-01205", msg, e);
        }

        try
        {
            // Any non-zero code, including -99, fails the operation without reading results.
            if (returnCode != 0)
            {
                String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",
                    endPoint.getName());
                throw new FlexCheckedException("FDSV-01205", msg);
            }
            else
            {
                //instead of ser file; we are using dck file
                serFilePath = new StringBuilder().append(endPointInternalDir).append("/")
                    .append("result.dck").toString();

                File  resultFile = new File(serFilePath);

                // A missing result.dck is not an error; the context is left unchanged and
                // createOutput still runs.
                if (resultFile.exists())
                {
                    FileUtils.copyFileToDirectory(resultFile, serverInternalDir);
                    // Given the staging directory, so it reads the copied file rather than the
                    // endpoint's original.
                    readResults(serverInternalDir.getAbsolutePath(), context);
                }
            }
        }
        catch (IOException e)
        {

            // Only IOException from copying or reading is mapped here. The FlexCheckedException
            // thrown for a non-zero code above passes through unchanged.
            String msg = String.format("A failure occurred executing plugin operation on endpoint [%s]. ",
                endPoint.getName());
            msg += "Fault data could not be retrieved. See plugin execution logs of failed step for more details.";

            throw new FlexCheckedException("FDSV-01205", msg, e);
        }

        // Built from the context after readResults may have updated it.
        result = createOutput(context);

        LOG.logFinestExiting(methodName, result);
        return result;
    }
}
