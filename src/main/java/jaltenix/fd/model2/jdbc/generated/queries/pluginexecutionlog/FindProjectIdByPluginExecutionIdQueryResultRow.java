/*
 * Holds the single ProjectId value of a FindProjectIdByPluginExecutionIdQuery result row in a
 * one-slot Serializable array.
 */
package jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pluginexecutionlog.FindProjectIdByPluginExecutionIdQuery.AttributesEnum;

import java.io.Serializable;

public class FindProjectIdByPluginExecutionIdQueryResultRow 
       extends FlexDBQueryResultRow
{
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    
    public FindProjectIdByPluginExecutionIdQueryResultRow()
    {
        // One enum constant, so the array has one slot and PROJECTID_INDEX is 0.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getProjectId()
    {
        // The cast to Long matches the FlexLongDBColumn the query uses for PROJECT_ID.
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }

    
}
