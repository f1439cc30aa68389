/*
 * Tests the git integration against a bare repository that is built once per class. A JGit Daemon
 * serves it on a free local port with push enabled. There are three commits: two on main, where
 * release and tag v1.0 also point, and one on feature-x. Change logs, file revisions and checkouts
 * go through a subclass that supplies the served URL as the instance properties. The polling test
 * commits back through the integration's temporary clone and pushes only to release, leaving main
 * and feature-x as the other tests expect.
 */
package jaltenix.fd.model.integration.scm.git;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.LocalRepositoryFolder;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSourceAttribute;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.transport.Daemon;
import org.eclipse.jgit.transport.DaemonClient;
import org.eclipse.jgit.transport.resolver.FileResolver;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The git integration against a repository the test makes and serves over git://: connection test, change logs,
 * file revisions, checkout of files at a revision, polling for changes and committing back.
 */
public class GITSCM2IntegrationTest {

	/**
	 * details() stores this id on every source, so the override fails the test if the integration
	 * asks for any other instance.
	 */
	private static final Long INSTANCE_ID = 77L;

	private static File sBase;
	private static Daemon sDaemon;
	private static String sURL;
	private static File sWork;
	/**
	 * Kept for comparing revisions: sC1 and sC2 are on main, release and the tag; sC3 is on
	 * feature-x only.
	 */
	private static RevCommit sC1, sC2, sC3;

	/**
	 * The integration with the instance properties it would read for INSTANCE_ID given here instead of from the
	 * database.
	 */
	private static final class Integration extends GITSCM2Integration {
		@Override
		protected Map<String, Object> getSCMInstanceProperties(Long pInstanceId) {
			// Only the property lookup is replaced; FDGIT_URL is the only key given, so any other
			// property the integration reads comes back null.
			assertEquals(INSTANCE_ID, pInstanceId);
			Map<String, Object> properties = new HashMap<>();
			properties.put(FDGIT_URL, sURL);
			return properties;
		}
	}

	@BeforeAll
	public static void makeRepository() throws Exception {
		// The temporary base holds the install root, the bare repository, the work tree and
		// checkout exports; stopServer deletes it after all tests.
		sBase = Files.createTempDirectory("t1git").toFile();
		// read once when the local repository class loads: clones go under <root>/fdgitrepos
		System.setProperty("jaltenix.fd.install.root", new File(sBase, "install").getAbsolutePath());
		File bare = new File(sBase, "served/app.git");
		// The bare repository is both the push target and what the daemon serves; naming the
		// initial branch main keeps branch names independent of git configuration defaults.
		Git.init().setBare(true).setInitialBranch("main").setDirectory(bare).call().close();
		sWork = new File(sBase, "work");
		try (Git git = Git.init().setInitialBranch("main").setDirectory(sWork).call()) {
			sC1 = commit(git, "first", "app/config.txt", "v1", "docs/readme.md", "read me");
			sC2 = commit(git, "second", "app/config.txt", "v2");
			// The tag and the release branch are made at sC2, before feature-x branches off, so
			// release and main share the same tip.
			git.tag().setName("v1.0").call();
			git.branchCreate().setName("release").call();
			// feature-x gets sC3; main is checked out again afterwards so the work tree is back at
			// sC2.
			git.checkout().setCreateBranch(true).setName("feature-x").call();
			sC3 = commit(git, "feature work", "docs/feature.md", "feature");
			git.checkout().setName("main").call();
			// Pushes every branch and tag to the bare repository by its file path, before the
			// daemon starts.
			git.push().setRemote(bare.getAbsolutePath()).setPushAll().setPushTags().call();
		}
		// Port 0 picks a free port; sURL reads it back after the daemon starts.
		sDaemon = new Daemon(new InetSocketAddress("127.0.0.1", 0));
		// URL paths resolve under the served folder, so /app.git maps to served/app.git; the true
		// flag exports every repository found there.
		sDaemon.setRepositoryResolver(new FileResolver<DaemonClient>(new File(sBase, "served"), true));
		// Receive-pack is what accepts pushes; enabling it allows the push that commitFiles does
		// in the polling test.
		sDaemon.getService("git-receive-pack").setEnabled(true);
		sDaemon.start();
		sURL = "git://127.0.0.1:" + sDaemon.getAddress().getPort() + "/app.git";

		// The polling test expects this user name as the pushed commit's author and as a folder in
		// the temporary clone path.
		FlexUserProfile profile = new FlexUserProfile();
		profile.setUserName("t1user");
		FlexContext.singleton().setUserProfile(profile);
	}

