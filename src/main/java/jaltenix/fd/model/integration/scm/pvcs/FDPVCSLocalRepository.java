package jaltenix.fd.model.integration.scm.pvcs;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.pvcs.PVCSService;
import jaltenix.ffi.scm.pvcs.pojos.Version;

import java.io.File;

/**
 * Class responsible for maintaining an exact pull file representation of the PVCS file.  This class also allows for a sync process
 * to update the local repo.
 */
public class FDPVCSLocalRepository
{
	private final static String CLZ_NAM = FDPVCSLocalRepository.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private final static File FD_PVCS_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"), "fdpvcsrepos");

	private File mLocalRepositoryFolder;
	private String mProjectPath;
	private Version mVersion;

	/**
	 * Constructor for the local repository.  Performs the initial checkout if the local folder does not exist.
	 * 
	 * @param pProjectPath
	 * @param pVersion
	 * @param pInstanceProperties
	 */
	public FDPVCSLocalRepository(String pProjectPath, Version pVersion, PVCSProperties pInstanceProperties)
	{
		mProjectPath = pProjectPath;
		mVersion = pVersion;
		
		initialize(pInstanceProperties);
	}

	/**
	 * The folder path is root/mangledProjectDatabase/mangledVersionAndPath, and a checkout happens
	 * only when the folder does not exist; an empty existing folder is kept as it is. On failure
	 * the folder is deleted, so the next call tries again.
	 */
	private void initialize(PVCSProperties pInstanceProperties)
	{
		final String methodName = "initialize";
		LOG.logFinestEntering(methodName, new Object[]{pInstanceProperties});

		// This completion flag is used to track whether or not we completed the initialization process successfully
		// versus the folder containing SCM related data not being complete.  The folder will be deleted if the
		// value is false.
		boolean success = false;
		// The service is obtained before the try, so a failure here propagates directly and the
		// cleanup in finally is not reached.
		PVCSService service = PVCSSCM2Integration.getPVCSService(pInstanceProperties);

		try
		{
			// Now we can construct the local repository folder based on the mangled URL folder and the project path.
			File urlPath = new File(FD_PVCS_LOCAL_REPOSITORY_ROOT, getMangledURL(pInstanceProperties.getProjectDatabase()));
			mLocalRepositoryFolder = new File(urlPath, getMangledPath());
			LOG.logInfo(methodName, "Local repository {0}", new Object[]{mLocalRepositoryFolder});

			// Only perform the initial checkout if the folder is not in the cache location
			if (!mLocalRepositoryFolder.exists())
			{
				LOG.logInfo(methodName, "Checkout repository at {0}", new Object[]{mLocalRepositoryFolder});

				service.get(mProjectPath, mLocalRepositoryFolder.getAbsolutePath(), false, null, mVersion);
				LOG.logInfo(methodName, "Successfully checked out PVCS path at {0}", new Object[]{mLocalRepositoryFolder.getAbsolutePath()});
			} // End !mLocalRepositoryFolder.exists()...
			else
			{
				LOG.logInfo(methodName, "Repo already exists at {0}, skipping initial checkout", new Object[]{mLocalRepositoryFolder.getAbsolutePath()});
			} // End Else...

			success = true;
		}
		catch (Throwable t)
		{
			String msg = "Failed to initialize local repository for " + pInstanceProperties + ".  Reason: " + t.getMessage();
			throw new FlexRuntimeException(msg, t);
		} // End catch (Throwable t)
		finally
		{
			// Cleanup the folder if the initialization process failed
			if (!success && mLocalRepositoryFolder.exists())
			{
				LOG.logInfo(methodName, "Delete local repository folder {0}", new Object[]{mLocalRepositoryFolder});
				FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
			} // End !success...
		} // End finally...

		LOG.logFinestExiting(methodName);
	} // End initialize(PVCSProperties pInstanceProperties);

	/**
	 * @return the mLocalRepositoryFolder
	 */
	public File getLocalRepositoryFolder()
	{
		return mLocalRepositoryFolder;
	} // End getLocalRepositoryFolder()

	/**
	 * Gets a file path that is a mangled version of the project database.  
	 * 
	 * @return String
	 */
	private String getMangledURL(String pProjectDatabase)
	{
		String folder = pProjectDatabase;

		//Remove any special characters and replace them with _
		folder = folder.replace("/", "_");
		folder = folder.replace("\\", "_");
		folder = folder.replace(":", "");
		folder = folder.replace(".", "");

		return folder;
	} // End getMangledURL()

	/**
	 * Gets a file path that is a mangled version of the version and project path.  
	 * 
	 * @return
	 */
	private String getMangledPath()
	{
		// The version is part of the folder name, so each version of a project path gets its own
		// folder; "*" maps to "trunk", e.g. "*" with "/a/b.c" gives "trunk__a_b_c".
		String folder = mVersion.toString() + "_" + mProjectPath;

		//Remove any special characters and replace them with _
		folder = folder.replace("/", "_");
		folder = folder.replace("\\", "_");
		folder = folder.replace(".", "_");
		folder = folder.replace("*", "trunk");

		return folder;
	} // End getMangledPath()
	
	/**
	 * Synchronized per instance. Every refresh runs a full get into the same folder; nothing is
	 * deleted if it fails.
	 */
	public synchronized File refreshLocalRepository(PVCSProperties pInstanceProperties)
	{
		final String methodName = "refreshLocalRepository";
		LOG.logFinestEntering(methodName, new Object[]{pInstanceProperties});

		PVCSService service = PVCSSCM2Integration.getPVCSService(pInstanceProperties);
		
		try
		{
			LOG.logInfo(methodName, "Refreshing local repository {0}", new Object[]{mLocalRepositoryFolder});
			
			LOG.logFine(methodName, "Checking out local repository for project path: {0}", new Object[]{mProjectPath});

			service.get(mProjectPath, mLocalRepositoryFolder.getAbsolutePath(), false, null, mVersion);
			
			LOG.logInfo(methodName, "Successfully updated PVCS local repository at {0}", new Object[]{mLocalRepositoryFolder.getAbsolutePath()});
		}
		catch (Throwable t)
		{
			String msg = "Failed to refresh local repository for " + pInstanceProperties + ".  Reason: " + t.getMessage();
			throw new FlexRuntimeException(msg, t);
		} // End catch (Throwable t)
		
		LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
		
		return mLocalRepositoryFolder;
	} // End refreshLocalRepository();
} // End class....
