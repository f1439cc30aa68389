package jaltenix.fd.model.integration.scm.git;

import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A factory for handling local repository as a cache.
 *
 */
public class FDGITLocalRepositoryFactory {
    
    /**
     * Constant Class Name for Logger.
     */
    private static final String CLZ_NAM = FDGITLocalRepositoryFactory.class.getName();

    /**
     * Logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Eagerly created once per class loader, so every caller shares one cache of local
     * repositories.
     */
    private static FDGITLocalRepositoryFactory sSingleton = new FDGITLocalRepositoryFactory();
    
    /**
     * Plain HashMap; every read and write goes through the synchronized getLocalRepository and
     * deleteLocalRepository, which keeps it consistent across threads.
     */
    private Map<LocalRepositoryKey,FDGITLocalRepository> mCache;

    private FDGITLocalRepositoryFactory() {
        mCache = new HashMap<>();
    }

    /**
     * Return singleton for static state caching.
     * 
     * @return Singleton
     */
    public static FDGITLocalRepositoryFactory singleton() {
        return sSingleton;
    }

    /**
     * Return the local repository object for the URL and branch. If it is not
     * cached yet, it is created and an entry is added to the cache.
     * @param pURL provided url 
     * @param pBranch provided branch
     * @param pUser provided user
     * @param pPassword provided password
     * @return local repository
     */
    public FDGITLocalRepository getLocalRepository(String pURL, String pBranch,
            String pUser, String pPassword) {
        // Shared repositories carry no user name in their key, so all users see the same cached
        // entry.
        return getLocalRepository(pURL, pBranch, pUser, pPassword, false);

    }

    /**
     * Return the local repository object for the URL and branch. If it is not
     * cached yet, it is created and an entry is added to the cache. A temp
     * repository is kept separately for the current user.
     * @param pURL provided url 
     * @param pBranch provided branch
     * @param pUser provided user
     * @param pPassword provided password
     * @param pTempRepository is temp
     * @return local repository
     */
    public synchronized FDGITLocalRepository getLocalRepository(String pURL,
            String pBranch, String pUser, String pPassword,
            boolean pTempRepository) {

        // One trailing slash is stripped so that "repo/" and "repo" map to the same cache key;
        // only a single slash is removed.
        if (pURL.endsWith("/")) {
            pURL = pURL.substring(0, pURL.length() - 1);
        }

        String username = null;
        // Temp repositories are keyed by the current user as well, so two users asking for the
        // same URL and branch get separate entries, while shared ones use a null user name.
        if (pTempRepository) {
        	FlexUserProfile currentUser = FlexContext.singleton().getUserProfile();
        	username = currentUser.getUserName();
        }
        
        LocalRepositoryKey key = new LocalRepositoryKey(pURL, pBranch, username);
        FDGITLocalRepository repo = mCache.get(key);

        // The first request creates the repository with true as its third argument, and later
        // requests with the same URL, branch and user reuse that same object.
        if (repo == null) {
            repo = new FDGITLocalRepository(pURL, pBranch, true, username);
            mCache.put(key, repo);
        }

        return repo;
    }

    /**
     * Delete a local repository.
     * @param pURL    provided URL
     * @param pBranch provided branch
     */
    public void deleteLocalRepository(String pURL, String pBranch) {
    	deleteLocalRepository(pURL, pBranch, false);
    }
    
    /**
     * Delete a local repository.
     * @param pURL    provided URL
     * @param pBranch provided branch
     * @param pTempRepository is temp
     */
    public synchronized void deleteLocalRepository(String pURL, String pBranch,
            boolean pTempRepository) {

        final String methodName = "deleteLocalRepository";
        LOG.logInfoEntering(methodName, pURL, pBranch);

        // Normalised the same way as in getLocalRepository so that the key matches the one used
        // when caching.
        if (pURL.endsWith("/")) {
            pURL = pURL.substring(0, pURL.length() - 1);
        }
        String username = null;
        if (pTempRepository) {
        	FlexUserProfile currentUser = FlexContext.singleton().getUserProfile();
        	username = currentUser.getUserName();
        }
        
        LocalRepositoryKey key = new LocalRepositoryKey(pURL, pBranch, username);
        // Removed before the folder is deleted, so a later getLocalRepository builds a new entry
        // rather than handing back one whose folder is gone.
        FDGITLocalRepository repo = mCache.remove(key);

        // When nothing is cached, a throwaway instance with false as its third argument is built
        // only to find which folder to delete, so on-disk leftovers are still removed.
        if (repo == null) {
            repo = new FDGITLocalRepository(pURL, pBranch, false, username);
        }

        if (repo.getLocalRepositoryFolder() != null
                && repo.getLocalRepositoryFolder().exists()) {

            LOG.logInfo(methodName, "Delete local repository folder {0}",
                    repo.getLocalRepositoryFolder());
            deleteGitLocalRepository(repo.getLocalRepositoryFolder());
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Delete local GIT repository.
     * 
     * @param pLocalRepo
     *            local GIT repository
     */
    private void deleteGitLocalRepository(File pLocalRepo) {
        // Files are made writable first because read-only entries, such as git object files, can
        // stop a recursive delete.
        makeWritable(pLocalRepo);
        FlexFileUtils.deleteDirectory(pLocalRepo);
    }

    /**
     * Make the directory and its contents writable, recursively.
     * 
     * @param pLocalRepo
     *            Local GIT repository
     */
    private void makeWritable(File pLocalRepo) {

        // A plain file passed in here is left unchanged; only directories and their contents are
        // processed.
        if (pLocalRepo.isDirectory()) {
            pLocalRepo.setWritable(true);
            File[] files = pLocalRepo.listFiles();
            // listFiles returns null on an I/O error or when access is denied, so that case is
            // skipped rather than failing.
            if (files != null) {
                for (File f : files) {

                    if (f.isDirectory()) {
                        makeWritable(f);
                    } else {
                        f.setWritable(true);
                    }
                }
            }
        }
    }

}
