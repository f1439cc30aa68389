package jaltenix.fd.model.integration.scm.file;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The Factory that drives FDFILELocalRepository instances.
 *
 */
public class FDFILELocalRepositoryFactory {
	private static final String CLZ_NAM = FDFILELocalRepositoryFactory.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static FDFILELocalRepositoryFactory sSingleton = new FDFILELocalRepositoryFactory();

	private Map<LocalRepositoryKey, FDFILELocalRepository> mCache;

	/**
	 * Builds a new instance.
	 */
	private FDFILELocalRepositoryFactory() {
		super();
		mCache = new HashMap<LocalRepositoryKey, FDFILELocalRepository>();
	}

	/**
	 * Gets the singleton instance.
	 * 
	 * @return FDFILELocalRepositoryFactory A handle to the singleton.
	 */
	public static FDFILELocalRepositoryFactory singleton() {
		return sSingleton;
	}

	/**
	 * Gets a local repository instance.
	 * 
	 * @param pFolder
	 *            folder path to local repository.
	 * @param pInstanceProperties
	 *            The instance properties for the current instance.
	 * @return FDFILELocalRepository A handle to the local repository for the current path.
	 */
	public synchronized FDFILELocalRepository getLocalRepository(String pFolder, FILEProperties pInstanceProperties) {
	    final String methodName = "getLocalRepository";
	    LOG.logFinestEntering(methodName, new Object[] {pFolder, pInstanceProperties});

	    // A null root folder makes the File constructor resolve pFolder on its own, relative to
	    // the working directory.
	    File repoFolder = pInstanceProperties.getRootFolder();
        // The key is the absolute path, so a relative and an absolute spelling of the same folder
        // share one cache entry, while paths that differ only by ".." or symbolic links get
        // separate entries.
        String fullPath = new File(repoFolder, pFolder).getAbsolutePath();
        LocalRepositoryKey key = new LocalRepositoryKey(fullPath);
        FDFILELocalRepository repo = mCache.get(key);
        if(repo == null) {
            LOG.logFine(methodName, "Creating New Repository for key {0}", new Object[] {key});
            // Throws if the folder does not exist, and then nothing is cached, so a later call
            // tries again.
            repo = new FDFILELocalRepository(fullPath);
            mCache.put(key, repo);
        }
        
        // We need to verify that the local repository folder exists.
        File localRepositoryFolder = repo.getLocalRepositoryFolder();
        // A cached repository whose folder was removed is only logged and still returned; the
        // caller finds out when refreshLocalRepository throws.
        if(localRepositoryFolder != null && !localRepositoryFolder.exists()) {
            LOG.logInfo(methodName, "Local repository folder {0} was deleted, please recreate", new Object[] { localRepositoryFolder });
        }
        LOG.logFinestExiting(methodName);
	    return repo;
	}

	/**
	 * The cache key for FDFILELocalRepository.
	 */
	static class LocalRepositoryKey extends StringsKeyPOJO {

		private static final long serialVersionUID = -7821467490170658174L;

		/**
		 * Equality and hashing come from StringsKeyPOJO over this one path string.
		 */
		LocalRepositoryKey(String pFolder) {
			super(new String[] { pFolder });
		}
	}
}
