/*
 * Describes a five-column query that pairs a project stream's id and name with a release
 * definition's id, name and status, plus the factory for its row bean. Each enum constant yields
 * one column definition in initStructure, given its 1-based position, database column name, SQL
 * type and attribute name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 *  SQL Query to find the releases in which a project stream is used
 */
public class BranchUsageInReleaseQuery extends FlexDBGeneratedQuery<BranchUsageInReleaseQueryResultRow>
{
	private static final String CLZ_NAM = BranchUsageInReleaseQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum
	{
		/**
		 * The constant order is the contract. RelStatus has ordinal 4, so it is column 5 and slot
		 * 4, and the row class reads values by the same ordinals.
		 */
		ProjectStreamId, StreamName, RelDefinitionId, RelName, RelStatus;
		
		public int columnIndex() { return 1 + ordinal(); }
		
		public int attributeIndex() { return ordinal(); }
		
	}
	
    protected void initStructure() 
    {
    	select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));
    	select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", java.sql.Types.VARCHAR, AttributesEnum.StreamName.name()));
    	select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", java.sql.Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
    	select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", java.sql.Types.VARCHAR, AttributesEnum.RelName.name()));
    	select(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", java.sql.Types.VARCHAR, AttributesEnum.RelStatus.name()));    	
	}
 
	/**
	 * Returns a fresh row whose five-slot array matches this enum.
	 */
	public BranchUsageInReleaseQueryResultRow createRowInstance()
	{
		return new BranchUsageInReleaseQueryResultRow();
	}
	
	/**
	 * The logger is one shared instance for the class, named after the class.
	 */
	protected FlexLogger getLogger() { return LOG; }
}
