/*
 * Exports database rows and build artifacts for builds, workflows, topology, projects and release
 * snapshots into an export folder. Each group of rows is written through writeJsonFile under a
 * zip-style path prefix such as "topology/" or "projects/12/". Each of the five public entry
 * points reads a root set of rows through the transaction held by the superclass, then follows ids
 * outward. Ids taken from one result feed an IN query (getINRows) or an equality criterion for the
 * next table. exportSnapshots reuses exportBuild, exportProject, exportInstance and
 * exportWorkflow, so those helpers must keep writing under the path they are given.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.enums.release.ReleaseSnapshotStatusEnum;
import jaltenix.fd.model.integration.artifactrepository.flexdeploy.FlexDeployArtifactRepositoryIntegration;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ItsEnvConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.PackageObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectSourceConfigDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataValDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.ScanDetailDBRow;
import jaltenix.fd.model2.jdbc.entities.ScanResultDBRow;
import jaltenix.fd.model2.jdbc.entities.ScanResultDetailDBRow;
import jaltenix.fd.model2.jdbc.entities.ScmChangeDBRow;
import jaltenix.fd.model2.jdbc.entities.ScmCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.TestExecutionResultDBRow;
import jaltenix.fd.model2.jdbc.entities.TestSuiteExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.projectitsconfig.ProjectItsConfigForReleaseQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectitsconfig.ProjectItsConfigForReleaseQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstancesForReleaseQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowInstancesForReleaseQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowsForReleaseQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectworkflow.ProjectWorkflowsForReleaseQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no per-call fields of its own; every query goes through getTransaction(), so all reads of
 * one export run on the transaction the caller handed to the constructor.
 */
