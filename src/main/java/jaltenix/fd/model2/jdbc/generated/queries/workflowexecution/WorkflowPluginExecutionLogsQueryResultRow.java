/*
 * Carries one row of WorkflowPluginExecutionLogsQuery results as typed values: two Long ids, an
 * Integer sequence number and a String log text. The index and name constants come from the
 * query's AttributesEnum, and each getter casts the value stored at its index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class WorkflowPluginExecutionLogsQueryResultRow extends FlexDBQueryResultRow {

	public static final int PLUGINEXECUTIONID_INDEX = WorkflowPluginExecutionLogsQuery.AttributesEnum.PluginExecutionId.attributeIndex();
	public static final String PLUGINEXECUTIONID_NAME = WorkflowPluginExecutionLogsQuery.AttributesEnum.PluginExecutionId.name();
	public static final int ENDPOINTID_INDEX = WorkflowPluginExecutionLogsQuery.AttributesEnum.EndpointId.attributeIndex();
	public static final String ENDPOINTID_NAME = WorkflowPluginExecutionLogsQuery.AttributesEnum.EndpointId.name();
	public static final int SEQUENCENUMBER_INDEX = WorkflowPluginExecutionLogsQuery.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = WorkflowPluginExecutionLogsQuery.AttributesEnum.SequenceNumber.name();
	public static final int PLUGINEXECUTIONLOG_INDEX = WorkflowPluginExecutionLogsQuery.AttributesEnum.PluginExecutionLog.attributeIndex();
	public static final String PLUGINEXECUTIONLOG_NAME = WorkflowPluginExecutionLogsQuery.AttributesEnum.PluginExecutionLog.name();

	public WorkflowPluginExecutionLogsQueryResultRow() {
		// Sized by the enum's constant count, four here, so indexes 0 to 3 from attributeIndex all
		// fit.
		mValues = new Serializable[WorkflowPluginExecutionLogsQuery.AttributesEnum.values().length];
	}

	public Long getPluginExecutionId() {
		return (Long)getAttributeValue(PLUGINEXECUTIONID_INDEX);
	}

	public Long getEndpointId() {
		return (Long)getAttributeValue(ENDPOINTID_INDEX);
	}

	public Integer getSequenceNumber() {
		// Integer rather than Long, because initStructure maps SEQUENCE_NUMBER to a
		// FlexIntegerDBColumn; this cast has to agree with that column type.
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public String getPluginExecutionLog() {
		return (String)getAttributeValue(PLUGINEXECUTIONLOG_INDEX);
	}

}
