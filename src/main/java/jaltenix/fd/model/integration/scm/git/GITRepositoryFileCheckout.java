package jaltenix.fd.model.integration.scm.git;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.git.GITService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A class to check out files from a local GIT repository.
 * 
 *
 */
public class GITRepositoryFileCheckout {

    /**
     * Constant Class Name for Logger.
     */
    private static final String CLZ_NAM = GITRepositoryFileCheckout.class
            .getName();

    /**
     * Logger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * GIT local repository.
     */
    private File mLocalRepositoryFolder;

    /**
     * Relative path to the file from the current file system path. 
     */
    private String mFilePath;

    /**
     * Path to the file within the GIT repository. 
     */
    private String mFilePathInRepository;

    /**
     * Revision to check out.
     */
    private String mRevision;

    /**
     * Path of output folder to check out files to. 
     */
    private File mExportPath;
    
    /** Shortened revision length. */
    private int mRevisionLength = 12;

    /**
     * Revisions by file.
     */
    private Map<String, String> mRevisions;

    /**
     * Create a GITRepositoryFileCheckout.
     * @param finalRevisions map of final revisions per file
     */
    public GITRepositoryFileCheckout(Map<String, String> finalRevisions) {
    	// The map is shared with the caller, who reads the captured revisions back from it, keyed
    	// by mFilePath.
    	mRevisions = finalRevisions;
    }
    
    /**
     * Set the revision length in characters
     * @param pRevisionLength revision length
     */
    public void setRevisionLength(int pRevisionLength) {
    	mRevisionLength = pRevisionLength;
    }
    
    /**
     * Setter-method for local repository.
     * 
     * @param pLocalRepositoryFolder
     *            local folder where the repository is created.
     */
    public void setLocalRepositoryFolder(File pLocalRepositoryFolder) {
        mLocalRepositoryFolder = pLocalRepositoryFolder;
    }

    /**
     * Setter-method for file path.
     * 
     * @param pFilePath
     *            path of the file from the current file system path.
     */
    public void setFilePath(String pFilePath) {
        mFilePath = pFilePath;
    }

    /**
     * Getter-method for file path in repository.
     * 
     * @return file path in repository.
     */
    public String getFilePathInRepository() {
        return mFilePathInRepository;
    }

    /**
     * Setter-method for file path in repository.
     * 
     * @param pFilePathInRepository
     *            file path in repository.
     */
    public void setFilePathInRepository(String pFilePathInRepository) {
        mFilePathInRepository = pFilePathInRepository;
    }

    /**
     * Setter-method for revision.
     * 
     * @param pRevision
     *            revision.
     */
    public void setRevision(String pRevision) {
        mRevision = pRevision;
    }

    /**
     * Getter-method for revision.
     * 
     * @return revision.
     */
    public String getRevision() {
        return mRevision;
    }

    /**
     * Setter-method for output export path.
     * 
     * @param pExportPath
     *            output export path.
     */
    public void setExportPath(File pExportPath) {
        mExportPath = pExportPath;
    }

    /**
     * Accepts the provided revision and modifies if necessary before saving in
     * the internal map.
     * 
     * @param pRevision
     *            revision to save.
     */
    public void saveCapturedRevisiion(String pRevision) {
        // The full revision is kept for checkout, and only the value stored in the map is
        // shortened.
        mRevision = pRevision;
        
        // Revisions longer than mRevisionLength are cut. For example, a 40-character hash is
        // stored as its first 12 characters with the default length. mFilePath must be set before
        // this is called.
        if (mRevision.length() <= mRevisionLength) {
        	mRevisions.put(mFilePath, mRevision);
        } else {
        	mRevisions.put(mFilePath, mRevision.substring(0, mRevisionLength));
        }
    }

    /**
     * Checkout the file.
     * 
     * @throws FlexCheckedException Thrown if there is a problem in the checkout
     */
    public void checkout() throws FlexCheckedException {
    
    	final String methodName = "checkout";
        LOG.logFinestEntering(methodName);
    
        // Prepare local variables.
        GITService service = new GITService();
    
        // Export the revision from the local repository.
        File outputArchiveFile = new File(mExportPath, "Archive"
                + System.identityHashCode(this) + ".zip");
    
        LOG.logFine(methodName,
                "Using archive file location for git archive commands {0}",
                outputArchiveFile);
    
        // Checkout the files
        
        List<String> coFile = new ArrayList<>();
        coFile.add(mFilePathInRepository);
        checkoutGITRevision(service, outputArchiveFile, coFile);  
    
        LOG.logFinestExiting(methodName);
    }

    /**
     * Check out the provided revision.
     * 
     * @param pService
     *            the GIT service
     * @param pOutputArchiveFile
     *            output archive file.
     * @param pFiles
     *            files to check out
     * @throws FlexCheckedException thrown by the GIT service when the checkout fails
     */
    private void checkoutGITRevision(GITService pService,
            File pOutputArchiveFile, List<String> pFiles)
            throws FlexCheckedException {

        final String methodName = "checkoutGITRevision";

        LOG.logFinestEntering(methodName, pService, pFiles);

        // The archive is written into the export folder, unzipped in place there, and then
        // deleted, so only the extracted files are left.
        pService.pullRevision(mLocalRepositoryFolder, mRevision,
                pOutputArchiveFile.getAbsolutePath(), pFiles);
        FlexFileUtils.unZipJar(pOutputArchiveFile.getName(),
                pOutputArchiveFile.getParent(), pOutputArchiveFile.getParent());
        FlexFileUtils.delete(pOutputArchiveFile);

        LOG.logFinestExiting(methodName);
    }

    /**
     * Copy files from local repositories.
     */
    public void copyFromLocalRepository() {

        final String methodName = "copyFromLocalRepository";

        // Calculate source and target file names
        File sourceFile = new File(mLocalRepositoryFolder,
                mFilePathInRepository);
        // The target keeps the path from within the repository, so the export folder mirrors the
        // repository layout.
        File targetFile = new File(mExportPath, mFilePathInRepository);

        LOG.logInfo(methodName, "Copy {0} to {1}", sourceFile, targetFile);
        // Directories are copied with all their contents; anything else is copied as a single
        // file.
        if (sourceFile.isDirectory()) {
            FlexFileUtils.copyDirectory(sourceFile, targetFile);
        } else {
            FlexFileUtils.copyFile(sourceFile, targetFile);
        }
    }
}
