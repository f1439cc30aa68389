// Stand-in for the outside SCM client library's TFVC service: runs the tf command-line client.
package jaltenix.ffi.scm.tfvc.services;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.microsoft.tfs.core.clients.versioncontrol.soapextensions.Workspace;

/**
 * TFVC operations through the tf command-line client (Team Explorer Everywhere) against one
 * project collection. The constructor fails when tf is not on the PATH. Revisions are changeset
 * numbers. Failures are FlexCheckedException, except for deleting a workspace.
 */
public class TFVCService {
	private static final String CLZ_NAM = TFVCService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String TF = "tf";
	private static final Pattern CHANGESET = Pattern.compile("^Changeset:\\s*(\\d+)");
	private static final Pattern BRIEF_LINE = Pattern.compile("^(\\d+)\\s+");
	private static final String[] DATE_PATTERNS = { "MMM d, yyyy h:mm:ss a", "EEEE, MMMM d, yyyy h:mm:ss a", "M/d/yyyy h:mm:ss a",
			"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy HH:mm:ss", "M/d/yyyy" };

	private final URI mCollection;
	private final String mUser;
	private final String mPassword;
	private final File mCacheDir;

	/**
	 * @param pCollection URL of the project collection
	 * @param pCacheDir folder for the client's working files, removed by destroy()
	 */
	public TFVCService(URI pCollection, String pUser, String pPassword, File pCacheDir) throws FlexCheckedException {
		if (pCollection == null) {
			throw new NullPointerException("TFVC collection URL is null");
		}
		if (!onPath(TF)) {
			throw new FlexCheckedException("FDML-14504", "The tf command-line client (Team Explorer Everywhere) was not found on the PATH; install it to use TFVC.");
		}
		mCollection = pCollection;
		mUser = pUser;
		mPassword = pPassword;
		mCacheDir = pCacheDir;
		mCacheDir.mkdirs();
	}

