/*
 * Serves the data side of Salesforce projects: it reads build-environment and account properties,
 * turns retrieved Salesforce objects into package entries or source-control commits, and manages
 * subcomponent project objects and dependency rows. Every database helper it creates is built on
 * the transaction held by AbstractDBAccess, so the reads and writes of one call share that
 * transaction. Subcomponent files are handled by unmarshalling Salesforce metadata XML with JAXB,
 * letting a type-specific split helper add one subcomponent into a target document, and
 * marshalling the result back to disk. Repository work goes through SCM2Integration, which
 * refreshes a temporary local copy whose first folder, plus an "unpackaged" subfolder, is the
 * metadata root. Subcomponent requests flow from getSubcomponentsForFile to
 * getOrCreateSubcomponentProjectObjectIds to addSubcomponentsToPackage, while dependency analysis
 * and profile lookups fall back to the first account and first build environment found.
 */
package jaltenix.fd.model2.jdbc;

import com.sforce.soap._2006._04.metadata.SubComponentMember;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.partial.salesforce.SalesForceIntegration;
import jaltenix.fd.model.integration.scm.LocalRepositoryFolder;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.pojos.project.ProjectObjectDependencyPojo;
import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDependenciesDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.salesforce.SalesforceAllAccontCodesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.salesforce.SalesforceAllAccontCodesQueryExtResultRow;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDependenciesDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.SalesforceAccountDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.model2.jdbc.LockDBAccess;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;
import jaltenix.ffi.salesforce.SalesforceConstants;
import jaltenix.ffi.salesforce.jaxb.util.FlexSalesforceJAXBUtil;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;
import jaltenix.ffi.salesforce.v2.service.SalesforceSubComponentsService;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentSplitHelper;
import jaltenix.ffi.salesforce.v2.subcomponent.SubComponentsFactory;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Holds no instance fields of its own beyond what the base class keeps; each public method builds
 * the query objects and access helpers it needs, all on getTransaction().
 */
