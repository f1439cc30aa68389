/*
 * Writes a POSIX shell script, execute.sh, that sets workflow variables, sources an optional
 * endpoint setup file, picks JAVA_HOME and then starts the external plugin server in a JVM.
 * generateScript fixes the order of the script: a guarded set -e, the variable block from
 * getVariables, a cd to FD_TEMP_DIR, the setup.sh copy and source, JAVA_HOME selection, echo
 * banners, an optional endpoint source script, and one java command built from getJavaExecutable,
 * getClasspath and getJavaArgs. Free-text values such as property values and names go through
 * escapeDoubleQuoted before being placed in double quotes. Several pieces are shell variable
 * references that are resolved only when the script runs, not in Java.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts;

import jaltenix.fd.core.FlexDeployVersion;
import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.plugin.ExternalPluginServer;
import jaltenix.fd.core.utils.ContextPropertyUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.EndPointPathHelper;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.externalprocess.EnvironmentKeyValue;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Unix implementation of a plug-in operation execute script.
 */
public class UnixPluginExecuteScript extends PluginExecuteScript
{
  // Common Fields
  private static final String CLZ_NAM = UnixPluginExecuteScript.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);



  /**
   * Each call rewrites the file and returns it. The order of writes matters because later script
   * lines read variables set earlier: FD_TEMP_DIR, JAVA_HOME_ORIG and whatever setup.sh exports.
   * Write failures surface as IOException, and try-with-resources closes both writers.
   */
  @Override
  /* 
   * Generates a Unix script for executing a plugin
   */
  public File generateScript(PluginExecutionPlan plan, File targetLocation) throws IOException 
  {
    EndPoint endPoint = plan.getEndPoint();
    // Computed once and used twice: as the folder for the setup.sh copy and as the last argument
    // of the java command.
    String endPointInternalDir = EndPointPathHelper.getInternalDirectory(plan);

    String scriptName = "execute.sh";
    File scriptFile = new File(targetLocation, scriptName);
    String scriptPath = scriptFile.getAbsolutePath();

    // The false flag truncates any existing execute.sh instead of appending to it.
    try (FileWriter writer = new FileWriter(scriptPath, false);)
    {
      try (BufferedWriter bwriter = new BufferedWriter(writer))
      {
        String endPointPluginDir = EndPointPathHelper.getPluginDirectory(plan);
        String endPointSetupFile  = endPointPluginDir + "/bin/setup.sh";
        String tempEndPointSetupFile  = endPointInternalDir + "/setup.sh";
        // Enable set -e only for non-bash shells or Bash 4 and higher.
        bwriter.write("if [ \"x${BASH_VERSINFO}\" = \"x\" ] || [ \"${BASH_VERSINFO}\" -ge \"4\" ]");
        bwriter.newLine();
        bwriter.write("then");
        bwriter.newLine();
        bwriter.write("  set -e");
        bwriter.newLine();
        bwriter.write("fi");
        bwriter.newLine();
        bwriter.newLine();
        // Every line in this block already ends in a newline. It must come before the cd, because
        // FD_TEMP_DIR is first defined here.
        bwriter.write(getVariables(plan));
        // Go to temp folder.
        bwriter.newLine();
        // Every later command in the script runs from the plan's temp directory.
        bwriter.write("cd $FD_TEMP_DIR");
        bwriter.newLine();
        bwriter.write("if [ -f " + endPointSetupFile + " ]");
        bwriter.newLine();
        bwriter.write("then");
        bwriter.newLine();
        // The Java literal becomes tr -d '\r' in the script, which strips carriage returns. A
        // setup.sh saved with Windows line endings can then be sourced, and the copy goes to the
        // internal directory so the plugin's own file stays unchanged.
        bwriter.write("  tr -d '\\r' < " + endPointSetupFile + " > " + tempEndPointSetupFile);
        bwriter.newLine();
        bwriter.write("  chmod 753 " + tempEndPointSetupFile);
        bwriter.newLine();
        // The copy is sourced rather than run, so variables it exports, such as
        // JALTENIX_FD_JAVA_HOME, JALTENIX_FD_PLUGIN_CLASSPATH and JALTENIX_FD_PLUGIN_JAVA_ARGS,
        // reach the java command below.
        bwriter.write("  . " + tempEndPointSetupFile);
        bwriter.newLine();
        bwriter.write("fi");
        bwriter.newLine();
        bwriter.newLine();
        
        
        String javaHomeVar = "JALTENIX_FD_JAVA_HOME";
        // The "x" prefix makes the test true when the variable is unset or empty. In that case
        // JAVA_HOME falls back to the endpoint value saved in JAVA_HOME_ORIG. Otherwise the value
        // chosen by setup.sh wins. export makes it visible to the java process.
        bwriter.write("if [ \"x${" + javaHomeVar + "}\" = \"x\" ]; then");
        bwriter.newLine();
        bwriter.write("  export JAVA_HOME=${JAVA_HOME_ORIG}");
        bwriter.newLine();
        bwriter.write("else");
        bwriter.newLine();
        bwriter.write("  export JAVA_HOME=${"+javaHomeVar+"}");
        bwriter.newLine();
        bwriter.write("fi");
        bwriter.newLine();

        // Write FlexDeploy version info
        FlexDeployVersion fdVersion = new FlexDeployVersion();
        // The version and build time are fixed when the script is generated, while the plugin line
        // below uses shell variables that expand when it runs.
        bwriter.write("echo \"FlexDeploy version: " + fdVersion.getFullVersion() + "  " + fdVersion.getBuildDateTime() + "\"");
        bwriter.newLine();
        
        bwriter.write("echo \"FlexDeploy plugin operation: ${FD_PLUGIN}.${FD_PLUGIN_OPERATION} - version: ${FD_PLUGIN_VERSION}\"");
        bwriter.newLine();

        bwriter.write("echo \"FlexDeploy server: " + this.getServerType() + "\"");
        bwriter.newLine();
        // The OS suffix is added only for endpoints that are not LOCALHOST, giving a line such as
        // "type: <connection>, os: <os>". LOCALHOST endpoints print just the connection type.
        bwriter.write("echo \"FlexDeploy EndPoint type: " + endPoint.getConnectionType().name() + ((!endPoint.getConnectionType().equals(ConnectionType.LOCALHOST))? ", os: "+endPoint.getOperatingSystemType().name(): "") + "\"");
        bwriter.newLine();
        // The endpoint name is user text, so it is escaped. The host address is written as is, and
        // only for endpoints that are not LOCALHOST.
        bwriter.write("echo \"FlexDeploy EndPoint name: " + escapeDoubleQuoted(endPoint.getName()) + ((!endPoint.getConnectionType().equals(ConnectionType.LOCALHOST))? ", address: "+endPoint.getHostAddress(): "") + "\"");
        bwriter.newLine();
        // No newline follows here. The next newLine ends this line whether or not the endpoint
        // source script is written on its own line after it.
        bwriter.write("echo \"Java Home: ${JAVA_HOME}\"");
        if (FlexCommonUtils.isNotEmpty(endPoint.getEndpointSourceScript())) 
        {
          bwriter.newLine();
          // The endpoint source script is written verbatim, so it runs after the banners and
          // before the java command, and any environment it sets is inherited by that command.
          bwriter.write(endPoint.getEndpointSourceScript());
        }
        bwriter.newLine();
        bwriter.newLine();

        // Assembled as a single line: <java> -cp "<classpath>" <java args> <server class> <plugin
        // target> <internal dir>.
        StringBuffer javaCmd = new StringBuffer();
        
        // Write Java Executable
        javaCmd.append(getJavaExecutable(endPoint));
        javaCmd.append(" -cp ");
        javaCmd.append("\""); // Need to put the class path in double quotes to handle special characters like spaces.
        javaCmd.append(getClasspath(plan));
        // Only the class path is quoted. The args reference that follows stays unquoted, so a
        // variable holding several options splits into separate words.
        javaCmd.append("\" ");
        
        // Write Java Args
        javaCmd.append(getJavaArgs());
        javaCmd.append(" ");        
        
        // write external plug-in class
        javaCmd.append(ExternalPluginServer.class.getName());
        javaCmd.append(" ");
        
        // write plugin target
        javaCmd.append(plan.getPluginTarget());
        javaCmd.append(" ");
        
        // write endpoint internal directory
        javaCmd.append(endPointInternalDir); 
                
        // The logged command still contains unexpanded references such as ${JAVA_HOME}, not the
        // values used at run time.
        LOG.logFine("generateProcessScript", "generated java command: {0}", new Object[]{javaCmd.toString()});
        bwriter.append(javaCmd.toString());
        bwriter.newLine();
        bwriter.flush();
      }
    }

    return scriptFile;
  }




  /**
   * Builds the variable block. It starts with non-secure instance properties and inputs written as
   * KEY="value" lines, followed by fixed FD_ variables taken from the plan, endpoint and context.
   * Plain assignments stay shell variables of the script. Lines prefixed with export also reach
   * the environment of commands the script starts.
   */
  private String getVariables(PluginExecutionPlan plan)
  {
    WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
    EndPoint endpoint = plan.getEndPoint();
    ContextPropertyUtil util = new ContextPropertyUtil(context);
    List<EnvironmentKeyValue> properties = util.getCurrentInstanceProperties(false);
    List<EnvironmentKeyValue> inputs  = util.getInputs();
    // Inputs are appended after properties, so an input with the same key as a property is
    // assigned later and its value takes effect in the shell.
    properties.addAll(inputs);
    StringBuffer variables = new StringBuffer();
    List<String> inputKeys = new ArrayList<String>();
    if (inputs != null)
    {
      for (EnvironmentKeyValue kv: inputs)
      {
        inputKeys.add(kv.getKey());
      }
    }
    
    
    for (EnvironmentKeyValue keyval: properties)
    {
      // Secure entries are never written to the script.
      if (!keyval.isSecure())
      {
        boolean skip = false;
        // Entries are skipped if the value contains "${{", contains a newline, is null or is
        // longer than 1024 characters, or if the key contains INP_CODE_SNIPPET or INP_COMMAND. A
        // 1024-character value is kept and a 1025-character one is dropped. Newlines would break
        // the one-assignment-per-line layout.
        if (keyval.getValue() != null && keyval.getValue().contains("${{"))
          skip = true;
        if (keyval.getValue() != null && keyval.getValue().contains("\n"))
          skip = true;
        if (keyval.getKey().contains("INP_CODE_SNIPPET"))
          skip = true;
        if (keyval.getKey().contains("INP_COMMAND"))
          skip = true;
        if (keyval.getValue() != null && keyval.getValue().length() > 1024)
          skip = true;
        if (keyval.getValue() == null)
          skip = true; 
        if (!skip)
        {
          variables.append(keyval.getKey());
          variables.append("=\"");
          String val = keyval.getValue();
          // The value a"$b is written as KEY="a\"\$b", so the shell assigns the literal text a"$b.
          variables.append(escapeDoubleQuoted(val));
          variables.append("\"\n");
        }
      }
    }
    
    // Written after the properties, so this endpoint value replaces any property that is also
    // named JAVA_HOME.
    variables.append("JAVA_HOME=\"");
    String javahome = endpoint.getJavaHome();
    variables.append(javahome);
    variables.append("\"\n");

    // This captures the endpoint Java home just assigned above. The script later restores it when
    // JALTENIX_FD_JAVA_HOME is unset, after setup.sh may have changed JAVA_HOME.
    variables.append("JAVA_HOME_ORIG=${JAVA_HOME}");
    variables.append("\n");

    variables.append("FD_BASE_WORKING_DIR=\"");
    variables.append(EndPointPathHelper.getRootWorkingDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_WORKING_DIR=\"");
    variables.append(EndPointPathHelper.getBaseWorkingDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_ARTIFACTS_DIR=\"");
    variables.append(EndPointPathHelper.getArtifactsDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_TEMP_DIR=\"");
    variables.append(EndPointPathHelper.getTempDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_INTERNAL_DIR=\"");
    variables.append(EndPointPathHelper.getInternalDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_REPORTS_DIR=\"");
    variables.append(EndPointPathHelper.getReportsDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_TEST_RESULTS_DIR=\"");
    variables.append(EndPointPathHelper.getTestResultsDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_OBJECT_RESULTS_DIR=\"");
    variables.append(EndPointPathHelper.getObjectResultsDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_TRANSFER_DIR=\"");
    variables.append(EndPointPathHelper.getTranserDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_BACKUPS_DIR=\"");
    variables.append(EndPointPathHelper.getBackupsDirectory(plan));
    variables.append("\"\n");

    variables.append("FD_ENVIRONMENT_CODE=\"");
    variables.append(context.getEnvironment().getCode());
    variables.append("\"\n");

    variables.append("FD_ENVIRONMENT_NAME=\"");
    variables.append(escapeDoubleQuoted(context.getEnvironment().getName()));
    variables.append("\"\n");

    variables.append("FD_INSTANCE_CODE=\"");
    variables.append(context.getInstance().getCode());
    variables.append("\"\n");
    
    // The target group code and name below carry the same instance code and name as the
    // FD_INSTANCE_ lines.
    variables.append("FD_TARGET_GROUP_CODE=\"");
    variables.append(context.getInstance().getCode());
    variables.append("\"\n");
    
    variables.append("FD_INSTANCE_NAME=\"");
    variables.append(escapeDoubleQuoted(context.getInstance().getName()));
    variables.append("\"\n");
    
    variables.append("FD_TARGET_GROUP_NAME=\"");
    variables.append(escapeDoubleQuoted(context.getInstance().getName()));
    variables.append("\"\n");

    variables.append("FD_PROJECT_NAME=\"");
    variables.append(escapeDoubleQuoted(context.getProject().getName()));
    variables.append("\"\n");

    variables.append("FD_PLUGIN_INSTALL_DIR=\"");
    variables.append(EndPointPathHelper.getPluginDirectory(plan));
    variables.append("\"\n");

    variables.append("export FD_ENDPOINT_NAME=\"");
    variables.append(escapeDoubleQuoted(endpoint.getName()));
    variables.append("\"\n");
    
    variables.append("export FD_ENDPOINT_ADDRESS=\"");
    variables.append(endpoint.getHostAddress());
    variables.append("\"\n");
    
    variables.append("export FD_ENDPOINT_RESOURCE_TYPES=\"");
    variables.append(plan.getEndpointResourceTypes());
    variables.append("\"\n");
    

    variables.append("export FD_PLUGIN=\"");
    variables.append(plan.getPluginName());
    variables.append("\"\n");

    
    // Both FD_PLUGIN and FD_PLUGIN_NAME hold the plugin name, and both are exported.
    variables.append("export FD_PLUGIN_NAME=\"");
    variables.append(plan.getPluginName());
    variables.append("\"\n");

    // Not exported, but the script's own echo banner reads it.
    variables.append("FD_PLUGIN_OPERATION=\"");
    variables.append(plan.getPluginOperation());
    variables.append("\"\n");
    
    variables.append("export FD_PLUGIN_VERSION=\"");
    variables.append(plan.getPluginVersion());
    variables.append("\"\n");
    
    return variables.toString();
  }

  
  /**
   * Puts a backslash before \, ", $ and `, the characters that keep a special meaning inside
   * double quotes, so the shell reads the text literally. For example, a\b$c becomes a\\b\$c. A
   * null input returns null, which StringBuffer.append writes as the text "null".
   */
  private static String escapeDoubleQuoted(String value)
  {
    if (value == null)
      return null;
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '`')
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  private String getClasspath(PluginExecutionPlan plan)
  {
    String endPointPluginDir = EndPointPathHelper.getPluginDirectory(plan);
    StringBuffer classpath = new StringBuffer();    
    classpath.append(endPointPluginDir);
    classpath.append("/lib/*:");
    classpath.append("${JALTENIX_FD_PLUGIN_CLASSPATH}");
    return classpath.toString();
  }

  /**
   * Returned unexpanded, so it becomes empty if setup.sh never sets the variable.
   */
  private String getJavaArgs()
  {
    return "${JALTENIX_FD_PLUGIN_JAVA_ARGS}";
  }
  
  /**
   * The endpoint argument is only logged. The start string is fixed, so the endsWith check always
   * adds File.separator, taken from the JVM that writes the script. On a Unix server the result is
   * ${JAVA_HOME}/bin/java. The method is protected so subclasses can override it.
   */
  protected String getJavaExecutable(EndPoint endpoint)
  {
    String methodName = "getJavaExecutable";
    LOG.logFinestEntering(methodName, new Object[]{endpoint});
    
    String javaHome = "${JAVA_HOME}";
    if (!javaHome.endsWith(File.separator))
      javaHome = javaHome.concat(File.separator);
    javaHome = javaHome.concat("bin" + File.separator + "java");
    
    LOG.logFinestExiting(methodName, javaHome);
    return javaHome;
  }
}
