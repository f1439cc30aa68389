/*
 * Hands out one FDTFVCLocalRepository per URL and path pair from a single shared instance.
 * getLocalRepository is synchronized, so lookups and the checkouts they trigger run one at a time.
 * Constructing a repository performs its checkout. A cached entry whose folder no longer exists is
 * replaced.
 */
package jaltenix.fd.model.integration.scm.tfvc;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FDTFVCLocalRepositoryFactory 
{
    private static final String CLZ_NAM = FDTFVCLocalRepositoryFactory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static FDTFVCLocalRepositoryFactory sSingleton = new FDTFVCLocalRepositoryFactory();
    
    /**
     * Keys hold only URL and path, so the credentials and workspace name passed by the first
     * caller do the checkout, and later callers get that same object.
     */
    private Map<LocalRepositoryKey, FDTFVCLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDTFVCLocalRepository>();
    
    private FDTFVCLocalRepositoryFactory()
    {}
    
    public static FDTFVCLocalRepositoryFactory singleton()
    {
        return sSingleton;
    }
    
    public synchronized FDTFVCLocalRepository getLocalRepository(String pURL, String pPath, String pUser, String pPassword, String pWorkspaceName)
    {
        String methodName = "getLocalRepository";
        if (pURL.endsWith("/"))
            pURL = pURL.substring(0, pURL.length() - 1);
        
        LocalRepositoryKey key = new LocalRepositoryKey(pURL, pPath);
        FDTFVCLocalRepository repo = mCache.get(key);
        if (repo == null)
        {
            // If construction throws, the exception reaches the caller and nothing is cached.
            repo = new FDTFVCLocalRepository(pURL, pPath, pUser, pPassword, pWorkspaceName);
            mCache.put(key, repo);
        }
        
        // If somehow this folder got deleted in the background, we need to remove this from our
        // cache and re-init the repository.
        File localRepositoryFolder = repo.getLocalRepositoryFolder();
        if (localRepositoryFolder != null && !localRepositoryFolder.exists())
        {
            LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.", localRepositoryFolder);
            
            // The new object finds its folder missing and checks out again, and it replaces the
            // old entry under the same key.
            repo = new FDTFVCLocalRepository(pURL, pPath, pUser, pPassword, pWorkspaceName);
            mCache.put(key, repo);
        }

        return repo;
    }
}
