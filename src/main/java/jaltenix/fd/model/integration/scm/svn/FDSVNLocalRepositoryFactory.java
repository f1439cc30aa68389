/*
 * Process-wide cache of FDSVNLocalRepository objects keyed by repository URL, with one trailing
 * slash removed, and path. On a miss it constructs a repository, which checks out, and caches it.
 * It then checks whether the object's folder still exists on disk; if it was removed, a new
 * instance is built, which checks out again, and replaces the cache entry. The method is
 * synchronized, so concurrent callers never create two instances for one key.
 */
package jaltenix.fd.model.integration.scm.svn;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FDSVNLocalRepositoryFactory {

          //----------/
         //- Static -/
//--------/

    private static final String CLZ_NAM = FDSVNLocalRepositoryFactory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static FDSVNLocalRepositoryFactory sSingleton = new FDSVNLocalRepositoryFactory();

    public static FDSVNLocalRepositoryFactory singleton() {
        return sSingleton;
    }

      //------------------/
     //- Instance Data -/
//------------------/

    private Map<LocalRepositoryKey, FDSVNLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDSVNLocalRepository>();

      //----------------/
     //- Constructor -/
//----------------/

    private FDSVNLocalRepositoryFactory() {
    }

    public synchronized FDSVNLocalRepository getLocalRepository(String pURL,
                                                                String pPath,
                                                                String pUser,
                                                                String pPassword,
                                                                String pPrivateKeyFilePath) {
        String methodName = "getLocalRepository";
        if (pURL.endsWith("/")) {
            pURL = pURL.substring(0, pURL.length() - 1);
        }
        // The path goes into the key as given, before the repository object trims its trailing
        // slash.
        LocalRepositoryKey key = new LocalRepositoryKey(pURL, pPath);
        FDSVNLocalRepository repo = mCache.get(key);
        if (repo == null) {
            repo = new FDSVNLocalRepository(pURL, pPath, pUser, pPassword, pPrivateKeyFilePath);
            mCache.put(key, repo);
        }
        File localRepositoryFolder = repo.getLocalRepositoryFolder();
        // This mainly fires for cached entries whose folder was deleted after creation;
        // credentials from the current call are used for the new checkout.
        if (localRepositoryFolder != null && !localRepositoryFolder.exists()) {
            LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.",
                         localRepositoryFolder);
            repo = new FDSVNLocalRepository(pURL, pPath, pUser, pPassword, pPrivateKeyFilePath);
            mCache.put(key, repo);
        }
        return repo;
    }
}
