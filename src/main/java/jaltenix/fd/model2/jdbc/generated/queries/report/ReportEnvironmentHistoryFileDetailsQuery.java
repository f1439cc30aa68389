/*
 * Defines a report query by registering a fixed list of result columns and the row type the
 * results fill. The nested enum fixes the order of the columns, and each constant's ordinal gives
 * its 1-based result-set position and its 0-based attribute index. initStructure registers one
 * column per constant, in declaration order. Each registration passes the column's position, its
 * database name, a SQL type code and the constant's name as the attribute label. The other
 * overrides give the base class a new row object on each call and the logger that all instances of
 * this query share.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * The type argument ties the base class to ReportEnvironmentHistoryFileDetailsQueryExtResultRow,
 * so createRowInstance must return that row type.
 */
public class ReportEnvironmentHistoryFileDetailsQuery extends FlexDBGeneratedQuery<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> {

    /**
     * The fully qualified class name, used only as the logger's name so log lines can be traced to
     * this query.
     */
    private static final String CLZ_NAM = ReportEnvironmentHistoryFileDetailsQuery.class.getName();
    /**
     * Static, so every instance of the query writes through this one logger, which getLogger hands
     * back.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Declaration order is the contract here, because ordinal() drives both index methods.
     * Inserting, removing or reordering a constant shifts the position of every later constant,
     * and initStructure must change in step. The trailing numbers 01 to 72 match columnIndex().
     * CommitUser carries no number but is the 73rd constant.
     */
    public enum AttributesEnum {
        WorkflowExecutionId, // 01
        ProjectId, // 02
        FolderId, // 03
        FolderName, // 04
        FolderPath, // 05
        ProjectName, // 06
        ProjectVersionName, // 07
        ScmRevision, // 08
        PoScmRevision, // 09
        WorkflowType, // 10
        WorkflowId, // 11
        WorkflowName, // 12
        WorkflowVersion, // 13
        EnvironmentName, // 14
        EnvironmentId, // 15
        InstanceName, // 16
        InstanceId, // 17
        ExecutionStatus, // 18
        RequestedOn, // 19
        RequestedBy, // 20
        StartTime, // 21
        EndTime, // 22
        FlexField1, // 23
        FlexField2, // 24
        FlexField3, // 25
        FlexField4, // 26
        FlexField5, // 27
        FlexField6, // 28
        FlexField7, // 29
        FlexField8, // 30
        FlexField9, // 31
        FlexField10, // 32
        ProjectVersionId, // 33
        BuildFlexField1, // 34
        BuildFlexField2, // 35
        BuildFlexField3, // 36
        BuildFlexField4, // 37
        BuildFlexField5, // 38
        BuildFlexField6, // 39
        BuildFlexField7, // 40
        BuildFlexField8, // 41
        BuildFlexField9, // 42
        BuildFlexField10, // 43
        PackageName, // 44
        PackageCreatedBy, // 45
        PackageCreatedOn, // 46
        PackageUpdatedBy, // 47
        PackageUpdatedOn, // 48
        SequenceNumber, // 49
        ObjectPath, // 50
        ObjectType, // 51
        SubComponentName, // 52
        SubComponentType, // 53
        Destructive, // 54
        PartialDeployments, // 55
        AllFilesRequested, // 56
        RelDefinitionId, // 57
        RelSnapshotId, // 58
        RelName, // 59
        RelStatus, // 60
        PipelineName, // 61
        RelSnapshot, // 62
        SnapshotSubmittedBy, // 63
        StageExecId, // 64
        WorkflowRequestId, // 65
        Force, // 66
        FolderRequestId, // 67
        PkgStatus, // 68
        WorkItemIds, // 69
        CmsTicketIds, // 70
        ApprovedByUsernames, // 71
        StreamName, // 72
        /**
         * CommitUser has ordinal 72, so its columnIndex() is 73 and its attributeIndex() is 72.
         */
        CommitUser;

