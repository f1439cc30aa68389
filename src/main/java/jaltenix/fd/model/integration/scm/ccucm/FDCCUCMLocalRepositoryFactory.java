/*
 * Hands out one cached FDCCUCMLocalRepository per URL, VOB and stream from an eagerly built
 * singleton. getLocalRepository is synchronized, so lookup, creation and replacement of a cache
 * entry happen under one lock.
 */
package jaltenix.fd.model.integration.scm.ccucm;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FDCCUCMLocalRepositoryFactory {

  private static final String CLZ_NAM = FDCCUCMLocalRepositoryFactory.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private static FDCCUCMLocalRepositoryFactory sSingleton = new FDCCUCMLocalRepositoryFactory();

  private Map<LocalRepositoryKey, FDCCUCMLocalRepository> mCache = new HashMap<>();

  private FDCCUCMLocalRepositoryFactory() {
  }

  public static FDCCUCMLocalRepositoryFactory singleton() {
    return sSingleton;
  }

  /**
   * User and password are not part of the key, so a cached repository is returned whatever
   * credentials are passed; they are used only when a new one is built.
   */
  public synchronized FDCCUCMLocalRepository getLocalRepository(String pURL,  String pVob, String pUser, String pPassword, String pStream) {

    String methodName = "getLocalRepository";

    // Check to see if the local repository is in the cache
    LocalRepositoryKey key = new LocalRepositoryKey(pURL, pVob, pStream);
    FDCCUCMLocalRepository repo = mCache.get(key);

    if( repo == null ) {
      // Create
      repo = new FDCCUCMLocalRepository(pURL, pVob, pUser, pPassword, pStream);
      mCache.put(key,repo);

    }

    File localRepositoryFolder = repo.getLocalRepositoryFolder();
    // If the cached folder was deleted, a new repository with a fresh timestamped folder replaces
    // the entry.
    if( localRepositoryFolder != null &&  !localRepositoryFolder.exists() ) {
      // Local repository object is cached but its folder no longer exists, so recreate it.
      LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.", new Object[]{localRepositoryFolder});
      repo = new FDCCUCMLocalRepository(pURL, pVob, pUser, pPassword, pStream);
      mCache.put(key, repo);
    }

    return repo;

  }


}
