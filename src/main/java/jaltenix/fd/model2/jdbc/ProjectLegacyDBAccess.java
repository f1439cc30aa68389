/*
 * Converts projects between REST pojos and database rows, adding legacy rules on top of
 * ProjectDBAccess. Reads select project rows, load their workflow, workflow instance and source
 * config child rows, and build a data object that keeps only active workflows. That object becomes
 * a pojo, and a separate query then fills in stream ids and the main stream name. Create, patch
 * and update first check the folder id against the path and may create folders from the path;
 * create and patch also adjust SCM settings. Each write then runs on a new ProjectDBAccess that
 * shares this object's transaction and converts the result back the same way.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.defaults.ProjectSCMSourceLocationDefaults;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.pojos.rest.project.ProjectSCMConfig;
import jaltenix.fd.model.pojos.rest.project.ProjectSCMConfigValue;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every query and write in this class runs on the transaction given to the constructor, including
 * the base-class instances created inside the write methods.
 */
public class ProjectLegacyDBAccess extends ProjectDBAccess {

    private static final String CLZ_NAM = ProjectLegacyDBAccess.class.getName();
    private static final FlexLogger  LOG  = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor
     * 
     * @param pFlexDeployAPITransaction the API transaction
     */
    public ProjectLegacyDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Get a project definition by project id
     * 
     * @param pProjectId the project id
     * @return the project value object
     */

    public ProjectPojo getProjectPojoById(Long pProjectId) throws SQLException {

        final String methodName = "getProjectPojoById";
        LOG.logFinerEntering(methodName, new Object[] { pProjectId });
        // This path reads one row by primary key and does not use ReadJoinedDBRows. The workflow
        // and source config children come from the row's own getters inside toProjectDataObject.
        ProjectDBRow prjRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pProjectId);
        ProjectDataObject dobj = toProjectDataObject(prjRow);
        
