/*
 * Hands out one FDPERFLocalRepository per host, depot path and project id. The first request for a
 * key creates the repository, which performs the initial checkout, and caches it in a map that
 * only the synchronized lookup touches. If a cached repository's folder has vanished from disk,
 * the lookup builds and caches a replacement, so that caller gets a fresh checkout.
 */
package jaltenix.fd.model.integration.scm.perforce;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A singleton factory returning cached local repositories.
 */
public class FDPERFLocalRepositoryFactory
{
	private final static String CLZ_NAM = FDPERFLocalRepositoryFactory.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static FDPERFLocalRepositoryFactory sSingleton = new FDPERFLocalRepositoryFactory();
	
	private Map<LocalRepositoryKey, FDPERFLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDPERFLocalRepository>();
 
	private FDPERFLocalRepositoryFactory()
	{
		//Empty
	}
	
	public static FDPERFLocalRepositoryFactory singleton()
	{
		return sSingleton;
	}

	public synchronized FDPERFLocalRepository getLocalRepository(String pHost, String pPort, String pPath, String pUser, String pPassword, boolean isSSL, Long pProjectId, Integer pTimeout)
	{
		final String methodName = "getLocalRepository";
		
		// Port, SSL flag, user, password and timeout are not part of the key, so a request that
		// differs only in those gets back the repository built with the first caller's values.
		LocalRepositoryKey key = new LocalRepositoryKey(pHost, pPath, pProjectId + "");
		
		FDPERFLocalRepository repo = mCache.get(key);
		
		if (repo == null)
		{
			// The constructor throws FlexRuntimeException when checkout fails, so nothing is
			// cached and the next call tries again.
			repo = new FDPERFLocalRepository(pHost, pPort, pPath, pUser, pPassword, isSSL, pProjectId, pTimeout);
			
			// Cache the new repository object
			mCache.put(key, repo);
		}

		File localRepositoryFolder = repo.getLocalRepositoryFolder();
		if (localRepositoryFolder != null && !localRepositoryFolder.exists())
		{
			LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.", new Object[]{localRepositoryFolder});
			
			repo = new FDPERFLocalRepository(pHost, pPort, pPath, pUser, pPassword, isSSL, pProjectId, pTimeout);
			
			// Re-Cache the new repository object
			mCache.put(key, repo);
		}
		
		return repo;
	}
} // End singleton class
