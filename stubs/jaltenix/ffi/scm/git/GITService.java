// Stand-in for the outside SCM client library's git service: hands on to JGit.
package jaltenix.ffi.scm.git;

import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.git.pojos.GITBranch;
import jaltenix.ffi.scm.git.pojos.GITRepository;
import jaltenix.ffi.scm.git.pojos.GITValidateResult;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.jgit.api.AddCommand;
import org.eclipse.jgit.api.CommitCommand;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ResetCommand.ResetType;
import org.eclipse.jgit.api.TransportCommand;
import org.eclipse.jgit.api.errors.InvalidRemoteException;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.diff.DiffFormatter;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.transport.PushResult;
import org.eclipse.jgit.transport.RefSpec;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.AndTreeFilter;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.eclipse.jgit.treewalk.filter.PathFilterGroup;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.util.io.DisabledOutputStream;

/**
 * Git operations on local clones and remote repositories, done with JGit. Failures are thrown as
 * FlexExternalProcessFailedException whose errors carry the git message, so callers treat them
 * like a failed git command.
 */
public class GITService {
	private static final String CLZ_NAM = GITService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String REMOTE = Constants.DEFAULT_REMOTE_NAME;
	private static final int FAILED = 128;

	private File mTemporaryDirectory;
	private int mGITTimeoutMillis;
	private String mAuthorName;
	private String mAuthorEmail;
	private String mCommitterName;
	private String mCommitterEmail;

	public GITService() {
	}

	/**
	 * Folder for scratch files. JGit works in memory, so nothing is written there.
	 */
	public void setTemporaryDirectory(File pTemporaryDirectory) {
		mTemporaryDirectory = pTemporaryDirectory;
	}

	/**
	 * Timeout of remote operations in milliseconds; 0 waits without limit.
	 */
	public void setGITTimeout(int pMillis) {
		mGITTimeoutMillis = pMillis;
	}

	public void setGITAuthorName(String pName) {
		mAuthorName = pName;
	}

	public void setGITAuthorEmail(String pEmail) {
		mAuthorEmail = pEmail;
	}

	public void setGITCommitterName(String pName) {
		mCommitterName = pName;
	}

	public void setGITCommitterEmail(String pEmail) {
		mCommitterEmail = pEmail;
	}

	/**
	 * @return the version of the git implementation (JGit)
	 */
	public String version() {
		String version = Repository.class.getPackage().getImplementationVersion();
		String result = "JGit " + (version == null ? "5.13" : version);
		LOG.logFine("version", "Git implementation {0}, temporary directory {1}", result, mTemporaryDirectory);
		return result;
	}

