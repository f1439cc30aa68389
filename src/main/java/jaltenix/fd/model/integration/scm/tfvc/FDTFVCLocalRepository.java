/*
 * Keeps a local disk copy of one TFVC server path in a folder under the "jaltenix.fd.install.root"
 * system property. The constructor trims a trailing slash from the path and then runs initialize.
 * initialize derives the folder from the mangled URL and path, and checks out only when that
 * folder is missing or empty. initialize and refreshLocalRepository follow the same steps: open a
 * TFVCService with its own cache directory, drop any workspace already using the given name,
 * create a workspace mapped to the folder, get its files, delete the workspace, and destroy the
 * service in finally.
 */
package jaltenix.fd.model.integration.scm.tfvc;

import com.microsoft.tfs.core.clients.versioncontrol.soapextensions.Workspace;

import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.tfvc.services.TFVCService;

import java.io.File;
import java.net.URI;

/**
 * TFVC implementation of a local repository.  This repository for a pair of TFVC URL and Paths will pull
 * out a copy of that folder in TFVC and store it locally.
 */
public class FDTFVCLocalRepository 
{
    private static final String CLZ_NAM = FDTFVCLocalRepository.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Parent of every repository folder; if the property is unset, the File constructor treats the
     * null parent as absent and the folder resolves against the working directory.
     */
    private static final File FD_TFVC_LOCAL_REPOSITORY_ROOT = new File(
            System.getProperty("jaltenix.fd.install.root"), "fdtfvcrepos");

    /**
     * Assigned in initialize only after the service is created, so a failure while creating the
     * service leaves it null and the cleanup in finally deletes nothing.
     */
    private File mLocalRepositoryFolder;
    private String mURL;
    private String mPath;

    FDTFVCLocalRepository(String pURL, String pPath, String pUser, String pPassword, String pWorkspaceName)
    {
        mURL = pURL;
        // Without this, "$/Proj/App/" and "$/Proj/App" would give different server paths and
        // different mangled folder names for the same content.
        if (pPath.endsWith("/"))
            mPath = pPath.substring(0, pPath.length() - 1);
        else
            mPath = pPath;

        initialize(pUser, pPassword, pWorkspaceName);
    }

    /**
     * Initialize a repository.  If the local repository is not initalized, then a checkout will be performed.
     * @param pUser The user name.
     * @param pPassword The user password.
     * @param pWorkspaceName The name of the temporary workspace.
     */
    private void initialize(String pUser, String pPassword, String pWorkspaceName)
    {
        String methodName = "initialize";
        LOG.logFinestEntering(methodName);

        boolean success = false;
        TFVCService service = null;
        Workspace workspace = null;
        try
        {
            // The cache folder name is the next InMemorySequence value under fdtfvcreposcache, so
            // each call opens the service with a newly numbered cache directory.
            File cacheDir = new File(System.getProperty("jaltenix.fd.install.root"), "fdtfvcreposcache/" + InMemorySequence.singleton().nextSequence());
            service = new TFVCService(new URI(mURL), pUser, pPassword, cacheDir);

            File urlPath = new File(FD_TFVC_LOCAL_REPOSITORY_ROOT, getMangledURL());
            mLocalRepositoryFolder = new File(urlPath, getMangledPath());
            
            LOG.logInfo(methodName, "Local repository {0}", mLocalRepositoryFolder);
            // A folder that exists and has any entry is reused as it stands, with no server
            // contact for updates; only refreshLocalRepository brings it up to date.
            if (!mLocalRepositoryFolder.exists() || mLocalRepositoryFolder.listFiles().length == 0)
            {
                LOG.logInfo(methodName, "Checkout repository at {0}", mLocalRepositoryFolder);
                String checkoutFolder = mLocalRepositoryFolder.getAbsolutePath();

                try
                {
                    // Delete any previous workspace
                    Workspace tempWorkspace = service.getWorkspace(pWorkspaceName, pUser);
                    // A failed lookup or delete is swallowed and logged as "no prior workspace",
                    // so a stale workspace with this name never stops the checkout.
                    service.deleteWorkspace(tempWorkspace);
                }
                catch (Exception ex)
                {
                    LOG.logInfo(methodName, "No prior workspace found.  Creating...");
                }
                
                // checkout from repository.
                workspace = service.createWorkspace(pWorkspaceName, checkoutFolder, mPath);
                // Downloads the mapped server path into checkoutFolder through the workspace just
                // created.
                service.get(workspace);
                
                // Delete this workspace we don't want it lying around
                service.deleteWorkspace(workspace);
                
                LOG.logInfo(methodName, "Successfully checked out TFVC path at {0}", checkoutFolder);
            }
            else
                LOG.logInfo(methodName, "Repository already exists at {0}, skipping initial checkout", mLocalRepositoryFolder);

            // Set only after every step above completes, so the finally block can tell success
            // from failure, including failures not derived from Exception.
            success = true;
        }
        catch (Throwable t)
        {
            String msg = "Failed to initialize local repository for " + mURL + " and " + mPath;
            throw new FlexRuntimeException(msg, t);
        }
        finally
        {
            // Removes a partial checkout, so the next attempt finds the folder missing and checks
            // out again instead of reusing half the files.
            if (!success && mLocalRepositoryFolder != null)
            {
                LOG.logInfo(methodName, "Delete local repository folder {0}", mLocalRepositoryFolder);
                FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
            }

            // Covers a failure after the workspace was created but before its normal deletion; the
            // isDeleted check keeps the successful path from deleting it twice.
            if (workspace != null)
            {
                if (!workspace.isDeleted())
                    service.deleteWorkspace(workspace);
            }

            if (service != null)
            {
                service.destroy();
            }
        }

        LOG.logFinestExiting(methodName);
    }

