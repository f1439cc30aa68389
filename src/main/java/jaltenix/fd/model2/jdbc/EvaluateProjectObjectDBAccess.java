/*
 * Discovers a project's files, either from a local SCM repository or from a backend system, and
 * evaluates default attribute values for project objects. Discovery validates the project, builds
 * a ProjectObjectsList from the stored top-level objects and their attributes, lets the SCM or
 * partial-deploy integration refresh that list, stamps the stream's last-discovered time and saves
 * the list through saveProjectFiles. Evaluation first calls prepareForEvaluate, which loads the
 * project row, project-scoped properties and evaluated SCM details into instance fields; the
 * private evaluateProjectObject then uses those fields, a cached Groovy match script and a shared
 * EvaluateProjectObjectAttributeDefaultValue to fill each attribute. The evaluator and the parsed
 * match script are created lazily once per instance and reused by later calls, so one instance
 * carries state from call to call.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPathAttribute;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsByType;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.script.EvaluateProjectObjectAttributeDefaultValue;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.script.ProjectObjectMatchScript;
import jaltenix.fd.model.script.ProjectObjectMatchScriptFactory;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.DiscoverFilesStatus;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.LockDBAccess;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;

import groovy.lang.Script;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents the database access to evaluate the project objects.
 * 
 */
public class EvaluateProjectObjectDBAccess extends ProjectObjectDBAccess {

    /**
     * Class name
     */
    private static final String CLZ_NAM = EvaluateProjectObjectDBAccess.class.getName();
    /**
     * Logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Evaluate project object attribute default value.
     */
    private EvaluateProjectObjectAttributeDefaultValue mEvaluate;

    /**
     * Cached Script for Project Object Match
     */
    private Script mObjectMatchScript = null;

    /**
     * Project row
     */
    private ProjectDBRow mProjectDBRow = null;

    /**
     * Project scoped properties
     */
    private Map<String, Serializable> mProjectProperties = null;

    /**
     * Evaluated project SCM details
     */
    private EvaluatedProjectSCMDetails mEvaluatedProjectSCMDetails = null;

    /**
     * Constructor.
     * 
     * @param pFlexDeployAPITransaction
     *            API Transaction
     */
    public EvaluateProjectObjectDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        // Each database access object created in this class is built from getTransaction(), so
        // they all work through the transaction handed to this constructor's parent.
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns discover file status for a project.
     * 
     * @param pProjectId
     *            Project Id.
     * @return Discover file status.
     * @throws SQLException
     *             - Database exceptions.
     */
    public DiscoverFilesStatus getDiscoverStatus(Long pProjectId) throws SQLException {
        // Discovery counts as running only while a "Project-Discover" resource lock exists for the
        // project and has not expired; an absent lock and an expired lock both give
        // discovering=false. When the lock's notes are not empty they are read as the id of the
        // running discovery.
        String methodName = "getDiscoverStatus";
        LOG.logFinerEntering(methodName, pProjectId);

        DiscoverFilesStatus discoverStatus = new DiscoverFilesStatus();
        LockDBAccess dbAccess = new LockDBAccess(getTransaction());
        // The lock is keyed by the project id as text built by string concatenation; project 42 is
        // looked up as "42".
        ResourceLockDBRow lockRow = dbAccess.getResourceLockDBRowByResouceIDAndType(pProjectId + "", "Project-Discover");
        if (lockRow != null && !lockRow.isLockExpired()) {
            discoverStatus.setDiscovering(true);
            if (FlexCommonUtils.isNotEmpty(lockRow.getNotes())) {
                // Long.parseLong throws NumberFormatException if the notes are not a plain number;
                // when the notes are empty the id is left unset.
                discoverStatus.setId(Long.parseLong(lockRow.getNotes()));
            }
        } else {
            discoverStatus.setDiscovering(false);
        }
        LOG.logFinerExiting(methodName, discoverStatus);
        return discoverStatus;
    }

    /**
     * Discovers the project files from backend.
     * 
     * @param pProjectId
     *            Project Id.
     * @param pEnvironmentId
     *            Environment Id
     * @param pInput
     *            Discover files input.
     * @return Discover files response.
     * @throws SQLException
     *             - Database exceptions.
     */
    public DiscoverFilesResponse discoverFromBackend(Long pProjectId, Long pEnvironmentId, DiscoverFilesInput pInput)
            throws SQLException {
        // Backend discovery works only for partial-deploy projects whose SCM type is NONE and for
        // an environment that is one of the project's build environments. If the project type's
        // integration does not support refresh from the backend system, the freshly created empty
        // response is returned and nothing is read or written.
        String methodName = "discoverFromBackend";
        LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId, pInput);

