/*
 * Describes a two-column result shape for the generic query base class: a numeric id read as Long
 * and a text status read as String. initStructure gives the base class its columns,
 * createRowInstance hands it an empty row to fill, and getLogger supplies this class's logger. The
 * enum ties each column's result position to its slot in the row.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PluginExecutionStatusQuery
       extends FlexDBGeneratedQuery<PluginExecutionStatusQueryResultRow>
{
    private static final String CLZ_NAM = PluginExecutionStatusQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        PluginExecutionId,
        PluginExecutionStatus;


        public int columnIndex()
        {
            // Enum order fixes both indexes: PluginExecutionStatus has ordinal 1, so it is result
            // column 2 (JDBC columns count from 1) and array slot 1 in the row. Reordering the
            // constants moves both.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", Types.NUMERIC, AttributesEnum.PluginExecutionId.name()));
        // Calls follow enum order, so the column positions run 1 and 2 without gaps. The column
        // class chosen here decides which Java type the row getter casts to.
        select(new FlexStringDBColumn(AttributesEnum.PluginExecutionStatus.columnIndex(), "PLUGIN_EXECUTION_STATUS", Types.VARCHAR, AttributesEnum.PluginExecutionStatus.name()));
        
    }

    @Override
    public PluginExecutionStatusQueryResultRow createRowInstance()
    {
        return new PluginExecutionStatusQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
