/*
 * Hands out one FDPVCSLocalRepository per project database, version and project path, keeping them
 * in a map that only the synchronized lookup touches. The first request for a key builds the
 * repository, which checks out into a folder named from those same values. A later request whose
 * cached folder no longer exists on disk gets a newly built repository, which replaces the cached
 * one.
 */
package jaltenix.fd.model.integration.scm.pvcs;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.pvcs.pojos.Version;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A singleton factory returning cached local repositories.
 */
public class FDPVCSLocalRepositoryFactory
{
	private final static String CLZ_NAM = FDPVCSLocalRepositoryFactory.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static FDPVCSLocalRepositoryFactory sSingleton = new FDPVCSLocalRepositoryFactory();
	
	private Map<LocalRepositoryKey, FDPVCSLocalRepository> mCache = new HashMap<LocalRepositoryKey, FDPVCSLocalRepository>();
 
	/**
	 * Private constructor
	 */
	private FDPVCSLocalRepositoryFactory()
	{
		//Empty
	}

	/**
	 * @return the singleton instance.
	 */
	public static FDPVCSLocalRepositoryFactory singleton()
	{
		return sSingleton;
	}

	/**
	 * Retrieve the local repository.
	 * @param pProjectPath
	 * @param pVersion
	 * @param pInstanceProperties
	 * @return
	 */
	public synchronized FDPVCSLocalRepository getLocalRepository(String pProjectPath, Version pVersion, PVCSProperties pInstanceProperties)
	{
		final String methodName = "getLocalRepository";
		LOG.logFinestEntering(methodName, new Object[] {pProjectPath, pVersion, pInstanceProperties});
		
		// The key holds exactly the values the repository's folder name is built from. User,
		// password and PCLI path are left out, so callers with different credentials reuse the
		// same cached object.
		LocalRepositoryKey key = new LocalRepositoryKey(pInstanceProperties.getProjectDatabase(), pVersion.toString(), pProjectPath);
		
		FDPVCSLocalRepository repo = mCache.get(key);
		
		if (repo == null)
		{
			LOG.logFine(methodName, "Creating New Repository for key {0}", new Object[]{key});
			
			// If the checkout fails, the constructor throws FlexRuntimeException, nothing is put
			// in the cache, and the next call retries.
			repo =  new FDPVCSLocalRepository(pProjectPath, pVersion, pInstanceProperties);
			
			// Cache the new repository object
			mCache.put(key, repo);
		}

		File localRepositoryFolder = repo.getLocalRepositoryFolder();
		// The repository only checks out when its folder is missing, so the rebuilt object
		// performs a full new checkout into the same path.
		if (localRepositoryFolder != null && !localRepositoryFolder.exists())
		{
			LOG.logInfo(methodName, "Local repository folder {0} was deleted, recreate repository object reference.", new Object[]{localRepositoryFolder});
			
			repo = new FDPVCSLocalRepository(pProjectPath, pVersion, pInstanceProperties);
			
			// Re-Cache the new repository object
			mCache.put(key, repo);
		}
		
		LOG.logFinestExiting(methodName);
		
		return repo;
	}
} // End singleton class
