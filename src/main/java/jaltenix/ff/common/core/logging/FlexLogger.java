/*
 * Wraps a java.util.logging Logger under a name, with one shared instance per name. Every public
 * logging method passes its level to entering, exiting or log. Each of those checks the level
 * first, so nothing is built when the level is off. publish then sends a LogRecord that carries
 * the given method name. format and render turn the message and its arguments into text before
 * publishing.
 */
package jaltenix.ff.common.core.logging;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Named logger on top of java.util.logging. Every message names the calling method; messages with
 * arguments are formatted with MessageFormat ({0}, {1}, ...). A Throwable is logged with its stack
 * trace, whether passed on its own, before the message or as the last message argument.
 */
public class FlexLogger {
	/**
	 * Cache of instances keyed by name; computeIfAbsent makes concurrent first calls for one name
	 * share a single instance.
	 */
	private static final Map<String, FlexLogger> sLoggers = new ConcurrentHashMap<>();

	private final String mName;
	private final Logger mLogger;

	private FlexLogger(String pName) {
		mName = pName;
		// Level and handlers configured for the JUL logger of the same name decide what isLoggable
		// lets through.
		mLogger = Logger.getLogger(pName);
	}

	/**
	 * The logger of the given name (usually a class name); one instance per name.
	 */
	public static FlexLogger getLogger(String pName) {
		// ConcurrentHashMap rejects null keys, so a null name is mapped to "" and shares that
		// instance.
		String name = pName == null ? "" : pName;
		return sLoggers.computeIfAbsent(name, FlexLogger::new);
	}

	public String getName() {
		return mName;
	}

	// ---- level checks

	public boolean isFinest() {
		// Lets callers skip building costly arguments when the level is off.
		return mLogger.isLoggable(Level.FINEST);
	}

	public boolean isFiner() {
		return mLogger.isLoggable(Level.FINER);
	}

	public boolean isFine() {
		return mLogger.isLoggable(Level.FINE);
	}

	public boolean isConfig() {
		return mLogger.isLoggable(Level.CONFIG);
	}

	public boolean isInfo() {
		return mLogger.isLoggable(Level.INFO);
	}

	public boolean isWarning() {
		return mLogger.isLoggable(Level.WARNING);
	}

	public boolean isSevere() {
		return mLogger.isLoggable(Level.SEVERE);
	}

	// ---- messages

