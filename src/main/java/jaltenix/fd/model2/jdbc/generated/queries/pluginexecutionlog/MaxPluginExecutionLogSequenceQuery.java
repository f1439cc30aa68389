/*
 * Declares a three-column result shape for the generic query base class: an Integer sequence
 * number followed by two Long ids. The columns are registered in enum order, rows come from
 * createRowInstance, and the class logger comes from getLogger. No where parameter is registered,
 * so there are no bind accessors.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class MaxPluginExecutionLogSequenceQuery
       extends FlexDBGeneratedQuery<MaxPluginExecutionLogSequenceQueryResultRow>
{
    private static final String CLZ_NAM = MaxPluginExecutionLogSequenceQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        SequenceNumber,
        PluginExecutionId,
        EndpointId;


        public int columnIndex()
        {
            // SequenceNumber has ordinal 0, so it is result column 1 and row slot 0. EndpointId,
            // at ordinal 2, is column 3 and slot 2.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    protected void initStructure()
    {
        // SEQUENCE_NUMBER is declared NUMERIC but read through FlexIntegerDBColumn, so the row
        // exposes it as Integer, while the two id columns use Long. Changing the column class here
        // also requires changing the getter's cast.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
        select(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, AttributesEnum.PluginExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name()));
        
    }

    @Override
    public MaxPluginExecutionLogSequenceQueryResultRow createRowInstance()
    {
        return new MaxPluginExecutionLogSequenceQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
