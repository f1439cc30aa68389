// Stand-in for the outside SCM client library's process runner: runs the SCM command-line tools for its services.
package jaltenix.ffi.scm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * One run of a command-line tool: starts the command (in a folder, with extra environment
 * variables and text for its standard input when set), reads standard output and standard error
 * (the latter on a second thread) and waits for the end. A tool that cannot be started, fails
 * while running or is interrupted becomes the caller's exception type, made from a message and
 * the cause.
 */
public class ToolProcess {
	private final List<String> mCommand;
	private final Map<String, String> mEnvironment = new LinkedHashMap<>();
	private File mDirectory;
	private String mInput;

	public ToolProcess(List<String> pCommand) {
		mCommand = pCommand;
	}

	/**
	 * Runs the tool in the folder; null for the current folder.
	 */
	public ToolProcess directory(File pDirectory) {
		mDirectory = pDirectory;
		return this;
	}

	/**
	 * Sets an environment variable for the tool, on top of this process's environment.
	 */
	public ToolProcess environment(String pName, String pValue) {
		mEnvironment.put(pName, pValue);
		return this;
	}

	/**
	 * Writes the text and a line end to the tool's standard input; null for none. Standard input
	 * is closed in either case.
	 */
	public ToolProcess input(String pInput) {
		mInput = pInput;
		return this;
	}

	/**
	 * Runs the tool to its end.
	 *
	 * @param pName name of the tool in the messages "Failed to run ..." and "Interrupted while
	 *            running ..."
	 * @param pNotStarted message, followed by the cause's message, when the tool cannot be started
	 * @param pFailure makes the caller's exception from a message and its cause
	 * @return exit code and output; an exit code other than 0 is for the caller to judge
	 */
	public <E extends Exception> Result run(String pName, String pNotStarted, BiFunction<String, Throwable, E> pFailure) throws E {
		ProcessBuilder builder = new ProcessBuilder(mCommand);
		if (mDirectory != null) {
			builder.directory(mDirectory);
		}
		builder.environment().putAll(mEnvironment);
		Process process;
		try {
			process = builder.start();
		} catch (IOException e) {
			throw pFailure.apply(pNotStarted + e.getMessage(), e);
		}
		try {
			try (OutputStream in = process.getOutputStream()) {
				if (mInput != null) {
					in.write(mInput.getBytes(StandardCharsets.UTF_8));
					in.write('\n');
				}
			}
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			Thread errReader = new Thread(() -> copy(process.getErrorStream(), err));
			errReader.start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(process.getInputStream(), out);
			int rc = process.waitFor();
			errReader.join();
			return new Result(rc, out.toByteArray(), err.toString(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw pFailure.apply("Failed to run " + pName + ": " + e.getMessage(), e);
		} catch (InterruptedException e) {
			process.destroyForcibly();
			Thread.currentThread().interrupt();
			throw pFailure.apply("Interrupted while running " + pName, e);
		}
	}

	private static void copy(InputStream pIn, OutputStream pOut) {
		try {
			pIn.transferTo(pOut);
		} catch (IOException e) {
			// the process ended; what was read is kept
		}
	}

	/** Exit code and output of one run. */
	public static final class Result {
		private final int mReturnCode;
		private final byte[] mBytes;
		private final String mOutput;
		private final String mErrors;

		private Result(int pReturnCode, byte[] pBytes, String pErrors) {
			mReturnCode = pReturnCode;
			mBytes = pBytes;
			mOutput = new String(pBytes, StandardCharsets.UTF_8);
			mErrors = pErrors;
		}

		public int getReturnCode() {
			return mReturnCode;
		}

		/** @return standard output as bytes, for file contents */
		public byte[] getBytes() {
			return mBytes;
		}

		/** @return standard output as UTF-8 text */
		public String getOutput() {
			return mOutput;
		}

		/** @return standard error as UTF-8 text */
		public String getErrors() {
			return mErrors;
		}
	}
}
