/*
 * Holds one row of the sequence query as a three-slot Serializable array, with typed getters whose
 * indexes come from the query's enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.MaxPluginExecutionLogSequenceQuery.AttributesEnum;

import java.io.Serializable;

public class MaxPluginExecutionLogSequenceQueryResultRow 
       extends FlexDBQueryResultRow
{
    /**
     * The index constants are 0, 1 and 2 in enum order, one less than the result column numbers.
     * The name constants repeat the enum constant names.
     */
    public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
    public static final int PLUGINEXECUTIONID_INDEX = AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = AttributesEnum.PluginExecutionId.name();
    public static final int ENDPOINTID_INDEX = AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = AttributesEnum.EndpointId.name();

    
    public MaxPluginExecutionLogSequenceQueryResultRow()
    {
        // Three constants give three slots, covering every *_INDEX defined above.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Integer getSequenceNumber()
    {
        // The cast is to Integer rather than Long because the query reads this column with
        // FlexIntegerDBColumn. A Long in this slot would throw ClassCastException.
        return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    public Long getPluginExecutionId()
    {
        return (Long)getAttributeValue(PLUGINEXECUTIONID_INDEX);
    }

    public Long getEndpointId()
    {
        // The cast to Long matches the FlexLongDBColumn used for ENDPOINT_ID.
        return (Long)getAttributeValue(ENDPOINTID_INDEX);
    }

    
}
