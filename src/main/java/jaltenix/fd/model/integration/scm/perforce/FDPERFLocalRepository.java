package jaltenix.fd.model.integration.scm.perforce;

import com.perforce.p4java.client.IClient;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.perforce.PerforceService;
import jaltenix.ffi.scm.perforce.pojos.DepotPathWrapper;

import java.io.File;

/**
 * Class responsible for maintaining an exact pull file representation of the Perforce file.  This class also allows for a sync process
 * to update the local repo.
 */
public class FDPERFLocalRepository
{
	private final static String CLZ_NAM = FDPERFLocalRepository.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * The root is fixed once at class load from the jaltenix.fd.install.root system property, so
	 * changing that property later does not move existing repositories.
	 */
	private final static File FD_PERF_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"), "fdperforcerepos");

	private File mLocalRepositoryFolder;
	private String mHost;
	private String mPort;
	private boolean mIsSSL;
	private String mPath;
	private Long mProjectId;
	private Integer mTimeout;
	
	// Client workspace name, built from the host name, project id and local repository folder.
	private String mClientName = null;;

	/**
	 * Constructor for the local repository.  Performs the initial checkout if the local folder is missing or empty.
	 * 
	 * @param pHost
	 * @param pPort
	 * @param pPath
	 * @param pUser
	 * @param pPassword
	 * @param pIsSSL
	 * @param pProjectId
	 * @param pTimeout
	 */
	FDPERFLocalRepository(String pHost, String pPort, String pPath, String pUser, String pPassword, boolean pIsSSL
			                , Long pProjectId, Integer pTimeout)
	{
		mHost = pHost;
		mPort = pPort;
		mIsSSL = pIsSSL;
		mPath = pPath;
		// A trailing slash is forced so depot paths like //depot/proj and //depot/proj/ share one
		// mangled folder, client name and sync path.
		if (!mPath.endsWith("/"))
		{
			mPath += "/";
		}
		
		mProjectId = pProjectId;
		mTimeout = pTimeout;
		
		initialize(pUser, pPassword);
	}

	/**
	 * Set the timeout of the perforce connections.
	 * 
	 * @param pTimeout
	 */
	public void setTimeout(Integer pTimeout)
	{
		mTimeout = pTimeout;
	}
	
	/**
	 * Only the first label of the local host name is kept, e.g. "build01.example.com" gives
	 * "build01", so client names stay short and stable per machine.
	 */
	private String getHostName()
	{
		String hostName = FlexCommonUtils.getLocalHostName();
		
		return (hostName.split("\\."))[0];
	} // End getHostName();
	
	
	/**
	 * Builds the folder path root/mangledHostPort/projectId/mangledPath, derives the client name
	 * from it, and syncs only when the folder is missing or empty. A partly written folder is
	 * deleted on any failure, so a later call starts from scratch rather than reusing bad data.
	 */
	private void initialize(String pUser, String pPassword)
	{
		final String methodName = "initialize";
		LOG.logFinestEntering(methodName);

		// This completion flag is used to track whether or not we completed the initialization process successfully
		// versus the folder containing SCM related data not being complete.  The folder will be deleted if the
		// value is false.
		boolean success = false;
		PerforceService service = null;
		try
		{
			service = new PerforceService(mHost, mPort, pUser, pPassword, mIsSSL, mTimeout);

			// Now we can construct the local repository folder based on the mangled URL folder and the project path.
			File urlPath = new File(FD_PERF_LOCAL_REPOSITORY_ROOT, getMangledURL());
			String mangledPath = getMangledPath();
			
			// The project id is part of the path, so the same depot path used by two projects gets
			// two separate folders and two separate clients.
			mLocalRepositoryFolder = new File(urlPath, mProjectId + "");
			mLocalRepositoryFolder = new File(mLocalRepositoryFolder, mangledPath);
			LOG.logInfo(methodName, "Local repository {0}", new Object[]{mLocalRepositoryFolder});

			// The client name depends on the local repository folder
			mClientName = initializeClientName();

			// Only perform the initial checkout if the folder is not in the cache location
			if (!mLocalRepositoryFolder.exists() || mLocalRepositoryFolder.listFiles().length == 0)
			{
				LOG.logInfo(methodName, "Checkout repository at {0}", new Object[]{mLocalRepositoryFolder});

				String checkoutFolder = mLocalRepositoryFolder.getAbsolutePath();
				IClient client = service.createClient(new DepotPathWrapper(mPath), mClientName, new File(checkoutFolder));
				// Sync the depot path into the client workspace
				service.sync(new DepotPathWrapper(mPath), client, false);
				
				LOG.logInfo(methodName, "Successfully checked out files path at {0}", new Object[]{checkoutFolder});
			} // End !mLocalRepositoryFolder.exists()...
			else
			{
				LOG.logInfo(methodName, "Repository already exists at {0}, skipping initial checkout", new Object[]{mLocalRepositoryFolder});
			} // End Else...

			success = true;
		}
		catch (Throwable t)
		{
			String msg = "Failed to initialize local repository for " + mHost + " and " + mPath;
			// Every failure, including Errors, is wrapped as a runtime exception, so callers see
			// one exception type; the finally block still runs first.
			throw new FlexRuntimeException(msg, t);
		} // End catch (Throwable t)
		finally
		{
			// Cleanup the folder if the initialization process failed
			if (!success && mLocalRepositoryFolder != null)
			{
				LOG.logInfo(methodName, "Delete local repository folder {0}", new Object[]{mLocalRepositoryFolder});
				// The folder is null only if creating the service or building the mangled names
				// failed, and then there is nothing to delete.
				FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
			} // End !success...
			
			// The service is closed even on failure; a close error is only logged, so it never
			// hides the original exception or a successful result.
			try
			{
				// Close the service quietly
				if (service != null)
				{
					service.destroy();
				}
			} // End try...
			catch (FlexCheckedException fce)
			{
				LOG.logWarning(methodName, "Failed to close perforce connection.  ", fce);
			} // End catch (FlexCheckedException fce)
		} // End finally...

		LOG.logFinestExiting(methodName);
	} // End initialize();
	
