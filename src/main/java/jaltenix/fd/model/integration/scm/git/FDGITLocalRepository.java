/*
 * Keeps a per-URL, per-branch working copy of a Git repository on disk and answers polling and
 * change-log questions from it. The constructor derives the clone folder and a scratch folder from
 * the URL, the branch and an optional temporary key. The first refresh, poll or first-commit
 * lookup clones the repository, or adopts an existing .git folder, and records its head revision,
 * unless the instance was built with init turned off. A refresh compares the remote branch
 * revision with that recorded local revision and pulls only when they differ. A poll compares the
 * refreshed local revision with the caller's previous one, narrowing to per-folder revisions when
 * sparse folders are given. The refresh, poll, change-log, first-commit and copy methods are
 * synchronized on the instance, so their steps for one repository run one at a time and share the
 * revision fields.
 */
package jaltenix.fd.model.integration.scm.git;

import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.git.GITService;
import jaltenix.ffi.scm.git.pojos.GITBranch;
import jaltenix.ffi.scm.git.pojos.GITRepository;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.transport.URIish;

/**
 * 
 * Represents local copy of GIT repository.
 *
 */
public class FDGITLocalRepository {
    private static final String CLZ_NAM = FDGITLocalRepository.class.getName();
    /**
     * Logger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Resolved once at class load from the install-root system property. If that property is
     * unset, java.io.File treats the null parent as absent, and the root becomes the relative path
     * fdgitrepos.
     */
    private static final File FD_GIT_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"), "fdgitrepos");
    /**
     * Sits inside the main repository root under a dot-prefixed name, next to the host folders
     * that initializeFolderVariables creates there.
     */
    private static final File FD_GIT_TEST_CONNECTION_TEMP_ROOT = new File(FD_GIT_LOCAL_REPOSITORY_ROOT, ".gittempvalidate");

    /**
     * Set only by initializeFolderVariables, as root/host/path-with-underscores/branch. The .git
     * check, the clone target and every Git call use it.
     */
    private File mLocalRepositoryFolder;
    /**
     * GIT repository URL.
     */
    private String mURL;
    private String mBranch;
    /**
     * A sibling of the branch folders under the same URL folder, so all branches of one URL share
     * the scratch folder handed to each GITService.
     */
    private File mTemporaryFolder;

    /**
     * The revision the remote reports for mBranch, set by fetchRemoteRepositoryRevision. It is
     * compared with mLocalRepositoryRevision to decide whether to pull.
     */
    private String mRemoteRepositoryRevision;
    /**
     * Head revision of the local clone, set after a clone, after adopting an existing clone and
     * after each pull. pollSourceForChanges reports it as the current repository revision.
     */
    private String mLocalRepositoryRevision;

    /**
     * When non-empty, moves the clone under fdgittemprepos/key instead of the shared root, so
     * callers with different keys get separate copies of the same URL and branch.
     */
    private String mTempRepositoryKey;
    /**
     * When false, initializeIfNecessary never clones or reads the local revision for this
     * instance.
     */
    private boolean mInitNeeded;
    /**
     * Reset to false when the clone folder has vanished from disk, which makes the next
     * initializeIfNecessary clone again.
     */
    private boolean mInitDone = false;


    /**
     * Epoch millis of the last refresh attempt, null until the first one. It is stamped before the
     * work runs, so a refresh that fails still counts for the timeout throttle.
     */
    private Long mRefreshInvokedOn = null;

    /**
     * Builds a shared-root repository that clones on first use.
     */
    FDGITLocalRepository(String pURL, String pBranch) {
        this(pURL, pBranch, true, null);
    }

    /**
     * Folder paths are fixed here, once, and URL and branch have no setters, so another branch
     * needs a new instance.
     */
    FDGITLocalRepository(String pURL, String pBranch, boolean pInit, String pTempRepositoryKey) {
        this.mURL = pURL;
        this.mBranch = pBranch;
        this.mTempRepositoryKey = pTempRepositoryKey;
        this.mInitNeeded = pInit;
        initializeFolderVariables();
    }


