/*
 * Exposes one row of WorkflowExecutionPluginLogsQuery as typed getters over the inherited mValues
 * array. Each attribute has two constants: an _INDEX constant, which is the enum's
 * attributeIndex() and thus its ordinal, and a _NAME constant, which is the enum constant's name.
 * The constructor allocates fourteen slots, one per AttributesEnum entry. Each getter reads its
 * slot through getAttributeValue and casts it to the type that fits the column class registered in
 * the query's initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Serves as the base of WorkflowExecutionPluginLogsQueryExtResultRow; the query's
 * createRowInstance builds that subclass, not this class.
 */
public class WorkflowExecutionPluginLogsQueryResultRow extends FlexDBQueryResultRow {
    /**
     * The values follow directly from the enum: WORKFLOWEXECUTIONID_INDEX is 0, PROJECTID_INDEX is
     * 2, PLUGINEXECUTIONLOG_INDEX is 12 and SEQUENCENUMBER_INDEX is 13. Each _NAME value equals
     * its enum constant's name, such as "SequenceNumber".
     */
    public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowRequestId.name();
    public static final int PROJECTID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.ProjectId.name();
    public static final int WORKFLOWVERSIONID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowVersionId.attributeIndex();
    public static final String WORKFLOWVERSIONID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.WorkflowVersionId.name();
    public static final int ENVIRONMENTID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.InstanceId.name();
    /**
     * ExecutionStatus (slot 6) and PluginExecutionStatus (slot 10) are separate attributes, so the
     * row carries both statuses side by side.
     */
    public static final int EXECUTIONSTATUS_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.ExecutionStatus.name();
    public static final int PLUGINEXECUTIONID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionId.name();
    public static final int ENDPOINTID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.EndpointId.name();
    public static final int PLUGINEXECUTIONERRORDATA_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionErrorData.attributeIndex();
    public static final String PLUGINEXECUTIONERRORDATA_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionErrorData.name();
    public static final int PLUGINEXECUTIONSTATUS_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionStatus.attributeIndex();
    public static final String PLUGINEXECUTIONSTATUS_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionStatus.name();
    public static final int PLUGINEXECUTIONLOGID_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionLogId.attributeIndex();
    public static final String PLUGINEXECUTIONLOGID_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionLogId.name();
    public static final int PLUGINEXECUTIONLOG_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionLog.attributeIndex();
    public static final String PLUGINEXECUTIONLOG_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.PluginExecutionLog.name();
    public static final int SEQUENCENUMBER_INDEX = WorkflowExecutionPluginLogsQuery.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = WorkflowExecutionPluginLogsQuery.AttributesEnum.SequenceNumber.name();

    /**
     * values().length is 14, so slots 0 through 13 exist, covering every _INDEX constant above
     * exactly once.
     */
    public WorkflowExecutionPluginLogsQueryResultRow() {
        this.mValues = new Serializable[WorkflowExecutionPluginLogsQuery.AttributesEnum.values().length];
    }

    /**
     * A null slot returns null through the cast, while a value of another class throws
     * ClassCastException. The same holds for every getter below.
     */
    public Long getWorkflowExecutionId() {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    public Long getWorkflowRequestId() {
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public Long getWorkflowVersionId() {
        return (Long) getAttributeValue(WORKFLOWVERSIONID_INDEX);
    }

    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public Long getInstanceId() {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public String getExecutionStatus() {
        return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
    }

    /**
     * The plugin execution attributes begin here at slot 7, after the seven workflow execution
     * attributes in slots 0 through 6.
     */
    public Long getPluginExecutionId() {
        return (Long) getAttributeValue(PLUGINEXECUTIONID_INDEX);
    }

    public Long getEndpointId() {
        return (Long) getAttributeValue(ENDPOINTID_INDEX);
    }

    public String getPluginExecutionErrorData() {
        return (String) getAttributeValue(PLUGINEXECUTIONERRORDATA_INDEX);
    }

    public String getPluginExecutionStatus() {
        return (String) getAttributeValue(PLUGINEXECUTIONSTATUS_INDEX);
    }

    /**
     * PluginExecutionLogId (slot 11) and PluginExecutionLog (slot 12) are read independently;
     * toPluginLogPojo copies only the log text, not its id.
     */
    public Long getPluginExecutionLogId() {
        return (Long) getAttributeValue(PLUGINEXECUTIONLOGID_INDEX);
    }

    public String getPluginExecutionLog() {
        return (String) getAttributeValue(PLUGINEXECUTIONLOG_INDEX);
    }

    /**
     * Returns Integer rather than Long, in line with the FlexIntegerDBColumn registered for this
     * column. toPluginLogPojo compares this value with 0 and needs it to be non-null.
     */
    public Integer getSequenceNumber() {
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);

    }
}
