/*
 * Provides database access for projects and their child rows: workflows, the instances mapped to
 * each workflow, source configurations and tag assignments. Reads turn a project row into a
 * ProjectDataObject; list reads load child rows in bulk and add a readable-permission filter for
 * projects. Create, update and patch run in one order: validate, then adjustInputDataObject fills
 * in workflows and copies instance lists, then the project row is written, then child rows are
 * reconciled. Each change to workflow instances queues a background action that reconciles
 * property sets for the affected instance ids. Other methods run generated queries for build
 * environments, latest workflow executions and running builds.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.defaults.Project2Defaults;
import jaltenix.fd.model.enums.DeployPriorityScopeEnum;
import jaltenix.fd.model.enums.PackageBuildTypeEnum;
import jaltenix.fd.model.enums.RESTMethodEnum;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectSourceConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectInstanceQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectInstanceQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowExecutionsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstanceMappingQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectDefaultsPojo;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Every method runs on the FlexDeployAPITransaction handed to the constructor and reached through
 * getTransaction(), so all reads and writes of one call share that transaction.
 */
@SuppressWarnings({
        "PMD.CyclomaticComplexity", "PMD.CognitiveComplexity", "PMD.CouplingBetweenObjects", "PMD.ExcessiveImports",
        "PMD.TooManyStaticImports", "PMD.StdCyclomaticComplexity", "PMD.ModifiedCyclomaticComplexity",
        "PMD.PreserveStackTrace", "PMD.ExcessiveMethodLength", "PMD.NcssCount", "PMD.GodClass"
})
public class ProjectDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = ProjectDBAccess.class.getName();
    // Shared logger; most methods log entry and exit at finer level with their arguments and
    // result.
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectDBAccess(FlexDeployAPITransaction pTxn) {
        super(pTxn);
    }

    public ProjectDataObject getProjectById(Long pProjectId) throws SQLException {
        String methodName = "getProjectById";
        LOG.logFinerEntering(methodName, pProjectId);
        ProjectDataObject pojo = null;
        // Returns null when no row has this key; no readable-permission filter is applied here,
        // unlike the list reads below.
        ProjectDBRow prjRow = ProjectDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pProjectId);
        if (prjRow != null) {
            // Converts with pIsSingleProject true, so the result also carries the workflow
            // instances and the next build sequence number.
            pojo = toProjectDataObject(prjRow, true);
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public List<ProjectDataObject> getProjectsByName(String pProjectName) throws SQLException {
        String methodName = "getProjectsByName";
        LOG.logFinerEntering(methodName, pProjectName);
        FlexDBQueryCriteria criteria = ProjectTableDef.singleton().createQueryCriteria();
        // The name match ignores case, so "Demo" and "demo" both match, and more than one project
        // can come back.
        criteria.andEqualIgnoreCase(ProjectDBRow.PROJECTNAME_INDEX, pProjectName);
        // Keeps only projects the current user may read, judged against the project id column.
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectDBRow.PROJECTID_INDEX);
        List<ProjectDBRow> rows = ProjectDBRow.getTableDef().selectAll(this.getTransaction(), criteria);
        List<ProjectDataObject> pojos = toProjectDataObjects(rows);
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    public PaginatedResponse<ProjectDataObject> getProjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        String methodName = "getProjectsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        // A null page input becomes a default FlexPageInput, and null criteria become empty
        // criteria, so the caller may pass nulls and still get the readable filter.
        if (pPageInput == null) {
            pPageInput = new FlexPageInput();
        }
        if (pQueryCriteria == null) {
            pQueryCriteria = ProjectTableDef.singleton().createQueryCriteria();
        }
        // This appends to the caller's criteria object, so that object carries the readable
        // condition after the call.
        pQueryCriteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectDBRow.PROJECTID_INDEX);
        PaginatedResponse<ProjectDBRow> rows = ProjectTableDef.singleton().selectAll2(this.getTransaction(), pQueryCriteria, pOrderByCriteria,
                pPageInput);
        // The new response keeps the paging data from the row response; only its items are swapped
        // for converted data objects.
        PaginatedResponse<ProjectDataObject> response = new PaginatedResponse<>(rows);
        response.setItems(toProjectDataObjects(rows.getItems()));
        LOG.logFinerExiting(methodName, response.getItems());
        return response;
    }

    // Looks up projects by id with an IN list and the readable filter; ids the user cannot read,
    // or that do not exist, are just absent from the result.
    public List<ProjectDataObject> getProjectsIN(List<Long> pKeys) throws SQLException {
        String methodName = "getProjectsIN";
        LOG.logFinerEntering(methodName, pKeys);
        FlexDBQueryCriteria criteria = ProjectTableDef.singleton().createQueryCriteria();
        criteria.andIN(ProjectDBRow.PROJECTID_INDEX, pKeys);
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectDBRow.PROJECTID_INDEX);
        List<ProjectDBRow> rows = ProjectDBRow.getTableDef().selectAll(this.getTransaction(), criteria);
        List<ProjectDataObject> pojos = toProjectDataObjects(rows);
        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    // Builds criteria only from the fields set on pPojo, so a pPojo with every filter field null
    // returns all readable projects, one page at a time.
    public PaginatedResponse<ProjectDataObject> searchProjects(ProjectDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
        String methodName = "searchProjects";
        LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);
        FlexDBQueryCriteria criteria = ProjectTableDef.singleton().createQueryCriteria();
        // Name and package name syntax use a case-insensitive LIKE, so any wildcards the caller
        // puts in the value are passed to the query as given.
        if (pPojo.getProjectId() != null) {
            criteria.andEqual(ProjectDBRow.PROJECTID_INDEX, pPojo.getProjectId());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getProjectName())) {
            criteria.andLikeIgnoreCase(ProjectDBRow.PROJECTNAME_INDEX, pPojo.getProjectName());
        }
        if (pPojo.getProjectType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.PROJECTTYPE_INDEX, pPojo.getProjectType().name());
        }
        if (pPojo.getIsActive() != null) {
            criteria.andEqual(ProjectDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
        }
        if (pPojo.getProjectClassification() != null) {
            // The classification is not stored as its own column; each case is rebuilt from the
            // container flag, the partial deployments flag and the project type.
            switch (pPojo.getProjectClassification()) {
                case Container: {
                    criteria.andEqual(ProjectDBRow.CONTAINERPROJECT_INDEX, "Y");
                    break;
                }
                case PackageBased: {
                    criteria.andEqual(ProjectDBRow.PARTIALDEPLOYMENTS_INDEX, "Y");
                    break;
                }
                // Standard means neither package based nor container and not Utility type; the
                // blank-type test is added with orIsBlank so rows that have no project type can
                // also match.
                case Standard: {
                    criteria.andEqual(ProjectDBRow.PARTIALDEPLOYMENTS_INDEX, "N");
                    criteria.andEqual(ProjectDBRow.CONTAINERPROJECT_INDEX, "N");
                    criteria.andNotEqual(ProjectDBRow.PROJECTTYPE_INDEX, ProjectTypeEnum.UTILITY.name());
                    criteria.orIsBlank(ProjectDBRow.PROJECTTYPE_INDEX);
                    break;
                }
                case Utility: {
                    criteria.andEqual(ProjectDBRow.PROJECTTYPE_INDEX, ProjectTypeEnum.UTILITY.name());
                    break;
                }
                default:
                    break;
            }
        }
        // Matches the folder and all of its subfolders: folder 5 with subfolders 7 and 9 gives
        // FOLDERID IN (5, 7, 9).
        if (pPojo.getFolderId() != null) {
            Set<Long> subFolderIds = FolderPathCache.singleton().getAllSubFolders(pPojo.getFolderId());
            subFolderIds.add(pPojo.getFolderId());
            // The set is copied into a new list because andIN takes a list.
            criteria.andIN(ProjectDBRow.FOLDERID_INDEX, new ArrayList<>(subFolderIds));
        }
        if (pPojo.getPackageBuildType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.PACKAGEBUILDTYPE_INDEX, pPojo.getPackageBuildType().name());
        }
        if (pPojo.getPackageNameSyntax() != null) {
            criteria.andLikeIgnoreCase(ProjectDBRow.PACKAGENAMESYNTAX_INDEX, pPojo.getPackageNameSyntax());
        }
        if (pPojo.getScmType() != null) {
            criteria.andEqualIgnoreCase(ProjectDBRow.SCMTYPE_INDEX, pPojo.getScmType().name());
        }
        if (pPojo.getWebhooksEnabled() != null) {
            criteria.andEqual(ProjectDBRow.WEBHOOKSENABLED_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getWebhooksEnabled()));
        }

        // The readable filter is added after all search fields, so it applies whatever fields were
        // given.
        criteria.andReadable(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectDBRow.PROJECTID_INDEX);

        FlexDBOrderByCriteria orderBy = ProjectTableDef.singleton().createOrderByCriteria();
        // Sorting by project id gives a stable order, so consecutive pages do not overlap or skip
        // rows.
        orderBy.ascending(ProjectDBRow.PROJECTID_INDEX);

        PaginatedResponse<ProjectDBRow> response = ProjectDBRow.getTableDef().selectAll2(this.getTransaction(), criteria, orderBy,
                pFlexPageInput);
        List<ProjectDataObject> pojos = toProjectDataObjects(response.getItems());
        PaginatedResponse<ProjectDataObject> result = new PaginatedResponse<>(response);
        result.setItems(pojos);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    // Looks a workflow up by key alone, so an inactive workflow is returned too; null when the key
    // is unknown.
    public ProjectWorkflowDataObject getProjectWorkflowById(Long pProjectWorkflowId) throws SQLException {
        String methodName = "getProjectWorkflowById";
        LOG.logFinerEntering(methodName, pProjectWorkflowId);
        ProjectWorkflowDataObject prjWorkflow = null;
        ProjectWorkflowDBRow prjWfRow = ProjectWorkflowDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pProjectWorkflowId);
        if (prjWfRow != null) {
            prjWorkflow = prjWfRow.toDataObject();
        }
        LOG.logFinerExiting(methodName, prjWorkflow);
        return prjWorkflow;
    }

    /**
     * Patch a project object (update only provided props)
     * @param pPojo project data object
     * @return updated project data object
     * @throws SQLException
     */
    public ProjectDataObject patchProject(ProjectDataObject pPojo) throws SQLException {
        // Only the properties set on pPojo are applied; workflows and source configurations are
        // reconciled only when their lists are non-null.
        String methodName = "patchProject";
        LOG.logFinerEntering(methodName, pPojo);
        // For PATCH, validate also copies classification, project type and SCM type from the
        // stored row into pPojo when absent, so later checks see the values in effect.
        validate(pPojo, RESTMethodEnum.PATCH);
        // Runs before the row is written so the added test workflow and the copied instance lists
        // are saved with the rest.
        adjustInputDataObject(pPojo);
        // The row is selected for update, so it is locked in this transaction until commit.
        ProjectDBRow row = ProjectDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getProjectId());
        row.fromDataObjectPatch(pPojo);

        // When the SCM type changes, every existing source configuration is deleted before the
        // input ones are applied, so none tied to the old SCM type survive.
        if (row.isAttributeUpdated(ProjectDBRow.SCMTYPE_INDEX)) {
            LOG.logFinest(methodName, "SCM type changed to {0} for project {1}. Deleting all source configuration rows.", row.getScmType(),
                    row.getProjectName());
            deleteAllSourceConfigRows(row);
        }

        boolean workflowsUpdated = false;
        // With no workflow list in the patch, the workflow rows are left alone, but property set
        // reconciliation is still queued for every instance the project maps.
        if (pPojo.getProjectWorkflows() != null) {
            workflowsUpdated = manageProjectWorkflowRows(row, pPojo, false);
        } else {
            reconcileTargetGroupPropertySetForPatch(row);
        }

        boolean sourceConfigUpdated = false;
        if (pPojo.getProjectSourceConfigs() != null) {
            sourceConfigUpdated = manageSourceConfigRows(row, pPojo, false);
        }

        // forceUpdate is taken when child rows or the build sequence block changed, so a change
        // confined to those still goes through the forced path on the project row; otherwise the
        // plain update is used.
        if (workflowsUpdated || sourceConfigUpdated || row.getBuildSequenceBlockDBRow().isModified()) {
            row.forceUpdate(this.getTransaction());
        } else {
            row.update(this.getTransaction());
        }
        // The result is built from the row after it is written, so it shows the stored state,
        // child rows included.
        ProjectDataObject pojo = toProjectDataObject(row, true);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    // Deletes each source configuration row of the project and returns true if at least one was
    // deleted.
    private boolean deleteAllSourceConfigRows(ProjectDBRow pProjectRow) throws SQLException {
        String methodName = "deleteAllSourceConfigRows";
        LOG.logFinerEntering(methodName, pProjectRow);
        boolean updated = false;

        List<ProjectSourceConfigDBRow> rows = pProjectRow.getProjectSourceConfigDBRows();
        for (ProjectSourceConfigDBRow row : rows) {
            row.delete(getTransaction());
            updated = true;
        }

        // Replacing the cached child list with an empty one makes the later manageSourceConfigRows
        // and toProjectDataObject see no existing rows, so no deleted row is matched again.
        pProjectRow.setProjectSourceConfigDBRows(new ArrayList<>());
        LOG.logFinerExiting(methodName, updated);
        return updated;
    }

    /**
     * Delete a project
     * @param pId key
     * @throws SQLException
     */
    public void deleteProject(Long pId) throws SQLException {
        // An id with no row is a no-op; no error is raised.
        LOG.logFinerEntering("deleteProject", pId);
        ProjectDBRow row = ProjectDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pId);
        if (row != null) {
            row.delete(this.getTransaction());
        }
        LOG.logFinerExiting("deleteProject");
    }

    /**
     * Create project
     * @param pPojo project data object
     * @return created project data object
     * @throws SQLException
     */
    public ProjectDataObject createProject(ProjectDataObject pPojo) throws SQLException {
        String methodName = "createProject";
        LOG.logFinerEntering(methodName, pPojo);
        // POST validation rejects a preset project id and source configurations without a usable
        // SCM type; at that point a null SCM type has not yet been set to NONE.
        validate(pPojo, RESTMethodEnum.POST);
        adjustInputDataObject(pPojo);
        // Defaults are filled in after validation, so a POST with a null SCM type and one source
        // configuration fails in validation before NONE is set.
        initializeDefaultsForCreate(pPojo);
        // Inserts the project row first; the workflow and source configuration rows that follow
        // refer to it.
        ProjectDBRow projectRow = createAndInsert(ProjectDBRow.getTableDef(), pPojo);
        // source config and workflows needs project db row to be generated first
        manageProjectWorkflowRows(projectRow, pPojo, false);
        // On create the return values are not used, since the new row is written by
        // createAndInsert.
        manageSourceConfigRows(projectRow, pPojo, false);
        ProjectDataObject pojo = toProjectDataObject(projectRow, true);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    // Only null fields are set: deploy priority 1, scope Application, SCM type NONE, and the
    // package build type from the project defaults.
    private void initializeDefaultsForCreate(ProjectDataObject pPojo) {
        if (pPojo.getDeployPriority() == null) {
            pPojo.setDeployPriority(1);
        }
        if (pPojo.getDeployPriorityScope() == null) {
            pPojo.setDeployPriorityScope(DeployPriorityScopeEnum.Application);
        }

        // The default package build type comes from a ProjectDefaultsPojo filled by
        // Project2Defaults; if that value is empty, "BOTH" is used.
        Project2Defaults defaults = new Project2Defaults();
        ProjectDefaultsPojo defaultsPojo = new ProjectDefaultsPojo();
        defaults.setDefaults(defaultsPojo, null);

        String defaultPackageBuildType = defaultsPojo.getPackageBuildType();
        if (FlexCommonUtils.isEmpty(defaultPackageBuildType)) {
            defaultPackageBuildType = "BOTH";
        }
        // The SCM type is looked up through the NONE constant with valueOf, so that constant must
        // name an SCMTypeEnum constant exactly.
        if (pPojo.getScmType() == null) {
            pPojo.setScmType(SCMTypeEnum.valueOf(FlexDeployModelConstants.SCM_TYPE_NONE));
        }
        if (pPojo.getPackageBuildType() == null) {
            pPojo.setPackageBuildType(PackageBuildTypeEnum.valueOf(defaultPackageBuildType));
        }
    }

    // Reconciles source configuration child rows against the input list, matching each input to an
    // existing row by source number, which each input must carry; returns whether any child row
    // changed.
    protected boolean manageSourceConfigRows(ProjectDBRow pProjectRow, ProjectDataObject pInputPojo, boolean pPatch) throws SQLException {
        boolean isUpdated = false;
        ManageChildRows<ProjectDataObject, ProjectSourceConfigDataObject, ProjectDBRow, ProjectSourceConfigDBRow> util = new ManageChildRows<>(
                pProjectRow.getProjectSourceConfigJoinDef());
        util.setParentRow(pProjectRow);
        util.setChildExistCheckAttributeIndex(ProjectSourceConfigDBRow.SOURCENUMBER_INDEX);
        util.setChildExistCheckAttributeName(ProjectSourceConfigDBRow.SOURCENUMBER_NAME);
        util.setChildExistCheckAttributeRequired(true);
        // pPatch is forwarded as given; the callers in this class always pass false.
        util.manageChildRows(this.getTransaction(), pInputPojo.getProjectSourceConfigs(), pPatch);
        if (util.isUpdated()) {
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * Update project
     * @param pPojo project data object
     * @return updated project data object
     * @throws SQLException
     */
    public ProjectDataObject updateProject(ProjectDataObject pPojo) throws SQLException {
        // A full update: every project column is taken from pPojo, and workflows and source
        // configurations are always reconciled.
        String methodName = "updateProject";
        LOG.logFinerEntering(methodName, pPojo);
        validate(pPojo, RESTMethodEnum.PUT);
        adjustInputDataObject(pPojo);
        ProjectDBRow row = ProjectDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getProjectId());
        // fromDataObject takes all fields from the input, not only the set ones as
        // fromDataObjectPatch does.
        row.fromDataObject(pPojo);

        if (row.isAttributeUpdated(ProjectDBRow.SCMTYPE_INDEX)) {
            LOG.logFinest(methodName, "SCM type changed to {0} for project {1}. Deleting all source configuration rows.", row.getScmType(),
                    row.getProjectName());
            deleteAllSourceConfigRows(row);
        }

        boolean workflowsUpdated = manageProjectWorkflowRows(row, pPojo, false);
        boolean sourceConfigUpdated = manageSourceConfigRows(row, pPojo, false);
        // Unlike patchProject, this test does not look at the build sequence block.
        if (workflowsUpdated || sourceConfigUpdated) {
            row.forceUpdate(this.getTransaction());
        } else {
            row.update(this.getTransaction());
        }
        ProjectDataObject pojo = toProjectDataObject(row, true);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    // Reconciles workflow rows by workflow type, then the instance rows of each input workflow by
    // instance id, and returns whether any child row changed.
    protected boolean manageProjectWorkflowRows(ProjectDBRow pProjectRow, ProjectDataObject pProjectPojo, boolean pPatch) throws SQLException {
        String methodName = "manageProjectWorkflowRows";
        LOG.logFinerEntering(methodName);
        boolean isUpdated = false;

        // delete inactive workflows first, before managing the input workflows
        cleanupInactiveProjectWorkflows(pProjectRow);

        // Inactive workflows are already deleted, so the matching below compares input only with
        // active workflows.
        ManageChildRows<ProjectDataObject, ProjectWorkflowDataObject, ProjectDBRow, ProjectWorkflowDBRow> util = new ManageChildRows<>(
                pProjectRow.getProjectWorkflowJoinDef());
        Set<Long> reconcileTargetGroupIds = new HashSet<>();
        util.setParentRow(pProjectRow);
        // Workflows are matched to existing rows by workflow type, and each input workflow must
        // carry a type.
        util.setChildExistCheckAttributeIndex(ProjectWorkflowDBRow.PROJECTWORKFLOWTYPE_INDEX);
        util.setChildExistCheckAttributeName(ProjectWorkflowDBRow.PROJECTWORKFLOWTYPE_NAME);
        util.setChildExistCheckAttributeRequired(true);
        util.manageChildRows(this.getTransaction(), pProjectPojo.getProjectWorkflows(), pPatch);
        if (util.isUpdated()) {
            isUpdated = true;
        }

        // Input workflows are indexed by type; if two inputs share a type, the later one wins.
        Map<String, ProjectWorkflowDataObject> inputProjectWorkflows = new HashMap<>();
        if (pProjectPojo.getProjectWorkflows() != null) {
            for (ProjectWorkflowDataObject pwfObj : pProjectPojo.getProjectWorkflows()) {
                inputProjectWorkflows.put(pwfObj.getProjectWorkflowType(), pwfObj);
            }
        }

        // Only workflow rows whose type appears in the input have their instances reconciled; the
        // others keep their instances.
        for (ProjectWorkflowDBRow projectWfRow : pProjectRow.getProjectWorkflowDBRows()) {
            ProjectWorkflowDataObject pwfObj = inputProjectWorkflows.get(projectWfRow.getProjectWorkflowType());
            if (pwfObj != null) {
                // Instance ids are collected before the reconcile, so instances about to be
                // removed are also queued for property set reconciliation.
                projectWfRow.getProjectWorkflowInstanceDBRows().stream().forEach(workflowInstanceRow -> {
                    reconcileTargetGroupIds.add(workflowInstanceRow.getInstanceId());
                });
                ManageChildRows<ProjectWorkflowDataObject, ProjectWorkflowInstanceDataObject, ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow> util2 = new ManageChildRows<>(
                        projectWfRow.getProjectWorkflowInstanceJoinDef());
                util2.setParentRow(projectWfRow);
                util2.setChildExistCheckAttributeIndex(ProjectWorkflowInstanceDBRow.INSTANCEID_INDEX);
                util2.setChildExistCheckAttributeName(ProjectWorkflowInstanceDBRow.INSTANCEID_NAME);
                util2.setChildExistCheckAttributeRequired(true);
                // Instance rows are always reconciled with patch false, whatever pPatch is.
                util2.manageChildRows(this.getTransaction(), pwfObj.getProjectWorkflowInstances(), false);
                if (util2.isUpdated()) {
                    isUpdated = true;
                }
                // Collecting again after the reconcile adds the new instances: before {10, 11} and
                // input {11, 12} give {10, 11, 12}.
                projectWfRow.getProjectWorkflowInstanceDBRows().stream().forEach(workflowInstanceRow -> {
                    reconcileTargetGroupIds.add(workflowInstanceRow.getInstanceId());
                });
            }
        }
        // The set is queued even when it is empty; then nothing is created.
        reconcileTargetGroupPropertySetUpdates(reconcileTargetGroupIds);
        LOG.logFinerExiting(methodName, isUpdated);
        return isUpdated;
    }

    // Deletes each workflow row whose active flag is not "Y", a null flag included, and keeps only
    // active ones in the project row's child list.
    private void cleanupInactiveProjectWorkflows(ProjectDBRow pRow) throws SQLException {
        List<ProjectWorkflowDBRow> updatedRows = new ArrayList<>();
        List<ProjectWorkflowDBRow> currentProjectWfRows = pRow.getProjectWorkflowDBRows();
        for (ProjectWorkflowDBRow r : currentProjectWfRows) {
            // The comparison is "Y".equals, so a null active flag counts as inactive.
            if ("Y".equals(r.getIsActive())) {
                updatedRows.add(r);
            } else {
                r.delete(getTransaction());
            }
        }
        // Swapping in the filtered list keeps later reads in this call from seeing the deleted
        // rows.
        pRow.setProjectWorkflowDBRows(updatedRows);
    }

    // Builds the data object from the row and its loaded child rows; inactive workflows are always
    // left out.
    protected ProjectDataObject toProjectDataObject(ProjectDBRow pProjectRow, boolean pIsSingleProject) throws SQLException {
        ProjectDataObject projectObject = pProjectRow.toDataObject();
        List<ProjectWorkflowDataObject> projectWfObjects = new ArrayList<>();
        for (ProjectWorkflowDBRow projectWfRow : pProjectRow.getProjectWorkflowDBRows()) {
            if ("Y".equals(projectWfRow.getIsActive())) {
                ProjectWorkflowDataObject projectWfObject = projectWfRow.toDataObject();
                // Instances and the next build sequence number are filled in only when
                // pIsSingleProject is true; list conversions leave them unset.
                if (pIsSingleProject) {
                    List<ProjectWorkflowInstanceDataObject> projectWfInstObjects = new ArrayList<>();
                    for (ProjectWorkflowInstanceDBRow projectWfInst : projectWfRow.getProjectWorkflowInstanceDBRows()) {
                        InstanceDetails instance = InstanceCache.singleton().getInstance(projectWfInst.getInstanceId());
                        // only instances found in the cache and generic ones are returned
                        if (instance != null && instance.isGeneric()) {
                            projectWfInstObjects.add(projectWfInst.toDataObject());
                        }
                    }
                    projectWfObject.setProjectWorkflowInstances(projectWfInstObjects);
                }
                projectWfObjects.add(projectWfObject);
            }
        }
        projectObject.setProjectWorkflows(projectWfObjects);
        List<ProjectSourceConfigDataObject> projectSourceConfigObjects = new ArrayList<>();
        // Source configurations and tag assignments are copied in both modes.
        for (ProjectSourceConfigDBRow projectSourceConfigRow : pProjectRow.getProjectSourceConfigDBRows()) {
            projectSourceConfigObjects.add(projectSourceConfigRow.toDataObject());
        }
        projectObject.setProjectSourceConfigs(projectSourceConfigObjects);
        List<TagAssignmentDataObject> projectTagObjects = new ArrayList<>();
        for (TagAssignmentDBRow projectTagRow : pProjectRow.getProjectTagAssignmentDBRows()) {
            projectTagObjects.add(projectTagRow.toDataObject());
        }
        projectObject.setProjectTagAssignments(projectTagObjects);
        // getNextSequenceNumber is read only for a single project.
        if (pIsSingleProject) {
            projectObject.setNextBuildSequenceNumber(pProjectRow.getNextSequenceNumber());
        }
        return projectObject;
    }

    // Returns an empty list for a null or empty input; otherwise converts each row in input order,
    // as list items without instances.
    private List<ProjectDataObject> toProjectDataObjects(List<ProjectDBRow> pRows) throws SQLException {
        String methodName = "toProjectDataObjects";
        LOG.logFinerEntering(methodName, pRows);
        List<ProjectDataObject> projectObjects = new ArrayList<>();
        // The child rows of all projects are read in one query per child type, using the join
        // definition of the first row, which holds for every project row.
        if (FlexCommonUtils.isNotEmpty(pRows)) {
            // Reads all project workflow rows associated with input projects in one go
            ReadJoinedDBRows<ProjectDBRow, ProjectWorkflowDBRow> readWorkflowRows = new ReadJoinedDBRows<>(this.getTransaction(), pRows,
                    pRows.get(0).getProjectWorkflowJoinDef());
            readWorkflowRows.readChildRows();
            // Reads all source config rows associated with input projects in one go
            ReadJoinedDBRows<ProjectDBRow, ProjectSourceConfigDBRow> readSourceConfigRows = new ReadJoinedDBRows<>(this.getTransaction(), pRows,
                    pRows.get(0).getProjectSourceConfigJoinDef());
            readSourceConfigRows.readChildRows();
            // Reads all tag assignment rows associated with input projects in one go
            ReadJoinedDBRows<ProjectDBRow, TagAssignmentDBRow> readTagRows = new ReadJoinedDBRows<>(this.getTransaction(), pRows,
                    pRows.get(0).getProjectTagAssignmentJoinDef());
            readTagRows.readChildRows();

            // Runs after the bulk reads, so toProjectDataObject finds each project's child rows
            // already loaded.
            for (ProjectDBRow row : pRows) {
                ProjectDataObject projectObject = toProjectDataObject(row, false);
                projectObjects.add(projectObject);
            }
        }
        LOG.logFinerExiting(methodName, projectObjects);
        return projectObjects;
    }

    // Throws for a null pPojo; for PATCH and PUT it reads the stored row first, and returns
    // without further checks when no row has that id.
    private void validate(ProjectDataObject pPojo, RESTMethodEnum pRestMethod) throws SQLException {
        String methodName = "validate";
        LOG.logFinerEntering(methodName, pRestMethod);
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("Project");
        }
        ProjectDBRow projectRow = null;
        // POST skips this lookup, so projectRow stays null and the PATCH block below is not
        // reached for it.
        if (RESTMethodEnum.PATCH.equals(pRestMethod) || RESTMethodEnum.PUT.equals(pRestMethod)) {
            projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pPojo.getProjectId());
            if (projectRow == null) {
                // a missing project is only logged here, no validation error is raised
                LOG.logInfo(methodName, "Project not found for id {0}", pPojo.getProjectId());
                LOG.logFinerExiting(methodName);
                return;
            }
        }

        // Each stored string is passed to valueOf, so it must match an enum constant name exactly.
        if (RESTMethodEnum.PATCH.equals(pRestMethod)) {
            if (pPojo.getProjectClassification() == null) {
                pPojo.setProjectClassification(ProjectClassificationEnum.valueOf(projectRow.getProjectClassification()));
            }
            if (pPojo.getProjectType() == null && projectRow.getProjectType() != null) {
                pPojo.setProjectType(ProjectTypeEnum.valueOf(projectRow.getProjectType()));
            }
            if (pPojo.getScmType() == null) {
                pPojo.setScmType(SCMTypeEnum.valueOf(projectRow.getScmType()));
            }
        }
        // These checks run after the PATCH values are filled in, so the source configuration check
        // uses the SCM type and classification in effect.
        validateNotAllowedInputs(pPojo, pRestMethod);
        validateNextBuildSeqNumberMustBePositive(pPojo);

        LOG.logFinerExiting(methodName);
    }

    // POST input must not carry a project id; source configurations are then checked for every
    // method.
    private void validateNotAllowedInputs(ProjectDataObject pPojo, RESTMethodEnum pRestMethod) {
        if (RESTMethodEnum.POST.equals(pRestMethod)) {
            if (pPojo.getProjectId() != null) {
                throw new FlexDeployValidationException("FDML-25028");
            }
        }

        // source configurations are only allowed for non-utility projects with an SCM type other than none
        if (((pPojo.getScmType() != null) && (!SCMTypeEnum.NONE.equals(pPojo.getScmType()))
                && (!ProjectClassificationEnum.Utility.equals(pPojo.getProjectClassification())))
                || (!FlexCommonUtils.isNotEmpty(pPojo.getProjectSourceConfigs()))) {
            // Passes when there are no source configurations, or when the SCM type is set, not
            // NONE, and the classification is not Utility; SCM NONE with one configuration reaches
            // the throw.
            return;
        }
        throw new FlexDeployValidationException("FDML-25008");
    }

    // Null means no change is asked for; values below 1, such as 0 or -5, are rejected.
    private void validateNextBuildSeqNumberMustBePositive(ProjectDataObject pPojo) {
        if (pPojo.getNextBuildSequenceNumber() != null && pPojo.getNextBuildSequenceNumber() < 1L) {
            throw new FlexDeployValidationException("FDML-25031");
        }
    }

    // Returns all source configurations of a project, sorted by source number; there is no
    // readable filter and the rows are read fresh, not through a project row.
    public List<ProjectSourceConfigDataObject> getProjectSourceConfigurationDataObjects(Long pProjectId) throws SQLException {
        List<ProjectSourceConfigDataObject> result = new ArrayList<>();
        FlexDBQueryCriteria criteria = ProjectSourceConfigDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectSourceConfigDBRow.PROJECTID_INDEX, pProjectId);
        List<ProjectSourceConfigDBRow> rows = ProjectSourceConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);
        for (ProjectSourceConfigDBRow row : rows) {
            result.add(row.toDataObject());
        }
        // The sort names the getter as a string, so renaming getSourceNumber breaks this sort.
        FlexCommonUtils.sort(result, "getSourceNumber");
        return result;
    }

    // Returns null when the project does not exist; otherwise the SCM configuration built by the
    // project row.
    public ProjectSCMConfiguration getProjectSCMConfiguration(Long pProjectId) throws SQLException {
        String methodName = "getProjectSCMConfiguration";
        LOG.logFinerEntering(methodName, pProjectId);
        ProjectDBRow projectRow = getProjectRowById(pProjectId);
        ProjectSCMConfiguration projectSCMConfiguration = null;
        if (projectRow != null) {
            projectSCMConfiguration = projectRow.getProjectSCMConfiguration();
        }
        LOG.logFinerExiting(methodName);
        return projectSCMConfiguration;
    }

    /**
     * Get all the projects that are using a particular SCM Instance ID in all their source configuration.
     */
    public List<Long> getProjectsUsingSCMInstance(Long pSCMInstanceId) throws SQLException {
        // Only the project id column is selected, with -1 passed as the limit, and the ids go
        // through a set so a project with several matching configurations appears once.
        String methodName = "getProjectsUsingSCMInstance";
        LOG.logFinerEntering(methodName, pSCMInstanceId);
        Set<Long> matchingProjects = new HashSet<>();

        FlexSelectPartialStatement<ProjectSourceConfigDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(),
                ProjectSourceConfigTableDef.singleton(), -1);

        stmt.select(ProjectSourceConfigTableDef.AttributesEnum.ProjectId.name());
        stmt.andWhere(ProjectSourceConfigTableDef.AttributesEnum.InstanceId.name(), pSCMInstanceId);

        stmt.execute();
        List<ProjectSourceConfigDBRow> projectSourceConfigDBRows = stmt.getRows();

        for (ProjectSourceConfigDBRow projectSourceConfigDBRow : projectSourceConfigDBRows) {
            matchingProjects.add(projectSourceConfigDBRow.getProjectId());
        }

        // The ids come from a HashSet, so their order carries no meaning.
        List<Long> projectIds = new ArrayList<>(matchingProjects);
        LOG.logFinerExiting(methodName, projectIds);
        return projectIds;
    }

    // Returns the raw row or null, with no readable filter and no conversion.
    public ProjectDBRow getProjectRowById(Long pProjectId) throws SQLException {
        return ProjectTableDef.singleton().selectByPrimaryKey(this.getTransaction(), pProjectId);
    }

    // Runs the latest workflow execution query with the caller's criteria and sort order, with no
    // readable filter; a null page input becomes a default one.
    public List<ProjectLatestWorkflowExecutionQueryResultRow> getProjectStatusByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        String methodName = "getProjectStatusByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        if (pPageInput == null) {
            pPageInput = new FlexPageInput();
        }

        ProjectLatestWorkflowExecutionQuery query = new ProjectLatestWorkflowExecutionQuery();
        query.setQueryCriteria(pQueryCriteria);
        query.setOrderByCriteria(pOrderByCriteria);

        FlexQueryStatement<ProjectLatestWorkflowExecutionQueryResultRow> stmt = new FlexQueryStatement<>(getTransaction(), query, pPageInput);
        stmt.execute();

        List<ProjectLatestWorkflowExecutionQueryResultRow> rows = stmt.getRows();

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    // Fetches latest execution rows for the given execution ids, with no ordering and the default
    // page input.
    public List<ProjectLatestWorkflowExecutionQueryResultRow> getProjectStatusesIN(List<Long> pExecutionIds) throws SQLException {
        String methodName = "getProjectStatusesIN";
        LOG.logFinerEntering(methodName, pExecutionIds);
        FlexDBQueryCriteria crit = new ProjectLatestWorkflowExecutionQuery().createQueryCriteria();
        crit.andIN(ProjectLatestWorkflowExecutionQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pExecutionIds);

        List<ProjectLatestWorkflowExecutionQueryResultRow> rows = getProjectStatusByQueryAndOrderCriteria(crit, null, null);

        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    // Returns the execution ids of the latest deploy executions for one project, read without a
    // page input.
    public List<Long> getProjectStatusExecutionIdsForProject(Long pProjectId) throws SQLException {
        String methodName = "getProjectStatusExecutionIdsForProject";
        LOG.logFinerEntering(methodName, pProjectId);

        List<Long> workflowExecutionIds = new ArrayList<>();
        ProjectLatestWorkflowExecutionQuery query = new ProjectLatestWorkflowExecutionQuery();
        FlexDBQueryCriteria crit = query.createQueryCriteria();
        crit.andEqual(ProjectLatestWorkflowExecutionQueryResultRow.PROJECTID_INDEX, pProjectId);
        crit.andEqual(ProjectLatestWorkflowExecutionQueryResultRow.WORKFLOWTYPE_INDEX, FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY);
        FlexQueryStatement<ProjectLatestWorkflowExecutionQueryResultRow> stmt = new FlexQueryStatement<>(getTransaction(), query);
        stmt.execute();
        for (ProjectLatestWorkflowExecutionQueryResultRow row : stmt.getRows()) {
            workflowExecutionIds.add(row.getWorkflowExecutionId());
        }
        LOG.logFinerExiting(methodName, workflowExecutionIds);
        return workflowExecutionIds;
    }

    // Lists every build environment offered for the project; -1 is passed as the row limit.
    public List<ProjectBuildEnvironmentsLOVQueryResultRow> getProjectBuildEnvironments(Long pProjectId) throws SQLException {
        String methodName = "getProjectBuildEnvironments";
        LOG.logFinerEntering(methodName, pProjectId);
        ProjectBuildEnvironmentsLOVQuery q = new ProjectBuildEnvironmentsLOVQuery();
        q.setBindProjectId(pProjectId);
        // The project id is set as a bind value of the query, not as a criteria condition.
        List<ProjectBuildEnvironmentsLOVQueryResultRow> rows = q.selectAll(getTransaction(), -1);
        LOG.logFinerExiting(methodName, rows);
        return rows;
    }

    // Narrows the project's build environment list to one environment id and returns the first
    // row, or null when the environment is not in the list.
    public ProjectBuildEnvironmentsLOVQueryResultRow getProjectBuildEnvironmentRowForEnvironmentId(Long pProjectId, Long pEnvironmentId)
            throws SQLException {
        String methodName = "getProjectBuildEnvironmentRowForEnvironmentId";
        LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId);
        ProjectBuildEnvironmentsLOVQuery q = new ProjectBuildEnvironmentsLOVQuery();
        q.setBindProjectId(pProjectId);
        // The criteria come from the query object's own createQueryCriteria and are not handed to
        // it again; selectAll is given a limit of 1.
        q.createQueryCriteria().andEqual(ProjectBuildEnvironmentsLOVQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
        List<ProjectBuildEnvironmentsLOVQueryResultRow> rows = q.selectAll(getTransaction(), 1);
        ProjectBuildEnvironmentsLOVQueryResultRow row = null;
        if (!rows.isEmpty()) {
            row = rows.get(0);
        }
        LOG.logFinerExiting(methodName, row);
        return row;
    }

    // An environment is valid for a project exactly when the lookup above finds a row.
    public boolean isValidBuildEnvironmentForProject(Long pProjectId, Long pEnvironmentId) throws SQLException {
        String methodName = "isValidBuildEnvironmentForProject";
        LOG.logFinerEntering(methodName, pProjectId, pEnvironmentId);
        boolean valid = getProjectBuildEnvironmentRowForEnvironmentId(pProjectId, pEnvironmentId) != null;
        LOG.logFinerExiting(methodName, valid);
        return valid;
    }

    // Sleeps a short random time, then reports whether a build of the same project, stream and,
    // when given, package is queued or running.
    public boolean isBuildRunning(ProjectBuildRequestInput pInput) throws SQLException {
        String methodName = "isBuildRunning";
        LOG.logFinerEntering(methodName, pInput);
        // short random delay before checking for running builds
        try {
            // nextInt(300) gives 0 to 299, so the sleep lasts 100 to 399 milliseconds.
            int milliseconds = (new Random(System.currentTimeMillis()).nextInt(300) + 100);
            LOG.logInfo(methodName, "Sleep for {0} milliseconds before checking if there are any builds running.", milliseconds);
            Thread.sleep(milliseconds);
        } catch (Exception ex) {
            // Any exception from the sleep, interruption included, is logged and the check goes
            // on.
            LOG.logInfo(methodName, "Ignoring exception in sleep " + ex);
        }
        boolean running = false;
        ProjectWorkflowExecutionsQuery query = new ProjectWorkflowExecutionsQuery();

        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        // Only build workflow executions count; without a package name, builds of any package on
        // the stream match.
        criteria.andEqual(ProjectWorkflowExecutionsQueryResultRow.WORKFLOWTYPE_INDEX, FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD);
        criteria.andEqual(ProjectWorkflowExecutionsQueryResultRow.PROJECTID_INDEX, pInput.getProjectId());
        criteria.andEqual(ProjectWorkflowExecutionsQueryResultRow.PROJECTSTREAMID_INDEX, pInput.getProjectStreamId());
        if (FlexCommonUtils.isNotEmpty(pInput.getPackageName())) {
            criteria.andEqual(ProjectWorkflowExecutionsQueryResultRow.PACKAGENAME_INDEX, pInput.getPackageName());
        }
        // At most one row is needed: any single queued or running match is enough to return true.
        criteria.andIN(ProjectWorkflowExecutionsQueryResultRow.EXECUTIONSTATUS_INDEX, "Queued", "Running");
        List<ProjectWorkflowExecutionsQueryResultRow> allRows = query.selectAll(getTransaction(), 1);
        running = FlexCommonUtils.isNotEmpty(allRows);

        LOG.logFinerExiting(methodName, running);
        return running;
    }

    // Fills in workflow data before saving: adds a test workflow when deploy or utility exists
    // without one, then copies instance lists from deploy and utility to the dependent workflows.
    private void adjustInputDataObject(ProjectDataObject pPojo) throws SQLException {
        ProjectWorkflowDataObject deployWf = pPojo.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY);
        ProjectWorkflowDataObject predeployWf = pPojo.getProjectWorkflow(FlexDeployModelConstants.WORKFLOW_TYPE_PREDEPLOY);
        ProjectWorkflowDataObject utilityWf = pPojo.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);
        ProjectWorkflowDataObject testWf = pPojo.getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST);
        ProjectWorkflowDataObject syncWf = pPojo.getProjectWorkflow(FlexDeployModelConstants.WORKFLOW_TYPE_SYNCSTATE);

        /**
         * Creates test workflow if missing, only if deploy/utility workflow is defined
         **/
        if (testWf == null && (deployWf != null || utilityWf != null)) {
            // The test workflow is added only if one exists in the workflow table, so projects can
            // still be saved when there is none.
            Long testWorkflowId = new WorkflowDBAccess(getTransaction()).getTestWorkflowId();
            /** Test workflow may not exist **/
            if (testWorkflowId != null) {
                testWf = new ProjectWorkflowDataObject();
                testWf.setProjectWorkflowType(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST);
                // Added straight to the input list; this branch is reached only when a deploy or
                // utility workflow was found in that list.
                pPojo.getProjectWorkflows().add(testWf);
                testWf.setWorkflowId(testWorkflowId);
            }
        }

        // Pre-deploy and sync state workflows take the deploy workflow's instances.
        syncWorkflowInstances(deployWf, predeployWf);
        syncWorkflowInstances(deployWf, syncWf);
        /**
         * Test workflow uses the same instances as the deploy/utility workflow.
         **/
        syncWorkflowInstances(deployWf, testWf);
        // Utility is copied last, so when both deploy and utility have instances, the test
        // workflow ends up with the utility ones.
        syncWorkflowInstances(utilityWf, testWf);
    }

    // Replaces the target's instance list with new objects that carry the target's workflow id and
    // the source's instance ids; does nothing when either workflow or the source list is null.
    private void syncWorkflowInstances(ProjectWorkflowDataObject from, ProjectWorkflowDataObject to) {
        String methodName = "syncWorkflowInstances";
        LOG.logFinerEntering(methodName, from, to);
        // An empty source list still replaces the target list, leaving the target with no
        // instances.
        if (to != null && from != null && from.getProjectWorkflowInstances() != null) {
            List<ProjectWorkflowInstanceDataObject> toInstances = new ArrayList<>();
            for (ProjectWorkflowInstanceDataObject fromInst : from.getProjectWorkflowInstances()) {
                ProjectWorkflowInstanceDataObject toInst = new ProjectWorkflowInstanceDataObject();
                // New objects are built so the target's instances are not shared with the
                // source's, and each points to the target workflow.
                toInst.setProjectWorkflowId(to.getProjectWorkflowId());
                toInst.setInstanceId(fromInst.getInstanceId());
                toInstances.add(toInst);
            }
            to.setProjectWorkflowInstances(toInstances);
        }
        LOG.logFinerExiting(methodName);
    }

    // Returns the instance ids mapped to a project's workflow of the given type, in query order
    // and without a row limit.
    public List<Long> getProjectInstances(Long pProjectId, String pWorkflowType) throws SQLException {
        String methodName = "getProjectInstances";
        LOG.logFinerEntering(methodName, pProjectId, pWorkflowType);
        List<Long> instances = new ArrayList<>();
        ProjectInstanceQuery query = new ProjectInstanceQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(ProjectInstanceQueryResultRow.PROJECTID_INDEX, pProjectId);
        criteria.andEqual(ProjectInstanceQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, pWorkflowType);
        List<ProjectInstanceQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        for (ProjectInstanceQueryResultRow row : rows) {
            instances.add(row.getInstanceId());
        }
        LOG.logFinerExiting(methodName, instances);
        return instances;
    }

    // Uses selectOne, so at most one active workflow per project and type is expected; null when
    // none.
    public ProjectWorkflowDBRow getActiveProjectWorkflowDbRowByType(Long pProjectId, String pProjectWorkflowType) throws SQLException {
        String methodName = "getActiveProjectWorkflowDbRowByType";
        LOG.logFinerEntering(methodName, pProjectId, pProjectWorkflowType);
        FlexDBQueryCriteria criteria = ProjectWorkflowDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectWorkflowDBRow.PROJECTID_INDEX, pProjectId);
        criteria.andEqual(ProjectWorkflowDBRow.PROJECTWORKFLOWTYPE_INDEX, pProjectWorkflowType);
        criteria.andEqual(ProjectWorkflowDBRow.ISACTIVE_INDEX, "Y");
        ProjectWorkflowDBRow prjWfRow = ProjectWorkflowDBRow.getTableDef().selectOne(this.getTransaction(), criteria);
        LOG.logFinerExiting(methodName, prjWfRow);
        return prjWfRow;
    }

    // Builds a core Project from the cached summary with no database access; ProjectCache must
    // return a summary for the id, since its fields are read directly.
    public Project getCoreProjectPojoById(Long pProjectId) {
        String methodName = "getCoreProjectPojoById";
        LOG.logFinerEntering(methodName, pProjectId);

        Project project = new Project();
        CachedProjectSummary projectSummary = ProjectCache.singleton().getProjectSummary(pProjectId);
        project.setProjectId(pProjectId);
        project.setName(projectSummary.getProjectName());
        project.setSCMType(projectSummary.getScmType());
        project.setProjectType(projectSummary.getProjectType());
        // The flags are cached as "Y"/"N" strings; only "Y" gives true.
        project.setPartialDeployment("Y".equals(projectSummary.getPartialDeployments()));
        project.setContainerProject("Y".equals(projectSummary.getContainerProject()));

        LOG.logFinerExiting(methodName, project);
        return project;
    }

    // Selects only the id column with a limit of 1; true when the row exists, with no readable
    // filter.
    public boolean isProjectIdValid(Long pProjectId) throws SQLException {
        String methodName = "isProjectIdValid";
        LOG.logFinerEntering(methodName, pProjectId);
        boolean isValid = false;
        FlexSelectPartialStatement<ProjectDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), ProjectDBRow.getTableDef(), 1);
        stmt.select(ProjectDBRow.PROJECTID_NAME);
        stmt.andWhere(ProjectDBRow.PROJECTID_NAME, pProjectId);

        stmt.execute();
        List<ProjectDBRow> rows = stmt.getRows();
        if (FlexCommonUtils.isNotEmpty(rows)) {
            isValid = true;
        }
        LOG.logFinerExiting(methodName, isValid);
        return isValid;
    }

    // Queues one background action per id in the set, with TARGET_GROUP as object type and
    // ReconcileTargetGroupPropertySetsCall as action class; an empty set queues nothing.
    private void reconcileTargetGroupPropertySetUpdates(Set<Long> pReconcileTargetGroupIds) throws SQLException {
        String methodName = "reconcileTargetGroupPropertySetUpdates";
        LOG.logFinerEntering(methodName);
        // Under JUnit execution nothing is queued; the ids are only logged as a warning.
        if (FlexDeployContext.singleton().isJUnitExecution()) {
            LOG.logWarning(methodName, "Ignore reconcileTargetGroupPropertySetUpdates for {0} for JUnit Execution.", pReconcileTargetGroupIds);
        } else {
            // Queue a background action to reconcile property sets for each target group
            FdBgActionDBAccess bgDbAccess = new FdBgActionDBAccess(getTransaction());
            // The actions are created through the same transaction, so they are saved or discarded
            // with the project change.
            for (Long targetGroupId : pReconcileTargetGroupIds) {
                FdBgActionDataObject bgActionDobj = new FdBgActionDataObject();
                bgActionDobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP.name());
                bgActionDobj.setObjectId(targetGroupId);
                bgActionDobj.setActionClass(ReconcileTargetGroupPropertySetsCall.class.getName());
                bgDbAccess.createBackgroundAction(bgActionDobj);
            }
        }
        LOG.logFinerExiting(methodName);
    }

    // Used by patch when no workflow list is given: every instance currently mapped to the project
    // is queued for property set reconciliation.
    private void reconcileTargetGroupPropertySetForPatch(ProjectDBRow pRow) throws SQLException {
        String methodName = "reconcileTargetGroupPropertySetForPatch";
        LOG.logFinerEntering(methodName, pRow);
        Set<Long> existingTargetGroupIds = new HashSet<>();
        ProjectWorkflowInstanceMappingQuery query = new ProjectWorkflowInstanceMappingQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(ProjectWorkflowInstanceMappingQueryResultRow.PROJECTID_INDEX, pRow.getProjectId());
        // Reads all mappings of the project across its workflows, with -1 as the limit; the set
        // keeps each instance id once.
        List<ProjectWorkflowInstanceMappingQueryResultRow> rows = query.selectAll(getTransaction(), -1);
        rows.stream().forEach(row -> {
            existingTargetGroupIds.add(row.getInstanceId());
        });
        reconcileTargetGroupPropertySetUpdates(existingTargetGroupIds);
        LOG.logFinerExiting(methodName);
    }
}
