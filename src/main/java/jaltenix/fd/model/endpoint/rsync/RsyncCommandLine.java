package jaltenix.fd.model.endpoint.rsync;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helper class that builds rsync command line (doesn't invoke it though).
 */
public class RsyncCommandLine {
	/**
	 * Preferred rsync command.
	 */
	public static final String RSYNC_COMMAND = "rsync";

	/**
	 * Mode in which paths are escaped in the command line
	 */
	public enum EscapeMode {
		/** Do not escape paths */
		NoEscape,
		/** Escape spaces in paths using backslash escaping */
		Space {
			@Override
			public String escapedPath(String path) {
				// Only spaces are escaped, e.g. my dir becomes my\ dir.
				return path.replace(" ", "\\ ");
			}
		},
		/** Escape paths using double-quotes */
		DoubleQuote {
			@Override
			public String escapedPath(String path) {
				// For example, a"b becomes "a\"b".
				return "\"" + path.replace("\"", "\\\"") + "\"";
			}
		},
		/** Escape paths using single-quotes */
		SingleQuote {
			@Override
			public String escapedPath(String path) {
				// A single quote cannot be escaped inside single quotes, so close, escape and reopen
				return "'" + path.replace("'", "'\\''") + "'";
			}
		};

		/**
		 * Helper mutator that may be overridden by some of enum values
		 * By default, returns the path unchanged.
		 */
		public String escapedPath(String path) {
			return path;
		}
	}

	public enum RsyncArg {
		VERBOSE("v"),
		QUIET("q"),
		CHECKSUM("checksum"),
		ARCHIVE("a"),
		RECURSIVE("r"),
		BACKUP("b"),
		UPDATE("u"),
		DIRS("d"),
		PERMS("p"),
		EXISTING("existing"),
		IGNORE_EXISTING("ignore-existing"),
		IGNORE_ERRORS("ignore-errors"),
		COMPRESS("z"),
		INCLUDE("include="),
		INCLUDE_FROM("include-from="),
		EXCLUDE("exclude="),
		EXCLUDE_FROM("exclude-from="),
		PROGRESS("P"),
		HUMAN_READABLE("h"),
		TIME_LIMIT("time-limit="),
		REMOTE_SHELL("e"),
		TIMEOUT("timeout="),
		/**
		 * This has no trailing "=", so its value follows after a space, e.g. " --rsync-path
		 * /usr/bin/rsync".
		 */
		REMOTE_RSYNC_PATH("rsync-path");

		private final String arg;

		RsyncArg(String arg) {
			this.arg = arg;
		}

		/** Single-character arguments get a single dash, longer ones a double dash */
		@Override
		public String toString() {
			// The leading space lets options be appended directly, e.g. ARCHIVE gives " -a" and
			// TIMEOUT gives " --timeout=".
			return " " + (arg.length() > 1 ? "--" : "-") + arg;
		}
	}

	private EscapeMode mEscapeMode;

	/**
	 * Insertion order fixes the order of options in the command. Adding an argument a second time
	 * replaces its value but keeps its first position.
	 */
	private LinkedHashMap<RsyncArg, String> mArguments = new LinkedHashMap<RsyncArg, String>();

	private String mSource;

	private String mDestination;

	/** Getter of rsync args */
	public LinkedHashMap<RsyncArg, String> getArguments() {
		// This returns the live map, so changes made through it show up in later toString output.
		return mArguments;
	}

	/** Constructor helper instantiates RsyncCommandLine with the given argument */
	public static RsyncCommandLine with(RsyncArg pArg) {
		return with(pArg, null);
	}

	/** Constructor helper instantiates RsyncCommandLine with the given argument and value */
	public static RsyncCommandLine with(RsyncArg pArg, String pValue) {
		RsyncCommandLine commandLine = new RsyncCommandLine();
		commandLine.getArguments().put(pArg, pValue);
		return commandLine;
	}

	/** Add another argument without value */
	public RsyncCommandLine and(RsyncArg pArg) {
		getArguments().put(pArg, null);
		return this;
	}

	/** Add another argument with value */
	public RsyncCommandLine and(RsyncArg pArg, String pValue) {
		getArguments().put(pArg, pValue);
		return this;
	}

	/** Add source path argument to this command-line with a specific escaping strategy. */
	public RsyncCommandLine fromPath(String pSource, EscapeMode pMode) {
		mSource = pSource;
		mEscapeMode = pMode;
		return this;
	}

	/** Add destination path argument to this command-line with a specific escaping strategy. */
	public RsyncCommandLine toPath(String pDestination, EscapeMode pMode) {
		mDestination = pDestination;
		// Both path setters share one escape mode, so whichever of fromPath or toPath runs last
		// decides the escaping for both paths.
		mEscapeMode = pMode;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder cmd = new StringBuilder(RSYNC_COMMAND);

		for (Map.Entry<RsyncArg, String> arg : mArguments.entrySet()) {
			cmd.append(arg.getKey());
			// The value is trimmed first. A blank or null value still emits the option, so TIMEOUT
			// with "" renders as " --timeout=".
			String argVal = FlexCommonUtils.trim(arg.getValue());
			if (!FlexCommonUtils.isEmpty(argVal)) {
				// If the value is defined, we separate it from the key with whitespace, unless an = sign is at the end of the argument
				if (!arg.getKey().toString().endsWith("=")) {
					// If the argument doesn't end with an "=" sign, we separate it from its value with a space
					cmd.append(" ");
				}
				// For example, TIMEOUT "30" gives " --timeout=30", and REMOTE_SHELL "ssh" gives "
				// -e ssh".
				cmd.append(argVal);
			}
		}

		cmd.append(" ");
		// An empty source falls back to "." (the current directory), and the escape mode is not
		// consulted.
		if (FlexCommonUtils.isEmpty(mSource)) {
			cmd.append(".");
		} else {
			// Escape the path according to the selected mode
			cmd.append(mEscapeMode.escapedPath(mSource));
		}

		cmd.append(" ");
		// An empty destination also falls back to ".".
		if (FlexCommonUtils.isEmpty(mDestination)) {
			cmd.append(".");
		} else {
			// Escape the path according to the selected mode
			cmd.append(mEscapeMode.escapedPath(mDestination));
		}

		return cmd.toString();
	}
}
