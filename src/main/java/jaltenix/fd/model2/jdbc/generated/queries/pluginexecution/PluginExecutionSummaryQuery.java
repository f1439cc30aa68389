/*
 * Declares a five-column result shape for the generic query base class: three numeric ids read as
 * Long, then a status and error data read as String. initStructure registers the columns in enum
 * order, createRowInstance supplies the empty row the base class fills, and getLogger gives it
 * this class's logger. Adding a column takes both a new enum constant and a matching select call.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PluginExecutionSummaryQuery
       extends FlexDBGeneratedQuery<PluginExecutionSummaryQueryResultRow>
{
    private static final String CLZ_NAM = PluginExecutionSummaryQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        PluginExecutionId,
        EndpointId,
        WorkflowExecutionId,
        PluginExecutionStatus,
        PluginExecutionErrorData;


        public int columnIndex()
        {
            // Each constant's position drives both indexes. For example, WorkflowExecutionId has
            // ordinal 2, which gives result column 3 and row slot 2.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    protected void initStructure()
    {
        // Calls follow enum order, so the column positions run 1 to 5 without gaps. The column
        // class picked for each one (Long or String) must match the cast in the row's getter.
        select(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, AttributesEnum.PluginExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, AttributesEnum.EndpointId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionStatus.columnIndex(), "PLUGIN_EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.PluginExecutionStatus.name()));
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionErrorData.columnIndex(), "PLUGIN_EXECUTION_ERROR_DATA", Types.VARCHAR, AttributesEnum.PluginExecutionErrorData.name()));
        
    }

    @Override
    public PluginExecutionSummaryQueryResultRow createRowInstance()
    {
        // A fresh row each time, sized from the same enum, so its slots line up with the column
        // positions registered above.
        return new PluginExecutionSummaryQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
