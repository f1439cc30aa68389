// Stand-in for the outside SCM client library's Surround SCM service: runs the sscm command-line client.
package jaltenix.ffi.scm.surround;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;
import jaltenix.ffi.scm.surround.pojos.SurroundBranch;
import jaltenix.ffi.scm.surround.pojos.SurroundRepository;
import jaltenix.ffi.scm.surround.pojos.SurroundServer;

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
 * Surround SCM operations through the sscm command-line client. Repository revisions are the
 * readable date ("yyyy-MM-dd HH:mm:ss") of the newest change; file revisions are version numbers.
 * Failures, including a missing sscm, are FlexRuntimeException.
 */
public class SurroundService {
	private static final String CLZ_NAM = SurroundService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String SSCM = "sscm";
	private static final String READABLE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** A history line: action, user, version, date and time, comment. */
	private static final Pattern HISTORY_LINE = Pattern.compile(
			"^(\\S.*?)\\s{2,}(\\S+)\\s+(\\d+)\\s+(\\d{1,4}[/.-]\\d{1,2}[/.-]\\d{1,4}\\s+\\d{1,2}:\\d{2}(?::\\d{2})?(?:\\s*[AaPp][Mm])?)\\s*(.*)$");
	private static final Pattern ITEM_HEADER = Pattern.compile("(?i)^history (?:for|of) (?:item|file)?\\s*\"?([^\"]+)\"?");
	private static final String[] HISTORY_DATES = { "M/d/yyyy h:mm:ss a", "M/d/yyyy h:mm a", "M/d/yyyy H:mm:ss", "M/d/yyyy H:mm", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm" };

	public SurroundService() {
	}

	/**
	 * Reads a repository revision (a readable date).
	 */
	public Date convertReadableStringToDate(String pDate) {
		try {
			return new SimpleDateFormat(READABLE_FORMAT).parse(pDate.trim());
		} catch (ParseException e) {
			throw new FlexRuntimeException("Not a Surround revision date (" + READABLE_FORMAT + "): " + pDate, e);
		}
	}

	/**
	 * Lists the mainline branches of the server; fails when it cannot be reached with the
	 * credentials.
	 */
	public void testConnection(SurroundServer pServer) {
		check("sscm lsmainline", run(pServer, "lsmainline"));
	}

	/**
	 * @return whether the file (relative to the repository) is on the branch
	 */
	public boolean pathExists(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, String pPath) {
		String[] parts = split(pRepository, pPath);
		Result result = run(pServer, "ls", parts[1], "-b" + pBranch.getBranch(), "-p" + parts[0]);
		return result.getReturnCode() == 0 && result.getOutput().contains(parts[1]);
	}

	/**
	 * @return the newest version number of the file on the branch
	 */
	public String getLatestFileRevision(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, String pPath) {
		List<LogPoint> history = fileHistory(pServer, pRepository, pBranch, pPath);
		if (history.isEmpty()) {
			throw new FlexRuntimeException("No version of " + pPath + " found on branch " + pBranch);
		}
		return history.get(0).getRevision();
	}

	/**
	 * @return the date of the newest change in the repository on the branch, as a revision string
	 */
	public String getLatestRevision(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch) {
		List<LogPoint> history = repositoryHistory(pServer, pRepository, pBranch);
		if (history.isEmpty()) {
			throw new FlexRuntimeException("No change found in " + pRepository + " on branch " + pBranch);
		}
		return new SimpleDateFormat(READABLE_FORMAT).format(history.get(0).getCommitDate());
	}

	/**
	 * @return changes in the repository after pFrom up to and including pTo (either may be null
	 *         for no limit), newest first, at most pMaxCount
	 */
	public List<LogPoint> getChangeLogs(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, Date pFrom, Date pTo,
			int pMaxCount) {
		List<LogPoint> logs = new ArrayList<>();
		for (LogPoint lp : repositoryHistory(pServer, pRepository, pBranch)) {
			if (logs.size() >= pMaxCount) {
				break;
			}
			if ((pFrom == null || lp.getCommitDate().after(pFrom)) && (pTo == null || !lp.getCommitDate().after(pTo))) {
				logs.add(lp);
			}
		}
		return logs;
	}

	/**
	 * @return versions of the file between the dates (either may be null for no limit), newest
	 *         first
	 */
	public List<Revision> getRevisions(SurroundServer pServer, SurroundRepository pRepository, String pPath, SurroundBranch pBranch, Date pFrom,
			Date pTo) {
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : fileHistory(pServer, pRepository, pBranch, pPath)) {
			if ((pFrom == null || lp.getCommitDate().after(pFrom)) && (pTo == null || !lp.getCommitDate().after(pTo))) {
				revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
			}
		}
		return revisions;
	}

	/**
	 * Gets all files of the repository on the branch into the folder, recursively.
	 */
	public void getRepository(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, File pFolder) {
		pFolder.mkdirs();
		check("sscm get", run(pServer, "get", "/", "-b" + pBranch.getBranch(), "-p" + pRepository.getRepository(), "-d" + pFolder.getAbsolutePath(),
				"-r", "-f", "-q", "-wreplace"));
	}

