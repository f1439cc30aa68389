package jaltenix.ff.common.core.externalprocess;

import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * Runs an operating system process: a command and its arguments, in a working directory, with
 * extra environment variables. Standard output and error are read as they come; output lines are
 * kept when logs are captured and logged when output is printed, error lines are always kept.
 * A non-zero exit code raises FlexExternalProcessFailedException when asked to.
 */
public class ExternalProcess {
	private static final String CLZ_NAM = ExternalProcess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private File mWorkingDirectory;
	private List<String> mCommands = new ArrayList<>();
	private List<EnvironmentKeyValue> mEnvironment = new ArrayList<>();
	private boolean mWaitForProcess = true;
	private boolean mThrowExceptionOnProcessFailure = false;
	private boolean mPrintOutput = false;
	private boolean mPrintCommand = false;
	private boolean mPrintEnvVariables = false;
	private boolean mCaptureLogs = false;

	private final List<String> mProcessOutput = Collections.synchronizedList(new ArrayList<>());
	private final List<String> mProcessErrors = Collections.synchronizedList(new ArrayList<>());
	private Integer mReturnCode;

	public ExternalProcess() {
	}

	/**
	 * A process that runs the program (for example a script path) in the working directory.
	 */
	public ExternalProcess(File pWorkingDirectory, String pCommand) {
		mWorkingDirectory = pWorkingDirectory;
		mCommands.add(pCommand);
	}

	/**
	 * The program and its arguments, one per element.
	 */
	public void setCommands(List<String> pCommands) {
		mCommands = new ArrayList<>(pCommands);
	}

	/**
	 * Variables added to (or replacing those of) the server's environment.
	 */
	public void setEnvironment(List<EnvironmentKeyValue> pEnvironment) {
		mEnvironment = pEnvironment == null ? new ArrayList<>() : new ArrayList<>(pEnvironment);
	}

	/**
	 * When false, execute starts the process and returns at once (default true).
	 */
	public void setWaitForProcess(boolean pWaitForProcess) {
		mWaitForProcess = pWaitForProcess;
	}

	/**
	 * When true, a non-zero exit code raises FlexExternalProcessFailedException.
	 */
	public void setThrowExceptionOnProcessFailure(boolean pThrow) {
		mThrowExceptionOnProcessFailure = pThrow;
	}

	/**
	 * When true, every output line is logged.
	 */
	public void setPrintOutput(boolean pPrintOutput) {
		mPrintOutput = pPrintOutput;
	}

	/**
	 * When true, the command line is logged before it runs.
	 */
	public void setPrintCommand(boolean pPrintCommand) {
		mPrintCommand = pPrintCommand;
	}

	/**
	 * When true, the added environment variables are logged (secure values masked).
	 */
	public void setPrintEnvVariables(boolean pPrintEnvVariables) {
		mPrintEnvVariables = pPrintEnvVariables;
	}

	/**
	 * When true, output lines are kept for getProcessOutput.
	 */
	public void setCaptureLogs(boolean pCaptureLogs) {
		mCaptureLogs = pCaptureLogs;
	}

	/**
	 * Runs the process. When waiting, returns once it ended and its output was read.
	 */
	public void execute() {
		String methodName = "execute";
		LOG.logFinerEntering(methodName, mCommands);
		if (mCommands.isEmpty()) {
			throw new FlexExternalProcessFailedException("No command to run", -1, "");
		}
		mProcessOutput.clear();
		mProcessErrors.clear();
		mReturnCode = null;

		ProcessBuilder builder = new ProcessBuilder(mCommands);
		if (mWorkingDirectory != null) {
			builder.directory(mWorkingDirectory);
		}
		Map<String, String> env = builder.environment();
		for (EnvironmentKeyValue kv : mEnvironment) {
			if (kv.getKey() != null && kv.getValue() != null) {
				env.put(kv.getKey(), kv.getValue());
			}
		}
		if (mPrintCommand) {
			LOG.logInfo(methodName, "Running {0} in {1}", String.join(" ", mCommands),
				mWorkingDirectory == null ? new File(".").getAbsolutePath() : mWorkingDirectory.getAbsolutePath());
		}
		if (mPrintEnvVariables) {
			Map<String, String> sorted = new TreeMap<>();
			for (EnvironmentKeyValue kv : mEnvironment) {
				sorted.put(kv.getKey(), kv.isSecure() ? "*****" : kv.getValue());
			}
			LOG.logInfo(methodName, "Environment {0}", sorted);
		}

		Process process;
		try {
			process = builder.start();
		} catch (IOException e) {
			throw new FlexExternalProcessFailedException("Cannot start " + mCommands.get(0), -1, e.getMessage());
		}
		Thread out = reader(process.getInputStream(), line -> {
			if (mCaptureLogs) {
				mProcessOutput.add(line);
			}
			if (mPrintOutput) {
				LOG.logInfo(methodName, "{0}", line);
			}
		});
		Thread err = reader(process.getErrorStream(), line -> {
			mProcessErrors.add(line);
			if (mPrintOutput) {
				LOG.logInfo(methodName, "{0}", line);
			}
		});
		if (!mWaitForProcess) {
			LOG.logFinerExiting(methodName, "started");
			return;
		}
		try {
			mReturnCode = process.waitFor();
			out.join();
			err.join();
		} catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			throw new FlexExternalProcessFailedException("Interrupted while waiting for " + mCommands.get(0), -1, getProcessError());
		}
		LOG.logFiner(methodName, "{0} returned {1}", mCommands.get(0), mReturnCode);
		if (mReturnCode != 0 && mThrowExceptionOnProcessFailure) {
			throw new FlexExternalProcessFailedException(mCommands.get(0) + " failed with return code " + mReturnCode, mReturnCode,
				getProcessError());
		}
		LOG.logFinerExiting(methodName, mReturnCode);
	}

	/**
	 * Exit code of the process; -1 while it has not ended (or was not waited for).
	 */
	public int getReturnCode() {
		return mReturnCode == null ? -1 : mReturnCode;
	}

	/**
	 * Output lines kept while logs were captured.
	 */
	public List<String> getProcessOutput() {
		synchronized (mProcessOutput) {
			return new ArrayList<>(mProcessOutput);
		}
	}

	/**
	 * What the process wrote to its error stream, lines joined by new lines.
	 */
	public String getProcessError() {
		synchronized (mProcessErrors) {
			return String.join(System.lineSeparator(), mProcessErrors);
		}
	}

	private static Thread reader(InputStream pStream, Consumer<String> pLineHandler) {
		Thread thread = new Thread(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(pStream, Charset.defaultCharset()))) {
				String line;
				while ((line = reader.readLine()) != null) {
					pLineHandler.accept(line);
				}
			} catch (IOException e) {
				LOG.logFine("reader", "Process stream closed - {0}", e.getMessage());
			}
		}, "ExternalProcess-reader");
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
}