public class SalesforceDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = SalesforceDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    public static final String FDSF_API_VERSION = "FDSF_API_VERSION";
    /**
     * Folder that holds Salesforce metadata inside both the repository copy and a retrieve
     * directory; refreshRepository appends it, commitFiles strips it again, and
     * copySubComponentPackageObjects uses it and its "_bk" twin for the backup.
     */
    private static final String ROOT_SF_FOLDERNAME = "unpackaged";
    /**
     * Read once when the class loads; it is null if the system property is not set.
     */
    public static final String INSTALL_DIR_PATH = System.getProperty("jaltenix.fd.install.root");
    /**
     * If the install-root property is unset the parent is null and, as java.io.File defines for a
     * null parent, the path is just the relative child name.
     */
    private static final File FD_GIT_LOCAL_REPOSITORY_ROOT = new File(System.getProperty("jaltenix.fd.install.root"),
                                                                      "fdgitrepos");

    /**
     * Every helper created in this class gets getTransaction(), so all queries and updates issued
     * through one instance run in the transaction passed here.
     */
    public SalesforceDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns the property map of the project's build environment, or null when the project has no
     * active build workflow or no build environment row, so callers must be ready for null.
     */
    public Map<String, Serializable> getProjectBuildEnvironmentProperties(Long pProjectId) throws SQLException {
        final String methodName = "getProjectBuildEnvironmentProperties";
        LOG.logFinerEntering(methodName);

        Map<String, Serializable> properties = null;

        // The active build workflow is found first because its instance id is one of the three
        // keys for the property lookup below.
        ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();
        FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
        criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX,
                          pProjectId);
        criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX,
                          FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD);
        criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX,
                          "Y");
        ProjectWorkflowDetailsQueryResultRow projectWorkflowDetailResultRow = projectWorkflowDetailQuery.selectOne(getTransaction());
        if (projectWorkflowDetailResultRow != null) {
            // The environment comes from the single row selected by the build environments list
            // query; only that one environment's properties are returned.
            ProjectBuildEnvironmentsLOVQuery q = new ProjectBuildEnvironmentsLOVQuery();
            q.setBindProjectId(pProjectId);
            ProjectBuildEnvironmentsLOVQueryResultRow row = q.selectOne(getTransaction());
            if (row != null) {
                PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
                // Properties are resolved for the combination of that environment, the workflow's
                // instance and the project.
                properties = propertiesDBAccess.getPropertiesByEnvironmentInstanceProject(row.getEnvironmentId(),
                                                                                          projectWorkflowDetailResultRow.getInstanceId(),
                                                                                          pProjectId);
            }
        }

        LOG.logFineExiting(methodName,
                           properties);
        return properties;
    }

    /**
     * Copies the connection settings of one Salesforce account, looked up as an instance code,
     * into pProperties, overwriting entries with the same keys. If the account has no instance
     * properties the map is left untouched; otherwise every listed key is written, even when the
     * stored value is null. pProperties must be non-null and writable.
     */
    public void populateAccountProperties(Map<String, Serializable> pProperties,
                                          String pAccount,
                                          String pOrgUsername) throws SQLException {
        final String methodName = "populateAccountProperties";
        LOG.logFinerEntering(methodName,
                             pProperties,
                             pAccount,
                             pOrgUsername);

        PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
        Map<String, Serializable> instanceProp = propertiesDBAccess.getInstanceProperties(pAccount);
        if (instanceProp != null) {
            // A non-empty pOrgUsername wins over the account's stored user; null or empty falls
            // back to the stored FDSFCA_USER value.
            if (FlexCommonUtils.isEmpty(pOrgUsername)) {
                pProperties.put("FDSFCA_USER",
                                instanceProp.get("FDSFCA_USER"));
            } else {
                pProperties.put("FDSFCA_USER",
                                pOrgUsername);
            }
            pProperties.put("FDSFCA_SANDBOX",
                            instanceProp.get("FDSFCA_SANDBOX"));
            pProperties.put("FDSFCA_PASSWORD",
                            instanceProp.get("FDSFCA_PASSWORD"));
            pProperties.put("FDSFCA_SECURITY_TOKEN",
                            instanceProp.get("FDSFCA_SECURITY_TOKEN"));
            pProperties.put("FDSFCA_SERVER_KEY_FILE",
                            instanceProp.get("FDSFCA_SERVER_KEY_FILE"));
            pProperties.put("FDSFCA_URL",
                            instanceProp.get("FDSFCA_URL"));
            pProperties.put("FDSFCA_CLIENT_ID",
                            instanceProp.get("FDSFCA_CLIENT_ID"));
            pProperties.put("FDSFCA_CLIENT_SECRET",
                            instanceProp.get("FDSFCA_CLIENT_SECRET"));
        }

        LOG.logFineExiting(methodName);
    }

    /**
     * Collects the distinct active Salesforce account codes named in the project's account-code
     * properties, in first-seen order, each with its org type, user and URL when the instance has
     * properties. An empty list comes back when no row names an active account.
     */
    public List<SalesforceAccountDataObject> getSalesforceAccounts(Long pProjectId) throws SQLException {
        final String methodName = "getSalesforceAccounts";
        LOG.logFinerEntering(methodName,
                             pProjectId);

        List<SalesforceAccountDataObject> salesforceAccountDataObjects = new ArrayList<>();
        List<String> sfAccounts = new ArrayList<>();
        SalesforceAllAccontCodesQuery salesforceAllAccontCodesQuery = new SalesforceAllAccontCodesQuery();
        salesforceAllAccontCodesQuery.setBindProjectId(pProjectId);
        List<SalesforceAllAccontCodesQueryExtResultRow> salesforceAllAccontCodesQueryResultRows = salesforceAllAccontCodesQuery.selectAll(getTransaction(),
                                                                                                                                          -1);
        for (SalesforceAllAccontCodesQueryExtResultRow row : salesforceAllAccontCodesQueryResultRows) {
            // A property value may name several accounts; FlexCommonUtils.toList splits it into
            // parts and empty parts are ignored. For example, rows yielding [A, B] and [B, C] give
            // A, B, C once each, minus any that are inactive.
            List<String> parts = FlexCommonUtils.toList(row.getPropertyValue());
            for (String part : parts) {
                if (FlexCommonUtils.isNotEmpty(part) && !sfAccounts.contains(part)) {
                    // Inactive codes are skipped but not remembered, so they are checked again if
                    // they reappear; only active codes enter sfAccounts, which is the duplicate
                    // guard.
                    if (InstanceCache.singleton().isActive(part)) {
                        sfAccounts.add(part);
                        SalesforceAccountDataObject salesforceAccountDataObject = new SalesforceAccountDataObject();
                        salesforceAccountDataObject.setSfAccountCode(part);
                        PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
                        Map<String, Serializable> instanceProp = propertiesDBAccess.getInstanceProperties(part);
                        // Without instance properties the data object still goes into the result,
                        // with only the account code set.
                        if (instanceProp != null) {
                            salesforceAccountDataObject.setOrgType((String) instanceProp.get("FDSFCA_ORG_TYPE"));
                            salesforceAccountDataObject.setUser((String) instanceProp.get("FDSFCA_USER"));
                            salesforceAccountDataObject.setUrl((String) instanceProp.get("FDSFCA_URL"));
                        }
                        salesforceAccountDataObjects.add(salesforceAccountDataObject);
                    }
                }
            }
        }

        LOG.logFineExiting(methodName,
                           salesforceAccountDataObjects);
        return salesforceAccountDataObjects;
    }

    /**
     * Sets the file list of the project's package named pPackageName to the parent project objects
     * matching the given Salesforce objects, then patches the package. Nothing happens when no
     * package of that name exists for the project.
     */
    public void addToPackage(Long pProjectId,
                             List<FlexSalesforceObject> pFlexSalesforceObjects,
                             String pPackageName) throws SQLException {
        final String methodName = "addToPackage";
        LOG.logFinerEntering(methodName,
                             pProjectId,
                             pFlexSalesforceObjects,
                             pPackageName);

        ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(getTransaction());

        ProjectPackageDBRow packageRow = dbAccess.getProjectPackageDBRowByName(pProjectId,
                                                                               pPackageName);

        ProjectPackageDataObject projectPackageDataObject = null;

        if (packageRow != null) {
            projectPackageDataObject = packageRow.toDataObject();
        }

        if (projectPackageDataObject != null) {
            // The cache maps each object path to every project object on it: the parent file and
            // any subcomponent rows.
            Map<String, List<ProjectObjectAndId>> byObjectPath = ProjectObjectCache.singleton().getByObjectPathDetails(pProjectId);
            List<ProjectPackageFileDataObject> files = new ArrayList<>();
            for (FlexSalesforceObject file : pFlexSalesforceObjects) {
                ProjectObjectAndId parentProjectObject = null;
                List<ProjectObjectAndId> allForPath = byObjectPath.get(file.getObjectPath());
                if (allForPath != null) {
                    // Only the parent file of a path is used; subcomponent rows on the same path
                    // are not picked, and objects whose path has no parent project object add
                    // nothing to the list.
                    parentProjectObject = allForPath.stream().filter(po -> po.isParentFile()).findFirst().orElse(null);
                }
                if (parentProjectObject != null) {
                    ProjectPackageFileDataObject dataObject = new ProjectPackageFileDataObject();
                    dataObject.setProjectObjectId(parentProjectObject.getProjectObjectId());
                    // The last modifier reported by Salesforce becomes the package file's creator;
                    // when that name is empty, createdBy stays unset on the new entry.
                    if (FlexCommonUtils.isNotEmpty(file.getLastModifiedByName())) {
                        LOG.logInfo(methodName,
                                    "Seeting updated user {0} in SF to package object ",
                                    file.getLastModifiedByName());
                        dataObject.setCreatedBy(file.getLastModifiedByName());
                    }
                    files.add(dataObject);
                }
            }
            // The package object's file list is set to exactly the entries built in this loop
            // before the patch call, in the order of pFlexSalesforceObjects.
            projectPackageDataObject.setPackageFiles(files);
            dbAccess.patchProjectPackage(projectPackageDataObject,
                                         false);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Copies retrieved Salesforce files into the stream's refreshed local repository, merges
     * subcomponent-level changes into existing files, and commits the copied files on the stream's
     * branch with pMessage.
     */
    public void commitFiles(Long pStreamId,
                            String pMessage,
                            List<FlexSalesforceObject> pFlexSalesforceObjects,
                            String pSourceType,
                            Long pPackageVersionId,
                            Long pProjectId) throws SQLException,
                                                    FlexCheckedException {
        final String methodName = "commitFiles";
        LOG.logFinerEntering(methodName,
                             pStreamId,
                             pMessage,
                             pFlexSalesforceObjects);

        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());

        // These evaluated SCM details are the ones handed to the commit at the end;
        // refreshRepository evaluates its own copy for the refresh.
        EvaluatedProjectSCMDetails scmDetails = projectStreamDBAccess.evaluateProjectSCMSources(pStreamId,
                                                                                                "1.0.0");

        String branch = null;
        // branch stays null when the stream is not found, and null is then passed on to the
        // commit.
        ProjectStreamDataObject projectStreamDataObject = projectStreamDBAccess.getProjectStreamById(pStreamId);
        if (projectStreamDataObject != null) {
            branch = projectStreamDataObject.getBranchName();
        }

        List<String> filesToCommit = new ArrayList<>();

        String projectPath = refreshRepository(pStreamId,
                                               pProjectId);
        // refreshRepository returns the first repository folder plus File.separator and
        // "unpackaged"; removing that suffix yields the repository root, so destinations below are
        // the root plus the object path. For example "/tmp/repo/unpackaged" becomes "/tmp/repo".
        projectPath = projectPath.replace(File.separator + ROOT_SF_FOLDERNAME,
                                          "");
        //  Separating files with Subcomponents
        //  Files with SubComp are merged into the existing ones and not copied
        final Map<Boolean, List<FlexSalesforceObject>> sfObjectMap =
            pFlexSalesforceObjects.parallelStream().collect(Collectors.partitioningBy(sf -> FlexCommonUtils.isNotEmpty(sf.getSubComponentName())));

        // partitioningBy always supplies both the TRUE and FALSE keys, so both lists are non-null,
        // though either may be empty. An object counts as a subcomponent when its subcomponent
        // name is non-empty.
        final List<FlexSalesforceObject> sfNonSubcomList = sfObjectMap.get(Boolean.FALSE);
        final List<FlexSalesforceObject> sfSubcomList = sfObjectMap.get(Boolean.TRUE);

        if (FlexCommonUtils.isNotEmpty(sfNonSubcomList)) {
            for (FlexSalesforceObject file : sfNonSubcomList) {
                String srcPath = file.getNewFilePath();
                String destPath = projectPath + File.separator + file.getObjectPath();
                File srcFile = new File(srcPath);
                File destFile = new File(destPath);
                // Deletions are not carried to the repository: a deleted file is neither removed
                // there nor listed for commit.
                if (SalesforceConstants.FILE_STATES_ENUM.DELETED.equals(file.getFileState())) {
                    LOG.logInfo(methodName,
                                "Ignoring the Delete of file {0}.",
                                destFile.getName());
                    continue;
                }
                // The copy runs only when the source is a regular file, while the destination path
                // is listed for commit either way.
                if (srcFile.isFile()) {
                    FlexFileUtils.copyFile(srcFile,
                                           destFile);
                }
                // Doubled slashes are collapsed for object paths that start with a slash; for
                // example "/tmp/repo" + "/" + "/profiles/Admin.profile" gives
                // "/tmp/repo//profiles/Admin.profile", listed as
                // "/tmp/repo/profiles/Admin.profile".
                filesToCommit.add(destPath.replace("//",
                                                   "/"));
            }
        }
        if (FlexCommonUtils.isNotEmpty(sfSubcomList)) {
            // Subcomponent objects are merged into the file at each object's local file path; they
            // are not added to filesToCommit.
            mergeSubcomponentFileFromRetrieve(sfSubcomList);
        }

        // Any failure from the SCM integration, checked or not, is rethrown as a
        // FlexRuntimeException built from the original message only; the original exception object
        // is not passed on.
        SCM2Integration integration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
        try {
            integration.commitFiles(scmDetails,
                                    new File(projectPath),
                                    filesToCommit,
                                    pMessage,
                                    branch);
        } catch (Exception e) {
            throw new FlexRuntimeException("Failed to commit to source control. Error - [" + e.getMessage() + "]");
        }
        LOG.logFinerExiting(methodName);
    }


    /**
     *  Merge the SubComp from sf list into local one by replacing/overwriting the subcomponent
     *  
     * @param pSfSubcomList
     */
    private void mergeSubcomponentFileFromRetrieve(List<FlexSalesforceObject> pSfSubcomList) {
        // Works per object path: objects are grouped by path, the JAXB class comes from the first
        // object's type, and each object then runs its own read-merge-write cycle on its local
        // file, so later subcomponents build on the file written by earlier ones.
        String methodName = "mergeSubcomponentFileFromRetrieve";
        LOG.logFinerEntering(methodName,
                             pSfSubcomList.size());

        Map<String, List<FlexSalesforceObject>> subcompMap = pSfSubcomList.parallelStream().collect(Collectors.groupingBy(sf -> sf.getObjectPath()));
        subcompMap.forEach((key,
                            sfObjects) -> {
                               //get instance of a one
                               String objectTypeCode = sfObjects.get(0).getObject().name();
                               // inst is used only to supply the JAXB class for unmarshalling both
                               // files.
                               SubComponentMember inst =
                                   SalesforceSubComponentsService.SubComponentSupportedTypes.valueOf(objectTypeCode).getInstance();
                               sfObjects.forEach(sfObj -> {
                                       String srcPath = sfObj.getNewFilePath();
                                       String destPath = sfObj.getLocalFilePath();
                                       File srcFile = new File(srcPath);
                                       File destFile = new File(destPath);
                                       SubComponentMember src;
                                       SubComponentMember deploy;
                                       try {
                                           // The source is the freshly retrieved file and the
                                           // target is the repository copy, re-read on every
                                           // iteration so it includes earlier merges. For three
                                           // ApplicationVisibility entries of one profile, the
                                           // local profile is read and rewritten three times, each
                                           // pass adding one subcomponent taken from the source.
                                           src =
                                                   (SubComponentMember) FlexSalesforceJAXBUtil.unmarshalFromFile(inst.getClass(),
                                                                                                                 srcFile);
                                           deploy =
                                                   (SubComponentMember) FlexSalesforceJAXBUtil.unmarshalFromFile(inst.getClass(),
                                                                                                                 destFile);
                                           addSubComponentToObjectType(src,
                                                                       deploy,
                                                                       sfObj.getObject().name(),
                                                                       sfObj.getObjectPath(),
                                                                       sfObj.getSubComponentName(),
                                                                       sfObj.getSubComponentType());
                                           FlexSalesforceJAXBUtil.marshalToFile(destFile,
                                                                                deploy);
                                       } catch (Exception e) {
                                       }
                                   });
                           });

        LOG.logFinerExiting(methodName);
    }


    /**
     * Loads the ActiveProjectObjectQuery rows whose project object id is in the list, using one IN
     * query; ids without a matching row produce no row, so the result can be shorter than the
     * input.
     */
    public List<ActiveProjectObjectQueryResultRow> getAllActiveProjectObjectsForProjectObjectIds(List<Long> pProjectObjectIds) throws SQLException {
        final String methodName = "getAllActiveProjectObjectsForProjectObjectIds";
        LOG.logFinerEntering(methodName);

        ActiveProjectObjectQuery query = new ActiveProjectObjectQuery();
        List<ActiveProjectObjectQueryResultRow> poRows =
            query.selectIN(getTransaction(), ActiveProjectObjectQueryResultRow.PROJECTOBJECTID_INDEX, pProjectObjectIds);


        LOG.logFinerExiting(methodName,
                            poRows);
        return poRows;
    }

    /**
     * Copies each given project object's file, and its "-meta.xml" companion when one exists, from
     * the stream's refreshed temporary repository into pTargetPath at the same relative object
     * path. Nothing is copied when SCM details cannot be evaluated or the list is empty.
     */
    public void copyPackageFiles(Long pStreamId,
                                 Long pProjectId,
                                 List<ActiveProjectObjectQueryResultRow> pProjectObjects,
                                 String pTargetPath) throws FlexCheckedException,
                                                            SQLException {
        final String methodName = "copyPackageFiles";
        LOG.logFinerEntering(methodName,
                             pStreamId,
                             pProjectId,
                             pProjectObjects,
                             pTargetPath);

        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());

        EvaluatedProjectSCMDetails scmDetails = projectStreamDBAccess.evaluateProjectSCMSources(pStreamId,
                                                                                                "1.0.0");
        if (scmDetails != null && FlexCommonUtils.isNotEmpty(pProjectObjects)) {
            SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
            // The temporary repository is refreshed before any lookup so the copies reflect its
            // current state; the returned folder list is not needed here.
            scmIntegration.refreshTempLocalRepository(scmDetails);
            for (ActiveProjectObjectQueryResultRow projectObject : pProjectObjects) {
                File file = scmIntegration.findLocalRepositoryFile(scmDetails,
                                                                   projectObject.getObjectPath());
                if (file != null && file.exists()) {
                    FlexFileUtils.copyFile(file,
                                           new File(pTargetPath,
                                                    projectObject.getObjectPath()));
                }
                // For an object path such as "/classes/Foo.cls" this looks for
                // "/classes/Foo.cls-meta.xml". Either file may be missing, and each one is copied
                // independently of the other.
                String metaObjectPath = projectObject.getObjectPath() + "-meta.xml";
                File metaFile = scmIntegration.findLocalRepositoryFile(scmDetails,
                                                                       metaObjectPath);
                if (metaFile != null && metaFile.exists()) {
                    FlexFileUtils.copyFile(metaFile,
                                           new File(pTargetPath,
                                                    metaObjectPath));
                }
            }
        }

        LOG.logFinerExiting(methodName);
    }
    /**
     * This is copies the files from Retrive and adds/selects the subcomponent into the project objects
     * @param pProjectObjects
     * @param pSfRetrievePath
     * @param pPackageFilesPath
     * @throws FlexCheckedException
     * @throws SQLException
     */
    public void copySubComponentPackageObjects(List<ActiveProjectObjectQueryResultRow> pProjectObjects,
                                               String pSfRetrievePath,
                                               File pPackageFilesPath) throws FlexCheckedException,
                                                                              SQLException {
        // Rebuilds each packaged parent file as the retrieved version plus the subcomponents held
        // in the package copy: the package's "unpackaged" folder is backed up, each retrieved file
        // is written over the package file, and each project object's subcomponent is added back
        // from the backup. The backup folder is deleted at the end, and nothing happens if
        // pPackageFilesPath does not exist.
        final String methodName = "copySubComponentPackageObjects";
        LOG.logFinerEntering(methodName,
                             pSfRetrievePath);
        // copy the package files to a backup to compare 
        if (pPackageFilesPath.exists()) {
            File pkgFilePathBK = new File(pPackageFilesPath,
                                          ROOT_SF_FOLDERNAME + "_bk");
            File pkgFilePath = new File(pPackageFilesPath,
                                        ROOT_SF_FOLDERNAME);
            // The backup keeps the pre-merge package content; it becomes the source of
            // subcomponents once the live package files are overwritten with the retrieved ones.
            FlexFileUtils.copyDirectory(pkgFilePath,
                                        pkgFilePathBK);
            // copy the modified file with new subcomponents to package location
            String type = ""; //get the type for Object Path
            if (FlexCommonUtils.isNotEmpty(pProjectObjects)) {
                // group by object path for every file
                Map<String, List<ActiveProjectObjectQueryResultRow>> subcomponentMap =
                    pProjectObjects.stream().collect(Collectors.groupingBy(pro -> pro.getObjectPath()));
                // Each entry holds all rows of one file, so the file is reset from the retrieve
                // only once and then merged once per row.
                for (Map.Entry<String, List<ActiveProjectObjectQueryResultRow>> entry : subcomponentMap.entrySet()) {
                    //files in backup and retrieve locations
                    String objectTypeCode = entry.getValue().get(0).getObjectTypeCode();
                    type = SalesforceConstants.SALESFORCE_TYPE_ENUM.valueOf(objectTypeCode).getSoapName();
                    File pkgFile = new File(pkgFilePathBK,
                                            entry.getKey());
                    File retFile =
                        new File(new File(pSfRetrievePath,
                                          ROOT_SF_FOLDERNAME),
                                 entry.getKey());
                    File pkgObjectPath =
                        new File(pkgFilePath,
                                 entry.getKey());
                    // A file is reworked only when it existed in the package before and the
                    // retrieve produced a regular file for it; otherwise the package file is left
                    // as it was.
                    if (pkgFile.exists() && retFile != null && retFile.isFile()) {
                        //parse from the file or from Supported  types
                        SubComponentMember inst =
                            SalesforceSubComponentsService.SubComponentSupportedTypes.valueOf(objectTypeCode).getInstance();
                        // Overwrites the package file with the retrieved document, round-tripped
                        // through JAXB, so the merges below start from the retrieved version.
                        FlexSalesforceJAXBUtil.marshalToFile(pkgObjectPath,
                                                             FlexSalesforceJAXBUtil.unmarshalFromFile(inst.getClass(),
                                                                                                      retFile));
                        for (ActiveProjectObjectQueryResultRow projectObject : entry.getValue()) {
                            //every time unmarshal to avoid side effect.
                            SubComponentMember src =
                                (SubComponentMember) FlexSalesforceJAXBUtil.unmarshalFromFile(inst.getClass(),
                                                                                              pkgFile);
                            // deploy is re-read from the file written by the previous iteration,
                            // so subcomponents accumulate: with rows for subcomponents X and Y the
                            // file is written twice, and the second write carries both additions.
                            SubComponentMember deploy =
                                (SubComponentMember) FlexSalesforceJAXBUtil.unmarshalFromFile(inst.getClass(),
                                                                                              pkgObjectPath);
                            addSubComponentToObjectType(src,
                                                        deploy,
                                                        projectObject);

                            LOG.logFinest(methodName,
                                          "Writing modified object to file - {0}",
                                          pkgObjectPath.getAbsolutePath());
                            FlexSalesforceJAXBUtil.marshalToFile(pkgObjectPath,
                                                                 deploy);
                        }
                    }
                }
            }
            // Runs after all groups are processed, leaving only the merged "unpackaged" folder.
            FlexFileUtils.deleteDirectory(pkgFilePathBK);
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Pulls the type code, object path and subcomponent name and type from a project object row
     * and hands them to the general overload.
     */
    private void addSubComponentToObjectType(SubComponentMember pSource,
                                             SubComponentMember pRetrieve,
                                             ActiveProjectObjectQueryResultRow pObject) throws FlexCheckedException {
        addSubComponentToObjectType(pSource,
                                    pRetrieve,
                                    pObject.getObjectTypeCode(),
                                    pObject.getObjectPath(),
                                    pObject.getSubComponentName(),
                                    pObject.getSubComponentType());
    }

    /**
     * Adds one named subcomponent of a given type from pSource into pRetrieve through the split
     * helper for pObjectTypeCode. The type code must be a SALESFORCE_TYPE_ENUM constant name, or
     * valueOf throws IllegalArgumentException before any merging; the SOAP name is used only for
     * logging.
     */
    private void addSubComponentToObjectType(SubComponentMember pSource,
                                             SubComponentMember pRetrieve,
                                             String pObjectTypeCode,
                                             String pObjectPath,
                                             String pSubComponentName,
                                             String pSubComponentType) throws FlexCheckedException {
        final String pMethodName = "addSubComponentToObjectType";
        LOG.logInfoEntering("addSubComponentToObjectType");
        String objType = SalesforceConstants.SALESFORCE_TYPE_ENUM.valueOf(pObjectTypeCode).getSoapName();
        LOG.logFinest("addSubComponentToObjectType",
                      "Adding subcomponent for {0} of the type {1} with Subcomponent name {2} and type {3}",
                      pObjectPath,
                      objType,
                      pSubComponentName,
                      pSubComponentType);
        SubComponentSplitHelper subCompHelper = SubComponentsFactory.getSubComponentHelper(pObjectTypeCode);
        // Duplicates in the target are resolved by the helper first, and its result becomes the
        // local target reference passed to addSubComponent.
        pRetrieve = subCompHelper.fixDuplicates(pRetrieve);
        subCompHelper.addSubComponent(pSource,
                                      pRetrieve,
                                      pSubComponentType,
                                      pSubComponentName);
        LOG.logInfoExiting("addSubComponentToObjectType");
    }

    /**
     * Refreshes the stream's temporary local repository and returns its first folder's path with
     * File.separator and "unpackaged" appended, for example "/tmp/repo" giving
     * "/tmp/repo/unpackaged" on Unix. Returns null when SCM details cannot be evaluated or no
     * folder comes back.
     */
    public String refreshRepository(Long pStreamId,
                                    Long pProjectId) throws SQLException,
                                                            FlexCheckedException {
        final String methodName = "refreshRepository";
        LOG.logFinerEntering(methodName,
                             pStreamId,
                             pProjectId);

        String projectPath = null;
        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());

        EvaluatedProjectSCMDetails scmDetails = projectStreamDBAccess.evaluateProjectSCMSources(pStreamId,
                                                                                                "1.0.0");
        if (scmDetails != null) {
            SCM2Integration scm2Integration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
            List<LocalRepositoryFolder> repoFolders = scm2Integration.refreshTempLocalRepository(scmDetails);
            if (!FlexCommonUtils.isEmpty(repoFolders)) {
                // Only the first repository folder is used when the integration returns several.
                projectPath = repoFolders.get(0).getRepositoryFolder().getPath() + File.separator + ROOT_SF_FOLDERNAME;
            }
        }

        LOG.logFinerExiting(methodName,
                            projectPath);
        return projectPath;
    }
    
    /**
     * Lists the subcomponents of one parent file that are not yet in package pPackageId. A branch
     * or account is required, and the parent file must have an object path. With source control
     * that supports a local repository, the parent file's repository folder becomes the working
     * directory; with an account, the first build environment supplies environment and instance.
     * Values not found stay null and are passed to the integration as they are.
     */
    public List<SubComponentDataPojo> getSubcomponentsForFile(Long pProjectId,
                                                              Long pPackageId,
                                                              Long pBranchId,
                                                              String pSfAccount,
                                                              SubComponentDataPojo pParentFile) throws SQLException,
                                                                                                        FlexCheckedException {
        String methodName = "getSubcomponentsForFile";
        LOG.logFinerEntering(methodName,
                             pProjectId,
                             pBranchId,
                             pSfAccount,
                             pParentFile);

        validateGetSubcomponentsInput(pBranchId,
                                      pSfAccount,
                                      pParentFile);

        PartialDeployIntegration sfIntegration = PartialDeployIntegrationFactory.getInstance(ProjectTypeEnum.SALESFORCE);
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());

        ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);
        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
        ProjectStreamDBRow branchDBRow = projectStreamDBAccess.getProjectStreamDBRowById(pBranchId);

        String localRepoPath = null;
        List<SubComponentDataPojo> subcomponents = null;

        // A project whose SCM type is NONE skips the repository lookup and leaves localRepoPath
        // null.
        if (!projectDBRow.getScmType().equals(SCMTypeEnum.NONE.name())) {
            LOG.logFinest(methodName,
                          "SCM Type is {0}. Finding local repository path for subcomponents.",
                          projectDBRow.getScmType());

            File localRepoFile = null;
            SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(projectDBRow.getScmType());

            // Integrations without local repository support also leave localRepoPath null, with no
            // error.
            if (scmIntegration.isLocalRepositorySupported()) {
                ProjectSCMConfiguration scmConfigurations = projectDBAccess.getProjectSCMConfiguration(pProjectId);

                EvaluatedProjectSCMDetails evalProjSCMDetails = scmIntegration.evaluateProjectSCMSources(scmConfigurations,
                                                                                                         projectDBRow,
                                                                                                         branchDBRow,
                                                                                                         "1.0.0");
                localRepoFile = scmIntegration.findLocalRepositoryFile(evalProjSCMDetails,
                                                                       pParentFile.getObjectPath());

                // A parent file missing from the local repository stops the call with FDML-27018
                // and the object path.
                if (localRepoFile == null) {
                    throw new FlexDeployAPIException("FDML-27018",
                                                     pParentFile.getObjectPath());
                }

                // The working directory is the absolute path with backslashes turned into forward
                // slashes and the object path removed. For example
                // "C:\repo\main\profiles\Admin.profile" with object path "/profiles/Admin.profile"
                // becomes "C:/repo/main".
                localRepoPath = localRepoFile.getAbsolutePath().replace("\\",
                                                                        "/").replace(pParentFile.getObjectPath(),
                                                                                     "");

                LOG.logFinest(methodName,
                              "Using {0} for working directory for project {1} and stream {2} to get subcomponents",
                              localRepoPath,
                              pProjectId,
                              pBranchId);
            }
        }

        Long environmentId = null;
        Long instanceId = null;

        // Environment and instance are looked up only for an account-based request; the first
        // build environment row supplies both.
        if (FlexCommonUtils.isNotEmpty(pSfAccount)) {
            List<ProjectBuildEnvironmentsLOVQueryResultRow> projectBuildWfs = projectDBAccess.getProjectBuildEnvironments(pProjectId);

            if (FlexCommonUtils.isNotEmpty(projectBuildWfs)) {
                environmentId = projectBuildWfs.get(0).getEnvironmentId();
                instanceId = projectBuildWfs.get(0).getInstanceId();
            }
        }
        
        List<SubComponentDataPojo> subcomponentsList = new ArrayList<>();
        // The integration takes a list, so the single parent file is wrapped in a one-element
        // list.
        subcomponentsList.add(pParentFile);
        subcomponents = sfIntegration.getSubcomponents(subcomponentsList,
                                                       pProjectId,
                                                       pBranchId,
                                                       environmentId,
                                                       instanceId,
                                                       pSfAccount,
                                                       localRepoPath);
        // Drops every returned subcomponent whose path, name and type already match a file in the
        // package.
        subcomponents = removeExistingSubcomponents(pProjectId,
                                                    pPackageId,
                                                    subcomponents);
        
        LOG.logFinerExiting(methodName,
                            subcomponents);
        return subcomponents;
    }


    /**
     * Filters out subcomponents already in the package, matching on object path, subcomponent name
     * and subcomponent type joined with underscores, and keeps the input order of the rest. The
     * package must exist and every package file must have an entry in the project object cache.
     */
    private List<SubComponentDataPojo> removeExistingSubcomponents(Long pProjectId,
                                                                   Long pPackageId,
                                                                   List<SubComponentDataPojo> pSubcomponentDataPojos) throws SQLException {
        String methodName = "removeExistingSubcomponents";
        LOG.logFinerEntering(methodName,
                             pSubcomponentDataPojos);

        ProjectPackageDBAccess packageDBAccess = new ProjectPackageDBAccess(getTransaction());
        // The package's file rows supply project object ids, and the project object cache turns
        // each id into its path and subcomponent details.
        ProjectPackageDBRow packageRow = packageDBAccess.getProjectPackageDBRowByIdForUpdate(pPackageId);

        List<SubComponentDataPojo> filteredSubcomponents = new ArrayList<SubComponentDataPojo>();
        Set<String> existing = new HashSet<String>();
        Map<Long, ProjectObjectAndId> projectObjectRowMap = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
        for (ProjectPackageFileDBRow packageFile : packageRow.getProjectPackageFileDBRows()) {
            ProjectObjectAndId projectObject = projectObjectRowMap.get(packageFile.getProjectObjectId());
            // Keys join path, name and type with "_", for example
            // "/profiles/Admin.profile_standard__Service_ApplicationVisibility"; a requested
            // subcomponent is kept only when its key is not in this set.
            String key =
                projectObject.getObjectPath() + "_" + projectObject.getSubComponentName() + "_" + projectObject.getSubComponentType();
            existing.add(key);
        }

        for (SubComponentDataPojo pojo : pSubcomponentDataPojos) {
            String key = pojo.getObjectPath() + "_" + pojo.getSubComponentName() + "_" + pojo.getSubComponentType();
            if (!existing.contains(key)) {
                filteredSubcomponents.add(pojo);
            } else {
                LOG.logFinest(methodName,
                              "Skipping object with path {0} subcomponent name {1} and subcomponent type {2} because it is already in the package",
                              pojo.getObjectPath(),
                              pojo.getSubComponentName(),
                              pojo.getSubComponentType());
            }
        }

        LOG.logFinerExiting(methodName,
                            filteredSubcomponents);
        return filteredSubcomponents;
    }

    // For the subcomponents list:
    // 1) Check if FD has an existing project object record for the subcomponent
    // 2) If not, find the parent file. Take all attributes and create the subcomponent.
    // 3) Return list of project object ids
    public List<Long> getOrCreateSubcomponentProjectObjectIds(Long pProjectId,
                                                              List<SubComponentDataPojo> pSubcomponents) throws SQLException {

        // Returns one id per subcomponent whose path has project objects, in input order: the
        // existing row matching name and type, or a newly created row. Subcomponents on paths with
        // no project objects are left out, so the result can be shorter than the input.
        String methodName = "getOrCreateSubcomponentProjectObjectIds";
        LOG.logFinerEntering(methodName,
                             pProjectId,
                             pSubcomponents);

        ProjectObjectDBAccess projectObjectDBAccess = new ProjectObjectDBAccess(getTransaction());
        // The path cache lists, per object path, the parent file and all subcomponent rows of the
        // project.
        Map<String, List<ProjectObjectAndId>> projectObjectPathCache =  ProjectObjectCache.singleton().getByObjectPathDetails(pProjectId);
        List<Long> subcomponentProjectObjectIds = new ArrayList<Long>();

        for (SubComponentDataPojo subcomponentObject : pSubcomponents) {
            List<ProjectObjectAndId> projectObjectIds = projectObjectPathCache.get(subcomponentObject.getObjectPath());
            if (FlexCommonUtils.isEmpty(projectObjectIds)) {
                // No project object exists for this path yet, so skip it
                continue;
                
            }
                // Name and type must both equal the existing row's values; the comparison calls
                // equals on the requested name and type, so both must be set on each request.
                ProjectObjectAndId existingSubcomponentProjectObject = projectObjectIds.stream()
                .filter(matchingProjectObject -> subcomponentObject.getSubComponentName().equals(matchingProjectObject.getSubComponentName()) &&
                                              subcomponentObject.getSubComponentType().equals(matchingProjectObject.getSubComponentType()))
                .findFirst()
                .orElse(null);
            if (existingSubcomponentProjectObject == null) {
                // this is because the subcomponent does not have a PO row yet
                ProjectObjectAndId parentProjectObject = projectObjectIds.stream()
                                                            .filter(po -> po.isParentFile())
                                                            .findFirst()
                                                            .orElse(null);
                // A new subcomponent row needs a parent file on the same path; a missing parent
                // raises SQLException and aborts the whole call, including ids gathered so far.
                if (parentProjectObject != null) {
                    ProjectObjectDBRow parentRow = projectObjectDBAccess.getProjectObjectDBRowById(parentProjectObject.getProjectObjectId());
                    LOG.logFinest(methodName,
                                  "Creating project object with path {0} subcomponent name {1} and subcomponent type {2} for project {3}",
                                  subcomponentObject.getObjectPath(),
                                  subcomponentObject.getSubComponentName(),
                                  subcomponentObject.getSubComponentType(),
                                  pProjectId);
                    ProjectObjectDataObject projectObjectToCreate = new ProjectObjectDataObject();
                    projectObjectToCreate.setObjectPath(subcomponentObject.getObjectPath());
                    projectObjectToCreate.setSubComponentName(subcomponentObject.getSubComponentName());
                    projectObjectToCreate.setSubComponentType(subcomponentObject.getSubComponentType());
                    projectObjectToCreate.setProjectId(pProjectId);
                    // The new row takes its object type from the parent and its path, subcomponent
                    // name and type from the request.
                    projectObjectToCreate.setObjectTypeId(parentRow.getObjectTypeId());

                    LOG.logFinest(methodName,
                                  "Creating attributes for subcomponent: Project Object Id - {0}, Subcomponent Type - {1}, Subcomponent Name - {2}",
                                  projectObjectToCreate.getProjectObjectId(),
                                  projectObjectToCreate.getSubComponentType(),
                                  projectObjectToCreate.getSubComponentName());
                    List<ProjectObjectAttributeDBRow> parentAttributes = parentRow.getProjectObjectAttributeDBRows();
                    List<ProjectObjectAttributeDataObject> attributesToCreate = new ArrayList<ProjectObjectAttributeDataObject>();
                    // Each parent attribute is copied with its value, definition id and flags; the
                    // Y/N strings on the database row become booleans on the data object.
                    for (ProjectObjectAttributeDBRow parentAttribute : parentAttributes) {
                        ProjectObjectAttributeDataObject attributeToCreate = new ProjectObjectAttributeDataObject();
                        attributeToCreate.setAttributeValue(parentAttribute.getAttributeValue());
                        attributeToCreate.setIsEncrypted(FlexDeployCommonUtils.yesNoStringToBoolean(parentAttribute.getIsEncrypted()));
                        attributeToCreate.setIsExpression(FlexDeployCommonUtils.yesNoStringToBoolean(parentAttribute.getIsExpression()));
                        attributeToCreate.setIsModified(FlexDeployCommonUtils.yesNoStringToBoolean(parentAttribute.getIsModified()));
                        attributeToCreate.setObjectAttrDefId(parentAttribute.getObjectAttrDefId());
                        attributesToCreate.add(attributeToCreate);
                    }
                    projectObjectToCreate.setProjectObjectAttributes(attributesToCreate);
                    // The id of the created row is taken from the object returned by
                    // createProjectObject.
                    ProjectObjectDataObject createdProjectObject = projectObjectDBAccess.createProjectObject(projectObjectToCreate);
                    subcomponentProjectObjectIds.add(createdProjectObject.getProjectObjectId());
                } else {
                    throw new SQLException("Error finding parent row for subcomponent [" + subcomponentObject.getObjectPath() +
                                           "] which should exist.");
                }
            } else {
                subcomponentProjectObjectIds.add(existingSubcomponentProjectObject.getProjectObjectId());
            }
        }
        LOG.logFinerExiting(methodName,
                            subcomponentProjectObjectIds);
        return subcomponentProjectObjectIds;
    }


    /**
     * Puts the given subcomponent project objects into the package in place of their parent files
     * and renumbers all entries. For example, package files [parent P at 1, Q at 2] plus
     * subcomponents S1 and S2 of P become [Q at 1, S1 at 2, S2 at 3].
     */
    public ProjectPackageDataObject addSubcomponentsToPackage(Long pProjectId,
                                                              Long pPackageId,
                                                              List<Long> pSubcomponentProjectObjectIds) throws SQLException {
        String methodName = "addSubcomponentsToPackage";
        LOG.logFinerEntering(methodName,
                             pPackageId,
                             pSubcomponentProjectObjectIds);

        ProjectPackageDBAccess packageDBAccess = new ProjectPackageDBAccess(getTransaction());
        ProjectPackageDataObject pkg = packageDBAccess.getProjectPackageById(pPackageId);
        List<ProjectPackageFileDataObject> existingPackageFiles = pkg.getPackageFiles();
        // Ids already in the package are collected so a subcomponent that is already there is not
        // added again.
        List<Long> existingPackageProjectObjectIds =
            existingPackageFiles.stream().map(packageFile -> packageFile.getProjectObjectId()).collect(Collectors.toList());

        Map<Long, ProjectObjectAndId> projectObjectIdMap = ProjectObjectCache.singleton().getByProjectObjectIdDetails(pProjectId);
        Map<String, List<ProjectObjectAndId>> projectObjectPathMap = ProjectObjectCache.singleton().getByObjectPathDetails(pProjectId);
        
        // Add any project objects that are not in the existing package
        List<ProjectPackageFileDataObject> filesToAdd = new ArrayList<ProjectPackageFileDataObject>();
        for (Long subcomponentProjObjId : pSubcomponentProjectObjectIds) {
            if (!existingPackageProjectObjectIds.contains(subcomponentProjObjId)) {
                ProjectPackageFileDataObject fileToAdd = new ProjectPackageFileDataObject();
                fileToAdd.setProjectObjectId(subcomponentProjObjId);
                filesToAdd.add(fileToAdd);
            }
        }
        
        // Let's remove the parent and add the sub component
        List<ProjectPackageFileDataObject> filesForPut = new ArrayList<ProjectPackageFileDataObject>();
        filesForPut.addAll(existingPackageFiles);
        List<ProjectPackageFileDataObject> filesToRemove = new ArrayList<ProjectPackageFileDataObject>();
        for (Long addedSubcomponentId : pSubcomponentProjectObjectIds) {
            // Every id must exist in the project object cache, and its path in the path cache.
            ProjectObjectAndId projectObject = projectObjectIdMap.get(addedSubcomponentId);
            String filePath = projectObject.getObjectPath();
            List<ProjectObjectAndId> filesWithSamePath = projectObjectPathMap.get(filePath);
            // The parent is the row on the same path with empty subcomponent name and type.
            ProjectObjectAndId parentFile = filesWithSamePath.stream()
                            .filter(file ->  FlexCommonUtils.isEmpty(file.getSubComponentName()) &&
                                             FlexCommonUtils.isEmpty(file.getSubComponentType()))
                            .findFirst()
                            .orElse(null);
            if (parentFile != null) {
                Long parentId = parentFile.getProjectObjectId();
                // Only a parent that is in the package is removed; the same parent may be
                // collected once per subcomponent, and removeAll drops it all the same. removeAll
                // matches the very objects taken from existingPackageFiles, so other entries keep
                // their order.
                ProjectPackageFileDataObject parentPackageFile = existingPackageFiles.stream()
                                                                    .filter(file -> file.getProjectObjectId().equals(parentId))
                                                                    .findFirst()
                                                                    .orElse(null);
                if (parentPackageFile != null) {
                    filesToRemove.add(parentPackageFile);
                }
            }
        }
        // Remove all the of parent items from the new list
        filesForPut.removeAll(filesToRemove);
        // Add all sub items from the new list
        filesForPut.addAll(filesToAdd);
        
        // Renumber the sequence numbers
        IntStream.range(0, filesForPut.size())
                          .forEach(index -> filesForPut.get(index).setSequenceNumber(index + 1));
        // Before this, sequence numbers were rewritten 1..n by list position, so remaining entries
        // move up when parents drop out and new subcomponents follow at the end.
        pkg.setPackageFiles(filesForPut);
        ProjectPackageDataObject updatedPackage = packageDBAccess.updateProjectPackage(pkg);
        
        LOG.logFinerExiting(methodName);

        return updatedPackage;
    }

    /**
     * Asks the Salesforce integration for the project's dependencies and records new ones in the
     * project object dependencies table, then stamps the project's dependency update time. A
     * missing environment or account defaults to the first build environment or the first
     * Salesforce account; a project without build environments fails with FDML-34504, and one
     * without accounts with FDML-34505.
     */
    public void analyzeDependencies(Long pProjectId,
                                    Long pEnvironmentId,
                                    String pSfAccountCode) throws SQLException,
                                                                  FlexCheckedException {
        String methodName = "analyzeDependencies";
        LOG.logFinerEntering(methodName,
                             pProjectId,
                             pEnvironmentId,
                             pSfAccountCode);

        PartialDeployIntegration sfIntegration = PartialDeployIntegrationFactory.getInstance(ProjectTypeEnum.SALESFORCE);
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);
        ProjectObjectDependenciesDBAccess dependenciesDBAccess = new ProjectObjectDependenciesDBAccess(getTransaction());

        List<ProjectBuildEnvironmentsLOVQueryResultRow> projectBuildWfs = projectDBAccess.getProjectBuildEnvironments(pProjectId);
        Long instanceId = null;

        if (FlexCommonUtils.isNotEmpty(projectBuildWfs)) {
            if (pEnvironmentId == null) {
                pEnvironmentId = projectBuildWfs.get(0).getEnvironmentId();
            }
            // The instance always comes from the first build environment row, even when the caller
            // supplied a different environment.
            instanceId = projectBuildWfs.get(0).getInstanceId();

            if (FlexCommonUtils.isEmpty(pSfAccountCode)) {
                List<SalesforceAccountDataObject> sfAccounts = getSalesforceAccounts(pProjectId);
                if (FlexCommonUtils.isEmpty(sfAccounts)) {
                    throw new FlexDeployAPIException("FDML-34505",
                                                     pEnvironmentId,
                                                     pProjectId);
                }

                pSfAccountCode = sfAccounts.get(0).getSfAccountCode();
            }

            List<ProjectObjectDependencyPojo> dependencies =
                sfIntegration.analyzeDependencies(pProjectId, pEnvironmentId, instanceId, pSfAccountCode);

            //  Go through the identified dependencies one by one. Insert the ones that don't exist yet
            //  into the project object dependencies table, then update the project table with a timestamp.
            Set<String> dependenciesCreated = new HashSet<String>();
            Set<String> objectPaths = new HashSet<String>();
            Map<String, List<ProjectObjectAndId>> projectObjectPathMap = ProjectObjectCache.singleton().getByObjectPathDetails(pProjectId);
            for (ProjectObjectDependencyPojo dependency : dependencies) {
                objectPaths.add(dependency.getDependentObjectPath());
                objectPaths.add(dependency.getProjectObjectPath());
            }
            
            ObjectTypeDBAccess objectTypeDBAccess = new ObjectTypeDBAccess(getTransaction());
            // Maps Salesforce object type codes to ids, used to turn each dependency's type into
            // an id.
            Map<String, Long> objectTypeMap = objectTypeDBAccess.getObjectTypesCodeIdMap(ProjectTypeEnum.SALESFORCE);
            for (ProjectObjectDependencyPojo dependency : dependencies) {
                List<ProjectObjectAndId> filesWithSamePath = new ArrayList<ProjectObjectAndId>();
                if (projectObjectPathMap.containsKey(dependency.getProjectObjectPath())) {
                    filesWithSamePath = projectObjectPathMap.get(dependency.getProjectObjectPath());
                }
                // Dependencies are stored against the parent file of their path; a dependency
                // whose path has no parent project object is skipped.
                ProjectObjectAndId parentFile = filesWithSamePath.stream()
                                                                 .filter(file ->  FlexCommonUtils.isEmpty(file.getSubComponentName()) &&
                                                                                  FlexCommonUtils.isEmpty(file.getSubComponentType()))
                                                                 .findFirst()
                                                                 .orElse(null);
                
                if (parentFile != null) {
                    // The type name is converted by FlexCommonUtils into the code used as key in
                    // objectTypeMap; a code absent from the map yields a null type id, which then
                    // takes part in the key and the query.
                    String dependentObjectTypeCode = FlexCommonUtils.fromPascalOrCamelCaseToUppercaseSnakeCase(dependency.getDependentObjectType()); 
                    Long dependentObjectTypeId = objectTypeMap.get(dependentObjectTypeCode);
                    
                    // Do a simple check for a created dependency
                    String key = parentFile.getProjectObjectId() + "_" + dependency.getDependentObjectPath() + "_" +
                                 dependentObjectTypeId;
                    // The key keeps one run from inserting the same dependency twice; for parent
                    // id 42, path "/objects/Account.object" and type id 7 it is
                    // "42_/objects/Account.object_7".
                    if (!dependenciesCreated.contains(key)) {
                        //  if exists then check the dependent object path for that dependency row and see if the object now exists in the project. set its id on the row if so.
                        FlexDBQueryCriteria criteria = ProjectObjectDependenciesDBRow.getTableDef().createQueryCriteria();
                        criteria.andEqual(ProjectObjectDependenciesDBRow.PROJECTOBJECTID_INDEX, parentFile.getProjectObjectId());
                        criteria.andEqual(ProjectObjectDependenciesDBRow.DEPENDENTOBJECTPATH_INDEX, dependency.getDependentObjectPath());
                        criteria.andEqual(ProjectObjectDependenciesDBRow.DEPENDENTOBJECTTYPEID_INDEX, dependentObjectTypeId);
                        ProjectObjectDependenciesDBRow dependencyRow = ProjectObjectDependenciesDBRow.getTableDef().selectOne(getTransaction(),
                                                                                                                              criteria);
                        // An existing row is not recreated; it only gains the dependent's project
                        // object id when it had none and the dependent path now has project
                        // objects.
                        if (dependencyRow != null) {
                            if (dependencyRow.getDependentProjectObjectId() == null && projectObjectPathMap.containsKey(dependencyRow.getDependentObjectPath())) {
                                ProjectObjectAndId dependentProjectObjectParent = projectObjectPathMap.get(dependencyRow.getDependentObjectPath()).stream()
                                                                                .filter(file ->  FlexCommonUtils.isEmpty(file.getSubComponentName()) &&
                                                                                                 FlexCommonUtils.isEmpty(file.getSubComponentType()))
                                                                                .findFirst()
                                                                                .orElse(null);
                                // A path in the cache is expected to have a parent row, so its
                                // absence is treated as a framework error.
                                if (dependentProjectObjectParent == null) {
                                    throw new FlexDeployFrameworkException("Unable to find dependent object, even though it exists in cache.");
                                }
                                // Sets the dependent's parent project object id on the fetched
                                // row.
                                dependencyRow.setDependentProjectObjectId(dependentProjectObjectParent.getProjectObjectId());
                            }
                        } else {
                            // For a new row, the dependent id is filled only when the dependent
                            // path already has a project object; otherwise it stays unset and the
                            // dependent path and type identify the dependency.
                            if (projectObjectPathMap.containsKey(dependency.getDependentObjectPath())) {
                                ProjectObjectAndId dependentProjectObjectParent = projectObjectPathMap.get(dependency.getDependentObjectPath()).stream()
                                                                                .filter(file ->  FlexCommonUtils.isEmpty(file.getSubComponentName()) &&
                                                                                                 FlexCommonUtils.isEmpty(file.getSubComponentType()))
                                                                                .findFirst()
                                                                                .orElse(null);
                                if (dependentProjectObjectParent == null) {
                                    throw new FlexDeployFrameworkException("Unable to find dependent object, even though it exists in cache.");
                                }
                                dependency.setDependentProjectObjectId(dependentProjectObjectParent.getProjectObjectId());
                            }
                            dependency.setProjectObjectId(parentFile.getProjectObjectId());
                            dependency.setDependentObjectTypeId(dependentObjectTypeId);
                            dependenciesDBAccess.createProjectObjectDependency(new ProjectObjectDependenciesDataObject(dependency));
                            // Recording the key after the insert makes a repeat of the same
                            // dependency later in the list a no-op.
                            dependenciesCreated.add(key);
                        }
                    }
                }
            }

            // The timestamp is written only after every dependency has been processed.
            projectDBRow.setDependenciesUpdatedOn(new Timestamp(System.currentTimeMillis()));
            projectDBRow.update(getTransaction());

            LOG.logFinerExiting(methodName);
        } else {
            throw new FlexDeployAPIException("FDML-34504",
                                             pProjectId);
        }
    }

    /**
     * Reports whether an unexpired lock exists on the project's dependency-analysis resource,
     * whose id is the project id as text, for example "12".
     */
    public boolean getIsCurrentlyAnalyzingDependencies(Long pProjectId) throws SQLException {
        String methodName = "getIsCurrentlyAnalyzingDependencies";
        LOG.logFinerEntering(methodName,
                             pProjectId);

        boolean currentlyAnalyzing = getIsLock(pProjectId + "",
                                               "Project-DependencyAnalysis");

        LOG.logFinerExiting(methodName,
                            currentlyAnalyzing);

        return currentlyAnalyzing;
    }

    /**
     * True only when a lock row exists for the id and type and has not expired; an expired row
     * counts as no lock.
     */
    public boolean getIsLock(String pResourceID,
                             String pResourceType) throws SQLException {
        final String methodName = "getIsLock";
        LOG.logFinerEntering(methodName,
                             pResourceID,
                             pResourceType);

        boolean lock = false;
        LockDBAccess dbAccess = new LockDBAccess(getTransaction());

        ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(pResourceID,
                                                                                    pResourceType);
        if (lockRow != null && !lockRow.isLockExpired()) {
            lock = true;
        }

        LOG.logFinerExiting(methodName,
                            lock);
        return lock;
    }

    /**
     * Throws FlexDeployMissingRequiredInputException, which is unchecked since no throws clause is
     * declared, when neither branch nor account is given or when the selected object has no path.
     */
    private void validateGetSubcomponentsInput(Long pBranchId,
                                               String pSfAccount,
                                               SubComponentDataPojo pSelectedObject) {
        if (pBranchId == null && FlexCommonUtils.isEmpty(pSfAccount)) {
            throw new FlexDeployMissingRequiredInputException("Branch/Salesforce Account");
        }

        if (FlexCommonUtils.isEmpty(pSelectedObject.getObjectPath())) {
            throw new FlexDeployMissingRequiredInputException("Parent File");
        }
    }

    /**
     * True when the project's first Salesforce account, combined with its build environment
     * properties, has client id, client secret and sandbox name all non-empty; false when the
     * project has no accounts.
     */
    public boolean showAnalyzingDependencies(Long pProjectId) throws SQLException {
        String methodName = "showAnalyzingDependencies";
        LOG.logFineEntering(methodName,
                            pProjectId);

        boolean showDepend = false;

        List<SalesforceAccountDataObject> accountCodes = getSalesforceAccounts(pProjectId);
        if (FlexCommonUtils.isNotEmpty(accountCodes)) {
            // The build environment map receives the account's settings with the account's stored
            // user, since no org user name is passed.
            Map<String, Serializable> envProperties = getProjectBuildEnvironmentProperties(pProjectId);
            populateAccountProperties(envProperties,
                                      accountCodes.get(0).getSfAccountCode(),
                                      null);

            String clientId = (String) envProperties.get("FDSFCA_CLIENT_ID");
            String clientSecret = (String) envProperties.get("FDSFCA_CLIENT_SECRET");
            String sandboxName = (String) envProperties.get("FDSFCA_SANDBOX");


            if (FlexCommonUtils.isNotEmpty(clientId) && FlexCommonUtils.isNotEmpty(clientSecret) &&
                FlexCommonUtils.isNotEmpty(sandboxName)) {
                showDepend = true;
            }

        }

        LOG.logFineExiting(methodName,
                           showDepend);

        return showDepend;

    }

    /**
     * Builds Salesforce objects from the package's current files and asks the integration for the
     * profiles and permission sets they depend on, using the first account's connection settings.
     * The list is returned and this method writes nothing to the package; with no accounts it
     * returns an empty list.
     */
    public List<SubComponentDataPojo> addAllDependentProfileAndPermissionsetToPackage(Long pProjectId,
                                                                                      Long pPackageId) throws SQLException,
                                                                                                              FlexCheckedException {

        String methodName = "addAllDependentProfileAndPermissionsetToPackage";
        LOG.logFineEntering(methodName,
                            pProjectId,
                            pPackageId);
        List<SubComponentDataPojo> subcomponents = new ArrayList<>();
        List<ProjectPackageFileDataObject> packageFiles =
            new ProjectPackageDBAccess(getTransaction()).getProjectPackageById(pPackageId).getPackageFiles();
        List<Long> objectIds = new ArrayList<>();
        packageFiles.forEach(p -> {
                 objectIds.add(p.getProjectObjectId());
             });
        // Only ids with an ActiveProjectObjectQuery row become Salesforce objects, and each row's
        // type code must be a SALESFORCE_TYPE_ENUM name.
        List<ActiveProjectObjectQueryResultRow> projectObjects = getAllActiveProjectObjectsForProjectObjectIds(objectIds);
        // Collectors.mapping with toList acts as a plain map step; each object carries only type,
        // path and subcomponent name and type.
        List<FlexSalesforceObject> salesforceObjects =
            projectObjects.stream().collect(Collectors.mapping(po -> {
                                                                       FlexSalesforceObject sfObject = new FlexSalesforceObject();
                                                                       sfObject.setObject(SalesforceConstants.SALESFORCE_TYPE_ENUM.valueOf(po.getObjectTypeCode()));
                                                                       sfObject.setObjectPath(po.getObjectPath());
                                                                       sfObject.setSubComponentName(po.getSubComponentName());
                                                                       sfObject.setSubComponentType(po.getSubComponentType());
                                                                       return sfObject;
                                                                   },
                                                                   Collectors.toList()));


        List<SalesforceAccountDataObject> accountCodes = getSalesforceAccounts(pProjectId);
        if (FlexCommonUtils.isNotEmpty(accountCodes)) {
            Map<String, Serializable> envProperties = getProjectBuildEnvironmentProperties(pProjectId);
            populateAccountProperties(envProperties,
                                      accountCodes.get(0).getSfAccountCode(),
                                      null);

            subcomponents =
                    new SalesForceIntegration().getDependepentProfileAndPermissionsets(salesforceObjects, envProperties);

        }

        LOG.logFineExiting(methodName,
                           subcomponents);

        return subcomponents;

    }

    /**
     * Reports whether a lock row exists for the package's profile-dependency work, with resource
     * id of project id, a dash and package id, for example "12-34". Any row counts, expired or
     * not, unlike getIsLock.
     */
    public boolean getIsCurrentlyAddingDependencies(Long pProjectId,
                                                    Long pPackageId) throws SQLException {
        String methodName = "getIsCurrentlyAddingDependencies";
        LOG.logFinerEntering(methodName);

        boolean currentlyAdding = false;

        LockDBAccess dbAccess = new LockDBAccess(getTransaction());

        ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(pProjectId + "-" + pPackageId,
                                                                                    "Package-ProfileDependencyAdd");
        if (lockRow != null) {
            currentlyAdding = true;
        }


        LOG.logFinerExiting(methodName,
                            currentlyAdding);

        return currentlyAdding;
    }
    
    /**
     * Runs the subcomponent merge for three ApplicationVisibility subcomponents of one profile
     * that share a source and a local file. The merge path makes no use of the transaction, so a
     * null one is passed.
     */
    public static void main(String[] args) {
        FlexSalesforceObject sfObject = new FlexSalesforceObject();
        sfObject.setFileName("/profiles/Admin.profile");
        sfObject.setLocalFilePath("c:\\temp\\flexdeploy\\application\\fdgittemprepos\\fdadmin\\github.com\\sampleorg_salesforcedemo.git\\main\\profiles\\Admin.profile");
        sfObject.setNewFilePath("c:\\temp\\flexdeploy\\application\\sfwork\\unpackaged-fdadmin10135-FlexTmp-14051316aAi\\unpackaged\\profiles\\Admin.profile");
        sfObject.setObjectPath("/profiles/Admin.profile");
        sfObject.setObjectType("Profile");
        sfObject.setSubComponentName("standard__ServiceConsole");
        sfObject.setSubComponentType("ApplicationVisibility");
        sfObject.setObject(SalesforceConstants.SALESFORCE_TYPE_ENUM.PROFILE);
        
        FlexSalesforceObject sfObject1 = new FlexSalesforceObject();
        sfObject1.setFileName("/profiles/Admin.profile");
        sfObject1.setLocalFilePath("c:\\temp\\flexdeploy\\application\\fdgittemprepos\\fdadmin\\github.com\\sampleorg_salesforcedemo.git\\main\\profiles\\Admin.profile");
        sfObject1.setNewFilePath("c:\\temp\\flexdeploy\\application\\sfwork\\unpackaged-fdadmin10135-FlexTmp-14051316aAi\\unpackaged\\profiles\\Admin.profile");
        sfObject1.setObjectPath("/profiles/Admin.profile");
        sfObject1.setObjectType("Profile");
        sfObject1.setSubComponentName("standard__SalesforceCMS");
        sfObject1.setSubComponentType("ApplicationVisibility");
        sfObject1.setObject(SalesforceConstants.SALESFORCE_TYPE_ENUM.PROFILE);
        
        FlexSalesforceObject sfObject2 = new FlexSalesforceObject();
        sfObject2.setFileName("/profiles/Admin.profile");
        sfObject2.setLocalFilePath("c:\\temp\\flexdeploy\\application\\fdgittemprepos\\fdadmin\\github.com\\sampleorg_salesforcedemo.git\\main\\profiles\\Admin.profile");
        sfObject2.setNewFilePath("c:\\temp\\flexdeploy\\application\\sfwork\\unpackaged-fdadmin10135-FlexTmp-14051316aAi\\unpackaged\\profiles\\Admin.profile");
        sfObject2.setObjectPath("/profiles/Admin.profile");
        sfObject2.setObjectType("Profile");
        sfObject2.setSubComponentName("standard__Service");
        sfObject2.setSubComponentType("ApplicationVisibility");
        sfObject2.setObject(SalesforceConstants.SALESFORCE_TYPE_ENUM.PROFILE);
        // All three objects share one path, so they form one group and the local file goes through
        // three read-merge-write cycles.
        new SalesforceDBAccess(null).mergeSubcomponentFileFromRetrieve(Arrays.asList(sfObject,sfObject1,sfObject2));
    }
}
