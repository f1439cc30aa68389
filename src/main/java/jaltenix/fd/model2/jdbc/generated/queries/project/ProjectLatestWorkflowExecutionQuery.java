/*
 * Describes a seventeen-column result set and creates ProjectLatestWorkflowExecutionQueryResultRow
 * objects for its rows. Each row carries workflow request, execution, environment, project version
 * and project fields and ends with a ROW_NUMBER column. The nested enum fixes the layout:
 * initStructure declares the columns in enum order, columnIndex gives each column's 1-based
 * result-set position and attributeIndex gives its 0-based slot in the row. The ids use Long
 * column classes, the three time columns use timestamp column classes, ROW_NUMBER uses an integer
 * column class, and the rest use string column classes.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectLatestWorkflowExecutionQuery extends FlexDBGeneratedQuery<ProjectLatestWorkflowExecutionQueryResultRow> {

    /**
     * One logger per class, named after it and returned by getLogger.
     */
    private static final String CLZ_NAM = ProjectLatestWorkflowExecutionQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum {
        /**
         * WorkflowRequestId is column 1 and slot 0, and RowNumber is column 17 and slot 16.
         * Inserting a constant in the middle of the list renumbers every later column and slot.
         */
        WorkflowRequestId, ProjectId, RequestStatus, EnvironmentId, WorkflowExecutionId, CreatedOn, CreatedBy, StartTime, EndTime, EnvironmentName, IsBuildEnvironment, WorkflowType, ProjectVersionName, IsActive, ProjectName, PartialDeployments, RowNumber;

        public int columnIndex() {
            //Column Index starts from 1
            return 1 + ordinal();
        }

        /**
         * This is the zero-based slot in the row's value array, always one less than
         * columnIndex().
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", java.sql.Types.VARCHAR, AttributesEnum.RequestStatus.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        // CREATED_ON, START_TIME and END_TIME are the only timestamp columns, and all three are
        // declared with java.sql.Types.TIMESTAMP.
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, AttributesEnum.CreatedBy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.StartTime.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", java.sql.Types.TIMESTAMP, AttributesEnum.EndTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", java.sql.Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
        // IS_BUILD_ENVIRONMENT, IS_ACTIVE and PARTIAL_DEPLOYMENTS are CHAR flags declared with the
        // string column class, the same way ProjectLOVQuery declares its flag columns.
        select(new FlexStringDBColumn(AttributesEnum.IsBuildEnvironment.columnIndex(), "IS_BUILD_ENVIRONMENT", java.sql.Types.CHAR, AttributesEnum.IsBuildEnvironment.name()));
        select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", java.sql.Types.VARCHAR, AttributesEnum.WorkflowType.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", java.sql.Types.CHAR, AttributesEnum.PartialDeployments.name()));
        // ROW_NUMBER is the last column (position 17, slot 16) and the only integer one. It shares
        // the NUMERIC type code with the Long ids, so only its column class sets it apart from
        // them.
        select(new FlexIntegerDBColumn(AttributesEnum.RowNumber.columnIndex(), "ROW_NUMBER", java.sql.Types.NUMERIC, AttributesEnum.RowNumber.name()));
    }

    @Override
    public ProjectLatestWorkflowExecutionQueryResultRow createRowInstance() {
        return new ProjectLatestWorkflowExecutionQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
