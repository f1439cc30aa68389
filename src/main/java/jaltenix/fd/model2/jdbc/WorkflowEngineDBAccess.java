/*
 * Reads and writes the database rows behind a workflow execution over its whole life: it queues
 * executions for ready requests, loads the data an execution starts with, saves the execution's
 * serialized state, and closes the execution out when it ends. Every method works through the
 * transaction passed to the constructor, and each helper DB access object it creates is built on
 * that same transaction. A ready request becomes one Queued execution per instance, and the
 * dispatch pass lists queued and running executions by priority, failing any running one whose
 * last update is over 100 minutes old. Completion updates the request status, the project version
 * and the per-instance current status, and where issue tracking is configured it gives issue
 * notifications to the transaction as a commit tracker. The in-memory CurrentExecutionWorkflows
 * registry gains an id when a new execution id is drawn from the sequence and loses it when that
 * execution completes.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.ITSIssue;
import jaltenix.fd.core.Instance;
import jaltenix.fd.core.Project;
import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.core.Properties;
import jaltenix.fd.core.partial.pojo.DeployStatusEnum;
import jaltenix.fd.core.plugin.PluginExecutionStatus;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.enums.release.ReleaseSnapshotVersionStatusEnum;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.impl.ITSWorkItemImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.jaxb.workflow.state.EndpointResultStateType;
import jaltenix.fd.model.jaxb.workflow.state.StatusTypeEnum;
import jaltenix.fd.model.jaxb.workflow.state.StepStateType;
import jaltenix.fd.model.jaxb.workflow.state.WorkFlowState;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshProjectDataObject;
import jaltenix.fd.model.pojos.project.ProjectVersion;
import jaltenix.fd.model.pojos.project.ProjectVersionData;
import jaltenix.fd.model.pojos.release.ReleaseBuildMonitor;
import jaltenix.fd.model.pojos.rest.project.PackageDetailsResponsePojo;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecution;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowRequest;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatch;
import jaltenix.fd.model.pojos.workflowexecution.dispatch.WorkflowExecutionDispatchItem;
import jaltenix.fd.model.settings.FlexDeployLinkBuilder;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.PluginExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWfCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
import jaltenix.fd.model2.jdbc.entities.RelBuildMonitorDBRow;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotDBRow;
import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionCommitDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.entities.tracker.NotifyItsIssuesTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionCommitsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PipelineStagePredeployExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PipelineStagePredeployExecutionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecPriorityQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecPriorityQueryResultRow;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.WorkflowEngineInitialReadDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.script.WorkItemCommentsScript;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.fd.services.groovy.functions.TopologyFunctions;
import jaltenix.fd.services.workflow.execution.CurrentExecutionWorkflows;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.services.SequenceGenerator;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static jaltenix.fd.core.Project.ProjectWFTypeEnum.isBuildOrUtilityProjectWFType;
import static jaltenix.fd.core.Project.ProjectWFTypeEnum.isBuildProjectWFType;
import static jaltenix.fd.core.Project.ProjectWFTypeEnum.isDeployOrUtilityProjectWFType;
import static jaltenix.fd.core.Project.ProjectWFTypeEnum.isDeployProjectWFType;
import static jaltenix.fd.core.Project.ProjectWFTypeEnum.isPreDeployProjectWFType;
import static jaltenix.ff.common.core.utils.FlexCommonUtils.isNotEmpty;

/**
 * Holds no state of its own beyond the transaction kept by the superclass. Each method builds
 * fresh helper DB access objects on getTransaction(), so all reads and writes of one instance go
 * through a single transaction.
 */
