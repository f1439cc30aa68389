/*
 * Holds one row of the status query as a Serializable array with one slot per AttributesEnum
 * constant, and puts typed getters over that array.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecution.PluginExecutionStatusQuery.AttributesEnum;

import java.io.Serializable;

public class PluginExecutionStatusQueryResultRow 
       extends FlexDBQueryResultRow
{
    public static final int PLUGINEXECUTIONID_INDEX = AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = AttributesEnum.PluginExecutionId.name();
    public static final int PLUGINEXECUTIONSTATUS_INDEX = AttributesEnum.PluginExecutionStatus.attributeIndex();
    public static final String PLUGINEXECUTIONSTATUS_NAME = AttributesEnum.PluginExecutionStatus.name();

    
    public PluginExecutionStatusQueryResultRow()
    {
        // Sizing from values().length keeps the array in step with the query's enum. Two constants
        // give slots 0 and 1, which match the *_INDEX constants above.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getPluginExecutionId()
    {
        // The cast assumes the slot holds a Long, as the query's FlexLongDBColumn supplies. A
        // value of another type would throw ClassCastException.
        return (Long)getAttributeValue(PLUGINEXECUTIONID_INDEX);
    }

    public String getPluginExecutionStatus()
    {
        return (String)getAttributeValue(PLUGINEXECUTIONSTATUS_INDEX);
    }

    
}