	/**
	 * Clones one branch of the remote into the folder. The depth is not applied (JGit 5.13 has no
	 * shallow clone), so the whole history of the branch is fetched.
	 */
	public void clone(File pFolder, GITRepository pRepository, GITBranch pBranch, String pDepth) {
		String methodName = "clone";
		LOG.logFinestEntering(methodName, pFolder, pRepository, pBranch, pDepth);
		String branchRef = Constants.R_HEADS + pBranch.getBranchName();
		if (!getRemoteRevisions(pFolder, pRepository).containsKey(pBranch.getBranchName())) {
			throw new FlexExternalProcessFailedException("git clone failed", FAILED, "fatal: couldn't find remote ref " + branchRef);
		}
		Git git = null;
		try {
			git = withTransport(Git.cloneRepository(), pRepository).setURI(pRepository.getURL()).setDirectory(pFolder)
					.setBranch(branchRef).setBranchesToClone(Collections.singletonList(branchRef)).call();
		} catch (Exception e) {
			throw failure("git clone failed", e);
		} finally {
			if (git != null) {
				git.close();
			}
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Fetches the branch from the remote and moves the local checkout to its tip, dropping local
	 * changes.
	 */
	public void refreshFromRemote(File pFolder, GITRepository pRepository, GITBranch pBranch) {
		String branch = pBranch.getBranchName();
		String trackingRef = Constants.R_REMOTES + REMOTE + "/" + branch;
		try (Git git = open(pFolder)) {
			withTransport(git.fetch(), pRepository).setRemote(pRepository.getURL())
					.setRefSpecs(new RefSpec("+" + Constants.R_HEADS + branch + ":" + trackingRef)).call();
			git.checkout().setName(branch).setForced(true).call();
			git.reset().setMode(ResetType.HARD).setRef(trackingRef).call();
		} catch (FlexExternalProcessFailedException e) {
			throw e;
		} catch (Exception e) {
			throw failure("git pull failed", e);
		}
	}

	/**
	 * @return the tip commit of each branch of the remote, keyed by the short branch name
	 */
	public Map<String, String> getRemoteRevisions(File pFolder, GITRepository pRepository) {
		Map<String, String> result = new LinkedHashMap<>();
		try {
			Collection<Ref> refs = withTransport(Git.lsRemoteRepository(), pRepository).setRemote(pRepository.getURL()).setHeads(true).call();
			for (Ref ref : refs) {
				if (ref.getName().startsWith(Constants.R_HEADS)) {
					result.put(ref.getName().substring(Constants.R_HEADS.length()), ref.getObjectId().name());
				}
			}
		} catch (Exception e) {
			throw failure("git ls-remote failed", e);
		}
		return result;
	}

	/**
	 * @return the commit checked out in the folder
	 */
	public String getLocalLatestRevision(File pFolder) {
		try (Git git = open(pFolder)) {
			ObjectId head = git.getRepository().resolve(Constants.HEAD);
			if (head == null) {
				throw new FlexExternalProcessFailedException("git rev-parse failed", FAILED, "fatal: no commit checked out in " + pFolder);
			}
			return head.name();
		} catch (IOException e) {
			throw failure("git rev-parse failed", e);
		}
	}

	/**
	 * @return the last commit that touched the path (file or folder), or null if none did
	 */
	public String getLocalLatestRevision(File pFolder, String pPath) {
		try (Git git = open(pFolder)) {
			return lastCommitOf(git, pPath);
		}
	}

	/**
	 * @return the last commit that touched each of the paths, keyed by the path as given; paths no
	 *         commit touched are left out
	 */
	public Map<String, String> getLocalLatestRevisions(File pFolder, List<String> pPaths) {
		Map<String, String> result = new LinkedHashMap<>();
		if (pPaths == null || pPaths.isEmpty()) {
			return result;
		}
		try (Git git = open(pFolder)) {
			for (String path : pPaths) {
				String revision = lastCommitOf(git, path);
				if (revision != null) {
					result.put(path, revision);
				}
			}
		}
		return result;
	}

	/**
	 * @return commits after pFromRevision up to pToRevision, newest first
	 */
	public List<LogPoint> getChangeLogs(File pFolder, String pFromRevision, String pToRevision) {
		return log(pFolder, null, pFromRevision, pToRevision, null, true);
	}

	/**
	 * @return commits after pFromRevision up to pToRevision that touched the sub folder, newest first
	 */
	public List<LogPoint> getChangeLogs(File pFolder, String pSubFolder, String pFromRevision, String pToRevision) {
		return log(pFolder, pSubFolder, pFromRevision, pToRevision, null, true);
	}

	/**
	 * Commits in a range, limited to a sub folder and a number when given. A null end means HEAD,
	 * a null start the beginning of history.
	 */
	public List<LogPoint> getChangeLogs(File pFolder, String pSubFolder, String pFromRevision, String pToRevision, Integer pMaxCount,
			boolean pIncludeMergeCommits) {
		return log(pFolder, pSubFolder, pFromRevision, pToRevision, pMaxCount, pIncludeMergeCommits);
	}

	/**
	 * Like getChangeLogs, without merge commits, so changes that only came in from another branch
	 * through a merge are not reported for the branch.
	 */
	public List<LogPoint> getChangeLogsWithoutMergeCommits(File pFolder, GITBranch pBranch, String pSubFolder, String pFromRevision,
			String pToRevision) {
		LOG.logFine("getChangeLogsWithoutMergeCommits", "Logs of branch {0} without merge commits", pBranch);
		return log(pFolder, pSubFolder, pFromRevision, pToRevision, null, false);
	}

	/**
	 * @return the last pMaxCount commits that touched the file, newest first
	 */
	public List<Revision> getRevisions(File pFolder, String pFilePath, int pMaxCount) {
		List<Revision> revisions = new ArrayList<>();
		for (LogPoint lp : log(pFolder, pFilePath, null, null, Integer.valueOf(pMaxCount), true)) {
			revisions.add(new Revision(lp.getRevision(), lp.getCommitter(), lp.getCommitDate(), lp.getMessage()));
		}
		return revisions;
	}

	/**
	 * Finds the first commit of a branch: the oldest commit reachable from it and from no other
	 * branch of the remote. When every commit of the branch is on another branch too, the tip.
	 */
	public String findFirstBranchCommit(File pFolder, String pBranch, GITRepository pRepository) {
		try (Git git = open(pFolder)) {
			withTransport(git.fetch(), pRepository).setRemote(pRepository.getURL())
					.setRefSpecs(new RefSpec("+" + Constants.R_HEADS + "*:" + Constants.R_REMOTES + REMOTE + "/*")).call();
			Repository repository = git.getRepository();
			String branchRef = Constants.R_REMOTES + REMOTE + "/" + pBranch;
			ObjectId tip = repository.resolve(branchRef);
			if (tip == null) {
				throw new FlexExternalProcessFailedException("git rev-list failed", FAILED, "fatal: couldn't find remote ref " + pBranch);
			}
			try (RevWalk walk = new RevWalk(repository)) {
				walk.markStart(walk.parseCommit(tip));
				for (Ref ref : repository.getRefDatabase().getRefsByPrefix(Constants.R_REMOTES + REMOTE + "/")) {
					if (!ref.getName().equals(branchRef) && !ref.isSymbolic() && ref.getObjectId() != null) {
						walk.markUninteresting(walk.parseCommit(ref.getObjectId()));
					}
				}
				walk.sort(RevSort.TOPO, true);
				walk.sort(RevSort.REVERSE, true);
				RevCommit first = walk.next();
				return first == null ? tip.name() : first.name();
			}
		} catch (FlexExternalProcessFailedException e) {
			throw e;
		} catch (Exception e) {
			throw failure("git rev-list failed", e);
		}
	}

	/**
	 * Writes the paths (files or folders) as they were at the revision into a zip archive, with
	 * entry names relative to the repository root.
	 */
	public void pullRevision(File pFolder, String pRevision, String pArchiveFile, List<String> pPaths) {
		List<String> paths = new ArrayList<>();
		for (String path : pPaths) {
			paths.add(normalize(path));
		}
		File archive = new File(pArchiveFile);
		if (archive.getParentFile() != null) {
			archive.getParentFile().mkdirs();
		}
		try (Git git = open(pFolder); RevWalk walk = new RevWalk(git.getRepository())) {
			Repository repository = git.getRepository();
			ObjectId id = repository.resolve(pRevision);
			if (id == null) {
				throw new FlexExternalProcessFailedException("git archive failed", FAILED, "fatal: not a valid object name " + pRevision);
			}
			RevCommit commit = walk.parseCommit(id);
			int written = 0;
			try (OutputStream out = new FileOutputStream(archive); ZipOutputStream zip = new ZipOutputStream(out);
					TreeWalk treeWalk = new TreeWalk(repository)) {
				treeWalk.addTree(commit.getTree());
				treeWalk.setRecursive(true);
				treeWalk.setFilter(PathFilterGroup.createFromStrings(paths));
				while (treeWalk.next()) {
					if (treeWalk.getFileMode(0).getObjectType() != Constants.OBJ_BLOB) {
						continue;
					}
					zip.putNextEntry(new ZipEntry(treeWalk.getPathString()));
					repository.open(treeWalk.getObjectId(0)).copyTo(zip);
					zip.closeEntry();
					written++;
				}
				if (written == 0) {
					zip.putNextEntry(new ZipEntry(".empty"));
					zip.closeEntry();
				}
			}
			if (written == 0) {
				archive.delete();
				throw new FlexExternalProcessFailedException("git archive failed", FAILED, "fatal: pathspec " + paths + " did not match any files at " + pRevision);
			}
		} catch (FlexExternalProcessFailedException e) {
			throw e;
		} catch (Exception e) {
			throw failure("git archive failed", e);
		}
	}

	/**
	 * Stages the paths: new and changed files, and files deleted from the working tree.
	 */
	public void add(File pFolder, List<String> pPaths) {
		try (Git git = open(pFolder)) {
			AddCommand add = git.add();
			AddCommand update = git.add().setUpdate(true);
			for (String path : pPaths) {
				add.addFilepattern(normalize(path));
				update.addFilepattern(normalize(path));
			}
			add.call();
			update.call();
		} catch (Exception e) {
			throw failure("git add failed", e);
		}
	}

	/**
	 * Commits what is staged, as the author and committer set on this service when given.
	 */
	public void commit(File pFolder, String pMessage) {
		try (Git git = open(pFolder)) {
			CommitCommand commit = git.commit().setMessage(pMessage);
			if (mAuthorName != null) {
				commit.setAuthor(new PersonIdent(mAuthorName, mAuthorEmail == null ? "" : mAuthorEmail));
			}
			if (mCommitterName != null) {
				commit.setCommitter(new PersonIdent(mCommitterName, mCommitterEmail == null ? "" : mCommitterEmail));
			}
			commit.call();
		} catch (Exception e) {
			throw failure("git commit failed", e);
		}
	}

	/**
	 * Pushes the checked out commit to the branch of the remote.
	 */
	public void push(File pFolder, GITRepository pRepository, GITBranch pBranch, boolean pForce) {
		List<String> errors = new ArrayList<>();
		try (Git git = open(pFolder)) {
			Iterable<PushResult> results = withTransport(git.push(), pRepository).setRemote(pRepository.getURL())
					.setRefSpecs(new RefSpec(Constants.HEAD + ":" + Constants.R_HEADS + pBranch.getBranchName())).setForce(pForce).call();
			for (PushResult result : results) {
				for (RemoteRefUpdate update : result.getRemoteUpdates()) {
					if (update.getStatus() != RemoteRefUpdate.Status.OK && update.getStatus() != RemoteRefUpdate.Status.UP_TO_DATE) {
						errors.add(update.getRemoteName() + " " + update.getStatus() + (update.getMessage() == null ? "" : " " + update.getMessage()));
					}
				}
			}
		} catch (Exception e) {
			throw failure("git push failed", e);
		}
		if (!errors.isEmpty()) {
			throw new FlexExternalProcessFailedException("git push failed", 1, "! [rejected] " + String.join(", ", errors));
		}
	}

	/**
	 * Lists the remote's branches with the given credentials to find out whether URL and
	 * credentials are valid.
	 */
	public GITValidateResult validateRepository(GITRepository pRepository) {
		String methodName = "validateRepository";
		try {
			withTransport(Git.lsRemoteRepository(), pRepository).setRemote(pRepository.getURL()).setHeads(true).call();
			return new GITValidateResult(true, true, null);
		} catch (Exception e) {
			LOG.logFine(methodName, "Validation of {0} failed", pRepository, e);
			String message = allMessages(e);
			String lower = message.toLowerCase();
			if (lower.contains("not authorized") || lower.contains("authentication") || lower.contains("401") || lower.contains("403")
					|| lower.contains("auth fail") || lower.contains("credentials")) {
				return new GITValidateResult(true, false, message);
			}
			if (e instanceof InvalidRemoteException || lower.contains("not found") || lower.contains("unknownhost") || lower.contains("unknown host")
					|| lower.contains("connection refused") || lower.contains("not a git repository") || lower.contains("404")
					|| lower.contains("invalid remote") || lower.contains("cannot open git-upload-pack")) {
				return new GITValidateResult(false, false, message);
			}
			return new GITValidateResult(true, true, message);
		}
	}

	//
	// Helpers
	//

	private Git open(File pFolder) {
		try {
			return Git.open(pFolder);
		} catch (IOException e) {
			throw failure("fatal: not a git repository: " + pFolder, e);
		}
	}

	private <C extends TransportCommand<C, ?>> C withTransport(C pCommand, GITRepository pRepository) {
		String user = pRepository.getUser();
		String password = pRepository.getPassword();
		if ((user != null && !user.isEmpty()) || (password != null && !password.isEmpty())) {
			pCommand.setCredentialsProvider(new UsernamePasswordCredentialsProvider(user == null ? "" : user, password == null ? "" : password));
		}
		if (mGITTimeoutMillis > 0) {
			pCommand.setTimeout(Math.max(1, (mGITTimeoutMillis + 999) / 1000));
		}
		return pCommand;
	}

	private String lastCommitOf(Git pGit, String pPath) {
		try {
			for (RevCommit commit : pGit.log().addPath(normalize(pPath)).setMaxCount(1).call()) {
				return commit.name();
			}
			return null;
		} catch (Exception e) {
			throw failure("git log failed", e);
		}
	}

	private List<LogPoint> log(File pFolder, String pPath, String pFrom, String pTo, Integer pMaxCount, boolean pIncludeMerges) {
		String methodName = "log";
		LOG.logFinestEntering(methodName, pFolder, pPath, pFrom, pTo, pMaxCount, pIncludeMerges);
		List<LogPoint> logs = new ArrayList<>();
		String path = pPath == null || pPath.trim().isEmpty() ? null : normalize(pPath);
		try (Git git = open(pFolder); RevWalk walk = new RevWalk(git.getRepository());
				DiffFormatter diff = new DiffFormatter(DisabledOutputStream.INSTANCE)) {
			Repository repository = git.getRepository();
			walk.markStart(walk.parseCommit(resolve(repository, pTo == null ? Constants.HEAD : pTo)));
			if (pFrom != null) {
				walk.markUninteresting(walk.parseCommit(resolve(repository, pFrom)));
			}
			walk.sort(RevSort.COMMIT_TIME_DESC);
			if (!pIncludeMerges) {
				walk.setRevFilter(RevFilter.NO_MERGES);
			}
			diff.setRepository(repository);
			if (path != null && !path.isEmpty()) {
				walk.setTreeFilter(AndTreeFilter.create(PathFilter.create(path), TreeFilter.ANY_DIFF));
				diff.setPathFilter(PathFilter.create(path));
			}
			for (RevCommit commit : walk) {
				if (pMaxCount != null && logs.size() >= pMaxCount.intValue()) {
					break;
				}
				logs.add(toLogPoint(walk, diff, commit));
			}
		} catch (FlexExternalProcessFailedException e) {
			throw e;
		} catch (Exception e) {
			throw failure("git log failed", e);
		}
		LOG.logFinestExiting(methodName, logs.size());
		return logs;
	}

	private LogPoint toLogPoint(RevWalk pWalk, DiffFormatter pDiff, RevCommit pCommit) throws IOException {
		PersonIdent author = pCommit.getAuthorIdent();
		LogPoint lp = new LogPoint();
		lp.setRevision(pCommit.name());
		lp.setCommitter(author.getName());
		lp.setCommitterEmail(author.getEmailAddress());
		lp.setCommitDate(new Date(pCommit.getCommitTime() * 1000L));
		lp.setMessage(pCommit.getFullMessage().trim());
		RevCommit parent = pCommit.getParentCount() > 0 ? pWalk.parseCommit(pCommit.getParent(0)) : null;
		List<DiffEntry> entries = pDiff.scan(parent == null ? null : parent.getTree(), pCommit.getTree());
		for (DiffEntry entry : entries) {
			switch (entry.getChangeType()) {
			case ADD:
			case COPY:
				lp.addLogChange(new LogChange(entry.getNewPath(), ChangeActionTypeEnum.Add));
				break;
			case DELETE:
				lp.addLogChange(new LogChange(entry.getOldPath(), ChangeActionTypeEnum.Delete));
				break;
			case RENAME:
				lp.addLogChange(new LogChange(entry.getOldPath(), ChangeActionTypeEnum.Delete));
				lp.addLogChange(new LogChange(entry.getNewPath(), ChangeActionTypeEnum.Add));
				break;
			default:
				lp.addLogChange(new LogChange(entry.getNewPath(), ChangeActionTypeEnum.Modified));
			}
		}
		return lp;
	}

	private static ObjectId resolve(Repository pRepository, String pRevision) throws IOException {
		ObjectId id = pRepository.resolve(pRevision);
		if (id == null) {
			throw new FlexExternalProcessFailedException("git log failed", FAILED, "fatal: bad revision '" + pRevision + "'");
		}
		return id;
	}

	private static String normalize(String pPath) {
		String path = pPath.replace('\\', '/');
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		while (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	private static String allMessages(Throwable pError) {
		StringBuilder sb = new StringBuilder();
		for (Throwable t = pError; t != null; t = t.getCause() == t ? null : t.getCause()) {
			if (t.getMessage() != null && sb.indexOf(t.getMessage()) < 0) {
				if (sb.length() > 0) {
					sb.append(": ");
				}
				sb.append(t.getMessage());
			}
		}
		return sb.length() == 0 ? pError.toString() : sb.toString();
	}

	private static FlexExternalProcessFailedException failure(String pMessage, Exception pError) {
		if (pError instanceof FlexExternalProcessFailedException) {
			return (FlexExternalProcessFailedException) pError;
		}
		FlexExternalProcessFailedException e = new FlexExternalProcessFailedException(pMessage, FAILED, allMessages(pError));
		e.initCause(pError);
		return e;
	}
}
