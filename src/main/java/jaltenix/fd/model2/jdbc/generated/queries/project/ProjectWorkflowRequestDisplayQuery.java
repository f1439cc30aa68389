/*
 * Describes the columns of a query that lists a project's workflow requests with their execution,
 * environment, instance, version, stream, release and SCM details, and supplies
 * ProjectWorkflowRequestDisplayQueryExtResultRow instances to hold each result. The nested enum
 * fixes the order of the 44 selected columns. Each constant's ordinal gives both its 1-based JDBC
 * column index and its 0-based attribute index, so the two indexes cannot drift apart.
 * initStructure registers every column through select in that same order, pairing the database
 * column name, its java.sql.Types code and the enum name. Adding, removing or reordering a
 * constant shifts every later index, so the enum and the select calls must change together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
* A query to support display of the list of workflow requests for a project.
*/
public class ProjectWorkflowRequestDisplayQuery extends FlexDBGeneratedQuery<ProjectWorkflowRequestDisplayQueryExtResultRow>
{
    /**
     * Fully qualified class name, used only to name the logger below.
     */
    private static final String CLZ_NAM = ProjectWorkflowRequestDisplayQuery.class.getName();
    /**
     * One logger shared by all instances of this query and handed to the framework through
     * getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
    * Enumerated attributes in this FlexDBQuery subclass, in the order of the selected columns.
    */
    public enum AttributesEnum
    {
        /**
         * Constants are declared in the exact order of the select calls in initStructure, because
         * each constant's ordinal is its position in the result set, so the first constant maps to
         * JDBC column 1.
         */
        WorkflowRequestId,
        WorkflowExecutionId,
        ProjectId,
        ProjectName,
        PartialDeployments,
        RequestStatus,
        RequestedOn,
        RequestedBy,
        EnvironmentName,
        InstanceName,
        EnvironmentId,
        InstanceId,
        ExecutionStatus,
        ProjectVersionName,
        ScmRevision,
        PackageName,
        ProjectPackageId,
        AllFilesRequested,
        StartTime,
        EndTime,
        CreatedBy,
        CreatedOn,
        ReviewStatus,
        AbortedOn,
        AbortedBy,
        ProjectVersionId,
        StreamName,
        ProjectStreamId,
        ActiveInstance,
        ActiveEnvironment,
        ArtifactsPurged,
        VersionActive,
        RelDefinitionId,
        RelName,
        DockerImageName,
        WorkflowId,
        WorkflowType,
        RelSnapshotId,
        WorkItemIds,
        ExecutionWorkItemIds,
        ScmCommitId,
        ExecutionScmCommitId,
        CmsTicketIds,
        WorkflowVersion
        ;

        //The 1st column of the query will be 1, and so on...
        public int columnIndex()
        {
            // JDBC result-set columns are numbered from 1, so the ordinal is shifted by one. For
            // example, WorkflowRequestId (ordinal 0) reads column 1 and WorkflowVersion (ordinal
            // 43) reads column 44.
            return 1 + ordinal();
        }
        //The 1st index of the array is 0, and so on...
        public int attributeIndex()
        {
            // Returned unshifted so it can index a zero-based array, which puts the last attribute
            // at slot 43 of 44.
            return ordinal();
        }
    }