	public void logFinest(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.FINEST, pMethodName, null, pMessage, pArgs);
	}

	public void logFinest(String pMethodName, String pMessage, Throwable pThrown) {
		// Null arguments make format return the message unchanged, so braces and apostrophes in it
		// stay as written.
		log(Level.FINEST, pMethodName, pThrown, pMessage, null);
	}

	public void logFinest(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.FINEST, pMethodName, pThrown, pMessage, pArgs);
	}

	public void logFiner(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.FINER, pMethodName, null, pMessage, pArgs);
	}

	public void logFiner(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.FINER, pMethodName, pThrown, pMessage, null);
	}

	public void logFiner(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.FINER, pMethodName, pThrown, pMessage, pArgs);
	}

	public void logFine(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.FINE, pMethodName, null, pMessage, pArgs);
	}

	public void logFine(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.FINE, pMethodName, pThrown, pMessage, null);
	}

	public void logFine(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.FINE, pMethodName, pThrown, pMessage, pArgs);
	}

	public void logConfig(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.CONFIG, pMethodName, null, pMessage, pArgs);
	}

	public void logConfig(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.CONFIG, pMethodName, pThrown, pMessage, null);
	}

	public void logInfo(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.INFO, pMethodName, null, pMessage, pArgs);
	}

	public void logInfo(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.INFO, pMethodName, pThrown, pMessage, null);
	}

	public void logInfo(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.INFO, pMethodName, pThrown, pMessage, pArgs);
	}

	public void logWarning(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.WARNING, pMethodName, null, pMessage, pArgs);
	}

	public void logWarning(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.WARNING, pMethodName, pThrown, pMessage, null);
	}

	public void logWarning(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.WARNING, pMethodName, pThrown, pMessage, pArgs);
	}

	public void logSevere(String pMethodName, String pMessage, Object... pArgs) {
		log(Level.SEVERE, pMethodName, null, pMessage, pArgs);
	}

	public void logSevere(String pMethodName, String pMessage, Throwable pThrown) {
		log(Level.SEVERE, pMethodName, pThrown, pMessage, null);
	}

	public void logSevere(String pMethodName, Throwable pThrown, String pMessage, Object... pArgs) {
		log(Level.SEVERE, pMethodName, pThrown, pMessage, pArgs);
	}

	// ---- method entry and exit

	public void logFinestEntering(String pMethodName, Object... pArgs) {
		entering(Level.FINEST, pMethodName, pArgs);
	}

	public void logFinestExiting(String pMethodName) {
		// The false flag tells "no result" from a null result: this logs "RETURN", while
		// logFinestExiting(m, null) logs "RETURN null".
		exiting(Level.FINEST, pMethodName, false, null);
	}

	public void logFinestExiting(String pMethodName, Object pResult) {
		exiting(Level.FINEST, pMethodName, true, pResult);
	}

	public void logFinerEntering(String pMethodName, Object... pArgs) {
		entering(Level.FINER, pMethodName, pArgs);
	}

	public void logFinerExiting(String pMethodName) {
		exiting(Level.FINER, pMethodName, false, null);
	}

	public void logFinerExiting(String pMethodName, Object pResult) {
		exiting(Level.FINER, pMethodName, true, pResult);
	}

	public void logFineEntering(String pMethodName, Object... pArgs) {
		entering(Level.FINE, pMethodName, pArgs);
	}

	public void logFineExiting(String pMethodName) {
		exiting(Level.FINE, pMethodName, false, null);
	}

	public void logFineExiting(String pMethodName, Object pResult) {
		exiting(Level.FINE, pMethodName, true, pResult);
	}

	public void logInfoEntering(String pMethodName, Object... pArgs) {
		entering(Level.INFO, pMethodName, pArgs);
	}

	public void logInfoExiting(String pMethodName) {
		exiting(Level.INFO, pMethodName, false, null);
	}

	public void logInfoExiting(String pMethodName, Object pResult) {
		exiting(Level.INFO, pMethodName, true, pResult);
	}

	// ---- internals

	private void entering(Level pLevel, String pMethodName, Object[] pArgs) {
		// Checked before any argument is rendered, so an off level costs only this call.
		if (!mLogger.isLoggable(pLevel)) {
			return;
		}
		// Example: arguments 42 and new int[]{1, 2} give "ENTRY 42 [1, 2]"; an explicit null array
		// gives just "ENTRY".
		StringBuilder sb = new StringBuilder("ENTRY");
		if (pArgs != null) {
			for (Object arg : pArgs) {
				sb.append(' ').append(render(arg));
			}
		}
		// Entry text does not go through format, so braces inside argument values stay literal.
		publish(pLevel, pMethodName, sb.toString(), null);
	}

	private void exiting(Level pLevel, String pMethodName, boolean pHasResult, Object pResult) {
		if (!mLogger.isLoggable(pLevel)) {
			return;
		}
		publish(pLevel, pMethodName, pHasResult ? "RETURN " + render(pResult) : "RETURN", null);
	}

	private void log(Level pLevel, String pMethodName, Throwable pThrown, String pMessage, Object[] pArgs) {
		if (!mLogger.isLoggable(pLevel)) {
			return;
		}
		Throwable thrown = pThrown;
		// A trailing Throwable argument becomes the record's thrown only when none was passed
		// explicitly. It also stays in the arguments, so a {n} placeholder can still print its
		// text. Example: logWarning("m", "id {0} failed", 7, e) logs "id 7 failed" with e's stack
		// trace.
		if (thrown == null && pArgs != null && pArgs.length > 0 && pArgs[pArgs.length - 1] instanceof Throwable) {
			thrown = (Throwable) pArgs[pArgs.length - 1];
		}
		publish(pLevel, pMethodName, format(pMessage, pArgs), thrown);
	}

	private void publish(Level pLevel, String pMethodName, String pMessage, Throwable pThrown) {
		// The source class and method are set explicitly, so handlers show the logger name as
		// class and pMethodName as method.
		LogRecord rec = new LogRecord(pLevel, pMessage);
		rec.setLoggerName(mName);
		rec.setSourceClassName(mName);
		rec.setSourceMethodName(pMethodName);
		rec.setThrown(pThrown);
		mLogger.log(rec);
	}

	/**
	 * Formats the message with its arguments; a message without arguments is taken as is.
	 * Apostrophes in messages are literal text. Where MessageFormat cannot parse the message
	 * (stray braces, e.g. JSON text), the {n} placeholders are replaced one by one.
	 */
	private static String format(String pMessage, Object[] pArgs) {
		// With no arguments the message is returned as is; a null message stays null.
		if (pArgs == null || pArgs.length == 0 || pMessage == null) {
			return pMessage;
		}
		Object[] args = new Object[pArgs.length];
		for (int i = 0; i < pArgs.length; i++) {
			Object arg = pArgs[i];
			// numbers and dates print plainly rather than localised (ids stay "12345", not "12,345")
			args[i] = arg == null || arg instanceof String ? arg : render(arg);
		}
		try {
			// MessageFormat treats a single quote as the start of quoted text, so quotes are
			// doubled to print literally. Example: "Can't load {0}" with "x" gives "Can't load x";
			// without doubling, "{0}" would be printed as written.
			return MessageFormat.format(pMessage.replace("'", "''"), args);
		}
		catch (IllegalArgumentException e) {
			// Fallback for text MessageFormat cannot parse. Example: {"id": {0}} with 7 makes
			// MessageFormat throw, because "id" is not an index; the plain replace then yields
			// {"id": 7}. The original pMessage is used here, so apostrophes stay single.
			String result = pMessage;
			for (int i = 0; i < args.length; i++) {
				result = result.replace("{" + i + "}", String.valueOf(args[i]));
			}
			return result;
		}
	}

	private static String render(Object pValue) {
		// Object arrays come first and use deepToString, so nested arrays print their elements,
		// e.g. [a, [1, 2]].
		if (pValue instanceof Object[]) {
			return Arrays.deepToString((Object[]) pValue);
		}
		if (pValue != null && pValue.getClass().isArray()) {
			// Only the length is printed, e.g. a three-byte array gives "byte[3]".
			if (pValue instanceof byte[]) {
				return "byte[" + ((byte[]) pValue).length + "]";
			}
			if (pValue instanceof char[]) {
				// never print secrets held in char arrays
				return "char[" + ((char[]) pValue).length + "]";
			}
			// int, long and boolean arrays print their elements, e.g. "[1, 2]".
			if (pValue instanceof int[]) {
				return Arrays.toString((int[]) pValue);
			}
			if (pValue instanceof long[]) {
				return Arrays.toString((long[]) pValue);
			}
			if (pValue instanceof boolean[]) {
				return Arrays.toString((boolean[]) pValue);
			}
		}
		// Other primitive arrays (short, float, double) reach String.valueOf and print their type
		// and hash code; null prints "null".
		return String.valueOf(pValue);
	}
}
