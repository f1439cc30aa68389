/*
 * Maps a Surround server URL, branch and repository to a folder under the install root's
 * "fdsurroundrepos" directory and fetches the repository content into it through SurroundService.
 * The constructor fixes the identity fields, derives the folder from mangled names and fetches at
 * once, so a constructed object always has a fetched folder. refreshLocalRepository later empties
 * that same folder and fetches again with the credentials it is given. The folder path and the
 * URL, branch and repository are set once and shared by both fetch paths.
 */
package jaltenix.fd.model.integration.scm.surround;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.surround.SurroundService;
import jaltenix.ffi.scm.surround.pojos.SurroundBranch;
import jaltenix.ffi.scm.surround.pojos.SurroundRepository;
import jaltenix.ffi.scm.surround.pojos.SurroundServer;

import java.io.File;

public class FDSurroundLocalRepository {

          //----------/
         //- Static -/
//--------/

    private static final String CLZ_NAM = FDSurroundLocalRepository.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Resolved once at class load from the "jaltenix.fd.install.root" system property; if that
     * property is unset, File treats the null parent as absent and the root becomes the relative
     * path "fdsurroundrepos".
     */
    private static final File FD_SURROUND_LOCAL_REPOSITORY_ROOT =
            new File(System.getProperty("jaltenix.fd.install.root"), "fdsurroundrepos");

      //------------------/
     //- Instance Data -/
//------------------/

    private File mLocalRepositoryFolder;

    /**
     * Used both to connect to the server and, after mangling, as the first folder level under the
     * root.
     */
    private String mURL;

    private SurroundBranch mBranch;
    private SurroundRepository mRepository;

      //----------------/
     //- Constructor -/
//----------------/

    FDSurroundLocalRepository(String pURL,
                              SurroundBranch pBranch,
                              SurroundRepository pRepository,
                              String pUser,
                              String pPassword) {
        // The fields must be assigned before initialize runs, because the getMangled methods read
        // them to build the folder path.
        mURL = pURL;
        mBranch = pBranch;
        mRepository = pRepository;
        initialize(pUser, pPassword);
    }

    /**
     * Creates a new SurroundService on each call; no service instance is kept between refreshes.
     */
    private SurroundService _surroundService() {
        return new SurroundService();

    }

      //----------------/
     //- Data Access -/
//----------------/

    public File getLocalRepositoryFolder() {
        // Set by initialize to <root>/<mangled URL>/<mangled branch>/<mangled repository>.
        return mLocalRepositoryFolder;
    }

      //------------/
     //- Helpers -/
//------------/

    private void initialize(String pUser, String pPassword) {
        String methodName = "initialize";
        // The password is masked as "*****" in the log, or logged as null when it is absent.
        LOG.logFinestEntering(methodName, pUser, pPassword == null ? null : "*****");
        boolean success = false;
        SurroundService service = null;
        try {
            // Each mangled name is one folder level, e.g. URL "srv:4900/x", branch "Main/Dev",
            // repository "Proj/App" give "srv:4900_x/Main_Dev/Proj_App"; on Windows the first
            // level is "srv4900_x".
            File urlPath = new File(FD_SURROUND_LOCAL_REPOSITORY_ROOT, getMangledURL());
            File branchPath = new File(urlPath, getMangledBranch());
            mLocalRepositoryFolder = new File(branchPath, getMangledRepository());
            LOG.logInfo(methodName, "Get repository at {0}", mLocalRepositoryFolder);
            service = new SurroundService();
            SurroundServer project = new SurroundServer();
            project.setUrl(mURL);
            project.setUsername(pUser);
            project.setPassword(pPassword);
            // Any Throwable from here or from the path building above lands in the catch, so
            // callers only ever see FlexRuntimeException.
            service.getRepository(project, mRepository, mBranch, mLocalRepositoryFolder);
            LOG.logInfo(methodName, "Successfully got Surround path at {0}", mLocalRepositoryFolder);
            success = true;
        } catch (Throwable t) {
            //- something went wrong so clean-up
            String msg = "Failed to initialize local repository for " + mURL + " and " + mRepository;
            // The finally block still runs after this throw and removes the partly fetched folder.
            throw new FlexRuntimeException(msg, t);
        } finally {
            // The folder is deleted only on failure and only if it was computed; a failure while
            // mangling leaves it null and nothing is deleted.
            if (! success && mLocalRepositoryFolder != null) {
                LOG.logInfo(methodName, "Delete local repository folder {0}", mLocalRepositoryFolder);
                FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
            }
        }
        LOG.logFinestExiting(methodName);
    }

    /**
     * Synchronized on the instance, so two refreshes of the same object cannot interleave their
     * delete and fetch steps.
     */
    public synchronized File refreshLocalRepository(String pUser, String pPassword) {
        String methodName="refreshLocalRepository";
        LOG.logFinestEntering("refreshLocalRepository", pUser, pPassword != null ? "*****" : null);
        // A folder with content is deleted and recreated empty so the fetch writes into a clean
        // folder; an already empty folder is fetched into as is.
        if (mLocalRepositoryFolder.listFiles().length > 0) {
            FlexFileUtils.deleteDirectory(mLocalRepositoryFolder);
            FlexFileUtils.ensureDirectory(mLocalRepositoryFolder);
        }
        SurroundServer surroundServer = new SurroundServer();
        surroundServer.setUrl(mURL);
        surroundServer.setUsername(pUser);
        surroundServer.setPassword(pPassword);
        _surroundService().getRepository(surroundServer,
                                         mRepository,
                                         mBranch,
                                         mLocalRepositoryFolder);
        LOG.logFinestExiting("refreshLocalRepository", mLocalRepositoryFolder);
        return mLocalRepositoryFolder;
    }

    private String getMangledURL() {
        String methodName = "getMangledURL";
        LOG.logFinestEntering("getMangledURL");
        String folder = mURL;
        folder = folder.replace("/", "_");
        if (FlexCommonUtils.isWindows()) {
            folder = folder.replace(":", "");
        }
        LOG.logFinestExiting("getMangledURL", folder);
        return folder;
    }

    private String getMangledRepository() {
        String methodName = "getMangledRepository";
        LOG.logFinestEntering("getMangledRepository");
        // Both slash kinds are replaced so a nested repository name becomes a single folder level.
        String folder = mRepository.getRepository();
        folder = folder.replace("/", "_");
        folder = folder.replace("\\", "_");
        LOG.logFinestExiting("getMangledRepository", folder);
        return folder;
    }

    private String getMangledBranch() {
        String methodName = "getMangledBranch";
        LOG.logFinestEntering("getMangledBranch");
        // Same mangling as the repository name, e.g. "Main\Dev" becomes "Main_Dev".
        String folder = mBranch.getBranch();
        folder = folder.replace("/", "_");
        folder = folder.replace("\\", "_");
        LOG.logFinestExiting("getMangledBranch", folder);
        return folder;
    }

}
