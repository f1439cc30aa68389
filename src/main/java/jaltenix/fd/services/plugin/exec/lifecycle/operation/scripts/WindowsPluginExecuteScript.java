/*
 * Generates a Windows batch file, execute.bat, that starts a plugin operation in its own Java
 * process running ExternalPluginServer. generateScript writes the script top to bottom in a fixed
 * order: echo off and delayed expansion, the variable block from getVariables, a change to the
 * temp directory, the plugin's optional setup.bat, the JAVA_HOME choice, log echoes, the
 * endpoint's own source script, and finally the java command built from getJavaExecutable,
 * getClasspath and getJavaArgs. escapeBatchValue is applied to free-text values such as names and
 * codes so that batch metacharacters in them are taken literally.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WindowsPluginExecuteScript extends PluginExecuteScript {
    private static final String CLZ_NAM = WindowsPluginExecuteScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public File generateScript(PluginExecutionPlan plan, File targetLocation) throws IOException {
        WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
        EndPoint endPoint = plan.getEndPoint();
        String endPointInternalDir = EndPointPathHelper.getNativeInternalDirectory(plan);
        String scriptName = "execute.bat";
        File scriptFile = new File(targetLocation, scriptName);
        try (FileOutputStream fos = new FileOutputStream(scriptFile);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter bw = new BufferedWriter(outputStreamWriter)) {
            //Determine plugin directory
            String endPointPluginDir = EndPointPathHelper.getNativePluginDirectory(plan);
            // Backslash paths are native Windows paths on the endpoint; setup.bat is looked up
            // under the plugin's bin folder and called from its copy in the internal directory.
            String endPointSetupFile = endPointPluginDir + "\\bin\\setup.bat";
            String tempEndPointSetupFile = endPointInternalDir + "\\setup.bat";

            bw.write("@echo off");
            bw.newLine();
            //enable delayed expansion
            bw.write("setlocal enabledelayedexpansion");
            bw.newLine();

            //Write out environment variables
            bw.write(getVariables(plan));
            bw.newLine();
            //go to temp directory
            bw.write("cd !FD_TEMP_DIR!");
            bw.newLine();

            //run plugin setup file if exists
            bw.write("if exist " + endPointSetupFile + " (");
            bw.newLine();
            bw.write("  copy \"" + endPointSetupFile + "\" \"" + tempEndPointSetupFile + "\"");
            bw.newLine();
            bw.write("  call " + tempEndPointSetupFile);
            bw.newLine();
            bw.write(")");
            bw.newLine();
            bw.newLine();


            //write Java Home
            String jhVar = "JALTENIX_FD_JAVA_HOME";
            //fall back to the original JAVA_HOME when JALTENIX_FD_JAVA_HOME is not defined
            bw.write("if NOT DEFINED " + jhVar + " (");
            bw.newLine();
            // JAVA_HOME_ORIG holds the endpoint's native Java home, set in getVariables before the
            // setup file runs; it is the fallback when setup.bat does not define
            // JALTENIX_FD_JAVA_HOME.
            bw.write("  set JAVA_HOME=!JAVA_HOME_ORIG!");
            bw.newLine();
            bw.write(") else (");
            bw.newLine();
            bw.write("  set JAVA_HOME=!" + jhVar + "!");
            bw.newLine();
            bw.write(")");
            bw.newLine();

            FlexDeployVersion fdVersion = new FlexDeployVersion();
            bw.write("echo FlexDeploy version: " + fdVersion.getFullVersion() + "  " + fdVersion.getBuildDateTime());
            bw.newLine();
            bw.write("echo FlexDeploy plugin operation: %FD_PLUGIN%.%FD_PLUGIN_OPERATION% - version: %FD_PLUGIN_VERSION%");
            bw.newLine();            
            bw.write("echo FlexDeploy server: " + getServerType()  + "\"");            
            bw.newLine();
            // For a LOCALHOST endpoint the OS and address are left out, so the line reads just
            // "echo FlexDeploy EndPoint type: LOCALHOST".
            bw.write("echo FlexDeploy EndPoint type: " + endPoint.getConnectionType().name()  + (!endPoint.getConnectionType().equals(ConnectionType.LOCALHOST) ? ", os: "+endPoint.getOperatingSystemType().name() : ""));
            bw.newLine();
            bw.write("echo FlexDeploy EndPoint name: " + escapeBatchValue(endPoint.getName())  + (!endPoint.getConnectionType().equals(ConnectionType.LOCALHOST) ? ", address: "+escapeBatchValue(endPoint.getHostAddress()) : ""));
            bw.newLine();

            // No newline follows here; the source-script branch or the blank lines below end this
            // line.
            bw.write("echo Java Home: %JAVA_HOME%");

            // Write endpoint source script if configured
            if (FlexCommonUtils.isNotEmpty(endPoint.getEndpointSourceScript())) {
                bw.newLine();
                bw.write(endPoint.getEndpointSourceScript());
            }

            bw.newLine();
            bw.newLine();

            // Resulting shape: "!JAVA_HOME!\bin\java" -cp "<plugin
            // dir>\lib\*;%JALTENIX_FD_PLUGIN_CLASSPATH%" %JALTENIX_FD_PLUGIN_JAVA_ARGS%
            // <ExternalPluginServer class> <plugin target> <internal dir>; the last two are the
            // program arguments.
            StringBuffer javaCmd = new StringBuffer();
            javaCmd.append(getJavaExecutable(endPoint));
            javaCmd.append(" -cp \"");
            javaCmd.append(getClasspath(plan));
            javaCmd.append("\" ");
            javaCmd.append(getJavaArgs());
            javaCmd.append(" ");
            javaCmd.append(ExternalPluginServer.class.getName());
            javaCmd.append(" ");
            javaCmd.append(plan.getPluginTarget());
            javaCmd.append(" ");
            javaCmd.append(endPointInternalDir);

            LOG.logFine("generateScript", "generated java command: {0}", new Object[]{javaCmd.toString()});
            bw.append(javaCmd.toString());
            bw.newLine();
            bw.flush();

        }
        return scriptFile;
    }

    /**
     * Builds the "set" lines as one string joined by "\n"; instance properties come first and
     * inputs are appended after them, so an input whose key matches a property is set later in the
     * script and its value wins.
     */
    private String getVariables(PluginExecutionPlan plan) {
        WorkflowExecutionContext context = plan.getWorkflowExecutionContext();
        EndPoint endpoint = plan.getEndPoint();

        ContextPropertyUtil util = new ContextPropertyUtil(context);
        List<EnvironmentKeyValue> properties = util.getCurrentInstanceProperties(false);
        List<EnvironmentKeyValue> inputs = util.getInputs();
        
        properties.addAll(inputs);
           
        StringBuffer variables = new StringBuffer();
        
        // Input keys are collected so that the double-quote rule below applies only to inputs, not
        // to ordinary properties.
        List<String> inputKeys = new ArrayList<>();
        
        if (inputs != null) {
            for (EnvironmentKeyValue kv:inputs) {
                inputKeys.add(kv.getKey());
            }
                
        }
         
        //Include all properties not marked secure and value not include substitution
        for (EnvironmentKeyValue keyval:properties) {
            
            // Secure properties are never written into the script, whatever their value.
            if (!keyval.isSecure()) {
                boolean skip=false;
                
                //note: values containing ${{ are skipped
                if (keyval.getValue() != null && keyval.getValue().contains("${{")) skip = true; 
                   
                //note: do not write out values that include newlines
                if (keyval.getValue() != null && keyval.getValue().contains("\n")) skip = true;
                
                //note: INP_CODE_SNIPPET wont be written out
                if (keyval.getKey().contains("INP_CODE_SNIPPET")) skip = true;
                
                //note: INP_COMMAND wont be written out
                if (keyval.getKey().contains("INP_COMMAND")) skip = true;
                
                //note: do not write out large env var values
                if (keyval.getValue() != null && keyval.getValue().length() > 1024) skip = true;
                
                //check if null
                if (keyval.getValue() == null) skip = true;
                
                //if is input and contains double quotes then skip
                if (inputKeys.contains(keyval.getKey()) && keyval.getValue() != null && keyval.getValue().contains("\"")) skip = true;
                
                // Example: a kept key INP_X with value "50% & up" becomes "set INP_X=50%% ^& up";
                // a property (not an input) containing quotes is kept, and text between its quotes
                // is left unescaped.
                if (!skip) {
                    variables.append("set ");
                    variables.append(keyval.getKey());
                    variables.append("=");

                    String val = keyval.getValue();
                    variables.append(escapeBatchValue(val));
                    variables.append("\n");
                }
            }
        }
        
        // JAVA_HOME is set after the property loop, so a property named JAVA_HOME is overwritten
        // by the endpoint's native Java home.
        variables.append("set JAVA_HOME=");
        String javahome = endpoint.getNativeJavaHome();
        variables.append(javahome);
        variables.append("\n");
        
        // !JAVA_HOME! expands when this line runs, so JAVA_HOME_ORIG holds the path itself rather
        // than a reference that later changes to JAVA_HOME would follow.
        variables.append("set JAVA_HOME_ORIG=!JAVA_HOME!");
        variables.append("\n");
        
        //Include directories
        variables.append("set FD_BASE_WORKING_DIR=");
        variables.append(EndPointPathHelper.getNativeRootWorkingDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_WORKING_DIR=");  
        variables.append(EndPointPathHelper.getNativeBaseWorkingDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_ARTIFACTS_DIR=");
        variables.append(EndPointPathHelper.getNativeArtifactsDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_TEMP_DIR=");
        variables.append(EndPointPathHelper.getNativeTempDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_INTERNAL_DIR=");
        variables.append(EndPointPathHelper.getNativeInternalDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_REPORTS_DIR=");
        variables.append(EndPointPathHelper.getNativeReportsDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_TEST_RESULTS_DIR=");
        variables.append(EndPointPathHelper.getNativeTestResultsDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_OBJECT_RESULTS_DIR=");
        variables.append(EndPointPathHelper.getNativeObjectResultsDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_TRANSFER_DIR=");
        variables.append(EndPointPathHelper.getNativeTransferDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_BACKUPS_DIR=");
        variables.append(EndPointPathHelper.getNativeBackupsDirectory(plan));
        variables.append("\n");
        
        variables.append("set FD_ENVIRONMENT_CODE=");
        variables.append(escapeBatchValue(context.getEnvironment().getCode()));
        variables.append("\n");
        
        variables.append("set FD_ENVIRONMENT_NAME=");
        variables.append(escapeBatchValue(context.getEnvironment().getName()));
        variables.append("\n");
        
        variables.append("set FD_INSTANCE_CODE=");
        variables.append(escapeBatchValue(context.getInstance().getCode()));
        variables.append("\n");
        
        // FD_TARGET_GROUP_CODE carries the same instance code as FD_INSTANCE_CODE, and
        // FD_TARGET_GROUP_NAME below repeats FD_INSTANCE_NAME.
        variables.append("set FD_TARGET_GROUP_CODE=");
        variables.append(escapeBatchValue(context.getInstance().getCode()));
        variables.append("\n");
        
        variables.append("set FD_INSTANCE_NAME=");
        variables.append(escapeBatchValue(context.getInstance().getName()));
        variables.append("\n");
        
        variables.append("set FD_TARGET_GROUP_NAME=");
        variables.append(escapeBatchValue(context.getInstance().getName()));
        variables.append("\n");
        
        variables.append("set FD_PROJECT_NAME=");
        variables.append(escapeBatchValue(context.getProject().getName()));
        variables.append("\n");
        
        variables.append("set FD_PLUGIN_INSTALL_DIR=");
        variables.append(EndPointPathHelper.getNativePluginDirectory(plan));
        variables.append("\n");        

        variables.append("set FD_ENDPOINT_NAME=");
        variables.append(escapeBatchValue(endpoint.getName()));
        variables.append("\n");
        
        variables.append("set FD_ENDPOINT_ADDRESS=");
        variables.append(escapeBatchValue(endpoint.getHostAddress()));
        variables.append("\n");        

        variables.append("set FD_ENDPOINT_RESOURCE_TYPES=");
        variables.append(plan.getEndpointResourceTypes());
        variables.append("\n");        
        
        // FD_PLUGIN and FD_PLUGIN_NAME hold the same name; FD_PLUGIN is the one the echo line in
        // generateScript reads.
        variables.append("set FD_PLUGIN=");
        variables.append(plan.getPluginName());
        variables.append("\n");  

        variables.append("set FD_PLUGIN_NAME=");
        variables.append(plan.getPluginName());
        variables.append("\n");  
        
        variables.append("set FD_PLUGIN_OPERATION=");
        variables.append(plan.getPluginOperation());
        variables.append("\n");  
        
        variables.append("set FD_PLUGIN_VERSION=");
        variables.append(plan.getPluginVersion());
        variables.append("\n");     
        
        return variables.toString();
    }

    /*
    Classpath used to run the plugin:
    {FD_PLUGIN_INSTALL_DIR}\lib\*   - plugin libraries
    %JALTENIX_FD_PLUGIN_CLASSPATH% - additional classpath entries
    */
    private String getClasspath(PluginExecutionPlan plan) {
        // Example: plugin dir C:\fd\plugins\p gives
        // C:\fd\plugins\p\lib\*;%JALTENIX_FD_PLUGIN_CLASSPATH%; in a batch file an undefined
        // variable expands to nothing, leaving only a trailing semicolon.
        String endPointPluginDir = EndPointPathHelper.getNativePluginDirectory(plan);

        StringBuffer classpath = new StringBuffer();
        classpath.append(endPointPluginDir);
        classpath.append("\\lib\\*");
        
        classpath.append(";");  	
        classpath.append("%JALTENIX_FD_PLUGIN_CLASSPATH%");
       
        return classpath.toString();
    }

    private String getJavaArgs() {
        // Left as a variable reference so setup.bat or the endpoint source script can supply JVM
        // options; if undefined it expands to nothing and no extra arguments are passed.
        return "%JALTENIX_FD_PLUGIN_JAVA_ARGS%";
    }

    /*
    Escapes a value for a batch file line so that it is taken literally:
    % is doubled, and &, |, <, > and ^ outside of double quotes get a caret.
    */
    private static String escapeBatchValue(String value) {
        // A null value stays null, and StringBuffer.append then writes the text "null", so an
        // endpoint without an address gets "set FD_ENDPOINT_ADDRESS=null".
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        boolean quoted = false;
        // Trace for say "a&b" & 5%: the quote chars flip the quoted flag and are copied unchanged,
        // the & inside quotes stays, the outer & becomes ^&, and % is doubled even inside quotes,
        // giving say "a&b" ^& 5%%.
        for (char c : value.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == '%') {
                sb.append('%');
            } else if (!quoted && "&|<>^".indexOf(c) >= 0) {
                sb.append('^');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The endpoint is used only for logging; the path always refers to the script's JAVA_HOME
     * variable, read with delayed expansion when the java line runs.
     */
    private String getJavaExecutable(EndPoint endpoint) {
        final String methodName = "getJavaExecutable";
        LOG.logFinestEntering(methodName, new Object[]{endpoint});

        //quoted java path built from the delayed-expansion JAVA_HOME variable
        String javaHome = "\"!JAVA_HOME!";  
        
        // The literal ends in "!", so the separator is always appended; File.separator is that of
        // the JVM generating the script, e.g. "\" on Windows, giving "!JAVA_HOME!\bin\java" in
        // quotes.
        if (!javaHome.endsWith(File.separator)) {
            javaHome = javaHome.concat(File.separator);
        }
        
        javaHome = javaHome.concat("bin" + File.separator + "java\"");

        LOG.logFinestExiting(methodName, javaHome);
        
        return javaHome; 
    }
}
