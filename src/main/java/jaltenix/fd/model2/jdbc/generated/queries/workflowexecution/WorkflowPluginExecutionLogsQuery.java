/*
 * Describes a query that returns four columns for each plugin execution log entry and builds
 * WorkflowPluginExecutionLogsQueryResultRow objects to hold the results. initStructure registers
 * one typed column per AttributesEnum constant, in enum order, and createRowInstance supplies
 * empty rows sized to the same enum. The enum therefore ties column positions, row slots and row
 * getters together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkflowPluginExecutionLogsQuery extends FlexDBGeneratedQuery<WorkflowPluginExecutionLogsQueryResultRow>{

	private static final String CLZ_NAM = WorkflowPluginExecutionLogsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum {
		PluginExecutionId
		, EndpointId
		, SequenceNumber
		, PluginExecutionLog
		;
		/**
		 * Column positions start at 1 and attribute indexes at 0, so PluginExecutionLog, ordinal
		 * 3, is column 4 and slot 3; moving a constant shifts both numbers.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}
		public int attributeIndex() {
			return ordinal();
		}
	}

	protected void initStructure() {
		select(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, AttributesEnum.PluginExecutionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
		select(new FlexStringDBColumn(AttributesEnum.PluginExecutionLog.columnIndex(), "PLUGIN_EXECUTION_LOG", Types.VARCHAR, AttributesEnum.PluginExecutionLog.name()));
}

	public WorkflowPluginExecutionLogsQueryResultRow createRowInstance() {
		return new WorkflowPluginExecutionLogsQueryResultRow();
	}

	protected FlexLogger getLogger() {
		return LOG;
	}


}