    /**
     * Locally cloned GIT repository.
     *
     * @return the mLocalRepositoryFolder
     */
    public File getLocalRepositoryFolder() {
        return this.mLocalRepositoryFolder;
    }

    /**
     * @return root folder for temporary repositories used when validating connections
     *
     */
    public static File getTemporaryValidateRepositoryRoot() {
        // Static, so callers can reach the validation root without an instance.
        return FD_GIT_TEST_CONNECTION_TEMP_ROOT;
    }

    /**
     * Creates a fresh GITService per call, and the only state it is given is the scratch folder.
     */
    private GITService _gitService() {
        GITService service = new GITService();
        service.setTemporaryDirectory(this.mTemporaryFolder);
        return service;
    }

    /**
     * Credentials are passed in per call and are never kept on the instance.
     */
    private GITRepository _buildGITRepositoryPOJO(String pUser, String pPassword) {
        GITRepository repo = new GITRepository();
        repo.setURL(this.mURL);
        repo.setUser(pUser);
        repo.setPassword(pPassword);
        return repo;
    }

    /**
     * Example: a clone was made, then the branch folder was deleted from disk. exists() is now
     * false, so mInitDone resets and initializeLocalRepository clones again. mInitDone is set only
     * after initializeLocalRepository returns, so a failed clone leaves it false and the next call
     * retries.
     */
    private synchronized void initializeIfNecessary(String pUser, String pPassword) {
        if (this.mInitNeeded) {
            File localRepositoryFolder = getLocalRepositoryFolder();
            if (localRepositoryFolder != null && (!localRepositoryFolder.exists())) {
                //--In this case, the local repository is like /gl/cache/xyz/GPOC_test
                //--This folder got wiped out, so mark init as not done
                //--So potentially this repository will try to git clone
                this.mInitDone = false;
            }
            if (!this.mInitDone) {
                initializeLocalRepository(pUser, pPassword);
                this.mInitDone = true;
            }
        }
    }

