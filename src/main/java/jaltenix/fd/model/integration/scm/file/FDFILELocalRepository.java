package jaltenix.fd.model.integration.scm.file;

import jaltenix.fd.model.integration.scm.pvcs.FDPVCSLocalRepository;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;

/**
 * The class to manage the local repository.
 *
 */
public class FDFILELocalRepository {
    /**
     * The logger name comes from FDPVCSLocalRepository, so log entries from this class appear
     * under that class name.
     */
    private static final String CLZ_NAM = FDPVCSLocalRepository.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private File mLocalRepositoryFolder;

    /**
     * Creates a new local repository.
     * 
     * @param pFilePath
     *            The file path to the localrepository.
     */
    public FDFILELocalRepository(String pFilePath) {
        initialize(pFilePath);
    }

    /**
     * Initializes the file location.
     * 
     * @param pFilePath
     *            file path to the repository.
     */
    private void initialize(String pFilePath) {
        final String methodName = "initialize";
        LOG.logFinestEntering(methodName, new Object[] { pFilePath });
        // Only the path is wrapped here; nothing is created on disk, and a missing folder makes
        // the constructor throw through validateLocalRepo.
        mLocalRepositoryFolder = new File(pFilePath);
        validateLocalRepo();
        LOG.logFinestExiting(methodName);
    }

    /**
     * Gets the local repository folder handle.
     * 
     * @return File The handle for the local repository path.
     */
    public File getLocalRepositoryFolder() {
        return mLocalRepositoryFolder;
    }

    /**
     * Refresh the local repository.
     * 
     * Refresh I guess is the wrong term here, but this method verifies the existence of the local copy of the repository.
     * 
     * 
     * @param pInstanceProperties
     *            The properties for the current file instance.
     * @return File A handle to the local file.
     */
    public synchronized File refreshLocalRepository(FILEProperties pInstanceProperties) {
        final String methodName = "refreshLocalRepository";

        LOG.logFinestEntering(methodName, new Object[] { pInstanceProperties });
        // Checks only that the path exists, so a deleted folder fails here on each call; the
        // properties argument is logged but never read.
        validateLocalRepo();
        LOG.logFinestExiting(methodName, mLocalRepositoryFolder);
        return mLocalRepositoryFolder;
    }

    /**
     * Validates the repository.
     */
    public void validateLocalRepo() {
        // A plain file at this path also passes, because exists does not require a directory.
        if (!mLocalRepositoryFolder.exists()) {
            String msg = String.format("Invalid configuration specified. %s does not exist", mLocalRepositoryFolder.getAbsolutePath());
            throw new FlexRuntimeException(msg);
        }
    }
}
