package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query to obtain ProjectVersionData for a version.
 * 
 * 
 * Generated. Only edit if needed.
 */
public class ProjectVersionDataQuery extends FlexDBGeneratedQuery<ProjectVersionDataQueryResultRow>
{
    private static final String CLZ_NAM = ProjectVersionDataQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     *  Attributes enumeration. Allows us to protect columnIndex. With this, if we're okay
     *  with what's defined here we can add attributes here and they will show up on the
     *  select list in order.
     *  
     *  Note the columnIndex to attributeIndex incrementing relationship.
     */
    public enum AttributesEnum
    {
        ProjectVersionId,
        ProjectVersionDataKey,
        PassInContext,
        SequenceNumber,
        ProjectVersionDataVal,
        ;
        
        /**
         * 1-based JDBC column index; ProjectVersionId is column 1 and ProjectVersionDataVal is
         * column 5.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }

        /**
         * 0-based slot in the row's value array, always columnIndex minus one.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }
    
    /**
     * Sets up query structure
     */
    @Override
    protected void initStructure()
    {
        // Select order matches the enum order, so every column's position comes from its constant;
        // reordering the constants reorders the select list.
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC,
                AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionDataKey.columnIndex(), "PROJECT_VERSION_DATA_KEY",
                Types.VARCHAR, AttributesEnum.ProjectVersionDataKey.name()));
        select(new FlexStringDBColumn(AttributesEnum.PassInContext.columnIndex(), "PASS_IN_CONTEXT", Types.CHAR,
                AttributesEnum.PassInContext.name()));
        // SEQUENCE_NUMBER is read as an Integer, so the row getter casts to Integer rather than
        // Long.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER",
                Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionDataVal.columnIndex(), "PROJECT_VERSION_DATA_VAL",
                Types.VARCHAR, AttributesEnum.ProjectVersionDataVal.name()));
    }

    /**
     * Returns a new row each call so rows never share a value array.
     */
    @Override
    public ProjectVersionDataQueryResultRow createRowInstance()
    {
        return new ProjectVersionDataQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
