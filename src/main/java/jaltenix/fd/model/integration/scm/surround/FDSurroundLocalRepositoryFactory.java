/*
 * Process-wide cache that hands out one FDSurroundLocalRepository per server URL, branch name and
 * repository name. getLocalRepository strips one trailing slash from the URL, builds a
 * LocalRepositoryKey from these three strings and constructs a new repository, which fetches its
 * content, only on a cache miss. The credentials are used only for that first construction; later
 * calls with the same key get the cached object whatever credentials they pass. The lookup method
 * is synchronized, so concurrent requests for one key create a single instance.
 */
package jaltenix.fd.model.integration.scm.surround;

import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ffi.scm.surround.pojos.SurroundBranch;
import jaltenix.ffi.scm.surround.pojos.SurroundRepository;

import java.util.HashMap;
import java.util.Map;

public class FDSurroundLocalRepositoryFactory {

          //----------/
         //- Static -/
//--------/

    private static final String CLZ_NAM = FDSurroundLocalRepositoryFactory.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created eagerly at class load; the private constructor leaves singleton() as the only way to
     * reach the cache.
     */
    private static FDSurroundLocalRepositoryFactory sSingleton = new FDSurroundLocalRepositoryFactory();

    public static FDSurroundLocalRepositoryFactory singleton() {
        return sSingleton;
    }

      //------------------/
     //- Instance Data -/
//------------------/

    private Map<LocalRepositoryKey, FDSurroundLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDSurroundLocalRepository>();

      //----------------/
     //- Constructor -/
//----------------/

    private FDSurroundLocalRepositoryFactory() {
    }

    /**
     * Convenience overload that passes false for pTempRepository.
     */
    public FDSurroundLocalRepository getLocalRepository(String pURL,
                                                        SurroundBranch pBranch,
                                                        String pUser,
                                                        String pPassword,
                                                        SurroundRepository pRepository) {
        return getLocalRepository(pURL,
                                  pBranch,
                                  pUser,
                                  pPassword,
                                  false,
                                  pRepository);
    }

    public synchronized FDSurroundLocalRepository getLocalRepository(String pURL,
                                                                     SurroundBranch pBranch,
                                                                     String pUser,
                                                                     String pPassword,
                                                                     boolean pTempRepository,
                                                                     SurroundRepository pRepository) {
        String methodName = "getLocalRepository";
        LOG.logFinestEntering("getLocalRepository", pURL, pBranch, pUser, pPassword != null ? "*****" : null, pTempRepository, pRepository);
        if (pURL.endsWith("/")) {
            pURL = pURL.substring(0, pURL.length() - 1);
        }
        String username = null;
        if (pTempRepository) {
            FlexUserProfile currentUser = FlexContext.singleton().getUserProfile();
            username = currentUser.getUserName();
        }
        // The key holds the branch and repository name strings, not the objects, so separately
        // built objects with equal names share one entry.
        LocalRepositoryKey key = new LocalRepositoryKey(pURL, pBranch.getBranch(), pRepository.getRepository());
        FDSurroundLocalRepository repo = mCache.get(key);
        if (repo == null) {
            // If construction throws FlexRuntimeException, nothing is cached and the next call for
            // the same key tries the fetch again.
            repo = new FDSurroundLocalRepository(pURL, pBranch, pRepository, pUser, pPassword);
            mCache.put(key, repo);
        }
        LOG.logFinestExiting("getLocalRepository", repo);
        return repo;
    }
}
