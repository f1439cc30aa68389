/*
 * Provides the Salesforce operations behind compare, commit and packaging. It compares an org
 * against a work area taken from source control, another org or a stored package version, then
 * lets the user filter, page, commit and package the differences. A compare call makes a uniquely
 * named directory under the install root's sfwork folder, takes locks keyed by project and user,
 * and runs the repository refresh and the retrieval in the background. Callers then poll
 * discoverStatus, which reads those locks and the source_path and error_file markers in the target
 * directory. Discovered objects are cached per project, account, user and target path in a
 * singleton session store that the listing, commit, remove and expand methods read and rewrite.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.artifactrepository.flexdeploy.FlexDeployArtifactRepositoryIntegration;
import jaltenix.fd.model.integration.partial.salesforce.SalesForceIntegration;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.fd.model.pojos.project.SubComponentResponsePojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.api.sessionpojo.SalesforceConfigPackageXmlSessionPojo;
import jaltenix.fd.model2.api.sessionpojo.SalesforceObjectSessionPojo;
import jaltenix.fd.model2.api.sessionpojo.SalesforceSubcomponentSessionPojo;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.ProjectPackageDBAccess;
import jaltenix.fd.model2.jdbc.SalesforceDBAccess;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.SFPackageObject;
import jaltenix.fd.model2.pojo.SalesforceAccountDataObject;
import jaltenix.fd.model2.pojo.SalesforceDataObject;
import jaltenix.fd.model2.pojo.SalesforceFileInfoDataObject;
import jaltenix.fd.model2.pojo.SalesforceFilterPOJO;
import jaltenix.fd.model2.pojo.SalesforcePackageWrapperDataObject;
import jaltenix.fd.model2.pojo.SalesforceRequestArguments;
import jaltenix.fd.model2.pojo.SalesforceScratchOrgDataObject;
import jaltenix.fd.model2.pojo.SubComponentFilterPojo;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.salesforce.SalesforceConstants;
import jaltenix.ffi.salesforce.jaxb.PackageManifestHelper;
import jaltenix.ffi.salesforce.pojos.FlexMetadataInfo;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceScratchOrgObject;
import jaltenix.ffi.salesforce.pojos.SalesforceObjectColumnData;
import jaltenix.ffi.salesforce.v2.service.SalesforceMetadataCompareService;
import jaltenix.ffi.salesforce.v2.service.SalesforceObjectService;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentSplitHelper;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentsFactory;
import jaltenix.ffi.salesforce.v2.util.SalesforceServiceUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.RandomStringUtils;

/**
 * Database work runs in short try-with-resources transactions from initiateTransaction, and
 * failures go to handleException; both come from the superclass, as do the access checks. Most
 * calls to Salesforce itself are made after those transactions have closed.
 */