        ProjectPojo pojo = toProjectPojo(dobj);

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    /**
     * Stream fields are not part of the data-object conversion, so every pojo returned by get,
     * create, patch and update passes through here to get them from the stream table.
     */
    private ProjectPojo toProjectPojo(ProjectDataObject dobj) throws SQLException {
        ProjectPojo pojo = dobj.toProjectPojo();
        
        // Stream details are read separately from the project stream table
        populateStreamDetails(pojo);
        return pojo;
    }
    /**
     * Create a project from a project pojo
     * 
     * @param pPojo the data object
     * @return the project value object
     */
    public ProjectPojo createProject(ProjectPojo pPojo) throws SQLException {
        final String methodName = "createProject";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // Validation comes before any folder creation, so an unknown folder id or a path that
        // disagrees with the folder id is rejected before any folder rows are written.
        validateProjectLocation(pPojo);
        // Folders are built from the path only when no folder id was given. When both are given,
        // validateProjectLocation has already required them to agree.
        if (FlexCommonUtils.isNotEmpty(pPojo.getProjectPath()) && pPojo.getFolderId() == null) {
            // Validate and create folder matching to path if any
            Long folderId = null;
            folderId = createAndValidatePath(pPojo);
            pPojo.setFolderId(folderId);
        }
        
        // SCM type defaults to NONE only when neither a type nor a configuration was supplied. A
        // configuration without a type keeps a null type.
        if(pPojo.getScmType()==null &&  pPojo.getScmConfiguration()==null){
            pPojo.setScmType(SCMTypeEnum.NONE);
        }
        
        // populate the default config values
        
        if (pPojo.getScmType() != SCMTypeEnum.NONE && pPojo.getScmConfiguration() != null
                && pPojo.getScmConfiguration().getSources() != null) {

            // The source definition for the project's SCM type supplies the full set of config
            // names and their default values. Every source's values are rebuilt against that set.
            SCMSourceDefinition def =
                    SCM2IntegrationFactory.getInstance(pPojo.getScmType()).getSCMSourceDefinition();
            ProjectSCMSourceLocationDefaults scmLocationDefaults =
                    new ProjectSCMSourceLocationDefaults(pPojo.getScmType(), def);
            Map<String, Serializable> defaultConfigValues = scmLocationDefaults.getDefaults();
            for (ProjectSCMConfig inputSourceConfig : pPojo.getScmConfiguration().getSources()) {
                // Input values are collected by name. If a name repeats, the later entry
                // overwrites the earlier one.
                Map<String, Serializable> inputConfigValuesMap = new HashMap<>();
                List<ProjectSCMConfigValue> inputConfigValues = inputSourceConfig.getConfigValues();
                if (inputConfigValues != null) {
                    for (ProjectSCMConfigValue configValue : inputConfigValues) {
                        inputConfigValuesMap.put(configValue.getConfigName(),
                                configValue.getConfigValue());
                    }
                }
                // The rebuilt list has exactly the keys of the defaults map, in that map's
                // iteration order. An input value wins whenever its name is present, even if the
                // value is null. Otherwise the default is used, and names that are not in the
                // defaults are dropped. Example: defaults {A="x", B="y"} and input {B="z", C="w"}
                // give A="x", B="z", and C is discarded.
                inputConfigValues = new ArrayList<ProjectSCMConfigValue>();
                for (Map.Entry<String, Serializable> defaultEntry : defaultConfigValues.entrySet()) {
                    ProjectSCMConfigValue c = new ProjectSCMConfigValue();
                    c.setConfigName(defaultEntry.getKey());
                    if (inputConfigValuesMap.containsKey(defaultEntry.getKey())) {
                        // Both branches cast to String. A non-String value, from the input or from
                        // the defaults, throws ClassCastException.
                        c.setConfigValue((String) inputConfigValuesMap.get(defaultEntry.getKey()));
                    } else {
                        c.setConfigValue((String) defaultConfigValues.get(defaultEntry.getKey()));
                    }
                    inputConfigValues.add(c);
                }
                inputSourceConfig.setConfigValues(inputConfigValues);
            }
        }

        // The base-class insert runs on a new instance that shares this transaction. The returned
        // data object is then converted back with stream details.
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        ProjectDataObject projectDataObject = projectDBAccess.createProject(pPojo.toProjectDataObject());
        ProjectPojo pojo = toProjectPojo(projectDataObject);
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Linear scan over the stored source config rows. Returns the first row whose source number
     * matches, or null when the source is new.
     */
    private ProjectSourceConfigDBRow getProjectSourceConfigRow(
            List<ProjectSourceConfigDBRow> pRows, int pSourceNumber) {
        for (ProjectSourceConfigDBRow row : pRows) {
            if (row.getSourceNumber().equals(pSourceNumber)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Merges a patch into one source config in place. Each field the patch leaves null takes the
     * stored value, so omitted fields keep their values and no field can be cleared to null
     * through a patch. Example: stored Field1="a", Field2="b" and patch Field1=null, Field2="c"
     * give Field1="a", Field2="c". Does nothing when no stored row matched or the detail is null.
     */
    private void patchProjectSourceConfigRow(ProjectSourceConfigDataObject pScmDetail,
            ProjectSourceConfigDBRow pRow) {
        if (pRow == null || pScmDetail == null)
            return;

        if (pScmDetail.getField1() == null) {
            pScmDetail.setField1(pRow.getField1());
        }
        if (pScmDetail.getField2() == null) {
            pScmDetail.setField2(pRow.getField2());
        }
        if (pScmDetail.getField3() == null) {
            pScmDetail.setField3(pRow.getField3());
        }
        if (pScmDetail.getField4() == null) {
            pScmDetail.setField4(pRow.getField4());
        }
        if (pScmDetail.getField5() == null) {
            pScmDetail.setField5(pRow.getField5());
        }
        if (pScmDetail.getField6() == null) {
            pScmDetail.setField6(pRow.getField6());
        }
        if (pScmDetail.getField7() == null) {
            pScmDetail.setField7(pRow.getField7());
        }
        if (pScmDetail.getField8() == null) {
            pScmDetail.setField8(pRow.getField8());
        }
        if (pScmDetail.getField9() == null) {
            pScmDetail.setField9(pRow.getField9());
        }
        if (pScmDetail.getField10() == null) {
            pScmDetail.setField10(pRow.getField10());
        }
        if (pScmDetail.getInstanceId() == null) {
            pScmDetail.setInstanceId(pRow.getInstanceId());
        }
        if (pScmDetail.getProjectId() == null) {
            pScmDetail.setProjectId(pRow.getProjectId());
        }
    }

    /**
     * Update project from the POJO
     * 
     * @param pPojo the data object to update
     * @return the updated project
     */
    public ProjectPojo patchProject(ProjectPojo pPojo) throws SQLException {

        final String methodName = "patchProject";

        LOG.logFinerEntering(methodName, new Object[] { pPojo });
        validateProjectLocation(pPojo);
        // Uses a plain null check, unlike create and update. An empty path therefore still calls
        // createAndValidatePath, which returns the unchanged null folder id.
        if (pPojo.getProjectPath() != null && pPojo.getFolderId() == null) {
            // Validate and create folder matching to path if any
            Long folderId = null;
            folderId = createAndValidatePath(pPojo);
            pPojo.setFolderId(folderId);
        }

        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        // When a configuration arrives without a type, the stored type is copied in before
        // conversion so the data object sees the existing SCM type. A stored value that is not an
        // SCMTypeEnum name makes valueOf throw IllegalArgumentException.
        if(pPojo.getScmType()==null && pPojo.getScmConfiguration()!=null){
            ProjectDBRow row = projectDBAccess.getProjectRowById(pPojo.getProjectId());
            if(row.getScmType()!=null){
                pPojo.setScmType(SCMTypeEnum.valueOf(row.getScmType()));
            }
        }
        // The conversion must come after the type fill-in above, or the data object would carry a
        // null type.
        ProjectDataObject inputDataObject = pPojo.toProjectDataObject();
        if (pPojo.getScmConfiguration() != null) {
            // Stored source config rows are read so each incoming source can be merged with the
            // row that has the same source number.
            ProjectDBRow row = projectDBAccess.getProjectRowById(pPojo.getProjectId());
            List<ProjectSourceConfigDBRow> rows = row.getProjectSourceConfigDBRows();
            List<ProjectSourceConfigDataObject> scmDetails = inputDataObject.getProjectSourceConfigs();
            for (ProjectSourceConfigDataObject scmDetail : scmDetails) {
                // Unboxing to int means every incoming source config must carry a source number,
                // or a NullPointerException is thrown.
                int sourceNumber = scmDetail.getSourceNumber();
                ProjectSourceConfigDBRow projectSourceConfigRow =
                        getProjectSourceConfigRow(rows, sourceNumber);
                patchProjectSourceConfigRow(scmDetail, projectSourceConfigRow);
            }
        }
        // An empty workflow list is sent on as null, so an empty list and a missing list reach the
        // base patch the same way.
        if (FlexCommonUtils.isEmpty(inputDataObject.getProjectWorkflows()))
            inputDataObject.setProjectWorkflows(null);
        ProjectDataObject projectDataObject = projectDBAccess.patchProject(inputDataObject);
        ProjectPojo pojo = toProjectPojo(projectDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Update a project from a project pojo
     * 
     * @param pPojo the project pojo
     * @return the project value object
     */
    public ProjectPojo updateProject(ProjectPojo pPojo) throws SQLException {
        final String methodName = "updateProject";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        validateProjectLocation(pPojo);
        if (FlexCommonUtils.isNotEmpty(pPojo.getProjectPath()) && pPojo.getFolderId() == null) {
            // Validate and create folder matching to path if any
            Long folderId = null;
            folderId = createAndValidatePath(pPojo);
            pPojo.setFolderId(folderId);
        }
        ProjectDBAccess projectDBAccess = new ProjectDBAccess(getTransaction());
        // Unlike create and patch, update applies no SCM defaults and no field merge. The
        // converted pojo goes straight to the base update.
        ProjectDataObject projectDataObject = projectDBAccess.updateProject(pPojo.toProjectDataObject());
        ProjectPojo pojo = toProjectPojo(projectDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }


    /**
     * Returns the folder id to use. When a path is given, the path must end with the project name,
     * and the folder chain before the last slash is created or found through FolderDBAccess.
     * Example: path "/A/B/proj" with name "proj" ensures "/A/B" and returns its id. A path with no
     * slash makes substring throw StringIndexOutOfBoundsException.
     */
    private Long createAndValidatePath(ProjectPojo pPojo) throws SQLException {
        final String methodName = "createAndValidatePath";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // An empty path leaves the pojo's existing folder id as the result.
        Long folderId = pPojo.getFolderId(); 
        if (FlexCommonUtils.isNotEmpty(pPojo.getProjectPath())) {
            String projectPath = pPojo.getProjectPath();
            String projectName = null;
            if (FlexCommonUtils.isNotEmpty(pPojo.getProjectName())) 
                projectName = pPojo.getProjectName();
            if (!projectPath.endsWith(projectName))
                throw new FlexDeployValidationException("FDML-25032", projectPath);
            String folderPath = projectPath.substring(0, projectPath.lastIndexOf("/"));
            folderId = new FolderDBAccess(getTransaction()).ensureFolderPath(folderPath);                                  
        } 

        LOG.logFinerExiting(methodName, folderId);
        return folderId;
    }

    /**
     * Runs one query per project for its active streams, reading only id, main-stream flag and
     * name. The stream list is empty when there are no active streams. The main stream name stays
     * null when no row is flagged "Y"; if several rows are flagged, the last one read wins. Ids
     * keep the query's row order, since no order is set.
     */
    private void populateStreamDetails(ProjectPojo pojo) throws SQLException {

        final String methodName = "populateStreamDetails";
        LOG.logFinerEntering(methodName, new Object[] { pojo});

        List<Long> projectStreamIds = new ArrayList<Long>();
        String mainStreamName = null;
        ProjectStreamTableDef def = ProjectStreamTableDef.singleton();
        
        FlexSelectPartialStatement<ProjectStreamDBRow> stmt =
                new FlexSelectPartialStatement<>(getTransaction(), def, -1);
        stmt.select(ProjectStreamDBRow.PROJECTSTREAMID_NAME);
        stmt.select(ProjectStreamDBRow.MAINSTREAMFLAG_NAME);
        stmt.select(ProjectStreamDBRow.STREAMNAME_NAME);

        FlexDBQueryCriteria criteria = ProjectStreamTableDef.singleton().createQueryCriteria();
        criteria.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, pojo.getProjectId());
        criteria.andEqual(ProjectStreamDBRow.ISACTIVE_INDEX, "Y");
        stmt.setQueryCriteria(criteria);
        stmt.execute();
        for (ProjectStreamDBRow row : stmt.getRows()) {
            projectStreamIds.add(row.getProjectStreamId());
            if ("Y".equals(row.getMainStreamFlag())) {
                mainStreamName = row.getStreamName();
            }
        }
        pojo.setMainStreamName(mainStreamName);
        pojo.setStreams(projectStreamIds);

        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Get a list of projects that matches the provided criteria
     * 
     * @param pPojo the data object to match
     * @return the list of projects
     */
    public List<ProjectPojo> searchProjects(ProjectDataObject pPojo) throws SQLException {

        final String methodName = "searchProjects";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        FlexDBQueryCriteria criteria = ProjectTableDef.singleton().createQueryCriteria();
        if (pPojo.getProjectId() != null)
            criteria.andEqual(ProjectDBRow.PROJECTID_INDEX, pPojo.getProjectId());
        if (FlexCommonUtils.isNotEmpty(pPojo.getProjectName())) {
            criteria.andLikeIgnoreCase(ProjectDBRow.PROJECTNAME_INDEX, pPojo.getProjectName());
        }
        if (pPojo.getProjectType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.PROJECTTYPE_INDEX,
                    pPojo.getProjectType().name());
        }
        if (pPojo.getIsActive() != null) {
            criteria.andEqual(ProjectDBRow.ISACTIVE_INDEX,
                    FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
        }
      
        if(pPojo.getProjectClassification()!=null) {
            switch (pPojo.getProjectClassification()) {            
                // Standard means neither partial deployments nor a container and not UTILITY.
                // orIsBlank lets projects with no type count too. How that OR groups with the
                // earlier AND terms is decided by FlexDBQueryCriteria.
                case Standard:
                    criteria.andEqual(ProjectDBRow.PARTIALDEPLOYMENTS_INDEX, "N");
                    criteria.andEqual(ProjectDBRow.CONTAINERPROJECT_INDEX, "N");
                    criteria.andNotEqual(ProjectDBRow.PROJECTTYPE_INDEX, ProjectTypeEnum.UTILITY.name());
                    criteria.orIsBlank(ProjectDBRow.PROJECTTYPE_INDEX);
                    break;
                case PackageBased:
                    criteria.andEqual(ProjectDBRow.PARTIALDEPLOYMENTS_INDEX, "Y");
                    break;
                case Utility:
                    criteria.andEqual(ProjectDBRow.PROJECTTYPE_INDEX, ProjectTypeEnum.UTILITY.name());
                    break;
                case Container:
                    criteria.andEqual(ProjectDBRow.CONTAINERPROJECT_INDEX, "Y");
                    break;
            }
        }
        
        if (pPojo.getFolderId() != null) {
            // The folder filter matches projects in the folder itself or in any id returned by
            // getAllSubFolders. The set is copied into a list for the IN clause.
            Set<Long> subFolderIds =
                    FolderPathCache.singleton().getAllSubFolders(pPojo.getFolderId());
            subFolderIds.add(pPojo.getFolderId());
            criteria.andIN(ProjectDBRow.FOLDERID_INDEX, new ArrayList<Long>(subFolderIds));
        }
        if (pPojo.getPackageBuildType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.PACKAGEBUILDTYPE_INDEX,
                    pPojo.getPackageBuildType().name());
        }
        if (pPojo.getPackageNameSyntax() != null) {
            criteria.andLikeIgnoreCase(ProjectDBRow.PACKAGENAMESYNTAX_INDEX,
                    pPojo.getPackageNameSyntax());
        }
        if (pPojo.getScmType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.SCMTYPE_INDEX, pPojo.getScmType().name());
        }
        if (pPojo.getWebhooksEnabled() != null) {
            criteria.andEqual(ProjectDBRow.WEBHOOKSENABLED_INDEX,
                    FlexDeployCommonUtils.booleanToYesNoString(pPojo.getWebhooksEnabled()));
        }

        // After all the filters, rows are limited through the security check for PROJECT objects
        // keyed on project id.
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectDBRow.PROJECTID_INDEX);

        FlexDBOrderByCriteria orderBy = ProjectTableDef.singleton().createOrderByCriteria();
        // Sorting by project id gives search results a fixed order.
        orderBy.ascending(ProjectDBRow.PROJECTID_INDEX);

        List<ProjectDBRow> rows =
                ProjectDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);

        List<ProjectPojo> result = toProjectPojos(rows);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Loads child rows in bulk: one ReadJoinedDBRows pass per relation across all projects rather
     * than one per project. Workflow instances are then read for the workflows collected from
     * every project. Join definitions come from the first row and are applied to the whole list.
     * Empty input returns an empty list without any query. Stream details are still read with one
     * query per project.
     */
    private List<ProjectPojo> toProjectPojos(List<ProjectDBRow> pRows) throws SQLException {

        final String methodName = "toProjectPojos";
        LOG.logFinerEntering(methodName, new Object[] { pRows });
        List<ProjectPojo> pojos = new ArrayList<>();
        if (FlexCommonUtils.isNotEmpty(pRows)) {
            ReadJoinedDBRows<ProjectDBRow, ProjectWorkflowDBRow> readWorkflowRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows,
                            pRows.get(0).getProjectWorkflowJoinDef());
            readWorkflowRows.readChildRows();
            ReadJoinedDBRows<ProjectDBRow, ProjectSourceConfigDBRow> readSourceConfigRows =
                    new ReadJoinedDBRows<>(getTransaction(), pRows,
                            pRows.get(0).getProjectSourceConfigJoinDef());
            readSourceConfigRows.readChildRows();
            List<ProjectWorkflowDBRow> workflowRows = new ArrayList<>();
            for (ProjectDBRow row : pRows) {
                workflowRows.addAll(row.getProjectWorkflowDBRows());
            }
            // The guard is needed because the join definition is taken from workflowRows.get(0),
            // which would throw on an empty list.
            if (FlexCommonUtils.isNotEmpty(workflowRows)) {
                ReadJoinedDBRows<ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow> util =
                        new ReadJoinedDBRows<>(getTransaction(), workflowRows,
                                workflowRows.get(0).getProjectWorkflowInstanceJoinDef());
                util.readChildRows();
            }
            for (ProjectDBRow row : pRows) {
                ProjectDataObject projectObject = toProjectDataObject(row);
                // Matches the steps of toProjectPojo: convert to a pojo, then fill in the streams.
                ProjectPojo pojo = projectObject.toProjectPojo();
                populateStreamDetails(pojo);
                pojos.add(pojo);
            }
        }
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    /**
     * Builds the data object tree from a row whose child rows are already reachable. Only
     * workflows whose active flag is "Y" are kept, and inactive workflows lose their instances
     * with them. Every source config is kept. The next build sequence number is copied from the
     * row's next sequence number.
     */
    private ProjectDataObject toProjectDataObject(ProjectDBRow pProjectRow) throws SQLException {
        ProjectDataObject projectObject = pProjectRow.toDataObject();
        List<ProjectWorkflowDataObject> projectWfObjects = new ArrayList<>();
        for (ProjectWorkflowDBRow projectWfRow : pProjectRow.getProjectWorkflowDBRows()) {
            if ("Y".equals(projectWfRow.getIsActive())) {
                ProjectWorkflowDataObject projectWfObject =
                        projectWfRow.toDataObject();
                List<ProjectWorkflowInstanceDataObject> projectWfInstObjects = new ArrayList<>();
                for (ProjectWorkflowInstanceDBRow projectWfInst : projectWfRow.getProjectWorkflowInstanceDBRows()) {
                    projectWfInstObjects.add(projectWfInst.toDataObject());
                }
                projectWfObject.setProjectWorkflowInstances(projectWfInstObjects);
                projectWfObjects.add(projectWfObject);
            }
        }
        projectObject.setProjectWorkflows(projectWfObjects);
        List<ProjectSourceConfigDataObject> projectSourceConfigObjects = new ArrayList<>();
        for (ProjectSourceConfigDBRow projectSourceConfigRow : pProjectRow.getProjectSourceConfigDBRows()) {
            projectSourceConfigObjects.add(projectSourceConfigRow.toDataObject());
        }
        projectObject.setProjectSourceConfigs(projectSourceConfigObjects);
        projectObject.setNextBuildSequenceNumber(pProjectRow.getNextSequenceNumber());
        return projectObject;
    }

    /**
     * Checks only when a folder id is given: the folder must exist in FolderPathCache
     * (FDML-25004). If a path is also given, the path minus its leading slash and last segment
     * must equal the folder's cached path (FDML-25005). Both sides turn " / " into "/" before the
     * comparison. Example: "/DEF/Shared Projects/p1" gives "DEF/Shared Projects", which matches a
     * cached "DEF / Shared Projects".
     */
    private void validateProjectLocation(ProjectPojo pPojo) {
        if (pPojo.getFolderId() != null) {
            if (FolderPathCache.singleton().getFolderDetails( pPojo.getFolderId()) == null) {
                throw new FlexDeployValidationException("FDML-25004",
                        pPojo.getFolderId());
            }
            if (FlexCommonUtils.isNotEmpty(pPojo.getProjectPath())) {
                String inputFolderPath = "";
                // eg. /DEF/Shared Projects/rest-em-dep-0002
                if (pPojo.getProjectPath().startsWith("/")) {
                    inputFolderPath =
                            pPojo.getProjectPath().substring(1,
                                    pPojo.getProjectPath().lastIndexOf("/"));
                } else {
                    inputFolderPath =
                            pPojo.getProjectPath().substring(0,
                                    pPojo.getProjectPath().lastIndexOf("/"));
                }
                inputFolderPath = inputFolderPath.replace(" / ", "/");
                String appIdPath = FolderPathCache.singleton().getFolderPath(pPojo.getFolderId());
                appIdPath = appIdPath.replace(" / ", "/");

                if (!inputFolderPath.equals(appIdPath)) {
                    throw new FlexDeployValidationException("FDML-25005");
                }
            }
        }
    }
}