	/**
	 * Removes the client's working folder.
	 */
	public void destroy() {
		if (mCacheDir != null && mCacheDir.exists()) {
			try (Stream<Path> paths = Files.walk(mCacheDir.toPath())) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			} catch (IOException e) {
				LOG.logFine("destroy", "Could not remove {0}", mCacheDir, e);
			}
		}
	}

	/**
	 * @return the newest changeset that touched the server path (or anything below it)
	 */
	public int LatestChangeSet(String pPath) throws FlexCheckedException {
		String output = check("tf history", run(null, "history", "-recursive", "-stopafter:1", "-format:brief", pPath)).getOutput();
		boolean data = false;
		for (String line : output.split("\r?\n")) {
			if (line.startsWith("---")) {
				data = true;
				continue;
			}
			Matcher m = BRIEF_LINE.matcher(line.trim());
			if (data && m.find()) {
				return Integer.parseInt(m.group(1));
			}
		}
		throw new FlexCheckedException("No changeset found for " + pPath);
	}

	/**
	 * @return whether the changeset exists
	 */
	public boolean validateRevision(int pChangeset) throws FlexCheckedException {
		return run(null, "changeset", String.valueOf(pChangeset)).getReturnCode() == 0;
	}

	/**
	 * @return whether the server path exists, at the changeset or, for a value of 0 or less, now
	 */
	public boolean pathExists(String pPath, int pChangeset) throws FlexCheckedException {
		Result result = pChangeset > 0 ? run(null, "dir", "-version:C" + pChangeset, pPath) : run(null, "dir", pPath);
		String text = result.getOutput() + result.getErrors();
		return result.getReturnCode() == 0 && !text.contains("No items match");
	}

	/**
	 * Writes the file as it was at the changeset to the local path, read-only when asked.
	 */
	public void getItem(String pPath, String pLocalPath, int pChangeset, boolean pReadOnly) throws FlexCheckedException {
		Result result = check("tf print", run(null, "print", "-version:C" + pChangeset, pPath));
		File target = new File(pLocalPath);
		if (target.getParentFile() != null) {
			target.getParentFile().mkdirs();
		}
		try {
			Files.write(target.toPath(), result.getBytes());
		} catch (IOException e) {
			throw new FlexCheckedException("Could not write " + target + ": " + e.getMessage(), e);
		}
		if (pReadOnly) {
			target.setReadOnly();
		}
	}

	/**
	 * @return changesets after pFrom up to and including pTo under the server path, newest first
	 */
	public List<LogPoint> getLogsBetween(int pFrom, int pTo, String pPath) throws FlexCheckedException {
		if (pFrom >= pTo) {
			return new ArrayList<>();
		}
		return history(pPath, "-version:C" + (pFrom + 1) + "~C" + pTo, null);
	}

	/**
	 * @return all changesets under the server path, newest first
	 */
	public List<LogPoint> getChangeLogs(String pPath) throws FlexCheckedException {
		return history(pPath, null, null);
	}

	/**
	 * @return the newest pMaxCount changesets of the file
	 */
	public List<Revision> getRevisions(String pPath, int pMaxCount) throws FlexCheckedException {
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : history(pPath, null, Integer.valueOf(pMaxCount))) {
			revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
		}
		return revisions;
	}

	/**
	 * @return the workspace of that name and owner
	 * @throws FlexCheckedException when there is none
	 */
	public Workspace getWorkspace(String pName, String pOwner) throws FlexCheckedException {
		String owner = pOwner == null || pOwner.isEmpty() ? "*" : pOwner;
		Result result = check("tf workspaces", run(null, "workspaces", "-owner:" + owner, "-format:detailed", pName));
		String text = result.getOutput();
		if (text.contains("No workspace matching") || !text.contains(pName)) {
			throw new FlexCheckedException("No workspace " + pName + " of " + owner);
		}
		return new Workspace(pName, pOwner, null);
	}

	/**
	 * Creates a workspace that maps the server path to the local folder.
	 */
	public Workspace createWorkspace(String pName, String pLocalFolder, String pServerPath) throws FlexCheckedException {
		new File(pLocalFolder).mkdirs();
		check("tf workspace -new", run(null, "workspace", "-new", pName));
		check("tf workfold -map", run(null, "workfold", "-map", "-workspace:" + pName, pServerPath, new File(pLocalFolder).getAbsolutePath()));
		return new Workspace(pName, mUser, new File(pLocalFolder).getAbsolutePath());
	}

	/**
	 * Gets the latest version of everything the workspace maps into its local folder.
	 */
	public void get(Workspace pWorkspace) throws FlexCheckedException {
		if (pWorkspace.getLocalFolder() == null) {
			throw new FlexCheckedException("Workspace " + pWorkspace + " has no local folder");
		}
		File folder = new File(pWorkspace.getLocalFolder());
		check("tf get", run(folder, "get", "-recursive", "-overwrite", folder.getAbsolutePath()));
	}

	/**
	 * Deletes the workspace on the server and marks it deleted.
	 */
	public void deleteWorkspace(Workspace pWorkspace) {
		try {
			String spec = pWorkspace.getOwnerName() == null ? pWorkspace.getName() : pWorkspace.getName() + ";" + pWorkspace.getOwnerName();
			check("tf workspace -delete", run(null, "workspace", "-delete", spec));
			pWorkspace.markDeleted();
		} catch (FlexCheckedException e) {
			throw new FlexRuntimeException("Failed to delete workspace " + pWorkspace + ": " + e.getPlainMessage(), e);
		}
	}

	//
	// Helpers
	//

	private List<LogPoint> history(String pPath, String pVersion, Integer pMaxCount) throws FlexCheckedException {
		List<String> args = new ArrayList<>(Arrays.asList("history", "-recursive", "-format:detailed"));
		if (pVersion != null) {
			args.add(pVersion);
		}
		if (pMaxCount != null) {
			args.add("-stopafter:" + Math.max(1, pMaxCount.intValue()));
		}
		args.add(pPath);
		String output = check("tf history", run(null, args.toArray(new String[0]))).getOutput();
		List<LogPoint> logs = new ArrayList<>();
		LogPoint current = null;
		String section = null;
		StringBuilder comment = new StringBuilder();
		for (String line : output.split("\r?\n")) {
			Matcher changeset = CHANGESET.matcher(line.trim());
			if (changeset.find()) {
				finish(current, comment, logs);
				current = new LogPoint();
				current.setRevision(changeset.group(1));
				comment.setLength(0);
				section = null;
			} else if (current == null) {
				continue;
			} else if (line.startsWith("User:")) {
				current.setCommitter(line.substring(5).trim());
			} else if (line.startsWith("Date:")) {
				current.setCommitDate(parseDate(line.substring(5).trim()));
			} else if (line.startsWith("Comment:")) {
				section = "comment";
			} else if (line.startsWith("Items:")) {
				section = "items";
			} else if (!line.startsWith(" ") && !line.trim().isEmpty()) {
				section = null;
			} else if ("comment".equals(section)) {
				comment.append(comment.length() == 0 ? "" : "\n").append(line.trim());
			} else if ("items".equals(section) && line.trim().contains("$/")) {
				String item = line.trim();
				int at = item.indexOf("$/");
				current.addLogChange(new LogChange(item.substring(at), toAction(item.substring(0, at))));
			}
		}
		finish(current, comment, logs);
		return logs;
	}

	private static void finish(LogPoint pLogPoint, StringBuilder pComment, List<LogPoint> pLogs) {
		if (pLogPoint != null) {
			pLogPoint.setMessage(pComment.toString().trim());
			pLogs.add(pLogPoint);
		}
	}

	private static ChangeActionTypeEnum toAction(String pChange) {
		String change = pChange.toLowerCase();
		if (change.contains("delete")) {
			return ChangeActionTypeEnum.Delete;
		}
		if (change.contains("rename")) {
			return ChangeActionTypeEnum.Replaced;
		}
		if (change.contains("add") || change.contains("branch") || change.contains("undelete")) {
			return ChangeActionTypeEnum.Add;
		}
		return ChangeActionTypeEnum.Modified;
	}

	private static Date parseDate(String pDate) throws FlexCheckedException {
		for (String pattern : DATE_PATTERNS) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(pDate);
			} catch (ParseException e) {
				// next pattern
			}
		}
		throw new FlexCheckedException("Unexpected date in tf history output: " + pDate);
	}

	private static boolean onPath(String pProgram) {
		String path = System.getenv("PATH");
		if (path != null) {
			for (String dir : path.split(File.pathSeparator)) {
				if (new File(dir, pProgram).canExecute() || new File(dir, pProgram + ".cmd").canExecute() || new File(dir, pProgram + ".exe").canExecute()) {
					return true;
				}
			}
		}
		return false;
	}

	private static Result check(String pCommand, Result pResult) throws FlexCheckedException {
		if (pResult.getReturnCode() != 0) {
			throw new FlexCheckedException(pCommand + " failed (exit code " + pResult.getReturnCode() + "): " + (pResult.getErrors() + " " + pResult.getOutput()).trim());
		}
		return pResult;
	}

	private Result run(File pDirectory, String... pArgs) throws FlexCheckedException {
		List<String> command = new ArrayList<>();
		command.add(TF);
		command.addAll(Arrays.asList(pArgs));
		command.add("-noprompt");
		if (pDirectory == null) {
			command.add("-collection:" + mCollection);
		}
		LOG.logFine("run", "Running {0}", command);
		if (mUser != null && !mUser.isEmpty()) {
			command.add("-login:" + mUser + "," + (mPassword == null ? "" : mPassword));
		}
		return new ToolProcess(command).directory(pDirectory != null ? pDirectory : mCacheDir)
				.environment("TF_ADDITIONAL_JAVA_ARGS", "-Duser.language=en -Duser.country=US")
				.run("tf", "The tf command-line client (Team Explorer Everywhere) could not be started: ", FlexCheckedException::new);
	}
}
