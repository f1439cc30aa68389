package jaltenix.fd.model.integration.partial.osb;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *     Oracle Service Bus partial integration implementation.
 * </p>
 */
public class OSBPartialIntegration extends DefaultPartialDeployIntegration {

    private static final String CLZ_NAM = OSBPartialIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * <p>
     *     Refreshing OSB Project Object paths from the back end is not supported.
     * </p>
     *
     * @param pProjectObjects List of Project Object Paths in the project.
     * @param pProperties Runtime Properties that contains Project Properties and Global Environment Properties to be
     *                    merged together.
     * @param pInactivateMissingFiles True if you wish to inactivate the file catalog of missing files (false will cause
     *                                the existing file catalog to remain the same).
     * @param pNewObjects List that newly discovered Project Object Paths would be added to.
     * @return Never returns normally.
     * @throws FlexCheckedException Always thrown, as populating from the OSB back end is not supported.
     */
    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects,
                                                               Map<String, Serializable> pProperties,
                                                               boolean pInactivateMissingFiles,
                                                               List<ProjectObjectPath> pNewObjects)
            throws FlexCheckedException {
        // Discovery from the server is refused outright, so the project's object list can only
        // come from other sources such as the repository.
        throw new FlexCheckedException("Populating from OSB back end not supported!");
    }

    @Override
    public boolean isObjectPathEvaluateSupported() {
        return false;
    }

    @Override
    public boolean isRefreshFromBackendInactivateMissingFilesSupported() {
        return false;
    }

    @Override
    public boolean isObjectEditSupported(String pObjectTypeCode) {
        return false;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.OSB;
    }

    /**
     * <p>
     *     OSB requires an additional file copy step: the .sboverview file has to be sent with the project.
     * </p>
     *
     * @return True if the integration needs files from the SCM repository to be extracted.
     */
    @Override
    public boolean needsAdditionalFilesFromSCMRepository() {
        // True makes the deploy step call extractAdditionalFilesFromSCMRepository below.
        return true;
    }

    /**
     * <p>
     *     Will extract any extra files (from the SCM repository) needed in order to successfully deploy this
     *     partial project.
     * </p>
     *
     * @param pRequestedPackageFiles Requested Project Object Paths to be created in the deployment package per the
     *                               specified view. Never null.
     * @param pProjectFolderInRepository Reference to the project folder in repository. Files are located here if
     *                                   explicitly requested for release as they have already been checked out from the
     *                                   SCM repository. Never null.
     * @param pExportFolder Directory to have the files copied to. Any files put here will be included in the
     *                      deployment package. Never null.
     * @throws FlexCheckedException Thrown if there is an issue extracting the additional files from the repository.
     */
    @Override
    public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles,
                                                        File pProjectFolderInRepository,
                                                        File pExportFolder)
            throws FlexCheckedException {
        final String methodName = "extractAdditionalFilesFromSCMRepository";
        LOG.logInfoEntering(methodName, pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder);
        FlexFindFilesUtils flexFind = new FlexFindFilesUtils(pProjectFolderInRepository);
        List<File> matchingFiles = flexFind.findFileWithExtension("sboverview");
        // A project with no sboverview file anywhere under the repository folder cannot be
        // deployed, so the search failing is an error rather than a no-op.
        if (matchingFiles.size() < 1) {
            throw new FlexCheckedException("No sboverview file found in " + pProjectFolderInRepository.getAbsolutePath());
        }

        // Every match is copied, not just the first, so nested projects with their own sboverview
        // each get one in the package.
        for (File sboverview : matchingFiles) {
            File newExportFolder = pExportFolder;
            // Comparing absolute paths means a file directly in the project folder is copied to
            // the export root as is; any other match takes the subdirectory branch.
            if (!sboverview.getParentFile().getAbsolutePath().equals(pProjectFolderInRepository.getAbsolutePath())) {
                //sboverview not in the root directory, find where it is so we can mimic the directory structure
                // under the export folder.
                //We only want the subdirectories under the project in the SCM repository

                LOG.logInfo(methodName, "sboverview not found at root, copying subdirectories.");
                String dirDiff;
                try {
                    // Canonical paths are used so links and relative segments don't spoil the
                    // prefix strip. The result keeps its leading separator, e.g. repo "/r/proj"
                    // and parent "/r/proj/a/b" give "/a/b".
                    dirDiff = sboverview.getParentFile().getCanonicalPath().
                            replace(pProjectFolderInRepository.getCanonicalPath(), "");
                }catch (IOException e){
                    // The original IOException is not chained, so only the file path reaches the
                    // caller.
                    throw new FlexCheckedException(String.format("Invalid path for sboverview file %s", sboverview.getAbsolutePath()));
                }
                LOG.logInfo(methodName, "copying sboverview under subfolder {0}", dirDiff);
                // Rebuilds the same relative subfolder under the export folder, e.g. "/a/b" gives
                // export/a/b, so the deployed layout matches the repository layout.
                newExportFolder = new File(pExportFolder,dirDiff);
            }

            LOG.logInfo(methodName, "Extracting sboverview file {0}.", sboverview.getAbsolutePath());
            FlexFileUtils.copyFile(sboverview,new File(newExportFolder,sboverview.getName()));
        }
        LOG.logFinestExiting(methodName);
    }


    @Override
    public List<String> getProjectObjectTypesCreateSupported() {
        return Collections.emptyList();
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
        return false;
    }
}
