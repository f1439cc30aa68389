/*
 * Keeps an SVN working copy of one repository URL and path in a folder under "fdsvnrepos" in the
 * install root. The package constructor trims the path, derives the folder and checks out only
 * when the folder has no ".svn" subfolder, so a working copy left on disk earlier is reused.
 * refreshLocalRepository updates an existing working copy, or checks out again when ".svn" is
 * gone. Both operations create their own SVNService, give it the private key path and call cleanup
 * on it in a finally block.
 */
package jaltenix.fd.model.integration.scm.svn;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.services.SVNService;

import java.io.File;

public class FDSVNLocalRepository {

          //----------/
         //- Static -/
//--------/

    private static final String CLZ_NAM = FDSVNLocalRepository.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Resolved once at class load from the "jaltenix.fd.install.root" system property, like the
     * Surround root but in a separate "fdsvnrepos" folder.
     */
    private static final File FD_SVN_LOCAL_REPOSITORY_ROOT =
            new File(System.getProperty("jaltenix.fd.install.root"), "fdsvnrepos");

    private File mLocalRepositoryFolder;

    private String mURL;
    /**
     * Stored without one trailing slash, so "trunk/" and "trunk" give the same checkout folder.
     */
    private String mPath;
    
    /**
     * Leaves all fields null; only the package constructor derives the folder and checks out.
     */
    public FDSVNLocalRepository() {
        super();
    }
    
    FDSVNLocalRepository(String pURL, String pPath, String pUser, String pPassword, String pPrivateKeyFilePath) {
        mURL = pURL;
        if (pPath.endsWith("/")) {
            mPath = pPath.substring(0, pPath.length() - 1);
        } else {
            mPath = pPath;
        }
        initialize(pUser, pPassword, pPrivateKeyFilePath);
    }

      //------------/
     //- Helpers -/
//------------/

    private void initialize(String pUser, String pPassword, String pPrivateKeyFilePath) {
        String methodName = "initialize";
        LOG.logFinestEntering(methodName);
        boolean success = false;
        SVNService service = null;
        try {
            File urlPath = new File(FD_SVN_LOCAL_REPOSITORY_ROOT, getMangledURL());
            mLocalRepositoryFolder = new File(urlPath, getMangledPath());
            LOG.logInfo(methodName, "Local repository {0}", mLocalRepositoryFolder);
            // The ".svn" folder is the marker of an existing working copy; only its presence is
            // checked, not whether the checkout is complete.
            if (new File(mLocalRepositoryFolder, ".svn").exists()) {
                LOG.logInfo(methodName, "Repository already exists at {0}, skipping initial checkout", mLocalRepositoryFolder);
            } else {
                LOG.logInfo(methodName, "Checkout repository at {0}", mLocalRepositoryFolder);
                service = new SVNService();
                service.setPrivateKeyFilePath(pPrivateKeyFilePath);
                String checkoutFolder = mLocalRepositoryFolder.getAbsolutePath();
                service.checkOut(mURL, mPath, checkoutFolder, pUser, pPassword);            
                LOG.logInfo(methodName, "Successfully checked out SVN path at {0}", checkoutFolder);            
            }
            success = true;        
        } catch (Throwable t) {
            //- something went wrong so clean-up
            String msg = "Failed to initialize local repository for " + mURL + " and " + mPath;
            // The finally block runs after this throw and removes the folder, so a partial
            // checkout does not leave a ".svn" marker that would make the next construction skip
            // the checkout.
            throw new FlexRuntimeException(msg, t);
        } finally {
            if (! success && mLocalRepositoryFolder != null) {
                LOG.logInfo(methodName, "Delete local repository folder {0}", mLocalRepositoryFolder);
                FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
            }
            // Runs on success and on failure; service stays null when the checkout was skipped.
            if (service != null) {
                service.cleanup();
            }
        }
        LOG.logFinestExiting(methodName);
    }

    private String getMangledURL() {
        String folder = mURL;
        if (folder.startsWith("http://")) {
            folder = folder.substring(7);
        } else if (folder.startsWith("https://")) {
            folder = folder.substring(8);
        }
        folder = folder.replace("/", "_");
        if (FlexCommonUtils.isWindows()) {
            folder = folder.replace(":", "");
        }
        return folder;
    }

    /**
     * Turns both slash kinds into underscores so the path is one folder level, e.g. "trunk/src"
     * becomes "trunk_src".
     */
    private String getMangledPath() {
        String folder = mPath;
        folder = folder.replace("/", "_");
        folder = folder.replace("\\", "_");
        return folder;
    }

    /**
     * Synchronized per instance; unlike initialize, a failure here does not delete the folder.
     */
    public synchronized File refreshLocalRepository(String pUser, String pPassword, String pPrivateKeyFilePath) {
        String methodName = "refreshLocalRepository";
        LOG.logFinestEntering(methodName);
        SVNService service = null;
        try {
            LOG.logInfo(methodName, "Refreshing local repository {0}", mLocalRepositoryFolder);
            service = new SVNService();
            service.setPrivateKeyFilePath(pPrivateKeyFilePath);
            // With ".svn" present the working copy is updated in place; otherwise a full checkout
            // into the same folder is done.
            if (new File(mLocalRepositoryFolder, ".svn").exists()) {
                service.update(mURL, mLocalRepositoryFolder, pUser, pPassword);            
            } else {
                service.checkOut(mURL, mPath, mLocalRepositoryFolder.getAbsolutePath(), pUser, pPassword);            
            }
            LOG.logInfo(methodName, "Successfully updated SVN local repository at {0}", mLocalRepositoryFolder.getAbsolutePath());            
        } catch (Throwable t) {
            String msg = "Failed to initialize local repository for " + mURL + " and " + mPath;
            throw new FlexRuntimeException(msg, t);
        } finally {
            if (service != null) {
                service.cleanup();
            }
        }
        LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
        return mLocalRepositoryFolder;
    }

    /**
     * Package-private so the factory can check whether the folder still exists on disk.
     */
    File getLocalRepositoryFolder() {
        return mLocalRepositoryFolder;
    }
}
