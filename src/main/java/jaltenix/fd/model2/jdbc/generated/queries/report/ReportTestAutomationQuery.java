/*
 * Defines the column layout of a report query over test automation executions and makes each
 * fetched row an instance of the extended row class. The nested enum fixes the order of
 * thirty-four attributes. initStructure registers one column per constant in that order, pairing a
 * database column name, a JDBC type and the attribute name. createRowInstance hands back the
 * extended row type, so results expose its derived getters rather than only the raw ones. The same
 * enum drives the row class's index constants, so enum order is the one contract tying column
 * positions to the slots of each row's value array.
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
 * Typed by the extended row class, so the rows this query produces carry the derived folder path,
 * package name and environment lookup.
 */
public class ReportTestAutomationQuery extends FlexDBGeneratedQuery<ReportTestAutomationQueryExtResultRow> {

    /**
     * Fully qualified class name, used only to name the logger.
     */
    private static final String CLZ_NAM = ReportTestAutomationQuery.class.getName();

    /**
     * One logger shared by every instance of this query and handed to the base class through
     * getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Each constant's position yields both of its indices, so inserting or reordering a constant
     * shifts the JDBC column and the value slot of every later constant at once.
     */
    public enum AttributesEnum {
        TestExecutionId
        , Status
        , StartTime
        , EndTime
        , TestName
        , TestDescription
        , TestSuiteName
        , ToolName
        , StreamName
        , ProjectName
        , ProjectId
        , EnvironmentCode
        , EnvironmentName
        , InstanceCode
        , InstanceName
        , ProjectVersionId
        , ProjectVersionName
        , PackageName
        , AllFilesRequested
        , EnvironmentId
        , InstanceId
        , WorkflowRequestId
        , WorkflowExecutionId
        , RelDefinitionId
        , RelName
        , RelSnapshot
        , FolderId
        , FolderRequestId
        , PipelineStageExecId
        , PassedCount
        , FailedCount
        , AvgRespTime
        , FolderName
        , FolderPath
        ;

        /**
         * JDBC result-set columns count from 1, so TestExecutionId (ordinal 0) maps to column 1
         * and FolderPath (ordinal 33) to column 34.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Zero-based slot in the row's value array: ProjectId has ordinal 10, so its slot is 10
         * while its column index is 11.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Each column object's Java type has to agree with the cast in the matching row getter; for
     * example, the Long column for TEST_EXECUTION_ID pairs with the Long cast in
     * getTestExecutionId, and a mismatch fails only when the value is read.
     */
    @Override
    protected void initStructure() {

        select(new FlexLongDBColumn(AttributesEnum.TestExecutionId.columnIndex(), "TEST_EXECUTION_ID", Types.NUMERIC, AttributesEnum.TestExecutionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, AttributesEnum.Status.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, AttributesEnum.StartTime.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, AttributesEnum.EndTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.TestName.columnIndex(), "TEST_NAME", Types.VARCHAR, AttributesEnum.TestName.name()));
        select(new FlexStringDBColumn(AttributesEnum.TestDescription.columnIndex(), "TEST_DESCRIPTION", Types.VARCHAR, AttributesEnum.TestDescription.name()));
        select(new FlexStringDBColumn(AttributesEnum.TestSuiteName.columnIndex(), "TEST_SUITE_NAME", Types.VARCHAR, AttributesEnum.TestSuiteName.name()));
        select(new FlexStringDBColumn(AttributesEnum.ToolName.columnIndex(), "TOOL_NAME", Types.VARCHAR, AttributesEnum.ToolName.name()));
        select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", Types.VARCHAR, AttributesEnum.StreamName.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentCode.columnIndex(), "ENVIRONMENT_CODE", Types.VARCHAR, AttributesEnum.EnvironmentCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", Types.VARCHAR, AttributesEnum.InstanceCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", Types.VARCHAR, AttributesEnum.InstanceName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
        // ALL_FILES_REQUESTED is a CHAR column read as a String; the extended row treats only the
        // exact value "Y" as set.
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", Types.CHAR, AttributesEnum.AllFilesRequested.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()));
        select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", Types.VARCHAR, AttributesEnum.RelSnapshot.name()));
        select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, AttributesEnum.FolderId.name()));
        select(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", Types.NUMERIC, AttributesEnum.FolderRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, AttributesEnum.PipelineStageExecId.name()));
        // The two counts and the average response time are NUMERIC in the database but registered
        // as integer columns, matching the Integer casts in the row getters.
        select(new FlexIntegerDBColumn(AttributesEnum.PassedCount.columnIndex(), "PASSED_COUNT", Types.NUMERIC, AttributesEnum.PassedCount.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.FailedCount.columnIndex(), "FAILED_COUNT", Types.NUMERIC, AttributesEnum.FailedCount.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.AvgRespTime.columnIndex(), "AVG_RESP_TIME", Types.NUMERIC, AttributesEnum.AvgRespTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.FolderName.columnIndex(), "FOLDER_NAME", Types.VARCHAR, AttributesEnum.FolderName.name()));
        // FOLDER_PATH is still fetched, though the extended row's getFolderPath answers from the
        // folder path cache instead of this value.
        select(new FlexStringDBColumn(AttributesEnum.FolderPath.columnIndex(), "FOLDER_PATH", Types.VARCHAR, AttributesEnum.FolderPath.name()));
    }

    /**
     * Returning the subclass rather than the base row is what makes the overridden getters take
     * effect for every row of this query.
     */
    @Override
    public ReportTestAutomationQueryExtResultRow createRowInstance() {
        return new ReportTestAutomationQueryExtResultRow();
    }

    /**
     * Supplies the class-named logger to the base query.
     */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


}