public class IsolatedNetworkExportDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = IsolatedNetworkExportDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Resolved once when the class loads, by constructing a fresh integration object;
     * getArtifactDir builds every per-version artifact path beneath it, so a later change to the
     * value getRepositoryDirectory reports is not seen by this class.
     */
    private static final String ARTIFACT_REPO_DIRECTORY = new FlexDeployArtifactRepositoryIntegration().getRepositoryDirectory();

    /**
     * The transaction given here is the one every select in this class uses through
     * getTransaction().
     */
    public IsolatedNetworkExportDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Exports one build execution and what it reaches under pPathInZip: the execution row, its
     * artifacts, work items, commits, request, project version with its data, package contents,
     * scan results and test results. Throws FlexDeployValidationException FDML-35005 when the
     * execution's workflow type is not BUILD and FDML-35006 when its status is not Success.
     * pPathInZip must not be null, since isEmpty() is called on it.
     */
    public void exportBuild(Long pExecutionId, File pExportFolder, String pPathInZip) throws SQLException {

        final String methodName = "exportBuild";
        LOG.logFinerEntering(methodName, new Object[]{pExecutionId, pExportFolder, pPathInZip});

        // An empty prefix keeps files at the export root; otherwise one trailing slash is added,
        // e.g. "snapshot-7/wfe-42" becomes "snapshot-7/wfe-42/", so every helper can pass
        // baseZipPath straight to writeJsonFile.
        final String baseZipPath;
        if (pPathInZip.isEmpty()) {
            baseZipPath = "";
        } else {
            baseZipPath = pPathInZip + "/";
        }

        // Work item ids are gathered from both the execution links and the project version links;
        // being a set, an item linked to both is exported once.
        Set<Long> workItemIds = new HashSet<>();

        // The execution row is written before the type and status checks below, so a rejected
        // execution still leaves its JSON file in the export folder when the exception is thrown.
        WorkflowExecutionDBRow weRow = exportWorkflowExecution0(pExecutionId, pExportFolder, baseZipPath);

        // Compares the stored type string with the enum constant's name, so the match is
        // case-sensitive; a null workflow type also fails and throws.
        if (!Project.ProjectWFTypeEnum.BUILD.name().equals(weRow.getWorkflowType())) {
            throw new FlexDeployValidationException("FDML-35005");
        }

        // Same exact-name comparison for the status; only an execution whose status string equals
        // Success goes on to export anything else.
        if (!WorkflowExecutionStatusEnum.Success.name().equals(weRow.getExecutionStatus())) {
            throw new FlexDeployValidationException("FDML-35006");
        }

        final Long projectId = weRow.getProjectId();
        final Long projectVersionId = weRow.getProjectVersionId();

        final Long workflowRequestId = weRow.getWorkflowRequestId();

        // Copies ARTIFACT_REPO_DIRECTORY/<projectId>/<projectVersionId> into "<base>artifacts";
        // for project 12, version 345 and base "snapshot-7/wfe-42/" the target is
        // "snapshot-7/wfe-42/artifacts", and with an empty base it is just "artifacts".
        copyArtifactsIntoZip(getArtifactDir(projectId, projectVersionId), pExportFolder, baseZipPath + "artifacts");

        List<WorkflowExecutionWorkItemDBRow> weiRows = exportWorkflowExecutionWorkItems0(pExecutionId, pExportFolder, baseZipPath);
        for (WorkflowExecutionWorkItemDBRow r : weiRows) {
            workItemIds.add(r.getWorkItemId());
        }

        // Commit ids start with the execution's own commit links; the version's commit ids are
        // merged in further down, before any commit row is read.
        List<WorkflowExecutionCommitDBRow> wecRows = exportWorkflowExecutionCommits0(pExecutionId, pExportFolder, baseZipPath);
        Set<Long> scmCommitIds = new HashSet<>();
        for (WorkflowExecutionCommitDBRow r : wecRows) {
            scmCommitIds.add(r.getScmCommitId());
        }

        // The request row is read by primary key and wrapped in a one-element list because
        // writeJsonFile takes a list of rows.
        WorkflowRequestDBRow wrRow = WorkflowRequestDBRow.getTableDef().selectByPrimaryKey(getTransaction(), workflowRequestId);
        List<WorkflowRequestDBRow> wrRows = new ArrayList<>();
        wrRows.add(wrRow);
        writeJsonFile(pExportFolder, baseZipPath, wrRows);

        // Inputs and request instances are both selected by the request id taken from the
        // execution row.
        exportWorkflowRequestInputs0(workflowRequestId, pExportFolder, baseZipPath);

        exportWorkflowRequestInstances0(workflowRequestId, pExportFolder, baseZipPath);

        ProjectVersionDBRow pvRow = exportProjectVersion0(projectVersionId, pExportFolder, baseZipPath);

        // The data rows are returned so that their ids can select the data values in the next
        // step.
        List<ProjectVersionDataDBRow> pvdRows = exportProjectVersionData0(projectVersionId, pExportFolder, baseZipPath);

        exportProjectVersionDataValues0(pvdRows, pExportFolder, baseZipPath);

        // The package part runs only when the version has an effective package name, because
        // exportProjectPackage0 matches the package on that name.
        if (pvRow.getEffectivePackageName() != null) {

            exportPackageObjects0(projectVersionId, pExportFolder, baseZipPath);

            List<ProjectPackageDBRow> pkgRows = exportProjectPackage0(pvRow, pExportFolder, baseZipPath);

            // Each step in this chain uses ids from the one before: package ids select package
            // files, their project object ids select objects, object ids select attributes, and
            // objects and attributes then give the type and attribute definition ids.
            if (!pkgRows.isEmpty()) {

                List<ProjectPackageFileDBRow> pkgFileRows = exportProjectPackageFiles0(pkgRows, pExportFolder, baseZipPath);

                List<ProjectObjectDBRow> projectObjRows = exportProjectPackageObjects0(pkgFileRows, pExportFolder, baseZipPath);

                List<ProjectObjectAttributeDBRow> poaRows = exportProjectObjectAttributes0(projectObjRows, pExportFolder, baseZipPath);

                exportObjectTypes0(projectObjRows, pExportFolder, baseZipPath);

                exportObjectAttributeDefs0(poaRows, pExportFolder, baseZipPath);

            }
        }

        // Version commit ids join the execution commit ids in the same set, so a commit recorded
        // by both is fetched once.
        List<ProjectVersionCommitDBRow> pvcRows = exportProjectVersionCommits0(projectVersionId, pExportFolder, baseZipPath);

        for (ProjectVersionCommitDBRow r : pvcRows) {
            scmCommitIds.add(r.getScmCommitId());
        }

        // Skipped when neither source produced a commit id, so neither commit lookup is called
        // with an empty set.
        if (!scmCommitIds.isEmpty()) {

            exportScmCommits0(scmCommitIds, pExportFolder, baseZipPath);

            exportScmCommitChanges0(scmCommitIds, pExportFolder, baseZipPath);
        }

        // Version work items are added to workItemIds after the execution ones; the combined set
        // is read only at the end of the method.
        List<ProjectVersionWorkItemDBRow> pviRows = exportProjectVersionIssues0(projectVersionId, pExportFolder, baseZipPath);
        for (ProjectVersionWorkItemDBRow r : pviRows) {
            workItemIds.add(r.getWorkItemId());
        }

        // Scan results are tied to the execution, not to the version; result details and the scan
        // details they point at follow only when at least one result exists.
        List<ScanResultDBRow> srRows = exportExecutionScanResults0(pExecutionId, pExportFolder, baseZipPath);

        if (!srRows.isEmpty()) {
            List<ScanResultDetailDBRow> srdRows = exportScanResultDetails0(srRows, pExportFolder, baseZipPath);

            exportScanDetails0(srdRows, pExportFolder, baseZipPath);
        }

        // Suite executions lead to test executions, whose ids select results and whose endpoint
        // ids select endpoints; nothing below runs when the build has no suite executions.
        List<TestSuiteExecutionDBRow> tseRows = exportTestSuiteExecutions0(pExecutionId, pExportFolder, baseZipPath);

        if (!tseRows.isEmpty()) {
            List<TestExecutionDBRow> teRows = exportTestExecutions0(tseRows, pExportFolder, baseZipPath);

            exportTestExecutionResults0(teRows, pExportFolder, baseZipPath);

            exportEndpoints0(teRows, pExportFolder, baseZipPath);
        }

        // Work items are exported last because both the execution and the version add to
        // workItemIds; their issue tracking system ids then select the tracking system rows.
        if (!workItemIds.isEmpty()) {
            List<WorkItemDBRow> workItemRows = exportWorkItems0(workItemIds, pExportFolder, baseZipPath);

            exportIssueTrackingSystems0(workItemRows, pExportFolder, baseZipPath);

        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Collects the tracking system id of every work item in a list, repeats included, then reads
     * the matching tracking system rows with one IN query and writes them under the build prefix.
     */
    private void exportIssueTrackingSystems0(List<WorkItemDBRow> itsIssueRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> itsIds = new ArrayList<>();
        for (WorkItemDBRow r : itsIssueRows) {
            Long itsId = r.getIssueTrackingSystemId();
            itsIds.add(itsId);
        }
        List<IssuetrackingsystemDBRow> itsRows = getINRows(IssuetrackingsystemDBRow.getTableDef(), IssuetrackingsystemDBRow.ISSUETRACKINGSYSTEMID_INDEX, itsIds);
        writeJsonFile(pExportFolder, baseZipPath, itsRows);
    }

    /**
     * Copies the id set into a list because getINRows takes a list; returns the rows so the caller
     * can reach their tracking systems.
     */
    private List<WorkItemDBRow> exportWorkItems0(Set<Long> itsIssueIds, File pExportFolder, String baseZipPath) throws SQLException {
        List<WorkItemDBRow> workItemRows = getINRows(WorkItemDBRow.getTableDef(), WorkItemDBRow.WORKITEMID_INDEX, new ArrayList<>(itsIssueIds));
        writeJsonFile(pExportFolder, baseZipPath, workItemRows);
        return workItemRows;
    }

    /**
     * Results are selected by test execution id, so one IN query covers every test execution of
     * the build.
     */
    private void exportTestExecutionResults0(List<TestExecutionDBRow> teRows, File pExportFolder, String pPathInZip) throws SQLException {
        List<Long> teIds = new ArrayList<>();
        for (TestExecutionDBRow r : teRows) {
            teIds.add(r.getTestExecutionId());
        }
        List<TestExecutionResultDBRow> terRows = getINRows(TestExecutionResultDBRow.getTableDef(), TestExecutionResultDBRow.TESTEXECUTIONID_INDEX, teIds);
        writeJsonFile(pExportFolder, pPathInZip, terRows);

    }

    /**
     * Endpoint ids come straight from the test executions into a list, so two executions against
     * the same endpoint put its id in twice.
     */
    private void exportEndpoints0(List<TestExecutionDBRow> teRows, File pExportFolder, String pPathInZip) throws SQLException {
        List<Long> epIds = new ArrayList<>();
        for (TestExecutionDBRow r : teRows) {
            epIds.add(r.getEndpointId());
        }
        List<EndpointDBRow> epRows = getINRows(EndpointDBRow.getTableDef(), EndpointDBRow.ENDPOINTID_INDEX, epIds);
        writeJsonFile(pExportFolder, pPathInZip, epRows);
    }

    /**
     * Looks up test executions by their parent suite execution ids and returns them for the
     * results and endpoints steps.
     */
    private List<TestExecutionDBRow> exportTestExecutions0(List<TestSuiteExecutionDBRow> tseRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> tseIds = new ArrayList<>();
        for (TestSuiteExecutionDBRow r : tseRows) {
            tseIds.add(r.getTestSuiteExecutionId());
        }
        List<TestExecutionDBRow> teRows = getINRows(TestExecutionDBRow.getTableDef(), TestExecutionDBRow.TESTSUITEEXECUTIONID_INDEX, tseIds);
        writeJsonFile(pExportFolder, baseZipPath, teRows);
        return teRows;
    }

    /**
     * Root of the test chain: suite executions whose WORKFLOWEXECUTIONID equals the build
     * execution id; an empty result makes the caller skip the rest of the chain.
     */
    private List<TestSuiteExecutionDBRow> exportTestSuiteExecutions0(Long pExecutionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = TestSuiteExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TestSuiteExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pExecutionId);
        List<TestSuiteExecutionDBRow> tseRows = TestSuiteExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, tseRows);
        return tseRows;
    }

    /**
     * Scan detail ids are taken from the result-detail link rows, so only details referenced by
     * this build's scan results are exported.
     */
    private void exportScanDetails0(List<ScanResultDetailDBRow> srdRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> scanDetailIds = new ArrayList<>();
        for (ScanResultDetailDBRow r : srdRows) {
            scanDetailIds.add(r.getScanDetailId());
        }
        List<ScanDetailDBRow> sdRows = getINRows(ScanDetailDBRow.getTableDef(), ScanDetailDBRow.SCANDETAILID_INDEX, scanDetailIds);
        writeJsonFile(pExportFolder, baseZipPath, sdRows);
    }

    /**
     * Selects the link rows of every given scan result by SCANRESULTID and returns them for
     * exportScanDetails0.
     */
    private List<ScanResultDetailDBRow> exportScanResultDetails0(List<ScanResultDBRow> srRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> scanResultIds = new ArrayList<>();
        for (ScanResultDBRow r : srRows) {
            scanResultIds.add(r.getScanResultId());
        }
        List<ScanResultDetailDBRow> srdRows = getINRows(ScanResultDetailDBRow.getTableDef(), ScanResultDetailDBRow.SCANRESULTID_INDEX, scanResultIds);
        writeJsonFile(pExportFolder, baseZipPath, srdRows);
        return srdRows;
    }

    /**
     * Root of the scan chain, filtered on the execution id; the caller checks for an empty result
     * before going further.
     */
    private List<ScanResultDBRow> exportExecutionScanResults0(Long pExecutionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = ScanResultDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ScanResultDBRow.WORKFLOWEXECUTIONID_INDEX, pExecutionId);
        List<ScanResultDBRow> srRows = ScanResultDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, srRows);

        return srRows;
    }

    /**
     * Work item links of the project version; their work item ids are merged into the caller's
     * set.
     */
    private List<ProjectVersionWorkItemDBRow> exportProjectVersionIssues0(Long projectVersionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectVersionWorkItemDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectVersionWorkItemDBRow.PROJECTVERSIONID_INDEX, projectVersionId);
        List<ProjectVersionWorkItemDBRow> pviRows = ProjectVersionWorkItemDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, pviRows);

        return pviRows;
    }

    /**
     * Change rows are selected by commit id, so every change of each exported commit is included.
     */
    private void exportScmCommitChanges0(Set<Long> scmCommitIds, File pExportFolder, String baseZipPath) throws SQLException {
        List<ScmChangeDBRow> scmChangeRows = getINRows(ScmChangeDBRow.getTableDef(), ScmChangeDBRow.SCMCOMMITID_INDEX, new ArrayList<>(scmCommitIds));
        writeJsonFile(pExportFolder, baseZipPath, scmChangeRows);
    }

    /**
     * Reads commit rows for the combined execution and version commit ids; the set is copied into
     * a list for getINRows.
     */
    private void exportScmCommits0(Set<Long> scmCommitIds, File pExportFolder, String baseZipPath) throws SQLException {
        List<ScmCommitDBRow> scmComRows = getINRows(ScmCommitDBRow.getTableDef(), ScmCommitDBRow.SCMCOMMITID_INDEX, new ArrayList<>(scmCommitIds));
        writeJsonFile(pExportFolder, baseZipPath, scmComRows);
    }

    /**
     * Commit links of the project version, returned so the caller can add their commit ids before
     * commits are read.
     */
    private List<ProjectVersionCommitDBRow> exportProjectVersionCommits0(Long projectVersionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectVersionCommitDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectVersionCommitDBRow.PROJECTVERSIONID_INDEX, projectVersionId);
        List<ProjectVersionCommitDBRow> pvcRows = ProjectVersionCommitDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, pvcRows);

        return pvcRows;
    }

    /**
     * A set removes repeated definition ids before the IN query, so 50 attribute rows over 3
     * distinct definitions query just 3 ids.
     */
    private void exportObjectAttributeDefs0(List<ProjectObjectAttributeDBRow> poaRows, File pExportFolder, String baseZipPath) throws SQLException {
        Set<Long> objAtDefIds = new HashSet<>();
        for (ProjectObjectAttributeDBRow r : poaRows) {
            objAtDefIds.add(r.getObjectAttrDefId());
        }
        List<ObjectAttributeDefDBRow> oaRows = getINRows(ObjectAttributeDefDBRow.getTableDef(), ObjectAttributeDefDBRow.OBJECTATTRDEFID_INDEX, new ArrayList<>(objAtDefIds));
        writeJsonFile(pExportFolder, baseZipPath, oaRows);
    }

    /**
     * Reads attributes for all given project objects with one IN query; exportBuild uses the
     * returned rows to reach attribute definitions, while exportProject only needs the write.
     */
    private List<ProjectObjectAttributeDBRow> exportProjectObjectAttributes0(List<ProjectObjectDBRow> projectObjRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> poIds = new ArrayList<>();
        for (ProjectObjectDBRow r : projectObjRows) {
            poIds.add(r.getProjectObjectId());
        }
        List<ProjectObjectAttributeDBRow> poaRows = getINRows(ProjectObjectAttributeDBRow.getTableDef(), ProjectObjectAttributeDBRow.PROJECTOBJECTID_INDEX, poIds);
        writeJsonFile(pExportFolder, baseZipPath, poaRows);
        return poaRows;
    }

    /**
     * Object type ids are gathered in a set so each type is read and written once even when many
     * objects share it.
     */
    private void exportObjectTypes0(List<ProjectObjectDBRow> projectObjRows, File pExportFolder, String baseZipPath) throws SQLException {
        Set<Long> objTypeIds = new HashSet<>();
        for (ProjectObjectDBRow r : projectObjRows) {
            objTypeIds.add(r.getObjectTypeId());
        }

        List<ObjectTypeDBRow> otRows = getINRows(ObjectTypeDBRow.getTableDef(), ObjectTypeDBRow.OBJECTTYPEID_INDEX, new ArrayList<>(objTypeIds));

        writeJsonFile(pExportFolder, baseZipPath, otRows);
    }

    /**
     * Project object ids come from the package file rows, one per file, and go to the IN query
     * without removing repeats.
     */
    private List<ProjectObjectDBRow> exportProjectPackageObjects0(List<ProjectPackageFileDBRow> ppfRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> projectObjectIds = new ArrayList<>();
        for (ProjectPackageFileDBRow r : ppfRows) {
            projectObjectIds.add(r.getProjectObjectId());
        }
        List<ProjectObjectDBRow> projectObjRows = getINRows(ProjectObjectDBRow.getTableDef(), ProjectObjectDBRow.PROJECTOBJECTID_INDEX, projectObjectIds);
        writeJsonFile(pExportFolder, baseZipPath, projectObjRows);
        return projectObjRows;
    }

    /**
     * Collects the ids of the given packages and selects the package file rows that reference
     * them.
     */
    private List<ProjectPackageFileDBRow> exportProjectPackageFiles0(List<ProjectPackageDBRow> ppRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> ppfIds = new ArrayList<>();
        for (ProjectPackageDBRow r : ppRows) {
            ppfIds.add(r.getProjectPackageId());
        }
        List<ProjectPackageFileDBRow> ppfRows = getINRows(ProjectPackageFileDBRow.getTableDef(), ProjectPackageFileDBRow.PROJECTPACKAGEID_INDEX, ppfIds);
        writeJsonFile(pExportFolder, baseZipPath, ppfRows);
        return ppfRows;
    }

    /**
     * Matches the package on three equalities: status "ACTIVE", the version's effective package
     * name and the version's project id; when no active package matches, the caller skips the
     * file, object and attribute chain.
     */
    private List<ProjectPackageDBRow> exportProjectPackage0(ProjectVersionDBRow pvRow, File pExportFolder, String baseZipPath) throws SQLException {
        Long projectId = pvRow.getProjectId();

        FlexDBQueryCriteria criteria = ProjectPackageDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectPackageDBRow.PACKAGESTATUS_INDEX, "ACTIVE");

        criteria.andEqual(ProjectPackageDBRow.PACKAGENAME_INDEX, pvRow.getEffectivePackageName());

        criteria.andEqual(ProjectPackageDBRow.PROJECTID_INDEX, projectId);

        List<ProjectPackageDBRow> ppRows = ProjectPackageDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, ppRows);
        return ppRows;
    }

    /**
     * Package object rows of the version; they are written here, and exportBuild does not use the
     * returned list.
     */
    private List<PackageObjectDBRow> exportPackageObjects0(Long projectVersionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = PackageObjectDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(PackageObjectDBRow.PROJECTVERSIONID_INDEX, projectVersionId);

        List<PackageObjectDBRow> poRows = PackageObjectDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, poRows);
        return poRows;
    }

    /**
     * Value rows are selected by the ids of this version's data rows, so values belonging to other
     * versions are not included.
     */
    private void exportProjectVersionDataValues0(List<ProjectVersionDataDBRow> pvdRows, File pExportFolder, String baseZipPath) throws SQLException {
        List<Long> projectVersionDataIds = new ArrayList<>();
        for (ProjectVersionDataDBRow r : pvdRows) {
            projectVersionDataIds.add(r.getProjectVersionDataId());
        }
        List<ProjectVersionDataValDBRow> pvdvRows = getINRows(ProjectVersionDataValDBRow.getTableDef(), ProjectVersionDataValDBRow.PROJECTVERSIONDATAID_INDEX, projectVersionDataIds);

        writeJsonFile(pExportFolder, baseZipPath, pvdvRows);
    }

    /**
     * Data rows of one project version, returned to drive the value lookup.
     */
    private List<ProjectVersionDataDBRow> exportProjectVersionData0(Long projectVersionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectVersionDataDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectVersionDataDBRow.PROJECTVERSIONID_INDEX, projectVersionId);

        List<ProjectVersionDataDBRow> pvdRows = ProjectVersionDataDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, pvdRows);

        return pvdRows;
    }

    /**
     * Reads the version by primary key; the caller uses its effective package name and
     * exportProjectPackage0 uses its project id.
     */
    private ProjectVersionDBRow exportProjectVersion0(Long projectVersionId, File pExportFolder, String baseZipPath) throws SQLException {

        ProjectVersionDBRow pvRow = ProjectVersionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), projectVersionId);

        List<ProjectVersionDBRow> pvRows = new ArrayList<>();

        pvRows.add(pvRow);

        writeJsonFile(pExportFolder, baseZipPath, pvRows);
        return pvRow;
    }

    /**
     * Request instances selected by WORKFLOWREQUESTID; nothing downstream depends on them.
     */
    private void exportWorkflowRequestInstances0(Long workflowRequestId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowRequestInstDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowRequestInstDBRow.WORKFLOWREQUESTID_INDEX, workflowRequestId);
        List<WorkflowRequestInstDBRow> wrInstRows = WorkflowRequestInstDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, wrInstRows);
    }

    /**
     * Request inputs selected by WORKFLOWREQUESTID and written beside the request row.
     */
    private void exportWorkflowRequestInputs0(Long workflowRequestId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowRequestInputDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowRequestInputDBRow.WORKFLOWREQUESTID_INDEX, workflowRequestId);
        List<WorkflowRequestInputDBRow> wriRows = WorkflowRequestInputDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, wriRows);
    }

    /**
     * Commit links of the execution, returned to seed the commit id set.
     */
    private List<WorkflowExecutionCommitDBRow> exportWorkflowExecutionCommits0(Long pExecutionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowExecutionCommitDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowExecutionCommitDBRow.WORKFLOWEXECUTIONID_INDEX, pExecutionId);
        List<WorkflowExecutionCommitDBRow> wecRows = WorkflowExecutionCommitDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, wecRows);

        return wecRows;
    }

    /**
     * Reads the execution with selectByPrimaryKeyForUpdate inside the caller's transaction and
     * writes it before any check, returning it so exportBuild can read its type, status, project,
     * version and request ids.
     */
    private WorkflowExecutionDBRow exportWorkflowExecution0(Long pExecutionId, File pExportFolder, String baseZipPath) throws SQLException {
        WorkflowExecutionDBRow weRow = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pExecutionId);
        List<WorkflowExecutionDBRow> weRows = new ArrayList<>();
        weRows.add(weRow);
        writeJsonFile(pExportFolder, baseZipPath, weRows);
        return weRow;
    }

    /**
     * Work item links of the execution; their ids start the caller's work item set.
     */
    private List<WorkflowExecutionWorkItemDBRow> exportWorkflowExecutionWorkItems0(Long pExecutionId, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowExecutionWorkItemDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowExecutionWorkItemDBRow.WORKFLOWEXECUTIONID_INDEX, pExecutionId);
        List<WorkflowExecutionWorkItemDBRow> weiRows = WorkflowExecutionWorkItemDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, weiRows);

        return weiRows;
    }

    /**
     * Copies the whole directory tree with FlexFileUtils.copyDirectory into
     * pExportFolder/pPathInZip; a missing source directory is skipped without error, so a build
     * with no stored artifacts still exports its rows.
     */
    private void copyArtifactsIntoZip(File pArtifactsDir, File pExportFolder, String pPathInZip) {
        final String methodName = "copyArtifactsIntoZip";
        LOG.logFinerEntering(methodName, new Object[]{pArtifactsDir, pExportFolder, pPathInZip});

        if (pArtifactsDir.exists()) {
            File targetFolder = new File(pExportFolder, pPathInZip);

            FlexFileUtils.copyDirectory(pArtifactsDir, targetFolder);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Builds the path as repository root, then project id, then version id, e.g. root/12/345; it
     * does not check that the directory exists, which copyArtifactsIntoZip does.
     */
    private File getArtifactDir(Long pProjectId, Long pProjectVersionId) {
        final String methodName = "getArtifactDir";
        LOG.logFinerEntering(methodName, new Object[]{pProjectId, pProjectVersionId});

        File projIdDir = new File(ARTIFACT_REPO_DIRECTORY, String.valueOf(pProjectId));
        File executionDir = new File(projIdDir, String.valueOf(pProjectVersionId));

        LOG.logFinerExiting(methodName, executionDir);
        return executionDir;
    }

    /**
     * Exports every workflow whose INTERNAL and READONLY flags are both "N", each under its own
     * folder "workflows/<workflowId>", e.g. "workflows/3".
     */
    public void exportWorkflows(File pExportFolder) throws SQLException {
        final String methodName = "exportWorkflows";
        LOG.logFinerEntering(methodName, new Object[]{pExportFolder});

        FlexDBQueryCriteria criteria = WorkflowDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(WorkflowDBRow.INTERNAL_INDEX, "N");
        criteria.andEqual(WorkflowDBRow.READONLY_INDEX, "N");

        List<WorkflowDBRow> wfRows = WorkflowDBRow.getTableDef().selectAll(getTransaction(), criteria);
        for (WorkflowDBRow r : wfRows) {
            Long wfId = r.getWorkflowId();
            exportWorkflow(r, pExportFolder, "workflows/" + Long.toString(wfId));
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Writes the workflow row, then the active version and its data when an active version id is
     * set, then the property set owned by the workflow with its key definitions.
     */
    private void exportWorkflow(WorkflowDBRow pRow, File pExportFolder, String pPathInZip) throws SQLException {
        final String methodName = "exportWorkflow";
        LOG.logFinerEntering(methodName, new Object[]{pRow, pExportFolder, pPathInZip});

        Long activeVersionId = pRow.getActiveWorkflowVersionId();
        Long wfId = pRow.getWorkflowId();

        List<WorkflowDBRow> rows = new ArrayList<>();
        rows.add(pRow);
        // pPathInZip arrives without a trailing slash, so the slash is appended here and again for
        // the version, version data and property set writes.
        writeJsonFile(pExportFolder, pPathInZip + "/", rows);

        // A workflow without an active version id gets no version or version data files.
        if (activeVersionId != null) {
            exportWorkflowVersion0(activeVersionId, pExportFolder, pPathInZip);

            exportWorkflowVersionData0(activeVersionId, pExportFolder, pPathInZip);
        }

        // The property set looked up is the one with this workflow id as owner and owner type
        // "WORKFLOW"; when none is found no key definition rows are written.
        PropertySetDBRow psRow = exportWorkflowPropertySet0(wfId, pExportFolder, pPathInZip);
        if (psRow != null) {
            List<PropertySetKeyDefDBRow> pskdRows = exportPropertySetKeyDefs0(psRow, pExportFolder, pPathInZip);
            exportPropertyKeyDefinitions0(pskdRows, pExportFolder, pPathInZip);
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Version data is selected by the active version id only, so data of other versions of the
     * workflow is not exported.
     */
    private void exportWorkflowVersionData0(Long activeVersionId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowVersionDataDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(WorkflowVersionDataDBRow.WORKFLOWVERSIONID_INDEX, activeVersionId);

        List<WorkflowVersionDataDBRow> wvdRows = WorkflowVersionDataDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", wvdRows);
    }

    /**
     * Selects the version row by the active version id; other versions of the workflow are left
     * out.
     */
    private void exportWorkflowVersion0(Long activeVersionId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowVersionDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(WorkflowVersionDBRow.WORKFLOWVERSIONID_INDEX, activeVersionId);

        List<WorkflowVersionDBRow> wvRows = WorkflowVersionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", wvRows);
    }

    /**
     * Reads the property key definitions that the set's key-definition rows point at; skipped when
     * the set has none, so getINRows is not called with an empty list here.
     */
    private void exportPropertyKeyDefinitions0(List<PropertySetKeyDefDBRow> pskdRows, File pExportFolder, String pPathInZip) throws SQLException {
        if (!pskdRows.isEmpty()) {
            List<Long> propertyDefIds = new ArrayList<>();
            for (PropertySetKeyDefDBRow r : pskdRows) {
                propertyDefIds.add(r.getPropertyDefinitionId());
            }
            List<PropertyKeyDefinitionDBRow> pkdRows = getINRows(PropertyKeyDefinitionDBRow.getTableDef(), PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, propertyDefIds);
            writeJsonFile(pExportFolder, pPathInZip, pkdRows);
        }
    }

    /**
     * Selects the key-definition rows of one property set by its id and returns them for the
     * definition lookup.
     */
    private List<PropertySetKeyDefDBRow> exportPropertySetKeyDefs0(PropertySetDBRow psRow, File pExportFolder, String pPathInZip) throws SQLException {

        FlexDBQueryCriteria criteria = PropertySetKeyDefDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(PropertySetKeyDefDBRow.PROPERTYSETID_INDEX, psRow.getPropertySetId());
        List<PropertySetKeyDefDBRow> pskdRows = PropertySetKeyDefDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, pskdRows);
        return pskdRows;
    }

    /**
     * Uses selectOne on owner id and owner type "WORKFLOW" and writes only when a row comes back;
     * the row, possibly null, is returned for the caller to test.
     */
    private PropertySetDBRow exportWorkflowPropertySet0(Long wfId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(PropertySetDBRow.OWNERID_INDEX, wfId);
        criteria.andEqual(PropertySetDBRow.OWNERTYPE_INDEX, "WORKFLOW");
        PropertySetDBRow psRow = PropertySetDBRow.getTableDef().selectOne(getTransaction(), criteria);
        if (psRow != null) {

            List<PropertySetDBRow> psRows = new ArrayList<>();
            psRows.add(psRow);

            writeJsonFile(pExportFolder, pPathInZip + "/", psRows);
        }
        return psRow;
    }

    /**
     * Exports every issue tracking system, environment, property key definition and plugin under
     * "topology/", then the property sets of custom tracking systems, then each non-generic SCM
     * instance, each non-generic ITS instance and each generic instance in its own folder
     * "topology/<instanceId>".
     */
    public void exportTopology(File pExportFolder) throws SQLException {
        final String methodName = "exportTopology";
        LOG.logFinerEntering(methodName, new Object[]{pExportFolder});

        final String basePath = "topology/";

        List<IssuetrackingsystemDBRow> itsRows = exportAllIssueTrackingSystems0(pExportFolder, basePath);

        exportAllEnvironments0(pExportFolder, basePath);

        exportAllPropertyKeyDefinitions0(pExportFolder, basePath);

        exportAllPlugins0(pExportFolder, basePath);

        // A tracking system counts as custom only when its flag is exactly "Y"; any other value,
        // null included, leaves it out.
        List<Long> customItsIds = new ArrayList<>();
        for (IssuetrackingsystemDBRow r : itsRows) {
            if ("Y".equals(r.getIsCustom())) {
                customItsIds.add(r.getIssuetrackingsystemid());
            }
        }

        // Custom tracking system property sets and their key definitions go to the shared
        // "topology/" prefix, not to per-instance folders.
        if (!customItsIds.isEmpty()) {
            List<PropertySetDBRow> psRows = exportCustomItsPropertySets0(customItsIds, pExportFolder, basePath);

            exportPropertySetKeyDefs0(psRows, pExportFolder, basePath);
        }

        // Instance ids become folder names, e.g. instance 15 goes to "topology/15"; the workflow
        // ids exportInstance returns are not used by this method.
        List<InstanceDBRow> scmInstanceRows = selectIntegrationInstanceRows0("SCM");
        for (InstanceDBRow r : scmInstanceRows) {
            Long instId = r.getInstanceId();
            String instExportDir = basePath + Long.toString(instId);
            exportInstance(r, pExportFolder, instExportDir);
        }

        List<InstanceDBRow> itsInstanceRows = selectIntegrationInstanceRows0("ITS");
        for (InstanceDBRow r : itsInstanceRows) {
            Long instId = r.getInstanceId();
            String instExportDir = basePath + Long.toString(instId);
            exportInstance(r, pExportFolder, instExportDir);
        }

        // Generic instances are selected apart from the two group queries; the three selections
        // cannot overlap because the group queries require ISGENERIC "N" and this one requires
        // "Y".
        List<InstanceDBRow> genericInstanceRows = selectGenericInstanceRows0();
        for (InstanceDBRow r : genericInstanceRows) {
            Long instId = r.getInstanceId();
            String instExportDir = basePath + Long.toString(instId);
            exportInstance(r, pExportFolder, instExportDir);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Selects every instance flagged generic, whatever its group code.
     */
    private List<InstanceDBRow> selectGenericInstanceRows0() throws SQLException {
        FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "Y");

        List<InstanceDBRow> genericInstanceRows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        return genericInstanceRows;
    }

    /**
     * Selects non-generic instances of one group code, e.g. "SCM" or "ITS".
     */
    private List<InstanceDBRow> selectIntegrationInstanceRows0(String pGroupCode) throws SQLException {
        FlexDBQueryCriteria criteria = InstanceDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, pGroupCode);
        criteria.andEqual(InstanceDBRow.ISGENERIC_INDEX, "N");

        List<InstanceDBRow> instanceRows = InstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        return instanceRows;
    }

    /**
     * Collects the ids of all given property sets and reads their key-definition rows in one IN
     * query; does nothing for an empty list.
     */
    private void exportPropertySetKeyDefs0(List<PropertySetDBRow> psRows, File pExportFolder, String basePath) throws SQLException {
        if (!psRows.isEmpty()) {
            List<Long> propSetIds = new ArrayList<>();
            for (PropertySetDBRow r : psRows) {
                propSetIds.add(r.getPropertySetId());
            }
            List<PropertySetKeyDefDBRow> pskdRows = getINRows(PropertySetKeyDefDBRow.getTableDef(), PropertySetKeyDefDBRow.PROPERTYSETID_INDEX, propSetIds);
            writeJsonFile(pExportFolder, basePath, pskdRows);
        }
    }

    /**
     * Selects property sets with owner type "ITS" whose owner id is one of the custom tracking
     * system ids, passed to andIN as an array.
     */
    private List<PropertySetDBRow> exportCustomItsPropertySets0(List<Long> customItsIds, File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(PropertySetDBRow.OWNERTYPE_INDEX, "ITS");

        criteria.andIN(PropertySetDBRow.OWNERID_INDEX, customItsIds.toArray());
        List<PropertySetDBRow> psRows = PropertySetDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, psRows);
        return psRows;
    }

    /**
     * An empty criteria adds no filter, so the whole plugin table is written.
     */
    private void exportAllPlugins0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = PluginDBRow.getTableDef().createQueryCriteria();
        List<PluginDBRow> pluginTable = PluginDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, pluginTable);
    }

    /**
     * An empty criteria adds no filter, so every environment row is written.
     */
    private void exportAllEnvironments0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = EnvironmentDBRow.getTableDef().createQueryCriteria();
        List<EnvironmentDBRow> environmentTable = EnvironmentDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, environmentTable);
    }

    /**
     * Writes the instance row and then, by kind: for a generic instance its environment links,
     * property set links and the property sets they name; for a non-generic SCM or ITS instance
     * its instance-level property keys; for any other instance only the row. Returns owner ids of
     * property sets with owner type "WORKFLOW", which only the generic branch can fill, so
     * exportSnapshots can export those workflows.
     */
    private List<Long> exportInstance(InstanceDBRow pRow, File pExportFolder, String pPathInZip) throws SQLException {
        final String methodName = "exportInstance";
        LOG.logFinerEntering(methodName, new Object[]{pRow, pExportFolder, pPathInZip});

        List<Long> workflowIds = new ArrayList<>();

        exportInstanceRow0(pRow, pExportFolder, pPathInZip);

        Long instId = pRow.getInstanceId();
        // The generic flag is tested before the group code, so a generic instance in the SCM group
        // takes this branch and not the property key branch.
        if ("Y".equals(pRow.getIsGeneric())) {

            exportEnvironmentInstances0(instId, pExportFolder, pPathInZip);

            List<InstPropertySetDBRow> ipsRows = exportInstPropertySets0(instId, pExportFolder, pPathInZip);

            // No property set query is made when the instance has no property set links.
            if (!ipsRows.isEmpty()) {
                List<PropertySetDBRow> psRows = exportPropertySetsForInstance0(ipsRows, pExportFolder, pPathInZip);
                for (PropertySetDBRow r : psRows) {
                    if ("WORKFLOW".equals(r.getOwnerType())) {
                        workflowIds.add(r.getOwnerId());
                    }
                }
            }
        } else if ("SCM".equals(pRow.getGroupCode()) || "ITS".equals(pRow.getGroupCode())) {

            exportIntegrationInstancePropertyKeys0(instId, pExportFolder, pPathInZip);
        }

        LOG.logFinerExiting(methodName, workflowIds);
        return workflowIds;
    }

    /**
     * Keeps only keys set at instance level: the instance id matches and both environment id and
     * project id are blank, so environment- or project-specific values are left out.
     */
    private List<PropertyKeyDBRow> exportIntegrationInstancePropertyKeys0(Long instId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(PropertyKeyDBRow.INSTANCEID_INDEX, instId);
        criteria.andIsBlank(PropertyKeyDBRow.ENVIRONMENTID_INDEX);
        criteria.andIsBlank(PropertyKeyDBRow.PROJECTID_INDEX);

        List<PropertyKeyDBRow> pkRows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", pkRows);

        return pkRows;
    }

    /**
     * Resolves the link rows to full property set rows by id; the caller scans their owner type
     * for workflows.
     */
    private List<PropertySetDBRow> exportPropertySetsForInstance0(List<InstPropertySetDBRow> ipsRows, File pExportFolder, String pPathInZip) throws SQLException {
        List<Long> propertySetIds = new ArrayList<>();
        for (InstPropertySetDBRow r : ipsRows) {
            propertySetIds.add(r.getPropertySetId());
        }

        List<PropertySetDBRow> psRows = getINRows(PropertySetDBRow.getTableDef(), PropertySetDBRow.PROPERTYSETID_INDEX, propertySetIds);

        writeJsonFile(pExportFolder, pPathInZip, psRows);

        return psRows;
    }

    /**
     * Property set links of one instance, returned so the caller can resolve them.
     */
    private List<InstPropertySetDBRow> exportInstPropertySets0(Long instId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = InstPropertySetDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(InstPropertySetDBRow.INSTANCEID_INDEX, instId);

        List<InstPropertySetDBRow> ipsRows = InstPropertySetDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, ipsRows);
        return ipsRows;
    }

    /**
     * Environment links of one instance, selected by INSTANCEID.
     */
    private void exportEnvironmentInstances0(Long instId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = EnvironmentInstanceDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(EnvironmentInstanceDBRow.INSTANCEID_INDEX, instId);

        List<EnvironmentInstanceDBRow> eiRows = EnvironmentInstanceDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, eiRows);
    }

    /**
     * Wraps the single instance row in a list for writeJsonFile.
     */
    private void exportInstanceRow0(InstanceDBRow pRow, File pExportFolder, String pPathInZip) {
        List<InstanceDBRow> pRows = new ArrayList<>();
        pRows.add(pRow);

        writeJsonFile(pExportFolder, pPathInZip, pRows);
    }

    /**
     * Writes shared reference tables once under "projects/", then each project into
     * "projects/<projectId>", e.g. "projects/12".
     */
    public void exportProjects(File pExportFolder) throws SQLException {
        final String methodName = "exportProjects";
        LOG.logFinerEntering(methodName, new Object[]{pExportFolder});

        final String basePath = "projects/";

        exportAllIssueTrackingSystems0(pExportFolder, basePath);

        exportAllObjectTypes0(pExportFolder, basePath);

        exportAllObjectAttributeDefs0(pExportFolder, basePath);

        exportAllFolders0(pExportFolder, basePath);

        exportAllPropertyKeyDefinitions0(pExportFolder, basePath);

        exportAllWorkflows0(pExportFolder, basePath);

        // An empty criteria selects every project, with no filter on status or folder.
        FlexDBQueryCriteria criteria = ProjectDBRow.getTableDef().createQueryCriteria();

        List<ProjectDBRow> projectTable = ProjectDBRow.getTableDef().selectAll(getTransaction(), criteria);

        for (ProjectDBRow r : projectTable) {
            Long projectId = r.getProjectId();
            String projectSubdirectory = basePath + Long.toString(projectId);
            exportProject(r, pExportFolder, projectSubdirectory);
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Writes the whole workflow table without the INTERNAL/READONLY filter that exportWorkflows
     * applies; only the rows are written here, not versions or property sets.
     */
    private void exportAllWorkflows0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowDBRow.getTableDef().createQueryCriteria();

        List<WorkflowDBRow> wfTable = WorkflowDBRow.getTableDef().selectAll(getTransaction(), criteria);

        writeJsonFile(pExportFolder, basePath, wfTable);
    }

    /**
     * Unfiltered copy of the property key definition table.
     */
    private void exportAllPropertyKeyDefinitions0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();

        List<PropertyKeyDefinitionDBRow> pkdTable = PropertyKeyDefinitionDBRow.getTableDef().selectAll(getTransaction(), criteria);

        writeJsonFile(pExportFolder, basePath, pkdTable);
    }

    /**
     * Unfiltered copy of the folder table.
     */
    private void exportAllFolders0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = FolderDBRow.getTableDef().createQueryCriteria();
        List<FolderDBRow> folderTable = FolderDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, folderTable);
    }

    /**
     * Unfiltered copy of the object type table.
     */
    private void exportAllObjectTypes0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
        List<ObjectTypeDBRow> otTable = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, otTable);
    }

    /**
     * Unfiltered copy of the object attribute definition table.
     */
    private void exportAllObjectAttributeDefs0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = ObjectAttributeDefDBRow.getTableDef().createQueryCriteria();
        List<ObjectAttributeDefDBRow> oaTable = ObjectAttributeDefDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, oaTable);
    }

    /**
     * Also returns the rows so exportTopology and exportSnapshots can pick out the custom tracking
     * systems.
     */
    private List<IssuetrackingsystemDBRow> exportAllIssueTrackingSystems0(File pExportFolder, String basePath) throws SQLException {
        FlexDBQueryCriteria criteria = IssuetrackingsystemDBRow.getTableDef().createQueryCriteria();
        List<IssuetrackingsystemDBRow> itsRows = IssuetrackingsystemDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, basePath, itsRows);
        return itsRows;
    }

    /**
     * Writes the project's rows under pPathInZip with a slash added: the project row, streams,
     * project workflows and their instances, source configs, objects with their attributes,
     * property keys, and tracking system configs with their environment configs. Project workflows
     * must be read before their instances and configs before their environment configs, because
     * each second step uses ids from the first.
     */
    private void exportProject(ProjectDBRow pRow, File pExportFolder, String pPathInZip) throws SQLException {
        final String methodName = "exportProject";

        LOG.logFinerEntering(methodName, new Object[]{pRow, pExportFolder, pPathInZip});
        Long projectId = pRow.getProjectId();

        exportProjectRow0(pRow, pExportFolder, pPathInZip);

        exportProjectStreams0(projectId, pExportFolder, pPathInZip);

        List<ProjectWorkflowDBRow> pwRows = exportProjectWorkflows0(projectId, pExportFolder, pPathInZip);

        exportProjectWorkflowInstances0(pwRows, pExportFolder, pPathInZip);

        exportProjectSourceConfigs0(projectId, pExportFolder, pPathInZip);

        List<ProjectObjectDBRow> poRows = exportProjectObjects0(projectId, pExportFolder, pPathInZip);

        // exportProjectObjectAttributes0 passes its path to writeJsonFile unchanged, so the slash
        // is appended by this caller.
        exportProjectObjectAttributes0(poRows, pExportFolder, pPathInZip + "/");

        exportProjectPropertyKeys0(projectId, pExportFolder, pPathInZip);

        List<ItsConfigDBRow> itsConfRows = exportProjectItsConfigs0(projectId, pExportFolder, pPathInZip);

        exportItsEnvConfigs0(itsConfRows, pExportFolder, pPathInZip);

        LOG.logFinerExiting(methodName);

    }

    /**
     * Environment configs are selected by the ids of the project's tracking system configs;
     * nothing is written when the project has none.
     */
    private void exportItsEnvConfigs0(List<ItsConfigDBRow> itsConfRows, File pExportFolder, String pPathInZip) throws SQLException {
        if (!itsConfRows.isEmpty()) {
            List<Long> itsConfigIds = new ArrayList<>();
            for (ItsConfigDBRow r : itsConfRows) {
                itsConfigIds.add(r.getItsConfigId());
            }
            List<ItsEnvConfigDBRow> iecRows = getINRows(ItsEnvConfigDBRow.getTableDef(), ItsEnvConfigDBRow.ITSCONFIGID_INDEX, itsConfigIds);

            writeJsonFile(pExportFolder, pPathInZip + "/", iecRows);
        }
    }

    /**
     * Selects configs whose OBJECTTYPE is "PROJECT" and whose OBJECTID is this project id.
     */
    private List<ItsConfigDBRow> exportProjectItsConfigs0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = ItsConfigDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ItsConfigDBRow.OBJECTTYPE_INDEX, "PROJECT");

        criteria.andEqual(ItsConfigDBRow.OBJECTID_INDEX, projectId);

        List<ItsConfigDBRow> itsConfRows = ItsConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", itsConfRows);
        return itsConfRows;
    }

    /**
     * Every property key row with this project id, whatever its instance or environment.
     */
    private List<PropertyKeyDBRow> exportProjectPropertyKeys0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {

        FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(PropertyKeyDBRow.PROJECTID_INDEX, projectId);

        List<PropertyKeyDBRow> pkRows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(), criteria);

        writeJsonFile(pExportFolder, pPathInZip + "/", pkRows);

        return pkRows;
    }

    /**
     * The IN query is skipped when the project has no project workflows.
     */
    private void exportProjectWorkflowInstances0(List<ProjectWorkflowDBRow> pwRows, File pExportFolder, String pPathInZip) throws SQLException {
        List<Long> pwfIds = new ArrayList<>();

        for (ProjectWorkflowDBRow r : pwRows) {
            pwfIds.add(r.getProjectWorkflowId());
        }

        if (!pwfIds.isEmpty()) {
            List<ProjectWorkflowInstanceDBRow> pwiRows = getINRows(ProjectWorkflowInstanceDBRow.getTableDef(), ProjectWorkflowInstanceDBRow.PROJECTWORKFLOWID_INDEX, pwfIds);
            writeJsonFile(pExportFolder, pPathInZip + "/", pwiRows);
        }
    }

    /**
     * Every object of the project, returned so its attributes can be selected by object id.
     */
    private List<ProjectObjectDBRow> exportProjectObjects0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectObjectDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectObjectDBRow.PROJECTID_INDEX, projectId);

        List<ProjectObjectDBRow> poRows = ProjectObjectDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", poRows);
        return poRows;
    }

    /**
     * Source configs of the project, selected by PROJECTID.
     */
    private void exportProjectSourceConfigs0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectSourceConfigDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectSourceConfigDBRow.PROJECTID_INDEX, projectId);

        List<ProjectSourceConfigDBRow> pscRows = ProjectSourceConfigDBRow.getTableDef().selectAll(getTransaction(), criteria);

        writeJsonFile(pExportFolder, pPathInZip + "/", pscRows);
    }

    /**
     * Project workflows of the project, returned so their ids can select workflow instances.
     */
    private List<ProjectWorkflowDBRow> exportProjectWorkflows0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectWorkflowDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectWorkflowDBRow.PROJECTID_INDEX, projectId);

        List<ProjectWorkflowDBRow> pwRows = ProjectWorkflowDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", pwRows);
        return pwRows;
    }

    /**
     * Streams of the project, selected by PROJECTID.
     */
    private void exportProjectStreams0(Long projectId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = ProjectStreamDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, projectId);

        List<ProjectStreamDBRow> psRows = ProjectStreamDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip + "/", psRows);
    }

    /**
     * Wraps the single project row in a list for writeJsonFile.
     */
    private void exportProjectRow0(ProjectDBRow pRow, File pExportFolder, String pPathInZip) {
        List<ProjectDBRow> projectRow = new ArrayList<>();
        projectRow.add(pRow);
        writeJsonFile(pExportFolder, pPathInZip + "/", projectRow);
    }

    /**
     * Exports one or more release snapshots with their builds, plus the release definition, its
     * projects, the topology they use and the workflows involved. Only the first id in
     * pSnapshotIds is read and checked here, and its release definition id drives the whole
     * export; the list must not be empty, since List.get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void exportSnapshots(List<Long> pSnapshotIds, File pExportFolder) throws SQLException {
        final String methodName = "exportSnapshots";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotIds, pExportFolder});

        // An empty prefix puts the release definition and release project rows at the export root.
        final String pPathInZip = "";

        RelSnapshotDBRow rsRow = RelSnapshotDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pSnapshotIds.get(0));

        // The status must be INITIATED or COMPLETED; any other value, null included, raises
        // FDML-35008 before anything is written.
        if (!ReleaseSnapshotStatusEnum.INITIATED.name().equals(rsRow.getRelSnapshotStatus()) &&
                !ReleaseSnapshotStatusEnum.COMPLETED.name().equals(rsRow.getRelSnapshotStatus())) {
            throw new FlexDeployValidationException("FDML-35008");
        }

        Long relId = rsRow.getRelDefinitionId();

        exportRelDefinition0(relId, pExportFolder, pPathInZip);

        // Each snapshot goes under "snapshot-<id>", e.g. "snapshot-7", and each of its builds
        // under "snapshot-7/wfe-<executionId>".
        for (Long snapshotId : pSnapshotIds) {
            exportSnapshot(snapshotId, pExportFolder, "snapshot-" + snapshotId);
        }

        // The shared project reference tables go under the same "projects/" prefix that
        // exportProjects uses.
        exportAllObjectTypes0(pExportFolder, "projects/");
        exportAllObjectAttributeDefs0(pExportFolder, "projects/");
        exportAllFolders0(pExportFolder, "projects/");

        exportAllPropertyKeyDefinitions0(pExportFolder, "projects/");

        exportAllWorkflows0(pExportFolder, "projects/");

        // The tracking system rows are kept to be written again under "topology/" and to find the
        // custom tracking systems further down.
        List<IssuetrackingsystemDBRow> itsRows = exportAllIssueTrackingSystems0(pExportFolder, "projects/");

        // Only projects linked to the release definition are exported, each read by primary key
        // and written to "projects/<id>"; their ids are kept for the source config lookup.
        List<RelProjectDBRow> rpRows = exportRelProjects0(relId, pExportFolder, pPathInZip);

        List<Long> projectIds = new ArrayList<>();
        for (RelProjectDBRow r : rpRows) {
            Long id = r.getProjectId();
            projectIds.add(id);

            ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), id);

            exportProject(projectRow, pExportFolder, "projects/" + id);
        }

        // From here on the topology part is written, limited to what the release uses instead of
        // every instance as in exportTopology.
        exportAllEnvironments0(pExportFolder, "topology/");

        writeJsonFile(pExportFolder, "topology/", itsRows);

        List<Long> customItsIds = new ArrayList<>();
        for (IssuetrackingsystemDBRow r : itsRows) {
            if ("Y".equals(r.getIsCustom())) {
                customItsIds.add(r.getIssuetrackingsystemid());
            }
        }

        if (!customItsIds.isEmpty()) {
            List<PropertySetDBRow> psRows = exportItsPropertySets0(customItsIds, pExportFolder, "topology/");

            exportPropertySetKeyDefs0(psRows, pExportFolder, "topology/");
        }

        exportAllPlugins(pExportFolder, "topology/");

        exportAllPropertyKeyDefinitions0(pExportFolder, "topology/");

        // Workflow ids are collected from the three instance sources below plus the release's
        // project workflows; a set keeps each workflow once even when several instances point at
        // it.
        Set<Long> instanceIds = getProjectWorkflowInstanceIdsForRelease0(relId);

        Set<Long> workflowIds = new HashSet<>();

        // Instances used by the release's project workflow instances; each goes to
        // "topology/<instanceId>" and returns the owner ids of its workflow-owned property sets.
        List<InstanceDBRow> instRows = getINRows(InstanceDBRow.getTableDef(), InstanceDBRow.INSTANCEID_INDEX, new ArrayList<>(instanceIds));

        for (InstanceDBRow instRow : instRows) {
            workflowIds.addAll(exportInstance(instRow, pExportFolder, "topology/" + instRow.getInstanceId()));
        }

        // Source configs of the release projects give the SCM instance ids, with repeats removed
        // by the set before the instance rows are read.
        List<ProjectSourceConfigDBRow> pRows = getINRows(ProjectSourceConfigDBRow.getTableDef(), ProjectSourceConfigDBRow.PROJECTID_INDEX, projectIds);
        Set<Long> scmInstanceIds = new HashSet<>();
        for (ProjectSourceConfigDBRow r : pRows) {
            Long scmInstanceId = r.getInstanceId();
            scmInstanceIds.add(scmInstanceId);
        }

        List<InstanceDBRow> scmInstanceRows = getINRows(InstanceDBRow.getTableDef(), InstanceDBRow.INSTANCEID_INDEX, new ArrayList<>(scmInstanceIds));
        for (InstanceDBRow instanceRow : scmInstanceRows) {
            workflowIds.addAll(exportInstance(instanceRow, pExportFolder, "topology/" + instanceRow.getInstanceId()));
        }

        // Tracking system instances come from the release projects' tracking system configs, found
        // through a generated query bound to the release id.
        Set<Long> itsInstanceIds = getProjectItsConfigInstanceIdsForRelease0(relId);

        List<InstanceDBRow> itsInstanceRows = getINRows(InstanceDBRow.getTableDef(), InstanceDBRow.INSTANCEID_INDEX, new ArrayList<>(itsInstanceIds));
        for (InstanceDBRow instRow : itsInstanceRows) {
            workflowIds.addAll(exportInstance(instRow, pExportFolder, "topology/" + instRow.getInstanceId()));
        }

        // Workflows attached directly to the release's projects join those found through instance
        // property sets.
        workflowIds.addAll(getProjectWorkflowIdsForRelease0(relId));

        // A workflow is exported only when INTERNAL and READONLY are both "N", the same condition
        // exportWorkflows puts in its query, here tested in memory after the IN select.
        List<WorkflowDBRow> workflowRows = getINRows(WorkflowDBRow.getTableDef(), WorkflowDBRow.WORKFLOWID_INDEX, new ArrayList<>(workflowIds));
        for (WorkflowDBRow wfRow : workflowRows) {
            if ("N".equals(wfRow.getInternal()) && "N".equals(wfRow.getReadOnly())) {
                exportWorkflow(wfRow, pExportFolder, "workflows/" + wfRow.getWorkflowId());
            }
        }

        LOG.logFinerExiting(methodName);

    }

    /**
     * Runs the generated release query with relId bound and returns the distinct workflow ids of
     * its rows.
     */
    private Set<Long> getProjectWorkflowIdsForRelease0(Long relId) throws SQLException {
        Set<Long> workflowIds = new HashSet<>();

        ProjectWorkflowsForReleaseQuery pwfrQuery = new ProjectWorkflowsForReleaseQuery();
        pwfrQuery.setbvRelId(relId);
        List<ProjectWorkflowsForReleaseQueryResultRow> pwfrRows = pwfrQuery.selectAll(getTransaction(), -1);

        for (ProjectWorkflowsForReleaseQueryResultRow r : pwfrRows) {
            workflowIds.add(r.getWorkflowId());
        }

        return workflowIds;
    }

    /**
     * Runs the generated release query for project tracking system configs and returns the
     * distinct instance ids it yields.
     */
    private Set<Long> getProjectItsConfigInstanceIdsForRelease0(Long relId) throws SQLException {
        ProjectItsConfigForReleaseQuery picfrQuery = new ProjectItsConfigForReleaseQuery();
        picfrQuery.setbvRelId(relId);
        List<ProjectItsConfigForReleaseQueryResultRow> picfrRows = picfrQuery.selectAll(getTransaction(), -1);

        Set<Long> itsInstanceIds = new HashSet<>();

        for (ProjectItsConfigForReleaseQueryResultRow r : picfrRows) {
            itsInstanceIds.add(r.getInstanceId());
        }

        return itsInstanceIds;
    }

    /**
     * Runs the generated release query for project workflow instances and returns the distinct
     * instance ids it yields.
     */
    private Set<Long> getProjectWorkflowInstanceIdsForRelease0(Long relId) throws SQLException {
        ProjectWorkflowInstancesForReleaseQuery pwifrQuery = new ProjectWorkflowInstancesForReleaseQuery();
        pwifrQuery.setbvRelId(relId);

        List<ProjectWorkflowInstancesForReleaseQueryResultRow> pwifrRows = pwifrQuery.selectAll(getTransaction(), -1);

        Set<Long> instanceIds = new HashSet<>();
        for (ProjectWorkflowInstancesForReleaseQueryResultRow r : pwifrRows) {
            instanceIds.add(r.getInstanceId());
        }
        return instanceIds;
    }

    /**
     * Writes the whole plugin table under the given prefix, the same selection as
     * exportAllPlugins0.
     */
    private void exportAllPlugins(File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = PluginDBRow.getTableDef().createQueryCriteria();
        List<PluginDBRow> pluginTable = PluginDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, pluginTable);
    }

    /**
     * Same selection as exportCustomItsPropertySets0: property sets owned by type "ITS" whose
     * owner id is in the list.
     */
    private List<PropertySetDBRow> exportItsPropertySets0(List<Long> customItsIds, File pExportFolder, String baseZipPath) throws SQLException {
        FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(PropertySetDBRow.OWNERTYPE_INDEX, "ITS");

        criteria.andIN(PropertySetDBRow.OWNERID_INDEX, customItsIds.toArray());
        List<PropertySetDBRow> psRows = PropertySetDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, baseZipPath, psRows);
        return psRows;
    }

    /**
     * Release project links of the definition; returned so the caller can export each linked
     * project.
     */
    private List<RelProjectDBRow> exportRelProjects0(Long relId, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria = RelProjectDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(RelProjectDBRow.RELDEFINITIONID_INDEX, relId);
        List<RelProjectDBRow> rpRows = RelProjectDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, rpRows);
        return rpRows;
    }

    /**
     * Selects the release definition by its id and writes it at the given prefix.
     */
    private void exportRelDefinition0(Long relId, File pExportFolder, String pPathInZip) throws SQLException {

        FlexDBQueryCriteria criteria = RelDefinitionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(RelDefinitionDBRow.RELDEFINITIONID_INDEX, relId);
        List<RelDefinitionDBRow> rdRows = RelDefinitionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        writeJsonFile(pExportFolder, pPathInZip, rdRows);
    }

    /**
     * Writes the snapshot row and its version links under pPathInZip plus a slash, then exports
     * one build per linked project version, nested inside the snapshot folder.
     */
    private void exportSnapshot(Long pSnapshotId, File pExportFolder, String pPathInZip) throws SQLException {
        final String methodName = "exportSnapshot";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pExportFolder, pPathInZip});

        RelSnapshotDBRow snapshotRow = exportRelSnapshotRow0(pSnapshotId, pExportFolder, pPathInZip);

        List<RelSnapshotVersionDBRow> rsvRows = exportRelSnapshotVersions0(snapshotRow, pExportFolder, pPathInZip);

        for (RelSnapshotVersionDBRow r : rsvRows) {
            Long versionId = r.getProjectVersionId();
            // The execution is chosen by selectWorkflowExecutionRow0; exportBuild then throws a
            // validation exception unless it is a successful BUILD execution, and that exception
            // ends the whole snapshot export.
            WorkflowExecutionDBRow wfRow = selectWorkflowExecutionRow0(versionId);
            Long execId = wfRow.getWorkflowExecutionId();
            exportBuild(execId, pExportFolder, pPathInZip + "/" + "wfe-" + execId);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Asks for executions of the project version ordered by CREATEDON ascending and returns the
     * single row selectOne gives for that order.
     */
    private WorkflowExecutionDBRow selectWorkflowExecutionRow0(Long versionId) throws SQLException {
        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
        FlexDBOrderByCriteria sortCriteria = WorkflowExecutionDBRow.getTableDef().createOrderByCriteria();
        sortCriteria.ascending(WorkflowExecutionDBRow.CREATEDON_INDEX);

        criteria.andEqual(WorkflowExecutionDBRow.PROJECTVERSIONID_INDEX, versionId);

        WorkflowExecutionDBRow wfRow = WorkflowExecutionDBRow.getTableDef().selectOne(getTransaction(), criteria, sortCriteria);
        return wfRow;
    }

    /**
     * Version links of the snapshot, selected by its id and returned so each version's build can
     * be exported.
     */
    private List<RelSnapshotVersionDBRow> exportRelSnapshotVersions0(RelSnapshotDBRow snapshotRow, File pExportFolder, String pPathInZip) throws SQLException {
        FlexDBQueryCriteria criteria;
        criteria = RelSnapshotVersionDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(RelSnapshotVersionDBRow.RELSNAPSHOTID_INDEX, snapshotRow.getRelSnapshotId());

        List<RelSnapshotVersionDBRow> rsvRows = RelSnapshotVersionDBRow.getTableDef().selectAll(getTransaction(), criteria);

        writeJsonFile(pExportFolder, pPathInZip + "/", rsvRows);

        return rsvRows;
    }

    /**
     * Reads the snapshot by primary key and writes it as a one-row list under its own folder.
     */
    private RelSnapshotDBRow exportRelSnapshotRow0(Long pSnapshotId, File pExportFolder, String pPathInZip) throws SQLException {

        RelSnapshotDBRow snapshotRow = RelSnapshotDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pSnapshotId);

        List<RelSnapshotDBRow> rsRows = new ArrayList<>();
        rsRows.add(snapshotRow);
        writeJsonFile(pExportFolder, pPathInZip + "/", rsRows);
        return snapshotRow;
    }
}