    /**
     * Each select call pairs the column index derived from the enum, the database column name, the
     * JDBC type and the enum name, which serves as the attribute name. The column subclass decides
     * the Java type of the value, matching the result row's getters, such as Long for
     * getProjectPackageId and Timestamp for getEndTime.
     */
    @Override
    protected void initStructure()
    {

        // NUMERIC identifier columns use FlexLongDBColumn, which fits the Long-typed getters such
        // as getRelDefinitionId on the result row.
        select( new FlexLongDBColumn( AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()) );
        select( new FlexLongDBColumn( AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()) );
        // CHAR columns are still read through FlexStringDBColumn. ExtResultRow.getPackageName
        // compares this value with "Y" to decide whether the package name is returned.
        select( new FlexStringDBColumn( AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", Types.CHAR, AttributesEnum.PartialDeployments.name()) );
        select( new FlexStringDBColumn( AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", Types.VARCHAR, AttributesEnum.RequestStatus.name()) );
        // Timestamp columns use FlexTimestampDBColumn, so the row exposes java.sql.Timestamp
        // values such as getStartTime and getEndTime.
        select( new FlexTimestampDBColumn( AttributesEnum.RequestedOn.columnIndex(), "REQUESTED_ON", Types.TIMESTAMP, AttributesEnum.RequestedOn.name()) );
        select( new FlexStringDBColumn( AttributesEnum.RequestedBy.columnIndex(), "REQUESTED_BY", Types.VARCHAR, AttributesEnum.RequestedBy.name()) );
        select( new FlexStringDBColumn( AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()) );
        select( new FlexStringDBColumn( AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()) );
        select( new FlexLongDBColumn( AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()) );
        select( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()) );
        // This value is selected for every row, but the ExtResultRow getter returns it only when
        // PartialDeployments is "Y".
        select( new FlexStringDBColumn( AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID", Types.NUMERIC, AttributesEnum.ProjectPackageId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", Types.CHAR, AttributesEnum.AllFilesRequested.name()) );
        select( new FlexTimestampDBColumn( AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, AttributesEnum.StartTime.name()) );
        select( new FlexTimestampDBColumn( AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()) );
        select( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()) );
        select( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ReviewStatus.columnIndex(), "REVIEW_STATUS", Types.VARCHAR, AttributesEnum.ReviewStatus.name()) );
        select( new FlexTimestampDBColumn( AttributesEnum.AbortedOn.columnIndex(), "ABORTED_ON", Types.TIMESTAMP, AttributesEnum.AbortedOn.name()) );
        select( new FlexStringDBColumn( AttributesEnum.AbortedBy.columnIndex(), "ABORTED_BY", Types.VARCHAR, AttributesEnum.AbortedBy.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, AttributesEnum.ProjectStreamId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ActiveInstance.columnIndex(), "ACTIVE_INSTANCE", Types.CHAR, AttributesEnum.ActiveInstance.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ActiveEnvironment.columnIndex(), "ACTIVE_ENVIRONMENT", Types.CHAR, AttributesEnum.ActiveEnvironment.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ArtifactsPurged.columnIndex(), "ARTIFACTS_PURGED", Types.VARCHAR, AttributesEnum.ArtifactsPurged.name()) );
        select( new FlexStringDBColumn( AttributesEnum.VersionActive.columnIndex(), "VERSION_ACTIVE", Types.CHAR, AttributesEnum.VersionActive.name()) );
        select( new FlexLongDBColumn( AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()) );
        select( new FlexStringDBColumn( AttributesEnum.DockerImageName.columnIndex(), "DOCKER_IMAGE_NAME", Types.VARCHAR, AttributesEnum.DockerImageName.name()) );
        select( new FlexLongDBColumn( AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, AttributesEnum.WorkflowId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()) );
        select( new FlexLongDBColumn( AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, AttributesEnum.RelSnapshotId.name()) );
        // WorkItemIds and CmsTicketIds are plain VARCHAR columns here.
        // ProjectWorkflowRequestDisplayQueryCriteria rewrites filters on them into subqueries on
        // work item numbers and ticket numbers instead of comparing these columns.
        select( new FlexStringDBColumn( AttributesEnum.WorkItemIds.columnIndex(), "WORK_ITEM_IDS", Types.VARCHAR, AttributesEnum.WorkItemIds.name()) );
        select( new FlexStringDBColumn( AttributesEnum.ExecutionWorkItemIds.columnIndex(), "EXECUTION_WORK_ITEM_IDS", Types.VARCHAR, AttributesEnum.ExecutionWorkItemIds.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", Types.NUMERIC, AttributesEnum.ScmCommitId.name()) );
        select( new FlexLongDBColumn( AttributesEnum.ExecutionScmCommitId.columnIndex(), "EXECUTION_SCM_COMMIT_ID", Types.NUMERIC, AttributesEnum.ExecutionScmCommitId.name()) );
        select( new FlexStringDBColumn( AttributesEnum.CmsTicketIds.columnIndex(), "CMS_TICKET_IDS", Types.VARCHAR, AttributesEnum.CmsTicketIds.name()) );
        select( new FlexStringDBColumn( AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION", Types.VARCHAR, AttributesEnum.WorkflowVersion.name()) );
    }
    
    /**
     * Factory hook for result rows. Returning the Ext subclass gives each row the related-object
     * lists and data-loader getters declared there.
     */
    @Override
    public ProjectWorkflowRequestDisplayQueryExtResultRow createRowInstance()
    {
        return new ProjectWorkflowRequestDisplayQueryExtResultRow();
    }
    
    /**
     * Supplies the class-level logger so the framework logs through this query's own logger.
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