	/**
	 * The hash of the absolute path keeps names unique per folder on one host, e.g.
	 * FD_build01_42_-1234567. The hash can be negative, and two different paths could hash alike.
	 */
	private String initializeClientName()
	{
		// Now create the workspace
		String clientName = "FD_" + getHostName() + "_" + mProjectId + "_" + mLocalRepositoryFolder.getAbsolutePath().hashCode();
		
		return clientName;
	} // End initializeClientName();

	/**
	 * Gets a file path that is a mangled version of the Host and Port strings.  
	 * 
	 * @return String
	 */
	private String getMangledURL()
	{
		// Example: host "p4.corp" with port "1666" gives "p4corp_1666".
		String folder = mHost + "_" + mPort;

		//Remove any special characters and replace them with _
		folder = folder.replace("/", "_");
		folder = folder.replace(":", "");
		folder = folder.replace(".", "");

		return folder;
	} // End getMangledURL()

	/**
	 * Gets a file path that is a mangled version of the project path.  
	 * 
	 * @return
	 */
	private String getMangledPath()
	{
		// Example: "//depot/proj/.../" becomes "__depot_proj__" after the slashes turn to
		// underscores and "..." is removed.
		String folder = mPath;

		//Remove any special characters and replace them with _
		folder = folder.replace("/", "_");
		folder = folder.replace("\\", "_");
		folder = folder.replace("...", "");

		return folder;
	} // End getMangledPath()
	
	/**
	 * Synchronized so two syncs into the same folder on one instance cannot overlap. A new
	 * connection is made with the caller's credentials on each call, and the existing client name
	 * and folder are reused.
	 */
	public synchronized File refreshLocalRepository(String pUser, String pPassword)
	{
		final String methodName = "refreshLocalRepository";
		LOG.logFinestEntering(methodName);

		PerforceService service = null;
		try
		{
			LOG.logInfo(methodName, "Refreshing local repository {0}", new Object[]{mLocalRepositoryFolder});

			service = new PerforceService(mHost, mPort, pUser, pPassword, mIsSSL, mTimeout);

			IClient client = service.createClient(new DepotPathWrapper(mPath), mClientName, mLocalRepositoryFolder);

			// Sync the depot path into the client workspace
			service.sync(new DepotPathWrapper(mPath), client, false);			
			
			LOG.logInfo(methodName, "Successfully updated Perforce local repository at {0} using client {1}", new Object[]{mLocalRepositoryFolder.getAbsolutePath(), mClientName});
		}
		catch (Throwable t)
		{
			String msg = "Failed to initialize local repository for " + mHost + " and " + mPath;
			throw new FlexRuntimeException(msg, t);
		} // End catch (Throwable t)
		finally
		{
			try
			{
				// Close the service quietly
				if (service != null)
				{
					service.destroy();
				}
			} // End try...
			catch (FlexCheckedException fce)
			{
				LOG.logWarning(methodName, "Failed to close perforce connection.  ", fce);
			} // End catch (FlexCheckedException fce)
		} // End finally...
		
		LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
		
		return mLocalRepositoryFolder;
	}

	/**
	 * @return the mLocalRepositoryFolder
	 */
	File getLocalRepositoryFolder()
	{
		return mLocalRepositoryFolder;
	}
} // End class....
