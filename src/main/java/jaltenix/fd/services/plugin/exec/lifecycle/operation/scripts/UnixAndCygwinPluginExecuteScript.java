package jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts;

import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The shell script for endpoints reached over SSH: a Unix host, or a Windows host running Cygwin.
 * The script is written for the endpoint, not for this server, so paths always use '/'. Under
 * Cygwin the Java runtime is a Windows program, so the class path and the directory handed to the
 * plug-in process are converted to Windows form with cygpath when the script runs.
 */
public class UnixAndCygwinPluginExecuteScript extends UnixPluginExecuteScript
{
  private static final String CLZ_NAM = UnixAndCygwinPluginExecuteScript.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private static final String JAVA_EXECUTABLE = "${JAVA_HOME}/bin/java";

  @Override
  public File generateScript(PluginExecutionPlan plan, File targetLocation) throws IOException
  {
    String methodName = "generateScript";
    File scriptFile = super.generateScript(plan, targetLocation);

    // Rewrites the java command line so that it works with a Windows Java under Cygwin as well.
    List<String> lines = Files.readAllLines(scriptFile.toPath(), StandardCharsets.UTF_8);
    List<String> result = new ArrayList<>(lines.size() + 8);
    for (String line : lines)
    {
      String javaPrefix = JAVA_EXECUTABLE + " -cp \"";
      int cpEnd = line.startsWith(javaPrefix) ? line.indexOf("\" ", javaPrefix.length()) : -1;
      if (cpEnd < 0)
      {
        result.add(line);
        continue;
      }
      String classpath = line.substring(javaPrefix.length(), cpEnd);
      String rest = line.substring(cpEnd + 2);
      int lastSpace = rest.lastIndexOf(' ');
      String args = rest.substring(0, lastSpace);
      String internalDir = rest.substring(lastSpace + 1);

      result.add("FD_PLUGIN_CP=\"" + classpath + "\"");
      result.add("FD_PLUGIN_INTERNAL_DIR=\"" + internalDir + "\"");
      result.add("if command -v cygpath >/dev/null 2>&1");
      result.add("then");
      result.add("  FD_PLUGIN_CP=`cygpath -wp \"${FD_PLUGIN_CP}\"`");
      result.add("  FD_PLUGIN_INTERNAL_DIR=`cygpath -w \"${FD_PLUGIN_INTERNAL_DIR}\"`");
      result.add("fi");
      String javaCmd = JAVA_EXECUTABLE + " -cp \"${FD_PLUGIN_CP}\" " + args + " \"${FD_PLUGIN_INTERNAL_DIR}\"";
      LOG.logFine(methodName, "generated java command: {0}", new Object[] { javaCmd });
      result.add(javaCmd);
    }
    Files.write(scriptFile.toPath(), result, StandardCharsets.UTF_8);
    return scriptFile;
  }

  /**
   * The endpoint's Java, always with '/' whatever this server's separator is.
   */
  @Override
  protected String getJavaExecutable(EndPoint endpoint)
  {
    return JAVA_EXECUTABLE;
  }
}
