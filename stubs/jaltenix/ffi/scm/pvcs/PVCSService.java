// Stand-in for the outside SCM client library's PVCS service: runs the PCLI command-line tool.
package jaltenix.ffi.scm.pvcs;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;
import jaltenix.ffi.scm.pvcs.pojos.Version;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PVCS Version Manager operations through pcli (executable "pcli" on the PATH unless another is
 * set) on one project database. History comes from "pcli Vlog"; each revision of a file is one
 * log point. Failures, including a missing pcli, are FlexCheckedException.
 */
public class PVCSService {
	private static final String CLZ_NAM = PVCSService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final Pattern VERSION = Pattern.compile("[vV]?(\\d+(?:\\.\\d+)+)");
	private static final String[] DATE_PATTERNS = { "MMM dd yyyy HH:mm:ss", "MMM d yyyy HH:mm:ss", "dd MMM yyyy HH:mm:ss", "MM/dd/yyyy HH:mm:ss",
			"yyyy-MM-dd HH:mm:ss" };

	private final String mUser;
	private final String mPassword;
	private final String mProjectDatabase;
	private String mPCLIExePath = "pcli";

	public PVCSService(String pUser, String pPassword, String pProjectDatabase) {
		mUser = pUser;
		mPassword = pPassword;
		mProjectDatabase = pProjectDatabase;
	}

	public void setPCLIExePath(String pPCLIExePath) {
		mPCLIExePath = pPCLIExePath;
	}

	/**
	 * @return the version number pcli reports about itself
	 */
	public String getPCLIVersion() throws FlexCheckedException {
		Result result = run(false, "Help");
		Matcher m = VERSION.matcher(result.getOutput() + "\n" + result.getErrors());
		if (!m.find()) {
			throw new FlexCheckedException("pcli did not report a version: " + (result.getOutput() + result.getErrors()).trim());
		}
		return m.group(1);
	}

	/**
	 * Lists all versioned files of the project database; fails when it cannot be reached.
	 */
	public void listProjectFiles() throws FlexCheckedException {
		check("pcli List", run(true, "List", "-z", "-tVersionedFile", "/"));
	}

	/**
	 * @return whether the project or file path is in the project database
	 */
	public boolean pathExists(String pPath) throws FlexCheckedException {
		Result result = run(true, "List", pPath);
		return result.getReturnCode() == 0 && result.getOutput().contains(name(pPath));
	}

	/**
	 * Gets the file (pSingleFile) or the whole project (recursively) at the version into the
	 * folder. With a base project path, the folders below it are kept below the target folder.
	 */
	public void get(String pPath, String pTarget, boolean pSingleFile, String pBaseProjectPath, Version pVersion) throws FlexCheckedException {
		new File(pTarget).mkdirs();
		List<String> args = new ArrayList<>(Arrays.asList("Get", "-o", "-a" + pTarget));
		if (pBaseProjectPath != null && !pBaseProjectPath.isEmpty()) {
			args.add("-bp" + pBaseProjectPath);
		}
		if (!pSingleFile) {
			args.add("-z");
		}
		args.addAll(selector(pVersion));
		args.add(pPath);
		check("pcli Get", run(true, args.toArray(new String[0])));
	}

	/**
	 * @return the revision of the file the version selects
	 */
	public String getLatestRevision(String pPath, Version pVersion) throws FlexCheckedException {
		List<LogPoint> logs = vlog(pPath, false, pVersion);
		if (logs.isEmpty()) {
			throw new FlexCheckedException("No revision of " + pPath + " found for " + pVersion);
		}
		return logs.get(0).getRevision();
	}

