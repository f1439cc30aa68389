// Stand-in for the outside SCM client library's Subversion service: runs the svn command-line client.
package jaltenix.ffi.scm.services;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.ToolProcess;
import jaltenix.ffi.scm.ToolProcess.Result;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subversion operations through the svn command-line client (svn 1.10 or later, for
 * --password-from-stdin). Every call runs non-interactively with its own configuration folder,
 * which cleanup() removes. Failures are FlexCheckedException; rejected credentials carry the code
 * FSCM-00012.
 */
public class SVNService {
	private static final String CLZ_NAM = SVNService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Code of the exception thrown when the server rejects the credentials. */
	private static final String AUTH_FAILED = "FSCM-00012";
	private static final String SVN = "svn";

	private String mPrivateKeyFilePath;
	private File mConfigDir;

	public SVNService() {
	}

	/**
	 * Private key used for svn+ssh URLs; null or empty for none.
	 */
	public void setPrivateKeyFilePath(String pPrivateKeyFilePath) {
		mPrivateKeyFilePath = pPrivateKeyFilePath;
	}

	/**
	 * Removes the configuration folder the svn calls of this service used.
	 */
	public void cleanup() {
		if (mConfigDir != null) {
			try (Stream<Path> paths = Files.walk(mConfigDir.toPath())) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			} catch (IOException e) {
				LOG.logFine("cleanup", "Could not remove {0}", mConfigDir, e);
			}
			mConfigDir = null;
		}
	}

	/**
	 * @return whether the path exists at HEAD below the repository URL
	 */
	public boolean pathExists(String pURL, String pPath, String pUser, String pPassword) throws FlexCheckedException {
		Result result = run(Arrays.asList("info", "--xml", join(pURL, pPath)), pUser, pPassword);
		if (result.getReturnCode() == 0) {
			return true;
		}
		if (isNotFound(result.getErrors())) {
			return false;
		}
		throw failure("svn info", result);
	}

	/**
	 * @return the last revision in which the path (or anything below it) changed
	 */
	public String getLatestRevision(String pURL, String pPath, String pUser, String pPassword) throws FlexCheckedException {
		Result result = check("svn info", run(Arrays.asList("info", "--xml", join(pURL, pPath)), pUser, pPassword));
		Element commit = first(parse(result.getOutput()), "commit");
		if (commit == null) {
			throw new FlexCheckedException("svn info gave no last changed revision for " + join(pURL, pPath));
		}
		return commit.getAttribute("revision");
	}

	/**
	 * @return whether the revision exists for the path
	 */
	public boolean validateRevision(String pURL, String pPath, String pRevision, String pUser, String pPassword) throws FlexCheckedException {
		String target = join(pURL, pPath) + "@" + pRevision;
		return run(Arrays.asList("info", "--xml", "-r", pRevision, target), pUser, pPassword).getReturnCode() == 0;
	}

	/**
	 * @return commits after pFromRevision up to pToRevision under the path, newest first
	 */
	public List<LogPoint> getLogsBetween(String pURL, String pPath, String pFromRevision, String pToRevision, String pUser, String pPassword)
			throws FlexCheckedException {
		long from = Long.parseLong(pFromRevision.trim()) + 1;
		long to = Long.parseLong(pToRevision.trim());
		if (from > to) {
			return new ArrayList<>();
		}
		return log(join(pURL, pPath) + "@" + to, to + ":" + from, null, pUser, pPassword);
	}

	/**
	 * @return commits after pRevision up to HEAD under the path, newest first
	 */
	public List<LogPoint> getLogsAfter(String pURL, String pPath, String pRevision, String pUser, String pPassword) throws FlexCheckedException {
		long from = Long.parseLong(pRevision.trim()) + 1;
		long head = Long.parseLong(getLatestRevision(pURL, pPath, pUser, pPassword));
		if (from > head) {
			return new ArrayList<>();
		}
		return log(join(pURL, pPath), head + ":" + from, null, pUser, pPassword);
	}

	/**
	 * @return the last pMaxCount revisions of the file, newest first
	 */
	public List<Revision> getRevisions(String pURL, String pPath, int pMaxCount, String pUser, String pPassword) throws FlexCheckedException {
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : log(join(pURL, pPath), null, Integer.valueOf(pMaxCount), pUser, pPassword)) {
			revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
		}
		return revisions;
	}

	/**
	 * @return the last changed revision of a path in a working copy, or -1 when it is not under
	 *         version control
	 */
	public long getWorkingCopyFileRevision(String pURL, String pWorkingCopy, String pPath, String pUser, String pPassword)
			throws FlexCheckedException {
		Result result = run(Arrays.asList("info", "--xml", new File(pWorkingCopy, pPath).getAbsolutePath()), pUser, pPassword);
		if (result.getReturnCode() != 0) {
			if (result.getErrors().contains("W155010") || result.getErrors().contains("E155007") || result.getErrors().contains("not under version control")
					|| result.getErrors().contains("not a working copy")) {
				LOG.logFine("getWorkingCopyFileRevision", "{0} is not versioned in {1}", pPath, pWorkingCopy);
				return -1;
			}
			throw failure("svn info", result);
		}
		Element commit = first(parse(result.getOutput()), "commit");
		return commit == null ? -1 : Long.parseLong(commit.getAttribute("revision"));
	}

	/**
	 * Writes the path as it was at the revision (HEAD when empty) to the target file or folder.
	 */
	public void export(String pURL, String pPath, String pTarget, String pRevision, String pUser, String pPassword) throws FlexCheckedException {
		String revision = pRevision == null || pRevision.trim().isEmpty() ? "HEAD" : pRevision.trim();
		File target = new File(pTarget);
		if (target.getParentFile() != null) {
			target.getParentFile().mkdirs();
		}
		check("svn export", run(Arrays.asList("export", "--force", "-r", revision, join(pURL, pPath) + "@" + revision, target.getAbsolutePath()), pUser,
				pPassword));
	}

	/**
	 * Checks the path out into the folder.
	 */
	public void checkOut(String pURL, String pPath, String pFolder, String pUser, String pPassword) throws FlexCheckedException {
		new File(pFolder).mkdirs();
		check("svn checkout", run(Arrays.asList("checkout", join(pURL, pPath), new File(pFolder).getAbsolutePath()), pUser, pPassword));
	}

	/**
	 * Updates the working copy to HEAD.
	 */
	public void update(String pURL, File pWorkingCopy, String pUser, String pPassword) throws FlexCheckedException {
		LOG.logFine("update", "Update {0} from {1}", pWorkingCopy, pURL);
		check("svn update", run(Arrays.asList("update", pWorkingCopy.getAbsolutePath()), pUser, pPassword));
	}

	//
	// Helpers
	//

	private List<LogPoint> log(String pTarget, String pRange, Integer pLimit, String pUser, String pPassword) throws FlexCheckedException {
		List<String> args = new ArrayList<>(Arrays.asList("log", "--xml", "-v"));
		if (pRange != null) {
			args.add("-r");
			args.add(pRange);
		}
		if (pLimit != null) {
			args.add("-l");
			args.add(String.valueOf(Math.max(1, pLimit.intValue())));
		}
		args.add(pTarget);
		Document doc = parse(check("svn log", run(args, pUser, pPassword)).getOutput());
		List<LogPoint> logs = new ArrayList<>();
		NodeList entries = doc.getElementsByTagName("logentry");
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			LogPoint lp = new LogPoint();
			lp.setRevision(entry.getAttribute("revision"));
			lp.setCommitter(text(entry, "author"));
			String date = text(entry, "date");
			lp.setCommitDate(date == null ? null : Date.from(java.time.Instant.parse(date)));
			lp.setMessage(text(entry, "msg"));
			NodeList paths = entry.getElementsByTagName("path");
			for (int j = 0; j < paths.getLength(); j++) {
				Element path = (Element) paths.item(j);
				lp.addLogChange(new LogChange(path.getTextContent(), toAction(path.getAttribute("action"))));
			}
			logs.add(lp);
		}
		return logs;
	}

	private static ChangeActionTypeEnum toAction(String pAction) {
		switch (pAction) {
		case "A":
			return ChangeActionTypeEnum.Add;
		case "D":
			return ChangeActionTypeEnum.Delete;
		case "R":
			return ChangeActionTypeEnum.Replaced;
		default:
			return ChangeActionTypeEnum.Modified;
		}
	}

	private static boolean isNotFound(String pErrors) {
		return pErrors.contains("E170000") || pErrors.contains("W170000") || pErrors.contains("E160013") || pErrors.contains("E200009")
				|| pErrors.contains("non-existent") || pErrors.contains("path not found");
	}

	private static String join(String pURL, String pPath) {
		String url = pURL.trim();
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		String path = pPath == null ? "" : pPath.trim().replace('\\', '/');
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return path.isEmpty() ? url : url + "/" + path;
	}

	private static Document parse(String pXml) throws FlexCheckedException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(pXml.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new FlexCheckedException("Could not read the output of svn: " + e.getMessage(), e);
		}
	}

	private static Element first(Node pParent, String pTag) {
		NodeList list = pParent instanceof Document ? ((Document) pParent).getElementsByTagName(pTag) : ((Element) pParent).getElementsByTagName(pTag);
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	private static String text(Element pParent, String pTag) {
		Element element = first(pParent, pTag);
		return element == null ? null : element.getTextContent();
	}

	private Result check(String pCommand, Result pResult) throws FlexCheckedException {
		if (pResult.getReturnCode() != 0) {
			throw failure(pCommand, pResult);
		}
		return pResult;
	}

	private static FlexCheckedException failure(String pCommand, Result pResult) {
		String errors = pResult.getErrors().trim();
		String lower = errors.toLowerCase();
		if (errors.contains("E170001") || errors.contains("E215004") || lower.contains("authorization failed") || lower.contains("authentication failed")) {
			return new FlexCheckedException(AUTH_FAILED, pCommand + " failed, credentials were rejected: " + errors);
		}
		return new FlexCheckedException(pCommand + " failed (exit code " + pResult.getReturnCode() + "): " + errors);
	}

	private Result run(List<String> pArgs, String pUser, String pPassword) throws FlexCheckedException {
		String methodName = "run";
		List<String> command = new ArrayList<>();
		command.add(SVN);
		command.addAll(pArgs);
		command.add("--non-interactive");
		command.add("--no-auth-cache");
		command.add("--trust-server-cert-failures=unknown-ca,cn-mismatch,expired,not-yet-valid,other");
		command.add("--config-dir");
		command.add(configDir().getAbsolutePath());
		boolean hasPassword = pPassword != null && !pPassword.isEmpty();
		if (pUser != null && !pUser.isEmpty()) {
			command.add("--username");
			command.add(pUser);
		}
		if (hasPassword) {
			command.add("--password-from-stdin");
		}
		LOG.logFine(methodName, "Running {0}", command);
		ToolProcess process = new ToolProcess(command).environment("LC_ALL", "C").input(hasPassword ? pPassword : null);
		if (mPrivateKeyFilePath != null && !mPrivateKeyFilePath.isEmpty()) {
			String ssh = "ssh -q -o BatchMode=yes -o StrictHostKeyChecking=no -i \"" + mPrivateKeyFilePath + "\"";
			if (pUser != null && !pUser.isEmpty()) {
				ssh += " -l " + pUser;
			}
			process.environment("SVN_SSH", ssh);
		}
		return process.run("svn",
				"The svn command-line client could not be started; install Subversion (Debian package subversion) and put svn on the PATH. ",
				FlexCheckedException::new);
	}

	private File configDir() throws FlexCheckedException {
		if (mConfigDir == null) {
			try {
				mConfigDir = Files.createTempDirectory("svnconfig").toFile();
			} catch (IOException e) {
				throw new FlexCheckedException("Could not create a configuration folder for svn: " + e.getMessage(), e);
			}
		}
		return mConfigDir;
	}
}
