/*
 * Hands out one FDCVSLocalRepository per URL, branch and module, caching them in a map that is
 * only touched inside the synchronized getLocalRepository of the single shared instance. An entry
 * is created on a cache miss, or again when the cached entry's folder has vanished from disk, and
 * each creation reruns the initial checkout. User and password are not part of the key; they are
 * only passed on when an entry is created.
 */
package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Used to get references to local mirror repositories
 */
public class FDCVSLocalRepositoryFactory {

	private static final String CLZ_NAM = FDCVSLocalRepositoryFactory.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constructor
	 */
	private FDCVSLocalRepositoryFactory() {
		// Prevent external instances
	}

	/**
	 * Get the singleton instance
	 */
	public static FDCVSLocalRepositoryFactory singleton() {

		return sSingleton;
	}

	/**
	 * Get a local repository
	 */
	public synchronized FDCVSLocalRepository getLocalRepository(String pURL, String pModule, String pUser, String pPassword, String pBranch) {

		String methodName = "getLocalRepository";

		// Drops one trailing slash so x/ and x share a cache entry and a mangled folder.
		if (pURL.endsWith("/")) {
			pURL = pURL.substring(0, pURL.length() - 1);
		}
		LocalRepositoryKey key = new LocalRepositoryKey(pURL, pBranch, pModule);
		FDCVSLocalRepository repo = mCache.get(key);
		if (repo == null) {
			// Construction runs the initial checkout and can throw, in which case nothing is
			// cached.
			repo = new FDCVSLocalRepository(pURL, pModule, pUser, pPassword, pBranch);
			mCache.put(key, repo);
		}
		File localRepositoryFolder = repo.getLocalRepositoryFolder();
		// The folder was deleted after caching, so the cached object points at nothing; rebuilding
		// it checks the module out again.
		if(localRepositoryFolder != null && !localRepositoryFolder.exists()) {
			LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.", new Object[] {localRepositoryFolder});
			repo = new FDCVSLocalRepository(pURL, pModule, pUser, pPassword, pBranch);
			mCache.put(key, repo);
			
		}
		
		return repo;
	}

	/**
	 * The repository cache
	 */
	private Map<LocalRepositoryKey, FDCVSLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDCVSLocalRepository>();

	/**
	 * Singleton instance
	 */
	private static FDCVSLocalRepositoryFactory sSingleton = new FDCVSLocalRepositoryFactory();

}
