package jaltenix.fd.model.integration.scm.git;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.git.GITService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common class to collect and compile the list of files to checkout/copy from a
 * GIT repository.
 * 
 *
 */
public class GITRepositoryFiles {

    /**
     * Class name for logging.
     */
    private static final String CLZ_NAM = GITRepositoryFiles.class.getName();

    /**
     * Logger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * GIT local repository.
     */
    private FDGITLocalRepository mLocalRepository;

    /**
     * List of files to checkout from GIT local repository.
     */
    private List<GITRepositoryFileCheckout> mLocalRepositoryFiles;

    /**
     * Creates GITRepositoryFiles for the passed local repository.
     * 
     * @param pLocalRepo
     *            Local repository
     */
    public GITRepositoryFiles(FDGITLocalRepository pLocalRepo) {
        mLocalRepositoryFiles = new ArrayList<>();
        mLocalRepository = pLocalRepo;
    }

    /**
     * Returns the GIT local repository.
     * 
     * @return the GIT local repository.
     */
    public FDGITLocalRepository getLocalRepository() {
        return mLocalRepository;
    }

    /**
     * Returns the list of files to checkout from the local repository.
     * 
     * @return the list of files to checkout from the Git local repository.
     */
    public List<GITRepositoryFileCheckout> getLocalRepositoryFiles() {
        return mLocalRepositoryFiles;
    }

    /**
     * Find the latest revision for the files.
     * 
     * @throws FlexCheckedException
     *             thrown when determine revisions fails.
     */
    public void findLatestRevisionsForFilesIfEmpty()
            throws FlexCheckedException {

        final String methodName = "findLatestRevisionsForFilesIfEmpty";

        LOG.logInfoEntering(methodName);

        GITService service = new GITService();

        // Populate map and list of file paths.

        Map<String, GITRepositoryFileCheckout> byFilePathInRepository = new HashMap<>();
        List<String> repositoryFilePaths = new ArrayList<>();

        // Find out which of the files have no revisions provided.
        // Only those need their latest revision resolved.
        for (GITRepositoryFileCheckout co : mLocalRepositoryFiles) {
            // Every file is indexed, but only those with no revision are resolved. Duplicate
            // repository paths keep only the last checkout in this map.
            byFilePathInRepository.put(co.getFilePathInRepository(), co);

            // Add to the list of file paths to resolve.
            if (FlexCommonUtils.isEmpty(co.getRevision())) {
                repositoryFilePaths.add(co.getFilePathInRepository());
            }
        }

        // Resolve the latest revision for each of these files in the local
        // repository.
        Map<String, String> revisions = service.getLocalLatestRevisions(
                mLocalRepository.getLocalRepositoryFolder(),
                repositoryFilePaths);

        // Iterate through all of our results and save them on the checkouts.
        for (Map.Entry<String, String> revisionByFile : revisions.entrySet()) {

            String revision = revisionByFile.getValue();
            String filePathInRepo = revisionByFile.getKey();

            // Assumes the service only returns paths that were requested; a path it added would
            // not be found here and would give null.
            GITRepositoryFileCheckout co = byFilePathInRepository
                    .get(filePathInRepo);
            // The result is written to both the checkout and its shared revisions map.
            co.saveCapturedRevisiion(revision);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Checkout the files from GIT revisions in local repository.
     * 
     * @throws FlexCheckedException
     *             thrown when checkout from GIT local repository revisions
     *             fails.
     */
    public void checkoutFiles() throws FlexCheckedException {

        final String methodName = "checkoutFiles";

        LOG.logInfoEntering(methodName);

        // Process the files by running through and calling checkout on each.
        for (GITRepositoryFileCheckout co : mLocalRepositoryFiles) {
            // Runs one after another; GITCheckoutRunner is the parallel route.
            co.checkout();
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Copy files from local repository.
     */
    public void copyFilesFromLocalRepository() {

        final String methodName = "copyFilesFromLocalRepository";

        LOG.logInfoEntering(methodName);

        for (GITRepositoryFileCheckout co : mLocalRepositoryFiles) {
            // Copies the working-tree files as they are, without taking any revision into account.
            co.copyFromLocalRepository();
        }

        LOG.logInfoExiting(methodName);
    }

}
