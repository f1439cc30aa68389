/*
 * Declares a query that returns one Long column, ProjectId, and takes one Long where-parameter
 * named BindPluginExecutionId. initStructure registers both. The getter and setter read and write
 * that parameter by name through the base class, and rows come from createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FindProjectIdByPluginExecutionIdQuery
       extends FlexDBGeneratedQuery<FindProjectIdByPluginExecutionIdQueryResultRow>
{
    private static final String CLZ_NAM = FindProjectIdByPluginExecutionIdQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum
    {
        ProjectId;


        public int columnIndex()
        {
            // With a single constant, ProjectId has ordinal 0, which gives result column 1 and row
            // slot 0.
            return 1 + ordinal();
        }

        public int attributeIndex()
        {
            return ordinal();
        }
    }

    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        // The parameter is registered with position 1 and only a name, with no SQL column or type.
        // That literal name must stay identical here, in the getter and in the setter.
        staticWhere(new FlexLongDBColumn(1, "BindPluginExecutionId"));
        
    }

    @Override
    public FindProjectIdByPluginExecutionIdQueryResultRow createRowInstance()
    {
        return new FindProjectIdByPluginExecutionIdQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    public Long getBindPluginExecutionId()
    {
        // Looks the value up by the same name registered in initStructure and casts it to Long,
        // matching the FlexLongDBColumn used there.
        return (Long)getWhereParamValue("BindPluginExecutionId");
    }

    public void setBindPluginExecutionId(final Long pBindPluginExecutionId)
    {
        // Stores the value under the name given to staticWhere. The two strings must match exactly
        // for the value to belong to the registered parameter.
        setWhereParamValue("BindPluginExecutionId", pBindPluginExecutionId);
    }
}