public class WorkflowEngineDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = WorkflowEngineDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkflowEngineDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Gathers everything a starting execution needs into one data object, in the numbered steps
     * below. It reads more than it writes, but it also inserts link rows tying the execution to
     * its work items and commits. Calling it a second time for the same execution would insert
     * those link rows again. pWorkflowExecution must already carry its execution id, because the
     * link rows copy that id.
     */
    public WorkflowEngineInitialReadDataObject initialize(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution)
            throws SQLException
    {
        String methodName = "initialize";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowExecution});

        WorkflowEngineInitialReadDataObject result = new WorkflowEngineInitialReadDataObject();

        // step 1. - properties
        result.setProperties(readProperties(exContext, pWorkflowExecution));

        // step 2. - project version
        ProjectVersion projectVersion = new ProjectVersionDBAccess(getTransaction()).getProjectVersion(pWorkflowExecution.getProjectVersionID());
        result.setProjectVersion(projectVersion);

        // step 3. - project branch
        ProjectStreamDataObject projectBranch = new ProjectStreamDBAccess(getTransaction()).getProjectStreamById(projectVersion.getProjectStreamId());
        result.setProjectBranch(projectBranch);

        // step 4. - project version data
        List<ProjectVersionData> projectVersionDataList = new ProjectVersionDBAccess(getTransaction()).getProjectVersionData(pWorkflowExecution.getProjectVersionID(), true);
        result.setProjectVersionData(projectVersionDataList);

        // step 5. - package detail
        String packageName = projectVersion.getPackageName();
        String projectVersionName = projectVersion.getProjectVersionName();

        // When the version name equals the package name, no package lookup is made and a bare pojo
        // carrying only the name is used. For example, version "1.0.3" with package "1.0.3" gives
        // a pojo named "1.0.3" with no other details. Any other pair, including a null package
        // name, goes to the database lookup.
        if (packageName != null && projectVersionName != null && projectVersionName.equals(packageName))
        {
            result.setPackageDetailsResponsePojo(new PackageDetailsResponsePojo());
            result.getPackageDetailsResponsePojo().setName(packageName);
        }
        else
        {
            result.setPackageDetailsResponsePojo(new ProjectPackageDBAccess(getTransaction()).findProjectPackage(exContext.getProject().getProjectId(), packageName));

            // The lookup finds nothing for an unknown package, so the result falls back to the
            // same bare name-only pojo. After this step the package detail is therefore never
            // null, although its name may be null.
            if (result.getPackageDetailsResponsePojo() == null)
            {
                result.setPackageDetailsResponsePojo(new PackageDetailsResponsePojo());
                result.getPackageDetailsResponsePojo().setName(packageName);
            }
        }

        // step 6. - previous State
        if (!exContext.getProject().isPartialDeployment())
        {
            result.setPreviousProjectVersionForFullDeployProject(new ProjectVersionDBAccess(getTransaction())
                    .getDeployedProjectVersionForFullDeploymentProject(pWorkflowExecution.getInstanceID(), pWorkflowExecution.getEnvironmentID(), pWorkflowExecution.getProjectID(), false));
        }

        // step 7. - request
        WorkflowRequest wfRequest = new WorkflowRequestDBAccess(getTransaction()).getWorkflowRequestWithFlexFields(
                pWorkflowExecution.getWorkflowRequestID(), Project.ProjectWFTypeEnum.valueOf(exContext.getWorkflowType()));
        result.setWorkflowRequest(wfRequest);

        // A release and a snapshot are loaded only when the request carries their ids. Otherwise
        // those fields of the result stay unset.
        if (wfRequest.getReleaseDefinitionId() != null)
        {
            RelDefinitionDataObject rel = new ReleaseDBAccess(getTransaction()).getReleaseById(wfRequest.getReleaseDefinitionId());
            result.setReleaseDefinitionDataObject(rel);
        }

        // step 8. - snapshot
        if (wfRequest.getReleaseSnapshotId() != null)
        {
            RelSnapshotDataObject snapshot = new ReleaseSnapshotDBAccess(getTransaction()).getSnapshotById(wfRequest.getReleaseSnapshotId());
            result.setSnapshotDataObject(snapshot);
        }

        // step 9. - work items
        List<ProjectVersionWorkItemQueryResultRow> workItems = new ArrayList<ProjectVersionWorkItemQueryResultRow>();

        // Work items are collected only for deploy, predeploy and build workflows, and other types
        // keep the empty list. The last argument is true for deploy and predeploy and false for
        // build, so a build execution asks for its version's items in a different mode than a
        // deployment does.
        if ((exContext.isDeployWorkflow() || exContext.isPreDeployWorkflow() || exContext.isBuildWorkflow()))
        {
            workItems = new ProjectVersionDBAccess(getTransaction()).getProjectVersionWorkItemsForWorkflowExecution(
                    wfRequest.getProjectId(), wfRequest.getProjectVersionId(), wfRequest.getEnvironmentId(),
                    pWorkflowExecution.getInstanceID(),
                    (exContext.isDeployWorkflow() || exContext.isPreDeployWorkflow()));
        }

        result.setWorkItems(workItems);

        // One WorkflowExecutionWorkItem row is created per returned item, linking the item id to
        // this execution id. The whole list is passed to batchInsert in a single call.
        if (isNotEmpty(workItems))
        {
            ArrayList<WorkflowExecutionWorkItemDBRow> rowList = new ArrayList<WorkflowExecutionWorkItemDBRow>();

            for (ProjectVersionWorkItemQueryResultRow workItem : workItems)
            {
                WorkflowExecutionWorkItemDBRow rowExecWorkItem = WorkflowExecutionWorkItemDBRow.getTableDef().createNewRow(getTransaction());
                rowExecWorkItem.setWorkItemId(workItem.getWorkItemId());
                rowExecWorkItem.setWorkflowExecutionId(pWorkflowExecution.getWorkflowExecutionID());
                rowList.add(rowExecWorkItem);
            }

            batchInsert(rowList, rowList.size());
        }

        // step 10. - post refresh
        if (wfRequest.getGroupRequestId() != null)
        {
            PostRefreshProjectDataObject postRefresh = new PostRefreshDBAccess(getTransaction()).getPostRefreshDetailsForProject(
                    wfRequest.getGroupRequestId(), wfRequest.getProjectId());
            result.setPostRefresh(postRefresh);
        }

        // step 11. - commits
        List<ProjectVersionCommitsQueryExtResultRow> commits = new ArrayList<ProjectVersionCommitsQueryExtResultRow>();

        // Commits are gated on the same three workflow types and use the same deploy/predeploy
        // flag as the work items above. Each commit gets a link row to this execution, again
        // written with one batchInsert call.
        if ((exContext.isDeployWorkflow() || exContext.isPreDeployWorkflow() || exContext.isBuildWorkflow()))
        {
            commits = new ProjectVersionDBAccess(getTransaction()).getScmCommitsForWorkflowExecution(
                    wfRequest.getProjectVersionId(), wfRequest.getEnvironmentId(),
                    pWorkflowExecution.getInstanceID(),
                    (exContext.isDeployWorkflow() || exContext.isPreDeployWorkflow()));
        }

        result.setCommits(commits);

        if (isNotEmpty(commits))
        {
            ArrayList<WorkflowExecutionCommitDBRow> rowList = new ArrayList<WorkflowExecutionCommitDBRow>();

            for (ProjectVersionCommitsQueryExtResultRow commit : commits)
            {
                WorkflowExecutionCommitDBRow rowExecCommit = WorkflowExecutionCommitDBRow.getTableDef().createNewRow(getTransaction());
                rowExecCommit.setScmCommitId(commit.getScmCommitId());
                rowExecCommit.setWorkflowExecutionId(pWorkflowExecution.getWorkflowExecutionID());
                rowList.add(rowExecCommit);
            }

            batchInsert(rowList, rowList.size());
        }

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Reads the properties scoped to one environment, instance and project. It takes the
     * environment from the execution but the instance and project from the context, and it writes
     * nothing.
     */
    public Properties readProperties(WorkflowExecutionContext exContext, WorkflowExecution pWorkflowExecution)
            throws SQLException
    {
        String methodName = "readProperties";
        LOG.logFinerEntering(methodName);

        PropertiesDBAccess dbAccess = new PropertiesDBAccess(getTransaction());
        Properties props =  dbAccess.findPropertiesByEnvironmentInstanceProject(pWorkflowExecution.getEnvironmentID(),
                exContext.getInstance().getInstanceID(), exContext.getProject().getProjectId());

        LOG.logFinerExiting(methodName, props);
        return props;
    }

    /**
     * Saves the Workflow State to the Database
     */
    public long saveWorkflowState(WorkFlowState pWFState, WorkflowExecution pWFExecution) throws SQLException
    {
        String methodName = "saveWorkflowState";
        LOG.logFinerEntering(methodName);

        String wfStateString = getWFStateAsString(pWFState);

        pWFExecution.setWorkflowState(wfStateString);

        WorkflowExecutionDBRow execRow = saveBaseWorkflowExecution(pWFExecution);
        execRow.manageWorkflowExecutionDataDBRows(getTransaction(), wfStateString);

        Long executionId = pWFExecution.getWorkflowExecutionID();

        LOG.logFinerExiting(methodName, executionId);

        return executionId;
    }

    /**
     * Serializes the JAXB state to escaped plain XML. Any exception is wrapped in
     * FlexDeployAPIException with code FDSV-00005 and the cause's message. That exception is
     * thrown without a throws clause, so it is unchecked and reaches callers even from methods
     * that only declare SQLException.
     */
    public String getWFStateAsString(WorkFlowState pWFState)
    {
        try
        {
            return JAXBUtils.toEscapedPlainXML(WorkFlowState.class, pWFState);
        }
        catch (Exception jaxbe)
        {
            throw new FlexDeployAPIException(jaxbe, "FDSV-00005", jaxbe.getMessage());
        }
    }

    /**
     * Method that saves the basic Workflow Execution row (not including workflow state changes)
     * to DB
     */
    private WorkflowExecutionDBRow saveBaseWorkflowExecution(WorkflowExecution pWFExecution) throws SQLException
    {
        LOG.logFinerEntering("saveBaseWorkflowExecution", new Object[]{"WorkflowExecutionID: " + pWFExecution.getWorkflowExecutionID()});

        WorkflowExecutionDBRow rowExec = null;
        SequenceGenerator seqGen = new SequenceGenerator();

        // A pojo with an id whose row is not found, for example an id assigned elsewhere, still
        // gets a new row under that same id rather than a fresh sequence value.
        if (pWFExecution.getWorkflowExecutionID() != null)
        {
            rowExec = WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWFExecution.getWorkflowExecutionID());
        }

        if (rowExec == null)
        {
            rowExec = WorkflowExecutionDBRow.getTableDef().createNewRow(getTransaction());

            if (pWFExecution.getWorkflowExecutionID() != null)
            {
                rowExec.setWorkflowExecutionId(pWFExecution.getWorkflowExecutionID());
            }
            else
            {
                // A new execution takes its id from the sequence. The id is written back to the
                // pojo so that callers such as saveWorkflowState and
                // createWorkflowExecutionFromRequest see it. It is also registered in
                // CurrentExecutionWorkflows, which completeWorkflow later removes it from.
                final long exid = seqGen.next("WORKFLOW_EXEC_SEQ_NAME");
                rowExec.setWorkflowExecutionId(exid);
                pWFExecution.setWorkflowExecutionID(exid);
                CurrentExecutionWorkflows.INSTANCE.addWorkflowExecution(exid);
            }

            // A top-level execution takes its workflow id and type from the project workflow row,
            // which must exist for getProjectWorkflowID. A sub-workflow execution takes them from
            // its own sub-workflow fields instead.
            if (pWFExecution.getSubWorkflowId() == null)
            {
                ProjectWorkflowDBRow projectWF = ProjectWorkflowDBRow.getTableDef().selectByPrimaryKey(
                        getTransaction(), pWFExecution.getProjectWorkflowID());
                rowExec.setWorkflowId(projectWF.getWorkflowId());
                rowExec.setWorkflowType(projectWF.getProjectWorkflowType());
            }
            else
            {
                rowExec.setWorkflowId(pWFExecution.getSubWorkflowId());
                rowExec.setWorkflowType(pWFExecution.getSubWorkflowType());
            }

            rowExec.setSyncEnvironmentId(pWFExecution.getSyncEnvironmentId());

            LOG.logInfo("saveBaseWorkflowExecution", "Created workflow execution {0}", pWFExecution);
        }

        // Start and end times are copied only when present, so a save with a null time keeps
        // whatever the row already holds rather than clearing it.
        if (pWFExecution.getEndTime() != null)
        {
            rowExec.setEndTime(new Timestamp(pWFExecution.getEndTime().getTime()));
        }

        if (pWFExecution.getStartTime() != null)
        {
            rowExec.setStartTime(new Timestamp(pWFExecution.getStartTime().getTime()));
        }

        rowExec.setEnvironmentId(pWFExecution.getEnvironmentID());
        // getExecutionStatus() must be non-null here, because toString is called on it. Its text
        // is the status value that other queries in this class compare against the enum names.
        rowExec.setExecutionStatus(pWFExecution.getExecutionStatus().toString());
        rowExec.setInstanceId(pWFExecution.getInstanceID());
        rowExec.setProjectId(pWFExecution.getProjectID());
        rowExec.setProjectVersionId(pWFExecution.getProjectVersionID());
        rowExec.setProjectWorkflowId(pWFExecution.getProjectWorkflowID());
        rowExec.setWorkflowRequestId(pWFExecution.getWorkflowRequestID());
        rowExec.setWorkflowVersionId(pWFExecution.getWorkflowVersionID());
        rowExec.setParentWorkflowExecutionId(pWFExecution.getParentWorkflowExecutionId());

        // A null predeploy execution id leaves the stored value untouched, the same rule the times
        // follow.
        if (pWFExecution.getPreDeployWorkflowExecId() != null)
        {
            rowExec.setPredeployWorkflowExecId(pWFExecution.getPreDeployWorkflowExecId());
        }

        // isNew is true only for a row built by createNewRow above, so an existing execution is
        // always updated and never inserted twice.
        if (rowExec.isNew())
        {
            rowExec.insert(getTransaction());
        }
        else
        {
            rowExec.update(getTransaction(), true);
        }

        LOG.logFinerExiting("saveBaseWorkflowExecution", rowExec);
        return rowExec;
    }

    /**
     * Marks the snapshot version that a project contributed to a release snapshot with the given
     * status, together with a fixed build-failure error message. A project with partial
     * deployments can have several versions in one snapshot, one per package, so the package name
     * is added to the match. A full-deployment project is matched by snapshot and project alone.
     */
    public void updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(Long pSnapshotId, Long pProjectId,
                                                                             boolean pIsPartialDeploy, String pPackageName,
                                                                             ReleaseSnapshotVersionStatusEnum pReleaseSnapshotVersionStatus) throws SQLException
    {
        String methodName = "updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pProjectId, pIsPartialDeploy, pPackageName, pReleaseSnapshotVersionStatus});

        FlexDBQueryCriteria criteria = RelSnapshotVersionDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(RelSnapshotVersionDBRow.RELSNAPSHOTID_INDEX, pSnapshotId);
        criteria.andEqual(RelSnapshotVersionDBRow.PROJECTID_INDEX, pProjectId);

        if (pIsPartialDeploy)
        {
            criteria.andEqual(RelSnapshotVersionDBRow.PACKAGENAME_INDEX, pPackageName);
        }

        RelSnapshotVersionDBRow row = RelSnapshotVersionDBRow.getTableDef().selectOne(getTransaction(), criteria);

        // A missing snapshot version only logs a severe message. No exception is thrown, so a
        // caller such as failAndCompleteWorkflowExecution goes on with its remaining cleanup.
        if (row != null)
        {
            row.setRelSnapshotVersionStatus(pReleaseSnapshotVersionStatus.name());
            // The message text is the same whatever status is passed in.
            row.setErrorMessage("Build Workflow execution failed.");
            row.update(getTransaction());
        }
        else
        {
            LOG.logSevere(methodName, "Could not find snapshot version to update.");
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Copies the monitor pojo field by field into a new release build monitor row and inserts it.
     * Each call adds a row, and nothing is checked for an existing monitor of the same version or
     * snapshot.
     */
    public void createBuildMonitor(ReleaseBuildMonitor pReleaseBuildMonitor) throws SQLException
    {
        String methodName = "createBuildMonitor";
        LOG.logFinerEntering(methodName);

        RelBuildMonitorDBRow rowReleaseBuildMonitor = RelBuildMonitorDBRow.getTableDef().createNewRow(getTransaction());
        rowReleaseBuildMonitor.setProjectId(pReleaseBuildMonitor.getProjectId());
        rowReleaseBuildMonitor.setRelDefinitionId(pReleaseBuildMonitor.getReleaseDefinitionId());
        rowReleaseBuildMonitor.setProjectVersionId(pReleaseBuildMonitor.getProjectVersionId());
        rowReleaseBuildMonitor.setProjectStreamId(pReleaseBuildMonitor.getProjectStreamId());
        rowReleaseBuildMonitor.setRelSnapshotId(pReleaseBuildMonitor.getReleaseSnapshotId());
        rowReleaseBuildMonitor.setWorkflowRequestId(pReleaseBuildMonitor.getWorkflowRequestId());
        rowReleaseBuildMonitor.setPackageName(pReleaseBuildMonitor.getPackageName());

        rowReleaseBuildMonitor.insert(getTransaction());

        LOG.logFinerExiting(methodName);
    }

    /**
     * Answers whether any workflow request in the group ended FAILED or ABORTED. Only the request
     * id column is selected, and only whether any row comes back matters. For a group with
     * requests COMPLETED, FAILED and SUBMITTED, the FAILED one makes the result true.
     */
    public boolean hasWFRequestFailedForPackageDeploymentRequest(long pGroupRequestId) throws SQLException
    {
        boolean result = false;

        FlexDBQueryCriteria criteria = WorkflowRequestDBRow.getTableDef().createQueryCriteria();

        List<String> status = new ArrayList<String>();
        status.add(RequestStatusEnum.FAILED.toString());
        status.add(RequestStatusEnum.ABORTED.toString());

        criteria.andEqual(WorkflowRequestDBRow.GROUPREQUESTID_INDEX, pGroupRequestId);
        criteria.andIN(WorkflowRequestDBRow.REQUESTSTATUS_INDEX, status.toArray());

        FlexSelectPartialStatement<WorkflowRequestDBRow> stmt = new FlexSelectPartialStatement<WorkflowRequestDBRow>(getTransaction(),
                WorkflowRequestDBRow.getTableDef(), 1);
        stmt.select(WorkflowRequestDBRow.WORKFLOWREQUESTID_NAME);
        stmt.setQueryCriteria(criteria);
        stmt.execute();

        List<WorkflowRequestDBRow> rows = stmt.getRows();

        if (isNotEmpty(rows))
        {
            result = true;
        }

        return result;
    }

    /**
     * Completes the workflow execution, taking the workflow type from the execution context.
     */
    public WorkflowRequestDataObject completeWorkflow(WorkflowExecution pWFExecution, boolean pIsDeployingSameProjectVersion,
                                                      WorkFlowState pWorkFlowState, WorkflowExecutionContext pExContext) throws SQLException
    {
        Project.ProjectWFTypeEnum workflowType = ProjectWFTypeEnum.valueOf(pExContext.getWorkflowType());

        return completeWorkflow(pWFExecution, pIsDeployingSameProjectVersion, pWorkFlowState, pExContext, workflowType);
    }

    /**
     * Completes the workflow execution for the given workflow type.
     */
    public WorkflowRequestDataObject completeWorkflow(WorkflowExecution pWFExecution, boolean pIsDeployingSameProjectVersion,
                                                      WorkFlowState pWorkFlowState, WorkflowExecutionContext pExContext,
                                                      ProjectWFTypeEnum workflowType) throws SQLException
    {
        String methodName = "completeWorkflow";
        LOG.logInfoEntering(methodName, new Object[]{pWFExecution, pIsDeployingSameProjectVersion, pWorkFlowState, pExContext});

        long workflowRequestId = pWFExecution.getWorkflowRequestID();
        WorkflowExecutionStatusEnum pWFExStatus = pWFExecution.getExecutionStatus();
        long instanceId = pWFExecution.getInstanceID();
        long workflowExecutionId = pWFExecution.getWorkflowExecutionID();

        WorkflowRequestDBRow workflowRequestRow = new WorkflowRequestDBAccess(getTransaction()).getWorkflowRequestDBRowById(workflowRequestId);
        WorkflowRequestDataObject wfRequestObj = null;

        // This runs before any success or failure handling, so the request can reach a final
        // status even if later steps find nothing to do.
        updateWorkflowRequestStatusIfComplete(workflowRequestId, workflowExecutionId);

        CurrentExecutionWorkflows.INSTANCE.removeWorkflowExecution(workflowExecutionId);

        if (pWFExStatus.equals(WorkflowExecutionStatusEnum.Success))
        {
            ProjectVersionDBAccess projectVersionDbAccess = new ProjectVersionDBAccess(getTransaction());

            // A successful build or utility run marks its project version as an active, successful
            // build. The workflow state is passed only for build workflows and utility runs get
            // null, so only builds hand their state to the version update.
            if (isBuildOrUtilityProjectWFType(workflowType))
            {
                projectVersionDbAccess.updateProjectVersionIsActiveBuildSuccess(workflowRequestRow.getProjectVersionId(), true, true,
                        isBuildProjectWFType(workflowType) ? pWorkFlowState : null);
            }

            // WorkItems
            if (pExContext != null)
            {
                notifyWorkItems(workflowRequestRow, workflowType, instanceId, pExContext);
            }

            if (isPreDeployProjectWFType(workflowType))
            {
                // Predeploy follow-up applies only to requests outside a release. The execution is
                // read back with the added condition that it has no parent, so a sub-workflow
                // execution never starts this path. The stored status must also read "Success",
                // which means the row must already have been saved with that status.
                if (workflowRequestRow.getRelDefinitionId() == null)
                {
                    FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
                    criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, workflowExecutionId);
                    criteria.andIsBlank(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX);

                    WorkflowExecutionDBRow executionRow = WorkflowExecutionDBRow.getTableDef().selectOne(getTransaction(), criteria);

                    if (executionRow != null && "Success".equals(executionRow.getExecutionStatus()))
                    {
                        ProjectPreDeployRequestDBAccess preDeployRequest = new ProjectPreDeployRequestDBAccess(getTransaction());
                        ProjectVersionDBRow pvRow = projectVersionDbAccess.getProjectVersionDBRowById(workflowRequestRow.getProjectVersionId());
                        CachedProjectSummary cachedProjectSummary = ProjectCache.singleton().getProjectSummary(workflowRequestRow.getProjectId());

                        // Review tasks are created according to the project's partial-deployment
                        // flag, the version's package and the instance. Only when no review task
                        // was needed does the deploy request get created at once, which becomes
                        // this method's return value. When a review task exists, the method
                        // returns null.
                        boolean humanTaskCreated = preDeployRequest.createPredeployReviewTasksOnProjectWorkflowRequestSuccess(
                                workflowRequestId, workflowExecutionId, workflowRequestRow.getProjectId(), workflowRequestRow.getEnvironmentId(),
                                "Y".equals(cachedProjectSummary.getPartialDeployments()), pvRow.getPackageName(),
                                instanceId);
                 
                        if (!humanTaskCreated)
                        {
                            wfRequestObj = preDeployRequest.createDeployRequestPostPreDeployReview(workflowExecutionId);
                        }
                    }
                }
            }
        }
        else if (pWFExStatus.equals(WorkflowExecutionStatusEnum.Failure) && isDeployProjectWFType(workflowType))
        {
            // A failed deployment still notifies issues, but only for a partial-deployment project
            // whose context holds issues. The project summary must be in ProjectCache, because
            // getPartialDeployments is called on it directly.
            if ("Y".equals(ProjectCache.singleton().getProjectSummary(workflowRequestRow.getProjectId()).getPartialDeployments())
                    && pExContext != null && isNotEmpty(pExContext.getIssues()))
            {
                notifyItsIssuesForFailedWorkflow(workflowRequestRow, workflowType, instanceId, pExContext, pWFExecution);
            }
        }

        // Deploy, utility and sync-state runs update the per-instance, per-environment current
        // status whatever their outcome. Both Failure and Aborted count as a failure there.
        if (isDeployOrUtilityProjectWFType(workflowType) || ProjectWFTypeEnum.SYNCSTATE.equals(workflowType))
        {
            saveProjectWorkflowCurrentStatus(instanceId, workflowRequestRow.getEnvironmentId(), workflowRequestRow.getProjectId(),
                    workflowExecutionId, (pWFExStatus.equals(WorkflowExecutionStatusEnum.Failure) || pWFExStatus.equals(WorkflowExecutionStatusEnum.Aborted)));
        }

        LOG.logInfoExiting(methodName, wfRequestObj);
        return wfRequestObj;
    }

    /**
     * Marks the request completed, failed or aborted once all its top level executions have finished.
     */
    private RequestStatusEnum updateWorkflowRequestStatusIfComplete(long pWorkflowRequestId, long pWorkflowExecutionId)
            throws SQLException
    {
        String methodName = "updateWorkflowRequestStatusIfComplete";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowRequestId, pWorkflowExecutionId});

        FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(WorkflowExecutionDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
        criteria.andNotEqual(WorkflowExecutionDBRow.EXECUTIONSTATUS_INDEX, WorkflowExecutionStatusEnum.Success.name());
        criteria.andIsBlank(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX);
        List<WorkflowExecutionDBRow> rows = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);
        boolean allCompleted = true;

        boolean hasFailure = false;
        RequestStatusEnum workflowRequestStatus = null;
        RequestStatusEnum tempWorkflowRequestStatus = RequestStatusEnum.COMPLETED;

        // Sub-workflow executions were filtered out by the blank-parent criterion, so only
        // top-level executions decide the request status.
        for (WorkflowExecutionDBRow row : rows)
        {
            if (row.getExecutionStatus().equals(WorkflowExecutionStatusEnum.Failure.toString()))
            {
                hasFailure = true;
                tempWorkflowRequestStatus = RequestStatusEnum.FAILED;
            }
            else if (row.getExecutionStatus().equals(WorkflowExecutionStatusEnum.Aborted.toString()))
            {
                hasFailure = true;

                if (!tempWorkflowRequestStatus.equals(RequestStatusEnum.FAILED))
                {
                    tempWorkflowRequestStatus = RequestStatusEnum.ABORTED;
                }
            }
            else if (pWorkflowExecutionId != row.getWorkflowExecutionId())
            {
                allCompleted = false;
            }
        }

        if (allCompleted)
        {
            WorkflowRequestDBRow wfReqRow = WorkflowRequestDBRow.getTableDef().selectByPrimaryKey(
                    getTransaction(), pWorkflowRequestId);

            if (hasFailure)
            {
                workflowRequestStatus = tempWorkflowRequestStatus;
            }
            else
            {
                workflowRequestStatus = RequestStatusEnum.COMPLETED;
            }

            wfReqRow.setRequestStatus(workflowRequestStatus.toString());
            wfReqRow.update(getTransaction());
        }

        LOG.logFinerExiting(methodName, workflowRequestStatus);
        return workflowRequestStatus;
    }

    /**
     * Returns the single current-status row for an instance, environment and project triple, or
     * null when that triple has never been recorded. selectOne expects at most one such row.
     */
    public ProjectWfCurrentStatusDBRow getProjectWorkflowCurrentStatus(long pInstanceId, long pEnvironmentId, long pProjectId)
            throws SQLException
    {
        FlexDBQueryCriteria criteria = ProjectWfCurrentStatusDBRow.getTableDef().createQueryCriteria();

        criteria.andEqual(ProjectWfCurrentStatusDBRow.INSTANCEID_INDEX, pInstanceId);
        criteria.andEqual(ProjectWfCurrentStatusDBRow.ENVIRONMENTID_INDEX, pEnvironmentId);
        criteria.andEqual(ProjectWfCurrentStatusDBRow.PROJECTID_INDEX, pProjectId);

        ProjectWfCurrentStatusDBRow rowProjectWFCurrentStatus = ProjectWfCurrentStatusDBRow.getTableDef().selectOne(getTransaction(), criteria);

        return rowProjectWFCurrentStatus;
    }

    /**
     * Keeps one current-status row per instance, environment and project.
     */
    public void saveProjectWorkflowCurrentStatus(Long pInstanceId, Long pEnvironmentId, Long pProjectId, Long pWorkflowExecutionId,
                                                 Boolean pIsFailure) throws SQLException
    {
        String methodName = "saveProjectWorkflowCurrentStatus";
        LOG.logFinerEntering(methodName, new Object[]{pInstanceId, pEnvironmentId, pProjectId, pIsFailure});

        ProjectWfCurrentStatusDBRow rowProjectWFCurrentStatus = getProjectWorkflowCurrentStatus(pInstanceId, pEnvironmentId,
                pProjectId);

        // A first run that failed creates no row, so the triple stays without a current status
        // until a run succeeds. A first successful run creates the row with both execution ids set
        // to that run.
        if (rowProjectWFCurrentStatus == null)
        {
            if (!pIsFailure)
            {
                rowProjectWFCurrentStatus = ProjectWfCurrentStatusDBRow.getTableDef().createNewRow(getTransaction());
                rowProjectWFCurrentStatus.setInstanceId(pInstanceId);
                rowProjectWFCurrentStatus.setEnvironmentId(pEnvironmentId);
                rowProjectWFCurrentStatus.setProjectId(pProjectId);
                rowProjectWFCurrentStatus.setWorkflowExecutionId(pWorkflowExecutionId);
                rowProjectWFCurrentStatus.setLastSuccWfExId(pWorkflowExecutionId);
            }
        }
        else
        {
            if (!pIsFailure)
            {
                rowProjectWFCurrentStatus.setWorkflowExecutionId(pWorkflowExecutionId);
            }

            rowProjectWFCurrentStatus.setLastSuccWfExId(pWorkflowExecutionId);
        }

        // The row is null only for a first run that failed. In every other case it is written
        // through insertOrUpdate, which handles both the new and the existing row.
        if (rowProjectWFCurrentStatus != null)
        {
            rowProjectWFCurrentStatus.insertOrUpdate(getTransaction());
        }
    }

    /**
     * Default implementation to notify work items.
     */
    private void notifyWorkItems(WorkflowRequestDBRow pWorkflowRequestRow, Project.ProjectWFTypeEnum pWorkflowType,
                                 long pInstanceId, WorkflowExecutionContext pExContext) throws SQLException
    {
        String methodName = "notifyWorkItems";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowRequestRow, pWorkflowType, pInstanceId, pExContext});

        // Only update work ITEMS for build and deploy workflows
        if (isBuildOrUtilityProjectWFType(pWorkflowType) || isDeployOrUtilityProjectWFType(pWorkflowType))
        {
            FolderAndProjectItsConfigDBAccess fldProjectItsDbAccess = new FolderAndProjectItsConfigDBAccess(getTransaction());
            FolderOrProjectItsConfigsDataObject itsConfigs = fldProjectItsDbAccess.getActiveItsConfigs(SecurityObjectType.PROJECT,
                    pWorkflowRequestRow.getProjectId());

            if (isNotEmpty(itsConfigs.getItsConfigs()))
            {
                LOG.logFinest(methodName, "Issue Tracking is configured for project {0}", pWorkflowRequestRow.getProjectId());
                List<ITSIssue> workItems = pExContext.getIssues();

                if (isNotEmpty(workItems))
                {
                    Map<Long, IssueTrackingSystemDataHolder> issueTrackingSystems =  new HashMap<Long, IssueTrackingSystemDataHolder>();
                    IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(getTransaction());

                    // A configuration whose system comes back null is logged and left out. The map
                    // is keyed by the ITS instance id, so two configurations with the same
                    // instance id leave only the later one in the map.
                    for (ItsConfigDataObject itsConfiglDObj : itsConfigs.getItsConfigs())
                    {
                        IssueTrackingSystem itsImpl = itsDbAccess.getIssueTrackingSystem(itsConfiglDObj.getIssuetrackingsystemid(), itsConfiglDObj.getInstanceId());

                        if(itsImpl != null) {
                            issueTrackingSystems.put(itsConfiglDObj.getInstanceId(), new IssueTrackingSystemDataHolder(itsImpl, itsConfiglDObj));
                        } else {
                            LOG.logWarning(methodName, "Issue Tracking intance {0} is not active for project {1}",
                                    itsConfiglDObj.getInstanceId(), pWorkflowRequestRow.getProjectId());
                        }
                    }

                    notifyWorkItems(pWorkflowRequestRow, pWorkflowType, pInstanceId, pExContext, issueTrackingSystems, workItems);
                }
                else
                {
                    LOG.logFinest(methodName, "No issues for current execution.");
                }
            }
            else
            {
                LOG.logFinest(methodName, "Issue Tracking not configured for project {0}", pWorkflowRequestRow.getProjectId());
            }
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Fills the script data with the names and links that issue comments can use, starting from an
     * empty script text. A missing stream, instance, release or snapshot yields empty strings. The
     * project must be in ProjectCache, and the project version row and the environment must exist,
     * because they are used without null checks.
     */
    protected WorkItemCommentsScript prepareItsIssueCommentsScriptDataHolder(WorkflowRequestDBRow pWorkflowRequestRow, long pInstanceId)
            throws SQLException
    {
        WorkItemCommentsScript script = new WorkItemCommentsScript("");
        CachedProjectSummary cachedProjectSummary = ProjectCache.singleton().getProjectSummary(pWorkflowRequestRow.getProjectId());
        script.setProjectName(cachedProjectSummary.getProjectName());

        ProjectStreamDBRow streamRow = new ProjectStreamDBAccess(getTransaction()).getProjectStreamDBRowById(pWorkflowRequestRow.getProjectStreamId());
        script.setStreamName(streamRow != null ? streamRow.getStreamName() : "");

        ProjectVersionDBRow versionRow = new ProjectVersionDBAccess(getTransaction()).getProjectVersionDBRowById(pWorkflowRequestRow.getProjectVersionId());
        script.setProjectVersion(versionRow.getProjectVersionName());
        script.setPackageName(versionRow.getEffectivePackageName());

        EnvironmentDetails env = EnvironmentCache.singleton().getEnvironment(pWorkflowRequestRow.getEnvironmentId());
        script.setEnvironmentCode(env.getCode());
        script.setEnvironmentName(env.getName());

        Instance instance = InstanceCache.singleton().getInstanceById(pInstanceId);
        script.setInstanceCode(instance != null ? instance.getCode() : "");
        script.setInstanceName(instance != null ? instance.getName() : "");
        script.setWorkflowRequestor(pWorkflowRequestRow.getCreatedBy());

        String serverBaseURL = FlexDeploySettings.singleton().getServerBaseURL();
        script.setServerBaseUrl(serverBaseURL);

        // The release and snapshot ids are set on the script even when they are null. Only their
        // names fall back to empty strings.
        RelDefinitionDBRow relRow = new ReleaseDBAccess(getTransaction()).getReleaseRowById(pWorkflowRequestRow.getRelDefinitionId());
        script.setReleaseId(pWorkflowRequestRow.getRelDefinitionId());
        script.setReleaseName(relRow != null ? relRow.getRelName() : "");

        RelSnapshotDBRow snapshotRow = new ReleaseSnapshotDBAccess(getTransaction()).getSnapshotRowById(pWorkflowRequestRow.getRelSnapshotId());
        script.setSnapshotId(pWorkflowRequestRow.getRelSnapshotId());
        script.setSnapshotName(snapshotRow != null ? snapshotRow.getRelSnapshot() : "");
        script.setSnapshotRequestor(snapshotRow != null ? snapshotRow.getCreatedBy() : "");
        script.setReleaseLink(FlexDeployLinkBuilder.singleton().getReleaseLink(pWorkflowRequestRow.getRelDefinitionId(), pWorkflowRequestRow.getRelSnapshotId()));

        script.setEmailFunctions(new EmailFunctions());
        script.setFlexDeploy2Functions(new FlexDeploy2Functions());
        script.setRestFunctions(new RestFunctions());
        script.setTopologyFunctions(new TopologyFunctions());

        return script;
    }

    /**
     * Keeps the commits that touched none of the failed files. The inner break leaves only the
     * innermost loop, but once match is true it stays true for the whole commit. With an empty
     * failed set, every commit is kept.
     */
    private List<LogPoint> filterCommitsForFailedFiles(List<LogPoint> pLogs, Set<String> pFailedFiles)
    {
        String methodName = "filterCommitsForFailedFiles";
        LOG.logFinerEntering(methodName, new Object[]{pLogs, pFailedFiles});

        List<LogPoint> logs = new ArrayList<LogPoint>();

        for (LogPoint log : pLogs)
        {
            boolean match = false;

            for (LogChange change : log.getLogChanges())
            {
                for (String failedFile : pFailedFiles)
                {
                    if (isChangeFileMatchingProjectFile(change.getChangeFile(), failedFile))
                    {
                        match = true;
                        break;
                    }
                }
            }

            if (!match)
            {
                logs.add(log);
            }
        }

        LOG.logFinerExiting(methodName, logs);
        return logs;
    }

    /**
     * Keeps the commits that touched at least one successfully deployed file. Run after the
     * failed-file filter, it leaves only commits whose files hit a success and no failure. For
     * example, a commit touching a.sql (success) and b.sql (failed) is dropped, while one touching
     * only a.sql is kept.
     */
    private List<LogPoint> filterCommitsForSuccessFiles(List<LogPoint> pLogs, Set<String> pSuccessFiles)
    {
        String methodName = "filterCommitsForSuccessFiles";
        LOG.logFinerEntering(methodName, new Object[]{pLogs, pSuccessFiles});

        List<LogPoint> logs = new ArrayList<LogPoint>();

        for (LogPoint log : pLogs)
        {
            boolean match = false;

            for (LogChange change : log.getLogChanges())
            {
                for (String successFile : pSuccessFiles)
                {
                    if (isChangeFileMatchingProjectFile(change.getChangeFile(), successFile))
                    {
                        match = true;
                        break;
                    }
                }
            }

            if (match)
            {
                logs.add(log);
            }
        }

        LOG.logFinerExiting(methodName, logs);
        return logs;
    }

    /**
     * Notifies the issues referenced by commits that touched only successfully deployed files
     */
    private void notifyItsIssuesForFailedWorkflow(WorkflowRequestDBRow pWorkflowRequestRow, Project.ProjectWFTypeEnum pWorkflowType,
                                                  long pInstanceId, WorkflowExecutionContext pExContext, WorkflowExecution pWFExecution) throws SQLException
    {
        String methodName = "notifyItsIssuesForFailedWorkflow";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowRequestRow, pWorkflowType, pInstanceId, pExContext, pWFExecution});

        try
        {
            FolderAndProjectItsConfigDBAccess fldProjectItsDbAccess = new FolderAndProjectItsConfigDBAccess(getTransaction());
            FolderOrProjectItsConfigsDataObject itsConfigs = fldProjectItsDbAccess.getActiveItsConfigs(SecurityObjectType.PROJECT,
                    pWorkflowRequestRow.getProjectId());

            if (isNotEmpty(itsConfigs.getItsConfigs()))
            {
                LOG.logFinest(methodName, "Issue Tracking is configured for project {0}", pWorkflowRequestRow.getProjectId());

                // split the files of this execution by deploy status
                Set<String> successChangeFiles = new HashSet<String>();
                Set<String> failedChangeFiles = new HashSet<String>();
                Set<String> revisionLogMessages = new HashSet<String>();

                PartialDeploymentFilesQuery query = new PartialDeploymentFilesQuery();
                FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
                queryCriteria.andEqual(PartialDeploymentFilesQueryExtResultRow.WORKFLOWEXECUTIONID_INDEX, pWFExecution.getWorkflowExecutionID());
                // Only files that ended SUCCESS or FAILED are read, so files that were skipped or
                // not yet run are in neither set and do not affect the commit filtering.
                queryCriteria.andIN(PartialDeploymentFilesQueryExtResultRow.EXECUTIONSTATUS_INDEX, DeployStatusEnum.SUCCESS.name(),
                        DeployStatusEnum.FAILED.name());
                query.createOrderByCriteria().ascending(PartialDeploymentFilesQueryExtResultRow.SEQUENCENUMBER_INDEX);

                List<PartialDeploymentFilesQueryExtResultRow> executionFileRows = query.selectAll(getTransaction(), -1);

                for (PartialDeploymentFilesQueryExtResultRow row : executionFileRows)
                {
                    if (DeployStatusEnum.SUCCESS.name().equals(row.getExecutionStatus()))
                    {
                        successChangeFiles.add(row.getObjectPath());
                    }
                    else if (DeployStatusEnum.FAILED.name().equals(row.getExecutionStatus()))
                    {
                        failedChangeFiles.add(row.getObjectPath());
                    }
                }

                // With no successful file, no commit can pass the success filter, so the lookup is
                // skipped altogether.
                if (FlexCommonUtils.isNotEmpty(successChangeFiles))
                {
                    List<LogPoint> sourceLogPoints = new ProjectSCMDBAccess(getTransaction()).readSCMLogPointsByExecutionId(pWFExecution.getWorkflowExecutionID());
                    List<LogPoint> filteredLogs = filterCommitsForFailedFiles(sourceLogPoints, failedChangeFiles);
                    filteredLogs = filterCommitsForSuccessFiles(filteredLogs, successChangeFiles);

                    for (LogPoint lp : filteredLogs)
                    {
                        // Messages are collected in a set, so two commits with the same message
                        // are parsed only once.
                        revisionLogMessages.add(lp.getMessage());
                    }

                    if(revisionLogMessages.size() > 0)
                    {
                        Map<Long, IssueTrackingSystemDataHolder> issueTrackingSystems =  new HashMap<Long, IssueTrackingSystemDataHolder>();
                        IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(getTransaction());

                        Set<String> uniqueIssueNumbers = new HashSet<>();

                        for (ItsConfigDataObject itsConfiglDObj : itsConfigs.getItsConfigs())
                        {
                            IssueTrackingSystem itsImpl = itsDbAccess.getIssueTrackingSystem(itsConfiglDObj.getIssuetrackingsystemid(), itsConfiglDObj.getInstanceId());

                            if(itsImpl != null)
                            {
                                IssueTrackingSystemDataHolder itsDataHolder = new IssueTrackingSystemDataHolder(itsImpl, itsConfiglDObj);
                                issueTrackingSystems.put(itsConfiglDObj.getInstanceId(), itsDataHolder);

                                // A parse failure in one ITS instance is logged and skipped, and
                                // the numbers already found by other instances are still used.
                                // Numbers found by several instances count once.
                                try
                                {
                                    Collection<String> parsedIssueNumbers = itsImpl.parseWorkItemNumberFromChangeLogs(
                                            new ArrayList<>(revisionLogMessages), itsDataHolder.getPatterns());

                                    LOG.logInfo(methodName, "Issue tracking instance id {0}, parsed ticket numbers from change logs {1}",
                                            itsDataHolder.getItsInstanceId(), parsedIssueNumbers);
                                    uniqueIssueNumbers.addAll(parsedIssueNumbers);
                                }catch(ApiException e)
                                {
                                    LOG.logInfo(methodName,
                                            String.format("Couldn't parse ticket details from log messages %s",
                                                    revisionLogMessages), e);
                                }
                            }
                            else
                            {
                                LOG.logWarning(methodName, "Issue Tracking intance {0} is not active for project {1}",
                                        itsConfiglDObj.getInstanceId(), pWorkflowRequestRow.getProjectId());
                            }
                        }

                        // Issues are indexed by issue number. Collectors.toMap throws
                        // IllegalStateException when two of the context's issues share a number,
                        // and the outer catch then logs a warning so that no issue is notified.
                        Map<String, ITSIssue> issues = pExContext.getIssues().stream().collect(Collectors.toMap(x-> x.getIssueNumber(), x->x));
                        List<String> capturedIssueNumbers = new ArrayList<>(uniqueIssueNumbers);
                        List<ITSIssue> matchingItsIssuesFromCommitLogs = new ArrayList<>();
                        // Only parsed numbers that match an issue of the context are kept. A
                        // number found in a commit message but absent from the context is ignored.
                        capturedIssueNumbers.stream().forEach(x->{
                            if(issues.containsKey(x))
                            {
                                matchingItsIssuesFromCommitLogs.add(issues.get(x));
                            }
                        });
                        notifyWorkItems(pWorkflowRequestRow, pWorkflowType, pInstanceId, pExContext, issueTrackingSystems,
                                matchingItsIssuesFromCommitLogs);
                    }
                    else
                    {
                        LOG.logInfo(methodName, "No commits found with only success files for execution {0}, no Issues processed for comment/status update.",
                                pWFExecution.getWorkflowExecutionID());
                    }
                }
                else
                {
                    LOG.logInfo(methodName, "No successful files found in the failed execution {0}, no Issues processed for comment/status update.",
                            pWFExecution.getWorkflowExecutionID());
                }
            }
            else
            {
                LOG.logInfo(methodName, "Issue Tracking not configured for project {0}", pWorkflowRequestRow.getProjectId());
            }
        }
        catch (Exception e)
        {
            LOG.logWarning(methodName, e, "Exception while processing its for failed execution {0}", pWFExecution.getWorkflowExecutionID());
        }

        LOG.logFinerExiting(methodName);
    }

    // a commit file matches the deployed file itself or a file under the deployed folder
    private boolean isChangeFileMatchingProjectFile(String pCommitFilePath, String pDeployedFilePath)
    {
        return pCommitFilePath.endsWith(pDeployedFilePath) || pCommitFilePath.contains(pDeployedFilePath + "/");
    }

    /**
     * Records each issue under the ITS holder of its own instance and registers one tracker for
     * the transaction carrying those holders, the environment, the workflow type and the comment
     * script data. No issue tracking system is called in this method. An issue whose instance is
     * not among the active systems is logged and skipped. Within one holder, issues with the same
     * number overwrite each other, so each number appears once.
     */
    private void notifyWorkItems(WorkflowRequestDBRow pWorkflowRequestRow, Project.ProjectWFTypeEnum pWorkflowType,
                                 long pInstanceId, WorkflowExecutionContext pExContext,
                                 Map<Long, IssueTrackingSystemDataHolder> pIssueTrackingSystems, List<ITSIssue> pWorkItems) throws SQLException
    {
        String methodName = "notifyWorkItems";
        LOG.logFinestEntering(methodName, new Object[]{pWorkflowRequestRow, pWorkflowType, pInstanceId, pExContext, pIssueTrackingSystems, pWorkItems});

        // An empty system map means nothing can be notified, and in that case even the script data
        // is not prepared.
        if (FlexCommonUtils.isNotEmpty(pIssueTrackingSystems))
        {
            for (ITSIssue itsIssue : pWorkItems)
            {
                IssueTrackingSystemDataHolder itsDataHolder = pIssueTrackingSystems.get(itsIssue.getInstanceId());
                if (itsDataHolder == null) {
                    LOG.logWarning(methodName, "Instance {0} for issue {1} is not configured for the project {2}.",
                            itsIssue.getInstanceId(), itsIssue.getIssueNumber(), pWorkflowRequestRow.getProjectId());
                } else {
                    ITSWorkItemImpl itsIssueImpl = ITSWorkItemImpl.createWorkItemPojo(itsIssue.getIssueNumber(),
                            itsIssue.getDescription(), itsDataHolder.getIssueTrackingSystem());
                    itsDataHolder.getWorkItemNumbers().put(itsIssue.getIssueNumber(), itsIssueImpl);
                }

            }

            NotifyItsIssuesTracker tracker = new NotifyItsIssuesTracker();
            tracker.setEnvironmentId(pWorkflowRequestRow.getEnvironmentId());
            tracker.setWorkflowType(pWorkflowType);
            tracker.setScriptDataHolder(prepareItsIssueCommentsScriptDataHolder(pWorkflowRequestRow, pInstanceId));
            tracker.setIssueTrackingSystems(pIssueTrackingSystems);
            // The tracker is attached to the transaction through addCommitTracker instead of being
            // run here, so the notification is handed to the transaction's commit tracking.
            getTransaction().addCommitTracker(tracker);
        }
        else
        {
            LOG.logFinest(methodName, "No issue tracking instance configured/active for the project {0}.", pWorkflowRequestRow.getProjectId());
        }

    }

    /**
     * Turns each ready request into queued executions.
     */
    public void queueExecutionsForReadyRequests() throws SQLException
    {
        String methodName = "queueExecutionsForReadyRequests";
        LOG.logFinerEntering(methodName);

        List<WorkflowRequestDBRow> readyRequestRows = new WorkflowRequestDBAccess(getTransaction()).getReadyWorkflowRequestDBRows();

        if (isNotEmpty(readyRequestRows))
        {
            for (WorkflowRequestDBRow reqDBRow : readyRequestRows)
            {
                // The shared context profile's user name is set to each request's creator before
                // that request is queued, so the work for each request runs under its creator's
                // name. After the loop the profile keeps the last request's creator.
                FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
                userProfile.setUserName(reqDBRow.getCreatedBy());
                queueExecutionForWorkflowRequest(reqDBRow);
            }
        }

        LOG.logFinerExiting(methodName);
    }

    private void queueExecutionForWorkflowRequest(WorkflowRequestDBRow pWorkflowRequestDBRow) throws SQLException
    {
        String methodName = "queueExecutionForWorkflowRequest";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowRequestDBRow});

        // The request moves to SUBMITTED in the same transaction that creates its Queued
        // executions, so the two are saved together.
        pWorkflowRequestDBRow.setRequestStatus(RequestStatusEnum.SUBMITTED.name());
        pWorkflowRequestDBRow.update(getTransaction());

        createWorkflowExecutionFromRequest(pWorkflowRequestDBRow);

        LOG.logFinerExiting(methodName);
    }

    private void createWorkflowExecutionFromRequest(WorkflowRequestDBRow pWorkflowRequestDBRow) throws SQLException
    {
        String methodName = "createWorkflowExecutionFromRequest";
        LOG.logInfoEntering(methodName, new Object[]{pWorkflowRequestDBRow});

        // One pojo is reused for every instance of the request. The fields common to all instances
        // are set once, and the per-instance fields are reset inside the loop.
        WorkflowExecution wfExecution = new WorkflowExecution();

        wfExecution.setWorkflowRequestID(pWorkflowRequestDBRow.getWorkflowRequestId());
        wfExecution.setProjectVersionID(pWorkflowRequestDBRow.getProjectVersionId());
        wfExecution.setProjectWorkflowID(pWorkflowRequestDBRow.getProjectWorkflowId());

        // An override on the request pins the workflow version. Otherwise the version active in
        // ActiveWorkflowCache at queue time is used, and that summary must exist for the request's
        // workflow.
        if (pWorkflowRequestDBRow.getWorkflowVersionOverride() != null)
        {
            wfExecution.setWorkflowVersionID(pWorkflowRequestDBRow.getWorkflowVersionOverride());
        }
        else
        {
            WorkflowSummary activeWorkflow = ActiveWorkflowCache.singleton().getActiveWorkflowSummary(pWorkflowRequestDBRow.getWorkflowId());
            wfExecution.setWorkflowVersionID(activeWorkflow.getWorkflowVersionId());
        }

        wfExecution.setEnvironmentID(pWorkflowRequestDBRow.getEnvironmentId());
        wfExecution.setProjectID(pWorkflowRequestDBRow.getProjectId());
        wfExecution.setProjectStreamID(pWorkflowRequestDBRow.getProjectStreamId());
        wfExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Queued);
        wfExecution.setSyncEnvironmentId(pWorkflowRequestDBRow.getSyncEnvironmentId());

        for (WorkflowRequestInstDBRow instRow : pWorkflowRequestDBRow.getWorkflowRequestInstDBRows())
        {
            long instId = instRow.getInstanceId();
            wfExecution.setInstanceID(instId);
            // The id is cleared on every pass so that saveBaseWorkflowExecution draws a new
            // sequence id for each instance. Without this, the second instance would update the
            // first one's row.
            wfExecution.setWorkflowExecutionID(null);
            // The predeploy id is reset from the request each time. For a pipeline stage it is
            // then replaced by the per-instance lookup, which may give null when no matching
            // predeploy execution exists.
            wfExecution.setPreDeployWorkflowExecId(pWorkflowRequestDBRow.getPredeployWorkflowExecId());

            if (pWorkflowRequestDBRow.getPipelineStageExecId() != null)
            {
                wfExecution.setPreDeployWorkflowExecId(getPredeployWfExecIdForPipelineStageExec(pWorkflowRequestDBRow, instId));
            }

            saveBaseWorkflowExecution(wfExecution);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * Finds the predeploy execution that belongs to this project version, instance and pipeline
     * stage execution, by binding those four values into a generated query. It returns null when
     * the query finds no row.
     */
    public Long getPredeployWfExecIdForPipelineStageExec(WorkflowRequestDBRow pWorkflowRequestRow, Long pInstanceId) throws SQLException
    {
        String methodName = "getPredeployWfExecIdForPipelineStageExec";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowRequestRow, pInstanceId});

        Long execId = null;

        PipelineStagePredeployExecutionQuery query = new PipelineStagePredeployExecutionQuery();
        query.setBindProjectId(pWorkflowRequestRow.getProjectId());
        query.setBindProjectVersionId(pWorkflowRequestRow.getProjectVersionId());
        query.setBindInstanceId(pInstanceId);
        query.setBindStageExecId(pWorkflowRequestRow.getPipelineStageExecId());

        PipelineStagePredeployExecutionQueryResultRow row = query.selectOne(getTransaction());

        if (row != null)
        {
            execId = row.getWorkflowExecutionId();
        }

        LOG.logFinerExiting(methodName, execId);
        return execId;
    }

    /**
     * Builds the dispatch list from the rows of the priority query. A Running row whose last
     * update is more than 100 minutes old is failed and completed rather than dispatched. Every
     * other row, Queued or Running, becomes a dispatch item. The list is sorted by deploy priority
     * before it is returned.
     */
    public WorkflowExecutionDispatch processQueuedAndRunningWorkflowExecutions() throws SQLException
    {
        String methodName = "processQueuedAndRunningWorkflowExecutions";
        LOG.logFinerEntering(methodName);

        WorkflowExecutionDispatch dispatchList = new WorkflowExecutionDispatch();

        WorkflowExecPriorityQuery wfExecPriorityQuery = new WorkflowExecPriorityQuery();
        List<WorkflowExecPriorityQueryResultRow> wfExecPriorityRows = wfExecPriorityQuery.selectAll(getTransaction(), -1);

        for (WorkflowExecPriorityQueryResultRow wfExecPriorityRow : wfExecPriorityRows)
        {
            // 100 * 60 * 1000 is 6,000,000 ms. A Running row last updated at 09:00 is expired at
            // any check after 10:40.
            Timestamp expiredTime = new Timestamp(System.currentTimeMillis() - 100 * 60 * 1000L); // 100 minutes
            boolean isExpired = false;

            if (wfExecPriorityRow.getExecutionStatus().equals(WorkflowExecutionStatusEnum.Running.toString()))
            {
                if (wfExecPriorityRow.getLastupdate().before(expiredTime))
                {
                    isExpired = true;
                    failAndCompleteWorkflowExecution(wfExecPriorityRow);
                }
            }

            if (!isExpired)
            {
                WorkflowExecutionDispatchItem dispatchItem = new WorkflowExecutionDispatchItem();
                // A core project pojo is loaded for each dispatched row, one database read per
                // row.
                Project project = new ProjectDBAccess(getTransaction()).getCoreProjectPojoById(wfExecPriorityRow.getProjectId());
                dispatchItem.setProject(project);
                dispatchItem.setProjectPriority(wfExecPriorityRow.getDeployPriority());
                dispatchItem.setRequestPriority(wfExecPriorityRow.getReqPriority());
                // ProjectWFTypeEnum.valueOf throws IllegalArgumentException for a workflow type
                // string that is not a constant, and that exception would abort the whole dispatch
                // pass.
                dispatchItem.setProjectWorkflowType(ProjectWFTypeEnum.valueOf(wfExecPriorityRow.getWorkflowType()));
                dispatchItem.setWorkflowExecutionId(wfExecPriorityRow.getWorkflowExecutionId());
                dispatchItem.setWorkflowRequestId(wfExecPriorityRow.getWorkflowRequestId());
                dispatchItem.setPipelineStageStepExecId(wfExecPriorityRow.getPipelineStageStepExecId());
                dispatchItem.setExecutionStatus(wfExecPriorityRow.getExecutionStatus());
                dispatchItem.setEnvironmentId(wfExecPriorityRow.getEnvironmentId());
                dispatchItem.setEnvironmentName(wfExecPriorityRow.getEnvironmentName());
                dispatchItem.setInstanceId(wfExecPriorityRow.getInstanceId());
                dispatchItem.setProjectVersionId(wfExecPriorityRow.getProjectVersionId());
                dispatchList.add(dispatchItem);
            }
        }

        dispatchList.sortByDeployPriority();

        LOG.logFinerExiting(methodName, dispatchList);
        return dispatchList;
    }

    /**
     * Forces one execution to Failure and runs the same completion path a normal failure takes. It
     * then fails the release snapshot version of a failed build and marks its own running state
     * and plugin executions as failed, and those of its running or queued sub-workflows. The
     * execution row is read before the try block. Everything after that is caught and logged as
     * severe, so one bad execution does not stop the dispatch loop.
     */
    private void failAndCompleteWorkflowExecution(WorkflowExecPriorityQueryResultRow wfExecPriorityRow) throws SQLException
    {
        String methodName = "failAndCompleteWorkflowExecution";
        WorkflowExecutionDBAccess workflowExecDBA = new WorkflowExecutionDBAccess(getTransaction());
        WorkflowExecutionDBRow wfExecutionRow = workflowExecDBA.getWorkflowExecutionDbRowById(wfExecPriorityRow.getWorkflowExecutionId());

        try
        {
            wfExecutionRow.setExecutionStatus(WorkflowExecutionStatusEnum.Failure.toString());
            wfExecutionRow.setEndTime(new Timestamp(System.currentTimeMillis()));
            wfExecutionRow.update(getTransaction());
            LOG.logWarning(methodName, "Completing Workflow :" + wfExecutionRow.getWorkflowExecutionId());

            WorkflowExecution wfExecution = workflowExecDBA.populateBaseWorkflowExecution(wfExecutionRow);

            wfExecution.setExecutionStatus(WorkflowExecutionStatusEnum.Failure);

            // The null state and null context mean no issue notifications are sent for an expired
            // execution, because completeWorkflow skips every issue step when the context is null.
            completeWorkflow(wfExecution, false, null, null, ProjectWFTypeEnum.valueOf(wfExecutionRow.getWorkflowType()));

            // Only build executions that belong to a release snapshot touch the snapshot. The
            // package name comes from the project version, which matters when the snapshot holds
            // one version per package.
            if (ProjectWFTypeEnum.isBuildProjectWFType(wfExecPriorityRow.getWorkflowType())
                    && wfExecPriorityRow.getRelSnapshotId() != null)
            {
                LOG.logInfo(methodName,
                        "Build workflow failed for Project Version {0} and Release Snapshot Id {1}, make sure to fail release snapshot version.",
                        wfExecPriorityRow.getProjectVersionId(), wfExecPriorityRow.getRelSnapshotId());

                ProjectVersionDBRow projectVersion = new ProjectVersionDBAccess(getTransaction())
                        .getProjectVersionDBRowById(wfExecPriorityRow.getProjectVersionId());

                if (projectVersion != null)
                {
                    LOG.logInfo(methodName, "Mark release snapshot version as FAILED for Project {0}, Package {1}, Partial Deployments {2}",
                            wfExecPriorityRow.getProjectId(), projectVersion.getPackageName(), wfExecPriorityRow.getPartialDeployments());

                    updateReleaseSnapshotVersionStatusOnWorkflowFailureOrAborted(wfExecPriorityRow.getRelSnapshotId(),
                            wfExecPriorityRow.getProjectId(), "Y".equals(wfExecPriorityRow.getPartialDeployments()), projectVersion.getPackageName(),
                            ReleaseSnapshotVersionStatusEnum.FAILED);
                }
            }

            failRunningPluginExecutions(wfExecutionRow);

            // Sub-workflow rows are found by their parent id and by a status of Running or Queued.
            // Only their stored state and their plugin executions are failed here.
            FlexDBQueryCriteria criteria = WorkflowExecutionDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(WorkflowExecutionDBRow.PARENTWORKFLOWEXECUTIONID_INDEX, wfExecutionRow.getWorkflowExecutionId());
            criteria.andIN(WorkflowExecutionDBRow.EXECUTIONSTATUS_INDEX, WorkflowExecutionStatusEnum.Running.name(), WorkflowExecutionStatusEnum.Queued.name());

            List<WorkflowExecutionDBRow> runningSubWorkflowExecs = WorkflowExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);

            for (WorkflowExecutionDBRow r : runningSubWorkflowExecs)
            {
                failRunningPluginExecutions(r);
            }
        }
        catch (Exception ex)
        {
            LOG.logSevere(methodName, "Failure trying to Complete a Failed workflow!!!" + ex.getMessage(), ex);
        }

    }

    /**
     * Parses the stored state XML and sets every RUNNING part of it to failure: the workflow
     * itself, each step, each step's plugin overall status and each endpoint result. It then sets
     * the execution's RUNNING and QUEUED plugin execution rows to FAILED. When the stored data
     * does not parse to a state, nothing at all is changed, not even the plugin execution rows.
     */
    private void failRunningPluginExecutions(WorkflowExecutionDBRow pExecutionRow) throws SQLException
    {
        String methodName = "failRunningPluginExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pExecutionRow});

        String executionData = pExecutionRow.getWorkflowExecutionData();

        WorkFlowState workflowState = JAXBUtils.toPojo(WorkFlowState.class, executionData);

        if(workflowState != null)
        {
            boolean stateUpdated = false;

            if (StatusTypeEnum.RUNNING == workflowState.getStatus())
            {
                LOG.logInfo(methodName, "Set status to Failure for workflow execution {0}", pExecutionRow.getWorkflowExecutionId());
                workflowState.setStatus(StatusTypeEnum.FAILURE);
                stateUpdated = true;
            }

            if(workflowState.getStepsState() != null && workflowState.getStepsState().getStepState() != null)
            {
                for(StepStateType step: workflowState.getStepsState().getStepState())
                {
                    if (StatusTypeEnum.RUNNING == step.getStatus())
                    {
                        LOG.logInfo(methodName, "Set step status to Failure for workflow execution {0}, Step {1}", pExecutionRow.getWorkflowExecutionId(), step.getName());
                        step.setStatus(StatusTypeEnum.FAILURE);
                        // A failed step with a start time gets the time until now as its duration.
                        // For example, a start of 10:00:00 checked at 10:02:30 gives 150,000 ms. A
                        // step with no start time keeps its duration unchanged.
                        Calendar start = step.getStartTime();

                        if(start != null)
                        {
                            long duration = System.currentTimeMillis() - start.getTimeInMillis();
                            step.setDurationInMillis(duration);
                        }

                        stateUpdated = true;
                    }

                    // set running plugin state to failure
                    if(step.getInvokePluginState() != null)
                    {
                        if (PluginExecutionStatus.RUNNING.name().equals(step.getInvokePluginState().getOverallExecutionStatus()))
                        {
                            LOG.logInfo(methodName, "Set plugin overall execution status to FAILED for workflow execution {0}, Step {1}", pExecutionRow.getWorkflowExecutionId(), step.getName());
                            step.getInvokePluginState().setOverallExecutionStatus(PluginExecutionStatus.FAILED.name());
                            stateUpdated = true;
                        }

                        for(EndpointResultStateType epState: step.getInvokePluginState().getEndpointResultState())
                        {
                            if (PluginExecutionStatus.RUNNING.name().equals(epState.getStatus()))
                            {
                                LOG.logInfo(methodName, "Set plugin overall execution status to FAILED for workflow execution {0}, Step {1}, Endpoint {2}", pExecutionRow.getWorkflowExecutionId(), step.getName(), epState.getEndpointName());
                                epState.setStatus(PluginExecutionStatus.FAILED.name());
                                stateUpdated = true;
                            }
                        }
                    }
                }
            }

            // The state is serialized and written back only when at least one status changed, so a
            // state with nothing running is not rewritten.
            if(stateUpdated)
            {
                pExecutionRow.manageWorkflowExecutionDataDBRows(getTransaction(), getWFStateAsString(workflowState));
            }

            FlexDBQueryCriteria criteria = PluginExecutionDBRow.getTableDef().createQueryCriteria();
            criteria.andEqual(PluginExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pExecutionRow.getWorkflowExecutionId());
            criteria.andIN(PluginExecutionDBRow.PLUGINEXECUTIONSTATUS_INDEX, PluginExecutionStatus.RUNNING.name(), PluginExecutionStatus.QUEUED.name());

            List<PluginExecutionDBRow> runningPluginExecRows = PluginExecutionDBRow.getTableDef().selectAll(getTransaction(), criteria);

            if (runningPluginExecRows != null)
            {
                for (PluginExecutionDBRow pluginExecRow : runningPluginExecRows)
                {
                    LOG.logInfo(methodName, "Plugin execution status changed to FAILED for {0}", pluginExecRow);
                    pluginExecRow.setPluginExecutionStatus(PluginExecutionStatus.FAILED.name());
                    pluginExecRow.update(getTransaction());
                }
            }
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns the execution id of every row the priority query returns, in query order. No expiry
     * check is made and nothing is written.
     */
    public List<Long> getRunningOrQueuedWorkflows() throws SQLException
    {
        String methodName = "getRunningOrQueuedWorkflows";
        LOG.logFinerEntering(methodName);

        List<Long> workflowExecutionIds = new ArrayList<Long>();

        WorkflowExecPriorityQuery query = new WorkflowExecPriorityQuery();
        List<WorkflowExecPriorityQueryResultRow> rows = query.selectAll(getTransaction(), -1);

        for (WorkflowExecPriorityQueryResultRow row : rows)
        {
            workflowExecutionIds.add(row.getWorkflowExecutionId());
        }

        LOG.logFinerExiting(methodName, workflowExecutionIds);
        return workflowExecutionIds;
    }

    /**
     * Looks up the execution through the same priority query the dispatcher uses, so the row
     * carries the workflow type, snapshot and partial-deployment values that
     * failAndCompleteWorkflowExecution needs. The execution is then failed and completed the same
     * way an expired one is.
     */
    public void failRunningWorkflow(Long pWorkflowExecutionId) throws SQLException
    {
        String methodName = "failRunningWorkflow";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowExecutionId});

        WorkflowExecPriorityQuery query = new WorkflowExecPriorityQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();

        criteria.andEqual(WorkflowExecPriorityQueryResultRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);

        WorkflowExecPriorityQueryResultRow row = query.selectOne(getTransaction());
        failAndCompleteWorkflowExecution(row);

        LOG.logFinerExiting(methodName);
    }
}