        /**
         * Adds one to the ordinal because JDBC result-set positions start at 1. For example,
         * WorkflowExecutionId (ordinal 0) maps to 1, and FlexField1 (ordinal 22) maps to 23, which
         * matches its trailing comment.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Zero-based, so it is always exactly one less than columnIndex(). For example, ProjectId
         * gives 1 here and 2 from columnIndex().
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Makes 73 select calls, one for each enum constant, in the same order as the constants. The
     * column class chosen (Long, String, Timestamp or Integer) must agree with how each attribute
     * is meant to be read. The positions come from columnIndex(), so a missing or duplicated line
     * leaves a gap or a clash in the column list.
     */
    @Override
    protected void initStructure() {
        // The literal 2 sits in the argument slot where other columns pass Types.VARCHAR, and it
        // equals java.sql.Types.NUMERIC. Every ID column read through FlexLongDBColumn uses it.
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, AttributesEnum.WorkflowExecutionId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, AttributesEnum.FolderId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME", Types.VARCHAR, AttributesEnum.FolderName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FolderPath.columnIndex(), "FOLDER_PATH", Types.VARCHAR, AttributesEnum.FolderPath.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PoScmRevision.columnIndex(), "PO_SCM_REVISION", Types.VARCHAR, AttributesEnum.PoScmRevision.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, AttributesEnum.WorkflowId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(), "WORKFLOW_NAME", Types.VARCHAR, AttributesEnum.WorkflowName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION", Types.VARCHAR, AttributesEnum.WorkflowVersion.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));
        // The literal 93 equals java.sql.Types.TIMESTAMP. The same code is used for START_TIME,
        // END_TIME, PACKAGE_CREATED_ON and PACKAGE_UPDATED_ON.
        this.select(new FlexTimestampDBColumn(AttributesEnum.RequestedOn.columnIndex(), "REQUESTED_ON", 93, AttributesEnum.RequestedOn.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RequestedBy.columnIndex(), "REQUESTED_BY", Types.VARCHAR, AttributesEnum.RequestedBy.name()));
        this.select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", 93, AttributesEnum.StartTime.name()));
        this.select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", 93, AttributesEnum.EndTime.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", Types.VARCHAR, AttributesEnum.FlexField1.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", Types.VARCHAR, AttributesEnum.FlexField2.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", Types.VARCHAR, AttributesEnum.FlexField3.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", Types.VARCHAR, AttributesEnum.FlexField4.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", Types.VARCHAR, AttributesEnum.FlexField5.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", Types.VARCHAR, AttributesEnum.FlexField6.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", Types.VARCHAR, AttributesEnum.FlexField7.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", Types.VARCHAR, AttributesEnum.FlexField8.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", Types.VARCHAR, AttributesEnum.FlexField9.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", Types.VARCHAR, AttributesEnum.FlexField10.name()));
        // PROJECT_VERSION_ID lands at position 33, between the flex fields and the build flex
        // fields, because its place follows the enum order rather than any grouping by meaning.
        this.select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", 2, AttributesEnum.ProjectVersionId.name()));
        // These database names have no underscore before the digit, unlike the FLEX_FIELD_n
        // columns above, so each name must be kept exactly as written.
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField1.columnIndex(), "BUILD_FLEX_FIELD1", Types.VARCHAR, AttributesEnum.BuildFlexField1.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField2.columnIndex(), "BUILD_FLEX_FIELD2", Types.VARCHAR, AttributesEnum.BuildFlexField2.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField3.columnIndex(), "BUILD_FLEX_FIELD3", Types.VARCHAR, AttributesEnum.BuildFlexField3.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField4.columnIndex(), "BUILD_FLEX_FIELD4", Types.VARCHAR, AttributesEnum.BuildFlexField4.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField5.columnIndex(), "BUILD_FLEX_FIELD5", Types.VARCHAR, AttributesEnum.BuildFlexField5.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField6.columnIndex(), "BUILD_FLEX_FIELD6", Types.VARCHAR, AttributesEnum.BuildFlexField6.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField7.columnIndex(), "BUILD_FLEX_FIELD7", Types.VARCHAR, AttributesEnum.BuildFlexField7.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField8.columnIndex(), "BUILD_FLEX_FIELD8", Types.VARCHAR, AttributesEnum.BuildFlexField8.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField9.columnIndex(), "BUILD_FLEX_FIELD9", Types.VARCHAR, AttributesEnum.BuildFlexField9.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.BuildFlexField10.columnIndex(), "BUILD_FLEX_FIELD10", Types.VARCHAR, AttributesEnum.BuildFlexField10.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PackageCreatedBy.columnIndex(), "PACKAGE_CREATED_BY", Types.VARCHAR, AttributesEnum.PackageCreatedBy.name()));
        this.select(new FlexTimestampDBColumn(AttributesEnum.PackageCreatedOn.columnIndex(), "PACKAGE_CREATED_ON", 93, AttributesEnum.PackageCreatedOn.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PackageUpdatedBy.columnIndex(), "PACKAGE_UPDATED_BY", Types.VARCHAR, AttributesEnum.PackageUpdatedBy.name()));
        this.select(new FlexTimestampDBColumn(AttributesEnum.PackageUpdatedOn.columnIndex(), "PACKAGE_UPDATED_ON", 93, AttributesEnum.PackageUpdatedOn.name()));
        // SEQUENCE_NUMBER is the only column registered as FlexIntegerDBColumn. It is passed the
        // same type code 2 as the long ID columns.
        this.select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, AttributesEnum.SequenceNumber.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        // The literal 1 equals java.sql.Types.CHAR. DESTRUCTIVE, PARTIAL_DEPLOYMENTS,
        // ALL_FILES_REQUESTED and FORCE use it, while the other string columns use VARCHAR.
        this.select(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", 1, AttributesEnum.Destructive.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", 1, AttributesEnum.PartialDeployments.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", 1, AttributesEnum.AllFilesRequested.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", 2, AttributesEnum.RelSnapshotId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", Types.VARCHAR, AttributesEnum.RelStatus.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(), "PIPELINE_NAME", Types.VARCHAR, AttributesEnum.PipelineName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.SnapshotSubmittedBy.columnIndex(), "SNAPSHOT_SUBMITTED_BY", Types.VARCHAR, AttributesEnum.SnapshotSubmittedBy.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.StageExecId.columnIndex(), "STAGE_EXEC_ID", 2, AttributesEnum.StageExecId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()));
        // FORCE takes the CHAR code like the flag columns above, even though it appears later
        // among the ID columns.
        this.select(new FlexStringDBColumn(AttributesEnum.Force.columnIndex(), "FORCE", 1, AttributesEnum.Force.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", 2, AttributesEnum.FolderRequestId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PkgStatus.columnIndex(), "PKG_STATUS", Types.VARCHAR, AttributesEnum.PkgStatus.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkItemIds.columnIndex(), "WORK_ITEM_IDS", Types.VARCHAR, AttributesEnum.WorkItemIds.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.CmsTicketIds.columnIndex(), "CMS_TICKET_IDS", Types.VARCHAR, AttributesEnum.CmsTicketIds.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ApprovedByUsernames.columnIndex(), "APPROVED_BY_USERNAMES", Types.VARCHAR, AttributesEnum.ApprovedByUsernames.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()));
        // The last column registered. A new column needs a new enum constant and a matching select
        // placed at the same relative position, or every later index stops matching the constant's
        // ordinal.
        this.select(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, AttributesEnum.CommitUser.name()));
    }

    /**
     * Builds a new, empty row on every call, so no row object is shared between results.
     */
    @Override
    public ReportEnvironmentHistoryFileDetailsQueryExtResultRow createRowInstance() {
        return new ReportEnvironmentHistoryFileDetailsQueryExtResultRow();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // get logger
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected FlexLogger getLogger() {
        // Returns the static LOG rather than creating a logger, so all instances log under this
        // class's name.
        return LOG;
    }
}