	/**
	 * @return the revisions of the file checked in during the last pDays days, newest first
	 */
	public List<Revision> getRevisions(String pPath, int pDays, Version pVersion) throws FlexCheckedException {
		Date since = new Date(System.currentTimeMillis() - pDays * 24L * 60 * 60 * 1000);
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : vlog(pPath, false, pVersion)) {
			if (lp.getCommitDate().after(since)) {
				revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
			}
		}
		return revisions;
	}

	/**
	 * @return the newest check-in date in the project for the version, or pPrevious when there
	 *         is none
	 */
	public Date getLatestCommitDate(String pProjectPath, Version pVersion, Date pPrevious) throws FlexCheckedException {
		Date latest = null;
		for (LogPoint lp : vlog(pProjectPath, true, pVersion)) {
			if (latest == null || lp.getCommitDate().after(latest)) {
				latest = lp.getCommitDate();
			}
		}
		return latest == null ? pPrevious : latest;
	}

	/**
	 * @return revisions checked in after pFrom up to and including pTo, newest first
	 */
	public List<LogPoint> getLogsBetween(String pProjectPath, Version pVersion, Date pFrom, Date pTo) throws FlexCheckedException {
		List<LogPoint> logs = new ArrayList<>();
		for (LogPoint lp : vlog(pProjectPath, true, pVersion)) {
			if (lp.getCommitDate().after(pFrom) && !lp.getCommitDate().after(pTo)) {
				logs.add(lp);
			}
		}
		logs.sort((a, b) -> b.getCommitDate().compareTo(a.getCommitDate()));
		return logs;
	}

	//
	// Helpers
	//

	private static List<String> selector(Version pVersion) {
		if (pVersion == null || pVersion.getName() == null || pVersion.getName().isEmpty()) {
			return new ArrayList<>();
		}
		switch (pVersion.getMethod()) {
		case Revision:
			return Arrays.asList("-r" + pVersion.getName());
		case PromotionGroup:
			return Arrays.asList("-g" + pVersion.getName());
		case Branch:
			return Arrays.asList("-v" + pVersion.getName());
		default:
			return new ArrayList<>();
		}
	}

	/**
	 * Parses Vlog output: per archive a "Workfile:" header, then per revision "Rev x.y",
	 * "Checked in:", "Author id:" and the comment, separated by dashed lines.
	 */
	private List<LogPoint> vlog(String pPath, boolean pRecursive, Version pVersion) throws FlexCheckedException {
		List<String> args = new ArrayList<>(Arrays.asList("Vlog"));
		if (pRecursive) {
			args.add("-z");
		}
		args.addAll(selector(pVersion));
		args.add(pPath);
		String output = check("pcli Vlog", run(true, args.toArray(new String[0])));
		List<LogPoint> logs = new ArrayList<>();
		String file = null;
		LogPoint current = null;
		StringBuilder comment = null;
		for (String line : output.split("\r?\n")) {
			String trimmed = line.trim();
			if (trimmed.startsWith("Workfile:")) {
				file = trimmed.substring("Workfile:".length()).trim();
			} else if (trimmed.startsWith("-----") || trimmed.startsWith("=====")) {
				finish(current, comment, logs);
				current = null;
				comment = null;
			} else if (trimmed.startsWith("Rev ") && current == null && file != null) {
				current = new LogPoint();
				String revision = trimmed.substring(4).trim();
				current.setRevision(revision);
				current.addLogChange(new LogChange(file, revision.matches("1\\.0") ? ChangeActionTypeEnum.Add : ChangeActionTypeEnum.Modified));
			} else if (current != null && trimmed.startsWith("Checked in:")) {
				current.setCommitDate(parseDate(trimmed.substring("Checked in:".length()).trim()));
			} else if (current != null && trimmed.startsWith("Author id:")) {
				current.setCommitter(trimmed.substring("Author id:".length()).trim().split("\\s+")[0]);
				comment = new StringBuilder();
			} else if (comment != null) {
				comment.append(comment.length() == 0 ? "" : "\n").append(trimmed);
			}
		}
		finish(current, comment, logs);
		return logs;
	}

	private static void finish(LogPoint pLogPoint, StringBuilder pComment, List<LogPoint> pLogs) {
		if (pLogPoint != null && pLogPoint.getCommitDate() != null) {
			pLogPoint.setMessage(pComment == null ? "" : pComment.toString().trim());
			pLogs.add(pLogPoint);
		}
	}

	private static Date parseDate(String pDate) throws FlexCheckedException {
		for (String pattern : DATE_PATTERNS) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(pDate);
			} catch (ParseException e) {
				// next pattern
			}
		}
		throw new FlexCheckedException("Unexpected date in pcli Vlog output: " + pDate);
	}

	private static String name(String pPath) {
		String path = pPath.replace('\\', '/');
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private static String check(String pCommand, Result pResult) throws FlexCheckedException {
		if (pResult.getReturnCode() != 0) {
			throw new FlexCheckedException(pCommand + " failed (exit code " + pResult.getReturnCode() + "): " + (pResult.getErrors() + " " + pResult.getOutput()).trim());
		}
		return pResult.getOutput();
	}

	private Result run(boolean pDatabase, String... pArgs) throws FlexCheckedException {
		List<String> command = new ArrayList<>();
		command.add(mPCLIExePath);
		command.add(pArgs[0]);
		if (pDatabase) {
			if (mProjectDatabase != null && !mProjectDatabase.isEmpty()) {
				command.add("-pr" + mProjectDatabase);
			}
			if (mUser != null && !mUser.isEmpty()) {
				command.add("-id" + mUser + (mPassword == null || mPassword.isEmpty() ? "" : ":" + mPassword));
			}
		}
		command.addAll(Arrays.asList(pArgs).subList(1, pArgs.length));
		LOG.logFine("run", "Running pcli {0} on {1}", pArgs[0], mProjectDatabase);
		return new ToolProcess(command).run("pcli",
				"The PVCS command-line tool " + mPCLIExePath + " could not be started; install PVCS Version Manager and put pcli on the PATH. ",
				FlexCheckedException::new);
	}
}
