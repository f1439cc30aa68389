// Stand-in for the outside SCM client library's CVS service: runs the cvs command-line client.
package jaltenix.ffi.scm.cvs;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;
import jaltenix.ffi.scm.cvs.pojos.CVSBranch;
import jaltenix.ffi.scm.cvs.pojos.CVSModule;
import jaltenix.ffi.scm.cvs.pojos.CVSRepository;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CVS operations through the cvs command-line client. History comes from "cvs rlog"; each file
 * revision becomes one log point. Failures are FlexCheckedException.
 */
public class CVSService {
	private static final String CLZ_NAM = CVSService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String CVS = "cvs";
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss Z";
	private static final Pattern REVISION = Pattern.compile("^revision (\\d+(?:\\.\\d+)+)");
	private static final Pattern DATE = Pattern.compile("^date: ([^;]+);\\s+author: ([^;]+);\\s+state: ([^;]+);");

	public CVSService() {
	}

	/**
	 * Formats a date the way this service stores revision dates, in UTC.
	 */
	public String toDateString(Date pDate) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(pDate);
	}

	/**
	 * Reads a date written by toDateString.
	 */
	public Date fromDateString(String pDate) {
		try {
			return new SimpleDateFormat(DATE_FORMAT).parse(pDate.trim());
		} catch (ParseException e) {
			throw new FlexRuntimeException("Not a CVS revision date (" + DATE_FORMAT + "): " + pDate, e);
		}
	}

	/**
	 * Asks the server for its version, which needs a working connection and valid credentials.
	 *
	 * @return whether the server answered
	 */
	public Boolean testClientConnection(CVSRepository pRepository) throws FlexCheckedException {
		String output = check("cvs version", run(pRepository, null, Arrays.asList("version")));
		boolean remote = pRepository.getCVSRootObject().getHostName() != null;
		return Boolean.valueOf(!remote || output.contains("Server:"));
	}

	/**
	 * @return whether every module (or path) is in the repository
	 */
	public boolean moduleExists(CVSRepository pRepository, List<CVSModule> pModules) throws FlexCheckedException {
		for (CVSModule module : pModules) {
			Result result = run(pRepository, null, Arrays.asList("rlog", "-h", "-N", path(module.getModuleName())));
			if (result.getReturnCode() != 0 || !result.getOutput().contains("RCS file:")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the modules out into the folder, from the branch (trunk when empty) as of the date
	 * when one is given.
	 */
	public void checkout(CVSRepository pRepository, List<CVSModule> pModules, File pFolder, CVSBranch pBranch, Date pDate) throws FlexCheckedException {
		checkout(pRepository, pModules, pFolder, pBranch, pDate, null);
	}

	/**
	 * Gets the modules into the folder. With a revision each module is a file, written at that
	 * revision without CVS folders; otherwise the modules are checked out from the branch as of the
	 * date.
	 */
	public void checkout(CVSRepository pRepository, List<CVSModule> pModules, File pFolder, CVSBranch pBranch, Date pDate, String pRevision)
			throws FlexCheckedException {
		pFolder.mkdirs();
		if (pRevision != null && !pRevision.trim().isEmpty()) {
			for (CVSModule module : pModules) {
				String path = path(module.getModuleName());
				Result result = run(pRepository, pFolder, Arrays.asList("-Q", "checkout", "-p", "-r", pRevision.trim(), path));
				check("cvs checkout -p", result);
				File target = new File(pFolder, path);
				target.getParentFile().mkdirs();
				try {
					Files.write(target.toPath(), result.getBytes());
				} catch (IOException e) {
					throw new FlexCheckedException("Could not write " + target + ": " + e.getMessage(), e);
				}
			}
			return;
		}
		List<String> args = new ArrayList<>();
		args.add("checkout");
		if (!isTrunk(pBranch)) {
			args.add("-r");
			args.add(pBranch.getBranchName().trim());
		}
		if (pDate != null) {
			args.add("-D");
			args.add(toDateString(pDate));
		}
		for (CVSModule module : pModules) {
			args.add(path(module.getModuleName()));
		}
		check("cvs checkout", run(pRepository, pFolder, args));
	}

	/**
	 * Updates a checked out folder, creating new folders and pruning empty ones.
	 */
	public void update(CVSRepository pRepository, File pFolder) throws FlexCheckedException {
		check("cvs update", run(pRepository, pFolder, Arrays.asList("update", "-d", "-P")));
	}

	/**
	 * @return the newest revision of the file on the branch
	 */
	public String getLatestRevision(CVSRepository pRepository, CVSModule pFile, CVSBranch pBranch) throws FlexCheckedException {
		List<LogPoint> logs = rlog(pRepository, pFile, pBranch);
		if (logs.isEmpty()) {
			throw new FlexCheckedException("No revision of " + pFile.getModuleName() + " found on branch " + pBranch);
		}
		return logs.get(0).getFullRevision();
	}

	/**
	 * @return the date of the newest commit in the module on the branch, or null if there is none
	 */
	public Date getLatestCommitDate(CVSRepository pRepository, CVSModule pModule, CVSBranch pBranch) throws FlexCheckedException {
		Date latest = null;
		for (LogPoint lp : rlog(pRepository, pModule, pBranch)) {
			if (latest == null || lp.getCommitDate().after(latest)) {
				latest = lp.getCommitDate();
			}
		}
		return latest;
	}

	/**
	 * @return file revisions committed after pFrom up to and including pTo, newest first
	 */
	public List<LogPoint> getLogsBetween(CVSRepository pRepository, CVSModule pModule, CVSBranch pBranch, Date pFrom, Date pTo)
			throws FlexCheckedException {
		List<LogPoint> result = new ArrayList<>();
		for (LogPoint lp : rlog(pRepository, pModule, pBranch)) {
			if (lp.getCommitDate().after(pFrom) && !lp.getCommitDate().after(pTo)) {
				result.add(lp);
			}
		}
		result.sort((a, b) -> b.getCommitDate().compareTo(a.getCommitDate()));
		return result;
	}

	/**
	 * @return the newest pMaxCount revisions of the file on the branch
	 */
	public List<Revision> getRevisions(CVSRepository pRepository, CVSBranch pBranch, String pFilePath, int pMaxCount) throws FlexCheckedException {
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : rlog(pRepository, new CVSModule(pFilePath), pBranch)) {
			if (revisions.size() >= pMaxCount) {
				break;
			}
			revisions.add(new Revision(lp.getFullRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
		}
		return revisions;
	}

	//
	// Helpers
	//

	/**
	 * Runs rlog on the module and turns every selected file revision into a log point whose
	 * revision is "file revision", full revision the file's revision number, and whose one change
	 * is the file. Files are in rlog order, revisions of a file newest first.
	 */
	private List<LogPoint> rlog(CVSRepository pRepository, CVSModule pModule, CVSBranch pBranch) throws FlexCheckedException {
		List<String> args = new ArrayList<>(Arrays.asList("rlog", "-N", "-S"));
		args.add(isTrunk(pBranch) ? "-b" : "-r" + pBranch.getBranchName().trim());
		args.add(path(pModule.getModuleName()));
		String output = check("cvs rlog", run(pRepository, null, args));
		String root = pRepository.getCVSRootObject().getRepositoryPath() + "/";
		List<LogPoint> logs = new ArrayList<>();
		String file = null;
		LogPoint current = null;
		StringBuilder message = null;
		for (String line : output.split("\r?\n")) {
			if (line.startsWith("RCS file: ")) {
				file = line.substring("RCS file: ".length()).trim();
				if (file.endsWith(",v")) {
					file = file.substring(0, file.length() - 2);
				}
				if (file.startsWith(root)) {
					file = file.substring(root.length());
				}
				file = file.replace("/Attic/", "/");
				continue;
			}
			if (line.startsWith("----------------------------") || line.startsWith("=============================================================================")) {
				finish(current, message, logs);
				current = null;
				message = null;
				continue;
			}
			Matcher revision = REVISION.matcher(line);
			if (current == null && file != null && revision.find()) {
				current = new LogPoint();
				current.setRevision(file + " " + revision.group(1));
				current.setFullRevision(revision.group(1));
				current.addLogChange(new LogChange(file, revision.group(1).equals("1.1") ? ChangeActionTypeEnum.Add : ChangeActionTypeEnum.Modified));
				continue;
			}
			Matcher date = DATE.matcher(line);
			if (current != null && message == null && date.find()) {
				current.setCommitDate(parseDate(date.group(1).trim()));
				current.setCommitter(date.group(2).trim());
				if ("dead".equals(date.group(3).trim())) {
					String changeFile = current.getLogChanges().get(0).getChangeFile();
					current.getLogChanges().remove(0);
					current.addLogChange(new LogChange(changeFile, ChangeActionTypeEnum.Delete));
				}
				message = new StringBuilder();
				continue;
			}
			if (message != null && !line.startsWith("branches: ")) {
				message.append(message.length() == 0 ? "" : "\n").append(line);
			}
		}
		finish(current, message, logs);
		return logs;
	}

	private static void finish(LogPoint pLogPoint, StringBuilder pMessage, List<LogPoint> pLogs) {
		if (pLogPoint != null && pLogPoint.getCommitDate() != null) {
			pLogPoint.setMessage(pMessage == null ? "" : pMessage.toString().trim());
			pLogs.add(pLogPoint);
		}
	}

	private static Date parseDate(String pDate) throws FlexCheckedException {
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss Z", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss" }) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				return format.parse(pDate);
			} catch (ParseException e) {
				// next pattern
			}
		}
		throw new FlexCheckedException("Unexpected date in cvs rlog output: " + pDate);
	}

	private static boolean isTrunk(CVSBranch pBranch) {
		String name = pBranch == null || pBranch.getBranchName() == null ? "" : pBranch.getBranchName().trim();
		return name.isEmpty() || "HEAD".equalsIgnoreCase(name) || "MAIN".equalsIgnoreCase(name) || "trunk".equalsIgnoreCase(name);
	}

	private static String path(String pPath) {
		String path = pPath == null ? "" : pPath.trim().replace('\\', '/');
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return path.isEmpty() ? "." : path;
	}

	private static String check(String pCommand, Result pResult) throws FlexCheckedException {
		if (pResult.getReturnCode() != 0) {
			throw new FlexCheckedException(pCommand + " failed (exit code " + pResult.getReturnCode() + "): " + pResult.getErrors().trim());
		}
		return pResult.getOutput();
	}

	private Result run(CVSRepository pRepository, File pDirectory, List<String> pArgs) throws FlexCheckedException {
		String methodName = "run";
		CVSRepository.CVSRoot root;
		try {
			root = pRepository.getCVSRootObject();
		} catch (IllegalArgumentException e) {
			throw new FlexCheckedException(e.getMessage(), e);
		}
		List<String> command = new ArrayList<>(Arrays.asList(CVS, "-f", "-d", root.toCVSRoot(pRepository.getPassword())));
		command.addAll(pArgs);
		LOG.logFine(methodName, "Running cvs -d {0} {1}", root.toCVSRoot(null), pArgs);
		ToolProcess process = new ToolProcess(command).directory(pDirectory).environment("LC_ALL", "C");
		if (System.getenv("CVS_RSH") == null) {
			process.environment("CVS_RSH", "ssh");
		}
		return process.run("cvs", "The cvs command-line client could not be started; install CVS (Debian package cvs) and put cvs on the PATH. ",
				FlexCheckedException::new);
	}
}