	@AfterAll
	public static void stopServer() throws Exception {
		if (sDaemon != null) {
			sDaemon.stop();
		}
		// Reverse order deletes children before their parents, since File.delete fails on a folder
		// that is not empty.
		try (Stream<Path> paths = Files.walk(sBase.toPath())) {
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	@Test
	public void testConnectionAcceptsTheServedRepositoryOnly() {
		// Uses the factory's instance, not the subclass, because testConnection takes the URL from
		// the properties passed to it.
		GITSCM2Integration git = (GITSCM2Integration) SCM2IntegrationFactory.getInstance(SCMTypeEnum.GIT);
		Map<String, Object> properties = new HashMap<>();
		properties.put(GITSCM2Integration.FDGIT_URL, sURL);
		assertNull(git.testConnection(properties));
		properties.put(GITSCM2Integration.FDGIT_URL, sURL + "/");
		assertNull(git.testConnection(properties), "trailing slash of a git:// URL is dropped");
		properties.put(GITSCM2Integration.FDGIT_URL, sURL.replace("app.git", "missing.git"));
		// A repository name that does not exist under served gives this message instead of null.
		assertEquals("URL is not valid", git.testConnection(properties));
	}

	@Test
	public void historyRevisionsAndCheckoutOfTheCommittedFiles() throws Exception {
		Integration git = new Integration();

		// Logs come newest first and are capped by the count; a branch with two commits gives sC2
		// then sC1.
		List<LogPoint> logs = git.getChangeLogs(details("main", null, null), 10);
		assertEquals(Arrays.asList(sC2.name(), sC1.name()), fullRevisions(logs));
		// getRevision holds the first 12 characters of the commit id, while fullRevisions prefers
		// the full id.
		assertEquals(sC2.name().substring(0, 12), logs.get(0).getRevision());
		assertEquals("second", logs.get(0).getMessage());
		assertEquals("T1 Tester", logs.get(0).getCommitter());
		assertEquals(1, logs.get(0).getLogChanges().size());
		assertEquals("app/config.txt", logs.get(0).getLogChanges().get(0).getChangeFile());
		assertEquals(ChangeActionTypeEnum.Modified, logs.get(0).getLogChanges().get(0).getActionType());
		// With docs as the sparse folder only sC1 touched it, so sC2 is left out.
		assertEquals(Arrays.asList(sC1.name()), fullRevisions(git.getChangeLogs(details("main", "docs", null), 10)), "sparse folder");
		assertEquals(Arrays.asList(sC2.name()), fullRevisions(git.getChangeLogs(details("main", null, null), 1)), "max count");

		List<Revision> revisions = git.getSCMFileRevisions(details("main", null, null), "app/config.txt", 5);
		assertEquals(2, revisions.size());
		assertEquals(sC2.name(), revisions.get(0).getFullRevision());
		assertEquals(sC2.name().substring(0, 12), revisions.get(0).getRevision());
		assertEquals(sC1.name(), revisions.get(1).getFullRevision());
		// Under sparse folder app the file path is given relative to it, so config.txt stands for
		// app/config.txt.
		assertEquals(sC2.name(), git.getSCMFileRevisions(details("main", "app", null), "config.txt", 5).get(0).getFullRevision(),
				"path under a sparse folder");
		assertEquals(1, git.getSCMFileRevisions(details("main", null, null), "docs/readme.md", 5).size());
		// A path that was never committed must throw a checked exception rather than return an
		// empty list.
		assertThrows(FlexCheckedException.class, () -> git.getSCMFileRevisions(details("main", null, null), "app/none.txt", 5));

		File target = new File(sBase, "export");
		Map<String, String> wanted = new HashMap<>();
		wanted.put("app/config.txt", sC1.name());
		// An empty revision asks for the file's latest revision; readme.md last changed in sC1, so
		// the returned map holds sC1's short id for it.
		wanted.put("docs/readme.md", "");
		// The checkout folder is out, so files land under target/out, and only the wanted entries
		// are written.
		Map<String, String> done = git.checkoutSCMRepositoryFiles("GENERAL", details("main", null, "out"), wanted, target.getAbsolutePath(), false);
		assertEquals("v1", read(new File(target, "out/app/config.txt")), "file at the requested revision");
		assertEquals("read me", read(new File(target, "out/docs/readme.md")));
		assertEquals(sC1.name().substring(0, 12), done.get("docs/readme.md"), "latest revision of a file asked without one");
		assertFalse(new File(target, "out/docs/feature.md").exists(), "only the asked files");
		Map<String, String> missing = new HashMap<>();
		missing.put("app/none.txt", "");
		assertThrows(FlexCheckedException.class,
				() -> git.checkoutSCMRepositoryFiles("GENERAL", details("main", null, null), missing, target.getAbsolutePath(), false));

		// Looks the file up in the integration's local clone, which is at the branch tip; a
		// missing path gives null instead of throwing.
		File local = git.findLocalRepositoryFile(details("main", null, null), "app/config.txt");
		assertNotNull(local);
		assertEquals("v2", read(local), "local clone is at the branch tip");
		assertNull(git.findLocalRepositoryFile(details("main", null, null), "app/none.txt"));
	}

	@Test
	public void branchesAreClonedByName() throws Exception {
		Integration git = new Integration();
		// feature-x branched from sC2, so its history lists main's two commits below its own.
		List<LogPoint> logs = git.getChangeLogs(details("feature-x", null, null), 10);
		assertEquals(Arrays.asList(sC3.name(), sC2.name(), sC1.name()), fullRevisions(logs));
		// docs/feature.md is new in sC3, so its change is an Add rather than a Modified.
		assertEquals(ChangeActionTypeEnum.Add, logs.get(0).getLogChanges().get(0).getActionType());
		assertEquals("docs/feature.md", logs.get(0).getLogChanges().get(0).getChangeFile());
		// An unknown branch fails with a runtime exception whose message asks the user to check
		// the branch name.
		FlexRuntimeException e = assertThrows(FlexRuntimeException.class, () -> git.getChangeLogs(details("no-such-branch", null, null), 10));
		assertTrue(e.getMessage().contains("Check branch name"), e.getMessage());
	}

	@Test
	public void pollingSeesNewCommitsIncludingOnesCommittedThroughTheIntegration() throws Exception {
		Integration git = new Integration();
		assertTrue(git.isPollingSupported());
		EvaluatedSCMSource source = details("release", null, null).getEvaluatedSCMSources().get(0);

		// release is at sC2, so a previous revision of sC2 shows no change; starting from sC1
		// shows a change with sC2 as the new revision and its only log.
		assertFalse(git.pollSourceForChanges(source, previous(sC2.name(), null)).isChangeDetected());
		PollingResult result = git.pollSourceForChanges(source, previous(sC1.name(), null));
		assertTrue(result.isChangeDetected());
		assertEquals(sC2.name(), result.getRevision());
		assertEquals(Arrays.asList(sC2.name()), fullRevisions(result.getLogs()));

		// commit a new file through the integration's own temporary clone and push it to the branch
		List<LocalRepositoryFolder> folders = git.refreshTempLocalRepository(details("release", null, null));
		assertEquals(1, folders.size());
		File clone = folders.get(0).getRepositoryFolder();
		assertEquals(new File(sBase, "install/fdgittemprepos/t1user/127.0.0.1/app.git/release").getAbsoluteFile(), clone.getAbsoluteFile(),
				"temporary clone of the branch under the user's folder");
		assertTrue(new File(clone, "app/config.txt").isFile());
		Files.write(new File(clone, "app/new.txt").toPath(), "new".getBytes(StandardCharsets.UTF_8));
		// Commits the new file and pushes it to release. On the server the tip must carry this
		// message, with the profile user as author and sC2 as its parent, while main stays at sC2.
		git.commitFiles(details("release", null, null), clone, Arrays.asList("app/new.txt"), "added by the integration", "release");
		String pushed;
		try (Git remote = Git.open(new File(sBase, "served/app.git"))) {
			RevCommit tip = remote.log().add(remote.getRepository().resolve("refs/heads/release")).setMaxCount(1).call().iterator().next();
			assertEquals("added by the integration", tip.getFullMessage());
			assertEquals("t1user", tip.getAuthorIdent().getName());
			assertEquals(sC2.name(), tip.getParent(0).name());
			pushed = tip.name();
			assertEquals(sC2.name(), remote.getRepository().resolve("refs/heads/main").name(), "other branches untouched");
		}

		// Polling from sC2 now finds the pushed commit as the new revision.
		result = git.pollSourceForChanges(source, previous(sC2.name(), null));
		assertTrue(result.isChangeDetected());
		assertEquals(pushed, result.getRevision());

		// with sparse folders only a change inside them counts
		EvaluatedSCMSource docs = details("release", "docs", null).getEvaluatedSCMSources().get(0);
		// The secondary revision is the last change inside the sparse folders. docs last changed
		// in sC1 and the push only touched app, so nothing is detected.
		assertFalse(git.pollSourceForChanges(docs, previous(sC2.name(), sC1.name())).isChangeDetected());
		EvaluatedSCMSource app = details("release", "app", null).getEvaluatedSCMSources().get(0);
		// With sparse folder app and secondary sC2, the pushed app/new.txt counts as a change, and
		// the new secondary revision is the pushed commit.
		result = git.pollSourceForChanges(app, previous(sC2.name(), sC2.name()));
		assertTrue(result.isChangeDetected());
		assertEquals(pushed, result.getSecondaryRevision());
	}

	/**
	 * Builds project details with one source, sequence 1, for INSTANCE_ID. Null sparse or checkout
	 * values are stored as attributes as they are, and the effective checkout folder is derived
	 * from both.
	 */
	private static EvaluatedProjectSCMDetails details(String pBranch, String pSparseFolders, String pCheckoutFolder) {
		EvaluatedProjectSCMDetails details = new EvaluatedProjectSCMDetails();
		details.setSCMType(SCMTypeEnum.GIT);
		EvaluatedSCMSource source = new EvaluatedSCMSource();
		source.setSourceSequenceNumber(1);
		source.setSCMInstanceId(INSTANCE_ID);
		source.addEvaluatedAttribute(attribute(GITSCM2Integration.FDGIT_REVISION_VAR_INSTANCE, "T1GIT"));
		source.addEvaluatedAttribute(attribute(GITSCM2Integration.FDGIT_REVISION_VAR_BRANCH, pBranch));
		source.addEvaluatedAttribute(attribute(GITSCM2Integration.FDGIT_REVISION_VAR_SPARSE_CHECKOUT_FOLDERS, pSparseFolders));
		source.addEvaluatedAttribute(attribute(GITSCM2Integration.FDGIT_REVISION_VAR_CHECKOUTFOLDER, pCheckoutFolder));
		source.setEffectiveCheckoutFolder(pCheckoutFolder, pSparseFolders);
		details.addEvaluatedSCMSource(source);
		return details;
	}

	private static EvaluatedSCMSourceAttribute attribute(String pSuffix, String pValue) {
		EvaluatedSCMSourceAttribute attribute = new EvaluatedSCMSourceAttribute();
		attribute.setKeySuffix(pSuffix);
		attribute.setEvaluatedValue(pValue);
		return attribute;
	}

	private static SCMSourceRevisionData previous(String pRevision, String pSecondary) {
		// A new integration is used only to create the revision data object that it polls against.
		SCMSourceRevisionData data = new GITSCM2Integration().buildSCMRevisionDataPOJO();
		data.setRevision(pRevision);
		data.setSecondaryRevision(pSecondary);
		return data;
	}

	private static RevCommit commit(Git pGit, String pMessage, String... pPathsAndContents) throws Exception {
		// Arguments come as pairs of path and content; an odd count would fail on the missing
		// content.
		for (int i = 0; i < pPathsAndContents.length; i += 2) {
			File file = new File(sWork, pPathsAndContents[i]);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), pPathsAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
			pGit.add().addFilepattern(pPathsAndContents[i]).call();
		}
		// distinct commit times keep the newest-first order exact
		Thread.sleep(1100);
		// Author and committer are set explicitly, so the committer name in the logs is known in
		// advance.
		return pGit.commit().setMessage(pMessage).setAuthor("T1 Tester", "t1@localhost").setCommitter("T1 Tester", "t1@localhost").call();
	}

	private static List<String> fullRevisions(List<LogPoint> pLogs) {
		List<String> revisions = new ArrayList<>();
		for (LogPoint lp : pLogs) {
			// Falls back to the short revision when a log point has no full revision.
			revisions.add(lp.getFullRevision() != null ? lp.getFullRevision() : lp.getRevision());
		}
		return revisions;
	}

	private static String read(File pFile) throws Exception {
		return new String(Files.readAllBytes(pFile.toPath()), StandardCharsets.UTF_8);
	}
}
