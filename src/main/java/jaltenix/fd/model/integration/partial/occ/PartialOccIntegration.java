/*
 * Connects partial deployment to a CX Commerce cloud account. refreshProjectObjectPaths0 checks
 * the account properties and has CxCommerceConnection populate objects using a per-account folder
 * under the install root. It keeps the paths accepted by the include/exclude rules and registers
 * each new one with SOURCE set to Cloud, optionally inactivating known Cloud paths that were not
 * matched. listObjectFiles turns a checked-out project folder into deployable entries.
 * extractAdditionalFilesFromSCMRepository copies the .ccc metadata a partial deployment needs into
 * the export. The remaining overrides fix labels and flags: creation, evaluation and type moves
 * are off, and both kinds of refresh are on.
 */
package jaltenix.fd.model.integration.partial.occ;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ObjectPathNameSorter;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.cxcommerce.CxCommerceConnection;
import jaltenix.ffi.cxcommerce.pojos.FlexCxCommerceObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartialOccIntegration extends DefaultPartialDeployIntegration {
    private static final String CLZ_NAM = PartialOccIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final String FDOCC_CLOUD_ACCOUNT_CODE = "FDOCC_CLOUD_ACCOUNT_CODE";
    private static final String FDOCC_ACCOUNT_BASE_URL = "FDOCCACCT_BASE_URL";
    private static final String FDOCC_ACCOUNT_APP_KEY = "FDOCCACCT_APP_KEY";
    private static final String FDOCC_OBJECT_TYPES = "FDOCC_OBJECT_TYPES";
    private static final String FDOCC_NODE_PATH = "FDOCC_NODE_PATH";
    /**
     * Resolved once at class load; if the jaltenix.fd.install.root system property is unset, the
     * parent is null and java.io.File treats the result as the relative folder fdoccclassic under
     * the process working directory.
     */
    private static final File FD_OCC_LOCAL_REPO_BASE = new File(System.getProperty("jaltenix.fd.install.root"), "fdoccclassic");

    private static final String CLOUD = "Cloud";

    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(final ProjectObjectsList pProjectObjects,
                                                               final Map<String, Serializable> pProperties, final boolean pInactivateMissingFiles, final List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
        final String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, new Object[]{pProjectObjects});

        // Starts as all known Cloud paths; matched objects are removed below, so the leftovers are
        // what inactivateMissingFiles receives.
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(CLOUD);

        String sourceInstance = (String) pProperties.get(FDOCC_CLOUD_ACCOUNT_CODE);
        String baseUrl = (String) pProperties.get(FDOCC_ACCOUNT_BASE_URL);
        String appKey = (String) pProperties.get(FDOCC_ACCOUNT_APP_KEY);

        String nodePath = (String) pProperties.get(FDOCC_NODE_PATH);

        // The object types are read and logged before any required property is checked, so this
        // log line appears even when validation then fails.
        List<String> populateObjectTypes = FlexCommonUtils.toList((String) pProperties.get(FDOCC_OBJECT_TYPES));

        LOG.logInfo(methodName, "Populating project from back end with object types {0}.", new Object[]{populateObjectTypes});

        // Checks run in the order account code, base URL, app key; the first missing one aborts
        // the refresh before any folder is created or connection opened, and the later messages
        // name the account code.
        if (sourceInstance == null) {
            throw new FlexCheckedException(methodName,
                    "FDOCC_CLOUD_ACCOUNT_CODE is a required property, but wasn't set on the environment instance. Check your topology settings.");
        }

        if (baseUrl == null) {
            throw new FlexCheckedException(methodName,
                    "FDOCCACCT_BASE_URL is a required property, but wasn't set on cloud instance " + sourceInstance + ". Check your topology settings.");
        }

        if (appKey == null) {
            throw new FlexCheckedException(methodName,
                    "FDOCCACCT_APP_KEY is a required property, but wasn't set on cloud instance " + sourceInstance + ". Check your topology settings.");
        }

        // Ensure a sub-directory exists under FD's own installation folder that this particular instance can use as a local repository
        File instanceLocalRepo = new File(FD_OCC_LOCAL_REPO_BASE, sourceInstance);
        // Each account code gets its own folder, so account code dev1 uses fdoccclassic/dev1 under
        // the install root and accounts do not share local files.
        FlexFileUtils.ensureDirectory(instanceLocalRepo);

        CxCommerceConnection ccc = new CxCommerceConnection(baseUrl, appKey);
        // Objects are fetched for the listed types and node path with instanceLocalRepo as the
        // local repository; the returned list drives registration below.
        List<FlexCxCommerceObject> cxCommerceObjects = ccc.populateFromDcuAndPlsu(instanceLocalRepo, populateObjectTypes, nodePath);

        final Map<String, Serializable> defaultAttributes = new HashMap<>();
        defaultAttributes.put("SOURCE", CLOUD);

        IntegrationIncludeExclude includeExcludeLogic = new IntegrationIncludeExclude(pProperties);

        for (FlexCxCommerceObject cxCommerceObject : cxCommerceObjects) {
            String objectPath = cxCommerceObject.getObjectPath();
            LOG.logFine(methodName, "Processing object with name {0}", new Object[]{objectPath});

            String objectType = cxCommerceObject.getObjectType().toString();
            // Only paths accepted by the include/exclude properties are removed from allExisting,
            // so a known Cloud path that is now excluded stays there and is inactivated when
            // pInactivateMissingFiles is true.
            if (includeExcludeLogic.isMatch(objectPath)) {
                allExisting.remove(objectPath);

                ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);

                // Existing project objects are left untouched; only an unknown path creates a new
                // object of the back end's type with SOURCE set to Cloud.
                if (projectObjectPath == null) {
                    ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
                    pNewObjects.add(newProjectObjectPath);
                    newProjectObjectPath.initializeAttributes(defaultAttributes);
                    LOG.logFiner(methodName, "Added {0}", new Object[]{newProjectObjectPath});
                }
            }
        }

        if (sortFileCatalogAfterDiscover()) {
            resortAllFiles(pProjectObjects, pProperties);
        }

        int inactivatedFilesCount = 0;
        if (pInactivateMissingFiles) {
            inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, CLOUD);
        }

        // The new count is the size of pNewObjects, including anything the caller put there before
        // the call.
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
        LOG.logFinestExiting(methodName, response);

        return response;
    }

    @Override
    public String getDisplayName() {
        return "Oracle CX Commerce (Classic)";
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(final String pObjectTypeCode) {
        // Not for FDOCC!
        return false;
    }

    @Override
    public List<String> getProjectObjectTypesCreateSupported() {
        // Not for FDOCC!
        return Collections.emptyList();
    }

    @Override
    public String getFileNameLabel(final String pObjectTypeCode) {
        return "Name";
    }

    @Override
    public boolean isObjectPathEvaluateSupported() {
        return false;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.ORACLE_CX_COMMERCE_CLASSIC;
    }

    @Override
    public boolean isObjectTypeMoveSupported() {
        return false;
    }

    @Override
    public boolean isObjectPathRefreshFromSCMSupported() {
        return true;
    }

    @Override
    public boolean isObjectPathRefreshFromBackendSystemSupported() {
        return true;
    }

    /* Standard CCC config takes the form ./project/siteX/filename.   However, there are shared static and global
       directories that relate to multiple sites and should be deployed from FD as well.
     */
    @Override
    public List<File> listObjectFiles(final File pFile, String metaDataDirectoryName) {
        // Returns an empty list when pFile is not a directory; plain files at the first and second
        // level are never added.
        List<File> files = new ArrayList<>();

        if (pFile.isDirectory()) {
            // Records are under ./project/siteX/...

            File[] firstLevelFiles = pFile.listFiles();
            // Deal with the .ccc directory without creating an object for it.
            // Push the global and static directories up into top-level FD deployable objects.
            for (File firstLevelFile : firstLevelFiles) {
                if (firstLevelFile.isDirectory()) {
                    if (!".ccc".equals(firstLevelFile.getName())) {

                        // If this is a static or global directory, then push this guy up as its own object.
                        if ("static".equals(firstLevelFile.getName()) || "global".equals(firstLevelFile.getName())) {
                            // For static and global, each file that listRecursiveFiles returns
                            // becomes its own entry instead of the directory itself.
                            files.addAll(listRecursiveFiles(firstLevelFile, null));
                        } else {
                            File[] secondLevelFiles = firstLevelFile.listFiles();
                            for (File secondLevelFile : secondLevelFiles) {
                                if (secondLevelFile.isDirectory()) {
                                    // Any other first-level folder contributes each of its
                                    // subfolders as one entry: pFile/widget/header is added as a
                                    // single directory object, while a file such as
                                    // pFile/widget/readme.txt is skipped.
                                    files.add(secondLevelFile);
                                }
                            }
                        }
                    }
                }
            }

        }
        return files;
    }

    @Override
    public void extractAdditionalFilesFromSCMRepository(final Map<String, String> pRequestedPackageFiles,
                                                        final File pProjectFolderInRepository, final File pExportFolder) throws FlexCheckedException {
        final String methodName = "extractAdditionalFilesFromSCMRepository";
        LOG.logInfoEntering("extractAdditionalFilesFromSCMRepository", new Object[]{pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder});

        // The export mirrors the repository's .ccc folder; if the repository has none, the method
        // throws before copying anything.
        File sourceDotCCCFolder = new File(pProjectFolderInRepository, ".ccc");
        if (sourceDotCCCFolder.exists()) {
            File targetDotCCC = new File(pExportFolder, ".ccc");
            FlexFileUtils.ensureDirectory(targetDotCCC);

            // For partial deployments, config.json is always needed.
            copyConfigJson(pProjectFolderInRepository, sourceDotCCCFolder, targetDotCCC);

            // Only the keys of pRequestedPackageFiles are used, each resolved inside .ccc, so key
            // widget/header copies .ccc/widget/header to the same relative place under the
            // export's .ccc; keys with no counterpart there are skipped silently.
            for (String subPath : pRequestedPackageFiles.keySet()) {
                File sourceCccSubPath = new File(sourceDotCCCFolder, subPath);

                if (sourceCccSubPath.exists()) {
                    // If it's a directory, recursively copy it.
                    if (sourceCccSubPath.isDirectory()) {
                        FlexFileUtils.copyDirectory(sourceCccSubPath, new File(targetDotCCC, subPath));
                    } else {
                        if (sourceCccSubPath.isFile()) {
                            // Otherwise, single copy this file.
                            FlexFileUtils.copyFile(sourceCccSubPath, new File(targetDotCCC, subPath));
                        }
                    }
                }
            }
        } else {
            throw new FlexCheckedException("Unable to locate the .ccc folder in " + pProjectFolderInRepository.getAbsolutePath());
        }

        LOG.logFinestExiting("extractAdditionalFilesFromSCMRepository");
    }

    /**
     * pProjectFolderInRepository serves only the error message; a missing config.json fails the
     * whole extraction.
     */
    private void copyConfigJson(final File pProjectFolderInRepository, final File sourceDotCCCFolder, final File targetDotCCC) throws FlexCheckedException {
        File sourceConfigJson = new File(sourceDotCCCFolder, "config.json");
        if (sourceConfigJson.exists()) {
            FlexFileUtils.copyFile(sourceConfigJson, new File(targetDotCCC, "config.json"));
        } else {
            throw new FlexCheckedException("Unable to locate the config.json file in the .ccc folder of " + pProjectFolderInRepository.getAbsolutePath());
        }
    }

    @Override
    public boolean needsAdditionalFilesFromSCMRepository() {
        return true;
    }

    @Override
    public int getFileNameWidth(final String pObjectTypeCode) {
        // Same fixed width of 500 for every object type.
        return 500;
    }

    @Override
    public ProjectObjectSorter getProjectObjectSorter(final Map<String, Serializable> pProperties, final File pSequenceFile) {
        // Ordering is delegated to ObjectPathNameSorter, built from the same properties and
        // sequence file, rather than to a folder-first sort.
        return new ObjectPathNameSorter(pProperties, pSequenceFile);
    }
}