	/**
	 * Gets the file at the version (the newest when empty) into the folder.
	 */
	public void getFile(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, File pFolder, String pPath, String pVersion) {
		String[] parts = split(pRepository, pPath);
		pFolder.mkdirs();
		List<String> args = new ArrayList<>(Arrays.asList("get", parts[1], "-b" + pBranch.getBranch(), "-p" + parts[0], "-d" + pFolder.getAbsolutePath(),
				"-f", "-q", "-wreplace"));
		if (pVersion != null && !pVersion.trim().isEmpty()) {
			args.add("-v" + pVersion.trim());
		}
		check("sscm get", run(pServer, args.toArray(new String[0])));
	}

	//
	// Helpers
	//

	private List<LogPoint> fileHistory(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch, String pPath) {
		String[] parts = split(pRepository, pPath);
		String output = check("sscm history", run(pServer, "history", parts[1], "-b" + pBranch.getBranch(), "-p" + parts[0]));
		return parseHistory(output, parts[0] + "/" + parts[1]);
	}

	private List<LogPoint> repositoryHistory(SurroundServer pServer, SurroundRepository pRepository, SurroundBranch pBranch) {
		String output = check("sscm history", run(pServer, "history", "/", "-b" + pBranch.getBranch(), "-p" + pRepository.getRepository(), "-r"));
		return parseHistory(output, pRepository.getRepository());
	}

	/**
	 * One log point per history line, newest first; the item is taken from the nearest "History
	 * for item" header, else the given default.
	 */
	private static List<LogPoint> parseHistory(String pOutput, String pDefaultItem) {
		List<LogPoint> logs = new ArrayList<>();
		String item = pDefaultItem;
		for (String line : pOutput.split("\r?\n")) {
			Matcher header = ITEM_HEADER.matcher(line.trim());
			if (header.find()) {
				item = header.group(1).trim();
				continue;
			}
			Matcher m = HISTORY_LINE.matcher(line.trim());
			if (!m.matches()) {
				continue;
			}
			Date date = parseDate(m.group(4).trim());
			if (date == null) {
				continue;
			}
			LogPoint lp = new LogPoint();
			String action = m.group(1).trim().toLowerCase();
			lp.setRevision(m.group(3));
			lp.setCommitter(m.group(2));
			lp.setCommitDate(date);
			lp.setMessage(m.group(5).trim());
			lp.addLogChange(new LogChange(item, action.contains("delete") || action.contains("remove") ? ChangeActionTypeEnum.Delete
					: action.contains("add") ? ChangeActionTypeEnum.Add : action.contains("rename") ? ChangeActionTypeEnum.Replaced : ChangeActionTypeEnum.Modified));
			logs.add(lp);
		}
		logs.sort((a, b) -> b.getCommitDate().compareTo(a.getCommitDate()));
		return logs;
	}

	private static Date parseDate(String pDate) {
		for (String pattern : HISTORY_DATES) {
			try {
				return new SimpleDateFormat(pattern, Locale.US).parse(pDate);
			} catch (ParseException e) {
				// next pattern
			}
		}
		return null;
	}

	/**
	 * @return repository path of the file's folder and the file name
	 */
	private static String[] split(SurroundRepository pRepository, String pPath) {
		String repository = pRepository.getRepository() == null ? "" : pRepository.getRepository().replace('\\', '/');
		String path = pPath.replace('\\', '/');
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		int slash = path.lastIndexOf('/');
		String folder = slash < 0 ? repository : repository + "/" + path.substring(0, slash);
		return new String[] { folder, path.substring(slash + 1) };
	}

	private static String check(String pCommand, Result pResult) {
		if (pResult.getReturnCode() != 0) {
			throw new FlexRuntimeException(pCommand + " failed (exit code " + pResult.getReturnCode() + "): " + (pResult.getErrors() + " " + pResult.getOutput()).trim());
		}
		return pResult.getOutput();
	}

	private Result run(SurroundServer pServer, String... pArgs) {
		List<String> command = new ArrayList<>();
		command.add(SSCM);
		command.addAll(Arrays.asList(pArgs));
		if (pServer.getUrl() != null && !pServer.getUrl().isEmpty()) {
			command.add("-z" + pServer.getUrl().replaceFirst("^[a-zA-Z]+://", ""));
		}
		LOG.logFine("run", "Running sscm {0} on {1}", Arrays.asList(pArgs), pServer);
		if (pServer.getUsername() != null && !pServer.getUsername().isEmpty()) {
			command.add("-y" + pServer.getUsername() + ":" + (pServer.getPassword() == null ? "" : pServer.getPassword()));
		}
		return new ToolProcess(command).run("sscm",
				"The Surround SCM command-line client sscm could not be started; install the Surround SCM CLI and put sscm on the PATH. ",
				FlexRuntimeException::new);
	}
}
