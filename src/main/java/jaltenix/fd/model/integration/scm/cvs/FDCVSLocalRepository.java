/*
 * Mirrors one CVS module on one branch into a folder under the install root's fdcvsrepos
 * directory, named from the mangled URL, the branch and the mangled module path. The constructor
 * runs initialize, which checks the module out only when that folder is missing, and deletes a
 * partly written folder if that step fails. Later calls to refreshLocalRepository update the
 * mirror in place, or check it out again when the module or its CVS metadata folder is gone, and
 * return the same folder. Credentials are not stored; each operation builds a CVSRepository from
 * the user and password it is given.
 */
package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.cvs.CVSService;
import jaltenix.ffi.scm.cvs.pojos.CVSBranch;
import jaltenix.ffi.scm.cvs.pojos.CVSModule;
import jaltenix.ffi.scm.cvs.pojos.CVSRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Represents a local repository folder where CVS sources are mirrored.
 */
public class FDCVSLocalRepository {

	private static final String CLZ_NAM = FDCVSLocalRepository.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * If the jaltenix.fd.install.root system property is unset, the parent is null and fdcvsrepos
	 * becomes a path relative to the working directory.
	 */
	private static final File FD_CVS_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"),
			"fdcvsrepos");

	/**
	 * Constructor
	 */
	FDCVSLocalRepository(String pURL, String pModule, String pUser, String pPassword, String pBranch) {

		mURL = pURL;
		mBranch = new CVSBranch(pBranch);
		mModule = new CVSModule(pModule);
		// Must run after the fields are set, because initialize derives the folder name from mURL,
		// mBranch and mModule.
		initialize(pUser, pPassword);
	}

	/**
	 * Initialize this repository
	 */
	private void initialize(String pUser, String pPassword) {

		String methodName = "initialize";
		LOG.logFinestEntering(methodName);
		CVSService service = new CVSService();
		boolean success = false;

		try {
			try {
				File urlPath = new File(FD_CVS_LOCAL_REPOSITORY_ROOT, getMangledURL());
				// The layout is root/<mangled url>/<branch name>/<mangled module>, so each URL,
				// branch and module combination gets its own folder.
				mLocalRepositoryFolder = new File(urlPath, mBranch.getBranchName() + File.separator + getMangledPath());
				LOG.logInfo(methodName, "Local repository {0}", new Object[] { mLocalRepositoryFolder });

				if (mLocalRepositoryFolder.exists()) {
					// This local repository was already initialized in the past
					LOG.logInfo(methodName, "Module already exists at {0}, skipping initial checkout", new Object[] { mLocalRepositoryFolder.getAbsolutePath() });
				} else {

					LOG.logInfo(methodName, "Checkout repository at {0}", new Object[] { mLocalRepositoryFolder });
					CVSRepository repo = createCVSRepository(pUser, pPassword);
					service.checkout(repo, new ArrayList(Arrays.asList(mModule)), mLocalRepositoryFolder, mBranch, null);
					LOG.logInfo(methodName, "Successfully checked out CVS path at {0}", new Object[] { mLocalRepositoryFolder.getAbsolutePath() });
				}
				// Set only once the folder is known and any checkout has finished; the finally
				// block uses it to tell failure from success.
				success = true;
			} catch (Throwable t) {
				String msg = "Failed to initialize local repository for " + mURL + " and " + mModule.getModuleName();
				FlexRuntimeException fre = new FlexRuntimeException(msg, t);
				throw fre;
			}
		} finally {
			// Runs after the catch has rethrown, removing a half-finished checkout so the next
			// initialize does not find the folder and skip the checkout.
			if (!success && mLocalRepositoryFolder.exists()) {
				LOG.logInfo(methodName, "Delete local repository folder {0}", new Object[] { mLocalRepositoryFolder });
				FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
			}
		}

		LOG.logFinestExiting(methodName);
	}

	/**
	 * @return Returns the local repository folder.
	 */
	public File getLocalRepositoryFolder() {

		return mLocalRepositoryFolder;
	}

	/**
	 * Create CVS repository POJO
	 */
	private CVSRepository createCVSRepository(String pUser, String pPassword) {

		CVSRepository repo = new CVSRepository();
		repo.setRepositoryURL(mURL);
		repo.setUser(pUser);
		repo.setPassword(pPassword);
		return repo;
	}

	/**
	 * Get URL name that has been mangled for use as a path
	 */
	private String getMangledURL() {

		String folder = mURL;
		if (folder.startsWith("http://")) {
			folder = folder.substring(7);
		}
		else if (folder.startsWith("https://")) {
			folder = folder.substring(8);
		}
		folder = folder.replace("/", "_");
		folder = folder.replace(":", "");
		folder = folder.replace(".", "");
		return folder;
	}

	/**
	 * Get path name that has been mangled for use as a path
	 */
	private String getMangledPath() {

		// Both slash kinds become underscores, so module proj/sub\dir gives proj_sub_dir and the
		// whole module path fits in one folder level.
		String folder = mModule.getModuleName();
		folder = folder.replace("/", "_");
		folder = folder.replace("\\", "_");
		return folder;
	}

	/**
	 * Triggers update of local repository
	 */
	public synchronized File refreshLocalRepository(String pUser, String pPassword) {

		String methodName = "refreshLocalRepository";
		LOG.logFinestEntering(methodName);

		CVSService service = new CVSService();

		try {
			LOG.logInfo(methodName, "Refreshing local repository {0}", new Object[] { mLocalRepositoryFolder });

			CVSRepository repo = createCVSRepository(pUser, pPassword);

			File moduleFolder = null;
			// The first entry listed in the local folder is taken as the checked-out module
			// folder; a missing or empty local folder leaves it null.
			if (mLocalRepositoryFolder.exists() && mLocalRepositoryFolder.list().length > 0) {
				moduleFolder = mLocalRepositoryFolder.listFiles()[0];
			}

			// Increase robustness by making sure there is both a metadata and a module folder
			// before executing an update. If either is missing do a checkout.
			File cvsMetadataDir = new File(moduleFolder, "CVS");
			// Update only when the module folder and its CVS metadata folder both exist; otherwise
			// a fresh checkout is made into the same local folder.
			if (moduleFolder != null && cvsMetadataDir.exists()) {

				LOG.logFine(methodName, "Updating local repository for module: {0}", new Object[] { this.mModule.getModuleName() });

				service.update(repo, moduleFolder);

				// Walk down the module path and delete everything not on it
				String parts[] = mModule.getModuleName().split("/");
				File valid_path;
				int idx_parts = 0;
				// Pruning starts at the local repository folder, the parent of moduleFolder.
				File[] files = moduleFolder.getParentFile().listFiles();

				// Each pass handles one module path segment: for module a/b the first pass keeps a
				// and deletes its siblings, and the second keeps b and moduleFolder's CVS folder
				// and deletes everything else inside a.
				while (idx_parts < parts.length) {

					valid_path = null;

					// Stops early once the current level lists nothing.
					if (FlexCommonUtils.isEmpty(files)) {
						break;
					}

					for (File file : files) {

						if (file.getName().substring(file.getName().lastIndexOf("/") + 1).equals(parts[idx_parts])) {
							valid_path = file;
						} else if (!file.equals(cvsMetadataDir)) {
							// A failed delete is logged and skipped, so one undeletable file does
							// not abort the refresh.
							try {
								FlexFileUtils.delete(file);
							} catch (RuntimeException rte) {
								LOG.logFine(methodName, "Ignoring delete file error", rte);
							}
						}
					}

					// If no entry matched the segment, files stays as it was and the next segment
					// is matched against the same listing.
					if (valid_path != null && valid_path.exists() && valid_path.isDirectory()) {
						files = valid_path.listFiles();
					}
					++idx_parts;
				}

			} else {
				LOG.logFine(methodName, "Checking out local repository for module: {0}", new Object[] { this.mModule.getModuleName() });

				service.checkout(repo, new ArrayList(Arrays.asList(mModule)), mLocalRepositoryFolder, mBranch, null);
			}
			LOG.logInfo(methodName, "Successfully updated CVS local repository at {0}", new Object[] { mLocalRepositoryFolder.getAbsolutePath() });
		} catch (Throwable t) {
			// Any failure, including those raised by the CVS service, is wrapped in a
			// FlexRuntimeException that names the URL and module.
			String msg = "Failed to refresh local repository for " + mURL + " and " + mModule.getModuleName();
			FlexRuntimeException fre = new FlexRuntimeException(msg, t);
			throw fre;
		}

		LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
		return mLocalRepositoryFolder;
	}

	/**
	 * The local repository folder
	 */
	private File mLocalRepositoryFolder;

	/**
	 * The URL where this repository lives
	 */
	private String mURL;

	/**
	 * The module this repository origins from
	 */
	private CVSModule mModule;

	/**
	 * The branch being cloned
	 */
	private CVSBranch mBranch;
}
