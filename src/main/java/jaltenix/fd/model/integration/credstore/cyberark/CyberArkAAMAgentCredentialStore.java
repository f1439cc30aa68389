/*
 * Gets a secret by running a command-line password SDK as an external process. getSecret takes the
 * SDK executable path from instance properties and checks that it exists and can be run. It writes
 * a one-line script holding the full command (.bat on Windows, .sh otherwise) into a working
 * folder under the install root, runs that script, waits for it, and uses the first line of its
 * output, trimmed, as the secret. The script is deleted in a finally block, whether or not the run
 * succeeds.
 */
package jaltenix.fd.model.integration.credstore.cyberark;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.externalprocess.ExternalProcess;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CyberArkAAMAgentCredentialStore extends CredentialStore {

    private static final String CLZ_NAM =
        CyberArkAAMAgentCredentialStore.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The working folder sits under the path in the jaltenix.fd.install.root system property; if
     * that property is unset, the null parent makes this the relative path "fdcyberark".
     */
    private static final File FD_CYBERARK_LOCAL_ROOT =
        new File(System.getProperty("jaltenix.fd.install.root"), "fdcyberark");

    private static final String CLIPASSWORDSDK_EXE =
        "FDCS_CYBERARKAIM_CLIPASSWORDSDK_EXE";

    private static final String CYBERARK_APP_ID = "FDCS_CYBERARKAIM_APP_ID";

    private static final String CYBERARK_QUERY = "FDCS_CYBERARKAIM_QUERY";

    private static final String CYBERARK_OUTPUT = "FDCS_CYBERARKAIM_OUTPUT";

    @Override
    public String getSecret(Map<String, Serializable> pInputs)
        throws ApiException {
        String methodName = "getSecret";
        LOG.logFinestEntering(methodName);
        String secret = null;

        Map<String, Serializable> properties = getCSInstanceProperties();
        String sdkExe = (String)properties.get(CLIPASSWORDSDK_EXE);

        // Both checks run before any script is written, so a bad SDK path fails fast with a clear
        // ApiException.
        if (! new File(sdkExe).exists()) {
            throw new ApiException("Agent SDK [" + sdkExe + "] not found.");
        }

        if (! new File(sdkExe).canExecute()) {
            throw new ApiException("No execute permission for [" + sdkExe +
                                    "].");
        }

        LOG.logFinest(methodName, "Using {0}", new Object[] { sdkExe });

        String secretAppId =
            (String)pInputs.get(CYBERARK_APP_ID);
        String secretQuery = (String)pInputs.get(CYBERARK_QUERY);
        String output = (String)pInputs.get(CYBERARK_OUTPUT);

        // The name joins the current milliseconds and an in-memory sequence number, as
        // "getpwd-<millis>-<seq>", so two calls in the same millisecond still write separate
        // scripts.
        String fileName = "getpwd-" + System.currentTimeMillis() + "-" +
                           InMemorySequence.singleton().nextSequence();
        File customScript = null;
        if (FlexCommonUtils.isWindows()){
            customScript = new File(FD_CYBERARK_LOCAL_ROOT, fileName + ".bat");
        }
        else {
            customScript = new File(FD_CYBERARK_LOCAL_ROOT, fileName + ".sh");
        }

        try {
            // Builds the command as: sdk GetPassword -p AppDescs.AppID=<id> -p Query="<query>" -o
            // <output>. The query is wrapped in double quotes so that any spaces in it stay within
            // one argument.
            StringBuilder sb = new StringBuilder("");
            sb.append(sdkExe);
            sb.append(" GetPassword");
            sb.append(" -p");
            sb.append(" AppDescs.AppID=" + secretAppId);
            sb.append(" -p");
            sb.append(" Query=\"" + secretQuery + "\"");
            sb.append(" -o ");
            sb.append(output);

            String cmd = sb.toString();
            LOG.logInfo(methodName, "Command to be executed {0}", new Object[] {cmd});
            List<String> data = new ArrayList<>();
            data.add(cmd);
            // Creates the working folder the first time it is needed, before the script is
            // written.
            customScript.getParentFile().mkdirs();
            FlexFileUtils.write(customScript, data);

            // Change script permissions to allow running
            customScript.setReadable(true, false);
            // Passing false for ownerOnly makes the script readable and executable by all users,
            // not just the owner.
            customScript.setExecutable(true, false);

            List<String> commands = new ArrayList<>();
            // The canonical path gives the process an absolute path to the script.
            commands.add(getCanonicalPath(customScript));

            ExternalProcess p = new ExternalProcess();
            p.setCaptureLogs(true);
            p.setCommands(commands);
            p.setPrintCommand(true);
            p.setPrintEnvVariables(false);
            p.setPrintOutput(false);
            // The process is run synchronously and throws on failure, and its output is captured
            // for getProcessOutput.
            p.setThrowExceptionOnProcessFailure(true);
            p.setWaitForProcess(true);
            p.execute();
            List<String> po = p.getProcessOutput();

            // Only the first output line is used; if there is no output, get(0) throws, and the
            // catch below wraps that as ApiException.
            secret = po.get(0).trim();
        }
        catch (FlexExternalProcessFailedException fe) {
            // The process-failure exception is rethrown as it is; without this clause the catch
            // below would wrap it in ApiException.
            throw fe;
        }
        catch (Exception e) {
            throw new ApiException("Failed to retreive credential - " +
                                   e.getMessage(), e);
        }
        finally {
            // Runs on success and on failure, so the script holding the command does not stay on
            // disk.
            if (customScript != null && customScript.exists()) {
                customScript.delete();
            }
        }

        LOG.logFinestExiting(methodName);
        return secret;
    }

    /**
     * Turns the IOException into an unchecked FlexRuntimeException; since it is called inside
     * getSecret's try, the generic catch there converts it to ApiException.
     */
    private String getCanonicalPath(File pFile) {
        try {
            return pFile.getCanonicalPath();
        }
        catch (IOException e) {
            throw new FlexRuntimeException(e);
        }
    }
}
