/*
 * Describes the column layout of a query that returns workflow request and execution data for
 * project packages. initStructure registers seventeen columns in enum order, and each column gets
 * its 1-based JDBC index from the enum ordinal, a database column name, an SQL type and the enum
 * name as its attribute name. createRowInstance supplies the result rows, whose value arrays are
 * sized and indexed by the same enum. Enum order, select order and row slots therefore have to
 * stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * <P>
 * **WARNING** This file contains generated code.  Please note that any manually modifications added to this file will be lost.  If you intend
 * to make manual changes please create a subclass and make them there.
 * </P>
 *
 */
public class ProjectPackageLatestWorkflowExecutionQuery extends FlexDBGeneratedQuery<ProjectPackageLatestWorkflowExecutionQueryResultRow>
{
    /**
     * The fully qualified class name is the logger key, so log output is tagged with this query's
     * name.
     */
    private static final String CLZ_NAM = ProjectPackageLatestWorkflowExecutionQuery.class.getName();
    /**
     * One logger is shared by all instances, and getLogger hands it to the base class.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * This enum contains all the attributes that define the ProjectPackageLatestWorkflowExecutionQuery
     */
    public static enum AttributesEnum
    {
        /**
         * Constant order matters: ordinal 0 here maps to JDBC column 1 and to slot 0 of the result
         * row's value array, and every later constant follows the same offset.
         */
        WorkflowRequestId,
        ProjectId,
        RequestStatus,
        EnvironmentId,
        WorkflowExecutionId,
        CreatedOn,
        CreatedBy,
        StartTime,
        EndTime,
        EnvironmentName,
        IsBuildEnvironment,
        WorkflowType,
        ProjectVersionName,
        ProjectPackageId,
        PackageName,
        IsActive,
        /**
         * As the last constant (ordinal 16), RowNumber reads JDBC column 17; the row array grows
         * with any added constant because the row sizes it from values().length.
         */
        RowNumber;

        /**
         * Returns the index of columns from the ProjectPackageLatestWorkflowExecutionQuery
         * this starts at 1 to reflect JDBC's column index system.
         *
         * @return The index of the current column
         */
        public int columnIndex()
        {
            // For example, ProjectId has ordinal 1, so its column index is 2.
            return 1 + this.ordinal();
        }

        /**
         * Returns the index of attributes from the ProjectPackageLatestWorkflowExecutionQuery
         * this starts at 0 to reflect typical array indexing.
         *
         * @return The index of the current attribute
         */
        public int attributeIndex()
        {
            // Gives the same ordinal without the offset; the result row's *_INDEX constants use it
            // to pick a slot in its value array.
            return this.ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // Each select pairs a typed column reader with the enum's column index;
        // getWorkflowRequestId casts this slot to Long, matching the long reader chosen here.
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", java.sql.Types.VARCHAR, AttributesEnum.RequestStatus.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, AttributesEnum.CreatedBy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.StartTime.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.EndTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", java.sql.Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        // This CHAR flag column is read as a string, so callers see the raw database value rather
        // than a boolean.
        select(new FlexStringDBColumn(AttributesEnum.IsBuildEnvironment.columnIndex(), "IS_BUILD_ENVIRONMENT", java.sql.Types.CHAR, AttributesEnum.IsBuildEnvironment.name()));
        select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", java.sql.Types.VARCHAR, AttributesEnum.WorkflowType.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectPackageId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", java.sql.Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
        // This NUMERIC column uses the integer reader, and getRowNumber casts its slot to Integer,
        // unlike the Long id columns.
        select(new FlexIntegerDBColumn(AttributesEnum.RowNumber.columnIndex(), "ROW_NUMBER", java.sql.Types.NUMERIC, AttributesEnum.RowNumber.name()));
    }

    @Override
    public ProjectPackageLatestWorkflowExecutionQueryResultRow createRowInstance()
    {
        // Each new row allocates one slot per enum constant, which is seventeen here.
        return new ProjectPackageLatestWorkflowExecutionQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
