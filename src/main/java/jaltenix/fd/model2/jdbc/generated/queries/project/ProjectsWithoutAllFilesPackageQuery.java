/*
 * Describes a one-column query result: a single numeric PROJECT_ID read as a Long. AttributesEnum
 * supplies both the 1-based column position passed to select in initStructure and the 0-based slot
 * the result row reads. createRowInstance hands the framework a fresh
 * ProjectsWithoutAllFilesPackageQueryResultRow to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectsWithoutAllFilesPackageQuery extends FlexDBGeneratedQuery<ProjectsWithoutAllFilesPackageQueryResultRow>
{
//////////////////////////////////////////////////////////////////////////////
// Private Members
//////////////////////////////////////////////////////////////////////////////

	private static final String CLZ_NAM = ProjectsWithoutAllFilesPackageQuery.class.getName();
	/**
	 * One logger per class, named after the class's fully qualified name, shared by all instances
	 * and returned from getLogger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

//////////////////////////////////////////////////////////////////////////////
// Enums
//////////////////////////////////////////////////////////////////////////////

	public static enum AttributesEnum
	{
		ProjectId;

		public int columnIndex()
		{
			// Column positions are 1-based, so ProjectId, with ordinal 0, maps to column 1; adding
			// a constant ahead of it would shift every position.
			return ( 1 + ordinal() );
		}

		public int attributeIndex()
		{
			// Zero-based slot in the row's value array, so it always equals columnIndex minus one.
			return ordinal();
		}
	}

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public ProjectsWithoutAllFilesPackageQuery()
	{
	}

//////////////////////////////////////////////////////////////////////////////
// Query Structure
//////////////////////////////////////////////////////////////////////////////

	protected void initStructure()
	{
		select(new FlexLongDBColumn(
			AttributesEnum.ProjectId.columnIndex(),
			"PROJECT_ID",
			Types.NUMERIC,
			AttributesEnum.ProjectId.name()));
	}

//////////////////////////////////////////////////////////////////////////////
// Result Row Factory
//////////////////////////////////////////////////////////////////////////////

	public ProjectsWithoutAllFilesPackageQueryResultRow createRowInstance()
	{
		// Returns a new empty row on every call, so each row gets its own value array from its
		// constructor.
		return new ProjectsWithoutAllFilesPackageQueryResultRow();
	}

//////////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////////

	protected FlexLogger getLogger()
    {
    	return LOG;
    }
}
