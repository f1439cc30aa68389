/*
 * Holds one row of the summary query as a Serializable array with a slot per AttributesEnum
 * constant, and offers a typed getter for each slot. The index and name constants are read from
 * the query's enum when the class loads, so they follow any reordering of it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionSummaryQuery.AttributesEnum;

import java.io.Serializable;

public class PluginExecutionSummaryQueryResultRow 
       extends FlexDBQueryResultRow
{
    /**
     * Each *_INDEX is the 0-based slot, one less than the result column: PLUGINEXECUTIONID_INDEX
     * is 0 and ENDPOINTID_INDEX is 1, up to PLUGINEXECUTIONERRORDATA_INDEX at 4. The *_NAME values
     * are the enum constant names, the same attribute names the query passes to its columns.
     */
    public static final int PLUGINEXECUTIONID_INDEX = AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = AttributesEnum.PluginExecutionId.name();
    public static final int ENDPOINTID_INDEX = AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = AttributesEnum.EndpointId.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
    public static final int PLUGINEXECUTIONSTATUS_INDEX = AttributesEnum.PluginExecutionStatus.attributeIndex();
    public static final String PLUGINEXECUTIONSTATUS_NAME = AttributesEnum.PluginExecutionStatus.name();
    public static final int PLUGINEXECUTIONERRORDATA_INDEX = AttributesEnum.PluginExecutionErrorData.attributeIndex();
    public static final String PLUGINEXECUTIONERRORDATA_NAME = AttributesEnum.PluginExecutionErrorData.name();

    
    public PluginExecutionSummaryQueryResultRow()
    {
        // Five constants give a five-slot array with indexes 0 to 4, so every getter's index stays
        // in range.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getPluginExecutionId()
    {
        // The Long getters rely on the query reading these columns with FlexLongDBColumn. The cast
        // throws ClassCastException if the slot holds another type.
        return (Long)getAttributeValue(PLUGINEXECUTIONID_INDEX);
    }

    public Long getEndpointId()
    {
        return (Long)getAttributeValue(ENDPOINTID_INDEX);
    }

    public Long getWorkflowExecutionId()
    {
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    public String getPluginExecutionStatus()
    {
        return (String)getAttributeValue(PLUGINEXECUTIONSTATUS_INDEX);
    }

    public String getPluginExecutionErrorData()
    {
        // Cast to String to match the FlexStringDBColumn that the query uses for this column.
        return (String)getAttributeValue(PLUGINEXECUTIONERRORDATA_INDEX);
    }

    
}
