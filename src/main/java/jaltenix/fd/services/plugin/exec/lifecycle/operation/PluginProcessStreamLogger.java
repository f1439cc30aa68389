package jaltenix.fd.services.plugin.exec.lifecycle.operation;

import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.pojos.endpoint.EndPointLogMessage;
import jaltenix.fd.model.utils.SecureTextMasker;
import jaltenix.fd.services.plugin.exec.FlexLogBuffer;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/*
 *  The StreamLogger class gets an input stream (for example a Java Process's Input Stream) and
 *  will automatically add all produced output, with secure values masked, to the FlexLogBuffer.
 *  
 *  To use this class, simply create a new instance while passing the InputStream, the plan and the secure values.
 *    
 */
public class PluginProcessStreamLogger extends Thread {
  /**
   * Logger name is the class name, so log filtering can target this class alone.
   */
  private final static String CLZ_NAM = PluginProcessStreamLogger.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private BufferedReader mProcessReader;
  private PluginExecutionPlan mPluginExecutionPlan;
  private SecureTextMasker mSecureTextMasker;
  private volatile boolean mKeepAlive = true;

  public PluginProcessStreamLogger(InputStream pProcessStream, PluginExecutionPlan pPlan, List<String> pSecureValues) {
    super("StreamLogger");

    mPluginExecutionPlan = pPlan;
    mSecureTextMasker = new SecureTextMasker(pSecureValues);
    InputStreamReader isr = new InputStreamReader(pProcessStream, StandardCharsets.UTF_8);
    mProcessReader = new BufferedReader(isr);
    // Daemon thread so a stream that never closes cannot keep the JVM alive.
    setDaemon(true);
    // The thread starts inside the constructor, so reading begins as soon as the object exists and
    // the caller never calls start().
    start();
  }

  public void run() {
    // gobble() returns at end of stream or on an IOException, so the loop calls it again until
    // close() clears the flag; after end of stream this keeps calling readLine().
    while (mKeepAlive)
      gobble();
  }

  public void gobble() {
    final String methodName = "gobble";

    try {
      PluginExecutionPlan plan = getPluginExecutionPlan();
      // Each line is masked before it is logged or buffered, so secure values never reach the log
      // buffer in clear text.
      String line = mProcessReader.readLine();
      line = mSecureTextMasker.mask(line);

      while (line != null) {
        EndPointLogMessage logMessage = new EndPointLogMessage();
        logMessage.setPluginExecutionPlan(plan);
        // readLine strips the line terminator, so a newline is added back to keep one message per
        // output line.
        logMessage.setMessage(line + "\n");
        
        LOG.logFinest(methodName, "adding " + "{0} for {1}", new Object[] { line, plan.getWorkflowExecutionContext().getPluginExecutionId() });
        
        FlexLogBuffer.getInstance().addMessage(logMessage);

        line = mProcessReader.readLine();
        line = mSecureTextMasker.mask(line);
      }
    } catch (IOException e) {
      // IO exceptions occur when process is terminated
    }
  }

  public void close() {
    // Only stops the loop after the current gobble() returns; a readLine that is blocked is not
    // interrupted by this.
    mKeepAlive = false;
    FlexLogBuffer.getInstance().close();
  }

  public PluginExecutionPlan getPluginExecutionPlan() {
    return mPluginExecutionPlan;
  }
}
