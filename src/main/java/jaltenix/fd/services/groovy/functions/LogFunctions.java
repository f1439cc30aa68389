/*
 * Collects log output from Groovy scripts, first masking every registered secure value and capping
 * each message at 4000 characters. It then writes the message to the class logger and appends it
 * to an in-memory list. The public level methods check whether the logger has that level enabled,
 * so a message below the enabled level is neither written nor recorded. setMessage keeps one
 * message that getMessage returns, and also passes that message through info. Masking applies only
 * to values registered through setSecureLogValues or addSecureLogValues before the log call,
 * because recorded messages are never re-sanitized.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.groovy.GroovyFunctionHide;
import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class LogFunctions extends BaseFunctions {

  public static final String GROOVY_KEY = "LOG";


  private static final String LOG_METHOD = "GroovyFunctionLog";
  private static final String CLZ_NAM = LogFunctions.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Values to mask in every message. setSecureLogValues replaces the whole list and
   * addSecureLogValues appends to it.
   */
  private List<String> mSecureLogValues = new ArrayList<>();
  /**
   * Optional suffix for the method name used in log entries. It stays null until setLogKey is
   * called.
   */
  private String mLogKey;
  /**
   * Holds every recorded message in call order, already sanitized. getLogs exposes this live list.
   */
  private List<LogMessage> mLogPoints = new ArrayList<>();
  /**
   * Stays null until setMessage is first called, which is what lets the non-overwrite variant
   * store its first message.
   */
  private String mMessage;

  public LogFunctions(boolean isExecute) {
    super(isExecute);
  }

  @GroovyFunctionDef(
    desc = "Sets the message shown for this execution on the Webhook Messages screen. Message will be overwritten if there are any errors during execution.",
    params = "message - The message to set"
  )
  public void setMessage(String pMessage) {
    // Passes overwrite as true, so the most recent call wins.
    setMessage(pMessage, true);
  }

  @GroovyFunctionDef(
    desc = "Sets the message shown for this execution on the Webhook Messages screen. Message will be overwritten if there are any errors during execution.",
    params = {
      "message - The message to set",
      "overwrite - If a message is already set, should it be overwritten"
    }
  )
  public void setMessage(String pMessage, boolean overwrite) {
    String sanitized = sanitizeMessage(pMessage);
    // When overwrite is false, only the first message is kept. For example, setMessage("a", false)
    // followed by setMessage("b", false) leaves "a" stored.
    if (overwrite || mMessage == null) {
      mMessage = sanitized;
    }
    // The message is logged at INFO even when it was not stored because overwrite was false.
    info(sanitized);
  }

  @GroovyFunctionDef(
    desc = "Logs a message to the FlexDeploy logs with a level of INFO.",
    params = "message - The message to log"
  )
  public void info(String pMessage) {
    // The check comes before recording, so what getLogs returns depends on the logger's configured
    // level.
    if (LOG.isInfo()) {
      logMessage(pMessage, Level.INFO);
    }
  }

  @GroovyFunctionDef(
    desc = "Logs a message to the FlexDeploy logs with a level of FINE.",
    params = "message - The message to log"
  )
  public void fine(String pMessage) {
    if (LOG.isFine()) {
      logMessage(pMessage, Level.FINE);
    }
  }

  @GroovyFunctionDef(
    desc = "Logs a message to the FlexDeploy logs with a level of WARNING.",
    params = "message - The message to log"
  )
  public void warning(String pMessage) {
    if (LOG.isWarning()) {
      logMessage(pMessage, Level.WARNING);
    }
  }

  @GroovyFunctionDef(
    desc = "Logs a message to the FlexDeploy logs with a level of SEVERE.",
    params = "message - The message to log"
  )
  public void severe(String pMessage) {
    if (LOG.isSevere()) {
      logMessage(pMessage, Level.SEVERE);
    }
  }

  @GroovyFunctionHide
  void logFinestInternal(String methodName, String pMessage, FlexLogger pLogger) {
    // Logs through the caller's logger rather than this class's logger. The recorded text is
    // prefixed with the method name, so ("run", "done") is recorded as "run - done".
    if (pLogger.isFinest()) {
      String sanitized = sanitizeMessage(pMessage);
      pLogger.logFinest(methodName, sanitized);
      LogMessage log = new LogMessage(Level.FINEST, String.format("%s - %s", methodName, sanitized));
      mLogPoints.add(log);
    }
  }

  @GroovyFunctionHide
  void logInfoInternal(String methodName, String pMessage, FlexLogger pLogger) {
    // Behaves like logFinestInternal but at INFO and gated by the caller's logger level.
    if (pLogger.isInfo()) {
      String sanitized = sanitizeMessage(pMessage);
      pLogger.logInfo(methodName, sanitized);
      LogMessage log = new LogMessage(Level.INFO, String.format("%s - %s", methodName, sanitized));
      mLogPoints.add(log);
    }
  }

  @GroovyFunctionHide
  public List<LogMessage> getLogs() {
    // Returns the live list, so entries added after this call are visible to the caller.
    return mLogPoints;
  }

  @GroovyFunctionHide
  public String getMessage() {
    return mMessage;
  }

  private void logMessage(String pMessage, Level pLevel) {
    String sanitized = sanitizeMessage(pMessage);
    // Only FINE, INFO, WARNING and SEVERE have a logger branch. Any other level is recorded in the
    // list but not written to the logger.
    if (pLevel == Level.FINE) {
      LOG.logFine(getLogMethod(), sanitized);
    } else if (pLevel == Level.INFO) {
      LOG.logInfo(getLogMethod(), sanitized);
    } else if (pLevel == Level.WARNING) {
      LOG.logWarning(getLogMethod(), sanitized);
    } else if (pLevel == Level.SEVERE) {
      LOG.logSevere(getLogMethod(), sanitized);
    }

    LogMessage log = new LogMessage(pLevel, sanitized);
    mLogPoints.add(log);

  }

  private String sanitizeMessage(String pMessage) {
    String message = pMessage;
    // Each secure value found in the message is replaced everywhere with eight asterisks, one
    // value at a time in list order.
    for (String secure : mSecureLogValues) {
      if (message.contains(secure)) {
        message = message.replace(secure, "********");
      }
    }
    // A null message fails here with NullPointerException, and so does the contains call above
    // when secure values are present.
    if (message.length() > 4000) {
      // The warning carries the full message after masking but before it is cut down.
      LOG.logWarning("sanitizeMessage", "Message exceeded 4000 char limit: {0}", new Object[]{message});
      message = FlexDeployCommonUtils.truncate(message, 4000);
    }
    return message;
  }

  @Override
  @GroovyFunctionHide
  public String getGroovyKey() {
    return GROOVY_KEY;
  }

  @Override
  public void cleanup() {

  }

  @GroovyFunctionHide
  public void setLogKey(String pLogKey) {
    mLogKey = pLogKey;
  }

  @GroovyFunctionHide
  public void setSecureLogValues(List<String> pSecureValues) {
    // Copies the values into the existing list, which discards any values registered earlier.
    mSecureLogValues.clear();
    mSecureLogValues.addAll(pSecureValues);
  }

  @GroovyFunctionHide
  public void addSecureLogValues(String pSecureValue) {
    mSecureLogValues.add(pSecureValue);
  }

  private String getLogMethod() {
    // For example, the key "hook1" produces the method name "GroovyFunctionLog-hook1".
    return mLogKey == null ? LOG_METHOD : String.format("%s-%s", LOG_METHOD, mLogKey);
  }
}