    /**
     * Either adopts an existing clone or clones a fresh one, then reads its head revision into
     * mLocalRepositoryRevision. Any failure is rethrown as FlexRuntimeException, and a folder made
     * by a failed clone is removed.
     */
    private void initializeLocalRepository(String pUser, String pPassword) {
        String methodName = "initializeLocalRepository";
        LOG.logFinestEntering(methodName);
        boolean success = false;
        // Records whether the folder was already a clone before this call, so the cleanup in the
        // finally block never deletes a repository this call did not create.
        boolean gitFolderExisted = false;
        try {
            try {
                LOG.logInfo(methodName, "Local repository {0}", new Object[]{this.mLocalRepositoryFolder});
                LOG.logInfo(methodName, "Temporary folder for repository opeations {0}", new Object[]{this.mTemporaryFolder});

                // A .git subfolder is taken as proof of an existing clone. No fetch happens on
                // this path; refreshes do that.
                if (new File(this.mLocalRepositoryFolder, ".git").exists()) {
                    //--Git Repository already exists, just find remote and local revisions
                    gitFolderExisted = true;
                    LOG.logInfo(methodName, "Repository already exists at {0}, skip init", new Object[]{this.mLocalRepositoryFolder});
                    //--Try find local revision
                    readLocalRepositoryRevision();
                } else {
                    LOG.logInfo(methodName, "Clone repository at {0}", new Object[]{this.mLocalRepositoryFolder});
                    GITService service = new GITService();
                    service.setTemporaryDirectory(this.mTemporaryFolder);
                    GITRepository repo = new GITRepository();
                    repo.setURL(this.mURL);
                    repo.setUser(pUser);
                    repo.setPassword(pPassword);

                    GITBranch branch = new GITBranch();
                    branch.setBranchName(this.mBranch);
                    // Shallow depth for any branch _pullEntireRepository does not list. An empty
                    // depth replaces it for the long-lived branches.
                    String depth = "100";
                    /**
                     * For develop, release*, perhaps we should do full pull
                     * For feature, hotfix, perhaps we should do depth 100
                     */
                    if (_pullEntireRepository()) {
                        depth = "";
                    }
                    service.clone(this.mLocalRepositoryFolder, repo, branch, depth);
                    LOG.logInfo(methodName, "Successfully cloned local git repository at {0}", new Object[]{this.mLocalRepositoryFolder});

                    //--Try find local revision
                    readLocalRepositoryRevision();
                }
            } catch (FlexExternalProcessFailedException e) {
                // Turns the process failure for a missing branch into a message that points at the
                // branch name. Other process failures carry the service's error text instead.
                if (e.getMessage().toLowerCase().contains("couldn't find remote ref")) {
                    //--We pulled head, but couldn't find the branch
                    String msg = "Failed to clone " + this.mBranch + " branch from " + this.mURL + ". Check branch name";
                    throw new FlexRuntimeException(msg, e);
                }
                String msg = "Failed to initialize local repository - " + e.getErrors();
                throw new FlexRuntimeException(msg, e);
            } catch (FlexRuntimeException fre) {
                // Rethrown untouched so the Throwable catch below does not wrap a
                // FlexRuntimeException a second time.
                throw fre;
            } catch (Throwable t) {
                String msg = "Failed to initialize local repository for " + this.mURL + " and " + this.mBranch;
                throw new FlexRuntimeException(msg, t);
            }
            success = true;
        } finally {
            // Example: a clone dies halfway with no .git folder there beforehand. success is false
            // and gitFolderExisted is false, so the partial folder is deleted and the next attempt
            // starts from an empty path rather than a broken one.
            if (!success) {
                if (this.mLocalRepositoryFolder != null) {
                    if (!gitFolderExisted) {
                        LOG.logInfo(methodName, "Delete local repository folder {0}", new Object[]{this.mLocalRepositoryFolder});
                        FlexFileUtils.deleteDirectory(this.mLocalRepositoryFolder);
                    } else {
                        LOG.logInfo(methodName, "Local repository folder {0} was already present, so not deleting it.", new Object[]{this.mLocalRepositoryFolder});
                    }
                }
            }
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * The exclusion checks run before the full-history checks, so release/feature-x contains
     * feature and returns false even though it also contains release. Most names must match
     * exactly after lower-casing (Master yes, master-old no), while release is a substring match
     * (Release-2.1 yes). Any name not listed returns false and gets the shallow clone.
     */
    private boolean _pullEntireRepository() {
        String lowercaseBranchName = this.mBranch.toLowerCase();
        if (lowercaseBranchName.contains("feature")) {
            return false;
        }
        if (lowercaseBranchName.contains("hotfix")) {
            return false;
        }
        if (lowercaseBranchName.contains("bugfix")) {
            return false;
        }
        if (lowercaseBranchName.contains("topic")) {
            return false;
        }

        if (lowercaseBranchName.equals("develop")) {
            return true;
        }
        if (lowercaseBranchName.contains("release")) {
            return true;
        }
        if (lowercaseBranchName.equals("dev")) {
            return true;
        }
        if (lowercaseBranchName.equals("qa")) {
            return true;
        }
        if (lowercaseBranchName.equals("test")) {
            return true;
        }
        if (lowercaseBranchName.equals("prod")) {
            return true;
        }
        if (lowercaseBranchName.equals("production")) {
            return true;
        }
        if (lowercaseBranchName.equals("stable")) {
            return true;
        }
        if (lowercaseBranchName.equals("uat")) {
            return true;
        }
        if (lowercaseBranchName.equals("sit")) {
            return true;
        }
        if (lowercaseBranchName.equals("golden")) {
            return true;
        }
        if ("master".equals(lowercaseBranchName)) {
            return true;
        }
        if ("main".equals(lowercaseBranchName)) {
            return true;
        }
        return false;
    }


    /**
     * Initialize.
     */
    void initializeFolderVariables() {
        try {
            URIish urlInfo = new URIish(this.mURL);
            File folder = FD_GIT_LOCAL_REPOSITORY_ROOT;
            if (FlexCommonUtils.isNotEmpty(this.mTempRepositoryKey)) {
                folder = new File(System.getProperty("jaltenix.fd.install.root"), "fdgittemprepos");
                folder = new File(folder, this.mTempRepositoryKey);
            }
            folder = new File(folder, urlInfo.getHost());
            String path = urlInfo.getPath();
            // Drops the leading slash so the first path segment does not turn into a leading
            // underscore.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (FlexCommonUtils.isWindows()) {
                //--On windows we don't want : in folder
                path = path.replace(":", "");
            }
            // Flattens the path into one folder name, so team/app.git becomes team_app.git.
            folder = new File(folder, path.replaceAll("/", "_"));
            this.mLocalRepositoryFolder = new File(folder, this.mBranch);
            this.mTemporaryFolder = new File(folder, ".fdgittemp");
        } catch (URISyntaxException e) {
            // Only URLs that URIish cannot parse end up here, and construction fails when this is
            // called from the constructor.
            throw new FlexRuntimeException("Unexpected exception", e);
        }
    }

    /**
     * Fetch latest revisions from remote.
     *
     * @param pUser the user
     * @param pPassword the password
     * @param pTimeoutMillis the timeout millis
     */
    public synchronized File refreshLocalRepository(String pUser, String pPassword, long pTimeoutMillis) {
        // Throttled refresh. With a timeout of 60000 and a last attempt 30000 ms ago, nothing runs
        // and the existing folder is returned; after 61000 ms it refreshes. The returned path is
        // the same either way.
        if (this.mRefreshInvokedOn == null) {
            //--Never refreshed
            refreshLocalRepository(pUser, pPassword);
        } else {
            long timeFromLastRefresh = System.currentTimeMillis() - this.mRefreshInvokedOn;
            if (timeFromLastRefresh > pTimeoutMillis) {
                refreshLocalRepository(pUser, pPassword);
            }
        }
        return this.mLocalRepositoryFolder;
    }

    /**
     * Fetch latest revisions from remote.
     *
     * @param pUser the user
     * @param pPassword the password
     */
    public synchronized File refreshLocalRepository(String pUser, String pPassword) {
        String methodName = "refreshLocalRepository";
        try {
            this.mRefreshInvokedOn = System.currentTimeMillis();
            return refreshLocalRepository0(pUser, pPassword);
        } catch (FlexExternalProcessFailedException e) {
            // Recovers at most once: the folder is deleted, and because initializeIfNecessary then
            // sees it missing, the retry clones from scratch. If the retry fails too, its
            // exception propagates. Recovery runs only when the folder exists, so a failure before
            // any clone is rethrown without a retry.
            if (shouldLocalRepositoryReinitialized(e)) {
                File localRepositoryFolder = getLocalRepositoryFolder();
                if (localRepositoryFolder != null && localRepositoryFolder.exists()) {
                    //--only try to recover if the folder exists
                    LOG.logWarning(methodName, "Deleting local repository {0} and retrying..", new Object[]{localRepositoryFolder});
                    FlexFileUtils.deleteDirectory(localRepositoryFolder);
                    return refreshLocalRepository0(pUser, pPassword);
                }
            }
            throw e;
        }
    }

    private boolean shouldLocalRepositoryReinitialized(FlexExternalProcessFailedException e) {
        String message = e.getMessage();
        if (message != null) {
            // Both fragments must appear in the process message. Any other failure text keeps the
            // folder and is rethrown.
            if (message.contains("merge") && message.contains("git config --global")) {
                return true;
            }
        }
        return false;
    }

    private File refreshLocalRepository0(String pUser, String pPassword) {
        String methodName = "refreshLocalRepository";
        LOG.logFinestEntering(methodName);

        // Makes sure a clone exists and mLocalRepositoryRevision is set before it is compared with
        // the remote.
        initializeIfNecessary(pUser, pPassword);
        fetchRemoteRepositoryRevision(pUser, pPassword);
        // Equal revisions mean no pull, and the folder is returned as it is.
        if (FlexCommonUtils.areEqual(this.mRemoteRepositoryRevision, this.mLocalRepositoryRevision)) {
            LOG.logInfo(methodName, "No refresh necessary for {0}, as remote revision {1} and local revision {2} are same.", new Object[]{this.mLocalRepositoryFolder, this.mRemoteRepositoryRevision, this.mLocalRepositoryRevision});
        } else {
            LOG.logInfo(methodName, "Refresh necessary for {0}, as remote revision {1} and local revision {2} are NOT same.", new Object[]{this.mLocalRepositoryFolder, this.mRemoteRepositoryRevision, this.mLocalRepositoryRevision});
            GITService service = _gitService();
            GITRepository repo = _buildGITRepositoryPOJO(pUser, pPassword);
            GITBranch branch = new GITBranch();
            branch.setBranchName(this.mBranch);
            try {
                service.refreshFromRemote(this.mLocalRepositoryFolder, repo, branch);
            } catch (FlexExternalProcessFailedException e) {
                throw new FlexRuntimeException("Failed to refresh local repository - " + e.getErrors());
            }
            // Re-reads the head after pulling, so the next comparison and pollSourceForChanges see
            // the new revision.
            readLocalRepositoryRevision();
        }
        LOG.logFinestExiting(methodName, this.mLocalRepositoryFolder);
        return this.mLocalRepositoryFolder;
    }

    private synchronized void fetchRemoteRepositoryRevision(String pUser, String pPassword) {
        String methodName = "fetchRemoteRepositoryRevision";
        GITRepository repo = _buildGITRepositoryPOJO(pUser, pPassword);
        LOG.logFine(methodName, "Find remote revision for {0}", new Object[]{repo});
        GITService service = _gitService();
        try {
            // Remote revisions come back keyed by branch name and only mBranch's entry is kept, so
            // a branch missing from the map leaves the field null.
            Map<String, String> remoteRevisions = service.getRemoteRevisions(this.mLocalRepositoryFolder, repo);
            this.mRemoteRepositoryRevision = remoteRevisions.get(this.mBranch);
            LOG.logFinest(methodName, "Found remote revision {0} for branch {1}", new Object[]{this.mRemoteRepositoryRevision, this.mBranch});
        } catch (FlexExternalProcessFailedException e) {
            throw new FlexRuntimeException("Failed to get revisions - " + e.getErrors());
        }
    }

    private synchronized void readLocalRepositoryRevision() {
        String methodName = "readLocalRepositoryRevision";
        LOG.logFine(methodName, "Find local revision for {0}", new Object[]{this.mLocalRepositoryFolder});
        GITService service = new GITService();
        service.setTemporaryDirectory(this.mTemporaryFolder);
        try {
            // Reads the current local head with no folder filter; the sparse-folder variant used
            // during polling passes a subfolder.
            this.mLocalRepositoryRevision = service.getLocalLatestRevision(this.mLocalRepositoryFolder);
        } catch (FlexExternalProcessFailedException e) {
            throw new FlexRuntimeException("Failed to get latest revision - " + e.getErrors());
        }
        LOG.logInfo(methodName, "Found local revision {0} for branch {1}", new Object[]{this.mLocalRepositoryRevision, this.mBranch});
    }

    /**
     * Poll source for changes.
     *
     * @param pSparseCheckoutFolders the sparse checkout folders - possibly null
     * @param pPreviousRepositoryRevision the previous repository revision
     * @param pPreviousSecondaryRevision the previous secondary revision
     * @param pUser the git user
     * @param pPassword the git password
     * @return the polling result, marked as changed if changes were detected
     */
    public synchronized PollingResult pollSourceForChanges(List<String> pSparseCheckoutFolders, String pPreviousRepositoryRevision, String pPreviousSecondaryRevision, String pUser, String pPassword) {
        String methodName = "pollSourceForChanges";
        LOG.logFinestEntering(methodName);
        // Initializing here and again inside refreshLocalRepository is harmless, because the
        // second call finds mInitDone already set.
        initializeIfNecessary(pUser, pPassword);
        PollingResult result = new PollingResult();

        // Pulls when the remote has moved, so the mLocalRepositoryRevision read next is the branch
        // head as of this poll.
        refreshLocalRepository(pUser, pPassword);
        String currentRepositoryRevision = this.mLocalRepositoryRevision;
        LOG.logInfo(methodName, "Previous revision {0} and current revision {1} at Repository level.", new Object[]{pPreviousRepositoryRevision, currentRepositoryRevision});
        boolean changeDetected = !FlexCommonUtils.areEqual(currentRepositoryRevision, pPreviousRepositoryRevision);
        if (changeDetected) {
            //--This indicates change at repository - but this is potential false alarm for repositories with folders configured
            if (FlexCommonUtils.isNotEmpty(pSparseCheckoutFolders)) {
                //--If sparse checkout folders present, do checks at folder level
                LOG.logInfo(methodName, "Changes detected at repository level, but there are sparse folders present, so compare revisions at folder level.");
                // Pairs each folder with its previous revision by position.
                Map<String, String> folderVsPreviousRevision = buildMapOfFolderAndRevisions(pSparseCheckoutFolders, pPreviousSecondaryRevision);
                LOG.logFine(methodName, "Folder vs Revision map {0}", new Object[]{folderVsPreviousRevision});

                //--Find current revision at each folder
                boolean changeDetectedAtFolderLevel = false;
                List<String> newSecondaryRevisions = new ArrayList<>();
                // Each folder's revision is its latest commit touching that path. Revisions are
                // added in folder order, so the saved secondary revision lines up with
                // pSparseCheckoutFolders on the next poll.
                for (String subFolderPath : pSparseCheckoutFolders) {
                    String subFolderPreviousRevision = folderVsPreviousRevision.get(subFolderPath);

                    GITService service = _gitService();
                    // Stops the whole poll on the first missing folder, before any later folders
                    // are checked.
                    if (!new File(this.mLocalRepositoryFolder, subFolderPath).exists()) {
                        //--Fail fast if the sparse folder does not exist and tell user so in log
                        LOG.logInfo(methodName, "{0} does not contain folder {1}. Please check your Sparse Checkout Folders configuration.", new Object[]{this.mLocalRepositoryFolder, subFolderPath});
                        throw new FlexRuntimeException("Sparse Folder " + subFolderPath + " not found. Please check your Sparse Checkout Folders configuration.");
                    }
                    try {
                        String subFolderCurrentRevision = service.getLocalLatestRevision(this.mLocalRepositoryFolder, subFolderPath);
                        LOG.logInfo(methodName, "Previous revision {0} and current revision {1} at folder {2}", new Object[]{subFolderPreviousRevision, subFolderCurrentRevision, subFolderPath});

                        // Example: folders [api, ui] with previous revisions [r1, r2] and current
                        // ones [r1, r5]. api is unchanged and ui changed, so change logs come only
                        // for ui, and the new secondary list is [r1, r5].
                        if (FlexCommonUtils.areEqual(subFolderCurrentRevision, subFolderPreviousRevision)) {
                            LOG.logInfo(methodName, "No change detected at folder {0}", new Object[]{subFolderPath});
                            newSecondaryRevisions.add(subFolderCurrentRevision);
                        } else {
                            LOG.logInfo(methodName, "Change detected at folder {0}", new Object[]{subFolderPath});
                            changeDetectedAtFolderLevel = true;
                            newSecondaryRevisions.add(subFolderCurrentRevision);

                            //--POPULATE CHANGE LOGS for this folder here
                            populateChangeLogs(result, subFolderPath, subFolderPreviousRevision, subFolderCurrentRevision, false);
                        }
                    } catch (FlexExternalProcessFailedException e) {
                        throw new FlexRuntimeException("Failed to get latest revision - " + e.getErrors());
                    }
                }
                if (changeDetectedAtFolderLevel) {
                    LOG.logInfo(methodName, "Overall change detected with sparse folders.");
                    result.setChangeDetected();
                    // The primary revision is still the repository head, while the secondary keeps
                    // the per-folder revisions for the next poll.
                    result.setRevision(currentRepositoryRevision);
                    result.setSecondaryRevision(FlexCommonUtils.toString(newSecondaryRevisions));
                    // One commit touching two sparse folders yields one log point per folder.
                    // Keyed by revision, the first one seen keeps its place and later ones only
                    // add their file changes to it, so each revision appears once, in the original
                    // order.
                    if (result.getLogs() != null) {
                        //--Merge log points of the same revision found in several folders
                        List<LogPoint> newLogs = new ArrayList<>();
                        Map<String, LogPoint> byRevision = new HashMap<>();
                        for (LogPoint lp : result.getLogs()) {
                            LogPoint previous = byRevision.get(lp.getRevision());
                            if (previous == null) {
                                byRevision.put(lp.getRevision(), lp);
                                newLogs.add(lp);
                            } else {
                                previous.getLogChanges().addAll(lp.getLogChanges());
                            }
                        }
                        result.setLogs(newLogs);
                    }
                } else {
                    LOG.logInfo(methodName, "Overall No change detected with sparse folders.");
                    //--Remove change logs in view of false alarm
                    result.setLogs(null);
                }
            } else {
                LOG.logInfo(methodName, "Changes detected at repository level, find change logs.");
                result.setChangeDetected();
                result.setRevision(currentRepositoryRevision);
                result.setSecondaryRevision(null);
                // Collects whole-repository logs between the two revisions, without filtering
                // merge commits.
                populateChangeLogs(result, null, pPreviousRepositoryRevision, currentRepositoryRevision, false);
            }
        } else {
            LOG.logInfo(methodName, "No changes detected at repository level.");
        }

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    private Map<String, String> buildMapOfFolderAndRevisions(List<String> pSparseCheckoutFolders, String pPreviousSecondaryRevision) {
        Map<String, String> folderVsPreviousRevision = new HashMap<>();
        // Example: folders [a, b, c] with previous revisions [r1, r2] map to a→r1, b→r2 and
        // c→null, so c is compared with null during the poll. Reordering the configured folders
        // would pair them with the wrong previous revisions.
        List<String> previousRevisions = FlexCommonUtils.toList(pPreviousSecondaryRevision);
        for (int counter = 0; counter < pSparseCheckoutFolders.size(); counter++) {
            String folder = pSparseCheckoutFolders.get(counter);
            String prevFolderRevision = null;
            if (previousRevisions.size() > counter) {
                //--There may be fewer previous revisions than folders, for example when sparse folders were added later.
                //--Folders without a previous revision get null.
                prevFolderRevision = previousRevisions.get(counter);
            }
            folderVsPreviousRevision.put(folder, prevFolderRevision);
        }
        return folderVsPreviousRevision;
    }

    /**
     * Find first commit on branch.
     *
     * @param pBranch the branch
     * @param pUser the user
     * @param pPassword the password
     * @return first commit on the branch
     * @throws FlexCheckedException the flex checked exception
     */
    public synchronized String findFirstCommitOnBranch(String pBranch, String pUser, String pPassword) throws FlexCheckedException {
        String methodName = "findFirstCommitOnBranch";
        // pBranch may name a branch other than mBranch. The lookup runs against this clone once it
        // is initialized.
        initializeIfNecessary(pUser, pPassword);
        GITService service = _gitService();
        GITRepository repo = _buildGITRepositoryPOJO(pUser, pPassword);
        String first = service.findFirstBranchCommit(this.mLocalRepositoryFolder, pBranch, repo);
        LOG.logInfo(methodName, "First commit on {0} is {1}", new Object[]{pBranch, first});
        return first;
    }

    /**
     * Gets the change logs.
     *
     * @param result the polling result
     * @param pSubFolderPath sub folder to be used from local repository
     * @param pPreviousRepositoryRevision the previous revision
     * @param currentRepositoryRevision the current revision
     * @param pIgnoreTargetBranchMerge the ignore target branch merge
     */
    public synchronized void populateChangeLogs(PollingResult result, String pSubFolderPath, String pPreviousRepositoryRevision, String currentRepositoryRevision, boolean pIgnoreTargetBranchMerge) {
        String methodName = "populateChangeLogs";
        // With no previous revision, as on a first poll, there is no range, and nothing is added
        // to result.
        if (FlexCommonUtils.isNotEmpty(pPreviousRepositoryRevision)) {
            LOG.logInfo(methodName, "Get change logs between {0} and {1}", new Object[]{pPreviousRepositoryRevision, currentRepositoryRevision});
            try {
                GITService service = _gitService();
                List<LogPoint> changeLogs = null;
                // Merge-filtered mode takes precedence over the folder choice and passes the
                // subfolder through, even when it is null.
                if (pIgnoreTargetBranchMerge) {
                    GITBranch branch = new GITBranch();
                    branch.setBranchName(this.mBranch);
                    changeLogs = service.getChangeLogsWithoutMergeCommits(this.mLocalRepositoryFolder, branch, pSubFolderPath, pPreviousRepositoryRevision, currentRepositoryRevision);
                } else if (FlexCommonUtils.isEmpty(pSubFolderPath)) {
                    changeLogs = service.getChangeLogs(this.mLocalRepositoryFolder, pPreviousRepositoryRevision, currentRepositoryRevision);
                } else {
                    changeLogs = service.getChangeLogs(this.mLocalRepositoryFolder, pSubFolderPath, pPreviousRepositoryRevision, currentRepositoryRevision);
                }
                if (changeLogs != null && changeLogs.size() > 0) {
                    //--Indicates some changes made by the poll
                    Date lastChangeDate = result.getLastChangeDate();
                    // Only the first entry's commit date is examined, and result keeps it only
                    // when it is later than the date already stored. Over several folder calls,
                    // the latest of those first dates wins.
                    Date newDate = changeLogs.get(0).getCommitDate();
                    if (lastChangeDate == null) {
                        LOG.logFinest(methodName, "Setting last changed date to {0}", new Object[]{newDate});
                        result.setLastChangeDate(newDate);
                    } else {
                        if (newDate.getTime() > lastChangeDate.getTime()) {
                            LOG.logFinest(methodName, "Setting last changed date to {0}", new Object[]{newDate});
                            result.setLastChangeDate(newDate);
                        }
                    }
                    LOG.logInfo(methodName, "Change Logs {0}", new Object[]{changeLogs});
                    if (result.getLogs() == null) {
                        result.setLogs(changeLogs);
                    } else {
                        // Appends to the list result already holds, so logs from several folders
                        // build up in one list, which pollSourceForChanges later de-duplicates by
                        // revision.
                        result.getLogs().addAll(changeLogs);
                    }
                }
            } catch (Exception e) {
                //--Log change logs are good to have - to show on UI when job detects changes, but
                //--error in change logs should not prevent job from moving ahead
                LOG.logWarning(methodName, "Skipping exception in change logs.", e);
            }
        } else {
            LOG.logInfo(methodName, "Prevision revision not found, so skip change logs.");
        }
    }

    /**
     * Gets the change logs.
     *
     * @param pSubFolderPath sub folder to be used from local repository
     * @param pMaxRevisions maximum number of revisions
     * @return change logs
     */
    public synchronized List<LogPoint> getChangeLogs(String pSubFolderPath, int pMaxRevisions) {
        String methodName = "getChangeLogs";

        // Starts as an empty list, so a failure returns an empty list rather than null.
        List<LogPoint> changeLogs = new ArrayList<>();
        try {
            GITService service = _gitService();
            // Passes null start and end revisions with a count cap, and merge-commit inclusion
            // follows the global setting rather than a parameter.
            changeLogs = service.getChangeLogs(this.mLocalRepositoryFolder, pSubFolderPath, null, null, Integer.valueOf(pMaxRevisions), FlexDeploySettings.singleton().isShowMergeCommits());
        } catch (Exception e) {
            //--Log change logs are good to have - to show on UI when job detects changes, but
            //--error in change logs should not prevent job from moving ahead
            LOG.logWarning(methodName, "Skipping exception in change logs.", e);
        }
        LOG.logFinestExiting(methodName, changeLogs);
        return changeLogs;
    }

    /**
     * Copies the files to target folder. Find the revision per file for all
     * files in the local repository where not yet known, then copy the files
     * from the local repository.
     *
     * @param pRepoFiles the repository files
     * 
     */
    public synchronized void copyFilesForAllFilesBuild(GITRepositoryFiles pRepoFiles) throws FlexCheckedException {
        String methodName = "copyFilesForAllFilesBuild";
        LOG.logInfo(methodName, "Extract revision and files from local repository");
        // Resolves revisions before copying, and only for files lacking one. No clone or refresh
        // happens here, so the local repository must already be current.
        pRepoFiles.findLatestRevisionsForFilesIfEmpty();
        pRepoFiles.copyFilesFromLocalRepository();
    }
}