        boolean inactivateMissingFiles = pInput.isInactivateMissingFiles();
        DiscoverFilesResponse response = new DiscoverFilesResponse();
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);
        // Validation must come before the project row is used below, because it throws when the
        // row is null instead of letting the calls on it fail.
        ProjectBuildEnvironmentsLOVQueryResultRow projectBuildEnvRow = validateForDiscoverFromBackend(projectDBRow, pEnvironmentId);

        PartialDeployIntegration partialDeployIntegration = PartialDeployIntegrationFactory.getInstance(projectDBRow.getProjectType());
        if (partialDeployIntegration.isObjectPathRefreshFromBackendSystemSupported()) {
            // The instance id taken from the build environment row, together with the environment
            // and project ids, selects which properties the refresh and the default-value scripts
            // see.
            Long instanceId = projectBuildEnvRow.getInstanceId();
            PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
            Map<String, Serializable> projectPropertiesMap = propertiesDBAccess.getPropertiesByEnvironmentInstanceProject(pEnvironmentId, instanceId,
                    pProjectId);
            // Null SCM details mean no local repository file is looked up, so attributes that need
            // initializing are evaluated with no file, no file content and no parent folder name.
            ProjectObjectsList projectObjectsList = getProjectObjectsListForDiscover(projectDBRow, null, projectPropertiesMap);
            try {
                // The same projectObjectsList object is later passed to
                // evaluateNewObjectPathsAfterDiscoverFromBackend and saveProjectFiles, so it
                // carries the integration's refresh into both steps.
                response = partialDeployIntegration.refreshProjectObjectPaths(projectObjectsList, projectPropertiesMap, inactivateMissingFiles);
            } catch (FlexCheckedException e) {
                // A checked integration failure is rethrown as FlexDeployAPIException with code
                // FDML-00001, carrying only the original message; the timestamp update and the
                // save below are then skipped.
                throw new FlexDeployAPIException("FDML-00001", e.getMessage());
            }

            LOG.logFinest(methodName, "Discovered {0} new files from Backend System.", response.getNewFilesCount());
            // New-path evaluation runs only when the integration reports at least one new file;
            // with a count of 0 the list goes straight to the save.
            if (response.getNewFilesCount() > 0) {
                evaluateNewObjectPathsAfterDiscoverFromBackend(projectObjectsList, projectDBRow, projectPropertiesMap);
            }

            ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
            // Backend discovery takes no stream id, so the timestamp is always written to the
            // project's main stream.
            ProjectStreamDBRow streamDBRow = projectStreamDBAccess.getMainProjectStreamDBRow(pProjectId);
            streamDBRow.setLastDiscoveredOn(new Timestamp(System.currentTimeMillis()));
            streamDBRow.update(getTransaction());

            // The save runs after the stream timestamp update on the same transaction; this method
            // issues no commit of its own.
            saveProjectFiles(projectObjectsList);
        }

        LOG.logFinerExiting(methodName, response);
        return response;
    }

    /**
     * Discovers the project files from SCM.
     * 
     * @param pProjectId
     *            Project Id.
     * @param pStreamId
     *            Stream Id.
     * @param pInput
     *            Input for discover files.
     * @return Discover Files response.
     * @throws SQLException
     *             - Database exceptions.
     */
    public DiscoverFilesResponse discoverFromSCM(Long pProjectId, Long pStreamId, DiscoverFilesInput pInput) throws SQLException {
        // SCM discovery needs a project and stream, partial deployments set to "Y", and an SCM
        // type that is set and not NONE. Files are refreshed only when the SCM integration
        // supports a local repository, the project type supports refresh from SCM and the SCM
        // integration supports project-level configuration; in every other case the empty response
        // is returned and nothing is saved.
        String methodName = "discoverFromSCM";
        LOG.logFinerEntering(methodName, pProjectId, pInput);

        boolean inactivateMissingFiles = pInput.isInactivateMissingFiles();
        DiscoverFilesResponse response = new DiscoverFilesResponse();
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        ProjectDBRow projectDBRow = projectDBAccess.getProjectRowById(pProjectId);

        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
        // Unlike backend discovery, the stream is the one the caller names, and it is this row
        // whose last-discovered time is updated.
        ProjectStreamDBRow streamDBRow = projectStreamDBAccess.getProjectStreamDBRowById(pStreamId);

        validateForDiscoverFiles(projectDBRow, streamDBRow);

        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(projectDBRow.getScmType());
        PartialDeployIntegration partialDeployIntegration = PartialDeployIntegrationFactory.getInstance(projectDBRow.getProjectType());

        //Refresh the project object paths only if the SCM integration supports local repository
        if (scmIntegration.isLocalRepositorySupported()) {

            boolean refreshDone = false;
            ProjectObjectsList projectObjectsList = null;

            //Refresh the project object paths from SCM only if refresh is supported for this project type
            if (partialDeployIntegration.isObjectPathRefreshFromSCMSupported()) {

                EvaluatedProjectSCMDetails evaluatedSCMDetails = null;

                // For an SCM without project-level configuration, evaluatedSCMDetails stays null,
                // the refresh branch below is skipped and refreshDone stays false, so nothing is
                // saved.
                if (scmIntegration.isProjectLevelConfigurationSupported()) {
                    ProjectSCMConfiguration scmConfigurations = projectDBAccess.getProjectSCMConfiguration(pProjectId);
                    evaluatedSCMDetails = scmIntegration.evaluateProjectSCMSources(scmConfigurations, projectDBRow, streamDBRow, "1.0.0");
                }

                if (evaluatedSCMDetails != null) {
                    LOG.logInfo(methodName, "Discover Files from SCM");

                    // get project scoped properties
                    PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());
                    // Only project-scoped properties are used here, whereas backend discovery
                    // reads properties for a specific environment and instance.
                    Map<String, Serializable> projectPropertiesMap = propertiesDBAccess.getProjectScopedProperties(pProjectId);

                    // get list of existing files in database for this project
                    projectObjectsList = getProjectObjectsListForDiscover(projectDBRow, evaluatedSCMDetails, projectPropertiesMap);

                    try {
                        response = scmIntegration.refreshProjectObjectPaths(evaluatedSCMDetails, projectObjectsList, projectPropertiesMap,
                                inactivateMissingFiles);
                    } catch (FlexCheckedException e) {
                        // Any checked failure from the SCM refresh leaves refreshDone false and
                        // skips the timestamp update and the save.
                        throw new FlexDeployAPIException("FDML-00001", e.getMessage());
                    }

                    // Set only after the refresh returned normally; the check below relies on it
                    // to know that projectObjectsList is not null.
                    refreshDone = true;

                    // Update LastDiscoveredOn in ProjectStream
                    streamDBRow.setLastDiscoveredOn(new Timestamp(System.currentTimeMillis()));
                    streamDBRow.update(getTransaction());

                    LOG.logFinest(methodName, "Discovered {0} new files from SCM.", response.getNewFilesCount());
                }
            } else {
                LOG.logInfo(methodName, "Discover from SCM is not supported");
            }

            // The save is tied to refreshDone rather than to the response, because the response is
            // a non-null object even when no refresh ran.
            if (refreshDone) {
                saveProjectFiles(projectObjectsList);
            } else {
                LOG.logInfo(methodName, "No refresh done for discover from SCM.");
            }
        }

        LOG.logFinerExiting(methodName, response);
        return response;
    }

    /**
     * Saves the project objects list
     * 
     * @param pProjectObjectsList
     *            Project Objects List.
     * @return true/false.
     * @throws SQLException
     *             - Database exceptions.
     */
    public boolean saveProjectFiles(ProjectObjectsList pProjectObjectsList) throws SQLException {
        // Both discovery methods end here; the work is delegated to SaveProjectFilesDBAccess on
        // the same transaction, and its boolean result is returned unchanged.
        String methodName = "saveProjectFiles";
        LOG.logInfoEntering(methodName, pProjectObjectsList);
        boolean updatedObjects = new SaveProjectFilesDBAccess(getTransaction()).saveProjectFiles(pProjectObjectsList);
        LOG.logInfoExiting(methodName, updatedObjects);
        return updatedObjects;
    }

    /**
     * Evaluates default values for project objects.
     * 
     * @param pProjectObjectIds
     *            Project Object Ids
     * @param pStreamId
     *            Stream Id
     * @throws SQLException
     *             - Database exceptions.
     */
    public void evaluateProjectObjects(List<Long> pProjectObjectIds, Long pStreamId) throws SQLException {
        // Loads the rows for the given ids with an IN query and evaluates them as one batch; a
        // null stream id means the main stream of the first row's project is used.
        String methodName = "evaluateProjectObjects";
        LOG.logFinerEntering(methodName, pProjectObjectIds, pStreamId);

        List<ProjectObjectDBRow> projectObjectRows = getINRows(ProjectObjectDBRow.getTableDef(), ProjectObjectDBRow.PROJECTOBJECTID_INDEX,
                pProjectObjectIds);

        evaluateProjectObjects0(projectObjectRows, pStreamId);

        LOG.logFinerExiting(methodName);
    }

    /**
     * Evaluates default values for project objects.
     * 
     * @param projectObjectRows
     *            Project Object Rows
     * @param pStreamId
     *            Stream Id
     * @throws SQLException
     *             - Database exceptions.
     */
    private void evaluateProjectObjects0(List<ProjectObjectDBRow> projectObjectRows, Long pStreamId) throws SQLException {

        String methodName = "evaluateProjectObjects0";

        // An empty list returns at once; this guard is needed because every later step reads
        // element 0 for the project id and the join definition.
        if (!projectObjectRows.isEmpty()) {

            ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
            ProjectStreamDBRow streamDBRow = null;
            if (pStreamId != null) {
                streamDBRow = projectStreamDBAccess.getProjectStreamDBRowById(pStreamId);
            } else {
                // Only the first row's project decides the stream; validateForEvaluate then
                // rejects the batch if any row belongs to another project.
                streamDBRow = projectStreamDBAccess.getMainProjectStreamDBRow(projectObjectRows.get(0).getProjectId());
            }

            // The stream is looked up before validation so that a stream id given by the caller
            // that found no row is reported as FDML-00914.
            validateForEvaluate(projectObjectRows, pStreamId, streamDBRow);

            // Attribute child rows are read for all project objects in one batch before the loop,
            // so each conversion below already sees the stored attributes.
            ReadJoinedDBRows<ProjectObjectDBRow, ProjectObjectAttributeDBRow> readChildrenRows = new ReadJoinedDBRows<>(getTransaction(),
                    projectObjectRows, projectObjectRows.get(0).getProjectObjectAttributeJoinDef());
            readChildrenRows.readChildRows();

            // Prepared once for the whole batch, which is valid only because validation has
            // ensured that every row has the same project id.
            prepareForEvaluate(projectObjectRows.get(0).getProjectId(), streamDBRow);
            for (ProjectObjectDBRow row : projectObjectRows) {

                LOG.logFinest(methodName, "Evaluating project object {0}", row.getProjectObjectId());

                // Converts the row together with its child attribute rows into a data object, so
                // evaluateProjectObject can tell which stored attributes the user marked as
                // modified.
                ProjectObjectDataObject projectObject = toProjectObjectDataObjectWithChildInformation(row);

                List<ProjectObjectAttributeDataObject> attributes = evaluateProjectObject(projectObject);
                projectObject.setProjectObjectAttributes(attributes);
                // The attribute list is replaced before the update, so the evaluated values are
                // the ones written for this object.
                updateProjectObject(projectObject);
            }

        }
    }

    /**
     * Evaluates default values for project object.
     * 
     * @param pProjectObjectDataObject
     *            Project Object data object
     * @param pStreamId
     *            Stream Id
     * @return Project object data object with default values evaluated.
     * @throws SQLException
     *             - Database exceptions.
     */
    public ProjectObjectDataObject evaluateProjectObject(ProjectObjectDataObject pProjectObjectDataObject, Long pStreamId) throws SQLException {
        // Evaluates a single data object without saving it; the caller gets the same object back
        // with its attribute list replaced by the evaluated one. A null stream id selects the main
        // stream of the object's project.
        String methodName = "evaluateProjectObject";
        LOG.logFinerEntering(methodName, pProjectObjectDataObject, pStreamId);

        ProjectStreamDBAccess projectStreamDBAccess = new ProjectStreamDBAccess(getTransaction());
        ProjectStreamDBRow streamDBRow = null;
        if (pStreamId != null) {
            streamDBRow = projectStreamDBAccess.getProjectStreamDBRowById(pStreamId);
        } else {
            streamDBRow = projectStreamDBAccess.getMainProjectStreamDBRow(pProjectObjectDataObject.getProjectId());
        }

        // Validation runs before prepareForEvaluate because it checks for a null project id, which
        // prepareForEvaluate would otherwise use directly; it also turns a null attribute list
        // into an empty one.
        validateForEvaluate(pProjectObjectDataObject, pStreamId, streamDBRow);

        // prepareForEvaluate reloads the project, properties and SCM details on every call, so
        // consecutive calls for different projects on one instance refresh those fields.
        prepareForEvaluate(pProjectObjectDataObject.getProjectId(), streamDBRow);

        List<ProjectObjectAttributeDataObject> attributes = evaluateProjectObject(pProjectObjectDataObject);
        pProjectObjectDataObject.setProjectObjectAttributes(attributes);

        LOG.logFinerExiting(methodName, pProjectObjectDataObject);
        return pProjectObjectDataObject;
    }

    /**
     * Evaluates default values for all project objects matching the given query criteria.
     * 
     * @param pProjectId
     *            Project Id
     * @param pQueryCriteria
     *            Query criteria for project objects evaluation
     * @throws SQLException
     *             - Database exceptions.
     */
    public void evaluateProjectObjectsByQueryCriteria(Long pProjectId, FlexDBQueryCriteria pQueryCriteria) throws SQLException {

        // The project id condition is added to the caller's own criteria object, so the caller's
        // criteria are changed by this call.
        String methodName = "evaluateProjectObjectsByQueryCriteria";

        LOG.logFinerEntering(methodName, pProjectId, pQueryCriteria);

        pQueryCriteria.andEqual(ProjectObjectDBRow.PROJECTID_INDEX, pProjectId);

        List<ProjectObjectDBRow> rows = ProjectObjectDBRow.getTableDef().selectAll(getTransaction(), pQueryCriteria, -1);
        // Matching rows are evaluated with a null stream id, so their project's main stream is
        // used.
        if (FlexCommonUtils.isNotEmpty(rows)) {
            evaluateProjectObjects0(rows, null);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns all the project objects for a project.
     * 
     * @param pProjectRow
     *            Project Row.
     * @param pEvaluatedProjectSCMDetails
     *            Evaluated Project SCM Details
     * @param pProjectProperties
     *            Project scoped properties
     * @return Project Objects List.
     * @throws SQLException
     *             - Database exceptions.
     */
    public ProjectObjectsList getProjectObjectsListForDiscover(ProjectDBRow pProjectRow, EvaluatedProjectSCMDetails pEvaluatedProjectSCMDetails,
            Map<String, Serializable> pProjectProperties) throws SQLException {

        // Builds the in-memory list of the project's existing files for a discover: each stored
        // top-level object becomes a ProjectObjectPath with its id, active flag and sequence
        // number copied, stored attribute values attached, and any active attribute definition
        // with no stored row evaluated now. Rows for inactive object types are marked inactive,
        // and attributes whose definition is missing or inactive mark the path dirty.
        String methodName = "getProjectObjectsListForDiscover";

        LOG.logInfoEntering(methodName, pProjectRow, pEvaluatedProjectSCMDetails);

        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pProjectRow.getScmType());
        PartialDeployIntegration partialDeployIntegration = PartialDeployIntegrationFactory.getInstance(pProjectRow.getProjectType());

        // The metadata comes from the cache for the project's type and defines the object types
        // and attribute definitions the list can create.
        ProjectObjectMetadata projectObjectMetadata = ProjectObjectMetadataCache.singleton().getProjectObjectMetadata(pProjectRow.getProjectType());
        ProjectObjectsList projectObjectsList = new ProjectObjectsList(projectObjectMetadata, pProjectRow.getProjectId());

        projectObjectsList.setProjectName(pProjectRow.getProjectName());
        projectObjectsList.setFolderPath(FolderPathCache.singleton().getFolderPath(pProjectRow.getFolderId()));
        projectObjectsList.setProjectSCMType(pProjectRow.getScmType());

        // Only top-level objects are loaded: rows with a subcomponent name or subcomponent type
        // are excluded by requiring both columns to be blank.
        FlexDBQueryCriteria crit = ProjectObjectDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(ProjectObjectDBRow.PROJECTID_INDEX, pProjectRow.getProjectId());
        crit.andIsBlank(ProjectObjectDBRow.SUBCOMPONENTNAME_INDEX);
        crit.andIsBlank(ProjectObjectDBRow.SUBCOMPONENTTYPE_INDEX);

        List<ProjectObjectDBRow> projectObjectRows = ProjectObjectDBRow.getTableDef().selectAll(getTransaction(), crit);
        if (projectObjectRows != null && FlexCommonUtils.isNotEmpty(projectObjectRows)) {
            // Attribute rows for all objects are read in one batch, so the loop below can call
            // getProjectObjectAttributeDBRows on each row without further queries.
            ReadJoinedDBRows<ProjectObjectDBRow, ProjectObjectAttributeDBRow> readChildrenRows = new ReadJoinedDBRows<>(getTransaction(),
                    projectObjectRows, projectObjectRows.get(0).getProjectObjectAttributeJoinDef());
            readChildrenRows.readChildRows();
        }
        for (ProjectObjectDBRow projectObject : projectObjectRows) {
            String objectPath = projectObject.getObjectPath();
            boolean inactivateObjectPath = false;
            LOG.logFinest(methodName, "Processing object path {0}", objectPath);

            // The path is created from its object type and path, and its getDefinition() below
            // gives that type's definition with its active flag and attribute definitions.
            ProjectObjectPath objectPathPojo = projectObjectsList.createProjectObjectPath(projectObject.getObjectTypeId(), objectPath);
            //Check if the Object Type corresponding to this file is active or not. If Object Type itself is inactive then inactivate this file.
            if (!objectPathPojo.getDefinition().isActive()) {
                LOG.logInfo(methodName, "Object Type {0} is not active anymore, so marking {1} as inactive.", objectPathPojo.getDefinition()
                        .getObjectTypeCode(), projectObject);
                inactivateObjectPath = true;
            }
            // These members are set by name rather than through setters, so the strings must match
            // the member names of ProjectObjectPath. The dirty flag is reset to FALSE so that only
            // the checks below can mark a freshly loaded path as changed.
            FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mProjectObjectId", projectObject.getProjectObjectId());
            FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mIsActive", projectObject.getIsActive());
            FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mSequenceNumber", projectObject.getSequenceNumber());
            FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mDirty", Boolean.FALSE);
            // Applied after the raw copy of the stored active flag, so that the copy cannot undo
            // the inactivation; setting it earlier would be overwritten.
            if (inactivateObjectPath) {
                objectPathPojo.setIsActive("N");
            }

            // Keyed by attribute definition id; it records which definitions already have a stored
            // row, whether that definition is active or not.
            Map<Long, ProjectObjectPathAttribute> attributesReadFromDatabase = new HashMap<>();

            for (ProjectObjectAttributeDBRow attribute : projectObject.getProjectObjectAttributeDBRows()) {
                Long projectObjectAttributeId = attribute.getProjectObjectAttrId();
                Long objectAttributeDefId = attribute.getObjectAttrDefId();
                ProjectObjectPathAttribute objectPathAttribute = objectPathPojo.getAttributeByAttributeDefId(objectAttributeDefId);

                // A stored attribute whose definition the path does not know marks the path dirty;
                // so does one whose definition is inactive, whose value is then not copied.
                if (objectPathAttribute != null) {
                    attributesReadFromDatabase.put(objectAttributeDefId, objectPathAttribute);
                    //Check if the Attribute Definition corresponding to this project object attribute is active.
                    //If Attribute Definition itself is inactive then skip this attribute.
                    if (objectPathAttribute.getDefinition().isActive()) {
                        FlexDeployCommonUtils.setAttributeValue(objectPathAttribute, "mProjectObjectAttributeId", projectObjectAttributeId);
                        FlexDeployCommonUtils.setAttributeValue(objectPathAttribute, "mIsExpression", attribute.getIsExpression());
                        FlexDeployCommonUtils.setAttributeValue(objectPathAttribute, "mIsEncrypted", attribute.getIsEncrypted());

                        // Keep-current-value is true only when the stored modified flag is exactly
                        // "Y"; null or any other text gives false.
                        FlexDeployCommonUtils.setAttributeValue(objectPathAttribute, "mKeepCurrentValue",
                                "Y".equals(attribute.getIsModified()));
                        FlexDeployCommonUtils.setAttributeValue(objectPathAttribute, "mAttributeValue", attribute.getAttributeValue());
                    } else {
                        FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mDirty", Boolean.TRUE);
                    }
                } else {
                    FlexDeployCommonUtils.setAttributeValue(objectPathPojo, "mDirty", Boolean.TRUE);
                }
            }

            List<ProjectObjectPathAttribute> attributesToInitializeList = new ArrayList<>();

            // Only active definitions are checked. Example: a type has active definitions A, B and
            // C, and rows are stored for A and C, so only B is added for initialization.
            for (ProjectObjectAttributeDefinition attributeDef : objectPathPojo.getDefinition().getActiveAttributeDefinitions()) {
                if (!attributesReadFromDatabase.containsKey(attributeDef.getObjectAttrDefId())) {
                    LOG.logInfo(methodName, "Attribute needs to be initialized {0}, {1}", attributeDef.getObjectAttrDefId(),
                            attributeDef.getObjectAttributeCode());
                    attributesToInitializeList.add(objectPathPojo.getAttributesMap().get(attributeDef.getObjectAttrDefId()));
                }
            }

            // The local file is looked up and read at most once per object and only when at least
            // one attribute needs initializing.
            if (!attributesToInitializeList.isEmpty()) {

                List<String> fileContent = null;
                String parentFolderName = null;
                File localFile = null;

                // With null SCM details, as in backend discovery, no file is looked up, so the
                // evaluation gets a null file, null content and a null parent folder name.
                if (scmIntegration != null && pEvaluatedProjectSCMDetails != null) {

                    //Get the local repository file
                    localFile = scmIntegration.findLocalRepositoryFile(pEvaluatedProjectSCMDetails, objectPath);
                    if (localFile != null) {
                        // File content and parent folder name are read only when the project
                        // type's match script needs the content; otherwise both stay null even
                        // though localFile is set.
                        if (partialDeployIntegration.isFileContentNeededForMatchScript()) {
                            parentFolderName = localFile.getParentFile().getName();
                            fileContent = partialDeployIntegration.readFileContentForGroovyScripts(localFile);
                        }
                    }
                }

                // Results are keyed by attribute code, not definition id, and a null result is
                // stored as well.
                Map<String, Serializable> newAttributes = new HashMap<>();
                for (ProjectObjectPathAttribute attributeToInit : attributesToInitializeList) {

                    // evaluate default value for attribute
                    Serializable result = evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend(projectObjectsList, objectPathPojo,
                            attributeToInit, parentFolderName, fileContent, pProjectProperties, localFile);

                    newAttributes.put(attributeToInit.getDefinition().getObjectAttributeCode(), result);
                }
                objectPathPojo.initializeAttributes(newAttributes);
            }
        }

        LOG.logInfoExiting(methodName, projectObjectsList);
        return projectObjectsList;
    }

    /**
     * Evaluate default value for the given attribute.
     * 
     * @param pProjectObjectsList
     *            Project Objects List
     * @param pProjectObjectPath
     *            Project Object Path
     * @param pProjectObjectPathAttribute
     *            Project Object Path Attribute
     * @param pParentFolderName
     *            Parent folder name
     * @param pFileContent
     *            File content
     * @param pProjectProperties
     *            Project scoped properties
     * @param pLocalFile
     *            Local file
     * @return Default value for the attribute.
     */
    private Serializable evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend(ProjectObjectsList pProjectObjectsList,
            ProjectObjectPath pProjectObjectPath, ProjectObjectPathAttribute pProjectObjectPathAttribute, String pParentFolderName,
            List<String> pFileContent, Map<String, Serializable> pProjectProperties, File pLocalFile) {

        // The shared evaluator is created on the first call only, and its properties, project
        // details and parent folder name are set only then. Later calls in the same discover, and
        // evaluations on this instance, reuse those settings, including the parent folder name
        // from the first file that needed initializing.
        String methodName = "evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend";

        LOG.logFinerEntering(methodName, pProjectObjectPath, pProjectObjectPathAttribute, pFileContent, pLocalFile);

        if (mEvaluate == null) {
            mEvaluate = new EvaluateProjectObjectAttributeDefaultValue();
            mEvaluate.setProjectProperties(pProjectProperties);
            mEvaluate.setProjectId(pProjectObjectsList.getProjectId());
            mEvaluate.setProjectName(pProjectObjectsList.getProjectName());
            mEvaluate.setFolderPath(pProjectObjectsList.getFolderPath());
            mEvaluate.setParentFolderName(pParentFolderName);
        }

        // Evaluates the single attribute for this path, given the file and its lines when they
        // were read by the caller.
        Serializable result = mEvaluate.evaluateDefaultValueForAttributeDuringDiscoverFromSCMorBackend(pProjectObjectPath, pProjectObjectPathAttribute,
                pFileContent, pLocalFile);

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Evaluates and returns the default values for the given project object.
     * 
     * @param pProjectObjectDataObject
     *            Project Object Data Object
     * @return List of evaluated project object attributes.
     */
    private List<ProjectObjectAttributeDataObject> evaluateProjectObject(ProjectObjectDataObject pProjectObjectDataObject) {

        // Computes the full attribute list for one object: active definitions for its type are
        // sorted by display order, values the user marked as modified are kept, the match script
        // decides whether file content is needed, and every attribute still without a value is
        // evaluated in display order. Needs prepareForEvaluate to have run first, because it reads
        // mProjectDBRow, mProjectProperties, mEvaluatedProjectSCMDetails and mEvaluate.
        String methodName = "evaluateProjectObject";

        LOG.logFinerEntering(methodName, pProjectObjectDataObject);

        List<ObjectAttributeDefDataObject> attributeDefsList = ProjectObjectMetadataCache.singleton().getActiveObjectAttributeDefsForObjectTypeId(
                pProjectObjectDataObject.getObjectTypeId());
        // The display order also fixes the evaluation order below; the values map passed to each
        // evaluation already holds the modified values and the results of attributes that come
        // earlier in this order.
        FlexCommonUtils.sort(attributeDefsList, "getDisplayOrder");

        Map<Long, ObjectAttributeDefDataObject> attributeDefsMap = new HashMap<>();
        for (ObjectAttributeDefDataObject attrDef : attributeDefsList) {
            attributeDefsMap.put(attrDef.getObjectAttrDefId(), attrDef);
        }

        ObjectTypeDataObject objectType = ProjectObjectMetadataCache.singleton().getObjectType(pProjectObjectDataObject.getObjectTypeId());
        Map<String, Serializable> attributeValuesMap = new HashMap<>();
        Map<String, ProjectObjectAttributeDataObject> originalAttributes = new HashMap<>();
        Set<Long> attributeModified = new HashSet<>();
        String fileSource = null;

        if (pProjectObjectDataObject.getProjectObjectAttributes() != null) {
            for (ProjectObjectAttributeDataObject attr : pProjectObjectDataObject.getProjectObjectAttributes()) {
                ObjectAttributeDefDataObject attrDef = attributeDefsMap.get(attr.getObjectAttrDefId());
                // An attribute on the object whose definition is not among the active ones for its
                // type stops the evaluation with FDML-00908.
                if (attrDef == null) {
                    throw new FlexDeployValidationException("FDML-00908", attr.getObjectAttrDefId(), pProjectObjectDataObject.getProjectObjectId(),
                            objectType.getObjectTypeId());
                }
                if (attr.getIsModified()) {
                    // Modified values are stored as text and converted with the definition's
                    // datatype, so they enter the map in the same typed form as evaluated values.
                    Serializable convertedValue = DataTypeEnum.getInstance(attrDef.getDatatype()).fromString(attr.getAttributeValue());
                    attributeValuesMap.put(attrDef.getObjectAttributeCode(), convertedValue);
                    attributeModified.add(attrDef.getObjectAttrDefId());
                }

                // Keeps the caller's attribute objects by code so the result list reuses them
                // instead of creating new ones.
                originalAttributes.put(attrDef.getObjectAttributeCode(), attr);

                // The SOURCE value is read whether or not it was modified, and it decides below
                // whether files are consulted at all.
                if ("SOURCE".equals(attrDef.getObjectAttributeCode())) {
                    fileSource = attr.getAttributeValue();
                }
            }
        }
        List<String> fileContent = new ArrayList<>();
        String parentFolderName = "";
        File localFile = null;

        LOG.logFinest(methodName, "Object path SOURCE value is {0}", fileSource);

        // Files are used only when SOURCE is empty or exactly "SCM"; any other SOURCE value keeps
        // the empty content list and a null local file.
        if (FlexCommonUtils.isEmpty(fileSource) || "SCM".equals(fileSource)) {
            SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(mProjectDBRow.getScmType());
            //File content can only be read when the SCM integration supports local repository
            if (scmIntegration != null && scmIntegration.isLocalRepositorySupported()) {

                LOG.logFinest(methodName, "Local repository supported, find local file if necessary.");

                // The script is parsed once per instance and wrapped in a new
                // ProjectObjectMatchScript for each object, so each object gets its own inputs.
                Script parsedObjectMatchScript = getCachedMatchScript(objectType.getProjectType());
                ProjectObjectMatchScript matchScript = new ProjectObjectMatchScript(parsedObjectMatchScript);
                matchScript.setProperties(mProjectProperties);
                matchScript.setFilePath(pProjectObjectDataObject.getObjectPath());
                matchScript.setParentFolderName(parentFolderName);
                matchScript.setProjectId(mProjectDBRow.getProjectId());
                matchScript.setProjectName(mProjectDBRow.getProjectName());
                matchScript.setFolderPath(FolderPathCache.singleton().getFolderPath(mProjectDBRow.getFolderId()));

                localFile = scmIntegration.getLocalRepositoryFile(mEvaluatedProjectSCMDetails, pProjectObjectDataObject.getObjectPath());

                // When the project type always needs content, the file is read before the script
                // runs so the script can see the content.
                if (PartialDeployIntegrationFactory.getInstance(mProjectDBRow.getProjectType()).isFileContentNeededForMatchScript()) {
                    LOG.logFine(methodName, "Local file for file content {0}", localFile);

                    // Content is read only for a local file that exists and is a regular file;
                    // otherwise the empty list from above is passed.
                    if (localFile != null && localFile.isFile()) {
                        parentFolderName = localFile.getParentFile().getName();
                        fileContent = PartialDeployIntegrationFactory.getInstance(mProjectDBRow.getProjectType()).readFileContentForGroovyScripts(
                                localFile);
                    }
                    matchScript.setFileContent(fileContent);
                }

                LOG.logFinest(methodName, "Run object match script for {0}", pProjectObjectDataObject.getObjectPath());

                // Running the script sets whether file content is needed, which is read right
                // after.
                matchScript.eval();

                boolean fileContentNeeded = matchScript.isFileContentNeeded();
                LOG.logFinest(methodName, "File content needed value is {0}", fileContentNeeded + "");

                // A second read happens only when the script asks for content and none has been
                // read. Example: a project type that does not read content eagerly, with a script
                // reporting true, reads the file here; if the type had already read non-empty
                // content, no second read takes place.
                if (fileContentNeeded && fileContent.isEmpty()) {
                    LOG.logFine(methodName, "Local file for file content {0}", localFile);

                    if (localFile != null && localFile.isFile()) {
                        parentFolderName = localFile.getParentFile().getName();
                        fileContent = PartialDeployIntegrationFactory.getInstance(mProjectDBRow.getProjectType()).readFileContentForGroovyScripts(
                                localFile);
                    }
                }
            } else {
                LOG.logFinest(methodName, "SCM does not support local repository, so empty file content will be passed.");
            }
        } else {
            LOG.logFinest(methodName, "SOURCE attribute is not SCM, so empty fiile content will be passed.");
        }

        for (ObjectAttributeDefDataObject attributeDef : attributeDefsList) {
            String attributeCode = attributeDef.getObjectAttributeCode();
            // Only a null value triggers evaluation, so a modified attribute whose converted value
            // is null is evaluated anyway, while modified values that are not null are kept.
            if (attributeValuesMap.get(attributeCode) == null) {
                LOG.logFinest(methodName, "Evaluate value for attribute {0}", attributeCode);
                // The parent folder name is set on the shared evaluator for each object, since it
                // changes from file to file and stays "" when no file was read.
                mEvaluate.setParentFolderName(parentFolderName);
                Serializable result = mEvaluate.evaluateDefaultValueForAttribute(pProjectObjectDataObject, attributeDef, attributeValuesMap,
                        fileContent, objectType.getObjectTypeCode(), localFile);
                // Stored at once so later attributes in display order can see this result in the
                // map.
                attributeValuesMap.put(attributeCode, result);
                LOG.logFinest(methodName, "Evaluate value completed for attribute {0} with value {1}", attributeCode, result);
            } else {
                LOG.logFinest(methodName, "Not evaluating value for attribute {0}, as user has indicated to save existing value",
                        new Object[] { attributeCode });
            }
        }

        List<ProjectObjectAttributeDataObject> attributes = new ArrayList<>();
        // The result follows display order and holds one entry per active definition; attributes
        // with no stored row are created as not encrypted and not modified, with the expression
        // flag taken from the definition.
        for (ObjectAttributeDefDataObject def : attributeDefsList) {
            ProjectObjectAttributeDataObject attribute = originalAttributes.get(def.getObjectAttributeCode());
            if (attribute == null) {
                attribute = new ProjectObjectAttributeDataObject();
                attribute.setProjectObjectId(pProjectObjectDataObject.getProjectObjectId());
                attribute.setObjectAttrDefId(def.getObjectAttrDefId());
                attribute.setIsExpression(def.getIsExpression());
                attribute.setIsEncrypted(false);
                attribute.setIsModified(false);
            }
            // Modified attributes keep their stored text untouched; every other one gets the
            // evaluated value as text, and a null result stays null instead of becoming "null".
            if (!attribute.getIsModified()) {
                Serializable attValue = attributeValuesMap.get(def.getObjectAttributeCode());
                attribute.setAttributeValue(attValue == null ? null : String.valueOf(attValue));
                // New objects whose SOURCE is not SCM keep their evaluated SOURCE value
                if ((pProjectObjectDataObject.getProjectObjectId() == null) && "SOURCE".equals(def.getObjectAttributeCode())
                        && (!"SCM".equals(attribute.getAttributeValue()))) {
                    // Because !"SCM".equals(null) is true, a new object whose SOURCE evaluated to
                    // null is also marked modified, just like one whose SOURCE evaluated to some
                    // other value.
                    attribute.setIsModified(true);
                }
            }
            attributes.add(attribute);
        }

        LOG.logFinerExiting(methodName, attributes);
        return attributes;
    }

    /**
     * Gets and returns the cached match script.
     * 
     * @param pProjectType
     *            Project Type
     * @return Match script
     */
    private Script getCachedMatchScript(String pProjectType) {

        // Parsed on the first call only; later calls return that script regardless of the project
        // type passed in.
        if (mObjectMatchScript == null) {
            mObjectMatchScript = ExecuteScript.parseScript(ProjectObjectMatchScriptFactory.singleton().createInstance(pProjectType)
                    .getScriptCode());
        }
        return mObjectMatchScript;
    }

    /**
     * Prepares the input for evaluation
     * 
     * @param pProjectId
     *            Project Id
     * @param pProjectStreamDBRow
     *            Project Stream Row
     * @throws SQLException
     *             - Database exceptions
     */
    private void prepareForEvaluate(Long pProjectId, ProjectStreamDBRow pProjectStreamDBRow) throws SQLException {

        // Fills the instance fields that the private evaluateProjectObject reads: the project row,
        // its project-scoped properties and, for SCMs with project-level configuration, the
        // evaluated SCM sources for the given stream.
        String methodName = "prepareForEvaluate";
        LOG.logFinerEntering(methodName, pProjectId, pProjectStreamDBRow);

        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        PropertiesDBAccess propertiesDBAccess = new PropertiesDBAccess(getTransaction());

        mProjectDBRow = projectDBAccess.getProjectRowById(pProjectId);

        mProjectProperties = propertiesDBAccess.getProjectScopedProperties(pProjectId);

        SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(mProjectDBRow.getScmType());
        // For an SCM without project-level configuration the SCM details field is not reset, so it
        // keeps its earlier value, which is null on a fresh instance.
        if (scmIntegration.isProjectLevelConfigurationSupported()) {
            ProjectSCMConfiguration scmConfigurations = projectDBAccess.getProjectSCMConfiguration(mProjectDBRow.getProjectId());

            mEvaluatedProjectSCMDetails = scmIntegration.evaluateProjectSCMSources(scmConfigurations, mProjectDBRow, pProjectStreamDBRow, "1.0.0");
        }

        // When the evaluator already exists, for example after a discover on this instance, its
        // properties and project details are not replaced with the values loaded here.
        if (mEvaluate == null) {
            mEvaluate = new EvaluateProjectObjectAttributeDefaultValue();
            mEvaluate.setProjectProperties(mProjectProperties);
            mEvaluate.setProjectId(mProjectDBRow.getProjectId());
            mEvaluate.setProjectName(mProjectDBRow.getProjectName());
            mEvaluate.setFolderPath(FolderPathCache.singleton().getFolderPath(mProjectDBRow.getFolderId()));
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Validates the input for discover files.
     * 
     * @param pProject
     *            Project Row
     * @param streamDBRow
     *            ProjectStreamDBRow
     */
    private void validateForDiscoverFiles(ProjectDBRow pProject, ProjectStreamDBRow streamDBRow) {
        // Checks run in order: project present, stream present, partial deployments "Y", then an
        // SCM type that is set; success is the early return, and a null type or "NONE" ends with
        // FDML-00910.
        if (pProject == null) {
            throw new FlexDeployMissingRequiredInputException("Project");
        }
        if (streamDBRow == null) {
            throw new FlexDeployMissingRequiredInputException("ProjectStream");
        }
        if (!"Y".equals(pProject.getPartialDeployments())) {
            throw new FlexDeployValidationException("FDML-00909");
        }
        if (pProject.getScmType() != null && !SCMTypeEnum.NONE.name().equals(pProject.getScmType())) {
            return;
        }
        throw new FlexDeployValidationException("FDML-00910");
    }

    /**
     * Validates the input for discover files from backend.
     * 
     * @param pProject
     *            Project Row
     * @param pEnvironmentId
     *            Environment Id
     * @return Build Environment Row
     * @throws SQLException
     *             - Database exceptions.
     */
    private ProjectBuildEnvironmentsLOVQueryResultRow validateForDiscoverFromBackend(ProjectDBRow pProject, Long pEnvironmentId) throws SQLException {
        // The opposite rule from SCM discovery: the SCM type must be exactly NONE, so a null SCM
        // type also fails with FDML-00911.
        if (pProject == null) {
            throw new FlexDeployMissingRequiredInputException("Project");
        }
        if (!"Y".equals(pProject.getPartialDeployments())) {
            throw new FlexDeployValidationException("FDML-00909");
        }
        if (!SCMTypeEnum.NONE.name().equals(pProject.getScmType())) {
            throw new FlexDeployValidationException("FDML-00911");
        }

        ProjectDBAccess projectDbAccess = new ProjectDBAccess(getTransaction());
        // The environment must be one of the project's build environments; the returned row
        // supplies the instance id used for the property lookup.
        ProjectBuildEnvironmentsLOVQueryResultRow row = projectDbAccess.getProjectBuildEnvironmentRowForEnvironmentId(pProject.getProjectId(),
                pEnvironmentId);

        if (row == null) {
            throw new FlexDeployValidationException("FDML-00912", pEnvironmentId);
        }

        return row;
    }

    /**
     * Validates the input for evaluate default values.
     * 
     * @param pProjectObjectDataObject
     *            Project Object data object
     * @param pStreamId
     *            Stream Id
     * @param pStreamRow
     *            Stream Row
     * @throws SQLException
     *             - Database exceptions.
     */
    private void validateForEvaluate(ProjectObjectDataObject pProjectObjectDataObject, Long pStreamId, ProjectStreamDBRow pStreamRow)
            throws SQLException {

        // Checks the single object before evaluation: the object, project id, object type id and
        // object path must all be present, a given stream id must have found a row, the project
        // must exist, and the object type must exist and belong to the project's type.
        String methodName = "validateForEvaluate";

        LOG.logFinerEntering(methodName, pProjectObjectDataObject, pStreamId, pStreamRow);

        if (pProjectObjectDataObject == null) {
            throw new FlexDeployMissingRequiredInputException("Project Object");
        }
        if (pProjectObjectDataObject.getProjectId() == null) {
            throw new FlexDeployMissingRequiredInputException("Project Id");
        }
        if (pProjectObjectDataObject.getObjectTypeId() == null) {
            throw new FlexDeployMissingRequiredInputException("Object Type Id");
        }
        if (pProjectObjectDataObject.getObjectPath() == null) {
            throw new FlexDeployMissingRequiredInputException("Object Path");
        }

        // A null stream id is allowed, since the caller then uses the main stream; only an id that
        // found no row is rejected.
        if (pStreamId != null && pStreamRow == null) {
            throw new FlexDeployValidationException("FDML-00914", pStreamId);
        }

        ProjectDBRow project = new ProjectDBAccess(getTransaction()).getProjectRowById(pProjectObjectDataObject.getProjectId());
        if (project == null) {
            throw new FlexDeployValidationException("FDML-27007", pProjectObjectDataObject.getProjectId());
        }

        ObjectTypeDataObject objectType = ProjectObjectMetadataCache.singleton().getObjectType(pProjectObjectDataObject.getObjectTypeId());
        if (objectType == null) {
            throw new FlexDeployValidationException("FDML-00907", pProjectObjectDataObject.getObjectTypeId(), pProjectObjectDataObject.getProjectId());
        }
        // An unknown object type and a type from a different project type give the same code,
        // FDML-00907.
        if (!project.getProjectType().equals(objectType.getProjectType())) {
            throw new FlexDeployValidationException("FDML-00907", pProjectObjectDataObject.getObjectTypeId(), pProjectObjectDataObject.getProjectId());
        }
        // The caller's object is changed here so later code can iterate its attributes without a
        // null check.
        if (pProjectObjectDataObject.getProjectObjectAttributes() == null) {
            pProjectObjectDataObject.setProjectObjectAttributes(new ArrayList<ProjectObjectAttributeDataObject>());
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Validates the input for evaluate default values.
     * 
     * @param pProjectObjects
     *            Project Objects
     * @param pStreamId
     *            Stream Id
     * @param pStreamRow
     *            Stream Row
     */
    private void validateForEvaluate(List<ProjectObjectDBRow> pProjectObjects, Long pStreamId, ProjectStreamDBRow pStreamRow) {

        // Expects a non-empty list, which evaluateProjectObjects0 guarantees; every row must share
        // the first row's project id or FDML-00913 is thrown. Unlike the single-object check, this
        // one does not verify object types or paths.
        String methodName = "validateForEvaluate";

        LOG.logFinerEntering(methodName, pProjectObjects, pStreamRow);

        Long projectId = pProjectObjects.get(0).getProjectId();
        for (ProjectObjectDBRow row : pProjectObjects) {
            if (!row.getProjectId().equals(projectId)) {
                throw new FlexDeployValidationException("FDML-00913");
            }
        }

        // Same stream rule as the single-object check: only a stream id that found no row is
        // rejected.
        if (pStreamId != null && pStreamRow == null) {
            throw new FlexDeployValidationException("FDML-00914", pStreamId);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Evaluates the new object paths found by a discover from the backend system.
     * 
     * @param pProjectObjectsList
     *            Project Objects List
     * @param pProjectDBRow
     *            Project Row
     * @param pProjectPropertiesMap
     *            Project properties
     */
    private void evaluateNewObjectPathsAfterDiscoverFromBackend(ProjectObjectsList pProjectObjectsList, ProjectDBRow pProjectDBRow,
            Map<String, Serializable> pProjectPropertiesMap) {

        // Runs before the backend discovery save, so whatever the evaluator sets on the new paths
        // is present when the list is saved. The evaluator is created here only if no earlier call
        // on this instance created it.
        String methodName = "evaluateNewObjectPathsAfterDiscoverFromBackend";
        LOG.logFinerEntering(methodName);

        if (mEvaluate == null) {
            mEvaluate = new EvaluateProjectObjectAttributeDefaultValue();
            mEvaluate.setProjectProperties(pProjectPropertiesMap);
            mEvaluate.setProjectId(pProjectDBRow.getProjectId());
            mEvaluate.setProjectName(pProjectDBRow.getProjectName());
            mEvaluate.setFolderPath(FolderPathCache.singleton().getFolderPath(pProjectDBRow.getFolderId()));
        }

        for (ProjectObjectsByType byType : pProjectObjectsList.getProjectObjectsByType()) {
            for (ProjectObjectPath path : byType.getProjectObjects()) {
                // Paths that already existed keep the values loaded from the database; only paths
                // flagged as new by the refresh are evaluated.
                if (path.isNew()) {
                    //new file detected 
                    mEvaluate.evaluateNewObjectPathsAfterDiscoverFromBackend(path);
                }
            }
        }
        LOG.logFinerExiting(methodName);
    }
}