    private String getMangledURL()
    {
        String folder = mURL;
        if (folder.startsWith("http://"))
            folder = folder.substring(7);
        else if (folder.startsWith("https://"))
            folder = folder.substring(8);

        folder = folder.replace("/", "_");
        folder = folder.replace(":", "");
        folder = folder.replace(".", "");

        return folder;
    }

    /**
     * Removes every "$/" and turns both kinds of slash into "_"; "$/Proj/App" becomes "Proj_App".
     */
    private String getMangledPath()
    {
        String folder = mPath;
        folder = folder.replace("$/", "");
        folder = folder.replace("/", "_");
        folder = folder.replace("\\", "_");
        return folder;
    }

    /**
     * Rebuilds the folder from the server and returns it. Unlike initialize, a failure here does
     * not remove the folder, so it may be left missing or partly filled.
     */
    public synchronized File refreshLocalRepository(String pUser, String pPassword, String pWorkspaceName)
    {
        String methodName = "refreshLocalRepository";
        LOG.logFinestEntering(methodName);

        TFVCService service = null;
        Workspace workspace = null;
        try
        {
            LOG.logInfo(methodName, "Refreshing local repository {0}", mLocalRepositoryFolder);

            File cacheDir = new File(System.getProperty("jaltenix.fd.install.root"), "fdtfvcreposcache/" + InMemorySequence.singleton().nextSequence());
            service = new TFVCService(new URI(mURL), pUser, pPassword, cacheDir);

            try
            {
                // Delete any previous workspace
                Workspace tempWorkspace = service.getWorkspace(pWorkspaceName, pUser);
                service.deleteWorkspace(tempWorkspace);
            }
            catch (Exception ex)
            {
                LOG.logInfo(methodName, "No workspace found.  Attempting to create {0}", pWorkspaceName);
            }

            // Clear out existing files and update.
            if (mLocalRepositoryFolder.exists())
                FlexFileUtils.delete(mLocalRepositoryFolder);
            // mLocalRepositoryFolder is never null here, because a constructor whose initialize
            // failed throws and yields no instance.
            workspace = service.createWorkspace(pWorkspaceName, mLocalRepositoryFolder.getAbsolutePath(), mPath);
            // checkout from repository.
            service.get(workspace);

            // Delete this workspace we don't want it lying around
            service.deleteWorkspace(workspace);

            LOG.logInfo(methodName, "Successfully updated TFVC local repository at {0}", mLocalRepositoryFolder.getAbsolutePath());
        }
        catch (Throwable t)
        {
            String msg = "Failed to initialize local repository for " + mURL + " and " + mPath;
            throw new FlexRuntimeException(msg, t);
        }
        finally
        {
            if (workspace != null)
            {
                if (!workspace.isDeleted())
                    service.deleteWorkspace(workspace);
            }

            if (service != null)
            {
                service.destroy();
            }
        }

        LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
        return mLocalRepositoryFolder;
    }

    /**
     * Lets the factory check whether the folder still exists on disk.
     */
    File getLocalRepositoryFolder()
    {
        return mLocalRepositoryFolder;
    }
}
