package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * A convenient query providing all objects which have a commit detail.
 */
// :[GeneratedQueryJavaHeader]$
public class PackageObjectsWithCommitDetailQuery extends FlexDBGeneratedQuery<PackageObjectsWithCommitDetailQueryResultRow> 
{
    private static final String CLZ_NAM = PackageObjectsWithCommitDetailQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Attribute enumeration. 
     * This lists all attributes and enables a decoupled access 
     * from column indexes to attribute indexes and column names. */
    // :[GeneratedQueryAttributesEnum]$
    public static enum AttributesEnum
    {
        /**
         * Declaration order gives the column order: ProjectVersionId is column 1 and
         * ProjectObjectId is column 2, so swapping them would swap the values read into each
         * attribute.
         */
        ProjectVersionId, ProjectObjectId; 
        
        public int columnIndex()
        {
            // JDBC columns start at 1, so ordinal 0 maps to column 1.
            return ordinal() + 1;
        }
        
        /**
         * Slot in the row's 0-based value array, always columnIndex() minus one.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    };

	@Override
	protected void initStructure() 
	{
        // Column names to attribute mapping
        // :[GeneratedQueryMapping]$
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
        // No staticWhere parameters are declared, so this query has no bind parameters and no
        // filtering setters, unlike the deploy query.
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
	}

    /** Create the row instance for the query result. */
	@Override
	public PackageObjectsWithCommitDetailQueryResultRow createRowInstance()
	{
		return new PackageObjectsWithCommitDetailQueryResultRow();
	}
	
	@Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
    
}
