/*
 * Runs a command line as a local operating-system process for a plugin execution plan and returns
 * its exit code. Before launching, it collects the non-null encrypted property values from the
 * workflow context so that the stdout and stderr stream loggers can be given them. The child
 * process gets a filtered copy of the server's environment plus a JAVA_HOME taken from the plan's
 * endpoint. It runs in the context's temp directory. Cleanup destroys the process and closes both
 * loggers on every path, whether or not execution succeeded.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.local;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginProcessStreamLogger;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalPluginCommand
{
    private static final String CLZ_NAM = LocalPluginCommand.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Starts the process, blocks until it ends and returns its exit code. If the failure happens
     * before the process exists, for example when exec throws, the method returns -99. Any
     * Throwable is logged and swallowed, so callers only ever see a return code.
     */
    public int execute(String command, PluginExecutionPlan plan) throws FlexCheckedException
    {
        Process process = null;
        PluginProcessStreamLogger sgout = null;
        PluginProcessStreamLogger sgerr = null;
        // Sentinel kept when no exit code could be read from a process.
        int returnCode = -99;

        try
        {
            // Collected once before launch so both stream loggers share the same list.
            List<String> secureValues = findSecureValues(plan.getWorkflowExecutionContext());

            Map<String, String> serverEnvironment = System.getenv();

            List<String> passedEnv = new ArrayList<>();

            for (Map.Entry<String, String> entry : serverEnvironment.entrySet())
            {
                // The key is upper-cased only for matching, and the test is by substring. So PATH
                // is kept, while my_java_home (MY_JAVA_HOME contains JAVA_) or IMPORTANT_FLAG
                // (contains ANT) is dropped.
                String key = entry.getKey().toUpperCase();
                String value = entry.getValue();
                boolean addKeyToEnvironment = true;

                if (key.contains("JAVA_") || key.contains("MW_") || key.contains("WL_") || key.contains("WLS_")
                    || key.contains("CLASSPATH") || key.contains("DERBY") || key.contains("WEBLOGIC")
                    || key.contains("FMW") || key.contains("MEM") || key.contains("SERVER")
                    || key.contains("GLASSFISH") || key.contains("TOMCAT") || key.contains("CATALINA")
                    || key.contains("JVM") || key.contains("VM_TYPE") || key.contains("COHERENCE")
                    || key.contains("SAMPLES") || key.contains("ORACLE") || key.contains("BEA")
                    || key.contains("PYTHON") || key.contains("JRE")
                    || key.contains("COMMON_COMPONENTS_HOME") || key.contains("ANT")
                    || key.contains("MODULES") || key.contains("NODEMANAGER")
                    || key.contains("DOMAIN") || key.contains("FEATURES") || key.contains("DEBUG")
                    || key.contains("_RUNJAVA") || key.contains("JSSE_OPTS")
                    || key.contains("JAVA_OPTS") || key.contains("EXITCODE")
                    || key.contains("_RUNJDB") || key.contains("_EXECJAVA") || key.contains("MAINCLASS")
                    || key.contains("LOGGING_MANAGER") || key.contains("LOGGING_CONFIG")
                    || key.contains("EXECUTABLE") || key.contains("DERIVED_JAVA_HOME"))
                {
                    addKeyToEnvironment = false;
                }

                if (addKeyToEnvironment)
                {
                    // The entry keeps the original case of its key and uses the NAME=value form
                    // that Runtime.exec expects in its envp array.
                    passedEnv.add(entry.getKey() + "=" + value);
                }
            }

            // Added after filtering, so the child's JAVA_HOME always comes from the endpoint; any
            // server key containing JAVA_ was removed above.
            passedEnv.add("JAVA_HOME=" + plan.getEndPoint().getJavaHome());

            File processWorkDir = new File(plan.getWorkflowExecutionContext().getTempDirectory());
            // Creates the temp directory if it is absent, because exec needs an existing working
            // directory.
            FlexFileUtils.ensureDirectory(processWorkDir);

            // This exec overload splits the command string on whitespace, so "chmod 754
            // /dir/execute.sh" becomes three arguments.
            process = Runtime.getRuntime().exec(command, passedEnv.toArray(new String[0]), processWorkDir);
            sgout = new PluginProcessStreamLogger(process.getInputStream(), plan, secureValues);
            sgerr = new PluginProcessStreamLogger(process.getErrorStream(), plan, secureValues);

            // Blocks the calling thread until the child exits; there is no timeout.
            process.waitFor();

            returnCode = process.exitValue();
        }
        catch (Throwable t)
        {
            LOG.logSevere("execute", "Unexpected Error executing remote plugin command", t);

            if (process != null)
            {
                returnCode = process.exitValue();
            }

            // Waits one second before the finally block cleans up.
            FlexCommonUtils.sleep(1000L);
        }
        finally
        {
            if (process != null)
            {
                // Runs on every path; after a normal exit the process has already ended.
                process.destroy();
            }

            if (sgout != null)
            {
                sgout.close();
            }
            if (sgerr != null)
            {
                sgerr.close();
            }
        }
        return returnCode;
    }

    /**
     * Gathers secure values from three sources in this order: the global property map, each
     * per-instance property map, then the workflow input map. A value found in several sources is
     * listed once.
     */
    private List<String> findSecureValues(WorkflowExecutionContext pContext)
    {
        List<String> secureValues = new ArrayList<>();

        Iterator<PropertyValue> propertiesIt = pContext.getProperties().getPropertyMap().values().iterator();

        populateSecurePropertyValues(propertiesIt, secureValues);

        Iterator<Map<String, PropertyValue>> it = pContext.getProperties().getInstancePropertyMap().values().iterator();

        while (it.hasNext())
        {
            Map<String, PropertyValue> map = it.next();

            populateSecurePropertyValues(map.values().iterator(), secureValues);
        }

        populateSecurePropertyValues(pContext.getInputMap().values().iterator(), secureValues);

        return secureValues;
    }

    /**
     * Appends the text of each encrypted, non-null value, skipping the literal apps and anything
     * already in the list. For example, two encrypted properties both holding s3 yield a single
     * entry s3.
     */
    private void populateSecurePropertyValues(Iterator<PropertyValue> pPropertyValueIterator, List<String> secureValues)
    {
        while (pPropertyValueIterator.hasNext())
        {
            PropertyValue p = pPropertyValueIterator.next();

            if (p.isIsEncrypted())
            {
                Object value = p.getValue();

                if (value != null)
                {
                    // Non-string values are recorded by their String.valueOf text.
                    String strValue = String.valueOf(value);

                    // Ignore generic values, e.g. resource names, etc...
                    if (!"apps".equals(strValue) && !secureValues.contains(strValue))
                    {
                        secureValues.add(strValue);
                    }

                }
            }
        }
    }
}
