/*
 * Declares the fourteen columns the query selects, from workflow execution fields through plugin
 * execution and plugin log fields. It also makes the framework build each fetched row as a
 * WorkflowExecutionPluginLogsQueryExtResultRow. AttributesEnum fixes the order: an entry's ordinal
 * gives both its 1-based column position and its 0-based slot in the row. initStructure registers
 * one column per enum entry, in the same order. The row classes read their slots through this same
 * enum, so the enum, the column registration and the row getters must change together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowExecutionPluginLogsQuery extends FlexDBGeneratedQuery<WorkflowExecutionPluginLogsQueryExtResultRow> {
    private static final String CLZ_NAM = WorkflowExecutionPluginLogsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Declaration order is the contract, because moving an entry shifts both its column position
     * and its row slot. For example, SequenceNumber is ordinal 13, so its columnIndex() is 14 and
     * its attributeIndex() is 13.
     */
    public enum AttributesEnum {
        WorkflowExecutionId,
        WorkflowRequestId,
        ProjectId,
        WorkflowVersionId,
        EnvironmentId,
        InstanceId,
        ExecutionStatus,

        PluginExecutionId,
        EndpointId,
        PluginExecutionErrorData,
        PluginExecutionStatus,
        PluginExecutionLogId,
        PluginExecutionLog,
        SequenceNumber,
        ;

        /**
         * Adds 1 because JDBC result set columns are numbered from 1, while the row's value array
         * starts at 0.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Each select passes the column position, the database column label, a java.sql.Types code and
     * the attribute name. The column class must match the cast in the row getter. For example,
     * SequenceNumber is registered as FlexIntegerDBColumn while the other numeric columns use
     * FlexLongDBColumn, since getSequenceNumber casts to Integer.
     */
    @Override
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowVersionId.columnIndex(), "WORKFLOW_VERSION_ID", Types.NUMERIC, AttributesEnum.WorkflowVersionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(), "EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.ExecutionStatus.name()));

        select(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, AttributesEnum.PluginExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionErrorData.columnIndex(), "PLUGIN_EXECUTION_ERROR_DATA", Types.VARCHAR, AttributesEnum.PluginExecutionErrorData.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionStatus.columnIndex(), "PLUGIN_EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.PluginExecutionStatus.name()));
        select(new FlexLongDBColumn(AttributesEnum.PluginExecutionLogId.columnIndex(), "PLUGIN_EXECUTION_LOG_ID", Types.NUMERIC, AttributesEnum.PluginExecutionLogId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionLog.columnIndex(), "PLUGIN_EXECUTION_LOG", Types.VARCHAR, AttributesEnum.PluginExecutionLog.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
    }

    /**
     * Returning the Ext subclass gives every fetched row toPluginLogPojo as well as the plain
     * getters.
     */
    @Override
    public WorkflowExecutionPluginLogsQueryExtResultRow createRowInstance() {
        return new WorkflowExecutionPluginLogsQueryExtResultRow();
    }

    /**
     * LOG is created once per class and keyed on the class name in CLZ_NAM.
     */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
