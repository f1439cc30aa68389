// Stand-in for the outside SCM client library's ClearCase view helper: a snapshot view run through cleartool.
package jaltenix.ffi.scm.clearcase.helpers;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * A ClearCase snapshot view: its tag and root folder. Also runs cleartool for the ClearCase
 * stand-ins.
 */
public class FlexCCView {
	private static final String CLZ_NAM = FlexCCView.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String CLEARTOOL = "cleartool";

	private final String mTag;
	private final File mViewRoot;
	private final boolean mTemporary;

	/**
	 * @param pTemporary whether the service that made the view removes it when destroyed
	 */
	public FlexCCView(String pTag, File pViewRoot, boolean pTemporary) {
		mTag = pTag;
		mViewRoot = pViewRoot;
		mTemporary = pTemporary;
	}

	public String getTag() {
		return mTag;
	}

	public String getViewRoot() {
		return mViewRoot.getAbsolutePath();
	}

	public boolean isTemporary() {
		return mTemporary;
	}

	/**
	 * Updates the view's loaded files to what its configuration selects now.
	 */
	public void refreshView() {
		try {
			cleartool(mViewRoot, "update", "-force", "-overwrite", "-log", "/dev/null", mViewRoot.getAbsolutePath());
		} catch (FlexCheckedException e) {
			throw new FlexRuntimeException("Failed to update view " + mTag + ": " + e.getPlainMessage(), e);
		}
	}

	/**
	 * Removes the view from ClearCase and its folder from disk.
	 */
	public void deleteView() {
		try {
			cleartool(null, "rmview", "-force", mViewRoot.getAbsolutePath());
		} catch (FlexCheckedException e) {
			throw new FlexRuntimeException("Failed to remove view " + mTag + ": " + e.getPlainMessage(), e);
		} finally {
			if (mViewRoot.exists()) {
				try (Stream<Path> paths = Files.walk(mViewRoot.toPath())) {
					paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				} catch (IOException e) {
					LOG.logFine("deleteView", "Could not remove {0}", mViewRoot, e);
				}
			}
		}
	}

	/**
	 * Runs cleartool with the arguments in the folder (current folder when null).
	 *
	 * @return what cleartool wrote to standard output
	 * @throws FlexCheckedException when cleartool is missing or ends with an error
	 */
	public static String cleartool(File pDirectory, String... pArgs) throws FlexCheckedException {
		List<String> command = new ArrayList<>();
		command.add(CLEARTOOL);
		command.addAll(Arrays.asList(pArgs));
		LOG.logFine("cleartool", "Running {0} in {1}", command, pDirectory);
		Result result = new ToolProcess(command).directory(pDirectory).run("cleartool",
				"The ClearCase command-line tool cleartool was not found; install the ClearCase client and put cleartool on the PATH. ", FlexCheckedException::new);
		if (result.getReturnCode() != 0) {
			throw new FlexCheckedException("cleartool " + pArgs[0] + " failed (exit code " + result.getReturnCode() + "): " + result.getErrors().trim());
		}
		return result.getOutput();
	}

	@Override
	public String toString() {
		return mTag + " at " + mViewRoot;
	}
}