public class SalesforceAPI
        extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = SalesforceAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Install root from the jaltenix.fd.install.root system property; the sfwork area for compare
     * directories sits directly under it. If the property is unset this is null, and new
     * File(null, "sfwork") then resolves sfwork against the working directory.
     */
    public static final String INSTALL_DIR_PATH = System.getProperty("jaltenix.fd.install.root");
    /**
     * Parent of the package version work areas, laid out as
     * tempRepositories/sfwork/<projectId>/<versionId> by getPackageProjectPath and
     * getLocalRepositoryPath; isInWorkDirectory also accepts files under it.
     */
    private static final File FD_GIT_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"), "fdgitrepos");
    /**
     * Marker placed in each directory name made by determineProjectPath, between the
     * user-plus-project prefix and the clock-plus-random suffix.
     */
    public static final String TEMP_FILE_IDENTIFIER = "-FlexTmp-";
    /**
     * Folder inside a package work area that holds package.xml; generatePackageObject and
     * getPackageXmlForPackageIdAndVersion both look for the manifest there.
     */
    private static final String ROOT_SF_FOLDERNAME = "unpackaged";
    /**
     * Key of the project property whose value is handed to IntegrationIncludeExclude as the
     * exclude list when discovered objects are first cached.
     */
    private static final String FD_PARTIAL_FILE_EXCLUDES = "FD_PARTIAL_FILE_EXCLUDES";
    /**
     * Key of the project property holding the API version; readers cast it to Double and fall back
     * to 58.0 when it is absent.
     */
    private static final String FDSF_API_VERSION = "FDSF_API_VERSION";
    /**
     * SOAP type name compared case-insensitively in prepareFlexSFObj; rows of this type are left
     * out of the generated manifest.
     */
    private static final String DATA_TYPENAME = "Data";
    /**
     * getScratchOrg looks for this text in the lower-cased error message and treats a match as an
     * empty result rather than a failure.
     */
    private static final String NO_ORGS_ERROR_MESSAGE = "no orgs can be found";
    /**
     * Marker file that refreshRepository writes into the target directory with the refreshed
     * project path; discoverStatus reads it back as the source path.
     */
    private static final String SOURCE_PATH_FILE_NAME = "source_path";
    /**
     * Marker file holding the message of a failed background step; when discoverStatus finds it
     * and no lock is held, it throws that message.
     */
    private static final String ERROR_FILE_NAME = "error_file";

    /**
     * Starts a compare and returns at once with the new target and source paths; the caller then
     * polls discoverStatus until it reports that the work has ended. For SCM sources the
     * repository refresh and the retrieval both run in the background on one APILock, each taking
     * and releasing its own named lock, so discoverStatus reports busy while either is still
     * running.
     */
    public SalesforceDataObject invokeCompare(SalesforceRequestArguments pSFReqArg) {
        String methodName = "invokeCompare";
        LOG.logInfoEntering(methodName, pSFReqArg);
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        // The empty object built above is replaced; its paths are copied onto the request so the
        // background tasks and later polls work on the same directories.
        salesforceDataObject = determineProjectPath(pSFReqArg);
        pSFReqArg.setTargetPath(salesforceDataObject.getTargetSfPath());
        pSFReqArg.setSourcePath(salesforceDataObject.getSourceSfPath());
        // For a package source the retrieval works in the package version area, so that path also
        // becomes the project path.
        if (pSFReqArg.getSourceType() == SalesforceRequestArguments.SourceTypeEnum.Package) {
            pSFReqArg.setProjectPath(salesforceDataObject.getSourceSfPath());
        }
        // The lock owner is the user name followed by the next value from the in-memory sequence.
        APILock apiLock = new APILock(20, 100L, FlexContext.singleton().getUserProfile().getUserName() + InMemorySequence.singleton().nextSequence());
        if (SalesforceRequestArguments.SourceTypeEnum.SCM == pSFReqArg.getSourceType()) {
            // The refresh lock is taken here, before scheduling, so a poll that arrives before the
            // background task starts already sees the work as running; refreshRepository releases
            // it in its finally block.
            apiLock.lockSalesforceRefreshRepositoryOnline(pSFReqArg.getProjectId(), pSFReqArg.getUser());
            AsyncAPICall.singleton().invokeBackground(SalesforceAPI.class, "refreshRepository", pSFReqArg, apiLock);
        }
        discoverFromSalesforce(pSFReqArg, true, apiLock);
        LOG.logInfoExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Background half of an SCM compare: refreshes the stream's repository and records the
     * resulting project path in the source_path marker inside the target directory. On failure the
     * message goes to error_file before handleException, so a poller can see the error even though
     * this runs apart from the request that started it. The finally block releases the refresh
     * lock whether or not the refresh worked.
     */
    public void refreshRepository(SalesforceRequestArguments pSFReqArg, APILock pApiLock) {
        String methodName = "refreshRepository";
        LOG.logInfoEntering(methodName, pSFReqArg);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            String projectPath = dbAccess.refreshRepository(pSFReqArg.getStreamId(), pSFReqArg.getProjectId());
            // The marker is written before the finally block releases the lock, so once
            // discoverStatus stops seeing the lock the path is already on disk.
            File sourcePath = new File(pSFReqArg.getTargetPath(), SalesforceAPI.SOURCE_PATH_FILE_NAME);
            FlexFileUtils.write(sourcePath, Arrays.asList(projectPath));
        } catch (Exception e) {
            File errorFile = new File(pSFReqArg.getTargetPath(), SalesforceAPI.ERROR_FILE_NAME);
            FlexFileUtils.write(errorFile, Arrays.asList(e.getMessage()));
            this.handleException(e);
        } finally {
            // A null lock is accepted so the method can also run without one.
            if (pApiLock != null) {
                pApiLock.unlockSalesforceRefreshRepositoryOnline(pSFReqArg.getProjectId(), pSFReqArg.getUser());
            }
        }
        LOG.logInfoExiting(methodName);
        return;
    }

    /**
     * Creates a fresh target directory under sfwork for one compare and picks the source path by
     * source type: a fresh sibling name for org-to-org compares, the package version area for
     * package sources, and nothing for SCM, whose path arrives later through source_path. Names
     * join five random characters, the user and project id, the temp marker, the last clock digits
     * and three random characters, e.g. abc12-user742-FlexTmp-12345678Xy9 for user user7 and
     * project 42.
     */
    public SalesforceDataObject determineProjectPath(SalesforceRequestArguments pSFReqArg) {
        String methodName = "determineProjectPath";
        LOG.logInfoEntering(methodName, pSFReqArg);
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        String projectPath = "";
        File sfWorkDir = new File(INSTALL_DIR_PATH, "sfwork");
        if (!sfWorkDir.exists()) {
            sfWorkDir.mkdirs();
        }
        String sourcePath = "";
        String targetPath = "";
        // projectPath is still empty here, so getSFProjectName returns five random characters; the
        // user-plus-project part that follows is what cleanTempFiles later matches on.
        String fileNamePrefix = SalesforceAPI.this.getSFProjectName(projectPath) + "-" + pSFReqArg.getUser() + pSFReqArg.getProjectId();
        // substring(5) drops the first five digits of the millisecond clock, leaving eight for a
        // 13-digit value; together with the three random characters this keeps names from calls
        // made close together apart.
        File targetDir = new File(sfWorkDir, fileNamePrefix + SalesforceAPI.TEMP_FILE_IDENTIFIER
                + Long.toString(System.currentTimeMillis()).substring(5)
                + RandomStringUtils.randomAlphanumeric(3));
        targetPath = targetDir.getAbsolutePath();
        targetDir.mkdirs();
        if (SalesforceRequestArguments.SourceTypeEnum.SalesforceOrg == pSFReqArg.getSourceType()) {
            // The org source directory is only named here; discoverFromSalesforce creates it. Its
            // name keeps the user-plus-project part, so the same cleanup finds it later.
            File sourceDir = new File(sfWorkDir, "source-" + fileNamePrefix + ".tmp" + SalesforceAPI.TEMP_FILE_IDENTIFIER
                    + Long.toString(System.currentTimeMillis()).substring(5)
                    + RandomStringUtils.randomAlphanumeric(3));
            sourcePath = sourceDir.getAbsolutePath();
            salesforceDataObject.setSourceSfPath(sourcePath);
        } else if (SalesforceRequestArguments.SourceTypeEnum.Package == pSFReqArg.getSourceType()) {
            salesforceDataObject.setSourceSfPath(getPackageProjectPath(pSFReqArg.getProjectId(), pSFReqArg.getPackageVersionId()));
        }
        salesforceDataObject.setTargetSfPath(targetPath);
        LOG.logInfoExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Builds <repo root>/tempRepositories/sfwork/<projectId>/<versionId> and makes sure it exists.
     * Without a version id the last part is 999999, so a project's package sources without a
     * version share one directory. getLocalRepositoryPath yields the same directory for the same
     * arguments.
     */
    private String getPackageProjectPath(Long pProjectId, Long pPackageVersionId) {
        String methodName = "getPackageProjectPath";
        LOG.logInfoEntering(methodName, pProjectId, pPackageVersionId);
        StringBuilder projectDir = new StringBuilder();
        projectDir.append("tempRepositories");
        projectDir.append(File.separator);
        projectDir.append("sfwork");
        projectDir.append(File.separator);
        projectDir.append(pProjectId);
        projectDir.append(File.separator);
        if (pPackageVersionId != null) {
            projectDir.append(pPackageVersionId);
        } else {
            projectDir.append("999999");
        }
        File directory = new File(SalesforceAPI.FD_GIT_LOCAL_REPOSITORY_ROOT, projectDir.toString());
        FlexFileUtils.ensureDirectory(directory);
        String projectPath = directory.getAbsolutePath();
        LOG.logInfoExiting(methodName, projectPath);
        return projectPath;
    }

    /**
     * Returns the last path element of the given path, or five random alphanumeric characters when
     * the path is empty.
     */
    private String getSFProjectName(String pProjectPath) {
        String methodName = "getSFProjectName";
        LOG.logInfoEntering(methodName, pProjectPath);
        String sfProject;
        if (FlexCommonUtils.isEmpty(pProjectPath)) {
            sfProject = RandomStringUtils.randomAlphanumeric(5);
        } else {
            sfProject = new File(pProjectPath).getName();
        }
        LOG.logInfoExiting(methodName, sfProject);
        return sfProject;
    }

    /**
     * Synchronous form used by pullFromSalesforceAndCommit: the retrieval runs on the calling
     * thread with no lock.
     */
    public SalesforceDataObject discoverFromSalesforce(SalesforceRequestArguments pSFReqArg) {
        return this.discoverFromSalesforce(pSFReqArg, false, null);
    }

    /**
     * Prepares and starts the retrieval from Salesforce. Project build properties are loaded and
     * overlaid with the target account and optional org user; for org-to-org compares a copy is
     * overlaid with the source account. It then clears this user's leftover compare directories
     * for the project, keeping the current ones, and either runs invokeDiscoverFromSalesforce
     * directly or schedules it in the background. The returned object carries only the target and
     * source paths, not results.
     */
    public SalesforceDataObject discoverFromSalesforce(SalesforceRequestArguments pSFReqArg, boolean pIsRunDiscoverAsync, APILock pApiLock) {
        String methodName = "discoverFromSalesforce";
        LOG.logInfoEntering(methodName, pSFReqArg);
        Map<String, Serializable> envProperties = null;
        Map<String, Serializable> sourceEnvProperties = null;
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pSFReqArg.getProjectId());
            dbAccess.populateAccountProperties(envProperties,
                    pSFReqArg.getTargetAccount(),
                    pSFReqArg.getOrgUserName());
            if (SalesforceRequestArguments.SourceTypeEnum.SalesforceOrg == pSFReqArg.getSourceType() && pSFReqArg.getSourceAccount() != null) {
                // A copy, so the source account's values do not overwrite the target account's
                // values in envProperties.
                sourceEnvProperties = new HashMap<>(envProperties);
                dbAccess.populateAccountProperties(sourceEnvProperties, pSFReqArg.getSourceAccount(), null);
            }
        } catch (Exception e) {
            this.handleException(e);
        }
        // sfwork may not exist on a first run; cleanTempFiles below lists it and needs it to be a
        // directory.
        File sfWorkDir = new File(INSTALL_DIR_PATH, "sfwork");
        if (!sfWorkDir.exists()) {
            sfWorkDir.mkdirs();
        }
        File targetDir = new File(pSFReqArg.getTargetPath());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // Plain directory names, not paths, because cleanTempFiles compares entry names.
        List<String> excludeList = new ArrayList<>();
        excludeList.add(targetDir.getName());
        LOG.logFine(methodName, "Cleaning up temporary files from previous calls.");
        if (pSFReqArg.getSourceType() == SalesforceRequestArguments.SourceTypeEnum.SalesforceOrg) {
            File sourceDir = new File(pSFReqArg.getSourcePath());
            sourceDir.mkdirs();
            excludeList.add(sourceDir.getName());
        }
        // Deletes the sfwork entries whose names contain user plus project id, except the current
        // target and source, so earlier compares by this user on this project do not pile up; the
        // match is by substring.
        this.cleanTempFiles(sfWorkDir, pSFReqArg.getUser() + pSFReqArg.getProjectId(), excludeList);
        salesforceDataObject.setTargetSfPath(pSFReqArg.getTargetPath());
        salesforceDataObject.setSourceSfPath(pSFReqArg.getSourcePath());
        // Async callers must pass a lock: the discover lock is taken before scheduling so
        // discoverStatus reports busy from the first poll, and invokeDiscoverFromSalesforce
        // releases it when done.
        if (pIsRunDiscoverAsync) {
            pApiLock.lockSalesforceDiscoverOnline(pSFReqArg.getProjectId(), pSFReqArg.getUser());
            AsyncAPICall.singleton().invokeBackground(SalesforceAPI.class, "invokeDiscoverFromSalesforce", pSFReqArg, envProperties, sourceEnvProperties, pApiLock);
        } else {
            this.invokeDiscoverFromSalesforce(pSFReqArg, envProperties, sourceEnvProperties, pApiLock);
        }
        LOG.logInfoExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Runs the retrieval by passing both property sets, the project, source and target paths and
     * the optional package.xml to retrieveFromSalesforce. A failure is written to error_file for
     * the poller and reported through handleException as FDML-34501. For package sources it then
     * copies the package's subcomponent objects from the project path into the target path. The
     * finally block releases the discover lock even if either step fails.
     */
    public void invokeDiscoverFromSalesforce(SalesforceRequestArguments pSFReqArg, Map<String, Serializable> envProperties, Map<String, Serializable> sourceEnvProperties, APILock pApiLock) {
        String methodName = "invokeDiscoverFromSalesforce";
        LOG.logInfoEntering(methodName, pSFReqArg);
        try {
            SalesForceIntegration pdIntegration = new SalesForceIntegration();
            try {
                pdIntegration.retrieveFromSalesforce(envProperties, pSFReqArg.getProjectPath(), sourceEnvProperties, pSFReqArg.getPackageXml(), pSFReqArg.getSourcePath(), pSFReqArg.getTargetPath());
            } catch (FlexCheckedException fce) {
                LOG.logInfo(methodName, String.format("Not able to pull from Salesforce, error [%s]", fce.getPlainMessage()), fce);
                File errorFile = new File(pSFReqArg.getTargetPath(), SalesforceAPI.ERROR_FILE_NAME);
                FlexFileUtils.write(errorFile, Arrays.asList(fce.getMessage()));
                this.handleException(new FlexDeployAPIException("FDML-34501", pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), fce.getPlainMessage()));
            }
            // Package compares need subcomponent entries too: the package's project object ids are
            // resolved to active rows, and only rows with a subcomponent name are copied.
            if (pSFReqArg.getSourceType() == SalesforceRequestArguments.SourceTypeEnum.Package) {
                ProjectPackageAPI packageApi = new ProjectPackageAPI();
                List<ProjectPackageFileDataObject> packageFiles = packageApi.getProjectPackageByName(pSFReqArg.getProjectId(), pSFReqArg.getPackageName()).getPackageFiles();
                List<Long> objectIds = new ArrayList<>();
                packageFiles.forEach(p -> objectIds.add(p.getProjectObjectId()));
                try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
                    SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
                    List<ActiveProjectObjectQueryResultRow> projectObjects = dbAccess.getAllActiveProjectObjectsForProjectObjectIds(objectIds);
                    List<ActiveProjectObjectQueryResultRow> subCompPackageObjs = projectObjects.stream().filter(p -> FlexCommonUtils.isNotEmpty(p.getSubComponentName())).collect(Collectors.toList());
                    dbAccess.copySubComponentPackageObjects(subCompPackageObjs, pSFReqArg.getTargetPath(), new File(pSFReqArg.getProjectPath()));
                } catch (Exception e) {
                    File errorFile = new File(pSFReqArg.getTargetPath(), SalesforceAPI.ERROR_FILE_NAME);
                    FlexFileUtils.write(errorFile, Arrays.asList(e.getMessage()));
                    this.handleException(e);
                }
            }
        } finally {
            if (pApiLock != null) {
                pApiLock.unlockSalesforceDiscoverOnline(pSFReqArg.getProjectId(), pSFReqArg.getUser());
            }
        }
    }

    /**
     * Polled while a compare runs, with checks in a fixed order. A held discover or refresh lock
     * for the project and user means the work is still running. Otherwise an error_file means a
     * background step failed, and its text is thrown to handleException. Otherwise a source_path
     * file replaces the source path with the refreshed repository path; with none of these the
     * defaults from the request stand.
     */
    public SalesforceDataObject discoverStatus(SalesforceRequestArguments pSFReqArg) {
        String methodName = "discoverStatus";
        LOG.logInfoEntering(methodName, pSFReqArg);
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        salesforceDataObject.setTargetSfPath(pSFReqArg.getTargetPath());
        // The default source is the explicit source path, else the project path; isDiscover starts
        // false and is set to true only while a lock is held.
        salesforceDataObject.setSourceSfPath(FlexCommonUtils.isNotEmpty(pSFReqArg.getSourcePath()) ? pSFReqArg.getSourcePath() : pSFReqArg.getProjectPath());
        salesforceDataObject.setIsDiscover(Boolean.FALSE);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            // Both locks are read under the key projectId-user, e.g. 42-user7.
            boolean discoverLock = dbAccess.getIsLock(pSFReqArg.getProjectId() + "-" + pSFReqArg.getUser(), "SalesforceDiscover");
            boolean refreshLock = dbAccess.getIsLock(pSFReqArg.getProjectId() + "-" + pSFReqArg.getUser(), "SalesforceRefreshRepository");
            File sourcePathFile = new File(pSFReqArg.getTargetPath(), SalesforceAPI.SOURCE_PATH_FILE_NAME);
            File errorFile = new File(pSFReqArg.getTargetPath(), SalesforceAPI.ERROR_FILE_NAME);
            if (discoverLock || refreshLock) {
                salesforceDataObject.setIsDiscover(Boolean.TRUE);
            } else if (errorFile.exists()) {
                // Thrown inside the try so that it reaches handleException carrying the background
                // failure's message.
                throw new FlexCheckedException(FlexFileUtils.readFileAsString(errorFile));
            } else if (sourcePathFile.exists()) {
                String sourcePath = FlexFileUtils.readFileAsString(sourcePathFile);
                salesforceDataObject.setSourceSfPath(sourcePath);
            }
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logInfoExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Lists the discovered differences for one compare, one page at a time. The full list comes
     * from the session cache when the stored entry equals a probe built from project, target
     * account, user and target path. Otherwise it is read from the source and target paths,
     * trimmed by the project's exclude patterns and cached. prepareSalesforceDataObject then
     * applies filtering, counts, sorting and paging to that list.
     */
    public SalesforceDataObject getSalesforceObjects(SalesforceRequestArguments pSFReqArg, FlexPageInput pPageInput) {

        String methodName = "getSalesforceObjects";
        LOG.logInfoEntering(methodName, pSFReqArg, pPageInput);
        boolean hasOrgToOrgCompare = SalesforceRequestArguments.SourceTypeEnum.SalesforceOrg == pSFReqArg.getSourceType();
        SalesforceDataObject sfDataObject = new SalesforceDataObject();
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pSFReqArg.getProjectId());
            dbAccess.populateAccountProperties(envProperties,
                    pSFReqArg.getTargetAccount(),
                    pSFReqArg.getOrgUserName());
        } catch (Exception e) {
            this.handleException(e);
        }
        SalesForceIntegration sfIntegration = new SalesForceIntegration();
        try {
            String sourcePath = FlexCommonUtils.isNotEmpty(pSFReqArg.getSourcePath()) ? pSFReqArg.getSourcePath() : pSFReqArg.getProjectPath();
            List<FlexSalesforceObject> sfObjects = null;
            SalesforceObjectSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getSalesforceObjects();
            // The probe carries an empty list; when the stored entry equals it, the stored list is
            // reused.
            SalesforceObjectSessionPojo expectedSessionKey = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), new ArrayList<>());
            if (expectedSessionKey.equals(sessionAttribute)) {
                sfObjects = sessionAttribute.getFlexSalesforceObjects();
            }
            // An empty cached list counts as a miss, so a compare with no differences is read
            // again from disk on each call.
            if (FlexCommonUtils.isEmpty(sfObjects)) {
                sfObjects = sfIntegration.getSalesforceObjects(sourcePath, pSFReqArg.getTargetPath(), hasOrgToOrgCompare);
                String excludeString = (String) envProperties.get(FD_PARTIAL_FILE_EXCLUDES);
                IntegrationIncludeExclude include = new IntegrationIncludeExclude(null, excludeString);
                // IntegrationIncludeExclude is built with no include list and the
                // FD_PARTIAL_FILE_EXCLUDES value, and decides by file name which objects stay.
                sfObjects = sfObjects.stream().filter(s -> include.isMatch(s.getFileName())).collect(Collectors.toList());
                sessionAttribute = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), sfObjects);
                FlexDeploySessionStore.singleton().putSalesforceObjects(sessionAttribute);
            }
            if (FlexCommonUtils.isNotEmpty(sfObjects)) {
                prepareSalesforceDataObject(pSFReqArg, pPageInput, sfDataObject, sfObjects);
            }
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logInfoExiting(methodName, sfDataObject);
        return sfDataObject;
    }

    /**
     * Fills one page of results from a full object list. Object types come from the unfiltered
     * list; the text and filter-POJO rules run next, and the new, modified and deleted counts are
     * taken before the state filter, so they stay the same when the user switches state. Example:
     * 8 objects pass (3 new, 4 modified, 1 deleted), state MODIFIED, limit 2, offset 2: counts
     * 3/4/1, actualTotalCount 8, totalCount 4, and the page holds the third and fourth modified
     * objects.
     */
    private void prepareSalesforceDataObject(SalesforceRequestArguments pSFReqArg, FlexPageInput pPageInput, SalesforceDataObject sfDataObject, List<FlexSalesforceObject> sfObjects) {
        sfDataObject.setObjectTypes(getObjectTypesfromSfObject(sfObjects));
        List<FlexSalesforceObject> filterSFObjects = filterSFObject(sfObjects, pSFReqArg.getFilter(), pSFReqArg.getSalesforceFilterPOJO());
        sfDataObject.setNewCount(getFileStateCount(filterSFObjects, SalesforceConstants.FILE_STATES_ENUM.NEW));
        sfDataObject.setUpdateCount(getFileStateCount(filterSFObjects, SalesforceConstants.FILE_STATES_ENUM.MODIFIED));
        sfDataObject.setDeleteCount(getFileStateCount(filterSFObjects, SalesforceConstants.FILE_STATES_ENUM.DELETED));
        int actualTotalCount = filterSFObjects.size(); // files total count
        // files after filter state
        filterSFObjects = filterSFObjects.stream().filter(object -> pSFReqArg.getFilterState() == null || object.getFileState().equals(pSFReqArg.getFilterState())).collect(Collectors.toList());
        int pageLimit = filterSFObjects.size();
        int offset = 0;
        // Without page input the page spans the whole filtered list from offset 0.
        if (pPageInput != null) {
            pageLimit = pPageInput.getLimit();
            offset = pPageInput.getOffset();
        }
        // Sorting comes before paging so pages follow the chosen order; an empty sortBy keeps the
        // cached order.
        if (FlexCommonUtils.isNotEmpty(pSFReqArg.getSortBy())) {
            if (pSFReqArg.isSortDesc()) {
                filterSFObjects.sort(getComparatorBySortBy(pSFReqArg.getSortBy()).reversed());
            } else {
                filterSFObjects.sort(getComparatorBySortBy(pSFReqArg.getSortBy()));
            }
        }
        List<FlexSalesforceObject> subSfObjects = paginateList(filterSFObjects, pageLimit, offset);
        sfDataObject.setSourceSfPath(pSFReqArg.getSourcePath());
        sfDataObject.setTargetSfPath(pSFReqArg.getTargetPath());
        sfDataObject.setSfObjects(subSfObjects);
        sfDataObject.setTotalCount(filterSFObjects.size());
        sfDataObject.setCurrentOffset(offset);
        sfDataObject.setLimit(pageLimit);
        sfDataObject.setActualTotalCount(actualTotalCount);
    }

    /**
     * Builds a comparator on one string key per object. fileName is matched case-sensitively, the
     * other names ignore case, and an unknown value sorts by the last modifier's name.
     * Subcomponent rows sort by type-name, e.g. CustomField-Amount. Dates sort by their
     * millisecond value as text, and a missing date becomes the empty string, which sorts first.
     * Comparator.comparing throws NullPointerException if a key is null.
     */
    private Comparator<FlexSalesforceObject> getComparatorBySortBy(String sortBy) {
        return Comparator.comparing(s -> {
            if ("fileName".equals(sortBy)) {
                return s.getFileName();
            } else if ("objectType".equalsIgnoreCase(sortBy)) {
                return s.getObjectType();
            } else if ("subComponentName".equalsIgnoreCase(sortBy)) {
                return (s.getSubComponentType() + "-" + s.getSubComponentName());
            } else if ("lastModifiedDate".equalsIgnoreCase(sortBy)) {
                return s.getLastModifiedDate() != null ? Long.toString(s.getLastModifiedDate().getTime()) : "";
            } else {
                return s.getLastModifiedByName();
            }
        });
    }

    /**
     * Counts objects whose state equals the given one; getFileState must return non-null because
     * equals is called on it.
     */
    private int getFileStateCount(List<FlexSalesforceObject> sfObjects, SalesforceConstants.FILE_STATES_ENUM pFilE_STATES_ENUM) {
        return (int) sfObjects.stream().filter(s -> s.getFileState().equals(pFilE_STATES_ENUM)).count();
    }

    /**
     * Returns a view of pList from the offset holding up to limit items. With 5 items: offset 2
     * and limit 2 give items 3 and 4; offset 4 and limit 3 are clipped to item 5; offset 5 gives
     * an empty view; offset 6 hits the first check and returns an empty list. Limit and offset are
     * unboxed, so they must not be null, and the result is a subList view backed by pList.
     */
    private <T> List<T> paginateList(List<T> pList, Integer pLimit, Integer pOffset) {
        if (pOffset > pList.size()) {
            return Collections.emptyList();
        }
        if ((pOffset + pLimit) > pList.size()) {
            return pList.subList(pOffset, pList.size());
        }
        return pList.subList(pOffset, pOffset + pLimit);
    }

    /**
     * Returns the text of one compared file for display, or an empty object when the path is
     * empty, missing, or outside sfwork and the repository root. For a subcomponent it splits the
     * parent file with the helper for its object type and returns only the matching piece; with no
     * helper or no match the content stays unset. Otherwise the lines are joined, each followed by
     * a newline. The size is added, and the language label is java for .cls files and xml for the
     * rest.
     */
    public SalesforceFileInfoDataObject getSalesforceFileInfo(String pFilePath, FlexSalesforceObject pSalesforceObj) {
        String methodName = "getSalesforceFileInfo";
        LOG.logInfoEntering(methodName, pFilePath);
        SalesforceFileInfoDataObject salesforceFileInfoDataObject = new SalesforceFileInfoDataObject();
        // Reading is limited to files that resolve under sfwork or the repository root; any other
        // path returns the empty object.
        if (FlexCommonUtils.isNotEmpty(pFilePath) && new File(pFilePath).exists() && isInWorkDirectory(new File(pFilePath))) {
            try {
                if (FlexCommonUtils.isNotEmpty(pSalesforceObj.getSubComponentName())) {
                    SubComponentSplitHelper helper = SubComponentsFactory.getSubComponentHelper(pSalesforceObj.getObject().name());
                    if (helper != null) {
                        List<FlexSalesforceObject> sourceSubComponentList = helper.splitToSubComponents(pSalesforceObj, pFilePath);
                        // Both name and type must equal the requested ones, and the first such
                        // piece is used.
                        Optional<FlexSalesforceObject> salesforceObj = sourceSubComponentList.stream().filter(sfObj -> sfObj.getSubComponentName().equals(pSalesforceObj.getSubComponentName()) && sfObj.getSubComponentType().equals(pSalesforceObj.getSubComponentType())).findFirst();
                        if (salesforceObj.isPresent()) {
                            salesforceFileInfoDataObject.setContent(salesforceObj.get().getSubComponentContent());
                        }
                    }
                } else {
                    List<String> lines = FlexFileUtils.read(new File(pFilePath));
                    StringBuilder fileContent = new StringBuilder();
                    lines.forEach((line) -> {
                        fileContent.append(line);
                        fileContent.append("\n");
                    });
                    salesforceFileInfoDataObject.setContent(fileContent.toString());
                }
                File file = new File(pFilePath);
                if (file.exists()) {
                    salesforceFileInfoDataObject.setFileSize(FileUtils.sizeOf(file));
                }
                if (pFilePath.endsWith(".cls")) {
                    salesforceFileInfoDataObject.setLanguage("java");
                } else {
                    salesforceFileInfoDataObject.setLanguage("xml");
                }
            } catch (Exception e) {
                this.handleException(e);
            }
        }
        LOG.logInfoExiting(methodName, salesforceFileInfoDataObject);
        return salesforceFileInfoDataObject;
    }

    /**
     * Canonical paths resolve .. and symbolic links first, so a path like sfwork/../other is
     * judged by where it really points. Path.startsWith compares whole name elements: /x/sfwork/a
     * matches /x/sfwork, but /x/sfwork2/a does not. An IOException while resolving counts as
     * outside.
     */
    private boolean isInWorkDirectory(File pFile) {
        try {
            Path filePath = pFile.getCanonicalFile().toPath();
            return filePath.startsWith(new File(INSTALL_DIR_PATH, "sfwork").getCanonicalFile().toPath())
                    || filePath.startsWith(SalesforceAPI.FD_GIT_LOCAL_REPOSITORY_ROOT.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Groups the given package objects by type and renders them as one package.xml at the
     * wrapper's version. An object contributes its member list when it has one, otherwise its
     * single member, e.g. (ApexClass, A), (ApexClass, [B, C]), (CustomObject, D) becomes
     * ApexClass: A, B, C and CustomObject: D. Members are not de-duplicated, and type order in the
     * manifest follows HashMap iteration.
     */
    public SalesforcePackageWrapperDataObject generatePackageXml(Long pProjectId, SalesforcePackageWrapperDataObject pSfPackageWrapperDataObject) {
        String methodName = "generatePackageXml";
        LOG.logInfoEntering(methodName, pProjectId, pSfPackageWrapperDataObject);
        SalesforcePackageWrapperDataObject salesforcePackageWrapperDataObject = new SalesforcePackageWrapperDataObject();
        Map<String, List<String>> objectTypeMap = new HashMap<>();
        for (SFPackageObject sfPackageObject : pSfPackageWrapperDataObject.getSFPackageObjects()) {
            String key = sfPackageObject.getObjectType();
            // On a miss getOrDefault hands back a fresh list; it is stored only then, while still
            // empty, and later objects of the same type append to that stored list.
            List<String> members = objectTypeMap.getOrDefault(key, new ArrayList<>());
            if (FlexCommonUtils.isEmpty(members)) {
                objectTypeMap.put(key, members);
            }
            if (FlexCommonUtils.isNotEmpty(sfPackageObject.getObjectMembers())) {
                members.addAll(sfPackageObject.getObjectMembers());
            } else {
                members.add(sfPackageObject.getObjectMember());
            }
        }
        String packageXml = getPackageXmlFromMap(objectTypeMap, pSfPackageWrapperDataObject.getVersion());
        salesforcePackageWrapperDataObject.setPackageXML(packageXml);
        LOG.logInfoExiting(methodName, salesforcePackageWrapperDataObject);
        return salesforcePackageWrapperDataObject;
    }

    /**
     * Builds the JAXB Package with the version and one Types entry per map key with its members,
     * then has PackageManifestHelper serialize it. On failure it logs and passes the exception to
     * handleException, and the result stays null if that returns.
     */
    private String getPackageXmlFromMap(Map<String, List<String>> objectTypeMap, String pVersion) {
        String methodName = "getPackageXmlFromMap";
        LOG.logInfoEntering(methodName);
        String packageXml = null;
        jaltenix.ffi.salesforce.jaxb.Package packageObject = new jaltenix.ffi.salesforce.jaxb.Package();
        packageObject.setVersion(pVersion);
        objectTypeMap.forEach((key, value) -> {
            jaltenix.ffi.salesforce.jaxb.Package.Types objecType = new jaltenix.ffi.salesforce.jaxb.Package.Types();
            objecType.setName(key);
            objecType.setMembers(value);
            packageObject.getTypes().add(objecType);
        });
        try {
            packageXml = PackageManifestHelper.getPackageXml(packageObject);
        } catch (FlexCheckedException fce) {
            LOG.logInfo(methodName, "Not able to generate package xml from Salesforce, error " + fce.getPlainMessage(), fce);
            this.handleException(fce);
        }
        LOG.logInfoExiting(methodName, packageXml);
        return packageXml;
    }

    /**
     * Lists package.xml candidates for selection as type and member rows. The source is picked in
     * order: a package.xml in the project path's unpackaged folder; with no project path, the org
     * metadata for the account, taken from the session cache unless pRefreshData is set; a project
     * path without a manifest leaves the list empty. Rows pass the text filter and the filter
     * POJO, are sorted newest first, then by type and member, and are paged only when there is no
     * search text. The API version defaults to 58.0.
     */
    public SalesforcePackageWrapperDataObject generatePackageObject(String pAccount, Long pProjectId, SalesforceDataObject pSalesforceDataObject,
                                                                    String pTypeOrMemberFilter, String pProjectPath, FlexPageInput pPageInput, boolean pRefreshData, SalesforceFilterPOJO pFilterPOJO) {
        String methodName = "generatePackageObject";
        LOG.logInfoEntering(methodName, pAccount, pProjectId, pSalesforceDataObject, pTypeOrMemberFilter, pPageInput);
        SalesforcePackageWrapperDataObject salesforcePackageWrapperDataObject = new SalesforcePackageWrapperDataObject();
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
            dbAccess.populateAccountProperties(envProperties, pAccount, "");
        } catch (Exception e) {
            this.handleException(e);
        }
        SalesForceIntegration pdIntegration = new SalesForceIntegration();
        try {
            // Space-separated search words; for the plain text filter below each word has to
            // match.
            List<String> filterMember = FlexCommonUtils.splitBySpace(pTypeOrMemberFilter);
            Map<String, List<FlexMetadataInfo>> packageMap = new TreeMap<>();
            // use the package.xml of the local project path when it exists
            boolean hasPackageXml = false;
            File packageXmlFile = null;
            if (FlexCommonUtils.isNotEmpty(pProjectPath)) {
                // The parameter now points at the unpackaged folder; the change is local to this
                // method.
                pProjectPath = pProjectPath + File.separator + ROOT_SF_FOLDERNAME;
                packageXmlFile = new File(pProjectPath, "package.xml");
                if (packageXmlFile.exists()) {
                    hasPackageXml = true;
                }
            }
            if (hasPackageXml) {
                Map<String, List<String>> map = PackageManifestHelper.getPackageAsMap(FlexFileUtils.readFileAsString(packageXmlFile));
                Map<String, List<FlexMetadataInfo>> metadataMap = new TreeMap<>();
                // Manifest entries carry no modifier or date, so these rows sort by type and
                // member alone and fail any user or date criterion in the filter POJO.
                map.forEach((key, value) -> {
                    List<FlexMetadataInfo> list = value.stream().map(v -> {
                        return new FlexMetadataInfo(key, v, null, null);
                    }).collect(Collectors.toList());
                    metadataMap.put(key, list);
                });
                packageMap = metadataMap;
            } else if (FlexCommonUtils.isEmpty(pProjectPath)) {
                SalesforceConfigPackageXmlSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getConfigPackageXml();
                SalesforceConfigPackageXmlSessionPojo expectedSessionKey = new SalesforceConfigPackageXmlSessionPojo(pAccount, new TreeMap<>());
                // The cached metadata is keyed by account; pRefreshData forces a new read even
                // when the key matches.
                if (expectedSessionKey.equals(sessionAttribute) && !pRefreshData) {
                    packageMap = sessionAttribute.getPackageMap();
                }
                if (FlexCommonUtils.isEmpty(packageMap)) {
                    packageMap = pdIntegration.generateV2PackageMetaData(envProperties);
                    sessionAttribute = new SalesforceConfigPackageXmlSessionPojo(pAccount, packageMap);
                    FlexDeploySessionStore.singleton().putConfigPackageXml(sessionAttribute);
                }
            }
            // Types are taken from every key before filtering and sorted by the TreeSet, so the
            // returned type list is not narrowed by the search text.
            Set<String> objectTypes = new TreeSet<>(packageMap.keySet());
            salesforcePackageWrapperDataObject.setObjectTypes(new ArrayList<String>(objectTypes));
            List<SFPackageObject> packageObjects = new ArrayList<>();
            // A dot in the search text switches to member.type matching: Account.Custom keeps rows
            // whose member contains ACCOUNT and whose type contains CUSTOM, both trimmed and
            // case-insensitive; parts after the second are ignored.
            List<String> memberAndType = FlexCommonUtils.splitByDot(pTypeOrMemberFilter);
            for (Map.Entry<String, List<FlexMetadataInfo>> entry : packageMap.entrySet()) {
                for (FlexMetadataInfo metadata : entry.getValue()) {
                    boolean hasFilterObjMem = false;
                    if (FlexCommonUtils.isEmpty(filterMember)) {
                        hasFilterObjMem = true;
                    } else if (FlexCommonUtils.isNotEmpty(memberAndType) && memberAndType.size() > 1) {
                        if (entry.getKey().toUpperCase().contains(memberAndType.get(1).trim().toUpperCase()) && metadata.getObjectMember().toUpperCase().contains(memberAndType.get(0).trim().toUpperCase())) {
                            hasFilterObjMem = true;
                        }
                    } else if (FlexCommonUtils.matchesAllSearchTexts(metadata.getObjectMember(), filterMember) || FlexCommonUtils.matchesAllSearchTexts(entry.getKey(), filterMember)
                            || FlexCommonUtils.matchesAllSearchTexts(metadata.getLastModifiedByName(), filterMember)) {
                        hasFilterObjMem = true;
                    }
                    boolean hasFilterPOJO = false;
                    if (hasFilterObjMem) {
                        // A null filter POJO accepts each row that passed the text filter.
                        hasFilterPOJO = (pFilterPOJO != null ? hasPackageObjectFilterByPojo(pFilterPOJO, metadata) : true);
                    }
                    if (hasFilterObjMem && hasFilterPOJO) {
                        packageObjects.add(new SFPackageObject(entry.getKey(), metadata.getObjectMember(), metadata.getLastModifiedByName(), metadata.getLastModifiedDate()));
                    }
                }
            }
            // Sorts the newest updatedOn first; rows without a date go after dated ones, and two
            // undated rows tie, leaving type and then member to decide. With dates D2 later than
            // D1 and one missing, the order is D2, D1, then the undated row.
            Comparator<SFPackageObject> updatedOnComp = (p1, p2) -> {
                if (p2.getUpdatedOn() == null) {
                    return p1.getUpdatedOn() == null ? 0 : -1;
                }
                if (p1.getUpdatedOn() == null) {
                    return 1;
                }
                return p2.getUpdatedOn().compareTo(p1.getUpdatedOn());
            };
            Comparator<SFPackageObject> typeComp = (p1, p2) -> p1.getObjectType().compareTo(p2.getObjectType());
            Comparator<SFPackageObject> memComp = (p1, p2) -> p1.getObjectMember().compareTo(p2.getObjectMember());
            packageObjects.sort(updatedOnComp.thenComparing(typeComp).thenComparing(memComp));
            int pageLimit = packageObjects.size();
            int offset = 0;
            if (pPageInput != null) {
                pageLimit = pPageInput.getLimit();
                offset = pPageInput.getOffset();
            }
            // With search text the full match list is returned unpaged; totalCount is set from the
            // same list either way.
            List<SFPackageObject> subPackageObjects = FlexCommonUtils.isEmpty(pTypeOrMemberFilter) ? paginateList(packageObjects, pageLimit, offset) : packageObjects;
            salesforcePackageWrapperDataObject.setTotalCount(packageObjects.size());
            salesforcePackageWrapperDataObject.setSFPackageObjects(subPackageObjects);
            // A value of another type under this key would fail the cast.
            Double apiVersion = (Double) envProperties.get(FDSF_API_VERSION);
            if (apiVersion == null) {
                // default API version
                apiVersion = 58.0;
            }
            salesforcePackageWrapperDataObject.setVersion(apiVersion.toString());
        } catch (FlexCheckedException fce) {
            LOG.logInfo(methodName, "Not able to generate package xml from Salesforce, error " + fce.getPlainMessage(), fce);
            this.handleException(new FlexDeployAPIException("FDML-34501", pProjectId, pAccount, fce.getPlainMessage()));
        }
        LOG.logInfoExiting(methodName, salesforcePackageWrapperDataObject);
        return salesforcePackageWrapperDataObject;
    }

    /**
     * Returns one row per metadata type in the account's org, each holding that type's member
     * names. The org metadata comes through the same per-account session cache as
     * generatePackageObject, with no option here to force a reload. Each search word must match
     * the type name; rows are sorted by type and returned unpaged, with the API version defaulting
     * to 58.0.
     */
    public SalesforcePackageWrapperDataObject getSalesforceTypes(String pAccount, Long pProjectId, String pFilter) {
        String methodName = "getSalesforceTypes";
        LOG.logInfoEntering(methodName, pAccount, pProjectId);
        SalesforcePackageWrapperDataObject salesforcePackageWrapperDataObject = new SalesforcePackageWrapperDataObject();
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
            dbAccess.populateAccountProperties(envProperties, pAccount, "");
        } catch (Exception e) {
            this.handleException(e);
        }
        SalesForceIntegration pdIntegration = new SalesForceIntegration();
        try {
            Map<String, List<FlexMetadataInfo>> packageMap = new TreeMap<>();
            SalesforceConfigPackageXmlSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getConfigPackageXml();
            SalesforceConfigPackageXmlSessionPojo expectedSessionKey = new SalesforceConfigPackageXmlSessionPojo(pAccount, new TreeMap<>());
            if (expectedSessionKey.equals(sessionAttribute)) {
                packageMap = sessionAttribute.getPackageMap();
            }
            if (FlexCommonUtils.isEmpty(packageMap)) {
                packageMap = pdIntegration.generateV2PackageMetaData(envProperties);
                sessionAttribute = new SalesforceConfigPackageXmlSessionPojo(pAccount, packageMap);
                FlexDeploySessionStore.singleton().putConfigPackageXml(sessionAttribute);
            }
            List<String> filterTypes = FlexCommonUtils.splitBySpace(pFilter);
            List<SFPackageObject> packageObjects = new ArrayList<>();
            for (Map.Entry<String, List<FlexMetadataInfo>> entry : packageMap.entrySet()) {
                boolean hasFilterObjMem = false;
                if (FlexCommonUtils.isEmpty(filterTypes)) {
                    hasFilterObjMem = true;
                } else if (FlexCommonUtils.matchesAllSearchTexts(entry.getKey(), filterTypes)) {
                    hasFilterObjMem = true;
                }
                if (hasFilterObjMem) {
                    packageObjects.add(new SFPackageObject(entry.getKey(), entry.getValue().stream().map(v -> v.getObjectMember()).collect(Collectors.toList())));
                }
            }
            FlexCommonUtils.sort(packageObjects, "getObjectType");
            salesforcePackageWrapperDataObject.setTotalCount(packageObjects.size());
            salesforcePackageWrapperDataObject.setSFPackageObjects(packageObjects);
            Double apiVersion = (Double) envProperties.get(FDSF_API_VERSION);
            if (apiVersion == null) {
                // default API version
                apiVersion = 58.0;
            }
            salesforcePackageWrapperDataObject.setVersion(apiVersion.toString());
        } catch (FlexCheckedException fce) {
            LOG.logInfo(methodName, "Not able to generate package xml from Salesforce, error " + fce.getPlainMessage(), fce);
            this.handleException(new FlexDeployAPIException("FDML-34501", pProjectId, pAccount, fce.getPlainMessage()));
        }
        LOG.logInfoExiting(methodName, salesforcePackageWrapperDataObject);
        return salesforcePackageWrapperDataObject;
    }

    /**
     * Prepares the local work area for a package and returns its package.xml text, empty when none
     * is found. With a version id, the first zip in the version's artifact directory that unpacks
     * is extracted into a cleared work area and its unpackaged/package.xml read. Without a version
     * but with isScm, the area is rebuilt from the package's project objects: files are copied
     * from the branch when fromCompae and a branch id are given, and a package.xml is generated
     * from the objects and written. In other cases the area is left as is.
     */
    public SalesforcePackageWrapperDataObject getPackageXmlForPackageIdAndVersion(Long pProjectId, Long pPackageVersion, Long pPackageId, boolean isScm, boolean fromCompae, Long pBranchId) {
        String methodName = "getPackageXmlForPackageIdAndVersion";
        LOG.logFinestEntering(methodName, pProjectId, pPackageVersion, pPackageId, isScm);
        String packageXml = "";
        SalesforcePackageWrapperDataObject packageWrapper = new SalesforcePackageWrapperDataObject();
        // Created on demand; for a null version this is the shared 999999 directory.
        File localRepoPath = getLocalRepositoryPath(pProjectId, pPackageVersion);
        String packagePath = localRepoPath.getAbsolutePath() + File.separator + ROOT_SF_FOLDERNAME;
        File packageXmlFile = new File(packagePath, "package.xml");
        if (pPackageVersion != null) {
            File repoDir = getRepositoryDirectory(pProjectId, pPackageVersion);
            if (repoDir.exists()) {
                for (File child : FlexFileUtils.listFiles(repoDir)) {
                    if (child.getName().endsWith(".zip")) {
                        // A zip that fails is logged and the loop moves to the next .zip entry;
                        // break stops after the first one that unpacks, whether or not it held a
                        // manifest.
                        try {
                            // Clearing first keeps files from an earlier version from mixing with
                            // this one.
                            FlexFileUtils.deleteDirectory(localRepoPath);
                            FlexFileUtils.unZip(child, localRepoPath);
                            LOG.logInfo(methodName, "Package version Artifacts copied to {0}", localRepoPath);
                            if (packageXmlFile.exists()) {
                                packageXml = FlexFileUtils.readFileAsString(packageXmlFile);
                            }
                            break;
                        } catch (FlexCheckedException e) {
                            LOG.logInfo(methodName, e.getMessage());
                        }
                    }
                }
            }
        } else if (isScm) {
            ProjectPackageAPI packageApi = new ProjectPackageAPI();
            List<ProjectPackageFileDataObject> packageFiles = packageApi.getProjectPackageById(pPackageId).getPackageFiles();
            List<Long> objectIds = new ArrayList<>();
            packageFiles.forEach(p -> objectIds.add(p.getProjectObjectId()));
            // Rebuilt from scratch: the old area is removed, then its unpackaged folder is
            // recreated for the copied files and the manifest.
            if (localRepoPath.exists()) FlexFileUtils.deleteDirectory(localRepoPath);
            FlexFileUtils.ensureDirectory(new File(packagePath));
            Map<String, Serializable> envProperties = null;
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

                SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
                envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
                if (FlexCommonUtils.isNotEmpty(objectIds)) {
                    List<ActiveProjectObjectQueryResultRow> projectObjects = dbAccess.getAllActiveProjectObjectsForProjectObjectIds(objectIds);
                    if (fromCompae && pBranchId != null) {
                        dbAccess.copyPackageFiles(pBranchId, pProjectId, projectObjects, packagePath);
                    }
                    if (pPackageVersion == null) {
                        // Rows become type and member pairs, with Data rows dropped, and
                        // generatePackageXml groups them by type at the project's API version.
                        packageWrapper.setSFPackageObjects(prepareFlexSFObj(projectObjects));
                        packageWrapper.setVersion(Double.toString(getApiVersion(envProperties)));
                        packageXml = generatePackageXml(pProjectId, packageWrapper).getPackageXML();
                        FlexFileUtils.write(packageXmlFile, Arrays.asList(packageXml));
                    }
                }
            } catch (Exception e) {
                this.handleException(e);
            }
            LOG.logInfo(methodName, "Package latest Artifacts copied to {0}", localRepoPath);
        }
        packageWrapper.setPackageXML(packageXml);
        LOG.logFinestExiting(methodName, packageWrapper);
        return packageWrapper;
    }

    /**
     * Reads the API version property, defaulting to 58.0; a stored value of another type fails the
     * cast.
     */
    private Double getApiVersion(Map<String, Serializable> pProperties) {
        Double apiVersion = (Double) pProperties.get(FDSF_API_VERSION);
        if (apiVersion == null) {
            apiVersion = 58.0;
        }
        return apiVersion;
    }

    /**
     * Artifact location <repository dir>/<projectId>/<versionId>; both ids are unboxed, so callers
     * must pass a non-null version, as getPackageXmlForPackageIdAndVersion does.
     */
    private File getRepositoryDirectory(Long pProjectId, Long pPackageVersionId) {
        String methodName = "getRepositoryDirectory";
        LOG.logFinestEntering(methodName, pProjectId, pPackageVersionId);
        FlexDeployArtifactRepositoryIntegration lArtifactRepositoryService = new FlexDeployArtifactRepositoryIntegration();
        String repoDir = lArtifactRepositoryService.getRepositoryDirectory();
        File aFile = new File(repoDir, Long.toString(pProjectId));
        File repoFileDir = new File(aFile, Long.toString(pPackageVersionId));
        LOG.logFinestExiting(methodName, repoFileDir);
        return repoFileDir;
    }

    /**
     * Same layout as getPackageProjectPath, using 999999L for a missing version, and creates the
     * directory if it is missing.
     */
    private File getLocalRepositoryPath(Long pProjectId, Long pPackageVersionId) {
        String methodName = "getLocalRepositoryPath";
        LOG.logFinestEntering(methodName, pProjectId, pPackageVersionId);
        File directory = new File(SalesforceAPI.FD_GIT_LOCAL_REPOSITORY_ROOT, "tempRepositories" + "/" + "sfwork" + "/" + pProjectId + "/" + (pPackageVersionId == null ? 999999L : pPackageVersionId.longValue()));
        FlexFileUtils.ensureDirectory(directory);
        LOG.logFinestExiting(methodName, directory);
        return directory;
    }

    /**
     * Turns project object rows into package entries: the type code maps to a SALESFORCE_TYPE_ENUM
     * whose SOAP name becomes the type, and the file name up to its first dot becomes the member,
     * e.g. classes/Foo.cls gives Foo. Data rows are skipped, and an unknown type code makes
     * valueOf throw. A HashSet gathers the entries, so duplicates as SFPackageObject.equals
     * defines them collapse and the returned order is unspecified.
     */
    private List<SFPackageObject> prepareFlexSFObj(List<ActiveProjectObjectQueryResultRow> pProjectObjects) {
        String methodName = "prepareFlexSFObj";
        LOG.logFinestEntering(methodName, pProjectObjects);
        Set<SFPackageObject> flexSfObjs = new HashSet<>();
        for (ActiveProjectObjectQueryResultRow row : pProjectObjects) {
            SFPackageObject flexSalesforceObject = new SFPackageObject();
            SalesforceConstants.SALESFORCE_TYPE_ENUM thisType = SalesforceConstants.SALESFORCE_TYPE_ENUM.valueOf(row.getObjectTypeCode());
            String typeSoapName = thisType.getSoapName();
            if (typeSoapName.equalsIgnoreCase(DATA_TYPENAME)) {
                continue;
            }
            flexSalesforceObject.setObjectType(typeSoapName);
            String objectPath = new File(row.getObjectPath()).getName();
            if (FlexCommonUtils.isNotEmpty(objectPath)) {
                objectPath = FlexCommonUtils.splitByDot(objectPath).get(0);
                flexSalesforceObject.setObjectMember(objectPath);
            }
            flexSfObjs.add(flexSalesforceObject);
        }
        LOG.logFinestExiting(methodName, flexSfObjs);
        return new ArrayList<>(flexSfObjs);
    }

    /**
     * Lists scratch orgs for the account. An error whose message contains no orgs can be found, in
     * any case, is only logged and the result comes back without orgs; other errors, including
     * ones with no message, go to handleException as FDML-34502.
     */
    public SalesforceScratchOrgDataObject getScratchOrg(Long pProjectId, String pTargetAccount) {
        String methodName = "getScratchOrg";
        LOG.logInfoEntering(methodName, pProjectId, pTargetAccount);
        SalesforceScratchOrgDataObject salesforceScratchOrgDataObject = new SalesforceScratchOrgDataObject();
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
            dbAccess.populateAccountProperties(envProperties, pTargetAccount, "");
        } catch (Exception e) {
            this.handleException(e);
        }
        SalesForceIntegration pdIntegration = new SalesForceIntegration();
        try {
            List<FlexSalesforceScratchOrgObject> scratchOrgs = pdIntegration.getScratchOrgs(envProperties);
            salesforceScratchOrgDataObject.setFlexSalesforceScratchOrgObjects(scratchOrgs);
        } catch (FlexCheckedException fce) {
            LOG.logInfo(methodName, String.format("Not able to get scratch orgs, error [%s]", fce.getPlainMessage()), fce);
            if (FlexCommonUtils.isEmpty(fce.getPlainMessage()) || !fce.getPlainMessage().toLowerCase().contains(NO_ORGS_ERROR_MESSAGE)) {
                this.handleException(new FlexDeployAPIException("FDML-34502", pTargetAccount, fce.getPlainMessage()));
            }
        }
        LOG.logInfoExiting(methodName, salesforceScratchOrgDataObject);
        return salesforceScratchOrgDataObject;
    }

    /**
     * Needs package create/update rights on the project. Returns TRUE once the integration call
     * completes; a failure is reported as FDML-34503, and FALSE comes back if handleException
     * returns.
     */
    public Boolean createScratchOrg(Long pProjectId, String pTargetAccount, String pEdition, String pOrgUserName, Integer durationDay) {
        String methodName = "createScratchOrg";
        LOG.logInfoEntering(methodName, pProjectId, pTargetAccount, pEdition, pOrgUserName, durationDay);
        checkCreateUpdatePackagePermissions(pProjectId);
        Boolean isCreateScratchOrg = Boolean.FALSE;
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
            dbAccess.populateAccountProperties(envProperties, pTargetAccount, "");
        } catch (Exception e) {
            this.handleException(e);
        }
        SalesForceIntegration pdIntegration = new SalesForceIntegration();
        try {
            pdIntegration.createScratchOrg(envProperties, pEdition, pOrgUserName, durationDay);
            isCreateScratchOrg = Boolean.TRUE;
        } catch (FlexCheckedException fce) {
            LOG.logInfo(methodName, String.format("Not able to create scratch org, error [%s]", fce.getPlainMessage()), fce);
            this.handleException(new FlexDeployAPIException("FDML-34503", pTargetAccount, fce.getPlainMessage()));
        }
        LOG.logInfoExiting(methodName, isCreateScratchOrg);
        return isCreateScratchOrg;
    }

    /**
     * Reads the project's Salesforce accounts in one transaction; an empty list is returned if the
     * read fails and handleException returns.
     */
    public List<SalesforceAccountDataObject> getSalesforceAccounts(Long pProjectId) {
        String methodName = "getSalesforceAccounts";
        LOG.logInfoEntering(methodName, pProjectId);
        List<SalesforceAccountDataObject> salesforceAccountDataObjects = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            salesforceAccountDataObjects = dbAccess.getSalesforceAccounts(pProjectId);
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logInfoExiting(methodName, salesforceAccountDataObjects);
        return salesforceAccountDataObjects;
    }

    /**
     * Adds selected compare objects to the named package. With pCommitAll the selection is
     * replaced by the cached objects in pFileStatus that pass the request's filters. Whole files
     * are added in one committed transaction; subcomponents become SubComponentDataPojo rows and,
     * if the package name resolves, go to addSubcomponentsToPackage. For SCM compares the whole
     * selection is then removed from the cached list and its JSON file, and a failure there is
     * only logged. The returned object carries no data.
     */
    public SalesforceDataObject addToPackage(Long pProjectId, List<FlexSalesforceObject> pSalesforceObjects, String pPackageName, SalesforceRequestArguments pSFReqArg, boolean pCommitAll, String pFileStatus) {
        String methodName = "addToPackage";
        LOG.logInfoEntering(methodName, pProjectId, pSalesforceObjects, pPackageName, pSFReqArg, pCommitAll, pFileStatus);
        Boolean isAddToPackage = Boolean.FALSE;
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        checkCreateUpdatePackagePermissions(pProjectId);
        if (pCommitAll) {
            pSalesforceObjects = getSFDataForFileStatus(pSFReqArg, pFileStatus);
        }
        // partitioningBy yields both keys in every case, so the two gets below return lists,
        // possibly empty, never null.
        Map<Boolean, List<FlexSalesforceObject>> sfObjectMap = pSalesforceObjects.parallelStream().collect(Collectors.partitioningBy(sf -> FlexCommonUtils.isNotEmpty(sf.getSubComponentName())));
        List<FlexSalesforceObject> sfNonSubcomList = sfObjectMap.get(Boolean.FALSE);
        List<FlexSalesforceObject> sfSubcomList = sfObjectMap.get(Boolean.TRUE);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            if (FlexCommonUtils.isNotEmpty(sfNonSubcomList)) {
                dbAccess.addToPackage(pProjectId, sfNonSubcomList, pPackageName);
            }
            // Committed even when no whole files were given.
            transaction.commit();
        } catch (Exception e) {
            this.handleException(e);
        }
        if (FlexCommonUtils.isNotEmpty(sfSubcomList)) {
            List<SubComponentDataPojo> subcomponents = sfSubcomList.parallelStream().map(sfObj -> {
                SubComponentDataPojo subComponentDataPojo = new SubComponentDataPojo();
                subComponentDataPojo.setObjectPath(sfObj.getObjectPath());
                subComponentDataPojo.setObjectTypeCode(sfObj.getObject().name());
                subComponentDataPojo.setSubComponentName(sfObj.getSubComponentName());
                subComponentDataPojo.setSubComponentType(sfObj.getSubComponentType());
                return subComponentDataPojo;
            }).collect(Collectors.toList());
            ProjectPackageDataObject projectPackageDataObject = null;
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ProjectPackageDBAccess projDbAccess = new ProjectPackageDBAccess(transaction);
                ProjectPackageDBRow packageRow = projDbAccess.getProjectPackageDBRowByName(pProjectId, pPackageName);
                if (packageRow != null) {
                    projectPackageDataObject = packageRow.toDataObject();
                }
            } catch (Exception e) {
                this.handleException(e);
            }
            // If no package has that name, the subcomponents are skipped without an error.
            if (projectPackageDataObject != null) {
                this.addSubcomponentsToPackage(pProjectId, projectPackageDataObject.getProjectPackageId(), subcomponents);
            }
            isAddToPackage = Boolean.TRUE;
        }
        if (pSFReqArg.getSourceType() == SalesforceRequestArguments.SourceTypeEnum.SCM) {
            try {
                removeCommittedSFData(pSalesforceObjects, pSFReqArg);
            } catch (FlexCheckedException e) {
                LOG.logWarning(methodName, "Error calling removeCommittedSFData, {0}", e);
            }
        }
        LOG.logInfoExiting(methodName, isAddToPackage);
        return salesforceDataObject;
    }

    /**
     * Commits the selected objects to the stream in one transaction, using the request's source
     * type name and package version. With pCommitAll the selection is replaced by the cached
     * objects in pFileStatus that pass the request's filters. Unless addToPackage is set, the
     * committed objects are removed from the cached list inside the same try block, before the
     * transaction commits; when it is set, that cleanup is left to a following addToPackage call,
     * which removes them for SCM compares.
     */
    public SalesforceDataObject commitFiles(Long pStreamId, String pMessage, List<FlexSalesforceObject> pSalesforceObjects, SalesforceRequestArguments pSFReqArg, boolean pCommitAll, String pFileStatus, boolean addToPackage) {
        String methodName = "commitFiles";
        LOG.logInfoEntering(methodName, pStreamId, pMessage, pSalesforceObjects, pSFReqArg, pCommitAll, pFileStatus, addToPackage);
        checkCreateUpdatePackagePermissions(pSFReqArg.getProjectId());
        Boolean isCommitFiles = Boolean.FALSE;
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        if (pCommitAll) {
            pSalesforceObjects = getSFDataForFileStatus(pSFReqArg, pFileStatus);
        }
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            SalesforceDBAccess salesforceDBAccess = new SalesforceDBAccess(transaction);
            salesforceDBAccess.commitFiles(pStreamId, pMessage, pSalesforceObjects, pSFReqArg.getSourceType().name(), pSFReqArg.getPackageVersionId(), pSFReqArg.getProjectId());
            isCommitFiles = Boolean.TRUE;
            if (!addToPackage) {
                removeCommittedSFData(pSalesforceObjects, pSFReqArg);
            }
            transaction.commit();
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logInfoExiting(methodName, isCommitFiles);
        return salesforceDataObject;
    }

    /**
     * Drops the given objects from this compare's cached list and from the JSON file in the target
     * path, then stores the list again. removeAll matches by equals and changes the cached list in
     * place; if no cache entry matches or it is empty, nothing changes.
     */
    private void removeCommittedSFData(List<FlexSalesforceObject> pSalesforceObjects, SalesforceRequestArguments pSFReqArg) throws FlexCheckedException {
        String methodName = "removeCommittedSFData";
        LOG.logInfoEntering(methodName, pSalesforceObjects, pSFReqArg);
        List<FlexSalesforceObject> sfObjects = null;
        SalesforceObjectSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getSalesforceObjects();
        SalesforceObjectSessionPojo expectedSessionKey = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), new ArrayList<>());
        if (expectedSessionKey.equals(sessionAttribute)) {
            sfObjects = sessionAttribute.getFlexSalesforceObjects();
        }
        if (FlexCommonUtils.isNotEmpty(sfObjects)) {
            SalesforceServiceUtil.removeSelectedEntryFromJsonFile(pSFReqArg.getTargetPath(), pSalesforceObjects, false, sfObjects);
            sfObjects.removeAll(pSalesforceObjects);
            sessionAttribute = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), sfObjects);
            FlexDeploySessionStore.singleton().putSalesforceObjects(sessionAttribute);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Returns the cached objects in the given state, or in any state for an empty status, after
     * the request's text and POJO filters and sort. The status must be an exact FILE_STATES_ENUM
     * name such as MODIFIED. The filter state is stored on the caller's request object and stays
     * there. A null result becomes an empty list.
     */
    private List<FlexSalesforceObject> getSFDataForFileStatus(SalesforceRequestArguments pSFReqArg, String pFileStatus) {
        String methodName = "getSFDataForFileStatus";
        LOG.logInfoEntering(methodName, pSFReqArg, pFileStatus);
        List<FlexSalesforceObject> pSalesforceObjects = null;
        SalesforceConstants.FILE_STATES_ENUM fileState = null;
        if (FlexCommonUtils.isNotEmpty(pFileStatus)) {
            fileState = SalesforceConstants.FILE_STATES_ENUM.valueOf(pFileStatus);
        }
        pSFReqArg.setFilterState(fileState);
        pSalesforceObjects = (this.getSalesforceObjects(pSFReqArg, null)).getSfObjects();
        if (pSalesforceObjects == null) {
            pSalesforceObjects = new ArrayList<>();
        }
        LOG.logInfoExiting(methodName, pSalesforceObjects);
        return pSalesforceObjects;
    }

    /**
     * Returns the input list itself when neither filter is set; otherwise a new list of the
     * objects that pass the text filter, if given, and the filter POJO, if not null.
     */
    private List<FlexSalesforceObject> filterSFObject(List<FlexSalesforceObject> pSfObjects, String pFilter, SalesforceFilterPOJO pFilterPojo) {
        String methodName = "filterSFObject";
        LOG.logInfoEntering(methodName, pSfObjects, pFilter);
        List<FlexSalesforceObject> objects = new ArrayList<>();
        if (FlexCommonUtils.isEmpty(pFilter) && hasSFFilterPOJOEmpty(pFilterPojo)) {
            return pSfObjects;
        }
        for (FlexSalesforceObject object : pSfObjects) {
            if ((FlexCommonUtils.isEmpty(pFilter) || hasFilterByObject(object, pFilter)) && (pFilterPojo == null || hasSalesforceObjectFilterByPojo(pFilterPojo, object))) {
                objects.add(object);
            }
        }
        LOG.logInfoExiting(methodName, objects);
        return objects;
    }

    /**
     * True when any search word matches the file name, type, state name or modifier name, or a
     * non-empty subcomponent name or type. Because && binds tighter than ||, each emptiness check
     * guards only its own subcomponent clause.
     */
    private boolean hasFilterByObject(FlexSalesforceObject object, String pFilter) {
        return FlexCommonUtils.matchesAnySearchText(object.getFileName(), FlexCommonUtils.splitBySpace(pFilter))
                || FlexCommonUtils.matchesAnySearchText(object.getObjectType(), FlexCommonUtils.splitBySpace(pFilter))
                || FlexCommonUtils.matchesAnySearchText(object.getFileState().name(), FlexCommonUtils.splitBySpace(pFilter))
                || FlexCommonUtils.matchesAnySearchText(object.getLastModifiedByName(), FlexCommonUtils.splitBySpace(pFilter))
                || FlexCommonUtils.isNotEmpty(object.getSubComponentName()) && FlexCommonUtils.matchesAnySearchText(object.getSubComponentName(), FlexCommonUtils.splitBySpace(pFilter))
                || FlexCommonUtils.isNotEmpty(object.getSubComponentType()) && FlexCommonUtils.matchesAnySearchText(object.getSubComponentType(), FlexCommonUtils.splitBySpace(pFilter));
    }

    /**
     * Convenience form with no type list and the default commit message.
     */
    public List<FlexSalesforceObject> pullFromSalesforceAndCommit(Long pProjectId, Long pProjectStreamId, String pPackageName, String pAccountCode) throws FlexCheckedException {
        return pullFromSalesforceAndCommit(pProjectId, pProjectStreamId, pPackageName, pAccountCode, null, null);
    }

    /**
     * Pulls current metadata from an account and commits it to the stream without user
     * interaction. With a type map, the repository is refreshed to get the project path and a
     * package.xml is built from the map at the project's API version. A target directory is made,
     * the retrieval runs synchronously, and the result list is committed and, when a package name
     * is given, added to that package. The target directory is then deleted; any failure is logged
     * and turned into a generic FlexCheckedException.
     */
    public List<FlexSalesforceObject> pullFromSalesforceAndCommit(Long pProjectId, Long pProjectStreamId, String pPackageName, String pAccountCode, Map<String, List<String>> pObjectTypeMap, String pCommitMessage) throws FlexCheckedException {
        String methodName = "pullFromSalesforceAndCommit";
        LOG.logInfoEntering(methodName, pProjectId, pProjectStreamId, pPackageName, pAccountCode);
        checkCreateUpdatePackagePermissions(pProjectId);
        List<FlexSalesforceObject> objectList = null;
        try {
            LOG.logInfo(methodName, "Pulling from Salesforce account {0} for project {1}", pAccountCode, pProjectId);
            boolean addToPackage = false;
            if (FlexCommonUtils.isNotEmpty(pPackageName)) {
                addToPackage = true;
            }
            SalesforceRequestArguments reqArg = new SalesforceRequestArguments();
            reqArg.setProjectId(pProjectId);
            reqArg.setStreamId(pProjectStreamId);
            reqArg.setTargetAccount(pAccountCode);
            reqArg.setSourceType(SalesforceRequestArguments.SourceTypeEnum.SCM);
            // Stays empty without a type map, so the retrieval then gets an empty project path.
            String projectPath = "";
            if (FlexCommonUtils.isNotEmpty(pObjectTypeMap)) {
                Map<String, Serializable> envProperties = null;
                Double apiVersion = null;
                try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
                    SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
                    envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
                    apiVersion = getApiVersion(envProperties);
                    projectPath = dbAccess.refreshRepository(pProjectStreamId, pProjectId);
                } catch (Exception e) {
                    // A failure here keeps the empty project path but still yields a package.xml
                    // at version 58.0.
                    apiVersion = 58.0;
                }
                String packageXml = getPackageXmlFromMap(pObjectTypeMap, Double.toString(apiVersion));
                reqArg.setPackageXml(packageXml);
            }
            // As an SCM request, only a target directory is made; no source path is set.
            SalesforceDataObject salesforceDataObject = determineProjectPath(reqArg);
            if (salesforceDataObject != null) {
                reqArg.setTargetPath(salesforceDataObject.getTargetSfPath());
                reqArg.setProjectPath(projectPath);
                this.discoverFromSalesforce(reqArg);
                SalesforceDataObject sfObjects = getSalesforceObjects(reqArg, null);
                if (sfObjects != null) {
                    objectList = sfObjects.getSfObjects();
                }
            }
            if (FlexCommonUtils.isNotEmpty(objectList)) {
                LOG.logInfo(methodName, "Commit files from {0} after populate from Salesforce.");
                if (FlexCommonUtils.isEmpty(pCommitMessage)) {
                    pCommitMessage = "Auto commit from Discover project trigger";
                }
                // Passing addToPackage as true leaves cache cleanup to the addToPackage call
                // below, which removes the objects because this request is SCM.
                commitFiles(pProjectStreamId, pCommitMessage, objectList, reqArg, false, null, addToPackage);
                if (addToPackage) {
                    this.addToPackage(pProjectId, objectList, pPackageName, reqArg, false, null);
                }
            } else {
                LOG.logInfo(methodName, "No changes found in Salesforce.");
            }
            // Reached only when no earlier step threw.
            if (FlexCommonUtils.isNotEmpty(reqArg.getTargetPath())) {
                File targPath = new File(reqArg.getTargetPath());
                if (targPath.exists()) {
                    FlexFileUtils.deleteDirectory(targPath);
                }
            }
        } catch (Exception e) {
            LOG.logSevere(methodName, "Error in pull from salesforce", e);
            throw new FlexCheckedException("Error in pull from salesforce");
        }
        LOG.logInfoExiting(methodName, objectList);
        return objectList;
    }

    /**
     * Returns one page of a file's subcomponents. The list is cached per project, branch, account
     * and parent path and reloaded when pRefreshData is set or the cache is empty. The response's
     * type list comes from the unfiltered set while totalCount counts the filtered one, and
     * results are sorted by type before paging. pPageInput must not be null, since its limit and
     * offset are also read outside the try.
     */
    public SubComponentResponsePojo getSubcomponentsForFile(Long pProjectId, Long pPackageId, Long pBranchId, String pSfAccount, SubComponentDataPojo pParentFile, String pFilter, FlexPageInput pPageInput, boolean pRefreshData, SubComponentFilterPojo pSubComponentFilterPojo) {
        String methodName = "getSubcomponentsForFile";
        LOG.logInfoEntering(methodName, pProjectId, pPackageId, pBranchId, pSfAccount, pParentFile);
        List<SubComponentDataPojo> subcomponents = new ArrayList<>();
        Integer totalCount = 0;
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        Set<String> subComponentTypes = new HashSet<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            SalesforceSubcomponentSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getSubcomponentForFile();
            SalesforceSubcomponentSessionPojo expectedSessionKey = new SalesforceSubcomponentSessionPojo(pProjectId, pBranchId, pSfAccount, pParentFile.getObjectPath(), new ArrayList<>());
            if (expectedSessionKey.equals(sessionAttribute) && !pRefreshData) {
                subcomponents = sessionAttribute.getSubcomponets();
            }
            if (FlexCommonUtils.isEmpty(subcomponents)) {
                subcomponents = dbAccess.getSubcomponentsForFile(pProjectId, pPackageId, pBranchId, pSfAccount, pParentFile);
                sessionAttribute = new SalesforceSubcomponentSessionPojo(pProjectId, pBranchId, pSfAccount, pParentFile.getObjectPath(), subcomponents);
                FlexDeploySessionStore.singleton().putSubcomponentForFile(sessionAttribute);
            }
            // Collected before filtering so the response offers each type the file has.
            subComponentTypes = subcomponents.stream().map(sub -> sub.getSubComponentType()).collect(Collectors.toSet());
            subcomponents = filterSubcomponentsList(subcomponents, pFilter, pSubComponentFilterPojo);
            totalCount = subcomponents.size();
            FlexCommonUtils.sort(subcomponents, "getSubComponentType");
            // Paged after sorting; an offset past the end gives an empty page.
            subcomponents = paginateList(subcomponents, pPageInput.getLimit(), pPageInput.getOffset());
        } catch (Exception e) {
            this.handleException(e);
        }
        SubComponentResponsePojo response = new SubComponentResponsePojo();
        response.setItems(subcomponents);
        response.setCurrentOffset(pPageInput.getOffset());
        response.setLimit(pPageInput.getLimit());
        response.setTotalCount(totalCount);
        response.setSubComponentTypes(new ArrayList<String>(subComponentTypes));
        LOG.logInfoExiting(methodName, subcomponents.size());
        return response;
    }

    /**
     * Runs dependency analysis for the project against an environment and account while holding an
     * online lock named Project-DependencyAnalysis on the project id, with APILock.TEN_MINS. The
     * locked flag means unlock runs only after lockOnline has returned; if locking throws, the
     * finally block has nothing to release.
     */
    public void analyzeDependencies( Long pProjectId,  Long pEnvironmentId,  String pSfAccountCode) {
        String methodName = "analyzeDependencies";
        LOG.logInfoEntering(methodName, pProjectId, pEnvironmentId, pSfAccountCode);
        boolean locked = false;
        checkConfigureFilesAccess( FlexDeploySecurityConstants.SecurityObjectType.PROJECT,  pProjectId);
        APILock apiLock = new APILock(20, 100L, FlexContext.singleton().getUserProfile().getUserName() + InMemorySequence.singleton().nextSequence());
        try {
            apiLock.lockOnline( "Project-DependencyAnalysis",  pProjectId + "",  APILock.TEN_MINS);
            locked = true;
            try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
                SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
                dbAccess.analyzeDependencies( pProjectId,  pEnvironmentId,  pSfAccountCode);
                transaction.commit();
            } catch (Exception e) {
                handleException(e);
            }
        }
        finally {
            if (locked) {
                apiLock.unlockOnline( "Project-DependencyAnalysis",  pProjectId + "");
            }
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Read-access check, then asks the database whether an analysis is running; false if the read
     * fails and handleException returns.
     */
    public boolean getIsCurrentlyAnalyzingDependencies( Long pProjectId) {
        String methodName = "getIsCurrentlyAnalyzingDependencies";
        LOG.logInfoEntering(methodName, pProjectId);
        boolean isAnalyzing = false;
        checkReadAccess( FlexDeploySecurityConstants.SecurityObjectType.PROJECT,  pProjectId);
        try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            isAnalyzing = dbAccess.getIsCurrentlyAnalyzingDependencies(pProjectId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, isAnalyzing);
        return isAnalyzing;
    }

    /**
     * Adds subcomponents to a package in two committed steps: first existing or new project object
     * ids are found for them, then those ids are added to the package. Because the first step
     * commits on its own, project objects it creates remain if the second step fails.
     */
    public ProjectPackageDataObject addSubcomponentsToPackage(Long pProjectId, Long pPackageId,
                                                              List<SubComponentDataPojo> pSubcomponents) {
        String methodName = "addSubcomponentsToPackage";
        LOG.logInfoEntering(methodName, pProjectId, pPackageId, pSubcomponents);
        checkCreateUpdatePackagePermissions(pProjectId);
        List<Long> projectObjectIdsToAdd = getOrCreateSubcomponentProjectObjectIds(pProjectId, pSubcomponents);
        ProjectPackageDataObject updatedPackage = addSubcomponentsToPackageAndRemoveParentFiles(pProjectId, pPackageId, projectObjectIdsToAdd);
        LOG.logInfoExiting(methodName, updatedPackage);
        return updatedPackage;
    }

    /**
     * Keeps subcomponents that pass both filters; with neither set the input list is returned as
     * is. The text filter passes when any search word matches the name or type. The POJO passes
     * when its name is empty or contained in the subcomponent name, ignoring case, and its type
     * list is empty or holds the exact type. E.g. name amo with types [CustomField] keeps
     * CustomField Amount but not ValidationRule Amount_Check.
     */
    private List<SubComponentDataPojo> filterSubcomponentsList(List<SubComponentDataPojo> pAllSubcomponents, String pFilter, SubComponentFilterPojo pSubComponentFilterPojo) {
        if (FlexCommonUtils.isEmpty(pFilter) && hasSubComponentFilterPojoEmpty(pSubComponentFilterPojo)) {
            return pAllSubcomponents;
        }
        List<SubComponentDataPojo> filteredSubcomponents = new ArrayList<>();
        for (SubComponentDataPojo subcomponent : pAllSubcomponents) {
            if ((FlexCommonUtils.isEmpty(pFilter) || (FlexCommonUtils.matchesAnySearchText(subcomponent.getSubComponentName(), FlexCommonUtils.splitBySpace(pFilter))
                    || FlexCommonUtils.matchesAnySearchText(subcomponent.getSubComponentType(), FlexCommonUtils.splitBySpace(pFilter))))
                    &&
                    (pSubComponentFilterPojo == null ||
                            ((FlexCommonUtils.isEmpty(pSubComponentFilterPojo.getSubComponentName()) ||
                            subcomponent.getSubComponentName().toUpperCase().contains(pSubComponentFilterPojo.getSubComponentName().toUpperCase())) &&
                            (FlexCommonUtils.isEmpty(pSubComponentFilterPojo.getSubComponentTypes()) ||
                                    pSubComponentFilterPojo.getSubComponentTypes().contains(subcomponent.getSubComponentType()))))) {
                filteredSubcomponents.add(subcomponent);
            }
        }
        return filteredSubcomponents;
    }

    /**
     * True for a null POJO or one with neither a name nor types.
     */
    private boolean hasSubComponentFilterPojoEmpty(SubComponentFilterPojo pFilterPojo) {
        return pFilterPojo == null || ((FlexCommonUtils.isEmpty(pFilterPojo.getSubComponentName())
                && FlexCommonUtils.isEmpty(pFilterPojo.getSubComponentTypes())));
    }

    /**
     * Separate committed transaction; returns the package from the database layer, or null if it
     * fails and handleException returns.
     */
    private ProjectPackageDataObject addSubcomponentsToPackageAndRemoveParentFiles(Long pProjectId, Long pPackageId, List<Long> pSubcomponentProjectObjectIds) {
        String methodName = "addSubcomponentsToPackageAndRemoveParentFiles";
        LOG.logFinestEntering(methodName, pProjectId, pPackageId, pSubcomponentProjectObjectIds);
        ProjectPackageDataObject updatedPackage = null;
        try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            updatedPackage = dbAccess.addSubcomponentsToPackage(pProjectId, pPackageId, pSubcomponentProjectObjectIds);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, updatedPackage);
        return updatedPackage;
    }

    /**
     * Resolves or creates a project object per subcomponent and commits, so the following step can
     * refer to the ids in its own transaction.
     */
    private List<Long> getOrCreateSubcomponentProjectObjectIds( Long pProjectId,  List<SubComponentDataPojo> pSubcomponents) {
        String methodName = "getOrCreateSubcomponentProjectObjectIds";
        LOG.logFinestEntering(methodName, pProjectId, pSubcomponents);
        List<Long> projectObjectIds = new ArrayList<>();
        try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName) ;) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            projectObjectIds = dbAccess.getOrCreateSubcomponentProjectObjectIds(pProjectId, pSubcomponents);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFinestExiting(methodName, projectObjectIds);
        return projectObjectIds;
    }

    /**
     * Deletes the entries of pDirectory whose names contain pUser, skipping excluded names; a null
     * pUser deletes nothing. deleteQuietly removes directories recursively and ignores errors.
     * pDirectory must be an existing directory, because listFiles returns null otherwise and
     * Arrays.asList then throws.
     */
    private void cleanTempFiles(File pDirectory, String pUser, List<String> pExcludeFilePaths) {
        String methodName = "cleanTempFiles";
        LOG.logFineEntering(methodName, pUser, pExcludeFilePaths);
        List<File> directoryFiles = Arrays.asList(pDirectory.listFiles());
        for (File f : directoryFiles) {
            if (!pExcludeFilePaths.contains(f.getName())) {
                if (pUser != null && f.getName().contains(pUser)) {
                    org.apache.commons.io.FileUtils.deleteQuietly(f);
                }
            }
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Asks the database whether the analysis indicator should be shown for the project; false if
     * the read fails and handleException returns.
     */
    public boolean showAnalyzingDependencies(Long pProjectId) {
        String methodName = "showAnalyzingDependencies";
        LOG.logFineEntering(methodName, pProjectId);
        boolean showDepend = false;
        try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            showDepend = dbAccess.showAnalyzingDependencies(pProjectId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logFineExiting(methodName, showDepend);
        return showDepend;
    }

    /**
     * Under an online lock named Package-ProfileDependencyAdd keyed projectId-packageId, asks the
     * database for the dependent profile and permission set subcomponents and adds them through
     * addSubcomponentsToPackage, which applies the package permission check. The lock is released
     * in finally only if it was taken.
     */
    public void addAllDependentProfileAndPermissionsetToPackage(Long pProjectId, Long pPackageId) {
        String methodName = "addAllDependentProfileAndPermissionsetToPackage";
        LOG.logFineEntering(methodName, pProjectId, pPackageId);
        boolean locked = false;
        List<SubComponentDataPojo> pSubcomponents = new ArrayList<>();
        APILock apiLock = new APILock(20, 100L, FlexContext.singleton().getUserProfile().getUserName() + InMemorySequence.singleton().nextSequence());
        try {
            apiLock.lockOnline( "Package-ProfileDependencyAdd",  pProjectId + "-" + pPackageId,  APILock.TEN_MINS);
            locked = true;
            try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
                SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
                pSubcomponents = dbAccess.addAllDependentProfileAndPermissionsetToPackage( pProjectId,  pPackageId);
            } catch (Exception e) {
                handleException(e);
            }
            if (FlexCommonUtils.isNotEmpty(pSubcomponents)) {
                addSubcomponentsToPackage( pProjectId,  pPackageId,  pSubcomponents);
            }
        } finally {
            if (locked) {
                apiLock.unlockOnline("Package-ProfileDependencyAdd",  pProjectId + "-" + pPackageId);
            }
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Read-access check, then asks whether the profile and permission set addition is running for
     * this package.
     */
    public boolean getIsCurrentlyAddingDependencies( Long pProjectId,  Long pPackageId) {
        String methodName = "getIsCurrentlyAddingDependencies";
        LOG.logInfoEntering(methodName, pProjectId, pPackageId);
        boolean isAdding = false;
        checkReadAccess( FlexDeploySecurityConstants.SecurityObjectType.PROJECT,  pProjectId);
        try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            isAdding = dbAccess.getIsCurrentlyAddingDependencies(pProjectId, pPackageId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, isAdding);
        return isAdding;
    }

    /**
     * Lists object names from the org of the project's first configured account.
     */
    public List<String> getObjectsForData(Long pProjectId) {
        String methodName = "getObjectsForData";
        LOG.logInfoEntering("getObjectsForData");
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        List<String> objectTypes = null;
        try {
            SalesforceObjectService objectService = new SalesforceObjectService(getFlexSalesforceAuthFieldsObject(pProjectId));
            objectTypes = objectService.getListOfObjects();
        } catch (FlexCheckedException fce) {
            handleException(fce);
        }
        LOG.logInfoExiting("getObjectsForData", objectTypes);
        return objectTypes;
    }

    /**
     * Returns column information for one object in the org of the project's first configured
     * account.
     */
    public SalesforceObjectColumnData getColumnInfo(String pObjectName, Long pProjectId) {
        String methodName = "getColumnInfo";
        LOG.logInfoEntering("getColumnInfo", pObjectName, pProjectId);
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);
        SalesforceObjectColumnData columnInfo = null;
        try {
            SalesforceObjectService objectService = new SalesforceObjectService(getFlexSalesforceAuthFieldsObject(pProjectId));
            columnInfo = objectService.getColumnInfo(pObjectName);
        } catch (FlexCheckedException fce) {
            handleException(fce);
        }
        LOG.logInfoExiting("getColumnInfo", columnInfo);
        return columnInfo;
    }

    /**
     * Uses the first entry of the comma-separated FDSF_ACCOUNT_CODE property, e.g. DEV,QA gives
     * DEV, and overlays that account's properties. A missing property throws inside the try and
     * goes to handleException.
     */
    private FlexSalesforceAuthFieldsObject getFlexSalesforceAuthFieldsObject(Long pProjectId) {
        String methodName = "getFlexSalesforceAuthFieldsObject";
        LOG.logFinestEntering("getFlexSalesforceAuthFieldsObject");
        Map<String, Serializable> envProperties = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction("getFlexSalesforceAuthFieldsObject")) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pProjectId);
            String accountCode = (String) envProperties.get("FDSF_ACCOUNT_CODE");
            String accountCodes[] = accountCode.split(",");
            dbAccess.populateAccountProperties(envProperties, accountCodes[0], null);
        } catch (Exception e) {
            this.handleException(e);
        }
        FlexSalesforceAuthFieldsObject salesforceAuthFields = getFlexSalesforceAuthFieldsObjectFromProperties(envProperties);
        LOG.logFinestExiting("getFlexSalesforceAuthFieldsObject", salesforceAuthFields);
        return salesforceAuthFields;
    }

    /**
     * Copies connection settings from the property map into the auth object by fixed keys; an
     * absent key leaves its field null, and the API version falls back to 58.0.
     */
    private FlexSalesforceAuthFieldsObject getFlexSalesforceAuthFieldsObjectFromProperties(Map<String, Serializable> pProperties) {
        FlexSalesforceAuthFieldsObject flexSalesforceAuthFieldsObject = new FlexSalesforceAuthFieldsObject();
        Double apiVersion = getApiVersion(pProperties);
        flexSalesforceAuthFieldsObject.setUsername((String) pProperties.get("FDSFCA_USER"));
        flexSalesforceAuthFieldsObject.setPassword((String) pProperties.get("FDSFCA_PASSWORD"));
        flexSalesforceAuthFieldsObject.setSecurityAccessToken((String) pProperties.get("FDSFCA_SECURITY_TOKEN"));
        flexSalesforceAuthFieldsObject.setClientId((String) pProperties.get("FDSFCA_CLIENT_ID"));
        flexSalesforceAuthFieldsObject.setJwtKeyFilePath((String) pProperties.get("FDSFCA_SERVER_KEY_FILE"));
        flexSalesforceAuthFieldsObject.setHttpsProtocol((String) pProperties.get("FDSF_HTTPS_PROTOCOL"));
        flexSalesforceAuthFieldsObject.setSandboxName((String) pProperties.get("FDSFCA_SANDBOX"));
        flexSalesforceAuthFieldsObject.setApiVersion(apiVersion);
        flexSalesforceAuthFieldsObject.setClientSecret((String) pProperties.get("FDSFCA_CLIENT_SECRET"));
        flexSalesforceAuthFieldsObject.setUrl((String) pProperties.get("FDSFCA_URL"));
        return flexSalesforceAuthFieldsObject;
    }

    /**
     * Returns false as soon as a set criterion fails: file name contained in the member, type
     * listed exactly, user name contained in the modifier name, and modification strictly before
     * or after the given bounds. Text checks ignore case, and a missing modifier name or date
     * fails its criterion. Example: with modifiedAfter at moment T, an object modified exactly at
     * T is excluded.
     */
    private boolean hasPackageObjectFilterByPojo(SalesforceFilterPOJO pFilterPOJO, FlexMetadataInfo pMetadata) {
        if ((!FlexCommonUtils.isEmpty(pFilterPOJO.getFileName()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getFileName()) || !pMetadata.getObjectMember().toUpperCase().contains(pFilterPOJO.getFileName().toUpperCase())))
                || (!FlexCommonUtils.isEmpty(pFilterPOJO.getTypes()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getTypes()) || !pFilterPOJO.getTypes().contains(pMetadata.getObjectType())))
                || (!FlexCommonUtils.isEmpty(pFilterPOJO.getUserName()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getUserName()) || pMetadata.getLastModifiedByName() == null || !pMetadata.getLastModifiedByName().toUpperCase().contains(pFilterPOJO.getUserName().toUpperCase())))
                || ((pFilterPOJO.getModifiedBefore() != null) && (pFilterPOJO.getModifiedBefore() == null || pMetadata.getLastModifiedDate() == null || !pMetadata.getLastModifiedDate().getTime().before(pFilterPOJO.getModifiedBefore())))
                || ((pFilterPOJO.getModifiedAfter() != null) && (pFilterPOJO.getModifiedAfter() == null || pMetadata.getLastModifiedDate() == null || !pMetadata.getLastModifiedDate().getTime().after(pFilterPOJO.getModifiedAfter())))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same rules as hasPackageObjectFilterByPojo applied to a compare object, plus the
     * subComponent text, which passes when contained, ignoring case, in the subcomponent type or
     * name. E.g. subComponent field keeps a CustomField row but drops a row with no subcomponent.
     */
    private boolean hasSalesforceObjectFilterByPojo(SalesforceFilterPOJO pFilterPOJO, FlexSalesforceObject pFlexSalesforceObj) {
        if ((!FlexCommonUtils.isEmpty(pFilterPOJO.getFileName()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getFileName()) || !pFlexSalesforceObj.getFileName().toUpperCase().contains(pFilterPOJO.getFileName().toUpperCase())))
                || (!FlexCommonUtils.isEmpty(pFilterPOJO.getTypes()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getTypes()) || !pFilterPOJO.getTypes().contains(pFlexSalesforceObj.getObjectType())))
                || (!FlexCommonUtils.isEmpty(pFilterPOJO.getUserName()) && (!FlexCommonUtils.isNotEmpty(pFilterPOJO.getUserName()) || pFlexSalesforceObj.getLastModifiedByName() == null || !pFlexSalesforceObj.getLastModifiedByName().toUpperCase().contains(pFilterPOJO.getUserName().toUpperCase())))
                || ((pFilterPOJO.getModifiedBefore() != null) && (pFilterPOJO.getModifiedBefore() == null || pFlexSalesforceObj.getLastModifiedDate() == null || !pFlexSalesforceObj.getLastModifiedDate().before(pFilterPOJO.getModifiedBefore())))
                || ((pFilterPOJO.getModifiedAfter() != null) && (pFilterPOJO.getModifiedAfter() == null || pFlexSalesforceObj.getLastModifiedDate() == null || !pFlexSalesforceObj.getLastModifiedDate().after(pFilterPOJO.getModifiedAfter())))
                || ((pFilterPOJO.getSubComponent() != null) && (pFilterPOJO.getSubComponent() == null || (((pFlexSalesforceObj.getSubComponentType() == null || !pFlexSalesforceObj.getSubComponentType().toUpperCase().contains(pFilterPOJO.getSubComponent().toUpperCase())) &&
                (pFlexSalesforceObj.getSubComponentName() == null || !pFlexSalesforceObj.getSubComponentName().toUpperCase().contains(pFilterPOJO.getSubComponent().toUpperCase()))))))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when no criterion is set, which lets filterSFObject return the list unchanged.
     */
    private boolean hasSFFilterPOJOEmpty(SalesforceFilterPOJO pFilterPojo) {
        return pFilterPojo == null || (FlexCommonUtils.isEmpty(pFilterPojo.getFileName())
                && FlexCommonUtils.isEmpty(pFilterPojo.getUserName())
                && FlexCommonUtils.isEmpty(pFilterPojo.getTypes())
                && pFilterPojo.getModifiedAfter() == null
                && pFilterPojo.getModifiedBefore() == null
                && pFilterPojo.getSubComponent() == null);
    }

    /**
     * Distinct object types in natural order.
     */
    private List<String> getObjectTypesfromSfObject(List<FlexSalesforceObject> pSfObjects) {
        return new ArrayList<>(pSfObjects.stream().map(sfObj -> sfObj.getObjectType()).
                collect(Collectors.toCollection(TreeSet::new)));
    }

    /**
     * Removes the given objects from the cached compare list and its JSON file, returning true if
     * that ran without error.
     */
    public boolean removeSelectedSFObject(List<FlexSalesforceObject> pFlexSalesforceObjects, SalesforceRequestArguments pSFReqArg) {
        String methodName = "removeSelectedSFObject";
        LOG.logInfoEntering(methodName, pFlexSalesforceObjects != null ? pFlexSalesforceObjects.size() : 0, pSFReqArg);
        boolean isRemoved = false;
        try {
            removeCommittedSFData(pFlexSalesforceObjects, pSFReqArg);
            isRemoved = true;
        } catch (FlexCheckedException e) {
            handleException(e);
        }
        return isRemoved;
    }

    /**
     * Expands selected whole files into their subcomponents in the cached compare list. Only
     * selections without a subcomponent name and in MODIFIED state are expanded, and each one
     * found in the list is replaced at its position by its subcomponents, so the order is kept.
     * The changed list is stored again and a fresh page built; with no cached list the empty
     * result is returned.
     */
    public SalesforceDataObject showSubcomponents(List<FlexSalesforceObject> pFlexSalesforceObjects, SalesforceRequestArguments pSFReqArg, FlexPageInput pPageInput) {
        String methodName = "showSubcomponents";
        LOG.logInfoEntering(methodName, pFlexSalesforceObjects != null ? pFlexSalesforceObjects.size() : 0, pSFReqArg, pPageInput);
        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        List<FlexSalesforceObject> sfObjects = null;
        SalesforceObjectSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getSalesforceObjects();
        SalesforceObjectSessionPojo expectedSessionKey = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), new ArrayList<>());
        if (expectedSessionKey.equals(sessionAttribute)) {
            sfObjects = sessionAttribute.getFlexSalesforceObjects();
        }
        if (FlexCommonUtils.isNotEmpty(sfObjects)) {
            try {
                List<FlexSalesforceObject> filterSfObj = pFlexSalesforceObjects.stream().filter(s -> FlexCommonUtils.isEmpty(s.getSubComponentName()) && s.getFileState().equals(SalesforceConstants.FILE_STATES_ENUM.MODIFIED)).collect(Collectors.toList());
                for (FlexSalesforceObject sfObj : filterSfObj) {
                    List<FlexSalesforceObject> subComponents = new SalesforceMetadataCompareService().getAllSubComponents(sfObj);
                    // indexOf and remove use equals, so a selection must equal its cached entry;
                    // one that is not found is skipped.
                    int index = sfObjects.indexOf(sfObj);
                    if (index > -1) {
                        sfObjects.remove(sfObj);
                        sfObjects.addAll(index, subComponents);
                    }
                }
                sessionAttribute = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), sfObjects);
                FlexDeploySessionStore.singleton().putSalesforceObjects(sessionAttribute);
                prepareSalesforceDataObject(pSFReqArg, pPageInput, salesforceDataObject, sfObjects);
            } catch (FlexCheckedException e) {
                handleException(e);
            }
        }
        LOG.logFinestExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Shows profile and permission set changes tied to the first selected object, so the selection
     * must hold at least one. It loads target and optional source account properties as
     * discoverFromSalesforce does and asks the integration for the related objects. They are
     * inserted right after the selected entry in the cached list, and that entry's
     * dependentProfileSupport flag is cleared. The list is then stored again and a fresh page
     * built.
     */
    public SalesforceDataObject showProfilesAndPermissionSetChanges(List<FlexSalesforceObject> pFlexSalesforceObjects, SalesforceRequestArguments pSFReqArg, FlexPageInput pPageInput) {
        String methodName = "showProfilesAndPermissionSetChanges";
        LOG.logInfoEntering(methodName, pFlexSalesforceObjects != null ? pFlexSalesforceObjects.size() : 0, pSFReqArg, pPageInput);

        Map<String, Serializable> envProperties = null;
        Map<String, Serializable> sourceEnvProperties = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            SalesforceDBAccess dbAccess = new SalesforceDBAccess(transaction);
            envProperties = dbAccess.getProjectBuildEnvironmentProperties(pSFReqArg.getProjectId());
            dbAccess.populateAccountProperties(envProperties,
                    pSFReqArg.getTargetAccount(),
                    pSFReqArg.getOrgUserName());
            if (SalesforceRequestArguments.SourceTypeEnum.SalesforceOrg == pSFReqArg.getSourceType()
                    && pSFReqArg.getSourceAccount() != null) {
                sourceEnvProperties = new HashMap<>(envProperties);
                dbAccess.populateAccountProperties(sourceEnvProperties, pSFReqArg.getSourceAccount(), null);
            }
        } catch (Exception e) {
            this.handleException(e);
        }

        SalesforceDataObject salesforceDataObject = new SalesforceDataObject();
        List<FlexSalesforceObject> sfObjects = null;
        SalesforceObjectSessionPojo sessionAttribute = FlexDeploySessionStore.singleton().getSalesforceObjects();
        SalesforceObjectSessionPojo expectedSessionKey = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), new ArrayList<>());

        if (expectedSessionKey.equals(sessionAttribute)) {
            sfObjects = sessionAttribute.getFlexSalesforceObjects();
        }

        if (FlexCommonUtils.isNotEmpty(sfObjects)) {
            try {
                String sourcePath = FlexCommonUtils.isNotEmpty(pSFReqArg.getSourcePath()) ? pSFReqArg.getSourcePath() : pSFReqArg.getProjectPath();
                FlexSalesforceObject sfObj = pFlexSalesforceObjects.get(0);
                List<FlexSalesforceObject> dependentSfObjs = new SalesForceIntegration().showProfilesAndPermissionSetChanges(sfObj, envProperties, pSFReqArg.getTargetPath(), sourceEnvProperties, sourcePath);
                int index = sfObjects.indexOf(sfObj);
                if (index > -1) {
                    sfObjects.get(index).setDependentProfileSupport(false);
                    sfObjects.addAll(index + 1, dependentSfObjs);
                }
                sessionAttribute = new SalesforceObjectSessionPojo(pSFReqArg.getProjectId(), pSFReqArg.getTargetAccount(), pSFReqArg.getUser(), pSFReqArg.getTargetPath(), sfObjects);
                FlexDeploySessionStore.singleton().putSalesforceObjects(sessionAttribute);
                prepareSalesforceDataObject(pSFReqArg, pPageInput, salesforceDataObject, sfObjects);
            } catch (FlexCheckedException e) {
                handleException(e);
            }
        }
        LOG.logFinestExiting(methodName, salesforceDataObject);
        return salesforceDataObject;
    }

    /**
     * Needs package rights; has the package layer add test classes for the whole package, then
     * commits.
     */
    public void addTestClassesToPackageByPackageId(Long pProjectId, Long pPackageId) {
        String methodName = "addTestClassesToPackageByPackageId";
        LOG.logFineEntering(methodName, pProjectId, pPackageId);
        checkCreateUpdatePackagePermissions(pProjectId);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            dbAccess.addTestClassesToPackageByPackageId(pProjectId, pPackageId);
            transaction.commit();
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Same as the previous method but limited to the given project objects.
     */
    public void addTestClassesToPackageByProjectObjectIds(Long pProjectId, Long pPackageId, List<Long> pProjectObjectIds) {
        String methodName = "addTestClassesToPackageByProjectObjectIds";
        LOG.logFineEntering(methodName, pProjectId, pPackageId, pProjectObjectIds);
        checkCreateUpdatePackagePermissions(pProjectId);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            dbAccess.addTestClassesToPackageByProjectObjectIds(pProjectId, pPackageId, pProjectObjectIds);
            transaction.commit();
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logFineExiting(methodName);
    }

    /**
     * Returns the package's test class names; empty if the read fails and handleException returns.
     */
    public List<String> getPackageTestClasses(Long pProjectId, Long pPackageId) {
        String methodName = "getPackageTestClasses";
        LOG.logInfoEntering(methodName, pProjectId, pPackageId);
        List<String> defaultTestClasses = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(transaction);
            defaultTestClasses = dbAccess.getPackageTestClasses(pProjectId, pPackageId);
        } catch (Exception e) {
            this.handleException(e);
        }
        LOG.logInfoExiting(methodName, defaultTestClasses);
        return defaultTestClasses;
    }

}
