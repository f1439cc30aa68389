package jaltenix.ff.common.core.rest;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Default connect and read timeouts of REST calls, by URL. Each setting is a list of
 * "regex=milliseconds" entries separated by ';' or new lines; the first entry whose regex matches
 * the whole request URL gives the timeout, for example ".*=10000".
 */
public class FlexRESTSettings {
	private static final String CLZ_NAM = FlexRESTSettings.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String DEFAULT_CONNECT_TIMEOUT_CONFIG = ".*=10000";
	private static final String DEFAULT_READ_TIMEOUT_CONFIG = ".*=30000";

	private static final FlexRESTSettings sSingleton = new FlexRESTSettings();

	private volatile List<TimeoutRule> mConnectTimeouts = parse(DEFAULT_CONNECT_TIMEOUT_CONFIG);
	private volatile List<TimeoutRule> mReadTimeouts = parse(DEFAULT_READ_TIMEOUT_CONFIG);

	private FlexRESTSettings() {
	}

	public static FlexRESTSettings singleton() {
		return sSingleton;
	}

	/**
	 * Replaces the connect timeout rules; an empty value restores the default ".*=10000".
	 */
	public void setConnectTimeoutConfig(String pConfig) {
		mConnectTimeouts = parse(isBlank(pConfig) ? DEFAULT_CONNECT_TIMEOUT_CONFIG : pConfig);
	}

	/**
	 * Replaces the read timeout rules; an empty value restores the default ".*=30000".
	 */
	public void setReadTimeoutConfig(String pConfig) {
		mReadTimeouts = parse(isBlank(pConfig) ? DEFAULT_READ_TIMEOUT_CONFIG : pConfig);
	}

	/**
	 * Connect timeout in milliseconds for the URL, 0 (no timeout) when no rule matches.
	 */
	public int getConnectTimeout(String pUrl) {
		return find(mConnectTimeouts, pUrl);
	}

	/**
	 * Read timeout in milliseconds for the URL, 0 (no timeout) when no rule matches.
	 */
	public int getReadTimeout(String pUrl) {
		return find(mReadTimeouts, pUrl);
	}

	private static int find(List<TimeoutRule> pRules, String pUrl) {
		if (pUrl != null) {
			for (TimeoutRule rule : pRules) {
				if (rule.mPattern.matcher(pUrl).matches()) {
					return rule.mMillis;
				}
			}
		}
		return 0;
	}

	private static boolean isBlank(String pValue) {
		return pValue == null || pValue.trim().isEmpty();
	}

	private static List<TimeoutRule> parse(String pConfig) {
		String methodName = "parse";
		List<TimeoutRule> rules = new ArrayList<>();
		for (String entry : pConfig.split("[;\\r\\n]+")) {
			entry = entry.trim();
			// the regex may itself hold '=', the number never does
			int eq = entry.lastIndexOf('=');
			if (eq <= 0) {
				if (!entry.isEmpty()) {
					LOG.logWarning(methodName, "Ignoring timeout entry {0}, expected regex=milliseconds", entry);
				}
				continue;
			}
			try {
				int millis = Integer.parseInt(entry.substring(eq + 1).trim());
				rules.add(new TimeoutRule(Pattern.compile(entry.substring(0, eq).trim()), Math.max(0, millis)));
			} catch (NumberFormatException | PatternSyntaxException e) {
				LOG.logWarning(methodName, "Ignoring timeout entry {0} - {1}", entry, e.getMessage());
			}
		}
		return Collections.unmodifiableList(rules);
	}

	private static final class TimeoutRule {
		private final Pattern mPattern;
		private final int mMillis;

		private TimeoutRule(Pattern pPattern, int pMillis) {
			mPattern = pPattern;
			mMillis = pMillis;
		}
	}
}
